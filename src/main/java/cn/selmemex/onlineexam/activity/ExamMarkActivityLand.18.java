package cn.selmemex.onlineexam.activity;

import android.text.TextUtils;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import cn.selmemex.onlineexam.R;
import cn.selmemex.onlineexam.entity.ArbitrationMissionDetailItemBean;
import cn.selmemex.onlineexam.entity.ArbitrationMissionDetailRet;
import cn.selmemex.onlineexam.entity.ExamMarkPreloadBean;
import cn.selmemex.onlineexam.entity.MarkingTaskListBean;
import cn.selmemex.onlineexam.entity.MarkingprogressByTeacherNewBean;
import cn.selmemex.onlineexam.entity.MarkingprogressByTeacherNewRet;
import cn.selmemex.onlineexam.entity.PaperMarkingStatusBean;
import cn.selmemex.onlineexam.entity.QuestionInfoBean;
import cn.selmemex.onlineexam.entity.QuestionMissionsBean;
import cn.selmemex.onlineexam.entity.Result;
import cn.selmemex.onlineexam.entity.StuQuestionInfoBean;
import cn.selmemex.onlineexam.entity.StuQuestionInfoRet;
import cn.selmemex.onlineexam.enums.ExamMarkPreloadState;
import cn.selmemex.onlineexam.logic.Logic;
import cn.selmemex.onlineexam.ui.popupwindow.ArbirateHistoryPop;
import cn.selmemex.onlineexam.ui.popupwindow.ArbirateHistoryPopNewLand;
import cn.selmemex.onlineexam.ui.popupwindow.MarkProgressPopLand;
import cn.selmemex.onlineexam.ui.popupwindow.ProblemHistoryPop;
import cn.selmemex.onlineexam.ui.popupwindow.ProblemHistoryPopLand;
import cn.selmemex.onlineexam.ui.popupwindow.ProblemSwapPicPop;
import cn.selmemex.onlineexam.ui.popupwindow.ProblemSwapPicPopLand;
import cn.selmemex.onlineexam.utils.PermissionManager;
import cn.selmemex.onlineexam.utils.ToastUtil;
import cn.selmemex.onlineexam.utils.log.Logger;
import java.util.ArrayList;
import java.util.List;

public class ExamMarkActivityLand
        extends BaseActivity
        implements PermissionManager.OnPermissionListener {

    private MarkingTaskListBean markingTaskListBean;
    private int operType;//批阅角色标志

    /**
     * Indexed by curQuestIndex and by the questIndex passed to canAssistMark and
     * showErrorForAssist, so those must lie within this list.
     */
    private List<QuestionInfoBean> questList = new ArrayList<>();
    private List<QuestionMissionsBean> questionMissionsList = new ArrayList<>();
    /**
     * Only element 0 is read here, as the current student's question, so handleSwapPic,
     * showProblemSwapPicPop and setAnswerImg need it non-empty.
     */
    private List<StuQuestionInfoBean> stuQuestList = new ArrayList<>();

    @BindView(R.id.stu_index_tv)
    TextView stuIndexTv;
    @BindView(R.id.score_board_rl)
    RelativeLayout scoreBoardRl;

    /**
     * -1 means no question is selected; onMarkProgressClick passes it to getGroupIdByQuest as is.
     */
    private int curQuestIndex = -1;//当前题号（第一个题号index下标）
    private int changeQustIndex = -1;//切换进入其他题
    private int curStuInex = 0;//当前考生index
    private QuestionMissionsBean curStu; //当前考生

    /*
     * 辅助批阅
     * */
    private PaperMarkingStatusBean paperMarkingStatusBean;
    private List<MarkingprogressByTeacherNewBean> markingprogressByTeacherNewBeanList = new ArrayList<>();
    private MarkProgressPopLand markProgressPop;
    private ProblemSwapPicPopLand problemSwapPicPop;
    private List<StuQuestionInfoBean> problemQuestList = new ArrayList<>();//全卷主观题
    /**
     * Every inner list is created holding one entry, so no group is empty.
     */
    private List<List<StuQuestionInfoBean>> problemQuestGroupList = new ArrayList<>();//选中的题需要分组
    private List<ArbitrationMissionDetailItemBean> arbitrateHistoryList = new ArrayList<>();
    private ProblemHistoryPopLand problemHistoryPop;
    private ArbirateHistoryPopNewLand arbirateHistoryPop;
    private List<StuQuestionInfoBean> groupQustions = new ArrayList<>();
    /**
     * Only showErrorForAssist sets this to true.
     */
    private boolean justForAssist = false; //正常阅卷为false，仅辅助批阅查询为true

    private ExamMarkPreloadBean preloadBean = new ExamMarkPreloadBean();

    /******************************************
     ****************辅助批阅*******************
     ******************************************/

    private void canAssistMark(final int questIndex) {
        // Asks for the marking progress of the question's tasks, then opens the question in
        // assist-only mode with an error type. With no task ids it returns without a request or
        // any UI change.
        List<String> missionQuestIdList = getGroupIdByQuest(questIndex); //题对应的任务ids
        if (missionQuestIdList == null || missionQuestIdList.size() == 0) {
            return;
        }
        Logic.get()
                .questionMarkingProgress(markingTaskListBean.getExamPaperId(), missionQuestIdList,
                        new Logic.OnMarkingprogressByTeacherNewResult() {
                            @Override
                            public void onResDataResult(MarkingprogressByTeacherNewRet result) {
                                // A not-present result opens its dialog and skips
                                // showErrorForAssist entirely.
                                if(isNotPresent(result))
                                {
                                    showNotPresentDialog();
                                    return;
                                }

                                if (Result.checkResult(context, result, true)) {
                                    if (null == markingprogressByTeacherNewBeanList) {
                                        markingprogressByTeacherNewBeanList = new ArrayList<MarkingprogressByTeacherNewBean>();
                                    }
                                    markingprogressByTeacherNewBeanList.clear();
                                    if (null != result.getData()) {
                                        markingprogressByTeacherNewBeanList.addAll(result.getData());
                                    }
                                    // Only the first entry is checked: a missionCount of 0 or less
                                    // selects error type 5. Every other outcome that reaches the
                                    // end uses type 1, including a failed check and an empty list.
                                    if (markingprogressByTeacherNewBeanList.size() > 0) {
                                        if (markingprogressByTeacherNewBeanList.get(0).getMissionCount() <= 0) {
                                            showErrorForAssist(questIndex, 5);
                                            return;
                                        }

                                    }
                                }
                                showErrorForAssist(questIndex, 1);
                            }

                            @Override
                            public void onFailed() {
                                // A network failure gets type 1, the same as a rejected result.
                                showErrorForAssist(questIndex, 1);
                            }
                        });
    }

    private void showErrorForAssist(int questIndex, int erroType) {
        // Read first, so an out-of-range questIndex throws before any state is reset.
        QuestionInfoBean questInfo = questList.get(questIndex);
        // Clearing the mission list and the current student makes the counter always show position
        // 1, e.g. "(1/12)" for a question with 12 missions.
        questionMissionsList.clear();
        curStu = null;
        curStuInex = 0;
        changeQustIndex = -1;
        curQuestIndex = questIndex;
        // Puts the screen into query-only mode, matched by the dimmed score board.
        justForAssist = true;
        scoreBoardRl.setAlpha(0.5f);
        // Without a status bean, or when counts are hidden, the total shows as "-".
        if(paperMarkingStatusBean!=null && paperMarkingStatusBean.isShowMarkingCount()) {
            stuIndexTv.setText("("+ (questionMissionsList.size()+1) +"/" + questList.get(curQuestIndex).getMissionCount() + ")");
        }else {
            stuIndexTv.setText("("+ (questionMissionsList.size()+1) +"/-)");
        }
        // Preloading restarts at QUEST_INIT for this question.
        preloadBean.setLoadStatus(ExamMarkPreloadState.QUEST_INIT);
        preloadBean.setCurQuest(questInfo);
        showError(true, erroType);
        // curQuestIndex must be set before these two calls, which read it.
        setQuestIndexView(curQuestIndex);
        setMarkScreenOrientationSetingLocal(curQuestIndex);
    }

    /**
     * 批阅进度
     */
    private void onMarkProgressClick() {
        // Uses the currently selected question. With no task ids the click does nothing.
        List<String> missionQuestIdList = getGroupIdByQuest(curQuestIndex); //题对应的任务ids
        if (missionQuestIdList == null || missionQuestIdList.size() == 0) {
            return;
        }
        Logic.get()
             .questionMarkingProgress(markingTaskListBean.getExamPaperId(), missionQuestIdList,
                new Logic.OnMarkingprogressByTeacherNewResult() {
                    @Override
                    public void onResDataResult(MarkingprogressByTeacherNewRet result) {
                        if(isNotPresent(result))
                        {
                            showNotPresentDialog();
                            return;
                        }
                        if(Result.checkResult(context, result, true)) {
                            if (null == markingprogressByTeacherNewBeanList) {
                                markingprogressByTeacherNewBeanList = new ArrayList<MarkingprogressByTeacherNewBean>();
                            }
                            markingprogressByTeacherNewBeanList.clear();
                            if (null != result.getData()) {
                                markingprogressByTeacherNewBeanList.addAll(result.getData());
                            }
                            // An empty result gets a toast instead of an empty popup.
                            if (markingprogressByTeacherNewBeanList.size() > 0) {
                                showMarkProgressPop();
                            }else {
                                ToastUtil.show(context, "暂未获取到批阅进度");
                            }
                        } else if(result.getCode() != null && !"600".equals(result.getCode()) &&
                                !"AUTH_ANOTHERNEW".equals(result.getCode()) &&
                                !"AUTH_EXPIRED".equals(result.getCode()) &&
                                !"S3".equals(result.getCode()) &&
                                !"AUTH_ANOTHERNEW".equals(result.getCode()) &&
                                !"AUTH_EXPIRED".equals(result.getCode())){
                            // Reached only for a non-null code other than 600, S3, AUTH_ANOTHERNEW
                            // and AUTH_EXPIRED. Those codes and a null code show no message here.
                            ToastUtil.show(context, result.getMsg());
                        }
                    }

                    @Override
                    public void onFailed() {
                        ToastUtil.show(context, R.string.net_connect_error);
                }
        });
    }

    /**
     * 显示批阅进度pop
     */
    private void showMarkProgressPop() {
        markProgressPop = new MarkProgressPopLand(
                ExamMarkActivityLand.this,
                operType,
                "阅卷进度",
                "阅卷老师",
                markingprogressByTeacherNewBeanList,
                new MarkProgressPopLand.OnMarkProgressPopListener() {
                    @Override
                    public void onDismiss() {
                    }

                    @Override
                    public void onItemClick(int position) {
                    }
                });

        // The listener is attached before dimming and showing, so any way of closing restores full
        // background alpha. The popup's own onDismiss callback does nothing.
        markProgressPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });

        backgroundAlpha(0.5f);
        markProgressPop.show();
    }

    /**
     * 题切换pop
     */
    private void showProblemSwapPicPop() {
        // questIndex here is a group index into problemQuestGroupList, not an index into
        // questList.
        StuQuestionInfoBean curStuQst = stuQuestList.get(0);
        int questIndex = 0; // 第几组
        // The break leaves only the inner loop, so if several groups hold the current question the
        // last one wins. If none does, group 0 is preselected.
        for (int i = 0; i < problemQuestGroupList.size(); i++) {
            // This local shadows the questList field within the loop only; the line after the loop
            // uses the field.
            List<StuQuestionInfoBean> questList = problemQuestGroupList.get(i);
            for (StuQuestionInfoBean stuQuestionInfoBean:questList) {
                if (curStuQst.getQuestionId() == stuQuestionInfoBean.getQuestionId()) {
                    questIndex = i;
                    break;
                }
            }
        }
        QuestionInfoBean groupQust = questList.get(curQuestIndex);//当前题
        problemSwapPicPop = new ProblemSwapPicPopLand(ExamMarkActivityLand.this, groupQust,
                curStuQst.getTotalSequence(), problemQuestGroupList, questIndex,
                new ProblemSwapPicPop.OnProblemSwapPicPopListener() {
            @Override
            public void onOkClick(int questIndex) {
                // Order matters: the chosen group's image URL is copied onto the current student
                // before loadDoodleImg runs.
                problemSwapPicPop.dismiss();
                setAnswerImg(questIndex);
                loadDoodleImg(true, false);
            }

            @Override
            public void onDismiss() {
            }

            @Override
            public void onItemClick(int position) {
            }
        });

        problemSwapPicPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });

        backgroundAlpha(0.5f);
        problemSwapPicPop.show();
    }

    /**
     * 整卷显示
     */
    private void handleSwapPic() {
        // Fetches every question of the current student in this paper, regroups them and opens the
        // switch popup. The progress dialog is hidden on both paths, though this method does not
        // show it.
        Logic.get()
                .stuQuestionList(markingTaskListBean.getExamPaperId(),
                        stuQuestList.get(0).getStuUserId(), false,
                        new Logic.OnStuQuestionInfoResult() {
                            @Override
                            public void onResDataResult(StuQuestionInfoRet result) {
                                ExamMarkActivityLand.this.hideProgressDialog();
                                if(Result.checkResult(context, result, true)) {
                                    if (null == problemQuestList) {
                                        problemQuestList = new ArrayList<StuQuestionInfoBean>();
                                    }
                                    problemQuestList.clear();
                                    if (null != result.getData()) {
                                        problemQuestList.addAll(result.getData());
                                    }
                                    setProblemQuestGroupList();
                                    // An empty grouping gets a toast instead of the popup.
                                    if (problemQuestGroupList.size() > 0) {
                                        showProblemSwapPicPop();
                                    }else {
                                        ToastUtil.show(context, "暂未获取到批阅进度");
                                    }
                                } else if(result.getCode() != null && !"600".equals(result.getCode()) &&
                                    !"AUTH_ANOTHERNEW".equals(result.getCode()) &&
                                    !"AUTH_EXPIRED".equals(result.getCode()) &&
                                    !"S3".equals(result.getCode()) &&
                                    !"AUTH_ANOTHERNEW".equals(result.getCode()) &&
                                    !"AUTH_EXPIRED".equals(result.getCode())){
                                    // Same code filter as in onMarkProgressClick.
                                    ToastUtil.show(context, result.getMsg());
                                }
                            }

                            @Override
                            public void onFailed() {
                                ExamMarkActivityLand.this.hideProgressDialog();
                                ToastUtil.show(context, R.string.net_connect_error);
                            }
                        });
    }

    /**
     * 设置切题的学生答题图片
     *
     * @param questIndex
     */
    private void setAnswerImg(int questIndex) {
        groupQustions.clear();
        List<StuQuestionInfoBean> singQustList = problemQuestGroupList.get(questIndex);
        if (null != singQustList && singQustList.size() > 0)
            groupQustions.addAll(singQustList);
        // Groups built by setProblemQuestGroupList always hold at least one entry, so get(0)
        // succeeds for those.
        StuQuestionInfoBean curGroupQuestInfo = groupQustions.get(0); //选中的stulist
        StuQuestionInfoBean stuQuestInfo = stuQuestList.get(0); //当前接口stulist
        // Only the current question's item list is checked; the chosen entry's list is read at
        // index 0 without a check. Both URLs are overwritten on the object held in stuQuestList,
        // so the swap stays until that list is reloaded.
        if (null != stuQuestInfo && null != stuQuestInfo.getItemInfoList() && stuQuestInfo.getItemInfoList().size() > 0) {
            stuQuestInfo.setStuAnswerImgUrl(curGroupQuestInfo.getStuAnswerImgUrl());
            stuQuestInfo.getItemInfoList().get(0).setStuAnswerImgUrl(curGroupQuestInfo.getItemInfoList().get(0).getStuAnswerImgUrl());
        }
    }

    /**
     * 管理学生主观题
     */
    private void setProblemQuestGroupList() {
        // Rebuilds the groups in the order of problemQuestList. A null or empty source leaves no
        // groups.
        if (null == problemQuestGroupList)
            problemQuestGroupList = new ArrayList<List<StuQuestionInfoBean>>();
        problemQuestGroupList.clear();
        StuQuestionInfoBean questionInfo;
        if (null != problemQuestList && problemQuestList.size() > 0) {
            for (int i = 0; i < problemQuestList.size(); i++) {
                questionInfo = problemQuestList.get(i);
                Logger.d("ExamMarkActivityLand", "setProblemQuestGroupList",
                        "seq=" + questionInfo.getTotalSequence() + ", sectionid=" + questionInfo.getSectionId() +
                        ", typecode=" + questionInfo.getQuestionTypeCode() + ", questionPid=" + questionInfo.getQuestionPid());
                boolean isadded = false;
                // Questions whose type needs no score display and that have no parent question
                // join an existing group whose first entry has the same section id and type code.
                // All others get a group of their own. For example, A and B in section 1 and C in
                // section 2, all of such a type, give [A, B] and [C].
                if (!this.needShowScore(
                        questionInfo.getQuestionTypeCode())  //需要分组
                    && TextUtils.isEmpty(questionInfo.getQuestionPid())) { //没有大题的情况，按同一sectionid分组
                    List<StuQuestionInfoBean> questList;
                    // The loop has no break, so a question is added to every group that matches.
                    for (int j = 0; j < problemQuestGroupList.size(); j++) {
                        questList = problemQuestGroupList.get(j);
                        if (null != questList && questList.size() > 0) {
                            // The section id and type code of a group's first entry must not be
                            // null, or equals throws.
                            if (questList!=null && questList.get(0).getSectionId().equals(questionInfo.getSectionId())
                                    && questList.get(0).getQuestionTypeCode().equals(questionInfo.getQuestionTypeCode())) {
                                questList.add(questionInfo);
                                isadded = true;
                            }
                        }
                    }
                    if (!isadded) { //另一种类型的
                        List<StuQuestionInfoBean> questList1 = new ArrayList<StuQuestionInfoBean>();
                        questList1.add(questionInfo);
                        problemQuestGroupList.add(questList1);
                    }
                } else { //其他情况，一道一组
                    List<StuQuestionInfoBean> singleQustList = new ArrayList<StuQuestionInfoBean>();
                    singleQustList.add(questionInfo);
                    problemQuestGroupList.add(singleQustList);
                }
            }
        }
    }

    /************************
     ****************历史批注*********************
     ********************************************/
    /**
     * 历史批注
     */
    private void showProblemHistoryPop() {
        problemHistoryPop = new ProblemHistoryPopLand(ExamMarkActivityLand.this,
                markingTaskListBean.getExamPaperId(),
                new ProblemHistoryPop.OnProblemHistoryPopListener() {
            @Override
            public void onDismiss() {
            }

            @Override
            public void onItemClick(int position) {
            }
        });

        problemHistoryPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });

        backgroundAlpha(0.5f);
        problemHistoryPop.show();
    }

    /************************
     ****************仲裁历史*********************
     ********************************************/
    /**
     * 仲裁
     */
    private void getArbirateHistoryList() {
        // An empty question list gets a toast and no request.
        if (null == questList || questList.size() == 0) {
            ToastUtil.show(this, "未获取到问题列表");
            return;
        }
        // History is requested for every question in the list, not only the selected one.
        List<String> userQuestIds = new ArrayList<String>();
        for (QuestionInfoBean questionInfo: questList) {
            userQuestIds.add(questionInfo.getQuestionId());
        }

        Logic.get().arbitrationMissionDetail(markingTaskListBean.getExamPaperId(), userQuestIds,
                1, 10000, new Logic.OnArbitrationMissionDetailResult() {
                    @Override
                    public void onResDataResult(ArbitrationMissionDetailRet result) {
                        if(Result.checkResult(context, result, true)) {
                            if (null == arbitrateHistoryList) {
                                arbitrateHistoryList = new ArrayList<ArbitrationMissionDetailItemBean>();
                            }
                            arbitrateHistoryList.clear();
                            if (null != result.getData()) {
                                arbitrateHistoryList.addAll(result.getData().getDataList());
                            }
                            // The popup opens even when no history entries come back.
                            showArbirateHistoryPop();
                        } else if(result.getCode() != null && !"600".equals(result.getCode()) &&
                            !"AUTH_ANOTHERNEW".equals(result.getCode()) &&
                            !"AUTH_EXPIRED".equals(result.getCode()) &&
                            !"S3".equals(result.getCode())){
                            // Toast only for a non-null code other than 600, S3, AUTH_ANOTHERNEW
                            // and AUTH_EXPIRED. This handler does not check isNotPresent.
                            ToastUtil.show(context, result.getMsg());
                        }
                    }

                    @Override
                    public void onFailed() {
                        ToastUtil.show(context, R.string.net_connect_error);
                    }
            });
    }

    /**
     * 显示仲裁历史
     *
     */
    private void showArbirateHistoryPop() {
        arbirateHistoryPop = new ArbirateHistoryPopNewLand(ExamMarkActivityLand.this,
                arbitrateHistoryList, new ArbirateHistoryPop.OnArbirateHistoryPopListener() {
            @Override
            public void onDismiss() {
            }

            @Override
            public void onItemClick(int position) {
            }
        });

        arbirateHistoryPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });

        backgroundAlpha(0.5f);
        arbirateHistoryPop.show();
    }

}
