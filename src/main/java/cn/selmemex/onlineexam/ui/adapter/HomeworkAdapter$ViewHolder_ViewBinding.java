/*
 * Looks up the twenty-one child views of a HomeworkAdapter row by resource id and stores them in
 * the holder's fields. Most fields are fetched and cast to TextView, ImageView or LinearLayout.
 * The three plain View fields are fetched without a cast. unbind() drops every reference and
 * refuses to run twice. The field set must match HomeworkAdapter.ViewHolder one for one, or
 * binding and clearing go out of step.
 */
package cn.selmemex.onlineexam.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selmemex.onlineexam.R;

public class HomeworkAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeworkAdapter.ViewHolder target;

  /**
   * Each lookup is required: if the id is absent from the row layout, the call fails, and the
   * quoted field description names which field could not be found.
   */
  public HomeworkAdapter$ViewHolder_ViewBinding(HomeworkAdapter.ViewHolder target, View source) {
    this.target = target;

    // The requested class is cast onto the found view, so a layout widget of a different type
    // fails here rather than later at use.
    target.homeworkCourseTv = Utils.findRequiredViewAsType(source, R.id.homework_course_tv, "field 'homeworkCourseTv'", TextView.class);
    target.homeworkTypeTv = Utils.findRequiredViewAsType(source, R.id.homework_type_tv, "field 'homeworkTypeTv'", TextView.class);
    target.homeworkNameTv = Utils.findRequiredViewAsType(source, R.id.homework_name_tv, "field 'homeworkNameTv'", TextView.class);
    target.homeworkTimeTv = Utils.findRequiredViewAsType(source, R.id.homework_time_tv, "field 'homeworkTimeTv'", TextView.class);
    target.homeworkOperArrowIv = Utils.findRequiredViewAsType(source, R.id.homework_oper_arrow_iv, "field 'homeworkOperArrowIv'", ImageView.class);
    target.homeworkContentLl = Utils.findRequiredViewAsType(source, R.id.homework_content_ll, "field 'homeworkContentLl'", LinearLayout.class);
    // The mark, reopen and monitor separators are declared as plain View, so no cast is needed;
    // only their visibility is changed by the adapter.
    target.homeworkMarkV = Utils.findRequiredView(source, R.id.homework_mark_v, "field 'homeworkMarkV'");
    target.homeworkMarkLl = Utils.findRequiredViewAsType(source, R.id.homework_mark_ll, "field 'homeworkMarkLl'", LinearLayout.class);
    target.homeworkReopenV = Utils.findRequiredView(source, R.id.homework_reopen_v, "field 'homeworkReopenV'");
    target.homeworkReopenLl = Utils.findRequiredViewAsType(source, R.id.homework_reopen_ll, "field 'homeworkReopenLl'", LinearLayout.class);
    target.homeworkMonitorV = Utils.findRequiredView(source, R.id.homework_monitor_v, "field 'homeworkMonitorV'");
    target.homeworkMonitorLl = Utils.findRequiredViewAsType(source, R.id.homework_monitor_ll, "field 'homeworkMonitorLl'", LinearLayout.class);
    target.homeworkOperLl = Utils.findRequiredViewAsType(source, R.id.homework_oper_ll, "field 'homeworkOperLl'", LinearLayout.class);
    target.markCloseTv = Utils.findRequiredViewAsType(source, R.id.mark_close_tv, "field 'markCloseTv'", TextView.class);
    target.reopenCloseTv = Utils.findRequiredViewAsType(source, R.id.reopen_close_tv, "field 'reopenCloseTv'", TextView.class);
    target.homeworkMarkTv = Utils.findRequiredViewAsType(source, R.id.homework_mark_tv, "field 'homeworkMarkTv'", TextView.class);
    target.homeworkMarkIv = Utils.findRequiredViewAsType(source, R.id.homework_mark_iv, "field 'homeworkMarkIv'", ImageView.class);
    target.reopenIv = Utils.findRequiredViewAsType(source, R.id.reopen_iv, "field 'reopenIv'", ImageView.class);
    target.reopenTv = Utils.findRequiredViewAsType(source, R.id.reopen_tv, "field 'reopenTv'", TextView.class);
    target.homeworkMonitorIv = Utils.findRequiredViewAsType(source, R.id.homework_monitor_iv, "field 'homeworkMonitorIv'", ImageView.class);
    target.homeworkMonitorTv = Utils.findRequiredViewAsType(source, R.id.homework_monitor_tv, "field 'homeworkMonitorTv'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeworkAdapter.ViewHolder target = this.target;
    // Because target is set to null below, a second call lands here and throws
    // IllegalStateException instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is nulled before the fields, so even an interrupted clear still marks the binding as
    // released.
    this.target = null;

    // Clearing every field releases the holder's hold on the row's views. Any adapter code that
    // runs after unbind would then hit null fields.
    target.homeworkCourseTv = null;
    target.homeworkTypeTv = null;
    target.homeworkNameTv = null;
    target.homeworkTimeTv = null;
    target.homeworkOperArrowIv = null;
    target.homeworkContentLl = null;
    target.homeworkMarkV = null;
    target.homeworkMarkLl = null;
    target.homeworkReopenV = null;
    target.homeworkReopenLl = null;
    target.homeworkMonitorV = null;
    target.homeworkMonitorLl = null;
    target.homeworkOperLl = null;
    target.markCloseTv = null;
    target.reopenCloseTv = null;
    target.homeworkMarkTv = null;
    target.homeworkMarkIv = null;
    target.reopenIv = null;
    target.reopenTv = null;
    target.homeworkMonitorIv = null;
    target.homeworkMonitorTv = null;
  }
}
