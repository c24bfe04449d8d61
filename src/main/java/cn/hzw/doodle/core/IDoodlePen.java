package cn.hzw.doodle.core;

/**
 * 画笔类型，见DoodlePen。
 */
public interface IDoodlePen {
}
