package com.norvavan.avplayer.cover;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.selmemex.onlineexam.R;

import com.kk.taurus.playerbase.event.BundlePool;
import com.kk.taurus.playerbase.player.OnTimerUpdateListener;
import com.kk.taurus.playerbase.receiver.BaseCover;
import com.kk.taurus.playerbase.touch.OnTouchGestureListener;
import com.kk.taurus.playerbase.utils.TimeUtil;

/**
 * 手势的Cover：左半边上下滑动调亮度，右半边上下滑动调音量，左右滑动快进快退（松手后跳转）。
 */
public class GestureCover extends BaseCover implements OnTouchGestureListener, OnTimerUpdateListener {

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
    private Unbinder unbinder;

    private AudioManager mAudioManager;
    private int mCurrentPosition;
    private int mDuration;

    /**
     * 本次滑动：0未定，1亮度，2音量，3快进快退
     */
    private int mGestureType;
    private float mStartValue;
    private int mSeekProgress = -1;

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
        unbinder = ButterKnife.bind(this, getView());
        mAudioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
    }

    @Override
    public void onReceiverUnBind() {
        super.onReceiverUnBind();
        unbinder.unbind();
    }

    @Override
    public void onDown(MotionEvent event) {
        mGestureType = 0;
        mSeekProgress = -1;
    }

    @Override
    public void onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        if (e1 == null) {
            return;
        }
        float dx = e2.getX() - e1.getX();
        float dy = e1.getY() - e2.getY();
        int width = getView().getWidth();
        int height = getView().getHeight();
        if (width == 0 || height == 0) {
            return;
        }
        if (mGestureType == 0) {
            if (Math.abs(dx) > Math.abs(dy)) {
                mGestureType = 3;
                mStartValue = mCurrentPosition;
            } else if (e1.getX() < width / 2f) {
                mGestureType = 1;
                mStartValue = getBrightness();
            } else {
                mGestureType = 2;
                mStartValue = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            }
        }
        if (mGestureType == 1) {
            float brightness = Math.max(0.01f, Math.min(1f, mStartValue + dy / height));
            setBrightness(brightness);
            mBrightnessBox.setVisibility(View.VISIBLE);
            mBrightnessText.setText((int) (brightness * 100) + "%");
        } else if (mGestureType == 2) {
            int max = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            int volume = Math.max(0, Math.min(max, Math.round(mStartValue + dy / height * max)));
            mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
            mVolumeBox.setVisibility(View.VISIBLE);
            mVolumeText.setText(max == 0 ? "0%" : volume * 100 / max + "%");
        } else if (mDuration > 0) {
            // 滑满一屏宽为两分钟
            int step = (int) (dx / width * 120 * 1000);
            mSeekProgress = Math.max(0, Math.min(mDuration, (int) mStartValue + step));
            mFastForwardBox.setVisibility(View.VISIBLE);
            String format = TimeUtil.getFormat(mDuration);
            mFastForwardStepTime.setText((step >= 0 ? "+" : "-") + Math.abs(step) / 1000 + "s");
            mFastForwardProgressTime.setText(TimeUtil.getTime(format, mSeekProgress) + "/" + TimeUtil.getTime(format, mDuration));
        }
    }

    @Override
    public void onEndGesture() {
        mVolumeBox.setVisibility(View.GONE);
        mBrightnessBox.setVisibility(View.GONE);
        mFastForwardBox.setVisibility(View.GONE);
        if (mGestureType == 3 && mSeekProgress >= 0) {
            Bundle bundle = BundlePool.obtain();
            bundle.putInt("int_data", mSeekProgress);
            requestSeek(bundle);
        }
        mGestureType = 0;
    }

    private float getBrightness() {
        if (getContext() instanceof Activity) {
            float brightness = ((Activity) getContext()).getWindow().getAttributes().screenBrightness;
            if (brightness >= 0) {
                return brightness;
            }
        }
        return 0.5f;
    }

    private void setBrightness(float brightness) {
        if (getContext() instanceof Activity) {
            WindowManager.LayoutParams params = ((Activity) getContext()).getWindow().getAttributes();
            params.screenBrightness = brightness;
            ((Activity) getContext()).getWindow().setAttributes(params);
        }
    }

    @Override
    public void onTimerUpdate(int curr, int duration, int bufferPercentage) {
        mCurrentPosition = curr;
        mDuration = duration;
    }

    @Override
    public void onSingleTapUp(MotionEvent event) {
    }

    @Override
    public void onDoubleTap(MotionEvent event) {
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
