/*
 * Inflates or binds the activity_bind_phone layout and holds its 14 required child views in typed
 * final fields under a LinearLayout root. Both inflate overloads hand the new root to bind. bind
 * looks up every id in alphabetical field order and creates the binding only if none is missing.
 * Otherwise it throws a NullPointerException that names the first absent resource.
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

/**
 * Fields are final and set only by the private constructor, and bind calls it only after checking
 * each view, so no field of a built instance is null.
 */
public final class ActivityBindPhoneBinding implements ViewBinding {
  /**
   * Root of the hierarchy. It has no id lookup of its own and is cast from the view given to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bindNumLl;

  @NonNull
  public final TextView bindSuccessInsTv;

  @NonNull
  public final LinearLayout bindSuccessLl;

  @NonNull
  public final TextView bindSuccessNumInsTv;

  @NonNull
  public final TextView bindSuccessNumTv;

  @NonNull
  public final LinearLayout checkOldNumLl;

  @NonNull
  public final TextView nextTv;

  @NonNull
  public final TextView oldNextTv;

  @NonNull
  public final TextView oldNumTv;

  @NonNull
  public final TextView oldSendVcodeTv;

  @NonNull
  public final EditText oldVcodeEt;

  @NonNull
  public final EditText phoneEt;

  @NonNull
  public final TextView sendVcodeTv;

  @NonNull
  public final EditText vcodeEt;

  /**
   * Reachable only through bind, so every argument arrives already non-null.
   */
  private ActivityBindPhoneBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bindNumLl,
      @NonNull TextView bindSuccessInsTv, @NonNull LinearLayout bindSuccessLl,
      @NonNull TextView bindSuccessNumInsTv, @NonNull TextView bindSuccessNumTv,
      @NonNull LinearLayout checkOldNumLl, @NonNull TextView nextTv, @NonNull TextView oldNextTv,
      @NonNull TextView oldNumTv, @NonNull TextView oldSendVcodeTv, @NonNull EditText oldVcodeEt,
      @NonNull EditText phoneEt, @NonNull TextView sendVcodeTv, @NonNull EditText vcodeEt) {
    this.rootView = rootView;
    this.bindNumLl = bindNumLl;
    this.bindSuccessInsTv = bindSuccessInsTv;
    this.bindSuccessLl = bindSuccessLl;
    this.bindSuccessNumInsTv = bindSuccessNumInsTv;
    this.bindSuccessNumTv = bindSuccessNumTv;
    this.checkOldNumLl = checkOldNumLl;
    this.nextTv = nextTv;
    this.oldNextTv = oldNextTv;
    this.oldNumTv = oldNumTv;
    this.oldSendVcodeTv = oldSendVcodeTv;
    this.oldVcodeEt = oldVcodeEt;
    this.phoneEt = phoneEt;
    this.sendVcodeTv = sendVcodeTv;
    this.vcodeEt = vcodeEt;
  }

  /**
   * Returns the root as a LinearLayout, so callers can use it as a LinearLayout without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's XML layout params are not resolved and the view stays
   * unattached.
   */
  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching still applies the parent's layout params; adding
    // happens next only if asked. attachToParent true requires a non-null parent, or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_bind_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails with NullPointerException on the first missing id. It fails with ClassCastException if a
   * found view or the root has a different class than declared.
   */
  @NonNull
  public static ActivityBindPhoneBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // A break from any check skips the constructor call and lands on the error path after the
    // block.
    missingId: {
      id = R.id.bind_num_ll;
      // The generic findViewById casts on assignment, so a wrong view class fails here rather than
      // at the null check.
      LinearLayout bindNumLl = rootView.findViewById(id);
      if (bindNumLl == null) {
        break missingId;
      }

      id = R.id.bind_success_ins_tv;
      TextView bindSuccessInsTv = rootView.findViewById(id);
      if (bindSuccessInsTv == null) {
        break missingId;
      }

      id = R.id.bind_success_ll;
      LinearLayout bindSuccessLl = rootView.findViewById(id);
      if (bindSuccessLl == null) {
        break missingId;
      }

      id = R.id.bind_success_num_ins_tv;
      TextView bindSuccessNumInsTv = rootView.findViewById(id);
      if (bindSuccessNumInsTv == null) {
        break missingId;
      }

      id = R.id.bind_success_num_tv;
      TextView bindSuccessNumTv = rootView.findViewById(id);
      if (bindSuccessNumTv == null) {
        break missingId;
      }

      id = R.id.check_old_num_ll;
      LinearLayout checkOldNumLl = rootView.findViewById(id);
      if (checkOldNumLl == null) {
        break missingId;
      }

      id = R.id.next_tv;
      TextView nextTv = rootView.findViewById(id);
      if (nextTv == null) {
        break missingId;
      }

      id = R.id.old_next_tv;
      TextView oldNextTv = rootView.findViewById(id);
      if (oldNextTv == null) {
        break missingId;
      }

      id = R.id.old_num_tv;
      TextView oldNumTv = rootView.findViewById(id);
      if (oldNumTv == null) {
        break missingId;
      }

      id = R.id.old_send_vcode_tv;
      TextView oldSendVcodeTv = rootView.findViewById(id);
      if (oldSendVcodeTv == null) {
        break missingId;
      }

      id = R.id.old_vcode_et;
      EditText oldVcodeEt = rootView.findViewById(id);
      if (oldVcodeEt == null) {
        break missingId;
      }

      id = R.id.phone_et;
      EditText phoneEt = rootView.findViewById(id);
      if (phoneEt == null) {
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

      // The root is cast only at this point, after all 14 lookups. A root that is not a
      // LinearLayout therefore passes every check and then throws ClassCastException.
      return new ActivityBindPhoneBinding((LinearLayout) rootView, bindNumLl, bindSuccessInsTv,
          bindSuccessLl, bindSuccessNumInsTv, bindSuccessNumTv, checkOldNumLl, nextTv, oldNextTv,
          oldNumTv, oldSendVcodeTv, oldVcodeEt, phoneEt, sendVcodeTv, vcodeEt);
    }
    // Turns the failed int id into a readable package:id/entry name. For example, if bind_num_ll
    // is absent, the message ends in id/bind_num_ll no matter what else is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps bind from ever returning a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
