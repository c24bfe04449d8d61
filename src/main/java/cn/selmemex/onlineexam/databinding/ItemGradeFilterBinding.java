/*
 * Gives typed access to a list row whose root is a LinearLayout holding one text view. Both
 * inflate overloads build the tree from R.layout.item_grade_filter and pass it to bind. bind finds
 * the text view by id and either returns a binding or throws an exception that names the id it
 * could not find.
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

public final class ItemGradeFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView, because bind casts the root to LinearLayout and stores it
   * in both fields.
   */
  @NonNull
  public final LinearLayout itemParentLl;

  @NonNull
  public final TextView nameTv;

  private ItemGradeFilterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemParentLl, @NonNull TextView nameTv) {
    this.rootView = rootView;
    this.itemParentLl = itemParentLl;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGradeFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflater gets no parent to make layout params from, and the new row
    // is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGradeFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater uses parent only to make layout params. Attaching is
    // done by hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_grade_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGradeFilterBinding bind(@NonNull View rootView) {
    LinearLayout itemParentLl = (LinearLayout) rootView;

    int id;
    // A break out of this labeled block skips the return and lands on the throw, with id still
    // holding the id of the lookup that failed.
    missingId: {
      id = R.id.name_tv;
      TextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      return new ItemGradeFilterBinding((LinearLayout) rootView, itemParentLl, nameTv);
    }
    // getResourceName returns a name such as package:id/name_tv, so the message names the exact
    // view that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
