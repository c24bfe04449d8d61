package cn.hzw.doodle;

import cn.hzw.doodle.core.IDoodlePen;

/**
 * 画笔类型
 */
public enum DoodlePen implements IDoodlePen {
    /**
     * 画笔，用当前颜色画线或形状
     */
    BRUSH,
    /**
     * 文字，点击时创建DoodleText
     */
    TEXT,
    /**
     * 贴图，点击时创建DoodleBitmap
     */
    BITMAP,
    /**
     * 仿制
     */
    COPY,
    /**
     * 橡皮擦，用底图覆盖涂鸦
     */
    ERASER,
    /**
     * 马赛克
     */
    MOSAIC,
}
