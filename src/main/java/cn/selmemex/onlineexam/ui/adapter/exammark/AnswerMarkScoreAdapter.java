/*
 * Lists one answer-sheet cell per sub-question across a list of questions. Each cell is labelled
 * with the question's sequence name and the sub-question number, and a tap calls back with the
 * cell's position. getAdapterItemCount flattens the list into positions, and onBindViewHolder
 * turns a position back into a question and sub-question through CustomUtil.getQuestIndex, so both
 * must agree on the same flattening. curSelectIndex marks one highlighted position.
 * setCurSelectIndex moves it and scrolls the RecyclerView given to setRecyclerView, but it does
 * not refresh rows, so colors change only after rows are rebound.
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
import cn.selmemex.onlineexam.entity.StuQuestionInfoBean;
import cn.selmemex.onlineexam.interfac.OnRecyclerItemClickListener;
import cn.selmemex.onlineexam.utils.CustomUtil;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;

import java.util.List;

/**
 * 答题卡 分数
 *
 */

public class AnswerMarkScoreAdapter extends BaseRecyclerAdapter<AnswerMarkScoreAdapter.ViewHolder> {
    private List<StuQuestionInfoBean> mList;
    private Context mContext;
    private OnRecyclerItemClickListener onItemClick;
    /**
     * Flat position of the highlighted cell, on the same scale as adapter positions.
     */
    private int curSelectIndex = 0;
    private LayoutInflater inflater;
    private RecyclerView recyclerView;

    public AnswerMarkScoreAdapter(List<StuQuestionInfoBean> mList, int curSelectIndex,Context mContext, OnRecyclerItemClickListener onItemClick) {
        this.mList = mList;
        this.curSelectIndex=curSelectIndex;
        this.mContext = mContext;
        this.onItemClick = onItemClick;
        inflater = LayoutInflater.from(mContext);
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
    public AnswerMarkScoreAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        return new ViewHolder(inflater.inflate(R.layout.item_answer_mark_score, parent, false), true);
    }

    @Override
    public void onBindViewHolder(AnswerMarkScoreAdapter.ViewHolder holder, final int position, boolean isItem) {
        // The result is read as [question index, sub-question index]; for sequence name "3" and
        // sub-index 1 the label becomes "3.(2)".
        int[] result = CustomUtil.getQuestIndex(position, mList);
        int parentIndex = result[0];
        int childIndex = result[1];
        StuQuestionInfoBean item = mList.get(parentIndex);
        String seqName = item != null ? item.getSeqName() : "";
        holder.itemIndexTv.setText(seqName + ".(" + (childIndex + 1) + ")");
        // The selected cell gets opaque white text, the others half-transparent white.
        if (curSelectIndex == position) {
            holder.itemIndexTv.setTextColor(Color.parseColor("#ffffff"));
        } else {
            holder.itemIndexTv.setTextColor(Color.parseColor("#80ffffff"));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClick != null) {
                    // position is the value captured when this row was bound.
                    onItemClick.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getAdapterItemCount() {
        // Questions with sub-items add one cell per sub-item, and null or sub-item-less questions
        // add one; e.g. 3, 0 and 2 sub-items give 3+1+2 = 6 cells. A null or empty list gives 0.
        int qCount = 0;
        if (mList != null && mList.size() > 0) {
            for (StuQuestionInfoBean bean : mList) {
                if (bean != null && bean.getItemInfoList().size() > 0) {
                    qCount += bean.getItemInfoList().size();
                } else {
                    qCount += 1;
                }
            }
        }
        return qCount;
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
            // Holders from getViewHolder pass false and so leave itemIndexTv unbound.
            if(isItem){
                ButterKnife.bind(this, view);
            }
        }
    }
}
