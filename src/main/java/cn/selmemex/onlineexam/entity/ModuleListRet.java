/*
 * Response carrying the component list on top of the Result status fields.
 */
package cn.selmemex.onlineexam.entity;

import java.io.Serializable;
import java.util.List;

/**
 * ClassName: ModuleListRet
 * Description: 获取组件列表---返回
 */
public class ModuleListRet extends Result implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Null when never set; the getter returns the stored list.
     */
    private List<ModulelistBean> modulelist;  // 组件列表

    public List<ModulelistBean> getModulelist() {
        return modulelist;
    }

    public void setModulelist(List<ModulelistBean> modulelist) {
        this.modulelist = modulelist;
    }
}
