package cn.selmemex.onlineexam.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.selmemex.onlineexam.R;

/**
 * Binds the layout's views into ForgetpwdGencaptchaActivity's fields and sends clicks on
 * cipher_text_iv, next_tv and title_back_iv to onViewClicked. unbind undoes both.
 */
public class ForgetpwdGencaptchaActivity_ViewBinding implements Unbinder {
  private ForgetpwdGencaptchaActivity target;

  private View cipherTextIvView;
  private View nextTvView;
  private View titleBackIvView;

  public ForgetpwdGencaptchaActivity_ViewBinding(ForgetpwdGencaptchaActivity target) {
    // Views are looked up under the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ForgetpwdGencaptchaActivity_ViewBinding(final ForgetpwdGencaptchaActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view has another type; the quoted
    // text names the field or method in that message.
    target.accountEt = Utils.findRequiredViewAsType(source, R.id.account_et, "field 'accountEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cipher_text_iv, "field 'cipherTextIv' and method 'onViewClicked'");
    target.cipherTextIv = Utils.castView(view, R.id.cipher_text_iv, "field 'cipherTextIv'", ImageView.class);
    cipherTextIvView = view;
    // The debouncing listener drops a second tap that arrives before the first is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cipherTextEt = Utils.findRequiredViewAsType(source, R.id.cipher_text_et, "field 'cipherTextEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.next_tv, "field 'nextTv' and method 'onViewClicked'");
    target.nextTv = Utils.castView(view, R.id.next_tv, "field 'nextTv'", TextView.class);
    nextTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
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
    ForgetpwdGencaptchaActivity target = this.target;
    // unbind may run only once. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.accountEt = null;
    target.cipherTextIv = null;
    target.cipherTextEt = null;
    target.nextTv = null;
    target.titleTv = null;

    cipherTextIvView.setOnClickListener(null);
    cipherTextIvView = null;
    nextTvView.setOnClickListener(null);
    nextTvView = null;
    titleBackIvView.setOnClickListener(null);
    titleBackIvView = null;
  }
}
