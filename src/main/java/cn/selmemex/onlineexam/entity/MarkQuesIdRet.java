/*
 * Extends Result with a list of MarkQuesIdsBean entries as its data payload.
 */
package cn.selmemex.onlineexam.entity;

import java.io.Serializable;
import java.util.List;

public class MarkQuesIdRet extends Result implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * Public as well as exposed through getData and setData, so other code can replace it directly
     * without going through the setter.
     */
    public List<MarkQuesIdsBean>             data;

    public List<MarkQuesIdsBean> getData() {
        return data;
    }

    public void setData(List<MarkQuesIdsBean> data) {
        this.data = data;
    }
}
