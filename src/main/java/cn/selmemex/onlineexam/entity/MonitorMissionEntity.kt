/*
 * Immutable entry pairing an Int key and string counts with a nested SubItem list.
 */
package cn.selmemex.onlineexam.entity

data class MonitorMissionEntity(
    val key: Int,
    val markedCount: String,
    val name: String,
    val subItems: List<SubItem>,
    val unMarkedCount: String
)
