/*
 * Binds an item_topic_slect layout, a ConstraintLayout holding one TextView, questionSeq. inflate
 * builds the tree and calls bind. bind finds that TextView by id and wraps it with the root, or
 * throws if it is absent.
 */
package cn.selmemex.onlineexam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.selmemex.onlineexam.R;

public final class ItemTopicSlectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView questionSeq;

  private ItemTopicSlectBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView questionSeq) {
    this.rootView = rootView;
    this.questionSeq = questionSeq;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopicSlectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopicSlectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here. attachToParent true adds the root afterwards
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_topic_slect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopicSlectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.question_seq;
      TextView questionSeq = rootView.findViewById(id);
      if (questionSeq == null) {
        break missingId;
      }

      return new ItemTopicSlectBinding((ConstraintLayout) rootView, questionSeq);
    }
    // Reached only when question_seq was not found. id still holds that id, so its full resource
    // name appears in the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
