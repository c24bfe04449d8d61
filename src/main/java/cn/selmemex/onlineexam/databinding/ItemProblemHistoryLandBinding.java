/*
 * Binds the item_problem_history_land layout, the landscape variant named in the class comment,
 * which exposes the same seven views under the same ids as the portrait binding. Either inflate
 * method inflates the layout and hands the result to bind; bind can also wrap a view that is
 * already inflated. bind finds each child in a fixed order and builds the instance only when none
 * of them is null. Code that switches between the two variants can therefore read the same field
 * names from either class.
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

/**
 * 历史问题项布局
 *    1.横屏
 */
public final class ItemProblemHistoryLandBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts its argument to LinearLayout, so this layout's top element
   * must also be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dealInfoLl;

  @NonNull
  public final TextView dealTimeTv;

  @NonNull
  public final TextView dealUserTv;

  @NonNull
  public final TextView exceptionLabelTv;

  @NonNull
  public final LinearLayout itemParentLl;

  @NonNull
  public final TextView questSeqTv;

  @NonNull
  public final TextView submitUserTv;

  /**
   * Private; bind is the only caller, and it calls this only after all seven views have been
   * found.
   */
  private ItemProblemHistoryLandBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dealInfoLl, @NonNull TextView dealTimeTv,
      @NonNull TextView dealUserTv, @NonNull TextView exceptionLabelTv,
      @NonNull LinearLayout itemParentLl, @NonNull TextView questSeqTv,
      @NonNull TextView submitUserTv) {
    this.rootView = rootView;
    this.dealInfoLl = dealInfoLl;
    this.dealTimeTv = dealTimeTv;
    this.dealUserTv = dealUserTv;
    this.exceptionLabelTv = exceptionLabelTv;
    this.itemParentLl = itemParentLl;
    this.questSeqTv = questSeqTv;
    this.submitUserTv = submitUserTv;
  }

  /**
   * Returns the LinearLayout type rather than View, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching, so the root's XML layout attributes give it
   * no LayoutParams here.
   */
  @NonNull
  public static ItemProblemHistoryLandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach; the view is added by hand only when attachToParent
   * is true. The parent still supplies LayoutParams for the root. When attachToParent is true,
   * parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static ItemProblemHistoryLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_problem_history_land, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id always holds the id of the lookup in progress, so after a break it identifies the first
   * view that was absent. Later lookups are not attempted.
   */
  @NonNull
  public static ItemProblemHistoryLandBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A failed lookup breaks out of this block, skipping the constructor and reaching the
    // exception below.
    missingId: {
      id = R.id.deal_info_ll;
      LinearLayout dealInfoLl = rootView.findViewById(R.id.deal_info_ll);
      if (dealInfoLl == null) {
        break missingId;
      }

      id = R.id.deal_time_tv;
      TextView dealTimeTv = rootView.findViewById(R.id.deal_time_tv);
      if (dealTimeTv == null) {
        break missingId;
      }

      id = R.id.deal_user_tv;
      TextView dealUserTv = rootView.findViewById(R.id.deal_user_tv);
      if (dealUserTv == null) {
        break missingId;
      }

      id = R.id.exception_label_tv;
      TextView exceptionLabelTv = rootView.findViewById(R.id.exception_label_tv);
      if (exceptionLabelTv == null) {
        break missingId;
      }

      id = R.id.item_parent_ll;
      LinearLayout itemParentLl = rootView.findViewById(R.id.item_parent_ll);
      if (itemParentLl == null) {
        break missingId;
      }

      id = R.id.quest_seq_tv;
      TextView questSeqTv = rootView.findViewById(R.id.quest_seq_tv);
      if (questSeqTv == null) {
        break missingId;
      }

      id = R.id.submit_user_tv;
      TextView submitUserTv = rootView.findViewById(R.id.submit_user_tv);
      if (submitUserTv == null) {
        break missingId;
      }

      // Runs only when all seven views were found. The cast fails with ClassCastException if the
      // root is not a LinearLayout.
      return new ItemProblemHistoryLandBinding((LinearLayout) rootView, dealInfoLl, dealTimeTv,
          dealUserTv, exceptionLabelTv, itemParentLl, questSeqTv, submitUserTv);
    }
    // Resolves the numeric id to its package:type/entry name so the exception message is readable,
    // e.g. one ending in id/submit_user_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
