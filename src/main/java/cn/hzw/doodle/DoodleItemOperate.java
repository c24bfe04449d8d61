/*
 * Lists three kinds of doodle operation: REMOVE, PLUS and MINUS.
 */
package cn.hzw.doodle;

/**
 * 涂鸦操作的类型
 *
 */
public enum DoodleItemOperate {
    REMOVE,
    PLUS,
    MINUS,
}
