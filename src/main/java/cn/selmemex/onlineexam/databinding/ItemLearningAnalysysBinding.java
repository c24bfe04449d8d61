/*
 * Wraps the item_learning_analysys layout, a linear-layout row holding twenty-nine named children:
 * image views, text views, nested linear layouts and plain views. inflate builds the tree and
 * hands it to bind. bind finds every child by id in a fixed order and stops at the first one
 * absent, throwing with that id's resource name. A successful bind passes all the views to the
 * private constructor, which stores them in public final fields that callers read directly.
 */
package cn.selmemex.onlineexam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.selmemex.onlineexam.R;

public final class ItemLearningAnalysysBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView analyClassIv;

  /**
   * Held as a plain View, so bind does no cast for it and accepts any widget type with this id.
   * The same holds for analyLineV, recommendClassLineV and recommendSchoolLineV.
   */
  @NonNull
  public final View analyClassLineV;

  @NonNull
  public final LinearLayout analyClassLl;

  @NonNull
  public final TextView analyClassTv;

  @NonNull
  public final View analyLineV;

  @NonNull
  public final LinearLayout analyOperLl;

  @NonNull
  public final ImageView analySchoolIv;

  @NonNull
  public final LinearLayout analySchoolLl;

  @NonNull
  public final TextView analySchoolTv;

  @NonNull
  public final LinearLayout infoLl;

  @NonNull
  public final ImageView moreImg;

  @NonNull
  public final TextView notPublishedTv;

  @NonNull
  public final ImageView publishedLogoIv;

  @NonNull
  public final ImageView recommendClassIv;

  @NonNull
  public final View recommendClassLineV;

  @NonNull
  public final LinearLayout recommendClassLl;

  @NonNull
  public final TextView recommendClassTv;

  @NonNull
  public final ImageView recommendSchoolIv;

  @NonNull
  public final View recommendSchoolLineV;

  @NonNull
  public final LinearLayout recommendSchoolLl;

  @NonNull
  public final TextView recommendSchoolTv;

  @NonNull
  public final TextView taskCompleteTv;

  @NonNull
  public final TextView taskCountSplitTv;

  @NonNull
  public final TextView taskProgressTv;

  @NonNull
  public final TextView taskSubjectTv;

  @NonNull
  public final TextView taskTimeTv;

  @NonNull
  public final TextView taskTitleTv;

  @NonNull
  public final TextView taskTotalTv;

  @NonNull
  public final TextView taskTypeTv;

  /**
   * Private, so instances come only from bind. Its parameters run in the same order as the
   * arguments bind passes. Since many share a type, swapping two would still compile but would
   * wire the wrong views.
   */
  private ItemLearningAnalysysBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView analyClassIv, @NonNull View analyClassLineV,
      @NonNull LinearLayout analyClassLl, @NonNull TextView analyClassTv, @NonNull View analyLineV,
      @NonNull LinearLayout analyOperLl, @NonNull ImageView analySchoolIv,
      @NonNull LinearLayout analySchoolLl, @NonNull TextView analySchoolTv,
      @NonNull LinearLayout infoLl, @NonNull ImageView moreImg, @NonNull TextView notPublishedTv,
      @NonNull ImageView publishedLogoIv, @NonNull ImageView recommendClassIv,
      @NonNull View recommendClassLineV, @NonNull LinearLayout recommendClassLl,
      @NonNull TextView recommendClassTv, @NonNull ImageView recommendSchoolIv,
      @NonNull View recommendSchoolLineV, @NonNull LinearLayout recommendSchoolLl,
      @NonNull TextView recommendSchoolTv, @NonNull TextView taskCompleteTv,
      @NonNull TextView taskCountSplitTv, @NonNull TextView taskProgressTv,
      @NonNull TextView taskSubjectTv, @NonNull TextView taskTimeTv, @NonNull TextView taskTitleTv,
      @NonNull TextView taskTotalTv, @NonNull TextView taskTypeTv) {
    // Only assigns; the constructor checks nothing and relies on bind having rejected any null
    // view first.
    this.rootView = rootView;
    this.analyClassIv = analyClassIv;
    this.analyClassLineV = analyClassLineV;
    this.analyClassLl = analyClassLl;
    this.analyClassTv = analyClassTv;
    this.analyLineV = analyLineV;
    this.analyOperLl = analyOperLl;
    this.analySchoolIv = analySchoolIv;
    this.analySchoolLl = analySchoolLl;
    this.analySchoolTv = analySchoolTv;
    this.infoLl = infoLl;
    this.moreImg = moreImg;
    this.notPublishedTv = notPublishedTv;
    this.publishedLogoIv = publishedLogoIv;
    this.recommendClassIv = recommendClassIv;
    this.recommendClassLineV = recommendClassLineV;
    this.recommendClassLl = recommendClassLl;
    this.recommendClassTv = recommendClassTv;
    this.recommendSchoolIv = recommendSchoolIv;
    this.recommendSchoolLineV = recommendSchoolLineV;
    this.recommendSchoolLl = recommendSchoolLl;
    this.recommendSchoolTv = recommendSchoolTv;
    this.taskCompleteTv = taskCompleteTv;
    this.taskCountSplitTv = taskCountSplitTv;
    this.taskProgressTv = taskProgressTv;
    this.taskSubjectTv = taskSubjectTv;
    this.taskTimeTv = taskTimeTv;
    this.taskTitleTv = taskTitleTv;
    this.taskTotalTv = taskTotalTv;
    this.taskTypeTv = taskTypeTv;
  }

  /**
   * Returns the root linear layout that bind received, the view to add to a parent for display.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout parameters set on the root in the resource are ignored.
   */
  @NonNull
  public static ItemLearningAnalysysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLearningAnalysysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing false lets the inflater build layout parameters suited to that
    // parent without attaching. Attaching is then done by hand below.
    View root = inflater.inflate(R.layout.item_learning_analysys, parent, false);
    if (attachToParent) {
      // Needs a non-null parent, because this branch calls addView on it; attachToParent true with
      // a null parent fails here.
      parent.addView(root);
    }
    // bind runs the same way on a detached or a newly attached root, since it only searches within
    // root.
    return bind(root);
  }

  /**
   * Succeeds only if all twenty-nine ids resolve inside rootView. Each typed lookup casts its
   * result, so a view found under an id but of another class throws ClassCastException instead of
   * the missing-view error.
   */
  @NonNull
  public static ItemLearningAnalysysBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break out of this labeled block skips the return and lands on the throw below, with id
    // left at the lookup that failed.
    missingId: {
      id = R.id.analy_class_iv;
      // Lookups run in the order written. If both analy_class_iv and task_type_tv were absent,
      // only analy_class_iv would be named, since the first null stops the search.
      ImageView analyClassIv = (ImageView) rootView.findViewById(id);
      if (analyClassIv == null) {
        break missingId;
      }

      id = R.id.analy_class_line_v;
      // No cast on plain View lookups, so only absence can fail this step.
      View analyClassLineV = rootView.findViewById(id);
      if (analyClassLineV == null) {
        break missingId;
      }

      id = R.id.analy_class_ll;
      LinearLayout analyClassLl = (LinearLayout) rootView.findViewById(id);
      if (analyClassLl == null) {
        break missingId;
      }

      id = R.id.analy_class_tv;
      TextView analyClassTv = (TextView) rootView.findViewById(id);
      if (analyClassTv == null) {
        break missingId;
      }

      id = R.id.analy_line_v;
      View analyLineV = rootView.findViewById(id);
      if (analyLineV == null) {
        break missingId;
      }

      id = R.id.analy_oper_ll;
      LinearLayout analyOperLl = (LinearLayout) rootView.findViewById(id);
      if (analyOperLl == null) {
        break missingId;
      }

      id = R.id.analy_school_iv;
      ImageView analySchoolIv = (ImageView) rootView.findViewById(id);
      if (analySchoolIv == null) {
        break missingId;
      }

      id = R.id.analy_school_ll;
      LinearLayout analySchoolLl = (LinearLayout) rootView.findViewById(id);
      if (analySchoolLl == null) {
        break missingId;
      }

      id = R.id.analy_school_tv;
      TextView analySchoolTv = (TextView) rootView.findViewById(id);
      if (analySchoolTv == null) {
        break missingId;
      }

      id = R.id.info_ll;
      // infoLl is looked up like any other child. findViewById searches the whole subtree, so
      // nested views are found, not only direct children.
      LinearLayout infoLl = (LinearLayout) rootView.findViewById(id);
      if (infoLl == null) {
        break missingId;
      }

      id = R.id.more_img;
      ImageView moreImg = (ImageView) rootView.findViewById(id);
      if (moreImg == null) {
        break missingId;
      }

      id = R.id.not_published_tv;
      TextView notPublishedTv = (TextView) rootView.findViewById(id);
      if (notPublishedTv == null) {
        break missingId;
      }

      id = R.id.published_logo_iv;
      ImageView publishedLogoIv = (ImageView) rootView.findViewById(id);
      if (publishedLogoIv == null) {
        break missingId;
      }

      id = R.id.recommend_class_iv;
      ImageView recommendClassIv = (ImageView) rootView.findViewById(id);
      if (recommendClassIv == null) {
        break missingId;
      }

      id = R.id.recommend_class_line_v;
      View recommendClassLineV = rootView.findViewById(id);
      if (recommendClassLineV == null) {
        break missingId;
      }

      id = R.id.recommend_class_ll;
      LinearLayout recommendClassLl = (LinearLayout) rootView.findViewById(id);
      if (recommendClassLl == null) {
        break missingId;
      }

      id = R.id.recommend_class_tv;
      TextView recommendClassTv = (TextView) rootView.findViewById(id);
      if (recommendClassTv == null) {
        break missingId;
      }

      id = R.id.recommend_school_iv;
      ImageView recommendSchoolIv = (ImageView) rootView.findViewById(id);
      if (recommendSchoolIv == null) {
        break missingId;
      }

      id = R.id.recommend_school_line_v;
      View recommendSchoolLineV = rootView.findViewById(id);
      if (recommendSchoolLineV == null) {
        break missingId;
      }

      id = R.id.recommend_school_ll;
      LinearLayout recommendSchoolLl = (LinearLayout) rootView.findViewById(id);
      if (recommendSchoolLl == null) {
        break missingId;
      }

      id = R.id.recommend_school_tv;
      TextView recommendSchoolTv = (TextView) rootView.findViewById(id);
      if (recommendSchoolTv == null) {
        break missingId;
      }

      id = R.id.task_complete_tv;
      TextView taskCompleteTv = (TextView) rootView.findViewById(id);
      if (taskCompleteTv == null) {
        break missingId;
      }

      id = R.id.task_count_split_tv;
      TextView taskCountSplitTv = (TextView) rootView.findViewById(id);
      if (taskCountSplitTv == null) {
        break missingId;
      }

      id = R.id.task_progress_tv;
      TextView taskProgressTv = (TextView) rootView.findViewById(id);
      if (taskProgressTv == null) {
        break missingId;
      }

      id = R.id.task_subject_tv;
      TextView taskSubjectTv = (TextView) rootView.findViewById(id);
      if (taskSubjectTv == null) {
        break missingId;
      }

      id = R.id.task_time_tv;
      TextView taskTimeTv = (TextView) rootView.findViewById(id);
      if (taskTimeTv == null) {
        break missingId;
      }

      id = R.id.task_title_tv;
      TextView taskTitleTv = (TextView) rootView.findViewById(id);
      if (taskTitleTv == null) {
        break missingId;
      }

      id = R.id.task_total_tv;
      TextView taskTotalTv = (TextView) rootView.findViewById(id);
      if (taskTotalTv == null) {
        break missingId;
      }

      id = R.id.task_type_tv;
      // This is the last lookup. Passing it means every field set below is non-null, matching the
      // NonNull annotations on the fields.
      TextView taskTypeTv = (TextView) rootView.findViewById(id);
      if (taskTypeTv == null) {
        break missingId;
      }

      // The root is cast without a lookup, so a root that is not a LinearLayout throws
      // ClassCastException only here, after every child has been found.
      return new ItemLearningAnalysysBinding((LinearLayout) rootView, analyClassIv,
          analyClassLineV, analyClassLl, analyClassTv, analyLineV, analyOperLl, analySchoolIv,
          analySchoolLl, analySchoolTv, infoLl, moreImg, notPublishedTv, publishedLogoIv,
          recommendClassIv, recommendClassLineV, recommendClassLl, recommendClassTv,
          recommendSchoolIv, recommendSchoolLineV, recommendSchoolLl, recommendSchoolTv,
          taskCompleteTv, taskCountSplitTv, taskProgressTv, taskSubjectTv, taskTimeTv, taskTitleTv,
          taskTotalTv, taskTypeTv);
    }
    // Turns the integer id of the failed lookup into its resource name, for example one ending in
    // task_title_tv when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is returned on this path, so a caller never receives a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
