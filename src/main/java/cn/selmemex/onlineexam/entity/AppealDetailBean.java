/*
 * Serializable detail view of one appealed question: the student's answer and its correctness, the
 * scores, the expected answers, and image links for the student's work and the teacher's marking.
 * It can describe a tree, since questionAppealDetails holds further instances of this same class
 * and appealItems holds per-blank AppealDetailItemsBean entries. All state sits in private fields
 * behind plain accessors with no validation. Any consistency between fields, such as among the
 * scores or between itemCount and list sizes, is up to whoever fills the bean.
 */
package cn.selmemex.onlineexam.entity;

import java.io.Serializable;
import java.util.List;

public class AppealDetailBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private long id;                            //申诉id
    private long stuQuestionId;                 //学生作答记录id
    private long exampaperId;                   //试卷id
    private long questionId;                    //题目id
    private String questionTypeCode;            //题目类型code

    /**
     * Both answered and correct default to false, so a bean filled without their setters reads as
     * an unanswered, wrong answer.
     */
    private boolean answered;               //学生是否提交答案
    private String stuAnswer;                   //学生答案
    /**
     * correct and correctFlag are independent fields, and nothing here keeps the boolean and the
     * int in step, so code that sets one must set the other itself.
     */
    private boolean correct;               //学生答案是否正确
    private int correctFlag;                    //正确状态
    /**
     * The four scores are stored as given, and this class never derives one from another; for
     * example, totalScore 10 and stuScore 7 leave lessScore at 0 unless a caller sets it.
     */
    private float totalScore;                   //题目总分
    private float stuScore;                     //学生得分
    /**
     * Per-item scores arrive as one String while itemCount is a separate int, so nothing here
     * checks that the string holds itemCount parts.
     */
    private String itemScore;                   //分项得分
    private float lessScore;                    //扣分

    private int itemCount;                      //分项数量
    /**
     * The list fields stay null until set, so callers should expect null rather than an empty
     * list.
     */
    private List<String> rightAnswers;      //正确答案
    private List<AppealDetailItemsBean> appealItems;//填空题答案栈
    /**
     * Each element is another AppealDetailBean that may carry its own children, so code walking
     * this list must handle nesting.
     */
    private List<AppealDetailBean> questionAppealDetails;//答案栈（简答题等等）

    private String stuAnswerImgUrl;             //学生作答图片地址
    private String tchMarkingImgUrl;            //教师批阅图片地址

    /**
     * Several ids are packed into one String each; no separator is defined in this class.
     */
    private String stuQuestionIds;              //学生作答记录题目ids（多个）
    private String questionIds;                 //题目ids（多个）

    /**
     * totalSeq is an int and showSeq a separate String, and neither is derived from the other
     * here.
     */
    private int totalSeq;                       //总序号
    private String showSeq;

    /**
     * getAppointScore returns this stored list object itself, so changes made through it show up
     * in the bean.
     */
    private List<List<Float>> appointScore;     // 本题分值数组

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getStuQuestionId() {
        return stuQuestionId;
    }

    public void setStuQuestionId(long stuQuestionId) {
        this.stuQuestionId = stuQuestionId;
    }

    public long getExampaperId() {
        return exampaperId;
    }

    public void setExampaperId(long exampaperId) {
        this.exampaperId = exampaperId;
    }

    public long getQuestionId() {
        return questionId;
    }

    public void setQuestionId(long questionId) {
        this.questionId = questionId;
    }

    public String getQuestionTypeCode() {
        return questionTypeCode;
    }

    public void setQuestionTypeCode(String questionTypeCode) {
        this.questionTypeCode = questionTypeCode;
    }

    public boolean isAnswered() {
        return answered;
    }

    public void setAnswered(boolean answered) {
        this.answered = answered;
    }

    public String getStuAnswer() {
        return stuAnswer;
    }

    public void setStuAnswer(String stuAnswer) {
        this.stuAnswer = stuAnswer;
    }

    public boolean isCorrect() {
        return correct;
    }

    public void setCorrect(boolean correct) {
        this.correct = correct;
    }

    public int getCorrectFlag() {
        return correctFlag;
    }

    public void setCorrectFlag(int correctFlag) {
        this.correctFlag = correctFlag;
    }

    public float getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(float totalScore) {
        this.totalScore = totalScore;
    }

    public float getStuScore() {
        return stuScore;
    }

    public void setStuScore(float stuScore) {
        this.stuScore = stuScore;
    }

    public String getItemScore() {
        return itemScore;
    }

    public void setItemScore(String itemScore) {
        this.itemScore = itemScore;
    }

    public float getLessScore() {
        return lessScore;
    }

    public void setLessScore(float lessScore) {
        this.lessScore = lessScore;
    }

    public int getItemCount() {
        return itemCount;
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    public List<String> getRightAnswers() {
        return rightAnswers;
    }

    public void setRightAnswers(List<String> rightAnswers) {
        this.rightAnswers = rightAnswers;
    }

    public List<AppealDetailItemsBean> getAppealItems() {
        return appealItems;
    }

    public void setAppealItems(List<AppealDetailItemsBean> appealItems) {
        this.appealItems = appealItems;
    }

    public List<AppealDetailBean> getQuestionAppealDetails() {
        return questionAppealDetails;
    }

    public void setQuestionAppealDetails(List<AppealDetailBean> questionAppealDetails) {
        this.questionAppealDetails = questionAppealDetails;
    }


    public String getStuAnswerImgUrl() {
        return stuAnswerImgUrl;
    }

    public void setStuAnswerImgUrl(String stuAnswerImgUrl) {
        this.stuAnswerImgUrl = stuAnswerImgUrl;
    }

    public String getTchMarkingImgUrl() {
        return tchMarkingImgUrl;
    }

    public void setTchMarkingImgUrl(String tchMarkingImgUrl) {
        this.tchMarkingImgUrl = tchMarkingImgUrl;
    }

    public String getStuQuestionIds() {
        return stuQuestionIds;
    }

    public void setStuQuestionIds(String stuQuestionIds) {
        this.stuQuestionIds = stuQuestionIds;
    }

    public String getQuestionIds() {
        return questionIds;
    }

    public void setQuestionIds(String questionIds) {
        this.questionIds = questionIds;
    }

    public int getTotalSeq() {
        return totalSeq;
    }

    public void setTotalSeq(int totalSeq) {
        this.totalSeq = totalSeq;
    }

    public List<List<Float>> getAppointScore() {
        return appointScore;
    }

    public void setAppointScore(List<List<Float>> appointScore) {
        this.appointScore = appointScore;
    }

    public String getShowSeq() {
        return showSeq;
    }

    public void setShowSeq(String showSeq) {
        this.showSeq = showSeq;
    }
}
