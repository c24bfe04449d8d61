/*
 * Inflates or binds the pop_homework_mark_question_unified layout and exposes a close image, a
 * content RelativeLayout, a RecyclerView and a title text view as final fields, plus the root
 * itself as popRootView. Both inflate overloads route the inflated root into bind, which checks
 * four ids in order and then builds the instance through the private constructor. If one lookup
 * returns null, bind throws a NullPointerException naming that id and creates nothing.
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

public final class PopHomeworkMarkQuestionUnifiedBinding implements ViewBinding {
  /**
   * Holds the same view as popRootView and is returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final RelativeLayout contentRl;

  /**
   * Set from the root in bind without any id lookup, so it aliases rootView.
   */
  @NonNull
  public final LinearLayout popRootView;

  @NonNull
  public final RecyclerView questionRv;

  @NonNull
  public final TextView titleTv;

  /**
   * Private; reached only from bind once the four looked-up views are known to be non-null.
   */
  private PopHomeworkMarkQuestionUnifiedBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeIv, @NonNull RelativeLayout contentRl,
      @NonNull LinearLayout popRootView, @NonNull RecyclerView questionRv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.contentRl = contentRl;
    this.popRootView = popRootView;
    this.questionRv = questionRv;
    this.titleTv = titleTv;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent: the root is neither attached nor given container layout params.
   */
  @NonNull
  public static PopHomeworkMarkQuestionUnifiedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopHomeworkMarkQuestionUnifiedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false here; the parent only shapes layout params, and the block below
    // attaches when asked.
    View root = inflater.inflate(R.layout.pop_homework_mark_question_unified, parent, false);
    // A true attachToParent with a null parent throws on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, as it is cast both for popRootView and for the constructor.
   */
  @NonNull
  public static PopHomeworkMarkQuestionUnifiedBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The success path returns from inside this block; any break continues to the exception after
    // it.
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

      // This cast changes no id, so a wrong root type shows up as ClassCastException, not as the
      // missing-view message.
      LinearLayout popRootView = (LinearLayout) rootView;

      id = R.id.question_rv;
      RecyclerView questionRv = rootView.findViewById(id);
      if (questionRv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      return new PopHomeworkMarkQuestionUnifiedBinding((LinearLayout) rootView, closeIv, contentRl,
          popRootView, questionRv, titleTv);
    }
    // If close_iv is found but content_rl is not, id still holds content_rl and the message names
    // that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
