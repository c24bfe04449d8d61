/*
 * Pairs the status fields inherited from Result with a list of AnswerEntity objects, which the
 * getter returns by reference.
 */
package cn.selmemex.onlineexam.entity;

import java.io.Serializable;
import java.util.List;

public class AnswerRet extends Result implements Serializable{
    private static final long serialVersionUID = 1L;

    private List<AnswerEntity> data;

    public List<AnswerEntity> getData() {
        return data;
    }

    public void setData(List<AnswerEntity> data) {
        this.data = data;
    }
}
