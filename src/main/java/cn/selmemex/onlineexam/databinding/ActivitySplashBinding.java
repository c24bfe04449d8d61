/*
 * Holds typed references to the six views of the activity_splash layout that carry ids, plus the
 * LinearLayout root: two LinearLayouts, a Button, a RelativeLayout, a TextView and an
 * AutoScrollViewPager. bind looks them up in a fixed order and stops at the first id it cannot
 * find, so only that one id appears in the error even if several are absent. The fields are final
 * and hold the views themselves, so anything set through them changes the live layout.
 */
package cn.selmemex.onlineexam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.selmemex.onlineexam.R;
import cn.selmemex.onlineexam.ui.view.AutoScrollViewPager;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout splashDotLl;

  @NonNull
  public final Button splashEnterBtn;

  @NonNull
  public final RelativeLayout splashRl;

  @NonNull
  public final LinearLayout splashTimeLl;

  @NonNull
  public final TextView splashTimeTv;

  @NonNull
  public final AutoScrollViewPager splashVp;

  private ActivitySplashBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout splashDotLl, @NonNull Button splashEnterBtn,
      @NonNull RelativeLayout splashRl, @NonNull LinearLayout splashTimeLl,
      @NonNull TextView splashTimeTv, @NonNull AutoScrollViewPager splashVp) {
    this.rootView = rootView;
    this.splashDotLl = splashDotLl;
    this.splashEnterBtn = splashEnterBtn;
    this.splashRl = splashRl;
    this.splashTimeLl = splashTimeLl;
    this.splashTimeTv = splashTimeTv;
    this.splashVp = splashVp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view afterwards keeps the returned root as the inflated
    // layout itself; with true the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // findViewById searches rootView and all its descendants, so these ids may sit at any depth.
      // Each result is cast to the declared type, so an id placed on a view of another class
      // throws ClassCastException.
      LinearLayout splashDotLl = rootView.findViewById(R.id.splash_dot_ll);
      if (splashDotLl == null) {
        id = R.id.splash_dot_ll;
        break missingId;
      }
      Button splashEnterBtn = rootView.findViewById(R.id.splash_enter_btn);
      if (splashEnterBtn == null) {
        id = R.id.splash_enter_btn;
        break missingId;
      }
      RelativeLayout splashRl = rootView.findViewById(R.id.splash_rl);
      if (splashRl == null) {
        id = R.id.splash_rl;
        break missingId;
      }
      LinearLayout splashTimeLl = rootView.findViewById(R.id.splash_time_ll);
      if (splashTimeLl == null) {
        id = R.id.splash_time_ll;
        break missingId;
      }
      TextView splashTimeTv = rootView.findViewById(R.id.splash_time_tv);
      if (splashTimeTv == null) {
        id = R.id.splash_time_tv;
        break missingId;
      }
      AutoScrollViewPager splashVp = rootView.findViewById(R.id.splash_vp);
      if (splashVp == null) {
        id = R.id.splash_vp;
        break missingId;
      }
      return new ActivitySplashBinding((LinearLayout) rootView, splashDotLl, splashEnterBtn,
          splashRl, splashTimeLl, splashTimeTv, splashVp);
    }
    // getResourceName yields a name of the form package:id/entry, so a layout lacking splash_vp
    // reports a name ending in id/splash_vp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
