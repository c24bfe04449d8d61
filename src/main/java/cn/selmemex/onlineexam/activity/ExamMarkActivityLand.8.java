package cn.selmemex.onlineexam.activity;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import butterknife.BindView;
import cn.selmemex.onlineexam.R;
import cn.selmemex.onlineexam.entity.QuestionInfoBean;
import cn.selmemex.onlineexam.entity.QuestionMissionsBean;
import cn.selmemex.onlineexam.entity.StuQuestionInfoBean;
import cn.selmemex.onlineexam.entity.StuQuestionInfoItemBean;
import cn.selmemex.onlineexam.ui.adapter.BatchMarkContentAdapter;
import cn.selmemex.onlineexam.ui.adapter.exammark.AnswerMarkScoreAdapter;
import cn.selmemex.onlineexam.ui.adapter.exammark.AnswerSimpleScoreAdapterNewLand;
import cn.selmemex.onlineexam.ui.adapter.exammark.ExamBlankScoreAdapter;
import cn.selmemex.onlineexam.ui.popupwindow.ExamMarkQuestionSelPop;
import cn.selmemex.onlineexam.ui.popupwindow.ExamMarkQuestionSelPopLand;
import cn.selmemex.onlineexam.utils.CustomUtil;
import cn.selmemex.onlineexam.utils.PermissionManager;
import cn.selmemex.onlineexam.utils.ToastUtil;
import java.util.ArrayList;
import java.util.List;

public class ExamMarkActivityLand extends BaseActivity implements PermissionManager.OnPermissionListener {
    @BindView(R.id.commit_new_ll)
    LinearLayout commitNewLl;
    private List<QuestionInfoBean> questList = new ArrayList<>();
    private List<QuestionMissionsBean> questionMissionsList = new ArrayList<>();
    private BatchMarkContentAdapter batchMarkContentAdapter;
    private AnswerMarkScoreAdapter answerMarkScoreAdapter;
    private ExamBlankScoreAdapter blankScoreAdapter;
    private List<StuQuestionInfoBean> stuQuestList = new ArrayList<>();
    private AnswerSimpleScoreAdapterNewLand answerSimpleScoreAdapter;
    private int operType;
    private ExamMarkQuestionSelPopLand examMarkQuestionSelPop;
    /**
     * Stays -1 until a question is loaded, and code that calls questList.get with it assumes it
     * has been set.
     */
    private int curQuestIndex = -1;
    /**
     * Stays -1 unless a pending switch is recorded; any value of 0 or more replaces curQuestIndex
     * in group lookups.
     */
    private int changeQustIndex = -1;
    private String curTypical;
    private boolean isMarkedBySimple = false;
    private String answerSore = "-1";
    private boolean autoCommit = false;
    private int curScorePointType = 1;
    private int curScoreType = 1;
    private boolean isCommitting = false;
    private int batchDefaultScoreType = 1;

    /**
     * Resets the current mark score of every item of every loaded student answer for the question
     * at curQuestIndex, and leaves answerSore holding the value set for the last item visited.
     * curQuestIndex must be a valid index into questList by now, because get() throws on the
     * initial -1. The string "-1" is used throughout for "no score chosen".
     */
    private void initMarkScore(boolean initForClearPen, boolean clearTypical, boolean isFromSetting) {
        isMarkedBySimple = false;
        QuestionInfoBean mQuestionInfoBean = questList.get(curQuestIndex);

        if (stuQuestList != null && stuQuestList.size() > 0) {
            for (StuQuestionInfoBean stuQuestionInfoBean : stuQuestList) {
                if (stuQuestionInfoBean != null && stuQuestionInfoBean.getItemInfoList() != null && stuQuestionInfoBean.getItemInfoList().size() > 0) {
                    if (initForClearPen) {
                        //换笔批阅,清除典型答案
                        if (clearTypical) {
                            curTypical = "";
                        }
                    }
                    for (StuQuestionInfoItemBean itemBean : stuQuestionInfoBean.getItemInfoList()) {
                        // When called from the settings, the batch default overrides any saved
                        // score for questions that are not short answer or composition in operType
                        // 0. batchDefaultScoreType 2 gives the full question score, 3 gives "0",
                        // and any other value gives "-1".
                        if (isFromSetting && !isShortAnswerOrComposition(mQuestionInfoBean.getQuestionTypeCode()) && operType == 0) {
                            if (batchDefaultScoreType == 2) {
                                itemBean.setCurMarkScore(itemBean.getQuestionScore() + "");
                                answerSore = itemBean.getQuestionScore() + "";
                                continue;
                            } else if (batchDefaultScoreType == 3) {
                                itemBean.setCurMarkScore("0");
                                answerSore = "0";
                                continue;
                            } else {
                                itemBean.setCurMarkScore("-1");
                                answerSore = "-1";
                            }
                        } else {
                            // A student counts as not yet marked only when there is no stuScore,
                            // no arbitration id above zero, and a status other than "MARKINGED".
                            // Only then are the starting defaults applied; otherwise the saved
                            // score is restored or, with initForClearPen, wiped.
                            if (TextUtils.isEmpty(stuQuestionInfoBean.getStuScore()) && stuQuestionInfoBean.getArbitrationId() <= 0 && (TextUtils.isEmpty(stuQuestionInfoBean.getStatus()) || !"MARKINGED".equals(stuQuestionInfoBean.getStatus()))) {
                                // When curScoreType is 3, an unmarked answer starts at the full
                                // question score if curScorePointType is 2, and at "0" otherwise.
                                if (curScoreType == 3) {
                                    if (curScorePointType == 2) {
                                        itemBean.setCurMarkScore(itemBean.getQuestionScore() + "");
                                        answerSore = itemBean.getQuestionScore() + "";
                                    } else {
                                        answerSore = "0";
                                        itemBean.setCurMarkScore("0");
                                    }

                                } else {
                                    if (!isShortAnswerOrComposition(mQuestionInfoBean.getQuestionTypeCode()) && operType == 0) {
                                        if (batchDefaultScoreType == 2) {
                                            itemBean.setCurMarkScore(itemBean.getQuestionScore() + "");
                                            answerSore = itemBean.getQuestionScore() + "";
                                            continue;
                                        } else if (batchDefaultScoreType == 3) {
                                            itemBean.setCurMarkScore("0");
                                            answerSore = "0";
                                            continue;
                                        } else {
                                            itemBean.setCurMarkScore("-1");
                                            answerSore = "-1";
                                        }
                                    } else {
                                        if (needShowScore(mQuestionInfoBean.getQuestionTypeCode())) {
                                            itemBean.setCurMarkScore("-1");
                                            answerSore = "-1";
                                        } else {
                                            itemBean.setCurMarkScore("-1");
                                            answerSore = "-1";
                                        }
                                    }
                                }
                            } else {
                                if (needShowScore(mQuestionInfoBean.getQuestionTypeCode())) {
                                    // Marking again with initForClearPen discards the saved score.
                                    // Score point sections are also cleared when curScoreType is
                                    // 3.
                                    if (initForClearPen) {
                                        itemBean.setCurMarkScore("-1");
                                        if (curScoreType == 3) {
                                            clearScorePointSctions();
                                        }
                                        answerSore = "-1";
                                    } else {
                                        // No saved score on this item, so the same defaults as for
                                        // an unmarked answer apply. When curScoreType is 3, the
                                        // per-point default is formatted through
                                        // CustomUtil.getScoreText.
                                        if (TextUtils.isEmpty(itemBean.getScore())) {
                                            if (curScoreType == 3) {
                                                answerSore = CustomUtil.getScoreText(getDefScoreForPointType(itemBean) + "");
                                                itemBean.setCurMarkScore(answerSore);
                                            } else {
                                                if (!isShortAnswerOrComposition(mQuestionInfoBean.getQuestionTypeCode()) && operType == 0) {
                                                    if (batchDefaultScoreType == 2) {
                                                        itemBean.setCurMarkScore(itemBean.getQuestionScore() + "");
                                                        answerSore = itemBean.getQuestionScore() + "";
                                                        continue;
                                                    } else if (batchDefaultScoreType == 3) {
                                                        itemBean.setCurMarkScore("0");
                                                        answerSore = "0";
                                                        continue;
                                                    } else {
                                                        itemBean.setCurMarkScore("-1");
                                                        answerSore = "-1";
                                                    }
                                                } else {
                                                    itemBean.setCurMarkScore("-1");
                                                    answerSore = "-1";
                                                }
                                            }
                                        } else {
                                            itemBean.setCurMarkScore(itemBean.getScore());
                                            answerSore = itemBean.getScore();
                                        }
                                    }
                                } else {
                                    if (initForClearPen) {
                                        itemBean.setCurMarkScore("-1");
                                        answerSore = "-1";
                                    } else {
                                        if (TextUtils.isEmpty(itemBean.getScore())) {
                                            if (curScoreType == 3) {
                                                answerSore = CustomUtil.getScoreText(getDefScoreForPointType(itemBean) + "");
                                                itemBean.setCurMarkScore(answerSore);
                                            } else {
                                                if (!isShortAnswerOrComposition(mQuestionInfoBean.getQuestionTypeCode()) && operType == 0) {
                                                    if (batchDefaultScoreType == 2) {
                                                        itemBean.setCurMarkScore(itemBean.getQuestionScore() + "");
                                                        answerSore = itemBean.getQuestionScore() + "";
                                                        continue;
                                                    } else if (batchDefaultScoreType == 3) {
                                                        itemBean.setCurMarkScore("0");
                                                        answerSore = "0";
                                                        continue;
                                                    } else {
                                                        itemBean.setCurMarkScore("-1");
                                                        answerSore = "-1";
                                                    }
                                                } else {
                                                    itemBean.setCurMarkScore("-1");
                                                    answerSore = "-1";
                                                }
                                            }
                                        } else {
                                            itemBean.setCurMarkScore(itemBean.getScore());
                                            answerSore = itemBean.getScore();
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // After wiping the scores, the selection moves back to the first entry so the highlighted
        // list row matches the "-1" now stored.
        if (initForClearPen && isBatchMode(mQuestionInfoBean)) {
            batchMarkContentAdapter.setSelIndex(0);
            batchMarkContentAdapter.notifyDataSetChanged();
            if (answerSimpleScoreAdapter != null) {
                answerSimpleScoreAdapter.setCurScore("-1");
                answerSimpleScoreAdapter.notifyDataSetChanged();
            }
        } else if (initForClearPen && needShowScore(mQuestionInfoBean.getQuestionTypeCode()) && !isAnswerSingle()) {
            setMarkScoreItemIndex(0);
            answerMarkScoreAdapter.setCurSelectIndex(0);
            answerMarkScoreAdapter.notifyDataSetChanged();
        }
        // && binds tighter than ||, so this reads (answerCanCommit() && !autoCommit) ||
        // curScoreType == 3. With autoCommit on, the button stays at 0.5 alpha because committing
        // is left to the score handlers; with curScoreType 3 it is always fully opaque.
        if (answerCanCommit() && !autoCommit || curScoreType == 3) {
            commitNewLl.setAlpha(1);
        } else {
            commitNewLl.setAlpha(0.5f);
        }
    }

    /**
     * Sets every item to its full question score when isRight is true, and to "0" otherwise. Every
     * path that does not hand off to handleCommitNew clears isCommitting, so the flag cannot stay
     * set after this call.
     */
    private void setBlankMarkScoreROW(boolean isRight) {
        if (isLeaderAndExamFinish()) {
            isCommitting = false;
            return;
        }
        if (stuQuestList != null && stuQuestList.size() > 0) {
            for (StuQuestionInfoBean stuQuestionInfoBean : stuQuestList) {
                if (stuQuestionInfoBean != null && stuQuestionInfoBean.getItemInfoList() != null && stuQuestionInfoBean.getItemInfoList().size() > 0) {
                    for (StuQuestionInfoItemBean itemBean : stuQuestionInfoBean.getItemInfoList()) {
                        if (isRight) {
                            itemBean.setCurMarkScore(itemBean.getQuestionScore() + "");
                        } else {
                            itemBean.setCurMarkScore("0");
                        }
                    }
                }
            }
        }
        blankScoreAdapter.notifyDataSetChanged();
        notifyMarkScoreItemChanged(-1);
        // Auto-commit needs all four conditions. The button is dimmed while the commit runs and is
        // restored to full opacity on the other path.
        if (answerCanCommit() && autoCommit && supportAutoCommit() && curScoreType != 3) {
            commitNewLl.setAlpha(0.5f);
            handleCommitNew();
        } else {
            isCommitting = false;
            commitNewLl.setAlpha(1);
        }
    }

    /**
     * Works like the blank version, but also clears doodle text first when there are students. It
     * only mirrors the score into answerSore when the answer takes a single score.
     */
    private void setAnswerMarkScoreROW(boolean isRight) {
        if (stuQuestList != null && stuQuestList.size() > 0) {
            clearDoodleText();
            for (StuQuestionInfoBean stuQuestionInfoBean : stuQuestList) {
                if (stuQuestionInfoBean != null && stuQuestionInfoBean.getItemInfoList() != null && stuQuestionInfoBean.getItemInfoList().size() > 0) {
                    for (StuQuestionInfoItemBean itemBean : stuQuestionInfoBean.getItemInfoList()) {
                        if (isRight) {
                            itemBean.setCurMarkScore(itemBean.getQuestionScore() + "");
                            if (isAnswerSingle()) {
                                answerSore = itemBean.getQuestionScore() + "";
                            }
                        } else {
                            itemBean.setCurMarkScore("0");
                            if (isAnswerSingle()) {
                                answerSore = "0";
                            }
                        }
                    }
                }
            }
        }
        if (isAnswerSingle()) {
            showAnswerUI(true);
        } else {
            // With several scores per answer, the refresh keeps the score row that is currently
            // selected.
            showAnswerUI(false, answerMarkScoreAdapter.getCurSelectIndex());
        }
        notifyMarkScoreItemChanged(-1);
        if (answerCanCommit() && autoCommit && supportAutoCommit()) {
            handleCommitNew();
        } else {
            isCommitting = false;
        }
    }

    private void showQuestSelPop() {
        // The counts are only filled in for operType 2; every other mode hands 0 and 0 to the pop.
        // For example, 10 missions with 3 unmarked give markedCount 7.
        int taskCount = 0;
        int markedCount = 0;
        boolean isLgyFullMarkMode = false;

        if (operType == 2) {
            taskCount = operType == 2 ? questList.get(curQuestIndex).getTaskCount() : questionMissionsList.size();
            markedCount = questionMissionsList.size() - getUnmarkStuCount(questionMissionsList);

            isLgyFullMarkMode = true;
        }

        // A non-negative changeQustIndex takes precedence over curQuestIndex when deciding which
        // group the pop shows as current.
        int curMarkSelectIndex = this.curQuestIndex;
        if (changeQustIndex >= 0){
            curMarkSelectIndex = changeQustIndex;
        }
        examMarkQuestionSelPop = new ExamMarkQuestionSelPopLand(this, markedCount, taskCount, isLgyFullMarkMode, operType
                , questList, getGroupIdByQuest(curMarkSelectIndex), new ExamMarkQuestionSelPop.OnExamMarkQuestionSelPopListener() {
            @Override
            public void onItemClick(int position) {
                QuestionInfoBean questionInfoBean = questList.get(position);
                // In operType 2, a question with zero marked and zero unmarked has no arbitration
                // tasks. The pop stays open and only a toast is shown.
                if (operType == 2 && questionInfoBean.getUnMarkedCount() == 0 && questionInfoBean.getMarkedCount() == 0) {
                    ToastUtil.show(context, "暂无仲裁任务");
                } else {
                    examMarkQuestionSelPop.dismiss();
                    List<String> strings = getGroupIdByQuest(position);
                    int curMarkQuestIndex = curQuestIndex;
                    if (changeQustIndex >= 0){
                        curMarkQuestIndex = changeQustIndex;
                    }
                    //所选题不在当前题组内时才切换
                    if (!strings.contains(questList.get(curMarkQuestIndex).getQuestionId())) {
                        changeQuest(position, true);
                    }
                }
            }

            @Override
            public void onDismiss() {

            }
        });
        // Undoes the 0.5 background alpha set just before show(), whichever way the pop is closed.
        examMarkQuestionSelPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        backgroundAlpha(0.5f);
        examMarkQuestionSelPop.show();
    }

    /**
     * Returns the questions marked together with the one at index, in questList order, including
     * that question itself. The result is empty for a negative index or an empty list, and an
     * index past the end throws. In arbitration mode, or when the question has no group id or is
     * in batch mode, it holds only that question.
     */
    private List<QuestionInfoBean> getGroupByQuest(int index) {
        List<QuestionInfoBean> groupByQuestList = new ArrayList<>();
        if (index < 0) {
            return groupByQuestList;
        }
        if (questList == null || questList.size() <= 0) {
            return groupByQuestList;
        }
        QuestionInfoBean questionInfoBean = questList.get(index);
        if (questionInfoBean == null) {
            return groupByQuestList;
        }
        if (operType == 2) {
            //仲裁模式下不分组
            groupByQuestList.add(questionInfoBean);
        } else {
            if (TextUtils.isEmpty(questionInfoBean.getGroupId()) || questionInfoBean.isBatchMode()) {
                groupByQuestList.add(questionInfoBean);
            } else {
                for (QuestionInfoBean questionInfoBean1 : questList) {
                    // Sharing a group id is not enough; the type code must match as well. Every
                    // question that carries this group id must have a non-null type code, because
                    // equals is called on it.
                    if (!TextUtils.isEmpty(questionInfoBean1.getGroupId()) &&
                            questionInfoBean1.getGroupId().equals(questionInfoBean.getGroupId()) &&
                            questionInfoBean1.getQuestionTypeCode().equals(questionInfoBean.getQuestionTypeCode())) {
                        groupByQuestList.add(questionInfoBean1);
                    }
                }
            }
        }
        return groupByQuestList;
    }

    /**
     * Same rules as getGroupByQuest, but it returns question IDs. The two must stay in step
     * because the selection pop compares these IDs to decide whether to switch questions.
     */
    private List<String> getGroupIdByQuest(int index) {
        List<String> groupByQuestList = new ArrayList<>();
        if (index < 0) {
            return groupByQuestList;
        }
        if (questList == null || questList.size() <= 0) {
            return groupByQuestList;
        }
        QuestionInfoBean questionInfoBean = questList.get(index);
        if (questionInfoBean == null) {
            return groupByQuestList;
        }
        if (operType == 2) {
            //仲裁模式下不分组
            groupByQuestList.add(questionInfoBean.getQuestionId());
        } else {
            if (TextUtils.isEmpty(questionInfoBean.getGroupId()) || questionInfoBean.isBatchMode()) {
                groupByQuestList.add(questionInfoBean.getQuestionId());
            } else {
                for (QuestionInfoBean questionInfoBean1 : questList) {
                    if (!TextUtils.isEmpty(questionInfoBean1.getGroupId()) &&
                            questionInfoBean1.getGroupId().equals(questionInfoBean.getGroupId()) &&
                            questionInfoBean1.getQuestionTypeCode().equals(questionInfoBean.getQuestionTypeCode())) {
                        groupByQuestList.add(questionInfoBean1.getQuestionId());
                    }
                }
            }
        }
        return groupByQuestList;
    }

}
