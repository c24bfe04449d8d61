/*
 * Builds a typed holder for the activity_scan_login_success layout: its LinearLayout root, the
 * Button confirm_login_btn and the TextView login_tips_tv. Callers get an instance from either
 * inflate overload or from bind on an existing view. Every path ends in bind, which finds both
 * children before calling the private constructor, so each field is set once and is never null.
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

public final class ActivityScanLoginSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button confirmLoginBtn;

  @NonNull
  public final TextView loginTipsTv;

  private ActivityScanLoginSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull Button confirmLoginBtn, @NonNull TextView loginTipsTv) {
    this.rootView = rootView;
    this.confirmLoginBtn = confirmLoginBtn;
    this.loginTipsTv = loginTipsTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanLoginSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanLoginSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params that fit it. Attaching is
    // left to the check below, so one path serves both the attaching and the non-attaching case.
    View root = inflater.inflate(R.layout.activity_scan_login_success, parent, false);
    // A true flag with a null parent throws NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanLoginSuccessBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      Button confirmLoginBtn = rootView.findViewById(R.id.confirm_login_btn);
      if (confirmLoginBtn == null) {
        id = R.id.confirm_login_btn;
        break missingId;
      }
      TextView loginTipsTv = rootView.findViewById(R.id.login_tips_tv);
      if (loginTipsTv == null) {
        id = R.id.login_tips_tv;
        break missingId;
      }
      return new ActivityScanLoginSuccessBinding((LinearLayout) rootView, confirmLoginBtn,
          loginTipsTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
