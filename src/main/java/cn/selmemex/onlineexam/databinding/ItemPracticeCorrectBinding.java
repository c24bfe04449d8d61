/*
 * Binds the item_practice_correct layout: a ConstraintLayout root holding percent_tv, a
 * ProgressBar and a TextView with the ID tv. inflate builds the layout and hands its root to bind.
 * bind looks these three views up in order and returns a binding only when all of them exist;
 * otherwise it throws a NullPointerException naming the first missing ID.
 */
package cn.selmemex.onlineexam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.selmemex.onlineexam.R;

/**
 * Practice correct item view binding.
 *
 */
public final class ItemPracticeCorrectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView percentTv;

  /**
   * Typed as ProgressBar, so callers can set progress and max on it without a cast.
   */
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tv;

  private ItemPracticeCorrectBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView percentTv, @NonNull ProgressBar progress, @NonNull TextView tv) {
    this.rootView = rootView;
    this.percentTv = percentTv;
    this.progress = progress;
    this.tv = tv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPracticeCorrectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPracticeCorrectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_practice_correct, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPracticeCorrectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order percent_tv, progress, tv; if percent_tv and tv are both absent,
      // only percent_tv is reported, because the break skips the rest.
      id = R.id.percent_tv;
      TextView percentTv = rootView.findViewById(id);
      if (percentTv == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other type throws
      // ClassCastException.
      return new ItemPracticeCorrectBinding((ConstraintLayout) rootView, percentTv, progress, tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
