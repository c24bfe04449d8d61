/*
 * Lists arbitration history entries as striped rows of question number, score, arbitrator name and
 * marking time. Each bind reads the entry at the position, formats its fields for display and sets
 * the row background by position parity. Tapping a row passes that position to the popup listener.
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
import cn.selmemex.onlineexam.entity.ArbitrationMissionDetailItemBean;
import cn.selmemex.onlineexam.ui.popupwindow.ArbirateHistoryPop;
import cn.selmemex.onlineexam.utils.CustomUtil;
import cn.selmemex.onlineexam.utils.DateUtil;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;

import java.text.SimpleDateFormat;
import java.util.List;

public class ArbirateHistoryAdapter extends BaseRecyclerAdapter<ArbirateHistoryAdapter.ViewHolder> {

    private List<ArbitrationMissionDetailItemBean> mList;
    private Context mContext;
    private LayoutInflater inflater;
    private ArbirateHistoryPop.OnArbirateHistoryPopListener onArbirateHistoryPopListener;

    public ArbirateHistoryAdapter(List<ArbitrationMissionDetailItemBean> mList, Context context, ArbirateHistoryPop.OnArbirateHistoryPopListener onArbirateHistoryPopListener) {
        this.mList = mList;
        this.mContext = context;
        this.onArbirateHistoryPopListener = onArbirateHistoryPopListener;
        this.inflater = LayoutInflater.from(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        ViewHolder vh;
        View view = inflater.inflate(R.layout.item_arbirate_history, parent, false);
        vh = new ViewHolder(view, true);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position, boolean isItem) {
        // mList.get expects position to be inside the list; a null entry leaves the texts as the
        // recycled row had them.
        ArbitrationMissionDetailItemBean data =  mList.get(position);
        if(data != null){
            // Question number and score are turned into strings by concatenation, and the score
            // string is then passed through CustomUtil.getScoreText for display.
            holder.questSeqTv.setText(data.getQuestionNo() +"");
            holder.scoreTv.setText(CustomUtil.getScoreText(data.getScore()+""));
            holder.dealUserTv.setText(data.getArbitratorName());
            // The marking date is parsed with a pattern that includes seconds and reformatted with
            // one that stops at minutes, so the displayed time drops the seconds.
            holder.dealTimeTv.setText(DateUtil.dateToString(DateUtil.StrToDate(data.getMarkingDate(),"yyyy-MM-dd HH:mm:ss"),new SimpleDateFormat("yyyy-MM-dd HH:mm")));
        }
        holder.itemParentLl.setBackgroundColor(Color.parseColor("#ffffff"));

        // The background is set on every bind regardless of data, so recycled rows never keep an
        // old stripe: positions 0, 2, 4 are tinted and odd positions white.
        if(position % 2 == 0){
            holder.itemParentLl.setBackgroundColor(Color.parseColor("#f1f7ff"));
        }else {
            holder.itemParentLl.setBackgroundColor(Color.parseColor("#ffffff"));
        }
        // The click listener is set even when the entry is null, and it reports the position
        // captured at bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onArbirateHistoryPopListener != null){
                    onArbirateHistoryPopListener.onItemClick(position);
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
        // A null list means no rows.
        return mList == null?0:mList.size();
    }

    @Override
    public ViewHolder getViewHolder(View view) {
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

        /**
         * Holders from getViewHolder pass isItem false and skip ButterKnife binding, so their six
         * view fields stay null.
         */
        public ViewHolder(View itemView, boolean isItem) {
            super(itemView);
            if (isItem){
                ButterKnife.bind(this,itemView);
            }
        }
    }
}
