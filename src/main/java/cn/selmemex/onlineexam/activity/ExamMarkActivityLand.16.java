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

import butterknife.BindView;
import cn.hzw.doodle.DoodleOnTouchGestureListener;
import cn.hzw.doodle.DoodleText;
import cn.hzw.doodle.core.IDoodle;
import cn.hzw.doodle.dialog.DialogController;
import cn.selmemex.onlineexam.R;
import cn.selmemex.onlineexam.entity.ExamMarkPreloadBean;
import cn.selmemex.onlineexam.entity.QuestionInfoBean;
import cn.selmemex.onlineexam.entity.QuestionMissionsBean;
import cn.selmemex.onlineexam.entity.StuQuestionInfoBean;
import cn.selmemex.onlineexam.entity.StuQuestionInfoEfficientBean;
import cn.selmemex.onlineexam.entity.StuQuestionInfoItemBean;
import cn.selmemex.onlineexam.enums.ExamMarkPreloadState;
import cn.selmemex.onlineexam.ui.adapter.BatchMarkContentAdapter;
import cn.selmemex.onlineexam.ui.adapter.exammark.AnswerMarkScoreAdapter;
import cn.selmemex.onlineexam.ui.adapter.exammark.AnswerSimpleScoreAdapterNewLand;
import cn.selmemex.onlineexam.ui.adapter.exammark.ExamBlankScoreAdapter;
import cn.selmemex.onlineexam.ui.dialog.PermissionSettingDialog;
import cn.selmemex.onlineexam.ui.popupwindow.ExamMarkScoreSelPop;
import cn.selmemex.onlineexam.ui.popupwindow.ExamMarkScoreSelPopLand;
import cn.selmemex.onlineexam.ui.popupwindow.HomeworkStuPopupWindow;
import cn.selmemex.onlineexam.ui.popupwindow.HomeworkStuPopupWindowLand;
import cn.selmemex.onlineexam.utils.CustomUtil;
import cn.selmemex.onlineexam.utils.PermissionManager;
import cn.selmemex.onlineexam.utils.ScreenUtil;
import cn.selmemex.onlineexam.utils.SettingExecutor;
import cn.selmemex.onlineexam.utils.ToastUtil;
import cn.selmemex.onlineexam.utils.log.Logger;
import com.yanzhenjie.permission.target.AppActivityTarget;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Landscape marking screen. It keeps per-question student lists, the current student, the score
 * mode and the auto-commit flags in sync with popups and the doodle view.
 */
public class ExamMarkActivityLand extends BaseActivity implements PermissionManager.OnPermissionListener {
    @BindView(R.id.auto_commit_iv)
    ImageView autoCommitIv;
    @BindView(R.id.score_board_rl)
    RelativeLayout scoreBoardRl;

    private boolean isShowMarkingImg = false;
    private List<QuestionInfoBean> questList = new ArrayList<>();
    private List<QuestionMissionsBean> questionMissionsList = new ArrayList<>();
    private List<StuQuestionInfoBean> stuQuestList = new ArrayList<>();
    private StuQuestionInfoEfficientBean stuQuestionInfoEfficientBean;
    private IDoodle mDoodle;
    private AnswerSimpleScoreAdapterNewLand answerSimpleScoreAdapter;
    private boolean isAssist = false;
    /**
     * -1 until a question is chosen. Methods that call questList.get(curQuestIndex) need a loaded
     * question.
     */
    private int curQuestIndex = -1;
    private boolean isAnswerSimple = true;
    private boolean autoCommit = false;
    private boolean autoCommitNex = false;
    private boolean halfScoreStep = false;
    private boolean doodleEnable = false;
    /**
     * -1 means the student list is not filtered by score.
     */
    private float curSelScore = -1;
    private int textDoodleX, textDoodleY;
    private HomeworkStuPopupWindowLand homeworkStuPopupWindow;
    private int curPicMergeType = 2;
    private int curScoreType = 1;
    private ExamMarkScoreSelPopLand examMarkScoreSelPop;
    private int curSelectItemIndex = 0;
    private ExamMarkPreloadBean preloadBean = new ExamMarkPreloadBean();
    private QuestionMissionsBean curStu;
    private boolean refreshForScoreType = false;
    private DoodleOnTouchGestureListener mTouchGestureListener;
    private QuestionMissionsBean firstStuForSomePage;
    private int selPageNum = 3;
    private int batchDefaultScoreType = 1;
    @BindView(R.id.score_step_iv)
    ImageView scoreStepIv;
    private AnswerMarkScoreAdapter answerMarkScoreAdapter;
    private BatchMarkContentAdapter batchMarkContentAdapter;
    private ExamBlankScoreAdapter blankScoreAdapter;
    @BindView(R.id.commit_new_ll)
    LinearLayout commitNewLl;

    private void showStuSelPop(float selScore) {
        int doneCount = 0;
        boolean hasUnMark = false;
        if (questionMissionsList != null && questionMissionsList.size() > 0) {
            for (int i = 0; i < questionMissionsList.size(); i++) {
                QuestionMissionsBean bean = questionMissionsList.get(i);
                if (bean.isAssisted()) {
                    doneCount++;
                }
                if (!bean.isHasMarked()) {
                    hasUnMark = true;
                }
            }
        }
        List<QuestionMissionsBean> questionMissionsShowList = getQuestionMissionsShowList(selScore);
        // The show list is reversed in place before it is handed to the popup.
        Collections.reverse(questionMissionsShowList);
        // Assist info goes to the popup only while in assist mode. Otherwise the popup gets null.
        StuQuestionInfoEfficientBean stuQuestionInfoEfficientBeanFinal = isAssist ? stuQuestionInfoEfficientBean : null;
        QuestionMissionsBean curStuFinal = curStu;
        QuestionInfoBean mQuestionInfoBean = questList.get(curQuestIndex);
        List<QuestionMissionsBean> lastStuList = new ArrayList<>();
        int typicalIndex = 0;
        if (isBatchMode(mQuestionInfoBean)) {
            List<QuestionMissionsBean> stuList = getStuPageList(curQuestIndex, curStu);
            lastStuList.addAll(stuList);
            // In batch mode the popup highlights the student at the adapter's selected index. If
            // that index is past the end of the page, it falls back to curStu.
            typicalIndex = batchMarkContentAdapter.getSelIndex();
            curStuFinal = typicalIndex < stuList.size() ? stuList.get(typicalIndex) : curStu;
        }
        // The popup always receives at least the current student when one is set.
        if (lastStuList.size() == 0 && curStu != null) {
            lastStuList.add(curStu);
        }
        homeworkStuPopupWindow = new HomeworkStuPopupWindowLand(ExamMarkActivityLand.this,
                stuQuestionInfoEfficientBeanFinal,
                typicalIndex,
                questionMissionsShowList,
                curStuFinal,
                lastStuList,
                true,
                doneCount,
                selScore,
                hasUnMark,
                mQuestionInfoBean,
                new HomeworkStuPopupWindow.OnHomeworkStuPopListener() {
                    @Override
                    public void onItemClick(QuestionMissionsBean item, float score) {
                        homeworkStuPopupWindow.dismiss();
                        if (item != null) {
                            stuQuestionInfoEfficientBean = null;
                            isAssist = false;
                            // A new score filter changes which students belong to each batch page,
                            // so the page anchor is dropped and grouping restarts from the first
                            // matching student.
                            if (curSelScore != score) {
                                firstStuForSomePage = null;
                            }
                            curSelScore = score;
                            // The load status is set before the request so that the preload logic
                            // can tell a student pick apart from other loads.
                            preloadBean.setLoadStatus(ExamMarkPreloadState.STU_SEL);
                            if (isBatchMode(mQuestionInfoBean)) {
                                setBatchStuGroup(firstStuForSomePage, selPageNum);
                            }
                            getStuQuestionInfo(curQuestIndex, item);
                        }
                    }

                    @Override
                    public void onSelScoreClick(float score) {
                        homeworkStuPopupWindow.dismiss();
                        showScoreSelPop(score);
                    }

                    @Override
                    public void onBackUnmarkClick(boolean canbeBackUnmark) {
                        if (canbeBackUnmark) {
                            // -1 means no score filter, the same as the initial value of
                            // curSelScore.
                            curSelScore = -1;
                            homeworkStuPopupWindow.dismiss();
                            setBatchStuGroup(firstStuForSomePage, selPageNum);
                            // If every student is already marked, the first student in the list is
                            // opened instead. The toast shows only when the mission list is empty
                            // or null.
                            QuestionMissionsBean stu = getFirstUnMarkStu(questionMissionsList);
                            if (stu == null && questionMissionsList != null && questionMissionsList.size() > 0) {
                                stu = questionMissionsList.get(0);
                            }
                            if (stu != null) {
                                preloadBean.setLoadStatus(ExamMarkPreloadState.STU_BACK_UNMARK);
                                getStuQuestionInfo(curQuestIndex, stu);
                            } else {
                                ToastUtil.show(ExamMarkActivityLand.this, "暂无可批阅的学生");
                            }
                        }
                    }

                    @Override
                    public void onDismiss() {

                    }
                });
        homeworkStuPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        // The window is dimmed while the popup is open. The dismiss listener above restores full
        // opacity.
        backgroundAlpha(0.5f);
        homeworkStuPopupWindow.show();
    }

    private void showScoreSelPop(float score) {
        List<Float> scoreList = getMarkedScoreList();
        examMarkScoreSelPop = new ExamMarkScoreSelPopLand(
                ExamMarkActivityLand.this,
                scoreList,
                score,
                new ExamMarkScoreSelPop.OnScoreSelPopListener() {
                    @Override
                    public void onItemClick(float score, int pos) {
                        examMarkScoreSelPop.setSelectScore(score);
                        examMarkScoreSelPop.dismiss();
                    }

                    @Override
                    public void onDismiss() {

                    }
                });
        // Any dismissal reopens the student list, not only a pick, because the filter popup is
        // reached from the student popup and must lead back to it.
        examMarkScoreSelPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
                // reopen the student list filtered by the chosen score
                showStuSelPop(examMarkScoreSelPop.getSelectScore());
            }
        });
        backgroundAlpha(0.5f);
        examMarkScoreSelPop.show();
    }

    /**
     * bgAlpha ranges from 0 to 1, and 1 means no dimming. FLAG_DIM_BEHIND is added on every call,
     * including when alpha is restored.
     */
    private void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        ((Activity) context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        ((Activity) context).getWindow().setAttributes(lp);
    }

    @Override
    public void onPermissionSuccess() {
        initData();
    }

    @Override
    public void onPermissionFail() {
        Logger.d("ExamMarkActivityLand", "onPermissionFail", "");
        PermissionSettingDialog permissionSettingDialog = new PermissionSettingDialog(ExamMarkActivityLand.this,
                R.style.MyDialogStyle,
                new PermissionSettingDialog.OnDialogClickListener() {
                    @Override
                    public void onCancelClick() {
                        ExamMarkActivityLand.this.finish();
                    }

                    @Override
                    public void onOkClick() {
                    }
                }, new SettingExecutor(new AppActivityTarget(this), 2));
        permissionSettingDialog.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.d("ExamMarkActivityLand", "onActivityResult", "requestCode=" + requestCode + ", resultCode=" + resultCode + ", data=" + data);
        // Code 2 matches the SettingExecutor request code used in onPermissionFail, so this runs
        // on return from the settings screen. Read/write access is checked again there, and if it
        // is still missing it is requested again under code 4098.
        if (requestCode == 2) {
            if (PermissionManager.getInstance().checkPermissions(this, PermissionManager.PERMISSION_READ_WRITE)) {
                //有读写权限
                initData();
            } else {
                PermissionManager.getInstance().requestPermissions(this, 4098, PermissionManager.PERMISSION_READ_WRITE, this);
            }
        } else if (requestCode == 1000) {
            if (Build.VERSION.SDK_INT >= 26) {
                boolean b = getPackageManager().canRequestPackageInstalls();
                if (!b) {
                    showOneBtnDialog();
                }
            }
        }
    }

    private void showOneBtnDialog() {
        PermissionSettingDialog dialog = new PermissionSettingDialog(this,
                "权限申请",
                "请在设置中允许未知来源权限，以正常使用APP功能",
                "确定",
                "取消",
                R.style.MyDialogStyle,
                new PermissionSettingDialog.OnDialogClickListener() {
                    @Override
                    public void onOkClick() {
                        toInstallPermissionSettingIntent();
                    }

                    @Override
                    public void onCancelClick() {
                        ExamMarkActivityLand.this.finish();
                    }
                }, new SettingExecutor(new AppActivityTarget(ExamMarkActivityLand.this), 1000));
        dialog.show();
    }

    private void showTextDoodle() {
        // A black placeholder text item is placed at the last tap position first. The dialog then
        // replaces its text only if that item is still the selected DoodleText. Empty input keeps
        // the placeholder.
        showDoodleText(null, "点击编辑文字", textDoodleX, textDoodleY, false, 0xFF000000);

        DialogController.showInputTextDialog(this, null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String s = (v.getTag() + "").trim();
                if (TextUtils.isEmpty(s)) {
                    return;
                }

                if (mTouchGestureListener.getSelectedItem() instanceof DoodleText) {
                    showDoodleText((DoodleText) mTouchGestureListener.getSelectedItem(), s, textDoodleX, textDoodleY, false, 0xFF000000);
                }
            }
        }, null);
    }

    /**
     * CustomUtil.getQuestIndex turns a flat list position into {student index, item index} within
     * stuQuestList.
     */
    private StuQuestionInfoItemBean getStuQuestItemBean(int position) {
        int[] indexs = CustomUtil.getQuestIndex(position, stuQuestList);
        int stuIndex = indexs[0];
        int itemIndex = indexs[1];
        return stuQuestList.get(stuIndex).getItemInfoList().get(itemIndex);
    }

    /**
     * Same mapping as getStuQuestItemBean, but returns only the item index within that student.
     */
    private int getStuQuestItemIndex(int position) {
        int[] indexs = CustomUtil.getQuestIndex(position, stuQuestList);
        int stuIndex = indexs[0];
        int itemIndex = indexs[1];
        return indexs[1];
    }

    /**
     * Matching is exact and case-sensitive. A null or empty type gives false.
     */
    private boolean isShortAnswerOrComposition(String type) {
        return !TextUtils.isEmpty(type) && (type.equals("SHORTANSWER")
                || type.equals("CCOMPOSITION")
                || type.equals("ECOMPOSITION"));
    }

    /**
     * Score types 2 and 3 always show scores. Type 1 shows them only for short-answer and
     * composition questions.
     */
    private boolean needShowScore(String type) {
        return curScoreType == 2 || isShortAnswerOrComposition(type) || (curScoreType == 3);
    }

    private void resetAnswerScoreView() {
        answerSimpleScoreAdapter.setHalfScoreStep(halfScoreStep);
        setAllScoreWithCommonList();
        setAnswerScoreLayoutParam();
        answerSimpleScoreAdapter.notifyDataSetChanged();
    }

    /**
     * With a partial score already marked, turning auto-commit on sets only the "next" flag, so
     * the current answer is not committed automatically. Turning it off clears both flags.
     * Otherwise the two flags move together.
     */
    private void handleAutoCommitClick() {
        if (hasMarkPartScore()) {
            autoCommitNex = !autoCommitNex;
            if (!autoCommitNex) {
                autoCommit = false;
            }
        } else {
            autoCommitNex = !autoCommitNex;
            autoCommit = autoCommitNex;
        }
        setAutoCommitView();
    }

    private void handlePicMergeChange(int mergeType) {
        if (curPicMergeType != mergeType) {
            // In point-score mode (type 3), commit info is refreshed before curPicMergeType
            // changes, so it is taken under the old merge type.
            if (curScoreType == 3) {
                setCommitClickInfo();
            }
            curPicMergeType = mergeType;
            // The doodle is cleared before the image reloads in the new merge layout. Marks drawn
            // on the old layout do not carry over.
            mDoodle.clear();
            loadDoodleImg(!isShowMarkingImg, false);
        }
    }

    private void handleScreenOrientationChange(int orientation) {
        if (ScreenUtil.getScreenOrientation(context) != orientation) {
            ScreenUtil.setScreenOrientation(this, orientation);
        }
    }

    private void handlePageNumChange(int selPageNum) {
        if (this.selPageNum == selPageNum) {
            return;
        }
        // Outside batch mode a page-size change is ignored and not stored, so selPageNum keeps its
        // old value.
        if (!isBatchMode(questList.get(curQuestIndex))) {

            return;
        }
        if (isAssist) {
            this.selPageNum = selPageNum;
            stuQuestionInfoEfficient(selPageNum, false, curQuestIndex, false);
        } else {
            List<QuestionMissionsBean> stuPageList = getStuPageList(curQuestIndex, curStu);
            if (stuPageList != null && stuPageList.size() > 0) {
                // The new grouping is anchored on the first student of the current page, so the
                // visible students stay near where they were.
                firstStuForSomePage = stuPageList.get(0);
            }
            this.selPageNum = selPageNum;
            setBatchStuGroup(firstStuForSomePage, selPageNum);
            getStuQuestionInfo(curQuestIndex, curStu);
        }
    }

    /**
     * Returns false and leaves batchDefaultScoreType unchanged for short-answer and composition
     * questions. The default applies only to other types.
     */
    private boolean handleBatchDefaultScoreTypeChnage(int batchDefaultScoreType) {
        QuestionInfoBean mQuestionInfoBean = questList.get(curQuestIndex);
        if (!isShortAnswerOrComposition(mQuestionInfoBean.getQuestionTypeCode())) {
            this.batchDefaultScoreType = batchDefaultScoreType;
            initMarkScore(false, false, true);
            blankScoreAdapter.notifyDataSetChanged();
            notifyMarkScoreItemChanged(-1);

            if (batchMarkContentAdapter != null && isBatchMode(mQuestionInfoBean)) {
                batchMarkContentAdapter.notifyDataSetChanged();
                refreshCommitView();
                int itemSelIndex = batchMarkContentAdapter.getSelIndex();
                setSimpleScoreView(itemSelIndex);
                showAnswerUI(!isAnswerSimple, itemSelIndex);
            } else    if (isAnswerSingle()) {
                showAnswerUI(isAnswerSimple);
            } else {
                showAnswerUI(!isAnswerSimple, answerMarkScoreAdapter.getCurSelectIndex());
            }
            return true;
        }
        return false;
    }

    private void handleScoreTypeChange(int scoreType) {
        QuestionInfoBean mQuestionInfoBean = questList.get(curQuestIndex);

        if (curScoreType != scoreType) {
            // For short-answer and composition questions, switching directly between types 1 and 2
            // is ignored. Only changes into or out of type 3 go through.
            if (isShortAnswerOrComposition(mQuestionInfoBean.getQuestionTypeCode())
                    && scoreType != 3 && curScoreType != 3) {
                return;
            }
            curScoreType = scoreType;
            notifyMarkScoreItemChanged(-1);
            if (curScoreType == 3) {
                answerSimpleScoreAdapter.setScorePoint(true);
            } else {
                answerSimpleScoreAdapter.setScorePoint(false);
            }
            // The blank-style layout is used only for score type 1 outside batch mode. Types 2 and
            // 3, and batch mode, always turn it off.
            if (curScoreType == 2 || curScoreType == 3) {
                answerSimpleScoreAdapter.setBlank(false);
            } else {
                if (isBatchMode(mQuestionInfoBean)) {
                    answerSimpleScoreAdapter.setBlank(false);
                } else {
                    answerSimpleScoreAdapter.setBlank(true);
                }
            }
            // The score board is dimmed for point scoring, and also for type 1 outside batch mode
            // when the question needs no score display.
            if (curScoreType == 3) {
                scoreBoardRl.setAlpha(0.5f);
                showAnswerUI( true);
            } else if (!needShowScore(mQuestionInfoBean.getQuestionTypeCode()) && !isBatchMode(mQuestionInfoBean)) {
                scoreBoardRl.setAlpha(0.5f);
            } else {
                scoreBoardRl.setAlpha(1f);
            }

            refreshForScoreType = true;
            showAnswerUI( false, curSelectItemIndex);
        }
    }

    /**
     * Applies the same flag rules as handleAutoCommitClick, but with an explicit value instead of
     * a toggle.
     */
    private void handleAutoCommitChange(boolean autoCommit) {
        if (hasMarkPartScore()) {
            autoCommitNex = autoCommit;
            if (!autoCommitNex) {
                this.autoCommit = false;
            }
        } else {
            autoCommitNex = autoCommit;
            this.autoCommit = autoCommit;
        }
        setAutoCommitView();
    }


    private void setAutoCommitView() {
        if (autoCommitNex) {
            autoCommitIv.setImageResource(R.mipmap.commit_select);
        } else {
            autoCommitIv.setImageResource(R.mipmap.commit_unselect);
        }
        // The commit area stays dimmed while auto-commit is on, or when the current answer cannot
        // be committed yet.
        if (autoCommit) {
            commitNewLl.setAlpha(0.5f);
        } else {
            if (answerCanCommit()) {
                commitNewLl.setAlpha(1f);
            } else {
                commitNewLl.setAlpha(0.5f);
            }
        }
    }

    private void handleScoreStepClick() {
        halfScoreStep = !halfScoreStep;
        setScoreStepView();
    }

    private void setScoreStepView() {
        if (halfScoreStep) {
            scoreStepIv.setImageResource(R.mipmap.commit_select);
        } else {
            scoreStepIv.setImageResource(R.mipmap.commit_unselect);
        }
        resetAnswerScoreView();
    }

    private void setHalfStepForScore(String str) {
        // A saved score such as "2.5" switches half-point steps on so that the score can be shown.
        // This only ever turns the option on, never off. "-1" is skipped.
        if (!TextUtils.isEmpty(str) && !"-1".equals(str) && str.endsWith(".5")) {
            if (!halfScoreStep) {
                halfScoreStep = true;
                setScoreStepView();
            }
        }
    }

    private void handleDoodleOpenClick() {
        doodleEnable = !doodleEnable;
        setDoodleOpenView(questList.get(curQuestIndex));

    }


}
