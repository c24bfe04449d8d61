/*
 * Shows the sub-items of one appeal question inside a row of AppealBlankAdapter. Each sub-item
 * appears as a score input or as a right/wrong pair. Taps go to OnAppealBlankPopListener as pairs
 * of outer row index and sub-item index. The outer index is kept in mPosition and changed by
 * setPosition when the parent rebinds a recycled row. Click listeners read mPosition when tapped,
 * while the sub-item index is fixed at bind time.
 */
package cn.selmemex.onlineexam.ui.adapter;

import android.content.Context;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.selmemex.onlineexam.R;
import cn.selmemex.onlineexam.entity.AppealDetailItemsBean;
import cn.selmemex.onlineexam.ui.popupwindow.AppealBlankPop;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;

import java.util.List;

public class AppealBlankSubAdapter extends BaseRecyclerAdapter<AppealBlankSubAdapter.ViewHolder> {
    /**
     * Same list object as the parent holder's list, which the parent refills before notifying.
     */
    private List<AppealDetailItemsBean> mList;
    private LayoutInflater inflater;
    private Context mContext;
    private AppealBlankPop.OnAppealBlankPopListener onItemListener;
    private boolean isMulti;
    /**
     * Read by the click listeners at tap time, so the latest setPosition value is what gets
     * reported.
     */
    private int mPosition;   //当前是第几个 item
    private boolean showScore = false;  // 默认 false 显示 正确、错误选框，true 显示 重新打分

    /**
     * Prefix for sub-item labels, for example "3".
     */
    private String questionTotalSeq; //第几题
    private TextWatcher textWatcher;  //用于打分监听

    public AppealBlankSubAdapter(List<AppealDetailItemsBean> mList, String questionTotalSeq, int position, boolean showScore, Context mContext, AppealBlankPop.OnAppealBlankPopListener onItemListener, TextWatcher textWatcher) {
        this.mList = mList;
        this.questionTotalSeq = questionTotalSeq;
        this.mPosition = position;
        this.showScore = showScore;
        this.mContext = mContext;
        this.onItemListener = onItemListener;
        this.textWatcher = textWatcher;
        inflater = LayoutInflater.from(mContext);
    }

    /**
     * The parent calls this before notifyDataSetChanged when a holder is reused for another outer
     * row.
     */
    public void setPosition(int pos) {
        this.mPosition = pos;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType, boolean isItem) {
        return new ViewHolder(inflater.inflate(R.layout.item_appeal_blank_sub, viewGroup, false), true);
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
        AppealDetailItemsBean itemBean = mList.get(position);

        if (itemBean != null) {
            //有多个小题时才显示小题序号
            if (mList.size() > 1) {
                holder.questSeqTv.setVisibility(View.VISIBLE);
                holder.questSeqTv.setText(questionTotalSeq + ".(" + itemBean.getSeq() + ")");
            } else {
                holder.questSeqTv.setVisibility(View.GONE);
            }

            if (showScore) {
                holder.rightIv.setVisibility(View.GONE);
                holder.wrongIv.setVisibility(View.GONE);
                holder.inputResultEt.setVisibility(View.VISIBLE);
                // The shared watcher is removed before the text is set. This keeps it from
                // reacting to the text filled in here, and stops a recycled input from registering
                // it a second time when it is added again below.
                holder.inputResultEt.removeTextChangedListener(textWatcher);

                // A negative score means not yet scored and shows an empty box.
                if (itemBean.getScore() >= 0) {
                    holder.inputResultEt.setText(itemBean.getScore() + "");
                } else {
                    holder.inputResultEt.setText("");
                }

                holder.inputResultEt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onItemListener != null) {
                            // Reports the outer row read now and the sub-item index captured at
                            // bind time.
                            onItemListener.onInputClick(mPosition, position);
                        }
                    }
                });

                //监听打分输入
                holder.inputResultEt.addTextChangedListener(textWatcher);
            } else {
                holder.rightIv.setVisibility(View.VISIBLE);
                holder.wrongIv.setVisibility(View.VISIBLE);
                holder.inputResultEt.setVisibility(View.GONE);

                // Exactly one of the pair gets the selected icon and background; isCorrect picks
                // which.
                if (itemBean.isCorrect()) {
                    holder.rightIv.setImageResource(R.mipmap.appeal_right_selected);
                    holder.rightIv.setBackgroundResource(R.drawable.appeal_right_selected_bg);
                    holder.wrongIv.setImageResource(R.mipmap.appeal_wrong);
                    holder.wrongIv.setBackgroundResource(R.drawable.appeal_wrong_bg);
                } else {
                    holder.rightIv.setImageResource(R.mipmap.appeal_right);
                    holder.rightIv.setBackgroundResource(R.drawable.appeal_right_bg);
                    holder.wrongIv.setImageResource(R.mipmap.appeal_wrong_selected);
                    holder.wrongIv.setBackgroundResource(R.drawable.appeal_wrong_selected_bg);
                }
                    // Listeners are replaced on each bind, so a recycled holder reports the
                    // sub-item it now shows.
                    holder.rightIv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (onItemListener != null) {
                                onItemListener.onRightClick(mPosition, position);
                            }
                        }
                    });

                    holder.wrongIv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (onItemListener != null) {
                                onItemListener.onWrongClick(mPosition, position);
                            }
                        }
                    });
            }
        }

        // Set outside the null-item check, so every sub-item row reports taps.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemListener != null) {
                    onItemListener.onItemClick(mPosition, position);
                }
            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.quest_seq_tv)
        TextView questSeqTv;
        @BindView(R.id.right_iv)
        ImageView rightIv;
        @BindView(R.id.wrong_iv)
        ImageView wrongIv;
        @BindView(R.id.input_result_et)
        EditText inputResultEt;

        /**
         * With isItem false the fields stay unbound and null.
         */
        public ViewHolder(View view, boolean isItem) {
            super(view);
            if (isItem) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
