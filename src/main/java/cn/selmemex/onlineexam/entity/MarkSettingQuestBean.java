/*
 * Stores one user's marking settings for a single question: merge mode, scoring mode, per-item
 * score values, chosen scores, score positions, page count, batch default, orientation and the
 * plus and minus score-point lists. Two constructors set every setting at once; one identifies the
 * question by homework id and sequence number, the other by a question id string. The owning user
 * id is read from App.user while the object is built, so App.user must be non-null at that moment
 * or a NullPointerException is thrown. The maps are kept by reference, so changes made later in
 * the caller's maps show up here and the reverse.
 */
package cn.selmemex.onlineexam.entity;

import cn.selmemex.onlineexam.application.App;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Java serialization writes all the maps and their ScorePositionBean values, so ScorePositionBean
 * and every map implementation passed in must be serializable.
 */
public class MarkSettingQuestBean implements Serializable {
    private static final long serialVersionUID             = 1L;
    private              long homeworkId;   //批阅易 作业ID
    private int    questionSeq;                    //批阅易 题目序号
    private String questionId;
    /**
     * Both constructors assign autoCommit, curPicMergeType, curScoreType, selPageNum,
     * batchDefaultScoreType, scorePointType and all seven maps, so the initial values written on
     * these declarations are always replaced by the constructor arguments.
     */
    private boolean                    autoCommit         = false;
    private int     curPicMergeType    = 2;
    private Map<Integer, Float>        selScoreUnitMap    = new HashMap<>();    //小题分值
    private Map<Integer, List<Float>>  selectScoreMap     = new HashMap<>();    //打分(划分数字区域直接打分/勾选框多选打分)
    /**
     * -1 matches none of the three listed modes; since both constructors overwrite it, callers
     * only see -1 when they pass it in themselves.
     */
    private int                        curScoreType       = -1;       //0 划分数字区域直接打分 1 选择x题 2 勾选框多选打分
    private Map<Integer, ScorePositionBean> scorePositionBeanMap = new HashMap<>();
    private int                             selPageNum         = 8;
    private int  batchDefaultScoreType = 1;
    /**
     * Evaluated as a field initializer, before either constructor body runs; neither constructor
     * assigns it, so only setUserId can change it afterwards.
     */
    private long userId                = App.user.getId();
    private int  screenOrientation;

    private int scorePointType = 1;           //给分点分类(+/-/0分)

    /**
     * The all maps and select maps come in plus and minus pairs, each keyed by an Integer and
     * holding a list of Float values. Nothing here keeps a select map consistent with its matching
     * all map.
     */
    private Map<Integer, List<Float>> allScorePointPlusMap = new HashMap<>();
    private Map<Integer, List<Float>> allScorePointMinusMap = new HashMap<>();
    private Map<Integer, List<Float>> selectScorePointPlusMap = new HashMap<>();
    private Map<Integer, List<Float>> selectScorePointMinusMap = new HashMap<>();

    /**
     * Builds settings for a question identified by homework id and question sequence; questionId
     * is left null. Each map argument replaces the matching default HashMap, so passing null
     * leaves that field null and a later getter returns null.
     */
    public MarkSettingQuestBean(long homeworkId, int questionSeq, boolean autoCommit,
                                int curPicMergeType, int curScoreType, Map<Integer, Float> selScoreUnitMap,
                                Map<Integer, List<Float>> selectScoreMap,
                                Map<Integer, ScorePositionBean> scorePositionBeanMap, int
                                        selPageNum, int batchDefaultScoreType, int screenOrientation,int scorePointType,
                                Map<Integer, List<Float>> allScorePointPlusMap,
                                Map<Integer, List<Float>> allScorePointMinusMap,
                                Map<Integer, List<Float>> selectScorePointPlusMap,
                                Map<Integer, List<Float>> selectScorePointMinusMap) {
        this.homeworkId = homeworkId;
        this.questionSeq = questionSeq;
        this.autoCommit = autoCommit;
        this.curPicMergeType = curPicMergeType;
        this.curScoreType = curScoreType;
        this.selScoreUnitMap = selScoreUnitMap;
        this.selectScoreMap = selectScoreMap;
        this.scorePositionBeanMap = scorePositionBeanMap;
        this.selPageNum = selPageNum;
        this.batchDefaultScoreType = batchDefaultScoreType;
        this.screenOrientation = screenOrientation;
        this.scorePointType = scorePointType;
        this.allScorePointPlusMap = allScorePointPlusMap;
        this.allScorePointMinusMap = allScorePointMinusMap;
        this.selectScorePointPlusMap = selectScorePointPlusMap;
        this.selectScorePointMinusMap = selectScorePointMinusMap;
    }

    /**
     * Builds settings for a question identified by its string id; homeworkId and questionSeq stay
     * 0. The remaining arguments are stored exactly as in the homework-based constructor, maps
     * included by reference.
     */
    public MarkSettingQuestBean(String questionId,boolean autoCommit,
                                int curPicMergeType, int curScoreType, Map<Integer, Float> selScoreUnitMap,
                                Map<Integer, List<Float>> selectScoreMap,
                                Map<Integer, ScorePositionBean> scorePositionBeanMap, int
                                        selPageNum, int batchDefaultScoreType, int screenOrientation,int
                                        scorePointType, Map<Integer, List<Float>> allScorePointPlusMap,
                                Map<Integer, List<Float>> allScorePointMinusMap,
                                Map<Integer, List<Float>> selectScorePointPlusMap,
                                Map<Integer, List<Float>> selectScorePointMinusMap) {
        this.questionId = questionId;
        this.autoCommit = autoCommit;
        this.curPicMergeType = curPicMergeType;
        this.curScoreType = curScoreType;
        this.selScoreUnitMap = selScoreUnitMap;
        this.selectScoreMap = selectScoreMap;
        this.scorePositionBeanMap = scorePositionBeanMap;
        this.selPageNum = selPageNum;
        this.batchDefaultScoreType = batchDefaultScoreType;
        this.screenOrientation = screenOrientation;
        this.scorePointType = scorePointType;
        this.allScorePointPlusMap = allScorePointPlusMap;
        this.allScorePointMinusMap = allScorePointMinusMap;
        this.selectScorePointPlusMap = selectScorePointPlusMap;
        this.selectScorePointMinusMap = selectScorePointMinusMap;
    }

    public long getUserId() {
        return userId;
    }
    /**
     * Replaces the id captured from App.user at construction; nothing else in the class reads or
     * checks it.
     */
    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public boolean isAutoCommit() {
        return autoCommit;
    }

    public void setAutoCommit(boolean autoCommit) {
        this.autoCommit = autoCommit;
    }

    public int getCurPicMergeType() {
        return curPicMergeType;
    }

    public void setCurPicMergeType(int curPicMergeType) {
        this.curPicMergeType = curPicMergeType;
    }

    /**
     * Returns the stored map itself, not a copy; the same holds for every map getter below, so a
     * caller's edits change this object's settings directly.
     */
    public Map<Integer, Float> getSelScoreUnitMap() {
        return selScoreUnitMap;
    }

    public void setSelScoreUnitMap(Map<Integer, Float> selScoreUnitMap) {
        this.selScoreUnitMap = selScoreUnitMap;
    }

    public Map<Integer, List<Float>> getSelectScoreMap() {
        return selectScoreMap;
    }

    public void setSelectScoreMap(Map<Integer, List<Float>> selectScoreMap) {
        this.selectScoreMap = selectScoreMap;
    }

    public int getCurScoreType() {
        return curScoreType;
    }

    public void setCurScoreType(int curScoreType) {
        this.curScoreType = curScoreType;
    }

    public Map<Integer, ScorePositionBean> getScorePositionBeanMap() {
        return scorePositionBeanMap;
    }

    public void setScorePositionBeanMap(Map<Integer, ScorePositionBean> scorePositionBeanMap) {
        this.scorePositionBeanMap = scorePositionBeanMap;
    }

    public int getSelPageNum() {
        return selPageNum;
    }

    public void setSelPageNum(int selPageNum) {
        this.selPageNum = selPageNum;
    }

    public int getBatchDefaultScoreType() {
        return batchDefaultScoreType;
    }

    public void setBatchDefaultScoreType(int batchDefaultScoreType) {
        this.batchDefaultScoreType = batchDefaultScoreType;
    }

    public int getScreenOrientation() {
        return screenOrientation;
    }

    public void setScreenOrientation(int screenOrientation) {
        this.screenOrientation = screenOrientation;
    }

    public int getScorePointType() {
        return scorePointType;
    }

    public void setScorePointType(int scorePointType) {
        this.scorePointType = scorePointType;
    }

    public Map<Integer, List<Float>> getSelectScorePointPlusMap() {
        return selectScorePointPlusMap;
    }

    public void setSelectScorePointPlusMap(Map<Integer, List<Float>> selectScorePointPlusMap) {
        this.selectScorePointPlusMap = selectScorePointPlusMap;
    }

    public Map<Integer, List<Float>> getAllScorePointPlusMap() {
        return allScorePointPlusMap;
    }

    public void setAllScorePointPlusMap(Map<Integer, List<Float>> allScorePointPlusMap) {
        this.allScorePointPlusMap = allScorePointPlusMap;
    }

    public Map<Integer, List<Float>> getSelectScorePointMinusMap() {
        return selectScorePointMinusMap;
    }

    public void setSelectScorePointMinusMap(Map<Integer, List<Float>> selectScorePointMinusMap) {
        this.selectScorePointMinusMap = selectScorePointMinusMap;
    }

    public Map<Integer, List<Float>> getAllScorePointMinusMap() {
        return allScorePointMinusMap;
    }

    public void setAllScorePointMinusMap(Map<Integer, List<Float>> allScorePointMinusMap) {
        this.allScorePointMinusMap = allScorePointMinusMap;
    }

    /**
     * Reads 0 for objects built with the questionId constructor, since only the other constructor
     * assigns it; questionSeq behaves the same way.
     */
    public long getHomeworkId() {
        return homeworkId;
    }

    public void setHomeworkId(long homeworkId) {
        this.homeworkId = homeworkId;
    }

    public int getQuestionSeq() {
        return questionSeq;
    }

    public void setQuestionSeq(int questionSeq) {
        this.questionSeq = questionSeq;
    }
}
