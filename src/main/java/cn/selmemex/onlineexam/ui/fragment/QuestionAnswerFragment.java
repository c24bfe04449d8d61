/*
 * Shows answer records for one homework and class, taking its input from the MonitorInfoBean held
 * in the activity-scoped MonitorViewModel. Each value picks the first class in the bean's list,
 * then init builds the RecyclerView and header views, fetches data and wires the clicks. The
 * chosen class and sort live in classId and sortType, and every picker or header click updates
 * them and calls initData. initData asks Logic for the list and replaces the adapter's items with
 * the result. Once the view is destroyed, binding is null, and late results are dropped.
 */
package cn.selmemex.onlineexam.ui.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.selmemex.onlineexam.R;
import cn.selmemex.onlineexam.databinding.FragmentQuestionAnswerBinding;
import cn.selmemex.onlineexam.entity.AnswerEntity;
import cn.selmemex.onlineexam.entity.AnswerRet;
import cn.selmemex.onlineexam.entity.MonitorInfoBean;
import cn.selmemex.onlineexam.entity.Result;
import cn.selmemex.onlineexam.logic.Logic;
import cn.selmemex.onlineexam.ui.adapter.monitor.MonitorViewModel;
import cn.selmemex.onlineexam.ui.adapter.monitor.QuestionAnswerAdapter;
import cn.selmemex.onlineexam.ui.dialog.BottomAnswerDialog;

import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.List;

public class QuestionAnswerFragment extends Fragment {

  private static final String TAG = "QuestionAnswerFragment";

  private FragmentQuestionAnswerBinding binding;
  /**
   * sortType starts null, so the first fetch has no sort; the first click on a header picks that
   * column's ascending value.
   */
  private String homeworkId, classId, sortType, className;
  private QuestionAnswerAdapter adapter;
  private MonitorInfoBean monitorInfoBean;
  /**
   * Replaced by the fetched list after each accepted result, not merged with it.
   */
  private List<AnswerEntity> dataList = new ArrayList<>();
  /**
   * Header column views, set in init; initClick and initIcon use them, so initClick runs only
   * after they are assigned.
   */
  private TextView item_tv, tch_tv, need_correct_tv, operate_tv;
  private MonitorViewModel viewModel;
  private Observer<MonitorInfoBean> monitorInfoObserver;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = FragmentQuestionAnswerBinding.inflate(inflater, container, false);
    return binding.getRoot();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    viewModel = new ViewModelProvider(requireActivity()).get(MonitorViewModel.class);
    // The activity is the lifecycle owner, and the observer is removed when the view is destroyed.
    // Later values update these fields but do not reload the list.
    monitorInfoObserver = new Observer<MonitorInfoBean>() {
      @Override
      public void onChanged(MonitorInfoBean infoBean) {
        Log.d(TAG, "onChanged: " + infoBean.toString());
        monitorInfoBean = infoBean;
        homeworkId = monitorInfoBean.getId();
        // The first entry of the class list is the default, so the list must hold at least one
        // class. className joins the grade name and class name with no separator.
        classId = monitorInfoBean.getClassOrgList().get(0).getClassorgId();
        className = monitorInfoBean.getClassOrgList().get(0).getGradeName()
            + monitorInfoBean.getClassOrgList().get(0).getClassName();
        // init reads monitorInfoBean and className, so it runs once the value has come.
        init();
      }
    };
    viewModel.getMutableMonitorInfoBean().observe(requireActivity(), monitorInfoObserver);
  }

  private void init() {
    binding.classChooseTv.setText(className);
    // With a single class there is nothing to pick, so the picker's drawables are cleared.
    if (monitorInfoBean.getClassOrgList().size() == 1) {
      binding.classChooseTv.setCompoundDrawables(null, null, null, null);
    }
    // init runs on every observed value, so each value gets a new adapter and new listeners.
    adapter = new QuestionAnswerAdapter(R.layout.item_question_answer);
    binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    binding.recyclerView.setAdapter(adapter);
    item_tv = binding.headerAnswerListItem.itemTv;
    tch_tv = binding.headerAnswerListItem.tchTv;
    need_correct_tv = binding.headerAnswerListItem.needCorrectTv;
    operate_tv = binding.headerAnswerListItem.operateTv;
    initData();
    initClick();
  }

  private void initData() {
    // The call takes the current homeworkId, classId and sortType, so a click must set these
    // before calling initData. The result comes back in a callback.
    Logic.get().AnswerList(homeworkId, classId, sortType, new Logic.OnHomeworkAnswerListResult() {
      @Override
      public void onResDataResult(AnswerRet ret) {
        // The callback can arrive after onDestroyView has cleared binding, and touching views then
        // would fail.
        if (binding == null) {
          return;
        }
        // Only a result that passes Result.checkResult changes the list. If it fails, the earlier
        // items stay on screen.
        if (Result.checkResult(getContext(), ret, true)) {
          dataList = ret.getData();
          adapter.setNewInstance(dataList);
          // With no records, the header row is hidden and a full-size empty view is shown; -1 is
          // MATCH_PARENT for both width and height.
          if (dataList.isEmpty()) {
            binding.headerAnswerListLinear.setVisibility(View.GONE);
            View view = getLayoutInflater().inflate(R.layout.item_empty, null);
            view.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
            adapter.setEmptyView(view);
          } else {
            binding.headerAnswerListLinear.setVisibility(View.VISIBLE);
          }
        }
      }

      // A failed request leaves the list and header as they were.
      @Override
      public void onFailed() {

      }
    });
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // The observer is tied to the activity's lifecycle, not the view's, so without this it would
    // still call init after the binding is gone.
    if (monitorInfoObserver != null) {
      viewModel.getMutableMonitorInfoBean().removeObserver(monitorInfoObserver);
      monitorInfoObserver = null;
    }
    // A null binding tells the fetch callback that the view no longer exists.
    binding = null;
  }

  /**
   * Resets all four headers to the neutral icon, so afterwards only the clicked column shows an
   * arrow.
   */
  private void initIcon() {
    item_tv.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(requireActivity(), R.mipmap.monitor_normal), null);
    tch_tv.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(requireActivity(), R.mipmap.monitor_normal), null);
    need_correct_tv.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(requireActivity(), R.mipmap.monitor_normal), null);
    operate_tv.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(requireActivity(), R.mipmap.monitor_normal), null);
  }

  private void initClick() {
    binding.classChooseTv.setOnClickListener(v -> {
      // The dialog gets the current classId and the full class list, and reports the chosen class
      // through onItemClickListener.
      new XPopup.Builder(getActivity())
          .asCustom(new BottomAnswerDialog(requireActivity(), "选择班级", classId, monitorInfoBean.getClassOrgList(), onItemClickListener))
          .show();
    });
    item_tv.setOnClickListener(v -> {
      initIcon();
      // Two-state toggle: if sortType is "STATUS", the click sets "STATUS_DESC" with a down arrow.
      // Any other value, including null, "STATUS_DESC" or another column's key, sets "STATUS" with
      // an up arrow. So clicks go STATUS, STATUS_DESC, STATUS.
      if ("STATUS".equals(sortType)) {
        item_tv.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(requireActivity(), R.mipmap.monitor_down), null);
        sortType = "STATUS_DESC";
      } else {
        item_tv.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(requireActivity(), R.mipmap.monitor_up), null);
        sortType = "STATUS";
      }
      initData();
    });

    // Same toggle as the first column, using the START_ANSWER_DATETIME keys.
    tch_tv.setOnClickListener(v -> {
      initIcon();
      if ("START_ANSWER_DATETIME".equals(sortType)) {
        tch_tv.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(requireActivity(), R.mipmap.monitor_down), null);
        sortType = "START_ANSWER_DATETIME_DESC";
      } else {
        tch_tv.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(requireActivity(), R.mipmap.monitor_up), null);
        sortType = "START_ANSWER_DATETIME";
      }
      initData();
    });

    // Same toggle using the ANSWER_TIME keys.
    need_correct_tv.setOnClickListener(v -> {
      initIcon();
      if ("ANSWER_TIME".equals(sortType)) {
        need_correct_tv.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(requireActivity(), R.mipmap.monitor_down), null);
        sortType = "ANSWER_TIME_DESC";
      } else {
        need_correct_tv.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(requireActivity(), R.mipmap.monitor_up), null);
        sortType = "ANSWER_TIME";
      }
      initData();
    });
    // Same toggle using the SUBMIT_DATETIME keys.
    operate_tv.setOnClickListener(v -> {
      initIcon();
      if ("SUBMIT_DATETIME".equals(sortType)) {
        operate_tv.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(requireActivity(), R.mipmap.monitor_down), null);
        sortType = "SUBMIT_DATETIME_DESC";
      } else {
        operate_tv.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(requireActivity(), R.mipmap.monitor_up), null);
        sortType = "SUBMIT_DATETIME";
      }
      initData();
    });
  }

  /**
   * A field initializer, so the listener exists when the fragment is built, before initClick
   * passes it to the dialog.
   */
  BottomAnswerDialog.OnItemClickListener onItemClickListener = new BottomAnswerDialog.OnItemClickListener() {
    @Override
    public void onItemClassName(String org, String orgId) {
      // sortType is not changed, so the newly chosen class is fetched with the sort that was
      // already set.
      initIcon();
      className = org;
      classId = orgId;
      binding.classChooseTv.setText(className);
      initData();
    }
  };
}
