/*
 * Binds one answer item layout to typed references for its LinearLayout root and eight children:
 * delete and modify buttons, a logo image, an operate group, a RelativeLayout, a content text, a
 * picture grid and a voice list. inflate builds the item and calls bind. bind resolves the eight
 * ids in a fixed order and returns an instance only when all are present; otherwise it throws,
 * naming the first absent id.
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
import cn.selmemex.onlineexam.ui.view.SubGridView;
import cn.selmemex.onlineexam.ui.view.SubListView;

public final class TItemAskAnswerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button answerDeleteBtn;

  @NonNull
  public final ImageView answerLogoIv;

  @NonNull
  public final Button answerModifyBtn;

  @NonNull
  public final LinearLayout answerOperateLl;

  @NonNull
  public final RelativeLayout askAnswerRl;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final SubGridView picGv;

  @NonNull
  public final SubListView voiceLv;

  private TItemAskAnswerBinding(@NonNull LinearLayout rootView,
      @NonNull Button answerDeleteBtn, @NonNull ImageView answerLogoIv,
      @NonNull Button answerModifyBtn, @NonNull LinearLayout answerOperateLl,
      @NonNull RelativeLayout askAnswerRl, @NonNull TextView contentTv,
      @NonNull SubGridView picGv, @NonNull SubListView voiceLv) {
    this.rootView = rootView;
    this.answerDeleteBtn = answerDeleteBtn;
    this.answerLogoIv = answerLogoIv;
    this.answerModifyBtn = answerModifyBtn;
    this.answerOperateLl = answerOperateLl;
    this.askAnswerRl = askAnswerRl;
    this.contentTv = contentTv;
    this.picGv = picGv;
    this.voiceLv = voiceLv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TItemAskAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the returned item is detached and its root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TItemAskAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the item's root layout params match it while attachToRoot stays false.
    // The item is added below only when attachToParent is true, which requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.t_item_ask_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TItemAskAnswerBinding bind(@NonNull View rootView) {
    int id;
    // One labeled block covers all eight lookups; any null result breaks out with id left at the
    // id just searched and skips the remaining lookups.
    missingId: {
      id = R.id.answer_delete_btn;
      Button answerDeleteBtn = (Button) rootView.findViewById(id);
      if (answerDeleteBtn == null) {
        break missingId;
      }

      id = R.id.answer_logo_iv;
      ImageView answerLogoIv = (ImageView) rootView.findViewById(id);
      if (answerLogoIv == null) {
        break missingId;
      }

      id = R.id.answer_modify_btn;
      Button answerModifyBtn = (Button) rootView.findViewById(id);
      if (answerModifyBtn == null) {
        break missingId;
      }

      id = R.id.answer_operate_ll;
      LinearLayout answerOperateLl = (LinearLayout) rootView.findViewById(id);
      if (answerOperateLl == null) {
        break missingId;
      }

      // Looked up directly from the root like the others, so bind does not depend on how these
      // views nest inside each other.
      id = R.id.ask_answer_rl;
      RelativeLayout askAnswerRl = (RelativeLayout) rootView.findViewById(id);
      if (askAnswerRl == null) {
        break missingId;
      }

      id = R.id.content_tv;
      TextView contentTv = (TextView) rootView.findViewById(id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.pic_gv;
      SubGridView picGv = (SubGridView) rootView.findViewById(id);
      if (picGv == null) {
        break missingId;
      }

      id = R.id.voice_lv;
      SubListView voiceLv = (SubListView) rootView.findViewById(id);
      if (voiceLv == null) {
        break missingId;
      }

      // The root is cast without a check, so the item layout's top view must be a LinearLayout.
      return new TItemAskAnswerBinding((LinearLayout) rootView, answerDeleteBtn, answerLogoIv,
          answerModifyBtn, answerOperateLl, askAnswerRl, contentTv, picGv, voiceLv);
    }
    // Example: if only voice_lv is absent, seven lookups succeed, id ends as R.id.voice_lv, and
    // that name closes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
