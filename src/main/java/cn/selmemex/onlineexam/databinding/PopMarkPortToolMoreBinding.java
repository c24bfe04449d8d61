/*
 * Wraps the pop_mark_port_tool_more layout, whose LinearLayout root must contain a RecyclerView
 * with id tool_content_rv. inflate builds the layout and hands its root to bind. bind looks up
 * that single child and either returns the wrapper or throws a NullPointerException naming the id.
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

public final class PopMarkPortToolMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView toolContentRv;

  private PopMarkPortToolMoreBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView toolContentRv) {
    this.rootView = rootView;
    this.toolContentRv = toolContentRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopMarkPortToolMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopMarkPortToolMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; a true attachToParent adds the root afterwards and
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.pop_mark_port_tool_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopMarkPortToolMoreBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // With only one required view, the failure message can name only tool_content_rv.
      id = R.id.tool_content_rv;
      RecyclerView toolContentRv = rootView.findViewById(id);
      if (toolContentRv == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's top view is not a LinearLayout,
      // before any wrapper exists.
      return new PopMarkPortToolMoreBinding((LinearLayout) rootView, toolContentRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
