/*
 * Response for setting the avatar, adding nothing beyond the Result status fields.
 */
package cn.selmemex.onlineexam.entity;

import java.io.Serializable;

/**
 * ClassName: SetHeadImgRet
 * Description: 设置头像---返回
 */
public class SetHeadImgRet extends Result implements Serializable {

    private static final long serialVersionUID = 1L;
}
