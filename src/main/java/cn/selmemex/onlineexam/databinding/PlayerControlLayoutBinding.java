/*
 * Wraps R.layout.player_control_layout, a RelativeLayout root with twelve children found by ID:
 * image views and buttons, a SeekBar, text views and nested layouts. The inflate overloads produce
 * the tree and pass it to bind. bind searches the IDs in field order and either builds the binding
 * with every field set or throws NullPointerException naming the first ID absent. Fields are
 * public and final, so callers hold direct references to these views for the binding's lifetime.
 */
package cn.selmemex.onlineexam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.selmemex.onlineexam.R;

public final class PlayerControlLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView audioRemind;

    @NonNull
    public final LinearLayout bufferingPrompt;

    @NonNull
    public final TextView fileName;

    /**
     * Declared as ImageView, so the view with ID mediacontroller_play_pause must be an ImageView
     * or a subclass, otherwise the lookup's cast fails.
     */
    @NonNull
    public final ImageView mediacontrollerPlayPause;

    @NonNull
    public final SeekBar mediacontrollerSeekbar;

    @NonNull
    public final TextView mediacontrollerTimeCurrent;

    @NonNull
    public final TextView mediacontrollerTimeTotal;

    @NonNull
    public final RelativeLayout playToolbar;

    /**
     * The only ImageButton here. ImageButton extends ImageView, so an ImageView field would also
     * accept it, but a plain ImageView would not fit this field.
     */
    @NonNull
    public final ImageButton playerExit;

    @NonNull
    public final ImageView snapShot;

    @NonNull
    public final ImageView videoPlayerMute;

    @NonNull
    public final ImageView videoPlayerScale;

    /**
     * Arguments are stored as given, in the order bind finds them. The constructor is private, so
     * bind is the only way to get an instance.
     */
    private PlayerControlLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView audioRemind,
                                       @NonNull LinearLayout bufferingPrompt, @NonNull TextView fileName,
                                       @NonNull ImageView mediacontrollerPlayPause,
                                       @NonNull SeekBar mediacontrollerSeekbar,
                                       @NonNull TextView mediacontrollerTimeCurrent,
                                       @NonNull TextView mediacontrollerTimeTotal,
                                       @NonNull RelativeLayout playToolbar, @NonNull ImageButton playerExit,
                                       @NonNull ImageView snapShot, @NonNull ImageView videoPlayerMute,
                                       @NonNull ImageView videoPlayerScale) {
        this.rootView = rootView;
        this.audioRemind = audioRemind;
        this.bufferingPrompt = bufferingPrompt;
        this.fileName = fileName;
        this.mediacontrollerPlayPause = mediacontrollerPlayPause;
        this.mediacontrollerSeekbar = mediacontrollerSeekbar;
        this.mediacontrollerTimeCurrent = mediacontrollerTimeCurrent;
        this.mediacontrollerTimeTotal = mediacontrollerTimeTotal;
        this.playToolbar = playToolbar;
        this.playerExit = playerExit;
        this.snapShot = snapShot;
        this.videoPlayerMute = videoPlayerMute;
        this.videoPlayerScale = videoPlayerScale;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PlayerControlLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root's XML layout params are not applied and the root stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlayerControlLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // The inflater attaches nothing. addView below does the attaching and requires a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.player_control_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlayerControlLayoutBinding bind(@NonNull View rootView) {
        int id;
        // id records each ID before its search. With twelve lookups, a tree missing only
        // video_player_scale passes eleven checks and then reports R.id.video_player_scale.
        missingId:
        {
            id = R.id.audio_remind;
            ImageView audioRemind = rootView.findViewById(id);
            if (audioRemind == null) {
                break missingId;
            }

            id = R.id.buffering_prompt;
            LinearLayout bufferingPrompt = rootView.findViewById(id);
            if (bufferingPrompt == null) {
                break missingId;
            }

            id = R.id.file_name;
            TextView fileName = rootView.findViewById(id);
            if (fileName == null) {
                break missingId;
            }

            id = R.id.mediacontroller_play_pause;
            ImageView mediacontrollerPlayPause = rootView.findViewById(id);
            if (mediacontrollerPlayPause == null) {
                break missingId;
            }

            id = R.id.mediacontroller_seekbar;
            // A view with this ID that is not a SeekBar fails the generic cast with
            // ClassCastException rather than being reported as missing.
            SeekBar mediacontrollerSeekbar = rootView.findViewById(id);
            if (mediacontrollerSeekbar == null) {
                break missingId;
            }

            id = R.id.mediacontroller_time_current;
            TextView mediacontrollerTimeCurrent = rootView.findViewById(id);
            if (mediacontrollerTimeCurrent == null) {
                break missingId;
            }

            id = R.id.mediacontroller_time_total;
            TextView mediacontrollerTimeTotal = rootView.findViewById(id);
            if (mediacontrollerTimeTotal == null) {
                break missingId;
            }

            id = R.id.play_toolbar;
            RelativeLayout playToolbar = rootView.findViewById(id);
            if (playToolbar == null) {
                break missingId;
            }

            id = R.id.player_exit;
            ImageButton playerExit = rootView.findViewById(id);
            if (playerExit == null) {
                break missingId;
            }

            id = R.id.snapShot;
            ImageView snapShot = rootView.findViewById(id);
            if (snapShot == null) {
                break missingId;
            }

            id = R.id.video_player_mute;
            ImageView videoPlayerMute = rootView.findViewById(id);
            if (videoPlayerMute == null) {
                break missingId;
            }

            id = R.id.video_player_scale;
            ImageView videoPlayerScale = rootView.findViewById(id);
            if (videoPlayerScale == null) {
                break missingId;
            }

            // The root cast is the last check: a tree with every ID present but a root that is not
            // a RelativeLayout throws ClassCastException.
            return new PlayerControlLayoutBinding((RelativeLayout) rootView, audioRemind, bufferingPrompt, fileName,
                    mediacontrollerPlayPause, mediacontrollerSeekbar, mediacontrollerTimeCurrent,
                    mediacontrollerTimeTotal, playToolbar, playerExit, snapShot, videoPlayerMute, videoPlayerScale);
        }
        // getResourceName returns "package:type/entry", e.g.
        // "cn.selmemex.onlineexam:id/snapShot" when snap_shot lookup fails on snapShot.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown before any binding exists, so a caller never gets a partly filled
        // PlayerControlLayoutBinding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
