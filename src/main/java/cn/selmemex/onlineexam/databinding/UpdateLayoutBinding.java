/*
 * Gives typed access to the seven views inside update_layout: two buttons, a LinearLayout, a
 * ProgressBar and three TextViews. inflate builds the view tree and passes its root to bind. bind
 * resolves each id under that root, stops at the first one it cannot find, and otherwise calls the
 * private constructor with the root and all seven views. The object keeps these references for its
 * lifetime and returns the LinearLayout root from getRoot.
 */
package cn.selmemex.onlineexam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.selmemex.onlineexam.R;

public final class UpdateLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancel;

  @NonNull
  public final TextView curSize;

  @NonNull
  public final Button hide;

  @NonNull
  public final LinearLayout llUpdateInfo;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView totalSize;

  /**
   * Only bind calls this, and only once every view is non-null, so no field of a built object is
   * ever null.
   */
  private UpdateLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button cancel,
      @NonNull TextView curSize, @NonNull Button hide, @NonNull LinearLayout llUpdateInfo,
      @NonNull ProgressBar pb, @NonNull TextView title, @NonNull TextView totalSize) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.curSize = curSize;
    this.hide = hide;
    this.llUpdateInfo = llUpdateInfo;
    this.pb = pb;
    this.title = title;
    this.totalSize = totalSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: the view is not attached and gets no layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself, so root is the layout's top view; attachToParent then
    // adds it with addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.update_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateLayoutBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id so the error names it.
    int id;
    missingId: {
      // Checked in declaration order from cancel to total_size. A view that exists but has another
      // type, for example a TextView under cancel, fails at the cast with ClassCastException
      // before the null test.
      id = R.id.cancel;
      Button cancel = (Button) rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.cur_size;
      TextView curSize = (TextView) rootView.findViewById(id);
      if (curSize == null) {
        break missingId;
      }

      id = R.id.hide;
      Button hide = (Button) rootView.findViewById(id);
      if (hide == null) {
        break missingId;
      }

      id = R.id.ll_update_info;
      LinearLayout llUpdateInfo = (LinearLayout) rootView.findViewById(id);
      if (llUpdateInfo == null) {
        break missingId;
      }

      id = R.id.pb;
      ProgressBar pb = (ProgressBar) rootView.findViewById(id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.total_size;
      TextView totalSize = (TextView) rootView.findViewById(id);
      if (totalSize == null) {
        break missingId;
      }

      // Casting the root means bind accepts only a LinearLayout root.
      return new UpdateLayoutBinding((LinearLayout) rootView, cancel, curSize, hide, llUpdateInfo,
          pb, title, totalSize);
    }
    // Reached only through a break, with id holding the first id that findViewById did not find.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
