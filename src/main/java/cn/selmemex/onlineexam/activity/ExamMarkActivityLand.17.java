package cn.selmemex.onlineexam.activity;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import cn.forward.androids.utils.Util;
import cn.hzw.doodle.DoodleView;
import cn.qqtheme.framework.picker.OptionPicker;
import cn.selmemex.onlineexam.R;
import cn.selmemex.onlineexam.entity.ExceptionQuestionLabelsBean;
import cn.selmemex.onlineexam.entity.ExceptionQuestionLabelsRet;
import cn.selmemex.onlineexam.entity.ExceptionQuestionSubmitRet;
import cn.selmemex.onlineexam.entity.QuestionInfoBean;
import cn.selmemex.onlineexam.entity.QuestionMissionsBean;
import cn.selmemex.onlineexam.entity.Result;
import cn.selmemex.onlineexam.entity.StuQuestionInfoBean;
import cn.selmemex.onlineexam.entity.StuQuestionInfoItemBean;
import cn.selmemex.onlineexam.logic.Logic;
import cn.selmemex.onlineexam.ui.adapter.BatchMarkContentAdapter;
import cn.selmemex.onlineexam.ui.popupwindow.ExceptionQuestionPopLand;
import cn.selmemex.onlineexam.ui.popupwindow.ExceptionQuestionPopLandMulti;
import cn.selmemex.onlineexam.utils.CustomUtil;
import cn.selmemex.onlineexam.utils.NetUtil;
import cn.selmemex.onlineexam.utils.PermissionManager;
import cn.selmemex.onlineexam.utils.ToastUtil;
import cn.selmemex.onlineexam.utils.log.Logger;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 阅卷页面
 */
public class ExamMarkActivityLand extends BaseActivity implements PermissionManager.OnPermissionListener {

    private BatchMarkContentAdapter batchMarkContentAdapter;

    // 批量模式下当前页中第一个被标记的学生
    private QuestionMissionsBean firstStuForSomePage;

    /**
     * Copied onto the first student's answer flag after a successful exception submit.
     */
    private String curTypical;
    private QuestionMissionsBean curStu;

    private DoodleView mDoodleView;
    private List<String> mImagePaths = new ArrayList<>();
    private List<QuestionInfoBean> questList = new ArrayList<>();
    private List<QuestionMissionsBean> questionMissionsList = new ArrayList<>();
    private List<StuQuestionInfoBean> stuQuestList = new ArrayList<>();
    private boolean isAssist = false;
    /**
     * A value of -1 means no question is selected. The handlers index questList with it, so it
     * must be set before they run.
     */
    private int curQuestIndex = -1;
    /**
     * A value of 3 hides the doodle tools in setDoodleOpenView.
     */
    private int curScoreType = 1;

    private List<ExceptionQuestionLabelsBean> exceptionQuestionLabelsList = new ArrayList<>();
    private ExceptionQuestionPopLand exceptionQuestionPop; // 错误原因选择pop
    private ExceptionQuestionPopLandMulti exceptionQuestionPopLandMulti; // 错误原因选择pop(多选)

    private boolean isAnswerSimple = true; // 阅卷页面点击“切换”让当前答案卡在简洁小视图与全屏沉浸式大视图间切换， false：全屏沉浸式大视图，true:简洁小视图
    @BindView(R.id.doodle_open_iv)
    ImageView doodleOpenIv; // 涂鸦功能开关
    @BindView(R.id.pen_hand_iv)
    ImageView penHandIv; // 画笔、手指切换
    @BindView(R.id.doodle_panel_ll)
    LinearLayout doodlePanelLl; // 画笔功能面板
    @BindView(R.id.doodle_open_new_ll)
    LinearLayout doodleOpenNewLl; // 画笔功能开关面板
    private boolean doodleEnable = false; // 涂鸦功能开关

    /**
     * 设置涂鸦打开的各种相应的视图变化
     *
     * @param questItem
     */
    private void setDoodleOpenView(QuestionInfoBean questItem) {
        // Score type 3 and batch mode hide both the doodle panel and its open switch, whatever
        // doodleEnable is.
        if (curScoreType == 3 || isBatchMode(questItem)) {
            // 打分类型为3或批量模式时隐藏画笔
            doodlePanelLl.setVisibility(View.GONE);
            doodleOpenNewLl.setVisibility(View.GONE);
        } else {
            if (doodleEnable) {
                doodleOpenIv.setImageResource(R.mipmap.commit_select);
                doodlePanelLl.setVisibility(View.VISIBLE);
                doodleOpenNewLl.setVisibility(View.GONE);
            } else {
                doodleOpenIv.setImageResource(R.mipmap.commit_unselect);
                // Turning doodle off while the pen is selected resets the view to edit mode and
                // deselects the pen, so the next opening starts unselected.
                if (penHandIv.isSelected()) {
                    mDoodleView.setEditMode(true);
                    penHandIv.setSelected(false);
                }
                doodlePanelLl.setVisibility(View.GONE);
                doodleOpenNewLl.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Cached images are released before the base class tears down the activity.
        clearGlidePic();
        super.onDestroy();
    }

    /**
     * 问题卷错判按钮点击事件
     */
    private void onExceptionQuestionClick() {
        final QuestionInfoBean questItem = questList.get(curQuestIndex);
        // At least one of subject leader, reviewer exception or question leader must apply, or no
        // labels are requested.
        boolean hasPermission = hasSubjectLeader() || reviewerException() || hasQuestLeader(questItem);
        if (!hasPermission) {
            ToastUtil.show(this, "本题未设置学科组长或题组长");
            return;
        }

        Logic.get().exceptionQuestionLabels(new Logic.OnExceptionQuestionLabelsResult() {
            @Override
            public void onResDataResult(final ExceptionQuestionLabelsRet result) {
                if (Result.checkResult(context, result, true)) {
                    // The list is recreated if it was nulled, so clear and addAll below never see
                    // null.
                    if (exceptionQuestionLabelsList == null) {
                        exceptionQuestionLabelsList = new ArrayList<>();
                    }
                    exceptionQuestionLabelsList.clear();
                    if (result.getData() != null) {
                        exceptionQuestionLabelsList.addAll(result.getData());
                    }

                    // 批量模式或非简答题、作文题时去掉key为1的标签
                    boolean shortCompsition = isShortAnswerOrComposition(questItem.getQuestionTypeCode());
                    // The label with key 1 is kept only for short-answer or composition questions
                    // outside batch mode.
                    if (isBatchMode(questItem) || !shortCompsition) {
                        for (ExceptionQuestionLabelsBean item : exceptionQuestionLabelsList) {
                            if (item != null && item.getKey() == 1) {
                                exceptionQuestionLabelsList.remove(item);
                                // The break is required, because removing inside a for-each and
                                // then continuing would throw ConcurrentModificationException.
                                // Only the first label with key 1 is removed.
                                break;
                            }
                        }
                    }

                    // An empty label list after filtering shows a toast and no pop.
                    if (exceptionQuestionLabelsList.size() > 0) {
                        // Outside batch mode the pop works on the current student alone. In batch
                        // mode the pop asks for a selection of students.
                        showExceptionQuestionPopMulti(!isBatchMode(questItem)); // 多选
                    } else {
                        ToastUtil.show(context, "暂未获取到问题卷错误原因标签");
                    }
                } else {
                    if (result.getCode() != null) {
                        // These codes get no toast here. Any other failure code shows the server
                        // message, and a null code shows nothing.
                        if (!"600".equals(result.getCode()) && !"AUTH_ANOTHERNEW".equals(result.getCode()) && !"AUTH_EXPIRED".equals(result.getCode())
                                && !"S3".equals(result.getCode()) && !"AUTH_ANOTHERNEW".equals(result.getCode()) && !"AUTH_EXPIRED".equals(result.getCode())) {
                            ToastUtil.show(context, result.getMsg());
                        }
                    }
                }
            }

            @Override
            public void onFailed() {
                ToastUtil.show(context, R.string.net_connect_error);
            }
        });
    }

    /**
     * 问题卷错判 popWindow(四个)
     */
    public void onExceptionQuest4Picker() {
        final List<String> keys = new ArrayList<>();
        for (ExceptionQuestionLabelsBean item : exceptionQuestionLabelsList) {
            keys.add(item.getValue());
        }
        // The options are built in exceptionQuestionLabelsList order, so getSelectedIndex maps
        // straight back into that list on submit.
        final OptionPicker picker = new OptionPicker((Activity)context, keys);
        picker.setSelectedIndex(0);
        picker.setTextColor(0xFF39393B, 0xFF909399);
        picker.setDividerColor(0xFFFFFFFF);
        picker.setHeight(Util.dp2px(context, 230f));
        picker.setBackgroundDrawble(getResources().getDrawable(R.drawable.hw_stu_pop_bg_shape));

        // 这样就可以添加一个自定义的HeaderView
        View headerView = LayoutInflater.from(context).inflate(R.layout.layout_picker_headerview, null);
        TextView titleTv = (TextView)headerView.findViewById(R.id.title_tv);
        titleTv.setText("问题卷原因");
        ImageView closeIv = (ImageView)headerView.findViewById(R.id.close_iv);
        picker.setHeaderView(headerView);
        closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                picker.dismiss();
            }
        });

        // 这样就可以添加一个自定义的footerView
        View footerView = LayoutInflater.from(context).inflate(R.layout.layout_picker_footerview, null);
        TextView cancelTv = (TextView)footerView.findViewById(R.id.cancel);
        TextView okTv = (TextView)footerView.findViewById(R.id.ok);
        okTv.setText("提交");
        // Only the look changes. The submit click still runs and applies its own permission check.
        if (hasSubjectLeader()) {
            okTv.setAlpha(1.0f);
        } else {
            okTv.setAlpha(0.5f);
        }
        picker.setFooterView(footerView);
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                picker.dismiss();
            }
        });
        okTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker closes before the permission check, so a refused submit also closes
                // it.
                picker.dismiss();
                QuestionInfoBean questItem = questList.get(curQuestIndex);
                // The permission check is repeated at submit, not only when the picker opens.
                boolean hasPermission = hasSubjectLeader() || reviewerException() || hasQuestLeader(questItem);
                if (!hasPermission) {
                    ToastUtil.show(ExamMarkActivityLand.this, "本题未设置学科组长或题组长");
                    return;
                }
                // A null list submits every student in stuQuestList.
                submitExceptionQuestion(null, picker.getSelectedIndex(), "");
            }
        });

        picker.setOnWheelListener(new OptionPicker.OnWheelListener() {
            @Override
            public void onWheeled(int index, String item) {
                Logger.d("ExamMarkActivityLand", "onWheeled", "index="+index);
            }
        });
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                Logger.d("ExamMarkActivityLand", "onOptionPicked", "index="+index);
            }
        });

        picker.show();
    }

    /**
     * 问题卷批量有问题提交
     * @param list
     * @param position
     * @param remark
     */
    private void handleExceptionSelected(List<Integer> list, int position, String remark) {
        ExceptionQuestionLabelsBean item = exceptionQuestionLabelsList.get(position);
        for (int i=0; i<stuQuestList.size(); i++) {
            StuQuestionInfoBean stuQuestionInfoBean = stuQuestList.get(i);
            // 给选中的学生对应的标识为有问题
            if (list == null || !list.contains(i)) {
                continue;
            }
            // Only the Tmp fields and local scores change. This method sends no request, so in
            // batch mode the marks stay local until a later submit.
            stuQuestionInfoBean.setExceptionTmp(true);
            stuQuestionInfoBean.setMessageLabelTmp(item.getKey());
            stuQuestionInfoBean.setCommentTmp(remark);

            // 给选中的学生对应的每个小题的分数置为0
            for (StuQuestionInfoItemBean itemBean : stuQuestionInfoBean.getItemInfoList()) {
                itemBean.setCurMarkScore("0");
            }
        }
        batchMarkContentAdapter.notifyDataSetChanged();
        // 更新下边“提交按钮”状态
        refreshCommitView();
        // 更新小图答题卡分数视图
        setSimpleScoreView(batchMarkContentAdapter.getSelIndex());
        // The inverse of isAnswerSimple is passed to showAnswerUI.
        boolean showSimpleAnswerArea = !isAnswerSimple;
        showAnswerUI(showSimpleAnswerArea, batchMarkContentAdapter.getSelIndex());
    }

    /**
     * 提交（接口）发送问题卷请求
     * @param list
     * @param position
     */
    private void submitExceptionQuestion(final List<Integer> list, int position, String sureMark) {
        if (!NetUtil.checkNet(context)) {
            ToastUtil.show(context, R.string.network_isnot_available);
            return;
        }

        ExceptionQuestionLabelsBean item = exceptionQuestionLabelsList.get(position);
        String idStr = "";
        for (int i=0; i<stuQuestList.size(); i++) {
            // 拼接选中学生的阅卷任务id，未指定学生时取全部
            if (list != null && list.size() > 0 && !list.contains(i)) {
                continue;
            }
            idStr += stuQuestList.get(i).getMarkingMissionDetailId() + ",";
        }
        // Drops the trailing comma, e.g. ids 11 and 12 build "11,12," and send "11,12". At least
        // one id must have been appended, so stuQuestList must not be empty when this runs.
        idStr = idStr.substring(0, idStr.length()-1);
        Logic.get().exceptionQuestionSubmit(sureMark, item.getKey(), idStr, new Logic.OnExceptionQuestionSubmitResult() {
            @Override
            public void onResDataResult(final ExceptionQuestionSubmitRet result) {
                ((BaseActivity)context).hideProgressDialog();
                // The not-present check runs before checkResult. For that case the dialog replaces
                // the usual result handling.
                if (isNotPresent(result)) {
                    showNotPresentDialog();
                    return;
                }
                if (Result.checkResult(context, result, true)) {
                    QuestionInfoBean questionInfoBean = questList.get(curQuestIndex);

                    // With a null list, no student is flagged. Every entry goes to notSelStuList,
                    // so the reorder below leaves the order unchanged.
                    if (isBatchMode(questionInfoBean)) {
                        // 只给选中的学生设置分数
                        List<StuQuestionInfoBean> notSelStuList = new ArrayList<>();
                        for (int i=0; i<stuQuestList.size(); i++) {
                            StuQuestionInfoBean stuQuestionInfoBean = stuQuestList.get(i);
                            if (list != null && list.contains(i)) {
                                stuQuestionInfoBean.setException(true);

                                // 给选中的学生对应的每个小题的分数置为0
                                for (StuQuestionInfoItemBean itemBean : stuQuestionInfoBean.getItemInfoList()) {
                                    itemBean.setCurMarkScore("0");
                                }
                            } else {
                                notSelStuList.add(stuQuestionInfoBean);
                            }
                        }
                        // 将未选中的放置最后
                        if (notSelStuList.size() > 0) {
                            // Removing and re-adding keeps the unselected students in their
                            // relative order, after the selected ones.
                            stuQuestList.removeAll(notSelStuList);
                            stuQuestList.addAll(notSelStuList);
                        }

                        // 批量模式将当前显示页对应列表中的学生打分为0
                        List<QuestionMissionsBean> showPageList = getStuPageList(curQuestIndex, curStu);
                        QuestionMissionsBean minStu = null;
                        for (QuestionMissionsBean stu1 : questionMissionsList) {
                            for (QuestionMissionsBean stu2 : showPageList) {
                                if (CustomUtil.isMarkStuEqual(stu1, stu2)) {
                                    stu2.isHasMarked();
                                    stu1.setHasMarked(true);
                                    stu1.setScore(0);
                                    // minStu is the first match in questionMissionsList order, not
                                    // in page order.
                                    if (minStu == null) {
                                        minStu = stu1;
                                    }
                                }
                            }
                        }
                        // If nothing on the shown page matches, firstStuForSomePage keeps its
                        // previous value.
                        if (minStu != null) {
                            firstStuForSomePage = minStu;
                        }

                        batchMarkContentAdapter.notifyDataSetChanged();
                        // 更新下边“提交按钮”状态
                        refreshCommitView();
                    } else {
                        if (curStu != null) {
                            curStu.setHasMarked(true);
                            curStu.setScore(0);
                        }
                    }

                    // 设置典型答案标识
                    if (needShowScore(questionInfoBean.getQuestionTypeCode())) {
                        // The typical-answer flag goes on the first entry only, so stuQuestList
                        // must hold at least one student.
                        StuQuestionInfoBean item = stuQuestList.get(0);
                        item.setStuAnswerFlag(curTypical);
                    }

                    // Batch mode stays on the current page. Only single-student mode moves on to
                    // another student.
                    if (isBatchMode(questionInfoBean)) {
                        return;
                    }

                    // In assist mode the mission list is reloaded instead of stepping to the next
                    // student.
                    if (isAssist) {
                        getQuestionMissionsApp(curQuestIndex, false, false, true, false, false);
                        return;
                    }
                    boolean lastStu = handleDialogForLastStu();
                    if (!lastStu) {
                        // Cached images and paths are cleared before loading the next student, so
                        // the previous answer sheet is not shown with the new one.
                        clearGlidePic();
                        mImagePaths.clear();
                        getStuQuestionInfo(curQuestIndex, getNextStu(curQuestIndex, curStu));
                    }
                } else {
                    if (result.getCode() != null) {
                        // These codes get no toast here. Any other failure code shows the server
                        // message, and a null code shows nothing.
                        if (!"600".equals(result.getCode()) && !"AUTH_ANOTHERNEW".equals(result.getCode()) && !"AUTH_EXPIRED".equals(result.getCode())
                                && !"S3".equals(result.getCode()) && !"AUTH_ANOTHERNEW".equals(result.getCode()) && !"AUTH_EXPIRED".equals(result.getCode())) {
                            ToastUtil.show(context, result.getMsg());
                        }
                    }
                }
            }

            @Override
            public void onFailed() {
                ((BaseActivity)context).hideProgressDialog();
                ToastUtil.show(context, R.string.net_connect_error);
            }
        });
    }

    /**
     * 错判标签 pop
     */
    private void showExceptionQuestionPop() {
        exceptionQuestionPop = new ExceptionQuestionPopLand(this, exceptionQuestionLabelsList, new ExceptionQuestionPopLand.OnExceptionQuestionPopListener() {
            @Override
            public void onDismiss() {

            }

            @Override
            public void onCommit(int position) {
                // A negative position means no reason was chosen. The pop stays open.
                if (position < 0) {
                    ToastUtil.show(ExamMarkActivityLand.this, "请选择问题卷原因");
                    return;
                }
                exceptionQuestionPop.dismiss();
                QuestionInfoBean questItem = questList.get(curQuestIndex);
                // The permission check is repeated at commit, not only when the pop opens.
                boolean hasPermission = hasSubjectLeader() || reviewerException() || hasQuestLeader(questItem);
                if (!hasPermission) {
                    ToastUtil.show(ExamMarkActivityLand.this, "本题未设置学科组长或题组长");
                    return;
                }
                submitExceptionQuestion(null, position, "");
            }

            @Override
            public void onItemClick(int position) {

            }
        });
        exceptionQuestionPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f); //弹出窗口消失时恢复透明度
            }
        });

        // The background is dimmed while the pop is shown. The dismiss listener restores it to 1.
        backgroundAlpha(0.5f);
        exceptionQuestionPop.show();
    }

    /**
     * 错判标签 pop(多选)
     */
    private void showExceptionQuestionPopMulti(boolean singleStu) {
        exceptionQuestionPopLandMulti = new ExceptionQuestionPopLandMulti(this, stuQuestList, exceptionQuestionLabelsList, singleStu, new ExceptionQuestionPopLandMulti.OnMultiExceptionQuestionPopListener() {
            @Override
            public void onDismiss() {

            }

            @Override
            public void onStuItemClick(int position) {
            }

            @Override
            public void onReasonItemClick(int position) {

            }

            @Override
            public void onCommit(List<Integer> checkStuList, int position, String remark) {
                if (position < 0) {
                    ToastUtil.show(ExamMarkActivityLand.this, "请选择问题卷原因");
                    return;
                }
                // In batch mode at least one student must be ticked.
                if (!singleStu && (checkStuList == null || checkStuList.size() == 0)) {
                    ToastUtil.show(ExamMarkActivityLand.this, "请选择答题学生");
                    return;
                }
                exceptionQuestionPopLandMulti.dismiss();
                QuestionInfoBean questItem = questList.get(curQuestIndex);
                // The permission check is repeated at commit, not only when the pop opens.
                boolean hasPermission = hasSubjectLeader() || reviewerException() || hasQuestLeader(questItem);
                if (!hasPermission) {
                    ToastUtil.show(ExamMarkActivityLand.this, "本题未设置学科组长或题组长");
                    return;
                }
                // A single student is submitted at once. A batch selection is only marked locally.
                if (singleStu) {
                    submitExceptionQuestion(null, position, remark);
                } else {
                    handleExceptionSelected(checkStuList, position, remark);
                }
            }
        });
        exceptionQuestionPopLandMulti.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f); //弹出窗口消失时恢复透明度
            }
        });

        // The background is dimmed while the pop is shown. The dismiss listener restores it to 1.
        backgroundAlpha(0.5f);
        exceptionQuestionPopLandMulti.show();
    }
}
