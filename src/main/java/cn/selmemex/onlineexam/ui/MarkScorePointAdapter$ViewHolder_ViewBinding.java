/*
 * Finds the score text view and the delete icon in a MarkScorePointAdapter row and stores them in
 * the holder's fields. unbind clears those fields again.
 */
package cn.selmemex.onlineexam.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selmemex.onlineexam.R;

public class MarkScorePointAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MarkScorePointAdapter.ViewHolder target;

  public MarkScorePointAdapter$ViewHolder_ViewBinding(MarkScorePointAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A required lookup throws if the id is missing from the row layout. The quoted field name
    // appears in that error.
    target.scoreAllTv = Utils.findRequiredViewAsType(source, R.id.score_all_tv, "field 'scoreAllTv'", TextView.class);
    target.scoreDeleteIv = Utils.findRequiredViewAsType(source, R.id.score_delete_iv, "field 'scoreDeleteIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    MarkScorePointAdapter.ViewHolder target = this.target;
    // Calling unbind a second time throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scoreAllTv = null;
    target.scoreDeleteIv = null;
  }
}
