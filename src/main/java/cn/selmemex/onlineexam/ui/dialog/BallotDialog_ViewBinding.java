/*
 * Binds the loading ImageView of a BallotDialog by id and clears it again on unbind.
 */
package cn.selmemex.onlineexam.ui.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selmemex.onlineexam.R;

public class BallotDialog_ViewBinding implements Unbinder {
  private BallotDialog target;

  public BallotDialog_ViewBinding(BallotDialog target) {
    // Uses the window's decor view, so the dialog's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public BallotDialog_ViewBinding(BallotDialog target, View source) {
    this.target = target;

    target.ballotLoadingIv = Utils.findRequiredViewAsType(source, R.id.ballot_loading_iv, "field 'ballotLoadingIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    BallotDialog target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ballotLoadingIv = null;
  }
}
