/*
 * Flattens a list of questions into one row per answer item, or one row for a question with no
 * items, and shows each row's sequence label and a right/wrong icon based on its current mark.
 * Bind turns the flat position into a question index and an item index through
 * CustomUtil.getQuestIndex. getAdapterItemCount must count rows the same way for positions to line
 * up. A tap sends the flat position to the listener unless clicks are disabled.
 */
package cn.selmemex.onlineexam.ui.adapter.exammark;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public class ExamBlankScoreAdapter extends BaseRecyclerAdapter<ExamBlankScoreAdapter.ViewHolder> {

    private Context mContext;
    private LayoutInflater inflater;
    private List<StuQuestionInfoBean> mList;

    private OnRecyclerItemClickListener onItemClick;

    /**
     * Fixed at construction; when true, every tap is ignored.
     */
    private boolean disableItemClick; //禁用点击事件

    public ExamBlankScoreAdapter(List<StuQuestionInfoBean> list, Context mContext,
                                 OnRecyclerItemClickListener onItemClick,
                                 boolean disableItemClick){
        this.mList=list;
        this.mContext = mContext;
        this.onItemClick = onItemClick;
        this.disableItemClick=disableItemClick;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getAdapterItemViewType(int position) {
        return 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        return new ViewHolder(inflater.inflate(R.layout.item_exam_blank_score, parent, false),true);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position,  boolean isItem) {
        // Index 0 picks the question in mList; index 1 is the item inside it, or -1 when the row
        // stands for the whole question.
        int[] answerIndex = CustomUtil.getQuestIndex(position, mList);
        int questIndex = answerIndex[0];
        int answerPos = answerIndex[1];
        StuQuestionInfoBean bean=mList.get(questIndex);
        if (bean!=null){
            ImageView resultIv=holder.scoreValueIv;

            if (answerPos!=-1){
                StuQuestionInfoItemBean itemBean = bean.getItemInfoList().get(answerPos);

                String markScore=itemBean.getCurMarkScore();
                boolean isRight=false;
                // An empty mark, or a mark equal to the item's full score, counts as right. A
                // non-empty mark that is not a number throws NumberFormatException.
                if (TextUtils.isEmpty(markScore)
                        || Float.valueOf(markScore) == itemBean.getQuestionScore())
                    isRight=true;
                if (isRight){
                    resultIv.setBackgroundResource(R.drawable.score_right_bg_shape);
                    if (!TextUtils.isEmpty(bean.getStatus()) && "MARKINGED".equals(bean.getStatus())) {
                        resultIv.setImageResource(R.mipmap.score_right_commit);
                    } else {
                        resultIv.setImageResource(R.mipmap.score_right_commit);
                    }
                } else if (!TextUtils.isEmpty(markScore) && !"-1".equals(itemBean.getCurMarkScore())){
                    resultIv.setBackgroundResource(R.drawable.score_wrong_bg_shape);
                    resultIv.setImageResource(R.mipmap.score_wrong);
                } else {
                    resultIv.setBackgroundResource(R.drawable.score_right_bg_shape);
                    resultIv.setImageResource(R.mipmap.score_right);
                }
            }

            // Example: a question with seqName 3 and two items labels its second row "3.2"; a
            // question with one item or none shows just "3".
            if (answerPos!=-1 && bean.getItemInfoList().size()>1){
                holder.questSeqTv.setText(""+bean.getSeqName()+"."+(answerPos+1));
            } else {
                holder.questSeqTv.setText(""+bean.getSeqName());
            }
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flat row position is reported, so when questions have several items it
                // differs from the question's index in mList.
                if (onItemClick!=null && !disableItemClick){
                    onItemClick.onItemClick(position);
                }
            }
        });

    }

    @Override
    public int getAdapterItemCount() {
        int count=0;
        if (mList!=null && mList.size()>0){
            for (StuQuestionInfoBean questionInfoBean : mList) {
                // A question adds one row per item, and a null question or one with an empty item
                // list still adds one row. Example: questions with 3, 0 and 1 items give 5 rows.
                if (questionInfoBean != null && questionInfoBean.getItemInfoList().size() > 0) {
                    count += questionInfoBean.getItemInfoList().size();
                } else {
                    ++count;
                }
            }
        }
        return count;
    }


    @Override
    public ViewHolder getViewHolder(View view) {
        // Holders from this path skip ButterKnife binding, so their view fields stay null.
        return new ViewHolder(view,false);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.quest_seq_tv)
        TextView questSeqTv;
        @BindView(R.id.score_value_iv)
        ImageView scoreValueIv;

        public ViewHolder(View itemView,boolean isItem) {
            super(itemView);
            if(isItem){
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
