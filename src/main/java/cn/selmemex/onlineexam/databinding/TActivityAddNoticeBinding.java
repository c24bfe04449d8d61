/*
 * Gives typed, final references to the views of the add-notice layout so callers reach them
 * without their own lookups. Both inflate methods end in bind, and bind can also be handed a tree
 * that was inflated elsewhere. bind looks up six children by id in a fixed order and reuses the
 * root itself for the seventh reference. It then either returns a filled instance or throws,
 * naming the first id it could not find.
 */
package cn.selmemex.onlineexam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.selmemex.onlineexam.R;
import cn.selmemex.onlineexam.ui.view.ContainsEmojiEditText;
import cn.selmemex.onlineexam.ui.view.SubGridView;

public final class TActivityAddNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SubGridView askPicGv;

  @NonNull
  public final ImageView askPictureIv;

  @NonNull
  public final ScrollView askRootFl;

  @NonNull
  public final ContainsEmojiEditText noticeInputEt;

  @NonNull
  public final TextView sendBtn;

  @NonNull
  public final TextView textLength;

  /**
   * bind stores the root here instead of looking it up, so this field and getRoot() hold the same
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout videoAskRootviewLl;

  private TActivityAddNoticeBinding(@NonNull LinearLayout rootView, @NonNull SubGridView askPicGv,
      @NonNull ImageView askPictureIv, @NonNull ScrollView askRootFl,
      @NonNull ContainsEmojiEditText noticeInputEt, @NonNull TextView sendBtn,
      @NonNull TextView textLength, @NonNull LinearLayout videoAskRootviewLl) {
    this.rootView = rootView;
    this.askPicGv = askPicGv;
    this.askPictureIv = askPictureIv;
    this.askRootFl = askRootFl;
    this.noticeInputEt = noticeInputEt;
    this.sendBtn = sendBtn;
    this.textLength = textLength;
    this.videoAskRootviewLl = videoAskRootviewLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TActivityAddNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree; with a null parent the root gets no layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TActivityAddNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params fit it, and attaching happens below
    // instead, so one path serves both cases. When attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.t_activity_add_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TActivityAddNoticeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id holding the first missing view's
    // id for the message below. Reordering the lookups changes which id gets reported.
    missingId: {
      id = R.id.ask_pic_gv;
      SubGridView askPicGv = (SubGridView) rootView.findViewById(id);
      if (askPicGv == null) {
        break missingId;
      }

      id = R.id.ask_picture_iv;
      ImageView askPictureIv = (ImageView) rootView.findViewById(id);
      if (askPictureIv == null) {
        break missingId;
      }

      id = R.id.ask_root_fl;
      ScrollView askRootFl = (ScrollView) rootView.findViewById(id);
      if (askRootFl == null) {
        break missingId;
      }

      id = R.id.notice_input_et;
      ContainsEmojiEditText noticeInputEt = (ContainsEmojiEditText) rootView.findViewById(id);
      if (noticeInputEt == null) {
        break missingId;
      }

      id = R.id.send_btn;
      TextView sendBtn = (TextView) rootView.findViewById(id);
      if (sendBtn == null) {
        break missingId;
      }

      id = R.id.text_length;
      TextView textLength = (TextView) rootView.findViewById(id);
      if (textLength == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout; any other root class fails with
      // ClassCastException, not with the missing-view message.
      LinearLayout videoAskRootviewLl = (LinearLayout) rootView;

      return new TActivityAddNoticeBinding((LinearLayout) rootView, askPicGv, askPictureIv, askRootFl,
          noticeInputEt, sendBtn, textLength, videoAskRootviewLl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
