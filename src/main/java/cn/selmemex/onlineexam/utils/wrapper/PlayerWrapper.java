/*
 * Wraps the JCVideoPlayer library for screens that show one video. setVideoPlayer configures a
 * given player view with URL, title, id and listeners and keeps it in mJcVideoPlayer, so isPlaying
 * reports on the last player set up. isNowPlaying releases playback when a given layout directly
 * contains the library's current first-floor player. Cover images go through ImageLoader, and
 * clearVideoProgressMap clears saved progress library-wide.
 */
package cn.selmemex.onlineexam.utils.wrapper;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;

import cn.selmemex.onlineexam.utils.ImageLoader;

import fm.jiecao.jcvideoplayer_lib.JCUserAction;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerManager;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerVideo;

public  class PlayerWrapper {
    private static final String TAG = "PlayerWrapper";
    private Context mContext;
    private JCVideoPlayerStandard jcVideoPlayerStandard;
    /**
     * Null until setVideoPlayer runs, so isPlaying returns false before then.
     */
    private JCVideoPlayer mJcVideoPlayer;

    public PlayerWrapper(Context context) {
        mContext = context;
        if (jcVideoPlayerStandard == null) {
            jcVideoPlayerStandard = new JCVideoPlayerStandard(context);
        }
    }

    private void setVideoPlayer(final JCVideoPlayer jcVideoPlayerStandard,  final String videoUrl, String vedioTitle, String videoId, JCVideoPlayer.OnVideoShare videoShareListener, JCVideoPlayer.OnPlayProgressListener onPlayProgressListener, JCVideoPlayer.OnProgressEnableListener onProgressEnableListener, Boolean supportScreenChange, JCVideoPlayer.OnBackPressListener onBackPressListener, JCVideoPlayer.OnUiWitStateAndScreen onUiWitStateAndScreen, JCUserAction onUserAction, String onClassRoomId, boolean showEyeButton, CompoundButton.OnCheckedChangeListener onCheckedChangeListener, boolean isEyeChecked) {
        // Stored before setUp so isPlaying follows this player from here on.
        this.mJcVideoPlayer = jcVideoPlayerStandard;
        jcVideoPlayerStandard.setOnVideoShareClickListener(videoShareListener);
        mJcVideoPlayer.setUp(videoUrl
                , 1
                , videoId, new JCVideoPlayer.OnAddPlayCount() {
                    @Override
                    public void onAddPlayCount(String videoId) {
                    }
                },onPlayProgressListener,onProgressEnableListener , vedioTitle, supportScreenChange, onBackPressListener, onUiWitStateAndScreen, onUserAction, onClassRoomId, showEyeButton, onCheckedChangeListener, isEyeChecked
                );
    }

    /**
     * The public entry accepts a JCVideoPlayerVideo, passes every setting to the private overload,
     * then attaches the title view. The boolean supportScreenChange is autoboxed to the private
     * method's Boolean.
     */
    public void setVideoPlayer(JCVideoPlayerVideo jcVideoPlayerStandard, final String videoUrl, String vedioTitle, String videoId, JCVideoPlayer.OnVideoShare videoShareListener, ViewGroup playerTitle, JCVideoPlayer.OnPlayProgressListener onPlayProgressListener, JCVideoPlayer.OnProgressEnableListener onProgressEnableListener, boolean supportScreenChange, JCVideoPlayer.OnBackPressListener onBackPressListener, JCVideoPlayer.OnUiWitStateAndScreen onUiWitStateAndScreen, JCUserAction onUserAction, String onClassRoomId, boolean showEyeButton, CompoundButton.OnCheckedChangeListener onCheckedChangeListener, boolean isEyeChecked) {
        setVideoPlayer(jcVideoPlayerStandard, videoUrl, vedioTitle, videoId, videoShareListener, onPlayProgressListener, onProgressEnableListener,  supportScreenChange, onBackPressListener, onUiWitStateAndScreen, onUserAction, onClassRoomId, showEyeButton, onCheckedChangeListener, isEyeChecked);
        jcVideoPlayerStandard.setTitle(playerTitle);
    }

    public void setVideoImage(String videoImgUrl, ImageView iv_phote) {
        // Uses the context stored by the constructor.
        ImageLoader.showCateImageView(mContext, videoImgUrl,iv_phote);
    }

    /**
     * layoutback must be a ViewGroup, or the casts throw ClassCastException. indexOfChild finds
     * only direct children, not nested ones.
     */
    public void isNowPlaying(View layoutback) {
        //检查该布局中是否有正在准备或播放的视频，如有则全部释放
        if (JCVideoPlayerManager.getCurrentJcvdOnFirtFloor() != null) {
            JCVideoPlayer jcVideo = (JCVideoPlayer) JCVideoPlayerManager.getCurrentJcvdOnFirtFloor();
            // Both branches make the same call when the player is a child and its state is 1 or 2,
            // the latter being the state isPlaying checks. releaseAllVideos stops every video, not
            // just those in this layout.
            if (((ViewGroup) layoutback).indexOfChild(jcVideo) != -1 && jcVideo.currentState == 1) {
                JCVideoPlayer.releaseAllVideos();
            } else if (((ViewGroup) layoutback).indexOfChild(jcVideo) != -1 && jcVideo.currentState == 2) {
                    JCVideoPlayer.releaseAllVideos();
            }
        }

    }

    public boolean isPlaying(){
        return this.mJcVideoPlayer!=null && this.mJcVideoPlayer.currentState==2;
    }

    public void clearVideoProgressMap() {
        // Static library call, so stored progress for every video is removed, not only this
        // wrapper's.
        JCVideoPlayer.removeAllVideoProgress();
    }
}
