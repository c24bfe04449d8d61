/*
 * Shows a list of HTML strings, one row each, through BaseRecyclerAdapter and reports row taps by
 * index. The base class takes the row count from getAdapterItemCount. onCreateViewHolder inflates
 * item_exam_blank with binding on, and onBindViewHolder renders the string and attaches the tap
 * handler. getViewHolder builds holders without binding, so their text field stays null.
 */
package cn.selmemex.onlineexam.ui.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.selmemex.onlineexam.R;
import cn.selmemex.onlineexam.interfac.OnRecyclerItemClickListener;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;

import java.util.List;

/**
 * 填空题解答Adapter
 */
public class ExamBlankAdapter extends BaseRecyclerAdapter<ExamBlankAdapter.ViewHolder> {

    /**
     * Held by reference, so edits the caller makes to this list appear after the list is
     * refreshed. A null list gives zero rows.
     */
    private List<String> mList;
    private Context mContext;
    private LayoutInflater inflater;
    private OnRecyclerItemClickListener onItemClickListener;

    public ExamBlankAdapter(List<String> mList, Context mContext, OnRecyclerItemClickListener onItemClickListener) {
        this.mList = mList;
        this.mContext = mContext;
        this.onItemClickListener = onItemClickListener;
        this.inflater = LayoutInflater.from(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean footer) {
        // The footer flag is ignored, so every holder made here is bound.
        return new ViewHolder(inflater.inflate(R.layout.item_exam_blank, parent, false), true);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position, boolean isItem) {
        String data = mList.get(position);
        // The string is parsed as HTML, so its tags style the text instead of appearing as
        // characters.
        holder.blankContentTv.setText(Html.fromHtml(data));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // Sends the position captured when this row was bound, not one read at tap
                    // time.
                    onItemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        // Passes isItem false, so ButterKnife does not run and blankContentTv stays null in this
        // holder.
        return new ViewHolder(view, false);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.blank_content_tv)
        TextView blankContentTv;

        public ViewHolder(View view, boolean isItem) {
            super(view);
            if (isItem) {
                ButterKnife.bind(this, itemView);
            }
        }
    }


    @Override
    public int getAdapterItemCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public int getAdapterItemViewType(int position) {
        return 0;
    }
}
