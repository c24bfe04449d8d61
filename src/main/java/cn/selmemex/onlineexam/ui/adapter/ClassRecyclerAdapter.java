/*
 * Binds a list of class records to tappable rows in a pull-to-refresh recycler list.
 * onCreateViewHolder inflates one row layout and binds its views, and onBindViewHolder fills them
 * from the UserClassBean at that position and reports taps to the supplied listener by position.
 * refreshData swaps in a new backing list and redraws every row. The list is kept by reference, so
 * later changes the caller makes to it appear on the next bind.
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
import cn.selmemex.onlineexam.entity.UserClassBean;
import cn.selmemex.onlineexam.interfac.OnRecyclerItemClickListener;
import cn.selmemex.onlineexam.utils.DictionaryUtil;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;

import java.util.List;

public class ClassRecyclerAdapter extends BaseRecyclerAdapter<ClassRecyclerAdapter.ViewHolder> {
    private Context mContext;
    private List<UserClassBean> mList;
    private LayoutInflater inflater;
    private int mPosition;
    private OnRecyclerItemClickListener listener;
    private boolean isMulti;

    public ClassRecyclerAdapter(Context context, List<UserClassBean> managerClassList, OnRecyclerItemClickListener listener) {
        this.mContext = context;
        this.mList = managerClassList;
        this.listener = listener;
        inflater = LayoutInflater.from(context);
    }

    public void setPosition(int position) {
        this.mPosition = position;
    }

    @Override
    public int getAdapterItemViewType(int position) {
        // Every row uses the same layout, so a single view type 0 is returned for every position.
        return 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        // isItem true makes the holder bind its view fields; attachToRoot is false because the
        // recycler attaches the row itself.
        return new ViewHolder(inflater.inflate(R.layout.item_class_select, parent, false), true);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position, boolean isItem) {
        UserClassBean tempBean = mList.get(position);
        // A non-empty nickname is shown as is; otherwise the label is the grade name looked up
        // from the grade code, followed directly by the class name with no separator.
        if (!tempBean.getNickName().isEmpty()) {
            holder.class_name.setText(tempBean.getNickName());
        } else {
            holder.class_name.setText(DictionaryUtil.INSTANCE.getNameByGradeCode(tempBean.getGradeCode()) + tempBean.getName());
        }

        if (tempBean.getHeadTeacherList().isEmpty()) {
            holder.headTeacherName.setText(mContext.getResources().getString(R.string.headTeacherName, "-"));
        } else {
            // Each name gets a trailing comma and the last one is cut off, so names A and B build
            // "A,B," and show "A,B"; the empty check above means at least one name is present, so
            // length - 1 is never negative.
            StringBuffer headTeacherListString = new StringBuffer();
            tempBean.getHeadTeacherList().forEach((inf) -> {
                headTeacherListString.append(inf.getName() + ",");
            });
            holder.headTeacherName.setText(mContext.getResources().
                    getString(R.string.headTeacherName, headTeacherListString.toString().substring(0, headTeacherListString.length() - 1)));
        }

        // A null count and a zero count both show a dash instead of a number; the same rule
        // applies to the course teacher count below.
        if (tempBean.getStuCount() == null || tempBean.getStuCount() == 0) {
            holder.stuCount.setText(mContext.getResources().getString(R.string.stuCount, "-"));
        } else {
            holder.stuCount.setText(mContext.getResources().getString(R.string.stuCount, tempBean.getStuCount() + ""));
        }

        if (tempBean.getCourseTeacherCount() == null || tempBean.getCourseTeacherCount() == 0) {
            holder.courseTeacherCount.setText(mContext.getResources().getString(R.string.courseTeacherCount, "-"));
        } else {
            holder.courseTeacherCount.setText(mContext.getResources().
                    getString(R.string.courseTeacherCount, tempBean.getCourseTeacherCount() + ""));
        }

        // The bound position is passed to the listener; with a null listener a row tap does
        // nothing.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(position);
            }
        });
    }

    @Override
    public int getAdapterItemCount() {
        return mList.size();
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        // Holders built through this path get isItem false, so view binding is skipped and their
        // view fields stay null.
        return new ViewHolder(view, false);
    }

    public void refreshData(List<UserClassBean> managerClassList) {
        mList = managerClassList;
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.class_name)
        TextView class_name;//班级名称
        @BindView(R.id.headTeacherName)
        TextView headTeacherName;//班主任姓名
        @BindView(R.id.stuCount)
        TextView stuCount;//学生数量
        @BindView(R.id.blank_view)
        View blank_view;
        @BindView(R.id.courseTeacherCount)
        TextView courseTeacherCount;//科任老师数量

        public ViewHolder(View itemView, boolean isItem) {
            super(itemView);
            // Binding is done only for holders marked as items; other holders keep null view
            // fields.
            if (isItem) {
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
