/*
 * Binds the score text view of a MarkScoreAllAdapter row into its holder by its required id.
 * unbind detaches the holder first, so calling it twice throws, and then it nulls the field.
 */
package cn.selmemex.onlineexam.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selmemex.onlineexam.R;

public class MarkScoreAllAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MarkScoreAllAdapter.ViewHolder target;

  public MarkScoreAllAdapter$ViewHolder_ViewBinding(MarkScoreAllAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.scoreAllTv = Utils.findRequiredViewAsType(source, R.id.score_all_tv, "field 'scoreAllTv'", TextView.class);
  }

  @Override
  public void unbind() {
    MarkScoreAllAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scoreAllTv = null;
  }
}
