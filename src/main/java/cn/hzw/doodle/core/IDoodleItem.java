/*
 * Describes one element on the board: its pen, color, size and location in base-bitmap pixels;
 * three flags that decide whether it can be selected and moved, undone, or saved; and how it draws
 * itself onto a Canvas.
 */
package cn.hzw.doodle.core;

import android.graphics.Canvas;
import android.graphics.PointF;

/**
 * 涂鸦板上的一个元素，坐标为底图坐标。
 */
public interface IDoodleItem {

    IDoodlePen getPen();

    IDoodleColor getColor();

    void setColor(IDoodleColor color);

    float getSize();

    void setSize(float size);

    PointF getLocation();

    void setLocation(float x, float y);

    /**
     * 不可编辑的item不能被选中、移动。
     */
    void setDoodleEditable(boolean editable);

    boolean isDoodleEditable();

    /**
     * 不可撤销的item不会被undo移除。
     */
    void setCanUndo(boolean canUndo);

    boolean isCanUndo();

    /**
     * 不需保存的item只显示，不画进保存的图片。
     */
    void setShouldSave(boolean shouldSave);

    boolean isShouldSave();

    void draw(Canvas canvas);
}
