/*
 * Binds the module layout, a LinearLayout root with one ListView that bind finds by id and keeps
 * in a final field. Both inflate overloads build the tree and pass it to bind.
 */
package cn.selmemex.onlineexam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.selmemex.onlineexam.R;

public final class TActivityModuleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView videoNoticeLv;

  private TActivityModuleBinding(@NonNull LinearLayout rootView, @NonNull ListView videoNoticeLv) {
    this.rootView = rootView;
    this.videoNoticeLv = videoNoticeLv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TActivityModuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TActivityModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the tree comes back detached; the addView below adds it only
    // on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.t_activity_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TActivityModuleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.video_notice_lv;
      ListView videoNoticeLv = (ListView) rootView.findViewById(id);
      if (videoNoticeLv == null) {
        break missingId;
      }

      // Casts the root without checking, so this layout's root must be a LinearLayout or bind ends
      // in ClassCastException.
      return new TActivityModuleBinding((LinearLayout) rootView, videoNoticeLv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
