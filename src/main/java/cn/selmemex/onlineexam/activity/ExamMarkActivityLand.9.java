package cn.selmemex.onlineexam.activity;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import cn.hzw.doodle.DoodlePen;
import cn.hzw.doodle.DoodleView;
import cn.hzw.doodle.core.IDoodle;
import cn.selmemex.onlineexam.R;
import cn.selmemex.onlineexam.entity.ExamMarkPreloadBean;
import cn.selmemex.onlineexam.entity.ImageItem;
import cn.selmemex.onlineexam.entity.QuestionInfoBean;
import cn.selmemex.onlineexam.entity.QuestionMissionsBean;
import cn.selmemex.onlineexam.enums.ExamMarkPreloadState;
import cn.selmemex.onlineexam.ui.adapter.BatchMarkContentAdapter;
import cn.selmemex.onlineexam.ui.adapter.exammark.AnswerMarkScoreAdapter;
import cn.selmemex.onlineexam.utils.FastClickUtils;
import cn.selmemex.onlineexam.utils.PermissionManager;
import cn.selmemex.onlineexam.utils.ScreenUtil;
import cn.selmemex.onlineexam.utils.ToastUtil;
import cn.selmemex.onlineexam.utils.log.Logger;
import java.util.ArrayList;
import java.util.List;

/**
 * Marking screen whose clicks all route through onViewClicked. Most actions depend on questList,
 * questionMissionsList and the index fields below being in step.
 */
public class ExamMarkActivityLand extends BaseActivity implements PermissionManager.OnPermissionListener {

    @BindView(R.id.score_board_rl)
    RelativeLayout scoreBoardRl;

    @BindView(R.id.answer_mark_right_iv)
    ImageView answerMarkRightIv;
    @BindView(R.id.answer_mark_half_right_iv)
    ImageView answerMarkHalfRightIv;
    @BindView(R.id.answer_mark_wrong_iv)
    ImageView answerMarkWrongIv;

    @BindView(R.id.error_oper_tv1)
    TextView errorOperTv1;
    @BindView(R.id.pen_good_iv)
    ImageView modelGoodIv;
    @BindView(R.id.pen_bad_iv)
    ImageView modelBadIv;
    @BindView(R.id.auto_commit_tv)
    TextView autoCommitTv;
    private String curTypical;

    private DoodleView mDoodleView;
    private IDoodle mDoodle;
    private ValueAnimator mRotateAnimator;
    private boolean hasLoadImg = false;
    private AnswerMarkScoreAdapter answerMarkScoreAdapter;
    private List<QuestionInfoBean> questList = new ArrayList<>();
    private List<QuestionMissionsBean> questionMissionsList = new ArrayList<>();
    private BatchMarkContentAdapter batchMarkContentAdapter;
    private boolean isAssist = false;
    /**
     * -1 means unset. A non-negative changeQustIndex is a pending question switch and takes
     * precedence over curQuestIndex where both are read.
     */
    private int curQuestIndex = -1, changeQustIndex = -1;
    private boolean isChangePreStu = false;
    private QuestionMissionsBean curStu;
    private boolean isAnswerSimple = true;
    /**
     * "-1" is the initial value and blocks the single-answer commit until a score key sets
     * something else.
     */
    private String answerSore = "-1";
    private int curScoreType = 1;
    private boolean justForAssist = false;
    private boolean isCommitting = false;
    private ExamMarkPreloadBean preloadBean = new ExamMarkPreloadBean();
    private QuestionMissionsBean firstStuForSomePage;

    /**
     * Number of students shown per batch group; it is also used as the starting page in batch
     * mode.
     */
    private int selPageNum = 3;
    private boolean isChangingStu = false;
    private boolean isLoadImg = false;

    /**
     * One handler for every button, so the fast-click and image-loading gate below covers all of
     * them.
     */
    @OnClick({
        R.id.quest_select_iv, R.id.question_index_tv, R.id.pen_hand_iv, R.id.pen_undo_iv, R.id.pen_rotate_iv, R.id.answer_mark_wrong_iv,
        R.id.answer_mark_right_iv, R.id.answer_mark_half_right_iv, R.id.answer_sore_commit_ll, R.id.answer_sore_half_tv, R.id.answer_sore_full_mark_tv, R.id.error_oper_ll1,
        R.id.error_oper_ll2, R.id.score_step_ll, R.id.step_wrong_tv, R.id.step_right_tv, R.id.pre_stu_ll,
        R.id.pre_stu_mid_iv, R.id.next_stu_mid_iv, R.id.batch_mark_stu_pre_ll, R.id.batch_mark_stu_next_ll, R.id.next_stu_ll, R.id.commit_new_ll,
        R.id.doodle_close_new_ll, R.id.doodle_open_ll, R.id.auto_commit_ll, R.id.question_index_problem_rl, R.id.question_index_arbirate_rl,
        R.id.question_index_arbirate_rl_port, R.id.question_index_problem_rl_port, R.id.stu_sel_rl, R.id.stu_index_tv, R.id.doodle_open_new_ll,
        R.id.score_board_rl, R.id.answer_score_pack_up_iv, R.id.answer_simple_score_change_tv, R.id.answer_score_change_iv, R.id.answer_simple_commit_rl,
        R.id.answer_sore0_tv, R.id.answer_sore1_tv, R.id.answer_sore2_tv, R.id.answer_sore3_tv, R.id.answer_sore4_tv,
        R.id.answer_sore5_tv, R.id.answer_sore6_tv, R.id.answer_sore7_tv, R.id.answer_sore8_tv, R.id.answer_sore9_tv, R.id.answer_sore_empty_tv,
        R.id.blank_commit_ll, R.id.blank_all_right_tv, R.id.blank_all_wrong_tv, R.id.original_paper_rl, R.id.remark_rl, R.id.exception_question_rl,
        R.id.continue_mark_rl, R.id.mark_progress_rl, R.id.problem_record_rl, R.id.pen_clear_iv, R.id.arbirate_history_rl,
        R.id.mark_setting_rl, R.id.pen_good_iv, R.id.pen_bad_iv, R.id.problem_swap_pic_tv, R.id.answer_mark_modify_iv, R.id.pen_text_iv, R.id.tool_more_port_rl,
        R.id.title_back_iv, R.id.back_iv})
    public void onViewClicked(View view) {
        // Score keypad buttons are never blocked; the other buttons return here
        if (FastClickUtils.isFastClick() || isLoadImg) {
            // The score keys fall through to the main switch even during a fast click or while
            // isLoadImg is true, so quick digit entry is not dropped.
            switch (view.getId()) {

                case R.id.answer_sore_full_mark_tv:
                case R.id.answer_sore_half_tv:
                case R.id.answer_sore0_tv:
                case R.id.answer_sore1_tv:
                case R.id.answer_sore2_tv:
                case R.id.answer_sore3_tv:
                case R.id.answer_sore4_tv:
                case R.id.answer_sore5_tv:
                case R.id.answer_sore6_tv:
                case R.id.answer_sore7_tv:
                case R.id.answer_sore8_tv:
                case R.id.answer_sore9_tv:
                case R.id.answer_sore_empty_tv:
                    break;
                default:
                    return;
            }
        }
        switch (view.getId()) {
            case R.id.quest_select_iv:
            case R.id.question_index_tv:
            case R.id.question_index_problem_rl:
            case R.id.question_index_arbirate_rl:
            case R.id.question_index_arbirate_rl_port:
            case R.id.question_index_problem_rl_port:
            case R.id.stu_index_tv:
                showQuestSelPop();
                break;
            case R.id.pen_hand_iv:
                // The doodle tools need mDoodle and mDoodleView, so clicks before the image has
                // loaded are ignored.
                if (!hasLoadImg) {
                    return;
                }
                // The pen is a toggle: deselecting it turns edit mode back on, while selecting it
                // turns edit mode off and sets the brush.
                if (view.isSelected()) {
                    mDoodleView.setEditMode(true);
                    view.setSelected(false);
                } else {
                    setSingleSelected(view.getId());
                    mDoodleView.setEditMode(false);
                    mDoodle.setPen(DoodlePen.BRUSH);
                }
                break;
            case R.id.pen_undo_iv://涂鸦撤销
                if (!hasLoadImg) {
                    return;
                }
                mDoodle.undo();
                break;
            case R.id.pen_rotate_iv://旋转
                if (!hasLoadImg) {
                    return;
                }
                // Created lazily and reused, so only one listener is ever attached.
                if (mRotateAnimator == null) {
                    mRotateAnimator = new ValueAnimator();
                    mRotateAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            int value = (int) animation.getAnimatedValue();
                            mDoodle.setDoodleRotation(value);
                        }
                    });
                    mRotateAnimator.setDuration(250);
                }
                // Clicks during a running rotation are dropped, so the next start reads a settled
                // angle and does not begin from a mid-animation value.
                if (mRotateAnimator.isRunning()) {
                    return;
                }
                // Each click turns the doodle by 90 degrees from its current angle: 0 to 90, then
                // 90 to 180. The value is not wrapped here, so 270 becomes 360.
                mRotateAnimator.setIntValues(mDoodle.getDoodleRotation(), mDoodle.getDoodleRotation() + 90);
                mRotateAnimator.start();
                break;
            case R.id.answer_mark_wrong_iv:
                setAnswerMarkScoreWrong(false);
                break;
            case R.id.answer_mark_right_iv:
                setAnswerMarkScoreRight(false);
                break;
            case R.id.answer_mark_half_right_iv://半对
                // Unlike right and wrong, the half-right key also sets all three button
                // backgrounds itself.
                setAnswerMarkScoreHalfRight(true);
                answerMarkRightIv.setBackgroundResource(R.drawable.mark_right_bg);
                answerMarkHalfRightIv.setBackgroundResource(R.drawable.mark_half_right_bg_selected);
                answerMarkWrongIv.setBackgroundResource(R.drawable.mark_wrong_bg);
                break;
            case R.id.answer_sore_commit_ll:
                handleScorePanelCommit();
                break;
            case R.id.answer_sore_half_tv:
                handleNumClick(0.5f);
                break;
            case R.id.answer_sore_full_mark_tv:
                // The full-mark key passes -1 and the empty key passes -2, so neither can clash
                // with the digits 0 to 9 or with 0.5.
                handleNumClick(-1);
                break;
            case R.id.error_oper_ll1: {
                // Acts on the pending question if one is set, otherwise on the current one.
                int operIndex = changeQustIndex >= 0 ? changeQustIndex : curQuestIndex;
                QuestionInfoBean bean = questList.get(operIndex);
                // The branch depends on the button's displayed text, so changing that label string
                // changes the behaviour.
                if (errorOperTv1.getText().equals("修改已阅得分")) {
                    preloadBean.setLoadStatus(ExamMarkPreloadState.NONE);
                    justForAssist = false;
                    QuestionMissionsBean stu = null;
                    if (isBatchMode(bean)) {
                        // In batch mode the last group of students is loaded: a size of 10 with
                        // selPageNum 3 gives index 7, and a size of 2 is clamped to 0. The list
                        // must not be empty here or get() throws.
                        int stuIndex = questionMissionsList.size() - selPageNum;
                        if (stuIndex < 0) {
                            stuIndex = 0;
                        }
                        stu = questionMissionsList.get(stuIndex);
                    } else {
                        stu = questionMissionsList.get(questionMissionsList.size() - 1);
                    }
                    if (stu != null) {
                        // The load status is set before getStuQuestionInfo so the load sees
                        // STU_FIRST and not the NONE set above.
                        preloadBean.setLoadStatus(ExamMarkPreloadState.STU_FIRST);
                        if (bean != null && isBatchMode(bean)) {
                            firstStuForSomePage = stu;
                            setBatchStuGroup(stu, selPageNum);
                        }
                        getStuQuestionInfo(operIndex, stu);
                    } else {
                        ToastUtil.show(this, "暂无可批阅的学生");
                    }

                } else {
                    // In score type 3 the score board always stays dimmed.
                    if (curScoreType == 3) {
                        scoreBoardRl.setAlpha(0.5f);
                    } else {
                        if (needShowScore(bean.getQuestionTypeCode()) || isBatchMode(bean)) {
                            scoreBoardRl.setAlpha(1.0f);
                        } else {
                            scoreBoardRl.setAlpha(0.5f);
                        }
                    }
                    int index = curQuestIndex;
                    //参数赋值需要在stuQuestionInfoEfficient方法前，方便里面计算
                    if (changeQustIndex >= 0) {
                        curQuestIndex = changeQustIndex;
                        // The pending switch is consumed once, so later reads fall back to
                        // curQuestIndex.
                        changeQustIndex = -1;
                        index = curQuestIndex;
                    }
                    // Non-batch questions start at page 1, and batch questions start at
                    // selPageNum.
                    int startPage = 1;
                    if (isBatchMode(bean)) {
                        startPage = selPageNum;
                    }
                    stuQuestionInfoEfficient(startPage, false, index, true);
                }
                break;
            }
            case R.id.error_oper_ll2: {
                // Unlike error_oper_ll1, this path reads changeQustIndex without clearing it or
                // updating curQuestIndex.
                justForAssist = true;
                int index = curQuestIndex;
                if (changeQustIndex >= 0) {
                    index = changeQustIndex;
                }
                int currentPageNum = 1;
                QuestionInfoBean bean = questList.get(index);
                if (isBatchMode(bean)) {
                    currentPageNum = selPageNum;
                }
                stuQuestionInfoEfficient(currentPageNum, false, index, true);
                break;
            }
            case R.id.score_step_ll:
                handleScoreStepClick();
                break;
            case R.id.step_wrong_tv:
                setAnswerMarkScoreROW(false);
                break;
            case R.id.step_right_tv:
                setAnswerMarkScoreROW(true);
                break;
            case R.id.batch_mark_stu_pre_ll:
            case R.id.pre_stu_ll:
            case R.id.pre_stu_mid_iv:
                Logger.d("ExamMarkActivityLand", "pre_stu_mid_iv", "isChangingStu=" + isChangingStu);
                // Re-entry guard. The flag is cleared here only when there is no earlier student;
                // on the load paths it stays set.
                if (isChangingStu || isCommitting) {
                    return;
                }
                isChangingStu = true;
                // In assist mode the current student is reloaded and assist is switched off.
                // Otherwise it steps back one student unless this is already the first.
                if (curStu != null && (isAssist || !isFirstStu(curStu))) {
                    if (isAssist && curStu != null) {
                        isAssist = false;
                        preloadBean.setLoadStatus(ExamMarkPreloadState.STU_PRE);
                        getStuQuestionInfo(curQuestIndex, curStu);
                    } else {
                        if (getPreStu(curStu) != null) {
                            isChangePreStu = true;
                            preloadBean.setLoadStatus(ExamMarkPreloadState.STU_PRE);
                            getStuQuestionInfo(curQuestIndex, getPreStu(curStu));
                        }
                    }

                } else {
                    isChangingStu = false;
                }
                break;
            case R.id.batch_mark_stu_next_ll:
            case R.id.next_stu_ll:
            case R.id.next_stu_mid_iv:
                changeNextStu();
                break;
            case R.id.commit_new_ll:
                handleCommitNew();
                break;
            case R.id.doodle_close_new_ll:
            case R.id.doodle_open_ll:
            case R.id.doodle_open_new_ll:
                handleDoodleOpenClick();
                break;
            case R.id.auto_commit_ll:
                // Once isLeaderAndExamFinish() is true, auto-commit does nothing and its label is
                // greyed.
                if (isLeaderAndExamFinish()) {
                    autoCommitTv.setTextColor(getResources().getColor(R.color.tab_textcolor_gray));
                    Log.d("ExamMarkActivityLand", "onViewClicked: ");
                    return;
                }
                handleAutoCommitClick();
                break;
            case R.id.stu_sel_rl:
                onStuSelClick();
                break;
            case R.id.score_board_rl:
                // Guards the get() below against an empty list or an unset index of -1.
                if (questList == null || questList.size() == 0 || curQuestIndex < 0) {
                    return;
                }
                // In score type 3 the board does not toggle, which matches the dimmed alpha set
                // elsewhere.
                if (curScoreType == 3) {
                    return;
                }
                QuestionInfoBean bean = questList.get(curQuestIndex);
                if (needShowScore(bean.getQuestionTypeCode()) || isBatchMode(bean)) {
                    isAnswerSimple = !isAnswerSimple;
                    boolean isAnswerDetail = !isAnswerSimple;
                    // Batch questions take the selection from the batch adapter, and all others
                    // take it from the score adapter.
                    if (isBatchMode(bean)) {
                        showAnswerUI(isAnswerDetail, batchMarkContentAdapter.getSelIndex());
                    } else {
                        showAnswerUI(isAnswerDetail, answerMarkScoreAdapter.getCurSelectIndex());
                    }
                    hideBlankUI();
                }
                break;
            case R.id.answer_score_pack_up_iv:
                isAnswerSimple = true;
                showAnswerUI(!isAnswerSimple, answerMarkScoreAdapter.getCurSelectIndex());
                hideBlankUI();
                break;

            case R.id.answer_simple_score_change_tv:
                isAnswerSimple = false;
                showAnswerUI(false, answerMarkScoreAdapter.getCurSelectIndex());
                hideBlankUI();
                break;
            case R.id.answer_score_change_iv:
                isAnswerSimple = true;
                showAnswerUI(!isAnswerSimple, answerMarkScoreAdapter.getCurSelectIndex());
                hideBlankUI();
                break;
            case R.id.answer_simple_commit_rl:
                if (isAnswerSingle()) {
                    // A single-answer commit needs a score to have been picked; other types check
                    // answerCanCommit instead.
                    if ("-1".equals(answerSore)) {
                        return;
                    }
                } else {
                    if (!answerCanCommit()) {
                        return;
                    }
                }
                // When the doodle image has to be uploaded, only the save is started here and
                // handleCommit is not called on this path.
                if (needDoodlePicUpload()) {
                    mDoodle.save();
                } else {
                    handleCommit();
                }
                break;
            case R.id.answer_sore0_tv:
                handleNumClick(0);
                break;
            case R.id.answer_sore1_tv:
                handleNumClick(1);
                break;
            case R.id.answer_sore2_tv:
                handleNumClick(2);
                break;
            case R.id.answer_sore3_tv:
                handleNumClick(3);
                break;
            case R.id.answer_sore4_tv:
                handleNumClick(4);
                break;
            case R.id.answer_sore5_tv:
                handleNumClick(5);
                break;
            case R.id.answer_sore6_tv:
                handleNumClick(6);
                break;
            case R.id.answer_sore7_tv:
                handleNumClick(7);
                break;
            case R.id.answer_sore8_tv:
                handleNumClick(8);
                break;
            case R.id.answer_sore9_tv:
                handleNumClick(9);
                break;
            case R.id.answer_sore_empty_tv:
                handleNumClick(-2);
                break;
            case R.id.blank_commit_ll:
                if (needDoodlePicUpload()) {
                    mDoodle.save();
                } else {
                    handleCommit();
                }
                break;
            case R.id.blank_all_wrong_tv:
                setBlankMarkScoreROW(false);
                break;
            case R.id.blank_all_right_tv:
                setBlankMarkScoreROW(true);
                break;
            case R.id.original_paper_rl:
                onOriginalPaperClick();
                break;
            case R.id.continue_mark_rl:
                onContinueMarkClick();
                break;
            case R.id.exception_question_rl:
                onExceptionQuestionClick();
                break;
            case R.id.mark_progress_rl:
                onMarkProgressClick();
                break;
            case R.id.tool_more_port_rl:
                showToolMorePop();
                break;
            case R.id.remark_rl:
            case R.id.pen_clear_iv: {
                showExamRemarkDialog();
                break;
            }
            case R.id.problem_record_rl:
                showProblemHistoryPop();
                break;
            case R.id.arbirate_history_rl:
                getArbirateHistoryList();
                break;
            case R.id.pen_text_iv:
                if (!hasLoadImg) {
                    return;
                }
                showTextDoodle();
                break;
            case R.id.problem_swap_pic_tv:
                handleSwapPic();
                break;
            case R.id.title_back_iv:
            case R.id.back_iv:
                finish();
                break;
            case R.id.mark_setting_rl:
                showMarkSettingPop();
                break;
            case R.id.pen_good_iv:
                // Good and bad are mutually exclusive marks in curTypical, which holds "",
                // "EXCELLENT" or "TYPICAL_MISTAKE". Tapping good while it is already set clears
                // it; otherwise it sets good and clears the bad icon.
                if (!TextUtils.isEmpty(curTypical) && !"TYPICAL_MISTAKE".equals(curTypical)) {
                    curTypical = "";
                    modelGoodIv.setImageResource(R.mipmap.model_good_panel);
                } else {
                    curTypical = "EXCELLENT";
                    modelGoodIv.setImageResource(R.mipmap.model_good_selected_panel);
                    modelBadIv.setImageResource(R.mipmap.model_bad_panel);
                }
                break;
            case R.id.pen_bad_iv:
                // Mirror of the good-mark toggle.
                if (!TextUtils.isEmpty(curTypical) && !"EXCELLENT".equals(curTypical)) {
                    curTypical = "";
                    modelBadIv.setImageResource(R.mipmap.model_bad_panel);
                } else {
                    curTypical = "TYPICAL_MISTAKE";
                    modelGoodIv.setImageResource(R.mipmap.model_good_panel);
                    modelBadIv.setImageResource(R.mipmap.model_bad_selected_panel);
                }
                break;
            case R.id.answer_mark_modify_iv:
                int index = answerMarkScoreAdapter.getCurSelectIndex();
                showAnswerUI(true, index);

                break;
        }
    }

    /**
     * Opens one local image in the gallery screen that matches the current orientation. Position
     * is passed as the string "1" and ID as 0.
     */
    private void skip2GalleryActivity(String localPath) {
        ArrayList<ImageItem> imageItems = new ArrayList<>();
        ImageItem imageItem = new ImageItem();
        imageItem.setImagePath(localPath);
        imageItems.add(imageItem);
        Intent intent;
        if (ScreenUtil.getScreenOrientation(context) == Configuration.ORIENTATION_PORTRAIT) {
            intent = new Intent(context, GalleryActivity.class);
        } else {
            intent = new Intent(context, GalleryActivityLand.class);
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("selected_pic", imageItems);
        bundle.putString("position", "1");
        bundle.putInt("ID", 0);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
