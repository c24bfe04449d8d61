package cn.selmemex.onlineexam.activity;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import cn.hzw.doodle.DoodlePen;
import cn.hzw.doodle.DoodleView;
import cn.hzw.doodle.core.IDoodle;
import cn.selmemex.onlineexam.R;
import cn.selmemex.onlineexam.entity.ExamMarkPreloadBean;
import cn.selmemex.onlineexam.entity.HomeMissIdBean;
import cn.selmemex.onlineexam.entity.ImageItem;
import cn.selmemex.onlineexam.entity.MyMission;
import cn.selmemex.onlineexam.entity.QuestionSectionX;
import cn.selmemex.onlineexam.entity.QuestionX;
import cn.selmemex.onlineexam.enums.ExamMarkPreloadState;
import cn.selmemex.onlineexam.ui.adapter.exammark.AnswerMarkScoreAdapterUnified;
import cn.selmemex.onlineexam.ui.popupwindow.HomeworkMarkQuestionSelUnifiedPop;
import cn.selmemex.onlineexam.utils.FastClickUtils;
import cn.selmemex.onlineexam.utils.PermissionManager;
import cn.selmemex.onlineexam.utils.ScreenUtil;
import cn.selmemex.onlineexam.utils.ToastUtil;
import cn.selmemex.onlineexam.utils.log.Logger;
import java.util.ArrayList;
import java.util.List;

/**
 * Marks homework answers one student at a time per question, with step scores, a score keypad,
 * doodle tools on the answer image and optional auto-commit.
 */
public class HomeworkMarkActivity extends BaseActivity implements PermissionManager.OnPermissionListener {

    @BindView(R.id.error_oper_tv1)
    TextView errorOperTv1;
    @BindView(R.id.commit_new_ll)
    LinearLayout commitNewLl;
    @BindView(R.id.score_board_rl)
    RelativeLayout scoreBoardRl;

    @BindView(R.id.pen_good_iv)
    ImageView modelGoodIv;
    @BindView(R.id.pen_bad_iv)
    ImageView modelBadIv;

    private HomeworkMarkQuestionSelUnifiedPop questionSelPop;
    private boolean hasLoadImg = false;
    //题选择列表
    private List<QuestionSectionX> questListUnified = new ArrayList<>();
    private List<MyMission> questionMissionsListUnified = new ArrayList<>();
    /**
     * Passed unchanged to the question selection popup.
     */
    private int operType;//操作类型

    //待切换的题
    private QuestionX changeQuestUnified;

    //当前题信息
    private QuestionX curQuestUnified;
    
    //学生批阅数据
    private HomeMissIdBean stuQuestUnified;
    private MyMission curStuUnified;

    private boolean isAssist = false;
    private boolean isChangePreStu = false;

    private boolean isChangingStu = false; //防止切换学生动作过快

    //涂鸦
    private DoodleView mDoodleView;
    private IDoodle mDoodle;
    private ValueAnimator mRotateAnimator;
    private String curTypical;

    private AnswerMarkScoreAdapterUnified answerMarkScoreAdapter;
    private boolean isAnswerSimple = true;//答案简单模式

    private String answerSore = "-1";//-1是满分,-2是未填

    private boolean autoCommit = true; //自动提交，默认开启
    private int curScoreType = 1; //打分类型

    private boolean justForAssist = false; // 判断是否只是为了请求协助数据

    private boolean isCommitting = false; //防止提交动作过快
    private boolean isLoadImg = false; //防止上一题数据还未加载完就切换下一题

    private ExamMarkPreloadBean preloadBean = new ExamMarkPreloadBean();

    /**
     * Number of students requested at once in batch mode.
     */
    private int selPageNum = 3;  //默认是3

    // 设置没有批阅分的情况（如：设置正确、设置错误）
    private void setBlankMarkScoreROW(boolean isRight) {
        // Nothing is marked in this state; only the commit guard is released.
        if (isLeaderAndExamFinish()) {
            isCommitting = false;
            return;
        }
        if (stuQuestUnified != null) {
            List<Float> maxScoreList = stuQuestUnified.getQuestionItemScores();
            List<String> curMarkScoreList = stuQuestUnified.getCurMarkScoreList();
            //有多个步骤分批阅
            if (maxScoreList != null && maxScoreList.size() > 0) {
                // Each step score is set to its maximum when right or to "0" when wrong; entries
                // past the end of the current list are appended. Example: maxima [2.0, 3.5] and
                // right give ["2.0", "3.5"], since a Float joined with "" keeps its decimal.
                for (int i=0; i<maxScoreList.size(); i++) {
                    if (curMarkScoreList != null && curMarkScoreList.size() > i) {
                        if (isRight) {
                            curMarkScoreList.set(i, maxScoreList.get(i) + "");
                        } else {
                            curMarkScoreList.set(i, "0");
                        }
                    } else {
                        if (curMarkScoreList == null) {
                            curMarkScoreList = new ArrayList<>();
                        }
                        // For a single-answer question answerSore follows the score written last;
                        // in this method that happens only for appended entries.
                        if (isRight) {
                            curMarkScoreList.add(maxScoreList.get(i) + "");
                            if (isAnswerSingle()) {
                                answerSore = maxScoreList.get(i) + "";
                            }
                        } else {
                            curMarkScoreList.add("0");
                            if (isAnswerSingle()) {
                                answerSore = "0";
                            }
                        }
                    }
                }
            }
            // Written back because the list may have been created above when it was null.
            stuQuestUnified.setCurMarkScoreList(curMarkScoreList);
        }

        notifyMarkScoreItemChangedUnified(-1);
        // Score type 3 never auto-commits here. The commit button is dimmed while an automatic
        // commit runs and restored when none is started.
        if (answerCanCommitUnified() && autoCommit && supportAutoCommitUnified() && curScoreType != 3) {
            commitNewLl.setAlpha(0.5f);
            handleCommitNew();
        } else {
            // The commit guard is cleared whenever no commit is started, so later taps are not
            // blocked.
            isCommitting = false;
            commitNewLl.setAlpha(1f);
        }
    }

    /**
     * Sets every step score of the current student to full or zero, refreshes the answer panel and
     * auto-commits when allowed. Unlike setBlankMarkScoreROW, score type 3 does not block the
     * auto-commit here.
     */
    private void setAnswerMarkScoreROW(boolean isRight) {
        if (stuQuestUnified != null) {
            List<Float> maxScoreList = stuQuestUnified.getQuestionItemScores();
            List<String> curMarkScoreList = stuQuestUnified.getCurMarkScoreList();
            //有多个步骤分
            if (maxScoreList != null && maxScoreList.size() > 0) {
                for (int i=0; i<maxScoreList.size(); i++) {
                    if (curMarkScoreList != null && curMarkScoreList.size() > i) {
                        if (isRight) {
                            curMarkScoreList.set(i, maxScoreList.get(i) + "");
                            // answerSore mirrors the last step score for single-answer questions;
                            // with several steps it ends up holding the last step's value.
                            if (isAnswerSingle()) {
                                answerSore = maxScoreList.get(i) + "";
                            }
                        } else {
                            curMarkScoreList.set(i, "0");
                            if (isAnswerSingle()) {
                                answerSore = "0";
                            }
                        }
                    } else {
                        if (curMarkScoreList == null) {
                            curMarkScoreList = new ArrayList<>();
                        }
                        if (isRight) {
                            curMarkScoreList.add(maxScoreList.get(i) + "");
                            if (isAnswerSingle()) {
                                answerSore = maxScoreList.get(i) + "";
                            }
                        } else {
                            curMarkScoreList.add("0");
                            if (isAnswerSingle()) {
                                answerSore = "0";
                            }
                        }
                    }
                }
            }
            stuQuestUnified.setCurMarkScoreList(curMarkScoreList);
        }

        // A single answer shows the simple panel; otherwise the adapter's selected step stays
        // selected.
        if (isAnswerSingle()) {
            showAnswerUI(true);
        } else {
            showAnswerUI(false, answerMarkScoreAdapter.getCurSelectIndex());
        }

        notifyMarkScoreItemChangedUnified(-1);

        if (answerCanCommitUnified() && autoCommit && supportAutoCommitUnified()) {
            handleCommitNew();
        } else {
            isCommitting = false;
        }
    }

    private void showQuestSelPop() {
        List<Integer> selectids = new ArrayList<>();
        // curQuestUnified must be non-null here; its sequence marks the selected entry in the
        // popup.
        selectids.add(curQuestUnified.getQuestionSeq());
        questionSelPop = new HomeworkMarkQuestionSelUnifiedPop(this, operType, questListUnified, selectids,
                new HomeworkMarkQuestionSelUnifiedPop.OnHomeworkQuestionSelPopListener() {
            @Override
            public void onItemClick(int sectionPos, int arrPos) {
                questionSelPop.dismiss();
                QuestionX sel = (QuestionX) questListUnified.get(sectionPos).getQuestions().get(arrPos);
                QuestionX pre = curQuestUnified;
                // A pending question switch counts as the current one, so choosing the question
                // already being switched to does not start a second load.
                if (changeQuestUnified != null) {
                    pre = changeQuestUnified;
                }
                if (sel.getQuestionSeq() != pre.getQuestionSeq()) {
                    changeQuestUnified(sel);
                }
            }

            @Override
            public void onDismiss() {

            }
        });
        questionSelPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        // The dimmed background is restored by the dismiss listener set above, whichever way the
        // popup closes.
        backgroundAlpha(0.5f);
        questionSelPop.show();
    }

    @OnClick({R.id.continue_mark_rl, R.id.back_iv, R.id.step_wrong_tv, R.id.step_right_tv, R.id.pre_stu_mid_iv, R.id.next_stu_mid_iv,
            R.id.remark_rl, R.id.mark_setting_rl, R.id.stu_sel_rl, R.id.tool_more_port_rl, R.id.commit_new_ll, R.id.pen_hand_iv, R.id.pen_rotate_iv,
            R.id.pen_undo_iv, R.id.pen_good_iv, R.id.pen_bad_iv, R.id.doodle_open_new_ll, R.id.stu_index_tv, R.id.question_index_tv, R.id.quest_select_iv,
            R.id.answer_score_change_iv, R.id.score_board_rl, R.id.answer_sore_commit_ll, R.id.error_oper_ll1, R.id.error_oper_ll2,
            R.id.answer_sore_full_mark_tv, R.id.answer_sore_half_tv, R.id.answer_sore0_tv, R.id.answer_sore1_tv, R.id.answer_sore2_tv,
            R.id.answer_sore3_tv, R.id.answer_sore4_tv, R.id.answer_sore5_tv, R.id.answer_sore6_tv, R.id.answer_sore7_tv, R.id.answer_sore8_tv,
            R.id.answer_sore9_tv, R.id.answer_sore_empty_tv, R.id.batch_mark_stu_pre_ll, R.id.batch_mark_stu_next_ll, R.id.doodle_close_new_ll,
            R.id.mark_progress_rl
    })
    public void onViewClicked(View view) {
        //快速点击控制，打分按钮除外
        if (FastClickUtils.isFastClick() || isLoadImg) {
            // While a fast click is detected or an image is still loading, only the score keys
            // fall through to be handled; every other button returns here, so a quick double tap
            // never triggers navigation, commits or doodle tools twice.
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

        int i = view.getId();
        if (i == R.id.back_iv) {
            finish();
        } else if (i == R.id.stu_sel_rl) {
            onStuSelClick();
        } else if (i == R.id.quest_select_iv || i == R.id.question_index_tv || i == R.id.stu_index_tv) {
            showQuestSelPop();
        } else if (i == R.id.tool_more_port_rl) {
            showToolMorePop();
        } else if (i == R.id.continue_mark_rl) {
            onContinueMarkClick();
        } else if (i == R.id.commit_new_ll) {
            handleCommitNew();
        } else if (i == R.id.mark_setting_rl) {
            showMarkSettingPop();
        } else if (i == R.id.step_right_tv) {
            setAnswerMarkScoreROW(true);
        } else if (i == R.id.step_wrong_tv) {
            setAnswerMarkScoreROW(false);
        } else if (i == R.id.pre_stu_mid_iv || i == R.id.batch_mark_stu_pre_ll) {
            // 获取上一学生
            Logger.d("HomeworkMarkActivity", "pre_stu_mid_iv", "isChangingStu=" + isChangingStu);
            // isChangingStu is set before the load starts and is cleared here only on the early
            // exits; on the paths that start a load it stays true.
            if (!isChangingStu) { //防止快速点击
                // A commit in progress blocks the switch without touching isChangingStu.
                if (isCommitting == true) { //防止提交动作过快
                    return;
                }
                isChangingStu = true;

                if (curStuUnified == null) {
                    isChangingStu = false;
                    return;
                }
                // In assist mode the current student is reloaded in normal mode (isAssist is
                // cleared) instead of moving back; otherwise moving back needs a student before
                // the current one.
                if (isAssist || isFirstStu(curStuUnified) == false) {
                    if (isAssist && curStuUnified != null) {
                        isAssist = false;
                        preloadBean.setLoadStatus(ExamMarkPreloadState.STU_PRE);
                        getStuQuestionInfoUnified(curQuestUnified, curStuUnified);
                    } else {
                        MyMission preStu = getPreStuUnified(curStuUnified);
                        if (preStu != null) {
                            isChangePreStu = true;
                            preloadBean.setLoadStatus(ExamMarkPreloadState.STU_PRE);
                            getStuQuestionInfoUnified(curQuestUnified, preStu);
                        }
                    }
                } else {
                    isChangingStu = false;
                }
            }
        } else if (i == R.id.score_board_rl) {
            // The score board does nothing without questions, without a current question, or for
            // score type 3.
            if (questListUnified == null || questListUnified.size() == 0 || curQuestUnified == null || curScoreType == 3) {
                return;
            }
            if (needShowScore(curQuestUnified.getQuestionType()) || isBatchMode()) {
                // In batch mode only the flag flips; the panel is not redrawn here.
                isAnswerSimple = !isAnswerSimple;
                //批量批阅
                if (isBatchMode()) {
                    return;
                }
                showAnswerUI(!isAnswerSimple, answerMarkScoreAdapter.getCurSelectIndex());
            }
        } else if (i == R.id.answer_score_change_iv) {
            isAnswerSimple = true;
            showAnswerUI(false, answerMarkScoreAdapter.getCurSelectIndex());

        } else if (i == R.id.answer_sore_commit_ll) {
            handleScorePanelCommit();

        } else if (i == R.id.remark_rl) {
            showExamRemarkDialog();
        } else if (i == R.id.answer_sore0_tv) {
            handleNumClick(0f);

        } else if (i == R.id.answer_sore1_tv) {
            handleNumClick(1f);

        } else if (i == R.id.answer_sore2_tv) {
            handleNumClick(2f);

        } else if (i == R.id.answer_sore3_tv) {
            handleNumClick(3f);

        } else if (i == R.id.answer_sore4_tv) {
            handleNumClick(4f);

        } else if (i == R.id.answer_sore5_tv) {
            handleNumClick(5f);

        } else if (i == R.id.answer_sore6_tv) {
            handleNumClick(6f);

        } else if (i == R.id.answer_sore7_tv) {
            handleNumClick(7f);

        } else if (i == R.id.answer_sore8_tv) {
            handleNumClick(8f);

        } else if (i == R.id.answer_sore9_tv) {
            handleNumClick(9f);

        } else if (i == R.id.answer_sore_full_mark_tv) {//满分
            handleNumClick(-1f);

        } else if (i == R.id.answer_sore_half_tv) {//半
            handleNumClick(0.5f);

        } else if (i == R.id.answer_sore_empty_tv) {//空
            handleNumClick(-2f);

        } else if (i == R.id.mark_progress_rl) {
            onMarkProgressClick();

        } else if (i == R.id.error_oper_ll1) {
            QuestionX changeQuest = changeQuestUnified != null ? changeQuestUnified : curQuestUnified;
            // The action depends on the label shown on the button: with this text the last student
            // in the mission list is loaded for the chosen question, and an empty list only shows
            // a toast.
            if (errorOperTv1.getText().equals("修改已阅得分")) {
                preloadBean.setLoadStatus(ExamMarkPreloadState.NONE);
                justForAssist = false;
                MyMission stuQuest = questionMissionsListUnified.isEmpty()
                        ? null : questionMissionsListUnified.get(questionMissionsListUnified.size() - 1);
                if (stuQuest != null) {
                    preloadBean.setLoadStatus(ExamMarkPreloadState.STU_FIRST);
                    getStuQuestionInfoUnified(changeQuest, stuQuest);
                } else {
                    ToastUtil.show(HomeworkMarkActivity.this, "暂无可批阅的学生");
                }
            } else {
                // Half alpha gives the score board a disabled look for score type 3 or when the
                // question shows no score.
                if (curScoreType == 3) {
                    scoreBoardRl.setAlpha(0.5f);
                } else if (needShowScore(changeQuest.getQuestionType())) {
                    scoreBoardRl.setAlpha(1.0f);
                } else {
                    scoreBoardRl.setAlpha(0.5f);
                }

                // A pending question becomes the current one before its data is requested.
                if (changeQuestUnified != null) {
                    curQuestUnified = changeQuestUnified;
                    changeQuestUnified = null;
                }
                // Batch mode requests selPageNum students at once (3 by default), normal mode one.
                stuQuestionInfoEfficientUnified(isBatchMode() ? selPageNum : 1, false, changeQuest, true);
            }
        } else if (i == R.id.error_oper_ll2) {
            justForAssist = true;
            stuQuestionInfoEfficientUnified(1, false, curQuestUnified != null ? changeQuestUnified : curQuestUnified, true);

        } else if (i == R.id.doodle_open_new_ll || i == R.id.doodle_close_new_ll) {
            handleDoodleOpenClick();
        } else if (i == R.id.next_stu_mid_iv) {
            changeNextStuUnified();
        } else if (i == R.id.batch_mark_stu_next_ll) {
            changeNextStuUnified();
        } else if (i == R.id.pen_hand_iv) {
            // Doodle tools do nothing until the answer image has loaded.
            if (!hasLoadImg) {
                return;
            }
            // Tapping the selected brush again deselects it and returns the view to edit mode.
            if (view.isSelected()) {
                mDoodleView.setEditMode(true);
                view.setSelected(false);
            } else {
                setSingleSelected(view.getId());
                mDoodleView.setEditMode(false);
                mDoodle.setPen(DoodlePen.BRUSH);
            }

        } else if (i == R.id.pen_rotate_iv) {
            if (!hasLoadImg) {
                return;
            }
            if (mRotateAnimator == null) {
                mRotateAnimator = new ValueAnimator();
                mRotateAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        // The animator runs on int values, so the animated value is always an
                        // Integer.
                        int val = (int) animation.getAnimatedValue();
                        mDoodle.setDoodleRotation(val);
                    }
                });
                mRotateAnimator.setDuration(250);
            }

            // Each tap turns the image 90 degrees from its current rotation over 250 ms, e.g. 90
            // to 180; taps during a running turn are ignored so turns never overlap.
            if (!mRotateAnimator.isRunning()) {
                mRotateAnimator.setIntValues(mDoodle.getDoodleRotation(), mDoodle.getDoodleRotation() + 90);
                mRotateAnimator.start();
            }
        } else if (i == R.id.pen_undo_iv) {
            if (!hasLoadImg) {
                return;
            }
            mDoodle.undo();

        } else if (i == R.id.pen_good_iv) {
            // curTypical is "", "EXCELLENT" or "TYPICAL_MISTAKE", and the two marks exclude each
            // other: tapping good while it is set clears it, otherwise good is set and the bad
            // icon is reset. A null value counts as empty.
            if (!TextUtils.isEmpty(curTypical) && !"TYPICAL_MISTAKE".equals(curTypical)) {
                modelGoodIv.setImageResource(R.mipmap.model_good_panel);
                curTypical = "";
            } else {
                modelGoodIv.setImageResource(R.mipmap.model_good_selected_panel);
                modelBadIv.setImageResource(R.mipmap.model_bad_panel);
                curTypical = "EXCELLENT";
            }
        } else if (i == R.id.pen_bad_iv) {
            // Mirror of the good mark: tapping bad while it is set clears it, otherwise bad
            // replaces good.
            if (!TextUtils.isEmpty(curTypical) && !"EXCELLENT".equals(curTypical)) {
                modelBadIv.setImageResource(R.mipmap.model_bad_panel);
                curTypical = "";
            } else {
                modelBadIv.setImageResource(R.mipmap.model_bad_selected_panel);
                modelGoodIv.setImageResource(R.mipmap.model_good_panel);
                curTypical = "TYPICAL_MISTAKE";
            }
        }
    }

    // 打开图片预览，竖屏与横屏使用不同的页面
    private void skip2GalleryActivity(String localPath) {
        // The gallery gets a one-item list holding just this local image.
        ArrayList<ImageItem> list = new ArrayList<>();
        ImageItem item = new ImageItem();
        item.setImagePath(localPath);
        list.add(item);
        Intent intent;
        if (ScreenUtil.getScreenOrientation(context) == 1) {
            intent = new Intent(context, GalleryActivity.class);
        } else {
            intent = new Intent(context, GalleryActivityLand.class);
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("selected_pic", list);
        bundle.putString("position", "1");
        bundle.putInt("ID", 0);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

}
