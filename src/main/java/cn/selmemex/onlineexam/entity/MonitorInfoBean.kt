/*
 * Immutable monitoring descriptor that pairs identifying and status strings with a nested list of
 * MonitorOrgBean records, a list of role strings and five Boolean flags named after monitoring
 * tabs; as a data class it gets value equality and copy.
 */
package cn.selmemex.onlineexam.entity

data class MonitorInfoBean(
    val classOrgList: List<MonitorOrgBean>,
    val course: String,
    val distributeWay: String,
    val grade: String,
    val id: String,
    val name: String,
    val roles: List<String>,
    val runStatus: String,
    val showTabMonitorMarkingClass: Boolean,
    val showTabMonitorMarkingQuestion: Boolean,
    val showTabMonitorMarkingTeacher: Boolean,
    val showTabMonitorOnline: Boolean,
    val showTabMonitorStudentAnswer: Boolean,
    val type: String
)
