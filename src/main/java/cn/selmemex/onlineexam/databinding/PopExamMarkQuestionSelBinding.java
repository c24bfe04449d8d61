/*
 * Inflates or binds the pop_exam_mark_question_sel layout and exposes its seven child views, a
 * close image, a content RelativeLayout, a RecyclerView, three text views and an inner
 * LinearLayout, as final non-null fields. Both inflate overloads end in bind, which resolves each
 * child by id in a fixed order and only then calls the private constructor. The first id that
 * finds no view stops the lookups and is reported by resource name in a NullPointerException, so
 * any instance that exists holds every view.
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

public final class PopExamMarkQuestionSelBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to LinearLayout; getRoot returns this exact object.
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

  @NonNull
  public final LinearLayout questMarkInfoLl;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView totalCountTv;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded.
   */
  private PopExamMarkQuestionSelBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeIv,
      @NonNull RelativeLayout contentRl, @NonNull RecyclerView examQuestionRv,
      @NonNull TextView markedCountTv, @NonNull LinearLayout questMarkInfoLl,
      @NonNull TextView titleTv, @NonNull TextView totalCountTv) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.contentRl = contentRl;
    this.examQuestionRv = examQuestionRv;
    this.markedCountTv = markedCountTv;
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
   * With a null parent the inflater has no container to build layout params from, so the root's
   * layout_ attributes are not applied and nothing is attached.
   */
  @NonNull
  public static PopExamMarkQuestionSelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopExamMarkQuestionSelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater size the root using the parent's
    // layout params without adding it; attaching is done explicitly below.
    View root = inflater.inflate(R.layout.pop_exam_mark_question_sel, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout: the cast happens only after all seven lookups pass, so
   * another root type fails there with ClassCastException.
   */
  @NonNull
  public static PopExamMarkQuestionSelBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The error code below this block is reached only by a break; the success path returns from
    // inside it.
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

      return new PopExamMarkQuestionSelBinding((LinearLayout) rootView, closeIv, contentRl,
          examQuestionRv, markedCountTv, questMarkInfoLl, titleTv, totalCountTv);
    }
    // id still holds the last id tried; if only title_tv is missing, the five earlier lookups pass
    // and the message names the title_tv resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
