/*
 * Subclasses the ShareSDK authorization adapter without overriding anything, so inherited
 * behaviour applies.
 */
package cn.selmemex.onlineexam.ui.adapter;

import cn.sharesdk.framework.authorize.AuthorizeAdapter;

public class ShareAdapter extends AuthorizeAdapter {

}
