package cn.selmemex.onlineexam.activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import cn.selmemex.onlineexam.R;
import cn.selmemex.onlineexam.entity.ExamMarkPreloadBean;
import cn.selmemex.onlineexam.entity.MarkSettingQuestBean;
import cn.selmemex.onlineexam.entity.MarkingTaskListBean;
import cn.selmemex.onlineexam.entity.QuestionInfoBean;
import cn.selmemex.onlineexam.entity.QuestionMissionsBean;
import cn.selmemex.onlineexam.entity.ScorePositionBean;
import cn.selmemex.onlineexam.entity.StuQuestionInfoEfficientRet;
import cn.selmemex.onlineexam.entity.StuQuestionInfoRet;
import cn.selmemex.onlineexam.enums.ExamMarkPreloadStage;
import cn.selmemex.onlineexam.logic.Logic;
import cn.selmemex.onlineexam.utils.CustomUtil;
import cn.selmemex.onlineexam.utils.PermissionManager;
import cn.selmemex.onlineexam.utils.SPUtils;
import cn.selmemex.onlineexam.utils.log.Logger;
import com.google.gson.Gson;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps marking settings in local storage, looked up by question id, and preloads the next
 * student's data and images for the question at a given index.
 */
public class ExamMarkActivityLand extends BaseActivity implements PermissionManager.OnPermissionListener {

    @BindView(R.id.commit_new_ll)
    LinearLayout commitNewLl;
    @BindView(R.id.error_ins_tv)
    TextView errorInsTv;
    @BindView(R.id.error_logo_iv)
    ImageView errorLogoIv;
    @BindView(R.id.error_ins_ll)
    LinearLayout errorInsLl;
    @BindView(R.id.error_ins_sub_tv)
    TextView errorInsSubTv;
    @BindView(R.id.error_oper_iv1)
    ImageView errorOperIv1;
    @BindView(R.id.error_oper_ll1)
    LinearLayout errorOperLl1;
    @BindView(R.id.error_oper_iv2)
    ImageView errorOperIv2;
    @BindView(R.id.error_oper_ll2)
    LinearLayout errorOperLl2;
    @BindView(R.id.error_oper_parent_ll)
    LinearLayout errorOperParentLl;
    @BindView(R.id.error_rl)
    RelativeLayout errorRl;
    @BindView(R.id.error_oper_tv2)
    TextView errorOperTv2;
    @BindView(R.id.error_oper_tv1)
    TextView errorOperTv1;
    @BindView(R.id.exception_question_rl)
    RelativeLayout exceptionQuestionRl;
    @BindView(R.id.mark_progress_rl)
    RelativeLayout markProgressRl;
    @BindView(R.id.mark_setting_rl)
    RelativeLayout markSettingRl;
    @BindView(R.id.next_stu_mid_iv)
    ImageView nextStuMidIv;
    @BindView(R.id.pre_stu_mid_iv)
    ImageView preStuMidIv;
    @BindView(R.id.quest_select_iv)
    ImageView questSelectIv;
    @BindView(R.id.remark_rl)
    RelativeLayout remarkRl;
    @BindView(R.id.score_board_rl)
    RelativeLayout scoreBoardRl;
    @BindView(R.id.stu_sel_rl)
    RelativeLayout stuSelRl;
    @BindView(R.id.tool_more_port_rl)
    RelativeLayout toolMorePortRl;


    private Gson mGson;
    private SPUtils mSpUtils;
    private MarkingTaskListBean markingTaskListBean;
    private boolean isShowMarkingImg = false;
    private List<QuestionInfoBean> questList = new ArrayList<>();
    private int curQuestIndex = -1;

    private int changeQustIndex = -1;

    private boolean autoCommit = false;
    private boolean autoCommitNex = false;

    private Map<Integer, Float> selScoreUnitMap = new HashMap<>();
    private Map<Integer, List<Float>> selectScoreMap = new HashMap<>();
    private int curScorePointType = 1;
    private Map<Integer, List<Float>> selectScorePointPlusMap = new HashMap<>();
    private Map<Integer, List<Float>> allScorePointPlusMap = new HashMap<>();
    private Map<Integer, List<Float>> selectScorePointMinusMap = new HashMap<>();
    private Map<Integer, List<Float>> allScorePointMinusMap = new HashMap<>();
    private Map<Integer, ScorePositionBean> scorePositionBeanMap = new HashMap<>();

    private int curPicMergeType = 2;

    private int curScoreType = 1;

    private int selPageNum = 3;

    private int batchDefaultScoreType = 1;
    private int operType;

    private ExamMarkPreloadBean preloadBean = new ExamMarkPreloadBean();


    /**
     * Shows the error panel and dims and disables the marking controls. Type 1 offers a single
     * assist action. Types 2, 4 and 5 show a hint that names a question. Type 3 shows a completion
     * state with two actions. Any other value only dims and disables.
     */
    private void showError(boolean show, int errorType) {
        if (show) {
            errorRl.setVisibility(View.VISIBLE);
            markProgressRl.setAlpha(0.5f);
            exceptionQuestionRl.setAlpha(0.5f);
            stuSelRl.setAlpha(0.5f);
            preStuMidIv.setAlpha(0.5f);
            nextStuMidIv.setAlpha(0.5f);
            commitNewLl.setAlpha(0.5f);
            markSettingRl.setAlpha(0.5f);
            remarkRl.setAlpha(0.5f);
            toolMorePortRl.setAlpha(0.5f);
            if (errorType == 1) {
                errorLogoIv.setVisibility(View.VISIBLE);
                errorLogoIv.setImageResource(R.mipmap.no_data_appeal);
                errorInsLl.setVisibility(View.GONE);
                errorOperParentLl.setVisibility(View.VISIBLE);
                errorOperLl1.setVisibility(View.VISIBLE);
                errorOperIv1.setVisibility(View.VISIBLE);
                errorOperIv1.setImageResource(R.mipmap.assist_mark);
                errorOperTv1.setText("协助批阅");
                errorOperLl2.setVisibility(View.GONE);
            } else if (errorType == 5 || errorType == 2 || errorType == 4
                ) {
                errorLogoIv.setVisibility(View.VISIBLE);
                errorLogoIv.setImageResource(R.mipmap.no_data_appeal);
                errorInsLl.setVisibility(View.VISIBLE);
                errorInsTv.setVisibility(View.GONE);
                errorInsSubTv.setVisibility(View.VISIBLE);
                // Type 4 names the question at changeQustIndex. Types 2 and 5 name the current
                // question.
                if (errorType == 4) {
                    errorInsSubTv.setText("当前题目暂无分配给你的阅卷任务，可点击上方【" + getQuestIndexStr(changeQustIndex) + "】选择其他题目");
                } else {
                    if (errorType == 2) {
                        errorInsSubTv.setText("本题已无仲裁任务，可点击上方【" + getQuestIndexStr(curQuestIndex) + "】选择其他题目");
                    } else {
                        errorInsSubTv.setText("本题已无批阅任务，可点击上方【" + getQuestIndexStr(curQuestIndex) + "】选择其他题目");
                    }

                }
                errorOperParentLl.setVisibility(View.GONE);
            } else if (errorType==3) {
                errorLogoIv.setVisibility(View.VISIBLE);
                errorLogoIv.setImageResource(R.mipmap.mark_success);
                errorInsLl.setVisibility(View.VISIBLE);
                errorInsTv.setVisibility(View.VISIBLE);
                errorInsTv.setText(getQuestIndexStr(changeQustIndex));
                errorInsSubTv.setVisibility(View.VISIBLE);
                errorInsSubTv.setText("批阅任务已完成");
                errorOperParentLl.setVisibility(View.VISIBLE);
                errorOperLl1.setVisibility(View.VISIBLE);
                errorOperIv1.setVisibility(View.GONE);
                errorOperTv1.setText("修改已阅得分");
                errorOperLl2.setVisibility(View.VISIBLE);
                errorOperIv2.setVisibility(View.GONE);
                errorOperTv2.setText("继续协助批阅");
            }
            // scoreBoardRl is disabled but not dimmed. questSelectIv is neither dimmed nor
            // disabled in this branch.
            markProgressRl.setClickable(false);
            exceptionQuestionRl.setClickable(false);
            stuSelRl.setClickable(false);
            preStuMidIv.setClickable(false);
            nextStuMidIv.setClickable(false);
            commitNewLl.setClickable(false);
            scoreBoardRl.setClickable(false);
            markSettingRl.setClickable(false);
            remarkRl.setClickable(false);
            toolMorePortRl.setClickable(false);
        } else {
            // This restores every control, including questSelectIv, which the show branch leaves
            // alone.
            errorRl.setVisibility(View.GONE);
            questSelectIv.setAlpha(1.0f);
            markProgressRl.setAlpha(1.0f);
            exceptionQuestionRl.setAlpha(1.0f);
            stuSelRl.setAlpha(1.0f);
            preStuMidIv.setAlpha(1.0f);
            nextStuMidIv.setAlpha(1.0f);
            commitNewLl.setAlpha(1.0f);
            markSettingRl.setAlpha(1.0f);
            remarkRl.setAlpha(1.0f);
            toolMorePortRl.setAlpha(1.0f);
            questSelectIv.setClickable(true);
            markProgressRl.setClickable(true);
            exceptionQuestionRl.setClickable(true);
            stuSelRl.setClickable(true);
            preStuMidIv.setClickable(true);
            nextStuMidIv.setClickable(true);
            commitNewLl.setClickable(true);
            scoreBoardRl.setClickable(true);
            markSettingRl.setClickable(true);
            remarkRl.setClickable(true);
            toolMorePortRl.setClickable(true);
        }


    }



    private void saveMarkSetting(boolean autoCommit, int curPicMergeType, int curScoreType, Map<Integer, Float> selScoreUnitMap, Map<Integer, List<Float>> selectScoreMap,
                                 int selPageNum, int batchDefaultScoreType, int screenOrientation, int scorePointType, Map<Integer, List<Float>> allScorePointPlusMap,
                                 Map<Integer, List<Float>> allScorePointMinusMap, Map<Integer, List<Float>> selectcorePointPlusMap, Map<Integer, List<Float>> selectcorePointMinusMap
    ) {
        // curQuestIndex must already point into questList, and it starts at -1. A null entry saves
        // nothing.
        QuestionInfoBean bean = questList.get(curQuestIndex);
        if (bean != null) {
            // The score position map saved here is always the field scorePositionBeanMap, not an
            // argument. Every other setting comes from the parameters, which shadow the fields of
            // the same names.
            MarkSettingQuestBean markSetting = new MarkSettingQuestBean(bean.getQuestionId(), autoCommit, curPicMergeType, curScoreType,
                    selScoreUnitMap, selectScoreMap, scorePositionBeanMap, selPageNum, batchDefaultScoreType, screenOrientation, scorePointType,
                    allScorePointPlusMap, allScorePointMinusMap, selectcorePointPlusMap, selectcorePointMinusMap);
            CustomUtil.saveMarkSetting(mSpUtils, mGson, markSetting);
        }

    }

    private void saveScorePosition() {
        QuestionInfoBean bean = questList.get(curQuestIndex);
        MarkSettingQuestBean markSettingLocal = CustomUtil.getMarkSettingLocal(mSpUtils, mGson, bean.getQuestionId());

        // An existing setting keeps everything it stored, and only its score positions are
        // replaced. Otherwise a new setting is built from the current fields, with screen
        // orientation fixed at 2.
        if (markSettingLocal != null) {
            markSettingLocal.setScorePositionBeanMap(scorePositionBeanMap);
        } else {
            markSettingLocal = new MarkSettingQuestBean(bean.getQuestionId(), autoCommit,
                    curPicMergeType, curScoreType, selScoreUnitMap, selectScoreMap, scorePositionBeanMap,
                    selPageNum, batchDefaultScoreType, 2, curScorePointType, allScorePointPlusMap, allScorePointMinusMap, selectScorePointPlusMap, selectScorePointMinusMap);
        }
        CustomUtil.saveMarkSetting(mSpUtils, mGson, markSettingLocal);

    }

    private void setMarkSetingLocal(int questIndex) {
        Logger.d("ExamMarkActivityLand", "setMarkSetingLocal", "questIndex=" + questIndex);
        QuestionInfoBean bean = questList.get(questIndex);
        // The maps are cleared before the null check. A null entry therefore leaves them empty
        // while the scalar settings keep their previous values.
        selScoreUnitMap.clear();
        selectScoreMap.clear();
        scorePositionBeanMap.clear();
        allScorePointPlusMap.clear();
        allScorePointMinusMap.clear();
        selectScorePointPlusMap.clear();
        selectScorePointMinusMap.clear();
        if (bean != null) {
            MarkSettingQuestBean markSettingLocal = CustomUtil.getMarkSettingLocal(mSpUtils, mGson, bean.getQuestionId());
            if (markSettingLocal != null) {
                autoCommit = markSettingLocal.isAutoCommit();
                // This flag is reset for every non-null question, whatever was saved.
                autoCommitNex = false;
                curPicMergeType = markSettingLocal.getCurPicMergeType();
                curScoreType = markSettingLocal.getCurScoreType();
                curScorePointType=markSettingLocal.getScorePointType();
                // no saved score type: pick one supported by the question
                if (curScoreType == -1) {
                    if (CustomUtil.isScoreRWSetSupport(operType, bean.getQuestionTypeCode(), isBatchMode(bean))) {
                        curScoreType = 1;
                    } else {
                        curScoreType = 2;
                    }
                }
                selPageNum = markSettingLocal.getSelPageNum();
                batchDefaultScoreType = markSettingLocal.getBatchDefaultScoreType();
                // Saved maps are merged only when non-empty. Since the fields were just cleared, a
                // missing or empty saved map leaves the field empty.
                if (markSettingLocal.getSelScoreUnitMap() != null && markSettingLocal.getSelScoreUnitMap().size() > 0) {
                    selScoreUnitMap.putAll(markSettingLocal.getSelScoreUnitMap());
                }
                if (markSettingLocal.getSelectScoreMap() != null && markSettingLocal.getSelectScoreMap().size() > 0) {
                    selectScoreMap.putAll(markSettingLocal.getSelectScoreMap());
                }
                if (markSettingLocal.getScorePositionBeanMap() != null && markSettingLocal.getScorePositionBeanMap().size() > 0) {
                    scorePositionBeanMap.putAll(markSettingLocal.getScorePositionBeanMap());
                }
                if (markSettingLocal.getAllScorePointPlusMap() != null && markSettingLocal.getAllScorePointPlusMap().size() > 0) {
                    allScorePointPlusMap.putAll(markSettingLocal.getAllScorePointPlusMap());
                }
                if (markSettingLocal.getAllScorePointMinusMap() != null && markSettingLocal.getAllScorePointMinusMap().size() > 0) {
                    allScorePointMinusMap.putAll(markSettingLocal.getAllScorePointMinusMap());
                }
                if (markSettingLocal.getSelectScorePointPlusMap() != null && markSettingLocal.getSelectScorePointPlusMap().size() > 0) {
                    selectScorePointPlusMap.putAll(markSettingLocal.getSelectScorePointPlusMap());
                }
                if (markSettingLocal.getSelectScorePointMinusMap() != null && markSettingLocal.getSelectScorePointMinusMap().size() > 0) {
                    selectScorePointMinusMap.putAll(markSettingLocal.getSelectScorePointMinusMap());
                }
            } else {
                // With no saved setting, these fall back to the same values as the field
                // initializers: merge type 2, page count 3 and batch default 1. curScorePointType
                // keeps its current value.
                autoCommit = false;
                autoCommitNex = false;
                curPicMergeType = 2;
                if (CustomUtil.isScoreRWSetSupport(operType, bean.getQuestionTypeCode(), isBatchMode(bean))) {
                    curScoreType = 1;
                } else {
                    curScoreType = 2;
                }
                selPageNum = 3;
                batchDefaultScoreType = 1;
            }
        }

    }

    /**
     * 根据本地保存的方向，设置当前题屏幕模式
     */
    private void setMarkScreenOrientationSetingLocal(int questIndex) {
        Logger.d("ExamMarkActivityLand", "setMarkScreenOrientationSetingLocal", "questIndex=" + questIndex);
        QuestionInfoBean bean = questList.get(questIndex);
        // A null entry leaves the current orientation unchanged.
        if (bean != null) {
            MarkSettingQuestBean markSettingLocal = CustomUtil.getMarkSettingLocal(mSpUtils, mGson, bean.getQuestionId());
            if (markSettingLocal != null) {
                int screenOrientation = markSettingLocal.getScreenOrientation();
                // A stored 0 counts as unset and falls back to orientation 2, the same as when no
                // setting exists.
                if (screenOrientation == 0) {
                    screenOrientation = 2;
                }
                handleScreenOrientationChange(screenOrientation);

            } else {
                handleScreenOrientationChange(2);
            }
        }

    }

    private void preloadStu(int questIndex, QuestionMissionsBean preStu) {
        QuestionInfoBean bean = questList.get(questIndex);
        // Batch-mode questions are never preloaded, and the stage is reset to NONE.
        if (bean != null && isBatchMode(bean)) {
            if (preloadBean != null) {
                preloadBean.setLoadStage(ExamMarkPreloadStage.NONE);
            }
            return;
        }

        if (preStu != null) {
            QuestionMissionsBean nextStu;
            // Preloading happens only when a following student exists. Nothing happens for the
            // last student or when preStu is null.
            if (!isLastStu(questIndex, preStu)) {
                nextStu = getNextStu(questIndex, preStu);
                if (nextStu != null) {
                    preloadBean.setPreloadStu(nextStu);
                    // The stage is set before the request, so it reads as loading while the call
                    // is pending.
                    preloadBean.setLoadStage(ExamMarkPreloadStage.PRE_LOADING_INFO);
                    requestPreloadStu(questIndex, nextStu);
                }
            }

        }
    }

    private void requestPreloadStu(final int questIndex, final QuestionMissionsBean preloadStu) {
        QuestionInfoBean bean = questList.get(questIndex);
        // Operation type 2 never requests marks. Other types request them only outside batch mode.
        boolean needmark = operType != 2 ? !bean.isBatchMode() : false;
        Logic.get().stuQuestionInfo(operType, needmark, preloadStu.getMissionDetailIds(), new Logic.OnStuQuestionInfoResult() {
            @Override
            public void onResDataResult(StuQuestionInfoRet ret) {
                hideProgressDialog();
                // On a not-present result the stage stays at PRE_LOADING_INFO and no images are
                // fetched.
                if (isNotPresent(ret)) {
                    showNotPresentDialog();
                    return;
                }
                preloadBean.setLoadStage(ExamMarkPreloadStage.PRE_LOAD_INFO_SUCCESS);
                preloadBean.setStuInfo(ret);
                List<String> imgUrls = new ArrayList<>();
                List<String> answerImgs = getPreloadAnswerImg(false);
                isShowMarkingImg = false;
                List<String> tchMarkImgs = getPreloadTchMarkImg(false);
                // Teacher-marked images take priority over answer images, and isShowMarkingImg
                // records which set was queued.
                if (tchMarkImgs != null && tchMarkImgs.size() > 0) {
                    imgUrls.addAll(tchMarkImgs);
                    isShowMarkingImg = true;
                } else {
                    imgUrls.addAll(answerImgs);
                }
                // With no images to fetch, the stage moves straight to PRE_LOAD_PIC_SUCCESS.
                if (imgUrls.size() == 0) {
                    preloadBean.setLoadStage(ExamMarkPreloadStage.PRE_LOAD_PIC_SUCCESS);
                } else {
                    preloadImgUrl(questIndex, imgUrls, false);
                }

            }

            @Override
            public void onFailed() {
                // A failed request stops the preload at the info stage, and no images are fetched.
                preloadBean.setLoadStage(ExamMarkPreloadStage.PRE_LOAD_INFO_FAIL);
            }
        });
    }

    /**
     * Unlike preloadStu, this needs no current student. It requests by the question's group ids.
     */
    private void preloadEfficientStu(int questIndex) {
        QuestionInfoBean bean = questList.get(questIndex);
        if (bean != null && isBatchMode(bean)) {
            if (preloadBean != null) {
                preloadBean.setLoadStage(ExamMarkPreloadStage.NONE);
            }
            return;
        }

        requestPreloadEfficientStu(questIndex);
    }

    private void requestPreloadEfficientStu(final int questIndex) {
        List<String> missionDetailIds = getGroupIdByQuest(questIndex);
        QuestionInfoBean bean = questList.get(questIndex);
        boolean needmark = operType != 2 ? !bean.isBatchMode() : false;
        // Operation type 1 is passed here, while needmark is still derived from operType. Unlike
        // requestPreloadStu, this callback does not hide the progress dialog.
        Logic.get().stuQuestionInfoEfficient(1, needmark, true, markingTaskListBean.getExamPaperId(), missionDetailIds, new Logic.OnStuQuestionInfoEfficientResult() {
            @Override
            public void onResDataResult(StuQuestionInfoEfficientRet ret) {
                // On a not-present result the stage is left as it was and no images are fetched.
                if (isNotPresent(ret)) {
                    showNotPresentDialog();
                    return;
                }
                preloadBean.setLoadStage(ExamMarkPreloadStage.PRE_LOAD_INFO_SUCCESS);
                preloadBean.setStuQuestionInfoEfficientRet(ret);
                List<String> imgUrls = new ArrayList<>();
                List<String> answerImgs = getPreloadAnswerImg(true);
                isShowMarkingImg = false;
                List<String> tchMarkImgs = getPreloadTchMarkImg(true);
                if (tchMarkImgs != null && tchMarkImgs.size() > 0) {
                    imgUrls.addAll(tchMarkImgs);
                    isShowMarkingImg = true;
                } else {
                    imgUrls.addAll(answerImgs);
                }
                if (imgUrls.size() == 0) {
                    preloadBean.setLoadStage(ExamMarkPreloadStage.PRE_LOAD_PIC_SUCCESS);
                } else {
                    preloadImgUrl(questIndex, imgUrls, true);
                }

            }

            @Override
            public void onFailed() {
                preloadBean.setLoadStage(ExamMarkPreloadStage.PRE_LOAD_INFO_FAIL);
            }
        });
    }



}
