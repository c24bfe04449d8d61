/*
 * Carries a HomeworkListBean under the key data, together with the inherited Result status fields.
 */
package cn.selmemex.onlineexam.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 作业列表返回实体类
 */

public class HomeworkListRet extends Result implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 详情
     */
    @SerializedName("data")
    private HomeworkListBean data;

    /**
     * Builds the response from an existing Result's code, subCode, msg and msgDetail; the payload
     * is filled later with setData.
     */
    public HomeworkListRet(Result result) {
        setCode(result.getCode());
        setSubCode(result.getSubCode());
        setMsg(result.getMsg());
        setMsgDetail(result.getMsgDetail());
    }

    public HomeworkListBean getData() {
        return data;
    }

    public void setData(HomeworkListBean data) {
        this.data = data;
    }
}
