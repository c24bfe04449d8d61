/*
 * Connects a StudentRecyclerAdapter.ViewHolder to the seven views of a student row. The
 * constructor looks each view up by id in the row and stores it in the holder, and unbind sets the
 * fields back to null. ButterKnife.bind in the holder's constructor finds this class by its name.
 */
package cn.selmemex.onlineexam.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selmemex.onlineexam.R;

public class StudentRecyclerAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets this to null, and that is how a second unbind is
   * detected.
   */
  private StudentRecyclerAdapter.ViewHolder target;

  public StudentRecyclerAdapter$ViewHolder_ViewBinding(StudentRecyclerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the row or names a view of another
    // type, so every body layout bound here must contain all seven ids.
    target.student_name = Utils.findRequiredViewAsType(source, R.id.student_name, "field 'student_name'", TextView.class);
    target.student_username = Utils.findRequiredViewAsType(source, R.id.student_username, "field 'student_username'", TextView.class);
    target.student_No = Utils.findRequiredViewAsType(source, R.id.student_No, "field 'student_No'", TextView.class);
    target.student_phone = Utils.findRequiredViewAsType(source, R.id.student_phone, "field 'student_phone'", TextView.class);
    target.reset_psw = Utils.findRequiredViewAsType(source, R.id.reset_psw, "field 'reset_psw'", TextView.class);
    target.modify = Utils.findRequiredViewAsType(source, R.id.modify, "field 'modify'", TextView.class);
    target.student_body_layout = Utils.findRequiredViewAsType(source, R.id.student_body_layout, "field 'student_body_layout'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    StudentRecyclerAdapter.ViewHolder target = this.target;
    // Calling unbind a second time fails here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.student_name = null;
    target.student_username = null;
    target.student_No = null;
    target.student_phone = null;
    target.reset_psw = null;
    target.modify = null;
    target.student_body_layout = null;
  }
}
