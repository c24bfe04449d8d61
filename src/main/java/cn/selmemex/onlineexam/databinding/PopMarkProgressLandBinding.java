/*
 * Wraps the pop_mark_progress_land layout with the same nine looked-up children as the portrait
 * version, plus popRootView, which is the root itself under another name. inflate builds the view
 * tree and passes its root to bind. bind checks each child in order and throws with the first
 * missing id's name, or returns a fully populated, unchanging instance.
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

public final class PopMarkProgressLandBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView aveScoreTv;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final RelativeLayout contentRl;

  @NonNull
  public final RecyclerView homeworkStuRv;

  @NonNull
  public final View itemTitleLineV;

  @NonNull
  public final RelativeLayout itemTitleRl;

  @NonNull
  public final TextView markProgressTv;

  /**
   * Refers to the same LinearLayout as getRoot(), not to a separate child.
   */
  @NonNull
  public final LinearLayout popRootView;

  @NonNull
  public final TextView tchNameTv;

  @NonNull
  public final TextView titleTv;

  private PopMarkProgressLandBinding(@NonNull LinearLayout rootView, @NonNull TextView aveScoreTv,
      @NonNull ImageView closeIv, @NonNull RelativeLayout contentRl,
      @NonNull RecyclerView homeworkStuRv, @NonNull View itemTitleLineV,
      @NonNull RelativeLayout itemTitleRl, @NonNull TextView markProgressTv,
      @NonNull LinearLayout popRootView, @NonNull TextView tchNameTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.aveScoreTv = aveScoreTv;
    this.closeIv = closeIv;
    this.contentRl = contentRl;
    this.homeworkStuRv = homeworkStuRv;
    this.itemTitleLineV = itemTitleLineV;
    this.itemTitleRl = itemTitleRl;
    this.markProgressTv = markProgressTv;
    this.popRootView = popRootView;
    this.tchNameTv = tchNameTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopMarkProgressLandBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; the returned root has no container layout params until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopMarkProgressLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent shapes layout params only; the later addView attaches, so attachToParent being true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.pop_mark_progress_land, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopMarkProgressLandBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // The first failed lookup breaks out of this block, skipping all later lookups, with id naming
    // that view.
    missingId: {
      id = R.id.ave_score_tv;
      TextView aveScoreTv = rootView.findViewById(id);
      if (aveScoreTv == null) {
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

      id = R.id.item_title_line_v;
      View itemTitleLineV = rootView.findViewById(id);
      if (itemTitleLineV == null) {
        break missingId;
      }

      id = R.id.item_title_rl;
      RelativeLayout itemTitleRl = rootView.findViewById(id);
      if (itemTitleRl == null) {
        break missingId;
      }

      id = R.id.mark_progress_tv;
      TextView markProgressTv = rootView.findViewById(id);
      if (markProgressTv == null) {
        break missingId;
      }

      // Taken by casting the root, not by findViewById, so it has no null check; the cast throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout popRootView = (LinearLayout) rootView;

      id = R.id.tch_name_tv;
      TextView tchNameTv = rootView.findViewById(id);
      if (tchNameTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      return new PopMarkProgressLandBinding((LinearLayout) rootView, aveScoreTv, closeIv,
          contentRl, homeworkStuRv, itemTitleLineV, itemTitleRl, markProgressTv, popRootView,
          tchNameTv, titleTv);
    }
    // Converts the missing id into its package:id/name form; for example, a missing title_tv
    // yields a message ending in id/title_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
