/*
 * Binds one item_teacher_body row to final fields: a ConstraintLayout whose children are four
 * Guidelines and six TextViews. Adapter code can then set text and listeners without searching the
 * tree again. The inflate overloads create the tree and delegate to bind. bind looks up every
 * child in field order and stops at the first one missing, reporting its id. Otherwise it calls
 * the private constructor. studentBodyLayout and the root are the same object.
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

public final class ItemTeacherBodyBinding implements ViewBinding {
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
   * Not looked up by id: bind sets this to the root itself, so it and getRoot always return the
   * same ConstraintLayout.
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

  private ItemTeacherBodyBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline1,
      @NonNull Guideline guideline2, @NonNull Guideline guideline3, @NonNull Guideline guideline4,
      @NonNull TextView modify, @NonNull TextView resetPsw,
      @NonNull ConstraintLayout studentBodyLayout, @NonNull TextView studentName,
      @NonNull TextView studentNo, @NonNull TextView studentPhone,
      @NonNull TextView studentUsername) {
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
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeacherBodyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeacherBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, and the parent only supplies layout params for the root. The
    // addView below runs only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_teacher_body, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeacherBodyBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each findViewById. On any break it holds the id of the first child
    // that came back null, for example R.id.reset_psw if only that one is missing.
    missingId: {
      id = R.id.guideline1;
      Guideline guideline1 = rootView.findViewById(id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = rootView.findViewById(id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = rootView.findViewById(id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = rootView.findViewById(id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.modify;
      TextView modify = rootView.findViewById(id);
      if (modify == null) {
        break missingId;
      }

      id = R.id.reset_psw;
      TextView resetPsw = rootView.findViewById(id);
      if (resetPsw == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so this step cannot break out of the block. A
      // root that is not a ConstraintLayout throws ClassCastException here, before the remaining
      // TextViews are checked.
      ConstraintLayout studentBodyLayout = (ConstraintLayout) rootView;

      id = R.id.student_name;
      TextView studentName = rootView.findViewById(id);
      if (studentName == null) {
        break missingId;
      }

      id = R.id.student_No;
      TextView studentNo = rootView.findViewById(id);
      if (studentNo == null) {
        break missingId;
      }

      id = R.id.student_phone;
      TextView studentPhone = rootView.findViewById(id);
      if (studentPhone == null) {
        break missingId;
      }

      id = R.id.student_username;
      TextView studentUsername = rootView.findViewById(id);
      if (studentUsername == null) {
        break missingId;
      }

      return new ItemTeacherBodyBinding((ConstraintLayout) rootView, guideline1, guideline2,
          guideline3, guideline4, modify, resetPsw, studentBodyLayout, studentName, studentNo,
          studentPhone, studentUsername);
    }
    // Runs only after a break. The stored id is turned into its full resource name, so the
    // exception names the exact child the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
