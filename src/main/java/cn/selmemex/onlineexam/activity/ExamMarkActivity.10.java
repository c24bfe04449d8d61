package cn.selmemex.onlineexam.activity;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import cn.hzw.doodle.DoodleOnTouchGestureListener;
import cn.hzw.doodle.DoodleText;
import cn.hzw.doodle.dialog.DialogController;
import cn.selmemex.onlineexam.R;
import cn.selmemex.onlineexam.entity.QuestionInfoBean;
import cn.selmemex.onlineexam.entity.QuestionMissionsBean;
import cn.selmemex.onlineexam.entity.StuQuestionInfoBean;
import cn.selmemex.onlineexam.entity.StuQuestionInfoEfficientBean;
import cn.selmemex.onlineexam.entity.StuQuestionInfoItemBean;
import cn.selmemex.onlineexam.ui.adapter.exammark.AnswerSimpleScoreAdapterNew;
import cn.selmemex.onlineexam.ui.dialog.PermissionSettingDialog;
import cn.selmemex.onlineexam.ui.dialog.TwoBtnDialog;
import cn.selmemex.onlineexam.ui.popupwindow.ExamMarkScoreSelPop;
import cn.selmemex.onlineexam.ui.popupwindow.HomeworkStuPopupWindow;
import cn.selmemex.onlineexam.utils.CustomUtil;
import cn.selmemex.onlineexam.utils.PermissionManager;
import cn.selmemex.onlineexam.utils.SettingExecutor;
import cn.selmemex.onlineexam.utils.ToastUtil;
import cn.selmemex.onlineexam.utils.log.Logger;
import com.yanzhenjie.permission.target.AppActivityTarget;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 模块：作业 阅卷界面
 * 在线阅卷
 */
public class ExamMarkActivity extends BaseActivity implements PermissionManager.OnPermissionListener {
    private DoodleOnTouchGestureListener mTouchGestureListener;
    private HomeworkStuPopupWindow homeworkStuPopupWindow;
    private ExamMarkScoreSelPop examMarkScoreSelPop;

    private int textDoodleX;
    private int textDoodleY;
    /**
     * -1 means no question is selected yet.
     */
    private int curQuestIndex = -1;
    private List<QuestionInfoBean> questList = new ArrayList<>();
    private List<StuQuestionInfoBean> stuQuestList = new ArrayList<>();
    private List<QuestionMissionsBean> questionMissionsList = new ArrayList<>();
    private QuestionMissionsBean curStu;
    private boolean halfScoreStep = false;//是否0.5分步长
    /**
     * -1 means all scores, so no score filter.
     */
    private float curSelScore = -1;// 当前点选的得分
    private boolean isAssist = false;// 是否处于协助批阅
    private boolean isChangingStu = false;// 是否在切换学生


    //====事件监听===================================================================


    //协助批阅结束
    private TwoBtnDialog.OnDialogClickListener finishActivityAssistListener = new TwoBtnDialog.OnDialogClickListener() {
        // The cancel button reads "继续" here and starts assist marking. OK leaves the screen.
        @Override
        public void onCancelClick() {
            assistMark();
        }

        @Override
        public void onOkClick() {
            finish();
        }
    };


    //====功能方法===================================================================

    // 获取前一个学生
    private QuestionMissionsBean getPreStu(QuestionMissionsBean curStu) {
        // An assisted student gets index last + 1 in assistMark, so it sits after every assigned
        // student. Going back from it lands on the last student in the list.
        if (isAssist) {
            return questionMissionsList.get(questionMissionsList.size() - 1);
        }
        if (curStu != null) {
            if (curSelScore < 0) {
                for (int i = 0; i < questionMissionsList.size(); i++) {
                    QuestionMissionsBean item = questionMissionsList.get(i);
                    // Students are matched by index, not by reference. Returns null when the
                    // current student is the first one or is not found.
                    if (curStu.getIndex() == item.getIndex()) {
                        if (i > 0) {
                            return questionMissionsList.get(i - 1);
                        }
                    }
                }
            } else {
                List<QuestionMissionsBean> list = getQuestionMissionsShowList(curSelScore);
                if (list != null && list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        QuestionMissionsBean item = list.get(i);
                        // This uses <= rather than ==, so a current student missing from the
                        // filtered list still finds the shown entry just before its position. The
                        // indexes come from list positions (setQuestionMissionsIndex), so they
                        // rise along the list.
                        if (curStu.getIndex() <= item.getIndex()) {
                            if (i > 0) {
                                return list.get(i - 1);
                            }
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * 学生是否已批阅过
     */
    private boolean isStuMarked(QuestionMissionsBean stu) {
        // Assisted students always count as unmarked.
        if (isAssist) {
            return false;
        }
        if (stu != null) {
            return stu.isHasMarked();
        }
        return false;
    }

    /**
     * 是否是第一个学生
     */
    private boolean isFirstStu(QuestionMissionsBean stu) {
        if (curStu != null) {
            if (curSelScore < 0) {
                if (stu.getIndex() == 0) {
                    return true;
                }
            } else {
                List<QuestionMissionsBean> list = getQuestionMissionsShowList(curSelScore);
                if (list != null && list.size() > 0) {
                    // Under a score filter, any student at or before the first shown index counts
                    // as first, even if that student is not in the filtered list.
                    if (stu.getIndex() <= list.get(0).getIndex()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * 是否是最后一道题
     */
    private boolean isLastQuest(int questIndex) {
        List<QuestionInfoBean> groupList = getGroupByQuest(questIndex);
        // A question group counts as the last question when its final member is the last entry in
        // questList. If that member is not in questList, indexOf gives -1 and the result is false.
        if (questList.indexOf(groupList.get(groupList.size() - 1)) >= questList.size() - 1) {
            return true;
        }
        return false;
    }

    // 获取未阅卷的第一个学生索引
    private int getFirstUnMarkStuIndex(List<QuestionMissionsBean> mList) {
        for (int i = 0; i < mList.size(); i++) {
            QuestionMissionsBean item = mList.get(i);
            if (!item.isHasMarked()) {
                return i;
            }
        }
        // Returns -1 when every student is marked.
        return -1;
    }

    // 获取未阅卷的第一个学生
    private QuestionMissionsBean getFirstUnMarkStu(List<QuestionMissionsBean> mList) {
        for (int i = 0; i < mList.size(); i++) {
            QuestionMissionsBean item = mList.get(i);
            if (!item.isHasMarked()) {
                return item;
            }
        }
        return null;
    }

    // 获取未阅卷的学生数量
    private int getUnmarkStuCount(List<QuestionMissionsBean> mList) {
        int count = 0;
        for (int i = 0; i < mList.size(); i++) {
            QuestionMissionsBean item = mList.get(i);
            if (!item.isHasMarked()) {
                count++;
            }
        }
        return count;
    }

    // 获取未阅卷的第一道题索引
    private int getFirstUnMarkQuestIndex() {
        for (int i = 0; i < questList.size(); i++) {
            if (questList.get(i).getUnMarkedCount() > 0) {
                return i;
            }
        }
        // Returns -1 when no question has unmarked students left.
        return -1;
    }

    // 处理最后一个学生时的dialog显示
    private boolean handleDialogForLastStu() {
        // Returns true when the current student is the last one and a dialog or the assist fetch
        // has taken over. The caller should then not move on by itself. A score filter is checked
        // before the last-question case.
        if (isLastStu(curStu)) {
            int unmarkStuCount = getUnmarkStuCount(questionMissionsList);
            boolean isLastQuestion = isLastQuest(curQuestIndex);
            if (curSelScore >= 0) {
                showTipDialogForSelScoreLastStu();
            } else if (isLastQuestion) {
                if (unmarkStuCount > 0) {
                    showTipDialogForLastQuestHasUnmarkStu();
                } else {
                    // When everything is marked and assisting is allowed, more answers are fetched
                    // for this question instead of showing the "done" dialog.
                    if (allowAssist()) {
                        stuQuestionInfoEfficient(curQuestIndex);
                    } else {
                        showTipsDialogForLastQuestAllMarked();
                    }
                }
            } else {
                if (unmarkStuCount > 0) {
                    showTipDialogForHasUnmarkStu();
                } else {
                    if (allowAssist()) {
                        stuQuestionInfoEfficient(curQuestIndex);
                    } else {
                        showTipsDialogForAllMarked();
                    }
                }
            }
            return true;
        }
        return false;
    }


    // 选定得分时是最后一个学生提示弹框
    private void showTipDialogForSelScoreLastStu() {
        showTipDialogForMark("确定", "取消", "当前为" + CustomUtil.getScoreText(curSelScore + "") + "分段最后一位学生，确定后将切换至本题待批阅或最后一个学生", skip2UnmarkOrLastStuListener);
    }

    // 还有未批阅学生提示弹框
    private void showTipDialogForHasUnmarkStu() {
        showTipDialogForMark("下一题", "本题还有" + getUnmarkStuCount(questionMissionsList) + "个学生未批阅，继续批阅或切换至下一题", skip2NextQuestListener);
    }

    // 最后一题还有未批阅学生提示弹框
    private void showTipDialogForLastQuestHasUnmarkStu() {
        showTipDialogForMark("确定", "本题还有" + getUnmarkStuCount(questionMissionsList) + "个学生未批阅，返回任务列表", finishActivityListener);
    }

    // 已全部批阅提示弹框
    private void showTipsDialogForAllMarked() {
        showTipDialogForMark("下一题", "留在本题", "您本题任务量已完成，是否切换到下一题", skip2NextQuestListener);
    }

    // 最后一题已全部批阅提示弹框
    private void showTipsDialogForLastQuestAllMarked() {
        showTipDialogForMark("返回", "留在本题", "您本题任务量已完成，是否返回任务列表", finishActivityListener);
    }

    // 已全部批阅时，协助批阅或切换到下一题
    private void showTipsDialogForAllMarkedAssist() {
        if (isAssist) {
            assistMark();
        } else {
            showTipDialogForMark("下一题", "继续", "您本题任务量已完成，继续批阅本题或切换到下一题", skip2NextQuestAssistListener);
        }
    }

    // 最后一题已全部批阅时，协助批阅或返回任务列表
    private void showTipsDialogForLastQuestAllMarkedAssist() {
        if (isAssist) {
            assistMark();
        } else {
            showTipDialogForMark("返回", "继续", "您本题任务量已完成，继续批阅本题或返回任务列表", finishActivityAssistListener);
        }
    }

    private void showTipDialogForMark(String okStr, String cancelStr, String contentStr, TwoBtnDialog.OnDialogClickListener onDialogClickListener) {
        TwoBtnDialog twoBtnDialog = new TwoBtnDialog(ExamMarkActivity.this, contentStr, okStr, cancelStr, R.style.MyDialogStyle, onDialogClickListener);
        twoBtnDialog.show();
    }

    /**
     * Two-button form whose cancel button always reads "留在本题".
     */
    private void showTipDialogForMark(String okStr, String contentStr, TwoBtnDialog.OnDialogClickListener onDialogClickListener) {
        TwoBtnDialog twoBtnDialog = new TwoBtnDialog(ExamMarkActivity.this, contentStr, okStr, "留在本题", R.style.MyDialogStyle, onDialogClickListener);
        twoBtnDialog.show();
    }

    /**
     * 协助批阅
     * 添加协助批阅时的数据，初始化index
     */
    private void assistMark() {
        stuQuestList.clear();
        // Only the first answer set returned for assist marking is used.
        stuQuestList.addAll(stuQuestionInfoEfficientBean.getStuAnswers().get(0));
        // With no answers, the switching flag is cleared so another student switch can start.
        // Assist mode is not entered.
        if (stuQuestList.size() == 0) {
            ToastUtil.show(context, "没有获取到学生答题信息，请选择其它学生");
            isChangingStu = false;
            return;
        }
        if (questionMissionsList != null && questionMissionsList.size() > 0) {
            QuestionMissionsBean lastExamMark = questionMissionsList.get(questionMissionsList.size() - 1);
            // The index is one past the last assigned student, so index comparisons place the
            // assisted student after all of them.
            stuQuestionInfoEfficientBean.setIndex(lastExamMark.getIndex() + 1);
        } else {
            stuQuestionInfoEfficientBean.setIndex(0);
        }
        initMarkScore(false, false);
        clearScoreSetting(curQuestIndex, false);
        // Assist mode turns on only after the score state is reset, just before the switch to the
        // assisted student.
        this.isAssist = true;
        changeStu(null);
    }


    // 设置任务列表索引
    private void setQuestionMissionsIndex() {
        if (questionMissionsList != null && questionMissionsList.size() > 0) {
            for (int i = 0; i < questionMissionsList.size(); i++) {
                // After this, each index equals its list position, which the index comparisons
                // above rely on.
                questionMissionsList.get(i).setIndex(i);
            }
        }
    }

    /**
     * 获取当前可阅的学生列表
     */
    private List<QuestionMissionsBean> getQuestionMissionsShowList(float selScore) {
        // Builds the student list the picker shows. With all scores (selScore < 0) it keeps every
        // student up to and including the first unmarked one. With a score filter it keeps only
        // marked students before the first unmarked one whose score matches. Example: marked 3,
        // marked 5, unmarked, marked 3 gives the first three students for all scores, and only the
        // first student for score 3.
        List<QuestionMissionsBean> retrunList = new ArrayList<>();
        if (questionMissionsList != null && questionMissionsList.size() > 0) {
            boolean tag = true;// 是否可批阅的标识
            for (int i = 0; i < questionMissionsList.size(); i++) {
                QuestionMissionsBean item = questionMissionsList.get(i);
                // With a score filter the flag drops before the unmarked student is checked, so
                // that student is left out. Without a filter it drops after (line 336), so that
                // student is still included.
                if (!item.isHasMarked() && selScore >= 0) {
                    tag = false;
                }
                if (tag) {
                    if (selScore < 0) {// 全部分数
                        retrunList.add(item);
                    } else if (selScore >= 0 && selScore == item.getScore()) {// 相同分数
                        retrunList.add(item);
                    }
                }
                if (!item.isHasMarked()) {
                    tag = false;
                }
            }
        }
        return retrunList;
    }

    /**
     * 获取已批阅的分数段（从小到大排序）
     */
    private List<Float> getMarkedScoreList() {
        List<Float> list = new ArrayList<>();
        // -1 stands for "all scores". Every real score is at least 0, so after sorting it stays at
        // the front.
        list.add(-1f);
        if (questionMissionsList != null && questionMissionsList.size() > 0) {
            for (int i = 0; i < questionMissionsList.size(); i++) {
                QuestionMissionsBean item = questionMissionsList.get(i);
                if (item.isHasMarked() && !list.contains(item.getScore())) {
                    list.add(item.getScore());
                }
            }
        }
        Collections.sort(list);
        return list;
    }

    /**
     * 展示学生选择列表
     */
    private void showStuSelPop(float selScore) {
        // Assist and unmarked counts cover the whole task list, not only the filtered list the
        // picker shows.
        int assistCount = 0;// 协助批阅个数
        boolean haveUnmark = false;// 是否有未批阅学生
        if (questionMissionsList != null && questionMissionsList.size() > 0) {
            for (int i = 0; i < questionMissionsList.size(); i++) {
                QuestionMissionsBean item = questionMissionsList.get(i);
                if (item.isAssisted()) {
                    assistCount++;
                }
                if (!item.isHasMarked()) {
                    haveUnmark = true;
                }
            }
        }
        List<QuestionMissionsBean> examMarkList = getQuestionMissionsShowList(selScore);
        // The assist answer data goes to the picker only while in assist mode.
        StuQuestionInfoEfficientBean stuQuestionInfoEfficientBean = isAssist ? this.stuQuestionInfoEfficientBean : null;
        homeworkStuPopupWindow = new HomeworkStuPopupWindow(this, stuQuestionInfoEfficientBean, examMarkList, curStu,
                true, assistCount, selScore, haveUnmark, new HomeworkStuPopupWindow.OnHomeworkStuPopListener() {
            @Override
            public void onItemClick(QuestionMissionsBean selectStu, float selScore) {
                homeworkStuPopupWindow.dismiss();
                if (selectStu != null) {
                    // Choosing a listed student leaves assist mode and keeps the chosen score
                    // filter before that student is loaded.
                    ExamMarkActivity.this.stuQuestionInfoEfficientBean = null;
                    isAssist = false;
                    curSelScore = selScore;
                    getStuQuestionInfo(curQuestIndex, selectStu);
                }
            }

            @Override
            public void onSelScoreClick(float selScore) {
                homeworkStuPopupWindow.dismiss();
                showScoreSelPop(selScore);
            }

            @Override
            public void onBackUnmarkClick(boolean canbeBackUnmark) {
                if (canbeBackUnmark) {
                    curSelScore = -1;// 置为全部分数
                    homeworkStuPopupWindow.dismiss();
                    QuestionMissionsBean firstUnMarkStu = getFirstUnMarkStu(questionMissionsList);
                    // When every student is marked, this falls back to the first student so there
                    // is still something to open.
                    if (firstUnMarkStu == null && questionMissionsList != null && questionMissionsList.size() > 0) {
                        firstUnMarkStu = questionMissionsList.get(0);
                    }
                    if (firstUnMarkStu != null) {
                        getStuQuestionInfo(curQuestIndex, firstUnMarkStu);
                    } else {
                        ToastUtil.show(ExamMarkActivity.this, "暂无可批阅的学生");
                    }
                }
            }

            @Override
            public void onDismiss() {

            }
        });
        homeworkStuPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        backgroundAlpha(0.5f);
        homeworkStuPopupWindow.show();
    }

    /**
     * 展示分数列表
     */
    private void showScoreSelPop(float selScore) {
        List<Float> list = getMarkedScoreList();
        examMarkScoreSelPop = new ExamMarkScoreSelPop(this, list, selScore, new ExamMarkScoreSelPop.OnScoreSelPopListener() {
            @Override
            public void onItemClick(float selScore, int position) {
                examMarkScoreSelPop.setSelectScore(selScore);
                examMarkScoreSelPop.dismiss();
            }

            @Override
            public void onDismiss() {

            }
        });
        // Closing the score picker reopens the student picker with the score it holds. Choosing a
        // score therefore leads straight back to the student list.
        examMarkScoreSelPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
                showStuSelPop(examMarkScoreSelPop.getSelectScore());
            }
        });
        backgroundAlpha(0.5f);
        examMarkScoreSelPop.show();
    }

    private void showTextDoodle() {
        // A placeholder text is placed at the stored tap point first. The dialog then replaces the
        // selected text item. Blank or whitespace-only input leaves the placeholder as it is.
        showDoodleText(null, "点击编辑文字", textDoodleX, textDoodleY, false, Color.BLACK);
        DialogController.showInputTextDialog(
                this,
                null,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String text = "" + view.getTag();
                        text = text.trim();
                        if (TextUtils.isEmpty(text)) {
                            return;
                        }
                        if (mTouchGestureListener.getSelectedItem() instanceof DoodleText) {
                            showDoodleText((DoodleText) mTouchGestureListener.getSelectedItem(), text, textDoodleX, textDoodleY, false, Color.BLACK);
                        }
                    }
                },
                null
        );
    }

    /**
     * Dims the activity while a popup is open. Every popup restores alpha 1 in its dismiss
     * listener. Requires context to be an Activity.
     */
    private void backgroundAlpha(float alpha) {
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = alpha;
        ((Activity) context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        ((Activity) context).getWindow().setAttributes(lp);
    }


    //====系统回调===================================================================

    @Override
    public void onPermissionSuccess() {
        initData();
    }

    @Override
    public void onPermissionFail() {
        new PermissionSettingDialog(this, R.style.MyDialogStyle, new PermissionSettingDialog.OnDialogClickListener() {
            @Override
            public void onOkClick() {
            }

            @Override
            public void onCancelClick() {
                finish();
            }
        }, new SettingExecutor(new AppActivityTarget(this), 2)).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.d("ExamMarkActivity", "onActivityResult", "requestCode=" + requestCode + ", resultCode=" + resultCode + ", data=" + data);
        // 2 is the request code passed to SettingExecutor in onPermissionFail. On return from
        // settings, storage permission is checked again and requested once more if it is still
        // missing.
        if (requestCode == 2) {
            boolean checkStoragePermission = PermissionManager.getInstance().checkPermissions(ExamMarkActivity.this, PermissionManager.PERMISSION_READ_WRITE);//读写
            if (checkStoragePermission) {
                initData();
            } else {
                PermissionManager.getInstance().requestPermissions(ExamMarkActivity.this, 4098, PermissionManager.PERMISSION_READ_WRITE, this);
            }
        }
    }


    //====内部类实现及其他===================================================================

    private StuQuestionInfoEfficientBean stuQuestionInfoEfficientBean;

    private StuQuestionInfoItemBean getStuQuestItemBean(int position) {
        // Maps a flat adapter position to a question position and an item position within
        // stuQuestList.
        int[] indexs = CustomUtil.getQuestIndex(position, stuQuestList);
        int questIndex = indexs[0];
        int itemIndex = indexs[1];
        return stuQuestList.get(questIndex).getItemInfoList().get(itemIndex);
    }

    private int getStuQuestItemIndex(int position) {
        int[] indexs = CustomUtil.getQuestIndex(position, stuQuestList);
        int questIndex = indexs[0];
        int itemIndex = indexs[1];
        // Returns only the item position inside its question.
        return indexs[1];
    }

    // 是否是简答题或作文题
    private boolean isShortAnswerOrComposition(String questType) {
        // Type codes are compared exactly. A null or empty type is never counted.
        return !TextUtils.isEmpty(questType) && ("SHORTANSWER".equals(questType) || "CCOMPOSITION".equals(questType) || "ECOMPOSITION".equals(questType));
    }

    // 重置评分相关UI
    private void resetAnswerScoreView() {
        // The half-score step is set before the score list is rebuilt, and the adapter is notified
        // last.
        answerSimpleScoreAdapter.setHalfScoreStep(halfScoreStep);
        setAllScoreWithCommonList();
        setAnswerScoreLayoutParam();
        answerSimpleScoreAdapter.notifyDataSetChanged();
    }

    private AnswerSimpleScoreAdapterNew answerSimpleScoreAdapter;

}
