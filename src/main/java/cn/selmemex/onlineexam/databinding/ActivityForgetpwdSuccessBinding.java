/*
 * Wraps the activity_forgetpwd_success layout, whose root must be a LinearLayout, and exposes only
 * that root. inflate builds the view tree and hands it to bind, which checks for null and wraps
 * it.
 */
package cn.selmemex.onlineexam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.selmemex.onlineexam.R;

public final class ActivityForgetpwdSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityForgetpwdSuccessBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetpwdSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetpwdSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false sizes the root from the parent's layout params without
    // attaching it; the addView below attaches only on request, and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_forgetpwd_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetpwdSuccessBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityForgetpwdSuccessBinding((LinearLayout) rootView);
  }
}
