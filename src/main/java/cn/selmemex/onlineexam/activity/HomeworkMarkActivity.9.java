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
import cn.selmemex.onlineexam.entity.BatchSaveMarkingInfoReqHomework;
import cn.selmemex.onlineexam.entity.EfficientMissInfoRet;
import cn.selmemex.onlineexam.entity.GetststokeninfoRet;
import cn.selmemex.onlineexam.entity.HomeMissIdBean;
import cn.selmemex.onlineexam.entity.HomeworkBean;
import cn.selmemex.onlineexam.entity.MyMission;
import cn.selmemex.onlineexam.entity.QuestionX;
import cn.selmemex.onlineexam.entity.Result;
import cn.selmemex.onlineexam.entity.StsTokenInfoBean;
import cn.selmemex.onlineexam.logic.Logic;
import cn.selmemex.onlineexam.ui.adapter.exammark.AnswerMarkScoreAdapterUnified;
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

/**
 * Homework marking screen: records item scores and doodle marks per student, uploads the marks to
 * OSS and moves on to the next student.
 */
public class HomeworkMarkActivity extends BaseActivity implements PermissionManager.OnPermissionListener {

    private QuestionX curQuestUnified; //当前题目信息

    private MyMission curStuUnified; //当前学生信息

    private String curTypical; //当前学生对应典型答案标识

    private EfficientMissInfoRet stuQuestionInfoEfficientBeanUnified;//高效批改实体

    private HomeMissIdBean stuQuestUnified;//批改一题信息

    private List<String> mImagePaths = new ArrayList<>();
    private boolean isShowMarkingImg = false; //是否有笔迹
    private boolean hasLoadImg = false; //是否下载笔迹成功
    private List<MyMission> questionMissionsListUnified = new ArrayList<>();

    private boolean isAssist = false;//是否辅助批改

    private HomeworkRemarkDialog homeworkRemarkDialog; //清空本题本学生所有笔迹确认框
    private AnswerMarkScoreAdapterUnified answerMarkScoreAdapter;

    private boolean autoCommit = true;//答案卡是否自动提交

    /**
     * -1 means no score filter is set, and the full student list is used.
     */
    private float curSelScore = -1; //答案卡选中的分数
    private int curScoreType = 1;
    private boolean isCommitting = false; //是否正在提交分数,防止重复点击

    private UploadFileDialog mUploadFileDialog; //上传图片对话框


    //保存老师批改笔迹、分数
    private void savemarkinginfo(boolean needLoadImg) {
        // true: upload the local marking images first, and the commit follows once all are
        // uploaded. false: submit at once, reusing teacher images only if they were both loaded
        // and shown.
        if (needLoadImg) {
            List<String> filePaths = new ArrayList<>();

            List<String> markImgs = getMarkLocalImgs();
            if (markImgs != null && markImgs.size() > 0) {
                filePaths.addAll(markImgs);
            }
            getOssConfig(filePaths);
        } else {
            List<String> tchMarkImgs = new ArrayList<>();
            if (hasLoadImg && isShowMarkingImg) {
                tchMarkImgs.addAll(getTchMarkImg());
            }

            commitMarkinginfo(tchMarkImgs);
        }

    }

    //提交老师批改笔迹、分数
    private void commitMarkinginfo(final List<String> imageUrls) {
        List<String> markImgs = new ArrayList<>();

        List<String> localImgs = new ArrayList<>();

        List<String> tchImgs = new ArrayList<>();

        // Taken when the commit starts, so the callback checks the student that was submitted, not
        // a later curStuUnified.
        final MyMission commitStu = curStuUnified;


        BatchSaveMarkingInfoReqHomework stuQuesInfo = new BatchSaveMarkingInfoReqHomework();
        if (imageUrls != null && imageUrls.size() > 0) {
            stuQuesInfo.setMarkingImgUrl(imageUrls);
        }
        List<String> scoreList = new ArrayList<>();

        List<String> questScoreList = stuQuestUnified.getCurMarkScoreList();

        List<Float> itemScoreList = stuQuestUnified.getQuestionItemScores();
        float totalScore = 0;
        for (int i = 0; i < itemScoreList.size(); i++) {
            String itemScore = "0";
            if (questScoreList != null && questScoreList.size() > i) {
                String score = questScoreList.get(i);
                // A missing, empty or negative entry counts as 0, because "-1" marks an item not
                // scored yet. Example: item scores [3, 2, 5] with a mark list ["3", "-1"] send
                // "3", "0", "0" and a total of 3.
                if ((!TextUtils.isEmpty(score)) && !(Float.valueOf(score) < 0)) {
                    itemScore = score;
                }
            }
            if (Float.valueOf(itemScore) >= 0) {
                totalScore += Float.valueOf(itemScore);
                scoreList.add(CustomUtil.getScoreText(itemScore));
            }

        }


        stuQuesInfo.setItemScores(scoreList);
        stuQuesInfo.setStuScore(CustomUtil.getScoreText(totalScore + ""));

        // Full marks are tested first, so a total of 0 on a question worth 0 gets flag 1, not 0.
        // Flags: 1 full marks, 0 zero, 2 partial. The float comparison is exact.
        if (totalScore == stuQuestUnified.getQuestionScore()) {
            stuQuesInfo.setCorrectFlag(1);
        } else if (totalScore == 0) {
            stuQuesInfo.setCorrectFlag(0);
        } else {
            stuQuesInfo.setCorrectFlag(2);
        }

        stuQuesInfo.setMissionDetailId(stuQuestUnified.getMissionId());
        // A final copy, so the anonymous callback can read the total.
        final float finalTotalScore = totalScore;
        Logic.get().saveMarkingInfoUnified(stuQuesInfo, new Logic.OnBatchSaveMarkingInfoResult() {
            @Override
            public void onResDataResult(Result result) {
                isCommitting = false;
                hideProgressDialog();
                if (isNotPresent(result)) {
                    showNotPresentDialog();
                    return;
                }
                if(isMarkedByOther(result)) {
                    ToastUtil.show(context, result.getMsg());
                    handleMarkedByOther();
                    return;
                }
                if (result != null) {
                    if (Result.checkResult(context, result, true)) {

                        // Only outside assist mode the new total is written to the matching
                        // mission, and that mission becomes the current student.
                        if (commitStu != null && !isAssist) {
                            if (questionMissionsListUnified != null && questionMissionsListUnified.size() > 0) {
                                for (MyMission myMission1 : questionMissionsListUnified) {
                                    if (myMission1.getMissionId() == stuQuestUnified.getMissionId()) {
                                        myMission1.setScore(finalTotalScore);
                                        curStuUnified = myMission1;
                                    }
                                }
                            }
                        }


                        int unMarkedStuCount = getUnmarkStuCount(questionMissionsListUnified);
                        int totalCount = questionMissionsListUnified.size();


                        String missAnswerFlag = stuQuestUnified.getStuAnswerFlag();
                        // Copies curTypical into the answer flag whenever the two differ, with
                        // null and empty counted as the same.
                        if ((TextUtils.isEmpty(missAnswerFlag) && !TextUtils.isEmpty(curTypical)) || (!TextUtils.isEmpty(missAnswerFlag) && TextUtils.isEmpty(curTypical)) || (!TextUtils.isEmpty(missAnswerFlag) && !TextUtils.isEmpty(curTypical) && !missAnswerFlag.equals(curTypical))) {
                            stuQuestUnified.setStuAnswerFlag(curTypical);
                        }
                        // Counted only while an efficient-marking entry is set. Clearing it right
                        // after means a repeat commit for the same entry is not counted twice.
                        if (stuQuestionInfoEfficientBeanUnified != null) {
                            curQuestUnified.setMyMarkedCount(curQuestUnified.getMyMarkedCount() + 1);
                        }

                        stuQuestionInfoEfficientBeanUnified = null;

                        if (imageUrls != null && imageUrls.size() > 0) {
                            setTchMarkImgs(imageUrls);
                        }


                        // In assist mode the mission list is reloaded, and isCommitting stays true
                        // until that reload is done, which blocks another submit.
                        if (isAssist) {
                            isCommitting = true;
                            getQuestionMissionsUnified(curQuestUnified, 2);
                        } else if (!handleDialogForLastStu()) {
                            clearGlidePic();
                            mImagePaths.clear();
                            changeNextStuUnified();
                        }
                    } else {
                        // These codes get no toast here. checkResult is called with true and is
                        // left to deal with them.
                        if (result.getCode() != null && !"600".equals(result.getCode()) && !"AUTH_ANOTHERNEW".equals(result.getCode()) && !"AUTH_EXPIRED".equals(result.getCode()) && !"S3".equals(result.getCode())) {
                            ToastUtil.show(context, result.getMsg());
                        }
                    }
                } else {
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

    private void getOssConfig(final List<String> imgPaths) {
        if (mUploadFileDialog == null) {
            mUploadFileDialog = new UploadFileDialog(context, R.style.CustomDialog);
        }
        mUploadFileDialog.setCanceledOnTouchOutside(false);
        Logic.get().getststokeninfo("MARKING_TEACHER_IMG", new Logic.OnGetststokeninfoResult() {
            @Override
            public void onResDataResult(GetststokeninfoRet result) {
                if (result != null) {
                    if (Result.checkResult(context, result, true)) {
                        StsTokenInfoBean stsTokenInfoBean = result.getData();
                        if (stsTokenInfoBean != null) {
                            String AccessKeyId = stsTokenInfoBean.getAccessKeyId();
                            String AccessKeySecret = stsTokenInfoBean.getAccessKeySecret();
                            String SecurityToken = stsTokenInfoBean.getSecurityToken();

                            OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(AccessKeyId, AccessKeySecret, SecurityToken);
                            ClientConfiguration conf = new ClientConfiguration();
                            conf.setConnectionTimeout(15 * 1000); // 连接超时
                            conf.setSocketTimeout(15 * 1000); // socket超时
                            conf.setMaxConcurrentRequest(8); // 最大并发请求数
                            conf.setMaxErrorRetry(2); // 失败后最大重试次数
                            String Endpoint = stsTokenInfoBean.getEndpoint();
                            final OSSClient oss = new OSSClient(getApplicationContext(), Endpoint, credentialProvider, conf);

                            // Index and URL list are reset for each batch, so URLs from an earlier
                            // or failed batch are never submitted with this one.
                            curUploadIndex = 0;

                            imgUrls.clear();

                            // Keys are grouped as objPrefix + homework id / question seq / mission
                            // id /. Example: "p/", 12, 3 and 45 give "p/12/3/45/".
                            final String objectKeyPrefix = stsTokenInfoBean.getObjPrefix() + homeworkBean.getId() + "/" + curQuestUnified.getQuestionSeq() + "/" + stuQuestUnified.getMissionId() + "/";
                            final String bucket = stsTokenInfoBean.getBucket();

                            postToOss(bucket, objectKeyPrefix, oss, imgPaths);

                        } else {
                            // Every failure path clears isCommitting and closes the upload dialog,
                            // so the teacher can submit again.
                            isCommitting = false;
                            dismissUploadDialog();
                            ToastUtil.show(context, "获取sts信息错误，请稍后重试");
                        }
                    } else {//请求出错
                        if (result.getCode() != null && !"600".equals(result.getCode()) && !"AUTH_ANOTHERNEW".equals(result.getCode()) && !"AUTH_EXPIRED".equals(result.getCode()) && !"S3".equals(result.getCode())) {
                            isCommitting = false;
                            dismissUploadDialog();
                            ToastUtil.show(context, result.getMsg());
                        } else {
                            isCommitting = false;
                            dismissUploadDialog();
                        }
                    }
                } else {//断网或者其他错误信息
                    isCommitting = false;
                    dismissUploadDialog();
                    ToastUtil.show(context, R.string.net_connect_error);
                }
            }

            @Override
            public void onFailed() {
                isCommitting = false;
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
     * The last upload callback posts what 0 here, so the commit runs on the thread that created
     * this handler, the activity's thread, rather than the upload callback thread.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:

                    //图片全部上传完成后提交批改结果
                    commitMarkinginfo(imgUrls);

                    break;
                default:
                    break;
            }

        }

    };

    private int curUploadIndex = 0;//当前上传文件索引
    private List<String> imgUrls = new ArrayList<>();//上传文件后阿里云上面的地址
    private IDoodle mDoodle;

    /**
     * Uploads one file at a time: each success starts the next one, and the last one triggers the
     * commit. An empty path list commits at once with no image URLs.
     */
    private void postToOss(final String bucket, final String objectKeyPrefix, final OSSClient oss, final List<String> imgPaths) {
        if (curUploadIndex >= imgPaths.size()) {
            dismissUploadDialog();
            commitMarkinginfo(imgUrls);
            return;
        }

        String filePath = imgPaths.get(curUploadIndex);//上传图片路径

        Logger.d("HomeworkMarkActivity", "postToOss", "filePath=" + filePath + ", curUploadIndex=" + curUploadIndex);

        // The millisecond suffix gives each upload its own key, as "<name>_<millis>", so sending
        // the same file again does not overwrite the earlier object.
        String fileOssPath = objectKeyPrefix + FileUtil.getFileName(filePath) + "_" + System.currentTimeMillis();

        Logger.d("HomeworkMarkActivity", "postToOss", "fileOssPath=" + fileOssPath);

        PutObjectRequest request = new PutObjectRequest(bucket, fileOssPath, filePath);

        // 异步设置进度
        request.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                Log.d("PutObject", "当前大小: " + currentSize + " 总大小: " + totalSize);
            }
        });

        oss.asyncPutObject(request, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                Logger.d("HomeworkMarkActivity", "onSuccess", "serverCallbackReturnJson=" + result.getServerCallbackReturnBody());
                String fileUrl = oss.presignPublicObjectURL(bucket, fileOssPath);

                Logger.d("HomeworkMarkActivity", "onSuccess", "url=" + fileUrl);
                Logger.d("HomeworkMarkActivity", "onSuccess", "thread=" + Thread.currentThread());
                imgUrls.add(fileUrl);
                if (curUploadIndex < imgPaths.size() - 1) {
                    curUploadIndex++;
                    postToOss(bucket, objectKeyPrefix, oss, imgPaths);
                } else {
                    isCommitting = false;
                    dismissUploadDialog();
                    Message message = new Message();
                    message.what = 0;
                    handler.sendMessage(message);
                }

            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // 请求异常
                isCommitting = false;
                dismissUploadDialog();
                ToastUtil.show(HomeworkMarkActivity.this, "文件上传失败，请稍后重试");
                // A failure ends the chain. The URLs already collected stay in imgUrls until the
                // next batch clears them.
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

    private HomeworkBean homeworkBean;

    // 清空当前分数，shouldClearDoodle为true时同时清空笔迹
    private void handleClear(boolean shouldClearDoodle) {
        if (shouldClearDoodle) {
            initMarkScoreUnified(true, true, false);
            totalScoreTv.setText("");
        } else if (needShowScore(curQuestUnified.getQuestionType()) && !isAnswerSingle()) {
            int curSelectIndex = answerMarkScoreAdapter.getCurSelectIndex();
            List<String> curMarkScoreList = stuQuestUnified.getCurMarkScoreList();
            if (curMarkScoreList != null && curMarkScoreList.size() > curSelectIndex) {
                curMarkScoreList.set(curSelectIndex, "-1");
            } else {
                if (curMarkScoreList == null) {
                    curMarkScoreList = new ArrayList<>();
                }
                curMarkScoreList.add("-1");
            }
            stuQuestUnified.setCurMarkScoreList(curMarkScoreList);
        } else {
            initMarkScoreUnified(true, false, false);
        }

        if (needShowScore(curQuestUnified.getQuestionType())) {
            showAnswerUI(answerScoreLl.getVisibility() == View.VISIBLE, answerMarkScoreAdapter.getCurSelectIndex());
        } else {
            isBatchMode();
        }
        notifyMarkScoreItemChangedUnified(-1);

        // The doodle is cleared only outside batch mode. When marking images are shown, they are
        // loaded into it again.
        if (shouldClearDoodle && mDoodle != null && !isBatchMode()) {
            mDoodle.clear();
            if (isShowMarkingImg) {
                loadDoodleImg(true, false);
            }
        }
    }

    /**
     * True only when the current pen and the given pen are both TEXT or both BITMAP.
     */
    private boolean isPenEditable(IDoodlePen pen) {
        if ((mDoodle.getPen() == DoodlePen.TEXT && pen == DoodlePen.TEXT)
                || (mDoodle.getPen() == DoodlePen.BITMAP && pen == DoodlePen.BITMAP)) {
            return true;
        }
        return false;

    }

    @BindView(R.id.answer_score_ll)
    LinearLayout answerScoreLl;

    @BindView(R.id.answer_sore_result_tv)
    TextView answerSoreResultTv;
    @BindView(R.id.answer_sore_commit_ll)
    LinearLayout answerSoreCommitLl;
    @BindView(R.id.commit_new_ll)
    LinearLayout commitNewLl;
    @BindView(R.id.total_score_tv)
    TextView totalScoreTv;

    private void handleAnswerScore(String score) {
        // "-1" means no score is chosen: the text is blanked and the commit button looks disabled.
        if ("-1".equals(score)) {
            answerSoreResultTv.setText("");

            answerSoreCommitLl.setBackgroundResource(R.drawable.answer_score_commit_disable);
            commitNewLl.setAlpha(0.5f);
        } else {
            answerSoreResultTv.setText(CustomUtil.getScoreText(score));

            answerSoreCommitLl.setBackgroundResource(R.drawable.answer_score_commit_bg);

            // 如果设置自动提交，而该生之前未批改完不可提交
            if (!autoCommit || isStuMarkedUnified(curStuUnified) || curScoreType == 3) {
                commitNewLl.setAlpha(1);
            } else {
                commitNewLl.setAlpha(0.5f);
            }

        }

        setHalfScoreVisible();
    }

    HomeworkRemarkDialog.OnDialogClickListener hwDialogClickListener = new HomeworkRemarkDialog.OnDialogClickListener() {
        @Override
        public void onOkClick() {
            handleClear(true);
        }
    };

    // 确认是否是当前题目最后一个需要批改的学生
    private boolean isLastStuUnified(MyMission stu) {
        if (curSelScore < 0) {
            if (questionMissionsListUnified != null && questionMissionsListUnified.size() > 0) {
                MyMission lastMission = questionMissionsListUnified.get(questionMissionsListUnified.size() - 1);
                if (stu.getIndex() >= lastMission.getIndex() && isMyMissionMarkComplete(curQuestUnified)) {
                    return true;
                }
            } else {
                return true;
            }

        } else {
            List<MyMission> showList = getQuestionMissionsShowListUnified(curSelScore);

            MyMission lastMission = null;
            if (showList != null && showList.size() > 0) {
                lastMission = showList.get(showList.size() - 1);
                if (stu.getIndex() >= lastMission.getIndex() && isMyMissionMarkComplete(curQuestUnified)) {
                    return true;
                }
            } else {
                return true;
            }
        }


        return false;
    }

    // 得到当前学生的下一个学生
    private MyMission getNextStuUnified(MyMission stu) {
        if (stu == null) {
            return null;
        }
        // Without a filter, the match is by equal index, and null comes back for the last student
        // or for one not in the list.
        if (curSelScore < 0) {
            for (int i = 0; i < questionMissionsListUnified.size(); i++) {
                MyMission curStu = questionMissionsListUnified.get(i);
                if (stu.getIndex() == curStu.getIndex()) {
                    if (i < questionMissionsListUnified.size() - 1) {// 不是最后一个人
                        return questionMissionsListUnified.get(i + 1);
                    }
                }
            }
        } else {
            List<MyMission> showList = getQuestionMissionsShowListUnified(curSelScore);
            if (showList != null && showList.size() > 0) {
                for (int i = 0; i < showList.size(); i++) {
                    MyMission curStu = showList.get(i);
                    // With a filter, the first entry whose index is greater is returned, so this
                    // still works when the student is not in the filtered list.
                    if (stu.getIndex() < curStu.getIndex()) {// 不是最后一个人
                        return showList.get(i);
                    }
                }
            }
        }


        return null;
    }

    private void showExamRemarkDialog() {
        // Built once and reused. Its OK button clears both the scores and the doodle.
        if (homeworkRemarkDialog == null) {
            homeworkRemarkDialog = new HomeworkRemarkDialog(this, "确定清空当前学生此题的所有批改痕迹并重新批改", R.style.MyDialogStyle, hwDialogClickListener);
        }
        homeworkRemarkDialog.show();
    }
}
