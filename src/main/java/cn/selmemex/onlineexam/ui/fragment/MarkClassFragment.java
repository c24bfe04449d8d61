/*
 * Lists a homework's marking missions grouped by class or by question and opens a bottom sheet for
 * a row on tap. The fragment watches the activity-wide MonitorViewModel; each new MonitorInfoBean
 * sets the homework id and mode, then init rebuilds the adapter and header and initData asks Logic
 * for the missions. A successful reply fills the adapter and wires the submit button, or shows an
 * empty view when the list is empty. dataList is the same list handed to the adapter, so a click
 * position indexes both.
 */
package cn.selmemex.onlineexam.ui.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.selmemex.onlineexam.R;
import cn.selmemex.onlineexam.databinding.FragmentMarkClassBinding;
import cn.selmemex.onlineexam.entity.MonitorInfoBean;
import cn.selmemex.onlineexam.entity.MonitorMissRet;
import cn.selmemex.onlineexam.entity.MonitorMissionEntity;
import cn.selmemex.onlineexam.entity.Result;
import cn.selmemex.onlineexam.logic.Logic;
import cn.selmemex.onlineexam.ui.adapter.monitor.MissionAdapter;
import cn.selmemex.onlineexam.ui.adapter.monitor.MonitorViewModel;
import cn.selmemex.onlineexam.ui.dialog.BottomClassDialog;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.List;

public class MarkClassFragment extends Fragment {

    private static final String TAG = "MarkClassFragment";

    /**
     * ビューバインディングオブジェクト
     */
    private FragmentMarkClassBinding binding;

    private MonitorViewModel viewModel;

    /**
     * Replaced by the server list on each successful reply; the click handler reads names and sub
     * items from it by adapter position.
     */
    private List<MonitorMissionEntity> dataList = new ArrayList<>();

    // 作業ID
    private String homeWorkId;

    private String state;//班级还是题号

    private MissionAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        binding = FragmentMarkClassBinding.inflate(inflater, container, false);

        // 初始化 ViewModel
        viewModel = new ViewModelProvider(this).get(MonitorViewModel.class);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // activity 作用域的 ViewModel
        viewModel = new ViewModelProvider(requireActivity()).get(MonitorViewModel.class);
        // This replaces the ViewModel from onCreateView with the one scoped to the activity, which
        // is shared with the activity's other fragments. The observer's lifetime follows this
        // fragment's view.
        viewModel.getMutableMonitorInfoBean().observe(getViewLifecycleOwner(), new Observer<MonitorInfoBean>() {
            @Override
            public void onChanged(MonitorInfoBean it) {
                // 取得
                homeWorkId = it.getId();
                // Class mode wins when both flags are true. If neither is true, state keeps its
                // previous value, which is null before the first match.
                if (it.getShowTabMonitorMarkingClass()){
                    state="class";
                }else if (it.getShowTabMonitorMarkingQuestion()){
                    state="topic";
                }

                Log.d(TAG, "MarkPersonFragment:" + homeWorkId);
                // 初始化界面
                init();
            }
        });
    }

    /**
    * 初始化界面
    */
    private void init() {
        /**
         * 实例化适配器
         */
        adapter = new MissionAdapter(R.layout.item_moronline);
        /**
         * 设置布局管理器
         */
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        /**
         * 设置适配器
         */
        binding.recyclerview.setAdapter(adapter);
        // The header's first column names the grouping, and its teacher column is hidden below in
        // both modes.
        TextView tv_class = binding.headerMonreviewerItem.itemTv;

        // init reads state and homeWorkId as they stand when it runs. It runs each time a value
        // arrives, redoing the header and the request. If state is neither value, the header
        // text is left unchanged.
        if ("class".equals(state)){
            tv_class.setText("班级");
        }else if ("topic".equals(state)) {
            tv_class.setText("题号");
        }

        binding.headerMonreviewerItem.tchTv.setVisibility(View.GONE);

        initData();
    }

    /**
     * 加载监听作业班级数据
     */
    private void initData() {

        // Replies are handled as they arrive and write to whichever adapter the field holds at
        // that moment.
        Logic.get().MonitorMission(homeWorkId,new Logic.OnHomeworkMonitorMissionResult() {
         @Override
         public void onResDataResult(MonitorMissRet result) {
//            判断服务器返回的数据
             if (Result.checkResult(getContext(), result, true)) {
              // Only a reply that checkResult accepts is shown; a failure or a rejected reply
              // leaves the freshly created adapter empty.
              dataList = result.getData();
              adapter.setNewInstance(dataList);
                 // Click wiring happens on each successful reply and before the empty check, so it
                 // is set even when the list is empty.
                 initClick();
//                无数据时布局显示空值
              if (dataList.isEmpty()) {
                  // With no rows the column header is hidden and a full-size empty view with its
                  // own message is installed instead.
                  binding.headerMonreviewerLinear.setVisibility(View.GONE);
                  View inflate = getLayoutInflater().inflate(R.layout.item_empty, null, false);
                  inflate.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
                  TextView emptyText = inflate.findViewById(R.id.empty_text);
                  emptyText.setText("本次练习无主观题批阅");
                  adapter.setEmptyView(inflate);
                } else {
                binding.headerMonreviewerLinear.setVisibility(View.VISIBLE);
              }
            }
         }
         @Override
         public void onFailed() {
         }
        });
    }

    private void initClick() {
        adapter.addChildClickViewIds(R.id.submit_tv);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Only the submit button is registered as a child click view, so this is the only
                // case handled.
                if (view.getId()==R.id.submit_tv){
                    Log.d("123","da");
                    // The sheet is half the app screen height; for example, a 1920 px screen gives
                    // a 960 px sheet.
                    XPopup.Builder dialog = new XPopup.Builder(getActivity())
                            .popupHeight(ScreenUtils.getAppScreenHeight() / 2);
                    // Row name and sub items come from dataList at the tapped position, and the
                    // current mode is passed along with them.
                    BottomClassDialog bottomClassDialog = new BottomClassDialog(
                            requireActivity(), dataList.get(position).getName(),
                            dataList.get(position).getSubItems(), state
                            );
                    dialog.asCustom(bottomClassDialog).show();
                }
                  
            }
        });
    }
    
}
