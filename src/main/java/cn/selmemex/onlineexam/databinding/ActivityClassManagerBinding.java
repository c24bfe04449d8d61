/*
 * Inflates or binds the activity_class_manager layout, a ConstraintLayout root with eight required
 * children held in typed final fields. Both inflate overloads end in bind, which also accepts a
 * root inflated elsewhere. bind checks each id in a fixed order and builds the binding only when
 * all are present. Otherwise it throws a NullPointerException naming the first missing resource.
 */
package cn.selmemex.onlineexam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.selmemex.onlineexam.R;

/**
 * Fields are final and assigned only in the private constructor, which bind calls after its null
 * checks, so no field of an instance is ever null.
 */
public final class ActivityClassManagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final TextView noClassLayout;

  @NonNull
  public final TextView noStudentLayout;

  /**
   * Declared as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View popBg;

  @NonNull
  public final TextView selectDialogTv;

  @NonNull
  public final RecyclerView selectResultPop;

  @NonNull
  public final RecyclerView selectResultRv;

  /**
   * Private, so instances exist only through bind's checked path.
   */
  private ActivityClassManagerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backImg,
      @NonNull ConstraintLayout headerLayout, @NonNull TextView noClassLayout,
      @NonNull TextView noStudentLayout, @NonNull View popBg, @NonNull TextView selectDialogTv,
      @NonNull RecyclerView selectResultPop, @NonNull RecyclerView selectResultRv) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.headerLayout = headerLayout;
    this.noClassLayout = noClassLayout;
    this.noStudentLayout = noStudentLayout;
    this.popBg = popBg;
    this.selectDialogTv = selectDialogTv;
    this.selectResultPop = selectResultPop;
    this.selectResultRv = selectResultRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClassManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClassManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the parent still shapes the root's layout params. With
    // attachToParent true, a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_class_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClassManagerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // Breaking out of this block on a null lookup skips the constructor and reaches the error
    // path. Because lookups run top to bottom, the first missing id in this order is the one
    // reported.
    missingId: {
      id = R.id.back_img;
      // The generic findViewById casts on assignment, so a view of another class under back_img
      // throws ClassCastException before the null check.
      ImageView backImg = rootView.findViewById(id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.header_layout;
      ConstraintLayout headerLayout = rootView.findViewById(id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.no_class_layout;
      TextView noClassLayout = rootView.findViewById(id);
      if (noClassLayout == null) {
        break missingId;
      }

      id = R.id.no_student_layout;
      TextView noStudentLayout = rootView.findViewById(id);
      if (noStudentLayout == null) {
        break missingId;
      }

      id = R.id.pop_bg;
      View popBg = rootView.findViewById(id);
      if (popBg == null) {
        break missingId;
      }

      id = R.id.select_dialog_tv;
      TextView selectDialogTv = rootView.findViewById(id);
      if (selectDialogTv == null) {
        break missingId;
      }

      id = R.id.select_result_pop;
      RecyclerView selectResultPop = rootView.findViewById(id);
      if (selectResultPop == null) {
        break missingId;
      }

      id = R.id.select_result_rv;
      RecyclerView selectResultRv = rootView.findViewById(id);
      if (selectResultRv == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The root is cast to ConstraintLayout only
      // here, so a root of another type throws ClassCastException after every check has passed.
      return new ActivityClassManagerBinding((ConstraintLayout) rootView, backImg, headerLayout,
          noClassLayout, noStudentLayout, popBg, selectDialogTv, selectResultPop, selectResultRv);
    }
    // For example, with back_img present but header_layout missing, the second check breaks out,
    // and the message ends in id/header_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
