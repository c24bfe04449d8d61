/*
 * Backs the score picker of exam marking, one row per list entry. An entry of -1 shows a fixed
 * label in place of a score. The list and the selected score are set once in the constructor and
 * never changed here. Taps go to the popup's OnScoreSelPopListener, not to an interface of this
 * adapter.
 */
package cn.selmemex.onlineexam.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.selmemex.onlineexam.databinding.ItemMarkScoreSelBinding;
import cn.selmemex.onlineexam.ui.popupwindow.ExamMarkScoreSelPop;
import cn.selmemex.onlineexam.utils.CustomUtil;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;

import java.util.List;

/**
 * Score list of the score-select popup. The row equal to the current score is highlighted; a tap
 * hands the row's score and position to the popup's listener.
 */
public class ExamMarkScoreSelAdapter extends BaseRecyclerAdapter<ExamMarkScoreSelAdapter.ViewHolder> {

    private List<Float> mList;
    /**
     * Compared with each row's score by exact float equality after unboxing, so 2.5 matches only
     * an entry that is exactly 2.5f.
     */
    private float selectScore;
    private LayoutInflater inflater;
    private ExamMarkScoreSelPop.OnScoreSelPopListener onScoreSelPopListener;

    public ExamMarkScoreSelAdapter(List<Float> mList, float selectScore, Context mContext, ExamMarkScoreSelPop.OnScoreSelPopListener onScoreSelPopListener) {
        this.mList = mList;
        this.selectScore = selectScore;
        this.onScoreSelPopListener = onScoreSelPopListener;
        this.inflater = LayoutInflater.from(mContext);
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        // Holders made with isItem false get no binding; only holders from onCreateViewHolder
        // carry the row's views and can be bound.
        return new ViewHolder(view, false);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        return new ViewHolder(ItemMarkScoreSelBinding.inflate(inflater, parent, false).getRoot(), true);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position, boolean isItem) {
        final Float score = mList.get(position);
        // The null check guards the unboxing for -1. Any other score is first turned into its
        // Float text, e.g. 2.5f becomes "2.5", before getScoreText formats it.
        holder.binding.scoreTv.setText(score != null && score == -1 ? "全部" : CustomUtil.getScoreText("" + score));
        if (score != null && score == selectScore) {
            holder.binding.itemParentRl.setBackgroundColor(Color.parseColor("#F1F7FF"));
            holder.binding.scoreTv.setTextColor(Color.parseColor("#5197FF"));
        } else {
            holder.binding.itemParentRl.setBackgroundColor(Color.parseColor("#FFFFFF"));
            holder.binding.scoreTv.setTextColor(Color.parseColor("#39393B"));
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the one captured when the row was bound, and a null score is never
                // reported.
                if (onScoreSelPopListener != null && score != null) {
                    onScoreSelPopListener.onItemClick(score, position);
                }
            }
        });
    }

    @Override
    public int getAdapterItemCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public int getAdapterItemViewType(int position) {
        return 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ItemMarkScoreSelBinding binding;

        public ViewHolder(View itemView, boolean isItem) {
            super(itemView);
            if (isItem) {
                binding = ItemMarkScoreSelBinding.bind(itemView);
            }
        }
    }
}
