/*
 * Connects a HomeworkReopenAdapter ViewHolder to its row layout. The constructor looks up the
 * student name, student number, answer time, commit time and reopen TextViews plus the row's
 * LinearLayout by id and stores them on the holder, and unbind nulls all six fields.
 */
package cn.selmemex.onlineexam.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selmemex.onlineexam.R;

public class HomeworkReopenAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeworkReopenAdapter.ViewHolder target;

  public HomeworkReopenAdapter$ViewHolder_ViewBinding(HomeworkReopenAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.stuNameTv = Utils.findRequiredViewAsType(source, R.id.stu_name_tv, "field 'stuNameTv'", TextView.class);
    target.stuNoTv = Utils.findRequiredViewAsType(source, R.id.stu_no_tv, "field 'stuNoTv'", TextView.class);
    target.answerTimeTv = Utils.findRequiredViewAsType(source, R.id.answer_time_tv, "field 'answerTimeTv'", TextView.class);
    target.commitTimeTv = Utils.findRequiredViewAsType(source, R.id.commit_time_tv, "field 'commitTimeTv'", TextView.class);
    target.reopenTv = Utils.findRequiredViewAsType(source, R.id.reopen_tv, "field 'reopenTv'", TextView.class);
    // The row container is requested as a LinearLayout, so item_parent_ll in this layout must be
    // that type.
    target.itemParentLl = Utils.findRequiredViewAsType(source, R.id.item_parent_ll, "field 'itemParentLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HomeworkReopenAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stuNameTv = null;
    target.stuNoTv = null;
    target.answerTimeTv = null;
    target.commitTimeTv = null;
    target.reopenTv = null;
    target.itemParentLl = null;
  }
}
