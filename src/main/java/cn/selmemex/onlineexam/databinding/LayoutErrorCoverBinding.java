/*
 * Wraps the error cover layout, a RelativeLayout holding an error message text and a retry text,
 * and hands out typed references to both. The inflate overloads create the view tree and pass it
 * to bind, which resolves each child by ID and throws if either is absent.
 */
package cn.selmemex.onlineexam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.selmemex.onlineexam.R;

public final class LayoutErrorCoverBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvErrorInfo;

  @NonNull
  public final TextView tvRetry;

  /**
   * Private, so an instance can only come from bind, which has already checked that both children
   * are non-null.
   */
  private LayoutErrorCoverBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvErrorInfo,
      @NonNull TextView tvRetry) {
    this.rootView = rootView;
    this.tvErrorInfo = tvErrorInfo;
    this.tvRetry = tvRetry;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutErrorCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutErrorCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so parent only supplies layout parameters and bind
    // gets the layout root. Attaching is done separately below, and a true attachToParent with a
    // null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.layout_error_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutErrorCoverBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_error_info;
      TextView tvErrorInfo = rootView.findViewById(id);
      if (tvErrorInfo == null) {
        break missingId;
      }

      id = R.id.tv_retry;
      TextView tvRetry = rootView.findViewById(id);
      if (tvRetry == null) {
        break missingId;
      }

      return new LayoutErrorCoverBinding((RelativeLayout) rootView, tvErrorInfo, tvRetry);
    }
    // Reached only through a break. For example, if tv_error_info is found and tv_retry is not, id
    // still holds R.id.tv_retry here, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
