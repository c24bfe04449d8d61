/*
 * A fixed ARGB color that writes its value into the paint when an item configures it; copy returns
 * a new instance holding the same value.
 */
package cn.hzw.doodle;

import android.graphics.Paint;

import cn.hzw.doodle.core.IDoodleColor;
import cn.hzw.doodle.core.IDoodleItem;

/**
 * 纯色。
 */
public class DoodleColor implements IDoodleColor {

    private final int mColor;

    public DoodleColor(int color) {
        mColor = color;
    }

    @Override
    public void config(IDoodleItem item, Paint paint) {
        paint.setColor(mColor);
    }

    @Override
    public IDoodleColor copy() {
        return new DoodleColor(mColor);
    }
}
