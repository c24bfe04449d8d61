/*
 * Holds one uploaded file's size, original name, stored URL and status, plus two source flags. It
 * can convert itself into an ImageItem for image display code, and instances are carried in
 * UploadFileMultiRet's list.
 */
package cn.selmemex.onlineexam.entity;

import cn.selmemex.onlineexam.utils.ImageCacheUtils;

import java.io.Serializable;

public class UploadFileInfo implements Serializable {


    private static final long serialVersionUID = 1L;

    private int filesize;
    private String originalfilename;
    private String ossfileurl;
    private String status;

    /**
     * This field is public, and toImageItem reads it directly, so a value set through the field or
     * through setFromCamera is seen the same way.
     */
    public boolean isFromCamera = false; //是否来自相机拍摄
    private boolean isFromNet = false; //是否来自从网络path转化而来

    /**
     * Uses the stored URL twice: as remoteUrl and, through ImageCacheUtils.getLocalPath, as
     * imagePath. It also copies the camera flag. isFromNet, filesize, the original name and status
     * are not carried over, and a null picInfo throws NullPointerException.
     */
    public static ImageItem toImageItem(UploadFileInfo picInfo) {

        ImageItem item = new ImageItem();

        item.imagePath = ImageCacheUtils.getLocalPath(picInfo.getOssfileurl());
        item.remoteUrl = picInfo.getOssfileurl();
        item.isFromCamera = picInfo.isFromCamera;
        return item;
    }

    public int getFilesize() {
        return filesize;
    }

    public void setFilesize(int filesize) {
        this.filesize = filesize;
    }

    public String getOriginalfilename() {
        return originalfilename;
    }

    public void setOriginalfilename(String originalfilename) {
        this.originalfilename = originalfilename;
    }

    public String getOssfileurl() {
        return ossfileurl;
    }

    public void setOssfileurl(String ossfileurl) {
        this.ossfileurl = ossfileurl;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public boolean isFromCamera() {
        return isFromCamera;
    }

    public void setFromCamera(boolean fromCamera) {
        isFromCamera = fromCamera;
    }

    public boolean isFromNet() {
        return isFromNet;
    }

    public void setFromNet(boolean fromNet) {
        isFromNet = fromNet;
    }
}
