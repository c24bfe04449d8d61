/*
 * Lists one answer-sheet cell per entry in a single HomeMissIdBean's question item scores,
 * labelled with its question sequence and a 1-based sub-number, and reports the tapped position to
 * the listener. There is no flattening here: a position equals the score entry index.
 * setStuQuestUnified swaps the data, and setCurSelectIndex moves the highlight and scrolls the
 * RecyclerView set through setRecyclerView. Neither refreshes rows, so the adapter has to be
 * notified before the change shows.
 */
package cn.selmemex.onlineexam.ui.adapter.exammark;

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
import cn.selmemex.onlineexam.entity.HomeMissIdBean;
import cn.selmemex.onlineexam.interfac.OnRecyclerItemClickListener;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;

/**
 * 答题卡 分数
 *
 */

public class AnswerMarkScoreAdapterUnified extends BaseRecyclerAdapter<AnswerMarkScoreAdapterUnified.ViewHolder> {
    /**
     * Source of both the cell count and the label prefix; when null, the adapter has no cells.
     */
    private HomeMissIdBean stuQuestUnified;
    private Context mContext;
    private OnRecyclerItemClickListener onItemClick;
    /**
     * Highlighted position, matched directly against the bound position.
     */
    private int curSelectIndex = 0;
    private LayoutInflater inflater;
    private RecyclerView recyclerView;

    public AnswerMarkScoreAdapterUnified(HomeMissIdBean stuQuestUnified, int curSelectIndex, Context mContext, OnRecyclerItemClickListener onItemClick) {
        this.stuQuestUnified = stuQuestUnified;
        this.curSelectIndex=curSelectIndex;
        this.mContext = mContext;
        this.onItemClick = onItemClick;
        inflater = LayoutInflater.from(mContext);
    }

    public void setStuQuestUnified(HomeMissIdBean stuQuestUnified) {
        this.stuQuestUnified = stuQuestUnified;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public void setCurSelectIndex(int curSelectIndex) {
        this.curSelectIndex = curSelectIndex;
        if(recyclerView!=null){
            recyclerView.scrollToPosition(curSelectIndex);
        }
    }

    public int getCurSelectIndex() {
        return curSelectIndex;
    }

    @Override
    public AnswerMarkScoreAdapterUnified.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        return new ViewHolder(inflater.inflate(R.layout.item_answer_mark_score, parent, false), true);
    }

    @Override
    public void onBindViewHolder(AnswerMarkScoreAdapterUnified.ViewHolder holder, final int position, boolean isItem) {
        // With no bean or scores list, text and color are left as the recycled view had them; only
        // the click listener is set.
        if(stuQuestUnified!=null&&stuQuestUnified.getQuestionItemScores()!=null) {
            // For question sequence 5 at position 0 the label reads "5.(1)".
            holder.itemIndexTv.setText(stuQuestUnified.getQuestionSeq() + ".(" + (position + 1) + ")");
            // Opaque white marks the selected cell, half-transparent white the rest.
            if (curSelectIndex == position) {
                holder.itemIndexTv.setTextColor(Color.parseColor("#ffffff"));
            } else {
                holder.itemIndexTv.setTextColor(Color.parseColor("#80ffffff"));
            }
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClick != null) {
                    onItemClick.onItemClick(position);
                }
            }
        });

    }

    @Override
    public int getAdapterItemCount() {
        // One cell per score entry; a null bean or null list gives 0 cells.
        if(stuQuestUnified!=null&&stuQuestUnified.getQuestionItemScores()!=null){
            return stuQuestUnified.getQuestionItemScores().size();
        }
        return 0;
    }
    @Override
    public ViewHolder getViewHolder(View view){return new ViewHolder(view, false);}

    @Override
    public int getAdapterItemViewType(int position) {
        return 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.item_index_tv)
        TextView itemIndexTv;
        public ViewHolder(View view,boolean isItem) {
            super(view);
            // Only holders created by onCreateViewHolder bind itemIndexTv; getViewHolder passes
            // false.
            if(isItem){
                ButterKnife.bind(this, view);
            }
        }
    }
}
