/*
 * Inflates or binds the activity_change_pwd layout, a LinearLayout root with six required children
 * kept in typed final fields. Each inflate overload passes its new root to bind. bind runs a fixed
 * series of id lookups and builds the binding only when all of them succeed. Otherwise it throws a
 * NullPointerException naming the first absent resource.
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

public final class ActivityChangePwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView confirmBtn;

  @NonNull
  public final EditText confirmNewPwdEt;

  @NonNull
  public final EditText newPwdEt;

  @NonNull
  public final LinearLayout oldPwdErrorLl;

  @NonNull
  public final EditText oldPwdEt;

  @NonNull
  public final LinearLayout pwdNotSameLl;

  /**
   * Called only from bind, which null-checks all six child views first. That is why every public
   * field can be marked non-null.
   */
  private ActivityChangePwdBinding(@NonNull LinearLayout rootView, @NonNull TextView confirmBtn,
      @NonNull EditText confirmNewPwdEt, @NonNull EditText newPwdEt,
      @NonNull LinearLayout oldPwdErrorLl, @NonNull EditText oldPwdEt,
      @NonNull LinearLayout pwdNotSameLl) {
    this.rootView = rootView;
    this.confirmBtn = confirmBtn;
    this.confirmNewPwdEt = confirmNewPwdEt;
    this.newPwdEt = newPwdEt;
    this.oldPwdErrorLl = oldPwdErrorLl;
    this.oldPwdEt = oldPwdEt;
    this.pwdNotSameLl = pwdNotSameLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation borrows layout params from parent without attaching. The attach that follows
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_change_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePwdBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // Any null result breaks from this block and skips the return, so a partial binding cannot
    // escape. A view found under an id but of another class throws ClassCastException at its
    // assignment instead.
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

      id = R.id.old_pwd_error_ll;
      LinearLayout oldPwdErrorLl = rootView.findViewById(id);
      if (oldPwdErrorLl == null) {
        break missingId;
      }

      id = R.id.old_pwd_et;
      EditText oldPwdEt = rootView.findViewById(id);
      if (oldPwdEt == null) {
        break missingId;
      }

      id = R.id.pwd_not_same_ll;
      LinearLayout pwdNotSameLl = rootView.findViewById(id);
      if (pwdNotSameLl == null) {
        break missingId;
      }

      // The LinearLayout cast on the root happens only here, after every lookup has passed. A root
      // of another type throws ClassCastException at this point.
      return new ActivityChangePwdBinding((LinearLayout) rootView, confirmBtn, confirmNewPwdEt,
          newPwdEt, oldPwdErrorLl, oldPwdEt, pwdNotSameLl);
    }
    // getResourceName expands the failed id into package:id/entry form. For example, if
    // old_pwd_error_ll and old_pwd_et were both missing, only old_pwd_error_ll is named, because
    // its lookup runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
