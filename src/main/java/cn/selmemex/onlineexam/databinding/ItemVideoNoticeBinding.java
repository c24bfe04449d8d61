/*
 * Binds an item_video_notice layout to final fields. The root is a RelativeLayout containing
 * another RelativeLayout, a LinearLayout, an ImageView, two TextViews, and the MarqueeTextView and
 * SubGridView from the ui.view package. The inflate overloads create the tree and pass it to bind.
 * bind looks up the seven children in field order and returns a binding once all are found.
 * Otherwise it throws, naming the first missing id.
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
import cn.selmemex.onlineexam.ui.view.MarqueeTextView;
import cn.selmemex.onlineexam.ui.view.SubGridView;

public final class ItemVideoNoticeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout contentRl;

  @NonNull
  public final MarqueeTextView noticeContentTv;

  @NonNull
  public final ImageView noticeLogoIv;

  @NonNull
  public final TextView noticeTimeTv;

  @NonNull
  public final LinearLayout noticeTitleLl;

  @NonNull
  public final TextView noticeTitleTv;

  @NonNull
  public final SubGridView picGv;

  private ItemVideoNoticeBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentRl, @NonNull MarqueeTextView noticeContentTv,
      @NonNull ImageView noticeLogoIv, @NonNull TextView noticeTimeTv,
      @NonNull LinearLayout noticeTitleLl, @NonNull TextView noticeTitleTv,
      @NonNull SubGridView picGv) {
    this.rootView = rootView;
    this.contentRl = contentRl;
    this.noticeContentTv = noticeContentTv;
    this.noticeLogoIv = noticeLogoIv;
    this.noticeTimeTv = noticeTimeTv;
    this.noticeTitleLl = noticeTitleLl;
    this.noticeTitleTv = noticeTitleTv;
    this.picGv = picGv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no layout params for the root, so the root's layout_
    // attributes are dropped. Use the three-argument form when a container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Attachment is done by the addView below, which runs only
    // when attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_video_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoNoticeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content_rl;
      RelativeLayout contentRl = rootView.findViewById(id);
      if (contentRl == null) {
        break missingId;
      }

      id = R.id.notice_content_tv;
      // findViewById is generic, so its result is assigned to MarqueeTextView without a written
      // cast. A view of another type under this id throws ClassCastException on assignment.
      MarqueeTextView noticeContentTv = rootView.findViewById(id);
      if (noticeContentTv == null) {
        break missingId;
      }

      id = R.id.notice_logo_iv;
      ImageView noticeLogoIv = rootView.findViewById(id);
      if (noticeLogoIv == null) {
        break missingId;
      }

      id = R.id.notice_time_tv;
      TextView noticeTimeTv = rootView.findViewById(id);
      if (noticeTimeTv == null) {
        break missingId;
      }

      id = R.id.notice_title_ll;
      LinearLayout noticeTitleLl = rootView.findViewById(id);
      if (noticeTitleLl == null) {
        break missingId;
      }

      id = R.id.notice_title_tv;
      TextView noticeTitleTv = rootView.findViewById(id);
      if (noticeTitleTv == null) {
        break missingId;
      }

      id = R.id.pic_gv;
      SubGridView picGv = rootView.findViewById(id);
      if (picGv == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The cast requires the root to be a
      // RelativeLayout.
      return new ItemVideoNoticeBinding((RelativeLayout) rootView, contentRl, noticeContentTv,
          noticeLogoIv, noticeTimeTv, noticeTitleLl, noticeTitleTv, picGv);
    }
    // Reached through a break, for example with id equal to R.id.pic_gv when only the grid is
    // missing. That id's full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
