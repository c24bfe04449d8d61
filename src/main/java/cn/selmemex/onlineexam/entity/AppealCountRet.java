/*
 * Result that carries the number of unhandled appeals in data.
 */
package cn.selmemex.onlineexam.entity;

import java.io.Serializable;

/**
 * ClassName: AppealCountRet
 * Description: 未处理申诉条数---返回
 */
public class AppealCountRet extends Result implements Serializable {

    private static final long serialVersionUID = 1L;

    private int data;  // 未处理申诉条数

    /**
     * Copies the four status fields from an existing Result. data is not set here and stays 0
     * until setData is called.
     */
    public AppealCountRet(Result result) {
        setCode(result.getCode());
        setSubCode(result.getSubCode());
        setMsg(result.getMsg());
        setMsgDetail(result.getMsgDetail());
    }

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }
}
