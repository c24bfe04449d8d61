/*
 * Shows the candidate scores for one answer, labels the row equal to maxScore as full marks, and
 * highlights the row whose value equals curScore. A tap stores that row's score as curScore, asks
 * for every row to be redrawn so the highlight moves, then passes the position and score text to
 * the listener. maxScore and curScore are kept as strings and parsed to float on every bind, so
 * both must hold numbers before any row is bound.
 */
package cn.selmemex.onlineexam.ui.adapter.exammark;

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
import cn.selmemex.onlineexam.utils.CustomUtil;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;

import java.util.List;

public class AnswerSimpleScoreAdapterNew extends BaseRecyclerAdapter<AnswerSimpleScoreAdapterNew.ViewHolder> {

    private Context mContext;
    private LayoutInflater inflater;
    private String maxScore; //最高分
    /**
     * Float.valueOf parses this on every bind, so null or non-numeric text makes binding throw.
     */
    private String curScore="-1"; //当前分数

    private OnSimpleScoreItemClickListener onItemClick;

    /**
     * Row values in display order; a null list gives zero rows.
     */
    private List<Float> allScoreWithCommonList;

    private boolean isMarkedBySimple;// 判断是哪种批阅方式，true：简易批阅，false：扫描批阅
    private boolean halfScoreStep; //标示半分步长

    public AnswerSimpleScoreAdapterNew(String maxScore, String curScore, List<Float> allScoreWithCommonList,
                                    Context mContext,
                                    OnSimpleScoreItemClickListener onItemClick){
        this.maxScore=maxScore;
        this.curScore=curScore;
        this.mContext = mContext;
        this.onItemClick = onItemClick;
        this.allScoreWithCommonList=allScoreWithCommonList;
        inflater = LayoutInflater.from(mContext);
    }

    public boolean isMarkedBySimple() {
        return isMarkedBySimple;
    }

    public void setMarkedBySimple(boolean markedBySimple) {
        isMarkedBySimple = markedBySimple;
    }

    public boolean isHalfScoreStep() {
        return halfScoreStep;
    }

    public void setHalfScoreStep(boolean halfScoreStep) {
        this.halfScoreStep = halfScoreStep;
    }

    @Override
    public int getAdapterItemViewType(int position) {
        return 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        return new ViewHolder(inflater.inflate(R.layout.item_answer_simple_score, parent, false),true);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position,  boolean isItem) {
        float curScoreF=Float.valueOf(curScore);

        float orderScore=allScoreWithCommonList.get(position);

        // This is an exact float match: with maxScore "5", a row value of 5.0 shows the full-marks
        // label instead of a number.
        if (orderScore==Float.valueOf(maxScore)){
            holder.scoreTv.setText("满分");
        } else {
            holder.scoreTv.setText(CustomUtil.getScoreText(""+orderScore));
        }

        // Example: curScore "2.5" with rows [0, 1, 2.5, 5] highlights only row 2. A tap on row 1
        // sets curScore to "1.0" because the Float is turned into text, and "1.0" parses back to
        // 1.0, so the highlight moves to row 1 on the next bind.
        int curSelPos=(orderScore==curScoreF?position:-1);

        if (curSelPos==position){
            holder.scoreTv.setBackgroundResource(R.mipmap.score_selected);
        } else {
            holder.scoreTv.setBackgroundColor(Color.TRANSPARENT);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener a tap does nothing, and the stored score stays the same.
                if (onItemClick!=null) {
                    String score="";
                    score+=allScoreWithCommonList.get(position);
                    curScore=score;

                    // The refresh is requested before the callback, so the redraw uses the new
                    // curScore.
                    notifyDataSetChanged();
                    onItemClick.onItemClick(position,score);
                }
            }
        });
    }


    @Override
    public ViewHolder getViewHolder(View view) {
        return new ViewHolder(view,false);
    }

    @Override
    public int getAdapterItemCount() {
        return allScoreWithCommonList == null ? 0 : allScoreWithCommonList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.score_tv)
        TextView scoreTv;

        public ViewHolder(View itemView,boolean isItem) {
            super(itemView);
            if(isItem){
                ButterKnife.bind(this, itemView);
            }
        }
    }

    /**
     * This setter does not refresh rows; the new value shows only when rows are bound again.
     */
    public void setCurScore(String curScore) {
        this.curScore = curScore;
    }

    public void setMaxScore(String maxScore){
        this.maxScore=maxScore;
    }

    public interface OnSimpleScoreItemClickListener{
        void onItemClick(int position,String score);
    }
}
