/*
 * Adds selection state, a padded hit test and a list of property listeners to the shared item
 * fields. Subclasses supply getBounds, which contains uses for hit testing. Each property change
 * is passed to every registered listener before the base class refreshes the doodle.
 */
package cn.hzw.doodle;

import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

import cn.hzw.doodle.core.IDoodle;
import cn.hzw.doodle.core.IDoodleColor;
import cn.hzw.doodle.core.IDoodleItemListener;
import cn.hzw.doodle.core.IDoodlePen;
import cn.hzw.doodle.core.IDoodleSelectableItem;

/**
 * 可选中的item：选中状态、点击范围、属性监听。
 */
public abstract class DoodleSelectableItemBase extends DoodleItemBase implements IDoodleSelectableItem {

    private boolean mSelected;
    private final List<IDoodleItemListener> mItemListeners = new ArrayList<>();

    public DoodleSelectableItemBase(IDoodle doodle, IDoodlePen pen, IDoodleColor color, float size, float x, float y) {
        super(doodle, pen, color, size, x, y);
    }

    @Override
    public void setSelected(boolean selected) {
        mSelected = selected;
    }

    @Override
    public boolean isSelected() {
        return mSelected;
    }

    /**
     * 点击范围比item各边大4个单位，方便手指点中。
     */
    @Override
    public boolean contains(float x, float y) {
        RectF bounds = getBounds();
        // The padding is in base-image pixels: a unit size of 2 gives 8 pixels on each side.
        // Without a doodle, the bounds are used with no padding.
        float pad = mDoodle == null ? 0 : mDoodle.getUnitSize() * 4;
        return x >= bounds.left - pad && x <= bounds.right + pad
                && y >= bounds.top - pad && y <= bounds.bottom + pad;
    }

    @Override
    public void addItemListener(IDoodleItemListener listener) {
        // Null and duplicate listeners are ignored, so each listener is called once per change.
        if (listener != null && !mItemListeners.contains(listener)) {
            mItemListeners.add(listener);
        }
    }

    @Override
    public void removeItemListener(IDoodleItemListener listener) {
        mItemListeners.remove(listener);
    }

    @Override
    protected void onPropertyChanged(int property) {
        // Iterates over a copy, so a listener may add or remove listeners during its callback.
        for (IDoodleItemListener listener : new ArrayList<>(mItemListeners)) {
            listener.onPropertyChanged(property);
        }
        super.onPropertyChanged(property);
    }
}
