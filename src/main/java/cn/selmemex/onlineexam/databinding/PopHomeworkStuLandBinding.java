/*
 * Wraps the pop_homework_stu_land layout the same way as the portrait binding, with the same nine
 * looked-up children plus popRootView. popRootView is the root itself, exposed under a second
 * name. inflate builds the view tree and passes its root to bind. bind checks the children one by
 * one in a fixed order and stops at the first one missing. A finished instance holds only
 * non-null, never-reassigned references.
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

public final class PopHomeworkStuLandBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout backUnmarkLl;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final RelativeLayout contentRl;

  @NonNull
  public final TextView extraMarkCountInsTv;

  @NonNull
  public final TextView extraMarkCountTv;

  @NonNull
  public final RecyclerView homeworkStuRv;

  /**
   * Same object as getRoot(). bind sets it by casting the root, with no lookup, so it is never the
   * reason bind throws.
   */
  @NonNull
  public final LinearLayout popRootView;

  @NonNull
  public final ImageView selScoreIv;

  @NonNull
  public final TextView selScoreTv;

  @NonNull
  public final TextView titleTv;

  private PopHomeworkStuLandBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout backUnmarkLl, @NonNull ImageView closeIv,
      @NonNull RelativeLayout contentRl, @NonNull TextView extraMarkCountInsTv,
      @NonNull TextView extraMarkCountTv, @NonNull RecyclerView homeworkStuRv,
      @NonNull LinearLayout popRootView, @NonNull ImageView selScoreIv, @NonNull TextView selScoreTv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.backUnmarkLl = backUnmarkLl;
    this.closeIv = closeIv;
    this.contentRl = contentRl;
    this.extraMarkCountInsTv = extraMarkCountInsTv;
    this.extraMarkCountTv = extraMarkCountTv;
    this.homeworkStuRv = homeworkStuRv;
    this.popRootView = popRootView;
    this.selScoreIv = selScoreIv;
    this.selScoreTv = selScoreTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopHomeworkStuLandBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached and with no parent; the caller owns placing getRoot() into a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopHomeworkStuLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; attaching is left to the addView below,
    // which throws if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.pop_homework_stu_land, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopHomeworkStuLandBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Checks run in field order. The first null lookup breaks out with id still naming that view,
    // so the views after it are never searched.
    missingId: {
      id = R.id.back_unmark_ll;
      LinearLayout backUnmarkLl = rootView.findViewById(id);
      if (backUnmarkLl == null) {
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

      id = R.id.extra_mark_count_ins_tv;
      TextView extraMarkCountInsTv = rootView.findViewById(id);
      if (extraMarkCountInsTv == null) {
        break missingId;
      }

      id = R.id.extra_mark_count_tv;
      TextView extraMarkCountTv = rootView.findViewById(id);
      if (extraMarkCountTv == null) {
        break missingId;
      }

      id = R.id.homework_stu_rv;
      RecyclerView homeworkStuRv = rootView.findViewById(id);
      if (homeworkStuRv == null) {
        break missingId;
      }

      // Taken from the root directly, not looked up, so it has no null check and id keeps the
      // value from the previous check; the cast throws ClassCastException if the root is not a
      // LinearLayout.
      LinearLayout popRootView = (LinearLayout) rootView;

      id = R.id.sel_score_iv;
      ImageView selScoreIv = rootView.findViewById(id);
      if (selScoreIv == null) {
        break missingId;
      }

      id = R.id.sel_score_tv;
      TextView selScoreTv = rootView.findViewById(id);
      if (selScoreTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      return new PopHomeworkStuLandBinding((LinearLayout) rootView, backUnmarkLl, closeIv, contentRl,
          extraMarkCountInsTv, extraMarkCountTv, homeworkStuRv, popRootView, selScoreIv, selScoreTv,
          titleTv);
    }
    // Turns the id of the first missing view into its resource name, for example
    // package:id/sel_score_iv when only that view is absent, and throws with that name appended.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
