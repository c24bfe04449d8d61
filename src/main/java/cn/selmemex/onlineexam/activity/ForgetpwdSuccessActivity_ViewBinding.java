package cn.selmemex.onlineexam.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.selmemex.onlineexam.R;

/**
 * Binds the layout's views into ForgetpwdSuccessActivity's fields and sends clicks on title_back_iv
 * to onClick. unbind undoes both.
 */
public class ForgetpwdSuccessActivity_ViewBinding implements Unbinder {
  private ForgetpwdSuccessActivity target;

  private View titleBackIvView;

  public ForgetpwdSuccessActivity_ViewBinding(ForgetpwdSuccessActivity target) {
    // Views are looked up under the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ForgetpwdSuccessActivity_ViewBinding(final ForgetpwdSuccessActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view has another type; the quoted
    // text names the field or method in that message.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_back_iv, "method 'onClick'");
    titleBackIvView = view;
    // The debouncing listener drops a second tap that arrives before the first is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetpwdSuccessActivity target = this.target;
    // unbind may run only once. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;

    titleBackIvView.setOnClickListener(null);
    titleBackIvView = null;
  }
}
