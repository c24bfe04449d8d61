/*
 * Looks up the OK button and the two text views of a BallotResultDialog, routes OK clicks to its
 * onClick, and on unbind nulls those fields and detaches the click listener.
 */
package cn.selmemex.onlineexam.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.selmemex.onlineexam.R;

public class BallotResultDialog_ViewBinding implements Unbinder {
  private BallotResultDialog target;

  /**
   * Kept so unbind can remove the listener it set on the OK view.
   */
  private View view7f0803dd;

  public BallotResultDialog_ViewBinding(BallotResultDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public BallotResultDialog_ViewBinding(final BallotResultDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source; the description string names the
    // field and method for that error.
    view = Utils.findRequiredView(source, R.id.ok_tv, "field 'okTv' and method 'onClick'");
    target.okTv = Utils.castView(view, R.id.ok_tv, "field 'okTv'", TextView.class);
    view7f0803dd = view;
    // ButterKnife's debouncing listener filters rapid repeat taps before forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ballotCountTv = Utils.findRequiredViewAsType(source, R.id.ballot_count_tv, "field 'ballotCountTv'", TextView.class);
    target.ballotDetailTv = Utils.findRequiredViewAsType(source, R.id.ballot_detail_tv, "field 'ballotDetailTv'", TextView.class);
  }

  @Override
  public void unbind() {
    BallotResultDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.okTv = null;
    target.ballotCountTv = null;
    target.ballotDetailTv = null;

    view7f0803dd.setOnClickListener(null);
    view7f0803dd = null;
  }
}
