/*
 * Binds the notice detail layout to eight typed child references plus the LinearLayout root.
 * Callers get an instance from inflate, which builds the tree and calls bind, or from bind on a
 * tree they already have. bind looks up each child by id in a fixed order and constructs the
 * instance only after all eight are found. The first absent id stops the lookups and is reported
 * in a NullPointerException.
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

public final class TActivityNoticeDetailBinding implements ViewBinding {
  /**
   * Kept private; callers reach the root through getRoot(), which returns it as a LinearLayout.
   */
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

  @NonNull
  public final SubGridView picGv;

  private TActivityNoticeDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView noticeContentTv, @NonNull Button noticeDeleteBtn,
      @NonNull ImageView noticeLogoIv, @NonNull Button noticeModifyBtn,
      @NonNull TextView noticeTimeTv, @NonNull LinearLayout noticeTitleLl,
      @NonNull TextView noticeTitleTv, @NonNull SubGridView picGv) {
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
  public static TActivityNoticeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the tree comes back detached and receives no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TActivityNoticeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflater never attaches; attaching is done explicitly
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.t_activity_notice_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TActivityNoticeDetailBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order the constructor takes its arguments. Each one assigns id first, so
    // a break leaves the id of the failed lookup for the exception.
    missingId: {
      id = R.id.notice_content_tv;
      TextView noticeContentTv = (TextView) rootView.findViewById(id);
      if (noticeContentTv == null) {
        break missingId;
      }

      id = R.id.notice_delete_btn;
      // A view found under this id but of another class throws ClassCastException here instead of
      // reaching the missing-view message.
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

      // The root cast is unchecked, so the layout's top view has to be a LinearLayout.
      return new TActivityNoticeDetailBinding((LinearLayout) rootView, noticeContentTv,
          noticeDeleteBtn, noticeLogoIv, noticeModifyBtn, noticeTimeTv, noticeTitleLl,
          noticeTitleTv, picGv);
    }
    // For example, if noticeContentTv was found but notice_delete_btn is missing, id holds
    // R.id.notice_delete_btn and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
