package cn.selmemex.onlineexam.activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import butterknife.BindView;
import cn.selmemex.onlineexam.R;
import cn.selmemex.onlineexam.entity.MarkingTaskListBean;
import cn.selmemex.onlineexam.entity.PaperMarkingStatusBean;
import cn.selmemex.onlineexam.entity.PaperMarkingStatusRet;
import cn.selmemex.onlineexam.entity.QuestionInfoBean;
import cn.selmemex.onlineexam.entity.QuestionMissionsBean;
import cn.selmemex.onlineexam.entity.Result;
import cn.selmemex.onlineexam.entity.StuQuestionInfoBean;
import cn.selmemex.onlineexam.entity.StuQuestionInfoEfficientBean;
import cn.selmemex.onlineexam.entity.StuQuestionInfoEfficientRet;
import cn.selmemex.onlineexam.entity.StuQuestionInfoItemBean;
import cn.selmemex.onlineexam.entity.StuQuestionInfoRet;
import cn.selmemex.onlineexam.logic.Logic;
import cn.selmemex.onlineexam.ui.adapter.exammark.AnswerMarkScoreAdapter;
import cn.selmemex.onlineexam.ui.adapter.exammark.ExamBlankScoreAdapter;
import cn.selmemex.onlineexam.ui.popupwindow.ExamMarkQuestionSelPop;
import cn.selmemex.onlineexam.utils.PermissionManager;
import cn.selmemex.onlineexam.utils.ToastUtil;
import java.util.ArrayList;
import java.util.List;

/**
 * 判题
 */
public class ExamMarkActivity extends BaseActivity implements PermissionManager.OnPermissionListener {

    private MarkingTaskListBean markingTaskListBean;//判分试题信息
    private PaperMarkingStatusBean paperMarkingStatusBean;//试卷批阅状态
    private StuQuestionInfoEfficientBean stuQuestionInfoEfficientBean;//学生各题信息(协助)

    private AnswerMarkScoreAdapter answerMarkScoreAdapter;
    private ExamBlankScoreAdapter blankScoreAdapter;

    @BindView(R.id.commit_new_ll)
    LinearLayout commitNewLl;
    @BindView(R.id.exception_question_rl)
    RelativeLayout exceptionQuestionRl;
    private int operType;//操作类型-协助(2)

    private ExamMarkQuestionSelPop examMarkQuestionSelPop;

    private List<QuestionInfoBean> questList = new ArrayList<>();//当前任务试题列表

    private List<QuestionMissionsBean> questionMissionsList = new ArrayList<>();//学生任务列表
    private QuestionMissionsBean curStu;//当前学生
    private List<StuQuestionInfoBean> stuQuestList = new ArrayList<>();//当前学生的试题列表

    private boolean isAssist = false;//是否协助中

    /**
     * -1 means no question has been chosen yet. Methods that index questList with it must not run
     * before it is set.
     */
    private int curQuestIndex = -1;//当前试题索引

    private boolean isMarkedBySimple = false;//是否已标记
    /**
     * "-1" means no score has been given yet.
     */
    private String answerSore = "-1";//当前简答、作文题分数
    private String curTypical;//当前标记类型
    private boolean autoCommit = false;//是否自动提交

    private boolean isChangingStu = false;

    //获取学生试题内容(暂不加进度)
    private void getStuQuestionInfo(final int questIndex, final QuestionMissionsBean questionMissionsBean) {
        Logic.get().stuQuestionInfo(operType, false, questionMissionsBean.getMissionDetailIds(), new Logic.OnStuQuestionInfoResult() {
            @Override
            public void onResDataResult(StuQuestionInfoRet result) {
                hideProgressDialog();
                if (result != null) {
                    if (Result.checkResult(context, result, true)) {
                        stuQuestList.clear();
                        stuQuestList.addAll(result.getData());

                        // An empty answer list leaves the current student in place and clears
                        // isChangingStu, so another student can be chosen.
                        if (stuQuestList == null || stuQuestList.size() == 0) {
                            ToastUtil.show(context, "没有获取到学生答题信息，请选择其它学生");
                            isChangingStu = false;
                            return;
                        }

                        // The old index is compared before it is overwritten. initMarkScore reads
                        // questList at curQuestIndex, so the index must be assigned before that
                        // call.
                        boolean isQuestIndexChanged = curQuestIndex != questIndex;
                        curQuestIndex = questIndex;
                        initMarkScore(false,false);
                        // Scores are reset and the score panel is cleared before changeStu runs,
                        // so the new student never shows the previous student's marks.
                        clearScoreSetting(curQuestIndex, isQuestIndexChanged);

                        changeStu(questionMissionsBean);
                    } else {
                        // Codes 600, AUTH_ANOTHERNEW, AUTH_EXPIRED and S3 get no toast here.
                        // isChangingStu is cleared either way.
                        if (result.getCode() != null && !"600".equals(result.getCode()) &&
                                !"AUTH_ANOTHERNEW".equals(result.getCode()) && !"AUTH_EXPIRED".equals(result.getCode()) && !"S3".equals(result.getCode())) {
                            ToastUtil.show(context, result.getMsg());
                        }
                        isChangingStu = false;
                    }
                } else {
                    isChangingStu = false;
                    ToastUtil.show(context, R.string.net_connect_error);
                }
            }

            @Override
            public void onFailed() {
                isChangingStu = false;
                hideProgressDialog();
                ToastUtil.show(context, R.string.net_connect_error);
            }
        });
    }

    //初始化当前试题的批阅分数(未批阅或清除时为-1)
    private void initMarkScore(boolean initForClearPen, boolean clearTypical) {
        isMarkedBySimple = false;
        // This needs a valid curQuestIndex. At its initial value of -1 this get throws.
        QuestionInfoBean curQuest = questList.get(curQuestIndex);

        if (stuQuestList != null && stuQuestList.size() > 0) {
            for (StuQuestionInfoBean stuQuest : stuQuestList) {
                if (stuQuest != null && stuQuest.getItemInfoList() != null && stuQuest.getItemInfoList().size() > 0) {
                    if (initForClearPen && clearTypical) {
                        stuQuest.setStuAnswerFlag("");
                        curTypical = "";
                    }
                    for (StuQuestionInfoItemBean item : stuQuest.getItemInfoList()) {
                        // An item counts as unmarked only if it has no student score, its
                        // arbitration id is 0 or less, and its status is not "MARKINGED".
                        boolean unmarked = TextUtils.isEmpty(stuQuest.getStuScore()) && stuQuest.getArbitrationId() <= 0
                                && (TextUtils.isEmpty(stuQuest.getStatus()) || !"MARKINGED".equals(stuQuest.getStatus()));
                        String score;
                        // "-1" means "not yet scored". Clearing with the pen also forces "-1",
                        // even when a score exists.
                        if (unmarked || initForClearPen || TextUtils.isEmpty(item.getScore())) {
                            score = "-1";
                        } else {
                            score = item.getScore();
                        }
                        item.setCurMarkScore(score);
                        if (isShortAnswerOrComposition(curQuest.getQuestionTypeCode())) {
                            // Every item overwrites answerSore, so it ends up holding the score of
                            // the last item of the last student question.
                            answerSore = score;
                        }
                    }
                }
            }
        }

        // After a pen clear on a multi-item short answer or composition, the selection returns to
        // the first item.
        if (initForClearPen && isShortAnswerOrComposition(curQuest.getQuestionTypeCode()) && !isAnswerSingle()) {
            answerMarkScoreAdapter.setCurSelectIndex(0);
            answerMarkScoreAdapter.notifyDataSetChanged();
        }

        // The commit button is shown dimmed when auto commit is on or the answer cannot yet be
        // committed.
        if (answerCanCommit() && !autoCommit) {
            commitNewLl.setAlpha(1);
        } else {
            commitNewLl.setAlpha(0.5f);
        }
    }

    //获取试卷批阅状态
    private void paperMarkingStatus() {
        showProgressDialog("正在获取试卷状态...");
        Logic.get().paperMarkingStatus(markingTaskListBean.getExamPaperId(), new Logic.OnPaperMarkingStatusResult() {
            @Override
            public void onResDataResult(PaperMarkingStatusRet result) {
                hideProgressDialog();
                if (result != null) {
                    if (Result.checkResult(context, result, true)) {
                        paperMarkingStatusBean = result.getData();

                        // Alpha is only adjusted while the exception row is visible. It is dimmed
                        // when the paper has no subject leader.
                        if (exceptionQuestionRl.getVisibility() == View.VISIBLE) {
                            if (!hasSubjectLeader()) {
                                exceptionQuestionRl.setAlpha(0.5f);
                            } else {
                                exceptionQuestionRl.setAlpha(1f);
                            }
                        }

                    } else {
                        if (result.getCode() != null && !"600".equals(result.getCode()) &&
                                !"AUTH_ANOTHERNEW".equals(result.getCode()) && !"AUTH_EXPIRED".equals(result.getCode()) && !"S3".equals(result.getCode())) {
                        }
                    }
                }

                // Question info is loaded whatever the status result is, so a failed status call
                // only leaves the status-based flags false.
                getQuestionInfo(false);
            }

            @Override
            public void onFailed() {
                hideProgressDialog();

                // The failure path also continues to the question list.
                getQuestionInfo(false);
            }
        });
    }

    /**
     * False until a paper status has been received.
     */
    private boolean allowAssist() {
        if (paperMarkingStatusBean != null) {
            return paperMarkingStatusBean.isAllowAssist();
        }
        return false;
    }

    /**
     * False until a paper status has been received.
     */
    private boolean hasSubjectLeader() {
        if (paperMarkingStatusBean != null) {
            return paperMarkingStatusBean.isHasSubjectLeader();
        }
        return false;
    }

    //获取协助批阅的学生试题信息
    private void stuQuestionInfoEfficient(final int questIndex) {
        showProgressDialog("正在获取协助批阅题目信息...");
        List<String> groupIdByQuest = getGroupIdByQuest(questIndex);
        // The request covers every question id in the group of questIndex, not just that one
        // question.
        Logic.get().stuQuestionInfoEfficient(1, true, true, markingTaskListBean.getExamPaperId(),
                groupIdByQuest, new Logic.OnStuQuestionInfoEfficientResult() {
            @Override
            public void onResDataResult(StuQuestionInfoEfficientRet result) {
                hideProgressDialog();
                if (result != null) {
                    if (Result.checkResult(context, result, true)) {

                        boolean isLastQuest = isLastQuest(questIndex);

                        // Only the first inner list of stuAnswers is used. A missing or empty
                        // first list counts as "no assist work".
                        if (result.getData() == null || !result.getData().isHasAssistMission() ||
                                result.getData().getStuAnswers() == null || result.getData().getStuAnswers().size() <= 0 ||
                                result.getData().getStuAnswers().get(0) == null || result.getData().getStuAnswers().get(0).size() <= 0) {
                            // With no assist work, stuQuestList is left untouched and only the
                            // "all marked" tip is shown.
                            isAssist = false;
                            if (isLastQuest) {
                                showTipsDialogForLastQuestAllMarked();
                            } else {
                                showTipsDialogForAllMarked();
                            }
                            return;
                        }

                        stuQuestionInfoEfficientBean = result.getData();
                        stuQuestList.clear();
                        stuQuestList.addAll(result.getData().getStuAnswers().get(0));

                        // stuQuestList now holds the assist answers. isAssist is not set here.
                        if (isLastQuest) {
                            showTipsDialogForLastQuestAllMarkedAssist();
                        } else {
                            showTipsDialogForAllMarkedAssist();
                        }

                    } else {
                        if (result.getCode() != null && !"600".equals(result.getCode()) &&
                                !"AUTH_ANOTHERNEW".equals(result.getCode()) && !"AUTH_EXPIRED".equals(result.getCode()) && !"S3".equals(result.getCode())) {
                            ToastUtil.show(context, result.getMsg());
                            // Both branches clear isChangingStu, and only non-listed codes show
                            // the message.
                            isChangingStu = false;
                        } else {
                            isChangingStu = false;
                        }
                    }
                } else {
                    isChangingStu = false;
                    ToastUtil.show(context, R.string.net_connect_error);
                }
            }

            @Override
            public void onFailed() {
                isChangingStu = false;
                hideProgressDialog();
                ToastUtil.show(context, R.string.net_connect_error);
            }
        });
    }

    private void setBlankMarkScoreROW(boolean isRow) {
        // When this check is true, scores stay unchanged and nothing is committed.
        if (isLeaderAndExamFinish()) {
            return;
        }

        if (stuQuestList != null && stuQuestList.size() > 0) {//分数设置为对或错
            for (StuQuestionInfoBean stuQuest : stuQuestList) {
                if (stuQuest != null && stuQuest.getItemInfoList() != null && stuQuest.getItemInfoList().size() > 0) {
                    for (StuQuestionInfoItemBean item : stuQuest.getItemInfoList()) {
                        if (isRow) {
                            // Right sets the item's full score as text, e.g. a 5-point blank
                            // becomes "5". Wrong sets "0".
                            item.setCurMarkScore(item.getQuestionScore() + "");
                        } else {
                            item.setCurMarkScore("0");
                        }
                    }
                }
            }
        }

        blankScoreAdapter.notifyDataSetChanged();//更新界面分数显示

        // With auto commit on and the current student not yet marked, the marks are submitted
        // immediately and the button is dimmed.
        if (autoCommit && !isStuMarked(curStu)) {
            commitNewLl.setAlpha(0.5f);
            handleCommitNew();
        } else {
            commitNewLl.setAlpha(1);
        }
    }

    //设置答案是对/错
    private void setAnswerMarkScoreROW(boolean isRow) {
        if (stuQuestList != null && stuQuestList.size() > 0) {//分数设置为对或错
            for (StuQuestionInfoBean stuQuest : stuQuestList) {
                if (stuQuest != null && stuQuest.getItemInfoList() != null && stuQuest.getItemInfoList().size() > 0) {
                    for (StuQuestionInfoItemBean item : stuQuest.getItemInfoList()) {
                        if (isRow) {
                            item.setCurMarkScore(item.getQuestionScore() + "");//题目总分
                        } else {
                            item.setCurMarkScore("0");
                        }
                    }
                }
            }
        }

        // Redraws the answer view at the item currently selected in the adapter.
        showAnswerUI(false, answerMarkScoreAdapter.getCurSelectIndex());

        // Auto commit only submits for a student who is not yet marked, so a remark is not resent.
        if (autoCommit && !isStuMarked(curStu)) {
            handleCommitNew();
        }
    }

    private void showQuestSelPop() {
        int allQuestCount = 0;
        int markedQuestCount = 0;
        boolean flag = false;

        // Counts are only filled in assist mode (operType 2). Otherwise the popup gets 0 of 0 with
        // the flag false.
        if (operType == 2) {
            allQuestCount = questionMissionsList.size();
            markedQuestCount = questionMissionsList.size() - getUnmarkStuCount(questionMissionsList);
            flag = true;
        }

        examMarkQuestionSelPop = new ExamMarkQuestionSelPop(ExamMarkActivity.this, markedQuestCount, allQuestCount,
                flag, operType, questList, getGroupIdByQuest(curQuestIndex), new ExamMarkQuestionSelPop.OnExamMarkQuestionSelPopListener() {
            @Override
            public void onItemClick(int position) {
                QuestionInfoBean questionInfoBean = questList.get(position);
                //普通批改模式下 没有任务的试题不可选
                if (operType == 0 && questionInfoBean.getTaskCount() <= 0) {
                    ToastUtil.show(context, getString(R.string.exam_mark_other_teacher));
                    return;
                }
                examMarkQuestionSelPop.dismiss();
                // Picking a question from the current question's own group does not reload, e.g.
                // another blank of the same section and type.
                if (!getGroupIdByQuest(position).contains(questList.get(curQuestIndex).getQuestionId())) {
                    changeQuest(position, true);
                }
            }

            @Override
            public void onDismiss() {
            }
        });
        // The dim applied before show is undone on every dismiss path.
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
     * Grouping rule: a short answer, a composition, or a question with a parent id stands alone.
     * Any other question is grouped with every question of the same section id and type code, in
     * questList order. An empty questList gives an empty list.
     */
    private List<QuestionInfoBean> getGroupByQuest(int questIndex) {
        List<QuestionInfoBean> list = new ArrayList<>();

        if (questList != null && questList.size() > 0) {
            QuestionInfoBean curQuest = questList.get(questIndex);

            if (curQuest != null) {
                if (isShortAnswerOrComposition(curQuest.getQuestionTypeCode()) || !TextUtils.isEmpty(curQuest.getQuestionPId())) {
                    list.add(curQuest);
                } else {
                    for (QuestionInfoBean item : questList) {
                        // The current question's section id and type code are dereferenced, so
                        // they must not be null. questIndex must be a valid index.
                        if (item.getSectionId().equals(curQuest.getSectionId()) && item.getQuestionTypeCode().equals(curQuest.getQuestionTypeCode())) {
                            list.add(item);
                        }
                    }
                }
            }
        }

        return list;
    }

    /**
     * Same grouping rule as getGroupByQuest, but it returns question ids. The two methods must
     * keep the same rule.
     */
    private List<String> getGroupIdByQuest(int questIndex) {
        List<String> list = new ArrayList<>();

        if (questList != null && questList.size() > 0) {
            QuestionInfoBean curQuest = questList.get(questIndex);

            if (curQuest != null) {
                if (isShortAnswerOrComposition(curQuest.getQuestionTypeCode()) || !TextUtils.isEmpty(curQuest.getQuestionPId())) {
                    list.add(curQuest.getQuestionId());
                } else {
                    for (QuestionInfoBean item : questList) {
                        if (item.getSectionId().equals(curQuest.getSectionId()) && item.getQuestionTypeCode().equals(curQuest.getQuestionTypeCode())) {
                            list.add(item.getQuestionId());
                        }
                    }
                }
            }
        }

        return list;
    }
}
