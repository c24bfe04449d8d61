/*
 * Wraps a MyArbitrationMissionsBean in a Result-based response, with a Gson key pinned to "data".
 */
package cn.selmemex.onlineexam.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * ClassName: MyArbitrationMissionsRet
 * Description: 获取我的仲裁题目---返回
 */
public class MyArbitrationMissionsRet extends Result implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("data")
    private MyArbitrationMissionsBean data;

    /**
     * Copies code, sub-code, message and message detail from the given Result. The data stays null
     * until setData is called.
     */
    public MyArbitrationMissionsRet(Result result){
        setCode(result.getCode());
        setSubCode(result.getSubCode());
        setMsg(result.getMsg());
        setMsgDetail(result.getMsgDetail());
    }

    public MyArbitrationMissionsBean getData() {
        return data;
    }

    public void setData(MyArbitrationMissionsBean data) {
        this.data = data;
    }
}
