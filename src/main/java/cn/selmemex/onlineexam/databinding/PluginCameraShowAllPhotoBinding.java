/*
 * Binds the plugin_camera_show_all_photo layout: a RelativeLayout root with nine children,
 * including a GridView, a ProgressBar, four Buttons, a header TextView and two RelativeLayouts.
 * The inflate overloads create the tree and pass the root to bind. bind walks the nine ids in a
 * fixed order and throws at the first one not found. Only a complete set reaches the private
 * constructor. The result exposes each child as a final public field and the root through getRoot.
 */
package cn.selmemex.onlineexam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.selmemex.onlineexam.R;

public final class PluginCameraShowAllPhotoBinding implements ViewBinding {
  /**
   * Cast from the view handed to bind; getRoot hands back this same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button showallphotoBack;

  @NonNull
  public final RelativeLayout showallphotoBottomLayout;

  @NonNull
  public final Button showallphotoCancel;

  @NonNull
  public final TextView showallphotoHeadtitle;

  @NonNull
  public final RelativeLayout showallphotoHeadview;

  /**
   * The Java name keeps the mixed-case suffix of its resource id, showallphoto_myGrid.
   */
  @NonNull
  public final GridView showallphotoMyGrid;

  @NonNull
  public final Button showallphotoOkButton;

  @NonNull
  public final Button showallphotoPreview;

  /**
   * Typed as ProgressBar, so a view of another class under showallphoto_progressbar throws
   * ClassCastException in bind.
   */
  @NonNull
  public final ProgressBar showallphotoProgressbar;

  /**
   * Private: the only caller is bind, after all nine views have been found.
   */
  private PluginCameraShowAllPhotoBinding(@NonNull RelativeLayout rootView,
      @NonNull Button showallphotoBack, @NonNull RelativeLayout showallphotoBottomLayout,
      @NonNull Button showallphotoCancel, @NonNull TextView showallphotoHeadtitle,
      @NonNull RelativeLayout showallphotoHeadview, @NonNull GridView showallphotoMyGrid,
      @NonNull Button showallphotoOkButton, @NonNull Button showallphotoPreview,
      @NonNull ProgressBar showallphotoProgressbar) {
    this.rootView = rootView;
    this.showallphotoBack = showallphotoBack;
    this.showallphotoBottomLayout = showallphotoBottomLayout;
    this.showallphotoCancel = showallphotoCancel;
    this.showallphotoHeadtitle = showallphotoHeadtitle;
    this.showallphotoHeadview = showallphotoHeadview;
    this.showallphotoMyGrid = showallphotoMyGrid;
    this.showallphotoOkButton = showallphotoOkButton;
    this.showallphotoPreview = showallphotoPreview;
    this.showallphotoProgressbar = showallphotoProgressbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PluginCameraShowAllPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root has no container-derived layout params and is not added
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PluginCameraShowAllPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as this layout's root even when a parent is supplied;
    // the parent still determines its layout params.
    View root = inflater.inflate(R.layout.plugin_camera_show_all_photo, parent, false);
    // The caller must supply a non-null parent when this is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PluginCameraShowAllPhotoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Order matters for the error: showallphoto_back is tried first, so it is the one reported
      // if it and any later view are missing.
      id = R.id.showallphoto_back;
      Button showallphotoBack = (Button) rootView.findViewById(id);
      if (showallphotoBack == null) {
        break missingId;
      }

      id = R.id.showallphoto_bottom_layout;
      RelativeLayout showallphotoBottomLayout = (RelativeLayout) rootView.findViewById(id);
      if (showallphotoBottomLayout == null) {
        break missingId;
      }

      id = R.id.showallphoto_cancel;
      Button showallphotoCancel = (Button) rootView.findViewById(id);
      if (showallphotoCancel == null) {
        break missingId;
      }

      id = R.id.showallphoto_headtitle;
      TextView showallphotoHeadtitle = (TextView) rootView.findViewById(id);
      if (showallphotoHeadtitle == null) {
        break missingId;
      }

      id = R.id.showallphoto_headview;
      RelativeLayout showallphotoHeadview = (RelativeLayout) rootView.findViewById(id);
      if (showallphotoHeadview == null) {
        break missingId;
      }

      // findViewById searches rootView and its descendants; if this id appears twice, the first
      // match found is bound.
      id = R.id.showallphoto_myGrid;
      GridView showallphotoMyGrid = (GridView) rootView.findViewById(id);
      if (showallphotoMyGrid == null) {
        break missingId;
      }

      id = R.id.showallphoto_ok_button;
      Button showallphotoOkButton = (Button) rootView.findViewById(id);
      if (showallphotoOkButton == null) {
        break missingId;
      }

      id = R.id.showallphoto_preview;
      Button showallphotoPreview = (Button) rootView.findViewById(id);
      if (showallphotoPreview == null) {
        break missingId;
      }

      id = R.id.showallphoto_progressbar;
      ProgressBar showallphotoProgressbar = (ProgressBar) rootView.findViewById(id);
      if (showallphotoProgressbar == null) {
        break missingId;
      }

      // Reached only with nine non-null views; the root cast fails with ClassCastException if the
      // layout's outermost view is not a RelativeLayout.
      return new PluginCameraShowAllPhotoBinding((RelativeLayout) rootView, showallphotoBack,
          showallphotoBottomLayout, showallphotoCancel, showallphotoHeadtitle, showallphotoHeadview,
          showallphotoMyGrid, showallphotoOkButton, showallphotoPreview, showallphotoProgressbar);
    }
    // Runs only after a break; getResourceName also throws Resources.NotFoundException if the id
    // is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
