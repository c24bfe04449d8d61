package cn.selmemex.onlineexam.activity;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import cn.hzw.doodle.core.IDoodle;
import cn.selmemex.onlineexam.R;
import cn.selmemex.onlineexam.entity.ExamMarkPreloadBean;
import cn.selmemex.onlineexam.entity.QuestionInfoBean;
import cn.selmemex.onlineexam.entity.QuestionMissionsBean;
import cn.selmemex.onlineexam.entity.StuQuestionInfoBean;
import cn.selmemex.onlineexam.ui.adapter.BatchMarkContentAdapter;
import cn.selmemex.onlineexam.ui.adapter.exammark.AnswerMarkScoreAdapter;
import cn.selmemex.onlineexam.ui.adapter.exammark.AnswerScoreResultAdapter;
import cn.selmemex.onlineexam.utils.CustomUtil;
import cn.selmemex.onlineexam.utils.DownloadUtil;
import cn.selmemex.onlineexam.utils.ImageCacheUtils;
import cn.selmemex.onlineexam.utils.PermissionManager;
import cn.selmemex.onlineexam.utils.ToastUtil;
import cn.selmemex.onlineexam.utils.log.Logger;
import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExamMarkActivityLand extends BaseActivity implements PermissionManager.OnPermissionListener {

    @BindView(R.id.doodle_container)
    FrameLayout doodleContainer;

    /*画布*/
    private IDoodle mDoodle;

    /*画布使用的本地图片路径*/
    private List<String> mImagePaths = new ArrayList<>();
    private int[] mFuncIds = new int[]{ R.id.pen_hand_iv, };

    /*是否显示教师批改图片*/
    private boolean isShowMarkingImg = false;

    @BindView(R.id.no_answer_tv)
    TextView noAnswerTv;

    @BindView(R.id.pen_hand_iv)
    ImageView penHandIv;


    @BindView(R.id.answer_simple_commit_rl)
    LinearLayout answerSimpleCommitRl;

    @BindView(R.id.answer_sore_commit_ll)
    LinearLayout answerSoreCommitLl;

    @BindView(R.id.answer_sore_result_tv)
    TextView answerSoreResultTv;

    @BindView(R.id.answer_sore_half_tv)
    TextView answerSoreHalfTv;

    /*当前页面是否加载图片*/
    private boolean hasLoadImg = false;

    /*题目列表*/
    private List<QuestionInfoBean> questList = new ArrayList<>();

    private List<StuQuestionInfoBean> stuQuestList = new ArrayList<>();

    /*当前学生*/
    private QuestionMissionsBean curStu;

    private boolean isAssist =false;

    /*有多个答案时，得分列表适配器*/
    private AnswerScoreResultAdapter answerScoreResultAdapter;
    private AnswerMarkScoreAdapter answerMarkScoreAdapter;


    /**
     * Starts at -1. It must hold a valid questList index before any method here that reads the
     * current question runs.
     */
    private int curQuestIndex = -1;

    /*是否通过简单批改提交*/
    private boolean isMarkedBySimple = false;

    /*是否是分数简单批改*/
    private boolean isAnswerSimple = true;

    /*分数答题结果*/
    private String answerSore = "-1";

    private boolean autoCommit = false;

    /**
     * Unit score per sub-question. The key is the sub-question index, except in
     * setHalfScoreVisible, where it is the selected list index.
     */
    private Map<Integer, Float> selScoreUnitMap = new HashMap<>();

    /*图片合并方式*/
    private int curPicMergeType = 2;

    /*分数面板是否第一次进入*/
    private boolean scorePanelHint = true;

    /*是否正在提交*/
    private boolean isCommitting = false;

    /*预加载对象*/
    private ExamMarkPreloadBean preloadBean = new ExamMarkPreloadBean();

    /*当前正在切换学生中*/
    private boolean isChangingStu = false;

    /*当前批量批改列表适配器*/
    private BatchMarkContentAdapter batchMarkContentAdapter;

    private List<String> mPaperImagePaths = new ArrayList<>();
    private boolean isLoadImg = false;
    private int curPaperLoadIndex;
    private int curLoadIndex;
    private List<String> imgUrls = new ArrayList<>();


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
}
