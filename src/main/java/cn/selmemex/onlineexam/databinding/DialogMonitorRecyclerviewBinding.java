/*
 * Wraps the views of the dialog_monitor_recyclerview layout so callers reach them as typed fields
 * instead of repeated lookups. Either inflate overload inflates the layout and hands its root to
 * bind. bind finds each required child by id, stops at the first one absent and throws a
 * NullPointerException naming it; otherwise it builds the instance through the private
 * constructor. The item_layout child is further wrapped in a nested HeaderItemBinding. Every field
 * is final and set once, so a binding always mirrors the tree it was built from.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.selmemex.onlineexam.R;

public final class DialogMonitorRecyclerviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final HeaderItemBinding itemLayout;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final View v1;

  private DialogMonitorRecyclerviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backImg, @NonNull HeaderItemBinding itemLayout,
      @NonNull TextView nameTv, @NonNull RecyclerView recyclerview, @NonNull View v1) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.itemLayout = itemLayout;
    this.nameTv = nameTv;
    this.recyclerview = recyclerview;
    this.v1 = v1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMonitorRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMonitorRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false lets the inflater use the parent's layout params while still
    // returning the layout's own root; with true it would return the parent, which bind would then
    // search and cast in place of the layout root.
    View root = inflater.inflate(R.layout.dialog_monitor_recyclerview, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMonitorRecyclerviewBinding bind(@NonNull View rootView) {
    // On the first missing view, the block is left with that view's id set.
    int id;
    missingId: {
      id = R.id.back_img;
      ImageView backImg = rootView.findViewById(id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.item_layout;
      View itemLayout = rootView.findViewById(id);
      if (itemLayout == null) {
        break missingId;
      }
      // If HeaderItemBinding.bind throws, the exception leaves here directly, without the
      // missing-id message below.
      HeaderItemBinding binding_itemLayout = HeaderItemBinding.bind(itemLayout);

      id = R.id.name_tv;
      TextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.v1;
      View v1 = rootView.findViewById(id);
      if (v1 == null) {
        break missingId;
      }

      return new DialogMonitorRecyclerviewBinding((ConstraintLayout) rootView, backImg,
          binding_itemLayout, nameTv, recyclerview, v1);
    }
    // Example: if name_tv and v1 are both absent, id still holds R.id.name_tv, so only that name,
    // in package:type/entry form, appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
