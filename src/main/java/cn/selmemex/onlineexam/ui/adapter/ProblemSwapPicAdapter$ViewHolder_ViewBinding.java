/*
 * Connects the three view fields of a ProblemSwapPicAdapter.ViewHolder to views found by id in an
 * inflated row, and clears them again in unbind. unbind can run only once.
 */
package cn.selmemex.onlineexam.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selmemex.onlineexam.R;

public class ProblemSwapPicAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ProblemSwapPicAdapter.ViewHolder target;

  /**
   * Each lookup throws, naming the quoted field, if the id is missing or the view has the wrong
   * class.
   */
  public ProblemSwapPicAdapter$ViewHolder_ViewBinding(ProblemSwapPicAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.questIndexTv = Utils.findRequiredViewAsType(source, R.id.quest_index_tv, "field 'questIndexTv'", TextView.class);
    target.selectedLogoIv = Utils.findRequiredViewAsType(source, R.id.selected_logo_iv, "field 'selectedLogoIv'", ImageView.class);
    target.itemParentRl = Utils.findRequiredViewAsType(source, R.id.item_parent_rl, "field 'itemParentRl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ProblemSwapPicAdapter.ViewHolder target = this.target;
    // Nulling this.target first makes a repeated unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.questIndexTv = null;
    target.selectedLogoIv = null;
    target.itemParentRl = null;
  }
}
