/*
 * Serializable, empty holder for the classes a paper covers; it declares no fields.
 */
package cn.selmemex.onlineexam.entity;

import java.io.Serializable;

/**
 * 试卷涉及的班级
 */
public class ClassorgListBean implements Serializable {

    private static final long serialVersionUID = 1L;
}
