/*
 * Looks up each view of a mark-task row by id inside the inflated row and stores it in the
 * matching ViewHolder field, then clears every one of those fields on unbind. The constructor does
 * all lookups at once with required lookups, so a layout that lacks any of these ids fails right
 * there with a message naming the field. unbind may run only once: it clears target first, so a
 * second call finds null and throws.
 */
package cn.selmemex.onlineexam.ui.adapter.marktask;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selmemex.onlineexam.R;

/**
 * Keeps the holder it filled so unbind can reach the same fields. The constructor sets target and
 * unbind clears it.
 */
public class MarkTaskAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MarkTaskAdapter.ViewHolder target;

  /**
   * Views are searched inside source, the row's root view, not inside the holder. Each TextView,
   * ImageView and LinearLayout lookup also checks and casts the found view to that type.
   */
  public MarkTaskAdapter$ViewHolder_ViewBinding(MarkTaskAdapter.ViewHolder target, View source) {
    this.target = target;

    target.taskTypeTv = Utils.findRequiredViewAsType(source, R.id.task_type_tv, "field 'taskTypeTv'", TextView.class);
    target.taskTitleTv = Utils.findRequiredViewAsType(source, R.id.task_title_tv, "field 'taskTitleTv'", TextView.class);
    target.taskTimeTv = Utils.findRequiredViewAsType(source, R.id.task_time_tv, "field 'taskTimeTv'", TextView.class);
    target.taskSubjectTv = Utils.findRequiredViewAsType(source, R.id.task_subject_tv, "field 'taskSubjectTv'", TextView.class);
    target.taskProgressTv = Utils.findRequiredViewAsType(source, R.id.task_progress_tv, "field 'taskProgressTv'", TextView.class);
    target.taskCompleteTv = Utils.findRequiredViewAsType(source, R.id.task_complete_tv, "field 'taskCompleteTv'", TextView.class);
    target.taskTotalTv = Utils.findRequiredViewAsType(source, R.id.task_total_tv, "field 'taskTotalTv'", TextView.class);
    target.taskCountSplitTv = Utils.findRequiredViewAsType(source, R.id.task_count_split_tv, "field 'taskCountSplitTv'", TextView.class);
    target.publishedLogoIv = Utils.findRequiredViewAsType(source, R.id.published_logo_iv, "field 'publishedLogoIv'", ImageView.class);
    target.taskOperArrowIv = Utils.findRequiredViewAsType(source, R.id.task_oper_arrow_iv, "field 'taskOperArrowIv'", ImageView.class);
    target.taskOperLl = Utils.findRequiredViewAsType(source, R.id.task_oper_ll, "field 'taskOperLl'", LinearLayout.class);
    // Fields ending in V are fetched as plain View with no type check, so any view class under
    // those ids is accepted.
    target.taskMarkV = Utils.findRequiredView(source, R.id.task_mark_v, "field 'taskMarkV'");
    target.taskMarkLl = Utils.findRequiredViewAsType(source, R.id.task_mark_ll, "field 'taskMarkLl'", LinearLayout.class);
    target.taskDrawV = Utils.findRequiredView(source, R.id.task_draw_v, "field 'taskDrawV'");
    target.taskDrawLl = Utils.findRequiredViewAsType(source, R.id.task_draw_ll, "field 'taskDrawLl'", LinearLayout.class);
    target.taskMonitorV = Utils.findRequiredView(source, R.id.task_monitor_v, "field 'taskMonitorV'");
    target.taskMonitorLl = Utils.findRequiredViewAsType(source, R.id.task_monitor_ll, "field 'taskMonitorLl'", LinearLayout.class);
    target.taskProblemV = Utils.findRequiredView(source, R.id.task_problem_v, "field 'taskProblemV'");
    target.taskProblemLl = Utils.findRequiredViewAsType(source, R.id.task_problem_ll, "field 'taskProblemLl'", LinearLayout.class);
    target.taskArbitrateV = Utils.findRequiredView(source, R.id.task_arbitrate_v, "field 'taskArbitrateV'");
    target.taskArbitrateLl = Utils.findRequiredViewAsType(source, R.id.task_arbitrate_ll, "field 'taskArbitrateLl'", LinearLayout.class);
    target.taskProblemCountTv = Utils.findRequiredViewAsType(source, R.id.task_problem_count_tv, "field 'taskProblemCountTv'", TextView.class);
    target.taskArbitrateCountTv = Utils.findRequiredViewAsType(source, R.id.task_arbitrate_count_tv, "field 'taskArbitrateCountTv'", TextView.class);
  }

  @Override
  public void unbind() {
    MarkTaskAdapter.ViewHolder target = this.target;
    // Because this.target is nulled before the fields are cleared, a repeated unbind throws here
    // instead of quietly running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the row's views be garbage-collected even while the
    // holder object itself is still referenced.
    target.taskTypeTv = null;
    target.taskTitleTv = null;
    target.taskTimeTv = null;
    target.taskSubjectTv = null;
    target.taskProgressTv = null;
    target.taskCompleteTv = null;
    target.taskTotalTv = null;
    target.taskCountSplitTv = null;
    target.publishedLogoIv = null;
    target.taskOperArrowIv = null;
    target.taskOperLl = null;
    target.taskMarkV = null;
    target.taskMarkLl = null;
    target.taskDrawV = null;
    target.taskDrawLl = null;
    target.taskMonitorV = null;
    target.taskMonitorLl = null;
    target.taskProblemV = null;
    target.taskProblemLl = null;
    target.taskArbitrateV = null;
    target.taskArbitrateLl = null;
    target.taskProblemCountTv = null;
    target.taskArbitrateCountTv = null;
  }
}
