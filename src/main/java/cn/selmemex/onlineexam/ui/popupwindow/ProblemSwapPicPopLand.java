/*
 * Shows a popup that lists a student's answer groups and displays the chosen group's answer
 * images, downloaded one by one and merged into a single zoomable picture. Its size, background
 * and placement follow the screen orientation read at construction. In portrait it is full width
 * and 460dp high at the bottom; otherwise it is 550dp wide and full height at the right edge.
 * Loading runs as a chain: setPic starts it, loadImgUrl requests the next URL or merges, and each
 * download success advances curLoadIndex and calls loadImgUrl again. loadSeq marks each chain so
 * callbacks from an older selection are discarded, and the question type chooses how the images
 * are merged.
 */
package cn.selmemex.onlineexam.ui.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.selmemex.onlineexam.R;
import cn.selmemex.onlineexam.entity.QuestionInfoBean;
import cn.selmemex.onlineexam.entity.StuQuestionInfoBean;
import cn.selmemex.onlineexam.photo.zoom.PhotoView;
import cn.selmemex.onlineexam.ui.adapter.ProblemSwapPicAdapter;
import cn.selmemex.onlineexam.utils.CustomUtil;
import cn.selmemex.onlineexam.utils.DownloadUtil;
import cn.selmemex.onlineexam.utils.ImageCacheUtils;
import cn.selmemex.onlineexam.utils.ScreenUtil;
import cn.selmemex.onlineexam.utils.ToastUtil;
import cn.selmemex.onlineexam.utils.log.Logger;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;


public class ProblemSwapPicPopLand extends PopupWindow {
    private static final String TAG = "ProblemSwapPicPopLand";
    private Context context;
    private RecyclerView contentRv;
    private TextView questIndexTitleTv;
    private ImageView mCloseIv;
    private TextView cancelTv;
    private TextView okTv;
    private PhotoView picPv;
    private int curQuestNo;
    /**
     * Its question type code picks the merge routine, so it must be non-null by the time a chain
     * finishes.
     */
    private QuestionInfoBean curQuestion;
    /**
     * Local file paths of the images downloaded in the current chain, kept in URL order.
     */
    private List<String> mImagePaths = new ArrayList<>();
    /**
     * Position in the URL list of the image being downloaded; reaching the list size triggers the
     * merge.
     */
    private int curLoadIndex;
    private int curSelIndex;
    /**
     * Incremented when a chain starts; callbacks holding an older value return without touching
     * state.
     */
    private int loadSeq;
    private List<List<StuQuestionInfoBean>> dataList = new ArrayList<>();
    private ProblemSwapPicAdapter adapter;

    private ProblemSwapPicPop.OnProblemSwapPicPopListener mOnProblemSwapPicPopListener;
    /**
     * Read once in the constructor; width, height, background and show gravity all depend on this
     * value.
     */
    private int screenOrientation;
    /**
     * Gets a shaped drawable in portrait and a plain white background otherwise.
     */
    private View popRootView;

    public ProblemSwapPicPopLand(Context context, QuestionInfoBean questionInfoBean, int curQuestNo, List<List<StuQuestionInfoBean>> dataList, int curSelIndex, ProblemSwapPicPop.OnProblemSwapPicPopListener listener) {
        this.context = context;
        this.setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        screenOrientation = ScreenUtil.getScreenOrientation(context);
        DisplayMetrics metric = context.getResources().getDisplayMetrics();
        Logger.d(TAG, "onCreate", "metric.widthPixels=" + metric.widthPixels + ", metric.heightPixels=" + metric.heightPixels);
        if (screenOrientation == Configuration.ORIENTATION_PORTRAIT) {
            this.setWidth(metric.widthPixels);
            this.setHeight(ScreenUtil.dip2px(460));
        } else {
            this.setWidth(ScreenUtil.dip2px(550));
            this.setHeight(metric.heightPixels);
        }
        // A background drawable is set so that, with setOutsideTouchable, touches outside can
        // close the popup on platform versions that need one.
        this.setBackgroundDrawable(new BitmapDrawable());
        View view = LayoutInflater.from(context).inflate(R.layout.pop_problem_swap_pic_land, null);

        setContentView(view);

        if (this.dataList == null) {
            this.dataList = new ArrayList<>();
        }
        this.dataList.clear();
        // Only the outer list is copied; the inner group lists are still shared with the caller.
        this.dataList.addAll(dataList);
        this.curSelIndex = curSelIndex;
        this.mOnProblemSwapPicPopListener = listener;
        this.curQuestNo = curQuestNo;
        this.curQuestion = questionInfoBean;
        popRootView = view.findViewById(R.id.pop_root_view);
        if (screenOrientation == Configuration.ORIENTATION_PORTRAIT) {
            popRootView.setBackgroundResource(R.drawable.hw_stu_pop_bg_shape);
        } else {
            popRootView.setBackgroundColor(Color.WHITE);
        }
        contentRv = view.findViewById(R.id.content_rv);
        mCloseIv = view.findViewById(R.id.close_iv);
        picPv = view.findViewById(R.id.pic_pv);
        cancelTv = view.findViewById(R.id.cancel);
        okTv = view.findViewById(R.id.ok);
        questIndexTitleTv = view.findViewById(R.id.quest_index_title_tv);


        // curQuestion and picPv are set before this call, because finishing a chain reads the
        // question type and shows the result in picPv.
        setPic();

        // The adapter receives onItemClickListener; calling its onItemClick switches the displayed
        // group.
        adapter = new ProblemSwapPicAdapter(this.dataList, this.curSelIndex, context, onItemClickListener);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        contentRv.setHasFixedSize(true);
        contentRv.setLayoutManager(layoutManager);
        contentRv.setAdapter(adapter);

        // Close and cancel behave the same: dismiss first, then notify the listener through
        // onDismiss.
        mCloseIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mOnProblemSwapPicPopListener != null) {
                    mOnProblemSwapPicPopListener.onDismiss();
                }
            }
        });
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mOnProblemSwapPicPopListener != null) {
                    mOnProblemSwapPicPopListener.onDismiss();
                }
            }
        });
        // OK only reports the current selection and does not dismiss the popup.
        okTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnProblemSwapPicPopListener != null) {
                    mOnProblemSwapPicPopListener.onOkClick(ProblemSwapPicPopLand.this.curSelIndex);
                }
            }
        });
    }

    /**
     * Both branches inflate the same layout as the parent for showAtLocation; only the gravity
     * differs, bottom in portrait and right otherwise. context must be an Activity, or the cast
     * throws ClassCastException.
     */
    public void show() {
        View rootview;
        if (screenOrientation == Configuration.ORIENTATION_PORTRAIT) {
            rootview = ((Activity) context).getLayoutInflater()
                    .inflate(R.layout.activity_exam_mark_land, null);
            this.showAtLocation(rootview, Gravity.BOTTOM, 0, 0);
        } else {
            rootview = ((Activity) context).getLayoutInflater()
                    .inflate(R.layout.activity_exam_mark_land, null);
            this.showAtLocation(rootview, Gravity.RIGHT, 0, 0);
        }
    }

    /**
     * With a negative index nothing is reset, so the sequence number, the paths and any pending
     * callbacks stay as they were.
     */
    private void setPic() {
        if (curSelIndex >= 0) {
            loadSeq++;
            curLoadIndex = 0;
            mImagePaths.clear();
            List<String> imgArr = getAnswerImg();
            loadImgUrl(imgArr);
        }
    }

    // Downloads the images one after another; once all are done they are merged and shown.
    private void loadImgUrl(List<String> imgArr) {
        // With no URLs this branch runs on the first call and merges an empty path list. Example:
        // with 2 URLs, the second success raises curLoadIndex to 2 and the chain ends here.
        if (curLoadIndex >= imgArr.size()) {
            Logger.d(TAG, "loadImgUrl", "图片全部下载完成" + "curLoadIndex=" + curLoadIndex);
            curLoadIndex = 0;
            String imgPath = CustomUtil.getImgPathByList(mImagePaths);
            // Composition questions are merged with saveMergeBitmapLand and all others with
            // saveMergeBitmap; both write to the path derived from the collected file list.
            if (CustomUtil.isComposition(curQuestion.getQuestionTypeCode())) {
                CustomUtil.saveMergeBitmapLand(mImagePaths, imgPath, context);
            } else {
                CustomUtil.saveMergeBitmap(mImagePaths, imgPath, context);
            }
            setPhotoView(imgPath);


        } else {
            String imageUrl = imgArr.get(curLoadIndex);

            Logger.d(TAG, "loadImgUrl", "开始下载第" + curLoadIndex + "张图片，地址为" + imageUrl);
            String filePath = ImageCacheUtils.getLocalPath(imageUrl);
            File file = new File(filePath);
            // The cache directory is created before the download so the file can be written at
            // filePath.
            File parent = file.getParentFile();
            if (!parent.exists()) {
                parent.mkdirs();
            }
            downloadFile(imageUrl, imgArr);
        }
    }

    private void downloadFile(String imageUrl, List<String> imgArr) {
        String filePath = ImageCacheUtils.getLocalPath(imageUrl);
        File destFile = new File(filePath);
        // Captured now and compared in the callbacks. Example: rows 0 and then 2 are picked
        // quickly, giving seq 1 and then loadSeq 2; a late success for row 0 sees 1 != 2 and is
        // dropped, so it cannot be merged into row 2's picture.
        final int seq = loadSeq;
        Logger.d(TAG, "downloadFile", "imageUrl=" + imageUrl + ", filePath=" + filePath);
        DownloadUtil.get().download(imageUrl, filePath, new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(File file) {
                if (seq != loadSeq) {
                    return;
                }
                Logger.d(TAG, "", "file=" + file.getAbsolutePath());
                Logger.d(TAG, "onSuccess", "第" + curLoadIndex + "张图片下载完成，其地址为" + imageUrl +
                        "， 本地缓存为" + destFile.getAbsolutePath() + ", file=" + file.getAbsolutePath());
                // The path list is emptied when a run starts and when its first image succeeds. This drops
                // paths from an earlier selection and keeps the list in the same order as imgArr.
                if (curLoadIndex == 0) {
                    mImagePaths.clear();
                }
                mImagePaths.add(file.getAbsolutePath());
                for (int i = 0; i < mImagePaths.size(); i++) {
                    Logger.d(TAG, "onSuccess", "图片缓存=" + i + mImagePaths.get(i));
                }
                curLoadIndex++;
                // Requests the next URL, or merges if this was the last one, so downloads within a
                // chain never overlap.
                loadImgUrl(imgArr);
            }

            @Override
            public void onDownloading(long progress, long total) {

            }

            @Override
            public void onDownloadFailed() {
                if (seq != loadSeq) {
                    return;
                }
                // A failure ends the chain without merging; loading resumes only when another row
                // is chosen.
                curLoadIndex = 0;
                ToastUtil.show(context, "加载答题信息出错，请退出重试");
            }
        });
    }

    private List<String> getAnswerImg() {
        List<String> imgArr = new ArrayList<>();
        // The URL string is read straight from the first entry of the group, not from an item info
        // list.
        List<StuQuestionInfoBean> data = dataList.get(curSelIndex);
        if (data != null && data.size() > 0) {
            StuQuestionInfoBean infoBean = data.get(0);
            if (infoBean != null) {
                String imgPath = infoBean.getStuAnswerImgUrl();
                if (!TextUtils.isEmpty(imgPath)) {
                    // several image urls are joined with "@##@"
                    imgArr.addAll(Arrays.asList(imgPath.split("@##@")));
                }
            }
        }
        return imgArr;
    }

    /**
     * Decodes the merged file and turns it upright using its EXIF orientation before display.
     */
    private void setPhotoView(String imgPath) {
        try {
            Bitmap bmp = BitmapFactory.decodeFile(imgPath);
            ExifInterface exifInterface = null;
            try {
                exifInterface = new ExifInterface(imgPath);
            } catch (IOException e) {
                e.printStackTrace();
            }
            int digree = 0;
            if (exifInterface != null) {
                int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
                // Only the three pure rotations are handled; mirrored, transposed or undefined
                // orientations keep the bitmap as decoded.
                switch (orientation) {
                    case ExifInterface.ORIENTATION_ROTATE_90:
                        digree = 90;
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_180:
                        digree = 180;
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_270:
                        digree = 270;
                        break;
                }
            }
            Log.d(TAG, "onPageSelected->imgPath=" + imgPath + ", digree=" + digree);
            if (digree != 0) {
                Matrix m = new Matrix();
                m.postRotate(digree);
                // Rotating by 90 or 270 swaps the dimensions, e.g. 800x1200 becomes 1200x800; the
                // filter flag smooths the result.
                bmp = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), m, true);
            }
            picPv.setImageBitmap(bmp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Row callback given to the adapter: onItemClick stores pos, moves the highlight and restarts
     * loading for that group. The OK and dismiss callbacks are empty.
     */
    private ProblemSwapPicPop.OnProblemSwapPicPopListener onItemClickListener = new ProblemSwapPicPop.OnProblemSwapPicPopListener() {
        @Override
        public void onItemClick(int pos) {
            curSelIndex = pos;
            adapter.setSelectIndex(curSelIndex);
            adapter.notifyDataSetChanged();

            setPic();
        }

        @Override
        public void onOkClick(int selIndex) {

        }

        @Override
        public void onDismiss() {

        }
    };

    /**
     * Declares the same three callbacks as ProblemSwapPicPop's listener; this class's constructor
     * and row handler use that other interface instead.
     */
    public interface OnProblemSwapPicPopListener {
        void onItemClick(int pos);

        void onOkClick(int selIndex);

        void onDismiss();
    }
}
