package cn.selmemex.onlineexam.logic;
import android.os.Handler;
import android.text.TextUtils;
import cn.selmemex.onlineexam.application.App;
import cn.selmemex.onlineexam.entity.CheckNewVersionRet;
import cn.selmemex.onlineexam.entity.ConfirmpolicyRet;
import cn.selmemex.onlineexam.entity.HomeworkListRet;
import cn.selmemex.onlineexam.entity.MarkingTaskRet;
import cn.selmemex.onlineexam.entity.QuestionInfoRet;
import cn.selmemex.onlineexam.entity.QuestionMissionsAppRet;
import cn.selmemex.onlineexam.entity.Result;
import cn.selmemex.onlineexam.entity.UserLoginRet;
import cn.selmemex.onlineexam.utils.DecodingAndEncoding;
import cn.selmemex.onlineexam.utils.PackageUtil;
import cn.selmemex.onlineexam.utils.SPUtils;
import cn.selmemex.onlineexam.utils.http.HttpUtil;
import cn.selmemex.onlineexam.utils.log.Logger;

import com.google.gson.Gson;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

public class Logic {

    private static final String TAG = "Logic";

    private static Logic sLogic;

    public static Logic get() {
        if (sLogic == null) {
            sLogic = new Logic();
        }

        return sLogic;
    }

    private HttpUtil mUtil;
    private Gson mGson;
    private Handler mHandler;
    private SPUtils mSpUtils;

    private Logic() {
        mUtil = HttpUtil.newOkHttpUtil();
        mGson = new Gson();
        mHandler = new Handler();
        mSpUtils = new SPUtils(App.getContext());
    }

    private interface OnPortal {
        void onPortal(String json);

        void onFailed();
    }
    
    // sp相关key
    public static final String DEFAULT_VALUE = "defaultValue";
    
    public static final String LOGIN_SP_KEY = "LOGIN_SP_KEY";
    
    public static final String POLICYVERSION_SP_KEY = "POLICYVERSION_SP_KEY";

    public static final String AGREEMENTVERSION_SP_KEY = "AGREEMENTVERSION_SP_KEY";

    public static final String MARKING_TASK_SP_KEY = "MARKING_TASK_SP_KEY";

    public static final String HOMEWORK_LIST_SP_KEY = "HOMEWORK_LIST_SP_KEY";

    public static final String EXCEPTIONQUESTIONHISTORY_SP_KEY = "EXCEPTIONQUESTIONHISTORY_SP_KEY";

    public static final String ARBITRATIONMISSIONDETAIL_SP_KEY = "ARBITRATIONMISSIONDETAIL_SP_KEY";
    
    public static final String GET_COVERIMG_SP_KEY = "GET_COVERIMG_SP_KEY";

    // video
    public static final String LIVE_VIDEO_LIST_SP_KEY = "LIVE_VIDEO_LIST_SP_KEY";
    public static final int VIDEOPLANINFO_TYPE_XIAOBEN = 1;  // 小本的视频列表
    public static final int VIDEOPLANINFO_TYPE_XIAOBEN_TEACHER = 2;  // 小本教师端的视频列表
    public static final int VIDEOPLANINFO_TYPE_WEEKEND = 0;  // 周末的视频列表

    public static final String DOWNLOADRECORD_LIST_SP_KEY = "DOWNLOADRECORD_LIST_SP_KEY";

    public static final String TRAINSUBJECT_LIST_SP_KEY = "TRAINSUBJECT_LIST_SP_KEY";

    public static final String ASKLISTT_SP_KEY = "ASKLISTT_SP_KEY";

    public static final String LISTBYTCHUSERID_SP_KEY = "LISTBYTCHUSERID_SP_KEY";

    public static final String NOTICELIST_SP_KEY = "NOTICELIST_SP_KEY";

    public static final String USERS_SCHEDULE_UNDO_SP_KEY = "USERS_SCHEDULE_UNDO_SP_KEY";         // 待完成的schedule

    public static final String USERS_SCHEDULE_COMPLETE_SP_KEY = "USERS_SCHEDULE_COMPLETE_SP_KEY";         // 已完成的schedule

    private void portalJsonArray(final String url, final JSONArray jsonArray, final OnPortal onPortal) {
        Logger.d(TAG, "portalJsonArray", "url=" + url);

        mUtil.post(url, jsonArray, new HttpUtil.OnJsonResponse() {
            @Override
            public int onJsonReceived(final String tag, final int result, final String json) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        Logger.d(TAG, "portalJsonArray", ", result=" + result + ", json=" + json);
                        if (result == 0) {
                            onPortal.onPortal(json);
                        } else {
                            onPortal.onFailed();
                        }
                    }
                });
                return 0;
            }
        });
    }
    
    private void portal(final String url, final Map<String, Object> body, final OnPortal onPortal) {
        Logger.d(TAG, "portal", "url=" + url);

        mUtil.post(url, body, new HttpUtil.OnJsonResponse() {
            @Override
            public int onJsonReceived(final String tag, final int result, final String json) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        Logger.d(TAG, "portal", ", result=" + result + ", json=" + json);
                        if (result == 0) {
                            onPortal.onPortal(json);
                        } else {
                            onPortal.onFailed();
                        }
                    }
                });
                return 0;
            }
        });
    }

    private void portalGet(final String url, final Map<String, String> body, final OnPortal onPortal) {
        Logger.d(TAG, "portalGet", "url=" + url);

        mUtil.get(url, body, new HttpUtil.OnJsonResponse() {
            @Override
            public int onJsonReceived(final String tag, final int result, final String json) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        Logger.d(TAG, "portalGet", ", result=" + result + ", json=" + json);
                        if (result == 0) {
                            onPortal.onPortal(json);
                        } else {
                            onPortal.onFailed();
                        }
                    }
                });
                return 0;
            }
        });
    }

    private void portalGet(final String url, final Map<String, String> body, final OnPortal onPortal, String encode) {
        Logger.d(TAG, "portalGet", "url=" + url);

        mUtil.get(url, body, new HttpUtil.OnJsonResponse() {
            @Override
            public int onJsonReceived(final String tag, final int result, final String json) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        Logger.d(TAG, "portalGet", ", result=" + result + ", json=" + json);
                        if (result == 0) {
                            onPortal.onPortal(json);
                        } else {
                            onPortal.onFailed();
                        }
                    }
                });
                return 0;
            }
        }, encode);
    }

    public interface OnCheckNewVersionResult {
        void onResDataResult(CheckNewVersionRet ret);
        void onFailed();
    }
    public void checkNewVersion(final OnCheckNewVersionResult onCheckNewVersionResult) {
        Map<String, Object> map = new HashMap<>();
        map.put("clienttype", "ANDROID");

        portal(Server.URL_BASE_SERVER + "/basesi/checknewversion", map, new OnPortal() {
            @Override
            public void onPortal(String json) {
                Logger.d(TAG, "checkNewVersion", "json=" + json);

                CheckNewVersionRet ret = mGson.fromJson(json.trim(), CheckNewVersionRet.class);

                onCheckNewVersionResult.onResDataResult(ret);
            }

            @Override
            public void onFailed() {
                onCheckNewVersionResult.onFailed();
            }
        });
    }

    public interface OnIsReleaseVersionResult {
        void onResDataResult(CheckNewVersionRet ret);
        
        void onFailed();
    }
    
    public void isReleaseVersion(String version, final OnIsReleaseVersionResult onIsReleaseVersionResult) {
        Map<String, Object> map = new HashMap<>();
        map.put("clienttype", "ANDROID");
        map.put("version", version);
        
        portal(Server.URL_BASE_SERVER + "/basesi/isreleaseversion", map, new OnPortal() {
            @Override
            public void onPortal(String json) {
                Logger.d(TAG, "isReleaseVersion", "json=" + json);
                
                CheckNewVersionRet ret = mGson.fromJson(json.trim(), CheckNewVersionRet.class);
                
                onIsReleaseVersionResult.onResDataResult(ret);
            }

            @Override
            public void onFailed() {
                onIsReleaseVersionResult.onFailed();
            }
        });
    }
    
    public interface OnUserLoginResult {
        void onResDataResult(UserLoginRet ret);
        
        void onFailed();
    }
    
    public void userLogin(final String username, String userpwd, boolean autologin, final OnUserLoginResult onResult) {
        Map<String, String> map = new HashMap<>();
        map.put("clienttype", "TCH_APP");
        map.put("clientversion", PackageUtil.getVersion(App.getContext()));
        map.put("encryptpwd", DecodingAndEncoding.Md5(userpwd));
        map.put("username", username);
        map.put("autologin", "" + autologin);

        String policyVersionStr = (String) mSpUtils.get(Logic.POLICYVERSION_SP_KEY + username, Logic.DEFAULT_VALUE);
        Logger.d(TAG, "userLogin", "policyVersionStr=" + policyVersionStr);
        if (!TextUtils.isEmpty(policyVersionStr) && !Logic.DEFAULT_VALUE.equals(policyVersionStr)) {
            map.put("policyversions", policyVersionStr);
        }

        Logger.d(TAG, "userLogin", "username=" + username);

        portalGet(Server.URL_BASE_SERVER + "/usercenter/nnauth/user/login", map, new OnPortal() {
            @Override
            public void onPortal(String json) {
                Logger.d(TAG, "userLogin", "json=" + json);

                Result result = mGson.fromJson(json.trim(), Result.class);
                if (Result.isDataValid(result)) {
                    UserLoginRet ret = mGson.fromJson(json.trim(), UserLoginRet.class);

                    if (ret.getCode().equals("SUCCESS")) {
                        mSpUtils.put(LOGIN_SP_KEY, json);
                        mSpUtils.put(POLICYVERSION_SP_KEY + username, mGson.toJson(ret.getData().getPolicyVersion()));
                    }

                    onResult.onResDataResult(ret);
                } else {
                    if (onResult != null) {
                        onResult.onResDataResult(new UserLoginRet(result));
                    }
                }
            }

            @Override
            public void onFailed() {
                onResult.onFailed();
            }
        });

    }

    /**
     * @description
     *      使用隐私政策，回传确规版本号
     */
    public interface OnConfirmpolicyResult {
        void onResDataResult(ConfirmpolicyRet ret);
        
        void onFailed();
    }
    
    public void confirmpolicy(final OnConfirmpolicyResult onResult) {
        Map<String, String> map = new HashMap<>();
        map.put("AuthToken", App.userData.getAuthtoken());
        portalGet(Server.URL_BASE_SERVER + "/usercenter/common/loginuserinfo/confirmpolicy", map, new OnPortal() {
            @Override
            public void onPortal(String json) {
                Logger.d(TAG, "confirmpolicy", "json=" + json);
                
                Result result = mGson.fromJson(json.trim(), Result.class);
                
                if (Result.isDataValid(result)) {
                    ConfirmpolicyRet ret = mGson.fromJson(json.trim(), ConfirmpolicyRet.class);
                    
                    onResult.onResDataResult(ret);
                } else {
                    if (onResult != null) {
                        onResult.onResDataResult(new ConfirmpolicyRet(result));
                    }
                }
            }

            @Override
            public void onFailed() {
                onResult.onFailed();
            }
        });
    }

    /**
     * @description
     *     我参与的考试，获取我阅卷任务列表
     */
    public interface OnMarkingTaskResult {
        void onResDataResult(MarkingTaskRet ret);

        void onFailed();
    }

    public void markingTask(final String usertypeCode, final long startDateTime, final long endDateTime, final String examname_like,
                            final String gradeCode, final String subjectCode, final int pageNum, final int pageSize, final boolean query_appeal,
                            final OnMarkingTaskResult onMarkingTaskResult) {
        if (!TextUtils.isEmpty(usertypeCode) &&
                (usertypeCode.equals("MANAGEMENT_SPECIALIST") || usertypeCode.equals("OPERATION_SPECIALIST"))) {
            operationPaperTask(startDateTime, endDateTime, examname_like, gradeCode, subjectCode, pageNum, pageSize, onMarkingTaskResult);
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("AuthToken", App.userData.getAuthtoken());
            if (startDateTime > 0) {
                map.put("startDateTime", "" + startDateTime);
            }
            if (endDateTime > 0) {
                map.put("endDateTime", "" + endDateTime);
            }
            map.put("examname_like", examname_like);
            map.put("pageNum", "" + pageNum);
            map.put("pageSize", "" + pageSize);
            map.put("query_appeal", "" + query_appeal);
            portalGet(Server.URL_BASE_SERVER + "/examcenter/teacher/marking/my_paper_task", map, new OnPortal() {
                @Override
                public void onPortal(String json) {
                    Logger.d(TAG, "markingTask", "json=" + json);

                    Result result = mGson.fromJson(json.trim(), Result.class);

                    if (Result.isDataValid(result)) {
                        MarkingTaskRet ret = mGson.fromJson(json.trim(), MarkingTaskRet.class);

                        if (pageNum == 1 && "SUCCESS".equals(ret.getCode())) {
                            mSpUtils.put(MARKING_TASK_SP_KEY + App.user.getId(), json);
                        }

                        if (onMarkingTaskResult != null) {
                            onMarkingTaskResult.onResDataResult(ret);
                        }
                    } else {
                        if (onMarkingTaskResult != null) {
                            onMarkingTaskResult.onResDataResult(new MarkingTaskRet(result));
                        }
                    }
                }

                @Override
                public void onFailed() {
                    if (onMarkingTaskResult != null) {
                        onMarkingTaskResult.onFailed();
                    }
                }
            });
        }
    }

    /**
     * @description
     *     运营专员获取阅卷任务
     */
    public void operationPaperTask(final long startDateTime, final long endDateTime, final String examNameLike,
                                   final String gradeCode, final String subjectCode, final int pageNum, int pageSize, final OnMarkingTaskResult onResult) {
        Map<String, Object> map = new HashMap<>();
        map.put("AuthToken", App.userData.getAuthtoken());
        if (startDateTime > 0) {
            map.put("startDateTime", "" + startDateTime);
        }
        if (endDateTime > 0) {
            map.put("endDateTime", "" + endDateTime);
        }
        map.put("examNameLike", examNameLike);
        map.put("gradeCode", gradeCode);
        map.put("subjectCode", subjectCode);
        map.put("pageNum", "" + pageNum);
        map.put("pageSize", "" + pageSize);
        portal(Server.URL_BASE_SERVER + "/examcenter/operation_specialist/marking/operation_paper_task", map, new OnPortal() {
            @Override
            public void onPortal(String json) {
                Logger.d(TAG, "operationPaperTask", "json=" + json);

                Result result = mGson.fromJson(json.trim(), Result.class);

                if (Result.isDataValid(result)) {
                    MarkingTaskRet ret = mGson.fromJson(json.trim(), MarkingTaskRet.class);

                    if (pageNum == 1 && "SUCCESS".equals(ret.getCode())) {
                        mSpUtils.put(MARKING_TASK_SP_KEY + App.user.getId(), json);
                    }

                    if (onResult != null) {
                        onResult.onResDataResult(ret);
                    }
                } else {
                    if (onResult != null) {
                        onResult.onResDataResult(new MarkingTaskRet(result));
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
     * @description
     *     获取作业列表
     */
    public interface OnHomeworkListResult {
        void onResDataResult(HomeworkListRet ret);

        void onFailed();
    }

    public void homeworkList(String classOrgId, String course, long endTime, String fromPage, final String grade, boolean onlyMine,
                             final int pageNum, int pageSize, String semester, long startTime, String status, String type, int year,
                             final OnHomeworkListResult onResult) {
        Map<String, String> map = new HashMap<>();
        map.put("AuthToken", App.userData.getAuthtoken());
        map.put("classOrgId", classOrgId);
        map.put("course", course);
        if (endTime > 0) {
            map.put("endTime", "" + endTime);
        }
        map.put("fromPage", fromPage);
        map.put("grade", grade);
        map.put("onlyMine", "" + onlyMine);
        map.put("pageNum", "" + pageNum);
        map.put("pageSize", "" + pageSize);
        map.put("semester", semester);
        if (startTime > 0) {
            map.put("startTime", "" + startTime);
        }
        map.put("status", status);                  // 作业状态
        map.put("type", type);
        if (year > 0) {
            map.put("year", "" + year);
        }
        portalGet(Server.URL_BASE_SERVER + "/homework/teacher/homework/marking/list", map, new OnPortal() {
            @Override
            public void onPortal(String json) {
                Logger.d(TAG, "homeworkList", "json=" + json);

                Result result = mGson.fromJson(json.trim(), Result.class);

                if (Result.isDataValid(result)) {
                    HomeworkListRet ret = mGson.fromJson(json.trim(), HomeworkListRet.class);

                    if (pageNum == 1 && "SUCCESS".equals(ret.getCode())) {
                        mSpUtils.put(HOMEWORK_LIST_SP_KEY + App.user.getId(), json);
                    }

                    if (onResult != null) {
                        onResult.onResDataResult(ret);
                    }
                } else {
                    if (onResult != null) {
                        onResult.onResDataResult(new HomeworkListRet(result));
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
     * @description
     *      获取阅卷题信息，小题评分相关
     */
    public interface OnQuestionInfoResult {
        void onResDataResult(QuestionInfoRet ret);

        void onFailed();
    }
    
    public void questionInfo(int operType, long examPaperId, boolean needMarkedDetail, final OnQuestionInfoResult onQuestionInfoResult) {
        Map<String, String> map = new HashMap<>();
        map.put("AuthToken", App.userData.getAuthtoken());
        map.put("examPaperId", examPaperId + "");
        String url;
        if (operType == 1) {
            url = "/examcenter/teacher/marking/exceptionQuestion/question_info";
        } else if (operType == 2) {
            url = "/examcenter/teacher/arbitration/question_info";
        } else {
            map.put("needMarkedDetail", "" + needMarkedDetail);
            url = "/examcenter/teacher/marking/my_paper_task/question_info";
        }
        portalGet(Server.URL_BASE_SERVER + url, map, new OnPortal() {
            @Override
            public void onPortal(String json) {
                Logger.d(TAG, "questionInfo", "json=" + json);

                Result result = mGson.fromJson(json.trim(), Result.class);

                if (Result.isDataValid(result)) {
                    QuestionInfoRet ret = mGson.fromJson(json.trim(), QuestionInfoRet.class);

                    if (onQuestionInfoResult != null) {
                        onQuestionInfoResult.onResDataResult(ret);
                    }
                } else {
                    if (onQuestionInfoResult != null) {
                        onQuestionInfoResult.onResDataResult(new QuestionInfoRet(result));
                    }
                }
            }

            @Override
            public void onFailed() {
                if (onQuestionInfoResult != null) {
                    onQuestionInfoResult.onFailed();
                }
            }
        });
    }
    
    /**
     * @description
     *      点击阅卷任务，获取任务详情包括题列表，小题列表
     */
    public interface OnQuestionMissionsAppResult {
        void onResDataResult(QuestionMissionsAppRet ret);

        void onFailed();
    }
    
    public void questionMissionsApp(int operType, long examPaperId, List<String> questionIds, boolean showScore, final OnQuestionMissionsAppResult onResult) {
        Map<String, Object> map = new HashMap<>();
        map.put("AuthToken", App.userData.getAuthtoken());
        map.put("examPaperId", "" + examPaperId);
        map.put("showScore", "" + showScore);

        JSONArray jsonArray = new JSONArray();

        for (int i = 0; i < questionIds.size(); i++) {

            try {
                jsonArray.put(i, questionIds.get(i));

                Logger.d(TAG, "questionMissionsApp", "questionIds=" + questionIds.get(i));
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        map.put("questionIds", jsonArray);

        String url;

        if (operType == 1) {
            url = "/examcenter/teacher/marking/exceptionQuestion/question_missions_app";
        } else if (operType == 2) {
            url = "/examcenter/teacher/arbitration/my_arbitration_missions";
        } else {
            url = "/examcenter/teacher/marking/my_mission/question_missions_app";
        }
        portal(Server.URL_BASE_SERVER + url, map, new OnPortal() {
            @Override
            public void onPortal(String json) {
                Logger.d(TAG, "questionMissionsApp", "json=" + json);

                Result result = mGson.fromJson(json.trim(), Result.class);

                if (Result.isDataValid(result)) {
                    QuestionMissionsAppRet ret = mGson.fromJson(json.trim(), QuestionMissionsAppRet.class);

                    if (onResult != null) {
                        onResult.onResDataResult(ret);
                    }
                } else {
                    if (onResult != null) {
                        onResult.onResDataResult(new QuestionMissionsAppRet(result));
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

}
