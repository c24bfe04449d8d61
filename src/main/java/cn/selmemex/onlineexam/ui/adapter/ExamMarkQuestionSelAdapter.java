/*
 * Lays out question tiles for a picker, one per QuestionInfoBean, showing the sequence name. Each
 * tile's style depends on two inputs: whether the question id is in selQuest, and, when operType
 * is 2, whether both of its counts are zero. A tap passes the row position to the popup listener.
 * The adapter keeps no selection of its own, so the owner must change selQuest and refresh the
 * list before a highlight can move.
 */
package cn.selmemex.onlineexam.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.selmemex.onlineexam.R;
import cn.selmemex.onlineexam.entity.QuestionInfoBean;
import cn.selmemex.onlineexam.ui.popupwindow.ExamMarkQuestionSelPop;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;

import java.util.List;

/**
 * 题目选择Adapter
 */
public class ExamMarkQuestionSelAdapter extends BaseRecyclerAdapter<ExamMarkQuestionSelAdapter.ViewHolder> {

    /**
     * Only the value 2 changes how rows look: it enables dimming of questions whose marked and
     * unmarked counts are both zero.
     */
    private int operType;
    private List<QuestionInfoBean> mList;
    /**
     * Ids of the selected questions, compared with getQuestionId through contains. A null list
     * highlights nothing.
     */
    private List<String> selQuest;
    private Context mContext;
    private LayoutInflater inflater;
    private ExamMarkQuestionSelPop.OnExamMarkQuestionSelPopListener onPopListener;

    public ExamMarkQuestionSelAdapter(int operType, List<QuestionInfoBean> mList, List<String> selQuest, Context mContext, ExamMarkQuestionSelPop.OnExamMarkQuestionSelPopListener onPopListener) {
        this.operType = operType;
        this.mList = mList;
        this.selQuest = selQuest;
        this.mContext = mContext;
        this.onPopListener = onPopListener;
        this.inflater = LayoutInflater.from(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean footer) {
        return new ViewHolder(inflater.inflate(R.layout.item_exam_mark_question_sel, parent, false), true);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position, boolean isItem) {
        QuestionInfoBean data = mList.get(position);
        // A null entry keeps the recycled view's earlier text, style and alpha, but it still gets
        // a tap handler.
        if(data!=null){
            // Concatenation turns the seq name into text, so a null name shows as the word null.
            holder.questIndexTv.setText(""+data.getSeqName());
            // Both branches set the background and the text color, so a recycled tile never keeps
            // the look of the question it showed before.
            if(selQuest!=null && selQuest.contains(data.getQuestionId())){//此题被选中
                holder.questIndexTv.setBackgroundResource(R.drawable.exam_mark_question_selected);
                holder.questIndexTv.setTextColor(Color.parseColor("#5197ff"));
            }else{
                holder.questIndexTv.setBackgroundResource(R.drawable.exam_mark_question_bg);
                holder.questIndexTv.setTextColor(Color.parseColor("#39393b"));
            }
            // Alpha is set in both branches for the same recycling reason. With operType 2 and
            // both counts 0, alpha is 0.5. With operType 2 and one count at 3, or with any other
            // operType, alpha is 1.0.
            if(operType ==2 && data.getUnMarkedCount()==0 && data.getMarkedCount()==0){//标记和未标记数量都为0时半透明显示
                holder.itemView.setAlpha(0.5f);
            }else{
                holder.itemView.setAlpha(1.0f);
            }
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onPopListener != null) {
                    // Reports the position captured at bind time and leaves the handling of the
                    // tap to the listener.
                    onPopListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        return new ViewHolder(view, false);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.quest_index_tv)
        TextView questIndexTv;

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
