/*
 * Holds a school's report template settings: a ColumnParamBean for column settings and a
 * three-level map of module switches.
 */
package cn.selmemex.onlineexam.entity;

import java.io.Serializable;
import java.util.Map;

public class ReporttemplateBean implements Serializable{
    private static final long serialVersionUID = 1L;
    private long schoolId;
    private ColumnParamBean columnParams; //指标设置
    /**
     * Reaching one Boolean takes three lookups, as in moduleParams.get(a).get(b).get(c). Any level
     * may return null for a missing key, so each step needs a check.
     */
    private Map<String, Map<String, Map<String, Boolean>>> moduleParams;

    public long getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(long schoolId) {
        this.schoolId = schoolId;
    }

    public ColumnParamBean getColumnParams() {
        return columnParams;
    }

    public void setColumnParams(ColumnParamBean columnParams) {
        this.columnParams = columnParams;
    }

    public Map<String, Map<String, Map<String, Boolean>>> getModuleParams() {
        return moduleParams;
    }

    public void setModuleParams(Map<String, Map<String, Map<String, Boolean>>> moduleParams) {
        this.moduleParams = moduleParams;
    }
}
