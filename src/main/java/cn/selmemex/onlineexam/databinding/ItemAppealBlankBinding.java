/*
 * Binds an item_appeal_blank row: a LinearLayout root with three text views and a RecyclerView.
 * bind checks quest_index_tv, score_ins_tv, sel_item_rv and stu_score_tv in that order and stops
 * at the first absent one, throwing a NullPointerException with its resource name. Otherwise bind
 * hands all four views to the private constructor. The inflate overloads only create the tree and
 * pass it to bind.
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

public final class ItemAppealBlankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView questIndexTv;

  @NonNull
  public final TextView scoreInsTv;

  /**
   * Only the RecyclerView reference is held here; the binding sets no adapter or layout manager on
   * it.
   */
  @NonNull
  public final RecyclerView selItemRv;

  @NonNull
  public final TextView stuScoreTv;

  private ItemAppealBlankBinding(@NonNull LinearLayout rootView, @NonNull TextView questIndexTv,
      @NonNull TextView scoreInsTv, @NonNull RecyclerView selItemRv, @NonNull TextView stuScoreTv) {
    this.rootView = rootView;
    this.questIndexTv = questIndexTv;
    this.scoreInsTv = scoreInsTv;
    this.selItemRv = selItemRv;
    this.stuScoreTv = stuScoreTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppealBlankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppealBlankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes the inflater return the item root rather than the
    // parent, which bind needs because it casts that root to LinearLayout.
    View root = inflater.inflate(R.layout.item_appeal_blank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppealBlankBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.quest_index_tv;
      TextView questIndexTv = (TextView) rootView.findViewById(id);
      if (questIndexTv == null) {
        break missingId;
      }

      id = R.id.score_ins_tv;
      TextView scoreInsTv = (TextView) rootView.findViewById(id);
      if (scoreInsTv == null) {
        break missingId;
      }

      id = R.id.sel_item_rv;
      // The cast fails with ClassCastException if the layout puts a different view type at
      // sel_item_rv.
      RecyclerView selItemRv = (RecyclerView) rootView.findViewById(id);
      if (selItemRv == null) {
        break missingId;
      }

      id = R.id.stu_score_tv;
      TextView stuScoreTv = (TextView) rootView.findViewById(id);
      if (stuScoreTv == null) {
        break missingId;
      }

      return new ItemAppealBlankBinding((LinearLayout) rootView, questIndexTv, scoreInsTv,
          selItemRv, stuScoreTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
