/*
 * Binds the item_answer_simple_score layout, a LinearLayout root with one score text view, so
 * callers reach the view through a final field. Inflation goes through the three-argument inflate
 * and then bind, which throws a NullPointerException naming the missing id when score_tv cannot be
 * found.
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

public final class ItemAnswerSimpleScoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView scoreTv;

  private ItemAnswerSimpleScoreBinding(@NonNull LinearLayout rootView, @NonNull TextView scoreTv) {
    this.rootView = rootView;
    this.scoreTv = scoreTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnswerSimpleScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnswerSimpleScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_answer_simple_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnswerSimpleScoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.score_tv;
      TextView scoreTv = (TextView) rootView.findViewById(id);
      if (scoreTv == null) {
        break missingId;
      }

      // The root is cast without a check, so binding a view whose root is not a LinearLayout fails
      // with ClassCastException even when score_tv exists.
      return new ItemAnswerSimpleScoreBinding((LinearLayout) rootView, scoreTv);
    }
    // getResourceName converts the numeric id into its package:type/entry form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
