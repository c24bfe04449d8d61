/*
 * Connects a TchMonitorAdapter.ViewHolderArbirate to the views of its item layout. The constructor
 * looks up six required views by id in the row's root view and stores them in the holder's fields,
 * and unbind later clears them. The holder's ButterKnife.bind call leads here, and each instance
 * serves exactly one holder.
 */
package cn.selmemex.onlineexam.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selmemex.onlineexam.R;

public class TchMonitorAdapter$ViewHolderArbirate_ViewBinding implements Unbinder {
    /**
     * The holder being filled. unbind sets it to null, which is how a second unbind is detected.
     */
    private TchMonitorAdapter.ViewHolderArbirate target;

    public TchMonitorAdapter$ViewHolderArbirate_ViewBinding(TchMonitorAdapter.ViewHolderArbirate target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent from source or the view has another
        // class, and it names the field in the message. So a layout lacking any of these six ids
        // fails while the holder is being built.
        target.tchNameTv = Utils.findRequiredViewAsType(source, R.id.tch_name_tv, "field 'tchNameTv'", TextView.class);
        target.markedCountTv = Utils.findRequiredViewAsType(source, R.id.marked_count_tv, "field 'markedCountTv'", TextView.class);
        target.totalCountTv = Utils.findRequiredViewAsType(source, R.id.total_count_tv, "field 'totalCountTv'", TextView.class);
        target.operateTv = Utils.findRequiredViewAsType(source, R.id.operate_tv, "field 'operateTv'", TextView.class);
        target.itemParentLl = Utils.findRequiredViewAsType(source, R.id.item_parent_ll, "field 'itemParentLl'", LinearLayout.class);
        // itemTitleRl is the one field this binding has beyond the plain ViewHolder's, and it is
        // looked up as a LinearLayout.
        target.itemTitleRl = Utils.findRequiredViewAsType(source, R.id.item_title_rl, "field 'itemTitleRl'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        TchMonitorAdapter.ViewHolderArbirate target = this.target;
        // Reading target and nulling it before clearing the fields makes unbind single-use: a
        // second call finds null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tchNameTv = null;
        target.markedCountTv = null;
        target.totalCountTv = null;
        target.operateTv = null;
        target.itemParentLl = null;
        target.itemTitleRl = null;
    }
}
