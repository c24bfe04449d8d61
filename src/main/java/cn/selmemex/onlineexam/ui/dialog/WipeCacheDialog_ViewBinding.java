package cn.selmemex.onlineexam.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.selmemex.onlineexam.R;

/**
 * Binds the layout's views into WipeCacheDialog's fields and sends clicks on wipe_cache_close_iv
 * and wipe_cache_confrim_btn to onClick. unbind undoes both.
 */
public class WipeCacheDialog_ViewBinding implements Unbinder {
  private WipeCacheDialog target;

  private View wipeCacheCloseIvView;
  private View wipeCacheConfrimBtnView;

  public WipeCacheDialog_ViewBinding(WipeCacheDialog target) {
    // Views are looked up under the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public WipeCacheDialog_ViewBinding(final WipeCacheDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view has another type; the quoted
    // text names the field or method in that message.
    view = Utils.findRequiredView(source, R.id.wipe_cache_close_iv, "field 'wipeCacheCloseIv' and method 'onClick'");
    target.wipeCacheCloseIv = Utils.castView(view, R.id.wipe_cache_close_iv, "field 'wipeCacheCloseIv'", ImageView.class);
    wipeCacheCloseIvView = view;
    // The debouncing listener drops a second tap that arrives before the first is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wipe_cache_confrim_btn, "field 'wipeCacheConfrimBtn' and method 'onClick'");
    target.wipeCacheConfrimBtn = Utils.castView(view, R.id.wipe_cache_confrim_btn, "field 'wipeCacheConfrimBtn'", Button.class);
    wipeCacheConfrimBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WipeCacheDialog target = this.target;
    // unbind may run only once. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wipeCacheCloseIv = null;
    target.wipeCacheConfrimBtn = null;

    wipeCacheCloseIvView.setOnClickListener(null);
    wipeCacheCloseIvView = null;
    wipeCacheConfrimBtnView.setOnClickListener(null);
    wipeCacheConfrimBtnView = null;
  }
}
