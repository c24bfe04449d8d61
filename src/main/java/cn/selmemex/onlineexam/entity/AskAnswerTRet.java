/*
 * Result subtype that adds a single int answerid, which reads 0 until setAnswerid is called.
 */
package cn.selmemex.onlineexam.entity;

import java.io.Serializable;

public class AskAnswerTRet extends Result implements Serializable {
    private static final long serialVersionUID = 1L;

    private int answerid;

    public int getAnswerid() {
        return answerid;
    }

    public void setAnswerid(int answerid) {
        this.answerid = answerid;
    }
}
