/*
 * Builds the audio player's controller overlay: a play/pause button, a drag-to-seek bar that is
 * mirrored by a thin bottom bar, a playback-speed panel and a selectable audio-track list. Player
 * timer updates and private events feed updateUI, which redraws both bars and the time labels.
 * User actions go back out as receiver events: the chosen speed (-1000), the new track index
 * (-1001), and panel visibility (-1002). The selection state lives in speedPos and audioPos, and
 * each handler that moves a selection clears the old flag, sets the new one and refreshes its
 * adapter. onReceiverBind must run first, because it binds the views, builds both lists and
 * registers the group-value listener that supplies the audio list.
 */
package com.norvavan.avplayer.cover;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.selmemex.onlineexam.R;
import cn.selmemex.onlineexam.entity.TeacherListeningRet;
import cn.selmemex.onlineexam.entity.VideoSpeedBean;
import cn.selmemex.onlineexam.interfac.OnRecyclerItemClickListener;
import cn.selmemex.onlineexam.ui.adapter.AudioListAdapter;
import cn.selmemex.onlineexam.ui.adapter.VideoSpeedAdapter;
import cn.selmemex.onlineexam.utils.ToastUtil;
import cn.selmemex.onlineexam.utils.log.Logger;

import com.norvavan.avplayer.view.IndicatorSeekBar;
import com.kk.taurus.playerbase.entity.DataSource;
import com.kk.taurus.playerbase.event.BundlePool;
import com.kk.taurus.playerbase.log.PLog;
import com.kk.taurus.playerbase.player.OnTimerUpdateListener;
import com.kk.taurus.playerbase.receiver.BaseCover;
import com.kk.taurus.playerbase.receiver.IReceiverGroup;
import com.kk.taurus.playerbase.touch.OnTouchGestureListener;
import com.kk.taurus.playerbase.utils.TimeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 音频播放控制器的Cover
 */
public class ControllerCoverAudio extends BaseCover implements
        OnTimerUpdateListener, OnTouchGestureListener {

    private final static String TAG = "ControllerCoverAudio";
    @BindView(R.id.cover_player_controller_image_view_switch_screen)
    ImageView mSwitchScreen;
    @BindView(R.id.cover_player_controller_image_view_switch_screen_tv)
    TextView mSwitchScreenTv;
    @BindView(R.id.cover_player_controller_image_view_switch_screen_ll)
    LinearLayout mSwitchScreenLl;
    @BindView(R.id.cover_player_controller_image_view_back_icon)
    ImageView mBackIcon;
    @BindView(R.id.cover_player_controller_text_view_video_title)
    TextView mTopTitle;
    @BindView(R.id.cover_player_controller_top_container)
    View mTopContainer;
    @BindView(R.id.cover_player_controller_image_view_play_state)
    ImageView mStateIcon;
    @BindView(R.id.cover_player_controller_text_view_curr_time)
    TextView mCurrTime;
    @BindView(R.id.cover_player_controller_seek_bar)
    IndicatorSeekBar mSeekBar;
    @BindView(R.id.cover_player_controller_text_view_total_time)
    TextView mTotalTime;
    @BindView(R.id.cover_player_controller_bottom_container)
    View mBottomContainer;
    @BindView(R.id.cover_bottom_seek_bar)
    SeekBar mBottomSeekBar;
    @BindView(R.id.cover_player_controller_audio_ll)
    LinearLayout coverPlayerControllerAudioRl;
    @BindView(R.id.cover_player_controller_speed_rl)
    RelativeLayout coverPlayerControllerSpeedRl;
    @BindView(R.id.shade_bg)
    View shadeBg;
    @BindView(R.id.cover_player_controller_speed_result_tv)
    TextView coverPlayerControllerSpeedResultTv;
    @BindView(R.id.result_rv)
    RecyclerView resultRv;
    @BindView(R.id.audio_rv)
    RecyclerView audioRv;
    /**
     * Adapter over mAudioList, created in initAudioListView and refreshed after every change to
     * the selection.
     */
    private AudioListAdapter audioListAdapter;
    private Unbinder unbinder;

    /**
     * What code for the delayed auto-hide message, sent and removed through mHandler.
     */
    private final int MSG_CODE_DELAY_HIDDEN_CONTROLLER = 101;
    private String mTimeFormat;
    private int mBufferPercentage;
    private boolean mControllerTopEnable;
    /**
     * Target position of the pending seek; -1 means no seek is waiting, and the seek runnable then
     * does nothing.
     */
    private int mSeekProgress = -1;
    private ObjectAnimator mTopAnimator;
    private ObjectAnimator mBottomAnimator;

    /**
     * While false, onTimerUpdate is ignored so a user drag is not overwritten; sendSeekEvent
     * clears it, and player events -99015 or -99014 or the timer_update_enable group value set it
     * again.
     */
    private boolean mTimerUpdateProgressEnable = true;

    /**
     * Index of the selected speed in mSpeeds; 2 is the 1.0X entry that initSpeedView marks as
     * selected, and resetSpeed returns to the same index.
     */
    private int speedPos = 2;
    /**
     * Index of the selected track in mAudioList; every handler that changes it also moves the
     * selected flag so exactly one item is flagged.
     */
    private int audioPos = 0;
    private List<VideoSpeedBean> mSpeeds = new ArrayList<>();
    private List<TeacherListeningRet.LivevideoPlanListEningBean> mAudioList = new ArrayList<>();
    private VideoSpeedAdapter speedAdapter;
    /**
     * Handles taps in the speed panel; mSpeeds has a header row at 0 and a close row at the end,
     * and neither of them is a real speed.
     */
    private OnRecyclerItemClickListener onSpeedItemClickListener = new OnRecyclerItemClickListener() {
        @Override
        public void onItemClick(final int position) {
            // The last row only closes the panel and leaves the speed as it is.
            if (position == mSpeeds.size() - 1) {
                showSpeedList(false);
                return;
            }
            // Tapping the header row or the speed already chosen does nothing, and the panel stays
            // open.
            if (speedPos != position && position != 0) {
                mSpeeds.get(speedPos).setSelected(false);
                final VideoSpeedBean speedBean = mSpeeds.get(position);
                speedBean.setSelected(true);
                speedPos = position;
                coverPlayerControllerSpeedResultTv.setText(speedBean.getSpeedName());
                speedAdapter.notifyDataSetChanged();
                showSpeedList(false);

                // Sends the new rate in float_data, for example 1.5 when the 1.5X row (index 3) is
                // tapped.
                Bundle bundle = new Bundle();
                bundle.putFloat("float_data", speedBean.getSpeed());
                notifyReceiverEvent(-1000, bundle);
            }
        }
    };
    /**
     * Handles taps in the audio list; a different row switches track, and the current row just
     * closes the list.
     */
    private OnRecyclerItemClickListener onAudioItemClickListener = new OnRecyclerItemClickListener() {
        @Override
        public void onItemClick(final int position) {
            if (audioPos != position) {
                mAudioList.get(audioPos).setSelected(false);
                mAudioList.get(position).setSelected(true);
                audioPos = position;
                audioListAdapter.notifyDataSetChanged();
                showAudioList(false);

                // Speed goes back to 1.0X before the -1001 event carries the new index, so each
                // track starts at normal rate.
                Bundle bundle = new Bundle();
                bundle.putInt("int_data",audioPos);
                resetSpeed();
                notifyReceiverEvent(-1001, bundle);

            } else {
                showAudioList(false);
            }
        }
    };


    /**
     * 显示音频列表
     */
    private void showAudioList(boolean isShow) {
        // Shows or hides the shared shade together with the audio panel, then always sends -1002
        // with the new state, even when nothing changed.
        if (isShow) {
            shadeBg.setVisibility(View.VISIBLE);
            coverPlayerControllerAudioRl.setVisibility(View.VISIBLE);

        } else {
            shadeBg.setVisibility(View.GONE);
            coverPlayerControllerAudioRl.setVisibility(View.GONE);
        }

        //通知列表显示状态
        Bundle bundle = new Bundle();
        bundle.putBoolean("bool_data",isShow);
        notifyReceiverEvent(-1002, bundle);
    }

    /**
     * 显示倍速播放列表
     */
    private void showSpeedList(boolean isShow) {
        // Same pattern as showAudioList for the speed panel; both use the same shade view and the
        // same -1002 event.
        if (isShow){
            shadeBg.setVisibility(View.VISIBLE);
            coverPlayerControllerSpeedRl.setVisibility(View.VISIBLE);
        }
        else{
            shadeBg.setVisibility(View.GONE);
            coverPlayerControllerSpeedRl.setVisibility(View.GONE);
        }

        //通知列表显示状态
        Bundle bundle = new Bundle();
        bundle.putBoolean("bool_data",isShow);
        notifyReceiverEvent(-1002, bundle);
    }

    /**
     * Views do not exist yet here; they are bound later in onReceiverBind.
     */
    public ControllerCoverAudio(Context context) {
        super(context);
    }

    /**
     * Reads the current group values on attach: the data source for the title, whether the top bar
     * may show (default false), and whether the fullscreen switch is shown (default true).
     */
    @Override
    protected void onCoverAttachedToWindow() {
        super.onCoverAttachedToWindow();
        setTitle((DataSource) getGroupValue().get("data_source"));
        mControllerTopEnable = getGroupValue().getBoolean("controller_top_enable", false);
        if (!mControllerTopEnable) {
            setTopContainerState(false);
        }
        setScreenSwitchEnable(getGroupValue().getBoolean("screen_switch_enable", true));
    }

    /**
     * Hides both bars and drops any pending auto-hide so no hide message runs after the cover
     * leaves the window.
     */
    @Override
    protected void onCoverDetachedToWindow() {
        super.onCoverDetachedToWindow();
        mTopContainer.setVisibility(View.GONE);
        mBottomContainer.setVisibility(View.GONE);
        removeDelayHiddenMessage();
    }

    /**
     * ButterKnife must bind before any field view is touched; the play icon starts selected, which
     * this cover treats as the paused look.
     */
    @Override
    public void onReceiverBind() {
        super.onReceiverBind();
        unbinder = ButterKnife.bind(this, getView());
        mStateIcon.setSelected(true);
        mSeekBar.setOnSeekBarChangeListener(onSeekBarChangeListener);
        initSpeedView();
        initAudioListView();
        getGroupValue().registerOnGroupValueUpdateListener(mOnGroupValueUpdateListener);
    }

    /**
     * Cancels animations, the listener, the hide message and the pending seek before unbinding, so
     * no callback reaches views after they are released.
     */
    @Override
    public void onReceiverUnBind() {
        super.onReceiverUnBind();
        cancelTopAnimation();
        cancelBottomAnimation();
        getGroupValue().unregisterOnGroupValueUpdateListener(mOnGroupValueUpdateListener);
        removeDelayHiddenMessage();
        mHandler.removeCallbacks(mSeekEventRunnable);
        unbinder.unbind();
    }

    /**
     * One handler for every clickable control, dispatched by view id.
     */
    @OnClick({R.id.cover_player_controller_image_view_switch_screen_ll
            , R.id.cover_player_controller_image_view_play_state, R.id.audio_list_iv, R.id.audio_list_tv, R.id.audio_list_close_tv,
            R.id.cover_player_controller_image_view_play_pre, R.id.cover_player_controller_image_view_play_next, R.id.cover_player_controller_image_view_back_icon, R.id.cover_player_controller_speed_result_tv, R.id.shade_bg})
    public void onViewClick(View view) {
        switch (view.getId()) {

            case R.id.audio_list_iv:
            case R.id.audio_list_tv:
                // With no tracks loaded a toast is shown and the panel never opens.
                if (mAudioList == null || mAudioList.size() == 0){
                    ToastUtil.show(getContext(),"暂无听力列表");
                    break;
                } else {
                    if (coverPlayerControllerAudioRl.getVisibility() != View.VISIBLE) {
                        showAudioList(true);
                    } else {
                        showAudioList(false);
                    }
                }
                break;
            case R.id.audio_list_close_tv:
                showAudioList(false);
                break;
            case R.id.shade_bg:
                // The speed panel is hidden directly, while the audio panel goes through
                // showAudioList, which also hides the shade and sends the -1002 event.
                coverPlayerControllerSpeedRl.setVisibility(View.GONE);
                showAudioList(false);
                break;
            case R.id.cover_player_controller_image_view_play_pre: //上一首
                if (mAudioList.size() > 0) {
                    mAudioList.get(audioPos).setSelected(false);
                    // Wraps backward: with 4 tracks and audioPos 0 the result is (4) - 1 = 3, from
                    // 2 it is 1, and with a single track it stays 0.
                    int pos = mAudioList.size() == 1 ? 0 : (audioPos == 0 ? mAudioList.size() : audioPos) - 1;
                    mAudioList.get(pos).setSelected(true);

                    audioPos = pos;
                    audioListAdapter.notifyDataSetChanged();
                    showAudioList(false);
                    Bundle bundle = new Bundle();
                    bundle.putInt("int_data",audioPos);
                    resetSpeed();
                    notifyReceiverEvent(-1001, bundle);

                }
                break;
            case R.id.cover_player_controller_image_view_play_next://下一首
                playNext(true);
                break;
            case R.id.cover_player_controller_image_view_back_icon:
                notifyReceiverEvent(-100, null);
                break;
            case R.id.cover_player_controller_image_view_switch_screen_ll:
                notifyReceiverEvent(-104, null);
                break;
            case R.id.cover_player_controller_image_view_play_state:
                // A selected icon means paused (see the -99031 handling), so a tap sends -1003 and
                // resumes; otherwise it pauses.
                if (mStateIcon.isSelected()) {
                    notifyReceiverEvent(-1003, null);
                    requestResume(null);
                } else {
                    requestPause(null);
                }
                break;
            case R.id.cover_player_controller_speed_result_tv:
                // Toggles the speed panel by its current visibility.
                if (coverPlayerControllerSpeedRl.getVisibility() != View.VISIBLE) {
                    showSpeedList(true);
                } else {
                    showSpeedList(false);
                }
                break;
        }
    }

    /**
     * Debounces seeking: each call stores the newest progress and restarts a 300 ms delay, so a
     * run of drags ends in a single requestSeek with the last value.
     */
    private void sendSeekEvent(int progress) {
        // seek的过程中停止更新progress的进度
        mTimerUpdateProgressEnable = false;
        mSeekProgress = progress;
        // 延时300ms再seek，连续拖动时只发送最后一次
        mHandler.removeCallbacks(mSeekEventRunnable);
        mHandler.postDelayed(mSeekEventRunnable, 300);
    }

    private Runnable mSeekEventRunnable = new Runnable() {
        @Override
        public void run() {
            // Skips when no progress has been stored.
            if (mSeekProgress < 0) return;
            Bundle bundle = BundlePool.obtain();
            bundle.putInt("int_data", mSeekProgress);
            requestSeek(bundle);
        }
    };

    /**
     * Prefers the data source title and falls back to its data string; if both are empty, or the
     * source is null, the old title stays.
     */
    private void setTitle(DataSource dataSource) {
        if (dataSource != null) {
            String t = dataSource.getTitle();
            if (!TextUtils.isEmpty(t)) {
                setTitle(t);
                return;
            }
            t = dataSource.getData();
            if (!TextUtils.isEmpty(t)) {
                setTitle(t);
            }
        }
    }

    private void setTitle(String title) {
        mTopTitle.setText(title);
    }

    /**
     * Switches the icon and the label between the exit-fullscreen and enter-fullscreen forms,
     * driven by the isLandscape group value.
     */
    private void setSwitchScreenIcon(final boolean land) {
        mSwitchScreen.setImageResource(
                land ? R.mipmap.icon_exit_full_screen : R.mipmap.icon_full_screen);
        mSwitchScreenTv.setText(land ? "退出全屏" : "全屏");
    }

    /**
     * GONE removes the switch control from the layout rather than just hiding it.
     */
    private void setScreenSwitchEnable(boolean enable) {
        mSwitchScreenLl.setVisibility(enable ? View.VISIBLE : View.GONE);
    }

    /**
     * Called when a new data source is set; the bottom container is made visible.
     */
    private void setBottomSeekBarState(boolean visibility) {
        mBottomContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Cleared while the complete_show group value is true; the gesture callbacks return early when
     * it is false.
     */
    private boolean mGestureEnable = true;

    private void setGestureEnable(boolean gestureEnable) {
        mGestureEnable = gestureEnable;
    }

    /**
     * Cancels the running fade and strips its listeners so an old end callback cannot change
     * visibility after a new fade starts.
     */
    private void cancelTopAnimation() {
        if (mTopAnimator != null) {
            mTopAnimator.cancel();
            mTopAnimator.removeAllListeners();
            mTopAnimator.removeAllUpdateListeners();
        }
    }

    /**
     * When the top bar is disabled it is hidden at once, with no animation.
     */
    private void setTopContainerState(final boolean show) {
        if (mControllerTopEnable) {
            mTopContainer.clearAnimation();
            cancelTopAnimation();
            // Fades alpha from 0 to 1 when showing and from 1 to 0 when hiding, over 300 ms.
            mTopAnimator = ObjectAnimator
                    .ofFloat(mTopContainer, "alpha", show ? 0.0f : 1.0f, show ? 1.0f : 0.0f)
                    .setDuration(300);
            // Visibility is set at the start of a fade-in and only at the end of a fade-out, so
            // the fade can be seen in both directions.
            mTopAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    if (show)
                        mTopContainer.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    if (!show)
                        mTopContainer.setVisibility(View.GONE);
                }
            });
            mTopAnimator.start();
        } else {
            mTopContainer.setVisibility(View.GONE);
        }
    }

    private void cancelBottomAnimation() {
        if (mBottomAnimator != null) {
            mBottomAnimator.cancel();
            mBottomAnimator.removeAllListeners();
            mBottomAnimator.removeAllUpdateListeners();
        }
    }

    /**
     * Bottom counterpart of setTopContainerState, always animated since it has no enable flag.
     */
    private void setBottomContainerState(final boolean show) {
        mBottomContainer.clearAnimation();
        cancelBottomAnimation();
        mBottomAnimator = ObjectAnimator
                .ofFloat(mBottomContainer, "alpha", show ? 0.0f : 1.0f, show ? 1.0f : 0.0f)
                .setDuration(300);
        // The start callback makes the container visible before a fade-in.
        mBottomAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                if (show)
                    mBottomContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (!show)
                    mBottomContainer.setVisibility(View.VISIBLE);
            }
        });
        mBottomAnimator.start();
    }

    /**
     * Applies the same state to both bars; the top bar still obeys mControllerTopEnable.
     */
    private void setControllerState(boolean show) {
        setTopContainerState(show);
        setBottomContainerState(show);
    }

    /**
     * Judged by the bottom container alone, since the top bar may be disabled.
     */
    private boolean isControllerShow() {
        return mBottomContainer.getVisibility() == View.VISIBLE;
    }

    /**
     * Flips both bars according to the bottom container's current visibility.
     */
    private void toggleController() {
        if (isControllerShow())
            setControllerState(false);
        else
            setControllerState(true);
    }

    /**
     * Removes any pending hide first, so only one hide message is queued and it fires 5000 ms
     * after the last call.
     */
    private void sendDelayHiddenMessage() {
        removeDelayHiddenMessage();
        mHandler.sendEmptyMessageDelayed(MSG_CODE_DELAY_HIDDEN_CONTROLLER, 5000);
    }

    private void removeDelayHiddenMessage() {
        mHandler.removeMessages(MSG_CODE_DELAY_HIDDEN_CONTROLLER);
    }

    /**
     * Runs on the main looper, so the delayed hide can touch the views.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_CODE_DELAY_HIDDEN_CONTROLLER) {
                PLog.d(getTag().toString(), "msg_delay_hidden...");
                setControllerState(false);
            }
        }
    };

    private void setCurrTime(int curr) {
        mCurrTime.setText(TimeUtil.getTime(mTimeFormat, curr));
    }

    private void setTotalTime(int duration) {
        mTotalTime.setText(TimeUtil.getTime(mTimeFormat, duration));
    }

    /**
     * Seek bar units are playback units, with max set to the duration; the buffered part is the
     * buffer percentage of the duration, for example 40% of 200000 gives 80000.
     */
    private void setSeekProgress(int curr, int duration) {
        mSeekBar.setMax(duration);
        mSeekBar.setProgress(curr);
        // 1f makes the division floating point; in integer math 40 / 100 would give 0.
        setSecondProgress((int) ((1f * mBufferPercentage / 100) * duration));
    }

    private void setSecondProgress(int secondProgress) {
        mSeekBar.setSecondaryProgress(secondProgress);
    }

    /**
     * Mirrors setSeekProgress on the thin bottom bar, using the same buffer calculation.
     */
    private void setBottomSeekProgress(int curr, int duration) {
        mBottomSeekBar.setMax(duration);
        mBottomSeekBar.setProgress(curr);
        mBottomSeekBar.setSecondaryProgress((int) ((1f * mBufferPercentage / 100) * duration));
    }

    /**
     * Only user drags refresh the labels live; the real seek is sent on release.
     */
    private SeekBar.OnSeekBarChangeListener onSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Progress set by code (fromUser false) is skipped, so timer updates do not loop back
            // through here.
            if (fromUser) {
                updateUI(progress, seekBar.getMax());
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            Logger.d(TAG, "onStopTrackingTouch", "getProgress=" + seekBar.getProgress());
            // Releasing the thumb starts the debounced seek, which also pauses timer-driven
            // progress until the player reports back.
            sendSeekEvent(seekBar.getProgress());
        }
    };

    /**
     * Places this cover at low level 1 among the group's covers.
     */
    @Override
    public int getCoverLevel() {
        return levelLow(1);
    }

    /**
     * Reacts to player events by their codes and ignores all other codes.
     */
    @Override
    public void onPlayerEvent(int eventCode, Bundle bundle) {
        switch (eventCode) {
            case -99031:
                // 播放状态变化：4为暂停，3为播放中
                int status = bundle.getInt("int_data");
                if (status == 4) {
                    mStateIcon.setSelected(true);
                } else if (status == 3) {
                    mStateIcon.setSelected(false);
                }
                break;

            // Either event turns timer-driven progress back on after a seek paused it.
            case -99015:
            case -99014:
                mTimerUpdateProgressEnable = true;
                break;

            // Marks the seek bar complete and moves on to the next track, wrapping from the last
            // to the first.
            case -99016:
                mSeekBar.setComplete();
                playNext(true);
                break;

            // A new source resets the buffer and the time format so the next timer update rebuilds
            // the format from the new duration, and both bars drop to 0.
            case -99001:
                mBufferPercentage = 0;
                mTimeFormat = null;
                updateUI(0, 0);
                setBottomSeekBarState(true);
                DataSource dataSource = (DataSource) bundle.getSerializable("serializable_data");
                // Stores the source in the group so that later attaches and other receivers read
                // the same data_source.
                getGroupValue().putObject("data_source", dataSource);
                setTitle(dataSource);
                break;
        }
    }

    @Override
    public void onErrorEvent(int eventCode, Bundle bundle) {

    }

    @Override
    public void onReceiverEvent(int eventCode, Bundle bundle) {


    }

    /**
     * Private event -201 moves the progress from int_arg1 (current) and int_arg2 (duration) even
     * when timer updates are paused; a null bundle is ignored and null is always returned.
     */
    @Override
    public Bundle onPrivateEvent(int eventCode, Bundle bundle) {
        switch (eventCode) {
            case -201:
                if (bundle != null) {
                    int curr = bundle.getInt("int_arg1");
                    int duration = bundle.getInt("int_arg2");
                    updateUI(curr, duration);
                }
                break;
        }
        return null;
    }


    /**
     * Called on each player tick unless a seek is pending.
     */
    @Override
    public void onTimerUpdate(int curr, int duration, int bufferPercentage) {
        if (!mTimerUpdateProgressEnable) return;
        // The time format is picked once from the first duration seen and kept until a new data
        // source clears it.
        if (mTimeFormat == null) mTimeFormat = TimeUtil.getFormat(duration);
        mBufferPercentage = bufferPercentage;
        updateUI(curr, duration);
    }

    /**
     * Single path that redraws both seek bars and both time labels from one position and duration.
     */
    private void updateUI(int curr, int duration) {
        setSeekProgress(curr, duration);
        setBottomSeekProgress(curr, duration);
        setCurrTime(curr);
        setTotalTime(duration);
    }


    /**
     * Inflated without a parent; the receiver group attaches it.
     */
    @Override
    public View onCreateCoverView(Context context) {
        return View.inflate(context, R.layout.layout_controller_cover_audio, null);
    }

    @Override
    public void onDown(MotionEvent event) {
    }

    /**
     * Returns early while gestures are off; otherwise a tap still does nothing.
     */
    @Override
    public void onSingleTapUp(MotionEvent event) {
        if (!mGestureEnable) return;
    }

    @Override
    public void onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        if (!mGestureEnable) return;
    }

    @Override
    public void onEndGesture() {
    }

    @Override
    public void onDoubleTap(MotionEvent event) {
    }

    /**
     * 监听者
     */
    private IReceiverGroup.OnGroupValueUpdateListener mOnGroupValueUpdateListener
            = new IReceiverGroup.OnGroupValueUpdateListener() {
        // Only these keys are delivered to onValueUpdate.
        @Override
        public String[] filterKeys() {
            return new String[]{
                    "complete_show",
                    "timer_update_enable",
                    "data_source",
                    "isLandscape",
                    "controller_top_enable",
                    "audio_list",
                    "shade_hide",
            };
        }

        @Override
        public void onValueUpdate(String key, Object value) {
            // Completion hides the controller and disables gestures; ending completion enables
            // gestures but leaves the bars as they are.
            if (key.equals("complete_show")) {
                boolean isComplete = (boolean) value;
                if (isComplete) setControllerState(false);
                setGestureEnable(!isComplete);
            } else if (key.equals("controller_top_enable")) {
                mControllerTopEnable = (boolean) value;
                if (!mControllerTopEnable) {
                    setTopContainerState(false);
                }
            } else if (key.equals("isLandscape")) {
                setSwitchScreenIcon((boolean) value);
            } else if (key.equals("timer_update_enable")) {
                mTimerUpdateProgressEnable = (boolean) value;
            } else if (key.equals("data_source")) {
                DataSource dataSource = (DataSource) value;
                setTitle(dataSource);
            } else if (key.equals("audio_list")) {//音频列表数据初始化
                // A null or empty list is ignored and the current tracks stay; otherwise the list
                // is refilled in place and the first track becomes the selection.
                List<TeacherListeningRet.LivevideoPlanListEningBean> list = (List<TeacherListeningRet.LivevideoPlanListEningBean>) value;
                if (list != null && list.size() > 0) {
                    if (mAudioList == null) mAudioList = new ArrayList<>();
                    else mAudioList.clear();
                    mAudioList.addAll(list);
                    if (mAudioList.size() > 0) {
                        mAudioList.get(0).setSelected(true);
                        audioPos = 0;
                        audioListAdapter.notifyDataSetChanged();
                    }
                }
            }else if (key.equals("shade_hide")){//隐藏音频列表和倍速列表
                // Hides both panels directly, without touching the shade or sending -1002.
                coverPlayerControllerAudioRl.setVisibility(View.GONE);
                coverPlayerControllerSpeedRl.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Builds six rows: a header at 0, speeds 0.85, 1.0, 1.5 and 2.0 at 1 to 4, and a close row at
     * 5, with 1.0 at index 2 selected to match speedPos.
     */
    private void initSpeedView() {
        VideoSpeedBean videoSpeedBean = new VideoSpeedBean(0f, "倍数", false);
        mSpeeds.add(videoSpeedBean);
        videoSpeedBean = new VideoSpeedBean(0.85f, "0.85X", false);
        mSpeeds.add(videoSpeedBean);
        videoSpeedBean = new VideoSpeedBean(1.0f, "1.0X", true);
        mSpeeds.add(videoSpeedBean);
        videoSpeedBean = new VideoSpeedBean(1.5f, "1.5X", false);
        mSpeeds.add(videoSpeedBean);
        videoSpeedBean = new VideoSpeedBean(2.0f, "2.0X", false);
        mSpeeds.add(videoSpeedBean);
        videoSpeedBean = new VideoSpeedBean(0f, "关闭", false);
        mSpeeds.add(videoSpeedBean);

        // The adapter reports row taps to onSpeedItemClickListener by position.
        speedAdapter = new VideoSpeedAdapter(mSpeeds, getContext(), onSpeedItemClickListener);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        resultRv.setHasFixedSize(true);
        resultRv.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL));
        resultRv.setLayoutManager(manager);
        resultRv.setAdapter(speedAdapter);
    }

    /**
     * The adapter is created over mAudioList, which is still empty until the audio_list group
     * value arrives.
     */
    private void initAudioListView() {
        audioListAdapter = new AudioListAdapter(mAudioList, getContext(), onAudioItemClickListener);

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        audioRv.setHasFixedSize(true);
        audioRv.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL));
        audioRv.setLayoutManager(manager);

        audioRv.setAdapter(audioListAdapter);
    }


    /**
     * Moves the selection forward and announces it, the same way the previous-track button does.
     */
    private void playNext(boolean listenEnd) {
        // Every caller passes true, so the only real guard is the non-empty check below.
        if (listenEnd || mAudioList.size() > 1) {
            if (mAudioList.size() > 0) {
                mAudioList.get(audioPos).setSelected(false);
                // Wraps forward: with 4 tracks and audioPos 3 the next is 0, from 1 it is 2, and a
                // single track stays at 0.
                int pos = mAudioList.size() == 1 ? 0 : (audioPos == mAudioList.size() - 1) ? 0 : audioPos + 1;
                mAudioList.get(pos).setSelected(true);

                audioPos = pos;
                audioListAdapter.notifyDataSetChanged();
                showAudioList(false);
                Bundle bundle = new Bundle();
                bundle.putInt("int_data",audioPos);
                resetSpeed();
                notifyReceiverEvent(-1001, bundle);
            }
        }
    }


    /**
     * 重置倍数列表
     */
    private void resetSpeed() {
        // Clears the old flag before selecting index 2, so exactly one speed stays selected and
        // the label shows 1.0X.
        mSpeeds.get(speedPos).setSelected(false);
        VideoSpeedBean speedBean = mSpeeds.get(2);
        speedBean.setSelected(true);
        speedPos = 2;

        coverPlayerControllerSpeedResultTv.setText(speedBean.getSpeedName());
        speedAdapter.notifyDataSetChanged();
    }
}
