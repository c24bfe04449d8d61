package cn.selmemex.onlineexam.photo.zoom;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;

/**
 * Gives an ImageView pinch zoom, double-tap zoom and panning. The drawable is first fitted into
 * the view by the chosen scale type (the base matrix); the user's zoom and pan are kept in a
 * second matrix on top of it, and the result is kept from leaving gaps at the view's edges.
 */
public class PhotoViewAttacher implements View.OnTouchListener, View.OnLayoutChangeListener {

    private static final float MIN_SCALE = 1.0f;
    private static final float MID_SCALE = 1.75f;
    private static final float MAX_SCALE = 3.0f;

    /**
     * Told about a single tap that lands on the photo. x and y are the tap's position within the
     * displayed photo, from 0 to 1 (0.5, 0.5 is the photo's centre).
     */
    public interface OnPhotoTapListener {
        void onPhotoTap(View view, float x, float y);
    }

    private final ImageView mImageView;
    private final GestureDetector mGestureDetector;
    private final ScaleGestureDetector mScaleDetector;

    private final Matrix mBaseMatrix = new Matrix();
    private final Matrix mSuppMatrix = new Matrix();
    private final Matrix mDrawMatrix = new Matrix();
    private final RectF mDisplayRect = new RectF();
    private final float[] mMatrixValues = new float[9];

    private ScaleType mScaleType = ScaleType.FIT_CENTER;
    private OnPhotoTapListener mPhotoTapListener;

    public PhotoViewAttacher(ImageView imageView) {
        mImageView = imageView;
        if (imageView.getScaleType() != ScaleType.MATRIX) {
            mScaleType = imageView.getScaleType();
        }
        imageView.setScaleType(ScaleType.MATRIX);
        imageView.setOnTouchListener(this);
        imageView.addOnLayoutChangeListener(this);

        mScaleDetector = new ScaleGestureDetector(imageView.getContext(),
                new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                    @Override
                    public boolean onScale(ScaleGestureDetector detector) {
                        float scale = getScale();
                        float factor = detector.getScaleFactor();
                        // Growing stops at MAX_SCALE and shrinking at MIN_SCALE.
                        if ((scale < MAX_SCALE || factor < 1f) && (scale > MIN_SCALE || factor > 1f)) {
                            float target = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale * factor));
                            factor = target / scale;
                            mSuppMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                            checkAndDisplayMatrix();
                        }
                        return true;
                    }
                });

        mGestureDetector = new GestureDetector(imageView.getContext(),
                new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onDown(MotionEvent e) {
                        return true;
                    }

                    @Override
                    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                        if (mScaleDetector.isInProgress()) {
                            return false;
                        }
                        mSuppMatrix.postTranslate(-distanceX, -distanceY);
                        checkAndDisplayMatrix();
                        // At a side edge a further sideways drag goes back to the parent, so a
                        // pager can turn to the next photo.
                        RectF rect = getDisplayRect();
                        ViewParent parent = mImageView.getParent();
                        if (rect != null && parent != null && Math.abs(distanceX) > Math.abs(distanceY)) {
                            boolean atLeft = rect.left >= 0 && distanceX < 0;
                            boolean atRight = rect.right <= getViewWidth() && distanceX > 0;
                            if (atLeft || atRight) {
                                parent.requestDisallowInterceptTouchEvent(false);
                            }
                        }
                        return true;
                    }

                    @Override
                    public boolean onDoubleTap(MotionEvent e) {
                        float target = getScale() < MID_SCALE ? MID_SCALE : MIN_SCALE;
                        mSuppMatrix.postScale(target / getScale(), target / getScale(), e.getX(), e.getY());
                        checkAndDisplayMatrix();
                        return true;
                    }

                    @Override
                    public boolean onSingleTapConfirmed(MotionEvent e) {
                        RectF rect = getDisplayRect();
                        if (mPhotoTapListener != null && rect != null && rect.contains(e.getX(), e.getY())) {
                            float x = (e.getX() - rect.left) / rect.width();
                            float y = (e.getY() - rect.top) / rect.height();
                            mPhotoTapListener.onPhotoTap(mImageView, x, y);
                            return true;
                        }
                        return false;
                    }
                });
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        mPhotoTapListener = listener;
    }

    /**
     * Keeps the view on MATRIX and uses the given type for the first fit of the photo.
     */
    public void setScaleType(ScaleType scaleType) {
        if (scaleType != ScaleType.MATRIX && scaleType != mScaleType) {
            mScaleType = scaleType;
            update();
        }
    }

    /**
     * Refits the current drawable and drops any zoom, e.g. after a new image was set.
     */
    public void update() {
        updateBaseMatrix(mImageView.getDrawable());
    }

    /**
     * Current zoom on top of the first fit; 1 is not zoomed.
     */
    public float getScale() {
        mSuppMatrix.getValues(mMatrixValues);
        return (float) Math.sqrt(mMatrixValues[Matrix.MSCALE_X] * mMatrixValues[Matrix.MSCALE_X]
                + mMatrixValues[Matrix.MSKEW_Y] * mMatrixValues[Matrix.MSKEW_Y]);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (mImageView.getDrawable() == null) {
            return false;
        }
        ViewParent parent = v.getParent();
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && parent != null) {
            // While zoomed in, the photo keeps the drag; at the first fit a parent pager may take
            // a sideways swipe.
            parent.requestDisallowInterceptTouchEvent(getScale() > MIN_SCALE);
        }
        boolean handled = mScaleDetector.onTouchEvent(event);
        if (event.getPointerCount() > 1 && parent != null) {
            parent.requestDisallowInterceptTouchEvent(true);
        }
        handled = mGestureDetector.onTouchEvent(event) || handled;
        return handled;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
            update();
        }
    }

    private int getViewWidth() {
        return mImageView.getWidth() - mImageView.getPaddingLeft() - mImageView.getPaddingRight();
    }

    private int getViewHeight() {
        return mImageView.getHeight() - mImageView.getPaddingTop() - mImageView.getPaddingBottom();
    }

    private Matrix getDrawMatrix() {
        mDrawMatrix.set(mBaseMatrix);
        mDrawMatrix.postConcat(mSuppMatrix);
        return mDrawMatrix;
    }

    private RectF getDisplayRect() {
        Drawable d = mImageView.getDrawable();
        if (d == null) {
            return null;
        }
        mDisplayRect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        getDrawMatrix().mapRect(mDisplayRect);
        return mDisplayRect;
    }

    private void updateBaseMatrix(Drawable d) {
        mSuppMatrix.reset();
        mBaseMatrix.reset();
        int viewWidth = getViewWidth();
        int viewHeight = getViewHeight();
        if (d != null && viewWidth > 0 && viewHeight > 0
                && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0) {
            RectF src = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            RectF dst = new RectF(0, 0, viewWidth, viewHeight);
            Matrix.ScaleToFit fit;
            switch (mScaleType) {
                case FIT_XY:
                    fit = Matrix.ScaleToFit.FILL;
                    break;
                case FIT_START:
                    fit = Matrix.ScaleToFit.START;
                    break;
                case FIT_END:
                    fit = Matrix.ScaleToFit.END;
                    break;
                default:
                    fit = Matrix.ScaleToFit.CENTER;
                    break;
            }
            mBaseMatrix.setRectToRect(src, dst, fit);
        }
        mImageView.setImageMatrix(getDrawMatrix());
    }

    /**
     * Moves the zoomed photo back so it leaves no gap at an edge; a side smaller than the view is
     * centred on that axis.
     */
    private void checkAndDisplayMatrix() {
        RectF rect = getDisplayRect();
        if (rect == null) {
            return;
        }
        int viewWidth = getViewWidth();
        int viewHeight = getViewHeight();
        float deltaX = 0;
        float deltaY = 0;
        if (rect.height() <= viewHeight) {
            deltaY = (viewHeight - rect.height()) / 2 - rect.top;
        } else if (rect.top > 0) {
            deltaY = -rect.top;
        } else if (rect.bottom < viewHeight) {
            deltaY = viewHeight - rect.bottom;
        }
        if (rect.width() <= viewWidth) {
            deltaX = (viewWidth - rect.width()) / 2 - rect.left;
        } else if (rect.left > 0) {
            deltaX = -rect.left;
        } else if (rect.right < viewWidth) {
            deltaX = viewWidth - rect.right;
        }
        mSuppMatrix.postTranslate(deltaX, deltaY);
        mImageView.setImageMatrix(getDrawMatrix());
    }
}
