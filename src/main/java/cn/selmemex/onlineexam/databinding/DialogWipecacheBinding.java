/*
 * Wraps the dialog_wipecache layout so callers get its close image and confirm button as typed
 * fields. Inflating goes through bind, which looks up the two views by ID under the root and
 * throws if either is missing. The root is kept privately and returned by getRoot.
 */
package cn.selmemex.onlineexam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.selmemex.onlineexam.R;

public final class DialogWipecacheBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView wipeCacheCloseIv;

  @NonNull
  public final Button wipeCacheConfrimBtn;

  private DialogWipecacheBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView wipeCacheCloseIv, @NonNull Button wipeCacheConfrimBtn) {
    this.rootView = rootView;
    this.wipeCacheCloseIv = wipeCacheCloseIv;
    this.wipeCacheConfrimBtn = wipeCacheConfrimBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWipecacheBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach false, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWipecacheBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false for the inflater call; attaching is done manually below when
    // requested, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_wipecache, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWipecacheBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its ID.
    int id;
    // Each null result breaks out of this labeled block, skipping the return; the throw after the
    // block then reports the current id.
    missingId: {
      id = R.id.wipe_cache_close_iv;
      ImageView wipeCacheCloseIv = rootView.findViewById(id);
      if (wipeCacheCloseIv == null) {
        break missingId;
      }

      id = R.id.wipe_cache_confrim_btn;
      Button wipeCacheConfrimBtn = rootView.findViewById(id);
      if (wipeCacheConfrimBtn == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the root must be a LinearLayout or this cast
      // fails.
      return new DialogWipecacheBinding((LinearLayout) rootView, wipeCacheCloseIv,
          wipeCacheConfrimBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
