/*
 * Draws one group's questions as tappable cells, each showing its question name. A cell is marked
 * selected when its question sequence number is in the shared selQuest list. A tap does not change
 * selQuest here; it only reports the group index given at construction and the cell's position to
 * the popup listener, which is left to update the list and refresh. Highlight state is therefore
 * read from selQuest at each bind.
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
import cn.selmemex.onlineexam.entity.QuestionX;
import cn.selmemex.onlineexam.ui.popupwindow.HomeworkMarkQuestionSelUnifiedPop;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;

import java.util.List;

public class HomeworkMarkQuestionUnifiedAdapter extends BaseRecyclerAdapter<HomeworkMarkQuestionUnifiedAdapter.ViewHolder> {

    private List<QuestionX> mList;
    private Context mContext;
    private LayoutInflater inflater;
    private HomeworkMarkQuestionSelUnifiedPop.OnHomeworkQuestionSelPopListener onPopListener;
    /**
     * Index of this group in the outer list, passed back unchanged with every tap.
     */
    private int groupIndex;
    private List<Integer> selQuest;//已选择的题目


    public HomeworkMarkQuestionUnifiedAdapter(int groupIndex,
                                              List<QuestionX> mList,
                                              List<Integer> selQuest,
                                              Context mContext,
                                              HomeworkMarkQuestionSelUnifiedPop.OnHomeworkQuestionSelPopListener onPopListener) {
        this.groupIndex = groupIndex;
        this.mList = mList;
        this.selQuest = selQuest;
        this.mContext = mContext;
        this.onPopListener = onPopListener;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        return new ViewHolder(view, false);
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        return new ViewHolder(inflater.inflate(R.layout.item_homework_mark_question_unified, parent, false), true);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position, boolean isItem) {
        final QuestionX item = mList.get(position);
        if (item != null) {
            // A null item leaves the text untouched and falls to the unselected styling below.
            holder.questIndexTv.setText(item.getQuestionName() + "");
        }

        //设置点击状态
        if (selQuest != null && item != null && selQuest.contains(item.getQuestionSeq())) {
            //点击
            holder.questIndexTv.setBackgroundResource(R.drawable.homework_quest_bg_selected);
            // Selection is tested by whether selQuest contains getQuestionSeq(), not by position,
            // so a question stays marked wherever it sits in the grid.
            holder.questIndexTv.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            //未点击
            holder.questIndexTv.setBackgroundResource(R.drawable.homework_quest_bg);
            // Setting both background and text colour in each branch overwrites whatever state a
            // recycled holder carried from its previous question.
            holder.questIndexTv.setTextColor(Color.parseColor("#606266"));
        }
        //设置点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is captured at bind time, so for group 2, tapping the third cell
                // reports onItemClick(2, 2). With no listener the tap does nothing.
                if (onPopListener != null)
                    onPopListener.onItemClick(groupIndex, position);
            }
        });
    }

    @Override
    public int getAdapterItemCount() {
        // A null question list gives an empty grid.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public int getAdapterItemViewType(int position) {
        return 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.quest_index_tv)
        TextView questIndexTv;

        public ViewHolder(View itemView, boolean isItem) {
            super(itemView);
            if (isItem)
                ButterKnife.bind(this, itemView);
        }
    }

}
