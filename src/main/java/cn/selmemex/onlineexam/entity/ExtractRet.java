/*
 * Pairs a list of ExtractEntity items with the status fields of Result.
 */
package cn.selmemex.onlineexam.entity;

import java.io.Serializable;
import java.util.List;

public class ExtractRet extends Result implements Serializable {
    private static final long serialVersionUID = 1L;

    private List<ExtractEntity> data;

    /**
     * No no-arg constructor is declared, so Java code can build this only from an existing Result;
     * data stays null until setData.
     */
    public ExtractRet(Result result) {
        setCode(result.getCode());
        setSubCode(result.getSubCode());
        setMsg(result.getMsg());
        setMsgDetail(result.getMsgDetail());
    }

    public List<ExtractEntity> getData() {
        return data;
    }

    public void setData(List<ExtractEntity> data) {
        this.data = data;
    }

}
