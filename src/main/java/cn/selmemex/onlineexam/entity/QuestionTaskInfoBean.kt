/*
 * Immutable marking-task summary: task, mission, marked and unmarked counts, a double-marking flag
 * and teacher ids.
 */
package cn.selmemex.onlineexam.entity

data class QuestionTaskInfoBean(
    val doubleMarking: Boolean,
    val markedCount: Int,
    val markingTeacherIds: List<String>,
    val missionCount: Int,
    val settingDetailId: Int,
    val taskCount: Int,
    val unMarkedCount: Int
)
