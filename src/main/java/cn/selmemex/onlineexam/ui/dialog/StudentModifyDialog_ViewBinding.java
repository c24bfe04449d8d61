/*
 * Connects a StudentModifyDialog to its views. The constructor looks up the three input fields and
 * routes clicks on the cancel and OK views to the dialog's onClick, and unbind reverses all of it.
 * Each lookup is required, so the layout must already be set on the window when binding runs.
 */
package cn.selmemex.onlineexam.ui.dialog;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.selmemex.onlineexam.R;

public class StudentModifyDialog_ViewBinding implements Unbinder {
  private StudentModifyDialog target;

  private View cancelView;
  private View okView;

  public StudentModifyDialog_ViewBinding(StudentModifyDialog target) {
    // The window's decor view holds the content set by setContentView, so this overload works only
    // after the layout is in place.
    this(target, target.getWindow().getDecorView());
  }

  public StudentModifyDialog_ViewBinding(final StudentModifyDialog target, View source) {
    this.target = target;

    View view;
    target.new_name = Utils.findRequiredViewAsType(source, R.id.new_name, "field 'new_name'", EditText.class);
    target.new_No = Utils.findRequiredViewAsType(source, R.id.new_No, "field 'new_No'", EditText.class);
    target.new_phone = Utils.findRequiredViewAsType(source, R.id.new_phone, "field 'new_phone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ok, "method 'onClick'");
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StudentModifyDialog target = this.target;
    // Unbinding twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.new_name = null;
    target.new_No = null;
    target.new_phone = null;

    // Removing the click listeners stops later taps from reaching a dialog whose fields are now
    // null.
    cancelView.setOnClickListener(null);
    cancelView = null;
    okView.setOnClickListener(null);
    okView = null;
  }
}
