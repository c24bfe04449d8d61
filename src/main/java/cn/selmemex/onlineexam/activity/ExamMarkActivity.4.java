package cn.selmemex.onlineexam.activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import cn.forward.androids.utils.Util;
import cn.selmemex.onlineexam.R;
import cn.selmemex.onlineexam.entity.MarkingTaskListBean;
import cn.selmemex.onlineexam.entity.QuestionInfoBean;
import cn.selmemex.onlineexam.entity.QuestionInfoRet;
import cn.selmemex.onlineexam.entity.QuestionMissionsAppRet;
import cn.selmemex.onlineexam.entity.QuestionMissionsBean;
import cn.selmemex.onlineexam.entity.Result;
import cn.selmemex.onlineexam.entity.StuQuestionInfoBean;
import cn.selmemex.onlineexam.entity.StuQuestionInfoItemBean;
import cn.selmemex.onlineexam.logic.Logic;
import cn.selmemex.onlineexam.ui.adapter.exammark.AnswerMarkScoreAdapter;
import cn.selmemex.onlineexam.ui.adapter.exammark.AnswerScoreResultAdapter;
import cn.selmemex.onlineexam.ui.adapter.exammark.AnswerSimpleScoreAdapterNew;
import cn.selmemex.onlineexam.ui.adapter.exammark.ExamBlankScoreAdapter;
import cn.selmemex.onlineexam.utils.CustomUtil;
import cn.selmemex.onlineexam.utils.PermissionManager;
import cn.selmemex.onlineexam.utils.ScreenUtil;
import cn.selmemex.onlineexam.utils.ToastUtil;
import cn.selmemex.onlineexam.utils.log.Logger;
import java.util.ArrayList;
import java.util.List;

/**
 * 答题卡批阅界面
 */
public class ExamMarkActivity extends BaseActivity
        implements PermissionManager.OnPermissionListener {

    //简答题
    @BindView(R.id.answer_score_ll)
    LinearLayout answerScoreLl;
    @BindView(R.id.answer_simple_score_change_tv)
    TextView answerSimpleScoreChangeTv;
    @BindView(R.id.answer_simple_score_line_v)
    View answerSimpleScoreLineV;
    @BindView(R.id.answer_simple_score_rv)
    RecyclerView answerSimpleScoreRv;
    @BindView(R.id.answer_simple_commit_rl)
    LinearLayout answerSimpleCommitRl;

    //判断，单选，多选简答题
    @BindView(R.id.answer_quest_score_ll)
    LinearLayout answerQuestScoreLl;
    @BindView(R.id.answer_item_score_result_rv)
    RecyclerView answerItemScoreResultRv;
    @BindView(R.id.answer_score_change_iv)
    ImageView answerScoreChangeIv;
    @BindView(R.id.answer_sore_result_tv)
    TextView answerSoreResultTv;
    @BindView(R.id.answer_sore_commit_ll)
    LinearLayout answerSoreCommitLl;

    //选择填空
    @BindView(R.id.blank_score_rv)
    RecyclerView blankScoreRv;
    @BindView(R.id.blank_score_rl)
    RelativeLayout blankScoreRl;
    //涂鸦笔
    @BindView(R.id.doodle_panel_ll)
    LinearLayout doodlePanelLl;
    @BindView(R.id.doodle_pen_stub_iv)
    ImageView doodlePenStubIv;
    //阅卷设置
    @BindView(R.id.mark_setting_rl)
    RelativeLayout markSettingRl;
    //阅卷选择
    @BindView(R.id.question_sel_rl)
    RelativeLayout questionSelRl;

    //公共的，步骤点分
    @BindView(R.id.step_score_quest_ll)
    LinearLayout stepScoreQuestLl;

    //收起简答分数列表
    @BindView(R.id.answer_score_pack_up_iv)
    ImageView answerScorePackUpIv;
    @BindView(R.id.commit_new_ll)
    LinearLayout commitNewLl;
    //优秀/典型错误标记
    @BindView(R.id.model_good_iv)
    ImageView modelGoodIv;
    @BindView(R.id.model_bad_iv)
    ImageView modelBadIv;

    private List<QuestionInfoBean> questList = new ArrayList<>();
    private List<QuestionMissionsBean> questionMissionsList = new ArrayList();
    //当前学生的题目信息
    private List<StuQuestionInfoBean> stuQuestList = new ArrayList<>();
    /**
     * -1 means no question has been shown yet.
     */
    private int curQuestIndex = -1;

    private int operType;
    private MarkingTaskListBean markingTaskListBean;

    private AnswerScoreResultAdapter answerScoreResultAdapter;
    private AnswerSimpleScoreAdapterNew answerSimpleScoreAdapter;

    private ExamBlankScoreAdapter blankScoreAdapter;
    private AnswerMarkScoreAdapter answerMarkScoreAdapter;

    private boolean isMarkedBySimple = false;
    private boolean isAnswerSimple = false;

    /**
     * "-1" is the sentinel for no score chosen. While it holds, the result text is cleared and
     * both commit backgrounds use their disabled drawables.
     */
    private String answerSore = "-1";
    private String curTypical;
    private QuestionMissionsBean curStu;

    private boolean autoCommit = false;
    /**
     * -1 means no score has been picked. This value is handed to the student picker on an update
     * refresh.
     */
    private float curSelScore = -1.0F;

    /**
     * Message 0 commits the marking with imgUrls, and every other code is ignored. The same
     * handler also runs the delayed scroll in showBlankUI.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {

                case 0:
                    commitMarkinginfo(imgUrls);

                    break;

                default:
                    break;
            }
        }
    };

    /**
     * Requires stuQuestList to hold at least one entry, since get(0) throws on an empty list. When
     * isAnswerSingle() holds, the chosen score answerSore is first written into the first item of
     * that entry. The score controls and commit states are then rebuilt from it.
     */
    private void showAnswerUI(boolean isAnswerSimple) {
        setDoodlePanelView(false);
        setAutoCommitView(false);
        setDoodleOpenView();

        this.isAnswerSimple = isAnswerSimple;

        StuQuestionInfoBean item = stuQuestList.get(0);
        if (isAnswerSingle()) {
            ((StuQuestionInfoItemBean) item.getItemInfoList().get(0)).setCurMarkScore(answerSore);
            setHalfStepForScore(answerSore);
        }

        answerScoreChangeIv.setVisibility(View.VISIBLE);
        answerQuestScoreLl.setVisibility(View.GONE);
        answerItemScoreResultRv.setVisibility(View.VISIBLE);

        stepScoreQuestLl.setVisibility(View.GONE);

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

        // Each time the answer panel is shown, the score list selection is reset to its first
        // entry.
        answerMarkScoreAdapter.setCurSelectIndex(0);
        answerMarkScoreAdapter.notifyDataSetChanged();
        answerScoreResultAdapter.notifyDataSetChanged();

        //初始化典型标记状态
        modelGoodIv.setVisibility(View.VISIBLE);
        modelBadIv.setVisibility(View.VISIBLE);
        // "EXCELLENT" highlights only the good mark and "TYPICAL_MISTAKE" only the bad one. Empty
        // or any other value leaves both unselected.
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
     * Each entry in stuQuestList adds one grid cell per item, and a null or item-less entry still
     * adds one. Cells are laid out three per line, and the height is capped at three lines.
     * Example: entries with 4, 0 and 2 items give 7 cells, so 7/3 = 2 lines plus 1 for the
     * remainder makes 3 lines, or 54*3 dp. Eight or more lines would still be 162 dp, with the
     * rest reached by scrolling.
     */
    private void showBlankUI() { blankScoreRl.setVisibility(View.VISIBLE);
        setDoodlePanelView(true);
        setAutoCommitView(true);
        setDoodleOpenView();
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
        // The scroll back to the top is delayed by 200 ms, so it runs after the new height and
        // adapter refresh have been applied.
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
     * Blank mode moves the doodle panel to 76 dp from the right edge, and the other mode uses 12
     * dp. Only the blank branch changes the pen stub, so the other branch leaves its visibility as
     * it was.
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
            // Passing 0 as the anchor clears ALIGN_PARENT_RIGHT, so the question selector sits
            // back beside the marking settings.
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
            questionSelRl.setLayoutParams(params);
        }
    }

    private void getQuestionInfo(final boolean finishForMarkAll) {

        Logic.get().questionInfo(operType, markingTaskListBean.getExamPaperId(),
                true,
                new Logic.OnQuestionInfoResult() {
                    @Override
                    public void onResDataResult(QuestionInfoRet result) {
                        hideProgressDialog();
                        if (result != null) {
                            if (Result.checkResult(context, result, true)) {
                                questList.clear();
                                questList.addAll(result.getData());

                                // In operType 2, questions with no tasks are dropped. They are
                                // collected first and removed afterwards, because removing them
                                // inside the for-each would throw ConcurrentModificationException.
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
                                    // A negative result falls back to the first question.
                                    int index = getFirstUnMarkQuestIndex();
                                    if (index < 0) {
                                        index = 0;
                                    }

                                    // When the start index is 0 in operType 2, the loop keeps
                                    // overwriting index, so the last question with arbitration
                                    // work wins. Example: arbitration counts [0, 3, 0, 1] give
                                    // index 3. This also replaces a genuine first-unmarked result
                                    // of 0.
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
                                // A null code or one of these four codes neither shows a message
                                // nor closes the screen. Any other failed code shows the server
                                // message and finishes.
                                if (result.getCode() != null && !"600".equals(result.getCode())
                                        &&!"AUTH_ANOTHERNEW".equals(result.getCode())
                                        &&!"AUTH_EXPIRED".equals(result.getCode())
                                        &&!"S3".equals(result.getCode())) {
                                    ToastUtil.show(context, result.getMsg());

                                    finish();
                                }
                            }
                        } else {
                            // Without a result there is no question list to show, so both a null
                            // result and onFailed close the screen.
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
     * Of the three modes, forAssitUpdate wins over forUpdate. It selects the last student and
     * refreshes curQuestIndex, not questIndex. forUpdate only reopens the student picker with
     * curSelScore. Otherwise the first unmarked student is tried when shouldSkipMarkedStu is set.
     * Failing that, operType 0 takes the last student and other types take the first. Unlike
     * getQuestionInfo, errors here only show a message and keep the screen open.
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
                                questionMissionsList.clear();
                                questionMissionsList.addAll(result.getData());

                                // This runs before the empty check, so it also runs on an empty
                                // student list.
                                setQuestionMissionsIndex();

                                if (questionMissionsList == null ||
                                        questionMissionsList.size() == 0) {
                                    ToastUtil.show(context, "未获取到学生列表");
                                    return;
                                }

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
}
