package cn.selmemex.onlineexam.activity;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import cn.selmemex.onlineexam.R;
import cn.selmemex.onlineexam.entity.QuestionInfoBean;
import cn.selmemex.onlineexam.entity.QuestionMissionsBean;
import cn.selmemex.onlineexam.entity.StuQuestionInfoBean;
import cn.selmemex.onlineexam.entity.StuQuestionInfoItemBean;
import cn.selmemex.onlineexam.ui.adapter.exammark.AnswerMarkScoreAdapter;
import cn.selmemex.onlineexam.ui.adapter.exammark.AnswerScoreResultAdapter;
import cn.selmemex.onlineexam.ui.adapter.exammark.AnswerSimpleScoreAdapterNewLand;
import cn.selmemex.onlineexam.utils.CustomUtil;
import cn.selmemex.onlineexam.utils.PermissionManager;
import cn.selmemex.onlineexam.utils.ScreenUtil;
import cn.selmemex.onlineexam.utils.log.Logger;
import java.util.ArrayList;
import java.util.List;

public class ExamMarkActivityLand extends BaseActivity implements PermissionManager.OnPermissionListener {

    @BindView(R.id.commit_new_ll)
    LinearLayout commitNewLl;

    @BindView(R.id.answer_mark_right_iv)
    ImageView answerMarkRightIv;
    @BindView(R.id.answer_mark_half_right_iv)
    ImageView answerMarkHalfRightIv;
    @BindView(R.id.answer_mark_wrong_iv)
    ImageView answerMarkWrongIv;
    @BindView(R.id.answer_mark_modify_iv)
    ImageView answerMarkModifyIv;
    @BindView(R.id.answer_score_tv)
    TextView answerScoreTv;
    @BindView(R.id.answer_score_pack_up_iv)
    ImageView answerScorePackUpIv;
    @BindView(R.id.answer_item_score_result_rv)
    RecyclerView answerItemScoreResultRv;

    @BindView(R.id.answer_score_ll)
    LinearLayout answerScoreLl; // 评分板
    @BindView(R.id.answer_sore_result_tv)
    TextView answerSoreResultTv; // 最终结果分数显示
    @BindView(R.id.answer_sore_commit_ll)
    LinearLayout answerSoreCommitLl;

    @BindView(R.id.answer_sore_commit_tv)
    TextView answerSoreCommitTv;

    @BindView(R.id.answer_simple_score_rv)
    RecyclerView answerSimpleScoreRv;// 分数录入
    @BindView(R.id.answer_simple_score_change_tv)
    TextView answerSimpleScoreChangeTv;
    @BindView(R.id.answer_simple_score_line_v)
    View answerSimpleScoreLineV;

    @BindView(R.id.answer_quest_score_ll)
    LinearLayout answerQuestScoreLl;
    @BindView(R.id.answer_simple_commit_rl)
    LinearLayout answerSimpleCommitRl;
    @BindView(R.id.step_score_quest_ll)
    LinearLayout stepScoreQuestLl;
    private AnswerMarkScoreAdapter answerMarkScoreAdapter;
    private AnswerScoreResultAdapter answerScoreResultAdapter;
    private AnswerSimpleScoreAdapterNewLand answerSimpleScoreAdapter;

    @BindView(R.id.pen_good_iv)
    ImageView modelGoodIv;

    @BindView(R.id.pen_bad_iv)
    ImageView modelBadIv;

    private String roleType;
    private String examStatus;

    private int operType;
    //跳转过来的题目相关
    private List<QuestionInfoBean> questList = new ArrayList<>(); // 当前学生卷子对应的题目列表
    private List<StuQuestionInfoBean> stuQuestList = new ArrayList<>(); // 当前学生卷子最外层题目列表

    private int curQuestIndex = -1; // 当前卷子题目的下标
    private QuestionMissionsBean curStu;

    // 是否是自动更新评分板上答案对应的分数
    private boolean isMarkedBySimple = false;

    private boolean isAnswerSimple = true; // 当前的答案是否是简单模式

    // 单题模式下当前录入的分数，"-1" 表示未打分
    private String answerSore = "-1";
    private boolean autoCommit = false; // 提交答案后是否能自动跳到下个学生
    private String curTypical;

    private int curScoreType = 1;
    private boolean refreshForScoreType = false; // 是否为切换评卷方式导致的数据刷新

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

}
