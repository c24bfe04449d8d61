/*
 * Maps adapter positions onto the dictionary list shifted by one, so row 0 can carry the label
 * chosen by type. Selection is just an adapter position: 0 selects the first row and n selects
 * mList.get(n - 1). Clicks report that same adapter position, so a listener that wants the list
 * entry must subtract one.
 */
package cn.selmemex.onlineexam.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.selmemex.onlineexam.R;
import cn.selmemex.onlineexam.entity.DictionaryListbytypeBean;
import cn.selmemex.onlineexam.interfac.OnRecyclerItemClickListener;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;

import java.util.List;

/**
 * Option list of the learning-analysis filters. Row 0 is "all" for the kind of option given by
 * type (0 grade, 1 course, 2 exam type); row n shows mList.get(n - 1). An empty list shows no row
 * at all. The row at the selected position is highlighted; callers move the selection with
 * setSelectedPosition and then call notifyDataSetChanged.
 */
public class GradeSelAdapter extends BaseRecyclerAdapter<GradeSelAdapter.ViewHolder> {

    /**
     * Indexed by type; a type outside 0 to 2 throws ArrayIndexOutOfBoundsException when row 0 is
     * bound.
     */
    private static final String[] ALL_NAMES = {"全部年级", "全部科目", "全部类型"};

    private int type;
    private List<DictionaryListbytypeBean> mList;
    private LayoutInflater inflater;
    private OnRecyclerItemClickListener onItemClickListener;
    private int selectedPosition;

    public GradeSelAdapter(int type, List<DictionaryListbytypeBean> mList, Context mContext, OnRecyclerItemClickListener onItemClickListener, int selectedPosition) {
        this.type = type;
        this.mList = mList;
        this.onItemClickListener = onItemClickListener;
        this.selectedPosition = selectedPosition;
        this.inflater = LayoutInflater.from(mContext);
    }

    /**
     * Does not redraw; only rows bound afterwards show the new highlight.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    /**
     * Row layout; it must hold the TextView name_tv.
     */
    protected int getItemLayoutId() {
        return R.layout.item_grade_sel;
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        // Holders made here with isItem false leave nameTv null; only holders from
        // onCreateViewHolder can be bound.
        return new ViewHolder(view, false);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        // The layout comes from getItemLayoutId, so a subclass changes the row's look without
        // touching the binding code.
        return new ViewHolder(inflater.inflate(getItemLayoutId(), parent, false), true);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position, boolean isItem) {
        if (position == 0) {
            holder.nameTv.setText(ALL_NAMES[type]);
        } else {
            // Rows after the first are shifted by one: with three grades there are four rows, and
            // row 2 shows mList.get(1).
            holder.nameTv.setText(mList.get(position - 1).getDictValue());
        }
        if (position == selectedPosition) {
            holder.nameTv.setTextColor(Color.parseColor("#5198FF"));
        } else {
            holder.nameTv.setTextColor(Color.parseColor("#39393B"));
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getAdapterItemCount() {
        // The extra row is row 0; e.g. five entries give six rows.
        return mList == null || mList.isEmpty() ? 0 : mList.size() + 1;
    }

    @Override
    public int getAdapterItemViewType(int position) {
        return 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView nameTv;

        public ViewHolder(View itemView, boolean isItem) {
            super(itemView);
            if (isItem) {
                nameTv = itemView.findViewById(R.id.name_tv);
            }
        }
    }
}
