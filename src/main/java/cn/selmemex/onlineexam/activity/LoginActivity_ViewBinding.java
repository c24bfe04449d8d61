package cn.selmemex.onlineexam.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.selmemex.onlineexam.R;

/**
 * Binds the layout's views into LoginActivity's fields and sends clicks on its 5 clickable views to
 * onClick. unbind undoes both.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View loginBtnView;
  private View findPwdView;
  private View licenseTvView;
  private View privacyTvView;
  private View childLicenseTvView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Views are looked up under the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view has another type; the quoted
    // text names the field or method in that message.
    target.accountEt = Utils.findRequiredViewAsType(source, R.id.account_et, "field 'accountEt'", EditText.class);
    target.pwdEt = Utils.findRequiredViewAsType(source, R.id.pwd_et, "field 'pwdEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'onClick'");
    target.loginBtn = Utils.castView(view, R.id.login_btn, "field 'loginBtn'", Button.class);
    loginBtnView = view;
    // The debouncing listener drops a second tap that arrives before the first is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.pwdVisibleCb = Utils.findRequiredViewAsType(source, R.id.pwd_visible_cb, "field 'pwdVisibleCb'", CheckBox.class);
    target.inputGoneV = Utils.findRequiredView(source, R.id.input_gone_v, "field 'inputGoneV'");
    target.licenseCb = Utils.findRequiredViewAsType(source, R.id.license_cb, "field 'licenseCb'", CheckBox.class);
    target.loginRootFl = Utils.findRequiredViewAsType(source, R.id.login_root_fl, "field 'loginRootFl'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.find_pwd, "method 'onClick'");
    findPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.license_tv, "method 'onClick'");
    licenseTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_tv, "method 'onClick'");
    privacyTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.child_license_tv, "method 'onClick'");
    childLicenseTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // unbind may run only once. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.accountEt = null;
    target.pwdEt = null;
    target.loginBtn = null;
    target.pwdVisibleCb = null;
    target.inputGoneV = null;
    target.licenseCb = null;
    target.loginRootFl = null;

    loginBtnView.setOnClickListener(null);
    loginBtnView = null;
    findPwdView.setOnClickListener(null);
    findPwdView = null;
    licenseTvView.setOnClickListener(null);
    licenseTvView = null;
    privacyTvView.setOnClickListener(null);
    privacyTvView = null;
    childLicenseTvView.setOnClickListener(null);
    childLicenseTvView = null;
  }
}
