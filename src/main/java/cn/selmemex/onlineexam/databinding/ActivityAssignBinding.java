/*
 * Binds the assign layout: a ConstraintLayout root with fourteen child views, including a Barrier,
 * two Buttons, an EditText, three nested ConstraintLayouts, an ImageView and several TextViews.
 * Either inflate overload creates the tree and passes it to bind. bind finds each view by id in a
 * fixed order, and builds the instance only when none is missing. On the first missing id, it
 * throws a NullPointerException naming that resource. The resulting public final fields are read
 * directly by callers and never change.
 */
package cn.selmemex.onlineexam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.selmemex.onlineexam.R;

/**
 * A view binding for the layout/activity_assign.xml.
 *
 */
public final class ActivityAssignBinding implements ViewBinding {
  /**
   * The layout's top element, returned by getRoot. bind casts it to ConstraintLayout, so the XML
   * root must be that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout helper that is itself a View, so it is found by id and checked like any
   * other child.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final ConstraintLayout constrainLayoutTitle;

  @NonNull
  public final Button containBtn;

  /**
   * The field holds an EditText, so this view accepts text input even though it is named like the
   * TextView fields.
   */
  @NonNull
  public final EditText countTv;

  @NonNull
  public final TextView markCount;

  @NonNull
  public final TextView markCountTv;

  @NonNull
  public final TextView markTeacherTv;

  @NonNull
  public final TextView taskLoad;

  @NonNull
  public final ConstraintLayout taskLoadConstrainLayout;

  @NonNull
  public final TextView teacher;

  @NonNull
  public final ConstraintLayout teacherConstrainLayout;

  @NonNull
  public final TextView teacherTv;

  @NonNull
  public final ImageView titleBackIv;

  /**
   * Private; only bind constructs this, after confirming that each of the fourteen views is
   * non-null.
   */
  private ActivityAssignBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull Button cancelBtn, @NonNull ConstraintLayout constrainLayoutTitle,
      @NonNull Button containBtn, @NonNull EditText countTv, @NonNull TextView markCount,
      @NonNull TextView markCountTv, @NonNull TextView markTeacherTv, @NonNull TextView taskLoad,
      @NonNull ConstraintLayout taskLoadConstrainLayout, @NonNull TextView teacher,
      @NonNull ConstraintLayout teacherConstrainLayout, @NonNull TextView teacherTv,
      @NonNull ImageView titleBackIv) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.cancelBtn = cancelBtn;
    this.constrainLayoutTitle = constrainLayoutTitle;
    this.containBtn = containBtn;
    this.countTv = countTv;
    this.markCount = markCount;
    this.markCountTv = markCountTv;
    this.markTeacherTv = markTeacherTv;
    this.taskLoad = taskLoad;
    this.taskLoadConstrainLayout = taskLoadConstrainLayout;
    this.teacher = teacher;
    this.teacherConstrainLayout = teacherConstrainLayout;
    this.teacherTv = teacherTv;
    this.titleBackIv = titleBackIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAssignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only matters when attachToParent is true, and it must then be non-null, or addView
   * throws NullPointerException.
   */
  @NonNull
  public static ActivityAssignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflate call never attaches, so it returns the layout root and not the parent. Attaching
    // is done separately just below.
    View root = inflater.inflate(R.layout.activity_assign, parent, false);
    // When attaching, the same root is both added to parent and bound, so the binding and the
    // parent share one view tree.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAssignBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its id.
    int id;
    // The labeled block turns every failed lookup into a jump past the constructor to the error
    // path.
    missingId: {
      // id is updated before each findViewById so that, after a break, it identifies exactly the
      // view that was absent.
      id = R.id.barrier;
      Barrier barrier = (Barrier) rootView.findViewById(id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.cancel_btn;
      Button cancelBtn = (Button) rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.constrainLayout_title;
      ConstraintLayout constrainLayoutTitle = (ConstraintLayout) rootView.findViewById(id);
      if (constrainLayoutTitle == null) {
        break missingId;
      }

      id = R.id.contain_btn;
      Button containBtn = (Button) rootView.findViewById(id);
      if (containBtn == null) {
        break missingId;
      }

      id = R.id.count_tv;
      EditText countTv = (EditText) rootView.findViewById(id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.mark_count;
      TextView markCount = (TextView) rootView.findViewById(id);
      if (markCount == null) {
        break missingId;
      }

      id = R.id.mark_count_tv;
      TextView markCountTv = (TextView) rootView.findViewById(id);
      if (markCountTv == null) {
        break missingId;
      }

      id = R.id.mark_teacher_tv;
      TextView markTeacherTv = (TextView) rootView.findViewById(id);
      if (markTeacherTv == null) {
        break missingId;
      }

      id = R.id.task_load;
      TextView taskLoad = (TextView) rootView.findViewById(id);
      if (taskLoad == null) {
        break missingId;
      }

      id = R.id.task_load_constrainLayout;
      ConstraintLayout taskLoadConstrainLayout = (ConstraintLayout) rootView.findViewById(id);
      if (taskLoadConstrainLayout == null) {
        break missingId;
      }

      id = R.id.teacher;
      TextView teacher = (TextView) rootView.findViewById(id);
      if (teacher == null) {
        break missingId;
      }

      id = R.id.teacher_constrainLayout;
      ConstraintLayout teacherConstrainLayout = (ConstraintLayout) rootView.findViewById(id);
      if (teacherConstrainLayout == null) {
        break missingId;
      }

      id = R.id.teacher_tv;
      TextView teacherTv = (TextView) rootView.findViewById(id);
      if (teacherTv == null) {
        break missingId;
      }

      id = R.id.title_back_iv;
      ImageView titleBackIv = (ImageView) rootView.findViewById(id);
      if (titleBackIv == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed. Argument order must match the
      // constructor's parameter order, since several parameters share the same type.
      return new ActivityAssignBinding((ConstraintLayout) rootView, barrier, cancelBtn,
          constrainLayoutTitle, containBtn, countTv, markCount, markCountTv, markTeacherTv,
          taskLoad, taskLoadConstrainLayout, teacher, teacherConstrainLayout, teacherTv,
          titleBackIv);
    }
    // Resolves the int id to its package:type/entry name, so the exception message points at the
    // absent layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
