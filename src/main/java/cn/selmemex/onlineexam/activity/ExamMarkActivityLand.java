package cn.selmemex.onlineexam.activity;

import android.animation.ValueAnimator;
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
import cn.selmemex.onlineexam.entity.ExceptionQuestionLabelsBean;
import cn.selmemex.onlineexam.entity.MarkingTaskListBean;
import cn.selmemex.onlineexam.entity.MarkingprogressByTeacherNewBean;
import cn.selmemex.onlineexam.entity.PaperMarkingStatusBean;
import cn.selmemex.onlineexam.entity.QuestionInfoBean;
import cn.selmemex.onlineexam.entity.QuestionMissionsBean;
import cn.selmemex.onlineexam.entity.ScorePositionBean;
import cn.selmemex.onlineexam.entity.StuQuestionInfoBean;
import cn.selmemex.onlineexam.entity.StuQuestionInfoEfficientBean;
import cn.selmemex.onlineexam.ui.adapter.BatchMarkContentAdapter;
import cn.selmemex.onlineexam.ui.adapter.exammark.AnswerMarkScoreAdapter;
import cn.selmemex.onlineexam.ui.adapter.exammark.AnswerScoreResultAdapter;
import cn.selmemex.onlineexam.ui.adapter.exammark.AnswerSimpleScoreAdapterNewLand;
import cn.selmemex.onlineexam.ui.adapter.exammark.ExamBlankScoreAdapter;
import cn.selmemex.onlineexam.ui.dialog.HomeworkRemarkDialog;
import cn.selmemex.onlineexam.ui.dialog.UploadFileDialog;
import cn.selmemex.onlineexam.ui.popupwindow.ArbirateHistoryPopNewLand;
import cn.selmemex.onlineexam.ui.popupwindow.ExamMarkQuestionSelPopLand;
import cn.selmemex.onlineexam.ui.popupwindow.ExamMarkScoreSelPopLand;
import cn.selmemex.onlineexam.ui.popupwindow.ExceptionQuestionPopLand;
import cn.selmemex.onlineexam.ui.popupwindow.ExceptionQuestionPopLandMulti;
import cn.selmemex.onlineexam.ui.popupwindow.HomeworkStuPopupWindowLand;
import cn.selmemex.onlineexam.ui.popupwindow.MarkPortToolMorePop;
import cn.selmemex.onlineexam.ui.popupwindow.MarkProgressPopLand;
import cn.selmemex.onlineexam.ui.popupwindow.MarkSettingPopLand;
import cn.selmemex.onlineexam.ui.popupwindow.ProblemHistoryPopLand;
import cn.selmemex.onlineexam.ui.popupwindow.ProblemSwapPicPopLand;
import cn.selmemex.onlineexam.ui.view.dragview.MarkScoreItemView;
import cn.selmemex.onlineexam.ui.view.dragview.VDHLayout;
import cn.selmemex.onlineexam.utils.PermissionManager;
import cn.selmemex.onlineexam.utils.SPUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Activity for marking exam papers in landscape layout.
 */
public class ExamMarkActivityLand extends BaseActivity implements PermissionManager.OnPermissionListener {
    /**
     * The key is public so any class that passes the doodle parameters can use the same string.
     * Changing the value breaks anything that looks them up under the old key.
     */
    public static final String KEY_PARAMS = "key_doodle_params";
    /**
     * Android reserves -1 for RESULT_OK and 0 for RESULT_CANCELED, and custom codes start at 1.
     * -111 matches none of these, so a caller can tell this error result apart from them.
     */
    public static final int RESULT_ERROR = -111;
    public static final int DEFAULT_TEXT_SIZE = 16;
    public static final int DEFAULT_COPY_SIZE = 20;
    public static final int DEFAULT_MOSAIC_SIZE = 20;
    public static final int DEFAULT_BITMAP_SIZE = 30;

    /**
     * The two item keys hold different strings, so entries stored under them in a string-keyed map
     * cannot overwrite each other.
     */
    private static final String RIGHT_OR_WRONG_DOODLE_ITEM = "RIGHT_OR_WRONG_DOODLE_ITEM";
    private static final String SCORE_DOODLE_ITEM = "SCORE_DOODLE_ITEM";
    /**
     * FUNC_NONE is 0, the same as an int field's default value, so an unassigned mode field reads
     * as "no function".
     */
    private static final int FUNC_NONE = 0; // 未点击任何功能
    private static final int FUNC_RIGHT = 1; // 打对
    private static final int FUNC_WRONG = 2; // 打错
    private static final int FUNC_HALF_RIGHT = 3; // 半对


    /**
     * The three mission types must stay distinct, or a branch on one value would also catch
     * another.
     */
    private static final int MISSIONS_APP_TYPE_UPDATE = 0;
    private static final int MISSIONS_APP_TYPE_ASSIT_UPDATE = 1;
    private static final int MISSIONS_APP_TYPE_HANDLE_EXCEPTION = 2;

    /**
     * These coordinates are ints and start at 0 until assigned.
     */
    private int rightOrWrongBmpX;
    private int rightOrWrongBmpY;
    private int textDoodleX;
    private int textDoodleY;
    private int scoreBmpX;
    private int scoreBmpY;

    // 横屏
    @BindView(R.id.tool_port_rl)
    RelativeLayout toolPortRl;
    @BindView(R.id.tool_more_port_rl)
    RelativeLayout toolMorePortRl;
    @BindView(R.id.doodle_pen_stub_iv)
    ImageView doodlePenStubIv;
    @BindView(R.id.tool_land_rl)
    RelativeLayout toolLandRl;
    @BindView(R.id.doodle_container)
    FrameLayout doodleContainer;

    /**
     * This is bound to pen_bad_iv, not to an id matching the field name, so search by the id when
     * tracing the layout.
     */
    @BindView(R.id.pen_bad_iv)
    ImageView modelBadIv;
    /**
     * This is bound to pen_good_iv, not to an id matching the field name.
     */
    @BindView(R.id.pen_good_iv)
    ImageView modelGoodIv;

    @BindView(R.id.pen_clear_iv)
    ImageView penClearIv;
    @BindView(R.id.quest_select_iv)
    ImageView questSelectIv;
    @BindView(R.id.pen_hand_iv)
    ImageView penHandIv;
    @BindView(R.id.pen_rotate_iv)
    ImageView penRotateIv;
    @BindView(R.id.pen_text_iv)
    ImageView penTextIv;
    @BindView(R.id.pen_undo_iv)
    ImageView penUndoIv;

    /**
     * Only the hand-tool view id is listed here.
     */
    private int[] mFuncIds = new int[]{R.id.pen_hand_iv};
    /**
     * Generated resource ids are never 0, so 0 here matches no entry in mFuncIds.
     */
    private int curFuncId = 0;

    // 批改面板
    @BindView(R.id.original_paper_rl)
    RelativeLayout originalPaperRl;
    @BindView(R.id.doodle_panel_ll)
    LinearLayout doodlePanelLl;
    @BindView(R.id.answer_quest_score_ll)
    LinearLayout answerQuestScoreLl;
    @BindView(R.id.score_board_line_v)
    View scoreBoardLineV;
    @BindView(R.id.score_board_rl)
    RelativeLayout scoreBoardRl;
    @BindView(R.id.continue_mark_rl)
    RelativeLayout continueMarkRl;
    @BindView(R.id.remark_line_v)
    View remarkLineV;
    @BindView(R.id.remark_rl)
    RelativeLayout remarkRl;


    // 批改面板 - 批改背景
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.comment_ll)
    LinearLayout commentLl;
    @BindView(R.id.answer_mark_right_iv)
    ImageView answerMarkRightIv;
    @BindView(R.id.answer_mark_wrong_iv)
    ImageView answerMarkWrongIv;
    @BindView(R.id.answer_mark_half_right_iv)
    ImageView answerMarkHalfRightIv;
    @BindView(R.id.answer_mark_modify_iv)
    ImageView answerMarkModifyIv;
    @BindView(R.id.exception_question_rl)
    RelativeLayout exceptionQuestionRl;

    // 批改面板 - 错误信息提示
    @BindView(R.id.error_logo_iv)
    ImageView errorLogoIv;
    @BindView(R.id.error_ins_ll)
    LinearLayout errorInsLl;
    @BindView(R.id.error_ins_tv)
    TextView errorInsTv;
    @BindView(R.id.error_ins_sub_tv)
    TextView errorInsSubTv;
    @BindView(R.id.error_oper_parent_ll)
    LinearLayout errorOperParentLl;
    @BindView(R.id.error_oper_ll1)
    LinearLayout errorOperLl1;
    @BindView(R.id.error_oper_iv1)
    ImageView errorOperIv1;
    @BindView(R.id.error_oper_tv1)
    TextView errorOperTv1;
    @BindView(R.id.error_oper_ll2)
    LinearLayout errorOperLl2;
    @BindView(R.id.error_oper_iv2)
    ImageView errorOperIv2;
    @BindView(R.id.error_oper_tv2)
    TextView errorOperTv2;
    @BindView(R.id.error_rl)
    RelativeLayout errorRl;

    // 批改面板 - 分数板
    @BindView(R.id.total_score_tv)
    TextView totalScoreTv;
    @BindView(R.id.score_step_ll)
    LinearLayout scoreStepLl;
    @BindView(R.id.score_step_iv)
    ImageView scoreStepIv;
    @BindView(R.id.answer_score_change_iv)
    ImageView answerScoreChangeIv;
    @BindView(R.id.answer_score_ll)
    LinearLayout answerScoreLl;
    @BindView(R.id.answer_score_tv)
    TextView answerScoreTv;
    @BindView(R.id.answer_score_pack_up_iv)
    ImageView answerScorePackUpIv;
    @BindView(R.id.step_score_quest_ll)
    LinearLayout stepScoreQuestLl;
    @BindView(R.id.quest_score_vdh)
    VDHLayout questScoreVdh;
    @BindView(R.id.answer_sore_commit_ll)
    LinearLayout answerSoreCommitLl;
    @BindView(R.id.answer_sore_commit_iv)
    ImageView answerSoreCommitIv;
    @BindView(R.id.answer_sore_commit_tv)
    TextView answerSoreCommitTv;
    @BindView(R.id.answer_simple_commit_rl)
    LinearLayout answerSimpleCommitRl;
    @BindView(R.id.answer_simple_score_line_v)
    View answerSimpleScoreLineV;
    @BindView(R.id.answer_simple_score_rv)
    RecyclerView answerSimpleScoreRv;
    @BindView(R.id.answer_simple_score_change_tv)
    TextView answerSimpleScoreChangeTv;

    // 批改面板 -分数面板填分后
    @BindView(R.id.answer_item_score_rv)
    RecyclerView answerItemScoreRv;
    @BindView(R.id.answer_item_score_result_rv)
    RecyclerView answerItemScoreResultRv;
    @BindView(R.id.answer_sore_result_tv)
    TextView answerSoreResultTv;
    @BindView(R.id.answer_sore_half_tv)
    TextView answerSoreHalfTv;



    // 批改面板 - 仲裁老师
    @BindView(R.id.arbirate_marking_teacher_line_ll)
    View arbirateMarkingTeacherLineLl;
    @BindView(R.id.arbirate_marking_teacher_ll)
    LinearLayout arbirateMarkingTeacherLl;
    @BindView(R.id.arbirate_marking_left_bracket1_tv)
    TextView arbirateMarkingLeftBracket1Tv;
    @BindView(R.id.arbirate_marking_teacher1_tv)
    TextView arbirateMarkingTeacher1Tv;
    @BindView(R.id.arbirate_marking_scores1_tv)
    TextView arbirateMarkingScores1Tv;
    @BindView(R.id.arbirate_marking_right_bracket1_tv)
    TextView arbirateMarkingRightBracket1Tv;
    @BindView(R.id.arbirate_marking_left_bracket2_tv)
    TextView arbirateMarkingLeftBracket2Tv;
    @BindView(R.id.arbirate_marking_teacher2_tv)
    TextView arbirateMarkingTeacher2Tv;
    @BindView(R.id.arbirate_marking_teacher2_ins_tv)
    TextView arbirateMarkingTeacher2InsTv;
    @BindView(R.id.arbirate_marking_scores2_tv)
    TextView arbirateMarkingScores2Tv;
    @BindView(R.id.arbirate_marking_right_bracket2_tv)
    TextView arbirateMarkingRightBracket2Tv;

    // 批改面板 - 批注区域
    @BindView(R.id.comment_tv)
    TextView commentTv;

    // 批量批改面板
    @BindView(R.id.batch_mark_stu_pre_ll)
    LinearLayout batchMarkStuPreLl;
    @BindView(R.id.batch_mark_stu_switch_ll)
    LinearLayout batchMarkStuSwitchLl;
    @BindView(R.id.batch_mark_stu_next_ll)
    LinearLayout batchMarkStuNextLl;
    @BindView(R.id.batch_mark_content_rv)
    RecyclerView batchMarkContentRv;

    // 批改面板 - 自动提交下一份
    @BindView(R.id.auto_commit_iv)
    ImageView autoCommitIv;
    @BindView(R.id.auto_commit_tv)
    TextView autoCommitTv;

    // 上下一份
    @BindView(R.id.pre_stu_ll)
    LinearLayout preStuLl;
    @BindView(R.id.pre_stu_iv)
    ImageView preStuIv;
    @BindView(R.id.pre_stu_tv)
    TextView preStuTv;
    @BindView(R.id.pre_stu_mid_iv)
    ImageView preStuMidIv;
    @BindView(R.id.next_stu_mid_iv)
    ImageView nextStuMidIv;
    @BindView(R.id.next_stu_ll)
    LinearLayout nextStuLl;
    @BindView(R.id.next_stu_iv)
    ImageView nextStuIv;
    @BindView(R.id.next_stu_tv)
    TextView nextStuTv;

    // 公共信息
    @BindView(R.id.commit_new_ll)
    LinearLayout commitNewLl;
    @BindView(R.id.commit_new_iv)
    ImageView commitNewIv;
    @BindView(R.id.doodle_open_new_ll)
    LinearLayout doodleOpenNewLl;
    @BindView(R.id.doodle_open_iv)
    ImageView doodleOpenIv;

    // 横屏信息面板
    @BindView(R.id.stu_index_tv)
    TextView stuIndexTv;
    @BindView(R.id.stu_sel_rl)
    RelativeLayout stuSelRl;
    /**
     * This is bound to stu_sel_tv even though the field name says question, so search by the id
     * when tracing it.
     */
    @BindView(R.id.stu_sel_tv)
    TextView questionSelTv;
    @BindView(R.id.stu_marked_count_tv)
    TextView stuMarkedCountTv;
    @BindView(R.id.question_index_tv)
    TextView questionIndexTv;
    @BindView(R.id.question_index_problem_rl)
    RelativeLayout questionIndexProblemRl;
    @BindView(R.id.question_index_problem_tv)
    TextView questionIndexProblemTv;
    @BindView(R.id.question_index_arbirate_rl)
    RelativeLayout questionIndexArbirateRl;
    @BindView(R.id.question_index_arbirate_tv)
    TextView questionIndexArbirateTv;

    // 竖屏信息面板
    @BindView(R.id.question_index_problem_rl_port)
    RelativeLayout questionIndexProblemRlPort;
    @BindView(R.id.question_index_problem_tv_port)
    TextView questionIndexProblemTvPort;
    @BindView(R.id.question_index_arbirate_rl_port)
    RelativeLayout questionIndexArbirateRlPort;
    @BindView(R.id.question_index_arbirate_tv_port)
    TextView questionIndexArbirateTvPort;

    // 横屏问题面板
    @BindView(R.id.problem_record_rl)
    RelativeLayout problemRecordRl;
    @BindView(R.id.problem_reason_tv)
    TextView problemReasonTv;
    @BindView(R.id.problem_swap_pic_tv)
    TextView problemSwapPicTv;
    @BindView(R.id.problem_subinfo_line_v)
    View problemSubinfoLineV;
    @BindView(R.id.problem_subinfo_ll)
    LinearLayout problemSubinfoLl;

    // 横屏仲裁面板
    @BindView(R.id.arbirate_history_rl)
    RelativeLayout arbirateHistoryRl;

    // 横屏设置面板
    @BindView(R.id.mark_setting_rl)
    RelativeLayout markSettingRl;

    // 空白评分
    @BindView(R.id.blank_score_rl)
    RelativeLayout blankScoreRl;
    @BindView(R.id.blank_score_rv)
    RecyclerView blankScoreRv;
    @BindView(R.id.no_answer_tv)
    TextView noAnswerTv;


    // 设置面板
    @BindView(R.id.mark_setting_iv)
    ImageView markSettingIv;
    @BindView(R.id.mark_setting_tv)
    TextView markSettingTv;
    @BindView(R.id.mark_setting_bottom_line_v)
    View markSettingBottomLineV;
    // 进度面板
    @BindView(R.id.mark_progress_rl)
    RelativeLayout markProgressRl;

    /**
     * The doodle objects are null until assigned, so code that may run earlier needs a null check.
     */
    private IDoodle mDoodle;
    private DoodleParams mDoodleParams;
    private DoodleOnTouchGestureListener mTouchGestureListener;
    /**
     * This is a HashMap, so each pen keeps one size, and setting it again replaces the old one. A
     * lookup for a pen that was never stored returns null, and unboxing that null into a float
     * throws NullPointerException.
     */
    private Map<IDoodlePen, Float> mPenSizeMap = new HashMap<>();
    /** 涂鸦view */
    private DoodleView mDoodleView;
    private OkGo okGoInstance;
    private SPUtils mSpUtils;

    // gson解析
    private Gson mGson;

    // 批阅面板
    private HomeworkRemarkDialog homeworkRemarkDialog;

    private boolean isShowMarkingImg = false;
    private boolean hasLoadImg = false;

    private MarkPortToolMorePop markPortToolMorePop;
    private ProblemSwapPicPopLand problemSwapPicPop;
    private ProblemHistoryPopLand problemHistoryPop;

    private float mDoodleTranslationX;
    private float mDoodleTranslationY;
    /**
     * This starts at -1, not 0 or 1, so the first reading can be told apart from a stored scale.
     */
    private float mDoodleLastScale = -1;
    private float mTouchCentreX = 0;
    private float mTouchCentreY = 0;

    /**
     * 批次信息
     */
    private MarkingTaskListBean markingTaskListBean;
    private PaperMarkingStatusBean paperMarkingStatusBean;
    private HomeworkStuPopupWindowLand homeworkStuPopupWindow;
    private ExceptionQuestionPopLand exceptionQuestionPop;
    private ExceptionQuestionPopLandMulti exceptionQuestionPopLandMulti;
    private MarkSettingPopLand markSettingPop;
    private ExamMarkScoreSelPopLand examMarkScoreSelPop;
    private ExamMarkQuestionSelPopLand examMarkQuestionSelPop;
    private MarkProgressPopLand markProgressPop;

    /**
     * These lists start empty instead of null, so the starting state is "no items", not "not
     * loaded".
     */
    private List<QuestionInfoBean> questList = new ArrayList<>();
    private List<QuestionMissionsBean> questionMissionsList = new ArrayList<>();
    private int curLoadIndex;
    private int curPreloadIndex;
    private int curPaperLoadIndex;

    private List<StuQuestionInfoBean> stuQuestList = new ArrayList<>();
    private List<MarkScoreItemView> questScoreViewList = new ArrayList<>();

    private QuestionMissionsBean curStu;
    private QuestionMissionsBean firstStuForSomePage;
    private boolean isAssist = false;
    private int operType;
    /**
     * -1 is not a valid list index, so both fields mean "nothing selected". Passing either one to
     * List.get before a real index is set throws IndexOutOfBoundsException.
     */
    private int curQuestIndex = -1;
    private int changeQustIndex = -1;
    private boolean isChangePreStu = false;
    /**
     * This starts at 0, the first element. On an empty list even 0 is out of range.
     */
    private int curStuInex = 0;

    private boolean isMarkedBySimple = false;
    private boolean isAnswerSimple = true;
    /**
     * The score is held as a String, so compare it with equals, not ==.
     */
    private String answerSore = "-1";
    private String curTypical;
    private String examStatus;
    /**
     * Keys are strings, so storing a second item under an existing key replaces the first one. The
     * map keeps only one removable item per key.
     */
    private Map<String, IDoodleSelectableItem> canRemoveDoodleItem = new HashMap<>();
    private boolean autoCommit = false;
    private boolean autoCommitNex = false;
    private boolean halfScoreStep = false;
    private boolean doodleEnable = false;

    // exception question tag maybe multiple choice
    private List<ExceptionQuestionLabelsBean> exceptionQuestionLabelsList = new ArrayList<>();
    private List<MarkingprogressByTeacherNewBean> markingprogressByTeacherNewBeanList = new ArrayList<>();

    /**
     * This is a float, so an == check against -1 holds only while the value was assigned directly
     * and not computed.
     */
    private float curSelScore = -1;
    private List<StuQuestionInfoBean> problemQuestList = new ArrayList<>();
    /**
     * Each inner list is a separate group, and the outer list can be empty while individual groups
     * are not.
     */
    private List<List<StuQuestionInfoBean>> problemQuestGroupList = new ArrayList<>();
    private String roleType;
    private List<ArbitrationMissionDetailItemBean> arbitrateHistoryList = new ArrayList<>();
    /**
     * All these maps are HashMaps keyed by Integer, so a get on a missing key returns null.
     * Unboxing a missing Float value throws NullPointerException.
     */
    private Map<Integer,List<Float>> scoreUnitMap = new HashMap<>();
    private Map<Integer,Float> selScoreUnitMap = new HashMap<>();
    private Map<Integer,List<Float>> scoreAllMap = new HashMap<>();
    private Map<Integer,List<Float>> selectScoreMap = new HashMap<>();
    private List<Float> allScoreWithCommonList = new ArrayList<>();
    private int curScorePointType = 1;
    /**
     * The plus and minus maps come in matching "select" and "all" pairs. Changing one map of a
     * pair without its partner leaves them out of step.
     */
    private Map<Integer,List<Float>> selectScorePointPlusMap = new HashMap<>();
    private Map<Integer,List<Float>> allScorePointPlusMap = new HashMap<>();
    private Map<Integer,List<Float>> selectScorePointMinusMap = new HashMap<>();
    private Map<Integer,List<Float>> allScorePointMinusMap = new HashMap<>();
    private List<Float> scorePointList = new ArrayList<>();
    private Map<Integer,ScorePositionBean> scorePositionBeanMap = new HashMap<>();
    private List<StuQuestionInfoBean> groupQustions = new ArrayList<>();
    private int curPicMergeType = 2;
    private AnswerSimpleScoreAdapterNewLand answerSimpleScoreAdapter;
    private ArbirateHistoryPopNewLand arbirateHistoryPop;
    private AnswerMarkScoreAdapter answerMarkScoreAdapter;
    private AnswerScoreResultAdapter answerScoreResultAdapter;
    private int curScoreType = 1;
    private BatchMarkContentAdapter batchMarkContentAdapter;
    private int curSelectItemIndex = 0;
    private boolean justForAssist = false;
    private boolean scorePanelHint = true;
    private StuQuestionInfoEfficientBean stuQuestionInfoEfficientBean;
    private ExamBlankScoreAdapter blankScoreAdapter;
    private ValueAnimator mRotateAnimator;
    private String mImagePath;
    private List<String> mImagePaths = new ArrayList<>();
    /**
     * The three request codes differ from each other, so a result or permission callback can tell
     * which request it is answering. They all fit in the low 16 bits that FragmentActivity allows
     * for request codes.
     */
    private static final int REQUEST_CODE_PERMISSION_STORAGE = 1;
    private static final int REQUEST_CODE_SETTING_STORAGE = 2;
    private UploadFileDialog mUploadFileDialog;
    private static final int REQUEST_CODE_INSTALL_PACKAGE = 1000;
    /**
     * The log tag is the class name, so messages from this screen can be filtered by it.
     */
    public static final String TAG = "ExamMarkActivityLand";
    private static final int MSG_SAVING_MARK = 0;
    /**
     * This starts false, and nothing here sets it until a commit begins.
     */
    private boolean isCommitting = false;
}
