/*
 * Wraps the dialog_video_exit layout so callers get its two buttons and its text view as typed
 * fields. Both inflate overloads end in bind, which finds each view under the root by ID and
 * builds the instance. If any of the three views is absent, bind throws instead of returning a
 * partial binding.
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

public final class DialogVideoExitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancel;

  @NonNull
  public final Button ok;

  @NonNull
  public final TextView wifiInsTv;

  private DialogVideoExitBinding(@NonNull LinearLayout rootView, @NonNull Button cancel,
      @NonNull Button ok, @NonNull TextView wifiInsTv) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.ok = ok;
    this.wifiInsTv = wifiInsTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVideoExitBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with no parent and no attach, so the returned root is
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here keeps the inflater from adding the view itself; addView below runs only when
    // attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_video_exit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoExitBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its ID.
    int id;
    // Lookups run cancel, ok, then wifi_ins_tv; when several are absent, the first missing one in
    // this order is the one reported.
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

      return new DialogVideoExitBinding((LinearLayout) rootView, cancel, ok, wifiInsTv);
    }
    // Reached only through a break; id still holds the failed lookup, so the message carries a
    // name such as cn.selmemex.onlineexam:id/ok.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
