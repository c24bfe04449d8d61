/*
 * Declares a class with no members.
 */
package cn.selmemex.onlineexam.utils;

public class ImageLoaderFresco {
}
