/*
 * Binds the item_parctice_correct_dialog layout, whose ConstraintLayout root holds one required
 * TextView, class_tv. inflate builds the layout and hands its root to bind. bind looks up class_tv
 * and stores the root twice: once as the private root and once as the public constrainLayout.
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

/**
 * Parctice correct dialog item view binding.
 *
 */
public final class ItemParcticeCorrectDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView classTv;

  /**
   * Refers to the same object as rootView, not to a child view, so changes made through it apply
   * to the whole item.
   */
  @NonNull
  public final ConstraintLayout constrainLayout;

  private ItemParcticeCorrectDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView classTv, @NonNull ConstraintLayout constrainLayout) {
    this.rootView = rootView;
    this.classTv = classTv;
    this.constrainLayout = constrainLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemParcticeCorrectDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemParcticeCorrectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_parctice_correct_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemParcticeCorrectDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.class_tv;
      TextView classTv = rootView.findViewById(id);
      if (classTv == null) {
        break missingId;
      }

      // No lookup happens here: rootView itself is cast and stored, so constrainLayout and
      // getRoot() return the same object and no ID is checked for it.
      ConstraintLayout constrainLayout = (ConstraintLayout) rootView;

      return new ItemParcticeCorrectDialogBinding((ConstraintLayout) rootView, classTv,
          constrainLayout);
    }
    // Only class_tv can be missing here, so this message always names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
