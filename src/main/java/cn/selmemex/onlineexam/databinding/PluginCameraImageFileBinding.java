/*
 * Binds the plugin_camera_image_file layout: a RelativeLayout root plus a cancel Button, a
 * GridView, a header TextView and a header RelativeLayout. bind resolves these once and stores
 * them in final fields. Both inflate overloads build the tree and then delegate to bind, so every
 * path runs the same checks.
 */
package cn.selmemex.onlineexam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.selmemex.onlineexam.R;

public final class PluginCameraImageFileBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind fills it by casting the root it was given.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button cancel;

  @NonNull
  public final GridView fileGridView;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final RelativeLayout headview;

  private PluginCameraImageFileBinding(@NonNull RelativeLayout rootView, @NonNull Button cancel,
      @NonNull GridView fileGridView, @NonNull TextView headerTitle,
      @NonNull RelativeLayout headview) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.fileGridView = fileGridView;
    this.headerTitle = headerTitle;
    this.headview = headview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PluginCameraImageFileBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false returns the root detached, with no layout params taken from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PluginCameraImageFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the return value as the new root rather than the parent;
    // attaching happens separately just below.
    View root = inflater.inflate(R.layout.plugin_camera_image_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PluginCameraImageFileBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in this fixed order and the first null ends them, so if both cancel and
      // headview are absent, the error names only cancel.
      id = R.id.cancel;
      Button cancel = (Button) rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.fileGridView;
      // A view under this id that is not a GridView throws ClassCastException here, not the
      // missing-view error.
      GridView fileGridView = (GridView) rootView.findViewById(id);
      if (fileGridView == null) {
        break missingId;
      }

      id = R.id.headerTitle;
      TextView headerTitle = (TextView) rootView.findViewById(id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.headview;
      RelativeLayout headview = (RelativeLayout) rootView.findViewById(id);
      if (headview == null) {
        break missingId;
      }

      return new PluginCameraImageFileBinding((RelativeLayout) rootView, cancel, fileGridView,
          headerTitle, headview);
    }
    // id still holds the value from the failed lookup, which is what the message reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
