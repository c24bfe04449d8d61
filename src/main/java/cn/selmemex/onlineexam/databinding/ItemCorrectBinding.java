/*
 * Holds typed references to the four views of the item_correct layout: a Button, an ImageView and
 * two TextViews under a ConstraintLayout root. inflate builds the layout and delegates to bind.
 * bind finds each child by id in order and throws NullPointerException naming the first one that
 * is absent, so a returned object never has a null field.
 */
package cn.selmemex.onlineexam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.selmemex.onlineexam.R;

public final class ItemCorrectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btn;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView reviewTv;

  private ItemCorrectBinding(@NonNull ConstraintLayout rootView, @NonNull Button btn,
      @NonNull ImageView img, @NonNull TextView nameTv, @NonNull TextView reviewTv) {
    this.rootView = rootView;
    this.btn = btn;
    this.img = img;
    this.nameTv = nameTv;
    this.reviewTv = reviewTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCorrectBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the item detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCorrectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only guides layout params here. Attaching is left to the addView below, which
    // dereferences parent, so attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.item_correct, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCorrectBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is btn, img, name_tv, review_tv. If both img and name_tv were absent, the
    // exception names img, because the block stops at the first null and id still holds img's
    // value.
    missingId: {
      id = R.id.btn;
      Button btn = rootView.findViewById(id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.review_tv;
      TextView reviewTv = rootView.findViewById(id);
      if (reviewTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemCorrectBinding((ConstraintLayout) rootView, btn, img, nameTv, reviewTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
