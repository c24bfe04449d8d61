/*
 * Binds the item_exception_reason layout, a LinearLayout root with a RelativeLayout, a TextView
 * and an ImageView, to typed fields. bind checks item_parent_rl, quest_reason_tv and sel_logo_iv
 * in that order and throws NullPointerException naming the first absent id. inflate builds the
 * layout and always goes through bind. The ids and field types match ItemExceptionQuestionBinding;
 * only the layout resource differs.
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

public final class ItemExceptionReasonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout itemParentRl;

  @NonNull
  public final TextView questReasonTv;

  @NonNull
  public final ImageView selLogoIv;

  private ItemExceptionReasonBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout itemParentRl, @NonNull TextView questReasonTv,
      @NonNull ImageView selLogoIv) {
    this.rootView = rootView;
    this.itemParentRl = itemParentRl;
    this.questReasonTv = questReasonTv;
    this.selLogoIv = selLogoIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExceptionReasonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent and no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExceptionReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params. The addView below performs the attach and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_exception_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExceptionReasonBinding bind(@NonNull View rootView) {
    int id;
    // If item_parent_rl is absent, the break happens at once and id still holds its value,
    // whatever the other two lookups would have found.
    missingId: {
      id = R.id.item_parent_rl;
      RelativeLayout itemParentRl = rootView.findViewById(id);
      if (itemParentRl == null) {
        break missingId;
      }

      id = R.id.quest_reason_tv;
      TextView questReasonTv = rootView.findViewById(id);
      if (questReasonTv == null) {
        break missingId;
      }

      id = R.id.sel_logo_iv;
      ImageView selLogoIv = rootView.findViewById(id);
      if (selLogoIv == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new ItemExceptionReasonBinding((LinearLayout) rootView, itemParentRl, questReasonTv,
          selLogoIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
