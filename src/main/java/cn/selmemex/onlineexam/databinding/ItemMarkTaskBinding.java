/*
 * Holds typed references to the views of the item_mark_task layout, so callers reach them without
 * repeated lookups. A binding comes from inflate, which builds the layout and hands its root to
 * bind, or from bind applied to a view that is already inflated. bind looks up twenty-four child
 * views by ID in a fixed order and passes them, with the root, to the private constructor. Every
 * field is final and set once. A layout that lacks any of these IDs, or whose root is not a
 * LinearLayout, makes bind throw instead of returning a partial binding.
 */
package cn.selmemex.onlineexam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.selmemex.onlineexam.R;

/**
 * Mark task item view binding.
 *
 */
public final class ItemMarkTaskBinding implements ViewBinding {
  /**
   * Private root of the inflated layout, exposed through getRoot; bind fills it by casting the
   * view it receives to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field holds the view that bind found under the matching R.id, and none is null
   * once construction succeeds, so callers use them without null checks.
   */
  @NonNull
  public final ImageView publishedLogoIv;

  @NonNull
  public final TextView taskArbitrateCountTv;

  @NonNull
  public final LinearLayout taskArbitrateLl;

  /**
   * Declared as plain View rather than a widget subclass, so only View methods are available
   * without a cast; taskDrawV, taskMarkV, taskMonitorV and taskProblemV are declared the same way.
   */
  @NonNull
  public final View taskArbitrateV;

  @NonNull
  public final TextView taskCompleteTv;

  @NonNull
  public final LinearLayout taskContentLl;

  @NonNull
  public final TextView taskCountSplitTv;

  @NonNull
  public final LinearLayout taskDrawLl;

  @NonNull
  public final View taskDrawV;

  @NonNull
  public final LinearLayout taskMarkLl;

  @NonNull
  public final View taskMarkV;

  @NonNull
  public final LinearLayout taskMonitorLl;

  @NonNull
  public final View taskMonitorV;

  @NonNull
  public final ImageView taskOperArrowIv;

  @NonNull
  public final LinearLayout taskOperLl;

  @NonNull
  public final TextView taskProblemCountTv;

  @NonNull
  public final LinearLayout taskProblemLl;

  @NonNull
  public final View taskProblemV;

  @NonNull
  public final TextView taskProgressTv;

  @NonNull
  public final TextView taskSubjectTv;

  @NonNull
  public final TextView taskTimeTv;

  @NonNull
  public final TextView taskTitleTv;

  @NonNull
  public final TextView taskTotalTv;

  @NonNull
  public final TextView taskTypeTv;

  /**
   * Private, so instances come only from bind after it has null-checked every argument; this
   * parameter order must match the argument order in bind's return statement.
   */
  private ItemMarkTaskBinding(@NonNull LinearLayout rootView, @NonNull ImageView publishedLogoIv,
      @NonNull TextView taskArbitrateCountTv, @NonNull LinearLayout taskArbitrateLl,
      @NonNull View taskArbitrateV, @NonNull TextView taskCompleteTv,
      @NonNull LinearLayout taskContentLl, @NonNull TextView taskCountSplitTv,
      @NonNull LinearLayout taskDrawLl, @NonNull View taskDrawV, @NonNull LinearLayout taskMarkLl,
      @NonNull View taskMarkV, @NonNull LinearLayout taskMonitorLl, @NonNull View taskMonitorV,
      @NonNull ImageView taskOperArrowIv, @NonNull LinearLayout taskOperLl,
      @NonNull TextView taskProblemCountTv, @NonNull LinearLayout taskProblemLl,
      @NonNull View taskProblemV, @NonNull TextView taskProgressTv, @NonNull TextView taskSubjectTv,
      @NonNull TextView taskTimeTv, @NonNull TextView taskTitleTv, @NonNull TextView taskTotalTv,
      @NonNull TextView taskTypeTv) {
    this.rootView = rootView;
    this.publishedLogoIv = publishedLogoIv;
    this.taskArbitrateCountTv = taskArbitrateCountTv;
    this.taskArbitrateLl = taskArbitrateLl;
    this.taskArbitrateV = taskArbitrateV;
    this.taskCompleteTv = taskCompleteTv;
    this.taskContentLl = taskContentLl;
    this.taskCountSplitTv = taskCountSplitTv;
    this.taskDrawLl = taskDrawLl;
    this.taskDrawV = taskDrawV;
    this.taskMarkLl = taskMarkLl;
    this.taskMarkV = taskMarkV;
    this.taskMonitorLl = taskMonitorLl;
    this.taskMonitorV = taskMonitorV;
    this.taskOperArrowIv = taskOperArrowIv;
    this.taskOperLl = taskOperLl;
    this.taskProblemCountTv = taskProblemCountTv;
    this.taskProblemLl = taskProblemLl;
    this.taskProblemV = taskProblemV;
    this.taskProgressTv = taskProgressTv;
    this.taskSubjectTv = taskSubjectTv;
    this.taskTimeTv = taskTimeTv;
    this.taskTitleTv = taskTitleTv;
    this.taskTotalTv = taskTotalTv;
    this.taskTypeTv = taskTypeTv;
  }

  /**
   * Returns the LinearLayout passed to the constructor, which is either the view given to bind or
   * the one built by inflate.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater builds no layout params for the root, so the root's layout_
   * attributes have no effect until a container gives it params.
   */
  @NonNull
  public static ItemMarkTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed to LayoutInflater only so that the root's layout params suit that container,
   * and attaching there is always false; adding the root is done afterwards with addView, so
   * attachToParent true requires a non-null parent.
   */
  @NonNull
  public static ItemMarkTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_mark_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every lookup first stores its ID in id, so when a lookup returns null and control breaks out
   * of the block, id still names the missing view.
   */
  @NonNull
  public static ItemMarkTaskBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block has two exits: the return at its end when every view is found, or a break
    // to the error path at the first null. Example: if task_draw_ll is absent, the lookups from
    // task_draw_v onward never run and the exception names task_draw_ll.
    missingId: {
      id = R.id.published_logo_iv;
      ImageView publishedLogoIv = rootView.findViewById(id);
      if (publishedLogoIv == null) {
        break missingId;
      }

      id = R.id.task_arbitrate_count_tv;
      TextView taskArbitrateCountTv = rootView.findViewById(id);
      if (taskArbitrateCountTv == null) {
        break missingId;
      }

      id = R.id.task_arbitrate_ll;
      LinearLayout taskArbitrateLl = rootView.findViewById(id);
      if (taskArbitrateLl == null) {
        break missingId;
      }

      id = R.id.task_arbitrate_v;
      View taskArbitrateV = rootView.findViewById(id);
      if (taskArbitrateV == null) {
        break missingId;
      }

      id = R.id.task_complete_tv;
      TextView taskCompleteTv = rootView.findViewById(id);
      if (taskCompleteTv == null) {
        break missingId;
      }

      id = R.id.task_content_ll;
      LinearLayout taskContentLl = rootView.findViewById(id);
      if (taskContentLl == null) {
        break missingId;
      }

      id = R.id.task_count_split_tv;
      TextView taskCountSplitTv = rootView.findViewById(id);
      if (taskCountSplitTv == null) {
        break missingId;
      }

      id = R.id.task_draw_ll;
      LinearLayout taskDrawLl = rootView.findViewById(id);
      if (taskDrawLl == null) {
        break missingId;
      }

      id = R.id.task_draw_v;
      View taskDrawV = rootView.findViewById(id);
      if (taskDrawV == null) {
        break missingId;
      }

      id = R.id.task_mark_ll;
      LinearLayout taskMarkLl = rootView.findViewById(id);
      if (taskMarkLl == null) {
        break missingId;
      }

      id = R.id.task_mark_v;
      View taskMarkV = rootView.findViewById(id);
      if (taskMarkV == null) {
        break missingId;
      }

      id = R.id.task_monitor_ll;
      LinearLayout taskMonitorLl = rootView.findViewById(id);
      if (taskMonitorLl == null) {
        break missingId;
      }

      id = R.id.task_monitor_v;
      View taskMonitorV = rootView.findViewById(id);
      if (taskMonitorV == null) {
        break missingId;
      }

      id = R.id.task_oper_arrow_iv;
      ImageView taskOperArrowIv = rootView.findViewById(id);
      if (taskOperArrowIv == null) {
        break missingId;
      }

      id = R.id.task_oper_ll;
      LinearLayout taskOperLl = rootView.findViewById(id);
      if (taskOperLl == null) {
        break missingId;
      }

      id = R.id.task_problem_count_tv;
      TextView taskProblemCountTv = rootView.findViewById(id);
      if (taskProblemCountTv == null) {
        break missingId;
      }

      id = R.id.task_problem_ll;
      LinearLayout taskProblemLl = rootView.findViewById(id);
      if (taskProblemLl == null) {
        break missingId;
      }

      id = R.id.task_problem_v;
      View taskProblemV = rootView.findViewById(id);
      if (taskProblemV == null) {
        break missingId;
      }

      id = R.id.task_progress_tv;
      TextView taskProgressTv = rootView.findViewById(id);
      if (taskProgressTv == null) {
        break missingId;
      }

      id = R.id.task_subject_tv;
      TextView taskSubjectTv = rootView.findViewById(id);
      if (taskSubjectTv == null) {
        break missingId;
      }

      id = R.id.task_time_tv;
      TextView taskTimeTv = rootView.findViewById(id);
      if (taskTimeTv == null) {
        break missingId;
      }

      id = R.id.task_title_tv;
      TextView taskTitleTv = rootView.findViewById(id);
      if (taskTitleTv == null) {
        break missingId;
      }

      id = R.id.task_total_tv;
      TextView taskTotalTv = rootView.findViewById(id);
      if (taskTotalTv == null) {
        break missingId;
      }

      id = R.id.task_type_tv;
      TextView taskTypeTv = rootView.findViewById(id);
      if (taskTypeTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind receives a view that is not a LinearLayout,
      // such as the root of a different layout.
      return new ItemMarkTaskBinding((LinearLayout) rootView, publishedLogoIv, taskArbitrateCountTv,
          taskArbitrateLl, taskArbitrateV, taskCompleteTv, taskContentLl, taskCountSplitTv,
          taskDrawLl, taskDrawV, taskMarkLl, taskMarkV, taskMonitorLl, taskMonitorV,
          taskOperArrowIv, taskOperLl, taskProblemCountTv, taskProblemLl, taskProblemV,
          taskProgressTv, taskSubjectTv, taskTimeTv, taskTitleTv, taskTotalTv, taskTypeTv);
    }
    // getResourceName turns the stored numeric ID into its resource name for the message; this
    // String shares its name with the label, which Java keeps in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
