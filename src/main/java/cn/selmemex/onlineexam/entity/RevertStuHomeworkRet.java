/*
 * Response that adds a list of RevertStuHomeworkBean, read from the JSON key "data", to the
 * inherited status fields.
 */
package cn.selmemex.onlineexam.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * @describe 恢复学生作业
 */
public class RevertStuHomeworkRet extends Result implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("data")
    private List<RevertStuHomeworkBean> data;

    /**
     * Copies code, subCode, msg and msgDetail from another Result, but not versioninfo. data stays
     * null until setData is called.
     */
    public RevertStuHomeworkRet(Result result) {
        this.setCode(result.getCode());
        this.setSubCode(result.getSubCode());
        this.setMsg(result.getMsg());
        this.setMsgDetail(result.getMsgDetail());
    }

    public List<RevertStuHomeworkBean> getData() {
        return data;
    }

    public void setData(List<RevertStuHomeworkBean> data) {
        this.data = data;
    }

}
