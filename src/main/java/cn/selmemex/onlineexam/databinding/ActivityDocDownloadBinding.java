/*
 * Wraps the document-download screen layout, a RelativeLayout root with nine child views, and
 * exposes each child as a typed final field. Callers create it with one of the inflate overloads
 * or hand an already inflated view to bind. bind does all the lookups, and the private constructor
 * only stores them. The custom NumberProgressBar is resolved the same way as the platform views,
 * so the layout must declare that class (or a subclass) under its ID. Any missing ID stops binding
 * with an exception that names it.
 */
package cn.selmemex.onlineexam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.selmemex.onlineexam.R;
import cn.selmemex.onlineexam.ui.view.NumberProgressBar;

public final class ActivityDocDownloadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final LinearLayout downloadInfoRl;

  @NonNull
  public final RelativeLayout downloadRl;

  @NonNull
  public final TextView downloadSizeTv;

  @NonNull
  public final TextView fileDescTv;

  @NonNull
  public final NumberProgressBar fileDownloadProgressNpb;

  @NonNull
  public final RelativeLayout previewRl;

  @NonNull
  public final RelativeLayout titleRl;

  @NonNull
  public final TextView titleTv;

  /**
   * Only bind calls this, after every view has been found, so none of the stored fields is ever
   * null.
   */
  private ActivityDocDownloadBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backIv,
      @NonNull LinearLayout downloadInfoRl, @NonNull RelativeLayout downloadRl,
      @NonNull TextView downloadSizeTv, @NonNull TextView fileDescTv,
      @NonNull NumberProgressBar fileDownloadProgressNpb, @NonNull RelativeLayout previewRl,
      @NonNull RelativeLayout titleRl, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.downloadInfoRl = downloadInfoRl;
    this.downloadRl = downloadRl;
    this.downloadSizeTv = downloadSizeTv;
    this.fileDescTv = fileDescTv;
    this.fileDownloadProgressNpb = fileDownloadProgressNpb;
    this.previewRl = previewRl;
    this.titleRl = titleRl;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout that was handed to bind; callers use it as the screen's
    // content view.
    return rootView;
  }

  @NonNull
  public static ActivityDocDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and its layout params are not based
    // on any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDocDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params, since attach is false. Attaching is done by the
    // explicit addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_doc_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDocDownloadBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out of this block. Because id is assigned before each search, it
    // always names the view that failed.
    missingId: {
      id = R.id.back_iv;
      ImageView backIv = (ImageView) rootView.findViewById(id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.download_info_rl;
      // Found by ID and cast to LinearLayout, so the layout must use that type for this ID, or the
      // cast throws ClassCastException.
      LinearLayout downloadInfoRl = (LinearLayout) rootView.findViewById(id);
      if (downloadInfoRl == null) {
        break missingId;
      }

      id = R.id.download_rl;
      RelativeLayout downloadRl = (RelativeLayout) rootView.findViewById(id);
      if (downloadRl == null) {
        break missingId;
      }

      id = R.id.download_size_tv;
      TextView downloadSizeTv = (TextView) rootView.findViewById(id);
      if (downloadSizeTv == null) {
        break missingId;
      }

      id = R.id.file_desc_tv;
      TextView fileDescTv = (TextView) rootView.findViewById(id);
      if (fileDescTv == null) {
        break missingId;
      }

      id = R.id.file_download_progress_npb;
      // The cast succeeds only if the layout inflates NumberProgressBar or a subclass at this ID.
      NumberProgressBar fileDownloadProgressNpb = (NumberProgressBar) rootView.findViewById(id);
      if (fileDownloadProgressNpb == null) {
        break missingId;
      }

      id = R.id.preview_rl;
      RelativeLayout previewRl = (RelativeLayout) rootView.findViewById(id);
      if (previewRl == null) {
        break missingId;
      }

      id = R.id.title_rl;
      RelativeLayout titleRl = (RelativeLayout) rootView.findViewById(id);
      if (titleRl == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = (TextView) rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // The root itself must be a RelativeLayout; a root of another type throws ClassCastException
      // here, after all the lookups have passed.
      return new ActivityDocDownloadBinding((RelativeLayout) rootView, backIv, downloadInfoRl,
          downloadRl, downloadSizeTv, fileDescTv, fileDownloadProgressNpb, previewRl, titleRl,
          titleTv);
    }
    // Reached only through a break. The resource name gives a readable message such as the
    // package, "id" and the entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
