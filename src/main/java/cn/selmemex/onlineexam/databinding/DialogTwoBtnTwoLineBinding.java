/*
 * Exposes the dialog_two_btn_two_line layout's cancel, ok and tipTv text views under a
 * LinearLayout root. The fields and lookup order match DialogTwoBtnBinding, and only the inflated
 * layout differs. inflate builds the layout and bind checks each id in turn, throwing a
 * NullPointerException that names the first missing one.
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

public final class DialogTwoBtnTwoLineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView ok;

  @NonNull
  public final TextView tipTv;

  private DialogTwoBtnTwoLineBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull TextView ok, @NonNull TextView tipTv) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.ok = ok;
    this.tipTv = tipTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTwoBtnTwoLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTwoBtnTwoLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned root is the layout root itself; a true attachToParent
    // then adds it manually and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_two_btn_two_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTwoBtnTwoLineBinding bind(@NonNull View rootView) {
    int id;
    // id is written before each search, so a break carries the missing id to the throw; for
    // example, a layout without tip_tv reports R.id.tip_tv.
    missingId: {
      id = R.id.cancel;
      TextView cancel = (TextView) rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.ok;
      TextView ok = (TextView) rootView.findViewById(id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.tip_tv;
      TextView tipTv = (TextView) rootView.findViewById(id);
      if (tipTv == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException at this cast.
      return new DialogTwoBtnTwoLineBinding((LinearLayout) rootView, cancel, ok, tipTv);
    }
    // The failing id becomes a full resource name, such as cn.selmemex.onlineexam:id/cancel,
    // inside the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
