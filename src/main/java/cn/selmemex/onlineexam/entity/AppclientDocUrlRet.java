/*
 * Wraps a list of AppclientDocUrlBean items with the status fields of a Result, and leaves data
 * null until setData is called.
 */
package cn.selmemex.onlineexam.entity;

import java.io.Serializable;
import java.util.List;

public class AppclientDocUrlRet extends Result implements Serializable {
    private static final long serialVersionUID = 1L;
    private List<AppclientDocUrlBean> data;

    /**
     * Only these four fields are copied; a null argument fails at the first getter call.
     */
    public AppclientDocUrlRet(Result result) {
        this.setCode(result.getCode());
        this.setSubCode(result.getSubCode());
        this.setMsg(result.getMsg());
        this.setMsgDetail(result.getMsgDetail());
    }

    public List<AppclientDocUrlBean> getData() {
        return data;
    }

    public void setData(List<AppclientDocUrlBean> data) {
        this.data = data;
    }
}
