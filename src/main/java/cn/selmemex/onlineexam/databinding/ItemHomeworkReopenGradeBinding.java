/*
 * Binds a grade row built from R.layout.item_homework_reopen_grade: a LinearLayout root holding a
 * text view and a RelativeLayout. inflate creates the row and calls bind. bind looks up the name
 * text view first and then the container, and throws an exception naming the first id it cannot
 * find.
 */
package cn.selmemex.onlineexam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.selmemex.onlineexam.R;

public final class ItemHomeworkReopenGradeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView gradeNameTv;

  /**
   * This field is typed as RelativeLayout, so the view carrying item_parent_ll in this layout must
   * be one. Otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout itemParentLl;

  private ItemHomeworkReopenGradeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView gradeNameTv, @NonNull RelativeLayout itemParentLl) {
    this.rootView = rootView;
    this.gradeNameTv = gradeNameTv;
    this.itemParentLl = itemParentLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeworkReopenGradeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the row has no container layout params and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeworkReopenGradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false only sets layout params. addView below does the
    // attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_homework_reopen_grade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeworkReopenGradeBinding bind(@NonNull View rootView) {
    // id keeps the last id tried, so if grade_name_tv is absent the search stops there and
    // item_parent_ll is never looked up.
    int id;
    missingId: {
      id = R.id.grade_name_tv;
      TextView gradeNameTv = rootView.findViewById(id);
      if (gradeNameTv == null) {
        break missingId;
      }

      id = R.id.item_parent_ll;
      RelativeLayout itemParentLl = rootView.findViewById(id);
      if (itemParentLl == null) {
        break missingId;
      }

      // The root itself is cast to LinearLayout, separately from the RelativeLayout child found by
      // id.
      return new ItemHomeworkReopenGradeBinding((LinearLayout) rootView, gradeNameTv, itemParentLl);
    }
    // The exception names the absent view's resource name, for example package:id/grade_name_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
