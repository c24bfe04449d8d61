/*
 * Binds the dialog_mark_progress layout under a ConstraintLayout root: a back image, a nested
 * header, two text views, a RecyclerView and a View with ID v1. bind looks up each ID in
 * declaration order. For header_monreviewer_item it finds the included view and wraps it in a
 * HeaderMonreviewerItemBinding, so callers reach the header's children through that object. The
 * first null lookup ends binding and becomes an exception naming that ID.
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

public final class DialogMarkProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backImg;

  /**
   * Holds a binding object rather than a View; its root is the view found under
   * header_monreviewer_item.
   */
  @NonNull
  public final HeaderMonreviewerItemBinding headerMonreviewerItem;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final View v1;

  private DialogMarkProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backImg, @NonNull HeaderMonreviewerItemBinding headerMonreviewerItem,
      @NonNull TextView name, @NonNull TextView nameTv, @NonNull RecyclerView recyclerview,
      @NonNull View v1) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.headerMonreviewerItem = headerMonreviewerItem;
    this.name = name;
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
  public static DialogMarkProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMarkProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Binding starts from the inflated root, whose type must be ConstraintLayout for the cast in
    // bind to pass.
    View root = inflater.inflate(R.layout.dialog_mark_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMarkProgressBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.back_img;
      ImageView backImg = rootView.findViewById(id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.header_monreviewer_item;
      View headerMonreviewerItem = rootView.findViewById(id);
      if (headerMonreviewerItem == null) {
        break missingId;
      }
      // Runs only after the header view is known to exist, and before name is looked up. Any
      // failure raised inside the nested bind therefore happens ahead of the remaining checks
      // here.
      HeaderMonreviewerItemBinding binding_headerMonreviewerItem = HeaderMonreviewerItemBinding.bind(headerMonreviewerItem);

      // name and name_tv are separate IDs, each checked on its own.
      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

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

      // The constructor stores the nested binding, not the raw header view.
      return new DialogMarkProgressBinding((ConstraintLayout) rootView, backImg,
          binding_headerMonreviewerItem, name, nameTv, recyclerview, v1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
