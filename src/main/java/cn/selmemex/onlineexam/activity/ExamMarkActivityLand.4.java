package cn.selmemex.onlineexam.activity;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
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
import cn.selmemex.onlineexam.entity.TeacherMarkingInfoBean;
import cn.selmemex.onlineexam.ui.adapter.exammark.AnswerMarkScoreAdapter;
import cn.selmemex.onlineexam.ui.view.dragview.MarkScoreItemView;
import cn.selmemex.onlineexam.ui.view.dragview.VDHLayout;
import cn.selmemex.onlineexam.utils.CustomUtil;
import cn.selmemex.onlineexam.utils.PermissionManager;
import cn.selmemex.onlineexam.utils.ToastUtil;
import cn.selmemex.onlineexam.utils.log.Logger;
import java.util.ArrayList;
import java.util.List;

/**
 * Exam marking screen in landscape layout.
 */
public class ExamMarkActivityLand extends BaseActivity implements PermissionManager.OnPermissionListener {
    @BindView(R.id.continue_mark_rl)
    RelativeLayout continueMarkRl;
    @BindView(R.id.remark_line_v)
    View remarkLineV;
    @BindView(R.id.pre_stu_mid_iv)
    ImageView preStuMidIv;
    @BindView(R.id.next_stu_mid_iv)
    ImageView nextStuMidIv;
    @BindView(R.id.pre_stu_iv)
    ImageView preStuIv;
    @BindView(R.id.pre_stu_tv)
    TextView preStuTv;
    @BindView(R.id.next_stu_tv)
    TextView nextStuTv;
    @BindView(R.id.next_stu_iv)
    ImageView nextStuIv;
    @BindView(R.id.batch_mark_stu_next_ll)
    LinearLayout batchMarkStuNextLl;
    @BindView(R.id.batch_mark_stu_pre_ll)
    LinearLayout batchMarkStuPreLl;

    @BindView(R.id.comment_ll)
    LinearLayout commentLl;
    @BindView(R.id.comment_tv)
    TextView commentTv;

    @BindView(R.id.quest_score_vdh)
    VDHLayout questScoreVdh;
    @BindView(R.id.answer_item_score_rv)
    RecyclerView answerItemScoreRv;
    @BindView(R.id.commit_new_ll)
    LinearLayout commitNewLl;
    @BindView(R.id.auto_commit_iv)
    ImageView autoCommitIv;
    @BindView(R.id.auto_commit_tv)
    TextView autoCommitTv;

    @BindView(R.id.problem_reason_tv)
    TextView problemReasonTv;
    @BindView(R.id.problem_swap_pic_tv)
    TextView problemSwapPicTv;

    @BindView(R.id.arbirate_marking_left_bracket2_tv)
    TextView arbirateMarkingLeftBracket2Tv;
    @BindView(R.id.arbirate_marking_right_bracket2_tv)
    TextView arbirateMarkingRightBracket2Tv;
    @BindView(R.id.arbirate_marking_scores1_tv)
    TextView arbirateMarkingScores1Tv;
    @BindView(R.id.arbirate_marking_scores2_tv)
    TextView arbirateMarkingScores2Tv;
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

    private AnswerMarkScoreAdapter answerMarkScoreAdapter;

    private List<QuestionInfoBean> questList = new ArrayList<>();
    private List<QuestionMissionsBean> questionMissionsList = new ArrayList<>();
    private List<StuQuestionInfoBean> stuQuestList = new ArrayList<>();
    private List<MarkScoreItemView> questScoreViewList = new ArrayList<>();


    private QuestionMissionsBean curStu;
    private String curTypical;
    private int operType;
    private boolean isAssist = false;

    /**
     * -1 means no question is selected yet, and changeStu needs a valid index.
     */
    private int curQuestIndex = -1;

    private boolean isAnswerSimple = true;
    /**
     * "-1" means no score has been entered.
     */
    private String answerSore = "-1";
    private boolean autoCommit = false;
    private boolean autoCommitNex = false;
    /**
     * -1 means no score is selected. The continue-marking prompt checks for a value >= 0.
     */
    private float curSelScore = -1;
    private List<Float> allScoreWithCommonList = new ArrayList<>();             // 全部分值的集合
    private int curScorePointType = 1;
    /**
     * Value 3 selects score-point marking, where point values are added to the current score.
     */
    private int curScoreType = 1;
    private boolean scorePanelHint = true;
    private int curScorePointSelPos = -1;
    /**
     * Cleared in changeStu when the question is in batch mode.
     */
    private boolean isChangingStu = false;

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

}
