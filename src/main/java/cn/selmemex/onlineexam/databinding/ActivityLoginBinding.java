/*
 * Binds the activity_login layout, a ScrollView root with two EditTexts, two CheckBoxes, a Button,
 * an ImageView, five TextViews and a plain View. inflate creates the tree and passes it to bind,
 * which resolves the children by id. loginRootFl is not looked up: it is the root itself, so
 * rootView and loginRootFl refer to the same ScrollView. A missing child makes bind throw a
 * NullPointerException naming it; otherwise every field is set.
 */
package cn.selmemex.onlineexam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.selmemex.onlineexam.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText accountEt;

  @NonNull
  public final TextView childLicenseTv;

  @NonNull
  public final TextView findPwd;

  @NonNull
  public final View inputGoneV;

  @NonNull
  public final CheckBox licenseCb;

  @NonNull
  public final TextView licenseInsTv;

  @NonNull
  public final TextView licenseTv;

  @NonNull
  public final Button loginBtn;

  @NonNull
  public final ImageView loginLogoIv;

  /**
   * Exposed alongside getRoot, so either reference reaches the root, and neither can be null.
   */
  @NonNull
  public final ScrollView loginRootFl;

  @NonNull
  public final TextView privacyTv;

  @NonNull
  public final EditText pwdEt;

  /**
   * pwdVisibleCb and licenseCb are both CheckBoxes, each found by its own id, so the two fields
   * hold different views.
   */
  @NonNull
  public final CheckBox pwdVisibleCb;

  /**
   * Private, so a binding exists only once bind has found every child.
   */
  private ActivityLoginBinding(@NonNull ScrollView rootView, @NonNull EditText accountEt,
      @NonNull TextView childLicenseTv, @NonNull TextView findPwd, @NonNull View inputGoneV,
      @NonNull CheckBox licenseCb, @NonNull TextView licenseInsTv, @NonNull TextView licenseTv,
      @NonNull Button loginBtn, @NonNull ImageView loginLogoIv, @NonNull ScrollView loginRootFl,
      @NonNull TextView privacyTv, @NonNull EditText pwdEt, @NonNull CheckBox pwdVisibleCb) {
    this.rootView = rootView;
    this.accountEt = accountEt;
    this.childLicenseTv = childLicenseTv;
    this.findPwd = findPwd;
    this.inputGoneV = inputGoneV;
    this.licenseCb = licenseCb;
    this.licenseInsTv = licenseInsTv;
    this.licenseTv = licenseTv;
    this.loginBtn = loginBtn;
    this.loginLogoIv = loginLogoIv;
    this.loginRootFl = loginRootFl;
    this.privacyTv = privacyTv;
    this.pwdEt = pwdEt;
    this.pwdVisibleCb = pwdVisibleCb;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout params for the root without attaching it. Only
    // attachToParent true adds it, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Looks up twelve children in the alphabetical order of their ids; the first null breaks out
    // with id naming it.
    missingId: {
      id = R.id.account_et;
      EditText accountEt = rootView.findViewById(id);
      if (accountEt == null) {
        break missingId;
      }

      id = R.id.child_license_tv;
      TextView childLicenseTv = rootView.findViewById(id);
      if (childLicenseTv == null) {
        break missingId;
      }

      id = R.id.find_pwd;
      TextView findPwd = rootView.findViewById(id);
      if (findPwd == null) {
        break missingId;
      }

      id = R.id.input_gone_v;
      View inputGoneV = rootView.findViewById(id);
      if (inputGoneV == null) {
        break missingId;
      }

      id = R.id.license_cb;
      CheckBox licenseCb = rootView.findViewById(id);
      if (licenseCb == null) {
        break missingId;
      }

      id = R.id.license_ins_tv;
      TextView licenseInsTv = rootView.findViewById(id);
      if (licenseInsTv == null) {
        break missingId;
      }

      id = R.id.license_tv;
      TextView licenseTv = rootView.findViewById(id);
      if (licenseTv == null) {
        break missingId;
      }

      id = R.id.login_btn;
      Button loginBtn = rootView.findViewById(id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.login_logo_iv;
      ImageView loginLogoIv = rootView.findViewById(id);
      if (loginLogoIv == null) {
        break missingId;
      }

      // No lookup or null check is needed because the root is the ScrollView itself. id keeps
      // R.id.login_logo_iv until the next assignment, and no break can happen in between.
      ScrollView loginRootFl = (ScrollView) rootView;

      id = R.id.privacy_tv;
      TextView privacyTv = rootView.findViewById(id);
      if (privacyTv == null) {
        break missingId;
      }

      id = R.id.pwd_et;
      EditText pwdEt = rootView.findViewById(id);
      if (pwdEt == null) {
        break missingId;
      }

      id = R.id.pwd_visible_cb;
      CheckBox pwdVisibleCb = rootView.findViewById(id);
      if (pwdVisibleCb == null) {
        break missingId;
      }

      // rootView is cast to ScrollView again for the root; a root of another type would already
      // have thrown at the earlier cast.
      return new ActivityLoginBinding((ScrollView) rootView, accountEt, childLicenseTv, findPwd,
          inputGoneV, licenseCb, licenseInsTv, licenseTv, loginBtn, loginLogoIv, loginRootFl,
          privacyTv, pwdEt, pwdVisibleCb);
    }
    // For example, if pwd_et is missing, the block is left after privacy_tv succeeded, and the
    // message names pwd_et's resource in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
