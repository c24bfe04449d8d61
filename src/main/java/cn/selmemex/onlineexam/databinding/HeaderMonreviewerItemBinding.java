/*
 * Holds the views of the header_monreviewer_item layout: a ConstraintLayout root and five required
 * TextViews. inflate builds the tree and passes it to bind, which finds each TextView in order and
 * hands them to the private constructor. FragmentWorkStatisticsBinding.bind also calls this bind
 * directly on its header view. A lookup failure here then ends that outer bind with an error
 * naming an id from this layout.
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

public final class HeaderMonreviewerItemBinding implements ViewBinding {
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
   * Private, so a binding exists only after bind has found all five TextViews.
   */
  private HeaderMonreviewerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemTv, @NonNull TextView needCorrectTv, @NonNull TextView operateTv,
      @NonNull TextView tchTv, @NonNull TextView toCorrectTv) {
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
  public static HeaderMonreviewerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderMonreviewerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; when attachToParent is true it must be non-null,
    // because addView is called on it directly.
    View root = inflater.inflate(R.layout.header_monreviewer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderMonreviewerItemBinding bind(@NonNull View rootView) {
    // Every view is required; the first missing id is reported.
    int id;
    // When this is reached through FragmentWorkStatisticsBinding.bind, rootView is the header view
    // found there, and the search covers only that subtree. Example: a header lacking operate_tv
    // breaks here with id = R.id.operate_tv, and the outer binding is never built.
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

      // The root is cast only after every id is found, so a header view that is not a
      // ConstraintLayout fails here with ClassCastException.
      return new HeaderMonreviewerItemBinding((ConstraintLayout) rootView, itemTv, needCorrectTv,
          operateTv, tchTv, toCorrectTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
