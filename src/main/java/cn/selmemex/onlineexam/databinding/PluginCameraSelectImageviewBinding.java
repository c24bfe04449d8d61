/*
 * Binds the plugin_camera_select_imageview layout, a RelativeLayout root holding a Button, an
 * ImageView, a RelativeLayout and a ToggleButton. Inflating goes through inflate and then bind,
 * and bind looks up the four children in order. The binding is built only when every lookup finds
 * a view; otherwise bind throws with the name of the first missing id.
 */
package cn.selmemex.onlineexam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.selmemex.onlineexam.R;

public final class PluginCameraSelectImageviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button choosedbt;

  @NonNull
  public final ImageView imageView;

  /**
   * A RelativeLayout under the id toggle, separate from toggleButton, which is the actual
   * ToggleButton under toggle_button.
   */
  @NonNull
  public final RelativeLayout toggle;

  @NonNull
  public final ToggleButton toggleButton;

  private PluginCameraSelectImageviewBinding(@NonNull RelativeLayout rootView,
      @NonNull Button choosedbt, @NonNull ImageView imageView, @NonNull RelativeLayout toggle,
      @NonNull ToggleButton toggleButton) {
    this.rootView = rootView;
    this.choosedbt = choosedbt;
    this.imageView = imageView;
    this.toggle = toggle;
    this.toggleButton = toggleButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PluginCameraSelectImageviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the caller gets a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PluginCameraSelectImageviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with false so that the inflater returns this layout's root, which is what
    // bind needs.
    View root = inflater.inflate(R.layout.plugin_camera_select_imageview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PluginCameraSelectImageviewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.choosedbt;
      Button choosedbt = (Button) rootView.findViewById(id);
      if (choosedbt == null) {
        break missingId;
      }

      // The Java field is imageView, but the resource id looked up is image_view.
      id = R.id.image_view;
      ImageView imageView = (ImageView) rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.toggle;
      RelativeLayout toggle = (RelativeLayout) rootView.findViewById(id);
      if (toggle == null) {
        break missingId;
      }

      id = R.id.toggle_button;
      ToggleButton toggleButton = (ToggleButton) rootView.findViewById(id);
      if (toggleButton == null) {
        break missingId;
      }

      // Every lookup found a view; the root must still be a RelativeLayout for the cast to
      // succeed.
      return new PluginCameraSelectImageviewBinding((RelativeLayout) rootView, choosedbt, imageView,
          toggle, toggleButton);
    }
    // The message names the id that broke the chain, not every id that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
