/*
 * Serializable score mark placed on an answer image: its x/y position, the score text and the
 * index of the sub-question it belongs to.
 */
package cn.selmemex.onlineexam.entity;

import java.io.Serializable;

/**
 * 给分点: 坐标、分数和对应小题
 */
public class MarkScoreBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private int x;
    private int y;
    /**
     * The score is kept as a String, so it must be parsed before any arithmetic.
     */
    private String text;  // 分数
    /**
     * Sub-question index; 0 until set.
     */
    private int sub;  // 小题序号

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

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getSub() {
        return sub;
    }

    public void setSub(int sub) {
        this.sub = sub;
    }
}
