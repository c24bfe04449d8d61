/*
 * Wires the index TextView of an AnswerMarkScoreAdapter row holder from its row view, and releases
 * it on unbind.
 */
package cn.selmemex.onlineexam.ui.adapter.exammark;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selmemex.onlineexam.R;

public class AnswerMarkScoreAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AnswerMarkScoreAdapter.ViewHolder target;

  public AnswerMarkScoreAdapter$ViewHolder_ViewBinding(AnswerMarkScoreAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the row has no item_index_tv view or that view is not a TextView.
    target.itemIndexTv = Utils.findRequiredViewAsType(source, R.id.item_index_tv, "field 'itemIndexTv'", TextView.class);
  }

  @Override
  public void unbind() {
    AnswerMarkScoreAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw.
    this.target = null;

    target.itemIndexTv = null;
  }
}
