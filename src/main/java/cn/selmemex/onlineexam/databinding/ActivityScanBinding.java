/*
 * Inflates the activity_scan layout, or wraps a view tree that already exists, and keeps typed
 * references to its LinearLayout root and to the RelativeLayout with id content_parent_rl. Both
 * inflate overloads end in bind, which does the lookup, so a layout without that id fails when the
 * binding is created rather than later.
 */
package cn.selmemex.onlineexam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.selmemex.onlineexam.R;

public final class ActivityScanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout contentParentRl;

  private ActivityScanBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout contentParentRl) {
    this.rootView = rootView;
    this.contentParentRl = contentParentRl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater cannot build layout params for the root, so the root's layout_
    // attributes are dropped until a container assigns new ones.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      RelativeLayout contentParentRl = rootView.findViewById(R.id.content_parent_rl);
      if (contentParentRl == null) {
        id = R.id.content_parent_rl;
        break missingId;
      }
      // The cast throws ClassCastException if the layout's root element is not a LinearLayout.
      return new ActivityScanBinding((LinearLayout) rootView, contentParentRl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
