/*
 * Binds and unbinds the page-number text view of a MarkPageNumAdapter row holder. The constructor
 * finds the view by id in the inflated item and stores it in the holder. unbind clears it, and a
 * second call throws because the target is already gone.
 */
package cn.selmemex.onlineexam.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selmemex.onlineexam.R;

public class MarkPageNumAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MarkPageNumAdapter.ViewHolder target;

  public MarkPageNumAdapter$ViewHolder_ViewBinding(MarkPageNumAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.pageNumTv = Utils.findRequiredViewAsType(source, R.id.page_num_tv, "field 'pageNumTv'", TextView.class);
  }

  @Override
  public void unbind() {
    MarkPageNumAdapter.ViewHolder target = this.target;
    // Clearing target before nulling the field is what makes a repeated unbind detectable.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pageNumTv = null;
  }
}
