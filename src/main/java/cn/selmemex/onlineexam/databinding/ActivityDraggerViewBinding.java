/*
 * Wraps a layout with a LinearLayout root and one TextView child, exposing both through final
 * fields. The inflate overloads build the view tree and hand it to bind, which finds the TextView
 * by ID and passes it to the private constructor. A layout without that ID makes bind throw an
 * exception naming it.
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

public final class ActivityDraggerViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView test1Tv;

  /**
   * Private, so a binding exists only after bind has found the TextView.
   */
  private ActivityDraggerViewBinding(@NonNull LinearLayout rootView, @NonNull TextView test1Tv) {
    this.rootView = rootView;
    this.test1Tv = test1Tv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDraggerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller adds the root wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDraggerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. The parent only provides layout params, and attaching happens
    // through the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_dragger_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDraggerViewBinding bind(@NonNull View rootView) {
    // Looks up the required view; if it is missing, it is reported by its ID.
    int id;
    // If the lookup fails, the break jumps to the error path and id still names the missing view.
    missingId: {
      id = R.id.test1_tv;
      TextView test1Tv = (TextView) rootView.findViewById(id);
      if (test1Tv == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a LinearLayout.
      return new ActivityDraggerViewBinding((LinearLayout) rootView, test1Tv);
    }
    // Turns the int ID into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
