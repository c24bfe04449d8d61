/*
 * Binds a ControllerCover's views from a source view into its fields and routes clicks on four of
 * them to the cover's onViewClick. The constructor does every lookup and listener assignment in
 * one pass, and unbind clears the fields and listeners again. Compared with the audio cover
 * binding, it binds fewer views, reads the seek bar as a plain SeekBar and has no audio-list or
 * shade views.
 */
package com.norvavan.avplayer.cover;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.selmemex.onlineexam.R;

public class ControllerCover_ViewBinding implements Unbinder {
    /**
     * Holds the bound cover until unbind sets it to null, which also marks the binding as cleared.
     */
    private ControllerCover target;

    /**
     * These four fields keep the clickable views only so unbind can remove their listeners.
     */
    private View view7f080184;

    private View view7f080187;

    private View view7f080189;

    private View view7f08018c;

    /**
     * Precondition: every id below must exist under source with the expected type; otherwise
     * findRequiredView or castView throws IllegalStateException partway through.
     */
    public ControllerCover_ViewBinding(final ControllerCover target, View source) {
        this.target = target;

        View view;
        target.mTopContainer = Utils.findRequiredView(source, R.id.cover_player_controller_top_container, "field 'mTopContainer'");
        target.mBottomContainer = Utils.findRequiredView(source, R.id.cover_player_controller_bottom_container, "field 'mBottomContainer'");
        // The description string names both the field and the click method so a missing view
        // reports both uses.
        view = Utils.findRequiredView(source, R.id.cover_player_controller_image_view_back_icon, "field 'mBackIcon' and method 'onViewClick'");
        target.mBackIcon = Utils.castView(view, R.id.cover_player_controller_image_view_back_icon, "field 'mBackIcon'", ImageView.class);
        view7f080184 = view;
        // All four click listeners call the same onViewClick with the clicked view, and the
        // debouncing base class drops clicks that come in while a previous one is still being
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.cover_player_controller_text_view_video_title, "field 'mTopTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.cover_player_controller_image_view_play_state, "field 'mStateIcon' and method 'onViewClick'");
        target.mStateIcon = Utils.castView(view, R.id.cover_player_controller_image_view_play_state, "field 'mStateIcon'", ImageView.class);
        view7f080187 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.mCurrTime = Utils.findRequiredViewAsType(source, R.id.cover_player_controller_text_view_curr_time, "field 'mCurrTime'", TextView.class);
        target.mTotalTime = Utils.findRequiredViewAsType(source, R.id.cover_player_controller_text_view_total_time, "field 'mTotalTime'", TextView.class);
        target.mSwitchScreen = Utils.findRequiredViewAsType(source, R.id.cover_player_controller_image_view_switch_screen, "field 'mSwitchScreen'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.cover_player_controller_image_view_switch_screen_ll, "field 'mSwitchScreenLl' and method 'onViewClick'");
        target.mSwitchScreenLl = Utils.castView(view, R.id.cover_player_controller_image_view_switch_screen_ll, "field 'mSwitchScreenLl'", LinearLayout.class);
        view7f080189 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.mSwitchScreenTv = Utils.findRequiredViewAsType(source, R.id.cover_player_controller_image_view_switch_screen_tv, "field 'mSwitchScreenTv'", TextView.class);
        // mSeekBar is read as a plain SeekBar here, unlike the audio cover, which casts the same
        // id to IndicatorSeekBar.
        target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.cover_player_controller_seek_bar, "field 'mSeekBar'", SeekBar.class);
        target.mBottomSeekBar = Utils.findRequiredViewAsType(source, R.id.cover_bottom_seek_bar, "field 'mBottomSeekBar'", SeekBar.class);
        view = Utils.findRequiredView(source, R.id.cover_player_controller_speed_result_tv, "field 'coverPlayerControllerSpeedResultTv' and method 'onViewClick'");
        target.coverPlayerControllerSpeedResultTv = Utils.castView(view, R.id.cover_player_controller_speed_result_tv, "field 'coverPlayerControllerSpeedResultTv'", TextView.class);
        view7f08018c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.resultRv = Utils.findRequiredViewAsType(source, R.id.result_rv, "field 'resultRv'", RecyclerView.class);
        // resultRv and the speed panel are only stored; nothing in this binding makes them
        // clickable.
        target.coverPlayerControllerSpeedRl = Utils.findRequiredViewAsType(source, R.id.cover_player_controller_speed_rl, "field 'coverPlayerControllerSpeedRl'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        // Copied to a local so the fields can still be cleared after this.target is set to null.
        ControllerCover target = this.target;
        // unbind is allowed only once per binding; a repeat call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the cover's view fields means any later use of them inside the cover sees null.
        target.mTopContainer = null;
        target.mBottomContainer = null;
        target.mBackIcon = null;
        target.mTopTitle = null;
        target.mStateIcon = null;
        target.mCurrTime = null;
        target.mTotalTime = null;
        target.mSwitchScreen = null;
        target.mSwitchScreenLl = null;
        target.mSwitchScreenTv = null;
        target.mSeekBar = null;
        target.mBottomSeekBar = null;
        target.coverPlayerControllerSpeedResultTv = null;
        target.resultRv = null;
        target.coverPlayerControllerSpeedRl = null;

        // Each listener is detached before its reference is dropped, so the views no longer hold
        // listeners that capture the cover.
        view7f080184.setOnClickListener(null);
        view7f080184 = null;
        view7f080187.setOnClickListener(null);
        view7f080187 = null;
        view7f080189.setOnClickListener(null);
        view7f080189 = null;
        view7f08018c.setOnClickListener(null);
        view7f08018c = null;
    }
}
