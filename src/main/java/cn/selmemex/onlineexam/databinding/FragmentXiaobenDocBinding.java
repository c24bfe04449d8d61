/*
 * Holds the views of the fragment_xiaoben_doc layout: a RelativeLayout root with an ImageView, two
 * TextViews and two RelativeLayouts under it. inflate builds the tree and passes its root to bind,
 * which finds each id in order and hands the results to the private constructor. No field is ever
 * null, because a binding is built only after all five lookups succeed.
 */
package cn.selmemex.onlineexam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.selmemex.onlineexam.R;

public final class FragmentXiaobenDocBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView docDownloadIv;

  @NonNull
  public final RelativeLayout docDownloadRl;

  @NonNull
  public final TextView docDownloadTv;

  @NonNull
  public final TextView docInsTv;

  @NonNull
  public final RelativeLayout docUnuploadRl;

  /**
   * Private, so bind is the only way in; the argument order must match the call in bind.
   */
  private FragmentXiaobenDocBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView docDownloadIv, @NonNull RelativeLayout docDownloadRl,
      @NonNull TextView docDownloadTv, @NonNull TextView docInsTv,
      @NonNull RelativeLayout docUnuploadRl) {
    this.rootView = rootView;
    this.docDownloadIv = docDownloadIv;
    this.docDownloadRl = docDownloadRl;
    this.docDownloadTv = docDownloadTv;
    this.docInsTv = docInsTv;
    this.docUnuploadRl = docUnuploadRl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentXiaobenDocBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentXiaobenDocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; when attachToParent is true it must be non-null,
    // since addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_xiaoben_doc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentXiaobenDocBinding bind(@NonNull View rootView) {
    // Every view is required; the first missing id is reported.
    int id;
    // Lookups run in field order and stop at the first miss. Example: with doc_download_iv and
    // doc_download_rl present but doc_download_tv absent, the block breaks with id =
    // R.id.doc_download_tv. doc_ins_tv and doc_unupload_rl are then never checked, and the message
    // names doc_download_tv.
    missingId: {
      id = R.id.doc_download_iv;
      ImageView docDownloadIv = rootView.findViewById(id);
      if (docDownloadIv == null) {
        break missingId;
      }

      id = R.id.doc_download_rl;
      RelativeLayout docDownloadRl = rootView.findViewById(id);
      if (docDownloadRl == null) {
        break missingId;
      }

      id = R.id.doc_download_tv;
      TextView docDownloadTv = rootView.findViewById(id);
      if (docDownloadTv == null) {
        break missingId;
      }

      id = R.id.doc_ins_tv;
      TextView docInsTv = rootView.findViewById(id);
      if (docInsTv == null) {
        break missingId;
      }

      id = R.id.doc_unupload_rl;
      RelativeLayout docUnuploadRl = rootView.findViewById(id);
      if (docUnuploadRl == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout passes every lookup and then fails this cast with
      // ClassCastException.
      return new FragmentXiaobenDocBinding((RelativeLayout) rootView, docDownloadIv, docDownloadRl,
          docDownloadTv, docInsTv, docUnuploadRl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
