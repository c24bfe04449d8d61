/*
 * Inflates or binds the pop_exam_mark_score_sel_land layout and exposes a back image, a close
 * image, a content RelativeLayout, a RecyclerView, a title text view and the root again as
 * popRootView. Both inflate overloads hand the inflated root to bind, which checks five ids in a
 * fixed order, starting with back_iv, and then calls the private constructor. When a lookup
 * returns null, bind stops there and throws a NullPointerException carrying that view's resource
 * name.
 */
package cn.selmemex.onlineexam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.selmemex.onlineexam.R;

public final class PopExamMarkScoreSelLandBinding implements ViewBinding {
  /**
   * Same object as popRootView; returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final RelativeLayout contentRl;

  @NonNull
  public final RecyclerView homeworkStuRv;

  /**
   * Taken directly from the root in bind instead of by id, so it can never be reported missing.
   */
  @NonNull
  public final LinearLayout popRootView;

  @NonNull
  public final TextView titleTv;

  /**
   * Only bind calls this, with all five looked-up views already known to be non-null.
   */
  private PopExamMarkScoreSelLandBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIv,
      @NonNull ImageView closeIv, @NonNull RelativeLayout contentRl,
      @NonNull RecyclerView homeworkStuRv, @NonNull LinearLayout popRootView,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.closeIv = closeIv;
    this.contentRl = contentRl;
    this.homeworkStuRv = homeworkStuRv;
    this.popRootView = popRootView;
    this.titleTv = titleTv;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent, so no layout params from a container and no attachment.
   */
  @NonNull
  public static PopExamMarkScoreSelLandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopExamMarkScoreSelLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching, if asked for, is done by the addView
    // below.
    View root = inflater.inflate(R.layout.pop_exam_mark_score_sel_land, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, as it is cast for popRootView and again for the constructor.
   */
  @NonNull
  public static PopExamMarkScoreSelLandBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Leaving by break is the only route to the error lines after this block.
    missingId: {
      id = R.id.back_iv;
      ImageView backIv = rootView.findViewById(id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.close_iv;
      ImageView closeIv = rootView.findViewById(id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.content_rl;
      RelativeLayout contentRl = rootView.findViewById(id);
      if (contentRl == null) {
        break missingId;
      }

      id = R.id.homework_stu_rv;
      RecyclerView homeworkStuRv = rootView.findViewById(id);
      if (homeworkStuRv == null) {
        break missingId;
      }

      // The cast runs after homework_stu_rv is found and before title_tv is checked; a
      // non-LinearLayout root throws ClassCastException here.
      LinearLayout popRootView = (LinearLayout) rootView;

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      return new PopExamMarkScoreSelLandBinding((LinearLayout) rootView, backIv, closeIv, contentRl,
          homeworkStuRv, popRootView, titleTv);
    }
    // Example: a root without back_iv fails on the very first lookup, so the message names back_iv
    // even if other views are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
