/*
 * Binds the landscape holder's score text to score_tv when it is constructed and nulls it on
 * unbind. ButterKnife runs this only for holders built with isItem true.
 */
package cn.selmemex.onlineexam.ui.adapter.exammark;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selmemex.onlineexam.R;

public class AnswerSimpleScoreAdapterNewLand$ViewHolder_ViewBinding implements Unbinder {
  private AnswerSimpleScoreAdapterNewLand.ViewHolder target;

  public AnswerSimpleScoreAdapterNewLand$ViewHolder_ViewBinding(
      AnswerSimpleScoreAdapterNewLand.ViewHolder target, View source) {
    this.target = target;

    // The lookup throws if the inflated layout has no score_tv view of type TextView.
    target.scoreTv = Utils.findRequiredViewAsType(source, R.id.score_tv, "field 'scoreTv'", TextView.class);
  }

  @Override
  public void unbind() {
    AnswerSimpleScoreAdapterNewLand.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scoreTv = null;
  }
}
