/*
 * Holds the views of the header_moronline_item layout: a ConstraintLayout root, three TextViews
 * and one LinearLayout. inflate builds the tree and passes it to bind, which looks up the four ids
 * in order. The private constructor stores the results, so it is reached only when all four exist
 * under the root.
 */
package cn.selmemex.onlineexam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.selmemex.onlineexam.R;

public final class HeaderMoronlineItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView allCountTv;

  @NonNull
  public final TextView itemClassTv;

  /**
   * The only non-TextView field, so its lookup also needs the found view to be a LinearLayout; its
   * id is spelled to_count_LinearLayout in mixed case.
   */
  @NonNull
  public final LinearLayout toCountLinearLayout;

  @NonNull
  public final TextView toCountTv;

  private HeaderMoronlineItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView allCountTv, @NonNull TextView itemClassTv,
      @NonNull LinearLayout toCountLinearLayout, @NonNull TextView toCountTv) {
    this.rootView = rootView;
    this.allCountTv = allCountTv;
    this.itemClassTv = itemClassTv;
    this.toCountLinearLayout = toCountLinearLayout;
    this.toCountTv = toCountTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderMoronlineItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderMoronlineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done by hand, and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.header_moronline_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderMoronlineItemBinding bind(@NonNull View rootView) {
    // Every view is required; the first missing id is reported.
    int id;
    // The four lookups stop at the first miss. Example: all_count_tv and item_class_tv are found
    // but to_count_LinearLayout is not, so the block breaks with that id and to_count_tv is never
    // checked.
    missingId: {
      id = R.id.all_count_tv;
      TextView allCountTv = rootView.findViewById(id);
      if (allCountTv == null) {
        break missingId;
      }

      id = R.id.item_class_tv;
      TextView itemClassTv = rootView.findViewById(id);
      if (itemClassTv == null) {
        break missingId;
      }

      id = R.id.to_count_LinearLayout;
      LinearLayout toCountLinearLayout = rootView.findViewById(id);
      if (toCountLinearLayout == null) {
        break missingId;
      }

      id = R.id.to_count_tv;
      TextView toCountTv = rootView.findViewById(id);
      if (toCountTv == null) {
        break missingId;
      }

      // The root cast runs last, so a non-ConstraintLayout root is reported as ClassCastException
      // only when all four ids are present.
      return new HeaderMoronlineItemBinding((ConstraintLayout) rootView, allCountTv, itemClassTv,
          toCountLinearLayout, toCountTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
