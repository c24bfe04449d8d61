package cn.selmemex.onlineexam.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import cn.hzw.doodle.DoodleParams;
import cn.hzw.doodle.core.IDoodle;
import cn.selmemex.onlineexam.R;
import cn.selmemex.onlineexam.entity.StuQuestionInfoBean;
import cn.selmemex.onlineexam.entity.StuQuestionInfoItemBean;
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

public class ExamMarkActivity extends BaseActivity implements PermissionManager.OnPermissionListener
{

    @BindView(R.id.doodle_container)
    FrameLayout doodleContainer;
    @BindView(R.id.no_answer_tv)
    TextView noAnswerTv;

    private IDoodle mDoodle;
    private DoodleParams mDoodleParams;
    private String mImagePath;
    private List<String> mImagePaths = new ArrayList<>();


    private int[] mFuncIds = {R.id.pen_hand_iv};

    private boolean isShowMarkingImg = false;
    private boolean hasLoadImg = false;

    private List<StuQuestionInfoBean> stuQuestList = new ArrayList<>();

    /**
     * Cleared on every way a load ends: all images loaded, nothing to load, or a download failed.
     */
    private boolean isChangingStu = false; //是否正在加载之前或者之后的学生

    // 去掉分数末尾的 ".0"
    private String getFormatScore(String scoreStr) {
        if (!TextUtils.isEmpty(scoreStr)) {
            // The split is on a literal dot. "85.0" becomes "85", while "85.5" and "85.00" are
            // returned unchanged. Null or empty input is returned as is.
            String[] ss = scoreStr.split("\\.");
            if (ss != null && ss.length == 2 && "0".equals(ss[1])) {
                scoreStr = ss[0];
            }
        }
        return scoreStr;
    }

    private void setSingleSelected(int selectedId) {
        // Only one tool can be selected at a time. The matching id is selected and every other id
        // is deselected.
        for (int i : mFuncIds) {
            Logger.d("ExamMarkActivity", "setSingleSelected", "selectedId=" + selectedId + ", funcId=" + i);
            if (i == selectedId) {
                findViewById(i).setSelected(true);
            } else {
                findViewById(i).setSelected(false);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    //需要答题图片时加载答题图片
    //否则如果有批改记录，加载批改图片，没有批改记录，加载答题图片
    private void loadDoodleImg(boolean isFirstOpen) {
        // The previous drawing is cleared before another image set is loaded.
        if (mDoodle != null) {
            mDoodle.clear();
        }
        List<String> answerImgList = getAnswerImg();
        List<String> markImgList = new ArrayList<>();
        isShowMarkingImg = false;
        // On first open, the student's answer images are always shown. On later loads, the
        // teacher's marking images take priority when there are any.
        if (!isFirstOpen) { //如果有批改记录，加载批改图片，没有批改记录，加载答题图片
            List<String> tchMarkImgs = getTchMarkImg();
            if(tchMarkImgs != null && tchMarkImgs.size() > 0){
                markImgList.addAll(tchMarkImgs);
                isShowMarkingImg = true;
            }else {
                markImgList.addAll(answerImgList);
            }
        }else{ //加载答题图片
            markImgList.addAll(answerImgList);
        }
        // With no image to show, the doodle area is hidden and the pen is disabled, so the user
        // cannot draw on nothing.
        if (markImgList.size() == 0) {
                isChangingStu = false;
                hasLoadImg = false;
                findViewById(R.id.pen_hand_iv).setSelected(false);
                findViewById(R.id.pen_hand_iv).setEnabled(false);
                doodleContainer.setVisibility(View.GONE);
                noAnswerTv.setVisibility(View.VISIBLE);
            return;
        }
        findViewById(R.id.pen_hand_iv).setEnabled(true);
        doodleContainer.setVisibility(View.VISIBLE);
        noAnswerTv.setVisibility(View.GONE);
        hasLoadImg = true;
        showProgressDialog("正在加载答题信息...", false);
        // The index and path list are reset before the chain starts, because downloadFile reads
        // curLoadIndex to decide whether to clear and append.
        curLoadIndex = 0;
        clearGlidePic();
        mImagePaths.clear();
        loadImgUrl(markImgList);
    }

    private void loadImgUrl(List<String> markImgList) {
        // Runs once every URL has succeeded. It resets the index for the next load, and only then
        // builds the doodle from the collected paths.
        if (curLoadIndex >= markImgList.size()) {
            Logger.d("ExamMarkActivity", "loadImgUrl", "图片全部下载完成curLoadIndex=" + curLoadIndex);
            hideProgressDialog();
            curLoadIndex = 0;
            initDoodleParams();
            initDoodle();
            isChangingStu = false;
        } else {
            String answerImgUrl = markImgList.get(curLoadIndex);
            Logger.d("ExamMarkActivity", "loadImgUrl", "开始下载第" + curLoadIndex + "张图片，地址为" + answerImgUrl);
            String filePath = ImageCacheUtils.getLocalPath(answerImgUrl);
            // The cache file's parent folder is created first so the download has a directory to
            // write into.
            File filePath1 = new File(filePath).getParentFile();
            if (!filePath1.exists()) {
                filePath1.mkdirs();
            }
            downloadFile(answerImgUrl, markImgList);
        }
    }

    private int curLoadIndex;//正在下载第几张图片

    private void downloadFile(final String imageUrl, final List<String> markImgList) {
        String filePath = ImageCacheUtils.getLocalPath(imageUrl);
        final File localPath = new File(filePath);
        Logger.d("ExamMarkActivity", "downloadFile", "imageUrl=" + imageUrl + ", filePath=" + filePath);
        DownloadUtil.get().download(imageUrl, filePath, new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(File file) {
                Logger.d("ExamMarkActivity", "", "file=" + file.getAbsolutePath());
                Logger.d("ExamMarkActivity", "onSuccess", "第" + curLoadIndex + "张图片下载完成，其地址为" + imageUrl + "， 本地缓存为" + localPath.getAbsolutePath() + ", file=" + file.getAbsolutePath());
                // Index 0 marks the start of a new sequence, so paths from an earlier student or
                // load are dropped here.
                if (curLoadIndex == 0) {
                    mImagePaths.clear();
                }
                mImagePaths.add(file.getAbsolutePath());
                for (int i = 0; i < mImagePaths.size(); i++) {
                    Logger.d("ExamMarkActivity", "onSuccess", "图片缓存=" + i + mImagePaths.get(i));
                }
                // Images download one at a time, and the next one starts only after this success,
                // so mImagePaths keeps the same order as markImgList.
                curLoadIndex++;
                loadImgUrl(markImgList);
            }

            @Override
            public void onDownloading(long progress, long total) {
            }

            @Override
            public void onDownloadFailed() {
                isChangingStu = false;
                hideProgressDialog();
                curLoadIndex = 0;
                hasLoadImg = false;
                findViewById(R.id.pen_hand_iv).setSelected(false);
                findViewById(R.id.pen_hand_iv).setEnabled(false);
                doodleContainer.setVisibility(View.GONE);
                noAnswerTv.setVisibility(View.VISIBLE);
                findViewById(R.id.pen_hand_iv).setEnabled(false);
            }
        });

    }

    private List<String> imgUrls = new ArrayList<>();

    private List<String> getAnswerImg() {
        List<String> answerImgs = new ArrayList<>();
        // Requires stuQuestList to hold at least one entry. get(0) throws
        // IndexOutOfBoundsException on an empty list, and the same holds for the other helpers
        // below.
        StuQuestionInfoBean stuQuestionInfoBean = stuQuestList.get(0);
        if (stuQuestionInfoBean != null) {
            if (stuQuestionInfoBean.getItemInfoList() != null && stuQuestionInfoBean.getItemInfoList().size() > 0) {
                String stuAnswerImgUrl = ((StuQuestionInfoItemBean) stuQuestionInfoBean.getItemInfoList().get(0)).getStuAnswerImgUrl();
                if (!TextUtils.isEmpty(stuAnswerImgUrl)) {
                    // One field can hold several image URLs joined by "@##@". Each piece becomes
                    // one list entry.
                    answerImgs.addAll(Arrays.asList(stuAnswerImgUrl.split("@##@")));
                }
            }
        }
        return answerImgs;
    }

    private List<String> getTchMarkImg() {
        List<String> tchMarkImgs = new ArrayList<>();
        StuQuestionInfoBean stuQuestionInfoBean = stuQuestList.get(0);
        if (stuQuestionInfoBean != null) {
            String tchMarkingImgUrl = stuQuestionInfoBean.getTchMarkingImgUrl();
            if (!TextUtils.isEmpty(tchMarkingImgUrl)) {
                tchMarkImgs.addAll(Arrays.asList(tchMarkingImgUrl.split("@##@")));
            }
        }
        return tchMarkImgs;
    }

    private String getMarkLocalImg() {
        String markLocalPath = "";
        StuQuestionInfoBean stuQuestionInfoBean = stuQuestList.get(0);
        if (stuQuestionInfoBean != null) {
            markLocalPath = stuQuestionInfoBean.getCurMarkLocalPath();
        }
        return markLocalPath;
    }

    private List<String> getMarkLocalImgs() {
        List<String> markLocalPaths = new ArrayList<>();
        StuQuestionInfoBean stuQuestionInfoBean = stuQuestList.get(0);
        if (stuQuestionInfoBean != null) {
            String markLocalPathStr = stuQuestionInfoBean.getMarkLocalPaths();
            if (!TextUtils.isEmpty(markLocalPathStr)) {
                markLocalPaths.addAll(Arrays.asList(markLocalPathStr.split("@##@")));
            }
        }
        return markLocalPaths;
    }

    private void setMarkLocalImgs(List<String> markLocalPaths) {
        String markImgPaths = "";
        if (markLocalPaths != null && markLocalPaths.size() > 0) {
            for (String markUrl : markLocalPaths) {
                markImgPaths += markUrl + "@##@";
            }
            // Drops the trailing four-character "@##@" left by the loop, so ["a", "b"] becomes
            // "a@##@b". An empty or null list stores "".
            markImgPaths = markImgPaths.substring(0, markImgPaths.length() - 4);
        }

        StuQuestionInfoBean stuQuestionInfoBean = stuQuestList.get(0);
        if (stuQuestionInfoBean != null) {
            stuQuestionInfoBean.setMarkLocalPaths(markImgPaths);
        }
    }

    private void setTchMarkImgs(List<String> localBitmapFilePaths) {
        String markImgPaths = "";
        if (localBitmapFilePaths != null && localBitmapFilePaths.size() > 0) {
            for (String markUrl : localBitmapFilePaths) {
                markImgPaths += markUrl + "@##@";
            }
            // Same trim as setMarkLocalImgs: ["x.jpg", "y.jpg"] is stored as "x.jpg@##@y.jpg".
            markImgPaths = markImgPaths.substring(0, markImgPaths.length() - 4);
        }

        StuQuestionInfoBean stuQuestionInfoBean = stuQuestList.get(0);
        if (stuQuestionInfoBean != null) {
            stuQuestionInfoBean.setTchMarkingImgUrl(markImgPaths);
        }
    }

    private void initDoodleParams() {
        mDoodleParams = new DoodleParams();
        mDoodleParams.mIsFullScreen = false;
        mImagePath = CustomUtil.getImgPathByList(mImagePaths);
        mDoodleParams.mImagePath = mImagePath;
        String[] dirAndFileName = ImageUtil.getDirAndFileName(mImagePath);
        String fileName = dirAndFileName[1];
        // The save name is the current millis followed by the file name up to its first dot, plus
        // ".jpg". For example, "ans.png" gives "<millis>ans.jpg". A name without a dot is used
        // whole.
        String[] split = fileName.split("\\.");
        if (split != null && split.length >= 1) {
            mDoodleParams.mSavePath = ImageUtil.getCompressedPath(System.currentTimeMillis() + split[0] + ".jpg");
        } else {
            mDoodleParams.mSavePath = ImageUtil.getCompressedPath(System.currentTimeMillis() + ".jpg");
        }

        mDoodleParams.mPaintUnitSize = 1f;
        mDoodleParams.mPaintColor = Color.parseColor("#fe415b");
        mDoodleParams.mSupportScaleItem = true;
        mDoodleParams.mIsDrawableOutside = true; // 是否支持手指可以绘制到图片外面
    }
}
