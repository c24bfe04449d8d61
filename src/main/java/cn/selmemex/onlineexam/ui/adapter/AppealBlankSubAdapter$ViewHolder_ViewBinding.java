/*
 * Binds and clears the four view fields of an AppealBlankSubAdapter.ViewHolder. The constructor
 * looks up each id under the source view and throws if one is missing or has the wrong type.
 * unbind nulls them once and throws if called again.
 */
package cn.selmemex.onlineexam.ui.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selmemex.onlineexam.R;

public class AppealBlankSubAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AppealBlankSubAdapter.ViewHolder target;

  public AppealBlankSubAdapter$ViewHolder_ViewBinding(AppealBlankSubAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.questSeqTv = Utils.findRequiredViewAsType(source, R.id.quest_seq_tv, "field 'questSeqTv'", TextView.class);
    target.rightIv = Utils.findRequiredViewAsType(source, R.id.right_iv, "field 'rightIv'", ImageView.class);
    target.wrongIv = Utils.findRequiredViewAsType(source, R.id.wrong_iv, "field 'wrongIv'", ImageView.class);
    target.inputResultEt = Utils.findRequiredViewAsType(source, R.id.input_result_et, "field 'inputResultEt'", EditText.class);
  }

  @Override
  public void unbind() {
    // Kept in a local so the fields can be cleared after the target reference is dropped.
    AppealBlankSubAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.questSeqTv = null;
    target.rightIv = null;
    target.wrongIv = null;
    target.inputResultEt = null;
  }
}
