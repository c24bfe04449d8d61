package cn.selmemex.onlineexam.activity;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import cn.hzw.doodle.DoodlePen;
import cn.hzw.doodle.core.IDoodle;
import cn.hzw.doodle.core.IDoodlePen;
import cn.selmemex.onlineexam.R;
import cn.selmemex.onlineexam.entity.GetststokeninfoRet;
import cn.selmemex.onlineexam.entity.QuestionInfoBean;
import cn.selmemex.onlineexam.entity.QuestionMissionsBean;
import cn.selmemex.onlineexam.entity.Result;
import cn.selmemex.onlineexam.entity.StsTokenInfoBean;
import cn.selmemex.onlineexam.entity.StuQuestionInfoBean;
import cn.selmemex.onlineexam.logic.Logic;
import cn.selmemex.onlineexam.ui.adapter.BatchMarkContentAdapter;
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

public class ExamMarkActivityLand extends BaseActivity implements PermissionManager.OnPermissionListener {

    @BindView(R.id.total_score_tv)
    TextView totalScoreTv;

    @BindView(R.id.answer_score_ll)
    LinearLayout answerScoreLl;

    @BindView(R.id.answer_sore_commit_ll)
    LinearLayout answerSoreCommitLl;

    @BindView(R.id.answer_sore_result_tv)
    TextView answerSoreResultTv;

    @BindView(R.id.answer_simple_commit_rl)
    LinearLayout answerSimpleCommitRl;

    @BindView(R.id.commit_new_ll)
    LinearLayout commitNewLl;

    private boolean isAssist = false;

    private BatchMarkContentAdapter batchMarkContentAdapter;

    private AnswerMarkScoreAdapter answerMarkScoreAdapter;
    private ExamBlankScoreAdapter blankScoreAdapter;

    private IDoodle mDoodle;

    private boolean autoCommit = false;

    private boolean isShowMarkingImg = false;
    private List<QuestionInfoBean> questList = new ArrayList<>();
    private List<QuestionMissionsBean> questionMissionsList = new ArrayList<>();
    private List<StuQuestionInfoBean> stuQuestList = new ArrayList<>();
    /**
     * -1 until a question is selected; most methods below index questList with it and need a valid
     * value.
     */
    private int curQuestIndex = -1;

    // 当前筛选的分数，小于0时显示全部学生
    private float curSelScore = -1.0f;

    private int curScoreType = 1;
    private boolean isCommitting = false;
    private List<String> imgUrls = new ArrayList<>();

    /**
     * Created by the activity on the main thread, so a message with what 0 makes commitMarkinginfo
     * run there rather than on the OSS callback thread that sends it.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            if (msg.what == 0) {
                commitMarkinginfo(imgUrls);
            }
        }
    };
    private UploadFileDialog mUploadFileDialog;

    /**
     * Fetches temporary STS credentials, then uploads the marking images to OSS. Every outcome
     * other than starting the upload clears isCommitting and closes the upload dialog so that a
     * new submit is possible.
     */
    private void getOssConfig(final List<String> filePaths) {
        if (mUploadFileDialog == null) {
            mUploadFileDialog = new UploadFileDialog(context, R.style.CustomDialog);
        }
        mUploadFileDialog.setCanceledOnTouchOutside(false);

        Logic.get().getststokeninfo("MARKING_TEACHER_IMG", new Logic.OnGetststokeninfoResult() {
            @Override
            public void onResDataResult(GetststokeninfoRet result) {
                if (result != null) {
                    if (Result.checkResult(context, result, true)) {
                        StsTokenInfoBean stsTokenInfo = result.getData();
                        if (stsTokenInfo != null) {
                            OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(stsTokenInfo.getAccessKeyId(), stsTokenInfo.getAccessKeySecret(),
                                    stsTokenInfo.getSecurityToken());
                            ClientConfiguration conf = new ClientConfiguration();
                            // 15 * 1000 = 15000 ms.
                            conf.setConnectionTimeout(15 * 1000); // 连接超时
                            conf.setSocketTimeout(15 * 1000); // socket超时
                            conf.setMaxConcurrentRequest(8); // 最大并发请求数
                            conf.setMaxErrorRetry(2); // 失败后最大重试次数

                            OSSClient oss = new OSSClient(getApplicationContext(), stsTokenInfo.getEndpoint(), credentialProvider, conf);

                            // 开始上传
                            curUploadIndex = 0;
                            // 保存上传后的图片全路径
                            imgUrls.clear();

                            // curQuestIndex must already point into questList and stuQuestList
                            // must not be empty, or these get calls throw.
                            QuestionInfoBean bean = questList.get(curQuestIndex);
                            StuQuestionInfoBean stuQuestionInfoBean = stuQuestList.get(0);
                            String ossBucket = stsTokenInfo.getBucket();
                            // oss文件保存目录
                            String ossPath = stsTokenInfo.getObjPrefix() + bean.getExamPaperId() + "/" + stuQuestionInfoBean.getStuExamPaperId() + "/";
                            postToOss(ossBucket, ossPath, oss, filePaths);
                        } else {
                            isCommitting = false;
                            dismissUploadDialog();
                            ToastUtil.show(context, "获取sts信息错误，请稍后重试");
                        }
                    } else {
                        // For a null code or one of these codes no toast is shown here; every
                        // other failed code shows the server message.
                        if (result.getCode() == null || ("600").equals(result.getCode()) || "AUTH_ANOTHERNEW".equals(result.getCode())
                                || "AUTH_EXPIRED".equals(result.getCode()) || "S3".equals(result.getCode())) {
                            isCommitting = false;
                            dismissUploadDialog();
                        } else {
                            isCommitting = false;
                            dismissUploadDialog();
                            ToastUtil.show(context, result.getMsg());
                        }
                    }

                } else {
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


    private int curUploadIndex = 0;

    /**
     * Uploads filePaths one at a time, starting at curUploadIndex; the next upload starts only
     * after the previous one succeeds, so imgUrls keeps the same order as filePaths. When there is
     * nothing left to upload, for example an empty list on the first call, commitMarkinginfo is
     * called directly on the calling thread instead of through the handler.
     */
    private void postToOss(final String ossBucket, final String ossPath, final OSSClient oss, final List<String> filePaths) {
        if (curUploadIndex >= filePaths.size()) {
            dismissUploadDialog();
            // 所有文件均上传成功之后执行后续操作
            commitMarkinginfo(imgUrls);
            return;
        }
        String filePath = filePaths.get(curUploadIndex);
        Logger.d("ExamMarkActivityLand", "postToOss", "filePath=" + filePath + ", curUploadIndex=" + curUploadIndex);

        // The millisecond suffix keeps keys distinct when the same file name is uploaded again,
        // e.g. "p1.jpg" becomes ossPath + "p1.jpg_" plus the current millis.
        final String fileOssPath = ossPath + FileUtil.getFileName(filePath) + "_" + System.currentTimeMillis();
        Logger.d("ExamMarkActivityLand", "postToOss", "fileOssPath=" + fileOssPath);
        PutObjectRequest put = new PutObjectRequest(ossBucket, fileOssPath, filePath);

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
                // 请求成功
                Logger.d("ExamMarkActivityLand", "onSuccess", "serverCallbackReturnJson=" + result.getServerCallbackReturnBody());

                String url = oss.presignPublicObjectURL(ossBucket, fileOssPath);
                Logger.d("ExamMarkActivityLand", "onSuccess", "url=" + url);
                Logger.d("ExamMarkActivityLand", "onSuccess", "thread=" + Thread.currentThread());
                imgUrls.add(url);

                // 递归
                if (curUploadIndex < filePaths.size() - 1) {
                    curUploadIndex += 1;
                    postToOss(ossBucket, ossPath, oss, filePaths);
                } else {
                    // The last upload has succeeded; commitMarkinginfo is posted to the handler
                    // because this callback does not run on the main thread.
                    isCommitting = false;
                    dismissUploadDialog();
                    // 所有文件均上传成功之后执行后续操作
                    Message message = new Message();
                    message.what = 0;
                    handler.sendMessage(message);
                }
            }

            // A single failure stops the chain: imgUrls keeps only the earlier URLs, nothing is
            // committed, and isCommitting is cleared so the teacher can submit again.
            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // 请求异常
                isCommitting = false;
                dismissUploadDialog();
                ToastUtil.show(ExamMarkActivityLand.this, "文件上传失败，请稍后重试");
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
     * clearAll resets every marking item and the total. Otherwise only the current score is
     * cleared: for scored, non-single questions the selected student's score is set back to "-1",
     * and for other questions the mark items are reset.
     */
    private void handleClear(boolean clearAll) {
        if (clearAll) {
            // 清空印章、label、假批阅、文字等涂鸦内容
            initMarkScore(true, true, false);
            totalScoreTv.setText("");
        } else {
            if (needShowScore(questList.get(curQuestIndex).getQuestionTypeCode()) && !isAnswerSingle()) {
                // 非客观题
                // 清空实批分数评分部分内容
                getStuQuestItemBean(answerMarkScoreAdapter.getCurSelectIndex())
                        .setCurMarkScore("-1");
            } else {
                // 客观题
                initMarkScore(true, false, false);
            }
        }

        QuestionInfoBean questionInfoBean = questList.get(curQuestIndex);
        // 刷新批阅量（评分部分）
        if (needShowScore(questionInfoBean.getQuestionTypeCode())) {
            // 非客观题
            showAnswerUI(answerScoreLl.getVisibility() == View.VISIBLE,
                    answerMarkScoreAdapter.getCurSelectIndex());
        } else {
            if (isBatchMode(questionInfoBean)) {
                showAnswerUI(answerScoreLl.getVisibility() == View.VISIBLE,
                        batchMarkContentAdapter.getSelIndex());
            } else {
                // 只刷新填空分数的显示
                blankScoreAdapter.notifyDataSetChanged();
            }
        }
        // 刷新评分项
        notifyMarkScoreItemChanged(-1);

        // Doodle marks are not cleared in batch mode or when no doodle view exists. The saved
        // marking image is reloaded only while it is being shown.
        if (clearAll) {
            // 留痕清除
            if (mDoodle == null || isBatchMode(questionInfoBean))
                return;
            mDoodle.clear();
            if (isShowMarkingImg) {
                // 重新加载批阅留痕图片
                loadDoodleImg(true, false);
            }
        }
    }

    HomeworkRemarkDialog.OnDialogClickListener hwDialogClickListener = new HomeworkRemarkDialog.OnDialogClickListener() {
        @Override
        public void onOkClick() {
            //在当前题中清空该名学生的批阅内容并重评该名学生
            //删除所有该学生批阅痕迹内容
            handleClear(true);
        }
    };

    private HomeworkRemarkDialog homeworkRemarkDialog;

    private void showExamRemarkDialog() {
        if (homeworkRemarkDialog == null) {
            homeworkRemarkDialog = new HomeworkRemarkDialog(ExamMarkActivityLand.this, "确定后，清空当前学生的所有批阅痕迹并重新批阅", R.style.MyDialogStyle, hwDialogClickListener);
        }
        homeworkRemarkDialog.show();
    }


    /**
     * True only when the active pen and the given pen are both TEXT or both BITMAP.
     */
    private boolean isPenEditable(IDoodlePen pen) {
        return ((mDoodle.getPen() == DoodlePen.TEXT && pen == DoodlePen.TEXT)
                || (mDoodle.getPen() == DoodlePen.BITMAP && pen == DoodlePen.BITMAP));
    }

    /**
     * "-1" means no score is chosen: the result text is emptied and the commit controls get the
     * disabled look.
     */
    private void handleAnswerScore(String score) {
        if ("-1".equals(score)) {
            answerSoreResultTv.setText("");
            if (isAnswerSingle()) {
                answerSimpleCommitRl.setBackgroundResource(R.drawable.answer_simple_commit_bg_disable);
            }
            answerSoreCommitLl.setBackgroundResource(R.drawable.answer_score_commit_disable);
            commitNewLl.setAlpha(0.5f);
        } else {
            answerSoreResultTv.setText(CustomUtil.getScoreText(score));
            if (isAnswerSingle()) {
                answerSimpleCommitRl.setBackgroundResource(R.drawable.answer_simple_commit_bg_shape);
            }
            answerSoreCommitLl.setBackgroundResource(R.drawable.answer_score_commit_bg);
            // 自动提交且当前学生未批阅时，提交按钮显示为半透明
            if (autoCommit && !isStuMarked(curStu) && this.curScoreType != 3) {
                commitNewLl.setAlpha(0.5f);
            } else {
                commitNewLl.setAlpha(1.0f);
            }
        }
        setHalfScoreVisible();
    }

    private QuestionMissionsBean curStu;
    private int operType;

    /**
     * A student is last when their index reaches the index of the final entry in the full or
     * filtered list. An empty list also counts as last, so navigation stops.
     */
    private boolean isLastStu(int curQuestIndex, QuestionMissionsBean curStu) {
        if (isBatchMode(questList.get(curQuestIndex))) {
            return isLastPageStu(curStu);
        }
        if (this.curSelScore < 0) {
            if (questionMissionsList != null && questionMissionsList.size() > 0) {
                QuestionMissionsBean questionMissionsBean = questionMissionsList.get(questionMissionsList.size() - 1);
                return curStu.getIndex() >= questionMissionsBean.getIndex();
            }
        } else {
            List<QuestionMissionsBean> questionMissionsShowList = getQuestionMissionsShowList(this.curSelScore);
            if (questionMissionsShowList != null && questionMissionsShowList.size() > 0) {
                QuestionMissionsBean questionMissionsBean = questionMissionsShowList.get(questionMissionsShowList.size() - 1);
                return curStu.getIndex() >= questionMissionsBean.getIndex();
            }
        }
        return true;
    }

    /**
     * Returns null at the end of the list. With a score filter it returns the first shown student
     * whose index is greater than curStu's, so curStu does not need to be in the filtered list.
     */
    private QuestionMissionsBean getNextStu(int curQuestIndex, QuestionMissionsBean curStu) {
        if (isBatchMode(questList.get(curQuestIndex))) {
            return getNextPageFirstStu(curStu);
        }
        if (curStu == null) {
            return null;
        }
        if (this.curSelScore < 0) {
            for (int i = 0; i < questionMissionsList.size(); i++) {
                QuestionMissionsBean questionMissionsBean = questionMissionsList.get(i);
                if (curStu.getIndex() == questionMissionsBean.getIndex()) {
                    if (i < questionMissionsList.size() - 1) {
                        return questionMissionsList.get(i + 1);
                    }
                }
            }
        } else {
            List<QuestionMissionsBean> questionMissionsShowList = getQuestionMissionsShowList(this.curSelScore);
            if (questionMissionsShowList != null && questionMissionsShowList.size() > 0) {
                for (int i = 0; i < questionMissionsShowList.size(); i++) {
                    if (curStu.getIndex() < questionMissionsShowList.get(i).getIndex()) {
                        return questionMissionsShowList.get(i);
                    }
                }
            }
        }
        return null;
    }

    /**
     * In assist mode this always returns the last student, whatever curStu is. With a score filter
     * it takes the entry before the first shown student whose index is not below curStu's; null if
     * curStu is at or before the first shown one.
     */
    private QuestionMissionsBean getPreStu(QuestionMissionsBean curStu) {
        if (isBatchMode(questList.get(curQuestIndex))) {
            return getPrePageFirstStu(curStu);
        }
        if (isAssist) {
            return questionMissionsList.get(questionMissionsList.size() - 1);
        }
        if (curStu == null) {
            return null;
        }
        if (this.curSelScore < 0) {
            for (int i = 0; i < questionMissionsList.size(); i++) {
                QuestionMissionsBean questionMissionsBean = questionMissionsList.get(i);
                if (curStu.getIndex() == questionMissionsBean.getIndex()) {
                    if (i > 0) {
                        return questionMissionsList.get(i - 1);
                    }
                }
            }
        } else {
            List<QuestionMissionsBean> questionMissionsShowList = getQuestionMissionsShowList(this.curSelScore);
            if (questionMissionsShowList != null && questionMissionsShowList.size() > 0) {
                for (int i = 0; i < questionMissionsShowList.size(); i++) {
                    if (curStu.getIndex() <= questionMissionsShowList.get(i).getIndex() && i > 0) {
                        return questionMissionsShowList.get(i - 1);
                    }
                }
            }
        }
        return null;
    }


    /**
     * Assist mode never reports a student as marked. In batch mode the whole page must be marked;
     * an empty page falls back to curStu's own flag.
     */
    private boolean isStuMarked(QuestionMissionsBean curStu) {
        if (isAssist) {
            return false;
        }
        if (isBatchMode(questList.get(curQuestIndex))) {
            List<QuestionMissionsBean> stuList = getStuPageList(curQuestIndex, curStu);
            if (stuList != null && stuList.size() > 0) {
                for (QuestionMissionsBean questionMissionsBean : stuList) {
                    if (!questionMissionsBean.isHasMarked()) {
                        return false;
                    }
                }
                return true;
            }
        }
        if (curStu != null) {
            return curStu.isHasMarked();
        }
        return false;
    }


    /**
     * Without a filter only index 0 is first; with a filter, any index up to that of the first
     * shown student counts as first.
     */
    private boolean isFirstStu(QuestionMissionsBean curStu) {
        if (isBatchMode(questList.get(curQuestIndex))) {
            return isFirstPageStu(curStu);
        }
        if (this.curStu != null) {
            if (this.curSelScore < 0) {
                return curStu.getIndex() == 0;
            } else {
                List<QuestionMissionsBean> questionMissionsShowList = getQuestionMissionsShowList(this.curSelScore);
                if (questionMissionsShowList != null && questionMissionsShowList.size() > 0) {
                    return curStu.getIndex() <= questionMissionsShowList.get(0).getIndex();
                }
            }
        }
        return false;
    }

    /**
     * @param curQuestIndex 当前第几题在list中的位置
     * @return 是否为最后一题
     */
    private boolean isLastQuest(int curQuestIndex) {
        // Measures from the last question of the group that contains curQuestIndex, so any
        // question inside the final group counts as last.
        List<QuestionInfoBean> groupByQuest = getGroupByQuest(curQuestIndex);
        int curAfterQuestIndex = questList.indexOf(groupByQuest.get(groupByQuest.size() - 1));
        // For operType 2 only questions with marked or unmarked work are counted. For example, a
        // group ending at index 4 with 5 such questions gives 4 >= 4, so it is last. With no such
        // questions the result is always true.
        if (operType == 2) {
            if (questList.size() > 0) {
                List<QuestionInfoBean> questionInfoBeanListWithOutNullCompleted = new ArrayList<>();
                for (QuestionInfoBean questionInfoBean : questList) {
                    if (questionInfoBean != null && (questionInfoBean.getMarkedCount() > 0 || questionInfoBean.getUnMarkedCount() > 0)) {
                        questionInfoBeanListWithOutNullCompleted.add(questionInfoBean);
                    }
                }
                return questionInfoBeanListWithOutNullCompleted.size() <= 0 || curAfterQuestIndex >= questionInfoBeanListWithOutNullCompleted.size() - 1;
            }
        }
        return curAfterQuestIndex >= questList.size() - 1;
    }

    /**
     * Returns -1 when every student is marked or the list is empty.
     */
    private int getFirstUnMarkStuIndex(List<QuestionMissionsBean> questionMissionsList) {
        for (int i = 0; i < questionMissionsList.size(); i++) {
            if (!questionMissionsList.get(i).isHasMarked()) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Returns null when every student is marked or the list is empty.
     */
    private QuestionMissionsBean getFirstUnMarkStu(List<QuestionMissionsBean> questionMissionsList) {
        for (int i = 0; i < questionMissionsList.size(); i++) {
            if (!questionMissionsList.get(i).isHasMarked()) {
                return questionMissionsList.get(i);
            }
        }
        return null;
    }

    private int getUnmarkStuCount(List<QuestionMissionsBean> questionMissionsList) {
        int count = 0;
        for (int i = 0; i < questionMissionsList.size(); i++) {
            if (!questionMissionsList.get(i).isHasMarked()) {
                count += 1;
            }
        }
        return count;
    }

    /**
     * For operType 1 a question counts as unmarked while dealtCount < totalCount; it also falls
     * back to the unmarked-count check. Returns -1 when every question is done or the list is
     * empty.
     */
    private int getFirstUnMarkQuestIndex() {

        for (int i = 0; i < questList.size(); i++) {
            if (operType == 1) {
                if (questList.get(i).getDealtCount() < questList.get(i).getTotalCount()) {
                    return i;
                }
            }
            if (questList.get(i).getUnMarkedCount() > 0) {
                return i;
            }
        }

        return -1;

    }
}
