/*
 * Gives typed, non-null access to the twenty-one child views of a homework row whose root is a
 * LinearLayout. The inflate overloads build the row from R.layout.item_homework and always pass
 * the result to bind. bind looks up each child by id in a fixed order and stops at the first one
 * it cannot find, throwing an exception that names that id. Only a successful pass through all
 * twenty-one lookups reaches the private constructor, so callers never see a partly bound row.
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

public final class ItemHomeworkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout homeworkContentLl;

  @NonNull
  public final TextView homeworkCourseTv;

  @NonNull
  public final ImageView homeworkMarkIv;

  @NonNull
  public final LinearLayout homeworkMarkLl;

  @NonNull
  public final TextView homeworkMarkTv;

  /**
   * homeworkMarkV, homeworkMonitorV and homeworkReopenV are typed as plain View. Any kind of view
   * carrying their ids satisfies bind, and callers have only View methods on them unless they
   * cast.
   */
  @NonNull
  public final View homeworkMarkV;

  @NonNull
  public final ImageView homeworkMonitorIv;

  @NonNull
  public final LinearLayout homeworkMonitorLl;

  @NonNull
  public final TextView homeworkMonitorTv;

  @NonNull
  public final View homeworkMonitorV;

  @NonNull
  public final TextView homeworkNameTv;

  @NonNull
  public final ImageView homeworkOperArrowIv;

  @NonNull
  public final LinearLayout homeworkOperLl;

  @NonNull
  public final LinearLayout homeworkReopenLl;

  @NonNull
  public final View homeworkReopenV;

  @NonNull
  public final TextView homeworkTimeTv;

  @NonNull
  public final TextView homeworkTypeTv;

  @NonNull
  public final TextView markCloseTv;

  @NonNull
  public final TextView reopenCloseTv;

  @NonNull
  public final ImageView reopenIv;

  @NonNull
  public final TextView reopenTv;

  /**
   * The constructor is private, so instances come only from bind, where each argument has already
   * passed a null check.
   */
  private ItemHomeworkBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout homeworkContentLl, @NonNull TextView homeworkCourseTv,
      @NonNull ImageView homeworkMarkIv, @NonNull LinearLayout homeworkMarkLl,
      @NonNull TextView homeworkMarkTv, @NonNull View homeworkMarkV,
      @NonNull ImageView homeworkMonitorIv, @NonNull LinearLayout homeworkMonitorLl,
      @NonNull TextView homeworkMonitorTv, @NonNull View homeworkMonitorV,
      @NonNull TextView homeworkNameTv, @NonNull ImageView homeworkOperArrowIv,
      @NonNull LinearLayout homeworkOperLl, @NonNull LinearLayout homeworkReopenLl,
      @NonNull View homeworkReopenV, @NonNull TextView homeworkTimeTv,
      @NonNull TextView homeworkTypeTv, @NonNull TextView markCloseTv,
      @NonNull TextView reopenCloseTv, @NonNull ImageView reopenIv, @NonNull TextView reopenTv) {
    this.rootView = rootView;
    this.homeworkContentLl = homeworkContentLl;
    this.homeworkCourseTv = homeworkCourseTv;
    this.homeworkMarkIv = homeworkMarkIv;
    this.homeworkMarkLl = homeworkMarkLl;
    this.homeworkMarkTv = homeworkMarkTv;
    this.homeworkMarkV = homeworkMarkV;
    this.homeworkMonitorIv = homeworkMonitorIv;
    this.homeworkMonitorLl = homeworkMonitorLl;
    this.homeworkMonitorTv = homeworkMonitorTv;
    this.homeworkMonitorV = homeworkMonitorV;
    this.homeworkNameTv = homeworkNameTv;
    this.homeworkOperArrowIv = homeworkOperArrowIv;
    this.homeworkOperLl = homeworkOperLl;
    this.homeworkReopenLl = homeworkReopenLl;
    this.homeworkReopenV = homeworkReopenV;
    this.homeworkTimeTv = homeworkTimeTv;
    this.homeworkTypeTv = homeworkTypeTv;
    this.markCloseTv = markCloseTv;
    this.reopenCloseTv = reopenCloseTv;
    this.reopenIv = reopenIv;
    this.reopenTv = reopenTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeworkBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the row gets no layout params from a container and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater sees the parent only to make layout params. Attaching happens on the next
    // lines, and calls parent.addView, so parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_homework, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeworkBinding bind(@NonNull View rootView) {
    // The lookups run in alphabetical order of id name, from homework_content_ll to reopen_tv. A
    // layout that lacks several views reports the one that comes first in that order.
    int id;
    missingId: {
      // Each step overwrites id before its lookup, so the value that reaches the throw belongs to
      // the failed lookup. For example, if homework_mark_tv is absent, the four earlier lookups
      // succeed and the break leaves id equal to R.id.homework_mark_tv.
      id = R.id.homework_content_ll;
      LinearLayout homeworkContentLl = rootView.findViewById(id);
      if (homeworkContentLl == null) {
        break missingId;
      }

      id = R.id.homework_course_tv;
      TextView homeworkCourseTv = rootView.findViewById(id);
      if (homeworkCourseTv == null) {
        break missingId;
      }

      id = R.id.homework_mark_iv;
      ImageView homeworkMarkIv = rootView.findViewById(id);
      if (homeworkMarkIv == null) {
        break missingId;
      }

      id = R.id.homework_mark_ll;
      LinearLayout homeworkMarkLl = rootView.findViewById(id);
      if (homeworkMarkLl == null) {
        break missingId;
      }

      id = R.id.homework_mark_tv;
      TextView homeworkMarkTv = rootView.findViewById(id);
      if (homeworkMarkTv == null) {
        break missingId;
      }

      id = R.id.homework_mark_v;
      // findViewById is generic, so a typed local such as TextView would throw ClassCastException
      // on a mismatched view. A local of type View accepts whatever carries this id.
      View homeworkMarkV = rootView.findViewById(id);
      if (homeworkMarkV == null) {
        break missingId;
      }

      id = R.id.homework_monitor_iv;
      ImageView homeworkMonitorIv = rootView.findViewById(id);
      if (homeworkMonitorIv == null) {
        break missingId;
      }

      id = R.id.homework_monitor_ll;
      LinearLayout homeworkMonitorLl = rootView.findViewById(id);
      if (homeworkMonitorLl == null) {
        break missingId;
      }

      id = R.id.homework_monitor_tv;
      TextView homeworkMonitorTv = rootView.findViewById(id);
      if (homeworkMonitorTv == null) {
        break missingId;
      }

      id = R.id.homework_monitor_v;
      View homeworkMonitorV = rootView.findViewById(id);
      if (homeworkMonitorV == null) {
        break missingId;
      }

      id = R.id.homework_name_tv;
      TextView homeworkNameTv = rootView.findViewById(id);
      if (homeworkNameTv == null) {
        break missingId;
      }

      id = R.id.homework_oper_arrow_iv;
      ImageView homeworkOperArrowIv = rootView.findViewById(id);
      if (homeworkOperArrowIv == null) {
        break missingId;
      }

      id = R.id.homework_oper_ll;
      LinearLayout homeworkOperLl = rootView.findViewById(id);
      if (homeworkOperLl == null) {
        break missingId;
      }

      id = R.id.homework_reopen_ll;
      LinearLayout homeworkReopenLl = rootView.findViewById(id);
      if (homeworkReopenLl == null) {
        break missingId;
      }

      id = R.id.homework_reopen_v;
      View homeworkReopenV = rootView.findViewById(id);
      if (homeworkReopenV == null) {
        break missingId;
      }

      id = R.id.homework_time_tv;
      TextView homeworkTimeTv = rootView.findViewById(id);
      if (homeworkTimeTv == null) {
        break missingId;
      }

      id = R.id.homework_type_tv;
      TextView homeworkTypeTv = rootView.findViewById(id);
      if (homeworkTypeTv == null) {
        break missingId;
      }

      id = R.id.mark_close_tv;
      TextView markCloseTv = rootView.findViewById(id);
      if (markCloseTv == null) {
        break missingId;
      }

      id = R.id.reopen_close_tv;
      TextView reopenCloseTv = rootView.findViewById(id);
      if (reopenCloseTv == null) {
        break missingId;
      }

      id = R.id.reopen_iv;
      ImageView reopenIv = rootView.findViewById(id);
      if (reopenIv == null) {
        break missingId;
      }

      id = R.id.reopen_tv;
      TextView reopenTv = rootView.findViewById(id);
      if (reopenTv == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order. Nine of them are TextView, so
      // swapping two of those would still compile but would wire the wrong views to the fields.
      return new ItemHomeworkBinding((LinearLayout) rootView, homeworkContentLl, homeworkCourseTv,
          homeworkMarkIv, homeworkMarkLl, homeworkMarkTv, homeworkMarkV, homeworkMonitorIv,
          homeworkMonitorLl, homeworkMonitorTv, homeworkMonitorV, homeworkNameTv, homeworkOperArrowIv,
          homeworkOperLl, homeworkReopenLl, homeworkReopenV, homeworkTimeTv, homeworkTypeTv,
          markCloseTv, reopenCloseTv, reopenIv, reopenTv);
    }
    // The resource name, for example package:id/homework_mark_tv, tells the maintainer which id
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
