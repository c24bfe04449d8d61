/*
 * Result subclass whose payload is a list of CorrectClassBean entries; it has no copying
 * constructor, so status fields arrive only through the inherited setters.
 */
package cn.selmemex.onlineexam.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 根据班主任的排班及班级-老师(未改卷无工作量)对应的工作量详情查看班级批阅详情
 */
public class CorrectClassRet extends Result implements Serializable {
    private static final long serialVersionUID = 1L;
    private List<CorrectClassBean> data;

    public List<CorrectClassBean> getData() {
        return data;
    }

    public void setData(List<CorrectClassBean> data) {
        this.data = data;
    }
}
