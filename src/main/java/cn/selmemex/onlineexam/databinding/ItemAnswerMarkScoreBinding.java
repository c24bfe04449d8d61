/*
 * Holds the views of the item_answer_mark_score layout: a LinearLayout root and one required
 * TextView. inflate builds the tree and calls bind, which finds the TextView and passes it, with
 * the root, to the private constructor.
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

public final class ItemAnswerMarkScoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemIndexTv;

  private ItemAnswerMarkScoreBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemIndexTv) {
    this.rootView = rootView;
    this.itemIndexTv = itemIndexTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnswerMarkScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnswerMarkScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; when attachToParent is true it must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.item_answer_mark_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnswerMarkScoreBinding bind(@NonNull View rootView) {
    // The view is required; a missing id is reported.
    int id;
    // With a single lookup, the only missing-id error names item_index_tv.
    missingId: {
      id = R.id.item_index_tv;
      TextView itemIndexTv = rootView.findViewById(id);
      if (itemIndexTv == null) {
        break missingId;
      }

      // A root that is not a LinearLayout passes the lookup and then throws ClassCastException
      // here.
      return new ItemAnswerMarkScoreBinding((LinearLayout) rootView, itemIndexTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
