/*
 * Draws a progress bar from mProgress and mMax: setMax and setProgress keep the values in range
 * and request a redraw, onMeasure asks for just enough height for the text or bar, and onDraw lays
 * out the done bar, the percentage text and the remaining bar from left to right.
 */
package cn.selmemex.onlineexam.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Horizontal progress bar with the percentage written at the head of the done part: blue bar,
 * "42%", then the grey rest of the bar.
 */
public class NumberProgressBar extends View {

    private int mMax = 100;
    private int mProgress = 0;

    /**
     * Sizes are fixed in the constructor from density: bar 2dp, gap 3dp on each side of the text,
     * text 10sp.
     */
    private final float mBarHeight;
    private final float mTextOffset;
    private final Paint mReachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mUnreachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public NumberProgressBar(Context context) {
        this(context, null);
    }

    public NumberProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        mBarHeight = 2 * density;
        mTextOffset = 3 * density;
        mReachedPaint.setColor(0xFF5197FF);
        mUnreachedPaint.setColor(0xFFCCCCCC);
        mTextPaint.setColor(0xFF5197FF);
        mTextPaint.setTextSize(10 * scaledDensity);
    }

    public void setMax(int max) {
        // A non-positive max is ignored, so mMax stays at least 1 and the divisions in onDraw
        // never divide by zero; progress above a smaller new max is pulled down to it.
        if (max > 0) {
            mMax = max;
            mProgress = Math.min(mProgress, max);
            invalidate();
        }
    }

    public void setProgress(int progress) {
        // Clamped to 0..mMax, so the drawn percentage stays between 0% and 100%.
        mProgress = Math.max(0, Math.min(mMax, progress));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int textHeight = (int) (mTextPaint.descent() - mTextPaint.ascent());
        // The view wants the taller of the text and the bar plus vertical padding; resolveSize
        // then honours an exact or bounded parent height.
        int wanted = Math.max(textHeight, (int) mBarHeight) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(wanted, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Integer division rounds down: progress 1 of max 3 shows "33%".
        String text = (mProgress * 100 / mMax) + "%";
        float textWidth = mTextPaint.measureText(text);
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        float centerY = getHeight() / 2f;
        float barTop = centerY - mBarHeight / 2;
        float barBottom = centerY + mBarHeight / 2;

        // The text and both gaps are taken out of the bar length first, so at 100% the text ends
        // exactly at the right padding. Example: width 200, no padding, text 20, gap 3 gives
        // usable 174; progress 50 ends the blue bar at 87, the text runs 90 to 110 and the grey
        // bar 113 to 200.
        float usable = right - left - textWidth - 2 * mTextOffset;
        float reachedEnd = left + usable * mProgress / mMax;
        if (reachedEnd > left) {
            canvas.drawRect(left, barTop, reachedEnd, barBottom, mReachedPaint);
        }
        float textStart = reachedEnd + mTextOffset;
        // Moving the baseline by half of ascent plus descent centers the glyphs vertically on the
        // bar instead of sitting them on it.
        float textBaseline = centerY - (mTextPaint.descent() + mTextPaint.ascent()) / 2;
        canvas.drawText(text, textStart, textBaseline, mTextPaint);
        float unreachedStart = textStart + textWidth + mTextOffset;
        // At 100% unreachedStart equals right, so no grey bar is drawn.
        if (unreachedStart < right) {
            canvas.drawRect(unreachedStart, barTop, right, barBottom, mUnreachedPaint);
        }
    }
}
