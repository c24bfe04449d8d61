/*
 * Lists the items of a short-answer appeal as rows, each with an optional sub-question label and
 * an editable score. The adapter keeps the caller's item list, question number and multi flag, and
 * onBindViewHolder reads the item at the bound position. Clicks on the row or on the input go to
 * the popup listener by position. One TextWatcher instance is shared by every row; it is detached
 * before being attached again, so a recycled row never holds it twice.
 */
package cn.selmemex.onlineexam.ui.adapter;

import android.content.Context;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.selmemex.onlineexam.R;
import cn.selmemex.onlineexam.entity.AppealDetailItemsBean;
import cn.selmemex.onlineexam.ui.popupwindow.AppealShortAnswerPop;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;

import java.util.List;

public class AppealShortAnswerAdapter extends BaseRecyclerAdapter<AppealShortAnswerAdapter.ViewHolder> {

    private List<AppealDetailItemsBean> mList;
    private  boolean isMulti;
    private Context mContext;
    private String questionTotalSeq;
    private LayoutInflater inflater;
    private AppealShortAnswerPop.OnAppealShortAnswerPopListener onItemListener;
    private TextWatcher textWatcher;

    public AppealShortAnswerAdapter(List<AppealDetailItemsBean> mList,String questionTotalSeq,boolean isMulti,
                                    Context context,AppealShortAnswerPop.OnAppealShortAnswerPopListener onItemListener,TextWatcher textWatcher) {
        this.mList = mList;
        this.questionTotalSeq = questionTotalSeq;
        this.isMulti = isMulti;
        this.mContext = context;
        this.onItemListener = onItemListener;
        this.textWatcher = textWatcher;
        this.inflater = LayoutInflater.from(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        ViewHolder vh;
        View view = inflater.inflate(R.layout.item_appeal_short_answer, parent, false);
        vh = new ViewHolder(view,true);
        return vh;
    }

    @Override
    public void onBindViewHolder(AppealShortAnswerAdapter.ViewHolder holder, final int position, boolean isItem) {
        // data may be null; then the texts keep whatever the recycled row last showed, but the
        // listeners below are still reset.
        final AppealDetailItemsBean data =  mList.get(position);
        if(data != null){
            if(isMulti){
                holder.questSeqTv.setVisibility(View.VISIBLE);
                // In multi mode each row is labelled with the question number plus its 1-based
                // index, e.g. questionTotalSeq "5" at position 2 gives "5.(3)".
                holder.questSeqTv.setText(questionTotalSeq +".(" + (position + 1) +")");
            }else {
                holder.questSeqTv.setVisibility(View.GONE);
            }
            // Non-negative scores are shown as text through string concatenation, and a negative
            // score leaves the field empty.
            if (data.getScore() >= 0) {
                holder.inputResultEt.setText(data.getScore()+"");
            } else {
                holder.inputResultEt.setText("");
            }
        }
        holder.inputResultEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(onItemListener != null){
                    onItemListener.onInputClick(position);
                }
            }
        });
        // Removing first matters because addTextChangedListener appends; without it, a row rebound
        // several times would call the shared watcher once per bind.
        holder.inputResultEt.removeTextChangedListener(textWatcher);
        holder.inputResultEt.addTextChangedListener(textWatcher);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(onItemListener != null){
                    onItemListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getAdapterItemViewType(int position) {
        return 0;
    }

    @Override
    public int getAdapterItemCount() {
        // A null list counts as zero rows instead of failing.
        return mList == null?0:mList.size();
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        return new ViewHolder(view, false);
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.quest_seq_tv)
        TextView questSeqTv;

        @BindView(R.id.input_result_et)
        EditText inputResultEt;

        /**
         * Only holders created with isItem true are bound by ButterKnife; the getViewHolder path
         * passes false, leaving both view fields null.
         */
        public ViewHolder(View itemView, boolean isItem) {
            super(itemView);
            if (isItem){
                ButterKnife.bind(this,itemView);
            }
        }
    }
}
