/*
 * Serializable holder for the launch-page cover image, carrying only the image address string.
 */
package cn.selmemex.onlineexam.entity;

import java.io.Serializable;

/**
 * 启动页封面图信息
 */
public class CovingInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String imgurl;  // 图片地址

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }
}
