/*
 * Binds the item_moronline layout: inflate builds it and passes the root to bind, which finds six
 * child views by ID and wraps them, with the ConstraintLayout root, in an object whose fields are
 * all final. A missing ID stops bind with a NullPointerException that names that ID.
 */
package cn.selmemex.onlineexam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.selmemex.onlineexam.R;

/**
 * Moronline item view binding.
 *
 */
public final class ItemMoronlineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView classTv;

  @NonNull
  public final TextView countTv;

  /**
   * Filled by its own findViewById lookup in bind rather than by reusing rootView, so the layout
   * must carry the item_constrainLayout ID.
   */
  @NonNull
  public final ConstraintLayout itemConstrainLayout;

  @NonNull
  public final TextView onlineTv;

  @NonNull
  public final TextView submitTv;

  @NonNull
  public final TextView unOnlineTv;

  private ItemMoronlineBinding(@NonNull ConstraintLayout rootView, @NonNull TextView classTv,
      @NonNull TextView countTv, @NonNull ConstraintLayout itemConstrainLayout,
      @NonNull TextView onlineTv, @NonNull TextView submitTv, @NonNull TextView unOnlineTv) {
    this.rootView = rootView;
    this.classTv = classTv;
    this.countTv = countTv;
    this.itemConstrainLayout = itemConstrainLayout;
    this.onlineTv = onlineTv;
    this.submitTv = submitTv;
    this.unOnlineTv = unOnlineTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMoronlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params during inflation; when attachToParent is true, addView is
   * called on parent directly, so it must not be null.
   */
  @NonNull
  public static ItemMoronlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_moronline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoronlineBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is assigned before its lookup, so a break leaves id naming the missing view.
    // Example: if online_tv is absent, submit_tv and un_online_tv are never looked up and the
    // message names online_tv.
    missingId: {
      id = R.id.class_tv;
      TextView classTv = rootView.findViewById(id);
      if (classTv == null) {
        break missingId;
      }

      id = R.id.count_tv;
      TextView countTv = rootView.findViewById(id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.item_constrainLayout;
      ConstraintLayout itemConstrainLayout = rootView.findViewById(id);
      if (itemConstrainLayout == null) {
        break missingId;
      }

      id = R.id.online_tv;
      TextView onlineTv = rootView.findViewById(id);
      if (onlineTv == null) {
        break missingId;
      }

      id = R.id.submit_tv;
      TextView submitTv = rootView.findViewById(id);
      if (submitTv == null) {
        break missingId;
      }

      id = R.id.un_online_tv;
      TextView unOnlineTv = rootView.findViewById(id);
      if (unOnlineTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a ConstraintLayout.
      return new ItemMoronlineBinding((ConstraintLayout) rootView, classTv, countTv,
          itemConstrainLayout, onlineTv, submitTv, unOnlineTv);
    }
    // The numeric ID is turned into its resource name so the error shows which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
