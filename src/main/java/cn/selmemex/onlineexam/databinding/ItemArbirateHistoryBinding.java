/*
 * Binds the item_arbirate_history layout by resolving its root LinearLayout and six descendants
 * (two LinearLayouts and four TextViews) once, then exposing them as final fields. Callers either
 * go through inflate, which creates the tree and delegates to bind, or call bind on a view that is
 * already inflated. bind checks the ids in a fixed order and either returns a complete instance or
 * throws. The constructor is reached only from bind, so a returned binding never holds a null
 * field.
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

public final class ItemArbirateHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dealInfoLl;

  @NonNull
  public final TextView dealTimeTv;

  @NonNull
  public final TextView dealUserTv;

  @NonNull
  public final LinearLayout itemParentLl;

  @NonNull
  public final TextView questSeqTv;

  @NonNull
  public final TextView scoreTv;

  private ItemArbirateHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dealInfoLl, @NonNull TextView dealTimeTv, @NonNull TextView dealUserTv,
      @NonNull LinearLayout itemParentLl, @NonNull TextView questSeqTv,
      @NonNull TextView scoreTv) {
    this.rootView = rootView;
    this.dealInfoLl = dealInfoLl;
    this.dealTimeTv = dealTimeTv;
    this.dealUserTv = dealUserTv;
    this.itemParentLl = itemParentLl;
    this.questSeqTv = questSeqTv;
    this.scoreTv = scoreTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArbirateHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArbirateHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards keeps attaching under the attachToParent
    // flag. With the flag true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_arbirate_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArbirateHistoryBinding bind(@NonNull View rootView) {
    // Look up each required view; on the first missing one, leave the block with its id.
    int id;
    // id always holds the id being checked, so after a break it names the first missing view. For
    // example, if deal_time_tv is absent, the later lookups for deal_user_tv onward are skipped
    // and the message names deal_time_tv.
    missingId: {
      id = R.id.deal_info_ll;
      LinearLayout dealInfoLl = rootView.findViewById(id);
      if (dealInfoLl == null) {
        break missingId;
      }

      id = R.id.deal_time_tv;
      TextView dealTimeTv = rootView.findViewById(id);
      if (dealTimeTv == null) {
        break missingId;
      }

      id = R.id.deal_user_tv;
      TextView dealUserTv = rootView.findViewById(id);
      if (dealUserTv == null) {
        break missingId;
      }

      id = R.id.item_parent_ll;
      LinearLayout itemParentLl = rootView.findViewById(id);
      if (itemParentLl == null) {
        break missingId;
      }

      id = R.id.quest_seq_tv;
      TextView questSeqTv = rootView.findViewById(id);
      if (questSeqTv == null) {
        break missingId;
      }

      id = R.id.score_tv;
      TextView scoreTv = rootView.findViewById(id);
      if (scoreTv == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a LinearLayout fails here
      // with ClassCastException.
      return new ItemArbirateHistoryBinding((LinearLayout) rootView, dealInfoLl, dealTimeTv,
          dealUserTv, itemParentLl, questSeqTv, scoreTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
