package cn.selmemex.onlineexam.activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import cn.hzw.doodle.DoodleParams;
import cn.selmemex.onlineexam.R;
import cn.selmemex.onlineexam.entity.ExamMarkPreloadBean;
import cn.selmemex.onlineexam.entity.ExamPaperRoleBean;
import cn.selmemex.onlineexam.entity.MarkingTaskListBean;
import cn.selmemex.onlineexam.entity.QuestionInfoBean;
import cn.selmemex.onlineexam.entity.QuestionMissionsBean;
import cn.selmemex.onlineexam.entity.StuQuestionInfoBean;
import cn.selmemex.onlineexam.entity.StuQuestionInfoItemBean;
import cn.selmemex.onlineexam.enums.ExamMarkPreloadStage;
import cn.selmemex.onlineexam.enums.ExamMarkPreloadState;
import cn.selmemex.onlineexam.ui.adapter.BatchMarkContentAdapter;
import cn.selmemex.onlineexam.ui.adapter.exammark.AnswerMarkScoreAdapter;
import cn.selmemex.onlineexam.ui.adapter.exammark.AnswerScoreResultAdapter;
import cn.selmemex.onlineexam.ui.adapter.exammark.AnswerSimpleScoreAdapterNewLand;
import cn.selmemex.onlineexam.ui.adapter.exammark.ExamBlankScoreAdapter;
import cn.selmemex.onlineexam.ui.view.dragview.VDHLayout;
import cn.selmemex.onlineexam.utils.PermissionManager;
import cn.selmemex.onlineexam.utils.SPUtils;
import cn.selmemex.onlineexam.utils.StatusBarUtil;
import cn.selmemex.onlineexam.utils.ToastUtil;
import cn.selmemex.onlineexam.utils.log.Logger;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ExamMarkActivityLand extends BaseActivity implements PermissionManager.OnPermissionListener {

    @BindView(R.id.title_tv)
    TextView titleTv;//标题

    private String examStatus;

    @BindView(R.id.mark_progress_rl)
    RelativeLayout markProgressRl;//阅卷进度
    @BindView(R.id.exception_question_rl)
    RelativeLayout exceptionQuestionRl;//异常题目
    @BindView(R.id.score_board_rl)
    RelativeLayout scoreBoardRl;//分数部分

    //申诉审核
    @BindView(R.id.arbirate_history_rl)
    RelativeLayout arbirateHistoryRl;//仲裁历史
    @BindView(R.id.question_index_arbirate_rl)
    RelativeLayout questionIndexArbirateRl;//仲裁历史题目选择(横屏)
    @BindView(R.id.question_index_arbirate_rl_port)
    RelativeLayout questionIndexArbirateRlPort;//仲裁历史题目选择(竖屏)

    //原卷回评
    @BindView(R.id.question_index_problem_rl)
    RelativeLayout questionIndexProblemRl;
    @BindView(R.id.question_index_problem_rl_port)
    RelativeLayout questionIndexProblemRlPort;
    @BindView(R.id.problem_record_rl)
    RelativeLayout problemRecordRl;//回评记录
    @BindView(R.id.original_paper_rl)
    RelativeLayout originalPaperRl;//原始答题图片
    @BindView(R.id.problem_subinfo_ll)
    LinearLayout problemSubinfoLl;
    @BindView(R.id.problem_subinfo_line_v)
    View problemSubinfoLineV;

    @BindView(R.id.question_index_tv)
    TextView questionIndexTv;//题目索引
    @BindView(R.id.quest_select_iv)
    ImageView questSelectIv;



    //stu部分
    @BindView(R.id.stu_sel_rl)
    RelativeLayout stuSelRl;
    @BindView(R.id.auto_commit_tv)
    TextView autoCommitTv;
    private String answerSore = "-1";

    private OkGo okGoInstance;
    private SPUtils mSpUtils;
    private Gson mGson;
    private MarkingTaskListBean markingTaskListBean;
    private String roleType;

    private List<QuestionInfoBean> questList = new ArrayList<>();

    private List<StuQuestionInfoBean> stuQuestList = new ArrayList<>();

    private boolean isAssist = false;

    private int curQuestIndex = -1;

    private AnswerSimpleScoreAdapterNewLand answerSimpleScoreAdapter;
    private BatchMarkContentAdapter batchMarkContentAdapter;
    private ExamBlankScoreAdapter blankScoreAdapter;
    private AnswerMarkScoreAdapter answerMarkScoreAdapter;
    private AnswerScoreResultAdapter answerScoreResultAdapter;

    private boolean isAnswerSimple = true;

    private float curSelScore = -1;
    private List<Float> allScoreWithCommonList = new ArrayList<>();
    private int curScoreType = 1;
    private ExamMarkPreloadBean preloadBean = new ExamMarkPreloadBean();

    @BindView(R.id.quest_score_vdh)
    VDHLayout questScoreVdh;

    @BindView(R.id.answer_simple_score_rv)
    RecyclerView answerSimpleScoreRv;
    @BindView(R.id.blank_score_rv)
    RecyclerView blankScoreRv;
    @BindView(R.id.answer_item_score_rv)
    RecyclerView answerItemScoreRv;
    @BindView(R.id.answer_item_score_result_rv)
    RecyclerView answerItemScoreResultRv;

    private boolean hasEnterAssistMode = false;

    private boolean needHideError = false;

    private int operType;

    private int curPaperLoadIndex ;

    private QuestionMissionsBean curStu;

    private DoodleParams mDoodleParams;

    private List<String> mPaperImagePaths = new ArrayList<>();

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

}
