/*
 * Gives typed access to the two text views of an item_answer_score_result row, one for the index
 * and one for the score, under a LinearLayout root. The inflate overloads create the tree from the
 * layout and delegate to bind. bind checks each required child in turn and returns a binding only
 * when both are present.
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

public final class ItemAnswerScoreResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemIndexTv;

  @NonNull
  public final TextView itemScoreTv;

  private ItemAnswerScoreResultBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemIndexTv, @NonNull TextView itemScoreTv) {
    this.rootView = rootView;
    this.itemIndexTv = itemIndexTv;
    this.itemScoreTv = itemScoreTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnswerScoreResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnswerScoreResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes the inflater return the row root, not the parent;
    // when the caller asks to attach, addView does it explicitly, so the binding still wraps the
    // row.
    View root = inflater.inflate(R.layout.item_answer_score_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnswerScoreResultBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so a break out of the block still names the child that
    // was not found; a row lacking only item_score_tv reports item_score_tv, not item_index_tv.
    int id;
    missingId: {
      id = R.id.item_index_tv;
      TextView itemIndexTv = (TextView) rootView.findViewById(id);
      if (itemIndexTv == null) {
        break missingId;
      }

      id = R.id.item_score_tv;
      TextView itemScoreTv = (TextView) rootView.findViewById(id);
      if (itemScoreTv == null) {
        break missingId;
      }

      return new ItemAnswerScoreResultBinding((LinearLayout) rootView, itemIndexTv, itemScoreTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
