/*
 * Wraps the views of the pop_tch_monitor layout in one object of final fields: a close image, a
 * RecyclerView, layout containers and several text views. Both inflate overloads produce the view
 * tree and pass its root to bind. bind looks up ten views by id in a fixed order and returns the
 * filled binding, or throws naming the first id that was not found. The root must be a
 * LinearLayout, because bind casts it to one.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.selmemex.onlineexam.R;

public final class PopTchMonitorBinding implements ViewBinding {
  /**
   * The inflated root, held as a LinearLayout and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final RelativeLayout contentRl;

  @NonNull
  public final RecyclerView homeworkStuRv;

  @NonNull
  public final View itemTitleLineV;

  /**
   * Typed as a LinearLayout, so bind's lookup of item_title_rl must find a LinearLayout there or
   * the assignment fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout itemTitleRl;

  @NonNull
  public final TextView markedCountTv;

  @NonNull
  public final TextView operateTv;

  @NonNull
  public final TextView tchNameTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView totalCountTv;

  /**
   * Private, so instances come only from bind, with all ten views already found.
   */
  private PopTchMonitorBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeIv,
      @NonNull RelativeLayout contentRl, @NonNull RecyclerView homeworkStuRv,
      @NonNull View itemTitleLineV, @NonNull LinearLayout itemTitleRl,
      @NonNull TextView markedCountTv, @NonNull TextView operateTv, @NonNull TextView tchNameTv,
      @NonNull TextView titleTv, @NonNull TextView totalCountTv) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.contentRl = contentRl;
    this.homeworkStuRv = homeworkStuRv;
    this.itemTitleLineV = itemTitleLineV;
    this.itemTitleRl = itemTitleRl;
    this.markedCountTv = markedCountTv;
    this.operateTv = operateTv;
    this.tchNameTv = tchNameTv;
    this.titleTv = titleTv;
    this.totalCountTv = totalCountTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopTchMonitorBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopTchMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is supplied only so the inflater can set layout params on the root. The returned
    // view is the layout's own root, which is added to the parent with addView only when
    // requested.
    View root = inflater.inflate(R.layout.pop_tch_monitor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing view throws even though the root may already be in
    // the parent.
    return bind(root);
  }

  @NonNull
  public static PopTchMonitorBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is set before each lookup, so a break leaves it naming the first missing view in this
    // order. For example, if both operate_tv and total_count_tv are absent, the message names
    // operate_tv.
    missingId: {
      id = R.id.close_iv;
      ImageView closeIv = rootView.findViewById(id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.content_rl;
      RelativeLayout contentRl = rootView.findViewById(id);
      if (contentRl == null) {
        break missingId;
      }

      id = R.id.homework_stu_rv;
      RecyclerView homeworkStuRv = rootView.findViewById(id);
      if (homeworkStuRv == null) {
        break missingId;
      }

      id = R.id.item_title_line_v;
      View itemTitleLineV = rootView.findViewById(id);
      if (itemTitleLineV == null) {
        break missingId;
      }

      id = R.id.item_title_rl;
      LinearLayout itemTitleRl = rootView.findViewById(id);
      if (itemTitleRl == null) {
        break missingId;
      }

      id = R.id.marked_count_tv;
      TextView markedCountTv = rootView.findViewById(id);
      if (markedCountTv == null) {
        break missingId;
      }

      id = R.id.operate_tv;
      TextView operateTv = rootView.findViewById(id);
      if (operateTv == null) {
        break missingId;
      }

      id = R.id.tch_name_tv;
      TextView tchNameTv = rootView.findViewById(id);
      if (tchNameTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.total_count_tv;
      TextView totalCountTv = rootView.findViewById(id);
      if (totalCountTv == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new PopTchMonitorBinding((LinearLayout) rootView, closeIv, contentRl, homeworkStuRv,
          itemTitleLineV, itemTitleRl, markedCountTv, operateTv, tchNameTv, titleTv,
          totalCountTv);
    }
    // Turns the missing id into its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
