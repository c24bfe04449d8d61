package cn.selmemex.onlineexam.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.selmemex.onlineexam.R;

/**
 * Binds the layout's views into FindPwdActivity's fields and sends clicks on its 5 clickable views
 * to onClick. unbind undoes both.
 */
public class FindPwdActivity_ViewBinding implements Unbinder {
  private FindPwdActivity target;

  private View sendVcodeBtnView;
  private View confirmBtnView;
  private View backIvView;
  private View view7f0803b3;
  private View view7f08015d;

  public FindPwdActivity_ViewBinding(FindPwdActivity target) {
    // Views are looked up under the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public FindPwdActivity_ViewBinding(final FindPwdActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view has another type; the quoted
    // text names the field or method in that message.
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phoneEt'", EditText.class);
    target.vcodeEt = Utils.findRequiredViewAsType(source, R.id.vcode_et, "field 'vcodeEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.send_vcode_btn, "field 'sendVcodeBtn' and method 'onClick'");
    target.sendVcodeBtn = Utils.castView(view, R.id.send_vcode_btn, "field 'sendVcodeBtn'", Button.class);
    sendVcodeBtnView = view;
    // The debouncing listener drops a second tap that arrives before the first is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.newPwdEt = Utils.findRequiredViewAsType(source, R.id.new_pwd_et, "field 'newPwdEt'", EditText.class);
    target.newPwdVisibleCb = Utils.findRequiredViewAsType(source, R.id.new_pwd_visible_cb, "field 'newPwdVisibleCb'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.confirm_btn, "field 'confirmBtn' and method 'onClick'");
    target.confirmBtn = Utils.castView(view, R.id.confirm_btn, "field 'confirmBtn'", Button.class);
    confirmBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.confirmPwdEt = Utils.findRequiredViewAsType(source, R.id.confirm_pwd_et, "field 'confirmPwdEt'", EditText.class);
    target.confirmPwdVisibleCb = Utils.findRequiredViewAsType(source, R.id.confirm_pwd_visible_cb, "field 'confirmPwdVisibleCb'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onClick'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131231667, "method 'onClick'");
    view7f0803b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131231069, "method 'onClick'");
    view7f08015d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FindPwdActivity target = this.target;
    // unbind may run only once. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneEt = null;
    target.vcodeEt = null;
    target.sendVcodeBtn = null;
    target.newPwdEt = null;
    target.newPwdVisibleCb = null;
    target.confirmBtn = null;
    target.confirmPwdEt = null;
    target.confirmPwdVisibleCb = null;
    target.backIv = null;

    sendVcodeBtnView.setOnClickListener(null);
    sendVcodeBtnView = null;
    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;
    backIvView.setOnClickListener(null);
    backIvView = null;
    view7f0803b3.setOnClickListener(null);
    view7f0803b3 = null;
    view7f08015d.setOnClickListener(null);
    view7f08015d = null;
  }
}
