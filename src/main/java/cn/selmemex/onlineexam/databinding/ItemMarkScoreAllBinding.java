/*
 * Binds the item_mark_score_all layout, a LinearLayout root with one required TextView under
 * score_all_tv. inflate creates the tree, adds it to parent on request and calls bind. bind finds
 * that view or throws naming the id, and the private constructor then stores the root and the text
 * view.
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

public final class ItemMarkScoreAllBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView scoreAllTv;

  private ItemMarkScoreAllBinding(@NonNull LinearLayout rootView, @NonNull TextView scoreAllTv) {
    this.rootView = rootView;
    this.scoreAllTv = scoreAllTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMarkScoreAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Without attachToParent the root is returned detached; with it, parent must be non-null for
   * addView.
   */
  @NonNull
  public static ItemMarkScoreAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_mark_score_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * ItemMarkScorePointBinding looks up the same score_all_tv id, but this bind needs a
   * LinearLayout root for its cast, where that one needs a RelativeLayout.
   */
  @NonNull
  public static ItemMarkScoreAllBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.score_all_tv;
      TextView scoreAllTv = rootView.findViewById(id);
      if (scoreAllTv == null) {
        break missingId;
      }

      return new ItemMarkScoreAllBinding((LinearLayout) rootView, scoreAllTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
