/*
 * Gives typed access to the three views of view_mark_score_item: an ImageView and two TextViews
 * under a LinearLayout root. Callers either inflate the layout, which ends in bind, or call bind
 * on a root they already have. bind looks up each child by id and builds the binding only when all
 * three are present. Otherwise it throws a NullPointerException that names the first missing id.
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

public final class ViewMarkScoreItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView questBlankScoreIv;

  @NonNull
  public final TextView questIndexTv;

  @NonNull
  public final TextView questScoreTv;

  private ViewMarkScoreItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView questBlankScoreIv, @NonNull TextView questIndexTv,
      @NonNull TextView questScoreTv) {
    this.rootView = rootView;
    this.questBlankScoreIv = questBlankScoreIv;
    this.questIndexTv = questIndexTv;
    this.questScoreTv = questScoreTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMarkScoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned unattached and the caller must add it to a view
    // group itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMarkScoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false gives the root parent-based layout
    // parameters without adding it. The addView below adds it only on request and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_mark_score_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMarkScoreItemBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id so the error names it.
    int id;
    missingId: {
      // A view found under an id but of another type, for example a TextView under
      // quest_blank_score_iv, throws ClassCastException at the cast instead of reaching the null
      // check.
      id = R.id.quest_blank_score_iv;
      ImageView questBlankScoreIv = (ImageView) rootView.findViewById(id);
      if (questBlankScoreIv == null) {
        break missingId;
      }

      id = R.id.quest_index_tv;
      TextView questIndexTv = (TextView) rootView.findViewById(id);
      if (questIndexTv == null) {
        break missingId;
      }

      id = R.id.quest_score_tv;
      TextView questScoreTv = (TextView) rootView.findViewById(id);
      if (questScoreTv == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout, or this cast throws ClassCastException.
      return new ViewMarkScoreItemBinding((LinearLayout) rootView, questBlankScoreIv, questIndexTv,
          questScoreTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
