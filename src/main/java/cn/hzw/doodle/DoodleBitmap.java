/*
 * Places a bitmap on the doodle as a selectable item: the location is the picture's top-left
 * corner, the size is its width in base-image pixels, getBounds works out the height from the
 * bitmap's proportions, and draw stretches the bitmap to exactly those bounds.
 */
package cn.hzw.doodle;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import cn.hzw.doodle.core.IDoodle;
import cn.hzw.doodle.core.IDoodleItemListener;

/**
 * 图片item，位置为图片的左上角，大小为显示宽度（底图像素），高度按图片比例。
 */
public class DoodleBitmap extends DoodleSelectableItemBase {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private Bitmap mBitmap;

    public DoodleBitmap(IDoodle doodle, Bitmap bitmap, float size, float x, float y) {
        // The item takes a copy of the doodle's current color and passes a null color through
        // unchanged.
        super(doodle, DoodlePen.BITMAP, doodle.getColor() == null ? null : doodle.getColor().copy(), size, x, y);
        mBitmap = bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        mBitmap = bitmap;
        // Goes through the selectable base's onPropertyChanged, so item listeners hear about the
        // change before the doodle redraws.
        onPropertyChanged(IDoodleItemListener.PROPERTY_CONTENT);
    }

    @Override
    public RectF getBounds() {
        float x = getLocation().x;
        float y = getLocation().y;
        float width = getSize();
        // Example: size 200 with a 400x300 bitmap gives a height of 200*300/400 = 150. A missing
        // bitmap or one with zero width gives zero height instead of dividing by zero.
        float height = mBitmap == null || mBitmap.getWidth() == 0 ? 0
                : width * mBitmap.getHeight() / mBitmap.getWidth();
        return new RectF(x, y, x + width, y + height);
    }

    @Override
    public void draw(Canvas canvas) {
        if (mBitmap == null) {
            return;
        }
        canvas.drawBitmap(mBitmap, null, getBounds(), mPaint);
    }
}
