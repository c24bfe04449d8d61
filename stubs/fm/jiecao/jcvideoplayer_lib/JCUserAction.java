// Stand-in for fm.jiecao.jcvideoplayer_lib.JCUserAction (JieCao video player, not served): the
// user-action callback a player is set up with; the app only passes it on.
package fm.jiecao.jcvideoplayer_lib;

public interface JCUserAction {
}
