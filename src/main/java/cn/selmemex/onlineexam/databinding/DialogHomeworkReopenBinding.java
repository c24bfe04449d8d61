/*
 * Binds the dialog_homework_reopen layout, a LinearLayout root holding cancel and ok buttons and
 * an ins_tv text view. bind checks cancel, ins_tv, then ok. When several views are absent, only
 * the first in that order is reported.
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

public final class DialogHomeworkReopenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancel;

  @NonNull
  public final TextView insTv;

  @NonNull
  public final Button ok;

  /**
   * Private, so instances come only from bind, after every lookup has returned a non-null view.
   */
  private DialogHomeworkReopenBinding(@NonNull LinearLayout rootView, @NonNull Button cancel,
      @NonNull TextView insTv, @NonNull Button ok) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.insTv = insTv;
    this.ok = ok;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHomeworkReopenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHomeworkReopenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_homework_reopen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // findViewById also checks the root itself, so an ID placed on the root view would be matched
    // there too.
    return bind(root);
  }

  @NonNull
  public static DialogHomeworkReopenBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.cancel;
      Button cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.ins_tv;
      TextView insTv = rootView.findViewById(id);
      if (insTv == null) {
        break missingId;
      }

      id = R.id.ok;
      Button ok = rootView.findViewById(id);
      if (ok == null) {
        break missingId;
      }

      return new DialogHomeworkReopenBinding((LinearLayout) rootView, cancel, insTv, ok);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is a NullPointerException carrying the resource name, thrown in place of a
    // binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
