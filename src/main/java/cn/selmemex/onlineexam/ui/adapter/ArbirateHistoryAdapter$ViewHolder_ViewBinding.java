/*
 * Binds and clears the six views of ArbirateHistoryAdapter.ViewHolder. The constructor fetches the
 * sequence, score, handler and time labels and the row and info layouts by id, failing if any is
 * missing or of another type, and unbind nulls them.
 */
package cn.selmemex.onlineexam.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selmemex.onlineexam.R;

public class ArbirateHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ArbirateHistoryAdapter.ViewHolder target;

  public ArbirateHistoryAdapter$ViewHolder_ViewBinding(ArbirateHistoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.questSeqTv = Utils.findRequiredViewAsType(source, R.id.quest_seq_tv, "field 'questSeqTv'", TextView.class);
    target.scoreTv = Utils.findRequiredViewAsType(source, R.id.score_tv, "field 'scoreTv'", TextView.class);
    target.dealUserTv = Utils.findRequiredViewAsType(source, R.id.deal_user_tv, "field 'dealUserTv'", TextView.class);
    // itemParentLl is the layout whose background the adapter stripes.
    target.itemParentLl = Utils.findRequiredViewAsType(source, R.id.item_parent_ll, "field 'itemParentLl'", LinearLayout.class);
    target.dealTimeTv = Utils.findRequiredViewAsType(source, R.id.deal_time_tv, "field 'dealTimeTv'", TextView.class);
    target.dealInfoLl = Utils.findRequiredViewAsType(source, R.id.deal_info_ll, "field 'dealInfoLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ArbirateHistoryAdapter.ViewHolder target = this.target;
    // unbind works once: target is nulled before the fields, so a repeated call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.questSeqTv = null;
    target.scoreTv = null;
    target.dealUserTv = null;
    target.itemParentLl = null;
    target.dealTimeTv = null;
    target.dealInfoLl = null;
  }
}
