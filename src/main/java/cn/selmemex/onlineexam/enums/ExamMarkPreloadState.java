package cn.selmemex.onlineexam.enums;

/**
 * 预加载状态(为哪一种切换做的预加载)
 */
public enum ExamMarkPreloadState {
    /** 无 */
    NONE,
    /** 题目初始化 */
    QUEST_INIT,
    /** 更新当前学生 */
    STU_CUR_UPDATE,
    /** 第一个学生 */
    STU_FIRST,
    /** 上一个学生 */
    STU_PRE,
    /** 下一个学生 */
    STU_NEXT,
    /** 选择学生 */
    STU_SEL,
    /** 返回未批阅学生 */
    STU_BACK_UNMARK,
    /** 最后一个学生的下一个 */
    STU_LAST_TO_NEXT
}
