/*
 * Holds typed references to the views of the plugin_camera_gallery layout, so callers reach them
 * as fields instead of calling findViewById again. Each inflate overload builds the view tree and
 * passes its root to bind. bind can also be called on a root inflated elsewhere, so both paths do
 * the same lookups. bind resolves all ten child views once, stops at the first one that is absent,
 * and hands the full set to the private constructor. Every field is final, so a binding points at
 * the same views for its whole life.
 */
package cn.selmemex.onlineexam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.selmemex.onlineexam.R;
import cn.selmemex.onlineexam.photo.zoom.ViewPagerFixed;

public final class PluginCameraGalleryBinding implements ViewBinding {
  /**
   * The view given to bind, cast to RelativeLayout; getRoot returns it, and each child field was
   * found by searching from it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final LinearLayout cameraGalleryIndicatorLl;

  @NonNull
  public final ImageView closeIv;

  /**
   * Declared as ViewPagerFixed, so bind throws ClassCastException if the layout puts a view of
   * another class under gallery01.
   */
  @NonNull
  public final ViewPagerFixed gallery01;

  @NonNull
  public final Button galleryBack;

  @NonNull
  public final Button galleryDel;

  @NonNull
  public final RelativeLayout headview;

  @NonNull
  public final Button sendButton;

  @NonNull
  public final RelativeLayout titleRl;

  @NonNull
  public final TextView titleTv;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null.
   */
  private PluginCameraGalleryBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomLayout, @NonNull LinearLayout cameraGalleryIndicatorLl,
      @NonNull ImageView closeIv, @NonNull ViewPagerFixed gallery01, @NonNull Button galleryBack,
      @NonNull Button galleryDel, @NonNull RelativeLayout headview, @NonNull Button sendButton,
      @NonNull RelativeLayout titleRl, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.cameraGalleryIndicatorLl = cameraGalleryIndicatorLl;
    this.closeIv = closeIv;
    this.gallery01 = gallery01;
    this.galleryBack = galleryBack;
    this.galleryDel = galleryDel;
    this.headview = headview;
    this.sendButton = sendButton;
    this.titleRl = titleRl;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PluginCameraGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PluginCameraGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching is wanted, because inflate with true would return the
    // parent instead of the new root; the parent still supplies layout params, and the add is done
    // by hand below.
    View root = inflater.inflate(R.layout.plugin_camera_gallery, parent, false);
    // With attachToParent true, the parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PluginCameraGalleryBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.bottom_layout;
      // findViewById checks rootView itself and then its descendants, so if an id appears twice,
      // the first match found is the one bound.
      RelativeLayout bottomLayout = (RelativeLayout) rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.camera_gallery_indicator_ll;
      LinearLayout cameraGalleryIndicatorLl = (LinearLayout) rootView.findViewById(id);
      if (cameraGalleryIndicatorLl == null) {
        break missingId;
      }

      id = R.id.close_iv;
      ImageView closeIv = (ImageView) rootView.findViewById(id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.gallery01;
      ViewPagerFixed gallery01 = (ViewPagerFixed) rootView.findViewById(id);
      if (gallery01 == null) {
        break missingId;
      }

      id = R.id.gallery_back;
      Button galleryBack = (Button) rootView.findViewById(id);
      if (galleryBack == null) {
        break missingId;
      }

      id = R.id.gallery_del;
      Button galleryDel = (Button) rootView.findViewById(id);
      if (galleryDel == null) {
        break missingId;
      }

      id = R.id.headview;
      RelativeLayout headview = (RelativeLayout) rootView.findViewById(id);
      if (headview == null) {
        break missingId;
      }

      id = R.id.send_button;
      Button sendButton = (Button) rootView.findViewById(id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.title_rl;
      RelativeLayout titleRl = (RelativeLayout) rootView.findViewById(id);
      if (titleRl == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = (TextView) rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // All ten lookups succeeded, but the cast still needs the layout's root to be a
      // RelativeLayout; any other root class throws ClassCastException here.
      return new PluginCameraGalleryBinding((RelativeLayout) rootView, bottomLayout,
          cameraGalleryIndicatorLl, closeIv, gallery01, galleryBack, galleryDel, headview,
          sendButton, titleRl, titleTv);
    }
    // Reached only through a break, with id holding the lookup that failed; getResourceName turns
    // it into a package:type/name string and throws Resources.NotFoundException if these resources
    // do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
