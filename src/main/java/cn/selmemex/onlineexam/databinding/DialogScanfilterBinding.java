/*
 * Holds typed references to the views of the dialog_scanfilter layout: a back image, cancel and
 * confirm text views, min and max edit fields, a name text view and the plain views v1 to v4. Both
 * inflate overloads build the tree from that layout and pass its root to bind. bind looks up every
 * required id in a fixed order and calls the private constructor only when all of them are found,
 * so a caller never gets a partly filled binding.
 */
package cn.selmemex.onlineexam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.selmemex.onlineexam.R;

public final class DialogScanfilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final TextView cancelBt;

  @NonNull
  public final TextView confirmBtn;

  @NonNull
  public final EditText maxEdit;

  @NonNull
  public final EditText minEdit;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final View v1;

  @NonNull
  public final View v2;

  @NonNull
  public final View v3;

  @NonNull
  public final View v4;

  private DialogScanfilterBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backImg,
      @NonNull TextView cancelBt, @NonNull TextView confirmBtn, @NonNull EditText maxEdit,
      @NonNull EditText minEdit, @NonNull TextView nameTv, @NonNull View v1, @NonNull View v2,
      @NonNull View v3, @NonNull View v4) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.cancelBt = cancelBt;
    this.confirmBtn = confirmBtn;
    this.maxEdit = maxEdit;
    this.minEdit = minEdit;
    this.nameTv = nameTv;
    this.v1 = v1;
    this.v2 = v2;
    this.v3 = v3;
    this.v4 = v4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogScanfilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScanfilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to the inflater only so it can build fitting layout params for the
    // root. Attaching is done separately below. When attachToParent is true, parent must be
    // non-null or addView fails.
    View root = inflater.inflate(R.layout.dialog_scanfilter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogScanfilterBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id holding the first id that was
    // not found. For example, if back_img exists but cancel_bt does not, id is R.id.cancel_bt at
    // the throw.
    missingId: {
      id = R.id.back_img;
      ImageView backImg = (ImageView) rootView.findViewById(id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.cancel_bt;
      TextView cancelBt = (TextView) rootView.findViewById(id);
      if (cancelBt == null) {
        break missingId;
      }

      id = R.id.confirm_btn;
      TextView confirmBtn = (TextView) rootView.findViewById(id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.max_edit;
      EditText maxEdit = (EditText) rootView.findViewById(id);
      if (maxEdit == null) {
        break missingId;
      }

      id = R.id.min_edit;
      EditText minEdit = (EditText) rootView.findViewById(id);
      if (minEdit == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = (TextView) rootView.findViewById(id);
      if (nameTv == null) {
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

      id = R.id.v3;
      View v3 = rootView.findViewById(id);
      if (v3 == null) {
        break missingId;
      }

      id = R.id.v4;
      View v4 = rootView.findViewById(id);
      if (v4 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so bind needs the root of this layout or another
      // view of that type; anything else throws ClassCastException.
      return new DialogScanfilterBinding((ConstraintLayout) rootView, backImg, cancelBt, confirmBtn,
          maxEdit, minEdit, nameTv, v1, v2, v3, v4);
    }
    // getResourceName gives the package:type/entry form, for example
    // cn.selmemex.onlineexam:id/min_edit, so the message names the exact missing entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
