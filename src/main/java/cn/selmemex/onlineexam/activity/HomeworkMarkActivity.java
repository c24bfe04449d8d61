package cn.selmemex.onlineexam.activity;

import android.animation.ValueAnimator;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import cn.hzw.doodle.DoodleOnTouchGestureListener;
import cn.hzw.doodle.DoodleParams;
import cn.hzw.doodle.DoodleView;
import cn.hzw.doodle.core.IDoodle;
import cn.hzw.doodle.core.IDoodlePen;
import cn.hzw.doodle.core.IDoodleSelectableItem;
import cn.selmemex.onlineexam.R;
import cn.selmemex.onlineexam.entity.ArbitrationMissionDetailItemBean;
import cn.selmemex.onlineexam.entity.EfficientMissInfoRet;
import cn.selmemex.onlineexam.entity.ExamMarkPreloadBean;
import cn.selmemex.onlineexam.entity.HomeMissIdBean;
import cn.selmemex.onlineexam.entity.HomeworkBean;
import cn.selmemex.onlineexam.entity.MarkingprogressByTeacherNewBean;
import cn.selmemex.onlineexam.entity.MyMission;
import cn.selmemex.onlineexam.entity.PaperMarkingStatusBean;
import cn.selmemex.onlineexam.entity.QuestionSectionX;
import cn.selmemex.onlineexam.entity.QuestionX;
import cn.selmemex.onlineexam.entity.ScorePositionBean;
import cn.selmemex.onlineexam.entity.UnifiedMissionBean;
import cn.selmemex.onlineexam.enums.ExamMarkPreloadState;
import cn.selmemex.onlineexam.interfac.OnRecyclerItemClickListener;
import cn.selmemex.onlineexam.ui.adapter.exammark.AnswerMarkScoreAdapterUnified;
import cn.selmemex.onlineexam.ui.adapter.exammark.AnswerSimpleScoreAdapterNewLand;
import cn.selmemex.onlineexam.ui.dialog.HomeworkRemarkDialog;
import cn.selmemex.onlineexam.ui.dialog.TwoBtnDialog;
import cn.selmemex.onlineexam.ui.dialog.UploadFileDialog;
import cn.selmemex.onlineexam.ui.popupwindow.ExamMarkScoreSelPopLand;
import cn.selmemex.onlineexam.ui.popupwindow.HomeworkMarkQuestionSelUnifiedPop;
import cn.selmemex.onlineexam.ui.popupwindow.HomeworkStuUnifiedPop;
import cn.selmemex.onlineexam.ui.popupwindow.MarkPortToolMorePop;
import cn.selmemex.onlineexam.ui.popupwindow.MarkProgressPopLand;
import cn.selmemex.onlineexam.ui.popupwindow.MarkSettingPopLand;
import cn.selmemex.onlineexam.ui.view.dragview.MarkScoreItemView;
import cn.selmemex.onlineexam.ui.view.dragview.VDHLayout;
import cn.selmemex.onlineexam.utils.PermissionManager;
import cn.selmemex.onlineexam.utils.SPUtils;
import cn.selmemex.onlineexam.utils.ToastUtil;
import cn.selmemex.onlineexam.utils.log.Logger;
import com.google.gson.Gson;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Screen for marking one homework question per student. Scores are chosen from score panels, and
 * marks are drawn on the answer image through a doodle view. Dialog listeners below decide whether
 * to leave, stay on the current student or jump to another one.
 */
public class HomeworkMarkActivity extends BaseActivity implements PermissionManager.OnPermissionListener {
    public static final String TAG = "HomeworkMarkActivity";

    public static final String KEY_PARAMS = "key_doodle_params";

    private IDoodle mDoodle;

    private static final int REQUEST_CODE_SETTING_STORAGE = 2;

    private Map<IDoodlePen, Float> mPenSizeMap = new HashMap<>();

    private DoodleParams mDoodleParams;

    private List<String> mImagePaths = new ArrayList<>();

    public static final int DEFAULT_MOSAIC_SIZE = 20;
    public static final int DEFAULT_BITMAP_SIZE = 30;
    public static final int DEFAULT_TEXT_SIZE = 16;
    public static final int DEFAULT_COPY_SIZE = 20;
    private String mImagePath;
    private DoodleView mDoodleView;

    private ValueAnimator mRotateAnimator;

    private float mDoodleTranslationX;
    private float mDoodleTranslationY;
    private float mDoodleLastScale = -1;

    private float mTouchCentreX = 0;
    private float mTouchCentreY = 0;
    private DoodleOnTouchGestureListener mTouchGestureListener;

    @BindView(R.id.doodle_container)
    FrameLayout doodleContainer;
    @BindView(R.id.pen_hand_iv)
    ImageView penHandIv;
    @BindView(R.id.pen_good_iv)
    ImageView modelGoodIv;
    @BindView(R.id.pen_bad_iv)
    ImageView modelBadIv;
    @BindView(R.id.quest_score_vdh)
    VDHLayout questScoreVdh;
    private static final int FUNC_NONE = 0;
    private static final int MISSIONS_APP_TYPE_UPDATE = 0;
    private static final int MISSIONS_APP_TYPE_ASSIT_UPDATE = 1;
    private static final int MISSIONS_APP_TYPE_HANDLE_EXCEPTION = 2;

    private static final int MISSION_OPERATE_CHNAGEQUEST = 0;
    private static final int MISSION_OPERATE_UPDATE = 1;
    private static final int MISSION_OPERATE_ASSITUPDATE = 2;
    private static final int MISSION_OPERATE_SHOWSTU = 3;
    private static final int MISSION_OPERATE_UPDATEANDNEXTSTU = 4;

    private static final int FUNC_RIGHT = 1;
    private static final int FUNC_WRONG = 2;
    private static final int FUNC_HALF_RIGHT = 3;

    private int[] mFuncIds = {R.id.pen_hand_iv};
    private int curFuncId = FUNC_NONE ;

    private QuestionX curQuestUnified;
    private MyMission curStuUnified;
    @BindView(R.id.question_index_tv)
    TextView questionIndexTv;
    @BindView(R.id.total_score_tv)
    TextView totalScoreTv;
    @BindView(R.id.no_answer_tv)
    TextView noAnswerTv;
    @BindView(R.id.continue_mark_rl)
    RelativeLayout continueMarkRl;
    @BindView(R.id.doodle_open_new_ll)
    LinearLayout doodleOpenNewLl;
    @BindView(R.id.answer_simple_score_rv)
    RecyclerView answerSimpleScoreRv;
    @BindView(R.id.answer_item_score_rv)
    RecyclerView answerItemScoreRv;
    @BindView(R.id.answer_score_change_iv)
    ImageView answerScoreChangeIv;
    @BindView(R.id.answer_score_ll)
    LinearLayout answerScoreLl;
    @BindView(R.id.error_ins_tv)
    TextView errorInsTv;
    @BindView(R.id.error_ins_sub_tv)
    TextView errorInsSubTv;
    @BindView(R.id.error_ins_ll)
    LinearLayout errorInsLl;
    @BindView(R.id.error_rl)
    RelativeLayout errorRl;
    @BindView(R.id.error_logo_iv)
    ImageView errorLogoIv;
    @BindView(R.id.tool_land_rl)
    RelativeLayout toolLandRl;
    @BindView(R.id.stu_index_tv)
    TextView stuIndexTv;
    @BindView(R.id.tool_more_port_rl)
    RelativeLayout toolMorePortRl;
    @BindView(R.id.stu_sel_rl)
    RelativeLayout stuSelRl;
    @BindView(R.id.batch_mark_content_rv)
    RecyclerView batchMarkContentRv;
    @BindView(R.id.next_stu_mid_iv)
    ImageView nextStuMidIv;
    @BindView(R.id.pre_stu_mid_iv)
    ImageView preStuMidIv;
    @BindView(R.id.error_oper_iv1)
    ImageView errorOperIv1;
    @BindView(R.id.error_oper_tv1)
    TextView errorOperTv1;
    @BindView(R.id.error_oper_iv2)
    ImageView errorOperIv2;
    @BindView(R.id.error_oper_tv2)
    TextView errorOperTv2;
    @BindView(R.id.error_oper_ll1)
    LinearLayout errorOperLl1;
    @BindView(R.id.error_oper_ll2)
    LinearLayout errorOperLl2;
    @BindView(R.id.doodle_panel_ll)
    LinearLayout doodlePanelLl;
    @BindView(R.id.answer_sore_half_tv)
    TextView answerSoreHalfTv;
    @BindView(R.id.answer_sore_result_tv)
    TextView answerSoreResultTv;
    @BindView(R.id.answer_sore_commit_tv)
    TextView answerSoreCommitTv;
    @BindView(R.id.answer_sore_commit_ll)
    LinearLayout answerSoreCommitLl;
    @BindView(R.id.mark_setting_rl)
    RelativeLayout markSettingRl;
    @BindView(R.id.mark_setting_iv)
    ImageView markSettingIv;
    @BindView(R.id.mark_setting_tv)
    TextView markSettingTv;
    @BindView(R.id.remark_rl)
    RelativeLayout remarkRl;
    @BindView(R.id.mark_progress_rl)
    RelativeLayout markProgressRl;
    @BindView(R.id.batch_mark_stu_next_ll)
    LinearLayout batchMarkStuNextLl;
    @BindView(R.id.batch_mark_stu_pre_ll)
    LinearLayout batchMarkStuPreLl;
    @BindView(R.id.batch_mark_stu_switch_ll)
    LinearLayout batchMarkStuSwitchLl;
    @BindView(R.id.commit_new_ll)
    LinearLayout commitNewLl;
    @BindView(R.id.error_oper_parent_ll)
    LinearLayout errorOperParentLl;
    @BindView(R.id.score_board_rl)
    RelativeLayout scoreBoardRl;
    @BindView(R.id.quest_select_iv)
    ImageView questSelectIv;
    @BindView(R.id.score_board_line_v)
    View scoreBoardLineV;
    @BindView(R.id.mark_setting_bottom_line_v)
    View markSettingBottomLineV;
    @BindView(R.id.remark_line_v)
    View remarkLineV;

    private int operType;
    private boolean isShowMarkingImg = false;
    private boolean hasLoadImg = false;
    private List<QuestionSectionX> questListUnified = new ArrayList<>();
    private QuestionX changeQuestUnified;
    private List<MyMission> questionMissionsListUnified = new ArrayList<>();
    private UnifiedMissionBean questMissionUnified;
    private HomeMissIdBean stuQuestUnified;
    private EfficientMissInfoRet stuQuestionInfoEfficientBeanUnified;
    private List<MarkScoreItemView> questScoreViewList = new ArrayList<>();
    private boolean isAssist = false;
    private boolean isChangePreStu = false;
    private boolean isMarkedBySimple = false;
    private boolean isAnswerSimple = true;
    /**
     * "-1" stands for "no score entered", the same value the item-score click check treats as
     * unscored.
     */
    private String answerSore = "-1";
    private AnswerSimpleScoreAdapterNewLand answerSimpleScoreAdapter;
    private AnswerMarkScoreAdapterUnified answerMarkScoreAdapter;
    private HomeworkBean homeworkBean;
    private Map<String, IDoodleSelectableItem> canRemoveDoodleItem = new HashMap<>();
    private boolean autoCommit = true;
    private boolean autoCommitNex = false;
    private boolean halfScoreStep = false;
    private HomeworkMarkQuestionSelUnifiedPop questionSelPop;
    private HomeworkStuUnifiedPop homeworkStuPop;
    private MarkSettingPopLand markSettingPop;
    private MarkProgressPopLand markProgressPop;
    private HomeworkRemarkDialog homeworkRemarkDialog;
    private MarkPortToolMorePop markPortToolMorePop;
    private boolean doodleEnable = false;
    private List<MarkingprogressByTeacherNewBean> markingprogressByTeacherNewBeanList = new ArrayList<>();
    /**
     * -1 means no score is selected. It is reset to -1 before switching to another student.
     */
    private float curSelScore = -1;
    private List<ArbitrationMissionDetailItemBean> arbitrateHistoryList = new ArrayList<>();

    private String curTypical;
    private String examStatus;
    private int curLoadIndex;
    private int curPaperLoadIndex;
    private Map<Integer, List<Float>> scoreUnitMap = new HashMap<>();
    private Map<Integer, Float> selScoreUnitMap = new HashMap<>();
    private Map<Integer, List<Float>> scoreAllMap = new HashMap<>();
    private Map<Integer, List<Float>> selectScoreMap = new HashMap<>();
    private List<Float> allScoreWithCommonList = new ArrayList<>();
    private int curScorePointType = 1;
    private Map<Integer, List<Float>> selectScorePointPlusMap = new HashMap<>();
    private Map<Integer, List<Float>> allScorePointPlusMap = new HashMap<>();
    private Map<Integer, List<Float>> selectScorePointMinusMap = new HashMap<>();
    private Map<Integer, List<Float>> allScorePointMinusMap = new HashMap<>();
    private List<Float> scorePointList = new ArrayList<>();
    private static final String SCORE_DOODLE_ITEM = "SCORE_DOODLE_ITEM";
    private static final String RIGHT_OR_WRONG_DOODLE_ITEM = "RIGHT_OR_WRONG_DOODLE_ITEM";

    private Map<Integer, ScorePositionBean> scorePositionBeanMap = new HashMap<>();

    private int textDoodleX;
    private int textDoodleY;
    private int scoreBmpX;
    private int scoreBmpY;
    private int rightOrWrongBmpX;
    private int rightOrWrongBmpY;
    private Gson mGson;
    private int curPicMergeType = 2;
    private int curScoreType = 1;
    /**
     * Saves where the user dropped a draggable score item so the layout can be restored.
     */
    private VDHLayout.OnVDHLayoutEvenListener onVDHLayoutEvenListener = new VDHLayout.OnVDHLayoutEvenListener() {
        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            // Only MarkScoreItemView children have their drop position recorded, keyed by their
            // view index. A later drag of the same item overwrites its entry.
            if (releasedChild instanceof MarkScoreItemView) {
                int viewIndex = ((MarkScoreItemView)releasedChild).getViewIndex();
                ScorePositionBean bean = new ScorePositionBean(releasedChild.getLeft(), releasedChild.getTop());
                scorePositionBeanMap.put(viewIndex, bean);
            }

            // This runs after every release, including children that are not score items, so the
            // saved map is always written in full.
            saveScorePosition();
        }
    };
    private int curSelectItemIndex = 0;
    private boolean justForAssist = false;
    private SPUtils mSpUtils;
    private boolean scorePanelHint = true;
    private UploadFileDialog mUploadFileDialog;
    private boolean isCommitting = false;
    private ExamMarkPreloadBean preloadBean = new ExamMarkPreloadBean();
    private boolean refreshForScoreType = false;
    private boolean hasEnterAssistMode = false;
    private int selPageNum = 3;
    private int batchDefaultScoreType = 1;
    private ExamMarkScoreSelPopLand examMarkScoreSelPop;
    /**
     * -1 means no score point is selected. With score type 3, positions 0 and 1 are even/full
     * score and higher positions are score points.
     */
    private int curScorePointSelPos  =-1;
    private boolean isTypicalSupport = false;
    private PaperMarkingStatusBean paperMarkingStatusBean;

    /**
     * Score-panel taps. Score type 3 treats the first two positions differently from the rest.
     */
    private AnswerSimpleScoreAdapterNewLand.OnSimpleScoreItemClickListener onSimpleScoreItemClickListener = new AnswerSimpleScoreAdapterNewLand.OnSimpleScoreItemClickListener() {
        @Override
        public void onItemClick(int position, String score) {
            // With score type 3, only positions above 1 are score points and toggle a selection.
            // Positions 0 and 1 always go through handleAnswerSimplerScoreClick, as every position
            // does for other score types.
            if(curScoreType == 3){
                if(position > 1){//点击了得分点,不是均分或者满分
                    // A second tap on the selected score point clears it. -1 is the "no score
                    // point selected" value for both this field and the adapter, and edit mode on
                    // the doodle view is turned back on.
                    if(curScorePointSelPos == position){//重复点击
                        //取消选择
                        curScorePointSelPos = -1;
                        mDoodleView.setEditMode(true);
                        answerSimpleScoreAdapter.setCurSelPos(-1);
                        answerSimpleScoreAdapter.notifyDataSetChanged();
                    }else{
                        //新点击
                        curScorePointSelPos = position;
                        handleScorePointClick();
                    }
                    // Only the score-point branch clears isCommitting here, so canClick accepts
                    // the next tap. The even/full branch leaves the flag to
                    // handleAnswerSimplerScoreClick.
                    isCommitting = false;
                }else{
                    //点击了均分或满分
                    curScorePointSelPos = position;
                    //先让它选中并处理
                    mDoodleView.setEditMode(true);
                    handleAnswerSimplerScoreClick(position, score);
                }
            }else{
                handleAnswerSimplerScoreClick(position, score);
            }

        }

        @Override
        public boolean canClick() {
            //是否正在提交批改数据
            Logger.d(TAG, "canClick", "isCommitting=" + isCommitting + ", isLoadImg=" + isLoadImg);
            // Score taps are refused while marking data is being committed or an image is loading.
            // This stops a second score from being applied to a half-finished student.
            return !isCommitting && !isLoadImg;
        }
    };
    /**
     * Item-by-item scoring: decides whether a tap on another scoring item may open it.
     */
    private OnRecyclerItemClickListener onAnswerMarkScoreItemClickListener = new OnRecyclerItemClickListener() {
        @Override
        public void onItemClick(int position) {
            int curSelectIndex = answerMarkScoreAdapter.getCurSelectIndex();
            // The user may only move forward to a later scoring item, and only once the current
            // item holds a real score. An empty entry or "-1" counts as unscored, as in the
            // answerSore default. Taps on the current or an earlier item are ignored.
            // stuQuestUnified must be set before this list is clickable, because it is read
            // without a null check.
            if(curSelectIndex < position){
                List<String> curMarkScoreList = stuQuestUnified.getCurMarkScoreList();
                if(curMarkScoreList != null && curSelectIndex < curMarkScoreList.size()){
                    String s = curMarkScoreList.get(curSelectIndex);
                    if(!TextUtils.isEmpty(s) && !"-1".equals(s)){
                        // The inverted isAnswerSimple flag is passed on together with the tapped
                        // position.
                        showAnswerUI(!isAnswerSimple, position);
                    }
                }
            }
        }
    };
    private boolean needHideError = false;
    private boolean isChangingStu = false;
    private List<String> mPaperImagePaths = new ArrayList<>();

    private static final int MSG_SAVING_MARK = 0;

    private static final int REQUEST_CODE_PERMISSION_STORAGE = 0x0001;

    private static final int REQUEST_CODE_INSTALL_PACKAGE = 1000;

    public static final int RESULT_ERROR = -111;

    private boolean isLoadImg = false;
    private boolean isPreloadImg = false;
    private List<String> mPreloadImagePaths = new ArrayList<>();
    private int curUploadIndex = 0;

    private List<String> imgUrls = new ArrayList<>();

    /**
     * The Handler is bound to the looper of the thread that builds the activity, so the commit
     * runs on that thread. It sends the imgUrls list as it is when the message is handled, not
     * when it was posted.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_SAVING_MARK) {
                commitMarkinginfo(imgUrls);
            }
        }
    };
    private int curPreloadIndex;//带预加载的图片下标

    private String roleType;

    /**
     * Confirming the remark dialog calls handleClear with true.
     */
    HomeworkRemarkDialog.OnDialogClickListener hwDialogClickListener = new HomeworkRemarkDialog.OnDialogClickListener() {
        @Override
        public void onOkClick() {
            handleClear(true);
        }
    };

    /**
     * Shown when the current student cannot be continued. Confirm jumps to another student; cancel
     * reloads the current one.
     */
    private TwoBtnDialog.OnDialogClickListener skip2UnmarkOrLastStuListener = new TwoBtnDialog.OnDialogClickListener() {
        @Override
        public void onOkClick() {
            // The selected score is cleared before switching, so it is not carried over to the
            // next student.
            curSelScore = -1;
            // This prefers the first unmarked student. If every student is marked, it falls back
            // to the last one in the list. Only an empty or null list ends in the toast.
            MyMission mission = getFirstUnMarkStuUnified(questionMissionsListUnified);
            if(mission == null && questionMissionsListUnified != null && questionMissionsListUnified.size() > 0){
                mission = questionMissionsListUnified.get(questionMissionsListUnified.size() - 1);
            }
            if(mission != null){
                // The preload state is set before the fetch, so the load knows it is moving past
                // the last student rather than refreshing the current one.
                preloadBean.setLoadStatus(ExamMarkPreloadState.STU_LAST_TO_NEXT);
                getStuQuestionInfoUnified(curQuestUnified, mission);
            }else{
                ToastUtil.show(HomeworkMarkActivity.this, "\u6682\u65e0\u53ef\u6279\u9605\u7684\u5b66\u751f");
            }
        }

        @Override
        public void onCancelClick() {
            // Cancelling stays on the same question and student and reloads them with
            // STU_CUR_UPDATE.
            preloadBean.setLoadStatus(ExamMarkPreloadState.STU_CUR_UPDATE);
            getStuQuestionInfoUnified(curQuestUnified, curStuUnified);
        }
    };

    /**
     * Confirm closes the screen. Cancel reloads the current student, the same as in
     * finishActivityProblemListener.
     */
    private TwoBtnDialog.OnDialogClickListener finishActivityListener = new TwoBtnDialog.OnDialogClickListener() {
        @Override
        public void onOkClick() {
            finish();
        }

        @Override
        public void onCancelClick() {
            preloadBean.setLoadStatus(ExamMarkPreloadState.STU_CUR_UPDATE);
            getStuQuestionInfoUnified(curQuestUnified, curStuUnified);
        }
    };

    private TwoBtnDialog.OnDialogClickListener finishActivityProblemListener = new TwoBtnDialog.OnDialogClickListener() {
        @Override
        public void onOkClick() {
            finish();
        }

        @Override
        public void onCancelClick() {
            preloadBean.setLoadStatus(ExamMarkPreloadState.STU_CUR_UPDATE);
            getStuQuestionInfoUnified(curQuestUnified, curStuUnified);
        }
    };

    /**
     * Confirm closes the screen. Cancel reloads the missions for the current question, but only
     * when a student list was already fetched; otherwise it just shows a toast.
     */
    private TwoBtnDialog.OnDialogClickListener finishOrRefreshActivityListener = new TwoBtnDialog.OnDialogClickListener() {
        @Override
        public void onOkClick() {
            finish();
        }

        @Override
        public void onCancelClick() {
            if(questionMissionsListUnified != null && questionMissionsListUnified.size() != 0){
                // The 1 is the second argument to getQuestionMissionsUnified for this refresh.
                getQuestionMissionsUnified(curQuestUnified, 1);
            }else{
                ToastUtil.show(HomeworkMarkActivity.this, "\u672a\u83b7\u53d6\u5230\u5b66\u751f\u5217\u8868");
            }
        }
    };
}
