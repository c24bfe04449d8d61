/*
 * Response to the question check. It adds no fields to those of Result.
 */
package cn.selmemex.onlineexam.entity;

import java.io.Serializable;

/**
 * ClassName: AskcheckRet
 * Description: 提问检查---返回
 */
public class AskcheckRet extends Result implements Serializable {

    private static final long serialVersionUID = 1L;
}
