/*
 * Wraps the reset-password layout: a LinearLayout root with two password inputs, a confirm control
 * and a LinearLayout for the passwords-differ message. Callers get it from one of the inflate
 * overloads or by passing an inflated view to bind. bind resolves the four children once and
 * stores them through the private constructor. A missing ID makes bind throw, naming the first one
 * it could not find.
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

public final class ActivityForgetpwdResetpwdBinding implements ViewBinding {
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
   * Private; bind is the only caller, and it has already confirmed each view is non-null.
   */
  private ActivityForgetpwdResetpwdBinding(@NonNull LinearLayout rootView,
      @NonNull TextView confirmBtn, @NonNull EditText confirmNewPwdEt,
      @NonNull EditText newPwdEt, @NonNull LinearLayout pwdNotSameLl) {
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
  public static ActivityForgetpwdResetpwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the full overload with a null parent and false, so the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetpwdResetpwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here and done by the explicit addView below. The parent, if supplied,
    // only sets up layout params. With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_forgetpwd_resetpwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetpwdResetpwdBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block lets each failed lookup break straight to the error path, keeping the
    // failing ID in id.
    missingId: {
      id = R.id.confirm_btn;
      // The confirm control is held as a TextView, so any TextView subclass at this ID passes the
      // cast.
      TextView confirmBtn = (TextView) rootView.findViewById(id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.confirm_new_pwd_et;
      EditText confirmNewPwdEt = (EditText) rootView.findViewById(id);
      if (confirmNewPwdEt == null) {
        break missingId;
      }

      id = R.id.new_pwd_et;
      EditText newPwdEt = (EditText) rootView.findViewById(id);
      if (newPwdEt == null) {
        break missingId;
      }

      id = R.id.pwd_not_same_ll;
      LinearLayout pwdNotSameLl = (LinearLayout) rootView.findViewById(id);
      if (pwdNotSameLl == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException after all
      // four lookups have passed.
      return new ActivityForgetpwdResetpwdBinding((LinearLayout) rootView, confirmBtn,
          confirmNewPwdEt, newPwdEt, pwdNotSameLl);
    }
    // getResourceName gives the full package:type/name of the missing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
