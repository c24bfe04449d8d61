package cn.selmemex.onlineexam.activity;
import android.os.Build;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import cn.hzw.doodle.DoodleParams;
import cn.selmemex.onlineexam.R;
import cn.selmemex.onlineexam.entity.ExamPaperRoleBean;
import cn.selmemex.onlineexam.entity.MarkingTaskListBean;
import cn.selmemex.onlineexam.entity.PaperMarkingStatusBean;
import cn.selmemex.onlineexam.entity.QuestionInfoBean;
import cn.selmemex.onlineexam.entity.QuestionMissionsBean;
import cn.selmemex.onlineexam.entity.StuQuestionInfoBean;
import cn.selmemex.onlineexam.ui.adapter.exammark.AnswerMarkScoreAdapter;
import cn.selmemex.onlineexam.ui.adapter.exammark.AnswerScoreResultAdapter;
import cn.selmemex.onlineexam.ui.adapter.exammark.AnswerSimpleScoreAdapterNew;
import cn.selmemex.onlineexam.ui.adapter.exammark.ExamBlankScoreAdapter;
import cn.selmemex.onlineexam.ui.dialog.TwoBtnDialog;
import cn.selmemex.onlineexam.utils.PermissionManager;
import cn.selmemex.onlineexam.utils.StatusBarUtil;
import cn.selmemex.onlineexam.utils.ToastUtil;
import cn.selmemex.onlineexam.utils.log.Logger;
import com.lzy.okgo.OkGo;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import java.util.ArrayList;
import java.util.List;

public class ExamMarkActivity extends BaseActivity implements PermissionManager.OnPermissionListener {

    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.auto_commit_tv)
    TextView autoCommitTv;
    @BindView(R.id.auto_commit_iv)
    ImageView autoCommitIv;
    @BindView(R.id.problem_commit_user_tv)
    TextView problemCommitUserTv;
    @BindView(R.id.problem_reason_tv)
    TextView problemReasonTv;
    @BindView(R.id.problem_swap_pic_tv)
    TextView problemSwapPicTv;
    @BindView(R.id.answer_simple_score_rv)
    RecyclerView answerSimpleScoreRv;
    @BindView(R.id.answer_item_score_rv)
    RecyclerView answerItemScoreRv;
    @BindView(R.id.answer_item_score_result_rv)
    RecyclerView answerItemScoreResultRv;
    @BindView(R.id.blank_score_rv)
    RecyclerView blankScoreRv;
    @BindView(R.id.commit_new_ll)
    LinearLayout commitNewLl;
    @BindView(R.id.problem_record_rl)
    RelativeLayout problemRecordRl;
    @BindView(R.id.original_paper_rl)
    RelativeLayout originalPaperRl;
    @BindView(R.id.mark_progress_rl)
    RelativeLayout markProgressRl;
    @BindView(R.id.exception_question_rl)
    RelativeLayout exceptionQuestionRl;
    @BindView(R.id.problem_subinfo_ll)
    LinearLayout problemSubinfoLl;
    @BindView(R.id.problem_subinfo_line_v)
    View problemSubinfoLineV;
    @BindView(R.id.arbirate_history_rl)
    RelativeLayout arbirateHistoryRl;
    @BindView(R.id.stu_select_iv)
    ImageView stuSelectIv;
    @BindView(R.id.stu_index_tv)
    TextView stuIndexTv;
    @BindView(R.id.question_sel_tv)
    TextView questionSelTv;
    private MarkingTaskListBean markingTaskListBean;
    private int operType; //操作类型 0：老师批阅  1：错题纠正复核  2：仲裁批阅

    private PaperMarkingStatusBean paperMarkingStatusBean;  //获取批阅进度返回对象

    private OkGo okGoInstance;
    private String examStatus;
    private String roleType;

    private ExamBlankScoreAdapter blankScoreAdapter;
    private AnswerMarkScoreAdapter answerMarkScoreAdapter;
    private AnswerScoreResultAdapter answerScoreResultAdapter;
    private AnswerSimpleScoreAdapterNew answerSimpleScoreAdapter;

    private List<QuestionInfoBean> questList = new ArrayList<>();   //大题批阅信息集合

    private List<QuestionMissionsBean> questionMissionsList = new ArrayList<>(); //大题下批阅学生集合

    private List<StuQuestionInfoBean> stuQuestList = new ArrayList<>(); //批阅的学生信息活分解题信息（如填空题，选择题）

    private QuestionMissionsBean curStu;    //当前的学生

    private boolean isAssist = false;  //是否在辅助批阅状态

    private int curQuestIndex = -1;  //当前大题下标

    private boolean isAnswerSimple = false; //考试设置是否为精简模式

    private boolean autoCommit = false;  //是否为自动提交模式
    private boolean autoCommitNex = false;

    private float curSelScore = -1; //当前选择的分数
    private List<Float> allScoreWithCommonList = new ArrayList<>(); //所有分数列表

    private String curTypical;  //当前选择的典型标记

    private DoodleParams mDoodleParams;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Key must match the one read in onRestoreInstanceState.
        outState.putParcelable("key_doodle_params", mDoodleParams);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onRestoreInstanceState(savedInstanceState, persistentState);
        // Reads back the doodle parameters stored under the same key in onSaveInstanceState.
        mDoodleParams = savedInstanceState.getParcelable("key_doodle_params");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.setStatusBarColor(this, R.color.blue_title);
        StatusBarUtil.StatusBarLightMode(this);
        // Views must be bound before initData, which sets their visibility and adapters.
        setContentView(R.layout.activity_exam_mark);
        ButterKnife.bind(this);
        okGoInstance = OkGo.getInstance();
        // initData runs only with read/write permission; otherwise it waits for the request result
        // delivered to this listener.
        if (PermissionManager.getInstance().checkPermissions(this, PermissionManager.PERMISSION_READ_WRITE)) {
            initData();
        } else {
            PermissionManager.getInstance().requestPermissions(this, 4098, PermissionManager.PERMISSION_READ_WRITE, this);
        }
    }

    //初始化数据
    private void initData() {
        markingTaskListBean = (MarkingTaskListBean) getIntent().getSerializableExtra("marking_task_list_bean");
        // A missing extra defaults to normal teacher marking (0).
        operType = getIntent().getIntExtra("oper_type", 0);
        // markingTaskListBean must be present in the intent; it is dereferenced without a check.
        examStatus = markingTaskListBean.getExamStatus();

        ExamPaperRoleBean examPaperRole = markingTaskListBean.getExamPaperRole();
        if (examPaperRole != null) {
            // roleType stays null when the paper has no role object.
            roleType = examPaperRole.getRoleType();
        }

        // Each mode shows its own set of panels: arbitration shows only the history entry;
        // correction review shows problem record, original paper and problem info; normal marking
        // shows progress, exception questions and student selection.
        if (operType == 2) {
            problemRecordRl.setVisibility(View.GONE);
            originalPaperRl.setVisibility(View.GONE);
            markProgressRl.setVisibility(View.GONE);
            exceptionQuestionRl.setVisibility(View.GONE);
            problemSubinfoLl.setVisibility(View.GONE);
            problemSubinfoLineV.setVisibility(View.GONE);
            arbirateHistoryRl.setVisibility(View.VISIBLE);
            stuSelectIv.setVisibility(View.GONE);
        } else if (operType == 1) {
            problemRecordRl.setVisibility(View.VISIBLE);
            originalPaperRl.setVisibility(View.VISIBLE);
            markProgressRl.setVisibility(View.GONE);
            exceptionQuestionRl.setVisibility(View.GONE);
            problemSubinfoLl.setVisibility(View.VISIBLE);
            problemSubinfoLineV.setVisibility(View.VISIBLE);
            arbirateHistoryRl.setVisibility(View.GONE);
            stuSelectIv.setVisibility(View.GONE);
        } else {
            problemRecordRl.setVisibility(View.GONE);
            originalPaperRl.setVisibility(View.GONE);
            markProgressRl.setVisibility(View.VISIBLE);
            exceptionQuestionRl.setVisibility(View.VISIBLE);
            problemSubinfoLl.setVisibility(View.GONE);
            problemSubinfoLineV.setVisibility(View.GONE);
            arbirateHistoryRl.setVisibility(View.GONE);
            stuSelectIv.setVisibility(View.VISIBLE);
        }

        titleTv.setText(markingTaskListBean.getExamPaperTitle());

        // Shares allScoreWithCommonList, so later changes to that list are seen by this adapter
        // after a refresh.
        answerSimpleScoreAdapter = new AnswerSimpleScoreAdapterNew("0", "-1", allScoreWithCommonList, this, onSimpleScoreItemClickListener);
        GridLayoutManager simpleScoreGridLayoutManager = new GridLayoutManager(this, 6);
        answerSimpleScoreRv.setLayoutManager(simpleScoreGridLayoutManager);
        // Called after the layout manager is set and before the adapter is attached.
        setAnswerScoreLayoutParam();
        answerSimpleScoreRv.setAdapter(answerSimpleScoreAdapter);
        answerSimpleScoreRv.setScrollbarFadingEnabled(false);

        boolean isLeaderAndExamFinish = isLeaderAndExamFinish();
        // The blank, per-item and result adapters all share stuQuestList, so it must be updated in
        // place rather than replaced.
        blankScoreAdapter = new ExamBlankScoreAdapter(stuQuestList, this, onBlankScoreItemClickListener, isLeaderAndExamFinish);
        GridLayoutManager blankScoreGridLayoutManager = new GridLayoutManager(this, 3);
        blankScoreRv.setLayoutManager(blankScoreGridLayoutManager);
        blankScoreRv.setAdapter(blankScoreAdapter);
        blankScoreRv.setScrollbarFadingEnabled(false);
        // setScrollBarFadeDuration exists only from API 16; together with disabled fading this
        // keeps the scrollbar always visible.
        if (Build.VERSION.SDK_INT >= 16) {
            blankScoreRv.setScrollBarFadeDuration(0);
        }

        answerMarkScoreAdapter = new AnswerMarkScoreAdapter(stuQuestList, 0, this, onAnswerMarkScoreItemClickListener);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        answerItemScoreRv.setLayoutManager(linearLayoutManager);
        answerMarkScoreAdapter.setRecyclerView(answerItemScoreRv);
        answerItemScoreRv.setAdapter(answerMarkScoreAdapter);

        answerScoreResultAdapter = new AnswerScoreResultAdapter(stuQuestList, this, null);
        GridLayoutManager answerScoreResultGridLayoutManager = new GridLayoutManager(this, 2);
        answerItemScoreResultRv.setLayoutManager(answerScoreResultGridLayoutManager);
        answerItemScoreResultRv.setAdapter(answerScoreResultAdapter);

        // Normal marking first loads the marking status, which decides whether the "x/total"
        // counter is shown; the other modes load question info directly.
        if (operType == 0) {
            paperMarkingStatus(); //普通模式老师批阅，调用批阅结果接口
        } else {
            getQuestionInfo(false);
        }

        if (isLeaderAndExamFinish()) {
            // Greys the auto-commit label as a visual cue only; no listener is changed here.
            autoCommitTv.setTextColor(getResources().getColor(R.color.tab_textcolor_gray));
        }
    }

    //切换大题
    private void changeQuest(int questIndex, boolean shouldSkipMarkedStu) {
        isAssist = false;
        QuestionInfoBean questionBean = questList.get(questIndex);
        // In teacher marking, a question with zero tasks (and so zero marked) is refused. Any
        // other question with tasks is refused when every task's answer sheet is un-uploaded.
        // isAssist is already cleared even when this returns early.
        if (operType == 0 && questionBean.getTaskCount() == 0 && questionBean.getTaskCount() == questionBean.getMarkedCount()) {
            ToastUtil.show(ExamMarkActivity.this, "该题已被其他教师批阅");
            return;
        } else if (questionBean.getTaskCount() != 0) {
            if (questionBean.getTaskCount() == questionBean.getUnUploadCount()) {
                ToastUtil.show(ExamMarkActivity.this, "该题答题卡未上传");
                return;
            }
        }
        // Cleared only after the checks pass, so a refused switch keeps the current score
        // selection; -1 means no score chosen.
        curSelScore = -1;
        getQuestionMissionsApp(questIndex, shouldSkipMarkedStu, false, false);
    }


    //第一条学生题目信息是否只有一个小题
    private boolean isAnswerSingle() {
        // Precondition: stuQuestList is non-empty; only its first entry is checked.
        return stuQuestList.get(0).getItemInfoList().size() == 1;
    }

    //切换学生
    private void changeStu(QuestionMissionsBean questionMissionsBean) {
        // In assist mode a null bean is allowed and curStu stays as it is; outside assist mode a
        // null bean only shows the empty-data toast.
        if (isAssist || questionMissionsBean != null) {
            if (questionMissionsBean != null) {
                Logger.d("ExamMarkActivity", "changeStu", "切换到第" + questionMissionsBean.getIndex() + "个学生");
            }
            // autoCommitNex is a pending request that becomes active auto-commit on the next
            // student switch, not the current one.
            if (autoCommitNex) {
                autoCommitNex = false;
                autoCommit = true;
            }
            if (!isAssist) {
                curStu = questionMissionsBean;
            }
            // For a student already marked, the auto-commit control is dimmed to 0.5 and the
            // commit button stays fully opaque, whatever the auto-commit mode.
            if (!isAssist && isStuMarked(curStu)) {
                autoCommitIv.setImageResource(R.mipmap.commit_unselect);
                commitNewLl.setAlpha(1);
                autoCommitIv.setAlpha(0.5f);
                autoCommitTv.setAlpha(0.5f);
            } else {
                autoCommitIv.setAlpha(1f);
                autoCommitTv.setAlpha(1f);
                if (autoCommit) {
                    autoCommitIv.setImageResource(R.mipmap.commit_select);
                } else {
                    autoCommitIv.setImageResource(R.mipmap.commit_unselect);
                }
                // With auto-commit on, the manual commit button is always dimmed; otherwise it is
                // opaque only when answerCanCommit() allows it.
                if (autoCommit) {
                    commitNewLl.setAlpha(0.5f);
                } else if (answerCanCommit()) {
                    commitNewLl.setAlpha(1);
                } else {
                    commitNewLl.setAlpha(0.5f);
                }
            }
            if (operType == 2) { //仲裁批阅
                // getIndex() is zero-based, so index 4 in a list of 20 shows "5/20".
                stuIndexTv.setText(((curStu.getIndex() + 1) + "/" + questionMissionsList.size()));
                setArbitrateMarkedCount();
            } else if (operType == 1) { //错题纠正-切换学生
                stuIndexTv.setText((curStu.getIndex() + 1) + "/" + questionMissionsList.size());
            } else { //普通批阅
                boolean isShowMarkCount = paperMarkingStatusBean != null && paperMarkingStatusBean.isShowMarkingCount();
                // In assist mode the next student is not in the loaded list yet, so the shown
                // number is list size + 1; 12 loaded students show "13" or "13/missionCount".
                if (isAssist) {
                    if (isShowMarkCount) {
                        stuIndexTv.setText((questionMissionsList.size() + 1) + "/" + questList.get(curQuestIndex).getMissionCount());
                    } else {
                        stuIndexTv.setText((questionMissionsList.size() + 1) + "");
                    }
                } else {
                    if (isShowMarkCount) {
                        stuIndexTv.setText((curStu.getIndex() + 1) + "/" + questList.get(curQuestIndex).getMissionCount());
                    } else {
                        stuIndexTv.setText(((curStu.getIndex() + 1) + ""));
                    }
                }
            }
            // A question may be grouped with neighbours; the label shows the first and last
            // seqName of the group, e.g. "第3-5题", or a single seqName when the group has one
            // entry.
            List<QuestionInfoBean> questionInfoBeans = getGroupByQuest(curQuestIndex);

            if (questionInfoBeans.size() == 1) {
                questionSelTv.setText("第" + questionInfoBeans.get(0).getSeqName() + "题");
            } else {
                questionSelTv.setText("第" + questionInfoBeans.get(0).getSeqName() + "-" + questionInfoBeans.get(questionInfoBeans.size() - 1).getSeqName() + "题");
            }

            QuestionInfoBean questionInfoBean = questList.get(curQuestIndex);
            // From here on stuQuestList must hold at least one entry, since get(0) is read before
            // any size check.
            curTypical = stuQuestList.get(0).getStuAnswerFlag();
            Logger.d("ExamMarkActivity", "changeStu", "curTypical=" + curTypical);
            // Short-answer or composition questions use the score panels; every other type uses
            // the per-blank grid, and the other panel is hidden.
            if (isShortAnswerOrComposition(questionInfoBean.getQuestionTypeCode())) {
                // One sub-item allows the simple or regular single-score panel; several sub-items
                // use the per-item panel starting at item 0.
                if (isAnswerSingle()) {
                    showAnswerUI(isAnswerSimple);
                } else {
                    showAnswerUI(false, 0);
                    if (stuQuestList.size() > 0)
                        answerItemScoreRv.scrollToPosition(0);
                }
                hideBlankUI();
            } else {
                showBlankUI();
                hideAnswerUI();
            }
            updatePreNextStuUI();
            updateProblemSubInfo(); //更新问题状态提交人信息
            updateArbirateMarkTchInfo(); //更新仲裁批阅老师列表
            loadDoodleImg(false);
        } else {
            ToastUtil.show(ExamMarkActivity.this, "批阅学生数据为空");
        }
    }

    private void updateProblemSubInfo() {
        // Only correction review (operType 1) shows submitter and reason; the other modes hide
        // this block in initData.
        if (operType == 1) {
            StuQuestionInfoBean stuQuestionInfoBean = stuQuestList.get(0);
            if (stuQuestionInfoBean != null) {
                problemCommitUserTv.setText(stuQuestionInfoBean.getSubmitUser());
                problemReasonTv.setText(stuQuestionInfoBean.getExceptionLabel());
                if (stuQuestionInfoBean.getExceptionLabelCode() == 1) { //错题替换
                    problemSwapPicTv.setVisibility(View.VISIBLE);
                } else {
                    problemSwapPicTv.setVisibility(View.GONE);
                }
            }
        }
    }

    private TwoBtnDialog.OnDialogClickListener skip2UnmarkOrLastStuListener = new TwoBtnDialog.OnDialogClickListener() {
        @Override
        public void onOkClick() {
            curSelScore = -1;
            // Falls back to the last student when none is left unmarked, so the list must not be
            // empty here.
            QuestionMissionsBean firstUnMarkStu = getFirstUnMarkStu(questionMissionsList);
            if (firstUnMarkStu == null) {
                firstUnMarkStu = questionMissionsList.get(questionMissionsList.size() - 1);
            }
            getStuQuestionInfo(curQuestIndex, firstUnMarkStu);
        }

        @Override
        public void onCancelClick() {
            getStuQuestionInfo(curQuestIndex, curStu);
        }
    };

    // 题目已经批阅完成
    private TwoBtnDialog.OnDialogClickListener finishActivityListener = new TwoBtnDialog.OnDialogClickListener() {
        @Override
        public void onOkClick() {
            finish();
        }

        @Override
        public void onCancelClick() {
            getStuQuestionInfo(curQuestIndex, curStu);
        }
    };

    private TwoBtnDialog.OnDialogClickListener skip2NextQuestListener = new TwoBtnDialog.OnDialogClickListener() {
        @Override
        public void onOkClick() {
            List<QuestionInfoBean> questionInfoBeans = getGroupByQuest(curQuestIndex);
            // Position of the group's last question, so "next" starts after the whole group;
            // nothing happens when the group is last in questList.
            int index = questList.indexOf(questionInfoBeans.get(questionInfoBeans.size() - 1));
            if (index < questList.size() - 1) {
                changeQuest(index + 1, true);
            }
        }

        @Override
        public void onCancelClick() {
            getStuQuestionInfo(curQuestIndex, curStu);
        }
    };

    // 辅助批阅，该题已批阅完成。
    private TwoBtnDialog.OnDialogClickListener skip2NextQuestAssistListener = new TwoBtnDialog.OnDialogClickListener() {
        @Override
        public void onOkClick() {
            List<QuestionInfoBean> questionInfoBeans = getGroupByQuest(curQuestIndex);
            int index = questList.indexOf(questionInfoBeans.get(questionInfoBeans.size() - 1));
            if (index < questList.size() - 1) {
                changeQuest(index + 1, true);
            }
        }

        @Override
        public void onCancelClick() {
            assistMark(); //继续批阅
        }
    };

    private TwoBtnDialog.OnDialogClickListener finishActivityAssistListener = new TwoBtnDialog.OnDialogClickListener() {
        @Override
        public void onOkClick() {
            finish();
        }

        @Override
        public void onCancelClick() {
            assistMark(); //继续批阅
        }
    };

    private PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantPermissions) {
            // Only request code 1 is handled; other codes are ignored.
            if (requestCode == 1) {
                initData();
            }
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            if (requestCode == 1 && AndPermission.hasAlwaysDeniedPermission(ExamMarkActivity.this, deniedPermissions)) {
                AndPermission.defaultSettingDialog(ExamMarkActivity.this, 2).show();
            }
        }
    };
}
