/*
 * Binds and clears the views of AppealSolveAdapter.ViewHolder: the constructor fetches the
 * question index label, the student score label and the nested choice RecyclerView by id, and
 * unbind sets all three back to null.
 */
package cn.selmemex.onlineexam.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selmemex.onlineexam.R;

public class AppealSolveAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AppealSolveAdapter.ViewHolder target;

  public AppealSolveAdapter$ViewHolder_ViewBinding(AppealSolveAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.questIndexTv = Utils.findRequiredViewAsType(source, R.id.quest_index_tv, "field 'questIndexTv'", TextView.class);
    target.stuScoreTv = Utils.findRequiredViewAsType(source, R.id.stu_score_tv, "field 'stuScoreTv'", TextView.class);
    target.selItemRv = Utils.findRequiredViewAsType(source, R.id.sel_item_rv, "field 'selItemRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AppealSolveAdapter.ViewHolder target = this.target;
    // The target is cleared before the fields, so calling unbind twice throws instead of silently
    // succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.questIndexTv = null;
    target.stuScoreTv = null;
    target.selItemRv = null;
  }
}
