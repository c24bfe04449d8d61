/*
 * Wraps a MyinfoBean in a Result-based response.
 */
package cn.selmemex.onlineexam.entity;

import java.io.Serializable;

/**
 * ClassName: MyinfoRet
 * Description: 获取我的信息和未读消息数量---返回
 */
public class MyinfoRet extends Result implements Serializable {

    private static final long serialVersionUID = 1L;

    private MyinfoBean data;

    /**
     * Copies the four status fields from the given Result. The Result must be non-null, and the
     * data is left unset.
     */
    public MyinfoRet(Result result){
        setCode(result.getCode());
        setSubCode(result.getSubCode());
        setMsg(result.getMsg());
        setMsgDetail(result.getMsgDetail());
    }

    public MyinfoBean getData() {
        return data;
    }

    public void setData(MyinfoBean data) {
        this.data = data;
    }
}
