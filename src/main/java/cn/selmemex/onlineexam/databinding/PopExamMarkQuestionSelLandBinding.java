/*
 * Inflates or binds the pop_exam_mark_question_sel_land layout and exposes a close image, a
 * content RelativeLayout, a RecyclerView, three text views and an inner LinearLayout as final
 * fields. It also exposes popRootView, which is the root itself rather than a separate child. Both
 * inflate overloads pass the inflated root to bind, which checks the seven id lookups one after
 * another and builds the instance only when all return a view. A missing view aborts bind with a
 * NullPointerException naming the first id not found.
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

public final class PopExamMarkQuestionSelLandBinding implements ViewBinding {
  /**
   * Backs getRoot; holds the same object as popRootView.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final RelativeLayout contentRl;

  @NonNull
  public final RecyclerView examQuestionRv;

  @NonNull
  public final TextView markedCountTv;

  /**
   * Not looked up by id: bind takes it from the root, so it and rootView refer to one view.
   */
  @NonNull
  public final LinearLayout popRootView;

  @NonNull
  public final LinearLayout questMarkInfoLl;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView totalCountTv;

  /**
   * Reachable only through bind, so every argument has already been checked for null.
   */
  private PopExamMarkQuestionSelLandBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeIv, @NonNull RelativeLayout contentRl,
      @NonNull RecyclerView examQuestionRv, @NonNull TextView markedCountTv,
      @NonNull LinearLayout popRootView, @NonNull LinearLayout questMarkInfoLl,
      @NonNull TextView titleTv, @NonNull TextView totalCountTv) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.contentRl = contentRl;
    this.examQuestionRv = examQuestionRv;
    this.markedCountTv = markedCountTv;
    this.popRootView = popRootView;
    this.questMarkInfoLl = questMarkInfoLl;
    this.titleTv = titleTv;
    this.totalCountTv = totalCountTv;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, with no parent to supply layout params.
   */
  @NonNull
  public static PopExamMarkQuestionSelLandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopExamMarkQuestionSelLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced false here so the parent only supplies layout params; the explicit addView
    // below does the attaching when requested.
    View root = inflater.inflate(R.layout.pop_exam_mark_question_sel_land, parent, false);
    // With attachToParent true the parent must not be null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout, because it is cast both for popRootView and for the
   * constructor.
   */
  @NonNull
  public static PopExamMarkQuestionSelLandBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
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

      id = R.id.exam_question_rv;
      RecyclerView examQuestionRv = rootView.findViewById(id);
      if (examQuestionRv == null) {
        break missingId;
      }

      id = R.id.marked_count_tv;
      TextView markedCountTv = rootView.findViewById(id);
      if (markedCountTv == null) {
        break missingId;
      }

      // This cast sits between lookups but changes no id, so a failure in it surfaces as
      // ClassCastException rather than the missing-view message.
      LinearLayout popRootView = (LinearLayout) rootView;

      id = R.id.quest_mark_info_ll;
      LinearLayout questMarkInfoLl = rootView.findViewById(id);
      if (questMarkInfoLl == null) {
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

      return new PopExamMarkQuestionSelLandBinding((LinearLayout) rootView, closeIv, contentRl,
          examQuestionRv, markedCountTv, popRootView, questMarkInfoLl, titleTv, totalCountTv);
    }
    // Example: if exam_question_rv is absent, id stops at that value after close_iv and content_rl
    // pass, and the message names exam_question_rv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
