/*
 * Shows the marking-progress screen for one exam paper, passed in through the intent. onCreate
 * starts a chain of steps. getExampaperInfo loads the paper summary into the view model and the
 * question-count line, and then, whatever the outcome, calls markingprogressByQuestionNew. Only
 * when that call succeeds does it fill mDatas, call setTotalPercent for the circular percentage,
 * and call initData to build the pages and tabs. mDatas is the list instance handed to the
 * progress fragment, so it must be filled before initData runs.
 */
package cn.selmemex.onlineexam.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.selmemex.onlineexam.R;
import cn.selmemex.onlineexam.entity.ExampaperInfoBean;
import cn.selmemex.onlineexam.entity.ExampaperInfoRet;
import cn.selmemex.onlineexam.entity.MarkingTaskListBean;
import cn.selmemex.onlineexam.entity.MarkingprogressByQuestionNewBean;
import cn.selmemex.onlineexam.entity.MarkingprogressByQuestionNewRet;
import cn.selmemex.onlineexam.entity.Result;
import cn.selmemex.onlineexam.entity.StuAvgScoreRet;
import cn.selmemex.onlineexam.logic.Logic;
import cn.selmemex.onlineexam.ui.adapter.MarkProgress.MarkProgressViewModel;
import cn.selmemex.onlineexam.ui.adapter.TaskMonitorPagerAdapter;
import cn.selmemex.onlineexam.ui.fragment.BaseFragment;
import cn.selmemex.onlineexam.ui.fragment.MarkingMonitorFragment;
import cn.selmemex.onlineexam.ui.fragment.TaskMonitorFragment;
import cn.selmemex.onlineexam.ui.fragment.WorkStatisticsFragment;
import cn.selmemex.onlineexam.ui.view.CircleProgressBar;
import cn.selmemex.onlineexam.utils.CustomUtil;
import cn.selmemex.onlineexam.utils.ScreenUtil;
import cn.selmemex.onlineexam.utils.StatusBarUtil;
import cn.selmemex.onlineexam.utils.ToastUtil;
import cn.selmemex.onlineexam.utils.log.Logger;

import com.google.android.material.tabs.TabLayout;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

public class TaskMonitorActivity extends BaseActivity {

    private static final String TAG = "TaskMonitorActivity";
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.exampaper_title_tv)
    TextView exampaperTitleTv;
    @BindView(R.id.quest_info_tv)
    TextView questInfoTv;
    @BindView(R.id.task_progress_cpb)
    CircleProgressBar taskProgressCpb;
    @BindView(R.id.percent_tv)
    TextView percentTv;
    @BindView(R.id.tab_main)
    TabLayout tabMain;
    @BindView(R.id.vp_main)
    ViewPager vpMain;
    /**
     * Read once from the intent in onCreate; getExampaperInfo, markingprogressByQuestionNew and
     * initData all dereference it.
     */
    private MarkingTaskListBean markingTaskListBean;

    private TaskMonitorPagerAdapter mAdapter;
    /**
     * Indices are fixed: three-tab layouts use 0, 1 and 2, while the question-leader layout uses
     * only 0 and 2.
     */
    String[] tabTitle = {"小题进度", "工作量统计", "阅卷监控"};
    /**
     * Page order must match the tab order; the progress page is always added first, at index 0.
     */
    List<BaseFragment> fragments = new ArrayList<>();
/**
 * Scoped to this activity; getExampaperInfo stores the loaded paper info and the task's distribute
 * way in it.
 */
private MarkProgressViewModel viewModel;

    /**
     * 按小题返回的阅卷进度数据
     */
    private List<MarkingprogressByQuestionNewBean> mDatas = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_monitor);
        viewModel = new ViewModelProvider(this).get(MarkProgressViewModel.class);
        // Lifts all thread-policy checks, so disk or network work on the main thread is not
        // flagged by StrictMode.
        if (Build.VERSION.SDK_INT > 9) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
        ButterKnife.bind(this);

        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.setStatusBarColor(this, R.color.statusBarColor);
        StatusBarUtil.StatusBarLightMode(this);
        // The caller must put this extra in the intent; the next lines and every later request
        // read it without a null check.
        markingTaskListBean = (MarkingTaskListBean) getIntent().getSerializableExtra("marking_task_list_bean");
        titleTv.setText("阅卷监控");
        exampaperTitleTv.setText(markingTaskListBean.getExamPaperTitle());
        // Starts the request chain; the progress data and the tabs only appear after it has
        // completed.
        getExampaperInfo();

    }




    /**
     * Builds the pages and tabs from the paper role, or from the user type when there is no role.
     * Example: a QUESTION_LEADER gets two pages, progress and monitoring, with the titles at index
     * 0 and 2.
     */
    private void initData() {


        //小题进度
        fragments.add(TaskMonitorFragment.newInstance(0, markingTaskListBean, mDatas));


        // Read from the default MMKV store and consulted only in the no-role branch below.
        String usertypeCode = MMKV.defaultMMKV().decodeString("usertypeCode");

        // With no role (none, or an empty role type), only OPERATION_SPECIALIST gets the adapter and three tabs. For other user
        // types, fragments holds only the progress page and no adapter or tab is set here.
        if (markingTaskListBean.getExamPaperRole() == null || TextUtils.isEmpty(markingTaskListBean.getExamPaperRole().getRoleType())){
            //管理员：工作量统计，阅卷监控
            if ("OPERATION_SPECIALIST".equals(usertypeCode)) {
                fragments.add(new WorkStatisticsFragment());
                fragments.add(new MarkingMonitorFragment());

                // The adapter is built from the whole fragments list, so every add must happen
                // before this line.
                mAdapter = new TaskMonitorPagerAdapter(getSupportFragmentManager(), fragments);
                vpMain.setAdapter(mAdapter);

                tabMain.addTab(tabMain.newTab().setText(tabTitle[0]));
                tabMain.addTab(tabMain.newTab().setText(tabTitle[1]));
                tabMain.addTab(tabMain.newTab().setText(tabTitle[2]));
                tabMain.setupWithViewPager(vpMain);
                //setupWithViewPager 会重建标签，需重新设置标题
                tabMain.getTabAt(0).setText(tabTitle[0]);
                tabMain.getTabAt(1).setText(tabTitle[1]);
                tabMain.getTabAt(2).setText(tabTitle[2]);
            }
        }
        else if (markingTaskListBean.getExamPaperRole().getRoleType().equals("SUBJECT_LEADER")){
            //学科负责人：工作量统计，阅卷监控
            fragments.add(new WorkStatisticsFragment());
            fragments.add(new MarkingMonitorFragment());

            mAdapter = new TaskMonitorPagerAdapter(getSupportFragmentManager(), fragments);
            vpMain.setAdapter(mAdapter);

            tabMain.addTab(tabMain.newTab().setText(tabTitle[0]));
            tabMain.addTab(tabMain.newTab().setText(tabTitle[1]));
            tabMain.addTab(tabMain.newTab().setText(tabTitle[2]));
            tabMain.setupWithViewPager(vpMain);
            //setupWithViewPager 会重建标签，需重新设置标题
            tabMain.getTabAt(0).setText(tabTitle[0]);
            tabMain.getTabAt(1).setText(tabTitle[1]);
            tabMain.getTabAt(2).setText(tabTitle[2]);
        } else if (markingTaskListBean.getExamPaperRole().getRoleType().equals("QUESTION_LEADER")){
            //题组长：阅卷监控

            fragments.add(new MarkingMonitorFragment());

            mAdapter = new TaskMonitorPagerAdapter(getSupportFragmentManager(), fragments);
            vpMain.setAdapter(mAdapter);
            tabMain.addTab(tabMain.newTab().setText(tabTitle[0]));
            tabMain.addTab(tabMain.newTab().setText(tabTitle[2]));
            tabMain.setupWithViewPager(vpMain);
            //setupWithViewPager 会重建标签，需重新设置标题
            tabMain.getTabAt(0).setText(tabTitle[0]);
            tabMain.getTabAt(1).setText(tabTitle[2]);
        }


        // Treats the TabLayout's first child as a LinearLayout row of tabs and draws a divider
        // between neighbouring tabs, padded by 13 dp converted to pixels.
        LinearLayout mLinearLayout = (LinearLayout) tabMain.getChildAt(0);
        mLinearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);//中间
        mLinearLayout.setDividerDrawable(ContextCompat.getDrawable(this, R.drawable.appeal_devider));
        mLinearLayout.setDividerPadding(ScreenUtil.dip2px(13));
        vpMain.setCurrentItem(0);
        // Guards the case where no branch added tabs, where getTabAt(0) would return null.
        if (tabMain.getTabCount() > 0) {
            tabMain.getTabAt(0).select();
        }
    }



    @OnClick(R.id.back_iv)
    public void onViewClicked() {
        onBackPressed();
    }

    /**
     * Shows a progress dialog and requests the paper info; the dialog is hidden in both the result
     * callback and the failure callback.
     */
    private void getExampaperInfo() {
        showProgressDialog("正在获取试卷信息...");

        Logic.get().exampaperInfo(markingTaskListBean.getExamPaperId(), false, true, new Logic.OnExampaperInfoResult() {
            @Override
            public void onResDataResult(ExampaperInfoRet result) {
                hideProgressDialog();
                if (Result.checkResult(context, result, true)) {
                    if (result.getData() != null) {
                        final ExampaperInfoBean exampaperInfo = result.getData();
                        viewModel.selectItem(exampaperInfo);
                        viewModel.setDistributeWay(markingTaskListBean.getDistributeWay());
                        // With no objective questions, no average request is made, and "-" stands
                        // in the average slot.
                        if (exampaperInfo.getObjectiveCount()==0){
                            questInfoTv.setText("本试卷合计 "+exampaperInfo.getQuestionCount()+" 题，\n客观题 "
                                    +exampaperInfo.getObjectiveCount() + " 题，均分-分,主观题 "+
                                    exampaperInfo.getSubjectiveCount() +" 题");

                            String examResultText = questInfoTv.getText().toString();
                            SpannableString textSpanned = new SpannableString(examResultText);
                            // The first "分" is the one in "均分", so the span runs from just after
                            // it up to the last "分". For "…均分85.5分,主观题…" only "85.5" is coloured;
                            // in this branch only "-" is.
                            textSpanned.setSpan(new ForegroundColorSpan(Color.parseColor("#FFD153")), examResultText.indexOf("分") + 1, examResultText.lastIndexOf("分"), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                            questInfoTv.setText(textSpanned);
                        }else{
                            // A second request fetches the average score; the text is only
                            // rewritten when it answers.
                            Logic.get().stuAvgScore(markingTaskListBean.getExamPaperId(), new Logic.OntuAvgScoreResult() {
                                @Override
                                public void onResDataResult(StuAvgScoreRet result) {
                                    questInfoTv.setText("本试卷合计 "+exampaperInfo.getQuestionCount()+" 题，\n客观题 "
                                            +exampaperInfo.getObjectiveCount() + " 题，均分"+ CustomUtil.getScoreFormat(result.getData())+"分,主观题 "+
                                            exampaperInfo.getSubjectiveCount() +" 题");

                                    String examResultText = questInfoTv.getText().toString();
                                    SpannableString textSpanned = new SpannableString(examResultText);
                                    textSpanned.setSpan(new ForegroundColorSpan(Color.parseColor("#FFD153")), examResultText.indexOf("分") + 1, examResultText.lastIndexOf("分"), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                                    questInfoTv.setText(textSpanned);
                                }

                                @Override
                                public void onFailed() {

                                }
                            });

                        }



                    }
                } else {
                    // For a null code or any of these listed codes no toast is shown; every other
                    // failing code shows the server's message.
                    if (result.getCode() == null || "600".equals(result.getCode()) || "AUTH_ANOTHERNEW".equals(result.getCode()) || "AUTH_EXPIRED"
                            .equals(result.getCode()) || "S3".equals(result.getCode()) || "AUTH_ANOTHERNEW".equals(result.getCode()) || "AUTH_EXPIRED".equals(
                            result.getCode())) {
                    } else {
                        ToastUtil.show(context, result.getMsg());
                    }
                }
                // Reached on every result, including success with null data, so the progress data
                // loads even when the paper info does not.
                markingprogressByQuestionNew();
            }

            @Override
            public void onFailed() {
                hideProgressDialog();
                ToastUtil.show(context, R.string.net_connect_error);
                // Also reached on network failure, after the error toast.
                markingprogressByQuestionNew();
            }
        });

    }
    private void markingprogressByQuestionNew() {
        // With no role the leader question IDs are passed as null; otherwise the role's list is
        // passed as it is.
        List<Long> leadList = (markingTaskListBean.getExamPaperRole() != null) ? markingTaskListBean.getExamPaperRole().getLeaderQuestionIds() : null;

        Logic.get().markingprogressByQuestionNew(markingTaskListBean.getExamPaperId(), leadList, null,
                new Logic.OnMarkingprogressByQuestionNewResult() {
                    @Override
                    public void onResDataResult(MarkingprogressByQuestionNewRet result) {
                        if (Result.checkResult(context, result, true)) {
                            List<MarkingprogressByQuestionNewBean> datas = result.getData();
                            // An empty or null list leaves mDatas unchanged, but the percentage
                            // and the tabs are still set up below.
                            if (datas != null && datas.size() > 0) {
                                Logger.d(TAG, "onResDataResult", "datas.size()=" + datas.size());
                                mDatas.clear();
                                mDatas.addAll(datas);
                            }
                            setTotalPercent();//显示圆盘百分比
                            // Runs only on a successful result, so on a failed code or a network
                            // failure no pages or tabs are built.
                            initData();
                        } else {
                            if (result.getCode() == null || "600".equals(result.getCode()) || "AUTH_ANOTHERNEW".equals
                                    (result.getCode()) || "AUTH_EXPIRED".equals(result.getCode()) || "S3".equals
                                    (result.getCode())) {
                            } else {
                                ToastUtil.show(context, result.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailed() {

                        ToastUtil.show(context, R.string.net_connect_error);
                    }
                });
    }

    /**
     * Sums the counts across all questions and shows one overall percentage; with empty mDatas
     * nothing is updated.
     */
    private void setTotalPercent() {
        if (mDatas != null && mDatas.size() > 0) {
            int totalCount = 0, markingedCount = 0, arbitrationCount = 0, allArbitrationCount = 0;
            for (MarkingprogressByQuestionNewBean bean : mDatas) {
                totalCount = totalCount + bean.getTotalCount();
                allArbitrationCount = allArbitrationCount + bean.getAllArbitrationCount();
                markingedCount = markingedCount + bean.getMarkingedCount();
                arbitrationCount = arbitrationCount + bean.getArbitrationCount();
            }
            // Done items are the marked count plus the arbitrations already finished (all minus
            // pending), out of the total plus all arbitrations. Example: total 100, marked 40, all
            // arbitrations 10, pending 4 gives 46 out of 110.
            String percentString = CustomUtil.percentFormat(markingedCount + (allArbitrationCount - arbitrationCount), allArbitrationCount +
                    totalCount);

            percentTv.setText(percentString);
            // percentFormat's string must parse as a number here, or Double.valueOf throws
            // NumberFormatException.
            double per = Double.valueOf(percentString);
            int p = 0;
            // 不足 1% 但已有进度时至少显示 1
            if (per > 0 && per < 1) {
                p = 1;
            } else {
                p = (int) Math.round(per);
            }
            taskProgressCpb.setProgress(p);
        }
    }
}
