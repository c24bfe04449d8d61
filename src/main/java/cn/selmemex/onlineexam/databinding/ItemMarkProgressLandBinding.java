/*
 * Binds the item_mark_progress_land layout, with the same LinearLayout root type and the same four
 * required ids as ItemMarkProgressBinding. Either inflate leads into bind, which resolves
 * ave_score_tv, item_parent_rl, mark_progress_tv and tch_name_tv in that order. bind then either
 * builds the binding or throws naming the first absent id. The object holds only the views it
 * found.
 */
package cn.selmemex.onlineexam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.selmemex.onlineexam.R;

public final class ItemMarkProgressLandBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView aveScoreTv;

  @NonNull
  public final RelativeLayout itemParentRl;

  @NonNull
  public final TextView markProgressTv;

  @NonNull
  public final TextView tchNameTv;

  private ItemMarkProgressLandBinding(@NonNull LinearLayout rootView,
      @NonNull TextView aveScoreTv, @NonNull RelativeLayout itemParentRl,
      @NonNull TextView markProgressTv, @NonNull TextView tchNameTv) {
    this.rootView = rootView;
    this.aveScoreTv = aveScoreTv;
    this.itemParentRl = itemParentRl;
    this.markProgressTv = markProgressTv;
    this.tchNameTv = tchNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMarkProgressLandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflate never attaches on its own; the root joins parent through addView only when
   * attachToParent is true. This happens before bind checks the children, so a missing child still
   * leaves the root attached.
   */
  @NonNull
  public static ItemMarkProgressLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_mark_progress_land, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMarkProgressLandBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each break leaves id at the id just searched. For example, a layout lacking only
    // mark_progress_tv passes the first two checks and fails the third with id equal to
    // R.id.mark_progress_tv.
    missingId: {
      id = R.id.ave_score_tv;
      TextView aveScoreTv = rootView.findViewById(id);
      if (aveScoreTv == null) {
        break missingId;
      }

      id = R.id.item_parent_rl;
      RelativeLayout itemParentRl = rootView.findViewById(id);
      if (itemParentRl == null) {
        break missingId;
      }

      id = R.id.mark_progress_tv;
      TextView markProgressTv = rootView.findViewById(id);
      if (markProgressTv == null) {
        break missingId;
      }

      id = R.id.tch_name_tv;
      TextView tchNameTv = rootView.findViewById(id);
      if (tchNameTv == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root and throws ClassCastException for any other type.
      return new ItemMarkProgressLandBinding((LinearLayout) rootView, aveScoreTv, itemParentRl,
          markProgressTv, tchNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
