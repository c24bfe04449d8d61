/*
 * Binds the dialog_menu_pop layout: a ConstraintLayout root with join and scan entries, each
 * having a ConstraintLayout, an image and a text view, plus a View with ID v1. bind looks up all
 * seven IDs in order and builds the binding only when each is found. The join and scan views are
 * independent lookups against the same root, not nested searches.
 */
package cn.selmemex.onlineexam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.selmemex.onlineexam.R;

public final class DialogMenuPopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ConstraintLayout, so the lookup result is assigned with an implicit cast. A view of
   * another type under this ID fails at that assignment with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout joinConstarinlayout;

  @NonNull
  public final ImageView joinImg;

  @NonNull
  public final TextView navJoinTv;

  @NonNull
  public final ConstraintLayout scanConstarinlayout;

  @NonNull
  public final ImageView scanImg;

  @NonNull
  public final TextView scanTv;

  @NonNull
  public final View v1;

  private DialogMenuPopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout joinConstarinlayout, @NonNull ImageView joinImg,
      @NonNull TextView navJoinTv, @NonNull ConstraintLayout scanConstarinlayout,
      @NonNull ImageView scanImg, @NonNull TextView scanTv, @NonNull View v1) {
    this.rootView = rootView;
    this.joinConstarinlayout = joinConstarinlayout;
    this.joinImg = joinImg;
    this.navJoinTv = navJoinTv;
    this.scanConstarinlayout = scanConstarinlayout;
    this.scanImg = scanImg;
    this.scanTv = scanTv;
    this.v1 = v1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMenuPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMenuPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, attached by hand if asked, then bound.
    View root = inflater.inflate(R.layout.dialog_menu_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMenuPopBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.join_constarinlayout;
      ConstraintLayout joinConstarinlayout = rootView.findViewById(id);
      if (joinConstarinlayout == null) {
        break missingId;
      }

      id = R.id.join_img;
      ImageView joinImg = rootView.findViewById(id);
      if (joinImg == null) {
        break missingId;
      }

      id = R.id.nav_join_tv;
      TextView navJoinTv = rootView.findViewById(id);
      if (navJoinTv == null) {
        break missingId;
      }

      // Scan lookups start only after all three join lookups succeed. findViewById returns the
      // first match it meets in the tree, so a repeated ID would bind that first view.
      id = R.id.scan_constarinlayout;
      ConstraintLayout scanConstarinlayout = rootView.findViewById(id);
      if (scanConstarinlayout == null) {
        break missingId;
      }

      id = R.id.scan_img;
      ImageView scanImg = rootView.findViewById(id);
      if (scanImg == null) {
        break missingId;
      }

      id = R.id.scan_tv;
      TextView scanTv = rootView.findViewById(id);
      if (scanTv == null) {
        break missingId;
      }

      id = R.id.v1;
      View v1 = rootView.findViewById(id);
      if (v1 == null) {
        break missingId;
      }

      // Eight references go to the constructor: the root cast to ConstraintLayout, then the seven
      // found views in lookup order.
      return new DialogMenuPopBinding((ConstraintLayout) rootView, joinConstarinlayout, joinImg,
          navJoinTv, scanConstarinlayout, scanImg, scanTv, v1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
