/*
 * Serializable key/value pair naming one problem-paper label: an integer code and its display
 * name.
 */
package cn.selmemex.onlineexam.entity;

import java.io.Serializable;

/**
 * 问题卷标签
 */
public class ExceptionQuestionLabelsBean implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Integer code, 0 until set.
     */
    private int key;  // 标签编码
    private String value;  // 标签名称

    public int getKey() {
        return key;
    }

    public void setKey(int key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
