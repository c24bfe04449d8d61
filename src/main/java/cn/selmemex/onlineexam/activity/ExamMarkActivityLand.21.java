package cn.selmemex.onlineexam.activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import cn.selmemex.onlineexam.R;
import cn.selmemex.onlineexam.entity.QuestionInfoBean;
import cn.selmemex.onlineexam.entity.QuestionMissionsBean;
import cn.selmemex.onlineexam.entity.ScorePositionBean;
import cn.selmemex.onlineexam.entity.StuQuestionInfoBean;
import cn.selmemex.onlineexam.entity.StuQuestionInfoItemBean;
import cn.selmemex.onlineexam.ui.adapter.exammark.AnswerMarkScoreAdapter;
import cn.selmemex.onlineexam.ui.adapter.exammark.ExamBlankScoreAdapter;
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

public class ExamMarkActivityLand extends BaseActivity implements PermissionManager.OnPermissionListener {

    private boolean isAnswerSimple = true;

    private AnswerMarkScoreAdapter answerMarkScoreAdapter;
    private ExamBlankScoreAdapter blankScoreAdapter;
    @BindView(R.id.quest_score_vdh)
    VDHLayout questScoreVdh;
    @BindView(R.id.commit_new_ll)
    LinearLayout commitNewLl;

    private QuestionMissionsBean curStu;
    private List<QuestionInfoBean> questList = new ArrayList<>();
    private List<StuQuestionInfoBean> stuQuestList = new ArrayList<>();
    private List<MarkScoreItemView> questScoreViewList = new ArrayList<>();
    /**
     * Position in questList, or -1 when none is selected.
     */
    private int curQuestIndex = -1;
    private boolean autoCommit = false;

    private int curScorePointType = 1;      //评分点选择类型
    /**
     * Keyed by child index in questScoreVdh. A stored entry replaces the computed grid margins.
     */
    private Map<Integer, ScorePositionBean> scorePositionBeanMap = new HashMap<>(); //用于保存评分按钮位置的变量
    /**
     * Only 3 has special handling here. It enables default point scores and the looser commit
     * rules.
     */
    private int curScoreType = 1;           //作答类型： 3-按分点评分

    /**
     * 设置评分位置、状态等信息
     */
    private void initQustScoreView() {

        // -1 means no question is loaded yet, so there is nothing to build.
        if (curQuestIndex < 0) {
            return;
        }

        // Must match the first button, which is selected below. Otherwise setMarkScoreItemIndex
        // could skip a needed update.
        curSelectItemIndex = 0;
        questScoreViewList.clear();
        questScoreVdh.removeAllViews();

        QuestionInfoBean questInfo = questList.get(curQuestIndex);

        // Students with a null or empty item list get no button. Every loop that walks the flat
        // index must skip them the same way.
        for (int i = 0; i < stuQuestList.size(); i++) {
            StuQuestionInfoBean stuQust = stuQuestList.get(i);
            if (stuQust == null || stuQust.getItemInfoList() == null
                    || stuQust.getItemInfoList().size() <= 0) {
                continue;
            }

            List<StuQuestionInfoItemBean> itemListInfo = stuQust.getItemInfoList();
            for (int j = 0; j < itemListInfo.size(); j++) {
                StuQuestionInfoItemBean itemInfo = itemListInfo.get(j);
                final MarkScoreItemView markScoreItemView = new MarkScoreItemView(ExamMarkActivityLand.this);
                // Multi-item students label each item separately. A single item uses the sequence
                // name, or the total sequence when that name is empty.
                if (itemListInfo.size() > 1) {
                    markScoreItemView.setQuestIndex(getItemShowName(questInfo, stuQust, j) + ".");
                } else {
                    if (!TextUtils.isEmpty(stuQust.getSeqName())) {
                        markScoreItemView.setQuestIndex(stuQust.getSeqName() + ".");
                    } else {
                        markScoreItemView.setQuestIndex(stuQust.getTotalSequence() + ".");
                    }
                }

                String stuMarkScore = itemInfo.getCurMarkScore();
                if (needShowScore(questInfo.getQuestionTypeCode())) {
                    // "-1" and empty both mean not yet scored. These show a default instead of a
                    // mark.
                    if (!TextUtils.isEmpty(stuMarkScore) && !"-1".equals(stuMarkScore)) {
                        markScoreItemView.setQuestScore(CustomUtil.getScoreText(stuMarkScore), Color.parseColor("#ff3e43"));
                    } else {
                        // Point scoring shows its default in red as if already marked. The other
                        // modes show the full question score in grey.
                        if (curScoreType == 3) {
                            markScoreItemView.setQuestScore(CustomUtil.getScoreText("" + getDefScoreForPointType(itemInfo)), Color.parseColor("#ff3e43"));
                        } else {
                            markScoreItemView.setQuestScore(CustomUtil.getScoreText("" + itemInfo.getQuestionScore()), Color.parseColor("#c7cad0"));
                        }
                    }
                } else {
                    // 未评分或已评满分
                    boolean markScore = TextUtils.isEmpty(stuMarkScore) || Float.valueOf(stuMarkScore).floatValue() == itemInfo.getQuestionScore();
                    // Float.valueOf throws on a non-numeric score. "-1" parses to -1, so it is
                    // never full and ends in the else branch with blank state 0.
                    if (markScore) {
                        if (!TextUtils.isEmpty(stuQust.getStatus()) && "MARKINGED".equals(stuQust.getStatus())) {
                            markScoreItemView.setQuestBlank(1);
                        } else {
                            markScoreItemView.setQuestBlank(1);
                        }
                    } else {
                        if (!TextUtils.isEmpty(stuMarkScore) && !"-1".equals(itemInfo.getCurMarkScore())) {
                            markScoreItemView.setQuestBlank(2);
                        } else {
                            markScoreItemView.setQuestBlank(0);
                        }
                    }
                }

                // Only the first button starts selected, matching the reset of curSelectItemIndex
                // to 0.
                if (i == 0 && j == 0) {
                    markScoreItemView.setSelected(true);
                } else {
                    markScoreItemView.setSelected(false);
                }

                addMarkScoreItemView(markScoreItemView);

                // Read once, when the view is built. A later change takes effect only after
                // initQustScoreView runs again.
                final boolean isLeaderOrClick = isLeaderAndExamFinish();

                markScoreItemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int selIndex = markScoreItemView.getViewIndex();
                        Logger.d("ExamMarkActivityLand", "onClick", "selIndex=" + selIndex);
                        QuestionInfoBean questInfo = questList.get(curQuestIndex);
                        if (selIndex < 0) {
                            return;
                        }
                        // Maps the flat view index back to a student position and an item
                        // position. An item position of -1 means no item matches, and the click is
                        // ignored.
                        int[] arrIndex = CustomUtil.getQuestIndex(selIndex, stuQuestList);
                        int curIndex = arrIndex[0];
                        int curItemIndex = arrIndex[1];
                        StuQuestionInfoBean stuQuestionInfoBean = stuQuestList.get(curIndex);
                        if (stuQuestionInfoBean == null || curItemIndex == -1) {
                            return;
                        }
                        StuQuestionInfoItemBean stuQuestionInfoItemBean = stuQuestionInfoBean.getItemInfoList().get(curItemIndex);

                        if (needShowScore(questInfo.getQuestionTypeCode())) {
                            if (curScoreType == 3) {
                                // In point scoring, the clicked item is reached only if it already
                                // has a score, when it lies more than one step past the current
                                // selection. Short answer or composition questions only.
                                if ((curSelectItemIndex + 1 < selIndex) && isShortAnswerOrComposition(questInfo.getQuestionTypeCode())) {
                                    StuQuestionInfoItemBean preScoreInfo = getStuQuestItemBean(selIndex);
                                    if (TextUtils.isEmpty(preScoreInfo.getCurMarkScore()) || "-1".equals(preScoreInfo.getCurMarkScore())) {
                                        return;
                                    }
                                }
                            } else {
                                // Outside point scoring, any forward jump needs the clicked item
                                // to already have a score.
                                if ((curSelectItemIndex < selIndex) && isShortAnswerOrComposition(questInfo.getQuestionTypeCode())) {
                                    StuQuestionInfoItemBean preScoreInfo = getStuQuestItemBean(selIndex);
                                    if (TextUtils.isEmpty(preScoreInfo.getCurMarkScore()) || "-1".equals(preScoreInfo.getCurMarkScore())) {
                                        return;
                                    }
                                }
                            }

                            setMarkScoreItemIndex(selIndex);
                            showAnswerUI(!isAnswerSimple, selIndex);
                        } else {
                            Logger.d("ExamMarkActivityLand", "onClick", "isLeaderAndExamFinish=" + isLeaderOrClick);
                            if (!isLeaderOrClick) {
                                // Toggles a blank between full score and zero. An empty score
                                // counts as full, so it becomes "0". For example, with a question
                                // score of 2.0, "" and "2.0" become "0", and "0" becomes "2.0".
                                String curMarkScore = stuQuestionInfoItemBean.getCurMarkScore();
                                boolean markSingleScore = TextUtils.isEmpty(curMarkScore)
                                        || Float.valueOf(curMarkScore).floatValue() == stuQuestionInfoItemBean.getQuestionScore();
                                if (!markSingleScore) {
                                    stuQuestionInfoItemBean.setCurMarkScore(stuQuestionInfoItemBean.getQuestionScore() + "");
                                } else {
                                    stuQuestionInfoItemBean.setCurMarkScore("0");
                                }
                                blankScoreAdapter.notifyItemChanged(selIndex);
                                notifyMarkScoreItemChanged(selIndex);

                                setMarkScoreItemIndex(selIndex);
                                answerMarkScoreAdapter.setCurSelectIndex(selIndex);
                                boolean commitEnble = answerCanCommit();
                                // The commit bar is fully opaque when the student is already
                                // marked or point scoring is used. Otherwise it is opaque only
                                // when the answers can be committed and auto commit is off. In
                                // every other case it is half transparent.
                                if (isStuMarked(curStu) || curScoreType == 3) {
                                    commitNewLl.setAlpha(1.0f);
                                } else {
                                    if (commitEnble && !autoCommit) {
                                        commitNewLl.setAlpha(1.0f);
                                    } else {
                                        if (curScoreType == 3) {
                                            commitNewLl.setAlpha(1.0f);
                                        } else {
                                            commitNewLl.setAlpha(0.5f);
                                        }
                                    }
                                }

                                // With auto commit on, completing the last blank commits at once
                                // and skips the rest of this handler.
                                if (commitEnble && autoCommit && supportAutoCommit()) {
                                    handleCommitNew();
                                    return;
                                }
                            }
                        }
                    }
                });

                // The view index equals the view's position in questScoreViewList and its child
                // index in questScoreVdh. All three are rebuilt together, so click and refresh
                // code can use one flat index across every student's items.
                markScoreItemView.setViewIndex(questScoreViewList.size());
                questScoreViewList.add(markScoreItemView);
            }
        }
    }

    /**
     * 根据评分点类型获取评分点默认分数
     */
    private float getDefScoreForPointType(StuQuestionInfoItemBean item) {
        // Only point scoring (type 3) has a default. Point type 2 starts at full score and any
        // other type starts at 0. The -1 returned outside point scoring is never shown by the
        // callers here.
        if (curScoreType == 3) {
            return curScorePointType == 2 ? item.getQuestionScore() : 0;
        }
        return -1;
    }

    /**
     * 动态添加评分按钮并设置位置
     */
    private void addMarkScoreItemView(MarkScoreItemView markScoreItemView) {
        int curIndex = questScoreVdh.getChildCount();
        int colCount;
        // Orientation 1 uses 3 columns and any other value uses 5.
        if (ScreenUtil.getScreenOrientation(context) == 1){
                colCount = 3;

        }else {
              colCount = 5;

        }
        // Grid placement fills rows left to right. For example, with 5 columns, child 7 lands at
        // row 1, col 2, so leftMargin = 13*3 + 95*2 = 229dp and topMargin = 16*2 + 32*1 = 64dp.
        // Each term is converted to pixels separately.
        int row = curIndex / colCount;
        int col = curIndex % colCount;

        final int row_ver_item_space = ScreenUtil.dip2px(16.0f);
        final int row_hor_item_space = ScreenUtil.dip2px(13.0f);
        final int marks_item_width = ScreenUtil.dip2px(95.0f);
        final int marks_item_height = ScreenUtil.dip2px(32.0f);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(marks_item_width, marks_item_height);
        // A saved position for this child index overrides the grid, so a dragged button keeps its
        // place when the views are rebuilt.
        ScorePositionBean scorePositionBean = scorePositionBeanMap.get(curIndex);
        if (scorePositionBean == null) {
            layoutParams.leftMargin = row_hor_item_space * (col + 1) + marks_item_width * col;
            layoutParams.topMargin = row_ver_item_space * (row + 1) + marks_item_height * row;
        } else {
            layoutParams.leftMargin = scorePositionBean.getLeftMargin();
            layoutParams.topMargin = scorePositionBean.getTopMargin();
        }

        questScoreVdh.addView(markScoreItemView, layoutParams);
    }

    private int curSelectItemIndex = 0;

    /**
     * 切换评分按钮选中状态
     */
    private void setMarkScoreItemIndex(int selIndex) {
        // Reselecting the current button does nothing.
        if (curSelectItemIndex == selIndex) {
            return;
        }
        curSelectItemIndex = selIndex;
        if (questScoreViewList != null && questScoreViewList.size() > 0) {
            for (int i = 0; i < questScoreViewList.size(); i++) {
                MarkScoreItemView view = questScoreViewList.get(i);
                if (i == selIndex) {
                    view.setSelected(true);
                } else {
                    view.setSelected(false);
                }
            }
        }
    }

    /**
     * 刷新评分按钮显示
     */
    private void notifyMarkScoreItemChanged(int changeIndex) {
        QuestionInfoBean questionInfoBean = questList.get(curQuestIndex);
        // Batch mode does not refresh individual buttons.
        if (isBatchMode(questionInfoBean)) {
            return;
        }
        // A negative index refreshes every button. A non-negative index refreshes only that one.
        if (changeIndex >= 0) {
            int[] arrIndex = CustomUtil.getQuestIndex(changeIndex, stuQuestList);
            int curIndex = arrIndex[0];
            int curItemIndex = arrIndex[1];
            StuQuestionInfoBean stuQuestionInfoBean = stuQuestList.get(curIndex);
            MarkScoreItemView view = questScoreViewList.get(changeIndex);
            if (stuQuestionInfoBean == null || curItemIndex == -1) {
                return;
            }
            StuQuestionInfoItemBean itemInfo = stuQuestionInfoBean.getItemInfoList().get(curItemIndex);
            String stuMarkScore = itemInfo.getCurMarkScore();

            if (needShowScore(questionInfoBean.getQuestionTypeCode())) {
                if (!TextUtils.isEmpty(stuMarkScore) && !"-1".equals(stuMarkScore)) {
                    view.setQuestScore(CustomUtil.getScoreText(stuMarkScore), Color.parseColor("#ff3e43"));
                } else {
                    if (curScoreType == 3) {
                        view.setQuestScore(CustomUtil.getScoreText("" + getDefScoreForPointType(itemInfo)), Color.parseColor("#ff3e43"));
                    } else {
                        view.setQuestScore(CustomUtil.getScoreText("" + itemInfo.getQuestionScore()), Color.parseColor("#c7cad0"));
                    }
                }
            } else {
                boolean markScore = TextUtils.isEmpty(stuMarkScore) || Float.valueOf(stuMarkScore).floatValue() == itemInfo.getQuestionScore();
                if (markScore) {
                    if (!TextUtils.isEmpty(stuQuestionInfoBean.getStatus()) && "MARKINGED".equals(stuQuestionInfoBean.getStatus())) {
                        view.setQuestBlank(1);
                    } else {
                        view.setQuestBlank(1);
                    }
                } else {
                    if (!TextUtils.isEmpty(stuMarkScore) && !"-1".equals(itemInfo.getCurMarkScore())) {
                        view.setQuestBlank(2);
                    } else {
                        view.setQuestBlank(0);
                    }
                }
            }
        } else {
            // Counts items in the same order and with the same skips as initQustScoreView, so
            // curIndex - 1 addresses the matching view.
            int curIndex = 0;
            for (int i = 0; i < stuQuestList.size(); i++) {
                StuQuestionInfoBean stuQust = stuQuestList.get(i);
                if (stuQust == null || stuQust.getItemInfoList() == null
                        || stuQust.getItemInfoList().size() <= 0) {
                    continue;
                }

                List<StuQuestionInfoItemBean> itemListInfo = stuQust.getItemInfoList();
                for (int j = 0; j < itemListInfo.size(); j++) {
                    curIndex++;
                    StuQuestionInfoItemBean itemInfo = itemListInfo.get(j);
                    MarkScoreItemView view = questScoreViewList.get(curIndex - 1);
                    String stuMarkScore = itemInfo.getCurMarkScore();
                    if (needShowScore(questionInfoBean.getQuestionTypeCode())) {
                        if (!TextUtils.isEmpty(stuMarkScore) && !"-1".equals(stuMarkScore)) {
                            view.setQuestScore(CustomUtil.getScoreText(stuMarkScore), Color.parseColor("#ff3e43"));
                        } else {
                            if (curScoreType == 3) {
                                view.setQuestScore(CustomUtil.getScoreText("" + getDefScoreForPointType(itemInfo)), Color.parseColor("#ff3e43"));
                            } else {
                                view.setQuestScore(CustomUtil.getScoreText("" + itemInfo.getQuestionScore()), Color.parseColor("#c7cad0"));
                            }
                        }
                    } else {
                        boolean markScore = TextUtils.isEmpty(stuMarkScore) || Float.valueOf(stuMarkScore).floatValue() == itemInfo.getQuestionScore();
                        if (markScore) {
                            if (!TextUtils.isEmpty(stuQust.getStatus()) && "MARKINGED".equals(stuQust.getStatus())) {
                                view.setQuestBlank(1);
                            } else {
                                view.setQuestBlank(1);
                            }
                        } else {
                            if (!TextUtils.isEmpty(stuMarkScore) && !"-1".equals(itemInfo.getCurMarkScore())) {
                                view.setQuestBlank(2);
                            } else {
                                view.setQuestBlank(0);
                            }
                        }
                    }
                }
            }
        }
    }

}
