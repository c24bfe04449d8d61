/*
 * Shows a screen with two tabs, pending and processed appeals, each backed by its own
 * AppealFragment page. onCreate sets the layout, binds views and styles the status bar, then
 * initData builds the fragment list, attaches the pager adapter and links the TabLayout to the
 * ViewPager. The tab titles come from tabTitle, and the back view closes the screen.
 */
package cn.selmemex.onlineexam.activity;

import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.selmemex.onlineexam.R;
import cn.selmemex.onlineexam.ui.adapter.AppealPagerAdapter;
import cn.selmemex.onlineexam.ui.fragment.AppealFragment;
import cn.selmemex.onlineexam.ui.fragment.BaseFragment;
import cn.selmemex.onlineexam.utils.ScreenUtil;
import cn.selmemex.onlineexam.utils.StatusBarUtil;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class AppealActivity extends BaseActivity {

    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.tab_main)
    TabLayout tabMain;
    @BindView(R.id.vp_main)
    ViewPager vpMain;

    private static final String TAG = "AppealActivity";

    private AppealPagerAdapter mAdapter;

    /**
     * Index 0 labels the pending page and index 1 the processed page, matching the
     * AppealFragment.newInstance arguments below.
     */
    String[] tabTitle = {"待处理","已处理"};

    List<BaseFragment> fragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appeal);
        if (Build.VERSION.SDK_INT > 9) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                    .permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }

        // Binding must follow setContentView so the annotated ids can be found in the inflated
        // layout.
        ButterKnife.bind(this);
        
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.setStatusBarColor(this, R.color.statusBarColor);
        StatusBarUtil.StatusBarLightMode(this);
        initData();
    }

    private void initData() {
        titleTv.setText("申诉处理");
        // Fragment order defines page order: argument 0 becomes page 0 and argument 1 becomes page
        // 1.
        fragments.add(AppealFragment.newInstance(0));
        fragments.add(AppealFragment.newInstance(1));
        mAdapter = new AppealPagerAdapter(getSupportFragmentManager(),fragments);
        vpMain.setAdapter(mAdapter);
        tabMain.addTab(tabMain.newTab().setText(tabTitle[0]));
        tabMain.addTab(tabMain.newTab().setText(tabTitle[1]));
        // setupWithViewPager rebuilds the tabs from the adapter's pages, which replaces the tabs
        // added just above; that is why the titles are set again afterwards.
        tabMain.setupWithViewPager(vpMain);
        // getTabAt returns null if fewer than two tabs exist, so these lines rely on the adapter
        // reporting two pages.
        tabMain.getTabAt(0).setText(tabTitle[0]);
        tabMain.getTabAt(1).setText(tabTitle[1]);

        // The cast relies on TabLayout's first child being the LinearLayout that holds the tab
        // views, which is where the middle divider is drawn.
        LinearLayout linearLayout = (LinearLayout) tabMain.getChildAt(0);
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        linearLayout.setDividerDrawable(ContextCompat.getDrawable(this, R.drawable.appeal_devider));
        linearLayout.setDividerPadding(ScreenUtil.dip2px(13));
        vpMain.setCurrentItem(0);
        tabMain.getTabAt(0).select();
    }

    /**
     * Bound by ButterKnife to the back view in the title bar.
     */
    @OnClick(R.id.left_back_tv)
    public void onViewClicked() {
        onBackPressed();
    }
}
