package cn.selmemex.onlineexam.activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import cn.hzw.doodle.DoodleView;
import cn.selmemex.onlineexam.R;
import cn.selmemex.onlineexam.entity.ExamMarkPreloadBean;
import cn.selmemex.onlineexam.entity.QuestionInfoBean;
import cn.selmemex.onlineexam.entity.QuestionMissionsBean;
import cn.selmemex.onlineexam.entity.ScorePositionBean;
import cn.selmemex.onlineexam.entity.StuQuestionInfoBean;
import cn.selmemex.onlineexam.entity.StuQuestionInfoItemBean;
import cn.selmemex.onlineexam.enums.ExamMarkPreloadState;
import cn.selmemex.onlineexam.interfac.OnRecyclerItemClickListener;
import cn.selmemex.onlineexam.ui.adapter.exammark.AnswerMarkScoreAdapter;
import cn.selmemex.onlineexam.ui.adapter.exammark.AnswerSimpleScoreAdapterNewLand;
import cn.selmemex.onlineexam.ui.adapter.exammark.ExamBlankScoreAdapter;
import cn.selmemex.onlineexam.ui.dialog.HomeworkRemarkDialog;
import cn.selmemex.onlineexam.ui.dialog.TwoBtnDialog;
import cn.selmemex.onlineexam.ui.view.dragview.MarkScoreItemView;
import cn.selmemex.onlineexam.ui.view.dragview.VDHLayout;
import cn.selmemex.onlineexam.utils.CustomUtil;
import cn.selmemex.onlineexam.utils.PermissionManager;
import cn.selmemex.onlineexam.utils.ToastUtil;
import cn.selmemex.onlineexam.utils.log.Logger;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Marking screen for one question at a time. It holds the current student, the score adapters, the
 * preload state and the dialog callbacks that decide where to go after a commit or an error.
 */
public class ExamMarkActivityLand extends BaseActivity implements PermissionManager.OnPermissionListener {

    @BindView(R.id.commit_new_ll)
    LinearLayout commitNewLl;
    private QuestionMissionsBean curStu;
    private QuestionMissionsBean firstStuForSomePage;
    private AnswerSimpleScoreAdapterNewLand answerSimpleScoreAdapter;
    private ExamBlankScoreAdapter blankScoreAdapter;
    private AnswerMarkScoreAdapter answerMarkScoreAdapter;
    private int operType;
    @BindView(R.id.question_index_arbirate_tv)
    TextView questionIndexArbirateTv;
    @BindView(R.id.question_index_arbirate_tv_port)
    TextView questionIndexArbirateTvPort;

    private DoodleView mDoodleView;
    private List<QuestionInfoBean> questList = new ArrayList<>();
    private List<QuestionMissionsBean> questionMissionsList = new ArrayList<>();
    private List<StuQuestionInfoBean> stuQuestList = new ArrayList<>();
    /**
     * -1 means no question has been selected yet.
     */
    private int curQuestIndex = -1;
    private boolean isAnswerSimple = true;
    private boolean autoCommit = false;
    // 记录当前选择的分数
    private float curSelScore = -1;
    // 记录计分点的位置
    private Map<Integer, ScorePositionBean> scorePositionBeanMap = new HashMap<>();
    // 当前打分方式（3为计分点）
    private int curScoreType = 1;
    private boolean isCommitting = false;
    // 预加载的学生
    private ExamMarkPreloadBean preloadBean = new ExamMarkPreloadBean();

    private boolean refreshForScoreType = false;
    // 是否进入了协助批阅模式
    private boolean hasEnterAssistMode = false;
    /**
     * The number of students per batch group used when regrouping in batch mode.
     */
    private int selPageNum = 3;
    private int batchDefaultScoreType = 1;
    private List<List<QuestionMissionsBean>> batchMarkGropList = new ArrayList<>();
    /**
     * -1 means no single scoring point is selected. Other values are adapter positions above 1.
     */
    private int curScorePointSelPos = -1;

    private VDHLayout.OnVDHLayoutEvenListener onVDHLayoutEvenListener = new VDHLayout.OnVDHLayoutEvenListener() {
        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            if (releasedChild instanceof MarkScoreItemView) {
                int viewIndex = ((MarkScoreItemView) releasedChild).getViewIndex();
                ScorePositionBean scorePositionBean = new ScorePositionBean(releasedChild.getLeft(), releasedChild.getTop());
                // Positions are keyed by view index, so a later drag of the same marker replaces
                // its earlier position.
                scorePositionBeanMap.put(viewIndex, scorePositionBean);
            }

            // Runs on every release, including views that are not score markers, so the map is
            // saved even when nothing in it changed.
            saveScorePosition();
        }
    };

    private AnswerSimpleScoreAdapterNewLand.OnSimpleScoreItemClickListener onSimpleScoreItemClickListener = new AnswerSimpleScoreAdapterNewLand
            .OnSimpleScoreItemClickListener() {
        @Override
        public void onItemClick(int position, String score) {
            // 计分点模式
            if (curScoreType == 3) {
                // In score-point mode, positions 0 and 1 act as plain score buttons. Positions
                // above 1 select a single scoring point, and clicking the same point again
                // deselects it.
                if (position > 1) {
                    // 如果单独选择了某个计分点
                    if (curScorePointSelPos == position) {
                        // 反选
                        curScorePointSelPos = -1;
                        // 将计分点拖动打开
                        mDoodleView.setEditMode(true);
                        answerSimpleScoreAdapter.setCurSelPos(-1);
                        answerSimpleScoreAdapter.notifyDataSetChanged();
                    } else {
                        // 单选模式
                        curScorePointSelPos = position;
                        handleScorePointClick();
                    }
                    // Clears the commit lock after a point click so canClick accepts the next tap.
                    isCommitting = false;
                } else {
                    curScorePointSelPos = position;
                    // 将计分点拖动打开
                    mDoodleView.setEditMode(true);
                    // Plain score buttons still go through the normal handler, and then the total
                    // is recomputed from the scoring points.
                    handleAnswerSimplerScoreClick(position, score);
                    setTotalScoreForScorePoint();
                }
            } else {
                handleAnswerSimplerScoreClick(position, score);
            }
        }

        @Override
        public boolean canClick() {
            Logger.d("ExamMarkActivityLand", "canClick", "isCommitting=" + isCommitting + ", isLoadImg=" + isLoadImg);
            // Score clicks are ignored while a commit is in flight or paper images are still
            // loading.
            return !isCommitting && !isLoadImg;
        }
    };

    private OnRecyclerItemClickListener onBlankScoreItemClickListener = new OnRecyclerItemClickListener() {
        @Override
        public void onItemClick(int position) {
            int[] questIndex = CustomUtil.getQuestIndex(position, stuQuestList);
            int i = questIndex[0];
            int j = questIndex[1];
            StuQuestionInfoItemBean stuQuestionInfoItemBean = stuQuestList.get(i).getItemInfoList().get(j);
            String curMarkScore = stuQuestionInfoItemBean.getCurMarkScore();
            // Toggles the blank between zero and full marks. An unscored blank goes to 0 first, a
            // full-mark blank drops to 0, and any other score jumps to the full question score.
            if (TextUtils.isEmpty(curMarkScore) || curMarkScore.equals("" + stuQuestionInfoItemBean.getQuestionScore())) {
                stuQuestionInfoItemBean.setCurMarkScore("0");
            } else {
                stuQuestionInfoItemBean.setCurMarkScore("" + stuQuestionInfoItemBean.getQuestionScore());
            }
            blankScoreAdapter.notifyItemChanged(position);
            notifyMarkScoreItemChanged(position);

            boolean answerCanCommit = answerCanCommit();
            // The commit button is dimmed to 0.5 only for an unmarked student outside score-point
            // mode, when answers are still missing or auto-commit will submit on its own. Marked
            // students and score-point mode always show it at full opacity.
            if (!isStuMarked(curStu) && curScoreType != 3) {
                if ((answerCanCommit && !autoCommit) || curScoreType == 3) {
                    commitNewLl.setAlpha(1);
                } else {
                    commitNewLl.setAlpha((float) 0.5);
                }
            } else {
                commitNewLl.setAlpha(1);
            }

            // Once every answer has a score, auto-commit submits right away without a press of the
            // commit button.
            if (answerCanCommit && autoCommit && supportAutoCommit()) {
                handleCommitNew();
            }
        }
    };

    private OnRecyclerItemClickListener onAnswerMarkScoreItemClickListener = new OnRecyclerItemClickListener() {
        @Override
        public void onItemClick(int position) {
            int lastSelectedIndex = answerMarkScoreAdapter.getCurSelectIndex();
            // Moving backward is always allowed. Moving forward needs the previously selected item
            // to have a score, and both an empty score and "-1" count as unscored.
            if (lastSelectedIndex < position) {
                // 当前题目未打分时不能跳到后面的题目
                StuQuestionInfoItemBean tmpItemInfoBean = getStuQuestItemBean(lastSelectedIndex);
                if (TextUtils.isEmpty(tmpItemInfoBean.getCurMarkScore()) ||
                        "-1".equals(tmpItemInfoBean.getCurMarkScore())) {

                    return;
                }
            }

            showAnswerUI(!isAnswerSimple, position);
        }
    };

    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, so
     * handleMessage runs on that thread.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {

            // Message 0 commits whatever imgUrls holds when the message is handled, not when it
            // was sent.
            if (msg.what == 0) {

                commitMarkinginfo(imgUrls);
            }
        }
    };

    // 是否隐藏提示语
    private boolean needHideError = false;
    // 正在切人
    private boolean isChangingStu = false;

    private List<String> mPaperImagePaths = new ArrayList<>();
    private boolean isLoadImg = false;

    private boolean isPreloadImg = false;
    private List<String> mPreloadImagePaths = new ArrayList<>();
    // 当前上传的图片索引
    private int curUploadIndex = 0;

    private List<String> imgUrls = new ArrayList<>();

    HomeworkRemarkDialog.OnDialogClickListener hwDialogClickListener = new HomeworkRemarkDialog.OnDialogClickListener() {
        @Override
        public void onOkClick() {
            handleClear(true);
        }
    };
    private TwoBtnDialog.OnDialogClickListener skip2UnmarkOrLastStuListener = new TwoBtnDialog.OnDialogClickListener() {
        @Override
        public void onOkClick() {
            curSelScore = -1;
            QuestionInfoBean questionInfoBean = questList.get(curQuestIndex);
            // In batch mode the student groups are rebuilt from the first student of the page,
            // selPageNum students per group, before jumping.
            if (isBatchMode(questionInfoBean)) {

                setBatchStuGroup(firstStuForSomePage, selPageNum);
            }
            // 跳转到第一个未阅的学生，没有则跳到最后一个学生
            QuestionMissionsBean unmarkstu = getFirstUnMarkStu(questionMissionsList);
            // When every student is already marked, falls back to the last student in the list.
            if (unmarkstu == null && questionMissionsList != null && questionMissionsList.size() > 0) {
                unmarkstu = questionMissionsList.get(questionMissionsList.size() - 1);
            }

            if (unmarkstu != null) {
                // The load state must be set before the fetch so the result is handled as a move
                // to another student, not a refresh of the current one.
                preloadBean.setLoadStatus(ExamMarkPreloadState.STU_LAST_TO_NEXT);
                getStuQuestionInfo(curQuestIndex, unmarkstu);
            } else {
                ToastUtil.show(ExamMarkActivityLand.this, "暂无可批阅的学生");
            }
        }

        @Override
        public void onCancelClick() {
            preloadBean.setLoadStatus(ExamMarkPreloadState.STU_CUR_UPDATE);
            getStuQuestionInfo(curQuestIndex, curStu);
        }
    };
    private TwoBtnDialog.OnDialogClickListener finishActivityListener = new TwoBtnDialog.OnDialogClickListener() {

        @Override
        public void onOkClick() {
            ExamMarkActivityLand.this.finish();
        }

        @Override
        public void onCancelClick() {
            // When operType is 2 and there is no current student, shows the question index and
            // error state instead of reloading a student.
            if (curStu == null && operType == 2) {
                questionIndexArbirateTv.setText(getQuestIndexStr(curQuestIndex));
                questionIndexArbirateTvPort.setText(getQuestIndexStr(curQuestIndex));
                setStuIndexView(null, curQuestIndex);
                showError(true, 2);
            } else {
                preloadBean.setLoadStatus(ExamMarkPreloadState.STU_CUR_UPDATE);
                getStuQuestionInfo(curQuestIndex, curStu);
            }
        }
    };
    private TwoBtnDialog.OnDialogClickListener finishActivityProblemListener = new TwoBtnDialog.OnDialogClickListener() {

        @Override
        public void onOkClick() {
            ExamMarkActivityLand.this.finish();
        }

        @Override
        public void onCancelClick() {
            preloadBean.setLoadStatus(ExamMarkPreloadState.STU_CUR_UPDATE);
            getStuQuestionInfo(curQuestIndex, curStu);
        }
    };
    private TwoBtnDialog.OnDialogClickListener finishOrRefreshActivityListener = new TwoBtnDialog.OnDialogClickListener() {

        @Override
        public void onOkClick() {
            ExamMarkActivityLand.this.finish();
        }

        @Override
        public void onCancelClick() {
            // The task list is only refreshed when a student list was loaded before, otherwise a
            // toast is shown.
            if (questionMissionsList != null && questionMissionsList.size() != 0) {
                getQuestionMissionsApp(curQuestIndex, false, true, false, false, false);
            } else {
                ToastUtil.show(ExamMarkActivityLand.this, "未获取到学生列表");
            }
        }
    };
    private TwoBtnDialog.OnDialogClickListener skip2NextQuestListener = new TwoBtnDialog.OnDialogClickListener() {

        @Override
        public void onOkClick() {
            // 跳到下一题
            int nextCanMarkQuestIndex = getNextCanMarkQuestIndex(curQuestIndex);
            // A result of 0 or below is treated as no markable question left.
            if (nextCanMarkQuestIndex > 0) {
                changeQuest(nextCanMarkQuestIndex, true);
            } else {
                ToastUtil.show(ExamMarkActivityLand.this, "已无可批阅的题目");
            }
        }

        @Override
        public void onCancelClick() {
            if (curStu == null && operType == 2) {
                questionIndexArbirateTv.setText(getQuestIndexStr(curQuestIndex));
                questionIndexArbirateTvPort.setText(getQuestIndexStr(curQuestIndex));
                setStuIndexView(null, curQuestIndex);
                showError(true, 2);
            } else {
                preloadBean.setLoadStatus(ExamMarkPreloadState.STU_CUR_UPDATE);
                // curQuestIndex starts at -1 before any question is chosen, so it falls back to
                // the first question before the student is fetched.
                if (curQuestIndex == -1) {
                    curQuestIndex = 0;
                }
                getStuQuestionInfo(curQuestIndex, curStu);
            }
        }
    };
    private TwoBtnDialog.OnDialogClickListener skip2NextQuestProblemListener = new TwoBtnDialog.OnDialogClickListener() {

        @Override
        public void onOkClick() {
            // 跳到下一题
            int nextCanMarkQuestIndex = getNextCanMarkQuestIndex(curQuestIndex);
            if (nextCanMarkQuestIndex > 0) {
                changeQuest(nextCanMarkQuestIndex, true);
            } else {
                ToastUtil.show(ExamMarkActivityLand.this, "已无可批阅的题目");
            }
        }

        @Override
        public void onCancelClick() {
            preloadBean.setLoadStatus(ExamMarkPreloadState.STU_CUR_UPDATE);
            if (curQuestIndex == -1) {
                curQuestIndex = 0;
            }
            getStuQuestionInfo(curQuestIndex, curStu);
        }
    };
    /**
     * Both buttons run the same refresh, so dismissing the dialog cannot skip it.
     */
    private TwoBtnDialog.OnDialogClickListener refreshTaskListener = new TwoBtnDialog.OnDialogClickListener() {
        @Override
        public void onOkClick() {
            if (questionMissionsList != null && questionMissionsList.size() != 0) {
                getQuestionMissionsApp(curQuestIndex, false, true, false, false, false);
            } else {
                ToastUtil.show(ExamMarkActivityLand.this, "未获取到学生列表");
            }
        }

        @Override
        public void onCancelClick() {
            if (questionMissionsList != null && questionMissionsList.size() != 0) {
                getQuestionMissionsApp(curQuestIndex, false, true, false, false, false);
            } else {
                ToastUtil.show(ExamMarkActivityLand.this, "未获取到学生列表");
            }
        }
    };
    private TwoBtnDialog.OnDialogClickListener skip2NextQuestAssistListener = new TwoBtnDialog.OnDialogClickListener() {

        @Override
        public void onOkClick() {
            // 跳到下一题
            int nextCanMarkQuestIndex = getNextCanMarkQuestIndex(curQuestIndex);
            if (nextCanMarkQuestIndex > 0) {
                changeQuest(nextCanMarkQuestIndex, true);
            } else {
                ToastUtil.show(ExamMarkActivityLand.this, "已无可批阅的题目");
            }
        }

        @Override
        public void onCancelClick() {
            // Cancelling stays on this question and calls assistMark with false.
            assistMark(false);
        }
    };

    private TwoBtnDialog.OnDialogClickListener finishActivityAssistListener = new TwoBtnDialog.OnDialogClickListener() {

        @Override
        public void onOkClick() {
            ExamMarkActivityLand.this.finish();
        }

        @Override
        public void onCancelClick() {
            assistMark(false);
        }
    };

    private PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantPermissions) {
            // 权限申请成功回调。

            if (requestCode == 1) {
                initData();
            }
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            // 权限申请失败回调。
            if (requestCode == 1) {

                // The settings dialog appears only for permanently denied permissions. For any
                // other denial nothing further happens and initData is not called.
                if (AndPermission.hasAlwaysDeniedPermission(ExamMarkActivityLand.this, deniedPermissions)) {
                    // 这里使用一个Dialog展示没有这些权限应用程序无法继续运行。
                    AndPermission.defaultSettingDialog(ExamMarkActivityLand.this, 2).show();
                }
            }
        }
    };


}
