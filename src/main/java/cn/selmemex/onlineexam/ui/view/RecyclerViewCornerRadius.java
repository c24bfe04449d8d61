package cn.selmemex.onlineexam.ui.view;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Item decoration that rounds the corners of a whole RecyclerView: its items are clipped to a
 * rounded rectangle the size of the list, with a radius for each corner.
 */
public class RecyclerViewCornerRadius extends RecyclerView.ItemDecoration {

    private final RecyclerView mRecyclerView;
    private final RectF mRectF = new RectF();
    private final Path mPath = new Path();
    private float[] mRadii = new float[8];

    public RecyclerViewCornerRadius(RecyclerView recyclerView) {
        this.mRecyclerView = recyclerView;
    }

    public void setCornerRadius(int leftTop, int rightTop, int leftBottom, int rightBottom) {
        mRadii = new float[]{leftTop, leftTop, rightTop, rightTop,
                rightBottom, rightBottom, leftBottom, leftBottom};
        mRecyclerView.invalidate();
    }

    /**
     * Runs before the items are drawn, so the clip applies to them.
     */
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        mRectF.set(0, 0, parent.getWidth(), parent.getHeight());
        mPath.reset();
        mPath.addRoundRect(mRectF, mRadii, Path.Direction.CW);
        c.clipPath(mPath);
    }
}
