/*
 * Shows the per-person marking list for one homework. It waits for the activity-shared
 * MonitorViewModel to publish a MonitorInfoBean, takes its id, then builds the RecyclerView
 * adapter and requests the reviewer list through Logic.MonitorReviewer. A successful response
 * fills the adapter and then does one of two things: it shows the header row, or it hides the
 * header, sets an empty view and tells the parent fragment manager there is nothing to mark.
 * Tapping an item's submit view opens a bottom popup with that reviewer's sub items. The observer
 * and the binding are released in onDestroyView.
 */
package cn.selmemex.onlineexam.ui.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.selmemex.onlineexam.R;
import cn.selmemex.onlineexam.databinding.FragmentMarkPersonBinding;
import cn.selmemex.onlineexam.entity.MonitorInfoBean;
import cn.selmemex.onlineexam.entity.MonitorReviewerBean;
import cn.selmemex.onlineexam.entity.MonitorReviewerRet;
import cn.selmemex.onlineexam.entity.Result;
import cn.selmemex.onlineexam.logic.Logic;
import cn.selmemex.onlineexam.ui.adapter.monitor.MonitorViewModel;
import cn.selmemex.onlineexam.ui.adapter.monitor.ReviewerAdapter;
import cn.selmemex.onlineexam.ui.dialog.BottomClassDialog;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.List;

/**
 * Monitor
 * 按人批阅
 */
public class MarkPersonFragment extends Fragment {
    private static final String TAG = "MarkPersonFragment";
    private FragmentMarkPersonBinding binding;
    private ReviewerAdapter adapter;
    /**
     * Holds the list last given to the adapter, and click positions index into it, so it has to
     * stay the same list the adapter shows.
     */
    private List<MonitorReviewerBean> dataList = new ArrayList<>();
    private MonitorViewModel viewModel;
    private String homeWorkId;
    /**
     * Kept in a field because it is registered with the activity as owner, so onDestroyView must
     * remove this exact instance.
     */
    private Observer<MonitorInfoBean> monitorInfoObserver;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentMarkPersonBinding.inflate(inflater, container, false);
        viewModel = new ViewModelProvider(this).get(MonitorViewModel.class);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Replaces the fragment-scoped instance from onCreateView with the activity-scoped one, so
        // this page reads the same MonitorInfoBean that the hosting fragment and the activity see.
        viewModel = new ViewModelProvider(requireActivity()).get(MonitorViewModel.class);
        monitorInfoObserver = new Observer<MonitorInfoBean>() {
            @Override
            public void onChanged(MonitorInfoBean monitorInfoBean) {
                homeWorkId = monitorInfoBean.getId();

                Log.d(TAG, "MarkPersonFragment:" + homeWorkId);
                // init() loads data with homeWorkId, so it runs once the value has come.
                init();
            }
        };
        // With the activity as owner, the observer outlives this view and must be removed by hand.
        // LiveData also delivers its latest value on registration, so init runs at once if the
        // bean is already set.
        viewModel.getMutableMonitorInfoBean().observe(requireActivity(), monitorInfoObserver);
    }

    /**
     * Each delivered bean creates a fresh adapter, so a later value replaces the list rather than
     * adding to it.
     */
    private void init() {
        adapter = new ReviewerAdapter(R.layout.item_moronline);
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerview.setAdapter(adapter);
        initData();
    }

    private void initData() {
        Logic.get().MonitorReviewer(homeWorkId, new Logic.OnHomeworkMonitorReviewerResult() {
            @Override
            public void onResDataResult(MonitorReviewerRet s) {
                if (binding == null) {
                    return;
                }
                // Only a response accepted by Result.checkResult updates the list. onFailed leaves
                // the view as it was.
                if (Result.checkResult(getContext(), s, true)) {
                    dataList = s.getData();
                    adapter.setNewInstance(dataList);
                    if (dataList.isEmpty()) {
                        binding.headerMonreviewerLinear.setVisibility(View.GONE);
                        //传值给Fragment
                        Bundle bundle = new Bundle();
                        // PracticeMarkFragment registers a listener for this same "requestKey" and
                        // hides its radio group when "bundleKey" holds "GONE".
                        bundle.putString("bundleKey", "GONE");
                        getParentFragmentManager().setFragmentResult("requestKey", bundle);
                        View inflate = getLayoutInflater().inflate(R.layout.item_empty, null);
                        TextView emptyText = inflate.findViewById(R.id.empty_text);
                        emptyText.setText("本次练习无主观题批阅");
                        // The empty view is inflated without a parent, so it gets explicit
                        // MATCH_PARENT params to fill the list area.
                        inflate.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                        adapter.setEmptyView(inflate);

                    } else {
                        binding.headerMonreviewerLinear.setVisibility(View.VISIBLE);

                    }
                    // Click handling is attached only after a successful load, once dataList holds
                    // the items that the click positions refer to.
                    initClick();
                }
            }

            @Override
            public void onFailed() {

            }
        });
    }

    private void initClick() {
        //填充子View的点击事件
        adapter.addChildClickViewIds(R.id.submit_tv);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                switch (view.getId()) {
                    case R.id.submit_tv:
                        Log.d("123", "da");
                        // The popup is half the app screen height, for example 1000 px on a 2000
                        // px screen. It receives the tapped reviewer's name and sub items along
                        // with the "person" mode string.
                        new XPopup.Builder(getActivity())
                                .maxHeight(ScreenUtils.getAppScreenHeight() / 2)
                                .popupHeight(ScreenUtils.getAppScreenHeight() / 2)
                                .asCustom(new BottomClassDialog(requireActivity(), dataList.get(position).getName(), dataList.get(position).getSubItems(), "person"))
                                .show();
                        break;
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // binding is valid only between onCreateView and onDestroyView. The load callback uses it,
        // so the callback returns early when it arrives outside that window.
        viewModel.getMutableMonitorInfoBean().removeObserver(monitorInfoObserver);
        binding = null;
    }
}
