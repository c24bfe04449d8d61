package cn.selmemex.onlineexam.activity;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import cn.selmemex.onlineexam.R;
import cn.selmemex.onlineexam.entity.PaperMarkingStatusBean;
import cn.selmemex.onlineexam.entity.QuestionInfoBean;
import cn.selmemex.onlineexam.entity.QuestionMissionsBean;
import cn.selmemex.onlineexam.entity.StuQuestionInfoBean;
import cn.selmemex.onlineexam.entity.StuQuestionInfoItemBean;
import cn.selmemex.onlineexam.ui.adapter.BatchMarkContentAdapter;
import cn.selmemex.onlineexam.ui.adapter.exammark.AnswerSimpleScoreAdapterNewLand;
import cn.selmemex.onlineexam.utils.CustomUtil;
import cn.selmemex.onlineexam.utils.PermissionManager;
import cn.selmemex.onlineexam.utils.ScreenUtil;
import cn.selmemex.onlineexam.utils.log.Logger;
import java.util.ArrayList;
import java.util.List;

public class ExamMarkActivityLand extends BaseActivity implements PermissionManager.OnPermissionListener {
    @BindView(R.id.pre_stu_mid_iv)
    ImageView preStuMidIv;
    @BindView(R.id.next_stu_mid_iv)
    ImageView nextStuMidIv;
    @BindView(R.id.commit_new_ll)
    LinearLayout commitNewLl;
    @BindView(R.id.stu_index_tv)
    TextView stuIndexTv;
    @BindView(R.id.doodle_panel_ll)
    LinearLayout doodlePanelLl;
    @BindView(R.id.doodle_open_new_ll)
    LinearLayout doodleOpenNewLl;
    @BindView(R.id.doodle_container)
    FrameLayout doodleContainer;
    @BindView(R.id.arbirate_marking_teacher_ll)
    LinearLayout arbirateMarkingTeacherLl;
    private List<QuestionInfoBean> questList = new ArrayList<>();
    private List<QuestionMissionsBean> questionMissionsList = new ArrayList<>();
    private List<StuQuestionInfoBean> stuQuestList = new ArrayList<>();
    private AnswerSimpleScoreAdapterNewLand answerSimpleScoreAdapter;
    private boolean autoCommit = false;
    /**
     * A negative value means no score filter is applied when grouping students.
     */
    private float curSelScore = -1f;
    private PaperMarkingStatusBean paperMarkingStatusBean;
    @BindView(R.id.batch_mark_content_rv)
    RecyclerView batchMarkContentRv;
    @BindView(R.id.batch_mark_stu_switch_ll)
    LinearLayout batchMarkStuSwitchLl;
    /**
     * The value 3 selects point marking through setAnswerMarkScorePoint and keeps the commit
     * button enabled.
     */
    private int curScoreType = 1;
    /**
     * This is the number of students shown together on one batch-marking page.
     */
    private int selPageNum = 3;
    private QuestionMissionsBean firstStuForSomePage;
    private BatchMarkContentAdapter batchMarkContentAdapter;
    private QuestionMissionsBean curStu;
    private int operType;

    /**
     * 设置快捷打分
     *
     * @param position
     */
    private void setSimpleScoreView(int position) {
        // Out-of-range positions leave the quick-score adapter unchanged.
        if (position >= 0 && position <= stuQuestList.size() - 1) {
            StuQuestionInfoBean stuQuestionInfoBean = stuQuestList.get(position);
            if (stuQuestionInfoBean.getItemInfoList() != null) {
                if (stuQuestionInfoBean.getItemInfoList() != null && stuQuestionInfoBean.getItemInfoList().size() > 0) {
                    StuQuestionInfoItemBean stuQuestionInfoItemBean = stuQuestionInfoBean.getItemInfoList().get(0);
                    if (stuQuestionInfoItemBean != null) {
                        String nowScore = stuQuestionInfoItemBean.getCurMarkScore();
                        answerSimpleScoreAdapter.setCurScore(nowScore);
                        answerSimpleScoreAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    /**
     * 检测是否为需要批量批阅的题目
     *
     * @param questionInfoBean
     * @return
     */
    private boolean isBatchMode(QuestionInfoBean questionInfoBean) {
        // Batch marking applies only when operType is 0, even if the question is flagged for batch
        // mode.
        return questionInfoBean.isBatchMode() && operType == 0;
    }

    /**
     * 根据设置批量批阅
     *
     * @param questIndex
     */
    private void setBatchMarkView(int questIndex) {
        QuestionInfoBean questionInfoBean = questList.get(questIndex);
        if (questionInfoBean != null) {
            // Batch mode replaces the doodle panel and the single-student arrows with the grid and
            // the page switcher. Normal mode restores them.
            if (isBatchMode(questionInfoBean)) {
                //批量批阅初始化
                doodlePanelLl.setVisibility(View.GONE);
                doodleOpenNewLl.setVisibility(View.GONE);
                batchMarkContentRv.setVisibility(View.VISIBLE);
                preStuMidIv.setVisibility(View.GONE);
                nextStuMidIv.setVisibility(View.GONE);
                batchMarkStuSwitchLl.setVisibility(View.VISIBLE);
                doodleContainer.setVisibility(View.GONE);
                setBatchMarkRecyclerView();
            } else {
                //普通批阅初始化
                setDoodleOpenView(questionInfoBean);
                batchMarkContentRv.setVisibility(View.GONE);
                preStuMidIv.setVisibility(View.VISIBLE);
                nextStuMidIv.setVisibility(View.VISIBLE);
                batchMarkStuSwitchLl.setVisibility(View.GONE);
                doodleContainer.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 按答题图片尺寸计算批量批阅列表的列数和单元尺寸
     */
    private void setBatchMarkRecyclerView() {
        int fileWidth = 0;
        int fileHeight = 0;
        List<String> picList = getAnswerImg();
        if (picList != null && picList.size() > 0) {
            String questFirstImg = picList.get(0);
            if (!TextUtils.isEmpty(questFirstImg)) {
                // The width is the digits between the first "w_" and the next comma, and the
                // height is everything after "h_". For "…w_800,h_600" this gives 800 and 600. "h_"
                // must therefore end the string, or Integer.valueOf throws NumberFormatException.
                String[] imgWidthInfo = questFirstImg.split("w_");
                if (imgWidthInfo != null && imgWidthInfo.length > 1 && !TextUtils.isEmpty(imgWidthInfo[1])) {
                    String[] imgHeightInfo = imgWidthInfo[1].split(",");
                    if (imgHeightInfo != null && imgHeightInfo.length > 0 && !TextUtils.isEmpty(imgHeightInfo[0])) {
                        fileWidth = Integer.valueOf(imgHeightInfo[0]);
                    }
                }
                String[] imgHeightInfo = questFirstImg.split("h_");
                if (imgHeightInfo != null && imgHeightInfo.length > 1 && !TextUtils.isEmpty(imgHeightInfo[1])) {
                    fileHeight = Integer.valueOf(imgHeightInfo[1]);
                }
            }
        }
        Logger.d("ExamMarkActivityLand", "setBatchMarkRecyclerView", "with=" + fileWidth + ", height=" + fileHeight);
        int screenWidth = ScreenUtil.getScreenWidth(context) - ScreenUtil.dip2px(40);
        // More height is reserved while the arbitration teacher row is shown, 86dp instead of
        // 50dp.
        int screenHeight = ScreenUtil.getScreenHeight(context) - (arbirateMarkingTeacherLl.getVisibility() == View.VISIBLE ? ScreenUtil.dip2px(86) : ScreenUtil.dip2px(50));
        int horizontalSpace = ScreenUtil.dip2px(65);
        int verticalbarWidth = ScreenUtil.dip2px(26);
        int verticalSpace = ScreenUtil.dip2px(10);
        float columnWidth;
        float columnHeight;
        float width;
        float height;
        int spanCount;
        // In landscape the layout is two columns when an image scaled to half the width would be
        // taller than 80% of a third of the usable height. It is one full-width column when a
        // full-width image fits in that third. Otherwise it is one column whose height is fixed at
        // a third, with the width scaled to keep the aspect ratio. Example in px: screenWidth
        // 1000, screenHeight 600, spaces 65+25, image 800x600. verticalScrollerColumn is 190 and
        // oneColumnHeight is (500-90)*600/800 = 307.5, which is above 152, so there are two
        // columns.
        if (ScreenUtil.getScreenOrientation(context) == Configuration.ORIENTATION_LANDSCAPE) {

            float oneColinsHeight = (screenWidth - horizontalSpace - verticalbarWidth) * fileHeight / fileWidth;
            double verticalScrollerColumn = screenHeight / 3.0 - verticalSpace;
            float oneColumnHeight = (float) ((screenWidth / 2.0 - horizontalSpace - verticalbarWidth) * fileHeight / fileWidth);
            if (oneColumnHeight > 0.8 * verticalScrollerColumn) {
                spanCount = 2;
                columnWidth = screenWidth / 2;
                width = columnWidth - horizontalSpace - verticalbarWidth;
                height = width / fileWidth * fileHeight;
                columnHeight = height + verticalSpace;
            } else {
                if (oneColinsHeight < verticalScrollerColumn) {
                    spanCount = 1;
                    columnWidth = screenWidth;
                    width = columnWidth - horizontalSpace - verticalbarWidth;
                    height = width / fileWidth * fileHeight;
                    columnHeight = height + verticalSpace;
                } else {
                    spanCount = 1;
                    columnHeight = screenHeight / 3;
                    height = columnHeight - verticalSpace;
                    width = height / fileHeight * fileWidth;
                    columnWidth = horizontalSpace + width + verticalbarWidth;
                }
            }
        } else {
            // Portrait always uses one full-width column.
            spanCount = 1;
            columnWidth = screenWidth;
            width = columnWidth - horizontalSpace - verticalbarWidth;
            height = width / fileWidth * fileHeight;
            columnHeight = height + verticalSpace;
        }
        // Cells are never shorter than 50dp, however flat the image is.
        float minHeight = ScreenUtil.dip2px(50);
        if (columnHeight < minHeight) {
            columnHeight = minHeight;
        }

        // rowSize is curStu's position inside its page. The -1 returned for a null curStu is
        // clamped to 0.
        int rowSize = getStuInnerIndexInBatchGroup(firstStuForSomePage, curStu, selPageNum);
        rowSize = rowSize < 0 ? 0 : rowSize;
        batchMarkContentAdapter = new BatchMarkContentAdapter(stuQuestList, rowSize, spanCount, this, columnWidth, columnHeight, width, height, onBatckMarkClickListener);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, spanCount);
        batchMarkContentRv.setLayoutManager(gridLayoutManager);
        batchMarkContentRv.setAdapter(batchMarkContentAdapter);
    }

    private List<List<QuestionMissionsBean>> batchMarkGropList = new ArrayList<>();

    /**
     * 设置批量批改的信息
     *
     * @param firstStuForSomePage
     * @param selPageNum
     */
    private void setBatchStuGroup(QuestionMissionsBean firstStuForSomePage, int selPageNum) {
        batchMarkGropList.clear();
        List<QuestionMissionsBean> tempStuQuestList = new ArrayList<>();
        // A negative curSelScore means no score filter and every mission is grouped. This list
        // must be built the same way here and in the index helpers, or the group numbers will not
        // match batchMarkGropList.
        if (curSelScore < 0) {
            tempStuQuestList.addAll(questionMissionsList);
        } else {
            List<QuestionMissionsBean> questionMissionsListForScore = getQuestionMissionsShowList(curSelScore);
            if (questionMissionsListForScore != null && questionMissionsListForScore.size() > 0) {
                tempStuQuestList.addAll(questionMissionsListForScore);
            }
        }
        int indexInStu = 0;
        if (tempStuQuestList.size() > 0) {
            // With no anchor given, the first listed student is used and kept as the page anchor
            // for later navigation.
            if (firstStuForSomePage == null) {
                firstStuForSomePage = tempStuQuestList.get(0);
                this.firstStuForSomePage = firstStuForSomePage;
            }
            // The list is walked in ascending order, so each student's inner index equals the
            // current size of its group and add(indexInStu, …) never skips a slot. The group is
            // removed and re-added at the same index to keep the outer list aligned with the group
            // numbers.
            for (int i = 0; i < tempStuQuestList.size(); i++) {
                QuestionMissionsBean questionMissionsBean = tempStuQuestList.get(i);
                int indexOutStu = getGroupIndexForStu(firstStuForSomePage, questionMissionsBean, selPageNum);
                indexInStu = getStuInnerIndexInBatchGroup(firstStuForSomePage, questionMissionsBean, selPageNum);
                List<QuestionMissionsBean> tempGroup;
                if (batchMarkGropList.size() > indexOutStu) {
                    tempGroup = batchMarkGropList.get(indexOutStu);
                    batchMarkGropList.remove(indexOutStu);
                } else {
                    tempGroup = new ArrayList<>();
                }
                tempGroup.add(indexInStu, questionMissionsBean);
                batchMarkGropList.add(indexOutStu, tempGroup);
            }
        }
    }

    /**
     * 划分出所在组在整体划分得第一个
     *
     * @param firstStu 在某个组中第一个
     * @param st       当前学生
     * @param pageNum  每页多少个
     * @return
     */
    private int getGroupIndexForStu(QuestionMissionsBean firstStu, QuestionMissionsBean st, int pageNum) {
        int indexInStu = 0;
        int indexInFirstStu = 0;
        if (st == null) {
            return -1;
        }
        List<QuestionMissionsBean> tempStuQuestList = new ArrayList<>();
        if (curSelScore < 0) {
            tempStuQuestList.addAll(questionMissionsList);
        } else {
            List<QuestionMissionsBean> questionMissionsListForScore = getQuestionMissionsShowList(curSelScore);
            if (questionMissionsListForScore != null && questionMissionsListForScore.size() > 0) {
                tempStuQuestList.addAll(questionMissionsListForScore);
            }
        }
        if (tempStuQuestList.size() > 0) {
            // A student missing from the list keeps index 0, so an unknown st or firstStu is
            // treated as the first entry.
            for (int i = 0; i < tempStuQuestList.size(); i++) {
                if (CustomUtil.isMarkStuEqual(st, tempStuQuestList.get(i))) {
                    indexInStu = i;
                }
                if (CustomUtil.isMarkStuEqual(firstStu, tempStuQuestList.get(i))) {
                    indexInFirstStu = i;
                }
            }
        }
        // Pages are anchored on firstStu, so firstStu always starts a page. The students before it
        // form a shorter first page of beginPage entries. With pageNum 3 and firstStu at index 4,
        // beginPage is 1: index 0 is group 0, indices 1-3 are group 1 and indices 4-6 are group 2.
        int beginPage = indexInFirstStu % pageNum; //firstStu距离groupfirstStu的距离
        if (beginPage > 0) {
            if (indexInStu < beginPage) {
                return 0;
            } else {
                return (indexInStu - beginPage) / pageNum + 1;
            }
        }
        return (indexInStu - beginPage) / pageNum;
    }

    /**
     * 这是在分组中的顺序
     *
     * @param firstStu
     * @param st
     * @param pageNum
     * @return
     */
    private int getStuInnerIndexInBatchGroup(QuestionMissionsBean firstStu, QuestionMissionsBean st, int pageNum) {
        int indexInStu = 0;
        int indexInFirstStu = 0;
        if (st == null) {
            return -1;
        }
        List<QuestionMissionsBean> tempStuQuestList = new ArrayList<>();
        if (curSelScore < 0) {
            tempStuQuestList.addAll(questionMissionsList);
        } else {
            List<QuestionMissionsBean> questionMissionsListForScore = getQuestionMissionsShowList(curSelScore);
            if (questionMissionsListForScore != null && questionMissionsListForScore.size() > 0) {
                tempStuQuestList.addAll(questionMissionsListForScore);
            }
        }
        if (tempStuQuestList.size() > 0) {
            for (int i = 0; i < tempStuQuestList.size(); i++) {
                if (CustomUtil.isMarkStuEqual(st, tempStuQuestList.get(i))) {
                    indexInStu = i;
                }
                if (CustomUtil.isMarkStuEqual(firstStu, tempStuQuestList.get(i))) {
                    indexInFirstStu = i;
                }
            }
        }
        // This uses the same page boundaries as getGroupIndexForStu, so the two results together
        // locate a student. With beginPage 1 and pageNum 3, index 5 is at position (5-1)%3 = 1.
        int beginPage = indexInFirstStu % pageNum;
        if (indexInStu < beginPage) {
            return indexInStu;
        }
        return (indexInStu - beginPage) % pageNum;
    }


    /**
     * 获取某个学生所在的批量批改的页面群组
     * 若只有一个学生，表示为这个学生所在的分组
     *
     * @param firstStu
     * @param curStu
     * @param selPageNum
     * @return
     */
    private List<QuestionMissionsBean> getStuPageListInSomeList(QuestionMissionsBean firstStu,
                                                                QuestionMissionsBean curStu, int selPageNum, List<QuestionMissionsBean> tempStuQuestList) {
        int indexInStu = 0;
        int indexInFirstStu = 0;
        List<QuestionMissionsBean> tempGroup = new ArrayList<>();
        if (tempStuQuestList != null && tempStuQuestList.size() > 0) {
            for (int i = 0; i < tempStuQuestList.size(); i++) {
                if (CustomUtil.isMarkStuEqual(curStu, tempStuQuestList.get(i))) {
                    indexInStu = i;
                }
                if (CustomUtil.isMarkStuEqual(firstStu, tempStuQuestList.get(i))) {
                    indexInFirstStu = i;
                }
            }
        }
        // The window runs from the start of curStu's page to its last possible slot. For index 5
        // with beginRemain 1 and page size 3 this is 4..6. Slots past the end of the list are
        // simply not added.
        int beginRemain = indexInFirstStu % selPageNum;
        int selGroupIndex = 0;
        if (indexInStu < beginRemain) {
            selGroupIndex = indexInStu;
        } else {
            selGroupIndex = (indexInStu - beginRemain) % selPageNum;
        }
        int minGroupIndex = indexInStu - selGroupIndex;
        int maxGroupIndex = indexInStu + (selPageNum - selGroupIndex - 1);
        for (int i = 0; tempStuQuestList != null && i < tempStuQuestList.size(); i++) {
            if (minGroupIndex <= i && maxGroupIndex >= i) {
                tempGroup.add(tempStuQuestList.get(i));
            }
        }
        return tempGroup;

    }

    /**
     * 取出在某个学生一起批量的学生
     *
     * @param questIndex
     * @param st
     * @return
     */
    private List<QuestionMissionsBean> getStuPageList(int questIndex, QuestionMissionsBean st) {
        List<QuestionMissionsBean> tempStuList = new ArrayList<>();
        QuestionInfoBean questionInfoBean = questList.get(questIndex);
        if (st == null || questIndex < 0) {
            return tempStuList;
        }
        if (isBatchMode(questionInfoBean)) {
            int groupIndex = getGroupIndexForStu(firstStuForSomePage, st, selPageNum);
            // This requires setBatchStuGroup to have run with the current anchor, page size and
            // score filter, so that groupIndex exists in batchMarkGropList.
            List<QuestionMissionsBean> tempGroup = batchMarkGropList.get(groupIndex);
            if (tempGroup != null) {
                tempStuList.addAll(tempGroup);
            }
        } else {
            tempStuList.add(st);
        }
        return tempStuList;
    }

    /**
     * 是否是最后一个页面
     *
     * @param st
     * @return
     */
    private boolean isLastPageStu(QuestionMissionsBean st) {
        int groupIndex = getGroupIndexForStu(firstStuForSomePage, st, selPageNum);
        // With no groups at all, size()-1 is -1, so every student counts as on the last page.
        return groupIndex >= batchMarkGropList.size() - 1;
    }

    private boolean isFirstPageStu(QuestionMissionsBean st) {
        int groupIndex = getGroupIndexForStu(firstStuForSomePage, st, selPageNum);
        return groupIndex <= 0;
    }

    /**
     * 获取上一个页面的第一个学生
     *
     * @param curStu
     * @return
     */
    private QuestionMissionsBean getPrePageFirstStu(QuestionMissionsBean curStu) {
        int groupIndex = getGroupIndexForStu(firstStuForSomePage, curStu, selPageNum);
        // Returns null on the first page or when the neighbouring group is empty. The same applies
        // to the next-page lookup at the last page.
        if (groupIndex <= 0) {
            return null;
        }
        List<QuestionMissionsBean> tempStuList = batchMarkGropList.get(groupIndex - 1);
        if (tempStuList == null || tempStuList.size() <= 0) {
            return null;
        }
        return tempStuList.get(0);
    }

    /**
     * 获取下一个页面的第一个学生
     *
     * @param curStu
     * @return
     */
    private QuestionMissionsBean getNextPageFirstStu(QuestionMissionsBean curStu) {
        int groupIndex = getGroupIndexForStu(firstStuForSomePage, curStu, selPageNum);
        if (groupIndex >= batchMarkGropList.size() - 1) {
            return null;
        }
        List<QuestionMissionsBean> tempStuList = batchMarkGropList.get(groupIndex + 1);
        if (tempStuList == null || tempStuList.size() <= 0) {
            return null;
        }
        return tempStuList.get(0);
    }


    /**
     * 刷新当前效果
     */
    private void refreshCommitView() {
        boolean canCommit = answerCanCommit();
        // Score type 3 always shows the commit button fully opaque. Otherwise a marked student
        // needs a committable answer, and an unmarked one also needs autoCommit off. The 0.5 alpha
        // is the greyed-out state.
        if (isStuMarked(curStu) && canCommit || curScoreType == 3) {
            //已经批改
            commitNewLl.setAlpha(1);
        } else {
            //未批改
            if (canCommit && !autoCommit || curScoreType == 3) {
                commitNewLl.setAlpha(1);
            } else {
                commitNewLl.setAlpha(0.5f);
            }
        }
    }

    /**
     * 批量批阅时的打分
     *
     * @param score
     * @param needShowScoreBoard
     */
    private boolean setAnswerMarkScoreBatch(String score, boolean needShowScoreBoard) {
        boolean issucess = true;
        int curIndex = batchMarkContentAdapter.getSelIndex();
        StuQuestionInfoBean stuQuestionInfoBean = stuQuestList.get(curIndex);
        if (stuQuestionInfoBean.getItemInfoList() != null && stuQuestionInfoBean.getItemInfoList().size() > 0) {
            StuQuestionInfoItemBean stuQuestionInfoItemBean = stuQuestionInfoBean.getItemInfoList().get(0);
            if (stuQuestionInfoItemBean != null) {
                // Only the first item of the selected student's item list receives the score.
                // Point marking (type 3) can fail, and then the answer UI is not refreshed.
                if (curScoreType == 3) {
                    issucess = setAnswerMarkScorePoint(stuQuestionInfoItemBean);
                } else {
                    stuQuestionInfoItemBean.setCurMarkScore(getFormatScore(score));
                }
            }
        }
        if (issucess) {
            showAnswerUI(needShowScoreBoard, curIndex);
        }
        return issucess;
    }


    /**
     * 刷新学生序号显示
     *
     * @param questionMissionsBean
     * @param questIndex
     */
    private void refreshStuIndexView(QuestionMissionsBean questionMissionsBean, int questIndex) {
        boolean isMarkStraight = paperMarkingStatusBean != null && paperMarkingStatusBean.isShowMarkingCount();
        if (isBatchMode(questList.get(questIndex))) {
            List<QuestionMissionsBean> tempStuList = getStuPageList(questIndex, questionMissionsBean);
            if (tempStuList != null && tempStuList.size() > 0) {
                int minIndex = tempStuList.get(0).getIndex();
                int maxIndex = tempStuList.get(tempStuList.size() - 1).getIndex();
                if (isMarkStraight) {
                    // Indices are 0-based, so they are shown plus one, e.g. "(4-6/30)" for a page
                    // of three. When isShowMarkingCount is off, "-" replaces the total.
                    if (minIndex != maxIndex) {
                        stuIndexTv.setText("(" + (minIndex + 1) + "-" + (maxIndex + 1) + "/" + questList.get(questIndex).getMissionCount() + ")");
                    } else {
                        stuIndexTv.setText("(" + (minIndex + 1) + "/" + questList.get(questIndex).getMissionCount() + ")");
                    }

                } else {
                    if (minIndex != maxIndex) {
                        stuIndexTv.setText("(" + (minIndex + 1) + "-" + (maxIndex + 1) + "/" + "-）");
                    } else {
                        stuIndexTv.setText("(" + (minIndex + 1) + "/" + "-）");
                    }

                }
            } else {
                // An empty page list falls back to the single student's own index.
                if (isMarkStraight) {
                    stuIndexTv.setText("(" + (questionMissionsBean.getIndex() + 1) + "/" + questList.get(questIndex).getMissionCount() + ")");
                } else {
                    stuIndexTv.setText("(" + (questionMissionsBean.getIndex() + 1) + "/" + "-）");

                }
            }
        } else {
            if (isMarkStraight) {
                stuIndexTv.setText("(" + (questionMissionsBean.getIndex() + 1) + "/" + questList.get(questIndex).getMissionCount() + ")");

            } else {
                stuIndexTv.setText("(" + (questionMissionsBean.getIndex() + 1) + "/" + "-）");

            }
        }
    }

    /**
     * 获取下一个未批改的学生
     *
     * @param curIndex
     * @return
     */
    private int getNextUnmarkStuIndex(int curIndex) {
        int tempIndex = -1;
        for (int i = curIndex + 1; i < stuQuestList.size(); i++) {
            StuQuestionInfoBean stuQuestionInfoBean = stuQuestList.get(i);
            if (stuQuestionInfoBean.getItemInfoList() != null && stuQuestionInfoBean.getItemInfoList().size() > 0) {
                StuQuestionInfoItemBean stuQuestionInfoItemBean = stuQuestionInfoBean.getItemInfoList().get(0);
                if (stuQuestionInfoItemBean != null) {
                    // An empty score or "-1" marks an unscored item. The search only looks forward
                    // and does not wrap around.
                    if ((TextUtils.isEmpty(stuQuestionInfoItemBean.getCurMarkScore())) || "-1".equals(stuQuestionInfoItemBean.getCurMarkScore())) {
                        tempIndex = i;
                        break;
                    }
                }
            }
        }
        // When no later unmarked student exists, the selection stays on curIndex.
        if (tempIndex < 0) {
            tempIndex = curIndex;
        }
        return tempIndex;
    }

    /**
     * 批量批阅获取下一个打分索引
     *
     * @param curIndex
     * @return
     */
    private int getNextStuIndexBatch(int curIndex) {
        int tempIndex = -1;
        if (curIndex < stuQuestList.size() - 1) {
            tempIndex = curIndex + 1;
        }
        // On the last student the index does not advance.
        if (tempIndex < 0) {
            tempIndex = curIndex;
        }
        return tempIndex;
    }

}
