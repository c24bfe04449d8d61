/*
 * Caps a RecyclerView's height at the android:maxHeight read once in the constructor, by rewriting
 * the height measure spec before RecyclerView measures, so a short list wraps its items and a long
 * one stops at the cap and scrolls.
 */
package cn.selmemex.onlineexam.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView that grows with its content up to android:maxHeight and scrolls beyond it.
 * Without android:maxHeight it measures like a plain RecyclerView.
 */
public class MaxHeightRecyclerView extends RecyclerView {

    private int mMaxHeight;

    public MaxHeightRecyclerView(Context context) {
        this(context, null);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The attribute array has one entry, so index 0 is android:maxHeight; an absent attribute
        // yields 0, which turns the cap off in onMeasure.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.maxHeight});
        mMaxHeight = a.getDimensionPixelSize(0, 0);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (mMaxHeight > 0) {
            int mode = View.MeasureSpec.getMode(heightSpec);
            int size = View.MeasureSpec.getSize(heightSpec);
            // An unbounded parent such as a ScrollView offers no limit, so the cap becomes the
            // limit: with maxHeight 300px the spec turns into AT_MOST 300.
            if (mode == View.MeasureSpec.UNSPECIFIED) {
                heightSpec = View.MeasureSpec.makeMeasureSpec(mMaxHeight, View.MeasureSpec.AT_MOST);
            } else if (mode == View.MeasureSpec.AT_MOST) {
                // The smaller of the two limits wins: AT_MOST 500 becomes AT_MOST 300, while
                // AT_MOST 200 stays 200. An EXACTLY spec is left as given, so a fixed layout
                // height overrides the cap.
                heightSpec = View.MeasureSpec.makeMeasureSpec(Math.min(size, mMaxHeight), View.MeasureSpec.AT_MOST);
            }
        }
        super.onMeasure(widthSpec, heightSpec);
    }
}
