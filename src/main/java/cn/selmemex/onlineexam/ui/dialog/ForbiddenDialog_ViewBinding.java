package cn.selmemex.onlineexam.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.selmemex.onlineexam.R;

/**
 * Binds the layout's views into ForbiddenDialog's fields and sends clicks on ok and cancel to
 * onClick. unbind undoes both.
 */
public class ForbiddenDialog_ViewBinding implements Unbinder {
  private ForbiddenDialog target;

  private View okView;
  private View cancelView;

  public ForbiddenDialog_ViewBinding(ForbiddenDialog target) {
    // Views are looked up under the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ForbiddenDialog_ViewBinding(final ForbiddenDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view has another type; the quoted
    // text names the field or method in that message.
    target.wifiInsTv = Utils.findRequiredViewAsType(source, R.id.wifi_ins_tv, "field 'wifiInsTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ok, "method 'onClick'");
    okView = view;
    // The debouncing listener drops a second tap that arrives before the first is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForbiddenDialog target = this.target;
    // unbind may run only once. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wifiInsTv = null;

    okView.setOnClickListener(null);
    okView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
