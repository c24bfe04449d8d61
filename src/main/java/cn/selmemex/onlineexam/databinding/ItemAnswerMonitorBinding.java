/*
 * Wraps an inflated item_answer_monitor layout so callers reach its text view and root container
 * through final fields instead of repeated lookups. Either inflate overload builds the view tree
 * and hands it to bind. bind looks up the one required child and casts the root, and it throws
 * with the missing id's resource name if the child is absent.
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

public final class ItemAnswerMonitorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView classTv;

  /**
   * Holds the same object as rootView, because bind casts the root itself into this field rather
   * than looking up a child.
   */
  @NonNull
  public final ConstraintLayout itemConstrainLayout;

  private ItemAnswerMonitorBinding(@NonNull ConstraintLayout rootView, @NonNull TextView classTv,
      @NonNull ConstraintLayout itemConstrainLayout) {
    this.rootView = rootView;
    this.classTv = classTv;
    this.itemConstrainLayout = itemConstrainLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnswerMonitorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnswerMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters from it; attaching happens
    // below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_answer_monitor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnswerMonitorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.class_tv;
      TextView classTv = (TextView) rootView.findViewById(id);
      if (classTv == null) {
        break missingId;
      }

      ConstraintLayout itemConstrainLayout = (ConstraintLayout) rootView;

      return new ItemAnswerMonitorBinding((ConstraintLayout) rootView, classTv,
          itemConstrainLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
