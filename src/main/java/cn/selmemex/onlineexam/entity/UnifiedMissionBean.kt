package cn.selmemex.onlineexam.entity

// 统评任务列表包含总的要评阅的 统评 数量
data class UnifiedMissionBean(
    val myMissions: List<MyMission>,
    val totalMissionCount: Int
)
