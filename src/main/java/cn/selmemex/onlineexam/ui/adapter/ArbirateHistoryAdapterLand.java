/*
 * Shows arbitration history entries in a refreshable RecyclerView list, one row per bean with
 * sequence name, score, arbitrator and marking time. Rows built by onCreateViewHolder are bound
 * with ButterKnife, while views passed to getViewHolder are wrapped without binding, so their
 * fields stay null. onBindViewHolder fills a row from the list at that position and sends taps to
 * the popup listener. The adapter keeps the caller's list reference, so the item count follows
 * whatever that list holds.
 */
package cn.selmemex.onlineexam.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.selmemex.onlineexam.R;
import cn.selmemex.onlineexam.entity.ArbitrationMissionDetailItemBean;
import cn.selmemex.onlineexam.ui.popupwindow.ArbirateHistoryPop;
import cn.selmemex.onlineexam.utils.CustomUtil;
import cn.selmemex.onlineexam.utils.DateUtil;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;

import java.text.SimpleDateFormat;
import java.util.List;

public class ArbirateHistoryAdapterLand extends BaseRecyclerAdapter<ArbirateHistoryAdapterLand.ViewHolder> {

    private LayoutInflater inflater;
    private List<ArbitrationMissionDetailItemBean> mList;
    private Context mContext;
    private ArbirateHistoryPop.OnArbirateHistoryPopListener onArbirateHistoryPopListener;

    public ArbirateHistoryAdapterLand(List<ArbitrationMissionDetailItemBean> mList, Context mContext,
                                  ArbirateHistoryPop.OnArbirateHistoryPopListener onArbirateHistoryPopListener) {
        this.mList = mList;
        this.mContext = mContext;
        this.onArbirateHistoryPopListener = onArbirateHistoryPopListener;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        // Inflating with attachToRoot false leaves attaching to the RecyclerView. Passing true
        // makes the holder run ButterKnife binding.
        return new ViewHolder(inflater.inflate(R.layout.item_arbirate_history_land, parent, false), true);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position, boolean isItem) {
        ArbitrationMissionDetailItemBean bean = mList.get(position);

        // A null bean skips the text filling, but the click listener below is still set.
        if(bean != null) {
            // Appending an empty string turns a null sequence name into the text "null" instead of
            // throwing.
            holder.questSeqTv.setText(bean.getSeqName() + "");
            holder.scoreTv.setText(CustomUtil.getScoreText(bean.getScore() + ""));
            holder.dealUserTv.setText(bean.getArbitratorName());
            // The marking date is parsed with seconds and printed again to the minute.
            holder.dealTimeTv.setText(DateUtil.dateToString(DateUtil.StrToDate(bean.getMarkingDate(), "yyyy-MM-dd HH:mm:ss"), new SimpleDateFormat("yyyy-MM-dd HH:mm")));
        }

        // position is captured as final at bind time, so a tap reports the index this row had when
        // it was last bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onArbirateHistoryPopListener != null) {
                    onArbirateHistoryPopListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getAdapterItemViewType(int position) {
        // Every position uses the same row type.
        return 0;
    }

    @Override
    public int getAdapterItemCount() {
        // A null list counts as empty, so no rows are shown instead of failing.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        // With isItem false, ButterKnife binding is skipped and the holder's view fields stay
        // null.
        return new ViewHolder(view, false);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.quest_seq_tv)
        TextView questSeqTv;
        @BindView(R.id.score_tv)
        TextView scoreTv;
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
            if (isItem) {
                ButterKnife.bind(this, itemView);
            }
        }
    }

}
