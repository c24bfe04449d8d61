package cn.selmemex.onlineexam.activity;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import cn.selmemex.onlineexam.R;
import cn.selmemex.onlineexam.entity.EfficientMissInfoRet;
import cn.selmemex.onlineexam.entity.ExamMarkPreloadBean;
import cn.selmemex.onlineexam.entity.HomeMissIdBean;
import cn.selmemex.onlineexam.entity.HomeMissInfoRet;
import cn.selmemex.onlineexam.entity.HomeworkBean;
import cn.selmemex.onlineexam.entity.MyMission;
import cn.selmemex.onlineexam.entity.QuestionX;
import cn.selmemex.onlineexam.entity.Result;
import cn.selmemex.onlineexam.enums.ExamMarkPreloadStage;
import cn.selmemex.onlineexam.enums.ExamMarkPreloadState;
import cn.selmemex.onlineexam.logic.Logic;
import cn.selmemex.onlineexam.ui.adapter.exammark.AnswerMarkScoreAdapterUnified;
import cn.selmemex.onlineexam.utils.PermissionManager;
import cn.selmemex.onlineexam.utils.ToastUtil;
import cn.selmemex.onlineexam.utils.log.Logger;
import java.util.ArrayList;
import java.util.List;

/**
 * Homework marking screen. It keeps the current question, a staged question and the current
 * student, and it drives the preload of the next student.
 */
public class HomeworkMarkActivity extends BaseActivity implements PermissionManager.OnPermissionListener {

    private HomeworkBean homeworkBean;

    /*新版批阅参数*/
    @BindView(R.id.question_index_tv)
    TextView questionIndexTv;

    private List<MyMission> questionMissionsListUnified = new ArrayList<>();        //题目学生任务及执行状态
    private MyMission curStuUnified;                                                    //当前批阅的学生
    private QuestionX curQuestUnified;                                                  //当前批阅的题目
    private QuestionX changeQuestUnified;                                               //预备切换的题目
    private boolean isAssist = false;                                                   //标识是否在协助批阅
    private boolean isChangePreStu = false;                                                   //标识是否切换到预批阅的学生
    private boolean isMarkedBySimple = false;                                                   //标识是否为简单批阅题目


    private HomeMissIdBean stuQuestUnified;
    private EfficientMissInfoRet stuQuestionInfoEfficientBeanUnified;

    private AnswerMarkScoreAdapterUnified answerMarkScoreAdapter;
    /**
     * "-1" means no score has been chosen.
     */
    private String answerSore = "-1";                //当前的批阅分值
    private boolean autoCommit = true;              //是否自动提交
    /**
     * -1f means no score is selected.
     */
    private float curSelScore = -1f;

    @BindView(R.id.commit_new_ll)
    LinearLayout commitNewLl;               //提交按钮

    private int curScorePointType = 1;//当前批阅的得分点类型
    private int curScoreType = 1;    //当前批阅方式
    private boolean justForAssist = false;                      //是否仅为协助批阅
    private boolean isCommitting = false;

    private int operType;

    private String curTypical;  //典型解答

    private ExamMarkPreloadBean preloadBean = new ExamMarkPreloadBean();  //预加载题目信息bean

    private boolean hasEnterAssistMode = false;  //是否进入过协助批阅模式

    private int batchDefaultScoreType = 1; //批量默认分值类型（2：满分 3：零分 其他：未批阅）

    private boolean needHideError = false;
    private boolean isChangingStu = false;

    /**
     * 处理题目学生任务列表结果
     */
    private void handleQuestionMissionsResultUnified(final Result httpResult, List<MyMission> missionList,
                                                     final QuestionX quest, int optType) {
        // These are reset before any early return, so every path leaves the screen unblocked.
        isCommitting = false;
        hideProgressDialog();
        if (isNotPresent(httpResult)) {
            showNotPresentDialog();
            return;
        }
        // This flag is one-shot: the error view is hidden once and the flag is cleared.
        if (needHideError) {
            showError(false, 1);
            needHideError = false;
        }
        MyMission tempStu;
        if (httpResult != null) {
            if (Result.checkResult(context, httpResult, true)) {
                // Cleared on every successful result. Only the assist and no-task branches stage a
                // question again.
                changeQuestUnified = null;  //清空预备切换的题目
                // The list is replaced, not merged. A null or empty missionList leaves it empty.
                questionMissionsListUnified.clear();
                if (missionList != null && missionList.size() > 0) {
                    questionMissionsListUnified.addAll(missionList);
                }
                setQuestionMissionsIndexUnified();

                //切换学生
                if (optType == 4) {
                    boolean res = changeNextStuUnified();
                    if (!res) {
                        getStuQuestionInfoUnified(curQuestUnified, curStuUnified);    //未能切换到下一个学生时请求学生信息
                    }
                    return;
                }

                int missionSize = questionMissionsListUnified.size();   //当前题目学生任务数
                // The own task is finished and no student missions came back, for any optType
                // except 3. The question is only staged in changeQuestUnified, and curQuestUnified
                // stays on the old one. justForAssist is set so that the next efficient-interface
                // result enters assist mode without asking.
                if (isMyMissionMarkComplete(quest) && missionSize == 0 && optType != 3) {
                    //本人任务已批完且没有学生任务，切换题目进入协助批阅
                    changeQuestUnified = quest;
                    questionIndexTv.setText(getQuestIndexStr(quest.getQuestionSeq()));  //在此切换题目
                    this.preloadBean.setLoadStatus(ExamMarkPreloadState.QUEST_INIT);
                    this.preloadBean.setCurQuestUnified(quest);
                    justForAssist = true;
                    showError(true, 4);
                    setMarkScreenOrientationSetingLocal(changeQuestUnified.getQuestionSeq());
                } else if (isMyMissionMarkComplete(quest) && missionSize == 0 &&
                        !(optType == 3 &&
                                isAssist && stuQuestionInfoEfficientBeanUnified != null)) {
                    ToastUtil.show(context, "\u672a\u83b7\u53d6\u5230\u5b66\u751f\u5217\u8868");

                } else {
                    // True when no question is current yet or the sequence differs. It drives the
                    // label update and is passed on so score settings get reset.
                    boolean changeQuest = curQuestUnified == null ||
                            curQuestUnified.getQuestionSeq() != quest.getQuestionSeq();
                    if (changeQuest)
                        questionIndexTv.setText(getQuestIndexStr(quest.getQuestionSeq()));

                    // optType 2 sets isCommitting again after the reset at the top. It stays set
                    // until the efficient request's callback clears it, which blocks further
                    // commits meanwhile.
                    if (optType == 2) {
                        //简单批阅跳转下一题
                        if (changeQuest)
                            curQuestUnified = quest;
                        isCommitting = true;
                        // The last mission in the list is taken as the student to mark next.
                        curStuUnified = questionMissionsListUnified.get(questionMissionsListUnified.size() - 1);

                        // The preload stage and status are reset before the switch.
                        // stuQuestionInfoEfficientUnified repeats the same reset.
                        if (this.preloadBean != null) {
                            //将预加载标识复位
                            this.preloadBean.setLoadStage(ExamMarkPreloadStage.NONE);
                            this.preloadBean.setLoadStatus(ExamMarkPreloadState.NONE);
                        }
                        this.preloadBean.setCurQuestUnified(quest);
                        //直接调新版效率接口
                        stuQuestionInfoEfficientUnified(1, false,
                                curQuestUnified, changeQuest);

                    } else if (optType == 1) {
                        //此类型不做进一步处理
                    } else if (optType == 3) {
                        //选择学生批阅
                        if (changeQuest)
                            curQuestUnified = quest;
                        showStuSelPop(curSelScore);
                    } else if (isMyMissionMarkComplete(quest)) {
                        // With no missions left, the question becomes current only if it differs,
                        // and the error view is shown.
                        if (questionMissionsListUnified == null || questionMissionsListUnified.size() == 0) {
                            if (changeQuest)
                                curQuestUnified = quest;
                            showError(true, 1);
                            return;
                        }
                        // When assisting is allowed, the question is only staged and its last
                        // student displayed. Otherwise the student is loaded straight away with
                        // status STU_FIRST.
                        if (allowAssist()) {
                            changeQuestUnified = quest;
                            questionIndexTv.setText(getQuestIndexStr(quest.getQuestionSeq()));  //在此切换题目
                            tempStu = questionMissionsListUnified.get(questionMissionsListUnified.size() - 1);
                            setStuIndexViewUnified(tempStu);
                            curStuUnified = tempStu;
                            this.preloadBean.setLoadStatus(ExamMarkPreloadState.QUEST_INIT);
                            this.preloadBean.setCurQuestUnified(quest);
                            showError(true, 3);
                            setMarkScreenOrientationSetingLocal(changeQuestUnified.getQuestionSeq());
                        } else {
                            tempStu = questionMissionsListUnified.get(questionMissionsListUnified.size() - 1);
                            changeQuestUnified = null;
                            this.preloadBean.setLoadStatus(ExamMarkPreloadState.STU_FIRST);
                            getStuQuestionInfoUnified(quest, tempStu);    //直接请求展示
                        }

                    } else {
                        if (changeQuest)
                            curQuestUnified = quest;
                        if (questionMissionsListUnified.size() > 0) {
                            tempStu = questionMissionsListUnified.get(questionMissionsListUnified.size() - 1);
                        } else {
                            tempStu = null;
                        }
                        curStuUnified = tempStu;
                        if (this.preloadBean != null) {
                            //将预加载标识复位
                            this.preloadBean.setLoadStage(ExamMarkPreloadStage.NONE);
                            this.preloadBean.setLoadStatus(ExamMarkPreloadState.NONE);
                        }
                        this.preloadBean.setCurQuestUnified(quest);
                        //直接调新版效率接口
                        stuQuestionInfoEfficientUnified(1, false,
                                curQuestUnified, changeQuest);
                    }
                }
            } else {
                //code处理
                if (null != httpResult.getCode() &&
                        (!httpResult.getCode().equals("600") && !httpResult.getCode().equals("AUTH_ANOTHERNEW") &&
                                !httpResult.getCode().equals("AUTH_EXPIRED") && !httpResult.getCode().equals("S3"))) {

                    // This message is handled like an empty finished task: the list is refreshed
                    // and the question staged for assist. It uses setQuestIndexViewUnified instead
                    // of setting the label text directly.
                    if (httpResult.getMsg().equals("\u6ca1\u6709\u627e\u5230\u6279\u9605\u4efb\u52a1")) {
                        questionMissionsListUnified.clear();
                        if (missionList != null && missionList.size() > 0) {
                            questionMissionsListUnified.addAll(missionList);
                        }
                        setQuestionMissionsIndexUnified();
                        changeQuestUnified = quest;
                        setQuestIndexViewUnified(quest);
                        this.preloadBean.setLoadStatus(ExamMarkPreloadState.QUEST_INIT);
                        this.preloadBean.setCurQuestUnified(quest);
                        justForAssist = true;
                        showError(true, 4);
                        setMarkScreenOrientationSetingLocal(changeQuestUnified.getQuestionSeq());
                    } else {
                        //提示
                        ToastUtil.show(context, httpResult.getMsg());
                    }
                }
            }
        } else {
            ToastUtil.show(context, R.string.net_connect_error);
        }
    }

    /**
     * 通过效率接口加载题目学生答题信息
     */
    private void stuQuestionInfoEfficientUnified(final int pageIndex, boolean reget, final QuestionX quest, final boolean changeQuest) {

        if (this.preloadBean != null) {
            //将预加载标识复位
            this.preloadBean.setLoadStage(ExamMarkPreloadStage.NONE);
            this.preloadBean.setLoadStatus(ExamMarkPreloadState.NONE);
        }

        // Ids and the question sequence are sent as strings.
        Logic.get().homework_efficient_mission_info("" + homeworkBean.getId(),
                reget, "" + quest.getQuestionSeq(),
                new Logic.onEfficientResult() {
                    @Override
                    public void onResDataResult(EfficientMissInfoRet result) {
                        Logger.d("HomeworkMarkActivity", "stuQuestionInfoEfficientUnified", "onlyNew=" + reget + ", result="
                                + (result != null && result.getData() != null ? result.getData().size() : 0));
                        // Every failure path makes the requested question current unless
                        // justForAssist is set. A failed load still ends with the question the
                        // user asked for.
                        isCommitting = false;
                        hideProgressDialog();

                        if (isNotPresent(result)) {
                            showNotPresentDialog();
                            return;
                        }
                        if (result != null) {
                            if (Result.checkResult(context, result, true)) {
                                handleStuQuestionInfoEfficientSuccessUnified(result, quest, changeQuest);
                            } else {
                                if (null != result.getCode() &&
                                        (!result.getCode().equals("600") && !result.getCode().equals("AUTH_ANOTHERNEW") &&
                                                !result.getCode().equals("AUTH_EXPIRED") && !result.getCode().equals("S3"))) {
                                    ToastUtil.show(context, result.getMsg());
                                    isChangingStu = false;
                                    if (!justForAssist) curQuestUnified = quest;
                                } else {
                                    isChangingStu = false;
                                    if (!justForAssist) curQuestUnified = quest;
                                }
                            }
                        } else {
                            isChangingStu = false;
                            if (!justForAssist) curQuestUnified = quest;
                            ToastUtil.show(context, R.string.net_connect_error);
                        }
                    }

                    @Override
                    public void onFailed() {
                        isCommitting = false;
                        isChangingStu = false;
                        if (!justForAssist) curQuestUnified = quest;
                        hideProgressDialog();
                        ToastUtil.show(context, R.string.net_connect_error);
                    }
                });
    }

    /**
     * 获取题目学生作答信息成功 (协助批阅流程)
     */
    private void handleStuQuestionInfoEfficientSuccessUnified(EfficientMissInfoRet efficientMissInfoRet,
                                                             QuestionX quest, boolean changeQuest) {
        // Computed once, this picks between the last-question and normal dialog variants.
        boolean isLastQuset = isLastQuestUnified(quest);
        if (efficientMissInfoRet.getData() != null && efficientMissInfoRet.getData().size() > 0) {
            stuQuestionInfoEfficientBeanUnified = efficientMissInfoRet;
            curQuestUnified = quest;
            // The first entry into assist mode on a finished own task goes through a confirm
            // dialog. With justForAssist the dialog is skipped, and the flag is cleared so it
            // applies to one response only.
            if (isMyMissionMarkComplete(quest) && !hasEnterAssistMode) {
                if (!justForAssist) {
                    if (!isLastQuset) {
                        showTipsDialogForAllMarkedAssist();
                    } else {
                        showTipsDialogForLastQuestAllMarkedAssist();
                    }
                } else {
                    showError(false, 1);
                    assistMarkUnified(changeQuest);
                    justForAssist = false;
                }
            } else {
                showError(false, 1);
                assistMarkUnified(changeQuest);
            }
        } else {
            // Empty data while justForAssist only shows a toast, leaving isAssist and the current
            // question unchanged.
            if (justForAssist) {
                ToastUtil.show(this, "\u672c\u9898\u5df2\u65e0\u53ef\u534f\u52a9\u6279\u9605\u7684\u4efb\u52a1");
            } else {
                //弹框
                if (!isLastQuset) {
                    isAssist = false;
                    curQuestUnified = quest;
                    showTipsDialogForAllMarked();
                } else {
                    isAssist = false;
                    curQuestUnified = quest;
                    showTipsDialogForLastQuestAllMarked();
                }
            }
        }

    }

    /**
     * 获取题目学生作答信息
     */
    private void getStuQuestionInfoUnified(final QuestionX quest, final MyMission currentStu) {
        // With no student there is nothing to load, so only the commit lock is released.
        if (currentStu == null) {
            isCommitting = false;
            return;
        }
        //判断是否预加载成功
        boolean usePreload = false;
        ExamMarkPreloadState preloadState = ExamMarkPreloadState.NONE;
        if (this.preloadBean != null) {
            preloadState = preloadBean.getLoadStatus();
            //用预加载图片成功的学生信息
            ExamMarkPreloadStage preStage = this.preloadBean.getLoadStage();
            MyMission preStu = this.preloadBean.getPreloadStuUninfied();
            //预加载的学生与当前批阅的学生一样，才使用预加载信息做填充
            if (preStu != null && currentStu != null && preStu.getMissionId() == currentStu.getMissionId()) {
                // The preload is reused only after its pictures have loaded and its stored result
                // passes the check.
                if (preStage == ExamMarkPreloadStage.PRE_LOAD_PIC_SUCCESS) {
                    isChangingStu = false;
                    HomeMissInfoRet preInfo = this.preloadBean.getStuInfoUnified();
                    if (Result.checkResult(context, preInfo, false)) {
                        usePreload = true;
                        handleStuQuestionInfoSuccessUnified(preInfo, quest, currentStu);
                    }

                } else if (preStage == ExamMarkPreloadStage.PRE_LOADING_INFO || preStage == ExamMarkPreloadStage.PRE_LOADING_PIC) {
                    //当前正在预加载学生信息就等待结果
                    this.preloadBean.setWaitingForLoad(true);
                }
            }
            //当前没在预加载且未等待预加载结果时，触发预加载
            if (preloadState != ExamMarkPreloadState.STU_PRE && preloadState != ExamMarkPreloadState.STU_CUR_UPDATE &&
                    !this.preloadBean.isWaitingForLoad()) {
                preloadStuUnified(quest, currentStu);
            }
        }

        //已使用预加载信息且不是题目初始化时，不再请求
        if (usePreload && preloadState != ExamMarkPreloadState.QUEST_INIT) {
            isCommitting = false;
            return;
        }

        //使用当前学生
        Logic.get().homework_mission_info("" + currentStu.getMissionId(),
                new Logic.onHmiResult() {
                    @Override
                    public void onResDataResult(HomeMissInfoRet result) {
                        isCommitting = false;
                        hideProgressDialog();
                        if (isNotPresent(result)) {
                            showNotPresentDialog();
                            return;
                        }
                        if (result != null) {
                            if (Result.checkResult(context, result, true)) {
                                handleStuQuestionInfoSuccessUnified(result, quest, currentStu);
                            } else {
                                if (null != result.getCode() &&
                                        (!result.getCode().equals("600") && !result.getCode().equals("AUTH_ANOTHERNEW") &&
                                                !result.getCode().equals("AUTH_EXPIRED") && !result.getCode().equals("S3"))) {
                                    ToastUtil.show(context, result.getMsg());
                                    isChangingStu = false;
                                    isChangePreStu = false;
                                } else {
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
     * 获取题目学生作答信息成功
     */
    private void handleStuQuestionInfoSuccessUnified(HomeMissInfoRet homeMissInfoRet,
                                                     QuestionX quest, MyMission myMission) {
        //若被他人批阅，则不允许切换
        if (isMarkedByOther(homeMissInfoRet)) {
            ToastUtil.show(context, homeMissInfoRet.getMsg());
            isChangingStu = false;
            handleMarkedByOther();
            return;
        }
        isChangePreStu = false;
        //获取题目信息
        stuQuestUnified = homeMissInfoRet.getData();
        // Only one data source is kept. The per-student result replaces the efficient-interface
        // result.
        stuQuestionInfoEfficientBeanUnified = null;
        if (stuQuestUnified == null) {
            ToastUtil.show(context, "\u6ca1\u6709\u83b7\u53d6\u5230\u5b66\u751f\u7b54\u9898\u4fe1\u606f\uff0c\u8bf7\u9009\u62e9\u5176\u5b83\u5b66\u751f");
            isChangingStu = false;
            return;
        }
        // changeQuest must be computed before curQuestUnified is replaced. This line needs
        // curQuestUnified to be non-null already.
        boolean changeQuest = curQuestUnified.getQuestionSeq() != quest.getQuestionSeq();
        curQuestUnified = quest;

        /*初始化当前批阅分值和批阅设置*/
        answerMarkScoreAdapter.setCurSelectIndex(0);
        initMarkScoreUnified(false, false, false);
        clearScoreSettingUnified(curQuestUnified, changeQuest);
        //隐藏错误
        showError(false, 3);
        changeStuUnified(myMission, changeQuest);
    }

    /**
     * A student counts as marked when the server returned at least one item score.
     */
    private boolean isStuMarkedUnified(HomeMissIdBean stuQuest) {
        //按返回判断
        return stuQuest != null && stuQuest.getStuItemScores() != null && stuQuest.getStuItemScores().size() > 0;
    }

    /**
     * A mission counts as marked when it carries a score.
     */
    private boolean isStuMarkedUnified(MyMission currentStuInfo) {
        return currentStuInfo != null && currentStuInfo.getScore() != null;
    }


    /**
     * 初始化当前批阅分值
     */
    private void initMarkScoreUnified(boolean isCheckAssistMode, boolean isRefreshTypical, boolean isFromSetting) {
        // Builds one score string per score point. "-1" means not marked, "0" means zero, and a
        // point value such as "2.0" means full marks for that point. A question without point
        // scores is treated as a single point worth the whole question score, e.g. score 5 gives
        // [5.0].
        isMarkedBySimple = false;
        if (stuQuestUnified != null) {
            List<Float> scoreList = stuQuestUnified.getQuestionItemScores();   //题目得分点
            if (scoreList == null) {
                scoreList = new ArrayList<>();
            }
            if (scoreList.size() == 0) {
                scoreList.add(stuQuestUnified.getQuestionScore());
            }
            List<Float> stuScoreList = stuQuestUnified.getStuItemScores();    //学生已批阅得分点
            if (scoreList != null && scoreList.size() > 0) {
                //清空典型解答
                if (isCheckAssistMode && isRefreshTypical) {
                    curTypical = "";
                }

                List<String> scores = new ArrayList<>();
                for (int i = 0; i < scoreList.size(); i++) {
                    // -1：未批阅
                    String curScore = "0";
                    // A change from the batch setting overrides any score the student already has,
                    // except on short-answer or composition questions. batchDefaultScoreType 2
                    // gives full marks, 3 gives zero and anything else leaves the point unmarked.
                    if (isFromSetting && !isShortAnswerOrComposition(curQuestUnified.getQuestionType())) {
                        //对前置设置的更新
                        if (batchDefaultScoreType == 3) {
                            curScore = "0";
                        } else if (batchDefaultScoreType == 2) {
                            curScore = scoreList.get(i) + "";
                        } else {
                            curScore = "-1";
                        }
                    } else if (isStuMarkedUnified(stuQuestUnified)) {
                        if (needShowScore(curQuestUnified.getQuestionType())) {
                            if (!isCheckAssistMode) {
                                if (stuScoreList.get(i) != null) {
                                    curScore = stuScoreList.get(i) + "";
                                } else {
                                    if (!isShortAnswerOrComposition(curQuestUnified.getQuestionType())) {
                                        if (batchDefaultScoreType == 3) {
                                            curScore = "0";
                                        } else if (batchDefaultScoreType == 2) {
                                            curScore = scoreList.get(i) + "";
                                        } else {
                                            curScore = "-1";
                                        }
                                    } else {
                                        curScore = "-1";
                                    }
                                }
                            } else {
                                // In assist-check mode every point is reset to unmarked, even when
                                // the student already has scores.
                                curScore = "-1";
                            }
                        } else {
                            if (!isCheckAssistMode) {
                                if (stuScoreList.get(i) != null) {
                                    curScore = stuScoreList.get(i) + "";
                                } else {
                                    if (!isShortAnswerOrComposition(curQuestUnified.getQuestionType())) {
                                        if (batchDefaultScoreType == 3) {
                                            curScore = "0";
                                        } else if (batchDefaultScoreType == 2) {
                                            curScore = scoreList.get(i) + "";
                                        } else {
                                            curScore = "-1";
                                        }
                                    } else {
                                        curScore = "-1";
                                    }
                                }
                            } else {
                                curScore = "-1";
                            }
                        }
                    } else {
                        //未批阅过，使用自己上次的选择
                        if (curScoreType == 3) {
                            if (curScorePointType == 2) {
                                curScore = scoreList.get(i) + "";
                            }
                        } else if (!isShortAnswerOrComposition(curQuestUnified.getQuestionType()) && operType == 0) {
                            if (batchDefaultScoreType == 3) {
                                curScore = "0";
                            } else if (batchDefaultScoreType == 2) {
                                curScore = scoreList.get(i) + "";
                            } else {
                                curScore = "-1";
                            }
                        } else {
                            // The return value is not used here; the call runs only for whatever
                            // it does itself.
                            needShowScore(curQuestUnified.getQuestionType());
                            curScore = "-1";
                        }
                    }
                    if (scores != null && scores.size() > i) {
                        scores.set(i, curScore);
                    } else {
                        if (scores == null) scores = new ArrayList<>();
                        scores.add(curScore);
                    }
                    // answerSore is overwritten on every pass, so it ends holding the last point's
                    // value.
                    answerSore = curScore;
                }
                stuQuestUnified.setCurMarkScoreList(scores);
            }
        }
        //选中第一个评分项分数
        if (isCheckAssistMode && needShowScore(curQuestUnified.getQuestionType()) && !isAnswerSingle()) {
            setMarkScoreItemIndex(0);
            answerMarkScoreAdapter.setCurSelectIndex(0);
            answerMarkScoreAdapter.notifyDataSetChanged();
        }
        boolean answerCanCommit = answerCanCommitUnified();
        //高亮提交按钮
        if ((answerCanCommit && !autoCommit) || curScoreType == 3) {
            commitNewLl.setAlpha(1f);
        } else {
            commitNewLl.setAlpha(0.5f);
        }
    }

}
