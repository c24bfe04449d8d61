package cn.hzw.doodle;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import cn.hzw.doodle.core.IDoodle;
import cn.hzw.doodle.core.IDoodleColor;
import cn.hzw.doodle.core.IDoodleItem;
import cn.hzw.doodle.core.IDoodlePen;
import cn.hzw.doodle.core.IDoodleSelectableItem;
import cn.hzw.doodle.core.IDoodleShape;
import cn.hzw.doodle.core.IDoodleTouchDetector;

/**
 * 涂鸦板：显示底图，在上面画item（画笔的线和形状、文字、图片），可缩放、平移、旋转，保存时把涂鸦画进图片。
 * <p>
 * 底图先按当前角度适配View居中显示（缩放倍数1），再乘以缩放倍数、加上平移，最后绕View中心旋转。
 * item的坐标都是底图像素。
 * <p>
 * 构造方法不调用可被子类覆盖的setXxx方法：子类的覆盖方法在构造完之后才能用。
 */
public class DoodleView extends View implements IDoodle {

    private final Bitmap mBitmap;
    private final IDoodleListener mListener;
    /**
     * When set, it receives every touch event; when null, plain View touch handling is used.
     */
    private IDoodleTouchDetector mDefaultTouchDetector;

    /**
     * Items in drawing order: later items appear on top, and undo removes from the end.
     */
    private final List<IDoodleItem> mItems = new ArrayList<>();
    /**
     * 正在画的线，手指抬起后才加入mItems
     */
    private IDoodleItem mDrawingItem;

    private IDoodlePen mPen = DoodlePen.BRUSH;
    private IDoodleShape mShape = DoodleShape.HAND_WRITE;
    private IDoodleColor mColor = new DoodleColor(Color.RED);
    /**
     * Default pen width in base-image pixels. It starts at six times the density and is recomputed
     * on the first layout.
     */
    private float mSize;

    /**
     * User zoom on top of the fit scale, kept between mMinScale and mMaxScale by setDoodleScale.
     */
    private float mScale = 1;
    private float mMinScale = 0.25f;
    private float mMaxScale = 5f;
    /**
     * Screen-pixel shift applied after centring and before rotation.
     */
    private float mTransX, mTransY;
    /**
     * Degrees, kept in the range 0 to 359 by setDoodleRotation.
     */
    private int mRotation;
    /**
     * 缩放倍数为1时底图到屏幕的比例（适配View）
     */
    private float mCentreScale;
    /**
     * Base-image pixels per screen dp at fit scale. Hit padding and the default pen width are
     * derived from it.
     */
    private float mUnitSize;
    /**
     * Set on the first non-empty size, so onReady fires only once.
     */
    private boolean mReady;

    private boolean mEditMode;
    private boolean mIsDrawableOutside;

    private float mZoomerScale;
    private boolean mEnableZoomer = true;
    /**
     * Last touch in screen pixels, and the point the zoomer magnifies.
     */
    private float mTouchX, mTouchY;

    private final Paint mSelectionPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mOperatePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DoodleView(Context context, Bitmap bitmap, IDoodleListener listener) {
        this(context, bitmap, listener, null);
    }

    /**
     * @param bitmap          底图
     * @param listener        监听，可为空
     * @param defaultDetector 触摸处理，可为空，之后用setDefaultTouchDetector设置
     */
    public DoodleView(Context context, Bitmap bitmap, IDoodleListener listener, IDoodleTouchDetector defaultDetector) {
        super(context);
        if (bitmap == null) {
            // The bitmap is required because every coordinate and drawing method reads its size.
            throw new IllegalArgumentException("bitmap is null");
        }
        mBitmap = bitmap;
        mListener = listener;
        mDefaultTouchDetector = defaultDetector;
        // Until the view has a size, the unit is just the density. onSizeChanged later divides it
        // by the fit scale.
        mUnitSize = context.getResources().getDisplayMetrics().density;
        mSize = mUnitSize * 6;
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        mSelectionPaint.setStyle(Paint.Style.STROKE);
        mSelectionPaint.setColor(0xFF3F8CFF);
        // Dashes 10 on and 6 off, in canvas units.
        mSelectionPaint.setPathEffect(new DashPathEffect(new float[]{10, 6}, 0));
        mOperatePaint.setTextAlign(Paint.Align.CENTER);
    }

    // ===== 坐标 =====

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The fit scale is recomputed on every resize, while the unit size and pen width are set
        // only the first time.
        computeCentreScale();
        if (!mReady && w > 0 && h > 0) {
            mReady = true;
            // Converts one dp on screen into base-image pixels at fit scale. Example: density 3
            // with fit scale 0.5 gives a unit of 6 and a default pen of 36.
            mUnitSize = getContext().getResources().getDisplayMetrics().density / mCentreScale;
            mSize = mUnitSize * 6;
            if (mListener != null) {
                mListener.onReady(this);
            }
        }
    }

    private void computeCentreScale() {
        if (getWidth() <= 0 || getHeight() <= 0) {
            return;
        }
        double radians = Math.toRadians(mRotation);
        float cos = (float) Math.abs(Math.cos(radians));
        float sin = (float) Math.abs(Math.sin(radians));
        // Size of the rotated image's bounding box. At 90 degrees a 400x300 image takes up
        // 300x400.
        float rotatedWidth = mBitmap.getWidth() * cos + mBitmap.getHeight() * sin;
        float rotatedHeight = mBitmap.getWidth() * sin + mBitmap.getHeight() * cos;
        // Fits that box inside the view. Example: a 1080x1920 view and a 300x400 box give min(3.6,
        // 4.8) = 3.6.
        mCentreScale = Math.min(getWidth() / rotatedWidth, getHeight() / rotatedHeight);
    }

    /**
     * 底图到屏幕（未旋转时）的总比例
     */
    private float getAllScale() {
        return mCentreScale * mScale;
    }

    private float getOffsetX() {
        // Left edge of the scaled image on screen before rotation: centred, then shifted. Example:
        // a 1080-wide view and a 400-wide image at total scale 2 give (1080-800)/2 = 140, plus
        // mTransX.
        return (getWidth() - mBitmap.getWidth() * getAllScale()) / 2 + mTransX;
    }

    private float getOffsetY() {
        return (getHeight() - mBitmap.getHeight() * getAllScale()) / 2 + mTransY;
    }

    /**
     * 屏幕x坐标转为底图x坐标（不计旋转）。
     */
    public final float toX(float touchX) {
        // Reverses the offset and the scale. Example: offset 140 and total scale 2 map touch x 340
        // to pixel 100.
        return (touchX - getOffsetX()) / getAllScale();
    }

    /**
     * 屏幕y坐标转为底图y坐标（不计旋转）。
     */
    public final float toY(float touchY) {
        return (touchY - getOffsetY()) / getAllScale();
    }

    /**
     * 屏幕坐标转为底图坐标（计旋转）。
     */
    PointF toDoodlePoint(float touchX, float touchY) {
        float[] point = {touchX, touchY};
        Matrix matrix = new Matrix();
        // Reverses the rotation about the view centre first, because drawing rotates the canvas
        // last.
        matrix.setRotate(-mRotation, getWidth() / 2f, getHeight() / 2f);
        matrix.mapPoints(point);
        return new PointF(toX(point[0]), toY(point[1]));
    }

    /**
     * 屏幕上的位移转为未旋转时的位移。
     */
    PointF toUnrotatedDelta(float dx, float dy) {
        float[] vector = {dx, dy};
        Matrix matrix = new Matrix();
        // Rotates a vector about the origin, since the centre does not affect movements. Example:
        // at 90 degrees a screen move of (0, 10) becomes (10, 0).
        matrix.setRotate(-mRotation);
        matrix.mapVectors(vector);
        return new PointF(vector[0], vector[1]);
    }

    private void applyTransform(Canvas canvas) {
        // Rotate about the view centre, then translate to the offset, then scale, so everything
        // drawn afterwards uses base-image pixels.
        canvas.rotate(mRotation, getWidth() / 2f, getHeight() / 2f);
        canvas.translate(getOffsetX(), getOffsetY());
        canvas.scale(getAllScale(), getAllScale());
    }

    // ===== 绘制 =====

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn until a size has produced a fit scale.
        if (mCentreScale <= 0) {
            return;
        }
        canvas.save();
        applyTransform(canvas);
        drawDoodle(canvas, false);
        canvas.restore();

        // The zoomer appears only while a stroke is in progress, the zoomer is enabled and its
        // scale is positive.
        if (mDrawingItem != null && mEnableZoomer && mZoomerScale > 0) {
            drawZoomer(canvas);
        }
    }

    private void drawDoodle(Canvas canvas, boolean forSave) {
        // Clips to the image unless drawing outside is allowed. Saving always clips, because the
        // output has the image's size.
        if (!mIsDrawableOutside || forSave) {
            canvas.clipRect(0, 0, mBitmap.getWidth(), mBitmap.getHeight());
        }
        canvas.drawBitmap(mBitmap, 0, 0, null);
        for (IDoodleItem item : mItems) {
            // Items flagged not to be saved are left out only in the saved image.
            if (forSave && !item.isShouldSave()) {
                continue;
            }
            item.draw(canvas);
        }
        // The stroke in progress and the selection frames appear only on screen, never in the
        // saved image.
        if (forSave) {
            return;
        }
        if (mDrawingItem != null) {
            mDrawingItem.draw(canvas);
        }
        for (IDoodleItem item : mItems) {
            if (item instanceof IDoodleSelectableItem && ((IDoodleSelectableItem) item).isSelected()) {
                drawSelection(canvas, (IDoodleSelectableItem) item);
            }
        }
    }

    /**
     * 选中框，以及删除（右上）、加（右下）、减（左下）三个操作按钮。
     */
    private void drawSelection(Canvas canvas, IDoodleSelectableItem item) {
        float radius = getOperateRadius();
        RectF bounds = item.getBounds();
        // Dividing by the total scale keeps the frame one dp wide on screen at any zoom.
        mSelectionPaint.setStrokeWidth(getContext().getResources().getDisplayMetrics().density / getAllScale());
        canvas.drawRect(bounds, mSelectionPaint);
        mOperatePaint.setTextSize(radius * 1.6f);
        for (DoodleItemOperate operate : DoodleItemOperate.values()) {
            PointF center = getOperateCenter(bounds, operate);
            mOperatePaint.setColor(0xFF3F8CFF);
            canvas.drawCircle(center.x, center.y, radius, mOperatePaint);
            mOperatePaint.setColor(Color.WHITE);
            String label = operate == DoodleItemOperate.REMOVE ? "×" : operate == DoodleItemOperate.PLUS ? "+" : "-";
            // Shifts the baseline by half of ascent plus descent so the label is centred
            // vertically in the circle.
            canvas.drawText(label, center.x, center.y - (mOperatePaint.ascent() + mOperatePaint.descent()) / 2, mOperatePaint);
        }
    }

    private float getOperateRadius() {
        // Converts 10 dp on screen into base-image pixels, so the buttons keep their size on
        // screen as the image zooms.
        return 10 * getContext().getResources().getDisplayMetrics().density / getAllScale();
    }

    private PointF getOperateCenter(RectF bounds, DoodleItemOperate operate) {
        switch (operate) {
            case REMOVE:
                return new PointF(bounds.right, bounds.top);
            case PLUS:
                return new PointF(bounds.right, bounds.bottom);
            // Every other value sits at the bottom-left corner.
            default:
                return new PointF(bounds.left, bounds.bottom);
        }
    }

    /**
     * 底图坐标(x, y)落在选中item的哪个操作按钮上，没有则返回null。
     */
    DoodleItemOperate findItemOperate(IDoodleSelectableItem item, float x, float y) {
        // The touch target is 1.5 times the drawn radius. Buttons are checked in enum order, and
        // the first one in range wins where targets overlap.
        float radius = getOperateRadius() * 1.5f;
        RectF bounds = item.getBounds();
        for (DoodleItemOperate operate : DoodleItemOperate.values()) {
            PointF center = getOperateCenter(bounds, operate);
            if (Math.hypot(x - center.x, y - center.y) <= radius) {
                return operate;
            }
        }
        return null;
    }

    /**
     * 放大镜：画线时在左上角（手指在左上时在右上角）放大显示手指周围。
     */
    private void drawZoomer(Canvas canvas) {
        // The radius is a sixth of the shorter view side.
        float radius = Math.min(getWidth(), getHeight()) / 6f;
        float cx = mTouchX < getWidth() / 2f && mTouchY < getHeight() / 2f ? getWidth() - radius : radius;
        float cy = radius;
        Path circle = new Path();
        circle.addCircle(cx, cy, radius, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(circle);
        canvas.drawColor(Color.WHITE);
        // Moves the touch point to the lens centre and magnifies by mZoomerScale, then applies the
        // normal view transform, so the lens shows what lies under the finger.
        canvas.translate(cx, cy);
        canvas.scale(mZoomerScale, mZoomerScale);
        canvas.translate(-mTouchX, -mTouchY);
        applyTransform(canvas);
        drawDoodle(canvas, false);
        canvas.restore();
        // The border is drawn outside the clip at one dp. drawSelection sets its own width each
        // time, so this change does not carry over.
        mSelectionPaint.setStrokeWidth(getContext().getResources().getDisplayMetrics().density);
        canvas.drawCircle(cx, cy, radius, mSelectionPaint);
    }

    void setDrawingItem(IDoodleItem item) {
        // drawDoodle draws this item on top of the list, but it is not in mItems, so undo, clear
        // and save do not touch it.
        mDrawingItem = item;
        refresh();
    }

    void setTouch(float x, float y) {
        mTouchX = x;
        mTouchY = y;
    }

    // ===== 触摸 =====

    public void setDefaultTouchDetector(IDoodleTouchDetector touchDetector) {
        mDefaultTouchDetector = touchDetector;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mDefaultTouchDetector != null) {
            // Stops parent views from intercepting the rest of the gesture, for example a
            // scrolling container taking over a drag.
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN && getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
            return mDefaultTouchDetector.onTouchEvent(event);
        }
        return super.onTouchEvent(event);
    }

    /**
     * 编辑模式下手指移动的是图片和item，否则用画笔画。
     */
    public void setEditMode(boolean editMode) {
        mEditMode = editMode;
        refresh();
    }

    public boolean isEditMode() {
        return mEditMode;
    }

    public void enableZoomer(boolean enable) {
        mEnableZoomer = enable;
    }

    /**
     * 底图
     */
    public Bitmap getBitmap() {
        return mBitmap;
    }

    // ===== IDoodle =====

    @Override
    public float getUnitSize() {
        return mUnitSize;
    }

    @Override
    public void setDoodleRotation(int degree) {
        // Also handles negative and oversized angles: -90 becomes 270 and 450 becomes 90.
        mRotation = (degree % 360 + 360) % 360;
        // The fit scale depends on the rotated bounding box, so it is recomputed.
        computeCentreScale();
        refresh();
    }

    @Override
    public int getDoodleRotation() {
        return mRotation;
    }

    @Override
    public void setDoodleScale(float scale, float pivotX, float pivotY) {
        // Clamps first. Example: a pinch to 6 with a maximum of 5 stops at 5.
        scale = Math.max(mMinScale, Math.min(mMaxScale, scale));
        // 缩放前后pivot在屏幕上的位置不变
        float touchX = pivotX * getAllScale() + getOffsetX();
        float touchY = pivotY * getAllScale() + getOffsetY();
        mScale = scale;
        // Offset equals the centred offset plus the translation, so this solves for the
        // translation that puts the pivot back at its old screen position under the new total
        // scale.
        mTransX = touchX - pivotX * getAllScale() - (getWidth() - mBitmap.getWidth() * getAllScale()) / 2;
        mTransY = touchY - pivotY * getAllScale() - (getHeight() - mBitmap.getHeight() * getAllScale()) / 2;
        refresh();
    }

    @Override
    public float getDoodleScale() {
        return mScale;
    }

    @Override
    public void setDoodleMinScale(float minScale) {
        mMinScale = minScale;
        if (mScale < mMinScale) {
            // A current zoom outside the new limit snaps to the limit, around the image centre.
            setDoodleScale(mMinScale, mBitmap.getWidth() / 2f, mBitmap.getHeight() / 2f);
        }
    }

    @Override
    public void setDoodleMaxScale(float maxScale) {
        mMaxScale = maxScale;
        if (mScale > mMaxScale) {
            setDoodleScale(mMaxScale, mBitmap.getWidth() / 2f, mBitmap.getHeight() / 2f);
        }
    }

    @Override
    public void setDoodleTranslation(float transX, float transY) {
        mTransX = transX;
        mTransY = transY;
        refresh();
    }

    @Override
    public float getDoodleTranslationX() {
        return mTransX;
    }

    @Override
    public float getDoodleTranslationY() {
        return mTransY;
    }

    /**
     * 限制平移：图片比View小时居中，比View大时不露出空白。
     */
    void limitTranslation() {
        double radians = Math.toRadians(mRotation);
        float cos = (float) Math.abs(Math.cos(radians));
        float sin = (float) Math.abs(Math.sin(radians));
        // Size of the rotated image on screen at the current zoom.
        float width = (mBitmap.getWidth() * cos + mBitmap.getHeight() * sin) * getAllScale();
        float height = (mBitmap.getWidth() * sin + mBitmap.getHeight() * cos) * getAllScale();
        // 平移是旋转前的，先转到屏幕上再限制
        float[] trans = {mTransX, mTransY};
        Matrix matrix = new Matrix();
        matrix.setRotate(mRotation);
        matrix.mapVectors(trans);
        // Each side may shift by half the overflow. An image smaller than the view gets 0, which
        // centres it. Example: width 1400 in a 1080 view allows plus or minus 160.
        float maxX = Math.max(0, (width - getWidth()) / 2);
        float maxY = Math.max(0, (height - getHeight()) / 2);
        trans[0] = Math.max(-maxX, Math.min(maxX, trans[0]));
        trans[1] = Math.max(-maxY, Math.min(maxY, trans[1]));
        // The clamped screen-space shift is rotated back into the unrotated frame in which it is
        // stored.
        PointF unrotated = toUnrotatedDelta(trans[0], trans[1]);
        setDoodleTranslation(unrotated.x, unrotated.y);
    }

    @Override
    public void setPen(IDoodlePen pen) {
        mPen = pen;
        refresh();
    }

    @Override
    public IDoodlePen getPen() {
        return mPen;
    }

    @Override
    public void setShape(IDoodleShape shape) {
        mShape = shape;
        refresh();
    }

    @Override
    public IDoodleShape getShape() {
        return mShape;
    }

    @Override
    public void setSize(float paintSize) {
        mSize = paintSize;
        refresh();
    }

    @Override
    public float getSize() {
        return mSize;
    }

    @Override
    public void setColor(IDoodleColor color) {
        mColor = color;
        refresh();
    }

    @Override
    public IDoodleColor getColor() {
        return mColor;
    }

    @Override
    public void setZoomerScale(float scale) {
        mZoomerScale = scale;
    }

    @Override
    public void setIsDrawableOutside(boolean isDrawableOutside) {
        mIsDrawableOutside = isDrawableOutside;
        refresh();
    }

    @Override
    public boolean isDrawableOutside() {
        return mIsDrawableOutside;
    }

    @Override
    public void addItem(IDoodleItem item) {
        // Null and items already in the list are ignored, but the view is refreshed either way.
        if (item != null && !mItems.contains(item)) {
            mItems.add(item);
        }
        refresh();
    }

    @Override
    public void removeItem(IDoodleItem item) {
        mItems.remove(item);
        refresh();
    }

    @Override
    public List<IDoodleItem> getAllItem() {
        // Returns a new list, so callers can iterate over it while items are added or removed. The
        // items in it are the same objects.
        return new ArrayList<>(mItems);
    }

    @Override
    public Bitmap getDoodleBitmap() {
        return mBitmap;
    }

    @Override
    public boolean undo() {
        // Removes the newest item that allows undo, passing over items that do not, which stay in
        // the list. Returns false when no item qualifies.
        for (int i = mItems.size() - 1; i >= 0; i--) {
            if (mItems.get(i).isCanUndo()) {
                mItems.remove(i);
                refresh();
                return true;
            }
        }
        return false;
    }

    @Override
    public void clear() {
        // Removes every item, including those that cannot be undone.
        mItems.clear();
        refresh();
    }

    @Override
    public void save() {
        // Renders at the base image's pixel size, whatever the view's zoom and translation.
        Bitmap bitmap = Bitmap.createBitmap(mBitmap.getWidth(), mBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawDoodle(canvas, true);
        if (mRotation != 0) {
            Matrix matrix = new Matrix();
            matrix.setRotate(mRotation);
            // Rotates the result to match the orientation on screen. createBitmap enlarges the
            // output to fit, so a 400x300 image at 90 degrees becomes 300x400.
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        if (mListener != null) {
            // The listener receives the bitmap and a Runnable that redraws the view when the
            // listener runs it.
            mListener.onSaved(this, bitmap, new Runnable() {
                @Override
                public void run() {
                    refresh();
                }
            });
        }
    }

    @Override
    public void refresh() {
        invalidate();
    }
}
