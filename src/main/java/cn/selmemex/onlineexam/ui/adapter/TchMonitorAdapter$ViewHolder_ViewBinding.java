/*
 * Connects a TchMonitorAdapter.ViewHolder to its item layout. The constructor finds five required
 * views by id in the row's root view and assigns them to the holder's fields, and unbind nulls
 * them again so the holder stops referencing those views.
 */
package cn.selmemex.onlineexam.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selmemex.onlineexam.R;

public class TchMonitorAdapter$ViewHolder_ViewBinding implements Unbinder {
    private TchMonitorAdapter.ViewHolder target;

    public TchMonitorAdapter$ViewHolder_ViewBinding(TchMonitorAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another class, so the layout
        // must contain all five ids.
        target.tchNameTv = Utils.findRequiredViewAsType(source, R.id.tch_name_tv, "field 'tchNameTv'", TextView.class);
        target.markedCountTv = Utils.findRequiredViewAsType(source, R.id.marked_count_tv, "field 'markedCountTv'", TextView.class);
        target.totalCountTv = Utils.findRequiredViewAsType(source, R.id.total_count_tv, "field 'totalCountTv'", TextView.class);
        target.operateTv = Utils.findRequiredViewAsType(source, R.id.operate_tv, "field 'operateTv'", TextView.class);
        target.itemParentLl = Utils.findRequiredViewAsType(source, R.id.item_parent_ll, "field 'itemParentLl'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        TchMonitorAdapter.ViewHolder target = this.target;
        // target is cleared first, so a second unbind throws instead of nulling the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tchNameTv = null;
        target.markedCountTv = null;
        target.totalCountTv = null;
        target.operateTv = null;
        target.itemParentLl = null;
    }
}
