/*
 * Holds one mutable, app-wide debug flag that starts off false.
 */
package cn.selmemex.onlineexam.constant;

public class Config {
    public static boolean isDebugMode = false;
}
