/*
 * Binds the four views of a HomeworkStuPopAdapter row to the ViewHolder's fields by resource id,
 * and clears them again on unbind.
 */
package cn.selmemex.onlineexam.ui.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selmemex.onlineexam.R;

public class HomeworkStuPopAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeworkStuPopAdapter.ViewHolder target;

  public HomeworkStuPopAdapter$ViewHolder_ViewBinding(HomeworkStuPopAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an error naming the given field if the id is missing from the row
    // layout or has a different view type, so the layout must contain all four.
    target.stuNameTv = Utils.findRequiredViewAsType(source, R.id.stu_name_tv, "field 'stuNameTv'", TextView.class);
    target.scoreInsTv = Utils.findRequiredViewAsType(source, R.id.score_ins_tv, "field 'scoreInsTv'", TextView.class);
    target.scoreTv = Utils.findRequiredViewAsType(source, R.id.score_tv, "field 'scoreTv'", TextView.class);
    target.itemParentRl = Utils.findRequiredViewAsType(source, R.id.item_parent_rl, "field 'itemParentRl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    HomeworkStuPopAdapter.ViewHolder target = this.target;
    // The first call sets target to null, so a second call throws instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stuNameTv = null;
    target.scoreInsTv = null;
    target.scoreTv = null;
    target.itemParentRl = null;
  }
}
