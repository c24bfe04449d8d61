/*
 * Binds the pop_analysis_filter layout, a LinearLayout root with eleven children: two
 * RecyclerViews, four ImageViews paired around the semester and term TextViews, and TextViews for
 * cancel, ok and the title. inflate builds the tree and defers to bind, which looks up each child
 * by id in a fixed order. The binding is created only if all eleven are present; otherwise bind
 * throws a NullPointerException naming the first missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.selmemex.onlineexam.R;

public final class PopAnalysisFilterBinding implements ViewBinding {
  /**
   * The LinearLayout root; bind supplies it by casting, and getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView here even though the same R.id.cancel is bound as a Button in another
   * layout; a Button would also pass this cast because Button extends TextView.
   */
  @NonNull
  public final TextView cancel;

  @NonNull
  public final RecyclerView courseRv;

  @NonNull
  public final RecyclerView gradeRv;

  @NonNull
  public final TextView ok;

  @NonNull
  public final ImageView semesterLeftIv;

  @NonNull
  public final ImageView semesterRightIv;

  @NonNull
  public final TextView semesterTv;

  @NonNull
  public final ImageView termLeftIv;

  @NonNull
  public final ImageView termRightIv;

  @NonNull
  public final TextView termTv;

  @NonNull
  public final TextView titleTv;

  /**
   * Private, so every instance comes from bind with all eleven views already checked for null.
   */
  private PopAnalysisFilterBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull RecyclerView courseRv, @NonNull RecyclerView gradeRv, @NonNull TextView ok,
      @NonNull ImageView semesterLeftIv, @NonNull ImageView semesterRightIv,
      @NonNull TextView semesterTv, @NonNull ImageView termLeftIv, @NonNull ImageView termRightIv,
      @NonNull TextView termTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.courseRv = courseRv;
    this.gradeRv = gradeRv;
    this.ok = ok;
    this.semesterLeftIv = semesterLeftIv;
    this.semesterRightIv = semesterRightIv;
    this.semesterTv = semesterTv;
    this.termLeftIv = termLeftIv;
    this.termRightIv = termRightIv;
    this.termTv = termTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopAnalysisFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root is returned on its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopAnalysisFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with false so the call returns this layout's root rather than the parent, which
    // bind requires.
    View root = inflater.inflate(R.layout.pop_analysis_filter, parent, false);
    // When true, parent must be non-null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopAnalysisFilterBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.cancel;
      TextView cancel = (TextView) rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      // Bound as RecyclerView from androidx; a view of another class under course_rv throws
      // ClassCastException.
      id = R.id.course_rv;
      RecyclerView courseRv = (RecyclerView) rootView.findViewById(id);
      if (courseRv == null) {
        break missingId;
      }

      id = R.id.grade_rv;
      RecyclerView gradeRv = (RecyclerView) rootView.findViewById(id);
      if (gradeRv == null) {
        break missingId;
      }

      id = R.id.ok;
      TextView ok = (TextView) rootView.findViewById(id);
      if (ok == null) {
        break missingId;
      }

      // The semester and term rows each bind a left ImageView, a right ImageView and a TextView,
      // each under its own id.
      id = R.id.semester_left_iv;
      ImageView semesterLeftIv = (ImageView) rootView.findViewById(id);
      if (semesterLeftIv == null) {
        break missingId;
      }

      id = R.id.semester_right_iv;
      ImageView semesterRightIv = (ImageView) rootView.findViewById(id);
      if (semesterRightIv == null) {
        break missingId;
      }

      id = R.id.semester_tv;
      TextView semesterTv = (TextView) rootView.findViewById(id);
      if (semesterTv == null) {
        break missingId;
      }

      id = R.id.term_left_iv;
      ImageView termLeftIv = (ImageView) rootView.findViewById(id);
      if (termLeftIv == null) {
        break missingId;
      }

      id = R.id.term_right_iv;
      ImageView termRightIv = (ImageView) rootView.findViewById(id);
      if (termRightIv == null) {
        break missingId;
      }

      id = R.id.term_tv;
      TextView termTv = (TextView) rootView.findViewById(id);
      if (termTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = (TextView) rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // All lookups passed; the root must be a LinearLayout for this cast to succeed.
      return new PopAnalysisFilterBinding((LinearLayout) rootView, cancel, courseRv, gradeRv, ok,
          semesterLeftIv, semesterRightIv, semesterTv, termLeftIv, termRightIv, termTv, titleTv);
    }
    // Gives the resource name of the first missing view for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
