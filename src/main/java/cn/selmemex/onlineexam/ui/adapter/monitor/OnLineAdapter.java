/*
 * Shows one class per row with a grade label, the class name, and the total, unsubmitted-online,
 * unsubmitted-offline and submitted counts. Rows alternate between white and a pale blue given as
 * a hex literal.
 */
package cn.selmemex.onlineexam.ui.adapter.monitor;

import android.graphics.Color;

import cn.selmemex.onlineexam.R;
import cn.selmemex.onlineexam.entity.MonitorOverViewBean;
import cn.selmemex.onlineexam.utils.DictionaryUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class OnLineAdapter extends BaseQuickAdapter<MonitorOverViewBean, BaseViewHolder> {

    public OnLineAdapter(int layoutResId) {
        super(layoutResId);

    }

    @Override
    protected void convert(BaseViewHolder helper, MonitorOverViewBean item) {
        // The grade label is looked up from the item's grade code through DictionaryUtil rather
        // than read from the item, and the class name is appended directly with no separator.
        helper.setText(R.id.class_tv, DictionaryUtil.INSTANCE.getNameByGradeCode(item.getGradeCode()) + item.getName())
                .setText(R.id.count_tv,
                        item.getTotalCount())
                .setText(R.id.online_tv,
                        item.getUnSubmittedOnlineCount())
                .setText(R.id.un_online_tv,
                        item.getUnSubmittedOfflineCount())
                .setText(R.id.submit_tv, item.getSubmittedCount())
        ;
        // Even positions get the white resource and odd positions the inline hex colour, unlike
        // sibling adapters that use item_light_blue. Both branches set a colour, so recycled rows
        // never keep a stale background.
        if (helper.getAdapterPosition() % 2 == 0) {
            helper.getView(R.id.item_constrainLayout).setBackgroundColor(
                    getContext().getColor(R.color.white)
            );
        } else {
            helper.getView(R.id.item_constrainLayout).setBackgroundColor(
                    Color.parseColor("#F1F7FF")
            );
        }
    }
}
