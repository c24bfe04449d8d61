/*
 * Callback contract for drag and swipe events on the exam question card list.
 */
package cn.selmemex.onlineexam.ui.view;

import androidx.recyclerview.widget.RecyclerView;

/**
 * @Description:考试题卡拖拽监听
 */

public interface OnItemTouchCallbackListener {

    /**
     * The int is passed through unchanged from the caller.
     */
    void onSwiped(RecyclerView.ViewHolder viewHolder, int i);

    boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target);
}
