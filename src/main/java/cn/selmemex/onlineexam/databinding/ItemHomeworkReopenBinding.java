/*
 * Binds a row of R.layout.item_homework_reopen, a LinearLayout root holding five text views and an
 * inner linear layout, to typed fields. inflate creates the row, optionally attaches it to a
 * parent, and passes it to bind. bind resolves the six views by id in a fixed order. The first
 * lookup that returns null ends the search and throws an exception naming that id, so a binding
 * exists only when all six views were found.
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

public final class ItemHomeworkReopenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView answerTimeTv;

  @NonNull
  public final TextView commitTimeTv;

  /**
   * This field is found by an id search on item_parent_ll, not taken from the root as in the grade
   * filter binding. findViewById also checks the root's own id, so this could be the root only if
   * the root carries that id.
   */
  @NonNull
  public final LinearLayout itemParentLl;

  @NonNull
  public final TextView reopenTv;

  @NonNull
  public final TextView stuNameTv;

  @NonNull
  public final TextView stuNoTv;

  /**
   * Five parameters share the TextView type, so their order must match the call in bind, or fields
   * would hold the wrong views without any compile error.
   */
  private ItemHomeworkReopenBinding(@NonNull LinearLayout rootView,
      @NonNull TextView answerTimeTv, @NonNull TextView commitTimeTv,
      @NonNull LinearLayout itemParentLl, @NonNull TextView reopenTv,
      @NonNull TextView stuNameTv, @NonNull TextView stuNoTv) {
    this.rootView = rootView;
    this.answerTimeTv = answerTimeTv;
    this.commitTimeTv = commitTimeTv;
    this.itemParentLl = itemParentLl;
    this.reopenTv = reopenTv;
    this.stuNameTv = stuNameTv;
    this.stuNoTv = stuNoTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeworkReopenBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload gives the row no parent, so it has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeworkReopenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The code below attaches the row manually, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_homework_reopen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeworkReopenBinding bind(@NonNull View rootView) {
    // The lookup order is answer_time_tv, commit_time_tv, item_parent_ll, reopen_tv, stu_name_tv,
    // stu_no_tv. For example, if both reopen_tv and stu_no_tv are absent, the message names
    // reopen_tv.
    int id;
    missingId: {
      id = R.id.answer_time_tv;
      TextView answerTimeTv = rootView.findViewById(id);
      if (answerTimeTv == null) {
        break missingId;
      }

      id = R.id.commit_time_tv;
      TextView commitTimeTv = rootView.findViewById(id);
      if (commitTimeTv == null) {
        break missingId;
      }

      id = R.id.item_parent_ll;
      // The assignment casts to LinearLayout, so a view with this id of another type throws
      // ClassCastException instead of breaking out.
      LinearLayout itemParentLl = rootView.findViewById(id);
      if (itemParentLl == null) {
        break missingId;
      }

      id = R.id.reopen_tv;
      TextView reopenTv = rootView.findViewById(id);
      if (reopenTv == null) {
        break missingId;
      }

      id = R.id.stu_name_tv;
      TextView stuNameTv = rootView.findViewById(id);
      if (stuNameTv == null) {
        break missingId;
      }

      id = R.id.stu_no_tv;
      TextView stuNoTv = rootView.findViewById(id);
      if (stuNoTv == null) {
        break missingId;
      }

      return new ItemHomeworkReopenBinding((LinearLayout) rootView, answerTimeTv, commitTimeTv,
          itemParentLl, reopenTv, stuNameTv, stuNoTv);
    }
    // The message carries the id's resource name, such as package:id/stu_no_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
