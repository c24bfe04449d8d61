/*
 * Binds R.layout.fragment_marking_monitor_ftagment, a FrameLayout root with a RecyclerView and a
 * TextView. Both inflate methods end in bind, which finds recyclerview and then school_name_tv. It
 * returns a binding only if both exist; otherwise it throws a NullPointerException naming the
 * first missing id.
 */
package cn.selmemex.onlineexam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.selmemex.onlineexam.R;

/**
 * A view binding for the R.layout.fragment_marking_monitor_ftagment layout file. This class holds
 * references to the views in that layout.
 */
public final class FragmentMarkingMonitorFtagmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * Found by id school_name_tv. Like recyclerview, it is non-null once the constructor runs,
   * because bind rejects null first.
   */
  @NonNull
  public final TextView schoolNameTv;

  private FragmentMarkingMonitorFtagmentBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerview, @NonNull TextView schoolNameTv) {
    this.rootView = rootView;
    this.recyclerview = recyclerview;
    this.schoolNameTv = schoolNameTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMarkingMonitorFtagmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarkingMonitorFtagmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached. addView follows only when attachToParent is true, and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_marking_monitor_ftagment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMarkingMonitorFtagmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // If recyclerview is absent, the break happens with id equal to R.id.recyclerview, and
    // school_name_tv is never looked up.
    missingId: {
      id = R.id.recyclerview;
      RecyclerView recyclerview = rootView.findViewById(R.id.recyclerview);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.school_name_tv;
      TextView schoolNameTv = rootView.findViewById(R.id.school_name_tv);
      if (schoolNameTv == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new FragmentMarkingMonitorFtagmentBinding((FrameLayout) rootView, recyclerview,
          schoolNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
