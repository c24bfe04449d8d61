/*
 * Stand-in for Aliyun VOD upload's UploadFileInfo (com.alibaba.sdk.android.vod.upload.model),
 * which is not served: one file queued for upload.
 */
package com.alibaba.sdk.android.vod.upload.model;

public class UploadFileInfo {

    private final String filePath;

    public UploadFileInfo(String filePath) {
        this.filePath = filePath;
    }

    public String getFilePath() {
        return filePath;
    }
}
