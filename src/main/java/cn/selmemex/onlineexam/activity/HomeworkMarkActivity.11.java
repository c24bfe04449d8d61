package cn.selmemex.onlineexam.activity;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import cn.hzw.doodle.DoodleView;
import cn.hzw.doodle.core.IDoodle;
import cn.selmemex.onlineexam.R;
import cn.selmemex.onlineexam.entity.ExamMarkPreloadBean;
import cn.selmemex.onlineexam.entity.HomeworkBean;
import cn.selmemex.onlineexam.entity.MarkingprogressByTeacherNewBean;
import cn.selmemex.onlineexam.entity.MarkingprogressByTeacherNewRet;
import cn.selmemex.onlineexam.entity.MyMission;
import cn.selmemex.onlineexam.entity.PaperMarkingStatusBean;
import cn.selmemex.onlineexam.entity.QuestionX;
import cn.selmemex.onlineexam.entity.Result;
import cn.selmemex.onlineexam.entity.UnifiedMissionBean;
import cn.selmemex.onlineexam.enums.ExamMarkPreloadState;
import cn.selmemex.onlineexam.logic.Logic;
import cn.selmemex.onlineexam.ui.adapter.exammark.AnswerMarkScoreAdapterUnified;
import cn.selmemex.onlineexam.ui.adapter.exammark.AnswerSimpleScoreAdapterNewLand;
import cn.selmemex.onlineexam.ui.dialog.PermissionSettingDialog;
import cn.selmemex.onlineexam.ui.popupwindow.ExamMarkScoreSelPop;
import cn.selmemex.onlineexam.ui.popupwindow.ExamMarkScoreSelPopLand;
import cn.selmemex.onlineexam.ui.popupwindow.MarkProgressPopLand;
import cn.selmemex.onlineexam.utils.PermissionManager;
import cn.selmemex.onlineexam.utils.ScreenUtil;
import cn.selmemex.onlineexam.utils.SettingExecutor;
import cn.selmemex.onlineexam.utils.ToastUtil;
import cn.selmemex.onlineexam.utils.log.Logger;
import com.yanzhenjie.permission.target.AppActivityTarget;
import java.util.ArrayList;
import java.util.List;

/**
 * Marking screen for homework answers; a granted storage permission leads to initData(), a denied
 * one offers the settings dialog or closes the screen.
 */
public class HomeworkMarkActivity extends BaseActivity implements PermissionManager.OnPermissionListener {

    private List<MarkingprogressByTeacherNewBean> markingprogressByTeacherNewBeanList = new ArrayList<>();  //批阅进度list

    private ExamMarkScoreSelPopLand examMarkScoreSelPop;
    private MarkProgressPopLand markProgressPop;                                //批阅进度 pop

    private HomeworkBean homeworkBean;
    private int operType;
    private PaperMarkingStatusBean paperMarkingStatusBean;
    private boolean isShowMarkingImg = false;

    /**
     * Cut picture merge mode. handlePicMergeChange reloads the image only when this value changes.
     */
    private int curPicMergeType = 2;

    /**
     * Score display type. 2 shows the big score and 3 shows blank; any other value shows neither
     * unless the question type forces the big score.
     */
    private int curScoreType = 1;
    private int curSelectItemIndex = 0;   //默认选中第一个

    private boolean justForAssist = false;  //是否是单纯补阅

    private ExamMarkPreloadBean preloadBean = new ExamMarkPreloadBean();  //试卷预加载 Bean

    private boolean refreshForScoreType = false;
    private int batchDefaultScoreType = 1;

    private UnifiedMissionBean questMissionUnified;
    private QuestionX curQuestUnified, changeQuestUnified;
    //题目状态为待批阅和预阅的题目学生
    private List<MyMission> questionMissionsListUnified = new ArrayList<>();
    //当前批阅的学生任务
    private MyMission curStuUnified;
    private boolean isAnswerSimple = true;
    private AnswerMarkScoreAdapterUnified answerMarkScoreAdapter;

    @BindView(R.id.score_board_rl)
    RelativeLayout scoreBoardRl;

    @BindView(R.id.commit_new_ll)
    LinearLayout commitNewLl;

    @BindView(R.id.stu_index_tv)
    TextView stuIndexTv;

    private AnswerSimpleScoreAdapterNewLand answerSimpleScoreAdapter;
    @BindView(R.id.doodle_panel_ll)
    LinearLayout doodlePanelLl;
    @BindView(R.id.doodle_open_new_ll)
    LinearLayout doodleOpenNewLl;
    @BindView(R.id.pen_hand_iv)
    ImageView penHandIv;
    private DoodleView mDoodleView;
    private IDoodle mDoodle;

    //按钮是否在选中状态
    private boolean autoCommit = true;          //是否自动提交
    /**
     * autoCommit is what actually takes effect, while autoCommitNex is only the button's checked
     * state. When part scores are marked, checking the button does not turn autoCommit on, but
     * unchecking it always turns it off.
     */
    private boolean autoCommitNex = false;      //自动提交按钮是否是选中状态，用于取消的复原
    private boolean halfScoreStep = false;      //是否使用0.5分
    private boolean doodleEnable = false;       //是否允许涂鸦

    private void showScoreSelPop(float selScore) {
        List<Float> markedScoreList = getMarkedScoreList();
        examMarkScoreSelPop = new ExamMarkScoreSelPopLand(this,
                markedScoreList, selScore, new ExamMarkScoreSelPop.OnScoreSelPopListener() {
            @Override
            public void onItemClick(float selScore, int position) {
                // The score is stored before dismiss() because the dismiss listener reads it back.
                examMarkScoreSelPop.setSelectScore(selScore);
                examMarkScoreSelPop.dismiss();
            }

            @Override
            public void onDismiss() {

            }
        });
        // Every way of closing the popup restores the window alpha and passes the selected score
        // on to the student picker.
        examMarkScoreSelPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
                showStuSelPop(examMarkScoreSelPop.getSelectScore());
            }
        });
        backgroundAlpha(0.5f);
        examMarkScoreSelPop.show();
    }

    /**
     * Dims or restores the whole window. Each caller that passes 0.5 has to restore 1f when its
     * popup is dismissed.
     */
    private void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = ((Activity) context).getWindow()
                .getAttributes();
        lp.alpha = bgAlpha; // 0.0-1.0
        ((Activity) context).getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        ((Activity) context).getWindow().setAttributes(lp);
    }

    @Override
    public void onPermissionSuccess() {
        initData();
    }

    @Override
    public void onPermissionFail() {
        Logger.d("HomeworkMarkActivity","onPermissionFail","");
        // Request code 2 matches the storage case in onActivityResult, so the permission check
        // runs again when the user returns from settings.
        new PermissionSettingDialog(this, R.style.MyDialogStyle, new PermissionSettingDialog.OnDialogClickListener() {
            @Override
            public void onOkClick() {

            }

            @Override
            public void onCancelClick() {
                finish();
            }
        }, new SettingExecutor(new AppActivityTarget(this), 2)).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the permission results so that PermissionManager can call onPermissionSuccess
        // or onPermissionFail.
        PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.d("HomeworkMarkActivity","onActivityResult","requestCode="+requestCode+", resultCode="+resultCode+", data="+data);
        switch (requestCode) {
            case 2:  //存储权限
                if (PermissionManager.getInstance().checkPermissions(this, PermissionManager.PERMISSION_READ_WRITE)) {
                    initData();
                } else {
                    // Storage is still missing after the settings screen, so the permission is
                    // asked for again.
                    PermissionManager.getInstance().requestPermissions(this,
                            4098,
                            PermissionManager.PERMISSION_READ_WRITE, this);
                }
                break;
            case 1000://权限Intent 返回

                // canRequestPackageInstalls exists only from Android O, so older versions skip the
                // check.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    boolean b = getPackageManager().canRequestPackageInstalls();
                    if (!b) {
                        //请求安装未知来源权限被拒绝
                        showOneBtnDialog();
                    }
                }
                break;
        }
    }


    private void showOneBtnDialog() {
        new PermissionSettingDialog(this, "权限申请", "请在设置中允许未知来源权限，以正常使用APP功能",
                "确定", "取消", R.style.MyDialogStyle, new PermissionSettingDialog.OnDialogClickListener() {
            @Override
            public void onOkClick() {
                toInstallPermissionSettingIntent();
            }

            @Override
            public void onCancelClick() {
                finish();
            }
        }, new SettingExecutor(new AppActivityTarget(this), 1000)).show();
    }

    //是否是简答题或者作文题
    private boolean isShortAnswerOrComposition(String questType) {
        // A null or empty type counts as not short answer and not composition.
        if (!TextUtils.isEmpty(questType)) {
            if ("SHORTANSWER".equals(questType) || "CCOMPOSITION".equals(questType) || "ECOMPOSITION".equals(questType)) {
                return true;
            }
        }
        return false;
    }

    //是否需要显示大分数
    private boolean needShowScore(String questType) {
        // Types 2 and 3 always show the big score. In type 1 it is shown only for short answer and
        // composition questions.
        if (curScoreType == 2 || isShortAnswerOrComposition(questType) || curScoreType == 3) {
            return true;
        } else {
            return false;
        }
    }

    private void  resetAnswerScoreView(){
        answerSimpleScoreAdapter.setHalfScoreStep(halfScoreStep);
        setAllScoreWithCommonList();
        setAnswerScoreLayoutParam();
        answerSimpleScoreAdapter.notifyDataSetChanged();
    }

    /**
     * Toggles the auto-commit button. With part scores, autoCommit can only be switched off here;
     * otherwise it follows the button.
     */
    private void handleAutoCommitClick(){
        if(hasMarkPartScore()){  //部分阅卷
            autoCommitNex = !autoCommitNex;
            if(!autoCommitNex){
                autoCommit = false;
            }
        }else{ //整体阅卷
            autoCommitNex = !autoCommitNex;
            autoCommit = autoCommitNex;
        }
        setAutoCommitView();
    }

    /**
     * 设置切图拼接模式
     */
    private void handlePicMergeChange(int PicMergeType){
        if (curPicMergeType != PicMergeType) {
            curPicMergeType = PicMergeType;
            // Strokes belong to the old picture layout, so they are cleared before the image is
            // reloaded.
            mDoodle.clear();  //清理涂鸦
            loadDoodleImg(!isShowMarkingImg, false);
        }
    }

    private void handleScreenOrientationChange(int orientation){
        // setScreenOrientation is only called when the orientation really differs, which avoids
        // needless orientation requests.
        if (ScreenUtil.getScreenOrientation(context) != orientation) {
            ScreenUtil.setScreenOrientation(this, orientation);
        }
    }

    /**
     * Returns false and changes nothing for short answer or composition questions. Otherwise it
     * rebuilds the score items and the answer UI for the new default.
     */
    private boolean handleBatchDefaultScoreTypeChnage(int batchDefaultScoreTypeParam){
        if (!isShortAnswerOrComposition(curQuestUnified.getQuestionType())) {
            batchDefaultScoreType = batchDefaultScoreTypeParam;
            initMarkScoreUnified(false, false, true);
            notifyMarkScoreItemChangedUnified(-1);
            if (isAnswerSingle()) {
                showAnswerUI(isAnswerSimple);
            } else {
                showAnswerUI(!isAnswerSimple, answerMarkScoreAdapter.getCurSelectIndex());
            }
            return true;
        }
        return false;
    }

    //切换分数显示类型
    private void handleScoreTypeChange(int scoreType) {
        if (this.curScoreType != scoreType) {
            // Short answer and composition questions only switch into or out of type 3. A change
            // between types 1 and 2 is ignored for them.
            if (isShortAnswerOrComposition(curQuestUnified.getQuestionType()) && scoreType != 3 && this.curScoreType != 3) {
                return;
            }
            this.curScoreType = scoreType;

            notifyMarkScoreItemChangedUnified(-1);

            if (this.curScoreType == 3) {
                answerSimpleScoreAdapter.setScorePoint(true);
            } else {
                answerSimpleScoreAdapter.setScorePoint(false);
            }

            if (this.curScoreType == 2 || this.curScoreType == 3) {  //显示大分数或空白时
                answerSimpleScoreAdapter.setBlank(false);
            } else {
                // Batch mode never uses blank score items, even in score type 1.
                if (isBatchMode()) {
                    answerSimpleScoreAdapter.setBlank(false);
                } else {
                    answerSimpleScoreAdapter.setBlank(true);
                }
            }
            if (this.curScoreType == 3) {//显示空白
                scoreBoardRl.setAlpha(0.5f);
                showAnswerUI(true);
            } else {
                // The score board is dimmed when no big score is shown and the screen is not in
                // batch mode.
                if (!needShowScore(curQuestUnified.getQuestionType()) && !isBatchMode()) {
                    scoreBoardRl.setAlpha(0.5f);
                } else {
                    scoreBoardRl.setAlpha(1f);
                }
            }
            //切换分数类型时 刷新分数页面
            refreshForScoreType = true;
            showAnswerUI(false, curSelectItemIndex);

        }

    }

    //设置自动提交的选中与非选中状态
    private void handleAutoCommitChange(boolean autoCommitFinal) {

        // Same rule as handleAutoCommitClick, but sets the state to a given value instead of
        // toggling it.
        if(hasMarkPartScore()) {
            autoCommitNex = autoCommitFinal;
            if(!autoCommitFinal){  //取消选中时不可自动提交
                autoCommit = false;
            }
        }else{
            autoCommitNex = autoCommitFinal;
            autoCommit = autoCommitFinal;
        }
        setAutoCommitView();
    }

    /**
     * The commit button is dimmed while auto-commit is on, and also when the current answer cannot
     * be committed. It is only at full opacity for manual commit of a committable answer.
     */
    private void setAutoCommitView() {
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

    //切换是否使用0.5分步进
    private void handleScoreStepClick() {
        halfScoreStep = !halfScoreStep;
        setScoreStepView();
    }

    //根据分步状态刷新打分项
    private void setScoreStepView() {
        resetAnswerScoreView();
    }

    //如果当前分数为半分分数，但是设置非0.5步进则切换至0.5分步进
    private void setHalfStepForScore(String score) {
        // "-1" counts as no score. This only ever turns 0.5 steps on, for example "3.5", and never
        // turns them off.
        if (!TextUtils.isEmpty(score) && !"-1".equals(score)) {
            if (score.endsWith(".5") && !halfScoreStep) {
                halfScoreStep = true;
                setScoreStepView();
            }
        }
    }

    /**
     * 设置是否开启、关闭涂鸦
     */
    private void handleDoodleOpenClick() {
        doodleEnable = !doodleEnable;
        setDoodleOpenView();
    }

    private void setDoodleOpenView() {
        // Blank score type and batch mode hide both the doodle panel and its open button.
        if (curScoreType != 3 && !isBatchMode()) {
            if (doodleEnable) {//涂鸦状态
                doodlePanelLl.setVisibility(View.VISIBLE);
                doodleOpenNewLl.setVisibility(View.GONE);
            } else { //非涂鸦状态
                // Leaving doodle mode while the hand tool is selected puts the view back into edit
                // mode, so the next opening starts in drawing mode.
                if (penHandIv.isSelected()) {
                    mDoodleView.setEditMode(true);
                    penHandIv.setSelected(false);
                }
                doodlePanelLl.setVisibility(View.GONE);
                doodleOpenNewLl.setVisibility(View.VISIBLE);
            }
        } else {
            doodlePanelLl.setVisibility(View.GONE);
            doodleOpenNewLl.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        // Loaded images are released before the activity's own teardown.
        clearGlidePic();
        super.onDestroy();
    }



    /**
     * Decides whether assist marking is possible for a question. Only a first progress entry with
     * a mission count of 0 or less blocks it with error type 5. An empty list, a failed result
     * check or a network failure all allow it with type 1.
     */
    private void canAssistMarkUnified(final QuestionX quest) {
        Logic.get().questionMarkingProgressHomework(homeworkBean.getId(), quest.getQuestionSeq(),
                new Logic.OnMarkingprogressByTeacherNewResult() {
                    @Override
                    public void onResDataResult(MarkingprogressByTeacherNewRet result) {
                        if (isNotPresent(result)) {
                            showNotPresentDialog();
                        } else {
                            if (Result.checkResult(context, result, true)) {
                                // The list can be null here, so it is recreated before being
                                // cleared and refilled.
                                if (markingprogressByTeacherNewBeanList == null) {
                                    markingprogressByTeacherNewBeanList = new ArrayList<>();
                                }
                                markingprogressByTeacherNewBeanList.clear();
                                if (result.getData() != null) {
                                    markingprogressByTeacherNewBeanList.addAll(result.getData());
                                }
                                if (markingprogressByTeacherNewBeanList.size() > 0 && markingprogressByTeacherNewBeanList.get(0).getMissionCount() <= 0) {//为0时不可补阅
                                    showErrorForAssistUnified(quest, 5);
                                } else {
                                    //可以补阅
                                    showErrorForAssistUnified(quest, 1);
                                }
                            } else {
                                //可以补阅
                                showErrorForAssistUnified(quest, 1);
                            }
                        }

                    }

                    @Override
                    public void onFailed() {
                        //可以补阅
                        showErrorForAssistUnified(quest, 1);
                    }
                });
    }

    /**
     * Switches to assist-only mode for the question. Because the mission list is cleared first,
     * the index label always reads "(1/…)". The total is shown only when the status bean allows
     * the count to be shown.
     */
    private void showErrorForAssistUnified(final QuestionX quest, int erroType) {
        questionMissionsListUnified.clear();
        curStuUnified = null;
        changeQuestUnified = null;
        curQuestUnified = quest;
        justForAssist = true;
        scoreBoardRl.setAlpha(0.5f);
        if (paperMarkingStatusBean != null && paperMarkingStatusBean.isShowMarkingCount()) {
            stuIndexTv.setText("(" + (questionMissionsListUnified.size() + 1) + "/" + questMissionUnified.getTotalMissionCount() + ")");
        } else {
            stuIndexTv.setText("(" + (questionMissionsListUnified.size() + 1) + "/-)");
        }
        // The preload state restarts at QUEST_INIT for the new question.
        preloadBean.setLoadStatus(ExamMarkPreloadState.QUEST_INIT);
        preloadBean.setCurQuestUnified(quest);

        showError(true, erroType);
        setQuestIndexViewUnified(curQuestUnified);
        // Applies the stored screen orientation for this question.
        setMarkScreenOrientationSetingLocal(curQuestUnified.getQuestionSeq());
    }

    private void onMarkProgressClick() {
        Logic.get().questionMarkingProgressHomework(homeworkBean.getId(),
                curQuestUnified.getQuestionSeq(),
                new Logic.OnMarkingprogressByTeacherNewResult() {
                    @Override
                    public void onResDataResult(MarkingprogressByTeacherNewRet result) {
                        if (isNotPresent(result)) {
                            showNotPresentDialog();
                        } else {
                            if (Result.checkResult(context, result, true)) {
                                if (markingprogressByTeacherNewBeanList == null) {
                                    markingprogressByTeacherNewBeanList = new ArrayList<>();
                                }
                                markingprogressByTeacherNewBeanList.clear();
                                if (result.getData() != null) {
                                    markingprogressByTeacherNewBeanList.addAll(result.getData());
                                }

                                // The popup opens only when at least one progress entry came back.
                                // An empty result shows a toast instead.
                                if (markingprogressByTeacherNewBeanList.size() > 0) {
                                    showMarkProgressPop();
                                } else {
                                    ToastUtil.show(context, "暂未获取到批阅进度");
                                }
                            } else {
                                // The server message is shown as a toast unless the code is one of
                                // those listed here, or is null.
                                if (result.getCode() != null && (!"600".equals(result.getCode())
                                        && !"AUTH_ANOTHERNEW".equals(result.getCode())
                                        && !"AUTH_EXPIRED".equals(result.getCode())
                                        && !"S3".equals(result.getCode())
                                        && !"AUTH_ANOTHERNEW".equals(result.getCode())
                                        && !"AUTH_EXPIRED".equals(result.getCode()))) {
                                    ToastUtil.show(context, result.getMsg());
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailed() {
                        ToastUtil.show(context, R.string.net_connect_error);
                    }
                });
    }

    private void showMarkProgressPop() {
        markProgressPop = new MarkProgressPopLand(this, operType,
                "批改进度", "批改老师", markingprogressByTeacherNewBeanList,
                new MarkProgressPopLand.OnMarkProgressPopListener() {
                    @Override
                    public void onItemClick(int position) {

                    }

                    @Override
                    public void onDismiss() {

                    }

                });
        markProgressPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }

        });
        backgroundAlpha(0.5f);
        markProgressPop.show();
    }

}
