/*
 * Wraps one teacher's arbitration-progress bean in a Result-based response.
 */
package cn.selmemex.onlineexam.entity;

import java.io.Serializable;

/**
 * ClassName: MarkingprogressByTeacherArbitrationRet
 * Description: 阅卷老师仲裁进度---返回
 */
public class MarkingprogressByTeacherArbitrationRet extends Result implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Stays null until setData is called, even when the copied status reports success.
     */
    private MarkingprogressByTeacherArbitrationBean data;

    /**
     * Copies the four status fields from the given Result. The argument must be non-null, because
     * every getter is called on it.
     */
    public MarkingprogressByTeacherArbitrationRet(Result result){
        setCode(result.getCode());
        setSubCode(result.getSubCode());
        setMsg(result.getMsg());
        setMsgDetail(result.getMsgDetail());
    }

    public MarkingprogressByTeacherArbitrationBean getData() {
        return data;
    }

    public void setData(MarkingprogressByTeacherArbitrationBean data) {
        this.data = data;
    }
}
