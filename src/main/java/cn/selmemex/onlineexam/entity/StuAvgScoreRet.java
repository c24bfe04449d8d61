/*
 * Response carrying the objective-question average score as a string on top of the Result status
 * fields.
 */
package cn.selmemex.onlineexam.entity;

import java.io.Serializable;

/**
 * ClassName: StuAvgScoreRet
 * Description: 客观题均分---返回
 */
public class StuAvgScoreRet extends Result implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * A String, so it needs parsing before use in arithmetic.
     */
    private String data;  // 客观题均分

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
