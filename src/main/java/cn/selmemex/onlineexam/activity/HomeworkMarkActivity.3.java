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
import cn.forward.androids.utils.Util;
import cn.selmemex.onlineexam.R;
import cn.selmemex.onlineexam.entity.HomeMissIdBean;
import cn.selmemex.onlineexam.entity.HomeworkBean;
import cn.selmemex.onlineexam.entity.MyMission;
import cn.selmemex.onlineexam.entity.QuestionSectionX;
import cn.selmemex.onlineexam.entity.QuestionX;
import cn.selmemex.onlineexam.entity.Result;
import cn.selmemex.onlineexam.entity.UnifiedDetailRet;
import cn.selmemex.onlineexam.entity.UnifiedInfoBean;
import cn.selmemex.onlineexam.entity.UnifiedInfoRet;
import cn.selmemex.onlineexam.entity.UnifiedMissionBean;
import cn.selmemex.onlineexam.entity.UnifiedMissionRet;
import cn.selmemex.onlineexam.logic.Logic;
import cn.selmemex.onlineexam.ui.adapter.exammark.AnswerMarkScoreAdapterUnified;
import cn.selmemex.onlineexam.ui.adapter.exammark.AnswerSimpleScoreAdapterNewLand;
import cn.selmemex.onlineexam.ui.view.dragview.MarkScoreItemView;
import cn.selmemex.onlineexam.ui.view.dragview.VDHLayout;
import cn.selmemex.onlineexam.utils.CustomUtil;
import cn.selmemex.onlineexam.utils.PermissionManager;
import cn.selmemex.onlineexam.utils.ScreenUtil;
import cn.selmemex.onlineexam.utils.ToastUtil;
import cn.selmemex.onlineexam.utils.log.Logger;
import java.util.ArrayList;
import java.util.List;

public class HomeworkMarkActivity extends BaseActivity implements PermissionManager.OnPermissionListener {


    private AnswerMarkScoreAdapterUnified answerMarkScoreAdapter;

    @BindView(R.id.answer_score_ll)
    LinearLayout answerScoreLl;

    @BindView(R.id.answer_simple_score_rv)
    RecyclerView answerSimpleScoreRv;
    private AnswerSimpleScoreAdapterNewLand answerSimpleScoreAdapter;


    @BindView(R.id.answer_sore_result_tv)
    TextView answerSoreResultTv;
    @BindView(R.id.commit_new_ll)
    LinearLayout commitNewLl;

    @BindView(R.id.answer_sore_commit_ll)
    LinearLayout answerSoreCommitLl;


    private QuestionX changeQuestUnified;

    private QuestionX curQuestUnified;

    private HomeworkBean homeworkBean;

    private HomeMissIdBean stuQuestUnified;

    private int operType;

    @BindView(R.id.quest_score_vdh)
    VDHLayout questScoreVdh;

    @BindView(R.id.doodle_panel_ll)
    LinearLayout doodlePanelLl;

    @BindView(R.id.pen_good_iv)
    ImageView modelGoodIv;

    @BindView(R.id.pen_bad_iv)
    ImageView modelBadIv;

    private UnifiedMissionBean questMissionUnified;


    private MyMission curStuUnified;

    private List<MarkScoreItemView> questScoreViewList = new ArrayList<>();

    private boolean isAnswerSimple = true;
    /**
     * "-1" means no score has been picked yet. showAnswerUI greys out the commit button while it
     * holds, unless the score type is 3.
     */
    private String answerSore = "-1";
    private boolean autoCommit = true;
    private int curScoreType = 1;
    private boolean isCommitting = false;


    private boolean isTypicalSupport = false;


    /**
     * Commit is allowed only when every entry of the mark list holds a real score. The one
     * exception is score type 3, which always passes, and a leader is always blocked once the exam
     * has finished. A question with no item scores counts as ready.
     */
    private boolean answerCanCommitUnified() {
        boolean b = false;
        if (isLeaderAndExamFinish())
            return false;
        if (curScoreType == 3)
            return true;
        List<Float> questionItemScores = stuQuestUnified.getQuestionItemScores();
        List<String> curMarkScoreList = stuQuestUnified.getCurMarkScoreList();
        if (questionItemScores != null && questionItemScores.size() > 0) {
            if (curMarkScoreList != null && curMarkScoreList.size() >= questionItemScores.size()) {
                // Every entry is checked, including any past the number of item scores. One empty
                // or "-1" entry blocks the commit.
                for (String s : curMarkScoreList) {
                    if (!TextUtils.isEmpty(s) && !"-1".equals(s)) {
                    } else
                        return b;
                }
                return true;
            } else {
                return b;
            }
        }
        b = true;
        return b;
    }

    private boolean isMarkedBySimple = false;

    private boolean refreshForScoreType = false;

    /**
     * Score type 3 never auto-commits; it is committed explicitly.
     */
    private boolean supportAutoCommitUnified() {
        return curScoreType != 3;
    }


    /**
     * True as soon as any item holds a real score, meaning not empty and not "-1". It is false
     * when the question has no item scores.
     */
    private boolean hasMarkPartScore() {
        if (stuQuestUnified == null || stuQuestUnified.getQuestionItemScores() == null || stuQuestUnified.getQuestionItemScores().size() <= 0) {
            return false;
        } else {
            List<String> curMarkScoreList = stuQuestUnified.getCurMarkScoreList();
            if (curMarkScoreList != null && curMarkScoreList.size() > 0) {
                for (String s : curMarkScoreList) {
                    if (!TextUtils.isEmpty(s) && !"-1".equals(s)) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    private String curTypical;


    /**
     * "EXCELLENT" highlights the good icon and "TYPICAL_MISTAKE" highlights the bad icon. Any
     * other value, or none, shows both unselected.
     */
    private void showTypicalUI() {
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

    private void setAnswerScoreLlLayout() {
        // Portrait gets a 60dp bottom margin and landscape gets 12dp.
        int screenOrientation = ScreenUtil.getScreenOrientation(context);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) answerScoreLl.getLayoutParams();
        if (screenOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            layoutParams.bottomMargin = ScreenUtil.dip2px(60);
        } else {
            layoutParams.bottomMargin = ScreenUtil.dip2px(12);
        }
        answerScoreLl.setLayoutParams(layoutParams);
    }

    private void showAnswerUI(boolean isSimpleAnswer) {
        isAnswerSimple = isSimpleAnswer;
        // The doodle panel is positioned only outside batch mode.
        if (!isBatchMode()) {
            setDoodlePanelView(false);
            setDoodleOpenView();
        }
        if (isAnswerSingle()) {
            // a single score: keep it as the first entry of the mark list
            if (stuQuestUnified != null) {
                // The single score always sits in slot 0. A missing list is created, and an empty
                // list gets the score appended.
                List<String> curMarkScoreList = stuQuestUnified.getCurMarkScoreList();
                if (curMarkScoreList != null && curMarkScoreList.size() > 0) {
                    curMarkScoreList.set(0, answerSore);
                } else {
                    if (stuQuestUnified.getCurMarkScoreList() == null) {
                        curMarkScoreList = new ArrayList<>();
                    }
                    curMarkScoreList.add(answerSore);
                }
                stuQuestUnified.setCurMarkScoreList(curMarkScoreList);
            }
            setHalfStepForScore(answerSore);
        }

        if (!isSimpleAnswer) {
            if (needShowScore(curQuestUnified.getQuestionType())) {
                answerScoreLl.setVisibility(View.VISIBLE);
                setAnswerScoreLlLayout();
                answerSimpleScoreRv.setVisibility(View.GONE);
                commitNewLl.setVisibility(View.GONE);
            } else {
                commitNewLl.setVisibility(View.VISIBLE);
                answerScoreLl.setVisibility(View.GONE);
                answerSimpleScoreRv.setVisibility(View.VISIBLE);
            }
        } else {
            commitNewLl.setVisibility(View.VISIBLE);
            answerScoreLl.setVisibility(View.GONE);
            answerSimpleScoreRv.setVisibility(View.VISIBLE);
        }
        if (isAnswerSingle()) {
            answerSimpleScoreAdapter.setMaxScore("" + stuQuestUnified.getQuestionScore());
            answerSimpleScoreAdapter.setCurScore(answerSore);
            answerSimpleScoreAdapter.setMarkedBySimple(isMarkedBySimple);
            if (curScoreType == 3) {
                answerSimpleScoreAdapter.setScorePoint(true);
            } else {
                answerSimpleScoreAdapter.setScorePoint(false);
            }
            // The blank layout is used only when no score panel is shown for this question type
            // and batch mode is off.
            answerSimpleScoreAdapter.setBlank(needShowScore(curQuestUnified.getQuestionType()) || isBatchMode() ? false : true);
            setAllScoreWithCommonList();
            setAnswerScoreLayoutParam();
            answerSimpleScoreAdapter.notifyDataSetChanged();
        }
        Logger.d("HomeworkMarkActivity", "showAnswerUI", "answerSore=" + answerSore);

        if ("-1".equals(answerSore) && curScoreType != 3) {
            answerSoreResultTv.setText("");
            answerSoreCommitLl.setBackgroundResource(R.drawable.answer_score_commit_disable);
            commitNewLl.setAlpha(0.5f);
        } else {
            answerSoreResultTv.setText(CustomUtil.getScoreText(answerSore));
            answerSoreCommitLl.setBackgroundResource(R.drawable.answer_score_commit_bg);
            commitNewLl.setAlpha(1f);
        }
        setHalfScoreVisible();

        // refreshForScoreType is used up once. When it is set, the selected item index is kept and
        // the flag is cleared, so the next call resets the index to 0 again.
        if (!refreshForScoreType) {
            setMarkScoreItemIndex(0);
        } else {
            refreshForScoreType = false;
        }
        // The adapter selection is reset to the first item on every call, whatever the flag above
        // decided.
        answerMarkScoreAdapter.setCurSelectIndex(0);
        answerMarkScoreAdapter.notifyDataSetChanged();

        // The typical-answer icons apply only to short answers and compositions. Even there they
        // are made visible only when isTypicalSupport is set.
        if (!isShortAnswerOrComposition(curQuestUnified.getQuestionType())) {
            modelGoodIv.setVisibility(View.GONE);
            modelBadIv.setVisibility(View.GONE);
        } else {
            if (isTypicalSupport) {
                modelGoodIv.setVisibility(View.VISIBLE);
                modelBadIv.setVisibility(View.VISIBLE);
            }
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
        modelGoodIv.setVisibility(View.GONE);
        modelBadIv.setVisibility(View.GONE);

    }

    private void showBlankUI(boolean isChange) {
        if (!isBatchMode()) {
            questScoreVdh.setVisibility(View.VISIBLE);
            // The item views are rebuilt on a question change, for operType 2, or when none exist
            // yet. Otherwise the existing views are refreshed and the first item is reselected.
            if (isChange || operType == 2 || questScoreViewList.size() == 0) {
                initQustScoreViewUnified();
            } else {
                notifyMarkScoreItemChangedUnified(-1);
                setMarkScoreItemIndex(0);
            }
            setDoodlePanelView(true);
            setDoodleOpenView();
        } else {
            questScoreVdh.setVisibility(View.GONE);
        }

        answerSimpleScoreRv.setVisibility(View.VISIBLE);
        commitNewLl.setVisibility(View.VISIBLE);

        if (curScoreType == 3) {
            answerSimpleScoreAdapter.setScorePoint(true);
        } else {
            answerSimpleScoreAdapter.setScorePoint(false);
        }

        if (isBatchMode()) {
            answerSimpleScoreAdapter.setBlank(false);
        } else {
            answerSimpleScoreAdapter.setBlank(true);
        }
        answerSimpleScoreAdapter.notifyDataSetChanged();

        if (isStuMarkedUnified(curStuUnified)) {
            //已经批阅
            if (isLeaderAndExamFinish())
                commitNewLl.setAlpha(0.5f);
            else
                commitNewLl.setAlpha(1f);
        } else {
            // For a student not marked yet, the button looks active only if the answer can be
            // committed and auto-commit is off. Score type 3 always looks active.
            if ((answerCanCommitUnified() && !autoCommit) || curScoreType == 3)
                commitNewLl.setAlpha(1f);
            else
                commitNewLl.setAlpha(0.5f);
        }
    }

    private void setDoodlePanelView(boolean isBlank) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) doodlePanelLl.getLayoutParams();
        if (isBlank) {
            // The blank layout moves the doodle panel 76dp from the right edge, while the answer
            // layout uses 12dp.
            layoutParams.rightMargin = Util.dp2px(this, 76);
        } else {
            layoutParams.rightMargin = Util.dp2px(this, 12);
        }
    }

    private void getQuestionMarkDetailUnified() {
        // The sections must be loaded before question_info is requested, because
        // setQuestListUnified only attaches info to questions already in questListUnified.
        Logic.get().homework_question_mark_detail(homeworkBean.getId() + "", new Logic.onHomeDetailResult() {
            @Override
            public void onResDataResult(UnifiedDetailRet result) {
                hideProgressDialog();
                if (result != null) {
                    if (Result.checkResult(context, result, true)) {
                        questListUnified.clear();
                        questListUnified.addAll(result.getData().getQuestionSections());
                        if (questListUnified != null && questListUnified.size() > 0) {
                            getQuestionInfoUnified();
                        } else {
                            showFinishDialog("没有找到题目，可能已被重置，请重新进入");
                        }
                    } else {
                        // These result codes show no toast here. Any other non-null code shows the
                        // server message.
                        if (result.getCode() != null && !"600".equals(result.getCode()) && !"AUTH_ANOTHERNEW".equals(result.getCode())
                                && !"AUTH_EXPIRED".equals(result.getCode()) && !"S3".equals(result.getCode())) {
                            ToastUtil.show(context, result.getMsg());
                        }
                    }
                } else {
                    // A null result only shows a toast, while onFailed also closes the screen.
                    ToastUtil.show(context, R.string.net_connect_error);
                }

            }

            @Override
            public void onFailed() {
                hideProgressDialog();
                ToastUtil.show(context, R.string.net_connect_error);

                // A request failure ends the activity, because marking can't go on without the
                // question list.
                finish();
            }
        });
    }


    private void getQuestionInfoUnified() {
        Logic.get().question_info(homeworkBean.getId() + "", new Logic.onQuesResult() {
            @Override
            public void onResDataResult(UnifiedInfoRet result) {
                hideProgressDialog();
                if (result != null) {
                    if (Result.checkResult(context, result, true)) {
                        List<UnifiedInfoBean> data = result.getData();
                        if (data != null && data.size() > 0) {
                            setQuestListUnified(data);
                            changeQuestUnified(curQuestUnified);

                        } else {
                            // An empty info list is treated like a reset homework, and the user is
                            // told to re-enter.
                            showFinishDialog("没有找到题目，可能已被重置，请重新进入");
                        }
                    } else {
                        if (result.getCode() != null && !"600".equals(result.getCode()) && !"AUTH_ANOTHERNEW".equals(result.getCode())
                                && !"AUTH_EXPIRED".equals(result.getCode()) && !"S3".equals(result.getCode())) {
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
                finish();
            }
        });
    }


    private List<QuestionSectionX> questListUnified = new ArrayList<>();

    /**
     * Info is matched to questions by questionSeq. The entry matching the current question
     * replaces curQuestUnified, so later calls see the question object that carries the attached
     * info. Nothing happens if either list is empty.
     */
    private void setQuestListUnified(List<UnifiedInfoBean> unifiedQuestList) {
        if (unifiedQuestList != null && unifiedQuestList.size() > 0) {
            if (questListUnified != null && questListUnified.size() > 0) {
                for (QuestionSectionX questionSection : questListUnified) {
                    if (questionSection != null && questionSection.getQuestions() != null && questionSection.getQuestions().size() > 0) {
                        for (QuestionX questionX : questionSection.getQuestions()) {
                            for (UnifiedInfoBean unifiedInfoBean : unifiedQuestList) {
                                if (questionX.getQuestionSeq() == unifiedInfoBean.getQuestionSeq()) {
                                    questionX.setUnifiedInfoBean(unifiedInfoBean);
                                    // This reads curQuestUnified.getQuestionSeq() on every match,
                                    // so curQuestUnified must already be set here.
                                    if (questionX.getQuestionSeq() == curQuestUnified.getQuestionSeq()) {
                                        curQuestUnified = questionX;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private void getQuestionMissionsUnified(final QuestionX quest, final int missionOperType) {
        Logic.get().my_homework_missions(homeworkBean.getId() + "", quest.getQuestionSeq() + "", new Logic.onUnifiedMissionResult() {
            @Override
            public void onResDataResult(UnifiedMissionRet result) {
                // missionList stays null when the result or its data is missing.
                List<MyMission> missionList = null;
                if (result != null && result.getData() != null) {
                    missionList = result.getData().getMyMissions();
                }
                questMissionUnified = result.getData();
                // With no own task and no missions in total, the question goes to assist marking
                // instead of the mission handler.
                if (quest.getMyTaskCount() == 0 && questMissionUnified.getTotalMissionCount() == 0) {
                    // no own task and no missions at all for this question
                    canAssistMarkUnified(quest);
                } else {
                    handleQuestionMissionsResultUnified(result, missionList, quest, missionOperType);
                }
            }


            @Override
            public void onFailed() {
                // isCommitting is cleared so that a later commit is not blocked after a failed
                // mission request.
                isCommitting = false;
                hideProgressDialog();
                ToastUtil.show(context, R.string.net_connect_error);
            }
        });
    }


}
