/*
 * Wraps the dialog_wifi_video layout so callers get its two buttons and two text views as typed
 * fields. Each inflate overload loads the layout and passes the root to bind, which resolves the
 * four IDs in turn and constructs the binding only when all are found. A missing view stops bind
 * with an exception that names that view's resource.
 */
package cn.selmemex.onlineexam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.selmemex.onlineexam.R;

public final class DialogWifiVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancel;

  @NonNull
  public final Button ok;

  @NonNull
  public final TextView wifiInsTv;

  @NonNull
  public final TextView wifiTitleTv;

  private DialogWifiVideoBinding(@NonNull LinearLayout rootView, @NonNull Button cancel,
      @NonNull Button ok, @NonNull TextView wifiInsTv, @NonNull TextView wifiTitleTv) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.ok = ok;
    this.wifiInsTv = wifiInsTv;
    this.wifiTitleTv = wifiTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWifiVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the view is built without container layout params and is left
    // detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWifiVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attach false on purpose; the explicit addView below is the only attach
    // step and it dereferences parent.
    View root = inflater.inflate(R.layout.dialog_wifi_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWifiVideoBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its ID.
    int id;
    // Order matters for error reporting: if both wifi_ins_tv and wifi_title_tv are absent, the
    // exception names wifi_ins_tv, since it is looked up first.
    missingId: {
      id = R.id.cancel;
      Button cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.ok;
      Button ok = rootView.findViewById(id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.wifi_ins_tv;
      TextView wifiInsTv = rootView.findViewById(id);
      if (wifiInsTv == null) {
        break missingId;
      }

      id = R.id.wifi_title_tv;
      TextView wifiTitleTv = rootView.findViewById(id);
      if (wifiTitleTv == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; a different root type throws
      // ClassCastException here even when all four views were found.
      return new DialogWifiVideoBinding((LinearLayout) rootView, cancel, ok, wifiInsTv,
          wifiTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
