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

/**
 * Marking screen for student answers: view bindings, state fields and the click listeners
 * that drive score entry, doodle annotation and committing of marks.
 */
public class ExamMarkActivity extends BaseActivity implements PermissionManager.OnPermissionListener {

    public static final String TAG = "ExamMarkActivity";
    /**
     * This is negative and not -1 or 0, so it cannot be mistaken for RESULT_OK or RESULT_CANCELED.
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
    private List<QuestionInfoBean> questList = new ArrayList<>();
    private List<QuestionMissionsBean> questionMissionsList = new ArrayList<>();
    private List<StuQuestionInfoBean> stuQuestList = new ArrayList<>();
    private boolean isAssist = false;
    //当前学生是第几个问题
    private int curQuestIndex = -1;
    //当前学生列表的index
    private int curStuInex = 0;
    private QuestionMissionsBean curStu;
    private boolean isMarkedBySimple = false;
    private boolean isAnswerSimple = false;
    /**
     * "-1" means no score has been chosen yet, the same marker the item click check treats as
     * unscored.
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
    private ValueAnimator mRotateAnimator;
    private static final String SCORE_DOODLE_ITEM = "SCORE_DOODLE_ITEM";
    private static final String RIGHT_OR_WRONG_DOODLE_ITEM = "RIGHT_OR_WRONG_DOODLE_ITEM";
    //map保存涂鸦笔的粗细,key:笔,value:粗细,一一对应.
    private Map<IDoodlePen, Float> mPenSizeMap = new HashMap<>();
    private List<String> mImagePaths = new ArrayList<>();
    private int[] mFuncIds = {R.id.pen_hand_iv};
    /**
     * This holds one of the FUNC_ values below and starts at FUNC_NONE.
     */
    private int curFuncId = 0;
    /**
     * These values are compared against curFuncId and must stay distinct.
     */
    private static final int FUNC_NONE = 0;
    private static final int FUNC_RIGHT = 1;
    private static final int FUNC_WRONG = 2;
    private static final int FUNC_HALF_RIGHT = 3;
    public static final String KEY_PARAMS = "key_doodle_params";
    public static final int DEFAULT_BITMAP_SIZE = 30;
    public static final int DEFAULT_MOSAIC_SIZE = 20;
    public static final int DEFAULT_COPY_SIZE = 20;
    public static final int DEFAULT_TEXT_SIZE = 16;
    /**
     * These two request codes must differ so permission and settings results can be told apart.
     */
    private static final int REQUEST_CODE_PERMISSION_STORAGE = 1;
    private static final int REQUEST_CODE_SETTING_STORAGE = 2;
    private boolean isShowMarkingImg = false;
    private boolean hasLoadImg = false;
    private IDoodle mDoodle;
    private DoodleParams mDoodleParams;
    private DoodleView mDoodleView;
    private String mImagePath;
    private MarkingTaskListBean markingTaskListBean;
    private boolean autoCommit = false;
    private boolean autoCommitNex = false;
    private boolean halfScoreStep = false;
    @BindView(R.id.next_stu_mid_iv)
    ImageView nextStuMidIv;
    @BindView(R.id.pre_stu_mid_iv)
    ImageView preStuMidIv;
    private boolean doodleEnable = false;
    private String roleType;
    private String examStatus;
    private List<ExceptionQuestionLabelsBean> exceptionQuestionLabelsList = new ArrayList<>();
    private OnRecyclerItemClickListener onBlankScoreItemClickListener = new OnRecyclerItemClickListener() {
        @Override
        public void onItemClick(int position) {
            // The returned pair maps the flat adapter position to a question: [0] indexes
            // stuQuestList and [1] indexes that question's item list. The adapter's flattened
            // order must follow stuQuestList.
            int[] questIndex = CustomUtil.getQuestIndex(position, stuQuestList);
            StuQuestionInfoBean questionInfoBean = stuQuestList.get(questIndex[0]);
            List<StuQuestionInfoItemBean> itemInfoList = questionInfoBean.getItemInfoList();
            StuQuestionInfoItemBean stuQuestionInfoItemBean = itemInfoList.get(questIndex[1]);
            String curMarkScore = stuQuestionInfoItemBean.getCurMarkScore();
            // Tapping a blank toggles its score between zero and full marks, and an unscored blank
            // becomes zero first. For a blank worth 2, taps give "0", then "2", then "0" again.
            // The match is on text, so a full score only counts if it is stored exactly as "" +
            // getQuestionScore().
            if (TextUtils.isEmpty(curMarkScore) || curMarkScore.equals("" + stuQuestionInfoItemBean.getQuestionScore())) {
                stuQuestionInfoItemBean.setCurMarkScore("0");
            } else {
                stuQuestionInfoItemBean.setCurMarkScore("" + stuQuestionInfoItemBean.getQuestionScore());
            }
            blankScoreAdapter.notifyItemChanged(position);
            boolean answerCanCommit = answerCanCommit();
            // The commit button is fully opaque when the student is already marked, or when every
            // score is entered and auto commit is off. With auto commit on, an unmarked student's
            // button stays dimmed because the commit happens on its own.
            if (isStuMarked(curStu)) {
                commitNewLl.setAlpha(1f);
            } else if (answerCanCommit && !autoCommit) {
                commitNewLl.setAlpha(1f);
            } else {
                commitNewLl.setAlpha(0.5f);
            }
            // Auto commit fires only for a student not yet marked, so re-scoring an already marked
            // student never submits again from here.
            if (answerCanCommit && autoCommit) {
                if (!isStuMarked(curStu)) {
                    handleCommitNew();
                }
            }
        }
    };
    private int operType;
    private OnRecyclerItemClickListener onAnswerMarkScoreItemClickListener = new OnRecyclerItemClickListener() {
        @Override
        public void onItemClick(int position) {
            int curSelectIndex = answerMarkScoreAdapter.getCurSelectIndex();
            // Moving forward to a later item is refused while the current item has no score,
            // either empty or the "-1" marker. Moving back, or staying on the same item, is always
            // allowed.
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
     * -1 means no score is selected.
     */
    private float curSelScore = -1;
    private StuQuestionInfoEfficientBean stuQuestionInfoEfficientBean;
    private ProblemHistoryPop problemHistoryPop;
    private List<StuQuestionInfoBean> problemQuestList = new ArrayList<>();
    private List<List<StuQuestionInfoBean>> problemQuestGroupList = new ArrayList<>();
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
    private AnswerSimpleScoreAdapterNew.OnSimpleScoreItemClickListener onSimpleScoreItemClickListener = new AnswerSimpleScoreAdapterNew.OnSimpleScoreItemClickListener() {
        @Override
        public void onItemClick(int position, String score) {
            isMarkedBySimple = true;
            answerSore = score;
            // A single-answer question stores the score in the first item of the first question
            // without checking for empty. The multi-item path below ignores an empty score.
            if (isAnswerSingle()) {
                List<StuQuestionInfoItemBean> infoItemBeanList = stuQuestList.get(0).getItemInfoList();
                infoItemBeanList.get(0).setCurMarkScore(answerSore);
                handleAnswerScore(getFormatScore(answerSore));
                showAnswerUI(isAnswerSimple);
            } else {
                if (TextUtils.isEmpty(answerSore)) {
                    // This return also skips the auto commit check below, so an empty score never
                    // triggers a commit.
                    return;
                }
                setAnswerMarkScore(score, false);
                int adapterItemCount = answerMarkScoreAdapter.getAdapterItemCount();
                int curSelectIndex = answerMarkScoreAdapter.getCurSelectIndex();
                // Selection moves to the next item only when the current one is not the last. On
                // the last item it stays put, so the next tap overwrites that score.
                if (curSelectIndex < adapterItemCount - 1) {
                    int curIndex = curSelectIndex + 1;
                    answerMarkScoreAdapter.setCurSelectIndex(curIndex);
                    answerMarkScoreAdapter.notifyDataSetChanged();
                    // The score lists are rebuilt before showAnswerUI redraws the newly selected
                    // item.
                    setScoreAllList(false);
                    showAnswerUI(false, curIndex);
                }
            }
            // This runs after either path, so the last score that completes the answer triggers
            // the commit without a separate tap.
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
    private Map<Integer, List<Float>> scoreUnitMap = new HashMap<>();
    private Map<Integer, Float> selScoreUnitMap = new HashMap<>();
    private Map<Integer, List<Float>> scoreAllMap = new HashMap<>();
    private DoodleOnTouchGestureListener mTouchGestureListener;
    /**
     * Keyed by name, so storing a second item under the same key replaces the first.
     */
    private Map<String, IDoodleSelectableItem> canRemoveDoodleItem = new HashMap<>();
    private String curTypical;
    private OkGo okGoInstance;
    private Map<Integer, List<Float>> selectScoreMap = new HashMap<>();
    private List<Float> allScoreWithCommonList = new ArrayList<>();
    private List<StuQuestionInfoBean> groupQustions = new ArrayList<>();

    private int curPaperLoadIndex;
    private int curLoadIndex;

    private static final int MSG_SAVING_MARK = 0;

    // Commits the marking info with the uploaded image urls once saving is signalled
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_SAVING_MARK) {
                commitMarkinginfo(imgUrls);
            }
        }
    };

    private boolean isChangingStu = false;
    private HomeworkRemarkDialog homeworkRemarkDialog;

    private List<String> mPaperImagePaths = new ArrayList<>();

    private int curUploadIndex = 0;

    private List<String> imgUrls = new ArrayList<>();
    HomeworkRemarkDialog.OnDialogClickListener hwDialogClickListener = new HomeworkRemarkDialog.OnDialogClickListener() {
        @Override
        public void onOkClick() {
            // Confirming the dialog calls handleClear with true.
            handleClear(true);
        }
    };
}
