/*
 * Binds the four view fields of AudioListAdapter.ViewHolder to views in an inflated audio row by
 * id, and clears them in unbind. Lookups happen once, in the constructor, and unbind can run only
 * once.
 */
package cn.selmemex.onlineexam.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selmemex.onlineexam.R;

public class AudioListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AudioListAdapter.ViewHolder target;

  public AudioListAdapter$ViewHolder_ViewBinding(AudioListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, so item_audio_list must
    // hold all four views.
    target.audioLogoIv = Utils.findRequiredViewAsType(source, R.id.audio_logo_iv, "field 'audioLogoIv'", ImageView.class);
    target.audioNameTv = Utils.findRequiredViewAsType(source, R.id.audio_name_tv, "field 'audioNameTv'", TextView.class);
    target.audioDurationTv = Utils.findRequiredViewAsType(source, R.id.audio_duration_tv, "field 'audioDurationTv'", TextView.class);
    target.speedCloseTv = Utils.findRequiredViewAsType(source, R.id.speed_close_tv, "field 'speedCloseTv'", TextView.class);
  }

  @Override
  public void unbind() {
    AudioListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // With the target cleared first, a repeated unbind throws instead of silently clearing again.
    this.target = null;

    target.audioLogoIv = null;
    target.audioNameTv = null;
    target.audioDurationTv = null;
    target.speedCloseTv = null;
  }
}
