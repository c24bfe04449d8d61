/*
 * Binds video_loading_progress, a LinearLayout root that contains one ProgressBar. bind looks up
 * that bar under the platform id android.R.id.progress rather than an app id. It treats the root
 * itself as progressIndicator, so getRoot() and progressIndicator return the same object.
 */
package cn.selmemex.onlineexam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.selmemex.onlineexam.R;

public final class VideoLoadingProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final LinearLayout progressIndicator;

  private VideoLoadingProgressBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar progress,
      @NonNull LinearLayout progressIndicator) {
    this.rootView = rootView;
    this.progress = progress;
    this.progressIndicator = progressIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoLoadingProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoLoadingProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.video_loading_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoLoadingProgressBinding bind(@NonNull View rootView) {
    // Only one child is looked up, so the check is inline instead of in a labeled block; a miss
    // yields a message naming android:id/progress.
    int id = android.R.id.progress;
    ProgressBar progress = (ProgressBar) rootView.findViewById(id);
    if (progress == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // No lookup is done here: the root is reused as progressIndicator, and a root that is not a
    // LinearLayout throws ClassCastException at this cast.
    LinearLayout progressIndicator = (LinearLayout) rootView;

    return new VideoLoadingProgressBinding((LinearLayout) rootView, progress, progressIndicator);
  }
}
