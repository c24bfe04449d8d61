/*
 * Binds the item_exam_mark_question_sel layout, whose LinearLayout root holds one TextView, to a
 * typed field. An inflate overload creates the view and calls bind. bind throws
 * NullPointerException with the resource name of quest_index_tv when that view is absent, so
 * questIndexTv is never null on a returned object.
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
 * 做题时答题卡中的题号选项
 */
public final class ItemExamMarkQuestionSelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView questIndexTv;

  private ItemExamMarkQuestionSelBinding(@NonNull LinearLayout rootView,
      @NonNull TextView questIndexTv) {
    this.rootView = rootView;
    this.questIndexTv = questIndexTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExamMarkQuestionSelBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root without a parent or container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExamMarkQuestionSelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. The addView below attaches the view and needs
    // parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_exam_mark_question_sel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExamMarkQuestionSelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.quest_index_tv;
      TextView questIndexTv = rootView.findViewById(id);
      if (questIndexTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemExamMarkQuestionSelBinding((LinearLayout) rootView, questIndexTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
