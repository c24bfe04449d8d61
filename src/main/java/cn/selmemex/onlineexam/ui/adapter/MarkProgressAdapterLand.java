/*
 * Renders one row per teacher with name, progress and average score, picking the completed count
 * by operType. When operType is 5 it uses the bean's marked count; for any other value it uses the
 * markinged count. With a positive mission count, progress shows as a percentage; otherwise it
 * shows the raw "done/total" text. Row taps go to the MarkProgressPopLand listener with the
 * position, and rows are not striped.
 */
package cn.selmemex.onlineexam.ui.adapter;

import android.content.Context;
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
import cn.selmemex.onlineexam.ui.popupwindow.MarkProgressPopLand;
import cn.selmemex.onlineexam.utils.CustomUtil;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;

import java.util.List;

public class MarkProgressAdapterLand extends BaseRecyclerAdapter<MarkProgressAdapterLand.ViewHolder> {

    private Context mContext;
    private LayoutInflater inflater;
    private List<MarkingprogressByTeacherNewBean> mList;
    private MarkProgressPopLand.OnMarkProgressPopListener onMarkProgressPopListener;
    /**
     * Fixed at construction; only the value 5 changes behaviour, and every other value falls back
     * to the markinged count.
     */
    private int operType;

    public MarkProgressAdapterLand(List<MarkingprogressByTeacherNewBean> mList, Context mContext,int operType, MarkProgressPopLand.OnMarkProgressPopListener onMarkProgressPopListener) {
        this.mList = mList;
        this.mContext = mContext;
        this.operType = operType;
        this.onMarkProgressPopListener = onMarkProgressPopListener;
        this.inflater = LayoutInflater.from(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        return new ViewHolder(this.inflater.inflate(R.layout.item_mark_progress_land, parent, false), true);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position, boolean isItem) {
        MarkingprogressByTeacherNewBean bean = mList.get(position);

        if (bean!=null){
            holder.tchNameTv.setText(bean.getTchName()); //老师
            int totalCount = bean.getMissionCount();
            int finishCount = bean.getMarkingedCount();
            String markProgressStr = "100%";

            int operTag = operType;

            // Example: a bean with markinged 8 and marked 6 counts 6 as done when operType is 5
            // and 8 otherwise.
            if (operTag==5){
                finishCount = bean.getMarkedCount();
            }

            // A zero or negative total is never used as a divisor: total 0 with 0 done shows
            // "0/0", while 10 done of 40 shows percentFormat(10, 40) followed by "%".
            if (totalCount<=0){
                //默认格式 完成/总量
                holder.markProgressTv.setText(finishCount+"/"+totalCount); //进度
            }else {
                markProgressStr = CustomUtil.percentFormat(finishCount, totalCount) + "%";
                //百分比
                holder.markProgressTv.setText(markProgressStr); //进度
            }


            // The "-" test uses the operType-chosen count, so with operType 5 it follows the
            // marked count rather than the markinged count.
            if (finishCount==0){
                holder.aveScoreTv.setText("-"); //得分
            }else {
                holder.aveScoreTv.setText(CustomUtil.getScoreText("" + bean.getAverageScore()));
            }
        }

        // A new listener is set on each bind; it passes the bound position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MarkProgressAdapterLand.this.onMarkProgressPopListener!=null){
                    MarkProgressAdapterLand.this.onMarkProgressPopListener.onItemClick(position);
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
    public MarkProgressAdapterLand.ViewHolder getViewHolder(View view) {
        return new MarkProgressAdapterLand.ViewHolder(view, false);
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
