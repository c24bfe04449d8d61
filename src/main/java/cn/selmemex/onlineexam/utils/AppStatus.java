/*
 * Two int status constants: normal is 1, recycled is -1.
 */
package cn.selmemex.onlineexam.utils;

public class AppStatus {

	public static final int STATUS_NORMAL = 1;

	public static final int STATUS_RECYCLE = -1;

}
