/*
 * Binds the four views of a HomeworkStuUnifiedAdapter row to the ViewHolder's fields by resource
 * id, and releases them again on unbind.
 */
package cn.selmemex.onlineexam.ui.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selmemex.onlineexam.R;

public class HomeworkStuUnifiedAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeworkStuUnifiedAdapter.ViewHolder target;

  public HomeworkStuUnifiedAdapter$ViewHolder_ViewBinding(HomeworkStuUnifiedAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // If any id is absent from the row layout or belongs to another view type, the lookup fails
    // with an error naming the given field.
    target.stuNameTv = Utils.findRequiredViewAsType(source, R.id.stu_name_tv, "field 'stuNameTv'", TextView.class);
    target.scoreInsTv = Utils.findRequiredViewAsType(source, R.id.score_ins_tv, "field 'scoreInsTv'", TextView.class);
    target.scoreTv = Utils.findRequiredViewAsType(source, R.id.score_tv, "field 'scoreTv'", TextView.class);
    target.itemParentRl = Utils.findRequiredViewAsType(source, R.id.item_parent_rl, "field 'itemParentRl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    HomeworkStuUnifiedAdapter.ViewHolder target = this.target;
    // Because target is set to null on the first call, calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stuNameTv = null;
    target.scoreInsTv = null;
    target.scoreTv = null;
    target.itemParentRl = null;
  }
}
