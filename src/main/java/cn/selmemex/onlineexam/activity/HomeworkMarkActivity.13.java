package cn.selmemex.onlineexam.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import cn.selmemex.onlineexam.R;
import cn.selmemex.onlineexam.entity.HomeMissIdBean;
import cn.selmemex.onlineexam.entity.MyMission;
import cn.selmemex.onlineexam.entity.QuestionX;
import cn.selmemex.onlineexam.entity.ScorePositionBean;
import cn.selmemex.onlineexam.ui.adapter.exammark.AnswerMarkScoreAdapterUnified;
import cn.selmemex.onlineexam.ui.view.dragview.MarkScoreItemView;
import cn.selmemex.onlineexam.ui.view.dragview.VDHLayout;
import cn.selmemex.onlineexam.utils.CustomUtil;
import cn.selmemex.onlineexam.utils.PermissionManager;
import cn.selmemex.onlineexam.utils.ScreenUtil;
import cn.selmemex.onlineexam.utils.log.Logger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeworkMarkActivity extends BaseActivity implements PermissionManager.OnPermissionListener {

    @BindView(R.id.error_logo_iv)
    ImageView errorLogoIv;

    @BindView(R.id.error_ins_tv)
    TextView errorInsTv;

    @BindView(R.id.error_ins_sub_tv)
    TextView errorInsSubTv;

    @BindView(R.id.error_ins_ll)
    LinearLayout errorInsLl;

    @BindView(R.id.error_oper_parent_ll)
    LinearLayout errorOperParentLl;

    @BindView(R.id.error_oper_iv1)
    ImageView errorOperIv1;

    @BindView(R.id.error_oper_tv1)
    TextView errorOperTv1;

    @BindView(R.id.error_oper_ll1)
    LinearLayout errorOperLl1;

    @BindView(R.id.error_oper_iv2)
    ImageView errorOperIv2;

    @BindView(R.id.error_oper_tv2)
    TextView errorOperTv2;

    @BindView(R.id.error_oper_ll2)
    LinearLayout errorOperLl2;

    @BindView(R.id.commit_new_ll)
    LinearLayout commitNewLl;

    @BindView(R.id.remark_rl)
    RelativeLayout remarkRl;

    @BindView(R.id.tool_more_port_rl)
    RelativeLayout toolMorePortRl;

    @BindView(R.id.pre_stu_mid_iv)
    ImageView preStuMidIv;

    @BindView(R.id.next_stu_mid_iv)
    ImageView nextStuMidIv;

    @BindView(R.id.mark_progress_rl)
    RelativeLayout markProgressRl;

    @BindView(R.id.stu_sel_rl)
    RelativeLayout stuSelRl;

    @BindView(R.id.mark_setting_rl)
    RelativeLayout markSettingRl;

    @BindView(R.id.quest_score_vdh)
    VDHLayout questScoreVdh;

    @BindView(R.id.error_rl)
    RelativeLayout errorRl;

    @BindView(R.id.quest_select_iv)
    ImageView questSelectIv;

    @BindView(R.id.score_board_rl)
    RelativeLayout scoreBoardRl;

    private QuestionX curQuestUnified, changeQuestUnified;
    private HomeMissIdBean stuQuestUnified;
    private MyMission curStuUnified;
    private List<MarkScoreItemView> questScoreViewList = new ArrayList<>();

    private boolean isAnswerSimple = true;

    private boolean autoCommit = true;//是否自动提交

    private Map<Integer, List<Float>> selectScorePointPlusMap = new HashMap<>();//选择的题目的所有评分点
    private Map<Integer, List<Float>> allScorePointPlusMap = new HashMap<>();//所有的题目的所有评分点
    private Map<Integer, List<Float>> selectScorePointMinusMap = new HashMap<>();//选择的题目的扣分
    private Map<Integer, List<Float>> allScorePointMinusMap = new HashMap<>();//所有的题目的扣分
    private Map<Integer, ScorePositionBean> scorePositionBeanMap = new HashMap<>();

    private AnswerMarkScoreAdapterUnified answerMarkScoreAdapter;

    private int curScoreType = 1;//当前上分模式
    private int curSelectItemIndex = 0;

    /**
     * Order only matters for what each call reads; all four maps use key 0 alone.
     */
    private void setScorePointMap(boolean isRefresh) {
        setAllScorePointPlusMap(isRefresh);
        setAllScorePointMinusMap(isRefresh);
        setSelectScorePointPlusMap(isRefresh);
        setSelectScorePointMinusMap(isRefresh);
    }

    /*
     设置当前题的所有评分点数据
    */
    private void setAllScorePointPlusMap(boolean isRefresh) {
        if (!isAnswerSingle()) {
            answerMarkScoreAdapter.getCurSelectIndex();
        }
        List<Float> pointList = allScorePointPlusMap.get(0);
        if (pointList != null && pointList.size() > 0 && !isRefresh) {
            return;
        }
        if (pointList != null) {
            pointList.clear();
        } else {
            pointList = new ArrayList<>();
        }
        pointList.add(0f);
        pointList.add(1f);
        pointList.add(2f);
        pointList.add(3f);
        allScorePointPlusMap.put(0, pointList);
    }

    /*
     设置当前题的所有扣分数据
    */
    private void setAllScorePointMinusMap(boolean isRefresh) {
        if (!isAnswerSingle()) {
            answerMarkScoreAdapter.getCurSelectIndex();
        }
        List<Float> pointList = allScorePointMinusMap.get(0);
        if (pointList != null && pointList.size() > 0 && !isRefresh) {
            return;
        }
        if (pointList != null) {
            pointList.clear();
        } else {
            pointList = new ArrayList<>();
        }
        //按照默认的填充
        pointList.add(-1f);
        pointList.add(-2f);
        pointList.add(-3f);
        allScorePointMinusMap.put(0, pointList);
    }

    /*
    设置当前选择的题目的评分点数据
    */
    private void setSelectScorePointPlusMap(boolean isRefresh) {
        if (!isAnswerSingle()) {
            answerMarkScoreAdapter.getCurSelectIndex();
        }
        List<Float> pointList = selectScorePointPlusMap.get(0);
        if (pointList != null && pointList.size() > 0 && !isRefresh) {
            return;
        }
        if (pointList != null) {
            pointList.clear();
        } else {
            pointList = new ArrayList<>();
        }
        //按照默认的填充
        pointList.add(0f);
        pointList.add(1f);
        pointList.add(2f);
        pointList.add(3f);
        selectScorePointPlusMap.put(0, pointList);
    }


    /*
    设置当前选择的题目的扣分数据
    */
    private void setSelectScorePointMinusMap(boolean isRefresh) {
        if (!isAnswerSingle()) {
            answerMarkScoreAdapter.getCurSelectIndex();
        }
        List<Float> pointList = selectScorePointMinusMap.get(0);
        if (pointList != null && pointList.size() > 0 && !isRefresh) {
            return;
        }
        if (pointList != null) {
            pointList.clear();
        } else {
            pointList = new ArrayList<>();
        }
        //按照默认的填充
        pointList.add(-1f);
        pointList.add(-2f);
        pointList.add(-3f);
        selectScorePointMinusMap.put(0, pointList);
    }

    /**
     * Adds a 1-based suffix only when there are several items: name "5" with three items gives
     * "5(1)", "5(2)", "5(3)". A count of 0 or 1 gives "5".
     */
    private String getItemShowNameUnified(int index, int questCount) {
        if (questCount <= 1) {
            return stuQuestUnified.getQuestionName();
        } else {
            return stuQuestUnified.getQuestionName() + "(" + (index + 1) + ")";
        }
    }

    //初始化所有分数块
    private void initQustScoreViewUnified() {
        if (curQuestUnified == null) {
            return;
        }
        // Selection restarts at item 0, matching the item marked selected below.
        // setMarkScoreItemIndex skips an index equal to curSelectItemIndex, so the two must agree.
        curSelectItemIndex = 0;
        questScoreViewList.clear();
        questScoreVdh.removeAllViews();
        List<Float> scoreList = stuQuestUnified.getQuestionItemScores();
        List<String> curMarkScoreList = stuQuestUnified.getCurMarkScoreList();
        if (scoreList != null && scoreList.size() > 0) {
            // Each item needs a matching entry in getCurMarkScoreList(); a shorter list makes
            // get(scoreIndex) throw. An empty string or "-1" there means the item has no score
            // yet.
            for (int scoreIndex = 0; scoreIndex < scoreList.size(); scoreIndex++) {
                final MarkScoreItemView markScoreItemView = new MarkScoreItemView(this);
                markScoreItemView.setQuestIndex(getItemShowNameUnified(scoreIndex, scoreList.size()) + ".");
                boolean correct = true;
                String curScore = curMarkScoreList.get(scoreIndex);
                if (needShowScore(curQuestUnified.getQuestionType())) {
                    if (!TextUtils.isEmpty(curScore) && !"-1".equals(curScore)) {
                        markScoreItemView.setQuestScore(CustomUtil.getScoreText(curScore), Color.parseColor("#ff3e43"));

                    } else {
                        markScoreItemView.setQuestScore(CustomUtil.getScoreText("" + scoreList.get(scoreIndex)), Color.parseColor("#c7cad0"));
                    }
                } else {
                    // A non-empty score is parsed as a float, so a non-numeric string throws here.
                    // "-1" parses and, unless the item score is also -1, counts as not correct,
                    // then falls through to blank state 0 below.
                    if ((!TextUtils.isEmpty(curScore) && Float.valueOf(curScore).floatValue() != scoreList.get(scoreIndex))) {
                        correct = false;
                    }
                    if (correct) {
                        if (isStuMarkedUnified(stuQuestUnified)) {
                            markScoreItemView.setQuestBlank(1);
                        } else {
                            markScoreItemView.setQuestBlank(1);
                        }
                    } else if (!TextUtils.isEmpty(curScore) && !"-1".equals(curScore)) {
                        markScoreItemView.setQuestBlank(2);
                    } else {
                        markScoreItemView.setQuestBlank(0);
                    }
                }
                if (scoreIndex == 0) {
                    markScoreItemView.setSelected(true);
                } else {
                    markScoreItemView.setSelected(false);
                }
                addMarkScoreItemViewUnified(markScoreItemView);
                // Taken once when the views are built, so a click uses this snapshot, not the
                // state at click time.
                final boolean isLeaderAndExamFinish = isLeaderAndExamFinish();
                markScoreItemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int selIndex = markScoreItemView.getViewIndex();
                        Logger.d("HomeworkMarkActivity", "onClick", "selIndex=" + selIndex);
                        if (selIndex >= 0) {
                            if (needShowScore(curQuestUnified.getQuestionType())) {
                                // Forward jumps onto an unscored short-answer or composition item
                                // are refused. When curScoreType is 3 the gap must exceed one
                                // step: from item 0, item 1 is always reachable and item 2 is
                                // checked.
                                if ((curScoreType == 3 && curSelectItemIndex + 1 < selIndex) ||
                                        (curScoreType != 3 && curSelectItemIndex < selIndex)) {
                                    if (isShortAnswerOrComposition(curQuestUnified.getQuestionType())) {
                                        if (TextUtils.isEmpty(curMarkScoreList.get(selIndex)) || "-1".equals(curMarkScoreList.get(selIndex))) {
                                            return;
                                        }
                                    }
                                }
                                setMarkScoreItemIndex(selIndex);
                                showAnswerUI(!isAnswerSimple, selIndex);
                            } else {
                                Logger.d("HomeworkMarkActivity", "onClick", "isLeaderAndExamFinish=" + isLeaderAndExamFinish);
                                if (!isLeaderAndExamFinish) {
                                    boolean correct = true;
                                    String curScore = curMarkScoreList.get(selIndex);
                                    // Toggles between full and zero. With an item score of 2: ""
                                    // counts as correct and becomes "0"; "0" differs from 2 and
                                    // becomes "2.0", the float written through string
                                    // concatenation.
                                    if (!TextUtils.isEmpty(curScore) && Float.valueOf(curScore).floatValue() != scoreList.get(selIndex)) {
                                        correct = false;
                                    }
                                    if (!correct) {
                                        curMarkScoreList.set(selIndex, "" + scoreList.get(selIndex));
                                    } else {
                                        curMarkScoreList.set(selIndex, "0");
                                    }
                                    // The view is redrawn from the new string before selection and
                                    // adapter move, so the highlighted item already shows its new
                                    // score.
                                    notifyMarkScoreItemChangedUnified(selIndex);
                                    setMarkScoreItemIndex(selIndex);
                                    answerMarkScoreAdapter.setCurSelectIndex(selIndex);
                                    //更新提交按钮状态
                                    boolean commitCanValid = answerCanCommitUnified();
                                    // Commit is shown fully enabled when the student is already
                                    // marked, when curScoreType is 3, or when the answer can be
                                    // committed and auto commit is off; otherwise it is dimmed.
                                    if (isStuMarkedUnified(curStuUnified) || curScoreType == 3) {
                                        commitNewLl.setAlpha(1f);
                                    } else {
                                        if (commitCanValid && !autoCommit) {
                                            commitNewLl.setAlpha(1f);
                                        } else if (curScoreType == 3) {
                                            commitNewLl.setAlpha(1f);
                                        } else {
                                            commitNewLl.setAlpha(0.5f);
                                        }
                                    }
                                    // Auto commit needs all three: a committable answer,
                                    // autoCommit on, and support for it.
                                    if (commitCanValid && autoCommit && supportAutoCommitUnified()) {
                                        handleCommitNew();
                                    }
                                }
                            }
                        }
                    }
                });
                // The list was cleared above, so this index equals scoreIndex and matches the
                // child position used in addMarkScoreItemViewUnified. Clicks use it to look up
                // scores.
                markScoreItemView.setViewIndex(questScoreViewList.size());
                questScoreViewList.add(markScoreItemView);
            }
        }
    }

    //添加分数块
    private void addMarkScoreItemViewUnified(MarkScoreItemView markScoreItemView) {
        int index = questScoreVdh.getChildCount();
        int vSize = 3;
        if (ScreenUtil.getScreenOrientation(context) != 1) {
            vSize = 5;
        }
        // Index 4 with 3 columns gives row 1, column 1: left = 13*2 + 95 = 121dp and top = 16*2 +
        // 32 = 64dp, each converted to pixels.
        int vIndex = index / vSize;
        int hIndex = index % vSize;
        int viewYMargin = ScreenUtil.dip2px(16);
        int viewXMargin = ScreenUtil.dip2px(13);
        int leftMargin = 0;
        int topMargin = 0;
        int viewWidth = ScreenUtil.dip2px(95);
        int viewHeight = ScreenUtil.dip2px(32);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(viewWidth, viewHeight);
        ScorePositionBean scorePositionBean = scorePositionBeanMap.get(index);
        if (scorePositionBean != null) {
            leftMargin = scorePositionBean.getLeftMargin();
            topMargin = scorePositionBean.getTopMargin();
        } else {
            leftMargin = viewXMargin * (hIndex + 1) + hIndex * viewWidth;
            topMargin = viewYMargin * (vIndex + 1) + vIndex * viewHeight;
        }
        layoutParams.leftMargin = leftMargin;
        layoutParams.topMargin = topMargin;
        questScoreVdh.addView(markScoreItemView, layoutParams);
    }

    //点击item设置索引
    private void setMarkScoreItemIndex(int selIndex) {
        if (curSelectItemIndex != selIndex) {
            curSelectItemIndex = selIndex;
            if (questScoreViewList != null && questScoreViewList.size() > 0) {
                MarkScoreItemView markScoreItemView = null;
                for (int i = 0; i < questScoreViewList.size(); i++) {
                    markScoreItemView = questScoreViewList.get(i);
                    if (i == selIndex) {
                        markScoreItemView.setSelected(true);
                    } else {
                        markScoreItemView.setSelected(false);
                    }
                }
            }
        }
    }

    /**
     * Skipped entirely in batch mode. A non-negative index redraws that item only; a negative
     * index redraws every item. questScoreViewList must hold at least as many views as there are
     * item scores.
     */
    private void notifyMarkScoreItemChangedUnified(int index) {
        if (isBatchMode()) {
            return;
        }
        List<Float> scoreList = stuQuestUnified.getQuestionItemScores();
        List<String> curMarkScoreList = stuQuestUnified.getCurMarkScoreList();
        if (index >= 0) {
            MarkScoreItemView selItem = questScoreViewList.get(index);
            boolean correct = true;
            String curScore = curMarkScoreList.get(index);
            // When the score is shown, a given score uses one color and an unscored item shows its
            // full item score in the other.
            if (needShowScore(curQuestUnified.getQuestionType())) {
                if (!TextUtils.isEmpty(curScore) && !"-1".equals(curScore)) {
                    selItem.setQuestScore(CustomUtil.getScoreText(curScore), Color.parseColor("#ff3e43"));
                } else {
                    selItem.setQuestScore(CustomUtil.getScoreText("" + scoreList.get(index)), Color.parseColor("#c7cad0"));
                }
            } else {
                if ((!TextUtils.isEmpty(curScore) && Float.valueOf(curScore).floatValue() != scoreList.get(index))) {
                    correct = false;
                }
                if (correct) {
                    if (isStuMarkedUnified(stuQuestUnified)) {
                        selItem.setQuestBlank(1);
                    } else {
                        selItem.setQuestBlank(1);
                    }
                } else if (!TextUtils.isEmpty(curScore) && !"-1".equals(curScore)) {
                    selItem.setQuestBlank(2);
                } else {
                    selItem.setQuestBlank(0);
                }
            }
        } else {
            MarkScoreItemView markScoreItemView = null;
            int itemIndex = 0;
            // itemIndex is always i + 1 here, so view i is paired with score i.
            for (int i = 0; i < scoreList.size(); i++) {
                itemIndex++;
                markScoreItemView = questScoreViewList.get(itemIndex - 1);
                boolean correct = true;
                String curScore = curMarkScoreList.get(i);
                if (needShowScore(curQuestUnified.getQuestionType())) {
                    if (!TextUtils.isEmpty(curScore) && !"-1".equals(curScore)) {
                        markScoreItemView.setQuestScore(CustomUtil.getScoreText(curScore), Color.parseColor("#ff3e43"));
                    } else {
                        markScoreItemView.setQuestScore(CustomUtil.getScoreText("" + scoreList.get(i)), Color.parseColor("#c7cad0"));
                    }
                } else {
                    if ((!TextUtils.isEmpty(curScore) && Float.valueOf(curScore).floatValue() != scoreList.get(i))) {
                        correct = false;
                    }
                    if (correct) {
                        if (isStuMarkedUnified(stuQuestUnified)) {
                            markScoreItemView.setQuestBlank(1);
                        } else {
                            markScoreItemView.setQuestBlank(1);
                        }
                    } else if (!TextUtils.isEmpty(curScore) && !"-1".equals(curScore)) {
                        markScoreItemView.setQuestBlank(2);
                    } else {
                        markScoreItemView.setQuestBlank(0);
                    }
                }
            }
        }

    }

    /**
     * Showing dims every control to half alpha and disables clicks; hiding restores both.
     * questSelectIv is left as it is when showing and only reset when hiding.
     */
    private void showError(boolean show, int error) {
        if (show) {
            errorRl.setVisibility(View.VISIBLE);
            markProgressRl.setAlpha(0.5f);
            stuSelRl.setAlpha(0.5f);
            preStuMidIv.setAlpha(0.5f);
            nextStuMidIv.setAlpha(0.5f);
            commitNewLl.setAlpha(0.5f);
            scoreBoardRl.setAlpha(0.5f);
            markSettingRl.setAlpha(0.5f);
            remarkRl.setAlpha(0.5f);
            toolMorePortRl.setAlpha(0.5f);

            if (error == 1) {
                errorLogoIv.setVisibility(View.VISIBLE);
                errorLogoIv.setImageResource(R.mipmap.no_data_appeal);
                errorInsLl.setVisibility(View.GONE);
                errorOperParentLl.setVisibility(View.VISIBLE);

                errorOperLl1.setVisibility(View.VISIBLE);
                errorOperIv1.setVisibility(View.VISIBLE);
                errorOperIv1.setImageResource(R.mipmap.assist_mark);
                errorOperTv1.setText("协助批阅");

                errorOperLl2.setVisibility(View.GONE);
            } else if (error == 2 || error == 5 || error == 4) {
                errorLogoIv.setVisibility(View.VISIBLE);
                errorLogoIv.setImageResource(R.mipmap.no_data_appeal);
                errorInsLl.setVisibility(View.VISIBLE);
                errorInsTv.setVisibility(View.GONE);
                errorInsSubTv.setVisibility(View.VISIBLE);
                if (error == 4) {
                    errorInsSubTv.setText("当前题目暂无分配给你的批改任务，可点击上方【" + getQuestIndexStr(changeQuestUnified.getQuestionSeq()) + "】选择其他题目");
                } else if (error == 2) {
                    errorInsSubTv.setText("本题已无仲裁任务，可点击上方【" + getQuestIndexStr(curQuestUnified.getQuestionSeq()) + "】选择其他题目");
                } else {
                    errorInsSubTv.setText("本题已无批改任务，可点击上方【" + getQuestIndexStr(curQuestUnified.getQuestionSeq()) + "】选择其他题目");
                }
                errorOperParentLl.setVisibility(View.GONE);
            } else if (error == 3) {
                errorLogoIv.setVisibility(View.VISIBLE);
                errorLogoIv.setImageResource(R.mipmap.mark_success);
                errorInsLl.setVisibility(View.VISIBLE);
                errorInsTv.setVisibility(View.VISIBLE);
                errorInsSubTv.setVisibility(View.VISIBLE);
                errorInsSubTv.setText("批改任务已完成");
                errorOperParentLl.setVisibility(View.VISIBLE);

                errorOperLl1.setVisibility(View.VISIBLE);
                errorOperIv1.setVisibility(View.GONE);
                errorOperTv1.setText("修改已阅得分");

                errorOperLl2.setVisibility(View.VISIBLE);
                errorOperIv2.setVisibility(View.GONE);
                errorOperTv2.setText("继续协助批改");
            }
            markProgressRl.setClickable(false);
            stuSelRl.setClickable(false);
            preStuMidIv.setClickable(false);
            nextStuMidIv.setClickable(false);
            commitNewLl.setClickable(false);
            scoreBoardRl.setClickable(false);
            markSettingRl.setClickable(false);
            remarkRl.setClickable(false);
            toolMorePortRl.setClickable(false);
        } else {
            errorRl.setVisibility(View.GONE);

            questSelectIv.setAlpha(1f);
            markProgressRl.setAlpha(1f);
            stuSelRl.setAlpha(1f);
            preStuMidIv.setAlpha(1f);
            nextStuMidIv.setAlpha(1f);
            commitNewLl.setAlpha(1f);
            scoreBoardRl.setAlpha(1f);
            markSettingRl.setAlpha(1f);
            remarkRl.setAlpha(1f);
            toolMorePortRl.setAlpha(1f);

            questSelectIv.setClickable(true);
            markProgressRl.setClickable(true);
            stuSelRl.setClickable(true);
            preStuMidIv.setClickable(true);
            nextStuMidIv.setClickable(true);
            commitNewLl.setClickable(true);
            scoreBoardRl.setClickable(true);
            markSettingRl.setClickable(true);
            remarkRl.setClickable(true);
            toolMorePortRl.setClickable(true);
        }
    }
}
