/*
 * Binds and clears the two view fields of AppealShortAnswerAdapter.ViewHolder: the constructor
 * looks up the sequence TextView and the score EditText in the source view by id, and unbind sets
 * both back to null.
 */
package cn.selmemex.onlineexam.ui.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selmemex.onlineexam.R;

public class AppealShortAnswerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AppealShortAnswerAdapter.ViewHolder target;

  public AppealShortAnswerAdapter$ViewHolder_ViewBinding(AppealShortAnswerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.questSeqTv = Utils.findRequiredViewAsType(source, R.id.quest_seq_tv, "field 'questSeqTv'", TextView.class);
    target.inputResultEt = Utils.findRequiredViewAsType(source, R.id.input_result_et, "field 'inputResultEt'", EditText.class);
  }

  @Override
  public void unbind() {
    AppealShortAnswerAdapter.ViewHolder target = this.target;
    // Unbinding works once: target is nulled before the fields, so a second call throws instead of
    // touching a released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.questSeqTv = null;
    target.inputResultEt = null;
  }
}
