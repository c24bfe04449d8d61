/*
 * Inflates or binds the activity_change_pwd2 layout, a LinearLayout root with four required
 * children stored as final fields. Both inflate overloads end in bind. bind creates the binding
 * only after every lookup succeeds and otherwise throws a NullPointerException naming the first
 * missing id.
 */
package cn.selmemex.onlineexam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.selmemex.onlineexam.R;

public final class ActivityChangePwd2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView confirmBtn;

  @NonNull
  public final EditText confirmNewPwdEt;

  @NonNull
  public final EditText newPwdEt;

  @NonNull
  public final LinearLayout pwdNotSameLl;

  /**
   * Private, so only bind creates instances, and only with arguments it has checked for null.
   */
  private ActivityChangePwd2Binding(@NonNull LinearLayout rootView, @NonNull TextView confirmBtn,
      @NonNull EditText confirmNewPwdEt, @NonNull EditText newPwdEt,
      @NonNull LinearLayout pwdNotSameLl) {
    this.rootView = rootView;
    this.confirmBtn = confirmBtn;
    this.confirmNewPwdEt = confirmNewPwdEt;
    this.newPwdEt = newPwdEt;
    this.pwdNotSameLl = pwdNotSameLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePwd2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePwd2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params even when attachToParent is false. When it is true, parent
    // must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_change_pwd2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePwd2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // A failed check breaks out of this block past the return, into the error code. Lookups run in
    // the order shown, so only the first missing id is reported.
    missingId: {
      id = R.id.confirm_btn;
      TextView confirmBtn = rootView.findViewById(id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.confirm_new_pwd_et;
      EditText confirmNewPwdEt = rootView.findViewById(id);
      if (confirmNewPwdEt == null) {
        break missingId;
      }

      id = R.id.new_pwd_et;
      EditText newPwdEt = rootView.findViewById(id);
      if (newPwdEt == null) {
        break missingId;
      }

      id = R.id.pwd_not_same_ll;
      LinearLayout pwdNotSameLl = rootView.findViewById(id);
      if (pwdNotSameLl == null) {
        break missingId;
      }

      // The root is cast after all four lookups, so a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ActivityChangePwd2Binding((LinearLayout) rootView, confirmBtn, confirmNewPwdEt,
          newPwdEt, pwdNotSameLl);
    }
    // For example, if confirm_btn is missing, bind stops at the first check and the message ends
    // in id/confirm_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
