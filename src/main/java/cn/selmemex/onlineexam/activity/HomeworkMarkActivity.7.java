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
import cn.selmemex.onlineexam.entity.HomeMissIdBean;
import cn.selmemex.onlineexam.entity.QuestionX;
import cn.selmemex.onlineexam.enums.ExamMarkPreloadStage;
import cn.selmemex.onlineexam.utils.CustomUtil;
import cn.selmemex.onlineexam.utils.DownloadUtil;
import cn.selmemex.onlineexam.utils.ImageCacheUtils;
import cn.selmemex.onlineexam.utils.ImageUtil;
import cn.selmemex.onlineexam.utils.PermissionManager;
import cn.selmemex.onlineexam.utils.log.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class HomeworkMarkActivity extends BaseActivity implements PermissionManager.OnPermissionListener {
    private DoodleParams mDoodleParams;
    // 当前加载图片的索引
    private int curLoadIndex;
    //当前下载到了第几页
    private int curPreloadIndex;
    private List<String> mImagePaths = new ArrayList<>();
    private ExamMarkPreloadBean preloadBean = new ExamMarkPreloadBean();
    // 是否正在预加载图片
    private boolean isPreloadImg = false;
    /**
     * Local files from the current preload run, in the same order as imgUrls.
     */
    private List<String> mPreloadImagePaths = new ArrayList<>();
    private HomeMissIdBean stuQuestUnified;
    @BindView(R.id.no_answer_tv)
    TextView noAnswerTv;
    @BindView(R.id.pen_hand_iv)
    ImageView penHandIv;
    @BindView(R.id.doodle_container)
    FrameLayout doodleContainer;

    /**
     * 是否已加载图片
     */
    private boolean hasLoadImg = false;

    private List<String> imgUrls = new ArrayList<>();

    private String mImagePath;

    /**
     * 预下载文件
     */
    private void preDownloadFile(final String imageUrl, final List<String> imgUrls, final QuestionX quest, final boolean isEfficient) {
        String filePath = ImageCacheUtils.getLocalPath(imageUrl);
        final File destFile = new File(filePath);
        Logger.d("HomeworkMarkActivity", "preDownloadFile", "imageUrl=" + imageUrl + ", filePath=" + filePath);
        DownloadUtil.get().download(imageUrl, filePath, new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(File file) {
                Logger.d("HomeworkMarkActivity", "", "file=" + file.getAbsolutePath());
                Logger.d("HomeworkMarkActivity", "onSuccess", "第" + curLoadIndex + "张图片下载完成，其地址为" + imageUrl + "， 本地缓存为" +
                        destFile.getAbsolutePath() + ", file=" + file.getAbsolutePath());
                // A new preload run starts at index 0, so paths left from an earlier run are
                // dropped before the first one is added.
                if (curPreloadIndex == 0) {
                    mPreloadImagePaths.clear();
                }

                // Only the URL expected at the current index is accepted. A result for any other
                // URL returns without adding a path or moving the index, so the local paths stay
                // in the same order as imgUrls.
                String imgUrl = imgUrls.get(curPreloadIndex);
                if (TextUtils.isEmpty(imageUrl) || TextUtils.isEmpty(imgUrl) || !imageUrl.equals(imgUrl)) {
                    return;
                }

                // The index moves forward only after the path is stored, so
                // mPreloadImagePaths.size() equals curPreloadIndex within a run.
                mPreloadImagePaths.add(file.getAbsolutePath());
                curPreloadIndex++;
                preloadImgUrlUnified(quest, imgUrls, isEfficient);
            }

            @Override
            public void onDownloading(long completed, long total) {
            }

            @Override
            public void onDownloadFailed() {
                // Any failed page resets the whole run. The next attempt starts again from the
                // first URL with an empty path list.
                isPreloadImg = false;
                curPreloadIndex = 0;
                mPreloadImagePaths.clear();
                preloadBean.setLoadStage(ExamMarkPreloadStage.PRE_LOAD_PIC_FAIL);
                // The UI changes only if something is already waiting for these images. In that
                // case the no-answer text is shown and the pen is turned off instead of the doodle
                // view.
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

    /**
     * This returns the bean's own list, not a copy, and needs stuQuestUnified to be set.
     */
    private List<String> getAnswerImg() {
        return stuQuestUnified.getStuAnswerImgUrl();
    }

    private List<String> getTchMarkImg() {
        return stuQuestUnified.getTchMarkingImgUrl();
    }

    /**
     * 获取预加载图片
     *
     * @return 预加载答案图片
     */
    private List<String> getPreloadAnswerImgUnified(boolean isEfficient) {
        // This never returns null. Any missing level of the preload data gives an empty list, and
        // otherwise the result is a new list holding the URLs.
        List<String> answerImg = new ArrayList<>();

        if (null == preloadBean) {
            return answerImg;
        }

        List<HomeMissIdBean> homeMissIdBeanList = new ArrayList<>();

        // In efficient mode only the first entry of the data list is used.
        if (isEfficient) {
            if (null == preloadBean.getEfficientMissInfoRet() || null == preloadBean.getEfficientMissInfoRet().getData()
                    || preloadBean.getEfficientMissInfoRet().getData().size() <= 0) {
                return answerImg;
            }

            homeMissIdBeanList.addAll(preloadBean.getEfficientMissInfoRet().getData());

        }else {
            if (null == preloadBean.getStuInfoUnified() || null == preloadBean.getStuInfoUnified().getData()) {
                return answerImg;
            }

            homeMissIdBeanList.add(preloadBean.getStuInfoUnified().getData());

        }


        if (homeMissIdBeanList.size() <= 0) {
            return answerImg;
        }
        HomeMissIdBean tempStuInfo = homeMissIdBeanList.get(0);
        if (null == tempStuInfo || null == tempStuInfo.getStuAnswerImgUrl() || tempStuInfo.getStuAnswerImgUrl().size() <= 0) {
            return answerImg;
        }

        answerImg.addAll(tempStuInfo.getStuAnswerImgUrl());

        return answerImg;
    }

    /**
     * Same rules as getPreloadAnswerImgUnified, but for the teacher marking URLs.
     */
    private List<String> getPreloadTchMarkImgUnified (boolean isEfficient) {
        List<String> tchMarkImg = new ArrayList<>();

        if (null == preloadBean) {
            return tchMarkImg;
        }

        List<HomeMissIdBean> homeMissIdBeanList = new ArrayList<>();

        if (isEfficient) {
            if (null == preloadBean.getEfficientMissInfoRet() || null == preloadBean.getEfficientMissInfoRet().getData()
                    || preloadBean.getEfficientMissInfoRet().getData().size() <= 0) {
                return tchMarkImg;
            }

            homeMissIdBeanList.addAll(preloadBean.getEfficientMissInfoRet().getData());

        }else {
            if (null == preloadBean.getStuInfoUnified() || null == preloadBean.getStuInfoUnified().getData()) {
                return tchMarkImg;
            }

            homeMissIdBeanList.add(preloadBean.getStuInfoUnified().getData());

        }


        if (homeMissIdBeanList.size() <= 0) {
            return tchMarkImg;
        }
        HomeMissIdBean tempStuInfo = homeMissIdBeanList.get(0);
        if (null == tempStuInfo || null == tempStuInfo.getTchMarkingImgUrl() || tempStuInfo.getTchMarkingImgUrl().size() <= 0) {
            return tchMarkImg;
        }

        tchMarkImg.addAll(tempStuInfo.getTchMarkingImgUrl());

        return tchMarkImg;
    }

    private List<String> getMarkLocalImgs() {
        return stuQuestUnified.getMarkLocalPaths();
    }

    private void setMarkLocalImgs(List<String> markUrlList) {

        stuQuestUnified.setMarkLocalPaths(markUrlList);
    }

    private void setTchMarkImgs(List<String> markUrlList) {
        stuQuestUnified.setTchMarkingImgUrl(markUrlList);
    }


    private void initDoodleParams() {
        mDoodleParams = new DoodleParams();
        mDoodleParams.mIsFullScreen = false;

        // The doodle view gets a single path picked from mImagePaths by CustomUtil.
        mImagePath = CustomUtil.getImgPathByList(mImagePaths);
        Logger.d("HomeworkMarkActivity", "initDoodleParams", "mImagePath=" + mImagePath);

        mDoodleParams.mImagePath = mImagePath;
        // Element 1 of the result is taken as the file name.
        String fileName = ImageUtil.getDirAndFileName(mImagePath)[1];
        Logger.d("HomeworkMarkActivity", "initDoodleParams", "fileName=" + fileName);
        // The dot is escaped because split takes a regular expression.
        String[] fileName1 = fileName.split("\\.");
        mDoodleParams.mPaintUnitSize = 1;
        mDoodleParams.mPaintColor = android.graphics.Color.parseColor("#fe415b");
        mDoodleParams.mSupportScaleItem = true;
        mDoodleParams.mIsDrawableOutside = false;
    }

}
