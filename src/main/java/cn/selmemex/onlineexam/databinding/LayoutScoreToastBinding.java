/*
 * Binds the score toast layout, a LinearLayout containing one score text, and exposes that text as
 * a non-null field.
 */
package cn.selmemex.onlineexam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.selmemex.onlineexam.R;

public final class LayoutScoreToastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView scoreTv;

  /**
   * Private; an instance exists only after bind has found score_tv.
   */
  private LayoutScoreToastBinding(@NonNull LinearLayout rootView, @NonNull TextView scoreTv) {
    this.rootView = rootView;
    this.scoreTv = scoreTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutScoreToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutScoreToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflate, then an explicit addView when requested, so bind always gets the layout
    // root. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_score_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutScoreToastBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.score_tv;
      // With a single lookup, the only NullPointerException path names score_tv. A root that is
      // not a LinearLayout fails instead at the cast below.
      TextView scoreTv = rootView.findViewById(id);
      if (scoreTv == null) {
        break missingId;
      }

      return new LayoutScoreToastBinding((LinearLayout) rootView, scoreTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
