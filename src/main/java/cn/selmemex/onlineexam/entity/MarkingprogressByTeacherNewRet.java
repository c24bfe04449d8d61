/*
 * Wraps a list of per-teacher marking-progress rows in a Result-based response.
 */
package cn.selmemex.onlineexam.entity;

import java.io.Serializable;
import java.util.List;

/**
 * ClassName: MarkingprogressByTeacherNewRet
 * Description: 阅卷老师批阅进度-返回
 */
public class MarkingprogressByTeacherNewRet extends Result implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Stays null until setData is called. Callers should check for null before iterating.
     */
    private List<MarkingprogressByTeacherNewBean> data;

    /**
     * Copies code, sub-code, message and message detail from the given Result. The data list is
     * left unset.
     */
    public MarkingprogressByTeacherNewRet(Result result){
        setCode(result.getCode());
        setSubCode(result.getSubCode());
        setMsg(result.getMsg());
        setMsgDetail(result.getMsgDetail());
    }

    public List<MarkingprogressByTeacherNewBean> getData() {
        return data;
    }

    public void setData(List<MarkingprogressByTeacherNewBean> data) {
        this.data = data;
    }
}
