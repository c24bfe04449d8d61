/*
 * Shows a list of integer page numbers as tappable labels and highlights the one equal to selData.
 * onCreateViewHolder inflates a row with isItem true, so the ViewHolder binds its text view;
 * getViewHolder builds holders with isItem false, which skip binding. Each tap reports the row
 * position, not the page number, to the MarkSettingPop listener. setSelData only stores the new
 * value and does not notify, so the caller must refresh rows for the highlight to move.
 */
package cn.selmemex.onlineexam.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.selmemex.onlineexam.R;
import cn.selmemex.onlineexam.ui.popupwindow.MarkSettingPop;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;

import java.util.List;

public class MarkPageNumAdapter extends BaseRecyclerAdapter<MarkPageNumAdapter.ViewHolder> {

    private Context mContext;
    private LayoutInflater inflater;
    private List<Integer> mList;
    private MarkSettingPop.OnMarkSettingListener onPopListener;
    /**
     * Nullable page number to highlight; null means no row is highlighted.
     */
    private Integer selData;

    public MarkPageNumAdapter(List<Integer> mList, Integer selData, Context mContext, MarkSettingPop.OnMarkSettingListener onPopListener) {
        this.mList = mList;
        this.selData = selData;
        this.mContext = mContext;
        this.onPopListener = onPopListener;
        this.inflater = LayoutInflater.from(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        return new ViewHolder(this.inflater.inflate(R.layout.item_mark_page_num, parent, false), true);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position, boolean isItem) {
        int pageNum = mList.get(position);
        holder.pageNumTv.setText(""+pageNum);

        // selData is an Integer and pageNum an int, so == unboxes selData and compares values, and
        // the null test must come first because unboxing null throws. Example: selData 3 with list
        // [1, 3, 5] highlights only the second row, drawing it with the selected background and
        // blue text.
        if (selData!=null && selData == pageNum){
            holder.pageNumTv.setBackgroundResource(R.drawable.exam_mark_question_selected);
            holder.pageNumTv.setTextColor(Color.parseColor("#5197ff"));
        }else {
            holder.pageNumTv.setBackgroundResource(R.drawable.exam_mark_question_bg);
            holder.pageNumTv.setTextColor(Color.parseColor("#39393b"));
        }

        // A new listener is set on every bind and captures the bound position, so the receiver
        // must map that index back through the same list to get the page number.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MarkPageNumAdapter.this.onPopListener!=null){
                    MarkPageNumAdapter.this.onPopListener.onPageNumItemClick(position);
                }
            }
        });

    }

    @Override
    public int getAdapterItemViewType(int position) {
        return 0;
    }

    @Override
    public int getAdapterItemCount() {
        // A null list counts as zero rows, which keeps onBindViewHolder from ever reading it.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public MarkPageNumAdapter.ViewHolder getViewHolder(View view) {
        return new MarkPageNumAdapter.ViewHolder(view, false);
    }

    /**
     * Takes a primitive int, so after this call the selection can no longer be null; rows keep
     * their old colours until they are bound again.
     */
    public void setSelData(int selData) {
        this.selData = selData;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.page_num_tv)
        TextView pageNumTv;

        /**
         * With isItem false the pageNumTv field stays null, so such holders must not reach
         * onBindViewHolder.
         */
        public ViewHolder(View view, boolean isItem) {
            super(view);
            if (isItem) {
                ButterKnife.bind(this, view);
            }
        }

    }
}
