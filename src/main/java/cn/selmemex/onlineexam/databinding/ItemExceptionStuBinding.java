/*
 * Binds the item_exception_stu layout, a LinearLayout root with a RelativeLayout and two
 * ImageViews, to typed fields. bind checks item_parent_rl, pic_iv and sel_logo_iv in that order
 * and throws NullPointerException with the resource name of the first absent id. inflate builds
 * the layout and passes it to bind. It shares item_parent_rl and sel_logo_iv with the two
 * exception item bindings, but has pic_iv where they have a TextView.
 */
package cn.selmemex.onlineexam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.selmemex.onlineexam.R;

public final class ItemExceptionStuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout itemParentRl;

  @NonNull
  public final ImageView picIv;

  @NonNull
  public final ImageView selLogoIv;

  private ItemExceptionStuBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout itemParentRl, @NonNull ImageView picIv,
      @NonNull ImageView selLogoIv) {
    this.rootView = rootView;
    this.itemParentRl = itemParentRl;
    this.picIv = picIv;
    this.selLogoIv = selLogoIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExceptionStuBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the item with no parent, so it is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExceptionStuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout params. Attaching is done by addView below, which fails on a
    // null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_exception_stu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExceptionStuBinding bind(@NonNull View rootView) {
    int id;
    // Both ImageView lookups are checked separately. If pic_iv is found but sel_logo_iv is not, id
    // ends as sel_logo_iv.
    missingId: {
      id = R.id.item_parent_rl;
      RelativeLayout itemParentRl = rootView.findViewById(id);
      if (itemParentRl == null) {
        break missingId;
      }

      id = R.id.pic_iv;
      ImageView picIv = rootView.findViewById(id);
      if (picIv == null) {
        break missingId;
      }

      id = R.id.sel_logo_iv;
      ImageView selLogoIv = rootView.findViewById(id);
      if (selLogoIv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new ItemExceptionStuBinding((LinearLayout) rootView, itemParentRl, picIv, selLogoIv);
    }
    // Converts the id left by the break into its resource name, for example
    // cn.selmemex.onlineexam:id/pic_iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
