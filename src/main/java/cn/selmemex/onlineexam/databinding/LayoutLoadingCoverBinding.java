/*
 * Binds the loading cover layout, a RelativeLayout containing a SmileView and a ProgressBar, to
 * typed fields. inflate creates the tree and delegates to bind, which finds both children and
 * throws NullPointerException naming the first absent ID.
 */
package cn.selmemex.onlineexam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.selmemex.onlineexam.R;

import com.norvavan.avplayer.view.SmileView;

public final class LayoutLoadingCoverBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as SmileView, so the view under this ID must be that class or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SmileView coverPlayerLoadingViewLoading;

  @NonNull
  public final ProgressBar coverPlayerLoadingViewLoadingPb;

  private LayoutLoadingCoverBinding(@NonNull RelativeLayout rootView,
      @NonNull SmileView coverPlayerLoadingViewLoading,
      @NonNull ProgressBar coverPlayerLoadingViewLoadingPb) {
    this.rootView = rootView;
    this.coverPlayerLoadingViewLoading = coverPlayerLoadingViewLoading;
    this.coverPlayerLoadingViewLoadingPb = coverPlayerLoadingViewLoadingPb;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadingCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadingCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only shapes the root's layout parameters here. Attaching happens afterwards,
    // so bind receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.layout_loading_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadingCoverBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If the SmileView is missing, the ProgressBar is never looked up, and id still holds the
      // SmileView's ID when the block is left.
      id = R.id.cover_player_loading_view_loading;
      SmileView coverPlayerLoadingViewLoading = rootView.findViewById(id);
      if (coverPlayerLoadingViewLoading == null) {
        break missingId;
      }

      id = R.id.cover_player_loading_view_loading_pb;
      ProgressBar coverPlayerLoadingViewLoadingPb = rootView.findViewById(id);
      if (coverPlayerLoadingViewLoadingPb == null) {
        break missingId;
      }

      return new LayoutLoadingCoverBinding((RelativeLayout) rootView, coverPlayerLoadingViewLoading,
          coverPlayerLoadingViewLoadingPb);
    }
    // The message carries the full resource name of the missing ID. A root that is not a
    // RelativeLayout fails earlier, at the cast in the return, with ClassCastException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
