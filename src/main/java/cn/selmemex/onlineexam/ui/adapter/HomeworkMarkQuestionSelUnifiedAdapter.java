/*
 * Shows a list of question groups, each as a title over its own three-column grid of questions.
 * Every bind builds a fresh HomeworkMarkQuestionUnifiedAdapter for the group and hands it the
 * group's position, the shared selQuest list and the popup listener, so taps in any grid reach one
 * listener as (group, question) pairs. selQuest is the same list object across all grids, and
 * changes to it show only after the rows are bound again.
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
import cn.selmemex.onlineexam.entity.QuestionSectionX;
import cn.selmemex.onlineexam.ui.popupwindow.HomeworkMarkQuestionSelUnifiedPop;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;

import java.util.List;

public class HomeworkMarkQuestionSelUnifiedAdapter extends BaseRecyclerAdapter<HomeworkMarkQuestionSelUnifiedAdapter.ViewHolder> {

    private List<QuestionSectionX> mList;
    private Context mContext;
    private LayoutInflater inflater;
    private HomeworkMarkQuestionSelUnifiedPop.OnHomeworkQuestionSelPopListener onPopListener;
    private int operType;
    private List<Integer> selQuest;//已选择的题目

    public HomeworkMarkQuestionSelUnifiedAdapter(int operType,
                                                 List<QuestionSectionX> mList,
                                                 List<Integer> selQuest,
                                                 Context mContext,
                                                 HomeworkMarkQuestionSelUnifiedPop.OnHomeworkQuestionSelPopListener onPopListener) {
        this.operType = operType;
        this.mList = mList;
        this.selQuest = selQuest;
        this.mContext = mContext;
        this.onPopListener = onPopListener;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        // Holders made here pass false and so skip view binding, which leaves their TextView and
        // RecyclerView fields null.
        return new ViewHolder(view, false);
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        return new ViewHolder(inflater.inflate(R.layout.item_homework_mark_question_sel_unified, parent, false), true);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position, boolean isItem) {
        final QuestionSectionX item = mList.get(position);
        if (item != null) {
            // Appending "" turns a null name into the text "null" instead of failing.
            holder.questGroupNameTv.setText(item.getName() + "");

            //题目信息
            GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
            // The row position becomes the inner adapter's groupIndex. Building a new adapter on
            // every bind keeps a recycled row from showing the previous group's questions.
            HomeworkMarkQuestionUnifiedAdapter questAdapter = new HomeworkMarkQuestionUnifiedAdapter(position, item.getQuestions(), selQuest, mContext, onPopListener);
            holder.questRv.setLayoutManager(layoutManager);
            holder.questRv.setAdapter(questAdapter);
        }
    }

    @Override
    public int getAdapterItemCount() {
        // A null list counts as empty and gives zero rows.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public int getAdapterItemViewType(int position) {
        return 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.quest_group_name_tv)
        TextView questGroupNameTv;
        @BindView(R.id.quest_rv)
        RecyclerView questRv;

        public ViewHolder(View itemView, boolean isItem) {
            super(itemView);
            // Only holders for real items bind their views.
            if (isItem)
                ButterKnife.bind(this, itemView);
        }
    }

}
