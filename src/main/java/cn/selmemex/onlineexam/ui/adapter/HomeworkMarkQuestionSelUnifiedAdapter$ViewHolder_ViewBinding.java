/*
 * Connects a ViewHolder of HomeworkMarkQuestionSelUnifiedAdapter to its item layout: the
 * constructor finds the group-name TextView and the nested RecyclerView in the source view by id
 * and stores them on the holder, and unbind clears them again.
 */
package cn.selmemex.onlineexam.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selmemex.onlineexam.R;

public class HomeworkMarkQuestionSelUnifiedAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeworkMarkQuestionSelUnifiedAdapter.ViewHolder target;

  public HomeworkMarkQuestionSelUnifiedAdapter$ViewHolder_ViewBinding(
      HomeworkMarkQuestionSelUnifiedAdapter.ViewHolder target, View source) {
    this.target = target;

    target.questGroupNameTv = Utils.findRequiredViewAsType(source, R.id.quest_group_name_tv, "field 'questGroupNameTv'", TextView.class);
    target.questRv = Utils.findRequiredViewAsType(source, R.id.quest_rv, "field 'questRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HomeworkMarkQuestionSelUnifiedAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.questGroupNameTv = null;
    target.questRv = null;
  }
}
