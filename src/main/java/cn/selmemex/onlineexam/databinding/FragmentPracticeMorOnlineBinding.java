/*
 * Holds the header LinearLayout and the RecyclerView of the fragment_practice_mor_online layout
 * under a FrameLayout root. The inflate overloads create the tree and hand its root to bind. bind
 * looks up both views, then either builds the instance or throws a NullPointerException naming the
 * first id it could not find.
 */
package cn.selmemex.onlineexam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.selmemex.onlineexam.R;

public final class FragmentPracticeMorOnlineBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout headerMoronlineLinear;

  @NonNull
  public final RecyclerView onlineRecyclerView;

  private FragmentPracticeMorOnlineBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout headerMoronlineLinear, @NonNull RecyclerView onlineRecyclerView) {
    this.rootView = rootView;
    this.headerMoronlineLinear = headerMoronlineLinear;
    this.onlineRecyclerView = onlineRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPracticeMorOnlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPracticeMorOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the layout's own root is returned. parent must be non-null when
    // attachToParent is true, because addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_practice_mor_online, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPracticeMorOnlineBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup leaves id at the missing value and jumps past the return to the error path.
    missingId: {
      id = R.id.header_moronline_Linear;
      LinearLayout headerMoronlineLinear = rootView.findViewById(id);
      if (headerMoronlineLinear == null) {
        break missingId;
      }

      // These ids mix letter case and must match the layout's spelling exactly, since the R.id
      // names are taken from it.
      id = R.id.online_recyclerView;
      RecyclerView onlineRecyclerView = rootView.findViewById(id);
      if (onlineRecyclerView == null) {
        break missingId;
      }

      // Only reached with both views found. A root that is not a FrameLayout throws
      // ClassCastException at this cast.
      return new FragmentPracticeMorOnlineBinding((FrameLayout) rootView, headerMoronlineLinear,
          onlineRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the resolved name, such as the one for header_moronline_Linear if the
    // header is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
