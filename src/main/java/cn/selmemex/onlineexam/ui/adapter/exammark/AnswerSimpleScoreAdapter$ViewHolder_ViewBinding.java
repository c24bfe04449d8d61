/*
 * Wires the score TextView of an AnswerSimpleScoreAdapter cell holder from its view, and releases
 * it on unbind.
 */
package cn.selmemex.onlineexam.ui.adapter.exammark;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selmemex.onlineexam.R;

public class AnswerSimpleScoreAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AnswerSimpleScoreAdapter.ViewHolder target;

  public AnswerSimpleScoreAdapter$ViewHolder_ViewBinding(AnswerSimpleScoreAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the cell lacks score_tv or that view is not a TextView.
    target.scoreTv = Utils.findRequiredViewAsType(source, R.id.score_tv, "field 'scoreTv'", TextView.class);
  }

  @Override
  public void unbind() {
    AnswerSimpleScoreAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first turns a second unbind into an exception.
    this.target = null;

    target.scoreTv = null;
  }
}
