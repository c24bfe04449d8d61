/*
 * Binds SubItem rows for a dialog list, showing each name with its marked and unmarked counts, all
 * in color_39393b. Rows are striped white and light blue by position. The list is passed in at
 * construction and may be null.
 */
package cn.selmemex.onlineexam.ui.adapter.monitor;

import androidx.annotation.Nullable;

import cn.selmemex.onlineexam.R;
import cn.selmemex.onlineexam.entity.SubItem;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class ReviewerPerDialogAdapter extends BaseQuickAdapter<SubItem, BaseViewHolder> {

    public ReviewerPerDialogAdapter(int layoutResId, @Nullable List<SubItem> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, SubItem item) {
        // The three text colours are set on every bind even though they never vary, so these rows
        // always use color_39393b whatever the layout declares.
        helper.setText(R.id.item_tv, item.getName())
                .setText(R.id.to_correct_tv,
                        item.getMarkedCount())
                .setText(R.id.need_correct_tv,
                        item.getUnMarkedCount())
                .setTextColor(R.id.item_tv, getContext().getColor(R.color.color_39393b))
                .setTextColor(R.id.to_correct_tv, getContext().getColor(R.color.color_39393b))
                .setTextColor(R.id.need_correct_tv, getContext().getColor(R.color.color_39393b));

        // Even adapter positions are white and odd ones light blue; for example, the second item
        // (position 1) is blue.
        if (helper.getAdapterPosition() % 2 == 0) {
            helper.getView(R.id.item_constrainLayout).setBackgroundColor(
                    getContext().getColor(R.color.white)
            );
        } else {
            helper.getView(R.id.item_constrainLayout).setBackgroundColor(
                    getContext().getColor(R.color.item_light_blue)
            );
        }
    }
}
