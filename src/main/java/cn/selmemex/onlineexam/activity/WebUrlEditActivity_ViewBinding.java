package cn.selmemex.onlineexam.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.selmemex.onlineexam.R;

/**
 * Binds the layout's views into WebUrlEditActivity's fields and sends clicks on back_iv and
 * ensure_btn to onClick. unbind undoes both.
 */
public class WebUrlEditActivity_ViewBinding implements Unbinder {
  private WebUrlEditActivity target;

  private View backIvView;
  private View ensureBtnView;

  public WebUrlEditActivity_ViewBinding(WebUrlEditActivity target) {
    // Views are looked up under the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public WebUrlEditActivity_ViewBinding(final WebUrlEditActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view has another type; the quoted
    // text names the field or method in that message.
    target.urlInputEt = Utils.findRequiredViewAsType(source, R.id.url_input_et, "field 'urlInputEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onClick'");
    backIvView = view;
    // The debouncing listener drops a second tap that arrives before the first is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ensure_btn, "method 'onClick'");
    ensureBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WebUrlEditActivity target = this.target;
    // unbind may run only once. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.urlInputEt = null;

    backIvView.setOnClickListener(null);
    backIvView = null;
    ensureBtnView.setOnClickListener(null);
    ensureBtnView = null;
  }
}
