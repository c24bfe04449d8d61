/*
 * Wraps the password-recovery form: a LinearLayout root with nine fields for the phone number,
 * verification code, new and confirmed passwords, their two visibility checkboxes, two buttons and
 * a back image. Either inflate overload ends in bind, which resolves every child by ID in a fixed
 * order. Only after all nine are found does the private constructor store them in final fields.
 * The first missing ID stops binding with an exception that names it, so the later IDs are not
 * checked.
 */
package cn.selmemex.onlineexam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.selmemex.onlineexam.R;

public final class ActivityFindPwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final Button confirmBtn;

  @NonNull
  public final EditText confirmPwdEt;

  @NonNull
  public final CheckBox confirmPwdVisibleCb;

  @NonNull
  public final EditText newPwdEt;

  @NonNull
  public final CheckBox newPwdVisibleCb;

  @NonNull
  public final EditText phoneEt;

  @NonNull
  public final Button sendVcodeBtn;

  @NonNull
  public final EditText vcodeEt;

  /**
   * Private; only bind constructs this class, after each view has passed its null check.
   */
  private ActivityFindPwdBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIv,
      @NonNull Button confirmBtn, @NonNull EditText confirmPwdEt,
      @NonNull CheckBox confirmPwdVisibleCb, @NonNull EditText newPwdEt,
      @NonNull CheckBox newPwdVisibleCb, @NonNull EditText phoneEt, @NonNull Button sendVcodeBtn,
      @NonNull EditText vcodeEt) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.confirmBtn = confirmBtn;
    this.confirmPwdEt = confirmPwdEt;
    this.confirmPwdVisibleCb = confirmPwdVisibleCb;
    this.newPwdEt = newPwdEt;
    this.newPwdVisibleCb = newPwdVisibleCb;
    this.phoneEt = phoneEt;
    this.sendVcodeBtn = sendVcodeBtn;
    this.vcodeEt = vcodeEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFindPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFindPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below, so the inflater gets false. The parent, when present,
    // only shapes the root's layout params. A true attachToParent with a null parent throws from
    // addView.
    View root = inflater.inflate(R.layout.activity_find_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFindPwdBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Any failed lookup breaks out of this block. Since id is set before each search, it holds the
    // ID that was not found.
    missingId: {
      id = R.id.back_iv;
      ImageView backIv = (ImageView) rootView.findViewById(id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.confirm_btn;
      // A view at this ID that is not a Button throws ClassCastException here instead of reaching
      // the missing-view path.
      Button confirmBtn = (Button) rootView.findViewById(id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.confirm_pwd_et;
      EditText confirmPwdEt = (EditText) rootView.findViewById(id);
      if (confirmPwdEt == null) {
        break missingId;
      }

      id = R.id.confirm_pwd_visible_cb;
      // The visibility toggles are cast to CheckBox, so the layout must use CheckBox or a subclass
      // for both IDs.
      CheckBox confirmPwdVisibleCb = (CheckBox) rootView.findViewById(id);
      if (confirmPwdVisibleCb == null) {
        break missingId;
      }

      id = R.id.new_pwd_et;
      EditText newPwdEt = (EditText) rootView.findViewById(id);
      if (newPwdEt == null) {
        break missingId;
      }

      id = R.id.new_pwd_visible_cb;
      CheckBox newPwdVisibleCb = (CheckBox) rootView.findViewById(id);
      if (newPwdVisibleCb == null) {
        break missingId;
      }

      id = R.id.phone_et;
      EditText phoneEt = (EditText) rootView.findViewById(id);
      if (phoneEt == null) {
        break missingId;
      }

      id = R.id.send_vcode_btn;
      Button sendVcodeBtn = (Button) rootView.findViewById(id);
      if (sendVcodeBtn == null) {
        break missingId;
      }

      id = R.id.vcode_et;
      EditText vcodeEt = (EditText) rootView.findViewById(id);
      if (vcodeEt == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The root must itself be a LinearLayout, or
      // this cast throws.
      return new ActivityFindPwdBinding((LinearLayout) rootView, backIv, confirmBtn, confirmPwdEt,
          confirmPwdVisibleCb, newPwdEt, newPwdVisibleCb, phoneEt, sendVcodeBtn, vcodeEt);
    }
    // getResourceName turns the failing int ID into its package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
