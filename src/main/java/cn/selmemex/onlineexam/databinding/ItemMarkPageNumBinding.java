/*
 * Binds the item_mark_page_num layout, whose root is a LinearLayout holding one required TextView
 * under page_num_tv. The inflate methods build the view and pass it to bind, which finds that
 * child or throws, then stores both references for getRoot and pageNumTv.
 */
package cn.selmemex.onlineexam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.selmemex.onlineexam.R;

public final class ItemMarkPageNumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView pageNumTv;

  private ItemMarkPageNumBinding(@NonNull LinearLayout rootView, @NonNull TextView pageNumTv) {
    this.rootView = rootView;
    this.pageNumTv = pageNumTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the root detached, with no parent to supply its layout params.
   */
  @NonNull
  public static ItemMarkPageNumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only shapes layout params unless attachToParent is true, in which case the root is
   * added to it before bind runs; parent must then be non-null.
   */
  @NonNull
  public static ItemMarkPageNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_mark_page_num, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * There is a single check here. If page_num_tv is absent, the message names it; if rootView is
   * not a LinearLayout, the cast at the return throws ClassCastException.
   */
  @NonNull
  public static ItemMarkPageNumBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.page_num_tv;
      TextView pageNumTv = rootView.findViewById(id);
      if (pageNumTv == null) {
        break missingId;
      }

      return new ItemMarkPageNumBinding((LinearLayout) rootView, pageNumTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
