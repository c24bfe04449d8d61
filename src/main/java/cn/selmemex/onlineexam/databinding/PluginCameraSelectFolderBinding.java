/*
 * Binds the plugin_camera_select_folder layout, whose root is a LinearLayout, to six typed child
 * views: three ImageViews, a FrameLayout and two TextViews. The inflate overloads create the tree
 * and pass its root to bind. bind fetches each child by id in a fixed order and builds the binding
 * only if all six exist. The binding keeps no other state, so callers can create one per inflated
 * layout and drop it with the views.
 */
package cn.selmemex.onlineexam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.selmemex.onlineexam.R;

public final class PluginCameraSelectFolderBinding implements ViewBinding {
  /**
   * Unlike the RelativeLayout roots of the other camera layouts, this root is a LinearLayout, so
   * getRoot returns that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView chooseBack;

  @NonNull
  public final FrameLayout file;

  @NonNull
  public final ImageView fileBack;

  @NonNull
  public final ImageView fileImage;

  @NonNull
  public final TextView filenum;

  @NonNull
  public final TextView name;

  /**
   * Stores views that bind has already checked; it does no lookups of its own.
   */
  private PluginCameraSelectFolderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView chooseBack, @NonNull FrameLayout file, @NonNull ImageView fileBack,
      @NonNull ImageView fileImage, @NonNull TextView filenum, @NonNull TextView name) {
    this.rootView = rootView;
    this.chooseBack = chooseBack;
    this.file = file;
    this.fileBack = fileBack;
    this.fileImage = fileImage;
    this.filenum = filenum;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PluginCameraSelectFolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for a standalone view; the result is not placed in any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PluginCameraSelectFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params at this step; nothing is
    // attached until the check below.
    View root = inflater.inflate(R.layout.plugin_camera_select_folder, parent, false);
    // A true flag with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PluginCameraSelectFolderBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // choose_back is checked first, so its absence is reported even if later ids are also
      // missing.
      id = R.id.choose_back;
      ImageView chooseBack = (ImageView) rootView.findViewById(id);
      if (chooseBack == null) {
        break missingId;
      }

      id = R.id.file;
      FrameLayout file = (FrameLayout) rootView.findViewById(id);
      if (file == null) {
        break missingId;
      }

      id = R.id.file_back;
      ImageView fileBack = (ImageView) rootView.findViewById(id);
      if (fileBack == null) {
        break missingId;
      }

      id = R.id.file_image;
      ImageView fileImage = (ImageView) rootView.findViewById(id);
      if (fileImage == null) {
        break missingId;
      }

      id = R.id.filenum;
      TextView filenum = (TextView) rootView.findViewById(id);
      if (filenum == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = (TextView) rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // Reached only if all six lookups returned views; the root cast fails with
      // ClassCastException if the layout's outermost view is not a LinearLayout.
      return new PluginCameraSelectFolderBinding((LinearLayout) rootView, chooseBack, file,
          fileBack, fileImage, filenum, name);
    }
    // Converts the numeric id of the first missing view into its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
