/*
 * Inflates or binds the pop_exception_question_land_mult layout and exposes ten children as final
 * fields: cancel and commit text views, a close image, two RecyclerViews, two EditTexts, two
 * remark text views and a title text view. The two inflate overloads inflate the layout and hand
 * the root to bind, and bind is also usable on a root inflated elsewhere. bind looks up the ten
 * ids in a fixed order, storing each id before its lookup, and calls the private constructor only
 * when every lookup returns a view. Otherwise it throws a NullPointerException whose message
 * carries the resource name of the first id that was not found.
 */
package cn.selmemex.onlineexam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.selmemex.onlineexam.R;

public final class PopExceptionQuestionLandMultBinding implements ViewBinding {
  /**
   * The view given to bind, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView commitTv;

  @NonNull
  public final RecyclerView errorReasonRv;

  /**
   * One of two EditText children; bind requires both error_remark_et and
   * error_remark_port_multi_et to be present.
   */
  @NonNull
  public final EditText errorRemarkEt;

  @NonNull
  public final EditText errorRemarkPortMultiEt;

  @NonNull
  public final TextView errorRemarkPortMultiTv;

  @NonNull
  public final TextView errorRemarkTv;

  /**
   * A second RecyclerView besides errorReasonRv; each is looked up under its own id.
   */
  @NonNull
  public final RecyclerView stuRv;

  @NonNull
  public final TextView titleTv;

  /**
   * Only bind calls this, and only after all ten lookups have returned non-null views.
   */
  private PopExceptionQuestionLandMultBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelTv, @NonNull ImageView closeIv, @NonNull TextView commitTv,
      @NonNull RecyclerView errorReasonRv, @NonNull EditText errorRemarkEt,
      @NonNull EditText errorRemarkPortMultiEt, @NonNull TextView errorRemarkPortMultiTv,
      @NonNull TextView errorRemarkTv, @NonNull RecyclerView stuRv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.closeIv = closeIv;
    this.commitTv = commitTv;
    this.errorReasonRv = errorReasonRv;
    this.errorRemarkEt = errorRemarkEt;
    this.errorRemarkPortMultiEt = errorRemarkPortMultiEt;
    this.errorRemarkPortMultiTv = errorRemarkPortMultiTv;
    this.errorRemarkTv = errorRemarkTv;
    this.stuRv = stuRv;
    this.titleTv = titleTv;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the root detached for the caller to place.
   */
  @NonNull
  public static PopExceptionQuestionLandMultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopExceptionQuestionLandMultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps this path identical whether or not the caller asked to
    // attach; the parent contributes layout params only.
    View root = inflater.inflate(R.layout.pop_exception_question_land_mult, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout, since the constructor call casts it after all ten lookups.
   */
  @NonNull
  public static PopExceptionQuestionLandMultBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Each null check below breaks out of this block, skipping the constructor and reaching the
    // exception.
    missingId: {
      id = R.id.cancel_tv;
      TextView cancelTv = rootView.findViewById(id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.close_iv;
      ImageView closeIv = rootView.findViewById(id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.commit_tv;
      TextView commitTv = rootView.findViewById(id);
      if (commitTv == null) {
        break missingId;
      }

      id = R.id.error_reason_rv;
      RecyclerView errorReasonRv = rootView.findViewById(id);
      if (errorReasonRv == null) {
        break missingId;
      }

      // The two EditText lookups run back to back; a layout holding only one of them fails here or
      // at the next check.
      id = R.id.error_remark_et;
      EditText errorRemarkEt = rootView.findViewById(id);
      if (errorRemarkEt == null) {
        break missingId;
      }

      id = R.id.error_remark_port_multi_et;
      EditText errorRemarkPortMultiEt = rootView.findViewById(id);
      if (errorRemarkPortMultiEt == null) {
        break missingId;
      }

      id = R.id.error_remark_port_multi_tv;
      TextView errorRemarkPortMultiTv = rootView.findViewById(id);
      if (errorRemarkPortMultiTv == null) {
        break missingId;
      }

      id = R.id.error_remark_tv;
      TextView errorRemarkTv = rootView.findViewById(id);
      if (errorRemarkTv == null) {
        break missingId;
      }

      // By this point nine of ten lookups have passed; a missing stu_rv leaves id at stu_rv for
      // the message.
      id = R.id.stu_rv;
      RecyclerView stuRv = rootView.findViewById(id);
      if (stuRv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      return new PopExceptionQuestionLandMultBinding((LinearLayout) rootView, cancelTv, closeIv,
          commitTv, errorReasonRv, errorRemarkEt, errorRemarkPortMultiEt, errorRemarkPortMultiTv,
          errorRemarkTv, stuRv, titleTv);
    }
    // Example: a layout with error_remark_et but no error_remark_port_multi_et passes the first
    // five lookups and reports error_remark_port_multi_et.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
