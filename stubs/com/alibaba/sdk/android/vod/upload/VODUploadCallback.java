/*
 * Stand-in for Aliyun VOD upload's VODUploadCallback (com.alibaba.sdk.android.vod.upload), which
 * is not served: what an upload reports, on the main thread. Subclasses override what they need.
 */
package com.alibaba.sdk.android.vod.upload;

import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodUploadResult;

public abstract class VODUploadCallback {

    /** The upload of the file starts: the moment to give its auth and address. */
    public void onUploadStarted(UploadFileInfo uploadFileInfo) {
    }

    public void onUploadProgress(UploadFileInfo info, long uploadedSize, long totalSize) {
    }

    public void onUploadSucceed(UploadFileInfo info, VodUploadResult result) {
    }

    public void onUploadFailed(UploadFileInfo info, String code, String message) {
    }

    /** The upload auth was refused; a new one is needed. */
    public void onUploadTokenExpired() {
    }

    public void onUploadRetry(String code, String message) {
    }
}
