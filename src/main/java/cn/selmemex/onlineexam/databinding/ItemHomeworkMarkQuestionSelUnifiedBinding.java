/*
 * Binds a question group item: a LinearLayout root holding a group title text view and a nested
 * RecyclerView. inflate builds the item from R.layout.item_homework_mark_question_sel_unified and
 * then calls bind. bind looks up the title first and the list second, and throws an exception
 * naming the first id that is absent.
 */
package cn.selmemex.onlineexam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.selmemex.onlineexam.R;

public final class ItemHomeworkMarkQuestionSelUnifiedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView questGroupNameTv;

  /**
   * Nothing here sets an adapter or layout manager, so the caller must attach both before the
   * nested list shows any items.
   */
  @NonNull
  public final RecyclerView questRv;

  private ItemHomeworkMarkQuestionSelUnifiedBinding(@NonNull LinearLayout rootView,
      @NonNull TextView questGroupNameTv, @NonNull RecyclerView questRv) {
    this.rootView = rootView;
    this.questGroupNameTv = questGroupNameTv;
    this.questRv = questRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeworkMarkQuestionSelUnifiedBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflating without a parent gives the item no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeworkMarkQuestionSelUnifiedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only for layout params. The manual addView below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_homework_mark_question_sel_unified, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeworkMarkQuestionSelUnifiedBinding bind(@NonNull View rootView) {
    // If quest_group_name_tv is absent, the break happens before quest_rv is tried, so the message
    // names quest_group_name_tv.
    int id;
    missingId: {
      id = R.id.quest_group_name_tv;
      TextView questGroupNameTv = rootView.findViewById(id);
      if (questGroupNameTv == null) {
        break missingId;
      }

      id = R.id.quest_rv;
      // The generic findViewById casts on assignment, so a view with this id that is not a
      // RecyclerView throws ClassCastException rather than breaking out.
      RecyclerView questRv = rootView.findViewById(id);
      if (questRv == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast fails.
      return new ItemHomeworkMarkQuestionSelUnifiedBinding((LinearLayout) rootView,
          questGroupNameTv, questRv);
    }
    // The absent view's full resource name, such as package:id/quest_rv, goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
