/*
 * Binds and clears the four view fields of an AppealBlankAdapter.ViewHolder. The constructor looks
 * up each id under the source view and throws if one is missing or has another type. unbind nulls
 * the fields once and throws on a second call.
 */
package cn.selmemex.onlineexam.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selmemex.onlineexam.R;

public class AppealBlankAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AppealBlankAdapter.ViewHolder target;

  public AppealBlankAdapter$ViewHolder_ViewBinding(AppealBlankAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.questIndexTv = Utils.findRequiredViewAsType(source, R.id.quest_index_tv, "field 'questIndexTv'", TextView.class);
    target.stuScoreTv = Utils.findRequiredViewAsType(source, R.id.stu_score_tv, "field 'stuScoreTv'", TextView.class);
    target.selItemRv = Utils.findRequiredViewAsType(source, R.id.sel_item_rv, "field 'selItemRv'", RecyclerView.class);
    target.scoreInsTv = Utils.findRequiredViewAsType(source, R.id.score_ins_tv, "field 'scoreInsTv'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local first so the fields can be cleared after the binding forgets its holder.
    AppealBlankAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.questIndexTv = null;
    target.stuScoreTv = null;
    target.selItemRv = null;
    target.scoreInsTv = null;
  }
}
