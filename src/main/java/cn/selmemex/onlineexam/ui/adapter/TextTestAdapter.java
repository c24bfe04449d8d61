/*
 * Shows a list of score strings, one row each, and reports a tapped row's position to the
 * listener. Each bind formats its string with CustomUtil.getScoreText. The list is read live, so
 * its current size sets the row count.
 */
package cn.selmemex.onlineexam.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.selmemex.onlineexam.R;
import cn.selmemex.onlineexam.interfac.OnRecyclerItemClickListener;
import cn.selmemex.onlineexam.utils.CustomUtil;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;

import java.util.List;

public class TextTestAdapter extends BaseRecyclerAdapter<TextTestAdapter.ViewHolder> {
    private List<String> mList;
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Optional; a null listener makes taps do nothing.
     */
    private OnRecyclerItemClickListener onPopListener;
    public TextTestAdapter(Context mContext, List<String> mList, OnRecyclerItemClickListener onPopListener) {
        this.mList = mList;
        this.mContext = mContext;
        this.onPopListener = onPopListener;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public TextTestAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        // Always passes isItem true, so the view fields are bound; there is a single view type, so
        // no branching is needed.
        return new TextTestAdapter.ViewHolder(inflater.inflate(R.layout.item_mark_score_all, parent, false), true);

    }

    @Override
    public void onBindViewHolder(TextTestAdapter.ViewHolder holder, final int position, boolean isItem) {
        String score = mList.get(position);
        // A null entry shows an empty scoreAllTv.
        if (score != null) {
            // score+"" leaves a non-null String unchanged, so the shown text is whatever
            // getScoreText returns for the raw score.
            holder.scoreAllTv.setText(CustomUtil.getScoreText(score+""));
        } else {
            holder.scoreAllTv.setText("");
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onPopListener != null) {
                    onPopListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getAdapterItemCount() {
        // A null list counts as empty.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public TextTestAdapter.ViewHolder getViewHolder(View view) {
        // Built with isItem false, so ButterKnife is not run and scoreAllTv stays null for a
        // holder made here.
        return new TextTestAdapter.ViewHolder(view, false);
    }

    @Override
    public int getAdapterItemViewType(int position) {
        return 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.score_all_tv)
        TextView scoreAllTv;
        public ViewHolder(View itemView, boolean isItem) {
            super(itemView);
            if (isItem)
                ButterKnife.bind(this, itemView);
        }
    }
}
