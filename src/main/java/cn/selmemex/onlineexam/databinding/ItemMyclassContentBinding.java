/*
 * Binds the item_myclass_content layout, a LinearLayout root holding an index TextView, an
 * ImageView and two more TextViews. inflate builds the layout and hands its root to bind, which
 * looks up the four views by ID in order. bind returns the binding only if all four are found;
 * otherwise it throws a NullPointerException naming the first missing ID.
 */
package cn.selmemex.onlineexam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.selmemex.onlineexam.R;

/**
 * Myclass content item view binding.
 *
 */
public final class ItemMyclassContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView indexTv;

  @NonNull
  public final ImageView videoLogoIv;

  @NonNull
  public final TextView videoTimeTv;

  @NonNull
  public final TextView videoTitleTv;

  /**
   * Private, so callers can get an instance only through bind or inflate, after every argument has
   * been checked for null.
   */
  private ItemMyclassContentBinding(@NonNull LinearLayout rootView, @NonNull TextView indexTv,
      @NonNull ImageView videoLogoIv, @NonNull TextView videoTimeTv,
      @NonNull TextView videoTitleTv) {
    this.rootView = rootView;
    this.indexTv = indexTv;
    this.videoLogoIv = videoLogoIv;
    this.videoTimeTv = videoTimeTv;
    this.videoTitleTv = videoTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyclassContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches; when attachToParent is true, addView is called on parent afterwards,
   * so a null parent is allowed only with false.
   */
  @NonNull
  public static ItemMyclassContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_myclass_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyclassContentBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks to the error path with id still holding that view's ID, and any
    // later lookups are skipped.
    missingId: {
      id = R.id.index_tv;
      TextView indexTv = rootView.findViewById(id);
      if (indexTv == null) {
        break missingId;
      }

      id = R.id.video_logo_iv;
      ImageView videoLogoIv = rootView.findViewById(id);
      if (videoLogoIv == null) {
        break missingId;
      }

      id = R.id.video_time_tv;
      TextView videoTimeTv = rootView.findViewById(id);
      if (videoTimeTv == null) {
        break missingId;
      }

      id = R.id.video_title_tv;
      TextView videoTitleTv = rootView.findViewById(id);
      if (videoTitleTv == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout, so binding a view of another type throws
      // ClassCastException.
      return new ItemMyclassContentBinding((LinearLayout) rootView, indexTv, videoLogoIv,
          videoTimeTv, videoTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
