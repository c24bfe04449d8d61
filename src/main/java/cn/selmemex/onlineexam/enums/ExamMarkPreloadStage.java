package cn.selmemex.onlineexam.enums;

/**
 * 预加载步骤
 */
public enum ExamMarkPreloadStage {
    /** 未预加载 */
    NONE,
    /** 正在预加载学生信息 */
    PRE_LOADING_INFO,
    /** 预加载学生信息成功 */
    PRE_LOAD_INFO_SUCCESS,
    /** 预加载学生信息失败 */
    PRE_LOAD_INFO_FAIL,
    /** 正在预加载图片 */
    PRE_LOADING_PIC,
    /** 预加载图片成功 */
    PRE_LOAD_PIC_SUCCESS,
    /** 预加载图片失败 */
    PRE_LOAD_PIC_FAIL
}
