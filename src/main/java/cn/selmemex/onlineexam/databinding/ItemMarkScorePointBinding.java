/*
 * Binds the item_mark_score_point layout, whose root is a RelativeLayout with a TextView and an
 * ImageView as required children. Both inflate methods end in bind, which finds score_all_tv and
 * then score_delete_iv. It passes them, with the cast root, to the private constructor, and if
 * either is absent a NullPointerException names the first one missing.
 */
package cn.selmemex.onlineexam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.selmemex.onlineexam.R;

public final class ItemMarkScorePointBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView scoreAllTv;

  @NonNull
  public final ImageView scoreDeleteIv;

  private ItemMarkScorePointBinding(@NonNull RelativeLayout rootView, @NonNull TextView scoreAllTv,
      @NonNull ImageView scoreDeleteIv) {
    this.rootView = rootView;
    this.scoreAllTv = scoreAllTv;
    this.scoreDeleteIv = scoreDeleteIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMarkScorePointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only shapes the root's layout params during inflation. The root is attached by addView,
   * which requires a non-null parent when attachToParent is true.
   */
  @NonNull
  public static ItemMarkScorePointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_mark_score_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMarkScorePointBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // score_all_tv is checked before score_delete_iv, so a layout missing both reports
    // score_all_tv.
    missingId: {
      id = R.id.score_all_tv;
      TextView scoreAllTv = rootView.findViewById(id);
      if (scoreAllTv == null) {
        break missingId;
      }

      id = R.id.score_delete_iv;
      ImageView scoreDeleteIv = rootView.findViewById(id);
      if (scoreDeleteIv == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws ClassCastException.
      return new ItemMarkScorePointBinding((RelativeLayout) rootView, scoreAllTv, scoreDeleteIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
