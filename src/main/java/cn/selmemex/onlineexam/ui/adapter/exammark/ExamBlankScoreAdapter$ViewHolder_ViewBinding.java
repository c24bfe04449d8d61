/*
 * Binds the holder's sequence label to quest_seq_tv and its result icon to score_value_iv when it
 * is constructed. unbind nulls both, so the holder no longer refers to those views.
 */
package cn.selmemex.onlineexam.ui.adapter.exammark;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selmemex.onlineexam.R;

public class ExamBlankScoreAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ExamBlankScoreAdapter.ViewHolder target;

  public ExamBlankScoreAdapter$ViewHolder_ViewBinding(ExamBlankScoreAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the layout lacks that view or the view has another type.
    target.questSeqTv = Utils.findRequiredViewAsType(source, R.id.quest_seq_tv, "field 'questSeqTv'", TextView.class);
    target.scoreValueIv = Utils.findRequiredViewAsType(source, R.id.score_value_iv, "field 'scoreValueIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    ExamBlankScoreAdapter.ViewHolder target = this.target;
    // Unbinding a second time finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.questSeqTv = null;
    target.scoreValueIv = null;
  }
}
