/*
 * Holds the state that every doodle item shares: pen, color, size, location in base-image pixels,
 * and the editable, undo and save flags. The color, size and location setters report the change
 * through onPropertyChanged, which subclasses extend and which by default asks the doodle to
 * redraw. The three flag setters store their value and trigger no redraw.
 */
package cn.hzw.doodle;

import android.graphics.PointF;

import cn.hzw.doodle.core.IDoodle;
import cn.hzw.doodle.core.IDoodleColor;
import cn.hzw.doodle.core.IDoodleItem;
import cn.hzw.doodle.core.IDoodleItemListener;
import cn.hzw.doodle.core.IDoodlePen;

/**
 * item的公共属性：画笔、颜色、大小、位置，以及是否可编辑、可撤销、需保存。
 */
public abstract class DoodleItemBase implements IDoodleItem {

    protected final IDoodle mDoodle;
    private final IDoodlePen mPen;
    private IDoodleColor mColor;
    private float mSize;
    /**
     * Private and final. getLocation hands out copies, so a move only takes effect, and only
     * triggers a refresh, through setLocation.
     */
    private final PointF mLocation = new PointF();
    private boolean mEditable = true;
    private boolean mCanUndo = true;
    private boolean mShouldSave = true;

    public DoodleItemBase(IDoodle doodle, IDoodlePen pen, IDoodleColor color, float size, float x, float y) {
        mDoodle = doodle;
        mPen = pen;
        mColor = color;
        mSize = size;
        mLocation.set(x, y);
    }

    @Override
    public IDoodlePen getPen() {
        return mPen;
    }

    @Override
    public IDoodleColor getColor() {
        return mColor;
    }

    @Override
    public void setColor(IDoodleColor color) {
        mColor = color;
        onPropertyChanged(IDoodleItemListener.PROPERTY_COLOR);
    }

    @Override
    public float getSize() {
        return mSize;
    }

    @Override
    public void setSize(float size) {
        mSize = size;
        onPropertyChanged(IDoodleItemListener.PROPERTY_SIZE);
    }

    /**
     * 返回的是副本。
     */
    @Override
    public PointF getLocation() {
        return new PointF(mLocation.x, mLocation.y);
    }

    @Override
    public void setLocation(float x, float y) {
        mLocation.set(x, y);
        onPropertyChanged(IDoodleItemListener.PROPERTY_LOCATION);
    }

    @Override
    public void setDoodleEditable(boolean editable) {
        // Only stores the flag. Tap hit testing and drag start in the gesture listener skip items
        // where it is false.
        mEditable = editable;
    }

    @Override
    public boolean isDoodleEditable() {
        return mEditable;
    }

    @Override
    public void setCanUndo(boolean canUndo) {
        mCanUndo = canUndo;
    }

    @Override
    public boolean isCanUndo() {
        return mCanUndo;
    }

    @Override
    public void setShouldSave(boolean shouldSave) {
        mShouldSave = shouldSave;
    }

    @Override
    public boolean isShouldSave() {
        return mShouldSave;
    }

    /**
     * 属性变化后刷新涂鸦板。
     */
    protected void onPropertyChanged(int property) {
        // The doodle may be null, in which case the change is stored but nothing is redrawn.
        if (mDoodle != null) {
            mDoodle.refresh();
        }
    }
}
