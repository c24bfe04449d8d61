/*
 * Connects a list row's ViewHolder fields to the views inside its inflated layout, and later
 * detaches them. The constructor looks up each view by its resource id and writes it into the
 * matching holder field. unbind() reverses this by nulling every field. The class keeps the holder
 * between the two calls, so unbind() must follow construction and may run only once.
 */
package cn.selmemex.onlineexam.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selmemex.onlineexam.R;

/**
 * Implements ButterKnife's Unbinder so the caller can release all of the holder's views through a
 * single unbind() call.
 */
public class LearningAnalysisAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields this binding fills. unbind() sets it to null, and that null is how a
   * later call detects that the bindings were already cleared.
   */
  private LearningAnalysisAdapter.ViewHolder target;

  /**
   * Runs when ButterKnife.bind is called on a holder built for a real item. source is that row's
   * root view, and each id below is searched for under it.
   */
  public LearningAnalysisAdapter$ViewHolder_ViewBinding(LearningAnalysisAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup finds the view by id under source and casts it to the given class. The quoted
    // field name is used only in the error raised when the id is missing or the view has another
    // type, so a layout lacking any of these ids fails at bind time rather than later.
    target.taskTypeTv = Utils.findRequiredViewAsType(source, R.id.task_type_tv, "field 'taskTypeTv'", TextView.class);
    target.taskTitleTv = Utils.findRequiredViewAsType(source, R.id.task_title_tv, "field 'taskTitleTv'", TextView.class);
    target.taskTimeTv = Utils.findRequiredViewAsType(source, R.id.task_time_tv, "field 'taskTimeTv'", TextView.class);
    target.taskSubjectTv = Utils.findRequiredViewAsType(source, R.id.task_subject_tv, "field 'taskSubjectTv'", TextView.class);
    target.taskProgressTv = Utils.findRequiredViewAsType(source, R.id.task_progress_tv, "field 'taskProgressTv'", TextView.class);
    target.taskCompleteTv = Utils.findRequiredViewAsType(source, R.id.task_complete_tv, "field 'taskCompleteTv'", TextView.class);
    target.taskTotalTv = Utils.findRequiredViewAsType(source, R.id.task_total_tv, "field 'taskTotalTv'", TextView.class);
    target.taskCountSplitTv = Utils.findRequiredViewAsType(source, R.id.task_count_split_tv, "field 'taskCountSplitTv'", TextView.class);
    target.publishedLogoIv = Utils.findRequiredViewAsType(source, R.id.published_logo_iv, "field 'publishedLogoIv'", ImageView.class);
    target.notPublishedTv = Utils.findRequiredViewAsType(source, R.id.not_published_tv, "field 'notPublishedTv'", TextView.class);
    target.moreImg = Utils.findRequiredViewAsType(source, R.id.more_img, "field 'moreImg'", ImageView.class);
    target.recommendSchoolIv = Utils.findRequiredViewAsType(source, R.id.recommend_school_iv, "field 'recommendSchoolIv'", ImageView.class);
    target.recommendSchoolTv = Utils.findRequiredViewAsType(source, R.id.recommend_school_tv, "field 'recommendSchoolTv'", TextView.class);
    target.recommendSchoolLl = Utils.findRequiredViewAsType(source, R.id.recommend_school_ll, "field 'recommendSchoolLl'", LinearLayout.class);
    target.recommendClassIv = Utils.findRequiredViewAsType(source, R.id.recommend_class_iv, "field 'recommendClassIv'", ImageView.class);
    target.recommendClassTv = Utils.findRequiredViewAsType(source, R.id.recommend_class_tv, "field 'recommendClassTv'", TextView.class);
    target.recommendClassLl = Utils.findRequiredViewAsType(source, R.id.recommend_class_ll, "field 'recommendClassLl'", LinearLayout.class);
    target.analyClassIv = Utils.findRequiredViewAsType(source, R.id.analy_class_iv, "field 'analyClassIv'", ImageView.class);
    target.analyClassTv = Utils.findRequiredViewAsType(source, R.id.analy_class_tv, "field 'analyClassTv'", TextView.class);
    target.analyClassLl = Utils.findRequiredViewAsType(source, R.id.analy_class_ll, "field 'analyClassLl'", LinearLayout.class);
    target.analySchoolIv = Utils.findRequiredViewAsType(source, R.id.analy_school_iv, "field 'analySchoolIv'", ImageView.class);
    target.analySchoolTv = Utils.findRequiredViewAsType(source, R.id.analy_school_tv, "field 'analySchoolTv'", TextView.class);
    target.analySchoolLl = Utils.findRequiredViewAsType(source, R.id.analy_school_ll, "field 'analySchoolLl'", LinearLayout.class);
    target.analyOperLl = Utils.findRequiredViewAsType(source, R.id.analy_oper_ll, "field 'analyOperLl'", LinearLayout.class);
    // The three divider lines are plain Views, so they are found without a type cast.
    target.recommendSchoolLineV = Utils.findRequiredView(source, R.id.recommend_school_line_v, "field 'recommendSchoolLineV'");
    target.recommendClassLineV = Utils.findRequiredView(source, R.id.recommend_class_line_v, "field 'recommendClassLineV'");
    target.analyClassLineV = Utils.findRequiredView(source, R.id.analy_class_line_v, "field 'analyClassLineV'");
  }

  @Override
  public void unbind() {
    // Copies the holder into a local before clearing the field, so the nulling below still has a
    // reference to work on.
    LearningAnalysisAdapter.ViewHolder target = this.target;
    // A second unbind() finds the field already null and throws, so each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the row views, and any later use of
    // these fields sees null.
    target.taskTypeTv = null;
    target.taskTitleTv = null;
    target.taskTimeTv = null;
    target.taskSubjectTv = null;
    target.taskProgressTv = null;
    target.taskCompleteTv = null;
    target.taskTotalTv = null;
    target.taskCountSplitTv = null;
    target.publishedLogoIv = null;
    target.notPublishedTv = null;
    target.moreImg = null;
    target.recommendSchoolIv = null;
    target.recommendSchoolTv = null;
    target.recommendSchoolLl = null;
    target.recommendClassIv = null;
    target.recommendClassTv = null;
    target.recommendClassLl = null;
    target.analyClassIv = null;
    target.analyClassTv = null;
    target.analyClassLl = null;
    target.analySchoolIv = null;
    target.analySchoolTv = null;
    target.analySchoolLl = null;
    target.analyOperLl = null;
    target.recommendSchoolLineV = null;
    target.recommendClassLineV = null;
    target.analyClassLineV = null;
  }
}
