/*
 * Adds a list of QuestionInfoBean entries to the Result status fields and is built from an
 * existing Result whose status it copies.
 */
package cn.selmemex.onlineexam.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 分页查询的响应对象
 */
public class QuestionInfoRet extends Result implements Serializable {
    private static final long serialVersionUID = 1L;
    private List<QuestionInfoBean> data;

    public List<QuestionInfoBean> getData() {
        return data;
    }

    public void setData(List<QuestionInfoBean> data) {
        this.data = data;
    }

    /**
     * This is the only constructor, so every instance starts from a Result. data stays null until
     * setData is called.
     */
    public QuestionInfoRet(Result result){
        setCode(result.getCode());
        setSubCode(result.getSubCode());
        setMsg(result.getMsg());
        setMsgDetail(result.getMsgDetail());
    }
}
