/*
 * Extends an item with a selected state, bounds and a hit test in base-bitmap coordinates, plus
 * listeners told of property changes.
 */
package cn.hzw.doodle.core;

import android.graphics.RectF;

/**
 * 可选中的item（文字、图片），选中后可移动、缩放、改颜色。
 */
public interface IDoodleSelectableItem extends IDoodleItem {

    void setSelected(boolean selected);

    boolean isSelected();

    /**
     * 所占区域，底图坐标。
     */
    RectF getBounds();

    boolean contains(float x, float y);

    void addItemListener(IDoodleItemListener listener);

    void removeItemListener(IDoodleItemListener listener);
}
