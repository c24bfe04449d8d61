/*
 * Renders the choices of a single question as selectable cells and reports taps to the popup
 * listener. mList gives each cell's label and selectIndexList the indices currently chosen. Both
 * are references shared with the caller, so the outer adapter refreshes them in place and then
 * calls notifyDataSetChanged. Taps report the outer question position mPosition together with the
 * tapped choice index.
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
import cn.selmemex.onlineexam.ui.popupwindow.AppealSovePop;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;

import java.util.List;

public class AppealSolveSubAdapter extends BaseRecyclerAdapter<AppealSolveSubAdapter.ViewHolder> {

    private List<String> mList;
    private List<Integer> selectIndexList;
    private Context mContext;
    private boolean isMulti;
    private LayoutInflater inflater;
    /**
     * Index of the question row this grid belongs to; it is updated through setPosition when the
     * outer holder is rebound.
     */
    private int mPosition;
    private AppealSovePop.OnAppealSolvePopListener onAppealSolvePopListener;


    public AppealSolveSubAdapter(List<String> mList, List<Integer> selectIndexList,int position, boolean isMulti, Context context, AppealSovePop.OnAppealSolvePopListener onAppealSolvePopListener) {
        this.mList = mList;
        this.selectIndexList = selectIndexList;
        this.mPosition = position;
        this.isMulti = isMulti;
        this.mContext = context;
        this.onAppealSolvePopListener = onAppealSolvePopListener;
        this.inflater = LayoutInflater.from(mContext);
    }

    public void setPosition(int position) {
        this.mPosition = position;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        ViewHolder vh;
        View view = inflater.inflate(R.layout.item_appeal_solve_sub, parent, false);
        vh = new ViewHolder(view, true);
        return vh;
    }

    @Override
    public void onBindViewHolder(AppealSolveSubAdapter.ViewHolder holder, final int position, boolean isItem) {
        String data =  mList.get(position);
        if(data != null){
            holder.selectNameTv.setText(data);
            //已选中答案
            if(selectIndexList != null && selectIndexList.size() > 0 && selectIndexList.contains(new Integer(position))){
                // isMulti picks the multi-select or single-select background for both the selected
                // and the unselected state; the outer adapter here passes true.
                if(isMulti){
                    holder.selectNameTv.setBackgroundResource(R.drawable.appeal_multi_sel_bg_selected);
                }else {
                    holder.selectNameTv.setBackgroundResource(R.drawable.exam_mark_question_selected);
                }
                // Selected cells get a fixed highlight text color and unselected ones a fixed
                // default color, so recycled cells never keep the previous state.
                holder.selectNameTv.setTextColor(Color.parseColor("#5197ff"));
            }else {
                //未选中答案
                if(isMulti){
                    holder.selectNameTv.setBackgroundResource(R.drawable.appeal_multi_sel_bg);
                }else {
                    holder.selectNameTv.setBackgroundResource(R.drawable.exam_mark_question_bg);
                }
                holder.selectNameTv.setTextColor(Color.parseColor("#39393b"));
            }
        }
        // The listener is set on every bind, even when the label is null, and reads mPosition at
        // click time, so it sees the latest setPosition value.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onAppealSolvePopListener != null){
                    onAppealSolvePopListener.onItemClick(mPosition,position);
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
        // A null label list yields no cells.
        return mList == null?0:mList.size();
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        return new ViewHolder(view, false);
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.select_name_tv)
        TextView selectNameTv;

        public ViewHolder(View itemView, boolean isItem) {
            super(itemView);
            if (isItem){
                ButterKnife.bind(this,itemView);
            }
        }
    }
}
