/*
 * Binds the personal center menu layout, whose root is a LinearLayout, to six typed child
 * references. Either inflate overload ends in bind. bind resolves the children in declaration
 * order and throws NullPointerException carrying the resource name of the first one not found.
 */
package cn.selmemex.onlineexam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.selmemex.onlineexam.R;

public final class LayoutPersonalCenterMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final ImageView menuIv;

  /**
   * menuLineV and uncompleteTv are typed as plain View, so bind accepts any widget type under
   * those IDs. Only View methods are available through these fields without a cast.
   */
  @NonNull
  public final View menuLineV;

  @NonNull
  public final RelativeLayout menuRl;

  @NonNull
  public final TextView menuTv;

  @NonNull
  public final View uncompleteTv;

  /**
   * Private, and bind is the only caller, so every field is non-null once an instance exists.
   */
  private LayoutPersonalCenterMenuBinding(@NonNull LinearLayout rootView,
      @NonNull TextView countTv, @NonNull ImageView menuIv, @NonNull View menuLineV,
      @NonNull RelativeLayout menuRl, @NonNull TextView menuTv, @NonNull View uncompleteTv) {
    this.rootView = rootView;
    this.countTv = countTv;
    this.menuIv = menuIv;
    this.menuLineV = menuLineV;
    this.menuRl = menuRl;
    this.menuTv = menuTv;
    this.uncompleteTv = uncompleteTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPersonalCenterMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPersonalCenterMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false regardless of attachToParent, so the returned view is the LinearLayout
    // root and not the parent, which is what bind expects to cast.
    View root = inflater.inflate(R.layout.layout_personal_center_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPersonalCenterMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order decides the error. For example, with count_tv present and menu_iv missing, id
      // equals R.id.menu_iv at the break, and the message names menu_iv's resource.
      id = R.id.count_tv;
      TextView countTv = rootView.findViewById(id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.menu_iv;
      ImageView menuIv = rootView.findViewById(id);
      if (menuIv == null) {
        break missingId;
      }

      id = R.id.menu_line_v;
      View menuLineV = rootView.findViewById(id);
      if (menuLineV == null) {
        break missingId;
      }

      id = R.id.menu_rl;
      RelativeLayout menuRl = rootView.findViewById(id);
      if (menuRl == null) {
        break missingId;
      }

      id = R.id.menu_tv;
      TextView menuTv = rootView.findViewById(id);
      if (menuTv == null) {
        break missingId;
      }

      id = R.id.uncomplete_tv;
      View uncompleteTv = rootView.findViewById(id);
      if (uncompleteTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout, even though all six
      // lookups succeeded.
      return new LayoutPersonalCenterMenuBinding((LinearLayout) rootView, countTv, menuIv,
          menuLineV, menuRl, menuTv, uncompleteTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
