/*
 * Wraps the row built from R.layout.item_grade_sel, a LinearLayout root with one text view, in a
 * binding with typed fields. The inflate overloads build the views and always end in bind. bind
 * checks that the text view exists and otherwise throws an exception naming the absent id.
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

public final class ItemGradeSelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Points at the root itself, not a child found by id, so rootView and itemParentLl are the same
   * view.
   */
  @NonNull
  public final LinearLayout itemParentLl;

  @NonNull
  public final TextView nameTv;

  private ItemGradeSelBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout itemParentLl,
      @NonNull TextView nameTv) {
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
  public static ItemGradeSelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGradeSelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The addView call below does the attaching, so a
    // null parent with attachToParent true throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_grade_sel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGradeSelBinding bind(@NonNull View rootView) {
    // This cast throws ClassCastException if the layout root is not a LinearLayout.
    LinearLayout itemParentLl = (LinearLayout) rootView;

    int id;
    // Any failed lookup breaks to the code after this block, and id tells which lookup failed.
    missingId: {
      id = R.id.name_tv;
      TextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      return new ItemGradeSelBinding((LinearLayout) rootView, itemParentLl, nameTv);
    }
    // The resource name, for example package:id/name_tv, becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
