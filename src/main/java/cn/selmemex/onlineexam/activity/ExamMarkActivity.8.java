package cn.selmemex.onlineexam.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;

import cn.forward.androids.utils.ImageUtils;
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
import cn.hzw.doodle.dialog.DialogController;
import cn.selmemex.onlineexam.R;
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

public class ExamMarkActivity extends BaseActivity implements PermissionManager.OnPermissionListener {

    @BindView(R.id.doodle_container)
    FrameLayout doodleContainer;

    private DoodleOnTouchGestureListener mTouchGestureListener;

    private String mImagePath;
    private Map<IDoodlePen, Float> mPenSizeMap = new HashMap<>();

    private DoodleParams mDoodleParams;
    private IDoodle mDoodle;
    private DoodleView mDoodleView;

    private List<String> mImagePaths = new ArrayList<>();
    private int curFuncId = 0;
    private int rightOrWrongBmpX;
    private int rightOrWrongBmpY;
    private int textDoodleX;
    private int textDoodleY;
    private int scoreBmpX;
    private int scoreBmpY;
    private boolean isShowMarkingImg = false;
    private boolean hasLoadImg = false;

    private List<StuQuestionInfoBean> stuQuestList = new ArrayList<>();

    private Map<String, IDoodleSelectableItem> canRemoveDoodleItem = new HashMap<>();

    private void initDoodle() {
        // The marking canvas works on one image, so the page images are first merged into
        // mImagePath and later split back into pages in onSaved.
        CustomUtil.saveMergeBitmap(mImagePaths, mImagePath, this);
        Bitmap bitmap = ImageUtils.createBitmapFromPath(mImagePath, this);
        Logger.d("ExamMarkActivity", "initDoodle", "bitmap=" + bitmap);
        // Without a bitmap there is nothing to mark, so the screen closes instead of showing an
        // empty canvas.
        if (bitmap == null) {
            Logger.d("ExamMarkActivity", "initDoodle", "bitmap is null! finish");
            finish();
            return;
        }

        // Re-initialising must not stack a second doodle view over the old one.
        if (null != doodleContainer && doodleContainer.getChildCount() > 0) {
            doodleContainer.removeAllViews();
        }

        // mDoodle and mDoodleView are the same object, seen through two types.
        mDoodle = mDoodleView = new DoodleViewWrapper(this, bitmap, new IDoodleListener() {
            @Override
            public void onReady(IDoodle doodle) {
                // Size rule: a positive unit size scales the canvas unit (unit 2 × 6 = 12).
                // Otherwise a positive pixel size is used, else the doodle's default.
                float size = 0;
                if (mDoodleParams.mPaintUnitSize > 0) {
                    size = mDoodle.getUnitSize() * mDoodleParams.mPaintUnitSize;
                }

                if (size <= 0) {
                    size = mDoodleParams.mPaintPixelSize > 0 ? mDoodleParams.mPaintPixelSize : mDoodle.getSize();
                }

                mDoodle.setSize(size);
                // Edit mode stays on unless the hand-pen button is selected.
                mDoodleView.setEditMode(!findViewById(R.id.pen_hand_iv).isSelected());
                mDoodle.setShape(DoodleShape.HAND_WRITE);
                mDoodle.setColor(new DoodleColor(mDoodleParams.mPaintColor));

                mDoodle.setZoomerScale(mDoodleParams.mZoomerScale);

                mTouchGestureListener.setSupportScaleItem(mDoodleParams.mSupportScaleItem);

                // Pen sizes are fixed here once, from the final size. For example, size 10 gives
                // brush 6 and eraser 25. showDoodleText and showScoreBmp read this map, so they
                // must not run before onReady.
                mPenSizeMap.put(DoodlePen.BRUSH, mDoodle.getSize() * 0.6f);
                mPenSizeMap.put(DoodlePen.MOSAIC, mDoodle.getUnitSize() * 20);
                mPenSizeMap.put(DoodlePen.COPY, mDoodle.getUnitSize() * 20);
                mPenSizeMap.put(DoodlePen.ERASER, mDoodle.getSize() * 2.5f);
                mPenSizeMap.put(DoodlePen.TEXT, mDoodle.getUnitSize() * 16);
                mPenSizeMap.put(DoodlePen.BITMAP, mDoodle.getUnitSize() * 30);

                // The right/wrong mark sits at 63% of the bitmap width (1000 px wide gives x =
                // 630). The score sits 60dp to the right of it, both 45dp from the top.
                rightOrWrongBmpX = (int)(mDoodleView.getBitmap().getWidth() * 0.63);
                rightOrWrongBmpY = ScreenUtil.dip2px(45);
                scoreBmpX = rightOrWrongBmpX + ScreenUtil.dip2px(60);
                scoreBmpY = ScreenUtil.dip2px(45);
                // Text items start at the bitmap centre.
                textDoodleX = mDoodleView.getBitmap().getWidth() / 2;
                textDoodleY = mDoodleView.getBitmap().getHeight() / 2;
            }

            @Override
            public void onSaved(final IDoodle doodle, final Bitmap bitmap, final Runnable back) {
                String savePath = mDoodleParams.mSavePath;
                boolean isDir = mDoodleParams.mSavePathIsDir;

                File file;
                File dir;
                // Empty save path goes to DCIM/Doodle/<millis>.jpg. A directory path gets a
                // timestamped name. Any other path is used as the exact file.
                if (TextUtils.isEmpty(savePath)) {
                    file = new File(Environment.getExternalStorageDirectory(), "DCIM");
                    dir = new File(file, "Doodle");
                    file = new File(dir, System.currentTimeMillis() + ".jpg");
                } else {
                    if (isDir) {
                        dir = new File(savePath);
                        file = new File(dir, System.currentTimeMillis() + ".jpg");
                    } else {
                        file = new File(savePath);
                        dir = file.getParentFile();
                    }
                }

                // The mkdirs result is not checked. If the directory is missing, FileOutputStream
                // throws and the catch below reports it.
                dir.mkdirs();

                FileOutputStream outputStream = null;
                try {
                    outputStream = new FileOutputStream(file);
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 95, outputStream);
                    // An empty stuQuestList throws here, which is caught and ends in onError.
                    StuQuestionInfoBean stuQuestionInfoBean = stuQuestList.get(0);
                    Logger.d("ExamMarkActivity", "onSaved", "savePath=" + savePath);
                    stuQuestionInfoBean.setCurMarkLocalPath(savePath);
                    int rotation = mDoodle.getDoodleRotation();
                    Logger.d("ExamMarkActivity", "onSaved", "rotation=" + rotation);

                    // undo the canvas rotation before splitting back into the original pages
                    Bitmap rotateBmp = null;
                    if (rotation > 0) {
                        rotateBmp = Bimp.rotateBitmap(bitmap, -rotation);
                    } else {
                        rotateBmp = bitmap;
                    }
                    // Splitting uses mImagePaths, so the result has one entry per original page.
                    List<String> list = CustomUtil.saveSplitBitmap(rotateBmp, mImagePaths, ExamMarkActivity.this, isDir);
                    setMarkLocalImgs(list);
                    handleCommit();
                } catch (Exception e) {
                    ToastUtil.show(ExamMarkActivity.this,"批阅图片保存失败，请稍后重试");

                    e.printStackTrace();

                    // Any save failure sets result -111 and closes the screen.
                    onError(-2, e.getMessage());
                } finally {
                    Util.closeQuietly(outputStream);
                }
            }

            public void onError(int errorCode, String msg) {
                setResult(-111);
                Logger.d("ExamMarkActivity", "onError", "bitmap is null! finish");
                finish();
            }
        }, null);

        mTouchGestureListener = new DoodleOnTouchGestureListener(mDoodleView, new DoodleOnTouchGestureListener.ISelectionListener() {

            // These hold the pen, colour and size in use before any item was selected.
            IDoodlePen mLastPen = null;
            IDoodleColor mLastColor = null;
            Float mSize = null;

            IDoodleItemListener mIDoodleItemListener = new IDoodleItemListener() {
                @Override
                public void onPropertyChanged(int property) {
                    if (mTouchGestureListener.getSelectedItem() == null) {

                    }
                }
            };

            @Override
            public void onSelectedItem(IDoodle doodle, IDoodleSelectableItem selectableItem, boolean selected) {
                if (selected) {
                    // Only the first selection records them. Moving from one selected item to
                    // another keeps the original values.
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
                    selectableItem.addItemListener(mIDoodleItemListener);
                } else {
                    selectableItem.removeItemListener(mIDoodleItemListener);

                    // They are restored only once no item is selected any more.
                    if (mTouchGestureListener.getSelectedItem() == null) {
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
                Logger.d("ExamMarkActivity", "onCreateSelectableItem", "pen=" + mDoodle.getPen());
                // Only the BITMAP pen creates an item on tap. TEXT and every other pen add nothing
                // here.
                if (mDoodle.getPen() != DoodlePen.TEXT && mDoodle.getPen() == DoodlePen.BITMAP) {
                    createDoodleBitmap(null, x, y);
                }
            }

            @Override
            public void onItemOperate(IDoodle doodle, IDoodleSelectableItem selectableItem, DoodleItemOperate operate) {

            }
        }) {
            @Override // 是否允许缩放
            public void setSupportScaleItem(boolean supportScaleItem) {
                super.setSupportScaleItem(supportScaleItem);
            }
        };

        // The touch detector must be set before the view is added, so the first touches already go
        // through the selection listener.
        DoodleTouchDetector detector = new DoodleTouchDetector(getApplicationContext(), mTouchGestureListener);
        mDoodleView.setDefaultTouchDetector(detector);

        mDoodle.setIsDrawableOutside(mDoodleParams.mIsDrawableOutside);

        doodleContainer.addView(mDoodleView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        mDoodle.setDoodleMinScale(mDoodleParams.mMinScale);
        mDoodle.setDoodleMaxScale(mDoodleParams.mMaxScale);
    }

    /**
     * These pens do not draw with the chosen colour.
     */
    private boolean canChangeColor(IDoodlePen pen) {
        return pen != DoodlePen.ERASER
                && pen != DoodlePen.BITMAP
                && pen != DoodlePen.COPY
                && pen != DoodlePen.MOSAIC;

    }

    private void createDoodleText(final DoodleText doodleText, final float x, final float y) {
        if (isFinishing()) {
            return;
        }

        DialogController.showInputTextDialog(this, doodleText == null ? null : doodleText.getText(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = "" + v.getTag();
                // Input that is empty or only whitespace adds nothing.
                text = text.trim();
                if (TextUtils.isEmpty(text)) {
                    return;
                }

                // A new text is drawn in black at the tapped point and selected. An existing text
                // is only rewritten.
                if (doodleText == null) {
                    DoodleText text2 = new DoodleText(ExamMarkActivity.this, mDoodle, text, mDoodle.getSize(), new DoodleColor(Color.BLACK), x, y);
                    mDoodle.addItem(text2);
                    mTouchGestureListener.setSelectedItem(text2);
                } else {
                    doodleText.setText(text);
                }
                mDoodle.refresh();
            }
        }, null);
    }

    /**
     * 展示标识的内容
     * @param doodleText
     * @param x
     * @param y
     */
    private void showDoodleText(final DoodleText doodleText, String text, final float x, final float y, boolean isScore, int doodleTextColor) {
        mDoodle.setPen(DoodlePen.TEXT);

        // Score text is drawn at twice the TEXT pen size.
        if (isScore) {
            mDoodle.setSize(mPenSizeMap.get(DoodlePen.TEXT) * 2);
        } else {
            mDoodle.setSize(mPenSizeMap.get(DoodlePen.TEXT));
        }

        if (doodleText == null) {
            IDoodleSelectableItem text2 = new DoodleText(this, mDoodle, text, mDoodle.getSize(), new DoodleColor(doodleTextColor), x, y);
            mDoodle.addItem(text2);
            // Score text is not selected, so the user cannot move it by accident.
            if (!isScore) {
                mTouchGestureListener.setSelectedItem(text2);
            }
            mDoodle.refresh();

            if (isScore) {
                // Score text cannot be undone or edited. It is kept under a fixed key so it can be
                // removed later. A new score replaces the stored reference.
                text2.setCanUndo(false);
                ((DoodleText)text2).setDoodleEditable(false);
                canRemoveDoodleItem.put("SCORE_DOODLE_ITEM", text2);
                mDoodleView.setEditMode(true);
            } else {
                mDoodleView.setEditMode(true);
            }
        } else {
            doodleText.setText(text);
        }
    }

    private void showScoreBmp(final DoodleBitmap doodleBitmap, final float x, final float y) {
        mDoodle.setPen(DoodlePen.BITMAP);
        mDoodle.setSize(mPenSizeMap.get(DoodlePen.BITMAP));
        int curRightOrWrongResource = -1;
        // curFuncId picks the mark: 1 right, 2 wrong, 3 half right.
        switch (curFuncId) {
            case 1:
                curRightOrWrongResource = R.mipmap.bitmap_right;
                break;
            case 2:
                curRightOrWrongResource = R.mipmap.bitmap_wrong;
                break;
            case 3:
                curRightOrWrongResource = R.mipmap.bitmap_half_right;
                break;
            default:
                break;
        }

        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), curRightOrWrongResource);
        Logger.d("ExamMarkActivity", "createDoodleBitmap", "bitmap=" + bitmap);

        if (doodleBitmap == null) {
            IDoodleSelectableItem doodleBitmap2 = new DoodleBitmap(mDoodle, bitmap, mDoodle.getSize(), x, y);
            // Marks cannot be undone or edited. Only the latest mark is kept under the key.
            doodleBitmap2.setCanUndo(false);
            mDoodle.addItem(doodleBitmap2);
            ((DoodleBitmap)doodleBitmap2).setDoodleEditable(false);
            canRemoveDoodleItem.put("RIGHT_OR_WRONG_DOODLE_ITEM", doodleBitmap2);
        } else {
            doodleBitmap.setBitmap(bitmap);
        }
        mDoodle.refresh();
    }

    /**
     * 展示对错
     * @param doodleBitmap
     * @param x
     * @param y
     */
    private void createDoodleBitmap(final DoodleBitmap doodleBitmap, final float x, final float y) {
        // Same mapping as showScoreBmp. Here the current size is kept, and the pen is switched to
        // BITMAP only after the item is added.
        int curRightOrWrongResource = -1;
        switch (curFuncId) {
            case 1:
                curRightOrWrongResource = R.mipmap.bitmap_right;
                break;
            case 2:
                curRightOrWrongResource = R.mipmap.bitmap_wrong;
                break;
            case 3:
                curRightOrWrongResource = R.mipmap.bitmap_half_right;
                break;
            default:
                break;
        }

        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), curRightOrWrongResource);
        Logger.d("ExamMarkActivity", "createDoodleBitmap", "bitmap=" + bitmap);

        if (doodleBitmap == null) {
            IDoodleSelectableItem doodleBitmap2 = new DoodleBitmap(mDoodle, bitmap, mDoodle.getSize(), x, y);
            doodleBitmap2.setCanUndo(false);
            mDoodle.addItem(doodleBitmap2);
            ((DoodleBitmap)doodleBitmap2).setDoodleEditable(false);
            canRemoveDoodleItem.put("RIGHT_OR_WRONG_DOODLE_ITEM", doodleBitmap2);
        } else {
            doodleBitmap.setBitmap(bitmap);
        }
        mDoodle.refresh();
        mDoodle.setPen(DoodlePen.BITMAP);
    }

    private void handleCommit() {
        boolean needLoadMarkImg = true;
        // An empty canvas, or one with no items, means nothing was marked.
        if (mDoodle == null || mDoodle.getAllItem() == null || mDoodle.getAllItem().size() == 0) {
            needLoadMarkImg = false;
        }
        savemarkinginfo(needLoadMarkImg);
    }

    private void savemarkinginfo(boolean canLoadMarkImg) {
        // Marked canvases upload the split local images before committing.
        if (canLoadMarkImg) {
            List<String> oosUrls = new ArrayList<>();
            oosUrls.addAll(getMarkLocalImgs());
            getOssConfig(oosUrls);
        } else {
            List<String> oosUrls = new ArrayList<>();
            // Unmarked canvases resubmit the existing teacher-marked images or the answer images.
            // If no image was loaded, an empty list is committed.
            if (hasLoadImg) {
                if (isShowMarkingImg) {
                    oosUrls.addAll(getTchMarkImg());
                } else {
                    oosUrls.addAll(getAnswerImg());
                }
            }

            commitMarkinginfo(oosUrls);
        }
    }


}
