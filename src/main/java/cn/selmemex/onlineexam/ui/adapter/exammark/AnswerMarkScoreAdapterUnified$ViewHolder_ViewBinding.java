/*
 * Wires the index TextView of an AnswerMarkScoreAdapterUnified row holder from its row view, and
 * releases it on unbind.
 */
package cn.selmemex.onlineexam.ui.adapter.exammark;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selmemex.onlineexam.R;

public class AnswerMarkScoreAdapterUnified$ViewHolder_ViewBinding implements Unbinder {
  private AnswerMarkScoreAdapterUnified.ViewHolder target;

  public AnswerMarkScoreAdapterUnified$ViewHolder_ViewBinding(
      AnswerMarkScoreAdapterUnified.ViewHolder target, View source) {
    this.target = target;

    // Throws if the row lacks item_index_tv or that view is not a TextView.
    target.itemIndexTv = Utils.findRequiredViewAsType(source, R.id.item_index_tv, "field 'itemIndexTv'", TextView.class);
  }

  @Override
  public void unbind() {
    AnswerMarkScoreAdapterUnified.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw rather than run twice.
    this.target = null;

    target.itemIndexTv = null;
  }
}
