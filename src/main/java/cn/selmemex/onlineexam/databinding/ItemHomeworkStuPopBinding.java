/*
 * Wraps the item_homework_stu_pop layout. inflate builds the view tree and passes it to bind. bind
 * finds one relative layout and three text views by id and keeps them in final fields, together
 * with the root linear layout, and getRoot returns that root.
 */
package cn.selmemex.onlineexam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.selmemex.onlineexam.R;

public final class ItemHomeworkStuPopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout itemParentRl;

  @NonNull
  public final TextView scoreInsTv;

  @NonNull
  public final TextView scoreTv;

  @NonNull
  public final TextView stuNameTv;

  private ItemHomeworkStuPopBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout itemParentRl, @NonNull TextView scoreInsTv,
      @NonNull TextView scoreTv, @NonNull TextView stuNameTv) {
    this.rootView = rootView;
    this.itemParentRl = itemParentRl;
    this.scoreInsTv = scoreInsTv;
    this.scoreTv = scoreTv;
    this.stuNameTv = stuNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeworkStuPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeworkStuPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that the root's layout parameters are built for it. Attaching
    // is left to the next step, so passing true for attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_homework_stu_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeworkStuPopBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the throw, with id
    // still holding the lookup that failed. For example, a layout without score_tv is reported by
    // that id's resource name.
    missingId: {
      id = R.id.item_parent_rl;
      RelativeLayout itemParentRl = (RelativeLayout) rootView.findViewById(id);
      if (itemParentRl == null) {
        break missingId;
      }

      id = R.id.score_ins_tv;
      TextView scoreInsTv = (TextView) rootView.findViewById(id);
      if (scoreInsTv == null) {
        break missingId;
      }

      id = R.id.score_tv;
      TextView scoreTv = (TextView) rootView.findViewById(id);
      if (scoreTv == null) {
        break missingId;
      }

      id = R.id.stu_name_tv;
      TextView stuNameTv = (TextView) rootView.findViewById(id);
      if (stuNameTv == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException.
      return new ItemHomeworkStuPopBinding((LinearLayout) rootView, itemParentRl, scoreInsTv,
          scoreTv, stuNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
