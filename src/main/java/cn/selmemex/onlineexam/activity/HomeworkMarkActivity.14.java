package cn.selmemex.onlineexam.activity;
import android.content.res.Configuration;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import cn.selmemex.onlineexam.R;
import cn.selmemex.onlineexam.entity.EfficientMissInfoRet;
import cn.selmemex.onlineexam.entity.ExamMarkPreloadBean;
import cn.selmemex.onlineexam.entity.HomeMissIdBean;
import cn.selmemex.onlineexam.entity.HomeMissInfoRet;
import cn.selmemex.onlineexam.entity.HomeworkBean;
import cn.selmemex.onlineexam.entity.MarkSettingQuestBean;
import cn.selmemex.onlineexam.entity.MyMission;
import cn.selmemex.onlineexam.entity.PaperMarkingStatusBean;
import cn.selmemex.onlineexam.entity.PaperMarkingStatusRet;
import cn.selmemex.onlineexam.entity.QuestionSectionX;
import cn.selmemex.onlineexam.entity.QuestionX;
import cn.selmemex.onlineexam.entity.Result;
import cn.selmemex.onlineexam.entity.ScorePositionBean;
import cn.selmemex.onlineexam.entity.UnifiedMissionBean;
import cn.selmemex.onlineexam.enums.ExamMarkPreloadStage;
import cn.selmemex.onlineexam.enums.ExamMarkPreloadState;
import cn.selmemex.onlineexam.logic.Logic;
import cn.selmemex.onlineexam.ui.adapter.exammark.AnswerSimpleScoreAdapterNewLand;
import cn.selmemex.onlineexam.ui.popupwindow.MarkPortToolMorePop;
import cn.selmemex.onlineexam.utils.CustomUtil;
import cn.selmemex.onlineexam.utils.PermissionManager;
import cn.selmemex.onlineexam.utils.SPUtils;
import cn.selmemex.onlineexam.utils.ToastUtil;
import cn.selmemex.onlineexam.utils.log.Logger;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeworkMarkActivity extends BaseActivity implements PermissionManager.OnPermissionListener {

    private HomeworkBean homeworkBean;
    private PaperMarkingStatusBean paperMarkingStatusBean;


    private int operType;

    private List<QuestionSectionX> questListUnified = new ArrayList<>();
    private QuestionX curQuestUnified;
    private HomeMissIdBean stuQuestUnified;
    private EfficientMissInfoRet stuQuestionInfoEfficientBeanUnified;
    private MyMission curStuUnified;
    private List<MyMission> questionMissionsListUnified = new ArrayList<>();
    private UnifiedMissionBean questMissionUnified;

    private boolean isShowMarkingImg = false;//预加载的是否是老师批阅图片
    private boolean isAssist = false;//是否是协批模式
    private boolean autoCommit = true;  //是否自动提交
    private boolean autoCommitNex = false;
    private float curSelScore = -1f;//当前选择的分数
    private Map<Integer, Float> selScoreUnitMap = new HashMap<>();
    private Map<Integer, List<Float>> selectScoreMap = new HashMap<>();
    private int curScorePointType = 1;
    private Map<Integer, List<Float>> selectScorePointPlusMap = new HashMap<>();
    private Map<Integer, List<Float>> allScorePointPlusMap = new HashMap<>();
    private Map<Integer, List<Float>> selectScorePointMinusMap = new HashMap<>();
    private Map<Integer, List<Float>> allScorePointMinusMap = new HashMap<>();
    private Map<Integer, ScorePositionBean> scorePositionBeanMap = new HashMap<>();
    private int curPicMergeType = 2;
    private int curScoreType = 1; //评分方式
    private ExamMarkPreloadBean preloadBean = new ExamMarkPreloadBean();//预加载实体
    private int selPageNum = 3;//教师批阅页面选择pageNum
    private int batchDefaultScoreType = 1;//默认批量评分方式
    private Gson mGson;
    private SPUtils mSpUtils;
    private AnswerSimpleScoreAdapterNewLand answerSimpleScoreAdapter;

    @BindView(R.id.question_index_tv)
    TextView questionIndexTv;
    @BindView(R.id.stu_index_tv)
    TextView stuIndexTv;
    @BindView(R.id.doodle_container)
    FrameLayout doodleContainer;
    @BindView(R.id.batch_mark_content_rv)
    RecyclerView batchMarkContentRv;
    @BindView(R.id.doodle_panel_ll)
    LinearLayout doodlePanelLl;
    @BindView(R.id.commit_new_ll)
    LinearLayout commitNewLl;
    @BindView(R.id.doodle_open_new_ll)
    LinearLayout doodleOpenNewLl;
    @BindView(R.id.pre_stu_mid_iv)
    ImageView preStuMidIv;
    @BindView(R.id.next_stu_mid_iv)
    ImageView nextStuMidIv;
    @BindView(R.id.batch_mark_stu_switch_ll)
    LinearLayout batchMarkStuSwitchLl;
    @BindView(R.id.tool_more_port_rl)
    RelativeLayout toolMorePortRl;
    private MarkPortToolMorePop markPortToolMorePop;

    //保存当前题目的批阅设置
    private void saveMarkSetting(boolean autoCommit, int curPicMergeType, int curScoreType,
                                 Map<Integer, Float> selScoreUnitMap,
                                 Map<Integer, List<Float>> selectScoreMap, int selPageNum,
                                 int batchDefaultScoreType, int curScreenOrientation, int scorePointType,
                                 Map<Integer, List<Float>> allScorePointPlusMap,
                                 Map<Integer, List<Float>> allScorePointMinusMap,
                                 Map<Integer, List<Float>> selectScorePointPlusMap,
                                 Map<Integer, List<Float>> selectScorePointMinusMap) {
        if (curQuestUnified != null) {
            MarkSettingQuestBean markSettingQuestBean = new MarkSettingQuestBean(homeworkBean.getId(),
                    curQuestUnified.getQuestionSeq(), autoCommit, curPicMergeType,
                    curScoreType, selScoreUnitMap, selectScoreMap, scorePositionBeanMap, selPageNum,
                    batchDefaultScoreType, curScreenOrientation, scorePointType,
                    allScorePointPlusMap,
                    allScorePointMinusMap,
                    selectScorePointPlusMap,
                    selectScorePointMinusMap);
            CustomUtil.saveMarkSettingHomework(mSpUtils, mGson, markSettingQuestBean);
        }
    }

    private void saveScorePosition() {
        // Requires curQuestUnified to be non-null, since its sequence is read directly.
        MarkSettingQuestBean markSettingQuestBean = CustomUtil.getMarkSettingLocalHomewok(mSpUtils, mGson, homeworkBean.getId(), curQuestUnified.getQuestionSeq());
        if (markSettingQuestBean != null) {
            // When settings already exist, only the score positions are replaced and every other
            // saved field is kept.
            markSettingQuestBean.setScorePositionBeanMap(scorePositionBeanMap);
        } else {
            // With no saved settings, a full record is built from the current fields, with screen
            // orientation stored as 2.
            markSettingQuestBean = new MarkSettingQuestBean(homeworkBean.getId(), curQuestUnified.getQuestionSeq(), autoCommit, curPicMergeType,
                    curScoreType, selScoreUnitMap, selectScoreMap, scorePositionBeanMap, selPageNum,
                    batchDefaultScoreType, 2, curScorePointType,
                    allScorePointPlusMap,
                    allScorePointMinusMap,
                    selectScorePointPlusMap,
                    selectScorePointMinusMap);
        }
        CustomUtil.saveMarkSettingHomework(mSpUtils, mGson, markSettingQuestBean);
    }

    private void setMarkSetingLocal(int questSeq, String questTypecode) {
        Logger.d("HomeworkMarkActivity", "setMarkSetingLocal", "questSeq=" + questSeq);
        selScoreUnitMap.clear();
        selectScoreMap.clear();
        scorePositionBeanMap.clear();
        allScorePointPlusMap.clear();
        allScorePointMinusMap.clear();
        selectScorePointPlusMap.clear();
        selectScorePointMinusMap.clear();
        // The maps are cleared first so a question with no saved settings, or with empty saved
        // maps, starts empty instead of inheriting the previous question's entries.
        MarkSettingQuestBean markSettingQuestBean = CustomUtil.getMarkSettingLocalHomewok(mSpUtils, mGson, homeworkBean.getId(), questSeq);

        if (markSettingQuestBean != null) {
            autoCommit = markSettingQuestBean.isAutoCommit();
            // autoCommitNex is reset to false on every question switch, whether or not settings
            // were saved.
            autoCommitNex = false;
            curPicMergeType = markSettingQuestBean.getCurPicMergeType();
            curScoreType = markSettingQuestBean.getCurScoreType();
            curScorePointType = markSettingQuestBean.getScorePointType();
            // A stored score type of -1 means none was chosen, so it is resolved the same way as
            // for a question with no saved settings.
            if (curScoreType == -1) {
                if (CustomUtil.isScoreRWSetSupport(operType, questTypecode, isBatchMode())) {
                    curScoreType = 1;
                } else {
                    curScoreType = 2;
                }
            }
            selPageNum = markSettingQuestBean.getSelPageNum();
            batchDefaultScoreType = markSettingQuestBean.getBatchDefaultScoreType();
            if (markSettingQuestBean.getSelScoreUnitMap() != null && markSettingQuestBean.getSelScoreUnitMap().size() > 0) {
                selScoreUnitMap.putAll(markSettingQuestBean.getSelScoreUnitMap());
            }
            if (markSettingQuestBean.getSelectScoreMap() != null && markSettingQuestBean.getSelectScoreMap().size() > 0) {
                selectScoreMap.putAll(markSettingQuestBean.getSelectScoreMap());
            }
            if (markSettingQuestBean.getScorePositionBeanMap() != null && markSettingQuestBean.getScorePositionBeanMap().size() > 0) {
                scorePositionBeanMap.putAll(markSettingQuestBean.getScorePositionBeanMap());
            }
            if (markSettingQuestBean.getAllScorePointPlusMap() != null && markSettingQuestBean.getAllScorePointPlusMap().size() > 0) {
                allScorePointPlusMap.putAll(markSettingQuestBean.getAllScorePointPlusMap());
            }
            if (markSettingQuestBean.getAllScorePointMinusMap() != null && markSettingQuestBean.getAllScorePointMinusMap().size() > 0) {
                allScorePointMinusMap.putAll(markSettingQuestBean.getAllScorePointMinusMap());
            }
            if (markSettingQuestBean.getSelectScorePointPlusMap() != null && markSettingQuestBean.getSelectScorePointPlusMap().size() > 0) {
                selectScorePointPlusMap.putAll(markSettingQuestBean.getSelectScorePointPlusMap());
            }
            if (markSettingQuestBean.getSelectScorePointMinusMap() != null && markSettingQuestBean.getSelectScorePointMinusMap().size() > 0) {
                selectScorePointMinusMap.putAll(markSettingQuestBean.getSelectScorePointMinusMap());
            }
        } else {
            // Defaults when nothing is stored: auto commit on, merge type 2, page number 3, batch
            // score type 1.
            autoCommit = true;
            autoCommitNex = false;
            curPicMergeType = 2;
            if (CustomUtil.isScoreRWSetSupport(operType, questTypecode, isBatchMode())) {
                curScoreType = 1;
            } else {
                curScoreType = 2;
            }
            selPageNum = 3;//default selPageNum为3
            batchDefaultScoreType = 1;
        }
    }

    private void setMarkScreenOrientationSetingLocal(int questSeq) {
        Logger.d("HomeworkMarkActivity", "setMarkScreenOrientationSetingLocal", "questSeq=" + questSeq);

        MarkSettingQuestBean markSettingQuestBean = CustomUtil.getMarkSettingLocalHomewok(mSpUtils, mGson, homeworkBean.getId(), questSeq);
        if (markSettingQuestBean != null) {
            int tmpScreenOrientation = markSettingQuestBean.getScreenOrientation();
            // A stored orientation of 0 is treated as unset and falls back to 2, the same value
            // used when no settings exist.
            if (tmpScreenOrientation == 0) {
                tmpScreenOrientation = 2;
            }
            handleScreenOrientationChange(tmpScreenOrientation);
        } else {
            handleScreenOrientationChange(2);
        }
    }


    /**
     * 统一作业---开始获取下一个学生的批阅信息---并且预加载下一个答卷图片信息
     */
    private void preloadStuUnified(QuestionX quest, MyMission stu) {
        // Nothing happens for a null or last student, so the preload stage keeps its previous
        // value.
        if (stu != null && !isLastStuUnified(stu)) {//预加载下一学生信息
            MyMission nextStu = getNextStuUnified(stu);
            if (nextStu != null) {
                preloadBean.setPreloadStuUninfied(nextStu);
                preloadBean.setLoadStage(ExamMarkPreloadStage.PRE_LOADING_INFO);
                requestPreloadStuUnified(quest, nextStu);
            } else {
                // With no next student, stage and status both go back to NONE so nothing waits on
                // a preload that never starts.
                preloadBean.setLoadStage(ExamMarkPreloadStage.NONE);
                preloadBean.setLoadStatus(ExamMarkPreloadState.NONE);
            }
        }
    }

    private void requestPreloadStuUnified(QuestionX quest, final MyMission preloadStu) {
        Logic.get().homework_mission_info(preloadStu.getMissionId() + "", new Logic.onHmiResult() {
            @Override
            public void onResDataResult(HomeMissInfoRet result) {
                hideProgressDialog();
                if (isNotPresent(result)) {
                    showNotPresentDialog();
                } else {
                    preloadBean.setLoadStage(ExamMarkPreloadStage.PRE_LOAD_INFO_SUCCESS);
                    preloadBean.setStuInfoUnified(result);
                    List<String> preloadImgUrl = new ArrayList<>();
                    List<String> answerImgList = getPreloadAnswerImgUnified(false);
                    isShowMarkingImg = false;
                    // Teacher marking images take precedence over the answer images, and
                    // isShowMarkingImg records which set was queued. The false argument pairs with
                    // the per-mission result just stored; the efficient request passes true.
                    List<String> teacherMarkImgList = getPreloadTchMarkImgUnified(false);
                    //如果有老师批阅图片-加载老师批阅图片
                    if(teacherMarkImgList!=null&&teacherMarkImgList.size()>0){
                        preloadImgUrl.addAll(teacherMarkImgList);
                        isShowMarkingImg = true;
                    }else{
                        preloadImgUrl.addAll(answerImgList);
                    }
                    // With no images to fetch, the stage jumps straight to PRE_LOAD_PIC_SUCCESS.
                    if (preloadImgUrl.size() == 0) {
                        preloadBean.setLoadStage(ExamMarkPreloadStage.PRE_LOAD_PIC_SUCCESS);
                    } else {
                        preloadImgUrlUnified(quest, preloadImgUrl, false);//预加载图片
                    }
                }
            }

            @Override
            public void onFailed() {
                // A failed request only marks the info stage as failed; the preload student and
                // status stay as set.
                preloadBean.setLoadStage(ExamMarkPreloadStage.PRE_LOAD_INFO_FAIL);
            }
        });
    }

    private void preloadEfficientStuUnified(QuestionX quest) {
        requestPreloadEfficientStuUnified(quest);
    }

    /**
     * 统一作业---开始获取预加载学生的批阅信息---并且预加载下一个答卷图片信息
     */
    private void requestPreloadEfficientStuUnified(QuestionX quest) {
        Logic.get().homework_efficient_mission_info(homeworkBean.getId() + "", false, quest.getQuestionSeq() + "", new Logic.onEfficientResult() {
            @Override
            public void onResDataResult(EfficientMissInfoRet result) {
                Logger.d("HomeworkMarkActivity", "requestPreloadEfficientStuUnified", "onlyNew=" + true + ", result=" + result.getData().size());
                if (isNotPresent(result)) {
                    showNotPresentDialog();
                } else {
                    preloadBean.setLoadStage(ExamMarkPreloadStage.PRE_LOAD_INFO_SUCCESS);
                    preloadBean.setEfficientMissInfoRet(result);
                    List<String> preloadImgUrl = new ArrayList<>();
                    List<String> answerImgList = getPreloadAnswerImgUnified(true);
                    isShowMarkingImg = false;
                    List<String> teacherMarkImgList = getPreloadTchMarkImgUnified(true);
                    //如果有老师批阅图片-加载老师批阅图片
                    if(teacherMarkImgList!=null&&teacherMarkImgList.size()>0){
                        preloadImgUrl.addAll(teacherMarkImgList);
                        isShowMarkingImg = true;
                    }else{
                        preloadImgUrl.addAll(answerImgList);
                    }
                    if (preloadImgUrl.size() == 0) {
                        preloadBean.setLoadStage(ExamMarkPreloadStage.PRE_LOAD_PIC_SUCCESS);
                    } else {
                        preloadImgUrlUnified(quest, preloadImgUrl, true);//预加载图片
                    }
                }
            }

            @Override
            public void onFailed() {
                preloadBean.setLoadStage(ExamMarkPreloadStage.PRE_LOAD_INFO_FAIL);
            }
        });
    }

    /**
     * 根据选中位置刷新当前分数
     * 位置越界时不刷新
     */
    private void setSimpleScoreView(int type) {
        List<Float> tmpitemScoreList = stuQuestUnified.getQuestionItemScores();
        List<String> curMarkScoreList = stuQuestUnified.getCurMarkScoreList();
        // The index is checked against the item score list but is also used on curMarkScoreList,
        // so that list must be at least as long. With 4 item scores, only 0 to 3 refresh the
        // score.
        if (type >= 0 && tmpitemScoreList != null && type <= tmpitemScoreList.size() - 1) {
            String tmpScore = curMarkScoreList.get(type);
            answerSimpleScoreAdapter.setCurScore(tmpScore);
            answerSimpleScoreAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 设置批量批阅相关View是否显示（试卷批阅页）
     */
    private void setBatchMarkView(QuestionX questX) {
        // A null question leaves all visibility unchanged.
        if (questX != null) {
            // Batch mode hides the doodle panel and the single-student arrows. The other mode
            // shows them and leaves the doodle panel state to setDoodleOpenView.
            if (isBatchMode()) {
                doodlePanelLl.setVisibility(View.GONE);
                doodleOpenNewLl.setVisibility(View.GONE);
                batchMarkContentRv.setVisibility(View.VISIBLE);
                preStuMidIv.setVisibility(View.GONE);
                nextStuMidIv.setVisibility(View.GONE);
                batchMarkStuSwitchLl.setVisibility(View.VISIBLE);
                doodleContainer.setVisibility(View.GONE);
            } else {
                setDoodleOpenView();
                batchMarkContentRv.setVisibility(View.GONE);
                preStuMidIv.setVisibility(View.VISIBLE);
                nextStuMidIv.setVisibility(View.VISIBLE);
                batchMarkStuSwitchLl.setVisibility(View.GONE);
                doodleContainer.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 控制提交按钮状态：可提交时不透明，否则半透明
     */
    private void refreshCommitView() {
        boolean cannCommit = answerCanCommitUnified();
        // Opaque when score type is 3, or when the answer can be committed and either the student
        // was already marked or auto commit is off. With auto commit on, an unmarked student keeps
        // the button at 0.5.
        if ((isStuMarkedUnified(curStuUnified) && cannCommit) || curScoreType == 3) {
            commitNewLl.setAlpha(1f);
        } else {
            if ((cannCommit && !autoCommit) || curScoreType == 3) {
                commitNewLl.setAlpha(1f);
            } else {
                commitNewLl.setAlpha(0.5f);
            }
        }

    }


    private void refreshStuIndexViewUnified(MyMission stu) {
        boolean isShowMarkingCount = paperMarkingStatusBean != null && paperMarkingStatusBean.isShowMarkingCount();
        if (isShowMarkingCount) {
            // The index is zero-based, so index 4 of 30 shows "(5/30)". When counts are hidden it
            // shows "(5/-）", with a full-width closing parenthesis as written.
            stuIndexTv.setText("(" + (stu.getIndex() + 1) + "/" + questMissionUnified.getTotalMissionCount() + ")");
        } else {
            stuIndexTv.setText("(" + (stu.getIndex() + 1) + "/-）");
        }
    }

    private int getNextStuIndexBatch(int curIndex) {
        int nextIndex = curIndex;
        // Clamps at the last item: with 5 item scores, index 4 returns 4 instead of 5.
        if (curIndex < stuQuestUnified.getQuestionItemScores().size() - 1) {
            nextIndex = curIndex + 1;
        }
        return nextIndex;
    }

    private String getQuestIndexStr(int questseq) {
        String resStr = "";
        // Only operType 5 yields a name; any other type shows an empty title. For type 5 the
        // sequence must be present in questListUnified, because the lookup result is used
        // directly.
        if (operType == 5) {
            resStr = getQuestUnifiedBySeq(questseq).getQuestionName();
        }
        return resStr;
    }

    /**
     * Returns the first question with a matching sequence across all sections, or null when the
     * list is empty or nothing matches.
     */
    private QuestionX getQuestUnifiedBySeq(int questseq) {
        if (questListUnified != null && questListUnified.size() > 0) {
            for (QuestionSectionX questX : questListUnified) {
                if (questX != null && questX.getQuestions() != null && questX.getQuestions().size() > 0) {
                    for (QuestionX quest : questX.getQuestions()) {
                        if (quest.getQuestionSeq() == questseq) {
                            return quest;
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * 设置大题标题
     */
    private void setQuestIndexViewUnified(QuestionX quest) {
        questionIndexTv.setText(getQuestIndexStr(quest.getQuestionSeq()));
    }


    /**
     * 设置选择学生试卷box标题
     */
    private void setStuIndexViewUnified(MyMission stu) {
        // Outside assist mode a null student clears the title. In assist mode the student is not
        // needed.
        if (stu == null && (!isAssist)) {
            stuIndexTv.setText("");
            return;
        }
        boolean isShowMarkingCount = paperMarkingStatusBean != null && paperMarkingStatusBean.isShowMarkingCount();
        if (isAssist) {
            // In assist mode the position is the number of missions fetched so far plus one, so 2
            // fetched missions show "(3/total)".
            String index = (questionMissionsListUnified.size() + 1) + "";
            if (isShowMarkingCount) {
                stuIndexTv.setText("(" + index + "/" + questMissionUnified.getTotalMissionCount() + ")");
            } else {
                stuIndexTv.setText("(" + index + "/-）");
            }

        } else {
            refreshStuIndexViewUnified(stu);
        }
    }

    /**
     * 学生选择监听
     */
    private void onStuSelClick() {
        // Stops with a toast when there is neither a mission list nor efficient mission info to
        // choose from.
        if (questionMissionsListUnified == null || (questionMissionsListUnified.size() == 0 && stuQuestionInfoEfficientBeanUnified == null)) {
            ToastUtil.show(this, "未获取到学生列表");
            return;
        }
        getQuestionMissionsUnified(curQuestUnified, 3);
    }

    /**
     * 教师返回，继续批阅。统一获取教师未批阅的试卷
     */
    private void onContinueMarkClick() {
        // -1 means no score is selected, so the next student starts without a carried-over score.
        curSelScore = -1f;
        curStuUnified = null;
        if (questionMissionsListUnified.size() > 0) {
            // Resumes from the last mission in the list, or from no student when the list is
            // empty.
            curStuUnified = questionMissionsListUnified.get(questionMissionsListUnified.size() - 1);
        }
        // The preload status and question are set before the request so the result can be handled
        // as a return to unmarked papers.
        preloadBean.setLoadStatus(ExamMarkPreloadState.STU_BACK_UNMARK);
        preloadBean.setCurQuestUnified(curQuestUnified);
        stuQuestionInfoEfficientUnified(1, false, curQuestUnified, false);
    }

    /**
     * 获取作业批阅状态，之后获取题目批阅详情
     */
    private void homeworkMarkingStatus() {
        Logic.get().homeworkMarkingStatus(homeworkBean.getId(), new Logic.OnPaperMarkingStatusResult() {
            @Override
            public void onResDataResult(PaperMarkingStatusRet result) {
                hideProgressDialog();
                // The question detail is requested whether the status call succeeds or fails. On
                // failure paperMarkingStatusBean keeps its earlier value, which is null at first,
                // so assist is not allowed and counts are hidden.
                if (result != null && Result.checkResult(context, result, true)) {
                    paperMarkingStatusBean = result.getData();
                }
                getQuestionMarkDetailUnified();
            }

            @Override
            public void onFailed() {
                hideProgressDialog();
                getQuestionMarkDetailUnified();
            }
        });
    }

    /**
     * 是否允许协批
     *
     * @return true:允许协批，false:不允许
     */
    private boolean allowAssist() {
        return paperMarkingStatusBean != null && paperMarkingStatusBean.isAllowAssist();
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // 在这里处理横竖屏切换的逻辑
        handleConfigurationChanged(newConfig);
    }

    private void handleConfigurationChanged(Configuration newConfig) {
        // Any orientation other than portrait, including undefined, gets the landscape layout.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            setUiPortrait();
        } else {
            setUiLand();
        }
    }

    private void showToolMorePop() {
        // A new popup is built on every call, anchored to toolMorePortRl.
        markPortToolMorePop = new MarkPortToolMorePop(this.context, getMarkToolList());
        new XPopup.Builder(this.context).atView(toolMorePortRl).asCustom(markPortToolMorePop).show();
    }

}
