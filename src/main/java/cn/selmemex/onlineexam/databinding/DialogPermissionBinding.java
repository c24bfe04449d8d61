/*
 * Binds the dialog_permission layout, rooted in a LinearLayout, to four text views. inflate
 * produces the tree, and bind resolves cancel, content_tv, ok and title_tv in that order. bind
 * throws a NullPointerException with the first absent id's resource name instead of returning a
 * partial binding.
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

public final class DialogPermissionBinding implements ViewBinding {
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

  /**
   * Private; bind is the only caller, so each field is non-null once an instance exists.
   */
  private DialogPermissionBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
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
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's own layout_ attributes are not turned into layout params,
    // and the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionBinding bind(@NonNull View rootView) {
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

      // The cast assumes a LinearLayout root; it runs only after all four lookups succeed.
      return new DialogPermissionBinding((LinearLayout) rootView, cancel, contentTv, ok, titleTv);
    }
    // getResourceName needs the id to exist in the app's resources, which holds because every id
    // here comes from R.id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
