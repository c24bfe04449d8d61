package cn.hzw.doodle;

import cn.hzw.doodle.core.IDoodleShape;

/**
 * 画笔形状
 */
public enum DoodleShape implements IDoodleShape {
    /**
     * 手绘
     */
    HAND_WRITE,
    /**
     * 箭头
     */
    ARROW,
    /**
     * 直线
     */
    LINE,
    /**
     * 空心圆，以起点为圆心
     */
    HOLLOW_CIRCLE,
    /**
     * 实心圆
     */
    FILL_CIRCLE,
    /**
     * 空心矩形，起点和终点为对角
     */
    HOLLOW_RECT,
    /**
     * 实心矩形
     */
    FILL_RECT,
}
