/*
 * Fills each mission row with its name, its marked and unmarked counts, and a fixed "查看" label in
 * privacy_color. The count column is hidden, and rows are striped white and light blue by
 * position.
 */
package cn.selmemex.onlineexam.ui.adapter.monitor;

import android.view.View;

import cn.selmemex.onlineexam.R;
import cn.selmemex.onlineexam.entity.MonitorMissionEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class MissionAdapter extends BaseQuickAdapter<MonitorMissionEntity, BaseViewHolder> {

    public MissionAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MonitorMissionEntity item) {
        // Hidden on every bind, so these rows show one column fewer than the layout defines, and a
        // reused view never shows count_tv.
        helper.getView(R.id.count_tv).setVisibility(View.GONE);
        helper.setText(R.id.class_tv, item.getName())
                .setText(R.id.online_tv,
                        item.getMarkedCount())
                .setText(R.id.un_online_tv,
                        item.getUnMarkedCount())
                .setText(R.id.submit_tv, "查看")
                .setTextColor(R.id.submit_tv, getContext().getColor(R.color.privacy_color))
        ;
        // Even adapter positions are white and odd ones light blue, so row 0 is white, row 1 blue
        // and row 2 white. The colour is fixed at bind time, so rows already on screen keep their
        // colour after insertions until they are rebound.
        if (helper.getAdapterPosition()%2==0){
            helper.getView(R.id.item_constrainLayout).setBackgroundColor(
                    getContext().getColor(R.color.white)
            );
        }else {
            helper.getView(R.id.item_constrainLayout).setBackgroundColor(
                    getContext().getColor(R.color.item_light_blue)
            );
        }
    }
}
