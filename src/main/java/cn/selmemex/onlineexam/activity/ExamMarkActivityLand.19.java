package cn.selmemex.onlineexam.activity;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import cn.hzw.doodle.DoodlePen;
import cn.hzw.doodle.DoodleView;
import cn.hzw.doodle.core.IDoodle;
import cn.selmemex.onlineexam.R;
import cn.selmemex.onlineexam.entity.QuestionInfoBean;
import cn.selmemex.onlineexam.entity.QuestionMissionsBean;
import cn.selmemex.onlineexam.entity.ScorePositionBean;
import cn.selmemex.onlineexam.entity.StuQuestionInfoBean;
import cn.selmemex.onlineexam.entity.StuQuestionInfoItemBean;
import cn.selmemex.onlineexam.ui.adapter.exammark.AnswerMarkScoreAdapter;
import cn.selmemex.onlineexam.ui.adapter.exammark.AnswerSimpleScoreAdapterNewLand;
import cn.selmemex.onlineexam.ui.popupwindow.MarkSettingPop;
import cn.selmemex.onlineexam.ui.popupwindow.MarkSettingPopLand;
import cn.selmemex.onlineexam.utils.CustomUtil;
import cn.selmemex.onlineexam.utils.PermissionManager;
import cn.selmemex.onlineexam.utils.ScreenUtil;
import cn.selmemex.onlineexam.utils.ToastUtil;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExamMarkActivityLand extends BaseActivity implements PermissionManager.OnPermissionListener {
    @BindView(R.id.auto_commit_tv)
    TextView autoCommitTv;
    @BindView(R.id.pen_hand_iv)
    ImageView penHandIv;

    private boolean autoCommit = false;
    private boolean autoCommitNex = false;

    private List<Float> allScoreWithCommonList = new ArrayList<>();

    private int operType;

    private DoodleView mDoodleView;
    private IDoodle mDoodle;

    private int curQuestIndex = -1;
    private QuestionMissionsBean curStu;

    private List<QuestionInfoBean> questList = new ArrayList<>();
    private List<StuQuestionInfoBean> stuQuestList = new ArrayList<>();

    private Map<Integer, List<Float>> scoreUnitMap = new HashMap<>();
    private Map<Integer, Float> selScoreUnitMap = new HashMap<>();
    private Map<Integer, List<Float>> scoreAllMap = new HashMap<>();
    private Map<Integer, List<Float>> selectScoreMap = new HashMap<>();
    private Map<Integer, List<Float>> selectScorePointPlusMap = new HashMap<>();
    private Map<Integer, List<Float>> allScorePointPlusMap = new HashMap<>();
    private Map<Integer, List<Float>> selectScorePointMinusMap = new HashMap<>();
    private Map<Integer, List<Float>> allScorePointMinusMap = new HashMap<>();
    private Map<Integer, ScorePositionBean> scorePositionBeanMap = new HashMap<>();
    private int curPicMergeType = 2;
    private int curScoreType = 1;
    private boolean justForAssist = false;
    private int selPageNum = 3;
    private int batchDefaultScoreType = 1;
    private int curScorePointSelPos = -1;

    private MarkSettingPopLand markSettingPop;

    /**
     * Builds and shows the mark settings popup for the current question, and does nothing while no
     * question is selected (curQuestIndex < 0).
     */
    private void showMarkSettingPop() {
        if (curQuestIndex < 0) {
            return;
        }
        QuestionInfoBean questBean = questList.get(curQuestIndex);
        boolean isNeedAnswer = !isShortAnswerOrComposition(questBean.getQuestionTypeCode());
        boolean autoCommitEnable;
        // This local shadows the field; the field is read through this.autoCommit further down.
        boolean autoCommit = false;
        // Auto commit is switched off and locked once any student item already has a score.
        if (this.isStuMarked(curStu)) {
            autoCommitEnable = autoCommit = false;
        } else if (this.operType != 0 && this.isStuMarked(curStu)) {
            autoCommitEnable = autoCommit = false;
        } else if (isNeedAnswer && operType == 1 && !isAnswerSingle()) {
            autoCommitEnable = autoCommit = false;
        } else if (isNeedAnswer && operType == 0) {
            autoCommitEnable = autoCommit = false;
        } else {
            // Otherwise the switch is enabled, and it starts on if either stored flag is set.
            autoCommit = this.autoCommitNex || this.autoCommit;
            autoCommitEnable = true;
        }
        int stuQuestIndex = 0;
        int itemIndex = 0;
        int curSelectIndex = 0;
        // Single answer and batch mode always use view 0 and the first item. Otherwise the
        // adapter's selected view index is mapped to [student question index, item index].
        if (isAnswerSingle() || isBatchMode(questBean)) {
            curSelectIndex = 0;
        } else {
            curSelectIndex = answerMarkScoreAdapter.getCurSelectIndex();
            int[] indexs = CustomUtil.getQuestIndex(curSelectIndex, stuQuestList);
            stuQuestIndex = indexs[0];
            itemIndex = indexs[1];
        }
        StuQuestionInfoBean stuQuestBean = stuQuestList.get(stuQuestIndex);
        // maxScore belongs to the selected item, while fullScore is the largest item score,
        // starting from 0. With item scores 4, 10 and 6 and item 2 selected, maxScore is 6 and
        // fullScore is 10.
        float maxScore = stuQuestBean.getItemInfoList().get(itemIndex).getQuestionScore();
        float fullScore = 0;
        for (StuQuestionInfoItemBean itemBean : stuQuestBean.getItemInfoList()) {
            if (fullScore < itemBean.getQuestionScore()) {
                fullScore = itemBean.getQuestionScore();
            }
        }

        // Rebuild the maps before reading them, so the lists for curSelectIndex exist. Score point
        // lists are always kept under key 0.
        initScoreUnitSelMap(false);
        setScoreUnitList();
        setScoreAllList(false);
        setScoreSelList(false);
        setScorePointMap(false);

        List<Float> scoreUnitList = scoreUnitMap.get(curSelectIndex);
        Float selScoreUnit = selScoreUnitMap.get(curSelectIndex);
        List<Float> scoreAllList = scoreAllMap.get(curSelectIndex);
        List<Float> selectScoreList = selectScoreMap.get(curSelectIndex);
        List<Float> allScorePointPlusList = allScorePointPlusMap.get(0);
        List<Float> allScorePointMinusList = allScorePointMinusMap.get(0);
        List<Float> selScorePointPlusList = selectScorePointPlusMap.get(0);
        List<Float> selScorePointMinusList = selectScorePointMinusMap.get(0);
        List<List<Float>> appointScore = questBean.getAppointScore();
        // Appointed scores count only if there is a non-empty list at this item's index.
        boolean isAppointScore = (appointScore != null && appointScore.size() > itemIndex && appointScore.get(itemIndex) != null && appointScore.get(itemIndex).size() > 0);
        if (!needShowScore(questBean.getQuestionTypeCode())) {
            isBatchMode(questBean);
        }
        List<Integer> pageCountList = new ArrayList<>();
        // Page count choices run from 1 to 8.
        for (int i = 1; i <= 8; i++) {
            pageCountList.add(i);
        }
        boolean batchMode = isBatchMode(questBean);
        // -100 means no score point is selected
        float scorePoint = -100;
        // Positions 0 and 1 hold no score point value, so position n reads index n - 2. For
        // example, position 4 reads index 2.
        if (curScoreType == 3 && curScorePointSelPos >= 2) {
            scorePoint = allScoreWithCommonList.get(curScorePointSelPos - 2);
        }
        // These are effectively final copies so the anonymous listener can capture them.
        int finalItemIndex = itemIndex;
        int finalViewIndex = curSelectIndex;
        final float finalScorePoint = scorePoint;
        MarkSettingPopLand tempPop = new MarkSettingPopLand(this
                , operType
                , maxScore
                , fullScore
                , scoreUnitList
                ,
                selScoreUnit
                , scoreAllList
                , selectScoreList
                , isAppointScore
                , autoCommitEnable
                , autoCommit
                , !batchMode
                , curPicMergeType
                , isNeedAnswer && !batchMode
                , curScoreType
                , batchMode
                , pageCountList
                , selPageNum
                , isNeedAnswer && operType == 0
                , batchDefaultScoreType
                , questBean
                , batchMode, curScorePointType, allScorePointPlusList, allScorePointMinusList, selScorePointPlusList, selScorePointMinusList, questBean.getQuestionTypeCode(), new MarkSettingPop.OnMarkSettingListener() {
            @Override
            public void onDismiss() {

            }

            @Override
            public void onScoreUnitItemClick(int position) {
                // The Float from get is unboxed here, so the map must already hold an entry for
                // finalItemIndex.
                float oldScoreUnitSel = selScoreUnitMap.get(finalItemIndex);
                float scoreUnitSel = scoreUnitMap.get(finalItemIndex).get(position);
                // Settings are recomputed only when a different unit is picked.
                if (scoreUnitSel != oldScoreUnitSel) {
                    selScoreUnitMap.put(finalItemIndex, scoreUnitSel);
                    setScoreSelList(true);
                    setScoreAllList(true);
                    // clear and addAll keep this same list object but give it the rebuilt values
                    // from scoreAllMap.
                    scoreAllList.clear();
                    scoreAllList.addAll(scoreAllMap.get(finalItemIndex));

                    markSettingPop.setSelScoreUnit(scoreUnitSel);
                    markSettingPop.notifyScoreAllDataSetChanged();

                    setAllScoreWithCommonList();
                    setAnswerScoreLayoutParam();
                    answerSimpleScoreAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onScoreItemClick(int position) {
                float clickScore = scoreAllList.get(position);
                // Clicking a score toggles it in the selection. Float.valueOf makes remove(Object)
                // run instead of remove(int index).
                if (selectScoreList.contains(clickScore)) {
                    selectScoreList.remove(Float.valueOf(clickScore));
                } else {
                    selectScoreList.add(clickScore);
                }
                markSettingPop.notifyScoreAllDataSetChanged();
                setAllScoreWithCommonList();
                answerSimpleScoreAdapter.notifyDataSetChanged();
            }

            @Override
            public boolean onAutoCommitChanged(boolean autoCommit) {
                // Once isLeaderAndExamFinish holds, the toggle is refused: the label turns gray
                // and false is returned.
                if (isLeaderAndExamFinish()) {
                    autoCommitTv.setTextColor(getResources().getColor(R.color.tab_textcolor_gray));
                    Log.d("ExamMarkActivityLand", "onViewClicked: ");
                    return false;
                }
                handleAutoCommitClick();
                return true;
            }

            @Override
            public void onPageNumItemClick(int position) {
            }

            @Override
            public void onScorePointItemClick(int position) {
            }

            @Override
            public void onScorePointDelClick(int position) {

            }

            @Override
            public void onConfirmClick(boolean autoCommit, float scoreSel, List<Float> scoreSelList, int picMergeType, int scoreType, int pageCount, int batchDefaultScoreType, int selScreenOrientation, int scorePointType, List<Float> scorePointPlusList, List<Float> scorePointMinusList, List<Float> selScorePointPlusList, List<Float> selScorePointMinusList) {
                // Score point mode needs at least one selected value for the chosen point type.
                // Returning here leaves the popup open, because dismiss runs only at the end.
                if (scoreType == 3) {
                    if (scorePointType == 2) {
                        if (selScorePointMinusList == null || selScorePointMinusList.size() == 0) {
                            ToastUtil.show(context, "请选择点击打分分值");
                            return;
                        }
                    } else if (scorePointType == 1) {
                        if (selScorePointPlusList == null || selScorePointPlusList.size() == 0) {
                            ToastUtil.show(context, "请选择点击打分分值");
                            return;
                        }
                    }
                }
                boolean scoreTypeChanged = false;
                boolean clearScoreSet = handleBatchDefaultScoreTypeChnage(batchDefaultScoreType);
                // The orientation is compared before handleScreenOrientationChange applies the new
                // one. When it differs, the stored score positions are dropped.
                if (ScreenUtil.getScreenOrientation(context) != selScreenOrientation) {
                    scorePositionBeanMap.clear();
                }
                handleScreenOrientationChange(selScreenOrientation);
                if (isLeaderAndExamFinish()) {
                    autoCommitTv.setTextColor(getResources().getColor(R.color.tab_textcolor_gray));
                    Log.d("ExamMarkActivityLand", "onViewClicked: ");
                } else {
                    handleAutoCommitChange(autoCommit);
                }
                handlePageNumChange(pageCount);
                // switching into or out of score point mode, or changing the score point type
                if ((scoreType == 3 || curScoreType == 3) && (scoreType != curScoreType || curScorePointType != scorePointType)) {
                    scoreTypeChanged = true;
                }
                if (scoreTypeChanged) {
                    clearDoodleText();
                }
                // When leaving score point mode, marks are reset unless the batch default change
                // already cleared the settings. The total is then recomputed.
                if (scoreType != 3 && scoreTypeChanged) {
                    if (!clearScoreSet) {
                        initMarkScore(false, false, false);
                    }
                    setTotalScoreForScore();
                }
                // This must run after the change check above, which reads the old curScoreType. It
                // must also run before the check below, which reads the new one.
                handleScoreTypeChange(scoreType);
                handlePicMergeChange(picMergeType);
                if (curScoreType == 3) {
                    // Only the list for the active point type is stored, always under key 0.
                    curScorePointType = scorePointType;
                    if (scoreTypeChanged) {
                        setMarkScoreByScorePoint();
                    }
                    if (scorePointType == 2) {
                        allScorePointMinusMap.put(0, scorePointMinusList);
                        selectScorePointMinusMap.put(0, selScorePointMinusList);
                    } else {
                        allScorePointPlusMap.put(0, scorePointPlusList);
                        selectScorePointPlusMap.put(0, selScorePointPlusList);
                    }
                    setAllScoreWithCommonList();
                    // finalScorePoint is the value selected when the popup opened, so the
                    // selection is placed back on that value.
                    resetScorePointPosByScorePoint(finalScorePoint);
                    answerSimpleScoreAdapter.notifyDataSetChanged();

                    saveMarkSetting(autoCommit, picMergeType
                            , scoreType, selScoreUnitMap, selectScoreMap, pageCount, batchDefaultScoreType, selScreenOrientation, scorePointType, allScorePointPlusMap, allScorePointMinusMap, selectScorePointPlusMap, selectScorePointMinusMap);
                    setHalfScoreVisible();
                    handleScorePointClick();
                } else if (curScoreType != 2 && !isBatchMode(questBean) && isNeedAnswer) {
                    if (mDoodleView != null) {
                        if (penHandIv.isSelected()) {
                            mDoodleView.setEditMode(false);
                            mDoodle.setPen(DoodlePen.BRUSH);
                        } else {
                            mDoodleView.setEditMode(true);
                        }
                    }
                    // This branch saves no score unit or score selection maps.
                    saveMarkSetting(autoCommit, picMergeType, scoreType, null, null, pageCount, batchDefaultScoreType, selScreenOrientation, curScorePointType, allScorePointPlusMap, allScorePointMinusMap, selectScorePointPlusMap, selectScorePointMinusMap);
                } else {
                    if (mDoodleView != null) {
                        if (penHandIv.isSelected()) {
                            mDoodleView.setEditMode(false);
                            mDoodle.setPen(DoodlePen.BRUSH);
                        } else {
                            mDoodleView.setEditMode(true);
                        }
                    }
                    // Unit and selection are stored under the view index, unlike the unit click
                    // handler, which uses the item index.
                    selScoreUnitMap.put(finalViewIndex, scoreSel);
                    selectScoreMap.put(finalViewIndex, scoreSelList);
                    setScoreAllList(true);
                    setAllScoreWithCommonList();
                    setAnswerScoreLayoutParam();
                    answerSimpleScoreAdapter.notifyDataSetChanged();
                    saveMarkSetting(autoCommit, picMergeType, scoreType, selScoreUnitMap, selectScoreMap, pageCount, batchDefaultScoreType, selScreenOrientation, curScorePointType, allScorePointPlusMap, allScorePointMinusMap, selectScorePointPlusMap, selectScorePointMinusMap);
                    setHalfScoreVisible();
                }
                setDoodleOpenView(questBean);
                // After a score type change, the selection returns to the first item.
                if (scoreTypeChanged) {
                    setMarkScoreItemIndex(0);
                    answerMarkScoreAdapter.setCurSelectIndex(0);
                }
                markSettingPop.dismiss();
            }
        });
        // The callbacks above use the markSettingPop field, so it is set before the popup can be
        // shown.
        markSettingPop = tempPop;
        tempPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        // The background is dimmed while the popup is open, and the dismiss listener restores full
        // alpha.
        backgroundAlpha(0.5f);
        markSettingPop.show();
    }

    /**
     * Clears the unit and selection maps when asked to, when any student item is scored, when
     * justForAssist is set, or when no unit is selected yet. It then reloads the local settings,
     * falls back to defaults if none load, drops the derived maps and rebuilds everything.
     * curQuestIndex must be a valid index.
     */
    private void clearScoreSetting(int finalViewIndex, boolean clearScoreSet) {
        if (clearScoreSet || isStuMarked() || justForAssist || selScoreUnitMap.size() == 0) {
            selScoreUnitMap.clear();
            selectScoreMap.clear();
            setMarkSetingLocal(finalViewIndex);
            // setMarkSetingLocal may leave the map empty. In that case initScoreUnitSelMap(true)
            // fills in defaults.
            if (selScoreUnitMap == null || selScoreUnitMap.size() == 0) {
                initScoreUnitSelMap(true);
            }
            scoreUnitMap.clear();
            scoreAllMap.clear();
        }
        QuestionInfoBean questBean = questList.get(curQuestIndex);
        initScoreUnitSelMap(false);
        setScoreUnitList();
        setScoreAllList(false);
        setScoreSelList(false);
        setScorePointMap(false);
    }

    /**
     * Returns true as soon as any item of any student question has a non-empty score string. A
     * null or empty student list gives false, and items with null lists are skipped.
     */
    private boolean isStuMarked() {
        if (stuQuestList != null && stuQuestList.size() > 0) {
            boolean hasGot = false;
            for (StuQuestionInfoBean stuQuestionInfoBean : stuQuestList) {
                List<StuQuestionInfoItemBean> itemInfoList = stuQuestionInfoBean.getItemInfoList();
                if (itemInfoList != null && itemInfoList.size() > 0) {
                    for (StuQuestionInfoItemBean stuQuestionInfoItemBean : itemInfoList) {
                        if (!TextUtils.isEmpty(stuQuestionInfoItemBean.getScore())) {
                            hasGot = true;
                            break;
                        }
                    }
                }
                if (hasGot) {
                    break;
                }
            }
            return hasGot;
        }
        return false;
    }

    /**
     * Score point type 1 is the default. Type 2 uses the minus lists and every other value uses
     * the plus lists.
     */
    private int curScorePointType = 1;

    private AnswerMarkScoreAdapter answerMarkScoreAdapter;
    private AnswerSimpleScoreAdapterNewLand answerSimpleScoreAdapter;

}
