/*
 * Binds a single-question cell, a LinearLayout root holding one text view for the question index.
 * Both inflate overloads create the cell from R.layout.item_homework_mark_question_unified and
 * hand it to bind. bind either returns a binding holding the text view or throws an exception that
 * names the absent id.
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

public final class ItemHomeworkMarkQuestionUnifiedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView questIndexTv;

  private ItemHomeworkMarkQuestionUnifiedBinding(@NonNull LinearLayout rootView,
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
  public static ItemHomeworkMarkQuestionUnifiedBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the cell is neither attached nor given a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeworkMarkQuestionUnifiedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, and attaching is done by addView only when requested, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_homework_mark_question_unified, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeworkMarkQuestionUnifiedBinding bind(@NonNull View rootView) {
    int id;
    // The only lookup is quest_index_tv. If it returns null, the break skips the return and
    // reaches the throw.
    missingId: {
      id = R.id.quest_index_tv;
      TextView questIndexTv = rootView.findViewById(id);
      if (questIndexTv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which throws ClassCastException if the layout root is of
      // another type.
      return new ItemHomeworkMarkQuestionUnifiedBinding((LinearLayout) rootView, questIndexTv);
    }
    // The exception message names the id, for example package:id/quest_index_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
