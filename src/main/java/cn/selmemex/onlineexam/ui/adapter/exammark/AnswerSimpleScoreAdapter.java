/*
 * Lays out a pickable row of scores for one question. Position 0 is full marks and position 1 is
 * zero; later positions step up by 1, or by 0.5 when halfScoreStep is set, and stop below the
 * maximum. The cell whose value equals curScore gets the selected background. A tap turns its
 * position into a score string, stores it as curScore, redraws every cell and reports position and
 * string through OnSimpleScoreItemClickListener. maxScore and halfScoreStep drive both the count
 * and each cell's value, and the setters do not refresh rows.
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

/**
 * 简洁评分表
 *
 */

public class AnswerSimpleScoreAdapter extends BaseRecyclerAdapter<AnswerSimpleScoreAdapter.ViewHolder> {
    private String maxScore;
    private Context mContext;
    private OnSimpleScoreItemClickListener onItemClick;
    /**
     * Score string of the selected cell; "-1" matches neither zero nor any positive step, so no
     * cell is highlighted.
     */
    private String curScore = "-1";
    private LayoutInflater inflater;
    private boolean halfScoreStep;
    private boolean isMarkedBySimple;

    public AnswerSimpleScoreAdapter(String maxScore,String curScore, Context mContext, OnSimpleScoreItemClickListener onItemClick) {
        this.maxScore = maxScore;
        this.curScore=curScore;
        this.mContext = mContext;
        this.onItemClick = onItemClick;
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
    public AnswerSimpleScoreAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        return new ViewHolder(inflater.inflate(R.layout.item_answer_simple_score, parent, false), true);
    }

    @Override
    public void onBindViewHolder(AnswerSimpleScoreAdapter.ViewHolder holder, final int position, boolean isItem) {
        // A non-numeric curScore makes binding throw NumberFormatException.
        float curScore2 = Float.valueOf(curScore);
        float scoreValue=0;
        if (position == 0) {//满分
            scoreValue=Float.valueOf(maxScore);
            holder.scoreTv.setText("满分");
        } else if(position == 1){//零分
            holder.scoreTv.setText("零分");
            scoreValue=0;
        } else {//中间分数
            if(halfScoreStep){
                // Reduces to (position - 1) / 2: position 2 gives 0.5, 3 gives 1.0, 4 gives 1.5;
                // without half steps position 2 gives 1 and 3 gives 2.
                scoreValue=(float) ((position * 1.0f - 2) / 2 + 0.5);
            }else {
                scoreValue=(position - 1);
            }
            holder.scoreTv.setText(""+ CustomUtil.getScoreText(""+scoreValue));
        }
        int curSelectIndex;
        // Exact float comparison works here because whole and half values are exactly
        // representable; curScore "2" matches the cell worth 2.0.
        if(scoreValue==curScore2){
            curSelectIndex=position;
        }else {
            curSelectIndex=-1;
        }
        if(curSelectIndex==position){
            holder.scoreTv.setBackgroundResource(R.mipmap.score_selected);
        }else {
            holder.scoreTv.setBackgroundColor(Color.TRANSPARENT);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClick != null) {
                    String itemCurScore = "0";
                    if (position == 0) {//满分
                        itemCurScore = maxScore;
                    } else if (position == 1) {//零分
                        itemCurScore = "0";
                    } else {//中间分数
                        if (halfScoreStep) {
                            // Half steps yield strings such as "1.0" while whole steps yield "1",
                            // and full marks return maxScore as given.
                            itemCurScore = "" + (float) ((position * 1.0f - 2) / 2 + 0.5);
                        } else {
                            itemCurScore = "" + (position - 1);
                        }

                    }
                    // curScore is updated before notifyDataSetChanged so the rebind moves the
                    // highlight to this cell.
                    curScore = itemCurScore;
                    notifyDataSetChanged();
                    onItemClick.onItemClick(position, curScore);
                }
            }
        });
    }

    @Override
    public int getAdapterItemCount() {
        if (halfScoreStep) {
            int fenZhi = 0;
            // With halfScoreStep, "4.5" gives 4*2+1 = 9, plus 1 for the nonzero fraction, so 10
            // cells: full, zero, then 0.5 to 4.0; "4.0" gives 9 cells, ending at 3.5.
            if (maxScore.indexOf(".") >= 0) {
                String[] mScore = maxScore.split("\\.");
                fenZhi = (Integer.valueOf(mScore[0]) * 2 + 1);
                if(Integer.valueOf(mScore[1])>0){
                    fenZhi++;
                }
                return fenZhi;
            } else {
                // maxScore "5" gives 10, returned as 11 cells: full, zero, then 0.5 to 4.5.
                fenZhi = Integer.valueOf(maxScore) * 2;
            }
            return fenZhi + 1;
        } else {
            // If floatScore2Int yields 5, there are 6 cells: full, zero, then 1 to 4.
            return CustomUtil.floatScore2Int(maxScore) + 1;
        }
    }

    @Override
    public ViewHolder getViewHolder(View view){return new ViewHolder(view, false);}

    public void setCurScore(String curScore) {
        this.curScore = curScore;
    }
    public void setMaxScore(String maxScore){
        this.maxScore=maxScore;
    }

    @Override
    public int getAdapterItemViewType(int position) {
        return 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.score_tv)
        TextView scoreTv;
        public ViewHolder(View view,boolean isItem) {
            super(view);
            if(isItem){
                ButterKnife.bind(this, view);
            }
        }
    }

    public interface OnSimpleScoreItemClickListener{
        void onItemClick(int position,String curScore);
    }
}
