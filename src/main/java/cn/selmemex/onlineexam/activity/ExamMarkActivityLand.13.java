package cn.selmemex.onlineexam.activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import cn.hzw.doodle.DoodleBitmap;
import cn.hzw.doodle.DoodleColor;
import cn.hzw.doodle.DoodleOnTouchGestureListener;
import cn.hzw.doodle.DoodlePen;
import cn.hzw.doodle.DoodleText;
import cn.hzw.doodle.DoodleView;
import cn.hzw.doodle.core.IDoodle;
import cn.hzw.doodle.core.IDoodlePen;
import cn.hzw.doodle.core.IDoodleSelectableItem;
import cn.selmemex.onlineexam.R;
import cn.selmemex.onlineexam.entity.BatchSaveExceptionInfoReq;
import cn.selmemex.onlineexam.entity.BatchSaveMarkingInfoReq;
import cn.selmemex.onlineexam.entity.ExamMarkPreloadBean;
import cn.selmemex.onlineexam.entity.QuestionInfoBean;
import cn.selmemex.onlineexam.entity.QuestionMissionsBean;
import cn.selmemex.onlineexam.entity.Result;
import cn.selmemex.onlineexam.entity.StuQuestionInfoBean;
import cn.selmemex.onlineexam.entity.StuQuestionInfoEfficientBean;
import cn.selmemex.onlineexam.entity.StuQuestionInfoItemBean;
import cn.selmemex.onlineexam.entity.StuQuestionTagBeanReq;
import cn.selmemex.onlineexam.enums.ExamMarkPreloadState;
import cn.selmemex.onlineexam.logic.Logic;
import cn.selmemex.onlineexam.ui.adapter.exammark.AnswerMarkScoreAdapter;
import cn.selmemex.onlineexam.utils.CustomUtil;
import cn.selmemex.onlineexam.utils.PermissionManager;
import cn.selmemex.onlineexam.utils.ToastUtil;
import cn.selmemex.onlineexam.utils.log.Logger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExamMarkActivityLand extends BaseActivity implements PermissionManager.OnPermissionListener {

    private AnswerMarkScoreAdapter answerMarkScoreAdapter;
    private DoodleView mDoodleView;
    private IDoodle mDoodle;
    private int operType;

    private DoodleOnTouchGestureListener mTouchGestureListener;
    private Map<IDoodlePen, Float> mPenSizeMap = new HashMap<>();
    private List<String> mImagePaths = new ArrayList<>();
    private int curFuncId = 0;
    private boolean isShowMarkingImg = false;
    private boolean hasLoadImg = false;
    private String curTypical;

    private List<QuestionInfoBean> questList = new ArrayList<>();
    private List<QuestionMissionsBean> questionMissionsList = new ArrayList<>();
    private List<StuQuestionInfoBean> stuQuestList = new ArrayList<>();
    private StuQuestionInfoEfficientBean stuQuestionInfoEfficientBean;

    private boolean isAssist = false;
    private int curQuestIndex = -1;

    private Map<String, IDoodleSelectableItem> canRemoveDoodleItem = new HashMap<>();

    private QuestionMissionsBean curStu;
    private List<Float> allScoreWithCommonList = new ArrayList<>();

    private int curScorePointType = 1;

    private List<StuQuestionInfoBean> groupQustions = new ArrayList<>();

    private int curScoreType = 1;

    private boolean isCommitting = false;

    private ExamMarkPreloadBean preloadBean = new ExamMarkPreloadBean();

    private int curScorePointSelPos = -1;

    private void createDoodleText(final DoodleText doodleText, final float x, final float y) {
        if (isFinishing()) {
            return;
        }
        if (curScoreType == 3) {
            // With point scoring (curScoreType 3), tapping before choosing a score value at
            // position 2 or higher only shows a toast and places no label.
            if (curScorePointSelPos < 2) {
                ToastUtil.show(context, "\u8bf7\u9009\u62e9\u70b9\u51fb\u6253\u5206\u5206\u503c");
                return;
            } else if (curScorePointSelPos > 1) {
                // Adapter positions 0 and 1 hold no score value, so a position maps to
                // allScoreWithCommonList two slots earlier; for example, position 2 reads list
                // index 0 and position 5 reads index 3.
                float curScoreFromAdapter = allScoreWithCommonList.get(curScorePointSelPos - 2);
                boolean isValid = handleAnswerSimplerScoreClick(curScorePointSelPos, "" + curScoreFromAdapter);
                if (!isValid) {
                    return;
                }
                // The total is recalculated only after handleAnswerSimplerScoreClick accepts the
                // value, so a rejected tap leaves both the total and the canvas unchanged.
                setTotalScoreForScorePoint();

                String score = "" + curScoreFromAdapter;
                score = CustomUtil.getScoreText(score);
                // Zero and positive scores get a leading "+", so 2 is drawn as "+" followed by the
                // text from CustomUtil.getScoreText, and 0 as "+" too. A negative value keeps its
                // own sign.
                if (curScoreFromAdapter >= 0) {
                    score = "+" + score;
                }

                if (doodleText == null) {
                    Logger.d("ExamMarkActivityLand", "createDoodleText", "x=" + x + ", y=" + y);
                    IDoodleSelectableItem item = new DoodleText(this, mDoodle, score, mDoodle.getSize(), mDoodle.getColor().copy(), x, y);

                    int curSelIndex = 0;
                    // A single-answer question always tags the label with sub index 0; otherwise
                    // the label carries the sub-item currently selected in the score adapter.
                    if (!isAnswerSingle()) {
                        curSelIndex = answerMarkScoreAdapter.getCurSelectIndex();
                    }

                    ((DoodleText) item).setSub(curSelIndex);
                    item.setShouldSave(false);
                    mDoodle.addItem(item);
                } else {
                    // An existing label is reused and only its text changes, so its position stays
                    // where it was first placed.
                    doodleText.setText(score);
                }
                mDoodle.refresh();
            }
        }
    }

    private void showDoodleText(final DoodleText doodleText, String text, final float x, final float y, boolean isScore, int mColor) {
        mDoodle.setPen(DoodlePen.TEXT);
        if (isScore) {
            // Score labels are drawn at twice the stored text pen size. mPenSizeMap must already
            // hold a DoodlePen.TEXT entry, or unboxing the null fails here.
            mDoodle.setSize(mPenSizeMap.get(DoodlePen.TEXT) * 2.0F);
        } else {
            mDoodle.setSize(mPenSizeMap.get(DoodlePen.TEXT));
        }

        if (doodleText == null) {
            IDoodleSelectableItem item = new DoodleText(this, mDoodle, text, mDoodle.getSize(), new DoodleColor(mColor), x, y);
            mDoodle.addItem(item);
            // Only a non-score label is selected after it is added, so the marker can go on
            // editing it; a score label is left unselected.
            if (!isScore) {
                mTouchGestureListener.setSelectedItem(item);
            }
            mDoodle.refresh();
            if (isScore) {
                // A score label can be neither undone nor edited. It is kept under one fixed key,
                // so the map holds only the latest score label.
                item.setCanUndo(false);
                ((DoodleText) item).setDoodleEditable(false);
                canRemoveDoodleItem.put("SCORE_DOODLE_ITEM", item);
                mDoodleView.setEditMode(true);
            } else {
                mDoodleView.setEditMode(true);
            }
        } else {
            doodleText.setText(text);
        }
    }

    private void showScoreBmp(final DoodleBitmap doodleBitmap, final float x, final float y) {
        // The size comes from the BITMAP entry of mPenSizeMap, which must be present before this
        // runs.
        mDoodle.setPen(DoodlePen.BITMAP);
        mDoodle.setSize(mPenSizeMap.get(DoodlePen.BITMAP));

        Bitmap bitmap = null;
        int resRightOrWrong = -1;
        // curFuncId 1, 2 and 3 choose the right, wrong and half-right mark images.
        if (curFuncId == 1) {
            resRightOrWrong = R.mipmap.bitmap_right;
        } else if (curFuncId == 2) {
            resRightOrWrong = R.mipmap.bitmap_wrong;
        } else if (curFuncId == 3) {
            resRightOrWrong = R.mipmap.bitmap_half_right;
        }
        bitmap = BitmapFactory.decodeResource(getResources(), resRightOrWrong);
        Logger.d("ExamMarkActivityLand", "createDoodleBitmap", "bitmap=" + bitmap);
        // A null item means a new mark is placed at the tap point. Otherwise the existing mark
        // keeps its position and only its image is swapped.
        if (doodleBitmap == null) {
            IDoodleSelectableItem item = new DoodleBitmap(mDoodle, bitmap, mDoodle.getSize(), x, y);
            item.setCanUndo(false);
            mDoodle.addItem(item);
            ((DoodleBitmap) item).setDoodleEditable(false);
            // This key is shared with createDoodleBitmap, so both methods replace the same single
            // right-or-wrong entry.
            canRemoveDoodleItem.put("RIGHT_OR_WRONG_DOODLE_ITEM", item);
        } else {
            doodleBitmap.setBitmap(bitmap);
        }
        mDoodle.refresh();
    }

    private void createDoodleBitmap(final DoodleBitmap doodleBitmap, final float x, final float y) {
        Bitmap bitmap = null;
        int resRightOrWrong = -1;
        if (curFuncId == 1) {
            resRightOrWrong = R.mipmap.bitmap_right;
        } else if (curFuncId == 2) {
            resRightOrWrong = R.mipmap.bitmap_wrong;
        } else if (curFuncId == 3) {
            resRightOrWrong = R.mipmap.bitmap_half_right;
        }
        bitmap = BitmapFactory.decodeResource(getResources(), resRightOrWrong);
        Logger.d("ExamMarkActivityLand", "createDoodleBitmap", "bitmap=" + bitmap);
        if (doodleBitmap == null) {
            // Unlike showScoreBmp, this uses whatever size the doodle already has. The pen
            // switches to BITMAP only after the item is drawn.
            IDoodleSelectableItem item = new DoodleBitmap(mDoodle, bitmap, mDoodle.getSize(), x, y);
            item.setCanUndo(false);
            mDoodle.addItem(item);
            ((DoodleBitmap) item).setDoodleEditable(false);
            canRemoveDoodleItem.put("RIGHT_OR_WRONG_DOODLE_ITEM", item);
        } else {
            doodleBitmap.setBitmap(bitmap);
        }
        mDoodle.refresh();
        mDoodle.setPen(DoodlePen.BITMAP);
    }

    private void handleCommit() {
        // When the doodle picture must be uploaded, commit goes through getOssConfig with the
        // local image paths; otherwise it commits at once.
        boolean needLoadImg = needDoodlePicUpload();
        savemarkinginfo(needLoadImg);
    }

    private void savemarkinginfo(boolean needLoadImg) {
        if (needLoadImg) {
            List<String> imgPaths = new ArrayList<>();

            List<String> loaclPaths = getMarkLocalImgs();
            if (loaclPaths != null && loaclPaths.size() > 0) {
                imgPaths.addAll(loaclPaths);
            }

            getOssConfig(imgPaths);
        } else {
            List<String> imageUrls = new ArrayList<>();
            // Existing teacher marking images are sent again only when they were loaded and are
            // being shown; otherwise an empty URL list is committed.
            if (hasLoadImg && isShowMarkingImg) {
                imageUrls.addAll(getTchMarkImg());
            }

            commitMarkinginfo(imageUrls);
        }
    }

    private void commitMarkinginfo(final List<String> imageUrls) {
        List<BatchSaveMarkingInfoReq> saveMarkingQustions = new ArrayList<>();

        List<BatchSaveExceptionInfoReq> exceptionInfos = new ArrayList<>();

        List<Float> allQuestTotalScores = new ArrayList<>();

        float allQuestTotalScore = 0;

        // The student is captured now so the response callback updates the student who was
        // committed, even if curStu has moved on.
        final QuestionMissionsBean commitStu = curStu;

        // curQuestIndex starts at -1 and must point at a loaded question before a commit.
        QuestionInfoBean questionInfo = questList.get(curQuestIndex);

        setCommitClickInfo();

        for (int i = 0; i < stuQuestList.size(); i++) {
            StuQuestionInfoBean stuQuestion = stuQuestList.get(i);
            BatchSaveMarkingInfoReq req = new BatchSaveMarkingInfoReq();

            req.setClickInfo(stuQuestion.getClickInfo());

            List<StuQuestionInfoItemBean> itemList = stuQuestion.getItemInfoList();

            if (stuQuestion.isExceptionTmp()) {
                BatchSaveExceptionInfoReq exceptionInfoBean = new BatchSaveExceptionInfoReq();
                if (isAssist) {
                    if (operType == 2) {
                        exceptionInfoBean.setMarkingMissionDetailId(stuQuestion.getMissionDetailId() + "");
                    } else {
                        // This reads stuAnswers at the same index i, so that list must stay
                        // parallel to stuQuestList.
                        exceptionInfoBean.setMarkingMissionDetailId(stuQuestionInfoEfficientBean.getStuAnswers().get(i).get(0).getMarkingMissionDetailId() + "");
                    }
                } else {
                    if (operType == 2) {
                        exceptionInfoBean.setMarkingMissionDetailId(stuQuestion.getMissionDetailId() + "");
                    } else if (operType == 1) {
                        exceptionInfoBean.setMarkingMissionDetailId(stuQuestion.getMarkingMissionDetailId() + "");
                    } else {
                        exceptionInfoBean.setMarkingMissionDetailId(stuQuestion.getMarkingMissionDetailId() + "");
                    }
                }
                exceptionInfoBean.setMessageLabel(stuQuestion.getMessageLabelTmp());
                exceptionInfoBean.setComment(stuQuestion.getCommentTmp());

                exceptionInfos.add(exceptionInfoBean);
            }

            float stuScore = 0;

            if (imageUrls != null && imageUrls.size() > 0) {
                String markingImgUrl = "";
                for (String url : imageUrls) {
                    // URLs are joined with "@##@" and the trailing separator is cut off, so ["a",
                    // "b"] gives "a@##@b". The list is non-empty here, so the cut never goes below
                    // zero.
                    markingImgUrl += url + "@##@";
                }
                markingImgUrl = markingImgUrl.substring(0, markingImgUrl.length() - "@##@".length());
                req.setMarkingImgUrl(markingImgUrl);
            }

            List<String> scoreList = new ArrayList<>();
            for (StuQuestionInfoItemBean item : itemList) {
                String commitScore = item.getCurMarkScore();
                Logger.d("ExamMarkActivityLand", "commitMarkinginfo", "i=" + i + ", score=" + commitScore);
                // An empty or negative item score is committed as the full question score when
                // curScoreType is 3 and curScorePointType is 2, and as 0 otherwise.
                if (TextUtils.isEmpty(commitScore) || Float.valueOf(commitScore) < 0) {
                    if (curScoreType == 3 && curScorePointType == 2) {
                        commitScore = stuQuestion.getQuestionScore() + "";
                    } else {
                        commitScore = "0";
                    }
                }
                if (Float.valueOf(commitScore) >= 0) {
                    stuScore += Float.valueOf(commitScore);
                    commitScore = CustomUtil.getScoreText(commitScore);
                    scoreList.add(commitScore);
                }
            }

            // In batch mode each question's total is kept in stuQuestList order for the
            // per-student update after saving; otherwise all totals add up to one figure.
            if (isBatchMode(questionInfo)) {
                allQuestTotalScores.add(stuScore);
            } else {
                allQuestTotalScore += stuScore;
            }

            if (!stuQuestion.isCutQuestion() && isShortAnswerOrComposition(questionInfo.getQuestionTypeCode())) {

                String answerFlag = stuQuestion.getStuAnswerFlag();
                // A tag is sent only when the typical flag changes: set where none was, cleared
                // where one was, or replaced by different text. Two empty values send nothing.
                if ((TextUtils.isEmpty(answerFlag) && !TextUtils.isEmpty(curTypical)) ||
                        (!TextUtils.isEmpty(answerFlag) && TextUtils.isEmpty(curTypical)) ||
                        (!TextUtils.isEmpty(answerFlag) && !TextUtils.isEmpty(curTypical) && !answerFlag.equals(curTypical))) {
                    StuQuestionTagBeanReq tagBean = new StuQuestionTagBeanReq();
                    tagBean.setAnswerFlag(curTypical);
                    tagBean.setStuQuestionId(stuQuestion.getStuQuestionId());
                    Logger.d("ExamMarkActivityLand", "commitMarkinginfo", "curTypical=" + curTypical);
                    req.setStuQuestionTag(tagBean);
                }
            }

            req.setItemScores(scoreList);
            req.setStuScore(CustomUtil.getScoreText(stuScore + ""));
            req.setComment("");

            // The correct flag is 1 for the exact full score, 0 for zero, and 2 for anything
            // between. No flag is set when the question score is empty.
            if (!TextUtils.isEmpty(stuQuestion.getQuestionScore())) {
                if (stuScore == Float.valueOf(stuQuestion.getQuestionScore())) {
                    req.setCorrectFlag(1);
                } else if (stuScore == 0) {
                    req.setCorrectFlag(0);
                } else {
                    req.setCorrectFlag(2);
                }
            }
            if (isAssist) {
                if (operType == 2) {
                    req.setMarkingMissionDetailId("" + stuQuestion.getMissionDetailId());
                } else {
                    req.setMarkingMissionDetailId("" + stuQuestion.getMarkingMissionDetailId());
                }
            } else {
                if (operType == 2) {
                    req.setMarkingMissionDetailId("" + stuQuestList.get(i).getMissionDetailId());
                } else if (operType == 1) {
                    req.setMarkingMissionDetailId("" + stuQuestList.get(i).getMarkingMissionDetailId());
                } else {
                    req.setMarkingMissionDetailId("" + stuQuestList.get(i).getMarkingMissionDetailId());
                }
            }
            saveMarkingQustions.add(req);
        }

        // The total is copied into a final local so the callback below can read it.
        float finalAllQuestTotalScore = allQuestTotalScore;

        List<StuQuestionInfoBean> group = groupQustions;

        String stuQuestionId = "";
        // The group id is the first group question's markingMissionDetailId for operType 1, and
        // its stuQuestionId otherwise. It stays empty when there is no group.
        if (group != null && group.size() > 0) {
            StuQuestionInfoBean questionInfoBean = groupQustions.get(0);
            if (questionInfoBean != null) {
                if (operType == 1) {
                    stuQuestionId += questionInfoBean.getMarkingMissionDetailId();
                } else {
                    stuQuestionId = questionInfoBean.getStuQuestionId();
                }
            }
        }

        List<String> idlist = getGroupIdByQuest(curQuestIndex);

        Logic.get().batchSaveMarkingInfo(operType, stuQuestionId, saveMarkingQustions, idlist,exceptionInfos, new Logic.OnBatchSaveMarkingInfoResult() {
            @Override
            public void onResDataResult(Result result) {
                // The committing flag is cleared on every response and on failure, so another
                // commit can start.
                isCommitting = false;

                hideProgressDialog();
                if (isNotPresent(result)) {
                    showNotPresentDialog();
                } else if (isMarkedByOther(result)) {
                    ToastUtil.show(context, result.getMsg());
                    handleMarkedByOther();
                } else if (result != null) {
                    if (Result.checkResult(context, result, true)) {
                        QuestionInfoBean questionInfoBean = questList.get(curQuestIndex);

                        if (commitStu != null && !isAssist && questionMissionsList != null && questionMissionsList.size() > 0) {
                            List<QuestionMissionsBean> horiStuList = new ArrayList<>();

                            if (isBatchMode(questionInfoBean)) {
                                List<QuestionMissionsBean> group = getStuPageList(curQuestIndex, commitStu);
                                if (group != null && group.size() > 0) {
                                    horiStuList.addAll(group);
                                }
                            }

                            if (horiStuList.size() == 0) {
                                horiStuList.add(commitStu);
                            }

                            for (QuestionMissionsBean stu : questionMissionsList) {
                                for (int i = 0; i < horiStuList.size(); i++) {
                                    QuestionMissionsBean horiStu = horiStuList.get(i);

                                    if (stu != null && stu.getIndex() == horiStu.getIndex()) {
                                        stu.setHasMarked(true);

                                        // allQuestTotalScores.get(i) assumes horiStuList is in the
                                        // same order as stuQuestList. If the index is out of
                                        // range, the single summed total is used instead.
                                        if (isBatchMode(questionInfoBean) && i < allQuestTotalScores.size()) {
                                            stu.setScore(allQuestTotalScores.get(i));
                                        } else {
                                            stu.setScore(finalAllQuestTotalScore);
                                        }
                                    }
                                }
                            }
                        }

                        // curStu is re-pointed to the matching instance in questionMissionsList,
                        // so getNextStu starts from the entry just marked.
                        if (commitStu != null && questionMissionsList != null && questionMissionsList.size() > 0) {
                            for (QuestionMissionsBean stu : questionMissionsList) {
                                if (stu != null && stu.getIndex() == curStu.getIndex()) {
                                    curStu = stu;
                                }
                            }
                        }

                        int count = getUnmarkStuCount(questionMissionsList);
                        int size = questionMissionsList.size();

                        // stuQuestList must be non-empty. Only its first question's local flag is
                        // updated to match what was sent.
                        StuQuestionInfoBean showAnsQustion = stuQuestList.get(0);

                        if (!showAnsQustion.isCutQuestion() && isShortAnswerOrComposition(questionInfoBean.getQuestionTypeCode())) {
                            String answerFlag = showAnsQustion.getStuAnswerFlag();
                            if ((TextUtils.isEmpty(answerFlag) && !TextUtils.isEmpty(curTypical)) ||
                                    (!TextUtils.isEmpty(answerFlag) && TextUtils.isEmpty(curTypical)) ||
                                    (!TextUtils.isEmpty(answerFlag) && !TextUtils.isEmpty(curTypical) && !answerFlag.equals(curTypical))) {
                                showAnsQustion.setStuAnswerFlag(curTypical);
                            }
                        }

                        // After the first successful save, a task count of 0 becomes 1.
                        if (questionInfoBean.getTaskCount() == 0) {
                            questionInfoBean.setTaskCount(1);
                        }

                        if (imageUrls != null && imageUrls.size() > 0) {
                            setTchMarkImgs(imageUrls);
                        }

                        // Assist mode and operType 2 reload the mission list with isCommitting set
                        // again. Otherwise the next student is loaded unless the last-student
                        // dialog was shown.
                        if (isAssist || operType == 2) {
                            isCommitting = true;
                            getQuestionMissionsApp(curQuestIndex, false, false, true, false, false);
                        } else {
                            boolean isShowAllDialog = handleDialogForLastStu();

                            if (!isShowAllDialog) {
                                clearGlidePic();
                                // load the next student
                                mImagePaths.clear();
                                // The preload state is set before the request so the loaded data
                                // is handled as the next student.
                                preloadBean.setLoadStatus(ExamMarkPreloadState.STU_NEXT);
                                getStuQuestionInfo(curQuestIndex, getNextStu(curQuestIndex, curStu));
                            }
                        }
                    } else {
                        // No toast is shown for a null code or for the codes listed here.
                        if (result.getCode() != null && !"600".equals(result.getCode()) && !"AUTH_ANOTHERNEW".equals(result.getCode())
                                && !"AUTH_EXPIRED".equals(result.getCode()) && !"S3".equals(result.getCode())) {
                            ToastUtil.show(context, result.getMsg());
                        }
                    }
                } else {
                    // A null result is reported as a network error.
                    ToastUtil.show(context, R.string.net_connect_error);
                }
            }

            @Override
            public void onFailed() {
                isCommitting = false;
                hideProgressDialog();
                ToastUtil.show(context, R.string.net_connect_error);
            }
        });
    }

}
