/*
 * Receives one of the four property codes below when an item changes.
 */
package cn.hzw.doodle.core;

/**
 * item属性变化的监听。
 */
public interface IDoodleItemListener {

    int PROPERTY_SIZE = 1;
    int PROPERTY_COLOR = 2;
    int PROPERTY_LOCATION = 3;
    /**
     * 文字或图片内容
     */
    int PROPERTY_CONTENT = 4;

    void onPropertyChanged(int property);
}
