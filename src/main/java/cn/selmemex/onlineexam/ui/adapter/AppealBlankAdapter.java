/*
 * Lists appeal questions. Each row shows a question number, the student's score, a prompt, and a
 * nested list of that question's sub-items driven by AppealBlankSubAdapter. showScore is fixed at
 * construction and chooses between rescoring and reselecting. It is passed to each nested adapter
 * together with the popup listener and the text watcher. A row's score is the sum of the sub-item
 * scores once any sub-item has a score of zero or more; otherwise the bean's own student score is
 * shown.
 */
package cn.selmemex.onlineexam.ui.adapter;

import android.content.Context;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.selmemex.onlineexam.R;
import cn.selmemex.onlineexam.entity.AppealDetailBean;
import cn.selmemex.onlineexam.entity.AppealDetailItemsBean;
import cn.selmemex.onlineexam.ui.popupwindow.AppealBlankPop;
import cn.selmemex.onlineexam.utils.CustomUtil;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class AppealBlankAdapter extends BaseRecyclerAdapter<AppealBlankAdapter.ViewHolder> {
    private List<AppealDetailBean> mList;
    private LayoutInflater inflater;
    private Context mContext;
    private AppealBlankPop.OnAppealBlankPopListener onItemListener;
    /**
     * Also forwarded to every nested adapter, so the prompt text and the sub-item controls always
     * match.
     */
    private boolean showScore = false;  // 默认 false 显示 正确、错误选框，true 显示 重新打分

    /**
     * One watcher instance is shared by the score inputs of every nested adapter.
     */
    private TextWatcher textWatcher;

    public AppealBlankAdapter(List<AppealDetailBean> mList, Context mContext, boolean showScore, AppealBlankPop.OnAppealBlankPopListener onItemListener, TextWatcher textWatcher) {
        this.mList = mList;
        this.mContext = mContext;
        this.showScore = showScore;
        this.onItemListener = onItemListener;
        this.textWatcher = textWatcher;

        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType, boolean isItem) {
        return new ViewHolder(inflater.inflate(R.layout.item_appeal_blank, viewGroup, false), true);
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        return new ViewHolder(view, false);
    }

    @Override
    public int getAdapterItemViewType(int position) {
        return 0;
    }

    @Override
    public int getAdapterItemCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position, boolean isItem) {
        AppealDetailBean bean = mList.get(position);

        // The prompt is set before the null check, so even a null bean gets the right prompt for
        // the mode.
        if (showScore) {  //重新打分
            holder.scoreInsTv.setText("重新打分：");
        } else {
            holder.scoreInsTv.setText("重新选择：");
        }

        if (bean != null) {
            holder.questIndexTv.setText("第" + bean.getShowSeq() + "题");

            // 计算学生分数，空或者简答用
            if (getBlanOrShortAnswerScore(position) < 0) {
                holder.stuScoreTv.setText(CustomUtil.getScoreText("" + bean.getStuScore()));  //学生分数
            } else {
                holder.stuScoreTv.setText("" + getBlanOrShortAnswerScore(position));
            }

            // The holder's own list is refilled in place. The nested adapter holds this same list
            // object, so a recycled row only needs a notify to show the new items. addAll needs a
            // non-null item list.
            holder.list.clear();
            holder.list.addAll(bean.getAppealItems());

            // The nested adapter and its vertical layout manager are made on the first bind of a
            // holder only; later binds reuse them.
            if (holder.mRvAdapter == null) {
                holder.mRvAdapter = new AppealBlankSubAdapter(holder.list, "" + bean.getShowSeq(), position, showScore, mContext, onItemListener, textWatcher);
                LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                holder.selItemRv.setLayoutManager(layoutManager);
                holder.selItemRv.setAdapter(holder.mRvAdapter);
            } else {
                // Updates the outer row index that nested clicks report, then redraws the
                // sub-items from the refilled list.
                holder.mRvAdapter.setPosition(position);
                holder.mRvAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 根据每个小题的分数计算总分
     *
     * @param position
     * @return 如果分数都没有给，返回 -1.00
     */
    private float getBlanOrShortAnswerScore(int position) {
        // A score below zero means that sub-item has not been scored; zero counts as scored.
        float score = 0;
        boolean isGiveScore = false;
        AppealDetailBean bean = mList.get(position);

        if (bean != null) {
            List<AppealDetailItemsBean> itemList = bean.getAppealItems();
            if (itemList != null && itemList.size() > 0) {
                for (AppealDetailItemsBean appealItembean : itemList) {
                    if (appealItembean.getScore() >= 0) {
                        isGiveScore = true;
                        score += appealItembean.getScore();
                    }
                }
            }
        }

        // Returns -1 only when no sub-item has a score of zero or more, including when the bean is
        // null or has no items.
        return isGiveScore ? score : -1;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.quest_index_tv)
        TextView questIndexTv;
        @BindView(R.id.stu_score_tv)
        TextView stuScoreTv;  //学生分数
        @BindView(R.id.sel_item_rv)
        RecyclerView selItemRv;
        @BindView(R.id.score_ins_tv)
        TextView scoreInsTv;  //重新打分 或者 重新选择

        /**
         * Per-holder list that the nested adapter reads directly.
         */
        private List<AppealDetailItemsBean> list = new ArrayList<>();
        /**
         * Null until the first bind creates it.
         */
        private AppealBlankSubAdapter mRvAdapter;

        public ViewHolder(View view, boolean isItem) {
            super(view);
            if (isItem) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
