/*
 * Binds the dialog_monitor_recyclerview2 layout, a ConstraintLayout root with a back image, a name
 * text view, a RecyclerView and a View with ID v1. inflate builds the tree and bind resolves the
 * four IDs in that order. It returns a binding only when each is present, and otherwise throws
 * with the name of the first one missing.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.selmemex.onlineexam.R;

public final class DialogMonitorRecyclerview2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final TextView nameTv;

  /**
   * Only the RecyclerView itself is found here; this class sets no adapter or layout manager on
   * it.
   */
  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final View v1;

  private DialogMonitorRecyclerview2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backImg, @NonNull TextView nameTv, @NonNull RecyclerView recyclerview,
      @NonNull View v1) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.nameTv = nameTv;
    this.recyclerview = recyclerview;
    this.v1 = v1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMonitorRecyclerview2Binding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent, nothing attached, and the root
    // returned for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMonitorRecyclerview2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_monitor_recyclerview2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMonitorRecyclerview2Binding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.back_img;
      ImageView backImg = rootView.findViewById(id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.v1;
      View v1 = rootView.findViewById(id);
      if (v1 == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout; getRoot then returns it with that
      // type.
      return new DialogMonitorRecyclerview2Binding((ConstraintLayout) rootView, backImg, nameTv,
          recyclerview, v1);
    }
    // Only the ID of the failing lookup is reported; views after it in the order are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
