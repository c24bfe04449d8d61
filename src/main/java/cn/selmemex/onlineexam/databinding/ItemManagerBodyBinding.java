/*
 * Wraps the item_manager_body layout, a constraint-layout row with four guidelines, six text views
 * and a plain view. inflate builds the tree and hands it to bind, which looks up each child by id
 * in a fixed order and fails on the first one absent. The root itself fills both getRoot and
 * studentBodyLayout.
 */
package cn.selmemex.onlineexam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import cn.selmemex.onlineexam.R;

public final class ItemManagerBodyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final TextView modify;

  @NonNull
  public final TextView resetPsw;

  /**
   * Same object as rootView; bind sets it from the root rather than by a lookup.
   */
  @NonNull
  public final ConstraintLayout studentBodyLayout;

  @NonNull
  public final TextView studentName;

  @NonNull
  public final TextView studentNo;

  @NonNull
  public final TextView studentPhone;

  @NonNull
  public final TextView studentUsername;

  /**
   * Kept as a plain View, so the layout may use any widget type for this id.
   */
  @NonNull
  public final View view1;

  private ItemManagerBodyBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline1, @NonNull Guideline guideline2, @NonNull Guideline guideline3,
      @NonNull Guideline guideline4, @NonNull TextView modify, @NonNull TextView resetPsw,
      @NonNull ConstraintLayout studentBodyLayout, @NonNull TextView studentName,
      @NonNull TextView studentNo, @NonNull TextView studentPhone,
      @NonNull TextView studentUsername, @NonNull View view1) {
    this.rootView = rootView;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.modify = modify;
    this.resetPsw = resetPsw;
    this.studentBodyLayout = studentBodyLayout;
    this.studentName = studentName;
    this.studentNo = studentNo;
    this.studentPhone = studentPhone;
    this.studentUsername = studentUsername;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemManagerBodyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemManagerBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only shapes the layout parameters. A true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_manager_body, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemManagerBodyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.guideline1;
      // Guideline lookups are cast, so a view with this id but of another type throws
      // ClassCastException rather than the missing-view error.
      Guideline guideline1 = (Guideline) rootView.findViewById(id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = (Guideline) rootView.findViewById(id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = (Guideline) rootView.findViewById(id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = (Guideline) rootView.findViewById(id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.modify;
      TextView modify = (TextView) rootView.findViewById(id);
      if (modify == null) {
        break missingId;
      }

      id = R.id.reset_psw;
      TextView resetPsw = (TextView) rootView.findViewById(id);
      if (resetPsw == null) {
        break missingId;
      }

      // The root is used directly, with no lookup and no change to id. If the root is not a
      // ConstraintLayout, the cast throws here, before the remaining lookups run.
      ConstraintLayout studentBodyLayout = (ConstraintLayout) rootView;

      id = R.id.student_name;
      TextView studentName = (TextView) rootView.findViewById(id);
      if (studentName == null) {
        break missingId;
      }

      // A null result breaks out with id set to this constant, so the thrown message carries its
      // resource name, which ends in student_No.
      id = R.id.student_No;
      TextView studentNo = (TextView) rootView.findViewById(id);
      if (studentNo == null) {
        break missingId;
      }

      id = R.id.student_phone;
      TextView studentPhone = (TextView) rootView.findViewById(id);
      if (studentPhone == null) {
        break missingId;
      }

      id = R.id.student_username;
      TextView studentUsername = (TextView) rootView.findViewById(id);
      if (studentUsername == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      // Arguments must follow the parameter order of the private constructor. Most are TextViews
      // or Guidelines, so a swap would compile but bind the wrong views.
      return new ItemManagerBodyBinding((ConstraintLayout) rootView, guideline1, guideline2,
          guideline3, guideline4, modify, resetPsw, studentBodyLayout, studentName, studentNo,
          studentPhone, studentUsername, view1);
    }
    // Reached only through a break. id then holds the first lookup that returned null, and
    // getResourceName turns that integer into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
