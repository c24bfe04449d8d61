package cn.selmemex.onlineexam.activity;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import cn.selmemex.onlineexam.R;
import cn.selmemex.onlineexam.entity.ExamMarkPreloadBean;
import cn.selmemex.onlineexam.entity.MarkToolItemBean;
import cn.selmemex.onlineexam.entity.MarkingTaskListBean;
import cn.selmemex.onlineexam.entity.PaperMarkingStatusBean;
import cn.selmemex.onlineexam.entity.PaperMarkingStatusRet;
import cn.selmemex.onlineexam.entity.QuestionInfoBean;
import cn.selmemex.onlineexam.entity.QuestionMissionsBean;
import cn.selmemex.onlineexam.entity.Result;
import cn.selmemex.onlineexam.entity.StuQuestionInfoBean;
import cn.selmemex.onlineexam.enums.ExamMarkPreloadState;
import cn.selmemex.onlineexam.logic.Logic;
import cn.selmemex.onlineexam.ui.adapter.exammark.AnswerMarkScoreAdapter;
import cn.selmemex.onlineexam.ui.popupwindow.MarkPortToolMorePop;
import cn.selmemex.onlineexam.utils.CustomUtil;
import cn.selmemex.onlineexam.utils.PermissionManager;
import cn.selmemex.onlineexam.utils.ToastUtil;
import cn.selmemex.onlineexam.utils.log.Logger;
import com.lxj.xpopup.XPopup;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ExamMarkActivityLand extends BaseActivity implements PermissionManager.OnPermissionListener {

    private AnswerMarkScoreAdapter answerMarkScoreAdapter;
    private QuestionMissionsBean firstStuForSomePage;
    // 2: arbitration, 1: problem paper, otherwise normal marking
    private int operType;
    private List<QuestionInfoBean> questList = new ArrayList<>();
    private List<QuestionMissionsBean> questionMissionsList = new ArrayList<>();
    private List<StuQuestionInfoBean> stuQuestList = new ArrayList<>();
    private boolean isAssist = false;
    /**
     * -1 means no question is selected yet.
     */
    private int curQuestIndex = -1;
    /**
     * -1 means no score is selected.
     */
    private float curSelScore = -1.0F;
    private boolean justForAssist = false;
    private ExamMarkPreloadBean preloadBean = new ExamMarkPreloadBean();
    /**
     * Passed to setBatchStuGroup when marking is resumed.
     */
    private int selPageNum = 3;

    @BindView(R.id.score_board_line_v)
    View scoreBoardLineV;
    private MarkingTaskListBean markingTaskListBean;
    private PaperMarkingStatusBean paperMarkingStatusBean;
    @BindView(R.id.tool_land_rl)
    RelativeLayout toolLandRl;
    @BindView(R.id.tool_port_rl)
    RelativeLayout toolPortRl;
    @BindView(R.id.tool_more_port_rl)
    RelativeLayout toolMorePortRl;

    @BindView(R.id.mark_setting_tv)
    TextView markSettingTv;
    @BindView(R.id.mark_setting_bottom_line_v)
    View markSettingBottomLineV;
    @BindView(R.id.mark_setting_iv)
    ImageView markSettingIv;
    @BindView(R.id.question_index_tv)
    TextView questionIndexTv;
    @BindView(R.id.pen_rotate_iv)
    ImageView penRotateIv;
    @BindView(R.id.remark_rl)
    RelativeLayout remarkRl;
    @BindView(R.id.exception_question_rl)
    RelativeLayout exceptionQuestionRl;
    @BindView(R.id.mark_progress_rl)
    RelativeLayout markProgressRl;
    @BindView(R.id.stu_sel_rl)
    RelativeLayout stuSelRl;
    @BindView(R.id.question_index_problem_tv)
    TextView questionIndexProblemTv;
    @BindView(R.id.question_index_problem_tv_port)
    TextView questionIndexProblemTvPort;
    @BindView(R.id.problem_record_rl)
    RelativeLayout problemRecordRl;
    @BindView(R.id.original_paper_rl)
    RelativeLayout originalPaperRl;
    @BindView(R.id.question_index_arbirate_tv)
    TextView questionIndexArbirateTv;
    @BindView(R.id.question_index_arbirate_tv_port)
    TextView questionIndexArbirateTvPort;
    @BindView(R.id.arbirate_history_rl)
    RelativeLayout arbirateHistoryRl;
    @BindView(R.id.continue_mark_rl)
    RelativeLayout continueMarkRl;
    @BindView(R.id.stu_index_tv)
    TextView stuIndexTv;
    @BindView(R.id.stu_marked_count_tv)
    TextView stuMarkedCountTv;


    private MarkPortToolMorePop markPortToolMorePop;

    /**
     * Builds the portrait "more" menu from the landscape tool views that are currently VISIBLE, in
     * the order written here. If none are visible the list is empty.
     */
    private List<MarkToolItemBean> getMarkToolList() {
        List<MarkToolItemBean> markToolList = new ArrayList<>();
        //重阅
        if (remarkRl.getVisibility() == View.VISIBLE) {
            markToolList.add(new MarkToolItemBean("重阅", R.mipmap.remark_port, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showExamRemarkDialog();
                    // Closes the menu after the action has started.
                    markPortToolMorePop.dismiss();
                }
            }));
        }

        //问题卷
        if (exceptionQuestionRl.getVisibility() == View.VISIBLE) {
            markToolList.add(new MarkToolItemBean("问题卷", R.mipmap.problem_port, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //问题卷
                    onExceptionQuestionClick();
                    markPortToolMorePop.dismiss();
                }
            }));
        }

        //进度
        if (markProgressRl.getVisibility() == View.VISIBLE) {
            markToolList.add(new MarkToolItemBean("进度", R.mipmap.progress_port, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //进度
                    onMarkProgressClick();
                    markPortToolMorePop.dismiss();
                }
            }));
        }

        //切换学生
        if (stuSelRl.getVisibility() == View.VISIBLE) {
            markToolList.add(new MarkToolItemBean("记录", R.mipmap.mark_history_port, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //切换学生
                    onStuSelClick();
                    markPortToolMorePop.dismiss();
                }
            }));
        }
        //历史记录
        if (problemRecordRl.getVisibility() == View.VISIBLE) {
            markToolList.add(new MarkToolItemBean("查看记录", R.mipmap.mark_history_port, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //历史记录
                    showProblemHistoryPop();
                    markPortToolMorePop.dismiss();
                }
            }));
        }
        //原卷
        if (originalPaperRl.getVisibility() == View.VISIBLE) {
            markToolList.add(new MarkToolItemBean("原卷", R.mipmap.original_paper_port, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //原卷
                    onOriginalPaperClick();
                    markPortToolMorePop.dismiss();
                }
            }));
        }
        //仲裁历史
        if (arbirateHistoryRl.getVisibility() == View.VISIBLE) {
            markToolList.add(new MarkToolItemBean("处理记录", R.mipmap.mark_history_port, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //仲裁历史
                    getArbirateHistoryList();
                    markPortToolMorePop.dismiss();
                }
            }));
        }

        //继续批阅
        if (continueMarkRl.getVisibility() == View.VISIBLE) {
            markToolList.add(new MarkToolItemBean("继续批阅", R.mipmap.continue_mark_port, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //继续批阅
                    onContinueMarkClick();
                    markPortToolMorePop.dismiss();
                }
            }));
        }
        return markToolList;
    }

    private void onOriginalPaperClick() {
        List<String> imgUrls = new ArrayList<>();
        // Only the first student's paper is opened.
        StuQuestionInfoBean stuQuestionInfoBean = stuQuestList.get(0);
        if (stuQuestionInfoBean != null && !TextUtils.isEmpty(stuQuestionInfoBean.getStuExampaperImgUrl())) {
            String imgUrl = stuQuestionInfoBean.getStuExampaperImgUrl();
            Logger.d("ExamMarkActivityLand", "original_paper_rl", "imgUrl=" + imgUrl);
            //去查看原卷
            curPaperLoadIndex = 0;
            mPaperImagePaths.clear();
            // several page urls are joined by "@##@"
            if (!TextUtils.isEmpty(imgUrl)) {
                // For example, "a@##@b" gives two pages, "a" and "b".
                imgUrls.addAll(Arrays.asList(imgUrl.split("@##@")));
            }
            loadPaperImgUrl(imgUrls);
        } else {
            ToastUtil.show(context, "未获取到图片信息");
        }
    }

    private void onContinueMarkClick() {
        // -1 clears the selected score; it matches the field's initial "nothing selected" value.
        curSelScore = -1;
        setBatchStuGroup(firstStuForSomePage, selPageNum);
        //答卷返阅
        QuestionMissionsBean firstStu = getFirstUnMarkStu(questionMissionsList);//第一位未批阅的卷子
        // When every student is already marked, the first mission is reopened so the marker can go
        // back over it.
        if (firstStu == null && questionMissionsList != null && questionMissionsList.size() > 0) {
            firstStu = questionMissionsList.get(0);
        }
        if (firstStu != null) {
            preloadBean.setLoadStatus(ExamMarkPreloadState.STU_BACK_UNMARK);
            getStuQuestionInfo(curQuestIndex, firstStu);
        } else {
            ToastUtil.show(this, "暂无可批阅的学生");
        }
    }

    private void paperMarkingStatus() {
        Logic.get().paperMarkingStatus(markingTaskListBean.getExamPaperId(), new Logic.OnPaperMarkingStatusResult() {
            @Override
            public void onResDataResult(PaperMarkingStatusRet paperMarkingStatusRet) {
                hideProgressDialog();
                if (paperMarkingStatusRet != null) {
                    if (Result.checkResult(context, paperMarkingStatusRet, true)) {
                        paperMarkingStatusBean = paperMarkingStatusRet.getData();
                        if (exceptionQuestionRl.getVisibility() == View.VISIBLE) {
                            // The problem-paper entry stays fully opaque only when there is a
                            // subject leader and justForAssist is false. Otherwise it is dimmed to
                            // half alpha but left visible.
                            if (hasSubjectLeader() && !justForAssist) {
                                exceptionQuestionRl.setAlpha(1);
                            } else {
                                exceptionQuestionRl.setAlpha(0.5f);
                            }
                        }
                    } else {
                        if (paperMarkingStatusRet.getCode() != null) {
                            if (!"600".equals(paperMarkingStatusRet.getCode())) {
                                if (!"AUTH_ANOTHERNEW".equals(paperMarkingStatusRet.getCode())) {
                                    if (!"AUTH_EXPIRED".equals(paperMarkingStatusRet.getCode())) {
                                        if ("S3".equals(paperMarkingStatusRet.getCode())) {

                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Question info is requested on success, on an error result and in onFailed alike,
                // so loading goes on even without marking status. paperMarkingStatusBean then
                // stays null, and the status helpers below report false.
                getQuestionInfo(false);
            }

            @Override
            public void onFailed() {
                hideProgressDialog();
                getQuestionInfo(false);
            }
        });
    }

    /**
     * False until marking status has loaded, or if loading it failed.
     */
    private boolean allowAssist() {
        if (paperMarkingStatusBean != null) {
            return paperMarkingStatusBean.isAllowAssist();
        } else {
            return false;
        }
    }

    /**
     * False until marking status has loaded, or if loading it failed.
     */
    private boolean hasSubjectLeader() {
        if (paperMarkingStatusBean != null) {
            return paperMarkingStatusBean.isHasSubjectLeader();
        } else {
            return false;
        }
    }

    /**
     * False until marking status has loaded, or if loading it failed.
     */
    private boolean reviewerException() {
        if (paperMarkingStatusBean != null) {
            return paperMarkingStatusBean.getReviewerException();
        } else {
            return false;
        }
    }

    /**
     * False when status is missing or no question is given; otherwise the question id is checked
     * against the status's question-leader data.
     */
    private boolean hasQuestLeader(QuestionInfoBean questionInfoBean) {
        if (paperMarkingStatusBean == null || questionInfoBean == null) {
            return false;
        }
        return CustomUtil.isQuestHasLeader(questionInfoBean.getQuestionId(), paperMarkingStatusBean.getHasQuestionLeader());
    }

    /**
     * Android calls this in place of recreating the activity, so fields keep their state and only
     * the layout is switched.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        handleConfigurationChanged(newConfig);
    }

    /**
     * Any orientation other than portrait, including undefined, gets the landscape layout.
     */
    private void handleConfigurationChanged(Configuration newConfig) {

        //1是竖屏
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            //竖屏
            setUiPortrait();
        } else {
            //横屏
            setUiLand();
        }
    }

    private void showToolMorePop() {
        // Rebuilt on every open so the menu reflects which tool views are visible right now. The
        // field must be assigned before any item is clicked, because each item's listener
        // dismisses it by reading this field at click time.
        markPortToolMorePop = new MarkPortToolMorePop(context, getMarkToolList());

        new XPopup.Builder(context)
                .atView(toolMorePortRl)
                .asCustom(markPortToolMorePop)
                .show();
    }

    private void setUiPortrait() {
        penRotateIv.setVisibility(View.GONE);
        toolLandRl.setVisibility(View.GONE);
        toolPortRl.setVisibility(View.VISIBLE);

        scoreBoardLineV.setVisibility(View.GONE);

        markSettingTv.setVisibility(View.GONE);
        markSettingBottomLineV.setVisibility(View.GONE);
        markSettingIv.setVisibility(View.VISIBLE);
        toolMorePortRl.setVisibility(View.VISIBLE);

        int selItemIdx = 0;
        setBatchMarkRecyclerView();
        setAnswerScoreLlLayout();
        // The selected score index is read before initQustScoreView rebuilds the score view and is
        // set again afterwards, so the chosen score survives rotation. Reading it after
        // initQustScoreView would lose it.
        selItemIdx = answerMarkScoreAdapter.getCurSelectIndex();
        initQustScoreView();
        setMarkScoreItemIndex(selItemIdx);
    }

    private void setUiLand() {
        penRotateIv.setVisibility(View.GONE);
        toolLandRl.setVisibility(View.VISIBLE);
        toolPortRl.setVisibility(View.GONE);

        scoreBoardLineV.setVisibility(View.VISIBLE);

        markSettingTv.setVisibility(View.VISIBLE);
        markSettingBottomLineV.setVisibility(View.VISIBLE);
        markSettingIv.setVisibility(View.GONE);
        toolMorePortRl.setVisibility(View.GONE);

        int selItemIdx = 0;
        setBatchMarkRecyclerView();
        setAnswerScoreLlLayout();
        // Same save, rebuild and restore order as in setUiPortrait, so the chosen score survives
        // rotation.
        selItemIdx = answerMarkScoreAdapter.getCurSelectIndex();
        initQustScoreView();
        setMarkScoreItemIndex(selItemIdx);
    }

    /**
     * All three operType branches build the same text. One question gives "第N题". A group gives
     * "第first-last题", e.g. seqNames 3, 4 and 5 give "第3-5题".
     */
    private String getQuestIndexStr(int questIndex) {
        List<QuestionInfoBean> curQuestList = getGroupByQuest(questIndex);
        String indexStr;
        if (curQuestList.size() == 1) {
            if (operType == 2) {
                indexStr = "第" + curQuestList.get(0).getSeqName() + "题";
            } else if (operType == 1) {
                indexStr = "第" + curQuestList.get(0).getSeqName() + "题";
            } else {
                indexStr = "第" + curQuestList.get(0).getSeqName() + "题";
            }

        } else {
            if (operType == 2) {
                indexStr = "第" + curQuestList.get(0).getSeqName() + "-" + curQuestList.get(curQuestList.size() - 1).getSeqName() + "题";
            } else if (operType == 1) {
                indexStr = "第" + curQuestList.get(0).getSeqName() + "-" + curQuestList.get(curQuestList.size() - 1).getSeqName() + "题";
            } else {
                indexStr = "第" + curQuestList.get(0).getSeqName() + "-" + curQuestList.get(curQuestList.size() - 1).getSeqName() + "题";
            }
        }

        return indexStr;
    }

    /**
     * Arbitration and problem modes write both the landscape and portrait labels; normal marking
     * has the single questionIndexTv.
     */
    private void setQuestIndexView(int questIndex) {
        List<QuestionInfoBean> curQuestList = getGroupByQuest(questIndex);
        if (curQuestList.size() == 1) {
            if (operType == 2) {
                questionIndexArbirateTv.setText("第" + curQuestList.get(0).getSeqName() + "题");
                questionIndexArbirateTvPort.setText("第" + curQuestList.get(0).getSeqName() + "题");
            } else if (operType == 1) {
                questionIndexProblemTv.setText("第" + curQuestList.get(0).getSeqName() + "题");
                questionIndexProblemTvPort.setText("第" + curQuestList.get(0).getSeqName() + "题");
            } else {
                questionIndexTv.setText("第" + curQuestList.get(0).getSeqName() + "题");
            }

        } else {
            if (operType == 2) {
                questionIndexArbirateTv.setText("第" + curQuestList.get(0).getSeqName() + "-" + curQuestList.get(curQuestList.size() - 1).getSeqName() + "题");
                questionIndexArbirateTvPort.setText("第" + curQuestList.get(0).getSeqName() + "-" + curQuestList.get(curQuestList.size() - 1).getSeqName() + "题");
            } else if (operType == 1) {
                questionIndexProblemTv.setText("第" + curQuestList.get(0).getSeqName() + "-" + curQuestList.get(curQuestList.size() - 1).getSeqName() + "题");
                questionIndexProblemTvPort.setText("第" + curQuestList.get(0).getSeqName() + "-" + curQuestList.get(curQuestList.size() - 1).getSeqName() + "题");
            } else {
                questionIndexTv.setText("第" + curQuestList.get(0).getSeqName() + "-" + curQuestList.get(curQuestList.size() - 1).getSeqName() + "题");
            }
        }
    }

    private void setStuIndexView(QuestionMissionsBean firstStu, int questIndex) {
        // A null student clears both labels unless in assist mode, where the numbers come from the
        // lists instead.
        if (firstStu == null && !isAssist) {
            stuIndexTv.setText("");
            stuMarkedCountTv.setText("");
            return;
        }
        if (operType == 2) {
            // Arbitration reads curQuestIndex, not the questIndex argument.
            QuestionInfoBean questionInfoBean = questList.get(curQuestIndex);
            if (isAssist) {
                // In assist mode the count of missions fetched so far is shown against the task
                // count.
                stuIndexTv.setText("(" + questionMissionsList.size() + "/" + questionInfoBean.getTaskCount() + ")");
            } else {
                // getIndex is 0-based, so 1 is added for display.
                int currentIndex = firstStu.getIndex() + 1;
                stuIndexTv.setText("(" + currentIndex + "/" + questionInfoBean.getTaskCount() + ")");
            }
            setArbitrateMarkedCount();
        } else if (operType == 1) {
            int currentIndex = firstStu.getIndex() + 1;
            stuIndexTv.setText(currentIndex + "/" + questionMissionsList.size());
        } else {
            boolean showMarkingCount = paperMarkingStatusBean != null && paperMarkingStatusBean.isShowMarkingCount();
            if (isAssist) {
                int stuCount = stuQuestList.size();
                String index = (questionMissionsList.size() + 1) + "";
                QuestionInfoBean questIfo = questList.get(curQuestIndex);
                // In batch mode with several students the range of students on screen is shown.
                // For example, 10 missions and 3 students give "11-13".
                if (stuCount > 1 && isBatchMode(questIfo)) {
                    index = (questionMissionsList.size() + 1) + "-" + (questionMissionsList.size() + stuQuestList.size());
                }
                // Without showMarkingCount the total is hidden and shown as "-".
                if (showMarkingCount) {
                    stuIndexTv.setText("(" + index + "/" + questList.get(questIndex).getMissionCount() + ")");
                } else {
                    stuIndexTv.setText("(" + index + "/-）");
                }
            } else {
                refreshStuIndexView(firstStu, questIndex);
            }
        }
    }

    //切换学生
    private void onStuSelClick() {
        // An empty student list stops the action only when operType is not 0. Normal marking still
        // asks for missions.
        if (questionMissionsList == null || questionMissionsList.size() == 0) {
            if (operType != 0) {
                ToastUtil.show(this, "未获取到学生列表");
                return;
            }
        }
        getQuestionMissionsApp(curQuestIndex, false, true, false, true, false);
    }

    /**
     * Index into the pages being loaded for the original paper; reset to 0 whenever a paper is
     * opened.
     */
    private int curPaperLoadIndex;
    /**
     * Cleared each time a paper is opened so pages from different students never mix.
     */
    private List<String> mPaperImagePaths = new ArrayList<>();

}
