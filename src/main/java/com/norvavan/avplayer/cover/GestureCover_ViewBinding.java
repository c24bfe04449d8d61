/*
 * Finds the volume, brightness and fast-forward views of a GestureCover under a source view and
 * assigns them to the cover's fields. unbind later nulls those fields. No listeners are attached,
 * so there is nothing else to undo.
 */
package com.norvavan.avplayer.cover;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selmemex.onlineexam.R;

public class GestureCover_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a repeat unbind is detected.
     */
    private GestureCover target;

    /**
     * Every id below must exist under source, or findRequiredView throws IllegalStateException.
     */
    public GestureCover_ViewBinding(GestureCover target, View source) {
        this.target = target;

        // The three boxes are stored as plain View; only the icon and text views are type-checked
        // by findRequiredViewAsType.
        target.mVolumeBox = Utils.findRequiredView(source, R.id.cover_player_gesture_operation_volume_box, "field 'mVolumeBox'");
        target.mBrightnessBox = Utils.findRequiredView(source, R.id.cover_player_gesture_operation_brightness_box, "field 'mBrightnessBox'");
        target.mVolumeIcon = Utils.findRequiredViewAsType(source, R.id.cover_player_gesture_operation_volume_icon, "field 'mVolumeIcon'", ImageView.class);
        target.mVolumeText = Utils.findRequiredViewAsType(source, R.id.cover_player_gesture_operation_volume_text, "field 'mVolumeText'", TextView.class);
        target.mBrightnessText = Utils.findRequiredViewAsType(source, R.id.cover_player_gesture_operation_brightness_text, "field 'mBrightnessText'", TextView.class);
        target.mFastForwardBox = Utils.findRequiredView(source, R.id.cover_player_gesture_operation_fast_forward_box, "field 'mFastForwardBox'");
        target.mFastForwardStepTime = Utils.findRequiredViewAsType(source, R.id.cover_player_gesture_operation_fast_forward_text_view_step_time, "field 'mFastForwardStepTime'", TextView.class);
        target.mFastForwardProgressTime = Utils.findRequiredViewAsType(source, R.id.cover_player_gesture_operation_fast_forward_text_view_progress_time, "field 'mFastForwardProgressTime'", TextView.class);
    }

    @Override
    public void unbind() {
        // Kept in a local because this.target is cleared before the fields are nulled.
        GestureCover target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After unbind the cover's gesture views read as null until it is bound again.
        target.mVolumeBox = null;
        target.mBrightnessBox = null;
        target.mVolumeIcon = null;
        target.mVolumeText = null;
        target.mBrightnessText = null;
        target.mFastForwardBox = null;
        target.mFastForwardStepTime = null;
        target.mFastForwardProgressTime = null;
    }
}
