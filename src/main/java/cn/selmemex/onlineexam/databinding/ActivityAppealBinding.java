/*
 * Binds the appeal layout, which is a LinearLayout holding a Material TabLayout and an AndroidX
 * ViewPager. inflate builds the tree and calls bind, which finds both views by id and throws a
 * NullPointerException naming the first one that is missing.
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
 * A view binding for the layout/activity_appeal.xml.
 *
 */
public final class ActivityAppealBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabMain;

  @NonNull
  public final ViewPager vpMain;

  private ActivityAppealBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tabMain,
      @NonNull ViewPager vpMain) {
    this.rootView = rootView;
    this.tabMain = tabMain;
    this.vpMain = vpMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, so the returned root is the layout itself; it is added to parent only
    // when attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_appeal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppealBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its id.
    int id;
    // A failed lookup breaks here with id still set, skipping construction and going to the error
    // path.
    missingId: {
      id = R.id.tab_main;
      TabLayout tabMain = (TabLayout) rootView.findViewById(id);
      if (tabMain == null) {
        break missingId;
      }

      id = R.id.vp_main;
      ViewPager vpMain = (ViewPager) rootView.findViewById(id);
      if (vpMain == null) {
        break missingId;
      }

      // Reached only when both views exist. The root must be a LinearLayout, or the cast throws
      // ClassCastException.
      return new ActivityAppealBinding((LinearLayout) rootView, tabMain, vpMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
