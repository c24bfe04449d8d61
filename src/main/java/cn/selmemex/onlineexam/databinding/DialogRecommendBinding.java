/*
 * Binds the dialog_recommend layout, rooted in a ConstraintLayout, to three text views and a
 * RecyclerView. inflate creates the tree and forwards its root to bind, which resolves msg_tv,
 * recommend_type, subject_rv and title in that order. The first one absent stops the lookup and
 * raises a NullPointerException with its resource name, so callers get either a complete binding
 * or none.
 */
package cn.selmemex.onlineexam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.selmemex.onlineexam.R;

public final class DialogRecommendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView msgTv;

  @NonNull
  public final TextView recommendType;

  /**
   * Only the view reference is held here; no adapter or layout manager is set on it by this class.
   */
  @NonNull
  public final RecyclerView subjectRv;

  @NonNull
  public final TextView title;

  private DialogRecommendBinding(@NonNull ConstraintLayout rootView, @NonNull TextView msgTv,
      @NonNull TextView recommendType, @NonNull RecyclerView subjectRv, @NonNull TextView title) {
    this.rootView = rootView;
    this.msgTv = msgTv;
    this.recommendType = recommendType;
    this.subjectRv = subjectRv;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Narrowed to ConstraintLayout from ViewBinding's View return type.
    return rootView;
  }

  @NonNull
  public static DialogRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the ConstraintLayout root that bind casts, even when the
    // caller asked to attach.
    View root = inflater.inflate(R.layout.dialog_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecommendBinding bind(@NonNull View rootView) {
    // On the first missing view, the block is left with that view's id set.
    int id;
    missingId: {
      id = R.id.msg_tv;
      TextView msgTv = rootView.findViewById(id);
      if (msgTv == null) {
        break missingId;
      }

      id = R.id.recommend_type;
      TextView recommendType = rootView.findViewById(id);
      if (recommendType == null) {
        break missingId;
      }

      id = R.id.subject_rv;
      RecyclerView subjectRv = rootView.findViewById(id);
      if (subjectRv == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new DialogRecommendBinding((ConstraintLayout) rootView, msgTv, recommendType,
          subjectRv, title);
    }
    // Example: with msg_tv and recommend_type found but subject_rv absent, the message names
    // subject_rv and title is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
