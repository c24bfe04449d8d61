package cn.selmemex.onlineexam.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.selmemex.onlineexam.R;
import cn.selmemex.onlineexam.ui.view.AutoScrollViewPager;

/**
 * Binds the layout's views into SplashActivity's fields and sends clicks on splash_enter_btn and
 * splash_time_ll to onClick. unbind undoes both.
 */
public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  private View splashEnterBtnView;
  private View splashTimeLlView;

  public SplashActivity_ViewBinding(SplashActivity target) {
    // Views are looked up under the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view has another type; the quoted
    // text names the field or method in that message.
    view = Utils.findRequiredView(source, R.id.splash_enter_btn, "field 'splashEnterBtn' and method 'onClick'");
    target.splashEnterBtn = Utils.castView(view, R.id.splash_enter_btn, "field 'splashEnterBtn'", Button.class);
    splashEnterBtnView = view;
    // The debouncing listener drops a second tap that arrives before the first is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.splashVp = Utils.findRequiredViewAsType(source, R.id.splash_vp, "field 'splashVp'", AutoScrollViewPager.class);
    target.splashRl = Utils.findRequiredViewAsType(source, R.id.splash_rl, "field 'splashRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.splash_time_ll, "field 'splashTimeLl' and method 'onClick'");
    target.splashTimeLl = Utils.castView(view, R.id.splash_time_ll, "field 'splashTimeLl'", LinearLayout.class);
    splashTimeLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.splashTimeTv = Utils.findRequiredViewAsType(source, R.id.splash_time_tv, "field 'splashTimeTv'", TextView.class);
    target.splashDotLl = Utils.findRequiredViewAsType(source, R.id.splash_dot_ll, "field 'splashDotLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    // unbind may run only once. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.splashEnterBtn = null;
    target.splashVp = null;
    target.splashRl = null;
    target.splashTimeLl = null;
    target.splashTimeTv = null;
    target.splashDotLl = null;

    splashEnterBtnView.setOnClickListener(null);
    splashEnterBtnView = null;
    splashTimeLlView.setOnClickListener(null);
    splashTimeLlView = null;
  }
}
