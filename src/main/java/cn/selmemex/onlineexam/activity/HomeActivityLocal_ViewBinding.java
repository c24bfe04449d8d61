package cn.selmemex.onlineexam.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.selmemex.onlineexam.R;
import cn.selmemex.onlineexam.ui.view.NoScrollViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * Binds the layout's views into HomeActivityLocal's fields and sends clicks on switch_school_ll,
 * search_ll and qrcode_scan_iv to onViewClicked. unbind undoes both.
 */
public class HomeActivityLocal_ViewBinding implements Unbinder {
  private HomeActivityLocal target;

  private View qrcodeScanIvView;
  private View switchSchoolLlView;
  private View searchLlView;

  public HomeActivityLocal_ViewBinding(HomeActivityLocal target) {
    // Views are looked up under the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public HomeActivityLocal_ViewBinding(final HomeActivityLocal target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view has another type; the quoted
    // text names the field or method in that message.
    target.titleBackIv = Utils.findRequiredViewAsType(source, R.id.title_back_iv, "field 'titleBackIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.userInfoIv = Utils.findRequiredViewAsType(source, R.id.user_info_iv, "field 'userInfoIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.qrcode_scan_iv, "field 'qrcodeScanIv' and method 'onViewClicked'");
    target.qrcodeScanIv = Utils.castView(view, R.id.qrcode_scan_iv, "field 'qrcodeScanIv'", ImageView.class);
    qrcodeScanIvView = view;
    // The debouncing listener drops a second tap that arrives before the first is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.home_module_tl = Utils.findRequiredViewAsType(source, R.id.home_module_tb, "field 'home_module_tl'", TabLayout.class);
    target.home_module_vp = Utils.findRequiredViewAsType(source, R.id.home_module_vp, "field 'home_module_vp'", NoScrollViewPager.class);
    view = Utils.findRequiredView(source, R.id.switch_school_ll, "field 'switch_school_ll' and method 'onViewClicked'");
    target.switch_school_ll = Utils.castView(view, R.id.switch_school_ll, "field 'switch_school_ll'", LinearLayout.class);
    switchSchoolLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_ll, "field 'search_ll' and method 'onViewClicked'");
    target.search_ll = Utils.castView(view, R.id.search_ll, "field 'search_ll'", LinearLayout.class);
    searchLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tab_alpha_v = Utils.findRequiredView(source, R.id.tab_alpha_v, "field 'tab_alpha_v'");
  }

  @Override
  public void unbind() {
    HomeActivityLocal target = this.target;
    // unbind may run only once. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBackIv = null;
    target.titleTv = null;
    target.userInfoIv = null;
    target.qrcodeScanIv = null;
    target.home_module_tl = null;
    target.home_module_vp = null;
    target.switch_school_ll = null;
    target.search_ll = null;
    target.tab_alpha_v = null;

    qrcodeScanIvView.setOnClickListener(null);
    qrcodeScanIvView = null;
    switchSchoolLlView.setOnClickListener(null);
    switchSchoolLlView = null;
    searchLlView.setOnClickListener(null);
    searchLlView = null;
  }
}
