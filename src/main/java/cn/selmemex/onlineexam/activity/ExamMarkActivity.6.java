package cn.selmemex.onlineexam.activity;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import cn.hzw.doodle.DoodlePen;
import cn.hzw.doodle.DoodleView;
import cn.hzw.doodle.core.IDoodle;
import cn.selmemex.onlineexam.R;
import cn.selmemex.onlineexam.entity.ImageItem;
import cn.selmemex.onlineexam.entity.QuestionMissionsBean;
import cn.selmemex.onlineexam.entity.StuQuestionInfoBean;
import cn.selmemex.onlineexam.entity.StuQuestionInfoItemBean;
import cn.selmemex.onlineexam.ui.adapter.exammark.AnswerMarkScoreAdapter;
import cn.selmemex.onlineexam.ui.adapter.exammark.AnswerScoreResultAdapter;
import cn.selmemex.onlineexam.utils.CustomUtil;
import cn.selmemex.onlineexam.utils.FastClickUtils;
import cn.selmemex.onlineexam.utils.PermissionManager;
import cn.selmemex.onlineexam.utils.ToastUtil;
import cn.selmemex.onlineexam.utils.log.Logger;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ExamMarkActivity extends BaseActivity implements PermissionManager.OnPermissionListener {

    @BindView(R.id.answer_mark_right_iv)
    ImageView answerMarkRightIv;
    @BindView(R.id.answer_mark_half_right_iv)
    ImageView answerMarkHalfRightIv;
    @BindView(R.id.answer_mark_wrong_iv)
    ImageView answerMarkWrongIv;

    @BindView(R.id.answer_simple_commit_rl)
    LinearLayout answerSimpleCommitRl;
    @BindView(R.id.answer_sore_commit_ll)
    LinearLayout answerSoreCommitLl;
    @BindView(R.id.answer_sore_result_tv)
    TextView answerSoreResultTv;

    @BindView(R.id.auto_commit_tv)
    TextView autoCommitTv;

    @BindView(R.id.model_good_iv)
    ImageView modelGoodIv;
    @BindView(R.id.model_bad_iv)
    ImageView modelBadIv;


    private AnswerMarkScoreAdapter answerMarkScoreAdapter;

    private AnswerScoreResultAdapter answerScoreResultAdapter;

    /**
     * Student list for the current question; an empty list blocks student selection.
     */
    private List<QuestionMissionsBean> questionMissionsList = new ArrayList<>();
    private List<StuQuestionInfoBean> stuQuestList = new ArrayList<>();
    private QuestionMissionsBean curStu;
    /**
     * -1 until a question is chosen.
     */
    private int curQuestIndex = -1;
    /**
     * "EXCELLENT", "TYPICAL_MISTAKE" or empty/null for neither.
     */
    private String curTypical; //标记优秀或典型错误

    private boolean isAssist = false; //是否协助
    private boolean isMarkedBySimple = false; //是否通过简约方式标记
    private boolean isAnswerSimple = false; //是否为简约方式
    /**
     * "-1" means no score has been entered yet; the simple commit in the single-item case refuses
     * to submit while it holds this value.
     */
    private String answerSore = "-1";

    private boolean autoCommit = false; //自动提交
    /**
     * Guards the previous/next student handlers so only one switch runs at a time.
     */
    private boolean isChangingStu = false; //是否正在切换学生，一次切一个

    private int operType; //操作类型

    private IDoodle mDoodle;
    private DoodleView mDoodleView;
    private ValueAnimator mRotateAnimator;
    /**
     * Must be true before any doodle tool except clear responds.
     */
    private boolean hasLoadImg = false;

    /**
     * Local files of the downloaded paper pages, in page order; cleared before each new download
     * run.
     */
    private List<String> mPaperImagePaths = new ArrayList<>();
    /**
     * Index of the next URL to download; reset to 0 after success or failure.
     */
    private int curPaperLoadIndex;

    private List<String> imgUrls = new ArrayList<>();

    private void skip2GalleryActivity(String path) {
        // The merged image is passed as the only item in the list.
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
        // Pages download one at a time: each success appends its file and recurses with the next
        // index, so mPaperImagePaths stays in URL order. When the index passes the end (at once
        // for an empty list), the files are merged into one image and opened. The index goes back
        // to 0 so the next request starts from the first page.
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
                        // On failure the index is reset but files already fetched stay in
                        // mPaperImagePaths. The original-paper click clears that list before it
                        // starts again.
                        curPaperLoadIndex = 0;

                        ToastUtil.show(context, "图片加载失败");
                    }

                    @Override
                    public void onResourceReady(File resource, GlideAnimation<? super File> glideAnimation) {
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
        if (!answerCanCommit()) return;

        // Exactly one of these two paths runs: a plain commit when nothing has been drawn, or a
        // doodle save otherwise. The same three-way null/empty check is repeated in several click
        // cases, so keep them in step.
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
        isMarkedBySimple = false; //通过点击分值的方式标记的
        StuQuestionInfoItemBean item = getStuQuestItemBean(answerMarkScoreAdapter.getCurSelectIndex());
        float fullScore = item.getQuestionScore();
        String formatScore;

        // Two sentinels come from the keypad: -1 means full score and -2 means blank. Blank is
        // stored as the string "-1", the same marker answerSore starts with.
        if (score == -1) { //满分
            formatScore = fullScore + "";
        } else if (score == -2) { //空分
            formatScore = "-1";
        } else {
            float tempScore;
            String answerSoreStr = answerSoreResultTv.getText().toString();

            // The half key toggles the .5 part of the displayed score. For example, "3" becomes
            // 3.5 and "3.5" becomes 3.0, so repeated taps never stack halves.
            if (score == 0.5f) {
                if (!TextUtils.isEmpty(answerSoreStr)) {
                    String[] split = answerSoreStr.split("\\.");
                    // This only works while the displayed text parses as a plain number, because
                    // Float.valueOf is given the raw text.
                    if (split != null && split.length == 2 && split[1].equals("5")) { //避免连续点一或者点5的情况
                        tempScore = Float.valueOf(answerSoreStr) - score;
                    } else {
                        tempScore = Float.valueOf(answerSoreStr) + score;
                    }
                } else {
                    tempScore = score;
                }
            } else {
                // A digit is appended to the integer part of the current score, and any fraction
                // is dropped. For example, "1.5" then 2 gives "1" + "2.0" = 12.0. A leading "0" is
                // replaced rather than extended, so "0" then 7 gives 7.0.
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

            // Entries above the question's full score are clamped. For example, "3" then 5 gives
            // 35, which is stored as 10 when the full score is 10.
            if (tempScore > fullScore) {
                formatScore = fullScore + "";
            } else {
                formatScore = tempScore + "";
            }
        }

        formatScore = getFormatScore(formatScore);
        // "-1" means no score. The text is cleared and both commit buttons get their disabled
        // backgrounds.
        if ("-1".equals(formatScore)) {
            answerSoreResultTv.setText("");
            answerSimpleCommitRl.setBackgroundResource(R.drawable.answer_simple_commit_bg_disable);
            answerSoreCommitLl.setBackgroundResource(R.drawable.answer_score_commit_disable);
        } else {
            answerSoreResultTv.setText(CustomUtil.getScoreText(formatScore));
            answerSimpleCommitRl.setBackgroundResource(R.drawable.answer_simple_commit_bg_shape);
            answerSoreCommitLl.setBackgroundResource(R.drawable.answer_score_commit_bg);
        }

        // With a single answer item, the score goes straight into the first item of the first
        // student question and into answerSore. That is what the simple commit checks later.
        if (isAnswerSingle()) {
            answerSore = formatScore;
            ((StuQuestionInfoItemBean) stuQuestList.get(0).getItemInfoList().get(0)).setCurMarkScore(formatScore);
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
        // Every button here, the score keypad included, goes through this guard. A tap that it
        // treats as too fast is dropped entirely.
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
                // curTypical holds "EXCELLENT", "TYPICAL_MISTAKE" or empty. Selecting one
                // deselects the other, and tapping the active one clears it.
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
                // Under this condition the toggle is only greyed out; autoCommit is left
                // unchanged.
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
                // While auto-commit is on, a manual commit is ignored until the current student
                // counts as marked.
                if (autoCommit && !isStuMarked(curStu)) return;
                handleCommitNew();
                break;
            case R.id.answer_sore_commit_ll: //提交答案
                String score;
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
                    // Multi-item path: an empty result text means nothing was entered. Otherwise
                    // the displayed score is applied as a mark rather than committed directly.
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
                if (isAnswerSingle()) {
                    // In the single-item case, the commit is refused while answerSore still holds
                    // the "-1" no-score marker.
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
                    // The stored URL may join several page images with "@##@". Each piece is
                    // fetched as its own page.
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

                if (isChangingStu)
                    return;
                // The flag is raised before the checks and lowered on every early return. On the
                // path that reaches getStuQuestionInfo it stays raised, so further taps are
                // ignored until it is cleared again.
                isChangingStu = true;

                // Moving forward is blocked while assisting, on the last student, or while the
                // current student is unmarked, unless operType is 1.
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

                // The first student blocks going back, except in assist mode.
                if (!isAssist && isFirstStu(curStu)) {
                    isChangingStu = false;
                    return;
                }

                // In assist mode, going back leaves assist and reloads the current student instead
                // of moving to the previous one.
                if (isAssist) {
                    isAssist = false;
                    getStuQuestionInfo(curQuestIndex, curStu);
                    return;
                }
                // When there is no previous student nothing is loaded, and the flag is not lowered
                // here.
                if (getPreStu(curStu) != null) {
                    getStuQuestionInfo(curQuestIndex, getPreStu(curStu));
                }
                break;
            case R.id.stu_select_iv: //选择学生
                if (questionMissionsList == null || questionMissionsList.size() == 0) {
                    ToastUtil.show(this, "未获取到学生列表");
                    return;
                }
                getQuestionMissionsApp(curQuestIndex, false, true, false);
                break;
            case R.id.answer_mark_modify_iv: //反馈修改
                showAnswerUI(true, answerMarkScoreAdapter.getCurSelectIndex());
                break;
            case R.id.answer_mark_right_iv:
                setAnswerMarkScoreRight(false);
                break;
            case R.id.answer_mark_half_right_iv:
                setAnswerMarkScoreHalfRight(true);
                answerMarkRightIv.setBackgroundResource(R.drawable.mark_right_bg);
                answerMarkHalfRightIv.setBackgroundResource(R.drawable.mark_half_right_bg_selected);
                answerMarkWrongIv.setBackgroundResource(R.drawable.mark_wrong_bg);
                break;
            case R.id.answer_mark_wrong_iv:
                setAnswerMarkScoreWrong(false);
                break;
            case R.id.answer_score_change_iv: //展开改分视图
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
                // The drawing tools do nothing until hasLoadImg is set, because they act on
                // mDoodle and mDoodleView.
                if (!hasLoadImg) {
                    return;
                }
                // Tapping the selected brush again deselects it and turns edit mode back on.
                // Selecting it makes it the only selected tool, turns edit mode off and sets the
                // brush pen.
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
                // The animator is built once and reused. Each frame writes the animated angle into
                // the doodle.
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
                // Taps during a running turn are ignored, so each turn starts from a settled
                // angle. For example, 0 goes to 90, then 90 goes to 180.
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
}
