/*
 * Shows a list of grade codes and turns each code into its display name through DictionaryUtil
 * when its row is bound. Both the list and the selected row can be replaced after construction,
 * and each setter redraws every row at once. Clicks report the adapter position, which is also the
 * list index because there is no extra row.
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
import cn.selmemex.onlineexam.interfac.OnRecyclerItemClickListener;
import cn.selmemex.onlineexam.utils.DictionaryUtil;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;

import java.util.List;

/**
 * Drop-down list of the class manager: one row per grade code, shown by its grade name. The row
 * at the selected position is highlighted. ClassSelectAdapter is the same list for classes.
 */
public class GradeSelectAdapter extends BaseRecyclerAdapter<GradeSelectAdapter.ViewHolder> {

    private LayoutInflater inflater;
    /**
     * Typed List<?> so a subclass can hold other element types; such a subclass must also override
     * getItemText, whose cast to String would otherwise throw ClassCastException.
     */
    protected List<?> mList;
    private int selectedPosition;
    private OnRecyclerItemClickListener onItemClickListener;

    public GradeSelectAdapter(Context context, List<String> gradeList, int selectedPosition, OnRecyclerItemClickListener onItemClickListener) {
        this.mList = gradeList;
        this.selectedPosition = selectedPosition;
        this.onItemClickListener = onItemClickListener;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Keeps selectedPosition as it was; if the new list is shorter than that index, no row is
     * highlighted.
     */
    public void refreshData(List<String> gradeList) {
        this.mList = gradeList;
        notifyDataSetChanged();
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    /**
     * Text of the row at position.
     */
    protected String getItemText(int position) {
        return DictionaryUtil.INSTANCE.getNameByGradeCode((String) mList.get(position));
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        // isItem false leaves nameTv null; only holders from onCreateViewHolder are bound.
        return new ViewHolder(view, false);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        return new ViewHolder(inflater.inflate(R.layout.item_grade_sel, parent, false), true);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position, boolean isItem) {
        // Text comes from getItemText, the one method a subclass overrides to show other entries.
        holder.nameTv.setText(getItemText(position));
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
        // A null list, whether passed to the constructor or to refreshData, gives zero rows.
        return mList == null ? 0 : mList.size();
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
