/*
 * Binds the dialog_two_btn_with_title layout to cancel, ok, tip and title text views under a
 * LinearLayout root. inflate creates the tree and delegates to bind. bind looks up the four ids in
 * order and builds the binding only when all of them exist; otherwise it throws a
 * NullPointerException naming the first missing id.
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

public final class DialogTwoBtnWithTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView ok;

  @NonNull
  public final TextView tipTv;

  @NonNull
  public final TextView titleTv;

  private DialogTwoBtnWithTitleBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull TextView ok, @NonNull TextView tipTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.ok = ok;
    this.tipTv = tipTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTwoBtnWithTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTwoBtnWithTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching is done below when attachToParent
    // is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_two_btn_with_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTwoBtnWithTitleBinding bind(@NonNull View rootView) {
    int id;
    // The first failed lookup breaks out with id still set to it. For example, when title_tv is
    // absent but the others exist, the error names title_tv.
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

      id = R.id.title_tv;
      TextView titleTv = (TextView) rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type fails with ClassCastException.
      return new DialogTwoBtnWithTitleBinding((LinearLayout) rootView, cancel, ok, tipTv, titleTv);
    }
    // getResourceName makes the message readable, for example cn.selmemex.onlineexam:id/title_tv
    // instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
