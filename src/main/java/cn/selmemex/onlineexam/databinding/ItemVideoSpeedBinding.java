/*
 * Binds an item_video_speed row, a RelativeLayout with two TextViews and an ImageView, to final
 * fields. inflate builds the tree and calls bind. bind looks the children up in the order
 * speed_close_tv, speed_name_tv, speed_selected_logo. It either builds the binding or throws for
 * the first one missing.
 */
package cn.selmemex.onlineexam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.selmemex.onlineexam.R;

public final class ItemVideoSpeedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView speedCloseTv;

  @NonNull
  public final TextView speedNameTv;

  @NonNull
  public final ImageView speedSelectedLogo;

  private ItemVideoSpeedBinding(@NonNull RelativeLayout rootView, @NonNull TextView speedCloseTv,
      @NonNull TextView speedNameTv, @NonNull ImageView speedSelectedLogo) {
    this.rootView = rootView;
    this.speedCloseTv = speedCloseTv;
    this.speedNameTv = speedNameTv;
    this.speedSelectedLogo = speedSelectedLogo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. The root is added afterwards when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_video_speed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoSpeedBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so leaving the block by break keeps the id of the view that
    // was null for the error message below.
    missingId: {
      id = R.id.speed_close_tv;
      TextView speedCloseTv = rootView.findViewById(id);
      if (speedCloseTv == null) {
        break missingId;
      }

      id = R.id.speed_name_tv;
      TextView speedNameTv = rootView.findViewById(id);
      if (speedNameTv == null) {
        break missingId;
      }

      id = R.id.speed_selected_logo;
      ImageView speedSelectedLogo = rootView.findViewById(id);
      if (speedSelectedLogo == null) {
        break missingId;
      }

      // All three children exist at this point. The cast requires the root to be a RelativeLayout.
      return new ItemVideoSpeedBinding((RelativeLayout) rootView, speedCloseTv, speedNameTv,
          speedSelectedLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
