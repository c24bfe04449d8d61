/*
 * Connects DocDownloadActivity's annotated view fields and the back button's click handler to
 * views found under a given root view. unbind later clears them. The click listener, held in a
 * field, forwards taps to the activity's onClick.
 */
package cn.selmemex.onlineexam.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.selmemex.onlineexam.R;
import cn.selmemex.onlineexam.ui.view.NumberProgressBar;

public class DocDownloadActivity_ViewBinding implements Unbinder {
  private DocDownloadActivity target;

  private View view7f0800cb;

  /**
   * Uses the window's decor view as the root, so every view in the activity's layout can be found.
   */
  public DocDownloadActivity_ViewBinding(DocDownloadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DocDownloadActivity_ViewBinding(final DocDownloadActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type makes this call throw, so the layout must contain
    // every bound id with a matching class. previewTrv has no annotation and is not set here.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.previewRl = Utils.findRequiredViewAsType(source, R.id.preview_rl, "field 'previewRl'", RelativeLayout.class);
    target.fileDescTv = Utils.findRequiredViewAsType(source, R.id.file_desc_tv, "field 'fileDescTv'", TextView.class);
    target.downloadSizeTv = Utils.findRequiredViewAsType(source, R.id.download_size_tv, "field 'downloadSizeTv'", TextView.class);
    target.fileDownloadProgressNpb = Utils.findRequiredViewAsType(source, R.id.file_download_progress_npb, "field 'fileDownloadProgressNpb'", NumberProgressBar.class);
    target.downloadInfoRl = Utils.findRequiredViewAsType(source, R.id.download_info_rl, "field 'downloadInfoRl'", LinearLayout.class);
    target.downloadRl = Utils.findRequiredViewAsType(source, R.id.download_rl, "field 'downloadRl'", RelativeLayout.class);
    // Kept in a field so that unbind can detach the listener later.
    view7f0800cb = Utils.findRequiredView(source, R.id.back_iv, "method 'onClick'");
    // The debouncing listener drops repeat taps that arrive in quick succession, so onClick runs
    // once for a burst.
    view7f0800cb.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DocDownloadActivity target = this.target;
    // A second call to unbind throws, because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.previewRl = null;
    target.fileDescTv = null;
    target.downloadSizeTv = null;
    target.fileDownloadProgressNpb = null;
    target.downloadInfoRl = null;
    target.downloadRl = null;

    // Detaching the listener stops the view from holding a reference to the activity through the
    // listener.
    view7f0800cb.setOnClickListener(null);
    view7f0800cb = null;
  }
}
