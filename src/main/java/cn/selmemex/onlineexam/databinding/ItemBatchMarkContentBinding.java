/*
 * Binds the item_batch_mark_content layout, whose LinearLayout root contains five ImageViews, a
 * RelativeLayout and a TextView. inflate creates the tree and passes it to bind, which resolves
 * the children by id in a fixed order and throws on the first one missing. Unlike the other
 * fields, itemParentLl is not searched for: it is the root itself, so rootView and itemParentLl
 * hold the same object.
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

public final class ItemBatchMarkContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView batchMarkProblemIv;

  @NonNull
  public final ImageView batchMarkRightIv;

  @NonNull
  public final ImageView batchMarkWrongIv;

  @NonNull
  public final ImageView batchMarkZoomIv;

  @NonNull
  public final LinearLayout itemParentLl;

  @NonNull
  public final ImageView picIv;

  @NonNull
  public final RelativeLayout picParentRl;

  @NonNull
  public final TextView scoreTv;

  private ItemBatchMarkContentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView batchMarkProblemIv, @NonNull ImageView batchMarkRightIv,
      @NonNull ImageView batchMarkWrongIv, @NonNull ImageView batchMarkZoomIv,
      @NonNull LinearLayout itemParentLl, @NonNull ImageView picIv,
      @NonNull RelativeLayout picParentRl, @NonNull TextView scoreTv) {
    this.rootView = rootView;
    this.batchMarkProblemIv = batchMarkProblemIv;
    this.batchMarkRightIv = batchMarkRightIv;
    this.batchMarkWrongIv = batchMarkWrongIv;
    this.batchMarkZoomIv = batchMarkZoomIv;
    this.itemParentLl = itemParentLl;
    this.picIv = picIv;
    this.picParentRl = picParentRl;
    this.scoreTv = scoreTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root, which is the same object as itemParentLl.
    return rootView;
  }

  @NonNull
  public static ItemBatchMarkContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBatchMarkContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is a separate addView step. A true attachToParent with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_batch_mark_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBatchMarkContentBinding bind(@NonNull View rootView) {
    // Look up each required view; on the first missing one, leave the block with its id.
    int id;
    // On a break, id names the first view not found. The cast of the root and the assignment of
    // itemParentLl are not checks, so they can never be the reported id.
    missingId: {
      id = R.id.batch_mark_problem_iv;
      ImageView batchMarkProblemIv = rootView.findViewById(id);
      if (batchMarkProblemIv == null) {
        break missingId;
      }

      id = R.id.batch_mark_right_iv;
      ImageView batchMarkRightIv = rootView.findViewById(id);
      if (batchMarkRightIv == null) {
        break missingId;
      }

      id = R.id.batch_mark_wrong_iv;
      ImageView batchMarkWrongIv = rootView.findViewById(id);
      if (batchMarkWrongIv == null) {
        break missingId;
      }

      id = R.id.batch_mark_zoom_iv;
      ImageView batchMarkZoomIv = rootView.findViewById(id);
      if (batchMarkZoomIv == null) {
        break missingId;
      }

      // The root doubles as itemParentLl, so this field needs no lookup and cannot be missing. A
      // root that is not a LinearLayout throws ClassCastException here, before pic_iv is looked
      // up.
      LinearLayout itemParentLl = (LinearLayout) rootView;

      id = R.id.pic_iv;
      ImageView picIv = rootView.findViewById(id);
      if (picIv == null) {
        break missingId;
      }

      id = R.id.pic_parent_rl;
      RelativeLayout picParentRl = rootView.findViewById(id);
      if (picParentRl == null) {
        break missingId;
      }

      id = R.id.score_tv;
      TextView scoreTv = rootView.findViewById(id);
      if (scoreTv == null) {
        break missingId;
      }

      // rootView is in effect passed twice, once as the root and once as itemParentLl, so both
      // fields point at the same view.
      return new ItemBatchMarkContentBinding((LinearLayout) rootView, batchMarkProblemIv,
          batchMarkRightIv, batchMarkWrongIv, batchMarkZoomIv, itemParentLl, picIv, picParentRl,
          scoreTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
