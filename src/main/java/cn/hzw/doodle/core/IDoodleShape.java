package cn.hzw.doodle.core;

/**
 * 画笔形状，见DoodleShape。
 */
public interface IDoodleShape {
}
