/*
 * Response for a multi-file upload: the Result status fields plus one UploadFileInfo per uploaded
 * file, held in a list that stays null until set.
 */
package cn.selmemex.onlineexam.entity;

import java.io.Serializable;
import java.util.List;

public class UploadFileMultiRet extends Result implements Serializable {
    /**
     * 上传多个文件返回
     */

    private static final long serialVersionUID = 1L;

    private List<UploadFileInfo> uploadfileinfolist;

    public List<UploadFileInfo> getUploadfileinfolist() {
        return uploadfileinfolist;
    }

    public void setUploadfileinfolist(List<UploadFileInfo> uploadfileinfolist) {
        this.uploadfileinfolist = uploadfileinfolist;
    }
}
