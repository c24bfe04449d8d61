package cn.selmemex.onlineexam.activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import cn.hzw.doodle.DoodlePen;
import cn.hzw.doodle.core.IDoodle;
import cn.hzw.doodle.core.IDoodlePen;
import cn.selmemex.onlineexam.R;
import cn.selmemex.onlineexam.entity.BatchSaveMarkingInfoReq;
import cn.selmemex.onlineexam.entity.GetststokeninfoRet;
import cn.selmemex.onlineexam.entity.QuestionInfoBean;
import cn.selmemex.onlineexam.entity.QuestionMissionsBean;
import cn.selmemex.onlineexam.entity.Result;
import cn.selmemex.onlineexam.entity.StsTokenInfoBean;
import cn.selmemex.onlineexam.entity.StuQuestionInfoBean;
import cn.selmemex.onlineexam.entity.StuQuestionInfoEfficientBean;
import cn.selmemex.onlineexam.entity.StuQuestionInfoItemBean;
import cn.selmemex.onlineexam.entity.StuQuestionTagBeanReq;
import cn.selmemex.onlineexam.logic.Logic;
import cn.selmemex.onlineexam.ui.adapter.exammark.AnswerMarkScoreAdapter;
import cn.selmemex.onlineexam.ui.adapter.exammark.ExamBlankScoreAdapter;
import cn.selmemex.onlineexam.ui.dialog.HomeworkRemarkDialog;
import cn.selmemex.onlineexam.ui.dialog.UploadFileDialog;
import cn.selmemex.onlineexam.utils.CustomUtil;
import cn.selmemex.onlineexam.utils.PermissionManager;
import cn.selmemex.onlineexam.utils.ToastUtil;
import cn.selmemex.onlineexam.utils.file.FileUtil;
import cn.selmemex.onlineexam.utils.log.Logger;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import java.util.ArrayList;
import java.util.List;

public class ExamMarkActivity extends BaseActivity implements PermissionManager.OnPermissionListener {

    @BindView(R.id.answer_score_ll)
    LinearLayout answerScoreLl;
    @BindView(R.id.answer_sore_result_tv)
    TextView answerSoreResultTv;
    @BindView(R.id.answer_sore_commit_ll)
    LinearLayout answerSoreCommitLl;
    @BindView(R.id.commit_new_ll)
    LinearLayout commitNewLl;
    @BindView(R.id.answer_simple_commit_rl)
    LinearLayout answerSimpleCommitRl;


    private List<String> mImagePaths = new ArrayList<>();
    private boolean isShowMarkingImg = false;


    private AnswerMarkScoreAdapter answerMarkScoreAdapter;
    private ExamBlankScoreAdapter blankScoreAdapter;
    private UploadFileDialog mUploadFileDialog;

    private List<QuestionInfoBean> questList = new ArrayList<>();
    private List<QuestionMissionsBean> questionMissionsList = new ArrayList<>();
    private List<StuQuestionInfoBean> stuQuestList = new ArrayList<>();
    private boolean isAssist = false;
    private StuQuestionInfoEfficientBean stuQuestionInfoEfficientBean;


    /**
     * -1 means no question is selected yet.
     */
    private int curQuestIndex = -1;

    private String curTypical;

    private QuestionMissionsBean curStu;
    private boolean autoCommit = false;

    private int operType;

    private HomeworkRemarkDialog homeworkRemarkDialog;

    /**
     * A negative value means no score filter; isLastStu and getNextStu then walk the full mission
     * list.
     */
    private float curSelScore = -1;


    private IDoodle mDoodle;

    private List<StuQuestionInfoBean> groupQustions = new ArrayList<>();


    /**
     * Created with no Looper argument, so it is bound to the main thread that builds the activity.
     * OSS upload callbacks hand the final commit to it, so that commitMarkinginfo and its dialogs
     * run on the UI thread. Message 0 commits the imgUrls field as it stands.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    commitMarkinginfo(imgUrls);
                    break;

            }
        }
    };

    private int curUploadIndex = 0;

    private List<String> imgUrls = new ArrayList<>();

    /**
     * Builds one save request per student question in stuQuestList. The summed score is stored on
     * curStu only after the server accepts the request.
     */
    private void commitMarkinginfo(final List<String> imgUrls) {
        showProgressDialog("正在保存批阅信息...");
        float allQuestTotalScore = 0;
        List<BatchSaveMarkingInfoReq> batchSaveMarkingInfoReqList = new ArrayList<>();
        for (int i = 0; i < stuQuestList.size(); i++) {
            StuQuestionInfoBean stuQuestionInfoBean = stuQuestList.get(i);
            BatchSaveMarkingInfoReq batchSaveMarkingInfoReq = new BatchSaveMarkingInfoReq();
            // Joins the uploaded URLs with "@##@" and cuts the trailing 4-character separator. For
            // example, ["a","b"] becomes "a@@##@b" before the cut and "a@##@b" after it. Every
            // student question in this batch gets the same marking images.
            if (imgUrls != null && imgUrls.size() > 0) {
                String img = "";
                for (String url : imgUrls) {
                    img += url + "@##@";
                }
                img = img.substring(0, img.length() - 4);
                batchSaveMarkingInfoReq.setMarkingImgUrl(img);
            }

            List<String> curMarkScoreList = new ArrayList<>();
            float allTotalScore = 0;
            for (StuQuestionInfoItemBean stuQuestionInfoItemBean : stuQuestionInfoBean.getItemInfoList()) {
                String curScore = stuQuestionInfoItemBean.getCurMarkScore();
                Logger.d("ExamMarkActivity", "commitMarkinginfo", "i=" + i + ", score=" + curScore);

                // A missing score counts as 0. A negative one, such as the "-1" set when an item
                // is cleared, is left out of both the sum and itemScores. So itemScores can be
                // shorter than the item list.
                if (TextUtils.isEmpty(curScore)) {
                    //避免空指针
                    curScore = "0";
                }

                if (Float.valueOf(curScore) >= 0) {
                    allTotalScore += Float.valueOf(curScore);
                    curMarkScoreList.add(curScore);
                }
            }

            allQuestTotalScore += allTotalScore;

            // curQuestIndex must already point at a question; its initial -1 would throw here.
            if (isShortAnswerOrComposition(questList.get(curQuestIndex).getQuestionTypeCode())) {
                StuQuestionTagBeanReq stuQuestionTagBeanReq = new StuQuestionTagBeanReq();
                stuQuestionTagBeanReq.setAnswerFlag(curTypical);
                stuQuestionTagBeanReq.setStuQuestionId(stuQuestionInfoBean.getStuQuestionId());

                Logger.d("ExamMarkActivity", "commitMarkinginfo", "curTypical=" + curTypical);

                batchSaveMarkingInfoReq.setStuQuestionTag(stuQuestionTagBeanReq);
            }


            batchSaveMarkingInfoReq.setItemScores(curMarkScoreList);
            batchSaveMarkingInfoReq.setStuScore(allTotalScore + "");


            // 1 means full marks, 0 means zero and 2 means partial. Full marks are checked first,
            // so a zero-score question scored 0 gets 1. With no question score, no flag is sent.
            if (!TextUtils.isEmpty(stuQuestionInfoBean.getQuestionScore())) {
                if (allTotalScore == Float.valueOf(stuQuestionInfoBean.getQuestionScore())) {
                    batchSaveMarkingInfoReq.setCorrectFlag(1);
                } else if (allTotalScore == 0) {
                    batchSaveMarkingInfoReq.setCorrectFlag(0);
                } else {
                    batchSaveMarkingInfoReq.setCorrectFlag(2);
                }
            }

            // The source of the mission detail id depends on the mode. In assist mode it comes
            // from the first stuAnswers list. Otherwise it comes from operType 2 or 1, or from
            // curStu's id list. Each source is indexed by i, so it must have at least as many
            // entries as stuQuestList.
            if (isAssist) {
                batchSaveMarkingInfoReq.setMarkingMissionDetailId(stuQuestionInfoEfficientBean.getStuAnswers().get(0).get(i).getMarkingMissionDetailId() + "");
            } else {
                if (operType == 2) {
                    batchSaveMarkingInfoReq.setMarkingMissionDetailId(stuQuestList.get(i).getMissionDetailId() + "");
                } else if (operType == 1) {
                    batchSaveMarkingInfoReq.setMarkingMissionDetailId(stuQuestList.get(i).getMarkingMissionDetailId() + "");
                } else {
                    batchSaveMarkingInfoReq.setMarkingMissionDetailId(curStu.getMissionDetailIds().get(i));
                }
            }
            batchSaveMarkingInfoReqList.add(batchSaveMarkingInfoReq);
        }

        String tmpStuQuestionId = "";
        if (groupQustions != null && groupQustions.size() > 0) {
            StuQuestionInfoBean groupQustion = groupQustions.get(0);
            if (groupQustion != null) {
                tmpStuQuestionId = groupQustion.getStuQuestionId();
            }
        }

        // A final copy so the callback can set curStu's score.
        final float finalAllQuestTotalScore = allQuestTotalScore;
        Logic.get().batchSaveMarkingInfo(operType, tmpStuQuestionId, batchSaveMarkingInfoReqList, null, null, new Logic.OnBatchSaveMarkingInfoResult() {
            @Override
            public void onResDataResult(Result result) {
                hideProgressDialog();
                if (result != null) {
                    if (Result.checkResult(context, result, true)) {

                        curStu.setHasMarked(true);
                        curStu.setScore(finalAllQuestTotalScore);

                        getUnmarkStuCount(questionMissionsList);
                        int size = questionMissionsList.size();

                        QuestionInfoBean questionInfoBean = questList.get(curQuestIndex);

                        if (isShortAnswerOrComposition(questionInfoBean.getQuestionTypeCode())) {
                            stuQuestList.get(0).setStuAnswerFlag(curTypical);
                        }

                        if (imgUrls != null && imgUrls.size() > 0) {
                            setTchMarkImgs(imgUrls);
                        }

                        // Assist mode reloads the mission list instead of moving to the next
                        // student.
                        if (isAssist) {
                            getQuestionMissionsApp(curQuestIndex, false, false, true);
                            return;
                        }

                        // When this returns true, the student is not advanced.
                        if (handleDialogForLastStu()) {
                            return;
                        }
                        clearGlidePic();

                        mImagePaths.clear();
                        // getNextStu can return null when the current student is the last one.
                        getStuQuestionInfo(curQuestIndex, getNextStu(curStu));
                    } else {
                        // No toast for these codes.
                        if (result.getCode() != null) {
                            if (!"600".equals(result.getCode())
                                    && !"AUTH_ANOTHERNEW".equals(result.getCode())
                                    && !"AUTH_EXPIRED".equals(result.getCode())
                                    && !"S3".equals(result.getCode())) {
                                ToastUtil.show(context, result.getMsg());
                            }
                        }
                    }
                } else {
                    ToastUtil.show(context, R.string.net_connect_error);
                }

            }

            @Override
            public void onFailed() {
                hideProgressDialog();
                ToastUtil.show(context, R.string.net_connect_error);
            }
        });


    }

    /**
     * Shows the upload dialog and requests STS credentials for marking images. On success it
     * builds an OSS client and starts the upload chain. Every failure path closes the dialog.
     */
    private void getOssConfig(final List<String> imgPaths) {

        if (mUploadFileDialog == null) {
            mUploadFileDialog = new UploadFileDialog(context, R.style.CustomDialog);
        }
        mUploadFileDialog.setCanceledOnTouchOutside(false);
        mUploadFileDialog.show();
        Logic.get().getststokeninfo("MARKING_TEACHER_IMG", new Logic.OnGetststokeninfoResult() {
            @Override
            public void onResDataResult(GetststokeninfoRet result) {

                if (result != null) {
                    if (Result.checkResult(context, result, true)) {
                        StsTokenInfoBean stsTokenInfoBean = result.getData();
                        if (stsTokenInfoBean != null) {
                            OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(stsTokenInfoBean.getAccessKeyId(), stsTokenInfoBean.getAccessKeySecret(), stsTokenInfoBean.getSecurityToken());
                            ClientConfiguration conf = new ClientConfiguration();
                            conf.setConnectionTimeout(15 * 1000); // 连接超时
                            conf.setSocketTimeout(15 * 1000); // socket超时
                            conf.setMaxConcurrentRequest(8); // 最大并发请求数
                            conf.setMaxErrorRetry(2); // 失败后最大重试次数

                            OSSClient oss = new OSSClient(ExamMarkActivity.this.getApplicationContext(), stsTokenInfoBean.getEndpoint(), credentialProvider, conf);


                            // postToOss reads this index and appends to imgUrls, so both are reset
                            // before each upload run. Otherwise a retry after a failure would keep
                            // partial URLs.
                            curUploadIndex = 0;

                            imgUrls.clear();
                            QuestionInfoBean questionInfoBean = questList.get(curQuestIndex);
                            StuQuestionInfoBean stuQuestionInfoBean = stuQuestList.get(0);
                            // The objects go under the STS prefix followed by
                            // examPaperId/stuExamPaperId/, so stuQuestList must not be empty.
                            String objPrefix = stsTokenInfoBean.getObjPrefix() + questionInfoBean.getExamPaperId() + "/" + stuQuestionInfoBean
                                    .getStuExamPaperId() + "/";


                            postToOss(stsTokenInfoBean.getBucket(), objPrefix, oss, imgPaths);
                        } else {
                            dismissUploadDialog();
                            ToastUtil.show(context, "获取sts信息错误，请稍后重试");
                        }
                    } else {
                        if (result.getCode() != null
                                && !"600".equals(result.getCode())
                                && !"AUTH_ANOTHERNEW".equals(result.getCode())
                                && !"AUTH_EXPIRED".equals(result.getCode())
                                && !"S3".equals(result.getCode())) {
                            dismissUploadDialog();
                            ToastUtil.show(context, result.getMsg());
                        } else {
                            dismissUploadDialog();
                        }
                    }
                } else {
                    dismissUploadDialog();
                    ToastUtil.show(context, R.string.net_connect_error);
                }
            }

            @Override
            public void onFailed() {
                dismissUploadDialog();
                ToastUtil.show(context, R.string.net_connect_error);
            }
        });

    }

    private void dismissUploadDialog() {
        if (mUploadFileDialog != null && mUploadFileDialog.isShowing()) {
            mUploadFileDialog.dismiss();
        }
    }

    /**
     * Uploads files one at a time: each success callback starts the next file, so curUploadIndex
     * and imgUrls must be reset beforehand. With an empty list it commits at once, on the calling
     * thread, without going through the handler.
     */
    private void postToOss(final String bucket, final String objPrefix, final OSSClient oss, final List<String> imgPaths) {
        if (curUploadIndex >= imgPaths.size()) {
            dismissUploadDialog();
            commitMarkinginfo(imgUrls);
            return;
        }
        String filePath = imgPaths.get(curUploadIndex);
        Logger.d("ExamMarkActivity", "postToOss", "filePath=" + filePath);

        // The file name is followed by "_" and the current milliseconds, so uploading the same
        // file again gives a new object name.
        final String fileOssPath = objPrefix + FileUtil.getFileName(filePath) + "_" + System.currentTimeMillis();
        Logger.d("ExamMarkActivity", "postToOss", "fileOssPath=" + fileOssPath);

        PutObjectRequest put = new PutObjectRequest(bucket, fileOssPath, filePath);

        // 异步上传时可以设置进度回调
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                Log.d("PutObject", "当前大小: " + currentSize + " 总大小: " + totalSize);
            }
        });


        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                Logger.d("ExamMarkActivity", "onSuccess", "serverCallbackReturnJson=" + result.getServerCallbackReturnBody());
                // This builds an unsigned public URL, which only opens if the object is publicly
                // readable.
                String url = oss.presignPublicObjectURL(bucket, fileOssPath);
                Logger.d("ExamMarkActivity", "onSuccess", "url=" + url);
                Logger.d("ExamMarkActivity", "onSuccess", "thread=" + Thread.currentThread());

                imgUrls.add(url);

                // The last file posts to the handler instead of calling commitMarkinginfo, because
                // this callback does not run on the UI thread. A failure on any file stops the
                // chain and nothing is committed.
                if (curUploadIndex < imgPaths.size() - 1) {
                    curUploadIndex++;
                    postToOss(bucket, objPrefix, oss, imgPaths);
                } else {
                    dismissUploadDialog();
                    Message message = new Message();
                    message.what = 0;
                    handler.sendMessage(message);
                }
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                dismissUploadDialog();
                ToastUtil.show(ExamMarkActivity.this, "文件上传失败，请稍后重试");
                if (clientExcepion != null) {
                    // 本地异常如网络异常等
                    clientExcepion.printStackTrace();
                }
                if (serviceException != null) {
                    // 服务异常
                    Log.e("ErrorCode", serviceException.getErrorCode());
                    Log.e("RequestId", serviceException.getRequestId());
                    Log.e("HostId", serviceException.getHostId());
                    Log.e("RawMessage", serviceException.getRawMessage());
                }
            }
        });


    }


    /**
     * A full clear resets every score, wipes the doodle and reloads the marking image if one is
     * shown. A partial clear on a multi-item short answer or composition sets only the selected
     * item to "-1". commitMarkinginfo skips that item and handleAnswerScore shows it as empty.
     */
    private void handleClear(boolean isClearAll) {

        if (isClearAll) {
            initMarkScore(true, true);
        } else {
            //简答、作文的选择框清除用-1
            if (isShortAnswerOrComposition(questList.get(curQuestIndex).getQuestionTypeCode()) && !isAnswerSingle()) {
                StuQuestionInfoItemBean stuQuestionInfoItemBean = getStuQuestItemBean(answerMarkScoreAdapter.getCurSelectIndex());
                stuQuestionInfoItemBean.setCurMarkScore("-1");
            } else {
                initMarkScore(true, false);
            }
        }

        if (isShortAnswerOrComposition(questList.get(curQuestIndex).getQuestionTypeCode())) {
            showAnswerUI(answerScoreLl.getVisibility() == View.VISIBLE, answerMarkScoreAdapter.getCurSelectIndex());
        } else {
            blankScoreAdapter.notifyDataSetChanged();
        }
        if (isClearAll && mDoodle != null) {
            mDoodle.clear();
            if (isShowMarkingImg) {
                loadDoodleImg(true);
            }
        }
    }

    HomeworkRemarkDialog.OnDialogClickListener hwDialogClickListener = new HomeworkRemarkDialog.OnDialogClickListener() {
        @Override
        public void onOkClick() {
            handleClear(true);
        }
    };

    /**
     * The dialog is built once and reused. Confirming it runs a full clear.
     */
    private void showExamRemarkDialog() {
        if (homeworkRemarkDialog == null) {
            homeworkRemarkDialog = new HomeworkRemarkDialog(this, "确定后，清空当前学生的所有批阅痕迹并重新批阅", R.style.MyDialogStyle, hwDialogClickListener);
        }

        homeworkRemarkDialog.show();
    }


    /**
     * True only when the current pen and the given pen are both TEXT or both BITMAP. mDoodle must
     * not be null.
     */
    private boolean isPenEditable(IDoodlePen pen) {
        return ((mDoodle.getPen() == DoodlePen.TEXT) && (pen == DoodlePen.TEXT))
                || ((mDoodle.getPen() == DoodlePen.BITMAP) && (pen == DoodlePen.BITMAP));
    }


    /**
     * "-1" means no score is chosen, so the result text is blanked and the commit controls are
     * shown disabled. The commit button also stays dimmed while autoCommit is on and the current
     * student is unmarked.
     */
    private void handleAnswerScore(String curAnswerScoreVal) {
        if ("-1".equals(curAnswerScoreVal)) {
            answerSoreResultTv.setText("");
            if (isAnswerSingle()) {
                answerSimpleCommitRl.setBackgroundResource(R.drawable.answer_simple_commit_bg_disable);
            }
            answerSoreCommitLl.setBackgroundResource(R.drawable.answer_score_commit_disable);
            commitNewLl.setAlpha(0.5f);
        } else {
            answerSoreResultTv.setText(CustomUtil.getScoreText(curAnswerScoreVal));
            if (isAnswerSingle()) {
                answerSimpleCommitRl.setBackgroundResource(R.drawable.answer_simple_commit_bg_shape);
            }
            answerSoreCommitLl.setBackgroundResource(R.drawable.answer_score_commit_bg);
            if (autoCommit && !isStuMarked(curStu)) {
                commitNewLl.setAlpha(0.5f);
            } else {
                commitNewLl.setAlpha(1f);
            }
        }
    }

    /**
     * Without a score filter (curSelScore < 0), a student is last when its index reaches size - 1
     * of the full list. With a filter, it is last when its index reaches the index of the last
     * filtered entry. An empty or null list always counts as last. This relies on getIndex growing
     * with list position.
     */
    private boolean isLastStu(QuestionMissionsBean questionMissionsBean) {
        if (curSelScore < 0) {
            if (questionMissionsList != null && questionMissionsList.size() > 0) {
                if (questionMissionsBean.getIndex() >= (questionMissionsList.size() - 1)) {
                    return true;
                }
            } else {
                return true;
            }
        } else {
            List<QuestionMissionsBean> questionShowList = getQuestionMissionsShowList(curSelScore);

            if (questionShowList != null && questionShowList.size() > 0) {
                QuestionMissionsBean lastQuestionMissionsBean = questionShowList.get(questionShowList.size() - 1);
                if (questionMissionsBean.getIndex() >= lastQuestionMissionsBean.getIndex()) {
                    return true;
                }
            } else {
                return true;
            }
        }


        return false;
    }

    /**
     * Without a filter, this finds the entry with the same index and returns the one after it.
     * With a filter, it returns the first shown entry whose index is greater, so the current
     * student need not be in the filtered list. It returns null for null input, for the last
     * entry, or when nothing matches.
     */
    private QuestionMissionsBean getNextStu(QuestionMissionsBean questionMissionsBean) {

        if (questionMissionsBean != null) {

            if (curSelScore < 0) {
                for (int j = 0; j < questionMissionsList.size(); j++) {
                    QuestionMissionsBean questionMissionsBean1 = questionMissionsList.get(j);
                    if (questionMissionsBean.getIndex() == questionMissionsBean1.getIndex()) {
                        if (j < questionMissionsList.size() - 1) {
                            return questionMissionsList.get(j + 1);
                        }
                    }
                }
            } else {
                List<QuestionMissionsBean> questionShowList = getQuestionMissionsShowList(curSelScore);

                if (questionShowList != null && questionShowList.size() > 0) {
                    for (int j = 0; j < questionShowList.size(); j++) {
                        QuestionMissionsBean questionMissionsBeanShow1 = questionShowList.get(j);
                        if (questionMissionsBean.getIndex() < questionMissionsBeanShow1.getIndex()) {
                            return questionMissionsBeanShow1;
                        }
                    }
                }
            }
        }

        return null;
    }


}
