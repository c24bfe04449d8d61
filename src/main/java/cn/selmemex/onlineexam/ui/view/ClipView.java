/*
 * Draws a crop frame over whatever lies beneath it: a semi-transparent black mask everywhere
 * except a centered rectangle, plus a white border around that rectangle. The rectangle is inset
 * 50 px on the left and right, and its height is its width times a scale. That scale comes from
 * the first ClipView styled attribute (default 1.0), or from setHeightScale, which triggers a
 * redraw.
 */
package cn.selmemex.onlineexam.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import cn.selmemex.onlineexam.R;

public class ClipView extends View {

    private static final String TAG = "ClipView";
    /**
     * 边框距离,单位px
     */
    public static final int BORDERDISTANCE = 50;

    private float mHeightScale = 1.0f;

    private Paint mPaint;

    public ClipView(Context context) {
        this(context, null);
    }

    public ClipView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClipView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ClipView, defStyle, 0);
        mHeightScale = a.getFloat(0, 1.0f);
        a.recycle();
        mPaint = new Paint();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int viewWidth = getWidth();
        int viewHeight = getHeight();

        //剪切区域的宽度
        int rectWidth = viewWidth - 2 * BORDERDISTANCE;
        //剪切区域高度
        int rectHeight = (int) (rectWidth * mHeightScale);

        // The single Paint is reused, so the mask color is set at the start of every draw, because
        // the previous pass left it white. For a 1080 x 1920 view at scale 1.0 the hole is 980 x
        // 980 px, running from y = 470 to y = 1450, and the four rectangles cover everything
        // around it.
        mPaint.setColor(0xAA000000);
        //绘制上侧阴影部分
        canvas.drawRect(0, 0, viewWidth, (viewHeight - rectHeight) / 2, mPaint);
        //绘制下侧阴影部分
        canvas.drawRect(0, (rectHeight + viewHeight) / 2, viewWidth, viewHeight, mPaint);
        //绘制左侧阴影部分
        canvas.drawRect(0, (viewHeight - rectHeight) / 2, BORDERDISTANCE, (viewHeight + rectHeight) / 2, mPaint);
        //绘制右侧阴影部分
        canvas.drawRect(BORDERDISTANCE + rectWidth, (viewHeight - rectHeight) / 2, viewWidth, (viewHeight + rectHeight)
                / 2, mPaint);
        //绘制中间区域边框
        mPaint.setColor(0xFFFFFFFF);
        // Stroke width only affects the lines; the rectangles above are drawn with the paint's
        // default fill style.
        mPaint.setStrokeWidth(2f);
        //绘制上边框
        canvas.drawLine(BORDERDISTANCE, (viewHeight - rectHeight) / 2,
                viewWidth - BORDERDISTANCE, (viewHeight - rectHeight) / 2, mPaint);
        //绘制下边框
        canvas.drawLine(BORDERDISTANCE, (viewHeight + rectHeight) / 2,
                viewWidth - BORDERDISTANCE, (viewHeight + rectHeight) / 2, mPaint);
        //绘制左边框
        canvas.drawLine(BORDERDISTANCE, (viewHeight - rectHeight) / 2,
                BORDERDISTANCE, (viewHeight + rectHeight) / 2, mPaint);
        //绘制右边框
        canvas.drawLine(viewWidth - BORDERDISTANCE, (viewHeight - rectHeight) / 2,
                viewWidth - BORDERDISTANCE, (viewHeight + rectHeight) / 2, mPaint);
    }


    public void setHeightScale(float heightScale) {
        mHeightScale = heightScale;
        invalidate();
    }
}
