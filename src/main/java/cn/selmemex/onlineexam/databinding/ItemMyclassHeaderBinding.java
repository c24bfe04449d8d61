/*
 * Binds the item_myclass_header layout: a LinearLayout root with one required TextView,
 * header_date_tv. inflate builds the layout and passes its root to bind, which returns the binding
 * or throws a NullPointerException naming the ID if that view is absent.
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

/**
 * Myclass header item view binding.
 *
 */
public final class ItemMyclassHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView headerDateTv;

  private ItemMyclassHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView headerDateTv) {
    this.rootView = rootView;
    this.headerDateTv = headerDateTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyclassHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated with parent's layout params but is never attached during inflation;
   * addView attaches it afterwards, and only when attachToParent is true, which needs a non-null
   * parent.
   */
  @NonNull
  public static ItemMyclassHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_myclass_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyclassHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.header_date_tv;
      TextView headerDateTv = rootView.findViewById(id);
      if (headerDateTv == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other type throws ClassCastException.
      return new ItemMyclassHeaderBinding((LinearLayout) rootView, headerDateTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
