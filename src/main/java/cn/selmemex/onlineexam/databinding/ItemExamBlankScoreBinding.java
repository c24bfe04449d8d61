/*
 * Binds the item_exam_blank_score layout, a LinearLayout root with a TextView and an ImageView.
 * bind looks up quest_seq_tv and then score_value_iv, and builds the object only when both exist.
 * Otherwise it throws NullPointerException naming whichever lookup failed first. Both inflate
 * overloads create the layout and go through bind.
 */
package cn.selmemex.onlineexam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.selmemex.onlineexam.R;

public final class ItemExamBlankScoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView questSeqTv;

  @NonNull
  public final ImageView scoreValueIv;

  private ItemExamBlankScoreBinding(@NonNull LinearLayout rootView,
      @NonNull TextView questSeqTv, @NonNull ImageView scoreValueIv) {
    this.rootView = rootView;
    this.questSeqTv = questSeqTv;
    this.scoreValueIv = scoreValueIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExamBlankScoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the item without a parent, so it is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExamBlankScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but false keeps layout params from parent while leaving attachment
    // to addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_exam_blank_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExamBlankScoreBinding bind(@NonNull View rootView) {
    int id;
    // If only score_value_iv is missing, id holds its value at the break, and that name goes into
    // the message.
    missingId: {
      id = R.id.quest_seq_tv;
      TextView questSeqTv = rootView.findViewById(id);
      if (questSeqTv == null) {
        break missingId;
      }

      id = R.id.score_value_iv;
      ImageView scoreValueIv = rootView.findViewById(id);
      if (scoreValueIv == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new ItemExamBlankScoreBinding((LinearLayout) rootView, questSeqTv, scoreValueIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
