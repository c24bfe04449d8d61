/*
 * Wraps the item_appeal_solve_sub layout so callers reach its single TextView through a typed
 * field instead of repeated lookups. Either inflate method builds the view tree and hands it to
 * bind, which finds the required child, fails fast when it is absent, and stores the root and the
 * child in an immutable instance.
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

public final class ItemAppealSolveSubBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView selectNameTv;

  private ItemAppealSolveSubBinding(@NonNull LinearLayout rootView,
      @NonNull TextView selectNameTv) {
    this.rootView = rootView;
    this.selectNameTv = selectNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppealSolveSubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppealSolveSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false still lets a non-null parent supply layout params. Attaching happens
    // separately below, so a true flag with a null parent throws NullPointerException from
    // addView.
    View root = inflater.inflate(R.layout.item_appeal_solve_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppealSolveSubBinding bind(@NonNull View rootView) {
    // Look up each required view; on the first missing one, leave the block with its id.
    int id;
    missingId: {
      id = R.id.select_name_tv;
      TextView selectNameTv = rootView.findViewById(id);
      if (selectNameTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout.
      return new ItemAppealSolveSubBinding((LinearLayout) rootView, selectNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
