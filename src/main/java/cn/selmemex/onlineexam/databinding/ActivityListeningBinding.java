/*
 * Binds the activity_listening layout to six child fields: an ImageView, a BaseVideoView from the
 * playerbase library, two TextViews, a LinearLayout and a plain View. Unlike the other layouts,
 * its root is a RelativeLayout. The inflate overloads create the tree and route it through bind.
 * bind looks each child up by id and either builds the binding or throws a NullPointerException
 * naming the first id not found.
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

import com.kk.taurus.playerbase.widget.BaseVideoView;

public final class ActivityListeningBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final BaseVideoView baseVideoView;

  @NonNull
  public final TextView listeningNameTv;

  @NonNull
  public final LinearLayout playInfoLl;

  /**
   * shadeBg is bound only as a View, so any view type under shade_bg satisfies bind.
   */
  @NonNull
  public final View shadeBg;

  @NonNull
  public final TextView videoNameTv;

  private ActivityListeningBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backIv,
      @NonNull BaseVideoView baseVideoView, @NonNull TextView listeningNameTv,
      @NonNull LinearLayout playInfoLl, @NonNull View shadeBg, @NonNull TextView videoNameTv) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.baseVideoView = baseVideoView;
    this.listeningNameTv = listeningNameTv;
    this.playInfoLl = playInfoLl;
    this.shadeBg = shadeBg;
    this.videoNameTv = videoNameTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout itself; the narrowed return type lets callers use it without a
    // cast.
    return rootView;
  }

  @NonNull
  public static ActivityListeningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListeningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching yields layout params from it; attachToParent
    // decides the addView below, which throws if parent is null.
    View root = inflater.inflate(R.layout.activity_listening, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListeningBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Lookups stop at the first null. With back_iv present and baseVideoView absent, id is
    // R.id.baseVideoView when the block is left, and the message names that resource.
    missingId: {
      id = R.id.back_iv;
      ImageView backIv = rootView.findViewById(id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.baseVideoView;
      BaseVideoView baseVideoView = rootView.findViewById(id);
      if (baseVideoView == null) {
        break missingId;
      }

      id = R.id.listening_name_tv;
      TextView listeningNameTv = rootView.findViewById(id);
      if (listeningNameTv == null) {
        break missingId;
      }

      id = R.id.play_info_ll;
      LinearLayout playInfoLl = rootView.findViewById(id);
      if (playInfoLl == null) {
        break missingId;
      }

      id = R.id.shade_bg;
      View shadeBg = rootView.findViewById(id);
      if (shadeBg == null) {
        break missingId;
      }

      id = R.id.video_name_tv;
      TextView videoNameTv = rootView.findViewById(id);
      if (videoNameTv == null) {
        break missingId;
      }

      // The root cast requires the layout's top-level view to be a RelativeLayout; any other type
      // throws a ClassCastException here.
      return new ActivityListeningBinding((RelativeLayout) rootView, backIv, baseVideoView,
          listeningNameTv, playInfoLl, shadeBg, videoNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
