/*
 * Wires the index and score TextViews of an AnswerScoreResultAdapter row holder from its row view,
 * and releases both on unbind.
 */
package cn.selmemex.onlineexam.ui.adapter.exammark;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selmemex.onlineexam.R;

public class AnswerScoreResultAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AnswerScoreResultAdapter.ViewHolder target;

  public AnswerScoreResultAdapter$ViewHolder_ViewBinding(AnswerScoreResultAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the row or the view is not a TextView.
    target.itemIndexTv = Utils.findRequiredViewAsType(source, R.id.item_index_tv, "field 'itemIndexTv'", TextView.class);
    target.itemScoreTv = Utils.findRequiredViewAsType(source, R.id.item_score_tv, "field 'itemScoreTv'", TextView.class);
  }

  @Override
  public void unbind() {
    AnswerScoreResultAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw.
    this.target = null;

    target.itemIndexTv = null;
    target.itemScoreTv = null;
  }
}
