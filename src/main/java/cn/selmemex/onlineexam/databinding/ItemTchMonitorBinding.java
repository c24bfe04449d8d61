/*
 * Holds direct references to the children of one item_tch_monitor row: a LinearLayout root, a
 * nested LinearLayout and four TextViews. Both inflate overloads build the view tree and pass it
 * to bind. bind finds each child by id and then calls the private constructor. bind also works on
 * a view that is already inflated, such as a recycled row.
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

public final class ItemTchMonitorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemParentLl;

  @NonNull
  public final TextView markedCountTv;

  @NonNull
  public final TextView operateTv;

  @NonNull
  public final TextView tchNameTv;

  @NonNull
  public final TextView totalCountTv;

  private ItemTchMonitorBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout itemParentLl,
      @NonNull TextView markedCountTv, @NonNull TextView operateTv, @NonNull TextView tchNameTv,
      @NonNull TextView totalCountTv) {
    this.rootView = rootView;
    this.itemParentLl = itemParentLl;
    this.markedCountTv = markedCountTv;
    this.operateTv = operateTv;
    this.tchNameTv = tchNameTv;
    this.totalCountTv = totalCountTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTchMonitorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTchMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so its layout params apply to the root. Attaching happens
    // separately below, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_tch_monitor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTchMonitorBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break leaves id naming the first child that
    // was not found. Children are checked in field order.
    missingId: {
      id = R.id.item_parent_ll;
      LinearLayout itemParentLl = rootView.findViewById(id);
      if (itemParentLl == null) {
        break missingId;
      }

      id = R.id.marked_count_tv;
      TextView markedCountTv = rootView.findViewById(id);
      if (markedCountTv == null) {
        break missingId;
      }

      id = R.id.operate_tv;
      TextView operateTv = rootView.findViewById(id);
      if (operateTv == null) {
        break missingId;
      }

      id = R.id.tch_name_tv;
      TextView tchNameTv = rootView.findViewById(id);
      if (tchNameTv == null) {
        break missingId;
      }

      id = R.id.total_count_tv;
      TextView totalCountTv = rootView.findViewById(id);
      if (totalCountTv == null) {
        break missingId;
      }

      return new ItemTchMonitorBinding((LinearLayout) rootView, itemParentLl, markedCountTv,
          operateTv, tchNameTv, totalCountTv);
    }
    // Reached only through a break, for example with id holding R.id.marked_count_tv when that
    // TextView is absent. Its full resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
