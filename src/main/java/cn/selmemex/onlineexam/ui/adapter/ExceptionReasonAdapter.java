/*
 * Shows exception reasons as a single-choice list and keeps the chosen row index in curSelIndex.
 * Binding switches each row's image between the selected and unselected mipmaps by comparing
 * curSelIndex with the row position. A tap stores that position and refreshes the whole list. The
 * owner reads or presets the choice with getCurSelIndex and setCurSelIndex.
 */
package cn.selmemex.onlineexam.ui.adapter;

import android.content.Context;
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
import cn.selmemex.onlineexam.ui.popupwindow.ExceptionQuestionPopLandMulti;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;

import java.util.List;

/**
 * 异常原因选项Adapter
 */
public class ExceptionReasonAdapter extends BaseRecyclerAdapter<ExceptionReasonAdapter.ViewHolder> {

    private List<ExceptionQuestionLabelsBean> mList;
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * -1 marks no choice, and because positions start at 0 every row then shows the unselected
     * image.
     */
    private int curSelIndex=-1;
    private ExceptionQuestionPopLandMulti.OnMultiExceptionQuestionPopListener onPopListener;

    public ExceptionReasonAdapter(List<ExceptionQuestionLabelsBean> mList, Context mContext, ExceptionQuestionPopLandMulti.OnMultiExceptionQuestionPopListener onPopListener) {
        this.mList = mList;
        this.mContext = mContext;
        this.onPopListener = onPopListener;
        this.inflater = LayoutInflater.from(mContext);
    }

    public int getCurSelIndex() {
        return curSelIndex;
    }

    /**
     * Stores the value without redrawing, so the caller must refresh the list for the change to
     * show. An out-of-range index selects no row.
     */
    public void setCurSelIndex(int curSelIndex) {
        this.curSelIndex = curSelIndex;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean footer) {
        return new ViewHolder(inflater.inflate(R.layout.item_exception_reason, parent, false), true);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position, boolean isItem) {
        ExceptionQuestionLabelsBean data = mList.get(position);
        if(data!=null){
            holder.questReasonTv.setText(data.getValue());
            // The image is set in both branches, so a recycled row never keeps the selected image
            // from its earlier position.
            if(curSelIndex==position){
                holder.selLogoIv.setImageResource(R.mipmap.single_selected);
            }else{
                holder.selLogoIv.setImageResource(R.mipmap.single_unselect);
            }
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: with row 0 chosen, tapping row 3 sets curSelIndex to 3. The full
                // refresh then gives row 0 the unselected image and row 3 the selected one.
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
