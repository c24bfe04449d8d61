/*
 * Binds the top tab layout, a RelativeLayout with an ImageView and a TextView, to typed fields.
 * bind checks both children and throws NullPointerException on the first absent ID.
 */
package cn.selmemex.onlineexam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.selmemex.onlineexam.R;

public final class LayoutTabTopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as ImageView, so the view under tab_top_logo_tv must be an ImageView, or the assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView tabTopLogoTv;

  @NonNull
  public final TextView tabTopTv;

  private LayoutTabTopBinding(@NonNull RelativeLayout rootView, @NonNull ImageView tabTopLogoTv,
      @NonNull TextView tabTopTv) {
    this.rootView = rootView;
    this.tabTopLogoTv = tabTopLogoTv;
    this.tabTopTv = tabTopTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTabTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTabTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the result is the layout root, which bind casts to RelativeLayout.
    // addView then attaches it only when asked.
    View root = inflater.inflate(R.layout.layout_tab_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTabTopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If the logo is missing, the text lookup is skipped and id stays tab_top_logo_tv, so the
      // message names the logo even when both are absent.
      id = R.id.tab_top_logo_tv;
      ImageView tabTopLogoTv = rootView.findViewById(id);
      if (tabTopLogoTv == null) {
        break missingId;
      }

      id = R.id.tab_top_tv;
      TextView tabTopTv = rootView.findViewById(id);
      if (tabTopTv == null) {
        break missingId;
      }

      return new LayoutTabTopBinding((RelativeLayout) rootView, tabTopLogoTv, tabTopTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
