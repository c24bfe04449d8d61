/*
 * Binds the item_exception_question layout, a LinearLayout root with a RelativeLayout, a TextView
 * and an ImageView, to typed fields. bind checks item_parent_rl, quest_reason_tv and sel_logo_iv
 * in that order and throws NullPointerException naming the first absent id. inflate builds the
 * layout and always goes through bind. The class uses the same three ids and field types as
 * ItemExceptionReasonBinding, but inflates a different layout resource.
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

public final class ItemExceptionQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout itemParentRl;

  @NonNull
  public final TextView questReasonTv;

  @NonNull
  public final ImageView selLogoIv;

  private ItemExceptionQuestionBinding(@NonNull LinearLayout rootView,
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
  public static ItemExceptionQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent and no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExceptionQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only layout params come from parent here. Attaching is done by addView below, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_exception_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExceptionQuestionBinding bind(@NonNull View rootView) {
    int id;
    // With quest_reason_tv and sel_logo_iv both absent, the message names quest_reason_tv, since
    // it is looked up first.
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

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new ItemExceptionQuestionBinding((LinearLayout) rootView, itemParentRl, questReasonTv,
          selLogoIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
