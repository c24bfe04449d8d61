/*
 * Turns single-finger gestures and pinch events into actions on a DoodleView, keeping the current
 * selection and per-gesture state in fields. onDown converts the touch to base-image coordinates
 * and decides whether the gesture starts on an operate button or drags the selected item.
 * onSingleTapUp and onScroll then act on that decision. onUpOrCancel, which the touch detector
 * calls at the end of each gesture, commits or drops the stroke being drawn and clamps the
 * translation. While a pinch is active, onScroll does nothing and onScaleBegin abandons any
 * unfinished stroke.
 */
package cn.hzw.doodle;

import android.graphics.PointF;
import android.view.GestureDetector;
import android.view.MotionEvent;

import cn.forward.androids.ScaleGestureDetectorApi27;
import cn.hzw.doodle.core.IDoodle;
import cn.hzw.doodle.core.IDoodleItem;
import cn.hzw.doodle.core.IDoodlePen;
import cn.hzw.doodle.core.IDoodleSelectableItem;

/**
 * 涂鸦板的手势：
 * <ul>
 * <li>点击：点中可编辑的文字、图片则选中它；点中选中item的操作按钮则回调onItemOperate；点空白处取消选中，
 * 没有选中时若画笔为文字或图片则回调onCreateSelectableItem</li>
 * <li>拖动：拖选中的item则移动它；非编辑模式下用画笔（BRUSH、ERASER）画线或形状；否则移动图片</li>
 * <li>双指缩放：支持缩放item时缩放选中的item，否则缩放图片</li>
 * </ul>
 */
public class DoodleOnTouchGestureListener extends GestureDetector.SimpleOnGestureListener
        implements ScaleGestureDetectorApi27.OnScaleGestureListener {

    public interface ISelectionListener {
        /**
         * 选中或取消选中item。回调时getSelectedItem()已是新的选中项。
         */
        void onSelectedItem(IDoodle doodle, IDoodleSelectableItem selectableItem, boolean selected);

        /**
         * 点击空白处，画笔为文字或图片时，在底图坐标(x, y)创建item。
         */
        void onCreateSelectableItem(IDoodle doodle, float x, float y);

        /**
         * 点击选中item的删除、加、减按钮。
         */
        void onItemOperate(IDoodle doodle, IDoodleSelectableItem selectableItem, DoodleItemOperate operate);
    }

    private final DoodleView mDoodle;
    private final ISelectionListener mSelectionListener;
    private IDoodleSelectableItem mSelectedItem;
    private boolean mSupportScaleItem;

    /**
     * Operate button under the finger at touch-down, or null when none was hit or nothing is
     * selected. A tap acts on it without checking the lift position again.
     */
    private DoodleItemOperate mDownOperate;
    /**
     * True when touch-down landed inside the editable selected item and away from its buttons.
     * Scrolls then move that item instead of drawing or panning.
     */
    private boolean mDraggingItem;
    /**
     * Set from onScaleBegin to onScaleEnd, so single-finger scrolls are ignored during a pinch.
     */
    private boolean mScaling;
    /**
     * Marks that this gesture panned the image, so up or cancel knows to clamp the translation.
     */
    private boolean mTranslating;
    /**
     * Stroke being drawn. It is shown through the view's drawing item and is not in the item list
     * until the finger lifts.
     */
    private DoodlePath mCurrentPath;
    /**
     * Previous touch in base-image coordinates. It is the reference for drag deltas and the path
     * start when e1 is missing.
     */
    private PointF mLastPoint;

    public DoodleOnTouchGestureListener(DoodleView doodle, ISelectionListener listener) {
        mDoodle = doodle;
        mSelectionListener = listener;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        mDoodle.setTouch(e.getX(), e.getY());
        PointF point = mDoodle.toDoodlePoint(e.getX(), e.getY());
        mLastPoint = point;
        // Stores the screen position for the zoomer before converting, because the zoomer works in
        // screen pixels.
        mDownOperate = mSelectedItem == null ? null : mDoodle.findItemOperate(mSelectedItem, point.x, point.y);
        // Buttons take priority over dragging: a touch-down on a button of the selected item never
        // starts a drag, even when it also lies inside the item's bounds.
        mDraggingItem = mDownOperate == null && mSelectedItem != null
                && mSelectedItem.isDoodleEditable() && mSelectedItem.contains(point.x, point.y);
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        PointF point = mDoodle.toDoodlePoint(e.getX(), e.getY());
        // A tap that started on an operate button goes to the listener and ends there, without hit
        // testing any other item.
        if (mSelectedItem != null && mDownOperate != null) {
            if (mSelectionListener != null) {
                mSelectionListener.onItemOperate(mDoodle, mSelectedItem, mDownOperate);
            }
            return true;
        }

        // Tapping the item that is already selected changes nothing and fires no callback. Tapping
        // any other hit item switches the selection to it.
        IDoodleSelectableItem hit = findItem(point.x, point.y);
        if (hit != null) {
            if (hit != mSelectedItem) {
                setSelectedItem(hit);
            }
        } else if (mSelectedItem != null) {
            setSelectedItem(null);
        } else {
            IDoodlePen pen = mDoodle.getPen();
            if ((pen == DoodlePen.TEXT || pen == DoodlePen.BITMAP) && mSelectionListener != null) {
                mSelectionListener.onCreateSelectableItem(mDoodle, point.x, point.y);
            }
        }
        return true;
    }

    /**
     * 最上面的、可编辑的、包含该点的item。
     */
    private IDoodleSelectableItem findItem(float x, float y) {
        // Works on the view's copy of the list and walks it from the end. The last item is drawn
        // last, so the topmost item under the finger wins.
        java.util.List<IDoodleItem> items = mDoodle.getAllItem();
        for (int i = items.size() - 1; i >= 0; i--) {
            IDoodleItem item = items.get(i);
            if (item instanceof IDoodleSelectableItem && item.isDoodleEditable()
                    && ((IDoodleSelectableItem) item).contains(x, y)) {
                return (IDoodleSelectableItem) item;
            }
        }
        return null;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // The scroll is still consumed during a pinch, so one finger of the pinch neither draws
        // nor pans.
        if (mScaling) {
            return true;
        }
        mDoodle.setTouch(e2.getX(), e2.getY());
        PointF point = mDoodle.toDoodlePoint(e2.getX(), e2.getY());
        IDoodlePen pen = mDoodle.getPen();
        if (mDraggingItem) {
            PointF location = mSelectedItem.getLocation();
            // Moves the item by how far the finger moved in base-image coordinates since the last
            // event. Example: last point (100, 50) and now (110, 45) shift the item by (10, -5).
            mSelectedItem.setLocation(location.x + point.x - mLastPoint.x, location.y + point.y - mLastPoint.y);
        } else if (!mDoodle.isEditMode() && (pen == DoodlePen.BRUSH || pen == DoodlePen.ERASER)) {
            // The first scroll of a stroke creates the path at the touch-down point, using e1 when
            // present. It takes the doodle's current shape, a copy of its color and its size.
            if (mCurrentPath == null) {
                PointF start = e1 == null ? mLastPoint : mDoodle.toDoodlePoint(e1.getX(), e1.getY());
                mCurrentPath = new DoodlePath(mDoodle, pen, mDoodle.getShape(),
                        mDoodle.getColor() == null ? null : mDoodle.getColor().copy(), mDoodle.getSize(), start.x, start.y);
                mDoodle.setDrawingItem(mCurrentPath);
            }
            mCurrentPath.updateTo(point.x, point.y);
        } else {
            // Panning: distanceX/Y are the previous position minus the current one, so they are
            // negated and then rotated back into the unrotated frame in which the translation is
            // stored.
            PointF delta = mDoodle.toUnrotatedDelta(-distanceX, -distanceY);
            mDoodle.setDoodleTranslation(mDoodle.getDoodleTranslationX() + delta.x,
                    mDoodle.getDoodleTranslationY() + delta.y);
            mTranslating = true;
            // Recomputed because the pan changed the screen-to-image mapping that produced the
            // earlier point.
            point = mDoodle.toDoodlePoint(e2.getX(), e2.getY());
        }
        mLastPoint = point;
        return true;
    }

    /**
     * 手指抬起或取消：画完的线加入涂鸦板（取消时丢弃），限制图片位置。
     */
    public void onUpOrCancel(MotionEvent e) {
        if (mCurrentPath != null) {
            // Clears the field and the view's drawing item before adding the path, so the finished
            // stroke is drawn only from the item list.
            DoodlePath path = mCurrentPath;
            mCurrentPath = null;
            mDoodle.setDrawingItem(null);
            if (e.getActionMasked() == MotionEvent.ACTION_UP) {
                mDoodle.addItem(path);
            }
        }
        mDraggingItem = false;
        // Clamping follows a pan only, and never when drawing outside the image is allowed.
        if (mTranslating && !mDoodle.isDrawableOutside()) {
            mDoodle.limitTranslation();
        }
        mTranslating = false;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetectorApi27 detector) {
        // 第二根手指按下，放弃正在画的线
        if (mCurrentPath != null) {
            mCurrentPath = null;
            mDoodle.setDrawingItem(null);
        }
        // Ends any item drag, so later scrolls in this same gesture do not move the item.
        mDraggingItem = false;
        mScaling = true;
        return true;
    }

    @Override
    public boolean onScale(ScaleGestureDetectorApi27 detector) {
        float factor = detector.getScaleFactor();
        if (mSelectedItem != null && mSupportScaleItem) {
            // The factor is multiplied into the current value on each event. Example: size 20 with
            // a factor of 1.1 becomes 22.
            mSelectedItem.setSize(mSelectedItem.getSize() * factor);
        } else {
            // The pinch focus is converted to base-image coordinates so that point stays fixed on
            // screen while zooming. setDoodleScale clamps the result to the min and max scale.
            PointF pivot = mDoodle.toDoodlePoint(detector.getFocusX(), detector.getFocusY());
            mDoodle.setDoodleScale(mDoodle.getDoodleScale() * factor, pivot.x, pivot.y);
        }
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetectorApi27 detector) {
        mScaling = false;
        // Clamps after every pinch, not only after pans, because zooming changes how far the image
        // may be shifted.
        if (!mDoodle.isDrawableOutside()) {
            mDoodle.limitTranslation();
        }
    }

    public IDoodleSelectableItem getSelectedItem() {
        return mSelectedItem;
    }

    public void setSelectedItem(IDoodleSelectableItem selectedItem) {
        IDoodleSelectableItem old = mSelectedItem;
        // Selecting the same item again does nothing: no callbacks and no refresh.
        if (old == selectedItem) {
            return;
        }
        // The field changes before any callback, so listeners already read the new value from
        // getSelectedItem. The old item is deselected before the new one is selected.
        mSelectedItem = selectedItem;
        if (old != null) {
            old.setSelected(false);
            if (mSelectionListener != null) {
                mSelectionListener.onSelectedItem(mDoodle, old, false);
            }
        }
        if (selectedItem != null) {
            selectedItem.setSelected(true);
            if (mSelectionListener != null) {
                mSelectionListener.onSelectedItem(mDoodle, selectedItem, true);
            }
        }
        mDoodle.refresh();
    }

    /**
     * 是否可以双指缩放选中的item
     */
    public void setSupportScaleItem(boolean supportScaleItem) {
        mSupportScaleItem = supportScaleItem;
    }

    /**
     * 图片居中：缩放倍数不小于1，比View小时居中，比View大时不露出空白。
     */
    public void center() {
        if (mDoodle.getDoodleScale() < 1) {
            // Resets the zoom to 1 around the image centre only when zoomed out, then clamps the
            // translation so a smaller image ends up centred.
            mDoodle.setDoodleScale(1, mDoodle.getBitmap().getWidth() / 2f, mDoodle.getBitmap().getHeight() / 2f);
        }
        mDoodle.limitTranslation();
    }
}
