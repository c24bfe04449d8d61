/*
 * Serializable, empty holder for student error info; it declares no fields.
 */
package cn.selmemex.onlineexam.entity;

import java.io.Serializable;

/**
 * 学生错误信息
 */
public class StuErrorBean implements Serializable {

    private static final long serialVersionUID = 1L;
}
