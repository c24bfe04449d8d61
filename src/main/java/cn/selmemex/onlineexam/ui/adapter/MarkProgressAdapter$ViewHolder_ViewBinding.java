/*
 * Binds the teacher name, progress, average score and parent layout views of a MarkProgressAdapter
 * row into its holder. Each view is looked up by its required id in the inflated item. unbind
 * detaches the holder first, so a second call throws, and then it clears all four fields so the
 * holder no longer references them.
 */
package cn.selmemex.onlineexam.ui.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selmemex.onlineexam.R;

public class MarkProgressAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MarkProgressAdapter.ViewHolder target;

  public MarkProgressAdapter$ViewHolder_ViewBinding(MarkProgressAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tchNameTv = Utils.findRequiredViewAsType(source, R.id.tch_name_tv, "field 'tchNameTv'", TextView.class);
    target.markProgressTv = Utils.findRequiredViewAsType(source, R.id.mark_progress_tv, "field 'markProgressTv'", TextView.class);
    target.aveScoreTv = Utils.findRequiredViewAsType(source, R.id.ave_score_tv, "field 'aveScoreTv'", TextView.class);
    target.itemParentRl = Utils.findRequiredViewAsType(source, R.id.item_parent_rl, "field 'itemParentRl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MarkProgressAdapter.ViewHolder target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tchNameTv = null;
    target.markProgressTv = null;
    target.aveScoreTv = null;
    target.itemParentRl = null;
  }
}
