/*
 * Connects HomeworkReopenDialog's insTv field and its two button clicks to the dialog, and undoes
 * that in unbind. Both buttons call the same target.onClick, which tells them apart by view id.
 * The button views are kept so unbind can detach their listeners, and unbind may run only once.
 */
package cn.selmemex.onlineexam.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.selmemex.onlineexam.R;

public class HomeworkReopenDialog_ViewBinding implements Unbinder {
  private HomeworkReopenDialog target;

  private View cancelView;

  private View okView;

  public HomeworkReopenDialog_ViewBinding(HomeworkReopenDialog target) {
    // With no source view given, lookups search the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public HomeworkReopenDialog_ViewBinding(final HomeworkReopenDialog target, View source) {
    this.target = target;

    // Throws if ins_tv is missing or isn't a TextView; the quoted text names the field in that
    // error.
    target.insTv = Utils.findRequiredViewAsType(source, R.id.ins_tv, "field 'insTv'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onClick'");
    cancelView = view;
    // The debouncing listener ignores further clicks until the next main-thread frame, so a quick
    // double tap calls onClick only once.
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
    HomeworkReopenDialog target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.insTv = null;

    // Listeners are removed before the references are dropped, so the views no longer call the
    // dialog.
    cancelView.setOnClickListener(null);
    cancelView = null;
    okView.setOnClickListener(null);
    okView = null;
  }
}
