/*
 * Binds the item_arbirate_history_land layout with the same six ids, field types and lookup order
 * as the item_arbirate_history binding. Both expose identical fields and differ only in which
 * layout inflate loads. inflate creates the tree from this layout resource and hands it to bind.
 * bind resolves every child once, throws on the first id it cannot find, and only then builds the
 * immutable instance.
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

public final class ItemArbirateHistoryLandBinding implements ViewBinding {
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

  private ItemArbirateHistoryLandBinding(@NonNull LinearLayout rootView,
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
  public static ItemArbirateHistoryLandBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and the caller must add it to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArbirateHistoryLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens in a separate step after inflation. A true attachToParent with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_arbirate_history_land, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArbirateHistoryLandBinding bind(@NonNull View rootView) {
    // Look up each required view; on the first missing one, leave the block with its id.
    int id;
    // Each found view lives only inside this block, and a null result breaks out with id still
    // set. So a missing quest_seq_tv is reported even though deal_info_ll through item_parent_ll
    // were all found.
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

      // All six lookups succeeded, so the cast root and the children go to the private
      // constructor, which is reached only from here.
      return new ItemArbirateHistoryLandBinding((LinearLayout) rootView, dealInfoLl, dealTimeTv,
          dealUserTv, itemParentLl, questSeqTv, scoreTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
