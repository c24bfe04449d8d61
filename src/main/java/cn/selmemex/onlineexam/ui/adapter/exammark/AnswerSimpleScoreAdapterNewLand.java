/*
 * Landscape score picker whose first two rows are fixed all-correct and all-wrong choices,
 * followed by one row for each value in allScoreWithCommonList. For blank questions only the two
 * fixed rows exist. The highlight comes from curSelPos when isScorePoint is set and from matching
 * curScore otherwise, and rows 0 and 1 are never highlighted. A tap must pass the debounce and the
 * listener's canClick gate. It then records the row in curSelPos and reports the row with a score
 * string, which stays empty for the fixed rows.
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
import cn.selmemex.onlineexam.utils.FastClickUtils;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;

import java.util.List;

/**
 * 简易批阅横屏
 */

public class AnswerSimpleScoreAdapterNewLand extends BaseRecyclerAdapter<AnswerSimpleScoreAdapterNewLand.ViewHolder> {

    private Context mContext;
    private LayoutInflater inflater;
    private String maxScore; //最高分
    private String curScore ="-1"; //当前分数
    private boolean isBlank = false; //标示是不是空白题
    /**
     * This is an adapter row index that counts the fixed rows, so the first score is row 2; -1
     * means no row.
     */
    private int curSelPos=-1; //当前选中位置

    private OnSimpleScoreItemClickListener onItemClick;

    private List<Float> allScoreWithCommonList;

    private boolean isMarkedBySimple;// 判断是哪种批阅方式，true：简易批阅，false：扫描批阅
    private boolean halfScoreStep; //标示半分步长

    /**
     * When true, non-negative scores get a "+" prefix, and the selection follows curSelPos instead
     * of curScore.
     */
    private boolean isScorePoint = false; //标示是不是扣分点

    public AnswerSimpleScoreAdapterNewLand(String maxScore, String curScore, List<Float> allScoreWithCommonList,
                                           Context mContext,
                                           OnSimpleScoreItemClickListener onItemClick){
        this.maxScore=maxScore;
        this.curScore=curScore;
        this.mContext = mContext;
        this.onItemClick = onItemClick;
        this.allScoreWithCommonList=allScoreWithCommonList;
        inflater = LayoutInflater.from(mContext);
    }

    public boolean isBlank() {
        return isBlank;
    }

    public void setBlank(boolean blank) {
        isBlank = blank;
    }

    public boolean isScorePoint() {
        return isScorePoint;
    }

    public void setScorePoint(boolean scorePoint) {
        isScorePoint = scorePoint;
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

    public int getCurSelPos() {
        return curSelPos;
    }

    /**
     * Presets the highlighted row for score-point mode; pass an adapter row index, not a list
     * index.
     */
    public void setCurSelPos(int curSelPos) {
        this.curSelPos = curSelPos;
    }

    @Override
    public int getAdapterItemViewType(int position) {
        return 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        return new ViewHolder(inflater.inflate(R.layout.item_answer_simple_score_land, parent, false),true);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position,  boolean isItem) {

        //空白
        if (isBlank){
            holder.scoreTv.setBackgroundColor(Color.TRANSPARENT);
            if (position == 0){
                holder.scoreTv.setText("全对");
            } else {
                holder.scoreTv.setText("全错");
            }
        } else {
            if (position == 0){
                holder.scoreTv.setText("全对");
                holder.scoreTv.setBackgroundColor(Color.TRANSPARENT);
            } else if (position == 1){
                holder.scoreTv.setText("全错");
                holder.scoreTv.setBackgroundColor(Color.TRANSPARENT);
            } else {
                // Score rows are offset by the two fixed rows, so row 4 shows list item 2.
                float orderScore=allScoreWithCommonList.get(position-2);

                int curSelPos2=-1;

                if (isScorePoint){
                    // Both sides of the later test are shifted by 2, so curSelPos 3 highlights row
                    // 3 and no other.
                    curSelPos2=curSelPos - 2;

                    if (orderScore < 0){
                        holder.scoreTv.setText(CustomUtil.getScoreText(""+orderScore));
                    } else {
                        // Zero and positive values get a "+" in front of the formatted score.
                        holder.scoreTv.setText("+" + CustomUtil.getScoreText(""+orderScore));
                    }
                } else {
                    holder.scoreTv.setText(CustomUtil.getScoreText(""+orderScore));
                    // curScore is parsed only for score rows, so non-numeric text throws only once
                    // such a row is bound.
                    float curScoreF=Float.valueOf(curScore);
                    curSelPos2=(orderScore==curScoreF?position-2:-1);
                }

                if (curSelPos2==position-2){
                    holder.scoreTv.setBackgroundColor(Color.parseColor("#2e000000"));
                } else {
                    holder.scoreTv.setBackgroundColor(Color.TRANSPARENT);
                }
            }
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A tap that the debounce helper reports as too fast is dropped before any state
                // changes.
                if (FastClickUtils.isFastClick())
                    return;

                if (onItemClick != null){
                    if (!onItemClick.canClick())
                        return;
                }

                // This is set for every tap that passes both gates, fixed rows included. With no
                // listener it changes without a refresh.
                curSelPos=position;

                if (onItemClick!=null) {
                    String score="";
                    // A score-point tap reports the value but leaves curScore alone. An ordinary
                    // score tap also stores the value so the equality highlight follows it. Rows 0
                    // and 1, and every row of a blank question, report an empty string.
                    if (isScorePoint && position > 1){
                        score += allScoreWithCommonList.get(position - 2);
                    } else if (!isBlank && position > 1){
                        score+=allScoreWithCommonList.get(position-2);
                        curScore=score;
                    }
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
        if (isBlank)
            return 2;

        // A null list still gives the two fixed rows; five scores give seven rows.
        int count = 2;
        if (allScoreWithCommonList != null){
            count += allScoreWithCommonList.size();
        }
        return count;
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
     * This setter does not refresh rows. The value matters only for the equality highlight outside
     * score-point mode.
     */
    public void setCurScore(String curScore) {
        this.curScore = curScore;
    }

    public void setMaxScore(String maxScore){
        this.maxScore=maxScore;
    }

    public interface OnSimpleScoreItemClickListener{
        /**
         * Checked on every tap after the debounce; returning false drops the tap before curSelPos
         * changes.
         */
        boolean canClick();

        void onItemClick(int position,String score);
    }
}
