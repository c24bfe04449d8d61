/*
 * Connects each view field of a ProblemHistoryAdapter.ViewHolder to its view in an inflated row,
 * and later clears those references. The constructor looks up seven views by id and casts each one
 * to the field's type. unbind undoes this and works only once.
 */
package cn.selmemex.onlineexam.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selmemex.onlineexam.R;

public class ProblemHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ProblemHistoryAdapter.ViewHolder target;

  /**
   * Utils.findRequiredViewAsType throws if an id is missing from source or the view has another
   * type, and puts the quoted field name in the message, so a layout without any of these ids
   * fails here and not when the field is first used.
   */
  public ProblemHistoryAdapter$ViewHolder_ViewBinding(ProblemHistoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.questSeqTv = Utils.findRequiredViewAsType(source, R.id.quest_seq_tv, "field 'questSeqTv'", TextView.class);
    target.submitUserTv = Utils.findRequiredViewAsType(source, R.id.submit_user_tv, "field 'submitUserTv'", TextView.class);
    target.exceptionLabelTv = Utils.findRequiredViewAsType(source, R.id.exception_label_tv, "field 'exceptionLabelTv'", TextView.class);
    target.dealUserTv = Utils.findRequiredViewAsType(source, R.id.deal_user_tv, "field 'dealUserTv'", TextView.class);
    target.itemParentLl = Utils.findRequiredViewAsType(source, R.id.item_parent_ll, "field 'itemParentLl'", LinearLayout.class);
    target.dealTimeTv = Utils.findRequiredViewAsType(source, R.id.deal_time_tv, "field 'dealTimeTv'", TextView.class);
    target.dealInfoLl = Utils.findRequiredViewAsType(source, R.id.deal_info_ll, "field 'dealInfoLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ProblemHistoryAdapter.ViewHolder target = this.target;
    // Because this.target is cleared before the fields, a second unbind finds null and throws
    // instead of nulling the same fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.questSeqTv = null;
    target.submitUserTv = null;
    target.exceptionLabelTv = null;
    target.dealUserTv = null;
    target.itemParentLl = null;
    target.dealTimeTv = null;
    target.dealInfoLl = null;
  }
}
