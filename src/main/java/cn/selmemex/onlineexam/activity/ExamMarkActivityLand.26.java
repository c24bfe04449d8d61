package cn.selmemex.onlineexam.activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.Toast;
import cn.hzw.doodle.DoodleColor;
import cn.hzw.doodle.DoodleOnTouchGestureListener;
import cn.hzw.doodle.DoodlePen;
import cn.hzw.doodle.DoodleShape;
import cn.hzw.doodle.DoodleView;
import cn.hzw.doodle.IDoodleListener;
import cn.hzw.doodle.core.IDoodle;
import cn.hzw.doodle.core.IDoodleColor;
import cn.hzw.doodle.core.IDoodleItem;
import cn.hzw.doodle.core.IDoodlePen;
import cn.hzw.doodle.core.IDoodleShape;
import cn.hzw.doodle.core.IDoodleTouchDetector;
import cn.selmemex.onlineexam.R;
import cn.selmemex.onlineexam.entity.ExamMarkPreloadBean;
import cn.selmemex.onlineexam.entity.MarkClickInfoBean;
import cn.selmemex.onlineexam.entity.MarkScoreBean;
import cn.selmemex.onlineexam.entity.MarkSectionInfoBean;
import cn.selmemex.onlineexam.entity.QuestionInfoBean;
import cn.selmemex.onlineexam.entity.QuestionMissionsBean;
import cn.selmemex.onlineexam.entity.Result;
import cn.selmemex.onlineexam.entity.StuQuestionInfoBean;
import cn.selmemex.onlineexam.entity.StuQuestionInfoItemBean;
import cn.selmemex.onlineexam.enums.ExamMarkPreloadStage;
import cn.selmemex.onlineexam.enums.ExamMarkPreloadState;
import cn.selmemex.onlineexam.ui.adapter.exammark.AnswerSimpleScoreAdapterNewLand;
import cn.selmemex.onlineexam.ui.dialog.OneBtnDialog;
import cn.selmemex.onlineexam.utils.CustomUtil;
import cn.selmemex.onlineexam.utils.PermissionManager;
import cn.selmemex.onlineexam.utils.ScreenUtil;
import cn.selmemex.onlineexam.utils.log.Logger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Landscape marking view backed by DoodleView.
 */
public class ExamMarkActivityLand extends BaseActivity implements PermissionManager.OnPermissionListener {
    private ExamMarkPreloadBean preloadBean = new ExamMarkPreloadBean();
    private DoodleView mDoodleView;
    private AnswerSimpleScoreAdapterNewLand answerSimpleScoreAdapter;

    private IDoodle mDoodle; // 画板
    private DoodleOnTouchGestureListener mTouchGestureListener;

    private Map<IDoodlePen, Float> mPenSizeMap = new HashMap<IDoodlePen, Float>();
    private int operType; // 操作类型，2：仲裁
    private List<QuestionInfoBean> questList = new ArrayList<>();
    private List<StuQuestionInfoBean> stuQuestList = new ArrayList<>();
    private QuestionMissionsBean curStu;
    private boolean isAssist = false;
    /**
     * The value -1 means no question is chosen yet. Methods that call questList.get(curQuestIndex)
     * need a real index.
     */
    private int curQuestIndex = -1;
    private boolean autoCommit = false;
    private Map<Integer, Float> selScoreUnitMap = new HashMap<>();
    private Map<Integer, List<Float>> selectScoreMap = new HashMap<>();
    private List<Float> allScoreWithCommonList = new ArrayList<>();
    /** 得分点类型: 1.不含负分 2.含负分 */
    private int curScorePointType = 1;
    private Map<Integer, List<Float>> selectScorePointPlusMap = new HashMap<>();
    private Map<Integer, List<Float>> allScorePointPlusMap = new HashMap<>();
    private Map<Integer, List<Float>> selectScorePointMinusMap = new HashMap<>();
    private Map<Integer, List<Float>> allScorePointMinusMap = new HashMap<>();
    private int curPicMergeType = 2;
    /** 给分方式，3 为得分点 */
    private int curScoreType = 1;
    private boolean isCommitting = false;
    private int curScorePointSelPos = -1;

    private void resetScorePointPos() {
        // Using the +2 offset, a type 2 question (negative points) selects list index 0 by
        // default, and any other type selects index 1.
        curScorePointSelPos = curScorePointType == 2 ? 2 : 3;
        answerSimpleScoreAdapter.setCurSelPos(curScorePointSelPos);
        answerSimpleScoreAdapter.notifyDataSetChanged();
    }

    private void resetScorePointPosByScorePoint(float score) {
        if (allScoreWithCommonList.contains(score)) {
            // Selection positions run 2 ahead of indexes in allScoreWithCommonList. For example, a
            // score at index 0 selects position 2, and a score at index 1 selects position 3.
            // Matching uses Float.equals, so the value must be bit-identical, and -0.0f does not
            // match 0.0f. A score not in the list clears the selection with -1.
            curScorePointSelPos = allScoreWithCommonList.indexOf(score) + 2;
        } else {
            curScorePointSelPos = -1;
        }
         answerSimpleScoreAdapter.setCurSelPos(curScorePointSelPos);
         answerSimpleScoreAdapter.notifyDataSetChanged();
    }

    /**
     * This infers the score type from the marked student's saved click info and items. It returns
     * true only when curScoreType or curScorePointType changed, in which case it saves the setting
     * and refreshes the panel. curQuestIndex must already point into questList.
     */
    private boolean setScoreTypeForStuChanged() {
        boolean flag = false;
        if (isStuMarked()) {
            int scoreType = curScoreType;
            int scorePointType = curScorePointType;
            QuestionInfoBean curQuestInfo = questList.get(curQuestIndex);
            if (stuQuestList != null) {
                if (stuQuestList.size() > 0) {
                    boolean hasScorePoint = false;
                    float curStuMarkScore = 0f;
                    for (StuQuestionInfoBean curItem : this.stuQuestList) {
                        MarkClickInfoBean curClickInfo = curItem.getClickInfo();
                        if (curClickInfo != null) {
                            List<MarkSectionInfoBean> sectionList = curClickInfo.getSections();
                            if (sectionList != null && sectionList.size() > 0) {
                                for (MarkSectionInfoBean section : sectionList) {
                                    if (section != null) {
                                        List<MarkScoreBean> scoreList = section.getScores();
                                        if (scoreList != null && scoreList.size() > 0) {
                                            for (MarkScoreBean curScoreItem : scoreList) {
                                                if (curScoreItem != null && !TextUtils.isEmpty(curScoreItem.getText())) {
                                                    // Any non-empty score text switches to score-point
                                                    // mode (3). The last such score read decides
                                                    // scorePointType: negative gives 2, otherwise 1.
                                                    // Text that is not a number makes Float.valueOf
                                                    // throw NumberFormatException.
                                                    float tempScoreUnit = Float.valueOf(curScoreItem.getText());
                                                    if (tempScoreUnit < 0) {
                                                        hasScorePoint = true;
                                                        scorePointType = 2;
                                                    } else {
                                                        scorePointType = 1;
                                                        hasScorePoint = true;
                                                    }
                                                    scoreType = 3;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        List<StuQuestionInfoItemBean> stuQuestInfoItemList = curItem.getItemInfoList();
                        if (stuQuestInfoItemList != null) {
                            if (stuQuestInfoItemList.size() > 0) {
                                for (StuQuestionInfoItemBean stuQuestInfoItem : stuQuestInfoItemList) {
                                    if (stuQuestInfoItem != null) {
                                        String mark = stuQuestInfoItem.getCurMarkScore();
                                        // An empty or "-1" mark counts as the full question score
                                        // when the saved curScoreType is 2, and as 0 otherwise.
                                        // This checks the field, not the local scoreType, so a
                                        // score point found earlier in this loop does not change
                                        // it. For example, two unscored items worth 5 each add 10
                                        // under type 2.
                                        if (TextUtils.isEmpty(mark) || "-1".equals(mark)) {
                                            if (curScoreType == 2) {
                                                mark = "" + stuQuestInfoItem.getQuestionScore();
                                            } else {
                                                mark = "0";
                                            }
                                        }
                                        curStuMarkScore += Float.valueOf(mark);
                                    }
                                }
                            }
                        }
                    }
                    // This falls back from score-point mode only when no score point was found and
                    // the summed mark is above 0. A sum of 0 keeps type 3.
                    if (!hasScorePoint && scoreType == 3) {
                        if (curStuMarkScore > 0) {
                            if (CustomUtil.isScoreRWSetSupport(operType, curQuestInfo.getQuestionTypeCode(),
                                    isBatchMode(curQuestInfo))) {
                                scoreType = 1;
                            } else {
                                scoreType = 2;
                            }
                        }
                    }
                }
            }
            if (scoreType != curScoreType || scorePointType != curScorePointType) {
                flag = true;
                curScoreType = scoreType;
                curScorePointType = scorePointType;
                // The new types are saved before the panels are rebuilt from them.
                saveMarkSetting(autoCommit, curPicMergeType, curScoreType, selScoreUnitMap, selectScoreMap, selPageNum,
                        batchDefaultScoreType, ScreenUtil.getScreenOrientation(context), curScorePointType,
                        allScorePointPlusMap, allScorePointMinusMap, selectScorePointPlusMap,
                        selectScorePointMinusMap);
                boolean flag1 = isShortAnswerOrComposition(curQuestInfo.getQuestionTypeCode());
                // After this inversion, !flag1 is true exactly for short answer or composition
                // questions.
                flag1 = !flag1;
                if (curScoreType == 3) {
                    setAllScoreWithCommonList();
                    resetScorePointPos();
                    answerSimpleScoreAdapter.notifyDataSetChanged();
                    setHalfScoreVisible();
                } else if (curScoreType == 2 ||
                        isBatchMode(curQuestInfo) || !flag1) {
                    setScoreAllList(true);
                    setAllScoreWithCommonList();
                    setAnswerScoreLayoutParam();
                    answerSimpleScoreAdapter.notifyDataSetChanged();
                    setHalfScoreVisible();
                } else {
                    // This is reached only for score types other than 2 and 3, outside batch mode,
                    // and for questions that are not short answer or composition.
                    mDoodleView.setEditMode(true);
                }
                setDoodleOpenView(curQuestInfo);
            }
        }
        return flag;
    }

    /**
     * This returns true for a null or empty list, and false as soon as any question has unmarked
     * work.
     */
    private boolean isArbitrationNoUnmark(List<QuestionInfoBean> qList) {
        boolean flag = true;
        if (qList != null) {
            if (qList.size() > 0) {
                for (QuestionInfoBean qInfo : qList) {
                    if (qInfo.getUnMarkedCount() > 0) {
                        flag = false;
                        break;
                    }
                }
            }
        }
        return flag;
    }

    private boolean isNotPresent(Result result) {
        boolean flag = false;
        if (result != null) {
            if (!TextUtils.isEmpty(result.getSubCode())) {
                // These three sub codes mean the task is gone. A toast with the server message is
                // shown only when operType is 2 and the message is non-empty.
                if ("MARKING_MISSION_NOT_PRESENT".equals(result.getSubCode()) ||
                        "MARKING_QUESTION_NOT_PRESENT".equals(result.getSubCode()) ||
                        "MARKING_ARBITRATION_REVOKE".equals(result.getSubCode())) {
                    flag = true;
                    if (operType == 2 &&
                            !TextUtils.isEmpty(result.getMsg())) {
                        Toast.makeText(context, result.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
        return flag;
    }

    private void showNotPresentDialog() {
        String text;
        // Both texts end in finish() when OK is tapped.
        if (operType == 2) {
            text = "当前仲裁任务已被移除，请重新进入";
        } else {
            text = "当前题目已重置，任务将重新分配，请重新进入";
        }
        OneBtnDialog oneBtnDialog = new OneBtnDialog(context,
                text, "确定", R.style.MyDialogStyle,
                new OneBtnDialog.OnDialogClickListener() {
                    @Override
                    public void onOkClick() {
                        finish();
                    }
                });
        oneBtnDialog.show();
    }

    private void showFinishDialog(String text) {
        OneBtnDialog oneBtnDialog = new OneBtnDialog(context,
                text, "确定", R.style.MyDialogStyle,
                new OneBtnDialog.OnDialogClickListener() {
                    @Override
                    public void onOkClick() {
                        finish();
                    }
                });
        oneBtnDialog.show();
    }

    private boolean isMarkedByOther(Result result) {
        boolean isMarkedByOther = false;
        if (result != null) {
            if (!TextUtils.isEmpty(result.getSubCode())) {
                if ("MARKING_MISSION_MARKED".equals(result.getSubCode()) ||
                        "MARKING_MISSION_ASSISTED".equals(result.getSubCode())) {
                    isMarkedByOther = true;
                }
            }
        }
        return isMarkedByOther;
    }

    private void handleMarkedByOther() {
        // isCommitting is set before reloading so changeNextStu refuses to switch students
        // meanwhile.
        isCommitting = true;
        if (isAssist || operType == 2) {
            getQuestionMissionsApp(curQuestIndex, false,
                    false, true, false,
                    false);
        } else {
            // Outside assist and arbitration, curStu steps back to the previous student before
            // missions are reloaded.
            curStu = getPreStu(curStu);
            getQuestionMissionsApp(curQuestIndex, false,
                    false, false, false,
                    true);
        }
    }

    /** 是否正在切换学生 */
    private boolean isChangingStu = false;
    private int selPageNum = 3;
    private int batchDefaultScoreType = 1;
    private boolean changeNextStu() {
        Logger.d("ExamMarkActivityLand", "next_stu_mid_iv",
                "isChangingStu=" + isChangingStu);
        QuestionInfoBean questionInfoBean = questList.get(curQuestIndex);
        boolean isAlreadyChangeStu = false;
        // 非批量模式下，预加载未就绪时不换学生
        if (questionInfoBean == null || isBatchMode(questionInfoBean) || preloadBean == null ||
                preloadBean.getLoadStatus() == ExamMarkPreloadState.STU_PRE ||
                preloadBean.getLoadStatus() == ExamMarkPreloadState.STU_CUR_UPDATE ||
                preloadBean.getLoadStage() == ExamMarkPreloadStage.PRE_LOAD_PIC_SUCCESS ||
                preloadBean.getLoadStage() == ExamMarkPreloadStage.PRE_LOAD_PIC_FAIL ||
                preloadBean.getLoadStage() == ExamMarkPreloadStage.PRE_LOAD_INFO_FAIL) {
            // isChangingStu blocks re-entry. On the path that starts a switch it stays true, and
            // this method does not clear it there.
            if (!isChangingStu && !isCommitting &&
                    (isAssist || curStu != null)) {
                isChangingStu = true;
                // 非协助评卷、不是最后一个学生，且当前学生已评（或 operType 为 1）时才换到下一个学生
                if (!isAssist && !isLastStu(curQuestIndex, curStu) &&
                        (isStuMarked(curStu) || operType == 1)) {
                    // The status is marked STU_NEXT before the next student's info is requested.
                    preloadBean.setLoadStatus(ExamMarkPreloadState.STU_NEXT);
                    getStuQuestionInfo(curQuestIndex, getNextStu(curQuestIndex, curStu));
                    isAlreadyChangeStu = true;
                } else {
                    isChangingStu = false;
                }
            }
        }
        return isAlreadyChangeStu;
    }

    private void clearGlidePic() {
    }

    private void setAnswerScoreLayoutParam() {

    }

    private void setAutoCommitView(boolean isBlank) {

    }

    // ================= 子类部分 =================

    private class DoodleViewWrapper extends DoodleView {
        /**
         * Both constructors must fill this map identically.
         */
        private Map<IDoodleShape, Integer> mBtnShapeIds = new HashMap<IDoodleShape, Integer>();

        public DoodleViewWrapper(Context context, Bitmap bitmap, IDoodleListener listener) {
            super(context, bitmap, listener);
            mBtnShapeIds.put(DoodleShape.HAND_WRITE, R.id.btn_hand_write);
            mBtnShapeIds.put(DoodleShape.ARROW, R.id.btn_arrow);
            mBtnShapeIds.put(DoodleShape.LINE, R.id.btn_line);
            mBtnShapeIds.put(DoodleShape.HOLLOW_CIRCLE, R.id.btn_holl_circle);
            mBtnShapeIds.put(DoodleShape.FILL_CIRCLE, R.id.btn_fill_circle);
            mBtnShapeIds.put(DoodleShape.HOLLOW_RECT, R.id.btn_holl_rect);
            mBtnShapeIds.put(DoodleShape.FILL_RECT, R.id.btn_fill_rect);
        }

        public DoodleViewWrapper(Context context, Bitmap bitmap, IDoodleListener listener,
                                 IDoodleTouchDetector defaultDetector) {
            super(context, bitmap, listener, defaultDetector);
            mBtnShapeIds.put(DoodleShape.HAND_WRITE, R.id.btn_hand_write);
            mBtnShapeIds.put(DoodleShape.ARROW, R.id.btn_arrow);
            mBtnShapeIds.put(DoodleShape.LINE, R.id.btn_line);
            mBtnShapeIds.put(DoodleShape.HOLLOW_CIRCLE, R.id.btn_holl_circle);
            mBtnShapeIds.put(DoodleShape.FILL_CIRCLE, R.id.btn_fill_circle);
            mBtnShapeIds.put(DoodleShape.HOLLOW_RECT, R.id.btn_holl_rect);
            mBtnShapeIds.put(DoodleShape.FILL_RECT, R.id.btn_fill_rect);
        }

        @Override
        public void addItem(IDoodleItem item) {
            super.addItem(item);
            // brush items cannot be edited
            if (mDoodle.getPen() == DoodlePen.BRUSH) {
                item.setDoodleEditable(false);
            }
        }

        @Override
        public void setPen(IDoodlePen pen) {
            getPen();
            super.setPen(pen);
            // reset last pen size
            if (mTouchGestureListener.getSelectedItem() == null) {
                Float size = mPenSizeMap.get(pen);
                if (size != null) {
                    mDoodle.setSize(size);
                }
            }
        }

        @Override
        public void setShape(IDoodleShape shape) {
            super.setShape(shape);
        }

        @Override
        public void setSize(float paintSize) {
            super.setSize(paintSize);
            // super.setSize runs first so getSize() already returns the new size for the selected
            // item.
            if (mTouchGestureListener.getSelectedItem() != null) {
                mTouchGestureListener.getSelectedItem().setSize(getSize());
            }
        }

        @Override
        public void setColor(IDoodleColor color) {
            // The pen is captured before super.setColor.
            IDoodlePen curPen = getPen();
            super.setColor(color);
            DoodleColor doodleColor = null;
            if (color instanceof DoodleColor) {
                doodleColor = (DoodleColor) color;
            }
            if (doodleColor != null && canChangeColor(curPen) && mTouchGestureListener.getSelectedItem() != null) {
                // copy() gives the selected item its own color object instead of sharing the
                // doodle's.
                mTouchGestureListener.getSelectedItem().setColor(getColor().copy());
            }
        }

        @Override
        public void enableZoomer(boolean enable) {
            super.enableZoomer(enable);
        }

        @Override
        public boolean undo() {
            // The selection is dropped before undo so it cannot point at an item the undo removes.
            mTouchGestureListener.setSelectedItem(null);
            return super.undo();
        }

        @Override
        public void clear() {
            super.clear();
            mTouchGestureListener.setSelectedItem(null);
        }

        Boolean mLastIsDrawableOutside = null;

        @Override
        public void setEditMode(boolean editMode) {
            // The early return keeps repeated calls from overwriting mLastIsDrawableOutside or
            // re-centering.
            if (editMode == isEditMode()) {
                return;
            }
            super.setEditMode(editMode);
            if (editMode) { // 切换成编辑模式
                // The boundary mode is recorded on entry and set back unchanged. Leaving edit mode
                // restores it only if it was recorded.
                mLastIsDrawableOutside = mDoodle.isDrawableOutside(); // 记住之前的边界模式
                mDoodle.setIsDrawableOutside(mLastIsDrawableOutside);
            } else {
                if (mLastIsDrawableOutside != null) {
                    mDoodle.setIsDrawableOutside(mLastIsDrawableOutside);
                }
                mTouchGestureListener.center(); // 居中图像
                // The pen is reapplied before the selection is cleared, and only when nothing was
                // selected, so its stored size comes back.
                if (mTouchGestureListener.getSelectedItem() == null) {
                    // 如果没有选中的Item, 则重新应用当前画笔
                    setPen(getPen());
                }
                mTouchGestureListener.setSelectedItem(null);
            }
        }
    }
}
