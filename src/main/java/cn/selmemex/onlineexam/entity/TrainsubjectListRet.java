/*
 * Response for the training-topic list, adding nothing beyond the Result status fields.
 */
package cn.selmemex.onlineexam.entity;

import java.io.Serializable;

/**
 * ClassName: TrainsubjectListRet
 * Description: 培训课题列表---返回
 */
public class TrainsubjectListRet extends Result implements Serializable {

    private static final long serialVersionUID = 1L;
}
