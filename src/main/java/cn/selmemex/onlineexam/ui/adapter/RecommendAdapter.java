/*
 * Turns an exam's papers into rows and finds each row's label by looking up the paper's course
 * code in the courses map. The list and the map are kept as given and nothing here refreshes them.
 * A tap reports the adapter position, which equals the paper's index in mList.
 */
package cn.selmemex.onlineexam.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.selmemex.onlineexam.databinding.ItemRecommendBinding;
import cn.selmemex.onlineexam.event.ExampapersBean;
import cn.selmemex.onlineexam.interfac.OnRecyclerItemClickListener;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;

import java.util.List;
import java.util.Map;

/**
 * Subjects of an exam in the recommendation dialog: one row per paper, named by its course.
 */
public class RecommendAdapter extends BaseRecyclerAdapter<RecommendAdapter.ViewHolder> {

    private LayoutInflater inflater;
    private List<ExampapersBean> mList;
    /**
     * Course code to course name.
     */
    private Map<String, String> courses;
    private OnRecyclerItemClickListener onItemClickListener;

    public RecommendAdapter(Context mContext, List<ExampapersBean> mList, Map<String, String> courses, OnRecyclerItemClickListener onItemClickListener) {
        this.mList = mList;
        this.courses = courses;
        this.onItemClickListener = onItemClickListener;
        this.inflater = LayoutInflater.from(mContext);
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        // Holders made here with isItem false have no binding; only holders from
        // onCreateViewHolder can be bound.
        return new ViewHolder(view, false);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        return new ViewHolder(ItemRecommendBinding.inflate(inflater, parent, false).getRoot(), true);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position, boolean isItem) {
        ExampapersBean bean = mList.get(position);
        // A course code missing from courses yields null, and TextView shows null as empty text,
        // so the row stays blank instead of failing.
        holder.binding.subjectName.setText(courses.get(bean.getCourseCode()));
        // The listener goes on the binding's itemRecommend view rather than on itemView, so only
        // taps that reach that view are reported; position is fixed when the row is bound.
        holder.binding.itemRecommend.setOnClickListener(new View.OnClickListener() {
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
        // A null list gives zero rows.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public int getAdapterItemViewType(int position) {
        return 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ItemRecommendBinding binding;

        public ViewHolder(View itemView, boolean isItem) {
            super(itemView);
            if (isItem) {
                binding = ItemRecommendBinding.bind(itemView);
            }
        }
    }
}
