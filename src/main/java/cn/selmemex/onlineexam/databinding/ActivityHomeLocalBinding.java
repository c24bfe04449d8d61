/*
 * Binds the activity_home_local layout to final fields: a LinearLayout root with a TabLayout, a
 * NoScrollViewPager and two plain Views. inflate creates the tree and passes it to bind. bind
 * looks each child up by id and either returns a fully populated binding or throws a
 * NullPointerException naming the first missing id.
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
import cn.selmemex.onlineexam.ui.view.NoScrollViewPager;

import com.google.android.material.tabs.TabLayout;

public final class ActivityHomeLocalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout homeModuleTb;

  /**
   * Typed as NoScrollViewPager, so the view under home_module_vp must be that class or a subclass,
   * or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final NoScrollViewPager homeModuleVp;

  @NonNull
  public final View tabAlphaV;

  @NonNull
  public final View tabLineV;

  private ActivityHomeLocalBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout homeModuleTb, @NonNull NoScrollViewPager homeModuleVp,
      @NonNull View tabAlphaV, @NonNull View tabLineV) {
    this.rootView = rootView;
    this.homeModuleTb = homeModuleTb;
    this.homeModuleVp = homeModuleVp;
    this.tabAlphaV = tabAlphaV;
    this.tabLineV = tabLineV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeLocalBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent, so the root gets no layout params from a
    // container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeLocalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_home_local, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeLocalBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Lookups run in field order, and later views are not searched once one is missing. For
    // example, a missing tab_alpha_v leaves id at R.id.tab_alpha_v and skips tab_line_v.
    missingId: {
      id = R.id.home_module_tb;
      TabLayout homeModuleTb = rootView.findViewById(id);
      if (homeModuleTb == null) {
        break missingId;
      }

      id = R.id.home_module_vp;
      NoScrollViewPager homeModuleVp = rootView.findViewById(id);
      if (homeModuleVp == null) {
        break missingId;
      }

      id = R.id.tab_alpha_v;
      View tabAlphaV = rootView.findViewById(id);
      if (tabAlphaV == null) {
        break missingId;
      }

      id = R.id.tab_line_v;
      View tabLineV = rootView.findViewById(id);
      if (tabLineV == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other type throws a
      // ClassCastException here.
      return new ActivityHomeLocalBinding((LinearLayout) rootView, homeModuleTb, homeModuleVp,
          tabAlphaV, tabLineV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
