package cn.selmemex.onlineexam.activity;
import android.widget.PopupWindow;
import cn.selmemex.onlineexam.R;
import cn.selmemex.onlineexam.entity.EfficientMissInfoRet;
import cn.selmemex.onlineexam.entity.ExamMarkPreloadBean;
import cn.selmemex.onlineexam.entity.HomeMissIdBean;
import cn.selmemex.onlineexam.entity.MyMission;
import cn.selmemex.onlineexam.entity.QuestionSectionX;
import cn.selmemex.onlineexam.entity.QuestionX;
import cn.selmemex.onlineexam.entity.UnifiedInfoBean;
import cn.selmemex.onlineexam.enums.ExamMarkPreloadStage;
import cn.selmemex.onlineexam.enums.ExamMarkPreloadState;
import cn.selmemex.onlineexam.ui.adapter.exammark.AnswerMarkScoreAdapterUnified;
import cn.selmemex.onlineexam.ui.dialog.TwoBtnDialog;
import cn.selmemex.onlineexam.ui.popupwindow.HomeworkStuUnifiedPop;
import cn.selmemex.onlineexam.utils.CustomUtil;
import cn.selmemex.onlineexam.utils.PermissionManager;
import cn.selmemex.onlineexam.utils.ToastUtil;
import cn.selmemex.onlineexam.utils.log.Logger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 作用：  人工评判页面
 */
public class HomeworkMarkActivity extends BaseActivity implements PermissionManager.OnPermissionListener {
    private AnswerMarkScoreAdapterUnified answerMarkScoreAdapter;
    private List<QuestionSectionX> questListUnified = new ArrayList<>();
    private List<MyMission> questionMissionsListUnified = new ArrayList<>();
    private MyMission curStuUnified;
    private QuestionX curQuestUnified;
    private HomeMissIdBean stuQuestUnified;
    private EfficientMissInfoRet stuQuestionInfoEfficientBeanUnified;
    private HomeworkStuUnifiedPop homeworkStuPop;
    private boolean isAssist = false;
    private float curSelScore = -1;
    private ExamMarkPreloadBean preloadBean = new ExamMarkPreloadBean();
    private boolean hasEnterAssistMode = false;//是否进入过协助模式
    private boolean isChangingStu=false;//是否学生切换中

    private MyMission getPreStuUnified(MyMission curStu) {
        if (isAssist) {
            // In assist mode the previous student is always the last one in the mission list,
            // because the assist student is indexed after it.
            return questionMissionsListUnified.get(questionMissionsListUnified.size() - 1);
        }
        if (curStu != null) {
            if (curSelScore < 0) {
                for (int i = 0; i < questionMissionsListUnified.size(); i++) {
                    MyMission myMission = questionMissionsListUnified.get(i);
                    if (curStu.getIndex() == myMission.getIndex()) {
                        if (i > 0) {
                            return questionMissionsListUnified.get(i - 1);
                        }
                    }
                }
            } else {
                List<MyMission> perScoreList = getQuestionMissionsShowListUnified(curSelScore);
                if (perScoreList != null && perScoreList.size() > 0) {
                    for (int i = 0; i < perScoreList.size(); i++) {
                        MyMission myMission = perScoreList.get(i);
                        // Uses <= rather than == so that a current student outside this score
                        // segment still gets the nearest earlier student of the segment. It
                        // returns null when the first entry already matches.
                        if (curStu.getIndex() <= myMission.getIndex()) {
                            if (i > 0) {
                                return perScoreList.get(i - 1);
                            }
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Always false while curStuUnified is null. With a score filter, any student at or before the
     * segment's first entry counts as first.
     */
    private boolean isFirstStu(MyMission stu) {
        if (curStuUnified != null) {
            if (curSelScore < 0) {
                if (stu.getIndex() == 0) {
                    return true;
                }
            } else {
                // Uses the isStuMarkedUnified variant, while getPreStuUnified uses the null-score
                // variant.
                List<MyMission> perScoreList = getQuestionMissionsShowList(curSelScore);
                if (perScoreList != null && perScoreList.size() > 0) {
                    MyMission myMission = perScoreList.get(0);
                    if (stu.getIndex() <= myMission.getIndex()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Matches by questionSeq. The break exits only the inner loop, so a later match in another
     * section wins. A question that is not found gives false, except when the list is empty.
     */
    private boolean isLastQuestUnified(QuestionX quest) {
        int questionSectionIndex = -1;//大题index
        int questionIndex = -1;//小题index
        int questionListSize = 0;
        for (int i = 0; i < questListUnified.size(); i++) {
            QuestionSectionX questionSection = questListUnified.get(i);
            if (questionSection != null) {
                List<QuestionX> questionList = questionSection.getQuestions();
                if (questionList != null && questionList.size() > 0) {
                    for (int j = 0; j < questionList.size(); j++) {
                        QuestionX question = questionList.get(j);
                        if (quest.getQuestionSeq() == question.getQuestionSeq()) {
                            questionListSize = questionList.size();
                            questionSectionIndex = i;
                            questionIndex = j;
                            break;
                        }
                    }
                }
            }
        }

        if (questionSectionIndex >= (questListUnified.size() - 1) && questionIndex >= (questionListSize - 1)) {
            return true;
        }
        return false;
    }

    /**
     * Returns {-1, -1} when quest is not found. The last match wins, as in isLastQuestUnified.
     */
    private int[] getQuestIndexUnified(QuestionX quest) {
        int questionSectionIndex = -1;//大题index
        int questionIndex = -1;//小题index
        for (int i = 0; i < questListUnified.size(); i++) {
            QuestionSectionX questionSection = questListUnified.get(i);
            if (questionSection != null) {
                List<QuestionX> questionList = questionSection.getQuestions();
                if (questionList != null && questionList.size() > 0) {
                    for (int j = 0; j < questionList.size(); j++) {
                        QuestionX question = questionList.get(j);
                        if (quest.getQuestionSeq() == question.getQuestionSeq()) {
                            questionSectionIndex = i;
                            questionIndex = j;
                            break;
                        }
                    }
                }
            }
        }
        return new int[]{questionSectionIndex, questionIndex};
    }

    private MyMission getFirstUnMarkStuUnified(List<MyMission> missionList) {
        for (int i = 0; i < missionList.size(); i++) {
            // Unmarked here means a null score.
            if (missionList.get(i).getScore() == null) {
                return missionList.get(i);
            }
        }
        return null;
    }

    private int getUnmarkStuCount(List<MyMission> missionList) {
        int unmarkCount = 0;
        for (int index = 0; index < missionList.size(); index++) {
            // An empty list gives 0.
            if (!isStuMarkedUnified(missionList.get(index))) {
                unmarkCount++;
            }
        }
        return unmarkCount;
    }


    /**
     * 是否是当前最后一位学生的处理方法
     *
     * @return 当前为最后一位学生并已处理时返回true
     */
    private boolean handleDialogForLastStu() {
        // Returns true whenever the current student is last, so the caller must not advance.
        // Preloading is reset so nothing past the last student is kept.
        if (isLastStuUnified(curStuUnified)) {
            preloadBean.setStuInfo(null);
            preloadBean.setPreloadStu(null);
            preloadBean.setLoadStatus(ExamMarkPreloadState.NONE);
            preloadBean.setLoadStage(ExamMarkPreloadStage.NONE);
            int unmarkStuCount = getUnmarkStuCount(questionMissionsListUnified);
            boolean lastQuest = isLastQuestUnified(curQuestUnified);
            // A score-segment filter takes precedence over the question position.
            if (curSelScore >= 0) {
                showTipDialogForSelScoreLastStu();
            } else {
                if (lastQuest) {//最后一题
                    if (unmarkStuCount > 0) {
                        //最后一题，最后一个学生，有学生未批阅：刷新，返回
                        showTipDialogForLastQuestHasUnmarkStu();
                    } else {
                        //最后一题，最后一个学生，都已批阅：返回
                        if (allowAssist()) {
                            if (preloadBean != null) {
                                preloadBean.setLoadStage(ExamMarkPreloadStage.NONE);
                                preloadBean.setLoadStatus(ExamMarkPreloadState.NONE);
                            }
                            // When assisting is allowed, the next student is loaded directly
                            // instead of a dialog being shown.
                            stuQuestionInfoEfficientUnified(1, false, curQuestUnified, false);//取消提示，默认加载下一个学生
                        } else {
                            showTipsDialogForLastQuestAllMarked();
                        }
                    }
                } else {
                    if (unmarkStuCount > 0) {
                        //不是最后一题，最后一个学生，有学生未批阅：刷新
                        showTipDialogForHasUnmarkStu();
                    } else {
                        //不是最后一题，最后一个学生，都已批阅：下一题，留在本题
                        if (allowAssist()) {
                            if (preloadBean != null) {
                                preloadBean.setLoadStage(ExamMarkPreloadStage.NONE);
                                preloadBean.setLoadStatus(ExamMarkPreloadState.NONE);
                            }
                            stuQuestionInfoEfficientUnified(1, false, curQuestUnified, false);//取消提示，默认加载下一个学生
                        } else {
                            showTipsDialogForAllMarked();
                        }
                    }
                }
            }
            return true;
        }

        return false;
    }

    private void showTipDialogForSelScoreLastStu() {
        // The float is turned into text such as "2.0" before CustomUtil formats it.
        showTipDialogForMark("确定", "取消", "当前为" + CustomUtil.getScoreText(curSelScore + "") + "分段最后一位学生，确定后将切换至本题待批阅或最后一个学生", skip2UnmarkOrLastStuListener);
    }

    private void showTipDialogForHasUnmarkStu() {
        int unmarkStuCount = getUnmarkStuCount(questionMissionsListUnified);
        new TwoBtnDialog(this, "本题还有" + unmarkStuCount + "个学生未批阅，请刷新", "刷新", true,
                R.style.MyDialogStyle, refreshTaskListener).show();
    }

    private void showTipDialogForHasUnmarkStuProblem() {
        showTipDialogForMark("下一题", "切换至下一题", skip2NextQuestProblemListener);
    }

    private void showTipDialogForLastQuestHasUnmarkStu() {
        int unmarkStuCount = getUnmarkStuCount(questionMissionsListUnified);
        showTipDialogForMark("返回", "刷新", "本题还有" + unmarkStuCount + "个学生未批阅，请刷新或返回任务列表", finishOrRefreshActivityListener);
    }

    private void showTipsDialogForAllMarked() {
        showTipDialogForMark("下一题", "留在本题", "您本题任务量已完成，是否切换到下一题", skip2NextQuestListener);
    }

    private void showTipsDialogForLastQuestAllMarked() {
        showTipDialogForMark("返回", "留在本题", "您本题任务量已完成，是否返回任务列表", finishActivityListener);
    }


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
    private void showTipsDialogForAllMarkedAssist() {
        // Java precedence groups this as (isAssist && !complete) || hasEnterAssistMode. Once
        // assist mode has been entered, the dialog is never shown again.
        if (isAssist && !isMyMissionMarkComplete(curQuestUnified) || hasEnterAssistMode) {
            assistMarkUnified(false);
        } else {
            showTipDialogForMark("下一题", "继续", "您本题任务量已完成，继续批阅本题或切换到下一题", skip2NextQuestAssistListener);
        }
    }

    private void showTipsDialogForLastQuestAllMarkedAssist() {
        if (isAssist || hasEnterAssistMode) {
            assistMarkUnified(false);
        } else {
            showTipDialogForMark("返回", "继续", "您本题任务量已完成，继续批阅本题或返回任务列表", finishActivityAssistListener);
        }

    }

    private void showTipDialogForMark(String okStr, String cancelStr, String contentStr, TwoBtnDialog.OnDialogClickListener listener) {
        new TwoBtnDialog(this, contentStr, okStr, cancelStr, R.style.MyDialogStyle,
                listener).show();
    }

    /**
     * This overload always uses "留在本题" as the cancel label.
     */
    private void showTipDialogForMark(String okStr, String contentStr, TwoBtnDialog.OnDialogClickListener listener) {
        new TwoBtnDialog(this, contentStr, okStr, "留在本题", R.style.MyDialogStyle,
                listener).show();
    }

    private QuestionX getFirstQuestUnified() {
        if (questListUnified != null && questListUnified.size() > 0) {
            QuestionSectionX questionSection = questListUnified.get(0);
            if (questionSection != null && questionSection.getQuestions() != null && questionSection.getQuestions().size() > 0) {
                return questionSection.getQuestions().get(0);
            }
        }
        return null;
    }

    /**
     * Walks forward through the questions and recurses past any question with no remaining work.
     * It returns null at the end of the list or when curQuest is not found. A following section
     * with no questions also yields null, even if later sections have questions.
     */
    private QuestionX getNextCanMarkQuestUnified(QuestionX curQuest) {
        int[] questIndexs = getQuestIndexUnified(curQuest);
        int questionSectionIndex = questIndexs[0];//大题index
        int questionIndex = questIndexs[1];//小题index
        if (questionSectionIndex < 0 || questionSectionIndex >= questListUnified.size() || questionIndex < 0 || questionIndex >= questListUnified.get(questionSectionIndex).getQuestions().size()) {
            return null;
        }
        List<QuestionX> questionList = questListUnified.get(questionSectionIndex).getQuestions();
        QuestionX nextQuest = null;
        if (questionIndex < (questionList.size() - 1)) {
            nextQuest = questionList.get(questionIndex + 1);
        } else {
            if (questionSectionIndex < (questListUnified.size() - 1)) {
                QuestionSectionX questionSection = questListUnified.get(questionSectionIndex + 1);
                if (questionSection != null && questionSection.getQuestions() != null && questionSection.getQuestions().size() > 0) {
                    nextQuest = questionSection.getQuestions().get(0);
                }
            }
        }
        if (nextQuest != null) {
            if (!isQuestHasUnmarked(nextQuest)) {
                return getNextCanMarkQuestUnified(nextQuest);
            }
            return nextQuest;
        }
        return null;
    }

    private boolean isQuestHasUnmarked(QuestionX quest) {
        if (quest != null && quest.getUnifiedInfoBean() != null) {
            UnifiedInfoBean unifiedInfoBean = quest.getUnifiedInfoBean();
            // Both conditions must hold. The user still owes marks, and the question still has
            // unmarked answers. A null UnifiedInfoBean counts as nothing to mark.
            return (unifiedInfoBean.getMyMarkedCount() < unifiedInfoBean.getMyTaskCount()) && unifiedInfoBean.getUnMarkedCount() > 0;
        }
        return false;
    }

    private void assistMarkUnified(boolean fromSetting) {
        if (stuQuestionInfoEfficientBeanUnified == null ||
                stuQuestionInfoEfficientBeanUnified.getData() == null ||
                stuQuestionInfoEfficientBeanUnified.getData().size() <= 0) {
            ToastUtil.show(context, "没有获取到学生答题信息，请选择其它学生");
            // Clears the switching flag on this early return so another student change can start.
            isChangingStu = false;
            return;
        }
        stuQuestUnified = stuQuestionInfoEfficientBeanUnified.getData().get(0);
        if (preloadBean != null) {
            preloadBean.setLoadStage(ExamMarkPreloadStage.NONE);
            preloadBean.setLoadStatus(ExamMarkPreloadState.NONE);
        }
        if (questionMissionsListUnified != null && questionMissionsListUnified.size() > 0) {
            MyMission laststu = questionMissionsListUnified.get(questionMissionsListUnified.size() - 1);
            // Places the assist student one past the last mission. For example, a last index of 9
            // gives 10. This keeps index comparisons and getPreStuUnified consistent.
            stuQuestionInfoEfficientBeanUnified.setIndex(laststu.getIndex() + 1);
        } else {
            stuQuestionInfoEfficientBeanUnified.setIndex(0);
        }
        answerMarkScoreAdapter.setCurSelectIndex(0);
        initMarkScoreUnified(false, false, false);
        clearScoreSetting(curQuestUnified,fromSetting);
        // isAssist is set only after the score views are reset and before changeStuUnified, which
        // reads it.
        isAssist = true;
        if (isMyMissionMarkComplete(curQuestUnified)) {
            // hasEnterAssistMode is only ever set to true, never cleared here. It stays set for
            // the rest of the activity.
            hasEnterAssistMode = true;
        }
        changeStuUnified(null,fromSetting);

    }

    private void setQuestionMissionsIndexUnified() {
        if (questionMissionsListUnified != null && questionMissionsListUnified.size() > 0) {
            for (int index = 0; index < questionMissionsListUnified.size(); index++) {
                MyMission myMission = questionMissionsListUnified.get(index);
                // Renumbers every mission 0..n-1 in list order.
                myMission.setIndex(index);
                // Rebinds curStuUnified to the list entry with the same missionId, so later
                // getIndex comparisons see the renumbered value.
                if (curStuUnified != null && myMission != null && curStuUnified.getMissionId() == myMission.getMissionId()) {
                    curStuUnified = myMission;
                    Logger.d("HomeworkMarkActivity", "setQuestionMissionsIndexUnified", "curStuUnified=" + curStuUnified.getIndex());
                    if (curStuUnified != null && !isAssist) {
                        refreshStuIndexViewUnified(curStuUnified);
                    }
                }
            }
        }
    }


    /**
     * Same cut-off rule as getQuestionMissionsShowListUnified, but "marked" is decided by
     * isStuMarkedUnified rather than by a null score.
     */
    private List<MyMission> getQuestionMissionsShowList(float curScore) {
        List<MyMission> list = new ArrayList<>();
        if (questionMissionsListUnified != null && questionMissionsListUnified.size() > 0) {
            boolean isContinue = true;//是否连续
            for (int index = 0; index < questionMissionsListUnified.size(); index++) {
                MyMission myMission = questionMissionsListUnified.get(index);
                if (!isStuMarkedUnified(myMission) && curScore >= 0) {//curScore >=0时，说明为总分段，在第一个未批阅之后的都不显示
                    isContinue = false;
                }
                if (isContinue && ((curScore < 0) || (curScore >= 0 && curScore == myMission.getScore()))) {
                    if (!list.contains(myMission)) {
                        list.add(myMission);
                    }
                }
                if (!isStuMarkedUnified(myMission)) {//在第一个未批阅之后的都不显示
                    isContinue = false;
                }
            }
        }
        return list;
    }

    /**
     * Same as getQuestionMissionsShowList, but "unmarked" here means a null score. The list stops
     * at the first unmarked student. With curScore < 0 that student is included, because the flag
     * is cleared after the add. With curScore >= 0 it is excluded. Example: marked(2), marked(3),
     * unmarked, marked(2) gives the first three for -1, and only the first for 2.
     */
    private List<MyMission> getQuestionMissionsShowListUnified(float curScore) {
        List<MyMission> list = new ArrayList<>();
        if (questionMissionsListUnified != null && questionMissionsListUnified.size() > 0) {
            boolean isContinue = true;//是否连续
            for (int index = 0; index < questionMissionsListUnified.size(); index++) {
                MyMission myMission = questionMissionsListUnified.get(index);
                if (myMission.getScore() == null && curScore >= 0) {//curScore >=0时，说明为总分段，在第一个未批阅之后的都不显示
                    isContinue = false;
                }
                // The isContinue test must come first: when a score filter is set, a null score
                // has already cleared isContinue on the line above, so the short-circuit keeps the
                // Float from being unboxed.
                if (isContinue && ((curScore < 0) || (curScore >= 0 && curScore == myMission.getScore()))) {
                    if (!list.contains(myMission)) {
                        list.add(myMission);
                    }
                }
                if (myMission.getScore() == null) {//在第一个未批阅之后的都不显示
                    isContinue = false;
                }
            }
        }
        return list;
    }


    private List<Float> getMarkedScoreList() {
        List<Float> list = new ArrayList<>();
        // -1 is the "no score filter" entry, matching curSelScore < 0. Sorting keeps it first as
        // long as scores are not below -1.
        list.add(-1f);
        if (questionMissionsListUnified != null && questionMissionsListUnified.size() > 0) {
            for (int i = 0; i < questionMissionsListUnified.size(); i++) {
                MyMission myMission = questionMissionsListUnified.get(i);
                if (!isStuMarkedUnified(myMission)) {
                    continue;
                }
                // Float.equals removes duplicate scores.
                if (!list.contains(myMission.getScore())) {
                    list.add(myMission.getScore());
                }
            }
        }
        Collections.sort(list);
        return list;
    }


    private int getAssistCount(QuestionX quest) {
        int assistCount = 0;
        if (quest != null) {
            // Counts marks beyond the assigned task, clamped at 0. Marked 12 of 10 gives 2; marked
            // 8 of 10 gives 0.
            assistCount = quest.getMyMarkedCount() - quest.getMyTaskCount();
            assistCount = assistCount >= 0 ? assistCount : 0;
        }
        return assistCount;
    }

    private void showStuSelPop(float curScore) {
        int assistCount = getAssistCount(curQuestUnified);
        // Holds true while the user's own task is still incomplete.
        boolean isTaskComplete = !isMyMissionMarkComplete(curQuestUnified);
        List<MyMission> questionMissionsShowList = getQuestionMissionsShowList(curScore);
        // Reversed so the most recent students come first.
        Collections.reverse(questionMissionsShowList);
        EfficientMissInfoRet stuQuestInfo = null;
        if (isAssist) {
            // The assist student is handed to the pop only in assist mode.
            stuQuestInfo = stuQuestionInfoEfficientBeanUnified;
        }
        MyMission curMission = curStuUnified;
        List<MyMission> disableStuList = new ArrayList<>();
        // Only the current student is disabled.
        if (disableStuList.size() == 0 && curStuUnified != null) {
            disableStuList.add(curStuUnified);
        }
        homeworkStuPop = new HomeworkStuUnifiedPop(this, stuQuestInfo, 0, questionMissionsShowList, curMission, disableStuList, true, assistCount, curScore, isTaskComplete, curQuestUnified, new HomeworkStuUnifiedPop.OnMarkStuPopListener() {
            @Override
            public void onItemClick(MyMission stu, float selSocre) {
                homeworkStuPop.dismiss();
                if (stu != null) {
                    // Picking a student leaves assist mode and applies the chosen score segment.
                    // The preload status is set before the fetch starts.
                    stuQuestionInfoEfficientBeanUnified = null;
                    isAssist = false;
                    curSelScore = selSocre;
                    preloadBean.setLoadStatus(ExamMarkPreloadState.STU_SEL);
                    getStuQuestionInfoUnified(curQuestUnified, stu);
                }
            }

            @Override
            public void onSelScoreClick(float selSocre) {
                homeworkStuPop.dismiss();
                showScoreSelPop(selSocre);
            }

            @Override
            public void onBackUnmarkClick(boolean isBackUnmark) {
                if (isBackUnmark) {
                    onContinueMarkClick();
                    homeworkStuPop.dismiss();
                }
            }

            @Override
            public void onDismiss() {

            }
        });
        // Restores the dimming applied just before show(). The pop's own onDismiss above does
        // nothing.
        homeworkStuPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        backgroundAlpha(0.5f);
        homeworkStuPop.show();
    }
}
