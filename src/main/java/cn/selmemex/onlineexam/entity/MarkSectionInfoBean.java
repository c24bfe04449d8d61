/*
 * Image region holding score marks: it identifies the image by index and page, gives the region's
 * x/y position, and lists the MarkScoreBean entries placed in it.
 */
package cn.selmemex.onlineexam.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 给分点所在的图片区域
 */
public class MarkSectionInfoBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private int imgIndex;  // 图片序号
    private int page;  // 页码
    /**
     * Coordinates of the region itself; each contained MarkScoreBean carries its own x/y.
     */
    private int x;
    private int y;
    /**
     * Null until set; the getter returns the stored list, not a copy, so edits through it change
     * this bean.
     */
    private List<MarkScoreBean> scores;  // 给分点

    public int getImgIndex() {
        return imgIndex;
    }

    public void setImgIndex(int imgIndex) {
        this.imgIndex = imgIndex;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getX() {
        return x;
    }

    public void setX(int x) {
        this.x = x;
    }

    public int getY() {
        return y;
    }

    public void setY(int y) {
        this.y = y;
    }

    public List<MarkScoreBean> getScores() {
        return scores;
    }

    public void setScores(List<MarkScoreBean> scores) {
        this.scores = scores;
    }
}
