/*
 * Carries the list of QuestionMissionsBean tasks back to the app, together with the Result status
 * fields.
 */
package cn.selmemex.onlineexam.entity;

import java.io.Serializable;
import java.util.List;

/**
 * APP端方法的任务的响应
 */
public class QuestionMissionsAppRet extends Result implements Serializable{
    private static final long serialVersionUID = 1L;
    private List<QuestionMissionsBean> data;

    public List<QuestionMissionsBean> getData() {
        return data;
    }

    public void setData(List<QuestionMissionsBean> data) {
        this.data = data;
    }

    /**
     * Copies the four status fields from the given Result. The mission list is left null for
     * setData to fill.
     */
    public QuestionMissionsAppRet(Result result){
        setCode(result.getCode());
        setSubCode(result.getSubCode());
        setMsg(result.getMsg());
        setMsgDetail(result.getMsgDetail());
    }
}
