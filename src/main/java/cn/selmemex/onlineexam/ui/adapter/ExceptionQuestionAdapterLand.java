/*
 * Lists exception reasons as rows and tracks one chosen row in curSelIndex. Binding gives the
 * chosen row a tinted background, highlight text color and a visible check image, and gives every
 * other row the plain look. A tap sets curSelIndex to that row and redraws the whole list, which
 * clears the old choice. The owner reads the choice through getCurSelIndex and can preset it with
 * setCurSelIndex.
 */
package cn.selmemex.onlineexam.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.selmemex.onlineexam.R;
import cn.selmemex.onlineexam.entity.ExceptionQuestionLabelsBean;
import cn.selmemex.onlineexam.ui.popupwindow.ExceptionQuestionPopLand;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;

import java.util.List;

/**
 * 异常题目Adapter
 */
public class ExceptionQuestionAdapterLand extends BaseRecyclerAdapter<ExceptionQuestionAdapterLand.ViewHolder> {

    private List<ExceptionQuestionLabelsBean> mList;
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * -1 means no row is chosen. Positions start at 0, so -1 matches no row.
     */
    private int curSelIndex=-1;
    private ExceptionQuestionPopLand.OnExceptionQuestionPopListener onPopListener;

    public ExceptionQuestionAdapterLand(List<ExceptionQuestionLabelsBean> mList, Context mContext, ExceptionQuestionPopLand.OnExceptionQuestionPopListener onPopListener) {
        this.mList = mList;
        this.mContext = mContext;
        this.onPopListener = onPopListener;
        this.inflater = LayoutInflater.from(mContext);
    }

    public int getCurSelIndex() {
        return curSelIndex;
    }

    /**
     * Only stores the value and does not redraw, so call notifyDataSetChanged if the list is
     * already on screen. An index outside the list leaves every row unselected.
     */
    public void setCurSelIndex(int curSelIndex) {
        this.curSelIndex = curSelIndex;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean footer) {
        return new ViewHolder(inflater.inflate(R.layout.item_exception_question, parent, false), true);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position, boolean isItem) {
        ExceptionQuestionLabelsBean data = mList.get(position);
        if(data!=null){
            holder.questReasonTv.setText(data.getValue());
            // Both branches set the background, text color and image visibility, so a recycled row
            // cannot keep the chosen look.
            if(curSelIndex==position){
                holder.itemParentRl.setBackgroundColor(Color.parseColor("#f1f7ff"));
                holder.questReasonTv.setTextColor(Color.parseColor("#5197ff"));
                holder.selLogoIv.setVisibility(View.VISIBLE);
            }else{
                holder.itemParentRl.setBackgroundColor(Color.TRANSPARENT);
                holder.questReasonTv.setTextColor(Color.parseColor("#39393b"));
                // INVISIBLE keeps the image's space in the layout, so the text does not shift when
                // the selection changes.
                holder.selLogoIv.setVisibility(View.INVISIBLE);
            }
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: row 2 is chosen and the user taps row 4. curSelIndex becomes 4, and the
                // full refresh redraws row 2 plain and row 4 highlighted.
                curSelIndex=position;
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        return new ViewHolder(view, false);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.quest_reason_tv)
        TextView questReasonTv;
        @BindView(R.id.sel_logo_iv)
        ImageView selLogoIv;
        @BindView(R.id.item_parent_rl)
        RelativeLayout itemParentRl;

        public ViewHolder(View view, boolean isItem) {
            super(view);
            if (isItem) {
                ButterKnife.bind(this, itemView);
            }
        }
    }

    @Override
    public int getAdapterItemCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public int getAdapterItemViewType(int position) {
        return 0;
    }
}
