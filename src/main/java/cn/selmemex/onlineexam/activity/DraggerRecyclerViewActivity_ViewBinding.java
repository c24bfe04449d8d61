/*
 * Finds the `RecyclerView` with id `rv_dragger_list` in the given view, or in the activity's decor
 * view, and stores it in `draggerList`. `unbind` clears that field and its own target, so a second
 * call throws.
 */
package cn.selmemex.onlineexam.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selmemex.onlineexam.R;

public class DraggerRecyclerViewActivity_ViewBinding implements Unbinder {
  private DraggerRecyclerViewActivity target;

  public DraggerRecyclerViewActivity_ViewBinding(DraggerRecyclerViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DraggerRecyclerViewActivity_ViewBinding(DraggerRecyclerViewActivity target, View source) {
    this.target = target;

    target.draggerList = Utils.findRequiredViewAsType(source, R.id.rv_dragger_list, "field 'draggerList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DraggerRecyclerViewActivity target = this.target;
    // A null target means `unbind` already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.draggerList = null;
  }
}
