/*
 * Connects a MarkScoreUnitAdapter.ViewHolder to its item layout. The constructor finds the score
 * unit text view by id and stores it on the holder. unbind() clears both the holder reference and
 * that field.
 */
package cn.selmemex.onlineexam.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selmemex.onlineexam.R;

public class MarkScoreUnitAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MarkScoreUnitAdapter.ViewHolder target;

  public MarkScoreUnitAdapter$ViewHolder_ViewBinding(MarkScoreUnitAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.scoreUnitTv = Utils.findRequiredViewAsType(source, R.id.score_unit_tv, "field 'scoreUnitTv'", TextView.class);
  }

  @Override
  public void unbind() {
    MarkScoreUnitAdapter.ViewHolder target = this.target;
    // A second unbind() fails here, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scoreUnitTv = null;
  }
}
