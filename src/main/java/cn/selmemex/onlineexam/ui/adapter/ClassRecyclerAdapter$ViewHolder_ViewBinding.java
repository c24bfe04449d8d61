/*
 * Wires the view fields of a class-list row holder to the views found by id in its row layout, and
 * clears them again on unbind. Each lookup is required, so a layout missing one of these ids, or
 * holding the wrong view class, fails when the binding is built rather than later when a field is
 * used.
 */
package cn.selmemex.onlineexam.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selmemex.onlineexam.R;

public class ClassRecyclerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ClassRecyclerAdapter.ViewHolder target;

  public ClassRecyclerAdapter$ViewHolder_ViewBinding(ClassRecyclerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.class_name = Utils.findRequiredViewAsType(source, R.id.class_name, "field 'class_name'", TextView.class);
    target.headTeacherName = Utils.findRequiredViewAsType(source, R.id.headTeacherName, "field 'headTeacherName'", TextView.class);
    target.stuCount = Utils.findRequiredViewAsType(source, R.id.stuCount, "field 'stuCount'", TextView.class);
    target.blank_view = Utils.findRequiredView(source, R.id.blank_view, "field 'blank_view'");
    target.courseTeacherCount = Utils.findRequiredViewAsType(source, R.id.courseTeacherCount, "field 'courseTeacherCount'", TextView.class);
  }

  @Override
  public void unbind() {
    ClassRecyclerAdapter.ViewHolder target = this.target;
    // unbind may run only once: the first call sets target to null below, so a second call finds
    // null here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.class_name = null;
    target.headTeacherName = null;
    target.stuCount = null;
    target.blank_view = null;
    target.courseTeacherCount = null;
  }
}
