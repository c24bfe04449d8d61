package cn.selmemex.onlineexam.activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import cn.selmemex.onlineexam.R;
import cn.selmemex.onlineexam.entity.QuestionMissionsBean;
import cn.selmemex.onlineexam.entity.StuQuestionInfoBean;
import cn.selmemex.onlineexam.entity.StuQuestionInfoItemBean;
import cn.selmemex.onlineexam.entity.TeacherMarkingInfoBean;
import cn.selmemex.onlineexam.ui.adapter.exammark.AnswerMarkScoreAdapter;
import cn.selmemex.onlineexam.ui.adapter.exammark.AnswerScoreResultAdapter;
import cn.selmemex.onlineexam.ui.adapter.exammark.AnswerSimpleScoreAdapterNew;
import cn.selmemex.onlineexam.utils.CustomUtil;
import cn.selmemex.onlineexam.utils.PermissionManager;
import java.util.ArrayList;
import java.util.List;

public class ExamMarkActivity extends BaseActivity implements PermissionManager.OnPermissionListener {

    @BindView(R.id.answer_quest_score_ll)
    LinearLayout answerQuestScoreLl;

    @BindView(R.id.answer_score_ll)
    LinearLayout answerScoreLl;
    @BindView(R.id.answer_score_tv)
    TextView answerScoreTv;
    @BindView(R.id.answer_score_pack_up_iv)
    ImageView answerScorePackUpIv;
    @BindView(R.id.answer_item_score_result_rv)
    RecyclerView answerItemScoreResultRv;
    @BindView(R.id.answer_sore_result_tv)
    TextView answerSoreResultTv;
    @BindView(R.id.answer_score_change_iv)
    ImageView answerScoreChangeIv;
    @BindView(R.id.answer_mark_right_iv)
    ImageView answerMarkRightIv;
    @BindView(R.id.answer_mark_half_right_iv)
    ImageView answerMarkHalfRightIv;
    @BindView(R.id.answer_mark_wrong_iv)
    ImageView answerMarkWrongIv;
    @BindView(R.id.answer_mark_modify_iv)
    ImageView answerMarkModifyIv;
    @BindView(R.id.answer_sore_commit_ll)
    LinearLayout answerSoreCommitLl;
    @BindView(R.id.answer_sore_commit_iv)
    ImageView answerSoreCommitIv;
    @BindView(R.id.answer_sore_commit_tv)
    TextView answerSoreCommitTv;

    @BindView(R.id.answer_simple_score_rv)
    RecyclerView answerSimpleScoreRv;
    @BindView(R.id.answer_simple_score_line_v)
    View answerSimpleScoreLineV;
    @BindView(R.id.answer_simple_score_change_tv)
    TextView answerSimpleScoreChangeTv;

    @BindView(R.id.answer_simple_commit_rl)
    LinearLayout answerSimpleCommitRl;
    @BindView(R.id.commit_new_ll)
    LinearLayout commitNewLl;

    @BindView(R.id.step_score_quest_ll)
    LinearLayout stepScoreQuestLl;

    @BindView(R.id.pre_stu_iv)
    ImageView preStuIv;
    @BindView(R.id.pre_stu_tv)
    TextView preStuTv;
    @BindView(R.id.pre_stu_mid_iv)
    ImageView preStuMidIv;

    @BindView(R.id.next_stu_iv)
    ImageView nextStuIv;
    @BindView(R.id.next_stu_tv)
    TextView nextStuTv;
    @BindView(R.id.next_stu_mid_iv)
    ImageView nextStuMidIv;

    @BindView(R.id.arbirate_marking_teacher1_tv)
    TextView arbirateMarkingTeacher1Tv;
    @BindView(R.id.arbirate_marking_teacher2_ins_tv)
    TextView arbirateMarkingTeacher2InsTv;
    @BindView(R.id.arbirate_marking_teacher2_tv)
    TextView arbirateMarkingTeacher2Tv;
    @BindView(R.id.arbirate_marking_teacher_line_ll)
    View arbirateMarkingTeacherLineLl;
    @BindView(R.id.arbirate_marking_teacher_ll)
    LinearLayout arbirateMarkingTeacherLl;
    @BindView(R.id.model_bad_iv)
    ImageView modelBadIv;

    private AnswerScoreResultAdapter answerScoreResultAdapter;
    private AnswerSimpleScoreAdapterNew answerSimpleScoreAdapter;
    private AnswerMarkScoreAdapter answerMarkScoreAdapter;
    private int operType;
    private String roleType;
    private List<StuQuestionInfoBean> stuQuestList = new ArrayList<>();
    private boolean isAssist = false;//是否协助老师
    private boolean isMarkedBySimple = false;//被精简批阅
    private boolean isAnswerSimple = false;//答题卡是否精简模式
    private String curTypical;//答题卡当前选中的典型
    private String examStatus;//考试状态
    private QuestionMissionsBean curStu;
    private boolean autoCommit = false;//自动提交

    /**
     * 仲裁时显示之前批阅的老师信息
     */
    private void updateArbirateMarkTchInfo() {
        // Only operType 2 shows the earlier markers. With any other value, or with no marking
        // records, both the row and its divider are hidden.
        if (operType == 2) {
            // When operType is 2, stuQuestList must hold at least one entry, because get(0) throws
            // on an empty list.
            StuQuestionInfoBean stuQuestionInfoBean = stuQuestList.get(0);
            if (stuQuestionInfoBean != null && stuQuestionInfoBean.getTeacherMarkingInfos() != null && stuQuestionInfoBean.getTeacherMarkingInfos().size() > 0) {
                arbirateMarkingTeacherLl.setVisibility(View.VISIBLE);
                arbirateMarkingTeacherLineLl.setVisibility(View.VISIBLE);

                List<TeacherMarkingInfoBean> teacherMarkingInfos = stuQuestionInfoBean.getTeacherMarkingInfos();
                arbirateMarkingTeacher1Tv.setText(teacherMarkingInfos.get(0).getTeacherName());

                // At most two earlier markers are shown. A third or later entry in
                // teacherMarkingInfos is ignored.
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
        // Next is dimmed while assisting, on the last student, or until the current student is
        // marked. This makes marking a precondition for moving forward.
        if (isAssist || isLastStu(curStu) || !isStuMarked(curStu)) {
            nextStuIv.setAlpha(0.4f);
            // 0x99FFFFFF is ARGB white at alpha 0x99, which is 153/255 or about 60% opacity.
            // 0xFFFFFFFF is fully opaque white.
            nextStuTv.setTextColor(0x99FFFFFF);
            nextStuMidIv.setAlpha(0.5f);
        } else {
            nextStuIv.setAlpha(1.0f);
            nextStuTv.setTextColor(0xFFFFFFFF);
            nextStuMidIv.setAlpha(1.0f);
        }
        // Assisting has the opposite effect here. It keeps previous enabled even on the first
        // student, while the check above disables next.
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

    private void setAnswerMarkScore(String score, boolean b) {
        // The score is applied to the item currently selected in answerMarkScoreAdapter.
        // showAnswerUI then re-selects the same position.
        int curItemPos = answerMarkScoreAdapter.getCurSelectIndex();
        StuQuestionInfoItemBean stuQuestItemBean = getStuQuestItemBean(curItemPos);
        stuQuestItemBean.setCurMarkScore(score);
        showAnswerUI(b, curItemPos);
    }

    /**
     * 点击了打对勾
     */
    private void setAnswerMarkScoreRight(boolean b) {
        int curItemPos = answerMarkScoreAdapter.getCurSelectIndex();
        StuQuestionInfoItemBean stuQuestItemBean = getStuQuestItemBean(curItemPos);
        // Full marks are the item's question score converted to a string. showAnswerMarkItem later
        // compares this value with getQuestionScore() to pick the right-mark state.
        stuQuestItemBean.setCurMarkScore(stuQuestItemBean.getQuestionScore() + "");
        showAnswerUI(b, curItemPos);
    }

    /**
     * 点击了半对
     */
    private void setAnswerMarkScoreHalfRight(boolean b) {
        int curItemPos = answerMarkScoreAdapter.getCurSelectIndex();
        StuQuestionInfoItemBean stuQuestItemBean = getStuQuestItemBean(curItemPos);
        // "-1" is the value the rest of this class treats as not yet scored. After this,
        // answerCanCommit stays false for this item, and showAnswerMarkItem shows no mark
        // selected.
        stuQuestItemBean.setCurMarkScore("-1");
        showAnswerUI(b, curItemPos);
    }

    /**
     * 点击了错误
     */
    private void setAnswerMarkScoreWrong(boolean b) {
        int curItemPos = answerMarkScoreAdapter.getCurSelectIndex();
        StuQuestionInfoItemBean stuQuestItemBean = getStuQuestItemBean(curItemPos);
        stuQuestItemBean.setCurMarkScore("0");
        showAnswerUI(b, curItemPos);
    }

    /**
     * 根据是否是单题显示不同UI
     */
    private void showAnswerUI(boolean isSimple, int curItemPos) {
        // The refresh runs first in every mode. In single-question mode nothing after this runs,
        // and the selected index is not updated.
        showAnswerUI(isAnswerSimple);

        if (isAnswerSingle()) {//答题卡单题UI
            return;
        }

        answerMarkScoreAdapter.setCurSelectIndex(curItemPos);

        //显示精简UI
        stepScoreQuestLl.setVisibility(View.VISIBLE);
        answerItemScoreResultRv.setVisibility(View.VISIBLE);

        StuQuestionInfoItemBean stuQuestItemBean = getStuQuestItemBean(curItemPos);
        // This uses the isSimple argument, not the isAnswerSimple field passed on the line above.
        // The two can differ.
        setAnswerScoreBoardVisible(isSimple, stuQuestItemBean);
        showAnswerMarkItem(curItemPos);
        answerScoreResultAdapter.notifyDataSetChanged();

        //更新精简UI选中状态
        answerMarkScoreAdapter.notifyDataSetChanged();
        // The simple-score adapter gets its max score, current score and marked flag before
        // notifyDataSetChanged below, so rebinding reads the new values.
        answerSimpleScoreAdapter.setMaxScore(stuQuestItemBean.getQuestionScore() + "");
        answerSimpleScoreAdapter.setCurScore(stuQuestItemBean.getCurMarkScore());
        answerSimpleScoreAdapter.setMarkedBySimple(isMarkedBySimple);

        setScoreAllList(false);
        setAllScoreWithCommonList();
        setAnswerScoreLayoutParam();
        answerSimpleScoreAdapter.notifyDataSetChanged();

        setHalfStepForScore(stuQuestItemBean.getCurMarkScore());
    }

    /**
     * 根据是否是单题显示不同UI,切换精简卡或答题卡用
     */
    private void showAnswerUIOld(boolean isSimple, int curItemPos) {
        // The single-question path only refreshes the answer-card UI and leaves the doodle,
        // auto-commit and typical views as they are.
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
        // The text "确定" is set even though the icon and the simple commit row are hidden just
        // around it.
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
        StuQuestionInfoItemBean stuQuestItemBean = getStuQuestItemBean(curItemPos);
        String curScoreStr = stuQuestItemBean.getCurMarkScore();
        // A missing score is normalised to "-1" and written back into the bean. Later checks
        // therefore see the sentinel, not an empty string.
        if (TextUtils.isEmpty(curScoreStr)) {
            curScoreStr = "-1";
            stuQuestItemBean.setCurMarkScore(curScoreStr);
        }
        // Float.valueOf throws NumberFormatException on any non-numeric score string.
        float curScore = Float.valueOf(curScoreStr);
        answerScoreTv.setText(CustomUtil.getScoreText(curScoreStr));
        // "-1" shows no mark selected. It also clears the text set just above, so no score is
        // displayed.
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
        if (b) {//显示分数面板
            answerSimpleCommitRl.setVisibility(View.GONE);
            answerScoreLl.setVisibility(View.VISIBLE);

            // A null bean, an empty score and "-1" are all treated as unscored. Each shows a blank
            // result and the disabled commit background.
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

            if (answerCanCommit()) {
                answerSimpleCommitRl.setBackgroundResource(R.drawable.answer_simple_commit_bg_shape);

                // With auto-commit on, the commit row keeps its enabled background but is dimmed
                // until the current student is marked.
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

        // Only the FINISHED, SCOREPUBLISHED and PUBLISHED statuses count as finished. Any other
        // status, including null, returns false.
        if (!("FINISHED".equals(examStatus) || "SCOREPUBLISHED".equals(examStatus) || "PUBLISHED".equals(examStatus))) {
            return false;
        }

        return !TextUtils.isEmpty(roleType) && "SUBJECT_LEADER".equals(roleType);
    }

    /**
     * 是否已给分,且能展示提交按钮
     */
    private boolean answerCanCommit() {

        // A subject leader cannot commit once the exam has finished, whatever scores are entered.
        if (isLeaderAndExamFinish()) {
            return false;
        }

        // Every non-null item of every question must have a score other than "-1". Null items and
        // null or empty item lists are skipped. An empty stuQuestList therefore returns true.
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
        for (StuQuestionInfoBean stuQuestionInfoBean : stuQuestList) {
            List<StuQuestionInfoItemBean> itemInfoList = stuQuestionInfoBean.getItemInfoList();
            if (itemInfoList != null && itemInfoList.size() > 0) {
                for (StuQuestionInfoItemBean questionInfoBean : itemInfoList) {
                    if (questionInfoBean != null) {
                        String curMarkScore = questionInfoBean.getCurMarkScore();
                        // A score of "0" counts as given. Only empty and "-1" mean unscored, so
                        // one scored item anywhere is enough.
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
        modelGoodIv.setVisibility(View.VISIBLE);
        modelBadIv.setVisibility(View.VISIBLE);

        // Only "EXCELLENT" and "TYPICAL_MISTAKE" select an icon. Any other value, or an empty one,
        // shows both icons unselected.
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


}
