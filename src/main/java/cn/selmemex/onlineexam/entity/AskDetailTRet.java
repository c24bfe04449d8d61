/*
 * Result subtype carrying one AskinfolistBean under askinfo, the same bean type AsklistTRet
 * returns as a list.
 */
package cn.selmemex.onlineexam.entity;

import java.io.Serializable;

public class AskDetailTRet extends Result implements Serializable {
    private static final long serialVersionUID = 1L;

    private AskinfolistBean askinfo;

    public AskinfolistBean getAskinfo() {
        return askinfo;
    }

    public void setAskinfo(AskinfolistBean askinfo) {
        this.askinfo = askinfo;
    }
}
