/*
 * Shows a list of score values as chips in a pull-to-refresh RecyclerView adapter. Values that
 * also appear in selDatas are drawn with the selected background and colour. A tap on a chip or on
 * its delete icon is passed by position to MarkSettingPop.OnMarkSettingListener. Both lists are
 * kept by reference, so the caller changes them and then notifies the adapter.
 */
package cn.selmemex.onlineexam.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.selmemex.onlineexam.R;
import cn.selmemex.onlineexam.ui.popupwindow.MarkSettingPop;
import cn.selmemex.onlineexam.utils.CustomUtil;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;

import java.util.List;

public class MarkScorePointAdapter extends BaseRecyclerAdapter<MarkScorePointAdapter.ViewHolder> {
    private List<Float> mList;
    private Context mContext;
    private MarkSettingPop.OnMarkSettingListener onPopListener;
    private LayoutInflater inflater;
    private List<Float> selDatas;

    public MarkScorePointAdapter(List<Float> list, List<Float> selList, Context context, MarkSettingPop.OnMarkSettingListener onListener) {
        this.mList = list;
        this.selDatas = selList;
        this.mContext = context;
        this.onPopListener = onListener;
        this.inflater = LayoutInflater.from(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        // Passes isItem as true so the holder's views get bound. Holders built through
        // getViewHolder skip binding, and their view fields stay null.
        return new ViewHolder(inflater.inflate(R.layout.item_mark_score_point, parent, false), true);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position, boolean isItem) {
        Float score = mList.get(position);
        if (score != null) {
            // Negative values already carry a minus sign from the string conversion. Zero and
            // positive values get "+", so 2.5 shows as "+" plus getScoreText("2.5").
            if (score < 0)
                holder.scoreAllTv.setText(CustomUtil.getScoreText(score + ""));
            else
                holder.scoreAllTv.setText("+" + CustomUtil.getScoreText(score + ""));

            // The Float is unboxed and compared numerically. The whole values from -3 to 3 hide
            // the delete icon, while values such as 1.5 or 4 show it.
            if (score == -1 || score == -2 || score == -3 || score == 0 || score == 1 || score == 2 || score == 3) {
                holder.scoreDeleteIv.setVisibility(View.GONE);
            } else {
                holder.scoreDeleteIv.setVisibility(View.VISIBLE);
            }

            // contains uses Float.equals, so a chip is highlighted only on an exact value match,
            // for example 2.0f against 2.0f.
            if (selDatas != null && selDatas.size() > 0 && selDatas.contains(score)) {
                holder.scoreAllTv.setBackgroundResource(R.drawable.appeal_multi_sel_bg_selected);
                holder.scoreAllTv.setTextColor(Color.parseColor("#5197ff"));
            } else {
                holder.scoreAllTv.setBackgroundResource(R.drawable.appeal_multi_sel_bg);
                holder.scoreAllTv.setTextColor(Color.parseColor("#39393b"));
            }
        }

        // The listeners capture the position at bind time, so callbacks report the index from the
        // row's last bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onPopListener != null)
                    onPopListener.onScorePointItemClick(position);
            }
        });

        holder.scoreDeleteIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onPopListener != null)
                    onPopListener.onScorePointDelClick(position);
            }
        });
    }

    @Override
    public int getAdapterItemCount() {
        // A null list shows as an empty list.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public int getAdapterItemViewType(int position) {
        // Every row uses the same layout, so there is only one view type.
        return 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.score_all_tv)
        TextView scoreAllTv;
        @BindView(R.id.score_delete_iv)
        ImageView scoreDeleteIv;

        public ViewHolder(View itemView, boolean isItem) {
            super(itemView);
            if (isItem) {
                ButterKnife.bind(this, itemView);
            }
        }
    }

    @Override
    public MarkScorePointAdapter.ViewHolder getViewHolder(View view) {
        return new MarkScorePointAdapter.ViewHolder(view, false);
    }
}
