/*
 * A paged list of marking tasks that the user can refresh, page through, draw questions for, and
 * open for marking. Each time the fragment becomes visible, getMyInfo runs, and whether it
 * succeeds or fails it then calls getData, so a successful user lookup supplies the user type
 * before the list request goes out. getData asks Logic for pages of 10, or reads a locally stored
 * JSON copy when there is no network on page 1, and appends the results into mDatas, the list the
 * adapter displays. The fields curPage, mTotalCount and isDestroyed are shared by every async
 * callback, and the callbacks check them before touching any view. A ballot request keeps its
 * dialog on screen for at least 3 seconds by sending a delayed message to the handler.
 */
package cn.selmemex.onlineexam.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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
import cn.selmemex.onlineexam.activity.AppealActivity;
import cn.selmemex.onlineexam.activity.BaseActivity;
import cn.selmemex.onlineexam.activity.TaskMonitorActivity;
import cn.selmemex.onlineexam.application.App;
import cn.selmemex.onlineexam.entity.AppealCountRet;
import cn.selmemex.onlineexam.entity.ExamPaperRoleBean;
import cn.selmemex.onlineexam.entity.ExceptionQuestionBean;
import cn.selmemex.onlineexam.entity.MarkingBallotBean;
import cn.selmemex.onlineexam.entity.MarkingBallotRet;
import cn.selmemex.onlineexam.entity.MarkingTaskListBean;
import cn.selmemex.onlineexam.entity.MarkingTaskRet;
import cn.selmemex.onlineexam.entity.MyinfoBean;
import cn.selmemex.onlineexam.entity.MyinfoRet;
import cn.selmemex.onlineexam.entity.PaperMarkingStatusBean;
import cn.selmemex.onlineexam.entity.PaperMarkingStatusRet;
import cn.selmemex.onlineexam.entity.Result;
import cn.selmemex.onlineexam.logic.Logic;
import cn.selmemex.onlineexam.ui.adapter.marktask.MarkTaskAdapter;
import cn.selmemex.onlineexam.ui.dialog.BallotDialog;
import cn.selmemex.onlineexam.ui.dialog.BallotResultDialog;
import cn.selmemex.onlineexam.utils.CustomUtil;
import cn.selmemex.onlineexam.utils.FastClickUtils;
import cn.selmemex.onlineexam.utils.NetUtil;
import cn.selmemex.onlineexam.utils.SPUtils;
import cn.selmemex.onlineexam.utils.ToastUtil;
import cn.selmemex.onlineexam.utils.log.Logger;

import com.andview.refreshview.XRefreshView;
import com.andview.refreshview.XRefreshViewFooter;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 批阅任务
 */
public class MarkTaskFragment extends BaseFragment {

    private static final String TAG = "MarkTaskFragment";

    /**
     * Message code for the handler, which dismisses the ballot dialog and may then show the result
     * dialog or a toast.
     */
    private static final int MSG_BALLOT_DIALOG_DISMISS = 0;

    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView after super; the bound
     * views below are only valid between those two calls.
     */
    Unbinder unbinder;
    @BindView(R.id.unfind_srl)
    SwipeRefreshLayout unfindSrl;
    @BindView(R.id.more_bar)
    ProgressBar moreBar;
    @BindView(R.id.load_bar)
    LinearLayout loadBar;
    @BindView(R.id.unfind_tv)
    TextView unfindTv;
    @BindView(R.id.appeal_count_tv)
    TextView appealCountTv;
    @BindView(R.id.appeal_rl)
    LinearLayout appealRl;
    @BindView(R.id.xrefreshview)
    XRefreshView xrefreshview;
    @BindView(R.id.result_rv)
    RecyclerView resultRv;


    private Gson mGson;
    private SPUtils mSpUtils;

    /**
     * Null until getMyInfo succeeds; while null, getData sends an empty user type and the
     * task-monitor permission check falls back to the per-paper role alone.
     */
    private MyinfoBean myinfoBean;

    private Context context;

    /**
     * Reset to false in onCreateView and set to true first thing in onDestroyView; every delayed
     * runnable and network callback that touches views returns early when it is true.
     */
    private boolean isDestroyed = false;

    /**
     * Page size is fixed at 10 throughout, so curPage * 10 is the number of items requested so far
     * and is compared with mTotalCount to detect the end of the list.
     */
    private int curPage = 0;//当前页码（从第1页开始）

    /**
     * Total item count reported by the last successful list response; onLoadMore uses it to decide
     * between "到底啦" and requesting the next page.
     */
    private int mTotalCount = 0;

    /**
     * The same list instance is passed to the adapter, so it must be mutated in place and followed
     * by notifyDataSetChanged; page 1 results clear it, while later pages append.
     */
    private List<MarkingTaskListBean> mDatas = new ArrayList<>();
    private MarkTaskAdapter adapter;

    private BallotDialog ballotDialog;
    private BallotResultDialog ballotResultDialog;

    /**
     * Created on the thread that builds the fragment, so messages are handled on that thread's
     * looper. arg1 == 1 means the ballot succeeded and the result dialog follows the dismissal; a
     * non-empty String in obj is shown as a toast.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_BALLOT_DIALOG_DISMISS:
                    if (ballotDialog != null && ballotDialog.isShowing()) {
                        ballotDialog.dismiss();
                    }
                    if (msg.arg1 == 1) {//msg.arg1 = 1 抽签成功, 显示抽签结果
                        showBallotResultDialog();
                    }
                    if (msg.obj != null) {
                        String msgStr = (String) msg.obj;
                        if (!TextUtils.isEmpty(msgStr))
                            ToastUtil.show(context, msgStr);
                    }
                    break;
            }
        }
    };

    /**
     * Assigned by the ballot success callback right after the dismiss message is queued;
     * showBallotResultDialog reads it when that message is handled and shows nothing if it is
     * still null.
     */
    private MarkingBallotRet markingBallotRet;
    /**
     * Every handler indexes mDatas with the adapter position, so positions must stay in step with
     * mDatas, which is why all changes go through notifyDataSetChanged.
     */
    private MarkTaskAdapter.OnItemClickListener onItemClickListener = new MarkTaskAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(int position) {
            MarkingTaskListBean dataBean = mDatas.get(position);
            // Toggles the item's expanded operation panel; several items can be expanded at once
            // because the other items are not collapsed.
            dataBean.setOperShowing(!dataBean.isOperShowing());
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onDrawClick(int position) {//抽签
            MarkingTaskListBean dataBean = mDatas.get(position);
            // Only items still waiting for a random draw start a ballot; clicking on any other
            // item does nothing.
            if (isBallot(dataBean)) {//待抽签, 去抽签
                ballot(dataBean);
            }
        }

        @Override
        public void onProblemClick(int position) {
            MarkingTaskListBean dataBean = mDatas.get(position);
            ExceptionQuestionBean exceptionQuestion = dataBean.getExceptionQuestion();
            if (exceptionQuestion != null) {
                // Opens marking in mode 1 (problem papers) only when there is at least one; a null
                // bean or a total of 0 ignores the click.
                if (exceptionQuestion.getTotal() > 0) {
                    //待批阅或已批阅的问题卷
                    CustomUtil.skip2ExamMarkActivity(context, dataBean, 1);
                }
            }
        }

        @Override
        public void onArbitrateClick(int position) {
            MarkingTaskListBean dataBean = mDatas.get(position);
            //待批阅或已批阅的仲裁卷
            if (!TextUtils.isEmpty(dataBean.getAllArbitrationCount())) {
                // The arbitration count arrives as a string, so it is parsed before the > 0 check
                // that gates opening marking in mode 2.
                if (Integer.valueOf(dataBean.getAllArbitrationCount()) > 0) {
                    CustomUtil.skip2ExamMarkActivity(context, dataBean, 2);
                }
            }
        }

        @Override
        public void onTaskMonitorClick(int position) {//任务监控
            MarkingTaskListBean dataBean = mDatas.get(position);
            String examStatus = dataBean.getExamStatus();
            String roleType = "";
            if (dataBean.getExamPaperRole() != null)
                roleType = dataBean.getExamPaperRole().getRoleType();
            String usertype = "";
            if (myinfoBean != null) usertype = myinfoBean.getUsertypeCode();
            /*是否具有权限*/
            boolean isLimit = false;
            if (!TextUtils.isEmpty(usertype)) {
                if (usertype.equals("MANAGEMENT_SPECIALIST") || usertype.equals("OPERATION_SPECIALIST")) {//管理专员/作业专员
                    isLimit = true;
                }
            }
            if (!TextUtils.isEmpty(roleType)) {
                if ("SUBJECT_LEADER".equals(roleType) || "QUESTION_LEADER".equals(roleType)) {//学科组长/题组负责人
                    isLimit = true;
                }
            }

            // Requires a non-empty exam status as well as permission, and tasks distributed
            // BY_HAND never open the monitor.
            if (!TextUtils.isEmpty(examStatus) && isLimit) {//人工分配(BY_HAND)不进入任务监控
                if (!"BY_HAND".equals(dataBean.getDistributeWay())) {
                    Intent intent = new Intent(context, TaskMonitorActivity.class);
                    intent.putExtra("marking_task_list_bean", dataBean);
                    context.startActivity(intent);
                }
            }
        }

        @Override
        public void onMarkClick(int position) {
            // Drops repeated taps so that a double tap does not fire two status requests and start
            // marking twice.
            if(FastClickUtils.isFastClick()){
                return;
            }
            MarkingTaskListBean dataBean = mDatas.get(position);
            // The checks run in order: already fully marked, still waiting for a draw, exam
            // finished or scores published. Only a task that passes all three reaches the server
            // status check.
            if (!dataBean.isCanMarked()) {//不能批阅
                ToastUtil.show(context, "任务已批阅完毕");
                return;
            }
            if (isBallot(dataBean)) {//待抽签, 先去抽签
                ToastUtil.show(context, "还未抽签分配");
                return;
            }

            if (!TextUtils.isEmpty(dataBean.getExamStatus()) && ("FINISHED".equals(dataBean.getExamStatus())
                    || "SCOREPUBLISHED".equals(dataBean.getExamStatus()))) {
                //已结束or已发布(状态)
                ToastUtil.show(context, "本场考试已结束，无法修改");
                return;
            }

            paperMarkingStatus(dataBean);
        }
    };

    /**
     * 是否待抽签
     */
    private boolean isBallot(MarkingTaskListBean dataBean) {
        //isAllocate 是否已分配完成 false-未完成 true-已完成
        if (!dataBean.isAllocate() && !TextUtils.isEmpty(dataBean.getDistributeWay())) {//BY_QUESTION_RANDOM-按试题数随机领取
            // Example: isAllocate false, distribute way BY_QUESTION_RANDOM and totalCount 5 gives
            // true; the same task with totalCount 0, or with isAllocate true, gives false.
            if ("BY_QUESTION_RANDOM".equals(dataBean.getDistributeWay()) && dataBean.getTotalCount() > 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * 是否题组负责人
     */
    private boolean isQuestLeader(MarkingTaskListBean dataBean) {
        // True only when the paper role exists and its type is exactly QUESTION_LEADER; a null
        // role or an empty role type gives false.
        boolean isQuestLeader = false;
        ExamPaperRoleBean examPaperRole = dataBean.getExamPaperRole();
        if (examPaperRole != null && !TextUtils.isEmpty(examPaperRole.getRoleType())) {
            if ("QUESTION_LEADER".equals(examPaperRole.getRoleType()))
                isQuestLeader = true;
        }
        return isQuestLeader;
    }

    /**
     * 是否学科组长
     */
    private boolean isSubjectLeader(MarkingTaskListBean dataBean) {
        // Same test as isQuestLeader but for SUBJECT_LEADER; a missing role yields false.
        boolean isSubjectLeader = false;
        ExamPaperRoleBean examPaperRole = dataBean.getExamPaperRole();
        if (examPaperRole != null && !TextUtils.isEmpty(examPaperRole.getRoleType())) {
            if ("SUBJECT_LEADER".equals(examPaperRole.getRoleType()))
                isSubjectLeader = true;
        }
        return isSubjectLeader;
    }

    public MarkTaskFragment() {
    }

    /**
     * Takes no arguments; everything the fragment shows is fetched after it becomes visible.
     */
    public static MarkTaskFragment newInstance() {
        MarkTaskFragment fragment = new MarkTaskFragment();
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for toasts, intents, the adapter and dialogs; paperMarkingStatus casts it to
        // BaseActivity, so the host activity must be one.
        this.context = context;
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_mark_task, container, false);

        // Binding must come before initView, which configures the bound views, and initData must
        // come before initView because initView attaches the adapter it creates.
        unbinder = ButterKnife.bind(this, view);
        isDestroyed = false;

        initData();
        initView();
        // Only prepares page 1 and the loading state; the first request is issued from
        // onSupportVisible through getMyInfo.
        curPage = 1;
        showLoadingView();

        return view;
    }

    private void initData() {
        // On first creation myinfoBean is still null here; the adapter receives the real value
        // later through setMyinfoBean.
        adapter = new MarkTaskAdapter(mDatas, myinfoBean, context, onItemClickListener);
        mGson = new Gson();
        mSpUtils = new SPUtils(context);
    }

    private void initView() {
        unfindSrl.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light, android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        // This pull-to-refresh sits on the empty-state view. Its spinner is stopped at once
        // because showLoadingView takes over as the progress indicator.
        unfindSrl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                xrefreshview.setLoadComplete(false);
                curPage = 1;
                showLoadingView();
                getData();
                unfindSrl.setRefreshing(false);
            }

        });

        resultRv.setHasFixedSize(true);//如果确定每个item的高度是固定的,设置这个选项可以提高性能
        resultRv.setLayoutManager(new LinearLayoutManager(context));
        resultRv.setAdapter(adapter);

        xrefreshview.setPinnedTime(200);
        xrefreshview.setMoveForHorizontal(true);//在recyclerview的item view 中的左右滑动指令，而不是上下拉刷新

        //初始化上拉加载更多的属性
        xrefreshview.setPullLoadEnable(true);

        //设置为自动加载更多
        xrefreshview.setAutoLoadMore(true);

        //设置底部中View
        adapter.setCustomLoadMoreView(new XRefreshViewFooter(context));

        xrefreshview.enableReleaseToLoadMore(true);
        xrefreshview.enableRecyclerViewPullUp(true);
        //设置是否支持已经完全加载完毕的时候,继续上拉加载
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
            /**
             * top bar 中的下拉刷新
             * @param isPullDown
             */
            @Override
            public void onRefresh(boolean isPullDown) {
                Logger.d(TAG, "onRefresh", "isPullDown=" + isPullDown);
                // The reload runs after 200 ms on a fresh Handler, so the view may have been
                // destroyed by then, hence the isDestroyed check.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (isDestroyed) return;
                        xrefreshview.setLoadComplete(false);
                        curPage = 1;
                        getData();
                    }
                }, 200);
            }

            /**
             * XRefreshViewFooter 上拉加载更多
             * @param isSilence
             */
            @Override
            public void onLoadMore(boolean isSilence) {
                Logger.d(TAG, "onLoadMore", "isSilence=" + isSilence + ", mTotalCount=" + mTotalCount + ", curCount=" + curPage * 10);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (isDestroyed) return;
                        // Example: with mTotalCount 25, at curPage 2 (20 < 25) page 3 is
                        // requested; at curPage 3 (30 >= 25) the "到底啦" toast shows and load-more
                        // is marked complete.
                        if (curPage * 10 >= mTotalCount) {
                            Toast.makeText(getActivity(), "到底啦", Toast.LENGTH_SHORT).show();
                            xrefreshview.setLoadComplete(true);
                        } else {
                            curPage++;
                            getData();
                        }
                    }
                }, 200);
            }
        });
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        Logger.d(TAG, "onSupportInvisible", "");

        // Each time the fragment becomes visible, it clears any earlier end-of-list state, rewinds
        // to page 1 and reloads user info, which in turn reloads the list.
        xrefreshview.setLoadComplete(false);//恢复刷新状态 - 防止之前已到底
        curPage = 1;
        getMyInfo();
    }

    @Override
    public void onDestroyView() {
        Logger.d(TAG, "onDestroyView", "");
        // The flag is set before anything else so late callbacks stop. Queued dismiss messages are
        // removed so that no toast or result dialog appears for a view that is gone.
        isDestroyed = true;
        handler.removeMessages(MSG_BALLOT_DIALOG_DISMISS);
        if (ballotDialog != null && ballotDialog.isShowing()) {
            ballotDialog.dismiss();
        }
        super.onDestroyView();
        unbinder.unbind();
    }

    private void getData() {
        // The cache is used only for page 1 with no network; a load-more while offline still goes
        // through Logic and, if it fails, onFailed rolls curPage back.
        if (!NetUtil.checkNet(context) && curPage == 1) {
            getDataLocal();
        } else {
            String usertype = "";
            if (myinfoBean != null) usertype = myinfoBean.getUsertypeCode();
            // Captures the page this request was made for. Example: page 2 is loading when the
            // user refreshes and curPage becomes 1, so the late page-2 response is dropped because
            // 2 != 1.
            final int page = curPage;
            Logic.get().markingTask(usertype, -1L, -1L, "", "", "", curPage, 10, false, new Logic.OnMarkingTaskResult() {
                @Override
                public void onResDataResult(MarkingTaskRet dataResult) {
                    if (isDestroyed || page != curPage) return;

                    if (Result.checkResult(context, dataResult, true)) {
                        //set values to UI
                        mTotalCount = dataResult.getData().getTotalCount();

                        xrefreshview.stopRefresh();
                        xrefreshview.stopLoadMore(false);

                        // Reaching the total disables further automatic loading until a refresh
                        // calls setLoadComplete(false) again.
                        if (curPage * 10 >= mTotalCount) {
                            xrefreshview.setLoadComplete(true);
                        }

                        List<MarkingTaskListBean> datas = dataResult.getData().getDataList();
                        if (datas != null && datas.size() > 0) {
                            Logger.d(TAG, "onResDataResult", "datas.size()=" + datas.size());
                            if (curPage == 1) {
                                mDatas.clear();
                            }
                            // The first item of each received page starts expanded; the server
                            // list is changed in place before it is appended.
                            MarkingTaskListBean first = datas.get(0);
                            first.setOperShowing(true);

                            showDataView();
                            mDatas.addAll(datas);
                            adapter.notifyDataSetChanged();
                        } else if (curPage == 1) {
                            showUnFindView();
                        }

                    } else if (dataResult.getCode() != null && !"600".equals(dataResult.getCode())) {
                        //其他错误
                        if (!"AUTH_ANOTHERNEW".equals(dataResult.getCode())
                                && !"AUTH_EXPIRED".equals(dataResult.getCode())
                                && !"S3".equals(dataResult.getCode())) {
                            showUnFindView();
                            xrefreshview.stopRefresh();
                            xrefreshview.stopLoadMore(false);
                            ToastUtil.show(context, dataResult.getMsg());
                        }
                    }
                }

                @Override
                public void onFailed() {
                    if (isDestroyed || page != curPage) return;

                    // Stepping curPage back makes the next load-more retry the same page instead
                    // of skipping it; a failed page 1 shows the empty view.
                    if (curPage > 1) {
                        curPage--;
                    } else {
                        showUnFindView();
                    }
                    xrefreshview.stopRefresh();
                    xrefreshview.stopLoadMore(false);
                }
            });
            //未处理申诉条数
            Logic.get().appealCount(new Logic.OnAppealCountResult() {
                @Override
                public void onResDataResult(AppealCountRet dataResult) {
                    if (isDestroyed) return;

                    if (Result.checkResult(context, dataResult, true)) {
                        appealRl.setVisibility(View.VISIBLE);
                        // A success shows the appeal bar with the count; the same excluded codes
                        // as the list request leave the bar's visibility unchanged.
                        appealCountTv.setText("" + dataResult.getData());
                    } else if (dataResult.getCode() != null && !"600".equals(dataResult.getCode())) {
                        //其他错误
                        if (!"AUTH_ANOTHERNEW".equals(dataResult.getCode())
                                && !"AUTH_EXPIRED".equals(dataResult.getCode())
                                && !"S3".equals(dataResult.getCode())) {
                            appealRl.setVisibility(View.GONE);
                            ToastUtil.show(context, dataResult.getMsg());
                        }
                    }
                }

                @Override
                public void onFailed() {
                    if (isDestroyed) return;
                    appealRl.setVisibility(View.GONE);
                }
            });
        }
    }

    private void getDataLocal() {
        // The cache key is per user, so App.user must already be set; the sentinel default tells
        // "nothing stored" apart from stored JSON.
        String key = "MARKING_TASK_SP_KEY" + App.user.getId();
        String defaultValue = "defaultValue";
        String json = (String) mSpUtils.get(key, defaultValue);
        if (!json.equals(defaultValue)) {
            // The stored text is parsed into the same MarkingTaskRet shape as a live response and
            // replaces the whole list.
            MarkingTaskRet dataRet = mGson.fromJson(json, MarkingTaskRet.class);
            List<MarkingTaskListBean> datas = dataRet.getData().getDataList();
            if (datas != null && datas.size() > 0) {
                mDatas.clear();
                showDataView();
                mDatas.addAll(datas);
                adapter.notifyDataSetChanged();
                xrefreshview.stopRefresh();
            } else {
                showUnFindView();
                xrefreshview.stopRefresh();
                xrefreshview.stopLoadMore(false);
            }
        } else {
            showUnFindView();
            xrefreshview.stopRefresh();
            xrefreshview.stopLoadMore(false);
        }
    }

    /**
     * Empty state: the swipe layout with its retry text is shown, and the list and loading bar are
     * hidden.
     */
    private void showUnFindView() {
        Logger.d(TAG, "showUnFindView", "");
        unfindSrl.setVisibility(View.VISIBLE);
        loadBar.setVisibility(View.INVISIBLE);
        xrefreshview.setVisibility(View.GONE);
    }

    /**
     * List state: the list is shown, and both the empty layout and the loading bar are removed
     * from layout.
     */
    private void showDataView() {
        Logger.d(TAG, "showDataView", "");
        unfindSrl.setVisibility(View.GONE);
        loadBar.setVisibility(View.GONE);
        xrefreshview.setVisibility(View.VISIBLE);
    }

    /**
     * Loading state: the empty layout is hidden with INVISIBLE, so it still takes up space, and
     * the list is gone.
     */
    private void showLoadingView() {
        Logger.d(TAG, "showLoadingView", "");
        unfindSrl.setVisibility(View.INVISIBLE);
        loadBar.setVisibility(View.VISIBLE);
        xrefreshview.setVisibility(View.GONE);
    }

    @OnClick({R.id.unfind_tv, R.id.appeal_skip_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.unfind_tv: {
                // Retrying from the empty text starts again at page 1 and clears any earlier
                // end-of-list flag, as a pull-to-refresh does.
                xrefreshview.setLoadComplete(false);//恢复刷新状态 - 防止之前已到底
                curPage = 1;
                showLoadingView();
                getData();
                break;
            }
            case R.id.appeal_skip_tv:
                startActivity(new Intent(context, AppealActivity.class));
                break;
        }
    }

    /**
     * 抽签
     *
     * @param bean
     */
    private void ballot(final MarkingTaskListBean bean) {
        // The dialog and its start time are set before the request, so dismissBallotDialog can
        // measure how long it has been shown.
        showBallotDialog();
        Logic.get().markingBallot(bean.getExamPaperId(), new Logic.OnMarkingBallotResult() {
            @Override
            public void onResDataResult(MarkingBallotRet dataResult) {
                if (isDestroyed) return;
                if (Result.checkResult(context, dataResult, true)) {
                    // Passing 1 makes the handler show the result dialog once the minimum display
                    // time has passed.
                    dismissBallotDialog(1, "");
                    markingBallotRet = dataResult;
                } else if (dataResult.getCode() != null && !"600".equals(dataResult.getCode())
                        && !"AUTH_ANOTHERNEW".equals(dataResult.getCode())
                        && !"AUTH_EXPIRED".equals(dataResult.getCode())
                        && !"S3".equals(dataResult.getCode())) {
                    //其他错误
                    dismissBallotDialog(0, dataResult.getMsg());
                } else {
                    // Every non-success result dismisses with the server message and does not show
                    // the result dialog.
                    dismissBallotDialog(0, dataResult.getMsg());
                }
            }

            @Override
            public void onFailed() {
                if (isDestroyed) return;
                dismissBallotDialog(0, context.getString(R.string.net_connect_error));
            }
        });
    }

    /**
     * Time the ballot dialog appeared, in epoch milliseconds; it is read only by
     * dismissBallotDialog.
     */
    private long ballogShowTime;
    //用于计算抽签弹框展示时间是否到一定时间

    private void showBallotDialog() {
        ballotDialog = new BallotDialog(context, R.style.MyDialogStyle);
        ballotDialog.show();
        ballogShowTime = System.currentTimeMillis();
    }

    /**
     * Keeps the ballot dialog up for at least 3000 ms. Example: a reply after 1200 ms sends the
     * dismiss message with an 1800 ms delay; a reply after 3500 ms sends it at once. An empty
     * message sets no obj, so no toast appears.
     */
    private void dismissBallotDialog(int refresh0Ballot1, String errorMsg) {
        long tempTime = System.currentTimeMillis() - ballogShowTime;
        Message msg = new Message();
        msg.what = MSG_BALLOT_DIALOG_DISMISS;
        if (!TextUtils.isEmpty(errorMsg)) {
            msg.obj = errorMsg;
        }
        msg.arg1 = refresh0Ballot1;
        if (tempTime < 3000) {
            handler.sendMessageDelayed(msg, 3000 - tempTime);
        } else {
            handler.sendMessage(msg);
        }
    }

    private void showBallotResultDialog() {
        // The dialog gets the drawn total and the question order from the ballot response;
        // confirming it reloads the list so the task's new allocation shows up.
        if (markingBallotRet != null && markingBallotRet.getData() != null) {
            MarkingBallotBean ballotBean = markingBallotRet.getData();
            ballotResultDialog = new BallotResultDialog(context, ballotBean.getTotalCount(),
                    ballotBean.getQuestionSortList(), R.style.MyDialogStyle,
                    new BallotResultDialog.OnDialogClickListener() {
                        @Override
                        public void onOkClick() {
                            // Confirming the ballot result reloads the list from page 1.
                            xrefreshview.setLoadComplete(false);
                            curPage = 1;
                            getData();
                        }
                    });
            ballotResultDialog.show();
        }
    }

    /**
     * The final server-side check before marking starts. The progress dialog is hidden in both
     * callbacks, and the cast needs a BaseActivity host.
     */
    private void paperMarkingStatus(final MarkingTaskListBean dataBean) {
        Logic.get().paperMarkingStatus(dataBean.getExamPaperId(), new Logic.OnPaperMarkingStatusResult() {
            @Override
            public void onResDataResult(PaperMarkingStatusRet dataResult) {
                ((BaseActivity) context).hideProgressDialog();
                // A null response is treated the same as a network failure.
                if (dataResult != null) {
                    if (Result.checkResult(context, dataResult, true)) {
                        PaperMarkingStatusBean statusBean = dataResult.getData();

                        // Marking is blocked only when assist marking is off and no questions are
                        // assigned to this user; a null status bean lets marking start in mode 0.
                        if (statusBean != null && !statusBean.isAllowAssist() && dataBean.getTotalCount() <= 0) {
                            //没有开启协助批阅且没有分配题目
                            ToastUtil.show(context, "这场考试未开启协助批阅");
                        } else {
                            CustomUtil.skip2ExamMarkActivity(context, dataBean, 0);
                        }
                    } else if (dataResult.getCode() != null && !"600".equals(dataResult.getCode())) {
                        //其他错误
                        if (!"AUTH_ANOTHERNEW".equals(dataResult.getCode())
                                && !"AUTH_EXPIRED".equals(dataResult.getCode())
                                && !"S3".equals(dataResult.getCode())) {
                            ToastUtil.show(context, dataResult.getMsg());
                        }
                    }
                } else {
                    ToastUtil.show(context, R.string.net_connect_error);
                }
            }

            @Override
            public void onFailed() {
                ((BaseActivity) context).hideProgressDialog();
                ToastUtil.show(context, R.string.net_connect_error);
            }
        });
    }

    /**
     * The list load is chained after the user-info request so that getData can send the user type.
     * getData runs on success, on error and on failure alike, so the list always loads, with an
     * empty user type if the lookup did not succeed.
     */
    private void getMyInfo() {
        Logic.get().myinfo(new Logic.OnMyinfoResult() {
            @Override
            public void onResDataResult(MyinfoRet dataResult) {
                if (Result.checkResult(context, dataResult, true)) {
                    // Stored before the list request and handed to the adapter so that it renders
                    // with the current user's data.
                    myinfoBean = dataResult.getData();

                    //刷新adapter
                    adapter.setMyinfoBean(myinfoBean);
                } else if (dataResult.getCode() != null && !"600".equals(dataResult.getCode())) {
                    if (!"AUTH_ANOTHERNEW".equals(dataResult.getCode())
                            && !"AUTH_EXPIRED".equals(dataResult.getCode())
                            && !"S3".equals(dataResult.getCode())) {
                        if ("AUTH_ANOTHERNEW".equals(dataResult.getCode())) {
                        } else if ("AUTH_EXPIRED".equals(dataResult.getCode())) {
                        }
                    }
                }
                getData();
            }

            @Override
            public void onFailed() {
                getData();
            }
        });
    }
}
