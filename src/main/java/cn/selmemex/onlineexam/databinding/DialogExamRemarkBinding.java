/*
 * Binds the dialog_exam_remark layout: a LinearLayout root holding cancel and ok buttons and a
 * text view with ID wifi_ins_tv. Inflation goes through bind, which checks the three IDs in that
 * order. It either returns a binding of all three or throws naming the first absent ID.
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

public final class DialogExamRemarkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancel;

  @NonNull
  public final Button ok;

  @NonNull
  public final TextView wifiInsTv;

  private DialogExamRemarkBinding(@NonNull LinearLayout rootView, @NonNull Button cancel,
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
  public static DialogExamRemarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExamRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to resolve the root's layout params. Adding to the parent happens
    // below, so bind always receives the inflated layout's own root.
    View root = inflater.inflate(R.layout.dialog_exam_remark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExamRemarkBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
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

      return new DialogExamRemarkBinding((LinearLayout) rootView, cancel, ok, wifiInsTv);
    }
    // Reached only through a break, so id still holds the lookup that failed. For example, a
    // layout without ok stops after cancel is found and reports ok's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
