/*
 * Looks up the views of a ControllerCoverAudio's layout under a source view, stores them in the
 * cover's fields, and sends clicks on ten of those views to the cover's single onViewClick
 * handler. All lookups and listener wiring happen at once in the constructor. unbind reverses both
 * steps by nulling the cover's fields and detaching every listener. Each clickable view is also
 * kept in a private field here, so its listener can be removed even when the cover has no field
 * for that view. Binding runs once per instance, and a second unbind throws.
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

import com.norvavan.avplayer.view.IndicatorSeekBar;

public class ControllerCoverAudio_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null, and that null is how a repeated unbind is
     * detected.
     */
    private ControllerCoverAudio target;

    /**
     * Each view7f… field holds one clickable view only so that unbind can later clear its
     * listener; they are set in the constructor and nulled in unbind.
     */
    private View view7f080184;

    private View view7f080187;

    private View view7f080189;

    private View view7f08018c;

    private View view7f080514;

    private View view7f0800b4;

    private View view7f0800b6;

    private View view7f080186;

    private View view7f080185;

    private View view7f0800b3;

    /**
     * Precondition: source must contain a view for every id used below, or findRequiredView throws
     * IllegalStateException, and fields assigned before the failure stay set.
     */
    public ControllerCoverAudio_ViewBinding(final ControllerCoverAudio target, View source) {
        this.target = target;

        View view;
        // The two containers are stored as plain View with no cast, so any view type at these ids
        // is accepted.
        target.mTopContainer = Utils.findRequiredView(source, R.id.cover_player_controller_top_container, "field 'mTopContainer'");
        target.mBottomContainer = Utils.findRequiredView(source, R.id.cover_player_controller_bottom_container, "field 'mBottomContainer'");
        // The quoted description is used only to build the exception message when the id is
        // missing or the cast fails.
        view = Utils.findRequiredView(source, R.id.cover_player_controller_image_view_back_icon, "field 'mBackIcon' and method 'onViewClick'");
        // castView throws if the view found at this id is not an ImageView.
        target.mBackIcon = Utils.castView(view, R.id.cover_player_controller_image_view_back_icon, "field 'mBackIcon'", ImageView.class);
        view7f080184 = view;
        // Every listener in this constructor forwards the clicked view to the same onViewClick,
        // which must tell the buttons apart by the view it receives; the debouncing base class
        // ignores a click that arrives while a previous one is still being handled.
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
        // mSeekBar is cast to IndicatorSeekBar here, so a layout with a plain SeekBar at this id
        // fails the cast.
        target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.cover_player_controller_seek_bar, "field 'mSeekBar'", IndicatorSeekBar.class);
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
        // resultRv and audioRv are only stored here; adapters and layout managers are left to the
        // cover.
        target.resultRv = Utils.findRequiredViewAsType(source, R.id.result_rv, "field 'resultRv'", RecyclerView.class);
        target.coverPlayerControllerSpeedRl = Utils.findRequiredViewAsType(source, R.id.cover_player_controller_speed_rl, "field 'coverPlayerControllerSpeedRl'", RelativeLayout.class);
        target.audioRv = Utils.findRequiredViewAsType(source, R.id.audio_rv, "field 'audioRv'", RecyclerView.class);
        // This field is cast to LinearLayout, matching the layout id it is read from.
        target.coverPlayerControllerAudioRl = Utils.findRequiredViewAsType(source, R.id.cover_player_controller_audio_ll, "field 'coverPlayerControllerAudioRl'", LinearLayout.class);
        // shadeBg is both stored on the cover as an uncast View and made clickable.
        view = Utils.findRequiredView(source, R.id.shade_bg, "field 'shadeBg' and method 'onViewClick'");
        target.shadeBg = view;
        view7f080514 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        // The five views from here on have no field on the cover, so the private field set on the
        // next line is the only reference unbind can use to detach the listener.
        view = Utils.findRequiredView(source, R.id.audio_list_iv, "method 'onViewClick'");
        view7f0800b4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.audio_list_tv, "method 'onViewClick'");
        view7f0800b6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cover_player_controller_image_view_play_pre, "method 'onViewClick'");
        view7f080186 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cover_player_controller_image_view_play_next, "method 'onViewClick'");
        view7f080185 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.audio_list_close_tv, "method 'onViewClick'");
        view7f0800b3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Read target into a local first, because this.target is nulled before the fields are
        // cleared through it.
        ControllerCoverAudio target = this.target;
        // A second unbind call, or any call after a previous clear, fails here instead of
        // dereferencing null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this point the cover must not touch these fields; they stay null until a new
        // binding is made.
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
        target.audioRv = null;
        target.coverPlayerControllerAudioRl = null;
        target.shadeBg = null;

        // Removing the listeners drops the views' references to the anonymous listeners, which
        // capture target, so the cover is no longer reachable through these views.
        view7f080184.setOnClickListener(null);
        view7f080184 = null;
        view7f080187.setOnClickListener(null);
        view7f080187 = null;
        view7f080189.setOnClickListener(null);
        view7f080189 = null;
        view7f08018c.setOnClickListener(null);
        view7f08018c = null;
        view7f080514.setOnClickListener(null);
        view7f080514 = null;
        view7f0800b4.setOnClickListener(null);
        view7f0800b4 = null;
        view7f0800b6.setOnClickListener(null);
        view7f0800b6 = null;
        view7f080186.setOnClickListener(null);
        view7f080186 = null;
        view7f080185.setOnClickListener(null);
        view7f080185 = null;
        view7f0800b3.setOnClickListener(null);
        view7f0800b3 = null;
    }
}
