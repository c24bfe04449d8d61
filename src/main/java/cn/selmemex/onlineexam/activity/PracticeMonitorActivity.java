/*
 * Shows monitoring tabs for one homework, named by the homework_id intent extra. onCreate asks
 * Logic for the monitor info. Only when the reply passes Result.checkResult is the bean kept,
 * pushed into the activity-scoped MonitorViewModel and used to build the tabs. initTabLayout adds
 * up to three fragments, each behind its own show flags, and fills fragmentList and tabItem in
 * step so a tab position names the matching page.
 */
package cn.selmemex.onlineexam.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import cn.selmemex.onlineexam.R;
import cn.selmemex.onlineexam.databinding.ActivityPracticeMonitorBinding;
import cn.selmemex.onlineexam.entity.MonitorInfoBean;
import cn.selmemex.onlineexam.entity.MonitorInfoRet;
import cn.selmemex.onlineexam.entity.Result;
import cn.selmemex.onlineexam.logic.Logic;
import cn.selmemex.onlineexam.ui.adapter.monitor.MonitorAdapter;
import cn.selmemex.onlineexam.ui.adapter.monitor.MonitorViewModel;
import cn.selmemex.onlineexam.ui.fragment.PracticeMarkFragment;
import cn.selmemex.onlineexam.ui.fragment.PracticeMorOnlineFragment;
import cn.selmemex.onlineexam.ui.fragment.QuestionAnswerFragment;
import cn.selmemex.onlineexam.utils.StatusBarUtil;
import cn.selmemex.onlineexam.utils.ToastUtil;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.List;

public class PracticeMonitorActivity extends BaseActivity {
    private MonitorViewModel viewModel;
    private ActivityPracticeMonitorBinding binding;
    private String homeworkId;
    private MonitorInfoBean data;
    /**
     * These two lists are parallel: entry i of tabItem is the title for fragment i, and the
     * mediator relies on that pairing.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<String> tabItem = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(MonitorViewModel.class);
        binding = ActivityPracticeMonitorBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        //设置状态栏透明
        StatusBarUtil.transparencyBar(this);
        //设置toolbar颜色
        StatusBarUtil.setStatusBarColor(this, R.color.statusBarColor);
        //沉浸式状态栏函数是否为暗色模式
        StatusBarUtil.StatusBarLightMode(this);
        homeworkId = getIntent().getStringExtra("homework_id");

        initData();
    }

    private void initTabLayout() {
        PracticeMorOnlineFragment onlineFragment = new PracticeMorOnlineFragment();
        PracticeMarkFragment markFragment = new PracticeMarkFragment();
        QuestionAnswerFragment answerFragment = new QuestionAnswerFragment();

        // The online, marking and answer tabs are added in that fixed order. The marking tab
        // appears if any one of its three flags is true.
        if (data.getShowTabMonitorOnline()) {
            fragmentList.add(onlineFragment);
            tabItem.add("在线情况");
        }
        if (data.getShowTabMonitorMarkingTeacher() || data.getShowTabMonitorMarkingQuestion() || data.getShowTabMonitorMarkingClass()) {
            fragmentList.add(markFragment);
            tabItem.add("批改情况");
        }
        if (data.getShowTabMonitorStudentAnswer()) {
            fragmentList.add(answerFragment);
            tabItem.add("答题情况");
        }

        binding.titleTv.setText(data.getName());
        binding.titleBackIv.setOnClickListener((v) -> {
            this.finish();
        });
        // With exactly one tab, the layout switches to scrollable mode with fill gravity. With
        // zero tabs, the pager and tab strip stay empty.
        if (fragmentList.size() == 1) {
            binding.tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
            binding.tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        }

        MonitorAdapter adapter = new MonitorAdapter(PracticeMonitorActivity.this, fragmentList);
        binding.viewPage.setAdapter(adapter);
        // attach must come after setAdapter, because TabLayoutMediator reads the ViewPager2
        // adapter when attaching.
        new TabLayoutMediator(binding.tabLayout, binding.viewPage, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(TabLayout.Tab tab, int position) {
                tab.setText(tabItem.get(position));
            }
        }).attach();
    }

    private void initData() {
        // The reply arrives through this callback. On failure only a toast is shown, so the screen
        // keeps its title-less, tab-less layout.
        Logic.get().MonitorInfo(homeworkId, new Logic.OnHomeworkMonitorInfoResult() {
            @Override
            public void onResDataResult(MonitorInfoRet obj) {
                if (Result.checkResult(context, obj, true)) {
                    data = obj.getData();
                    viewModel.setMutableMonitorInfoBean(data);
                    initTabLayout();
                }
            }

            @Override
            public void onFailed() {
                ToastUtil.show(context, R.string.net_connect_error);
            }
        });
    }
}
