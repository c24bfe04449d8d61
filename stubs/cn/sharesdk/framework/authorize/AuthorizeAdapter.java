/*
 * Stand-in for ShareSDK's AuthorizeAdapter (cn.sharesdk.framework.authorize), which is not served:
 * the base of the app's ShareAdapter, which adds nothing to it.
 */
package cn.sharesdk.framework.authorize;

public class AuthorizeAdapter {
}
