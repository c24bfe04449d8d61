/*
 * Finds the logo image, name text and parent layout of a MarkPortToolMoreAdapter row by id and
 * stores them in its holder. Any required id missing from the inflated item makes the lookup fail.
 * unbind takes the holder out of this object first, so a repeat call throws, and then it nulls all
 * three fields.
 */
package cn.selmemex.onlineexam.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selmemex.onlineexam.R;

public class MarkPortToolMoreAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MarkPortToolMoreAdapter.ViewHolder target;

  public MarkPortToolMoreAdapter$ViewHolder_ViewBinding(MarkPortToolMoreAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.toolLogoIv = Utils.findRequiredViewAsType(source, R.id.tool_logo_iv, "field 'toolLogoIv'", ImageView.class);
    target.toolNameTv = Utils.findRequiredViewAsType(source, R.id.tool_name_tv, "field 'toolNameTv'", TextView.class);
    target.itemParentRl = Utils.findRequiredViewAsType(source, R.id.item_parent_rl, "field 'itemParentRl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MarkPortToolMoreAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolLogoIv = null;
    target.toolNameTv = null;
    target.itemParentRl = null;
  }
}
