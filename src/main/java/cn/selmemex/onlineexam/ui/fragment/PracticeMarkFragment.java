/*
 * Hosts the marking tabs for one homework. Once the activity-shared MonitorViewModel publishes a
 * MonitorInfoBean, it builds a ViewPager2 whose pages depend on the bean's tab flags, links those
 * pages to a two-button RadioGroup, and picks the starting page from the distribution way. Swiping
 * is off, so page changes come from code rather than gestures. The radio group is hidden when the
 * reviewer list fetched here is empty, or when a child page reports "GONE" through the fragment
 * result API. The observer and the binding are released in onDestroyView.
 */
package cn.selmemex.onlineexam.ui.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentResultListener;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import cn.selmemex.onlineexam.R;
import cn.selmemex.onlineexam.databinding.FragmentPracticeMarkBinding;
import cn.selmemex.onlineexam.entity.MonitorInfoBean;
import cn.selmemex.onlineexam.entity.MonitorReviewerRet;
import cn.selmemex.onlineexam.entity.Result;
import cn.selmemex.onlineexam.logic.Logic;
import cn.selmemex.onlineexam.ui.adapter.monitor.MonitorAdapter;
import cn.selmemex.onlineexam.ui.adapter.monitor.MonitorViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 批改  fragment
 */
public class PracticeMarkFragment extends Fragment {
    private static final String TAG = "PracticeMarkFragment";
    private MonitorViewModel viewModel;
    private FragmentPracticeMarkBinding binding;
    private List<Fragment> fragmentList = new ArrayList<>();
    private MonitorInfoBean monitorInfoBean;
    private String homeWorkId;
    private Observer<MonitorInfoBean> monitorInfoObserver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //接收值
        getParentFragmentManager().setFragmentResultListener("requestKey", this, new FragmentResultListener() {

            @Override
            public void onFragmentResult(@NonNull String requestKey, @NonNull Bundle bundle) {
                // The listener was registered in onCreate with this fragment as owner, so results
                // arrive only while it is started. MarkPersonFragment sends "GONE" under this key
                // when its list is empty.
                if ("GONE".equals(bundle.getString("bundleKey"))) {
                    binding.radioGroup.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentPracticeMarkBinding.inflate(inflater, container, false);
        viewModel = new ViewModelProvider(this).get(MonitorViewModel.class);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The activity-scoped instance replaces the one from onCreateView, so this fragment shares
        // the bean with the pages it creates.
        viewModel = new ViewModelProvider(requireActivity()).get(MonitorViewModel.class);
        monitorInfoObserver = new Observer<MonitorInfoBean>() {
            @Override
            public void onChanged(MonitorInfoBean monitorInfo) {
                monitorInfoBean = monitorInfo;
                homeWorkId = monitorInfoBean.getId();

                Log.d(TAG, "值:" + homeWorkId);
                // init() reads monitorInfoBean and homeWorkId, so it runs once the value has come.
                init();
            }
        };
        // Owned by the activity, so it must be removed in onDestroyView. Each new bean rebuilds
        // the tabs through init.
        viewModel.getMutableMonitorInfoBean().observe(requireActivity(), monitorInfoObserver);
    }

    private void init() {
        MarkPersonFragment markPersonFragment = new MarkPersonFragment();

        MarkClassFragment markClassFragment = new MarkClassFragment();
        // Clearing first keeps a repeated bean from adding duplicate pages.
        fragmentList.clear();
        // Pages are added in display order, with person first and then the class/question page.
        // The class/question page, when present, is always the last one.
        if (monitorInfoBean.getShowTabMonitorMarkingTeacher()) {
            fragmentList.add(markPersonFragment);
            binding.radioButtonPerson.setVisibility(View.VISIBLE);
        }
        // The class and question tabs share one page and one button, and only the label differs.
        // The class flag wins when both flags are set.
        if (monitorInfoBean.getShowTabMonitorMarkingClass()) {
            binding.radioButtonClass.setText("按班");
            fragmentList.add(markClassFragment);
            binding.radioButtonClass.setVisibility(View.VISIBLE);
        } else if (monitorInfoBean.getShowTabMonitorMarkingQuestion()) {
            binding.radioButtonClass.setText("按题");
            fragmentList.add(markClassFragment);
            binding.radioButtonClass.setVisibility(View.VISIBLE);
        }

        MonitorAdapter monitorAdapter = new MonitorAdapter(requireActivity(), fragmentList);

        binding.viewPage.setAdapter(monitorAdapter);
        // With swiping disabled, the page changes only through the setCurrentItem calls from the
        // radio group and the initial selection below.
        binding.viewPage.setUserInputEnabled(false);

        //RadioGroup、ViewPager2联动
        binding.viewPage.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Pages are matched by identity. Only the person page checks the person button,
                // and any other page checks the class button.
                if (fragmentList.get(position) == markPersonFragment) {
                    binding.radioButtonPerson.setChecked(true);
                } else {
                    binding.radioButtonClass.setChecked(true);
                }
            }
        });
        binding.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {


            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.radio_button_person:
                        //按人批阅 viewpage的position 0
                        binding.viewPage.setCurrentItem(0);
                        break;
                    // With both tabs the list is [person, class] and this selects index 1. With
                    // only the class tab it is [class], and size minus one is 0.
                    case R.id.radio_button_class:
                        //按班/题批阅 viewpage的最后一个position
                        binding.viewPage.setCurrentItem(fragmentList.size() - 1);
                        break;
                }
            }
        });

        // Runs a separate reviewer request whose only effect here is hiding the radio group when
        // the list is empty.
        initDate();

        //按分配方式选中初始页
        if (monitorInfoBean.getDistributeWay().isEmpty()) {
            // An empty distribution way opens page 0 with the person button checked, and
            // "BY_QUESTION" or "BY_CLASS" opens the last page. Any other value leaves the pager
            // where it is and checks neither button here. Checking a button also fires the
            // listener above, which moves to the same page again.
            binding.viewPage.setCurrentItem(0);
            binding.radioButtonPerson.setChecked(true);
        } else if (monitorInfoBean.getDistributeWay().equals("BY_QUESTION") || monitorInfoBean.getDistributeWay().equals("BY_CLASS")) {
            binding.viewPage.setCurrentItem(fragmentList.size() - 1);
            binding.radioButtonClass.setChecked(true);
        }
    }

    private void initDate() {
        Logic.get().MonitorReviewer(homeWorkId, new Logic.OnHomeworkMonitorReviewerResult() {
            @Override
            public void onResDataResult(MonitorReviewerRet s) {
                // The response can arrive after onDestroyView has set binding to null, and it is
                // then dropped.
                if (binding == null) {
                    return;
                }
                if (Result.checkResult(getContext(), s, true)) {
                    if (s.getData().isEmpty()) {
                        binding.radioGroup.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailed() {

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewModel.getMutableMonitorInfoBean().removeObserver(monitorInfoObserver);
        binding = null;
    }
}
