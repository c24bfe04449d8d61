/*
 * Holds the views of the header_item layout: a ConstraintLayout root and three required TextViews.
 * The root is also exposed as itemConstrainLayout. inflate builds the tree and calls bind, which
 * casts the root, finds the three TextViews and passes them to the private constructor.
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

public final class HeaderItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Always the same object as rootView, because bind passes the one cast root for both.
   */
  @NonNull
  public final ConstraintLayout itemConstrainLayout;

  @NonNull
  public final TextView itemTv;

  @NonNull
  public final TextView needCorrectTv;

  @NonNull
  public final TextView toCorrectTv;

  /**
   * Receives the root twice; both fields point at one view, so changes through either show in
   * getRoot().
   */
  private HeaderItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemConstrainLayout, @NonNull TextView itemTv,
      @NonNull TextView needCorrectTv, @NonNull TextView toCorrectTv) {
    this.rootView = rootView;
    this.itemConstrainLayout = itemConstrainLayout;
    this.itemTv = itemTv;
    this.needCorrectTv = needCorrectTv;
    this.toCorrectTv = toCorrectTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; when attachToParent is true it must be non-null for
    // the addView call below.
    View root = inflater.inflate(R.layout.header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderItemBinding bind(@NonNull View rootView) {
    // Every view is required; the first missing id is reported.
    int id;
    missingId: {
      // This cast runs before any lookup. A root that is not a ConstraintLayout therefore throws
      // ClassCastException straight away, even if an id is also missing, and id is never read on
      // that path.
      ConstraintLayout itemConstrainLayout = (ConstraintLayout) rootView;

      // Example: if item_tv is found but need_correct_tv is not, the block breaks with id =
      // R.id.need_correct_tv and to_correct_tv is never looked up.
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

      id = R.id.to_correct_tv;
      TextView toCorrectTv = rootView.findViewById(id);
      if (toCorrectTv == null) {
        break missingId;
      }

      return new HeaderItemBinding((ConstraintLayout) rootView, itemConstrainLayout, itemTv,
          needCorrectTv, toCorrectTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
