/*
 * Response for saving marking info, adding nothing beyond the Result status fields.
 */
package cn.selmemex.onlineexam.entity;

import java.io.Serializable;

/**
 * ClassName: SaveMarkingInfoRet
 * Description: 保存批阅信息---返回
 */
public class SaveMarkingInfoRet extends Result implements Serializable {

    private static final long serialVersionUID = 1L;
}
