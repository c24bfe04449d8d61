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
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import cn.selmemex.onlineexam.entity.ExamMarkPreloadBean;
import cn.selmemex.onlineexam.entity.StuQuestionInfoItemBean;
import cn.selmemex.onlineexam.enums.ExamMarkPreloadState;
import cn.selmemex.onlineexam.interfac.OnRecyclerItemClickListener;
import cn.selmemex.onlineexam.ui.dialog.TwoBtnDialog;
import cn.selmemex.onlineexam.utils.CustomUtil;
import cn.selmemex.onlineexam.utils.ToastUtil;
import cn.selmemex.onlineexam.utils.log.Logger;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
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
import cn.selmemex.onlineexam.entity.ExamPaperRoleBean;
import cn.selmemex.onlineexam.enums.ExamMarkPreloadStage;
import cn.selmemex.onlineexam.utils.StatusBarUtil;
import java.util.Arrays;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import cn.selmemex.onlineexam.entity.TeacherMarkingInfoBean;
import android.content.pm.ActivityInfo;
import cn.selmemex.onlineexam.utils.ScreenUtil;
import android.view.ViewGroup;
import cn.forward.androids.utils.Util;
import cn.selmemex.onlineexam.entity.MyArbitrationMissionsRet;
import cn.selmemex.onlineexam.entity.QuestionInfoRet;
import cn.selmemex.onlineexam.entity.QuestionMissionsAppRet;
import cn.selmemex.onlineexam.entity.Result;
import cn.selmemex.onlineexam.logic.Logic;
import cn.selmemex.onlineexam.entity.StuQuestionInfoEfficientRet;
import cn.selmemex.onlineexam.entity.StuQuestionInfoRet;
import android.widget.PopupWindow;
import cn.selmemex.onlineexam.ui.popupwindow.ExamMarkQuestionSelPop;
import android.content.res.Configuration;
import android.util.Log;
import butterknife.OnClick;
import cn.hzw.doodle.DoodlePen;
import cn.selmemex.onlineexam.entity.ImageItem;
import cn.selmemex.onlineexam.utils.FastClickUtils;
import android.view.KeyEvent;
import cn.selmemex.onlineexam.utils.DownloadUtil;
import cn.selmemex.onlineexam.utils.ImageCacheUtils;
import java.io.File;
import java.text.DecimalFormat;
import cn.selmemex.onlineexam.utils.ImageUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.util.DisplayMetrics;
import cn.forward.androids.ScaleGestureDetectorApi27;
import cn.hzw.doodle.DoodleColor;
import cn.hzw.doodle.DoodleItemOperate;
import cn.hzw.doodle.DoodleShape;
import cn.hzw.doodle.DoodleTouchDetector;
import cn.hzw.doodle.IDoodleListener;
import cn.hzw.doodle.core.IDoodleColor;
import cn.hzw.doodle.core.IDoodleItemListener;
import cn.selmemex.onlineexam.utils.Bimp;
import java.io.FileOutputStream;
import cn.hzw.doodle.DoodleBitmap;
import cn.hzw.doodle.DoodleText;
import cn.selmemex.onlineexam.entity.BatchSaveExceptionInfoReq;
import cn.selmemex.onlineexam.entity.BatchSaveMarkingInfoReq;
import cn.selmemex.onlineexam.entity.StuQuestionTagBeanReq;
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
import cn.hzw.doodle.dialog.DialogController;
import cn.selmemex.onlineexam.ui.dialog.PermissionSettingDialog;
import cn.selmemex.onlineexam.ui.popupwindow.ExamMarkScoreSelPop;
import cn.selmemex.onlineexam.ui.popupwindow.HomeworkStuPopupWindow;
import cn.selmemex.onlineexam.utils.SettingExecutor;
import com.yanzhenjie.permission.target.AppActivityTarget;
import android.view.LayoutInflater;
import cn.qqtheme.framework.picker.OptionPicker;
import cn.selmemex.onlineexam.entity.ExceptionQuestionLabelsRet;
import cn.selmemex.onlineexam.entity.ExceptionQuestionSubmitRet;
import cn.selmemex.onlineexam.utils.NetUtil;
import java.util.Iterator;
import cn.selmemex.onlineexam.entity.ArbitrationMissionDetailRet;
import cn.selmemex.onlineexam.entity.MarkingprogressByTeacherNewRet;
import cn.selmemex.onlineexam.ui.popupwindow.ArbirateHistoryPop;
import cn.selmemex.onlineexam.ui.popupwindow.ProblemHistoryPop;
import cn.selmemex.onlineexam.ui.popupwindow.ProblemSwapPicPop;
import cn.selmemex.onlineexam.ui.popupwindow.MarkSettingPop;
import cn.selmemex.onlineexam.entity.MarkSettingQuestBean;
import cn.selmemex.onlineexam.entity.MarkToolItemBean;
import cn.selmemex.onlineexam.entity.PaperMarkingStatusRet;
import com.lxj.xpopup.XPopup;
import android.graphics.PointF;
import cn.hzw.doodle.core.IDoodleItem;
import cn.selmemex.onlineexam.entity.MarkClickInfoBean;
import cn.selmemex.onlineexam.entity.MarkScoreBean;
import cn.selmemex.onlineexam.entity.MarkSectionInfoBean;
import cn.selmemex.onlineexam.entity.SplitScoreInfoBean;
import android.content.Context;
import android.widget.Toast;
import cn.hzw.doodle.core.IDoodleShape;
import cn.hzw.doodle.core.IDoodleTouchDetector;
import cn.selmemex.onlineexam.ui.dialog.OneBtnDialog;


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

    // 预加载的学生
    private ExamMarkPreloadBean preloadBean = new ExamMarkPreloadBean();

    private boolean refreshForScoreType = false;
    // 是否进入了协助批阅模式
    private boolean hasEnterAssistMode = false;
    /**
     * The number of students per batch group used when regrouping in batch mode.
     */
    private int selPageNum = 3;
    private int batchDefaultScoreType = 1;
    private List<List<QuestionMissionsBean>> batchMarkGropList = new ArrayList<>();
    /**
     * -1 means no single scoring point is selected. Other values are adapter positions above 1.
     */
    private int curScorePointSelPos = -1;

    private VDHLayout.OnVDHLayoutEvenListener onVDHLayoutEvenListener = new VDHLayout.OnVDHLayoutEvenListener() {
        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            if (releasedChild instanceof MarkScoreItemView) {
                int viewIndex = ((MarkScoreItemView) releasedChild).getViewIndex();
                ScorePositionBean scorePositionBean = new ScorePositionBean(releasedChild.getLeft(), releasedChild.getTop());
                // Positions are keyed by view index, so a later drag of the same marker replaces
                // its earlier position.
                scorePositionBeanMap.put(viewIndex, scorePositionBean);
            }

            // Runs on every release, including views that are not score markers, so the map is
            // saved even when nothing in it changed.
            saveScorePosition();
        }
    };

    private AnswerSimpleScoreAdapterNewLand.OnSimpleScoreItemClickListener onSimpleScoreItemClickListener = new AnswerSimpleScoreAdapterNewLand
            .OnSimpleScoreItemClickListener() {
        @Override
        public void onItemClick(int position, String score) {
            // 计分点模式
            if (curScoreType == 3) {
                // In score-point mode, positions 0 and 1 act as plain score buttons. Positions
                // above 1 select a single scoring point, and clicking the same point again
                // deselects it.
                if (position > 1) {
                    // 如果单独选择了某个计分点
                    if (curScorePointSelPos == position) {
                        // 反选
                        curScorePointSelPos = -1;
                        // 将计分点拖动打开
                        mDoodleView.setEditMode(true);
                        answerSimpleScoreAdapter.setCurSelPos(-1);
                        answerSimpleScoreAdapter.notifyDataSetChanged();
                    } else {
                        // 单选模式
                        curScorePointSelPos = position;
                        handleScorePointClick();
                    }
                    // Clears the commit lock after a point click so canClick accepts the next tap.
                    isCommitting = false;
                } else {
                    curScorePointSelPos = position;
                    // 将计分点拖动打开
                    mDoodleView.setEditMode(true);
                    // Plain score buttons still go through the normal handler, and then the total
                    // is recomputed from the scoring points.
                    handleAnswerSimplerScoreClick(position, score);
                    setTotalScoreForScorePoint();
                }
            } else {
                handleAnswerSimplerScoreClick(position, score);
            }
        }

        @Override
        public boolean canClick() {
            Logger.d("ExamMarkActivityLand", "canClick", "isCommitting=" + isCommitting + ", isLoadImg=" + isLoadImg);
            // Score clicks are ignored while a commit is in flight or paper images are still
            // loading.
            return !isCommitting && !isLoadImg;
        }
    };

    private OnRecyclerItemClickListener onBlankScoreItemClickListener = new OnRecyclerItemClickListener() {
        @Override
        public void onItemClick(int position) {
            int[] questIndex = CustomUtil.getQuestIndex(position, stuQuestList);
            int i = questIndex[0];
            int j = questIndex[1];
            StuQuestionInfoItemBean stuQuestionInfoItemBean = stuQuestList.get(i).getItemInfoList().get(j);
            String curMarkScore = stuQuestionInfoItemBean.getCurMarkScore();
            // Toggles the blank between zero and full marks. An unscored blank goes to 0 first, a
            // full-mark blank drops to 0, and any other score jumps to the full question score.
            if (TextUtils.isEmpty(curMarkScore) || curMarkScore.equals("" + stuQuestionInfoItemBean.getQuestionScore())) {
                stuQuestionInfoItemBean.setCurMarkScore("0");
            } else {
                stuQuestionInfoItemBean.setCurMarkScore("" + stuQuestionInfoItemBean.getQuestionScore());
            }
            blankScoreAdapter.notifyItemChanged(position);
            notifyMarkScoreItemChanged(position);

            boolean answerCanCommit = answerCanCommit();
            // The commit button is dimmed to 0.5 only for an unmarked student outside score-point
            // mode, when answers are still missing or auto-commit will submit on its own. Marked
            // students and score-point mode always show it at full opacity.
            if (!isStuMarked(curStu) && curScoreType != 3) {
                if ((answerCanCommit && !autoCommit) || curScoreType == 3) {
                    commitNewLl.setAlpha(1);
                } else {
                    commitNewLl.setAlpha((float) 0.5);
                }
            } else {
                commitNewLl.setAlpha(1);
            }

            // Once every answer has a score, auto-commit submits right away without a press of the
            // commit button.
            if (answerCanCommit && autoCommit && supportAutoCommit()) {
                handleCommitNew();
            }
        }
    };

    private OnRecyclerItemClickListener onAnswerMarkScoreItemClickListener = new OnRecyclerItemClickListener() {
        @Override
        public void onItemClick(int position) {
            int lastSelectedIndex = answerMarkScoreAdapter.getCurSelectIndex();
            // Moving backward is always allowed. Moving forward needs the previously selected item
            // to have a score, and both an empty score and "-1" count as unscored.
            if (lastSelectedIndex < position) {
                // 当前题目未打分时不能跳到后面的题目
                StuQuestionInfoItemBean tmpItemInfoBean = getStuQuestItemBean(lastSelectedIndex);
                if (TextUtils.isEmpty(tmpItemInfoBean.getCurMarkScore()) ||
                        "-1".equals(tmpItemInfoBean.getCurMarkScore())) {

                    return;
                }
            }

            showAnswerUI(!isAnswerSimple, position);
        }
    };

    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, so
     * handleMessage runs on that thread.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {

            // Message 0 commits whatever imgUrls holds when the message is handled, not when it
            // was sent.
            if (msg.what == 0) {

                commitMarkinginfo(imgUrls);
            }
        }
    };

    // 是否隐藏提示语
    private boolean needHideError = false;
    // 正在切人
    private boolean isChangingStu = false;

    private List<String> mPaperImagePaths = new ArrayList<>();
    private boolean isLoadImg = false;

    private boolean isPreloadImg = false;
    private List<String> mPreloadImagePaths = new ArrayList<>();
    // 当前上传的图片索引
    private int curUploadIndex = 0;

    private List<String> imgUrls = new ArrayList<>();

    HomeworkRemarkDialog.OnDialogClickListener hwDialogClickListener = new HomeworkRemarkDialog.OnDialogClickListener() {
        @Override
        public void onOkClick() {
            handleClear(true);
        }
    };
    private TwoBtnDialog.OnDialogClickListener skip2UnmarkOrLastStuListener = new TwoBtnDialog.OnDialogClickListener() {
        @Override
        public void onOkClick() {
            curSelScore = -1;
            QuestionInfoBean questionInfoBean = questList.get(curQuestIndex);
            // In batch mode the student groups are rebuilt from the first student of the page,
            // selPageNum students per group, before jumping.
            if (isBatchMode(questionInfoBean)) {

                setBatchStuGroup(firstStuForSomePage, selPageNum);
            }
            // 跳转到第一个未阅的学生，没有则跳到最后一个学生
            QuestionMissionsBean unmarkstu = getFirstUnMarkStu(questionMissionsList);
            // When every student is already marked, falls back to the last student in the list.
            if (unmarkstu == null && questionMissionsList != null && questionMissionsList.size() > 0) {
                unmarkstu = questionMissionsList.get(questionMissionsList.size() - 1);
            }

            if (unmarkstu != null) {
                // The load state must be set before the fetch so the result is handled as a move
                // to another student, not a refresh of the current one.
                preloadBean.setLoadStatus(ExamMarkPreloadState.STU_LAST_TO_NEXT);
                getStuQuestionInfo(curQuestIndex, unmarkstu);
            } else {
                ToastUtil.show(ExamMarkActivityLand.this, "暂无可批阅的学生");
            }
        }

        @Override
        public void onCancelClick() {
            preloadBean.setLoadStatus(ExamMarkPreloadState.STU_CUR_UPDATE);
            getStuQuestionInfo(curQuestIndex, curStu);
        }
    };
    private TwoBtnDialog.OnDialogClickListener finishActivityListener = new TwoBtnDialog.OnDialogClickListener() {

        @Override
        public void onOkClick() {
            ExamMarkActivityLand.this.finish();
        }

        @Override
        public void onCancelClick() {
            // When operType is 2 and there is no current student, shows the question index and
            // error state instead of reloading a student.
            if (curStu == null && operType == 2) {
                questionIndexArbirateTv.setText(getQuestIndexStr(curQuestIndex));
                questionIndexArbirateTvPort.setText(getQuestIndexStr(curQuestIndex));
                setStuIndexView(null, curQuestIndex);
                showError(true, 2);
            } else {
                preloadBean.setLoadStatus(ExamMarkPreloadState.STU_CUR_UPDATE);
                getStuQuestionInfo(curQuestIndex, curStu);
            }
        }
    };
    private TwoBtnDialog.OnDialogClickListener finishActivityProblemListener = new TwoBtnDialog.OnDialogClickListener() {

        @Override
        public void onOkClick() {
            ExamMarkActivityLand.this.finish();
        }

        @Override
        public void onCancelClick() {
            preloadBean.setLoadStatus(ExamMarkPreloadState.STU_CUR_UPDATE);
            getStuQuestionInfo(curQuestIndex, curStu);
        }
    };
    private TwoBtnDialog.OnDialogClickListener finishOrRefreshActivityListener = new TwoBtnDialog.OnDialogClickListener() {

        @Override
        public void onOkClick() {
            ExamMarkActivityLand.this.finish();
        }

        @Override
        public void onCancelClick() {
            // The task list is only refreshed when a student list was loaded before, otherwise a
            // toast is shown.
            if (questionMissionsList != null && questionMissionsList.size() != 0) {
                getQuestionMissionsApp(curQuestIndex, false, true, false, false, false);
            } else {
                ToastUtil.show(ExamMarkActivityLand.this, "未获取到学生列表");
            }
        }
    };
    private TwoBtnDialog.OnDialogClickListener skip2NextQuestListener = new TwoBtnDialog.OnDialogClickListener() {

        @Override
        public void onOkClick() {
            // 跳到下一题
            int nextCanMarkQuestIndex = getNextCanMarkQuestIndex(curQuestIndex);
            // A result of 0 or below is treated as no markable question left.
            if (nextCanMarkQuestIndex > 0) {
                changeQuest(nextCanMarkQuestIndex, true);
            } else {
                ToastUtil.show(ExamMarkActivityLand.this, "已无可批阅的题目");
            }
        }

        @Override
        public void onCancelClick() {
            if (curStu == null && operType == 2) {
                questionIndexArbirateTv.setText(getQuestIndexStr(curQuestIndex));
                questionIndexArbirateTvPort.setText(getQuestIndexStr(curQuestIndex));
                setStuIndexView(null, curQuestIndex);
                showError(true, 2);
            } else {
                preloadBean.setLoadStatus(ExamMarkPreloadState.STU_CUR_UPDATE);
                // curQuestIndex starts at -1 before any question is chosen, so it falls back to
                // the first question before the student is fetched.
                if (curQuestIndex == -1) {
                    curQuestIndex = 0;
                }
                getStuQuestionInfo(curQuestIndex, curStu);
            }
        }
    };
    private TwoBtnDialog.OnDialogClickListener skip2NextQuestProblemListener = new TwoBtnDialog.OnDialogClickListener() {

        @Override
        public void onOkClick() {
            // 跳到下一题
            int nextCanMarkQuestIndex = getNextCanMarkQuestIndex(curQuestIndex);
            if (nextCanMarkQuestIndex > 0) {
                changeQuest(nextCanMarkQuestIndex, true);
            } else {
                ToastUtil.show(ExamMarkActivityLand.this, "已无可批阅的题目");
            }
        }

        @Override
        public void onCancelClick() {
            preloadBean.setLoadStatus(ExamMarkPreloadState.STU_CUR_UPDATE);
            if (curQuestIndex == -1) {
                curQuestIndex = 0;
            }
            getStuQuestionInfo(curQuestIndex, curStu);
        }
    };
    /**
     * Both buttons run the same refresh, so dismissing the dialog cannot skip it.
     */
    private TwoBtnDialog.OnDialogClickListener refreshTaskListener = new TwoBtnDialog.OnDialogClickListener() {
        @Override
        public void onOkClick() {
            if (questionMissionsList != null && questionMissionsList.size() != 0) {
                getQuestionMissionsApp(curQuestIndex, false, true, false, false, false);
            } else {
                ToastUtil.show(ExamMarkActivityLand.this, "未获取到学生列表");
            }
        }

        @Override
        public void onCancelClick() {
            if (questionMissionsList != null && questionMissionsList.size() != 0) {
                getQuestionMissionsApp(curQuestIndex, false, true, false, false, false);
            } else {
                ToastUtil.show(ExamMarkActivityLand.this, "未获取到学生列表");
            }
        }
    };
    private TwoBtnDialog.OnDialogClickListener skip2NextQuestAssistListener = new TwoBtnDialog.OnDialogClickListener() {

        @Override
        public void onOkClick() {
            // 跳到下一题
            int nextCanMarkQuestIndex = getNextCanMarkQuestIndex(curQuestIndex);
            if (nextCanMarkQuestIndex > 0) {
                changeQuest(nextCanMarkQuestIndex, true);
            } else {
                ToastUtil.show(ExamMarkActivityLand.this, "已无可批阅的题目");
            }
        }

        @Override
        public void onCancelClick() {
            // Cancelling stays on this question and calls assistMark with false.
            assistMark(false);
        }
    };

    private TwoBtnDialog.OnDialogClickListener finishActivityAssistListener = new TwoBtnDialog.OnDialogClickListener() {

        @Override
        public void onOkClick() {
            ExamMarkActivityLand.this.finish();
        }

        @Override
        public void onCancelClick() {
            assistMark(false);
        }
    };

    private PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantPermissions) {
            // 权限申请成功回调。

            if (requestCode == 1) {
                initData();
            }
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            // 权限申请失败回调。
            if (requestCode == 1) {

                // The settings dialog appears only for permanently denied permissions. For any
                // other denial nothing further happens and initData is not called.
                if (AndPermission.hasAlwaysDeniedPermission(ExamMarkActivityLand.this, deniedPermissions)) {
                    // 这里使用一个Dialog展示没有这些权限应用程序无法继续运行。
                    AndPermission.defaultSettingDialog(ExamMarkActivityLand.this, 2).show();
                }
            }
        }
    };

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putParcelable("key_doodle_params", mDoodleParams);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onRestoreInstanceState(savedInstanceState, persistentState);

        // This reads the same "key_doodle_params" key that onSaveInstanceState writes. Keep the
        // two keys identical, or the doodle settings are lost after a restore.
        mDoodleParams = savedInstanceState.getParcelable("key_doodle_params");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // oper_type 3 (by question) and 4 (by student) come from PracticeCorrectActivity with one
        // homework answer ("info") and its "homework_bean". Homework answers are marked on
        // HomeworkMarkActivity, so the question of that answer is opened there.
        int homeworkOperType = getIntent().getIntExtra("oper_type", 0);
        if (homeworkOperType == 3 || homeworkOperType == 4) {
            cn.selmemex.onlineexam.entity.StuQuestionBean info = (cn.selmemex.onlineexam.entity.StuQuestionBean) getIntent().getSerializableExtra("info");
            cn.selmemex.onlineexam.entity.UnifiedInfoBean infoBean = new cn.selmemex.onlineexam.entity.UnifiedInfoBean("", info.getQuestionItemScores(),
                    0, 0, info.getQuestionName(), info.getTotalSeq(), info.getQuestionType(), info.getQuestionScore(), 0);
            startActivity(new Intent(this, HomeworkMarkActivity.class)
                    .putExtra("homework_bean", getIntent().getSerializableExtra("homework_bean"))
                    .putExtra("oper_type", 5)
                    .putExtra("quest_info", new cn.selmemex.onlineexam.entity.QuestionX(0, 0, info.getQuestionName(), info.getTotalSeq(), info.getQuestionType(), infoBean)));
            finish();
            return;
        }

        // requestWindowFeature must run before setContentView, because the window rejects feature
        // requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // 沉浸式代码必须在 setContentView 之前
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.setStatusBarColor(this, R.color.blue_title);
        StatusBarUtil.StatusBarLightMode(this);

        setContentView(R.layout.activity_exam_mark_land);
        ButterKnife.bind(this);

        okGoInstance = OkGo.getInstance();

        //sp工具类
        mSpUtils = new SPUtils(context);
        mGson = new Gson();

        questScoreVdh.setOnVDHLayoutEvenListener(onVDHLayoutEvenListener);

        // initData runs only when read/write permission is already granted. Otherwise it is
        // requested with code 4098, this activity is the listener, and every field set in initData
        // stays unset until then.
        if (PermissionManager.getInstance().checkPermissions(ExamMarkActivityLand.this, PermissionManager.PERMISSION_READ_WRITE)) {//申请读写权限
            initData();
        } else {
            PermissionManager.getInstance().requestPermissions(ExamMarkActivityLand.this, 4098, PermissionManager.PERMISSION_READ_WRITE, this);
        }

        // canRequestPackageInstalls exists only from API 26, so older devices skip the
        // install-permission prompt.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            boolean b = getPackageManager().canRequestPackageInstalls();
            if (!b) {
                showOneBtnDialog();
            }
        }

    }

    //跳转到设置“允许安装未知来源”界面
    private void toInstallPermissionSettingIntent() {
        // The "package:" URI opens the unknown-sources setting for this app only. The result comes
        // back under request code 1000.
        Uri packageUri = Uri.parse("package:" + getPackageName());
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageUri);
        startActivityForResult(intent, 1000);
    }

    private void initData(){
        // The intent must carry "marking_task_list_bean", because the next lines call its getters
        // without a null check. "oper_type" defaults to 0, which is the plain marking-task mode.
        markingTaskListBean = (MarkingTaskListBean) getIntent().getSerializableExtra("marking_task_list_bean");
        operType = getIntent().getIntExtra("oper_type", 0);
        examStatus = markingTaskListBean.getExamStatus();


        ExamPaperRoleBean examPaperRole = markingTaskListBean.getExamPaperRole();
        // When the paper has no role object, roleType stays null.
        if(examPaperRole != null){
            roleType = examPaperRole.getRoleType();
        }

        // Modes: 2 is appeal review, 1 is original-paper re-review, and anything else is a normal
        // marking task. Each branch sets the visibility of the same set of views, so no view keeps
        // a state left over from another mode.
        if(operType == 2){
            //申诉审核
            questionIndexArbirateRl.setVisibility(View.VISIBLE);
            questionIndexArbirateRlPort.setVisibility(View.VISIBLE);
            questionIndexProblemRl.setVisibility(View.GONE);
            questionIndexProblemRlPort.setVisibility(View.GONE);
            questionIndexTv.setVisibility(View.INVISIBLE);
            questSelectIv.setVisibility(View.GONE);

            problemRecordRl.setVisibility(View.GONE);
            originalPaperRl.setVisibility(View.GONE);
            markProgressRl.setVisibility(View.GONE);
            exceptionQuestionRl.setVisibility(View.GONE);
            problemSubinfoLl.setVisibility(View.GONE);
            problemSubinfoLineV.setVisibility(View.GONE);
            arbirateHistoryRl.setVisibility(View.VISIBLE);
            stuSelRl.setVisibility(View.GONE);

        } else if(operType == 1){
            //原卷回评
            questionIndexArbirateRl.setVisibility(View.GONE);
            questionIndexArbirateRlPort.setVisibility(View.GONE);
            questionIndexProblemRl.setVisibility(View.VISIBLE);
            questionIndexProblemRlPort.setVisibility(View.VISIBLE);
            questionIndexTv.setVisibility(View.INVISIBLE);
            questSelectIv.setVisibility(View.GONE);

            problemRecordRl.setVisibility(View.VISIBLE);
            originalPaperRl.setVisibility(View.VISIBLE);
            markProgressRl.setVisibility(View.GONE);
            exceptionQuestionRl.setVisibility(View.GONE);
            problemSubinfoLl.setVisibility(View.VISIBLE);
            problemSubinfoLineV.setVisibility(View.VISIBLE);
            arbirateHistoryRl.setVisibility(View.GONE);
            stuSelRl.setVisibility(View.GONE);

        } else {
            //阅卷任务
            questionIndexArbirateRl.setVisibility(View.GONE);
            questionIndexArbirateRlPort.setVisibility(View.GONE);
            questionIndexProblemRl.setVisibility(View.GONE);
            questionIndexProblemRlPort.setVisibility(View.GONE);
            questionIndexTv.setVisibility(View.VISIBLE);
            questSelectIv.setVisibility(View.VISIBLE);

            problemRecordRl.setVisibility(View.GONE);
            originalPaperRl.setVisibility(View.GONE);
            markProgressRl.setVisibility(View.VISIBLE);
            exceptionQuestionRl.setVisibility(View.VISIBLE);
            problemSubinfoLl.setVisibility(View.GONE);
            problemSubinfoLineV.setVisibility(View.GONE);
            arbirateHistoryRl.setVisibility(View.GONE);
            stuSelRl.setVisibility(View.VISIBLE);
        }

        titleTv.setText(markingTaskListBean.getExamPaperTitle());


        answerSimpleScoreAdapter = new AnswerSimpleScoreAdapterNewLand("0", "-1", allScoreWithCommonList, this, onSimpleScoreItemClickListener);
        //答案的简单分数GridView
        GridLayoutManager answerSimpleScoreMrg = new GridLayoutManager(this, 1);
        answerSimpleScoreRv.setLayoutManager(answerSimpleScoreMrg);
        setAnswerScoreLayoutParam();
        answerSimpleScoreRv.setAdapter(answerSimpleScoreAdapter);
        answerSimpleScoreRv.setScrollbarFadingEnabled(false);

        boolean isLeaderAndExamFinish = isLeaderAndExamFinish();
        //空白部分分数
        blankScoreAdapter = new ExamBlankScoreAdapter(stuQuestList, this, onBlankScoreItemClickListener, isLeaderAndExamFinish);
        // Blank-part scores are laid out three per row.
        GridLayoutManager blankScoreGridMrg = new GridLayoutManager(this, 3);
        blankScoreRv.setLayoutManager(blankScoreGridMrg);
        blankScoreRv.setAdapter(blankScoreAdapter);
        blankScoreRv.setScrollbarFadingEnabled(false);
        // setScrollBarFadeDuration is only called from API 16.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            blankScoreRv.setScrollBarFadeDuration(0);
        }

        //分项评分GridView
        answerMarkScoreAdapter = new AnswerMarkScoreAdapter(stuQuestList, 0, this, onAnswerMarkScoreItemClickListener);
        LinearLayoutManager scoreResultMrg = new LinearLayoutManager(this);
        scoreResultMrg.setOrientation(LinearLayoutManager.HORIZONTAL);
        answerItemScoreRv.setLayoutManager(scoreResultMrg);
        // The adapter is handed its RecyclerView before it is attached.
        answerMarkScoreAdapter.setRecyclerView(answerItemScoreRv);
        answerItemScoreRv.setAdapter(answerMarkScoreAdapter);



        //分项评分结果GridView
        answerScoreResultAdapter = new AnswerScoreResultAdapter(stuQuestList, this, null);
        // Item score results are laid out two per row.
        GridLayoutManager mrg = new GridLayoutManager(this, 2);
        answerItemScoreResultRv.setLayoutManager(mrg);
        answerItemScoreResultRv.setAdapter(answerScoreResultAdapter);


        // Only marking-task mode asks for the paper's marking status first. The other modes load
        // question info directly.
        if(operType == 0){
            paperMarkingStatus();
        } else {
            getQuestionInfo(false);
        }

        // For a leader on a finished exam, the auto-commit text is shown greyed out.
        if(isLeaderAndExamFinish()){
            autoCommitTv.setTextColor(getResources().getColor(R.color.tab_textcolor_gray));
        }
    }

    //切换题目,重置评分状态后加载该题的阅卷任务
    private void changeQuest(int questIndex, boolean shouldSkipMarkedStu){
        // All per-question marking state is cleared before the new question loads, so nothing from
        // the previous student or score carries over.
        curStu = null;
        preloadBean.setLoadStage(ExamMarkPreloadStage.NONE);
        isAnswerSimple = true;
        answerMarkScoreAdapter.setCurSelectIndex(0);
        setMarkSetingLocal(questIndex);
        resetScorePointPos();
        isAssist = false;
        hasEnterAssistMode = false;
        curSelScore = -1;

        // questIndex must be a valid index into questList.
        QuestionInfoBean questionInfoBean = questList.get(questIndex);
        // A half-transparent score board marks scoring as unavailable. That happens for score type
        // 3, or for a question type that shows no score outside batch mode.
        if(curScoreType == 3){
            scoreBoardRl.setAlpha(0.5f);
        } else if(!needShowScore(questionInfoBean.getQuestionTypeCode()) && !isBatchMode(questionInfoBean)){
            scoreBoardRl.setAlpha(0.5f);
        } else {
            scoreBoardRl.setAlpha(1.0f);
        }

        // In marking mode, a question with no missions and no tasks goes to the assist-marking
        // check instead of loading students.
        if(operType == 0 && questionInfoBean.getMissionCount() == 0 && questionInfoBean.getTaskCount() == 0){
            canAssistMark(questIndex);
        } else if(questionInfoBean.getTaskCount() != 0 && questionInfoBean.getTaskCount() == questionInfoBean.getUnUploadCount()){
            // Only this branch of the method sets curQuestIndex.
            curQuestIndex = questIndex;
            ToastUtil.show(this, "该题答题卡未上传");
        } else {
            // The preload bean is moved to its initial state and given the question before the
            // mission request starts.
            needHideError = true;
            preloadBean.setLoadStatus(ExamMarkPreloadState.QUEST_INIT);
            preloadBean.setCurQuest(questionInfoBean);
            getQuestionMissionsApp(questIndex, shouldSkipMarkedStu, false, false, false, false);
        }
    }

    private boolean isAnswerSingle(){
        if(stuQuestList != null){


            // curQuestIndex must already point into questList. Its initial value of -1 would fail
            // here.
            QuestionInfoBean questionInfoBean = questList.get(curQuestIndex);
            // This is true only for exactly one student entry that has exactly one item and is not
            // in batch mode. An empty list gives false.
            if(!stuQuestList.isEmpty() && stuQuestList.size() <= 1 && !isBatchMode(questionInfoBean)){
                if(stuQuestList.get(0).getItemInfoList().size() == 1){
                    return true;
                }
            }
        }
        return false;
    }

    private BatchMarkContentAdapter.OnBatckMarkClickListener onBatckMarkClickListener = new BatchMarkContentAdapter.OnBatckMarkClickListener() {

        @Override
        public void onItemClick(int position) {
            batchMarkContentAdapter.setSelIndex(position);
            batchMarkContentAdapter.notifyDataSetChanged();
            refreshCommitView();
            //设置分数布局(简单分数,批量模式)
            setSimpleScoreView(position);
            //调整空白部分,并显示答案图片
            showAnswerUI(!isAnswerSimple, position);
        }

        @Override
        public void onPicZoomClick(int position) {
            List<String> imgUrls = new ArrayList<>();
            StuQuestionInfoBean stuQuestionInfoBean = stuQuestList.get(position);
            if(stuQuestionInfoBean != null && !TextUtils.isEmpty(stuQuestionInfoBean.getStuOriginImgUrl())){
                Logger.d("ExamMarkActivityLand", "original_paper_rl", "imgUrl="+stuQuestionInfoBean.getStuOriginImgUrl());
                // The page index and cached paths are reset before loading, so pages from the
                // previously viewed student are not mixed in.
                curPaperLoadIndex = 0;
                mPaperImagePaths.clear();
                List<String> imgUrlList = new ArrayList<>();
                String stuAllImg = stuQuestionInfoBean.getStuOriginImgUrl();
                if(!TextUtils.isEmpty(stuAllImg)){
                    // One string can hold several image URLs joined by "@##@". For example,
                    // "a@##@b" gives ["a", "b"].
                    imgUrlList.addAll(Arrays.asList(stuAllImg.split("@##@")));
                }

                loadPaperImgUrl(imgUrlList);
            } else {
                ToastUtil.show(context, "未获取到图片信息");
            }
        }

        @Override
        public void onRightClick(int position) {
            StuQuestionInfoBean stuQuestionInfoBean = stuQuestList.get(position);
            if(stuQuestionInfoBean.getItemInfoList() != null && stuQuestionInfoBean.getItemInfoList().size()>0){

                StuQuestionInfoItemBean stuQuestionInfoItemBean = stuQuestionInfoBean.getItemInfoList().get(0);

                if(stuQuestionInfoItemBean != null){
                    // "Right" gives the first item the full question score, and answerSore takes
                    // the same formatted value.
                    stuQuestionInfoItemBean.setCurMarkScore(getFormatScore(stuQuestionInfoBean.getQuestionScore()));
                    answerSore = getFormatScore(stuQuestionInfoBean.getQuestionScore());
                }

            }
            // Selection moves to the next student even when the entry has no items and nothing was
            // scored.
            int nextStuIndex = getNextStuIndexBatch(position);
            batchMarkContentAdapter.setSelIndex(nextStuIndex);
            batchMarkContentAdapter.notifyDataSetChanged();
            refreshCommitView();
            //设置分数布局(简单分数,批量模式)
            setSimpleScoreView(nextStuIndex);
            //调整空白部分,并显示答案图片
            showAnswerUI(!isAnswerSimple, nextStuIndex);
        }

        @Override
        public void onWrongClick(int position) {

            StuQuestionInfoBean stuQuestionInfoBean = stuQuestList.get(position);
            if(stuQuestionInfoBean.getItemInfoList() != null && stuQuestionInfoBean.getItemInfoList().size()>0){

                StuQuestionInfoItemBean stuQuestionInfoItemBean = stuQuestionInfoBean.getItemInfoList().get(0);

                if(stuQuestionInfoItemBean != null){
                    // "Wrong" scores the first item as "0", then advances the same way as "right".
                    stuQuestionInfoItemBean.setCurMarkScore("0");
                    answerSore = "0";
                }

            }
            int nextStuIndex = getNextStuIndexBatch(position);
            batchMarkContentAdapter.setSelIndex(nextStuIndex);
            batchMarkContentAdapter.notifyDataSetChanged();
            refreshCommitView();
            //设置分数布局(简单分数,批量模式)
            setSimpleScoreView(nextStuIndex);
            //调整空白部分,并显示答案图片
            showAnswerUI(!isAnswerSimple, nextStuIndex);
        }
    };

    /**
     * 切换学生
     */
    private void changeStu(QuestionMissionsBean changeStu, boolean questChanged) {
        //重置切换学生时打分的类型
        setScoreTypeForStuChanged();
        //重置因为评分异常的提示状态
        scorePanelHint = true;

        if (!isAssist && changeStu == null) {
            ToastUtil.show(this, "批阅学生数据为空");
            return;
        }

        if (null != changeStu) {
            Logger.d("ExamMarkActivityLand", "changeStu", "切换到第" + changeStu.getIndex() + "个学生");
        }
        // A pending auto-commit request becomes active only when the student changes, and this
        // happens before the commit controls are styled below.
        if (autoCommitNex) {
            autoCommitNex = false;
            autoCommit = true;
        }
        // In assist mode curStu is kept as it was, and changeStu may then be null.
        if (!isAssist) {
            this.curStu = changeStu;
        }

        //是否批阅过老师回复标记样式
        if (isStuMarked(curStu) || (curScoreType == 3)) {
            autoCommitIv.setImageResource(R.mipmap.commit_unselect);
            commitNewLl.setAlpha(1f);
            autoCommitIv.setAlpha(0.5f);
            autoCommitTv.setAlpha(0.5f);
        } else {
            autoCommitIv.setAlpha(1f);
            autoCommitTv.setAlpha(1f);
            if (autoCommit) {
                autoCommitIv.setImageResource(R.mipmap.commit_select);
            } else {
                autoCommitIv.setImageResource(R.mipmap.commit_unselect);
            }
            if (autoCommit) {
                commitNewLl.setAlpha(0.5f);
            } else {
                if (answerCanCommit()) {
                    commitNewLl.setAlpha(1f);
                } else {
                    commitNewLl.setAlpha(0.5f);
                }
            }
        }

        setStuIndexView(curStu, curQuestIndex);
        setQuestIndexView(curQuestIndex);

        // curQuestIndex must already hold a valid index, because its initial -1 would fail here.
        // stuQuestList must also be non-empty, since the first entry supplies curTypical, the
        // comment and the problem info.
        QuestionInfoBean questionInfoBean = questList.get(curQuestIndex);
        StuQuestionInfoBean curStuQuestion = stuQuestList.get(0);
        curTypical = curStuQuestion.getStuAnswerFlag();
        Logger.d("ExamMarkActivityLand", "changeStu", "curTypical=" + curTypical);
        //显示总分
        if (curScoreType == 3) {
            setTotalScoreForScorePoint();
        } else {
            setTotalScoreForScore();
        }

        if (curStuQuestion != null && !TextUtils.isEmpty(curStuQuestion.getComment()) && operType != 1) {
            commentLl.setVisibility(View.VISIBLE);
            commentTv.setText(curStuQuestion.getComment().replace("\n", " "));
        } else {
            commentLl.setVisibility(View.GONE);
        }
        if (needShowScore(questionInfoBean.getQuestionTypeCode()) || isBatchMode(questionInfoBean)) {//显示分数或者是批量模式
            if (!isBatchMode(questionInfoBean)) {
                questScoreVdh.setVisibility(View.VISIBLE);
                // The score panel is rebuilt when the question changes, when it has no items yet,
                // or in arbitration mode. Otherwise only its selection is reset.
                if (questChanged || questScoreViewList.size() == 0 || operType == 2) {//重新初始化
                    initQustScoreView();
                } else {
                    notifyMarkScoreItemChanged(-1);
                    setMarkScoreItemIndex(0);
                }
            } else {
                questScoreVdh.setVisibility(View.GONE);
            }
            if (isAnswerSingle()) {   //单个答案情况
                showAnswerUI(isAnswerSimple);
            } else {//多个答案情况
                showAnswerUI(!isAnswerSimple, 0);
                if (stuQuestList.size() > 0) {//定位到第一个
                    answerItemScoreRv.scrollToPosition(0);
                }
            }
            hideBlankUI();
        } else {//不显示分数
            showBlankUI(questChanged, questionInfoBean);
            hideAnswerUI();
        }
        updatePreNextStuUI();
        updateProblemSubInfo();
        updateArbirateMarkTchInfo();
        setBatchMarkView(curQuestIndex);
        // In batch mode no doodle image is loaded, so the student-change flag is cleared here
        // directly.
        if (isBatchMode(questionInfoBean)) {
            isChangingStu = false;
        } else {
            loadDoodleImg(false, questChanged);
        }
        // The orientation setting is reapplied only when the question changes or in arbitration
        // mode.
        if (questChanged || operType == 2) {
            setMarkScreenOrientationSetingLocal(curQuestIndex);
        }
    }

    /**
     * Runs only for operType 1, which shows the problem-paper reason and submitter for the first
     * answer entry.
     */
    private void updateProblemSubInfo() {
        if (operType == 1) {
            StuQuestionInfoBean stuQuestionInfoBean = stuQuestList.get(0);
            if (stuQuestionInfoBean != null) {
                String exceptLabel = stuQuestionInfoBean.getExceptionLabel();
                int textlength1 = exceptLabel.length();
                String exceptComment = stuQuestionInfoBean.getComment().replace("\n", " ");
                int textlength2 = exceptComment.length();
                String submitPeople = stuQuestionInfoBean.getSubmitUser();
                int textlength3 = submitPeople.length();
                String content = "问题卷原因：" + exceptLabel + "丨提交人：" + submitPeople;
                if (!TextUtils.isEmpty(exceptComment)) {
                    content = "问题卷原因：" + exceptLabel + "(" + exceptComment + ")" + "丨提交人：" + submitPeople;
                }
                SpannableStringBuilder builder = new SpannableStringBuilder(content);

                ForegroundColorSpan keyForegroundColorSpan = new ForegroundColorSpan(Color.parseColor("#909399"));
                //问题卷原因
                builder.setSpan(keyForegroundColorSpan, 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                // Worked layout with a reason of length 2 and a note of length 3: prefix 0–6,
                // reason plus "(" 6–9, note 9–12, ")" 12–13, "丨提交人：" 13–18, and the name from 18
                // to the end.
                if (!TextUtils.isEmpty(exceptComment)) {
                    //错误原因及左括号
                    ForegroundColorSpan valueForegroundColorSpan = new ForegroundColorSpan(Color.parseColor("#39393b"));
                    builder.setSpan(valueForegroundColorSpan, 6, 6 + textlength1 + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    //原因备注
                    ForegroundColorSpan keyForegroundColorSpan1 = new ForegroundColorSpan(Color.parseColor("#909399"));
                    builder.setSpan(keyForegroundColorSpan1, 6 + textlength1 + 1, 6 + textlength1 + textlength2 + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    //右括号
                    ForegroundColorSpan valueForegroundColorSpan1 = new ForegroundColorSpan(Color.parseColor("#39393b"));
                    builder.setSpan(valueForegroundColorSpan1, 6 + textlength1 + textlength2 + 1, 6 + textlength1 + textlength2 + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    //丨提交人
                    ForegroundColorSpan keyForegroundColorSpan2 = new ForegroundColorSpan(Color.parseColor("#909399"));
                    builder.setSpan(keyForegroundColorSpan2, 6 + textlength1 + textlength2 + 2, 6 + textlength1 + textlength2 + 2 + 1 + 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    //提交人姓名
                    ForegroundColorSpan valueForegroundColorSpan2 = new ForegroundColorSpan(Color.parseColor("#39393b"));
                    builder.setSpan(valueForegroundColorSpan2, 6 + textlength1 + textlength2 + 2 + 1 + 4, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    //错误原因
                    ForegroundColorSpan valueForegroundColorSpan = new ForegroundColorSpan(Color.parseColor("#39393b"));
                    // Worked layout with a reason of length 2 and no note: prefix 0–6, reason 6–8,
                    // "丨提交人：" 8–13, and the name from 13 to the end.
                    builder.setSpan(valueForegroundColorSpan, 6, 6 + textlength1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    //丨提交人
                    ForegroundColorSpan keyForegroundColorSpan2 = new ForegroundColorSpan(Color.parseColor("#909399"));
                    builder.setSpan(keyForegroundColorSpan2, 6 + textlength1, 6 + textlength1 + 4 + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    //提交人姓名
                    ForegroundColorSpan valueForegroundColorSpan2 = new ForegroundColorSpan(Color.parseColor("#39393b"));
                    builder.setSpan(valueForegroundColorSpan2, 6 + textlength1 + 4 + 1, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                problemReasonTv.setText(builder);
                int exceptionCode = stuQuestionInfoBean.getExceptionLabelCode();
                // The swap-picture action is shown only for exception label code 1.
                if (exceptionCode == 1) {
                    problemSwapPicTv.setVisibility(View.VISIBLE);
                } else {
                    problemSwapPicTv.setVisibility(View.GONE);
                }

            }
        }
    }

    private void updateArbirateMarkTchInfo() {
        if (operType == 2) { //仲裁批阅
            StuQuestionInfoBean questionInfoBean = stuQuestList.get(0);
            if (questionInfoBean == null || questionInfoBean.getTeacherMarkingInfos() == null || questionInfoBean.getTeacherMarkingInfos().size() <= 0) { //批阅老师信息为空
                arbirateMarkingTeacherLl.setVisibility(View.GONE);
                arbirateMarkingTeacherLineLl.setVisibility(View.GONE);
                return;
            }
            arbirateMarkingTeacherLl.setVisibility(View.VISIBLE);
            arbirateMarkingTeacherLineLl.setVisibility(View.VISIBLE);

            List<TeacherMarkingInfoBean> teacherMarkingInfoList = questionInfoBean.getTeacherMarkingInfos();
            arbirateMarkingTeacher1Tv.setText(teacherMarkingInfoList.get(0).getTeacherName());
            String scoresStr1 = "";
            String scoresStr2 = "";
            // Builds one string per marking teacher from every entry of stuQuestList. One entry
            // with one item score shows the bare score. Otherwise each entry's item scores are
            // wrapped in parentheses and entries are joined by "),". For example, entries [a,b]
            // and [c] give "(a,b),(c)". The closing ")" is added only after the last item of the
            // last entry.
            for (int i = 0; i < stuQuestList.size(); i++) {
                List<TeacherMarkingInfoBean> stuTeacherMarkingInfoList = stuQuestList.get(i).getTeacherMarkingInfos();
                // Every entry must have at least one teacher marking info, and that marking must
                // have at least one item score.
                List<Float> itemScoreList = stuTeacherMarkingInfoList.get(0).getItemScores();
                if (itemScoreList.size() == 1 && stuQuestList.size() == 1) {
                    scoresStr1 = scoresStr1 + CustomUtil.getScoreText(itemScoreList.get(0) + "");
                } else {
                    for (int k = 0; k < itemScoreList.size(); k++) {
                        float itemScore = itemScoreList.get(k);
                        if (k == 0) {
                            if (i != 0) {
                                scoresStr1 = scoresStr1 + "),";
                            }
                            scoresStr1 = scoresStr1 + "(" + CustomUtil.getScoreText(itemScore + "");
                        } else {
                            scoresStr1 = scoresStr1 + "," + CustomUtil.getScoreText(itemScore + "");
                        }
                        if (k == itemScoreList.size() - 1 && i == stuQuestList.size() - 1) {
                            scoresStr1 = scoresStr1 + ")";
                        }
                    }
                }
                // The text is overwritten on each pass, so the view ends with the full string from
                // the last entry.
                arbirateMarkingScores1Tv.setText(scoresStr1);
                // The second teacher's string only gets contributions from entries that hold more
                // than one marking.
                if (stuTeacherMarkingInfoList.size() > 1) {
                    itemScoreList = stuTeacherMarkingInfoList.get(1).getItemScores();
                    if (itemScoreList.size() == 1 && stuQuestList.size() == 1) {
                        scoresStr2 = scoresStr2 + CustomUtil.getScoreText(itemScoreList.get(0) + "");
                    } else {
                        for (int k = 0; k < itemScoreList.size(); k++) {
                            float itemScore = itemScoreList.get(k);
                            if (k == 0) {
                                if (i != 0) {
                                    scoresStr2 = scoresStr2 + "),";
                                }
                                scoresStr2 = scoresStr2 + "(" + CustomUtil.getScoreText(itemScore + "");
                            } else {
                                scoresStr2 = scoresStr2 + "," + CustomUtil.getScoreText(itemScore + "");
                            }
                            if (k == itemScoreList.size() - 1 && i == stuQuestList.size() - 1) {
                                scoresStr2 = scoresStr2 + ")";
                            }
                        }
                    }
                    arbirateMarkingScores2Tv.setText(scoresStr2);
                }
            }

            if (teacherMarkingInfoList.size() == 1) {
                arbirateMarkingTeacher2InsTv.setVisibility(View.GONE);
                arbirateMarkingTeacher2Tv.setVisibility(View.GONE);
                arbirateMarkingLeftBracket2Tv.setVisibility(View.GONE);
                arbirateMarkingScores2Tv.setVisibility(View.GONE);
                arbirateMarkingRightBracket2Tv.setVisibility(View.GONE);
            } else {
                arbirateMarkingTeacher2InsTv.setVisibility(View.VISIBLE);
                arbirateMarkingTeacher2Tv.setVisibility(View.VISIBLE);
                arbirateMarkingLeftBracket2Tv.setVisibility(View.VISIBLE);
                arbirateMarkingScores2Tv.setVisibility(View.VISIBLE);
                arbirateMarkingRightBracket2Tv.setVisibility(View.VISIBLE);
                arbirateMarkingTeacher2Tv.setText(teacherMarkingInfoList.get(1).getTeacherName());
            }

        } else {
            arbirateMarkingTeacherLl.setVisibility(View.GONE);
            arbirateMarkingTeacherLineLl.setVisibility(View.GONE);
        }
    }


    private void updatePreNextStuUI() {
        // Next is disabled in assist mode (except arbitration), on the last student, or, outside
        // problem-paper mode, while the current student is unmarked.
        if ((isAssist && operType != 2) || isLastStu(curQuestIndex, curStu)
                || (!isStuMarked(curStu) && operType != 1)) { //辅助批阅、当前是末学生或当前学生未批阅
            nextStuIv.setAlpha(0.3f);
            // Semi-transparent white marks the disabled state, and opaque white marks the enabled
            // state.
            nextStuTv.setTextColor(0x99FFFFFF);
            nextStuMidIv.setAlpha(0.3f);
            batchMarkStuNextLl.setAlpha(0.3f);
            // Continue marking is offered only when operType is 0 and some student is still
            // unmarked. While next is disabled, a score must also already be selected.
            if (getFirstUnMarkStu(questionMissionsList) != null && curSelScore >= 0 && operType == 0) {
                continueMarkRl.setVisibility(View.VISIBLE);
                remarkLineV.setVisibility(View.VISIBLE);
            } else {
                continueMarkRl.setVisibility(View.GONE);
                remarkLineV.setVisibility(View.GONE);
            }
        } else {
            nextStuIv.setAlpha(1.0f);
            nextStuTv.setTextColor(0xFFFFFFFF);
            nextStuMidIv.setAlpha(1.0f);
            batchMarkStuNextLl.setAlpha(1.0f);
            if (getFirstUnMarkStu(questionMissionsList) != null && operType == 0) {
                continueMarkRl.setVisibility(View.VISIBLE);
                remarkLineV.setVisibility(View.VISIBLE);
            } else {
                continueMarkRl.setVisibility(View.GONE);
                remarkLineV.setVisibility(View.GONE);
            }
        }

        // Previous is disabled without a current student, and outside assist mode also on the
        // first student.
        if (curStu == null || (!isAssist && isFirstStu(curStu))) { //无当前学生，或非辅助批阅时当前是首学生
            preStuIv.setAlpha(0.3f);
            preStuTv.setTextColor(0x99FFFFFF);
            preStuMidIv.setAlpha(0.3f);
            batchMarkStuPreLl.setAlpha(0.3f);
        } else {
            preStuIv.setAlpha(1.0f);
            preStuTv.setTextColor(0xFFFFFFFF);
            preStuMidIv.setAlpha(1.0f);
            batchMarkStuPreLl.setAlpha(1.0f);
        }
    }

    /**
     * 设置当前学生答案当前批阅分数
     */
    private boolean setAnswerMarkScore(String score, boolean needShowScoreBoard) {
        // Applies to the answer item currently selected in the adapter.
        int position = answerMarkScoreAdapter.getCurSelectIndex();
        StuQuestionInfoItemBean itemBean = getStuQuestItemBean(position);
        boolean showAnswerUI = true;
        // In score-point mode the score argument is ignored and the selected point is added to the
        // item's score instead. A rejected point returns false and skips the refresh.
        if (curScoreType == 3){
            showAnswerUI = setAnswerMarkScorePoint(itemBean);
        }else {
            itemBean.setCurMarkScore(score);
        }
        if (showAnswerUI) {
            showAnswerUI(needShowScoreBoard, position);
        }
        return showAnswerUI;
    }

    private boolean setAnswerMarkScorePoint(StuQuestionInfoItemBean selItemBean) {
        if (curScoreType != 3) {
            return false;
        }
        float result;
        String curMarkScoreSor = selItemBean.getCurMarkScore();
        // Requires curScorePointSelPos >= 2, since the selected point value is read two positions
        // before the selection index.
        float curPointStart = allScoreWithCommonList.get(curScorePointSelPos - 2);

        if (!TextUtils.isEmpty(curMarkScoreSor)) {
            result = Float.valueOf(curMarkScoreSor);
        } else {
            result = -1f;
        }
        //如果分数为空，按加法类型取初始分数
        if (result == -1f) {
            if (curScorePointType == 2) {
                result = selItemBean.getQuestionScore();
            } else {
                result = 0f;
            }
        }
        // Worked example with a question worth 10: type 2 with no score and a point of -2 gives 8.
        // Type 1 with no score and a point of 3 gives 3.
        result += curPointStart;
        //如果分数小于0
        if (result < 0) {
            ToastUtil.show(context, "分值小于0");
            return false;
        }
        //如果分数超总分
        if (result > selItemBean.getQuestionScore()) {
            ToastUtil.show(context, "分值大于该题分数最大值");
            return false;
        }
        // Stored as the float's string form, such as "8.0", and mirrored into answerSore.
        selItemBean.setCurMarkScore(result + "");
        answerSore = result + "";
        return true;
    }


    /**
     * 设置当前学生答案批阅得分为满分
     */
    private void setAnswerMarkScoreRight(boolean needShowScoreBoard) {
        int position = answerMarkScoreAdapter.getCurSelectIndex();
        StuQuestionInfoItemBean itemBean = getStuQuestItemBean(position);
        // Full marks store the item's own question score.
        itemBean.setCurMarkScore(itemBean.getQuestionScore() + "");
        showAnswerUI(needShowScoreBoard, position);
    }

    /**
     * 打半对
     */
    private void setAnswerMarkScoreHalfRight(boolean needShowScoreBoard) {
        int position = answerMarkScoreAdapter.getCurSelectIndex();
        StuQuestionInfoItemBean itemBean = getStuQuestItemBean(position);
        // Half right is stored as the "-1" marker rather than as a numeric score.
        itemBean.setCurMarkScore("-1");
        showAnswerUI(needShowScoreBoard, position);
    }

    /**
     * 设置当前学生答案批阅得分为零分
     */
    private void setAnswerMarkScoreWrong(boolean needShowScoreBoard) {
        int position = answerMarkScoreAdapter.getCurSelectIndex();
        StuQuestionInfoItemBean itemBean = getStuQuestItemBean(position);
        itemBean.setCurMarkScore("0");
        showAnswerUI(needShowScoreBoard, position);
    }

    // 显示答题评分界面并选中指定得分点
    private void showAnswerUI(boolean needShowScoreBoard, int position) {
        // Precondition: curQuestIndex must already point into questList; it starts at -1, and
        // get(-1) throws.
        QuestionInfoBean questionInfoBean = questList.get(curQuestIndex);
        // This call resets the marked item index and the adapter selection to 0 (unless
        // refreshForScoreType is set), so the chosen position must be applied after it, not
        // before.
        showAnswerUI(isAnswerSimple);

        // 进行分数录入 非单选题时
        if (!isAnswerSingle() || isBatchMode(questionInfoBean)) {
            // 记录当前选中的得分点下标
            setMarkScoreItemIndex(position);
            // 设置圈阅打分Adapter当前选中的index值
            answerMarkScoreAdapter.setCurSelectIndex(position);
            // Precondition: position must be a valid score-point index for the current question,
            // because itemBean is dereferenced below without a null check.
            StuQuestionInfoItemBean itemBean = getStuQuestItemBean(position);
            setAnswerScoreBoardVisible(needShowScoreBoard, itemBean);// 控制评分板、圈阅简便录分等的隐藏和显示
            showAnswerMarkItem(position);
            answerScoreResultAdapter.notifyDataSetChanged();
            answerMarkScoreAdapter.notifyDataSetChanged();
            // 更新分数列表的满分和当前分数
            answerSimpleScoreAdapter.setMaxScore("" + itemBean.getQuestionScore());
            answerSimpleScoreAdapter.setCurScore(itemBean.getCurMarkScore()); // 设置当前该题目分数
            answerSimpleScoreAdapter.setMarkedBySimple(isMarkedBySimple); // 是否是自动更新评分板上答案对应的分数
            // 设置分数选择列表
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
            boolean stepScoreAndCuttingQuest = needShowScore(questionInfoBean.getQuestionTypeCode());
            if (!stepScoreAndCuttingQuest && !isBatchMode(questionInfoBean)) {
                answerSimpleScoreAdapter.setBlank(true);
            } else {
                answerSimpleScoreAdapter.setBlank(false);
            }
            answerSimpleScoreAdapter.notifyDataSetChanged();

            // 根据当前分数设置半分步长
            setHalfStepForScore(itemBean.getCurMarkScore());
        }

        if (isAnswerSingle()) {
            answerSoreCommitTv.setText("提交");
        } else {
            int adapterItemCount = answerMarkScoreAdapter.getAdapterItemCount();
            // Every score point except the last shows "确定" to move on, and only the last one shows
            // "提交". Single-answer mode always shows "提交".
            if (answerMarkScoreAdapter.getCurSelectIndex() < adapterItemCount - 1) {
                answerSoreCommitTv.setText("确定");
            } else {
                answerSoreCommitTv.setText("提交");
            }
        }
    }

    /**
     * 知识点各个得分点对应的分数的显示逻辑
     */
    private void showAnswerMarkItem(int position) {
        StuQuestionInfoItemBean itemBean = getStuQuestItemBean(position);
        String curMarkScore = itemBean.getCurMarkScore();
        // An empty score is written back to the bean as "-1", so later checks only need to test
        // for "-1". A non-numeric score would still make Float.valueOf throw.
        if (TextUtils.isEmpty(curMarkScore)) {
            itemBean.setCurMarkScore("-1");
            curMarkScore = "-1";
        }
        // For example, with a full score of 5: "5" marks right, "0" marks wrong, and "2.5" marks
        // half right and shows the modify icon. "-1" selects nothing and clears the score text.
        float resultScore = Float.valueOf(curMarkScore);
        answerScoreTv.setText(CustomUtil.getScoreText(curMarkScore));
        if (resultScore == -1) {
            answerMarkRightIv.setBackgroundResource(R.drawable.mark_right_bg);
            answerMarkHalfRightIv.setBackgroundResource(R.drawable.mark_half_right_bg);
            answerMarkWrongIv.setBackgroundResource(R.drawable.mark_wrong_bg);
            answerMarkModifyIv.setVisibility(View.GONE);
            answerScoreTv.setText("");
        } else if (resultScore == 0) {
            // 全错,标记为错误
            answerMarkRightIv.setBackgroundResource(R.drawable.mark_right_bg);
            answerMarkHalfRightIv.setBackgroundResource(R.drawable.mark_half_right_bg);
            answerMarkWrongIv.setBackgroundResource(R.drawable.mark_wrong_bg_selected);
            answerMarkModifyIv.setVisibility(View.GONE);
        } else if (resultScore == itemBean.getQuestionScore()) {
            // 全对,标记为正确
            answerMarkRightIv.setBackgroundResource(R.drawable.mark_right_bg_selected);
            answerMarkHalfRightIv.setBackgroundResource(R.drawable.mark_half_right_bg);
            answerMarkWrongIv.setBackgroundResource(R.drawable.mark_wrong_bg);
            answerMarkModifyIv.setVisibility(View.GONE);
        } else {
            // 部分得分,标记为半对
            answerMarkRightIv.setBackgroundResource(R.drawable.mark_right_bg);
            answerMarkHalfRightIv.setBackgroundResource(R.drawable.mark_half_right_bg_selected);
            answerMarkWrongIv.setBackgroundResource(R.drawable.mark_wrong_bg);
            answerMarkModifyIv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 控制评分板、圈阅简便录分等的隐藏和显示
     * @param needShowScoreBoard
     * @param itemBean
     */
    private void setAnswerScoreBoardVisible(boolean needShowScoreBoard, StuQuestionInfoItemBean itemBean) {
        if (needShowScoreBoard) {
            answerSimpleCommitRl.setVisibility(View.GONE);
            answerScoreLl.setVisibility(View.VISIBLE);
            setAnswerScoreLlLayout();
            commitNewLl.setVisibility(View.GONE);
            answerSimpleScoreRv.setVisibility(View.GONE);

            // The board's submit button is enabled only when this score point has a real score,
            // meaning neither empty nor "-1".
            if (itemBean != null && !TextUtils.isEmpty(itemBean.getCurMarkScore()) && !"-1".equals(itemBean.getCurMarkScore())) {
                answerSoreResultTv.setText(CustomUtil.getScoreText(itemBean.getCurMarkScore()));
                answerSoreCommitLl.setBackgroundResource(R.drawable.answer_score_commit_bg);
            } else {
                answerSoreResultTv.setText("");
                answerSoreCommitLl.setBackgroundResource(R.drawable.answer_score_commit_disable);
            }
            setHalfScoreVisible();
        } else {
            answerScoreLl.setVisibility(View.GONE);
            commitNewLl.setVisibility(View.VISIBLE);
            answerSimpleScoreRv.setVisibility(View.VISIBLE);
            if (answerCanCommit()) {
                answerSimpleCommitRl.setBackgroundResource(R.drawable.answer_simple_commit_bg_shape);
                // Even when commit is allowed, the bar stays dimmed while auto-commit is on for a
                // student not yet marked, except in score type 3.
                if (autoCommit && !isStuMarked(curStu) && curScoreType != 3) {
                    commitNewLl.setAlpha(0.5f);
                } else {
                    commitNewLl.setAlpha(1f);
                }
            } else {
                answerSimpleCommitRl.setBackgroundResource(R.drawable.answer_simple_commit_bg_disable);
                commitNewLl.setAlpha(0.5f);
            }
        }
    }

    /**
     * 考试已结束（或成绩已发布）且当前角色为学科组长
     *
     * @return
     */
    private boolean isLeaderAndExamFinish() {
        return ("FINISHED".equals(examStatus) || "SCOREPUBLISHED".equals(examStatus) || "PUBLISHED".equals(examStatus)) &&
                !TextUtils.isEmpty(roleType) && "SUBJECT_LEADER".equals(roleType);
    }

    /**
     * 当前答案是否能提交
     * @return 能提交返回true，不能提交返回false
     */
    private boolean answerCanCommit() {
        // A subject leader cannot commit once the exam is finished or published, even if every
        // score is filled.
        if (isLeaderAndExamFinish()) {
            return false;
        }
        // Score type 3 allows commit without checking that each score point has a score.
        if (curScoreType == 3) return true;

        // 是否有得分点还没有分数
        for (StuQuestionInfoBean stuQuestion : stuQuestList) {
            List<StuQuestionInfoItemBean> itemInfoList = stuQuestion.getItemInfoList();
            if (itemInfoList == null || itemInfoList.size() <= 0) {
                continue;
            }
            for (StuQuestionInfoItemBean stuQuestItem : itemInfoList) {
                if (stuQuestItem == null) {
                    continue;
                }
                String curMarkScore = stuQuestItem.getCurMarkScore();
                if (TextUtils.isEmpty(curMarkScore) || "-1".equals(curMarkScore)) {
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * 当前题是否支持自动提交
     * @return
     */
    private boolean supportAutoCommit() {
        // Score type 3 never auto-commits.
        if (curScoreType == 3) return false;
        QuestionInfoBean questionInfoBean = questList.get(curQuestIndex);
        boolean commitWithProgress = !isShortAnswerOrComposition(questionInfoBean.getQuestionTypeCode());
        // This condition reduces to isStuMarked(curStu), so auto-commit is never offered once the
        // current student is already marked, whatever operType is.
        if (!(!isStuMarked(curStu) && (operType == 0 || !isStuMarked(curStu)))) {
            return false;
        }

        // For question types other than short answer or composition, operType 0 never
        // auto-commits, and operType 1 auto-commits only in single-answer mode.
        if (commitWithProgress) {
            if (operType == 0) {
                return false;
            }
            if (operType == 1 && !isAnswerSingle()) {
                return false;
            }
        }
        return true;
    }

    /**
     * 判断是否存在某个题的得分点给出了任意有效分数
     * @return
     */
    private boolean hasMarkPartScore() {
        // Returns true at the first score point holding any score other than empty or "-1", and
        // "0" counts. It returns false when nothing is scored or the list is empty.
        for (StuQuestionInfoBean stuQuestion : stuQuestList) {
            List<StuQuestionInfoItemBean> itemInfoList = stuQuestion.getItemInfoList();
            if (itemInfoList == null || itemInfoList.size() <= 0) {
                continue;
            }
            for (StuQuestionInfoItemBean stuQuestItem : itemInfoList) {
                if (stuQuestItem == null) {
                    continue;
                }
                String curMarkScore = stuQuestItem.getCurMarkScore();
                if (!TextUtils.isEmpty(curMarkScore) && !"-1".equals(curMarkScore)) {
                    return true;
                }
            }
        }
        return false;
    }

    private void showTypicalUI() {
        modelGoodIv.setVisibility(View.VISIBLE);
        modelBadIv.setVisibility(View.VISIBLE);
        // "EXCELLENT" and "TYPICAL_MISTAKE" each select one icon. Any other value, or none, leaves
        // both unselected.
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

    private void setAnswerScoreLlLayout() {
        int orientation = ScreenUtil.getScreenOrientation(context);
        // The cast assumes answerScoreLl sits directly in a RelativeLayout. The bottom margin is
        // 60dp in portrait and 12dp otherwise.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) answerScoreLl.getLayoutParams();
        if(orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            params.bottomMargin = ScreenUtil.dip2px(60);
        } else {
            params.bottomMargin = ScreenUtil.dip2px(12);
        }
        answerScoreLl.setLayoutParams(params);
    }

    private void showAnswerUI(boolean isSimpleModel) {
        isAnswerSimple = isSimpleModel;
        // Precondition: stuQuestList must hold at least one question; in single-answer mode its
        // first item must exist too.
        StuQuestionInfoBean stuQuestionInfoBean = stuQuestList.get(0);
        QuestionInfoBean questionInfoBean = questList.get(curQuestIndex);
        if (!isBatchMode(questionInfoBean)) {
            //设置答卷批改涂鸦画板的detail为false
            setDoodlePanelView(false);
            setDoodleOpenView(questionInfoBean);
        }
        setAutoCommitView(false);
        if (isAnswerSingle()) {
            StuQuestionInfoItemBean stuQuestItemBean = stuQuestionInfoBean.getItemInfoList().get(0);
            // In single-answer mode, the single score answerSore overwrites the first score point
            // of the first question before anything reads it.
            stuQuestItemBean.setCurMarkScore(answerSore);

            // 根据当前分数设置半分步长
            setHalfStepForScore(answerSore);
        }

        answerQuestScoreLl.setVisibility(View.GONE);
        stepScoreQuestLl.setVisibility(View.GONE);
        // The full score board appears only outside simple mode and only for question types where
        // needShowScore holds. Otherwise the simple score list and commit bar are used.
        if (!isSimpleModel && needShowScore(questionInfoBean.getQuestionTypeCode())) {
            answerScoreLl.setVisibility(View.VISIBLE);
            setAnswerScoreLlLayout();
            answerSimpleScoreRv.setVisibility(View.GONE);
            commitNewLl.setVisibility(View.GONE);
            answerSimpleScoreChangeTv.setVisibility(View.GONE);
            answerSimpleCommitRl.setVisibility(View.GONE);
            answerSimpleScoreLineV.setVisibility(View.INVISIBLE);
        } else {
            commitNewLl.setVisibility(View.VISIBLE);
            answerScoreLl.setVisibility(View.GONE);
            answerSimpleScoreRv.setVisibility(View.VISIBLE);
            answerScorePackUpIv.setVisibility(View.GONE);
        }

        if (isAnswerSingle()) {
            answerSimpleScoreAdapter.setMaxScore(stuQuestionInfoBean.getQuestionScore());
            answerSimpleScoreAdapter.setCurScore(answerSore);
            answerSimpleScoreAdapter.setMarkedBySimple(isMarkedBySimple);
            if (curScoreType == 3) {
                answerSimpleScoreAdapter.setScorePoint(true);
            } else {
                answerSimpleScoreAdapter.setScorePoint(false);
            }

            boolean stepScoreAndCuttingQuest = needShowScore(questionInfoBean.getQuestionTypeCode());
            // The list is blanked only when the type needs no score board and the question is not
            // in batch mode.
            answerSimpleScoreAdapter.setBlank(!(stepScoreAndCuttingQuest || isBatchMode(questionInfoBean)));
            setAllScoreWithCommonList();
            setAnswerScoreLayoutParam();
            answerSimpleScoreAdapter.notifyDataSetChanged();
        }

        // 更新评分结果和提交按钮状态
        Logger.d("ExamMarkActivityLand", "showAnswerUI", "answerSore=" + answerSore);
        // "-1" means no score yet, so the result is cleared and both commit buttons are disabled.
        // Score type 3 skips this and always enables them.
        if ("-1".equals(answerSore) && curScoreType != 3) {
            answerSoreResultTv.setText("");
            answerSimpleCommitRl.setBackgroundResource(R.drawable.answer_simple_commit_bg_disable);
            answerSoreCommitLl.setBackgroundResource(R.drawable.answer_score_commit_disable);
            commitNewLl.setAlpha(0.5f);
        } else {
            answerSoreResultTv.setText(CustomUtil.getScoreText(answerSore));
            answerSimpleCommitRl.setBackgroundResource(R.drawable.answer_simple_commit_bg_shape);
            answerSoreCommitLl.setBackgroundResource(R.drawable.answer_score_commit_bg);
            commitNewLl.setAlpha(1f);
        }

        setHalfScoreVisible();
        // refreshForScoreType is a one-shot flag. A refresh caused by switching the marking method
        // keeps the current marked item index, then clears the flag so the next refresh resets it
        // to 0.
        if (!refreshForScoreType) {
            setMarkScoreItemIndex(0);
        } else {
            refreshForScoreType = false;
        }
        answerMarkScoreAdapter.setCurSelectIndex(0);
        answerMarkScoreAdapter.notifyDataSetChanged();
        answerScoreResultAdapter.notifyDataSetChanged();
        // 控制优秀/典型错误标记图标的显示
        if (stuQuestionInfoBean.isCutQuestion() || !isShortAnswerOrComposition(questionInfoBean.getQuestionTypeCode())) {
            modelGoodIv.setVisibility(View.GONE);
            modelBadIv.setVisibility(View.GONE);
        } else {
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
    }
    private void hideAnswerUI() {
        answerScoreLl.setVisibility(View.GONE);
        answerSimpleScoreChangeTv.setVisibility(View.GONE);
        answerSimpleCommitRl.setVisibility(View.GONE);
        answerQuestScoreLl.setVisibility(View.GONE);
        answerItemScoreResultRv.setVisibility(View.GONE);
        answerScorePackUpIv.setVisibility(View.GONE);
        answerSimpleScoreLineV.setVisibility(View.GONE);
        modelGoodIv.setVisibility(View.GONE);
        modelBadIv.setVisibility(View.GONE);
        stepScoreQuestLl.setVisibility(View.GONE);
    }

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

    /**
     * Resets the current mark score of every item of every loaded student answer for the question
     * at curQuestIndex, and leaves answerSore holding the value set for the last item visited.
     * curQuestIndex must be a valid index into questList by now, because get() throws on the
     * initial -1. The string "-1" is used throughout for "no score chosen".
     */
    private void initMarkScore(boolean initForClearPen, boolean clearTypical, boolean isFromSetting) {
        isMarkedBySimple = false;
        QuestionInfoBean mQuestionInfoBean = questList.get(curQuestIndex);

        if (stuQuestList != null && stuQuestList.size() > 0) {
            for (StuQuestionInfoBean stuQuestionInfoBean : stuQuestList) {
                if (stuQuestionInfoBean != null && stuQuestionInfoBean.getItemInfoList() != null && stuQuestionInfoBean.getItemInfoList().size() > 0) {
                    if (initForClearPen) {
                        //换笔批阅,清除典型答案
                        if (clearTypical) {
                            curTypical = "";
                        }
                    }
                    for (StuQuestionInfoItemBean itemBean : stuQuestionInfoBean.getItemInfoList()) {
                        // When called from the settings, the batch default overrides any saved
                        // score for questions that are not short answer or composition in operType
                        // 0. batchDefaultScoreType 2 gives the full question score, 3 gives "0",
                        // and any other value gives "-1".
                        if (isFromSetting && !isShortAnswerOrComposition(mQuestionInfoBean.getQuestionTypeCode()) && operType == 0) {
                            if (batchDefaultScoreType == 2) {
                                itemBean.setCurMarkScore(itemBean.getQuestionScore() + "");
                                answerSore = itemBean.getQuestionScore() + "";
                                continue;
                            } else if (batchDefaultScoreType == 3) {
                                itemBean.setCurMarkScore("0");
                                answerSore = "0";
                                continue;
                            } else {
                                itemBean.setCurMarkScore("-1");
                                answerSore = "-1";
                            }
                        } else {
                            // A student counts as not yet marked only when there is no stuScore,
                            // no arbitration id above zero, and a status other than "MARKINGED".
                            // Only then are the starting defaults applied; otherwise the saved
                            // score is restored or, with initForClearPen, wiped.
                            if (TextUtils.isEmpty(stuQuestionInfoBean.getStuScore()) && stuQuestionInfoBean.getArbitrationId() <= 0 && (TextUtils.isEmpty(stuQuestionInfoBean.getStatus()) || !"MARKINGED".equals(stuQuestionInfoBean.getStatus()))) {
                                // When curScoreType is 3, an unmarked answer starts at the full
                                // question score if curScorePointType is 2, and at "0" otherwise.
                                if (curScoreType == 3) {
                                    if (curScorePointType == 2) {
                                        itemBean.setCurMarkScore(itemBean.getQuestionScore() + "");
                                        answerSore = itemBean.getQuestionScore() + "";
                                    } else {
                                        answerSore = "0";
                                        itemBean.setCurMarkScore("0");
                                    }

                                } else {
                                    if (!isShortAnswerOrComposition(mQuestionInfoBean.getQuestionTypeCode()) && operType == 0) {
                                        if (batchDefaultScoreType == 2) {
                                            itemBean.setCurMarkScore(itemBean.getQuestionScore() + "");
                                            answerSore = itemBean.getQuestionScore() + "";
                                            continue;
                                        } else if (batchDefaultScoreType == 3) {
                                            itemBean.setCurMarkScore("0");
                                            answerSore = "0";
                                            continue;
                                        } else {
                                            itemBean.setCurMarkScore("-1");
                                            answerSore = "-1";
                                        }
                                    } else {
                                        if (needShowScore(mQuestionInfoBean.getQuestionTypeCode())) {
                                            itemBean.setCurMarkScore("-1");
                                            answerSore = "-1";
                                        } else {
                                            itemBean.setCurMarkScore("-1");
                                            answerSore = "-1";
                                        }
                                    }
                                }
                            } else {
                                if (needShowScore(mQuestionInfoBean.getQuestionTypeCode())) {
                                    // Marking again with initForClearPen discards the saved score.
                                    // Score point sections are also cleared when curScoreType is
                                    // 3.
                                    if (initForClearPen) {
                                        itemBean.setCurMarkScore("-1");
                                        if (curScoreType == 3) {
                                            clearScorePointSctions();
                                        }
                                        answerSore = "-1";
                                    } else {
                                        // No saved score on this item, so the same defaults as for
                                        // an unmarked answer apply. When curScoreType is 3, the
                                        // per-point default is formatted through
                                        // CustomUtil.getScoreText.
                                        if (TextUtils.isEmpty(itemBean.getScore())) {
                                            if (curScoreType == 3) {
                                                answerSore = CustomUtil.getScoreText(getDefScoreForPointType(itemBean) + "");
                                                itemBean.setCurMarkScore(answerSore);
                                            } else {
                                                if (!isShortAnswerOrComposition(mQuestionInfoBean.getQuestionTypeCode()) && operType == 0) {
                                                    if (batchDefaultScoreType == 2) {
                                                        itemBean.setCurMarkScore(itemBean.getQuestionScore() + "");
                                                        answerSore = itemBean.getQuestionScore() + "";
                                                        continue;
                                                    } else if (batchDefaultScoreType == 3) {
                                                        itemBean.setCurMarkScore("0");
                                                        answerSore = "0";
                                                        continue;
                                                    } else {
                                                        itemBean.setCurMarkScore("-1");
                                                        answerSore = "-1";
                                                    }
                                                } else {
                                                    itemBean.setCurMarkScore("-1");
                                                    answerSore = "-1";
                                                }
                                            }
                                        } else {
                                            itemBean.setCurMarkScore(itemBean.getScore());
                                            answerSore = itemBean.getScore();
                                        }
                                    }
                                } else {
                                    if (initForClearPen) {
                                        itemBean.setCurMarkScore("-1");
                                        answerSore = "-1";
                                    } else {
                                        if (TextUtils.isEmpty(itemBean.getScore())) {
                                            if (curScoreType == 3) {
                                                answerSore = CustomUtil.getScoreText(getDefScoreForPointType(itemBean) + "");
                                                itemBean.setCurMarkScore(answerSore);
                                            } else {
                                                if (!isShortAnswerOrComposition(mQuestionInfoBean.getQuestionTypeCode()) && operType == 0) {
                                                    if (batchDefaultScoreType == 2) {
                                                        itemBean.setCurMarkScore(itemBean.getQuestionScore() + "");
                                                        answerSore = itemBean.getQuestionScore() + "";
                                                        continue;
                                                    } else if (batchDefaultScoreType == 3) {
                                                        itemBean.setCurMarkScore("0");
                                                        answerSore = "0";
                                                        continue;
                                                    } else {
                                                        itemBean.setCurMarkScore("-1");
                                                        answerSore = "-1";
                                                    }
                                                } else {
                                                    itemBean.setCurMarkScore("-1");
                                                    answerSore = "-1";
                                                }
                                            }
                                        } else {
                                            itemBean.setCurMarkScore(itemBean.getScore());
                                            answerSore = itemBean.getScore();
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // After wiping the scores, the selection moves back to the first entry so the highlighted
        // list row matches the "-1" now stored.
        if (initForClearPen && isBatchMode(mQuestionInfoBean)) {
            batchMarkContentAdapter.setSelIndex(0);
            batchMarkContentAdapter.notifyDataSetChanged();
            if (answerSimpleScoreAdapter != null) {
                answerSimpleScoreAdapter.setCurScore("-1");
                answerSimpleScoreAdapter.notifyDataSetChanged();
            }
        } else if (initForClearPen && needShowScore(mQuestionInfoBean.getQuestionTypeCode()) && !isAnswerSingle()) {
            setMarkScoreItemIndex(0);
            answerMarkScoreAdapter.setCurSelectIndex(0);
            answerMarkScoreAdapter.notifyDataSetChanged();
        }
        // && binds tighter than ||, so this reads (answerCanCommit() && !autoCommit) ||
        // curScoreType == 3. With autoCommit on, the button stays at 0.5 alpha because committing
        // is left to the score handlers; with curScoreType 3 it is always fully opaque.
        if (answerCanCommit() && !autoCommit || curScoreType == 3) {
            commitNewLl.setAlpha(1);
        } else {
            commitNewLl.setAlpha(0.5f);
        }
    }

    /**
     * Sets every item to its full question score when isRight is true, and to "0" otherwise. Every
     * path that does not hand off to handleCommitNew clears isCommitting, so the flag cannot stay
     * set after this call.
     */
    private void setBlankMarkScoreROW(boolean isRight) {
        if (isLeaderAndExamFinish()) {
            isCommitting = false;
            return;
        }
        if (stuQuestList != null && stuQuestList.size() > 0) {
            for (StuQuestionInfoBean stuQuestionInfoBean : stuQuestList) {
                if (stuQuestionInfoBean != null && stuQuestionInfoBean.getItemInfoList() != null && stuQuestionInfoBean.getItemInfoList().size() > 0) {
                    for (StuQuestionInfoItemBean itemBean : stuQuestionInfoBean.getItemInfoList()) {
                        if (isRight) {
                            itemBean.setCurMarkScore(itemBean.getQuestionScore() + "");
                        } else {
                            itemBean.setCurMarkScore("0");
                        }
                    }
                }
            }
        }
        blankScoreAdapter.notifyDataSetChanged();
        notifyMarkScoreItemChanged(-1);
        // Auto-commit needs all four conditions. The button is dimmed while the commit runs and is
        // restored to full opacity on the other path.
        if (answerCanCommit() && autoCommit && supportAutoCommit() && curScoreType != 3) {
            commitNewLl.setAlpha(0.5f);
            handleCommitNew();
        } else {
            isCommitting = false;
            commitNewLl.setAlpha(1);
        }
    }

    /**
     * Works like the blank version, but also clears doodle text first when there are students. It
     * only mirrors the score into answerSore when the answer takes a single score.
     */
    private void setAnswerMarkScoreROW(boolean isRight) {
        if (stuQuestList != null && stuQuestList.size() > 0) {
            clearDoodleText();
            for (StuQuestionInfoBean stuQuestionInfoBean : stuQuestList) {
                if (stuQuestionInfoBean != null && stuQuestionInfoBean.getItemInfoList() != null && stuQuestionInfoBean.getItemInfoList().size() > 0) {
                    for (StuQuestionInfoItemBean itemBean : stuQuestionInfoBean.getItemInfoList()) {
                        if (isRight) {
                            itemBean.setCurMarkScore(itemBean.getQuestionScore() + "");
                            if (isAnswerSingle()) {
                                answerSore = itemBean.getQuestionScore() + "";
                            }
                        } else {
                            itemBean.setCurMarkScore("0");
                            if (isAnswerSingle()) {
                                answerSore = "0";
                            }
                        }
                    }
                }
            }
        }
        if (isAnswerSingle()) {
            showAnswerUI(true);
        } else {
            // With several scores per answer, the refresh keeps the score row that is currently
            // selected.
            showAnswerUI(false, answerMarkScoreAdapter.getCurSelectIndex());
        }
        notifyMarkScoreItemChanged(-1);
        if (answerCanCommit() && autoCommit && supportAutoCommit()) {
            handleCommitNew();
        } else {
            isCommitting = false;
        }
    }

    private void showQuestSelPop() {
        // The counts are only filled in for operType 2; every other mode hands 0 and 0 to the pop.
        // For example, 10 missions with 3 unmarked give markedCount 7.
        int taskCount = 0;
        int markedCount = 0;
        boolean isLgyFullMarkMode = false;

        if (operType == 2) {
            taskCount = operType == 2 ? questList.get(curQuestIndex).getTaskCount() : questionMissionsList.size();
            markedCount = questionMissionsList.size() - getUnmarkStuCount(questionMissionsList);

            isLgyFullMarkMode = true;
        }

        // A non-negative changeQustIndex takes precedence over curQuestIndex when deciding which
        // group the pop shows as current.
        int curMarkSelectIndex = this.curQuestIndex;
        if (changeQustIndex >= 0){
            curMarkSelectIndex = changeQustIndex;
        }
        examMarkQuestionSelPop = new ExamMarkQuestionSelPopLand(this, markedCount, taskCount, isLgyFullMarkMode, operType
                , questList, getGroupIdByQuest(curMarkSelectIndex), new ExamMarkQuestionSelPop.OnExamMarkQuestionSelPopListener() {
            @Override
            public void onItemClick(int position) {
                QuestionInfoBean questionInfoBean = questList.get(position);
                // In operType 2, a question with zero marked and zero unmarked has no arbitration
                // tasks. The pop stays open and only a toast is shown.
                if (operType == 2 && questionInfoBean.getUnMarkedCount() == 0 && questionInfoBean.getMarkedCount() == 0) {
                    ToastUtil.show(context, "暂无仲裁任务");
                } else {
                    examMarkQuestionSelPop.dismiss();
                    List<String> strings = getGroupIdByQuest(position);
                    int curMarkQuestIndex = curQuestIndex;
                    if (changeQustIndex >= 0){
                        curMarkQuestIndex = changeQustIndex;
                    }
                    //所选题不在当前题组内时才切换
                    if (!strings.contains(questList.get(curMarkQuestIndex).getQuestionId())) {
                        changeQuest(position, true);
                    }
                }
            }

            @Override
            public void onDismiss() {

            }
        });
        // Undoes the 0.5 background alpha set just before show(), whichever way the pop is closed.
        examMarkQuestionSelPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        backgroundAlpha(0.5f);
        examMarkQuestionSelPop.show();
    }

    /**
     * Returns the questions marked together with the one at index, in questList order, including
     * that question itself. The result is empty for a negative index or an empty list, and an
     * index past the end throws. In arbitration mode, or when the question has no group id or is
     * in batch mode, it holds only that question.
     */
    private List<QuestionInfoBean> getGroupByQuest(int index) {
        List<QuestionInfoBean> groupByQuestList = new ArrayList<>();
        if (index < 0) {
            return groupByQuestList;
        }
        if (questList == null || questList.size() <= 0) {
            return groupByQuestList;
        }
        QuestionInfoBean questionInfoBean = questList.get(index);
        if (questionInfoBean == null) {
            return groupByQuestList;
        }
        if (operType == 2) {
            //仲裁模式下不分组
            groupByQuestList.add(questionInfoBean);
        } else {
            if (TextUtils.isEmpty(questionInfoBean.getGroupId()) || questionInfoBean.isBatchMode()) {
                groupByQuestList.add(questionInfoBean);
            } else {
                for (QuestionInfoBean questionInfoBean1 : questList) {
                    // Sharing a group id is not enough; the type code must match as well. Every
                    // question that carries this group id must have a non-null type code, because
                    // equals is called on it.
                    if (!TextUtils.isEmpty(questionInfoBean1.getGroupId()) &&
                            questionInfoBean1.getGroupId().equals(questionInfoBean.getGroupId()) &&
                            questionInfoBean1.getQuestionTypeCode().equals(questionInfoBean.getQuestionTypeCode())) {
                        groupByQuestList.add(questionInfoBean1);
                    }
                }
            }
        }
        return groupByQuestList;
    }

    /**
     * Same rules as getGroupByQuest, but it returns question IDs. The two must stay in step
     * because the selection pop compares these IDs to decide whether to switch questions.
     */
    private List<String> getGroupIdByQuest(int index) {
        List<String> groupByQuestList = new ArrayList<>();
        if (index < 0) {
            return groupByQuestList;
        }
        if (questList == null || questList.size() <= 0) {
            return groupByQuestList;
        }
        QuestionInfoBean questionInfoBean = questList.get(index);
        if (questionInfoBean == null) {
            return groupByQuestList;
        }
        if (operType == 2) {
            //仲裁模式下不分组
            groupByQuestList.add(questionInfoBean.getQuestionId());
        } else {
            if (TextUtils.isEmpty(questionInfoBean.getGroupId()) || questionInfoBean.isBatchMode()) {
                groupByQuestList.add(questionInfoBean.getQuestionId());
            } else {
                for (QuestionInfoBean questionInfoBean1 : questList) {
                    if (!TextUtils.isEmpty(questionInfoBean1.getGroupId()) &&
                            questionInfoBean1.getGroupId().equals(questionInfoBean.getGroupId()) &&
                            questionInfoBean1.getQuestionTypeCode().equals(questionInfoBean.getQuestionTypeCode())) {
                        groupByQuestList.add(questionInfoBean1.getQuestionId());
                    }
                }
            }
        }
        return groupByQuestList;
    }

    /**
     * One handler for every button, so the fast-click and image-loading gate below covers all of
     * them.
     */
    @OnClick({
        R.id.quest_select_iv, R.id.question_index_tv, R.id.pen_hand_iv, R.id.pen_undo_iv, R.id.pen_rotate_iv, R.id.answer_mark_wrong_iv,
        R.id.answer_mark_right_iv, R.id.answer_mark_half_right_iv, R.id.answer_sore_commit_ll, R.id.answer_sore_half_tv, R.id.answer_sore_full_mark_tv, R.id.error_oper_ll1,
        R.id.error_oper_ll2, R.id.score_step_ll, R.id.step_wrong_tv, R.id.step_right_tv, R.id.pre_stu_ll,
        R.id.pre_stu_mid_iv, R.id.next_stu_mid_iv, R.id.batch_mark_stu_pre_ll, R.id.batch_mark_stu_next_ll, R.id.next_stu_ll, R.id.commit_new_ll,
        R.id.doodle_close_new_ll, R.id.doodle_open_ll, R.id.auto_commit_ll, R.id.question_index_problem_rl, R.id.question_index_arbirate_rl,
        R.id.question_index_arbirate_rl_port, R.id.question_index_problem_rl_port, R.id.stu_sel_rl, R.id.stu_index_tv, R.id.doodle_open_new_ll,
        R.id.score_board_rl, R.id.answer_score_pack_up_iv, R.id.answer_simple_score_change_tv, R.id.answer_score_change_iv, R.id.answer_simple_commit_rl,
        R.id.answer_sore0_tv, R.id.answer_sore1_tv, R.id.answer_sore2_tv, R.id.answer_sore3_tv, R.id.answer_sore4_tv,
        R.id.answer_sore5_tv, R.id.answer_sore6_tv, R.id.answer_sore7_tv, R.id.answer_sore8_tv, R.id.answer_sore9_tv, R.id.answer_sore_empty_tv,
        R.id.blank_commit_ll, R.id.blank_all_right_tv, R.id.blank_all_wrong_tv, R.id.original_paper_rl, R.id.remark_rl, R.id.exception_question_rl,
        R.id.continue_mark_rl, R.id.mark_progress_rl, R.id.problem_record_rl, R.id.pen_clear_iv, R.id.arbirate_history_rl,
        R.id.mark_setting_rl, R.id.pen_good_iv, R.id.pen_bad_iv, R.id.problem_swap_pic_tv, R.id.answer_mark_modify_iv, R.id.pen_text_iv, R.id.tool_more_port_rl,
        R.id.title_back_iv, R.id.back_iv})
    public void onViewClicked(View view) {
        // Score keypad buttons are never blocked; the other buttons return here
        if (FastClickUtils.isFastClick() || isLoadImg) {
            // The score keys fall through to the main switch even during a fast click or while
            // isLoadImg is true, so quick digit entry is not dropped.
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
        switch (view.getId()) {
            case R.id.quest_select_iv:
            case R.id.question_index_tv:
            case R.id.question_index_problem_rl:
            case R.id.question_index_arbirate_rl:
            case R.id.question_index_arbirate_rl_port:
            case R.id.question_index_problem_rl_port:
            case R.id.stu_index_tv:
                showQuestSelPop();
                break;
            case R.id.pen_hand_iv:
                // The doodle tools need mDoodle and mDoodleView, so clicks before the image has
                // loaded are ignored.
                if (!hasLoadImg) {
                    return;
                }
                // The pen is a toggle: deselecting it turns edit mode back on, while selecting it
                // turns edit mode off and sets the brush.
                if (view.isSelected()) {
                    mDoodleView.setEditMode(true);
                    view.setSelected(false);
                } else {
                    setSingleSelected(view.getId());
                    mDoodleView.setEditMode(false);
                    mDoodle.setPen(DoodlePen.BRUSH);
                }
                break;
            case R.id.pen_undo_iv://涂鸦撤销
                if (!hasLoadImg) {
                    return;
                }
                mDoodle.undo();
                break;
            case R.id.pen_rotate_iv://旋转
                if (!hasLoadImg) {
                    return;
                }
                // Created lazily and reused, so only one listener is ever attached.
                if (mRotateAnimator == null) {
                    mRotateAnimator = new ValueAnimator();
                    mRotateAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            int value = (int) animation.getAnimatedValue();
                            mDoodle.setDoodleRotation(value);
                        }
                    });
                    mRotateAnimator.setDuration(250);
                }
                // Clicks during a running rotation are dropped, so the next start reads a settled
                // angle and does not begin from a mid-animation value.
                if (mRotateAnimator.isRunning()) {
                    return;
                }
                // Each click turns the doodle by 90 degrees from its current angle: 0 to 90, then
                // 90 to 180. The value is not wrapped here, so 270 becomes 360.
                mRotateAnimator.setIntValues(mDoodle.getDoodleRotation(), mDoodle.getDoodleRotation() + 90);
                mRotateAnimator.start();
                break;
            case R.id.answer_mark_wrong_iv:
                setAnswerMarkScoreWrong(false);
                break;
            case R.id.answer_mark_right_iv:
                setAnswerMarkScoreRight(false);
                break;
            case R.id.answer_mark_half_right_iv://半对
                // Unlike right and wrong, the half-right key also sets all three button
                // backgrounds itself.
                setAnswerMarkScoreHalfRight(true);
                answerMarkRightIv.setBackgroundResource(R.drawable.mark_right_bg);
                answerMarkHalfRightIv.setBackgroundResource(R.drawable.mark_half_right_bg_selected);
                answerMarkWrongIv.setBackgroundResource(R.drawable.mark_wrong_bg);
                break;
            case R.id.answer_sore_commit_ll:
                handleScorePanelCommit();
                break;
            case R.id.answer_sore_half_tv:
                handleNumClick(0.5f);
                break;
            case R.id.answer_sore_full_mark_tv:
                // The full-mark key passes -1 and the empty key passes -2, so neither can clash
                // with the digits 0 to 9 or with 0.5.
                handleNumClick(-1);
                break;
            case R.id.error_oper_ll1: {
                // Acts on the pending question if one is set, otherwise on the current one.
                int operIndex = changeQustIndex >= 0 ? changeQustIndex : curQuestIndex;
                QuestionInfoBean bean = questList.get(operIndex);
                // The branch depends on the button's displayed text, so changing that label string
                // changes the behaviour.
                if (errorOperTv1.getText().equals("修改已阅得分")) {
                    preloadBean.setLoadStatus(ExamMarkPreloadState.NONE);
                    justForAssist = false;
                    QuestionMissionsBean stu = null;
                    if (isBatchMode(bean)) {
                        // In batch mode the last group of students is loaded: a size of 10 with
                        // selPageNum 3 gives index 7, and a size of 2 is clamped to 0. The list
                        // must not be empty here or get() throws.
                        int stuIndex = questionMissionsList.size() - selPageNum;
                        if (stuIndex < 0) {
                            stuIndex = 0;
                        }
                        stu = questionMissionsList.get(stuIndex);
                    } else {
                        stu = questionMissionsList.get(questionMissionsList.size() - 1);
                    }
                    if (stu != null) {
                        // The load status is set before getStuQuestionInfo so the load sees
                        // STU_FIRST and not the NONE set above.
                        preloadBean.setLoadStatus(ExamMarkPreloadState.STU_FIRST);
                        if (bean != null && isBatchMode(bean)) {
                            firstStuForSomePage = stu;
                            setBatchStuGroup(stu, selPageNum);
                        }
                        getStuQuestionInfo(operIndex, stu);
                    } else {
                        ToastUtil.show(this, "暂无可批阅的学生");
                    }

                } else {
                    // In score type 3 the score board always stays dimmed.
                    if (curScoreType == 3) {
                        scoreBoardRl.setAlpha(0.5f);
                    } else {
                        if (needShowScore(bean.getQuestionTypeCode()) || isBatchMode(bean)) {
                            scoreBoardRl.setAlpha(1.0f);
                        } else {
                            scoreBoardRl.setAlpha(0.5f);
                        }
                    }
                    int index = curQuestIndex;
                    //参数赋值需要在stuQuestionInfoEfficient方法前，方便里面计算
                    if (changeQustIndex >= 0) {
                        curQuestIndex = changeQustIndex;
                        // The pending switch is consumed once, so later reads fall back to
                        // curQuestIndex.
                        changeQustIndex = -1;
                        index = curQuestIndex;
                    }
                    // Non-batch questions start at page 1, and batch questions start at
                    // selPageNum.
                    int startPage = 1;
                    if (isBatchMode(bean)) {
                        startPage = selPageNum;
                    }
                    stuQuestionInfoEfficient(startPage, false, index, true);
                }
                break;
            }
            case R.id.error_oper_ll2: {
                // Unlike error_oper_ll1, this path reads changeQustIndex without clearing it or
                // updating curQuestIndex.
                justForAssist = true;
                int index = curQuestIndex;
                if (changeQustIndex >= 0) {
                    index = changeQustIndex;
                }
                int currentPageNum = 1;
                QuestionInfoBean bean = questList.get(index);
                if (isBatchMode(bean)) {
                    currentPageNum = selPageNum;
                }
                stuQuestionInfoEfficient(currentPageNum, false, index, true);
                break;
            }
            case R.id.score_step_ll:
                handleScoreStepClick();
                break;
            case R.id.step_wrong_tv:
                setAnswerMarkScoreROW(false);
                break;
            case R.id.step_right_tv:
                setAnswerMarkScoreROW(true);
                break;
            case R.id.batch_mark_stu_pre_ll:
            case R.id.pre_stu_ll:
            case R.id.pre_stu_mid_iv:
                Logger.d("ExamMarkActivityLand", "pre_stu_mid_iv", "isChangingStu=" + isChangingStu);
                // Re-entry guard. The flag is cleared here only when there is no earlier student;
                // on the load paths it stays set.
                if (isChangingStu || isCommitting) {
                    return;
                }
                isChangingStu = true;
                // In assist mode the current student is reloaded and assist is switched off.
                // Otherwise it steps back one student unless this is already the first.
                if (curStu != null && (isAssist || !isFirstStu(curStu))) {
                    if (isAssist && curStu != null) {
                        isAssist = false;
                        preloadBean.setLoadStatus(ExamMarkPreloadState.STU_PRE);
                        getStuQuestionInfo(curQuestIndex, curStu);
                    } else {
                        if (getPreStu(curStu) != null) {
                            isChangePreStu = true;
                            preloadBean.setLoadStatus(ExamMarkPreloadState.STU_PRE);
                            getStuQuestionInfo(curQuestIndex, getPreStu(curStu));
                        } else {
                            isChangingStu = false;
                        }
                    }

                } else {
                    isChangingStu = false;
                }
                break;
            case R.id.batch_mark_stu_next_ll:
            case R.id.next_stu_ll:
            case R.id.next_stu_mid_iv:
                changeNextStu();
                break;
            case R.id.commit_new_ll:
                handleCommitNew();
                break;
            case R.id.doodle_close_new_ll:
            case R.id.doodle_open_ll:
            case R.id.doodle_open_new_ll:
                handleDoodleOpenClick();
                break;
            case R.id.auto_commit_ll:
                // Once isLeaderAndExamFinish() is true, auto-commit does nothing and its label is
                // greyed.
                if (isLeaderAndExamFinish()) {
                    autoCommitTv.setTextColor(getResources().getColor(R.color.tab_textcolor_gray));
                    Log.d("ExamMarkActivityLand", "onViewClicked: ");
                    return;
                }
                handleAutoCommitClick();
                break;
            case R.id.stu_sel_rl:
                onStuSelClick();
                break;
            case R.id.score_board_rl:
                // Guards the get() below against an empty list or an unset index of -1.
                if (questList == null || questList.size() == 0 || curQuestIndex < 0) {
                    return;
                }
                // In score type 3 the board does not toggle, which matches the dimmed alpha set
                // elsewhere.
                if (curScoreType == 3) {
                    return;
                }
                QuestionInfoBean bean = questList.get(curQuestIndex);
                if (needShowScore(bean.getQuestionTypeCode()) || isBatchMode(bean)) {
                    isAnswerSimple = !isAnswerSimple;
                    boolean isAnswerDetail = !isAnswerSimple;
                    // Batch questions take the selection from the batch adapter, and all others
                    // take it from the score adapter.
                    if (isBatchMode(bean)) {
                        showAnswerUI(isAnswerDetail, batchMarkContentAdapter.getSelIndex());
                    } else {
                        showAnswerUI(isAnswerDetail, answerMarkScoreAdapter.getCurSelectIndex());
                    }
                    hideBlankUI();
                }
                break;
            case R.id.answer_score_pack_up_iv:
                isAnswerSimple = true;
                showAnswerUI(!isAnswerSimple, answerMarkScoreAdapter.getCurSelectIndex());
                hideBlankUI();
                break;

            case R.id.answer_simple_score_change_tv:
                isAnswerSimple = false;
                showAnswerUI(false, answerMarkScoreAdapter.getCurSelectIndex());
                hideBlankUI();
                break;
            case R.id.answer_score_change_iv:
                isAnswerSimple = true;
                showAnswerUI(!isAnswerSimple, answerMarkScoreAdapter.getCurSelectIndex());
                hideBlankUI();
                break;
            case R.id.answer_simple_commit_rl:
                if (isAnswerSingle()) {
                    // A single-answer commit needs a score to have been picked; other types check
                    // answerCanCommit instead.
                    if ("-1".equals(answerSore)) {
                        return;
                    }
                } else {
                    if (!answerCanCommit()) {
                        return;
                    }
                }
                // When the doodle image has to be uploaded, only the save is started here and
                // handleCommit is not called on this path.
                if (needDoodlePicUpload()) {
                    mDoodle.save();
                } else {
                    handleCommit();
                }
                break;
            case R.id.answer_sore0_tv:
                handleNumClick(0);
                break;
            case R.id.answer_sore1_tv:
                handleNumClick(1);
                break;
            case R.id.answer_sore2_tv:
                handleNumClick(2);
                break;
            case R.id.answer_sore3_tv:
                handleNumClick(3);
                break;
            case R.id.answer_sore4_tv:
                handleNumClick(4);
                break;
            case R.id.answer_sore5_tv:
                handleNumClick(5);
                break;
            case R.id.answer_sore6_tv:
                handleNumClick(6);
                break;
            case R.id.answer_sore7_tv:
                handleNumClick(7);
                break;
            case R.id.answer_sore8_tv:
                handleNumClick(8);
                break;
            case R.id.answer_sore9_tv:
                handleNumClick(9);
                break;
            case R.id.answer_sore_empty_tv:
                handleNumClick(-2);
                break;
            case R.id.blank_commit_ll:
                if (needDoodlePicUpload()) {
                    mDoodle.save();
                } else {
                    handleCommit();
                }
                break;
            case R.id.blank_all_wrong_tv:
                setBlankMarkScoreROW(false);
                break;
            case R.id.blank_all_right_tv:
                setBlankMarkScoreROW(true);
                break;
            case R.id.original_paper_rl:
                onOriginalPaperClick();
                break;
            case R.id.continue_mark_rl:
                onContinueMarkClick();
                break;
            case R.id.exception_question_rl:
                onExceptionQuestionClick();
                break;
            case R.id.mark_progress_rl:
                onMarkProgressClick();
                break;
            case R.id.tool_more_port_rl:
                showToolMorePop();
                break;
            case R.id.remark_rl:
            case R.id.pen_clear_iv: {
                showExamRemarkDialog();
                break;
            }
            case R.id.problem_record_rl:
                showProblemHistoryPop();
                break;
            case R.id.arbirate_history_rl:
                getArbirateHistoryList();
                break;
            case R.id.pen_text_iv:
                if (!hasLoadImg) {
                    return;
                }
                showTextDoodle();
                break;
            case R.id.problem_swap_pic_tv:
                handleSwapPic();
                break;
            case R.id.title_back_iv:
            case R.id.back_iv:
                finish();
                break;
            case R.id.mark_setting_rl:
                showMarkSettingPop();
                break;
            case R.id.pen_good_iv:
                // Good and bad are mutually exclusive marks in curTypical, which holds "",
                // "EXCELLENT" or "TYPICAL_MISTAKE". Tapping good while it is already set clears
                // it; otherwise it sets good and clears the bad icon.
                if (!TextUtils.isEmpty(curTypical) && !"TYPICAL_MISTAKE".equals(curTypical)) {
                    curTypical = "";
                    modelGoodIv.setImageResource(R.mipmap.model_good_panel);
                } else {
                    curTypical = "EXCELLENT";
                    modelGoodIv.setImageResource(R.mipmap.model_good_selected_panel);
                    modelBadIv.setImageResource(R.mipmap.model_bad_panel);
                }
                break;
            case R.id.pen_bad_iv:
                // Mirror of the good-mark toggle.
                if (!TextUtils.isEmpty(curTypical) && !"EXCELLENT".equals(curTypical)) {
                    curTypical = "";
                    modelBadIv.setImageResource(R.mipmap.model_bad_panel);
                } else {
                    curTypical = "TYPICAL_MISTAKE";
                    modelGoodIv.setImageResource(R.mipmap.model_good_panel);
                    modelBadIv.setImageResource(R.mipmap.model_bad_selected_panel);
                }
                break;
            case R.id.answer_mark_modify_iv:
                int index = answerMarkScoreAdapter.getCurSelectIndex();
                showAnswerUI(true, index);

                break;
        }
    }

    /**
     * Opens one local image in the gallery screen that matches the current orientation. Position
     * is passed as the string "1" and ID as 0.
     */
    private void skip2GalleryActivity(String localPath) {
        ArrayList<ImageItem> imageItems = new ArrayList<>();
        ImageItem imageItem = new ImageItem();
        imageItem.setImagePath(localPath);
        imageItems.add(imageItem);
        Intent intent;
        if (ScreenUtil.getScreenOrientation(context) == Configuration.ORIENTATION_PORTRAIT) {
            intent = new Intent(context, GalleryActivity.class);
        } else {
            intent = new Intent(context, GalleryActivityLand.class);
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("selected_pic", imageItems);
        bundle.putString("position", "1");
        bundle.putInt("ID", 0);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }


    /**
     * 加载原始答案图片
     */
    private void loadPaperImgUrl(final List<String> imgUrls) {

        // Runs once per image: each successful download advances curPaperLoadIndex and calls this
        // again. Once the index passes the end, the index is reset to 0 so the next viewing starts
        // from the first image, and the collected paths are merged into one file.
        if (curPaperLoadIndex >= imgUrls.size()) {
            ((BaseActivity) context).hideProgressDialog();
            curPaperLoadIndex = 0;

            /*跳转到默认图片查看器*/
            String localPath = CustomUtil.getImgPathByList(mPaperImagePaths);

            QuestionInfoBean questionInfoBean = questList.get(curQuestIndex);
            // Merge type 1 uses the landscape merge; every other value uses the default merge.
            if (curPicMergeType == 1) {
                CustomUtil.saveMergeBitmapLand(mPaperImagePaths, localPath, context);
            } else {
                CustomUtil.saveMergeBitmap(mPaperImagePaths, localPath, context);
            }

            skip2GalleryActivity(localPath);
        } else {
            final String imageUrl = imgUrls.get(curPaperLoadIndex);
            final String filePath = ImageCacheUtils.getLocalPath(imageUrl);

            File cacheFile = new File(filePath);
            File parentFile = cacheFile.getParentFile();
            if (!parentFile.exists()) {
                parentFile.mkdirs();
            }
            final File destFile = new File(filePath);

            Logger.d("ExamMarkActivityLand", "downloadFile", "imageUrl=" + imageUrl + ", filePath=" + filePath);

            DownloadUtil.get().download(imageUrl, filePath, new DownloadUtil.OnDownloadListener() {

                @Override
                public void onDownloadSuccess(File file) {
                    Logger.d("ExamMarkActivityLand", "onSuccess",
                            "第" + curPaperLoadIndex+ "张图片下载完成，其地址为" + imageUrl + "， 本地缓存为" + destFile.getAbsolutePath() + ", file=" + file.getAbsolutePath());

                    // The list is cleared only when the first image finishes, so each run rebuilds
                    // it from scratch. Downloads run one at a time, so the paths are added in URL
                    // order.
                    if (curPaperLoadIndex == 0) {
                        mPaperImagePaths.clear();
                    }
                    String addr = imgUrls.get(curPaperLoadIndex);
                    // Only advance when the URL at the current index is still the one this
                    // callback was started for. Otherwise the chain stops here without adding the
                    // path.
                    if (!TextUtils.isEmpty(imageUrl) && !TextUtils.isEmpty(addr) && imageUrl.equals(addr)) {
                        mPaperImagePaths.add(file.getAbsolutePath());

                        curPaperLoadIndex++;
                        loadPaperImgUrl(imgUrls);
                    }
                }

                @Override
                public void onDownloading(long progress, long total) {
                }

                @Override
                public void onDownloadFailed() {
                    ((BaseActivity) context).hideProgressDialog();
                    // On failure the index and the partial path list are reset, so a retry starts
                    // again from the first image.
                    curPaperLoadIndex = 0;
                    mPaperImagePaths.clear();

                    ToastUtil.show(context, "图片加载失败");
                }
            });
        }
    }


    /**
     * 答题结果提交
     */
    private void handleCommitNew() {
        // isCommitting is only set once the answer is allowed to be committed. handleCommit is
        // called directly only when no doodle picture has to be saved first.
        if (!answerCanCommit()) return;

        /**
         * 标记正在提交中
         */
        isCommitting = true;

        /*是否需要提交图片*/
        if (needDoodlePicUpload()) {
            mDoodle.save();
        } else {
            handleCommit();
        }
    }


    /**
     * Key codes: -1 sets the full score, -2 clears the score (result "-1"), 0.5 is the half key,
     * and any other value is a digit appended to the shown score.
     */
    private void handleNumClick(float scroe) {

        boolean isAppointHalf = false;

        /*获取当前小题的位置*/
        int questIndex = 0;

        /*过滤半分按钮*/
        if (scroe == 0.5) {
            // For several answers the sub-question index comes from the selected score item. A
            // single answer always uses sub-question 0.
            if (!isAnswerSingle()) {
                int[] result = CustomUtil.getQuestIndex(answerMarkScoreAdapter.getCurSelectIndex(), stuQuestList);
                int stuIndex = result[0];
                questIndex = result[1];
            }

            boolean isUnitHalf = CustomUtil.isScoreHalf(selScoreUnitMap.get(questIndex) + "");

            QuestionInfoBean questionInfoBean = questList.get(curQuestIndex);
            List<List<Float>> appointList = questionInfoBean.getAppointScore();
            if (appointList != null && appointList.size() > questIndex && appointList.get(questIndex) != null && appointList.get(questIndex).size() > 0) {

                List<Float> tmpList = appointList.get(questIndex);
                for (Float appoint : tmpList) {

                    if (CustomUtil.isScoreHalf(appoint + "")) {
                        isAppointHalf = true;
                    }
                }
            }

            // The half key is ignored unless the unit score or one of the appointed scores for
            // this sub-question is a half value.
            if (!isUnitHalf && !isAppointHalf) {
                return;
            }
        }

        /*标记不是通过简单批改提交的*/
        isMarkedBySimple = false;

        /*判断当前分值是否大于题目分值*/
        float maxScore = getStuQuestItemBean(answerMarkScoreAdapter.getCurSelectIndex()).getQuestionScore();
        float minUnit = 0.5f;


        String result;

        if (scroe == -1) {
            result = maxScore + "";
        }  else if (scroe == -2) {
            result = "-1";
        } else {
            String answerString = answerSoreResultTv.getText().toString();

            /*首次输入时忽略已显示的分数*/
            if (scorePanelHint) {
                answerString = "";
            }

            float curScore;

            // The half key toggles the fraction. "3.5" becomes 3.0, "3" becomes 3.5, and an empty
            // display becomes 0.5.
            if (scroe == 0.5) {
                if (!TextUtils.isEmpty(answerString)) {
                    String[] answerIntegerList = answerString.split("\\.");

                    /*处理有5的情况*/
                    if (answerIntegerList != null && answerIntegerList.length == 2 && answerIntegerList[1].equals("5")) {
                        curScore = Float.valueOf(answerString) - scroe;
                    } else {
                        curScore = Float.valueOf(answerString) + scroe;
                    }
                } else {
                    curScore = minUnit;
                }
            } else {
                /*处理连续输入两个及以上小数点问题*/
                if (!TextUtils.isEmpty(answerString)) {
                    // Appending keeps only the integer part, so repeated keys never add a second
                    // decimal point. "1" then 2 gives "12.0", "3.5" then 2 gives "32.0", and "0"
                    // then 7 gives "7.0".
                    String[] answerIntegerList = answerString.split("\\.");
                    if (answerIntegerList != null && answerIntegerList.length == 2) {
                        if ("0".equals(answerIntegerList[0])) {
                            answerString = "" + scroe;
                        } else {
                            answerString = answerIntegerList[0] + scroe;
                        }
                    } else if (answerIntegerList != null && answerIntegerList.length == 1) {
                        if ("0".equals(answerIntegerList[0])) {
                            answerString = "" + scroe;
                        } else {
                            answerString = answerIntegerList[0] + scroe;
                        }
                    }
                } else {
                    answerString = "" + scroe;
                }

                curScore = Float.valueOf(answerString);
            }

            // A score above the maximum keeps the previous display. scorePanelHint stays
            // unchanged, so the next key is still treated the same way.
            if (curScore > maxScore) {
                ToastUtil.show(this, "当前最大分值为" + CustomUtil.getScoreText(maxScore + "") + "分");
                return;
            }

            scorePanelHint = false;

            result = curScore + "";
        }

        /*删除小数点后面的0 如1.0变为1*/
        result = getFormatScore(result);

        // "-1" means no score: the text is cleared and both commit buttons show as disabled.
        if ("-1".equals(result)) {
            answerSoreResultTv.setText("");
            answerSimpleCommitRl.setBackgroundResource(R.drawable.answer_simple_commit_bg_disable);
            answerSoreCommitLl.setBackgroundResource(R.drawable.answer_score_commit_disable);
        } else {
            answerSoreResultTv.setText(CustomUtil.getScoreText(result));
            answerSimpleCommitRl.setBackgroundResource(R.drawable.answer_simple_commit_bg_shape);
            answerSoreCommitLl.setBackgroundResource(R.drawable.answer_score_commit_bg);
        }

        // A single answer stores the score on the first item of the first student entry. Several
        // answers go through handleAnswerScore.
        if (isAnswerSingle()) {
            answerSore = result;
            stuQuestList.get(0).getItemInfoList().get(0).setCurMarkScore(answerSore);
            answerScoreResultAdapter.notifyDataSetChanged();

        } else {
            handleAnswerScore(result);
        }


        answerCanCommit();
        // Auto commit runs only after the display and stored score are updated, so it submits the
        // value just entered.
        if (autoCommit && supportAutoCommit()) {
            handleScorPanelAutoCommit(result, maxScore);
        }
    }


    /**
     * 分数评定自动提交处理
     */
    private void handleScorPanelAutoCommit(String answerScore, float maxScore) {
        /*获取单位分数*/
        int questIndex = 0;
        if (!isAnswerSingle()) {
            int[] result = CustomUtil.getQuestIndex(answerMarkScoreAdapter.getCurSelectIndex(), stuQuestList);
            int stuIndex = result[0];
            questIndex = result[1];
        }

        boolean isUnitHalf= false;
        // Half check on the unit score's text. For example, "2.5" splits into "2" and "5". A
        // missing map entry gives "null", which counts as not half.
        String[] answerIntegerList = (selScoreUnitMap.get(questIndex) + "").split("\\.");
        if (answerIntegerList != null && answerIntegerList.length == 2 && answerIntegerList[1].equals("5")) {
            isUnitHalf = true;
        }

        // With a maximum below 10, any second digit would exceed the maximum, so one digit key
        // completes the score. Half units are excluded because a .5 may still follow.
        if (autoCommit && !isUnitHalf && maxScore < 10 && !TextUtils.isEmpty(answerScore)) {
            if (!(Float.valueOf(answerScore) > maxScore)) {
                handleScorePanelCommit();
            }
        }
    }


    /**
     * 处理分数面板提交，分为单个答案和多个答案
     *
     * 有指定分数时会去验证分数评定是否合法，不合法会有提示
     */
    private void handleScorePanelCommit() {
        // Reset so the next key press starts a fresh score.
        scorePanelHint = true;

        QuestionInfoBean questionInfoBean = questList.get(curQuestIndex);
        List<List<Float>> appointList = questionInfoBean.getAppointScore();

        int questIndex = 0;

        if (!isAnswerSingle()) {
            int[] result = CustomUtil.getQuestIndex(answerMarkScoreAdapter.getCurSelectIndex(), stuQuestList);
            int stuIndex = result[0];
            questIndex = result[1];
        }

        final String answerResult = answerSoreResultTv.getText().toString();

        /*校验指定分数*/
        if (appointList != null && appointList.size() > questIndex && appointList.get(questIndex) != null && appointList.get(questIndex).size() > 0) {
            List<Float> tmpList = appointList.get(questIndex);

            if (TextUtils.isEmpty(answerResult)) {
                return;
            }

            /*答题分数是否是指定分数集合范围内*/
            if (!tmpList.contains(Float.valueOf(answerResult))) {
                String appointString = "";
                for (Float appoint : tmpList) {
                    appointString += CustomUtil.getScoreText(appoint + "") + ",";
                }
                appointString = appointString.substring(0, appointString.length() - 1);

                ToastUtil.show(context, "仅可提交" + appointString);
                return;
            }
        }

        /*保存当前批改结果*/
        answerSore = answerResult;


        // A single answer commits right away. Several answers move on to the next item and commit
        // only after the last one.
        if (isAnswerSingle()) {
            if (!answerCanCommit()) return;

            /*保存当前分数*/
            stuQuestList.get(0).getItemInfoList().get(0).setCurMarkScore(answerSore);

            handleAnswerScore(getFormatScore(answerResult));

            /*公用scorepanel提交时，为ui更新*/
            showAnswerUI(isAnswerSimple);

            notifyMarkScoreItemChanged(-1);

            if (answerCanCommit()) {
                handleCommitNew();
            }

        } else {

            if (TextUtils.isEmpty(answerResult)) {
                return;
            }

            boolean isBatchMode = isBatchMode(questionInfoBean);
            // In batch mode the score is applied to the batch selection and the selection moves to
            // the next student.
            if (isBatchMode) {

                setAnswerMarkScoreBatch(answerResult, true);

                /*获取下一个学生*/
                int nextStuIndex = getNextStuIndexBatch(batchMarkContentAdapter.getSelIndex());
                batchMarkContentAdapter.setSelIndex(nextStuIndex);
                batchMarkContentAdapter.notifyDataSetChanged();

                refreshCommitView();

            } else {
                /*更新对应item的数据*/
                setAnswerMarkScore(answerResult, true);

                notifyMarkScoreItemChanged(-1);
            }

            int adapterCount = answerMarkScoreAdapter.getAdapterItemCount();
            int curIndex = answerMarkScoreAdapter.getCurSelectIndex();

            // Move to the next score item and clear its unit score. Only at the last item is a
            // commit attempted.
            if (curIndex < adapterCount - 1) {
                int index = curIndex + 1;
                setMarkScoreItemIndex(index);
                answerMarkScoreAdapter.setCurSelectIndex(index);
                answerMarkScoreAdapter.notifyDataSetChanged();

                /*清空当前单位分数*/
                initScoreUnitSelMap(false);

                setScoreAllList(false);

                showAnswerUI(true, index);

                if (!isBatchMode(questionInfoBean)) {
                    notifyMarkScoreItemChanged(-1);
                }
            } else {
                if (answerCanCommit()) {
                    handleCommitNew();
                }
            }
        }
    }


    /**
     * 根据单位分数和指定分数设置半分按钮
     */
    private void setHalfScoreVisible() {
        int questIndex = 0 ;
        int stuIndex = 0;
        int curListIndex = 0;

        if (!isAnswerSingle()) {
            curListIndex = answerMarkScoreAdapter.getCurSelectIndex();
            int[] result = CustomUtil.getQuestIndex(curListIndex, stuQuestList);
            stuIndex = result[0];
            questIndex = result[1];
        }

        // The half key text is ".5" only when the unit score or an appointed score is a half
        // value; otherwise it is blank.
        boolean isUnitHalf = CustomUtil.isScoreHalf(selScoreUnitMap.get(curListIndex) + "");

        QuestionInfoBean questionInfoBean = questList.get(curQuestIndex);
        List<List<Float>> appointList = questionInfoBean.getAppointScore();

        boolean isAppointHalf = false;

        if (appointList != null && appointList.size() > questIndex && appointList.get(questIndex) != null && appointList.get(questIndex).size() > 0) {

            List<Float> tmpList = appointList.get(questIndex);
            for (Float appoint : tmpList) {

                if (CustomUtil.isScoreHalf(appoint + "")) {
                    isAppointHalf = true;
                }
            }
        }

        if (isUnitHalf || isAppointHalf) {
            answerSoreHalfTv.setText(".5");
        } else {
            answerSoreHalfTv.setText("");
        }
    }

    /*删除小数点后面的0 如1.0变为1*/
    private String getFormatScoreOld(String score) {
        if (!TextUtils.isEmpty(score)) {
            String[] scoreArray = score.split("\\.");

            if (scoreArray != null && scoreArray.length == 2 && "0".equals(scoreArray[1])) {
                return scoreArray[0];
            } else {
                return score;
            }
        }

        return score;
    }


    private String getFormatScore(String score) {

        if (TextUtils.isEmpty(score)) return score;

        // The score text must parse as a float. The "#" pattern drops trailing zeros: "1.0" gives
        // "1", "2.50" gives "2.5", and "-1" stays "-1", so the no-score check still matches.
        // Integers and halves format exactly.
        Float data= Float.valueOf(score);

        DecimalFormat format=new DecimalFormat("###################.###########");

        return format.format(data);
    }


    /**
     * 实现单选
     *
     * @param selectedId 当前选中的id
     */
    private void setSingleSelected(int selectedId) {
        // Selects the view whose id matches and deselects every other id in mFuncIds.
        for (int id : mFuncIds) {
            Logger.d("ExamMarkActivityLand", "setSingleSelected", "selectedId=" + selectedId + ", funcId=" + id);
            if (id == selectedId) {
                // 设置选中
                findViewById(id).setSelected(true);
            } else {
                // 设置未选中
                findViewById(id).setSelected(false);
            }
        }
    }



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);

    }

    /**
     * When needAnswerUrl is true, the original answer images are shown. Otherwise the teacher's
     * marking images are preferred, falling back to the answers.
     */
    private void loadDoodleImg(boolean needAnswerUrl, final boolean questChanged) {

        /*清空画布*/
        if (mDoodle != null) {
            mDoodle.clear();
        }

        List<String> imgUrls = new ArrayList<>();

        List<String> answerUrls = getAnswerImg();

        isShowMarkingImg = false;

        /*如果是原始图片直接用原始图片覆盖*/
        if (needAnswerUrl) {
            imgUrls.addAll(answerUrls);
        } else {
            List<String> tchUrls = getTchMarkImg();
            if (tchUrls != null && tchUrls.size() > 0) {
                imgUrls.addAll(tchUrls);

                /*标记展示教师批改图片*/
                isShowMarkingImg = true;
            } else {
                imgUrls.addAll(answerUrls);
            }
        }

        /*判断是否为空列表*/
        if (imgUrls.size() == 0) {
            isChangingStu = false;

            /*重置当前是否加载图像*/
            hasLoadImg = false;

            penHandIv.setSelected(false);
            penHandIv.setEnabled(false);

            /*隐藏画布*/
            doodleContainer.setVisibility(View.GONE);

            /*显示无答案文字*/
            noAnswerTv.setVisibility(View.VISIBLE);
            return;
        }

        penHandIv.setEnabled(true);

        /*显示画布*/
        doodleContainer.setVisibility(View.VISIBLE);
        /*隐藏无答案文字*/
        noAnswerTv.setVisibility(View.GONE);

        /*重置当前是否加载图像*/
        hasLoadImg = true;

        // Preloaded paths are reused only for the same student, outside assist mode, when original
        // images aren't forced, and when the preload is non-empty.
        if (curStu != null && !needAnswerUrl) {
            /*判断预加载是否存在，如果存在直接用；否则重新加载*/
            if (CustomUtil.isMarkStuEqual(preloadBean.getPreloadStu(), curStu)
                    && !isAssist
                    && preloadBean.getPreloadImagePaths() != null
                    && preloadBean.getPreloadImagePaths().size() > 0) {

                mImagePaths.clear();
                mImagePaths.addAll(preloadBean.getPreloadImagePaths());

                initDoodleParams();
                initDoodle(questChanged);

                isChangingStu = false;
                return;
            }
        }

        /*清空所有图片*/
        curLoadIndex = 0;

        clearGlidePic();
        mImagePaths.clear();

        isLoadImg = true;

        loadImgUrl(imgUrls, questChanged);
    }


    /**
     * 加载图片
     *
     * @param imgUrls 待下载的图片地址
     */
    private void loadImgUrl(final List<String> imgUrls, final boolean questChanged) {

        // Completion point of the chain: loading flags reset, the index returns to 0, and the
        // canvas is built from mImagePaths.
        if (curLoadIndex >= imgUrls.size()) {
            Logger.d("ExamMarkActivityLand", "loadImgUrl", "图片全部下载完成curLoadIndex=" + curLoadIndex);
            isLoadImg = false;
            hideProgressDialog();
            curLoadIndex = 0;

            initDoodleParams();
            initDoodle(questChanged);
            isChangingStu = false;
        } else {
            final String imageUrl = imgUrls.get(curLoadIndex);

            Logger.d("ExamMarkActivityLand", "loadImgUrl", "开始下载第" + curLoadIndex + "张图片，地址为" + imageUrl );

            final String filePath = ImageCacheUtils.getLocalPath(imageUrl);

            File cacheFile = new File(filePath);
            File parentFile = cacheFile.getParentFile();
            // The cache directory is created before the download so the file can be written to
            // filePath.
            if (!parentFile.exists()) {
                parentFile.mkdirs();
            }

            downloadFile(imageUrl, imgUrls, questChanged);
        }
    }

    /**
     * 下载文件
     *
     * @param imageUrl 图片路径
     */
    private void downloadFile(String imageUrl, final List<String> imgUrls, final boolean questChanged) {
        String filePath = ImageCacheUtils.getLocalPath(imageUrl);
        final File file = new File(filePath);
        Logger.d(TAG, "downloadFile", "imageUrl=" + imageUrl + ", filePath=" + filePath);
        DownloadUtil.get().download(imageUrl, filePath, new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(File imgFile) {
                Logger.d(TAG, "", "file=" + imgFile.getAbsolutePath());
                Logger.d(TAG, "onSuccess", "第" + curLoadIndex + "张图片下载完成，其地址为" + imageUrl + "， 本地缓存为" + file.getAbsolutePath() + ", file=" + imgFile.getAbsolutePath());
                // A new pass starts at index 0, so paths from any earlier student are dropped
                // before the first image of this pass is added.
                if (curLoadIndex == 0) {
                    mImagePaths.clear();
                }
                String curFileUrl = imgUrls.get(curLoadIndex);
                // The result is only accepted if its URL is still the one expected at
                // curLoadIndex. A callback whose URL does not match adds no path and does not move
                // the chain forward.
                if (!TextUtils.isEmpty(imageUrl) && !TextUtils.isEmpty(curFileUrl) && imageUrl.equals(curFileUrl)) {
                    mImagePaths.add(imgFile.getAbsolutePath());
                    for (int i = 0; i < mImagePaths.size(); i++) {
                        Logger.d(TAG, "onSuccess", "图片缓存=" + i + mImagePaths.get(i));
                    }
                    // The index must advance before loadImgUrl is called again, or the same URL
                    // would be requested a second time.
                    curLoadIndex++;
                    loadImgUrl(imgUrls, questChanged);
                }
            }

            @Override
            public void onDownloading(long progress, long total) {
            }

            @Override
            public void onDownloadFailed() {
                // A single failed image abandons the whole pass. Collected paths are discarded,
                // marking tools are disabled and the no-answer view is shown.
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
        });
    }

    /**
     * 预加载图片
     *
     * @param questIndex  题目序号
     * @param imgUrls     图片地址数组
     * @param isEfficient 是否高效模式
     */
    private void preloadImgUrl(final int questIndex, final List<String> imgUrls, final boolean isEfficient) {
        // This is also reached at once for an empty list, which completes the preload with no
        // image paths.
        if (curPreloadIndex >= imgUrls.size()) {
            Logger.d(TAG, "preloadImgUrl", "图片全部下载完成curLoadIndex=" + curLoadIndex);

            isPreloadImg = false;
            curPreloadIndex = 0;
            preloadBean.setLoadStage(ExamMarkPreloadStage.PRE_LOAD_PIC_SUCCESS);
            preloadBean.setPreloadImagePaths(mPreloadImagePaths);
            // Someone is waiting on this preload to become the current student. The stored results
            // are applied here instead of in the original request path.
            if (preloadBean.isWaitingForLoad()) {
                preloadBean.setWaitingForLoad(false);

                isCommitting = false;
                isChangingStu = false;
                // The status is read before the handlers run, so the decision to preload the next
                // student uses the stage that applied when the preload finished.
                ExamMarkPreloadState curStatus = preloadBean.getLoadStatus();

                if (isEfficient) {
                    StuQuestionInfoEfficientRet stuQuestionInfoEfficientRet = preloadBean.getStuQuestionInfoEfficientRet();
                    if (Result.checkResult(context, stuQuestionInfoEfficientRet, false)) {
                        handleStuQuestionInfoEfficientSuccess(stuQuestionInfoEfficientRet, questIndex, false);
                    }
                } else {
                    QuestionMissionsBean questionMissionsBean = preloadBean.getPreloadStu();
                    StuQuestionInfoRet stuQuestionInfoRet = preloadBean.getStuInfo();
                    // When operType is 2, a result carrying exactly this message is still handled
                    // as success, even though checkResult rejected it.
                    if (Result.checkResult(context, stuQuestionInfoRet, false)
                            || (operType == 2 && stuQuestionInfoRet != null && !TextUtils.isEmpty(stuQuestionInfoRet.getMsg()) && "仲裁任务不存在".equals(stuQuestionInfoRet.getMsg()))) {
                        handleStuQuestionInfoSuccess(stuQuestionInfoRet, questIndex, questionMissionsBean);
                    }

                    // Another student is preloaded only if this one was not a previous-student or
                    // current-update load, and nothing started waiting again during handling.
                    if (curStatus != ExamMarkPreloadState.STU_PRE && curStatus != ExamMarkPreloadState.STU_CUR_UPDATE && !preloadBean.isWaitingForLoad()) {
                        preloadStu(questIndex, questionMissionsBean);
                    }
                }
            }
        } else {
            String imageUrl = imgUrls.get(curPreloadIndex);
            Logger.d(TAG, "preloadImgUrl", "开始下载第" + curPreloadIndex + "张图片，地址为" + imageUrl);
            String filePath = ImageCacheUtils.getLocalPath(imageUrl);
            File parentFile = new File(filePath).getParentFile();
            // The cache file's directory is created before downloading so the download has
            // somewhere to write.
            if (!parentFile.exists()) {
                parentFile.mkdirs();
            }
            preDownloadFile(imageUrl, imgUrls, questIndex, isEfficient);
        }
    }

    /**
     * 下载文件
     *
     * @param imageUrl 图片路径
     * @param imgUrls  图片地址数组
     */
    private void preDownloadFile(final String imageUrl, final List<String> imgUrls, final int questIndex, final boolean isEfficient) {
        String filePath = ImageCacheUtils.getLocalPath(imageUrl);
        final File file = new File(filePath);
        Logger.d(TAG, "preDownloadFile", "imageUrl=" + imageUrl + ", filePath=" + filePath);
        DownloadUtil.get().download(imageUrl, filePath, new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(File imgFile) {
                Logger.d(TAG, "", "file=" + imgFile.getAbsolutePath());
                Logger.d(TAG, "onSuccess", "第" + curLoadIndex + "张图片下载完成，其地址为" + imageUrl + "， 本地缓存为" + file.getAbsolutePath() + ", file=" + imgFile.getAbsolutePath());
                // At index 0 a new preload pass begins, so any earlier preload paths are cleared.
                if (curPreloadIndex == 0) {
                    mPreloadImagePaths.clear();
                }
                String curFileUrl = imgUrls.get(curPreloadIndex);
                // A callback whose URL differs from the one expected at curPreloadIndex is ignored
                // and does not advance the chain.
                if (!TextUtils.isEmpty(imageUrl) && !TextUtils.isEmpty(curFileUrl) && imageUrl.equals(curFileUrl)) {
                    mPreloadImagePaths.add(imgFile.getAbsolutePath());
                    curPreloadIndex++;
                    preloadImgUrl(questIndex, imgUrls, isEfficient);
                }
            }

            @Override
            public void onDownloading(long progress, long total) {
            }

            @Override
            public void onDownloadFailed() {
                // On failure the stage is marked as failed so later readers of preloadBean can see
                // it. The marking view is only reset if a load was already waiting on this
                // preload.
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
        List<String> answerImgUrlList = new ArrayList<>();

        Logger.d(TAG, "getAnswerImg", "stuQuestList.size()=" + stuQuestList.size());
        // Only the first question entry supplies images. Several URLs are packed into one string
        // separated by "@##@", so "a@##@b" becomes [a, b]. Empty or null input gives an empty
        // list.
        if (stuQuestList.size() > 0) {
            StuQuestionInfoBean bean = stuQuestList.get(0);
            if (bean != null) {
                String imageUrls = bean.getStuAnswerImgUrl();
                Logger.d(TAG, "getAnswerImg", "SeqName=" + bean.getSeqName() + ", imageUrls=" + imageUrls);
                if (!TextUtils.isEmpty(imageUrls)) {
                    answerImgUrlList.addAll(Arrays.asList(imageUrls.split("@##@")));
                }
            }
        }

        return answerImgUrlList;
    }

    private List<String> getTchMarkImg() {
        List<String> answerImgUrlList = new ArrayList<>();

        if (stuQuestList.size() > 0) {
            StuQuestionInfoBean bean = stuQuestList.get(0);
            if (bean != null) {
                String imageUrls = bean.getTchMarkingImgUrl();
                if (!TextUtils.isEmpty(imageUrls)) {
                    answerImgUrlList.addAll(Arrays.asList(imageUrls.split("@##@")));
                }
            }
        }

        return answerImgUrlList;
    }

    private List<String> getPreloadAnswerImg(boolean isEfficient) {
        List<String> answerImgUrlList = new ArrayList<>();

        if (preloadBean != null) {
            List<StuQuestionInfoBean> stuInfos = new ArrayList<>();
            if (isEfficient) {
                // In efficient mode, data is used only when the first inner list is non-empty. All
                // non-empty inner lists are then flattened, and the first bean of the combined
                // list supplies the URLs.
                if (preloadBean.getStuQuestionInfoEfficientRet() != null
                        && preloadBean.getStuQuestionInfoEfficientRet().getData() != null
                        && preloadBean.getStuQuestionInfoEfficientRet().getData().getStuAnswers() != null
                        && preloadBean.getStuQuestionInfoEfficientRet().getData().getStuAnswers().size() > 0
                        && preloadBean.getStuQuestionInfoEfficientRet().getData().getStuAnswers().get(0) != null
                        && preloadBean.getStuQuestionInfoEfficientRet().getData().getStuAnswers().get(0).size() > 0) {
                    for (List<StuQuestionInfoBean> stuQuestionInfoBeanList : preloadBean.getStuQuestionInfoEfficientRet().getData().getStuAnswers()) {
                        if (stuQuestionInfoBeanList != null && stuQuestionInfoBeanList.size() > 0) {
                            stuInfos.addAll(stuQuestionInfoBeanList);
                        }
                    }
                }
            } else {
                // In normal mode the data list is used as returned, not copied, and only its first
                // bean is read.
                if (preloadBean.getStuInfo() != null && preloadBean.getStuInfo().getData() != null) {
                    stuInfos = preloadBean.getStuInfo().getData();
                }
            }
            if (stuInfos != null && stuInfos.size() > 0) {
                StuQuestionInfoBean bean = stuInfos.get(0);
                if (bean != null) {
                    String imageUrls = bean.getStuAnswerImgUrl();
                    Logger.d(TAG, "getPreloadAnswerImg", "SeqName=" + bean.getSeqName() + ", imageUrls=" + imageUrls);
                    if (!TextUtils.isEmpty(imageUrls)) {
                        answerImgUrlList.addAll(Arrays.asList(imageUrls.split("@##@")));
                    }
                }
            }
        }

        return answerImgUrlList;
    }

    private List<String> getPreloadTchMarkImg(boolean isEfficient) {
        List<String> answerImgUrlList = new ArrayList<>();

        if (preloadBean != null) {
            List<StuQuestionInfoBean> stuInfos = new ArrayList<>();
            if (isEfficient) {
                if (preloadBean.getStuQuestionInfoEfficientRet() != null
                        && preloadBean.getStuQuestionInfoEfficientRet().getData() != null
                        && preloadBean.getStuQuestionInfoEfficientRet().getData().getStuAnswers() != null
                        && preloadBean.getStuQuestionInfoEfficientRet().getData().getStuAnswers().size() > 0
                        && preloadBean.getStuQuestionInfoEfficientRet().getData().getStuAnswers().get(0) != null
                        && preloadBean.getStuQuestionInfoEfficientRet().getData().getStuAnswers().get(0).size() > 0) {
                    for (List<StuQuestionInfoBean> stuQuestionInfoBeanList : preloadBean.getStuQuestionInfoEfficientRet().getData().getStuAnswers()) {
                        if (stuQuestionInfoBeanList != null && stuQuestionInfoBeanList.size() > 0) {
                            stuInfos.addAll(stuQuestionInfoBeanList);
                        }
                    }
                }
            } else {
                if (preloadBean.getStuInfo() != null && preloadBean.getStuInfo().getData() != null) {
                    stuInfos = preloadBean.getStuInfo().getData();
                }
            }
            if (stuInfos != null && stuInfos.size() > 0) {
                StuQuestionInfoBean bean = stuInfos.get(0);
                if (bean != null) {
                    String imageUrls = bean.getTchMarkingImgUrl();
                    if (!TextUtils.isEmpty(imageUrls)) {
                        answerImgUrlList.addAll(Arrays.asList(imageUrls.split("@##@")));
                    }
                }
            }
        }

        return answerImgUrlList;
    }

    /**
     * Requires stuQuestList to have at least one entry, since index 0 is read with no size check.
     */
    private String getMarkLocalImg() {
        StuQuestionInfoBean bean = stuQuestList.get(0);
        if (bean != null) {
            return bean.getCurMarkLocalPath();
        }

        return "";
    }

    private List<String> getMarkLocalImgs() {
        List<String> answerImgUrlList = new ArrayList<>();

        StuQuestionInfoBean bean = stuQuestList.get(0);
        if (bean != null) {
            String imgPaths = bean.getMarkLocalPaths();
            if (!TextUtils.isEmpty(imgPaths)) {
                answerImgUrlList.addAll(Arrays.asList(imgPaths.split("@##@")));
            }
        }

        return answerImgUrlList;
    }

    private void setMarkLocalImgs(List<String> imgPathList) {
        String markLocalImgs = "";
        if (imgPathList != null && imgPathList.size() > 0) {
            for (String imgPath : imgPathList) {
                markLocalImgs += imgPath + "@##@";
            }
            markLocalImgs = markLocalImgs.substring(0, markLocalImgs.length() - "@##@".length());
        }

        StuQuestionInfoBean bean = stuQuestList.get(0);
        if (bean != null) {
            bean.setMarkLocalPaths(markLocalImgs);
        }
    }

    /**
     * Uses the same joining rule as setMarkLocalImgs and overwrites the teacher marking URLs on
     * the first entry.
     */
    private void setTchMarkImgs(List<String> imgUrlList) {
        String tchMarkImgs = "";
        if (imgUrlList != null && imgUrlList.size() > 0) {
            for (String imgUrl : imgUrlList) {
                tchMarkImgs += imgUrl + "@##@";
            }
            tchMarkImgs = tchMarkImgs.substring(0, tchMarkImgs.length() - "@##@".length());
        }

        StuQuestionInfoBean bean = stuQuestList.get(0);
        if (bean != null) {
            bean.setTchMarkingImgUrl(tchMarkImgs);
        }
    }

    private void initDoodleParams() {

        mDoodleParams = new DoodleParams();

        mDoodleParams.mIsFullScreen = false;

        // The doodle image path is built from the paths collected by the current load chain, so
        // that chain must have finished first.
        mImagePath = CustomUtil.getImgPathByList(mImagePaths);
        Logger.d(TAG, "initDoodleParams", "mImagePath=" + mImagePath);
        // 图片路径，可以是sd卡上的路径，也可以是asset目录下的路径（使用asset的时候，路径名要以"asset://"开头，如"asset://image.jpg"）

        mDoodleParams.mImagePath = mImagePath;
        // 初始化画笔大小
        // 不是最终的画笔大小，最终画笔大小 = 图片最短边 * 画笔大小比例。取值范围为[0-1]
        String[] dirAndName = ImageUtil.getDirAndFileName(mImagePath);
        // Index 1 of the result is taken as the file name.
        String prefix = dirAndName[1];
        Logger.d(TAG, "initDoodleParams", "fileName=" + prefix);
        prefix.split("\\.");

        // This 1.0 is the ratio described above, not a pixel size.
        mDoodleParams.mPaintUnitSize = Float.parseFloat("1.0");

        // 初始化画笔颜色
        mDoodleParams.mPaintColor = Color.parseColor("#fe415b");

        // 初始化是否支持缩放item
        mDoodleParams.mSupportScaleItem = true;
        // 初始化是否可拖动边界
        mDoodleParams.mIsDrawableOutside = false;
    }

    /** 初始化方法.
     * @param reSetScale : 是否重置图片大小
     */
    private void initDoodle(boolean reSetScale) {

        // curQuestIndex starts at -1, so it must hold a valid index before this runs, or get
        // throws IndexOutOfBoundsException.
        QuestionInfoBean quest = questList.get(curQuestIndex);

        // 组合照片
        if (curPicMergeType == 1) {
            // The merged picture is written to mImagePath before it is decoded, so this step must
            // come first.
            CustomUtil.saveMergeBitmapLand(mImagePaths, mImagePath, this);
        } else {
            CustomUtil.saveMergeBitmap(mImagePaths, mImagePath, this);
        }
        // 添加涂鸦层
        Bitmap bm = BitmapFactory.decodeFile(mImagePath);
        Logger.d("ExamMarkActivityLand", "initDoodle", "bitmap=" + bm + ", mDoodleLastScale=" + mDoodleLastScale);

        // If the merged file cannot be decoded, the screen closes instead of showing an empty
        // canvas.
        if (bm == null) {
            Logger.d("ExamMarkActivityLand", "initDoodle", "bitmap is null! finish");
            finish();
            return;
        }

        // Clear the old view so the container holds only one DoodleView after the addView below.
        if (doodleContainer != null && doodleContainer.getChildCount() > 0) {
            doodleContainer.removeAllViews();
        }
        // Keep the zoom and pan of the view being replaced, but only when reSetScale is false.
        // This must read from the old mDoodle before it is reassigned below; -1 makes onReady fit
        // the image afresh.
        if (mDoodle != null && !reSetScale) {
            mDoodleLastScale = mDoodle.getDoodleScale();
            mDoodleTranslationX = mDoodle.getDoodleTranslationX();
            mDoodleTranslationY = mDoodle.getDoodleTranslationY();
        } else {
            mDoodleLastScale = -1;
        }

        // 创建Doodle
        mDoodle = mDoodleView = new DoodleViewWrapper(this, bm, new IDoodleListener() {
            @Override
            public void onSaved(IDoodle doodle, Bitmap bitmap, final Runnable callback) {
                String savePath = mDoodleParams.mSavePath;
                boolean savePathIsDir = mDoodleParams.mSavePathIsDir;
                File saveFile;
                File saveDir;
                // With no save path, the file goes under DCIM/Doodle with a millisecond timestamp
                // name.
                if (TextUtils.isEmpty(savePath)) {  // 保存路径为空
                    File dcim = new File(Environment.getExternalStorageDirectory(), "DCIM");
                    saveDir = new File(dcim, "Doodle");
                    if (!saveDir.exists()) {
                        saveDir.mkdirs();
                    }
                    saveFile = new File(saveDir, System.currentTimeMillis() + ".jpg");
                } else {
                    if (savePathIsDir) { // 传进来是文件夹
                        saveDir = new File(savePath);
                        saveFile = new File(saveDir, System.currentTimeMillis() + ".jpg");
                    } else { // 传进来的是文件
                        saveFile = new File(savePath);
                        saveDir = saveFile.getParentFile();
                    }
                }

                saveDir.mkdirs();
                FileOutputStream fos = null;

                try {
                    fos = new FileOutputStream(saveFile);
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 95, fos);

                    // Always the first student entry. An empty list throws here and goes through
                    // the catch, which ends the screen with result -111.
                    StuQuestionInfoBean stuQuest = stuQuestList.get(0);
                    Logger.d("ExamMarkActivityLand", "onSaved", "savePath=" + savePath);
                    stuQuest.setCurMarkLocalPath(savePath);

                    // 如果旋转过图片, 保存时需恢复到原图水平角度
                    int rotation = mDoodle.getDoodleRotation();
                    float scale = mDoodle.getDoodleScale();
                    Logger.d("ExamMarkActivityLand", "onSaved", "rotation=" + rotation + ", scale=" + scale);
                    // Only positive rotations are undone, so the split pieces line up with the
                    // unrotated originals.
                    if (rotation > 0) {
                        bitmap = Bimp.rotateBitmap(bitmap, -rotation);
                    }
                    QuestionInfoBean quest = questList.get(curQuestIndex);
                    // 保存拆分后的图片
                    List<String> markList = null;
                    // The split must use the same merge type that initDoodle used to build the
                    // image, or the pieces are cut at the wrong places.
                    if (curPicMergeType == 1) {
                        markList = CustomUtil.saveSplitBitmapLand(bitmap, mImagePaths,ExamMarkActivityLand.this, savePathIsDir);
                    } else {
                        markList = CustomUtil.saveSplitBitmap(bitmap, mImagePaths, ExamMarkActivityLand.this, savePathIsDir);
                    }

                    // 刷新批阅过的图片
                    setMarkLocalImgs(markList);

                    handleCommit();

                } catch (Exception e) {
                    // On failure isCommitting is cleared, a toast is shown and onError closes the
                    // screen. On success the asynchronous commit callbacks clear it.
                    isCommitting = false;
                    ToastUtil.show(ExamMarkActivityLand.this, "批阅图片保存失败，请稍后重试");
                    e.printStackTrace();
                    onError(-2, e.getMessage());
                } finally {
                    Util.closeQuietly(fos);
                }
            }

            // Sets result code -111 and closes the screen.
            public void onError(int i, String s) {
                setResult(RESULT_ERROR);
                Logger.d("ExamMarkActivityLand", "onError", "bitmap is null! finish");
                finish();
            }

            @Override
            public void onReady(IDoodle doodle) {
                // Paint size priority: unit size times getUnitSize, then pixel size, then the
                // view's default. For example, a unit size of 6 with a unit of 2 gives 12.
                float paintSize = 0;
                if (mDoodleParams.mPaintUnitSize > 0) {
                    paintSize = mDoodleParams.mPaintUnitSize * mDoodle.getUnitSize();
                }
                if (paintSize <= 0) {
                    if (mDoodleParams.mPaintPixelSize > 0) {
                        paintSize = mDoodleParams.mPaintPixelSize;
                    } else {
                        paintSize = mDoodle.getSize(); // 默认画笔大小
                    }
                }
                mDoodle.setSize(paintSize);
                // Drawing is enabled only while the pen icon is selected; otherwise the view is in
                // edit mode.
                mDoodleView.setEditMode(!penHandIv.isSelected());
                mDoodle.setShape(DoodleShape.HAND_WRITE);
                mDoodle.setColor(new DoodleColor(mDoodleParams.mPaintColor)); // 画笔颜色
                mDoodle.setZoomerScale(mDoodleParams.mZoomerScale);
                mDoodle.setDoodleMinScale(1); // 设置图片最小缩放比例

                Logger.d("ExamMarkActivityLand", "onReady", "mDoodleLastScale=" + mDoodleLastScale
                        + ", mTouchCentreX=" + mTouchCentreX + ", mTouchCentreY=" + mTouchCentreY);

                Bitmap bitmap = doodle.getDoodleBitmap();
                // Translation is applied after the scale, because scaling about a pivot shifts the
                // translation. The pinch focus is in view coordinates, so toX/toY convert it to
                // bitmap coordinates; with no pinch recorded, the bitmap centre is the pivot.
                if (mDoodleLastScale > 0) {
                    // 恢复上次缩放程度
                    if (mTouchCentreX > 0 || mTouchCentreY > 0) {
                        doodle.setDoodleScale(mDoodleLastScale, mDoodleView.toX(mTouchCentreX), mDoodleView.toY(mTouchCentreY));
                    } else {
                        doodle.setDoodleScale(mDoodleLastScale, bitmap.getWidth() / 2, bitmap.getHeight() / 2);
                    }
                    doodle.setDoodleTranslation(mDoodleTranslationX, mDoodleTranslationY);
                } else if (mDoodleLastScale <= 0) { // 初始状态 ,设置图片展示大小

                    DisplayMetrics testMetrics = new DisplayMetrics();
                    getWindowManager().getDefaultDisplay().getMetrics(testMetrics);
                    // 按视图宽度适配, 最大不超过1倍
                    float scale = (float) mDoodleView.getWidth() / (float) bitmap.getWidth();
                    if (scale < 1) {
                        doodle.setDoodleScale(scale, bitmap.getWidth() / 2, bitmap.getHeight() / 2);
                    } else {
                        doodle.setDoodleScale(1, bitmap.getWidth() / 2, bitmap.getHeight() / 2);
                    }
                }
                mTouchGestureListener.setSupportScaleItem(mDoodleParams.mSupportScaleItem);

                // Brush and eraser scale from the current size, and the others from the unit size.
                // For example, a size of 10 gives a brush of 6 and an eraser of 25.
                mPenSizeMap.put(DoodlePen.BRUSH, mDoodle.getSize() * 0.6f);
                mPenSizeMap.put(DoodlePen.MOSAIC, mDoodle.getUnitSize() * 20);
                mPenSizeMap.put(DoodlePen.COPY, mDoodle.getUnitSize() * 20);
                mPenSizeMap.put(DoodlePen.ERASER, mDoodle.getSize() * 2.5f);
                mPenSizeMap.put(DoodlePen.TEXT, mDoodle.getUnitSize() * 16);
                mPenSizeMap.put(DoodlePen.BITMAP, mDoodle.getUnitSize() * 30);


                int i = mDoodleView.getBitmap().getWidth();
                // The tick or cross mark goes at 63% of the bitmap width. For example, a width of
                // 2000 gives 1260, and the score sits 60 dp further right. Both are 45 dp from the
                // top.
                rightOrWrongBmpX = (int) (i * 0.63);

                rightOrWrongBmpY = ScreenUtil.dip2px(45);

                scoreBmpX = rightOrWrongBmpX + ScreenUtil.dip2px(60);
                scoreBmpY = ScreenUtil.dip2px(45);

                textDoodleX = mDoodleView.getBitmap().getWidth() / 2;
                textDoodleY = mDoodleView.getBitmap().getHeight() / 2;

                // 添加默认输入框
                if (curScoreType == 3) {
                    handleScorePointClick();
                    initDoodleText();
                }
            }
        }, null);

        // 创建手势监听
        mTouchGestureListener = new DoodleOnTouchGestureListener(mDoodleView, new DoodleOnTouchGestureListener.ISelectionListener() {
            // Pen, colour and size in use before the first selection. They are captured once, so
            // moving between items keeps the originals, and they are restored when nothing remains
            // selected.
            IDoodlePen mLastPen = null;
            IDoodleColor mLastColor = null;
            Float mSize = null;

            IDoodleItemListener mIDoodleItemListener = new IDoodleItemListener() { // 监听Doodle Item的属性变化
                @Override
                public void onPropertyChanged(int property) {

                    Logger.d("ExamMarkActivityLand", "onPropertyChanged", "property=" + property);
                    IDoodleSelectableItem selectedItem = mTouchGestureListener.getSelectedItem();
                    if (selectedItem == null) {
                        return;
                    }
                }

            };

            @Override
            public void onCreateSelectableItem(IDoodle doodle, float x, float y) {
                Logger.d("ExamMarkActivityLand", "onCreateSelectableItem", "pen=" + mDoodle.getPen() + ", x=" + x + ", y=" + y);
                Bitmap mosaicBitmap = BitmapFactory.decodeFile(mImagePath);
                // Taps are in bitmap coordinates. A tap outside the image creates no item.
                if (!(x >= 0 && x <= mosaicBitmap.getWidth() && y >= 0 && y <= mosaicBitmap.getHeight())) {
                    return;
                }

                if (mDoodle.getPen() == DoodlePen.TEXT) {
                    createDoodleText(null, x, y);
                } else if (mDoodle.getPen() == DoodlePen.BITMAP) {
                    createDoodleBitmap(null, x, y);
                }
            }

            @Override
            public void onSelectedItem(IDoodle doodle, IDoodleSelectableItem selectableItem, boolean selected) {
                if (selected) {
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

                    // Added on select and removed on deselect, so an item holds the listener only
                    // while it is selected.
                    selectableItem.addItemListener(mIDoodleItemListener);
                } else {
                    selectableItem.removeItemListener(mIDoodleItemListener);
                    if (mTouchGestureListener.getSelectedItem() == null) { // 没有选择的item
                        if (mLastPen != null) { // 恢复画笔
                            mDoodle.setPen(mLastPen);
                            mLastPen = null;
                        }
                        if (mLastColor != null) { // 恢复颜色
                            mDoodle.setColor(mLastColor);
                            mLastColor = null;
                        }
                        if (mSize != null) { // 恢复画笔大小
                            mDoodle.setSize(mSize);
                            mSize = null;
                        }
                    }
                }
            }

            @Override
            public void onItemOperate(IDoodle doodle, IDoodleSelectableItem selectableItem, DoodleItemOperate operate) {
                Logger.d("ExamMarkActivityLand", "onItemOperate", "curScoreType=" + curScoreType + ", operate=" + operate);
                // Remove, plus and minus on items edit the score text only in score type 3.
                if (curScoreType != 3) {
                    return;
                }

                if (operate == DoodleItemOperate.REMOVE) {
                    removeDoodleText();
                } else if (operate == DoodleItemOperate.PLUS || operate == DoodleItemOperate.MINUS) {
                    editDoodleText(operate);
                }
            }
        }) {
            @Override
            public void setSupportScaleItem(boolean s) {
                super.setSupportScaleItem(s);
            }

            @Override
            public boolean onScale(ScaleGestureDetectorApi27 detector) {
                // Record the pinch focus in view coordinates, so a rebuilt view can zoom about the
                // same point.
                mTouchCentreX = detector.getFocusX();
                mTouchCentreY = detector.getFocusY();
                return super.onScale(detector);
            }
        };

        DoodleTouchDetector detector = new DoodleTouchDetector(getApplicationContext(), mTouchGestureListener);
        mDoodleView.setDefaultTouchDetector(detector);
        mDoodle.setIsDrawableOutside(mDoodleParams.mIsDrawableOutside); // 设置是否可以把doodle推到屏幕外

        doodleContainer.addView(mDoodleView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        mDoodle.setDoodleMinScale(mDoodleParams.mMinScale); // 设置图片最小缩放比例
        mDoodle.setDoodleMaxScale(mDoodleParams.mMaxScale); // 设置图片最大缩放比例
    }

    /**
     * Returns false for eraser, bitmap, copy and mosaic pens, and true for all others.
     */
    private boolean canChangeColor(IDoodlePen pen) {
        return pen != DoodlePen.ERASER && pen != DoodlePen.BITMAP && pen != DoodlePen.COPY && pen != DoodlePen.MOSAIC;
    }

    private void createDoodleText(final DoodleText doodleText, final float x, final float y) {
        if (isFinishing()) {
            return;
        }
        if (curScoreType == 3) {
            // With point scoring (curScoreType 3), tapping before choosing a score value at
            // position 2 or higher only shows a toast and places no label.
            if (curScorePointSelPos < 2) {
                ToastUtil.show(context, "\u8bf7\u9009\u62e9\u70b9\u51fb\u6253\u5206\u5206\u503c");
                return;
            } else if (curScorePointSelPos > 1) {
                // Adapter positions 0 and 1 hold no score value, so a position maps to
                // allScoreWithCommonList two slots earlier; for example, position 2 reads list
                // index 0 and position 5 reads index 3.
                float curScoreFromAdapter = allScoreWithCommonList.get(curScorePointSelPos - 2);
                boolean isValid = handleAnswerSimplerScoreClick(curScorePointSelPos, "" + curScoreFromAdapter);
                if (!isValid) {
                    return;
                }
                // The total is recalculated only after handleAnswerSimplerScoreClick accepts the
                // value, so a rejected tap leaves both the total and the canvas unchanged.
                setTotalScoreForScorePoint();

                String score = "" + curScoreFromAdapter;
                score = CustomUtil.getScoreText(score);
                // Zero and positive scores get a leading "+", so 2 is drawn as "+" followed by the
                // text from CustomUtil.getScoreText, and 0 as "+" too. A negative value keeps its
                // own sign.
                if (curScoreFromAdapter >= 0) {
                    score = "+" + score;
                }

                if (doodleText == null) {
                    Logger.d("ExamMarkActivityLand", "createDoodleText", "x=" + x + ", y=" + y);
                    IDoodleSelectableItem item = new DoodleText(this, mDoodle, score, mDoodle.getSize(), mDoodle.getColor().copy(), x, y);

                    int curSelIndex = 0;
                    // A single-answer question always tags the label with sub index 0; otherwise
                    // the label carries the sub-item currently selected in the score adapter.
                    if (!isAnswerSingle()) {
                        curSelIndex = answerMarkScoreAdapter.getCurSelectIndex();
                    }

                    ((DoodleText) item).setSub(curSelIndex);
                    item.setShouldSave(false);
                    mDoodle.addItem(item);
                } else {
                    // An existing label is reused and only its text changes, so its position stays
                    // where it was first placed.
                    doodleText.setText(score);
                }
                mDoodle.refresh();
            }
        }
    }

    private void showDoodleText(final DoodleText doodleText, String text, final float x, final float y, boolean isScore, int mColor) {
        mDoodle.setPen(DoodlePen.TEXT);
        if (isScore) {
            // Score labels are drawn at twice the stored text pen size. mPenSizeMap must already
            // hold a DoodlePen.TEXT entry, or unboxing the null fails here.
            mDoodle.setSize(mPenSizeMap.get(DoodlePen.TEXT) * 2.0F);
        } else {
            mDoodle.setSize(mPenSizeMap.get(DoodlePen.TEXT));
        }

        if (doodleText == null) {
            IDoodleSelectableItem item = new DoodleText(this, mDoodle, text, mDoodle.getSize(), new DoodleColor(mColor), x, y);
            mDoodle.addItem(item);
            // Only a non-score label is selected after it is added, so the marker can go on
            // editing it; a score label is left unselected.
            if (!isScore) {
                mTouchGestureListener.setSelectedItem(item);
            }
            mDoodle.refresh();
            if (isScore) {
                // A score label can be neither undone nor edited. It is kept under one fixed key,
                // so the map holds only the latest score label.
                item.setCanUndo(false);
                ((DoodleText) item).setDoodleEditable(false);
                canRemoveDoodleItem.put("SCORE_DOODLE_ITEM", item);
                mDoodleView.setEditMode(true);
            } else {
                mDoodleView.setEditMode(true);
            }
        } else {
            doodleText.setText(text);
        }
    }

    private void showScoreBmp(final DoodleBitmap doodleBitmap, final float x, final float y) {
        // The size comes from the BITMAP entry of mPenSizeMap, which must be present before this
        // runs.
        mDoodle.setPen(DoodlePen.BITMAP);
        mDoodle.setSize(mPenSizeMap.get(DoodlePen.BITMAP));

        Bitmap bitmap = null;
        int resRightOrWrong = -1;
        // curFuncId 1, 2 and 3 choose the right, wrong and half-right mark images.
        if (curFuncId == 1) {
            resRightOrWrong = R.mipmap.bitmap_right;
        } else if (curFuncId == 2) {
            resRightOrWrong = R.mipmap.bitmap_wrong;
        } else if (curFuncId == 3) {
            resRightOrWrong = R.mipmap.bitmap_half_right;
        }
        bitmap = BitmapFactory.decodeResource(getResources(), resRightOrWrong);
        Logger.d("ExamMarkActivityLand", "createDoodleBitmap", "bitmap=" + bitmap);
        // A null item means a new mark is placed at the tap point. Otherwise the existing mark
        // keeps its position and only its image is swapped.
        if (doodleBitmap == null) {
            IDoodleSelectableItem item = new DoodleBitmap(mDoodle, bitmap, mDoodle.getSize(), x, y);
            item.setCanUndo(false);
            mDoodle.addItem(item);
            ((DoodleBitmap) item).setDoodleEditable(false);
            // This key is shared with createDoodleBitmap, so both methods replace the same single
            // right-or-wrong entry.
            canRemoveDoodleItem.put("RIGHT_OR_WRONG_DOODLE_ITEM", item);
        } else {
            doodleBitmap.setBitmap(bitmap);
        }
        mDoodle.refresh();
    }

    private void createDoodleBitmap(final DoodleBitmap doodleBitmap, final float x, final float y) {
        Bitmap bitmap = null;
        int resRightOrWrong = -1;
        if (curFuncId == 1) {
            resRightOrWrong = R.mipmap.bitmap_right;
        } else if (curFuncId == 2) {
            resRightOrWrong = R.mipmap.bitmap_wrong;
        } else if (curFuncId == 3) {
            resRightOrWrong = R.mipmap.bitmap_half_right;
        }
        bitmap = BitmapFactory.decodeResource(getResources(), resRightOrWrong);
        Logger.d("ExamMarkActivityLand", "createDoodleBitmap", "bitmap=" + bitmap);
        if (doodleBitmap == null) {
            // Unlike showScoreBmp, this uses whatever size the doodle already has. The pen
            // switches to BITMAP only after the item is drawn.
            IDoodleSelectableItem item = new DoodleBitmap(mDoodle, bitmap, mDoodle.getSize(), x, y);
            item.setCanUndo(false);
            mDoodle.addItem(item);
            ((DoodleBitmap) item).setDoodleEditable(false);
            canRemoveDoodleItem.put("RIGHT_OR_WRONG_DOODLE_ITEM", item);
        } else {
            doodleBitmap.setBitmap(bitmap);
        }
        mDoodle.refresh();
        mDoodle.setPen(DoodlePen.BITMAP);
    }

    private void handleCommit() {
        // When the doodle picture must be uploaded, commit goes through getOssConfig with the
        // local image paths; otherwise it commits at once.
        boolean needLoadImg = needDoodlePicUpload();
        savemarkinginfo(needLoadImg);
    }

    private void savemarkinginfo(boolean needLoadImg) {
        if (needLoadImg) {
            List<String> imgPaths = new ArrayList<>();

            List<String> loaclPaths = getMarkLocalImgs();
            if (loaclPaths != null && loaclPaths.size() > 0) {
                imgPaths.addAll(loaclPaths);
            }

            getOssConfig(imgPaths);
        } else {
            List<String> imageUrls = new ArrayList<>();
            // Existing teacher marking images are sent again only when they were loaded and are
            // being shown; otherwise an empty URL list is committed.
            if (hasLoadImg && isShowMarkingImg) {
                imageUrls.addAll(getTchMarkImg());
            }

            commitMarkinginfo(imageUrls);
        }
    }

    private void commitMarkinginfo(final List<String> imageUrls) {
        List<BatchSaveMarkingInfoReq> saveMarkingQustions = new ArrayList<>();

        List<BatchSaveExceptionInfoReq> exceptionInfos = new ArrayList<>();

        List<Float> allQuestTotalScores = new ArrayList<>();

        float allQuestTotalScore = 0;

        // The student is captured now so the response callback updates the student who was
        // committed, even if curStu has moved on.
        final QuestionMissionsBean commitStu = curStu;

        // curQuestIndex starts at -1 and must point at a loaded question before a commit.
        QuestionInfoBean questionInfo = questList.get(curQuestIndex);

        setCommitClickInfo();

        for (int i = 0; i < stuQuestList.size(); i++) {
            StuQuestionInfoBean stuQuestion = stuQuestList.get(i);
            BatchSaveMarkingInfoReq req = new BatchSaveMarkingInfoReq();

            req.setClickInfo(stuQuestion.getClickInfo());

            List<StuQuestionInfoItemBean> itemList = stuQuestion.getItemInfoList();

            if (stuQuestion.isExceptionTmp()) {
                BatchSaveExceptionInfoReq exceptionInfoBean = new BatchSaveExceptionInfoReq();
                if (isAssist) {
                    if (operType == 2) {
                        exceptionInfoBean.setMarkingMissionDetailId(stuQuestion.getMissionDetailId() + "");
                    } else {
                        // This reads stuAnswers at the same index i, so that list must stay
                        // parallel to stuQuestList.
                        exceptionInfoBean.setMarkingMissionDetailId(stuQuestionInfoEfficientBean.getStuAnswers().get(i).get(0).getMarkingMissionDetailId() + "");
                    }
                } else {
                    if (operType == 2) {
                        exceptionInfoBean.setMarkingMissionDetailId(stuQuestion.getMissionDetailId() + "");
                    } else if (operType == 1) {
                        exceptionInfoBean.setMarkingMissionDetailId(stuQuestion.getMarkingMissionDetailId() + "");
                    } else {
                        exceptionInfoBean.setMarkingMissionDetailId(stuQuestion.getMarkingMissionDetailId() + "");
                    }
                }
                exceptionInfoBean.setMessageLabel(stuQuestion.getMessageLabelTmp());
                exceptionInfoBean.setComment(stuQuestion.getCommentTmp());

                exceptionInfos.add(exceptionInfoBean);
            }

            float stuScore = 0;

            if (imageUrls != null && imageUrls.size() > 0) {
                String markingImgUrl = "";
                for (String url : imageUrls) {
                    // URLs are joined with "@##@" and the trailing separator is cut off, so ["a",
                    // "b"] gives "a@##@b". The list is non-empty here, so the cut never goes below
                    // zero.
                    markingImgUrl += url + "@##@";
                }
                markingImgUrl = markingImgUrl.substring(0, markingImgUrl.length() - "@##@".length());
                req.setMarkingImgUrl(markingImgUrl);
            }

            List<String> scoreList = new ArrayList<>();
            for (StuQuestionInfoItemBean item : itemList) {
                String commitScore = item.getCurMarkScore();
                Logger.d("ExamMarkActivityLand", "commitMarkinginfo", "i=" + i + ", score=" + commitScore);
                // An empty or negative item score is committed as the full question score when
                // curScoreType is 3 and curScorePointType is 2, and as 0 otherwise.
                if (TextUtils.isEmpty(commitScore) || Float.valueOf(commitScore) < 0) {
                    if (curScoreType == 3 && curScorePointType == 2) {
                        commitScore = stuQuestion.getQuestionScore() + "";
                    } else {
                        commitScore = "0";
                    }
                }
                if (Float.valueOf(commitScore) >= 0) {
                    stuScore += Float.valueOf(commitScore);
                    commitScore = CustomUtil.getScoreText(commitScore);
                    scoreList.add(commitScore);
                }
            }

            // In batch mode each question's total is kept in stuQuestList order for the
            // per-student update after saving; otherwise all totals add up to one figure.
            if (isBatchMode(questionInfo)) {
                allQuestTotalScores.add(stuScore);
            } else {
                allQuestTotalScore += stuScore;
            }

            if (!stuQuestion.isCutQuestion() && isShortAnswerOrComposition(questionInfo.getQuestionTypeCode())) {

                String answerFlag = stuQuestion.getStuAnswerFlag();
                // A tag is sent only when the typical flag changes: set where none was, cleared
                // where one was, or replaced by different text. Two empty values send nothing.
                if ((TextUtils.isEmpty(answerFlag) && !TextUtils.isEmpty(curTypical)) ||
                        (!TextUtils.isEmpty(answerFlag) && TextUtils.isEmpty(curTypical)) ||
                        (!TextUtils.isEmpty(answerFlag) && !TextUtils.isEmpty(curTypical) && !answerFlag.equals(curTypical))) {
                    StuQuestionTagBeanReq tagBean = new StuQuestionTagBeanReq();
                    tagBean.setAnswerFlag(curTypical);
                    tagBean.setStuQuestionId(stuQuestion.getStuQuestionId());
                    Logger.d("ExamMarkActivityLand", "commitMarkinginfo", "curTypical=" + curTypical);
                    req.setStuQuestionTag(tagBean);
                }
            }

            req.setItemScores(scoreList);
            req.setStuScore(CustomUtil.getScoreText(stuScore + ""));
            req.setComment("");

            // The correct flag is 1 for the exact full score, 0 for zero, and 2 for anything
            // between. No flag is set when the question score is empty.
            if (!TextUtils.isEmpty(stuQuestion.getQuestionScore())) {
                if (stuScore == Float.valueOf(stuQuestion.getQuestionScore())) {
                    req.setCorrectFlag(1);
                } else if (stuScore == 0) {
                    req.setCorrectFlag(0);
                } else {
                    req.setCorrectFlag(2);
                }
            }
            if (isAssist) {
                if (operType == 2) {
                    req.setMarkingMissionDetailId("" + stuQuestion.getMissionDetailId());
                } else {
                    req.setMarkingMissionDetailId("" + stuQuestion.getMarkingMissionDetailId());
                }
            } else {
                if (operType == 2) {
                    req.setMarkingMissionDetailId("" + stuQuestList.get(i).getMissionDetailId());
                } else if (operType == 1) {
                    req.setMarkingMissionDetailId("" + stuQuestList.get(i).getMarkingMissionDetailId());
                } else {
                    req.setMarkingMissionDetailId("" + stuQuestList.get(i).getMarkingMissionDetailId());
                }
            }
            saveMarkingQustions.add(req);
        }

        // The total is copied into a final local so the callback below can read it.
        float finalAllQuestTotalScore = allQuestTotalScore;

        List<StuQuestionInfoBean> group = groupQustions;

        String stuQuestionId = "";
        // The group id is the first group question's markingMissionDetailId for operType 1, and
        // its stuQuestionId otherwise. It stays empty when there is no group.
        if (group != null && group.size() > 0) {
            StuQuestionInfoBean questionInfoBean = groupQustions.get(0);
            if (questionInfoBean != null) {
                if (operType == 1) {
                    stuQuestionId += questionInfoBean.getMarkingMissionDetailId();
                } else {
                    stuQuestionId = questionInfoBean.getStuQuestionId();
                }
            }
        }

        List<String> idlist = getGroupIdByQuest(curQuestIndex);

        Logic.get().batchSaveMarkingInfo(operType, stuQuestionId, saveMarkingQustions, idlist,exceptionInfos, new Logic.OnBatchSaveMarkingInfoResult() {
            @Override
            public void onResDataResult(Result result) {
                // The committing flag is cleared on every response and on failure, so another
                // commit can start.
                isCommitting = false;

                hideProgressDialog();
                if (isNotPresent(result)) {
                    showNotPresentDialog();
                } else if (isMarkedByOther(result)) {
                    ToastUtil.show(context, result.getMsg());
                    handleMarkedByOther();
                } else if (result != null) {
                    if (Result.checkResult(context, result, true)) {
                        QuestionInfoBean questionInfoBean = questList.get(curQuestIndex);

                        if (commitStu != null && !isAssist && questionMissionsList != null && questionMissionsList.size() > 0) {
                            List<QuestionMissionsBean> horiStuList = new ArrayList<>();

                            if (isBatchMode(questionInfoBean)) {
                                List<QuestionMissionsBean> group = getStuPageList(curQuestIndex, commitStu);
                                if (group != null && group.size() > 0) {
                                    horiStuList.addAll(group);
                                }
                            }

                            if (horiStuList.size() == 0) {
                                horiStuList.add(commitStu);
                            }

                            for (QuestionMissionsBean stu : questionMissionsList) {
                                for (int i = 0; i < horiStuList.size(); i++) {
                                    QuestionMissionsBean horiStu = horiStuList.get(i);

                                    if (stu != null && stu.getIndex() == horiStu.getIndex()) {
                                        stu.setHasMarked(true);

                                        // allQuestTotalScores.get(i) assumes horiStuList is in the
                                        // same order as stuQuestList. If the index is out of
                                        // range, the single summed total is used instead.
                                        if (isBatchMode(questionInfoBean) && i < allQuestTotalScores.size()) {
                                            stu.setScore(allQuestTotalScores.get(i));
                                        } else {
                                            stu.setScore(finalAllQuestTotalScore);
                                        }
                                    }
                                }
                            }
                        }

                        // curStu is re-pointed to the matching instance in questionMissionsList,
                        // so getNextStu starts from the entry just marked.
                        if (commitStu != null && questionMissionsList != null && questionMissionsList.size() > 0) {
                            for (QuestionMissionsBean stu : questionMissionsList) {
                                if (stu != null && stu.getIndex() == curStu.getIndex()) {
                                    curStu = stu;
                                }
                            }
                        }

                        int count = getUnmarkStuCount(questionMissionsList);
                        int size = questionMissionsList.size();

                        // stuQuestList must be non-empty. Only its first question's local flag is
                        // updated to match what was sent.
                        StuQuestionInfoBean showAnsQustion = stuQuestList.get(0);

                        if (!showAnsQustion.isCutQuestion() && isShortAnswerOrComposition(questionInfoBean.getQuestionTypeCode())) {
                            String answerFlag = showAnsQustion.getStuAnswerFlag();
                            if ((TextUtils.isEmpty(answerFlag) && !TextUtils.isEmpty(curTypical)) ||
                                    (!TextUtils.isEmpty(answerFlag) && TextUtils.isEmpty(curTypical)) ||
                                    (!TextUtils.isEmpty(answerFlag) && !TextUtils.isEmpty(curTypical) && !answerFlag.equals(curTypical))) {
                                showAnsQustion.setStuAnswerFlag(curTypical);
                            }
                        }

                        // After the first successful save, a task count of 0 becomes 1.
                        if (questionInfoBean.getTaskCount() == 0) {
                            questionInfoBean.setTaskCount(1);
                        }

                        if (imageUrls != null && imageUrls.size() > 0) {
                            setTchMarkImgs(imageUrls);
                        }

                        // Assist mode and operType 2 reload the mission list with isCommitting set
                        // again. Otherwise the next student is loaded unless the last-student
                        // dialog was shown.
                        if (isAssist || operType == 2) {
                            isCommitting = true;
                            getQuestionMissionsApp(curQuestIndex, false, false, true, false, false);
                        } else {
                            boolean isShowAllDialog = handleDialogForLastStu();

                            if (!isShowAllDialog) {
                                clearGlidePic();
                                // load the next student
                                mImagePaths.clear();
                                // The preload state is set before the request so the loaded data
                                // is handled as the next student.
                                preloadBean.setLoadStatus(ExamMarkPreloadState.STU_NEXT);
                                getStuQuestionInfo(curQuestIndex, getNextStu(curQuestIndex, curStu));
                            }
                        }
                    } else {
                        // No toast is shown for a null code or for the codes listed here.
                        if (result.getCode() != null && !"600".equals(result.getCode()) && !"AUTH_ANOTHERNEW".equals(result.getCode())
                                && !"AUTH_EXPIRED".equals(result.getCode()) && !"S3".equals(result.getCode())) {
                            ToastUtil.show(context, result.getMsg());
                        }
                    }
                } else {
                    // A null result is reported as a network error.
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
     * Fetches temporary STS credentials, then uploads the marking images to OSS. Every outcome
     * other than starting the upload clears isCommitting and closes the upload dialog so that a
     * new submit is possible.
     */
    private void getOssConfig(final List<String> filePaths) {
        if (mUploadFileDialog == null) {
            mUploadFileDialog = new UploadFileDialog(context, R.style.CustomDialog);
        }
        mUploadFileDialog.setCanceledOnTouchOutside(false);

        Logic.get().getststokeninfo("MARKING_TEACHER_IMG", new Logic.OnGetststokeninfoResult() {
            @Override
            public void onResDataResult(GetststokeninfoRet result) {
                if (result != null) {
                    if (Result.checkResult(context, result, true)) {
                        StsTokenInfoBean stsTokenInfo = result.getData();
                        if (stsTokenInfo != null) {
                            OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(stsTokenInfo.getAccessKeyId(), stsTokenInfo.getAccessKeySecret(),
                                    stsTokenInfo.getSecurityToken());
                            ClientConfiguration conf = new ClientConfiguration();
                            // 15 * 1000 = 15000 ms.
                            conf.setConnectionTimeout(15 * 1000); // 连接超时
                            conf.setSocketTimeout(15 * 1000); // socket超时
                            conf.setMaxConcurrentRequest(8); // 最大并发请求数
                            conf.setMaxErrorRetry(2); // 失败后最大重试次数

                            OSSClient oss = new OSSClient(getApplicationContext(), stsTokenInfo.getEndpoint(), credentialProvider, conf);

                            // 开始上传
                            curUploadIndex = 0;
                            // 保存上传后的图片全路径
                            imgUrls.clear();

                            // curQuestIndex must already point into questList and stuQuestList
                            // must not be empty, or these get calls throw.
                            QuestionInfoBean bean = questList.get(curQuestIndex);
                            StuQuestionInfoBean stuQuestionInfoBean = stuQuestList.get(0);
                            String ossBucket = stsTokenInfo.getBucket();
                            // oss文件保存目录
                            String ossPath = stsTokenInfo.getObjPrefix() + bean.getExamPaperId() + "/" + stuQuestionInfoBean.getStuExamPaperId() + "/";
                            postToOss(ossBucket, ossPath, oss, filePaths);
                        } else {
                            isCommitting = false;
                            dismissUploadDialog();
                            ToastUtil.show(context, "获取sts信息错误，请稍后重试");
                        }
                    } else {
                        // For a null code or one of these codes no toast is shown here; every
                        // other failed code shows the server message.
                        if (result.getCode() == null || ("600").equals(result.getCode()) || "AUTH_ANOTHERNEW".equals(result.getCode())
                                || "AUTH_EXPIRED".equals(result.getCode()) || "S3".equals(result.getCode())) {
                            isCommitting = false;
                            dismissUploadDialog();
                        } else {
                            isCommitting = false;
                            dismissUploadDialog();
                            ToastUtil.show(context, result.getMsg());
                        }
                    }

                } else {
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

    /**
     * Uploads filePaths one at a time, starting at curUploadIndex; the next upload starts only
     * after the previous one succeeds, so imgUrls keeps the same order as filePaths. When there is
     * nothing left to upload, for example an empty list on the first call, commitMarkinginfo is
     * called directly on the calling thread instead of through the handler.
     */
    private void postToOss(final String ossBucket, final String ossPath, final OSSClient oss, final List<String> filePaths) {
        if (curUploadIndex >= filePaths.size()) {
            dismissUploadDialog();
            // 所有文件均上传成功之后执行后续操作
            commitMarkinginfo(imgUrls);
            return;
        }
        String filePath = filePaths.get(curUploadIndex);
        Logger.d("ExamMarkActivityLand", "postToOss", "filePath=" + filePath + ", curUploadIndex=" + curUploadIndex);

        // The millisecond suffix keeps keys distinct when the same file name is uploaded again,
        // e.g. "p1.jpg" becomes ossPath + "p1.jpg_" plus the current millis.
        final String fileOssPath = ossPath + FileUtil.getFileName(filePath) + "_" + System.currentTimeMillis();
        Logger.d("ExamMarkActivityLand", "postToOss", "fileOssPath=" + fileOssPath);
        PutObjectRequest put = new PutObjectRequest(ossBucket, fileOssPath, filePath);

        // 异步上传时可以设置进度回调
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                Log.d("PutObject", "当前大小: " + currentSize + " 总大小: " + totalSize);
            }
        });


        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // 请求成功
                Logger.d("ExamMarkActivityLand", "onSuccess", "serverCallbackReturnJson=" + result.getServerCallbackReturnBody());

                String url = oss.presignPublicObjectURL(ossBucket, fileOssPath);
                Logger.d("ExamMarkActivityLand", "onSuccess", "url=" + url);
                Logger.d("ExamMarkActivityLand", "onSuccess", "thread=" + Thread.currentThread());
                imgUrls.add(url);

                // 递归
                if (curUploadIndex < filePaths.size() - 1) {
                    curUploadIndex += 1;
                    postToOss(ossBucket, ossPath, oss, filePaths);
                } else {
                    // The last upload has succeeded; commitMarkinginfo is posted to the handler
                    // because this callback does not run on the main thread.
                    dismissUploadDialog();
                    // 所有文件均上传成功之后执行后续操作
                    Message message = new Message();
                    message.what = 0;
                    handler.sendMessage(message);
                }
            }

            // A single failure stops the chain: imgUrls keeps only the earlier URLs, nothing is
            // committed, and isCommitting is cleared so the teacher can submit again.
            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // 请求异常
                isCommitting = false;
                dismissUploadDialog();
                ToastUtil.show(ExamMarkActivityLand.this, "文件上传失败，请稍后重试");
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

    /**
     * clearAll resets every marking item and the total. Otherwise only the current score is
     * cleared: for scored, non-single questions the selected student's score is set back to "-1",
     * and for other questions the mark items are reset.
     */
    private void handleClear(boolean clearAll) {
        if (clearAll) {
            // 清空印章、label、假批阅、文字等涂鸦内容
            initMarkScore(true, true, false);
            totalScoreTv.setText("");
        } else {
            if (needShowScore(questList.get(curQuestIndex).getQuestionTypeCode()) && !isAnswerSingle()) {
                // 非客观题
                // 清空实批分数评分部分内容
                getStuQuestItemBean(answerMarkScoreAdapter.getCurSelectIndex())
                        .setCurMarkScore("-1");
            } else {
                // 客观题
                initMarkScore(true, false, false);
            }
        }

        QuestionInfoBean questionInfoBean = questList.get(curQuestIndex);
        // 刷新批阅量（评分部分）
        if (needShowScore(questionInfoBean.getQuestionTypeCode())) {
            // 非客观题
            showAnswerUI(answerScoreLl.getVisibility() == View.VISIBLE,
                    answerMarkScoreAdapter.getCurSelectIndex());
        } else {
            if (isBatchMode(questionInfoBean)) {
                showAnswerUI(answerScoreLl.getVisibility() == View.VISIBLE,
                        batchMarkContentAdapter.getSelIndex());
            } else {
                // 只刷新填空分数的显示
                blankScoreAdapter.notifyDataSetChanged();
            }
        }
        // 刷新评分项
        notifyMarkScoreItemChanged(-1);

        // Doodle marks are not cleared in batch mode or when no doodle view exists. The saved
        // marking image is reloaded only while it is being shown.
        if (clearAll) {
            // 留痕清除
            if (mDoodle == null || isBatchMode(questionInfoBean))
                return;
            mDoodle.clear();
            if (isShowMarkingImg) {
                // 重新加载批阅留痕图片
                loadDoodleImg(true, false);
            }
        }
    }

    private void showExamRemarkDialog() {
        if (homeworkRemarkDialog == null) {
            homeworkRemarkDialog = new HomeworkRemarkDialog(ExamMarkActivityLand.this, "确定后，清空当前学生的所有批阅痕迹并重新批阅", R.style.MyDialogStyle, hwDialogClickListener);
        }
        homeworkRemarkDialog.show();
    }


    /**
     * True only when the active pen and the given pen are both TEXT or both BITMAP.
     */
    private boolean isPenEditable(IDoodlePen pen) {
        return ((mDoodle.getPen() == DoodlePen.TEXT && pen == DoodlePen.TEXT)
                || (mDoodle.getPen() == DoodlePen.BITMAP && pen == DoodlePen.BITMAP));
    }

    /**
     * "-1" means no score is chosen: the result text is emptied and the commit controls get the
     * disabled look.
     */
    private void handleAnswerScore(String score) {
        if ("-1".equals(score)) {
            answerSoreResultTv.setText("");
            if (isAnswerSingle()) {
                answerSimpleCommitRl.setBackgroundResource(R.drawable.answer_simple_commit_bg_disable);
            }
            answerSoreCommitLl.setBackgroundResource(R.drawable.answer_score_commit_disable);
            commitNewLl.setAlpha(0.5f);
        } else {
            answerSoreResultTv.setText(CustomUtil.getScoreText(score));
            if (isAnswerSingle()) {
                answerSimpleCommitRl.setBackgroundResource(R.drawable.answer_simple_commit_bg_shape);
            }
            answerSoreCommitLl.setBackgroundResource(R.drawable.answer_score_commit_bg);
            // 自动提交且当前学生未批阅时，提交按钮显示为半透明
            if (autoCommit && !isStuMarked(curStu) && this.curScoreType != 3) {
                commitNewLl.setAlpha(0.5f);
            } else {
                commitNewLl.setAlpha(1.0f);
            }
        }
        setHalfScoreVisible();
    }

    /**
     * A student is last when their index reaches the index of the final entry in the full or
     * filtered list. An empty list also counts as last, so navigation stops.
     */
    private boolean isLastStu(int curQuestIndex, QuestionMissionsBean curStu) {
        if (isBatchMode(questList.get(curQuestIndex))) {
            return isLastPageStu(curStu);
        }
        if (this.curSelScore < 0) {
            if (questionMissionsList != null && questionMissionsList.size() > 0) {
                QuestionMissionsBean questionMissionsBean = questionMissionsList.get(questionMissionsList.size() - 1);
                return curStu.getIndex() >= questionMissionsBean.getIndex();
            }
        } else {
            List<QuestionMissionsBean> questionMissionsShowList = getQuestionMissionsShowList(this.curSelScore);
            if (questionMissionsShowList != null && questionMissionsShowList.size() > 0) {
                QuestionMissionsBean questionMissionsBean = questionMissionsShowList.get(questionMissionsShowList.size() - 1);
                return curStu.getIndex() >= questionMissionsBean.getIndex();
            }
        }
        return true;
    }

    /**
     * Returns null at the end of the list. With a score filter it returns the first shown student
     * whose index is greater than curStu's, so curStu does not need to be in the filtered list.
     */
    private QuestionMissionsBean getNextStu(int curQuestIndex, QuestionMissionsBean curStu) {
        if (isBatchMode(questList.get(curQuestIndex))) {
            return getNextPageFirstStu(curStu);
        }
        if (curStu == null) {
            return null;
        }
        if (this.curSelScore < 0) {
            for (int i = 0; i < questionMissionsList.size(); i++) {
                QuestionMissionsBean questionMissionsBean = questionMissionsList.get(i);
                if (curStu.getIndex() == questionMissionsBean.getIndex()) {
                    if (i < questionMissionsList.size() - 1) {
                        return questionMissionsList.get(i + 1);
                    }
                }
            }
        } else {
            List<QuestionMissionsBean> questionMissionsShowList = getQuestionMissionsShowList(this.curSelScore);
            if (questionMissionsShowList != null && questionMissionsShowList.size() > 0) {
                for (int i = 0; i < questionMissionsShowList.size(); i++) {
                    if (curStu.getIndex() < questionMissionsShowList.get(i).getIndex()) {
                        return questionMissionsShowList.get(i);
                    }
                }
            }
        }
        return null;
    }

    /**
     * In assist mode this always returns the last student, whatever curStu is. With a score filter
     * it takes the entry before the first shown student whose index is not below curStu's; null if
     * curStu is at or before the first shown one.
     */
    private QuestionMissionsBean getPreStu(QuestionMissionsBean curStu) {
        if (isBatchMode(questList.get(curQuestIndex))) {
            return getPrePageFirstStu(curStu);
        }
        if (isAssist) {
            return questionMissionsList.get(questionMissionsList.size() - 1);
        }
        if (curStu == null) {
            return null;
        }
        if (this.curSelScore < 0) {
            for (int i = 0; i < questionMissionsList.size(); i++) {
                QuestionMissionsBean questionMissionsBean = questionMissionsList.get(i);
                if (curStu.getIndex() == questionMissionsBean.getIndex()) {
                    if (i > 0) {
                        return questionMissionsList.get(i - 1);
                    }
                }
            }
        } else {
            List<QuestionMissionsBean> questionMissionsShowList = getQuestionMissionsShowList(this.curSelScore);
            if (questionMissionsShowList != null && questionMissionsShowList.size() > 0) {
                for (int i = 0; i < questionMissionsShowList.size(); i++) {
                    if (curStu.getIndex() <= questionMissionsShowList.get(i).getIndex() && i > 0) {
                        return questionMissionsShowList.get(i - 1);
                    }
                }
            }
        }
        return null;
    }


    /**
     * Assist mode never reports a student as marked. In batch mode the whole page must be marked;
     * an empty page falls back to curStu's own flag.
     */
    private boolean isStuMarked(QuestionMissionsBean curStu) {
        if (isAssist) {
            return false;
        }
        if (isBatchMode(questList.get(curQuestIndex))) {
            List<QuestionMissionsBean> stuList = getStuPageList(curQuestIndex, curStu);
            if (stuList != null && stuList.size() > 0) {
                for (QuestionMissionsBean questionMissionsBean : stuList) {
                    if (!questionMissionsBean.isHasMarked()) {
                        return false;
                    }
                }
                return true;
            }
        }
        if (curStu != null) {
            return curStu.isHasMarked();
        }
        return false;
    }


    /**
     * Without a filter only index 0 is first; with a filter, any index up to that of the first
     * shown student counts as first.
     */
    private boolean isFirstStu(QuestionMissionsBean curStu) {
        if (isBatchMode(questList.get(curQuestIndex))) {
            return isFirstPageStu(curStu);
        }
        if (this.curStu != null) {
            if (this.curSelScore < 0) {
                return curStu.getIndex() == 0;
            } else {
                List<QuestionMissionsBean> questionMissionsShowList = getQuestionMissionsShowList(this.curSelScore);
                if (questionMissionsShowList != null && questionMissionsShowList.size() > 0) {
                    return curStu.getIndex() <= questionMissionsShowList.get(0).getIndex();
                }
            }
        }
        return false;
    }

    /**
     * @param curQuestIndex 当前第几题在list中的位置
     * @return 是否为最后一题
     */
    private boolean isLastQuest(int curQuestIndex) {
        // Measures from the last question of the group that contains curQuestIndex, so any
        // question inside the final group counts as last.
        List<QuestionInfoBean> groupByQuest = getGroupByQuest(curQuestIndex);
        int curAfterQuestIndex = questList.indexOf(groupByQuest.get(groupByQuest.size() - 1));
        // For operType 2 only questions with marked or unmarked work are counted. For example, a
        // group ending at index 4 with 5 such questions gives 4 >= 4, so it is last. With no such
        // questions the result is always true.
        if (operType == 2) {
            if (questList.size() > 0) {
                List<QuestionInfoBean> questionInfoBeanListWithOutNullCompleted = new ArrayList<>();
                for (QuestionInfoBean questionInfoBean : questList) {
                    if (questionInfoBean != null && (questionInfoBean.getMarkedCount() > 0 || questionInfoBean.getUnMarkedCount() > 0)) {
                        questionInfoBeanListWithOutNullCompleted.add(questionInfoBean);
                    }
                }
                return questionInfoBeanListWithOutNullCompleted.size() <= 0 || curAfterQuestIndex >= questionInfoBeanListWithOutNullCompleted.size() - 1;
            }
        }
        return curAfterQuestIndex >= questList.size() - 1;
    }

    /**
     * Returns -1 when every student is marked or the list is empty.
     */
    private int getFirstUnMarkStuIndex(List<QuestionMissionsBean> questionMissionsList) {
        for (int i = 0; i < questionMissionsList.size(); i++) {
            if (!questionMissionsList.get(i).isHasMarked()) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Returns null when every student is marked or the list is empty.
     */
    private QuestionMissionsBean getFirstUnMarkStu(List<QuestionMissionsBean> questionMissionsList) {
        for (int i = 0; i < questionMissionsList.size(); i++) {
            if (!questionMissionsList.get(i).isHasMarked()) {
                return questionMissionsList.get(i);
            }
        }
        return null;
    }

    private int getUnmarkStuCount(List<QuestionMissionsBean> questionMissionsList) {
        int count = 0;
        for (int i = 0; i < questionMissionsList.size(); i++) {
            if (!questionMissionsList.get(i).isHasMarked()) {
                count += 1;
            }
        }
        return count;
    }

    /**
     * For operType 1 a question counts as unmarked while dealtCount < totalCount; it also falls
     * back to the unmarked-count check. Returns -1 when every question is done or the list is
     * empty.
     */
    private int getFirstUnMarkQuestIndex() {

        for (int i = 0; i < questList.size(); i++) {
            if (operType == 1) {
                if (questList.get(i).getDealtCount() < questList.get(i).getTotalCount()) {
                    return i;
                }
            }
            if (questList.get(i).getUnMarkedCount() > 0) {
                return i;
            }
        }

        return -1;

    }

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

    private void showStuSelPop(float selScore) {
        int doneCount = 0;
        boolean hasUnMark = false;
        if (questionMissionsList != null && questionMissionsList.size() > 0) {
            for (int i = 0; i < questionMissionsList.size(); i++) {
                QuestionMissionsBean bean = questionMissionsList.get(i);
                if (bean.isAssisted()) {
                    doneCount++;
                }
                if (!bean.isHasMarked()) {
                    hasUnMark = true;
                }
            }
        }
        List<QuestionMissionsBean> questionMissionsShowList = getQuestionMissionsShowList(selScore);
        // The show list is reversed in place before it is handed to the popup.
        Collections.reverse(questionMissionsShowList);
        // Assist info goes to the popup only while in assist mode. Otherwise the popup gets null.
        StuQuestionInfoEfficientBean stuQuestionInfoEfficientBeanFinal = isAssist ? stuQuestionInfoEfficientBean : null;
        QuestionMissionsBean curStuFinal = curStu;
        QuestionInfoBean mQuestionInfoBean = questList.get(curQuestIndex);
        List<QuestionMissionsBean> lastStuList = new ArrayList<>();
        int typicalIndex = 0;
        if (isBatchMode(mQuestionInfoBean)) {
            List<QuestionMissionsBean> stuList = getStuPageList(curQuestIndex, curStu);
            lastStuList.addAll(stuList);
            // In batch mode the popup highlights the student at the adapter's selected index. If
            // that index is past the end of the page, it falls back to curStu.
            typicalIndex = batchMarkContentAdapter.getSelIndex();
            curStuFinal = typicalIndex < stuList.size() ? stuList.get(typicalIndex) : curStu;
        }
        // The popup always receives at least the current student when one is set.
        if (lastStuList.size() == 0 && curStu != null) {
            lastStuList.add(curStu);
        }
        homeworkStuPopupWindow = new HomeworkStuPopupWindowLand(ExamMarkActivityLand.this,
                stuQuestionInfoEfficientBeanFinal,
                typicalIndex,
                questionMissionsShowList,
                curStuFinal,
                lastStuList,
                true,
                doneCount,
                selScore,
                hasUnMark,
                mQuestionInfoBean,
                new HomeworkStuPopupWindow.OnHomeworkStuPopListener() {
                    @Override
                    public void onItemClick(QuestionMissionsBean item, float score) {
                        homeworkStuPopupWindow.dismiss();
                        if (item != null) {
                            stuQuestionInfoEfficientBean = null;
                            isAssist = false;
                            // A new score filter changes which students belong to each batch page,
                            // so the page anchor is dropped and grouping restarts from the first
                            // matching student.
                            if (curSelScore != score) {
                                firstStuForSomePage = null;
                            }
                            curSelScore = score;
                            // The load status is set before the request so that the preload logic
                            // can tell a student pick apart from other loads.
                            preloadBean.setLoadStatus(ExamMarkPreloadState.STU_SEL);
                            if (isBatchMode(mQuestionInfoBean)) {
                                setBatchStuGroup(firstStuForSomePage, selPageNum);
                            }
                            getStuQuestionInfo(curQuestIndex, item);
                        }
                    }

                    @Override
                    public void onSelScoreClick(float score) {
                        homeworkStuPopupWindow.dismiss();
                        showScoreSelPop(score);
                    }

                    @Override
                    public void onBackUnmarkClick(boolean canbeBackUnmark) {
                        if (canbeBackUnmark) {
                            // -1 means no score filter, the same as the initial value of
                            // curSelScore.
                            curSelScore = -1;
                            homeworkStuPopupWindow.dismiss();
                            setBatchStuGroup(firstStuForSomePage, selPageNum);
                            // If every student is already marked, the first student in the list is
                            // opened instead. The toast shows only when the mission list is empty
                            // or null.
                            QuestionMissionsBean stu = getFirstUnMarkStu(questionMissionsList);
                            if (stu == null && questionMissionsList != null && questionMissionsList.size() > 0) {
                                stu = questionMissionsList.get(0);
                            }
                            if (stu != null) {
                                preloadBean.setLoadStatus(ExamMarkPreloadState.STU_BACK_UNMARK);
                                getStuQuestionInfo(curQuestIndex, stu);
                            } else {
                                ToastUtil.show(ExamMarkActivityLand.this, "暂无可批阅的学生");
                            }
                        }
                    }

                    @Override
                    public void onDismiss() {

                    }
                });
        homeworkStuPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        // The window is dimmed while the popup is open. The dismiss listener above restores full
        // opacity.
        backgroundAlpha(0.5f);
        homeworkStuPopupWindow.show();
    }

    private void showScoreSelPop(float score) {
        List<Float> scoreList = getMarkedScoreList();
        examMarkScoreSelPop = new ExamMarkScoreSelPopLand(
                ExamMarkActivityLand.this,
                scoreList,
                score,
                new ExamMarkScoreSelPop.OnScoreSelPopListener() {
                    @Override
                    public void onItemClick(float score, int pos) {
                        examMarkScoreSelPop.setSelectScore(score);
                        examMarkScoreSelPop.dismiss();
                    }

                    @Override
                    public void onDismiss() {

                    }
                });
        // Any dismissal reopens the student list, not only a pick, because the filter popup is
        // reached from the student popup and must lead back to it.
        examMarkScoreSelPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
                // reopen the student list filtered by the chosen score
                showStuSelPop(examMarkScoreSelPop.getSelectScore());
            }
        });
        backgroundAlpha(0.5f);
        examMarkScoreSelPop.show();
    }

    /**
     * bgAlpha ranges from 0 to 1, and 1 means no dimming. FLAG_DIM_BEHIND is added on every call,
     * including when alpha is restored.
     */
    private void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        ((Activity) context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        ((Activity) context).getWindow().setAttributes(lp);
    }

    @Override
    public void onPermissionSuccess() {
        initData();
    }

    @Override
    public void onPermissionFail() {
        Logger.d("ExamMarkActivityLand", "onPermissionFail", "");
        PermissionSettingDialog permissionSettingDialog = new PermissionSettingDialog(ExamMarkActivityLand.this,
                R.style.MyDialogStyle,
                new PermissionSettingDialog.OnDialogClickListener() {
                    @Override
                    public void onCancelClick() {
                        ExamMarkActivityLand.this.finish();
                    }

                    @Override
                    public void onOkClick() {
                    }
                }, new SettingExecutor(new AppActivityTarget(this), 2));
        permissionSettingDialog.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.d("ExamMarkActivityLand", "onActivityResult", "requestCode=" + requestCode + ", resultCode=" + resultCode + ", data=" + data);
        // Code 2 matches the SettingExecutor request code used in onPermissionFail, so this runs
        // on return from the settings screen. Read/write access is checked again there, and if it
        // is still missing it is requested again under code 4098.
        if (requestCode == 2) {
            if (PermissionManager.getInstance().checkPermissions(this, PermissionManager.PERMISSION_READ_WRITE)) {
                //有读写权限
                initData();
            } else {
                PermissionManager.getInstance().requestPermissions(this, 4098, PermissionManager.PERMISSION_READ_WRITE, this);
            }
        } else if (requestCode == 1000) {
            if (Build.VERSION.SDK_INT >= 26) {
                boolean b = getPackageManager().canRequestPackageInstalls();
                if (!b) {
                    showOneBtnDialog();
                }
            }
        }
    }

    private void showOneBtnDialog() {
        PermissionSettingDialog dialog = new PermissionSettingDialog(this,
                "权限申请",
                "请在设置中允许未知来源权限，以正常使用APP功能",
                "确定",
                "取消",
                R.style.MyDialogStyle,
                new PermissionSettingDialog.OnDialogClickListener() {
                    @Override
                    public void onOkClick() {
                        toInstallPermissionSettingIntent();
                    }

                    @Override
                    public void onCancelClick() {
                        ExamMarkActivityLand.this.finish();
                    }
                }, new SettingExecutor(new AppActivityTarget(ExamMarkActivityLand.this), 1000));
        dialog.show();
    }

    private void showTextDoodle() {
        // A black placeholder text item is placed at the last tap position first. The dialog then
        // replaces its text only if that item is still the selected DoodleText. Empty input keeps
        // the placeholder.
        showDoodleText(null, "点击编辑文字", textDoodleX, textDoodleY, false, 0xFF000000);

        DialogController.showInputTextDialog(this, null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String s = (v.getTag() + "").trim();
                if (TextUtils.isEmpty(s)) {
                    return;
                }

                if (mTouchGestureListener.getSelectedItem() instanceof DoodleText) {
                    showDoodleText((DoodleText) mTouchGestureListener.getSelectedItem(), s, textDoodleX, textDoodleY, false, 0xFF000000);
                }
            }
        }, null);
    }

    /**
     * CustomUtil.getQuestIndex turns a flat list position into {student index, item index} within
     * stuQuestList.
     */
    private StuQuestionInfoItemBean getStuQuestItemBean(int position) {
        int[] indexs = CustomUtil.getQuestIndex(position, stuQuestList);
        int stuIndex = indexs[0];
        int itemIndex = indexs[1];
        return stuQuestList.get(stuIndex).getItemInfoList().get(itemIndex);
    }

    /**
     * Same mapping as getStuQuestItemBean, but returns only the item index within that student.
     */
    private int getStuQuestItemIndex(int position) {
        int[] indexs = CustomUtil.getQuestIndex(position, stuQuestList);
        int stuIndex = indexs[0];
        int itemIndex = indexs[1];
        return indexs[1];
    }

    /**
     * Matching is exact and case-sensitive. A null or empty type gives false.
     */
    private boolean isShortAnswerOrComposition(String type) {
        return !TextUtils.isEmpty(type) && (type.equals("SHORTANSWER")
                || type.equals("CCOMPOSITION")
                || type.equals("ECOMPOSITION"));
    }

    /**
     * Score types 2 and 3 always show scores. Type 1 shows them only for short-answer and
     * composition questions.
     */
    private boolean needShowScore(String type) {
        return curScoreType == 2 || isShortAnswerOrComposition(type) || (curScoreType == 3);
    }

    private void resetAnswerScoreView() {
        answerSimpleScoreAdapter.setHalfScoreStep(halfScoreStep);
        setAllScoreWithCommonList();
        setAnswerScoreLayoutParam();
        answerSimpleScoreAdapter.notifyDataSetChanged();
    }

    /**
     * With a partial score already marked, turning auto-commit on sets only the "next" flag, so
     * the current answer is not committed automatically. Turning it off clears both flags.
     * Otherwise the two flags move together.
     */
    private void handleAutoCommitClick() {
        if (hasMarkPartScore()) {
            autoCommitNex = !autoCommitNex;
            if (!autoCommitNex) {
                autoCommit = false;
            }
        } else {
            autoCommitNex = !autoCommitNex;
            autoCommit = autoCommitNex;
        }
        setAutoCommitView();
    }

    private void handlePicMergeChange(int mergeType) {
        if (curPicMergeType != mergeType) {
            // In point-score mode (type 3), commit info is refreshed before curPicMergeType
            // changes, so it is taken under the old merge type.
            if (curScoreType == 3) {
                setCommitClickInfo();
            }
            curPicMergeType = mergeType;
            // The doodle is cleared before the image reloads in the new merge layout. Marks drawn
            // on the old layout do not carry over.
            mDoodle.clear();
            loadDoodleImg(!isShowMarkingImg, false);
        }
    }

    private void handleScreenOrientationChange(int orientation) {
        if (ScreenUtil.getScreenOrientation(context) != orientation) {
            ScreenUtil.setScreenOrientation(this, orientation);
        }
    }

    private void handlePageNumChange(int selPageNum) {
        if (this.selPageNum == selPageNum) {
            return;
        }
        // Outside batch mode a page-size change is ignored and not stored, so selPageNum keeps its
        // old value.
        if (!isBatchMode(questList.get(curQuestIndex))) {

            return;
        }
        if (isAssist) {
            this.selPageNum = selPageNum;
            stuQuestionInfoEfficient(selPageNum, false, curQuestIndex, false);
        } else {
            List<QuestionMissionsBean> stuPageList = getStuPageList(curQuestIndex, curStu);
            if (stuPageList != null && stuPageList.size() > 0) {
                // The new grouping is anchored on the first student of the current page, so the
                // visible students stay near where they were.
                firstStuForSomePage = stuPageList.get(0);
            }
            this.selPageNum = selPageNum;
            setBatchStuGroup(firstStuForSomePage, selPageNum);
            getStuQuestionInfo(curQuestIndex, curStu);
        }
    }

    /**
     * Returns false and leaves batchDefaultScoreType unchanged for short-answer and composition
     * questions. The default applies only to other types.
     */
    private boolean handleBatchDefaultScoreTypeChnage(int batchDefaultScoreType) {
        QuestionInfoBean mQuestionInfoBean = questList.get(curQuestIndex);
        if (!isShortAnswerOrComposition(mQuestionInfoBean.getQuestionTypeCode())) {
            this.batchDefaultScoreType = batchDefaultScoreType;
            initMarkScore(false, false, true);
            blankScoreAdapter.notifyDataSetChanged();
            notifyMarkScoreItemChanged(-1);

            if (batchMarkContentAdapter != null && isBatchMode(mQuestionInfoBean)) {
                batchMarkContentAdapter.notifyDataSetChanged();
                refreshCommitView();
                int itemSelIndex = batchMarkContentAdapter.getSelIndex();
                setSimpleScoreView(itemSelIndex);
                showAnswerUI(!isAnswerSimple, itemSelIndex);
            } else    if (isAnswerSingle()) {
                showAnswerUI(isAnswerSimple);
            } else {
                showAnswerUI(!isAnswerSimple, answerMarkScoreAdapter.getCurSelectIndex());
            }
            return true;
        }
        return false;
    }

    private void handleScoreTypeChange(int scoreType) {
        QuestionInfoBean mQuestionInfoBean = questList.get(curQuestIndex);

        if (curScoreType != scoreType) {
            // For short-answer and composition questions, switching directly between types 1 and 2
            // is ignored. Only changes into or out of type 3 go through.
            if (isShortAnswerOrComposition(mQuestionInfoBean.getQuestionTypeCode())
                    && scoreType != 3 && curScoreType != 3) {
                return;
            }
            curScoreType = scoreType;
            notifyMarkScoreItemChanged(-1);
            if (curScoreType == 3) {
                answerSimpleScoreAdapter.setScorePoint(true);
            } else {
                answerSimpleScoreAdapter.setScorePoint(false);
            }
            // The blank-style layout is used only for score type 1 outside batch mode. Types 2 and
            // 3, and batch mode, always turn it off.
            if (curScoreType == 2 || curScoreType == 3) {
                answerSimpleScoreAdapter.setBlank(false);
            } else {
                if (isBatchMode(mQuestionInfoBean)) {
                    answerSimpleScoreAdapter.setBlank(false);
                } else {
                    answerSimpleScoreAdapter.setBlank(true);
                }
            }
            // The score board is dimmed for point scoring, and also for type 1 outside batch mode
            // when the question needs no score display.
            if (curScoreType == 3) {
                scoreBoardRl.setAlpha(0.5f);
                showAnswerUI( true);
            } else if (!needShowScore(mQuestionInfoBean.getQuestionTypeCode()) && !isBatchMode(mQuestionInfoBean)) {
                scoreBoardRl.setAlpha(0.5f);
            } else {
                scoreBoardRl.setAlpha(1f);
            }

            refreshForScoreType = true;
            showAnswerUI( false, curSelectItemIndex);
        }
    }

    /**
     * Applies the same flag rules as handleAutoCommitClick, but with an explicit value instead of
     * a toggle.
     */
    private void handleAutoCommitChange(boolean autoCommit) {
        if (hasMarkPartScore()) {
            autoCommitNex = autoCommit;
            if (!autoCommitNex) {
                this.autoCommit = false;
            }
        } else {
            autoCommitNex = autoCommit;
            this.autoCommit = autoCommit;
        }
        setAutoCommitView();
    }


    private void setAutoCommitView() {
        if (autoCommitNex) {
            autoCommitIv.setImageResource(R.mipmap.commit_select);
        } else {
            autoCommitIv.setImageResource(R.mipmap.commit_unselect);
        }
        // The commit area stays dimmed while auto-commit is on, or when the current answer cannot
        // be committed yet.
        if (autoCommit) {
            commitNewLl.setAlpha(0.5f);
        } else {
            if (answerCanCommit()) {
                commitNewLl.setAlpha(1f);
            } else {
                commitNewLl.setAlpha(0.5f);
            }
        }
    }

    private void handleScoreStepClick() {
        halfScoreStep = !halfScoreStep;
        setScoreStepView();
    }

    private void setScoreStepView() {
        if (halfScoreStep) {
            scoreStepIv.setImageResource(R.mipmap.commit_select);
        } else {
            scoreStepIv.setImageResource(R.mipmap.commit_unselect);
        }
        resetAnswerScoreView();
    }

    private void setHalfStepForScore(String str) {
        // A saved score such as "2.5" switches half-point steps on so that the score can be shown.
        // This only ever turns the option on, never off. "-1" is skipped.
        if (!TextUtils.isEmpty(str) && !"-1".equals(str) && str.endsWith(".5")) {
            if (!halfScoreStep) {
                halfScoreStep = true;
                setScoreStepView();
            }
        }
    }

    private void handleDoodleOpenClick() {
        doodleEnable = !doodleEnable;
        setDoodleOpenView(questList.get(curQuestIndex));

    }

    /**
     * 设置涂鸦打开的各种相应的视图变化
     *
     * @param questItem
     */
    private void setDoodleOpenView(QuestionInfoBean questItem) {
        // Score type 3 and batch mode hide both the doodle panel and its open switch, whatever
        // doodleEnable is.
        if (curScoreType == 3 || isBatchMode(questItem)) {
            // 打分类型为3或批量模式时隐藏画笔
            doodlePanelLl.setVisibility(View.GONE);
            doodleOpenNewLl.setVisibility(View.GONE);
        } else {
            if (doodleEnable) {
                doodleOpenIv.setImageResource(R.mipmap.commit_select);
                doodlePanelLl.setVisibility(View.VISIBLE);
                doodleOpenNewLl.setVisibility(View.GONE);
            } else {
                doodleOpenIv.setImageResource(R.mipmap.commit_unselect);
                // Turning doodle off while the pen is selected resets the view to edit mode and
                // deselects the pen, so the next opening starts unselected.
                if (penHandIv.isSelected()) {
                    mDoodleView.setEditMode(true);
                    penHandIv.setSelected(false);
                }
                doodlePanelLl.setVisibility(View.GONE);
                doodleOpenNewLl.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Cached images are released before the base class tears down the activity.
        clearGlidePic();
        super.onDestroy();
    }

    /**
     * 问题卷错判按钮点击事件
     */
    private void onExceptionQuestionClick() {
        final QuestionInfoBean questItem = questList.get(curQuestIndex);
        // At least one of subject leader, reviewer exception or question leader must apply, or no
        // labels are requested.
        boolean hasPermission = hasSubjectLeader() || reviewerException() || hasQuestLeader(questItem);
        if (!hasPermission) {
            ToastUtil.show(this, "本题未设置学科组长或题组长");
            return;
        }

        Logic.get().exceptionQuestionLabels(new Logic.OnExceptionQuestionLabelsResult() {
            @Override
            public void onResDataResult(final ExceptionQuestionLabelsRet result) {
                if (Result.checkResult(context, result, true)) {
                    // The list is recreated if it was nulled, so clear and addAll below never see
                    // null.
                    if (exceptionQuestionLabelsList == null) {
                        exceptionQuestionLabelsList = new ArrayList<>();
                    }
                    exceptionQuestionLabelsList.clear();
                    if (result.getData() != null) {
                        exceptionQuestionLabelsList.addAll(result.getData());
                    }

                    // 批量模式或非简答题、作文题时去掉key为1的标签
                    boolean shortCompsition = isShortAnswerOrComposition(questItem.getQuestionTypeCode());
                    // The label with key 1 is kept only for short-answer or composition questions
                    // outside batch mode.
                    if (isBatchMode(questItem) || !shortCompsition) {
                        for (ExceptionQuestionLabelsBean item : exceptionQuestionLabelsList) {
                            if (item != null && item.getKey() == 1) {
                                exceptionQuestionLabelsList.remove(item);
                                // The break is required, because removing inside a for-each and
                                // then continuing would throw ConcurrentModificationException.
                                // Only the first label with key 1 is removed.
                                break;
                            }
                        }
                    }

                    // An empty label list after filtering shows a toast and no pop.
                    if (exceptionQuestionLabelsList.size() > 0) {
                        // Outside batch mode the pop works on the current student alone. In batch
                        // mode the pop asks for a selection of students.
                        showExceptionQuestionPopMulti(!isBatchMode(questItem)); // 多选
                    } else {
                        ToastUtil.show(context, "暂未获取到问题卷错误原因标签");
                    }
                } else {
                    if (result.getCode() != null) {
                        // These codes get no toast here. Any other failure code shows the server
                        // message, and a null code shows nothing.
                        if (!"600".equals(result.getCode()) && !"AUTH_ANOTHERNEW".equals(result.getCode()) && !"AUTH_EXPIRED".equals(result.getCode())
                                && !"S3".equals(result.getCode()) && !"AUTH_ANOTHERNEW".equals(result.getCode()) && !"AUTH_EXPIRED".equals(result.getCode())) {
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

    /**
     * 问题卷错判 popWindow(四个)
     */
    public void onExceptionQuest4Picker() {
        final List<String> keys = new ArrayList<>();
        for (ExceptionQuestionLabelsBean item : exceptionQuestionLabelsList) {
            keys.add(item.getValue());
        }
        // The options are built in exceptionQuestionLabelsList order, so getSelectedIndex maps
        // straight back into that list on submit.
        final OptionPicker picker = new OptionPicker((Activity)context, keys);
        picker.setSelectedIndex(0);
        picker.setTextColor(0xFF39393B, 0xFF909399);
        picker.setDividerColor(0xFFFFFFFF);
        picker.setHeight(Util.dp2px(context, 230f));
        picker.setBackgroundDrawble(getResources().getDrawable(R.drawable.hw_stu_pop_bg_shape));

        // 这样就可以添加一个自定义的HeaderView
        View headerView = LayoutInflater.from(context).inflate(R.layout.layout_picker_headerview, null);
        TextView titleTv = (TextView)headerView.findViewById(R.id.title_tv);
        titleTv.setText("问题卷原因");
        ImageView closeIv = (ImageView)headerView.findViewById(R.id.close_iv);
        picker.setHeaderView(headerView);
        closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                picker.dismiss();
            }
        });

        // 这样就可以添加一个自定义的footerView
        View footerView = LayoutInflater.from(context).inflate(R.layout.layout_picker_footerview, null);
        TextView cancelTv = (TextView)footerView.findViewById(R.id.cancel);
        TextView okTv = (TextView)footerView.findViewById(R.id.ok);
        okTv.setText("提交");
        // Only the look changes. The submit click still runs and applies its own permission check.
        if (hasSubjectLeader()) {
            okTv.setAlpha(1.0f);
        } else {
            okTv.setAlpha(0.5f);
        }
        picker.setFooterView(footerView);
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                picker.dismiss();
            }
        });
        okTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker closes before the permission check, so a refused submit also closes
                // it.
                picker.dismiss();
                QuestionInfoBean questItem = questList.get(curQuestIndex);
                // The permission check is repeated at submit, not only when the picker opens.
                boolean hasPermission = hasSubjectLeader() || reviewerException() || hasQuestLeader(questItem);
                if (!hasPermission) {
                    ToastUtil.show(ExamMarkActivityLand.this, "本题未设置学科组长或题组长");
                    return;
                }
                // A null list submits every student in stuQuestList.
                submitExceptionQuestion(null, picker.getSelectedIndex(), "");
            }
        });

        picker.setOnWheelListener(new OptionPicker.OnWheelListener() {
            @Override
            public void onWheeled(int index, String item) {
                Logger.d("ExamMarkActivityLand", "onWheeled", "index="+index);
            }
        });
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                Logger.d("ExamMarkActivityLand", "onOptionPicked", "index="+index);
            }
        });

        picker.show();
    }

    /**
     * 问题卷批量有问题提交
     * @param list
     * @param position
     * @param remark
     */
    private void handleExceptionSelected(List<Integer> list, int position, String remark) {
        ExceptionQuestionLabelsBean item = exceptionQuestionLabelsList.get(position);
        for (int i=0; i<stuQuestList.size(); i++) {
            StuQuestionInfoBean stuQuestionInfoBean = stuQuestList.get(i);
            // 给选中的学生对应的标识为有问题
            if (list == null || !list.contains(i)) {
                continue;
            }
            // Only the Tmp fields and local scores change. This method sends no request, so in
            // batch mode the marks stay local until a later submit.
            stuQuestionInfoBean.setExceptionTmp(true);
            stuQuestionInfoBean.setMessageLabelTmp(item.getKey());
            stuQuestionInfoBean.setCommentTmp(remark);

            // 给选中的学生对应的每个小题的分数置为0
            for (StuQuestionInfoItemBean itemBean : stuQuestionInfoBean.getItemInfoList()) {
                itemBean.setCurMarkScore("0");
            }
        }
        batchMarkContentAdapter.notifyDataSetChanged();
        // 更新下边“提交按钮”状态
        refreshCommitView();
        // 更新小图答题卡分数视图
        setSimpleScoreView(batchMarkContentAdapter.getSelIndex());
        // The inverse of isAnswerSimple is passed to showAnswerUI.
        boolean showSimpleAnswerArea = !isAnswerSimple;
        showAnswerUI(showSimpleAnswerArea, batchMarkContentAdapter.getSelIndex());
    }

    /**
     * 提交（接口）发送问题卷请求
     * @param list
     * @param position
     */
    private void submitExceptionQuestion(final List<Integer> list, int position, String sureMark) {
        if (!NetUtil.checkNet(context)) {
            ToastUtil.show(context, R.string.network_isnot_available);
            return;
        }

        ExceptionQuestionLabelsBean item = exceptionQuestionLabelsList.get(position);
        String idStr = "";
        for (int i=0; i<stuQuestList.size(); i++) {
            // 拼接选中学生的阅卷任务id，未指定学生时取全部
            if (list != null && list.size() > 0 && !list.contains(i)) {
                continue;
            }
            idStr += stuQuestList.get(i).getMarkingMissionDetailId() + ",";
        }
        // Drops the trailing comma, e.g. ids 11 and 12 build "11,12," and send "11,12". At least
        // one id must have been appended, so stuQuestList must not be empty when this runs.
        idStr = idStr.substring(0, idStr.length()-1);
        Logic.get().exceptionQuestionSubmit(sureMark, item.getKey(), idStr, new Logic.OnExceptionQuestionSubmitResult() {
            @Override
            public void onResDataResult(final ExceptionQuestionSubmitRet result) {
                ((BaseActivity)context).hideProgressDialog();
                // The not-present check runs before checkResult. For that case the dialog replaces
                // the usual result handling.
                if (isNotPresent(result)) {
                    showNotPresentDialog();
                    return;
                }
                if (Result.checkResult(context, result, true)) {
                    QuestionInfoBean questionInfoBean = questList.get(curQuestIndex);

                    // With a null list, no student is flagged. Every entry goes to notSelStuList,
                    // so the reorder below leaves the order unchanged.
                    if (isBatchMode(questionInfoBean)) {
                        // 只给选中的学生设置分数
                        List<StuQuestionInfoBean> notSelStuList = new ArrayList<>();
                        for (int i=0; i<stuQuestList.size(); i++) {
                            StuQuestionInfoBean stuQuestionInfoBean = stuQuestList.get(i);
                            if (list != null && list.contains(i)) {
                                stuQuestionInfoBean.setException(true);

                                // 给选中的学生对应的每个小题的分数置为0
                                for (StuQuestionInfoItemBean itemBean : stuQuestionInfoBean.getItemInfoList()) {
                                    itemBean.setCurMarkScore("0");
                                }
                            } else {
                                notSelStuList.add(stuQuestionInfoBean);
                            }
                        }
                        // 将未选中的放置最后
                        if (notSelStuList.size() > 0) {
                            // Removing and re-adding keeps the unselected students in their
                            // relative order, after the selected ones.
                            stuQuestList.removeAll(notSelStuList);
                            stuQuestList.addAll(notSelStuList);
                        }

                        // 批量模式将当前显示页对应列表中的学生打分为0
                        List<QuestionMissionsBean> showPageList = getStuPageList(curQuestIndex, curStu);
                        QuestionMissionsBean minStu = null;
                        for (QuestionMissionsBean stu1 : questionMissionsList) {
                            for (QuestionMissionsBean stu2 : showPageList) {
                                if (CustomUtil.isMarkStuEqual(stu1, stu2)) {
                                    stu2.isHasMarked();
                                    stu1.setHasMarked(true);
                                    stu1.setScore(0);
                                    // minStu is the first match in questionMissionsList order, not
                                    // in page order.
                                    if (minStu == null) {
                                        minStu = stu1;
                                    }
                                }
                            }
                        }
                        // If nothing on the shown page matches, firstStuForSomePage keeps its
                        // previous value.
                        if (minStu != null) {
                            firstStuForSomePage = minStu;
                        }

                        batchMarkContentAdapter.notifyDataSetChanged();
                        // 更新下边“提交按钮”状态
                        refreshCommitView();
                    } else {
                        if (curStu != null) {
                            curStu.setHasMarked(true);
                            curStu.setScore(0);
                        }
                    }

                    // 设置典型答案标识
                    if (needShowScore(questionInfoBean.getQuestionTypeCode())) {
                        // The typical-answer flag goes on the first entry only, so stuQuestList
                        // must hold at least one student.
                        StuQuestionInfoBean item = stuQuestList.get(0);
                        item.setStuAnswerFlag(curTypical);
                    }

                    // Batch mode stays on the current page. Only single-student mode moves on to
                    // another student.
                    if (isBatchMode(questionInfoBean)) {
                        return;
                    }

                    // In assist mode the mission list is reloaded instead of stepping to the next
                    // student.
                    if (isAssist) {
                        getQuestionMissionsApp(curQuestIndex, false, false, true, false, false);
                        return;
                    }
                    boolean lastStu = handleDialogForLastStu();
                    if (!lastStu) {
                        // Cached images and paths are cleared before loading the next student, so
                        // the previous answer sheet is not shown with the new one.
                        clearGlidePic();
                        mImagePaths.clear();
                        getStuQuestionInfo(curQuestIndex, getNextStu(curQuestIndex, curStu));
                    }
                } else {
                    if (result.getCode() != null) {
                        // These codes get no toast here. Any other failure code shows the server
                        // message, and a null code shows nothing.
                        if (!"600".equals(result.getCode()) && !"AUTH_ANOTHERNEW".equals(result.getCode()) && !"AUTH_EXPIRED".equals(result.getCode())
                                && !"S3".equals(result.getCode()) && !"AUTH_ANOTHERNEW".equals(result.getCode()) && !"AUTH_EXPIRED".equals(result.getCode())) {
                            ToastUtil.show(context, result.getMsg());
                        }
                    }
                }
            }

            @Override
            public void onFailed() {
                ((BaseActivity)context).hideProgressDialog();
                ToastUtil.show(context, R.string.net_connect_error);
            }
        });
    }

    /**
     * 错判标签 pop
     */
    private void showExceptionQuestionPop() {
        exceptionQuestionPop = new ExceptionQuestionPopLand(this, exceptionQuestionLabelsList, new ExceptionQuestionPopLand.OnExceptionQuestionPopListener() {
            @Override
            public void onDismiss() {

            }

            @Override
            public void onCommit(int position) {
                // A negative position means no reason was chosen. The pop stays open.
                if (position < 0) {
                    ToastUtil.show(ExamMarkActivityLand.this, "请选择问题卷原因");
                    return;
                }
                exceptionQuestionPop.dismiss();
                QuestionInfoBean questItem = questList.get(curQuestIndex);
                // The permission check is repeated at commit, not only when the pop opens.
                boolean hasPermission = hasSubjectLeader() || reviewerException() || hasQuestLeader(questItem);
                if (!hasPermission) {
                    ToastUtil.show(ExamMarkActivityLand.this, "本题未设置学科组长或题组长");
                    return;
                }
                submitExceptionQuestion(null, position, "");
            }

            @Override
            public void onItemClick(int position) {

            }
        });
        exceptionQuestionPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f); //弹出窗口消失时恢复透明度
            }
        });

        // The background is dimmed while the pop is shown. The dismiss listener restores it to 1.
        backgroundAlpha(0.5f);
        exceptionQuestionPop.show();
    }

    /**
     * 错判标签 pop(多选)
     */
    private void showExceptionQuestionPopMulti(boolean singleStu) {
        exceptionQuestionPopLandMulti = new ExceptionQuestionPopLandMulti(this, stuQuestList, exceptionQuestionLabelsList, singleStu, new ExceptionQuestionPopLandMulti.OnMultiExceptionQuestionPopListener() {
            @Override
            public void onDismiss() {

            }

            @Override
            public void onStuItemClick(int position) {
            }

            @Override
            public void onReasonItemClick(int position) {

            }

            @Override
            public void onCommit(List<Integer> checkStuList, int position, String remark) {
                if (position < 0) {
                    ToastUtil.show(ExamMarkActivityLand.this, "请选择问题卷原因");
                    return;
                }
                // In batch mode at least one student must be ticked.
                if (!singleStu && (checkStuList == null || checkStuList.size() == 0)) {
                    ToastUtil.show(ExamMarkActivityLand.this, "请选择答题学生");
                    return;
                }
                exceptionQuestionPopLandMulti.dismiss();
                QuestionInfoBean questItem = questList.get(curQuestIndex);
                // The permission check is repeated at commit, not only when the pop opens.
                boolean hasPermission = hasSubjectLeader() || reviewerException() || hasQuestLeader(questItem);
                if (!hasPermission) {
                    ToastUtil.show(ExamMarkActivityLand.this, "本题未设置学科组长或题组长");
                    return;
                }
                // A single student is submitted at once. A batch selection is only marked locally.
                if (singleStu) {
                    submitExceptionQuestion(null, position, remark);
                } else {
                    handleExceptionSelected(checkStuList, position, remark);
                }
            }
        });
        exceptionQuestionPopLandMulti.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f); //弹出窗口消失时恢复透明度
            }
        });

        // The background is dimmed while the pop is shown. The dismiss listener restores it to 1.
        backgroundAlpha(0.5f);
        exceptionQuestionPopLandMulti.show();
    }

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

    /**
     * Builds and shows the mark settings popup for the current question, and does nothing while no
     * question is selected (curQuestIndex < 0).
     */
    private void showMarkSettingPop() {
        if (curQuestIndex < 0) {
            return;
        }
        QuestionInfoBean questBean = questList.get(curQuestIndex);
        boolean isNeedAnswer = !isShortAnswerOrComposition(questBean.getQuestionTypeCode());
        boolean autoCommitEnable;
        // This local shadows the field; the field is read through this.autoCommit further down.
        boolean autoCommit = false;
        // Auto commit is switched off and locked once any student item already has a score.
        if (this.isStuMarked(curStu)) {
            autoCommitEnable = autoCommit = false;
        } else if (this.operType != 0 && this.isStuMarked(curStu)) {
            autoCommitEnable = autoCommit = false;
        } else if (isNeedAnswer && operType == 1 && !isAnswerSingle()) {
            autoCommitEnable = autoCommit = false;
        } else if (isNeedAnswer && operType == 0) {
            autoCommitEnable = autoCommit = false;
        } else {
            // Otherwise the switch is enabled, and it starts on if either stored flag is set.
            autoCommit = this.autoCommitNex || this.autoCommit;
            autoCommitEnable = true;
        }
        int stuQuestIndex = 0;
        int itemIndex = 0;
        int curSelectIndex = 0;
        // Single answer and batch mode always use view 0 and the first item. Otherwise the
        // adapter's selected view index is mapped to [student question index, item index].
        if (isAnswerSingle() || isBatchMode(questBean)) {
            curSelectIndex = 0;
        } else {
            curSelectIndex = answerMarkScoreAdapter.getCurSelectIndex();
            int[] indexs = CustomUtil.getQuestIndex(curSelectIndex, stuQuestList);
            stuQuestIndex = indexs[0];
            itemIndex = indexs[1];
        }
        StuQuestionInfoBean stuQuestBean = stuQuestList.get(stuQuestIndex);
        // maxScore belongs to the selected item, while fullScore is the largest item score,
        // starting from 0. With item scores 4, 10 and 6 and item 2 selected, maxScore is 6 and
        // fullScore is 10.
        float maxScore = stuQuestBean.getItemInfoList().get(itemIndex).getQuestionScore();
        float fullScore = 0;
        for (StuQuestionInfoItemBean itemBean : stuQuestBean.getItemInfoList()) {
            if (fullScore < itemBean.getQuestionScore()) {
                fullScore = itemBean.getQuestionScore();
            }
        }

        // Rebuild the maps before reading them, so the lists for curSelectIndex exist. Score point
        // lists are always kept under key 0.
        initScoreUnitSelMap(false);
        setScoreUnitList();
        setScoreAllList(false);
        setScoreSelList(false);
        setScorePointMap(false);

        List<Float> scoreUnitList = scoreUnitMap.get(curSelectIndex);
        Float selScoreUnit = selScoreUnitMap.get(curSelectIndex);
        List<Float> scoreAllList = scoreAllMap.get(curSelectIndex);
        List<Float> selectScoreList = selectScoreMap.get(curSelectIndex);
        List<Float> allScorePointPlusList = allScorePointPlusMap.get(0);
        List<Float> allScorePointMinusList = allScorePointMinusMap.get(0);
        List<Float> selScorePointPlusList = selectScorePointPlusMap.get(0);
        List<Float> selScorePointMinusList = selectScorePointMinusMap.get(0);
        List<List<Float>> appointScore = questBean.getAppointScore();
        // Appointed scores count only if there is a non-empty list at this item's index.
        boolean isAppointScore = (appointScore != null && appointScore.size() > itemIndex && appointScore.get(itemIndex) != null && appointScore.get(itemIndex).size() > 0);
        if (!needShowScore(questBean.getQuestionTypeCode())) {
            isBatchMode(questBean);
        }
        List<Integer> pageCountList = new ArrayList<>();
        // Page count choices run from 1 to 8.
        for (int i = 1; i <= 8; i++) {
            pageCountList.add(i);
        }
        boolean batchMode = isBatchMode(questBean);
        // -100 means no score point is selected
        float scorePoint = -100;
        // Positions 0 and 1 hold no score point value, so position n reads index n - 2. For
        // example, position 4 reads index 2.
        if (curScoreType == 3 && curScorePointSelPos >= 2) {
            scorePoint = allScoreWithCommonList.get(curScorePointSelPos - 2);
        }
        // These are effectively final copies so the anonymous listener can capture them.
        int finalItemIndex = itemIndex;
        int finalViewIndex = curSelectIndex;
        final float finalScorePoint = scorePoint;
        MarkSettingPopLand tempPop = new MarkSettingPopLand(this
                , operType
                , maxScore
                , fullScore
                , scoreUnitList
                ,
                selScoreUnit
                , scoreAllList
                , selectScoreList
                , isAppointScore
                , autoCommitEnable
                , autoCommit
                , !batchMode
                , curPicMergeType
                , isNeedAnswer && !batchMode
                , curScoreType
                , batchMode
                , pageCountList
                , selPageNum
                , isNeedAnswer && operType == 0
                , batchDefaultScoreType
                , questBean
                , batchMode, curScorePointType, allScorePointPlusList, allScorePointMinusList, selScorePointPlusList, selScorePointMinusList, questBean.getQuestionTypeCode(), new MarkSettingPop.OnMarkSettingListener() {
            @Override
            public void onDismiss() {

            }

            @Override
            public void onScoreUnitItemClick(int position) {
                // The Float from get is unboxed here, so the map must already hold an entry for
                // finalItemIndex.
                float oldScoreUnitSel = selScoreUnitMap.get(finalItemIndex);
                float scoreUnitSel = scoreUnitMap.get(finalItemIndex).get(position);
                // Settings are recomputed only when a different unit is picked.
                if (scoreUnitSel != oldScoreUnitSel) {
                    selScoreUnitMap.put(finalItemIndex, scoreUnitSel);
                    setScoreSelList(true);
                    setScoreAllList(true);
                    // clear and addAll keep this same list object but give it the rebuilt values
                    // from scoreAllMap.
                    scoreAllList.clear();
                    scoreAllList.addAll(scoreAllMap.get(finalItemIndex));

                    markSettingPop.setSelScoreUnit(scoreUnitSel);
                    markSettingPop.notifyScoreAllDataSetChanged();

                    setAllScoreWithCommonList();
                    setAnswerScoreLayoutParam();
                    answerSimpleScoreAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onScoreItemClick(int position) {
                float clickScore = scoreAllList.get(position);
                // Clicking a score toggles it in the selection. Float.valueOf makes remove(Object)
                // run instead of remove(int index).
                if (selectScoreList.contains(clickScore)) {
                    selectScoreList.remove(Float.valueOf(clickScore));
                } else {
                    selectScoreList.add(clickScore);
                }
                markSettingPop.notifyScoreAllDataSetChanged();
                setAllScoreWithCommonList();
                answerSimpleScoreAdapter.notifyDataSetChanged();
            }

            @Override
            public boolean onAutoCommitChanged(boolean autoCommit) {
                // Once isLeaderAndExamFinish holds, the toggle is refused: the label turns gray
                // and false is returned.
                if (isLeaderAndExamFinish()) {
                    autoCommitTv.setTextColor(getResources().getColor(R.color.tab_textcolor_gray));
                    Log.d("ExamMarkActivityLand", "onViewClicked: ");
                    return false;
                }
                handleAutoCommitClick();
                return true;
            }

            @Override
            public void onPageNumItemClick(int position) {
            }

            @Override
            public void onScorePointItemClick(int position) {
            }

            @Override
            public void onScorePointDelClick(int position) {

            }

            @Override
            public void onConfirmClick(boolean autoCommit, float scoreSel, List<Float> scoreSelList, int picMergeType, int scoreType, int pageCount, int batchDefaultScoreType, int selScreenOrientation, int scorePointType, List<Float> scorePointPlusList, List<Float> scorePointMinusList, List<Float> selScorePointPlusList, List<Float> selScorePointMinusList) {
                // Score point mode needs at least one selected value for the chosen point type.
                // Returning here leaves the popup open, because dismiss runs only at the end.
                if (scoreType == 3) {
                    if (scorePointType == 2) {
                        if (selScorePointMinusList == null || selScorePointMinusList.size() == 0) {
                            ToastUtil.show(context, "请选择点击打分分值");
                            return;
                        }
                    } else if (scorePointType == 1) {
                        if (selScorePointPlusList == null || selScorePointPlusList.size() == 0) {
                            ToastUtil.show(context, "请选择点击打分分值");
                            return;
                        }
                    }
                }
                boolean scoreTypeChanged = false;
                boolean clearScoreSet = handleBatchDefaultScoreTypeChnage(batchDefaultScoreType);
                // The orientation is compared before handleScreenOrientationChange applies the new
                // one. When it differs, the stored score positions are dropped.
                if (ScreenUtil.getScreenOrientation(context) != selScreenOrientation) {
                    scorePositionBeanMap.clear();
                }
                handleScreenOrientationChange(selScreenOrientation);
                if (isLeaderAndExamFinish()) {
                    autoCommitTv.setTextColor(getResources().getColor(R.color.tab_textcolor_gray));
                    Log.d("ExamMarkActivityLand", "onViewClicked: ");
                } else {
                    handleAutoCommitChange(autoCommit);
                }
                handlePageNumChange(pageCount);
                // switching into or out of score point mode, or changing the score point type
                if ((scoreType == 3 || curScoreType == 3) && (scoreType != curScoreType || curScorePointType != scorePointType)) {
                    scoreTypeChanged = true;
                }
                if (scoreTypeChanged) {
                    clearDoodleText();
                }
                // When leaving score point mode, marks are reset unless the batch default change
                // already cleared the settings. The total is then recomputed.
                if (scoreType != 3 && scoreTypeChanged) {
                    if (!clearScoreSet) {
                        initMarkScore(false, false, false);
                    }
                    setTotalScoreForScore();
                }
                // This must run after the change check above, which reads the old curScoreType. It
                // must also run before the check below, which reads the new one.
                handleScoreTypeChange(scoreType);
                handlePicMergeChange(picMergeType);
                if (curScoreType == 3) {
                    // Only the list for the active point type is stored, always under key 0.
                    curScorePointType = scorePointType;
                    if (scoreTypeChanged) {
                        setMarkScoreByScorePoint();
                    }
                    if (scorePointType == 2) {
                        allScorePointMinusMap.put(0, scorePointMinusList);
                        selectScorePointMinusMap.put(0, selScorePointMinusList);
                    } else {
                        allScorePointPlusMap.put(0, scorePointPlusList);
                        selectScorePointPlusMap.put(0, selScorePointPlusList);
                    }
                    setAllScoreWithCommonList();
                    // finalScorePoint is the value selected when the popup opened, so the
                    // selection is placed back on that value.
                    resetScorePointPosByScorePoint(finalScorePoint);
                    answerSimpleScoreAdapter.notifyDataSetChanged();

                    saveMarkSetting(autoCommit, picMergeType
                            , scoreType, selScoreUnitMap, selectScoreMap, pageCount, batchDefaultScoreType, selScreenOrientation, scorePointType, allScorePointPlusMap, allScorePointMinusMap, selectScorePointPlusMap, selectScorePointMinusMap);
                    setHalfScoreVisible();
                    handleScorePointClick();
                } else if (curScoreType != 2 && !isBatchMode(questBean) && isNeedAnswer) {
                    if (mDoodleView != null) {
                        if (penHandIv.isSelected()) {
                            mDoodleView.setEditMode(false);
                            mDoodle.setPen(DoodlePen.BRUSH);
                        } else {
                            mDoodleView.setEditMode(true);
                        }
                    }
                    // This branch saves no score unit or score selection maps.
                    saveMarkSetting(autoCommit, picMergeType, scoreType, null, null, pageCount, batchDefaultScoreType, selScreenOrientation, curScorePointType, allScorePointPlusMap, allScorePointMinusMap, selectScorePointPlusMap, selectScorePointMinusMap);
                } else {
                    if (mDoodleView != null) {
                        if (penHandIv.isSelected()) {
                            mDoodleView.setEditMode(false);
                            mDoodle.setPen(DoodlePen.BRUSH);
                        } else {
                            mDoodleView.setEditMode(true);
                        }
                    }
                    // Unit and selection are stored under the view index, unlike the unit click
                    // handler, which uses the item index.
                    selScoreUnitMap.put(finalViewIndex, scoreSel);
                    selectScoreMap.put(finalViewIndex, scoreSelList);
                    setScoreAllList(true);
                    setAllScoreWithCommonList();
                    setAnswerScoreLayoutParam();
                    answerSimpleScoreAdapter.notifyDataSetChanged();
                    saveMarkSetting(autoCommit, picMergeType, scoreType, selScoreUnitMap, selectScoreMap, pageCount, batchDefaultScoreType, selScreenOrientation, curScorePointType, allScorePointPlusMap, allScorePointMinusMap, selectScorePointPlusMap, selectScorePointMinusMap);
                    setHalfScoreVisible();
                }
                setDoodleOpenView(questBean);
                // After a score type change, the selection returns to the first item.
                if (scoreTypeChanged) {
                    setMarkScoreItemIndex(0);
                    answerMarkScoreAdapter.setCurSelectIndex(0);
                }
                markSettingPop.dismiss();
            }
        });
        // The callbacks above use the markSettingPop field, so it is set before the popup can be
        // shown.
        markSettingPop = tempPop;
        tempPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        // The background is dimmed while the popup is open, and the dismiss listener restores full
        // alpha.
        backgroundAlpha(0.5f);
        markSettingPop.show();
    }

    /**
     * Clears the unit and selection maps when asked to, when any student item is scored, when
     * justForAssist is set, or when no unit is selected yet. It then reloads the local settings,
     * falls back to defaults if none load, drops the derived maps and rebuilds everything.
     * curQuestIndex must be a valid index.
     */
    private void clearScoreSetting(int finalViewIndex, boolean clearScoreSet) {
        if (clearScoreSet || isStuMarked() || justForAssist || selScoreUnitMap.size() == 0) {
            selScoreUnitMap.clear();
            selectScoreMap.clear();
            setMarkSetingLocal(finalViewIndex);
            // setMarkSetingLocal may leave the map empty. In that case initScoreUnitSelMap(true)
            // fills in defaults.
            if (selScoreUnitMap == null || selScoreUnitMap.size() == 0) {
                initScoreUnitSelMap(true);
            }
            scoreUnitMap.clear();
            scoreAllMap.clear();
        }
        QuestionInfoBean questBean = questList.get(curQuestIndex);
        initScoreUnitSelMap(false);
        setScoreUnitList();
        setScoreAllList(false);
        setScoreSelList(false);
        setScorePointMap(false);
    }

    /**
     * Returns true as soon as any item of any student question has a non-empty score string. A
     * null or empty student list gives false, and items with null lists are skipped.
     */
    private boolean isStuMarked() {
        if (stuQuestList != null && stuQuestList.size() > 0) {
            boolean hasGot = false;
            for (StuQuestionInfoBean stuQuestionInfoBean : stuQuestList) {
                List<StuQuestionInfoItemBean> itemInfoList = stuQuestionInfoBean.getItemInfoList();
                if (itemInfoList != null && itemInfoList.size() > 0) {
                    for (StuQuestionInfoItemBean stuQuestionInfoItemBean : itemInfoList) {
                        if (!TextUtils.isEmpty(stuQuestionInfoItemBean.getScore())) {
                            hasGot = true;
                            break;
                        }
                    }
                }
                if (hasGot) {
                    break;
                }
            }
            return hasGot;
        }
        return false;
    }

    /**
     * Keys selScoreUnitMap by item position within the current question, not by the flat position
     * the newer variant uses.
     */
    private void initScoreUnitSelMapOld(boolean isQuestChange) {
        QuestionInfoBean questionInfoBean = questList.get(curQuestIndex);
        int curSelectIndex;
        int questIndex = 0;
        int itemIndex = 0;

        // Single-answer and batch mode always work on the first item of the first student
        // question.
        if (isAnswerSingle() || isBatchMode(questionInfoBean)) {
            curSelectIndex = 0;
        } else {
            curSelectIndex = answerMarkScoreAdapter.getCurSelectIndex();
            Logger.d("ExamMarkActivityLand", "initScoreUnitSelMap", "position=" + curSelectIndex);
            int[] questIndexArr = CustomUtil.getQuestIndex(curSelectIndex, stuQuestList);
            questIndex = questIndexArr[0];
            itemIndex = questIndexArr[1];
            Logger.d("ExamMarkActivityLand", "initScoreUnitSelMap", "questIndex=" + questIndex + ", itemIndex=" + itemIndex);
        }
        Float selScoreUnit = selScoreUnitMap.get(itemIndex);
        // Keeps a step the marker already chose unless the question itself changed.
        if (selScoreUnit != null && selScoreUnit > 0 && !isQuestChange) {
            return;
        }
        List<StuQuestionInfoItemBean> stuQuestionInfoBeanList = stuQuestList.get(questIndex).getItemInfoList();
        for (int i = 0; i < stuQuestionInfoBeanList.size(); i++) {
            StuQuestionInfoItemBean stuQuestionInfoItemBean = stuQuestionInfoBeanList.get(i);
            float questionScore = stuQuestionInfoItemBean.getQuestionScore();
            String score = stuQuestionInfoItemBean.getScore();
            // A stored half-point score such as "2.5" forces a 0.5 step so the existing score
            // stays reachable.
            if (!TextUtils.isEmpty(score) && score.endsWith(".5")) {
                selScoreUnitMap.put(i, 0.5F);
            } else if (questionScore >= 1) {
                selScoreUnitMap.put(i, 1F);
            } else if (questionScore >= 0.5) {
                selScoreUnitMap.put(i, 0.5F);
            } else {
                selScoreUnitMap.put(i, 0F);
            }
        }
    }

    /**
     * Walks every item of every student question in order, giving each one flat position in
     * selScoreUnitMap.
     */
    private void initScoreUnitSelMap(boolean isQuestChange) {
        if (!isAnswerSingle()) {
            answerMarkScoreAdapter.getCurSelectIndex();
        }

        int idx = 0;
        for (int i = 0; i < stuQuestList.size(); i++) {
            List<StuQuestionInfoItemBean> stuQuestionInfoBeanList = stuQuestList.get(i).getItemInfoList();
            for (int j = 0; j < stuQuestionInfoBeanList.size(); j++) {
                Float selScoreUnit = selScoreUnitMap.get(idx);
                if (selScoreUnit != null && selScoreUnit > 0 && !isQuestChange) {
                    continue;
                }
                StuQuestionInfoItemBean stuQuestionInfoItemBean = stuQuestionInfoBeanList.get(j);
                float questionScore = stuQuestionInfoItemBean.getQuestionScore();
                String score = stuQuestionInfoItemBean.getScore();
                // Same rule as the old variant: ".5" score gives 0.5, full score 1 or more gives
                // 1, at least 0.5 gives 0.5, else 0.
                if (!TextUtils.isEmpty(score) && score.endsWith(".5")) {
                    selScoreUnitMap.put(idx, 0.5F);
                } else if (questionScore >= 1) {
                    selScoreUnitMap.put(idx, 1F);
                } else if (questionScore >= 0.5) {
                    selScoreUnitMap.put(idx, 0.5F);
                } else {
                    selScoreUnitMap.put(idx, 0F);
                }
                idx++;
            }
        }
    }

    private void setScoreUnitListOld() {
        int curSelectIndex;
        int questIndex = 0;
        int itemIndex = 0;

        if (isAnswerSingle()) {
            curSelectIndex = 0;
        } else {
            curSelectIndex = answerMarkScoreAdapter.getCurSelectIndex();
            int[] questIndexArr = CustomUtil.getQuestIndex(curSelectIndex, stuQuestList);
            questIndex = questIndexArr[0];
            itemIndex = questIndexArr[1];
        }

        List<Float> scoreUnitList = scoreUnitMap.get(itemIndex);
        if (scoreUnitList != null && scoreUnitList.size() > 0) {
            return;
        }

        List<StuQuestionInfoItemBean> itemInfoList = stuQuestList.get(questIndex).getItemInfoList();
        StuQuestionInfoItemBean stuQuestionInfoItemBean = itemInfoList.get(itemIndex);
        float questionScore = stuQuestionInfoItemBean.getQuestionScore();
        List<Float> scoreUnitList2 = new ArrayList<>();
        if (questionScore >= 0.5) {
            scoreUnitList2.add(0.5F);
        }
        if (questionScore >= 1) {
            scoreUnitList2.add(1F);
        }
        if (questionScore >= 1.5) {
            scoreUnitList2.add(1.5F);
        }
        // Above 2, whole steps are added from 2 up to the full score, capped at 10. Full score 4
        // gives [0.5, 1, 1.5, 2, 3, 4]; 15 gives [0.5, 1, 1.5, 2, 3 … 10]; 0.3 gives an empty
        // list.
        if (questionScore >= 2) {
            // whole units go up to 10 at most
            if (questionScore >= 10F) {
                questionScore = 10F;
            }
            for (int i = 2; i <= questionScore; i++) {
                scoreUnitList2.add((float) i);
            }
        }
        scoreUnitMap.put(itemIndex, scoreUnitList2);
    }

    private void setScoreUnitList() {
        if (!isAnswerSingle()) {
            answerMarkScoreAdapter.getCurSelectIndex();
        }

        int idx = 0;
        for (int i = 0; i < stuQuestList.size(); i++) {
            List<StuQuestionInfoItemBean> itemInfoList = stuQuestList.get(i).getItemInfoList();
            for (int j = 0; j < itemInfoList.size(); j++) {
                List<Float> scoreUnitList = scoreUnitMap.get(idx);
                // Step lists never change for an item once built, so a non-empty entry is kept.
                if (scoreUnitList != null && scoreUnitList.size() > 0) {
                    continue;
                }
                StuQuestionInfoItemBean stuQuestionInfoItemBean = itemInfoList.get(j);
                float questionScore = stuQuestionInfoItemBean.getQuestionScore();
                List<Float> scoreUnitList2 = new ArrayList<>();
                if (questionScore >= 0.5) {
                    scoreUnitList2.add(0.5F);
                }
                if (questionScore >= 1) {
                    scoreUnitList2.add(1F);
                }
                if (questionScore >= 1.5) {
                    scoreUnitList2.add(1.5F);
                }
                if (questionScore >= 2) {
                    // whole units go up to 10 at most
                    if (questionScore >= 10F) {
                        questionScore = 10F;
                    }
                    for (int k = 2; k <= questionScore; k++) {
                        scoreUnitList2.add((float) k);
                    }
                }
                scoreUnitMap.put(idx, scoreUnitList2);
                idx++;
            }
        }
    }

    /**
     * Keys scoreAllMap by item position within the question and reads that item's step from
     * selScoreUnitMap, which must already hold it.
     */
    private void setScoreAllListOld(boolean isQuestChanged) {
        int curSelectIndex;
        int questIndex = 0;
        int itemIndex = 0;

        if (isAnswerSingle()) {
            curSelectIndex = 0;
        } else {
            curSelectIndex = answerMarkScoreAdapter.getCurSelectIndex();
            int[] questIndexArr = CustomUtil.getQuestIndex(curSelectIndex, stuQuestList);
            questIndex = questIndexArr[0];
            itemIndex = questIndexArr[1];
        }

        List<Float> scoreAllList = scoreAllMap.get(itemIndex);
        if (scoreAllList != null && scoreAllList.size() > 0 && !isQuestChanged) {
            return;
        }
        List<StuQuestionInfoItemBean> itemInfoList = stuQuestList.get(questIndex).getItemInfoList();
        StuQuestionInfoItemBean stuQuestionInfoItemBean = itemInfoList.get(itemIndex);
        float selectScoreUnit = selScoreUnitMap.get(itemIndex);
        float questionScore = stuQuestionInfoItemBean.getQuestionScore();
        List<Float> scoreAllList2 = new ArrayList<>();
        // Counts up from 0 in the chosen step and then appends the full score, so a full score off
        // the step grid still ends the list. Score 3, step 1 gives [0, 1, 2, 3]; score 2.5, step 1
        // gives [0, 1, 2, 2.5].
        for (float i = 0; i < questionScore; i = i + selectScoreUnit) {
            scoreAllList2.add(i);
        }
        scoreAllList2.add(questionScore);
        scoreAllMap.put(itemIndex, scoreAllList2);
    }

    private void setScoreAllList(boolean isQuestChanged) {
        int curSelectIndex;
        if (isAnswerSingle()) {
            curSelectIndex = 0;
        } else {
            curSelectIndex = answerMarkScoreAdapter.getCurSelectIndex();
        }

        // Only the selected item's entry decides the early return, but when it runs the lists of
        // all items are rebuilt.
        List<Float> scoreAllList = scoreAllMap.get(curSelectIndex);
        if (scoreAllList != null && scoreAllList.size() > 0 && !isQuestChanged) {
            return;
        }

        int count = 0;
        for (int i = 0; i < stuQuestList.size(); i++) {
            List<StuQuestionInfoItemBean> stuQuestionInfoBeanList = stuQuestList.get(i).getItemInfoList();
            for (int j = 0; j < stuQuestionInfoBeanList.size(); j++) {
                StuQuestionInfoItemBean stuQuestionInfoItemBean = stuQuestionInfoBeanList.get(j);
                Logger.d("ExamMarkActivityLand", "setScoreAllList", "count=" + count);

                // Items without a chosen step fall back to whole-point steps.
                float selectScoreUnit = 1F;
                if (selScoreUnitMap.get(count) != null) {
                    selectScoreUnit = selScoreUnitMap.get(count);
                }

                float questionScore = stuQuestionInfoItemBean.getQuestionScore();
                List<Float> scoreAllList2 = new ArrayList<>();
                for (float idx = 0; idx < questionScore; idx = idx + selectScoreUnit) {
                    scoreAllList2.add(idx);
                }
                scoreAllList2.add(questionScore);
                scoreAllMap.put(count, scoreAllList2);
                count++;
            }
        }
    }

    private void setScoreSelListOld(boolean isQuestChanged) {
        int curSelectIndex;
        int questIndex = 0;
        int itemIndex = 0;

        if (isAnswerSingle()) {
            curSelectIndex = 0;
        } else {
            curSelectIndex = answerMarkScoreAdapter.getCurSelectIndex();
            int[] questIndexArr = CustomUtil.getQuestIndex(curSelectIndex, stuQuestList);
            questIndex = questIndexArr[0];
            itemIndex = questIndexArr[1];
        }

        List<Float> scoreSelList = selectScoreMap.get(itemIndex);
        if (scoreSelList != null && scoreSelList.size() > 0 && !isQuestChanged) {
            return;
        }
        // An existing list is emptied in place, so anything holding the same list object sees it
        // emptied too.
        if (scoreSelList != null) {
            scoreSelList.clear();
        } else {
            scoreSelList = new ArrayList<>();
        }
        selectScoreMap.put(itemIndex, scoreSelList);
    }

    private void setScoreSelList(boolean isQuestChanged) {
        int curSelectIndex;

        if (isAnswerSingle()) {
            curSelectIndex = 0;
        } else {
            curSelectIndex = answerMarkScoreAdapter.getCurSelectIndex();
        }

        List<Float> scoreSelList = selectScoreMap.get(curSelectIndex);
        if (scoreSelList != null && scoreSelList.size() > 0 && !isQuestChanged) {
            return;
        }
        if (scoreSelList != null) {
            scoreSelList.clear();
        } else {
            scoreSelList = new ArrayList<>();
        }
        selectScoreMap.put(curSelectIndex, scoreSelList);
    }

    private void setAllScoreWithCommonListOld() {
        allScoreWithCommonList.clear();
        int curSelectIndex;
        int questIndex = 0;
        int itemIndex = 0;

        if (isAnswerSingle()) {
            curSelectIndex = 0;
        } else {
            curSelectIndex = answerMarkScoreAdapter.getCurSelectIndex();
            int[] questIndexArr = CustomUtil.getQuestIndex(curSelectIndex, stuQuestList);
            questIndex = questIndexArr[0];
            itemIndex = questIndexArr[1];
        }

        QuestionInfoBean questInfoBean = questList.get(curQuestIndex);
        List<List<Float>> appointScore = questInfoBean.getAppointScore();
        if (appointScore != null && appointScore.size() > itemIndex
                && appointScore.get(itemIndex) != null && appointScore.get(itemIndex).size() > 0) {
            allScoreWithCommonList.addAll(appointScore.get(itemIndex));
        } else {
            List<Float> selectScoreList = selectScoreMap.get(itemIndex);
            List<Float> allScoreList = scoreAllMap.get(itemIndex);
            float questionScore = allScoreList.get(allScoreList.size() - 1);

            if (selectScoreList != null && selectScoreList.size() > 0) {
                allScoreWithCommonList.addAll(selectScoreList);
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

    /**
     * Builds the score buttons for the current item. Order: preset scores of the question if any;
     * else the picked common scores sorted ascending, followed by the remaining reachable scores
     * in ladder order with no repeats. Picks [3, 1] with ladder [0, 1, 2, 3] give [1, 3, 0, 2].
     */
    private void setAllScoreWithCommonList() {
        allScoreWithCommonList.clear();
        QuestionInfoBean questInfoBean = questList.get(curQuestIndex);

        int curSelectIndex = 0;
        int questIndex = 0;
        int itemIndex = 0;

        // Batch mode behaves like single-answer mode and uses the first item.
        if (isAnswerSingle() || isBatchMode(questInfoBean)) {
            curSelectIndex = 0;
        } else {
            curSelectIndex = answerMarkScoreAdapter.getCurSelectIndex();
            int[] questIndexArr = CustomUtil.getQuestIndex(curSelectIndex, stuQuestList);
            questIndex = questIndexArr[0];
            itemIndex = questIndexArr[1];
        }

        // Score-point mode ignores the per-item maps and offers the shared plus or minus list,
        // with the fixed defaults when that list is empty.
        if (curScoreType == 3) {
            List<Float> scorePointList;
            if (curScorePointType == 2) {
                scorePointList = selectScorePointMinusMap.get(0);
            } else {
                scorePointList = selectScorePointPlusMap.get(0);
            }
            if (scorePointList != null && scorePointList.size() > 0) {
                allScoreWithCommonList.addAll(scorePointList);
            } else {
                if (curScorePointType == 2) {
                    allScoreWithCommonList.add(-1F);
                    allScoreWithCommonList.add(-2F);
                    allScoreWithCommonList.add(-3F);
                } else {
                    allScoreWithCommonList.add(0F);
                    allScoreWithCommonList.add(1F);
                    allScoreWithCommonList.add(2F);
                    allScoreWithCommonList.add(3F);
                }
            }
        } else {
            List<List<Float>> appointScore = questInfoBean.getAppointScore();
            // appointScore is indexed by item position inside the question, while the maps below
            // are keyed by the adapter's flat position.
            if (appointScore != null && appointScore.size() > itemIndex
                    && appointScore.get(itemIndex) != null && appointScore.get(itemIndex).size() > 0) {
                allScoreWithCommonList.addAll(appointScore.get(itemIndex));
            } else {
                List<Float> selectScoreList = selectScoreMap.get(curSelectIndex);
                List<Float> allScoreList = scoreAllMap.get(curSelectIndex);
                // Reads the full score off the ladder's last entry; setScoreAllList must have run
                // for this position first.
                float questionScore = allScoreList.get(allScoreList.size() - 1);

                if (selectScoreList != null && selectScoreList.size() > 0) {
                    allScoreWithCommonList.addAll(selectScoreList);
                }
                // Sorting happens before the ladder is appended, so only the picked scores are
                // ordered, and they stay ahead of the ladder.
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
    }

    /**
     * Builds the shared score-point lists; with isQuestChanged false, lists that already hold
     * entries are left as they are.
     */
    private void setScorePointMap(boolean isQuestChanged) {
        setAllScorePointPlusMap(isQuestChanged);
        setAllScorePointMinusMap(isQuestChanged);
        setSelectScorePointPlusMap(isQuestChanged);
        setSelectScorePointMinusMap(isQuestChanged);
    }

    private void setAllScorePointPlusMap(boolean isQuestChanged) {
        if (!isAnswerSingle()) {
            answerMarkScoreAdapter.getCurSelectIndex();
        }

        List<Float> scoreSelList = allScorePointPlusMap.get(0);
        if (scoreSelList != null && scoreSelList.size() > 0 && !isQuestChanged) {
            return;
        }
        if (scoreSelList != null) {
            scoreSelList.clear();
        } else {
            scoreSelList = new ArrayList<>();
        }
        // Default plus points offered in score-point mode.
        scoreSelList.add(0F);
        scoreSelList.add(1F);
        scoreSelList.add(2F);
        scoreSelList.add(3F);
        allScorePointPlusMap.put(0, scoreSelList);
    }

    private void setAllScorePointMinusMap(boolean isQuestChanged) {
        if (!isAnswerSingle()) {
            answerMarkScoreAdapter.getCurSelectIndex();
        }

        List<Float> scoreSelList = allScorePointMinusMap.get(0);
        if (scoreSelList != null && scoreSelList.size() > 0 && !isQuestChanged) {
            return;
        }
        if (scoreSelList != null) {
            scoreSelList.clear();
        } else {
            scoreSelList = new ArrayList<>();
        }
        // Default minus points, listed from smallest deduction to largest.
        scoreSelList.add(-1F);
        scoreSelList.add(-2F);
        scoreSelList.add(-3F);
        allScorePointMinusMap.put(0, scoreSelList);
    }

    private void setSelectScorePointPlusMap(boolean isQuestChanged) {
        if (!isAnswerSingle()) {
            answerMarkScoreAdapter.getCurSelectIndex();
        }

        List<Float> scoreSelList = selectScorePointPlusMap.get(0);
        if (scoreSelList != null && scoreSelList.size() > 0 && !isQuestChanged) {
            return;
        }
        if (scoreSelList != null) {
            scoreSelList.clear();
        } else {
            scoreSelList = new ArrayList<>();
        }
        scoreSelList.add(0F);
        scoreSelList.add(1F);
        scoreSelList.add(2F);
        scoreSelList.add(3F);
        selectScorePointPlusMap.put(0, scoreSelList);
    }

    private void setSelectScorePointMinusMap(boolean isQuestChanged) {
        if (!isAnswerSingle()) {
            answerMarkScoreAdapter.getCurSelectIndex();
        }

        List<Float> scoreSelList = selectScorePointMinusMap.get(0);
        if (scoreSelList != null && scoreSelList.size() > 0 && !isQuestChanged) {
            return;
        }
        if (scoreSelList != null) {
            scoreSelList.clear();
        } else {
            scoreSelList = new ArrayList<>();
        }
        scoreSelList.add(-1F);
        scoreSelList.add(-2F);
        scoreSelList.add(-3F);
        selectScorePointMinusMap.put(0, scoreSelList);
    }

    private void setArbitrateMarkedCount() {
        int unmarkCount = getUnmarkStuCount(questionMissionsList);
        // Marked count is the number of missions minus those still unmarked; the label shows it.
        int markedCount = questionMissionsList.size() - unmarkCount;
        stuMarkedCountTv.setText("(已处理" + markedCount + "份)");
    }


    /**
     * Picks the label for one answer item. Explicit item names win unless the type is short answer
     * or composition; otherwise the sequence name, or the total sequence when that is empty, plus
     * a 1-based item number, so item 0 of "5" reads "5(1)".
     */
    private String getItemShowName(QuestionInfoBean questionInfoBean,
                                   StuQuestionInfoBean stuQuestionInfoBean, int itemIndex) {
        String itemShowName;
        if (!isShortAnswerOrComposition(questionInfoBean.getQuestionTypeCode())
                && stuQuestionInfoBean.getItemShowNames() != null
                && stuQuestionInfoBean.getItemShowNames().size() > 0) {
            // Assumes the names list has an entry for every item index and that each entry is a
            // String.
            itemShowName = stuQuestionInfoBean.getItemShowNames().get(itemIndex);
        } else if (!TextUtils.isEmpty(stuQuestionInfoBean.getSeqName())) {
            itemShowName = stuQuestionInfoBean.getSeqName() + "(" + (itemIndex + 1) + ")";
        } else {
            itemShowName = stuQuestionInfoBean.getTotalSequence() + "(" + (itemIndex + 1) + ")";
        }
        return itemShowName;
    }

    /**
     * 设置评分位置、状态等信息
     */
    private void initQustScoreView() {

        // -1 means no question is loaded yet, so there is nothing to build.
        if (curQuestIndex < 0) {
            return;
        }

        // Must match the first button, which is selected below. Otherwise setMarkScoreItemIndex
        // could skip a needed update.
        curSelectItemIndex = 0;
        questScoreViewList.clear();
        questScoreVdh.removeAllViews();

        QuestionInfoBean questInfo = questList.get(curQuestIndex);

        // Students with a null or empty item list get no button. Every loop that walks the flat
        // index must skip them the same way.
        for (int i = 0; i < stuQuestList.size(); i++) {
            StuQuestionInfoBean stuQust = stuQuestList.get(i);
            if (stuQust == null || stuQust.getItemInfoList() == null
                    || stuQust.getItemInfoList().size() <= 0) {
                continue;
            }

            List<StuQuestionInfoItemBean> itemListInfo = stuQust.getItemInfoList();
            for (int j = 0; j < itemListInfo.size(); j++) {
                StuQuestionInfoItemBean itemInfo = itemListInfo.get(j);
                final MarkScoreItemView markScoreItemView = new MarkScoreItemView(ExamMarkActivityLand.this);
                // Multi-item students label each item separately. A single item uses the sequence
                // name, or the total sequence when that name is empty.
                if (itemListInfo.size() > 1) {
                    markScoreItemView.setQuestIndex(getItemShowName(questInfo, stuQust, j) + ".");
                } else {
                    if (!TextUtils.isEmpty(stuQust.getSeqName())) {
                        markScoreItemView.setQuestIndex(stuQust.getSeqName() + ".");
                    } else {
                        markScoreItemView.setQuestIndex(stuQust.getTotalSequence() + ".");
                    }
                }

                String stuMarkScore = itemInfo.getCurMarkScore();
                if (needShowScore(questInfo.getQuestionTypeCode())) {
                    // "-1" and empty both mean not yet scored. These show a default instead of a
                    // mark.
                    if (!TextUtils.isEmpty(stuMarkScore) && !"-1".equals(stuMarkScore)) {
                        markScoreItemView.setQuestScore(CustomUtil.getScoreText(stuMarkScore), Color.parseColor("#ff3e43"));
                    } else {
                        // Point scoring shows its default in red as if already marked. The other
                        // modes show the full question score in grey.
                        if (curScoreType == 3) {
                            markScoreItemView.setQuestScore(CustomUtil.getScoreText("" + getDefScoreForPointType(itemInfo)), Color.parseColor("#ff3e43"));
                        } else {
                            markScoreItemView.setQuestScore(CustomUtil.getScoreText("" + itemInfo.getQuestionScore()), Color.parseColor("#c7cad0"));
                        }
                    }
                } else {
                    // 未评分或已评满分
                    boolean markScore = TextUtils.isEmpty(stuMarkScore) || Float.valueOf(stuMarkScore).floatValue() == itemInfo.getQuestionScore();
                    // Float.valueOf throws on a non-numeric score. "-1" parses to -1, so it is
                    // never full and ends in the else branch with blank state 0.
                    if (markScore) {
                        if (!TextUtils.isEmpty(stuQust.getStatus()) && "MARKINGED".equals(stuQust.getStatus())) {
                            markScoreItemView.setQuestBlank(1);
                        } else {
                            markScoreItemView.setQuestBlank(1);
                        }
                    } else {
                        if (!TextUtils.isEmpty(stuMarkScore) && !"-1".equals(itemInfo.getCurMarkScore())) {
                            markScoreItemView.setQuestBlank(2);
                        } else {
                            markScoreItemView.setQuestBlank(0);
                        }
                    }
                }

                // Only the first button starts selected, matching the reset of curSelectItemIndex
                // to 0.
                if (i == 0 && j == 0) {
                    markScoreItemView.setSelected(true);
                } else {
                    markScoreItemView.setSelected(false);
                }

                addMarkScoreItemView(markScoreItemView);

                // Read once, when the view is built. A later change takes effect only after
                // initQustScoreView runs again.
                final boolean isLeaderOrClick = isLeaderAndExamFinish();

                markScoreItemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int selIndex = markScoreItemView.getViewIndex();
                        Logger.d("ExamMarkActivityLand", "onClick", "selIndex=" + selIndex);
                        QuestionInfoBean questInfo = questList.get(curQuestIndex);
                        if (selIndex < 0) {
                            return;
                        }
                        // Maps the flat view index back to a student position and an item
                        // position. An item position of -1 means no item matches, and the click is
                        // ignored.
                        int[] arrIndex = CustomUtil.getQuestIndex(selIndex, stuQuestList);
                        int curIndex = arrIndex[0];
                        int curItemIndex = arrIndex[1];
                        StuQuestionInfoBean stuQuestionInfoBean = stuQuestList.get(curIndex);
                        if (stuQuestionInfoBean == null || curItemIndex == -1) {
                            return;
                        }
                        StuQuestionInfoItemBean stuQuestionInfoItemBean = stuQuestionInfoBean.getItemInfoList().get(curItemIndex);

                        if (needShowScore(questInfo.getQuestionTypeCode())) {
                            if (curScoreType == 3) {
                                // In point scoring, the clicked item is reached only if it already
                                // has a score, when it lies more than one step past the current
                                // selection. Short answer or composition questions only.
                                if ((curSelectItemIndex + 1 < selIndex) && isShortAnswerOrComposition(questInfo.getQuestionTypeCode())) {
                                    StuQuestionInfoItemBean preScoreInfo = getStuQuestItemBean(selIndex);
                                    if (TextUtils.isEmpty(preScoreInfo.getCurMarkScore()) || "-1".equals(preScoreInfo.getCurMarkScore())) {
                                        return;
                                    }
                                }
                            } else {
                                // Outside point scoring, any forward jump needs the clicked item
                                // to already have a score.
                                if ((curSelectItemIndex < selIndex) && isShortAnswerOrComposition(questInfo.getQuestionTypeCode())) {
                                    StuQuestionInfoItemBean preScoreInfo = getStuQuestItemBean(selIndex);
                                    if (TextUtils.isEmpty(preScoreInfo.getCurMarkScore()) || "-1".equals(preScoreInfo.getCurMarkScore())) {
                                        return;
                                    }
                                }
                            }

                            setMarkScoreItemIndex(selIndex);
                            showAnswerUI(!isAnswerSimple, selIndex);
                        } else {
                            Logger.d("ExamMarkActivityLand", "onClick", "isLeaderAndExamFinish=" + isLeaderOrClick);
                            if (!isLeaderOrClick) {
                                // Toggles a blank between full score and zero. An empty score
                                // counts as full, so it becomes "0". For example, with a question
                                // score of 2.0, "" and "2.0" become "0", and "0" becomes "2.0".
                                String curMarkScore = stuQuestionInfoItemBean.getCurMarkScore();
                                boolean markSingleScore = TextUtils.isEmpty(curMarkScore)
                                        || Float.valueOf(curMarkScore).floatValue() == stuQuestionInfoItemBean.getQuestionScore();
                                if (!markSingleScore) {
                                    stuQuestionInfoItemBean.setCurMarkScore(stuQuestionInfoItemBean.getQuestionScore() + "");
                                } else {
                                    stuQuestionInfoItemBean.setCurMarkScore("0");
                                }
                                blankScoreAdapter.notifyItemChanged(selIndex);
                                notifyMarkScoreItemChanged(selIndex);

                                setMarkScoreItemIndex(selIndex);
                                answerMarkScoreAdapter.setCurSelectIndex(selIndex);
                                boolean commitEnble = answerCanCommit();
                                // The commit bar is fully opaque when the student is already
                                // marked or point scoring is used. Otherwise it is opaque only
                                // when the answers can be committed and auto commit is off. In
                                // every other case it is half transparent.
                                if (isStuMarked(curStu) || curScoreType == 3) {
                                    commitNewLl.setAlpha(1.0f);
                                } else {
                                    if (commitEnble && !autoCommit) {
                                        commitNewLl.setAlpha(1.0f);
                                    } else {
                                        if (curScoreType == 3) {
                                            commitNewLl.setAlpha(1.0f);
                                        } else {
                                            commitNewLl.setAlpha(0.5f);
                                        }
                                    }
                                }

                                // With auto commit on, completing the last blank commits at once
                                // and skips the rest of this handler.
                                if (commitEnble && autoCommit && supportAutoCommit()) {
                                    handleCommitNew();
                                    return;
                                }
                            }
                        }
                    }
                });

                // The view index equals the view's position in questScoreViewList and its child
                // index in questScoreVdh. All three are rebuilt together, so click and refresh
                // code can use one flat index across every student's items.
                markScoreItemView.setViewIndex(questScoreViewList.size());
                questScoreViewList.add(markScoreItemView);
            }
        }
    }

    /**
     * 根据评分点类型获取评分点默认分数
     */
    private float getDefScoreForPointType(StuQuestionInfoItemBean item) {
        // Only point scoring (type 3) has a default. Point type 2 starts at full score and any
        // other type starts at 0. The -1 returned outside point scoring is never shown by the
        // callers here.
        if (curScoreType == 3) {
            return curScorePointType == 2 ? item.getQuestionScore() : 0;
        }
        return -1;
    }

    /**
     * 动态添加评分按钮并设置位置
     */
    private void addMarkScoreItemView(MarkScoreItemView markScoreItemView) {
        int curIndex = questScoreVdh.getChildCount();
        int colCount;
        // Orientation 1 uses 3 columns and any other value uses 5.
        if (ScreenUtil.getScreenOrientation(context) == 1){
                colCount = 3;

        }else {
              colCount = 5;

        }
        // Grid placement fills rows left to right. For example, with 5 columns, child 7 lands at
        // row 1, col 2, so leftMargin = 13*3 + 95*2 = 229dp and topMargin = 16*2 + 32*1 = 64dp.
        // Each term is converted to pixels separately.
        int row = curIndex / colCount;
        int col = curIndex % colCount;

        final int row_ver_item_space = ScreenUtil.dip2px(16.0f);
        final int row_hor_item_space = ScreenUtil.dip2px(13.0f);
        final int marks_item_width = ScreenUtil.dip2px(95.0f);
        final int marks_item_height = ScreenUtil.dip2px(32.0f);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(marks_item_width, marks_item_height);
        // A saved position for this child index overrides the grid, so a dragged button keeps its
        // place when the views are rebuilt.
        ScorePositionBean scorePositionBean = scorePositionBeanMap.get(curIndex);
        if (scorePositionBean == null) {
            layoutParams.leftMargin = row_hor_item_space * (col + 1) + marks_item_width * col;
            layoutParams.topMargin = row_ver_item_space * (row + 1) + marks_item_height * row;
        } else {
            layoutParams.leftMargin = scorePositionBean.getLeftMargin();
            layoutParams.topMargin = scorePositionBean.getTopMargin();
        }

        questScoreVdh.addView(markScoreItemView, layoutParams);
    }

    /**
     * 切换评分按钮选中状态
     */
    private void setMarkScoreItemIndex(int selIndex) {
        // Reselecting the current button does nothing.
        if (curSelectItemIndex == selIndex) {
            return;
        }
        curSelectItemIndex = selIndex;
        if (questScoreViewList != null && questScoreViewList.size() > 0) {
            for (int i = 0; i < questScoreViewList.size(); i++) {
                MarkScoreItemView view = questScoreViewList.get(i);
                if (i == selIndex) {
                    view.setSelected(true);
                } else {
                    view.setSelected(false);
                }
            }
        }
    }

    /**
     * 刷新评分按钮显示
     */
    private void notifyMarkScoreItemChanged(int changeIndex) {
        QuestionInfoBean questionInfoBean = questList.get(curQuestIndex);
        // Batch mode does not refresh individual buttons.
        if (isBatchMode(questionInfoBean)) {
            return;
        }
        // A negative index refreshes every button. A non-negative index refreshes only that one.
        if (changeIndex >= 0) {
            int[] arrIndex = CustomUtil.getQuestIndex(changeIndex, stuQuestList);
            int curIndex = arrIndex[0];
            int curItemIndex = arrIndex[1];
            StuQuestionInfoBean stuQuestionInfoBean = stuQuestList.get(curIndex);
            MarkScoreItemView view = questScoreViewList.get(changeIndex);
            if (stuQuestionInfoBean == null || curItemIndex == -1) {
                return;
            }
            StuQuestionInfoItemBean itemInfo = stuQuestionInfoBean.getItemInfoList().get(curItemIndex);
            String stuMarkScore = itemInfo.getCurMarkScore();

            if (needShowScore(questionInfoBean.getQuestionTypeCode())) {
                if (!TextUtils.isEmpty(stuMarkScore) && !"-1".equals(stuMarkScore)) {
                    view.setQuestScore(CustomUtil.getScoreText(stuMarkScore), Color.parseColor("#ff3e43"));
                } else {
                    if (curScoreType == 3) {
                        view.setQuestScore(CustomUtil.getScoreText("" + getDefScoreForPointType(itemInfo)), Color.parseColor("#ff3e43"));
                    } else {
                        view.setQuestScore(CustomUtil.getScoreText("" + itemInfo.getQuestionScore()), Color.parseColor("#c7cad0"));
                    }
                }
            } else {
                boolean markScore = TextUtils.isEmpty(stuMarkScore) || Float.valueOf(stuMarkScore).floatValue() == itemInfo.getQuestionScore();
                if (markScore) {
                    if (!TextUtils.isEmpty(stuQuestionInfoBean.getStatus()) && "MARKINGED".equals(stuQuestionInfoBean.getStatus())) {
                        view.setQuestBlank(1);
                    } else {
                        view.setQuestBlank(1);
                    }
                } else {
                    if (!TextUtils.isEmpty(stuMarkScore) && !"-1".equals(itemInfo.getCurMarkScore())) {
                        view.setQuestBlank(2);
                    } else {
                        view.setQuestBlank(0);
                    }
                }
            }
        } else {
            // Counts items in the same order and with the same skips as initQustScoreView, so
            // curIndex - 1 addresses the matching view.
            int curIndex = 0;
            for (int i = 0; i < stuQuestList.size(); i++) {
                StuQuestionInfoBean stuQust = stuQuestList.get(i);
                if (stuQust == null || stuQust.getItemInfoList() == null
                        || stuQust.getItemInfoList().size() <= 0) {
                    continue;
                }

                List<StuQuestionInfoItemBean> itemListInfo = stuQust.getItemInfoList();
                for (int j = 0; j < itemListInfo.size(); j++) {
                    curIndex++;
                    StuQuestionInfoItemBean itemInfo = itemListInfo.get(j);
                    MarkScoreItemView view = questScoreViewList.get(curIndex - 1);
                    String stuMarkScore = itemInfo.getCurMarkScore();
                    if (needShowScore(questionInfoBean.getQuestionTypeCode())) {
                        if (!TextUtils.isEmpty(stuMarkScore) && !"-1".equals(stuMarkScore)) {
                            view.setQuestScore(CustomUtil.getScoreText(stuMarkScore), Color.parseColor("#ff3e43"));
                        } else {
                            if (curScoreType == 3) {
                                view.setQuestScore(CustomUtil.getScoreText("" + getDefScoreForPointType(itemInfo)), Color.parseColor("#ff3e43"));
                            } else {
                                view.setQuestScore(CustomUtil.getScoreText("" + itemInfo.getQuestionScore()), Color.parseColor("#c7cad0"));
                            }
                        }
                    } else {
                        boolean markScore = TextUtils.isEmpty(stuMarkScore) || Float.valueOf(stuMarkScore).floatValue() == itemInfo.getQuestionScore();
                        if (markScore) {
                            if (!TextUtils.isEmpty(stuQust.getStatus()) && "MARKINGED".equals(stuQust.getStatus())) {
                                view.setQuestBlank(1);
                            } else {
                                view.setQuestBlank(1);
                            }
                        } else {
                            if (!TextUtils.isEmpty(stuMarkScore) && !"-1".equals(itemInfo.getCurMarkScore())) {
                                view.setQuestBlank(2);
                            } else {
                                view.setQuestBlank(0);
                            }
                        }
                    }
                }
            }
        }
    }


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
                boolean isShowMarkingImg = false;
                List<String> tchMarkImgs = getPreloadTchMarkImg(false);
                // Teacher-marked images take priority over answer images, and the local
                // isShowMarkingImg records which set was queued. The field stays the shown
                // student's until the preloaded one is shown.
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
                boolean isShowMarkingImg = false;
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

    /**
     * 设置快捷打分
     *
     * @param position
     */
    private void setSimpleScoreView(int position) {
        // Out-of-range positions leave the quick-score adapter unchanged.
        if (position >= 0 && position <= stuQuestList.size() - 1) {
            StuQuestionInfoBean stuQuestionInfoBean = stuQuestList.get(position);
            if (stuQuestionInfoBean.getItemInfoList() != null) {
                if (stuQuestionInfoBean.getItemInfoList() != null && stuQuestionInfoBean.getItemInfoList().size() > 0) {
                    StuQuestionInfoItemBean stuQuestionInfoItemBean = stuQuestionInfoBean.getItemInfoList().get(0);
                    if (stuQuestionInfoItemBean != null) {
                        String nowScore = stuQuestionInfoItemBean.getCurMarkScore();
                        answerSimpleScoreAdapter.setCurScore(nowScore);
                        answerSimpleScoreAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    /**
     * 检测是否为需要批量批阅的题目
     *
     * @param questionInfoBean
     * @return
     */
    private boolean isBatchMode(QuestionInfoBean questionInfoBean) {
        // Batch marking applies only when operType is 0, even if the question is flagged for batch
        // mode.
        return questionInfoBean.isBatchMode() && operType == 0;
    }

    /**
     * 根据设置批量批阅
     *
     * @param questIndex
     */
    private void setBatchMarkView(int questIndex) {
        QuestionInfoBean questionInfoBean = questList.get(questIndex);
        if (questionInfoBean != null) {
            // Batch mode replaces the doodle panel and the single-student arrows with the grid and
            // the page switcher. Normal mode restores them.
            if (isBatchMode(questionInfoBean)) {
                //批量批阅初始化
                doodlePanelLl.setVisibility(View.GONE);
                doodleOpenNewLl.setVisibility(View.GONE);
                batchMarkContentRv.setVisibility(View.VISIBLE);
                preStuMidIv.setVisibility(View.GONE);
                nextStuMidIv.setVisibility(View.GONE);
                batchMarkStuSwitchLl.setVisibility(View.VISIBLE);
                doodleContainer.setVisibility(View.GONE);
                setBatchMarkRecyclerView();
            } else {
                //普通批阅初始化
                setDoodleOpenView(questionInfoBean);
                batchMarkContentRv.setVisibility(View.GONE);
                preStuMidIv.setVisibility(View.VISIBLE);
                nextStuMidIv.setVisibility(View.VISIBLE);
                batchMarkStuSwitchLl.setVisibility(View.GONE);
                doodleContainer.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 按答题图片尺寸计算批量批阅列表的列数和单元尺寸
     */
    private void setBatchMarkRecyclerView() {
        int fileWidth = 0;
        int fileHeight = 0;
        List<String> picList = getAnswerImg();
        if (picList != null && picList.size() > 0) {
            String questFirstImg = picList.get(0);
            if (!TextUtils.isEmpty(questFirstImg)) {
                // The width is the digits between the first "w_" and the next comma, and the
                // height is everything after "h_". For "…w_800,h_600" this gives 800 and 600. "h_"
                // must therefore end the string, or Integer.valueOf throws NumberFormatException.
                String[] imgWidthInfo = questFirstImg.split("w_");
                if (imgWidthInfo != null && imgWidthInfo.length > 1 && !TextUtils.isEmpty(imgWidthInfo[1])) {
                    String[] imgHeightInfo = imgWidthInfo[1].split(",");
                    if (imgHeightInfo != null && imgHeightInfo.length > 0 && !TextUtils.isEmpty(imgHeightInfo[0])) {
                        fileWidth = Integer.valueOf(imgHeightInfo[0]);
                    }
                }
                String[] imgHeightInfo = questFirstImg.split("h_");
                if (imgHeightInfo != null && imgHeightInfo.length > 1 && !TextUtils.isEmpty(imgHeightInfo[1])) {
                    fileHeight = Integer.valueOf(imgHeightInfo[1]);
                }
            }
        }
        Logger.d("ExamMarkActivityLand", "setBatchMarkRecyclerView", "with=" + fileWidth + ", height=" + fileHeight);
        int screenWidth = ScreenUtil.getScreenWidth(context) - ScreenUtil.dip2px(40);
        // More height is reserved while the arbitration teacher row is shown, 86dp instead of
        // 50dp.
        int screenHeight = ScreenUtil.getScreenHeight(context) - (arbirateMarkingTeacherLl.getVisibility() == View.VISIBLE ? ScreenUtil.dip2px(86) : ScreenUtil.dip2px(50));
        int horizontalSpace = ScreenUtil.dip2px(65);
        int verticalbarWidth = ScreenUtil.dip2px(26);
        int verticalSpace = ScreenUtil.dip2px(10);
        float columnWidth;
        float columnHeight;
        float width;
        float height;
        int spanCount;
        // In landscape the layout is two columns when an image scaled to half the width would be
        // taller than 80% of a third of the usable height. It is one full-width column when a
        // full-width image fits in that third. Otherwise it is one column whose height is fixed at
        // a third, with the width scaled to keep the aspect ratio. Example in px: screenWidth
        // 1000, screenHeight 600, spaces 65+25, image 800x600. verticalScrollerColumn is 190 and
        // oneColumnHeight is (500-90)*600/800 = 307.5, which is above 152, so there are two
        // columns.
        if (ScreenUtil.getScreenOrientation(context) == Configuration.ORIENTATION_LANDSCAPE) {

            float oneColinsHeight = (screenWidth - horizontalSpace - verticalbarWidth) * fileHeight / fileWidth;
            double verticalScrollerColumn = screenHeight / 3.0 - verticalSpace;
            float oneColumnHeight = (float) ((screenWidth / 2.0 - horizontalSpace - verticalbarWidth) * fileHeight / fileWidth);
            if (oneColumnHeight > 0.8 * verticalScrollerColumn) {
                spanCount = 2;
                columnWidth = screenWidth / 2;
                width = columnWidth - horizontalSpace - verticalbarWidth;
                height = width / fileWidth * fileHeight;
                columnHeight = height + verticalSpace;
            } else {
                if (oneColinsHeight < verticalScrollerColumn) {
                    spanCount = 1;
                    columnWidth = screenWidth;
                    width = columnWidth - horizontalSpace - verticalbarWidth;
                    height = width / fileWidth * fileHeight;
                    columnHeight = height + verticalSpace;
                } else {
                    spanCount = 1;
                    columnHeight = screenHeight / 3;
                    height = columnHeight - verticalSpace;
                    width = height / fileHeight * fileWidth;
                    columnWidth = horizontalSpace + width + verticalbarWidth;
                }
            }
        } else {
            // Portrait always uses one full-width column.
            spanCount = 1;
            columnWidth = screenWidth;
            width = columnWidth - horizontalSpace - verticalbarWidth;
            height = width / fileWidth * fileHeight;
            columnHeight = height + verticalSpace;
        }
        // Cells are never shorter than 50dp, however flat the image is.
        float minHeight = ScreenUtil.dip2px(50);
        if (columnHeight < minHeight) {
            columnHeight = minHeight;
        }

        // rowSize is curStu's position inside its page. The -1 returned for a null curStu is
        // clamped to 0.
        int rowSize = getStuInnerIndexInBatchGroup(firstStuForSomePage, curStu, selPageNum);
        rowSize = rowSize < 0 ? 0 : rowSize;
        batchMarkContentAdapter = new BatchMarkContentAdapter(stuQuestList, rowSize, spanCount, this, columnWidth, columnHeight, width, height, onBatckMarkClickListener);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, spanCount);
        batchMarkContentRv.setLayoutManager(gridLayoutManager);
        batchMarkContentRv.setAdapter(batchMarkContentAdapter);
    }

    /**
     * 设置批量批改的信息
     *
     * @param firstStuForSomePage
     * @param selPageNum
     */
    private void setBatchStuGroup(QuestionMissionsBean firstStuForSomePage, int selPageNum) {
        batchMarkGropList.clear();
        List<QuestionMissionsBean> tempStuQuestList = new ArrayList<>();
        // A negative curSelScore means no score filter and every mission is grouped. This list
        // must be built the same way here and in the index helpers, or the group numbers will not
        // match batchMarkGropList.
        if (curSelScore < 0) {
            tempStuQuestList.addAll(questionMissionsList);
        } else {
            List<QuestionMissionsBean> questionMissionsListForScore = getQuestionMissionsShowList(curSelScore);
            if (questionMissionsListForScore != null && questionMissionsListForScore.size() > 0) {
                tempStuQuestList.addAll(questionMissionsListForScore);
            }
        }
        int indexInStu = 0;
        if (tempStuQuestList.size() > 0) {
            // With no anchor given, the first listed student is used and kept as the page anchor
            // for later navigation.
            if (firstStuForSomePage == null) {
                firstStuForSomePage = tempStuQuestList.get(0);
                this.firstStuForSomePage = firstStuForSomePage;
            }
            // The list is walked in ascending order, so each student's inner index equals the
            // current size of its group and add(indexInStu, …) never skips a slot. The group is
            // removed and re-added at the same index to keep the outer list aligned with the group
            // numbers.
            for (int i = 0; i < tempStuQuestList.size(); i++) {
                QuestionMissionsBean questionMissionsBean = tempStuQuestList.get(i);
                int indexOutStu = getGroupIndexForStu(firstStuForSomePage, questionMissionsBean, selPageNum);
                indexInStu = getStuInnerIndexInBatchGroup(firstStuForSomePage, questionMissionsBean, selPageNum);
                List<QuestionMissionsBean> tempGroup;
                if (batchMarkGropList.size() > indexOutStu) {
                    tempGroup = batchMarkGropList.get(indexOutStu);
                    batchMarkGropList.remove(indexOutStu);
                } else {
                    tempGroup = new ArrayList<>();
                }
                tempGroup.add(indexInStu, questionMissionsBean);
                batchMarkGropList.add(indexOutStu, tempGroup);
            }
        }
    }

    /**
     * 划分出所在组在整体划分得第一个
     *
     * @param firstStu 在某个组中第一个
     * @param st       当前学生
     * @param pageNum  每页多少个
     * @return
     */
    private int getGroupIndexForStu(QuestionMissionsBean firstStu, QuestionMissionsBean st, int pageNum) {
        int indexInStu = 0;
        int indexInFirstStu = 0;
        if (st == null) {
            return -1;
        }
        List<QuestionMissionsBean> tempStuQuestList = new ArrayList<>();
        if (curSelScore < 0) {
            tempStuQuestList.addAll(questionMissionsList);
        } else {
            List<QuestionMissionsBean> questionMissionsListForScore = getQuestionMissionsShowList(curSelScore);
            if (questionMissionsListForScore != null && questionMissionsListForScore.size() > 0) {
                tempStuQuestList.addAll(questionMissionsListForScore);
            }
        }
        if (tempStuQuestList.size() > 0) {
            // A student missing from the list keeps index 0, so an unknown st or firstStu is
            // treated as the first entry.
            for (int i = 0; i < tempStuQuestList.size(); i++) {
                if (CustomUtil.isMarkStuEqual(st, tempStuQuestList.get(i))) {
                    indexInStu = i;
                }
                if (CustomUtil.isMarkStuEqual(firstStu, tempStuQuestList.get(i))) {
                    indexInFirstStu = i;
                }
            }
        }
        // Pages are anchored on firstStu, so firstStu always starts a page. The students before it
        // form a shorter first page of beginPage entries. With pageNum 3 and firstStu at index 4,
        // beginPage is 1: index 0 is group 0, indices 1-3 are group 1 and indices 4-6 are group 2.
        int beginPage = indexInFirstStu % pageNum; //firstStu距离groupfirstStu的距离
        if (beginPage > 0) {
            if (indexInStu < beginPage) {
                return 0;
            } else {
                return (indexInStu - beginPage) / pageNum + 1;
            }
        }
        return (indexInStu - beginPage) / pageNum;
    }

    /**
     * 这是在分组中的顺序
     *
     * @param firstStu
     * @param st
     * @param pageNum
     * @return
     */
    private int getStuInnerIndexInBatchGroup(QuestionMissionsBean firstStu, QuestionMissionsBean st, int pageNum) {
        int indexInStu = 0;
        int indexInFirstStu = 0;
        if (st == null) {
            return -1;
        }
        List<QuestionMissionsBean> tempStuQuestList = new ArrayList<>();
        if (curSelScore < 0) {
            tempStuQuestList.addAll(questionMissionsList);
        } else {
            List<QuestionMissionsBean> questionMissionsListForScore = getQuestionMissionsShowList(curSelScore);
            if (questionMissionsListForScore != null && questionMissionsListForScore.size() > 0) {
                tempStuQuestList.addAll(questionMissionsListForScore);
            }
        }
        if (tempStuQuestList.size() > 0) {
            for (int i = 0; i < tempStuQuestList.size(); i++) {
                if (CustomUtil.isMarkStuEqual(st, tempStuQuestList.get(i))) {
                    indexInStu = i;
                }
                if (CustomUtil.isMarkStuEqual(firstStu, tempStuQuestList.get(i))) {
                    indexInFirstStu = i;
                }
            }
        }
        // This uses the same page boundaries as getGroupIndexForStu, so the two results together
        // locate a student. With beginPage 1 and pageNum 3, index 5 is at position (5-1)%3 = 1.
        int beginPage = indexInFirstStu % pageNum;
        if (indexInStu < beginPage) {
            return indexInStu;
        }
        return (indexInStu - beginPage) % pageNum;
    }


    /**
     * 获取某个学生所在的批量批改的页面群组
     * 若只有一个学生，表示为这个学生所在的分组
     *
     * @param firstStu
     * @param curStu
     * @param selPageNum
     * @return
     */
    private List<QuestionMissionsBean> getStuPageListInSomeList(QuestionMissionsBean firstStu,
                                                                QuestionMissionsBean curStu, int selPageNum, List<QuestionMissionsBean> tempStuQuestList) {
        int indexInStu = 0;
        int indexInFirstStu = 0;
        List<QuestionMissionsBean> tempGroup = new ArrayList<>();
        if (tempStuQuestList != null && tempStuQuestList.size() > 0) {
            for (int i = 0; i < tempStuQuestList.size(); i++) {
                if (CustomUtil.isMarkStuEqual(curStu, tempStuQuestList.get(i))) {
                    indexInStu = i;
                }
                if (CustomUtil.isMarkStuEqual(firstStu, tempStuQuestList.get(i))) {
                    indexInFirstStu = i;
                }
            }
        }
        // The window runs from the start of curStu's page to its last possible slot. For index 5
        // with beginRemain 1 and page size 3 this is 4..6. Slots past the end of the list are
        // simply not added.
        int beginRemain = indexInFirstStu % selPageNum;
        int selGroupIndex = 0;
        if (indexInStu < beginRemain) {
            selGroupIndex = indexInStu;
        } else {
            selGroupIndex = (indexInStu - beginRemain) % selPageNum;
        }
        int minGroupIndex = indexInStu - selGroupIndex;
        int maxGroupIndex = indexInStu + (selPageNum - selGroupIndex - 1);
        for (int i = 0; tempStuQuestList != null && i < tempStuQuestList.size(); i++) {
            if (minGroupIndex <= i && maxGroupIndex >= i) {
                tempGroup.add(tempStuQuestList.get(i));
            }
        }
        return tempGroup;

    }

    /**
     * 取出在某个学生一起批量的学生
     *
     * @param questIndex
     * @param st
     * @return
     */
    private List<QuestionMissionsBean> getStuPageList(int questIndex, QuestionMissionsBean st) {
        List<QuestionMissionsBean> tempStuList = new ArrayList<>();
        QuestionInfoBean questionInfoBean = questList.get(questIndex);
        if (st == null || questIndex < 0) {
            return tempStuList;
        }
        if (isBatchMode(questionInfoBean)) {
            int groupIndex = getGroupIndexForStu(firstStuForSomePage, st, selPageNum);
            // This requires setBatchStuGroup to have run with the current anchor, page size and
            // score filter, so that groupIndex exists in batchMarkGropList.
            List<QuestionMissionsBean> tempGroup = batchMarkGropList.get(groupIndex);
            if (tempGroup != null) {
                tempStuList.addAll(tempGroup);
            }
        } else {
            tempStuList.add(st);
        }
        return tempStuList;
    }

    /**
     * 是否是最后一个页面
     *
     * @param st
     * @return
     */
    private boolean isLastPageStu(QuestionMissionsBean st) {
        int groupIndex = getGroupIndexForStu(firstStuForSomePage, st, selPageNum);
        // With no groups at all, size()-1 is -1, so every student counts as on the last page.
        return groupIndex >= batchMarkGropList.size() - 1;
    }

    private boolean isFirstPageStu(QuestionMissionsBean st) {
        int groupIndex = getGroupIndexForStu(firstStuForSomePage, st, selPageNum);
        return groupIndex <= 0;
    }

    /**
     * 获取上一个页面的第一个学生
     *
     * @param curStu
     * @return
     */
    private QuestionMissionsBean getPrePageFirstStu(QuestionMissionsBean curStu) {
        int groupIndex = getGroupIndexForStu(firstStuForSomePage, curStu, selPageNum);
        // Returns null on the first page or when the neighbouring group is empty. The same applies
        // to the next-page lookup at the last page.
        if (groupIndex <= 0) {
            return null;
        }
        List<QuestionMissionsBean> tempStuList = batchMarkGropList.get(groupIndex - 1);
        if (tempStuList == null || tempStuList.size() <= 0) {
            return null;
        }
        return tempStuList.get(0);
    }

    /**
     * 获取下一个页面的第一个学生
     *
     * @param curStu
     * @return
     */
    private QuestionMissionsBean getNextPageFirstStu(QuestionMissionsBean curStu) {
        int groupIndex = getGroupIndexForStu(firstStuForSomePage, curStu, selPageNum);
        if (groupIndex >= batchMarkGropList.size() - 1) {
            return null;
        }
        List<QuestionMissionsBean> tempStuList = batchMarkGropList.get(groupIndex + 1);
        if (tempStuList == null || tempStuList.size() <= 0) {
            return null;
        }
        return tempStuList.get(0);
    }


    /**
     * 刷新当前效果
     */
    private void refreshCommitView() {
        boolean canCommit = answerCanCommit();
        // Score type 3 always shows the commit button fully opaque. Otherwise a marked student
        // needs a committable answer, and an unmarked one also needs autoCommit off. The 0.5 alpha
        // is the greyed-out state.
        if (isStuMarked(curStu) && canCommit || curScoreType == 3) {
            //已经批改
            commitNewLl.setAlpha(1);
        } else {
            //未批改
            if (canCommit && !autoCommit || curScoreType == 3) {
                commitNewLl.setAlpha(1);
            } else {
                commitNewLl.setAlpha(0.5f);
            }
        }
    }

    /**
     * 批量批阅时的打分
     *
     * @param score
     * @param needShowScoreBoard
     */
    private boolean setAnswerMarkScoreBatch(String score, boolean needShowScoreBoard) {
        boolean issucess = true;
        int curIndex = batchMarkContentAdapter.getSelIndex();
        StuQuestionInfoBean stuQuestionInfoBean = stuQuestList.get(curIndex);
        if (stuQuestionInfoBean.getItemInfoList() != null && stuQuestionInfoBean.getItemInfoList().size() > 0) {
            StuQuestionInfoItemBean stuQuestionInfoItemBean = stuQuestionInfoBean.getItemInfoList().get(0);
            if (stuQuestionInfoItemBean != null) {
                // Only the first item of the selected student's item list receives the score.
                // Point marking (type 3) can fail, and then the answer UI is not refreshed.
                if (curScoreType == 3) {
                    issucess = setAnswerMarkScorePoint(stuQuestionInfoItemBean);
                } else {
                    stuQuestionInfoItemBean.setCurMarkScore(getFormatScore(score));
                }
            }
        }
        if (issucess) {
            showAnswerUI(needShowScoreBoard, curIndex);
        }
        return issucess;
    }


    /**
     * 刷新学生序号显示
     *
     * @param questionMissionsBean
     * @param questIndex
     */
    private void refreshStuIndexView(QuestionMissionsBean questionMissionsBean, int questIndex) {
        boolean isMarkStraight = paperMarkingStatusBean != null && paperMarkingStatusBean.isShowMarkingCount();
        if (isBatchMode(questList.get(questIndex))) {
            List<QuestionMissionsBean> tempStuList = getStuPageList(questIndex, questionMissionsBean);
            if (tempStuList != null && tempStuList.size() > 0) {
                int minIndex = tempStuList.get(0).getIndex();
                int maxIndex = tempStuList.get(tempStuList.size() - 1).getIndex();
                if (isMarkStraight) {
                    // Indices are 0-based, so they are shown plus one, e.g. "(4-6/30)" for a page
                    // of three. When isShowMarkingCount is off, "-" replaces the total.
                    if (minIndex != maxIndex) {
                        stuIndexTv.setText("(" + (minIndex + 1) + "-" + (maxIndex + 1) + "/" + questList.get(questIndex).getMissionCount() + ")");
                    } else {
                        stuIndexTv.setText("(" + (minIndex + 1) + "/" + questList.get(questIndex).getMissionCount() + ")");
                    }

                } else {
                    if (minIndex != maxIndex) {
                        stuIndexTv.setText("(" + (minIndex + 1) + "-" + (maxIndex + 1) + "/" + "-）");
                    } else {
                        stuIndexTv.setText("(" + (minIndex + 1) + "/" + "-）");
                    }

                }
            } else {
                // An empty page list falls back to the single student's own index.
                if (isMarkStraight) {
                    stuIndexTv.setText("(" + (questionMissionsBean.getIndex() + 1) + "/" + questList.get(questIndex).getMissionCount() + ")");
                } else {
                    stuIndexTv.setText("(" + (questionMissionsBean.getIndex() + 1) + "/" + "-）");

                }
            }
        } else {
            if (isMarkStraight) {
                stuIndexTv.setText("(" + (questionMissionsBean.getIndex() + 1) + "/" + questList.get(questIndex).getMissionCount() + ")");

            } else {
                stuIndexTv.setText("(" + (questionMissionsBean.getIndex() + 1) + "/" + "-）");

            }
        }
    }

    /**
     * 获取下一个未批改的学生
     *
     * @param curIndex
     * @return
     */
    private int getNextUnmarkStuIndex(int curIndex) {
        int tempIndex = -1;
        for (int i = curIndex + 1; i < stuQuestList.size(); i++) {
            StuQuestionInfoBean stuQuestionInfoBean = stuQuestList.get(i);
            if (stuQuestionInfoBean.getItemInfoList() != null && stuQuestionInfoBean.getItemInfoList().size() > 0) {
                StuQuestionInfoItemBean stuQuestionInfoItemBean = stuQuestionInfoBean.getItemInfoList().get(0);
                if (stuQuestionInfoItemBean != null) {
                    // An empty score or "-1" marks an unscored item. The search only looks forward
                    // and does not wrap around.
                    if ((TextUtils.isEmpty(stuQuestionInfoItemBean.getCurMarkScore())) || "-1".equals(stuQuestionInfoItemBean.getCurMarkScore())) {
                        tempIndex = i;
                        break;
                    }
                }
            }
        }
        // When no later unmarked student exists, the selection stays on curIndex.
        if (tempIndex < 0) {
            tempIndex = curIndex;
        }
        return tempIndex;
    }

    /**
     * 批量批阅获取下一个打分索引
     *
     * @param curIndex
     * @return
     */
    private int getNextStuIndexBatch(int curIndex) {
        int tempIndex = -1;
        if (curIndex < stuQuestList.size() - 1) {
            tempIndex = curIndex + 1;
        }
        // On the last student the index does not advance.
        if (tempIndex < 0) {
            tempIndex = curIndex;
        }
        return tempIndex;
    }

    /**
     * Builds the portrait "more" menu from the landscape tool views that are currently VISIBLE, in
     * the order written here. If none are visible the list is empty.
     */
    private List<MarkToolItemBean> getMarkToolList() {
        List<MarkToolItemBean> markToolList = new ArrayList<>();
        //重阅
        if (remarkRl.getVisibility() == View.VISIBLE) {
            markToolList.add(new MarkToolItemBean("重阅", R.mipmap.remark_port, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showExamRemarkDialog();
                    // Closes the menu after the action has started.
                    markPortToolMorePop.dismiss();
                }
            }));
        }

        //问题卷
        if (exceptionQuestionRl.getVisibility() == View.VISIBLE) {
            markToolList.add(new MarkToolItemBean("问题卷", R.mipmap.problem_port, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //问题卷
                    onExceptionQuestionClick();
                    markPortToolMorePop.dismiss();
                }
            }));
        }

        //进度
        if (markProgressRl.getVisibility() == View.VISIBLE) {
            markToolList.add(new MarkToolItemBean("进度", R.mipmap.progress_port, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //进度
                    onMarkProgressClick();
                    markPortToolMorePop.dismiss();
                }
            }));
        }

        //切换学生
        if (stuSelRl.getVisibility() == View.VISIBLE) {
            markToolList.add(new MarkToolItemBean("记录", R.mipmap.mark_history_port, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //切换学生
                    onStuSelClick();
                    markPortToolMorePop.dismiss();
                }
            }));
        }
        //历史记录
        if (problemRecordRl.getVisibility() == View.VISIBLE) {
            markToolList.add(new MarkToolItemBean("查看记录", R.mipmap.mark_history_port, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //历史记录
                    showProblemHistoryPop();
                    markPortToolMorePop.dismiss();
                }
            }));
        }
        //原卷
        if (originalPaperRl.getVisibility() == View.VISIBLE) {
            markToolList.add(new MarkToolItemBean("原卷", R.mipmap.original_paper_port, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //原卷
                    onOriginalPaperClick();
                    markPortToolMorePop.dismiss();
                }
            }));
        }
        //仲裁历史
        if (arbirateHistoryRl.getVisibility() == View.VISIBLE) {
            markToolList.add(new MarkToolItemBean("处理记录", R.mipmap.mark_history_port, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //仲裁历史
                    getArbirateHistoryList();
                    markPortToolMorePop.dismiss();
                }
            }));
        }

        //继续批阅
        if (continueMarkRl.getVisibility() == View.VISIBLE) {
            markToolList.add(new MarkToolItemBean("继续批阅", R.mipmap.continue_mark_port, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //继续批阅
                    onContinueMarkClick();
                    markPortToolMorePop.dismiss();
                }
            }));
        }
        return markToolList;
    }

    private void onOriginalPaperClick() {
        List<String> imgUrls = new ArrayList<>();
        // Only the first student's paper is opened.
        StuQuestionInfoBean stuQuestionInfoBean = stuQuestList.get(0);
        if (stuQuestionInfoBean != null && !TextUtils.isEmpty(stuQuestionInfoBean.getStuExampaperImgUrl())) {
            String imgUrl = stuQuestionInfoBean.getStuExampaperImgUrl();
            Logger.d("ExamMarkActivityLand", "original_paper_rl", "imgUrl=" + imgUrl);
            //去查看原卷
            curPaperLoadIndex = 0;
            mPaperImagePaths.clear();
            // several page urls are joined by "@##@"
            if (!TextUtils.isEmpty(imgUrl)) {
                // For example, "a@##@b" gives two pages, "a" and "b".
                imgUrls.addAll(Arrays.asList(imgUrl.split("@##@")));
            }
            loadPaperImgUrl(imgUrls);
        } else {
            ToastUtil.show(context, "未获取到图片信息");
        }
    }

    private void onContinueMarkClick() {
        // -1 clears the selected score; it matches the field's initial "nothing selected" value.
        curSelScore = -1;
        setBatchStuGroup(firstStuForSomePage, selPageNum);
        //答卷返阅
        QuestionMissionsBean firstStu = getFirstUnMarkStu(questionMissionsList);//第一位未批阅的卷子
        // When every student is already marked, the first mission is reopened so the marker can go
        // back over it.
        if (firstStu == null && questionMissionsList != null && questionMissionsList.size() > 0) {
            firstStu = questionMissionsList.get(0);
        }
        if (firstStu != null) {
            preloadBean.setLoadStatus(ExamMarkPreloadState.STU_BACK_UNMARK);
            getStuQuestionInfo(curQuestIndex, firstStu);
        } else {
            ToastUtil.show(this, "暂无可批阅的学生");
        }
    }

    private void paperMarkingStatus() {
        Logic.get().paperMarkingStatus(markingTaskListBean.getExamPaperId(), new Logic.OnPaperMarkingStatusResult() {
            @Override
            public void onResDataResult(PaperMarkingStatusRet paperMarkingStatusRet) {
                hideProgressDialog();
                if (paperMarkingStatusRet != null) {
                    if (Result.checkResult(context, paperMarkingStatusRet, true)) {
                        paperMarkingStatusBean = paperMarkingStatusRet.getData();
                        if (exceptionQuestionRl.getVisibility() == View.VISIBLE) {
                            // The problem-paper entry stays fully opaque only when there is a
                            // subject leader and justForAssist is false. Otherwise it is dimmed to
                            // half alpha but left visible.
                            if (hasSubjectLeader() && !justForAssist) {
                                exceptionQuestionRl.setAlpha(1);
                            } else {
                                exceptionQuestionRl.setAlpha(0.5f);
                            }
                        }
                    } else {
                        if (paperMarkingStatusRet.getCode() != null) {
                            if (!"600".equals(paperMarkingStatusRet.getCode())) {
                                if (!"AUTH_ANOTHERNEW".equals(paperMarkingStatusRet.getCode())) {
                                    if (!"AUTH_EXPIRED".equals(paperMarkingStatusRet.getCode())) {
                                        if ("S3".equals(paperMarkingStatusRet.getCode())) {

                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Question info is requested on success, on an error result and in onFailed alike,
                // so loading goes on even without marking status. paperMarkingStatusBean then
                // stays null, and the status helpers below report false.
                getQuestionInfo(false);
            }

            @Override
            public void onFailed() {
                hideProgressDialog();
                getQuestionInfo(false);
            }
        });
    }

    /**
     * False until marking status has loaded, or if loading it failed.
     */
    private boolean allowAssist() {
        if (paperMarkingStatusBean != null) {
            return paperMarkingStatusBean.isAllowAssist();
        } else {
            return false;
        }
    }

    /**
     * False until marking status has loaded, or if loading it failed.
     */
    private boolean hasSubjectLeader() {
        if (paperMarkingStatusBean != null) {
            return paperMarkingStatusBean.isHasSubjectLeader();
        } else {
            return false;
        }
    }

    /**
     * False until marking status has loaded, or if loading it failed.
     */
    private boolean reviewerException() {
        if (paperMarkingStatusBean != null) {
            return paperMarkingStatusBean.getReviewerException();
        } else {
            return false;
        }
    }

    /**
     * False when status is missing or no question is given; otherwise the question id is checked
     * against the status's question-leader data.
     */
    private boolean hasQuestLeader(QuestionInfoBean questionInfoBean) {
        if (paperMarkingStatusBean == null || questionInfoBean == null) {
            return false;
        }
        return CustomUtil.isQuestHasLeader(questionInfoBean.getQuestionId(), paperMarkingStatusBean.getHasQuestionLeader());
    }

    /**
     * Android calls this in place of recreating the activity, so fields keep their state and only
     * the layout is switched.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        handleConfigurationChanged(newConfig);
    }

    /**
     * Any orientation other than portrait, including undefined, gets the landscape layout.
     */
    private void handleConfigurationChanged(Configuration newConfig) {

        //1是竖屏
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            //竖屏
            setUiPortrait();
        } else {
            //横屏
            setUiLand();
        }
    }

    private void showToolMorePop() {
        // Rebuilt on every open so the menu reflects which tool views are visible right now. The
        // field must be assigned before any item is clicked, because each item's listener
        // dismisses it by reading this field at click time.
        markPortToolMorePop = new MarkPortToolMorePop(context, getMarkToolList());

        new XPopup.Builder(context)
                .atView(toolMorePortRl)
                .asCustom(markPortToolMorePop)
                .show();
    }

    private void setUiPortrait() {
        penRotateIv.setVisibility(View.GONE);
        toolLandRl.setVisibility(View.GONE);
        toolPortRl.setVisibility(View.VISIBLE);

        scoreBoardLineV.setVisibility(View.GONE);

        markSettingTv.setVisibility(View.GONE);
        markSettingBottomLineV.setVisibility(View.GONE);
        markSettingIv.setVisibility(View.VISIBLE);
        toolMorePortRl.setVisibility(View.VISIBLE);

        int selItemIdx = 0;
        setBatchMarkRecyclerView();
        setAnswerScoreLlLayout();
        // The selected score index is read before initQustScoreView rebuilds the score view and is
        // set again afterwards, so the chosen score survives rotation. Reading it after
        // initQustScoreView would lose it.
        selItemIdx = answerMarkScoreAdapter.getCurSelectIndex();
        initQustScoreView();
        setMarkScoreItemIndex(selItemIdx);
    }

    private void setUiLand() {
        penRotateIv.setVisibility(View.GONE);
        toolLandRl.setVisibility(View.VISIBLE);
        toolPortRl.setVisibility(View.GONE);

        scoreBoardLineV.setVisibility(View.VISIBLE);

        markSettingTv.setVisibility(View.VISIBLE);
        markSettingBottomLineV.setVisibility(View.VISIBLE);
        markSettingIv.setVisibility(View.GONE);
        toolMorePortRl.setVisibility(View.GONE);

        int selItemIdx = 0;
        setBatchMarkRecyclerView();
        setAnswerScoreLlLayout();
        // Same save, rebuild and restore order as in setUiPortrait, so the chosen score survives
        // rotation.
        selItemIdx = answerMarkScoreAdapter.getCurSelectIndex();
        initQustScoreView();
        setMarkScoreItemIndex(selItemIdx);
    }

    /**
     * All three operType branches build the same text. One question gives "第N题". A group gives
     * "第first-last题", e.g. seqNames 3, 4 and 5 give "第3-5题".
     */
    private String getQuestIndexStr(int questIndex) {
        List<QuestionInfoBean> curQuestList = getGroupByQuest(questIndex);
        String indexStr;
        if (curQuestList.size() == 1) {
            if (operType == 2) {
                indexStr = "第" + curQuestList.get(0).getSeqName() + "题";
            } else if (operType == 1) {
                indexStr = "第" + curQuestList.get(0).getSeqName() + "题";
            } else {
                indexStr = "第" + curQuestList.get(0).getSeqName() + "题";
            }

        } else {
            if (operType == 2) {
                indexStr = "第" + curQuestList.get(0).getSeqName() + "-" + curQuestList.get(curQuestList.size() - 1).getSeqName() + "题";
            } else if (operType == 1) {
                indexStr = "第" + curQuestList.get(0).getSeqName() + "-" + curQuestList.get(curQuestList.size() - 1).getSeqName() + "题";
            } else {
                indexStr = "第" + curQuestList.get(0).getSeqName() + "-" + curQuestList.get(curQuestList.size() - 1).getSeqName() + "题";
            }
        }

        return indexStr;
    }

    /**
     * Arbitration and problem modes write both the landscape and portrait labels; normal marking
     * has the single questionIndexTv.
     */
    private void setQuestIndexView(int questIndex) {
        List<QuestionInfoBean> curQuestList = getGroupByQuest(questIndex);
        if (curQuestList.size() == 1) {
            if (operType == 2) {
                questionIndexArbirateTv.setText("第" + curQuestList.get(0).getSeqName() + "题");
                questionIndexArbirateTvPort.setText("第" + curQuestList.get(0).getSeqName() + "题");
            } else if (operType == 1) {
                questionIndexProblemTv.setText("第" + curQuestList.get(0).getSeqName() + "题");
                questionIndexProblemTvPort.setText("第" + curQuestList.get(0).getSeqName() + "题");
            } else {
                questionIndexTv.setText("第" + curQuestList.get(0).getSeqName() + "题");
            }

        } else {
            if (operType == 2) {
                questionIndexArbirateTv.setText("第" + curQuestList.get(0).getSeqName() + "-" + curQuestList.get(curQuestList.size() - 1).getSeqName() + "题");
                questionIndexArbirateTvPort.setText("第" + curQuestList.get(0).getSeqName() + "-" + curQuestList.get(curQuestList.size() - 1).getSeqName() + "题");
            } else if (operType == 1) {
                questionIndexProblemTv.setText("第" + curQuestList.get(0).getSeqName() + "-" + curQuestList.get(curQuestList.size() - 1).getSeqName() + "题");
                questionIndexProblemTvPort.setText("第" + curQuestList.get(0).getSeqName() + "-" + curQuestList.get(curQuestList.size() - 1).getSeqName() + "题");
            } else {
                questionIndexTv.setText("第" + curQuestList.get(0).getSeqName() + "-" + curQuestList.get(curQuestList.size() - 1).getSeqName() + "题");
            }
        }
    }

    private void setStuIndexView(QuestionMissionsBean firstStu, int questIndex) {
        // A null student clears both labels unless in assist mode, where the numbers come from the
        // lists instead.
        if (firstStu == null && !isAssist) {
            stuIndexTv.setText("");
            stuMarkedCountTv.setText("");
            return;
        }
        if (operType == 2) {
            // Arbitration reads curQuestIndex, not the questIndex argument.
            QuestionInfoBean questionInfoBean = questList.get(curQuestIndex);
            if (isAssist) {
                // In assist mode the count of missions fetched so far is shown against the task
                // count.
                stuIndexTv.setText("(" + questionMissionsList.size() + "/" + questionInfoBean.getTaskCount() + ")");
            } else {
                // getIndex is 0-based, so 1 is added for display.
                int currentIndex = firstStu.getIndex() + 1;
                stuIndexTv.setText("(" + currentIndex + "/" + questionInfoBean.getTaskCount() + ")");
            }
            setArbitrateMarkedCount();
        } else if (operType == 1) {
            int currentIndex = firstStu.getIndex() + 1;
            stuIndexTv.setText(currentIndex + "/" + questionMissionsList.size());
        } else {
            boolean showMarkingCount = paperMarkingStatusBean != null && paperMarkingStatusBean.isShowMarkingCount();
            if (isAssist) {
                int stuCount = stuQuestList.size();
                String index = (questionMissionsList.size() + 1) + "";
                QuestionInfoBean questIfo = questList.get(curQuestIndex);
                // In batch mode with several students the range of students on screen is shown.
                // For example, 10 missions and 3 students give "11-13".
                if (stuCount > 1 && isBatchMode(questIfo)) {
                    index = (questionMissionsList.size() + 1) + "-" + (questionMissionsList.size() + stuQuestList.size());
                }
                // Without showMarkingCount the total is hidden and shown as "-".
                if (showMarkingCount) {
                    stuIndexTv.setText("(" + index + "/" + questList.get(questIndex).getMissionCount() + ")");
                } else {
                    stuIndexTv.setText("(" + index + "/-）");
                }
            } else {
                refreshStuIndexView(firstStu, questIndex);
            }
        }
    }

    //切换学生
    private void onStuSelClick() {
        // An empty student list stops the action only when operType is not 0. Normal marking still
        // asks for missions.
        if (questionMissionsList == null || questionMissionsList.size() == 0) {
            if (operType != 0) {
                ToastUtil.show(this, "未获取到学生列表");
                return;
            }
        }
        getQuestionMissionsApp(curQuestIndex, false, true, false, true, false);
    }

    /**
     * Positions 0 and 1 are the two fixed buttons; every later position carries a score.
     * isCommitting is set here and cleared only in the score branch when no commit is started. The
     * position-0/1 paths leave it set.
     */
    private boolean handleAnswerSimplerScoreClick(int adapterPos, String score){
        boolean isOk = true;
        isCommitting = true;
        QuestionInfoBean questInfoBean = questList.get(curQuestIndex);
        if (!needShowScore(questInfoBean.getQuestionTypeCode()) && !isBatchMode(questInfoBean)) {
            if(adapterPos==0){
                setBlankMarkScoreROW(true);
            }else if(adapterPos==1){
                setBlankMarkScoreROW(false);
            }
            answerSimpleScoreAdapter.notifyDataSetChanged();
        }else{
            if(adapterPos == 0){
                setAnswerMarkScoreROW(true);
            }else if(adapterPos == 1){
                setAnswerMarkScoreROW(false);
            }else{
                isMarkedBySimple = true;
                this.answerSore = score;
                if(isAnswerSingle()){
                    if(curScoreType==3){
                        // In score-point mode, the single item's score comes from
                        // setAnswerMarkScorePoint, not the tapped value. A false return stops the
                        // UI refresh and the auto-commit check.
                        isOk = setAnswerMarkScorePoint(stuQuestList.get(0).getItemInfoList().get(0));
                    }else{
                        stuQuestList.get(0).getItemInfoList().get(0).setCurMarkScore(score);
                    }
                    if(isOk){
                        handleAnswerScore(getFormatScore(score));
                        showAnswerUI(isAnswerSimple);
                        notifyMarkScoreItemChanged(-1);
                    }
                }else{
                    if(isBatchMode(questInfoBean)) {
                        isOk = setAnswerMarkScoreBatch(score, false);
                        if(isOk){
                            // The selection moves only when it is not already on the last row.
                            // getNextStuIndexBatch picks the next row.
                            if(batchMarkContentAdapter.getItemCount()-1>batchMarkContentAdapter.getSelIndex()){
                                batchMarkContentAdapter.setSelIndex(getNextStuIndexBatch(batchMarkContentAdapter.getSelIndex()));
                            }
                            batchMarkContentAdapter.notifyDataSetChanged();
                            refreshCommitView();
                        }
                    }else{
                        isOk = setAnswerMarkScore(score, false);
                        if(isOk) {
                            notifyMarkScoreItemChanged(-1);
                        }
                    }
                    // After a direct score, selection moves to the next score item so marking can
                    // go on without a tap. On the last item it stays put. Score-point mode never
                    // moves it.
                    if(isOk && curScoreType != 3) {
                        int count = answerMarkScoreAdapter.getAdapterItemCount();
                        int curIndex = answerMarkScoreAdapter.getCurSelectIndex();
                        if (curIndex < count - 1) {
                            curIndex++;
                            setMarkScoreItemIndex(curIndex);
                            answerMarkScoreAdapter.setCurSelectIndex(curIndex);
                            answerMarkScoreAdapter.notifyDataSetChanged();
                            initScoreUnitSelMap(false);
                            setScoreAllList(false);
                            showAnswerUI(!isAnswerSimple, curIndex);
                            if(!isBatchMode(questInfoBean)) {
                                notifyMarkScoreItemChanged(-1);
                            }
                        }
                    }
                }
                // Auto-commit needs three things: the answer is complete, autoCommit is on, and
                // supportAutoCommit allows it. Otherwise the commit flag is released.
                if (answerCanCommit()) {
                    if (autoCommit && supportAutoCommit()) {
                        handleCommitNew();
                    }else{
                        isCommitting = false;
                    }
                } else {
                    isCommitting = false;
                }
            }
            if(isBatchMode(questInfoBean) && isOk) {
                batchMarkContentAdapter.notifyDataSetChanged();
            }
        }
        return isOk;
    }

    /**
     * Leaves doodle edit mode and selects the text pen, so taps on the canvas place score-point
     * texts.
     */
    private void handleScorePointClick(){
        mDoodleView.setEditMode(false);
        penHandIv.setSelected(false);
        mDoodle.setPen(DoodlePen.TEXT);
    }

    //根据各区块保存的打分点计算每小题分数
    private void setMarkScoreByScorePointOld(){
        if(stuQuestList!=null&&stuQuestList.size()>0){
            for(StuQuestionInfoBean stuQuestionInfoBean:stuQuestList){
                MarkClickInfoBean clickInfo=stuQuestionInfoBean.getClickInfo();
                if(clickInfo!=null&&clickInfo.getSections()!=null&&clickInfo.getSections().size()>0){
                    List<MarkSectionInfoBean> sections=clickInfo.getSections();
                    if(stuQuestionInfoBean!=null&&stuQuestionInfoBean.getItemInfoList()!=null
                            &&stuQuestionInfoBean.getItemInfoList().size()>0){
                        List<StuQuestionInfoItemBean> stuQuestionInfoItemBeans=stuQuestionInfoBean.getItemInfoList();
                        for(int i=0;i<stuQuestionInfoItemBeans.size();i++){
                            StuQuestionInfoItemBean stuQuestionInfoItemBean=stuQuestionInfoItemBeans.get(i);
                            float score=0;
                            for(MarkSectionInfoBean markSectionInfoBean:sections){
                                if(markSectionInfoBean!=null&&markSectionInfoBean.getScores()!=null){
                                    List<MarkScoreBean> scores=markSectionInfoBean.getScores();
                                    if(scores!=null&&scores.size()>0){
                                        for(MarkScoreBean markScoreBean:scores){
                                            if(!TextUtils.isEmpty(markScoreBean.getText())&&markScoreBean.getSub()==i){
                                                score+=Float.valueOf(markScoreBean.getText());
                                            }
                                        }
                                    }
                                }
                            }
                            stuQuestionInfoItemBean.setCurMarkScore(score+"");
                        }
                    }
                }
            }
        }
        blankScoreAdapter.notifyDataSetChanged();
        notifyMarkScoreItemChanged(-1);
        commitNewLl.setAlpha(1.0f);
    }

    //根据涂鸦中的打分文本计算每小题分数
    private void setMarkScoreByScorePoint(){
        if(stuQuestList!=null&&stuQuestList.size()>0){
            for(StuQuestionInfoBean stuQuestionInfoBean:stuQuestList){
                List<IDoodleItem> itemList=mDoodle.getAllItem();
                if(stuQuestionInfoBean!=null&&stuQuestionInfoBean.getItemInfoList()!=null
                        &&stuQuestionInfoBean.getItemInfoList().size()>0){
                    List<StuQuestionInfoItemBean> stuQuestionInfoItemBeans=stuQuestionInfoBean.getItemInfoList();
                    for(int i=0;i<stuQuestionInfoItemBeans.size();i++){
                        StuQuestionInfoItemBean stuQuestionInfoItemBean=stuQuestionInfoItemBeans.get(i);
                        // -1 means no text was found for this sub-question. The first match resets
                        // it to 0 before adding.
                        float score=-1;
                        if(itemList!=null&&itemList.size()>0){
                            for(IDoodleItem item:itemList){
                                if(item instanceof DoodleText){
                                    mDoodle.removeItem(item);
                                    DoodleText text = (DoodleText) item;
                                    if(!TextUtils.isEmpty(text.getText())&&text.getSub()==i){
                                        if(score==-1){
                                            score=0;
                                        }
                                        score+=Float.valueOf(text.getText());
                                    }
                                }
                            }
                        }
                        // Any sum of 0 or less in score-point mode is replaced. This includes the
                        // -1 "none found". With curScorePointType 2 and a question score of 10 it
                        // becomes 10.0; otherwise it becomes 0.0.
                        if(score<=0&&curScoreType==3){
                            score=curScorePointType==2?stuQuestionInfoItemBean.getQuestionScore():0;
                        }
                        stuQuestionInfoItemBean.setCurMarkScore(score+"");
                    }
                }
            }
        }
        blankScoreAdapter.notifyDataSetChanged();
        notifyMarkScoreItemChanged(-1);
        // Selection goes back to the first sub-question after the scores are rebuilt.
        setMarkScoreItemIndex(0);
        commitNewLl.setAlpha(1.0f);
        setTotalScoreForScorePoint();
    }

    private void clearSorePoint(){
        clearScorePointSctions();
        clearDoodleText();
    }

    private void clearScorePointSctions(){
        if(stuQuestList!=null&&stuQuestList.size()>0) {
            for (StuQuestionInfoBean stuQuestionInfoBean : stuQuestList) {
                if(stuQuestionInfoBean != null && stuQuestionInfoBean.getClickInfo() != null && stuQuestionInfoBean.getClickInfo().getSections() != null
                        && stuQuestionInfoBean.getClickInfo().getSections().size() > 0) {
                    List<MarkSectionInfoBean> markSectionInfoBeanList = stuQuestionInfoBean.getClickInfo().getSections();
                    for (MarkSectionInfoBean markSectionInfoBean : markSectionInfoBeanList) {
                        if(markSectionInfoBean != null && markSectionInfoBean.getScores() != null && markSectionInfoBean.getScores().size() > 0) {
                            // A fresh list is assigned instead of clearing the old one, so
                            // anything still holding the old list keeps its entries.
                            markSectionInfoBean.setScores(new ArrayList<>());
                        }
                    }

                }
            }
        }
    }

    private void clearDoodleText(){
        if(mDoodle!=null){
            List<IDoodleItem> itemList=mDoodle.getAllItem();
            if(itemList!=null&&itemList.size()>0){
                for(IDoodleItem item:itemList){
                    if(item instanceof DoodleText){
                        mDoodle.removeItem(item);
                    }
                }
            }
        }
    }

    /**
     * Rebuilds the score-point texts from saved sections. Section i belongs to image i of
     * getAnswerImg(), so imgList needs at least as many entries as the sections used.
     */
    private void initDoodleText(){
        if(curScoreType!=3){
            return;
        }
        boolean refresh=false;
        if(stuQuestList!=null&&stuQuestList.size()>0){
            List<String> imgList = getAnswerImg();
            for(StuQuestionInfoBean stuQuestionInfoBean:stuQuestList) {
                MarkClickInfoBean markClickInfoBean=stuQuestionInfoBean.getClickInfo();
                if(markClickInfoBean!=null&&markClickInfoBean.getSections()!=null
                        &&markClickInfoBean.getSections().size()>0){
                    List<MarkSectionInfoBean> markSectionInfoBeans=markClickInfoBean.getSections();
                    for(int i=0;i<markSectionInfoBeans.size();i++){
                        MarkSectionInfoBean markSectionInfoBean=markSectionInfoBeans.get(i);
                        if(markSectionInfoBean!=null&&markSectionInfoBean.getScores()!=null){
                            List<MarkScoreBean> scoreBeanList=markSectionInfoBean.getScores();
                            if(scoreBeanList!=null&&scoreBeanList.size()>0){
                                DoodleText doodleText = null;
                                int addWidth=0;
                                int addHeight=0;
                                // Offset of image i is the sum of the "w_" (or "h_") values of all
                                // earlier images, plus 1 per image. Example: two earlier images
                                // with w_ 300 and 400 give addWidth = 300+1+400+1 = 702.
                                if(i>0){
                                    for(int j=0;j<i;j++){
                                        String imgUrl=imgList.get(j);
                                        addWidth+= CustomUtil.getMarkPicInfo(imgUrl, "w_");
                                        addWidth+=1;
                                        addHeight+= CustomUtil.getMarkPicInfo(imgUrl, "h_");
                                        addHeight+=1;
                                    }
                                }
                                for (MarkScoreBean scoreBean:scoreBeanList){
                                    int x;
                                    int y;
                                    if(curPicMergeType == 1){
                                        x=scoreBean.getX()+addWidth;
                                        y=scoreBean.getY();
                                    }else{
                                        x=scoreBean.getX();
                                        y=scoreBean.getY()+addHeight;
                                    }
                                    doodleText = new DoodleText(ExamMarkActivityLand.this, mDoodle, scoreBean.getText(),
                                            mDoodle.getSize(), mDoodle.getColor().copy(), x, y);
                                    doodleText.setSub(scoreBean.getSub());
                                    // The saved sub index is kept on the text so later summing and
                                    // removal find the right sub-question.
                                    doodleText.setShouldSave(false);
                                    mDoodle.addItem(doodleText);
                                    refresh=true;
                                }
                            }
                        }
                    }
                }
            }
        }
        // The canvas is refreshed once, after all texts are added, and only if any were added.
        if(refresh) {
            mDoodle.refresh();
        }
    }

    /**
     * Converts the canvas texts back into per-section scores for commit, the reverse of
     * initDoodleText. Every student question needs a non-null click info here, since
     * getClickInfo() is dereferenced without a check.
     */
    private void setCommitClickInfo(){
        if(curScoreType!=3){
            return;
        }
        if(stuQuestList!=null&&stuQuestList.size()>0) {
            for(StuQuestionInfoBean stuQuestionInfoBean:stuQuestList){
                List<MarkSectionInfoBean> sectionInfoBeans=stuQuestionInfoBean.getClickInfo().getSections();
                if(sectionInfoBeans!=null&&sectionInfoBeans.size()>0){
                    for (MarkSectionInfoBean markSectionInfoBean:sectionInfoBeans){
                        if(markSectionInfoBean.getScores()!=null&&markSectionInfoBean.getScores().size()>0){
                            // Scores are cleared in place before being rebuilt, so texts already
                            // deleted from the canvas are not sent.
                            markSectionInfoBean.getScores().clear();
                        }
                    }
                }
            }
            List<IDoodleItem> itemList=mDoodle.getAllItem();
            List<String> imgList = getAnswerImg();
            if(itemList!=null&&itemList.size()>0) {
                for(IDoodleItem item:itemList){
                    if(item instanceof DoodleText){
                        PointF pointF=item.getLocation();
                        Logger.d("ExamMarkActivityLand", "setCommitClickInfo", "location.x="+pointF.x+"location.y="+pointF.y);
                        // Maps a canvas point to an image index and a point local to that image,
                        // using the same merge layout as initDoodleText.
                        SplitScoreInfoBean scorePointSplitInfoBean = CustomUtil.getScorePointSplitInfo(imgList, pointF.x, pointF.y, curPicMergeType);
                        Logger.d("ExamMarkActivityLand", "setCommitClickInfo", "scorePointSplitInfo.x="+scorePointSplitInfoBean.getX()+
                                "scorePointSplitInfo.y="+scorePointSplitInfoBean.getY());
                        for(StuQuestionInfoBean stuQuestionInfoBean:stuQuestList){
                            MarkClickInfoBean markClickInfoBean=stuQuestionInfoBean.getClickInfo();
                            if(markClickInfoBean!=null&&markClickInfoBean.getSections()!=null
                                    &&markClickInfoBean.getSections().size()>0){
                                List<MarkSectionInfoBean> markSectionInfoBeans=markClickInfoBean.getSections();
                                for(int i=0;i<markSectionInfoBeans.size();i++){
                                    MarkSectionInfoBean markSectionInfoBean=markSectionInfoBeans.get(i);
                                    // The point is appended to the section at that image index in
                                    // every student question that has one. Coordinates are
                                    // truncated to int.
                                    if(i==scorePointSplitInfoBean.getImageIndex()){
                                        List<MarkScoreBean> scoreBeans=markSectionInfoBean.getScores();
                                        if(scoreBeans==null){
                                            scoreBeans=new ArrayList<>();
                                            markSectionInfoBean.setScores(scoreBeans);
                                        }
                                        MarkScoreBean markScoreBean=new MarkScoreBean();
                                        DoodleText doodleText = (DoodleText) item;
                                        markScoreBean.setSub(doodleText.getSub());
                                        markScoreBean.setText(doodleText.getText());
                                        markScoreBean.setX((int)scorePointSplitInfoBean.getX());
                                        markScoreBean.setY((int)scorePointSplitInfoBean.getY());
                                        scoreBeans.add(markScoreBean);
                                    }
                                }
                            }
                            stuQuestionInfoBean.setClickInfo(markClickInfoBean);
                        }
                    }
                }
            }
        }
    }

    /**
     * True only when the canvas holds something other than score-point text. Score texts alone are
     * sent as click info, so they do not force an image upload.
     */
    private boolean needDoodlePicUpload(){
        boolean scorePoint=false;
        if(mDoodle!=null&&mDoodle.getAllItem()!=null&&mDoodle.getAllItem().size()>0) {
            List<IDoodleItem> itemList=mDoodle.getAllItem();
            for(IDoodleItem item:itemList){
                if(!(item instanceof DoodleText)){
                    scorePoint=true;
                }
            }
        }
        return scorePoint;
    }


    /**
     * getQuestIndex maps the text's sub to [question index, item index]. The text's value is
     * subtracted from that item's score before the text is removed. Example: "5.0" minus "+2"
     * gives "3.0".
     */
    private void removeDoodleText(){
        if(mTouchGestureListener.getSelectedItem() instanceof DoodleText) {
            DoodleText doodleText= (DoodleText) mTouchGestureListener.getSelectedItem();
            int[] indexs=CustomUtil.getQuestIndex(doodleText.getSub(),stuQuestList);
            int index=indexs[0];
            int subIndex=indexs[1];

            StuQuestionInfoItemBean stuQuestionInfoItemBean = stuQuestList.get(index).getItemInfoList().get(subIndex);
            Float newScore=Float.valueOf(stuQuestionInfoItemBean.getCurMarkScore()) - Float.valueOf(doodleText.getText());
            stuQuestionInfoItemBean.setCurMarkScore(newScore+"");

            mDoodle.removeItem(mTouchGestureListener.getSelectedItem());//移除选中文本
            mTouchGestureListener.setSelectedItem(null);//选中的置空
            blankScoreAdapter.notifyDataSetChanged();
            notifyMarkScoreItemChanged(-1);
            commitNewLl.setAlpha(1.0f);
            setTotalScoreForScorePoint();
        }
    }

    /**
     * PLUS moves a point away from zero and MINUS moves it toward zero. add is the matching change
     * to the item score: -2 with PLUS becomes -3 and the score drops by 1.
     */
    private void editDoodleText(DoodleItemOperate itemOperate){
        if(mTouchGestureListener.getSelectedItem() instanceof DoodleText) {
            int add=1;
            DoodleText doodleText = (DoodleText) mTouchGestureListener.getSelectedItem();
            float text = Float.valueOf(doodleText.getText());
            // MINUS is ignored at values in [-1, 1). A positive point can go down to 0, but a
            // negative one stops at -1.
            if(text<1&&text>=-1&&itemOperate==DoodleItemOperate.MINUS){
                return;
            }else if(text<0&&itemOperate==DoodleItemOperate.MINUS){
                text++;
            }else if((text>0&&itemOperate==DoodleItemOperate.MINUS)||(text<0&&itemOperate==DoodleItemOperate.PLUS)){
                add=-add;
                text--;
            }else if(text>=0 && itemOperate==DoodleItemOperate.PLUS){
                text++;
            }

            int[] indexs=CustomUtil.getQuestIndex(doodleText.getSub(),stuQuestList);
            int index=indexs[0];
            int subIndex=indexs[1];

            StuQuestionInfoItemBean stuQuestionInfoItemBean = stuQuestList.get(index).getItemInfoList().get(subIndex);
            float newScore=Float.valueOf(stuQuestionInfoItemBean.getCurMarkScore());
            float questMaxScore=stuQuestionInfoItemBean.getQuestionScore();
            newScore+=add;
            // The item score must stay between 0 and the question's maximum. Both checks return
            // before the text is changed, so the text and score never disagree.
            if(newScore<0){
                ToastUtil.show(context,"分值小于0");
                return;
            }else if(newScore>questMaxScore){
                ToastUtil.show(context,"分值大于该题分数最大值");
                return;
            }
            stuQuestionInfoItemBean.setCurMarkScore(newScore+"");

            String newText = CustomUtil.getScoreText(text+"");
            // Non-negative values get a leading "+"; negative values get no prefix here.
            if(text>=0){
                newText="+"+newText;
            }
            doodleText.setText(newText);
            mDoodle.refresh();
            blankScoreAdapter.notifyDataSetChanged();
            notifyMarkScoreItemChanged(-1);
            commitNewLl.setAlpha(1.0f);
            setTotalScoreForScorePoint();
        }
    }

    /**
     * Shows the sum of all sub-question scores. An empty or "-1" score counts as full marks when
     * curScorePointType is 2, and as 0 otherwise. Example: scores 10, unscored and 3.0 show 13
     * with type 2, and 3 with any other type.
     */
    private void setTotalScoreForScorePoint(){
        if(curScoreType!=3){
            return;
        }
        totalScoreTv.setVisibility(View.VISIBLE);
        float totalScore=0;
        for(StuQuestionInfoBean stuQuestionInfoBean:stuQuestList){
            List<StuQuestionInfoItemBean> itemInfos=stuQuestionInfoBean.getItemInfoList();
            if(itemInfos!=null&&itemInfos.size()>0){
                for(StuQuestionInfoItemBean stuQuestionInfoItemBean:itemInfos){
                    if(stuQuestionInfoItemBean!=null){
                        String score=stuQuestionInfoItemBean.getCurMarkScore();
                        if(TextUtils.isEmpty(score)||"-1".equals(score)){
                            score=curScorePointType==2?stuQuestionInfoItemBean.getQuestionScore()+"":"0";
                        }
                        totalScore+=Float.valueOf(score);
                    }
                }
            }
        }
        totalScoreTv.setText(CustomUtil.getScoreText(totalScore+"")+"分");
    }

    /**
     * The total is shown only for a marked student outside batch mode. Students with an empty
     * stuScore are skipped.
     */
    private void setTotalScoreForScore(){
        QuestionInfoBean questInfoBean = questList.get(curQuestIndex);
        Logger.d("ExamMarkActivityLand","curScoreType","curTypical="+curTypical);
        if (isStuMarked() && !isBatchMode(questInfoBean)) {
            totalScoreTv.setVisibility(View.VISIBLE);
            float totalScore=0;
            for(StuQuestionInfoBean stuQuestionInfoBean:stuQuestList){
                if(!TextUtils.isEmpty(stuQuestionInfoBean.getStuScore())) {
                    totalScore += Float.valueOf(stuQuestionInfoBean.getStuScore());
                    totalScoreTv.setText(CustomUtil.getScoreText(totalScore+"")+"分");
                }
            }
        }else{
            totalScoreTv.setVisibility(View.GONE);
        }
    }

    private void resetScorePointPos() {
        // Using the +2 offset, a type 2 question (negative points) selects list index 0 by
        // default, and any other type selects index 1.
        curScorePointSelPos = curScorePointType == 2 ? 2 : 3;
        answerSimpleScoreAdapter.setCurSelPos(curScorePointSelPos);
        answerSimpleScoreAdapter.notifyDataSetChanged();
    }

    private void resetScorePointPosByScorePoint(float score) {
        if (allScoreWithCommonList.contains(score)) {
            // Selection positions run 2 ahead of indexes in allScoreWithCommonList. For example, a
            // score at index 0 selects position 2, and a score at index 1 selects position 3.
            // Matching uses Float.equals, so the value must be bit-identical, and -0.0f does not
            // match 0.0f. A score not in the list clears the selection with -1.
            curScorePointSelPos = allScoreWithCommonList.indexOf(score) + 2;
        } else {
            curScorePointSelPos = -1;
        }
         answerSimpleScoreAdapter.setCurSelPos(curScorePointSelPos);
         answerSimpleScoreAdapter.notifyDataSetChanged();
    }

    /**
     * This infers the score type from the marked student's saved click info and items. It returns
     * true only when curScoreType or curScorePointType changed, in which case it saves the setting
     * and refreshes the panel. curQuestIndex must already point into questList.
     */
    private boolean setScoreTypeForStuChanged() {
        boolean flag = false;
        if (isStuMarked()) {
            int scoreType = curScoreType;
            int scorePointType = curScorePointType;
            QuestionInfoBean curQuestInfo = questList.get(curQuestIndex);
            if (stuQuestList != null) {
                if (stuQuestList.size() > 0) {
                    boolean hasScorePoint = false;
                    float curStuMarkScore = 0f;
                    for (StuQuestionInfoBean curItem : this.stuQuestList) {
                        MarkClickInfoBean curClickInfo = curItem.getClickInfo();
                        if (curClickInfo != null) {
                            List<MarkSectionInfoBean> sectionList = curClickInfo.getSections();
                            if (sectionList != null && sectionList.size() > 0) {
                                for (MarkSectionInfoBean section : sectionList) {
                                    if (section != null) {
                                        List<MarkScoreBean> scoreList = section.getScores();
                                        if (scoreList != null && scoreList.size() > 0) {
                                            for (MarkScoreBean curScoreItem : scoreList) {
                                                if (curScoreItem != null && !TextUtils.isEmpty(curScoreItem.getText())) {
                                                    // Any non-empty score text switches to score-point
                                                    // mode (3). The last such score read decides
                                                    // scorePointType: negative gives 2, otherwise 1.
                                                    // Text that is not a number makes Float.valueOf
                                                    // throw NumberFormatException.
                                                    float tempScoreUnit = Float.valueOf(curScoreItem.getText());
                                                    if (tempScoreUnit < 0) {
                                                        hasScorePoint = true;
                                                        scorePointType = 2;
                                                    } else {
                                                        scorePointType = 1;
                                                        hasScorePoint = true;
                                                    }
                                                    scoreType = 3;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        List<StuQuestionInfoItemBean> stuQuestInfoItemList = curItem.getItemInfoList();
                        if (stuQuestInfoItemList != null) {
                            if (stuQuestInfoItemList.size() > 0) {
                                for (StuQuestionInfoItemBean stuQuestInfoItem : stuQuestInfoItemList) {
                                    if (stuQuestInfoItem != null) {
                                        String mark = stuQuestInfoItem.getCurMarkScore();
                                        // An empty or "-1" mark counts as the full question score
                                        // when the saved curScoreType is 2, and as 0 otherwise.
                                        // This checks the field, not the local scoreType, so a
                                        // score point found earlier in this loop does not change
                                        // it. For example, two unscored items worth 5 each add 10
                                        // under type 2.
                                        if (TextUtils.isEmpty(mark) || "-1".equals(mark)) {
                                            if (curScoreType == 2) {
                                                mark = "" + stuQuestInfoItem.getQuestionScore();
                                            } else {
                                                mark = "0";
                                            }
                                        }
                                        curStuMarkScore += Float.valueOf(mark);
                                    }
                                }
                            }
                        }
                    }
                    // This falls back from score-point mode only when no score point was found and
                    // the summed mark is above 0. A sum of 0 keeps type 3.
                    if (!hasScorePoint && scoreType == 3) {
                        if (curStuMarkScore > 0) {
                            if (CustomUtil.isScoreRWSetSupport(operType, curQuestInfo.getQuestionTypeCode(),
                                    isBatchMode(curQuestInfo))) {
                                scoreType = 1;
                            } else {
                                scoreType = 2;
                            }
                        }
                    }
                }
            }
            if (scoreType != curScoreType || scorePointType != curScorePointType) {
                flag = true;
                curScoreType = scoreType;
                curScorePointType = scorePointType;
                // The new types are saved before the panels are rebuilt from them.
                saveMarkSetting(autoCommit, curPicMergeType, curScoreType, selScoreUnitMap, selectScoreMap, selPageNum,
                        batchDefaultScoreType, ScreenUtil.getScreenOrientation(context), curScorePointType,
                        allScorePointPlusMap, allScorePointMinusMap, selectScorePointPlusMap,
                        selectScorePointMinusMap);
                boolean flag1 = isShortAnswerOrComposition(curQuestInfo.getQuestionTypeCode());
                // After this inversion, !flag1 is true exactly for short answer or composition
                // questions.
                flag1 = !flag1;
                if (curScoreType == 3) {
                    setAllScoreWithCommonList();
                    resetScorePointPos();
                    answerSimpleScoreAdapter.notifyDataSetChanged();
                    setHalfScoreVisible();
                } else if (curScoreType == 2 ||
                        isBatchMode(curQuestInfo) || !flag1) {
                    setScoreAllList(true);
                    setAllScoreWithCommonList();
                    setAnswerScoreLayoutParam();
                    answerSimpleScoreAdapter.notifyDataSetChanged();
                    setHalfScoreVisible();
                } else {
                    // This is reached only for score types other than 2 and 3, outside batch mode,
                    // and for questions that are not short answer or composition.
                    mDoodleView.setEditMode(true);
                }
                setDoodleOpenView(curQuestInfo);
            }
        }
        return flag;
    }

    /**
     * This returns true for a null or empty list, and false as soon as any question has unmarked
     * work.
     */
    private boolean isArbitrationNoUnmark(List<QuestionInfoBean> qList) {
        boolean flag = true;
        if (qList != null) {
            if (qList.size() > 0) {
                for (QuestionInfoBean qInfo : qList) {
                    if (qInfo.getUnMarkedCount() > 0) {
                        flag = false;
                        break;
                    }
                }
            }
        }
        return flag;
    }

    private boolean isNotPresent(Result result) {
        boolean flag = false;
        if (result != null) {
            if (!TextUtils.isEmpty(result.getSubCode())) {
                // These three sub codes mean the task is gone. A toast with the server message is
                // shown only when operType is 2 and the message is non-empty.
                if ("MARKING_MISSION_NOT_PRESENT".equals(result.getSubCode()) ||
                        "MARKING_QUESTION_NOT_PRESENT".equals(result.getSubCode()) ||
                        "MARKING_ARBITRATION_REVOKE".equals(result.getSubCode())) {
                    flag = true;
                    if (operType == 2 &&
                            !TextUtils.isEmpty(result.getMsg())) {
                        Toast.makeText(context, result.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
        return flag;
    }

    private void showNotPresentDialog() {
        String text;
        // Both texts end in finish() when OK is tapped.
        if (operType == 2) {
            text = "当前仲裁任务已被移除，请重新进入";
        } else {
            text = "当前题目已重置，任务将重新分配，请重新进入";
        }
        OneBtnDialog oneBtnDialog = new OneBtnDialog(context,
                text, "确定", R.style.MyDialogStyle,
                new OneBtnDialog.OnDialogClickListener() {
                    @Override
                    public void onOkClick() {
                        finish();
                    }
                });
        oneBtnDialog.show();
    }

    private void showFinishDialog(String text) {
        OneBtnDialog oneBtnDialog = new OneBtnDialog(context,
                text, "确定", R.style.MyDialogStyle,
                new OneBtnDialog.OnDialogClickListener() {
                    @Override
                    public void onOkClick() {
                        finish();
                    }
                });
        oneBtnDialog.show();
    }

    private boolean isMarkedByOther(Result result) {
        boolean isMarkedByOther = false;
        if (result != null) {
            if (!TextUtils.isEmpty(result.getSubCode())) {
                if ("MARKING_MISSION_MARKED".equals(result.getSubCode()) ||
                        "MARKING_MISSION_ASSISTED".equals(result.getSubCode())) {
                    isMarkedByOther = true;
                }
            }
        }
        return isMarkedByOther;
    }

    private void handleMarkedByOther() {
        // isCommitting is set before reloading so changeNextStu refuses to switch students
        // meanwhile.
        isCommitting = true;
        if (isAssist || operType == 2) {
            getQuestionMissionsApp(curQuestIndex, false,
                    false, true, false,
                    false);
        } else {
            // Outside assist and arbitration, curStu steps back to the previous student before
            // missions are reloaded.
            curStu = getPreStu(curStu);
            getQuestionMissionsApp(curQuestIndex, false,
                    false, false, false,
                    true);
        }
    }
    private boolean changeNextStu() {
        Logger.d("ExamMarkActivityLand", "next_stu_mid_iv",
                "isChangingStu=" + isChangingStu);
        QuestionInfoBean questionInfoBean = questList.get(curQuestIndex);
        boolean isAlreadyChangeStu = false;
        // 非批量模式下，预加载未就绪时不换学生
        if (questionInfoBean == null || isBatchMode(questionInfoBean) || preloadBean == null ||
                preloadBean.getLoadStatus() == ExamMarkPreloadState.STU_PRE ||
                preloadBean.getLoadStatus() == ExamMarkPreloadState.STU_CUR_UPDATE ||
                preloadBean.getLoadStage() == ExamMarkPreloadStage.PRE_LOAD_PIC_SUCCESS ||
                preloadBean.getLoadStage() == ExamMarkPreloadStage.PRE_LOAD_PIC_FAIL ||
                preloadBean.getLoadStage() == ExamMarkPreloadStage.PRE_LOAD_INFO_FAIL) {
            // isChangingStu blocks re-entry. On the path that starts a switch it stays true, and
            // this method does not clear it there.
            if (!isChangingStu && !isCommitting &&
                    (isAssist || curStu != null)) {
                isChangingStu = true;
                // 非协助评卷、不是最后一个学生，且当前学生已评（或 operType 为 1）时才换到下一个学生
                if (!isAssist && !isLastStu(curQuestIndex, curStu) &&
                        (isStuMarked(curStu) || operType == 1)) {
                    // The status is marked STU_NEXT before the next student's info is requested.
                    preloadBean.setLoadStatus(ExamMarkPreloadState.STU_NEXT);
                    getStuQuestionInfo(curQuestIndex, getNextStu(curQuestIndex, curStu));
                    isAlreadyChangeStu = true;
                } else {
                    isChangingStu = false;
                }
            }
        }
        return isAlreadyChangeStu;
    }

    private void clearGlidePic() {
    }

    private void setAnswerScoreLayoutParam() {

    }

    private void setAutoCommitView(boolean isBlank) {

    }

    // ================= 子类部分 =================

    private class DoodleViewWrapper extends DoodleView {
        /**
         * Both constructors must fill this map identically.
         */
        private Map<IDoodleShape, Integer> mBtnShapeIds = new HashMap<IDoodleShape, Integer>();

        public DoodleViewWrapper(Context context, Bitmap bitmap, IDoodleListener listener) {
            super(context, bitmap, listener);
            mBtnShapeIds.put(DoodleShape.HAND_WRITE, R.id.btn_hand_write);
            mBtnShapeIds.put(DoodleShape.ARROW, R.id.btn_arrow);
            mBtnShapeIds.put(DoodleShape.LINE, R.id.btn_line);
            mBtnShapeIds.put(DoodleShape.HOLLOW_CIRCLE, R.id.btn_holl_circle);
            mBtnShapeIds.put(DoodleShape.FILL_CIRCLE, R.id.btn_fill_circle);
            mBtnShapeIds.put(DoodleShape.HOLLOW_RECT, R.id.btn_holl_rect);
            mBtnShapeIds.put(DoodleShape.FILL_RECT, R.id.btn_fill_rect);
        }

        public DoodleViewWrapper(Context context, Bitmap bitmap, IDoodleListener listener,
                                 IDoodleTouchDetector defaultDetector) {
            super(context, bitmap, listener, defaultDetector);
            mBtnShapeIds.put(DoodleShape.HAND_WRITE, R.id.btn_hand_write);
            mBtnShapeIds.put(DoodleShape.ARROW, R.id.btn_arrow);
            mBtnShapeIds.put(DoodleShape.LINE, R.id.btn_line);
            mBtnShapeIds.put(DoodleShape.HOLLOW_CIRCLE, R.id.btn_holl_circle);
            mBtnShapeIds.put(DoodleShape.FILL_CIRCLE, R.id.btn_fill_circle);
            mBtnShapeIds.put(DoodleShape.HOLLOW_RECT, R.id.btn_holl_rect);
            mBtnShapeIds.put(DoodleShape.FILL_RECT, R.id.btn_fill_rect);
        }

        @Override
        public void addItem(IDoodleItem item) {
            super.addItem(item);
            // brush items cannot be edited
            if (mDoodle.getPen() == DoodlePen.BRUSH) {
                item.setDoodleEditable(false);
            }
        }

        @Override
        public void setPen(IDoodlePen pen) {
            getPen();
            super.setPen(pen);
            // reset last pen size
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
            // super.setSize runs first so getSize() already returns the new size for the selected
            // item.
            if (mTouchGestureListener.getSelectedItem() != null) {
                mTouchGestureListener.getSelectedItem().setSize(getSize());
            }
        }

        @Override
        public void setColor(IDoodleColor color) {
            // The pen is captured before super.setColor.
            IDoodlePen curPen = getPen();
            super.setColor(color);
            DoodleColor doodleColor = null;
            if (color instanceof DoodleColor) {
                doodleColor = (DoodleColor) color;
            }
            if (doodleColor != null && canChangeColor(curPen) && mTouchGestureListener.getSelectedItem() != null) {
                // copy() gives the selected item its own color object instead of sharing the
                // doodle's.
                mTouchGestureListener.getSelectedItem().setColor(getColor().copy());
            }
        }

        @Override
        public void enableZoomer(boolean enable) {
            super.enableZoomer(enable);
        }

        @Override
        public boolean undo() {
            // The selection is dropped before undo so it cannot point at an item the undo removes.
            mTouchGestureListener.setSelectedItem(null);
            return super.undo();
        }

        @Override
        public void clear() {
            super.clear();
            mTouchGestureListener.setSelectedItem(null);
        }

        Boolean mLastIsDrawableOutside = null;

        @Override
        public void setEditMode(boolean editMode) {
            // The early return keeps repeated calls from overwriting mLastIsDrawableOutside or
            // re-centering.
            if (editMode == isEditMode()) {
                return;
            }
            super.setEditMode(editMode);
            if (editMode) { // 切换成编辑模式
                // The boundary mode is recorded on entry and set back unchanged. Leaving edit mode
                // restores it only if it was recorded.
                mLastIsDrawableOutside = mDoodle.isDrawableOutside(); // 记住之前的边界模式
                mDoodle.setIsDrawableOutside(mLastIsDrawableOutside);
            } else {
                if (mLastIsDrawableOutside != null) {
                    mDoodle.setIsDrawableOutside(mLastIsDrawableOutside);
                }
                mTouchGestureListener.center(); // 居中图像
                // The pen is reapplied before the selection is cleared, and only when nothing was
                // selected, so its stored size comes back.
                if (mTouchGestureListener.getSelectedItem() == null) {
                    // 如果没有选中的Item, 则重新应用当前画笔
                    setPen(getPen());
                }
                mTouchGestureListener.setSelectedItem(null);
            }
        }
    }
}
