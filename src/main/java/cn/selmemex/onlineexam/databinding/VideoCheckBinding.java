/*
 * Binds video_check, whose root is also its only bound view: a CheckBox. bind does no lookup by
 * id; it casts the root and stores it twice, once as the root and once as videoEyeCb.
 */
package cn.selmemex.onlineexam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.selmemex.onlineexam.R;

import java.util.Objects;

public final class VideoCheckBinding implements ViewBinding {
  @NonNull
  private final CheckBox rootView;

  @NonNull
  public final CheckBox videoEyeCb;

  private VideoCheckBinding(@NonNull CheckBox rootView, @NonNull CheckBox videoEyeCb) {
    this.rootView = rootView;
    this.videoEyeCb = videoEyeCb;
  }

  @Override
  @NonNull
  public CheckBox getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.video_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoCheckBinding bind(@NonNull View rootView) {
    // Throws a NullPointerException with the message rootView when given null, since no id lookup
    // runs here to fail first.
    Objects.requireNonNull(rootView, "rootView");

    // The checkbox is the root itself, so videoEyeCb and getRoot() refer to the same object; a
    // root of any other type throws ClassCastException here.
    CheckBox videoEyeCb = (CheckBox) rootView;

    return new VideoCheckBinding((CheckBox) rootView, videoEyeCb);
  }
}
