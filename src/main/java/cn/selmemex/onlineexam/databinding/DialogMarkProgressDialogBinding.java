/*
 * Binds the dialog_mark_progress_dialog layout under a ConstraintLayout root: a back image, a
 * header, a name text view, a RecyclerView and a View with ID v1. The header found under
 * header_monreviewer_item is wrapped by ItemProgressTitleBinding.bind. So this field's type
 * differs from the header field of the mark progress binding, even though the ID name is the same.
 * bind stops at the first absent ID and throws with its resource name; otherwise it returns a
 * binding whose fields are all non-null.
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

public final class DialogMarkProgressDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backImg;

  /**
   * The field name follows the ID, but the object is an ItemProgressTitleBinding wrapping that
   * header view.
   */
  @NonNull
  public final ItemProgressTitleBinding headerMonreviewerItem;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final View v1;

  private DialogMarkProgressDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backImg, @NonNull ItemProgressTitleBinding headerMonreviewerItem,
      @NonNull TextView nameTv, @NonNull RecyclerView recyclerview, @NonNull View v1) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.headerMonreviewerItem = headerMonreviewerItem;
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
  public static DialogMarkProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMarkProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_mark_progress_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMarkProgressDialogBinding bind(@NonNull View rootView) {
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
      // The raw header view is kept only long enough to build its binding; nothing else here holds
      // it.
      ItemProgressTitleBinding binding_headerMonreviewerItem = ItemProgressTitleBinding.bind(headerMonreviewerItem);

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

      // Five lookups and one nested bind all succeeded to get here. A failure at any of them jumps
      // past this return to the throw below.
      return new DialogMarkProgressDialogBinding((ConstraintLayout) rootView, backImg,
          binding_headerMonreviewerItem, nameTv, recyclerview, v1);
    }
    // For example, with recyclerview absent, id still holds R.id.recyclerview, since v1 was never
    // reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
