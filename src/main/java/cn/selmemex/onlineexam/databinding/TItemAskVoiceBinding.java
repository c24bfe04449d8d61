/*
 * Binds the voice item layout, a RelativeLayout root with one TextView found by id. inflate builds
 * the item and calls bind, which returns an instance or throws if the text view is absent.
 */
package cn.selmemex.onlineexam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.selmemex.onlineexam.R;

public final class TItemAskVoiceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView voiceLengthTv;

  private TItemAskVoiceBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView voiceLengthTv) {
    this.rootView = rootView;
    this.voiceLengthTv = voiceLengthTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TItemAskVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TItemAskVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; the item is attached below only when asked, and then parent must
    // be non-null.
    View root = inflater.inflate(R.layout.t_item_ask_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TItemAskVoiceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.voice_length_tv;
      TextView voiceLengthTv = (TextView) rootView.findViewById(id);
      if (voiceLengthTv == null) {
        break missingId;
      }

      // The root cast is unchecked, so a layout whose top view is not a RelativeLayout ends in
      // ClassCastException here.
      return new TItemAskVoiceBinding((RelativeLayout) rootView, voiceLengthTv);
    }
    // There is only one lookup, so reaching this line always means voice_length_tv was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
