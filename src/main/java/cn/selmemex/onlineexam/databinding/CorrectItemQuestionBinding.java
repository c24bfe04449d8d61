/*
 * Wraps the correct_item_question layout, a LinearLayout holding a RecyclerView and a TextView, so
 * callers reach both through final fields. The inflate overloads build the tree and delegate to
 * bind. bind checks item_recyclerView before title_tv and fails on the first one it cannot find.
 */
package cn.selmemex.onlineexam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.selmemex.onlineexam.R;

public final class CorrectItemQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the view is held; no adapter or layout manager is set here, so the list shows nothing
   * until a caller supplies them.
   */
  @NonNull
  public final RecyclerView itemRecyclerView;

  @NonNull
  public final TextView titleTv;

  private CorrectItemQuestionBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView itemRecyclerView, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.itemRecyclerView = itemRecyclerView;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CorrectItemQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CorrectItemQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent lets the inflater turn the root's layout_ attributes into params of the
    // parent's type without adding the view.
    View root = inflater.inflate(R.layout.correct_item_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CorrectItemQuestionBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      RecyclerView itemRecyclerView = rootView.findViewById(R.id.item_recyclerView);
      if (itemRecyclerView == null) {
        id = R.id.item_recyclerView;
        break missingId;
      }
      TextView titleTv = rootView.findViewById(R.id.title_tv);
      if (titleTv == null) {
        id = R.id.title_tv;
        break missingId;
      }
      // The id title_tv is also used in activity_update; ids may repeat across layouts because
      // each lookup searches only this rootView's tree.
      return new CorrectItemQuestionBinding((LinearLayout) rootView, itemRecyclerView, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
