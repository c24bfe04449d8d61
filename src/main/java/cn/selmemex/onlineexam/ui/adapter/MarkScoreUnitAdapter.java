/*
 * Shows a list of score unit values as selectable cells in a RecyclerView built on the
 * refresh-view library's BaseRecyclerAdapter. Each cell shows the value as text and is highlighted
 * when it equals the selected unit. A tap sends only the cell's position to the mark-setting
 * listener, which decides what changes. The selected unit is state read on every bind and changed
 * through setSelScoreUnit.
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
import cn.selmemex.onlineexam.ui.popupwindow.MarkSettingPop;
import cn.selmemex.onlineexam.utils.CustomUtil;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;

import java.util.List;

public class MarkScoreUnitAdapter extends BaseRecyclerAdapter<MarkScoreUnitAdapter.ViewHolder> {
    private List<Float> mList;
    private Context mContext;
    private LayoutInflater inflater;
    private MarkSettingPop.OnMarkSettingListener onPopListener;
    /**
     * Selected unit. When it is null, no cell is highlighted.
     */
    private Float selScoreUnit;

    public MarkScoreUnitAdapter(List<Float> list, Float scoreUnit, Context context, MarkSettingPop.OnMarkSettingListener onMarkSettingListener) {
        this.mList = list;
        this.selScoreUnit = scoreUnit;
        this.mContext = context;
        this.onPopListener = onMarkSettingListener;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        // Holders made here pass true, so ButterKnife binds scoreUnitTv.
        ViewHolder holder = new ViewHolder(inflater.inflate(R.layout.item_mark_score_unit, parent, false), true);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position, boolean isItem) {
        float dat = mList.get(position);
        // String concatenation turns the float into text before CustomUtil gets it, so 0.5f
        // becomes "0.5" and 2f becomes "2.0".
        holder.scoreUnitTv.setText(CustomUtil.getScoreText(dat + ""));
        // selScoreUnit is unboxed, so this compares numbers with dat, not references. The null
        // test must come first, or unboxing a null would throw.
        if (selScoreUnit != null && selScoreUnit == dat) {
            holder.scoreUnitTv.setBackgroundResource(R.drawable.exam_mark_question_selected);
            holder.scoreUnitTv.setTextColor(Color.parseColor("#5197ff"));
        } else {
            holder.scoreUnitTv.setBackgroundResource(R.drawable.exam_mark_question_bg);
            holder.scoreUnitTv.setTextColor(Color.parseColor("#39393b"));
        }
        // The position is captured at bind time. The listener gets that index into mList, not the
        // value itself.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onPopListener != null) {
                    onPopListener.onScoreUnitItemClick(position);
                }
            }
        });

    }

    @Override
    public int getAdapterItemCount() {
        // A null list gives zero rows instead of failing.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public int getAdapterItemViewType(int position) {
        return 0;
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        // Holders made through this path skip ButterKnife binding, so their scoreUnitTv stays
        // null.
        return new ViewHolder(view, false);
    }

    /**
     * Only stores the value. Cells show the new selection after the caller triggers a rebind, such
     * as notifyDataSetChanged.
     */
    public void setSelScoreUnit(float scoreUnit) {
        this.selScoreUnit = scoreUnit;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.score_unit_tv)
        TextView scoreUnitTv;

        public ViewHolder(View itemView, boolean isItem) {
            super(itemView);

            if (isItem) {
                ButterKnife.bind(this, itemView);
            }

        }
    }

}
