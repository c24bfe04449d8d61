// Stand-in for fm.jiecao.jcvideoplayer_lib.JCVideoPlayer (JieCao video player, not served): a
// player view set up with a video address and its listeners. The player is a plain one: a tap
// starts it (it becomes the page's current player, playing), releaseAllVideos stops it; nothing is
// decoded.
package fm.jiecao.jcvideoplayer_lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

public class JCVideoPlayer extends FrameLayout {

    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPARING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;

    public int currentState = CURRENT_STATE_NORMAL;

    private String url;
    private String videoId;
    private OnAddPlayCount onAddPlayCount;

    public JCVideoPlayer(Context context) {
        this(context, null);
    }

    public JCVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startVideo();
            }
        });
    }

    public void setOnVideoShareClickListener(OnVideoShare listener) {
    }

    /**
     * Takes the address and id of the video; the other arguments are listeners and options of the
     * player's controls, which this plain player does not show.
     */
    public void setUp(String url, int screen, String videoId, OnAddPlayCount onAddPlayCount,
                      OnPlayProgressListener onPlayProgressListener, OnProgressEnableListener onProgressEnableListener,
                      String title, Boolean supportScreenChange, OnBackPressListener onBackPressListener,
                      OnUiWitStateAndScreen onUiWitStateAndScreen, JCUserAction userAction, String classRoomId,
                      boolean showEyeButton, CompoundButton.OnCheckedChangeListener onCheckedChangeListener,
                      boolean isEyeChecked) {
        this.url = url;
        this.videoId = videoId;
        this.onAddPlayCount = onAddPlayCount;
        currentState = CURRENT_STATE_NORMAL;
    }

    /**
     * Plays: stops the page's current player and takes its place.
     */
    public void startVideo() {
        if (url == null) {
            return;
        }
        releaseAllVideos();
        currentState = CURRENT_STATE_PLAYING;
        JCVideoPlayerManager.setFirstFloor(this);
        if (onAddPlayCount != null) {
            onAddPlayCount.onAddPlayCount(videoId);
        }
    }

    public static void releaseAllVideos() {
        JCVideoPlayer current = JCVideoPlayerManager.getCurrentJcvdOnFirtFloor();
        if (current != null) {
            current.currentState = CURRENT_STATE_NORMAL;
            JCVideoPlayerManager.setFirstFloor(null);
        }
    }

    /**
     * This plain player keeps no play positions, so there is nothing to forget.
     */
    public static void removeAllVideoProgress() {
    }

    public interface OnAddPlayCount {
        void onAddPlayCount(String videoId);
    }

    public interface OnVideoShare {
    }

    public interface OnPlayProgressListener {
    }

    public interface OnProgressEnableListener {
    }

    public interface OnBackPressListener {
    }

    public interface OnUiWitStateAndScreen {
    }
}
