/*
 * Binds the item_class_list layout, a LinearLayout root containing twelve required views: three
 * Buttons, two RelativeLayouts, two LinearLayouts, four TextViews and one ImageView. inflate
 * builds the tree from that layout and hands it to bind. bind finds each child once by id, in
 * alphabetical order of id, and throws on the first one that is absent, so a returned binding has
 * every field set.
 */
package cn.selmemex.onlineexam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.selmemex.onlineexam.R;

public final class ItemClassListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button audioDocDownloadGreenBtn;

  @NonNull
  public final RelativeLayout audioDocRl;

  @NonNull
  public final LinearLayout classContentLl;

  @NonNull
  public final LinearLayout classHeaderLl;

  @NonNull
  public final Button docDownloadGrayBtn;

  @NonNull
  public final Button docDownloadGreenBtn;

  @NonNull
  public final TextView headerDateTv;

  @NonNull
  public final TextView indexTv;

  @NonNull
  public final RelativeLayout videoDocRl;

  @NonNull
  public final ImageView videoLogoIv;

  @NonNull
  public final TextView videoTimeTv;

  @NonNull
  public final TextView videoTitleTv;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null.
   */
  private ItemClassListBinding(@NonNull LinearLayout rootView,
      @NonNull Button audioDocDownloadGreenBtn, @NonNull RelativeLayout audioDocRl,
      @NonNull LinearLayout classContentLl, @NonNull LinearLayout classHeaderLl,
      @NonNull Button docDownloadGrayBtn, @NonNull Button docDownloadGreenBtn,
      @NonNull TextView headerDateTv, @NonNull TextView indexTv,
      @NonNull RelativeLayout videoDocRl, @NonNull ImageView videoLogoIv,
      @NonNull TextView videoTimeTv, @NonNull TextView videoTitleTv) {
    this.rootView = rootView;
    this.audioDocDownloadGreenBtn = audioDocDownloadGreenBtn;
    this.audioDocRl = audioDocRl;
    this.classContentLl = classContentLl;
    this.classHeaderLl = classHeaderLl;
    this.docDownloadGrayBtn = docDownloadGrayBtn;
    this.docDownloadGreenBtn = docDownloadGreenBtn;
    this.headerDateTv = headerDateTv;
    this.indexTv = indexTv;
    this.videoDocRl = videoDocRl;
    this.videoLogoIv = videoLogoIv;
    this.videoTimeTv = videoTimeTv;
    this.videoTitleTv = videoTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout passed to bind; the covariant override narrows its type from View.
    return rootView;
  }

  @NonNull
  public static ItemClassListBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached; the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClassListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, the inflater uses it to build layout params for the root, but
    // attaching waits for addView below. A true attachToParent with a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.item_class_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClassListBinding bind(@NonNull View rootView) {
    // Look up each required view; on the first missing one, leave the block with its id.
    int id;
    // id is reassigned before every lookup so that, after a break, it names the view that was not
    // found. For example, if doc_download_gray_btn is absent, the four earlier views were found,
    // the seven later ones are never looked up, and the exception names doc_download_gray_btn.
    missingId: {
      id = R.id.audio_doc_download_green_btn;
      Button audioDocDownloadGreenBtn = rootView.findViewById(id);
      if (audioDocDownloadGreenBtn == null) {
        break missingId;
      }

      id = R.id.audio_doc_rl;
      RelativeLayout audioDocRl = rootView.findViewById(id);
      if (audioDocRl == null) {
        break missingId;
      }

      id = R.id.class_content_ll;
      LinearLayout classContentLl = rootView.findViewById(id);
      if (classContentLl == null) {
        break missingId;
      }

      id = R.id.class_header_ll;
      LinearLayout classHeaderLl = rootView.findViewById(id);
      if (classHeaderLl == null) {
        break missingId;
      }

      id = R.id.doc_download_gray_btn;
      // doc_download_gray_btn and doc_download_green_btn are separate ids, so the layout must
      // contain both buttons.
      Button docDownloadGrayBtn = rootView.findViewById(id);
      if (docDownloadGrayBtn == null) {
        break missingId;
      }

      id = R.id.doc_download_green_btn;
      Button docDownloadGreenBtn = rootView.findViewById(id);
      if (docDownloadGreenBtn == null) {
        break missingId;
      }

      id = R.id.header_date_tv;
      TextView headerDateTv = rootView.findViewById(id);
      if (headerDateTv == null) {
        break missingId;
      }

      id = R.id.index_tv;
      TextView indexTv = rootView.findViewById(id);
      if (indexTv == null) {
        break missingId;
      }

      id = R.id.video_doc_rl;
      RelativeLayout videoDocRl = rootView.findViewById(id);
      if (videoDocRl == null) {
        break missingId;
      }

      id = R.id.video_logo_iv;
      ImageView videoLogoIv = rootView.findViewById(id);
      if (videoLogoIv == null) {
        break missingId;
      }

      id = R.id.video_time_tv;
      TextView videoTimeTv = rootView.findViewById(id);
      if (videoTimeTv == null) {
        break missingId;
      }

      id = R.id.video_title_tv;
      TextView videoTitleTv = rootView.findViewById(id);
      if (videoTitleTv == null) {
        break missingId;
      }

      // The root is cast, not looked up. A root that is not a LinearLayout throws
      // ClassCastException only after all twelve lookups have succeeded.
      return new ItemClassListBinding((LinearLayout) rootView, audioDocDownloadGreenBtn,
          audioDocRl, classContentLl, classHeaderLl, docDownloadGrayBtn, docDownloadGreenBtn,
          headerDateTv, indexTv, videoDocRl, videoLogoIv, videoTimeTv, videoTitleTv);
    }
    // getResourceName gives the package-qualified name of the missing id, which is then appended
    // to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
