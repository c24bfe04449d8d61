/*
 * Holds the current user's arbitration workload: two totals and a list of question missions. Gson
 * field annotations fix the JSON key names.
 */
package cn.selmemex.onlineexam.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * ClassName: MyArbitrationMissionsBean
 * Description: 我的仲裁题目
 */
public class MyArbitrationMissionsBean implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Each SerializedName value equals its field name, which keeps the JSON key fixed if the Java
     * field is ever renamed.
     */
    @SerializedName("totalMissionCount")
    private Integer totalMissionCount;//分配的题目总数

    @SerializedName("totalStudentCount")
    private Integer totalStudentCount;//待我仲裁的人数

    @SerializedName("myMissions")
    private List<QuestionMissionsBean> myMissions;//我的仲裁题目列表

    public Integer getTotalMissionCount() {
        return totalMissionCount;
    }

    public void setTotalMissionCount(Integer totalMissionCount) {
        this.totalMissionCount = totalMissionCount;
    }

    public Integer getTotalStudentCount() {
        return totalStudentCount;
    }

    public void setTotalStudentCount(Integer totalStudentCount) {
        this.totalStudentCount = totalStudentCount;
    }

    public List<QuestionMissionsBean> getMyMissions() {
        return myMissions;
    }

    public void setMyMissions(List<QuestionMissionsBean> myMissions) {
        this.myMissions = myMissions;
    }
}
