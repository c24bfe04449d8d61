/*
 * Has no payload of its own: it only repeats the status code and messages of a Result, which the
 * constructor copies in.
 */
package cn.selmemex.onlineexam.entity;

import java.io.Serializable;

/**
 * 异常口试上传接口返回实体类
 */

public class ExceptionQuestionSubmitRet extends Result implements Serializable {
    private static final long serialVersionUID = 1L;

    public ExceptionQuestionSubmitRet(Result result) {
        setCode(result.getCode());
        setSubCode(result.getSubCode());
        setMsg(result.getMsg());
        setMsgDetail(result.getMsgDetail());
    }
}
