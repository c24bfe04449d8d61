/*
 * Connects a TaskMonitorAdapter.ViewHolder to the views of one marking-progress row. The
 * constructor looks up the question label, the total, marked, unmarked, progress and arbitration
 * texts, and the row's LinearLayout by id; unbind sets them back to null. ButterKnife.bind in the
 * holder locates this class by its name.
 */
package cn.selmemex.onlineexam.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selmemex.onlineexam.R;

public class TaskMonitorAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TaskMonitorAdapter.ViewHolder target;

  public TaskMonitorAdapter$ViewHolder_ViewBinding(TaskMonitorAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if any of the seven ids is absent from the row or names another view type, so
    // item_task_monitor must contain all of them.
    target.questSeqTv = Utils.findRequiredViewAsType(source, R.id.quest_seq_tv, "field 'questSeqTv'", TextView.class);
    target.totalCountTv = Utils.findRequiredViewAsType(source, R.id.total_count_tv, "field 'totalCountTv'", TextView.class);
    target.markedCountTv = Utils.findRequiredViewAsType(source, R.id.marked_count_tv, "field 'markedCountTv'", TextView.class);
    target.unmarkCountTv = Utils.findRequiredViewAsType(source, R.id.unmark_count_tv, "field 'unmarkCountTv'", TextView.class);
    target.progressCountTv = Utils.findRequiredViewAsType(source, R.id.progress_count_tv, "field 'progressCountTv'", TextView.class);
    target.arbirationCountTv = Utils.findRequiredViewAsType(source, R.id.arbiration_count_tv, "field 'arbirationCountTv'", TextView.class);
    target.itemParentLl = Utils.findRequiredViewAsType(source, R.id.item_parent_ll, "field 'itemParentLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TaskMonitorAdapter.ViewHolder target = this.target;
    // Unbinding twice throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.questSeqTv = null;
    target.totalCountTv = null;
    target.markedCountTv = null;
    target.unmarkCountTv = null;
    target.progressCountTv = null;
    target.arbirationCountTv = null;
    target.itemParentLl = null;
  }
}
