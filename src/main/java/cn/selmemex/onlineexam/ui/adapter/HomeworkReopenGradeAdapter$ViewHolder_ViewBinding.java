/*
 * Connects a HomeworkReopenGradeAdapter ViewHolder to its layout by finding the class-name
 * TextView and the row's RelativeLayout by id. unbind clears both fields.
 */
package cn.selmemex.onlineexam.ui.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selmemex.onlineexam.R;

public class HomeworkReopenGradeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeworkReopenGradeAdapter.ViewHolder target;

  public HomeworkReopenGradeAdapter$ViewHolder_ViewBinding(
      HomeworkReopenGradeAdapter.ViewHolder target, View source) {
    this.target = target;

    target.gradeNameTv = Utils.findRequiredViewAsType(source, R.id.grade_name_tv, "field 'gradeNameTv'", TextView.class);
    // item_parent_ll is requested as a RelativeLayout here, unlike the LinearLayout with the same
    // id in the reopen row layout.
    target.itemParentLl = Utils.findRequiredViewAsType(source, R.id.item_parent_ll, "field 'itemParentLl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    HomeworkReopenGradeAdapter.ViewHolder target = this.target;
    // unbind may run only once; a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gradeNameTv = null;
    target.itemParentLl = null;
  }
}
