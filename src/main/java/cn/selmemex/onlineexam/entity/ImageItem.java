/*
 * Image entry from the album, camera or network, passed between screens in serializable lists; the
 * loaded Bitmap is transient, so it is dropped by serialization and is null on the receiving side.
 */
package cn.selmemex.onlineexam.entity;

import android.graphics.Bitmap;

import java.io.Serializable;

/**
 * 图片项(相册、拍照、网络图片), 在界面间以 Serializable 列表传递
 */
public class ImageItem implements Serializable {

    private static final long serialVersionUID = 1L;

    public String imagePath;  // 本地图片路径
    public String remoteUrl;  // 网络图片地址
    public boolean isFromCamera = false;  // 是否来自相机拍摄
    private transient Bitmap bitmap;  // 已加载的图片(不参与序列化)

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
