/*
 * Binds the item_tch_monitor_arbirate layout, the teacher arbitration monitor item named in the
 * class comment: a LinearLayout with two inner LinearLayouts and TextViews for teacher name,
 * marked count, total count and an operation label. The inflate methods inflate the layout and
 * pass it to bind. bind resolves six children by id in order and builds the instance only when all
 * are present. A missing child makes bind throw a NullPointerException naming the absent id.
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
 * 老师仲裁监控项
 */
public final class ItemTchMonitorArbirateBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts its argument to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemParentLl;

  /**
   * Declared as LinearLayout, so the view with the item_title_rl id must be a LinearLayout for the
   * assignment in bind to succeed.
   */
  @NonNull
  public final LinearLayout itemTitleRl;

  /**
   * 已批改卷子数
   */
  @NonNull
  public final TextView markedCountTv;

  /**
   * The TextView found by the operate_tv id.
   */
  @NonNull
  public final TextView operateTv;

  /**
   * 老师姓名
   */
  @NonNull
  public final TextView tchNameTv;

  /**
   * 改卷老师  仲裁总数
   */
  @NonNull
  public final TextView totalCountTv;

  /**
   * Private; bind calls it only after all six lookups return views.
   */
  private ItemTchMonitorArbirateBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemParentLl, @NonNull LinearLayout itemTitleRl,
      @NonNull TextView markedCountTv, @NonNull TextView operateTv, @NonNull TextView tchNameTv,
      @NonNull TextView totalCountTv) {
    this.rootView = rootView;
    this.itemParentLl = itemParentLl;
    this.itemTitleRl = itemTitleRl;
    this.markedCountTv = markedCountTv;
    this.operateTv = operateTv;
    this.tchNameTv = tchNameTv;
    this.totalCountTv = totalCountTv;
  }

  /**
   * Returns LinearLayout rather than View, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root gets no LayoutParams from its XML layout attributes.
   */
  @NonNull
  public static ItemTchMonitorArbirateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then adds the view only when attachToParent is true, which needs a
   * non-null parent. A supplied parent still sets the root's LayoutParams.
   */
  @NonNull
  public static ItemTchMonitorArbirateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_tch_monitor_arbirate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is assigned before each lookup, so after a break it names the first missing view.
   */
  @NonNull
  public static ItemTchMonitorArbirateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A break skips the constructor and falls through to the exception.
    missingId: {
      id = R.id.item_parent_ll;
      LinearLayout itemParentLl = rootView.findViewById(R.id.item_parent_ll);
      if (itemParentLl == null) {
        break missingId;
      }

      id = R.id.item_title_rl;
      LinearLayout itemTitleRl = rootView.findViewById(R.id.item_title_rl);
      if (itemTitleRl == null) {
        break missingId;
      }

      id = R.id.marked_count_tv;
      TextView markedCountTv = rootView.findViewById(R.id.marked_count_tv);
      if (markedCountTv == null) {
        break missingId;
      }

      id = R.id.operate_tv;
      TextView operateTv = rootView.findViewById(R.id.operate_tv);
      if (operateTv == null) {
        break missingId;
      }

      id = R.id.tch_name_tv;
      TextView tchNameTv = rootView.findViewById(R.id.tch_name_tv);
      if (tchNameTv == null) {
        break missingId;
      }

      id = R.id.total_count_tv;
      TextView totalCountTv = rootView.findViewById(R.id.total_count_tv);
      if (totalCountTv == null) {
        break missingId;
      }

      // Runs only when all six views were found. The cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new ItemTchMonitorArbirateBinding((LinearLayout) rootView, itemParentLl, itemTitleRl,
          markedCountTv, operateTv, tchNameTv, totalCountTv);
    }
    // Resolves id to its package:type/entry name, e.g. ending in id/operate_tv, so the message
    // names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
