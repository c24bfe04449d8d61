/*
 * Lists students with their homework submission details and a reopen action. Each bind fills in
 * the name and number, shows the answer and submit times or dashes when nothing was submitted,
 * colours the reopen text by getCanRevert(), and stripes the rows. Row taps and reopen taps go to
 * one listener as separate callbacks carrying the row position, and the caller decides what
 * reopening does.
 */
package cn.selmemex.onlineexam.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.selmemex.onlineexam.R;
import cn.selmemex.onlineexam.entity.HomeworkClassStuScoreItemBean;
import cn.selmemex.onlineexam.interfac.OnRecyclerItemClickListener;
import cn.selmemex.onlineexam.utils.DateUtil;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;

import java.util.List;

public class HomeworkReopenAdapter extends BaseRecyclerAdapter<HomeworkReopenAdapter.ViewHolder> {

    /**
     * Adds a reopen callback to the general item click so one object can handle both tap targets
     * in a row.
     */
    public interface OnHomeworkReopenItemClickListener extends OnRecyclerItemClickListener {

        void onReopenClick(int position);

    }


    private List<HomeworkClassStuScoreItemBean> mList;
    private Context mContext;
    private LayoutInflater inflater;
    private OnHomeworkReopenItemClickListener onItemClickListener;

    public HomeworkReopenAdapter(List<HomeworkClassStuScoreItemBean> mList, Context mContext, OnHomeworkReopenItemClickListener onItemClickListener) {
        this.mList = mList;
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
        return new ViewHolder(inflater.inflate(R.layout.item_homework_reopen, parent, false), true);
    }

    @Override //绑定
    public void onBindViewHolder(ViewHolder holder, final int position, boolean isItem) {
        HomeworkClassStuScoreItemBean item = mList.get(position);
        if (item != null) {
            holder.stuNameTv.setText(item.getName());
            holder.stuNoTv.setText(item.getStuNo());

            // && binds tighter than ||, so dashes appear when the status equals UN_SUBMIT, or when
            // the submit time is null, zero or negative, whatever the status.
            if (!TextUtils.isEmpty(item.getStatus()) && "UN_SUBMIT".equals(item.getStatus()) ||  item.getSubmitDatetime() == null || item.getSubmitDatetime() <= 0) {
                holder.answerTimeTv.setText("-");
                holder.commitTimeTv.setText("-");
            } else {
                holder.answerTimeTv.setText(DateUtil.secondToTime(item.getAnswerSeconds()));
                // The pattern puts the date and the time on two lines within the one TextView.
                String date = DateUtil.timeStamp2Date(item.getSubmitDatetime(), "yy.MM.dd\nHH:mm");
                int allLength = date.length();
                // firstLength is the index of the newline. A result shaped like the pattern (8
                // characters, a newline, then 5 characters) gives firstLength 8 and allLength 14.
                int firstLength = date.split("\n")[0].length();
                SpannableStringBuilder ssb = new SpannableStringBuilder(date);
                // The date part gets the darker colour. The second span starts at the newline and
                // covers the time through the end of the string.
                ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#39393B")), 0, firstLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#909399")), firstLength, allLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.commitTimeTv.setText(ssb);
            }

            // Only the colour reflects canRevert; the reopen click below fires either way.
            if (item.getCanRevert()) {
                holder.reopenTv.setTextColor(Color.parseColor("#5197FF"));
            } else {
                holder.reopenTv.setTextColor(Color.parseColor("#CDD2DD"));
            }

        }

        holder.itemParentLl.setBackgroundColor(Color.parseColor("#ffffff"));
        // Even positions (0, 2, 4) get the light tint and odd ones white, so the first row is
        // tinted. Each bind sets a colour because holders are recycled.
        if (position % 2 == 0) {
            holder.itemParentLl.setBackgroundColor(Color.parseColor("#f1f7ff"));
        } else {
            holder.itemParentLl.setBackgroundColor(Color.parseColor("#ffffff"));
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null)
                    onItemClickListener.onItemClick(position);
            }
        });

        holder.reopenTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reopen taps reach onReopenClick, separate from the whole-row onItemClick above,
                // so the listener can tell the two apart.
                if (onItemClickListener != null)
                    onItemClickListener.onReopenClick(position);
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
        @BindView(R.id.stu_name_tv)
        TextView stuNameTv;
        @BindView(R.id.stu_no_tv)
        TextView stuNoTv;
        @BindView(R.id.answer_time_tv)
        TextView answerTimeTv;
        @BindView(R.id.commit_time_tv)
        TextView commitTimeTv;
        @BindView(R.id.reopen_tv)
        TextView reopenTv;
        @BindView(R.id.item_parent_ll)
        LinearLayout itemParentLl;


        public ViewHolder(View itemView, boolean isItem) {
            super(itemView);
            if (isItem)
                ButterKnife.bind(this, itemView);
        }
    }

}
