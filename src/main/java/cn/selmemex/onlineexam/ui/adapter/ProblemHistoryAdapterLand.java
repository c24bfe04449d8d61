/*
 * Shows exception-question history records in a refreshable RecyclerView using the
 * item_problem_history_land row layout. Binding follows the same steps as ProblemHistoryAdapter:
 * sequence, submitter and label per row, and handler plus time only while the shared status is
 * DEALT. It does not stripe rows, so their background comes from the layout. Row taps send the
 * position to a ProblemHistoryPop listener. setStatus only stores the value, so shown rows change
 * only after they are bound again.
 */
package cn.selmemex.onlineexam.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.selmemex.onlineexam.R;
import cn.selmemex.onlineexam.entity.ExceptionQuestionHistoryEntity;
import cn.selmemex.onlineexam.ui.popupwindow.ProblemHistoryPop;
import cn.selmemex.onlineexam.utils.DateUtil;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;

import java.util.List;

public class ProblemHistoryAdapterLand extends BaseRecyclerAdapter<ProblemHistoryAdapterLand.ViewHolder> {
    private List<ExceptionQuestionHistoryEntity> mList;
    private Context mContext;
    private String status;//状态 DEALT已处理
    private LayoutInflater inflater;
    private ProblemHistoryPop.OnProblemHistoryPopListener onProblemHistoryPopListener;


    /**
     * The list is stored by reference and read on each bind. mContext serves only to get the
     * inflater.
     */
    public ProblemHistoryAdapterLand(List<ExceptionQuestionHistoryEntity> mList,String status, Context mContext, ProblemHistoryPop.OnProblemHistoryPopListener onProblemHistoryPopListener) {
        this.mList = mList;
        this.mContext = mContext;
        this.status = status;
        this.onProblemHistoryPopListener = onProblemHistoryPopListener;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        // Inflating with parent but attachToRoot false uses the parent's layout params and leaves
        // attaching to RecyclerView. true tells the holder to bind its views.
        ViewHolder holder = new ViewHolder(inflater.inflate(R.layout.item_problem_history_land, parent, false), true);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position, boolean isItem) {

        ExceptionQuestionHistoryEntity bean = mList.get(position);
        if (bean != null) {
            // Concatenating "" turns the sequence value into a String, so a null shows as "null".
            holder.questSeqTv.setText(bean.getSeqStr()+"");
            holder.submitUserTv.setText(bean.getSubmitUser());
            holder.exceptionLabelTv.setText(bean.getExceptionLabel());
            // An empty status and any value except DEALT both hide the handling block with GONE.
            // Setting it on each path resets recycled rows.
            if (!TextUtils.isEmpty(status)){
                if ("DEALT".equals(status)){
                    holder.dealInfoLl.setVisibility(View.VISIBLE);
                    holder.dealUserTv.setText(bean.getDealUser());
                    // The time is formatted to minute precision, year first.
                    holder.dealTimeTv.setText(DateUtil.timeStamp2Date(bean.getDealTime(),"yyyy-MM-dd HH:mm"));
                }else {
                    holder.dealInfoLl.setVisibility(View.GONE);
                }
            }else {
                holder.dealInfoLl.setVisibility(View.GONE);
            }

        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onProblemHistoryPopListener != null) {
                    // The position is fixed when the row is bound and passed alone to the
                    // listener.
                    onProblemHistoryPopListener.onItemClick(position);
                }
            }
        });

    }

    @Override
    public int getAdapterItemCount() {
        // A null list reports zero rows.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        // Holders made here skip ButterKnife.bind, so their view fields stay null.
        return new ViewHolder(view, false);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.quest_seq_tv)
        TextView questSeqTv;
        @BindView(R.id.submit_user_tv)
        TextView submitUserTv;
        @BindView(R.id.exception_label_tv)
        TextView exceptionLabelTv;
        @BindView(R.id.deal_user_tv)
        TextView dealUserTv;
        @BindView(R.id.item_parent_ll)
        LinearLayout itemParentLl;
        @BindView(R.id.deal_time_tv)
        TextView dealTimeTv;
        @BindView(R.id.deal_info_ll)
        LinearLayout dealInfoLl;

        public ViewHolder(View itemView, boolean isItem) {
            super(itemView);
            // Only holders built with isItem true get their @BindView fields filled.
            if (isItem) {
                ButterKnife.bind(this, itemView);
            }
        }

    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        // Stores only. Rows change after they are bound again.
        this.status = status;
    }

    @Override
    public int getAdapterItemViewType(int position) {
        // A single view type, so all rows share one layout.
        return  0;
    }
}
