/*
 * Runs a teacher's marking session, one student and one question group at a time. Callbacks chain
 * the loading: paper status (mode 0 only), then the question list, then the group's student
 * missions, then the student's answer entries, whose images download one by one, merge and show in
 * a DoodleView for annotation. Scores are strings in each item's CurMarkScore inside the shared
 * stuQuestList, with "-1" meaning unscored; the blank grid, step list and score pad all edit that
 * one list. Commit saves strokes, uploads split pages to OSS when strokes exist, posts the batch
 * marking info, then loads the next student or shows an end-of-task dialog.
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
import cn.selmemex.onlineexam.entity.ExceptionQuestionLabelsBean;
import cn.selmemex.onlineexam.entity.MarkingTaskListBean;
import cn.selmemex.onlineexam.entity.MarkingprogressByTeacherNewBean;
import cn.selmemex.onlineexam.entity.PaperMarkingStatusBean;
import cn.selmemex.onlineexam.entity.QuestionInfoBean;
import cn.selmemex.onlineexam.entity.QuestionMissionsBean;
import cn.selmemex.onlineexam.entity.StuQuestionInfoBean;
import cn.selmemex.onlineexam.entity.StuQuestionInfoEfficientBean;
import cn.selmemex.onlineexam.entity.StuQuestionInfoItemBean;
import cn.selmemex.onlineexam.interfac.OnRecyclerItemClickListener;
import cn.selmemex.onlineexam.ui.adapter.exammark.AnswerMarkScoreAdapter;
import cn.selmemex.onlineexam.ui.adapter.exammark.AnswerScoreResultAdapter;
import cn.selmemex.onlineexam.ui.adapter.exammark.AnswerSimpleScoreAdapterNew;
import cn.selmemex.onlineexam.ui.adapter.exammark.ExamBlankScoreAdapter;
import cn.selmemex.onlineexam.ui.dialog.HomeworkRemarkDialog;
import cn.selmemex.onlineexam.ui.dialog.UploadFileDialog;
import cn.selmemex.onlineexam.ui.popupwindow.ArbirateHistoryPopNew;
import cn.selmemex.onlineexam.ui.popupwindow.ExamMarkQuestionSelPop;
import cn.selmemex.onlineexam.ui.popupwindow.ExamMarkScoreSelPop;
import cn.selmemex.onlineexam.ui.popupwindow.HomeworkStuPopupWindow;
import cn.selmemex.onlineexam.ui.popupwindow.MarkProgressPop;
import cn.selmemex.onlineexam.ui.popupwindow.MarkSettingPop;
import cn.selmemex.onlineexam.ui.popupwindow.ProblemHistoryPop;
import cn.selmemex.onlineexam.ui.popupwindow.ProblemSwapPicPop;
import cn.selmemex.onlineexam.utils.CustomUtil;
import cn.selmemex.onlineexam.utils.PermissionManager;
import com.lzy.okgo.OkGo;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import android.os.Build;
import android.os.Bundle;
import android.os.PersistableBundle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import butterknife.ButterKnife;
import cn.selmemex.onlineexam.entity.ExamPaperRoleBean;
import cn.selmemex.onlineexam.ui.dialog.TwoBtnDialog;
import cn.selmemex.onlineexam.utils.StatusBarUtil;
import cn.selmemex.onlineexam.utils.ToastUtil;
import cn.selmemex.onlineexam.utils.log.Logger;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import cn.selmemex.onlineexam.entity.TeacherMarkingInfoBean;
import android.view.ViewGroup;
import cn.forward.androids.utils.Util;
import cn.selmemex.onlineexam.entity.QuestionInfoRet;
import cn.selmemex.onlineexam.entity.QuestionMissionsAppRet;
import cn.selmemex.onlineexam.entity.Result;
import cn.selmemex.onlineexam.logic.Logic;
import cn.selmemex.onlineexam.utils.ScreenUtil;
import android.widget.PopupWindow;
import cn.selmemex.onlineexam.entity.PaperMarkingStatusRet;
import cn.selmemex.onlineexam.entity.StuQuestionInfoEfficientRet;
import cn.selmemex.onlineexam.entity.StuQuestionInfoRet;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.Log;
import butterknife.OnClick;
import cn.hzw.doodle.DoodlePen;
import cn.selmemex.onlineexam.entity.ImageItem;
import cn.selmemex.onlineexam.utils.FastClickUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import java.io.File;
import java.util.Arrays;
import android.graphics.Color;
import android.view.KeyEvent;
import cn.selmemex.onlineexam.utils.DownloadUtil;
import cn.selmemex.onlineexam.utils.ImageCacheUtils;
import cn.selmemex.onlineexam.utils.ImageUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import cn.forward.androids.utils.ImageUtils;
import cn.hzw.doodle.DoodleBitmap;
import cn.hzw.doodle.DoodleColor;
import cn.hzw.doodle.DoodleItemOperate;
import cn.hzw.doodle.DoodleShape;
import cn.hzw.doodle.DoodleText;
import cn.hzw.doodle.DoodleTouchDetector;
import cn.hzw.doodle.IDoodleListener;
import cn.hzw.doodle.core.IDoodleColor;
import cn.hzw.doodle.core.IDoodleItemListener;
import cn.hzw.doodle.dialog.DialogController;
import cn.selmemex.onlineexam.utils.Bimp;
import java.io.FileOutputStream;
import cn.selmemex.onlineexam.entity.BatchSaveMarkingInfoReq;
import cn.selmemex.onlineexam.entity.GetststokeninfoRet;
import cn.selmemex.onlineexam.entity.StsTokenInfoBean;
import cn.selmemex.onlineexam.entity.StuQuestionTagBeanReq;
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
import android.app.Activity;
import android.view.WindowManager;
import cn.selmemex.onlineexam.ui.dialog.PermissionSettingDialog;
import cn.selmemex.onlineexam.utils.SettingExecutor;
import com.yanzhenjie.permission.target.AppActivityTarget;
import java.util.Collections;
import android.view.LayoutInflater;
import cn.qqtheme.framework.picker.OptionPicker;
import cn.selmemex.onlineexam.entity.ExceptionQuestionLabelsRet;
import cn.selmemex.onlineexam.entity.ExceptionQuestionSubmitRet;
import cn.selmemex.onlineexam.entity.MarkingprogressByTeacherNewRet;
import cn.selmemex.onlineexam.utils.NetUtil;
import android.content.Context;
import cn.hzw.doodle.core.IDoodleItem;
import cn.hzw.doodle.core.IDoodleShape;
import cn.hzw.doodle.core.IDoodleTouchDetector;
import cn.selmemex.onlineexam.entity.ArbitrationMissionDetailRet;
import cn.selmemex.onlineexam.ui.popupwindow.ArbirateHistoryPop;


/**
 * Marking screen for student answers: view bindings, state fields and the click listeners
 * that drive score entry, doodle annotation and committing of marks.
 */
public class ExamMarkActivity extends BaseActivity implements PermissionManager.OnPermissionListener {


    public static final String TAG = "ExamMarkActivity";
    /**
     * Result code passed to setResult by the doodle listener's onError just before the activity
     * finishes.
     */
    public static final int RESULT_ERROR = -111;

    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.pen_hand_iv)
    ImageView penHandIv;
    @BindView(R.id.exception_question_rl)
    RelativeLayout exceptionQuestionRl;
    @BindView(R.id.question_sel_rl)
    RelativeLayout questionSelRl;
    @BindView(R.id.question_sel_tv)
    TextView questionSelTv;
    @BindView(R.id.auto_commit_tv)
    TextView autoCommitTv;
    @BindView(R.id.auto_commit_iv)
    ImageView autoCommitIv;
    /**
     * Questions of the paper in display order, indexed by curQuestIndex. In arbitration mode,
     * questions with no tasks are removed right after loading, so indexes refer to the filtered
     * list.
     */
    private List<QuestionInfoBean> questList = new ArrayList<>();
    /**
     * Students (missions) of the current question group. setQuestionMissionsIndex overwrites each
     * entry's index with its list position, and every navigation helper compares students by that
     * index.
     */
    private List<QuestionMissionsBean> questionMissionsList = new ArrayList<>();
    /**
     * Answer entries of the current student, one per question in the group. The blank, step and
     * result adapters are built on this same list object, so it is refilled with clear and addAll
     * and never replaced.
     */
    private List<StuQuestionInfoBean> stuQuestList = new ArrayList<>();
    /**
     * True while marking an assist task loaded by stuQuestionInfoEfficient. In this state
     * isStuMarked reports false, curStu keeps the last regular student, and commits take their
     * detail ids from the assist payload.
     */
    private boolean isAssist = false;
    //当前学生是第几个问题
    private int curQuestIndex = -1;
    //当前学生列表的index
    private int curStuInex = 0;
    /**
     * Mission entry being marked. A successful commit sets its marked flag and score, and
     * next/previous navigation starts from its index.
     */
    private QuestionMissionsBean curStu;
    /**
     * True when the current score came from a tap on the score grid and false when it was typed on
     * the keypad; showAnswerUI hands it to the grid adapter.
     */
    private boolean isMarkedBySimple = false;
    /**
     * Chooses the compact panel (true) or the open score grid (false) when showAnswerUI lays out
     * the single-item answer views.
     */
    private boolean isAnswerSimple = false;
    /**
     * Score string of a single-item answer. showAnswerUI copies it into the only item, and "-1"
     * disables the commit buttons.
     */
    private String answerSore = "-1";
    @BindView(R.id.answer_item_score_rv)
    RecyclerView answerItemScoreRv;
    @BindView(R.id.answer_item_score_result_rv)
    RecyclerView answerItemScoreResultRv;
    @BindView(R.id.answer_score_change_iv)
    ImageView answerScoreChangeIv;
    @BindView(R.id.answer_sore_commit_tv)
    TextView answerSoreCommitTv;
    @BindView(R.id.answer_mark_half_right_iv)
    ImageView answerMarkHalfRightIv;
    @BindView(R.id.answer_mark_right_iv)
    ImageView answerMarkRightIv;
    @BindView(R.id.answer_mark_wrong_iv)
    ImageView answerMarkWrongIv;
    @BindView(R.id.score_step_ll)
    LinearLayout scoreStepLl;
    @BindView(R.id.score_step_iv)
    ImageView scoreStepIv;
    @BindView(R.id.next_stu_ll)
    LinearLayout nextStuLl;
    @BindView(R.id.next_stu_iv)
    ImageView nextStuIv;
    @BindView(R.id.next_stu_tv)
    TextView nextStuTv;
    @BindView(R.id.commit_new_ll)
    LinearLayout commitNewLl;
    @BindView(R.id.commit_new_iv)
    ImageView commitNewIv;
    @BindView(R.id.pre_stu_ll)
    LinearLayout preStuLl;
    @BindView(R.id.pre_stu_iv)
    ImageView preStuIv;
    @BindView(R.id.pre_stu_tv)
    TextView preStuTv;
    @BindView(R.id.answer_score_ll)
    LinearLayout answerScoreLl;
    @BindView(R.id.answer_score_tv)
    TextView answerScoreTv;
    @BindView(R.id.answer_mark_modify_iv)
    ImageView answerMarkModifyIv;
    @BindView(R.id.answer_score_pack_up_iv)
    ImageView answerScorePackUpIv;
    @BindView(R.id.answer_quest_score_ll)
    LinearLayout answerQuestScoreLl;
    @BindView(R.id.answer_sore_result_tv)
    TextView answerSoreResultTv;
    @BindView(R.id.answer_sore_commit_iv)
    ImageView answerSoreCommitIv;
    @BindView(R.id.answer_sore_commit_ll)
    LinearLayout answerSoreCommitLl;
    @BindView(R.id.answer_simple_commit_rl)
    LinearLayout answerSimpleCommitRl;
    @BindView(R.id.answer_simple_score_rv)
    RecyclerView answerSimpleScoreRv;
    @BindView(R.id.answer_simple_score_line_v)
    View answerSimpleScoreLineV;
    @BindView(R.id.answer_simple_score_change_tv)
    TextView answerSimpleScoreChangeTv;
    @BindView(R.id.step_score_quest_ll)
    LinearLayout stepScoreQuestLl;
    @BindView(R.id.stu_marked_count_tv)
    TextView stuMarkedCountTv;
    @BindView(R.id.blank_score_rl)
    RelativeLayout blankScoreRl;
    @BindView(R.id.blank_score_rv)
    RecyclerView blankScoreRv;
    @BindView(R.id.doodle_container)
    FrameLayout doodleContainer;
    @BindView(R.id.doodle_pen_stub_iv)
    ImageView doodlePenStubIv;
    @BindView(R.id.pen_undo_iv)
    ImageView penUndoIv;
    @BindView(R.id.pen_text_iv)
    ImageView penTextIv;
    @BindView(R.id.pen_rotate_iv)
    ImageView penRotateIv;
    @BindView(R.id.pen_clear_iv)
    ImageView penClearIv;
    @BindView(R.id.doodle_panel_ll)
    LinearLayout doodlePanelLl;
    @BindView(R.id.doodle_open_iv)
    ImageView doodleOpenIv;
    /**
     * Created on the first rotate tap. Each run animates the doodle rotation from its current
     * value to that value plus 90 over 250 ms.
     */
    private ValueAnimator mRotateAnimator;
    private static final String SCORE_DOODLE_ITEM = "SCORE_DOODLE_ITEM";
    private static final String RIGHT_OR_WRONG_DOODLE_ITEM = "RIGHT_OR_WRONG_DOODLE_ITEM";
    //map保存涂鸦笔的粗细,key:笔,value:粗细,一一对应.
    private Map<IDoodlePen, Float> mPenSizeMap = new HashMap<>();
    /**
     * Local files of the downloaded page images, in download order. They are merged into one
     * bitmap for the doodle, and the saved doodle is split back into this many pages.
     */
    private List<String> mImagePaths = new ArrayList<>();
    /**
     * View ids that setSingleSelected treats as mutually exclusive tools; the hand pen is the only
     * entry.
     */
    private int[] mFuncIds = {R.id.pen_hand_iv};
    /**
     * Picks the bitmap stamped by showScoreBmp and createDoodleBitmap: 1 right, 2 wrong, 3 half
     * right, matching the FUNC_ constants below.
     */
    private int curFuncId = 0;
    private static final int FUNC_NONE = 0;
    private static final int FUNC_RIGHT = 1;
    private static final int FUNC_WRONG = 2;
    private static final int FUNC_HALF_RIGHT = 3;
    public static final String KEY_PARAMS = "key_doodle_params";
    /**
     * These sizes equal the unit-size multipliers that onReady applies to the bitmap, mosaic, copy
     * and text pens.
     */
    public static final int DEFAULT_BITMAP_SIZE = 30;
    public static final int DEFAULT_MOSAIC_SIZE = 20;
    public static final int DEFAULT_COPY_SIZE = 20;
    public static final int DEFAULT_TEXT_SIZE = 16;
    /**
     * permissionListener and onActivityResult compare against the literals 1 and 2, which hold the
     * same values as these two codes.
     */
    private static final int REQUEST_CODE_PERMISSION_STORAGE = 1;
    private static final int REQUEST_CODE_SETTING_STORAGE = 2;
    /**
     * True when the doodle shows the teacher's earlier marking images instead of the raw answer.
     * It decides which URLs a stroke-free commit resubmits and whether clearing reloads the answer
     * images.
     */
    private boolean isShowMarkingImg = false;
    /**
     * Set once at least one image is due to load. It gates the pen tools, and a stroke-free commit
     * sends no image URLs while it is false.
     */
    private boolean hasLoadImg = false;
    /**
     * Both this and mDoodleView point to the same DoodleViewWrapper; they stay null until the
     * first student's images finish loading.
     */
    private IDoodle mDoodle;
    private DoodleParams mDoodleParams;
    private DoodleView mDoodleView;
    private String mImagePath;
    private MarkingTaskListBean markingTaskListBean;
    /**
     * autoCommit submits as soon as every item has a score. autoCommitNex is the choice the button
     * shows; when it is armed, changeStu turns it into autoCommit for the next student.
     */
    private boolean autoCommit = false;
    private boolean autoCommitNex = false;
    /**
     * Turned on by the score-step button and also by setHalfStepForScore whenever a loaded or
     * entered score ends in ".5".
     */
    private boolean halfScoreStep = false;
    @BindView(R.id.next_stu_mid_iv)
    ImageView nextStuMidIv;
    @BindView(R.id.pre_stu_mid_iv)
    ImageView preStuMidIv;
    /**
     * Toggled by the doodle switch; setDoodleOpenView shows or hides the pen panel from it.
     */
    private boolean doodleEnable = false;
    /**
     * roleType and examStatus only feed isLeaderAndExamFinish, which turns the screen read-only
     * for a subject leader after the exam ends.
     */
    private String roleType;
    private String examStatus;
    private List<ExceptionQuestionLabelsBean> exceptionQuestionLabelsList = new ArrayList<>();
    /**
     * A tap on a blank cell flips that item between zero and full marks, then refreshes the commit
     * button and may auto-commit.
     */
    private OnRecyclerItemClickListener onBlankScoreItemClickListener = new OnRecyclerItemClickListener() {
        @Override
        public void onItemClick(int position) {
            // The flat adapter position is mapped by CustomUtil.getQuestIndex to an index into
            // stuQuestList and an index into that entry's item list.
            int[] questIndex = CustomUtil.getQuestIndex(position, stuQuestList);
            StuQuestionInfoBean questionInfoBean = stuQuestList.get(questIndex[0]);
            List<StuQuestionInfoItemBean> itemInfoList = questionInfoBean.getItemInfoList();
            StuQuestionInfoItemBean stuQuestionInfoItemBean = itemInfoList.get(questIndex[1]);
            String curMarkScore = stuQuestionInfoItemBean.getCurMarkScore();
            // The comparison uses the float's string form. With questionScore 2 the string is
            // "2.0": an empty score or "2.0" becomes "0", while "0", "-1" or any other value
            // becomes "2.0".
            if (TextUtils.isEmpty(curMarkScore) || curMarkScore.equals("" + stuQuestionInfoItemBean.getQuestionScore())) {
                stuQuestionInfoItemBean.setCurMarkScore("0");
            } else {
                stuQuestionInfoItemBean.setCurMarkScore("" + stuQuestionInfoItemBean.getQuestionScore());
            }
            blankScoreAdapter.notifyItemChanged(position);
            boolean answerCanCommit = answerCanCommit();
            // The commit button is fully opaque for a student already marked, or when every item
            // is scored and auto commit is off; otherwise it is dimmed to half.
            if (isStuMarked(curStu)) {
                commitNewLl.setAlpha(1f);
            } else if (answerCanCommit && !autoCommit) {
                commitNewLl.setAlpha(1f);
            } else {
                commitNewLl.setAlpha(0.5f);
            }
            // With auto commit on, completing the last missing score submits at once, but a
            // student already marked is never resubmitted automatically.
            if (answerCanCommit && autoCommit) {
                if (!isStuMarked(curStu)) {
                    handleCommitNew();
                }
            }
        }
    };
    /**
     * Read from the "oper_type" extra. The code's own comments name 0 normal marking, 1 error
     * correction and 2 arbitration; it selects visible controls, the starting student and the id
     * sent per entry.
     */
    private int operType;
    /**
     * A tap on a step chip selects that step. Moving forward is refused while the currently
     * selected step still has no score; going back is always allowed.
     */
    private OnRecyclerItemClickListener onAnswerMarkScoreItemClickListener = new OnRecyclerItemClickListener() {
        @Override
        public void onItemClick(int position) {
            int curSelectIndex = answerMarkScoreAdapter.getCurSelectIndex();
            // Only the currently selected step is checked, so a forward jump of several steps is
            // allowed once that one step has a score.
            if (curSelectIndex < position) {
                StuQuestionInfoItemBean questItemBean = getStuQuestItemBean(curSelectIndex);
                if (TextUtils.isEmpty(questItemBean.getCurMarkScore()) || "-1".equals(questItemBean.getCurMarkScore())) {
                    return;
                }
            }
            showAnswerUI(false, position);
        }
    };
    @BindView(R.id.arbirate_marking_teacher2_tv)
    TextView arbirateMarkingTeacher2Tv;
    @BindView(R.id.arbirate_marking_teacher2_ins_tv)
    TextView arbirateMarkingTeacher2InsTv;
    @BindView(R.id.arbirate_marking_teacher1_tv)
    TextView arbirateMarkingTeacher1Tv;
    @BindView(R.id.arbirate_marking_teacher_line_ll)
    View arbirateMarkingTeacherLineLl;
    @BindView(R.id.arbirate_marking_teacher_ll)
    LinearLayout arbirateMarkingTeacherLl;
    @BindView(R.id.stu_select_iv)
    ImageView stuSelectIv;
    @BindView(R.id.problem_reason_tv)
    TextView problemReasonTv;
    @BindView(R.id.problem_commit_user_tv)
    TextView problemCommitUserTv;
    @BindView(R.id.problem_subinfo_line_v)
    View problemSubinfoLineV;
    @BindView(R.id.problem_subinfo_ll)
    LinearLayout problemSubinfoLl;
    @BindView(R.id.model_bad_iv)
    ImageView modelBadIv;
    @BindView(R.id.model_good_iv)
    ImageView modelGoodIv;
    @BindView(R.id.stu_name_tv)
    TextView stuNameTv;
    @BindView(R.id.mark_setting_rl)
    RelativeLayout markSettingRl;
    @BindView(R.id.mark_progress_rl)
    RelativeLayout markProgressRl;
    @BindView(R.id.problem_record_rl)
    RelativeLayout problemRecordRl;
    @BindView(R.id.original_paper_rl)
    RelativeLayout originalPaperRl;
    @BindView(R.id.problem_swap_pic_tv)
    TextView problemSwapPicTv;
    @BindView(R.id.arbirate_history_rl)
    RelativeLayout arbirateHistoryRl;
    private List<MarkingprogressByTeacherNewBean> markingprogressByTeacherNewBeanList = new ArrayList<>();
    private MarkProgressPop markProgressPop;
    /**
     * Score filter for navigation set from the student picker. Any negative value means all
     * students; a value of 0 or more limits next, previous, first and last to students already
     * marked with that exact score.
     */
    private float curSelScore = -1;
    /**
     * Latest assist payload. The first list in its stuAnswers supplies the assist entries, and
     * commits read each entry's marking mission detail id from it.
     */
    private StuQuestionInfoEfficientBean stuQuestionInfoEfficientBean;
    private ProblemHistoryPop problemHistoryPop;
    /**
     * Every subjective question of the current student, fetched for picture swapping and grouped
     * into problemQuestGroupList by setProblemQuestGroupList.
     */
    private List<StuQuestionInfoBean> problemQuestList = new ArrayList<>();
    private List<List<StuQuestionInfoBean>> problemQuestGroupList = new ArrayList<>();
    /**
     * Fetched only in mode 0. While it is null, allowAssist and hasSubjectLeader return false and
     * the counter omits the total.
     */
    private PaperMarkingStatusBean paperMarkingStatusBean;
    @BindView(R.id.stu_index_tv)
    TextView stuIndexTv;
    private ProblemSwapPicPop problemSwapPicPop;
    private ExamBlankScoreAdapter blankScoreAdapter;
    private AnswerMarkScoreAdapter answerMarkScoreAdapter;
    private AnswerSimpleScoreAdapterNew answerSimpleScoreAdapter;
    private AnswerScoreResultAdapter answerScoreResultAdapter;
    private ExamMarkQuestionSelPop examMarkQuestionSelPop;
    private ExamMarkScoreSelPop examMarkScoreSelPop;
    /**
     * A tap on the score grid. For a single-item answer it sets the whole score. For several steps
     * it scores the selected step and moves the selection to the next step.
     */
    private AnswerSimpleScoreAdapterNew.OnSimpleScoreItemClickListener onSimpleScoreItemClickListener = new AnswerSimpleScoreAdapterNew.OnSimpleScoreItemClickListener() {
        @Override
        public void onItemClick(int position, String score) {
            // The tap counts as a grid score, so the adapter shows it as grid-selected.
            isMarkedBySimple = true;
            answerSore = score;
            if (isAnswerSingle()) {
                List<StuQuestionInfoItemBean> infoItemBeanList = stuQuestList.get(0).getItemInfoList();
                infoItemBeanList.get(0).setCurMarkScore(answerSore);
                handleAnswerScore(getFormatScore(answerSore));
                showAnswerUI(isAnswerSimple);
            } else {
                if (TextUtils.isEmpty(answerSore)) {
                    return;
                }
                // setAnswerMarkScore writes the score into the selected step before the selection
                // advances, so the value lands on the right item.
                setAnswerMarkScore(score, false);
                int adapterItemCount = answerMarkScoreAdapter.getAdapterItemCount();
                int curSelectIndex = answerMarkScoreAdapter.getCurSelectIndex();
                // The selection only moves forward when a later step exists. With 3 steps and step
                // 0 selected, the tap scores step 0 and selects step 1; on step 2 the selection
                // stays put.
                if (curSelectIndex < adapterItemCount - 1) {
                    int curIndex = curSelectIndex + 1;
                    answerMarkScoreAdapter.setCurSelectIndex(curIndex);
                    answerMarkScoreAdapter.notifyDataSetChanged();
                    setScoreAllList(false);
                    showAnswerUI(false, curIndex);
                }
            }
            // Auto commit fires only after the tap completes every item and only for a student not
            // yet marked.
            if (answerCanCommit() && autoCommit) {
                //自动提交的逻辑
                if (!isStuMarked(curStu)) {
                    handleCommitNew();
                }
            }
        }
    };
    @BindView(R.id.no_answer_tv)
    TextView noAnswerTv;
    private MarkSettingPop markSettingPop;
    /**
     * Arbitration records shown by the history popup; refilled on each request.
     */
    private List<ArbitrationMissionDetailItemBean> arbitrateHistoryList = new ArrayList<>();
    private UploadFileDialog mUploadFileDialog;
    private ArbirateHistoryPopNew arbirateHistoryPop;
    private HomeworkStuPopupWindow homeworkStuPopupWindow;
    private int textDoodleX;
    private int textDoodleY;
    private int scoreBmpX;
    private int scoreBmpY;
    private int rightOrWrongBmpX;
    private int rightOrWrongBmpY;
    /**
     * These maps are keyed by the item index inside a student's entry. They hold the score-unit
     * choices, the chosen unit, every selectable score and the teacher's common scores.
     */
    private Map<Integer, List<Float>> scoreUnitMap = new HashMap<>();
    private Map<Integer, Float> selScoreUnitMap = new HashMap<>();
    private Map<Integer, List<Float>> scoreAllMap = new HashMap<>();
    private DoodleOnTouchGestureListener mTouchGestureListener;
    /**
     * Doodle items added as non-undoable, non-editable stamps, stored under the score and
     * right-or-wrong names.
     */
    private Map<String, IDoodleSelectableItem> canRemoveDoodleItem = new HashMap<>();
    private String curTypical;
    private OkGo okGoInstance;
    private Map<Integer, List<Float>> selectScoreMap = new HashMap<>();
    /**
     * Backing list of answerSimpleScoreAdapter. setAllScoreWithCommonList rebuilds it in place, so
     * the adapter only needs a notify.
     */
    private List<Float> allScoreWithCommonList = new ArrayList<>();
    /**
     * Entries of the group picked in the picture-swap popup; the first one's stuQuestionId is sent
     * with the batch save.
     */
    private List<StuQuestionInfoBean> groupQustions = new ArrayList<>();

    /**
     * Positions of the next image to download for the original-paper view and for the doodle; both
     * chains advance them one file at a time.
     */
    private int curPaperLoadIndex;
    private int curLoadIndex;

    /**
     * The upload chain sends this message once the last file is in OSS, so the commit runs on the
     * handler's thread.
     */
    private static final int MSG_SAVING_MARK = 0;

    // Commits the marking info with the uploaded image urls once saving is signalled
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // imgUrls is the field filled by postToOss, so the commit sends every uploaded URL in
            // upload order.
            if (msg.what == MSG_SAVING_MARK) {
                commitMarkinginfo(imgUrls);
            }
        }
    };

    /**
     * Guards next and previous against a second tap while a student is still loading. Every load
     * end, failure and empty-image path clears it.
     */
    private boolean isChangingStu = false;
    private HomeworkRemarkDialog homeworkRemarkDialog;

    private List<String> mPaperImagePaths = new ArrayList<>();

    /**
     * Index of the file being uploaded; getOssConfig resets it before each upload chain.
     */
    private int curUploadIndex = 0;

    /**
     * URLs collected by postToOss for the current commit; getOssConfig clears it before uploading.
     */
    private List<String> imgUrls = new ArrayList<>();
    /**
     * Confirming the clear dialog wipes all scores, the typical flag and the strokes of the
     * current student.
     */
    HomeworkRemarkDialog.OnDialogClickListener hwDialogClickListener = new HomeworkRemarkDialog.OnDialogClickListener() {
        @Override
        public void onOkClick() {
            handleClear(true);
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
        mDoodleParams = savedInstanceState.getParcelable("key_doodle_params");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.setStatusBarColor(this, R.color.blue_title);
        StatusBarUtil.StatusBarLightMode(this);
        setContentView(R.layout.activity_exam_mark);
        ButterKnife.bind(this);
        okGoInstance = OkGo.getInstance();
        if (PermissionManager.getInstance().checkPermissions(this, PermissionManager.PERMISSION_READ_WRITE)) {
            initData();
        } else {
            // The outcome comes back through onPermissionSuccess or onPermissionFail, both
            // implemented below.
            PermissionManager.getInstance().requestPermissions(this, 4098, PermissionManager.PERMISSION_READ_WRITE, this);
        }
    }

    //初始化数据
    private void initData() {
        // Reads the task and mode from the intent, sets visible controls per mode, builds the four
        // score adapters on the shared lists, then starts loading. The task extra is dereferenced
        // at once, so it must be present.
        markingTaskListBean = (MarkingTaskListBean) getIntent().getSerializableExtra("marking_task_list_bean");
        operType = getIntent().getIntExtra("oper_type", 0);
        examStatus = markingTaskListBean.getExamStatus();

        ExamPaperRoleBean examPaperRole = markingTaskListBean.getExamPaperRole();
        if (examPaperRole != null) {
            roleType = examPaperRole.getRoleType();
        }

        // Arbitration shows only the history button; correction shows problem record, original
        // paper and submitter info; normal marking shows progress, problem report and the student
        // picker.
        if (operType == 2) {
            problemRecordRl.setVisibility(View.GONE);
            originalPaperRl.setVisibility(View.GONE);
            markProgressRl.setVisibility(View.GONE);
            exceptionQuestionRl.setVisibility(View.GONE);
            problemSubinfoLl.setVisibility(View.GONE);
            problemSubinfoLineV.setVisibility(View.GONE);
            arbirateHistoryRl.setVisibility(View.VISIBLE);
            stuSelectIv.setVisibility(View.GONE);
        } else if (operType == 1) {
            problemRecordRl.setVisibility(View.VISIBLE);
            originalPaperRl.setVisibility(View.VISIBLE);
            markProgressRl.setVisibility(View.GONE);
            exceptionQuestionRl.setVisibility(View.GONE);
            problemSubinfoLl.setVisibility(View.VISIBLE);
            problemSubinfoLineV.setVisibility(View.VISIBLE);
            arbirateHistoryRl.setVisibility(View.GONE);
            stuSelectIv.setVisibility(View.GONE);
        } else {
            problemRecordRl.setVisibility(View.GONE);
            originalPaperRl.setVisibility(View.GONE);
            markProgressRl.setVisibility(View.VISIBLE);
            exceptionQuestionRl.setVisibility(View.VISIBLE);
            problemSubinfoLl.setVisibility(View.GONE);
            problemSubinfoLineV.setVisibility(View.GONE);
            arbirateHistoryRl.setVisibility(View.GONE);
            stuSelectIv.setVisibility(View.VISIBLE);
        }

        titleTv.setText(markingTaskListBean.getExamPaperTitle());

        // The grid adapter starts with max "0" and score "-1"; real values are set whenever a
        // student or step is shown.
        answerSimpleScoreAdapter = new AnswerSimpleScoreAdapterNew("0", "-1", allScoreWithCommonList, this, onSimpleScoreItemClickListener);
        // Six scores per row, the same count setAnswerScoreLayoutParam uses to size this list.
        GridLayoutManager simpleScoreGridLayoutManager = new GridLayoutManager(this, 6);
        answerSimpleScoreRv.setLayoutManager(simpleScoreGridLayoutManager);
        setAnswerScoreLayoutParam();
        answerSimpleScoreRv.setAdapter(answerSimpleScoreAdapter);
        answerSimpleScoreRv.setScrollbarFadingEnabled(false);

        // In the read-only leader case the blank adapter is told so and answerCanCommit stays
        // false.
        boolean isLeaderAndExamFinish = isLeaderAndExamFinish();
        blankScoreAdapter = new ExamBlankScoreAdapter(stuQuestList, this, onBlankScoreItemClickListener, isLeaderAndExamFinish);
        GridLayoutManager blankScoreGridLayoutManager = new GridLayoutManager(this, 3);
        blankScoreRv.setLayoutManager(blankScoreGridLayoutManager);
        blankScoreRv.setAdapter(blankScoreAdapter);
        blankScoreRv.setScrollbarFadingEnabled(false);
        // Scroll bars stay visible so the teacher can see more blanks below.
        if (Build.VERSION.SDK_INT >= 16) {
            blankScoreRv.setScrollBarFadeDuration(0);
        }

        // Step chips run horizontally and start with step 0 selected.
        answerMarkScoreAdapter = new AnswerMarkScoreAdapter(stuQuestList, 0, this, onAnswerMarkScoreItemClickListener);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        answerItemScoreRv.setLayoutManager(linearLayoutManager);
        answerMarkScoreAdapter.setRecyclerView(answerItemScoreRv);
        answerItemScoreRv.setAdapter(answerMarkScoreAdapter);

        answerScoreResultAdapter = new AnswerScoreResultAdapter(stuQuestList, this, null);
        GridLayoutManager answerScoreResultGridLayoutManager = new GridLayoutManager(this, 2);
        answerItemScoreResultRv.setLayoutManager(answerScoreResultGridLayoutManager);
        answerItemScoreResultRv.setAdapter(answerScoreResultAdapter);

        // Mode 0 first fetches the paper status, which then calls getQuestionInfo itself; other
        // modes go straight to the question list.
        if (operType == 0) {
            paperMarkingStatus(); //普通模式老师批阅，调用批阅结果接口
        } else {
            getQuestionInfo(false);
        }

        // Greys out the auto-commit label, since the onViewClicked handler refuses auto commit in
        // this case.
        if (isLeaderAndExamFinish()) {
            autoCommitTv.setTextColor(getResources().getColor(R.color.tab_textcolor_gray));
        }
    }

    //切换大题
    private void changeQuest(int questIndex, boolean shouldSkipMarkedStu) {
        // Leaves assist mode, checks the group can be marked, clears the score filter and loads
        // the group's students.
        isAssist = false;
        QuestionInfoBean questionBean = questList.get(questIndex);
        // In mode 0, a question whose task count and marked count are both 0 is refused with a
        // toast. Otherwise, when tasks exist and all of them are un-uploaded, it is refused as
        // well.
        if (operType == 0 && questionBean.getTaskCount() == 0 && questionBean.getTaskCount() == questionBean.getMarkedCount()) {
            ToastUtil.show(ExamMarkActivity.this, "该题已被其他教师批阅");
            return;
        } else if (questionBean.getTaskCount() != 0) {
            if (questionBean.getTaskCount() == questionBean.getUnUploadCount()) {
                ToastUtil.show(ExamMarkActivity.this, "该题答题卡未上传");
                return;
            }
        }
        // A new question starts unfiltered, since score filters belong to the old group.
        curSelScore = -1;
        getQuestionMissionsApp(questIndex, shouldSkipMarkedStu, false, false);
    }


    //第一条学生题目信息是否只有一个小题
    private boolean isAnswerSingle() {
        return stuQuestList.get(0).getItemInfoList().size() == 1;
    }

    //切换学生
    private void changeStu(QuestionMissionsBean questionMissionsBean) {
        if (isAssist || questionMissionsBean != null) {
            if (questionMissionsBean != null) {
                Logger.d("ExamMarkActivity", "changeStu", "切换到第" + questionMissionsBean.getIndex() + "个学生");
            }
            // An armed auto-commit choice becomes active here, at the start of the next student,
            // so it never submits a half-scored student.
            if (autoCommitNex) {
                autoCommitNex = false;
                autoCommit = true;
            }
            // In assist mode curStu keeps the last regular student, whose index the navigation
            // helpers still rely on.
            if (!isAssist) {
                curStu = questionMissionsBean;
            }
            // A student already marked can be resubmitted by hand but not by auto commit, so the
            // commit button is opaque and the auto-commit control is dimmed.
            if (!isAssist && isStuMarked(curStu)) {
                autoCommitIv.setImageResource(R.mipmap.commit_unselect);
                commitNewLl.setAlpha(1);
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
                } else if (answerCanCommit()) {
                    commitNewLl.setAlpha(1);
                } else {
                    commitNewLl.setAlpha(0.5f);
                }
            }
            // Counters are one-based: a student with index 4 among 20 missions shows "5/20".
            if (operType == 2) { //仲裁批阅
                stuIndexTv.setText(((curStu.getIndex() + 1) + "/" + questionMissionsList.size()));
                setArbitrateMarkedCount();
            } else if (operType == 1) { //错题纠正-切换学生
                stuIndexTv.setText((curStu.getIndex() + 1) + "/" + questionMissionsList.size());
            } else { //普通批阅
                boolean isShowMarkCount = paperMarkingStatusBean != null && paperMarkingStatusBean.isShowMarkingCount();
                // An assist task has no mission entry yet, so it is numbered one past the list:
                // with 20 missions it shows "21/" plus the mission count, or just "21".
                if (isAssist) {
                    if (isShowMarkCount) {
                        stuIndexTv.setText((questionMissionsList.size() + 1) + "/" + questList.get(curQuestIndex).getMissionCount());
                    } else {
                        stuIndexTv.setText((questionMissionsList.size() + 1) + "");
                    }
                } else {
                    if (isShowMarkCount) {
                        stuIndexTv.setText((curStu.getIndex() + 1) + "/" + questList.get(curQuestIndex).getMissionCount());
                    } else {
                        stuIndexTv.setText(((curStu.getIndex() + 1) + ""));
                    }
                }
            }
            // A single question shows its own number; a group shows a range from the first to the
            // last seqName, e.g. "第3-5题".
            List<QuestionInfoBean> questionInfoBeans = getGroupByQuest(curQuestIndex);

            if (questionInfoBeans.size() == 1) {
                questionSelTv.setText("第" + questionInfoBeans.get(0).getSeqName() + "题");
            } else {
                questionSelTv.setText("第" + questionInfoBeans.get(0).getSeqName() + "-" + questionInfoBeans.get(questionInfoBeans.size() - 1).getSeqName() + "题");
            }

            QuestionInfoBean questionInfoBean = questList.get(curQuestIndex);
            // The typical flag is read from the first entry and edited by the good and bad buttons
            // until commit.
            curTypical = stuQuestList.get(0).getStuAnswerFlag();
            Logger.d("ExamMarkActivity", "changeStu", "curTypical=" + curTypical);
            // Subjective types use the answer panel: one item gets the compact score view, several
            // items get step chips with step 0 selected. Other types use the blank grid.
            if (isShortAnswerOrComposition(questionInfoBean.getQuestionTypeCode())) {
                if (isAnswerSingle()) {
                    showAnswerUI(isAnswerSimple);
                } else {
                    showAnswerUI(false, 0);
                    if (stuQuestList.size() > 0)
                        answerItemScoreRv.scrollToPosition(0);
                }
                hideBlankUI();
            } else {
                showBlankUI();
                hideAnswerUI();
            }
            // Called after curStu is set, since the arrows depend on its marked state and
            // position.
            updatePreNextStuUI();
            updateProblemSubInfo(); //更新问题状态提交人信息
            updateArbirateMarkTchInfo(); //更新仲裁批阅老师列表
            loadDoodleImg(false);
        } else {
            ToastUtil.show(ExamMarkActivity.this, "批阅学生数据为空");
        }
    }

    /**
     * In correction mode shows who reported the first entry and why. The swap-picture button
     * appears only for exception label code 1.
     */
    private void updateProblemSubInfo() {
        if (operType == 1) {
            StuQuestionInfoBean stuQuestionInfoBean = stuQuestList.get(0);
            if (stuQuestionInfoBean != null) {
                problemCommitUserTv.setText(stuQuestionInfoBean.getSubmitUser());
                problemReasonTv.setText(stuQuestionInfoBean.getExceptionLabel());
                if (stuQuestionInfoBean.getExceptionLabelCode() == 1) { //错题替换
                    problemSwapPicTv.setVisibility(View.VISIBLE);
                } else {
                    problemSwapPicTv.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Used when the filtered list reaches its end. OK clears the filter and opens the first
     * unmarked student, or the last student when all are marked; cancel reloads the current one.
     */
    private TwoBtnDialog.OnDialogClickListener skip2UnmarkOrLastStuListener = new TwoBtnDialog.OnDialogClickListener() {
        @Override
        public void onOkClick() {
            curSelScore = -1;
            QuestionMissionsBean firstUnMarkStu = getFirstUnMarkStu(questionMissionsList);
            if (firstUnMarkStu == null) {
                firstUnMarkStu = questionMissionsList.get(questionMissionsList.size() - 1);
            }
            getStuQuestionInfo(curQuestIndex, firstUnMarkStu);
        }

        @Override
        public void onCancelClick() {
            getStuQuestionInfo(curQuestIndex, curStu);
        }
    };

    // 题目已经批阅完成
    private TwoBtnDialog.OnDialogClickListener finishActivityListener = new TwoBtnDialog.OnDialogClickListener() {
        @Override
        public void onOkClick() {
            finish();
        }

        @Override
        public void onCancelClick() {
            getStuQuestionInfo(curQuestIndex, curStu);
        }
    };

    /**
     * OK moves past the whole current group: it finds the group's last question in questList and
     * opens the one after it, if any. Cancel reloads the current student.
     */
    private TwoBtnDialog.OnDialogClickListener skip2NextQuestListener = new TwoBtnDialog.OnDialogClickListener() {
        @Override
        public void onOkClick() {
            List<QuestionInfoBean> questionInfoBeans = getGroupByQuest(curQuestIndex);
            // Using the last member of the group skips the other questions of the same fill-in
            // group, which share one marking screen.
            int index = questList.indexOf(questionInfoBeans.get(questionInfoBeans.size() - 1));
            if (index < questList.size() - 1) {
                changeQuest(index + 1, true);
            }
        }

        @Override
        public void onCancelClick() {
            getStuQuestionInfo(curQuestIndex, curStu);
        }
    };

    // 辅助批阅，该题已批阅完成。
    private TwoBtnDialog.OnDialogClickListener skip2NextQuestAssistListener = new TwoBtnDialog.OnDialogClickListener() {
        @Override
        public void onOkClick() {
            List<QuestionInfoBean> questionInfoBeans = getGroupByQuest(curQuestIndex);
            int index = questList.indexOf(questionInfoBeans.get(questionInfoBeans.size() - 1));
            if (index < questList.size() - 1) {
                changeQuest(index + 1, true);
            }
        }

        @Override
        public void onCancelClick() {
            assistMark(); //继续批阅
        }
    };

    /**
     * OK leaves the screen; cancel continues with the assist task already fetched.
     */
    private TwoBtnDialog.OnDialogClickListener finishActivityAssistListener = new TwoBtnDialog.OnDialogClickListener() {
        @Override
        public void onOkClick() {
            finish();
        }

        @Override
        public void onCancelClick() {
            assistMark(); //继续批阅
        }
    };

    /**
     * Listener for permission requests made through AndPermission with code 1. Success reads the
     * intent and loads; a permanent refusal opens the system settings dialog with code 2.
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
            if (requestCode == 1 && AndPermission.hasAlwaysDeniedPermission(ExamMarkActivity.this, deniedPermissions)) {
                AndPermission.defaultSettingDialog(ExamMarkActivity.this, 2).show();
            }
        }
    };

    /**
     * 仲裁时显示之前批阅的老师信息
     */
    private void updateArbirateMarkTchInfo() {
        // Only arbitration shows earlier markers. The first teacher's name is always shown; the
        // second appears only when the list holds two or more.
        if (operType == 2) {
            StuQuestionInfoBean stuQuestionInfoBean = stuQuestList.get(0);
            if (stuQuestionInfoBean != null && stuQuestionInfoBean.getTeacherMarkingInfos() != null && stuQuestionInfoBean.getTeacherMarkingInfos().size() > 0) {
                arbirateMarkingTeacherLl.setVisibility(View.VISIBLE);
                arbirateMarkingTeacherLineLl.setVisibility(View.VISIBLE);

                List<TeacherMarkingInfoBean> teacherMarkingInfos = stuQuestionInfoBean.getTeacherMarkingInfos();
                arbirateMarkingTeacher1Tv.setText(teacherMarkingInfos.get(0).getTeacherName());

                if (teacherMarkingInfos.size() == 1) {
                    arbirateMarkingTeacher2InsTv.setVisibility(View.GONE);
                    arbirateMarkingTeacher2Tv.setVisibility(View.GONE);
                } else {
                    arbirateMarkingTeacher2InsTv.setVisibility(View.VISIBLE);
                    arbirateMarkingTeacher2Tv.setVisibility(View.VISIBLE);
                    arbirateMarkingTeacher2Tv.setText(teacherMarkingInfos.get(1).getTeacherName());
                }

            } else {
                arbirateMarkingTeacherLl.setVisibility(View.GONE);
                arbirateMarkingTeacherLineLl.setVisibility(View.GONE);
            }
        } else {
            arbirateMarkingTeacherLl.setVisibility(View.GONE);
            arbirateMarkingTeacherLineLl.setVisibility(View.GONE);
        }
    }

    /**
     * 更新前/后一个学生UI
     * 在curStu设置完成之后即可调用
     */
    private void updatePreNextStuUI() {
        // Next is dimmed in assist mode, on the last student, or while the current student is
        // unmarked; the click handler refuses the same cases, except that correction mode may pass
        // unmarked students.
        if (isAssist || isLastStu(curStu) || !isStuMarked(curStu)) {
            nextStuIv.setAlpha(0.4f);
            nextStuTv.setTextColor(0x99FFFFFF);
            nextStuMidIv.setAlpha(0.5f);
        } else {
            nextStuIv.setAlpha(1.0f);
            nextStuTv.setTextColor(0xFFFFFFFF);
            nextStuMidIv.setAlpha(1.0f);
        }
        // Previous stays active in assist mode, since it leads back to the last regular student.
        if (isAssist || !isFirstStu(curStu)) {
            preStuIv.setAlpha(1.0f);
            preStuTv.setTextColor(0xFFFFFFFF);
            preStuMidIv.setAlpha(1.0f);
        } else {
            preStuIv.setAlpha(0.4f);
            preStuTv.setTextColor(0x99FFFFFF);
            preStuMidIv.setAlpha(0.5f);
        }
    }

    /**
     * Writes a score into the selected step and redraws; the flag chooses whether the score board
     * opens.
     */
    private void setAnswerMarkScore(String score, boolean b) {
        int curItemPos = answerMarkScoreAdapter.getCurSelectIndex();
        StuQuestionInfoItemBean stuQuestItemBean = getStuQuestItemBean(curItemPos);
        stuQuestItemBean.setCurMarkScore(score);
        showAnswerUI(b, curItemPos);
    }

    /**
     * 点击了打对勾
     */
    private void setAnswerMarkScoreRight(boolean b) {
        // Full marks for the selected step, built as the float's string form, e.g. "5.0".
        int curItemPos = answerMarkScoreAdapter.getCurSelectIndex();
        StuQuestionInfoItemBean stuQuestItemBean = getStuQuestItemBean(curItemPos);
        stuQuestItemBean.setCurMarkScore(stuQuestItemBean.getQuestionScore() + "");
        showAnswerUI(b, curItemPos);
    }

    /**
     * 点击了半对
     */
    private void setAnswerMarkScoreHalfRight(boolean b) {
        // Half right clears the step to "-1" and the caller opens the score board, so an exact
        // partial score has to be entered.
        int curItemPos = answerMarkScoreAdapter.getCurSelectIndex();
        StuQuestionInfoItemBean stuQuestItemBean = getStuQuestItemBean(curItemPos);
        stuQuestItemBean.setCurMarkScore("-1");
        showAnswerUI(b, curItemPos);
    }

    /**
     * 点击了错误
     */
    private void setAnswerMarkScoreWrong(boolean b) {
        // Zero for the selected step; the board stays closed.
        int curItemPos = answerMarkScoreAdapter.getCurSelectIndex();
        StuQuestionInfoItemBean stuQuestItemBean = getStuQuestItemBean(curItemPos);
        stuQuestItemBean.setCurMarkScore("0");
        showAnswerUI(b, curItemPos);
    }

    /**
     * 根据是否是单题显示不同UI
     */
    private void showAnswerUI(boolean isSimple, int curItemPos) {
        // The single-answer layout runs first, and it resets the selected step to 0, so the real
        // step is selected again right after.
        showAnswerUI(isAnswerSimple);

        if (isAnswerSingle()) {//答题卡单题UI
            return;
        }

        // Restores the caller's step after showAnswerUI(boolean) reset the selection to 0.
        answerMarkScoreAdapter.setCurSelectIndex(curItemPos);

        //显示精简UI
        stepScoreQuestLl.setVisibility(View.VISIBLE);
        answerItemScoreResultRv.setVisibility(View.VISIBLE);

        StuQuestionInfoItemBean stuQuestItemBean = getStuQuestItemBean(curItemPos);
        // Chooses between the score board and the compact commit button for the selected step.
        setAnswerScoreBoardVisible(isSimple, stuQuestItemBean);
        showAnswerMarkItem(curItemPos);
        answerScoreResultAdapter.notifyDataSetChanged();

        //更新精简UI选中状态
        answerMarkScoreAdapter.notifyDataSetChanged();
        // The grid shows scores up to this step's full score and highlights its current score.
        answerSimpleScoreAdapter.setMaxScore(stuQuestItemBean.getQuestionScore() + "");
        answerSimpleScoreAdapter.setCurScore(stuQuestItemBean.getCurMarkScore());
        answerSimpleScoreAdapter.setMarkedBySimple(isMarkedBySimple);

        // Builds the selectable score list for the step if it is not cached yet;
        // setAllScoreWithCommonList below reads that cache.
        setScoreAllList(false);
        setAllScoreWithCommonList();
        setAnswerScoreLayoutParam();
        answerSimpleScoreAdapter.notifyDataSetChanged();

        // Turns on the half-point step when the step's score ends in ".5".
        setHalfStepForScore(stuQuestItemBean.getCurMarkScore());
    }

    /**
     * 根据是否是单题显示不同UI,切换精简卡或答题卡用
     */
    private void showAnswerUIOld(boolean isSimple, int curItemPos) {
        if (isAnswerSingle()) {
            showAnswerUI(isAnswerSimple);
            return;
        }
        setDoodlePanelView(false);
        setAutoCommitView(false);
        setDoodleOpenView();

        stepScoreQuestLl.setVisibility(View.VISIBLE);
        answerScoreChangeIv.setVisibility(View.GONE);
        //更新精简卡提交按钮UI
        answerSoreCommitIv.setVisibility(View.GONE);
        answerSoreCommitTv.setText("确定");
        answerSimpleCommitRl.setVisibility(View.GONE);
        answerSimpleScoreRv.setVisibility(View.GONE);
        answerScorePackUpIv.setVisibility(View.GONE);
        answerSimpleScoreLineV.setVisibility(View.GONE);
        answerScoreLl.setVisibility(View.GONE);
        answerSimpleScoreChangeTv.setVisibility(View.GONE);
        answerMarkScoreAdapter.setCurSelectIndex(curItemPos);
        answerQuestScoreLl.setVisibility(View.VISIBLE);
        answerItemScoreResultRv.setVisibility(View.VISIBLE);
        StuQuestionInfoItemBean stuQuestItemBean = getStuQuestItemBean(curItemPos);
        setAnswerScoreBoardVisible(isSimple, stuQuestItemBean);
        showAnswerMarkItem(curItemPos);
        answerScoreResultAdapter.notifyDataSetChanged();

        //更新精简卡卡选中状态
        answerMarkScoreAdapter.notifyDataSetChanged();
        showTypicalUI();
    }

    /**
     * 展示当前的临时分数
     */
    private void showAnswerMarkItem(int curItemPos) {
        // Highlights right, wrong or half right for a step. An empty score is first stored as
        // "-1", so later checks see the unscored value.
        StuQuestionInfoItemBean stuQuestItemBean = getStuQuestItemBean(curItemPos);
        String curScoreStr = stuQuestItemBean.getCurMarkScore();
        if (TextUtils.isEmpty(curScoreStr)) {
            curScoreStr = "-1";
            stuQuestItemBean.setCurMarkScore(curScoreStr);
        }
        // The score is parsed as a float; the chosen highlight depends on its value.
        float curScore = Float.valueOf(curScoreStr);
        answerScoreTv.setText(CustomUtil.getScoreText(curScoreStr));
        // -1 highlights nothing and shows no text; 0 highlights wrong; a value equal to the full
        // score highlights right; anything else, e.g. 2 of 5, highlights half right and shows the
        // modify button.
        if (curScore == -1) {//默认-1
            answerMarkRightIv.setBackgroundResource(R.drawable.mark_right_bg);
            answerMarkHalfRightIv.setBackgroundResource(R.drawable.mark_half_right_bg);
            answerMarkWrongIv.setBackgroundResource(R.drawable.mark_wrong_bg);
            answerMarkModifyIv.setVisibility(View.GONE);
            answerScoreTv.setText("");
        } else if (curScore == 0) {//错误
            answerMarkRightIv.setBackgroundResource(R.drawable.mark_right_bg);
            answerMarkHalfRightIv.setBackgroundResource(R.drawable.mark_half_right_bg);
            answerMarkWrongIv.setBackgroundResource(R.drawable.mark_wrong_bg_selected);
            answerMarkModifyIv.setVisibility(View.GONE);
        } else if (curScore == stuQuestItemBean.getQuestionScore()) {//正确
            answerMarkRightIv.setBackgroundResource(R.drawable.mark_right_bg_selected);
            answerMarkHalfRightIv.setBackgroundResource(R.drawable.mark_half_right_bg);
            answerMarkWrongIv.setBackgroundResource(R.drawable.mark_wrong_bg);
            answerMarkModifyIv.setVisibility(View.GONE);
        } else {//部分正确
            answerMarkRightIv.setBackgroundResource(R.drawable.mark_right_bg);
            answerMarkHalfRightIv.setBackgroundResource(R.drawable.mark_half_right_bg_selected);
            answerMarkWrongIv.setBackgroundResource(R.drawable.mark_wrong_bg);

            answerMarkModifyIv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 控制分数面板显隐
     */
    private void setAnswerScoreBoardVisible(boolean b, StuQuestionInfoItemBean stuQuestItemBean) {
        // With the board open, the confirm button is enabled only for a real score. With it
        // closed, the compact commit and the main commit follow answerCanCommit.
        if (b) {//显示分数面板
            answerSimpleCommitRl.setVisibility(View.GONE);
            answerScoreLl.setVisibility(View.VISIBLE);

            if (stuQuestItemBean == null || TextUtils.isEmpty(stuQuestItemBean.getCurMarkScore())
                    || "-1".equals(stuQuestItemBean.getCurMarkScore())) {
                answerSoreResultTv.setText("");
                answerSoreCommitLl.setBackgroundResource(R.drawable.answer_score_commit_disable);
            } else {
                answerSoreResultTv.setText(CustomUtil.getScoreText(stuQuestItemBean.getCurMarkScore()));
                answerSoreCommitLl.setBackgroundResource(R.drawable.answer_score_commit_bg);
            }
        } else {//显示精简UI
            answerScoreLl.setVisibility(View.GONE);

            // When every item is scored, the main commit is still dimmed if auto commit is on for
            // an unmarked student, because the commit happens by itself.
            if (answerCanCommit()) {
                answerSimpleCommitRl.setBackgroundResource(R.drawable.answer_simple_commit_bg_shape);

                if (autoCommit && !isStuMarked(curStu)) {
                    commitNewLl.setAlpha(0.5f);
                } else {
                    commitNewLl.setAlpha(1.0f);
                }

            } else {
                answerSimpleCommitRl.setBackgroundResource(R.drawable.answer_simple_commit_bg_disable);
                commitNewLl.setAlpha(0.5f);
            }
        }
    }

    /**
     * 是否当前为学科组长身份且考试已经结束
     */
    private boolean isLeaderAndExamFinish() {

        // Read-only applies only after the exam reaches FINISHED, SCOREPUBLISHED or PUBLISHED, and
        // only for the SUBJECT_LEADER role.
        if (!("FINISHED".equals(examStatus) || "SCOREPUBLISHED".equals(examStatus) || "PUBLISHED".equals(examStatus))) {
            return false;
        }

        return !TextUtils.isEmpty(roleType) && "SUBJECT_LEADER".equals(roleType);
    }

    /**
     * 是否已给分,且能展示提交按钮
     */
    private boolean answerCanCommit() {

        // True only when every item of every entry has a real score. An empty or "-1" score on any
        // item blocks it, and the read-only leader case always returns false.
        if (isLeaderAndExamFinish()) {
            return false;
        }

        // Entries without items and null items are skipped, so an entry with no items never blocks
        // committing.
        for (StuQuestionInfoBean stuQuestionInfoBean : stuQuestList) {
            List<StuQuestionInfoItemBean> itemInfoList = stuQuestionInfoBean.getItemInfoList();
            if (itemInfoList != null && itemInfoList.size() > 0) {
                for (StuQuestionInfoItemBean questionInfoBean : itemInfoList) {
                    if (questionInfoBean != null) {
                        String curMarkScore = questionInfoBean.getCurMarkScore();
                        if (TextUtils.isEmpty(curMarkScore) || "-1".equals(curMarkScore)) {
                            return false;
                        }
                    }
                }
            }
        }

        return true;
    }

    /**
     * 是否有老师给过分(包括0分)
     */
    private boolean hasMarkPartScore() {
        // True as soon as any item has a real score, zero included. handleAutoCommitClick uses it
        // to delay auto commit until the next student.
        for (StuQuestionInfoBean stuQuestionInfoBean : stuQuestList) {
            List<StuQuestionInfoItemBean> itemInfoList = stuQuestionInfoBean.getItemInfoList();
            if (itemInfoList != null && itemInfoList.size() > 0) {
                for (StuQuestionInfoItemBean questionInfoBean : itemInfoList) {
                    if (questionInfoBean != null) {
                        String curMarkScore = questionInfoBean.getCurMarkScore();
                        if (!TextUtils.isEmpty(curMarkScore) && !"-1".equals(curMarkScore)) {
                            return true;
                        }
                    }
                }
            }
        }

        return false;
    }

    /**
     * 显示标记Ui
     */
    private void showTypicalUI() {
        // Shows the good and bad buttons with the one matching curTypical selected; an empty or
        // unknown flag selects neither.
        modelGoodIv.setVisibility(View.VISIBLE);
        modelBadIv.setVisibility(View.VISIBLE);

        if (!TextUtils.isEmpty(curTypical)) {
            if ("EXCELLENT".equals(curTypical)) {
                modelGoodIv.setImageResource(R.mipmap.model_good_selected);
                modelBadIv.setImageResource(R.mipmap.model_bad);
            } else if ("TYPICAL_MISTAKE".equals(curTypical)) {
                modelGoodIv.setImageResource(R.mipmap.model_good);
                modelBadIv.setImageResource(R.mipmap.model_bad_selected);
            } else {
                modelGoodIv.setImageResource(R.mipmap.model_good);
                modelBadIv.setImageResource(R.mipmap.model_bad);
            }
        } else {
            modelGoodIv.setImageResource(R.mipmap.model_good);
            modelBadIv.setImageResource(R.mipmap.model_bad);
        }
    }

    /**
     * Lays out the single-item (or compact) answer view: writes answerSore into the only item,
     * shows the compact panel or the open grid, enables commit buttons from answerSore and resets
     * the step selection to 0.
     */
    private void showAnswerUI(boolean isAnswerSimple) {
        setDoodlePanelView(false);
        setAutoCommitView(false);
        setDoodleOpenView();

        this.isAnswerSimple = isAnswerSimple;

        StuQuestionInfoBean item = stuQuestList.get(0);
        if (isAnswerSingle()) {
            // For a single item, answerSore is the working score and is copied back into the item
            // before anything reads it.
            item.getItemInfoList().get(0).setCurMarkScore(answerSore);
            setHalfStepForScore(answerSore);
        }

        answerScoreChangeIv.setVisibility(View.VISIBLE);
        answerQuestScoreLl.setVisibility(View.GONE);
        answerItemScoreResultRv.setVisibility(View.VISIBLE);

        stepScoreQuestLl.setVisibility(View.GONE);

        // Compact mode hides the grid and shows the expand link; the other mode shows the grid
        // sized to its score count.
        if (isAnswerSimple) {
            answerSimpleScoreChangeTv.setVisibility(View.VISIBLE);
            answerSimpleScoreRv.setVisibility(View.GONE);
            answerScorePackUpIv.setVisibility(View.GONE);

            answerScoreLl.setVisibility(View.GONE);
        } else {
            answerSimpleScoreChangeTv.setVisibility(View.GONE);
            answerSimpleCommitRl.setVisibility(View.GONE);
            answerSimpleScoreRv.setVisibility(View.VISIBLE);
            answerScorePackUpIv.setVisibility(View.VISIBLE);
            answerSimpleScoreLineV.setVisibility(View.INVISIBLE);
            // Only a single item refreshes the grid here; for several steps showAnswerUI(boolean,
            // int) refreshes it for the selected step.
            if (isAnswerSingle()) {
                answerSimpleScoreAdapter.setMaxScore(item.getQuestionScore());
                answerSimpleScoreAdapter.setCurScore(answerSore);
                answerSimpleScoreAdapter.setMarkedBySimple(isMarkedBySimple);
                setAllScoreWithCommonList();
                setAnswerScoreLayoutParam();

                answerSimpleScoreAdapter.notifyDataSetChanged();
            }
        }

        Logger.d("ExamMarkActivity", "showAnswerUI", "answerSore=" + answerSore);
        // "-1" means no score has been picked, so the result text clears and both commit buttons
        // show disabled.
        if ("-1".equals(answerSore)) {
            //未选中任何分数
            answerSoreResultTv.setText("");
            answerSimpleCommitRl.setBackgroundResource(R.drawable.answer_simple_commit_bg_disable);
            answerSoreCommitLl.setBackgroundResource(R.drawable.answer_score_commit_disable);
        } else {
            answerSoreResultTv.setText(CustomUtil.getScoreText(answerSore));
            answerSimpleCommitRl.setBackgroundResource(R.drawable.answer_simple_commit_bg_shape);
            answerSoreCommitLl.setBackgroundResource(R.drawable.answer_score_commit_bg);
        }

        // Always returns to the first step; showAnswerUI(boolean, int) then selects the wanted
        // step again.
        answerMarkScoreAdapter.setCurSelectIndex(0);
        answerMarkScoreAdapter.notifyDataSetChanged();
        answerScoreResultAdapter.notifyDataSetChanged();

        //初始化典型标记状态
        modelGoodIv.setVisibility(View.VISIBLE);
        modelBadIv.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(curTypical)) {
            if ("EXCELLENT".equals(curTypical)) {
                modelGoodIv.setImageResource(R.mipmap.model_good_selected);
                modelBadIv.setImageResource(R.mipmap.model_bad);
            } else if ("TYPICAL_MISTAKE".equals(curTypical)) {
                modelGoodIv.setImageResource(R.mipmap.model_good);
                modelBadIv.setImageResource(R.mipmap.model_bad_selected);
            } else {
                modelGoodIv.setImageResource(R.mipmap.model_good);
                modelBadIv.setImageResource(R.mipmap.model_bad);
            }
        } else {
            modelGoodIv.setImageResource(R.mipmap.model_good);
            modelBadIv.setImageResource(R.mipmap.model_bad);
        }
    }

    /**
     * Hides every answer-panel view, including the typical buttons and step list, for question
     * types that use the blank grid.
     */
    private void hideAnswerUI() {
        answerScoreLl.setVisibility(View.GONE);

        answerSimpleScoreChangeTv.setVisibility(View.GONE);
        answerSimpleCommitRl.setVisibility(View.GONE);

        answerQuestScoreLl.setVisibility(View.GONE);
        answerItemScoreResultRv.setVisibility(View.GONE);

        answerSimpleScoreRv.setVisibility(View.GONE);
        answerScorePackUpIv.setVisibility(View.GONE);

        answerSimpleScoreLineV.setVisibility(View.GONE);

        modelGoodIv.setVisibility(View.GONE);
        modelBadIv.setVisibility(View.GONE);

        stepScoreQuestLl.setVisibility(View.GONE);
    }

    /**
     * Shows the blank grid sized to its cell count, moves the pen panel and question picker for
     * this layout and sets the commit button state.
     */
    private void showBlankUI() { blankScoreRl.setVisibility(View.VISIBLE);
        setDoodlePanelView(true);
        setAutoCommitView(true);
        setDoodleOpenView();
        // Counts one cell per item and one for an entry without items. A non-null entry is
        // expected to have an item list.
        int rowCount  = 0;
        if (stuQuestList != null && stuQuestList.size() > 0) {
            for (StuQuestionInfoBean bean : stuQuestList) {
                if (bean != null && bean.getItemInfoList().size() > 0) {
                    rowCount += bean.getItemInfoList().size();
                } else {
                    rowCount += 1;
                }
            }
        }
        ViewGroup.LayoutParams lp = blankScoreRv.getLayoutParams();
        // Three cells per row, 54 dp per row, at most three rows. Seven cells need three rows, so
        // 162 dp; four cells need two rows, so 108 dp.
        int lineCount = rowCount / 3;
        if (rowCount % 3 > 0) {
            lineCount++;
        }
        if (lineCount > 3) {
            lp.height = ScreenUtil.dip2px(54 * 3);
        } else {
            lp.height = ScreenUtil.dip2px(54 * lineCount);
        }
        blankScoreRv.setLayoutParams(lp);
        blankScoreAdapter.notifyDataSetChanged();
        // The scroll to the top is posted 200 ms later so the new data and height are in place
        // first.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                blankScoreRv.scrollToPosition(0);
            }
        }, 200L);

        //不可提交时按钮置灰
        if (!isStuMarked(curStu)) {
            if (answerCanCommit() && !autoCommit) {
                commitNewLl.setAlpha(1);
            } else {
                commitNewLl.setAlpha(0.5f);
            }
        } else {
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
     * The blank layout moves the pen panel 76 dp in from the right and hides the pen stub; other
     * layouts use 12 dp.
     */
    private void setDoodlePanelView(boolean isBlank) {
        RelativeLayout.LayoutParams params =
                (RelativeLayout.LayoutParams) doodlePanelLl.getLayoutParams();
        if (isBlank) {
            params.rightMargin = Util.dp2px(this, 76);
            doodlePenStubIv.setVisibility(View.GONE);
        } else {
            params.rightMargin = Util.dp2px(this, 12);
        }
    }

    /**
     * The blank layout hides the mark settings button and aligns the question picker to the
     * parent's right; the other layout shows the button and removes that rule.
     */
    private void setAutoCommitView(boolean isBlank) {
        if (isBlank) {
            markSettingRl.setVisibility(View.GONE);
            RelativeLayout.LayoutParams params =
                    (RelativeLayout.LayoutParams) questionSelRl.getLayoutParams();
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        } else {
            markSettingRl.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams params =
                    (RelativeLayout.LayoutParams) questionSelRl.getLayoutParams();
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
            questionSelRl.setLayoutParams(params);
        }
    }

    /**
     * Loads the paper's questions and opens the first one with unmarked work. An empty list, a
     * network failure or an error result other than the codes listed below closes the screen.
     */
    private void getQuestionInfo(final boolean finishForMarkAll) {

        Logic.get().questionInfo(operType, markingTaskListBean.getExamPaperId(),
                true,
                new Logic.OnQuestionInfoResult() {
                    @Override
                    public void onResDataResult(QuestionInfoRet result) {
                        hideProgressDialog();
                        if (result != null) {
                            // Failure messages are shown and the screen closes, except for codes
                            // "600", "AUTH_ANOTHERNEW", "AUTH_EXPIRED" and "S3", for which the
                            // screen stays open.
                            if (Result.checkResult(context, result, true)) {
                                questList.clear();
                                questList.addAll(result.getData());

                                // Arbitration keeps only questions that have tasks, so question
                                // indexes later refer to the filtered list.
                                if (operType == 2 && questList.size() > 0) {
                                    //过滤没有任务的题目
                                    List<QuestionInfoBean> removeDatas = new ArrayList<>();
                                    for (QuestionInfoBean data : questList) {
                                        if (data != null && data.getTaskCount() <= 0) {
                                            removeDatas.add(data);
                                        }
                                    }

                                    if (removeDatas.size() > 0) {
                                        questList.removeAll(removeDatas);
                                    }
                                }

                                if (questList != null && questList.size() > 0) {
                                    // Starts at the first question with unmarked students, or at 0
                                    // when none is found.
                                    int index = getFirstUnMarkQuestIndex();
                                    if (index < 0) {
                                        index = 0;
                                    }

                                    // When arbitration starts at 0, the loop picks the last
                                    // question with arbitration tasks. Counts 0, 2, 0, 1 select
                                    // index 3.
                                    if (index == 0 && operType == 2) {
                                        //取最后一道有仲裁任务的题目
                                        for (int i = 0; i < questList.size(); i ++) {
                                            if (questList.get(i).getAllArbitrationCount() > 0) {
                                                index = i;
                                            }
                                        }
                                    }

                                    changeQuest(index, true);
                                } else {
                                    ToastUtil.show(context, "暂无需要批阅的题目");

                                    finish();
                                }
                            } else {
                                if (result.getCode() != null && !"600".equals(result.getCode())
                                        &&!"AUTH_ANOTHERNEW".equals(result.getCode())
                                        &&!"AUTH_EXPIRED".equals(result.getCode())
                                        &&!"S3".equals(result.getCode())) {
                                    ToastUtil.show(context, result.getMsg());

                                    finish();
                                }
                            }
                        } else {
                            ToastUtil.show(context, R.string.net_connect_error);

                            finish();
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
     * Loads the student missions of a question group and numbers them. forAssitUpdate then fetches
     * the next assist task, forUpdate reopens the student picker, and otherwise a student is
     * opened.
     */
    private void getQuestionMissionsApp(final int questIndex, final boolean shouldSkipMarkedStu,
                                        final boolean forUpdate, final boolean forAssitUpdate) {

        List<String> groupIds = getGroupIdByQuest(questIndex);
        Logic.get().questionMissionsApp(
                operType, markingTaskListBean.getExamPaperId(), groupIds,
                true,
                new Logic.OnQuestionMissionsAppResult() {
                    @Override
                    public void onResDataResult(QuestionMissionsAppRet result) {
                        hideProgressDialog();
                        if (result != null) {
                            if (Result.checkResult(context, result, true)) {
                                // Refills the shared list in place, then setQuestionMissionsIndex
                                // numbers it before anything looks students up by index.
                                questionMissionsList.clear();
                                questionMissionsList.addAll(result.getData());

                                setQuestionMissionsIndex();

                                if (questionMissionsList == null ||
                                        questionMissionsList.size() == 0) {
                                    ToastUtil.show(context, "未获取到学生列表");
                                    return;
                                }

                                // After an assist commit the list includes the new mission, so its
                                // last entry becomes curStu before the next assist task is
                                // fetched.
                                if (forAssitUpdate) {
                                    QuestionMissionsBean stu =
                                            questionMissionsList.get(questionMissionsList.size() - 1);
                                    curStu = stu;
                                    stuQuestionInfoEfficient(curQuestIndex);
                                } else if (forUpdate) {
                                    //更新时重新显示学生选择弹窗
                                    showStuSelPop(curSelScore);
                                } else {
                                    QuestionMissionsBean stu = null;

                                    // Prefers the first unmarked student. Failing that, mode 0
                                    // opens the last student and other modes open the first.
                                    if (shouldSkipMarkedStu) {
                                        stu = getFirstUnMarkStu(questionMissionsList);
                                    }

                                    if (stu == null && questionMissionsList != null
                                            && questionMissionsList.size() > 0) {
                                        if (operType == 0) {
                                            stu = questionMissionsList.get(questionMissionsList.size() - 1);
                                        } else {
                                            stu = questionMissionsList.get(0);
                                        }
                                    }

                                    if (stu != null) {
                                        getStuQuestionInfo(questIndex, stu);
                                    } else {
                                        ToastUtil.show(ExamMarkActivity.this, "暂无可批阅的学生");
                                    }
                                }
                            } else {
                                if (result.getCode() != null && !"600".equals(result.getCode())
                                        &&!"AUTH_ANOTHERNEW".equals(result.getCode())
                                        &&!"AUTH_EXPIRED".equals(result.getCode())
                                        &&!"S3".equals(result.getCode())) {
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
                    }
                });
    }

    //获取学生试题内容(暂不加进度)
    private void getStuQuestionInfo(final int questIndex, final QuestionMissionsBean questionMissionsBean) {
        // Fetches the student's entries by the mission detail ids and shows them. Every failure
        // path clears isChangingStu so navigation can be tried again.
        Logic.get().stuQuestionInfo(operType, false, questionMissionsBean.getMissionDetailIds(), new Logic.OnStuQuestionInfoResult() {
            @Override
            public void onResDataResult(StuQuestionInfoRet result) {
                hideProgressDialog();
                if (result != null) {
                    if (Result.checkResult(context, result, true)) {
                        // Refilled in place because the adapters hold this same list.
                        stuQuestList.clear();
                        stuQuestList.addAll(result.getData());

                        if (stuQuestList == null || stuQuestList.size() == 0) {
                            ToastUtil.show(context, "没有获取到学生答题信息，请选择其它学生");
                            isChangingStu = false;
                            return;
                        }

                        // The change has to be known before curQuestIndex is overwritten, since
                        // clearScoreSetting resets score settings on a question change.
                        boolean isQuestIndexChanged = curQuestIndex != questIndex;
                        curQuestIndex = questIndex;
                        // initMarkScore reads the question at curQuestIndex, so the index must
                        // already be set.
                        initMarkScore(false,false);
                        clearScoreSetting(curQuestIndex, isQuestIndexChanged);

                        // changeStu sets curStu, updates the counters and starts the image load,
                        // which ends the student change.
                        changeStu(questionMissionsBean);
                    } else {
                        if (result.getCode() != null && !"600".equals(result.getCode()) &&
                                !"AUTH_ANOTHERNEW".equals(result.getCode()) && !"AUTH_EXPIRED".equals(result.getCode()) && !"S3".equals(result.getCode())) {
                            ToastUtil.show(context, result.getMsg());
                        }
                        isChangingStu = false;
                    }
                } else {
                    isChangingStu = false;
                    ToastUtil.show(context, R.string.net_connect_error);
                }
            }

            @Override
            public void onFailed() {
                isChangingStu = false;
                hideProgressDialog();
                ToastUtil.show(context, R.string.net_connect_error);
            }
        });
    }

    //初始化当前试题的批阅分数(未批阅或清除时为-1)
    private void initMarkScore(boolean initForClearPen, boolean clearTypical) {
        isMarkedBySimple = false;
        QuestionInfoBean curQuest = questList.get(curQuestIndex);

        if (stuQuestList != null && stuQuestList.size() > 0) {
            for (StuQuestionInfoBean stuQuest : stuQuestList) {
                if (stuQuest != null && stuQuest.getItemInfoList() != null && stuQuest.getItemInfoList().size() > 0) {
                    // The typical flag is cleared only when both flags are set, which
                    // handleClear(true) does.
                    if (initForClearPen && clearTypical) {
                        stuQuest.setStuAnswerFlag("");
                        curTypical = "";
                    }
                    for (StuQuestionInfoItemBean item : stuQuest.getItemInfoList()) {
                        // An entry counts as unmarked when it has no saved student score, no
                        // arbitration id above zero and a status other than "MARKINGED".
                        boolean unmarked = TextUtils.isEmpty(stuQuest.getStuScore()) && stuQuest.getArbitrationId() <= 0
                                && (TextUtils.isEmpty(stuQuest.getStatus()) || !"MARKINGED".equals(stuQuest.getStatus()));
                        String score;
                        // Saved item scores are kept only for marked entries; an entry with scores
                        // "3" and "" loads as "3" and "-1".
                        if (unmarked || initForClearPen || TextUtils.isEmpty(item.getScore())) {
                            score = "-1";
                        } else {
                            score = item.getScore();
                        }
                        item.setCurMarkScore(score);
                        // For subjective types answerSore ends up holding the last item's score;
                        // with one item that is the whole answer.
                        if (isShortAnswerOrComposition(curQuest.getQuestionTypeCode())) {
                            answerSore = score;
                        }
                    }
                }
            }
        }

        // Clearing a multi-step answer returns the selection to the first step.
        if (initForClearPen && isShortAnswerOrComposition(curQuest.getQuestionTypeCode()) && !isAnswerSingle()) {
            answerMarkScoreAdapter.setCurSelectIndex(0);
            answerMarkScoreAdapter.notifyDataSetChanged();
        }

        // The commit button is opaque only when every item has a score and auto commit is off.
        if (answerCanCommit() && !autoCommit) {
            commitNewLl.setAlpha(1);
        } else {
            commitNewLl.setAlpha(0.5f);
        }
    }

    //获取试卷批阅状态
    private void paperMarkingStatus() {
        // Mode 0 only: reads assist, leader and count options, then loads the questions whether or
        // not the status call succeeded.
        showProgressDialog("正在获取试卷状态...");
        Logic.get().paperMarkingStatus(markingTaskListBean.getExamPaperId(), new Logic.OnPaperMarkingStatusResult() {
            @Override
            public void onResDataResult(PaperMarkingStatusRet result) {
                hideProgressDialog();
                if (result != null) {
                    if (Result.checkResult(context, result, true)) {
                        paperMarkingStatusBean = result.getData();

                        // The problem report button is half transparent when no subject leader is
                        // set, since onExceptionQuestionClick refuses the report then.
                        if (exceptionQuestionRl.getVisibility() == View.VISIBLE) {
                            if (!hasSubjectLeader()) {
                                exceptionQuestionRl.setAlpha(0.5f);
                            } else {
                                exceptionQuestionRl.setAlpha(1f);
                            }
                        }

                    } else {
                        if (result.getCode() != null && !"600".equals(result.getCode()) &&
                                !"AUTH_ANOTHERNEW".equals(result.getCode()) && !"AUTH_EXPIRED".equals(result.getCode()) && !"S3".equals(result.getCode())) {
                        }
                    }
                }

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
     * Both flags come from the paper status and are false before it loads or when it failed.
     */
    private boolean allowAssist() {
        if (paperMarkingStatusBean != null) {
            return paperMarkingStatusBean.isAllowAssist();
        }
        return false;
    }

    private boolean hasSubjectLeader() {
        if (paperMarkingStatusBean != null) {
            return paperMarkingStatusBean.isHasSubjectLeader();
        }
        return false;
    }

    //获取协助批阅的学生试题信息
    private void stuQuestionInfoEfficient(final int questIndex) {
        showProgressDialog("正在获取协助批阅题目信息...");
        List<String> groupIdByQuest = getGroupIdByQuest(questIndex);
        Logic.get().stuQuestionInfoEfficient(1, true, true, markingTaskListBean.getExamPaperId(),
                groupIdByQuest, new Logic.OnStuQuestionInfoEfficientResult() {
            @Override
            public void onResDataResult(StuQuestionInfoEfficientRet result) {
                hideProgressDialog();
                if (result != null) {
                    if (Result.checkResult(context, result, true)) {

                        // Decides between the "return to list" and "next question" versions of
                        // each dialog.
                        boolean isLastQuest = isLastQuest(questIndex);

                        // No task means no data, assist flag false, or an empty first answer list.
                        if (result.getData() == null || !result.getData().isHasAssistMission() ||
                                result.getData().getStuAnswers() == null || result.getData().getStuAnswers().size() <= 0 ||
                                result.getData().getStuAnswers().get(0) == null || result.getData().getStuAnswers().get(0).size() <= 0) {
                            isAssist = false;
                            if (isLastQuest) {
                                showTipsDialogForLastQuestAllMarked();
                            } else {
                                showTipsDialogForAllMarked();
                            }
                            return;
                        }

                        // The entries go into stuQuestList right away, and assistMark later
                        // reloads them from this bean.
                        stuQuestionInfoEfficientBean = result.getData();
                        stuQuestList.clear();
                        stuQuestList.addAll(result.getData().getStuAnswers().get(0));

                        if (isLastQuest) {
                            showTipsDialogForLastQuestAllMarkedAssist();
                        } else {
                            showTipsDialogForAllMarkedAssist();
                        }

                    } else {
                        if (result.getCode() != null && !"600".equals(result.getCode()) &&
                                !"AUTH_ANOTHERNEW".equals(result.getCode()) && !"AUTH_EXPIRED".equals(result.getCode()) && !"S3".equals(result.getCode())) {
                            ToastUtil.show(context, result.getMsg());
                            isChangingStu = false;
                        } else {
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
                isChangingStu = false;
                hideProgressDialog();
                ToastUtil.show(context, R.string.net_connect_error);
            }
        });
    }

    /**
     * Sets every blank to full marks or zero and refreshes the grid. It does nothing in the
     * read-only leader case.
     */
    private void setBlankMarkScoreROW(boolean isRow) {
        if (isLeaderAndExamFinish()) {
            return;
        }

        if (stuQuestList != null && stuQuestList.size() > 0) {//分数设置为对或错
            for (StuQuestionInfoBean stuQuest : stuQuestList) {
                if (stuQuest != null && stuQuest.getItemInfoList() != null && stuQuest.getItemInfoList().size() > 0) {
                    for (StuQuestionInfoItemBean item : stuQuest.getItemInfoList()) {
                        if (isRow) {
                            item.setCurMarkScore(item.getQuestionScore() + "");
                        } else {
                            item.setCurMarkScore("0");
                        }
                    }
                }
            }
        }

        // The adapter shares stuQuestList, so a notify shows the new scores.
        blankScoreAdapter.notifyDataSetChanged();//更新界面分数显示

        // With auto commit on for an unmarked student the scores go out at once; otherwise the
        // commit button becomes opaque.
        if (autoCommit && !isStuMarked(curStu)) {
            commitNewLl.setAlpha(0.5f);
            handleCommitNew();
        } else {
            commitNewLl.setAlpha(1);
        }
    }

    //设置答案是对/错
    private void setAnswerMarkScoreROW(boolean isRow) {
        if (stuQuestList != null && stuQuestList.size() > 0) {//分数设置为对或错
            for (StuQuestionInfoBean stuQuest : stuQuestList) {
                if (stuQuest != null && stuQuest.getItemInfoList() != null && stuQuest.getItemInfoList().size() > 0) {
                    for (StuQuestionInfoItemBean item : stuQuest.getItemInfoList()) {
                        if (isRow) {
                            item.setCurMarkScore(item.getQuestionScore() + "");//题目总分
                        } else {
                            item.setCurMarkScore("0");
                        }
                    }
                }
            }
        }

        showAnswerUI(false, answerMarkScoreAdapter.getCurSelectIndex());

        if (autoCommit && !isStuMarked(curStu)) {
            handleCommitNew();
        }
    }

    /**
     * Opens the question picker. Arbitration also passes the processed and total counts of the
     * current group.
     */
    private void showQuestSelPop() {
        int allQuestCount = 0;
        int markedQuestCount = 0;
        boolean flag = false;

        if (operType == 2) {
            allQuestCount = questionMissionsList.size();
            markedQuestCount = questionMissionsList.size() - getUnmarkStuCount(questionMissionsList);
            flag = true;
        }

        examMarkQuestionSelPop = new ExamMarkQuestionSelPop(ExamMarkActivity.this, markedQuestCount, allQuestCount,
                flag, operType, questList, getGroupIdByQuest(curQuestIndex), new ExamMarkQuestionSelPop.OnExamMarkQuestionSelPopListener() {
            @Override
            public void onItemClick(int position) {
                QuestionInfoBean questionInfoBean = questList.get(position);
                //普通批改模式下 没有任务的试题不可选
                if (operType == 0 && questionInfoBean.getTaskCount() <= 0) {
                    ToastUtil.show(context, getString(R.string.exam_mark_other_teacher));
                    return;
                }
                examMarkQuestionSelPop.dismiss();
                // A question already in the current group is not reloaded.
                if (!getGroupIdByQuest(position).contains(questList.get(curQuestIndex).getQuestionId())) {
                    changeQuest(position, true);
                }
            }

            @Override
            public void onDismiss() {
            }
        });
        examMarkQuestionSelPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });

        // Dims the window behind the popup; the dismiss listener restores it.
        backgroundAlpha(0.5f);
        examMarkQuestionSelPop.show();
    }

    /**
     * Returns the questions shown together with the one at questIndex. Subjective types and child
     * questions stand alone; any other question is grouped with every question of the same section
     * and type code.
     */
    private List<QuestionInfoBean> getGroupByQuest(int questIndex) {
        List<QuestionInfoBean> list = new ArrayList<>();

        if (questList != null && questList.size() > 0) {
            QuestionInfoBean curQuest = questList.get(questIndex);

            if (curQuest != null) {
                if (isShortAnswerOrComposition(curQuest.getQuestionTypeCode()) || !TextUtils.isEmpty(curQuest.getQuestionPId())) {
                    list.add(curQuest);
                } else {
                    for (QuestionInfoBean item : questList) {
                        if (item.getSectionId().equals(curQuest.getSectionId()) && item.getQuestionTypeCode().equals(curQuest.getQuestionTypeCode())) {
                            list.add(item);
                        }
                    }
                }
            }
        }

        return list;
    }

    /**
     * Same grouping as getGroupByQuest, returning question ids for the request calls. For three
     * fill-in questions in one section it returns all three ids.
     */
    private List<String> getGroupIdByQuest(int questIndex) {
        List<String> list = new ArrayList<>();

        if (questList != null && questList.size() > 0) {
            QuestionInfoBean curQuest = questList.get(questIndex);

            if (curQuest != null) {
                if (isShortAnswerOrComposition(curQuest.getQuestionTypeCode()) || !TextUtils.isEmpty(curQuest.getQuestionPId())) {
                    list.add(curQuest.getQuestionId());
                } else {
                    for (QuestionInfoBean item : questList) {
                        if (item.getSectionId().equals(curQuest.getSectionId()) && item.getQuestionTypeCode().equals(curQuest.getQuestionTypeCode())) {
                            list.add(item.getQuestionId());
                        }
                    }
                }
            }
        }

        return list;
    }

    /**
     * Opens the merged original paper in the gallery screen as a single image.
     */
    private void skip2GalleryActivity(String path) {
        ArrayList<ImageItem> pathList = new ArrayList<>();
        ImageItem item = new ImageItem();
        item.setImagePath(path);
        pathList.add(item);
        Intent it = new Intent(context, GalleryActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("selected_pic", pathList);
        bundle.putString("position", "1");
        bundle.putInt("ID", 0);
        it.putExtras(bundle);
        context.startActivity(it);
    }

    /**
     * 加载下一个图片
     *
     * @param paperImgUrl
     */
    private void loadPaperImgUrl(final List<String> paperImgUrl) {
        // The chain ends when the index passes the list. The index returns to 0 so the next
        // request starts over.
        if (curPaperLoadIndex >= paperImgUrl.size()) {
            ((BaseActivity) context).hideProgressDialog();
            curPaperLoadIndex = 0;
            String path = CustomUtil.getImgPathByList(mPaperImagePaths);
            CustomUtil.saveMergeBitmap(mPaperImagePaths, path, context);
            skip2GalleryActivity(path);
            return;
        }
        final String imgurl = paperImgUrl.get(curPaperLoadIndex);
        Glide
                .with(context)
                .load(imgurl)
                .downloadOnly(new SimpleTarget<File>() {
                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        ((BaseActivity) context).hideProgressDialog();
                        curPaperLoadIndex = 0;

                        ToastUtil.show(context, "图片加载失败");
                    }

                    @Override
                    public void onResourceReady(File resource, GlideAnimation<? super File> glideAnimation) {
                        // Paths are appended in download order, so the merged image keeps the page
                        // order.
                        mPaperImagePaths.add(resource.getAbsolutePath());
                        curPaperLoadIndex++;
                        loadPaperImgUrl(paperImgUrl);
                        Logger.d("ExamMarkActivity", "onResourceReady", "mImagePath="+resource.getAbsolutePath());
                    }

                });
    }

    /**
     * 提交试题信息
     */
    private void handleCommitNew() {
        // Nothing is sent until every item is scored. Without strokes the scores go out directly;
        // with strokes mDoodle.save() saves first and onSaved then commits.
        if (!answerCanCommit()) return;

        if (mDoodle == null ||
                mDoodle.getAllItem() == null ||
                mDoodle.getAllItem().size() == 0) { //没有添加涂鸦画面
            //直接点提交，保存当前所有分值信息
            handleCommit();
        } else {
            //添加了涂鸦画面,需要去保存涂鸦信息，同时保存当前分值
            mDoodle.save();
        }
    }

    /**
     * 输入分值
     * @param score
     */
    private void handleNumClick(float score) {
        // Applies a keypad digit to the score of the selected step. -1 means full marks, -2
        // clears, 0.5 toggles a half point, and digits append to the shown score; the result is
        // capped at the full score.
        isMarkedBySimple = false; //通过点击分值的方式标记的
        StuQuestionInfoItemBean item = getStuQuestItemBean(answerMarkScoreAdapter.getCurSelectIndex());
        float fullScore = item.getQuestionScore();
        String formatScore;

        // -1 and -2 are button codes, not scores: full marks become the full score, and clear
        // becomes the "-1" unscored value.
        if (score == -1) { //满分
            formatScore = fullScore + "";
        } else if (score == -2) { //空分
            formatScore = "-1";
        } else {
            float tempScore;
            String answerSoreStr = answerSoreResultTv.getText().toString();

            // Half toggles: a shown "3" becomes 3.5, and a shown "3.5" goes back to 3.0.
            if (score == 0.5f) {
                if (!TextUtils.isEmpty(answerSoreStr)) {
                    String[] split = answerSoreStr.split("\\.");
                    if (split != null && split.length == 2 && split[1].equals("5")) { //避免连续点一或者点5的情况
                        tempScore = Float.valueOf(answerSoreStr) - score;
                    } else {
                        tempScore = Float.valueOf(answerSoreStr) + score;
                    }
                } else {
                    tempScore = score;
                }
            } else {
                // A digit is appended to the integer part of the shown score. Shown "1", tap 2
                // gives "1" + 2.0 = "12.0"; shown "0" is replaced, so tap 7 gives "7.0"; shown
                // "1.5", tap 3 gives "13.0".
                if (!TextUtils.isEmpty(answerSoreStr)) {
                    String[] split = answerSoreStr.split("\\.");

                    if (split != null && split.length == 2) {
                        if ("0".equals(split[0])) {
                            answerSoreStr = "" + score;
                        } else {
                            answerSoreStr = split[0] + score;
                        }
                    } else if (split != null && split.length == 1) {
                        if ("0".equals(split[0])) {
                            answerSoreStr = "" + score;
                        } else {
                            answerSoreStr = split[0] + score;
                        }
                    }
                } else {
                    answerSoreStr = "" + score;
                }
                tempScore = Float.valueOf(answerSoreStr);
            }

            // Capped at full marks: "12.0" with a full score of 10 becomes "10.0".
            if (tempScore > fullScore) {
                formatScore = fullScore + "";
            } else {
                formatScore = tempScore + "";
            }
        }

        // Trailing ".0" is removed, so "10.0" is stored and shown as "10".
        formatScore = getFormatScore(formatScore);
        if ("-1".equals(formatScore)) {
            answerSoreResultTv.setText("");
            answerSimpleCommitRl.setBackgroundResource(R.drawable.answer_simple_commit_bg_disable);
            answerSoreCommitLl.setBackgroundResource(R.drawable.answer_score_commit_disable);
        } else {
            answerSoreResultTv.setText(CustomUtil.getScoreText(formatScore));
            answerSimpleCommitRl.setBackgroundResource(R.drawable.answer_simple_commit_bg_shape);
            answerSoreCommitLl.setBackgroundResource(R.drawable.answer_score_commit_bg);
        }

        // A single item keeps answerSore in step with the item; several items go through
        // handleAnswerScore, which only updates the views.
        if (isAnswerSingle()) {
            answerSore = formatScore;
            stuQuestList.get(0).getItemInfoList().get(0).setCurMarkScore(formatScore);
            answerScoreResultAdapter.notifyDataSetChanged();
        } else {
            handleAnswerScore(formatScore);
        }
    }

    @OnClick({R.id.model_good_iv, R.id.model_bad_iv, R.id.commit_new_ll, R.id.pen_hand_iv, R.id.pen_undo_iv,
            R.id.pen_rotate_iv, R.id.pen_text_iv, R.id.pen_clear_iv, R.id.original_paper_rl, R.id.score_step_ll,
            R.id.mark_setting_rl, R.id.back_iv, R.id.title_back_iv, R.id.answer_mark_modify_iv,
            R.id.exception_question_rl, R.id.mark_progress_rl, R.id.arbirate_history_rl, R.id.next_stu_ll, R.id.next_stu_mid_iv,
            R.id.pre_stu_ll, R.id.pre_stu_mid_iv, R.id.stu_select_iv, R.id.question_sel_tv, R.id.auto_commit_ll,
            R.id.answer_mark_right_iv, R.id.answer_mark_half_right_iv, R.id.answer_mark_wrong_iv, R.id.answer_score_change_iv,
            R.id.answer_simple_commit_rl, R.id.answer_sore_full_mark_tv, R.id.answer_sore_empty_tv, R.id.answer_sore0_tv,
            R.id.answer_sore1_tv, R.id.answer_sore2_tv, R.id.answer_sore3_tv, R.id.answer_sore4_tv, R.id.answer_sore5_tv,
            R.id.answer_sore6_tv, R.id.answer_sore7_tv, R.id.answer_sore8_tv, R.id.answer_sore9_tv, R.id.answer_sore_half_tv,
            R.id.answer_sore_commit_ll, R.id.answer_simple_score_change_tv, R.id.answer_score_pack_up_iv, R.id.problem_record_rl,
            R.id.step_right_tv, R.id.step_wrong_tv, R.id.blank_all_right_tv, R.id.blank_all_wrong_tv, R.id.blank_commit_ll,
            R.id.doodle_open_ll, R.id.problem_swap_pic_tv})
    public void onViewClicked(View view) {
        // Taps that come too quickly after the previous one are dropped, which also protects the
        // commit and navigation calls below.
        if (FastClickUtils.isFastClick()) return; //防止快速点击
        switch (view.getId()) {
            case R.id.step_right_tv: //步骤全对
                setAnswerMarkScoreROW(true);
                break;
            case R.id.step_wrong_tv: //步骤全错
                setAnswerMarkScoreROW(false);
                break;
            case R.id.blank_all_right_tv: //空白区
                setBlankMarkScoreROW(true);
                break;
            case R.id.blank_all_wrong_tv: //空白区
                setBlankMarkScoreROW(false);
                break;
            case R.id.blank_commit_ll: //空白区提交
                // Same commit path as handleCommitNew but without the answerCanCommit check.
                if (mDoodle == null ||
                        mDoodle.getAllItem() == null ||
                        mDoodle.getAllItem().size() == 0) { //没有添加涂鸦画面
                    //直接点提交，保存当前所有分值信息
                    handleCommit();
                } else {
                    //添加了涂鸦画面,需要去保存涂鸦信息，同时保存当前分值
                    mDoodle.save();
                }
                break;
            case R.id.doodle_open_ll: //隐藏或者显示涂鸦
                handleDoodleOpenClick();
                break;
            case R.id.problem_swap_pic_tv:
                handleSwapPic();
                break;
            case R.id.back_iv: //返回
            case R.id.title_back_iv:
                finish();
                break;
            case R.id.problem_record_rl: //问题列表
                showProblemHistoryPop();
                break;
            case R.id.model_good_iv: //标记优秀
                // Good and bad are exclusive: choosing one clears the other, and tapping the
                // selected one again clears the flag.
                if (TextUtils.isEmpty(curTypical) || "TYPICAL_MISTAKE".equals(curTypical)) {
                    curTypical = "EXCELLENT";
                    modelGoodIv.setImageResource(R.mipmap.model_good_selected);
                    modelBadIv.setImageResource(R.mipmap.model_bad);
                } else {
                    curTypical = "";
                    modelGoodIv.setImageResource(R.mipmap.model_good);
                }
                break;
            case R.id.model_bad_iv: //标记典型错误
                if (TextUtils.isEmpty(curTypical) || "EXCELLENT".equals(curTypical)) {
                    curTypical = "TYPICAL_MISTAKE";
                    modelGoodIv.setImageResource(R.mipmap.model_good);
                    modelBadIv.setImageResource(R.mipmap.model_bad_selected);
                } else {
                    curTypical = "";
                    modelBadIv.setImageResource(R.mipmap.model_bad);
                }
                break;
            case R.id.auto_commit_ll: //自动提交
                // In the read-only leader case the toggle is refused.
                if (isLeaderAndExamFinish()) {
                    autoCommitTv.setTextColor(getResources().getColor(R.color.tab_textcolor_gray));
                    Log.d("ExamMarkActivity", "onViewClicked: ");
                    return;
                }
                handleAutoCommitClick();
                break;
            case R.id.question_sel_tv: //选择试题
                showQuestSelPop();
                break;
            case R.id.score_step_ll: //打分步骤
                handleScoreStepClick();
                break;
            case R.id.commit_new_ll: //提交打分结果
                // While auto commit is on, an unmarked student is committed automatically, so the
                // manual button does nothing.
                if (autoCommit && !isStuMarked(curStu)) return;
                handleCommitNew();
                break;
            case R.id.answer_sore_commit_ll: //提交答案
                String score;
                // A single item commits directly. With several steps this button only confirms the
                // typed score for the selected step.
                if (isAnswerSingle()) {
                    if (!answerCanCommit())
                        return;

                    if (mDoodle == null ||
                            mDoodle.getAllItem() == null ||
                            mDoodle.getAllItem().size() == 0) { //没有添加涂鸦画面
                        //直接点提交，保存当前所有分值信息
                        handleCommit();
                    } else {
                        //添加了涂鸦画面,需要去保存涂鸦信息，同时保存当前分值
                        mDoodle.save();
                    }
                } else {
                    // The score is read back from the result text; an empty text means nothing was
                    // typed.
                    score = answerSoreResultTv.getText().toString();
                    if (TextUtils.isEmpty(score)) { //未输入
                        return;
                    }
                    //通过改变分值进行提交
                    //非简约情况下认为是通过标记的方式来评阅
                    setAnswerMarkScore(score, false);
                }
                break;
            case R.id.answer_simple_commit_rl: //提交答案 简约
                // A single item needs a picked score; several steps need every step scored.
                if (isAnswerSingle()) {
                    if ("-1".equals(answerSore)) { //未改变分值则不能提交
                        return;
                    }
                } else {
                    if (!answerCanCommit())
                        return;
                }

                if (mDoodle == null ||
                        mDoodle.getAllItem() == null ||
                        mDoodle.getAllItem().size() == 0) { //没有添加涂鸦画面
                    //直接点提交，保存当前所有分值信息
                    handleCommit();
                } else {
                    //添加了涂鸦画面,需要去保存涂鸦信息，同时保存当前分值
                    mDoodle.save();
                }
                break;
            case R.id.mark_setting_rl: //标记设置
                showMarkSettingPop();
                break;
            case R.id.exception_question_rl: //异常上报
                onExceptionQuestionClick();
                break;
            case R.id.original_paper_rl: //原试卷
            {
                // Uses the paper image URLs of the first entry, split on "@##@", and opens them
                // through loadPaperImgUrl.
                List<String> list = new ArrayList<>();
                StuQuestionInfoBean bean = stuQuestList.get(0);
                if (bean == null || TextUtils.isEmpty(bean.getStuExampaperImgUrl())) {
                    ToastUtil.show(context, "未获取到图片信息");
                    return;
                }
                Logger.d("ExamMarkActivity", "original_paper_rl", "imgUrl="+bean.getStuExampaperImgUrl());
                //获取全部的图
                curPaperLoadIndex = 0;
                mPaperImagePaths.clear();
                List<String> paperImageUrls = new ArrayList<>();
                String imgUrl = bean.getStuExampaperImgUrl();
                if (!TextUtils.isEmpty(imgUrl)) {
                    String[] imgUrlArr = imgUrl.split("@##@");
                    paperImageUrls.addAll(Arrays.asList(imgUrlArr));
                }
                loadPaperImgUrl(paperImageUrls);
                break;
            }

            case R.id.mark_progress_rl: //评阅进度 统计
                onMarkProgressClick();
                break;
            case R.id.arbirate_history_rl: //仲裁历史
                getArbirateHistoryList();
                break;
            case R.id.next_stu_ll: //下一步
            case R.id.next_stu_mid_iv:
                Logger.d("ExamMarkActivity", "next_stu_mid_iv", "isChangingStu=" + isChangingStu);

                // The flag is raised before any check, and each early return lowers it again.
                if (isChangingStu)
                    return;
                isChangingStu = true;

                // Next is refused in assist mode, on the last student, and for an unmarked student
                // outside correction mode.
                if (isAssist || isLastStu(curStu) || (!isStuMarked(curStu) && operType != 1)) {
                    isChangingStu = false;
                    return;
                }
                getStuQuestionInfo(curQuestIndex, getNextStu(curStu));
                break;
            case R.id.pre_stu_ll: //上一步
            case R.id.pre_stu_mid_iv:
                Logger.d("ExamMarkActivity", "pre_stu_mid_iv", "isChangingStu=" + isChangingStu);

                if (isChangingStu)
                    return;
                isChangingStu = true;

                // Previous from the first regular student is refused, but in assist mode it
                // returns to the last regular student, which curStu still holds.
                if (!isAssist && isFirstStu(curStu)) {
                    isChangingStu = false;
                    return;
                }

                if (isAssist) {
                    isAssist = false;
                    getStuQuestionInfo(curQuestIndex, curStu);
                    return;
                }
                // When there is no previous student nothing is loaded, and the flag is lowered
                // here.
                if (getPreStu(curStu) != null) {
                    getStuQuestionInfo(curQuestIndex, getPreStu(curStu));
                } else {
                    isChangingStu = false;
                }
                break;
            case R.id.stu_select_iv: //选择学生
                if (questionMissionsList == null || questionMissionsList.size() == 0) {
                    ToastUtil.show(this, "未获取到学生列表");
                    return;
                }
                // Reloads the mission list so the picker shows current marked states and scores.
                getQuestionMissionsApp(curQuestIndex, false, true, false);
                break;
            case R.id.answer_mark_modify_iv: //反馈修改
                showAnswerUI(true, answerMarkScoreAdapter.getCurSelectIndex());
                break;
            case R.id.answer_mark_right_iv:
                setAnswerMarkScoreRight(false);
                break;
            case R.id.answer_mark_half_right_iv:
                // The backgrounds are set by hand because the redraw chooses them from the "-1"
                // score, which would select nothing.
                setAnswerMarkScoreHalfRight(true);
                answerMarkRightIv.setBackgroundResource(R.drawable.mark_right_bg);
                answerMarkHalfRightIv.setBackgroundResource(R.drawable.mark_half_right_bg_selected);
                answerMarkWrongIv.setBackgroundResource(R.drawable.mark_wrong_bg);
                break;
            case R.id.answer_mark_wrong_iv:
                setAnswerMarkScoreWrong(false);
                break;
            case R.id.answer_score_change_iv: //展开改分视图
                // The expand and collapse buttons both set the compact flag before the redraw.
                isAnswerSimple = true;
                showAnswerUI(false, answerMarkScoreAdapter.getCurSelectIndex());
                hideBlankUI();
                break;
            case R.id.answer_score_pack_up_iv: //收起
                isAnswerSimple = true;
                showAnswerUI(false, answerMarkScoreAdapter.getCurSelectIndex());
                hideBlankUI();
                break;
            case R.id.answer_simple_score_change_tv: //切换到复杂
                isAnswerSimple = false;
                showAnswerUI(false, answerMarkScoreAdapter.getCurSelectIndex());
                hideBlankUI();
                break;
            case R.id.answer_sore_full_mark_tv:
                handleNumClick(-1);
                break;
            case R.id.answer_sore_empty_tv:
                handleNumClick(-2);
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
            case R.id.answer_sore_half_tv:
                handleNumClick(0.5f);
                break;
            case R.id.answer_sore0_tv:
                handleNumClick(0);
                break;
            case R.id.pen_hand_iv:
                // Pen tools only act once an image has loaded and the doodle exists.
                if (!hasLoadImg) {
                    return;
                }
                // A second tap on the selected hand pen returns to edit mode; the first tap leaves
                // edit mode and selects the brush.
                if (view.isSelected()) {
                    mDoodleView.setEditMode(true);
                    view.setSelected(false);
                } else {
                    setSingleSelected(view.getId());
                    mDoodleView.setEditMode(false);
                    mDoodle.setPen(DoodlePen.BRUSH);
                }
                break;
            case R.id.pen_undo_iv:
                if (!hasLoadImg) {
                    return;
                }
                mDoodle.undo();
                break;
            case R.id.pen_rotate_iv:
                if (!hasLoadImg) {
                    return;
                }
                // The animator is built once; its listener applies each animated value as the
                // doodle rotation.
                if (mRotateAnimator == null) {
                    mRotateAnimator = new ValueAnimator();
                    mRotateAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            int value = (Integer) animation.getAnimatedValue();
                            mDoodle.setDoodleRotation(value);
                        }
                    });
                    mRotateAnimator.setDuration(250);
                }
                // Taps during a turn are ignored so the angle keeps to multiples of 90.
                if (mRotateAnimator.isRunning()) {
                    return;
                }
                mRotateAnimator.setIntValues(mDoodle.getDoodleRotation(), mDoodle.getDoodleRotation() + 90);
                mRotateAnimator.start();
                break;
            case R.id.pen_text_iv:
                if (!hasLoadImg) {
                    return;
                }
                showTextDoodle();
                break;
            case R.id.pen_clear_iv:
                showExamRemarkDialog();
                break;
        }
    }

    // 去掉分数末尾的 ".0"
    private String getFormatScore(String scoreStr) {
        // Drops a ".0" fraction only: "3.0" gives "3", while "3.5", "-1" and "" come back
        // unchanged.
        if (!TextUtils.isEmpty(scoreStr)) {
            String[] ss = scoreStr.split("\\.");
            if (ss != null && ss.length == 2 && "0".equals(ss[1])) {
                scoreStr = ss[0];
            }
        }
        return scoreStr;
    }

    /**
     * Selects the tool with the given id and deselects the others in mFuncIds.
     */
    private void setSingleSelected(int selectedId) {
        for (int i : mFuncIds) {
            Logger.d("ExamMarkActivity", "setSingleSelected", "selectedId=" + selectedId + ", funcId=" + i);
            if (i == selectedId) {
                findViewById(i).setSelected(true);
            } else {
                findViewById(i).setSelected(false);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    //需要答题图片时加载答题图片
    //否则如果有批改记录，加载批改图片，没有批改记录，加载答题图片
    private void loadDoodleImg(boolean isFirstOpen) {
        // Clears strokes and loads the images for the current student. isFirstOpen forces the raw
        // answer images; otherwise earlier marking images are used when they exist. With no images
        // the doodle is hidden and the no-answer text shown.
        if (mDoodle != null) {
            mDoodle.clear();
        }
        List<String> answerImgList = getAnswerImg();
        List<String> markImgList = new ArrayList<>();
        isShowMarkingImg = false;
        // The marking images already contain the previous strokes, so re-marking starts from them.
        if (!isFirstOpen) { //如果有批改记录，加载批改图片，没有批改记录，加载答题图片
            List<String> tchMarkImgs = getTchMarkImg();
            if(tchMarkImgs != null && tchMarkImgs.size() > 0){
                markImgList.addAll(tchMarkImgs);
                isShowMarkingImg = true;
            }else {
                markImgList.addAll(answerImgList);
            }
        }else{ //加载答题图片
            markImgList.addAll(answerImgList);
        }
        // This path also ends the student change, since no download will run.
        if (markImgList.size() == 0) {
                isChangingStu = false;
                hasLoadImg = false;
                findViewById(R.id.pen_hand_iv).setSelected(false);
                findViewById(R.id.pen_hand_iv).setEnabled(false);
                doodleContainer.setVisibility(View.GONE);
                noAnswerTv.setVisibility(View.VISIBLE);
            return;
        }
        findViewById(R.id.pen_hand_iv).setEnabled(true);
        doodleContainer.setVisibility(View.VISIBLE);
        noAnswerTv.setVisibility(View.GONE);
        hasLoadImg = true;
        // The progress dialog stays until loadImgUrl finishes the chain or a download fails.
        showProgressDialog("正在加载答题信息...", false);
        curLoadIndex = 0;
        clearGlidePic();
        mImagePaths.clear();
        loadImgUrl(markImgList);
    }

    /**
     * Downloads markImgList one entry at a time through downloadFile, which calls back here with
     * the next index. After the last file the doodle is built and the student change ends.
     */
    private void loadImgUrl(List<String> markImgList) {
        if (curLoadIndex >= markImgList.size()) {
            Logger.d("ExamMarkActivity", "loadImgUrl", "图片全部下载完成curLoadIndex=" + curLoadIndex);
            hideProgressDialog();
            curLoadIndex = 0;
            initDoodleParams();
            initDoodle();
            isChangingStu = false;
        } else {
            String answerImgUrl = markImgList.get(curLoadIndex);
            Logger.d("ExamMarkActivity", "loadImgUrl", "开始下载第" + curLoadIndex + "张图片，地址为" + answerImgUrl);
            // The cache file's parent folder is created before the download writes into it.
            String filePath = ImageCacheUtils.getLocalPath(answerImgUrl);
            File filePath1 = new File(filePath).getParentFile();
            if (!filePath1.exists()) {
                filePath1.mkdirs();
            }
            downloadFile(answerImgUrl, markImgList);
        }
    }

    private void downloadFile(final String imageUrl, final List<String> markImgList) {
        String filePath = ImageCacheUtils.getLocalPath(imageUrl);
        final File localPath = new File(filePath);
        Logger.d("ExamMarkActivity", "downloadFile", "imageUrl=" + imageUrl + ", filePath=" + filePath);
        DownloadUtil.get().download(imageUrl, filePath, new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(File file) {
                Logger.d("ExamMarkActivity", "", "file=" + file.getAbsolutePath());
                Logger.d("ExamMarkActivity", "onSuccess", "第" + curLoadIndex + "张图片下载完成，其地址为" + imageUrl + "， 本地缓存为" + localPath.getAbsolutePath() + ", file=" + file.getAbsolutePath());
                // The first file of a chain starts a fresh list, so files of an earlier student
                // cannot remain.
                if (curLoadIndex == 0) {
                    mImagePaths.clear();
                }
                mImagePaths.add(file.getAbsolutePath());
                for (int i = 0; i < mImagePaths.size(); i++) {
                    Logger.d("ExamMarkActivity", "onSuccess", "图片缓存=" + i + mImagePaths.get(i));
                }
                curLoadIndex++;
                loadImgUrl(markImgList);
            }

            @Override
            public void onDownloading(long progress, long total) {
            }

            @Override
            public void onDownloadFailed() {
                // Any failed file stops the chain, clears the change guard and shows the no-answer
                // state.
                isChangingStu = false;
                hideProgressDialog();
                curLoadIndex = 0;
                hasLoadImg = false;
                findViewById(R.id.pen_hand_iv).setSelected(false);
                findViewById(R.id.pen_hand_iv).setEnabled(false);
                doodleContainer.setVisibility(View.GONE);
                noAnswerTv.setVisibility(View.VISIBLE);
                findViewById(R.id.pen_hand_iv).setEnabled(false);
            }
        });

    }

    /**
     * Answer image URLs of the first item of the first entry, split on "@##@"; empty when there is
     * none.
     */
    private List<String> getAnswerImg() {
        List<String> answerImgs = new ArrayList<>();
        StuQuestionInfoBean stuQuestionInfoBean = stuQuestList.get(0);
        if (stuQuestionInfoBean != null) {
            if (stuQuestionInfoBean.getItemInfoList() != null && stuQuestionInfoBean.getItemInfoList().size() > 0) {
                String stuAnswerImgUrl = stuQuestionInfoBean.getItemInfoList().get(0).getStuAnswerImgUrl();
                if (!TextUtils.isEmpty(stuAnswerImgUrl)) {
                    answerImgs.addAll(Arrays.asList(stuAnswerImgUrl.split("@##@")));
                }
            }
        }
        return answerImgs;
    }

    /**
     * The teacher's earlier marking image URLs of the first entry, split on "@##@".
     */
    private List<String> getTchMarkImg() {
        List<String> tchMarkImgs = new ArrayList<>();
        StuQuestionInfoBean stuQuestionInfoBean = stuQuestList.get(0);
        if (stuQuestionInfoBean != null) {
            String tchMarkingImgUrl = stuQuestionInfoBean.getTchMarkingImgUrl();
            if (!TextUtils.isEmpty(tchMarkingImgUrl)) {
                tchMarkImgs.addAll(Arrays.asList(tchMarkingImgUrl.split("@##@")));
            }
        }
        return tchMarkImgs;
    }

    private String getMarkLocalImg() {
        String markLocalPath = "";
        StuQuestionInfoBean stuQuestionInfoBean = stuQuestList.get(0);
        if (stuQuestionInfoBean != null) {
            markLocalPath = stuQuestionInfoBean.getCurMarkLocalPath();
        }
        return markLocalPath;
    }

    /**
     * Local split pages written by onSaved, stored on the first entry as one "@##@"-joined string.
     */
    private List<String> getMarkLocalImgs() {
        List<String> markLocalPaths = new ArrayList<>();
        StuQuestionInfoBean stuQuestionInfoBean = stuQuestList.get(0);
        if (stuQuestionInfoBean != null) {
            String markLocalPathStr = stuQuestionInfoBean.getMarkLocalPaths();
            if (!TextUtils.isEmpty(markLocalPathStr)) {
                markLocalPaths.addAll(Arrays.asList(markLocalPathStr.split("@##@")));
            }
        }
        return markLocalPaths;
    }

    private void setMarkLocalImgs(List<String> markLocalPaths) {
        String markImgPaths = "";
        if (markLocalPaths != null && markLocalPaths.size() > 0) {
            for (String markUrl : markLocalPaths) {
                markImgPaths += markUrl + "@##@";
            }
            markImgPaths = markImgPaths.substring(0, markImgPaths.length() - 4);
        }

        StuQuestionInfoBean stuQuestionInfoBean = stuQuestList.get(0);
        if (stuQuestionInfoBean != null) {
            stuQuestionInfoBean.setMarkLocalPaths(markImgPaths);
        }
    }

    /**
     * Same join as setMarkLocalImgs, storing the uploaded URLs as the entry's marking images so
     * the next view of this student shows them.
     */
    private void setTchMarkImgs(List<String> localBitmapFilePaths) {
        String markImgPaths = "";
        if (localBitmapFilePaths != null && localBitmapFilePaths.size() > 0) {
            for (String markUrl : localBitmapFilePaths) {
                markImgPaths += markUrl + "@##@";
            }
            markImgPaths = markImgPaths.substring(0, markImgPaths.length() - 4);
        }

        StuQuestionInfoBean stuQuestionInfoBean = stuQuestList.get(0);
        if (stuQuestionInfoBean != null) {
            stuQuestionInfoBean.setTchMarkingImgUrl(markImgPaths);
        }
    }

    /**
     * Sets up the doodle for the merged image. The save path is built from the current millis plus
     * the merged file's base name: "p.png" gives "<millis>p.jpg" under
     * ImageUtil.getCompressedPath.
     */
    private void initDoodleParams() {
        mDoodleParams = new DoodleParams();
        mDoodleParams.mIsFullScreen = false;
        mImagePath = CustomUtil.getImgPathByList(mImagePaths);
        mDoodleParams.mImagePath = mImagePath;
        String[] dirAndFileName = ImageUtil.getDirAndFileName(mImagePath);
        String fileName = dirAndFileName[1];
        String[] split = fileName.split("\\.");
        if (split != null && split.length >= 1) {
            mDoodleParams.mSavePath = ImageUtil.getCompressedPath(System.currentTimeMillis() + split[0] + ".jpg");
        } else {
            mDoodleParams.mSavePath = ImageUtil.getCompressedPath(System.currentTimeMillis() + ".jpg");
        }

        // Pen width is one unit size, and the red colour is the stroke colour onReady applies.
        mDoodleParams.mPaintUnitSize = 1f;
        mDoodleParams.mPaintColor = Color.parseColor("#fe415b");
        mDoodleParams.mSupportScaleItem = true;
        mDoodleParams.mIsDrawableOutside = true; // 是否支持手指可以绘制到图片外面
    }

    /**
     * Merges the downloaded pages into mImagePath, builds a DoodleViewWrapper over it and wires
     * the touch detector. A bitmap that fails to load closes the screen.
     */
    private void initDoodle() {
        CustomUtil.saveMergeBitmap(mImagePaths, mImagePath, this);
        Bitmap bitmap = ImageUtils.createBitmapFromPath(mImagePath, this);
        Logger.d("ExamMarkActivity", "initDoodle", "bitmap=" + bitmap);
        if (bitmap == null) {
            Logger.d("ExamMarkActivity", "initDoodle", "bitmap is null! finish");
            finish();
            return;
        }

        // Any earlier doodle view is removed, so only the new one stays in the container.
        if (null != doodleContainer && doodleContainer.getChildCount() > 0) {
            doodleContainer.removeAllViews();
        }

        // onReady sets pen size, edit mode, shape, colour, per-pen sizes and stamp positions.
        // onSaved writes the result and commits; onError closes the screen with RESULT_ERROR.
        mDoodle = mDoodleView = new DoodleViewWrapper(this, bitmap, new IDoodleListener() {
            @Override
            public void onReady(IDoodle doodle) {
                // Pen size is the doodle's unit size times the unit factor; if that is not
                // positive, the pixel size or the doodle's default size is used.
                float size = 0;
                if (mDoodleParams.mPaintUnitSize > 0) {
                    size = mDoodle.getUnitSize() * mDoodleParams.mPaintUnitSize;
                }

                if (size <= 0) {
                    size = mDoodleParams.mPaintPixelSize > 0 ? mDoodleParams.mPaintPixelSize : mDoodle.getSize();
                }

                mDoodle.setSize(size);
                mDoodleView.setEditMode(!findViewById(R.id.pen_hand_iv).isSelected());
                mDoodle.setShape(DoodleShape.HAND_WRITE);
                mDoodle.setColor(new DoodleColor(mDoodleParams.mPaintColor));

                mDoodle.setZoomerScale(mDoodleParams.mZoomerScale);

                mTouchGestureListener.setSupportScaleItem(mDoodleParams.mSupportScaleItem);

                // Sizes setPen applies when a pen is chosen with nothing selected; the brush is
                // 0.6 of the default size.
                mPenSizeMap.put(DoodlePen.BRUSH, mDoodle.getSize() * 0.6f);
                mPenSizeMap.put(DoodlePen.MOSAIC, mDoodle.getUnitSize() * 20);
                mPenSizeMap.put(DoodlePen.COPY, mDoodle.getUnitSize() * 20);
                mPenSizeMap.put(DoodlePen.ERASER, mDoodle.getSize() * 2.5f);
                mPenSizeMap.put(DoodlePen.TEXT, mDoodle.getUnitSize() * 16);
                mPenSizeMap.put(DoodlePen.BITMAP, mDoodle.getUnitSize() * 30);

                // Right/wrong stamps sit at 63% of the bitmap width and 45 dp down, the score text
                // 60 dp further right, free text at the centre.
                rightOrWrongBmpX = (int)(mDoodleView.getBitmap().getWidth() * 0.63);
                rightOrWrongBmpY = ScreenUtil.dip2px(45);
                scoreBmpX = rightOrWrongBmpX + ScreenUtil.dip2px(60);
                scoreBmpY = ScreenUtil.dip2px(45);
                textDoodleX = mDoodleView.getBitmap().getWidth() / 2;
                textDoodleY = mDoodleView.getBitmap().getHeight() / 2;
            }

            @Override
            public void onSaved(final IDoodle doodle, final Bitmap bitmap, final Runnable back) {
                // Without a save path the file goes to DCIM/Doodle; a directory path gets a
                // millis-named file.
                String savePath = mDoodleParams.mSavePath;
                boolean isDir = mDoodleParams.mSavePathIsDir;

                File file;
                File dir;
                if (TextUtils.isEmpty(savePath)) {
                    file = new File(Environment.getExternalStorageDirectory(), "DCIM");
                    dir = new File(file, "Doodle");
                    file = new File(dir, System.currentTimeMillis() + ".jpg");
                } else {
                    if (isDir) {
                        dir = new File(savePath);
                        file = new File(dir, System.currentTimeMillis() + ".jpg");
                    } else {
                        file = new File(savePath);
                        dir = file.getParentFile();
                    }
                }

                // Creates the folder before the stream opens, so a missing path fails only on a
                // real I/O error.
                dir.mkdirs();

                FileOutputStream outputStream = null;
                try {
                    outputStream = new FileOutputStream(file);
                    // Writes the full merged doodle as JPEG at quality 95.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 95, outputStream);
                    StuQuestionInfoBean stuQuestionInfoBean = stuQuestList.get(0);
                    Logger.d("ExamMarkActivity", "onSaved", "savePath=" + savePath);
                    stuQuestionInfoBean.setCurMarkLocalPath(savePath);
                    int rotation = mDoodle.getDoodleRotation();
                    Logger.d("ExamMarkActivity", "onSaved", "rotation=" + rotation);

                    // undo the canvas rotation before splitting back into the original pages
                    Bitmap rotateBmp = null;
                    // Rotation grows by 90 per tap, so a positive value is undone first and the
                    // pages are split in their original orientation.
                    if (rotation > 0) {
                        rotateBmp = Bimp.rotateBitmap(bitmap, -rotation);
                    } else {
                        rotateBmp = bitmap;
                    }
                    // Cuts the image back into as many pages as were downloaded, so each upload
                    // matches one source page.
                    List<String> list = CustomUtil.saveSplitBitmap(rotateBmp, mImagePaths, ExamMarkActivity.this, isDir);
                    setMarkLocalImgs(list);
                    // Commits only after the split paths are stored, since savemarkinginfo uploads
                    // them from the entry.
                    handleCommit();
                } catch (Exception e) {
                    ToastUtil.show(ExamMarkActivity.this,"批阅图片保存失败，请稍后重试");

                    e.printStackTrace();

                    // Any failure shows a toast and then closes the screen with RESULT_ERROR
                    // through onError.
                    onError(-2, e.getMessage());
                } finally {
                    Util.closeQuietly(outputStream);
                }
            }

            public void onError(int errorCode, String msg) {
                setResult(RESULT_ERROR);
                Logger.d("ExamMarkActivity", "onError", "bitmap is null! finish");
                finish();
            }
        }, null);

        // Remembers the pen, colour and size before an item is selected and restores them once
        // nothing is selected, so editing a text item does not change the drawing pen.
        mTouchGestureListener = new DoodleOnTouchGestureListener(mDoodleView, new DoodleOnTouchGestureListener.ISelectionListener() {

            IDoodlePen mLastPen = null;
            IDoodleColor mLastColor = null;
            Float mSize = null;

            IDoodleItemListener mIDoodleItemListener = new IDoodleItemListener() {
                @Override
                public void onPropertyChanged(int property) {
                    if (mTouchGestureListener.getSelectedItem() == null) {

                    }
                }
            };

            @Override
            public void onSelectedItem(IDoodle doodle, IDoodleSelectableItem selectableItem, boolean selected) {
                // The values are saved only on the first selection, so moving between items still
                // restores the original pen.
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
                    selectableItem.addItemListener(mIDoodleItemListener);
                } else {
                    selectableItem.removeItemListener(mIDoodleItemListener);

                    if (mTouchGestureListener.getSelectedItem() == null) {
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

            @Override
            public void onCreateSelectableItem(IDoodle doodle, float x, float y) {
                Logger.d("ExamMarkActivity", "onCreateSelectableItem", "pen=" + mDoodle.getPen());
                // Only the bitmap pen creates an item on a tap; text items are made by the text
                // button.
                if (mDoodle.getPen() != DoodlePen.TEXT && mDoodle.getPen() == DoodlePen.BITMAP) {
                    createDoodleBitmap(null, x, y);
                }
            }

            @Override
            public void onItemOperate(IDoodle doodle, IDoodleSelectableItem selectableItem, DoodleItemOperate operate) {

            }
        }) {
            @Override // 是否允许缩放
            public void setSupportScaleItem(boolean supportScaleItem) {
                super.setSupportScaleItem(supportScaleItem);
            }
        };

        // The custom detector sends every touch through mTouchGestureListener.
        DoodleTouchDetector detector = new DoodleTouchDetector(getApplicationContext(), mTouchGestureListener);
        mDoodleView.setDefaultTouchDetector(detector);

        mDoodle.setIsDrawableOutside(mDoodleParams.mIsDrawableOutside);

        doodleContainer.addView(mDoodleView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        mDoodle.setDoodleMinScale(mDoodleParams.mMinScale);
        mDoodle.setDoodleMaxScale(mDoodleParams.mMaxScale);
    }

    /**
     * The eraser, bitmap, copy and mosaic pens keep their own colour, so setColor does not pass a
     * colour on after them.
     */
    private boolean canChangeColor(IDoodlePen pen) {
        return pen != DoodlePen.ERASER
                && pen != DoodlePen.BITMAP
                && pen != DoodlePen.COPY
                && pen != DoodlePen.MOSAIC;

    }

    /**
     * Asks for text and adds it as a new black item at x, y and selects it, or replaces an
     * existing item's text. Empty input is ignored.
     */
    private void createDoodleText(final DoodleText doodleText, final float x, final float y) {
        if (isFinishing()) {
            return;
        }

        DialogController.showInputTextDialog(this, doodleText == null ? null : doodleText.getText(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = "" + v.getTag();
                text = text.trim();
                if (TextUtils.isEmpty(text)) {
                    return;
                }

                if (doodleText == null) {
                    DoodleText text2 = new DoodleText(ExamMarkActivity.this, mDoodle, text, mDoodle.getSize(), new DoodleColor(Color.BLACK), x, y);
                    mDoodle.addItem(text2);
                    mTouchGestureListener.setSelectedItem(text2);
                } else {
                    doodleText.setText(text);
                }
                mDoodle.refresh();
            }
        }, null);
    }

    /**
     * 展示标识的内容
     * @param doodleText
     * @param x
     * @param y
     */
    private void showDoodleText(final DoodleText doodleText, String text, final float x, final float y, boolean isScore, int doodleTextColor) {
        // Puts text on the doodle. Score text is drawn at twice the text pen size and stored as a
        // fixed stamp that cannot be undone or edited; other text is selected for editing.
        mDoodle.setPen(DoodlePen.TEXT);

        if (isScore) {
            mDoodle.setSize(mPenSizeMap.get(DoodlePen.TEXT) * 2);
        } else {
            mDoodle.setSize(mPenSizeMap.get(DoodlePen.TEXT));
        }

        if (doodleText == null) {
            IDoodleSelectableItem text2 = new DoodleText(this, mDoodle, text, mDoodle.getSize(), new DoodleColor(doodleTextColor), x, y);
            mDoodle.addItem(text2);
            if (!isScore) {
                mTouchGestureListener.setSelectedItem(text2);
            }
            mDoodle.refresh();

            if (isScore) {
                text2.setCanUndo(false);
                ((DoodleText)text2).setDoodleEditable(false);
                canRemoveDoodleItem.put("SCORE_DOODLE_ITEM", text2);
                mDoodleView.setEditMode(true);
            } else {
                mDoodleView.setEditMode(true);
            }
        } else {
            doodleText.setText(text);
        }
    }

    /**
     * Stamps the right, wrong or half-right bitmap chosen by curFuncId at x, y as a fixed item
     * that cannot be undone or edited, or swaps the bitmap of an existing stamp.
     */
    private void showScoreBmp(final DoodleBitmap doodleBitmap, final float x, final float y) {
        mDoodle.setPen(DoodlePen.BITMAP);
        mDoodle.setSize(mPenSizeMap.get(DoodlePen.BITMAP));
        int curRightOrWrongResource = -1;
        switch (curFuncId) {
            case 1:
                curRightOrWrongResource = R.mipmap.bitmap_right;
                break;
            case 2:
                curRightOrWrongResource = R.mipmap.bitmap_wrong;
                break;
            case 3:
                curRightOrWrongResource = R.mipmap.bitmap_half_right;
                break;
            default:
                break;
        }

        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), curRightOrWrongResource);
        Logger.d("ExamMarkActivity", "createDoodleBitmap", "bitmap=" + bitmap);

        if (doodleBitmap == null) {
            IDoodleSelectableItem doodleBitmap2 = new DoodleBitmap(mDoodle, bitmap, mDoodle.getSize(), x, y);
            doodleBitmap2.setCanUndo(false);
            mDoodle.addItem(doodleBitmap2);
            ((DoodleBitmap)doodleBitmap2).setDoodleEditable(false);
            canRemoveDoodleItem.put("RIGHT_OR_WRONG_DOODLE_ITEM", doodleBitmap2);
        } else {
            doodleBitmap.setBitmap(bitmap);
        }
        mDoodle.refresh();
    }

    /**
     * 展示对错
     * @param doodleBitmap
     * @param x
     * @param y
     */
    private void createDoodleBitmap(final DoodleBitmap doodleBitmap, final float x, final float y) {
        int curRightOrWrongResource = -1;
        switch (curFuncId) {
            case 1:
                curRightOrWrongResource = R.mipmap.bitmap_right;
                break;
            case 2:
                curRightOrWrongResource = R.mipmap.bitmap_wrong;
                break;
            case 3:
                curRightOrWrongResource = R.mipmap.bitmap_half_right;
                break;
            default:
                break;
        }

        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), curRightOrWrongResource);
        Logger.d("ExamMarkActivity", "createDoodleBitmap", "bitmap=" + bitmap);

        if (doodleBitmap == null) {
            IDoodleSelectableItem doodleBitmap2 = new DoodleBitmap(mDoodle, bitmap, mDoodle.getSize(), x, y);
            doodleBitmap2.setCanUndo(false);
            mDoodle.addItem(doodleBitmap2);
            ((DoodleBitmap)doodleBitmap2).setDoodleEditable(false);
            canRemoveDoodleItem.put("RIGHT_OR_WRONG_DOODLE_ITEM", doodleBitmap2);
        } else {
            doodleBitmap.setBitmap(bitmap);
        }
        mDoodle.refresh();
        mDoodle.setPen(DoodlePen.BITMAP);
    }

    /**
     * The doodle's item count decides whether new images have to be uploaded.
     */
    private void handleCommit() {
        boolean needLoadMarkImg = true;
        if (mDoodle == null || mDoodle.getAllItem() == null || mDoodle.getAllItem().size() == 0) {
            needLoadMarkImg = false;
        }
        savemarkinginfo(needLoadMarkImg);
    }

    /**
     * With strokes, the split pages are uploaded to OSS and the commit runs after the last upload.
     * Without strokes, the URLs already shown are sent again, or none when no image loaded.
     */
    private void savemarkinginfo(boolean canLoadMarkImg) {
        if (canLoadMarkImg) {
            List<String> oosUrls = new ArrayList<>();
            oosUrls.addAll(getMarkLocalImgs());
            getOssConfig(oosUrls);
        } else {
            List<String> oosUrls = new ArrayList<>();
            if (hasLoadImg) {
                if (isShowMarkingImg) {
                    oosUrls.addAll(getTchMarkImg());
                } else {
                    oosUrls.addAll(getAnswerImg());
                }
            }

            commitMarkinginfo(oosUrls);
        }
    }

    /**
     * Builds one save request per entry with its image URLs, item scores, total, correct flag,
     * typical flag and detail id, then posts the batch. Success marks curStu and moves to the next
     * student or to an end-of-task dialog.
     */
    private void commitMarkinginfo(final List<String> imgUrls) {
        showProgressDialog("正在保存批阅信息...");
        float allQuestTotalScore = 0;
        List<BatchSaveMarkingInfoReq> batchSaveMarkingInfoReqList = new ArrayList<>();
        for (int i = 0; i < stuQuestList.size(); i++) {
            StuQuestionInfoBean stuQuestionInfoBean = stuQuestList.get(i);
            BatchSaveMarkingInfoReq batchSaveMarkingInfoReq = new BatchSaveMarkingInfoReq();
            // Every entry gets the same image URLs joined with "@##@".
            if (imgUrls != null && imgUrls.size() > 0) {
                String img = "";
                for (String url : imgUrls) {
                    img += url + "@##@";
                }
                img = img.substring(0, img.length() - 4);
                batchSaveMarkingInfoReq.setMarkingImgUrl(img);
            }

            List<String> curMarkScoreList = new ArrayList<>();
            float allTotalScore = 0;
            for (StuQuestionInfoItemBean stuQuestionInfoItemBean : stuQuestionInfoBean.getItemInfoList()) {
                String curScore = stuQuestionInfoItemBean.getCurMarkScore();
                Logger.d("ExamMarkActivity", "commitMarkinginfo", "i=" + i + ", score=" + curScore);

                // Empty scores count as "0", but "-1" items are left out of both the list and the
                // total. Scores "2", "1.5" and "-1" send ["2", "1.5"] with a total of 3.5.
                if (TextUtils.isEmpty(curScore)) {
                    //避免空指针
                    curScore = "0";
                }

                if (Float.valueOf(curScore) >= 0) {
                    allTotalScore += Float.valueOf(curScore);
                    curMarkScoreList.add(curScore);
                }
            }

            allQuestTotalScore += allTotalScore;

            // Only subjective types send the typical flag for the entry.
            if (isShortAnswerOrComposition(questList.get(curQuestIndex).getQuestionTypeCode())) {
                StuQuestionTagBeanReq stuQuestionTagBeanReq = new StuQuestionTagBeanReq();
                stuQuestionTagBeanReq.setAnswerFlag(curTypical);
                stuQuestionTagBeanReq.setStuQuestionId(stuQuestionInfoBean.getStuQuestionId());

                Logger.d("ExamMarkActivity", "commitMarkinginfo", "curTypical=" + curTypical);

                batchSaveMarkingInfoReq.setStuQuestionTag(stuQuestionTagBeanReq);
            }


            batchSaveMarkingInfoReq.setItemScores(curMarkScoreList);
            batchSaveMarkingInfoReq.setStuScore(allTotalScore + "");


            // Correct flag 1 for full marks, 0 for zero and 2 for anything between; with no
            // question score no flag is set.
            if (!TextUtils.isEmpty(stuQuestionInfoBean.getQuestionScore())) {
                if (allTotalScore == Float.valueOf(stuQuestionInfoBean.getQuestionScore())) {
                    batchSaveMarkingInfoReq.setCorrectFlag(1);
                } else if (allTotalScore == 0) {
                    batchSaveMarkingInfoReq.setCorrectFlag(0);
                } else {
                    batchSaveMarkingInfoReq.setCorrectFlag(2);
                }
            }

            // The detail id source depends on the mode. Mode 0 pairs entry i with the i-th mission
            // detail id of curStu, the same ids getStuQuestionInfo requested.
            if (isAssist) {
                batchSaveMarkingInfoReq.setMarkingMissionDetailId(stuQuestionInfoEfficientBean.getStuAnswers().get(0).get(i).getMarkingMissionDetailId() + "");
            } else {
                if (operType == 2) {
                    batchSaveMarkingInfoReq.setMarkingMissionDetailId(stuQuestList.get(i).getMissionDetailId() + "");
                } else if (operType == 1) {
                    batchSaveMarkingInfoReq.setMarkingMissionDetailId(stuQuestList.get(i).getMarkingMissionDetailId() + "");
                } else {
                    batchSaveMarkingInfoReq.setMarkingMissionDetailId(curStu.getMissionDetailIds().get(i));
                }
            }
            batchSaveMarkingInfoReqList.add(batchSaveMarkingInfoReq);
        }

        // The first entry of a group picked in the picture-swap popup, or "" when none was picked.
        String tmpStuQuestionId = "";
        if (groupQustions != null && groupQustions.size() > 0) {
            StuQuestionInfoBean groupQustion = groupQustions.get(0);
            if (groupQustion != null) {
                tmpStuQuestionId = groupQustion.getStuQuestionId();
            }
        }

        final float finalAllQuestTotalScore = allQuestTotalScore;
        Logic.get().batchSaveMarkingInfo(operType, tmpStuQuestionId, batchSaveMarkingInfoReqList, null, null, new Logic.OnBatchSaveMarkingInfoResult() {
            @Override
            public void onResDataResult(Result result) {
                hideProgressDialog();
                if (result != null) {
                    if (Result.checkResult(context, result, true)) {

                        // The local mission entry is updated at once, so navigation and score
                        // filters see the new state without reloading.
                        curStu.setHasMarked(true);
                        curStu.setScore(finalAllQuestTotalScore);

                        getUnmarkStuCount(questionMissionsList);
                        int size = questionMissionsList.size();

                        QuestionInfoBean questionInfoBean = questList.get(curQuestIndex);

                        if (isShortAnswerOrComposition(questionInfoBean.getQuestionTypeCode())) {
                            stuQuestList.get(0).setStuAnswerFlag(curTypical);
                        }

                        // Storing the URLs means that a later return to this student shows the
                        // saved marking images.
                        if (imgUrls != null && imgUrls.size() > 0) {
                            setTchMarkImgs(imgUrls);
                        }

                        // After an assist commit the missions are reloaded, and the last one
                        // becomes curStu before the next assist task.
                        if (isAssist) {
                            getQuestionMissionsApp(curQuestIndex, false, false, true);
                            return;
                        }

                        // The last student ends with a dialog or an assist offer instead of
                        // loading another student.
                        if (handleDialogForLastStu()) {
                            return;
                        }
                        clearGlidePic();

                        mImagePaths.clear();
                        getStuQuestionInfo(curQuestIndex, getNextStu(curStu));
                    } else {
                        if (result.getCode() != null) {
                            if (!"600".equals(result.getCode())
                                    && !"AUTH_ANOTHERNEW".equals(result.getCode())
                                    && !"AUTH_EXPIRED".equals(result.getCode())
                                    && !"S3".equals(result.getCode())) {
                                ToastUtil.show(context, result.getMsg());
                            }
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
            }
        });


    }

    /**
     * Shows the upload dialog, fetches an STS token for the "MARKING_TEACHER_IMG" scope and builds
     * an OSS client with 15 s timeouts, 8 parallel requests and 2 retries, then uploads imgPaths
     * in order.
     */
    private void getOssConfig(final List<String> imgPaths) {

        if (mUploadFileDialog == null) {
            mUploadFileDialog = new UploadFileDialog(context, R.style.CustomDialog);
        }
        mUploadFileDialog.setCanceledOnTouchOutside(false);
        mUploadFileDialog.show();
        Logic.get().getststokeninfo("MARKING_TEACHER_IMG", new Logic.OnGetststokeninfoResult() {
            @Override
            public void onResDataResult(GetststokeninfoRet result) {

                if (result != null) {
                    if (Result.checkResult(context, result, true)) {
                        StsTokenInfoBean stsTokenInfoBean = result.getData();
                        if (stsTokenInfoBean != null) {
                            OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(stsTokenInfoBean.getAccessKeyId(), stsTokenInfoBean.getAccessKeySecret(), stsTokenInfoBean.getSecurityToken());
                            ClientConfiguration conf = new ClientConfiguration();
                            conf.setConnectionTimeout(15 * 1000); // 连接超时
                            conf.setSocketTimeout(15 * 1000); // socket超时
                            conf.setMaxConcurrentRequest(8); // 最大并发请求数
                            conf.setMaxErrorRetry(2); // 失败后最大重试次数

                            OSSClient oss = new OSSClient(ExamMarkActivity.this.getApplicationContext(), stsTokenInfoBean.getEndpoint(), credentialProvider, conf);


                            curUploadIndex = 0;

                            imgUrls.clear();
                            QuestionInfoBean questionInfoBean = questList.get(curQuestIndex);
                            StuQuestionInfoBean stuQuestionInfoBean = stuQuestList.get(0);
                            // Objects are stored under the token's prefix followed by the exam
                            // paper id and the student's exam paper id.
                            String objPrefix = stsTokenInfoBean.getObjPrefix() + questionInfoBean.getExamPaperId() + "/" + stuQuestionInfoBean
                                    .getStuExamPaperId() + "/";


                            postToOss(stsTokenInfoBean.getBucket(), objPrefix, oss, imgPaths);
                        } else {
                            dismissUploadDialog();
                            ToastUtil.show(context, "获取sts信息错误，请稍后重试");
                        }
                    } else {
                        if (result.getCode() != null
                                && !"600".equals(result.getCode())
                                && !"AUTH_ANOTHERNEW".equals(result.getCode())
                                && !"AUTH_EXPIRED".equals(result.getCode())
                                && !"S3".equals(result.getCode())) {
                            dismissUploadDialog();
                            ToastUtil.show(context, result.getMsg());
                        } else {
                            dismissUploadDialog();
                        }
                    }
                } else {
                    dismissUploadDialog();
                    ToastUtil.show(context, R.string.net_connect_error);
                }
            }

            @Override
            public void onFailed() {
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
     * Uploads imgPaths one by one with the index in curUploadIndex, collecting a public URL for
     * each. The final success posts MSG_SAVING_MARK; a failure stops the chain without committing.
     */
    private void postToOss(final String bucket, final String objPrefix, final OSSClient oss, final List<String> imgPaths) {
        // An empty list commits straight away with no URLs.
        if (curUploadIndex >= imgPaths.size()) {
            dismissUploadDialog();
            commitMarkinginfo(imgUrls);
            return;
        }
        String filePath = imgPaths.get(curUploadIndex);
        Logger.d("ExamMarkActivity", "postToOss", "filePath=" + filePath);

        // The millis suffix keeps each upload of the same file under a new object key.
        final String fileOssPath = objPrefix + FileUtil.getFileName(filePath) + "_" + System.currentTimeMillis();
        Logger.d("ExamMarkActivity", "postToOss", "fileOssPath=" + fileOssPath);

        PutObjectRequest put = new PutObjectRequest(bucket, fileOssPath, filePath);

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
                Logger.d("ExamMarkActivity", "onSuccess", "serverCallbackReturnJson=" + result.getServerCallbackReturnBody());
                String url = oss.presignPublicObjectURL(bucket, fileOssPath);
                Logger.d("ExamMarkActivity", "onSuccess", "url=" + url);
                Logger.d("ExamMarkActivity", "onSuccess", "thread=" + Thread.currentThread());

                imgUrls.add(url);

                // The next upload starts only after this one succeeds, so the URLs keep the page
                // order.
                if (curUploadIndex < imgPaths.size() - 1) {
                    curUploadIndex++;
                    postToOss(bucket, objPrefix, oss, imgPaths);
                } else {
                    dismissUploadDialog();
                    Message message = new Message();
                    // 0 is MSG_SAVING_MARK, which the handler turns into the commit.
                    message.what = 0;
                    handler.sendMessage(message);
                }
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                dismissUploadDialog();
                ToastUtil.show(ExamMarkActivity.this, "文件上传失败，请稍后重试");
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
     * isClearAll resets every score and the typical flag, clears the strokes and reloads the raw
     * answer when marking images were shown. Otherwise a multi-step subjective answer clears only
     * the selected step, and other types clear all scores.
     */
    private void handleClear(boolean isClearAll) {

        if (isClearAll) {
            initMarkScore(true, true);
        } else {
            //简答、作文的选择框清除用-1
            if (isShortAnswerOrComposition(questList.get(curQuestIndex).getQuestionTypeCode()) && !isAnswerSingle()) {
                StuQuestionInfoItemBean stuQuestionInfoItemBean = getStuQuestItemBean(answerMarkScoreAdapter.getCurSelectIndex());
                stuQuestionInfoItemBean.setCurMarkScore("-1");
            } else {
                initMarkScore(true, false);
            }
        }

        // Subjective types redraw on the selected step and keep the score board open if it was;
        // blanks just refresh the grid.
        if (isShortAnswerOrComposition(questList.get(curQuestIndex).getQuestionTypeCode())) {
            showAnswerUI(answerScoreLl.getVisibility() == View.VISIBLE, answerMarkScoreAdapter.getCurSelectIndex());
        } else {
            blankScoreAdapter.notifyDataSetChanged();
        }
        if (isClearAll && mDoodle != null) {
            mDoodle.clear();
            // Marking images carry the old strokes, so the raw answer images are loaded for a
            // clean start.
            if (isShowMarkingImg) {
                loadDoodleImg(true);
            }
        }
    }

    /**
     * The dialog is built once and reused; confirming calls handleClear(true).
     */
    private void showExamRemarkDialog() {
        if (homeworkRemarkDialog == null) {
            homeworkRemarkDialog = new HomeworkRemarkDialog(this, "确定后，清空当前学生的所有批阅痕迹并重新批阅", R.style.MyDialogStyle, hwDialogClickListener);
        }

        homeworkRemarkDialog.show();
    }


    private boolean isPenEditable(IDoodlePen pen) {
        return ((mDoodle.getPen() == DoodlePen.TEXT) && (pen == DoodlePen.TEXT))
                || ((mDoodle.getPen() == DoodlePen.BITMAP) && (pen == DoodlePen.BITMAP));
    }


    /**
     * Updates the result text and commit buttons for a step score typed on the keypad; "-1"
     * disables them.
     */
    private void handleAnswerScore(String curAnswerScoreVal) {
        if ("-1".equals(curAnswerScoreVal)) {
            answerSoreResultTv.setText("");
            if (isAnswerSingle()) {
                answerSimpleCommitRl.setBackgroundResource(R.drawable.answer_simple_commit_bg_disable);
            }
            answerSoreCommitLl.setBackgroundResource(R.drawable.answer_score_commit_disable);
            commitNewLl.setAlpha(0.5f);
        } else {
            answerSoreResultTv.setText(CustomUtil.getScoreText(curAnswerScoreVal));
            if (isAnswerSingle()) {
                answerSimpleCommitRl.setBackgroundResource(R.drawable.answer_simple_commit_bg_shape);
            }
            answerSoreCommitLl.setBackgroundResource(R.drawable.answer_score_commit_bg);
            if (autoCommit && !isStuMarked(curStu)) {
                commitNewLl.setAlpha(0.5f);
            } else {
                commitNewLl.setAlpha(1f);
            }
        }
    }

    /**
     * With no filter, the last student is the one at the highest index. With a filter, it is any
     * student at or past the last shown one. An empty list counts as last.
     */
    private boolean isLastStu(QuestionMissionsBean questionMissionsBean) {
        if (curSelScore < 0) {
            if (questionMissionsList != null && questionMissionsList.size() > 0) {
                if (questionMissionsBean.getIndex() >= (questionMissionsList.size() - 1)) {
                    return true;
                }
            } else {
                return true;
            }
        } else {
            List<QuestionMissionsBean> questionShowList = getQuestionMissionsShowList(curSelScore);

            if (questionShowList != null && questionShowList.size() > 0) {
                QuestionMissionsBean lastQuestionMissionsBean = questionShowList.get(questionShowList.size() - 1);
                if (questionMissionsBean.getIndex() >= lastQuestionMissionsBean.getIndex()) {
                    return true;
                }
            } else {
                return true;
            }
        }


        return false;
    }

    /**
     * Without a filter it returns the entry after the student with the same index; with a filter,
     * the first shown student with a higher index. It returns null on the last student.
     */
    private QuestionMissionsBean getNextStu(QuestionMissionsBean questionMissionsBean) {

        if (questionMissionsBean != null) {

            if (curSelScore < 0) {
                for (int j = 0; j < questionMissionsList.size(); j++) {
                    QuestionMissionsBean questionMissionsBean1 = questionMissionsList.get(j);
                    if (questionMissionsBean.getIndex() == questionMissionsBean1.getIndex()) {
                        if (j < questionMissionsList.size() - 1) {
                            return questionMissionsList.get(j + 1);
                        }
                    }
                }
            } else {
                List<QuestionMissionsBean> questionShowList = getQuestionMissionsShowList(curSelScore);

                if (questionShowList != null && questionShowList.size() > 0) {
                    for (int j = 0; j < questionShowList.size(); j++) {
                        QuestionMissionsBean questionMissionsBeanShow1 = questionShowList.get(j);
                        if (questionMissionsBean.getIndex() < questionMissionsBeanShow1.getIndex()) {
                            return questionMissionsBeanShow1;
                        }
                    }
                }
            }
        }

        return null;
    }


    //====功能方法===================================================================

    // 获取前一个学生
    private QuestionMissionsBean getPreStu(QuestionMissionsBean curStu) {
        if (isAssist) {
            return questionMissionsList.get(questionMissionsList.size() - 1);
        }
        if (curStu != null) {
            if (curSelScore < 0) {
                for (int i = 0; i < questionMissionsList.size(); i++) {
                    QuestionMissionsBean item = questionMissionsList.get(i);
                    if (curStu.getIndex() == item.getIndex()) {
                        if (i > 0) {
                            return questionMissionsList.get(i - 1);
                        }
                    }
                }
            } else {
                List<QuestionMissionsBean> list = getQuestionMissionsShowList(curSelScore);
                if (list != null && list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        QuestionMissionsBean item = list.get(i);
                        if (curStu.getIndex() <= item.getIndex()) {
                            if (i > 0) {
                                return list.get(i - 1);
                            }
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * 学生是否已批阅过
     */
    private boolean isStuMarked(QuestionMissionsBean stu) {
        if (isAssist) {
            return false;
        }
        if (stu != null) {
            return stu.isHasMarked();
        }
        return false;
    }

    /**
     * 是否是第一个学生
     */
    private boolean isFirstStu(QuestionMissionsBean stu) {
        if (curStu != null) {
            if (curSelScore < 0) {
                if (stu.getIndex() == 0) {
                    return true;
                }
            } else {
                List<QuestionMissionsBean> list = getQuestionMissionsShowList(curSelScore);
                if (list != null && list.size() > 0) {
                    if (stu.getIndex() <= list.get(0).getIndex()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * 是否是最后一道题
     */
    private boolean isLastQuest(int questIndex) {
        List<QuestionInfoBean> groupList = getGroupByQuest(questIndex);
        if (questList.indexOf(groupList.get(groupList.size() - 1)) >= questList.size() - 1) {
            return true;
        }
        return false;
    }

    // 获取未阅卷的第一个学生索引
    private int getFirstUnMarkStuIndex(List<QuestionMissionsBean> mList) {
        for (int i = 0; i < mList.size(); i++) {
            QuestionMissionsBean item = mList.get(i);
            if (!item.isHasMarked()) {
                return i;
            }
        }
        return -1;
    }

    // 获取未阅卷的第一个学生
    private QuestionMissionsBean getFirstUnMarkStu(List<QuestionMissionsBean> mList) {
        for (int i = 0; i < mList.size(); i++) {
            QuestionMissionsBean item = mList.get(i);
            if (!item.isHasMarked()) {
                return item;
            }
        }
        return null;
    }

    // 获取未阅卷的学生数量
    private int getUnmarkStuCount(List<QuestionMissionsBean> mList) {
        int count = 0;
        for (int i = 0; i < mList.size(); i++) {
            QuestionMissionsBean item = mList.get(i);
            if (!item.isHasMarked()) {
                count++;
            }
        }
        return count;
    }

    // 获取未阅卷的第一道题索引
    private int getFirstUnMarkQuestIndex() {
        for (int i = 0; i < questList.size(); i++) {
            if (questList.get(i).getUnMarkedCount() > 0) {
                return i;
            }
        }
        return -1;
    }

    // 处理最后一个学生时的dialog显示
    private boolean handleDialogForLastStu() {
        if (isLastStu(curStu)) {
            int unmarkStuCount = getUnmarkStuCount(questionMissionsList);
            boolean isLastQuestion = isLastQuest(curQuestIndex);
            if (curSelScore >= 0) {
                showTipDialogForSelScoreLastStu();
            } else if (isLastQuestion) {
                if (unmarkStuCount > 0) {
                    showTipDialogForLastQuestHasUnmarkStu();
                } else {
                    if (allowAssist()) {
                        stuQuestionInfoEfficient(curQuestIndex);
                    } else {
                        showTipsDialogForLastQuestAllMarked();
                    }
                }
            } else {
                if (unmarkStuCount > 0) {
                    showTipDialogForHasUnmarkStu();
                } else {
                    if (allowAssist()) {
                        stuQuestionInfoEfficient(curQuestIndex);
                    } else {
                        showTipsDialogForAllMarked();
                    }
                }
            }
            return true;
        }
        return false;
    }


    // 选定得分时是最后一个学生提示弹框
    private void showTipDialogForSelScoreLastStu() {
        // Only the filtered end offers returning to the first unmarked or the last student.
        showTipDialogForMark("确定", "取消", "当前为" + CustomUtil.getScoreText(curSelScore + "") + "分段最后一位学生，确定后将切换至本题待批阅或最后一个学生", skip2UnmarkOrLastStuListener);
    }

    // 还有未批阅学生提示弹框
    private void showTipDialogForHasUnmarkStu() {
        showTipDialogForMark("下一题", "本题还有" + getUnmarkStuCount(questionMissionsList) + "个学生未批阅，继续批阅或切换至下一题", skip2NextQuestListener);
    }

    // 最后一题还有未批阅学生提示弹框
    private void showTipDialogForLastQuestHasUnmarkStu() {
        showTipDialogForMark("确定", "本题还有" + getUnmarkStuCount(questionMissionsList) + "个学生未批阅，返回任务列表", finishActivityListener);
    }

    // 已全部批阅提示弹框
    private void showTipsDialogForAllMarked() {
        showTipDialogForMark("下一题", "留在本题", "您本题任务量已完成，是否切换到下一题", skip2NextQuestListener);
    }

    // 最后一题已全部批阅提示弹框
    private void showTipsDialogForLastQuestAllMarked() {
        showTipDialogForMark("返回", "留在本题", "您本题任务量已完成，是否返回任务列表", finishActivityListener);
    }

    // 已全部批阅时，协助批阅或切换到下一题
    private void showTipsDialogForAllMarkedAssist() {
        if (isAssist) {
            assistMark();
        } else {
            showTipDialogForMark("下一题", "继续", "您本题任务量已完成，继续批阅本题或切换到下一题", skip2NextQuestAssistListener);
        }
    }

    // 最后一题已全部批阅时，协助批阅或返回任务列表
    private void showTipsDialogForLastQuestAllMarkedAssist() {
        if (isAssist) {
            assistMark();
        } else {
            showTipDialogForMark("返回", "继续", "您本题任务量已完成，继续批阅本题或返回任务列表", finishActivityAssistListener);
        }
    }

    /**
     * The three-argument form uses "留在本题" for the cancel label.
     */
    private void showTipDialogForMark(String okStr, String cancelStr, String contentStr, TwoBtnDialog.OnDialogClickListener onDialogClickListener) {
        TwoBtnDialog twoBtnDialog = new TwoBtnDialog(ExamMarkActivity.this, contentStr, okStr, cancelStr, R.style.MyDialogStyle, onDialogClickListener);
        twoBtnDialog.show();
    }

    private void showTipDialogForMark(String okStr, String contentStr, TwoBtnDialog.OnDialogClickListener onDialogClickListener) {
        TwoBtnDialog twoBtnDialog = new TwoBtnDialog(ExamMarkActivity.this, contentStr, okStr, "留在本题", R.style.MyDialogStyle, onDialogClickListener);
        twoBtnDialog.show();
    }

    /**
     * 协助批阅
     * 添加协助批阅时的数据，初始化index
     */
    private void assistMark() {
        stuQuestList.clear();
        stuQuestList.addAll(stuQuestionInfoEfficientBean.getStuAnswers().get(0));
        if (stuQuestList.size() == 0) {
            ToastUtil.show(context, "没有获取到学生答题信息，请选择其它学生");
            isChangingStu = false;
            return;
        }
        // The number feeds the counter; with 20 missions the task is index 20, shown as "21".
        if (questionMissionsList != null && questionMissionsList.size() > 0) {
            QuestionMissionsBean lastExamMark = questionMissionsList.get(questionMissionsList.size() - 1);
            stuQuestionInfoEfficientBean.setIndex(lastExamMark.getIndex() + 1);
        } else {
            stuQuestionInfoEfficientBean.setIndex(0);
        }
        initMarkScore(false, false);
        clearScoreSetting(curQuestIndex, false);
        this.isAssist = true;
        changeStu(null);
    }


    // 设置任务列表索引
    private void setQuestionMissionsIndex() {
        if (questionMissionsList != null && questionMissionsList.size() > 0) {
            for (int i = 0; i < questionMissionsList.size(); i++) {
                questionMissionsList.get(i).setIndex(i);
            }
        }
    }

    /**
     * 获取当前可阅的学生列表
     */
    private List<QuestionMissionsBean> getQuestionMissionsShowList(float selScore) {
        List<QuestionMissionsBean> retrunList = new ArrayList<>();
        if (questionMissionsList != null && questionMissionsList.size() > 0) {
            boolean tag = true;// 是否可批阅的标识
            for (int i = 0; i < questionMissionsList.size(); i++) {
                QuestionMissionsBean item = questionMissionsList.get(i);
                if (!item.isHasMarked() && selScore >= 0) {
                    tag = false;
                }
                if (tag) {
                    if (selScore < 0) {// 全部分数
                        retrunList.add(item);
                    } else if (selScore >= 0 && selScore == item.getScore()) {// 相同分数
                        retrunList.add(item);
                    }
                }
                if (!item.isHasMarked()) {
                    tag = false;
                }
            }
        }
        return retrunList;
    }

    /**
     * 获取已批阅的分数段（从小到大排序）
     */
    private List<Float> getMarkedScoreList() {
        List<Float> list = new ArrayList<>();
        list.add(-1f);
        if (questionMissionsList != null && questionMissionsList.size() > 0) {
            for (int i = 0; i < questionMissionsList.size(); i++) {
                QuestionMissionsBean item = questionMissionsList.get(i);
                if (item.isHasMarked() && !list.contains(item.getScore())) {
                    list.add(item.getScore());
                }
            }
        }
        Collections.sort(list);
        return list;
    }

    /**
     * 展示学生选择列表
     */
    private void showStuSelPop(float selScore) {
        int assistCount = 0;// 协助批阅个数
        boolean haveUnmark = false;// 是否有未批阅学生
        if (questionMissionsList != null && questionMissionsList.size() > 0) {
            for (int i = 0; i < questionMissionsList.size(); i++) {
                QuestionMissionsBean item = questionMissionsList.get(i);
                if (item.isAssisted()) {
                    assistCount++;
                }
                if (!item.isHasMarked()) {
                    haveUnmark = true;
                }
            }
        }
        List<QuestionMissionsBean> examMarkList = getQuestionMissionsShowList(selScore);
        // The current assist task is passed only while in assist mode.
        StuQuestionInfoEfficientBean stuQuestionInfoEfficientBean = isAssist ? this.stuQuestionInfoEfficientBean : null;
        homeworkStuPopupWindow = new HomeworkStuPopupWindow(this, stuQuestionInfoEfficientBean, examMarkList, curStu,
                true, assistCount, selScore, haveUnmark, new HomeworkStuPopupWindow.OnHomeworkStuPopListener() {
            @Override
            public void onItemClick(QuestionMissionsBean selectStu, float selScore) {
                homeworkStuPopupWindow.dismiss();
                if (selectStu != null) {
                    ExamMarkActivity.this.stuQuestionInfoEfficientBean = null;
                    isAssist = false;
                    curSelScore = selScore;
                    getStuQuestionInfo(curQuestIndex, selectStu);
                }
            }

            @Override
            public void onSelScoreClick(float selScore) {
                homeworkStuPopupWindow.dismiss();
                showScoreSelPop(selScore);
            }

            @Override
            public void onBackUnmarkClick(boolean canbeBackUnmark) {
                // Clears the filter and opens the first unmarked student, or the first student
                // when all are marked.
                if (canbeBackUnmark) {
                    curSelScore = -1;// 置为全部分数
                    homeworkStuPopupWindow.dismiss();
                    QuestionMissionsBean firstUnMarkStu = getFirstUnMarkStu(questionMissionsList);
                    if (firstUnMarkStu == null && questionMissionsList != null && questionMissionsList.size() > 0) {
                        firstUnMarkStu = questionMissionsList.get(0);
                    }
                    if (firstUnMarkStu != null) {
                        getStuQuestionInfo(curQuestIndex, firstUnMarkStu);
                    } else {
                        ToastUtil.show(ExamMarkActivity.this, "暂无可批阅的学生");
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
        backgroundAlpha(0.5f);
        homeworkStuPopupWindow.show();
    }

    /**
     * 展示分数列表
     */
    private void showScoreSelPop(float selScore) {
        List<Float> list = getMarkedScoreList();
        examMarkScoreSelPop = new ExamMarkScoreSelPop(this, list, selScore, new ExamMarkScoreSelPop.OnScoreSelPopListener() {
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

    /**
     * Places placeholder text at the centre, selects it and asks for the real text, which then
     * replaces the selected text item.
     */
    private void showTextDoodle() {
        showDoodleText(null, "点击编辑文字", textDoodleX, textDoodleY, false, Color.BLACK);
        DialogController.showInputTextDialog(
                this,
                null,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String text = "" + view.getTag();
                        text = text.trim();
                        if (TextUtils.isEmpty(text)) {
                            return;
                        }
                        if (mTouchGestureListener.getSelectedItem() instanceof DoodleText) {
                            showDoodleText((DoodleText) mTouchGestureListener.getSelectedItem(), text, textDoodleX, textDoodleY, false, Color.BLACK);
                        }
                    }
                },
                null
        );
    }

    /**
     * Changes the alpha of the whole activity window and dims what is behind it; each popup's
     * dismiss listener sets it back to 1.
     */
    private void backgroundAlpha(float alpha) {
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = alpha;
        ((Activity) context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        ((Activity) context).getWindow().setAttributes(lp);
    }


    //====系统回调===================================================================

    @Override
    public void onPermissionSuccess() {
        initData();
    }

    @Override
    public void onPermissionFail() {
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
        Logger.d("ExamMarkActivity", "onActivityResult", "requestCode=" + requestCode + ", resultCode=" + resultCode + ", data=" + data);
        // Returning from settings with code 2 checks the permission again and starts loading or
        // asks once more.
        if (requestCode == 2) {
            boolean checkStoragePermission = PermissionManager.getInstance().checkPermissions(ExamMarkActivity.this, PermissionManager.PERMISSION_READ_WRITE);//读写
            if (checkStoragePermission) {
                initData();
            } else {
                PermissionManager.getInstance().requestPermissions(ExamMarkActivity.this, 4098, PermissionManager.PERMISSION_READ_WRITE, this);
            }
        }
    }

    /**
     * Maps a flat step position to its item through CustomUtil.getQuestIndex: the first index
     * selects the entry, the second the item.
     */
    private StuQuestionInfoItemBean getStuQuestItemBean(int position) {
        int[] indexs = CustomUtil.getQuestIndex(position, stuQuestList);
        int questIndex = indexs[0];
        int itemIndex = indexs[1];
        return stuQuestList.get(questIndex).getItemInfoList().get(itemIndex);
    }

    private int getStuQuestItemIndex(int position) {
        int[] indexs = CustomUtil.getQuestIndex(position, stuQuestList);
        int questIndex = indexs[0];
        int itemIndex = indexs[1];
        return indexs[1];
    }

    // 是否是简答题或作文题
    private boolean isShortAnswerOrComposition(String questType) {
        return !TextUtils.isEmpty(questType) && ("SHORTANSWER".equals(questType) || "CCOMPOSITION".equals(questType) || "ECOMPOSITION".equals(questType));
    }

    // 重置评分相关UI
    private void resetAnswerScoreView() {
        // Applies the half-step choice to the grid and rebuilds its score list and height.
        answerSimpleScoreAdapter.setHalfScoreStep(halfScoreStep);
        setAllScoreWithCommonList();
        setAnswerScoreLayoutParam();
        answerSimpleScoreAdapter.notifyDataSetChanged();
    }

    /**
     * Refused for a student already marked. With no score yet, both flags switch at once. With a
     * partial score, turning on only arms autoCommitNex for the next student, and turning off also
     * clears autoCommit.
     */
    private void handleAutoCommitClick() {
        if (!isAssist && isStuMarked(curStu)) {
            return;
        }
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

    /**
     * The icon follows the armed choice. The commit button is dimmed while auto commit is active
     * or scores are missing.
     */
    private void setAutoCommitView() {
        if (autoCommitNex) {
            autoCommitIv.setImageResource(R.mipmap.commit_select);
        } else {
            autoCommitIv.setImageResource(R.mipmap.commit_unselect);
        }
        if (autoCommit) {
            commitNewLl.setAlpha(0.5f);
        } else if (answerCanCommit()) {
            commitNewLl.setAlpha(1.0f);
        } else {
            commitNewLl.setAlpha(0.5f);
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

    /**
     * A loaded or entered score ending in ".5" turns on the half step so the grid can show it; the
     * step is never turned off here.
     */
    private void setHalfStepForScore(String score) {
        if (TextUtils.isEmpty(score) || "-1".equals(score)) {
            return;
        }

        if (score.endsWith(".5") && !halfScoreStep) {
            halfScoreStep = true;
            setScoreStepView();
        }
    }

    private void handleDoodleOpenClick() {
        doodleEnable = !doodleEnable;
        setDoodleOpenView();
    }

    /**
     * Hiding the panel also leaves hand-pen mode and returns the view to edit mode.
     */
    private void setDoodleOpenView() {
        if (doodleEnable) {
            doodleOpenIv.setImageResource(R.mipmap.commit_select);
            doodlePanelLl.setVisibility(View.VISIBLE);
        } else {
            doodleOpenIv.setImageResource(R.mipmap.commit_unselect);
            if (penHandIv.isSelected()) {
                mDoodleView.setEditMode(true);
                penHandIv.setSelected(false);
            }
            doodlePanelLl.setVisibility(View.GONE);
        }
    }

    /**
     * Six scores per row at 40 dp each, capped at 200 dp. Fourteen scores need three rows, so 120
     * dp; forty need seven rows, capped at 200 dp.
     */
    private void setAnswerScoreLayoutParam() {
        int cnt = answerSimpleScoreAdapter.getAdapterItemCount();
        ViewGroup.LayoutParams lp = answerSimpleScoreRv.getLayoutParams();
        // 每行6个分数，超过5行时固定高度
        int rcs = (cnt / 6);
        if (cnt % 6 > 0) {
            rcs += 1;
        }
        if (rcs > 5) {
            lp.height = ScreenUtil.dip2px(200);
        } else {
            lp.height = ScreenUtil.dip2px(rcs * 40);
        }
        answerSimpleScoreRv.setLayoutParams(lp);
    }

    @Override
    protected void onDestroy() {
        clearGlidePic();
        super.onDestroy();
    }

    /**
     * Reporting needs a subject leader. The reason labels are fetched and a picker opens only when
     * at least one exists.
     */
    private void onExceptionQuestionClick() {
        if (!hasSubjectLeader()) {
            ToastUtil.show(this, "本场考试未设置学科组长");
            return;
        }
        showProgressDialog("正在获取问题卷错误原因标签...");
        Logic.get().exceptionQuestionLabels(new Logic.OnExceptionQuestionLabelsResult() {
            @Override
            public void onResDataResult(ExceptionQuestionLabelsRet result) {
                hideProgressDialog();
                if (Result.checkResult(context, result, true)) {
                    if (exceptionQuestionLabelsList == null) {
                        exceptionQuestionLabelsList = new ArrayList<>();
                    }
                    exceptionQuestionLabelsList.clear();
                    if (result.getData() != null) {
                        exceptionQuestionLabelsList.addAll(result.getData());
                    }
                    if (exceptionQuestionLabelsList.size() > 0) {
                        onExceptionQuest4Picker();
                    } else {
                        ToastUtil.show(context, "暂未获取到问题卷错误原因标签");
                    }
                } else {
                    if (result.getCode() != null
                            && !"600".equals(result.getCode())
                            && !"AUTH_ANOTHERNEW".equals(result.getCode())
                            && !"AUTH_EXPIRED".equals(result.getCode())
                            && !"S3".equals(result.getCode())
                            && !"AUTH_ANOTHERNEW".equals(result.getCode())
                            && !"AUTH_EXPIRED".equals(result.getCode())) {
                        ToastUtil.show(context, result.getMsg());
                    }
                }
            }

            @Override
            public void onFailed() {
                hideProgressDialog();
                ToastUtil.show(context, R.string.net_connect_error);
            }
        });
    }

    /**
     * Lists the label values with the first selected. Submit reports the selected label, after
     * checking for a subject leader again.
     */
    public void onExceptionQuest4Picker() {
        List<String> list = new ArrayList<>();
        for (ExceptionQuestionLabelsBean bean : exceptionQuestionLabelsList) {
            list.add(bean.getValue());
        }
        final OptionPicker picker = new OptionPicker((Activity) context, list);
        picker.setSelectedIndex(0);
        picker.setTextColor(0xFF39393B, 0xFF909399);
        picker.setDividerColor(0xFFFFFFFF);
        picker.setHeight(Util.dp2px(context, 230));
        Drawable drawable = getResources().getDrawable(R.drawable.hw_stu_pop_bg_shape);
        picker.setBackgroundDrawble(drawable);


        // 设置自定义标题头
        final View headerView = LayoutInflater.from(context).inflate(R.layout.layout_picker_headerview, null);
        TextView titleTv = headerView.findViewById(R.id.title_tv);
        titleTv.setText("问题卷原因");
        ImageView closeIv = headerView.findViewById(R.id.close_iv);
        picker.setHeaderView(headerView);
        closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                picker.dismiss();
            }
        });

        // 设置自定义底部布局
        final View footerView = LayoutInflater.from(context).inflate(R.layout.layout_picker_footerview, null);
        TextView cancelTv = footerView.findViewById(R.id.cancel);
        TextView okTv = footerView.findViewById(R.id.ok);
        okTv.setText("提交");
        if (hasSubjectLeader()) {
            okTv.setAlpha(1.0f);
        } else {
            okTv.setAlpha(0.5f);
        }
        picker.setFooterView(footerView);
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                picker.dismiss();
            }
        });
        okTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                picker.dismiss();
                if (hasSubjectLeader()) {
                    submitExceptionQuestion(picker.getSelectedIndex());
                } else {
                    ToastUtil.show(ExamMarkActivity.this, "本场考试未设置学科组长");
                }
            }
        });
        picker.setOnWheelListener(new OptionPicker.OnWheelListener() {
            @Override
            public void onWheeled(int index, String item) {
                Logger.d("ExamMarkActivity", "onWheeled", "index=" + index);
            }
        });

        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                Logger.d("ExamMarkActivity", "onOptionPicked", "index=" + index);
            }
        });

        picker.show();
    }

    /**
     * Reports the current student's entries as a problem paper with the chosen label, then moves
     * on as after a commit.
     */
    private void submitExceptionQuestion(int selectedIndex) {
        if (!NetUtil.checkNet(context)) {
            ToastUtil.show(context, R.string.network_isnot_available);
            return;
        }
        ExceptionQuestionLabelsBean bean = exceptionQuestionLabelsList.get(selectedIndex);
        // Ids are joined with commas and the trailing comma is cut: 11 and 12 give "11,12".
        String ids = "";
        for (int i = 0; i < stuQuestList.size(); i++) {
            ids += (stuQuestList.get(i).getMarkingMissionDetailId() + ",");
        }
        ids = ids.substring(0, ids.length() - 1);
        ((BaseActivity) context).showProgressDialog("正在提交问题卷...");
        Logic.get().exceptionQuestionSubmit("", bean.getKey(), ids,
                new Logic.OnExceptionQuestionSubmitResult() {
                    @Override
                    public void onResDataResult(ExceptionQuestionSubmitRet result) {
                        ((BaseActivity) context).hideProgressDialog();
                        if (Result.checkResult(context, result, true)) {
                            // The reported student counts as marked with score 0 for navigation
                            // and filters.
                            curStu.setHasMarked(true);
                            curStu.setScore(0.0f);
                            QuestionInfoBean usedQuest = questList.get(curQuestIndex);
                            if (isShortAnswerOrComposition(usedQuest.getQuestionTypeCode())) {
                                stuQuestList.get(0).setStuAnswerFlag(curTypical);
                            }

                            if (isAssist) {
                                getQuestionMissionsApp(curQuestIndex, false, false, true);
                            } else {
                                if (handleDialogForLastStu()) {
                                    return;
                                }

                                clearGlidePic();
                                mImagePaths.clear();
                                //自动进入下一个学生
                                getStuQuestionInfo(curQuestIndex, getNextStu(curStu));
                            }
                        } else {
                            if (result.getCode() != null
                                    && !"600".equals(result.getCode())
                                    && !"AUTH_ANOTHERNEW".equals(result.getCode())
                                    && !"AUTH_EXPIRED".equals(result.getCode())
                                    && !"S3".equals(result.getCode())
                                    && !"AUTH_ANOTHERNEW".equals(result.getCode())
                                    && !"AUTH_EXPIRED".equals(result.getCode())) {
                                ToastUtil.show(context, result.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailed() {
                        ((BaseActivity) context).hideProgressDialog();
                        ToastUtil.show(context, R.string.net_connect_error);
                    }
                });
    }

    /**
     * Fetches per-teacher progress of the current group and shows it in a popup when any entries
     * come back.
     */
    private void onMarkProgressClick() {
        showProgressDialog("正在获取批阅进度...");
        List<String> questionGroupIdList = getGroupIdByQuest(curQuestIndex);
        Logic.get().markingprogressByTeacherNew(markingTaskListBean.getExamPaperId(), questionGroupIdList, null,
                new Logic.OnMarkingprogressByTeacherNewResult() {
                    @Override
                    public void onResDataResult(MarkingprogressByTeacherNewRet result) {
                        hideProgressDialog();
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
                            if (result.getCode() != null
                                    && !"600".equals(result.getCode())
                                    && !"AUTH_ANOTHERNEW".equals(result.getCode())
                                    && !"AUTH_EXPIRED".equals(result.getCode())
                                    && !"S3".equals(result.getCode())
                                    && !"AUTH_ANOTHERNEW".equals(result.getCode())
                                    && !"AUTH_EXPIRED".equals(result.getCode())) {
                                ToastUtil.show(context, result.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailed() {
                        hideProgressDialog();
                        ToastUtil.show(context, R.string.net_connect_error);
                    }
                });
    }

    private void showMarkProgressPop() {
        markProgressPop = new MarkProgressPop(ExamMarkActivity.this, markingprogressByTeacherNewBeanList,
                new MarkProgressPop.OnMarkProgressPopListener() {
                    @Override
                    public void onDismiss() {
                    }

                    @Override
                    public void onItemClick(int position) {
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

    /**
     * Opens the picture-swap popup preselected on the last group holding an entry whose question
     * id is == to the current one, or on group 0 when none matches.
     */
    private void showProblemSwapPicPop() {
        StuQuestionInfoBean tmp = stuQuestList.get(0);
        int selIndex = 0;
        for (int i = 0; i < problemQuestGroupList.size(); i++) {
            List<StuQuestionInfoBean> list = problemQuestGroupList.get(i);
            for (StuQuestionInfoBean b : list) {
                if (tmp.getQuestionId() == b.getQuestionId()) {
                    selIndex = i;
                    break;
                }
            }
        }
        problemSwapPicPop = new ProblemSwapPicPop(ExamMarkActivity.this, tmp.getTotalSequence(), problemQuestGroupList, selIndex,
                new ProblemSwapPicPop.OnProblemSwapPicPopListener() {
                    @Override
                    public void onDismiss() {
                    }

                    @Override
                    public void onOkClick(int selIndex) {
                        problemSwapPicPop.dismiss();
                        setAnswerImg(selIndex);
                        loadDoodleImg(true);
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
     * Fetches every subjective question of the current student, groups them and opens the swap
     * popup.
     */
    private void handleSwapPic() {
        showProgressDialog("正在获取学生主观题列表...");
        Logic.get().stuQuestionList(markingTaskListBean.getExamPaperId(),
                stuQuestList.get(0).getStuUserId(), false,
                new Logic.OnStuQuestionInfoResult() {
                    @Override
                    public void onResDataResult(StuQuestionInfoRet result) {
                        hideProgressDialog();
                        if (Result.checkResult(context, result, true)) {
                            if (problemQuestList == null) {
                                problemQuestList = new ArrayList<>();
                            }
                            problemQuestList.clear();
                            if (result.getData() != null) {
                                problemQuestList.addAll(result.getData());
                            }
                            setProblemQuestGroupList();
                            if (problemQuestGroupList.size() > 0) {
                                showProblemSwapPicPop();
                            } else {
                                ToastUtil.show(context, "暂未获取到批阅进度");
                            }
                        } else {
                            if (result.getCode() != null
                                    && !"600".equals(result.getCode())
                                    && !"AUTH_ANOTHERNEW".equals(result.getCode())
                                    && !"AUTH_EXPIRED".equals(result.getCode())
                                    && !"S3".equals(result.getCode())
                                    && !"AUTH_ANOTHERNEW".equals(result.getCode())
                                    && !"AUTH_EXPIRED".equals(result.getCode())) {
                                ToastUtil.show(context, result.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailed() {
                        hideProgressDialog();
                        ToastUtil.show(context, R.string.net_connect_error);
                    }
                });
    }

	/**
	 * Keeps the chosen group for the commit and shows its first answer image in place of the
	 * current one; loadDoodleImg(true) then loads it.
	 */
	private void setAnswerImg(int groupIndex) {
		groupQustions.clear();
		List<StuQuestionInfoBean> tqList = problemQuestGroupList.get(groupIndex);
		if (tqList != null && tqList.size() > 0) {
			groupQustions.addAll(tqList);
		}
		StuQuestionInfoBean stuQuestionInfoBean = groupQustions.get(0);
		//暂时取本地缓存的第一个答案图
		StuQuestionInfoBean stuQuestionInfoBeanall = stuQuestList.get(0);
		if (stuQuestionInfoBeanall != null && stuQuestionInfoBeanall.getItemInfoList() != null && stuQuestionInfoBeanall.getItemInfoList().size() > 0) {
			// Only the first item of the first entry is replaced, and getAnswerImg reads that same
			// field.
			stuQuestionInfoBeanall.getItemInfoList().get(0).setStuAnswerImgUrl(stuQuestionInfoBean.getItemInfoList().get(0).getStuAnswerImgUrl());
		}
	}

	/**
	 * Groups the student's questions for swapping. Questions that are neither subjective nor child
	 * questions join the group with the same section and type code, or open a new one; every other
	 * question forms its own group.
	 */
	private void setProblemQuestGroupList() {
		if (problemQuestGroupList == null) {
			problemQuestGroupList = new ArrayList<>();
		}
		problemQuestGroupList.clear();
		if (problemQuestList != null && problemQuestList.size() > 0) {
			for (int i = 0; i < problemQuestList.size(); i++) {
				StuQuestionInfoBean curSti = problemQuestList.get(i);
				if (!isShortAnswerOrComposition(curSti.getQuestionTypeCode()) && TextUtils.isEmpty(curSti.getQuestionPid())) {//时练的问答题 不合并显示题图
					boolean isNew = true;
					for (List<StuQuestionInfoBean> piList : problemQuestGroupList) {
						if (piList != null && piList.size() > 0) {
							StuQuestionInfoBean oldSti = piList.get(0);
							if (oldSti.getSectionId().equals(curSti.getSectionId()) && oldSti.getQuestionTypeCode().equals(curSti.getQuestionTypeCode())) {//时练的问答题 不合并
																											 // sectionId相同时才合并，同一道主观题 分割在不同栏目
								isNew = false;
								piList.add(curSti);
							}
						}
					}
					if (isNew) {
						List<StuQuestionInfoBean> tempPiList = new ArrayList<>();
						tempPiList.add(curSti);
						problemQuestGroupList.add(tempPiList);
					}
				} else {
					List<StuQuestionInfoBean> tempPiList = new ArrayList<>();
					tempPiList.add(curSti);
					problemQuestGroupList.add(tempPiList);
				}
			}
		}
	}

	//Mark 问题记录显示列表
	private void showProblemHistoryPop() {
		problemHistoryPop = new ProblemHistoryPop(this, markingTaskListBean.getExamPaperId(), new ProblemHistoryPop.OnProblemHistoryPopListener() {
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
				backgroundAlpha(1F);
			}
		});
		backgroundAlpha(0.5F);
		problemHistoryPop.show();
	}

	//Mark 处理记录列表
	private void getArbirateHistoryList(){
		if(questList == null || questList.size()==0){
			ToastUtil.show(this,"未获取到问题列表");
			return;
		}
		List<String> quesIdList = new ArrayList<>();
		for(QuestionInfoBean questionInfoBean : questList){
			quesIdList.add(questionInfoBean.getQuestionId());
		}
		showProgressDialog("正在获取处理记录...");
		Logic.get().arbitrationMissionDetail(markingTaskListBean.getExamPaperId(),quesIdList, 1,10000, new Logic.OnArbitrationMissionDetailResult() {
			@Override
			public void onResDataResult(ArbitrationMissionDetailRet arbitrationMissionDetailRet) {
				hideProgressDialog();
				boolean checkResult = Result.checkResult(context,arbitrationMissionDetailRet, true);
				if (checkResult) {
					if (arbitrateHistoryList == null) {
						arbitrateHistoryList = new ArrayList<>();
					}
					arbitrateHistoryList.clear();
					if (arbitrationMissionDetailRet.getData() != null) {
						arbitrateHistoryList.addAll(arbitrationMissionDetailRet.getData().getDataList());
					}
					showArbirateHistoryPop();
				} else {
					if (arbitrationMissionDetailRet.getCode() != null && !"600".equals(arbitrationMissionDetailRet.getCode())) {
						if (!"AUTH_ANOTHERNEW".equals(arbitrationMissionDetailRet.getCode()) && !"AUTH_EXPIRED".equals(arbitrationMissionDetailRet.getCode()) && !"S3".equals(arbitrationMissionDetailRet.getCode())) {
							ToastUtil.show(context,arbitrationMissionDetailRet.getMsg());
						}
					}
				}
			}
			@Override
			public void onFailed() {
				hideProgressDialog();
				ToastUtil.show(context, R.string.net_connect_error);
			}
		});
	}

	private void showArbirateHistoryPop() {
		arbirateHistoryPop = new ArbirateHistoryPopNew(this, arbitrateHistoryList, new ArbirateHistoryPop.OnArbirateHistoryPopListener() {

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
				backgroundAlpha(1F);
			}
		});
		backgroundAlpha(0.5F);
		arbirateHistoryPop.show();
	}

	/* Mark 评分设置 */
	private void showMarkSettingPop() {
		boolean isObjective = isShortAnswerOrComposition(questList.get(curQuestIndex).getQuestionTypeCode());
		if(!isObjective){
			return;
		}
		setScoreUnitList();
		setScoreAllList(false);
		setScoreSelList(false);
		// Settings are keyed by the item index; a single-item answer uses 0.
		int littleIndex=0;
		if(!isAnswerSingle()){
			int[] questIndex =CustomUtil.getQuestIndex(answerMarkScoreAdapter.getCurSelectIndex(),stuQuestList);
			int bigIndex=questIndex[0];
			littleIndex=questIndex[1];
		}
		List<Float> scoreUnitList = scoreUnitMap.get(littleIndex);
		Float selScoreUnit =selScoreUnitMap.get(littleIndex);
		List<Float> scoreAllList = scoreAllMap.get(littleIndex);
		List<Float> selectScoreList = selectScoreMap.get(littleIndex);
		final int finalLittleIndex = littleIndex;
		markSettingPop = new MarkSettingPop(this, scoreUnitList, selScoreUnit, scoreAllList, selectScoreList, new MarkSettingPop.OnMarkSettingListener() {
			@Override
			public void onScoreUnitItemClick(int position) {
				// A new unit rebuilds the selectable scores and clears the common choice for this
				// step.
				float scoreUnitSel = scoreUnitList.get(position);
				if (scoreUnitSel != selScoreUnitMap.get(finalLittleIndex)) {
					selScoreUnitMap.put(finalLittleIndex, scoreUnitSel);
					setScoreSelList(true);
					setScoreAllList(true);
					// The popup keeps this list object, so it takes the rebuilt values in place.
					scoreAllList.clear();
					scoreAllList.addAll(scoreAllMap.get(finalLittleIndex));
					markSettingPop.setSelScoreUnit(scoreUnitSel);
					markSettingPop.notifyScoreAllDataSetChanged();
					setAllScoreWithCommonList();
					answerSimpleScoreAdapter.notifyDataSetChanged();
				}
			}

			@Override
			public void onScoreItemClick(int position) {
				// A score tap toggles it in the common list.
				float clickScore = scoreAllList.get(position);
				if (selectScoreList.contains(clickScore)) {
					// Boxing picks List.remove(Object), so the value is removed and not the
					// element at that position.
					selectScoreList.remove(Float.valueOf(clickScore));
				} else {
					selectScoreList.add(clickScore);
				}
				markSettingPop.notifyScoreAllDataSetChanged();
				setAllScoreWithCommonList();
				answerSimpleScoreAdapter.notifyDataSetChanged();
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
			public void onDismiss() {
			}

			@Override
			public void onConfirmClick(boolean autoCommit, float selScoreUnit, List<Float> scoreUnitList, int selectPageNumUnit,
									   int pageNumUnitTimes, int pageLayoutType, int pageLayoutRow, int questionLayoutType,
									   int avgPageNum, List<Float> selectScore, List<Float> selectScorePoint,
									   List<Float> selectPageNum, List<Float> selectScoreAll) {
			}

			@Override
			public boolean onAutoCommitChanged(boolean isChecked) {
				return false;
			}
		});

		markSettingPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				backgroundAlpha(1F);
			}
		});
		backgroundAlpha(0.5F);
		markSettingPop.show();
	}


	/*
	清空所有评分设置和常用分数设置
	* */
	private void clearScoreSetting(int questionIndex,boolean isFromModify) {
		if(isFromModify || isStuMarked()){//当前学生已批阅
			initScoreUnitSelMap(questionIndex);//初始化默认分数 按照题满分
			scoreUnitMap.clear();
			scoreAllMap.clear();
			selectScoreMap.clear();
		}
		boolean isObjective = isShortAnswerOrComposition(questList.get(curQuestIndex).getQuestionTypeCode());
		if(isObjective){
			setScoreUnitList();
			setScoreAllList(false);
			setScoreSelList(false);
		}
	}
	/*
	* 当前学生是否批阅过该题
	* */
	private boolean isStuMarked() {
		if(stuQuestList != null && stuQuestList.size() > 0){
			for(StuQuestionInfoBean stuQuest : stuQuestList){
				List<StuQuestionInfoItemBean> itemInfoList = stuQuest.getItemInfoList();
				if(itemInfoList!=null && itemInfoList.size()>0) {
					for(StuQuestionInfoItemBean itemInfoBean : itemInfoList){
						if (!TextUtils.isEmpty(itemInfoBean.getScore())) {
							return true;
						}
					}
				}
			}
		}
		return false;
	}
	/**
	 * Default unit per item of the first entry: 0.5 when its saved score ends in ".5", else 1 for
	 * a full score of at least 1, 0.5 for at least 0.5, and 0 below that.
	 */
	private void initScoreUnitSelMap(int questionIndex){
		selScoreUnitMap.clear();
		boolean isObjective = isShortAnswerOrComposition(questList.get(questionIndex).getQuestionTypeCode());
		if(isObjective){
			List<StuQuestionInfoItemBean> itemInfoList = stuQuestList.get(0).getItemInfoList();
			for(int i=0;i<itemInfoList.size();i++){
				StuQuestionInfoItemBean itemInfoBean = itemInfoList.get(i);
				float questionScore=itemInfoBean.getQuestionScore();
				float selScoreUnit;
				String score = itemInfoBean.getScore();
				if(!TextUtils.isEmpty(score) && score.endsWith(".5")){
					selScoreUnit=0.5f;
				}else {
					if(questionScore>=1f){
						selScoreUnit=1f;
					}else if(questionScore>=0.5f){
						selScoreUnit=0.5f;
					}else {
						selScoreUnit=0f;
					}
				}
				selScoreUnitMap.put(i,selScoreUnit);
			}
		}
	}

	/**
	 *
	 * 设置评分单位可选列表 （0.5、1、1.5，之后按整数递增，最多到10分）
	 */
	private void setScoreUnitList() {
		int bigIndex=0,littleIndex=0;
		if(!isAnswerSingle()){
			int[] questIndex =CustomUtil.getQuestIndex(answerMarkScoreAdapter.getCurSelectIndex(),stuQuestList);
			bigIndex=questIndex[0];
			littleIndex=questIndex[1];
		}

		List<Float> scoreUnitList = scoreUnitMap.get(littleIndex);
		if(scoreUnitList!=null && scoreUnitList.size()>0){
			return;
		}
		StuQuestionInfoItemBean littleItemBean = stuQuestList.get(bigIndex).getItemInfoList().get(littleIndex);
		float questionScore=littleItemBean.getQuestionScore();
		scoreUnitList = new ArrayList<>();
		if (questionScore >= 0.5f) {
			scoreUnitList.add(0.5f);
		}
		if (questionScore >= 1) {
			scoreUnitList.add(1f);
		}
		if (questionScore >= 1.5f) {
			scoreUnitList.add(1.5f);
		}
		if (questionScore >= 2) {
			int showCount = 10;
			if (questionScore < showCount) {
				showCount = (int) questionScore;
			}
			for (int i = 2; i <= showCount; i++) {
				scoreUnitList.add((float) i);
			}
		}
		scoreUnitMap.put(littleIndex,scoreUnitList);
	}

	/**
	 * Selectable scores from 0 in steps of the chosen unit below the full score, then the full
	 * score itself. Unit 1, full 4 gives 0..4; unit 1.5 gives 0, 1.5, 3, 4. Cached per step unless
	 * isModify is set; an entry in selScoreUnitMap is required.
	 */
	private void setScoreAllList(boolean isModify) {
		int bigIndex=0,littleIndex=0;
		if(!isAnswerSingle()){
			int[] questIndex =CustomUtil.getQuestIndex(answerMarkScoreAdapter.getCurSelectIndex(),stuQuestList);
			bigIndex=questIndex[0];
			littleIndex=questIndex[1];
		}
		List<Float> scoreAllList = scoreAllMap.get(littleIndex);
		if(scoreAllList!=null && scoreAllList.size()>0 && !isModify){
			return;
		}

		StuQuestionInfoItemBean littleItemBean = stuQuestList.get(bigIndex).getItemInfoList().get(littleIndex);
		float selScoreUnit=selScoreUnitMap.get(littleIndex);
		float questionScore=littleItemBean.getQuestionScore();
		float f = 0;
		scoreAllList = new ArrayList<>();
		// 单位分为0时只保留满分
		while (selScoreUnit > 0 && f < questionScore) {
			scoreAllList.add(f);
			f += selScoreUnit;
		}
		scoreAllList.add(questionScore);
		scoreAllMap.put(littleIndex,scoreAllList);
	}

	/**
	 * Makes sure the step has a common-score list; isModify empties it. The same object stays in
	 * the map, so the settings popup edits it directly.
	 */
	private void setScoreSelList(boolean isModify) {
		int bigIndex=0,littleIndex=0;
		if(!isAnswerSingle()){
			int[] questIndex =CustomUtil.getQuestIndex(answerMarkScoreAdapter.getCurSelectIndex(),stuQuestList);
			bigIndex=questIndex[0];
			littleIndex=questIndex[1];
		}
		List<Float> selectScoreList = selectScoreMap.get(littleIndex);
		if(selectScoreList!=null && selectScoreList.size()>0 && !isModify){
			return;
		}
		if(selectScoreList!=null){
			selectScoreList.clear();
		}else {
			selectScoreList = new ArrayList<>();
		}
		selectScoreMap.put(littleIndex,selectScoreList);
	}
	//拼接所有全部评分+可选评分的评分List数组
	private void setAllScoreWithCommonList() {
		allScoreWithCommonList.clear();
		int bigIndex=0,littleIndex=0;
		if(!isAnswerSingle()){
			int[] questIndex =CustomUtil.getQuestIndex(answerMarkScoreAdapter.getCurSelectIndex(),stuQuestList);
			bigIndex=questIndex[0];
			littleIndex=questIndex[1];
		}
		List<Float> selectScoreList = selectScoreMap.get(littleIndex);
		List<Float> scoreAllList = scoreAllMap.get(littleIndex);
		float quesScore =scoreAllList.get(scoreAllList.size()-1);
		if(selectScoreList!=null && selectScoreList.size()>0){
			allScoreWithCommonList.addAll(selectScoreList);
		}
		Collections.sort(allScoreWithCommonList);
		if(!allScoreWithCommonList.contains(quesScore)){//将评分=题总分添加到集合中
			allScoreWithCommonList.add(quesScore);
		}
		if(scoreAllList!=null && scoreAllList.size()>0){
			for(Float fl :scoreAllList){
				if(!allScoreWithCommonList.contains(fl)){
					allScoreWithCommonList.add(fl);
				}
			}
		}

	}

	/**
	 * Processed count for arbitration: missions minus unmarked, e.g. 20 missions with 5 open shows
	 * "(已处理15份)".
	 */
	private void setArbitrateMarkedCount() {
		int unMarkStuCount = getUnmarkStuCount(questionMissionsList);
		int markedCount = questionMissionsList.size()-unMarkStuCount;
		stuMarkedCountTv.setText("(已处理"+markedCount+"份)");
	}

	/**
	 * DoodleView that makes brush strokes final, keeps pen sizes per pen, passes size and colour
	 * changes to the selected item, and deselects before undo or clear.
	 */
	private class DoodleViewWrapper extends DoodleView {
		private Map<IDoodleShape, Integer> mBtnShapeIds;
		{
			mBtnShapeIds= new HashMap<>();
			mBtnShapeIds.put(DoodleShape.HAND_WRITE,R.id.btn_hand_write);
			mBtnShapeIds.put(DoodleShape.ARROW,R.id.btn_arrow);
			mBtnShapeIds.put(DoodleShape.LINE,R.id.btn_line);
			mBtnShapeIds.put(DoodleShape.HOLLOW_CIRCLE,R.id.btn_holl_circle);
			mBtnShapeIds.put(DoodleShape.FILL_CIRCLE,R.id.btn_fill_circle);
			mBtnShapeIds.put(DoodleShape.HOLLOW_RECT,R.id.btn_holl_rect);
			mBtnShapeIds.put(DoodleShape.FILL_RECT,R.id.btn_fill_rect);
		}

		public DoodleViewWrapper(Context context, Bitmap bitmap, IDoodleListener listener) {
			super(context, bitmap, listener);
			mLastIsDrawableOutside = null;
		}

		public DoodleViewWrapper(Context context, Bitmap bitmap, IDoodleListener listener, IDoodleTouchDetector defaultDetector) {
			super(context, bitmap, listener, defaultDetector);
			mLastIsDrawableOutside = null;
		}

		/**
		 * Items drawn with the brush cannot be selected or moved afterwards.
		 */
		@Override
		public void addItem(IDoodleItem item) {
			super.addItem(item);
			final IDoodlePen pen = mDoodle.getPen();
			if (pen == DoodlePen.BRUSH) {
				item.setDoodleEditable(false);
			}
		}

		/**
		 * With nothing selected, choosing a pen applies its size from mPenSizeMap.
		 */
		@Override
		public void setPen(IDoodlePen pen) {
			final IDoodlePen oldPen = getPen();


			super.setPen(pen);

			if (mTouchGestureListener.getSelectedItem() == null) { // 根据笔刷修改画笔的大小
				Float size = mPenSizeMap.get(pen);
				if (size != null) {
					mDoodle.setSize(size);
				}

				if (pen == DoodlePen.BRUSH || pen == DoodlePen.MOSAIC || pen == DoodlePen.COPY
						|| pen == DoodlePen.ERASER || pen == DoodlePen.TEXT || pen == DoodlePen.BITMAP) {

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

		/**
		 * The colour reaches the selected item only when the previous pen allows colour changes; a
		 * copy is passed, so later changes do not alter the item.
		 */
		@Override
		public void setColor(IDoodleColor color) {
			final IDoodlePen oldPen = getPen();


			super.setColor(color);

			DoodleColor doodleColor = (color instanceof DoodleColor ? (DoodleColor) color : null);
			if (doodleColor != null && canChangeColor(oldPen) && mTouchGestureListener.getSelectedItem() != null) {
				mTouchGestureListener.getSelectedItem().setColor(getColor().copy());
			}
		}

		@Override
		public void enableZoomer(boolean enable) {
			super.enableZoomer(enable);
		}

		/**
		 * Deselects before undoing, so no selection is left pointing at a removed item.
		 */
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

		Boolean mLastIsDrawableOutside;

		/**
		 * Leaving edit mode recentres the image, applies the current pen again when nothing is
		 * selected and clears the selection.
		 */
		@Override
		public void setEditMode(boolean editMode) {
			if (editMode == isEditMode()) { // 跟现在的模式一样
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
				if (mTouchGestureListener.getSelectedItem() == null) { //重新应用笔类型
					setPen(this.getPen());
				}
				mTouchGestureListener.setSelectedItem(null);
			}
		}
	}

	private void clearGlidePic() {

	}
}
