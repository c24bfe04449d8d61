package cn.selmemex.onlineexam.logic;

import android.text.TextUtils;
import cn.selmemex.onlineexam.application.App;
import cn.selmemex.onlineexam.entity.ArbitrationMissionDetailRet;
import cn.selmemex.onlineexam.entity.CheckNewVersionRet;
import cn.selmemex.onlineexam.entity.ExampaperInfoRet;
import cn.selmemex.onlineexam.entity.ExceptionQuestionHistoryRet;
import cn.selmemex.onlineexam.entity.ExceptionQuestionLabelsRet;
import cn.selmemex.onlineexam.entity.ExceptionQuestionSubmitRet;
import cn.selmemex.onlineexam.entity.MarkingprogressByQuestionNewRet;
import cn.selmemex.onlineexam.entity.MarkingprogressByTeacherArbitrationRet;
import cn.selmemex.onlineexam.entity.MarkingprogressByTeacherNewRet;
import cn.selmemex.onlineexam.entity.Result;
import cn.selmemex.onlineexam.utils.PackageUtil;
import cn.selmemex.onlineexam.utils.log.Logger;

import com.google.gson.Gson;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 请求处理业务类
 */
public class Logic {

    private static final String TAG;

    /**
     * One Gson instance serves every callback. Gson is thread-safe, so responses arriving
     * concurrently can share it.
     */
    private Gson mGson = new Gson();

    /**
     * 请求结果的回调接口
     */
    private interface OnPortal {
        // 请求成功的返回处理逻辑
        void onPortal(String result);

        // 请求失败的返回处理逻辑
        void onFailed();
    }

    // ***********************************请求动作方法区********************************************

    /* 异常试题标签 */
    public interface OnExceptionQuestionLabelsResult {
        void onResDataResult(ExceptionQuestionLabelsRet ret);

        void onFailed();
    }

    /**
     * This request sends only the AuthToken, through portalGet, with no parameters.
     */
    public void exceptionQuestionLabels(final OnExceptionQuestionLabelsResult onResult) {
        final Map<String, String> headerRequest = new HashMap<>();
        headerRequest.put("AuthToken", App.userData.getAuthtoken());

        String url = Server.URL_BASE_SERVER + "/examcenter/teacher/marking/exceptionQuestion/labels";

        portalGet(url, headerRequest, new OnPortal() {
            @Override
            public void onPortal(String json) {
                Logger.d(TAG, "exceptionQuestionLabels", "json=" + json);

                // The body is parsed twice: first as a bare Result to test validity, then as the
                // typed Ret. A response that fails the check is still delivered through
                // onResDataResult, wrapped in a Ret built from the Result. onFailed is reserved
                // for requests that produced no response.
                Result res = mGson.fromJson(json.trim(), Result.class);
                if (Result.isDataValid(res)) {
                    ExceptionQuestionLabelsRet ret = mGson.fromJson(json.trim(), ExceptionQuestionLabelsRet.class);
                    // onResult may be null. The parsed result is then dropped without any error.
                    if (onResult != null) {
                        onResult.onResDataResult(ret);
                    }
                } else {
                    if (onResult != null) {
                        onResult.onResDataResult(new ExceptionQuestionLabelsRet(res));
                    }
                }
            }

            @Override
            public void onFailed() {
                onResult.onFailed();
            }
        });
    }

    /* 异常试题提交 */
    public interface OnExceptionQuestionSubmitResult {
        void onResDataResult(ExceptionQuestionSubmitRet ret);

        void onFailed();
    }

    /**
     * All three values are appended to the query string as given, so markingMissionDetailIds must
     * already be a single string in the form the server expects. Only the AuthToken travels in the
     * map.
     */
    public void exceptionQuestionSubmit(String comment, int messageLabel, String markingMissionDetailIds, final OnExceptionQuestionSubmitResult onResult) {
        final Map<String, Object> headerRequest = new HashMap<>();
        headerRequest.put("AuthToken", App.userData.getAuthtoken());

        String url = Server.URL_BASE_SERVER + "/examcenter/teacher/marking/exceptionQuestion/submit?"
                + "comment=" + comment + "&messageLabel=" + messageLabel + "&markingMissionDetailIds=" + markingMissionDetailIds;
        String url2 = Server.URL_BASE_SERVER + "/examcenter/teacher/marking/exceptionQuestion/submit?" + "&messageLabel=" + messageLabel + "&markingMissionDetailIds=" + markingMissionDetailIds;
        // TextUtils.isEmpty is true for both null and "", so in either case the comment parameter
        // is left out of the query rather than sent as "null" or as an empty value. For example,
        // comment "" with messageLabel 2 and ids "5,6" gives
        // ".../submit?&messageLabel=2&markingMissionDetailIds=5,6".
        if (TextUtils.isEmpty(comment)) {
            url = url2;
        }

        portal(url, headerRequest, new OnPortal() {
            @Override
            public void onPortal(String json) {
                Logger.d(TAG, "exceptionQuestionSubmit", "json=" + json);

                Result res = mGson.fromJson(json.trim(), Result.class);
                if (Result.isDataValid(res)) {
                    ExceptionQuestionSubmitRet ret = mGson.fromJson(json.trim(), ExceptionQuestionSubmitRet.class);
                    if (onResult != null) {
                        onResult.onResDataResult(ret);
                    }
                } else {
                    if (onResult != null) {
                        onResult.onResDataResult(new ExceptionQuestionSubmitRet(res));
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

    /* 获取教师按试题维度阅卷进度信息 */
    public interface OnMarkingprogressByQuestionNewResult {
        void onResDataResult(MarkingprogressByQuestionNewRet ret);

        void onFailed();
    }

    public void markingprogressByQuestionNew(long examPaperId, List<Long> questionIds, List<String> teacherIds, final OnMarkingprogressByQuestionNewResult onResult) {
        final Map<String, Object> headerRequest = new HashMap<>();
        headerRequest.put("AuthToken", App.userData.getAuthtoken());
        // Ids are turned into strings by concatenation, so a long like 1024 is sent as "1024".
        headerRequest.put("examPaperId", "" + examPaperId);
        JSONArray array;
        // questionIds is sent only when it is non-null and non-empty. An empty list and null both
        // leave the key out entirely, so the server cannot tell them apart.
        if (questionIds != null && questionIds.size() > 0) {
            array = new JSONArray();
            for (int i = 0; i < questionIds.size(); i++) {
                try {
                    // Writing by index keeps the array in the same order as the list. A
                    // JSONException only skips that one element, and the remaining ids are still
                    // sent.
                    array.put(i, questionIds.get(i));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // This map is typed Object because its values include JSONArray as well as strings,
            // unlike the String-only maps passed to portalGet.
            headerRequest.put("questionIds", array);
        }
        // The same array variable is reused for teacherIds. This is harmless because questionIds
        // was already stored in the map before the new array replaces the reference.
        if (teacherIds != null && teacherIds.size() > 0) {
            array = new JSONArray();
            for (int i = 0; i < teacherIds.size(); i++) {
                try {
                    array.put(i, teacherIds.get(i));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            headerRequest.put("teacherIds", array);
        }

        String url = Server.URL_BASE_SERVER + "/examcenter/teacher/markingprogress/by_question_new";

        portal(url, headerRequest, new OnPortal() {
            @Override
            public void onPortal(String json) {
                Logger.d(TAG, "markingprogressByQuestionNew", "json=" + json);

                Result res = mGson.fromJson(json.trim(), Result.class);
                if (Result.isDataValid(res)) {
                    MarkingprogressByQuestionNewRet ret = mGson.fromJson(json.trim(), MarkingprogressByQuestionNewRet.class);
                    if (onResult != null) {
                        onResult.onResDataResult(ret);
                    }
                } else {
                    if (onResult != null) {
                        onResult.onResDataResult(new MarkingprogressByQuestionNewRet(res));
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

    /* 获取教师按教师维度阅卷进度信息 */
    public interface OnMarkingprogressByTeacherNewResult {
        void onResDataResult(MarkingprogressByTeacherNewRet ret);

        void onFailed();
    }

    /**
     * Both id lists are Strings here, while the by-question request takes question ids as Long.
     * Callers must convert accordingly.
     */
    public void markingprogressByTeacherNew(long examPaperId, List<String> questionIds, List<String> teacherIds, final OnMarkingprogressByTeacherNewResult onResult) {
        final Map<String, Object> headerRequest = new HashMap<>();
        headerRequest.put("AuthToken", App.userData.getAuthtoken());
        headerRequest.put("examPaperId", "" + examPaperId);
        JSONArray array;
        if (questionIds != null && questionIds.size() > 0) {
            array = new JSONArray();
            for (int i = 0; i < questionIds.size(); i++) {
                try {
                    array.put(i, questionIds.get(i));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            headerRequest.put("questionIds", array);
        }
        if (teacherIds != null && teacherIds.size() > 0) {
            array = new JSONArray();
            for (int i = 0; i < teacherIds.size(); i++) {
                try {
                    array.put(i, teacherIds.get(i));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            headerRequest.put("teacherIds", array);
        }

        String url = Server.URL_BASE_SERVER + "/examcenter/teacher/markingprogress/by_teacher_new";

        portal(url, headerRequest, new OnPortal() {
            @Override
            public void onPortal(String json) {
                Logger.d(TAG, "markingprogressByTeacherNew", "json=" + json);

                Result res = mGson.fromJson(json.trim(), Result.class);
                if (Result.isDataValid(res)) {
                    MarkingprogressByTeacherNewRet ret = mGson.fromJson(json.trim(), MarkingprogressByTeacherNewRet.class);
                    if (onResult != null) {
                        onResult.onResDataResult(ret);
                    }
                } else {
                    if (onResult != null) {
                        onResult.onResDataResult(new MarkingprogressByTeacherNewRet(res));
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

    /**
     * 按照试题获取教师阅卷量信息
     */
    public void questionMarkingProgress(long examPaperId, List<String> questionIds, final OnMarkingprogressByTeacherNewResult onResult) {
        final Map<String, Object> headerRequest = new HashMap<>();
        headerRequest.put("AuthToken", App.userData.getAuthtoken());
        headerRequest.put("examPaperId", "" + examPaperId);
        JSONArray array;
        if (questionIds != null && questionIds.size() > 0) {
            array = new JSONArray();
            for (int i = 0; i < questionIds.size(); i++) {
                try {
                    array.put(i, questionIds.get(i));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            headerRequest.put("questionIds", array);
        }


        String url = Server.URL_BASE_SERVER + "/examcenter/teacher/markingprogress/question_marking_progress";

        portal(url, headerRequest, new OnPortal() {
            @Override
            public void onPortal(String json) {
                Logger.d(TAG, "questionMarkingProgress", "json=" + json);

                Result res = mGson.fromJson(json.trim(), Result.class);
                if (Result.isDataValid(res)) {
                    MarkingprogressByTeacherNewRet ret = mGson.fromJson(json.trim(), MarkingprogressByTeacherNewRet.class);
                    if (onResult != null) {
                        onResult.onResDataResult(ret);
                    }
                } else {
                    if (onResult != null) {
                        onResult.onResDataResult(new MarkingprogressByTeacherNewRet(res));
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

    /**
     * 作业试题阅卷量
     */
    public void questionMarkingProgressHomework(long homeworkId, int questionSeq, final OnMarkingprogressByTeacherNewResult onResult) {
        final Map<String, Object> headerRequest = new HashMap<>();
        headerRequest.put("AuthToken", App.userData.getAuthtoken());
        headerRequest.put("homeworkId", "" + homeworkId);
        headerRequest.put("questionSeq", "" + questionSeq);

        String url = Server.URL_BASE_SERVER + "/homework/teacher/marking/unified/question_marking_progress";

        portal(url, headerRequest, new OnPortal() {
            @Override
            public void onPortal(String json) {
                Logger.d(TAG, "questionMarkingProgressHomework", "json=" + json);

                Result res = mGson.fromJson(json.trim(), Result.class);
                if (Result.isDataValid(res)) {
                    MarkingprogressByTeacherNewRet ret = mGson.fromJson(json.trim(), MarkingprogressByTeacherNewRet.class);
                    if (onResult != null) {
                        onResult.onResDataResult(ret);
                    }
                } else {
                    if (onResult != null) {
                        onResult.onResDataResult(new MarkingprogressByTeacherNewRet(res));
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

    /* 获取教师按教师维度仲裁阅卷进度信息 */
    public interface OnMarkingprogressByTeacherArbitrationResult {
        void onResDataResult(MarkingprogressByTeacherArbitrationRet ret);

        void onFailed();
    }

    public void markingprogressByTeacherArbitration(long examPaperId, String questionId, final OnMarkingprogressByTeacherArbitrationResult onResult) {
        final Map<String, Object> headerRequest = new HashMap<>();
        headerRequest.put("AuthToken", App.userData.getAuthtoken());

        // examPaperId and questionId go in the query string, not the map, so the map carries only
        // the AuthToken.
        String url = Server.URL_BASE_SERVER + "/examcenter/teacher/markingprogress/by_teacher_arbitration?" +
                "examPaperId=" + examPaperId + "&questionId=" + questionId;

        portal(url, headerRequest, new OnPortal() {
            @Override
            public void onPortal(String json) {
                Logger.d(TAG, "markingprogressByTeacherArbitration", "json=" + json);

                Result res = mGson.fromJson(json.trim(), Result.class);
                if (Result.isDataValid(res)) {
                    MarkingprogressByTeacherArbitrationRet ret = mGson.fromJson(json.trim(), MarkingprogressByTeacherArbitrationRet.class);
                    if (onResult != null) {
                        onResult.onResDataResult(ret);
                    }
                } else {
                    if (onResult != null) {
                        onResult.onResDataResult(new MarkingprogressByTeacherArbitrationRet(res));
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

    /* 异常试题记录 */
    public interface OnExceptionQuestionHistoryResult {
        void onResDataResult(ExceptionQuestionHistoryRet ret);

        void onFailed();
    }

    /**
     * pageNum and pageSize are sent as decimal strings, for example page 3 of size 20 becomes "3"
     * and "20". No range is enforced here.
     */
    public void exceptionQuestionHistory(final long examPaperId, final int pageNum, int pageSize,final String status,final OnExceptionQuestionHistoryResult onResult) {
        final Map<String, String> headerRequest = new HashMap<>();
        headerRequest.put("AuthToken", App.userData.getAuthtoken());
        headerRequest.put("examPaperId", "" + examPaperId);
        headerRequest.put("pageNum", "" + pageNum);
        headerRequest.put("pageSize", "" + pageSize);
        // status is put in as given. HashMap accepts a null value, so a null status is stored as a
        // null entry rather than rejected here.
        headerRequest.put("status", status);

        String url = Server.URL_BASE_SERVER + "/examcenter/teacher/marking/exceptionQuestion/history";

        portalGet(url, headerRequest, new OnPortal() {
            @Override
            public void onPortal(String json) {
                Logger.d(TAG, "listbytchuserid", "json=" + json);

                Result res = mGson.fromJson(json.trim(), Result.class);
                if (Result.isDataValid(res)) {
                    ExceptionQuestionHistoryRet ret = mGson.fromJson(json.trim(), ExceptionQuestionHistoryRet.class);
                    if (onResult != null) {
                        onResult.onResDataResult(ret);
                    }
                } else {
                    if (onResult != null) {
                        onResult.onResDataResult(new ExceptionQuestionHistoryRet(res));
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

    /* 仲裁任务详情 */
    public interface OnArbitrationMissionDetailResult {
        void onResDataResult(ArbitrationMissionDetailRet ret);

        void onFailed();
    }

    /**
     * Paging and question filtering combine. Leaving questionIds null or empty omits the filter,
     * while the paging fields are always sent.
     */
    public void arbitrationMissionDetail(long examPaperId, List<String> questionIds, final int pageNum, int pageSize, final OnArbitrationMissionDetailResult onResult) {
        final Map<String, Object> headerRequest = new HashMap<>();
        headerRequest.put("AuthToken", App.userData.getAuthtoken());
        headerRequest.put("examPaperId", "" + examPaperId);
        headerRequest.put("pageNum", "" + pageNum);
        headerRequest.put("pageSize", "" + pageSize);
        JSONArray array;
        if (questionIds != null && questionIds.size() > 0) {
            array = new JSONArray();
            for (int i = 0; i < questionIds.size(); i++) {
                try {
                    array.put(i, questionIds.get(i));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            headerRequest.put("questionIds", array);
        }

        String url = Server.URL_BASE_SERVER + "/examcenter/teacher/arbitration/arbitration_mission_detail";

        portal(url, headerRequest, new OnPortal() {
            @Override
            public void onPortal(String json) {
                Logger.d(TAG, "arbitrationMissionDetail", "json=" + json);

                Result res = mGson.fromJson(json.trim(), Result.class);
                if (Result.isDataValid(res)) {
                    ArbitrationMissionDetailRet ret = mGson.fromJson(json.trim(), ArbitrationMissionDetailRet.class);
                    if (onResult != null) {
                        onResult.onResDataResult(ret);
                    }
                } else {
                    if (onResult != null) {
                        onResult.onResDataResult(new ArbitrationMissionDetailRet(res));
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

    /* 获取试卷信息 */
    public interface OnExampaperInfoResult {
        void onResDataResult(ExampaperInfoRet ret);

        void onFailed();
    }

    public void exampaperInfo(long exampaperId, boolean allSchoolQuery, boolean needClassorgInfo, final OnExampaperInfoResult onResult) {
        final Map<String, String> headerRequest = new HashMap<>();
        headerRequest.put("AuthToken", App.userData.getAuthtoken());
        headerRequest.put("exampaperId", "" + exampaperId);
        // The booleans become the strings "true" or "false".
        headerRequest.put("allSchoolQuery", "" + allSchoolQuery);
        headerRequest.put("needClassorgInfo", "" + needClassorgInfo);

        String url = Server.URL_BASE_SERVER + "/examcenter/teacher/exampaper/exampaperinfo";

        portalGet(url, headerRequest, new OnPortal() {
            @Override
            public void onPortal(String json) {
                Logger.d(TAG, "exampaperInfo", "json=" + json);

                Result res = mGson.fromJson(json.trim(), Result.class);
                if (Result.isDataValid(res)) {
                    ExampaperInfoRet ret = mGson.fromJson(json.trim(), ExampaperInfoRet.class);
                    if (onResult != null) {
                        onResult.onResDataResult(ret);
                    }
                } else {
                    if (onResult != null) {
                        onResult.onResDataResult(new ExampaperInfoRet(res));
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

    /* 使用key进行登录 */
    public interface OnLoginbykeyResult {
        void onResDataResult(Result res);

        void onFailed();
    }

    public void loginbykey(String key, final OnLoginbykeyResult onResult) {
        // The stored AuthToken is sent alongside the key. The login therefore depends on
        // App.userData already existing, even before the key is exchanged.
        final Map<String, String> headerRequest = new HashMap<>();
        headerRequest.put("AuthToken", App.userData.getAuthtoken());
        headerRequest.put("key", key);

        String url = Server.URL_BASE_SERVER + "/usercenter/nnauth/user/loginbykey";

        portalGet(url, headerRequest, new OnPortal() {
            @Override
            public void onPortal(String json) {
                Logger.d(TAG, "loginbykey", "json=" + json);

                // No validity check is made here. The raw Result goes straight to the caller, who
                // must inspect it to tell a good key from a rejected one.
                Result res = mGson.fromJson(json.trim(), Result.class);
                if (onResult != null) {
                    onResult.onResDataResult(res);
                }
            }

            @Override
            public void onFailed() {
                onResult.onFailed();
            }
        });
    }

    /* 检测是否存在新版本 */
    public interface OnIsReleaseVersionResult {
        void onResDataResult(CheckNewVersionRet ret);

        void onFailed();
    }

    public void isreleaseversion(final OnIsReleaseVersionResult onResult) {
        final Map<String, String> headerRequest = new HashMap<>();
        headerRequest.put("AuthToken", App.userData.getAuthtoken());
        // The client type constant and the installed app version from PackageUtil together let the
        // server decide whether a newer release exists for this client.
        headerRequest.put("clienttype", "ANDROID_TEACHER");

        headerRequest.put("version", PackageUtil.getVersion(App.getContext()));

        String url = Server.URL_BASE_SERVER + "/basicdata/common/appclient/nnauth/isreleaseversion";

        portalGet(url, headerRequest, new OnPortal() {
            @Override
            public void onPortal(String json) {
                Logger.d(TAG, "isreleaseversion", "json=" + json);

                Result res = mGson.fromJson(json.trim(), Result.class);
                // This check uses isUpdateDataValid instead of isDataValid, so the version reply
                // is judged by its own rule. Do not align it with the other requests.
                if (Result.isUpdateDataValid(res)) {
                    CheckNewVersionRet ret = mGson.fromJson(json.trim(), CheckNewVersionRet.class);
                    if (onResult != null) {
                        onResult.onResDataResult(ret);
                    }
                } else {
                    if (onResult != null) {
                        onResult.onResDataResult(new CheckNewVersionRet(res));
                    }
                }
            }

            @Override
            public void onFailed() {
                onResult.onFailed();
            }
        });
    }

    //    校验token
    public interface OnCheckTokenResult {
        void onResDataResult(Result res);

        void onFailed();
    }

    /**
     * This request differs from the rest: it reads App.token rather than App.userData and sends it
     * under "token" rather than "AuthToken". As with loginbykey, the Result is handed over
     * unchecked.
     */
    public void checkToken(final OnCheckTokenResult onCheckTokenResult) {
        final Map<String, Object> headerRequest = new HashMap<>();
        headerRequest.put("token", App.token.getToken());

        String url = Server.URL_BASE_SERVER + "/basesi/checktoken";

        portal(url, headerRequest, new OnPortal() {
            @Override
            public void onPortal(String json) {
                Logger.d(TAG, "checktoken", "json=" + json);

                Result res = mGson.fromJson(json.trim(), Result.class);
                if (onCheckTokenResult != null) {
                    onCheckTokenResult.onResDataResult(res);
                }
            }

            @Override
            public void onFailed() {
                if (onCheckTokenResult != null) {
                    onCheckTokenResult.onFailed();
                }
            }
        });
    }
}
