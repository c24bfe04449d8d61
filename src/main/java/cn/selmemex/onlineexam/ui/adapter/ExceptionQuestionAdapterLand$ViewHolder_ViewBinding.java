/*
 * Binds the three views of ExceptionQuestionAdapterLand.ViewHolder (reason text, selection image
 * and row container) from an item layout, and lets the binding be cleared once. The constructor
 * fills all three fields, and unbind nulls them.
 */
package cn.selmemex.onlineexam.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selmemex.onlineexam.R;

public class ExceptionQuestionAdapterLand$ViewHolder_ViewBinding implements Unbinder {
  private ExceptionQuestionAdapterLand.ViewHolder target;

  public ExceptionQuestionAdapterLand$ViewHolder_ViewBinding(ExceptionQuestionAdapterLand.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception naming its field if the id is missing from the layout or
    // the view has a different type.
    target.questReasonTv = Utils.findRequiredViewAsType(source, R.id.quest_reason_tv, "field 'questReasonTv'", TextView.class);
    target.selLogoIv = Utils.findRequiredViewAsType(source, R.id.sel_logo_iv, "field 'selLogoIv'", ImageView.class);
    target.itemParentRl = Utils.findRequiredViewAsType(source, R.id.item_parent_rl, "field 'itemParentRl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ExceptionQuestionAdapterLand.ViewHolder target = this.target;
    // Rejects a second unbind, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.questReasonTv = null;
    target.selLogoIv = null;
    target.itemParentRl = null;
  }
}
