/*
 * setProgress clamps the value and requests a redraw. onDraw then fits the ring inside the padding
 * and draws the full background ring and the progress arc with one paint, changing only its colour
 * between the two.
 */
package cn.selmemex.onlineexam.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Ring progress from 0 to 100: a grey ring with the done part drawn over it in blue, clockwise
 * from the top.
 */
public class CircleProgressBar extends View {

    private static final int MAX = 100;

    private int mProgress = 0;
    private final float mStrokeWidth;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A 6 dp stroke converted to pixels; at density 2 it is 12 px.
        mStrokeWidth = 6 * context.getResources().getDisplayMetrics().density;
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mStrokeWidth);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setProgress(int progress) {
        // Clamped: 150 becomes 100 and -5 becomes 0.
        mProgress = Math.max(0, Math.min(MAX, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        // The stroke width is subtracted because half the stroke lies outside the radius. For a
        // 100×100 view with no padding and a 12 px stroke, the radius is 44 and the outer edge
        // reaches 50, the view's edge.
        float radius = (Math.min(width, height) - mStrokeWidth) / 2;
        float cx = getPaddingLeft() + width / 2;
        float cy = getPaddingTop() + height / 2;
        mOval.set(cx - radius, cy - radius, cx + radius, cy + radius);

        mPaint.setColor(0xFFE4E7ED);
        canvas.drawArc(mOval, 0, 360, false, mPaint);
        mPaint.setColor(0xFF5197FF);
        // An angle of -90 is the top, since Android measures from 3 o'clock and goes clockwise.
        // For example, progress 25 sweeps 90°.
        canvas.drawArc(mOval, -90, 360f * mProgress / MAX, false, mPaint);
    }
}
