/*
 * Binds the item_assign_teacher layout, whose root is a ConstraintLayout holding two TextViews and
 * a RadioButton. inflate builds the tree and passes it to bind. bind looks up the three children
 * in order and either returns an instance holding all of them or throws, naming the first absent
 * id.
 */
package cn.selmemex.onlineexam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.selmemex.onlineexam.R;

public final class ItemAssignTeacherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView gradeTv;

  @NonNull
  public final TextView phoneTv;

  @NonNull
  public final RadioButton radioButton;

  private ItemAssignTeacherBinding(@NonNull ConstraintLayout rootView, @NonNull TextView gradeTv,
      @NonNull TextView phoneTv, @NonNull RadioButton radioButton) {
    this.rootView = rootView;
    this.gradeTv = gradeTv;
    this.phoneTv = phoneTv;
    this.radioButton = radioButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAssignTeacherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAssignTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView rather than by the inflater. Setting it true with a
    // null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_assign_teacher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAssignTeacherBinding bind(@NonNull View rootView) {
    // Look up each required view; on the first missing one, leave the block with its id.
    int id;
    missingId: {
      id = R.id.grade_tv;
      TextView gradeTv = rootView.findViewById(id);
      if (gradeTv == null) {
        break missingId;
      }

      id = R.id.phone_tv;
      TextView phoneTv = rootView.findViewById(id);
      if (phoneTv == null) {
        break missingId;
      }

      // findViewById is generic, so the RadioButton type is inferred from the variable. A view
      // with this id but of another type would throw ClassCastException here.
      id = R.id.radio_button;
      RadioButton radioButton = rootView.findViewById(id);
      if (radioButton == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; otherwise the cast throws ClassCastException
      // before the constructor runs.
      return new ItemAssignTeacherBinding((ConstraintLayout) rootView, gradeTv, phoneTv,
          radioButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
