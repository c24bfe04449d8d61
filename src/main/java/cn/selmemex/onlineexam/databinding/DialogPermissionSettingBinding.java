/*
 * Binds the dialog_permission_setting layout to the same four ids and root type used for
 * dialog_permission, so the two bindings expose identical fields and differ only in the layout
 * they inflate. inflate creates the tree and hands its root to bind. bind looks up cancel,
 * content_tv, ok and title_tv in that order and throws a NullPointerException naming the first
 * missing one, otherwise returning a fully populated instance.
 */
package cn.selmemex.onlineexam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.selmemex.onlineexam.R;

public final class DialogPermissionSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView ok;

  @NonNull
  public final TextView titleTv;

  private DialogPermissionSettingBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull TextView contentTv, @NonNull TextView ok, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.contentTv = contentTv;
    this.ok = ok;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the layout resource here distinguishes this class from DialogPermissionBinding; bind's
    // ids and checks are the same.
    View root = inflater.inflate(R.layout.dialog_permission_setting, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionSettingBinding bind(@NonNull View rootView) {
    // On the first missing view, the block is left with that view's id set.
    int id;
    missingId: {
      id = R.id.cancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.content_tv;
      TextView contentTv = rootView.findViewById(id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.ok;
      TextView ok = rootView.findViewById(id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only after all four views are found; a root that is not a LinearLayout makes this
      // cast throw ClassCastException.
      return new DialogPermissionSettingBinding((LinearLayout) rootView, cancel, contentTv, ok,
          titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
