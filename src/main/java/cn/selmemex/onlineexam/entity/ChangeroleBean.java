/*
 * Serializable, empty holder for role-switch response data; it declares no fields.
 */
package cn.selmemex.onlineexam.entity;

import java.io.Serializable;

/**
 * 切换角色返回数据
 */
public class ChangeroleBean implements Serializable {

    private static final long serialVersionUID = 1L;
}
