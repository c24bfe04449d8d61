package cn.selmemex.onlineexam.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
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
import cn.selmemex.onlineexam.entity.EfficientMissInfoRet;
import cn.selmemex.onlineexam.entity.ExamMarkPreloadBean;
import cn.selmemex.onlineexam.entity.HomeMissIdBean;
import cn.selmemex.onlineexam.entity.HomeworkBean;
import cn.selmemex.onlineexam.entity.MyMission;
import cn.selmemex.onlineexam.entity.QuestionX;
import cn.selmemex.onlineexam.enums.ExamMarkPreloadStage;
import cn.selmemex.onlineexam.enums.ExamMarkPreloadState;
import cn.selmemex.onlineexam.ui.adapter.exammark.AnswerMarkScoreAdapterUnified;
import cn.selmemex.onlineexam.ui.adapter.exammark.AnswerSimpleScoreAdapterNewLand;
import cn.selmemex.onlineexam.ui.dialog.TwoBtnDialog;
import cn.selmemex.onlineexam.ui.view.dragview.MarkScoreItemView;
import cn.selmemex.onlineexam.ui.view.dragview.VDHLayout;
import cn.selmemex.onlineexam.utils.CustomUtil;
import cn.selmemex.onlineexam.utils.PermissionManager;
import cn.selmemex.onlineexam.utils.SPUtils;
import cn.selmemex.onlineexam.utils.StatusBarUtil;
import cn.selmemex.onlineexam.utils.ToastUtil;
import cn.selmemex.onlineexam.utils.log.Logger;
import com.google.gson.Gson;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import java.util.ArrayList;
import java.util.List;

public class HomeworkMarkActivity extends BaseActivity implements PermissionManager.OnPermissionListener {

    @BindView(R.id.answer_item_score_rv)
    RecyclerView answerItemScoreRv;
    @BindView(R.id.answer_sore_result_tv)
    TextView answerSoreResultTv;
    @BindView(R.id.answer_sore_commit_tv)
    TextView answerSoreCommitTv;
    @BindView(R.id.answer_sore_commit_ll)
    LinearLayout answerSoreCommitLl;
    @BindView(R.id.answer_score_ll)
    LinearLayout answerScoreLl;
    @BindView(R.id.answer_simple_score_rv)
    RecyclerView answerSimpleScoreRv;
    @BindView(R.id.commit_new_ll)
    LinearLayout commitNewLl;

    @BindView(R.id.score_board_rl)
    RelativeLayout scoreBoardRl;
    @BindView(R.id.quest_score_vdh)
    VDHLayout questScoreVdh;

    @BindView(R.id.next_stu_mid_iv)
    ImageView nextStuMidIv;
    @BindView(R.id.pre_stu_mid_iv)
    ImageView preStuMidIv;

    @BindView(R.id.mark_progress_rl)
    RelativeLayout markProgressRl;

    @BindView(R.id.continue_mark_rl)
    RelativeLayout continueMarkRl;
    @BindView(R.id.remark_line_v)
    View remarkLineV;
    @BindView(R.id.batch_mark_stu_pre_ll)
    LinearLayout batchMarkStuPreLl;
    @BindView(R.id.batch_mark_stu_next_ll)
    LinearLayout batchMarkStuNextLl;


    private SPUtils mSpUtils;
    private Gson mGson;

    private HomeworkBean homeworkBean;
    private int operType;
    private String examStatus;//考试的考试状态


    private List<MyMission> questionMissionsListUnified = new ArrayList<>();
    private QuestionX curQuestUnified;
    private MyMission curStuUnified;
    private QuestionX changeQuestUnified;

    private HomeMissIdBean stuQuestUnified;//完全版的学生信息
    private EfficientMissInfoRet stuQuestionInfoEfficientBeanUnified;//图片的下载路径等办法自定义版本的学生信息


    private AnswerSimpleScoreAdapterNewLand answerSimpleScoreAdapter;
    private List<MarkScoreItemView> questScoreViewList = new ArrayList<>();
    private AnswerMarkScoreAdapterUnified answerMarkScoreAdapter;

    private DoodleParams mDoodleParams;

    private boolean isAssist = false;//是否处于全卷评价状态.全卷评价指的是不跳转到下一名学生
    private boolean isMarkedBySimple = false;//记录学生试题是否被勾选全对或者一键满分
    private boolean isAnswerSimple = true;
    private boolean autoCommit = true;//提交方式,true为自动提交
    private boolean autoCommitNex = false;//是否在提交分数后切换到下一个学生
    /**
     * -1 means no score selected. It is reset on every question change.
     */
    private float curSelScore = -1.0f;//实时记录选中的分数,用于重做这类的临时数据的保存
    private List<Float> allScoreWithCommonList = new ArrayList<>();//通用的分数数组,选择分数的时候使用

    private int curScoreType = 1;//当前试题的分数输入样式
    private boolean scorePanelHint = true;//如果是得分点的话,提醒横屏

    private ExamMarkPreloadBean preloadBean = new ExamMarkPreloadBean();//预加载基类对象,保留在activity保证异步不出错
    private boolean hasEnterAssistMode = false;//是否进入了辅助批阅模式,后续题目切换关闭该模式
    private boolean needHideError = false;//是否需要隐藏新手指导中的绿色错误,前题批阅完成后需要隐藏一次
    private boolean isChangingStu = false;//切换学生中

    /**
     * OK moves to the next markable question or toasts when none is left. Cancel stays on the
     * current question and reloads the current student, falling back to the first question.
     */
    private TwoBtnDialog.OnDialogClickListener skip2NextQuestListener = new TwoBtnDialog.OnDialogClickListener() {
        @Override
        public void onOkClick() {
            QuestionX nextQuest = getNextCanMarkQuestUnified(curQuestUnified);
            if (nextQuest != null) {
                changeQuestUnified(nextQuest);
            } else {
                ToastUtil.show(HomeworkMarkActivity.this, "已无可批阅的题目");
            }
        }

        @Override
        public void onCancelClick() {
            // The status is marked as a current-student update before reloading, so the load
            // handles the current student rather than a new question.
            preloadBean.setLoadStatus(ExamMarkPreloadState.STU_CUR_UPDATE);
            if (curQuestUnified == null) {
                curQuestUnified = getFirstQuestUnified();
            }
            if (curQuestUnified != null) {
                getStuQuestionInfoUnified(curQuestUnified, curStuUnified);
            }
        }
    };

    private TwoBtnDialog.OnDialogClickListener skip2NextQuestProblemListener = new TwoBtnDialog.OnDialogClickListener() {
        @Override
        public void onOkClick() {
            QuestionX nextQuest = getNextCanMarkQuestUnified(curQuestUnified);
            if (nextQuest != null) {
                changeQuestUnified(nextQuest);
            } else {
                ToastUtil.show(HomeworkMarkActivity.this, "已无可批阅的题目");
            }
        }

        @Override
        public void onCancelClick() {
            preloadBean.setLoadStatus(ExamMarkPreloadState.STU_CUR_UPDATE);
            if (curQuestUnified == null) {
                curQuestUnified = getFirstQuestUnified();
            }
            if (curQuestUnified != null) {
                getStuQuestionInfoUnified(curQuestUnified, curStuUnified);
            }
        }
    };

    /**
     * Both buttons reload the student missions with flag 1. That needs a non-empty student list,
     * and an empty one only toasts.
     */
    private TwoBtnDialog.OnDialogClickListener refreshTaskListener = new TwoBtnDialog.OnDialogClickListener() {
        @Override
        public void onOkClick() {
            if (questionMissionsListUnified != null && questionMissionsListUnified.size() != 0) {
                getQuestionMissionsUnified(curQuestUnified, 1);
            } else {
                ToastUtil.show(HomeworkMarkActivity.this, "未获取到学生列表");
            }
        }

        @Override
        public void onCancelClick() {
            if (questionMissionsListUnified != null && questionMissionsListUnified.size() != 0) {
                getQuestionMissionsUnified(curQuestUnified, 1);
            } else {
                ToastUtil.show(HomeworkMarkActivity.this, "未获取到学生列表");
            }
        }
    };

    private TwoBtnDialog.OnDialogClickListener skip2NextQuestAssistListener = new TwoBtnDialog.OnDialogClickListener() {
        @Override
        public void onOkClick() {
            QuestionX nextQuest = getNextCanMarkQuestUnified(curQuestUnified);
            if (nextQuest != null) {
                changeQuestUnified(nextQuest);
            } else {
                ToastUtil.show(HomeworkMarkActivity.this, "已无可批阅的题目");
            }
        }

        @Override
        public void onCancelClick() {
            assistMarkUnified(false);
        }
    };

    private TwoBtnDialog.OnDialogClickListener finishActivityAssistListener = new TwoBtnDialog.OnDialogClickListener() {
        @Override
        public void onOkClick() {
            finish();
        }

        @Override
        public void onCancelClick() {
            assistMarkUnified(false);
        }
    };

    private PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantPermissions) {
            // Only request code 1 starts initData.
            if (requestCode == 1) {
                initData();
            }
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            //被永久拒绝时引导到设置界面
            if (requestCode == 1
                    && AndPermission.hasAlwaysDeniedPermission(HomeworkMarkActivity.this, deniedPermissions)) {
                // 2 is the request code passed to the settings dialog.
                AndPermission.defaultSettingDialog(HomeworkMarkActivity.this, 2).show();
            }
        }
    };


    /**
     * 跳转至“安装未知应用”权限界面
     */
    private void toInstallPermissionSettingIntent() {
        Uri packageURI = Uri.parse("package:" + getPackageName());
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
        // The settings screen is opened for result under request code 1000.
        startActivityForResult(intent, 1000);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {

        super.onSaveInstanceState(outState);
        // Saved and restored under the same key. Both lines must change together.
        outState.putParcelable("key_doodle_params", mDoodleParams);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onRestoreInstanceState(savedInstanceState, persistentState);
        mDoodleParams = savedInstanceState.getParcelable("key_doodle_params");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature has to be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.setStatusBarColor(this, R.color.blue_title);
        StatusBarUtil.StatusBarLightMode(this);
        setContentView(R.layout.activity_homework_mark);
        // Binding has to follow setContentView so the annotated views exist for the listener set
        // below.
        ButterKnife.bind(this);

        mSpUtils = new SPUtils(context);
        mGson = new Gson();

        questScoreVdh.setOnVDHLayoutEvenListener(onVDHLayoutEvenListener);

        // initData runs only with read/write permission. Otherwise permission is requested with
        // code 4098 and this activity as listener.
        if (PermissionManager.getInstance().checkPermissions(this, PermissionManager.PERMISSION_READ_WRITE)) {
            initData();
        } else {
            PermissionManager.getInstance().requestPermissions(this, 4098, PermissionManager.PERMISSION_READ_WRITE, this);
        }
        //判断是否有安装权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            boolean installAllowed = getPackageManager().canRequestPackageInstalls();
            if (!installAllowed) {
                showOneBtnDialog();
            }
        }
    }

    private void initData() {
        // The intent must carry "homework_bean". A missing extra fails on getStatus in the next
        // lines.
        homeworkBean = (HomeworkBean) getIntent().getSerializableExtra("homework_bean");
        operType = getIntent().getIntExtra("oper_type", 0);
        examStatus = homeworkBean.getStatus();
        // Only oper type 5 shows the progress bar and loads the passed question.
        if (operType == 5) {
            markProgressRl.setVisibility(View.VISIBLE);
        } else {
            markProgressRl.setVisibility(View.GONE);
        }

        //初始化简单批阅
        answerSimpleScoreAdapter = new AnswerSimpleScoreAdapterNewLand("0", "-1", allScoreWithCommonList, this, onSimpleScoreItemClickListener);
        // One column, so the simple scores stack vertically.
        GridLayoutManager gridLayoutManagerStu = new GridLayoutManager(this, 1);
        answerSimpleScoreRv.setLayoutManager(gridLayoutManagerStu);
        setAnswerScoreLayoutParam();
        answerSimpleScoreRv.setAdapter(answerSimpleScoreAdapter);
        answerSimpleScoreRv.setScrollbarFadingEnabled(false);

        //初始化答案批阅列表
        answerMarkScoreAdapter = new AnswerMarkScoreAdapterUnified(stuQuestUnified, 0, this, onAnswerMarkScoreItemClickListener);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        answerItemScoreRv.setLayoutManager(linearLayoutManager);
        answerMarkScoreAdapter.setRecyclerView(answerItemScoreRv);
        answerItemScoreRv.setAdapter(answerMarkScoreAdapter);

        // For any other oper type nothing is loaded here.
        if (operType == 5) {
            curQuestUnified = (QuestionX) getIntent().getSerializableExtra("quest_info");
            homeworkMarkingStatus();
        }
    }

    /**
     * 根据题目加载状态,通用切换试题
     *
     * @param quest ---切换试题到quest
     */
    private void changeQuestUnified(QuestionX quest) {
        // Per-question state is reset here before the load status is set to QUEST_INIT and the
        // missions are fetched with flag 0.
        curStuUnified = null;//重置curStuUnified
        preloadBean.setLoadStage(ExamMarkPreloadStage.NONE);
        isAnswerSimple = true;
        answerMarkScoreAdapter.setCurSelectIndex(0);
        setMarkSetingLocal(quest.getQuestionSeq(), quest.getQuestionType());
        resetScorePointPos();
        isAssist = false;
        hasEnterAssistMode = false;
        curSelScore = -1.0f;
        // The score board is half transparent for score type 3 or for question types that need no
        // score shown. It is fully opaque otherwise.
        if (curScoreType == 3) {
            scoreBoardRl.setAlpha(0.5f);
        } else {
            if (needShowScore(quest.getQuestionType())) {
                scoreBoardRl.setAlpha(1f);
            } else {
                scoreBoardRl.setAlpha(0.5f);
            }
        }
        needHideError = true;

        preloadBean.setLoadStatus(ExamMarkPreloadState.QUEST_INIT);
        preloadBean.setCurQuestUnified(quest);
        getQuestionMissionsUnified(quest, 0);
    }

    /**
     * 是否批阅单份答案
     */
    private boolean isAnswerSingle() {
        // A null stuQuestUnified counts as single and short-circuits before getQuestionItemScores
        // is read. Otherwise it is single only with at most one item score outside batch mode.
        return stuQuestUnified == null || (stuQuestUnified.getQuestionItemScores().size() <= 1 && !isBatchMode());
    }

    /**
     * 根据加载状态切换学生
     */
    private void changeStuUnified(MyMission mission, boolean questChanged) {
        scorePanelHint = true;
        // In assist mode a null mission is accepted, and curStuUnified is left unchanged.
        if (!isAssist && mission == null) {
            ToastUtil.show(this, "批阅学生数据为空");
            return;
        }
        if (mission != null) {
            Logger.d("HomeworkMarkActivity", "changeStuUnified", "切换到第" + mission.getIndex() + "个学生");
        }
        // autoCommitNex is one-shot. The first student switch after it is set restores automatic
        // commit.
        if (autoCommitNex) {
            autoCommitNex = false;
            autoCommit = true;
        }
        if (!isAssist) {
            curStuUnified = mission;
        }

        //根据模式设置确定提交按钮
        if (isStuMarkedUnified(curStuUnified) || curScoreType == 3) {
            commitNewLl.setAlpha(1f);
        } else {
            if (autoCommit) {
                commitNewLl.setAlpha(0.5f);
            } else {
                if (answerCanCommitUnified()) {
                    commitNewLl.setAlpha(1f);
                } else {
                    commitNewLl.setAlpha(0.5f);
                }
            }
        }
        setStuIndexViewUnified(curStuUnified);
        setQuestIndexViewUnified(curQuestUnified);
        if (curScoreType != 3) {    //总分在得分点上面展示
            setTotalScoreForScoreUnified();
        }
        //隐藏批阅板
        if (needShowScore(curQuestUnified.getQuestionType()) || isBatchMode()) {
            if (!isBatchMode()) {
                questScoreVdh.setVisibility(View.VISIBLE);
                // Score item views are rebuilt on a question change or when none exist. Otherwise
                // they are refreshed and selection returns to the first item.
                if (questChanged || questScoreViewList.size() == 0) {
                    initQustScoreViewUnified();
                } else {
                    notifyMarkScoreItemChangedUnified(-1);
                    setMarkScoreItemIndex(0);
                }
            } else {
                questScoreVdh.setVisibility(View.GONE);
            }
            if (isAnswerSingle()) {
                showAnswerUI(isAnswerSimple);
            } else {
                showAnswerUI(!isAnswerSimple, 0);
                if (stuQuestUnified.getQuestionItemScores().size() > 0) {
                    answerItemScoreRv.scrollToPosition(0);
                }
            }
        } else {
            showBlankUI(questChanged);
            hideAnswerUI();
        }
        updatePreNextStuUI();
        setBatchMarkView(curQuestUnified);
        //批量模式重置isChangingStu,否则加载图片
        if (isBatchMode()) {
            isChangingStu = false;
        } else {
            loadDoodleImg(false, questChanged);
        }
        // The screen orientation setting is reapplied only when the question changed.
        if (questChanged) {
            setMarkScreenOrientationSetingLocal(curQuestUnified.getQuestionSeq());
        }
    }

    /**
     * 主要处理：上下学生箭头透明,"开始续批",预批阅显示
     */
    private void updatePreNextStuUI() {
        //箭头/左右箭头
        if (isAssist || isLastStuUnified(curStuUnified) || !isStuMarkedUnified(curStuUnified)) {
            nextStuMidIv.setAlpha(0.3f);
            batchMarkStuNextLl.setAlpha(0.3f);
        } else {
            nextStuMidIv.setAlpha(1f);
            batchMarkStuNextLl.setAlpha(1f);
        }
        //开始续批
        if (isMyMissionMarkComplete(curQuestUnified)) {
            continueMarkRl.setVisibility(View.GONE);
            remarkLineV.setVisibility(View.GONE);
        } else {
            if (stuQuestionInfoEfficientBeanUnified != null) {
                continueMarkRl.setVisibility(View.GONE);
                remarkLineV.setVisibility(View.GONE);
            } else {
                continueMarkRl.setVisibility(View.VISIBLE);
                remarkLineV.setVisibility(View.VISIBLE);
            }
        }
        // The previous arrow is enabled in assist mode or past the first student. A null student
        // always dims it.
        if (curStuUnified != null && (isAssist || !isFirstStu(curStuUnified))) {
            preStuMidIv.setAlpha(1f);
            batchMarkStuPreLl.setAlpha(1f);
        } else {
            preStuMidIv.setAlpha(0.3f);
            batchMarkStuPreLl.setAlpha(0.3f);
        }
    }

    /**
     * 设置AnswerScore提交的分数
     */
    private boolean setAnswerMarkScore(String resultScore, boolean needShowScoreBoard) {
        int pos = answerMarkScoreAdapter.getCurSelectIndex();
        List<String> markScoreList = stuQuestUnified.getCurMarkScoreList();
        // Overwrites the score at the selected sub-item when the list already reaches it.
        // Otherwise the score is appended at the end, so with a list of size 2 and pos 3 it lands
        // at index 2, not 3.
        if (markScoreList != null && markScoreList.size() > pos) {
            markScoreList.set(pos, resultScore);
        } else {
            if (markScoreList == null) {
                markScoreList = new ArrayList<>();
            }
            markScoreList.add(resultScore);
        }
        stuQuestUnified.setCurMarkScoreList(markScoreList);
        showAnswerUI(needShowScoreBoard, pos);
        return true;
    }

    /**
     * 展示答案批阅界面并选中第index个小题
     *
     * @param needShowScoreBoard 是否展示分数提交板
     */
    private void showAnswerUI(boolean needShowScoreBoard, int index) {
        // The shared layout is applied first. Sub-item selection and score lists are set up only
        // for multi-item answers or batch mode.
        showAnswerUI(isAnswerSimple);
        if (!isAnswerSingle() || isBatchMode()) {
            setMarkScoreItemIndex(index);
            answerMarkScoreAdapter.setCurSelectIndex(index);
            List<String> markScoreList = stuQuestUnified.getCurMarkScoreList();
            List<?> itemScoreList = stuQuestUnified.getQuestionItemScores();
            String markScore;
            // "-1" is the marker for no score yet. It is what setAnswerScoreBoardVisible treats as
            // empty.
            if (markScoreList != null && index < markScoreList.size()) {
                markScore = markScoreList.get(index);
            } else {
                markScore = "-1";
            }
            setAnswerScoreBoardVisible(needShowScoreBoard, markScore);
            answerMarkScoreAdapter.notifyDataSetChanged();
            // index must also be below the size of getQuestionItemScores, or get throws.
            answerSimpleScoreAdapter.setMaxScore("" + itemScoreList.get(index));
            answerSimpleScoreAdapter.setCurScore(markScore);
            answerSimpleScoreAdapter.setMarkedBySimple(isMarkedBySimple);

            initScoreUnitSelMap(false);
            setScoreSelList(false);
            setScoreAllList(false);
            setAllScoreWithCommonList();
            setScorePointMap(false);
            setAnswerScoreLayoutParam();
            if (curScoreType == 3) {
                answerSimpleScoreAdapter.setScorePoint(true);
            } else {
                answerSimpleScoreAdapter.setScorePoint(false);
            }
            if (needShowScore(curQuestUnified.getQuestionType()) || isBatchMode()) {
                answerSimpleScoreAdapter.setBlank(false);
            } else {
                answerSimpleScoreAdapter.setBlank(true);
            }
            answerSimpleScoreAdapter.notifyDataSetChanged();
            setHalfStepForScore(markScore);
        }
        if (isAnswerSingle()) {
            answerSoreCommitTv.setText("提交");
        } else {
            int rvMarkCount = answerMarkScoreAdapter.getAdapterItemCount();
            // Sub-items before the last one show "确定" and the last one shows "提交". With 3 items,
            // indexes 0 and 1 give "确定" and index 2 gives "提交".
            if (answerMarkScoreAdapter.getCurSelectIndex() < rvMarkCount - 1) {
                answerSoreCommitTv.setText("确定");
            } else {
                answerSoreCommitTv.setText("提交");
            }
        }
    }

    /**
     * 展示个人学生的该题手写板和分数提交板
     */
    private void setAnswerScoreBoardVisible(boolean isVisible, String markScore) {
        // The two panels are exclusive. Showing the score entry hides the simple score list and
        // the commit row, and hiding it shows them again.
        if (isVisible) {
            answerScoreLl.setVisibility(View.VISIBLE);
            setAnswerScoreLlLayout();
            commitNewLl.setVisibility(View.GONE);
            answerSimpleScoreRv.setVisibility(View.GONE);
            // Empty text or "-1" clears the result text and switches to the disabled commit
            // background.
            if (!TextUtils.isEmpty(markScore) && !"-1".equals(markScore)) {
                answerSoreResultTv.setText(CustomUtil.getScoreText(markScore));
                answerSoreCommitLl.setBackgroundResource(R.drawable.answer_score_commit_bg);
            } else {
                answerSoreResultTv.setText("");
                answerSoreCommitLl.setBackgroundResource(R.drawable.answer_score_commit_disable);
            }
            //半分点
            setHalfScoreVisible();
        } else {
            answerScoreLl.setVisibility(View.GONE);
            commitNewLl.setVisibility(View.VISIBLE);
            answerSimpleScoreRv.setVisibility(View.VISIBLE);
            if (answerCanCommitUnified()) {
                // Under auto commit an unmarked student keeps the commit row dimmed even when the
                // answer could be committed.
                if (!autoCommit || isStuMarkedUnified(curStuUnified) || curScoreType == 3) {
                    commitNewLl.setAlpha(1f);
                } else {
                    commitNewLl.setAlpha(0.5f);
                }
            } else {
                commitNewLl.setAlpha(0.5f);
            }
        }
    }

}
