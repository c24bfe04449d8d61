/*
 * Binds the answer layout, whose LinearLayout root holds a TabLayout and a ViewPager, to typed
 * fields. inflate builds the tree and delegates to bind, which finds both children by id or throws
 * for the first one that is missing.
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

public final class TActivityAnswerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabMyclassMain;

  @NonNull
  public final ViewPager vpMyclassMain;

  private TActivityAnswerBinding(@NonNull LinearLayout rootView,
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
  public static TActivityAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TActivityAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, then attaches by hand only when asked;
    // attachToParent true with a null parent is not allowed.
    View root = inflater.inflate(R.layout.t_activity_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TActivityAnswerBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so if the tab layout is missing the message names
    // tab_myclass_main and the pager is never searched.
    missingId: {
      id = R.id.tab_myclass_main;
      TabLayout tabMyclassMain = (TabLayout) rootView.findViewById(id);
      if (tabMyclassMain == null) {
        break missingId;
      }

      id = R.id.vp_myclass_main;
      ViewPager vpMyclassMain = (ViewPager) rootView.findViewById(id);
      if (vpMyclassMain == null) {
        break missingId;
      }

      return new TActivityAnswerBinding((LinearLayout) rootView, tabMyclassMain, vpMyclassMain);
    }
    // Reached only by break; the resource name makes the exception readable instead of showing a
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
