/*
 * Lists MarkToolItemBean entries as rows with an icon and a name. Each row's click behaviour comes
 * straight from its bean. onCreateViewHolder inflates the row layout and binds the holder's views,
 * while getViewHolder creates holders without binding. The adapter keeps no selection or listener
 * of its own: a tap runs whatever View.OnClickListener the bean carries.
 */
package cn.selmemex.onlineexam.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.selmemex.onlineexam.R;
import cn.selmemex.onlineexam.entity.MarkToolItemBean;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;

import java.util.List;

public class MarkPortToolMoreAdapter extends BaseRecyclerAdapter<MarkPortToolMoreAdapter.ViewHolder> {

    private Context mContext;
    private LayoutInflater inflater;
    private List<MarkToolItemBean> mList;

    public MarkPortToolMoreAdapter(List<MarkToolItemBean> mList, Context mContext) {
        this.mList = mList;
        this.mContext = mContext;
        this.inflater = LayoutInflater.from(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        return new ViewHolder(this.inflater.inflate(R.layout.item_mark_port_tool_more, parent, false), true);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position, boolean isItem) {
        MarkToolItemBean bean = mList.get(position);

        // For a null bean the icon and name are left as they were, so a recycled holder keeps
        // whatever the previous row showed.
        if (bean!=null){
            holder.toolLogoIv.setImageResource(bean.getToolLogo());
            holder.toolNameTv.setText(bean.getToolName());
        }

        // Passing null for a null bean removes any listener left on a recycled holder, so that row
        // does nothing when tapped.
        holder.itemView.setOnClickListener(bean != null ? bean.getOnClickListener() : null);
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
    public MarkPortToolMoreAdapter.ViewHolder getViewHolder(View view) {
        return new MarkPortToolMoreAdapter.ViewHolder(view, false);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tool_logo_iv)
        ImageView toolLogoIv;
        @BindView(R.id.tool_name_tv)
        TextView toolNameTv;
        @BindView(R.id.item_parent_rl)
        RelativeLayout itemParentRl;

        /**
         * Holders made with isItem false have all three view fields null.
         */
        public ViewHolder(View view, boolean isItem) {
            super(view);
            if (isItem) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
