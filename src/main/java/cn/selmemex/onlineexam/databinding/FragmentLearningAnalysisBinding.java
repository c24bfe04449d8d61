/*
 * Gives typed access to the views of R.layout.fragment_learning_analysis, all found under a
 * RelativeLayout root. The one-argument inflate calls the three-argument inflate, which inflates
 * the layout and hands the result to bind. bind can also be called directly on a view that is
 * already inflated. It looks up 25 ids in a fixed order and stops at the first one it cannot find,
 * so an instance exists only when every view was found. Its public final fields are set once in
 * the private constructor and never change.
 */
package cn.selmemex.onlineexam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import cn.selmemex.onlineexam.R;

import com.andview.refreshview.XRefreshView;

/**
 * A view binding for the R.layout.fragment_learning_analysis layout file. This class holds
 * references to the views in that layout.
 */
public final class FragmentLearningAnalysisBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and exposed only through getRoot. The cast in bind is what
   * guarantees it is a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field is assigned once by the constructor. Its value comes from a lookup in
   * bind that has already rejected null, which is why every field can be marked NonNull.
   */
  @NonNull
  public final RelativeLayout contentRl;

  /**
   * The course, examType and grade groups each have an ImageView, a LinearLayout, a RecyclerView
   * and a TextView. The filter group has the same set except the RecyclerView.
   */
  @NonNull
  public final ImageView courseIv;

  @NonNull
  public final LinearLayout courseLl;

  @NonNull
  public final RecyclerView courseRv;

  @NonNull
  public final TextView courseTv;

  @NonNull
  public final ImageView examTypeIv;

  @NonNull
  public final LinearLayout examTypeLl;

  @NonNull
  public final RecyclerView examTypeRv;

  @NonNull
  public final TextView examTypeTv;

  @NonNull
  public final ImageView filterIv;

  @NonNull
  public final LinearLayout filterLl;

  @NonNull
  public final TextView filterTv;

  @NonNull
  public final ImageView gradeIv;

  @NonNull
  public final LinearLayout gradeLl;

  @NonNull
  public final RecyclerView gradeRv;

  @NonNull
  public final TextView gradeTv;

  @NonNull
  public final LinearLayout loadBar;

  @NonNull
  public final ProgressBar moreBar;

  @NonNull
  public final RelativeLayout optionSelRl;

  @NonNull
  public final RecyclerView resultRv;

  @NonNull
  public final LinearLayout selLl;

  @NonNull
  public final LinearLayout unfindLl;

  @NonNull
  public final SwipeRefreshLayout unfindSrl;

  @NonNull
  public final TextView unfindTv;

  /**
   * XRefreshView comes from the com.andview.refreshview library, unlike the AndroidX
   * SwipeRefreshLayout held in unfindSrl. bind looks up both the same way.
   */
  @NonNull
  public final XRefreshView xrefreshview;

  /**
   * Private, so instances come only from bind, which checks every argument for null first. The
   * arguments follow the same order as the lookups in bind.
   */
  private FragmentLearningAnalysisBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentRl, @NonNull ImageView courseIv,
      @NonNull LinearLayout courseLl, @NonNull RecyclerView courseRv, @NonNull TextView courseTv,
      @NonNull ImageView examTypeIv, @NonNull LinearLayout examTypeLl,
      @NonNull RecyclerView examTypeRv, @NonNull TextView examTypeTv, @NonNull ImageView filterIv,
      @NonNull LinearLayout filterLl, @NonNull TextView filterTv, @NonNull ImageView gradeIv,
      @NonNull LinearLayout gradeLl, @NonNull RecyclerView gradeRv, @NonNull TextView gradeTv,
      @NonNull LinearLayout loadBar, @NonNull ProgressBar moreBar,
      @NonNull RelativeLayout optionSelRl, @NonNull RecyclerView resultRv,
      @NonNull LinearLayout selLl, @NonNull LinearLayout unfindLl,
      @NonNull SwipeRefreshLayout unfindSrl, @NonNull TextView unfindTv,
      @NonNull XRefreshView xrefreshview) {
    this.rootView = rootView;
    this.contentRl = contentRl;
    this.courseIv = courseIv;
    this.courseLl = courseLl;
    this.courseRv = courseRv;
    this.courseTv = courseTv;
    this.examTypeIv = examTypeIv;
    this.examTypeLl = examTypeLl;
    this.examTypeRv = examTypeRv;
    this.examTypeTv = examTypeTv;
    this.filterIv = filterIv;
    this.filterLl = filterLl;
    this.filterTv = filterTv;
    this.gradeIv = gradeIv;
    this.gradeLl = gradeLl;
    this.gradeRv = gradeRv;
    this.gradeTv = gradeTv;
    this.loadBar = loadBar;
    this.moreBar = moreBar;
    this.optionSelRl = optionSelRl;
    this.resultRv = resultRv;
    this.selLl = selLl;
    this.unfindLl = unfindLl;
    this.unfindSrl = unfindSrl;
    this.unfindTv = unfindTv;
    this.xrefreshview = xrefreshview;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached. The caller must add getRoot to a view tree itself.
   */
  @NonNull
  public static FragmentLearningAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent to LayoutInflater.inflate lets it build layout params suited to that parent,
   * while the false flag stops it from attaching the view. Attaching is done separately by
   * addView. When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static FragmentLearningAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_learning_analysis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so the views it finds are the same objects that now sit in the
    // parent.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the ids below, not only one from inflate. The root
   * itself must be a RelativeLayout, or the final cast throws ClassCastException.
   */
  @NonNull
  public static FragmentLearningAnalysisBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // Breaking out of this labelled block skips the return and falls through to the error path,
    // with id still holding the lookup that failed. Example: if content_rl, course_iv and
    // course_ll are found but course_rv is not, the break happens with id equal to R.id.course_rv
    // and the message names course_rv. Lookups after it are never tried, so only the first missing
    // id is reported.
    missingId: {
      id = R.id.content_rl;
      RelativeLayout contentRl = rootView.findViewById(R.id.content_rl);
      if (contentRl == null) {
        break missingId;
      }

      id = R.id.course_iv;
      ImageView courseIv = rootView.findViewById(R.id.course_iv);
      if (courseIv == null) {
        break missingId;
      }

      id = R.id.course_ll;
      LinearLayout courseLl = rootView.findViewById(R.id.course_ll);
      if (courseLl == null) {
        break missingId;
      }

      id = R.id.course_rv;
      RecyclerView courseRv = rootView.findViewById(R.id.course_rv);
      if (courseRv == null) {
        break missingId;
      }

      id = R.id.course_tv;
      TextView courseTv = rootView.findViewById(R.id.course_tv);
      if (courseTv == null) {
        break missingId;
      }

      id = R.id.exam_type_iv;
      ImageView examTypeIv = rootView.findViewById(R.id.exam_type_iv);
      if (examTypeIv == null) {
        break missingId;
      }

      id = R.id.exam_type_ll;
      LinearLayout examTypeLl = rootView.findViewById(R.id.exam_type_ll);
      if (examTypeLl == null) {
        break missingId;
      }

      id = R.id.exam_type_rv;
      RecyclerView examTypeRv = rootView.findViewById(R.id.exam_type_rv);
      if (examTypeRv == null) {
        break missingId;
      }

      id = R.id.exam_type_tv;
      TextView examTypeTv = rootView.findViewById(R.id.exam_type_tv);
      if (examTypeTv == null) {
        break missingId;
      }

      id = R.id.filter_iv;
      ImageView filterIv = rootView.findViewById(R.id.filter_iv);
      if (filterIv == null) {
        break missingId;
      }

      id = R.id.filter_ll;
      LinearLayout filterLl = rootView.findViewById(R.id.filter_ll);
      if (filterLl == null) {
        break missingId;
      }

      id = R.id.filter_tv;
      TextView filterTv = rootView.findViewById(R.id.filter_tv);
      if (filterTv == null) {
        break missingId;
      }

      id = R.id.grade_iv;
      ImageView gradeIv = rootView.findViewById(R.id.grade_iv);
      if (gradeIv == null) {
        break missingId;
      }

      id = R.id.grade_ll;
      LinearLayout gradeLl = rootView.findViewById(R.id.grade_ll);
      if (gradeLl == null) {
        break missingId;
      }

      id = R.id.grade_rv;
      RecyclerView gradeRv = rootView.findViewById(R.id.grade_rv);
      if (gradeRv == null) {
        break missingId;
      }

      id = R.id.grade_tv;
      TextView gradeTv = rootView.findViewById(R.id.grade_tv);
      if (gradeTv == null) {
        break missingId;
      }

      id = R.id.load_bar;
      LinearLayout loadBar = rootView.findViewById(R.id.load_bar);
      if (loadBar == null) {
        break missingId;
      }

      id = R.id.more_bar;
      ProgressBar moreBar = rootView.findViewById(R.id.more_bar);
      if (moreBar == null) {
        break missingId;
      }

      id = R.id.option_sel_rl;
      RelativeLayout optionSelRl = rootView.findViewById(R.id.option_sel_rl);
      if (optionSelRl == null) {
        break missingId;
      }

      id = R.id.result_rv;
      RecyclerView resultRv = rootView.findViewById(R.id.result_rv);
      if (resultRv == null) {
        break missingId;
      }

      id = R.id.sel_ll;
      LinearLayout selLl = rootView.findViewById(R.id.sel_ll);
      if (selLl == null) {
        break missingId;
      }

      id = R.id.unfind_ll;
      LinearLayout unfindLl = rootView.findViewById(R.id.unfind_ll);
      if (unfindLl == null) {
        break missingId;
      }

      id = R.id.unfind_srl;
      SwipeRefreshLayout unfindSrl = rootView.findViewById(R.id.unfind_srl);
      if (unfindSrl == null) {
        break missingId;
      }

      id = R.id.unfind_tv;
      TextView unfindTv = rootView.findViewById(R.id.unfind_tv);
      if (unfindTv == null) {
        break missingId;
      }

      id = R.id.xrefreshview;
      XRefreshView xrefreshview = rootView.findViewById(R.id.xrefreshview);
      if (xrefreshview == null) {
        break missingId;
      }

      // Reached only when all 25 lookups succeeded, so no null reaches the constructor.
      return new FragmentLearningAnalysisBinding((RelativeLayout) rootView, contentRl, courseIv,
          courseLl, courseRv, courseTv, examTypeIv, examTypeLl, examTypeRv, examTypeTv, filterIv,
          filterLl, filterTv, gradeIv, gradeLl, gradeRv, gradeTv, loadBar, moreBar, optionSelRl,
          resultRv, selLl, unfindLl, unfindSrl, unfindTv, xrefreshview);
    }
    // getResourceName gives a package:type/entry string such as
    // cn.selmemex.onlineexam:id/content_rl. It throws Resources.NotFoundException if id is not
    // a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing, rather than returning null, keeps the NonNull contract of bind. The label
    // missingId and the local String missingId do not clash, because Java keeps labels and
    // variables in separate namespaces.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
