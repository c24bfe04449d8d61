/*
 * Wraps update_notification_layout, whose RelativeLayout root holds an ImageView, a ProgressBar
 * and a TextView. The inflate overloads build the tree and hand its root to bind. bind fetches the
 * three children by id and only then calls the private constructor, so a binding exists only when
 * all three were found.
 */
package cn.selmemex.onlineexam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.selmemex.onlineexam.R;

public final class UpdateNotificationLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final TextView pbText;

  private UpdateNotificationLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView logo,
      @NonNull ProgressBar pb, @NonNull TextView pbText) {
    this.rootView = rootView;
    this.logo = logo;
    this.pb = pb;
    this.pbText = pbText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateNotificationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateNotificationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the returned root stands alone; with true, parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.update_notification_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateNotificationLayoutBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id so the error names it.
    int id;
    missingId: {
      // The three ids are tried in the order logo, pb, pb_text; a miss on logo means pb and
      // pb_text are never looked up, and the exception names logo.
      id = R.id.logo;
      ImageView logo = (ImageView) rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.pb;
      ProgressBar pb = (ProgressBar) rootView.findViewById(id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.pb_text;
      TextView pbText = (TextView) rootView.findViewById(id);
      if (pbText == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout, or this cast throws ClassCastException.
      return new UpdateNotificationLayoutBinding((RelativeLayout) rootView, logo, pb, pbText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
