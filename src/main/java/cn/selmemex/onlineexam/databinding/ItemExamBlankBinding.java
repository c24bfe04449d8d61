/*
 * Binds the item_exam_blank layout, a LinearLayout root with a single TextView, so callers reach
 * that text without repeated lookups. Create it with an inflate overload, or wrap an existing view
 * with bind. bind throws NullPointerException naming blank_content_tv if that view is absent.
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

public final class ItemExamBlankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView blankContentTv;

  private ItemExamBlankBinding(@NonNull LinearLayout rootView,
      @NonNull TextView blankContentTv) {
    this.rootView = rootView;
    this.blankContentTv = blankContentTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExamBlankBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the view is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExamBlankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Adding to it happens below, which requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_exam_blank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExamBlankBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.blank_content_tv;
      TextView blankContentTv = rootView.findViewById(id);
      if (blankContentTv == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a LinearLayout.
      return new ItemExamBlankBinding((LinearLayout) rootView, blankContentTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
