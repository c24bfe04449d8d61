/*
 * Shows marking progress per question in a RecyclerView, one item_task_monitor row per
 * MarkingprogressByQuestionNewBean. onBindViewHolder derives the displayed totals from the bean's
 * counts and fills the row. It also stripes the row background by position and forwards taps on
 * the row to the OnTaskMonitorItemClickListener with the adapter position. All rows share one
 * layout and view type.
 */
package cn.selmemex.onlineexam.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.selmemex.onlineexam.R;
import cn.selmemex.onlineexam.entity.MarkingprogressByQuestionNewBean;
import cn.selmemex.onlineexam.interfac.OnRecyclerItemClickListener;
import cn.selmemex.onlineexam.utils.CustomUtil;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;

import java.util.List;

public class TaskMonitorAdapter extends BaseRecyclerAdapter<TaskMonitorAdapter.ViewHolder> {
    /**
     * Held by reference. getAdapterItemCount treats null as empty, but onBindViewHolder assumes
     * the list is not null.
     */
    private List<MarkingprogressByQuestionNewBean> mList;
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * May be null, in which case taps are ignored.
     */
    private OnTaskMonitorItemClickListener onItemClickListener;
    private int monitorType = 0;

    public TaskMonitorAdapter(List<MarkingprogressByQuestionNewBean> list,
                             int monitorType,
                             Context ctx,
                             OnTaskMonitorItemClickListener onItemClickListener) {
        mList = list;
        this.monitorType = monitorType;
        mContext = ctx;
        this.onItemClickListener = onItemClickListener;
        inflater = LayoutInflater.from(ctx);
    }

    @Override
    public int getAdapterItemViewType(int position) {
        return 0;
    }

    @Override
    public int getAdapterItemCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        // Built without binding, so its view fields stay null.
        return new ViewHolder(view, false);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        ViewHolder holder = null;
        View view = inflater.inflate(R.layout.item_task_monitor, parent, false);
        holder = new ViewHolder(view, true);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position, boolean isItem) {
        MarkingprogressByQuestionNewBean bean = mList.get(position);
        if (bean != null) {
            holder.questSeqTv.setText(bean.getSeqName());
            // Arbitration papers are counted on top of the ordinary total. Example: totalCount
            // 100, markingedCount 60, allArbitrationCount 10 and arbitrationCount 4 give a total
            // of 110 and marked 60 + (10 - 4) = 66. Unmarked is 100 - 60 + 4 = 44, so marked plus
            // unmarked equals the total. Progress is percentFormat(66, 110) followed by %.
            holder.totalCountTv.setText(bean.getTotalCount() + bean.getAllArbitrationCount() + "");
            holder.markedCountTv.setText((bean.getMarkingedCount() + (bean.getAllArbitrationCount() - bean.getArbitrationCount())) + "");
            holder.unmarkCountTv.setText((bean.getTotalCount() - bean.getMarkingedCount() + bean.getArbitrationCount()) + "");
            holder.progressCountTv.setText(CustomUtil.percentFormat(bean.getMarkingedCount() + (bean.getAllArbitrationCount() - bean.getArbitrationCount()), bean.getTotalCount() + bean.getAllArbitrationCount()) + "%");
            if (bean.isDoubleMarking()) {//双评模式是否显示仲裁试卷数量
                holder.arbirationCountTv.setText(bean.getArbitrationCount() + "");
            } else {
                // In single-marking mode a dash replaces the arbitration count.
                holder.arbirationCountTv.setText("-");
            }

        }
        //设置item背景色
        holder.itemParentLl.setBackgroundColor(Color.parseColor("#ffffff"));

        // Even positions (0, 2, …) get #f1f7ff and odd ones white. Every bind sets a colour, so
        // recycled rows never keep an old stripe.
        if (position % 2 == 0) {
            holder.itemParentLl.setBackgroundColor(Color.parseColor("#f1f7ff"));
        } else {
            holder.itemParentLl.setBackgroundColor(Color.parseColor("#ffffff"));
        }
        //设置item点击
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the adapter position captured at this bind.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.quest_seq_tv)
        TextView questSeqTv;
        @BindView(R.id.total_count_tv)
        TextView totalCountTv;
        @BindView(R.id.marked_count_tv)
        TextView markedCountTv;
        @BindView(R.id.unmark_count_tv)
        TextView unmarkCountTv;
        @BindView(R.id.progress_count_tv)
        TextView progressCountTv;
        @BindView(R.id.arbiration_count_tv)
        TextView arbirationCountTv;
        @BindView(R.id.item_parent_ll)
        LinearLayout itemParentLl;

        /**
         * Only holders created with isItem true are bound. Holders from getViewHolder keep null
         * fields.
         */
        public ViewHolder(View itemView, boolean isItem) {
            super(itemView);
            if (isItem) {
                ButterKnife.bind(this, itemView);
            }
        }
    }

    /**
     * item click listener
     */
    public interface OnTaskMonitorItemClickListener extends OnRecyclerItemClickListener {

    }
}
