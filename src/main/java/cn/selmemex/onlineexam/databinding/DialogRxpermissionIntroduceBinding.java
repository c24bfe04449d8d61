/*
 * Binds the dialog_rxpermission_introduce layout, rooted in a RelativeLayout, to nine children:
 * six text views, two image views and a plain View. inflate creates the tree and passes its root
 * to bind. bind checks the ids in a fixed order from dialog_rx_intro_title to view and builds the
 * instance only when all nine are found. The first missing id stops the checks and produces a
 * NullPointerException naming that resource, so no caller ever holds a binding with an absent
 * view.
 */
package cn.selmemex.onlineexam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.selmemex.onlineexam.R;

public final class DialogRxpermissionIntroduceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dialogRxIntroTitle;

  @NonNull
  public final TextView dialogRxIntroTv;

  @NonNull
  public final ImageView mobileStateImg;

  @NonNull
  public final TextView mobileStateTitle;

  @NonNull
  public final TextView nextTv;

  @NonNull
  public final ImageView storageImg;

  @NonNull
  public final TextView storageTest;

  @NonNull
  public final TextView storageTitle;

  /**
   * Typed as plain View, so any widget class carrying the view id satisfies bind.
   */
  @NonNull
  public final View view;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * argument against the same root.
   */
  private DialogRxpermissionIntroduceBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView dialogRxIntroTitle, @NonNull TextView dialogRxIntroTv,
      @NonNull ImageView mobileStateImg, @NonNull TextView mobileStateTitle,
      @NonNull TextView nextTv, @NonNull ImageView storageImg, @NonNull TextView storageTest,
      @NonNull TextView storageTitle, @NonNull View view) {
    this.rootView = rootView;
    this.dialogRxIntroTitle = dialogRxIntroTitle;
    this.dialogRxIntroTv = dialogRxIntroTv;
    this.mobileStateImg = mobileStateImg;
    this.mobileStateTitle = mobileStateTitle;
    this.nextTv = nextTv;
    this.storageImg = storageImg;
    this.storageTest = storageTest;
    this.storageTitle = storageTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRxpermissionIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching; the root stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRxpermissionIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false means the return value is this layout's root; passing the parent
    // still lets its layout params apply.
    View root = inflater.inflate(R.layout.dialog_rxpermission_introduce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRxpermissionIntroduceBinding bind(@NonNull View rootView) {
    // On the first missing view, the block is left with that view's id set.
    int id;
    missingId: {
      id = R.id.dialog_rx_intro_title;
      TextView dialogRxIntroTitle = rootView.findViewById(id);
      if (dialogRxIntroTitle == null) {
        break missingId;
      }

      id = R.id.dialog_rx_intro_tv;
      TextView dialogRxIntroTv = rootView.findViewById(id);
      if (dialogRxIntroTv == null) {
        break missingId;
      }

      id = R.id.mobile_state_img;
      ImageView mobileStateImg = rootView.findViewById(id);
      if (mobileStateImg == null) {
        break missingId;
      }

      id = R.id.mobile_state_title;
      TextView mobileStateTitle = rootView.findViewById(id);
      if (mobileStateTitle == null) {
        break missingId;
      }

      id = R.id.next_tv;
      TextView nextTv = rootView.findViewById(id);
      if (nextTv == null) {
        break missingId;
      }

      id = R.id.storage_img;
      ImageView storageImg = rootView.findViewById(id);
      if (storageImg == null) {
        break missingId;
      }

      id = R.id.storage_test;
      TextView storageTest = rootView.findViewById(id);
      if (storageTest == null) {
        break missingId;
      }

      id = R.id.storage_title;
      TextView storageTitle = rootView.findViewById(id);
      if (storageTitle == null) {
        break missingId;
      }

      // Last of the nine checks; a tree missing only this view still fails the whole bind.
      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // The RelativeLayout cast happens after every lookup, so a wrong root type surfaces as
      // ClassCastException only when all ids were present.
      return new DialogRxpermissionIntroduceBinding((RelativeLayout) rootView, dialogRxIntroTitle,
          dialogRxIntroTv, mobileStateImg, mobileStateTitle, nextTv, storageImg, storageTest,
          storageTitle, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
