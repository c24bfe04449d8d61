package cn.selmemex.onlineexam.activity;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import cn.forward.androids.utils.Util;
import cn.selmemex.onlineexam.R;
import cn.selmemex.onlineexam.entity.ExamMarkPreloadBean;
import cn.selmemex.onlineexam.entity.MarkingTaskListBean;
import cn.selmemex.onlineexam.entity.MyArbitrationMissionsRet;
import cn.selmemex.onlineexam.entity.QuestionInfoBean;
import cn.selmemex.onlineexam.entity.QuestionInfoRet;
import cn.selmemex.onlineexam.entity.QuestionMissionsAppRet;
import cn.selmemex.onlineexam.entity.QuestionMissionsBean;
import cn.selmemex.onlineexam.entity.Result;
import cn.selmemex.onlineexam.entity.StuQuestionInfoBean;
import cn.selmemex.onlineexam.entity.StuQuestionInfoEfficientBean;
import cn.selmemex.onlineexam.enums.ExamMarkPreloadState;
import cn.selmemex.onlineexam.logic.Logic;
import cn.selmemex.onlineexam.ui.adapter.exammark.AnswerSimpleScoreAdapterNewLand;
import cn.selmemex.onlineexam.ui.adapter.exammark.ExamBlankScoreAdapter;
import cn.selmemex.onlineexam.ui.view.dragview.MarkScoreItemView;
import cn.selmemex.onlineexam.ui.view.dragview.VDHLayout;
import cn.selmemex.onlineexam.utils.PermissionManager;
import cn.selmemex.onlineexam.utils.ScreenUtil;
import cn.selmemex.onlineexam.utils.ToastUtil;
import java.util.ArrayList;
import java.util.List;

/**
 * 评卷标记界面（横屏）
 */
public class ExamMarkActivityLand extends BaseActivity implements PermissionManager.OnPermissionListener {
    /** 答案简分*/
    @BindView(R.id.answer_simple_score_rv)
    RecyclerView answerSimpleScoreRv;
    /** 每个空简分*/
    @BindView(R.id.blank_score_rv)
    RecyclerView blankScoreRv;
    @BindView(R.id.blank_score_rl)
    RelativeLayout blankScoreRl;
    @BindView(R.id.quest_score_vdh)//自定义竖向滑动控件
    VDHLayout questScoreVdh;
    @BindView(R.id.question_index_tv)
    TextView questionIndexTv;
    /** 提交按钮布局*/
    @BindView(R.id.commit_new_ll)
    LinearLayout commitNewLl;

    /** 绘制启动按钮*/
    @BindView(R.id.doodle_pen_stub_iv)
    ImageView doodlePenStubIv;
    /** 绘制面板布局*/
    @BindView(R.id.doodle_panel_ll)
    LinearLayout doodlePanelLl;

    private AnswerSimpleScoreAdapterNewLand answerSimpleScoreAdapter;
    private ExamBlankScoreAdapter blankScoreAdapter;
    /** 评卷任务*/
    private MarkingTaskListBean markingTaskListBean;
    /** 试卷题目列表*/
    private List<QuestionInfoBean> questList = new ArrayList<>();
    /** 批阅任务列表*/
    private List<QuestionMissionsBean> questionMissionsList = new ArrayList<>();
    /** 学生题目信息列表*/
    private List<StuQuestionInfoBean> stuQuestList = new ArrayList<>();
    /** 分数项视图列表*/
    private List<MarkScoreItemView> questScoreViewList = new ArrayList<>();
    /** 操作类型，2：仲裁*/
    private int operType;
    /** 是否辅助查阅*/
    private boolean isAssist = false;
    /** 当前题目索引*/
    private int curQuestIndex = -1;
    /** 切换题目的索引*/
    private int changeQustIndex = -1;
    /** 当前的批阅学生*/
    private QuestionMissionsBean curStu;
    /** 本页第一个学生*/
    private QuestionMissionsBean firstStuForSomePage;
    /** 自动提交-开关*/
    private boolean autoCommit = false;
    /** 当前选择分数值*/
    private float curSelScore = -1;
    /** 当前分数类型*/
    private int curScoreType = 1;
    /** 批量模式每页学生数*/
    private int selPageNum = 3;
    /**
     * Set when the chosen question has no marking task for this user and is opened only for
     * assisted viewing.
     */
    private boolean justForAssist = false;
    /** 是否正在提交*/
    private boolean isCommitting = false;

    private StuQuestionInfoEfficientBean stuQuestionInfoEfficientBean;

    /** 预加载信息*/
    private ExamMarkPreloadBean preloadBean = new ExamMarkPreloadBean();

    /**
     * When true, the next mission result hides the type 1 error view once.
     */
    private boolean needHideError = false;

    private void showBlankUI(boolean questChanged, QuestionInfoBean questionInfoBean) {
        if(!isBatchMode(questionInfoBean)) {
            questScoreVdh.setVisibility(View.VISIBLE);
            //切换题目/仲裁/尚无分数项时需要初始化
            if (questChanged || operType == 2 || !(questScoreViewList.size() != 0)) {
                initQustScoreView();
            } else {
                notifyMarkScoreItemChanged(-1);
                setMarkScoreItemIndex(0);
            }
            setDoodlePanelView(true);
            setDoodleOpenView(questionInfoBean);
        }else {
            questScoreVdh.setVisibility(View.GONE);
        }
        setAutoCommitView(true);

        answerSimpleScoreRv.setVisibility(View.VISIBLE);
        commitNewLl.setVisibility(View.VISIBLE);

        // Score type 3 switches the simple-score list into score-point mode.
        if (curScoreType == 3) {
            answerSimpleScoreAdapter.setScorePoint(true);
        } else {
            answerSimpleScoreAdapter.setScorePoint(false);
        }
        // Batch mode shows whole-answer scores; single mode shows per-blank scores.
        if(isBatchMode(questionInfoBean)) {
            answerSimpleScoreAdapter.setBlank(false);
        }else {
            answerSimpleScoreAdapter.setBlank(true);
        }
        answerSimpleScoreAdapter.notifyDataSetChanged();

        int emptyCount = 0;
        if (stuQuestList != null && stuQuestList.size() > 0) {
            for (StuQuestionInfoBean stuQuestionInfoBean : stuQuestList) {
                // A null student entry or one with no items still takes one cell, so every student
                // shows at least one slot.
                if (stuQuestionInfoBean == null || !(stuQuestionInfoBean.getItemInfoList().size() > 0)) {
                    emptyCount++;
                } else {
                    emptyCount += stuQuestionInfoBean.getItemInfoList().size();
                }
            }
        }

        ViewGroup.LayoutParams layoutParams = blankScoreRv.getLayoutParams();
        // Cells are laid out three per row and rounded up; for example 7 cells give 2 rows plus 1,
        // so 3 rows and 162dp, while 10 cells give 4 rows, capped to 3 rows (162dp).
        int rowCount = emptyCount / 3;
        if (emptyCount % 3 > 0) {
            rowCount++;
        }
        if (rowCount > 3) {//最大显示3行
            layoutParams.height = ScreenUtil.dip2px(54 * 3);
        } else {
            layoutParams.height = ScreenUtil.dip2px(54 * rowCount);
        }
        blankScoreRv.setLayoutParams(layoutParams);
        blankScoreAdapter.notifyDataSetChanged();
        // The scroll is delayed 200ms so the list can apply its new height and rebind rows before
        // moving to the top.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                blankScoreRv.scrollToPosition(0);
            }
        },200);

        //批阅完成
        if (!isStuMarked(curStu)) {
            // Java evaluates && before ||, so the button is fully opaque when the answer can be
            // committed with auto-commit off, or always when the score type is 3; otherwise it is
            // dimmed to half.
            if (answerCanCommit() && !autoCommit || curScoreType == 3) {
                commitNewLl.setAlpha(1f);
            } else {
                commitNewLl.setAlpha(0.5f);
            }
        } else {
            // An already-marked student can be resubmitted unless the user is leader and the exam
            // is finished, in which case the button is dimmed.
            if (isLeaderAndExamFinish()) {
                commitNewLl.setAlpha(0.5f);
            } else {
                commitNewLl.setAlpha(1f);
            }
        }
    }

    private void hideBlankUI() {
        blankScoreRl.setVisibility(View.GONE);
    }

    /**
     * Only message 0 triggers a commit of imgUrls; other messages are ignored.
     */
    private Handler handler=new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if(msg.what==0){
                commitMarkinginfo(imgUrls);
            }
        }
    };

    /** 设置绘制按钮和相关参数*/
    private void setDoodlePanelView(boolean isBlank) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) doodlePanelLl.getLayoutParams();
        if(isBlank) {
            // The panel sits 76dp from the right edge with the blank UI, and 12dp otherwise.
            layoutParams.rightMargin = Util.dp2px(this,12+64);
            doodlePenStubIv.setVisibility(View.GONE);
        }else {
            layoutParams.rightMargin = Util.dp2px(this,12);
        }
    }


    /** 获取题目信息*/
    private void getQuestionInfo(final boolean finishForMarkAll) {
        Logic.get().questionInfo(operType, markingTaskListBean.getExamPaperId(), true, new Logic.OnQuestionInfoResult() {
            @Override
            public void onResDataResult(QuestionInfoRet result) {
                hideProgressDialog();
                if (result != null) {
                    if (Result.checkResult(context, result, true)) {
                        questList.clear();
                        questList.addAll(result.getData());
                        // An empty question list means the paper cannot be marked, so the screen
                        // closes with a message; type 1 wording differs.
                        if (questList == null || questList.size() <= 0) {
                            if (operType == 1) {
                                showFinishDialog("没有找到问题卷，题目可能被重置，请重新进入");
                            } else {
                                showFinishDialog("没有找到题目，可能已被重置，请重新进入");
                            }
                            return;
                        }

                            //仲裁时判断是否已没有未批阅的题
                            if (operType == 2 && isArbitrationNoUnmark(questList)) {
                                showFinishDialog("当前题目已重置，任务将重新分配，请重新进入");
                                return;
                            }
                            int firstUnMarkQuestIndex = getFirstUnMarkQuestIndex();
                            // When no unmarked question is left, marking starts from the first
                            // question.
                            if (firstUnMarkQuestIndex < 0) {
                                firstUnMarkQuestIndex = 0;//全部批阅完成时从第一题开始
                            }
                            // In arbitration, index 0 may also mean every question is marked; the
                            // loop has no break, so the last question with a pending arbitration
                            // count wins.
                            if (firstUnMarkQuestIndex == 0 && operType == 2) {
                                for (int i = 0; i < questList.size(); i++) {
                                    if (questList.get(i).getAllArbitrationCount() > 0) {
                                        firstUnMarkQuestIndex = i;
                                    }
                                }
                            }
                            changeQuest(firstUnMarkQuestIndex, true);

                    } else if (result.getCode() != null && !"600".equals(result.getCode()) && !"AUTH_ANOTHERNEW".equals(result.getCode())
                            && !"AUTH_EXPIRED".equals(result.getCode()) && !"S3".equals(result.getCode())) {
                        ToastUtil.show(context, result.getMsg());
                    }
                } else {
                    ToastUtil.show(context, R.string.net_connect_error);
                }
            }

            @Override
            public void onFailed() {
                hideProgressDialog();
                ToastUtil.show(context, R.string.net_connect_error);
                // Without question info the screen has nothing to show, so it closes; mission
                // request failures below only toast and keep the screen open.
                finish();
            }
        });
    }

    /**
     * 换题  - 获取批阅任务
     */
    private void getQuestionMissionsApp(final int questionIndex, final boolean isSkipMarkStu, final boolean isFromStuSelUpdate,
                                        final boolean isAssistFor, final boolean isQuickSelStuPop, boolean isUpdateStuNext) {
        // Arbitration fetches its tasks from a different endpoint but shares the result handling.
        if (operType == 2) {//仲裁调用接口不同
            myArbitrationMissions(questionIndex, isSkipMarkStu, isFromStuSelUpdate, isAssistFor, isQuickSelStuPop, isUpdateStuNext);
            return;
        }
        List<String> groupIds = getGroupIdByQuest(questionIndex);
        Logic.get().questionMissionsApp(operType, markingTaskListBean.getExamPaperId(), groupIds, true, new Logic.OnQuestionMissionsAppResult() {
            @Override
            public void onResDataResult(QuestionMissionsAppRet result) {
                List<QuestionMissionsBean> resultList = null;
                if (result != null && result.getData() != null) {
                    resultList = result.getData();
                }
                handleQuestionMissionsAppResult(result, resultList, questionIndex, isSkipMarkStu, isFromStuSelUpdate,
                        isAssistFor, isQuickSelStuPop, isUpdateStuNext);

            }

            @Override
            public void onFailed() {
                // The commit flag is released so the user can retry after a network failure.
                isCommitting = false;
                hideProgressDialog();
                ToastUtil.show(context, R.string.net_connect_error);
            }
        });
    }

    /**
     * 仲裁 - 获取批阅任务
     */
    private void myArbitrationMissions(final int questionIndex, final boolean isSkipMarkStu, final boolean isFromStuSelUpdate,
                                       final boolean isAssistFor, final boolean isQuickSelStuPop, boolean isUpdateStuNext) {
        List<String> groupIds = getGroupIdByQuest(questionIndex);
        Logic.get().myArbitrationMissions(markingTaskListBean.getExamPaperId(), groupIds, true, new Logic.OnMyArbitrationMissionsResult() {
            @Override
            public void onResDataResult(MyArbitrationMissionsRet result) {
                List<QuestionMissionsBean> resultList = null;
                if (result != null && result.getData() != null && result.getData().getMyMissions() != null) {
                    resultList = result.getData().getMyMissions();
                }
                handleQuestionMissionsAppResult(result, resultList, questionIndex, isSkipMarkStu, isFromStuSelUpdate,
                        isAssistFor, isQuickSelStuPop, isUpdateStuNext);
            }

            @Override
            public void onFailed() {
                isCommitting = false;
                hideProgressDialog();
                ToastUtil.show(context, R.string.net_connect_error);
            }
        });
    }

    /**
     * 获取到批阅任务后的处理(换题或者提交后换下一个学生)
     */
    private void handleQuestionMissionsAppResult(Result result, List<QuestionMissionsBean> questionMissionsBeanList,
                                                 int questionIndex, boolean isSkipMarkStu, boolean isFromStuSelUpdate,
                                                 boolean isAssistFor, boolean isQuickSelStuPop, boolean isUpdateStuNext) {
        // Both mission requests land here, so the commit flag is released first; it is set again
        // below only when another load is started.
        isCommitting = false;
        hideProgressDialog();
        if (isNotPresent(result)) {
            showNotPresentDialog();
            return;
        }

        // The type 1 error view is hidden once per request and the flag cleared.
        if (needHideError) {
            showError(false, 1);
            needHideError = false;
        }

        if (result != null) {
            if (Result.checkResult(context, result, true)) {
                questionMissionsList.clear();
                if (questionMissionsBeanList != null && questionMissionsBeanList.size() > 0) {
                    questionMissionsList.addAll(questionMissionsBeanList);
                }
                setQuestionMissionsIndex();
                //更新后切换到下一个学生，没有下一个时刷新当前学生
                if (isUpdateStuNext) {
                    // After an update the question stays the same; when there is no next student,
                    // or switching fails, the current student is reloaded instead.
                    if (getNextStu(curQuestIndex, curStu) == null || !changeNextStu()) {
                        //刷新当前学生
                        getStuQuestionInfo(curQuestIndex, curStu);
                    }
                    return;
                }

                // questionIndex must be a valid index into questList.
                QuestionInfoBean questionInfoBean = questList.get(questionIndex);

                // For normal marking, a question with no tasks (an empty list or this server
                // message) is entered in assist-only state: no student is loaded and error view 4
                // is shown. The quick picker path is excluded so it can still open.
                if (operType == 0 && (questionMissionsList.size() == 0 || "没有找到批阅任务".equals(result.getMsg()))
                        && !isQuickSelStuPop) {
                    changeQustIndex = questionIndex;
                    questionIndexTv.setText(getQuestIndexStr(questionIndex));
                    preloadBean.setLoadStatus(ExamMarkPreloadState.QUEST_INIT);
                    preloadBean.setCurQuest(questionInfoBean);
                    justForAssist = true;
                    showError(true, 4);
                    setMarkScreenOrientationSetingLocal(changeQustIndex);
                    return;
                }
                if (operType == 2) {
                    // Stays set until the follow-up load reports back.
                    isCommitting = true;
                    // Arbitration on the same question with a following student loads that student
                    // directly; a question change or assist mode refetches efficient mission info
                    // instead.
                    if (curQuestIndex == questionIndex && getNextStu(questionIndex, curStu) != null && !isAssist) {
                        //同一题目且存在下一个学生时直接加载下一个学生
                        preloadBean.setLoadStatus(ExamMarkPreloadState.STU_NEXT);
                        getStuQuestionInfo(curQuestIndex, getNextStu(curQuestIndex, curStu));
                    } else {
                        // The second argument tells the call whether the question has changed.
                        arbitrationEfficientMissionInfo(questionIndex, curQuestIndex != questionIndex);
                    }
                } else {
                    if (questionMissionsList == null || questionMissionsList.size() == 0) {
                        // An empty mission list only goes on when the quick student picker is open
                        // in assist mode and efficient info is already loaded; otherwise it stops
                        // with a toast.
                        if (!isQuickSelStuPop || !isAssist || stuQuestionInfoEfficientBean == null) {
                            ToastUtil.show(context, "未获取到学生列表");
                            return;
                        }
                    }
                    //辅助查阅更新
                    if (isAssistFor && operType == 0) {
                        isCommitting = true;
                        if (isBatchMode(questionInfoBean)) {
                            // Batch mode opens the last page: with 5 missions and 3 per page it
                            // starts at index 2; with fewer missions than a page it clamps to 0.
                            int fIndex = questionMissionsList.size() - selPageNum;
                            fIndex = fIndex < 0 ? 0 : fIndex;
                            curStu = questionMissionsList.get(fIndex);
                            firstStuForSomePage = curStu;
                            setBatchStuGroup(curStu, selPageNum);
                        } else {
                            // Outside batch mode the last mission is taken.
                            curStu = questionMissionsList.get(questionMissionsList.size() - 1);
                        }
                        preloadBean.setLoadStatus(ExamMarkPreloadState.STU_NEXT);
                        preloadBean.setCurQuest(questionInfoBean);
                        // Loads one page of students in batch mode, otherwise a single student.
                        stuQuestionInfoEfficient(isBatchMode(questionInfoBean) ? selPageNum : 1, true, curQuestIndex, false);
                    } else {
                        if (isFromStuSelUpdate) {
                            if (isQuickSelStuPop) {//弹出学生选择列表
                                showStuSelPop(curSelScore);
                            }
                        } else {
                            QuestionMissionsBean resultStu = null;
                            if (isSkipMarkStu) {
                                resultStu = getFirstUnMarkStu(questionMissionsList);
                            }

                            //没有未批阅的学生时，按操作类型选择默认学生
                            if (resultStu == null && questionMissionsList != null && questionMissionsList.size() > 0) {
                                if (operType == 0) {
                                    if (isBatchMode(questionInfoBean)) {
                                        int fIndex = questionMissionsList.size() - selPageNum;
                                        fIndex = fIndex >= 0 ? fIndex : 0;
                                        resultStu = questionMissionsList.get(fIndex);
                                    } else {
                                        resultStu = questionMissionsList.get(questionMissionsList.size() - 1);
                                    }
                                    // When assisted viewing is allowed, the question switches to
                                    // show the default student with error view 3 and returns
                                    // before any student detail is loaded.
                                    if (allowAssist()) {
                                        changeQustIndex = questionIndex;
                                        questionIndexTv.setText(getQuestIndexStr(questionIndex));
                                        QuestionMissionsBean lastStu = questionMissionsList.get(questionMissionsList.size() - 1);
                                        //批量模式下设置本页学生分组
                                        if (questionInfoBean != null && isBatchMode(questionInfoBean)) {
                                            firstStuForSomePage = resultStu;
                                            setBatchStuGroup(resultStu, selPageNum);
                                        } else {
                                            resultStu = lastStu;
                                        }
                                        setStuIndexView(resultStu, changeQustIndex);
                                        curStu = resultStu;
                                        preloadBean.setLoadStatus(ExamMarkPreloadState.QUEST_INIT);
                                        preloadBean.setCurQuest(questionInfoBean);
                                        showError(true, 3);
                                        setMarkScreenOrientationSetingLocal(changeQustIndex);
                                        return;
                                    }
                                } else {
                                    // Operation types other than 0 fall back to the first mission
                                    // in the list.
                                    resultStu = questionMissionsList.get(0);
                                }
                            }
                            if (resultStu != null) {
                                // A student is actually loaded, so the pending question switch is
                                // cleared.
                                changeQustIndex = -1;
                                preloadBean.setLoadStatus(ExamMarkPreloadState.STU_FIRST);
                                //批量模式下设置本页学生分组
                                if (questionInfoBean != null && isBatchMode(questionInfoBean)) {
                                    firstStuForSomePage = resultStu;
                                    setBatchStuGroup(resultStu, selPageNum);
                                }
                                getStuQuestionInfo(questionIndex, resultStu);
                            } else {
                                ToastUtil.show(this,"暂无可批阅的学生");
                            }
                        }
                    }
                }
            } else {
                if (result.getCode() != null && !"600".equals(result.getCode()) && !"AUTH_ANOTHERNEW".equals(result.getCode())
                        && !"AUTH_EXPIRED".equals(result.getCode()) && !"S3".equals(result.getCode())) {
                    // A failed result with the no-task message is handled like the empty-list case
                    // above, adopting whatever list came back.
                    if (operType == 0 && "没有找到批阅任务".equals(result.getMsg())) {
                        QuestionInfoBean questionInfoBean = questList.get(questionIndex);
                        //切换到该题目，任务列表置为返回的任务
                        questionMissionsList.clear();
                        if (questionMissionsBeanList != null && questionMissionsBeanList.size() > 0) {
                            questionMissionsList.addAll(questionMissionsBeanList);
                        }
                        setQuestionMissionsIndex();
                        changeQustIndex = questionIndex;
                        questionIndexTv.setText(getQuestIndexStr(questionIndex));
                        preloadBean.setLoadStatus(ExamMarkPreloadState.QUEST_INIT);
                        preloadBean.setCurQuest(questionInfoBean);
                        justForAssist = true;
                        showError(true, 4);
                        setMarkScreenOrientationSetingLocal(changeQustIndex);
                    } else {
                        ToastUtil.show(context, result.getMsg());
                    }
                }
            }
        } else {
            ToastUtil.show(context, R.string.net_connect_error);
        }
    }
}
