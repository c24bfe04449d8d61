/*
 * Binds a tab item, a LinearLayout holding an image view and a text view, to typed fields. inflate
 * creates the item from R.layout.item_home_tab, optionally adds it to a parent, and then calls
 * bind. bind resolves both child views by id before it builds the binding, and throws an exception
 * naming the first id it does not find.
 */
package cn.selmemex.onlineexam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.selmemex.onlineexam.R;

public final class ItemHomeTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView homeTabIv;

  @NonNull
  public final TextView homeTabTv;

  /**
   * The constructor is private, so every instance comes from bind, after both lookups have
   * returned non-null views.
   */
  private ItemHomeTabBinding(@NonNull LinearLayout rootView, @NonNull ImageView homeTabIv,
      @NonNull TextView homeTabTv) {
    this.rootView = rootView;
    this.homeTabIv = homeTabIv;
    this.homeTabTv = homeTabTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root correct layout params without
    // attaching it. parent.addView then attaches it only on request, and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_home_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeTabBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block, so after a break it still holds the last id tried.
    // The image view is looked up first, so if both views are absent the message names
    // home_tab_iv.
    int id;
    missingId: {
      id = R.id.home_tab_iv;
      ImageView homeTabIv = rootView.findViewById(id);
      if (homeTabIv == null) {
        break missingId;
      }

      id = R.id.home_tab_tv;
      TextView homeTabTv = rootView.findViewById(id);
      if (homeTabTv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which throws ClassCastException if the layout root is
      // some other type.
      return new ItemHomeTabBinding((LinearLayout) rootView, homeTabIv, homeTabTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
