/*
 * Looks up the three child views of an ExceptionStuAdapter row by resource id and stores them in
 * the holder's fields. unbind() clears those fields again. A second unbind throws, because the
 * stored target is nulled before the fields are cleared.
 */
package cn.selmemex.onlineexam.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selmemex.onlineexam.R;

public class ExceptionStuAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ExceptionStuAdapter.ViewHolder target;

  public ExceptionStuAdapter$ViewHolder_ViewBinding(ExceptionStuAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.picIv = Utils.findRequiredViewAsType(source, R.id.pic_iv, "field 'picIv'", ImageView.class);
    target.selLogoIv = Utils.findRequiredViewAsType(source, R.id.sel_logo_iv, "field 'selLogoIv'", ImageView.class);
    target.itemParentRl = Utils.findRequiredViewAsType(source, R.id.item_parent_rl, "field 'itemParentRl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ExceptionStuAdapter.ViewHolder target = this.target;
    // The null target is the only sign that bindings are already cleared, so this check turns a
    // repeated unbind into an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.picIv = null;
    target.selLogoIv = null;
    target.itemParentRl = null;
  }
}
