/*
 * Wraps a ListbytchuseridBean payload together with the status code and messages from Result.
 */
package cn.selmemex.onlineexam.entity;

import java.io.Serializable;

/**
 * 记分员考试列表返回实体类
 */

public class ListbytchuseridRet extends Result implements Serializable {
    private static final long serialVersionUID = 1L;
    private ListbytchuseridBean data;
    /**
     * Fills only the four status fields from the argument; data stays null, and a null argument
     * throws NullPointerException.
     */
    public ListbytchuseridRet(Result result) {
        setCode(result.getCode());
        setSubCode(result.getSubCode());
        setMsg(result.getMsg());
        setMsgDetail(result.getMsgDetail());
    }

    public ListbytchuseridBean getData() {
        return data;
    }

    public void setData(ListbytchuseridBean data) {
        this.data = data;
    }

}
