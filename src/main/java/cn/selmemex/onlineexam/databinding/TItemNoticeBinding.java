/*
 * Holds typed references to the views of the t_item_notice layout, so callers read fields instead
 * of looking each view up. Either inflate overload builds the layout and hands its root to bind.
 * bind can also be called on a root that already exists; it finds eight views by id, checks each
 * one, and passes them with the root to the private constructor. Every field is set once there and
 * never changed, and getRoot returns the same LinearLayout that bind received.
 */
package cn.selmemex.onlineexam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.selmemex.onlineexam.R;
import cn.selmemex.onlineexam.ui.view.SubGridView;

public final class TItemNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView noticeContentTv;

  @NonNull
  public final Button noticeDeleteBtn;

  @NonNull
  public final ImageView noticeLogoIv;

  @NonNull
  public final Button noticeModifyBtn;

  @NonNull
  public final TextView noticeTimeTv;

  @NonNull
  public final LinearLayout noticeTitleLl;

  @NonNull
  public final TextView noticeTitleTv;

  /**
   * The view under R.id.pic_gv must be a SubGridView, or one of its subclasses, or the cast in
   * bind throws ClassCastException.
   */
  @NonNull
  public final SubGridView picGv;

  private TItemNoticeBinding(@NonNull LinearLayout rootView, @NonNull TextView noticeContentTv,
      @NonNull Button noticeDeleteBtn, @NonNull ImageView noticeLogoIv,
      @NonNull Button noticeModifyBtn, @NonNull TextView noticeTimeTv,
      @NonNull LinearLayout noticeTitleLl, @NonNull TextView noticeTitleTv,
      @NonNull SubGridView picGv) {
    this.rootView = rootView;
    this.noticeContentTv = noticeContentTv;
    this.noticeDeleteBtn = noticeDeleteBtn;
    this.noticeLogoIv = noticeLogoIv;
    this.noticeModifyBtn = noticeModifyBtn;
    this.noticeTimeTv = noticeTimeTv;
    this.noticeTitleLl = noticeTitleLl;
    this.noticeTitleTv = noticeTitleTv;
    this.picGv = picGv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TItemNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root comes back on its own and is not added to
    // any view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TItemNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent, and a given parent only supplies layout parameters for that root. Attaching is done
    // by hand below, so attachToParent true with a null parent fails in addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.t_item_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TItemNoticeBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id so the error names it.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first miss: if notice_delete_btn is
      // absent, id still holds its value at the break, and the six later ids are never looked up.
      id = R.id.notice_content_tv;
      TextView noticeContentTv = (TextView) rootView.findViewById(id);
      if (noticeContentTv == null) {
        break missingId;
      }

      id = R.id.notice_delete_btn;
      Button noticeDeleteBtn = (Button) rootView.findViewById(id);
      if (noticeDeleteBtn == null) {
        break missingId;
      }

      id = R.id.notice_logo_iv;
      ImageView noticeLogoIv = (ImageView) rootView.findViewById(id);
      if (noticeLogoIv == null) {
        break missingId;
      }

      id = R.id.notice_modify_btn;
      Button noticeModifyBtn = (Button) rootView.findViewById(id);
      if (noticeModifyBtn == null) {
        break missingId;
      }

      id = R.id.notice_time_tv;
      TextView noticeTimeTv = (TextView) rootView.findViewById(id);
      if (noticeTimeTv == null) {
        break missingId;
      }

      id = R.id.notice_title_ll;
      LinearLayout noticeTitleLl = (LinearLayout) rootView.findViewById(id);
      if (noticeTitleLl == null) {
        break missingId;
      }

      id = R.id.notice_title_tv;
      TextView noticeTitleTv = (TextView) rootView.findViewById(id);
      if (noticeTitleTv == null) {
        break missingId;
      }

      id = R.id.pic_gv;
      SubGridView picGv = (SubGridView) rootView.findViewById(id);
      if (picGv == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout; any other type makes this cast throw
      // ClassCastException even when every child was found.
      return new TItemNoticeBinding((LinearLayout) rootView, noticeContentTv, noticeDeleteBtn,
          noticeLogoIv, noticeModifyBtn, noticeTimeTv, noticeTitleLl, noticeTitleTv, picGv);
    }
    // getResourceName turns the id into its package:type/entry name, so the message names the
    // missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
