/*
 * Reply for the exam-analysis list. It holds Result's status fields plus a DataBean with a total
 * count and a list of AnalysislistDataTchBean entries.
 */
package cn.selmemex.onlineexam.event;

import cn.selmemex.onlineexam.entity.Result;

import java.io.Serializable;
import java.util.List;

/**
 * ClassName: AnalysislistTchRet
 * Description: 学情分析考试列表---返回
 */
public class AnalysislistTchRet extends Result implements Serializable {

    private static final long serialVersionUID = 1L;

    private DataBean data;

    /**
     * Copies code, sub-code, message and message detail from an existing Result and leaves data
     * null until setData. This is the only constructor, and a null argument throws
     * NullPointerException at the first getter call.
     */
    public AnalysislistTchRet(Result result) {
        setCode(result.getCode());
        setSubCode(result.getSubCode());
        setMsg(result.getMsg());
        setMsgDetail(result.getMsgDetail());
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private static final long serialVersionUID = 1L;

        /**
         * Stored apart from dataList, so it can differ from dataList.size(); nothing here ties the
         * two together.
         */
        private int totalCount;  // 总条数
        private List<AnalysislistDataTchBean> dataList;

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public List<AnalysislistDataTchBean> getDataList() {
            return dataList;
        }

        public void setDataList(List<AnalysislistDataTchBean> dataList) {
            this.dataList = dataList;
        }
    }
}
