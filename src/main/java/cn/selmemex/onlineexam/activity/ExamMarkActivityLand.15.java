package cn.selmemex.onlineexam.activity;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import cn.selmemex.onlineexam.R;
import cn.selmemex.onlineexam.entity.ExamMarkPreloadBean;
import cn.selmemex.onlineexam.entity.PaperMarkingStatusBean;
import cn.selmemex.onlineexam.entity.QuestionInfoBean;
import cn.selmemex.onlineexam.entity.QuestionMissionsBean;
import cn.selmemex.onlineexam.entity.StuQuestionInfoBean;
import cn.selmemex.onlineexam.entity.StuQuestionInfoEfficientBean;
import cn.selmemex.onlineexam.enums.ExamMarkPreloadStage;
import cn.selmemex.onlineexam.enums.ExamMarkPreloadState;
import cn.selmemex.onlineexam.ui.adapter.exammark.AnswerMarkScoreAdapter;
import cn.selmemex.onlineexam.ui.dialog.TwoBtnDialog;
import cn.selmemex.onlineexam.utils.CustomUtil;
import cn.selmemex.onlineexam.utils.PermissionManager;
import cn.selmemex.onlineexam.utils.ToastUtil;
import cn.selmemex.onlineexam.utils.log.Logger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ExamMarkActivityLand extends BaseActivity implements PermissionManager.OnPermissionListener {

    
    /**
     * 当前执行操作标识 普通批阅-0 复核-1 仲裁-2
     */
    private int operType;
    
    //批阅试卷状态
    private PaperMarkingStatusBean paperMarkingStatusBean;

    /**
     * 学生索引文本
     */
    @BindView(R.id.stu_index_tv)
    TextView stuIndexTv;
      
    /**
     * 题目列表
     */
    private List<QuestionInfoBean> questList = new ArrayList<>();
    
    /**
     * 当前学生题目列表
     */
    private List<QuestionMissionsBean> questionMissionsList = new ArrayList<>();
    
    /**
     * 当前第一个学生所答本题列表
     */
    private List<StuQuestionInfoBean> stuQuestList = new ArrayList<>();
    
    /**
     * 当前学生
     */
    private QuestionMissionsBean curStu;
    
    /**
     * 是否处于辅助批阅状态
     */
    private boolean isAssist = false;
    /**
     * 当前题目索引
     */
    private int curQuestIndex = -1;
    
    /**
     * 当前选择得分
     */
    private float curSelScore = -1;

    
    /**
     * 预加载对象
     */
    private ExamMarkPreloadBean preloadBean = new ExamMarkPreloadBean();
    /**
     * 是否已经进入辅助批阅模式
     */
    private boolean hasEnterAssistMode = false;

    private AnswerMarkScoreAdapter answerMarkScoreAdapter;
    
    /**
     * This holds the fetched answers that assistMark reads and renumbers, so it must be loaded
     * before assist mode starts.
     */
    private StuQuestionInfoEfficientBean stuQuestionInfoEfficientBean;
    /**
     * 分页批阅每页数
     */
    private int selPageNum = 3;
    
    //当前一页中第一个学生
    private QuestionMissionsBean firstStuForSomePage;
    
    /**
     * 是否正在切换学生
     */
    private boolean isChangingStu = false;
    
    /**
     * 完成批阅弹窗回调：确定返回，取消继续辅助批阅
     */
    private TwoBtnDialog.OnDialogClickListener finishActivityAssistListener = new TwoBtnDialog.OnDialogClickListener() {
        @Override
        public void onOkClick() {
            finish();
        }

        @Override
        public void onCancelClick() {
            // Cancel keeps assisting on the same question, so questChanged is false.
            assistMark(false);
        }
    };
    
    /**
     * 处理最后一名学生的弹窗提示
     */
    private boolean handleDialogForLastStu() {
        //最后一名学生
        if (isLastStu(curQuestIndex, curStu)) {
            // Preload state is cleared for every last-student case. Only the assist branches below
            // set QUEST_INIT again.
            preloadBean.setStuInfo(null);
            preloadBean.setPreloadStu(null);
            preloadBean.setLoadStatus(ExamMarkPreloadState.NONE);
            preloadBean.setLoadStage(ExamMarkPreloadStage.NONE);
            //是否还有未批阅的学生
            int unmarkStuCount = getUnmarkStuCount(questionMissionsList);
            //是否最后一题
            boolean isLastQuest = isLastQuest(curQuestIndex);
            // curQuestIndex must be a valid index here, since the initial -1 would throw.
            QuestionInfoBean questionInfoBean = questList.get(curQuestIndex);
            //是否设置了选择得分
            if (curSelScore >= 0) {
                //按分数批阅，当前分数段最后一名学生
                showTipDialogForSelScoreLastStu();
            } else {
                //未设置分数批阅
                if (isLastQuest) {
                    //最后一题
                    if (unmarkStuCount > 0) {
                        // Review (1) gets a switch or return dialog without the unmarked count,
                        // while other types are asked to refresh.
                        if (operType == 1) {
                            showTipDialogForLastQuestHasUnmarkStuProblem();
                        } else {
                            //还有未批阅的学生
                            showTipDialogForLastQuestHasUnmarkStu();
                        }
                    } else {
                        //是否允许辅助批阅
                        if (allowAssist()) {
                            //允许
                            preloadBean.setLoadStatus(ExamMarkPreloadState.QUEST_INIT);
                            preloadBean.setCurQuest(questionInfoBean);
                            //最后一题还有辅助阅卷
                            int amount = 1;
                            if (isBatchMode(questionInfoBean)) {
                                // Batch mode fetches a page of answers at once, 3 by default,
                                // otherwise one.
                                amount = selPageNum;
                            }
                            stuQuestionInfoEfficient(amount, false, curQuestIndex, false);
                        } else {
                            //全部完成
                            showTipsDialogForLastQuestAllMarked();
                        }
                    } 
                } else {
                    //不是最后一题
                    if (unmarkStuCount > 0) {
                        if (operType == 1) {
                            showTipDialogForHasUnmarkStuProblem();
                        } else {
                            //还有未批阅的学生
                            showTipDialogForHasUnmarkStu();
                        }
                    } else {
                        //是否允许辅助批阅
                        if (allowAssist()) {
                            //允许
                            preloadBean.setLoadStatus(ExamMarkPreloadState.QUEST_INIT);
                            preloadBean.setCurQuest(questionInfoBean);
                            //本题还有辅助阅卷
                            int amount = 1;
                            if (isBatchMode(questionInfoBean)) {
                                amount = selPageNum;
                            }
                            stuQuestionInfoEfficient(amount, false, curQuestIndex, false);
                        } else {
                            //全部完成
                            showTipsDialogForAllMarked();
                        }
                    }
                }
            }
            // true means the last student was handled here by a dialog or an assist fetch. false
            // leaves the caller to move on.
            return true;
        }
        return false;
    }
    
    /**
     * 显示弹出框  勾选按分数批阅时当前分数段最后一名学生
     */
    private void showTipDialogForSelScoreLastStu() {
        //本分数段最后一名学生，确定后将切换至本题待批阅或最后一个学生
        showTipDialogForMark("确定", "取消", "当前为" + CustomUtil.getScoreText(curSelScore + "") + "分段最后一位学生，确定后将切换至本题待批阅或最后一个学生", skip2UnmarkOrLastStuListener);
    }
    /**
     * 显示弹出框   还有未批阅完的学生
     */
    private void showTipDialogForHasUnmarkStu() {
        int unmarkStuCount = getUnmarkStuCount(questionMissionsList);
        TwoBtnDialog twoBtnDialog = new TwoBtnDialog(this, "本题还有" + unmarkStuCount + "个学生未批阅，请刷新", "刷新", true, R.style.MyDialogStyle, refreshTaskListener);
        twoBtnDialog.show();
    }
    
    /**
     * 显示弹出框   还有未批阅完的学生
     */
    private void showTipDialogForHasUnmarkStuProblem() {
        showTipDialogForMark("下一题", "切换至下一题", skip2NextQuestProblemListener);
    }
    
    /**
     * 显示弹出框 最后一题还有未批阅完的学生
     */
    private void showTipDialogForLastQuestHasUnmarkStu() {
        int unmarkStuCount = getUnmarkStuCount(questionMissionsList);
        // The confirm button here returns and the cancel button refreshes, the reverse of the
        // usual ok-means-proceed order.
        showTipDialogForMark("返回", "刷新", "本题还有" + unmarkStuCount + "个学生未批阅，请刷新或返回任务列表",finishOrRefreshActivityListener);
    }
    
    /**
     * 显示弹出框 最后一题还有未批阅完的学生
     */
    private void showTipDialogForLastQuestHasUnmarkStuProblem() {
    	getUnmarkStuCount(questionMissionsList);
    	showTipDialogForMark("确定", "返回任务列表", finishActivityProblemListener);
    }
    
    /**
     * 显示弹出框  全部批阅完
     */
    private void showTipsDialogForAllMarked() {
        TwoBtnDialog twoBtnDialog = new TwoBtnDialog(this, "您本题任务量已完成，是否切换到下一题", "下一题", "留在本题", R.style.MyDialogStyle, skip2NextQuestListener);
        twoBtnDialog.show();
    }
    
    /**
     * 显示弹出框 最后一题全部批阅完
     */
    private void showTipsDialogForLastQuestAllMarked() {
        TwoBtnDialog twoBtnDialog = new TwoBtnDialog(this, "您本题任务量已完成，是否返回任务列表", "返回", "留在本题", R.style.MyDialogStyle, finishActivityListener);
        twoBtnDialog.show();
    }
    
    /**
     * 显示弹出框  全部批阅完
     */
    private void showTipsDialogForAllMarkedAssist() {
        // The prompt shows only before assist mode is first entered. After that, marking continues
        // without asking.
        if (!isAssist && !hasEnterAssistMode) {
            showTipDialogForMark("下一题", "继续", "您本题任务量已完成，继续批阅本题或切换到下一题", skip2NextQuestAssistListener);
        } else {
            assistMark(false);
        }    
    }
    
    /**
     * 显示弹出框 最后一题全部批阅完
     */
    private void showTipsDialogForLastQuestAllMarkedAssist() {
        if (!isAssist && !hasEnterAssistMode) {
            showTipDialogForMark("返回", "继续", "您本题任务量已完成，继续批阅本题或返回任务列表", finishActivityAssistListener);
        } else {
            assistMark(false);
        }    
    }
    
    
    /**
     * 显示提示弹窗
     * @param okStr
     * @param cancelStr
     * @param contentStr
     */
    private void showTipDialogForMark(String okStr, String cancelStr, String contentStr, TwoBtnDialog.OnDialogClickListener onDialogClickListener) {
        TwoBtnDialog twoBtnDialog = new TwoBtnDialog(this, contentStr, okStr, cancelStr, R.style.MyDialogStyle, onDialogClickListener);
        twoBtnDialog.show();
    }
    
    /**
     * 显示提示弹窗，取消按钮为留在本题
     * @param okStr
     * @param contentStr
     */
    private void showTipDialogForMark(String okStr, String contentStr, TwoBtnDialog.OnDialogClickListener onDialogClickListener) {
        // The cancel button always reads as staying on the current question.
        TwoBtnDialog twoBtnDialog = new TwoBtnDialog(this, contentStr, okStr, "留在本题", R.style.MyDialogStyle, onDialogClickListener);
        twoBtnDialog.show();
    }

    /**
     * 获取下一个可批阅的题目
     * @param questIndex
     * @return
     */
    private int getNextCanMarkQuestIndex(int questIndex) {
        List<QuestionInfoBean> questionList = getGroupByQuest(questIndex);
        // This moves past the whole group of the given question, so a question from the same group
        // is never returned as the next one. The group list must not be empty.
        QuestionInfoBean lastQuest = questionList.get(questionList.size() - 1);
        int lastQuestIndex = questList.indexOf(lastQuest);
        if (lastQuestIndex < questList.size() - 1) {
            QuestionInfoBean nextQuest = questList.get(lastQuestIndex + 1);
            //跳过没有可批阅任务的题目
            if ((operType == 0 && nextQuest.getTaskCount() <= 0 && nextQuest.getMissionCount() > 0) || (operType == 2 && nextQuest.getUnMarkedCount() == 0 && nextQuest.getMarkedCount() == 0)) {
                return getNextCanMarkQuestIndex(lastQuestIndex + 1);
            }
            return lastQuestIndex + 1;
        } else {
            // -1 means no later question can be marked.
            return -1;
        }
    }   
    /**
     * 辅助批阅
     */
    private void assistMark(boolean questChanged) {
        stuQuestList.clear();
        // Null and empty per-student answer lists are skipped, so only real answers are counted.
        for (List<StuQuestionInfoBean> stuQuestionInfoBeanList : stuQuestionInfoEfficientBean.getStuAnswers()) {
            if (stuQuestionInfoBeanList != null && stuQuestionInfoBeanList.size() > 0) {
                stuQuestList.addAll(stuQuestionInfoBeanList);
            }
        }
        int stuQuestCount = stuQuestList.size();
        if (stuQuestCount == 0) {
            ToastUtil.show(context, "没有获取到学生答题信息，请选择其它学生");
            // This is reset so another student switch can start after this failure.
            isChangingStu = false;
            return;
        }
        ExamMarkPreloadState loadStatus = ExamMarkPreloadState.NONE;
        if (preloadBean != null) {
            loadStatus = preloadBean.getLoadStatus();
            if (loadStatus == ExamMarkPreloadState.QUEST_INIT) {
                // Status moves to STU_NEXT before preloading, so a later assistMark call repeats
                // the question preload only if status is set back to QUEST_INIT.
                preloadBean.setLoadStatus(ExamMarkPreloadState.STU_NEXT);
                preloadEfficientStu(curQuestIndex);
            }
        }
        if (questionMissionsList != null && questionMissionsList.size() > 0) {
            QuestionMissionsBean lastStu = questionMissionsList.get(questionMissionsList.size() - 1);
            int stuIndex = lastStu.getIndex();
            // The assisted student is numbered right after the current list, e.g. last index 4
            // gives 5. An empty list gives 0.
            stuQuestionInfoEfficientBean.setIndex(stuIndex + 1);
        } else {
            stuQuestionInfoEfficientBean.setIndex(0);
        }
        //初始化分数
        answerMarkScoreAdapter.setCurSelectIndex(0);
        initMarkScore(false,false,false);
        // Score settings are also cleared on a question change or in arbitration.
        clearScoreSetting(curQuestIndex, questChanged || operType == 2);
        isAssist = true;
        // Once this is set, the two *AllMarkedAssist dialogs skip their prompt and call assistMark
        // directly.
        hasEnterAssistMode = true;
        changeStu(null, questChanged);
    }
    
    /**
     * 设置学生列表的索引，并将当前学生对应到列表中的学生
     */
    private void setQuestionMissionsIndex() {
        Logger.d("ExamMarkActivityLand", "setQuestionMissionsIndex", "curStu="+curStu);
        if (curStu != null) {
        	Logger.d("ExamMarkActivityLand", "setQuestionMissionsIndex", "curStu="+curStu.getIndex());
        }
        if (questionMissionsList != null && questionMissionsList.size() > 0) {
            for (int i = 0; i < questionMissionsList.size(); i++) {
                QuestionMissionsBean questionMissionsBeanT = questionMissionsList.get(i);
                // Indices are rewritten to list positions 0..n-1 on every call.
                questionMissionsBeanT.setIndex(i);
                if (curStu != null && curStu.getMissionDetailIds() != null && curStu.getMissionDetailIds().size() > 0) {
                    if (questionMissionsBeanT != null && questionMissionsBeanT.getMissionDetailIds() != null && questionMissionsBeanT.getMissionDetailIds().size() > 0) {
                        if (curStu.getMissionDetailIds().size() == questionMissionsBeanT.getMissionDetailIds().size()) {
                            List<String> curStuMissionDetailIds = curStu.getMissionDetailIds();
                            List<String> stuMissionDetailIds = questionMissionsBeanT.getMissionDetailIds();
                            boolean result = true;
                            for (int j = 0; j < curStuMissionDetailIds.size(); j++) {
                                String curStuMissionDetailId = curStuMissionDetailIds.get(j);
                                String stuMissionDetailId = stuMissionDetailIds.get(j);
                                // A match needs equal, non-empty ids in the same order, and an
                                // empty id never matches.
                                if (TextUtils.isEmpty(curStuMissionDetailId) || TextUtils.isEmpty(stuMissionDetailId) || !curStuMissionDetailId.equals(stuMissionDetailId)) {
                                    result = false;
                                }
                            }
                            if (result) {
                                //标识一致时以列表中的学生对象作为当前学生
                                curStu = questionMissionsBeanT;
                                Logger.d("ExamMarkActivityLand", "setQuestionMissionsIndex", "curStu1="+curStu.getIndex());

                                if (curStu != null) {
                                    if (operType == 2) {
                                        QuestionInfoBean questionInfoBean = questList.get(curQuestIndex);
                                        if (isAssist) {
                                            // In arbitration assist mode the counter shows list
                                            // size over task count, e.g. "(4/10)". Otherwise it
                                            // shows the student's position, index + 1, over task
                                            // count.
                                            stuIndexTv.setText("(" + questionMissionsList.size() + "/" + questionInfoBean.getTaskCount() + ")");
                                        } else {
                                            stuIndexTv.setText("(" + (curStu.getIndex()+1) + "/" + questionInfoBean.getTaskCount() + ")");
                                        }
                                        setArbitrateMarkedCount();
                                    } else if (operType == 1) {
                                        // Review shows position over list size without
                                        // parentheses, e.g. "3/8".
                                        stuIndexTv.setText((curStu.getIndex() + 1) + "/" + questionMissionsList.size());
                                    } else {
                                        if (paperMarkingStatusBean != null) {
                                            paperMarkingStatusBean.isShowMarkingCount();
                                        }
                                        // In assist mode, normal marking does not refresh the
                                        // student index view.
                                        if (!isAssist) {
                                            refreshStuIndexView(curStu, curQuestIndex);
                                        }
                                    }
                                }
                            }                
                        }
                    }
                }
            }
        }   
    }
    
    /**
     * 获取题目列表显示的学生
     * @return
     * @param selScore 根据所选分数段获取
     */
    private List<QuestionMissionsBean> getQuestionMissionsShowList(float selScore) {
        List<QuestionMissionsBean> questionMissionsBeanList = new ArrayList<>();
        QuestionInfoBean questionInfoBean = questList.get(curQuestIndex);
        if (questionMissionsList != null && questionMissionsList.size() > 0) {
            // The result holds marked students in list order up to the first unmarked student. A
            // score filter keeps only those whose score equals selScore exactly.
            boolean isBefore = true;
            for (int i = 0; i < questionMissionsList.size(); i++) {
                QuestionMissionsBean questionMissionsBean = questionMissionsList.get(i);
                if (!questionMissionsBean.isHasMarked() && selScore >= 0) {
                    isBefore = false;
                }
                // Unmarked students pass only with no score filter, because with a filter isBefore
                // was already cleared just above. With no filter, a list of marked, marked,
                // unmarked, marked yields the first three.
                if (isBefore && (selScore < 0 || (selScore >= 0 && selScore == questionMissionsBean.getScore()))) {
                    if (!questionMissionsBean.isHasMarked() && isBatchMode(questionInfoBean)) {
                        // In batch mode the first unmarked student expands to its whole page.
                        // contains() stops students on that page from appearing twice if they were
                        // already added.
                        List<QuestionMissionsBean> questionMissionsBeans = getStuPageListInSomeList(firstStuForSomePage, questionMissionsBean, selPageNum, questionMissionsList);
                        if (questionMissionsBeans != null && questionMissionsBeans.size() > 0) {
                            for (QuestionMissionsBean stuT : questionMissionsBeans) {
                                if (!questionMissionsBeanList.contains(stuT)) {
                                    questionMissionsBeanList.add(stuT);
                                }
                            }
                        }
                    } else {
                        if (!questionMissionsBeanList.contains(questionMissionsBean)) {
                            questionMissionsBeanList.add(questionMissionsBean);
                        }
                    }
                }
                // This is cleared after the inclusion check, so every student after the first
                // unmarked one is left out.
                if (!questionMissionsBean.isHasMarked()) {
                    isBefore = false;
                }
            }
        }
        return questionMissionsBeanList;
    }
    
    /**
     * 获取已阅得分列表,默认有-1 
     * @return
     */
    private List<Float> getMarkedScoreList() {
    	List<Float> scoreList = new ArrayList<>();
    	// -1 stands for "no score filter", the same value curSelScore holds when unset. Sorting
    	// puts it first, so scores 2, 0, 2 give [-1, 0, 2].
    	scoreList.add(-1f);
    	if (questionMissionsList != null && questionMissionsList.size() > 0) {
        	for (int i = 0; i < questionMissionsList.size(); i++) {
        		QuestionMissionsBean questionMissionsBean = questionMissionsList.get(i);
        		// contains() compares boxed Floats by value, so each marked score appears once.
        		if (questionMissionsBean.isHasMarked() && !scoreList.contains(questionMissionsBean.getScore())) {
        			scoreList.add(questionMissionsBean.getScore());
        		}
        	}
        }	
    	Collections.sort(scoreList);
    	return scoreList;
    }
}
