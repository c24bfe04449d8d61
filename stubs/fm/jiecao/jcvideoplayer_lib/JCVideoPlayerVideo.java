// Stand-in for fm.jiecao.jcvideoplayer_lib.JCVideoPlayerVideo (JieCao video player, not served):
// the player view that shows a title bar of the caller's over the video.
package fm.jiecao.jcvideoplayer_lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public class JCVideoPlayerVideo extends JCVideoPlayer {

    private ViewGroup titleView;

    public JCVideoPlayerVideo(Context context) {
        super(context);
    }

    public JCVideoPlayerVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows the title bar at the top of the player, in place of an earlier one.
     */
    public void setTitle(ViewGroup title) {
        if (titleView != null) {
            removeView(titleView);
        }
        titleView = title;
        if (title != null) {
            if (title.getParent() instanceof ViewGroup) {
                ((ViewGroup) title.getParent()).removeView(title);
            }
            addView(title, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }
}
