/*
 * Binds the item_mark_score_unit layout, a LinearLayout root with one required TextView under
 * score_unit_tv. inflate creates the tree, adds it to parent when asked, and calls bind. bind
 * either finds the text view and constructs the binding or throws naming the id.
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

public final class ItemMarkScoreUnitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView scoreUnitTv;

  private ItemMarkScoreUnitBinding(@NonNull LinearLayout rootView,
      @NonNull TextView scoreUnitTv) {
    this.rootView = rootView;
    this.scoreUnitTv = scoreUnitTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root stays detached and gets no layout params from a
   * parent.
   */
  @NonNull
  public static ItemMarkScoreUnitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static ItemMarkScoreUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_mark_score_unit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * There is one lookup only. If score_unit_tv is absent the message names it, and a root that is
   * not a LinearLayout throws ClassCastException at the cast.
   */
  @NonNull
  public static ItemMarkScoreUnitBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.score_unit_tv;
      TextView scoreUnitTv = rootView.findViewById(id);
      if (scoreUnitTv == null) {
        break missingId;
      }

      return new ItemMarkScoreUnitBinding((LinearLayout) rootView, scoreUnitTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
