/*
 * Wraps the activity_suggestion layout so callers reach its ContainsEmojiMaxLengthEdittext, its
 * confirm view and its phone number EditText through final fields instead of repeated lookups.
 * inflate creates the view tree from the layout and hands it to bind. bind resolves the three ids
 * in order and builds the instance only when all of them are found.
 */
package cn.selmemex.onlineexam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.selmemex.onlineexam.R;
import cn.selmemex.onlineexam.ui.view.ContainsEmojiMaxLengthEdittext;

public final class ActivitySuggestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ContainsEmojiMaxLengthEdittext commentEt;

  /**
   * Typed as TextView, so bind accepts any TextView subclass on confirm_btn, including a Button.
   */
  @NonNull
  public final TextView confirmBtn;

  @NonNull
  public final EditText phoneNumEt;

  private ActivitySuggestionBinding(@NonNull LinearLayout rootView,
      @NonNull ContainsEmojiMaxLengthEdittext commentEt, @NonNull TextView confirmBtn,
      @NonNull EditText phoneNumEt) {
    this.rootView = rootView;
    this.commentEt = commentEt;
    this.confirmBtn = confirmBtn;
    this.phoneNumEt = phoneNumEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent suits callers that set the root's layout params themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_suggestion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySuggestionBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      ContainsEmojiMaxLengthEdittext commentEt = rootView.findViewById(R.id.comment_et);
      if (commentEt == null) {
        id = R.id.comment_et;
        break missingId;
      }
      TextView confirmBtn = rootView.findViewById(R.id.confirm_btn);
      if (confirmBtn == null) {
        id = R.id.confirm_btn;
        break missingId;
      }
      EditText phoneNumEt = rootView.findViewById(R.id.phone_num_et);
      if (phoneNumEt == null) {
        id = R.id.phone_num_et;
        break missingId;
      }
      return new ActivitySuggestionBinding((LinearLayout) rootView, commentEt, confirmBtn,
          phoneNumEt);
    }
    // The exception is thrown when a required child is absent, so a layout variant without
    // phone_num_et fails here at binding time instead of on first use of the field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
