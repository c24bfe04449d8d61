/*
 * Binds R.layout.fragment_my_class_local, whose LinearLayout root holds a material TabLayout and
 * an AndroidX ViewPager. inflate creates the view tree and calls bind. bind looks up the tab
 * layout before the pager and builds the binding only when both are present. This class does not
 * connect the two views to each other; that is left to the caller.
 */
package cn.selmemex.onlineexam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import cn.selmemex.onlineexam.R;

import com.google.android.material.tabs.TabLayout;

/**
 * A view binding for the R.layout.fragment_my_class_local layout file. This class holds
 * references to the views in that layout.
 */
public final class FragmentMyClassLocalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * From com.google.android.material; looked up by id tab_myclass_main.
   */
  @NonNull
  public final TabLayout tabMyclassMain;

  @NonNull
  public final ViewPager vpMyclassMain;

  private FragmentMyClassLocalBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout tabMyclassMain, @NonNull ViewPager vpMyclassMain) {
    this.rootView = rootView;
    this.tabMyclassMain = tabMyclassMain;
    this.vpMyclassMain = vpMyclassMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyClassLocalBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyClassLocalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_my_class_local, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyClassLocalBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    missingId: {
      // Example: if tab_myclass_main is found but vp_myclass_main is not, id holds
      // R.id.vp_myclass_main at the break, so the exception names the pager.
      id = R.id.tab_myclass_main;
      TabLayout tabMyclassMain = rootView.findViewById(R.id.tab_myclass_main);
      if (tabMyclassMain == null) {
        break missingId;
      }

      id = R.id.vp_myclass_main;
      ViewPager vpMyclassMain = rootView.findViewById(R.id.vp_myclass_main);
      if (vpMyclassMain == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException.
      return new FragmentMyClassLocalBinding((LinearLayout) rootView, tabMyclassMain, vpMyclassMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
