/*
 * Binds the item_progress_title layout, a ConstraintLayout with four TextViews that the comments
 * describe as the progress title, total to mark, teacher label and pending count. Both inflate
 * methods route through bind, which finds the four views by id in order and creates the instance
 * only if every view is present. A missing view ends the call with a NullPointerException naming
 * the id that was not found.
 */
package cn.selmemex.onlineexam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.selmemex.onlineexam.R;

/**
 * 每一项数据
 *    1.需批改
 *    2.老师
 *    3.待批改
 */
public final class ItemProgressTitleBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it receives to ConstraintLayout, so the layout's top
   * element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * 批改进度 标题
   */
  @NonNull
  public final TextView itemTv;

  /**
   * 卷子需要批改总数
   */
  @NonNull
  public final TextView needCorrectTv;

  /**
   * 老师信息字段名称
   */
  @NonNull
  public final TextView tchTv;

  /**
   * 待批改
   */
  @NonNull
  public final TextView toCorrectTv;

  /**
   * Private; bind calls it only after all four views have been found.
   */
  private ItemProgressTitleBinding(@NonNull ConstraintLayout rootView, @NonNull TextView itemTv,
      @NonNull TextView needCorrectTv, @NonNull TextView tchTv, @NonNull TextView toCorrectTv) {
    this.rootView = rootView;
    this.itemTv = itemTv;
    this.needCorrectTv = needCorrectTv;
    this.tchTv = tchTv;
    this.toCorrectTv = toCorrectTv;
  }

  /**
   * Returns the ConstraintLayout type, so callers need no cast for constraint-specific calls.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root receives no LayoutParams from its XML layout
   * attributes.
   */
  @NonNull
  public static ItemProgressTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and adds the view by hand when attachToParent is true; parent
   * must not be null then. A supplied parent still shapes the root's LayoutParams.
   */
  @NonNull
  public static ItemProgressTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_progress_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each id assignment comes right before its lookup, so when a lookup returns null, id refers to
   * that view.
   */
  @NonNull
  public static ItemProgressTitleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A break leaves this block, bypassing the constructor and landing on the exception.
    missingId: {
      id = R.id.item_tv;
      TextView itemTv = rootView.findViewById(R.id.item_tv);
      if (itemTv == null) {
        break missingId;
      }

      id = R.id.need_correct_tv;
      TextView needCorrectTv = rootView.findViewById(R.id.need_correct_tv);
      if (needCorrectTv == null) {
        break missingId;
      }

      id = R.id.tch_tv;
      TextView tchTv = rootView.findViewById(R.id.tch_tv);
      if (tchTv == null) {
        break missingId;
      }

      id = R.id.to_correct_tv;
      TextView toCorrectTv = rootView.findViewById(R.id.to_correct_tv);
      if (toCorrectTv == null) {
        break missingId;
      }

      // Runs only after all four lookups succeed. The cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new ItemProgressTitleBinding((ConstraintLayout) rootView, itemTv, needCorrectTv, tchTv,
          toCorrectTv);
    }
    // Converts the id to its package:type/entry name, e.g. ending in id/tch_tv, so the message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
