/*
 * Stand-in for Aliyun VOD upload's VodUploadResult (com.alibaba.sdk.android.vod.upload.model),
 * which is not served: the outcome of a finished upload; the app reads nothing from it.
 */
package com.alibaba.sdk.android.vod.upload.model;

public class VodUploadResult {
}
