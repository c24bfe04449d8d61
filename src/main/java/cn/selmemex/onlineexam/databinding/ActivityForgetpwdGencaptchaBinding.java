/*
 * Wraps the layout for one step of the forgot-password flow: a LinearLayout root with two text
 * inputs, an image view and a TextView that serves as the next action. The inflate overloads
 * create the view tree and call bind, which looks up the four children by ID and stores them
 * through the private constructor. A layout missing any of these IDs makes bind throw with the
 * first missing name.
 */
package cn.selmemex.onlineexam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.selmemex.onlineexam.R;

public final class ActivityForgetpwdGencaptchaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText accountEt;

  @NonNull
  public final EditText cipherTextEt;

  @NonNull
  public final ImageView cipherTextIv;

  @NonNull
  public final TextView nextTv;

  /**
   * Private, so every instance holds four non-null views found by bind.
   */
  private ActivityForgetpwdGencaptchaBinding(@NonNull LinearLayout rootView,
      @NonNull EditText accountEt, @NonNull EditText cipherTextEt,
      @NonNull ImageView cipherTextIv, @NonNull TextView nextTv) {
    this.rootView = rootView;
    this.accountEt = accountEt;
    this.cipherTextEt = cipherTextEt;
    this.cipherTextIv = cipherTextIv;
    this.nextTv = nextTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetpwdGencaptchaBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the root is returned on its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetpwdGencaptchaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. The parent only provides layout params, and the addView
    // below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_forgetpwd_gencaptcha, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetpwdGencaptchaBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // A break from this block skips the constructor call, with id naming the view that could not
    // be found.
    missingId: {
      id = R.id.account_et;
      EditText accountEt = (EditText) rootView.findViewById(id);
      if (accountEt == null) {
        break missingId;
      }

      id = R.id.cipher_text_et;
      EditText cipherTextEt = (EditText) rootView.findViewById(id);
      if (cipherTextEt == null) {
        break missingId;
      }

      id = R.id.cipher_text_iv;
      // The view at this ID must be an ImageView or a subclass, or the cast throws
      // ClassCastException.
      ImageView cipherTextIv = (ImageView) rootView.findViewById(id);
      if (cipherTextIv == null) {
        break missingId;
      }

      id = R.id.next_tv;
      TextView nextTv = (TextView) rootView.findViewById(id);
      if (nextTv == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast fails.
      return new ActivityForgetpwdGencaptchaBinding((LinearLayout) rootView, accountEt,
          cipherTextEt, cipherTextIv, nextTv);
    }
    // The missing int ID becomes its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
