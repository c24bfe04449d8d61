/*
 * Binds the index text view of ExamMarkQuestionSelAdapter.ViewHolder from an item layout and lets
 * that binding be cleared once. The constructor fills the field, and unbind nulls it.
 */
package cn.selmemex.onlineexam.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selmemex.onlineexam.R;

public class ExamMarkQuestionSelAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ExamMarkQuestionSelAdapter.ViewHolder target;

  public ExamMarkQuestionSelAdapter$ViewHolder_ViewBinding(ExamMarkQuestionSelAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Fails with an exception naming questIndexTv if the layout lacks quest_index_tv or that view
    // is not a TextView.
    target.questIndexTv = Utils.findRequiredViewAsType(source, R.id.quest_index_tv, "field 'questIndexTv'", TextView.class);
  }

  @Override
  public void unbind() {
    ExamMarkQuestionSelAdapter.ViewHolder target = this.target;
    // A repeated unbind call stops here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.questIndexTv = null;
  }
}
