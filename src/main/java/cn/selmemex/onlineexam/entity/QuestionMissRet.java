/*
 * Adds a list of QuestionMissBean entries to the Result status fields. Only the implicit no-arg
 * constructor exists, so data starts null.
 */
package cn.selmemex.onlineexam.entity;

import java.io.Serializable;
import java.util.List;

public class QuestionMissRet extends Result implements Serializable{
    private static final long serialVersionUID = 1L;
    private List<QuestionMissBean> data;

    public List<QuestionMissBean> getData() {
        return data;
    }

    public void setData(List<QuestionMissBean> data) {
        this.data = data;
    }
}
