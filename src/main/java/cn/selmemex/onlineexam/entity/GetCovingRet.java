/*
 * Extends Result with a list of CovingInfo entries; unlike its sibling response types it declares
 * no constructor, so it keeps the implicit no-arg one.
 */
package cn.selmemex.onlineexam.entity;

import java.io.Serializable;
import java.util.List;

public class GetCovingRet extends Result implements Serializable {
    private static final long serialVersionUID = 1L;
    private List<CovingInfo> imginfolist;
    public List<CovingInfo> getImginfolist() {
        return imginfolist;
    }

    public void setImginfolist(List<CovingInfo> imginfolist) {
        this.imginfolist = imginfolist;
    }
}
