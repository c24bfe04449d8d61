/*
 * Position of a score mark split onto one image: the image index plus float x/y coordinates.
 */
package cn.selmemex.onlineexam.entity;

import java.io.Serializable;

/**
 * 给分点拆分到单张图片上的位置
 */
public class SplitScoreInfoBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private int imageIndex;  // 图片序号
    /**
     * Floats, unlike the int coordinates of MarkScoreBean, so fractional positions are kept.
     */
    private float x;
    private float y;

    public int getImageIndex() {
        return imageIndex;
    }

    public void setImageIndex(int imageIndex) {
        this.imageIndex = imageIndex;
    }

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }
}
