/*
 * Binds the dialog_one_btn layout, rooted in a LinearLayout, to its two text views. inflate
 * creates the tree and passes its root to bind. bind requires both ok_tv and tip_tv, checking
 * ok_tv first, and throws a NullPointerException naming whichever is absent first.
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

public final class DialogOneBtnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView okTv;

  @NonNull
  public final TextView tipTv;

  private DialogOneBtnBinding(@NonNull LinearLayout rootView, @NonNull TextView okTv,
      @NonNull TextView tipTv) {
    this.rootView = rootView;
    this.okTv = okTv;
    this.tipTv = tipTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOneBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOneBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the return value as this layout's root, which bind then
    // casts to LinearLayout.
    View root = inflater.inflate(R.layout.dialog_one_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOneBtnBinding bind(@NonNull View rootView) {
    // On the first missing view, the block is left with that view's id set.
    int id;
    missingId: {
      id = R.id.ok_tv;
      TextView okTv = rootView.findViewById(id);
      if (okTv == null) {
        break missingId;
      }

      id = R.id.tip_tv;
      TextView tipTv = rootView.findViewById(id);
      if (tipTv == null) {
        break missingId;
      }

      return new DialogOneBtnBinding((LinearLayout) rootView, okTv, tipTv);
    }
    // Example: with ok_tv present and tip_tv absent, id holds R.id.tip_tv, whose resource name
    // ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
