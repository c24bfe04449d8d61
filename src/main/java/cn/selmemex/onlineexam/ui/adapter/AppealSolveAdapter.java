/*
 * Shows one row per objective question under appeal, each with its show sequence, the score the
 * current selection earns and a nested grid of choices. The three lists passed in are parallel by
 * position: mList holds the question, choiceItemList the choice labels and curSelectedList the
 * selected choice indices. On bind, a row copies its slice of the choice and selection lists into
 * the holder's own lists and computes the score from them. It then hands those holder lists to a
 * nested AppealSolveSubAdapter, which reports choice clicks to the popup listener with the outer
 * position.
 */
package cn.selmemex.onlineexam.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.selmemex.onlineexam.R;
import cn.selmemex.onlineexam.entity.AppealDetailBean;
import cn.selmemex.onlineexam.ui.popupwindow.AppealSovePop;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class AppealSolveAdapter extends BaseRecyclerAdapter<AppealSolveAdapter.ViewHolder> {

    private List<AppealDetailBean> mList;
    private List<List<String>> choiceItemList;
    private List<List<Integer>> curSelectedList;
    private Context mContext;
    private LayoutInflater inflater;
    private AppealSovePop.OnAppealSolvePopListener onItemListener;

    public AppealSolveAdapter(List<AppealDetailBean> mList, List<List<String>> choiceItemList,
                              List<List<Integer>> curSelectedList, Context context, AppealSovePop.OnAppealSolvePopListener onItemListener) {
        this.mList = mList;
        this.choiceItemList = choiceItemList;
        this.curSelectedList = curSelectedList;
        this.mContext = context;
        this.onItemListener = onItemListener;
        this.inflater = LayoutInflater.from(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        ViewHolder vh;
        View view = inflater.inflate(R.layout.item_appeal_solve, parent, false);
        vh = new ViewHolder(view, true);
        return vh;
    }

    @Override
    public void onBindViewHolder(AppealSolveAdapter.ViewHolder holder, final int position, boolean isItem) {
        AppealDetailBean data =  mList.get(position);
        if(data != null){
            holder.questIndexTv.setText("第"+data.getShowSeq() +"题");
            // The holder's lists are cleared and refilled rather than replaced, because the nested
            // adapter keeps references to these exact list objects; new lists would leave the grid
            // showing stale data.
            holder.choiceItemList.clear();
            holder.choiceItemList.addAll(choiceItemList.get(position));
            holder.curSelectedList.clear();
            holder.curSelectedList.addAll(curSelectedList.get(position));
            holder.stuScoreTv.setText(getChoiceScore(data,holder.choiceItemList,holder.curSelectedList)+"");
            // The nested adapter and grid are built once per holder; later binds reuse them and
            // only update the outer position, the span count and the data.
            if(holder.mRvAdapter == null){
                holder.mRvAdapter = new AppealSolveSubAdapter(holder.choiceItemList,holder.curSelectedList,position,true,mContext,onItemListener);
                // Five columns by default and four when there are more than five choices, e.g. six
                // choices give a 4-column grid of two rows.
                int spanCount = 5;
                if(holder.choiceItemList.size() > 5){
                    spanCount = 4;
                }
                GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, spanCount);
                holder.selItemRv.setHasFixedSize(true);
                holder.selItemRv.setLayoutManager(gridLayoutManager);
                holder.selItemRv.setAdapter(holder.mRvAdapter);
            }else {
                // The nested adapter must learn the new outer position; otherwise its clicks would
                // report the row this holder was first bound to.
                holder.mRvAdapter.setPosition(position);
                if(holder.selItemRv.getLayoutManager() instanceof GridLayoutManager){
                    ((GridLayoutManager) holder.selItemRv.getLayoutManager()).setSpanCount(holder.choiceItemList.size() > 5 ? 4 : 5);
                }
                holder.mRvAdapter.notifyDataSetChanged();
            }
        }
    }



    @Override
    public int getAdapterItemViewType(int position) {
        return 0;
    }

    @Override
    public int getAdapterItemCount() {
        return mList == null?0:mList.size();
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        return new ViewHolder(view, false);
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.quest_index_tv)
        TextView questIndexTv;

        @BindView(R.id.stu_score_tv)
        TextView stuScoreTv;

        @BindView(R.id.sel_item_rv)
        RecyclerView selItemRv;

        private AppealSolveSubAdapter mRvAdapter;

        private  List<String> choiceItemList;

        private List<Integer> curSelectedList;

        public ViewHolder(View itemView, boolean isItem) {
            super(itemView);
            // Each holder owns its list objects from construction, so the nested adapter created
            // later can keep a fixed reference to them.
            choiceItemList = new ArrayList<>();
            curSelectedList = new ArrayList<>();
            if (isItem){
                ButterKnife.bind(this,itemView);
            }
        }
    }

    /**
     * An empty selection, a null or empty answer key, or any selected choice outside the key
     * scores 0. If every key answer is picked, the total score is given; a strict subset earns the
     * partial score. Example: with key [A, C], picking [A] gives getLessScore, [A, C] gives
     * getTotalScore and [A, B] gives 0.
     */
    private float getChoiceScore(AppealDetailBean data, List<String> choiceItemList, List<Integer> curSelectedList){
        float stuGotScore = 0;
        List<String> curSelectItems = getChoiceAnswer(choiceItemList,curSelectedList);
        List<String> rightAnswers = data.getRightAnswers();
        //学生答案不为空，且都在标准答案中，才考虑计算正确分值（不判断是否全选中）
        if(curSelectItems != null && curSelectItems.size() > 0 &&
                rightAnswers != null && rightAnswers.size() > 0 && rightAnswers.containsAll(curSelectItems)){
            //全选中,显示总分
            if(curSelectItems.containsAll(rightAnswers)){
                stuGotScore = data.getTotalScore();
            }else {
                //非全选中,显示非全选分
                stuGotScore = data.getLessScore();
            }
        }
        return stuGotScore;
    }

    /**
     * Maps each selected index to its label in selection order; an index outside choiceItemList
     * throws IndexOutOfBoundsException.
     */
    private List<String> getChoiceAnswer(List<String> choiceItemList,List<Integer> curSelectedList){
        List<String> curSelectItems = new ArrayList<>();
        for(Integer integer : curSelectedList){
            curSelectItems.add(choiceItemList.get(integer));
        }

        return  curSelectItems;
    }
}
