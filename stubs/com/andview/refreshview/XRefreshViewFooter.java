/*
 * Stand-in for XRefreshView's XRefreshViewFooter (com.andview.refreshview), which is not served.
 * The load-more row an adapter shows after its items: it shows the load-more state of the
 * XRefreshView it sits in, and a tap on it loads more while more can be loaded.
 */
package com.andview.refreshview;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class XRefreshViewFooter extends LinearLayout {

    private final TextView hintTv;

    public XRefreshViewFooter(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        hintTv = new TextView(context);
        hintTv.setTextColor(Color.GRAY);
        hintTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        hintTv.setPadding(0, padding, 0, padding);
        addView(hintTv, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                XRefreshView refreshView = findRefreshView();
                if (refreshView != null) {
                    refreshView.loadMoreFromFooter();
                }
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        XRefreshView refreshView = findRefreshView();
        if (refreshView != null) {
            refreshView.bindFooter(this);
        }
    }

    private XRefreshView findRefreshView() {
        ViewParent parent = getParent();
        while (parent != null && !(parent instanceof XRefreshView)) {
            parent = parent.getParent();
        }
        return (XRefreshView) parent;
    }

    /**
     * Shows the footer with the given hint, or hides it (the row then takes no height).
     */
    void showState(boolean shown, boolean loading, boolean complete) {
        hintTv.setVisibility(shown ? VISIBLE : GONE);
        if (loading) {
            hintTv.setText("正在加载...");
        } else if (complete) {
            hintTv.setText("没有更多数据了");
        } else {
            hintTv.setText("点击加载更多");
        }
    }
}
