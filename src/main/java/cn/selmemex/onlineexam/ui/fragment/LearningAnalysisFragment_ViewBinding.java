/*
 * Connects the LearningAnalysisFragment layout to that fragment. List, refresh, progress and
 * filter views are looked up by id, type-checked and stored in its fields, and six views get
 * debounced click listeners. All six pass the clicked view to the same onViewClicked, so the
 * handler receives the source view with each click. unbind reverses the constructor once: it nulls
 * every field, then clears each listener through the references kept here, and a second call
 * throws.
 */
package cn.selmemex.onlineexam.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.selmemex.onlineexam.R;

import com.andview.refreshview.XRefreshView;

public class LearningAnalysisFragment_ViewBinding implements Unbinder {
  private LearningAnalysisFragment target;

  /**
   * One reference per clickable view. Four of them, the grade, course, exam type and filter
   * containers, have no field on the fragment, so these references are the only way unbind can
   * reach them.
   */
  private View unfindTvView;

  private View optionSelRlView;

  private View gradeLlView;

  private View courseLlView;

  private View examTypeLlView;

  private View filterLlView;

  public LearningAnalysisFragment_ViewBinding(final LearningAnalysisFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup raises an error naming the field if the id is absent from the layout or the view
    // has another type, so layout and fragment must agree.
    target.resultRv = Utils.findRequiredViewAsType(source, R.id.result_rv, "field 'resultRv'", RecyclerView.class);
    target.xrefreshview = Utils.findRequiredViewAsType(source, R.id.xrefreshview, "field 'xrefreshview'", XRefreshView.class);
    target.moreBar = Utils.findRequiredViewAsType(source, R.id.more_bar, "field 'moreBar'", ProgressBar.class);
    target.loadBar = Utils.findRequiredViewAsType(source, R.id.load_bar, "field 'loadBar'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.unfind_tv, "field 'unfindTv' and method 'onViewClicked'");
    target.unfindTv = Utils.castView(view, R.id.unfind_tv, "field 'unfindTv'", TextView.class);
    unfindTvView = view;
    // The debouncing listener drops taps that follow each other too quickly, so a double tap
    // reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.unfindSrl = Utils.findRequiredViewAsType(source, R.id.unfind_srl, "field 'unfindSrl'", SwipeRefreshLayout.class);
    target.gradeTv = Utils.findRequiredViewAsType(source, R.id.grade_tv, "field 'gradeTv'", TextView.class);
    target.gradeIv = Utils.findRequiredViewAsType(source, R.id.grade_iv, "field 'gradeIv'", ImageView.class);
    target.courseTv = Utils.findRequiredViewAsType(source, R.id.course_tv, "field 'courseTv'", TextView.class);
    target.courseIv = Utils.findRequiredViewAsType(source, R.id.course_iv, "field 'courseIv'", ImageView.class);
    target.examTypeTv = Utils.findRequiredViewAsType(source, R.id.exam_type_tv, "field 'examTypeTv'", TextView.class);
    target.examTypeIv = Utils.findRequiredViewAsType(source, R.id.exam_type_iv, "field 'examTypeIv'", ImageView.class);
    target.gradeRv = Utils.findRequiredViewAsType(source, R.id.grade_rv, "field 'gradeRv'", RecyclerView.class);
    target.courseRv = Utils.findRequiredViewAsType(source, R.id.course_rv, "field 'courseRv'", RecyclerView.class);
    target.examTypeRv = Utils.findRequiredViewAsType(source, R.id.exam_type_rv, "field 'examTypeRv'", RecyclerView.class);
    // The option selection container is both a fragment field and a click source; its cast is
    // checked against RelativeLayout.
    view = Utils.findRequiredView(source, R.id.option_sel_rl, "field 'optionSelRl' and method 'onViewClicked'");
    target.optionSelRl = Utils.castView(view, R.id.option_sel_rl, "field 'optionSelRl'", RelativeLayout.class);
    optionSelRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.contentRl = Utils.findRequiredViewAsType(source, R.id.content_rl, "field 'contentRl'", RelativeLayout.class);
    // From here on the views are click-only: the description names only the method, and each view
    // is kept just so unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.grade_ll, "method 'onViewClicked'");
    gradeLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.course_ll, "method 'onViewClicked'");
    courseLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.exam_type_ll, "method 'onViewClicked'");
    examTypeLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.filter_ll, "method 'onViewClicked'");
    filterLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LearningAnalysisFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.resultRv = null;
    target.xrefreshview = null;
    target.moreBar = null;
    target.loadBar = null;
    target.unfindTv = null;
    target.unfindSrl = null;
    target.gradeTv = null;
    target.gradeIv = null;
    target.courseTv = null;
    target.courseIv = null;
    target.examTypeTv = null;
    target.examTypeIv = null;
    target.gradeRv = null;
    target.courseRv = null;
    target.examTypeRv = null;
    target.optionSelRl = null;
    target.contentRl = null;

    // Listeners are cleared through the kept references rather than the fragment's fields, which
    // are already null at this point.
    unfindTvView.setOnClickListener(null);
    unfindTvView = null;
    optionSelRlView.setOnClickListener(null);
    optionSelRlView = null;
    gradeLlView.setOnClickListener(null);
    gradeLlView = null;
    courseLlView.setOnClickListener(null);
    courseLlView = null;
    examTypeLlView.setOnClickListener(null);
    examTypeLlView = null;
    filterLlView.setOnClickListener(null);
    filterLlView = null;
  }
}
