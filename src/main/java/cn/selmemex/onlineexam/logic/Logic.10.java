package cn.selmemex.onlineexam.logic;
import cn.selmemex.onlineexam.application.App;
import cn.selmemex.onlineexam.entity.EfficientMissInfoRet;
import cn.selmemex.onlineexam.entity.ExtractRet;
import cn.selmemex.onlineexam.entity.HomeMissInfoRet;
import cn.selmemex.onlineexam.entity.MarkQuesIdRet;
import cn.selmemex.onlineexam.entity.MarkingProgressRet;
import cn.selmemex.onlineexam.entity.QueryCourseRet;
import cn.selmemex.onlineexam.entity.QuestionMissRet;
import cn.selmemex.onlineexam.entity.QuestionReviewRet;
import cn.selmemex.onlineexam.entity.QuestionTaskInfoRet;
import cn.selmemex.onlineexam.entity.Result;
import cn.selmemex.onlineexam.entity.SampleRet;
import cn.selmemex.onlineexam.entity.SchoolCourseRet;
import cn.selmemex.onlineexam.entity.StuAvgScoreRet;
import cn.selmemex.onlineexam.entity.StuQuesInfoRet;
import cn.selmemex.onlineexam.entity.TotalReviewRet;
import cn.selmemex.onlineexam.entity.UnifiedDetailRet;
import cn.selmemex.onlineexam.entity.UnifiedInfoRet;
import cn.selmemex.onlineexam.entity.UnifiedMissionRet;
import cn.selmemex.onlineexam.utils.log.Logger;

import com.google.gson.Gson;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Each method builds a parameter map that starts with AuthToken and points at an endpoint under
 * Server.URL_BASE_SERVER. Through OnPortal it then hands the parsed reply, or a failure, to the
 * caller's listener.
 */
public class Logic {
    private static final String TAG;

    /**
     * This single Gson instance parses every response body in this class.
     */
    private Gson mGson = new Gson();

    /**
     * These are the two outcomes a portal or portalGet call reports: onPortal gets the raw
     * response body, and onFailed gets nothing.
     */
    private interface OnPortal {
        void onFailed();

        void onPortal(String s);
    }

    public interface OnteacherSchoolProgressResult {
        void onResDataResult(MarkingProgressRet result);

        void onFailed();
    }

    public void teacherSchoolProgress(String examPaperId, String schoolId, final OnteacherSchoolProgressResult onResult) {

        Map<String, Object> map = new HashMap<>();
        // The token is read from App.userData when the call is made, so App.userData must already
        // be set. A token that changes later is not picked up by requests already sent.
        map.put("AuthToken", App.userData.getAuthtoken());
        map.put("examPaperId", examPaperId);
        map.put("schoolId", schoolId);

        String url;
        // examPaperId and schoolId are sent twice, in the query string and in the map. Changing
        // one copy without the other can send mismatched values.
        url = Server.URL_BASE_SERVER + "/examcenter/teacher/markingprogress/teacher_school_progress?examPaperId=" + examPaperId + "&schoolId=" + schoolId;

        portal(url, map, new OnPortal() {
            @Override
            public void onPortal(String s) {
                Logger.d(TAG, "getStudentByClass", "json=" + s);
                // The body is trimmed before parsing, so a null body throws. If the trimmed body
                // is empty, Gson returns null, and that null is what reaches the listener.
                MarkingProgressRet ret = mGson.fromJson(s.trim(), MarkingProgressRet.class);
                // The listener may be null; in that case the result is parsed and dropped.
                if (onResult != null) {
                    onResult.onResDataResult(ret);
                }
            }

            @Override
            public void onFailed() {
                // A failed request reaches only onFailed; onResDataResult is not called.
                if (onResult != null) {
                    onResult.onFailed();
                }
            }
        });

    }

    public interface OnquestionsIdResult {
        void onResDataResult(MarkQuesIdRet result);

        void onFailed();
    }

    public void questionIds(String exampaperId, final OnquestionsIdResult onResult) {

        Map<String, String> map = new HashMap<>();
        map.put("AuthToken", App.userData.getAuthtoken());
        map.put("exampaperId", exampaperId);

        String url;
        url = Server.URL_BASE_SERVER + "/examcenter/teacher/markingprogress/monitoring/question_ids";

        portalGet(url, map, new OnPortal() {
            @Override
            public void onPortal(String s) {
                MarkQuesIdRet ret = mGson.fromJson(s.trim(), MarkQuesIdRet.class);
                if (onResult != null) {
                    onResult.onResDataResult(ret);
                }
            }

            @Override
            public void onFailed() {
                if (onResult != null) {
                    onResult.onFailed();
                }
            }
        });

    }

    public interface OnTotalReviewResult {
        void onResDataResult(TotalReviewRet result);

        void onFailed();
    }

    public void totalReview(String exampaperId, final OnTotalReviewResult onResult) {

        Map<String, String> map = new HashMap<>();
        map.put("AuthToken", App.userData.getAuthtoken());
        map.put("exampaperId", exampaperId);

        String url;
        url = Server.URL_BASE_SERVER + "/examcenter/teacher/markingprogress/monitoring/total_review";

        portalGet(url, map, new OnPortal() {
            @Override
            public void onPortal(String s) {
                TotalReviewRet ret = mGson.fromJson(s.trim(), TotalReviewRet.class);
                if (onResult != null) {
                    onResult.onResDataResult(ret);
                }
            }

            @Override
            public void onFailed() {
                if (onResult != null) {
                    onResult.onFailed();
                }
            }
        });

    }

    public interface OntuAvgScoreResult {
        void onResDataResult(StuAvgScoreRet result);

        void onFailed();
    }

    public void stuAvgScore(Long exampaperId, final OntuAvgScoreResult onResult) {

        Map<String, String> map = new HashMap<>();
        map.put("AuthToken", App.userData.getAuthtoken());
        // String concatenation turns a null exampaperId into the text "null" rather than failing.
        map.put("exampaperId", "" + exampaperId);

        String url;
        url = Server.URL_BASE_SERVER + "/examcenter/teacher/markingprogress/monitoring/stu_avg_score";

        portalGet(url, map, new OnPortal() {
            @Override
            public void onPortal(String s) {
                StuAvgScoreRet ret = mGson.fromJson(s.trim(), StuAvgScoreRet.class);
                if (onResult != null) {
                    onResult.onResDataResult(ret);
                }
            }

            @Override
            public void onFailed() {
                if (onResult != null) {
                    onResult.onFailed();
                }
            }
        });

    }

    public interface OnQuestionReviewResult {
        void onResDataResult(QuestionReviewRet result);

        void onFailed();
    }

    /**
     * questionId is unboxed by intValue(), so a null questionId throws before any request is made.
     */
    public void questionReview(Long exampaperId, Integer questionId, final OnQuestionReviewResult onResult) {

        Map<String, String> map = new HashMap<>();
        map.put("AuthToken", App.userData.getAuthtoken());
        map.put("exampaperId", "" + exampaperId);
        // -100 stands for "all questions" and is sent as an empty id
        if (questionId.intValue() == -100) {
            // The key is still present, with an empty value, so the server sees questionId in
            // every request.
            map.put("questionId", "");
        } else {
            map.put("questionId", "" + questionId);
        }

        String url;
        url = Server.URL_BASE_SERVER + "/examcenter/teacher/markingprogress/monitoring/question_review";

        portalGet(url, map, new OnPortal() {
            @Override
            public void onPortal(String s) {
                QuestionReviewRet ret = mGson.fromJson(s.trim(), QuestionReviewRet.class);
                if (onResult != null) {
                    onResult.onResDataResult(ret);
                }
            }

            @Override
            public void onFailed() {
                if (onResult != null) {
                    onResult.onFailed();
                }
            }
        });

    }

    public interface onQuestionTaskInfoResult {
        void onResDataResult(QuestionTaskInfoRet result);

        void onFailed();
    }

    public void teacher_question_task_info(Integer settingDetailId, Integer teacherId, final onQuestionTaskInfoResult onResult) {

        Map<String, String> map = new HashMap<>();
        map.put("AuthToken", App.userData.getAuthtoken());
        // A null id is sent as the text "null", because of string concatenation.
        map.put("settingDetailId", "" + settingDetailId);
        map.put("teacherId", "" + teacherId);

        String url;
        url = Server.URL_BASE_SERVER + "/examcenter/teacher/marking/teacher_question_task_info";

        portalGet(url, map, new OnPortal() {
            @Override
            public void onPortal(String s) {
                QuestionTaskInfoRet ret = mGson.fromJson(s.trim(), QuestionTaskInfoRet.class);
                if (onResult != null) {
                    onResult.onResDataResult(ret);
                }
            }

            @Override
            public void onFailed() {
                if (onResult != null) {
                    onResult.onFailed();
                }
            }
        });

    }

    public interface onQueryCourseResult {
        void onResDataResult(QueryCourseRet result);

        void onFailed();
    }

    /**
     * All three filters are passed through as given; a null value is put in the map as null.
     */
    public void query_course_teacher(String courseCode, String gradeCode, String schoolId, final onQueryCourseResult onResult) {

        Map<String, String> map = new HashMap<>();
        map.put("AuthToken", App.userData.getAuthtoken());
        map.put("courseCode", courseCode);
        map.put("gradeCode", gradeCode);
        map.put("schoolId", schoolId);

        String url;
        url = Server.URL_BASE_SERVER + "/usercenter/common/schoolteacher/querySubjectTeacher";

        portalGet(url, map, new OnPortal() {
            @Override
            public void onPortal(String s) {
                QueryCourseRet ret = mGson.fromJson(s.trim(), QueryCourseRet.class);
                if (onResult != null) {
                    onResult.onResDataResult(ret);
                }
            }

            @Override
            public void onFailed() {
                if (onResult != null) {
                    onResult.onFailed();
                }
            }
        });

    }

    public interface onQueryTaskResult {
        void onResDataResult(Result result);

        void onFailed();
    }

    /**
     * Every argument is a string and is forwarded unchanged; no numeric check is made here.
     */
    public void assign_task_info(String assignedTeacherId, String blankQuestionCount, String originTeacherId, String schoolId, String settingDetailId, final onQueryTaskResult onResult) {

        Map<String, String> map = new HashMap<>();
        map.put("AuthToken", App.userData.getAuthtoken());
        map.put("assignedTeacherId", assignedTeacherId);
        // The server key is "count", not the parameter's name; keep the two apart when renaming.
        map.put("count", blankQuestionCount);
        map.put("originTeacherId", originTeacherId);
        map.put("schoolId", schoolId);
        map.put("settingDetailId", settingDetailId);

        String url;
        url = Server.URL_BASE_SERVER + "/examcenter/teacher/marking/assign_task_info";

        portalGet(url, map, new OnPortal() {
            @Override
            public void onPortal(String s) {
                Result ret = mGson.fromJson(s.trim(), Result.class);
                if (onResult != null) {
                    onResult.onResDataResult(ret);
                }
            }

            @Override
            public void onFailed() {
                if (onResult != null) {
                    onResult.onFailed();
                }
            }
        });

    }

    public interface onSchoolCourseResult {
        void onResDataResult(SchoolCourseRet result);

        void onFailed();
    }

    /**
     * The school id is the only filter besides the token.
     */
    public void school_course(String schoolId, final onSchoolCourseResult onResult) {

        Map<String, String> map = new HashMap<>();
        map.put("AuthToken", App.userData.getAuthtoken());
        map.put("schoolId", schoolId);

        String url;
        url = Server.URL_BASE_SERVER + "/usercenter/common/school/course/list";

        portalGet(url, map, new OnPortal() {
            @Override
            public void onPortal(String s) {
                SchoolCourseRet ret = mGson.fromJson(s.trim(), SchoolCourseRet.class);
                if (onResult != null) {
                    onResult.onResDataResult(ret);
                }
            }

            @Override
            public void onFailed() {
                if (onResult != null) {
                    onResult.onFailed();
                }
            }
        });

    }

    public interface onSimpleResult {
        void onResDataResult(SampleRet result);

        void onFailed();
    }

    public void sample_question_info(Long examPaperId, Integer questionId, final onSimpleResult onResult) {

        Map<String, String> map = new HashMap<>();
        map.put("AuthToken", App.userData.getAuthtoken());
        // toString() on a null examPaperId or questionId throws before any request is made.
        map.put("examPaperId", examPaperId.toString());
        map.put("questionId", questionId.toString());

        String url;
        url = Server.URL_BASE_SERVER + "/examcenter/teacher/marking/sample_question_info";

        portalGet(url, map, new OnPortal() {
            @Override
            public void onPortal(String s) {
                SampleRet ret = mGson.fromJson(s.trim(), SampleRet.class);
                if (onResult != null) {
                    onResult.onResDataResult(ret);
                }
            }

            @Override
            public void onFailed() {
                if (onResult != null) {
                    onResult.onFailed();
                }
            }
        });

    }

    public interface onExtraResult {
        void onResDataResult(ExtractRet result);

        void onFailed();
    }

    /**
     * Scores arrive as display strings, not numbers, and are forwarded unchanged when sent.
     */
    public void extract_stu_question_info(Long examPaperId, String highScore, String lowScore, String questionTypeCode, Integer questionId, Integer type, final onExtraResult onResult) {

        Map<String, Object> map = new HashMap<>();
        map.put("AuthToken", App.userData.getAuthtoken());
        map.put("examPaperId", examPaperId.toString());
        // The score range is all or nothing. If either bound contains the marker text, neither
        // highScore nor lowScore is sent, so a half-open range never reaches the server. A null
        // bound throws here.
        if (!(highScore.contains("全部") || lowScore.contains("全部"))) {
            map.put("highScore", highScore);
            map.put("lowScore", lowScore);
        }
        // isFullPicture is false only for an exact, case-sensitive match on one of these two
        // codes; every other code, including unknown ones, sends true. A null code throws.
        if (questionTypeCode.equals("FILLBLANK") || questionTypeCode.equals("TEXT_COMPLETION ")) {
            map.put("isFullPicture", false);
        } else {
            map.put("isFullPicture", true);
        }
        // questionId and type are unboxed through toString(), so neither may be null.
        map.put("questionId", questionId.toString());
        map.put("type", type.toString());

        String url;
        url = Server.URL_BASE_SERVER + "/examcenter/teacher/marking/extract_stu_question_info";

        portal(url, map, new OnPortal() {
            @Override
            public void onPortal(String s) {
                // The body is parsed twice: first as a bare Result to check it with
                // Result.isDataValid, and only if that passes, again as the full ExtractRet.
                Result ret = mGson.fromJson(s.trim(), Result.class);
                if (Result.isDataValid(ret)) {
                    ExtractRet data = mGson.fromJson(s.trim(), ExtractRet.class);
                    onResult.onResDataResult(data);
                } else {
                    // When the check fails, the base Result is wrapped in an ExtractRet and sent
                    // through onResDataResult, not onFailed. Callers must inspect the status
                    // themselves; onFailed is left for calls that produced no body.
                    if (onResult != null) {
                        onResult.onResDataResult(new ExtractRet(ret));
                    }
                }
            }

            @Override
            public void onFailed() {
                if (onResult != null) {
                    onResult.onFailed();
                }
            }
        });

    }

    public interface onRollbackResult {
        void onResDataResult(Result result);

        void onFailed();
    }

    /**
     * type and missionId are sent as decimal text next to the detail ids.
     */
    public void markRollBark(String detailIds, Integer missionId, Integer type, final onRollbackResult onResult) {

        Map<String, String> map = new HashMap<>();
        map.put("AuthToken", App.userData.getAuthtoken());
        // The detail ids travel under the key "message"; the server reads them from that key.
        map.put("message", detailIds);
        // missionId and type may not be null, because toString() is called on them.
        map.put("missionId", missionId.toString());
        map.put("type", type.toString());

        String url;
        url = Server.URL_BASE_SERVER + "/examcenter/teacher/marking/marking_roll_back";

        portalGet(url, map, new OnPortal() {
            @Override
            public void onPortal(String s) {
                Result data = mGson.fromJson(s.trim(), Result.class);
                if (onResult != null) {
                    onResult.onResDataResult(data);
                }
            }

            @Override
            public void onFailed() {
                if (onResult != null) {
                    onResult.onFailed();
                }
            }
        });

    }

    public interface onHomeDetailResult {
        void onResDataResult(UnifiedDetailRet result);

        void onFailed();
    }

    public void homework_question_mark_detail(String homeworkId, final onHomeDetailResult onResult) {

        Map<String, String> map = new HashMap<>();
        map.put("AuthToken", App.userData.getAuthtoken());
        map.put("homeworkId", homeworkId);

        String url;
        url = Server.URL_BASE_SERVER + "/homework/teacher/marking/unified/my_homework_question_mark_detail";

        portalGet(url, map, new OnPortal() {
            @Override
            public void onPortal(String s) {
                UnifiedDetailRet ret = mGson.fromJson(s.trim(), UnifiedDetailRet.class);

                if (onResult != null) {
                    onResult.onResDataResult(ret);
                }
            }

            @Override
            public void onFailed() {
                if (onResult != null) {
                    onResult.onFailed();
                }
            }
        });

    }

    public interface onUnifiedMissionResult {
        void onResDataResult(UnifiedMissionRet result);

        void onFailed();
    }

    /**
     * questionSeq is placed in the URL exactly as passed, without conversion.
     */
    public void my_homework_missions(String homeworkId, String questionSeq, final onUnifiedMissionResult onResult) {

        Map<String, Object> map = new HashMap<>();
        map.put("AuthToken", App.userData.getAuthtoken());

        String url;
        // Both ids go only in the query string; the map carries just the token.
        url = Server.URL_BASE_SERVER + "/homework/teacher/marking/unified/my_homework_missions?homeworkId=" + homeworkId + "&questionSeq=" + questionSeq;

        portal( url, map, new OnPortal() {
            @Override
            public void onPortal(String s) {
                UnifiedMissionRet ret = mGson.fromJson(s.trim(), UnifiedMissionRet.class);

                if (onResult != null) {
                    onResult.onResDataResult(ret);
                }
            }

            @Override
            public void onFailed() {
                if (onResult != null) {
                    onResult.onFailed();
                }
            }
        });

    }

    public interface onQuesResult {
        void onResDataResult(UnifiedInfoRet result);

        void onFailed();
    }

    public void question_info(String homeworkId, final onQuesResult onResult) {

        Map<String, String> map = new HashMap<>();
        map.put("AuthToken", App.userData.getAuthtoken());
        map.put("homeworkId", homeworkId);

        String url;
        url = Server.URL_BASE_SERVER + "/homework/teacher/marking/unified/question_info";

        portalGet(url, map, new OnPortal() {
            @Override
            public void onPortal(String s) {
                UnifiedInfoRet ret = mGson.fromJson(s.trim(), UnifiedInfoRet.class);

                if (onResult != null) {
                    onResult.onResDataResult(ret);
                }
            }

            @Override
            public void onFailed() {
                if (onResult != null) {
                    onResult.onFailed();
                }
            }
        });

    }

    public interface onHmiResult {
        void onResDataResult(HomeMissInfoRet result);

        void onFailed();
    }

    public void homework_mission_info(String missionId, final onHmiResult onResult) {

        Map<String, Object> map = new HashMap<>();
        map.put("AuthToken", App.userData.getAuthtoken());

        String url;
        // missionId is passed only in the query string; the map holds just the token.
        url = Server.URL_BASE_SERVER + "/homework/teacher/marking/unified/homework_mission_info?missionId=" + missionId;

        portal(url, map, new OnPortal() {
            @Override
            public void onPortal(String s) {
                HomeMissInfoRet ret = mGson.fromJson(s.trim(), HomeMissInfoRet.class);

                if (onResult != null) {
                    onResult.onResDataResult(ret);
                }
            }

            @Override
            public void onFailed() {
                if (onResult != null) {
                    onResult.onFailed();
                }
            }
        });

    }

    public interface onEfficientResult {
        void onResDataResult(EfficientMissInfoRet result);

        void onFailed();
    }

    /**
     * onlyNew is sent as a boolean object and fetchCount as a number, so this map keeps Object
     * values.
     */
    public void homework_efficient_mission_info(String homeworkId, boolean onlyNew, String questionSeq, final onEfficientResult onResult) {

        Map<String, Object> map = new HashMap<>();
        map.put("AuthToken", App.userData.getAuthtoken());
        // fetchCount is always 1 here; callers cannot ask for more per call.
        map.put("fetchCount", 1);
        map.put("homeworkId", homeworkId);
        map.put("onlyNew", onlyNew);
        map.put("questionSeq", questionSeq);

        String url;
        url = Server.URL_BASE_SERVER + "/homework/teacher/marking/unified/homework_efficient_mission_info";

        portal( url, map, new OnPortal() {
            @Override
            public void onPortal(String s) {
                EfficientMissInfoRet ret = mGson.fromJson(s.trim(), EfficientMissInfoRet.class);

                if (onResult != null) {
                    onResult.onResDataResult(ret);
                }
            }

            @Override
            public void onFailed() {
                if (onResult != null) {
                    onResult.onFailed();
                }
            }
        });

    }

    public interface questionMissRet {
        void onResDataResult(QuestionMissRet result);

        void onFailed();
    }

    /**
     * classId and homeworkId are put in the map as given, next to the seqs array.
     */
    public void question_missions(String classId, String homeworkId, List<Integer> seqList, final questionMissRet onResult) {

        Map<String, Object> map = new HashMap<>();
        map.put("AuthToken", App.userData.getAuthtoken());
        map.put("classId", classId);
        map.put("homeworkId", homeworkId);
        // The seqs go out as a JSONArray object, not a joined string, which is why this map holds
        // Object values. An empty list sends an empty array, and a null list throws on size().
        JSONArray hist = new JSONArray();
        for (int i = 0; i < seqList.size(); i++) {
            // A JSONException at one index is only printed; the loop goes on, so the array can
            // still be sent with the remaining entries.
            try {
                hist.put(i, seqList.get(i));
                Logger.d(TAG, "questionMissionsApp", "questionIds=" + String.valueOf(seqList.get(i)));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        map.put("seqs", hist);

        String url;
        url = Server.URL_BASE_SERVER + "/homework/teacher/homework/marking/question_missions";

        portal(url, map, new OnPortal() {
            @Override
            public void onPortal(String s) {
                QuestionMissRet ret = mGson.fromJson(s.trim(), QuestionMissRet.class);

                if (onResult != null) {
                    onResult.onResDataResult(ret);
                }
            }

            @Override
            public void onFailed() {
                if (onResult != null) {
                    onResult.onFailed();
                }
            }
        });

    }

    public interface stuQuestionRet {
        void onResDataResult(StuQuesInfoRet result);

        void onFailed();
    }

    public void stu_question_info(String stuQuesInfoId, final stuQuestionRet onResult) {

        Map<String, String> map = new HashMap<>();
        map.put("AuthToken", App.userData.getAuthtoken());

        String url;
        // The ids go in the query string under missionDetailIds; the map carries only the token.
        url = Server.URL_BASE_SERVER + "/homework/teacher/homework/marking/stu_question_info?missionDetailIds=" + stuQuesInfoId;

        portalGet(url, map, new OnPortal() {
            @Override
            public void onPortal(String s) {
                StuQuesInfoRet ret = mGson.fromJson(s.trim(), StuQuesInfoRet.class);

                if (onResult != null) {
                    onResult.onResDataResult(ret);
                }
            }

            @Override
            public void onFailed() {
                if (onResult != null) {
                    onResult.onFailed();
                }
            }
        });

    }

    public interface stuQuestionInfoRet {
        void onResDataResult(StuQuesInfoRet result);

        void onFailed();
    }

    /**
     * The keys are lower camel case even though the parameters are capitalised.
     */
    public void stu_question_info_by_student(String HomeworkId, String StuId, final stuQuestionInfoRet onResult) {

        Map<String, String> map = new HashMap<>();
        map.put("AuthToken", App.userData.getAuthtoken());
        map.put("homeworkId", HomeworkId);
        map.put("stuId", StuId);

        String url;
        url = Server.URL_BASE_SERVER + "/homework/teacher/homework/marking/stu_question_info_by_stu";

        portalGet(url, map, new OnPortal() {
            @Override
            public void onPortal(String s) {
                StuQuesInfoRet ret = mGson.fromJson(s.trim(), StuQuesInfoRet.class);

                if (onResult != null) {
                    onResult.onResDataResult(ret);
                }
            }

            @Override
            public void onFailed() {
                if (onResult != null) {
                    onResult.onFailed();
                }
            }
        });

    }

    public interface OnForceloginbytokenResult {
        void onResDataResult(Result result);

        void onFailed();
    }

    // Does nothing; no request is sent.
    public void forceloginbytoken(String userName, final OnForceloginbytokenResult onForceloginbytokenResult) {
    }

}
