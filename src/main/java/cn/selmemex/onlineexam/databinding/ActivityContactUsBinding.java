/*
 * Wraps the contact-us layout so callers reach its root LinearLayout and six child views through
 * typed fields instead of repeated lookups. Both inflate overloads end in bind, which looks up
 * every child once and passes them to the private constructor. The fields are final, so the views
 * stay fixed for the life of the binding object. A layout that lacks any of these IDs fails at
 * bind time with the missing name, not later at first use.
 */
package cn.selmemex.onlineexam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.selmemex.onlineexam.R;

public final class ActivityContactUsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final TextView duty;

  @NonNull
  public final LinearLayout llEmail;

  @NonNull
  public final LinearLayout llTeacher;

  @NonNull
  public final LinearLayout llTel;

  @NonNull
  public final TextView workNum;

  /**
   * Private, so instances only come from bind, which has already checked each argument for null.
   */
  private ActivityContactUsBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIv,
      @NonNull TextView duty, @NonNull LinearLayout llEmail, @NonNull LinearLayout llTeacher,
      @NonNull LinearLayout llTel, @NonNull TextView workNum) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.duty = duty;
    this.llEmail = llEmail;
    this.llTeacher = llTeacher;
    this.llTel = llTel;
    this.workNum = workNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as giving no parent and false: the returned root gets no layout params from a parent
    // and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. The parent is
    // still passed so the inflater can build matching layout params, and attaching happens
    // separately below. When attachToParent is true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.activity_contact_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactUsBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // A break out of this labeled block skips the return and leaves id holding the view that was
    // not found.
    missingId: {
      id = R.id.back_iv;
      ImageView backIv = (ImageView) rootView.findViewById(id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.duty;
      TextView duty = (TextView) rootView.findViewById(id);
      if (duty == null) {
        break missingId;
      }

      id = R.id.ll_email;
      LinearLayout llEmail = (LinearLayout) rootView.findViewById(id);
      if (llEmail == null) {
        break missingId;
      }

      id = R.id.ll_teacher;
      LinearLayout llTeacher = (LinearLayout) rootView.findViewById(id);
      if (llTeacher == null) {
        break missingId;
      }

      id = R.id.ll_tel;
      LinearLayout llTel = (LinearLayout) rootView.findViewById(id);
      if (llTel == null) {
        break missingId;
      }

      id = R.id.work_num;
      TextView workNum = (TextView) rootView.findViewById(id);
      if (workNum == null) {
        break missingId;
      }

      // The cast requires the given root to be a LinearLayout itself; any other type throws
      // ClassCastException here.
      return new ActivityContactUsBinding((LinearLayout) rootView, backIv, duty, llEmail,
          llTeacher, llTel, workNum);
    }
    // getResourceName turns the int ID into its full package:type/name form for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
