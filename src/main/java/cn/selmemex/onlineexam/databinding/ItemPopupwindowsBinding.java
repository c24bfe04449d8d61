/*
 * Binds the item_popupwindows layout: a RelativeLayout root containing three Buttons and a
 * LinearLayout. inflate builds the layout and hands its root to bind. bind finds the four children
 * by ID, stops at the first missing one with a NullPointerException naming it, and otherwise
 * stores them with the root. The root is also kept a second time in the public field parent.
 */
package cn.selmemex.onlineexam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.selmemex.onlineexam.R;

/**
 * Popupwindows item view binding.
 *
 */
public final class ItemPopupwindowsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button itemPopupwindowsCamera;

  @NonNull
  public final Button itemPopupwindowsCancel;

  @NonNull
  public final Button itemPopupwindowsPhoto;

  @NonNull
  public final LinearLayout llPopup;

  /**
   * Holds rootView itself, set by a cast in bind. It is not the parent argument of inflate despite
   * the shared name.
   */
  @NonNull
  public final RelativeLayout parent;

  private ItemPopupwindowsBinding(@NonNull RelativeLayout rootView,
      @NonNull Button itemPopupwindowsCamera, @NonNull Button itemPopupwindowsCancel,
      @NonNull Button itemPopupwindowsPhoto, @NonNull LinearLayout llPopup,
      @NonNull RelativeLayout parent) {
    this.rootView = rootView;
    this.itemPopupwindowsCamera = itemPopupwindowsCamera;
    this.itemPopupwindowsCancel = itemPopupwindowsCancel;
    this.itemPopupwindowsPhoto = itemPopupwindowsPhoto;
    this.llPopup = llPopup;
    this.parent = parent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopupwindowsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Here parent is the container argument and shadows nothing, since the method is static;
   * attachToParent true calls addView on it, so it must be non-null then.
   */
  @NonNull
  public static ItemPopupwindowsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_popupwindows, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopupwindowsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_popupwindows_camera;
      Button itemPopupwindowsCamera = rootView.findViewById(id);
      if (itemPopupwindowsCamera == null) {
        break missingId;
      }

      id = R.id.item_popupwindows_cancel;
      Button itemPopupwindowsCancel = rootView.findViewById(id);
      if (itemPopupwindowsCancel == null) {
        break missingId;
      }

      // The resource ID mixes case as written, and R.id must match it exactly.
      id = R.id.item_popupwindows_Photo;
      Button itemPopupwindowsPhoto = rootView.findViewById(id);
      if (itemPopupwindowsPhoto == null) {
        break missingId;
      }

      id = R.id.ll_popup;
      LinearLayout llPopup = rootView.findViewById(id);
      if (llPopup == null) {
        break missingId;
      }

      // The root is cast and reused, not looked up, so parent and getRoot() return the same
      // RelativeLayout.
      RelativeLayout parent = (RelativeLayout) rootView;

      return new ItemPopupwindowsBinding((RelativeLayout) rootView, itemPopupwindowsCamera,
          itemPopupwindowsCancel, itemPopupwindowsPhoto, llPopup, parent);
    }
    // The resource name of the last ID assigned before the break identifies the missing Button or
    // LinearLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
