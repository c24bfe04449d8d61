/*
 * Shows a list of Float scores as tappable labels and highlights every score found in selDatas, so
 * several can appear selected at once. Each label's text is CustomUtil.getScoreText applied to the
 * score's string form. Taps send the row position to the MarkSettingPop listener's
 * onScoreItemClick. The adapter keeps the selDatas reference it was given, so changes the caller
 * makes to that list appear when rows rebind.
 */
package cn.selmemex.onlineexam.ui.adapter;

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
import cn.selmemex.onlineexam.ui.popupwindow.MarkSettingPop;
import cn.selmemex.onlineexam.utils.CustomUtil;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;

import java.util.List;

public class MarkScoreAllAdapter extends BaseRecyclerAdapter<MarkScoreAllAdapter.ViewHolder> {

    private Context mContext;
    private LayoutInflater inflater;
    private List<Float> mList;
    private MarkSettingPop.OnMarkSettingListener onPopListener;
    /**
     * Scores to highlight; may be null or empty, in which case nothing is highlighted.
     */
    private List<Float> selDatas;

    public MarkScoreAllAdapter(List<Float> mList, List<Float> selDatas, Context mContext, MarkSettingPop.OnMarkSettingListener onPopListener) {
        this.mList = mList;
        this.selDatas = selDatas;
        this.mContext = mContext;
        this.onPopListener = onPopListener;
        this.inflater = LayoutInflater.from(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        return new ViewHolder(this.inflater.inflate(R.layout.item_mark_score_all, parent, false), true);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position, boolean isItem) {
        Float score = mList.get(position);

        // A null score leaves the label's text and colours untouched, but the click listener is
        // still set below.
        if (score!=null){
            holder.scoreAllTv.setText(CustomUtil.getScoreText(""+score));

            // contains compares with Float.equals, an exact bit match: 1.5f matches 1.5f, but a
            // value computed as 1.4999999f does not. The null and size checks only avoid calling
            // contains on a missing or empty list.
            if (selDatas!=null && selDatas.size()>0 && selDatas.contains(score)){
                //选中
                holder.scoreAllTv.setBackgroundResource(R.drawable.appeal_multi_sel_bg_selected);
                holder.scoreAllTv.setTextColor(Color.parseColor("#5197ff"));
            }else {
                holder.scoreAllTv.setBackgroundResource(R.drawable.appeal_multi_sel_bg);
                holder.scoreAllTv.setTextColor(Color.parseColor("#39393b"));
            }
        }

        // Reports the position, not the score, so the receiver must look the value up in the same
        // list.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MarkScoreAllAdapter.this.onPopListener!=null){
                    MarkScoreAllAdapter.this.onPopListener.onScoreItemClick(position);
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
    public MarkScoreAllAdapter.ViewHolder getViewHolder(View view) {
        return new MarkScoreAllAdapter.ViewHolder(view, false);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.score_all_tv)
        TextView scoreAllTv;

        /**
         * Holders made with isItem false leave scoreAllTv null.
         */
        public ViewHolder(View view, boolean isItem) {
            super(view);
            if (isItem) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
