/*
 * Stand-in for AndPermission 1.x's Rationale (com.yanzhenjie.permission): a request waiting while
 * the user is told why it is made. resume() goes on with it, cancel() ends it as denied.
 */
package com.yanzhenjie.permission;

public interface Rationale {

    void cancel();

    void resume();
}
