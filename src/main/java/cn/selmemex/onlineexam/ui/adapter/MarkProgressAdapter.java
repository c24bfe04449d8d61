/*
 * Renders one row per teacher showing the name, the marking progress as a percentage and the
 * average score, with rows striped by position. Progress is the markinged count over the mission
 * count, passed through CustomUtil.percentFormat. A mission count of zero or less shows 100%
 * without dividing. The score shows "-" until at least one item is markinged. Taps go to the
 * MarkProgressPop listener with the row position.
 */
package cn.selmemex.onlineexam.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.selmemex.onlineexam.R;
import cn.selmemex.onlineexam.entity.MarkingprogressByTeacherNewBean;
import cn.selmemex.onlineexam.ui.popupwindow.MarkProgressPop;
import cn.selmemex.onlineexam.utils.CustomUtil;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;

import java.util.List;

public class MarkProgressAdapter extends BaseRecyclerAdapter<MarkProgressAdapter.ViewHolder> {

    private Context mContext;
    private LayoutInflater inflater;
    private List<MarkingprogressByTeacherNewBean> mList;
    private MarkProgressPop.OnMarkProgressPopListener onMarkProgressPopListener;

    public MarkProgressAdapter(List<MarkingprogressByTeacherNewBean> mList, Context mContext, MarkProgressPop.OnMarkProgressPopListener onMarkProgressPopListener) {
        this.mList = mList;
        this.mContext = mContext;
        this.onMarkProgressPopListener = onMarkProgressPopListener;
        this.inflater = LayoutInflater.from(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        return new ViewHolder(this.inflater.inflate(R.layout.item_mark_progress, parent, false), true);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position, boolean isItem) {
        MarkingprogressByTeacherNewBean bean = mList.get(position);
        if (bean!=null){
            holder.tchNameTv.setText(bean.getTchName()); //老师

            int missionCount = bean.getMissionCount();
            // The default "100%" is the same text the zero-mission branch sets. Example: mission
            // count 0 shows "100%", while 30 markinged of 40 shows percentFormat(30, 40) followed
            // by "%".
            String markProgressStr = "100%";

            // Keeps a zero or negative mission count from reaching percentFormat as the divisor.
            if (missionCount<=0){
                markProgressStr = "100%";
            }else {
                markProgressStr = CustomUtil.percentFormat(bean.getMarkingedCount(), missionCount) + "%";
            }

            holder.markProgressTv.setText(markProgressStr); //进度
            // The score column depends on the markinged count, not the mission count: 0 markinged
            // shows "-" even when missions exist. Otherwise the average score is turned to a
            // string and formatted by getScoreText.
            if (bean.getMarkingedCount()==0){
                holder.aveScoreTv.setText("-"); //得分
            }else {
                holder.aveScoreTv.setText(CustomUtil.getScoreText("" + bean.getAverageScore()));
            }
        }

        //背景颜色
        holder.itemParentRl.setBackgroundColor(Color.parseColor("#ffffff"));
        // Even positions 0, 2, 4 get light blue #f1f7ff and odd ones white. The if/else always
        // sets a colour, overriding the white set just above. Because this runs outside the
        // null-bean check, null rows are striped too.
        if (position%2==0){
            //偶数
            holder.itemParentRl.setBackgroundColor(Color.parseColor("#f1f7ff"));
        }else {
            //奇数
            holder.itemParentRl.setBackgroundColor(Color.parseColor("#ffffff"));
        }

        // The listener is replaced on every bind and captures the bound position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MarkProgressAdapter.this.onMarkProgressPopListener!=null){
                    MarkProgressAdapter.this.onMarkProgressPopListener.onItemClick(position);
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
        // A null list counts as zero rows.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public MarkProgressAdapter.ViewHolder getViewHolder(View view) {
        return new MarkProgressAdapter.ViewHolder(view, false);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tch_name_tv)
        TextView tchNameTv;
        @BindView(R.id.mark_progress_tv)
        TextView markProgressTv;
        @BindView(R.id.ave_score_tv)
        TextView aveScoreTv;
        @BindView(R.id.item_parent_rl)
        RelativeLayout itemParentRl;

        /**
         * Holders made with isItem false leave all four views null.
         */
        public ViewHolder(View view, boolean isItem) {
            super(view);
            if (isItem) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
