/*
 * Binds an item_appeal_solve row, a LinearLayout root with a question index text view, a
 * RecyclerView and a student score text view. It has the same children as the blank appeal row
 * except score_ins_tv. Inflation delegates to bind, which resolves quest_index_tv, sel_item_rv and
 * stu_score_tv in that order and throws a NullPointerException naming the first missing id.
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

public final class ItemAppealSolveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView questIndexTv;

  @NonNull
  public final RecyclerView selItemRv;

  @NonNull
  public final TextView stuScoreTv;

  private ItemAppealSolveBinding(@NonNull LinearLayout rootView, @NonNull TextView questIndexTv,
      @NonNull RecyclerView selItemRv, @NonNull TextView stuScoreTv) {
    this.rootView = rootView;
    this.questIndexTv = questIndexTv;
    this.selItemRv = selItemRv;
    this.stuScoreTv = stuScoreTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppealSolveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppealSolveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, so the returned view is always the item
    // root; when it is true, the root is added to the parent afterwards.
    View root = inflater.inflate(R.layout.item_appeal_solve, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppealSolveBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error code below with id
    // still holding the id that failed; a row without sel_item_rv reports sel_item_rv even though
    // quest_index_tv was found.
    missingId: {
      id = R.id.quest_index_tv;
      TextView questIndexTv = (TextView) rootView.findViewById(id);
      if (questIndexTv == null) {
        break missingId;
      }

      id = R.id.sel_item_rv;
      RecyclerView selItemRv = (RecyclerView) rootView.findViewById(id);
      if (selItemRv == null) {
        break missingId;
      }

      id = R.id.stu_score_tv;
      TextView stuScoreTv = (TextView) rootView.findViewById(id);
      if (stuScoreTv == null) {
        break missingId;
      }

      return new ItemAppealSolveBinding((LinearLayout) rootView, questIndexTv, selItemRv,
          stuScoreTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
