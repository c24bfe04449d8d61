/*
 * Wraps the item_class_select layout: the inflate methods build the view tree and pass its root to
 * bind. bind looks up eight child views by id and stores them in final public fields alongside the
 * root. Fields are only set in the private constructor, and it runs only after every lookup
 * succeeds, so every field is non-null once an instance exists. A layout that lacks any of the ids
 * makes bind throw instead of returning a partly filled object. Callers can either inflate a fresh
 * item or call bind on a view they already hold.
 */
package cn.selmemex.onlineexam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.selmemex.onlineexam.R;

/**
 * 选班页面班级信息的 ViewBinding 类
 */
public final class ItemClassSelectBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, so the ViewBinding interface hands back the root
   * typed as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View blankView;

  @NonNull
  public final TextView className;

  @NonNull
  public final TextView courseTeacherCount;

  @NonNull
  public final TextView headTeacherName;

  @NonNull
  public final ImageView staticImage;

  @NonNull
  public final TextView stuCount;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  private ItemClassSelectBinding(@NonNull ConstraintLayout rootView, @NonNull View blankView,
      @NonNull TextView className, @NonNull TextView courseTeacherCount,
      @NonNull TextView headTeacherName, @NonNull ImageView staticImage,
      @NonNull TextView stuCount, @NonNull View view1, @NonNull View view2) {
    this.rootView = rootView;
    this.blankView = blankView;
    this.className = className;
    this.courseTeacherCount = courseTeacherCount;
    this.headTeacherName = headTeacherName;
    this.staticImage = staticImage;
    this.stuCount = stuCount;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClassSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClassSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent while always passing false lets it build layout params for
    // that parent without adding the view. The add happens below only when asked, so
    // attachToParent true needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.item_class_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClassSelectBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes id first, so when a lookup returns null the break leaves id holding
    // exactly that view's id. Views are checked in a fixed order and the first gap stops the
    // search; if both class_name and stuCount were absent, the message would name class_name.
    missingId: {
      id = R.id.blank_view;
      View blankView = rootView.findViewById(id);
      if (blankView == null) {
        break missingId;
      }

      id = R.id.class_name;
      TextView className = rootView.findViewById(id);
      if (className == null) {
        break missingId;
      }

      id = R.id.courseTeacherCount;
      TextView courseTeacherCount = rootView.findViewById(id);
      if (courseTeacherCount == null) {
        break missingId;
      }

      id = R.id.headTeacherName;
      TextView headTeacherName = rootView.findViewById(id);
      if (headTeacherName == null) {
        break missingId;
      }

      id = R.id.static_image;
      ImageView staticImage = rootView.findViewById(id);
      if (staticImage == null) {
        break missingId;
      }

      id = R.id.stuCount;
      TextView stuCount = rootView.findViewById(id);
      if (stuCount == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even when all
      // eight children were found.
      return new ItemClassSelectBinding((ConstraintLayout) rootView, blankView, className,
          courseTeacherCount, headTeacherName, staticImage, stuCount, view1, view2);
    }
    // Reached only through a break. The name has the form package:id/entry, for example
    // cn.selmemex.onlineexam:id/class_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
