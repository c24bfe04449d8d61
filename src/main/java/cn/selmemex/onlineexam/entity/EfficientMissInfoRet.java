/*
 * Response for fetching marking tasks in the efficient unified-marking flow, adding a task list
 * and a client-set student index to the Result status fields.
 */
package cn.selmemex.onlineexam.entity;

import java.io.Serializable;
import java.util.List;

/**
 * ClassName: EfficientMissInfoRet
 * Description: 统一阅卷高效获取批阅任务---返回
 */
public class EfficientMissInfoRet extends Result implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<HomeMissIdBean> data;  // 批阅任务列表
    /**
     * Not filled from the response; the client sets it to track the current student position, and
     * it is 0 until set.
     */
    private int index;  // 学生序号(本地设置)

    public List<HomeMissIdBean> getData() {
        return data;
    }

    public void setData(List<HomeMissIdBean> data) {
        this.data = data;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
