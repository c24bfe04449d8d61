/*
 * Holds the views of the header_answer_list_item layout: a ConstraintLayout root and five required
 * TextViews. inflate builds the tree, bind finds each TextView by id under the root, and the
 * private constructor stores them. It uses the same five ids and field names as
 * HeaderMonreviewerItemBinding but inflates its own layout, so each class checks only against its
 * own layout.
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

public final class HeaderAnswerListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemTv;

  @NonNull
  public final TextView needCorrectTv;

  @NonNull
  public final TextView operateTv;

  @NonNull
  public final TextView tchTv;

  @NonNull
  public final TextView toCorrectTv;

  /**
   * Private, so only bind creates instances, and only after all five TextViews are found.
   */
  private HeaderAnswerListItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView itemTv,
      @NonNull TextView needCorrectTv, @NonNull TextView operateTv, @NonNull TextView tchTv,
      @NonNull TextView toCorrectTv) {
    this.rootView = rootView;
    this.itemTv = itemTv;
    this.needCorrectTv = needCorrectTv;
    this.operateTv = operateTv;
    this.tchTv = tchTv;
    this.toCorrectTv = toCorrectTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderAnswerListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderAnswerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done below, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.header_answer_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderAnswerListItemBinding bind(@NonNull View rootView) {
    // Every view is required; the first missing id is reported.
    int id;
    // findViewById searches the root and all its descendants, so these ids only need to exist
    // somewhere in the tree. The first one missing ends the block with id set to it; for example,
    // a missing operate_tv means tch_tv and to_correct_tv are never looked up.
    missingId: {
      id = R.id.item_tv;
      TextView itemTv = rootView.findViewById(id);
      if (itemTv == null) {
        break missingId;
      }

      id = R.id.need_correct_tv;
      TextView needCorrectTv = rootView.findViewById(id);
      if (needCorrectTv == null) {
        break missingId;
      }

      id = R.id.operate_tv;
      TextView operateTv = rootView.findViewById(id);
      if (operateTv == null) {
        break missingId;
      }

      id = R.id.tch_tv;
      TextView tchTv = rootView.findViewById(id);
      if (tchTv == null) {
        break missingId;
      }

      id = R.id.to_correct_tv;
      TextView toCorrectTv = rootView.findViewById(id);
      if (toCorrectTv == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes after all lookups, so a wrong root type shows up as
      // ClassCastException only when every id is present.
      return new HeaderAnswerListItemBinding((ConstraintLayout) rootView, itemTv, needCorrectTv,
          operateTv, tchTv, toCorrectTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
