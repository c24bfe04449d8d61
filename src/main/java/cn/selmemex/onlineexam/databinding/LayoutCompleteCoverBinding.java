/*
 * Binds a layout_complete_cover layout, a RelativeLayout holding a LinearLayout, an ImageView and
 * a TextView, to final fields. inflate builds the tree and calls bind. bind looks the three
 * children up in the order ll_replay, replay, tv_replay. It either constructs the binding or
 * throws, naming the first missing id.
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
import androidx.viewbinding.ViewBinding;

import cn.selmemex.onlineexam.R;

public final class LayoutCompleteCoverBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llReplay;

  @NonNull
  public final ImageView replay;

  @NonNull
  public final TextView tvReplay;

  private LayoutCompleteCoverBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llReplay, @NonNull ImageView replay, @NonNull TextView tvReplay) {
    this.rootView = rootView;
    this.llReplay = llReplay;
    this.replay = replay;
    this.tvReplay = tvReplay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCompleteCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCompleteCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params. The addView below attaches the root only when
    // attachToParent is true, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_complete_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCompleteCoverBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set. For example, id is R.id.replay when the
    // image is absent though ll_replay was found.
    missingId: {
      id = R.id.ll_replay;
      LinearLayout llReplay = rootView.findViewById(id);
      if (llReplay == null) {
        break missingId;
      }

      id = R.id.replay;
      ImageView replay = rootView.findViewById(id);
      if (replay == null) {
        break missingId;
      }

      id = R.id.tv_replay;
      TextView tvReplay = rootView.findViewById(id);
      if (tvReplay == null) {
        break missingId;
      }

      // Reached only when all three children were found. The cast requires the root to be a
      // RelativeLayout.
      return new LayoutCompleteCoverBinding((RelativeLayout) rootView, llReplay, replay, tvReplay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
