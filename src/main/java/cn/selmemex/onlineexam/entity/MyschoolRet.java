/*
 * Wraps a list of MyschoolBean entries in a Result-based response.
 */
package cn.selmemex.onlineexam.entity;

import java.io.Serializable;
import java.util.List;

/**
 * ClassName: MyschoolRet
 * Description: 获取我的学校---返回
 */
public class MyschoolRet extends Result implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Null until setData is called. An empty list and an unset value are different cases.
     */
    private List<MyschoolBean> data;

    /**
     * Copies code, sub-code, message and message detail from the given Result.
     */
    public MyschoolRet(Result result){
        setCode(result.getCode());
        setSubCode(result.getSubCode());
        setMsg(result.getMsg());
        setMsgDetail(result.getMsgDetail());
    }

    public List<MyschoolBean> getData() {
        return data;
    }

    public void setData(List<MyschoolBean> data) {
        this.data = data;
    }
}
