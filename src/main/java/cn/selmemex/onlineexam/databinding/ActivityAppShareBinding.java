/*
 * Binds the app-share layout: a RelativeLayout root holding a title RelativeLayout and three
 * ImageViews. inflate creates the tree and calls bind, which finds the four views by id and builds
 * the instance only if none is missing. Otherwise it throws a NullPointerException naming the
 * absent id.
 */
package cn.selmemex.onlineexam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.selmemex.onlineexam.R;

/**
 * A view binding for the layout/activity_app_share.xml.
 *
 */
public final class ActivityAppShareBinding implements ViewBinding {
  /**
   * bind casts the passed view to RelativeLayout, so the layout's top element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final ImageView qrcodeAppIv;

  @NonNull
  public final ImageView shareIv;

  @NonNull
  public final RelativeLayout titleRl;

  private ActivityAppShareBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backIv,
      @NonNull ImageView qrcodeAppIv, @NonNull ImageView shareIv, @NonNull RelativeLayout titleRl) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.qrcodeAppIv = qrcodeAppIv;
    this.shareIv = shareIv;
    this.titleRl = titleRl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here, so that root is the layout itself; attaching happens below when
    // requested.
    View root = inflater.inflate(R.layout.activity_app_share, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppShareBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its id.
    int id;
    // Any break skips the constructor. id then still holds the id of the view that failed lookup.
    missingId: {
      id = R.id.back_iv;
      ImageView backIv = (ImageView) rootView.findViewById(id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.qrcode_app_iv;
      ImageView qrcodeAppIv = (ImageView) rootView.findViewById(id);
      if (qrcodeAppIv == null) {
        break missingId;
      }

      id = R.id.share_iv;
      ImageView shareIv = (ImageView) rootView.findViewById(id);
      if (shareIv == null) {
        break missingId;
      }

      id = R.id.title_rl;
      RelativeLayout titleRl = (RelativeLayout) rootView.findViewById(id);
      if (titleRl == null) {
        break missingId;
      }

      // Reached only when all four lookups found their views.
      return new ActivityAppShareBinding((RelativeLayout) rootView, backIv, qrcodeAppIv, shareIv,
          titleRl);
    }
    // Turns the int id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
