/*
 * Wraps the item_problem_swap_pic layout, a LinearLayout holding a RelativeLayout, a
 * question-index label and a selected-mark image. The inflate methods inflate the layout and pass
 * it to bind, and bind resolves the three children in order. An instance exists only when all
 * three are present. Otherwise bind throws a NullPointerException that names the first missing id.
 */
package cn.selmemex.onlineexam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.selmemex.onlineexam.R;

/**
 * 问题切换图片项布局
 */
public final class ItemProblemSwapPicBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts its argument to LinearLayout, so the layout's root must be
   * one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout itemParentRl;

  /**
   * 问题序号
   */
  @NonNull
  public final TextView questIndexTv;

  /**
   * 选中标识
   */
  @NonNull
  public final ImageView selectedLogoIv;

  /**
   * Private, so bind, which checks every view for null first, is the only way to build an
   * instance.
   */
  private ItemProblemSwapPicBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout itemParentRl, @NonNull TextView questIndexTv,
      @NonNull ImageView selectedLogoIv) {
    this.rootView = rootView;
    this.itemParentRl = itemParentRl;
    this.questIndexTv = questIndexTv;
    this.selectedLogoIv = selectedLogoIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's XML layout attributes produce no LayoutParams for it.
   */
  @NonNull
  public static ItemProblemSwapPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then adds the view manually when attachToParent is true; parent
   * must be non-null in that case. Even when not attaching, parent is used to build the root's
   * LayoutParams.
   */
  @NonNull
  public static ItemProblemSwapPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_problem_swap_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is updated before each lookup, so when a lookup returns null, id names the view that was
   * missing.
   */
  @NonNull
  public static ItemProblemSwapPicBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A break skips the constructor and goes to the exception below.
    missingId: {
      id = R.id.item_parent_rl;
      RelativeLayout itemParentRl = rootView.findViewById(R.id.item_parent_rl);
      if (itemParentRl == null) {
        break missingId;
      }

      id = R.id.quest_index_tv;
      TextView questIndexTv = rootView.findViewById(R.id.quest_index_tv);
      if (questIndexTv == null) {
        break missingId;
      }

      id = R.id.selected_logo_iv;
      ImageView selectedLogoIv = rootView.findViewById(R.id.selected_logo_iv);
      if (selectedLogoIv == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ItemProblemSwapPicBinding((LinearLayout) rootView, itemParentRl, questIndexTv,
          selectedLogoIv);
    }
    // Gives the id's package:type/entry name, e.g. ending in id/quest_index_tv, for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
