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
import cn.hzw.doodle.DoodleBitmap;
import cn.hzw.doodle.DoodleColor;
import cn.hzw.doodle.DoodleItemOperate;
import cn.hzw.doodle.DoodleOnTouchGestureListener;
import cn.hzw.doodle.DoodleParams;
import cn.hzw.doodle.DoodlePen;
import cn.hzw.doodle.DoodleShape;
import cn.hzw.doodle.DoodleText;
import cn.hzw.doodle.DoodleTouchDetector;
import cn.hzw.doodle.DoodleView;
import cn.hzw.doodle.IDoodleListener;
import cn.hzw.doodle.core.IDoodle;
import cn.hzw.doodle.core.IDoodleColor;
import cn.hzw.doodle.core.IDoodleItemListener;
import cn.hzw.doodle.core.IDoodlePen;
import cn.hzw.doodle.core.IDoodleSelectableItem;
import cn.selmemex.onlineexam.R;
import cn.selmemex.onlineexam.entity.HomeMissIdBean;
import cn.selmemex.onlineexam.ui.adapter.exammark.AnswerMarkScoreAdapterUnified;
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
 * 试题单独批阅界面，只有单个试题，进行批阅操作
 */
public class HomeworkMarkActivity extends BaseActivity implements PermissionManager.OnPermissionListener {

    //<editor-fold desc="---------------------------------画图板相关start-------------------------------">
    @BindView(R.id.doodle_container)
    FrameLayout doodleContainer;

    private Map<IDoodlePen, Float> mPenSizeMap = new HashMap<>();

    private IDoodle mDoodle;
    private DoodleParams mDoodleParams;
    private DoodleView mDoodleView;
    /**
     * 是否笔涂模式
     */
    @BindView(R.id.pen_hand_iv)
    ImageView penHandIv;

    private String mImagePath;//合并后的图片路径
    private List<String> mImagePaths = new ArrayList<>();
    /**
     * -1 means there is no earlier scale to restore, and onReady fits the image to the view width.
     */
    private float mDoodleLastScale = -1;
    /**
     * Last pinch focus in view coordinates; (0,0) means none recorded.
     */
    private float mTouchCentreX = 0, mTouchCentreY = 0;
    private float mDoodleTranslationX, mDoodleTranslationY;

    private DoodleOnTouchGestureListener mTouchGestureListener;

    private int curFuncId = 0;
    private Map<String, IDoodleSelectableItem> canRemoveDoodleItem = new HashMap<>();

    /**
     * 加上通用打分的操作栏，就是完整的分值集合（作为参考值，允许不一致）
     */
    private List<Float> allScoreWithCommonList = new ArrayList<>();
    private int rightOrWrongBmpX, rightOrWrongBmpY;
    private int scoreBmpX, scoreBmpY;

    /**
     * 1 merges and splits horizontally; any other value works vertically.
     */
    private int curPicMergeType = 2;//默认是纵向拼接，1为横向拼接

    private int curScoreType = 1;
    private AnswerMarkScoreAdapterUnified answerMarkScoreAdapter;

    private HomeMissIdBean stuQuestUnified;
    private boolean isCommitting = false;
    private int curScorePointSelPos = -1;

    private void initDoodle(boolean isQuestChanged) {
        if (curPicMergeType == 1) {
            CustomUtil.saveMergeBitmapLand(mImagePaths, mImagePath, this);// 横向
        } else {
            CustomUtil.saveMergeBitmap(mImagePaths, mImagePath, this);
        }

        // The merged image must decode, or the screen closes.
        Bitmap bitmap = BitmapFactory.decodeFile(mImagePath);
        Logger.d("HomeworkMarkActivity", "initDoodle", "mImagePath=" + mImagePath);
        Logger.d("HomeworkMarkActivity", "initDoodle", "bitmap=" + bitmap + ", mDoodleLastScale=" + mDoodleLastScale);
        if (bitmap == null) {
            Logger.d("HomeworkMarkActivity", "initDoodle", "bitmap is null! finish");
            finish();
            return;
        }

        // Clears the previous doodle view before a new one is added further down.
        if (doodleContainer != null) {
            if (doodleContainer.getChildCount() > 0)
                doodleContainer.removeAllViews();
        }

        // The old view's scale and translation are read before mDoodle is replaced, and only when
        // the same question is redrawn; a new question resets to -1 so onReady fits the image
        // again.
        if (mDoodle != null && !isQuestChanged) {
            mDoodleLastScale = mDoodle.getDoodleScale();
            mDoodleTranslationX = mDoodle.getDoodleTranslationX();
            mDoodleTranslationY = mDoodle.getDoodleTranslationY();
        } else {
            mDoodleLastScale = -1;
        }
        mDoodle = mDoodleView = new DoodleViewWrapper(this, bitmap, new IDoodleListener() {
            @Override
            public void onSaved(IDoodle doodle, Bitmap bitmap, final Runnable finishCallback) {
                FileOutputStream fos = null;
                String savePath = mDoodleParams.mSavePath;
                boolean isDir = mDoodleParams.mSavePathIsDir;

                File savePathFile;
                File tempPathDir;
                // Empty path: a timestamped JPEG under DCIM/Doodle. Directory path: a timestamped
                // JPEG inside it. Otherwise the path is the file itself.
                if (TextUtils.isEmpty(savePath)) {
                    File fileDir = new File(Environment.getExternalStorageDirectory(), "DCIM");
                    tempPathDir = new File(fileDir, "Doodle");
                    if (!tempPathDir.exists()) {
                        tempPathDir.mkdirs();
                    }
                    savePathFile = new File(tempPathDir, System.currentTimeMillis() + ".jpg");
                } else if (isDir) {
                    tempPathDir = new File(savePath);
                    savePathFile = new File(tempPathDir, System.currentTimeMillis() + ".jpg");
                } else {
                    savePathFile = new File(savePath);
                    tempPathDir = savePathFile.getParentFile();
                }

                // Creates the target directory before FileOutputStream opens the file.
                tempPathDir.mkdirs();

                try {
                    // 保存圖片
                    fos = new FileOutputStream(savePathFile);

                    // JPEG at quality 95.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 95, fos);
                    String path = savePath;
                    Logger.d("HomeworkMarkActivity", "onSaved", "savePath=" + path);

                    stuQuestUnified.setCurMarkLocalPath(savePath);

                    //***************************************开始切割图片***************************************
                    int rotation = mDoodle.getDoodleRotation();
                    float scale = mDoodle.getDoodleScale();
                    Logger.d("HomeworkMarkActivity", "onSaved", "rotation=" + rotation + ", scale=" + scale);

                    List<String> paths;//切割后的图片路径
                    // Only a positive rotation is undone, so the split works on the same layout
                    // that was merged from the source images.
                    if (rotation > 0) {
                        //旋转过的图片，先反向旋转回来再切割
                        bitmap = Bimp.rotateBitmap(bitmap, -rotation);
                    }

                    // The split direction must match the merge direction used in initDoodle, or
                    // the pieces would not line up with mImagePaths.
                    if (curPicMergeType == 1) {
                        paths = CustomUtil.saveSplitBitmapLand(bitmap, mImagePaths, HomeworkMarkActivity.this, isDir);//横向
                    } else {
                        paths = CustomUtil.saveSplitBitmap(bitmap, mImagePaths, HomeworkMarkActivity.this, isDir);
                    }
                    //更新切割后的批阅图片
                    setMarkLocalImgs(paths);

                    //***************************************开始提交了***************************************
                    handleCommit();

                } catch (Exception e) {
                    isCommitting = false;
                    ToastUtil.show(HomeworkMarkActivity.this, "批阅图片保存失败，请稍后重试");
                    e.printStackTrace();
                    // Sets result -111 and closes the screen.
                    onError(-2, e.getMessage());
                } finally {
                    // This runs after handleCommit returns as well as after a failure, so
                    // isCommitting is always cleared once onSaved ends.
                    isCommitting = false;
                    Util.closeQuietly(fos);
                }
            }

            @Override
            public void onReady(IDoodle doodle) {
                // Paint size precedence: unit size times the view's unit size, then a fixed pixel
                // size, then the view's default size.
                float mDoodlePaintSize = 0;
                if (mDoodleParams.mPaintUnitSize > 0) {
                    mDoodlePaintSize = mDoodleParams.mPaintUnitSize * mDoodle.getUnitSize();
                }
                if (mDoodlePaintSize <= 0) {
                    if (mDoodleParams.mPaintPixelSize > 0) {
                        mDoodlePaintSize = mDoodleParams.mPaintPixelSize;
                    } else {
                        mDoodlePaintSize = mDoodle.getSize();// default size
                    }
                }
                mDoodle.setSize(mDoodlePaintSize);

                //笔涂模式下可以画线
                mDoodleView.setEditMode(!penHandIv.isSelected());

                // 画笔形狀
                mDoodle.setShape(DoodleShape.HAND_WRITE);

                // 默认畫筆顏色
                mDoodle.setColor(new DoodleColor(mDoodleParams.mPaintColor));

                // 放大镜倍数
                mDoodle.setZoomerScale(mDoodleParams.mZoomerScale);

                //设置被编辑的图片，最小的缩放比例不能小于原图大小
                mDoodle.setDoodleMinScale(1f);
                Logger.d("HomeworkMarkActivity", "onReady", "mDoodleLastScale=" + mDoodleLastScale + ", mTouchCentreX=" + mTouchCentreX + ", mTouchCentreY=" + mTouchCentreY);
                //获取doodle中的bitmap
                Bitmap bitmap = doodle.getDoodleBitmap();
                // Restores the previous zoom around the last pinch focus, converted from view to
                // bitmap coordinates with toX/toY. If no focus was recorded (both 0), the bitmap
                // centre is used instead.
                if (mDoodleLastScale > 0) {
                    if (mTouchCentreX > 0 || mTouchCentreY > 0) {
                        doodle.setDoodleScale(mDoodleLastScale, mDoodleView.toX(mTouchCentreX), mDoodleView.toY(mTouchCentreY));
                    } else {
                        doodle.setDoodleScale(mDoodleLastScale, bitmap.getWidth() / 2, bitmap.getHeight() / 2);
                    }
                    // 设置平移
                    doodle.setDoodleTranslation(mDoodleTranslationX, mDoodleTranslationY);
                } else {//如果是第一次涂鸦并且图片宽度大于控件宽度，则将图片缩放到控件宽度并居中
                    if (mDoodleLastScale <= 0) {
                        DisplayMetrics dm = new DisplayMetrics();
                        getWindowManager().getDefaultDisplay().getMetrics(dm);

                        //计算为了保证图片的宽度不大于控件宽度，所需要缩放的比例
                        float scale1 = (float) mDoodleView.getWidth() / (float) bitmap.getWidth();
                        if (scale1 < 1) {
                            //setDoodleScale中的后两个参数是缩放时的中心点坐标，缩放并居中显示（所以是图片宽度/2）
                            doodle.setDoodleScale(scale1, bitmap.getWidth() / 2, bitmap.getHeight() / 2);
                        } else {
                            doodle.setDoodleScale(1, bitmap.getWidth() / 2, bitmap.getHeight() / 2);
                        }
                    }
                }
                mTouchGestureListener.setSupportScaleItem(mDoodleParams.mSupportScaleItem);
                // Per-pen sizes derive from the current size. With size 10, the brush gets 6 and
                // the eraser gets 25.
                mPenSizeMap.put(DoodlePen.BRUSH, mDoodle.getSize() * 0.6f);
                mPenSizeMap.put(DoodlePen.MOSAIC, mDoodle.getUnitSize() * 20f);
                mPenSizeMap.put(DoodlePen.COPY, mDoodle.getUnitSize() * 20f);
                mPenSizeMap.put(DoodlePen.ERASER, mDoodle.getSize() * 2.5f);
                mPenSizeMap.put(DoodlePen.TEXT, mDoodle.getUnitSize() * 16);
                mPenSizeMap.put(DoodlePen.BITMAP, mDoodle.getUnitSize() * 30);

                // The tick or cross goes at 63% of the image width and 45 dp from the top, and the
                // score sits 60 dp to its right. For a 1000 px wide image, x is 630.
                rightOrWrongBmpX = (int) (mDoodleView.getBitmap().getWidth() * 0.63);
                rightOrWrongBmpY = ScreenUtil.dip2px(45);
                scoreBmpX = rightOrWrongBmpX + ScreenUtil.dip2px(60);
                scoreBmpY = ScreenUtil.dip2px(45);
                textDoodleX = mDoodleView.getBitmap().getWidth() / 2;
                textDoodleY = mDoodleView.getBitmap().getHeight() / 2;
                //如果是精细化打分，则需要进行相应的初始化
                if (curScoreType == 3) handleScorePointClick();
            }

            public void onError(int errorCode, String msg) {
                setResult(-111);//告知调用方，图片保存/加载失败
                Logger.d("HomeworkMarkActivity", "onError", "bitmap is null! finish");
                finish();
            }
        }, null);

        // 初始化各种手势
        mTouchGestureListener = new DoodleOnTouchGestureListener(mDoodleView, new DoodleOnTouchGestureListener.ISelectionListener() {
            // null means no pre-selection value is stored.
            IDoodlePen mLastPen = null;
            IDoodleColor mLastColor = null;
            Float mSize = null;

            IDoodleItemListener mIDoodleItemListener = new IDoodleItemListener() {
                @Override
                public void onPropertyChanged(int property) {
                    Logger.d("HomeworkMarkActivity", "onPropertyChanged", "property=" + property);
                    IDoodleSelectableItem item = mTouchGestureListener.getSelectedItem();
                    if (item == null) return;
                }
            };

            @Override
            public void onSelectedItem(IDoodle doodle, IDoodleSelectableItem selectableItem, boolean selected) {
                // The pen, colour and size from before the selection are saved only when no
                // earlier value is held, so selecting a second item does not overwrite them.
                if (selected) {// 选中了一个doodle元素, 把当前的属性设置为被选择的元素的属性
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

                    // 被选择的元素属性变了就会回调到这里
                    selectableItem.addItemListener(mIDoodleItemListener);
                } else {
                    selectableItem.removeItemListener(mIDoodleItemListener);
                    // The saved properties are restored only once no item is left selected; each
                    // is then reset to null so the next selection saves fresh values.
                    if (mTouchGestureListener.getSelectedItem() == null) {
                        // 退出了选择模式, 把当前属性设回原来的属性
                        if (mLastPen != null) {
                            mDoodle.setPen(mLastPen);
                            mLastPen = null;
                        }
                        if (mLastColor != null) {
                            mDoodle.setColor(mLastColor);
                            mLastColor = null;
                        }
                        if (mSize != null) {
                            mDoodle.setSize(mSize);
                            mSize = null;
                        }
                    }
                }
            }

            @Override
            public void onCreateSelectableItem(IDoodle doodle, float x, float y) {
                Logger.d("HomeworkMarkActivity", "onCreateSelectableItem", "pen=" + mDoodle.getPen() + ", x=" + x + ", y=" + y);
                // 在指定位置创建一个doodle元素
                Bitmap bitmap = BitmapFactory.decodeFile(mImagePath);
                if (x >= 0 && x <= bitmap.getWidth() && y >= 0 && y <= bitmap.getHeight()) {
                    if (mDoodle.getPen() == DoodlePen.TEXT) {
                        createDoodleText(null, x, y);
                    } else if (mDoodle.getPen() == DoodlePen.BITMAP) {
                        createDoodleBitmap(null, x, y);
                    }
                }
            }

            @Override
            public void onItemOperate(IDoodle doodle, IDoodleSelectableItem selectableItem, DoodleItemOperate operate) {
                Logger.d("HomeworkMarkActivity", "onItemOperate", "curScoreType=" + curScoreType + ", operate=" + operate);
            }
        }) {
            @Override
            public boolean onScale(ScaleGestureDetectorApi27 detector) {
                // Stores the pinch focus so a rebuilt view can zoom around the same point.
                mTouchCentreX = detector.getFocusX();
                mTouchCentreY = detector.getFocusY();
                return super.onScale(detector);
            }

            @Override
            public void setSupportScaleItem(boolean support) {
                super.setSupportScaleItem(support);
            }
        };

        DoodleTouchDetector mDetector = new DoodleTouchDetector(getApplicationContext(), mTouchGestureListener);

        mDoodleView.setDefaultTouchDetector(mDetector);

        mDoodle.setIsDrawableOutside(mDoodleParams.mIsDrawableOutside);
        doodleContainer.addView(mDoodleView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mDoodle.setDoodleMinScale(mDoodleParams.mMinScale);
        mDoodle.setDoodleMaxScale(mDoodleParams.mMaxScale);
    }

    /**
     * These pens take their content from the image or a bitmap, not from a colour.
     */
    private boolean canChangeColor(IDoodlePen pen) {
        return pen != DoodlePen.ERASER && pen != DoodlePen.BITMAP
                && pen != DoodlePen.COPY && pen != DoodlePen.MOSAIC;
    }

    private int textDoodleX, textDoodleY;

    /**
     * <p>
     * 在画布内加入分值（修改时也调用该方法）
     */
    private void createDoodleText(final DoodleText doodleText, final float x, final float y) {
        //activity已关闭或非点击打分模式，则直接退出
        if (isFinishing() || curScoreType != 3) return;
        else if (curScorePointSelPos < 2) {
            ToastUtil.show(context, "请选择点击打分分值");
            return;
        } else if (curScorePointSelPos > 1) {
            //分值从索引2开始，对应分值集合的第一项
            float curScore = allScoreWithCommonList.get(curScorePointSelPos - 2);
            boolean isReplace = handleAnswerSimplerScoreClick(curScorePointSelPos, curScore + "");
            // Nothing is drawn when handleAnswerSimplerScoreClick returns false.
            if (!isReplace) return;
            String flag = CustomUtil.getScoreText(curScore + "");
            // Non-negative scores get a leading "+".
            flag = curScore >= 0 ? "+" + flag : flag;

            if (doodleText == null) {//文本为空则新建，否则是修改文本内容
                Logger.d("HomeworkMarkActivity", "createDoodleText", "x=" + x + ", y=" + y);
                IDoodleSelectableItem item = new DoodleText(this, mDoodle, flag, mDoodle.getSize(), mDoodle.getColor().copy(), x, y);
                //标识点击打分的加减角标号
                int index = isAnswerSingle() ? 0 : answerMarkScoreAdapter.getCurSelectIndex();
                ((DoodleText) item).setSub(index);
                //分值文本不保存到批阅图片中
                item.setShouldSave(false);
                mDoodle.addItem(item);
            } else {
                doodleText.setText(flag);
            }
            mDoodle.refresh();
        }
    }
    //</editor-fold>

    /**
     * <p>
     * 在画布内加入对的叉的图标
     */
    private void createDoodleBitmap(final DoodleBitmap bitmap, float x, float y) {
        int resId = -1;
        // Only values 1 to 3 map to an icon: right, wrong and half right.
        switch (curFuncId) {
            case 1:
                resId = R.mipmap.bitmap_right;
                break;
            case 2:
                resId = R.mipmap.bitmap_wrong;
                break;
            case 3:
                resId = R.mipmap.bitmap_half_right;
                break;
        }
        Bitmap resourceBitmap = BitmapFactory.decodeResource(getResources(), resId);
        Logger.d("HomeworkMarkActivity", "createDoodleBitmap", "bitmap=" + resourceBitmap);
        IDoodleSelectableItem item;
        if (bitmap == null) {
            item = new DoodleBitmap(mDoodle, resourceBitmap, mDoodle.getSize(), x, y);
            // The icon cannot be undone as a stroke and cannot be edited by the user.
            item.setCanUndo(false);//不能作为撤销涂鸦的选项
            mDoodle.addItem(item);
            ((DoodleBitmap) item).setDoodleEditable(false);
            //记录当前的对错图标，以便之后移除
            canRemoveDoodleItem.put("RIGHT_OR_WRONG_DOODLE_ITEM", item);
        } else {
            bitmap.setBitmap(resourceBitmap);
        }
        mDoodle.refresh();
        // Leaves the pen on BITMAP, so the next tap inside the image places another icon through
        // onCreateSelectableItem.
        mDoodle.setPen(DoodlePen.BITMAP);
    }

    private void handleCommit() {
        savemarkinginfo(needDoodlePicUpload());
    }


}
