/*
 * Lists classes by grade plus class name with a single selection: the row at curSelIndex gets a
 * tinted background and every other row is white. A tap moves curSelIndex to that row, rebinds the
 * whole list so the old highlight clears, and then reports the position to the listener. The
 * starting selection comes from the caller.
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
import cn.selmemex.onlineexam.entity.HomeworkClassOrgBean;
import cn.selmemex.onlineexam.interfac.OnRecyclerItemClickListener;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;

import java.util.List;

public class HomeworkReopenGradeAdapter extends BaseRecyclerAdapter<HomeworkReopenGradeAdapter.ViewHolder> {


    private List<HomeworkClassOrgBean> mList;
    private Context mContext;
    private LayoutInflater inflater;
    private OnRecyclerItemClickListener onItemClickListener;
    /**
     * Position of the highlighted row. The constructor always replaces the 0 default, and a value
     * outside the list highlights nothing.
     */
    private int curSelIndex = 0;

    public HomeworkReopenGradeAdapter(List<HomeworkClassOrgBean> mList, int curSelIndex, Context mContext, OnRecyclerItemClickListener onItemClickListener) {
        this.mList = mList;
        this.curSelIndex = curSelIndex;
        this.mContext = mContext;
        this.onItemClickListener = onItemClickListener;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        return new ViewHolder(view, false);
    }


    @Override //创建
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        return new ViewHolder(inflater.inflate(R.layout.item_homework_reopen_grade, parent, false), true);
    }

    @Override //绑定
    public void onBindViewHolder(ViewHolder holder, final int position, boolean isItem) {
        HomeworkClassOrgBean item = mList.get(position);
        if (item != null) {
            // The two names are joined with no separator, and a null part is written as "null".
            holder.gradeNameTv.setText(item.getGradeName()+item.getClassName());
        }
        if (position == curSelIndex) {
            holder.itemParentLl.setBackgroundColor(Color.parseColor("#F1F7FF"));
        } else {
            holder.itemParentLl.setBackgroundColor(Color.parseColor("#ffffff"));
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: with row 0 selected, tapping row 3 sets curSelIndex to 3 and
                // notifyDataSetChanged rebinds every row, turning row 0 white and row 3 tinted,
                // before onItemClick(3) runs.
                curSelIndex = position;
                notifyDataSetChanged();
                if (onItemClickListener != null)
                    onItemClickListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getAdapterItemCount() {
        // A null list counts as empty.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public int getAdapterItemViewType(int position) {
        return 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.grade_name_tv)
        TextView gradeNameTv;
        @BindView(R.id.item_parent_ll)
        RelativeLayout itemParentLl;


        public ViewHolder(View itemView, boolean isItem) {
            super(itemView);
            // Holders from getViewHolder pass false and keep their view fields null.
            if (isItem)
                ButterKnife.bind(this, itemView);
        }
    }

}
