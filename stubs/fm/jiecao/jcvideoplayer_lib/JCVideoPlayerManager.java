// Stand-in for fm.jiecao.jcvideoplayer_lib.JCVideoPlayerManager (JieCao video player, not served):
// remembers the player that is playing in the page (the "first floor").
package fm.jiecao.jcvideoplayer_lib;

public class JCVideoPlayerManager {

    private static JCVideoPlayer firstFloor;

    public static JCVideoPlayer getCurrentJcvdOnFirtFloor() {
        return firstFloor;
    }

    static void setFirstFloor(JCVideoPlayer player) {
        firstFloor = player;
    }
}
