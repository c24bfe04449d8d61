/*
 * Response type carrying one complaint record, holding comment text, an image URL list,
 * answer-and-marking info and marking-subject info. The record can be turned into the mission-info
 * shape used by ExamSubjectmissioninfoRet. The static toMissionInfo reads only the marking-subject
 * part, so the comment, images and answer info are dropped in that conversion.
 */
package cn.selmemex.onlineexam.entity;

import java.io.Serializable;
import java.util.List;

public class AppealMarkingdetailRet extends Result implements Serializable{
    private StuuserexamcomplaininfoBean stuuserexamcomplaininfo;

    public StuuserexamcomplaininfoBean getStuuserexamcomplaininfo() {
        return stuuserexamcomplaininfo;
    }

    public void setStuuserexamcomplaininfo(StuuserexamcomplaininfoBean stuuserexamcomplaininfo) {
        this.stuuserexamcomplaininfo = stuuserexamcomplaininfo;
    }

    /**
     * Returns null when the response or its complaint record is null; otherwise it builds a fresh
     * MissioninfoBean whose only field set here is markingsubjectinfo, taken from the complaint
     * record.
     */
    public static ExamSubjectmissioninfoRet.MissioninfoBean toMissionInfo(AppealMarkingdetailRet appealMarkingdetailRet){
        if(appealMarkingdetailRet==null || appealMarkingdetailRet.getStuuserexamcomplaininfo() == null)
            return null;
        ExamSubjectmissioninfoRet.MissioninfoBean missioninfo = new ExamSubjectmissioninfoRet.MissioninfoBean();
        missioninfo.setMarkingsubjectinfo(appealMarkingdetailRet.getStuuserexamcomplaininfo().getMarkingsubjectinfo());
        return missioninfo;
    }

    /**
     * Static nested holder for the complaint payload; it implements no interface and has only
     * accessor pairs.
     */
    public static class StuuserexamcomplaininfoBean {

        private AnswerandmarkinginfoBean answerandmarkinginfo;
        private String complaincomm;
        private MarkingsubjectinfoBean markingsubjectinfo;
        private List<String> complainimgurllist;

        public AnswerandmarkinginfoBean getAnswerandmarkinginfo() {
            return answerandmarkinginfo;
        }

        public void setAnswerandmarkinginfo(AnswerandmarkinginfoBean answerandmarkinginfo) {
            this.answerandmarkinginfo = answerandmarkinginfo;
        }

        public String getComplaincomm() {
            return complaincomm;
        }

        public void setComplaincomm(String complaincomm) {
            this.complaincomm = complaincomm;
        }

        public MarkingsubjectinfoBean getMarkingsubjectinfo() {
            return markingsubjectinfo;
        }

        public void setMarkingsubjectinfo(MarkingsubjectinfoBean markingsubjectinfo) {
            this.markingsubjectinfo = markingsubjectinfo;
        }

        public List<String> getComplainimgurllist() {
            return complainimgurllist;
        }

        public void setComplainimgurllist(List<String> complainimgurllist) {
            this.complainimgurllist = complainimgurllist;
        }

    }

}
