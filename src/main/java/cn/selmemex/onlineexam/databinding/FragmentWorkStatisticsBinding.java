/*
 * Holds the views of the fragment_work_statistics layout: a FrameLayout root, a LinearLayout, a
 * RecyclerView, a TextView, and a nested HeaderMonreviewerItemBinding for the header view. bind
 * finds that header view first and hands it to HeaderMonreviewerItemBinding.bind, then looks up
 * the other three ids. The private constructor only stores what bind produced, so no field is
 * null.
 */
package cn.selmemex.onlineexam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.selmemex.onlineexam.R;

public final class FragmentWorkStatisticsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A binding, not a view: its fields reach the TextViews inside the header view, and its
   * getRoot() is the view found under header_monreviewer_item.
   */
  @NonNull
  public final HeaderMonreviewerItemBinding headerMonreviewerItem;

  @NonNull
  public final LinearLayout headerMonreviewerLinear;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView schoolNameTv;

  private FragmentWorkStatisticsBinding(@NonNull FrameLayout rootView,
      @NonNull HeaderMonreviewerItemBinding headerMonreviewerItem,
      @NonNull LinearLayout headerMonreviewerLinear, @NonNull RecyclerView recyclerView,
      @NonNull TextView schoolNameTv) {
    this.rootView = rootView;
    this.headerMonreviewerItem = headerMonreviewerItem;
    this.headerMonreviewerLinear = headerMonreviewerLinear;
    this.recyclerView = recyclerView;
    this.schoolNameTv = schoolNameTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorkStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done by hand, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_work_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkStatisticsBinding bind(@NonNull View rootView) {
    // Every view is required; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.header_monreviewer_item;
      View headerMonreviewerItem = rootView.findViewById(id);
      if (headerMonreviewerItem == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups and throws on its own. If the header
      // lacks, say, tch_tv, the error names tch_tv even when recyclerView is also missing here. It
      // also needs the header view to be a ConstraintLayout.
      HeaderMonreviewerItemBinding binding_headerMonreviewerItem = HeaderMonreviewerItemBinding.bind(headerMonreviewerItem);

      id = R.id.header_monreviewer_Linear;
      LinearLayout headerMonreviewerLinear = rootView.findViewById(id);
      if (headerMonreviewerLinear == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.school_name_tv;
      TextView schoolNameTv = rootView.findViewById(id);
      if (schoolNameTv == null) {
        break missingId;
      }

      // The root cast happens after all ids are found, so a non-FrameLayout root fails with
      // ClassCastException, not with the missing-id error.
      return new FragmentWorkStatisticsBinding((FrameLayout) rootView, binding_headerMonreviewerItem,
          headerMonreviewerLinear, recyclerView, schoolNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
