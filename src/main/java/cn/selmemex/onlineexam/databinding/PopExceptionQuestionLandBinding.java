/*
 * Inflates or binds the pop_exception_question_land layout and exposes its five children as final
 * fields: cancel and commit text views, a close image, a RecyclerView and a title text view. Both
 * inflate overloads route the inflated root into bind, which resolves the ids one by one and
 * builds the instance through the private constructor only once all are found. A missing child
 * ends bind with a NullPointerException naming the first absent id.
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

public final class PopExceptionQuestionLandBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to LinearLayout and returned by getRoot.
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
  public final RecyclerView contentRv;

  @NonNull
  public final TextView titleTv;

  /**
   * Private; bind is the only caller and has checked every view for null.
   */
  private PopExceptionQuestionLandBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelTv, @NonNull ImageView closeIv, @NonNull TextView commitTv,
      @NonNull RecyclerView contentRv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.closeIv = closeIv;
    this.commitTv = commitTv;
    this.contentRv = contentRv;
    this.titleTv = titleTv;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so nothing is attached and the root gets no container layout params.
   */
  @NonNull
  public static PopExceptionQuestionLandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopExceptionQuestionLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call; the parent is used only for layout params, and
    // attaching happens below.
    View root = inflater.inflate(R.layout.pop_exception_question_land, parent, false);
    // Needs a non-null parent when true, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout or the final cast throws ClassCastException.
   */
  @NonNull
  public static PopExceptionQuestionLandBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The return inside this block is the success path; a break falls through to the exception.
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

      id = R.id.content_rv;
      RecyclerView contentRv = rootView.findViewById(id);
      if (contentRv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      return new PopExceptionQuestionLandBinding((LinearLayout) rootView, cancelTv, closeIv,
          commitTv, contentRv, titleTv);
    }
    // Only the first missing id is reported: if cancel_tv and title_tv are both absent, the
    // message names cancel_tv, the first lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
