package cn.selmemex.onlineexam.activity;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;
import android.widget.PopupWindow;

import butterknife.BindView;
import cn.hzw.doodle.DoodlePen;
import cn.hzw.doodle.DoodleView;
import cn.hzw.doodle.core.IDoodle;
import cn.selmemex.onlineexam.R;
import cn.selmemex.onlineexam.entity.HomeMissIdBean;
import cn.selmemex.onlineexam.entity.QuestionX;
import cn.selmemex.onlineexam.entity.ScorePositionBean;
import cn.selmemex.onlineexam.ui.adapter.exammark.AnswerMarkScoreAdapterUnified;
import cn.selmemex.onlineexam.ui.adapter.exammark.AnswerSimpleScoreAdapterNewLand;
import cn.selmemex.onlineexam.ui.popupwindow.MarkSettingPop;
import cn.selmemex.onlineexam.ui.popupwindow.MarkSettingPopLand;
import cn.selmemex.onlineexam.utils.PermissionManager;
import cn.selmemex.onlineexam.utils.ScreenUtil;
import cn.selmemex.onlineexam.utils.ToastUtil;
import cn.selmemex.onlineexam.utils.log.Logger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeworkMarkActivity extends BaseActivity implements PermissionManager.OnPermissionListener {

    private int operType;

    private MarkSettingPopLand markSettingPop;

    private boolean autoCommit = true;
    private boolean autoCommitNex = false;
    private QuestionX curQuestUnified;
    private HomeMissIdBean stuQuestUnified;

    private Map<Integer, List<Float>> scoreUnitMap = new HashMap<>();
    private Map<Integer, Float> selScoreUnitMap = new HashMap<>();
    private Map<Integer, List<Float>> scoreAllMap = new HashMap<>();
    private Map<Integer, List<Float>> selectScoreMap = new HashMap<>();

    private List<Float> allScoreWithCommonList = new ArrayList<>();

    // 扣分点设置
    private int curScorePointType = 1; // 1：点击打分 2：扣分点
    private Map<Integer, List<Float>> selectScorePointPlusMap = new HashMap<>(); // 已选打分点
    // 点击打分选项
    private Map<Integer, List<Float>> allScorePointPlusMap = new HashMap<>();
    // 已选扣分点
    private Map<Integer, List<Float>> selectScorePointMinusMap = new HashMap<>();
    // 扣分点选项
    private Map<Integer, List<Float>> allScorePointMinusMap = new HashMap<>();

    private Map<Integer, ScorePositionBean> scorePositionBeanMap = new HashMap<>();

    // 图片合并结果类型
    private int curPicMergeType = 2;
    private AnswerMarkScoreAdapterUnified answerMarkScoreAdapter;
    private AnswerSimpleScoreAdapterNewLand answerSimpleScoreAdapter;
    private IDoodle mDoodle;

    private DoodleView mDoodleView;

    @BindView(R.id.pen_hand_iv)
    ImageView penHandIv;

    private int curScoreType = 1; // 3：扣分点
    private boolean justForAssist = false;

    private int selPageNum = 3;
    private int batchDefaultScoreType = 1;

    private int curScorePointSelPos = -1; // 当前已选中的扣分点

    private void showMarkSettingPop() {
        if (curQuestUnified == null) {
            return;
        }

        // 1 获取数据
        boolean needShowPic = !isShortAnswerOrComposition(curQuestUnified.getQuestionType());
        boolean saveHandleLocal = autoCommitNex || autoCommit;
        List<Float> stuItemScore = stuQuestUnified.getQuestionItemScores();

        // Assumes the student question has at least one item score, since get(0) throws on an
        // empty list. minScore is the first item's score, not the smallest one.
        float minScore = stuItemScore.get(0);
        // maxScore starts at 0, so the result is never below 0 even if every item score is
        // negative.
        float maxScore = 0;

        for (Float itemScore : stuItemScore) {
            if (maxScore < itemScore) {
                maxScore = itemScore;
            }
        }

        initScoreUnitSelMap(false); // 初始化选中的打分项
        setScoreUnitList(); // 数字选项
        setScoreAllList(false); // 分值对应选项列表
        setScoreSelList(false); // 已选打分项列表

        // 扣分点
        setScorePointMap(false); // 设置扣分点选项和已选扣分点选项

        // 单位分值选项
        List<Float> scoreUnitList = scoreUnitMap.get(0);
        // 打分单位
        Float selScoreUnit = selScoreUnitMap.get(0);
        // 分值选项
        List<Float> scoreAllList = scoreAllMap.get(0);
        // 已选择分值
        List<Float> selectScoreList = selectScoreMap.get(0);

        // 扣分点全部选项
        List<Float> allScorePointPlusList = allScorePointPlusMap.get(0);
        List<Float> allScorePointMinusList = allScorePointMinusMap.get(0);
        // 扣分点已选
        List<Float> selectScorePointPlusList = selectScorePointPlusMap.get(0);
        List<Float> selectScorePointMinusList = selectScorePointMinusMap.get(0);

        needShowScore(curQuestUnified.getQuestionType());

        boolean batchMode = isBatchMode();

        // Page number options run from 1 to 8.
        List<Integer> pageNumList = new ArrayList<>();
        for (int i = 1; i <= 8; i++) {
            pageNumList.add(i);
        }

        // -100 means no score point is selected. Positions below 2 carry no score point, and
        // position p maps to list index p - 2 (for example, position 3 reads index 1).
        float curSelScorePoint = -100;
        if (curScoreType == 3) {
            // 扣分点模式，获取当前已选的扣分点
            if (curScorePointSelPos >= 2) {
                Float selectScore = allScoreWithCommonList.get(curScorePointSelPos - 2);
                curSelScorePoint = selectScore;
            }
        }

        // Doodling is offered only for picture questions outside batch mode.
        boolean canShowDoodle = needShowPic && !batchMode;

        // A final copy is needed so the anonymous listener can capture the value. It keeps the
        // point selected before the popup opened, so it can be found again after the list is
        // rebuilt.
        final float finalCurSelScorePoint = curSelScorePoint;

        markSettingPop = new MarkSettingPopLand(HomeworkMarkActivity.this, operType, minScore, maxScore, scoreUnitList, selScoreUnit,
                scoreAllList, selectScoreList, false, true, saveHandleLocal, !batchMode, curPicMergeType, canShowDoodle,
                curScoreType, batchMode, pageNumList, selPageNum, false,
                batchDefaultScoreType, null, batchMode, curScorePointType, allScorePointPlusList, allScorePointMinusList,
                selectScorePointPlusList, selectScorePointMinusList, curQuestUnified.getQuestionType(), new MarkSettingPop.OnMarkSettingListener() {

            @Override
            public void onPageNumItemClick(int postion) {

            }

            @Override
            public void onScoreUnitItemClick(int position) {
                // Unboxing needs key 0 to be present in selScoreUnitMap, otherwise this throws
                // NullPointerException.
                float selScoreUnit = selScoreUnitMap.get(0);
                float clickUnit = scoreUnitMap.get(0).get(position);

                if (clickUnit != selScoreUnit) {
                    selScoreUnitMap.put(0, clickUnit);
                    // The order matters. The current selection is cleared first, then every option
                    // list is rebuilt with the new unit. scoreAllMap then holds new list objects,
                    // so the list the popup was given is refilled in place to stay current.
                    setScoreSelList(true);
                    setScoreAllList(true);
                    scoreAllList.clear();
                    scoreAllList.addAll(scoreAllMap.get(0));
                    // 全部得分选项
                    markSettingPop.setSelScoreUnit(clickUnit);
                    markSettingPop.notifyScoreAllDataSetChanged();
                    // 本题所有的可选分值集合
                    setAllScoreWithCommonList();
                    setAnswerScoreLayoutParam();
                    answerSimpleScoreAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onScoreItemClick(int postion) {
                // score is a float, so remove(score) boxes it and calls remove(Object), not
                // remove(int). contains and remove compare with Float.equals.
                float score = scoreAllList.get(postion);
                if (selectScoreList.contains(score)) {
                    selectScoreList.remove(score);
                } else {
                    selectScoreList.add(score);
                }
                markSettingPop.notifyScoreAllDataSetChanged();

                // 本题所有的可选分值集合
                setAllScoreWithCommonList();

                answerSimpleScoreAdapter.notifyDataSetChanged();
            }

            @Override
            public boolean onAutoCommitChanged(boolean autoCommit) {
                // The return value tells the popup whether to accept the toggle. It is refused
                // when isLeaderAndExamFinish() is true.
                boolean changeAutoCommit = true;
                if (isLeaderAndExamFinish()) {
                    Log.d("HomeworkMarkActivity", "onViewClicked: ");
                    changeAutoCommit = false;
                } else {
                    handleAutoCommitClick();
                }
                return changeAutoCommit;
            }

            @Override
            public void onConfirmClick(boolean autoCommit, float selScoreUnit, List<Float> selScoreList, int selPicMergeType,
                                       int curScoreType, int selPageNum, int batchDefaultScoreType, int screenOriChangeTo,
                                       int curScorePointType, List<Float> allScorePointPlusList,
                                       List<Float> allScorePointMinusList, List<Float> selectScorePointPlusList,
                                       List<Float> selectScorePointMinusList) {

                // In score point mode, the active point type needs a non-empty selection (type 2
                // checks the minus list, type 1 the plus list). Otherwise the method returns early
                // and the popup stays open with nothing applied.
                if (curScoreType == 3) {
                    if (curScorePointType == 2 && (selectScorePointMinusList == null || selectScorePointMinusList.size() == 0)) {
                        ToastUtil.show(context, "请选择点击打分分值");
                        return;
                    } else if (curScorePointType == 1 && (selectScorePointPlusList == null || selectScorePointPlusList.size() == 0)) {
                        ToastUtil.show(context, "请选择点击打分分值");
                        return;
                    }
                }
                // Its result is used below to skip initMarkScoreUnified when the change already
                // covered every page.
                boolean changeScoreSettingAllPage = handleBatchDefaultScoreTypeChnage(batchDefaultScoreType);

                // Compared before handleScreenOrientationChange runs, while the current
                // orientation is still the old one. Saved score positions are dropped only when
                // the orientation actually changes.
                if (ScreenUtil.getScreenOrientation(context) != screenOriChangeTo) {
                    scorePositionBeanMap.clear();
                }
                handleScreenOrientationChange(screenOriChangeTo);

                if (isLeaderAndExamFinish()) {
                    Log.d("HomeworkMarkActivity", "onViewClicked: ");
                } else {
                    handleAutoCommitChange(autoCommit);
                }

                // 进入或离开扣分点模式，或切换扣分点类型
                boolean canChangeScoreType = false;
                // The parameter is the new type and the field is the old one. This is true when
                // entering or leaving type 3, or when the point type changes while either side is
                // type 3. It is never true when neither is 3.
                if (curScoreType == 3 || HomeworkMarkActivity.this.curScoreType == 3) {
                    if (curScoreType != HomeworkMarkActivity.this.curScoreType || HomeworkMarkActivity.this.curScorePointType != curScorePointType) {
                        canChangeScoreType = true;
                    }
                }

                if (canChangeScoreType) {
                    clearDoodleText();
                }
                // On leaving score point mode, the marking state is reinitialised (unless the
                // batch default change already did it) and the total is recomputed.
                if (curScoreType != 3 && canChangeScoreType) {
                    if (!changeScoreSettingAllPage) {
                        initMarkScoreUnified(false, false, false);
                    }
                    setTotalScoreForScoreUnified(); // 计算已打分数
                }

                handleScoreTypeChange(curScoreType);

                handlePicMergeChange(selPicMergeType);

                // Checked after handleScoreTypeChange(curScoreType), so it reads whatever that
                // call leaves in the field.
                if (HomeworkMarkActivity.this.curScoreType == 3) {
                    // 扣分点模式下的修改
                    HomeworkMarkActivity.this.curScorePointType = curScorePointType;
                    if (curScorePointType == 2) {
                        // The popup's lists replace the stored ones only for the point type now
                        // active.
                        allScorePointMinusMap.put(0, allScorePointMinusList);
                        selectScorePointMinusMap.put(0, selectScorePointMinusList);
                    } else {
                        allScorePointPlusMap.put(0, allScorePointPlusList);
                        selectScorePointPlusMap.put(0, selectScorePointPlusList);
                    }

                    setAllScoreWithCommonList();
                    // Looks up the point that was selected before the popup opened in the rebuilt
                    // list.
                    resetScorePointPosByScorePoint(finalCurSelScorePoint);

                    answerSimpleScoreAdapter.notifyDataSetChanged();
                    saveMarkSetting(autoCommit, selPicMergeType, curScoreType, HomeworkMarkActivity.this.selScoreUnitMap, HomeworkMarkActivity.this.selectScoreMap,
                            selPageNum, batchDefaultScoreType, screenOriChangeTo, curScorePointType, allScorePointPlusMap,
                            allScorePointMinusMap, selectScorePointPlusMap, selectScorePointMinusMap);
                    setHalfScoreVisible();
                    handleScorePointClick();
                } else {
                    // 手动打分
                    if (HomeworkMarkActivity.this.curScoreType != 2 && !isBatchMode() && needShowPic) {
                        // 显示画布
                        if (mDoodleView != null) {
                            if (penHandIv.isSelected()) {
                                mDoodleView.setEditMode(false);
                                mDoodle.setPen(DoodlePen.BRUSH);
                            } else {
                                mDoodleView.setEditMode(true);
                            }
                        }
                        // This branch saves null score unit and selection maps.
                        saveMarkSetting(autoCommit, selPicMergeType, curScoreType, null, null, selPageNum, batchDefaultScoreType,
                                screenOriChangeTo, HomeworkMarkActivity.this.curScorePointType, allScorePointPlusMap, allScorePointMinusMap, selectScorePointPlusMap, selectScorePointMinusMap);
                    } else {
                        // 显示画布
                        if (mDoodleView != null) {
                            if (penHandIv.isSelected()) {
                                mDoodleView.setEditMode(false);
                                mDoodle.setPen(DoodlePen.BRUSH);
                            } else {
                                mDoodleView.setEditMode(true);
                            }
                        }
                        // The popup's unit and selection are stored first, so the forced rebuild
                        // below uses the new unit.
                        HomeworkMarkActivity.this.selScoreUnitMap.put(0, selScoreUnit);
                        HomeworkMarkActivity.this.selectScoreMap.put(0, selScoreList);
                        setScoreAllList(true);
                        // 本题所有的可选分值集合
                        setAllScoreWithCommonList();
                        setAnswerScoreLayoutParam();
                        answerSimpleScoreAdapter.notifyDataSetChanged();
                        saveMarkSetting(autoCommit, selPicMergeType, curScoreType, HomeworkMarkActivity.this.selScoreUnitMap, HomeworkMarkActivity.this.selectScoreMap,
                                selPageNum, batchDefaultScoreType, screenOriChangeTo, HomeworkMarkActivity.this.curScorePointType,
                                allScorePointPlusMap, allScorePointMinusMap, selectScorePointPlusMap, selectScorePointMinusMap);
                        setHalfScoreVisible();
                    }
                }

                setDoodleOpenView();

                // Positions refer to the old score list, so the index goes back to 0 after a type
                // change.
                if (canChangeScoreType) {
                    // 刷新答案滚动索引
                    setMarkScoreItemIndex(0);
                    answerMarkScoreAdapter.setCurSelectIndex(0);
                }
                markSettingPop.dismiss();
            }

            @Override
            public void onScorePointItemClick(int postion) {

            }

            @Override
            public void onScorePointDelClick(int postion) {

            }

            @Override
            public void onDismiss() {

            }
        });

        // Restores the full alpha that is dimmed to 0.5 just before show().
        markSettingPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //添加pop窗口关闭事件
                backgroundAlpha(1f);
            }
        });

        backgroundAlpha(0.5f);
        markSettingPop.show();
    }

    private void clearScoreSetting(QuestionX questionX, boolean fromMarkSetting) {
        // When any of these holds, selections are cleared and reloaded from the local setting,
        // with defaults forced if nothing was loaded. The unit and option maps are cleared because
        // the setters below fill only entries that are empty.
        if (fromMarkSetting || isStuMarkedUnified(stuQuestUnified) || justForAssist || selScoreUnitMap.size() == 0) {
            // 标记设置或其它情况
            selScoreUnitMap.clear();
            selectScoreMap.clear();
            setMarkSetingLocal(questionX.getQuestionSeq(), questionX.getQuestionType());
            if (selScoreUnitMap == null || selScoreUnitMap.size() == 0) {
                initScoreUnitSelMap(true);
            }
            scoreUnitMap.clear();
            scoreAllMap.clear();
        }

        // Not forced, so it fills only units that are still missing or not positive.
        initScoreUnitSelMap(false);
        //设置数字键列表
        setScoreUnitList();
        setScoreAllList(false);
        // 设置已选分值
        setScoreSelList(false);

        // 扣分点
        setScorePointMap(false);
    }

    private void clearScoreSettingUnified(QuestionX questionX, boolean fromMarkSetting) {

        if (fromMarkSetting || isStuMarkedUnified(stuQuestUnified) || justForAssist || selScoreUnitMap.size() == 0) {
            // 标记设置或其它情况
            selScoreUnitMap.clear();
            selectScoreMap.clear();
            setMarkSetingLocal(questionX.getQuestionSeq(), questionX.getQuestionType());

            if (selScoreUnitMap == null || selScoreUnitMap.size() == 0) {
                initScoreUnitSelMap(true);
            }

            scoreUnitMap.clear();
            scoreAllMap.clear();
        }

        initScoreUnitSelMap(false);
        //设置数字键列表
        setScoreUnitList();

        setScoreAllList(false);
        // 设置已选分值
        setScoreSelList(false);

        // 扣分点
        setScorePointMap(false);
    }

    /**
     * Per item, a positive existing unit is kept unless forced. Otherwise: 0.5 when the student's
     * item score text ends in ".5" (e.g. 2.5), else 1 when the item is worth at least 1, 0.5 when
     * it is worth at least 0.5, and 0 below that.
     */
    private void initScoreUnitSelMap(boolean forced) {
        List<Float> itemScores = stuQuestUnified.getQuestionItemScores();
        List<?> stuItemScores = stuQuestUnified.getStuItemScores();
        if (itemScores != null && itemScores.size() > 0) {
            int index = 0;
            for (int i = 0; i < itemScores.size(); i++) {
                Float selUnitScore = selScoreUnitMap.get(index);
                if (selUnitScore != null && selUnitScore > 0 && !forced) {
                } else {
                    // 未标记，需设置已选小题得分
                    Float itemScore = itemScores.get(i);
                    String stuScoreStr = null;
                    if (stuItemScores != null && stuItemScores.size() > i) {
                        stuScoreStr = "" + stuItemScores.get(i);
                    }
                    if (!TextUtils.isEmpty(stuScoreStr) && stuScoreStr.endsWith(".5")) {
                        selScoreUnitMap.put(index, 0.5f);
                    } else if (itemScore >= 1) {
                        selScoreUnitMap.put(index, 1.f);
                    } else if (itemScore >= 0.5) {
                        selScoreUnitMap.put(index, 0.5f);
                    } else {
                        selScoreUnitMap.put(index, 0f);
                    }
                    index++;
                }
            }
        }
    }

    // 设置打分数字选项
    private void setScoreUnitList() {
        // 设置数字键列表
        List<Float> itemScores = stuQuestUnified.getQuestionItemScores();
        if (itemScores != null && itemScores.size() > 0) {
            int index = 0;
            for (int i = 0; i < itemScores.size(); i++) {
                List<Float> unitScoreList = scoreUnitMap.get(index);
                if (unitScoreList == null || unitScoreList.size() <= 0) {
                    // 未设置数字选项，进行赋值
                    Float itemScore = itemScores.get(i);
                    List<Float> list = new ArrayList<>();
                    if (itemScore >= 0.5) {
                        list.add(0.5f);
                    }
                    if (itemScore >= 1) {
                        list.add(1.f);
                    }
                    if (itemScore >= 1.5) {
                        list.add(1.5f);
                    }
                    if (itemScore >= 2) {
                        float endScore = itemScore < 10 ? itemScore : 10;
                        for (int j = 2; j <= endScore; j++) {
                            list.add(1.f * j);
                        }
                    }
                    scoreUnitMap.put(index, list);
                    index++;
                }
            }
        }
    }

    // 设置打分分值选项
    private void setScoreAllList(boolean curSettingScoreType) {
        boolean answerSingle = isAnswerSingle();
        int curSelPos = 0;
        if (!answerSingle) {
            curSelPos = answerMarkScoreAdapter.getCurSelectIndex();
        }
        List<Float> scoreList = scoreAllMap.get(curSelPos);
        if (scoreList == null || scoreList.size() <= 0 || curSettingScoreType) {
            List<Float> itemScores = stuQuestUnified.getQuestionItemScores();
            if (itemScores != null && itemScores.size() > 0) {
                int index = 0;
                for (int i = 0; i < itemScores.size(); i++) {
                    Logger.d("HomeworkMarkActivity", "setScoreAllList", "count=" + index);
                    float selScoreUnit = 1;
                    if (selScoreUnitMap.get(index) != null) {
                        selScoreUnit = selScoreUnitMap.get(index);
                    }
                    float itemScore = itemScores.get(i);
                    List<Float> list = new ArrayList<>();
                    float k = 0;
                    while (k < itemScore) {
                        list.add(k);
                        k += selScoreUnit;
                    }
                    list.add(itemScore);
                    scoreAllMap.put(index, list);
                    index++;
                }
            }

        }
    }

    // 设置打分分值已选选项
    private void setScoreSelList(boolean curSettingScoreType) {
        boolean answerSingle = isAnswerSingle();
        int curSelPos = 0;
        if (!answerSingle) {
            curSelPos = answerMarkScoreAdapter.getCurSelectIndex();
        }
        List<Float> scoreList = selectScoreMap.get(curSelPos);
        if (scoreList == null || scoreList.size() <= 0 || curSettingScoreType) {
            if (scoreList != null) {
                scoreList.clear();
            } else {
                scoreList = new ArrayList<>();
            }
            selectScoreMap.put(curSelPos, scoreList);
        }
    }

    // 设置当前的统一打分分值互动集合,可选分值+已选分值
    private void setAllScoreWithCommonList() {
        allScoreWithCommonList.clear();
        boolean answerSingle = isAnswerSingle();
        int curSelPos = 0;
        Integer itemPos = 0;
        if (!answerSingle && !isBatchMode()) {
            curSelPos = answerMarkScoreAdapter.getCurSelectIndex();
        }
        // Score point mode always reads key 0. With no selection, it offers -1, -2, -3 for minus
        // points and 0 to 3 for plus points.
        if (curScoreType == 3) {
            // 扣分点模式，设置扣分点分值
            List<Float> list = null;
            if (curScorePointType == 2) {
                list = selectScorePointMinusMap.get(itemPos);
            } else {
                list = selectScorePointPlusMap.get(itemPos);
            }
            if (list != null && list.size() > 0) {
                // 已选全部扣分
                allScoreWithCommonList.addAll(list);
            } else {
                // 默认分值按钮
                if (curScorePointType == 2) {
                    allScoreWithCommonList.add(-1f);
                    allScoreWithCommonList.add(-2f);
                    allScoreWithCommonList.add(-3f);
                } else {
                    allScoreWithCommonList.add(0f);
                    allScoreWithCommonList.add(1f);
                    allScoreWithCommonList.add(2f);
                    allScoreWithCommonList.add(3f);
                }
            }
        } else {
            List<Float> selectedScoreList = selectScoreMap.get(curSelPos);
            List<Float> allScoreList = scoreAllMap.get(curSelPos);
            if (selectedScoreList != null && selectedScoreList.size() > 0) {
                allScoreWithCommonList.addAll(selectedScoreList);
            }
            Collections.sort(allScoreWithCommonList);

            if (allScoreList != null && allScoreList.size() > 0) {
                for (Float score : allScoreList) {
                    if (!allScoreWithCommonList.contains(score)) {
                        allScoreWithCommonList.add(score);
                    }
                }
            }
        }
    }

}
