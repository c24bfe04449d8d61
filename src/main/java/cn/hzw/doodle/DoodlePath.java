/*
 * Records one pen stroke or shape in base-image coordinates. The start point is the item's
 * location, and updateTo moves the end point as the finger moves. Freehand strokes are smoothed
 * with quadratic curves through midpoints, while every other shape uses only the start and end
 * points. Moving the item shifts the path and each stored point by the same delta, so the geometry
 * keeps up with the new location.
 */
package cn.hzw.doodle;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;

import cn.hzw.doodle.core.IDoodle;
import cn.hzw.doodle.core.IDoodleColor;
import cn.hzw.doodle.core.IDoodlePen;
import cn.hzw.doodle.core.IDoodleShape;

/**
 * 画笔画出的线或形状，位置为起点，大小为线宽（底图像素）。
 */
public class DoodlePath extends DoodleItemBase {

    private final IDoodleShape mShape;
    private final Path mPath = new Path();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * End point used for shapes and for the final straight segment of a freehand stroke.
     */
    private float mEndX, mEndY;
    /**
     * Previous finger point, used as the control point of the next freehand curve.
     */
    private float mLastX, mLastY;

    public DoodlePath(IDoodle doodle, IDoodlePen pen, IDoodleShape shape, IDoodleColor color, float size, float x, float y) {
        super(doodle, pen, color, size, x, y);
        mShape = shape;
        mPath.moveTo(x, y);
        mEndX = mLastX = x;
        mEndY = mLastY = y;
    }

    /**
     * 手指移到(x, y)：手绘时延长路径，形状时更新终点。
     */
    public void updateTo(float x, float y) {
        if (mShape == DoodleShape.HAND_WRITE) {
            // Curves to the midpoint between the previous and current finger points, with the
            // previous point as control. Example: previous (0,0) and now (10,4) add a curve ending
            // at (5,2). draw adds the rest of the way to the end point.
            mPath.quadTo(mLastX, mLastY, (x + mLastX) / 2, (y + mLastY) / 2);
            mLastX = x;
            mLastY = y;
        }
        mEndX = x;
        mEndY = y;
        if (mDoodle != null) {
            mDoodle.refresh();
        }
    }

    @Override
    public void setLocation(float x, float y) {
        // The deltas are taken from the old location before super.setLocation stores the new one.
        float dx = x - getLocation().x;
        float dy = y - getLocation().y;
        mPath.offset(dx, dy);
        mEndX += dx;
        mEndY += dy;
        mLastX += dx;
        mLastY += dy;
        super.setLocation(x, y);
    }

    @Override
    public void draw(Canvas canvas) {
        float size = getSize();
        // The paint is reconfigured on every draw, so the shader is cleared first and only set
        // again for the eraser.
        mPaint.setShader(null);
        mPaint.setStrokeWidth(size);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        boolean fill = mShape == DoodleShape.FILL_CIRCLE || mShape == DoodleShape.FILL_RECT;
        mPaint.setStyle(fill ? Paint.Style.FILL : Paint.Style.STROKE);
        Bitmap bitmap = mDoodle == null ? null : mDoodle.getDoodleBitmap();
        if (getPen() == DoodlePen.ERASER && bitmap != null) {
            // 用底图的像素覆盖，露出原图
            mPaint.setColor(0xFF000000);
            mPaint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        } else if (getColor() != null) {
            getColor().config(this, mPaint);
        }

        float sx = getLocation().x;
        float sy = getLocation().y;
        if (mShape == DoodleShape.HAND_WRITE) {
            // Draws a copy, so the closing segment to the end point is not added to the stored
            // path.
            Path path = new Path(mPath);
            path.lineTo(mEndX, mEndY);
            canvas.drawPath(path, mPaint);
        } else if (mShape == DoodleShape.LINE) {
            canvas.drawLine(sx, sy, mEndX, mEndY, mPaint);
        } else if (mShape == DoodleShape.ARROW) {
            canvas.drawLine(sx, sy, mEndX, mEndY, mPaint);
            double angle = Math.atan2(mEndY - sy, mEndX - sx);
            // The head is four times the line width long, and at least 1. Its two barbs lie 30
            // degrees either side of the line, pointing back from the end.
            float head = Math.max(size * 4, 1);
            Path path = new Path();
            path.moveTo(mEndX, mEndY);
            path.lineTo((float) (mEndX - head * Math.cos(angle - Math.PI / 6)), (float) (mEndY - head * Math.sin(angle - Math.PI / 6)));
            path.moveTo(mEndX, mEndY);
            path.lineTo((float) (mEndX - head * Math.cos(angle + Math.PI / 6)), (float) (mEndY - head * Math.sin(angle + Math.PI / 6)));
            canvas.drawPath(path, mPaint);
        } else if (mShape == DoodleShape.HOLLOW_CIRCLE || mShape == DoodleShape.FILL_CIRCLE) {
            // The radius is the distance from start to end. Example: start (0,0) and end (3,4)
            // give a radius of 5.
            float radius = (float) Math.hypot(mEndX - sx, mEndY - sy);
            canvas.drawCircle(sx, sy, radius, mPaint);
        } else if (mShape == DoodleShape.HOLLOW_RECT || mShape == DoodleShape.FILL_RECT) {
            // Ordering with min and max lets the rectangle be dragged in any direction from the
            // start corner.
            canvas.drawRect(Math.min(sx, mEndX), Math.min(sy, mEndY), Math.max(sx, mEndX), Math.max(sy, mEndY), mPaint);
        }
    }
}
