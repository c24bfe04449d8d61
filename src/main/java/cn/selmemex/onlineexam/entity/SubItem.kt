/*
 * A named item with its marked and unmarked counts as strings; only key can be reassigned.
 */
package cn.selmemex.onlineexam.entity

data class SubItem(var key: String, val markedCount: String, val name: String, val unMarkedCount: String)
