/*
 * Serializable, empty holder for school-switch response data; it declares no fields.
 */
package cn.selmemex.onlineexam.entity;

import java.io.Serializable;

/**
 * 切换学校返回数据
 */
public class SwitchschoolBean implements Serializable {

    private static final long serialVersionUID = 1L;
}
