/*
 * Binds the choice label TextView of AppealSolveSubAdapter.ViewHolder by id in the constructor and
 * sets it back to null in unbind.
 */
package cn.selmemex.onlineexam.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selmemex.onlineexam.R;

public class AppealSolveSubAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AppealSolveSubAdapter.ViewHolder target;

  public AppealSolveSubAdapter$ViewHolder_ViewBinding(AppealSolveSubAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.selectNameTv = Utils.findRequiredViewAsType(source, R.id.select_name_tv, "field 'selectNameTv'", TextView.class);
  }

  @Override
  public void unbind() {
    AppealSolveSubAdapter.ViewHolder target = this.target;
    // A second unbind throws, since target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectNameTv = null;
  }
}
