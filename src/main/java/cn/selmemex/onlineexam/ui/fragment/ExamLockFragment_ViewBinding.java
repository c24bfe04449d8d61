/*
 * Binds the six views of the exam lock layout to ExamLockFragment's fields and routes debounced
 * clicks on the enter text to its no-argument onViewClicked. unbind, allowed once, nulls those
 * fields and detaches the listener.
 */
package cn.selmemex.onlineexam.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.selmemex.onlineexam.R;

public class ExamLockFragment_ViewBinding implements Unbinder {
  private ExamLockFragment target;

  /**
   * Holds the enter view itself so unbind can remove its listener after the field is cleared.
   */
  private View examEnterTvView;

  public ExamLockFragment_ViewBinding(final ExamLockFragment target, View source) {
    this.target = target;

    View view;
    target.examLockLogoIv = Utils.findRequiredViewAsType(source, R.id.exam_lock_logo_iv, "field 'examLockLogoIv'", ImageView.class);
    target.examInsTv = Utils.findRequiredViewAsType(source, R.id.exam_ins_tv, "field 'examInsTv'", TextView.class);
    target.examTimeTv = Utils.findRequiredViewAsType(source, R.id.exam_time_tv, "field 'examTimeTv'", TextView.class);
    target.examLockRl = Utils.findRequiredViewAsType(source, R.id.exam_lock_rl, "field 'examLockRl'", LinearLayout.class);
    // The divider is fetched as a plain View, so no type check applies to it.
    target.examLineV = Utils.findRequiredView(source, R.id.exam_line_v, "field 'examLineV'");
    view = Utils.findRequiredView(source, R.id.exam_enter_tv, "field 'examEnterTv' and method 'onViewClicked'");
    target.examEnterTv = Utils.castView(view, R.id.exam_enter_tv, "field 'examEnterTv'", TextView.class);
    examEnterTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The fragment's handler takes no argument, so the clicked view is dropped here.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ExamLockFragment target = this.target;
    // Calling unbind a second time throws because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.examLockLogoIv = null;
    target.examInsTv = null;
    target.examTimeTv = null;
    target.examLockRl = null;
    target.examLineV = null;
    target.examEnterTv = null;

    examEnterTvView.setOnClickListener(null);
    examEnterTvView = null;
  }
}
