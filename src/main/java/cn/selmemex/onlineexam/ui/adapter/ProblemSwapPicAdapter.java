/*
 * Lists groups of StuQuestionInfoBean as selectable rows in a refreshable RecyclerView, one row
 * per inner list. Each row shows a range label built from its group's questions. The row whose
 * position equals selectIndex is highlighted with blue text, a light background and a visible
 * logo. Taps send the position to a ProblemSwapPicPop listener. setSelectIndex only stores the
 * index, so the highlight moves once rows are bound again.
 */
package cn.selmemex.onlineexam.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.selmemex.onlineexam.R;
import cn.selmemex.onlineexam.entity.StuQuestionInfoBean;
import cn.selmemex.onlineexam.ui.popupwindow.ProblemSwapPicPop;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;

import java.util.List;

public class ProblemSwapPicAdapter extends BaseRecyclerAdapter<ProblemSwapPicAdapter.ViewHolder> {

    private List<List<StuQuestionInfoBean>> mList;
    private Context mContext;
    private int selectIndex;
    private LayoutInflater inflater;
    private ProblemSwapPicPop.OnProblemSwapPicPopListener onItemClickListener;


    /**
     * selectIndex is a row position in mList. A value outside 0 to size-1 leaves every row
     * unhighlighted.
     */
    public ProblemSwapPicAdapter(List<List<StuQuestionInfoBean>> mList, int selectIndex, Context mContext, ProblemSwapPicPop.OnProblemSwapPicPopListener onItemClickListener) {
        this.mList = mList;
        this.selectIndex = selectIndex;
        this.mContext = mContext;
        this.onItemClickListener = onItemClickListener;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        ViewHolder holder = new ViewHolder(inflater.inflate(R.layout.item_problem_swap_pic, parent, false), true);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position, boolean isItem) {


        List<StuQuestionInfoBean> bean = mList.get(position);
        if (bean != null) {
            if (bean.size() > 1) {
                // For a group of several questions, the label is the first question's seqName, a
                // dash, and the last question's totalSequence. For example, seqName "3" and
                // totalSequence 5 give "3-5". A one-question group shows only its seqName.
                holder.questIndexTv.setText(bean.get(0).getSeqName() + "-" + bean.get(bean.size() - 1).getTotalSequence());
            } else {
                holder.questIndexTv.setText(bean.get(0).getSeqName() + "");
            }
        }

        // Every bind sets the text colour, background and logo visibility, so a recycled row drops
        // an earlier highlight. INVISIBLE keeps the logo's space, so the row layout does not shift
        // when the selection changes.
        if (selectIndex == position) {
            holder.questIndexTv.setTextColor(Color.parseColor("#5197ff"));
            holder.itemParentRl.setBackgroundColor(Color.parseColor("#f1f7ff"));
            holder.selectedLogoIv.setVisibility(View.VISIBLE);
        } else {
            holder.questIndexTv.setTextColor(Color.parseColor("#39393b"));
            holder.itemParentRl.setBackgroundColor(Color.parseColor("#ffffff"));
            holder.selectedLogoIv.setVisibility(View.INVISIBLE);


        }


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    // Only the row position, captured at bind time, reaches the listener.
                    onItemClickListener.onItemClick(position);
                }
            }
        });

    }

    @Override
    public int getAdapterItemCount() {
        // A null list counts as zero rows.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        // This holder skips ButterKnife.bind, so its view fields stay null.
        return new ViewHolder(view, false);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.quest_index_tv)
        TextView questIndexTv;
        @BindView(R.id.selected_logo_iv)
        ImageView selectedLogoIv;
        @BindView(R.id.item_parent_rl)
        RelativeLayout itemParentRl;

        public ViewHolder(View itemView, boolean isItem) {
            super(itemView);
            // View fields are filled only when isItem is true, as in onCreateViewHolder.
            if (isItem) {
                ButterKnife.bind(this, itemView);
            }
        }

    }

    public int getSelectIndex() {
        return selectIndex;
    }

    public void setSelectIndex(int selectIndex) {
        // Stores the index only. The highlight moves when rows are bound again.
        this.selectIndex = selectIndex;
    }

    @Override
    public int getAdapterItemViewType(int position) {
        // One view type, so every row uses item_problem_swap_pic.
        return 0;
    }
}
