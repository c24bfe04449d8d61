/*
 * Response for a single-file upload, adding only the stored file URL to the Result status fields.
 */
package cn.selmemex.onlineexam.entity;

import java.io.Serializable;

public class UploadFileRet extends Result implements Serializable {
    /**
     * 上传单个文件返回
     */

    private static final long serialVersionUID = 1L;

    private String ossfileurl;

    public String getOssfileurl() {
        return ossfileurl;
    }

    public void setOssfileurl(String ossfileurl) {
        this.ossfileurl = ossfileurl;
    }
}
