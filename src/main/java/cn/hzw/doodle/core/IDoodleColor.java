/*
 * Applies a color to the Paint used for an item, and can duplicate itself.
 */
package cn.hzw.doodle.core;

import android.graphics.Paint;

/**
 * 涂鸦的颜色。
 */
public interface IDoodleColor {

    /**
     * 把颜色设置到画笔上。
     */
    void config(IDoodleItem item, Paint paint);

    IDoodleColor copy();
}
