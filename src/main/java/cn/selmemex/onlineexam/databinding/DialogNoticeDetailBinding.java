/*
 * Binds the dialog_notice_detail layout, rooted in a LinearLayout, to six typed fields, one of
 * them the app's own SubGridView. inflate creates the tree and forwards its root to bind. bind
 * checks the six ids in turn and returns a binding only if all resolve; otherwise it throws a
 * NullPointerException carrying the first missing id's resource name. The fields are final, so
 * rebinding means calling bind again on a root.
 */
package cn.selmemex.onlineexam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.selmemex.onlineexam.R;
import cn.selmemex.onlineexam.ui.view.SubGridView;

public final class DialogNoticeDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView nextTv;

  @NonNull
  public final TextView noticeContentTv;

  @NonNull
  public final TextView noticeTimeTv;

  @NonNull
  public final TextView noticeTitleTv;

  /**
   * Typed as SubGridView, so the view with pic_gv must be that class; the generic findViewById
   * result is cast on assignment and throws ClassCastException otherwise.
   */
  @NonNull
  public final SubGridView picGv;

  private DialogNoticeDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeIv,
      @NonNull TextView nextTv, @NonNull TextView noticeContentTv, @NonNull TextView noticeTimeTv,
      @NonNull TextView noticeTitleTv, @NonNull SubGridView picGv) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.nextTv = nextTv;
    this.noticeContentTv = noticeContentTv;
    this.noticeTimeTv = noticeTimeTv;
    this.noticeTitleTv = noticeTitleTv;
    this.picGv = picGv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNoticeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoticeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_notice_detail, parent, false);
    if (attachToParent) {
      // parent is only required here; a null parent with attachToParent true throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoticeDetailBinding bind(@NonNull View rootView) {
    // On the first missing view, the block is left with that view's id set.
    int id;
    missingId: {
      id = R.id.close_iv;
      ImageView closeIv = rootView.findViewById(id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.next_tv;
      TextView nextTv = rootView.findViewById(id);
      if (nextTv == null) {
        break missingId;
      }

      id = R.id.notice_content_tv;
      TextView noticeContentTv = rootView.findViewById(id);
      if (noticeContentTv == null) {
        break missingId;
      }

      id = R.id.notice_time_tv;
      TextView noticeTimeTv = rootView.findViewById(id);
      if (noticeTimeTv == null) {
        break missingId;
      }

      id = R.id.notice_title_tv;
      TextView noticeTitleTv = rootView.findViewById(id);
      if (noticeTitleTv == null) {
        break missingId;
      }

      id = R.id.pic_gv;
      // Last lookup; if close_iv through notice_title_tv were found but this one is not, the
      // message names pic_gv.
      SubGridView picGv = rootView.findViewById(id);
      if (picGv == null) {
        break missingId;
      }

      // All six views are known to be non-null here, matching the constructor's @NonNull
      // parameters.
      return new DialogNoticeDetailBinding((LinearLayout) rootView, closeIv, nextTv,
          noticeContentTv, noticeTimeTv, noticeTitleTv, picGv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
