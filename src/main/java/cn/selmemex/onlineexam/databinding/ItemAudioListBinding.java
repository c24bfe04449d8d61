/*
 * Binds the item_audio_list layout: a RelativeLayout root with three TextViews and one ImageView,
 * reachable through final fields. inflate creates the view tree from the layout and passes it to
 * bind. bind resolves each child once by id, in the order audio_duration_tv, audio_logo_iv,
 * audio_name_tv, speed_close_tv. It throws on the first one that is absent, so a partially filled
 * binding is never returned.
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

public final class ItemAudioListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView audioDurationTv;

  @NonNull
  public final ImageView audioLogoIv;

  @NonNull
  public final TextView audioNameTv;

  @NonNull
  public final TextView speedCloseTv;

  private ItemAudioListBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView audioDurationTv, @NonNull ImageView audioLogoIv,
      @NonNull TextView audioNameTv, @NonNull TextView speedCloseTv) {
    this.rootView = rootView;
    this.audioDurationTv = audioDurationTv;
    this.audioLogoIv = audioLogoIv;
    this.audioNameTv = audioNameTv;
    this.speedCloseTv = speedCloseTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root view that bind received, typed as RelativeLayout.
    return rootView;
  }

  @NonNull
  public static ItemAudioListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAudioListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. When attachToParent is true the root is added with addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_audio_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAudioListBinding bind(@NonNull View rootView) {
    // Look up each required view; on the first missing one, leave the block with its id.
    int id;
    // The labeled block replaces a chain of nested ifs: any lookup that returns null jumps to the
    // exception code with id naming that view. For example, a missing audio_name_tv skips the
    // speed_close_tv lookup.
    missingId: {
      id = R.id.audio_duration_tv;
      TextView audioDurationTv = rootView.findViewById(id);
      if (audioDurationTv == null) {
        break missingId;
      }

      id = R.id.audio_logo_iv;
      ImageView audioLogoIv = rootView.findViewById(id);
      if (audioLogoIv == null) {
        break missingId;
      }

      id = R.id.audio_name_tv;
      TextView audioNameTv = rootView.findViewById(id);
      if (audioNameTv == null) {
        break missingId;
      }

      id = R.id.speed_close_tv;
      TextView speedCloseTv = rootView.findViewById(id);
      if (speedCloseTv == null) {
        break missingId;
      }

      return new ItemAudioListBinding((RelativeLayout) rootView, audioDurationTv, audioLogoIv,
          audioNameTv, speedCloseTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
