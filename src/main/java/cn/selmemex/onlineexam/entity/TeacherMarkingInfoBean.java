/*
 * A prior marker's name and per-item scores, as shown during arbitration.
 */
package cn.selmemex.onlineexam.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 仲裁时原批阅老师的给分
 */
public class TeacherMarkingInfoBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private String teacherName;  // 老师姓名
    /**
     * Boxed Float elements, one per item; a null element throws when unboxed, and the getter
     * returns the stored list.
     */
    private List<Float> itemScores;  // 各空得分

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public List<Float> getItemScores() {
        return itemScores;
    }

    public void setItemScores(List<Float> itemScores) {
        this.itemScores = itemScores;
    }
}
