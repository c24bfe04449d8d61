package cn.selmemex.onlineexam.activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import cn.hzw.doodle.DoodleParams;
import cn.selmemex.onlineexam.R;
import cn.selmemex.onlineexam.entity.ExamMarkPreloadBean;
import cn.selmemex.onlineexam.entity.QuestionMissionsBean;
import cn.selmemex.onlineexam.entity.Result;
import cn.selmemex.onlineexam.entity.StuQuestionInfoBean;
import cn.selmemex.onlineexam.entity.StuQuestionInfoEfficientRet;
import cn.selmemex.onlineexam.entity.StuQuestionInfoRet;
import cn.selmemex.onlineexam.enums.ExamMarkPreloadStage;
import cn.selmemex.onlineexam.enums.ExamMarkPreloadState;
import cn.selmemex.onlineexam.utils.CustomUtil;
import cn.selmemex.onlineexam.utils.DownloadUtil;
import cn.selmemex.onlineexam.utils.ImageCacheUtils;
import cn.selmemex.onlineexam.utils.ImageUtil;
import cn.selmemex.onlineexam.utils.PermissionManager;
import cn.selmemex.onlineexam.utils.log.Logger;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Landscape marking screen. It downloads the current student's answer images in order and shows
 * them for marking, while a second chain preloads the next student's images and result into
 * preloadBean.
 */
public class ExamMarkActivityLand extends BaseActivity implements PermissionManager.OnPermissionListener {

    private static final String TAG = "ExamMarkActivityLand";

    @BindView(R.id.doodle_container)
    FrameLayout doodleContainer;
    @BindView(R.id.no_answer_tv)
    TextView noAnswerTv;
    @BindView(R.id.pen_hand_iv)
    ImageView penHandIv;

    /**
     * Index of the image being fetched in the current load chain. It is reset to 0 when a load
     * fails.
     */
    private int curLoadIndex;
    /**
     * Index of the image being fetched in the preload chain. It is independent of curLoadIndex, so
     * both chains can run at once.
     */
    private int curPreloadIndex;
    private int operType;
    private boolean isLoadImg = false;
    private boolean isPreloadImg = false;
    private List<String> imgUrls = new ArrayList<>();
    private List<String> mImagePaths = new ArrayList<>();
    private List<String> mPreloadImagePaths = new ArrayList<>();
    private DoodleParams mDoodleParams;
    private String mImagePath;
    private boolean hasLoadImg = false;
    private List<StuQuestionInfoBean> stuQuestList = new ArrayList<>();
    private boolean isCommitting = false;
    private ExamMarkPreloadBean preloadBean = new ExamMarkPreloadBean();
    private boolean isChangingStu = false;

    /**
     * 下载文件
     *
     * @param imageUrl 图片路径
     */
    private void downloadFile(String imageUrl, final List<String> imgUrls, final boolean questChanged) {
        String filePath = ImageCacheUtils.getLocalPath(imageUrl);
        final File file = new File(filePath);
        Logger.d(TAG, "downloadFile", "imageUrl=" + imageUrl + ", filePath=" + filePath);
        DownloadUtil.get().download(imageUrl, filePath, new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(File imgFile) {
                Logger.d(TAG, "", "file=" + imgFile.getAbsolutePath());
                Logger.d(TAG, "onSuccess", "第" + curLoadIndex + "张图片下载完成，其地址为" + imageUrl + "， 本地缓存为" + file.getAbsolutePath() + ", file=" + imgFile.getAbsolutePath());
                // A new pass starts at index 0, so paths from any earlier student are dropped
                // before the first image of this pass is added.
                if (curLoadIndex == 0) {
                    mImagePaths.clear();
                }
                String curFileUrl = imgUrls.get(curLoadIndex);
                // The result is only accepted if its URL is still the one expected at
                // curLoadIndex. A callback whose URL does not match adds no path and does not move
                // the chain forward.
                if (!TextUtils.isEmpty(imageUrl) && !TextUtils.isEmpty(curFileUrl) && imageUrl.equals(curFileUrl)) {
                    mImagePaths.add(imgFile.getAbsolutePath());
                    for (int i = 0; i < mImagePaths.size(); i++) {
                        Logger.d(TAG, "onSuccess", "图片缓存=" + i + mImagePaths.get(i));
                    }
                    // The index must advance before loadImgUrl is called again, or the same URL
                    // would be requested a second time.
                    curLoadIndex++;
                    loadImgUrl(imgUrls, questChanged);
                }
            }

            @Override
            public void onDownloading(long progress, long total) {
            }

            @Override
            public void onDownloadFailed() {
                // A single failed image abandons the whole pass. Collected paths are discarded,
                // marking tools are disabled and the no-answer view is shown.
                isChangingStu = false;
                isLoadImg = false;
                hideProgressDialog();
                curLoadIndex = 0;
                mImagePaths.clear();
                hasLoadImg = false;
                penHandIv.setSelected(false);
                penHandIv.setEnabled(false);
                doodleContainer.setVisibility(View.GONE);
                noAnswerTv.setVisibility(View.VISIBLE);
                penHandIv.setEnabled(false);
            }
        });
    }

    /**
     * 预加载图片
     *
     * @param questIndex  题目序号
     * @param imgUrls     图片地址数组
     * @param isEfficient 是否高效模式
     */
    private void preloadImgUrl(final int questIndex, final List<String> imgUrls, final boolean isEfficient) {
        // This is also reached at once for an empty list, which completes the preload with no
        // image paths.
        if (curPreloadIndex >= imgUrls.size()) {
            Logger.d(TAG, "preloadImgUrl", "图片全部下载完成curLoadIndex=" + curLoadIndex);

            isPreloadImg = false;
            curPreloadIndex = 0;
            preloadBean.setLoadStage(ExamMarkPreloadStage.PRE_LOAD_PIC_SUCCESS);
            preloadBean.setPreloadImagePaths(mPreloadImagePaths);
            // Someone is waiting on this preload to become the current student. The stored results
            // are applied here instead of in the original request path.
            if (preloadBean.isWaitingForLoad()) {
                preloadBean.setWaitingForLoad(false);

                isCommitting = false;
                isChangingStu = false;
                // The status is read before the handlers run, so the decision to preload the next
                // student uses the stage that applied when the preload finished.
                ExamMarkPreloadState curStatus = preloadBean.getLoadStatus();

                if (isEfficient) {
                    StuQuestionInfoEfficientRet stuQuestionInfoEfficientRet = preloadBean.getStuQuestionInfoEfficientRet();
                    if (Result.checkResult(context, stuQuestionInfoEfficientRet, false)) {
                        handleStuQuestionInfoEfficientSuccess(stuQuestionInfoEfficientRet, questIndex, false);
                    }
                } else {
                    QuestionMissionsBean questionMissionsBean = preloadBean.getPreloadStu();
                    StuQuestionInfoRet stuQuestionInfoRet = preloadBean.getStuInfo();
                    // When operType is 2, a result carrying exactly this message is still handled
                    // as success, even though checkResult rejected it.
                    if (Result.checkResult(context, stuQuestionInfoRet, false)
                            || (operType == 2 && stuQuestionInfoRet != null && !TextUtils.isEmpty(stuQuestionInfoRet.getMsg()) && "仲裁任务不存在".equals(stuQuestionInfoRet.getMsg()))) {
                        handleStuQuestionInfoSuccess(stuQuestionInfoRet, questIndex, questionMissionsBean);
                    }

                    // Another student is preloaded only if this one was not a previous-student or
                    // current-update load, and nothing started waiting again during handling.
                    if (curStatus != ExamMarkPreloadState.STU_PRE && curStatus != ExamMarkPreloadState.STU_CUR_UPDATE && !preloadBean.isWaitingForLoad()) {
                        preloadStu(questIndex, questionMissionsBean);
                    }
                }
            }
        } else {
            String imageUrl = imgUrls.get(curPreloadIndex);
            Logger.d(TAG, "preloadImgUrl", "开始下载第" + curPreloadIndex + "张图片，地址为" + imageUrl);
            String filePath = ImageCacheUtils.getLocalPath(imageUrl);
            File parentFile = new File(filePath).getParentFile();
            // The cache file's directory is created before downloading so the download has
            // somewhere to write.
            if (!parentFile.exists()) {
                parentFile.mkdirs();
            }
            preDownloadFile(imageUrl, imgUrls, questIndex, isEfficient);
        }
    }

    /**
     * 下载文件
     *
     * @param imageUrl 图片路径
     * @param imgUrls  图片地址数组
     */
    private void preDownloadFile(final String imageUrl, final List<String> imgUrls, final int questIndex, final boolean isEfficient) {
        String filePath = ImageCacheUtils.getLocalPath(imageUrl);
        final File file = new File(filePath);
        Logger.d(TAG, "preDownloadFile", "imageUrl=" + imageUrl + ", filePath=" + filePath);
        DownloadUtil.get().download(imageUrl, filePath, new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(File imgFile) {
                Logger.d(TAG, "", "file=" + imgFile.getAbsolutePath());
                Logger.d(TAG, "onSuccess", "第" + curLoadIndex + "张图片下载完成，其地址为" + imageUrl + "， 本地缓存为" + file.getAbsolutePath() + ", file=" + imgFile.getAbsolutePath());
                // At index 0 a new preload pass begins, so any earlier preload paths are cleared.
                if (curPreloadIndex == 0) {
                    mPreloadImagePaths.clear();
                }
                String curFileUrl = imgUrls.get(curPreloadIndex);
                // A callback whose URL differs from the one expected at curPreloadIndex is ignored
                // and does not advance the chain.
                if (!TextUtils.isEmpty(imageUrl) && !TextUtils.isEmpty(curFileUrl) && imageUrl.equals(curFileUrl)) {
                    mPreloadImagePaths.add(imgFile.getAbsolutePath());
                    curPreloadIndex++;
                    preloadImgUrl(questIndex, imgUrls, isEfficient);
                }
            }

            @Override
            public void onDownloading(long progress, long total) {
            }

            @Override
            public void onDownloadFailed() {
                // On failure the stage is marked as failed so later readers of preloadBean can see
                // it. The marking view is only reset if a load was already waiting on this
                // preload.
                isPreloadImg = false;
                curPreloadIndex = 0;
                mPreloadImagePaths.clear();
                preloadBean.setLoadStage(ExamMarkPreloadStage.PRE_LOAD_PIC_FAIL);
                if (preloadBean.isWaitingForLoad()) {
                    preloadBean.setWaitingForLoad(false);
                    hasLoadImg = false;
                    penHandIv.setSelected(false);
                    penHandIv.setEnabled(false);
                    doodleContainer.setVisibility(View.GONE);
                    noAnswerTv.setVisibility(View.VISIBLE);
                    penHandIv.setEnabled(false);
                }
            }
        });
    }

    private List<String> getAnswerImg() {
        List<String> answerImgUrlList = new ArrayList<>();

        Logger.d(TAG, "getAnswerImg", "stuQuestList.size()=" + stuQuestList.size());
        // Only the first question entry supplies images. Several URLs are packed into one string
        // separated by "@##@", so "a@##@b" becomes [a, b]. Empty or null input gives an empty
        // list.
        if (stuQuestList.size() > 0) {
            StuQuestionInfoBean bean = stuQuestList.get(0);
            if (bean != null) {
                String imageUrls = bean.getStuAnswerImgUrl();
                Logger.d(TAG, "getAnswerImg", "SeqName=" + bean.getSeqName() + ", imageUrls=" + imageUrls);
                if (!TextUtils.isEmpty(imageUrls)) {
                    answerImgUrlList.addAll(Arrays.asList(imageUrls.split("@##@")));
                }
            }
        }

        return answerImgUrlList;
    }

    private List<String> getTchMarkImg() {
        List<String> answerImgUrlList = new ArrayList<>();

        if (stuQuestList.size() > 0) {
            StuQuestionInfoBean bean = stuQuestList.get(0);
            if (bean != null) {
                String imageUrls = bean.getTchMarkingImgUrl();
                if (!TextUtils.isEmpty(imageUrls)) {
                    answerImgUrlList.addAll(Arrays.asList(imageUrls.split("@##@")));
                }
            }
        }

        return answerImgUrlList;
    }

    private List<String> getPreloadAnswerImg(boolean isEfficient) {
        List<String> answerImgUrlList = new ArrayList<>();

        if (preloadBean != null) {
            List<StuQuestionInfoBean> stuInfos = new ArrayList<>();
            if (isEfficient) {
                // In efficient mode, data is used only when the first inner list is non-empty. All
                // non-empty inner lists are then flattened, and the first bean of the combined
                // list supplies the URLs.
                if (preloadBean.getStuQuestionInfoEfficientRet() != null
                        && preloadBean.getStuQuestionInfoEfficientRet().getData() != null
                        && preloadBean.getStuQuestionInfoEfficientRet().getData().getStuAnswers() != null
                        && preloadBean.getStuQuestionInfoEfficientRet().getData().getStuAnswers().size() > 0
                        && preloadBean.getStuQuestionInfoEfficientRet().getData().getStuAnswers().get(0) != null
                        && preloadBean.getStuQuestionInfoEfficientRet().getData().getStuAnswers().get(0).size() > 0) {
                    for (List<StuQuestionInfoBean> stuQuestionInfoBeanList : preloadBean.getStuQuestionInfoEfficientRet().getData().getStuAnswers()) {
                        if (stuQuestionInfoBeanList != null && stuQuestionInfoBeanList.size() > 0) {
                            stuInfos.addAll(stuQuestionInfoBeanList);
                        }
                    }
                }
            } else {
                // In normal mode the data list is used as returned, not copied, and only its first
                // bean is read.
                if (preloadBean.getStuInfo() != null && preloadBean.getStuInfo().getData() != null) {
                    stuInfos = preloadBean.getStuInfo().getData();
                }
            }
            if (stuInfos != null && stuInfos.size() > 0) {
                StuQuestionInfoBean bean = stuInfos.get(0);
                if (bean != null) {
                    String imageUrls = bean.getStuAnswerImgUrl();
                    Logger.d(TAG, "getPreloadAnswerImg", "SeqName=" + bean.getSeqName() + ", imageUrls=" + imageUrls);
                    if (!TextUtils.isEmpty(imageUrls)) {
                        answerImgUrlList.addAll(Arrays.asList(imageUrls.split("@##@")));
                    }
                }
            }
        }

        return answerImgUrlList;
    }

    private List<String> getPreloadTchMarkImg(boolean isEfficient) {
        List<String> answerImgUrlList = new ArrayList<>();

        if (preloadBean != null) {
            List<StuQuestionInfoBean> stuInfos = new ArrayList<>();
            if (isEfficient) {
                if (preloadBean.getStuQuestionInfoEfficientRet() != null
                        && preloadBean.getStuQuestionInfoEfficientRet().getData() != null
                        && preloadBean.getStuQuestionInfoEfficientRet().getData().getStuAnswers() != null
                        && preloadBean.getStuQuestionInfoEfficientRet().getData().getStuAnswers().size() > 0
                        && preloadBean.getStuQuestionInfoEfficientRet().getData().getStuAnswers().get(0) != null
                        && preloadBean.getStuQuestionInfoEfficientRet().getData().getStuAnswers().get(0).size() > 0) {
                    for (List<StuQuestionInfoBean> stuQuestionInfoBeanList : preloadBean.getStuQuestionInfoEfficientRet().getData().getStuAnswers()) {
                        if (stuQuestionInfoBeanList != null && stuQuestionInfoBeanList.size() > 0) {
                            stuInfos.addAll(stuQuestionInfoBeanList);
                        }
                    }
                }
            } else {
                if (preloadBean.getStuInfo() != null && preloadBean.getStuInfo().getData() != null) {
                    stuInfos = preloadBean.getStuInfo().getData();
                }
            }
            if (stuInfos != null && stuInfos.size() > 0) {
                StuQuestionInfoBean bean = stuInfos.get(0);
                if (bean != null) {
                    String imageUrls = bean.getTchMarkingImgUrl();
                    if (!TextUtils.isEmpty(imageUrls)) {
                        answerImgUrlList.addAll(Arrays.asList(imageUrls.split("@##@")));
                    }
                }
            }
        }

        return answerImgUrlList;
    }

    /**
     * Requires stuQuestList to have at least one entry, since index 0 is read with no size check.
     */
    private String getMarkLocalImg() {
        StuQuestionInfoBean bean = stuQuestList.get(0);
        if (bean != null) {
            return bean.getCurMarkLocalPath();
        }

        return "";
    }

    private List<String> getMarkLocalImgs() {
        List<String> answerImgUrlList = new ArrayList<>();

        StuQuestionInfoBean bean = stuQuestList.get(0);
        if (bean != null) {
            String imgPaths = bean.getMarkLocalPaths();
            if (!TextUtils.isEmpty(imgPaths)) {
                answerImgUrlList.addAll(Arrays.asList(imgPaths.split("@##@")));
            }
        }

        return answerImgUrlList;
    }

    private void setMarkLocalImgs(List<String> imgPathList) {
        String markLocalImgs = "";
        if (imgPathList != null && imgPathList.size() > 0) {
            for (String imgPath : imgPathList) {
                markLocalImgs += imgPath + "@##@";
            }
            markLocalImgs = markLocalImgs.substring(0, markLocalImgs.length() - "@##@".length());
        }

        StuQuestionInfoBean bean = stuQuestList.get(0);
        if (bean != null) {
            bean.setMarkLocalPaths(markLocalImgs);
        }
    }

    /**
     * Uses the same joining rule as setMarkLocalImgs and overwrites the teacher marking URLs on
     * the first entry.
     */
    private void setTchMarkImgs(List<String> imgUrlList) {
        String tchMarkImgs = "";
        if (imgUrlList != null && imgUrlList.size() > 0) {
            for (String imgUrl : imgUrlList) {
                tchMarkImgs += imgUrl + "@##@";
            }
            tchMarkImgs = tchMarkImgs.substring(0, tchMarkImgs.length() - "@##@".length());
        }

        StuQuestionInfoBean bean = stuQuestList.get(0);
        if (bean != null) {
            bean.setTchMarkingImgUrl(tchMarkImgs);
        }
    }

    private void initDoodleParams() {

        mDoodleParams = new DoodleParams();

        mDoodleParams.mIsFullScreen = false;

        // The doodle image path is built from the paths collected by the current load chain, so
        // that chain must have finished first.
        mImagePath = CustomUtil.getImgPathByList(mImagePaths);
        Logger.d(TAG, "initDoodleParams", "mImagePath=" + mImagePath);
        // 图片路径，可以是sd卡上的路径，也可以是asset目录下的路径（使用asset的时候，路径名要以"asset://"开头，如"asset://image.jpg"）

        mDoodleParams.mImagePath = mImagePath;
        // 初始化画笔大小
        // 不是最终的画笔大小，最终画笔大小 = 图片最短边 * 画笔大小比例。取值范围为[0-1]
        String[] dirAndName = ImageUtil.getDirAndFileName(mImagePath);
        // Index 1 of the result is taken as the file name.
        String prefix = dirAndName[1];
        Logger.d(TAG, "initDoodleParams", "fileName=" + prefix);
        prefix.split("\\.");

        // This 1.0 is the ratio described above, not a pixel size.
        mDoodleParams.mPaintUnitSize = Float.parseFloat("1.0");

        // 初始化画笔颜色
        mDoodleParams.mPaintColor = Color.parseColor("#fe415b");

        // 初始化是否支持缩放item
        mDoodleParams.mSupportScaleItem = true;
        // 初始化是否可拖动边界
        mDoodleParams.mIsDrawableOutside = false;
    }
}
