/*
 * Loading indicator that draws two filled white dots and a white stroked arc, and animates itself
 * by turning the arc 6 degrees on each redraw while it is visible.
 */
package com.norvavan.avplayer.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 加载中的笑脸：两只眼睛和一张转动的嘴，显示时一直转。
 */
public class SmileView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private float mAngle;

    public SmileView(Context context) {
        this(context, null);
    }

    public SmileView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(0xFFFFFFFF);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // All sizes scale from the shorter side. For a 120 by 80 view, size is 80, stroke about
        // 6.7, radius about 33.3, and the eyes sit about 11.1 left and right of centre and 8.3
        // above it.
        float size = Math.min(getWidth(), getHeight());
        // Before layout, width or height is 0, so nothing is drawn and no redraw is scheduled.
        if (size <= 0) {
            return;
        }
        float stroke = size / 12;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = size / 2 - stroke;
        mPaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(cx - radius / 3, cy - radius / 4, stroke, mPaint);
        canvas.drawCircle(cx + radius / 3, cy - radius / 4, stroke, mPaint);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(stroke);
        mRect.set(cx - radius, cy - radius, cx + radius, cy + radius);
        // Angles run clockwise from three o'clock, so at angle 0 the 120-degree sweep spans 30 to
        // 150 degrees, the lower part of the circle.
        canvas.drawArc(mRect, 30 + mAngle, 120, false, mPaint);
        // While visible it redraws every 16 ms and makes a full turn every 60 frames. Once hidden
        // the loop stops, and only another invalidate starts it again.
        if (getVisibility() == VISIBLE) {
            mAngle = (mAngle + 6) % 360;
            postInvalidateDelayed(16);
        }
    }
}
