/*
 * Gives typed access to the views of the item_problem_history layout, the portrait variant named
 * in the class comment. Both inflate methods end in bind, and bind can also be called directly on
 * a view that already holds this layout. bind looks up seven child views by id in a fixed order
 * and passes them, with the root, to the private constructor. Because the constructor is reached
 * only after every lookup succeeds, an instance never holds a null view. A missing view ends the
 * call with a NullPointerException that names its id.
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
 *   1.竖屏
 */
public final class ItemProblemHistoryBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it receives to LinearLayout, so the layout's top
   * element must be a LinearLayout.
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
   * Private, so instances come only from bind, after each view has passed its null check.
   */
  private ItemProblemHistoryBinding(@NonNull LinearLayout rootView,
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
   * Narrows the ViewBinding return type to LinearLayout, so callers need no cast for
   * layout-specific calls.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no LayoutParams from its XML layout attributes
   * until some parent adds it.
   */
  @NonNull
  public static ItemProblemHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and then adds the view itself only when attachToParent is
   * true. Passing parent still lets the inflater build the root's LayoutParams from its XML
   * attributes. When attachToParent is true, parent must not be null, because addView is called on
   * it.
   */
  @NonNull
  public static ItemProblemHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_problem_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Before each lookup, id is set to the view being searched for, so when a lookup returns null,
   * id still holds the id that was not found.
   */
  @NonNull
  public static ItemProblemHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Any break leaves this block early, skips the constructor, and falls through to the exception
    // below.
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

      // Reached only when all seven lookups return a view. The cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new ItemProblemHistoryBinding((LinearLayout) rootView, dealInfoLl, dealTimeTv,
          dealUserTv, exceptionLabelTv, itemParentLl, questSeqTv, submitUserTv);
    }
    // Turns the numeric id into its full resource name of the form package:type/entry, for example
    // one ending in id/deal_time_tv, so the message names the missing view rather than a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
