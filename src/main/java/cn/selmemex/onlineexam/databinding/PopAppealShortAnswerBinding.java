/*
 * Gives typed, ready-made references to the nine child views of the pop_appeal_short_answer
 * layout, so callers don't have to look them up themselves. You get an instance in one of two
 * ways: inflate builds the layout and passes it to bind, or you call bind directly on a view tree
 * you already have. bind looks up each id in a fixed order and stops at the first missing one. The
 * root must be a LinearLayout. Every field is final and set once in the private constructor, so a
 * returned instance never changes.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.selmemex.onlineexam.R;

public final class PopAppealShortAnswerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final NestedScrollView contentNsv;

  @NonNull
  public final TextView ok;

  @NonNull
  public final TextView questIndexTv;

  @NonNull
  public final RecyclerView selItemRv;

  @NonNull
  public final TextView stuScoreTv;

  @NonNull
  public final TextView subTitleTv;

  @NonNull
  public final TextView titleTv;

  /**
   * Private, so every instance comes from bind, which has already checked that none of these views
   * is null.
   */
  private PopAppealShortAnswerBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull ImageView closeIv, @NonNull NestedScrollView contentNsv, @NonNull TextView ok,
      @NonNull TextView questIndexTv, @NonNull RecyclerView selItemRv,
      @NonNull TextView stuScoreTv, @NonNull TextView subTitleTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.closeIv = closeIv;
    this.contentNsv = contentNsv;
    this.ok = ok;
    this.questIndexTv = questIndexTv;
    this.selItemRv = selItemRv;
    this.stuScoreTv = stuScoreTv;
    this.subTitleTv = subTitleTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopAppealShortAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopAppealShortAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent supply layout params, while addView
    // below does the attaching. If attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.pop_appeal_short_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopAppealShortAnswerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.cancel;
      // findViewById also matches the root itself. Each result is assigned to its declared type,
      // so a view of another class under this id throws ClassCastException instead of taking the
      // missing-view path.
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.close_iv;
      ImageView closeIv = rootView.findViewById(id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.content_nsv;
      NestedScrollView contentNsv = rootView.findViewById(id);
      if (contentNsv == null) {
        break missingId;
      }

      id = R.id.ok;
      TextView ok = rootView.findViewById(id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.quest_index_tv;
      TextView questIndexTv = rootView.findViewById(id);
      if (questIndexTv == null) {
        break missingId;
      }

      id = R.id.sel_item_rv;
      RecyclerView selItemRv = rootView.findViewById(id);
      if (selItemRv == null) {
        break missingId;
      }

      id = R.id.stu_score_tv;
      TextView stuScoreTv = rootView.findViewById(id);
      if (stuScoreTv == null) {
        break missingId;
      }

      id = R.id.sub_title_tv;
      TextView subTitleTv = rootView.findViewById(id);
      if (subTitleTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The cast still throws ClassCastException if
      // the root is not a LinearLayout.
      return new PopAppealShortAnswerBinding((LinearLayout) rootView, cancel, closeIv, contentNsv,
          ok, questIndexTv, selItemRv, stuScoreTv, subTitleTv, titleTv);
    }
    // id holds the first id whose lookup failed. For example, if cancel is found but close_iv is
    // not, the message names close_iv and the remaining seven ids are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
