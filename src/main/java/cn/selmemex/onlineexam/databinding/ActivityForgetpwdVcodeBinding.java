/*
 * Binds the activity_forgetpwd_vcode layout to final fields: a LinearLayout root holding three
 * TextViews and one EditText. The inflate overloads build the tree and route it through bind. bind
 * finds each child by id and throws a NullPointerException naming the first one absent, so any
 * binding it returns has every field set.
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

public final class ActivityForgetpwdVcodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView nextTv;

  @NonNull
  public final TextView phoneNumTv;

  @NonNull
  public final TextView sendVcodeTv;

  @NonNull
  public final EditText vcodeEt;

  private ActivityForgetpwdVcodeBinding(@NonNull LinearLayout rootView, @NonNull TextView nextTv,
      @NonNull TextView phoneNumTv, @NonNull TextView sendVcodeTv, @NonNull EditText vcodeEt) {
    this.rootView = rootView;
    this.nextTv = nextTv;
    this.phoneNumTv = phoneNumTv;
    this.sendVcodeTv = sendVcodeTv;
    this.vcodeEt = vcodeEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetpwdVcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetpwdVcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root the parent's layout params,
    // and bind then works on the same root whether or not it is attached. A null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.activity_forgetpwd_vcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetpwdVcodeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A break from this labelled block skips the return and falls through to the error below, with
    // id still holding the view that was not found.
    missingId: {
      id = R.id.next_tv;
      TextView nextTv = rootView.findViewById(id);
      if (nextTv == null) {
        break missingId;
      }

      id = R.id.phone_num_tv;
      TextView phoneNumTv = rootView.findViewById(id);
      if (phoneNumTv == null) {
        break missingId;
      }

      id = R.id.send_vcode_tv;
      TextView sendVcodeTv = rootView.findViewById(id);
      if (sendVcodeTv == null) {
        break missingId;
      }

      id = R.id.vcode_et;
      EditText vcodeEt = rootView.findViewById(id);
      if (vcodeEt == null) {
        break missingId;
      }

      return new ActivityForgetpwdVcodeBinding((LinearLayout) rootView, nextTv, phoneNumTv,
          sendVcodeTv, vcodeEt);
    }
    // For example, if next_tv resolves but phone_num_tv does not, id is R.id.phone_num_tv here,
    // and the message carries its name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
