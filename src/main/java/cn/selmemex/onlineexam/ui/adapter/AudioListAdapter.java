/*
 * Lists listening audio entries, each with name, duration and an icon, and tints the selected
 * entry. onCreateViewHolder builds ButterKnife-bound rows. onBindViewHolder resets visibility,
 * fills text, chooses color and icon from the bean's selected flag, and forwards taps with the row
 * position to OnRecyclerItemClickListener. The highlight is read only from each bean's isSelected
 * flag, so the adapter itself stores no selection.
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
import cn.selmemex.onlineexam.entity.TeacherListeningRet;
import cn.selmemex.onlineexam.interfac.OnRecyclerItemClickListener;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.kk.taurus.playerbase.utils.TimeUtil;

import java.util.List;

public class AudioListAdapter extends BaseRecyclerAdapter<AudioListAdapter.ViewHolder> {

    private LayoutInflater inflater;
    private List<TeacherListeningRet.LivevideoPlanListEningBean> mList;
    private Context mContext;
    private OnRecyclerItemClickListener onItemClickListener;

    public AudioListAdapter(List<TeacherListeningRet.LivevideoPlanListEningBean> mList, Context mContext,
                            OnRecyclerItemClickListener onItemClickListener) {
        this.mList = mList;
        this.mContext = mContext;
        this.onItemClickListener = onItemClickListener;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        return new ViewHolder(inflater.inflate(R.layout.item_audio_list, parent, false), true);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position, boolean isItem) {
        TeacherListeningRet.LivevideoPlanListEningBean bean = mList.get(position);

        // Visibility is set on every bind: the speed-close text is hidden and the rest shown. A
        // recycled row therefore never keeps the state it had for another entry.
        holder.speedCloseTv.setVisibility(View.GONE);
        holder.audioLogoIv.setVisibility(View.VISIBLE);
        holder.audioDurationTv.setVisibility(View.VISIBLE);
        // The duration is multiplied by 1000, so it is treated as seconds and passed on as
        // milliseconds. For example, 90 becomes 90000, used both to pick the format and as the
        // time to show.
        holder.audioDurationTv.setText(TimeUtil.getTime(TimeUtil.getFormat(bean.getDuration() * 1000), bean.getDuration() * 1000));
        holder.audioNameTv.setVisibility(View.VISIBLE);
        holder.audioNameTv.setText(bean.getLivevideoplanlisteningname());

        // Both branches set the color and the icon, so a recycled row drops the highlight of the
        // entry it showed before.
        if (bean.isSelected()) {
            holder.audioNameTv.setTextColor(Color.parseColor("#22a888"));
            holder.audioLogoIv.setImageResource(R.mipmap.audio_selected);
        } else {
            holder.audioNameTv.setTextColor(Color.parseColor("#3b3b3b"));
            holder.audioLogoIv.setImageResource(R.mipmap.audio_unselect);
        }

        // The listener is replaced on each bind and captures the position from that bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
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
        // A null list counts as no rows.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        // Holders made here skip ButterKnife binding, so their fields stay null.
        return new ViewHolder(view, false);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.audio_logo_iv)
        ImageView audioLogoIv;
        @BindView(R.id.audio_name_tv)
        TextView audioNameTv;
        @BindView(R.id.audio_duration_tv)
        TextView audioDurationTv;
        @BindView(R.id.speed_close_tv)
        TextView speedCloseTv;

        public ViewHolder(View itemView, boolean isItem) {
            super(itemView);
            if (isItem) {
                ButterKnife.bind(this, itemView);
            }
        }
    }

}
