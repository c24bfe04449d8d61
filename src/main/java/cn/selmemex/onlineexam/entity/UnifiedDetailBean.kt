package cn.selmemex.onlineexam.entity

// 统评任务明细 题集
data class UnifiedDetailBean (
    val endTime: String,
    val homeworkName: String,
    val questionSections: List<QuestionSectionX>
)
