/*
 * Shows per-question marking progress for one exam paper, first from the list passed in the
 * fragment arguments and later from the server. newInstance packs the monitor type, the task bean
 * and the initial rows into a Bundle. onCreateView binds the views, then initData fills mDatas and
 * builds the adapter, and then initView wires up swipe-refresh, pull-refresh and load-more. Every
 * refresh path sets curPage to 1 and calls getData, whose callback updates mDatas in place and
 * switches between the data, loading and empty views. Tapping a row chains two requests,
 * per-teacher progress and then arbitration, and shows a popup that dims the window until it is
 * dismissed.
 */
package cn.selmemex.onlineexam.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.selmemex.onlineexam.R;
import cn.selmemex.onlineexam.activity.BaseActivity;
import cn.selmemex.onlineexam.entity.MarkingTaskListBean;
import cn.selmemex.onlineexam.entity.MarkingprogressByQuestionNewBean;
import cn.selmemex.onlineexam.entity.MarkingprogressByQuestionNewRet;
import cn.selmemex.onlineexam.entity.MarkingprogressByTeacherArbitrationBean;
import cn.selmemex.onlineexam.entity.MarkingprogressByTeacherArbitrationRet;
import cn.selmemex.onlineexam.entity.MarkingprogressByTeacherNewBean;
import cn.selmemex.onlineexam.entity.MarkingprogressByTeacherNewRet;
import cn.selmemex.onlineexam.entity.Result;
import cn.selmemex.onlineexam.logic.Logic;
import cn.selmemex.onlineexam.ui.adapter.TaskMonitorAdapter;
import cn.selmemex.onlineexam.ui.popupwindow.TchMonitorPop;
import cn.selmemex.onlineexam.utils.NetUtil;
import cn.selmemex.onlineexam.utils.SPUtils;
import cn.selmemex.onlineexam.utils.ToastUtil;
import cn.selmemex.onlineexam.utils.log.Logger;

import com.andview.refreshview.XRefreshView;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 进度监控子项目fragment
 */
public class TaskMonitorFragment extends BaseFragment {
    private static final String TAG = TaskMonitorFragment.class.getSimpleName();
    /**
     * Set to false in onCreateView and true in onDestroyView. The delayed runnables and getData's
     * callbacks return early when it is true, because unbind has nulled the view fields by then.
     */
    private boolean isDestroyed = false;

    /**
     * These keys are written by newInstance and read by initData, so the two must stay in step. A
     * key missing on the read side makes getInt return 0 and getSerializable return null.
     */
    private static final String BUNDLE_MONITOR_TYPE = "BUNDLE_MONITOR_TYPE";
    private static final String BUNDLE_MARKING_TASK_LIST_BEAN = "BUNDLE_MARKING_TASK_LIST_BEAN";
    private static final String BUNDLE_MARKING_PROGRESS_BY_QUESTION = "BUNDLE_MARKING_PROGRESS_BY_QUESTION";
    @BindView(R.id.result_rv)
    RecyclerView resultRv;
    @BindView(R.id.xrefreshview)
    XRefreshView xrefreshview;
    @BindView(R.id.more_bar)
    ProgressBar moreBar;
    @BindView(R.id.load_bar)
    LinearLayout loadBar;
    @BindView(R.id.unfind_tv)
    TextView unfindTv;
    @BindView(R.id.unfind_srl)
    SwipeRefreshLayout unfindSrl;
    @BindView(R.id.no_data_ins_tv)
    TextView noDataInsTv;
    /**
     * Holds the binding created in onCreateView; onDestroyView calls unbind on it exactly once.
     */
    Unbinder unbinder;
    /**
     * Captured in onAttach, before any view exists. The casts to Activity and BaseActivity below
     * require the host to be a BaseActivity.
     */
    private Context context;
    private TaskMonitorAdapter adapter;
    //当前请求第几页
    private int curPage = 0;
    //请求结果总条数
    private int mTotalCount = 0;
    //请求结果数据集
    private List<MarkingprogressByQuestionNewBean> mDatas = new ArrayList<>();
    /**
     * Read from the arguments, passed unchanged to the adapter, and checked in showUnFindView.
     */
    private int monitorType = 0;
    /**
     * Filled by onTchMonitorClick's callback and handed to the popup. onOperateClick indexes into
     * it with a popup position, so it must not change while the popup is open.
     */
    private List<MarkingprogressByTeacherNewBean> markingprogressByTeacherNewBeanList = new ArrayList<>();
    /**
     * Reset to null before each arbitration request and set only when that response succeeds. The
     * popup opens only if this bean is non-null or the teacher list is non-empty.
     */
    private MarkingprogressByTeacherArbitrationBean markingprogressByTeacherArbitrationBean;
    private Gson mGson;
    private SPUtils mSpUtils;
    private TchMonitorPop tchMonitorPop;
    /**
     * Supplies the exam paper id and the leader question ids for every request. getData
     * dereferences it, so the arguments must carry a non-null bean.
     */
    private MarkingTaskListBean markingTaskListBean;

    /**
     * 获取进度监控fragment实例
     */
    public static TaskMonitorFragment newInstance(int monitorType, MarkingTaskListBean markingTaskListBean, List<MarkingprogressByQuestionNewBean> list) {
        TaskMonitorFragment taskMonitorFragment = new TaskMonitorFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(BUNDLE_MONITOR_TYPE, monitorType);
        bundle.putSerializable(BUNDLE_MARKING_TASK_LIST_BEAN, markingTaskListBean);
        // The cast throws ClassCastException if the list type is not Serializable. initData later
        // casts the value back to ArrayList, so passing an ArrayList satisfies both casts.
        bundle.putSerializable(BUNDLE_MARKING_PROGRESS_BY_QUESTION, (Serializable) list);
        taskMonitorFragment.setArguments(bundle);
        return taskMonitorFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stored here because initData uses it for the adapter and SPUtils before any view exists.
        this.context = context;
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_task_monitor, container, false);
        // Replaces the calling thread's StrictMode policy with one that permits every operation,
        // so disk or network work on the main thread is not reported.
        if (Build.VERSION.SDK_INT > 9) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
        // Binding has to come first, because initData and initView touch the bound views through
        // showDataView, showUnFindView and setAdapter.
        unbinder = ButterKnife.bind(this, view);
        isDestroyed = false;

        // Must run before initView, which passes the adapter created here to the RecyclerView; in
        // the reverse order the adapter would be null.
        initData();

        initView();

        //当前请求第一页
        curPage = 0 + 1;

        // Nothing is fetched on creation. The list shows the rows from the arguments until the
        // user swipes, pulls or taps the empty text.
        return view;
    }

    private void initData() {
        Bundle bundle = getArguments();
        // Assumes non-null arguments, which holds only when the fragment is built through
        // newInstance.
        monitorType = bundle.getInt(BUNDLE_MONITOR_TYPE);
        markingTaskListBean = (MarkingTaskListBean) bundle.getSerializable(BUNDLE_MARKING_TASK_LIST_BEAN);
        // The rows are copied into mDatas, so the later clear() in getData leaves the caller's
        // list untouched.
        ArrayList<MarkingprogressByQuestionNewBean> datas = (ArrayList<MarkingprogressByQuestionNewBean>) bundle.getSerializable(BUNDLE_MARKING_PROGRESS_BY_QUESTION);
        if (datas != null && datas.size() > 0) {
            mDatas.addAll(datas);
        }

        // From here on, getData and onTchMonitorClick work on this same mDatas object in place,
        // using clear and addAll rather than reassigning it.
        adapter = new TaskMonitorAdapter(mDatas, monitorType, context, onItemClickListener);
        mGson = new Gson();
        mSpUtils = new SPUtils(context);

        // Picks the first screen: the list when the arguments carried at least one row, otherwise
        // the empty view with swipe-to-retry.
        if (mDatas != null && mDatas.size() > 0) {
            showDataView();
            adapter.notifyDataSetChanged();
        } else {
            showUnFindView();
        }
    }

    private void initView() {
        unfindSrl.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        // Swipe on the empty view: clears the load-complete flag and resets to page 1, then shows
        // loadBar and fetches. The swipe spinner is stopped right away because loadBar shows
        // progress instead.
        unfindSrl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                xrefreshview.setLoadComplete(false);
                curPage = 0 + 1;
                showLoadingView();
                getData();
                unfindSrl.setRefreshing(false);
            }
        });

        resultRv.setHasFixedSize(true);
        resultRv.setLayoutManager(new LinearLayoutManager(context));
        resultRv.setAdapter(adapter);

        // Keeps the refresh header pinned for 200 ms after a refresh finishes.
        xrefreshview.setPinnedTime(200);
        xrefreshview.setMoveForHorizontal(true);
        //是否可以上拉加载
        xrefreshview.setPullLoadEnable(true);
        //滑到底部是否自动加载
        xrefreshview.setAutoLoadMore(false);
        //是否松手加载更多
        xrefreshview.enableReleaseToLoadMore(false);
        //RecyclerView是否可以上拉
        xrefreshview.enableRecyclerViewPullUp(true);
        //完全加载完成之后是否还可以上拉
        xrefreshview.enablePullUpWhenLoadCompleted(true);
        xrefreshview.setOnRecyclerViewScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        xrefreshview.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                Logger.d(TAG, "onRefresh", "isPullDown=" + isPullDown);
                // The Handler belongs to the main looper, and the fetch starts 200 ms later. The
                // view can be destroyed within that delay, hence the isDestroyed check inside.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (isDestroyed) return;
                        xrefreshview.setLoadComplete(false);
                        curPage = 0 + 1;
                        getData();
                    }
                }, 200);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                Logger.d(TAG, "onLoadMore",
                        "isSilence=" + isSilence + ", mTotalCount=" + mTotalCount + ", curCount=" + (curPage * 10));
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (isDestroyed) return;
                        Toast.makeText(getActivity(), "到底啦", Toast.LENGTH_SHORT).show();
                        xrefreshview.setLoadComplete(true);
                    }
                }, 200);
            }
        });
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        Logger.d(TAG, "onSupportVisible", "");

    }

    @Override
    public void onDestroyView() {
        Logger.d(TAG, "onDestroyView", "");
        super.onDestroyView();
        // Set before unbind nulls the views, so any response or delayed runnable that arrives
        // later stops at its isDestroyed check.
        isDestroyed = true;
        unbinder.unbind();
    }

    /**
     * 请求网络以获取最新的批阅进度数据，刷新界面
     */
    private void getData() {
        // Every caller first sets curPage to 1, so offline the call falls to getDataLocal and
        // online it sends the request. The curPage != 1 branch would send it regardless of
        // network.
        if (NetUtil.checkNet(context) || curPage != 1) {
            // Requests progress for the paper's leader questions; the third argument is passed as
            // null.
            Logic.get().markingprogressByQuestionNew(
                    markingTaskListBean.getExamPaperId(),
                    markingTaskListBean.getExamPaperRole().getLeaderQuestionIds(),
                    null,
                    new Logic.OnMarkingprogressByQuestionNewResult() {
                        @Override
                        public void onResDataResult(MarkingprogressByQuestionNewRet result) {
                            if (isDestroyed) {
                                return;
                            }
                            // On success both indicators stop and loading is marked complete, so a
                            // pull-up only reaches the "end" toast. Rows replace mDatas when
                            // curPage is 1 and are appended otherwise.
                            if (Result.checkResult(context, result, true)) {
                                xrefreshview.stopRefresh();
                                xrefreshview.stopLoadMore(false);
                                //标记完全加载完成滑动到底部
                                xrefreshview.setLoadComplete(true);

                                List<MarkingprogressByQuestionNewBean> datas = result.getData();
                                if (datas != null && datas.size() > 0) {
                                    Logger.d(TAG, "onResDataResult", "datas.size()=" + datas.size());
                                    if (curPage == 1) {
                                        mDatas.clear();
                                    }
                                    showDataView();
                                    mDatas.addAll(datas);
                                    adapter.notifyDataSetChanged();
                                } else {
                                    // An empty or null data list shows the empty view but keeps
                                    // the old rows in mDatas.
                                    showUnFindView();
                                }
                            } else {
                                // A null code, or one of the codes "600", "AUTH_ANOTHERNEW",
                                // "AUTH_EXPIRED" or "S3", gets no view change, indicator stop or
                                // toast here. Any other failure code shows the empty view and the
                                // server message.
                                if (result.getCode() != null && !"600".equals(result.getCode())
                                        && !"AUTH_ANOTHERNEW".equals(result.getCode())
                                        && !"AUTH_EXPIRED".equals(result.getCode())
                                        && !"S3".equals(result.getCode())) {
                                    showUnFindView();

                                    xrefreshview.stopRefresh();
                                    xrefreshview.stopLoadMore(false);

                                    ToastUtil.show(context, result.getMsg());
                                }
                            }
                        }

                        @Override
                        public void onFailed() {
                            if (isDestroyed) {
                                return;
                            }
                            showUnFindView();

                            xrefreshview.stopRefresh();

                            xrefreshview.stopLoadMore(false);
                        }
                    });
        } else {
            getDataLocal();
        }
    }

    /**
     * 无网络时显示无数据界面并结束刷新
     */
    private void getDataLocal() {
        // Shows the empty view and stops both indicators; no stored data is read.
        showUnFindView();

        xrefreshview.stopRefresh();
        xrefreshview.stopLoadMore(false);
    }

    /**
     * 显示无数据界面
     */
    private void showUnFindView() {
        Logger.d(TAG, "showUnFindView", "");
        unfindSrl.setVisibility(View.VISIBLE);
        // INVISIBLE keeps the spinner's layout space, whereas showDataView removes it with GONE.
        loadBar.setVisibility(View.INVISIBLE);
        xrefreshview.setVisibility(View.GONE);

        if (monitorType == 1) {
            noDataInsTv.setText("暂无数据");
        } else {
            noDataInsTv.setText("暂无数据");
        }
    }

    /**
     * 显示数据界面
     */
    private void showDataView() {
        Logger.d(TAG, "showDataView", "");
        unfindSrl.setVisibility(View.GONE);
        loadBar.setVisibility(View.GONE);
        xrefreshview.setVisibility(View.VISIBLE);
    }

    /**
     * 显示正在加载
     */
    private void showLoadingView() {
        Logger.d(TAG, "showLoadingView", "");
        unfindSrl.setVisibility(View.INVISIBLE);
        loadBar.setVisibility(View.VISIBLE);
        xrefreshview.setVisibility(View.GONE);
    }

    /**
     * Tapping the empty text runs the same reload as the swipe, minus the setRefreshing reset.
     */
    @OnClick(R.id.unfind_tv)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.unfind_tv:
                xrefreshview.setLoadComplete(false);
                curPage = 0 + 1;
                showLoadingView();
                getData();
                break;
        }
    }

    /**
     * Forwards the adapter position, which onTchMonitorClick uses to index mDatas, so the position
     * must lie inside mDatas.
     */
    private TaskMonitorAdapter.OnTaskMonitorItemClickListener onItemClickListener = new TaskMonitorAdapter.OnTaskMonitorItemClickListener() {
        @Override
        public void onItemClick(int position) {
            onTchMonitorClick(position);
        }
    };

    /**
     * Sets the host window's alpha and FLAG_DIM_BEHIND. It is called with 0.5 when the popup opens
     * and with 1 when it is dismissed, which restores full opacity.
     */
    private void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        ((Activity) context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        ((Activity) context).getWindow().setAttributes(lp);
    }

    /**
     * Starts the chain for one row: teacher progress first, then
     * markingprogressByTeacherArbitration with the same position, which shows the popup. The
     * question id is turned into a string by concatenating "".
     */
    private void onTchMonitorClick(final int position) {
        final MarkingprogressByQuestionNewBean markingprogressByQuestionNewBean = mDatas.get(position);
        List<String> questionIdList = new ArrayList<>();
        questionIdList.add(markingprogressByQuestionNewBean.getQuestionId() + "");
        Logic.get().markingprogressByTeacherNew(markingTaskListBean.getExamPaperId(), questionIdList, null,
                new Logic.OnMarkingprogressByTeacherNewResult() {
                    @Override
                    public void onResDataResult(MarkingprogressByTeacherNewRet result) {
                        if (markingprogressByTeacherNewBeanList == null) {
                            markingprogressByTeacherNewBeanList = new ArrayList<MarkingprogressByTeacherNewBean>();
                        }
                        // Cleared before the result is checked, so a failed request leaves the
                        // list empty instead of holding the previous row's teachers.
                        markingprogressByTeacherNewBeanList.clear();
                        if (Result.checkResult(context, result, true)) {
                            if (result.getData() != null) {
                                markingprogressByTeacherNewBeanList.addAll(result.getData());
                            }
                            markingprogressByTeacherArbitration(position);
                        } else {
                            // A null code or one of the four listed codes still goes on to the
                            // arbitration request, with the teacher list left empty. Any other
                            // code shows the message and hides the progress dialog, and the chain
                            // stops.
                            if (result.getCode() != null && !"600".equals(result.getCode())
                                    && !"AUTH_ANOTHERNEW".equals(result.getCode())
                                    && !"AUTH_EXPIRED".equals(result.getCode())
                                    && !"S3".equals(result.getCode())) {

                                if ("AUTH_ANOTHERNEW".equals(result.getCode())
                                        || "AUTH_EXPIRED".equals(result.getCode())) {
                                    markingprogressByTeacherArbitration(position);
                                } else {
                                    ToastUtil.show(context, result.getMsg());
                                    ((BaseActivity) context).hideProgressDialog();
                                }
                            } else {
                                markingprogressByTeacherArbitration(position);
                            }
                        }
                    }

                    @Override
                    public void onFailed() {
                        ((BaseActivity) context).hideProgressDialog();
                        // A transport failure hides the dialog, shows the network error, and skips
                        // the arbitration request.
                        ToastUtil.show(context, R.string.net_connect_error);
                    }
                });
    }

    private void markingprogressByTeacherArbitration(int position) {
        final MarkingprogressByQuestionNewBean markingprogressByQuestionNewBean = mDatas.get(position);
        // Cleared so that an arbitration bean from a previously tapped row cannot make the popup
        // open.
        markingprogressByTeacherArbitrationBean = null;
        Logic.get().markingprogressByTeacherArbitration(markingTaskListBean.getExamPaperId(), markingprogressByQuestionNewBean.getQuestionId() + "",
                new Logic.OnMarkingprogressByTeacherArbitrationResult() {
                    @Override
                    public void onResDataResult(MarkingprogressByTeacherArbitrationRet result) {
                        ((BaseActivity) context).hideProgressDialog();

                        if (Result.checkResult(context, result, true)) {
                            markingprogressByTeacherArbitrationBean = result.getData();
                            // The popup opens only when there is at least one teacher row or an
                            // arbitration bean. On this success path the title comes from
                            // getSeqName; for example "3" gives "第3题".
                            if (markingprogressByTeacherNewBeanList.size() <= 0
                                    && markingprogressByTeacherArbitrationBean == null) {
                                ToastUtil.show(context, "暂未获取到批阅进度");
                            } else {
                                showTchMonitorPop("第" + markingprogressByQuestionNewBean.getSeqName() + "题");
                            }
                        } else {
                            // On failure the bean stays null from the reset above. For a null or
                            // listed code the popup therefore depends only on the teacher list,
                            // and its title uses getSeqInExampaper; any other code only shows the
                            // message.
                            if (result.getCode() != null && !"600".equals(result.getCode())
                                    && !"AUTH_ANOTHERNEW".equals(result.getCode())
                                    && !"AUTH_EXPIRED".equals(result.getCode())
                                    && !"S3".equals(result.getCode())) {

                                if ("AUTH_ANOTHERNEW".equals(result.getCode())
                                        || "AUTH_EXPIRED".equals(result.getCode())) {
                                    if (markingprogressByTeacherNewBeanList.size() <= 0
                                            && markingprogressByTeacherArbitrationBean == null) {
                                        ToastUtil.show(context, "暂未获取到批阅进度");
                                    } else {
                                        showTchMonitorPop("第" + markingprogressByQuestionNewBean.getSeqInExampaper() + "题");
                                    }
                                } else {
                                    ToastUtil.show(context, result.getMsg());
                                }
                            } else {
                                if (markingprogressByTeacherNewBeanList.size() <= 0
                                        && markingprogressByTeacherArbitrationBean == null) {
                                    ToastUtil.show(context, "暂未获取到批阅进度");
                                } else {
                                    showTchMonitorPop("第" + markingprogressByQuestionNewBean.getSeqInExampaper() + "题");
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailed() {
                        ((BaseActivity) context).hideProgressDialog();
                        // A transport failure hides the dialog and shows the network error, and no
                        // popup opens.
                        ToastUtil.show(context, R.string.net_connect_error);
                    }
                });
    }

    private void showTchMonitorPop(String seqName) {
        // A new popup is built on every call from the current bean and teacher list; the previous
        // instance is simply replaced.
        tchMonitorPop = new TchMonitorPop(context, seqName,
                markingprogressByTeacherArbitrationBean, markingprogressByTeacherNewBeanList,
                new TchMonitorPop.OnTchMonitorPopListener() {
                    @Override
                    public void onItemClick(int position) {

                    }

                    @Override
                    public void onOperateClick(int position) {
                        MarkingprogressByTeacherNewBean markingprogressByTeacherNewBean = markingprogressByTeacherNewBeanList.get(position);
                        if (markingprogressByTeacherNewBean != null) {
                            markingprogressByTeacherNewBean.getMarkingedCount();
                            markingprogressByTeacherNewBean.getTotalCount();
                        }
                    }

                    @Override
                    public void onDismiss() {

                    }
                });
        // Pairs with the backgroundAlpha(0.5f) call below, so the window is restored to full
        // opacity however the popup closes.
        tchMonitorPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        backgroundAlpha(0.5f);
        tchMonitorPop.show();
    }
}
