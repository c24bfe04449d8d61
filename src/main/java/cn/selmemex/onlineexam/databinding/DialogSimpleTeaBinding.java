/*
 * Gives typed access to the dialog_simple_tea layout's arbitration, name and selection text views,
 * its back image and the views v1 and v2. Either inflate overload creates the tree and hands the
 * root to bind. bind resolves the six ids in order and fails on the first one that is absent, so
 * the constructor only ever receives non-null views.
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

public final class DialogSimpleTeaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView arbitrationTv;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView selectionTv;

  @NonNull
  public final View v1;

  @NonNull
  public final View v2;

  private DialogSimpleTeaBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView arbitrationTv, @NonNull ImageView backImg, @NonNull TextView nameTv,
      @NonNull TextView selectionTv, @NonNull View v1, @NonNull View v2) {
    this.rootView = rootView;
    this.arbitrationTv = arbitrationTv;
    this.backImg = backImg;
    this.nameTv = nameTv;
    this.selectionTv = selectionTv;
    this.v1 = v1;
    this.v2 = v2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSimpleTeaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSimpleTeaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the binding always wraps the layout root itself; when
    // attachToParent is true the root is added by hand, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_simple_tea, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSimpleTeaBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so the value that reaches the throw is exactly the id
    // that was missing; ids checked earlier are not reported.
    missingId: {
      id = R.id.arbitration_tv;
      TextView arbitrationTv = (TextView) rootView.findViewById(id);
      if (arbitrationTv == null) {
        break missingId;
      }

      id = R.id.back_img;
      ImageView backImg = (ImageView) rootView.findViewById(id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = (TextView) rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.selection_tv;
      TextView selectionTv = (TextView) rootView.findViewById(id);
      if (selectionTv == null) {
        break missingId;
      }

      id = R.id.v1;
      View v1 = rootView.findViewById(id);
      if (v1 == null) {
        break missingId;
      }

      id = R.id.v2;
      View v2 = rootView.findViewById(id);
      if (v2 == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout ties this binding to that root type; a different root
      // type throws ClassCastException.
      return new DialogSimpleTeaBinding((ConstraintLayout) rootView, arbitrationTv, backImg, nameTv,
          selectionTv, v1, v2);
    }
    // The numeric id is turned into its readable resource name, such as
    // cn.selmemex.onlineexam:id/selection_tv, before it is put in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
