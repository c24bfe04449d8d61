/*
 * Extends Result with a single int count; as a primitive it reads 0 both when the count is zero
 * and when it was never set.
 */
package cn.selmemex.onlineexam.entity;

import java.io.Serializable;

public class GetunfinishedmissioncountRet extends Result implements Serializable {
    private int unfinishedmissioncount;

    public int getUnfinishedmissioncount() {
        return unfinishedmissioncount;
    }

    public void setUnfinishedmissioncount(int unfinishedmissioncount) {
        this.unfinishedmissioncount = unfinishedmissioncount;
    }
}
