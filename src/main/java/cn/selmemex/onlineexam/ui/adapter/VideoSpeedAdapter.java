/*
 * Fills the playback speed picker. Every row but the last shows a speed name, and the last row
 * shows a close label instead. A row whose bean is selected gets the accent text colour and a
 * visible selection logo. A tap on any row, the close row included, reports that row's position to
 * the listener.
 */
package cn.selmemex.onlineexam.ui.adapter;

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
import cn.selmemex.onlineexam.entity.VideoSpeedBean;
import cn.selmemex.onlineexam.interfac.OnRecyclerItemClickListener;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;

import java.util.List;

public class VideoSpeedAdapter extends BaseRecyclerAdapter<VideoSpeedAdapter.ViewHolder> {
    /**
     * Speed options in display order. The final entry occupies the close row, so its speed name is
     * never shown.
     */
    private List<VideoSpeedBean> mList;
    private Context mContext;
    private LayoutInflater inflater;
    private OnRecyclerItemClickListener onItemClickListener;
    public VideoSpeedAdapter(List<VideoSpeedBean> mList, Context mContext, OnRecyclerItemClickListener onItemClickListener) {
        this.mList = mList;
        this.mContext = mContext;
        this.onItemClickListener = onItemClickListener;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        return new ViewHolder(inflater.inflate(R.layout.item_video_speed, parent, false), true);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position, boolean isItem) {
        VideoSpeedBean videoSpeedBean  = mList.get(position);
        // The close row is chosen by position, not by a flag on the bean. Example: with 4 entries,
        // positions 0 to 2 show names and position 3 shows the close text.
        if (position == (mList.size()-1)){
            holder.speedCloseTv.setVisibility(View.VISIBLE);
            holder.speedNameTv.setVisibility(View.GONE);
        }else {
            holder.speedCloseTv.setVisibility(View.GONE);
            holder.speedNameTv.setVisibility(View.VISIBLE);
            holder.speedNameTv.setText(videoSpeedBean.getSpeedName());
        }
        // Selection styling runs for every row, including the close row, so a selected last entry
        // also shows the logo. Both branches set colour and visibility because holders are reused.
        if (videoSpeedBean.isSelected()){
            holder.speedNameTv.setTextColor(Color.parseColor("#22a888"));
            holder.speedSelectedLogo.setVisibility(View.VISIBLE);
        }else {
            holder.speedNameTv.setTextColor(Color.parseColor("#3b3b3b"));
            holder.speedSelectedLogo.setVisibility(View.GONE);
        }
        // position is fixed at bind time, and the listener receives it as the index into mList.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getAdapterItemCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        // isItem false skips ButterKnife, so this holder's view fields stay null.
        return new ViewHolder(view, false);
    }

    @Override
    public int getAdapterItemViewType(int position) {
        return 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.speed_name_tv)
        TextView speedNameTv;
        @BindView(R.id.speed_selected_logo)
        ImageView speedSelectedLogo;
        @BindView(R.id.speed_close_tv)
        TextView speedCloseTv;
        public ViewHolder(View itemView, boolean isItem) {
            super(itemView);
            if (isItem)
                ButterKnife.bind(this, itemView);
        }
    }
}
