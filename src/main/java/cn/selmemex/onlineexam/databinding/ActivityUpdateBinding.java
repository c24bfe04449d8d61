/*
 * Gives typed access to the activity_update layout: the LinearLayout root, five TextViews and a
 * ProgressBar, each stored in a final public field. Creation goes through inflate, which builds
 * the tree and optionally adds it to a parent, or through bind for a tree built elsewhere. Both
 * run the same id checks, so a binding exists only when all six ids resolve.
 */
package cn.selmemex.onlineexam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.selmemex.onlineexam.R;

public final class ActivityUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * curSize and totalSize are plain TextViews, and nothing here links them to the ProgressBar, so
   * callers update each view on their own.
   */
  @NonNull
  public final TextView curSize;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final TextView sizeIntervalTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView totalSize;

  @NonNull
  public final TextView updatingTv;

  private ActivityUpdateBinding(@NonNull LinearLayout rootView, @NonNull TextView curSize,
      @NonNull ProgressBar pb, @NonNull TextView sizeIntervalTv, @NonNull TextView titleTv,
      @NonNull TextView totalSize, @NonNull TextView updatingTv) {
    this.rootView = rootView;
    this.curSize = curSize;
    this.pb = pb;
    this.sizeIntervalTv = sizeIntervalTv;
    this.titleTv = titleTv;
    this.totalSize = totalSize;
    this.updatingTv = updatingTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent for layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here; addView below does the
    // attaching.
    View root = inflater.inflate(R.layout.activity_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      TextView curSize = rootView.findViewById(R.id.cur_size);
      if (curSize == null) {
        id = R.id.cur_size;
        break missingId;
      }
      // Each lookup is typed by its variable, so a view with id pb that is not a ProgressBar fails
      // here with ClassCastException, not with the missing-view error.
      ProgressBar pb = rootView.findViewById(R.id.pb);
      if (pb == null) {
        id = R.id.pb;
        break missingId;
      }
      TextView sizeIntervalTv = rootView.findViewById(R.id.size_interval_tv);
      if (sizeIntervalTv == null) {
        id = R.id.size_interval_tv;
        break missingId;
      }
      TextView titleTv = rootView.findViewById(R.id.title_tv);
      if (titleTv == null) {
        id = R.id.title_tv;
        break missingId;
      }
      TextView totalSize = rootView.findViewById(R.id.total_size);
      if (totalSize == null) {
        id = R.id.total_size;
        break missingId;
      }
      TextView updatingTv = rootView.findViewById(R.id.updating_tv);
      if (updatingTv == null) {
        id = R.id.updating_tv;
        break missingId;
      }
      return new ActivityUpdateBinding((LinearLayout) rootView, curSize, pb, sizeIntervalTv,
          titleTv, totalSize, updatingTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown with the first unresolved id, for example updating_tv when the five earlier lookups
    // succeed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
