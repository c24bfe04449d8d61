/*
 * Binds the item_task_monitor layout, a LinearLayout row of marking statistics. The field comments
 * describe its TextViews as arbitration, marked, progress, total and unmarked counts, plus a
 * question number. Both inflate methods route through bind, which looks up seven children by id in
 * a fixed order. The instance is created only when none is missing; otherwise bind throws a
 * NullPointerException with that view's resource name. Because every field is final and non-null,
 * a holder can reuse one instance and simply set new text on each row.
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

public final class ItemTaskMonitorBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts its argument to LinearLayout, so the layout root must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * 改卷老师  仲裁数
   */
  @NonNull
  public final TextView arbirationCountTv;

  /**
   * A LinearLayout found by the item_parent_ll id. The same id name appears in other item layouts,
   * and each binding searches only under its own root.
   */
  @NonNull
  public final LinearLayout itemParentLl;

  /**
   * 老师(所有)  已批改数
   */
  @NonNull
  public final TextView markedCountTv;

  /**
   * 老师(所有)  批改进度
   */
  @NonNull
  public final TextView progressCountTv;

  /**
   * 问题序号
   */
  @NonNull
  public final TextView questSeqTv;

  /**
   * 老师(所有)  需要批改总数
   */
  @NonNull
  public final TextView totalCountTv;

  /**
   * 老师(所有)  待批改卷子数量
   */
  @NonNull
  public final TextView unmarkCountTv;

  /**
   * Private; bind is its only caller and checks all seven views first.
   */
  private ItemTaskMonitorBinding(@NonNull LinearLayout rootView,
      @NonNull TextView arbirationCountTv, @NonNull LinearLayout itemParentLl,
      @NonNull TextView markedCountTv, @NonNull TextView progressCountTv,
      @NonNull TextView questSeqTv, @NonNull TextView totalCountTv,
      @NonNull TextView unmarkCountTv) {
    this.rootView = rootView;
    this.arbirationCountTv = arbirationCountTv;
    this.itemParentLl = itemParentLl;
    this.markedCountTv = markedCountTv;
    this.progressCountTv = progressCountTv;
    this.questSeqTv = questSeqTv;
    this.totalCountTv = totalCountTv;
    this.unmarkCountTv = unmarkCountTv;
  }

  /**
   * Returns the concrete LinearLayout type so callers avoid a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's XML layout attributes yield no LayoutParams.
   */
  @NonNull
  public static ItemTaskMonitorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Never lets the inflater attach; it calls addView itself when attachToParent is true, so parent
   * must then be non-null. A parent passed with false still provides the root's LayoutParams.
   */
  @NonNull
  public static ItemTaskMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_task_monitor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup first records its id, so whichever returns null first is the one reported; later
   * views are not looked up.
   */
  @NonNull
  public static ItemTaskMonitorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A break exits this block, skipping the constructor and reaching the exception.
    missingId: {
      id = R.id.arbiration_count_tv;
      TextView arbirationCountTv = rootView.findViewById(R.id.arbiration_count_tv);
      if (arbirationCountTv == null) {
        break missingId;
      }

      id = R.id.item_parent_ll;
      LinearLayout itemParentLl = rootView.findViewById(R.id.item_parent_ll);
      if (itemParentLl == null) {
        break missingId;
      }

      id = R.id.marked_count_tv;
      TextView markedCountTv = rootView.findViewById(R.id.marked_count_tv);
      if (markedCountTv == null) {
        break missingId;
      }

      id = R.id.progress_count_tv;
      TextView progressCountTv = rootView.findViewById(R.id.progress_count_tv);
      if (progressCountTv == null) {
        break missingId;
      }

      id = R.id.quest_seq_tv;
      TextView questSeqTv = rootView.findViewById(R.id.quest_seq_tv);
      if (questSeqTv == null) {
        break missingId;
      }

      id = R.id.total_count_tv;
      TextView totalCountTv = rootView.findViewById(R.id.total_count_tv);
      if (totalCountTv == null) {
        break missingId;
      }

      id = R.id.unmark_count_tv;
      TextView unmarkCountTv = rootView.findViewById(R.id.unmark_count_tv);
      if (unmarkCountTv == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ItemTaskMonitorBinding((LinearLayout) rootView, arbirationCountTv, itemParentLl,
          markedCountTv, progressCountTv, questSeqTv, totalCountTv, unmarkCountTv);
    }
    // getResourceName turns id into a package:type/entry string, e.g. ending in
    // id/unmark_count_tv, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
