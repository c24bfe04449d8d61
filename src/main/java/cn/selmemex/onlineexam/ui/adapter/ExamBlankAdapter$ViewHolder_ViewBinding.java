/*
 * Binds the one text view of ExamBlankAdapter.ViewHolder from an item layout and lets that binding
 * be cleared once. The constructor fills the field, and unbind nulls it again.
 */
package cn.selmemex.onlineexam.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selmemex.onlineexam.R;

public class ExamBlankAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ExamBlankAdapter.ViewHolder target;

  public ExamBlankAdapter$ViewHolder_ViewBinding(ExamBlankAdapter.ViewHolder target, View source) {
    this.target = target;

    // Fails with an exception naming blankContentTv if the layout lacks blank_content_tv or that
    // view is not a TextView.
    target.blankContentTv = Utils.findRequiredViewAsType(source, R.id.blank_content_tv, "field 'blankContentTv'", TextView.class);
  }

  @Override
  public void unbind() {
    ExamBlankAdapter.ViewHolder target = this.target;
    // A second unbind call ends here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.blankContentTv = null;
  }
}
