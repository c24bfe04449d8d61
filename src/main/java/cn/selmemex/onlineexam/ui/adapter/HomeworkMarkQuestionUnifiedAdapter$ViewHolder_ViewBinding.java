/*
 * Connects a ViewHolder of HomeworkMarkQuestionUnifiedAdapter to its layout by finding the
 * question-index TextView by id. unbind clears that field and throws IllegalStateException if it
 * is called again after the bindings are cleared.
 */
package cn.selmemex.onlineexam.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selmemex.onlineexam.R;

public class HomeworkMarkQuestionUnifiedAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeworkMarkQuestionUnifiedAdapter.ViewHolder target;

  public HomeworkMarkQuestionUnifiedAdapter$ViewHolder_ViewBinding(
      HomeworkMarkQuestionUnifiedAdapter.ViewHolder target, View source) {
    this.target = target;

    // The lookup requires a view with this id that is a TextView.
    target.questIndexTv = Utils.findRequiredViewAsType(source, R.id.quest_index_tv, "field 'questIndexTv'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeworkMarkQuestionUnifiedAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.questIndexTv = null;
  }
}
