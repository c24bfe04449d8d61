package cn.selmemex.onlineexam.activity;
import android.text.TextUtils;
import cn.selmemex.onlineexam.R;
import cn.selmemex.onlineexam.entity.ExamMarkPreloadBean;
import cn.selmemex.onlineexam.entity.MarkingTaskListBean;
import cn.selmemex.onlineexam.entity.QuestionInfoBean;
import cn.selmemex.onlineexam.entity.QuestionMissionsBean;
import cn.selmemex.onlineexam.entity.Result;
import cn.selmemex.onlineexam.entity.StuQuestionInfoBean;
import cn.selmemex.onlineexam.entity.StuQuestionInfoEfficientBean;
import cn.selmemex.onlineexam.entity.StuQuestionInfoEfficientRet;
import cn.selmemex.onlineexam.entity.StuQuestionInfoRet;
import cn.selmemex.onlineexam.enums.ExamMarkPreloadStage;
import cn.selmemex.onlineexam.enums.ExamMarkPreloadState;
import cn.selmemex.onlineexam.logic.Logic;
import cn.selmemex.onlineexam.ui.adapter.exammark.AnswerMarkScoreAdapter;
import cn.selmemex.onlineexam.utils.CustomUtil;
import cn.selmemex.onlineexam.utils.PermissionManager;
import cn.selmemex.onlineexam.utils.ToastUtil;
import java.util.ArrayList;
import java.util.List;

/**
 * Loads student answers for marking, reusing preloaded results when they match, and moves between
 * students and questions.
 */
public class ExamMarkActivityLand extends BaseActivity implements
        PermissionManager.OnPermissionListener {
    private List<QuestionInfoBean> questList = new ArrayList<>();
    private List<QuestionMissionsBean> questionMissionsList = new ArrayList<>();
    private int operType;//1。阅卷 2复核
    private List<StuQuestionInfoBean> stuQuestList = new ArrayList<>();
    private AnswerMarkScoreAdapter answerMarkScoreAdapter;

    //是否协助批阅
    private boolean isAssist = false;
    //当前题目下标
    private int curQuestIndex = -1;
    //当前学生
    private QuestionMissionsBean curStu;


    private MarkingTaskListBean markingTaskListBean;
    //进行中的是否是点上一个引起的学生切换
    private boolean isChangePreStu = false;

    //是否仅为取协助批阅任务
    private boolean justForAssist = false;

    private boolean isCommitting = false;

    private ExamMarkPreloadBean preloadBean = new ExamMarkPreloadBean();

    private boolean isChangingStu = false;

    private StuQuestionInfoEfficientBean stuQuestionInfoEfficientBean;


    /**
     * 采用效率优化评卷模型
     *
     * @param fetchCount
     * @param onlyNew
     */
    private void stuQuestionInfoEfficient(int fetchCount, boolean onlyNew, final int questIndex, boolean questChangeFlag) {
        // Defaults to NONE, so the early return below cannot trigger when there is no preload.
        ExamMarkPreloadState oldPreloadState = ExamMarkPreloadState.NONE;
        QuestionInfoBean item = questList.get(questIndex);

        boolean isDispatched = false;//是否走了handle逻辑

        if (preloadBean != null) {
            //如果预加载的线程中同题目并且预加载成功那么就忽略本次请求1。记住之前的状态
            oldPreloadState = preloadBean.getLoadStatus();
            ExamMarkPreloadStage loadStage = preloadBean.getLoadStage();
            QuestionInfoBean curQuest = preloadBean.getCurQuest();
            // Preloaded data is reused only when its pictures finished loading and it belongs to
            // the same question id. Any other stage falls through to a network request.
            if (loadStage == ExamMarkPreloadStage.PRE_LOAD_PIC_SUCCESS && item.getQuestionId().equals(curQuest.getQuestionId())) {
                isChangingStu = false;
                isCommitting = false;
                StuQuestionInfoEfficientRet stuQuestionInfoEfficientRet = preloadBean.getStuQuestionInfoEfficientRet();
                if (Result.checkResult(context, stuQuestionInfoEfficientRet, false)) {
                    handleStuQuestionInfoEfficientSuccess(stuQuestionInfoEfficientRet, questIndex, questChangeFlag);
                    isDispatched = true;
                }
            } else {
                // The preload is still running, so it is only flagged as awaited. Nothing is
                // dispatched, so the code falls through and also sends a direct request below.
                if (loadStage == ExamMarkPreloadStage.PRE_LOADING_INFO || loadStage == ExamMarkPreloadStage.PRE_LOADING_PIC) {
                    //如果此线程正在初始化那么也直接忽略----等加载成功
                    preloadBean.setWaitingForLoad(true);
                }
            }
            //上一步不是切到上一个学生或更新当前学生，且不在等待加载时，重新预加载
            if (oldPreloadState != ExamMarkPreloadState.STU_PRE && oldPreloadState != ExamMarkPreloadState.STU_CUR_UPDATE) {
                if (!preloadBean.isWaitingForLoad()) {
                    if (oldPreloadState != ExamMarkPreloadState.QUEST_INIT) {
                        preloadEfficientStu(questIndex);
                    }
                }
            }
        }

        // Returns early only when preloaded data was used and the earlier state was not
        // QUEST_INIT. After QUEST_INIT a fresh request is still sent, so the success handler can
        // run twice for one call.
        if (isDispatched && oldPreloadState != ExamMarkPreloadState.QUEST_INIT) {
            isCommitting = false;
            return;
        }

        List<String> groupIdByQuest = getGroupIdByQuest(questIndex);

        //类型（single单条，multiple 多张，'all'批量任务）
        boolean singleFlag;
        // operType 2 always requests non-single data. Otherwise batch mode disables single.
        if (operType == 2) {
            singleFlag = false;
        } else {
            singleFlag = item.isBatchMode() ? false : true;
        }

        Logic.get().stuQuestionInfoEfficient(fetchCount, singleFlag, onlyNew, markingTaskListBean.getExamPaperId(), groupIdByQuest, new Logic.OnStuQuestionInfoEfficientResult() {
            @Override
            public void onResDataResult(StuQuestionInfoEfficientRet stuQuestionInfoRet) {
                isCommitting = false;
                hideProgressDialog();
                // This is checked before anything else, so its dialog pre-empts both success and
                // error handling.
                if (isNotPresent(stuQuestionInfoRet)) {
                    showNotPresentDialog();
                    return;
                }

                if (stuQuestionInfoRet != null) {
                    if (Result.checkResult(context, stuQuestionInfoRet, true)) {
                        handleStuQuestionInfoEfficientSuccess(stuQuestionInfoRet, questIndex, questChangeFlag);
                    } else {
                        // A null code or any of these listed codes ends without a toast. Other
                        // codes show the server message. Both branches unlock student switching.
                        if (stuQuestionInfoRet.getCode() == null || "600".equals(stuQuestionInfoRet.getCode()) || "AUTH_ANOTHERNEW".equals(stuQuestionInfoRet.getCode())
                                || "AUTH_EXPIRED".equals(stuQuestionInfoRet.getCode()) || "S3".equals(stuQuestionInfoRet.getCode())) {
                            isChangingStu = false;
                            // An assist-only fetch never moves the current question index. A
                            // normal fetch commits questIndex even on failure.
                            if (!justForAssist) {
                                curQuestIndex = questIndex;
                            }

                        } else {
                            ToastUtil.show(context, stuQuestionInfoRet.getMsg());
                            isChangingStu = false;
                            if (!justForAssist) {
                                curQuestIndex = questIndex;
                            }

                        }
                    }
                } else {
                    isChangingStu = false;
                    if (!justForAssist) {
                        curQuestIndex = questIndex;
                    }

                    ToastUtil.show(context, R.string.net_connect_error);
                }
            }

            @Override
            public void onFailed() {

                isCommitting = false;
                isChangingStu = false;
                if (!justForAssist) {
                    curQuestIndex = questIndex;
                }

                hideProgressDialog();
                ToastUtil.show(context, R.string.net_connect_error);
            }
        });
    }

    /**
     * 处理stuQuestionInfoEfficient成功后的操作
     *
     * @param stuQuestionInfoEfficientRet
     * @param questIndex
     * @param questChangeFlag
     */
    private void handleStuQuestionInfoEfficientSuccess(StuQuestionInfoEfficientRet stuQuestionInfoEfficientRet, final int questIndex, boolean questChangeFlag) {

        boolean lastQuest = isLastQuest(questIndex);
        // Null data, no assist mission flag, a null or empty outer list, or a null or empty first
        // group all count as nothing left to assist.
        if (stuQuestionInfoEfficientRet.getData() == null ||
                !stuQuestionInfoEfficientRet.getData().isHasAssistMission() ||
                stuQuestionInfoEfficientRet.getData().getStuAnswers() == null ||
                stuQuestionInfoEfficientRet.getData().getStuAnswers().size() <= 0 ||
                stuQuestionInfoEfficientRet.getData().getStuAnswers().get(0) == null ||
                stuQuestionInfoEfficientRet.getData().getStuAnswers().get(0).size() <= 0) {
            if (justForAssist) {
                ToastUtil.show(ExamMarkActivityLand.this, "本题已无可协助批阅的任务");
            } else {
                if (lastQuest) {
                    isAssist = false;
                    curQuestIndex = questIndex;
                    showTipsDialogForLastQuestAllMarked();
                } else {
                    isAssist = false;
                    curQuestIndex = questIndex;
                    showTipsDialogForAllMarked();
                }
            }

        } else {
            stuQuestionInfoEfficientBean = stuQuestionInfoEfficientRet.getData();
            curQuestIndex = questIndex;
            // justForAssist is reset only here, after assistMark. An empty result leaves it true.
            if (justForAssist) {
                showError(false, 1);
                assistMark(questChangeFlag);
                justForAssist = false;
            } else {
                if (lastQuest) {
                    showTipsDialogForLastQuestAllMarkedAssist();
                } else {
                    //不是最后一题
                    showTipsDialogForAllMarkedAssist();
                }
            }
        }
    }


    //仲裁快速取题
    private void arbitrationEfficientMissionInfo(final int questIndex, boolean questChangeFlag) {
        QuestionInfoBean item = questList.get(questIndex);
        List<String> groupIdByQuest = getGroupIdByQuest(questIndex);
        //类型（single单条，multiple 多张，'all'批量任务）
        boolean singleFlag;
        if (operType == 2) {
            singleFlag = false;
        } else {
            singleFlag = item.isBatchMode() ? false : true;
        }
        Logic.get().arbitrationEfficientMissionInfo(markingTaskListBean.getExamPaperId(), singleFlag, groupIdByQuest, new Logic.OnStuQuestionInfoResult() {
            @Override
            public void onResDataResult(StuQuestionInfoRet stuQuestionInfoRet) {
                isCommitting = false;
                hideProgressDialog();
                if (stuQuestionInfoRet != null) {
                    if (Result.checkResult(context, stuQuestionInfoRet, true)) {
                        boolean lastQuest = isLastQuest(questIndex);
                        QuestionMissionsBean assistStuRet = null;
                        // Preload state is reset before anything else, so a following
                        // getStuQuestionInfo cannot reuse data preloaded for another student.
                        preloadBean.setStuInfo(null);
                        preloadBean.setPreloadStu(null);
                        preloadBean.setLoadStatus(ExamMarkPreloadState.NONE);
                        preloadBean.setLoadStage(ExamMarkPreloadStage.NONE);
                        curQuestIndex = questIndex;
                        if (stuQuestionInfoRet.getData() == null || stuQuestionInfoRet.getData() == null ||
                                stuQuestionInfoRet.getData().size() <= 0
                        ) {
                            isAssist = false;
                            if (questionMissionsList != null && questionMissionsList.size() > 0) {
                                if (getNextStu(questIndex, curStu) != null) {
                                    assistStuRet = getNextStu(questIndex, curStu);
                                    curStu = assistStuRet;
                                } else {
                                    curStu = questionMissionsList.get(questionMissionsList.size() - 1);
                                }
                            } else {
                                curStu = null;
                            }
                            // A null here means there is no next student. Without a question
                            // change, the all-marked dialog shows even though curStu was set to
                            // the last entry. With a change, that last entry is loaded unless the
                            // list is empty.
                            if (assistStuRet == null) {
                                if (!questChangeFlag) {
                                    if (lastQuest) {
                                        showTipsDialogForLastQuestAllMarked();
                                    } else {
                                        //不是最后一题
                                        showTipsDialogForAllMarked();
                                    }
                                } else {
                                    if (curStu == null) {
                                        if (lastQuest) {
                                            showTipsDialogForLastQuestAllMarked();
                                        } else {
                                            //不是最后一题
                                            showTipsDialogForAllMarked();
                                        }
                                    } else {
                                        // STU_NEXT, unlike STU_PRE, lets getStuQuestionInfo start
                                        // a new preload.
                                        preloadBean.setLoadStatus(ExamMarkPreloadState.STU_NEXT);
                                        getStuQuestionInfo(curQuestIndex, curStu);
                                    }
                                }
                            } else {
                                preloadBean.setLoadStatus(ExamMarkPreloadState.STU_NEXT);
                                getStuQuestionInfo(curQuestIndex, curStu);
                            }
                        } else {
                            // Arbitration answers are wrapped as a single group so they share the
                            // efficient model's shape with assistMark.
                            stuQuestionInfoEfficientBean = new StuQuestionInfoEfficientBean();
                            List<List<StuQuestionInfoBean>> stuAnswers = new ArrayList<>();
                            stuAnswers.add(stuQuestionInfoRet.getData());
                            stuQuestionInfoEfficientBean.setStuAnswers(stuAnswers);
                            stuQuestList.clear();
                            stuQuestList.addAll(stuQuestionInfoRet.getData());
                            QuestionMissionsBean prepareStatus = new QuestionMissionsBean();
                            prepareStatus.setHasMarked(false);
                            List<StuQuestionInfoBean> data = stuQuestionInfoRet.getData();
                            List<String> missionDetailIds = new ArrayList<>();
                            for (int i = 0; i < data.size(); i++) {
                                // Ids are kept as strings. For example, 1024 becomes "1024".
                                String missionDetailId = "" + data.get(i).getMissionDetailId();
                                missionDetailIds.add(missionDetailId);
                            }
                            prepareStatus.setMissionDetailIds(missionDetailIds);
                            // data has at least one element here, because the empty case was
                            // handled above.
                            prepareStatus.setStuUserId(Long.valueOf(data.get(0).getStuUserId()));
                            prepareStatus.setScore(0);
                            // The index is the size before add, so it equals the entry's position.
                            // For example, 3 existing entries give index 3.
                            prepareStatus.setIndex(questionMissionsList.size());
                            questionMissionsList.add(prepareStatus);
                            curStu = prepareStatus;
                            assistMark(questChangeFlag);
                        }
                    } else {
                        if (stuQuestionInfoRet.getCode() == null ||
                                "600".equals(stuQuestionInfoRet.getCode())
                                || "AUTH_ANOTHERNEW".equals(stuQuestionInfoRet.getCode())
                                || "AUTH_EXPIRED".equals(stuQuestionInfoRet.getCode())
                                || "S3".equals(stuQuestionInfoRet.getCode())) {
                            isChangingStu = false;
                        } else {
                            ToastUtil.show(context, stuQuestionInfoRet.getMsg());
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
                isCommitting = false;
                isChangingStu = false;
                hideProgressDialog();
                ToastUtil.show(context, R.string.net_connect_error);
            }
        });
    }

    /**
     * 获取学生题目信息
     *
     * @param questionMissionsBean
     * @param questIndex
     */
    private void getStuQuestionInfo(final int questIndex, final QuestionMissionsBean questionMissionsBean) {
        // A null student ends the step without a request, only releasing the commit lock.
        if (questionMissionsBean == null) {
            isCommitting = false;
            return;
        }

        boolean isDispatched = false;//是否走了handle逻辑

        // Captured before any branch updates the preload, and used for both the re-preload and
        // early-return decisions.
        ExamMarkPreloadState oldPreloadState = ExamMarkPreloadState.NONE;

        if (preloadBean != null) {
            //如果预加载的线程中同题目并且预加载成功那么就忽略本次请求1。记住之前的状态
            oldPreloadState = preloadBean.getLoadStatus();
            ExamMarkPreloadStage loadStage = preloadBean.getLoadStage();
            QuestionMissionsBean preloadStu = preloadBean.getPreloadStu();
            // The preload is matched by student, not by question as in the efficient path.
            if (CustomUtil.isMarkStuEqual(preloadStu, questionMissionsBean)) {
                if (loadStage == ExamMarkPreloadStage.PRE_LOAD_PIC_SUCCESS) {
                    isChangingStu = false;
                    StuQuestionInfoRet stuInfo = preloadBean.getStuInfo();
                    // The arbitration-missing message is accepted even when checkResult fails, so
                    // the handler can skip to another student instead of stopping.
                    if (Result.checkResult(context, stuInfo, false) || (operType == 2 && stuInfo != null && !TextUtils.isEmpty(stuInfo.getMsg())
                            && "仲裁任务不存在".equals(stuInfo.getMsg()))) {
                        handleStuQuestionInfoSuccess(stuInfo, questIndex, questionMissionsBean);
                        isDispatched = true;
                    }
                } else {
                    if (loadStage == ExamMarkPreloadStage.PRE_LOADING_INFO || loadStage == ExamMarkPreloadStage.PRE_LOADING_PIC) {
                        //如果此线程正在初始化那么也直接忽略----等加载成功
                        preloadBean.setWaitingForLoad(true);
                    }
                }
            }
            //上一步不是切到上一个学生或更新当前学生，且不在等待加载时，重新预加载
            if (oldPreloadState != ExamMarkPreloadState.STU_PRE && oldPreloadState != ExamMarkPreloadState.STU_CUR_UPDATE) {
                if (!preloadBean.isWaitingForLoad()) {
                    // Unlike the efficient path, a QUEST_INIT state does not stop this preload.
                    preloadStu(questIndex, questionMissionsBean);
                }
            }
        }

        if (isDispatched && oldPreloadState != ExamMarkPreloadState.QUEST_INIT) {
            isCommitting = false;
            return;
        }

        // Ids from every student on the page are merged. Null students and empty id lists are
        // skipped, so the list may be empty.
        List<QuestionMissionsBean> stuPageList = getStuPageList(questIndex, questionMissionsBean);
        List<String> missionDetailIds = new ArrayList<>();
        if (stuPageList != null && stuPageList.size() > 0) {
            for (QuestionMissionsBean stu : stuPageList) {
                if (stu != null && stu.getMissionDetailIds() != null && stu.getMissionDetailIds().size() > 0) {
                    missionDetailIds.addAll(stu.getMissionDetailIds());
                }
            }
        }

        QuestionInfoBean item = questList.get(questIndex);
        //类型（single单条，multiple 多张，'all'批量任务）
        boolean singleFlag;
        if (operType == 2) {
            singleFlag = false;
        } else {
            singleFlag = item.isBatchMode() ? false : true;
        }
        Logic.get().stuQuestionInfo(operType, singleFlag, missionDetailIds, new Logic.OnStuQuestionInfoResult() {
            @Override
            public void onResDataResult(StuQuestionInfoRet stuQuestionInfoRet) {
                isCommitting = false;
                hideProgressDialog();
                if (isNotPresent(stuQuestionInfoRet)) {
                    showNotPresentDialog();
                    return;
                }

                if (stuQuestionInfoRet != null) {
                    // Same acceptance rule as for preloaded data: the arbitration-missing message
                    // with operType 2 still goes to the success handler.
                    if (Result.checkResult(context, stuQuestionInfoRet, true) || (operType == 2 && stuQuestionInfoRet != null && !TextUtils.isEmpty(stuQuestionInfoRet.getMsg())
                            && "仲裁任务不存在".equals(stuQuestionInfoRet.getMsg()))) {
                        handleStuQuestionInfoSuccess(stuQuestionInfoRet, questIndex, questionMissionsBean);
                    } else {
                        if (stuQuestionInfoRet.getCode() == null ||
                                "600".equals(stuQuestionInfoRet.getCode())
                                || "AUTH_ANOTHERNEW".equals(stuQuestionInfoRet.getCode())
                                || "AUTH_EXPIRED".equals(stuQuestionInfoRet.getCode())
                                || "S3".equals(stuQuestionInfoRet.getCode())) {
                            isChangingStu = false;
                            isChangePreStu = false;
                        } else {
                            ToastUtil.show(context, stuQuestionInfoRet.getMsg());
                            isChangingStu = false;
                            isChangePreStu = false;
                        }
                    }
                } else {
                    isChangingStu = false;
                    isChangePreStu = false;
                    ToastUtil.show(context, R.string.net_connect_error);
                }
            }

            @Override
            public void onFailed() {
                isChangingStu = false;
                isChangePreStu = false;
                hideProgressDialog();
                ToastUtil.show(context, R.string.net_connect_error);
            }
        });
    }

    /**
     * 处理请求学生答案成功后
     *
     * @param stuQuestionInfoRet
     * @param questIndex
     * @param questionMissionsBean
     */
    private void handleStuQuestionInfoSuccess(StuQuestionInfoRet stuQuestionInfoRet, final int questIndex, QuestionMissionsBean questionMissionsBean) {

        //仲裁任务不存在时，跳到下一个或上一个学生
        if (operType == 2 && stuQuestionInfoRet != null && !TextUtils.isEmpty(stuQuestionInfoRet.getMsg())
                && "仲裁任务不存在".equals(stuQuestionInfoRet.getMsg())) {
            ToastUtil.show(context, stuQuestionInfoRet.getMsg());
            isChangingStu = false;
            // For the arbitration-missing message, step back if the user was already moving back
            // or this is the last student. STU_PRE suppresses re-preloading. With no previous
            // student, the last student closes the screen.
            if (isChangePreStu || isLastStu(questIndex, questionMissionsBean)) {
                isChangePreStu = false;
                if (getPreStu(questionMissionsBean) != null) {
                    preloadBean.setLoadStatus(ExamMarkPreloadState.STU_PRE);
                    getStuQuestionInfo(questIndex, getPreStu(questionMissionsBean));
                } else if (isLastStu(questIndex, questionMissionsBean)) {
                    ExamMarkActivityLand.this.finish();
                }
            } else {

                // Otherwise move forward. If getNextStu returns null, getStuQuestionInfo just
                // clears isCommitting and stops.
                preloadBean.setLoadStatus(ExamMarkPreloadState.STU_NEXT);
                getStuQuestionInfo(questIndex, getNextStu(questIndex, questionMissionsBean));
            }
        } else if (isMarkedByOther(stuQuestionInfoRet)) {
            //任务被其他老师批阅中
            ToastUtil.show(context, stuQuestionInfoRet.getMsg());
            isChangingStu = false;
            handleMarkedByOther();
        } else {
            isChangePreStu = false;
            // Answers are replaced, not appended, so only the current student's data remains.
            stuQuestList.clear();
            stuQuestList.addAll(stuQuestionInfoRet.getData());
            if (stuQuestList == null || stuQuestList.size() == 0) {
                ToastUtil.show(context, "没有获取到学生答题信息，请选择其它学生");
                isChangingStu = false;
            } else {
                // This must be computed before curQuestIndex is overwritten on the next lines. If
                // the order is swapped, it is always false.
                boolean qChangeFlag = true;
                if (curQuestIndex != questIndex) {
                    qChangeFlag = true;
                } else {
                    qChangeFlag = false;
                }
                curQuestIndex = questIndex;
                // The score selection restarts at the first item before the scores are rebuilt.
                answerMarkScoreAdapter.setCurSelectIndex(0);
                initMarkScore(false, false, false);
                // Score settings are cleared when the question changes. With operType 2 they are
                // cleared for every student.
                boolean isClear = (qChangeFlag || operType == 2) ? true : false;
                clearScoreSetting(curQuestIndex, isClear);

                showError(false, 3);
                // The student is switched last, after index, scores and error view are set.
                changeStu(questionMissionsBean, qChangeFlag);
            }
        }
    }
}
