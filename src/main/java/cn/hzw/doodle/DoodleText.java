/*
 * Draws a string as a selectable item whose location is the top-left of the text box and whose
 * size is the text size. configPaint runs before both measuring and drawing, so the bounds and the
 * rendered text use the same size and color.
 */
package cn.hzw.doodle;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import cn.hzw.doodle.core.IDoodle;
import cn.hzw.doodle.core.IDoodleColor;
import cn.hzw.doodle.core.IDoodleItemListener;

/**
 * 文字item，位置为文字的左上角，大小为字号（底图像素）。
 */
public class DoodleText extends DoodleSelectableItemBase {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String mText;
    /**
     * 点击打分时所属小题的序号
     */
    private int mSub;

    public DoodleText(Context context, IDoodle doodle, String text, float size, IDoodleColor color, float x, float y) {
        super(doodle, DoodlePen.TEXT, color, size, x, y);
        mText = text;
    }

    public String getText() {
        return mText;
    }

    public void setText(String text) {
        mText = text;
        onPropertyChanged(IDoodleItemListener.PROPERTY_CONTENT);
    }

    public int getSub() {
        return mSub;
    }

    public void setSub(int sub) {
        mSub = sub;
    }

    /**
     * Reconfigures the shared paint on every call, because the size or color may have changed
     * since the last measure or draw.
     */
    private Paint configPaint() {
        mPaint.setTextSize(getSize());
        if (getColor() != null) {
            getColor().config(this, mPaint);
        }
        return mPaint;
    }

    @Override
    public RectF getBounds() {
        Paint paint = configPaint();
        float x = getLocation().x;
        float y = getLocation().y;
        float width = mText == null ? 0 : paint.measureText(mText);
        // The height runs from ascent to descent. Ascent is negative, so descent minus ascent is
        // the full line height.
        return new RectF(x, y, x + width, y + paint.descent() - paint.ascent());
    }

    @Override
    public void draw(Canvas canvas) {
        if (mText == null) {
            return;
        }
        Paint paint = configPaint();
        // Lowers the baseline by minus the ascent so the top of the text sits at the location,
        // matching getBounds.
        canvas.drawText(mText, getLocation().x, getLocation().y - paint.ascent(), paint);
    }
}
