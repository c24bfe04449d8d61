/*
 * Binds the item_mark_port_tool_more layout: a LinearLayout root with a RelativeLayout, an
 * ImageView and a TextView as required children. inflate builds the tree, optionally attaches it,
 * and calls bind. bind collects the three children by id before the private constructor stores
 * them. A failed lookup stops the chain with a NullPointerException that names the id.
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

public final class ItemMarkPortToolMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout itemParentRl;

  @NonNull
  public final ImageView toolLogoIv;

  @NonNull
  public final TextView toolNameTv;

  private ItemMarkPortToolMoreBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout itemParentRl, @NonNull ImageView toolLogoIv,
      @NonNull TextView toolNameTv) {
    this.rootView = rootView;
    this.itemParentRl = itemParentRl;
    this.toolLogoIv = toolLogoIv;
    this.toolNameTv = toolNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMarkPortToolMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Because the inflate itself never attaches, the binding's root is the inflated LinearLayout
   * rather than parent. attachToParent with a null parent throws at addView.
   */
  @NonNull
  public static ItemMarkPortToolMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_mark_port_tool_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMarkPortToolMoreBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Checks run in the order item_parent_rl, tool_logo_iv, tool_name_tv. If the first two exist
    // and the last does not, id ends as R.id.tool_name_tv, and that name goes into the message.
    missingId: {
      id = R.id.item_parent_rl;
      RelativeLayout itemParentRl = rootView.findViewById(id);
      if (itemParentRl == null) {
        break missingId;
      }

      id = R.id.tool_logo_iv;
      ImageView toolLogoIv = rootView.findViewById(id);
      if (toolLogoIv == null) {
        break missingId;
      }

      id = R.id.tool_name_tv;
      TextView toolNameTv = rootView.findViewById(id);
      if (toolNameTv == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; otherwise a ClassCastException is thrown after all
      // three lookups have succeeded.
      return new ItemMarkPortToolMoreBinding((LinearLayout) rootView, itemParentRl, toolLogoIv,
          toolNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
