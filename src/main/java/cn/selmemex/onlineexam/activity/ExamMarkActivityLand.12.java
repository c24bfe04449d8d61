package cn.selmemex.onlineexam.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;

import cn.forward.androids.ScaleGestureDetectorApi27;
import cn.forward.androids.utils.Util;
import cn.hzw.doodle.DoodleColor;
import cn.hzw.doodle.DoodleItemOperate;
import cn.hzw.doodle.DoodleOnTouchGestureListener;
import cn.hzw.doodle.DoodleParams;
import cn.hzw.doodle.DoodlePen;
import cn.hzw.doodle.DoodleShape;
import cn.hzw.doodle.DoodleTouchDetector;
import cn.hzw.doodle.DoodleView;
import cn.hzw.doodle.IDoodleListener;
import cn.hzw.doodle.core.IDoodle;
import cn.hzw.doodle.core.IDoodleColor;
import cn.hzw.doodle.core.IDoodleItemListener;
import cn.hzw.doodle.core.IDoodlePen;
import cn.hzw.doodle.core.IDoodleSelectableItem;
import cn.selmemex.onlineexam.R;
import cn.selmemex.onlineexam.entity.QuestionInfoBean;
import cn.selmemex.onlineexam.entity.StuQuestionInfoBean;
import cn.selmemex.onlineexam.utils.Bimp;
import cn.selmemex.onlineexam.utils.CustomUtil;
import cn.selmemex.onlineexam.utils.PermissionManager;
import cn.selmemex.onlineexam.utils.ScreenUtil;
import cn.selmemex.onlineexam.utils.ToastUtil;
import cn.selmemex.onlineexam.utils.log.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 横屏批阅界面: 涂鸦画布的初始化, 批阅图片的保存, 以及触摸和选择回调.
 */
public class ExamMarkActivityLand extends BaseActivity implements PermissionManager.OnPermissionListener {

    /** 编辑的图片路径. */
    private String mImagePath;

    /** 涂鸦涂抹布局. */
    @BindView(R.id.doodle_container)
    FrameLayout doodleContainer;

    /** 钢笔图标. */
    @BindView(R.id.pen_hand_iv)
    ImageView penHandIv;

    private IDoodle mDoodle;
    private DoodleView mDoodleView;
    private DoodleParams mDoodleParams;

    /** 手势监听器.  */
    private DoodleOnTouchGestureListener mTouchGestureListener;

    /** 画笔大小映射. */
    private Map<IDoodlePen, Float> mPenSizeMap = new HashMap<IDoodlePen, Float>();

    /** 原图路径. */
    private List<String> mImagePaths = new ArrayList<>();

    /**
     * -1 means no scale has been captured. onReady fits the image for any value of 0 or less.
     */
    private float mDoodleLastScale = -1; // 记录重建前图片的缩放大小, 重建后保持原来的缩放大小
    private float mDoodleTranslationX; // 记录重建前图片的X轴坐标, 重建后保持原来的坐标
    private float mDoodleTranslationY; // 记录重建前图片的Y轴坐标, 重建后保持原来的坐标
    /**
     * 0 on both axes means no pinch yet, and onReady then zooms about the bitmap centre.
     */
    private float mTouchCentreX = 0; // 记录缩放手势焦点的X坐标
    private float mTouchCentreY = 0; // 记录缩放手势焦点的Y坐标

    /** 题目分数所在坐标. */
    private int rightOrWrongBmpX;
    private int rightOrWrongBmpY;

    private int scoreBmpX;
    private int scoreBmpY;

    private int textDoodleX;
    private int textDoodleY;

    /** 题目列表. */
    private List<QuestionInfoBean> questList = new ArrayList<>();
    private List<StuQuestionInfoBean> stuQuestList = new ArrayList<>();

    /** 当前批阅的题目下标. */
    private int curQuestIndex = -1;

    /** 当前图片拼接方式. */
    private int curPicMergeType = 2;

    /** 当前批阅得分方式. */
    private int curScoreType = 1;

    /** 是否正在执行提交. */
    private boolean isCommitting = false;

    /** 初始化方法.
     * @param reSetScale : 是否重置图片大小
     */
    private void initDoodle(boolean reSetScale) {

        // curQuestIndex starts at -1, so it must hold a valid index before this runs, or get
        // throws IndexOutOfBoundsException.
        QuestionInfoBean quest = questList.get(curQuestIndex);

        // 组合照片
        if (curPicMergeType == 1) {
            // The merged picture is written to mImagePath before it is decoded, so this step must
            // come first.
            CustomUtil.saveMergeBitmapLand(mImagePaths, mImagePath, this);
        } else {
            CustomUtil.saveMergeBitmap(mImagePaths, mImagePath, this);
        }
        // 添加涂鸦层
        Bitmap bm = BitmapFactory.decodeFile(mImagePath);
        Logger.d("ExamMarkActivityLand", "initDoodle", "bitmap=" + bm + ", mDoodleLastScale=" + mDoodleLastScale);

        // If the merged file cannot be decoded, the screen closes instead of showing an empty
        // canvas.
        if (bm == null) {
            Logger.d("ExamMarkActivityLand", "initDoodle", "bitmap is null! finish");
            finish();
            return;
        }

        // Clear the old view so the container holds only one DoodleView after the addView below.
        if (doodleContainer != null && doodleContainer.getChildCount() > 0) {
            doodleContainer.removeAllViews();
        }
        // Keep the zoom and pan of the view being replaced, but only when reSetScale is false.
        // This must read from the old mDoodle before it is reassigned below; -1 makes onReady fit
        // the image afresh.
        if (mDoodle != null && !reSetScale) {
            mDoodleLastScale = mDoodle.getDoodleScale();
            mDoodleTranslationX = mDoodle.getDoodleTranslationX();
            mDoodleTranslationY = mDoodle.getDoodleTranslationY();
        } else {
            mDoodleLastScale = -1;
        }

        // 创建Doodle
        mDoodle = mDoodleView = new DoodleViewWrapper(this, bm, new IDoodleListener() {
            @Override
            public void onSaved(IDoodle doodle, Bitmap bitmap, final Runnable callback) {
                String savePath = mDoodleParams.mSavePath;
                boolean savePathIsDir = mDoodleParams.mSavePathIsDir;
                File saveFile;
                File saveDir;
                // With no save path, the file goes under DCIM/Doodle with a millisecond timestamp
                // name.
                if (TextUtils.isEmpty(savePath)) {  // 保存路径为空
                    File dcim = new File(Environment.getExternalStorageDirectory(), "DCIM");
                    saveDir = new File(dcim, "Doodle");
                    if (!saveDir.exists()) {
                        saveDir.mkdirs();
                    }
                    saveFile = new File(saveDir, System.currentTimeMillis() + ".jpg");
                } else {
                    if (savePathIsDir) { // 传进来是文件夹
                        saveDir = new File(savePath);
                        saveFile = new File(saveDir, System.currentTimeMillis() + ".jpg");
                    } else { // 传进来的是文件
                        saveFile = new File(savePath);
                        saveDir = saveFile.getParentFile();
                    }
                }

                saveDir.mkdirs();
                FileOutputStream fos = null;

                try {
                    fos = new FileOutputStream(saveFile);
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 95, fos);

                    // Always the first student entry. An empty list throws here and goes through
                    // the catch, which ends the screen with result -111.
                    StuQuestionInfoBean stuQuest = stuQuestList.get(0);
                    Logger.d("ExamMarkActivityLand", "onSaved", "savePath=" + savePath);
                    stuQuest.setCurMarkLocalPath(savePath);

                    // 如果旋转过图片, 保存时需恢复到原图水平角度
                    int rotation = mDoodle.getDoodleRotation();
                    float scale = mDoodle.getDoodleScale();
                    Logger.d("ExamMarkActivityLand", "onSaved", "rotation=" + rotation + ", scale=" + scale);
                    // Only positive rotations are undone, so the split pieces line up with the
                    // unrotated originals.
                    if (rotation > 0) {
                        bitmap = Bimp.rotateBitmap(bitmap, -rotation);
                    }
                    QuestionInfoBean quest = questList.get(curQuestIndex);
                    // 保存拆分后的图片
                    List<String> markList = null;
                    // The split must use the same merge type that initDoodle used to build the
                    // image, or the pieces are cut at the wrong places.
                    if (curPicMergeType == 1) {
                        markList = CustomUtil.saveSplitBitmapLand(bitmap, mImagePaths,ExamMarkActivityLand.this, savePathIsDir);
                    } else {
                        markList = CustomUtil.saveSplitBitmap(bitmap, mImagePaths, ExamMarkActivityLand.this, savePathIsDir);
                    }

                    // 刷新批阅过的图片
                    setMarkLocalImgs(markList);

                    handleCommit();

                } catch (Exception e) {
                    // isCommitting is cleared on both paths. On failure a toast is shown and
                    // onError closes the screen.
                    isCommitting = false;
                    ToastUtil.show(ExamMarkActivityLand.this, "批阅图片保存失败，请稍后重试");
                    e.printStackTrace();
                    onError(-2, e.getMessage());
                } finally {
                    isCommitting = false;
                    Util.closeQuietly(fos);
                }
            }

            // Sets result code -111 and closes the screen.
            public void onError(int i, String s) {
                setResult(-111);
                Logger.d("ExamMarkActivityLand", "onError", "bitmap is null! finish");
                finish();
            }

            @Override
            public void onReady(IDoodle doodle) {
                // Paint size priority: unit size times getUnitSize, then pixel size, then the
                // view's default. For example, a unit size of 6 with a unit of 2 gives 12.
                float paintSize = 0;
                if (mDoodleParams.mPaintUnitSize > 0) {
                    paintSize = mDoodleParams.mPaintUnitSize * mDoodle.getUnitSize();
                }
                if (paintSize <= 0) {
                    if (mDoodleParams.mPaintPixelSize > 0) {
                        paintSize = mDoodleParams.mPaintPixelSize;
                    } else {
                        paintSize = mDoodle.getSize(); // 默认画笔大小
                    }
                }
                mDoodle.setSize(paintSize);
                // Drawing is enabled only while the pen icon is selected; otherwise the view is in
                // edit mode.
                mDoodleView.setEditMode(!penHandIv.isSelected());
                mDoodle.setShape(DoodleShape.HAND_WRITE);
                mDoodle.setColor(new DoodleColor(mDoodleParams.mPaintColor)); // 画笔颜色
                mDoodle.setZoomerScale(mDoodleParams.mZoomerScale);
                mDoodle.setDoodleMinScale(1); // 设置图片最小缩放比例

                Logger.d("ExamMarkActivityLand", "onReady", "mDoodleLastScale=" + mDoodleLastScale
                        + ", mTouchCentreX=" + mTouchCentreX + ", mTouchCentreY=" + mTouchCentreY);

                Bitmap bitmap = doodle.getDoodleBitmap();
                // Translation is applied after the scale, because scaling about a pivot shifts the
                // translation. The pinch focus is in view coordinates, so toX/toY convert it to
                // bitmap coordinates; with no pinch recorded, the bitmap centre is the pivot.
                if (mDoodleLastScale > 0) {
                    // 恢复上次缩放程度
                    if (mTouchCentreX > 0 || mTouchCentreY > 0) {
                        doodle.setDoodleScale(mDoodleLastScale, mDoodleView.toX(mTouchCentreX), mDoodleView.toY(mTouchCentreY));
                    } else {
                        doodle.setDoodleScale(mDoodleLastScale, bitmap.getWidth() / 2, bitmap.getHeight() / 2);
                    }
                    doodle.setDoodleTranslation(mDoodleTranslationX, mDoodleTranslationY);
                } else if (mDoodleLastScale <= 0) { // 初始状态 ,设置图片展示大小

                    DisplayMetrics testMetrics = new DisplayMetrics();
                    getWindowManager().getDefaultDisplay().getMetrics(testMetrics);
                    // 按视图宽度适配, 最大不超过1倍
                    float scale = (float) mDoodleView.getWidth() / (float) bitmap.getWidth();
                    if (scale < 1) {
                        doodle.setDoodleScale(scale, bitmap.getWidth() / 2, bitmap.getHeight() / 2);
                    } else {
                        doodle.setDoodleScale(1, bitmap.getWidth() / 2, bitmap.getHeight() / 2);
                    }
                }
                mTouchGestureListener.setSupportScaleItem(mDoodleParams.mSupportScaleItem);

                // Brush and eraser scale from the current size, and the others from the unit size.
                // For example, a size of 10 gives a brush of 6 and an eraser of 25.
                mPenSizeMap.put(DoodlePen.BRUSH, mDoodle.getSize() * 0.6f);
                mPenSizeMap.put(DoodlePen.MOSAIC, mDoodle.getUnitSize() * 20);
                mPenSizeMap.put(DoodlePen.COPY, mDoodle.getUnitSize() * 20);
                mPenSizeMap.put(DoodlePen.ERASER, mDoodle.getSize() * 2.5f);
                mPenSizeMap.put(DoodlePen.TEXT, mDoodle.getUnitSize() * 16);
                mPenSizeMap.put(DoodlePen.BITMAP, mDoodle.getUnitSize() * 30);


                int i = mDoodleView.getBitmap().getWidth();
                // The tick or cross mark goes at 63% of the bitmap width. For example, a width of
                // 2000 gives 1260, and the score sits 60 dp further right. Both are 45 dp from the
                // top.
                rightOrWrongBmpX = (int) (i * 0.63);

                rightOrWrongBmpY = ScreenUtil.dip2px(45);

                scoreBmpX = rightOrWrongBmpX + ScreenUtil.dip2px(60);
                scoreBmpY = ScreenUtil.dip2px(45);

                textDoodleX = mDoodleView.getBitmap().getWidth() / 2;
                textDoodleY = mDoodleView.getBitmap().getHeight() / 2;

                // 添加默认输入框
                if (curScoreType == 3) {
                    handleScorePointClick();
                    initDoodleText();
                }
            }
        }, null);

        // 创建手势监听
        mTouchGestureListener = new DoodleOnTouchGestureListener(mDoodleView, new DoodleOnTouchGestureListener.ISelectionListener() {
            // Pen, colour and size in use before the first selection. They are captured once, so
            // moving between items keeps the originals, and they are restored when nothing remains
            // selected.
            IDoodlePen mLastPen = null;
            IDoodleColor mLastColor = null;
            Float mSize = null;

            IDoodleItemListener mIDoodleItemListener = new IDoodleItemListener() { // 监听Doodle Item的属性变化
                @Override
                public void onPropertyChanged(int property) {

                    Logger.d("ExamMarkActivityLand", "onPropertyChanged", "property=" + property);
                    IDoodleSelectableItem selectedItem = mTouchGestureListener.getSelectedItem();
                    if (selectedItem == null) {
                        return;
                    }
                }

            };

            @Override
            public void onCreateSelectableItem(IDoodle doodle, float x, float y) {
                Logger.d("ExamMarkActivityLand", "onCreateSelectableItem", "pen=" + mDoodle.getPen() + ", x=" + x + ", y=" + y);
                Bitmap mosaicBitmap = BitmapFactory.decodeFile(mImagePath);
                // Taps are in bitmap coordinates. A tap outside the image creates no item.
                if (!(x >= 0 && x <= mosaicBitmap.getWidth() && y >= 0 && y <= mosaicBitmap.getHeight())) {
                    return;
                }

                if (mDoodle.getPen() == DoodlePen.TEXT) {
                    createDoodleText(null, x, y);
                } else if (mDoodle.getPen() == DoodlePen.BITMAP) {
                    createDoodleBitmap(null, x, y);
                }
            }

            @Override
            public void onSelectedItem(IDoodle doodle, IDoodleSelectableItem selectableItem, boolean selected) {
                if (selected) {
                    if (mLastPen == null) {
                        mLastPen = mDoodle.getPen();
                    }
                    if (mLastColor == null) {
                        mLastColor = mDoodle.getColor();
                    }

                    if (mSize == null) {
                        mSize = mDoodle.getSize();
                    }
                    mDoodleView.setEditMode(true);
                    mDoodle.setPen(selectableItem.getPen());
                    mDoodle.setColor(selectableItem.getColor());
                    mDoodle.setSize(selectableItem.getSize());

                    // Added on select and removed on deselect, so an item holds the listener only
                    // while it is selected.
                    selectableItem.addItemListener(mIDoodleItemListener);
                } else {
                    selectableItem.removeItemListener(mIDoodleItemListener);
                    if (mTouchGestureListener.getSelectedItem() == null) { // 没有选择的item
                        if (mLastPen != null) { // 恢复画笔
                            mDoodle.setPen(mLastPen);
                            mLastPen = null;
                        }
                        if (mLastColor != null) { // 恢复颜色
                            mDoodle.setColor(mLastColor);
                            mLastColor = null;
                        }
                        if (mSize != null) { // 恢复画笔大小
                            mDoodle.setSize(mSize);
                            mSize = null;
                        }
                    }
                }
            }

            @Override
            public void onItemOperate(IDoodle doodle, IDoodleSelectableItem selectableItem, DoodleItemOperate operate) {
                Logger.d("ExamMarkActivityLand", "onItemOperate", "curScoreType=" + curScoreType + ", operate=" + operate);
                // Remove, plus and minus on items edit the score text only in score type 3.
                if (curScoreType != 3) {
                    return;
                }

                if (operate == DoodleItemOperate.REMOVE) {
                    removeDoodleText();
                } else if (operate == DoodleItemOperate.PLUS || operate == DoodleItemOperate.MINUS) {
                    editDoodleText(operate);
                }
            }
        }) {
            @Override
            public void setSupportScaleItem(boolean s) {
                super.setSupportScaleItem(s);
            }

            @Override
            public boolean onScale(ScaleGestureDetectorApi27 detector) {
                // Record the pinch focus in view coordinates, so a rebuilt view can zoom about the
                // same point.
                mTouchCentreX = detector.getFocusX();
                mTouchCentreY = detector.getFocusY();
                return super.onScale(detector);
            }
        };

        DoodleTouchDetector detector = new DoodleTouchDetector(getApplicationContext(), mTouchGestureListener);
        mDoodleView.setDefaultTouchDetector(detector);
        mDoodle.setIsDrawableOutside(mDoodleParams.mIsDrawableOutside); // 设置是否可以把doodle推到屏幕外

        doodleContainer.addView(mDoodleView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        mDoodle.setDoodleMinScale(mDoodleParams.mMinScale); // 设置图片最小缩放比例
        mDoodle.setDoodleMaxScale(mDoodleParams.mMaxScale); // 设置图片最大缩放比例
    }

    /**
     * Returns false for eraser, bitmap, copy and mosaic pens, and true for all others.
     */
    private boolean canChangeColor(IDoodlePen pen) {
        return pen != DoodlePen.ERASER && pen != DoodlePen.BITMAP && pen != DoodlePen.COPY && pen != DoodlePen.MOSAIC;
    }
}
