/*
 * Lists the mark given to each sub-question of a list of questions, one row per sub-question, and
 * reports the tapped position. Each row shows a "(n):" sub-number and the score followed by 分. Row
 * count uses the same flattening as AnswerMarkScoreAdapter: one row per sub-item, or one for a
 * question that is null or has none. onBindViewHolder maps each position back through
 * CustomUtil.getQuestIndex to a question and sub-item and reads that sub-item's current mark
 * score.
 */
package cn.selmemex.onlineexam.ui.adapter.exammark;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.selmemex.onlineexam.R;
import cn.selmemex.onlineexam.entity.StuQuestionInfoBean;
import cn.selmemex.onlineexam.entity.StuQuestionInfoItemBean;
import cn.selmemex.onlineexam.interfac.OnRecyclerItemClickListener;
import cn.selmemex.onlineexam.utils.CustomUtil;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;

import java.util.List;

/**
 * 得分结果
 *
 */

public class AnswerScoreResultAdapter extends BaseRecyclerAdapter<AnswerScoreResultAdapter.ViewHolder> {
    private List<StuQuestionInfoBean> mList;
    private Context mContext;
    private OnRecyclerItemClickListener onItemClick;
    private LayoutInflater inflater;

    public AnswerScoreResultAdapter(List<StuQuestionInfoBean> mList, Context mContext, OnRecyclerItemClickListener onItemClick) {
        this.mList = mList;
        this.mContext = mContext;
        this.onItemClick = onItemClick;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public AnswerScoreResultAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        return new ViewHolder(inflater.inflate(R.layout.item_answer_score_result, parent, false), true);
    }

    @Override
    public void onBindViewHolder(AnswerScoreResultAdapter.ViewHolder holder, final int position, boolean isItem) {
        // result holds [question index, sub-item index]; get(childIndex) below relies on the
        // sub-item index lying inside that question's item list.
        int[] result = CustomUtil.getQuestIndex(position,mList);
        int parentIndex = result[0];
        int childIndex = result[1];
        StuQuestionInfoBean item = mList.get(parentIndex);
        // A childIndex of -1 has no sub-item to show, so the row's text is cleared.
        if (item != null&&childIndex!=-1) {
            StuQuestionInfoItemBean itemBean = item.getItemInfoList().get(childIndex);
            String curMarkScore=itemBean.getCurMarkScore();
            // When there is only one row in total, the sub-number label is dropped; this check
            // recounts the whole list on every bind.
            if(getAdapterItemCount()==1){
                holder.itemIndexTv.setText("");
            }else {
                // Sub-item index 1 shows as "(2):".
                holder.itemIndexTv.setText("(" + (childIndex + 1) + "):");
            }

            // An empty score or "-1" counts as not yet marked and shows only the unit 分.
            if(TextUtils.isEmpty(curMarkScore)||"-1".equals(curMarkScore)){
                holder.itemScoreTv.setText("分");
            }else {
                // The score string is passed through CustomUtil.getScoreText before the unit is
                // appended.
                holder.itemScoreTv.setText(""+CustomUtil.getScoreText(curMarkScore)+"分");
            }
        } else {
            holder.itemIndexTv.setText("");
            holder.itemScoreTv.setText("");
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClick != null) {
                    onItemClick.onItemClick(position);
                }
            }
        });

    }

    @Override
    public int getAdapterItemCount() {
        // E.g. questions with 2, 0 and 1 sub-items give 2+1+1 = 4 rows; a null or empty list gives
        // 0.
        int qCount = 0;
        if (mList != null && mList.size() > 0) {
            for (StuQuestionInfoBean bean : mList) {
                if (bean != null && bean.getItemInfoList().size() > 0) {
                    qCount += bean.getItemInfoList().size();
                } else {
                    qCount += 1;
                }
            }
        }
        return qCount;
    }
    @Override
    public ViewHolder getViewHolder(View view){return new ViewHolder(view, false);}

    @Override
    public int getAdapterItemViewType(int position) {
        return 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.item_index_tv)
        TextView itemIndexTv;
        @BindView(R.id.item_score_tv)
        TextView itemScoreTv;
        public ViewHolder(View view,boolean isItem) {
            super(view);
            // getViewHolder passes false, leaving both TextViews unbound in those holders.
            if(isItem){
                ButterKnife.bind(this, view);
            }
        }
    }
}
