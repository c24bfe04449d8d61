/*
 * Callback given only the clicked row's adapter position, not the view or item.
 */
package cn.selmemex.onlineexam.interfac;

/**
 * RecyclerView 列表项点击回调
 */
public interface OnRecyclerItemClickListener {
    void onItemClick(int position);
}
