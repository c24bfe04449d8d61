/*
 * Serializable data-dictionary entry, such as a grade, course, exam type or teacher role, filled
 * through its six-argument constructor and ordered by seq so lists of entries sort by natural
 * order. Only seq takes part in the comparison, so two entries with different codes but the same
 * seq compare as equal. There is no no-argument constructor.
 */
package cn.selmemex.onlineexam.entity;

import java.io.Serializable;

/**
 * 数据字典项(年级、科目、考试类型、教师角色), 按 seq 排序
 */
public class DictionaryListbytypeBean implements Serializable, Comparable<DictionaryListbytypeBean> {

    private static final long serialVersionUID = 1L;

    private String dictType;  // 字典类型
    private String dictCode;  // 编码
    private String dictValue;  // 名称
    private String classify;  // 分类(年级: 年级编码首字母)
    private String remark;  // 备注
    private int seq;  // 排序

    /**
     * Assigns every field exactly as given; null strings are stored unchanged.
     */
    public DictionaryListbytypeBean(String dictType, String dictCode, String dictValue, String classify, String remark, int seq) {
        this.dictType = dictType;
        this.dictCode = dictCode;
        this.dictValue = dictValue;
        this.classify = classify;
        this.remark = remark;
        this.seq = seq;
    }

    public String getDictType() {
        return dictType;
    }

    public void setDictType(String dictType) {
        this.dictType = dictType;
    }

    public String getDictCode() {
        return dictCode;
    }

    public void setDictCode(String dictCode) {
        this.dictCode = dictCode;
    }

    public String getDictValue() {
        return dictValue;
    }

    public void setDictValue(String dictValue) {
        this.dictValue = dictValue;
    }

    public String getClassify() {
        return classify;
    }

    public void setClassify(String classify) {
        this.classify = classify;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getSeq() {
        return seq;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    @Override
    public int compareTo(DictionaryListbytypeBean o) {
        // Gives a negative value when this seq is smaller, e.g. seq 2 against 5 puts this entry
        // first; Integer.compare avoids the overflow that subtracting seq values could cause.
        return Integer.compare(seq, o.seq);
    }
}
