package cn.selmemex.onlineexam.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.selmemex.onlineexam.R;

/**
 * Binds the layout's views into ForgetpwdResetpwdActivity's fields and sends clicks on
 * title_back_iv and confirm_btn to onClick. unbind undoes both.
 */
public class ForgetpwdResetpwdActivity_ViewBinding implements Unbinder {
  private ForgetpwdResetpwdActivity target;

  private View confirmBtnView;
  private View titleBackIvView;

  public ForgetpwdResetpwdActivity_ViewBinding(ForgetpwdResetpwdActivity target) {
    // Views are looked up under the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ForgetpwdResetpwdActivity_ViewBinding(final ForgetpwdResetpwdActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view has another type; the quoted
    // text names the field or method in that message.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.newPwdEt = Utils.findRequiredViewAsType(source, R.id.new_pwd_et, "field 'newPwdEt'", EditText.class);
    target.confirmNewPwdEt = Utils.findRequiredViewAsType(source, R.id.confirm_new_pwd_et, "field 'confirmNewPwdEt'", EditText.class);
    target.pwdNotSameLl = Utils.findRequiredViewAsType(source, R.id.pwd_not_same_ll, "field 'pwdNotSameLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.confirm_btn, "field 'confirmBtn' and method 'onClick'");
    target.confirmBtn = Utils.castView(view, R.id.confirm_btn, "field 'confirmBtn'", TextView.class);
    confirmBtnView = view;
    // The debouncing listener drops a second tap that arrives before the first is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_back_iv, "method 'onClick'");
    titleBackIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetpwdResetpwdActivity target = this.target;
    // unbind may run only once. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.newPwdEt = null;
    target.confirmNewPwdEt = null;
    target.pwdNotSameLl = null;
    target.confirmBtn = null;

    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;
    titleBackIvView.setOnClickListener(null);
    titleBackIvView = null;
  }
}
