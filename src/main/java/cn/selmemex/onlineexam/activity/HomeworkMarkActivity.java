/*
 * Runs the teacher's homework-marking screen: it walks the questions of one homework, loads each
 * student answer the teacher owns or may help with, takes scores, lets the teacher draw on the
 * stitched answer pages and submits the result. Loading runs homeworkMarkingStatus,
 * getQuestionMarkDetailUnified, getQuestionInfoUnified, changeQuestUnified,
 * getQuestionMissionsUnified, a student request, changeStuUnified and loadDoodleImg into
 * initDoodle. Scores are strings in stuQuestUnified's current mark list, "-1" meaning unscored.
 * Submitting runs handleCommitNew, an optional canvas save and page split, an OSS upload and
 * commitMarkinginfo; isCommitting, isChangingStu and isLoadImg keep requests from overlapping, and
 * preloadBean fetches the next student ahead.
 */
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
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.provider.Settings;
import android.view.Window;
import android.view.WindowManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import butterknife.ButterKnife;
import cn.selmemex.onlineexam.enums.ExamMarkPreloadStage;
import cn.selmemex.onlineexam.utils.CustomUtil;
import cn.selmemex.onlineexam.utils.StatusBarUtil;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import android.content.pm.ActivityInfo;
import cn.forward.androids.utils.Util;
import cn.selmemex.onlineexam.entity.Result;
import cn.selmemex.onlineexam.entity.UnifiedDetailRet;
import cn.selmemex.onlineexam.entity.UnifiedInfoBean;
import cn.selmemex.onlineexam.entity.UnifiedInfoRet;
import cn.selmemex.onlineexam.entity.UnifiedMissionRet;
import cn.selmemex.onlineexam.logic.Logic;
import cn.selmemex.onlineexam.utils.ScreenUtil;
import cn.selmemex.onlineexam.entity.HomeMissInfoRet;
import android.widget.PopupWindow;
import butterknife.OnClick;
import cn.hzw.doodle.DoodlePen;
import cn.selmemex.onlineexam.entity.ImageItem;
import cn.selmemex.onlineexam.utils.FastClickUtils;
import android.view.KeyEvent;
import cn.selmemex.onlineexam.utils.DownloadUtil;
import cn.selmemex.onlineexam.utils.ImageCacheUtils;
import java.io.File;
import java.text.DecimalFormat;
import android.graphics.Color;
import cn.selmemex.onlineexam.utils.ImageUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import cn.forward.androids.ScaleGestureDetectorApi27;
import cn.hzw.doodle.DoodleBitmap;
import cn.hzw.doodle.DoodleColor;
import cn.hzw.doodle.DoodleItemOperate;
import cn.hzw.doodle.DoodleShape;
import cn.hzw.doodle.DoodleText;
import cn.hzw.doodle.DoodleTouchDetector;
import cn.hzw.doodle.IDoodleListener;
import cn.hzw.doodle.core.IDoodleColor;
import cn.hzw.doodle.core.IDoodleItemListener;
import cn.selmemex.onlineexam.utils.Bimp;
import java.io.FileOutputStream;
import android.util.Log;
import cn.selmemex.onlineexam.entity.BatchSaveMarkingInfoReqHomework;
import cn.selmemex.onlineexam.entity.GetststokeninfoRet;
import cn.selmemex.onlineexam.entity.StsTokenInfoBean;
import cn.selmemex.onlineexam.utils.file.FileUtil;
import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import java.util.Collections;
import android.app.Activity;
import cn.selmemex.onlineexam.entity.MarkingprogressByTeacherNewRet;
import cn.selmemex.onlineexam.ui.dialog.PermissionSettingDialog;
import cn.selmemex.onlineexam.ui.popupwindow.ExamMarkScoreSelPop;
import cn.selmemex.onlineexam.utils.SettingExecutor;
import com.yanzhenjie.permission.target.AppActivityTarget;
import cn.selmemex.onlineexam.ui.popupwindow.MarkSettingPop;
import android.content.res.Configuration;
import cn.selmemex.onlineexam.entity.MarkSettingQuestBean;
import cn.selmemex.onlineexam.entity.PaperMarkingStatusRet;
import com.lxj.xpopup.XPopup;
import android.content.Context;
import cn.hzw.doodle.core.IDoodleItem;
import cn.hzw.doodle.core.IDoodleShape;
import cn.hzw.doodle.core.IDoodleTouchDetector;
import cn.selmemex.onlineexam.entity.MarkToolItemBean;
import cn.selmemex.onlineexam.ui.dialog.OneBtnDialog;


/**
 * Receives the storage permission outcome from PermissionManager through onPermissionSuccess and
 * onPermissionFail; a grant leads to initData, which is where every request chain of this screen
 * begins.
 */
public class HomeworkMarkActivity extends BaseActivity implements PermissionManager.OnPermissionListener {


    public static final String TAG = "HomeworkMarkActivity";

    /**
     * Bundle key for mDoodleParams; onSaveInstanceState and onRestoreInstanceState write the same
     * literal text rather than this constant.
     */
    public static final String KEY_PARAMS = "key_doodle_params";

    /**
     * The canvas seen through the IDoodle interface; initDoodle assigns it and mDoodleView to the
     * same DoodleViewWrapper, so it stays null until the first set of answer pages has been shown.
     */
    private IDoodle mDoodle;

    /**
     * Same value as the request code handed to defaultSettingDialog and to SettingExecutor in
     * onPermissionFail, so onActivityResult case 2 rechecks storage access when the user comes
     * back from the settings screen.
     */
    private static final int REQUEST_CODE_SETTING_STORAGE = 2;

    /**
     * Default stroke size per pen, filled in onReady from the size of the current canvas;
     * DoodleViewWrapper.setPen looks the pen up here while no item is selected, so switching pens
     * restores that pen's own size.
     */
    private Map<IDoodlePen, Float> mPenSizeMap = new HashMap<>();

    /**
     * Rebuilt by initDoodleParams before every initDoodle; onSaved reads its save path fields and
     * onReady its paint size, color, zoomer and scale settings.
     */
    private DoodleParams mDoodleParams;

    /**
     * Local files of the current student's pages in download order; initDoodle stitches them into
     * one bitmap and onSaved splits the marked bitmap back using the same list, so the order must
     * stay the same between the two steps.
     */
    private List<String> mImagePaths = new ArrayList<>();

    /**
     * These match the multipliers written as literals in onReady for the mosaic, bitmap, text and
     * copy pens.
     */
    public static final int DEFAULT_MOSAIC_SIZE = 20;
    public static final int DEFAULT_BITMAP_SIZE = 30;
    public static final int DEFAULT_TEXT_SIZE = 16;
    public static final int DEFAULT_COPY_SIZE = 20;
    /**
     * Path of the stitched image derived from mImagePaths; initDoodle writes the merged bitmap
     * there and onCreateSelectableItem decodes it again to learn the image bounds.
     */
    private String mImagePath;
    private DoodleView mDoodleView;

    /**
     * Created on the first rotate click and reused afterwards; one run turns the canvas by 90
     * degrees over 250 ms.
     */
    private ValueAnimator mRotateAnimator;

    /**
     * Pan and zoom of the previous canvas, copied in initDoodle when the question stays the same
     * so the next student opens at the same view; a scale of -1 asks onReady to fit the page width
     * instead.
     */
    private float mDoodleTranslationX;
    private float mDoodleTranslationY;
    private float mDoodleLastScale = -1;

    /**
     * Focus of the last pinch in view coordinates, recorded by onScale; onReady zooms around it
     * when a saved scale is restored, and falls back to the bitmap centre while both values are
     * still 0.
     */
    private float mTouchCentreX = 0;
    private float mTouchCentreY = 0;
    private DoodleOnTouchGestureListener mTouchGestureListener;

    /**
     * initDoodle removes the previous canvas from this container before adding a new one, so it
     * holds at most one canvas.
     */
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
    /**
     * Values for curFuncId that createDoodleBitmap maps to the right, wrong and half-right icons;
     * FUNC_NONE matches none of its cases.
     */
    private static final int FUNC_NONE = 0;
    private static final int MISSIONS_APP_TYPE_UPDATE = 0;
    private static final int MISSIONS_APP_TYPE_ASSIT_UPDATE = 1;
    private static final int MISSIONS_APP_TYPE_HANDLE_EXCEPTION = 2;

    /**
     * Meanings of the operation code passed through getQuestionMissionsUnified: 0 opens a
     * question, 1 only refreshes the list, 2 continues after an assist submit, 3 opens the student
     * picker and 4 moves on to the next student. Callers pass the bare numbers.
     */
    private static final int MISSION_OPERATE_CHNAGEQUEST = 0;
    private static final int MISSION_OPERATE_UPDATE = 1;
    private static final int MISSION_OPERATE_ASSITUPDATE = 2;
    private static final int MISSION_OPERATE_SHOWSTU = 3;
    private static final int MISSION_OPERATE_UPDATEANDNEXTSTU = 4;

    private static final int FUNC_RIGHT = 1;
    private static final int FUNC_WRONG = 2;
    private static final int FUNC_HALF_RIGHT = 3;

    /**
     * Buttons that setSingleSelected treats as one exclusive group; only the hand pen belongs to
     * it.
     */
    private int[] mFuncIds = {R.id.pen_hand_iv};
    private int curFuncId = FUNC_NONE ;

    /**
     * The question and student on screen; during assist marking curStuUnified keeps the last own
     * mission because changeStuUnified assigns it only outside assist mode.
     */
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

    /**
     * Screen mode from the "oper_type" extra: 5 shows the progress button and is the only value
     * that starts loading in initData, 0 lets batch default scores apply to unmarked objective
     * items, and 2 forces tile rebuilds in showBlankUI and accepts one arbitration message in
     * preloadImgUrlUnified.
     */
    private int operType;
    /**
     * True when the pages on screen are the teacher's earlier marked images rather than the raw
     * answers; savemarkinginfo then resends those URLs when nothing new needs uploading, and
     * handleClear swaps back to the answers.
     */
    private boolean isShowMarkingImg = false;
    /**
     * True once pages are on the canvas; the pen, rotate and undo buttons return at once without
     * it.
     */
    private boolean hasLoadImg = false;
    /**
     * Sections and their questions from the detail request; setQuestListUnified later attaches
     * per-question counts to these same objects.
     */
    private List<QuestionSectionX> questListUnified = new ArrayList<>();
    /**
     * A question that has been chosen but waits behind the error panel (assist offer or
     * completion); the panel buttons and showError code 4 read it, and it is cleared once missions
     * load normally.
     */
    private QuestionX changeQuestUnified;
    /**
     * The teacher's own missions for the current question; setQuestionMissionsIndexUnified sets
     * each index to its position, and the last element is the one taken when a question opens or
     * marking resumes.
     */
    private List<MyMission> questionMissionsListUnified = new ArrayList<>();
    /**
     * Raw missions response, kept for the total mission count shown in the student counter.
     */
    private UnifiedMissionBean questMissionUnified;
    /**
     * Answer data of the student being marked; its current mark list holds one score string per
     * item, with "-1" for an item that has no score yet.
     */
    private HomeMissIdBean stuQuestUnified;
    /**
     * Result of the efficient request, holding an answer that is not among the teacher's own
     * missions; non-null means assist marking may show it, and it is cleared when an own mission
     * loads or a submit succeeds.
     */
    private EfficientMissInfoRet stuQuestionInfoEfficientBeanUnified;
    private List<MarkScoreItemView> questScoreViewList = new ArrayList<>();
    /**
     * True while an answer from the efficient request is being marked instead of an own mission.
     */
    private boolean isAssist = false;
    /**
     * Set when the previous-student button starts a load, cleared when that load ends in any way.
     */
    private boolean isChangePreStu = false;
    /**
     * Set when the score came from the simple score list rather than the keypad; handed to the
     * simple list adapter.
     */
    private boolean isMarkedBySimple = false;
    /**
     * true shows the simple score list, false the numeric keypad panel; the score board button
     * flips it.
     */
    private boolean isAnswerSimple = true;
    /**
     * Score string of a single-item answer, "-1" while unscored; showAnswerUI copies it into slot
     * 0 of the mark list.
     */
    private String answerSore = "-1";
    private AnswerSimpleScoreAdapterNewLand answerSimpleScoreAdapter;
    private AnswerMarkScoreAdapterUnified answerMarkScoreAdapter;
    private HomeworkBean homeworkBean;
    /**
     * Holds the right/wrong icon item under the RIGHT_OR_WRONG_DOODLE_ITEM key, written by
     * createDoodleBitmap.
     */
    private Map<String, IDoodleSelectableItem> canRemoveDoodleItem = new HashMap<>();
    /**
     * autoCommit submits as soon as every item has a score; autoCommitNex holds a switch-on
     * requested while the current student already had partial scores, and changeStuUnified turns
     * it into autoCommit for the next student.
     */
    private boolean autoCommit = true;
    private boolean autoCommitNex = false;
    /**
     * Whether the score options step by 0.5; setHalfStepForScore turns it on when a stored score
     * ends in ".5".
     */
    private boolean halfScoreStep = false;
    private HomeworkMarkQuestionSelUnifiedPop questionSelPop;
    private HomeworkStuUnifiedPop homeworkStuPop;
    private MarkSettingPopLand markSettingPop;
    private MarkProgressPopLand markProgressPop;
    private HomeworkRemarkDialog homeworkRemarkDialog;
    private MarkPortToolMorePop markPortToolMorePop;
    /**
     * Whether the drawing tool panel is open; toggled by the open and close buttons.
     */
    private boolean doodleEnable = false;
    private List<MarkingprogressByTeacherNewBean> markingprogressByTeacherNewBeanList = new ArrayList<>();
    /**
     * Total-score filter chosen in the student picker; -1 means no filter, and while it is 0 or
     * more the next, previous, first and last checks look only at the matching marked missions.
     */
    private float curSelScore = -1;
    private List<ArbitrationMissionDetailItemBean> arbitrateHistoryList = new ArrayList<>();

    /**
     * Typical-answer flag of the current answer: "EXCELLENT", "TYPICAL_MISTAKE" or empty;
     * commitMarkinginfo copies it into the answer's local flag after a successful save.
     */
    private String curTypical;
    private String examStatus;
    /**
     * Position in the list being downloaded by loadImgUrl and loadPaperImgUrl; each success
     * advances it by one and the end of the list resets it to 0.
     */
    private int curLoadIndex;
    private int curPaperLoadIndex;
    /**
     * Per-item score settings keyed by item index: scoreUnitMap holds the step choices,
     * selScoreUnitMap the chosen step, scoreAllMap the options built from that step and
     * selectScoreMap the scores the teacher pinned to the front.
     */
    private Map<Integer, List<Float>> scoreUnitMap = new HashMap<>();
    private Map<Integer, Float> selScoreUnitMap = new HashMap<>();
    private Map<Integer, List<Float>> scoreAllMap = new HashMap<>();
    private Map<Integer, List<Float>> selectScoreMap = new HashMap<>();
    /**
     * Values the simple score list shows, rebuilt by setAllScoreWithCommonList; in click scoring,
     * position p of the list maps to index p - 2 here because positions 0 and 1 are the full-mark
     * and zero buttons.
     */
    private List<Float> allScoreWithCommonList = new ArrayList<>();
    /**
     * In click scoring (curScoreType 3), 1 means labels add points and 2 means they deduct points;
     * it picks whether the plus or minus lists are used.
     */
    private int curScorePointType = 1;
    /**
     * Click-scoring value lists keyed by item index; the shown code writes only key 0, the "all"
     * maps hold the offered values and the "select" maps the ones in use.
     */
    private Map<Integer, List<Float>> selectScorePointPlusMap = new HashMap<>();
    private Map<Integer, List<Float>> allScorePointPlusMap = new HashMap<>();
    private Map<Integer, List<Float>> selectScorePointMinusMap = new HashMap<>();
    private Map<Integer, List<Float>> allScorePointMinusMap = new HashMap<>();
    private List<Float> scorePointList = new ArrayList<>();
    private static final String SCORE_DOODLE_ITEM = "SCORE_DOODLE_ITEM";
    private static final String RIGHT_OR_WRONG_DOODLE_ITEM = "RIGHT_OR_WRONG_DOODLE_ITEM";

    /**
     * Dragged positions of the score tiles keyed by tile index; addMarkScoreItemViewUnified
     * prefers them over the default grid and saveScorePosition stores them per question.
     */
    private Map<Integer, ScorePositionBean> scorePositionBeanMap = new HashMap<>();

    /**
     * Canvas coordinates set in onReady for a centred text item, the right/wrong icon and the
     * score icon.
     */
    private int textDoodleX;
    private int textDoodleY;
    private int scoreBmpX;
    private int scoreBmpY;
    private int rightOrWrongBmpX;
    private int rightOrWrongBmpY;
    private Gson mGson;
    /**
     * 1 stitches and splits pages with the Land variants of the helpers, any other value with the
     * default ones; 2 is the default when no setting is stored.
     */
    private int curPicMergeType = 2;
    /**
     * Scoring mode: 1 shows right/wrong tiles, 2 numeric scores and 3 click scoring, where taps on
     * the page place score labels; needShowScore treats 2 and 3 as numeric.
     */
    private int curScoreType = 1;
    /**
     * Called when a score tile is dropped: its left and top are saved under its tile index and
     * written to the stored settings at once, so the layout survives tile rebuilds and later
     * visits to the question.
     */
    private VDHLayout.OnVDHLayoutEvenListener onVDHLayoutEvenListener = new VDHLayout.OnVDHLayoutEvenListener() {
        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            if (releasedChild instanceof MarkScoreItemView) {
                int viewIndex = ((MarkScoreItemView)releasedChild).getViewIndex();
                ScorePositionBean bean = new ScorePositionBean(releasedChild.getLeft(), releasedChild.getTop());
                scorePositionBeanMap.put(viewIndex, bean);
            }

            saveScorePosition();
        }
    };
    /**
     * Index of the highlighted score tile; setMarkScoreItemIndex repaints only when the value
     * changes.
     */
    private int curSelectItemIndex = 0;
    /**
     * Set when a question is opened only to help others; it routes the next efficient result
     * straight into assist marking and stops failed efficient requests from changing
     * curQuestUnified.
     */
    private boolean justForAssist = false;
    private SPUtils mSpUtils;
    /**
     * When true the next keypad digit starts a fresh number instead of extending the shown one;
     * set for each new student and after each panel submit.
     */
    private boolean scorePanelHint = true;
    private UploadFileDialog mUploadFileDialog;
    /**
     * Guard while a submit or a student load is running; canClick and the student switches refuse
     * to act while it is set, and the network callbacks of those requests clear it.
     */
    private boolean isCommitting = false;
    /**
     * State of fetching the next student ahead of time: the stage says how far the fetch got, the
     * status why the current load was started, and the student, info and local page paths are
     * reused when that student is opened.
     */
    private ExamMarkPreloadBean preloadBean = new ExamMarkPreloadBean();
    /**
     * One-shot flag that keeps the tile selection during the next showAnswerUI(boolean) after a
     * scoring mode change.
     */
    private boolean refreshForScoreType = false;
    /**
     * Set once assist marking starts after own missions were finished, so later completions go
     * straight to the next assist answer without asking again.
     */
    private boolean hasEnterAssistMode = false;
    private int selPageNum = 3;
    /**
     * For objective items without a server score: 1 leaves them unscored ("-1"), 2 fills full
     * marks and 3 fills zero; initMarkScoreUnified applies it.
     */
    private int batchDefaultScoreType = 1;
    private ExamMarkScoreSelPopLand examMarkScoreSelPop;
    /**
     * Selected position in the simple list during click scoring; 0 and 1 are the full-mark and
     * zero buttons, 2 and above arm allScoreWithCommonList[pos - 2], and -1 means nothing is
     * armed.
     */
    private int curScorePointSelPos  =-1;
    private boolean isTypicalSupport = false;
    /**
     * Status fetched before the questions; it decides whether mission totals are shown and whether
     * assist marking is allowed.
     */
    private PaperMarkingStatusBean paperMarkingStatusBean;

    /**
     * Click scoring treats positions above 1 as arming a value: a repeat tap disarms it and leaves
     * drawing mode, a new tap arms the text pen so the next tap on the page places the label.
     * Positions 0 and 1, and every tap in other modes, score at once.
     */
    private AnswerSimpleScoreAdapterNewLand.OnSimpleScoreItemClickListener onSimpleScoreItemClickListener = new AnswerSimpleScoreAdapterNewLand.OnSimpleScoreItemClickListener() {
        @Override
        public void onItemClick(int position, String score) {
            if(curScoreType == 3){
                if(position > 1){//点击了得分点,不是均分或者满分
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
                    // Arming or disarming submits nothing, so the commit guard is released here.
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
            // Blocks score taps while a submit is running or pages are still downloading, so a
            // score cannot be applied to a student who is being replaced.
            return !isCommitting && !isLoadImg;
        }
    };
    /**
     * Moving forward to a later item is allowed only when the currently selected item already has
     * a score; taps on the current or an earlier item do nothing here.
     */
    private OnRecyclerItemClickListener onAnswerMarkScoreItemClickListener = new OnRecyclerItemClickListener() {
        @Override
        public void onItemClick(int position) {
            int curSelectIndex = answerMarkScoreAdapter.getCurSelectIndex();
            if(curSelectIndex < position){
                List<String> curMarkScoreList = stuQuestUnified.getCurMarkScoreList();
                if(curMarkScoreList != null && curSelectIndex < curMarkScoreList.size()){
                    String s = curMarkScoreList.get(curSelectIndex);
                    if(!TextUtils.isEmpty(s) && !"-1".equals(s)){
                        showAnswerUI(!isAnswerSimple, position);
                    }
                }
            }
        }
    };
    /**
     * Set by changeQuestUnified so that the next missions response hides the error panel once.
     */
    private boolean needHideError = false;
    /**
     * True from the start of a student switch until the pages finish loading or a request fails; a
     * second switch is refused meanwhile.
     */
    private boolean isChangingStu = false;
    /**
     * Local files for the gallery preview, built by loadPaperImgUrl.
     */
    private List<String> mPaperImagePaths = new ArrayList<>();

    /**
     * Message code postToOss sends (as the literal 0) after the last upload; handler then submits
     * on the thread it was created on.
     */
    private static final int MSG_SAVING_MARK = 0;

    private static final int REQUEST_CODE_PERMISSION_STORAGE = 0x0001;

    private static final int REQUEST_CODE_INSTALL_PACKAGE = 1000;

    /**
     * Result code set by the canvas onError before finishing, so the calling screen can tell that
     * loading or saving the pages failed.
     */
    public static final int RESULT_ERROR = -111;

    /**
     * True while loadImgUrl downloads pages; onViewClicked then accepts only the keypad keys.
     */
    private boolean isLoadImg = false;
    private boolean isPreloadImg = false;
    /**
     * Local paths collected by preDownloadFile for the student being fetched ahead; handed to
     * preloadBean when all have arrived.
     */
    private List<String> mPreloadImagePaths = new ArrayList<>();
    /**
     * Position of the next file postToOss uploads.
     */
    private int curUploadIndex = 0;

    /**
     * Public URLs of uploaded marking images in upload order; getOssConfig clears it and
     * commitMarkinginfo sends it.
     */
    private List<String> imgUrls = new ArrayList<>();

    /**
     * Created with the activity on the main thread, so the final submit runs there even though the
     * upload callback that triggers it comes from the upload client.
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
     * Confirming the re-mark dialog clears both the scores and the drawing of the current answer.
     */
    HomeworkRemarkDialog.OnDialogClickListener hwDialogClickListener = new HomeworkRemarkDialog.OnDialogClickListener() {
        @Override
        public void onOkClick() {
            handleClear(true);
        }
    };

    /**
     * After the last student of a score filter: OK drops the filter and opens the first unmarked
     * own mission, or the newest one when all are marked; cancel reloads the current student.
     */
    private TwoBtnDialog.OnDialogClickListener skip2UnmarkOrLastStuListener = new TwoBtnDialog.OnDialogClickListener() {
        @Override
        public void onOkClick() {
            curSelScore = -1;
            MyMission mission = getFirstUnMarkStuUnified(questionMissionsListUnified);
            if(mission == null && questionMissionsListUnified != null && questionMissionsListUnified.size() > 0){
                mission = questionMissionsListUnified.get(questionMissionsListUnified.size() - 1);
            }
            if(mission != null){
                preloadBean.setLoadStatus(ExamMarkPreloadState.STU_LAST_TO_NEXT);
                getStuQuestionInfoUnified(curQuestUnified, mission);
            }else{
                ToastUtil.show(HomeworkMarkActivity.this, "\u6682\u65e0\u53ef\u6279\u9605\u7684\u5b66\u751f");
            }
        }

        @Override
        public void onCancelClick() {
            preloadBean.setLoadStatus(ExamMarkPreloadState.STU_CUR_UPDATE);
            getStuQuestionInfoUnified(curQuestUnified, curStuUnified);
        }
    };

    /**
     * The finish dialogs close the screen on OK; cancel stays and reloads the current student with
     * STU_CUR_UPDATE, a status under which getStuQuestionInfoUnified starts no new preload.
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
     * Cancel refreshes the missions with code 1, which rebuilds and reindexes the list without
     * opening a student.
     */
    private TwoBtnDialog.OnDialogClickListener finishOrRefreshActivityListener = new TwoBtnDialog.OnDialogClickListener() {
        @Override
        public void onOkClick() {
            finish();
        }

        @Override
        public void onCancelClick() {
            if(questionMissionsListUnified != null && questionMissionsListUnified.size() != 0){
                getQuestionMissionsUnified(curQuestUnified, 1);
            }else{
                ToastUtil.show(HomeworkMarkActivity.this, "\u672a\u83b7\u53d6\u5230\u5b66\u751f\u5217\u8868");
            }
        }
    };

    /**
     * OK moves to the next question that still has own work; cancel reloads the current student,
     * falling back to the first question when none is set.
     */
    private TwoBtnDialog.OnDialogClickListener skip2NextQuestListener = new TwoBtnDialog.OnDialogClickListener() {
        @Override
        public void onOkClick() {
            QuestionX nextQuest = getNextCanMarkQuestUnified(curQuestUnified);
            if (nextQuest != null) {
                changeQuestUnified(nextQuest);
            } else {
                ToastUtil.show(HomeworkMarkActivity.this, "已无可批阅的题目");
            }
        }

        @Override
        public void onCancelClick() {
            preloadBean.setLoadStatus(ExamMarkPreloadState.STU_CUR_UPDATE);
            if (curQuestUnified == null) {
                curQuestUnified = getFirstQuestUnified();
            }
            if (curQuestUnified != null) {
                getStuQuestionInfoUnified(curQuestUnified, curStuUnified);
            }
        }
    };

    private TwoBtnDialog.OnDialogClickListener skip2NextQuestProblemListener = new TwoBtnDialog.OnDialogClickListener() {
        @Override
        public void onOkClick() {
            QuestionX nextQuest = getNextCanMarkQuestUnified(curQuestUnified);
            if (nextQuest != null) {
                changeQuestUnified(nextQuest);
            } else {
                ToastUtil.show(HomeworkMarkActivity.this, "已无可批阅的题目");
            }
        }

        @Override
        public void onCancelClick() {
            preloadBean.setLoadStatus(ExamMarkPreloadState.STU_CUR_UPDATE);
            if (curQuestUnified == null) {
                curQuestUnified = getFirstQuestUnified();
            }
            if (curQuestUnified != null) {
                getStuQuestionInfoUnified(curQuestUnified, curStuUnified);
            }
        }
    };

    /**
     * Both buttons refresh the missions list in the same way.
     */
    private TwoBtnDialog.OnDialogClickListener refreshTaskListener = new TwoBtnDialog.OnDialogClickListener() {
        @Override
        public void onOkClick() {
            if (questionMissionsListUnified != null && questionMissionsListUnified.size() != 0) {
                getQuestionMissionsUnified(curQuestUnified, 1);
            } else {
                ToastUtil.show(HomeworkMarkActivity.this, "未获取到学生列表");
            }
        }

        @Override
        public void onCancelClick() {
            if (questionMissionsListUnified != null && questionMissionsListUnified.size() != 0) {
                getQuestionMissionsUnified(curQuestUnified, 1);
            } else {
                ToastUtil.show(HomeworkMarkActivity.this, "未获取到学生列表");
            }
        }
    };

    /**
     * Cancel keeps the teacher on this question and starts assist marking with the efficient
     * answer already fetched.
     */
    private TwoBtnDialog.OnDialogClickListener skip2NextQuestAssistListener = new TwoBtnDialog.OnDialogClickListener() {
        @Override
        public void onOkClick() {
            QuestionX nextQuest = getNextCanMarkQuestUnified(curQuestUnified);
            if (nextQuest != null) {
                changeQuestUnified(nextQuest);
            } else {
                ToastUtil.show(HomeworkMarkActivity.this, "已无可批阅的题目");
            }
        }

        @Override
        public void onCancelClick() {
            assistMarkUnified(false);
        }
    };

    private TwoBtnDialog.OnDialogClickListener finishActivityAssistListener = new TwoBtnDialog.OnDialogClickListener() {
        @Override
        public void onOkClick() {
            finish();
        }

        @Override
        public void onCancelClick() {
            assistMarkUnified(false);
        }
    };

    /**
     * Only request code 1 is handled; a permanent denial opens the settings dialog with code 2,
     * which onActivityResult handles on return.
     */
    private PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantPermissions) {
            if (requestCode == 1) {
                initData();
            }
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            //被永久拒绝时引导到设置界面
            if (requestCode == 1
                    && AndPermission.hasAlwaysDeniedPermission(HomeworkMarkActivity.this, deniedPermissions)) {
                AndPermission.defaultSettingDialog(HomeworkMarkActivity.this, 2).show();
            }
        }
    };


    /**
     * 跳转至“安装未知应用”权限界面
     */
    private void toInstallPermissionSettingIntent() {
        // Opens the system page for installing apps from unknown sources; code 1000 matches the
        // onActivityResult case that checks the permission again.
        Uri packageURI = Uri.parse("package:" + getPackageName());
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
        startActivityForResult(intent, 1000);
    }

    /**
     * Keeps the canvas parameters across recreation; everything else is reloaded from the intent
     * through initData.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {

        super.onSaveInstanceState(outState);
        outState.putParcelable("key_doodle_params", mDoodleParams);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onRestoreInstanceState(savedInstanceState, persistentState);
        mDoodleParams = savedInstanceState.getParcelable("key_doodle_params");
    }

    /**
     * Window features must be requested before setContentView. Loading begins only with storage
     * access, either at once or after the permission callback, while the unknown-sources check on
     * Android O and later runs independently and can close the screen.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.setStatusBarColor(this, R.color.blue_title);
        StatusBarUtil.StatusBarLightMode(this);
        setContentView(R.layout.activity_homework_mark);
        ButterKnife.bind(this);

        mSpUtils = new SPUtils(context);
        mGson = new Gson();

        // Tile drags report here so their positions can be saved.
        questScoreVdh.setOnVDHLayoutEvenListener(onVDHLayoutEvenListener);

        if (PermissionManager.getInstance().checkPermissions(this, PermissionManager.PERMISSION_READ_WRITE)) {
            initData();
        } else {
            // The outcome arrives through this activity's onPermissionSuccess or onPermissionFail,
            // since it is passed as the listener.
            PermissionManager.getInstance().requestPermissions(this, 4098, PermissionManager.PERMISSION_READ_WRITE, this);
        }
        //判断是否有安装权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            boolean installAllowed = getPackageManager().canRequestPackageInstalls();
            if (!installAllowed) {
                showOneBtnDialog();
            }
        }
    }

    /**
     * The "homework_bean" extra must be present: its status is read here and its id by every later
     * request. Only operType 5 reads a start question and begins the load chain; other values only
     * set up the two score lists.
     */
    private void initData() {
        homeworkBean = (HomeworkBean) getIntent().getSerializableExtra("homework_bean");
        operType = getIntent().getIntExtra("oper_type", 0);
        examStatus = homeworkBean.getStatus();
        if (operType == 5) {
            markProgressRl.setVisibility(View.VISIBLE);
        } else {
            markProgressRl.setVisibility(View.GONE);
        }

        //初始化简单批阅
        answerSimpleScoreAdapter = new AnswerSimpleScoreAdapterNewLand("0", "-1", allScoreWithCommonList, this, onSimpleScoreItemClickListener);
        GridLayoutManager gridLayoutManagerStu = new GridLayoutManager(this, 1);
        answerSimpleScoreRv.setLayoutManager(gridLayoutManagerStu);
        setAnswerScoreLayoutParam();
        answerSimpleScoreRv.setAdapter(answerSimpleScoreAdapter);
        answerSimpleScoreRv.setScrollbarFadingEnabled(false);

        //初始化答案批阅列表
        answerMarkScoreAdapter = new AnswerMarkScoreAdapterUnified(stuQuestUnified, 0, this, onAnswerMarkScoreItemClickListener);
        // The item list scrolls horizontally; its adapter starts with a null answer, and
        // setStuQuestUnified hands it the real one once an answer loads.
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        answerItemScoreRv.setLayoutManager(linearLayoutManager);
        answerMarkScoreAdapter.setRecyclerView(answerItemScoreRv);
        answerItemScoreRv.setAdapter(answerMarkScoreAdapter);

        if (operType == 5) {
            // The starting question comes from the intent; setQuestListUnified later swaps it for
            // the matching object from the question list.
            curQuestUnified = (QuestionX) getIntent().getSerializableExtra("quest_info");
            homeworkMarkingStatus();
        }
    }

    /**
     * 根据题目加载状态,通用切换试题
     *
     * @param quest ---切换试题到quest
     */
    private void changeQuestUnified(QuestionX quest) {
        // Opening a question drops the current student, loads that question's stored settings,
        // resets click-scoring selection and assist state and sets the score board opacity for the
        // new mode, then requests the missions with code 0; handleQuestionMissionsResultUnified
        // continues from the response.
        curStuUnified = null;//重置curStuUnified
        preloadBean.setLoadStage(ExamMarkPreloadStage.NONE);
        isAnswerSimple = true;
        answerMarkScoreAdapter.setCurSelectIndex(0);
        // Settings must be loaded before resetScorePointPos and the mode checks below, which read
        // curScoreType and curScorePointType.
        setMarkSetingLocal(quest.getQuestionSeq(), quest.getQuestionType());
        resetScorePointPos();
        isAssist = false;
        hasEnterAssistMode = false;
        curSelScore = -1.0f;
        if (curScoreType == 3) {
            scoreBoardRl.setAlpha(0.5f);
        } else {
            if (needShowScore(quest.getQuestionType())) {
                scoreBoardRl.setAlpha(1f);
            } else {
                scoreBoardRl.setAlpha(0.5f);
            }
        }
        needHideError = true;

        preloadBean.setLoadStatus(ExamMarkPreloadState.QUEST_INIT);
        preloadBean.setCurQuestUnified(quest);
        getQuestionMissionsUnified(quest, 0);
    }

    /**
     * 是否批阅单份答案
     */
    private boolean isAnswerSingle() {
        // Example: item scores [10] outside batch mode are single, [4, 6] are not. A null answer
        // also counts as single, so callers can run before any data has arrived.
        return stuQuestUnified == null || (stuQuestUnified.getQuestionItemScores().size() <= 1 && !isBatchMode());
    }

    /**
     * 根据加载状态切换学生
     */
    private void changeStuUnified(MyMission mission, boolean questChanged) {
        // Renders a student whose answer is already in stuQuestUnified. A null mission is accepted
        // only in assist mode, where curStuUnified keeps the last own mission. questChanged
        // rebuilds the score tiles and applies the question's stored orientation.
        scorePanelHint = true;
        if (!isAssist && mission == null) {
            ToastUtil.show(this, "批阅学生数据为空");
            return;
        }
        if (mission != null) {
            Logger.d("HomeworkMarkActivity", "changeStuUnified", "切换到第" + mission.getIndex() + "个学生");
        }
        // A switch-on requested while the previous student had partial scores takes effect from
        // this student on.
        if (autoCommitNex) {
            autoCommitNex = false;
            autoCommit = true;
        }
        if (!isAssist) {
            curStuUnified = mission;
        }

        //根据模式设置确定提交按钮
        if (isStuMarkedUnified(curStuUnified) || curScoreType == 3) {
            // Full opacity when the student already has a score or in click scoring; otherwise
            // auto-commit dims it because scoring submits by itself, and manual mode lights it
            // only when every item is scored.
            commitNewLl.setAlpha(1f);
        } else {
            if (autoCommit) {
                commitNewLl.setAlpha(0.5f);
            } else {
                if (answerCanCommitUnified()) {
                    commitNewLl.setAlpha(1f);
                } else {
                    commitNewLl.setAlpha(0.5f);
                }
            }
        }
        setStuIndexViewUnified(curStuUnified);
        setQuestIndexViewUnified(curQuestUnified);
        if (curScoreType != 3) {    //总分在得分点上面展示
            setTotalScoreForScoreUnified();
        }
        //隐藏批阅板
        if (needShowScore(curQuestUnified.getQuestionType()) || isBatchMode()) {
            // Numeric and click modes show the tiles and answer panel; right/wrong mode goes
            // through showBlankUI instead.
            if (!isBatchMode()) {
                questScoreVdh.setVisibility(View.VISIBLE);
                // A new question or missing tiles need a full rebuild; otherwise the existing
                // tiles are repainted with this student's scores and the first one is selected.
                if (questChanged || questScoreViewList.size() == 0) {
                    initQustScoreViewUnified();
                } else {
                    notifyMarkScoreItemChangedUnified(-1);
                    setMarkScoreItemIndex(0);
                }
            } else {
                questScoreVdh.setVisibility(View.GONE);
            }
            // Multi-item answers reopen on item 0 and scroll the item list back to its start.
            if (isAnswerSingle()) {
                showAnswerUI(isAnswerSimple);
            } else {
                showAnswerUI(!isAnswerSimple, 0);
                if (stuQuestUnified.getQuestionItemScores().size() > 0) {
                    answerItemScoreRv.scrollToPosition(0);
                }
            }
        } else {
            showBlankUI(questChanged);
            hideAnswerUI();
        }
        updatePreNextStuUI();
        setBatchMarkView(curQuestUnified);
        //批量模式重置isChangingStu,否则加载图片
        if (isBatchMode()) {
            isChangingStu = false;
        } else {
            // false asks for the teacher's earlier marked images first, falling back to the raw
            // answers.
            loadDoodleImg(false, questChanged);
        }
        // Orientation is applied only for a new question, so moving between students does not
        // rotate the screen.
        if (questChanged) {
            setMarkScreenOrientationSetingLocal(curQuestUnified.getQuestionSeq());
        }
    }

    /**
     * 主要处理：上下学生箭头透明,"开始续批",预批阅显示
     */
    private void updatePreNextStuUI() {
        //箭头/左右箭头
        if (isAssist || isLastStuUnified(curStuUnified) || !isStuMarkedUnified(curStuUnified)) {
            // Next is dimmed during assist, at the last student and while the current one is
            // unmarked, the same cases in which changeNextStuUnified refuses to move.
            nextStuMidIv.setAlpha(0.3f);
            batchMarkStuNextLl.setAlpha(0.3f);
        } else {
            nextStuMidIv.setAlpha(1f);
            batchMarkStuNextLl.setAlpha(1f);
        }
        //开始续批
        if (isMyMissionMarkComplete(curQuestUnified)) {
            // Continue-marking shows only while own missions remain and no efficient answer is
            // held.
            continueMarkRl.setVisibility(View.GONE);
            remarkLineV.setVisibility(View.GONE);
        } else {
            if (stuQuestionInfoEfficientBeanUnified != null) {
                continueMarkRl.setVisibility(View.GONE);
                remarkLineV.setVisibility(View.GONE);
            } else {
                continueMarkRl.setVisibility(View.VISIBLE);
                remarkLineV.setVisibility(View.VISIBLE);
            }
        }
        // Previous is lit in assist mode, where it returns to the own missions, or when the
        // student is not the first.
        if (curStuUnified != null && (isAssist || !isFirstStu(curStuUnified))) {
            preStuMidIv.setAlpha(1f);
            batchMarkStuPreLl.setAlpha(1f);
        } else {
            preStuMidIv.setAlpha(0.3f);
            batchMarkStuPreLl.setAlpha(0.3f);
        }
    }

    /**
     * 设置AnswerScore提交的分数
     */
    private boolean setAnswerMarkScore(String resultScore, boolean needShowScoreBoard) {
        // Writes the score into the selected item's slot, appending when the list is shorter, then
        // redraws the panel for that item. Example: ["3", "-1"] with item 1 selected and "2" gives
        // ["3", "2"]. Every path returns true.
        int pos = answerMarkScoreAdapter.getCurSelectIndex();
        List<String> markScoreList = stuQuestUnified.getCurMarkScoreList();
        if (markScoreList != null && markScoreList.size() > pos) {
            markScoreList.set(pos, resultScore);
        } else {
            if (markScoreList == null) {
                markScoreList = new ArrayList<>();
            }
            markScoreList.add(resultScore);
        }
        stuQuestUnified.setCurMarkScoreList(markScoreList);
        showAnswerUI(needShowScoreBoard, pos);
        return true;
    }

    /**
     * 展示答案批阅界面并选中第index个小题
     *
     * @param needShowScoreBoard 是否展示分数提交板
     */
    private void showAnswerUI(boolean needShowScoreBoard, int index) {
        // The simple refresh runs first and resets the selection to item 0; multi-item answers
        // then reselect index and load that item's maximum, current score and option lists into
        // the simple list.
        showAnswerUI(isAnswerSimple);
        if (!isAnswerSingle() || isBatchMode()) {
            setMarkScoreItemIndex(index);
            answerMarkScoreAdapter.setCurSelectIndex(index);
            List<String> markScoreList = stuQuestUnified.getCurMarkScoreList();
            List<?> itemScoreList = stuQuestUnified.getQuestionItemScores();
            String markScore;
            if (markScoreList != null && index < markScoreList.size()) {
                markScore = markScoreList.get(index);
            } else {
                markScore = "-1";
            }
            setAnswerScoreBoardVisible(needShowScoreBoard, markScore);
            answerMarkScoreAdapter.notifyDataSetChanged();
            // index must be below the item count, because the item's maximum is read directly from
            // the item scores.
            answerSimpleScoreAdapter.setMaxScore("" + itemScoreList.get(index));
            answerSimpleScoreAdapter.setCurScore(markScore);
            answerSimpleScoreAdapter.setMarkedBySimple(isMarkedBySimple);

            initScoreUnitSelMap(false);
            setScoreSelList(false);
            setScoreAllList(false);
            setAllScoreWithCommonList();
            setScorePointMap(false);
            setAnswerScoreLayoutParam();
            if (curScoreType == 3) {
                answerSimpleScoreAdapter.setScorePoint(true);
            } else {
                answerSimpleScoreAdapter.setScorePoint(false);
            }
            if (needShowScore(curQuestUnified.getQuestionType()) || isBatchMode()) {
                answerSimpleScoreAdapter.setBlank(false);
            } else {
                answerSimpleScoreAdapter.setBlank(true);
            }
            answerSimpleScoreAdapter.notifyDataSetChanged();
            setHalfStepForScore(markScore);
        }
        // The commit button shows the next-item label until the last item of a multi-item answer
        // and the submit label otherwise.
        if (isAnswerSingle()) {
            answerSoreCommitTv.setText("提交");
        } else {
            int rvMarkCount = answerMarkScoreAdapter.getAdapterItemCount();
            if (answerMarkScoreAdapter.getCurSelectIndex() < rvMarkCount - 1) {
                answerSoreCommitTv.setText("确定");
            } else {
                answerSoreCommitTv.setText("提交");
            }
        }
    }

    /**
     * 展示个人学生的该题手写板和分数提交板
     */
    private void setAnswerScoreBoardVisible(boolean isVisible, String markScore) {
        // true shows the keypad panel and hides the simple list and commit button, with the
        // panel's submit background enabled only when the item already has a score. false reverses
        // the views and sets the commit button opacity by the same rules as changeStuUnified.
        if (isVisible) {
            answerScoreLl.setVisibility(View.VISIBLE);
            setAnswerScoreLlLayout();
            commitNewLl.setVisibility(View.GONE);
            answerSimpleScoreRv.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(markScore) && !"-1".equals(markScore)) {
                answerSoreResultTv.setText(CustomUtil.getScoreText(markScore));
                answerSoreCommitLl.setBackgroundResource(R.drawable.answer_score_commit_bg);
            } else {
                answerSoreResultTv.setText("");
                answerSoreCommitLl.setBackgroundResource(R.drawable.answer_score_commit_disable);
            }
            //半分点
            setHalfScoreVisible();
        } else {
            answerScoreLl.setVisibility(View.GONE);
            commitNewLl.setVisibility(View.VISIBLE);
            answerSimpleScoreRv.setVisibility(View.VISIBLE);
            if (answerCanCommitUnified()) {
                if (!autoCommit || isStuMarkedUnified(curStuUnified) || curScoreType == 3) {
                    commitNewLl.setAlpha(1f);
                } else {
                    commitNewLl.setAlpha(0.5f);
                }
            } else {
                commitNewLl.setAlpha(0.5f);
            }
        }
    }


    /**
     * Click scoring can always submit. Otherwise the mark list must be at least as long as the
     * item list and every entry must be non-empty and not "-1", while a question without item
     * scores can be submitted. Example: items [2, 3] with marks ["2", "-1"] gives false.
     */
    private boolean answerCanCommitUnified() {
        boolean b = false;
        if (isLeaderAndExamFinish())
            return false;
        if (curScoreType == 3)
            return true;
        List<Float> questionItemScores = stuQuestUnified.getQuestionItemScores();
        List<String> curMarkScoreList = stuQuestUnified.getCurMarkScoreList();
        if (questionItemScores != null && questionItemScores.size() > 0) {
            if (curMarkScoreList != null && curMarkScoreList.size() >= questionItemScores.size()) {
                for (String s : curMarkScoreList) {
                    if (!TextUtils.isEmpty(s) && !"-1".equals(s)) {
                    } else
                        return b;
                }
                return true;
            } else {
                return b;
            }
        }
        b = true;
        return b;
    }

    /**
     * Click scoring builds its score from labels placed one at a time, so it is excluded from
     * submitting by itself.
     */
    private boolean supportAutoCommitUnified() {
        return curScoreType != 3;
    }


    /**
     * True when any item already has a score; the auto-commit handlers use it to postpone
     * switching auto-commit on until the next student.
     */
    private boolean hasMarkPartScore() {
        if (stuQuestUnified == null || stuQuestUnified.getQuestionItemScores() == null || stuQuestUnified.getQuestionItemScores().size() <= 0) {
            return false;
        } else {
            List<String> curMarkScoreList = stuQuestUnified.getCurMarkScoreList();
            if (curMarkScoreList != null && curMarkScoreList.size() > 0) {
                for (String s : curMarkScoreList) {
                    if (!TextUtils.isEmpty(s) && !"-1".equals(s)) {
                        return true;
                    }
                }
            }
        }

        return false;
    }


    /**
     * Shows both typical buttons, with the selected image matching curTypical; any other or empty
     * value shows both unselected.
     */
    private void showTypicalUI() {
        modelGoodIv.setVisibility(View.VISIBLE);
        modelBadIv.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(curTypical)) {
            if ("EXCELLENT".equals(curTypical)) {
                modelGoodIv.setImageResource(R.mipmap.model_good_selected_panel);
                modelBadIv.setImageResource(R.mipmap.model_bad_panel);
            } else if ("TYPICAL_MISTAKE".equals(curTypical)) {
                modelGoodIv.setImageResource(R.mipmap.model_good_panel);
                modelBadIv.setImageResource(R.mipmap.model_bad_selected_panel);
            } else {
                modelGoodIv.setImageResource(R.mipmap.model_good_panel);
                modelBadIv.setImageResource(R.mipmap.model_bad_panel);
            }
        } else {
            modelGoodIv.setImageResource(R.mipmap.model_good_panel);
            modelBadIv.setImageResource(R.mipmap.model_bad_panel);
        }
    }

    /**
     * The keypad panel sits 60 dp above the bottom in portrait and 12 dp in landscape.
     */
    private void setAnswerScoreLlLayout() {
        int screenOrientation = ScreenUtil.getScreenOrientation(context);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) answerScoreLl.getLayoutParams();
        if (screenOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            layoutParams.bottomMargin = ScreenUtil.dip2px(60);
        } else {
            layoutParams.bottomMargin = ScreenUtil.dip2px(12);
        }
        answerScoreLl.setLayoutParams(layoutParams);
    }

    /**
     * Records the panel mode and, for single answers, keeps slot 0 of the mark list in step with
     * answerSore. It then swaps keypad and simple list, refreshes the simple list and result text,
     * and resets the tile and item selection to 0 unless refreshForScoreType asks to keep it once.
     */
    private void showAnswerUI(boolean isSimpleAnswer) {
        isAnswerSimple = isSimpleAnswer;
        if (!isBatchMode()) {
            setDoodlePanelView(false);
            setDoodleOpenView();
        }
        if (isAnswerSingle()) {
            // a single score: keep it as the first entry of the mark list
            if (stuQuestUnified != null) {
                List<String> curMarkScoreList = stuQuestUnified.getCurMarkScoreList();
                if (curMarkScoreList != null && curMarkScoreList.size() > 0) {
                    curMarkScoreList.set(0, answerSore);
                } else {
                    if (stuQuestUnified.getCurMarkScoreList() == null) {
                        curMarkScoreList = new ArrayList<>();
                    }
                    curMarkScoreList.add(answerSore);
                }
                stuQuestUnified.setCurMarkScoreList(curMarkScoreList);
            }
            setHalfStepForScore(answerSore);
        }

        // The keypad appears only for numeric scoring; right/wrong mode keeps the simple list even
        // when the keypad is requested.
        if (!isSimpleAnswer) {
            if (needShowScore(curQuestUnified.getQuestionType())) {
                answerScoreLl.setVisibility(View.VISIBLE);
                setAnswerScoreLlLayout();
                answerSimpleScoreRv.setVisibility(View.GONE);
                commitNewLl.setVisibility(View.GONE);
            } else {
                commitNewLl.setVisibility(View.VISIBLE);
                answerScoreLl.setVisibility(View.GONE);
                answerSimpleScoreRv.setVisibility(View.VISIBLE);
            }
        } else {
            commitNewLl.setVisibility(View.VISIBLE);
            answerScoreLl.setVisibility(View.GONE);
            answerSimpleScoreRv.setVisibility(View.VISIBLE);
        }
        // Single answers take their maximum from the whole question score rather than from an
        // item.
        if (isAnswerSingle()) {
            answerSimpleScoreAdapter.setMaxScore("" + stuQuestUnified.getQuestionScore());
            answerSimpleScoreAdapter.setCurScore(answerSore);
            answerSimpleScoreAdapter.setMarkedBySimple(isMarkedBySimple);
            if (curScoreType == 3) {
                answerSimpleScoreAdapter.setScorePoint(true);
            } else {
                answerSimpleScoreAdapter.setScorePoint(false);
            }
            answerSimpleScoreAdapter.setBlank(needShowScore(curQuestUnified.getQuestionType()) || isBatchMode() ? false : true);
            setAllScoreWithCommonList();
            setAnswerScoreLayoutParam();
            answerSimpleScoreAdapter.notifyDataSetChanged();
        }
        Logger.d("HomeworkMarkActivity", "showAnswerUI", "answerSore=" + answerSore);

        // "-1" shows an empty result with a disabled submit; click scoring keeps the commit button
        // lit because it can always submit.
        if ("-1".equals(answerSore) && curScoreType != 3) {
            answerSoreResultTv.setText("");
            answerSoreCommitLl.setBackgroundResource(R.drawable.answer_score_commit_disable);
            commitNewLl.setAlpha(0.5f);
        } else {
            answerSoreResultTv.setText(CustomUtil.getScoreText(answerSore));
            answerSoreCommitLl.setBackgroundResource(R.drawable.answer_score_commit_bg);
            commitNewLl.setAlpha(1f);
        }
        setHalfScoreVisible();

        // The one-shot flag is consumed here, so only the call right after a mode change keeps the
        // tile selection.
        if (!refreshForScoreType) {
            setMarkScoreItemIndex(0);
        } else {
            refreshForScoreType = false;
        }
        answerMarkScoreAdapter.setCurSelectIndex(0);
        answerMarkScoreAdapter.notifyDataSetChanged();

        // Typical flags apply only to short answers and compositions, and the buttons are made
        // visible only when isTypicalSupport is set.
        if (!isShortAnswerOrComposition(curQuestUnified.getQuestionType())) {
            modelGoodIv.setVisibility(View.GONE);
            modelBadIv.setVisibility(View.GONE);
        } else {
            if (isTypicalSupport) {
                modelGoodIv.setVisibility(View.VISIBLE);
                modelBadIv.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(curTypical)) {
                if ("EXCELLENT".equals(curTypical)) {
                    modelGoodIv.setImageResource(R.mipmap.model_good_selected_panel);
                    modelBadIv.setImageResource(R.mipmap.model_bad_panel);
                } else if ("TYPICAL_MISTAKE".equals(curTypical)) {
                    modelGoodIv.setImageResource(R.mipmap.model_good_panel);
                    modelBadIv.setImageResource(R.mipmap.model_bad_selected_panel);
                } else {
                    modelGoodIv.setImageResource(R.mipmap.model_good_panel);
                    modelBadIv.setImageResource(R.mipmap.model_bad_panel);
                }
            } else {
                modelGoodIv.setImageResource(R.mipmap.model_good_panel);
                modelBadIv.setImageResource(R.mipmap.model_bad_panel);
            }
        }
    }

    /**
     * Right/wrong mode hides the keypad and both typical buttons.
     */
    private void hideAnswerUI() {
        answerScoreLl.setVisibility(View.GONE);
        modelGoodIv.setVisibility(View.GONE);
        modelBadIv.setVisibility(View.GONE);

    }

    /**
     * Right/wrong layout: tiles are rebuilt on a question change, in operType 2 or when none
     * exist, the simple list switches to its blank style, and the commit button opacity follows
     * whether the student is already marked.
     */
    private void showBlankUI(boolean isChange) {
        if (!isBatchMode()) {
            questScoreVdh.setVisibility(View.VISIBLE);
            if (isChange || operType == 2 || questScoreViewList.size() == 0) {
                initQustScoreViewUnified();
            } else {
                notifyMarkScoreItemChangedUnified(-1);
                setMarkScoreItemIndex(0);
            }
            setDoodlePanelView(true);
            setDoodleOpenView();
        } else {
            questScoreVdh.setVisibility(View.GONE);
        }

        answerSimpleScoreRv.setVisibility(View.VISIBLE);
        commitNewLl.setVisibility(View.VISIBLE);

        if (curScoreType == 3) {
            answerSimpleScoreAdapter.setScorePoint(true);
        } else {
            answerSimpleScoreAdapter.setScorePoint(false);
        }

        if (isBatchMode()) {
            answerSimpleScoreAdapter.setBlank(false);
        } else {
            answerSimpleScoreAdapter.setBlank(true);
        }
        answerSimpleScoreAdapter.notifyDataSetChanged();

        if (isStuMarkedUnified(curStuUnified)) {
            //已经批阅
            if (isLeaderAndExamFinish())
                commitNewLl.setAlpha(0.5f);
            else
                commitNewLl.setAlpha(1f);
        } else {
            // Unmarked students get a lit commit button only in manual mode with every item set,
            // or in click scoring.
            if ((answerCanCommitUnified() && !autoCommit) || curScoreType == 3)
                commitNewLl.setAlpha(1f);
            else
                commitNewLl.setAlpha(0.5f);
        }
    }

    /**
     * The drawing panel keeps 76 dp from the right edge in the right/wrong layout and 12 dp
     * otherwise.
     */
    private void setDoodlePanelView(boolean isBlank) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) doodlePanelLl.getLayoutParams();
        if (isBlank) {
            layoutParams.rightMargin = Util.dp2px(this, 76);
        } else {
            layoutParams.rightMargin = Util.dp2px(this, 12);
        }
    }

    /**
     * Loads the question sections of the homework; on success they replace questListUnified and
     * the per-question counts are fetched next. A network failure closes the screen, and an empty
     * list leads to a dialog whose button closes it.
     */
    private void getQuestionMarkDetailUnified() {
        Logic.get().homework_question_mark_detail(homeworkBean.getId() + "", new Logic.onHomeDetailResult() {
            @Override
            public void onResDataResult(UnifiedDetailRet result) {
                hideProgressDialog();
                if (result != null) {
                    if (Result.checkResult(context, result, true)) {
                        questListUnified.clear();
                        questListUnified.addAll(result.getData().getQuestionSections());
                        if (questListUnified != null && questListUnified.size() > 0) {
                            getQuestionInfoUnified();
                        } else {
                            showFinishDialog("没有找到题目，可能已被重置，请重新进入");
                        }
                    } else {
                        // The codes "600", "AUTH_ANOTHERNEW", "AUTH_EXPIRED" and "S3" get no toast
                        // here; the same set is skipped in every response handler of this screen.
                        if (result.getCode() != null && !"600".equals(result.getCode()) && !"AUTH_ANOTHERNEW".equals(result.getCode())
                                && !"AUTH_EXPIRED".equals(result.getCode()) && !"S3".equals(result.getCode())) {
                            ToastUtil.show(context, result.getMsg());
                        }
                    }
                } else {
                    ToastUtil.show(context, R.string.net_connect_error);
                }

            }

            @Override
            public void onFailed() {
                hideProgressDialog();
                ToastUtil.show(context, R.string.net_connect_error);

                finish();
            }
        });
    }


    /**
     * Fetches per-question counts, merges them into the question list and then opens
     * curQuestUnified, which must already be set from the intent.
     */
    private void getQuestionInfoUnified() {
        Logic.get().question_info(homeworkBean.getId() + "", new Logic.onQuesResult() {
            @Override
            public void onResDataResult(UnifiedInfoRet result) {
                hideProgressDialog();
                if (result != null) {
                    if (Result.checkResult(context, result, true)) {
                        List<UnifiedInfoBean> data = result.getData();
                        if (data != null && data.size() > 0) {
                            setQuestListUnified(data);
                            changeQuestUnified(curQuestUnified);

                        } else {
                            showFinishDialog("没有找到题目，可能已被重置，请重新进入");
                        }
                    } else {
                        if (result.getCode() != null && !"600".equals(result.getCode()) && !"AUTH_ANOTHERNEW".equals(result.getCode())
                                && !"AUTH_EXPIRED".equals(result.getCode()) && !"S3".equals(result.getCode())) {
                            ToastUtil.show(context, result.getMsg());
                        }
                    }
                } else {
                    ToastUtil.show(context, R.string.net_connect_error);
                }

            }


            @Override
            public void onFailed() {
                hideProgressDialog();
                ToastUtil.show(context, R.string.net_connect_error);
                finish();
            }
        });
    }

    /**
     * Each question gets the counts whose sequence number matches it, and curQuestUnified is
     * replaced by the list's object so count updates made on it show in the question list too. The
     * nested loops cost questions times count entries.
     */
    private void setQuestListUnified(List<UnifiedInfoBean> unifiedQuestList) {
        if (unifiedQuestList != null && unifiedQuestList.size() > 0) {
            if (questListUnified != null && questListUnified.size() > 0) {
                for (QuestionSectionX questionSection : questListUnified) {
                    if (questionSection != null && questionSection.getQuestions() != null && questionSection.getQuestions().size() > 0) {
                        for (QuestionX questionX : questionSection.getQuestions()) {
                            for (UnifiedInfoBean unifiedInfoBean : unifiedQuestList) {
                                if (questionX.getQuestionSeq() == unifiedInfoBean.getQuestionSeq()) {
                                    questionX.setUnifiedInfoBean(unifiedInfoBean);
                                    if (questionX.getQuestionSeq() == curQuestUnified.getQuestionSeq()) {
                                        curQuestUnified = questionX;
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
     * Asks for the teacher's own missions on a question. When the question has no own task and the
     * response lists no missions at all, the teacher can only assist, so canAssistMarkUnified
     * checks progress first; every other response goes to handleQuestionMissionsResultUnified with
     * the operation code.
     */
    private void getQuestionMissionsUnified(final QuestionX quest, final int missionOperType) {
        Logic.get().my_homework_missions(homeworkBean.getId() + "", quest.getQuestionSeq() + "", new Logic.onUnifiedMissionResult() {
            @Override
            public void onResDataResult(UnifiedMissionRet result) {
                List<MyMission> missionList = null;
                if (result != null && result.getData() != null) {
                    missionList = result.getData().getMyMissions();
                    questMissionUnified = result.getData();
                }
                if (result != null && result.getData() != null
                        && quest.getMyTaskCount() == 0 && questMissionUnified.getTotalMissionCount() == 0) {
                    // no own task and no missions at all for this question
                    canAssistMarkUnified(quest);
                } else {
                    handleQuestionMissionsResultUnified(result, missionList, quest, missionOperType);
                }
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
     * 处理题目学生任务列表结果
     */
    private void handleQuestionMissionsResultUnified(final Result httpResult, List<MyMission> missionList,
                                                     final QuestionX quest, int optType) {
        // Dispatcher for the missions response: it replaces and reindexes the own list, then acts
        // on optType and on whether own missions are finished. Opening a question with own work
        // left loads the next answer through the efficient request; finished questions show the
        // completion or assist panel instead.
        isCommitting = false;
        hideProgressDialog();
        // These subcodes mean the question was reset; the dialog closes the screen.
        if (isNotPresent(httpResult)) {
            showNotPresentDialog();
            return;
        }
        if (needHideError) {
            showError(false, 1);
            needHideError = false;
        }
        MyMission tempStu;
        if (httpResult != null) {
            if (Result.checkResult(context, httpResult, true)) {
                changeQuestUnified = null;  //清空预备切换的题目
                // The own list is replaced as a whole, never merged, so missions handed back by
                // the server disappear here.
                questionMissionsListUnified.clear();
                if (missionList != null && missionList.size() > 0) {
                    questionMissionsListUnified.addAll(missionList);
                }
                // Indexes must be set before any navigation below, because next and previous
                // compare indexes.
                setQuestionMissionsIndexUnified();

                //切换学生
                if (optType == 4) {
                    // Code 4 follows a mission taken by someone else: step forward from the
                    // restored student, or reload that student when stepping is refused.
                    boolean res = changeNextStuUnified();
                    if (!res) {
                        getStuQuestionInfoUnified(curQuestUnified, curStuUnified);    //未能切换到下一个学生时请求学生信息
                    }
                    return;
                }

                int missionSize = questionMissionsListUnified.size();   //当前题目学生任务数
                // Own missions finished and none listed: hold the question in changeQuestUnified,
                // show its name and offer assist with panel 4 instead of opening a student.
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
                    // Reached when the picker was requested but there is neither an own list nor
                    // an assist answer to show; only a toast is given.
                    ToastUtil.show(context, "\u672a\u83b7\u53d6\u5230\u5b66\u751f\u5217\u8868");

                } else {
                    // Compared by sequence number because the question object can differ from the
                    // one on screen.
                    boolean changeQuest = curQuestUnified == null ||
                            curQuestUnified.getQuestionSeq() != quest.getQuestionSeq();
                    if (changeQuest)
                        questionIndexTv.setText(getQuestIndexStr(quest.getQuestionSeq()));

                    // After an assist submit: point at the newest own mission, reset the preload
                    // and fetch the next efficient answer; isCommitting stays set until that
                    // response.
                    if (optType == 2) {
                        //简单批阅跳转下一题
                        if (changeQuest)
                            curQuestUnified = quest;
                        isCommitting = true;
                        curStuUnified = questionMissionsListUnified.get(questionMissionsListUnified.size() - 1);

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
                        // The picker reads the fresh list just stored.
                        showStuSelPop(curSelScore);
                    } else if (isMyMissionMarkComplete(quest)) {
                        // Own missions finished: with an empty list the assist offer is shown.
                        if (questionMissionsListUnified == null || questionMissionsListUnified.size() == 0) {
                            if (changeQuest)
                                curQuestUnified = quest;
                            showError(true, 1);
                            return;
                        }
                        // With assist allowed, hold the question and show completion panel 3,
                        // whose buttons either reopen the newest own mission or continue
                        // assisting; without it, open the newest own mission at once.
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
                        // Own missions remain: start from the newest own mission and let the
                        // efficient request supply the next answer, whose handler shows it.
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

                    // One fixed server message is handled like a question without assigned
                    // missions: the list is kept as returned and the question is offered for
                    // assist through panel 4; any other message is shown as a toast.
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

        // Fetches the next answer from the efficient request, passing reget through, and resets
        // the preload first because the answer it returns is not a preloaded own mission. Failures
        // release the switch guard and, unless the question was opened only for assist, make quest
        // the current question.
        if (this.preloadBean != null) {
            //将预加载标识复位
            this.preloadBean.setLoadStage(ExamMarkPreloadStage.NONE);
            this.preloadBean.setLoadStatus(ExamMarkPreloadState.NONE);
        }

        Logic.get().homework_efficient_mission_info("" + homeworkBean.getId(),
                reget, "" + quest.getQuestionSeq(),
                new Logic.onEfficientResult() {
                    @Override
                    public void onResDataResult(EfficientMissInfoRet result) {
                        Logger.d("HomeworkMarkActivity", "stuQuestionInfoEfficientUnified", "onlyNew=" + reget + ", result="
                                + (result != null && result.getData() != null ? result.getData().size() : 0));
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
        // With an answer: store it and either ask whether to continue on this question (own
        // missions finished and assist mode not yet entered) or go straight into assist marking.
        // Without one: in assist-only mode a toast, otherwise the all-marked dialog, with the
        // variant that offers returning for the last question.
        boolean isLastQuset = isLastQuestUnified(quest);
        if (efficientMissInfoRet.getData() != null && efficientMissInfoRet.getData().size() > 0) {
            stuQuestionInfoEfficientBeanUnified = efficientMissInfoRet;
            curQuestUnified = quest;
            if (isMyMissionMarkComplete(quest) && !hasEnterAssistMode) {
                // justForAssist skips the prompt because the teacher already chose to assist; the
                // flag is cleared once the assist answer is shown.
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
        // Loads one own mission; a null student just releases the commit guard.
        if (currentStu == null) {
            isCommitting = false;
            return;
        }
        //判断是否预加载成功
        boolean usePreload = false;
        // When the preloaded student is this mission and its pages are ready, the preloaded info
        // renders at once; when it is still loading, waiting is flagged so preloadImgUrlUnified
        // renders it on completion. A preload of the following student then starts unless this
        // load is STU_PRE or STU_CUR_UPDATE or a preload is awaited.
        ExamMarkPreloadState preloadState = ExamMarkPreloadState.NONE;
        if (this.preloadBean != null) {
            preloadState = preloadBean.getLoadStatus();
            //用预加载图片成功的学生信息
            ExamMarkPreloadStage preStage = this.preloadBean.getLoadStage();
            MyMission preStu = this.preloadBean.getPreloadStuUninfied();
            //预加载的学生与当前批阅的学生一样，才使用预加载信息做填充
            if (preStu != null && currentStu != null && preStu.getMissionId() == currentStu.getMissionId()) {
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
            // The request below is skipped only when preloaded data was used outside a question
            // start; while a preload is awaited it goes out as well.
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
            // A mission already marked or assisted by someone else is not shown; the teacher is
            // moved on through handleMarkedByOther.
            ToastUtil.show(context, homeMissInfoRet.getMsg());
            isChangingStu = false;
            handleMarkedByOther();
            return;
        }
        // Otherwise the answer is installed, scores and settings are reset for it, the error panel
        // is hidden and changeStuUnified draws it.
        isChangePreStu = false;
        //获取题目信息
        stuQuestUnified = homeMissInfoRet.getData();
        answerMarkScoreAdapter.setStuQuestUnified(stuQuestUnified);
        stuQuestionInfoEfficientBeanUnified = null;
        if (stuQuestUnified == null) {
            ToastUtil.show(context, "\u6ca1\u6709\u83b7\u53d6\u5230\u5b66\u751f\u7b54\u9898\u4fe1\u606f\uff0c\u8bf7\u9009\u62e9\u5176\u5b83\u5b66\u751f");
            isChangingStu = false;
            return;
        }
        // changeQuest is worked out before curQuestUnified is replaced, and curQuestUnified must
        // be set at this point.
        boolean changeQuest = curQuestUnified.getQuestionSeq() != quest.getQuestionSeq();
        curQuestUnified = quest;

        /*初始化当前批阅分值和批阅设置*/
        answerMarkScoreAdapter.setCurSelectIndex(0);
        initMarkScoreUnified(false, false, false);
        // Score settings follow the new answer because steps and options depend on its item
        // scores.
        clearScoreSettingUnified(curQuestUnified, changeQuest);
        //隐藏错误
        showError(false, 3);
        changeStuUnified(myMission, changeQuest);
    }

    /**
     * Marked when the server returned item scores for this answer.
     */
    private boolean isStuMarkedUnified(HomeMissIdBean stuQuest) {
        //按返回判断
        return stuQuest != null && stuQuest.getStuItemScores() != null && stuQuest.getStuItemScores().size() > 0;
    }

    /**
     * Marked when the mission carries a total score; the list's missions receive one after each
     * successful own submit.
     */
    private boolean isStuMarkedUnified(MyMission currentStuInfo) {
        return currentStuInfo != null && currentStuInfo.getScore() != null;
    }


    /**
     * 初始化当前批阅分值
     */
    private void initMarkScoreUnified(boolean isCheckAssistMode, boolean isRefreshTypical, boolean isFromSetting) {
        // Builds the mark list with one entry per item, using the whole question score when there
        // are no items: server scores for a marked student, otherwise "-1", or for objective items
        // the batch default. isCheckAssistMode turns marked scores back into "-1", and
        // isFromSetting reapplies the batch default to objective items.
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
                // Example: items [2, 3], server scores [2, null], an objective question with
                // batchDefaultScoreType 2 and no flags: item 0 gives "2.0" from the server and
                // item 1 gives "3.0" from the default.
                for (int i = 0; i < scoreList.size(); i++) {
                    // -1：未批阅
                    String curScore = "0";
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
                            // For an unmarked student in click scoring, deduct mode starts each
                            // item at full marks so points can be taken off, while add mode keeps
                            // the starting "0".
                            if (curScorePointType == 2) {
                                curScore = scoreList.get(i) + "";
                            }
                        } else if (!isShortAnswerOrComposition(curQuestUnified.getQuestionType()) && operType == 0) {
                            // Unmarked objective items take the batch default only in operType 0;
                            // otherwise they stay "-1".
                            if (batchDefaultScoreType == 3) {
                                curScore = "0";
                            } else if (batchDefaultScoreType == 2) {
                                curScore = scoreList.get(i) + "";
                            } else {
                                curScore = "-1";
                            }
                        } else {
                            needShowScore(curQuestUnified.getQuestionType());
                            curScore = "-1";
                        }
                    }
                    // The list starts empty, so each pass appends one entry.
                    if (scores != null && scores.size() > i) {
                        scores.set(i, curScore);
                    } else {
                        if (scores == null) scores = new ArrayList<>();
                        scores.add(curScore);
                    }
                    // answerSore is overwritten on every pass, so only the last item's value
                    // remains; single answers have exactly one item.
                    answerSore = curScore;
                }
                stuQuestUnified.setCurMarkScoreList(scores);
            }
        }
        //选中第一个评分项分数
        if (isCheckAssistMode && needShowScore(curQuestUnified.getQuestionType()) && !isAnswerSingle()) {
            // Clearing in assist-check mode reselects the first item of a multi-item numeric
            // answer.
            setMarkScoreItemIndex(0);
            answerMarkScoreAdapter.setCurSelectIndex(0);
            answerMarkScoreAdapter.notifyDataSetChanged();
        }
        // The commit button is lit when manual mode has everything scored, or in click scoring.
        boolean answerCanCommit = answerCanCommitUnified();
        //高亮提交按钮
        if ((answerCanCommit && !autoCommit) || curScoreType == 3) {
            commitNewLl.setAlpha(1f);
        } else {
            commitNewLl.setAlpha(0.5f);
        }
    }

    // 设置没有批阅分的情况（如：设置正确、设置错误）
    private void setBlankMarkScoreROW(boolean isRight) {
        // Right/wrong mode: fills every item with full marks or zero, appending when the list is
        // short, repaints the tiles and submits when auto-commit applies; otherwise it releases
        // the commit guard and lights the button. Example: items [2, 3] marked right give ["2.0",
        // "3.0"].
        if (isLeaderAndExamFinish()) {
            isCommitting = false;
            return;
        }
        if (stuQuestUnified != null) {
            List<Float> maxScoreList = stuQuestUnified.getQuestionItemScores();
            List<String> curMarkScoreList = stuQuestUnified.getCurMarkScoreList();
            //有多个步骤分批阅
            if (maxScoreList != null && maxScoreList.size() > 0) {
                for (int i=0; i<maxScoreList.size(); i++) {
                    if (curMarkScoreList != null && curMarkScoreList.size() > i) {
                        if (isRight) {
                            curMarkScoreList.set(i, maxScoreList.get(i) + "");
                        } else {
                            curMarkScoreList.set(i, "0");
                        }
                    } else {
                        if (curMarkScoreList == null) {
                            curMarkScoreList = new ArrayList<>();
                        }
                        if (isRight) {
                            curMarkScoreList.add(maxScoreList.get(i) + "");
                            if (isAnswerSingle()) {
                                answerSore = maxScoreList.get(i) + "";
                            }
                        } else {
                            curMarkScoreList.add("0");
                            if (isAnswerSingle()) {
                                answerSore = "0";
                            }
                        }
                    }
                }
            }
            stuQuestUnified.setCurMarkScoreList(curMarkScoreList);
        }

        notifyMarkScoreItemChangedUnified(-1);
        if (answerCanCommitUnified() && autoCommit && supportAutoCommitUnified() && curScoreType != 3) {
            commitNewLl.setAlpha(0.5f);
            handleCommitNew();
        } else {
            isCommitting = false;
            commitNewLl.setAlpha(1f);
        }
    }

    /**
     * Numeric-mode counterpart of setBlankMarkScoreROW: fills all items with full marks or zero,
     * keeps answerSore in step for single answers, refreshes the panel and tiles, then submits
     * when auto-commit applies.
     */
    private void setAnswerMarkScoreROW(boolean isRight) {
        if (stuQuestUnified != null) {
            List<Float> maxScoreList = stuQuestUnified.getQuestionItemScores();
            List<String> curMarkScoreList = stuQuestUnified.getCurMarkScoreList();
            //有多个步骤分
            if (maxScoreList != null && maxScoreList.size() > 0) {
                for (int i=0; i<maxScoreList.size(); i++) {
                    if (curMarkScoreList != null && curMarkScoreList.size() > i) {
                        if (isRight) {
                            curMarkScoreList.set(i, maxScoreList.get(i) + "");
                            if (isAnswerSingle()) {
                                answerSore = maxScoreList.get(i) + "";
                            }
                        } else {
                            curMarkScoreList.set(i, "0");
                            if (isAnswerSingle()) {
                                answerSore = "0";
                            }
                        }
                    } else {
                        if (curMarkScoreList == null) {
                            curMarkScoreList = new ArrayList<>();
                        }
                        if (isRight) {
                            curMarkScoreList.add(maxScoreList.get(i) + "");
                            if (isAnswerSingle()) {
                                answerSore = maxScoreList.get(i) + "";
                            }
                        } else {
                            curMarkScoreList.add("0");
                            if (isAnswerSingle()) {
                                answerSore = "0";
                            }
                        }
                    }
                }
            }
            stuQuestUnified.setCurMarkScoreList(curMarkScoreList);
        }

        if (isAnswerSingle()) {
            showAnswerUI(true);
        } else {
            showAnswerUI(false, answerMarkScoreAdapter.getCurSelectIndex());
        }

        notifyMarkScoreItemChangedUnified(-1);

        if (answerCanCommitUnified() && autoCommit && supportAutoCommitUnified()) {
            handleCommitNew();
        } else {
            isCommitting = false;
        }
    }

    /**
     * The picker marks the current question; choosing the question already pending in
     * changeQuestUnified, or the current one when none is pending, does nothing.
     */
    private void showQuestSelPop() {
        List<Integer> selectids = new ArrayList<>();
        selectids.add(curQuestUnified.getQuestionSeq());
        questionSelPop = new HomeworkMarkQuestionSelUnifiedPop(this, operType, questListUnified, selectids,
                new HomeworkMarkQuestionSelUnifiedPop.OnHomeworkQuestionSelPopListener() {
            @Override
            public void onItemClick(int sectionPos, int arrPos) {
                questionSelPop.dismiss();
                QuestionX sel = questListUnified.get(sectionPos).getQuestions().get(arrPos);
                QuestionX pre = curQuestUnified;
                if (changeQuestUnified != null) {
                    pre = changeQuestUnified;
                }
                if (sel.getQuestionSeq() != pre.getQuestionSeq()) {
                    changeQuestUnified(sel);
                }
            }

            @Override
            public void onDismiss() {

            }
        });
        // Closing the picker in any way undims the window.
        questionSelPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        backgroundAlpha(0.5f);
        questionSelPop.show();
    }

    @OnClick({R.id.continue_mark_rl, R.id.back_iv, R.id.step_wrong_tv, R.id.step_right_tv, R.id.pre_stu_mid_iv, R.id.next_stu_mid_iv,
            R.id.remark_rl, R.id.mark_setting_rl, R.id.stu_sel_rl, R.id.tool_more_port_rl, R.id.commit_new_ll, R.id.pen_hand_iv, R.id.pen_rotate_iv,
            R.id.pen_undo_iv, R.id.pen_good_iv, R.id.pen_bad_iv, R.id.doodle_open_new_ll, R.id.stu_index_tv, R.id.question_index_tv, R.id.quest_select_iv,
            R.id.answer_score_change_iv, R.id.score_board_rl, R.id.answer_sore_commit_ll, R.id.error_oper_ll1, R.id.error_oper_ll2,
            R.id.answer_sore_full_mark_tv, R.id.answer_sore_half_tv, R.id.answer_sore0_tv, R.id.answer_sore1_tv, R.id.answer_sore2_tv,
            R.id.answer_sore3_tv, R.id.answer_sore4_tv, R.id.answer_sore5_tv, R.id.answer_sore6_tv, R.id.answer_sore7_tv, R.id.answer_sore8_tv,
            R.id.answer_sore9_tv, R.id.answer_sore_empty_tv, R.id.batch_mark_stu_pre_ll, R.id.batch_mark_stu_next_ll, R.id.doodle_close_new_ll,
            R.id.mark_progress_rl
    })
    public void onViewClicked(View view) {
        //快速点击控制，打分按钮除外
        if (FastClickUtils.isFastClick() || isLoadImg) {
            // A fast repeat click or a running page download drops every click except the keypad
            // keys, so score entry stays responsive while pages arrive.
            switch (view.getId()) {
                case R.id.answer_sore_full_mark_tv:
                case R.id.answer_sore_half_tv:
                case R.id.answer_sore0_tv:
                case R.id.answer_sore1_tv:
                case R.id.answer_sore2_tv:
                case R.id.answer_sore3_tv:
                case R.id.answer_sore4_tv:
                case R.id.answer_sore5_tv:
                case R.id.answer_sore6_tv:
                case R.id.answer_sore7_tv:
                case R.id.answer_sore8_tv:
                case R.id.answer_sore9_tv:
                case R.id.answer_sore_empty_tv:
                    break;
                default:
                    return;
            }
        }

        int i = view.getId();
        if (i == R.id.back_iv) {
            finish();
        } else if (i == R.id.stu_sel_rl) {
            onStuSelClick();
        } else if (i == R.id.quest_select_iv || i == R.id.question_index_tv || i == R.id.stu_index_tv) {
            showQuestSelPop();
        } else if (i == R.id.tool_more_port_rl) {
            showToolMorePop();
        } else if (i == R.id.continue_mark_rl) {
            onContinueMarkClick();
        } else if (i == R.id.commit_new_ll) {
            handleCommitNew();
        } else if (i == R.id.mark_setting_rl) {
            showMarkSettingPop();
        } else if (i == R.id.step_right_tv) {
            setAnswerMarkScoreROW(true);
        } else if (i == R.id.step_wrong_tv) {
            setAnswerMarkScoreROW(false);
        } else if (i == R.id.pre_stu_mid_iv || i == R.id.batch_mark_stu_pre_ll) {
            // 获取上一学生
            Logger.d("HomeworkMarkActivity", "pre_stu_mid_iv", "isChangingStu=" + isChangingStu);
            if (!isChangingStu) { //防止快速点击
                if (isCommitting == true) { //防止提交动作过快
                    return;
                }
                // The guard is set before the remaining early returns so two taps cannot both
                // start a switch; each path that loads nothing clears it again.
                isChangingStu = true;

                if (curStuUnified == null) {
                    isChangingStu = false;
                    return;
                }
                // In assist mode previous leaves assist and reloads the own mission kept in
                // curStuUnified; otherwise it loads the mission before the current one in the list
                // or the filter.
                if (isAssist || isFirstStu(curStuUnified) == false) {
                    if (isAssist && curStuUnified != null) {
                        isAssist = false;
                        preloadBean.setLoadStatus(ExamMarkPreloadState.STU_PRE);
                        getStuQuestionInfoUnified(curQuestUnified, curStuUnified);
                    } else {
                        MyMission preStu = getPreStuUnified(curStuUnified);
                        if (preStu != null) {
                            isChangePreStu = true;
                            preloadBean.setLoadStatus(ExamMarkPreloadState.STU_PRE);
                            getStuQuestionInfoUnified(curQuestUnified, preStu);
                        } else {
                            isChangingStu = false;
                        }
                    }
                } else {
                    isChangingStu = false;
                }
            }
        } else if (i == R.id.score_board_rl) {
            // The board button toggles keypad and simple list; it is ignored before questions load
            // and in click scoring.
            if (questListUnified == null || questListUnified.size() == 0 || curQuestUnified == null || curScoreType == 3) {
                return;
            }
            if (needShowScore(curQuestUnified.getQuestionType()) || isBatchMode()) {
                isAnswerSimple = !isAnswerSimple;
                //批量批阅
                if (isBatchMode()) {
                    return;
                }
                showAnswerUI(!isAnswerSimple, answerMarkScoreAdapter.getCurSelectIndex());
            }
        } else if (i == R.id.answer_score_change_iv) {
            // Returns from the keypad to the simple list for the selected item.
            isAnswerSimple = true;
            showAnswerUI(false, answerMarkScoreAdapter.getCurSelectIndex());

        } else if (i == R.id.answer_sore_commit_ll) {
            handleScorePanelCommit();

        } else if (i == R.id.remark_rl) {
            showExamRemarkDialog();
        } else if (i == R.id.answer_sore0_tv) {
            // Digits pass their value; the full, half and empty keys below pass -1, 0.5 and -2,
            // which handleNumClick treats as full marks, half step and clear.
            handleNumClick(0f);

        } else if (i == R.id.answer_sore1_tv) {
            handleNumClick(1f);

        } else if (i == R.id.answer_sore2_tv) {
            handleNumClick(2f);

        } else if (i == R.id.answer_sore3_tv) {
            handleNumClick(3f);

        } else if (i == R.id.answer_sore4_tv) {
            handleNumClick(4f);

        } else if (i == R.id.answer_sore5_tv) {
            handleNumClick(5f);

        } else if (i == R.id.answer_sore6_tv) {
            handleNumClick(6f);

        } else if (i == R.id.answer_sore7_tv) {
            handleNumClick(7f);

        } else if (i == R.id.answer_sore8_tv) {
            handleNumClick(8f);

        } else if (i == R.id.answer_sore9_tv) {
            handleNumClick(9f);

        } else if (i == R.id.answer_sore_full_mark_tv) {//满分
            handleNumClick(-1f);

        } else if (i == R.id.answer_sore_half_tv) {//半
            handleNumClick(0.5f);

        } else if (i == R.id.answer_sore_empty_tv) {//空
            handleNumClick(-2f);

        } else if (i == R.id.mark_progress_rl) {
            onMarkProgressClick();

        } else if (i == R.id.error_oper_ll1) {
            // The panel's first button has two jobs: with the label set for panel 3 it reopens the
            // newest own mission, otherwise it is the assist offer and opens the held question
            // through the efficient request.
            QuestionX changeQuest = changeQuestUnified != null ? changeQuestUnified : curQuestUnified;
            if (errorOperTv1.getText().equals("修改已阅得分")) {
                preloadBean.setLoadStatus(ExamMarkPreloadState.NONE);
                justForAssist = false;
                MyMission stuQuest = questionMissionsListUnified.isEmpty()
                        ? null : questionMissionsListUnified.get(questionMissionsListUnified.size() - 1);
                if (stuQuest != null) {
                    preloadBean.setLoadStatus(ExamMarkPreloadState.STU_FIRST);
                    getStuQuestionInfoUnified(changeQuest, stuQuest);
                } else {
                    ToastUtil.show(HomeworkMarkActivity.this, "暂无可批阅的学生");
                }
            } else {
                // Score board opacity follows the mode of the question being opened.
                if (curScoreType == 3) {
                    scoreBoardRl.setAlpha(0.5f);
                } else if (needShowScore(changeQuest.getQuestionType())) {
                    scoreBoardRl.setAlpha(1.0f);
                } else {
                    scoreBoardRl.setAlpha(0.5f);
                }

                // The held question becomes current before the request so the response handler
                // works on it.
                if (changeQuestUnified != null) {
                    curQuestUnified = changeQuestUnified;
                    changeQuestUnified = null;
                }
                stuQuestionInfoEfficientUnified(isBatchMode() ? selPageNum : 1, false, changeQuest, true);
            }
        } else if (i == R.id.error_oper_ll2) {
            // Panel 3's second button continues assisting on the same question.
            justForAssist = true;
            stuQuestionInfoEfficientUnified(1, false, curQuestUnified != null ? changeQuestUnified : curQuestUnified, true);

        } else if (i == R.id.doodle_open_new_ll || i == R.id.doodle_close_new_ll) {
            handleDoodleOpenClick();
        } else if (i == R.id.next_stu_mid_iv) {
            changeNextStuUnified();
        } else if (i == R.id.batch_mark_stu_next_ll) {
            changeNextStuUnified();
        } else if (i == R.id.pen_hand_iv) {
            // Hand pen: selecting it switches to drawing with the brush; deselecting returns to
            // edit mode, where touches no longer draw.
            if (!hasLoadImg) {
                return;
            }
            if (view.isSelected()) {
                mDoodleView.setEditMode(true);
                view.setSelected(false);
            } else {
                setSingleSelected(view.getId());
                mDoodleView.setEditMode(false);
                mDoodle.setPen(DoodlePen.BRUSH);
            }

        } else if (i == R.id.pen_rotate_iv) {
            if (!hasLoadImg) {
                return;
            }
            // Created on first use and reused for later rotations.
            if (mRotateAnimator == null) {
                mRotateAnimator = new ValueAnimator();
                mRotateAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        int val = (int) animation.getAnimatedValue();
                        mDoodle.setDoodleRotation(val);
                    }
                });
                mRotateAnimator.setDuration(250);
            }

            // Clicks during a running turn are ignored, so the rotation stays a multiple of 90
            // degrees; for example 90 animates to 180.
            if (!mRotateAnimator.isRunning()) {
                mRotateAnimator.setIntValues(mDoodle.getDoodleRotation(), mDoodle.getDoodleRotation() + 90);
                mRotateAnimator.start();
            }
        } else if (i == R.id.pen_undo_iv) {
            if (!hasLoadImg) {
                return;
            }
            mDoodle.undo();

        } else if (i == R.id.pen_good_iv) {
            // The two typical buttons are exclusive: tapping the selected one clears the flag,
            // tapping the other one switches to it.
            if (!TextUtils.isEmpty(curTypical) && !"TYPICAL_MISTAKE".equals(curTypical)) {
                modelGoodIv.setImageResource(R.mipmap.model_good_panel);
                curTypical = "";
            } else {
                modelGoodIv.setImageResource(R.mipmap.model_good_selected_panel);
                modelBadIv.setImageResource(R.mipmap.model_bad_panel);
                curTypical = "EXCELLENT";
            }
        } else if (i == R.id.pen_bad_iv) {
            if (!TextUtils.isEmpty(curTypical) && !"EXCELLENT".equals(curTypical)) {
                modelBadIv.setImageResource(R.mipmap.model_bad_panel);
                curTypical = "";
            } else {
                modelBadIv.setImageResource(R.mipmap.model_bad_selected_panel);
                modelGoodIv.setImageResource(R.mipmap.model_good_panel);
                curTypical = "TYPICAL_MISTAKE";
            }
        }
    }

    // 打开图片预览，竖屏与横屏使用不同的页面
    private void skip2GalleryActivity(String localPath) {
        // The single local file opens as picture "1"; screen orientation 1 (portrait) uses the
        // portrait gallery, anything else the landscape one.
        ArrayList<ImageItem> list = new ArrayList<>();
        ImageItem item = new ImageItem();
        item.setImagePath(localPath);
        list.add(item);
        Intent intent;
        if (ScreenUtil.getScreenOrientation(context) == 1) {
            intent = new Intent(context, GalleryActivity.class);
        } else {
            intent = new Intent(context, GalleryActivityLand.class);
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("selected_pic", list);
        bundle.putString("position", "1");
        bundle.putInt("ID", 0);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

	/**
	 * Downloads pages one after another, then stitches them with the current merge mode and opens
	 * the result in the gallery. A success advances only when the URL at the current position is
	 * the one requested, so a stale callback cannot skip a page; a failure resets the chain and
	 * toasts.
	 */
	private void loadPaperImgUrl(final List<String> imgUrls) {
		if (curPaperLoadIndex >= imgUrls.size()) {
			((BaseActivity)context).hideProgressDialog();
			curPaperLoadIndex = 0;
			String filePath = CustomUtil.getImgPathByList(mPaperImagePaths);
			if(curPicMergeType == 1)
			{
				CustomUtil.saveMergeBitmapLand(mPaperImagePaths, filePath, context);
			}
			else
			{
				CustomUtil.saveMergeBitmap(mPaperImagePaths, filePath, context);
			}
			skip2GalleryActivity(filePath);
		} else {
			final String imageUrl = imgUrls.get(curPaperLoadIndex);
            String filePath = ImageCacheUtils.getLocalPath(imageUrl);
            File file = new File(filePath);
            File parentFile = file.getParentFile();
            if (!parentFile.exists()) {
                parentFile.mkdirs();
            }
            final File localFile = new File(filePath);

            Logger.d("HomeworkMarkActivity", "downloadFile", "imageUrl=" + imageUrl + ", filePath=" + filePath);
            DownloadUtil.get().download(imageUrl, filePath, new DownloadUtil.OnDownloadListener() {
                @Override
                public void onDownloadSuccess(File file) {
                    Logger.d("HomeworkMarkActivity", "onSuccess", "第" + curPaperLoadIndex + "张图片下载完成，其地址为" + imageUrl +"， 本地缓存为" + localFile.getAbsolutePath() +
                            ", file="+ file.getAbsolutePath());
                    // The first success of a run starts the path list afresh.
                    if (curPaperLoadIndex == 0) {
                    	mPaperImagePaths.clear();
                    }
                    String url = imgUrls.get(curPaperLoadIndex);
                    if (!TextUtils.isEmpty(imageUrl) && !TextUtils.isEmpty(url) && imageUrl.equals(url)) {
                    	mPaperImagePaths.add(file.getAbsolutePath());
                    	curPaperLoadIndex++;
                        loadPaperImgUrl(imgUrls);
                    }
                }

                @Override
                public void onDownloadFailed() {
                    ((BaseActivity)context).hideProgressDialog();
                    curPaperLoadIndex = 0;
                    mPaperImagePaths.clear();
                    ToastUtil.show(context, "图片加载失败");
                    
                }

                @Override
                public void onDownloading(long progress, long total) {
                }
            });
		}
	}
	
	/**
	 * Nothing happens unless every item is scored. Without strokes or rotation on the canvas the
	 * score goes straight to handleCommit; otherwise mDoodle.save() renders the page and onSaved
	 * splits and submits it.
	 */
	private void handleCommitNew() {
    	if(!answerCanCommitUnified())
    	{
    		return;
    	}
    	
    	isCommitting = true;
    	
    	if(!needDoodlePicUpload())
    	{
    		handleCommit();
    	}
    	else
    	{
    		mDoodle.save();
    	}
    	
    }

    /**
     * Keypad entry for the selected item. The half key needs a half step and toggles .5 on the
     * shown score; a digit is appended to the whole part of the shown score, replacing a leading
     * 0; anything above the item maximum is refused with a toast. scorePanelHint makes the first
     * key after a reset start from empty.
     */
    private void handleNumClick(float num) {
        int itemIndex = answerMarkScoreAdapter.getCurSelectIndex();
        
        if (num == 0.5) {
        	if(!CustomUtil.isScoreHalf(selScoreUnitMap.get(itemIndex) + "")) {
        		return;
        	}
        }
        
        isMarkedBySimple = false;
        String score;
        float maxScore = 0;
        
        // The item maximum comes from the selected item's entry, so the item score list must have
        // one for it.
        maxScore = stuQuestUnified.getQuestionItemScores().get(itemIndex);
        
        
        if(num == -1)
        {
        	score = maxScore + "";
        }
        else if(num == -2)
        {
        	score = "-1";
        }
        else
        {
            // Examples with maximum 10: shown "1" and key 2 give 12 and are refused; shown "0" and
            // key 7 give 7; shown "3.5" and key 2 give 32 and are refused; shown "3" and the half
            // key give 3.5, and the half key again returns to 3.
            String oldScore = answerSoreResultTv.getText().toString();
            if(scorePanelHint)
            {
            	oldScore = "";
            }
            float add = 0;
            
            if(num == 0.5) {
                if (!TextUtils.isEmpty(oldScore)) {
                	String[] arr = oldScore.split("\\.");
                	if(arr != null && arr.length == 2 && arr[1].equals("5"))
                	{
                		add = Float.valueOf(oldScore) - num;
                	}
                	else
                	{
                		add = Float.valueOf(oldScore) + num;
                	}
                } else {
                	add = num;
                }
            } else {
                if (!TextUtils.isEmpty(oldScore)) {
                	String[] arr = oldScore.split("\\.");
                	if(arr != null && arr.length == 2)
                	{
                		if("0".equals(arr[0]))
                		{
                        	oldScore = num + "";                			
                		}
                		else
                		{
                			oldScore = arr[0] + num;
                		}
                	}
                	else if(arr != null && arr.length == 1)
                	{
                		if("0".equals(arr[0]))
                		{
                			oldScore = num + "";                			
                		}
                		else
                		{
                			oldScore = arr[0] + num;
                		}
                	}
                } else {
                    oldScore = num + "";
                }
                
                add = Float.valueOf(oldScore);
            }
            
            if (add > maxScore) {
            	ToastUtil.show(HomeworkMarkActivity.this,"当前最大分值为" + CustomUtil.getScoreText(maxScore + "") + "分");
            	return;
            }
            
            // From here on the typed number keeps extending until a panel submit sets the hint
            // again.
            scorePanelHint = false;
            
            score = add + "";
        }
        
        // The float text is normalised, so "7.0" is stored as "7".
        score = getFormatScore(score); 
        
        if ("-1".equals(score)) {
        	answerSoreResultTv.setText("");
        	answerSoreCommitLl.setBackgroundResource(R.drawable.answer_score_commit_disable);
        } else {
        	answerSoreResultTv.setText(CustomUtil.getScoreText(score+""));
        	answerSoreCommitLl.setBackgroundResource(R.drawable.answer_score_commit_bg);
        }
        
        // Single answers store the score directly in slot 0; multi-item answers only update the
        // panel until the panel submit writes the item.
        if(isAnswerSingle())
        {
    		answerSore = score + "";
            List<String> mScoreList =  stuQuestUnified.getCurMarkScoreList();
            if(mScoreList != null && mScoreList.size() > 0)
            {
            	mScoreList.set(0, score + "");
            }
            else
            {
            	if(mScoreList == null)
            	{
            		mScoreList = new ArrayList<String>();
            	}
            	
            	mScoreList.add(score + "");
            }
    		
    		stuQuestUnified.setCurMarkScoreList(mScoreList);
        }
        else
        {
        	handleAnswerScore(score);
        }
        
        answerCanCommitUnified();
    	if(autoCommit && supportAutoCommitUnified())
    	{  
    		handleScorPanelAutoCommit(score,maxScore);
    	}
    }

    /**
     * Submits a keypad score at once only when the item's step is not a half and its maximum is
     * below 10; example: maximum 5, step 1, key 3 submits 3 immediately. A score above the maximum
     * stops here.
     */
    private void handleScorPanelAutoCommit(String score, float maxScore) {
        boolean halfScore = false;
        
        
        String oldScore = selScoreUnitMap.get(answerMarkScoreAdapter.getCurSelectIndex()) + "";
    	String[] arr = oldScore.split("\\.");
    	if(arr != null && arr.length == 2 && arr[1].equals("5"))
    	{
    		halfScore = true;
    	}
    	
        if(autoCommit && !halfScore && maxScore < 10) {
        	if(!TextUtils.isEmpty(score)) {
        		float curScore = Float.valueOf(score);
        		 if(curScore > maxScore)
                 {
                 	return;
                 }
        		 else
        		 {
        			 handleScorePanelCommit();
        		 }
        	}
        }
    }


    /**
     * Panel submit: the shown text becomes the item score. Single answers are stored, redrawn and
     * submitted when possible. Multi-item answers with an empty result do nothing; otherwise the
     * score is stored and the selection moves to the next item, or on the last item the answer is
     * submitted.
     */
    private void handleScorePanelCommit() {
    	 	scorePanelHint = true;
    	
            if(!isAnswerSingle())
            {
            	answerMarkScoreAdapter.getCurSelectIndex();
            }
            
            // The panel text is empty when the item is unscored, which stops the multi-item path
            // below.
            answerSore = answerSoreResultTv.getText().toString();
            String oldScore = answerSore;

            if(isAnswerSingle())
            {
            	if(answerCanCommitUnified())
            	{
            		List<String> mScoreList =  stuQuestUnified.getCurMarkScoreList();
                    if(mScoreList != null && mScoreList.size() > 0)
                    {
                    	mScoreList.set(0, oldScore + "");
                    }
                    else
                    {
                    	if(mScoreList == null)
                    	{
                    		mScoreList = new ArrayList<String>();
                    	}
                    	
                    	mScoreList.add(oldScore + "");
                    }
            		
            		stuQuestUnified.setCurMarkScoreList(mScoreList);

	            	handleAnswerScore(getFormatScore(answerSore));
	            	showAnswerUI(isAnswerSimple);
	                notifyMarkScoreItemChangedUnified(-1);
	            	if(answerCanCommitUnified())
	            	{
	            		handleCommitNew();
	            	}		
            	}
            	
				return;        	
			}
            
            if(TextUtils.isEmpty(oldScore))
            {
            	return;
            }

            
            if(!isBatchMode())
            {
            	setAnswerMarkScore(oldScore, true);
            	notifyMarkScoreItemChangedUnified(-1);
            }
            
            int count = answerMarkScoreAdapter.getAdapterItemCount();
        	int nowIndex = answerMarkScoreAdapter.getCurSelectIndex();
        	
            if(nowIndex < count - 1)
            {
            	int nextIndex = nowIndex + 1;
            	setMarkScoreItemIndex(nextIndex);
            	answerMarkScoreAdapter.setCurSelectIndex(nextIndex);
            	answerMarkScoreAdapter.notifyDataSetChanged();
            	initScoreUnitSelMap(false);
            	setScoreAllList(false);
            	showAnswerUI(true,nextIndex);
            	if(!isBatchMode())
            	{
            		notifyMarkScoreItemChangedUnified(-1);
            	}
            
            }
            else
            {
            	if(answerCanCommitUnified())
            	{
            		handleCommitNew();
            	}            	
            }   
        
    }

	/**
	 * The half key shows ".5" only when the selected item's step is a half.
	 */
	private void setHalfScoreVisible() {		
		int index = 0;
		
	    if(!isAnswerSingle()) {
	    	index = answerMarkScoreAdapter.getCurSelectIndex();
	    }
		
	    String oldScore = selScoreUnitMap.get(index) + "";
	    
	    if(CustomUtil.isScoreHalf(oldScore)) {   	
	    	answerSoreHalfTv.setText(".5");    	 
	    } else {
	    	answerSoreHalfTv.setText("");
	    }
	}

	/**
	 * Drops trailing zeros: "7.0" becomes "7" and "3.50" becomes "3.5"; an empty string comes back
	 * unchanged, and non-numeric text throws NumberFormatException.
	 */
	private String getFormatScore(String score) {
		if(!TextUtils.isEmpty(score))
		{
			Float floatScore = Float.valueOf(score);
			DecimalFormat decimalFormat = new DecimalFormat("###################.###########");
			String    p   =   decimalFormat.format(floatScore);
			score = p;
		}
		
		return score;
	}

	/**
	 * Selects the given button and clears every other one in mFuncIds.
	 */
	private void setSingleSelected(int selectedId) {
		for (int funcId : mFuncIds) {
			Logger.d("HomeworkMarkActivity", "setSingleSelected", "selectedId=" + selectedId + ", funcId=" +funcId);
			if (funcId == selectedId) {
				findViewById(funcId).setSelected(true);
			} else {
				findViewById(funcId).setSelected(false);
			}
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}


    /**
     * 加载批改图片，不需要答案图片时优先显示教师批改图片
     * @param needAnswerUrl 是否需要显示答案图片
     */
    private void loadDoodleImg(boolean needAnswerUrl, boolean questChanged) {
    	// Shows the student's pages: teacher-marked images when present unless needAnswerUrl asks
    	// for the raw answers, and a no-answer view when there are none. Pages already fetched for
    	// this own mission by the preload are used directly; otherwise they download one by one
    	// through loadImgUrl, and initDoodle builds the canvas at the end.
    	if(mDoodle != null)
    	{
    		mDoodle.clear();
    	}

        List<String> imgUrls = new ArrayList<>();
        List<String> answerImgs = getAnswerImg();

        // isShowMarkingImg records which set is shown; savemarkinginfo and handleClear rely on it.
        isShowMarkingImg = false;
        if(!needAnswerUrl) {
            List<String> tchMarkImg = getTchMarkImg();
            if(tchMarkImg != null && tchMarkImg.size() > 0) {
            	imgUrls.addAll(tchMarkImg);
            	isShowMarkingImg = true;
            } else {
            	imgUrls.addAll(answerImgs);
            }
        } else {
            imgUrls.addAll(answerImgs);
        }

        // No pages: the canvas is hidden, the pen disabled and the switch guard released here
        // because no download will release it.
        if(imgUrls.size() == 0)
    	{
        	isChangingStu = false;
        	hasLoadImg = false;
        	 penHandIv.setSelected(false);
        	 penHandIv.setEnabled(false);
        	 doodleContainer.setVisibility(View.GONE);
        	 noAnswerTv.setVisibility(View.VISIBLE);
    		return;
    	}
        
        for (int i = 0; i < imgUrls.size(); i++) {
            Logger.d("HomeworkMarkActivity", "loadDoodleImg", "imglist" + i + "=" + imgUrls.get(i) );
        }
        penHandIv.setEnabled(true);
        doodleContainer.setVisibility(View.VISIBLE);
        noAnswerTv.setVisibility(View.GONE);
        hasLoadImg = true;
                
        MyMission preStu = preloadBean.getPreloadStuUninfied();
      
        // Assist answers and answer-only reloads do not use the preload, which holds own missions
        // only.
        if(preStu != null && curStuUnified != null && !needAnswerUrl && preStu.getMissionId() == curStuUnified.getMissionId() && !isAssist) {
        	
            if(preloadBean.getPreloadImagePaths() != null && preloadBean.getPreloadImagePaths().size() > 0) {
                mImagePaths.clear();
                mImagePaths.addAll(preloadBean.getPreloadImagePaths());
                initDoodleParams();
                initDoodle(questChanged);
                isChangingStu = false;
                return;
            }
        }
    	
		// Download state is reset before the chain starts; isLoadImg stays set until the chain
		// ends.
		curLoadIndex = 0;
		clearGlidePic();
		mImagePaths.clear();
		isLoadImg = true;
		loadImgUrl(imgUrls, questChanged);
    }

    /**
     * Recursion driven by the download callbacks: each success advances curLoadIndex and calls
     * back here until all pages are local, then the canvas is built and the switch guard released.
     */
    private void loadImgUrl(final List<String> imgUrls, boolean questChanged) {
        if (curLoadIndex >= imgUrls.size()) {
            Logger.d("HomeworkMarkActivity", "loadImgUrl", "图片全部下载完成curLoadIndex=" + curLoadIndex);

            isLoadImg = false;
			hideProgressDialog();
            curLoadIndex = 0;
            initDoodleParams();
            initDoodle(questChanged);
            isChangingStu = false;
        } else {
            final String imgUrl = imgUrls.get(curLoadIndex);
            Logger.d("HomeworkMarkActivity", "loadImgUrl", "开始下载第" + curLoadIndex + "张图片，地址为" + imgUrl);
            String filePath = ImageCacheUtils.getLocalPath(imgUrl);
            File file = new File(filePath);
            File parentFile = file.getParentFile();
            if (!parentFile.exists()) {
                parentFile.mkdirs();
            }
            downloadFile(imgUrl, imgUrls, questChanged);
        }
    }

    /**
     * Downloads one page; a success counts only if the URL at the current position is still this
     * one, which drops callbacks from an earlier student. A failure resets the chain and shows the
     * no-answer view.
     */
    private void downloadFile(final String imageUrl, final List<String> imgUrls, final boolean questChanged) {
    	String filePath = ImageCacheUtils.getLocalPath(imageUrl);
    	final File destFile = new File(filePath);
        Logger.d("HomeworkMarkActivity", "downloadFile", "imageUrl=" + imageUrl + ", filePath=" + filePath);
        DownloadUtil.get().download(imageUrl, filePath, new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(File file) {
                Logger.d("HomeworkMarkActivity", "", "file=" + file.getAbsolutePath());
                Logger.d("HomeworkMarkActivity", "onSuccess", "第" + curLoadIndex + "张图片下载完成，其地址为" + imageUrl + "， 本地缓存为" + destFile.getAbsolutePath() + ", file=" + file.getAbsolutePath());
                if (curLoadIndex == 0) {
                    mImagePaths.clear();
                }
                String url = imgUrls.get(curLoadIndex);
                if (!TextUtils.isEmpty(imageUrl) && !TextUtils.isEmpty(url) && imageUrl.equals(url)) {
                    mImagePaths.add(file.getAbsolutePath());
                    for (int i = 0; i < mImagePaths.size(); i++) {
                        Logger.d("HomeworkMarkActivity", "onSuccess", "图片缓存=" + i + mImagePaths.get(i));
                    }
                    curLoadIndex++;
                    loadImgUrl(imgUrls, questChanged);
                }
            }

            @Override
            public void onDownloadFailed() {
                isChangingStu = false;
                isLoadImg = false;
                hideProgressDialog();
                curLoadIndex = 0;
                mImagePaths.clear();
                hasLoadImg = false;
                penHandIv.setSelected(false);
                penHandIv.setEnabled(false);
                doodleContainer.setVisibility(View.GONE);
                noAnswerTv.setVisibility(View.VISIBLE);
                penHandIv.setEnabled(false);
            }

            @Override
            public void onDownloading(long progress, long total) { }
        });
    }

    /**
     * Same chain for the student fetched ahead: completion marks the preload ready and, when
     * getStuQuestionInfoUnified is waiting, renders that student now from the efficient or
     * own-mission data, and for own missions starts fetching the one after.
     */
    private void preloadImgUrlUnified(final QuestionX quest, final List<String> imgUrls, final boolean isEfficient) {
        if (curPreloadIndex >= imgUrls.size()) {
            Logger.d("HomeworkMarkActivity", "preloadImgUrlUnified", "图片全部下载完成curLoadIndex=" + curLoadIndex);

            isPreloadImg = false;
            curPreloadIndex = 0;

            preloadBean.setLoadStage(ExamMarkPreloadStage.PRE_LOAD_PIC_SUCCESS);
            preloadBean.setPreloadImagePaths(mPreloadImagePaths);

            if(preloadBean.isWaitingForLoad()) {
                preloadBean.setWaitingForLoad(false);
                isCommitting = false;
                isChangingStu = false;
                ExamMarkPreloadState preloadState = preloadBean.getLoadStatus();
                if(isEfficient) {
                    EfficientMissInfoRet ret = preloadBean.getEfficientMissInfoRet();
                    if (Result.checkResult(context, ret, false)) {
                        handleStuQuestionInfoEfficientSuccessUnified(ret, quest, false);
                    }
                } else {
                    MyMission stu = preloadBean.getPreloadStuUninfied();
                    HomeMissInfoRet ret = preloadBean.getStuInfoUnified();
                    // An own-mission result is also accepted in operType 2 when its message is the
                    // fixed arbitration text.
                    if (Result.checkResult(context, ret, false) || (operType == 2 && ret != null && !TextUtils.isEmpty(ret.getMsg()) && ("仲裁任务不存在").equals(ret.getMsg()))) {
                        handleStuQuestionInfoSuccessUnified(ret, quest, stu);
                    }
                    // Chaining stops for STU_PRE and STU_CUR_UPDATE loads, the same rule
                    // getStuQuestionInfoUnified applies.
                    if(preloadState != ExamMarkPreloadState.STU_PRE && preloadState != ExamMarkPreloadState.STU_CUR_UPDATE && !preloadBean.isWaitingForLoad()) {
                        preloadStuUnified(quest, stu);
                    }
                }
            }
        } else {
            final String imageUrl = imgUrls.get(curPreloadIndex);
            Logger.d("HomeworkMarkActivity", "preloadImgUrl", "开始下载第" + curPreloadIndex + "张图片，地址为" + imageUrl);
            String filePath = ImageCacheUtils.getLocalPath(imageUrl);
            File file = new File(filePath);
            File parentFile = file.getParentFile();
            if (!parentFile.exists()) {
                parentFile.mkdirs();
            }
            preDownloadFile(imageUrl, imgUrls, quest, isEfficient);
        }
    }

    /**
     * 预下载文件
     */
    private void preDownloadFile(final String imageUrl, final List<String> imgUrls, final QuestionX quest, final boolean isEfficient) {
        // A success advances only when the URL at the current position matches; a failure marks
        // the preload failed and, when someone waits for it, hides the canvas and shows the
        // no-answer view.
        String filePath = ImageCacheUtils.getLocalPath(imageUrl);
        final File destFile = new File(filePath);
        Logger.d("HomeworkMarkActivity", "preDownloadFile", "imageUrl=" + imageUrl + ", filePath=" + filePath);
        DownloadUtil.get().download(imageUrl, filePath, new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(File file) {
                Logger.d("HomeworkMarkActivity", "", "file=" + file.getAbsolutePath());
                Logger.d("HomeworkMarkActivity", "onSuccess", "第" + curLoadIndex + "张图片下载完成，其地址为" + imageUrl + "， 本地缓存为" +
                        destFile.getAbsolutePath() + ", file=" + file.getAbsolutePath());
                if (curPreloadIndex == 0) {
                    mPreloadImagePaths.clear();
                }

                String imgUrl = imgUrls.get(curPreloadIndex);
                if (TextUtils.isEmpty(imageUrl) || TextUtils.isEmpty(imgUrl) || !imageUrl.equals(imgUrl)) {
                    return;
                }

                mPreloadImagePaths.add(file.getAbsolutePath());
                curPreloadIndex++;
                preloadImgUrlUnified(quest, imgUrls, isEfficient);
            }

            @Override
            public void onDownloading(long completed, long total) {
            }

            @Override
            public void onDownloadFailed() {
                isPreloadImg = false;
                curPreloadIndex = 0;
                mPreloadImagePaths.clear();
                preloadBean.setLoadStage(ExamMarkPreloadStage.PRE_LOAD_PIC_FAIL);
                if (preloadBean.isWaitingForLoad()) {
                    preloadBean.setWaitingForLoad(false);
                    hasLoadImg = false;
                    penHandIv.setSelected(false);
                    penHandIv.setEnabled(false);
                    doodleContainer.setVisibility(View.GONE);
                    noAnswerTv.setVisibility(View.VISIBLE);
                    penHandIv.setEnabled(false);
                }
            }
        });
    }

    private List<String> getAnswerImg() {
        return stuQuestUnified.getStuAnswerImgUrl();
    }

    private List<String> getTchMarkImg() {
        return stuQuestUnified.getTchMarkingImgUrl();
    }

    /**
     * 获取预加载图片
     *
     * @return 预加载答案图片
     */
    private List<String> getPreloadAnswerImgUnified(boolean isEfficient) {
        // Answer images of the preloaded answer: the first entry of the efficient result when
        // isEfficient, otherwise the own-mission info. An empty list comes back whenever any part
        // is missing.
        List<String> answerImg = new ArrayList<>();

        if (null == preloadBean) {
            return answerImg;
        }

        List<HomeMissIdBean> homeMissIdBeanList = new ArrayList<>();

        if (isEfficient) {
            if (null == preloadBean.getEfficientMissInfoRet() || null == preloadBean.getEfficientMissInfoRet().getData()
                    || preloadBean.getEfficientMissInfoRet().getData().size() <= 0) {
                return answerImg;
            }

            homeMissIdBeanList.addAll(preloadBean.getEfficientMissInfoRet().getData());

        }else {
            if (null == preloadBean.getStuInfoUnified() || null == preloadBean.getStuInfoUnified().getData()) {
                return answerImg;
            }

            homeMissIdBeanList.add(preloadBean.getStuInfoUnified().getData());

        }


        if (homeMissIdBeanList.size() <= 0) {
            return answerImg;
        }
        HomeMissIdBean tempStuInfo = homeMissIdBeanList.get(0);
        if (null == tempStuInfo || null == tempStuInfo.getStuAnswerImgUrl() || tempStuInfo.getStuAnswerImgUrl().size() <= 0) {
            return answerImg;
        }

        answerImg.addAll(tempStuInfo.getStuAnswerImgUrl());

        return answerImg;
    }

    /**
     * Same lookup as getPreloadAnswerImgUnified for the teacher's marked images.
     */
    private List<String> getPreloadTchMarkImgUnified (boolean isEfficient) {
        List<String> tchMarkImg = new ArrayList<>();

        if (null == preloadBean) {
            return tchMarkImg;
        }

        List<HomeMissIdBean> homeMissIdBeanList = new ArrayList<>();

        if (isEfficient) {
            if (null == preloadBean.getEfficientMissInfoRet() || null == preloadBean.getEfficientMissInfoRet().getData()
                    || preloadBean.getEfficientMissInfoRet().getData().size() <= 0) {
                return tchMarkImg;
            }

            homeMissIdBeanList.addAll(preloadBean.getEfficientMissInfoRet().getData());

        }else {
            if (null == preloadBean.getStuInfoUnified() || null == preloadBean.getStuInfoUnified().getData()) {
                return tchMarkImg;
            }

            homeMissIdBeanList.add(preloadBean.getStuInfoUnified().getData());

        }


        if (homeMissIdBeanList.size() <= 0) {
            return tchMarkImg;
        }
        HomeMissIdBean tempStuInfo = homeMissIdBeanList.get(0);
        if (null == tempStuInfo || null == tempStuInfo.getTchMarkingImgUrl() || tempStuInfo.getTchMarkingImgUrl().size() <= 0) {
            return tchMarkImg;
        }

        tchMarkImg.addAll(tempStuInfo.getTchMarkingImgUrl());

        return tchMarkImg;
    }

    private List<String> getMarkLocalImgs() {
        return stuQuestUnified.getMarkLocalPaths();
    }

    /**
     * Split page files written by onSaved; savemarkinginfo uploads them.
     */
    private void setMarkLocalImgs(List<String> markUrlList) {

        stuQuestUnified.setMarkLocalPaths(markUrlList);
    }

    private void setTchMarkImgs(List<String> markUrlList) {
        stuQuestUnified.setTchMarkingImgUrl(markUrlList);
    }


    /**
     * Sets a one-unit paint width, a fixed paint color, scalable items and drawing kept inside the
     * picture; the image path is the stitched file name for mImagePaths.
     */
    private void initDoodleParams() {
        mDoodleParams = new DoodleParams();
        mDoodleParams.mIsFullScreen = false;

        mImagePath = CustomUtil.getImgPathByList(mImagePaths);
        Logger.d("HomeworkMarkActivity", "initDoodleParams", "mImagePath=" + mImagePath);

        mDoodleParams.mImagePath = mImagePath;
        String fileName = ImageUtil.getDirAndFileName(mImagePath)[1];
        Logger.d("HomeworkMarkActivity", "initDoodleParams", "fileName=" + fileName);
        String[] fileName1 = fileName.split("\\.");
        mDoodleParams.mPaintUnitSize = 1;
        mDoodleParams.mPaintColor = android.graphics.Color.parseColor("#fe415b");
        mDoodleParams.mSupportScaleItem = true;
        mDoodleParams.mIsDrawableOutside = false;
    }

    /**
     * Stitches the pages into mImagePath with the current merge mode, decodes it, replaces the
     * canvas in doodleContainer and wires its listeners and touch handling. A null bitmap closes
     * the screen. Zoom and pan carry over from the old canvas unless the question changed.
     */
    private void initDoodle(boolean isQuestChanged) {
        if (curPicMergeType == 1) {
            CustomUtil.saveMergeBitmapLand(mImagePaths, mImagePath, this);// 横向
        } else {
            CustomUtil.saveMergeBitmap(mImagePaths, mImagePath, this);
        }

        Bitmap bitmap = BitmapFactory.decodeFile(mImagePath);
        Logger.d("HomeworkMarkActivity", "initDoodle", "mImagePath=" + mImagePath);
        Logger.d("HomeworkMarkActivity", "initDoodle", "bitmap=" + bitmap + ", mDoodleLastScale=" + mDoodleLastScale);
        if (bitmap == null) {
            Logger.d("HomeworkMarkActivity", "initDoodle", "bitmap is null! finish");
            finish();
            return;
        }

        if (doodleContainer != null) {
            if (doodleContainer.getChildCount() > 0)
                doodleContainer.removeAllViews();
        }

        // Read before the new canvas replaces mDoodle.
        if (mDoodle != null && !isQuestChanged) {
            mDoodleLastScale = mDoodle.getDoodleScale();
            mDoodleTranslationX = mDoodle.getDoodleTranslationX();
            mDoodleTranslationY = mDoodle.getDoodleTranslationY();
        } else {
            mDoodleLastScale = -1;
        }
        mDoodle = mDoodleView = new DoodleViewWrapper(this, bitmap, new IDoodleListener() {
            @Override
            public void onSaved(IDoodle doodle, Bitmap bitmap, final Runnable finishCallback) {
                // Writes the rendered page as JPEG at quality 95 (under DCIM/Doodle with a
                // time-based name when no save path is set), turns a rotated bitmap back, splits
                // it into pages matching mImagePaths and submits with those files. Any exception
                // releases the commit guard, toasts and goes to onError, which closes the screen.
                FileOutputStream fos = null;
                String savePath = mDoodleParams.mSavePath;
                boolean isDir = mDoodleParams.mSavePathIsDir;

                File savePathFile;
                File tempPathDir;
                if (TextUtils.isEmpty(savePath)) {
                    File fileDir = new File(Environment.getExternalStorageDirectory(), "DCIM");
                    tempPathDir = new File(fileDir, "Doodle");
                    if (!tempPathDir.exists()) {
                        tempPathDir.mkdirs();
                    }
                    savePathFile = new File(tempPathDir, System.currentTimeMillis() + ".jpg");
                } else if (isDir) {
                    tempPathDir = new File(savePath);
                    savePathFile = new File(tempPathDir, System.currentTimeMillis() + ".jpg");
                } else {
                    savePathFile = new File(savePath);
                    tempPathDir = savePathFile.getParentFile();
                }

                tempPathDir.mkdirs();

                try {
                    // 保存圖片
                    fos = new FileOutputStream(savePathFile);

                    bitmap.compress(Bitmap.CompressFormat.JPEG, 95, fos);
                    String path = savePath;
                    Logger.d("HomeworkMarkActivity", "onSaved", "savePath=" + path);

                    stuQuestUnified.setCurMarkLocalPath(savePath);

                    //***************************************开始切割图片***************************************
                    int rotation = mDoodle.getDoodleRotation();
                    float scale = mDoodle.getDoodleScale();
                    Logger.d("HomeworkMarkActivity", "onSaved", "rotation=" + rotation + ", scale=" + scale);

                    List<String> paths;//切割后的图片路径
                    // Turning back first makes the page boundaries line up with the unrotated
                    // source pages the split relies on.
                    if (rotation > 0) {
                        //旋转过的图片，先反向旋转回来再切割
                        bitmap = Bimp.rotateBitmap(bitmap, -rotation);
                    }

                    if (curPicMergeType == 1) {
                        paths = CustomUtil.saveSplitBitmapLand(bitmap, mImagePaths, HomeworkMarkActivity.this, isDir);//横向
                    } else {
                        paths = CustomUtil.saveSplitBitmap(bitmap, mImagePaths, HomeworkMarkActivity.this, isDir);
                    }
                    //更新切割后的批阅图片
                    setMarkLocalImgs(paths);

                    //***************************************开始提交了***************************************
                    handleCommit();

                } catch (Exception e) {
                    isCommitting = false;
                    ToastUtil.show(HomeworkMarkActivity.this, "批阅图片保存失败，请稍后重试");
                    e.printStackTrace();
                    onError(-2, e.getMessage());
                } finally {
                    // This runs after handleCommit returns as well as after a failure. The
                    // asynchronous commit callbacks clear isCommitting when they finish.
                    Util.closeQuietly(fos);
                }
            }

            // Sets the pen size from the unit size, then the pixel size, then the canvas default,
            // turns drawing on only while the hand pen is selected, and sets the view: a saved
            // zoom around the last pinch or the bitmap centre plus the saved pan, or on first show
            // a fit to width.
            @Override
            public void onReady(IDoodle doodle) {
                float mDoodlePaintSize = 0;
                if (mDoodleParams.mPaintUnitSize > 0) {
                    mDoodlePaintSize = mDoodleParams.mPaintUnitSize * mDoodle.getUnitSize();
                }
                if (mDoodlePaintSize <= 0) {
                    if (mDoodleParams.mPaintPixelSize > 0) {
                        mDoodlePaintSize = mDoodleParams.mPaintPixelSize;
                    } else {
                        mDoodlePaintSize = mDoodle.getSize();// default size
                    }
                }
                mDoodle.setSize(mDoodlePaintSize);

                //笔涂模式下可以画线
                mDoodleView.setEditMode(!penHandIv.isSelected());

                // 画笔形狀
                mDoodle.setShape(DoodleShape.HAND_WRITE);

                // 默认畫筆顏色
                mDoodle.setColor(new DoodleColor(mDoodleParams.mPaintColor));

                // 放大镜倍数
                mDoodle.setZoomerScale(mDoodleParams.mZoomerScale);

                //设置被编辑的图片，最小的缩放比例不能小于原图大小
                mDoodle.setDoodleMinScale(1f);
                Logger.d("HomeworkMarkActivity", "onReady", "mDoodleLastScale=" + mDoodleLastScale + ", mTouchCentreX=" + mTouchCentreX + ", mTouchCentreY=" + mTouchCentreY);
                //获取doodle中的bitmap
                Bitmap bitmap = doodle.getDoodleBitmap();
                if (mDoodleLastScale > 0) {
                    if (mTouchCentreX > 0 || mTouchCentreY > 0) {
                        doodle.setDoodleScale(mDoodleLastScale, mDoodleView.toX(mTouchCentreX), mDoodleView.toY(mTouchCentreY));
                    } else {
                        doodle.setDoodleScale(mDoodleLastScale, bitmap.getWidth() / 2, bitmap.getHeight() / 2);
                    }
                    // 设置平移
                    doodle.setDoodleTranslation(mDoodleTranslationX, mDoodleTranslationY);
                } else {//如果是第一次涂鸦并且图片宽度大于控件宽度，则将图片缩放到控件宽度并居中
                    if (mDoodleLastScale <= 0) {
                        DisplayMetrics dm = new DisplayMetrics();
                        getWindowManager().getDefaultDisplay().getMetrics(dm);

                        //计算为了保证图片的宽度不大于控件宽度，所需要缩放的比例
                        float scale1 = (float) mDoodleView.getWidth() / (float) bitmap.getWidth();
                        // Example: a 1080 px view and a 2160 px bitmap give 0.5, zoomed around the
                        // bitmap centre; a bitmap no wider than the view stays at 1.
                        if (scale1 < 1) {
                            //setDoodleScale中的后两个参数是缩放时的中心点坐标，缩放并居中显示（所以是图片宽度/2）
                            doodle.setDoodleScale(scale1, bitmap.getWidth() / 2, bitmap.getHeight() / 2);
                        } else {
                            doodle.setDoodleScale(1, bitmap.getWidth() / 2, bitmap.getHeight() / 2);
                        }
                    }
                }
                mTouchGestureListener.setSupportScaleItem(mDoodleParams.mSupportScaleItem);
                // Brush is 0.6 of the current size and the eraser 2.5 times it; the other pens
                // scale with the unit size.
                mPenSizeMap.put(DoodlePen.BRUSH, mDoodle.getSize() * 0.6f);
                mPenSizeMap.put(DoodlePen.MOSAIC, mDoodle.getUnitSize() * 20f);
                mPenSizeMap.put(DoodlePen.COPY, mDoodle.getUnitSize() * 20f);
                mPenSizeMap.put(DoodlePen.ERASER, mDoodle.getSize() * 2.5f);
                mPenSizeMap.put(DoodlePen.TEXT, mDoodle.getUnitSize() * 16);
                mPenSizeMap.put(DoodlePen.BITMAP, mDoodle.getUnitSize() * 30);

                // The right/wrong icon goes at 63% of the width and 45 dp down, the score icon 60
                // dp to its right, and text at the centre.
                rightOrWrongBmpX = (int) (mDoodleView.getBitmap().getWidth() * 0.63);
                rightOrWrongBmpY = ScreenUtil.dip2px(45);
                scoreBmpX = rightOrWrongBmpX + ScreenUtil.dip2px(60);
                scoreBmpY = ScreenUtil.dip2px(45);
                textDoodleX = mDoodleView.getBitmap().getWidth() / 2;
                textDoodleY = mDoodleView.getBitmap().getHeight() / 2;
                //如果是精细化打分，则需要进行相应的初始化
                if (curScoreType == 3) handleScorePointClick();
            }

            // Also reached from onSaved with code -2.
            public void onError(int errorCode, String msg) {
                setResult(RESULT_ERROR);//告知调用方，图片保存/加载失败
                Logger.d("HomeworkMarkActivity", "onError", "bitmap is null! finish");
                finish();
            }
        }, null);

        // 初始化各种手势
        mTouchGestureListener = new DoodleOnTouchGestureListener(mDoodleView, new DoodleOnTouchGestureListener.ISelectionListener() {
            // Before the first item is selected the current pen, color and size are remembered and
            // the item's own are applied; when the selection ends they are restored, so the pen
            // the teacher chose survives item editing.
            IDoodlePen mLastPen = null;
            IDoodleColor mLastColor = null;
            Float mSize = null;

            // Only logs property changes of the selected item.
            IDoodleItemListener mIDoodleItemListener = new IDoodleItemListener() {
                @Override
                public void onPropertyChanged(int property) {
                    Logger.d("HomeworkMarkActivity", "onPropertyChanged", "property=" + property);
                    IDoodleSelectableItem item = mTouchGestureListener.getSelectedItem();
                    if (item == null) return;
                }
            };

            @Override
            public void onSelectedItem(IDoodle doodle, IDoodleSelectableItem selectableItem, boolean selected) {
                if (selected) {// 选中了一个doodle元素, 把当前的属性设置为被选择的元素的属性
                    if (mLastPen == null) {
                        mLastPen = mDoodle.getPen();
                    }
                    if (mLastColor == null) {
                        mLastColor = mDoodle.getColor();
                    }
                    if (mSize == null) {
                        mSize = mDoodle.getSize();
                    }
                    mDoodleView.setEditMode(true);
                    mDoodle.setPen(selectableItem.getPen());
                    mDoodle.setColor(selectableItem.getColor());
                    mDoodle.setSize(selectableItem.getSize());

                    // 被选择的元素属性变了就会回调到这里
                    selectableItem.addItemListener(mIDoodleItemListener);
                } else {
                    selectableItem.removeItemListener(mIDoodleItemListener);
                    if (mTouchGestureListener.getSelectedItem() == null) {
                        // 退出了选择模式, 把当前属性设回原来的属性
                        if (mLastPen != null) {
                            mDoodle.setPen(mLastPen);
                            mLastPen = null;
                        }
                        if (mLastColor != null) {
                            mDoodle.setColor(mLastColor);
                            mLastColor = null;
                        }
                        if (mSize != null) {
                            mDoodle.setSize(mSize);
                            mSize = null;
                        }
                    }
                }
            }

            // A tap outside the stitched image creates nothing; the text pen places a score label
            // and the bitmap pen an icon. The stitched file is decoded again on each tap only to
            // read its size.
            @Override
            public void onCreateSelectableItem(IDoodle doodle, float x, float y) {
                Logger.d("HomeworkMarkActivity", "onCreateSelectableItem", "pen=" + mDoodle.getPen() + ", x=" + x + ", y=" + y);
                // 在指定位置创建一个doodle元素
                Bitmap bitmap = BitmapFactory.decodeFile(mImagePath);
                if (x >= 0 && x <= bitmap.getWidth() && y >= 0 && y <= bitmap.getHeight()) {
                    if (mDoodle.getPen() == DoodlePen.TEXT) {
                        createDoodleText(null, x, y);
                    } else if (mDoodle.getPen() == DoodlePen.BITMAP) {
                        createDoodleBitmap(null, x, y);
                    }
                }
            }

            @Override
            public void onItemOperate(IDoodle doodle, IDoodleSelectableItem selectableItem, DoodleItemOperate operate) {
                Logger.d("HomeworkMarkActivity", "onItemOperate", "curScoreType=" + curScoreType + ", operate=" + operate);
            }
        }) {
            // Records the pinch focus so the next canvas zooms around the same point.
            @Override
            public boolean onScale(ScaleGestureDetectorApi27 detector) {
                mTouchCentreX = detector.getFocusX();
                mTouchCentreY = detector.getFocusY();
                return super.onScale(detector);
            }

            @Override
            public void setSupportScaleItem(boolean support) {
                super.setSupportScaleItem(support);
            }
        };

        DoodleTouchDetector mDetector = new DoodleTouchDetector(getApplicationContext(), mTouchGestureListener);

        mDoodleView.setDefaultTouchDetector(mDetector);

        mDoodle.setIsDrawableOutside(mDoodleParams.mIsDrawableOutside);
        doodleContainer.addView(mDoodleView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mDoodle.setDoodleMinScale(mDoodleParams.mMinScale);
        mDoodle.setDoodleMaxScale(mDoodleParams.mMaxScale);
    }

    /**
     * Pens whose color can change; DoodleViewWrapper.setColor applies a new color to the selected
     * item only for these.
     */
    private boolean canChangeColor(IDoodlePen pen) {
        return pen != DoodlePen.ERASER && pen != DoodlePen.BITMAP
                && pen != DoodlePen.COPY && pen != DoodlePen.MOSAIC;
    }

    /**
     * <p>
     * 在画布内加入分值（修改时也调用该方法）
     */
    private void createDoodleText(final DoodleText doodleText, final float x, final float y) {
        //activity已关闭或非点击打分模式，则直接退出
        if (isFinishing() || curScoreType != 3) return;
        else if (curScorePointSelPos < 2) {
            // Only click scoring on a live screen places labels, and only with a value armed at
            // position 2 or above.
            ToastUtil.show(context, "请选择点击打分分值");
            return;
        } else if (curScorePointSelPos > 1) {
            //分值从索引2开始，对应分值集合的第一项
            float curScore = allScoreWithCommonList.get(curScorePointSelPos - 2);
            // The armed value is scored first and the label is placed only when that succeeds.
            boolean isReplace = handleAnswerSimplerScoreClick(curScorePointSelPos, curScore + "");
            if (!isReplace) return;
            String flag = CustomUtil.getScoreText(curScore + "");
            // Non-negative values get a plus sign: 2 reads "+2" and -1 reads "-1".
            flag = curScore >= 0 ? "+" + flag : flag;

            if (doodleText == null) {//文本为空则新建，否则是修改文本内容
                Logger.d("HomeworkMarkActivity", "createDoodleText", "x=" + x + ", y=" + y);
                IDoodleSelectableItem item = new DoodleText(this, mDoodle, flag, mDoodle.getSize(), mDoodle.getColor().copy(), x, y);
                //标识点击打分的加减角标号
                int index = isAnswerSingle() ? 0 : answerMarkScoreAdapter.getCurSelectIndex();
                ((DoodleText) item).setSub(index);
                //分值文本不保存到批阅图片中
                item.setShouldSave(false);
                // Labels are tagged with the item index and left out of saving, and
                // needDoodlePicUpload ignores them, so a page with only labels is submitted
                // without upload.
                mDoodle.addItem(item);
            } else {
                doodleText.setText(flag);
            }
            mDoodle.refresh();
        }
    }
    //</editor-fold>

    /**
     * <p>
     * 在画布内加入对的叉的图标
     */
    private void createDoodleBitmap(final DoodleBitmap bitmap, float x, float y) {
        // Adds a right, wrong or half-right icon chosen by curFuncId as a fixed item marked not
        // undoable and records it in canRemoveDoodleItem, or swaps the image of an existing icon;
        // the bitmap pen stays active.
        int resId = -1;
        switch (curFuncId) {
            case 1:
                resId = R.mipmap.bitmap_right;
                break;
            case 2:
                resId = R.mipmap.bitmap_wrong;
                break;
            case 3:
                resId = R.mipmap.bitmap_half_right;
                break;
        }
        Bitmap resourceBitmap = BitmapFactory.decodeResource(getResources(), resId);
        Logger.d("HomeworkMarkActivity", "createDoodleBitmap", "bitmap=" + resourceBitmap);
        IDoodleSelectableItem item;
        if (bitmap == null) {
            item = new DoodleBitmap(mDoodle, resourceBitmap, mDoodle.getSize(), x, y);
            item.setCanUndo(false);//不能作为撤销涂鸦的选项
            mDoodle.addItem(item);
            ((DoodleBitmap) item).setDoodleEditable(false);
            //记录当前的对错图标，以便之后移除
            canRemoveDoodleItem.put("RIGHT_OR_WRONG_DOODLE_ITEM", item);
        } else {
            bitmap.setBitmap(resourceBitmap);
        }
        mDoodle.refresh();
        mDoodle.setPen(DoodlePen.BITMAP);
    }

    /**
     * Uploads first only when the canvas has strokes or a rotation.
     */
    private void handleCommit() {
        savemarkinginfo(needDoodlePicUpload());
    }


    //保存老师批改笔迹、分数
    private void savemarkinginfo(boolean needLoadImg) {
        // With new drawing, the split page files from onSaved are uploaded and their URLs
        // submitted; without, the earlier teacher images are resubmitted when they are what is
        // shown, and otherwise an empty list is sent.
        if (needLoadImg) {
            List<String> filePaths = new ArrayList<>();

            List<String> markImgs = getMarkLocalImgs();
            if (markImgs != null && markImgs.size() > 0) {
                filePaths.addAll(markImgs);
            }
            getOssConfig(filePaths);
        } else {
            List<String> tchMarkImgs = new ArrayList<>();
            if (hasLoadImg && isShowMarkingImg) {
                tchMarkImgs.addAll(getTchMarkImg());
            }

            commitMarkinginfo(tchMarkImgs);
        }

    }

    //提交老师批改笔迹、分数
    private void commitMarkinginfo(final List<String> imageUrls) {
        // Submits the current answer: item scores with empty or negative entries counted as 0,
        // their total and a flag of 1 for full marks, 0 for zero and 2 otherwise. Example: items
        // [2, 3] with marks ["2", "-1"] send ["2", "0"], total 2 and flag 2.
        List<String> markImgs = new ArrayList<>();

        List<String> localImgs = new ArrayList<>();

        List<String> tchImgs = new ArrayList<>();

        // The student is captured now because curStuUnified can change before the response
        // arrives.
        final MyMission commitStu = curStuUnified;


        BatchSaveMarkingInfoReqHomework stuQuesInfo = new BatchSaveMarkingInfoReqHomework();
        if (imageUrls != null && imageUrls.size() > 0) {
            stuQuesInfo.setMarkingImgUrl(imageUrls);
        }
        List<String> scoreList = new ArrayList<>();

        List<String> questScoreList = stuQuestUnified.getCurMarkScoreList();

        List<Float> itemScoreList = stuQuestUnified.getQuestionItemScores();
        float totalScore = 0;
        for (int i = 0; i < itemScoreList.size(); i++) {
            String itemScore = "0";
            if (questScoreList != null && questScoreList.size() > i) {
                String score = questScoreList.get(i);
                if ((!TextUtils.isEmpty(score)) && !(Float.valueOf(score) < 0)) {
                    itemScore = score;
                }
            }
            if (Float.valueOf(itemScore) >= 0) {
                totalScore += Float.valueOf(itemScore);
                scoreList.add(CustomUtil.getScoreText(itemScore));
            }

        }


        stuQuesInfo.setItemScores(scoreList);
        stuQuesInfo.setStuScore(CustomUtil.getScoreText(totalScore + ""));

        if (totalScore == stuQuestUnified.getQuestionScore()) {
            stuQuesInfo.setCorrectFlag(1);
        } else if (totalScore == 0) {
            stuQuesInfo.setCorrectFlag(0);
        } else {
            stuQuesInfo.setCorrectFlag(2);
        }

        stuQuesInfo.setMissionDetailId(stuQuestUnified.getMissionId());
        final float finalTotalScore = totalScore;
        Logic.get().saveMarkingInfoUnified(stuQuesInfo, new Logic.OnBatchSaveMarkingInfoResult() {
            @Override
            public void onResDataResult(Result result) {
                isCommitting = false;
                hideProgressDialog();
                if (isNotPresent(result)) {
                    showNotPresentDialog();
                    return;
                }
                if(isMarkedByOther(result)) {
                    ToastUtil.show(context, result.getMsg());
                    handleMarkedByOther();
                    return;
                }
                if (result != null) {
                    if (Result.checkResult(context, result, true)) {

                        // Only own missions are in the list, so an assist answer updates no entry;
                        // the matching mission gets the total and becomes curStuUnified again.
                        if (commitStu != null && !isAssist) {
                            if (questionMissionsListUnified != null && questionMissionsListUnified.size() > 0) {
                                for (MyMission myMission1 : questionMissionsListUnified) {
                                    if (myMission1.getMissionId() == stuQuestUnified.getMissionId()) {
                                        myMission1.setScore(finalTotalScore);
                                        curStuUnified = myMission1;
                                    }
                                }
                            }
                        }


                        int unMarkedStuCount = getUnmarkStuCount(questionMissionsListUnified);
                        int totalCount = questionMissionsListUnified.size();


                        String missAnswerFlag = stuQuestUnified.getStuAnswerFlag();
                        if ((TextUtils.isEmpty(missAnswerFlag) && !TextUtils.isEmpty(curTypical)) || (!TextUtils.isEmpty(missAnswerFlag) && TextUtils.isEmpty(curTypical)) || (!TextUtils.isEmpty(missAnswerFlag) && !TextUtils.isEmpty(curTypical) && !missAnswerFlag.equals(curTypical))) {
                            stuQuestUnified.setStuAnswerFlag(curTypical);
                        }
                        // An answer from the efficient request counts as one more answer marked by
                        // this teacher.
                        if (stuQuestionInfoEfficientBeanUnified != null) {
                            curQuestUnified.setMyMarkedCount(curQuestUnified.getMyMarkedCount() + 1);
                        }

                        stuQuestionInfoEfficientBeanUnified = null;

                        if (imageUrls != null && imageUrls.size() > 0) {
                            setTchMarkImgs(imageUrls);
                        }


                        // After assist the missions reload with code 2, which fetches the next
                        // assist answer; otherwise the last-student dialogs run or the next own
                        // mission opens.
                        if (isAssist) {
                            isCommitting = true;
                            getQuestionMissionsUnified(curQuestUnified, 2);
                        } else if (!handleDialogForLastStu()) {
                            clearGlidePic();
                            mImagePaths.clear();
                            changeNextStuUnified();
                        }
                    } else {
                        if (result.getCode() != null && !"600".equals(result.getCode()) && !"AUTH_ANOTHERNEW".equals(result.getCode()) && !"AUTH_EXPIRED".equals(result.getCode()) && !"S3".equals(result.getCode())) {
                            ToastUtil.show(context, result.getMsg());
                        }
                    }
                } else {
                    ToastUtil.show(context, R.string.net_connect_error);
                }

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
     * Fetches temporary STS credentials, builds an OSS client with 15 s timeouts, 8 parallel
     * requests and 2 retries, and uploads under objPrefix + homework id / question sequence /
     * mission id /. Every failure path clears the commit guard and dismisses the upload dialog.
     */
    private void getOssConfig(final List<String> imgPaths) {
        if (mUploadFileDialog == null) {
            mUploadFileDialog = new UploadFileDialog(context, R.style.CustomDialog);
        }
        mUploadFileDialog.setCanceledOnTouchOutside(false);
        Logic.get().getststokeninfo("MARKING_TEACHER_IMG", new Logic.OnGetststokeninfoResult() {
            @Override
            public void onResDataResult(GetststokeninfoRet result) {
                if (result != null) {
                    if (Result.checkResult(context, result, true)) {
                        StsTokenInfoBean stsTokenInfoBean = result.getData();
                        if (stsTokenInfoBean != null) {
                            String AccessKeyId = stsTokenInfoBean.getAccessKeyId();
                            String AccessKeySecret = stsTokenInfoBean.getAccessKeySecret();
                            String SecurityToken = stsTokenInfoBean.getSecurityToken();

                            OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(AccessKeyId, AccessKeySecret, SecurityToken);
                            ClientConfiguration conf = new ClientConfiguration();
                            conf.setConnectionTimeout(15 * 1000); // 连接超时
                            conf.setSocketTimeout(15 * 1000); // socket超时
                            conf.setMaxConcurrentRequest(8); // 最大并发请求数
                            conf.setMaxErrorRetry(2); // 失败后最大重试次数
                            String Endpoint = stsTokenInfoBean.getEndpoint();
                            final OSSClient oss = new OSSClient(getApplicationContext(), Endpoint, credentialProvider, conf);

                            curUploadIndex = 0;

                            imgUrls.clear();

                            final String objectKeyPrefix = stsTokenInfoBean.getObjPrefix() + homeworkBean.getId() + "/" + curQuestUnified.getQuestionSeq() + "/" + stuQuestUnified.getMissionId() + "/";
                            final String bucket = stsTokenInfoBean.getBucket();

                            postToOss(bucket, objectKeyPrefix, oss, imgPaths);

                        } else {
                            isCommitting = false;
                            dismissUploadDialog();
                            ToastUtil.show(context, "获取sts信息错误，请稍后重试");
                        }
                    } else {//请求出错
                        if (result.getCode() != null && !"600".equals(result.getCode()) && !"AUTH_ANOTHERNEW".equals(result.getCode()) && !"AUTH_EXPIRED".equals(result.getCode()) && !"S3".equals(result.getCode())) {
                            isCommitting = false;
                            dismissUploadDialog();
                            ToastUtil.show(context, result.getMsg());
                        } else {
                            isCommitting = false;
                            dismissUploadDialog();
                        }
                    }
                } else {//断网或者其他错误信息
                    isCommitting = false;
                    dismissUploadDialog();
                    ToastUtil.show(context, R.string.net_connect_error);
                }
            }

            @Override
            public void onFailed() {
                isCommitting = false;
                dismissUploadDialog();
                ToastUtil.show(context, R.string.net_connect_error);
            }
        });
    }

    private void dismissUploadDialog() {
        if (mUploadFileDialog != null && mUploadFileDialog.isShowing()) {
            mUploadFileDialog.dismiss();
        }
    }

    private void postToOss(final String bucket, final String objectKeyPrefix, final OSSClient oss, final List<String> imgPaths) {
        if (curUploadIndex >= imgPaths.size()) {
            dismissUploadDialog();
            commitMarkinginfo(imgUrls);
            return;
        }

        String filePath = imgPaths.get(curUploadIndex);//上传图片路径

        Logger.d("HomeworkMarkActivity", "postToOss", "filePath=" + filePath + ", curUploadIndex=" + curUploadIndex);

        String fileOssPath = objectKeyPrefix + FileUtil.getFileName(filePath) + "_" + System.currentTimeMillis();

        Logger.d("HomeworkMarkActivity", "postToOss", "fileOssPath=" + fileOssPath);

        PutObjectRequest request = new PutObjectRequest(bucket, fileOssPath, filePath);

        // 异步设置进度
        request.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                Log.d("PutObject", "当前大小: " + currentSize + " 总大小: " + totalSize);
            }
        });

        oss.asyncPutObject(request, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                Logger.d("HomeworkMarkActivity", "onSuccess", "serverCallbackReturnJson=" + result.getServerCallbackReturnBody());
                String fileUrl = oss.presignPublicObjectURL(bucket, fileOssPath);

                Logger.d("HomeworkMarkActivity", "onSuccess", "url=" + fileUrl);
                Logger.d("HomeworkMarkActivity", "onSuccess", "thread=" + Thread.currentThread());
                imgUrls.add(fileUrl);
                if (curUploadIndex < imgPaths.size() - 1) {
                    curUploadIndex++;
                    postToOss(bucket, objectKeyPrefix, oss, imgPaths);
                } else {
                    dismissUploadDialog();
                    Message message = new Message();
                    message.what = 0;
                    handler.sendMessage(message);
                }

            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // 请求异常
                isCommitting = false;
                dismissUploadDialog();
                ToastUtil.show(HomeworkMarkActivity.this, "文件上传失败，请稍后重试");
                if (clientExcepion != null) {
                    // 本地异常如网络异常等
                    clientExcepion.printStackTrace();
                }
                if (serviceException != null) {
                    // 服务异常
                    Log.e("ErrorCode", serviceException.getErrorCode());
                    Log.e("RequestId", serviceException.getRequestId());
                    Log.e("HostId", serviceException.getHostId());
                    Log.e("RawMessage", serviceException.getRawMessage());
                }
            }
        });
    }

    // 清空当前分数，shouldClearDoodle为true时同时清空笔迹
    private void handleClear(boolean shouldClearDoodle) {
        if (shouldClearDoodle) {
            initMarkScoreUnified(true, true, false);
            totalScoreTv.setText("");
        } else if (needShowScore(curQuestUnified.getQuestionType()) && !isAnswerSingle()) {
            int curSelectIndex = answerMarkScoreAdapter.getCurSelectIndex();
            List<String> curMarkScoreList = stuQuestUnified.getCurMarkScoreList();
            if (curMarkScoreList != null && curMarkScoreList.size() > curSelectIndex) {
                curMarkScoreList.set(curSelectIndex, "-1");
            } else {
                if (curMarkScoreList == null) {
                    curMarkScoreList = new ArrayList<>();
                }
                curMarkScoreList.add("-1");
            }
            stuQuestUnified.setCurMarkScoreList(curMarkScoreList);
        } else {
            initMarkScoreUnified(true, false, false);
        }

        if (needShowScore(curQuestUnified.getQuestionType())) {
            showAnswerUI(answerScoreLl.getVisibility() == View.VISIBLE, answerMarkScoreAdapter.getCurSelectIndex());
        } else {
            isBatchMode();
        }
        notifyMarkScoreItemChangedUnified(-1);

        if (shouldClearDoodle && mDoodle != null && !isBatchMode()) {
            mDoodle.clear();
            if (isShowMarkingImg) {
                loadDoodleImg(true, false);
            }
        }
    }

    private boolean isPenEditable(IDoodlePen pen) {
        if ((mDoodle.getPen() == DoodlePen.TEXT && pen == DoodlePen.TEXT)
                || (mDoodle.getPen() == DoodlePen.BITMAP && pen == DoodlePen.BITMAP)) {
            return true;
        }
        return false;

    }

    private void handleAnswerScore(String score) {
        if ("-1".equals(score)) {
            answerSoreResultTv.setText("");

            answerSoreCommitLl.setBackgroundResource(R.drawable.answer_score_commit_disable);
            commitNewLl.setAlpha(0.5f);
        } else {
            answerSoreResultTv.setText(CustomUtil.getScoreText(score));

            answerSoreCommitLl.setBackgroundResource(R.drawable.answer_score_commit_bg);

            // 如果设置自动提交，而该生之前未批改完不可提交
            if (!autoCommit || isStuMarkedUnified(curStuUnified) || curScoreType == 3) {
                commitNewLl.setAlpha(1);
            } else {
                commitNewLl.setAlpha(0.5f);
            }

        }

        setHalfScoreVisible();
    }

    // 确认是否是当前题目最后一个需要批改的学生
    private boolean isLastStuUnified(MyMission stu) {
        if (curSelScore < 0) {
            if (questionMissionsListUnified != null && questionMissionsListUnified.size() > 0) {
                MyMission lastMission = questionMissionsListUnified.get(questionMissionsListUnified.size() - 1);
                if (stu.getIndex() >= lastMission.getIndex() && isMyMissionMarkComplete(curQuestUnified)) {
                    return true;
                }
            } else {
                return true;
            }

        } else {
            List<MyMission> showList = getQuestionMissionsShowListUnified(curSelScore);

            MyMission lastMission = null;
            if (showList != null && showList.size() > 0) {
                lastMission = showList.get(showList.size() - 1);
                if (stu.getIndex() >= lastMission.getIndex() && isMyMissionMarkComplete(curQuestUnified)) {
                    return true;
                }
            } else {
                return true;
            }
        }


        return false;
    }

    // 得到当前学生的下一个学生
    private MyMission getNextStuUnified(MyMission stu) {
        if (stu == null) {
            return null;
        }
        if (curSelScore < 0) {
            for (int i = 0; i < questionMissionsListUnified.size(); i++) {
                MyMission curStu = questionMissionsListUnified.get(i);
                if (stu.getIndex() == curStu.getIndex()) {
                    if (i < questionMissionsListUnified.size() - 1) {// 不是最后一个人
                        return questionMissionsListUnified.get(i + 1);
                    }
                }
            }
        } else {
            List<MyMission> showList = getQuestionMissionsShowListUnified(curSelScore);
            if (showList != null && showList.size() > 0) {
                for (int i = 0; i < showList.size(); i++) {
                    MyMission curStu = showList.get(i);
                    if (stu.getIndex() < curStu.getIndex()) {// 不是最后一个人
                        return showList.get(i);
                    }
                }
            }
        }


        return null;
    }

    private void showExamRemarkDialog() {
        if (homeworkRemarkDialog == null) {
            homeworkRemarkDialog = new HomeworkRemarkDialog(this, "确定清空当前学生此题的所有批改痕迹并重新批改", R.style.MyDialogStyle, hwDialogClickListener);
        }
        homeworkRemarkDialog.show();
    }

    private MyMission getPreStuUnified(MyMission curStu) {
        if (isAssist) {
            return questionMissionsListUnified.get(questionMissionsListUnified.size() - 1);
        }
        if (curStu != null) {
            if (curSelScore < 0) {
                for (int i = 0; i < questionMissionsListUnified.size(); i++) {
                    MyMission myMission = questionMissionsListUnified.get(i);
                    if (curStu.getIndex() == myMission.getIndex()) {
                        if (i > 0) {
                            return questionMissionsListUnified.get(i - 1);
                        }
                    }
                }
            } else {
                List<MyMission> perScoreList = getQuestionMissionsShowListUnified(curSelScore);
                if (perScoreList != null && perScoreList.size() > 0) {
                    for (int i = 0; i < perScoreList.size(); i++) {
                        MyMission myMission = perScoreList.get(i);
                        if (curStu.getIndex() <= myMission.getIndex()) {
                            if (i > 0) {
                                return perScoreList.get(i - 1);
                            }
                        }
                    }
                }
            }
        }
        return null;
    }

    private boolean isFirstStu(MyMission stu) {
        if (curStuUnified != null) {
            if (curSelScore < 0) {
                if (stu.getIndex() == 0) {
                    return true;
                }
            } else {
                List<MyMission> perScoreList = getQuestionMissionsShowList(curSelScore);
                if (perScoreList != null && perScoreList.size() > 0) {
                    MyMission myMission = perScoreList.get(0);
                    if (stu.getIndex() <= myMission.getIndex()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private boolean isLastQuestUnified(QuestionX quest) {
        int questionSectionIndex = -1;//大题index
        int questionIndex = -1;//小题index
        int questionListSize = 0;
        for (int i = 0; i < questListUnified.size(); i++) {
            QuestionSectionX questionSection = questListUnified.get(i);
            if (questionSection != null) {
                List<QuestionX> questionList = questionSection.getQuestions();
                if (questionList != null && questionList.size() > 0) {
                    for (int j = 0; j < questionList.size(); j++) {
                        QuestionX question = questionList.get(j);
                        if (quest.getQuestionSeq() == question.getQuestionSeq()) {
                            questionListSize = questionList.size();
                            questionSectionIndex = i;
                            questionIndex = j;
                            break;
                        }
                    }
                }
            }
        }

        if (questionSectionIndex >= (questListUnified.size() - 1) && questionIndex >= (questionListSize - 1)) {
            return true;
        }
        return false;
    }

    private int[] getQuestIndexUnified(QuestionX quest) {
        int questionSectionIndex = -1;//大题index
        int questionIndex = -1;//小题index
        for (int i = 0; i < questListUnified.size(); i++) {
            QuestionSectionX questionSection = questListUnified.get(i);
            if (questionSection != null) {
                List<QuestionX> questionList = questionSection.getQuestions();
                if (questionList != null && questionList.size() > 0) {
                    for (int j = 0; j < questionList.size(); j++) {
                        QuestionX question = questionList.get(j);
                        if (quest.getQuestionSeq() == question.getQuestionSeq()) {
                            questionSectionIndex = i;
                            questionIndex = j;
                            break;
                        }
                    }
                }
            }
        }
        return new int[]{questionSectionIndex, questionIndex};
    }

    private MyMission getFirstUnMarkStuUnified(List<MyMission> missionList) {
        for (int i = 0; i < missionList.size(); i++) {
            if (missionList.get(i).getScore() == null) {
                return missionList.get(i);
            }
        }
        return null;
    }

    private int getUnmarkStuCount(List<MyMission> missionList) {
        int unmarkCount = 0;
        for (int index = 0; index < missionList.size(); index++) {
            if (!isStuMarkedUnified(missionList.get(index))) {
                unmarkCount++;
            }
        }
        return unmarkCount;
    }


    /**
     * 是否是当前最后一位学生的处理方法
     *
     * @return 当前为最后一位学生并已处理时返回true
     */
    private boolean handleDialogForLastStu() {
        if (isLastStuUnified(curStuUnified)) {
            preloadBean.setStuInfo(null);
            preloadBean.setPreloadStu(null);
            preloadBean.setLoadStatus(ExamMarkPreloadState.NONE);
            preloadBean.setLoadStage(ExamMarkPreloadStage.NONE);
            int unmarkStuCount = getUnmarkStuCount(questionMissionsListUnified);
            boolean lastQuest = isLastQuestUnified(curQuestUnified);
            if (curSelScore >= 0) {
                showTipDialogForSelScoreLastStu();
            } else {
                if (lastQuest) {//最后一题
                    if (unmarkStuCount > 0) {
                        //最后一题，最后一个学生，有学生未批阅：刷新，返回
                        showTipDialogForLastQuestHasUnmarkStu();
                    } else {
                        //最后一题，最后一个学生，都已批阅：返回
                        if (allowAssist()) {
                            if (preloadBean != null) {
                                preloadBean.setLoadStage(ExamMarkPreloadStage.NONE);
                                preloadBean.setLoadStatus(ExamMarkPreloadState.NONE);
                            }
                            stuQuestionInfoEfficientUnified(1, false, curQuestUnified, false);//取消提示，默认加载下一个学生
                        } else {
                            showTipsDialogForLastQuestAllMarked();
                        }
                    }
                } else {
                    if (unmarkStuCount > 0) {
                        //不是最后一题，最后一个学生，有学生未批阅：刷新
                        showTipDialogForHasUnmarkStu();
                    } else {
                        //不是最后一题，最后一个学生，都已批阅：下一题，留在本题
                        if (allowAssist()) {
                            if (preloadBean != null) {
                                preloadBean.setLoadStage(ExamMarkPreloadStage.NONE);
                                preloadBean.setLoadStatus(ExamMarkPreloadState.NONE);
                            }
                            stuQuestionInfoEfficientUnified(1, false, curQuestUnified, false);//取消提示，默认加载下一个学生
                        } else {
                            showTipsDialogForAllMarked();
                        }
                    }
                }
            }
            return true;
        }

        return false;
    }

    private void showTipDialogForSelScoreLastStu() {
        showTipDialogForMark("确定", "取消", "当前为" + CustomUtil.getScoreText(curSelScore + "") + "分段最后一位学生，确定后将切换至本题待批阅或最后一个学生", skip2UnmarkOrLastStuListener);
    }

    private void showTipDialogForHasUnmarkStu() {
        int unmarkStuCount = getUnmarkStuCount(questionMissionsListUnified);
        new TwoBtnDialog(this, "本题还有" + unmarkStuCount + "个学生未批阅，请刷新", "刷新", true,
                R.style.MyDialogStyle, refreshTaskListener).show();
    }

    private void showTipDialogForHasUnmarkStuProblem() {
        showTipDialogForMark("下一题", "切换至下一题", skip2NextQuestProblemListener);
    }

    private void showTipDialogForLastQuestHasUnmarkStu() {
        int unmarkStuCount = getUnmarkStuCount(questionMissionsListUnified);
        showTipDialogForMark("返回", "刷新", "本题还有" + unmarkStuCount + "个学生未批阅，请刷新或返回任务列表", finishOrRefreshActivityListener);
    }

    private void showTipsDialogForAllMarked() {
        showTipDialogForMark("下一题", "留在本题", "您本题任务量已完成，是否切换到下一题", skip2NextQuestListener);
    }

    private void showTipsDialogForLastQuestAllMarked() {
        showTipDialogForMark("返回", "留在本题", "您本题任务量已完成，是否返回任务列表", finishActivityListener);
    }
    private void showTipsDialogForAllMarkedAssist() {
        if (isAssist && !isMyMissionMarkComplete(curQuestUnified) || hasEnterAssistMode) {
            assistMarkUnified(false);
        } else {
            showTipDialogForMark("下一题", "继续", "您本题任务量已完成，继续批阅本题或切换到下一题", skip2NextQuestAssistListener);
        }
    }

    private void showTipsDialogForLastQuestAllMarkedAssist() {
        if (isAssist || hasEnterAssistMode) {
            assistMarkUnified(false);
        } else {
            showTipDialogForMark("返回", "继续", "您本题任务量已完成，继续批阅本题或返回任务列表", finishActivityAssistListener);
        }

    }

    private void showTipDialogForMark(String okStr, String cancelStr, String contentStr, TwoBtnDialog.OnDialogClickListener listener) {
        new TwoBtnDialog(this, contentStr, okStr, cancelStr, R.style.MyDialogStyle,
                listener).show();
    }

    private void showTipDialogForMark(String okStr, String contentStr, TwoBtnDialog.OnDialogClickListener listener) {
        new TwoBtnDialog(this, contentStr, okStr, "留在本题", R.style.MyDialogStyle,
                listener).show();
    }

    private QuestionX getFirstQuestUnified() {
        if (questListUnified != null && questListUnified.size() > 0) {
            QuestionSectionX questionSection = questListUnified.get(0);
            if (questionSection != null && questionSection.getQuestions() != null && questionSection.getQuestions().size() > 0) {
                return questionSection.getQuestions().get(0);
            }
        }
        return null;
    }

    private QuestionX getNextCanMarkQuestUnified(QuestionX curQuest) {
        int[] questIndexs = getQuestIndexUnified(curQuest);
        int questionSectionIndex = questIndexs[0];//大题index
        int questionIndex = questIndexs[1];//小题index
        if (questionSectionIndex < 0 || questionSectionIndex >= questListUnified.size() || questionIndex < 0 || questionIndex >= questListUnified.get(questionSectionIndex).getQuestions().size()) {
            return null;
        }
        List<QuestionX> questionList = questListUnified.get(questionSectionIndex).getQuestions();
        QuestionX nextQuest = null;
        if (questionIndex < (questionList.size() - 1)) {
            nextQuest = questionList.get(questionIndex + 1);
        } else {
            if (questionSectionIndex < (questListUnified.size() - 1)) {
                QuestionSectionX questionSection = questListUnified.get(questionSectionIndex + 1);
                if (questionSection != null && questionSection.getQuestions() != null && questionSection.getQuestions().size() > 0) {
                    nextQuest = questionSection.getQuestions().get(0);
                }
            }
        }
        if (nextQuest != null) {
            if (!isQuestHasUnmarked(nextQuest)) {
                return getNextCanMarkQuestUnified(nextQuest);
            }
            return nextQuest;
        }
        return null;
    }

    private boolean isQuestHasUnmarked(QuestionX quest) {
        if (quest != null && quest.getUnifiedInfoBean() != null) {
            UnifiedInfoBean unifiedInfoBean = quest.getUnifiedInfoBean();
            return (unifiedInfoBean.getMyMarkedCount() < unifiedInfoBean.getMyTaskCount()) && unifiedInfoBean.getUnMarkedCount() > 0;
        }
        return false;
    }

    private void assistMarkUnified(boolean fromSetting) {
        if (stuQuestionInfoEfficientBeanUnified == null ||
                stuQuestionInfoEfficientBeanUnified.getData() == null ||
                stuQuestionInfoEfficientBeanUnified.getData().size() <= 0) {
            ToastUtil.show(context, "没有获取到学生答题信息，请选择其它学生");
            isChangingStu = false;
            return;
        }
        stuQuestUnified = stuQuestionInfoEfficientBeanUnified.getData().get(0);
        answerMarkScoreAdapter.setStuQuestUnified(stuQuestUnified);
        if (preloadBean != null) {
            preloadBean.setLoadStage(ExamMarkPreloadStage.NONE);
            preloadBean.setLoadStatus(ExamMarkPreloadState.NONE);
        }
        if (questionMissionsListUnified != null && questionMissionsListUnified.size() > 0) {
            MyMission laststu = questionMissionsListUnified.get(questionMissionsListUnified.size() - 1);
            stuQuestionInfoEfficientBeanUnified.setIndex(laststu.getIndex() + 1);
        } else {
            stuQuestionInfoEfficientBeanUnified.setIndex(0);
        }
        answerMarkScoreAdapter.setCurSelectIndex(0);
        initMarkScoreUnified(false, false, false);
        clearScoreSetting(curQuestUnified,fromSetting);
        isAssist = true;
        if (isMyMissionMarkComplete(curQuestUnified)) {
            hasEnterAssistMode = true;
        }
        changeStuUnified(null,fromSetting);

    }

    private void setQuestionMissionsIndexUnified() {
        if (questionMissionsListUnified != null && questionMissionsListUnified.size() > 0) {
            for (int index = 0; index < questionMissionsListUnified.size(); index++) {
                MyMission myMission = questionMissionsListUnified.get(index);
                myMission.setIndex(index);
                if (curStuUnified != null && myMission != null && curStuUnified.getMissionId() == myMission.getMissionId()) {
                    curStuUnified = myMission;
                    Logger.d("HomeworkMarkActivity", "setQuestionMissionsIndexUnified", "curStuUnified=" + curStuUnified.getIndex());
                    if (curStuUnified != null && !isAssist) {
                        refreshStuIndexViewUnified(curStuUnified);
                    }
                }
            }
        }
    }


    private List<MyMission> getQuestionMissionsShowList(float curScore) {
        List<MyMission> list = new ArrayList<>();
        if (questionMissionsListUnified != null && questionMissionsListUnified.size() > 0) {
            boolean isContinue = true;//是否连续
            for (int index = 0; index < questionMissionsListUnified.size(); index++) {
                MyMission myMission = questionMissionsListUnified.get(index);
                if (!isStuMarkedUnified(myMission) && curScore >= 0) {//curScore >=0时，说明为总分段，在第一个未批阅之后的都不显示
                    isContinue = false;
                }
                if (isContinue && ((curScore < 0) || (curScore >= 0 && curScore == myMission.getScore()))) {
                    if (!list.contains(myMission)) {
                        list.add(myMission);
                    }
                }
                if (!isStuMarkedUnified(myMission)) {//在第一个未批阅之后的都不显示
                    isContinue = false;
                }
            }
        }
        return list;
    }

    private List<MyMission> getQuestionMissionsShowListUnified(float curScore) {
        List<MyMission> list = new ArrayList<>();
        if (questionMissionsListUnified != null && questionMissionsListUnified.size() > 0) {
            boolean isContinue = true;//是否连续
            for (int index = 0; index < questionMissionsListUnified.size(); index++) {
                MyMission myMission = questionMissionsListUnified.get(index);
                if (myMission.getScore() == null && curScore >= 0) {//curScore >=0时，说明为总分段，在第一个未批阅之后的都不显示
                    isContinue = false;
                }
                if (isContinue && ((curScore < 0) || (curScore >= 0 && curScore == myMission.getScore()))) {
                    if (!list.contains(myMission)) {
                        list.add(myMission);
                    }
                }
                if (myMission.getScore() == null) {//在第一个未批阅之后的都不显示
                    isContinue = false;
                }
            }
        }
        return list;
    }


    private List<Float> getMarkedScoreList() {
        List<Float> list = new ArrayList<>();
        list.add(-1f);
        if (questionMissionsListUnified != null && questionMissionsListUnified.size() > 0) {
            for (int i = 0; i < questionMissionsListUnified.size(); i++) {
                MyMission myMission = questionMissionsListUnified.get(i);
                if (!isStuMarkedUnified(myMission)) {
                    continue;
                }
                if (!list.contains(myMission.getScore())) {
                    list.add(myMission.getScore());
                }
            }
        }
        Collections.sort(list);
        return list;
    }


    private int getAssistCount(QuestionX quest) {
        int assistCount = 0;
        if (quest != null) {
            assistCount = quest.getMyMarkedCount() - quest.getMyTaskCount();
            assistCount = assistCount >= 0 ? assistCount : 0;
        }
        return assistCount;
    }

    private void showStuSelPop(float curScore) {
        int assistCount = getAssistCount(curQuestUnified);
        boolean isTaskComplete = !isMyMissionMarkComplete(curQuestUnified);
        List<MyMission> questionMissionsShowList = getQuestionMissionsShowList(curScore);
        Collections.reverse(questionMissionsShowList);
        EfficientMissInfoRet stuQuestInfo = null;
        if (isAssist) {
            stuQuestInfo = stuQuestionInfoEfficientBeanUnified;
        }
        MyMission curMission = curStuUnified;
        List<MyMission> disableStuList = new ArrayList<>();
        if (disableStuList.size() == 0 && curStuUnified != null) {
            disableStuList.add(curStuUnified);
        }
        homeworkStuPop = new HomeworkStuUnifiedPop(this, stuQuestInfo, 0, questionMissionsShowList, curMission, disableStuList, true, assistCount, curScore, isTaskComplete, curQuestUnified, new HomeworkStuUnifiedPop.OnMarkStuPopListener() {
            @Override
            public void onItemClick(MyMission stu, float selSocre) {
                homeworkStuPop.dismiss();
                if (stu != null) {
                    stuQuestionInfoEfficientBeanUnified = null;
                    isAssist = false;
                    curSelScore = selSocre;
                    preloadBean.setLoadStatus(ExamMarkPreloadState.STU_SEL);
                    getStuQuestionInfoUnified(curQuestUnified, stu);
                }
            }

            @Override
            public void onSelScoreClick(float selSocre) {
                homeworkStuPop.dismiss();
                showScoreSelPop(selSocre);
            }

            @Override
            public void onBackUnmarkClick(boolean isBackUnmark) {
                if (isBackUnmark) {
                    onContinueMarkClick();
                    homeworkStuPop.dismiss();
                }
            }

            @Override
            public void onDismiss() {

            }
        });
        homeworkStuPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        backgroundAlpha(0.5f);
        homeworkStuPop.show();
    }

    private void showScoreSelPop(float selScore) {
        List<Float> markedScoreList = getMarkedScoreList();
        examMarkScoreSelPop = new ExamMarkScoreSelPopLand(this,
                markedScoreList, selScore, new ExamMarkScoreSelPop.OnScoreSelPopListener() {
            @Override
            public void onItemClick(float selScore, int position) {
                examMarkScoreSelPop.setSelectScore(selScore);
                examMarkScoreSelPop.dismiss();
            }

            @Override
            public void onDismiss() {

            }
        });
        examMarkScoreSelPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
                showStuSelPop(examMarkScoreSelPop.getSelectScore());
            }
        });
        backgroundAlpha(0.5f);
        examMarkScoreSelPop.show();
    }

    private void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = ((Activity) context).getWindow()
                .getAttributes();
        lp.alpha = bgAlpha; // 0.0-1.0
        ((Activity) context).getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        ((Activity) context).getWindow().setAttributes(lp);
    }

    @Override
    public void onPermissionSuccess() {
        initData();
    }

    @Override
    public void onPermissionFail() {
        Logger.d("HomeworkMarkActivity","onPermissionFail","");
        new PermissionSettingDialog(this, R.style.MyDialogStyle, new PermissionSettingDialog.OnDialogClickListener() {
            @Override
            public void onOkClick() {

            }

            @Override
            public void onCancelClick() {
                finish();
            }
        }, new SettingExecutor(new AppActivityTarget(this), 2)).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.d("HomeworkMarkActivity","onActivityResult","requestCode="+requestCode+", resultCode="+resultCode+", data="+data);
        switch (requestCode) {
            case 2:  //存储权限
                if (PermissionManager.getInstance().checkPermissions(this, PermissionManager.PERMISSION_READ_WRITE)) {
                    initData();
                } else {
                    PermissionManager.getInstance().requestPermissions(this,
                            4098,
                            PermissionManager.PERMISSION_READ_WRITE, this);
                }
                break;
            case 1000://权限Intent 返回

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    boolean b = getPackageManager().canRequestPackageInstalls();
                    if (!b) {
                        //请求安装未知来源权限被拒绝
                        showOneBtnDialog();
                    }
                }
                break;
        }
    }


    private void showOneBtnDialog() {
        new PermissionSettingDialog(this, "权限申请", "请在设置中允许未知来源权限，以正常使用APP功能",
                "确定", "取消", R.style.MyDialogStyle, new PermissionSettingDialog.OnDialogClickListener() {
            @Override
            public void onOkClick() {
                toInstallPermissionSettingIntent();
            }

            @Override
            public void onCancelClick() {
                finish();
            }
        }, new SettingExecutor(new AppActivityTarget(this), 1000)).show();
    }

    //是否是简答题或者作文题
    private boolean isShortAnswerOrComposition(String questType) {
        if (!TextUtils.isEmpty(questType)) {
            if ("SHORTANSWER".equals(questType) || "CCOMPOSITION".equals(questType) || "ECOMPOSITION".equals(questType)) {
                return true;
            }
        }
        return false;
    }

    //是否需要显示大分数
    private boolean needShowScore(String questType) {
        if (curScoreType == 2 || isShortAnswerOrComposition(questType) || curScoreType == 3) {
            return true;
        } else {
            return false;
        }
    }

    private void  resetAnswerScoreView(){
        answerSimpleScoreAdapter.setHalfScoreStep(halfScoreStep);
        setAllScoreWithCommonList();
        setAnswerScoreLayoutParam();
        answerSimpleScoreAdapter.notifyDataSetChanged();
    }

    private void handleAutoCommitClick(){
        if(hasMarkPartScore()){  //部分阅卷
            autoCommitNex = !autoCommitNex;
            if(!autoCommitNex){
                autoCommit = false;
            }
        }else{ //整体阅卷
            autoCommitNex = !autoCommitNex;
            autoCommit = autoCommitNex;
        }
        setAutoCommitView();
    }

    /**
     * 设置切图拼接模式
     */
    private void handlePicMergeChange(int PicMergeType){
        if (curPicMergeType != PicMergeType) {
            curPicMergeType = PicMergeType;
            mDoodle.clear();  //清理涂鸦
            loadDoodleImg(!isShowMarkingImg, false);
        }
    }

    private void handleScreenOrientationChange(int orientation){
        if (ScreenUtil.getScreenOrientation(context) != orientation) {
            ScreenUtil.setScreenOrientation(this, orientation);
        }
    }

    private boolean handleBatchDefaultScoreTypeChnage(int batchDefaultScoreTypeParam){
        if (!isShortAnswerOrComposition(curQuestUnified.getQuestionType())) {
            batchDefaultScoreType = batchDefaultScoreTypeParam;
            initMarkScoreUnified(false, false, true);
            notifyMarkScoreItemChangedUnified(-1);
            if (isAnswerSingle()) {
                showAnswerUI(isAnswerSimple);
            } else {
                showAnswerUI(!isAnswerSimple, answerMarkScoreAdapter.getCurSelectIndex());
            }
            return true;
        }
        return false;
    }

    //切换分数显示类型
    private void handleScoreTypeChange(int scoreType) {
        if (this.curScoreType != scoreType) {
            if (isShortAnswerOrComposition(curQuestUnified.getQuestionType()) && scoreType != 3 && this.curScoreType != 3) {
                return;
            }
            this.curScoreType = scoreType;

            notifyMarkScoreItemChangedUnified(-1);

            if (this.curScoreType == 3) {
                answerSimpleScoreAdapter.setScorePoint(true);
            } else {
                answerSimpleScoreAdapter.setScorePoint(false);
            }

            if (this.curScoreType == 2 || this.curScoreType == 3) {  //显示大分数或空白时
                answerSimpleScoreAdapter.setBlank(false);
            } else {
                if (isBatchMode()) {
                    answerSimpleScoreAdapter.setBlank(false);
                } else {
                    answerSimpleScoreAdapter.setBlank(true);
                }
            }
            if (this.curScoreType == 3) {//显示空白
                scoreBoardRl.setAlpha(0.5f);
                showAnswerUI(true);
            } else {
                if (!needShowScore(curQuestUnified.getQuestionType()) && !isBatchMode()) {
                    scoreBoardRl.setAlpha(0.5f);
                } else {
                    scoreBoardRl.setAlpha(1f);
                }
            }
            //切换分数类型时 刷新分数页面
            refreshForScoreType = true;
            showAnswerUI(false, curSelectItemIndex);

        }

    }

    //设置自动提交的选中与非选中状态
    private void handleAutoCommitChange(boolean autoCommitFinal) {

        if(hasMarkPartScore()) {
            autoCommitNex = autoCommitFinal;
            if(!autoCommitFinal){  //取消选中时不可自动提交
                autoCommit = false;
            }
        }else{
            autoCommitNex = autoCommitFinal;
            autoCommit = autoCommitFinal;
        }
        setAutoCommitView();
    }

    private void setAutoCommitView() {
        if (autoCommit) {
            commitNewLl.setAlpha(0.5f);
        } else {
            if (answerCanCommitUnified()) {
                commitNewLl.setAlpha(1f);
            } else {
                commitNewLl.setAlpha(0.5f);
            }
        }
    }

    //切换是否使用0.5分步进
    private void handleScoreStepClick() {
        halfScoreStep = !halfScoreStep;
        setScoreStepView();
    }

    //根据分步状态刷新打分项
    private void setScoreStepView() {
        resetAnswerScoreView();
    }

    //如果当前分数为半分分数，但是设置非0.5步进则切换至0.5分步进
    private void setHalfStepForScore(String score) {
        if (!TextUtils.isEmpty(score) && !"-1".equals(score)) {
            if (score.endsWith(".5") && !halfScoreStep) {
                halfScoreStep = true;
                setScoreStepView();
            }
        }
    }

    /**
     * 设置是否开启、关闭涂鸦
     */
    private void handleDoodleOpenClick() {
        doodleEnable = !doodleEnable;
        setDoodleOpenView();
    }

    private void setDoodleOpenView() {
        if (curScoreType != 3 && !isBatchMode()) {
            if (doodleEnable) {//涂鸦状态
                doodlePanelLl.setVisibility(View.VISIBLE);
                doodleOpenNewLl.setVisibility(View.GONE);
            } else { //非涂鸦状态
                if (penHandIv.isSelected()) {
                    mDoodleView.setEditMode(true);
                    penHandIv.setSelected(false);
                }
                doodlePanelLl.setVisibility(View.GONE);
                doodleOpenNewLl.setVisibility(View.VISIBLE);
            }
        } else {
            doodlePanelLl.setVisibility(View.GONE);
            doodleOpenNewLl.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        clearGlidePic();
        super.onDestroy();
    }



    private void canAssistMarkUnified(final QuestionX quest) {
        Logic.get().questionMarkingProgressHomework(homeworkBean.getId(), quest.getQuestionSeq(),
                new Logic.OnMarkingprogressByTeacherNewResult() {
                    @Override
                    public void onResDataResult(MarkingprogressByTeacherNewRet result) {
                        if (isNotPresent(result)) {
                            showNotPresentDialog();
                        } else {
                            if (Result.checkResult(context, result, true)) {
                                if (markingprogressByTeacherNewBeanList == null) {
                                    markingprogressByTeacherNewBeanList = new ArrayList<>();
                                }
                                markingprogressByTeacherNewBeanList.clear();
                                if (result.getData() != null) {
                                    markingprogressByTeacherNewBeanList.addAll(result.getData());
                                }
                                if (markingprogressByTeacherNewBeanList.size() > 0 && markingprogressByTeacherNewBeanList.get(0).getMissionCount() <= 0) {//为0时不可补阅
                                    showErrorForAssistUnified(quest, 5);
                                } else {
                                    //可以补阅
                                    showErrorForAssistUnified(quest, 1);
                                }
                            } else {
                                //可以补阅
                                showErrorForAssistUnified(quest, 1);
                            }
                        }

                    }

                    @Override
                    public void onFailed() {
                        //可以补阅
                        showErrorForAssistUnified(quest, 1);
                    }
                });
    }

    private void showErrorForAssistUnified(final QuestionX quest, int erroType) {
        questionMissionsListUnified.clear();
        curStuUnified = null;
        changeQuestUnified = null;
        curQuestUnified = quest;
        justForAssist = true;
        scoreBoardRl.setAlpha(0.5f);
        if (paperMarkingStatusBean != null && paperMarkingStatusBean.isShowMarkingCount()) {
            stuIndexTv.setText("(" + (questionMissionsListUnified.size() + 1) + "/" + questMissionUnified.getTotalMissionCount() + ")");
        } else {
            stuIndexTv.setText("(" + (questionMissionsListUnified.size() + 1) + "/-)");
        }
        preloadBean.setLoadStatus(ExamMarkPreloadState.QUEST_INIT);
        preloadBean.setCurQuestUnified(quest);

        showError(true, erroType);
        setQuestIndexViewUnified(curQuestUnified);
        setMarkScreenOrientationSetingLocal(curQuestUnified.getQuestionSeq());
    }

    private void onMarkProgressClick() {
        Logic.get().questionMarkingProgressHomework(homeworkBean.getId(),
                curQuestUnified.getQuestionSeq(),
                new Logic.OnMarkingprogressByTeacherNewResult() {
                    @Override
                    public void onResDataResult(MarkingprogressByTeacherNewRet result) {
                        if (isNotPresent(result)) {
                            showNotPresentDialog();
                        } else {
                            if (Result.checkResult(context, result, true)) {
                                if (markingprogressByTeacherNewBeanList == null) {
                                    markingprogressByTeacherNewBeanList = new ArrayList<>();
                                }
                                markingprogressByTeacherNewBeanList.clear();
                                if (result.getData() != null) {
                                    markingprogressByTeacherNewBeanList.addAll(result.getData());
                                }

                                if (markingprogressByTeacherNewBeanList.size() > 0) {
                                    showMarkProgressPop();
                                } else {
                                    ToastUtil.show(context, "暂未获取到批阅进度");
                                }
                            } else {
                                if (result.getCode() != null && (!"600".equals(result.getCode())
                                        && !"AUTH_ANOTHERNEW".equals(result.getCode())
                                        && !"AUTH_EXPIRED".equals(result.getCode())
                                        && !"S3".equals(result.getCode())
                                        && !"AUTH_ANOTHERNEW".equals(result.getCode())
                                        && !"AUTH_EXPIRED".equals(result.getCode()))) {
                                    ToastUtil.show(context, result.getMsg());
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailed() {
                        ToastUtil.show(context, R.string.net_connect_error);
                    }
                });
    }

    private void showMarkProgressPop() {
        markProgressPop = new MarkProgressPopLand(this, operType,
                "批改进度", "批改老师", markingprogressByTeacherNewBeanList,
                new MarkProgressPopLand.OnMarkProgressPopListener() {
                    @Override
                    public void onItemClick(int position) {

                    }

                    @Override
                    public void onDismiss() {

                    }

                });
        markProgressPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }

        });
        backgroundAlpha(0.5f);
        markProgressPop.show();
    }

    private void showMarkSettingPop() {
        if (curQuestUnified == null) {
            return;
        }

        // 1 获取数据
        boolean needShowPic = !isShortAnswerOrComposition(curQuestUnified.getQuestionType());
        boolean saveHandleLocal = autoCommitNex || autoCommit;
        List<Float> stuItemScore = stuQuestUnified.getQuestionItemScores();

        float minScore = stuItemScore.get(0);
        float maxScore = 0;

        for (Float itemScore : stuItemScore) {
            if (maxScore < itemScore) {
                maxScore = itemScore;
            }
        }

        initScoreUnitSelMap(false); // 初始化选中的打分项
        setScoreUnitList(); // 数字选项
        setScoreAllList(false); // 分值对应选项列表
        setScoreSelList(false); // 已选打分项列表

        // 扣分点
        setScorePointMap(false); // 设置扣分点选项和已选扣分点选项

        // 单位分值选项
        List<Float> scoreUnitList = scoreUnitMap.get(0);
        // 打分单位
        Float selScoreUnit = selScoreUnitMap.get(0);
        // 分值选项
        List<Float> scoreAllList = scoreAllMap.get(0);
        // 已选择分值
        List<Float> selectScoreList = selectScoreMap.get(0);

        // 扣分点全部选项
        List<Float> allScorePointPlusList = allScorePointPlusMap.get(0);
        List<Float> allScorePointMinusList = allScorePointMinusMap.get(0);
        // 扣分点已选
        List<Float> selectScorePointPlusList = selectScorePointPlusMap.get(0);
        List<Float> selectScorePointMinusList = selectScorePointMinusMap.get(0);

        needShowScore(curQuestUnified.getQuestionType());

        boolean batchMode = isBatchMode();

        List<Integer> pageNumList = new ArrayList<>();
        for (int i = 1; i <= 8; i++) {
            pageNumList.add(i);
        }

        float curSelScorePoint = -100;
        if (curScoreType == 3) {
            // 扣分点模式，获取当前已选的扣分点
            if (curScorePointSelPos >= 2) {
                Float selectScore = allScoreWithCommonList.get(curScorePointSelPos - 2);
                curSelScorePoint = selectScore;
            }
        }

        boolean canShowDoodle = needShowPic && !batchMode;

        final float finalCurSelScorePoint = curSelScorePoint;

        markSettingPop = new MarkSettingPopLand(HomeworkMarkActivity.this, operType, minScore, maxScore, scoreUnitList, selScoreUnit,
                scoreAllList, selectScoreList, false, true, saveHandleLocal, !batchMode, curPicMergeType, canShowDoodle,
                curScoreType, batchMode, pageNumList, selPageNum, false,
                batchDefaultScoreType, null, batchMode, curScorePointType, allScorePointPlusList, allScorePointMinusList,
                selectScorePointPlusList, selectScorePointMinusList, curQuestUnified.getQuestionType(), new MarkSettingPop.OnMarkSettingListener() {

            @Override
            public void onPageNumItemClick(int postion) {

            }

            @Override
            public void onScoreUnitItemClick(int position) {
                float selScoreUnit = selScoreUnitMap.get(0);
                float clickUnit = scoreUnitMap.get(0).get(position);

                if (clickUnit != selScoreUnit) {
                    selScoreUnitMap.put(0, clickUnit);
                    setScoreSelList(true);
                    setScoreAllList(true);
                    scoreAllList.clear();
                    scoreAllList.addAll(scoreAllMap.get(0));
                    // 全部得分选项
                    markSettingPop.setSelScoreUnit(clickUnit);
                    markSettingPop.notifyScoreAllDataSetChanged();
                    // 本题所有的可选分值集合
                    setAllScoreWithCommonList();
                    setAnswerScoreLayoutParam();
                    answerSimpleScoreAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onScoreItemClick(int postion) {
                float score = scoreAllList.get(postion);
                if (selectScoreList.contains(score)) {
                    selectScoreList.remove(score);
                } else {
                    selectScoreList.add(score);
                }
                markSettingPop.notifyScoreAllDataSetChanged();

                // 本题所有的可选分值集合
                setAllScoreWithCommonList();

                answerSimpleScoreAdapter.notifyDataSetChanged();
            }

            @Override
            public boolean onAutoCommitChanged(boolean autoCommit) {
                boolean changeAutoCommit = true;
                if (isLeaderAndExamFinish()) {
                    Log.d("HomeworkMarkActivity", "onViewClicked: ");
                    changeAutoCommit = false;
                } else {
                    handleAutoCommitClick();
                }
                return changeAutoCommit;
            }

            @Override
            public void onConfirmClick(boolean autoCommit, float selScoreUnit, List<Float> selScoreList, int selPicMergeType,
                                       int curScoreType, int selPageNum, int batchDefaultScoreType, int screenOriChangeTo,
                                       int curScorePointType, List<Float> allScorePointPlusList,
                                       List<Float> allScorePointMinusList, List<Float> selectScorePointPlusList,
                                       List<Float> selectScorePointMinusList) {

                if (curScoreType == 3) {
                    if (curScorePointType == 2 && (selectScorePointMinusList == null || selectScorePointMinusList.size() == 0)) {
                        ToastUtil.show(context, "请选择点击打分分值");
                        return;
                    } else if (curScorePointType == 1 && (selectScorePointPlusList == null || selectScorePointPlusList.size() == 0)) {
                        ToastUtil.show(context, "请选择点击打分分值");
                        return;
                    }
                }
                boolean changeScoreSettingAllPage = handleBatchDefaultScoreTypeChnage(batchDefaultScoreType);

                if (ScreenUtil.getScreenOrientation(context) != screenOriChangeTo) {
                    scorePositionBeanMap.clear();
                }
                handleScreenOrientationChange(screenOriChangeTo);

                if (isLeaderAndExamFinish()) {
                    Log.d("HomeworkMarkActivity", "onViewClicked: ");
                } else {
                    handleAutoCommitChange(autoCommit);
                }

                // 进入或离开扣分点模式，或切换扣分点类型
                boolean canChangeScoreType = false;
                if (curScoreType == 3 || HomeworkMarkActivity.this.curScoreType == 3) {
                    if (curScoreType != HomeworkMarkActivity.this.curScoreType || HomeworkMarkActivity.this.curScorePointType != curScorePointType) {
                        canChangeScoreType = true;
                    }
                }

                if (canChangeScoreType) {
                    clearDoodleText();
                }
                if (curScoreType != 3 && canChangeScoreType) {
                    if (!changeScoreSettingAllPage) {
                        initMarkScoreUnified(false, false, false);
                    }
                    setTotalScoreForScoreUnified(); // 计算已打分数
                }

                handleScoreTypeChange(curScoreType);

                handlePicMergeChange(selPicMergeType);

                if (HomeworkMarkActivity.this.curScoreType == 3) {
                    // 扣分点模式下的修改
                    HomeworkMarkActivity.this.curScorePointType = curScorePointType;
                    if (curScorePointType == 2) {
                        allScorePointMinusMap.put(0, allScorePointMinusList);
                        selectScorePointMinusMap.put(0, selectScorePointMinusList);
                    } else {
                        allScorePointPlusMap.put(0, allScorePointPlusList);
                        selectScorePointPlusMap.put(0, selectScorePointPlusList);
                    }

                    setAllScoreWithCommonList();
                    resetScorePointPosByScorePoint(finalCurSelScorePoint);

                    answerSimpleScoreAdapter.notifyDataSetChanged();
                    saveMarkSetting(autoCommit, selPicMergeType, curScoreType, HomeworkMarkActivity.this.selScoreUnitMap, HomeworkMarkActivity.this.selectScoreMap,
                            selPageNum, batchDefaultScoreType, screenOriChangeTo, curScorePointType, allScorePointPlusMap,
                            allScorePointMinusMap, selectScorePointPlusMap, selectScorePointMinusMap);
                    setHalfScoreVisible();
                    handleScorePointClick();
                } else {
                    // 手动打分
                    if (HomeworkMarkActivity.this.curScoreType != 2 && !isBatchMode() && needShowPic) {
                        // 显示画布
                        if (mDoodleView != null) {
                            if (penHandIv.isSelected()) {
                                mDoodleView.setEditMode(false);
                                mDoodle.setPen(DoodlePen.BRUSH);
                            } else {
                                mDoodleView.setEditMode(true);
                            }
                        }
                        saveMarkSetting(autoCommit, selPicMergeType, curScoreType, null, null, selPageNum, batchDefaultScoreType,
                                screenOriChangeTo, HomeworkMarkActivity.this.curScorePointType, allScorePointPlusMap, allScorePointMinusMap, selectScorePointPlusMap, selectScorePointMinusMap);
                    } else {
                        // 显示画布
                        if (mDoodleView != null) {
                            if (penHandIv.isSelected()) {
                                mDoodleView.setEditMode(false);
                                mDoodle.setPen(DoodlePen.BRUSH);
                            } else {
                                mDoodleView.setEditMode(true);
                            }
                        }
                        HomeworkMarkActivity.this.selScoreUnitMap.put(0, selScoreUnit);
                        HomeworkMarkActivity.this.selectScoreMap.put(0, selScoreList);
                        setScoreAllList(true);
                        // 本题所有的可选分值集合
                        setAllScoreWithCommonList();
                        setAnswerScoreLayoutParam();
                        answerSimpleScoreAdapter.notifyDataSetChanged();
                        saveMarkSetting(autoCommit, selPicMergeType, curScoreType, HomeworkMarkActivity.this.selScoreUnitMap, HomeworkMarkActivity.this.selectScoreMap,
                                selPageNum, batchDefaultScoreType, screenOriChangeTo, HomeworkMarkActivity.this.curScorePointType,
                                allScorePointPlusMap, allScorePointMinusMap, selectScorePointPlusMap, selectScorePointMinusMap);
                        setHalfScoreVisible();
                    }
                }

                setDoodleOpenView();

                if (canChangeScoreType) {
                    // 刷新答案滚动索引
                    setMarkScoreItemIndex(0);
                    answerMarkScoreAdapter.setCurSelectIndex(0);
                }
                markSettingPop.dismiss();
            }

            @Override
            public void onScorePointItemClick(int postion) {

            }

            @Override
            public void onScorePointDelClick(int postion) {

            }

            @Override
            public void onDismiss() {

            }
        });

        markSettingPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //添加pop窗口关闭事件
                backgroundAlpha(1f);
            }
        });

        backgroundAlpha(0.5f);
        markSettingPop.show();
    }

    private void clearScoreSetting(QuestionX questionX, boolean fromMarkSetting) {
        if (fromMarkSetting || isStuMarkedUnified(stuQuestUnified) || justForAssist || selScoreUnitMap.size() == 0) {
            // 标记设置或其它情况
            selScoreUnitMap.clear();
            selectScoreMap.clear();
            setMarkSetingLocal(questionX.getQuestionSeq(), questionX.getQuestionType());
            if (selScoreUnitMap == null || selScoreUnitMap.size() == 0) {
                initScoreUnitSelMap(true);
            }
            scoreUnitMap.clear();
            scoreAllMap.clear();
        }

        initScoreUnitSelMap(false);
        //设置数字键列表
        setScoreUnitList();
        setScoreAllList(false);
        // 设置已选分值
        setScoreSelList(false);

        // 扣分点
        setScorePointMap(false);
    }

    private void clearScoreSettingUnified(QuestionX questionX, boolean fromMarkSetting) {

        if (fromMarkSetting || isStuMarkedUnified(stuQuestUnified) || justForAssist || selScoreUnitMap.size() == 0) {
            // 标记设置或其它情况
            selScoreUnitMap.clear();
            selectScoreMap.clear();
            setMarkSetingLocal(questionX.getQuestionSeq(), questionX.getQuestionType());

            if (selScoreUnitMap == null || selScoreUnitMap.size() == 0) {
                initScoreUnitSelMap(true);
            }

            scoreUnitMap.clear();
            scoreAllMap.clear();
        }

        initScoreUnitSelMap(false);
        //设置数字键列表
        setScoreUnitList();

        setScoreAllList(false);
        // 设置已选分值
        setScoreSelList(false);

        // 扣分点
        setScorePointMap(false);
    }

    private void initScoreUnitSelMap(boolean forced) {
        List<Float> itemScores = stuQuestUnified.getQuestionItemScores();
        List<?> stuItemScores = stuQuestUnified.getStuItemScores();
        if (itemScores != null && itemScores.size() > 0) {
            int index = 0;
            for (int i = 0; i < itemScores.size(); i++) {
                Float selUnitScore = selScoreUnitMap.get(index);
                if (selUnitScore != null && selUnitScore > 0 && !forced) {
                } else {
                    // 未标记，需设置已选小题得分
                    Float itemScore = itemScores.get(i);
                    String stuScoreStr = null;
                    if (stuItemScores != null && stuItemScores.size() > i) {
                        stuScoreStr = "" + stuItemScores.get(i);
                    }
                    if (!TextUtils.isEmpty(stuScoreStr) && stuScoreStr.endsWith(".5")) {
                        selScoreUnitMap.put(index, 0.5f);
                    } else if (itemScore >= 1) {
                        selScoreUnitMap.put(index, 1.f);
                    } else if (itemScore >= 0.5) {
                        selScoreUnitMap.put(index, 0.5f);
                    } else {
                        selScoreUnitMap.put(index, 0f);
                    }
                }
                index++;
            }
        }
    }

    // 设置打分数字选项
    private void setScoreUnitList() {
        // 设置数字键列表
        List<Float> itemScores = stuQuestUnified.getQuestionItemScores();
        if (itemScores != null && itemScores.size() > 0) {
            int index = 0;
            for (int i = 0; i < itemScores.size(); i++) {
                List<Float> unitScoreList = scoreUnitMap.get(index);
                if (unitScoreList == null || unitScoreList.size() <= 0) {
                    // 未设置数字选项，进行赋值
                    Float itemScore = itemScores.get(i);
                    List<Float> list = new ArrayList<>();
                    if (itemScore >= 0.5) {
                        list.add(0.5f);
                    }
                    if (itemScore >= 1) {
                        list.add(1.f);
                    }
                    if (itemScore >= 1.5) {
                        list.add(1.5f);
                    }
                    if (itemScore >= 2) {
                        float endScore = itemScore < 10 ? itemScore : 10;
                        for (int j = 2; j <= endScore; j++) {
                            list.add(1.f * j);
                        }
                    }
                    scoreUnitMap.put(index, list);
                    index++;
                }
            }
        }
    }

    // 设置打分分值选项
    private void setScoreAllList(boolean curSettingScoreType) {
        boolean answerSingle = isAnswerSingle();
        int curSelPos = 0;
        if (!answerSingle) {
            curSelPos = answerMarkScoreAdapter.getCurSelectIndex();
        }
        List<Float> scoreList = scoreAllMap.get(curSelPos);
        if (scoreList == null || scoreList.size() <= 0 || curSettingScoreType) {
            List<Float> itemScores = stuQuestUnified.getQuestionItemScores();
            if (itemScores != null && itemScores.size() > 0) {
                int index = 0;
                for (int i = 0; i < itemScores.size(); i++) {
                    Logger.d("HomeworkMarkActivity", "setScoreAllList", "count=" + index);
                    float selScoreUnit = 1;
                    if (selScoreUnitMap.get(index) != null) {
                        selScoreUnit = selScoreUnitMap.get(index);
                    }
                    float itemScore = itemScores.get(i);
                    List<Float> list = new ArrayList<>();
                    float k = 0;
                    while (k < itemScore) {
                        list.add(k);
                        k += selScoreUnit;
                    }
                    list.add(itemScore);
                    scoreAllMap.put(index, list);
                    index++;
                }
            }

        }
    }

    // 设置打分分值已选选项
    private void setScoreSelList(boolean curSettingScoreType) {
        boolean answerSingle = isAnswerSingle();
        int curSelPos = 0;
        if (!answerSingle) {
            curSelPos = answerMarkScoreAdapter.getCurSelectIndex();
        }
        List<Float> scoreList = selectScoreMap.get(curSelPos);
        if (scoreList == null || scoreList.size() <= 0 || curSettingScoreType) {
            if (scoreList != null) {
                scoreList.clear();
            } else {
                scoreList = new ArrayList<>();
            }
            selectScoreMap.put(curSelPos, scoreList);
        }
    }

    // 设置当前的统一打分分值互动集合,可选分值+已选分值
    private void setAllScoreWithCommonList() {
        allScoreWithCommonList.clear();
        boolean answerSingle = isAnswerSingle();
        int curSelPos = 0;
        Integer itemPos = 0;
        if (!answerSingle && !isBatchMode()) {
            curSelPos = answerMarkScoreAdapter.getCurSelectIndex();
        }
        if (curScoreType == 3) {
            // 扣分点模式，设置扣分点分值
            List<Float> list = null;
            if (curScorePointType == 2) {
                list = selectScorePointMinusMap.get(itemPos);
            } else {
                list = selectScorePointPlusMap.get(itemPos);
            }
            if (list != null && list.size() > 0) {
                // 已选全部扣分
                allScoreWithCommonList.addAll(list);
            } else {
                // 默认分值按钮
                if (curScorePointType == 2) {
                    allScoreWithCommonList.add(-1f);
                    allScoreWithCommonList.add(-2f);
                    allScoreWithCommonList.add(-3f);
                } else {
                    allScoreWithCommonList.add(0f);
                    allScoreWithCommonList.add(1f);
                    allScoreWithCommonList.add(2f);
                    allScoreWithCommonList.add(3f);
                }
            }
        } else {
            List<Float> selectedScoreList = selectScoreMap.get(curSelPos);
            List<Float> allScoreList = scoreAllMap.get(curSelPos);
            if (selectedScoreList != null && selectedScoreList.size() > 0) {
                allScoreWithCommonList.addAll(selectedScoreList);
            }
            Collections.sort(allScoreWithCommonList);

            if (allScoreList != null && allScoreList.size() > 0) {
                for (Float score : allScoreList) {
                    if (!allScoreWithCommonList.contains(score)) {
                        allScoreWithCommonList.add(score);
                    }
                }
            }
        }
    }

    private void setScorePointMap(boolean isRefresh) {
        setAllScorePointPlusMap(isRefresh);
        setAllScorePointMinusMap(isRefresh);
        setSelectScorePointPlusMap(isRefresh);
        setSelectScorePointMinusMap(isRefresh);
    }

    /*
     设置当前题的所有评分点数据
    */
    private void setAllScorePointPlusMap(boolean isRefresh) {
        if (!isAnswerSingle()) {
            answerMarkScoreAdapter.getCurSelectIndex();
        }
        List<Float> pointList = allScorePointPlusMap.get(0);
        if (pointList != null && pointList.size() > 0 && !isRefresh) {
            return;
        }
        if (pointList != null) {
            pointList.clear();
        } else {
            pointList = new ArrayList<>();
        }
        pointList.add(0f);
        pointList.add(1f);
        pointList.add(2f);
        pointList.add(3f);
        allScorePointPlusMap.put(0, pointList);
    }

    /*
     设置当前题的所有扣分数据
    */
    private void setAllScorePointMinusMap(boolean isRefresh) {
        if (!isAnswerSingle()) {
            answerMarkScoreAdapter.getCurSelectIndex();
        }
        List<Float> pointList = allScorePointMinusMap.get(0);
        if (pointList != null && pointList.size() > 0 && !isRefresh) {
            return;
        }
        if (pointList != null) {
            pointList.clear();
        } else {
            pointList = new ArrayList<>();
        }
        //按照默认的填充
        pointList.add(-1f);
        pointList.add(-2f);
        pointList.add(-3f);
        allScorePointMinusMap.put(0, pointList);
    }

    /*
    设置当前选择的题目的评分点数据
    */
    private void setSelectScorePointPlusMap(boolean isRefresh) {
        if (!isAnswerSingle()) {
            answerMarkScoreAdapter.getCurSelectIndex();
        }
        List<Float> pointList = selectScorePointPlusMap.get(0);
        if (pointList != null && pointList.size() > 0 && !isRefresh) {
            return;
        }
        if (pointList != null) {
            pointList.clear();
        } else {
            pointList = new ArrayList<>();
        }
        //按照默认的填充
        pointList.add(0f);
        pointList.add(1f);
        pointList.add(2f);
        pointList.add(3f);
        selectScorePointPlusMap.put(0, pointList);
    }


    /*
    设置当前选择的题目的扣分数据
    */
    private void setSelectScorePointMinusMap(boolean isRefresh) {
        if (!isAnswerSingle()) {
            answerMarkScoreAdapter.getCurSelectIndex();
        }
        List<Float> pointList = selectScorePointMinusMap.get(0);
        if (pointList != null && pointList.size() > 0 && !isRefresh) {
            return;
        }
        if (pointList != null) {
            pointList.clear();
        } else {
            pointList = new ArrayList<>();
        }
        //按照默认的填充
        pointList.add(-1f);
        pointList.add(-2f);
        pointList.add(-3f);
        selectScorePointMinusMap.put(0, pointList);
    }

    private String getItemShowNameUnified(int index, int questCount) {
        if (questCount <= 1) {
            return stuQuestUnified.getQuestionName();
        } else {
            return stuQuestUnified.getQuestionName() + "(" + (index + 1) + ")";
        }
    }

    //初始化所有分数块
    private void initQustScoreViewUnified() {
        if (curQuestUnified == null || stuQuestUnified == null) {
            return;
        }
        curSelectItemIndex = 0;
        questScoreViewList.clear();
        questScoreVdh.removeAllViews();
        List<Float> scoreList = stuQuestUnified.getQuestionItemScores();
        List<String> curMarkScoreList = stuQuestUnified.getCurMarkScoreList();
        if (scoreList != null && scoreList.size() > 0) {
            for (int scoreIndex = 0; scoreIndex < scoreList.size(); scoreIndex++) {
                final MarkScoreItemView markScoreItemView = new MarkScoreItemView(this);
                markScoreItemView.setQuestIndex(getItemShowNameUnified(scoreIndex, scoreList.size()) + ".");
                boolean correct = true;
                String curScore = curMarkScoreList.get(scoreIndex);
                if (needShowScore(curQuestUnified.getQuestionType())) {
                    if (!TextUtils.isEmpty(curScore) && !"-1".equals(curScore)) {
                        markScoreItemView.setQuestScore(CustomUtil.getScoreText(curScore), Color.parseColor("#ff3e43"));

                    } else {
                        markScoreItemView.setQuestScore(CustomUtil.getScoreText("" + scoreList.get(scoreIndex)), Color.parseColor("#c7cad0"));
                    }
                } else {
                    if ((!TextUtils.isEmpty(curScore) && Float.valueOf(curScore).floatValue() != scoreList.get(scoreIndex))) {
                        correct = false;
                    }
                    if (correct) {
                        if (isStuMarkedUnified(stuQuestUnified)) {
                            markScoreItemView.setQuestBlank(1);
                        } else {
                            markScoreItemView.setQuestBlank(1);
                        }
                    } else if (!TextUtils.isEmpty(curScore) && !"-1".equals(curScore)) {
                        markScoreItemView.setQuestBlank(2);
                    } else {
                        markScoreItemView.setQuestBlank(0);
                    }
                }
                if (scoreIndex == 0) {
                    markScoreItemView.setSelected(true);
                } else {
                    markScoreItemView.setSelected(false);
                }
                addMarkScoreItemViewUnified(markScoreItemView);
                final boolean isLeaderAndExamFinish = isLeaderAndExamFinish();
                markScoreItemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int selIndex = markScoreItemView.getViewIndex();
                        List<String> curMarkScoreList = stuQuestUnified.getCurMarkScoreList();
                        Logger.d("HomeworkMarkActivity", "onClick", "selIndex=" + selIndex);
                        if (selIndex >= 0) {
                            if (needShowScore(curQuestUnified.getQuestionType())) {
                                if ((curScoreType == 3 && curSelectItemIndex + 1 < selIndex) ||
                                        (curScoreType != 3 && curSelectItemIndex < selIndex)) {
                                    if (isShortAnswerOrComposition(curQuestUnified.getQuestionType())) {
                                        if (TextUtils.isEmpty(curMarkScoreList.get(selIndex)) || "-1".equals(curMarkScoreList.get(selIndex))) {
                                            return;
                                        }
                                    }
                                }
                                setMarkScoreItemIndex(selIndex);
                                showAnswerUI(!isAnswerSimple, selIndex);
                            } else {
                                Logger.d("HomeworkMarkActivity", "onClick", "isLeaderAndExamFinish=" + isLeaderAndExamFinish);
                                if (!isLeaderAndExamFinish) {
                                    boolean correct = true;
                                    String curScore = curMarkScoreList.get(selIndex);
                                    if (!TextUtils.isEmpty(curScore) && Float.valueOf(curScore).floatValue() != scoreList.get(selIndex)) {
                                        correct = false;
                                    }
                                    if (!correct) {
                                        curMarkScoreList.set(selIndex, "" + scoreList.get(selIndex));
                                    } else {
                                        curMarkScoreList.set(selIndex, "0");
                                    }
                                    notifyMarkScoreItemChangedUnified(selIndex);
                                    setMarkScoreItemIndex(selIndex);
                                    answerMarkScoreAdapter.setCurSelectIndex(selIndex);
                                    //更新提交按钮状态
                                    boolean commitCanValid = answerCanCommitUnified();
                                    if (isStuMarkedUnified(curStuUnified) || curScoreType == 3) {
                                        commitNewLl.setAlpha(1f);
                                    } else {
                                        if (commitCanValid && !autoCommit) {
                                            commitNewLl.setAlpha(1f);
                                        } else if (curScoreType == 3) {
                                            commitNewLl.setAlpha(1f);
                                        } else {
                                            commitNewLl.setAlpha(0.5f);
                                        }
                                    }
                                    if (commitCanValid && autoCommit && supportAutoCommitUnified()) {
                                        handleCommitNew();
                                    }
                                }
                            }
                        }
                    }
                });
                markScoreItemView.setViewIndex(questScoreViewList.size());
                questScoreViewList.add(markScoreItemView);
            }
        }
    }

    //添加分数块
    private void addMarkScoreItemViewUnified(MarkScoreItemView markScoreItemView) {
        int index = questScoreVdh.getChildCount();
        int vSize = 3;
        if (ScreenUtil.getScreenOrientation(context) != 1) {
            vSize = 5;
        }
        int vIndex = index / vSize;
        int hIndex = index % vSize;
        int viewYMargin = ScreenUtil.dip2px(16);
        int viewXMargin = ScreenUtil.dip2px(13);
        int leftMargin = 0;
        int topMargin = 0;
        int viewWidth = ScreenUtil.dip2px(95);
        int viewHeight = ScreenUtil.dip2px(32);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(viewWidth, viewHeight);
        ScorePositionBean scorePositionBean = scorePositionBeanMap.get(index);
        if (scorePositionBean != null) {
            leftMargin = scorePositionBean.getLeftMargin();
            topMargin = scorePositionBean.getTopMargin();
        } else {
            leftMargin = viewXMargin * (hIndex + 1) + hIndex * viewWidth;
            topMargin = viewYMargin * (vIndex + 1) + vIndex * viewHeight;
        }
        layoutParams.leftMargin = leftMargin;
        layoutParams.topMargin = topMargin;
        questScoreVdh.addView(markScoreItemView, layoutParams);
    }

    //点击item设置索引
    private void setMarkScoreItemIndex(int selIndex) {
        if (curSelectItemIndex != selIndex) {
            curSelectItemIndex = selIndex;
            if (questScoreViewList != null && questScoreViewList.size() > 0) {
                MarkScoreItemView markScoreItemView = null;
                for (int i = 0; i < questScoreViewList.size(); i++) {
                    markScoreItemView = questScoreViewList.get(i);
                    if (i == selIndex) {
                        markScoreItemView.setSelected(true);
                    } else {
                        markScoreItemView.setSelected(false);
                    }
                }
            }
        }
    }

    private void notifyMarkScoreItemChangedUnified(int index) {
        if (isBatchMode()) {
            return;
        }
        List<Float> scoreList = stuQuestUnified.getQuestionItemScores();
        List<String> curMarkScoreList = stuQuestUnified.getCurMarkScoreList();
        if (index >= 0) {
            MarkScoreItemView selItem = questScoreViewList.get(index);
            boolean correct = true;
            String curScore = curMarkScoreList.get(index);
            if (needShowScore(curQuestUnified.getQuestionType())) {
                if (!TextUtils.isEmpty(curScore) && !"-1".equals(curScore)) {
                    selItem.setQuestScore(CustomUtil.getScoreText(curScore), Color.parseColor("#ff3e43"));
                } else {
                    selItem.setQuestScore(CustomUtil.getScoreText("" + scoreList.get(index)), Color.parseColor("#c7cad0"));
                }
            } else {
                if ((!TextUtils.isEmpty(curScore) && Float.valueOf(curScore).floatValue() != scoreList.get(index))) {
                    correct = false;
                }
                if (correct) {
                    if (isStuMarkedUnified(stuQuestUnified)) {
                        selItem.setQuestBlank(1);
                    } else {
                        selItem.setQuestBlank(1);
                    }
                } else if (!TextUtils.isEmpty(curScore) && !"-1".equals(curScore)) {
                    selItem.setQuestBlank(2);
                } else {
                    selItem.setQuestBlank(0);
                }
            }
        } else {
            MarkScoreItemView markScoreItemView = null;
            int itemIndex = 0;
            for (int i = 0; i < scoreList.size(); i++) {
                itemIndex++;
                markScoreItemView = questScoreViewList.get(itemIndex - 1);
                boolean correct = true;
                String curScore = curMarkScoreList.get(i);
                if (needShowScore(curQuestUnified.getQuestionType())) {
                    if (!TextUtils.isEmpty(curScore) && !"-1".equals(curScore)) {
                        markScoreItemView.setQuestScore(CustomUtil.getScoreText(curScore), Color.parseColor("#ff3e43"));
                    } else {
                        markScoreItemView.setQuestScore(CustomUtil.getScoreText("" + scoreList.get(i)), Color.parseColor("#c7cad0"));
                    }
                } else {
                    if ((!TextUtils.isEmpty(curScore) && Float.valueOf(curScore).floatValue() != scoreList.get(i))) {
                        correct = false;
                    }
                    if (correct) {
                        if (isStuMarkedUnified(stuQuestUnified)) {
                            markScoreItemView.setQuestBlank(1);
                        } else {
                            markScoreItemView.setQuestBlank(1);
                        }
                    } else if (!TextUtils.isEmpty(curScore) && !"-1".equals(curScore)) {
                        markScoreItemView.setQuestBlank(2);
                    } else {
                        markScoreItemView.setQuestBlank(0);
                    }
                }
            }
        }

    }

    private void showError(boolean show, int error) {
        if (show) {
            errorRl.setVisibility(View.VISIBLE);
            markProgressRl.setAlpha(0.5f);
            stuSelRl.setAlpha(0.5f);
            preStuMidIv.setAlpha(0.5f);
            nextStuMidIv.setAlpha(0.5f);
            commitNewLl.setAlpha(0.5f);
            scoreBoardRl.setAlpha(0.5f);
            markSettingRl.setAlpha(0.5f);
            remarkRl.setAlpha(0.5f);
            toolMorePortRl.setAlpha(0.5f);

            if (error == 1) {
                errorLogoIv.setVisibility(View.VISIBLE);
                errorLogoIv.setImageResource(R.mipmap.no_data_appeal);
                errorInsLl.setVisibility(View.GONE);
                errorOperParentLl.setVisibility(View.VISIBLE);

                errorOperLl1.setVisibility(View.VISIBLE);
                errorOperIv1.setVisibility(View.VISIBLE);
                errorOperIv1.setImageResource(R.mipmap.assist_mark);
                errorOperTv1.setText("协助批阅");

                errorOperLl2.setVisibility(View.GONE);
            } else if (error == 2 || error == 5 || error == 4) {
                errorLogoIv.setVisibility(View.VISIBLE);
                errorLogoIv.setImageResource(R.mipmap.no_data_appeal);
                errorInsLl.setVisibility(View.VISIBLE);
                errorInsTv.setVisibility(View.GONE);
                errorInsSubTv.setVisibility(View.VISIBLE);
                if (error == 4) {
                    errorInsSubTv.setText("当前题目暂无分配给你的批改任务，可点击上方【" + getQuestIndexStr(changeQuestUnified.getQuestionSeq()) + "】选择其他题目");
                } else if (error == 2) {
                    errorInsSubTv.setText("本题已无仲裁任务，可点击上方【" + getQuestIndexStr(curQuestUnified.getQuestionSeq()) + "】选择其他题目");
                } else {
                    errorInsSubTv.setText("本题已无批改任务，可点击上方【" + getQuestIndexStr(curQuestUnified.getQuestionSeq()) + "】选择其他题目");
                }
                errorOperParentLl.setVisibility(View.GONE);
            } else if (error == 3) {
                errorLogoIv.setVisibility(View.VISIBLE);
                errorLogoIv.setImageResource(R.mipmap.mark_success);
                errorInsLl.setVisibility(View.VISIBLE);
                errorInsTv.setVisibility(View.VISIBLE);
                errorInsSubTv.setVisibility(View.VISIBLE);
                errorInsSubTv.setText("批改任务已完成");
                errorOperParentLl.setVisibility(View.VISIBLE);

                errorOperLl1.setVisibility(View.VISIBLE);
                errorOperIv1.setVisibility(View.GONE);
                errorOperTv1.setText("修改已阅得分");

                errorOperLl2.setVisibility(View.VISIBLE);
                errorOperIv2.setVisibility(View.GONE);
                errorOperTv2.setText("继续协助批改");
            }
            markProgressRl.setClickable(false);
            stuSelRl.setClickable(false);
            preStuMidIv.setClickable(false);
            nextStuMidIv.setClickable(false);
            commitNewLl.setClickable(false);
            scoreBoardRl.setClickable(false);
            markSettingRl.setClickable(false);
            remarkRl.setClickable(false);
            toolMorePortRl.setClickable(false);
        } else {
            errorRl.setVisibility(View.GONE);

            questSelectIv.setAlpha(1f);
            markProgressRl.setAlpha(1f);
            stuSelRl.setAlpha(1f);
            preStuMidIv.setAlpha(1f);
            nextStuMidIv.setAlpha(1f);
            commitNewLl.setAlpha(1f);
            scoreBoardRl.setAlpha(1f);
            markSettingRl.setAlpha(1f);
            remarkRl.setAlpha(1f);
            toolMorePortRl.setAlpha(1f);

            questSelectIv.setClickable(true);
            markProgressRl.setClickable(true);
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
        MarkSettingQuestBean markSettingQuestBean = CustomUtil.getMarkSettingLocalHomewok(mSpUtils, mGson, homeworkBean.getId(), curQuestUnified.getQuestionSeq());
        if (markSettingQuestBean != null) {
            markSettingQuestBean.setScorePositionBeanMap(scorePositionBeanMap);
        } else {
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
        MarkSettingQuestBean markSettingQuestBean = CustomUtil.getMarkSettingLocalHomewok(mSpUtils, mGson, homeworkBean.getId(), questSeq);

        if (markSettingQuestBean != null) {
            autoCommit = markSettingQuestBean.isAutoCommit();
            autoCommitNex = false;
            curPicMergeType = markSettingQuestBean.getCurPicMergeType();
            curScoreType = markSettingQuestBean.getCurScoreType();
            curScorePointType = markSettingQuestBean.getScorePointType();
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
        if (stu != null && !isLastStuUnified(stu)) {//预加载下一学生信息
            MyMission nextStu = getNextStuUnified(stu);
            if (nextStu != null) {
                preloadBean.setPreloadStuUninfied(nextStu);
                preloadBean.setLoadStage(ExamMarkPreloadStage.PRE_LOADING_INFO);
                requestPreloadStuUnified(quest, nextStu);
            } else {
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
                    boolean isShowMarkingImg = false;
                    // Teacher marking images take precedence over the answer images, and the local
                    // isShowMarkingImg records which set was queued; the field stays the shown
                    // student's. The false argument pairs with the per-mission result just stored;
                    // the efficient request passes true.
                    List<String> teacherMarkImgList = getPreloadTchMarkImgUnified(false);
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
                        preloadImgUrlUnified(quest, preloadImgUrl, false);//预加载图片
                    }
                }
            }

            @Override
            public void onFailed() {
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
                    boolean isShowMarkingImg = false;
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
        if (questX != null) {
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
            stuIndexTv.setText("(" + (stu.getIndex() + 1) + "/" + questMissionUnified.getTotalMissionCount() + ")");
        } else {
            stuIndexTv.setText("(" + (stu.getIndex() + 1) + "/-）");
        }
    }

    private int getNextStuIndexBatch(int curIndex) {
        int nextIndex = curIndex;
        if (curIndex < stuQuestUnified.getQuestionItemScores().size() - 1) {
            nextIndex = curIndex + 1;
        }
        return nextIndex;
    }

    private String getQuestIndexStr(int questseq) {
        String resStr = "";
        if (operType == 5) {
            resStr = getQuestUnifiedBySeq(questseq).getQuestionName();
        }
        return resStr;
    }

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
        if (stu == null && (!isAssist)) {
            stuIndexTv.setText("");
            return;
        }
        boolean isShowMarkingCount = paperMarkingStatusBean != null && paperMarkingStatusBean.isShowMarkingCount();
        if (isAssist) {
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
        curSelScore = -1f;
        curStuUnified = null;
        if (questionMissionsListUnified.size() > 0) {
            curStuUnified = questionMissionsListUnified.get(questionMissionsListUnified.size() - 1);
        }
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
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            setUiPortrait();
        } else {
            setUiLand();
        }
    }

    private void showToolMorePop() {
        markPortToolMorePop = new MarkPortToolMorePop(this.context, getMarkToolList());
        new XPopup.Builder(this.context).atView(toolMorePortRl).asCustom(markPortToolMorePop).show();
    }

	private void setUiPortrait() {
		toolLandRl.setVisibility(View.GONE);
		scoreBoardLineV.setVisibility(View.GONE);
		markSettingTv.setVisibility(View.GONE);
		markSettingBottomLineV.setVisibility(View.GONE);
		markSettingIv.setVisibility(View.VISIBLE);
		toolMorePortRl.setVisibility(View.VISIBLE);
		setAnswerScoreLlLayout();
		int curSelectIndex = answerMarkScoreAdapter.getCurSelectIndex();
		initQustScoreViewUnified();
		setMarkScoreItemIndex(curSelectIndex);
	}

	private void setUiLand() {
		toolLandRl.setVisibility(View.VISIBLE);
		scoreBoardLineV.setVisibility(View.VISIBLE);
		markSettingTv.setVisibility(View.VISIBLE);
		markSettingBottomLineV.setVisibility(View.VISIBLE);
		markSettingIv.setVisibility(View.GONE);
		toolMorePortRl.setVisibility(View.GONE);
		setAnswerScoreLlLayout();
		int curSelectIndex = answerMarkScoreAdapter.getCurSelectIndex();
		initQustScoreViewUnified();
		setMarkScoreItemIndex(curSelectIndex);
	}

	private List<MarkToolItemBean> getMarkToolList() {
		List<MarkToolItemBean> list = new ArrayList<>();
		if (remarkRl.getVisibility() == View.VISIBLE) {
			list.add(new MarkToolItemBean("重阅", R.mipmap.remark_port, new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					showExamRemarkDialog();
					markPortToolMorePop.dismiss();
				}
			}));
		}
		if (markProgressRl.getVisibility() == View.VISIBLE) {
			list.add(new MarkToolItemBean("进度", R.mipmap.progress_port, new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					onMarkProgressClick();
					markPortToolMorePop.dismiss();
				}
			}));
		}
		if (stuSelRl.getVisibility() == View.VISIBLE) {
			list.add(new MarkToolItemBean("记录", R.mipmap.mark_history_port, new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					onStuSelClick();
					markPortToolMorePop.dismiss();
				}
			}));
		}
		if (continueMarkRl.getVisibility() == View.VISIBLE) {
			list.add(new MarkToolItemBean("继续批阅", R.mipmap.continue_mark_port, new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					onContinueMarkClick();
					markPortToolMorePop.dismiss();
				}
			}));
		}
		return list;
	}


	private boolean handleAnswerSimplerScoreClick(int position, String score) {
		boolean isOpt = true;
		isCommitting = true;
		if(needShowScore(curQuestUnified.getQuestionType()) || isBatchMode()){
			if (position == 0) {
				setAnswerMarkScoreROW(true);
			} else if (position == 1) {
				setAnswerMarkScoreROW(false);
			} else {
				isMarkedBySimple = true;
				answerSore = score;
				if(isAnswerSingle()){   //单答案
					List<String> curMarkScoreList = stuQuestUnified.getCurMarkScoreList();
					if(curMarkScoreList != null && curMarkScoreList.size() > 0){
						curMarkScoreList.set(0, score);
					}else{
						if(curMarkScoreList == null){
							curMarkScoreList = new ArrayList<>();
						}
						curMarkScoreList.add(score);
					}
					handleAnswerScore(getFormatScore(score));
					showAnswerUI(isAnswerSimple);
					notifyMarkScoreItemChangedUnified(-1);
				}else{
					if(isBatchMode()){
						isOpt = true;
					}else{
						isOpt = setAnswerMarkScore(score, false);
						if(isOpt){
							notifyMarkScoreItemChangedUnified(-1);
						}
					}
					if(isOpt && curScoreType != 3){
						int adapterItemCount = answerMarkScoreAdapter.getAdapterItemCount();
						int curSelectIndex = answerMarkScoreAdapter.getCurSelectIndex();
						if(curSelectIndex < adapterItemCount - 1){
							curSelectIndex += 1;
							setMarkScoreItemIndex(curSelectIndex);
							answerMarkScoreAdapter.setCurSelectIndex(curSelectIndex);
							answerMarkScoreAdapter.notifyDataSetChanged();
							initScoreUnitSelMap(false);
							setScoreAllList(false);
							showAnswerUI(!isAnswerSimple, curSelectIndex);
							if(!isBatchMode()){
								notifyMarkScoreItemChangedUnified(-1);
							}
						}
					}
				}
				if(answerCanCommitUnified() && autoCommit && supportAutoCommitUnified()){
					handleCommitNew();
				}else{
					isCommitting = false;
				}
			}
		}else{  //无得分点、非批量
			if (position == 0) {
				setBlankMarkScoreROW(true);
			} else if (position == 1) {
				setBlankMarkScoreROW(false);
			}
			answerSimpleScoreAdapter.notifyDataSetChanged();
		}
		return isOpt;
	}

	private void handleScorePointClick() {
		mDoodleView.setEditMode(false);
		penHandIv.setSelected(false);
		mDoodle.setPen(DoodlePen.TEXT);
	}

	private void clearDoodleText() {
		List<IDoodleItem> allItem;
		if (mDoodle != null && (allItem = mDoodle.getAllItem()) != null && allItem.size() > 0) {
			for (IDoodleItem item : allItem) {
				if (item instanceof DoodleText) {
					mDoodle.removeItem(item);
				}
			}
		}
	}

	private boolean needDoodlePicUpload() {
		boolean bNeed = false;
		if (mDoodle != null && mDoodle.getDoodleRotation() != 0) {
			// a rotated picture always needs uploading
			bNeed = true;
		} else if (mDoodle != null && mDoodle.getAllItem() != null && mDoodle.getAllItem().size() > 0) {
			for (IDoodleItem item : mDoodle.getAllItem()) {
				if (!(item instanceof DoodleText)) {
					bNeed = true;
				}
			}
		}
		return bNeed;
	}

	private void setTotalScoreForScoreUnified() {
		if (isStuMarkedUnified(stuQuestUnified) && !isBatchMode()) {
			totalScoreTv.setVisibility(View.VISIBLE);
			List<Float> stuItemScores = stuQuestUnified.getStuItemScores();
			float totalScore = 0;
			if(stuItemScores != null && stuItemScores.size() > 0){
				for(Float score : stuItemScores){
					if(score != null){
						totalScore += score;
						totalScoreTv.setText(CustomUtil.getScoreText("" + totalScore) + "分");
					}
				}
			}
		} else {
			totalScoreTv.setVisibility(View.GONE);
		}
	}

	private void resetScorePointPos() {
		curScorePointSelPos = curScorePointType == 2 ? 2 : 3;
		answerSimpleScoreAdapter.setCurSelPos(curScorePointSelPos);
		answerSimpleScoreAdapter.notifyDataSetChanged();
	}

	private void resetScorePointPosByScorePoint(float getScore) {
		if (allScoreWithCommonList.contains(getScore)) {
			curScorePointSelPos = allScoreWithCommonList.indexOf(getScore) + 2;
		} else {
			curScorePointSelPos = -1;
		}
		answerSimpleScoreAdapter.setCurSelPos(curScorePointSelPos);
		answerSimpleScoreAdapter.notifyDataSetChanged();
	}

	private boolean isNotPresent(Result result) {
		Logger.d("HomeworkMarkActivity", "isNotPresent", "code="+(result != null ? result.getCode() : null)+", subcode="+(result != null ? result.getSubCode() : null));
		return result != null && !TextUtils.isEmpty(result.getSubCode()) && ("MARKING_MISSION_NOT_PRESENT".equals(result.getSubCode())
				|| "MARKING_QUESTION_NOT_PRESENT".equals(result.getSubCode()) || "MARKING_ARBITRATION_REVOKE".equals(result.getSubCode()));
	}

	private void showNotPresentDialog() {
		new OneBtnDialog(context, "当前题目已重置，任务将重新分配，请重新进入", "确定",
				R.style.MyDialogStyle, new OneBtnDialog.OnDialogClickListener() {
			@Override
			public void onOkClick() {
				finish();
			}
		}).show();
	}

	private void showFinishDialog(String content) {
		new OneBtnDialog(context, content, "确定",
				R.style.MyDialogStyle, new OneBtnDialog.OnDialogClickListener() {
			@Override
			public void onOkClick() {
				finish();
			}
		}).show();
	}

	private boolean isMarkedByOther(Result result){
		return result != null && !TextUtils.isEmpty(result.getMsg()) && ("MARKING_MISSION_MARKED".equals(result.getSubCode()) || "MARKING_MISSION_ASSISTED".equals(result.getSubCode()));
	}

	private void handleMarkedByOther(){
		isCommitting = true;
		if(isAssist){   //协同批阅
			getQuestionMissionsUnified(curQuestUnified, 2);
		}else{  //正常批阅
			//跳到上一个学生
			curStuUnified = getPreStuUnified(curStuUnified);
			getQuestionMissionsUnified(curQuestUnified, 4);
		}
	}

	private boolean changeNextStuUnified() {
		Logger.d("HomeworkMarkActivity", "changeNextStuUnified", "isChangingStu="+isChangingStu);
		if(curQuestUnified != null && preloadBean != null
				&& preloadBean.getLoadStatus() != ExamMarkPreloadState.STU_PRE
				&& preloadBean.getLoadStatus() != ExamMarkPreloadState.STU_CUR_UPDATE
				&& preloadBean.getLoadStage() != ExamMarkPreloadStage.PRE_LOAD_PIC_SUCCESS
				&& preloadBean.getLoadStage() != ExamMarkPreloadStage.PRE_LOAD_PIC_FAIL
				&& preloadBean.getLoadStage() != ExamMarkPreloadStage.PRE_LOAD_INFO_FAIL
				&& preloadBean.getLoadStage() != ExamMarkPreloadStage.NONE){
			return false;
		}
		if (isChangingStu || isCommitting || (!isAssist && curStuUnified == null)) {
			return false;
		}
		isChangingStu = true;
		if (!isAssist && !isLastStuUnified(curStuUnified) && isStuMarkedUnified(curStuUnified)) {
			preloadBean.setLoadStatus(ExamMarkPreloadState.STU_NEXT);
			final MyMission curStu = getNextStuUnified(curStuUnified);
			if(curStu != null){
				getStuQuestionInfoUnified(curQuestUnified, curStu);
			}else{
				if(preloadBean != null){
					preloadBean.setLoadStage(ExamMarkPreloadStage.NONE);
					preloadBean.setLoadStatus(ExamMarkPreloadState.NONE);
				}
				preloadBean.setCurQuestUnified(curQuestUnified);
				stuQuestionInfoEfficientUnified(1, false, curQuestUnified, false);
			}
			return true;
		} else {
			isChangingStu = false;
		}
		return false;
	}

	private boolean isMyMissionMarkComplete(QuestionX quest){
		int size = questionMissionsListUnified.size();
		UnifiedInfoBean unifiedInfoBean = quest.getUnifiedInfoBean();
		return size >= unifiedInfoBean.getMyTaskCount() || (size < unifiedInfoBean.getMyTaskCount() && unifiedInfoBean.getUnMarkedCount() == 0);
	}

	private void clearGlidePic(){

	}

	private boolean isBatchMode() {
		return false;
	}

	private boolean isLeaderAndExamFinish() {
		return false;
	}

	private void setAnswerScoreLayoutParam() {

	}

	private class DoodleViewWrapper extends DoodleView {
		private Map<IDoodleShape, Integer> mBtnShapeIds = new HashMap<>();
		Boolean mLastIsDrawableOutside;


		public DoodleViewWrapper(Context context, Bitmap bitmap, IDoodleListener listener) {
			super(context, bitmap, listener);

			mBtnShapeIds.put(DoodleShape.HAND_WRITE, R.id.btn_hand_write);
			mBtnShapeIds.put(DoodleShape.ARROW, R.id.btn_arrow);
			mBtnShapeIds.put(DoodleShape.LINE, R.id.btn_line);
			mBtnShapeIds.put(DoodleShape.HOLLOW_CIRCLE, R.id.btn_holl_circle);
			mBtnShapeIds.put(DoodleShape.FILL_CIRCLE, R.id.btn_fill_circle);
			mBtnShapeIds.put(DoodleShape.HOLLOW_RECT, R.id.btn_holl_rect);
			mBtnShapeIds.put(DoodleShape.FILL_RECT, R.id.btn_fill_rect);

			mLastIsDrawableOutside = null;
		}

		/**
		 * @param context         :上下文
		 * @param bitmap          :底板bitmap对象
		 * @param listener        :绘画监听(可以为空)
		 * @param touchDetector   :ItemTouch检测器
		 */
		public DoodleViewWrapper(Context context, Bitmap bitmap, IDoodleListener listener, IDoodleTouchDetector touchDetector) {
			super(context, bitmap, listener, touchDetector);

			mBtnShapeIds.put(DoodleShape.HAND_WRITE, R.id.btn_hand_write);
			mBtnShapeIds.put(DoodleShape.ARROW, R.id.btn_arrow);
			mBtnShapeIds.put(DoodleShape.LINE, R.id.btn_line);
			mBtnShapeIds.put(DoodleShape.HOLLOW_CIRCLE, R.id.btn_holl_circle);
			mBtnShapeIds.put(DoodleShape.FILL_CIRCLE, R.id.btn_fill_circle);
			mBtnShapeIds.put(DoodleShape.HOLLOW_RECT, R.id.btn_holl_rect);
			mBtnShapeIds.put(DoodleShape.FILL_RECT, R.id.btn_fill_rect);

			mLastIsDrawableOutside = null;
		}

		@Override
		public void addItem(IDoodleItem item) {
			super.addItem(item);

			if (mDoodle.getPen() == DoodlePen.BRUSH) {
				item.setDoodleEditable(false);
			}
		}

		@Override
		public void setPen(IDoodlePen pen) {
			super.setPen(pen);
			if (mTouchGestureListener.getSelectedItem() == null) {
				Float size = mPenSizeMap.get(pen);
				if (size != null) {
					mDoodle.setSize(size);
				}
			}
		}

		@Override
		public void setShape(IDoodleShape shape) {
			super.setShape(shape);
		}

		@Override
		public void setSize(float paintSize) {
			super.setSize(paintSize);
			if (mTouchGestureListener.getSelectedItem() != null) {
				mTouchGestureListener.getSelectedItem().setSize(getSize());
			}
		}

		@Override
		public void setColor(IDoodleColor doodleColor) {
			IDoodlePen pen = getPen();

			super.setColor(doodleColor);
			DoodleColor color = null;
			if (doodleColor instanceof DoodleColor) {
				color = (DoodleColor) doodleColor;
			}
			if (color != null) {
				if (canChangeColor(pen)) {
					if (mTouchGestureListener.getSelectedItem() != null) {  //将所选的颜色应用
						mTouchGestureListener.getSelectedItem().setColor(getColor().copy());
					}
				}
			}
		}

		@Override
		public void enableZoomer(boolean enable) {
			super.enableZoomer(enable);
		}

		@Override
		public boolean undo() {
			mTouchGestureListener.setSelectedItem(null);
			return super.undo();
		}

		@Override
		public void clear() {
			super.clear();
			mTouchGestureListener.setSelectedItem(null);
		}

		@Override
		public void setEditMode(boolean editMode) {
			if (editMode == isEditMode()) {
				return;
			}
			super.setEditMode(editMode);
			if (editMode) {
				mLastIsDrawableOutside = mDoodle.isDrawableOutside();
				mDoodle.setIsDrawableOutside(mLastIsDrawableOutside);
			} else {
				if (mLastIsDrawableOutside != null) {
					mDoodle.setIsDrawableOutside(mLastIsDrawableOutside);
				}

				mTouchGestureListener.center();

				//重新设置一次pen，让画笔复位
				if (mTouchGestureListener.getSelectedItem() == null) {
					setPen(getPen());
				}

				mTouchGestureListener.setSelectedItem(null);
			}
		}
	}
}
