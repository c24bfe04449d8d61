package cn.selmemex.onlineexam.activity;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import cn.selmemex.onlineexam.R;
import cn.selmemex.onlineexam.entity.QuestionInfoBean;
import cn.selmemex.onlineexam.entity.QuestionMissionsBean;
import cn.selmemex.onlineexam.entity.StuQuestionInfoBean;
import cn.selmemex.onlineexam.entity.StuQuestionInfoItemBean;
import cn.selmemex.onlineexam.ui.adapter.exammark.AnswerMarkScoreAdapter;
import cn.selmemex.onlineexam.utils.CustomUtil;
import cn.selmemex.onlineexam.utils.PermissionManager;
import cn.selmemex.onlineexam.utils.log.Logger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExamMarkActivityLand extends BaseActivity implements PermissionManager.OnPermissionListener {

    @BindView(R.id.stu_marked_count_tv)
    TextView stuMarkedCountTv;

    private List<QuestionInfoBean> questList = new ArrayList<>();
    private List<QuestionMissionsBean> questionMissionsList = new ArrayList<>();
    private List<StuQuestionInfoBean> stuQuestList = new ArrayList<>();
    /**
     * Stays -1 until a question is chosen; the methods that read questList.get(curQuestIndex) must
     * not run before then.
     */
    private int curQuestIndex = -1;

    /**
     * Step sizes offered for each answer item (e.g. 0.5, 1, 2…), keyed by item position.
     */
    private Map<Integer, List<Float>> scoreUnitMap = new HashMap<>();

    /**
     * Step size currently chosen for each item; 0 means the full score is below 0.5.
     */
    private Map<Integer, Float> selScoreUnitMap = new HashMap<>();

    /**
     * Every score reachable for an item from 0 up to its full score in the chosen step; the last
     * entry is always the full score.
     */
    private Map<Integer, List<Float>> scoreAllMap = new HashMap<>();

    /**
     * Scores picked as common shortcuts for each item; they are shown ahead of the rest.
     */
    private Map<Integer, List<Float>> selectScoreMap = new HashMap<>();

    private List<Float> allScoreWithCommonList = new ArrayList<>();
    private int curScorePointType = 1;  // 2: minus points, otherwise plus points
    /**
     * The score-point maps only ever use key 0, so one plus list and one minus list serve every
     * item.
     */
    private Map<Integer, List<Float>> selectScorePointPlusMap = new HashMap<>();
    private Map<Integer, List<Float>> allScorePointPlusMap = new HashMap<>();
    private Map<Integer, List<Float>> selectScorePointMinusMap = new HashMap<>();
    private Map<Integer, List<Float>> allScorePointMinusMap = new HashMap<>();

    private int curScoreType = 1;  // 3: score points

    private AnswerMarkScoreAdapter answerMarkScoreAdapter;

    /**
     * Keys selScoreUnitMap by item position within the current question, not by the flat position
     * the newer variant uses.
     */
    private void initScoreUnitSelMapOld(boolean isQuestChange) {
        QuestionInfoBean questionInfoBean = questList.get(curQuestIndex);
        int curSelectIndex;
        int questIndex = 0;
        int itemIndex = 0;

        // Single-answer and batch mode always work on the first item of the first student
        // question.
        if (isAnswerSingle() || isBatchMode(questionInfoBean)) {
            curSelectIndex = 0;
        } else {
            curSelectIndex = answerMarkScoreAdapter.getCurSelectIndex();
            Logger.d("ExamMarkActivityLand", "initScoreUnitSelMap", "position=" + curSelectIndex);
            int[] questIndexArr = CustomUtil.getQuestIndex(curSelectIndex, stuQuestList);
            questIndex = questIndexArr[0];
            itemIndex = questIndexArr[1];
            Logger.d("ExamMarkActivityLand", "initScoreUnitSelMap", "questIndex=" + questIndex + ", itemIndex=" + itemIndex);
        }
        Float selScoreUnit = selScoreUnitMap.get(itemIndex);
        // Keeps a step the marker already chose unless the question itself changed.
        if (selScoreUnit != null && selScoreUnit > 0 && !isQuestChange) {
            return;
        }
        List<StuQuestionInfoItemBean> stuQuestionInfoBeanList = stuQuestList.get(questIndex).getItemInfoList();
        for (int i = 0; i < stuQuestionInfoBeanList.size(); i++) {
            StuQuestionInfoItemBean stuQuestionInfoItemBean = stuQuestionInfoBeanList.get(i);
            float questionScore = stuQuestionInfoItemBean.getQuestionScore();
            String score = stuQuestionInfoItemBean.getScore();
            // A stored half-point score such as "2.5" forces a 0.5 step so the existing score
            // stays reachable.
            if (!TextUtils.isEmpty(score) && score.endsWith(".5")) {
                selScoreUnitMap.put(i, 0.5F);
            } else if (questionScore >= 1) {
                selScoreUnitMap.put(i, 1F);
            } else if (questionScore >= 0.5) {
                selScoreUnitMap.put(i, 0.5F);
            } else {
                selScoreUnitMap.put(i, 0F);
            }
        }
    }

    /**
     * Walks every item of every student question in order, giving each one flat position in
     * selScoreUnitMap.
     */
    private void initScoreUnitSelMap(boolean isQuestChange) {
        if (!isAnswerSingle()) {
            answerMarkScoreAdapter.getCurSelectIndex();
        }

        int idx = 0;
        for (int i = 0; i < stuQuestList.size(); i++) {
            List<StuQuestionInfoItemBean> stuQuestionInfoBeanList = stuQuestList.get(i).getItemInfoList();
            for (int j = 0; j < stuQuestionInfoBeanList.size(); j++) {
                Float selScoreUnit = selScoreUnitMap.get(idx);
                if (selScoreUnit != null && selScoreUnit > 0 && !isQuestChange) {
                    continue;
                }
                StuQuestionInfoItemBean stuQuestionInfoItemBean = stuQuestionInfoBeanList.get(j);
                float questionScore = stuQuestionInfoItemBean.getQuestionScore();
                String score = stuQuestionInfoItemBean.getScore();
                // Same rule as the old variant: ".5" score gives 0.5, full score 1 or more gives
                // 1, at least 0.5 gives 0.5, else 0.
                if (!TextUtils.isEmpty(score) && score.endsWith(".5")) {
                    selScoreUnitMap.put(idx, 0.5F);
                } else if (questionScore >= 1) {
                    selScoreUnitMap.put(idx, 1F);
                } else if (questionScore >= 0.5) {
                    selScoreUnitMap.put(idx, 0.5F);
                } else {
                    selScoreUnitMap.put(idx, 0F);
                }
                idx++;
            }
        }
    }

    private void setScoreUnitListOld() {
        int curSelectIndex;
        int questIndex = 0;
        int itemIndex = 0;

        if (isAnswerSingle()) {
            curSelectIndex = 0;
        } else {
            curSelectIndex = answerMarkScoreAdapter.getCurSelectIndex();
            int[] questIndexArr = CustomUtil.getQuestIndex(curSelectIndex, stuQuestList);
            questIndex = questIndexArr[0];
            itemIndex = questIndexArr[1];
        }

        List<Float> scoreUnitList = scoreUnitMap.get(itemIndex);
        if (scoreUnitList != null && scoreUnitList.size() > 0) {
            return;
        }

        List<StuQuestionInfoItemBean> itemInfoList = stuQuestList.get(questIndex).getItemInfoList();
        StuQuestionInfoItemBean stuQuestionInfoItemBean = itemInfoList.get(itemIndex);
        float questionScore = stuQuestionInfoItemBean.getQuestionScore();
        List<Float> scoreUnitList2 = new ArrayList<>();
        if (questionScore >= 0.5) {
            scoreUnitList2.add(0.5F);
        }
        if (questionScore >= 1) {
            scoreUnitList2.add(1F);
        }
        if (questionScore >= 1.5) {
            scoreUnitList2.add(1.5F);
        }
        // Above 2, whole steps are added from 2 up to the full score, capped at 10. Full score 4
        // gives [0.5, 1, 1.5, 2, 3, 4]; 15 gives [0.5, 1, 1.5, 2, 3 … 10]; 0.3 gives an empty
        // list.
        if (questionScore >= 2) {
            // whole units go up to 10 at most
            if (questionScore >= 10F) {
                questionScore = 10F;
            }
            for (int i = 2; i <= questionScore; i++) {
                scoreUnitList2.add((float) i);
            }
        }
        scoreUnitMap.put(itemIndex, scoreUnitList2);
    }

    private void setScoreUnitList() {
        if (!isAnswerSingle()) {
            answerMarkScoreAdapter.getCurSelectIndex();
        }

        int idx = 0;
        for (int i = 0; i < stuQuestList.size(); i++) {
            List<StuQuestionInfoItemBean> itemInfoList = stuQuestList.get(i).getItemInfoList();
            for (int j = 0; j < itemInfoList.size(); j++) {
                List<Float> scoreUnitList = scoreUnitMap.get(idx);
                // Step lists never change for an item once built, so a non-empty entry is kept.
                if (scoreUnitList != null && scoreUnitList.size() > 0) {
                    continue;
                }
                StuQuestionInfoItemBean stuQuestionInfoItemBean = itemInfoList.get(j);
                float questionScore = stuQuestionInfoItemBean.getQuestionScore();
                List<Float> scoreUnitList2 = new ArrayList<>();
                if (questionScore >= 0.5) {
                    scoreUnitList2.add(0.5F);
                }
                if (questionScore >= 1) {
                    scoreUnitList2.add(1F);
                }
                if (questionScore >= 1.5) {
                    scoreUnitList2.add(1.5F);
                }
                if (questionScore >= 2) {
                    // whole units go up to 10 at most
                    if (questionScore >= 10F) {
                        questionScore = 10F;
                    }
                    for (int k = 2; k <= questionScore; k++) {
                        scoreUnitList2.add((float) k);
                    }
                }
                scoreUnitMap.put(idx, scoreUnitList2);
                idx++;
            }
        }
    }

    /**
     * Keys scoreAllMap by item position within the question and reads that item's step from
     * selScoreUnitMap, which must already hold it.
     */
    private void setScoreAllListOld(boolean isQuestChanged) {
        int curSelectIndex;
        int questIndex = 0;
        int itemIndex = 0;

        if (isAnswerSingle()) {
            curSelectIndex = 0;
        } else {
            curSelectIndex = answerMarkScoreAdapter.getCurSelectIndex();
            int[] questIndexArr = CustomUtil.getQuestIndex(curSelectIndex, stuQuestList);
            questIndex = questIndexArr[0];
            itemIndex = questIndexArr[1];
        }

        List<Float> scoreAllList = scoreAllMap.get(itemIndex);
        if (scoreAllList != null && scoreAllList.size() > 0 && !isQuestChanged) {
            return;
        }
        List<StuQuestionInfoItemBean> itemInfoList = stuQuestList.get(questIndex).getItemInfoList();
        StuQuestionInfoItemBean stuQuestionInfoItemBean = itemInfoList.get(itemIndex);
        float selectScoreUnit = selScoreUnitMap.get(itemIndex);
        float questionScore = stuQuestionInfoItemBean.getQuestionScore();
        List<Float> scoreAllList2 = new ArrayList<>();
        // Counts up from 0 in the chosen step and then appends the full score, so a full score off
        // the step grid still ends the list. Score 3, step 1 gives [0, 1, 2, 3]; score 2.5, step 1
        // gives [0, 1, 2, 2.5].
        for (float i = 0; i < questionScore; i = i + selectScoreUnit) {
            scoreAllList2.add(i);
        }
        scoreAllList2.add(questionScore);
        scoreAllMap.put(itemIndex, scoreAllList2);
    }

    private void setScoreAllList(boolean isQuestChanged) {
        int curSelectIndex;
        if (isAnswerSingle()) {
            curSelectIndex = 0;
        } else {
            curSelectIndex = answerMarkScoreAdapter.getCurSelectIndex();
        }

        // Only the selected item's entry decides the early return, but when it runs the lists of
        // all items are rebuilt.
        List<Float> scoreAllList = scoreAllMap.get(curSelectIndex);
        if (scoreAllList != null && scoreAllList.size() > 0 && !isQuestChanged) {
            return;
        }

        int count = 0;
        for (int i = 0; i < stuQuestList.size(); i++) {
            List<StuQuestionInfoItemBean> stuQuestionInfoBeanList = stuQuestList.get(i).getItemInfoList();
            for (int j = 0; j < stuQuestionInfoBeanList.size(); j++) {
                StuQuestionInfoItemBean stuQuestionInfoItemBean = stuQuestionInfoBeanList.get(j);
                Logger.d("ExamMarkActivityLand", "setScoreAllList", "count=" + count);

                // Items without a chosen step fall back to whole-point steps.
                float selectScoreUnit = 1F;
                if (selScoreUnitMap.get(count) != null) {
                    selectScoreUnit = selScoreUnitMap.get(count);
                }

                float questionScore = stuQuestionInfoItemBean.getQuestionScore();
                List<Float> scoreAllList2 = new ArrayList<>();
                for (float idx = 0; idx < questionScore; idx = idx + selectScoreUnit) {
                    scoreAllList2.add(idx);
                }
                scoreAllList2.add(questionScore);
                scoreAllMap.put(count, scoreAllList2);
                count++;
            }
        }
    }

    private void setScoreSelListOld(boolean isQuestChanged) {
        int curSelectIndex;
        int questIndex = 0;
        int itemIndex = 0;

        if (isAnswerSingle()) {
            curSelectIndex = 0;
        } else {
            curSelectIndex = answerMarkScoreAdapter.getCurSelectIndex();
            int[] questIndexArr = CustomUtil.getQuestIndex(curSelectIndex, stuQuestList);
            questIndex = questIndexArr[0];
            itemIndex = questIndexArr[1];
        }

        List<Float> scoreSelList = selectScoreMap.get(itemIndex);
        if (scoreSelList != null && scoreSelList.size() > 0 && !isQuestChanged) {
            return;
        }
        // An existing list is emptied in place, so anything holding the same list object sees it
        // emptied too.
        if (scoreSelList != null) {
            scoreSelList.clear();
        } else {
            scoreSelList = new ArrayList<>();
        }
        selectScoreMap.put(itemIndex, scoreSelList);
    }

    private void setScoreSelList(boolean isQuestChanged) {
        int curSelectIndex;

        if (isAnswerSingle()) {
            curSelectIndex = 0;
        } else {
            curSelectIndex = answerMarkScoreAdapter.getCurSelectIndex();
        }

        List<Float> scoreSelList = selectScoreMap.get(curSelectIndex);
        if (scoreSelList != null && scoreSelList.size() > 0 && !isQuestChanged) {
            return;
        }
        if (scoreSelList != null) {
            scoreSelList.clear();
        } else {
            scoreSelList = new ArrayList<>();
        }
        selectScoreMap.put(curSelectIndex, scoreSelList);
    }

    private void setAllScoreWithCommonListOld() {
        allScoreWithCommonList.clear();
        int curSelectIndex;
        int questIndex = 0;
        int itemIndex = 0;

        if (isAnswerSingle()) {
            curSelectIndex = 0;
        } else {
            curSelectIndex = answerMarkScoreAdapter.getCurSelectIndex();
            int[] questIndexArr = CustomUtil.getQuestIndex(curSelectIndex, stuQuestList);
            questIndex = questIndexArr[0];
            itemIndex = questIndexArr[1];
        }

        QuestionInfoBean questInfoBean = questList.get(curQuestIndex);
        List<List<Float>> appointScore = questInfoBean.getAppointScore();
        if (appointScore != null && appointScore.size() > itemIndex
                && appointScore.get(itemIndex) != null && appointScore.get(itemIndex).size() > 0) {
            allScoreWithCommonList.addAll(appointScore.get(itemIndex));
        } else {
            List<Float> selectScoreList = selectScoreMap.get(itemIndex);
            List<Float> allScoreList = scoreAllMap.get(itemIndex);
            float questionScore = allScoreList.get(allScoreList.size() - 1);

            if (selectScoreList != null && selectScoreList.size() > 0) {
                allScoreWithCommonList.addAll(selectScoreList);
            }
            Collections.sort(allScoreWithCommonList);

            if (allScoreList != null && allScoreList.size() > 0) {
                for (Float score : allScoreList) {
                    if (!allScoreWithCommonList.contains(score)) {
                        allScoreWithCommonList.add(score);
                    }
                }
            }
        }
    }

    /**
     * Builds the score buttons for the current item. Order: preset scores of the question if any;
     * else the picked common scores sorted ascending, followed by the remaining reachable scores
     * in ladder order with no repeats. Picks [3, 1] with ladder [0, 1, 2, 3] give [1, 3, 0, 2].
     */
    private void setAllScoreWithCommonList() {
        allScoreWithCommonList.clear();
        QuestionInfoBean questInfoBean = questList.get(curQuestIndex);

        int curSelectIndex = 0;
        int questIndex = 0;
        int itemIndex = 0;

        // Batch mode behaves like single-answer mode and uses the first item.
        if (isAnswerSingle() || isBatchMode(questInfoBean)) {
            curSelectIndex = 0;
        } else {
            curSelectIndex = answerMarkScoreAdapter.getCurSelectIndex();
            int[] questIndexArr = CustomUtil.getQuestIndex(curSelectIndex, stuQuestList);
            questIndex = questIndexArr[0];
            itemIndex = questIndexArr[1];
        }

        // Score-point mode ignores the per-item maps and offers the shared plus or minus list,
        // with the fixed defaults when that list is empty.
        if (curScoreType == 3) {
            List<Float> scorePointList;
            if (curScorePointType == 2) {
                scorePointList = selectScorePointMinusMap.get(0);
            } else {
                scorePointList = selectScorePointPlusMap.get(0);
            }
            if (scorePointList != null && scorePointList.size() > 0) {
                allScoreWithCommonList.addAll(scorePointList);
            } else {
                if (curScorePointType == 2) {
                    allScoreWithCommonList.add(-1F);
                    allScoreWithCommonList.add(-2F);
                    allScoreWithCommonList.add(-3F);
                } else {
                    allScoreWithCommonList.add(0F);
                    allScoreWithCommonList.add(1F);
                    allScoreWithCommonList.add(2F);
                    allScoreWithCommonList.add(3F);
                }
            }
        } else {
            List<List<Float>> appointScore = questInfoBean.getAppointScore();
            // appointScore is indexed by item position inside the question, while the maps below
            // are keyed by the adapter's flat position.
            if (appointScore != null && appointScore.size() > itemIndex
                    && appointScore.get(itemIndex) != null && appointScore.get(itemIndex).size() > 0) {
                allScoreWithCommonList.addAll(appointScore.get(itemIndex));
            } else {
                List<Float> selectScoreList = selectScoreMap.get(curSelectIndex);
                List<Float> allScoreList = scoreAllMap.get(curSelectIndex);
                // Reads the full score off the ladder's last entry; setScoreAllList must have run
                // for this position first.
                float questionScore = allScoreList.get(allScoreList.size() - 1);

                if (selectScoreList != null && selectScoreList.size() > 0) {
                    allScoreWithCommonList.addAll(selectScoreList);
                }
                // Sorting happens before the ladder is appended, so only the picked scores are
                // ordered, and they stay ahead of the ladder.
                Collections.sort(allScoreWithCommonList);

                if (allScoreList != null && allScoreList.size() > 0) {
                    for (Float score : allScoreList) {
                        if (!allScoreWithCommonList.contains(score)) {
                            allScoreWithCommonList.add(score);
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds the shared score-point lists; with isQuestChanged false, lists that already hold
     * entries are left as they are.
     */
    private void setScorePointMap(boolean isQuestChanged) {
        setAllScorePointPlusMap(isQuestChanged);
        setAllScorePointMinusMap(isQuestChanged);
        setSelectScorePointPlusMap(isQuestChanged);
        setSelectScorePointMinusMap(isQuestChanged);
    }

    private void setAllScorePointPlusMap(boolean isQuestChanged) {
        if (!isAnswerSingle()) {
            answerMarkScoreAdapter.getCurSelectIndex();
        }

        List<Float> scoreSelList = allScorePointPlusMap.get(0);
        if (scoreSelList != null && scoreSelList.size() > 0 && !isQuestChanged) {
            return;
        }
        if (scoreSelList != null) {
            scoreSelList.clear();
        } else {
            scoreSelList = new ArrayList<>();
        }
        // Default plus points offered in score-point mode.
        scoreSelList.add(0F);
        scoreSelList.add(1F);
        scoreSelList.add(2F);
        scoreSelList.add(3F);
        allScorePointPlusMap.put(0, scoreSelList);
    }

    private void setAllScorePointMinusMap(boolean isQuestChanged) {
        if (!isAnswerSingle()) {
            answerMarkScoreAdapter.getCurSelectIndex();
        }

        List<Float> scoreSelList = allScorePointMinusMap.get(0);
        if (scoreSelList != null && scoreSelList.size() > 0 && !isQuestChanged) {
            return;
        }
        if (scoreSelList != null) {
            scoreSelList.clear();
        } else {
            scoreSelList = new ArrayList<>();
        }
        // Default minus points, listed from smallest deduction to largest.
        scoreSelList.add(-1F);
        scoreSelList.add(-2F);
        scoreSelList.add(-3F);
        allScorePointMinusMap.put(0, scoreSelList);
    }

    private void setSelectScorePointPlusMap(boolean isQuestChanged) {
        if (!isAnswerSingle()) {
            answerMarkScoreAdapter.getCurSelectIndex();
        }

        List<Float> scoreSelList = selectScorePointPlusMap.get(0);
        if (scoreSelList != null && scoreSelList.size() > 0 && !isQuestChanged) {
            return;
        }
        if (scoreSelList != null) {
            scoreSelList.clear();
        } else {
            scoreSelList = new ArrayList<>();
        }
        scoreSelList.add(0F);
        scoreSelList.add(1F);
        scoreSelList.add(2F);
        scoreSelList.add(3F);
        selectScorePointPlusMap.put(0, scoreSelList);
    }

    private void setSelectScorePointMinusMap(boolean isQuestChanged) {
        if (!isAnswerSingle()) {
            answerMarkScoreAdapter.getCurSelectIndex();
        }

        List<Float> scoreSelList = selectScorePointMinusMap.get(0);
        if (scoreSelList != null && scoreSelList.size() > 0 && !isQuestChanged) {
            return;
        }
        if (scoreSelList != null) {
            scoreSelList.clear();
        } else {
            scoreSelList = new ArrayList<>();
        }
        scoreSelList.add(-1F);
        scoreSelList.add(-2F);
        scoreSelList.add(-3F);
        selectScorePointMinusMap.put(0, scoreSelList);
    }

    private void setArbitrateMarkedCount() {
        int unmarkCount = getUnmarkStuCount(questionMissionsList);
        // Marked count is the number of missions minus those still unmarked; the label shows it.
        int markedCount = questionMissionsList.size() - unmarkCount;
        stuMarkedCountTv.setText("(已处理" + markedCount + "份)");
    }


    /**
     * Picks the label for one answer item. Explicit item names win unless the type is short answer
     * or composition; otherwise the sequence name, or the total sequence when that is empty, plus
     * a 1-based item number, so item 0 of "5" reads "5(1)".
     */
    private String getItemShowName(QuestionInfoBean questionInfoBean,
                                   StuQuestionInfoBean stuQuestionInfoBean, int itemIndex) {
        String itemShowName;
        if (!isShortAnswerOrComposition(questionInfoBean.getQuestionTypeCode())
                && stuQuestionInfoBean.getItemShowNames() != null
                && stuQuestionInfoBean.getItemShowNames().size() > 0) {
            // Assumes the names list has an entry for every item index and that each entry is a
            // String.
            itemShowName = (String) stuQuestionInfoBean.getItemShowNames().get(itemIndex);
        } else if (!TextUtils.isEmpty(stuQuestionInfoBean.getSeqName())) {
            itemShowName = stuQuestionInfoBean.getSeqName() + "(" + (itemIndex + 1) + ")";
        } else {
            itemShowName = stuQuestionInfoBean.getTotalSequence() + "(" + (itemIndex + 1) + ")";
        }
        return itemShowName;
    }

}
