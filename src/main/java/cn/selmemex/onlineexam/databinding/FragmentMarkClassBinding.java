/*
 * Binds R.layout.fragment_mark_class under a FrameLayout root. inflate inflates the layout and
 * passes it to bind, which finds a header view, a LinearLayout and a RecyclerView in that order,
 * and builds the instance only if all three exist. The header view is not stored as a plain View
 * but wrapped in its own HeaderMonreviewerItemBinding, so callers reach its children through that
 * nested binding.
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
 * A view binding for the R.layout.fragment_mark_class layout file. This class holds
 * references to the views in that layout.
 */
public final class FragmentMarkClassBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds a nested binding rather than a View. bind creates it from the view with id
   * header_monreviewer_item.
   */
  @NonNull
  public final HeaderMonreviewerItemBinding headerMonreviewerItem;

  @NonNull
  public final LinearLayout headerMonreviewerLinear;

  @NonNull
  public final RecyclerView recyclerview;

  private FragmentMarkClassBinding(@NonNull FrameLayout rootView,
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
  public static FragmentMarkClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarkClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached. It is added with addView only when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_mark_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMarkClassBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.header_monreviewer_item;
      View headerMonreviewerItem = rootView.findViewById(R.id.header_monreviewer_item);
      if (headerMonreviewerItem == null) {
        break missingId;
      }
      // The nested bind runs before header_monreviewer_Linear is looked up. Any exception it
      // throws for its own missing children leaves this method before the later ids are checked.
      HeaderMonreviewerItemBinding binding_headerMonreviewerItem = HeaderMonreviewerItemBinding.bind(headerMonreviewerItem);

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

      // The cast requires the layout root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new FragmentMarkClassBinding((FrameLayout) rootView, binding_headerMonreviewerItem,
          headerMonreviewerLinear, recyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
