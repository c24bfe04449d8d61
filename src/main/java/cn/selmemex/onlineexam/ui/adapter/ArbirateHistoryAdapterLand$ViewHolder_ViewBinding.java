/*
 * Binds the six view fields of ArbirateHistoryAdapterLand.ViewHolder to views found by id in an
 * inflated row, and clears them in unbind. The constructor does every lookup at once. unbind can
 * succeed only once, because it nulls the stored target before it clears the fields.
 */
package cn.selmemex.onlineexam.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selmemex.onlineexam.R;

public class ArbirateHistoryAdapterLand$ViewHolder_ViewBinding implements Unbinder {
  private ArbirateHistoryAdapterLand.ViewHolder target;

  public ArbirateHistoryAdapterLand$ViewHolder_ViewBinding(ArbirateHistoryAdapterLand.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from the row or the
    // view has another type, so the row layout must contain all six ids with these widget types.
    target.questSeqTv = Utils.findRequiredViewAsType(source, R.id.quest_seq_tv, "field 'questSeqTv'", TextView.class);
    target.scoreTv = Utils.findRequiredViewAsType(source, R.id.score_tv, "field 'scoreTv'", TextView.class);
    target.dealUserTv = Utils.findRequiredViewAsType(source, R.id.deal_user_tv, "field 'dealUserTv'", TextView.class);
    target.itemParentLl = Utils.findRequiredViewAsType(source, R.id.item_parent_ll, "field 'itemParentLl'", LinearLayout.class);
    target.dealTimeTv = Utils.findRequiredViewAsType(source, R.id.deal_time_tv, "field 'dealTimeTv'", TextView.class);
    target.dealInfoLl = Utils.findRequiredViewAsType(source, R.id.deal_info_ll, "field 'dealInfoLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ArbirateHistoryAdapterLand.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are cleared, so any second unbind call hits the null
    // check above and throws.
    this.target = null;

    target.questSeqTv = null;
    target.scoreTv = null;
    target.dealUserTv = null;
    target.itemParentLl = null;
    target.dealTimeTv = null;
    target.dealInfoLl = null;
  }
}
