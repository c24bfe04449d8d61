/*
 * Binds item_answer_simple_score_land, which has the same score_tv id and LinearLayout root as the
 * portrait score row but comes from its own layout resource. Callers inflate through either
 * overload, both ending in bind, or call bind on an existing view. A missing score_tv ends in a
 * NullPointerException carrying the id's resource name.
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

public final class ItemAnswerSimpleScoreLandBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView scoreTv;

  private ItemAnswerSimpleScoreLandBinding(@NonNull LinearLayout rootView,
      @NonNull TextView scoreTv) {
    this.rootView = rootView;
    this.scoreTv = scoreTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnswerSimpleScoreLandBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no container supplies layout parameters for the root during inflation
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnswerSimpleScoreLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_answer_simple_score_land, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnswerSimpleScoreLandBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.score_tv;
      TextView scoreTv = (TextView) rootView.findViewById(id);
      if (scoreTv == null) {
        break missingId;
      }

      return new ItemAnswerSimpleScoreLandBinding((LinearLayout) rootView, scoreTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
