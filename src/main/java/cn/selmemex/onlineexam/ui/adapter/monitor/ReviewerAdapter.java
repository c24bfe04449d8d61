/*
 * Lists reviewers with a 1-based row number, their name, marked and unmarked counts, and a fixed
 * "查看" label in privacy_color. Rows alternate white and light blue.
 */
package cn.selmemex.onlineexam.ui.adapter.monitor;

import cn.selmemex.onlineexam.R;
import cn.selmemex.onlineexam.entity.MonitorReviewerBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class ReviewerAdapter extends BaseQuickAdapter<MonitorReviewerBean, BaseViewHolder> {

    public ReviewerAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MonitorReviewerBean item) {
        // The row number is the adapter position plus one, so the first row shows 1. It is
        // computed at bind time, so numbers on visible rows do not change after insertions or
        // removals until those rows are rebound.
        helper.setText(R.id.class_tv, String.valueOf(helper.getAdapterPosition() + 1))
                .setText(R.id.count_tv,
                        item.getName())
                .setText(R.id.online_tv,
                        item.getMarkedCount())
                .setText(R.id.un_online_tv,
                        item.getUnMarkedCount())
                .setText(R.id.submit_tv, "查看")
                .setTextColor(R.id.submit_tv, getContext().getColor(R.color.privacy_color))
        ;
        // Even positions are white and odd positions light blue; both branches set a colour so
        // reused views never keep the previous one.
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
