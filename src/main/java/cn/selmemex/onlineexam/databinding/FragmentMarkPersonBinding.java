/*
 * Binds R.layout.fragment_mark_person to a FrameLayout root, using the same three views, id
 * lookups and order as the mark-class binding. Those are a header view wrapped in
 * HeaderMonreviewerItemBinding, a LinearLayout and a RecyclerView. Both inflate methods end in
 * bind. bind returns an instance only when every lookup succeeds; otherwise it throws, naming the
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

/**
 * A view binding for the R.layout.fragment_mark_person layout file. This class holds
 * references to the views in that layout.
 */
public final class FragmentMarkPersonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Set from HeaderMonreviewerItemBinding.bind on the header view, so its fields give the header's
   * children without further lookups.
   */
  @NonNull
  public final HeaderMonreviewerItemBinding headerMonreviewerItem;

  @NonNull
  public final LinearLayout headerMonreviewerLinear;

  @NonNull
  public final RecyclerView recyclerview;

  private FragmentMarkPersonBinding(@NonNull FrameLayout rootView,
      @NonNull HeaderMonreviewerItemBinding headerMonreviewerItem,
      @NonNull LinearLayout headerMonreviewerLinear, @NonNull RecyclerView recyclerview) {
    this.rootView = rootView;
    this.headerMonreviewerItem = headerMonreviewerItem;
    this.headerMonreviewerLinear = headerMonreviewerLinear;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMarkPersonBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attaching. The caller must place getRoot
    // in a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarkPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_mark_person, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMarkPersonBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.header_monreviewer_item;
      // Found as a plain View, since only the nested binding needs its concrete type.
      View headerMonreviewerItem = rootView.findViewById(R.id.header_monreviewer_item);
      if (headerMonreviewerItem == null) {
        break missingId;
      }
      HeaderMonreviewerItemBinding binding_headerMonreviewerItem = HeaderMonreviewerItemBinding.bind(headerMonreviewerItem);

      // Resource names are case sensitive, so this lookup matches only an id spelled
      // header_monreviewer_Linear, with a capital L.
      id = R.id.header_monreviewer_Linear;
      LinearLayout headerMonreviewerLinear = rootView.findViewById(R.id.header_monreviewer_Linear);
      if (headerMonreviewerLinear == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = rootView.findViewById(R.id.recyclerview);
      if (recyclerview == null) {
        break missingId;
      }

      return new FragmentMarkPersonBinding((FrameLayout) rootView, binding_headerMonreviewerItem,
          headerMonreviewerLinear, recyclerview);
    }
    // Example: if header_monreviewer_item and header_monreviewer_Linear are present but
    // recyclerview is absent, id was last set to R.id.recyclerview. The message then ends with
    // id/recyclerview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
