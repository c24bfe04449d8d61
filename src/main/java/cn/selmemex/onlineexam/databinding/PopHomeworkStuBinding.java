/*
 * Wraps one inflated pop_homework_stu layout in an object whose final fields give typed access to
 * its LinearLayout root and nine required child views. Both inflate overloads end in bind. bind
 * looks each child up by id under the root, then either builds the object from all of them or
 * throws, naming the first id it could not find. The fields never change after construction, so
 * the object stays valid for as long as the views it points to.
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

/**
 * Instances come only from bind, because the constructor is private, so every field is non-null
 * once an instance exists.
 */
public final class PopHomeworkStuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout backUnmarkLl;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final RelativeLayout contentRl;

  @NonNull
  public final TextView extraMarkCountInsTv;

  @NonNull
  public final TextView extraMarkCountTv;

  @NonNull
  public final RecyclerView homeworkStuRv;

  @NonNull
  public final ImageView selScoreIv;

  @NonNull
  public final TextView selScoreTv;

  @NonNull
  public final TextView titleTv;

  private PopHomeworkStuBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout backUnmarkLl, @NonNull ImageView closeIv,
      @NonNull RelativeLayout contentRl, @NonNull TextView extraMarkCountInsTv,
      @NonNull TextView extraMarkCountTv, @NonNull RecyclerView homeworkStuRv,
      @NonNull ImageView selScoreIv, @NonNull TextView selScoreTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.backUnmarkLl = backUnmarkLl;
    this.closeIv = closeIv;
    this.contentRl = contentRl;
    this.extraMarkCountInsTv = extraMarkCountInsTv;
    this.extraMarkCountTv = extraMarkCountTv;
    this.homeworkStuRv = homeworkStuRv;
    this.selScoreIv = selScoreIv;
    this.selScoreTv = selScoreTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopHomeworkStuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached; the caller must add getRoot() to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopHomeworkStuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root from it, while the false
    // flag stops the inflater from attaching; attaching happens below, so bind always gets the
    // layout's own root and not the parent. A true attachToParent needs a non-null parent, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.pop_homework_stu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopHomeworkStuBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.back_unmark_ll;
      LinearLayout backUnmarkLl = rootView.findViewById(id);
      if (backUnmarkLl == null) {
        break missingId;
      }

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

      id = R.id.extra_mark_count_ins_tv;
      TextView extraMarkCountInsTv = rootView.findViewById(id);
      if (extraMarkCountInsTv == null) {
        break missingId;
      }

      id = R.id.extra_mark_count_tv;
      TextView extraMarkCountTv = rootView.findViewById(id);
      if (extraMarkCountTv == null) {
        break missingId;
      }

      id = R.id.homework_stu_rv;
      RecyclerView homeworkStuRv = rootView.findViewById(id);
      if (homeworkStuRv == null) {
        break missingId;
      }

      id = R.id.sel_score_iv;
      ImageView selScoreIv = rootView.findViewById(id);
      if (selScoreIv == null) {
        break missingId;
      }

      id = R.id.sel_score_tv;
      TextView selScoreTv = rootView.findViewById(id);
      if (selScoreTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      return new PopHomeworkStuBinding((LinearLayout) rootView, backUnmarkLl, closeIv, contentRl,
          extraMarkCountInsTv, extraMarkCountTv, homeworkStuRv, selScoreIv, selScoreTv, titleTv);
    }
    // Reached only by a break. getResourceName gives a name such as package:id/close_iv, so a
    // layout without close_iv fails just after back_unmark_ll passes, and the message ends in that
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
