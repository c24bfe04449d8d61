package cn.selmemex.onlineexam.activity;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import cn.forward.androids.utils.Util;
import cn.hzw.doodle.DoodleView;
import cn.qqtheme.framework.picker.OptionPicker;
import cn.selmemex.onlineexam.R;
import cn.selmemex.onlineexam.entity.ExceptionQuestionLabelsBean;
import cn.selmemex.onlineexam.entity.ExceptionQuestionLabelsRet;
import cn.selmemex.onlineexam.entity.ExceptionQuestionSubmitRet;
import cn.selmemex.onlineexam.entity.MarkingTaskListBean;
import cn.selmemex.onlineexam.entity.MarkingprogressByTeacherNewBean;
import cn.selmemex.onlineexam.entity.MarkingprogressByTeacherNewRet;
import cn.selmemex.onlineexam.entity.QuestionInfoBean;
import cn.selmemex.onlineexam.entity.QuestionMissionsBean;
import cn.selmemex.onlineexam.entity.Result;
import cn.selmemex.onlineexam.entity.StuQuestionInfoBean;
import cn.selmemex.onlineexam.entity.StuQuestionInfoRet;
import cn.selmemex.onlineexam.logic.Logic;
import cn.selmemex.onlineexam.ui.adapter.exammark.AnswerSimpleScoreAdapterNew;
import cn.selmemex.onlineexam.ui.popupwindow.MarkProgressPop;
import cn.selmemex.onlineexam.ui.popupwindow.ProblemSwapPicPop;
import cn.selmemex.onlineexam.utils.NetUtil;
import cn.selmemex.onlineexam.utils.PermissionManager;
import cn.selmemex.onlineexam.utils.ScreenUtil;
import cn.selmemex.onlineexam.utils.ToastUtil;
import cn.selmemex.onlineexam.utils.log.Logger;
import java.util.ArrayList;
import java.util.List;

public class ExamMarkActivity extends BaseActivity implements PermissionManager.OnPermissionListener {
    @BindView(R.id.answer_simple_score_rv)
    RecyclerView answerSimpleScoreRv;
    @BindView(R.id.auto_commit_iv)
    ImageView autoCommitIv;
    @BindView(R.id.commit_new_ll)
    LinearLayout commitNewLl;
    private QuestionMissionsBean curStu;
    private String curTypical;
    @BindView(R.id.doodle_open_iv)
    ImageView doodleOpenIv;
    @BindView(R.id.doodle_panel_ll)
    LinearLayout doodlePanelLl;
    private DoodleView mDoodleView;
    private MarkingTaskListBean markingTaskListBean;
    @BindView(R.id.pen_hand_iv)
    ImageView penHandIv;
    @BindView(R.id.score_step_iv)
    ImageView scoreStepIv;
    private List<String> mImagePaths = new ArrayList<>();
    private List<QuestionInfoBean> questList = new ArrayList<>();
    private List<StuQuestionInfoBean> stuQuestList = new ArrayList<>();
    private boolean isAssist = false;
    private int curQuestIndex = -1;
    private boolean autoCommit = false;
    private boolean autoCommitNex = false;
    private boolean halfScoreStep = false;
    private boolean doodleEnable = false;
    private List<ExceptionQuestionLabelsBean> exceptionQuestionLabelsList = new ArrayList<>();
    private List<MarkingprogressByTeacherNewBean> markingprogressByTeacherNewBeanList = new ArrayList<>();
    private List<StuQuestionInfoBean> problemQuestList = new ArrayList<>();
    private List<List<StuQuestionInfoBean>> problemQuestGroupList = new ArrayList<>();

    private void handleAutoCommitClick() {
        // Outside assist mode, a student who is already marked keeps the current toggle state and
        // the click is ignored.
        if (!isAssist && isStuMarked(curStu)) {
            return;
        }
        // With part scores, turning the toggle on only arms autoCommitNex and leaves autoCommit
        // unchanged. Turning it off clears both. Without part scores, both flags always move
        // together.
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

    private void setAutoCommitView() {
        if (autoCommitNex) {
            autoCommitIv.setImageResource(R.mipmap.commit_select);
        } else {
            autoCommitIv.setImageResource(R.mipmap.commit_unselect);
        }
        // While autoCommit is on, the commit button stays dimmed even when answerCanCommit() would
        // allow a manual commit.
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

    private void setHalfStepForScore(String score) {
        // An empty score or "-1" counts as no score and leaves the step mode alone.
        if (TextUtils.isEmpty(score) || "-1".equals(score)) {
            return;
        }

        // This only ever switches half steps on, never off. A loaded score such as "3.5" forces
        // half-step mode so the score list can show that value. setScoreStepView then rebuilds the
        // score list.
        if (score.endsWith(".5") && !halfScoreStep) {
            halfScoreStep = true;
            setScoreStepView();
        }
    }

    private void handleDoodleOpenClick() {
        doodleEnable = !doodleEnable;
        setDoodleOpenView();
    }

    private void setDoodleOpenView() {
        if (doodleEnable) {
            doodleOpenIv.setImageResource(R.mipmap.commit_select);
            doodlePanelLl.setVisibility(View.VISIBLE);
        } else {
            doodleOpenIv.setImageResource(R.mipmap.commit_unselect);
            // Closing the panel while the pen/hand toggle is selected puts the doodle view back
            // into edit mode, so the hidden panel cannot leave it in the other mode. mDoodleView
            // must already exist at this point.
            if (penHandIv.isSelected()) {
                mDoodleView.setEditMode(true);
                penHandIv.setSelected(false);
            }
            doodlePanelLl.setVisibility(View.GONE);
        }
    }




    private AnswerSimpleScoreAdapterNew answerSimpleScoreAdapter;

    private void setAnswerScoreLayoutParam() {
        // Row count is rounded up from the score count, with 6 scores per row and 40dp per row.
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
        // Loaded pictures are released before the base class runs its teardown.
        clearGlidePic();
        super.onDestroy();
    }

    /**
     * The leader check comes before any network request, so nothing is fetched when no subject
     * leader is set.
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
                    // The list is recreated if it is null, then cleared, so each response fully
                    // replaces the earlier labels.
                    if (exceptionQuestionLabelsList == null) {
                        exceptionQuestionLabelsList = new ArrayList<>();
                    }
                    exceptionQuestionLabelsList.clear();
                    if (result.getData() != null) {
                        exceptionQuestionLabelsList.addAll(result.getData());
                    }
                    // The picker only opens when at least one label came back. An empty or null
                    // data list gives a toast instead.
                    if (exceptionQuestionLabelsList.size() > 0) {
                        onExceptionQuest4Picker();
                    } else {
                        ToastUtil.show(context, "暂未获取到问题卷错误原因标签");
                    }
                } else {
                    // A null code shows nothing. The listed codes also show nothing. Any other
                    // code shows the server's message.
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

    public void onExceptionQuest4Picker() {
        List<String> list = new ArrayList<>();
        // Picker rows are built in the same order as exceptionQuestionLabelsList, so the picker
        // index can be used directly as a label index in submitExceptionQuestion.
        for (ExceptionQuestionLabelsBean bean : exceptionQuestionLabelsList) {
            list.add(bean.getValue());
        }
        final OptionPicker picker = new OptionPicker((Activity) context, list);
        picker.setSelectedIndex(0);
        // Colors are ARGB: the first is the selected item text, the second is the other items.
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
        // The button is only dimmed here. The subject-leader check is repeated at click time, and
        // that check decides whether the submit happens.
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
                // The picker closes before the check, so it is gone whether or not the submit goes
                // ahead.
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

    private void submitExceptionQuestion(int selectedIndex) {
        if (!NetUtil.checkNet(context)) {
            ToastUtil.show(context, R.string.network_isnot_available);
            return;
        }
        ExceptionQuestionLabelsBean bean = exceptionQuestionLabelsList.get(selectedIndex);
        String ids = "";
        for (int i = 0; i < stuQuestList.size(); i++) {
            ids += (stuQuestList.get(i).getMarkingMissionDetailId() + ",");
        }
        // Drops the trailing comma, so details 11 and 12 give "11,12". stuQuestList needs at least
        // one entry here, otherwise the length goes to -1 and substring throws.
        ids = ids.substring(0, ids.length() - 1);
        ((BaseActivity) context).showProgressDialog("正在提交问题卷...");
        // The submit covers every entry in stuQuestList, not just curStu.
        Logic.get().exceptionQuestionSubmit("", bean.getKey(), ids,
                new Logic.OnExceptionQuestionSubmitResult() {
                    @Override
                    public void onResDataResult(ExceptionQuestionSubmitRet result) {
                        ((BaseActivity) context).hideProgressDialog();
                        if (Result.checkResult(context, result, true)) {
                            // A submitted exception paper counts as marked with a score of 0.
                            curStu.setHasMarked(true);
                            curStu.setScore(0.0f);
                            QuestionInfoBean usedQuest = questList.get(curQuestIndex);
                            // For short answer and composition questions, curTypical is copied
                            // onto the first entry's answer flag.
                            if (isShortAnswerOrComposition(usedQuest.getQuestionTypeCode())) {
                                stuQuestList.get(0).setStuAnswerFlag(curTypical);
                            }

                            // Assist mode reloads the missions for the same question instead of
                            // stepping to the next student.
                            if (isAssist) {
                                getQuestionMissionsApp(curQuestIndex, false, false, true);
                            } else {
                                // When this returns true, the last-student case has been handled
                                // and the next student is not loaded.
                                if (handleDialogForLastStu()) {
                                    return;
                                }

                                // Old images and paths are cleared before the next student loads,
                                // so the previous student's pictures are not shown with the new
                                // answers.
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

    private void onMarkProgressClick() {
        showProgressDialog("正在获取批阅进度...");
        // Progress is requested only for the question groups of the current question.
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
                            // Each response replaces the earlier progress list instead of
                            // appending to it.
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

    private MarkProgressPop markProgressPop;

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
        // The background is dimmed before showing. The dismiss listener above restores it to 1,
        // and every close goes through that listener.
        backgroundAlpha(0.5f);
        markProgressPop.show();
    }

    private ProblemSwapPicPop problemSwapPicPop;

    private void showProblemSwapPicPop() {
        // stuQuestList must not be empty. Its first entry is the question currently on screen.
        StuQuestionInfoBean tmp = stuQuestList.get(0);
        int selIndex = 0;
        // Finds the group that holds the current question. The break only leaves the inner loop,
        // so if several groups match, the last one wins. If none matches, the first group is used.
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
                        // The image is switched before the doodle layer is reloaded, so the doodle
                        // loads onto the newly chosen picture.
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
        // The dim is paired with the dismiss listener above, which restores full alpha.
        backgroundAlpha(0.5f);
        problemSwapPicPop.show();
    }

    private void handleSwapPic() {
        showProgressDialog("正在获取学生主观题列表...");
        // The list is fetched for the student of the first stuQuestList entry.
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
                            // The groups are rebuilt from the fresh list before the count is
                            // checked, so the pop never shows groups from an earlier student.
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
}
