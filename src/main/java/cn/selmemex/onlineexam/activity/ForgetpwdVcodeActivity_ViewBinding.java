package cn.selmemex.onlineexam.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.selmemex.onlineexam.R;

/**
 * Binds the layout's views into ForgetpwdVcodeActivity's fields and sends clicks on title_back_iv,
 * send_vcode_tv and next_tv to onViewClicked. unbind undoes both.
 */
public class ForgetpwdVcodeActivity_ViewBinding implements Unbinder {
  private ForgetpwdVcodeActivity target;

  private View nextTvView;
  private View sendVcodeTvView;
  private View titleBackIvView;

  public ForgetpwdVcodeActivity_ViewBinding(ForgetpwdVcodeActivity target) {
    // Views are looked up under the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ForgetpwdVcodeActivity_ViewBinding(final ForgetpwdVcodeActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view has another type; the quoted
    // text names the field or method in that message.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.phoneNumTv = Utils.findRequiredViewAsType(source, R.id.phone_num_tv, "field 'phoneNumTv'", TextView.class);
    target.vcodeEt = Utils.findRequiredViewAsType(source, R.id.vcode_et, "field 'vcodeEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.next_tv, "field 'nextTv' and method 'onViewClicked'");
    target.nextTv = Utils.castView(view, R.id.next_tv, "field 'nextTv'", TextView.class);
    nextTvView = view;
    // The debouncing listener drops a second tap that arrives before the first is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.send_vcode_tv, "field 'sendVcodeTv' and method 'onViewClicked'");
    target.sendVcodeTv = Utils.castView(view, R.id.send_vcode_tv, "field 'sendVcodeTv'", TextView.class);
    sendVcodeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_back_iv, "method 'onViewClicked'");
    titleBackIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetpwdVcodeActivity target = this.target;
    // unbind may run only once. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.phoneNumTv = null;
    target.vcodeEt = null;
    target.nextTv = null;
    target.sendVcodeTv = null;

    nextTvView.setOnClickListener(null);
    nextTvView = null;
    sendVcodeTvView.setOnClickListener(null);
    sendVcodeTvView = null;
    titleBackIvView.setOnClickListener(null);
    titleBackIvView = null;
  }
}
