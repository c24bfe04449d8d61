/*
 * Binds the title bar layout layout_dark_mode_title_bar to its back image and title text, keeping
 * the root as a RelativeLayout. Both inflate methods end in bind, which throws with the resource
 * name of the first view it cannot find, so a returned binding always holds both views.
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

public final class LayoutDarkModeTitleBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBackDarkMode;

  @NonNull
  public final TextView tvTitleDarkMode;

  private LayoutDarkModeTitleBarBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBackDarkMode, @NonNull TextView tvTitleDarkMode) {
    this.rootView = rootView;
    this.ivBackDarkMode = ivBackDarkMode;
    this.tvTitleDarkMode = tvTitleDarkMode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDarkModeTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDarkModeTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the layout's own root comes back for bind, while a non-null
    // parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.layout_dark_mode_title_bar, parent, false);
    if (attachToParent) {
      // Passing attachToParent as true requires a non-null parent, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up iv_back_darkMode before tv_title_darkMode. If both are absent, only the first is
   * named, because the break happens before the second lookup.
   */
  @NonNull
  public static LayoutDarkModeTitleBarBinding bind(@NonNull View rootView) {
    // The first missing view stops binding and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_back_darkMode;
      ImageView ivBackDarkMode = rootView.findViewById(id);
      if (ivBackDarkMode == null) {
        break missingId;
      }

      id = R.id.tv_title_darkMode;
      TextView tvTitleDarkMode = rootView.findViewById(id);
      if (tvTitleDarkMode == null) {
        break missingId;
      }

      return new LayoutDarkModeTitleBarBinding((RelativeLayout) rootView, ivBackDarkMode,
          tvTitleDarkMode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
