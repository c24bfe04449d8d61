/*
 * Binds the eight view fields of BatchMarkContentAdapter.ViewHolder: the picture container, the
 * row container, the answer picture, the problem flag, the score text and the right, wrong and
 * zoom icons. The constructor finds them by id in the inflated cell and unbind nulls them. The
 * stored target doubles as a one-shot guard: after the first unbind it is null, and a second call
 * throws.
 */
package cn.selmemex.onlineexam.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selmemex.onlineexam.R;

public class BatchMarkContentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BatchMarkContentAdapter.ViewHolder target;

  public BatchMarkContentAdapter$ViewHolder_ViewBinding(BatchMarkContentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field when the id is missing or the view type
    // differs, so item_batch_mark_content must contain all eight ids with these widget types.
    target.picParentRl = Utils.findRequiredViewAsType(source, R.id.pic_parent_rl, "field 'picParentRl'", RelativeLayout.class);
    target.itemParentLl = Utils.findRequiredViewAsType(source, R.id.item_parent_ll, "field 'itemParentLl'", LinearLayout.class);
    target.picIv = Utils.findRequiredViewAsType(source, R.id.pic_iv, "field 'picIv'", ImageView.class);
    target.batchMarkProblemIv = Utils.findRequiredViewAsType(source, R.id.batch_mark_problem_iv, "field 'batchMarkProblemIv'", ImageView.class);
    target.scoreTv = Utils.findRequiredViewAsType(source, R.id.score_tv, "field 'scoreTv'", TextView.class);
    target.batchMarkRightIv = Utils.findRequiredViewAsType(source, R.id.batch_mark_right_iv, "field 'batchMarkRightIv'", ImageView.class);
    target.batchMarkWrongIv = Utils.findRequiredViewAsType(source, R.id.batch_mark_wrong_iv, "field 'batchMarkWrongIv'", ImageView.class);
    target.batchMarkZoomIv = Utils.findRequiredViewAsType(source, R.id.batch_mark_zoom_iv, "field 'batchMarkZoomIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    BatchMarkContentAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields means a repeated unbind fails fast at the check above.
    this.target = null;

    target.picParentRl = null;
    target.itemParentLl = null;
    target.picIv = null;
    target.batchMarkProblemIv = null;
    target.scoreTv = null;
    target.batchMarkRightIv = null;
    target.batchMarkWrongIv = null;
    target.batchMarkZoomIv = null;
  }
}
