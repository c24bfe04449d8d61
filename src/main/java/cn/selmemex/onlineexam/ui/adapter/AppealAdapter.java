/*
 * Shows a list of appeals, one item_appeal row per AppealBean, and forwards taps to an
 * OnAppealItemClickListener by list position. The appealType fixed at construction applies to
 * every row. For pending appeals it shows the handle and don't-handle buttons; otherwise it shows
 * the handling result text. The adapter holds the caller's list by reference, so the caller must
 * notify the adapter after changing that list.
 */
package cn.selmemex.onlineexam.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.selmemex.onlineexam.R;
import cn.selmemex.onlineexam.entity.AppealBean;
import cn.selmemex.onlineexam.interfac.OnRecyclerItemClickListener;
import cn.selmemex.onlineexam.ui.view.CircleImageView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;

import java.util.List;

/**
 * 申诉列表适配器
 *
 */
public class AppealAdapter extends BaseRecyclerAdapter<AppealAdapter.ViewHolder> {
    /**
     * Caller's list, read on each count and bind; null counts as zero rows.
     */
    private List<AppealBean> mList;
    private LayoutInflater inflater;
    private Context mContext;
    /**
     * Only 0 selects the pending layout; any other value takes the handled branch in
     * onBindViewHolder.
     */
    private int appealType = 0;  //0 待处理， 1 已处理

    private OnAppealItemClickListener onItemClickListener;

    public AppealAdapter(List<AppealBean> mList, int appealType, Context mContext, OnAppealItemClickListener itemClickListener) {
        this.mList = mList;
        this.appealType = appealType;
        this.mContext = mContext;
        this.onItemClickListener = itemClickListener;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType, boolean isItem) {
        // Passing true makes the holder bind its view fields; holders made by getViewHolder pass
        // false and keep those fields null.
        return new ViewHolder(inflater.inflate(R.layout.item_appeal, viewGroup, false), true);
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        return new ViewHolder(view, false);
    }

    @Override
    public int getAdapterItemViewType(int position) {
        // Every row uses the same layout, so one view type is enough.
        return 0;
    }

    @Override
    public int getAdapterItemCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position, boolean isItem) {
        // The position must be within the list, or get throws. A null bean skips all text and
        // visibility setup, but it still gets the picture and row click listeners below.
        AppealBean bean = mList.get(position);

        if (bean != null) {
            holder.stuNameTv.setText(bean.getStuUserName());
            holder.examPaperTitleTv.setText(bean.getExamPaperTitle());
            // Example: a total sequence of 3 shows as "第3题".
            holder.totalSeqTv.setText("第" + bean.getQuestionTotalSeq() + "题");
            holder.solvedContentTv.setText(bean.getContent());  //申诉原因

            // Listeners are set again on every bind because holders are recycled. Each listener
            // captures this bind's position and passes it back on a tap.
            if (appealType == 0) {  //待处理
                holder.appealSolveOperLl.setVisibility(View.VISIBLE);
                holder.appealSolvedResultLl.setVisibility(View.GONE);
                holder.solveLl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onSolveClick(position);
                        }
                    }
                });
                holder.unsolveLl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onUnsolveClick(position);
                        }
                    }
                });
            } else {  //处理完成，显示处理结果
                holder.appealSolveOperLl.setVisibility(View.GONE);
                holder.appealSolvedResultLl.setVisibility(View.VISIBLE);
                holder.solvedResultTv.setText(bean.getSolvedContent());

                // Only a result exactly equal to the don't-handle text is coloured pink; null,
                // empty or any other result is dark grey.
                if (!TextUtils.isEmpty(bean.getSolvedContent()) && "不处理".equals(bean.getSolvedContent())) {
                    holder.solvedResultTv.setTextColor(0xffff7189); // 粉色
                } else {
                    holder.solvedResultTv.setTextColor(0xff39393b); // 深灰色
                }
            }

            // The marker line is hidden when the marker name is null or empty, and shown with the
            // name otherwise.
            if (TextUtils.isEmpty(bean.getMarkUsername())) {
                holder.markStuNameLl.setVisibility(View.GONE);
            } else {
                holder.markStuNameLl.setVisibility(View.VISIBLE);
                holder.markStuNameTv.setText(bean.getMarkUsername());
            }
        }

        // Set outside the null-bean check, so every row reports picture and row taps with its
        // bound position.
        holder.answerPicTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onPicClick(position);
                }
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onItemClickListener!=null){
                    onItemClickListener.onItemClick(position);
                }
            }
        });
    }

    /**
     * Fields are package-visible so the binding class can assign and clear them.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.avatar_iv)
        CircleImageView avatarIv;
        @BindView(R.id.stu_name_tv)
        TextView stuNameTv;  //学生姓名
        @BindView(R.id.exam_paper_title_tv)
        TextView examPaperTitleTv;  //试卷名称
        @BindView(R.id.total_seq_tv)
        TextView totalSeqTv;  //第几题
        @BindView(R.id.answer_pic_tv)
        TextView answerPicTv;  //查看答题图片
        @BindView(R.id.solved_content_tv)
        TextView solvedContentTv;  //申诉原因
        @BindView(R.id.solve_ll)
        LinearLayout solveLl;  // 处理
        @BindView(R.id.unsolve_ll)
        LinearLayout unsolveLl;  // 不处理
        @BindView(R.id.appeal_solve_oper_ll)
        LinearLayout appealSolveOperLl;  //处理 、 不处理
        @BindView(R.id.solved_result_tv)
        TextView solvedResultTv;  //处理结果
        @BindView(R.id.appeal_solved_result_ll)
        LinearLayout appealSolvedResultLl;
        @BindView(R.id.mark_stu_name_tv)
        TextView markStuNameTv;  // 阅卷人
        @BindView(R.id.mark_stu_name_ll)
        LinearLayout markStuNameLl;

        /**
         * With isItem false no views are bound, so every annotated field stays null.
         */
        public ViewHolder(View view, boolean isItem) {
            super(view);
            if (isItem) {
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * A row tap goes to the inherited onItemClick. The two action buttons and the picture link go
     * to the three methods below, each with the same row position.
     */
    public interface OnAppealItemClickListener extends OnRecyclerItemClickListener {
        void onSolveClick(int pos);

        void onUnsolveClick(int pos);

        void onPicClick(int pos);

    }
}
