/*
 * Position of a score box, given as left and top margins through the constructor.
 */
package cn.selmemex.onlineexam.entity;

import java.io.Serializable;

/**
 * 分数框位置
 */
public class ScorePositionBean implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Left and top offsets as ints; the only constructor requires both.
     */
    private int leftMargin;
    private int topMargin;

    public ScorePositionBean(int leftMargin, int topMargin) {
        this.leftMargin = leftMargin;
        this.topMargin = topMargin;
    }

    public int getLeftMargin() {
        return leftMargin;
    }

    public void setLeftMargin(int leftMargin) {
        this.leftMargin = leftMargin;
    }

    public int getTopMargin() {
        return topMargin;
    }

    public void setTopMargin(int topMargin) {
        this.topMargin = topMargin;
    }
}
