/*
 * Shows the online overview list for one homework. When the activity-shared MonitorViewModel
 * publishes a MonitorInfoBean, it reads the id, sets up the RecyclerView with an OnLineAdapter and
 * requests the overview through Logic.MonitorOverView. A successful response fills the adapter and
 * shows the header row. For an empty list it instead hides the header and sets a full-size empty
 * view. The observer is tied to the view lifecycle, so no manual removal is needed.
 */
package cn.selmemex.onlineexam.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.selmemex.onlineexam.R;
import cn.selmemex.onlineexam.databinding.FragmentPracticeMorOnlineBinding;
import cn.selmemex.onlineexam.entity.MonitorInfoBean;
import cn.selmemex.onlineexam.entity.MonitorOverViewBean;
import cn.selmemex.onlineexam.entity.MonitorOverViewRet;
import cn.selmemex.onlineexam.entity.Result;
import cn.selmemex.onlineexam.logic.Logic;
import cn.selmemex.onlineexam.ui.adapter.monitor.MonitorViewModel;
import cn.selmemex.onlineexam.ui.adapter.monitor.OnLineAdapter;

import java.util.ArrayList;
import java.util.List;

public class PracticeMorOnlineFragment extends BaseFragment {
    private static final String TAG = "PracticeMorOnlineFragment";
    private FragmentPracticeMorOnlineBinding binding;
    private OnLineAdapter adapter;
    /**
     * Replaced by the response list on each successful load and handed to the adapter as it is.
     */
    private List<MonitorOverViewBean> dataList = new ArrayList<>();
    private MonitorViewModel viewModel;

    private String homeWorkId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentPracticeMorOnlineBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = new ViewModelProvider(requireActivity()).get(MonitorViewModel.class);
        // Using the view lifecycle owner removes this observer automatically when the view is
        // destroyed, unlike the activity-owned observers in the marking fragments.
        viewModel.getMutableMonitorInfoBean().observe(getViewLifecycleOwner(), new Observer<MonitorInfoBean>() {
            @Override
            public void onChanged(MonitorInfoBean monitorInfoBean) {
                Log.d(TAG, "onChanged: " + monitorInfoBean.toString());
                // Reads the id from the LiveData's current value rather than from the argument.
                // During delivery both refer to the same bean.
                homeWorkId = viewModel.getMutableMonitorInfoBean().getValue().getId();
                // The view lifecycle delivers the value only once started, so loading waits for it.
                init();
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    /**
     * Every delivered bean creates a new adapter and reloads, so a later bean replaces the earlier
     * list.
     */
    private void init() {
        adapter = new OnLineAdapter(R.layout.item_moronline);
        binding.onlineRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.onlineRecyclerView.setAdapter(adapter);
        initData();
    }

    private void initData() {
        Logic.get().MonitorOverView(homeWorkId, new Logic.OnHomeworkMonitorOverViewResult() {
            @SuppressLint("InflateParams")
            @Override
            public void onResDataResult(MonitorOverViewRet ret) {
                // The overview response can land after onDestroyView has cleared binding, and it
                // is then dropped.
                if (binding == null) {
                    return;
                }
                if (Result.checkResult(getContext(), ret, true)) {
                    dataList = ret.getData();
                    adapter.setNewInstance(dataList);
                    if (dataList.isEmpty()) {
                        //隐藏header布局
                        binding.headerMoronlineLinear.setVisibility(View.GONE);
                        // Inflated with no parent and given MATCH_PARENT params so the empty view
                        // fills the list. Its text is left as set in the layout.
                        View inflate = getLayoutInflater().inflate(R.layout.item_empty, null);
                        inflate.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

                        adapter.setEmptyView(inflate);
                    } else {
                        //显示header布局
                        binding.headerMoronlineLinear.setVisibility(View.VISIBLE);
                    }


                }
            }

            @Override
            public void onFailed() {
            }
        });

    }


}
