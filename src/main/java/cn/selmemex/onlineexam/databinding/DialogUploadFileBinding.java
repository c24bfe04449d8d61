/*
 * Wraps the dialog_upload_file layout, exposing its upload progress bar under a RelativeLayout
 * root. inflate builds the layout and passes the root to bind, which finds upload_pb or throws a
 * NullPointerException naming that id.
 */
package cn.selmemex.onlineexam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.selmemex.onlineexam.R;

public final class DialogUploadFileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar uploadPb;

  private DialogUploadFileBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar uploadPb) {
    this.rootView = rootView;
    this.uploadPb = uploadPb;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUploadFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUploadFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root; when attachToParent is true it is added through addView,
    // so parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_upload_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUploadFileBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.upload_pb;
      ProgressBar uploadPb = (ProgressBar) rootView.findViewById(id);
      if (uploadPb == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so bind given a view of another type throws
      // ClassCastException.
      return new DialogUploadFileBinding((RelativeLayout) rootView, uploadPb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
