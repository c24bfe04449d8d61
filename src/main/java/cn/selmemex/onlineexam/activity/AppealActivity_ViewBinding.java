package cn.selmemex.onlineexam.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.selmemex.onlineexam.R;

import com.google.android.material.tabs.TabLayout;

/**
 * Binds the layout's views into AppealActivity's fields and sends clicks on left_back_tv to
 * onViewClicked. unbind undoes both.
 */
public class AppealActivity_ViewBinding implements Unbinder {
  private AppealActivity target;

  private View leftBackTvView;

  public AppealActivity_ViewBinding(AppealActivity target) {
    // Views are looked up under the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AppealActivity_ViewBinding(final AppealActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view has another type; the quoted
    // text names the field or method in that message.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.tabMain = Utils.findRequiredViewAsType(source, R.id.tab_main, "field 'tabMain'", TabLayout.class);
    target.vpMain = Utils.findRequiredViewAsType(source, R.id.vp_main, "field 'vpMain'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.left_back_tv, "method 'onViewClicked'");
    leftBackTvView = view;
    // The debouncing listener drops a second tap that arrives before the first is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AppealActivity target = this.target;
    // unbind may run only once. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.tabMain = null;
    target.vpMain = null;

    leftBackTvView.setOnClickListener(null);
    leftBackTvView = null;
  }
}
