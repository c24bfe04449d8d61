/*
 * Wraps a layout whose root LinearLayout holds a single RecyclerView and exposes both as typed
 * fields. Both inflate overloads build the view tree and pass it to bind, which finds the list
 * view by ID and stores it through the private constructor. If the RecyclerView is absent, bind
 * throws and gives its resource name.
 */
package cn.selmemex.onlineexam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.selmemex.onlineexam.R;

public final class ActivityDraggerRecyclerViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvDraggerList;

  /**
   * Private; bind calls it only after the list view has been found.
   */
  private ActivityDraggerRecyclerViewBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvDraggerList) {
    this.rootView = rootView;
    this.rvDraggerList = rvDraggerList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDraggerRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDraggerRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here. Attaching happens below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_dragger_recycler_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDraggerRecyclerViewBinding bind(@NonNull View rootView) {
    // Looks up the required view; if it is missing, it is reported by its ID.
    int id;
    // If the lookup fails, the break skips the return and falls through to the error with id still
    // set.
    missingId: {
      id = R.id.rv_dragger_list;
      RecyclerView rvDraggerList = (RecyclerView) rootView.findViewById(id);
      if (rvDraggerList == null) {
        break missingId;
      }

      // The root view itself must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityDraggerRecyclerViewBinding((LinearLayout) rootView, rvDraggerList);
    }
    // getResourceName gives the full package:type/name of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
