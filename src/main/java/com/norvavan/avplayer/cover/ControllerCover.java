/*
 * Video controller overlay for the playerbase player: it inflates its controller layout and binds
 * the views with ButterKnife when the cover joins a receiver group, then unbinds them when it
 * leaves. Clicks flow one way. Back and screen switch are passed to the other receivers as events
 * -100 and -104. The play button asks the player to resume or pause and flips its own selected
 * state. The speed label opens or closes the speed panel. The view fields are usable only between
 * onReceiverBind and onReceiverUnBind.
 */
package com.norvavan.avplayer.cover;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.selmemex.onlineexam.R;

import com.kk.taurus.playerbase.receiver.BaseCover;

/**
 * 视频播放控制器的Cover：返回、播放暂停、全屏切换、倍速（ControllerCoverAudio是在用的音频版）
 */
public class ControllerCover extends BaseCover {

    /**
     * ButterKnife fills the fields below in onReceiverBind from the inflated controller layout,
     * and each id must be present there for binding to succeed. Until that call every field is
     * null.
     */
    @BindView(R.id.cover_player_controller_top_container)
    View mTopContainer;
    @BindView(R.id.cover_player_controller_bottom_container)
    View mBottomContainer;
    @BindView(R.id.cover_player_controller_image_view_back_icon)
    ImageView mBackIcon;
    @BindView(R.id.cover_player_controller_text_view_video_title)
    TextView mTopTitle;
    @BindView(R.id.cover_player_controller_image_view_play_state)
    ImageView mStateIcon;
    @BindView(R.id.cover_player_controller_text_view_curr_time)
    TextView mCurrTime;
    @BindView(R.id.cover_player_controller_text_view_total_time)
    TextView mTotalTime;
    @BindView(R.id.cover_player_controller_image_view_switch_screen)
    ImageView mSwitchScreen;
    @BindView(R.id.cover_player_controller_image_view_switch_screen_ll)
    LinearLayout mSwitchScreenLl;
    @BindView(R.id.cover_player_controller_image_view_switch_screen_tv)
    TextView mSwitchScreenTv;
    @BindView(R.id.cover_player_controller_seek_bar)
    SeekBar mSeekBar;
    @BindView(R.id.cover_bottom_seek_bar)
    SeekBar mBottomSeekBar;
    @BindView(R.id.cover_player_controller_speed_result_tv)
    TextView coverPlayerControllerSpeedResultTv;
    @BindView(R.id.result_rv)
    RecyclerView resultRv;
    @BindView(R.id.cover_player_controller_speed_rl)
    RelativeLayout coverPlayerControllerSpeedRl;
    /**
     * Set by ButterKnife.bind in onReceiverBind and used once in onReceiverUnBind, so an unbind
     * with no earlier bind would dereference null.
     */
    private Unbinder unbinder;

    public ControllerCover(Context context) {
        super(context);
    }

    @Override
    public View onCreateCoverView(Context context) {
        // The layout is inflated with no parent view, so the root is returned unattached and its
        // layout attributes are not resolved here.
        return View.inflate(context, R.layout.layout_controller_cover, null);
    }

    @Override
    public void onReceiverBind() {
        super.onReceiverBind();
        // Binds against the view made by onCreateCoverView. Clicks can only reach onViewClick
        // after this has run.
        unbinder = ButterKnife.bind(this, getView());
        // The button starts in the selected (paused) look, so the first tap requests resume rather
        // than pause.
        mStateIcon.setSelected(true);
    }

    @Override
    public void onReceiverUnBind() {
        super.onReceiverUnBind();
        // Releases the bindings made in onReceiverBind. After this the view fields must not be
        // touched.
        unbinder.unbind();
    }

    @OnClick({R.id.cover_player_controller_image_view_back_icon, R.id.cover_player_controller_image_view_play_state,
            R.id.cover_player_controller_image_view_switch_screen_ll, R.id.cover_player_controller_speed_result_tv})
    public void onViewClick(View view) {
        // Only the four ids listed in @OnClick reach this switch, and each has its own case.
        switch (view.getId()) {
            case R.id.cover_player_controller_image_view_back_icon:
                // Back is not handled by this cover; it goes to the other receivers as event -100
                // with no bundle.
                notifyReceiverEvent(-100, null);
                break;
            case R.id.cover_player_controller_image_view_switch_screen_ll:
                // The screen switch is likewise only reported, as event -104 with no bundle.
                notifyReceiverEvent(-104, null);
                break;
            case R.id.cover_player_controller_image_view_play_state:
                // 选中表示暂停中
                if (mStateIcon.isSelected()) {
                    requestResume(null);
                } else {
                    requestPause(null);
                }
                // The icon flips right after the request, without waiting for a player event. A
                // tap while selected resumes and clears it, and the next tap pauses and sets it
                // again.
                mStateIcon.setSelected(!mStateIcon.isSelected());
                break;
            case R.id.cover_player_controller_speed_result_tv:
                // Any state but VISIBLE (GONE or INVISIBLE) becomes VISIBLE, and VISIBLE becomes
                // GONE, so two taps return the panel to hidden.
                coverPlayerControllerSpeedRl.setVisibility(
                        coverPlayerControllerSpeedRl.getVisibility() != View.VISIBLE ? View.VISIBLE : View.GONE);
                break;
        }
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
