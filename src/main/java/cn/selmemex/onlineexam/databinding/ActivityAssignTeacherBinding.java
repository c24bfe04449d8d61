/*
 * Inflates or binds the activity_assign_teacher layout and exposes its required child views as
 * typed final fields, so callers skip repeated lookups. Both inflate overloads end in bind, which
 * can also take a root inflated elsewhere. bind searches under the root for each required id in a
 * fixed order and builds the binding only when every search succeeds. Otherwise it throws a
 * NullPointerException that names the first missing resource. The root must be a DrawerLayout, and
 * that one object fills both the private root and the public drawerLayout field.
 */
package cn.selmemex.onlineexam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.selmemex.onlineexam.R;

/**
 * Each field is assigned once by the private constructor, and within this class only bind calls it
 * after null-checking every view, so any instance holds only non-null references.
 */
public final class ActivityAssignTeacherBinding implements ViewBinding {
  /**
   * Same object as drawerLayout, because bind passes rootView for both constructor arguments.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final ConstraintLayout constrainLayoutTitle;

  @NonNull
  public final Button containBtn;

  /**
   * Not found by id like the other fields: bind casts the root view itself into this slot.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final TextView filterTv;

  @NonNull
  public final RadioGroup gradeLinearLayout;

  @NonNull
  public final TextView gradeName;

  @NonNull
  public final RecyclerView gradeRecyclerview;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView schoolName;

  @NonNull
  public final Barrier scrollBarrier;

  @NonNull
  public final Button scrollCancelBtn;

  @NonNull
  public final ConstraintLayout scrollConstrainLayout;

  @NonNull
  public final Button scrollContainBtn;

  @NonNull
  public final ConstraintLayout searchLinearLayout;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final AppCompatSpinner spinner;

  @NonNull
  public final RadioGroup subjectLinearLayout;

  @NonNull
  public final TextView subjectName;

  @NonNull
  public final RecyclerView subjectRecyclerview;

  @NonNull
  public final ImageView titleBackIv;

  @NonNull
  public final TextView titleMsgTv;

  /**
   * Declared as plain View, so callers get only View methods here unless they cast.
   */
  @NonNull
  public final View v1;

  /**
   * Private, so instances come only from bind, where each argument has already passed a null
   * check.
   */
  private ActivityAssignTeacherBinding(@NonNull DrawerLayout rootView, @NonNull Barrier barrier,
      @NonNull Button cancelBtn, @NonNull ConstraintLayout constrainLayoutTitle,
      @NonNull Button containBtn, @NonNull DrawerLayout drawerLayout, @NonNull TextView filterTv,
      @NonNull RadioGroup gradeLinearLayout, @NonNull TextView gradeName,
      @NonNull RecyclerView gradeRecyclerview, @NonNull RecyclerView recyclerView,
      @NonNull TextView schoolName, @NonNull Barrier scrollBarrier, @NonNull Button scrollCancelBtn,
      @NonNull ConstraintLayout scrollConstrainLayout, @NonNull Button scrollContainBtn,
      @NonNull ConstraintLayout searchLinearLayout, @NonNull SearchView searchView,
      @NonNull AppCompatSpinner spinner, @NonNull RadioGroup subjectLinearLayout,
      @NonNull TextView subjectName, @NonNull RecyclerView subjectRecyclerview,
      @NonNull ImageView titleBackIv, @NonNull TextView titleMsgTv, @NonNull View v1) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.cancelBtn = cancelBtn;
    this.constrainLayoutTitle = constrainLayoutTitle;
    this.containBtn = containBtn;
    this.drawerLayout = drawerLayout;
    this.filterTv = filterTv;
    this.gradeLinearLayout = gradeLinearLayout;
    this.gradeName = gradeName;
    this.gradeRecyclerview = gradeRecyclerview;
    this.recyclerView = recyclerView;
    this.schoolName = schoolName;
    this.scrollBarrier = scrollBarrier;
    this.scrollCancelBtn = scrollCancelBtn;
    this.scrollConstrainLayout = scrollConstrainLayout;
    this.scrollContainBtn = scrollContainBtn;
    this.searchLinearLayout = searchLinearLayout;
    this.searchView = searchView;
    this.spinner = spinner;
    this.subjectLinearLayout = subjectLinearLayout;
    this.subjectName = subjectName;
    this.subjectRecyclerview = subjectRecyclerview;
    this.titleBackIv = titleBackIv;
    this.titleMsgTv = titleMsgTv;
    this.v1 = v1;
  }

  /**
   * Narrows the ViewBinding return type to DrawerLayout, so callers can use drawer methods on the
   * root without a cast.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to resolve the root's layout_* attributes
   * against, and nothing is attached.
   */
  @NonNull
  public static ActivityAssignTeacherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAssignTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so layout params come from the parent while
    // attaching stays a separate step. A true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_assign_teacher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path ends in bind, so an inflated layout gets the same missing-view check as a
    // root bound directly.
    return bind(root);
  }

  /**
   * Throws NullPointerException for the first required id not found under rootView, and
   * ClassCastException if the root is not a DrawerLayout or an id belongs to a view of another
   * class.
   */
  @NonNull
  public static ActivityAssignTeacherBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // Any failed lookup leaves this labeled block with break, which skips the only return. Control
    // then falls through to the shared error code below.
    missingId: {
      id = R.id.barrier;
      // findViewById is generic, so a view of the wrong class under this id throws
      // ClassCastException at this assignment before the null check runs.
      Barrier barrier = rootView.findViewById(id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.cancel_btn;
      Button cancelBtn = rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.constrainLayout_title;
      ConstraintLayout constrainLayoutTitle = rootView.findViewById(id);
      if (constrainLayoutTitle == null) {
        break missingId;
      }

      id = R.id.contain_btn;
      Button containBtn = rootView.findViewById(id);
      if (containBtn == null) {
        break missingId;
      }

      // The root is cast here without any lookup, and id is not updated. A root of another type
      // therefore throws ClassCastException instead of the missing-view message, and only after
      // the first four lookups have passed.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.filter_tv;
      TextView filterTv = rootView.findViewById(id);
      if (filterTv == null) {
        break missingId;
      }

      id = R.id.grade_linearLayout;
      RadioGroup gradeLinearLayout = rootView.findViewById(id);
      if (gradeLinearLayout == null) {
        break missingId;
      }

      id = R.id.grade_name;
      TextView gradeName = rootView.findViewById(id);
      if (gradeName == null) {
        break missingId;
      }

      id = R.id.grade_recyclerview;
      RecyclerView gradeRecyclerview = rootView.findViewById(id);
      if (gradeRecyclerview == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.school_name;
      TextView schoolName = rootView.findViewById(id);
      if (schoolName == null) {
        break missingId;
      }

      id = R.id.scroll_barrier;
      Barrier scrollBarrier = rootView.findViewById(id);
      if (scrollBarrier == null) {
        break missingId;
      }

      id = R.id.scroll_cancel_btn;
      Button scrollCancelBtn = rootView.findViewById(id);
      if (scrollCancelBtn == null) {
        break missingId;
      }

      id = R.id.scroll_constrainLayout;
      ConstraintLayout scrollConstrainLayout = rootView.findViewById(id);
      if (scrollConstrainLayout == null) {
        break missingId;
      }

      id = R.id.scroll_contain_btn;
      Button scrollContainBtn = rootView.findViewById(id);
      if (scrollContainBtn == null) {
        break missingId;
      }

      id = R.id.search_linearLayout;
      ConstraintLayout searchLinearLayout = rootView.findViewById(id);
      if (searchLinearLayout == null) {
        break missingId;
      }

      id = R.id.search_view;
      SearchView searchView = rootView.findViewById(id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.spinner;
      AppCompatSpinner spinner = rootView.findViewById(id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.subject_linearLayout;
      RadioGroup subjectLinearLayout = rootView.findViewById(id);
      if (subjectLinearLayout == null) {
        break missingId;
      }

      id = R.id.subject_name;
      TextView subjectName = rootView.findViewById(id);
      if (subjectName == null) {
        break missingId;
      }

      id = R.id.subject_recyclerview;
      RecyclerView subjectRecyclerview = rootView.findViewById(id);
      if (subjectRecyclerview == null) {
        break missingId;
      }

      id = R.id.title_back_iv;
      ImageView titleBackIv = rootView.findViewById(id);
      if (titleBackIv == null) {
        break missingId;
      }

      id = R.id.title_msg_tv;
      TextView titleMsgTv = rootView.findViewById(id);
      if (titleMsgTv == null) {
        break missingId;
      }

      id = R.id.v1;
      View v1 = rootView.findViewById(id);
      if (v1 == null) {
        break missingId;
      }

      // Reached only when all 23 lookups returned non-null. The root goes in twice, as rootView
      // and as drawerLayout.
      return new ActivityAssignTeacherBinding((DrawerLayout) rootView, barrier, cancelBtn,
          constrainLayoutTitle, containBtn, drawerLayout, filterTv, gradeLinearLayout, gradeName,
          gradeRecyclerview, recyclerView, schoolName, scrollBarrier, scrollCancelBtn,
          scrollConstrainLayout, scrollContainBtn, searchLinearLayout, searchView, spinner,
          subjectLinearLayout, subjectName, subjectRecyclerview, titleBackIv, titleMsgTv, v1);
    }
    // getResourceName returns the full package:id/entry form. For example, if cancel_btn and
    // filter_tv were both absent, bind stops at cancel_btn because it comes first, and the message
    // ends in id/cancel_btn.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
