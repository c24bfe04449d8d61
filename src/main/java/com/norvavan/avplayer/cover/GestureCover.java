/*
 * Gesture feedback overlay for the playerbase player: it inflates the layout holding the volume,
 * brightness and fast-forward boxes and binds their views with ButterKnife while the cover is in a
 * receiver group. The bound fields are valid only between onReceiverBind and onReceiverUnBind, and
 * they are null outside that span.
 */
package com.norvavan.avplayer.cover;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.selmemex.onlineexam.R;

import com.kk.taurus.playerbase.receiver.BaseCover;

/**
 * 手势的Cover：音量、亮度、快进快退的提示框
 */
public class GestureCover extends BaseCover {

    @BindView(R.id.cover_player_gesture_operation_volume_box)
    View mVolumeBox;
    @BindView(R.id.cover_player_gesture_operation_brightness_box)
    View mBrightnessBox;
    @BindView(R.id.cover_player_gesture_operation_volume_icon)
    ImageView mVolumeIcon;
    @BindView(R.id.cover_player_gesture_operation_volume_text)
    TextView mVolumeText;
    @BindView(R.id.cover_player_gesture_operation_brightness_text)
    TextView mBrightnessText;
    @BindView(R.id.cover_player_gesture_operation_fast_forward_box)
    View mFastForwardBox;
    @BindView(R.id.cover_player_gesture_operation_fast_forward_text_view_step_time)
    TextView mFastForwardStepTime;
    @BindView(R.id.cover_player_gesture_operation_fast_forward_text_view_progress_time)
    TextView mFastForwardProgressTime;
    /**
     * Set by ButterKnife.bind in onReceiverBind and released in onReceiverUnBind, so an unbind
     * without a prior bind would dereference null.
     */
    private Unbinder unbinder;

    public GestureCover(Context context) {
        super(context);
    }

    @Override
    public View onCreateCoverView(Context context) {
        return View.inflate(context, R.layout.layout_gesture_cover, null);
    }

    @Override
    public void onReceiverBind() {
        super.onReceiverBind();
        // Fills every @BindView field from the gesture layout, and each listed id must exist in
        // that layout.
        unbinder = ButterKnife.bind(this, getView());
    }

    @Override
    public void onReceiverUnBind() {
        super.onReceiverUnBind();
        unbinder.unbind();
    }

    @Override
    public void onPlayerEvent(int eventCode, Bundle bundle) {
    }

    @Override
    public void onErrorEvent(int eventCode, Bundle bundle) {
    }

    @Override
    public void onReceiverEvent(int eventCode, Bundle bundle) {
    }
}
