/*
 * Inflates or binds the pop_exam_mark_score_sel layout, whose LinearLayout root holds a close
 * image, a content RelativeLayout, a RecyclerView and a title text view, each exposed as a final
 * field. Inflation always passes through bind, which finds the four children by id in order and
 * constructs the instance only if none is missing. The first missing id is turned into its
 * resource name and thrown in a NullPointerException.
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

public final class PopExamMarkScoreSelBinding implements ViewBinding {
  /**
   * getRoot returns this; it is the view given to bind.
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
  public final TextView titleTv;

  /**
   * Called only from bind after all four lookups succeed.
   */
  private PopExamMarkScoreSelBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeIv,
      @NonNull RelativeLayout contentRl, @NonNull RecyclerView homeworkStuRv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.contentRl = contentRl;
    this.homeworkStuRv = homeworkStuRv;
    this.titleTv = titleTv;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflating with no parent and no attachment.
   */
  @NonNull
  public static PopExamMarkScoreSelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopExamMarkScoreSelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the same bind call serves both the attach and no-attach cases.
    View root = inflater.inflate(R.layout.pop_exam_mark_score_sel, parent, false);
    // A null parent with attachToParent true fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts only a LinearLayout root, cast after the lookups succeed.
   */
  @NonNull
  public static PopExamMarkScoreSelBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A break from any null check skips the return and lands on the error path below.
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

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      return new PopExamMarkScoreSelBinding((LinearLayout) rootView, closeIv, contentRl,
          homeworkStuRv, titleTv);
    }
    // id names the first failed lookup, since no later assignment runs after the break; for a
    // missing homework_stu_rv the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
