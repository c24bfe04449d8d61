/*
 * Stand-in for Aliyun VOD upload's VodInfo (com.alibaba.sdk.android.vod.upload.model), which is not
 * served: the video's details sent with an upload; the app sends none.
 */
package com.alibaba.sdk.android.vod.upload.model;

public class VodInfo {
}
