/*
 * Event that gives its receiver one MissionVideoinfoRet video-play info bean through a getter.
 */
package cn.selmemex.onlineexam.event;

import cn.selmemex.onlineexam.entity.MissionVideoinfoRet;

/**
 * 考试锁定状态变化事件
 */
public class ExamLockEvent {

    private MissionVideoinfoRet.TrainsubjectmissionvideoplayinfoBean trainsubjectmissionvideoplayinfoBean;

    public MissionVideoinfoRet.TrainsubjectmissionvideoplayinfoBean getTrainsubjectmissionvideoplayinfoBean() {
        return trainsubjectmissionvideoplayinfoBean;
    }
}
