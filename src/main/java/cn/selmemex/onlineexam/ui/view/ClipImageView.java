/*
 * mMatrix is the single record of where the picture sits. fitToClipRect resets it whenever the
 * drawable, the view size or heightScale changes. Pinch and drag gestures post changes onto it,
 * fixBounds shifts it back to cover the box after each change, and clip() replays it onto a bitmap
 * offset by the box's corner. updateClipRect recomputes the box from the current size each time it
 * is used, so the box always matches the layout.
 */
package cn.selmemex.onlineexam.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * The picture under a ClipView: it is moved with one finger and zoomed with two, and always
 * covers the crop box that ClipView draws (inset ClipView.BORDERDISTANCE px left and right,
 * centred vertically, height = width * heightScale). clip() returns the part inside the box.
 */
public class ClipImageView extends ImageView {

    /**
     * Zoom is capped at 4× the scale that just covers the box.
     */
    private static final float MAX_ZOOM = 4f;

    private final Matrix mMatrix = new Matrix();
    private final RectF mClipRect = new RectF();
    private final RectF mImageRect = new RectF();
    private final float[] mValues = new float[9];
    /**
     * The scale at which the picture just covers the box. It is the lower bound for zooming and is
     * recomputed by fitToClipRect.
     */
    private float mHeightScale = 1.0f;
    private float mMinScale = 1f;

    private final ScaleGestureDetector mScaleDetector;
    private final GestureDetector mGestureDetector;

    public ClipImageView(Context context) {
        this(context, null);
    }

    public ClipImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Calls ImageView's own setScaleType to force MATRIX, so that setImageMatrix decides the
        // placement.
        super.setScaleType(ScaleType.MATRIX);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Scaling is always uniform with no rotation, so MSCALE_X alone gives the current
                // zoom.
                float scale = getCurrentScale();
                // Clamped, for example: with min 0.5, current 1.8 and factor 1.3, the result 2.34
                // is capped at 2.0. Posting the ratio 2.0/1.8 about the focus keeps the point
                // under the fingers fixed.
                float target = Math.max(mMinScale, Math.min(mMinScale * MAX_ZOOM, scale * detector.getScaleFactor()));
                mMatrix.postScale(target / scale, target / scale, detector.getFocusX(), detector.getFocusY());
                // Zooming out about an off-centre focus can leave a box edge uncovered, so bounds
                // are fixed after every scale step.
                fixBounds();
                return true;
            }
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceX and distanceY are the previous position minus the current one, so they
                // are negated to move the picture with the finger.
                mMatrix.postTranslate(-distanceX, -distanceY);
                fixBounds();
                return true;
            }
        });
    }

    /**
     * Same ratio as ClipView.setHeightScale; the picture is fitted to the box again.
     */
    public void setHeightScale(float heightScale) {
        mHeightScale = heightScale;
        fitToClipRect();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fitToClipRect();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The box depends on the view size, so a resize refits the picture and drops any zoom or
        // pan.
        super.onSizeChanged(w, h, oldw, oldh);
        fitToClipRect();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no picture, the touch is not consumed.
        if (getDrawable() == null) {
            return false;
        }
        mScaleDetector.onTouchEvent(event);
        // The scroll detector is skipped during a pinch, so two-finger movement is not also
        // applied as a pan.
        if (!mScaleDetector.isInProgress()) {
            mGestureDetector.onTouchEvent(event);
        }
        // Returning true keeps the rest of the gesture coming to this view.
        return true;
    }

    /**
     * The part of the picture inside the crop box, at the size the box has on screen.
     */
    public Bitmap clip() {
        Drawable drawable = getDrawable();
        updateClipRect();
        // Returns null when there is no drawable or the box is empty, for example when the view is
        // narrower than twice BORDERDISTANCE.
        if (drawable == null || mClipRect.width() <= 0 || mClipRect.height() <= 0) {
            return null;
        }
        // The output has the box's on-screen size, not the picture's resolution: a 600 px wide box
        // over a 3000 px picture gives a 600 px wide bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.round(mClipRect.width()), Math.round(mClipRect.height()),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Moves the box's top-left corner to the bitmap origin, then applies the same matrix as on
        // screen, so the bitmap matches what the box shows.
        canvas.translate(-mClipRect.left, -mClipRect.top);
        canvas.concat(mMatrix);
        drawable.draw(canvas);
        return bitmap;
    }

    private void updateClipRect() {
        float rectWidth = getWidth() - 2 * ClipView.BORDERDISTANCE;
        float rectHeight = rectWidth * mHeightScale;
        // Centred vertically: if the box is 1000 px wide with heightScale 0.75 in a 1600 px tall
        // view, its height is 750 and its top is 425.
        float top = (getHeight() - rectHeight) / 2;
        mClipRect.set(ClipView.BORDERDISTANCE, top, ClipView.BORDERDISTANCE + rectWidth, top + rectHeight);
    }

    /**
     * Smallest zoom at which the picture covers the box, centred on the box.
     */
    private void fitToClipRect() {
        Drawable drawable = getDrawable();
        // Skipped until the view is laid out and the drawable reports a positive intrinsic size,
        // which avoids dividing by zero or a negative size below.
        if (drawable == null || getWidth() == 0 || getHeight() == 0
                || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return;
        }
        updateClipRect();
        int dw = drawable.getIntrinsicWidth();
        int dh = drawable.getIntrinsicHeight();
        // The larger ratio makes both sides cover the box. A 2000×1000 picture over a 1000×750 box
        // gives max(0.5, 0.75) = 0.75, so the picture is 1500×750 and 250 px extends past each
        // side.
        mMinScale = Math.max(mClipRect.width() / dw, mClipRect.height() / dh);
        mMatrix.reset();
        mMatrix.postScale(mMinScale, mMinScale);
        // Places the centre of the scaled picture on the centre of the box.
        mMatrix.postTranslate(mClipRect.centerX() - dw * mMinScale / 2, mClipRect.centerY() - dh * mMinScale / 2);
        setImageMatrix(mMatrix);
    }

    private float getCurrentScale() {
        mMatrix.getValues(mValues);
        return mValues[Matrix.MSCALE_X];
    }

    /**
     * Moves the picture back so that no part of the box is left uncovered.
     */
    private void fixBounds() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }
        updateClipRect();
        mImageRect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        mMatrix.mapRect(mImageRect);
        float dx = 0;
        float dy = 0;
        // Since the scale never drops below mMinScale, the picture is at least as large as the
        // box, so at most one side per axis can be uncovered and else-if is enough. For example, a
        // left edge at 120 with the box's at 100 gives dx = -20.
        if (mImageRect.left > mClipRect.left) {
            dx = mClipRect.left - mImageRect.left;
        } else if (mImageRect.right < mClipRect.right) {
            dx = mClipRect.right - mImageRect.right;
        }
        if (mImageRect.top > mClipRect.top) {
            dy = mClipRect.top - mImageRect.top;
        } else if (mImageRect.bottom < mClipRect.bottom) {
            dy = mClipRect.bottom - mImageRect.bottom;
        }
        // Applies the corrected matrix to the view; an unchanged matrix is posted with dx = dy =
        // 0.
        mMatrix.postTranslate(dx, dy);
        setImageMatrix(mMatrix);
    }
}
