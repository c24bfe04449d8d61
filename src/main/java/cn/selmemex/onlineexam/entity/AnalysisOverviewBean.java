/*
 * Carries one Boolean flag per analysis view, each bound through Gson's SerializedName to a
 * hyphenated JSON key that a Java identifier cannot spell. Gson reads and writes the private
 * fields directly, so the wire format depends only on the annotation strings, while callers go
 * through the getter and setter pairs. Every flag is a boxed Boolean, so a key absent from the
 * JSON leaves its field null rather than false. Many keys differ in a single segment (prefix,
 * single or all scope, classRank or schoolRank), and each such variant is a separate field.
 */
package cn.selmemex.onlineexam.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AnalysisOverviewBean implements Serializable{
    /**
     * A fixed UID keeps Java-serialized copies readable after compatible changes such as adding
     * another flag field.
     */
    private static final long serialVersionUID = 1;

    /**
     * Each getter hands back the boxed Boolean as stored, so a missing key yields null and
     * unboxing it into a boolean throws NullPointerException.
     */
    public Boolean getScoreAnalysisstudentscore() {
        return scoreAnalysisstudentscore;
    }

    public void setScoreAnalysisstudentscore(Boolean scoreAnalysisstudentscore) {
        this.scoreAnalysisstudentscore = scoreAnalysisstudentscore;
    }

    /**
     * A Java identifier cannot hold hyphens, so the wire key lives only in this annotation;
     * renaming the field is harmless, but editing this string stops Gson from filling it.
     */
    @SerializedName("scoreAnalysis-student-score")
    private Boolean scoreAnalysisstudentscore;

    public Boolean getScoreAnalysisteacherscore() {
        return scoreAnalysisteacherscore;
    }

    public void setScoreAnalysisteacherscore(Boolean scoreAnalysisteacherscore) {
        this.scoreAnalysisteacherscore = scoreAnalysisteacherscore;
    }

    /**
     * Same path as the student score key with teacher in the second segment; the two flags are
     * separate, so setting one never changes the other.
     */
    @SerializedName("scoreAnalysis-teacher-score")
    private Boolean scoreAnalysisteacherscore;


    public Boolean getScoreAnalysisteacherclassHighestScore() {
        return scoreAnalysisteacherclassHighestScore;
    }

    public void setScoreAnalysisteacherclassHighestScore(Boolean scoreAnalysisteacherclassHighestScore) {
        this.scoreAnalysisteacherclassHighestScore = scoreAnalysisteacherclassHighestScore;
    }

    /**
     * Teacher-side counterpart of the student classHighestScore key further down, which adds a
     * gradeAnaly segment; the two keys never match each other.
     */
    @SerializedName("scoreAnalysis-teacher-classHighestScore")
    private Boolean scoreAnalysisteacherclassHighestScore;


    public Boolean getScoreAnalysisstudentgradeAnalyclassAvg() {
        return scoreAnalysisstudentgradeAnalyclassAvg;
    }

    public void setScoreAnalysisstudentgradeAnalyclassAvg(Boolean scoreAnalysisstudentgradeAnalyclassAvg) {
        this.scoreAnalysisstudentgradeAnalyclassAvg = scoreAnalysisstudentgradeAnalyclassAvg;
    }

    /**
     * Four hyphen segments under student-gradeAnaly; Gson needs the whole string to match, so a
     * JSON key missing any segment leaves this null.
     */
    @SerializedName("scoreAnalysis-student-gradeAnaly-classAvg")
    private Boolean scoreAnalysisstudentgradeAnalyclassAvg;

    public Boolean getAnalysisOverviewsingleclassOverviewclassRanking() {
        return analysisOverviewsingleclassOverviewclassRanking;
    }

    public void setAnalysisOverviewsingleclassOverviewclassRanking(Boolean analysisOverviewsingleclassOverviewclassRanking) {
        this.analysisOverviewsingleclassOverviewclassRanking = analysisOverviewsingleclassOverviewclassRanking;
    }

    /**
     * Scope segment is single; analysisOverview-all-classOverview-classRanking is a different key
     * with its own field, and neither is derived from the other.
     */
    @SerializedName("analysisOverview-single-classOverview-classRanking")
    private Boolean analysisOverviewsingleclassOverviewclassRanking;

    public Boolean getAnalysisOverviewSchoolsingleschoolAnalysisStuGradeschoolRank() {
        return analysisOverviewSchoolsingleschoolAnalysisStuGradeschoolRank;
    }

    public void setAnalysisOverviewSchoolsingleschoolAnalysisStuGradeschoolRank(Boolean analysisOverviewSchoolsingleschoolAnalysisStuGradeschoolRank) {
        this.analysisOverviewSchoolsingleschoolAnalysisStuGradeschoolRank = analysisOverviewSchoolsingleschoolAnalysisStuGradeschoolRank;
    }

    /**
     * Starts with analysisOverviewSchool rather than analysisOverview, so it never collides with
     * the analysisOverview keys even where the later segments look alike.
     */
    @SerializedName("analysisOverviewSchool-single-schoolAnalysisStuGrade-schoolRank")
    private Boolean analysisOverviewSchoolsingleschoolAnalysisStuGradeschoolRank;

    public Boolean getAnalysisOverviewallstudentScoreschoolRank() {
        return analysisOverviewallstudentScoreschoolRank;
    }

    public void setAnalysisOverviewallstudentScoreschoolRank(Boolean analysisOverviewallstudentScoreschoolRank) {
        this.analysisOverviewallstudentScoreschoolRank = analysisOverviewallstudentScoreschoolRank;
    }

    /**
     * Scope all, section studentScore, ending in schoolRank; the classRank ending of the same path
     * is bound separately a few fields below.
     */
    @SerializedName("analysisOverview-all-studentScore-schoolRank")
    private Boolean analysisOverviewallstudentScoreschoolRank;

    public Boolean getAnalysisOverviewsingleclassCompareisHeaderTeacher() {
        return analysisOverviewsingleclassCompareisHeaderTeacher;
    }

    public void setAnalysisOverviewsingleclassCompareisHeaderTeacher(Boolean analysisOverviewsingleclassCompareisHeaderTeacher) {
        this.analysisOverviewsingleclassCompareisHeaderTeacher = analysisOverviewsingleclassCompareisHeaderTeacher;
    }

    /**
     * Ends in isHeaderTeacher instead of a rank segment; an all-scope key with the same ending is
     * mapped to its own field further down.
     */
    @SerializedName("analysisOverview-single-classCompare-isHeaderTeacher")
    private Boolean analysisOverviewsingleclassCompareisHeaderTeacher;

    public Boolean getAnalysisOverviewallclassCompareclassRanking() {
        return analysisOverviewallclassCompareclassRanking;
    }

    public void setAnalysisOverviewallclassCompareclassRanking(Boolean analysisOverviewallclassCompareclassRanking) {
        this.analysisOverviewallclassCompareclassRanking = analysisOverviewallclassCompareclassRanking;
    }

    /**
     * Both the analysisOverview and analysisOverviewSchool prefixes define
     * all-classCompare-classRanking; they are two entries in the JSON and two fields here.
     */
    @SerializedName("analysisOverview-all-classCompare-classRanking")
    private Boolean analysisOverviewallclassCompareclassRanking;

    public Boolean getAnalysisOverviewallstudentScoreclassRank() {
        return analysisOverviewallstudentScoreclassRank;
    }

    public void setAnalysisOverviewallstudentScoreclassRank(Boolean analysisOverviewallstudentScoreclassRank) {
        this.analysisOverviewallstudentScoreclassRank = analysisOverviewallstudentScoreclassRank;
    }

    /**
     * classRank variant of analysisOverview-all-studentScore; its value is read independently of
     * the schoolRank variant.
     */
    @SerializedName("analysisOverview-all-studentScore-classRank")
    private Boolean analysisOverviewallstudentScoreclassRank;

    public Boolean getAnalysisOverviewallclassCompareisHeaderTeacher() {
        return analysisOverviewallclassCompareisHeaderTeacher;
    }

    public void setAnalysisOverviewallclassCompareisHeaderTeacher(Boolean analysisOverviewallclassCompareisHeaderTeacher) {
        this.analysisOverviewallclassCompareisHeaderTeacher = analysisOverviewallclassCompareisHeaderTeacher;
    }

    /**
     * All-scope twin of the single-classCompare isHeaderTeacher key; Gson fills each only from its
     * own key.
     */
    @SerializedName("analysisOverview-all-classCompare-isHeaderTeacher")
    private Boolean analysisOverviewallclassCompareisHeaderTeacher;

    public Boolean getAnalysisOverviewSchoolallclassCompareclassRanking() {
        return analysisOverviewSchoolallclassCompareclassRanking;
    }

    public void setAnalysisOverviewSchoolallclassCompareclassRanking(Boolean analysisOverviewSchoolallclassCompareclassRanking) {
        this.analysisOverviewSchoolallclassCompareclassRanking = analysisOverviewSchoolallclassCompareclassRanking;
    }

    /**
     * School-prefixed counterpart of analysisOverview-all-classCompare-classRanking; a JSON body
     * may carry either, both or neither.
     */
    @SerializedName("analysisOverviewSchool-all-classCompare-classRanking")
    private Boolean analysisOverviewSchoolallclassCompareclassRanking;

    public Boolean getAnalysisOverviewsinglestudentScoreschoolRank() {
        return analysisOverviewsinglestudentScoreschoolRank;
    }

    public void setAnalysisOverviewsinglestudentScoreschoolRank(Boolean analysisOverviewsinglestudentScoreschoolRank) {
        this.analysisOverviewsinglestudentScoreschoolRank = analysisOverviewsinglestudentScoreschoolRank;
    }

    /**
     * Single-scope studentScore with schoolRank; together with the all-scope pair this gives four
     * studentScore rank flags, each its own field.
     */
    @SerializedName("analysisOverview-single-studentScore-schoolRank")
    private Boolean analysisOverviewsinglestudentScoreschoolRank;

    public Boolean getScoreAnalysisstudentgradeAnalyclassHighestScore() {
        return scoreAnalysisstudentgradeAnalyclassHighestScore;
    }

    public void setScoreAnalysisstudentgradeAnalyclassHighestScore(Boolean scoreAnalysisstudentgradeAnalyclassHighestScore) {
        this.scoreAnalysisstudentgradeAnalyclassHighestScore = scoreAnalysisstudentgradeAnalyclassHighestScore;
    }

    /**
     * Same student-gradeAnaly path as the classAvg key near the top, ending in classHighestScore
     * instead.
     */
    @SerializedName("scoreAnalysis-student-gradeAnaly-classHighestScore")
    private Boolean scoreAnalysisstudentgradeAnalyclassHighestScore;

    public Boolean getAnalysisOverviewSchoolallschoolAnalysisStuGradeclassRank() {
        return analysisOverviewSchoolallschoolAnalysisStuGradeclassRank;
    }

    public void setAnalysisOverviewSchoolallschoolAnalysisStuGradeclassRank(Boolean analysisOverviewSchoolallschoolAnalysisStuGradeclassRank) {
        this.analysisOverviewSchoolallschoolAnalysisStuGradeclassRank = analysisOverviewSchoolallschoolAnalysisStuGradeclassRank;
    }

    /**
     * Under analysisOverviewSchool with scope all and ending classRank; its schoolRank sibling is
     * bound near the end of the class.
     */
    @SerializedName("analysisOverviewSchool-all-schoolAnalysisStuGrade-classRank")
    private Boolean analysisOverviewSchoolallschoolAnalysisStuGradeclassRank;

    public Boolean getAnalysisOverviewsinglestuScoreLevelclassRank() {
        return analysisOverviewsinglestuScoreLevelclassRank;
    }

    public void setAnalysisOverviewsinglestuScoreLevelclassRank(Boolean analysisOverviewsinglestuScoreLevelclassRank) {
        this.analysisOverviewsinglestuScoreLevelclassRank = analysisOverviewsinglestuScoreLevelclassRank;
    }

    /**
     * The only key with the stuScoreLevel section; it differs from the studentScore keys by that
     * segment alone.
     */
    @SerializedName("analysisOverview-single-stuScoreLevel-classRank")
    private Boolean analysisOverviewsinglestuScoreLevelclassRank;

    public Boolean getAnalysisOverviewSchoolsingleschoolAnalysisStuGradeclassRank() {
        return analysisOverviewSchoolsingleschoolAnalysisStuGradeclassRank;
    }

    public void setAnalysisOverviewSchoolsingleschoolAnalysisStuGradeclassRank(Boolean analysisOverviewSchoolsingleschoolAnalysisStuGradeclassRank) {
        this.analysisOverviewSchoolsingleschoolAnalysisStuGradeclassRank = analysisOverviewSchoolsingleschoolAnalysisStuGradeclassRank;
    }

    /**
     * Single-scope classRank partner of the school-prefixed schoolAnalysisStuGrade schoolRank key
     * declared earlier.
     */
    @SerializedName("analysisOverviewSchool-single-schoolAnalysisStuGrade-classRank")
    private Boolean analysisOverviewSchoolsingleschoolAnalysisStuGradeclassRank;

    public Boolean getAnalysisOverviewsinglestudentScoreclassRank() {
        return analysisOverviewsinglestudentScoreclassRank;
    }

    public void setAnalysisOverviewsinglestudentScoreclassRank(Boolean analysisOverviewsinglestudentScoreclassRank) {
        this.analysisOverviewsinglestudentScoreclassRank = analysisOverviewsinglestudentScoreclassRank;
    }

    /**
     * Completes the single-scope studentScore pair with classRank; key matching is case-sensitive,
     * so studentscore in the JSON would not match.
     */
    @SerializedName("analysisOverview-single-studentScore-classRank")
    private Boolean analysisOverviewsinglestudentScoreclassRank;

    public Boolean getAnalysisOverviewsinglefocusStudentclassRank() {
        return analysisOverviewsinglefocusStudentclassRank;
    }


    public void setAnalysisOverviewsinglefocusStudentclassRank(Boolean analysisOverviewsinglefocusStudentclassRank) {
        this.analysisOverviewsinglefocusStudentclassRank = analysisOverviewsinglefocusStudentclassRank;
    }

    /**
     * The only key with the focusStudent section, under the single scope.
     */
    @SerializedName("analysisOverview-single-focusStudent-classRank")
    private Boolean analysisOverviewsinglefocusStudentclassRank;

    public Boolean getScoreAnalysisteacherclassAvg() {
        return scoreAnalysisteacherclassAvg;
    }

    public void setScoreAnalysisteacherclassAvg(Boolean scoreAnalysisteacherclassAvg) {
        this.scoreAnalysisteacherclassAvg = scoreAnalysisteacherclassAvg;
    }

    /**
     * Teacher classAvg flag; the student-side classAvg key adds a gradeAnaly segment, so the two
     * never share a value.
     */
    @SerializedName("scoreAnalysis-teacher-classAvg")
    private Boolean scoreAnalysisteacherclassAvg;

    public Boolean getAnalysisOverviewSchoolsingleclassCompareclassRanking() {
        return analysisOverviewSchoolsingleclassCompareclassRanking;
    }

    public void setAnalysisOverviewSchoolsingleclassCompareclassRanking(Boolean analysisOverviewSchoolsingleclassCompareclassRanking) {
        this.analysisOverviewSchoolsingleclassCompareclassRanking = analysisOverviewSchoolsingleclassCompareclassRanking;
    }

    /**
     * School-prefixed single-classCompare classRanking; the analysisOverview-prefixed key with the
     * same tail is bound a few fields below.
     */
    @SerializedName("analysisOverviewSchool-single-classCompare-classRanking")
    private Boolean analysisOverviewSchoolsingleclassCompareclassRanking;

    public Boolean getAnalysisOverviewallclassOverviewclassRanking() {
        return analysisOverviewallclassOverviewclassRanking;
    }

    public void setAnalysisOverviewallclassOverviewclassRanking(Boolean analysisOverviewallclassOverviewclassRanking) {
        this.analysisOverviewallclassOverviewclassRanking = analysisOverviewallclassOverviewclassRanking;
    }

    /**
     * All-scope counterpart of the single classOverview classRanking key near the top.
     */
    @SerializedName("analysisOverview-all-classOverview-classRanking")
    private Boolean analysisOverviewallclassOverviewclassRanking;

    public Boolean getAnalysisOverviewsingleclassCompareclassRanking() {
        return analysisOverviewsingleclassCompareclassRanking;
    }

    public void setAnalysisOverviewsingleclassCompareclassRanking(Boolean analysisOverviewsingleclassCompareclassRanking) {
        this.analysisOverviewsingleclassCompareclassRanking = analysisOverviewsingleclassCompareclassRanking;
    }

    /**
     * Same tail as the school-prefixed key above but under analysisOverview; mixing up the two
     * prefixes reads the wrong flag.
     */
    @SerializedName("analysisOverview-single-classCompare-classRanking")
    private Boolean analysisOverviewsingleclassCompareclassRanking;

    public Boolean getAnalysisOverviewSchoolallschoolAnalysisStuGradeschoolRank() {
        return analysisOverviewSchoolallschoolAnalysisStuGradeschoolRank;
    }

    public void setAnalysisOverviewSchoolallschoolAnalysisStuGradeschoolRank(Boolean analysisOverviewSchoolallschoolAnalysisStuGradeschoolRank) {
        this.analysisOverviewSchoolallschoolAnalysisStuGradeschoolRank = analysisOverviewSchoolallschoolAnalysisStuGradeschoolRank;
    }

    /**
     * Completes the four analysisOverviewSchool schoolAnalysisStuGrade keys: single and all
     * scopes, each with classRank and schoolRank.
     */
    @SerializedName("analysisOverviewSchool-all-schoolAnalysisStuGrade-schoolRank")
    private Boolean analysisOverviewSchoolallschoolAnalysisStuGradeschoolRank;

    public Boolean getScoreAnalysisStudentGradeAnalyScore() {
        return scoreAnalysisStudentGradeAnalyScore;
    }

    public void setScoreAnalysisStudentGradeAnalyScore(Boolean scoreAnalysisStudentGradeAnalyScore) {
        this.scoreAnalysisStudentGradeAnalyScore = scoreAnalysisStudentGradeAnalyScore;
    }

    /**
     * The Java name capitalizes Student, Grade and Score while the key keeps them lower-case; Gson
     * matches on the annotation, so only the string matters.
     */
    @SerializedName("scoreAnalysis-student-gradeAnaly-score")
    private Boolean scoreAnalysisStudentGradeAnalyScore;

    public Boolean getScoreAnalysisStudentGradeAnalyLevle() {
        return scoreAnalysisStudentGradeAnalyLevle;
    }

    public void setScoreAnalysisStudentGradeAnalyLevle(Boolean scoreAnalysisStudentGradeAnalyLevle) {
        this.scoreAnalysisStudentGradeAnalyLevle = scoreAnalysisStudentGradeAnalyLevle;
    }

    /**
     * Gson compares the key letter for letter, so this string must stay exactly as the JSON spells
     * it, levle included, or the flag stays null.
     */
    @SerializedName("scoreAnalysis-student-gradeAnaly-levle")
    private Boolean scoreAnalysisStudentGradeAnalyLevle;
}
