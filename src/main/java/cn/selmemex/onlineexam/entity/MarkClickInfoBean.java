/*
 * Describes one click made while marking: where it came from, a cut sequence number and a list of
 * marked sections. Gson annotations pin the JSON key for each field.
 */
package cn.selmemex.onlineexam.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MarkClickInfoBean implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * from : questionList
     * cutSeq : 2
     * sections : [{"segmentSeq":"1","imageSeq":"3","area":"1,2,3,4,5"},{"segmentSeq":"2","imageSeq":"3","area":"1,2,3,4,5"}]
     */
    @SerializedName("from")
    private String from;   //圈评的地方(questionList,answerList)
    @SerializedName("cutSeq")
    private Integer cutSeq;
    /**
     * In the sample above, each section carries segmentSeq, imageSeq and area as strings, with
     * area a comma-separated list.
     */
    @SerializedName("sections")
    private List<MarkSectionInfoBean> sections;

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public Integer getCutSeq() {
        return cutSeq;
    }

    public void setCutSeq(Integer cutSeq) {
        this.cutSeq = cutSeq;
    }

    public List<MarkSectionInfoBean> getSections() {
        return sections;
    }

    public void setSections(List<MarkSectionInfoBean> sections) {
        this.sections = sections;
    }
}
