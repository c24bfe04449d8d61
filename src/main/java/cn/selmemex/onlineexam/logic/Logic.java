/*
 * Gathers the app's server calls behind one lazily built instance. Each public method fills a
 * parameter map, a bare JSON array or a query string. It sends that through portal (POST of a
 * map), portalJsonArray (POST of an array) or portalGet (GET), and answers through its own
 * listener pair, onResDataResult or onFailed. The helpers move every transport callback onto
 * mHandler's thread, where replies are parsed with the shared Gson, often first as a bare Result
 * tested by Result.isDataValid. Some replies are cached as raw JSON through SPUtils under the key
 * constants below, suffixed by user id or username. Upload methods block and return their parsed
 * reply instead.
 */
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
import cn.selmemex.onlineexam.entity.BatchSaveExceptionInfoReq;
import cn.selmemex.onlineexam.entity.BatchSaveMarkingInfoReq;
import cn.selmemex.onlineexam.entity.MarkClickInfoBean;
import cn.selmemex.onlineexam.entity.MarkScoreBean;
import cn.selmemex.onlineexam.entity.MarkSectionInfoBean;
import cn.selmemex.onlineexam.entity.MyArbitrationMissionsRet;
import cn.selmemex.onlineexam.entity.PaperMarkingStatusRet;
import cn.selmemex.onlineexam.entity.StuQuestionInfoEfficientRet;
import cn.selmemex.onlineexam.entity.StuQuestionInfoRet;
import cn.selmemex.onlineexam.entity.StuQuestionTagBeanReq;
import org.json.JSONObject;
import cn.selmemex.onlineexam.entity.AppclientDocUrlBean;
import cn.selmemex.onlineexam.entity.AppclientDocUrlRet;
import cn.selmemex.onlineexam.entity.AppealCountRet;
import cn.selmemex.onlineexam.entity.AppealDetailItemsBean;
import cn.selmemex.onlineexam.entity.AppealDetailRet;
import cn.selmemex.onlineexam.entity.AppealUnsolveRet;
import cn.selmemex.onlineexam.entity.BatchSaveMarkingInfoReqHomework;
import cn.selmemex.onlineexam.entity.GetststokeninfoRet;
import cn.selmemex.onlineexam.entity.ListbytchuseridRet;
import cn.selmemex.onlineexam.entity.MyinfoRet;
import cn.selmemex.onlineexam.entity.MyschoolRet;
import cn.selmemex.onlineexam.entity.PolicyVersionBean;
import cn.selmemex.onlineexam.entity.ChangeroleRet;
import cn.selmemex.onlineexam.entity.ClassorgTeachersBean;
import cn.selmemex.onlineexam.entity.DictionaryListbytypeRet;
import cn.selmemex.onlineexam.entity.ForgetpwdGencaptchaRet;
import cn.selmemex.onlineexam.entity.ForgetpwdVercaptchaRet;
import cn.selmemex.onlineexam.entity.GetUserRolesRet;
import cn.selmemex.onlineexam.entity.MarkingBallotRet;
import cn.selmemex.onlineexam.entity.PermissionGradeBean;
import cn.selmemex.onlineexam.entity.SwitchschoolRet;
import cn.selmemex.onlineexam.entity.TermInfoRet;
import cn.selmemex.onlineexam.entity.UserpermissionTchRet;
import cn.selmemex.onlineexam.event.AnalysislistTchRet;
import cn.selmemex.onlineexam.utils.GsonUtil;
import cn.selmemex.onlineexam.entity.ArbitrationMissionDetailRet;
import cn.selmemex.onlineexam.entity.ExampaperInfoRet;
import cn.selmemex.onlineexam.entity.ExceptionQuestionHistoryRet;
import cn.selmemex.onlineexam.entity.ExceptionQuestionLabelsRet;
import cn.selmemex.onlineexam.entity.ExceptionQuestionSubmitRet;
import cn.selmemex.onlineexam.entity.MarkingprogressByQuestionNewRet;
import cn.selmemex.onlineexam.entity.MarkingprogressByTeacherArbitrationRet;
import cn.selmemex.onlineexam.entity.MarkingprogressByTeacherNewRet;
import android.content.Context;
import android.util.Log;
import cn.selmemex.onlineexam.entity.CheckPlayInfoRet;
import cn.selmemex.onlineexam.entity.GetNoticeListRet;
import cn.selmemex.onlineexam.entity.LiveVideoListRet;
import cn.selmemex.onlineexam.entity.LiveVideoPlanInfoRet;
import cn.selmemex.onlineexam.entity.MissionVideoinfoRet;
import cn.selmemex.onlineexam.entity.ModuleListRet;
import cn.selmemex.onlineexam.entity.SavePlayRecordRet;
import cn.selmemex.onlineexam.entity.SendVcodeRet;
import cn.selmemex.onlineexam.entity.SetHeadImgRet;
import cn.selmemex.onlineexam.entity.UploadFileMultiRet;
import cn.selmemex.onlineexam.entity.UploadFileRet;
import cn.selmemex.onlineexam.entity.UsersScheduleRet;
import cn.selmemex.onlineexam.utils.http.UploadUtil;
import com.google.gson.reflect.TypeToken;
import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import cn.qqtheme.framework.entity.Province;
import cn.selmemex.onlineexam.entity.AskAnswerTRet;
import cn.selmemex.onlineexam.entity.AskDetailTRet;
import cn.selmemex.onlineexam.entity.AskcheckRet;
import cn.selmemex.onlineexam.entity.AsklistTRet;
import cn.selmemex.onlineexam.entity.GetCovingRet;
import cn.selmemex.onlineexam.entity.NoticesaveorupdateTRet;
import cn.selmemex.onlineexam.entity.ReceiveaddressGetRet;
import cn.selmemex.onlineexam.entity.TrainsubjectListRet;
import cn.selmemex.onlineexam.utils.AssetsUtil;
import java.lang.reflect.Type;
import java.util.ArrayList;
import cn.selmemex.onlineexam.entity.AgreementVersionRet;
import cn.selmemex.onlineexam.entity.AppealMarkingdetailRet;
import cn.selmemex.onlineexam.entity.DownloadRecordAddRet;
import cn.selmemex.onlineexam.entity.DownloadrecordListRet;
import cn.selmemex.onlineexam.entity.ExamFaultsetCountRet;
import cn.selmemex.onlineexam.entity.ExamSubjectmissioninfoRet;
import cn.selmemex.onlineexam.entity.ExamSubjectstuanswerinfoRet;
import cn.selmemex.onlineexam.entity.GetunfinishedmissioncountRet;
import cn.selmemex.onlineexam.entity.SaveMarkingInfoRet;
import cn.selmemex.onlineexam.entity.TeacherListeningRet;
import cn.selmemex.onlineexam.utils.StringUtils;
import cn.selmemex.onlineexam.entity.AnswerRet;
import cn.selmemex.onlineexam.entity.ClassStudentBean;
import cn.selmemex.onlineexam.entity.CorrectClassRet;
import cn.selmemex.onlineexam.entity.HomeworkClassStuScoreRet;
import cn.selmemex.onlineexam.entity.MonitorInfoRet;
import cn.selmemex.onlineexam.entity.MonitorMissRet;
import cn.selmemex.onlineexam.entity.MonitorOverViewRet;
import cn.selmemex.onlineexam.entity.MonitorReviewerRet;
import cn.selmemex.onlineexam.entity.PracticeCorrectRet;
import cn.selmemex.onlineexam.entity.PracticeStuRet;
import cn.selmemex.onlineexam.entity.ReporttemplateRet;
import cn.selmemex.onlineexam.entity.UpdataVersionBean;
import cn.selmemex.onlineexam.entity.UserClassRet;
import cn.selmemex.onlineexam.entity.UserClassStudentRet;
import cn.selmemex.onlineexam.entity.UserGradeBean;
import cn.selmemex.onlineexam.entity.EfficientMissInfoRet;
import cn.selmemex.onlineexam.entity.ExtractRet;
import cn.selmemex.onlineexam.entity.HomeMissInfoRet;
import cn.selmemex.onlineexam.entity.MarkQuesIdRet;
import cn.selmemex.onlineexam.entity.MarkingProgressRet;
import cn.selmemex.onlineexam.entity.QueryCourseRet;
import cn.selmemex.onlineexam.entity.QuestionMissRet;
import cn.selmemex.onlineexam.entity.QuestionReviewRet;
import cn.selmemex.onlineexam.entity.QuestionTaskInfoRet;
import cn.selmemex.onlineexam.entity.SampleRet;
import cn.selmemex.onlineexam.entity.SchoolCourseRet;
import cn.selmemex.onlineexam.entity.StuAvgScoreRet;
import cn.selmemex.onlineexam.entity.StuQuesInfoRet;
import cn.selmemex.onlineexam.entity.TotalReviewRet;
import cn.selmemex.onlineexam.entity.UnifiedDetailRet;
import cn.selmemex.onlineexam.entity.UnifiedInfoRet;
import cn.selmemex.onlineexam.entity.UnifiedMissionRet;


/**
 * The only fields are the four shared helpers, so each request's context lives entirely in its own
 * callback closure and nothing per-request is stored on the instance.
 */
public class Logic {


    private static final String TAG = "Logic";

    /**
     * The single instance handed out by get(). In this class it is assigned only once, so the
     * Handler, Gson and preference helper it owns last for the rest of the process.
     */
    private static Logic sLogic;

    /**
     * Builds the instance on the first call and returns the same object afterwards. The
     * constructor creates a Handler with no Looper argument, so the first call must come from a
     * thread that has a Looper. That thread then receives every listener callback in this class.
     */
    public static Logic get() {
        if (sLogic == null) {
            sLogic = new Logic();
        }

        return sLogic;
    }

    /**
     * Transport shared by portal, portalJsonArray and portalGet. Its callback reports a numeric
     * result in which 0 means a reply arrived; the helpers turn any other value into onFailed.
     */
    private HttpUtil mUtil;
    /**
     * One Gson instance is used for every reply parse, and also for the toJson calls that turn
     * policy versions into cached text.
     */
    private Gson mGson;
    /**
     * Every transport callback is reposted here, so listeners and the cache writes inside them all
     * run on the thread that first called get(). getCities also uses it to come back from its
     * worker thread.
     */
    private Handler mHandler;
    /**
     * Preference store for cached login data, policy versions and first pages of several lists.
     * Every value this class writes into it is a JSON string.
     */
    private SPUtils mSpUtils;

    /**
     * App.getContext() must already return a context when the first get() runs, because SPUtils is
     * built from it here.
     */
    private Logic() {
        mUtil = HttpUtil.newOkHttpUtil();
        mGson = new Gson();
        mHandler = new Handler();
        mSpUtils = new SPUtils(App.getContext());
    }

    /**
     * Private bridge between the transport helpers and each public method. onPortal receives the
     * raw reply text only when the transport result is 0. onFailed carries no detail, so public
     * listeners cannot tell one failure cause from another.
     */
    private interface OnPortal {
        void onPortal(String json);

        void onFailed();
    }
    
    // sp相关key
    public static final String DEFAULT_VALUE = "defaultValue";
    
    /**
     * Holds the complete JSON of the most recent SUCCESS reply from userLogin. It has no user
     * suffix, so a login by another account replaces it.
     */
    public static final String LOGIN_SP_KEY = "LOGIN_SP_KEY";
    
    /**
     * This is only a prefix, and the username is appended. userLogin reads and writes it, and
     * appclientDocUrl writes to a key built from a literal with the same text. Both paths
     * therefore update the value that the next login sends as policyversions.
     */
    public static final String POLICYVERSION_SP_KEY = "POLICYVERSION_SP_KEY";

    public static final String AGREEMENTVERSION_SP_KEY = "AGREEMENTVERSION_SP_KEY";

    /**
     * Suffixed with App.user's id. markingTask and operationPaperTask both write here, so
     * whichever role path last loaded a successful page 1 owns the cached copy.
     */
    public static final String MARKING_TASK_SP_KEY = "MARKING_TASK_SP_KEY";

    /**
     * Suffixed with App.user's id. homeworkList writes its first SUCCESS page here.
     */
    public static final String HOMEWORK_LIST_SP_KEY = "HOMEWORK_LIST_SP_KEY";

    public static final String EXCEPTIONQUESTIONHISTORY_SP_KEY = "EXCEPTIONQUESTIONHISTORY_SP_KEY";

    public static final String ARBITRATIONMISSIONDETAIL_SP_KEY = "ARBITRATIONMISSIONDETAIL_SP_KEY";
    
    /**
     * getcoverimg stores the welcome image reply under a literal with this same text and no user
     * suffix, so one copy serves every account on the device.
     */
    public static final String GET_COVERIMG_SP_KEY = "GET_COVERIMG_SP_KEY";

    // video
    public static final String LIVE_VIDEO_LIST_SP_KEY = "LIVE_VIDEO_LIST_SP_KEY";
    public static final int VIDEOPLANINFO_TYPE_XIAOBEN = 1;  // 小本的视频列表
    public static final int VIDEOPLANINFO_TYPE_XIAOBEN_TEACHER = 2;  // 小本教师端的视频列表
    public static final int VIDEOPLANINFO_TYPE_WEEKEND = 0;  // 周末的视频列表

    /**
     * downloadrecordList writes its successful page 1 under a literal with this same text plus the
     * user id.
     */
    public static final String DOWNLOADRECORD_LIST_SP_KEY = "DOWNLOADRECORD_LIST_SP_KEY";

    /**
     * trainsubjectList writes here the same way: page 1 only, code "1" only, suffixed by the user
     * id.
     */
    public static final String TRAINSUBJECT_LIST_SP_KEY = "TRAINSUBJECT_LIST_SP_KEY";

    /**
     * asklistT caches its first successful page under this text plus the user id.
     */
    public static final String ASKLISTT_SP_KEY = "ASKLISTT_SP_KEY";

    /**
     * listbytchuserid caches its first SUCCESS page under a literal with this text plus the user
     * id.
     */
    public static final String LISTBYTCHUSERID_SP_KEY = "LISTBYTCHUSERID_SP_KEY";

    /**
     * noticelistT writes every successful reply here, suffixed by user id. That list has no
     * paging, so each success replaces the stored copy.
     */
    public static final String NOTICELIST_SP_KEY = "NOTICELIST_SP_KEY";

    public static final String USERS_SCHEDULE_UNDO_SP_KEY = "USERS_SCHEDULE_UNDO_SP_KEY";         // 待完成的schedule

    public static final String USERS_SCHEDULE_COMPLETE_SP_KEY = "USERS_SCHEDULE_COMPLETE_SP_KEY";         // 已完成的schedule

    /**
     * Posts a bare JSON array as the whole request body. Nothing else is attached at this level,
     * so the endpoint receives only the array; URL query text is the only other channel for extra
     * values.
     */
    private void portalJsonArray(final String url, final JSONArray jsonArray, final OnPortal onPortal) {
        Logger.d(TAG, "portalJsonArray", "url=" + url);

        mUtil.post(url, jsonArray, new HttpUtil.OnJsonResponse() {
            @Override
            public int onJsonReceived(final String tag, final int result, final String json) {
                // The transport callback is reposted to mHandler rather than handled in place, so
                // listeners never run on whatever thread the client calls back on.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        Logger.d(TAG, "portalJsonArray", ", result=" + result + ", json=" + json);
                        // Only result 0 counts as a delivered reply. The text is passed on even
                        // when the server reports an error inside it, and judging that is left to
                        // each caller's own parse.
                        if (result == 0) {
                            onPortal.onPortal(json);
                        } else {
                            onPortal.onFailed();
                        }
                    }
                });
                // The return value is 0 whatever happened; all real handling is in the posted
                // Runnable.
                return 0;
            }
        });
    }
    
    /**
     * Posts a map of named fields. Depending on the caller, values are strings, boxed numbers,
     * booleans, or org.json arrays and objects. getcoverimg passes null instead of a map.
     */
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

    /**
     * GET variant whose fields are all strings. Several callers put null values into this map, for
     * example exceptionQuestionHistory with a null status or homeworkList with null filters.
     */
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

    /**
     * Same as the three-argument portalGet, but it forwards a character set name to HttpUtil.get.
     * Only appclientDoc uses it, and it passes GBK.
     */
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

    /**
     * Makes a value fit for a query string built by hand. Null becomes an empty string, so the
     * parameter name is still present. For example, "a b+c" first encodes to "a+b%2Bc", and the
     * replace then gives "a%20b%2Bc". Literal plus signs survive as %2B, and only the spaces
     * change. Only analysislistTch and exceptionQuestionSubmit call it; other hand-built URLs here
     * append values unencoded.
     */
    private static String encodeQueryValue(String value) {
        if (value == null) {
            return "";
        }
        try {
            // A space goes as %20, which servers read as a space whether or not they take "+" for one.
            return URLEncoder.encode(value, "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a charset every Java runtime must support, so this fallback, which returns
            // the raw value, is not expected to run.
            return value;
        }
    }

    public interface OnCheckNewVersionResult {
        void onResDataResult(CheckNewVersionRet ret);
        void onFailed();
    }
    /**
     * Asks whether a newer Android client exists. The reply is parsed straight into
     * CheckNewVersionRet with no Result validity check. The listener is called without a null
     * check, so it must not be null.
     */
    public void checkNewVersion(final OnCheckNewVersionResult onCheckNewVersionResult) {
        Map<String, Object> map = new HashMap<>();
        map.put("clienttype", "ANDROID");

        // Unlike the isreleaseversion method further down, this posts to a basesi path with client
        // type ANDROID and sends no token.
        portal(Server.URL_BASE_SERVER + "/basesi/checknewversion", map, new OnPortal() {
            @Override
            public void onPortal(String json) {
                Logger.d(TAG, "checkNewVersion", "json=" + json);

                // Gson throws on a body that is not valid JSON. In that case neither listener
                // method is called.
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
    
    /**
     * Asks the server about a version string supplied by the caller. The later isreleaseversion
     * with no version argument reads the installed version from PackageUtil instead, uses GET and
     * judges the reply with isUpdateDataValid. The listener must not be null.
     */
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
    
    /**
     * Logs in by username and password through a GET. The password never travels as entered, only
     * as the digest from DecodingAndEncoding.Md5. On SUCCESS two caches are written before the
     * listener runs, so a listener that reads them sees the new values.
     */
    public void userLogin(final String username, String userpwd, boolean autologin, final OnUserLoginResult onResult) {
        Map<String, String> map = new HashMap<>();
        // TCH_APP is the same client type that switchschool and changerole put in their URLs.
        map.put("clienttype", "TCH_APP");
        // The installed version is read from PackageUtil on every call, not cached.
        map.put("clientversion", PackageUtil.getVersion(App.getContext()));
        map.put("encryptpwd", DecodingAndEncoding.Md5(userpwd));
        map.put("username", username);
        // autologin goes out as the text "true" or "false".
        map.put("autologin", "" + autologin);

        // Looks up the policy versions this user last had stored. mSpUtils.get returns
        // DEFAULT_VALUE when nothing is stored, and the next check treats that like an empty
        // string.
        String policyVersionStr = (String) mSpUtils.get(Logic.POLICYVERSION_SP_KEY + username, Logic.DEFAULT_VALUE);
        Logger.d(TAG, "userLogin", "policyVersionStr=" + policyVersionStr);
        // The field is omitted until a value has been cached by this method or by appclientDocUrl,
        // so a first login on a device sends no policyversions.
        if (!TextUtils.isEmpty(policyVersionStr) && !Logic.DEFAULT_VALUE.equals(policyVersionStr)) {
            map.put("policyversions", policyVersionStr);
        }

        Logger.d(TAG, "userLogin", "username=" + username);

        portalGet(Server.URL_BASE_SERVER + "/usercenter/nnauth/user/login", map, new OnPortal() {
            @Override
            public void onPortal(String json) {
                Logger.d(TAG, "userLogin", "json=" + json);

                // The reply is parsed first as a bare Result. Only a reply that passes isDataValid
                // is read again as UserLoginRet.
                Result result = mGson.fromJson(json.trim(), Result.class);
                if (Result.isDataValid(result)) {
                    UserLoginRet ret = mGson.fromJson(json.trim(), UserLoginRet.class);

                    // getCode() is called on the reply directly, so a valid reply must carry a
                    // code. Only SUCCESS updates the caches, but every valid reply still reaches
                    // the listener.
                    if (ret.getCode().equals("SUCCESS")) {
                        mSpUtils.put(LOGIN_SP_KEY, json);
                        // Stores the JSON form of the reply's policy version under this username.
                        // The next call to this method sends it back as policyversions.
                        mSpUtils.put(POLICYVERSION_SP_KEY + username, mGson.toJson(ret.getData().getPolicyVersion()));
                    }

                    // This branch calls onResult without a null check, while the invalid branch
                    // checks. Callers must therefore always pass a listener.
                    onResult.onResDataResult(ret);
                } else {
                    if (onResult != null) {
                        // An invalid reply is wrapped, so the listener still gets a UserLoginRet
                        // built from the parsed Result instead of a failure call.
                        onResult.onResDataResult(new UserLoginRet(result));
                    }
                }
            }

            @Override
            public void onFailed() {
                // onFailed also calls the listener without a null check.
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
    
    /**
     * Reports the policy confirmation for the current user, sending only the token. The
     * valid-reply branch and onFailed both call the listener unguarded, so it must not be null.
     */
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

    /**
     * Loads one page of the caller's marking tasks. Two specialist role codes are sent to
     * operationPaperTask instead, which posts and also filters by grade and subject. The ordinary
     * path reads neither gradeCode nor subjectCode, and only it sends query_appeal.
     */
    public void markingTask(final String usertypeCode, final long startDateTime, final long endDateTime, final String examname_like,
                            final String gradeCode, final String subjectCode, final int pageNum, final int pageSize, final boolean query_appeal,
                            final OnMarkingTaskResult onMarkingTaskResult) {
        // A null or empty role takes the ordinary path. The match is exact, so a code written in
        // another letter case also does.
        if (!TextUtils.isEmpty(usertypeCode) &&
                (usertypeCode.equals("MANAGEMENT_SPECIALIST") || usertypeCode.equals("OPERATION_SPECIALIST"))) {
            operationPaperTask(startDateTime, endDateTime, examname_like, gradeCode, subjectCode, pageNum, pageSize, onMarkingTaskResult);
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("AuthToken", App.userData.getAuthtoken());
            // Times of 0 or less are left out rather than sent, so 0 means no bound on that side.
            // For example, start 0 with end 5000 sends only endDateTime=5000.
            if (startDateTime > 0) {
                map.put("startDateTime", "" + startDateTime);
            }
            if (endDateTime > 0) {
                map.put("endDateTime", "" + endDateTime);
            }
            // examname_like is put as given, so a null search text becomes a null map value.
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

                        // Only a first page with code SUCCESS is cached, keyed by the current
                        // user's id. Loading later pages never replaces the stored first page.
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
        // Specialist form of markingTask. Values are stored as strings in an Object map and posted
        // rather than sent by GET. examNameLike, gradeCode and subjectCode go in as given, nulls
        // included, and time bounds of 0 or less are left out as on the ordinary path.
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

                    // Writes the same cache key as markingTask, so the two role paths share one
                    // stored first page per user.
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

    /**
     * Loads one page of homework for marking. String filters are put as given, nulls included.
     * endTime, startTime and year are dropped when 0 or less, so 0 means no filter there. onlyMine
     * is sent as the text true or false.
     */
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

                    // Caches page 1 on SUCCESS under HOMEWORK_LIST_SP_KEY plus the user id, the
                    // same way markingTask caches exam tasks.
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
    
    /**
     * Fetches question info for a paper. operType picks the route: 1 for exception questions, 2
     * for arbitration, and any other value for the caller's own marking. needMarkedDetail reaches
     * the server only on that last route.
     */
    public void questionInfo(int operType, long examPaperId, boolean needMarkedDetail, final OnQuestionInfoResult onQuestionInfoResult) {
        Map<String, String> map = new HashMap<>();
        map.put("AuthToken", App.userData.getAuthtoken());
        map.put("examPaperId", examPaperId + "");
        String url;
        // The checks are exact, so 0, negative values and anything above 2 all take the default
        // route.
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
    
    /**
     * Posts the paper id, a showScore flag and the question ids inside one map. questionIds must
     * not be null, since its size is read directly. operType routes as in questionInfo. With 2 it
     * calls the same arbitration endpoint as myArbitrationMissions but parses the reply as
     * QuestionMissionsAppRet.
     */
    public void questionMissionsApp(int operType, long examPaperId, List<String> questionIds, boolean showScore, final OnQuestionMissionsAppResult onResult) {
        Map<String, Object> map = new HashMap<>();
        map.put("AuthToken", App.userData.getAuthtoken());
        map.put("examPaperId", "" + examPaperId);
        map.put("showScore", "" + showScore);

        JSONArray jsonArray = new JSONArray();

        // Each id is written at its own index, so the array keeps list order. A failing put is
        // only printed; a later put at a higher index pads that slot with null.
        for (int i = 0; i < questionIds.size(); i++) {

            try {
                jsonArray.put(i, questionIds.get(i));

                Logger.d(TAG, "questionMissionsApp", "questionIds=" + questionIds.get(i));
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        // The array is stored under questionIds inside the map. arbitrationMissionInfo instead
        // posts an array as the entire body.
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

	/**
	 * All the public calls use this listener shape. onFailed fires only when the transport reports
	 * a failure. A reply the server marks as invalid still arrives through onResDataResult,
	 * wrapped around the parsed Result.
	 */
	public static interface OnStuQuestionInfoResult {
		public void onResDataResult(StuQuestionInfoRet stuQuestionInfoRet);

		public void onFailed();
	}

	public static interface OnStuQuestionInfoEfficientResult {
		public void onResDataResult(StuQuestionInfoEfficientRet stuQuestionInfoRet);

		public void onFailed();
	}

	public static interface OnBatchSaveMarkingInfoResult {
		public void onResDataResult(Result ret);

		public void onFailed();
	}

	public static interface OnPaperMarkingStatusResult {
		public void onResDataResult(PaperMarkingStatusRet ret);

		public void onFailed();
	}

	public static interface OnMyArbitrationMissionsResult {
		public void onResDataResult(MyArbitrationMissionsRet myArbitrationMissionsRet);

		public void onFailed();
	}

	/**
	 * Posts the paper id and the question ids as a JSON array. questionIds must not be null, since
	 * its size is read directly, and an empty list sends an empty array. Ids and flags travel as
	 * strings, so showScore true becomes "true".
	 */
	public void myArbitrationMissions(long examPaperId, List<String> questionIds, boolean showScore,
			final OnMyArbitrationMissionsResult onResult) {
		String url = Server.URL_BASE_SERVER + "/examcenter/teacher/arbitration/my_arbitration_missions";
		Map<String, Object> body = new HashMap<String, Object>();
		body.put("AuthToken", App.userData.getAuthtoken());
		body.put("examPaperId", examPaperId + "");
		body.put("showScore", showScore + "");
		JSONArray questionIdsJSONArray = new JSONArray();
		for (int i = 0; i < questionIds.size(); i++) {
			try {
				questionIdsJSONArray.put(i, questionIds.get(i));
				Logger.d(TAG, "questionMissionsApp", "questionIds=" + questionIds.get(i));
			} catch (JSONException e2) {
				e2.printStackTrace();
			}
		}
		body.put("questionIds", questionIdsJSONArray);
		portal(url, body, new Logic.OnPortal() {
			public void onFailed() {
				if (onResult == null)
					return;

				onResult.onFailed();
			}

			public void onPortal(String json) {
				Logger.d(TAG, "myArbitrationMissions", "json=" + json);
				// The reply is parsed twice. It is first read as a bare Result to check validity,
				// and read as the full reply type only when valid, so an error reply is never
				// forced into the richer shape. Trimming drops surrounding whitespace before Gson
				// reads it.
				Result result = mGson.fromJson(json.trim(), Result.class);

				if (Result.isDataValid(result)) {

					MyArbitrationMissionsRet ret = mGson.fromJson(json.trim(), MyArbitrationMissionsRet.class);
					// With a null listener the reply is parsed and then dropped.
					if (onResult == null)
						return;

					onResult.onResDataResult(ret);

				} else {
					if (onResult == null)
						return;

					onResult.onResDataResult(new MyArbitrationMissionsRet(result));
				}
			}
		});
	}

	/**
	 * operType 2 is routed to the arbitration call. operType 1 reads from the exception-question
	 * endpoint, and any other value reads from the caller's own marking missions.
	 */
	public void stuQuestionInfo(int operType, boolean isFullPicture, List<String> markingMissionDetailIds,
			final OnStuQuestionInfoResult onResult) {
		if (operType == 2) {
			// The arbitration route needs the ids as a posted array, so this branch skips the
			// joining below. A null list, which this method would send as an empty string, throws
			// there instead.
			arbitrationMissionInfo(markingMissionDetailIds, isFullPicture, onResult);
		} else {
			String url = null;
			if (operType == 1) {
				url = Server.URL_BASE_SERVER + "/examcenter/teacher/marking/exceptionQuestion/stu_question_info";
			} else {
				url = Server.URL_BASE_SERVER + "/examcenter/teacher/marking/my_mission/stu_question_info";
			}
			Map<String, String> body = new HashMap<String, String>();
			body.put("AuthToken", App.userData.getAuthtoken());
			body.put("isFullPicture", isFullPicture + "");
			String questionId = "";
			// The ids go out as one comma-joined parameter, so ["7", "9"] becomes "7,9" after the
			// substring drops the trailing comma. A null or empty list sends an empty string
			// rather than leaving the key out.
			if (markingMissionDetailIds != null && markingMissionDetailIds.size() > 0) {
				for (String string : markingMissionDetailIds) {
					questionId = questionId + string + ",";
				}
				questionId = questionId.substring(0, questionId.length() - 1);
			}

			body.put("markingMissionDetailIds", questionId);
			portalGet(url, body, new Logic.OnPortal() {
				public void onFailed() {
					if (onResult == null)
						return;

					onResult.onFailed();
				}

				public void onPortal(String json) {
					Logger.d(TAG, "stuQuestionInfo", "json=" + json);
					Result result = mGson.fromJson(json.trim(), Result.class);

					if (Result.isDataValid(result)) {

						StuQuestionInfoRet ret = mGson.fromJson(json.trim(), StuQuestionInfoRet.class);
						if (onResult == null)
							return;

						onResult.onResDataResult(ret);

					} else {
						if (onResult == null)
							return;

						onResult.onResDataResult(new StuQuestionInfoRet(result));
					}
				}
			});
		}
	}

	/**
	 * isFullPicture travels in the query string because the request body is only the bare array of
	 * detail ids. The list must not be null, since its size is read directly.
	 */
	public void arbitrationMissionInfo(List<String> markingMissionDetailIds, boolean isFullPicture,
			final OnStuQuestionInfoResult onResult) {
		String url = Server.URL_BASE_SERVER + "/examcenter/teacher/arbitration/arbitration_mission_info?isFullPicture="
				+ isFullPicture;
		Map<String, Object> body = new HashMap<String, Object>();
		body.put("AuthToken", App.userData.getAuthtoken());

		JSONArray questionMissionIdsJSONArray = new JSONArray();
		for (int i = 0; i < markingMissionDetailIds.size(); i++) {
			try {
				questionMissionIdsJSONArray.put(i, markingMissionDetailIds.get(i));
			} catch (JSONException e2) {
				e2.printStackTrace();
			}
		}
		body.put("markingMissionDetailIds", questionMissionIdsJSONArray);
		portalJsonArray(url, questionMissionIdsJSONArray, new Logic.OnPortal() {
			public void onFailed() {
				if (onResult == null)
					return;

				onResult.onFailed();
			}

			public void onPortal(String json) {
				Logger.d(TAG, "arbitrationMissionInfo", "json=" + json);
				Result result = mGson.fromJson(json.trim(), Result.class);

				if (Result.isDataValid(result)) {

					StuQuestionInfoRet ret = mGson.fromJson(json.trim(), StuQuestionInfoRet.class);
					if (onResult == null)
						return;

					onResult.onResDataResult(ret);

				} else {
					if (onResult == null)
						return;

					onResult.onResDataResult(new StuQuestionInfoRet(result));
				}
			}
		});
	}

	/**
	 * This has the same shape as myArbitrationMissions, but the reply is parsed as
	 * StuQuestionInfoRet so it can feed OnStuQuestionInfoResult listeners.
	 */
	public void arbitrationEfficientMissionInfo(long examPaperId, boolean isFullPicture, List<String> questionIds,
			final OnStuQuestionInfoResult onResult) {
		String url = Server.URL_BASE_SERVER + "/examcenter/teacher/arbitration/arbitration_efficient_mission_info";
		Map<String, Object> body = new HashMap<String, Object>();
		body.put("AuthToken", App.userData.getAuthtoken());
		body.put("examPaperId", examPaperId + "");
		body.put("isFullPicture", isFullPicture + "");
		JSONArray questionIdsJSONArray = new JSONArray();
		for (int i = 0; i < questionIds.size(); i++) {
			try {
				questionIdsJSONArray.put(i, questionIds.get(i));
				Logger.d(TAG, "questionMissionsApp", "questionIds=" + questionIds.get(i));
			} catch (JSONException e2) {
				e2.printStackTrace();
			}
		}
		body.put("questionIds", questionIdsJSONArray);
		portal(url, body, new Logic.OnPortal() {
			public void onFailed() {
				if (onResult == null)
					return;

				onResult.onFailed();
			}

			public void onPortal(String json) {
				Logger.d(TAG, "arbitrationEfficientMissionInfo", "json=" + json);
				Result result = mGson.fromJson(json.trim(), Result.class);
				if (Result.isDataValid(result)) {
					StuQuestionInfoRet ret = mGson.fromJson(json.trim(), StuQuestionInfoRet.class);
					if (onResult == null)
						return;

					onResult.onResDataResult(ret);

				} else {
					if (onResult == null)
						return;

					onResult.onResDataResult(new StuQuestionInfoRet(result));
				}
			}
		});
	}

	/**
	 * Lists one student's questions on a paper, always through the exception-question endpoint.
	 * The reply feeds the same listener type as stuQuestionInfo, so one screen can consume either.
	 */
	public void stuQuestionList(long examPaperId, String stuUserId, boolean isFullPicture,
			final OnStuQuestionInfoResult onResult) {
		String url = null;
		url = Server.URL_BASE_SERVER + "/examcenter/teacher/marking/exceptionQuestion/stu_question_list";
		Map<String, String> body = new HashMap<String, String>();
		body.put("AuthToken", App.userData.getAuthtoken());
		body.put("examPaperId", examPaperId + "");
		// A null stuUserId is concatenated into the text "null" rather than being left out.
		body.put("stuUserId", stuUserId + "");
		body.put("isFullPicture", isFullPicture + "");

		portalGet(url, body, new Logic.OnPortal() {
			public void onFailed() {
				if (onResult == null)
					return;

				onResult.onFailed();
			}

			public void onPortal(String json) {
				Logger.d(TAG, "stuQuestionList", "json=" + json);
				Result result = mGson.fromJson(json.trim(), Result.class);

				if (Result.isDataValid(result)) {

					StuQuestionInfoRet ret = mGson.fromJson(json.trim(), StuQuestionInfoRet.class);
					if (onResult == null)
						return;

					onResult.onResDataResult(ret);

				} else {
					if (onResult == null)
						return;

					onResult.onResDataResult(new StuQuestionInfoRet(result));
				}
			}
		});
	}

	/**
	 * Reads the marking status of an exam paper by GET. Invalid replies are wrapped in
	 * PaperMarkingStatusRet, as with the other validated calls.
	 */
	public void paperMarkingStatus(long examPaperId, final OnPaperMarkingStatusResult onResult) {
		String url = Server.URL_BASE_SERVER + "/examcenter/teacher/marking/paper_marking_status";
		Map<String, String> body = new HashMap<String, String>();
		body.put("AuthToken", App.userData.getAuthtoken());
		body.put("examPaperId", examPaperId + "");
		portalGet(url, body, new Logic.OnPortal() {
			public void onFailed() {
				if (onResult == null)
					return;

				onResult.onFailed();
			}

			public void onPortal(String json) {
				Logger.d(TAG, "paperMarkingStatus", "json=" + json);
				Result result = mGson.fromJson(json.trim(), Result.class);

				if (Result.isDataValid(result)) {

					PaperMarkingStatusRet ret = mGson.fromJson(json.trim(), PaperMarkingStatusRet.class);
					if (onResult == null)
						return;

					onResult.onResDataResult(ret);
				} else {
					if (onResult == null)
						return;

					onResult.onResDataResult(new PaperMarkingStatusRet(result));
				}
			}
		});
	}

	/**
	 * Homework status reuses PaperMarkingStatusRet, so one listener type serves both status calls.
	 */
	public void homeworkMarkingStatus(long homeworkId, final OnPaperMarkingStatusResult onResult) {
		String url = Server.URL_BASE_SERVER + "/homework/teacher/marking/unified/homework_marking_status";
		Map<String, String> body = new HashMap<String, String>();
		body.put("AuthToken", App.userData.getAuthtoken());
		body.put("homeworkId", homeworkId + "");
		portalGet(url, body, new Logic.OnPortal() {
			public void onFailed() {
				if (onResult == null)
					return;

				onResult.onFailed();
			}

			public void onPortal(String json) {
				Logger.d(TAG, "homeworkMarkingStatus", "json=" + json);
				Result result = mGson.fromJson(json.trim(), Result.class);

				if (Result.isDataValid(result)) {

					PaperMarkingStatusRet ret = mGson.fromJson(json.trim(), PaperMarkingStatusRet.class);
					if (onResult == null)
						return;

					onResult.onResDataResult(ret);
				} else {
					if (onResult == null)
						return;

					onResult.onResDataResult(new PaperMarkingStatusRet(result));
				}
			}
		});
	}

	/**
	 * fetchCount and the flags are sent as strings. questionIds are comma-joined as in
	 * stuQuestionInfo, with an empty string for a null or empty list.
	 */
	public void stuQuestionInfoEfficient(int fetchCount, boolean isFullPicture, boolean onlyNew, long examPaperId,
			List<String> questionIds, final OnStuQuestionInfoEfficientResult onResult) {
		String url = null;
		url = Server.URL_BASE_SERVER + "/examcenter/teacher/marking/my_mission/multi_stu_question_info_efficient";
		Map<String, String> body = new HashMap<String, String>();
		body.put("AuthToken", App.userData.getAuthtoken());
		body.put("fetchCount", fetchCount + "");
		body.put("isFullPicture", isFullPicture + "");
		body.put("onlyNew", onlyNew + "");
		body.put("examPaperId", examPaperId + "");
		String questionId = "";
		if (questionIds != null && questionIds.size() > 0) {
			for (String string : questionIds) {
				questionId = questionId + string + ",";
			}
			questionId = questionId.substring(0, questionId.length() - 1);
		}

		body.put("questionIds", questionId);
		portalGet(url, body, new Logic.OnPortal() {
			public void onFailed() {
				if (onResult == null)
					return;

				onResult.onFailed();
			}

			public void onPortal(String json) {
				Logger.d(TAG, "stuQuestionInfoEfficient", "json=" + json);
				Result result = mGson.fromJson(json.trim(), Result.class);

				if (Result.isDataValid(result)) {

					StuQuestionInfoEfficientRet ret = mGson.fromJson(json.trim(), StuQuestionInfoEfficientRet.class);
					if (onResult == null)
						return;

					onResult.onResDataResult(ret);
				} else {
					if (onResult == null)
						return;

					onResult.onResDataResult(new StuQuestionInfoEfficientRet(result));
				}
			}
		});
	}

	/**
	 * Serialises marking results by hand into org.json. markingInfos and each entry's itemScores
	 * must not be null, since their sizes are read directly. The endpoint is chosen only after the
	 * body is built. Whether the whole body or just the entry array is posted depends on
	 * exceptionInfos and questGroupIds.
	 */
	public void batchSaveMarkingInfo(int operType, String replacementStuQuestionId,
			List<BatchSaveMarkingInfoReq> markingInfos, List<String> questGroupIds,
			List<BatchSaveExceptionInfoReq> exceptionInfos, final OnBatchSaveMarkingInfoResult onResult) {
		String url = null;

		Map<String, Object> body = new HashMap<String, Object>();

		body.put("AuthToken", App.userData.getAuthtoken());

		JSONArray markingInfosJSONArray = new JSONArray();
		// markingInfos must not be null. Each entry becomes one JSON object at the same index as
		// in the list.
		for (int i = 0; i < markingInfos.size(); i++) {
			try {
				BatchSaveMarkingInfoReq batchSaveMarkingInfoReq = markingInfos.get(i);
				JSONObject jsonObject = new JSONObject();
				jsonObject.put("correctFlag", batchSaveMarkingInfoReq.getCorrectFlag());
				// For object values, org.json's put with null removes the key. A null
				// markingImgUrl is therefore left out of the entry rather than sent as null.
				jsonObject.put("markingImgUrl", batchSaveMarkingInfoReq.getMarkingImgUrl());
				// Arbitration saves carry the same detail id under a different key.
				if (operType == 2) {
					jsonObject.put("arbitrationMissionDetailId", batchSaveMarkingInfoReq.getMarkingMissionDetailId());
				} else {
					jsonObject.put("markingMissionDetailId", batchSaveMarkingInfoReq.getMarkingMissionDetailId());
				}

				StuQuestionTagBeanReq stuQuestionTagBeanReq = batchSaveMarkingInfoReq.getStuQuestionTag();
				// A null tag block leaves stuQuestionTag out of the entry entirely.
				if (stuQuestionTagBeanReq != null) {
					JSONObject jsonObjectStuQuestionTagBeanReq = new JSONObject();
					// answerFlag is always present, as "" when it is null or empty. errorTagIds
					// and reasonIds are left out entirely when null or empty.
					if (!TextUtils.isEmpty(stuQuestionTagBeanReq.getAnswerFlag())) {
						jsonObjectStuQuestionTagBeanReq.put("answerFlag", stuQuestionTagBeanReq.getAnswerFlag());
					} else {
						jsonObjectStuQuestionTagBeanReq.put("answerFlag", "");
					}

					// stuQuestionId is written as the bean returns it, and like any null object
					// value a null would drop the key.
					jsonObjectStuQuestionTagBeanReq.put("stuQuestionId", stuQuestionTagBeanReq.getStuQuestionId());

					List<Long> errorTagIds = stuQuestionTagBeanReq.getErrorTagIds();
					if (errorTagIds != null && errorTagIds.size() > 0) {
						JSONArray jsonErrorTagIdsArray = new JSONArray();
						for (int j = 0; j < errorTagIds.size(); j++) {
							// j counts from 0, so each tag id fills the next slot and the array
							// mirrors the list with no gaps.
							jsonErrorTagIdsArray.put(j, errorTagIds.get(j));
						}
						jsonObjectStuQuestionTagBeanReq.put("errorTagIds", jsonErrorTagIdsArray);
					}

					List<Long> reasionIds = stuQuestionTagBeanReq.getReasonIds();
					if (reasionIds != null && reasionIds.size() > 0) {
						JSONArray jsonReasionIdsArray = new JSONArray();
						for (int j = 0; j < reasionIds.size(); j++) {
							jsonReasionIdsArray.put(j, reasionIds.get(j));
						}
						jsonObjectStuQuestionTagBeanReq.put("reasonIds", jsonReasionIdsArray);
					}
					jsonObject.put("stuQuestionTag", jsonObjectStuQuestionTagBeanReq);

				}
				jsonObject.put("stuScore", batchSaveMarkingInfoReq.getStuScore());
				// itemScores must not be null. An empty list still sends an empty array, whereas
				// the tag id lists above are left out when empty.
				List<String> subScoreItems = batchSaveMarkingInfoReq.getItemScores();
				JSONArray subScoreItemsArray = new JSONArray();

				for (int j = 0; j < subScoreItems.size(); j++) {
					subScoreItemsArray.put(j, subScoreItems.get(j));
				}
				jsonObject.put("itemScores", subScoreItemsArray);

				MarkClickInfoBean markClickInfoBean = batchSaveMarkingInfoReq.getClickInfo();
				if (markClickInfoBean != null) {
					JSONObject markClickInfoBeanJsonObject = new JSONObject();

					// Click info nests as clickInfo, then sections, then scores, and each level is
					// copied field by field. A null clickInfo omits the whole block.
					markClickInfoBeanJsonObject.put("cutSeq", markClickInfoBean.getCutSeq());
					// The platform marker is fixed here whatever the bean holds.
					markClickInfoBeanJsonObject.put("from", "android");
					List<MarkSectionInfoBean> sections = markClickInfoBean.getSections();
					// A null or empty section list leaves sections out. The same rule applies to
					// scores within each section.
					if (sections != null && sections.size() > 0) {
						JSONArray sectionsJsonArray = new JSONArray();
						for (int k = 0; k < sections.size(); k++) {
							MarkSectionInfoBean markSectionInfoBean = sections.get(k);
							JSONObject markSectionInfoBeanJsonObject = new JSONObject();
							markSectionInfoBeanJsonObject.put("imgIndex", markSectionInfoBean.getImgIndex());
							markSectionInfoBeanJsonObject.put("page", markSectionInfoBean.getPage());
							List<MarkScoreBean> markScoreBeans = markSectionInfoBean.getScores();
							if (markScoreBeans != null && markScoreBeans.size() > 0) {
								JSONArray markScoreBeansJsonArray = new JSONArray();
								for (int j = 0; j < markScoreBeans.size(); j++) {
									MarkScoreBean markScoreBean = markScoreBeans.get(j);
									JSONObject markScoreBeanJsonObject = new JSONObject();
									markScoreBeanJsonObject.put("x", markScoreBean.getX());
									markScoreBeanJsonObject.put("y", markScoreBean.getY());
									markScoreBeanJsonObject.put("text", markScoreBean.getText());
									markScoreBeanJsonObject.put("sub", markScoreBean.getSub());
									markScoreBeansJsonArray.put(j, markScoreBeanJsonObject);
								}
								markSectionInfoBeanJsonObject.put("scores", markScoreBeansJsonArray);
							}
							// Section x and y are written after the scores. That has no effect on
							// the output, since JSON object keys are unordered.
							markSectionInfoBeanJsonObject.put("x", markSectionInfoBean.getX());
							markSectionInfoBeanJsonObject.put("y", markSectionInfoBean.getY());
							sectionsJsonArray.put(k, markSectionInfoBeanJsonObject);
						}
						markClickInfoBeanJsonObject.put("sections", sectionsJsonArray);
					}

					jsonObject.put("clickInfo", markClickInfoBeanJsonObject);
				}
				// If building an entry throws, that slot is never filled. A later put at a higher
				// index pads the gap with null, so positions in the array stay aligned with
				// markingInfos.
				markingInfosJSONArray.put(i, jsonObject);
			} catch (JSONException e2) {
				e2.printStackTrace();
			}
		}

		// Ordinary entries go under markingInfos and arbitration entries under missionInfos. These
		// keys reach the server only when the whole body is posted below.
		if (operType != 2) {
			body.put("markingInfos", markingInfosJSONArray);
		} else {
			body.put("missionInfos", markingInfosJSONArray);
			JSONArray arbitrationContent = new JSONArray();
			if (questGroupIds != null && questGroupIds.size() > 0) {
				for (int i = 0; i < questGroupIds.size(); i++) {
					try {
						// Each group id must be a numeric string, so "12" becomes the number 12.
						// Long.valueOf throws NumberFormatException on anything else, and the
						// JSONException handler does not catch that.
						arbitrationContent.put(i, Long.valueOf(questGroupIds.get(i)));
					} catch (JSONException e2) {
						e2.printStackTrace();
					}
				}
				// questionIds is added only when group ids exist. That same condition later
				// decides that the whole body, rather than just the entry array, is posted.
				body.put("questionIds", arbitrationContent);
			}

		}

		// Exception reports are gathered only for a non-empty list. Each one carries its label,
		// its detail id and an optional comment.
		if (exceptionInfos != null && exceptionInfos.size() > 0) {
			JSONArray exceptionInfosJsonArray = new JSONArray();
			for (int k = 0; k < exceptionInfos.size(); k++) {
				try {
					BatchSaveExceptionInfoReq markingInfo = exceptionInfos.get(k);
					JSONObject markingInfosJsonObject = new JSONObject();
					markingInfosJsonObject.put("messageLabel", markingInfo.getMessageLabel());
					markingInfosJsonObject.put("markingMissionDetailId", markingInfo.getMarkingMissionDetailId());
					// comment is included only when it is non-empty.
					if (!TextUtils.isEmpty(markingInfo.getComment())) {
						markingInfosJsonObject.put("comment", markingInfo.getComment());
					}
					exceptionInfosJsonArray.put(k, markingInfosJsonObject);
				} catch (JSONException e2) {
					e2.printStackTrace();
				}
			}

			JSONObject saveMarkingInfos = new JSONObject();

			// A non-empty exceptionInfos list adds this key. Below, it also chooses the exception
			// endpoint and the whole-body post.
			body.put("exceptionInfos", exceptionInfosJsonArray);
		}

		// Exception infos take priority over operType when choosing the endpoint. After that,
		// operType 1 and 2 select their own paths, and every other value saves ordinary marking.
		if (exceptionInfos != null && exceptionInfos.size() > 0) {
			url = "/examcenter/teacher/marking/batch_save_marking_exception_info";
		} else if (operType == 1) {
			url = "/examcenter/teacher/marking/exceptionQuestion/deal";
		} else if (operType == 2) {
			url = "/examcenter/teacher/arbitration/batch_save_arbitration_info_unlock";
		} else {
			url = "/examcenter/teacher/marking/batch_save_marking_info";
		}

		// operType 1 names the replacement parameter after the mission detail id, while other
		// types name it after the student question id.
		if (!TextUtils.isEmpty(replacementStuQuestionId)) {
			// The value is appended without encoding. For example, operType 0 with id "88" gives
			// .../batch_save_marking_info?replacementStuQuestionId=88, while operType 1 uses
			// replacementMarkingMissionDetailId instead. A null or empty id adds nothing.
			if (operType == 1) {
				url = url + "?replacementMarkingMissionDetailId=" + replacementStuQuestionId;
			} else {
				url = url + "?replacementStuQuestionId=" + replacementStuQuestionId;
			}
		}

		// Exception or arbitration saves post the whole body; plain marking posts just the array
		if (exceptionInfos != null && exceptionInfos.size() > 0
				|| operType == 2 && questGroupIds != null && questGroupIds.size() > 0) {
			// No isDataValid check is made on save replies, so the parsed Result goes to the
			// listener whatever its code.
			portal(Server.URL_BASE_SERVER + url, body, new OnPortal() {
				public void onFailed() {
					if (onResult == null)
						return;

					onResult.onFailed();
				}

				public void onPortal(String json) {
					Logger.d(TAG, "batchSaveMarkingInfo", "json=" + json);
					Result result = mGson.fromJson(json.trim(), Result.class);

					if (onResult == null)
						return;

					onResult.onResDataResult(result);
				}
			});
		} else {
			// Arbitration with no group ids also lands here. In that case only the entry array is
			// posted and the missionInfos key is not sent.
			portalJsonArray(Server.URL_BASE_SERVER + url, markingInfosJSONArray, new OnPortal() {
				public void onFailed() {
					if (onResult == null)
						return;

					onResult.onFailed();
				}

				public void onPortal(String json) {
					Logger.d(TAG, "batchSaveMarkingInfo", "json=" + json);
					Result result = mGson.fromJson(json.trim(), Result.class);

					if (onResult == null)
						return;

					onResult.onResDataResult(result);
				}
			});
		}
	}

    /**
     * 批量提交批阅结果
     */
    public void saveMarkingInfoUnified(BatchSaveMarkingInfoReqHomework markingInfo, final OnBatchSaveMarkingInfoResult onResult) {
        // Saves one homework marking result. markingInfo must not be null. Null or empty score and
        // image lists send empty arrays. The reply reaches the listener as a bare Result with no
        // validity check.
        Map<String, Object> params = new HashMap<>();
        params.put("AuthToken", App.userData.getAuthtoken());
        params.put("correctFlag", markingInfo.getCorrectFlag());
        List<String> itemScores = markingInfo.getItemScores();
        List<String> markingImgUrl = markingInfo.getMarkingImgUrl();
        JSONArray jsArrayItemScores = new JSONArray();
        JSONArray jsArrayMarkingImgUrl = new JSONArray();
        // One try wraps both loops, so a failing put stops filling both arrays from that point.
        // Whatever was already written is still sent.
        try {
            if (itemScores != null && itemScores.size() > 0) {
                for (int i = 0; i < itemScores.size(); i++) {
                    jsArrayItemScores.put(i, itemScores.get(i));
                }
            }
            if (markingImgUrl != null && markingImgUrl.size() > 0) {
                for (int i = 0; i < markingImgUrl.size(); i++) {
                    jsArrayMarkingImgUrl.put(i, markingImgUrl.get(i));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.put("itemScores", jsArrayItemScores);
        params.put("markingImgUrl", jsArrayMarkingImgUrl);
        params.put("missionDetailId", markingInfo.getMissionDetailId());
        params.put("stuScore", markingInfo.getStuScore());

        portal(Server.URL_BASE_SERVER + "/homework/teacher/marking/unified/save_question_marking_info", params, new OnPortal() {
            @Override
            public void onPortal(String json) {

                Logger.d(TAG, "saveMarkingInfoUnified", "json=" + json);
                Result result = mGson.fromJson(json.trim(), Result.class);
                if (onResult != null) {
                    onResult.onResDataResult(result);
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
     * 获取OSS临时访问凭证
     */
    public void getststokeninfo(String type, final OnGetststokeninfoResult onGetststokeninfoResult) {
        // Requests temporary OSS access credentials for the given type. An invalid reply is
        // wrapped in GetststokeninfoRet, the same way as the other validated calls.
        Map<String, String> params = new HashMap<>();
        params.put("AuthToken", App.userData.getAuthtoken());
        params.put("type", type);
        portalGet(Server.URL_BASE_SERVER + "/basicdata/common/oss/ststoken/xueceresource", params, new OnPortal() {

            @Override
            public void onPortal(String json) {

                Logger.d(TAG, "getststokeninfo", "json=" + json);

                Result result = mGson.fromJson(json.trim(), Result.class);
                if (Result.isDataValid(result)) {
                    GetststokeninfoRet getststokeninfoRet = mGson.fromJson(json.trim(), GetststokeninfoRet.class);
                    if (onGetststokeninfoResult != null) {
                        onGetststokeninfoResult.onResDataResult(getststokeninfoRet);
                    }
                } else {
                    if (onGetststokeninfoResult != null) {
                        onGetststokeninfoResult.onResDataResult(new GetststokeninfoRet(result));
                    }
                }
            }

            @Override
            public void onFailed() {
                if (onGetststokeninfoResult != null) {
                    onGetststokeninfoResult.onFailed();
                }
            }
        });
    }

    public interface OnGetststokeninfoResult {

        void onResDataResult(GetststokeninfoRet response);

        void onFailed();
    }

    /**
     * 获取申诉数量
     */
    public void appealCount(final OnAppealCountResult onResult) {
        // Fetches the teacher's appeal count, sending only the token.
        Map<String, String> params = new HashMap<>();
        params.put("AuthToken", App.userData.getAuthtoken());
        portalGet(Server.URL_BASE_SERVER + "/examcenter/teacher/appeal/count", params, new OnPortal() {

            @Override
            public void onPortal(String json) {

                Logger.d(TAG, "appealCount", "json=" + json);

                Result result = mGson.fromJson(json.trim(), Result.class);
                if (Result.isDataValid(result)) {
                    AppealCountRet appealCountRet = mGson.fromJson(json.trim(), AppealCountRet.class);
                    if (onResult != null) {
                        onResult.onResDataResult(appealCountRet);
                    }
                } else {
                    if (onResult != null) {
                        onResult.onResDataResult(new AppealCountRet(result));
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

    public interface OnAppealCountResult {

        void onResDataResult(AppealCountRet response);

        void onFailed();
    }

    /**
     * 获取帮助文档
     */
    public void appclientDoc(String docType, final OnAppclientDocResult onResult) {
        // Fetches a help document by type. No token is sent. The reply text is handed over
        // unparsed and untrimmed, so callers decide what it contains.
        Map<String, String> params = new HashMap<>();
        params.put("docType", docType);

        portalGet(Server.URL_BASE_SERVER + "/basicdata/common/appclient/doc", params, new OnPortal() {
            @Override
            public void onPortal(String json) {

                Logger.d(TAG, "appclientDoc", "json=" + json);
                if (onResult != null) {
                    onResult.onResDataResult(json);
                }
            }

            @Override
            public void onFailed() {
                if (onResult != null) {
                    onResult.onFailed();
                }
            }
        }, "GBK");
    }

    public interface OnAppclientDocResult {

        void onResDataResult(String response);

        void onFailed();
    }

    /**
     * 获取用户协议，隐私政策，儿童隐私保护政策版本
     */
    public void appclientDocUrl(final String username, String docType, final OnAppclientDocUrlResult onResult) {
        // Fetches document links and, as a side effect, caches their versions for the given
        // username. The next userLogin for that username can then send them as policyversions.
        Map<String, String> params = new HashMap<>();
        params.put("docType", docType);
        portalGet(Server.URL_BASE_SERVER + "/basicdata/common/appclient/doc/url", params, new OnPortal() {
            @Override
            public void onPortal(String json) {

                Logger.d(TAG, "appclientDocUrl", "json=" + json);
                Result result = mGson.fromJson(json.trim(), Result.class);
                if (Result.isDataValid(result)) {
                    AppclientDocUrlRet appclientDocUrlRet = mGson.fromJson(json.trim(), AppclientDocUrlRet.class);
                    //缓存政策版本号
                    PolicyVersionBean bean = new PolicyVersionBean();
                    // Each entry is matched on its exact name. Entries with other names, or with
                    // null or empty names, are ignored, and the matching bean fields stay unset.
                    List<AppclientDocUrlBean> datas = appclientDocUrlRet.getData();
                    if (datas != null && datas.size() > 0) {
                        for (AppclientDocUrlBean data : datas) {
                            if (data != null && !TextUtils.isEmpty(data.getName())) {
                                if ("USER_AGREEMENT".equals(data.getName())) {
                                    bean.setUSER_AGREEMENT(data.getVersion());
                                } else if ("PRIVACY_POLICY".equals(data.getName())) {
                                    bean.setPRIVACY_POLICY(data.getVersion());
                                } else if ("KID_PRIVACY_PROTECTION_POLICY".equals(data.getName())) {
                                    bean.setKID_PRIVACY_PROTECTION_POLICY(data.getVersion());
                                }
                            }
                        }
                        // The key literal has the same text as POLICYVERSION_SP_KEY, so this
                        // overwrites what userLogin stores. It is written only when the data list
                        // is non-empty, so an empty list keeps the old versions.
                        mSpUtils.put("POLICYVERSION_SP_KEY" + username, mGson.toJson(bean));
                    }

                    if (onResult != null) {
                        onResult.onResDataResult(appclientDocUrlRet);
                    }
                } else {
                    if (onResult != null) {
                        onResult.onResDataResult(new AppclientDocUrlRet(result));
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

    public interface OnAppclientDocUrlResult {

        void onResDataResult(AppclientDocUrlRet response);

        void onFailed();
    }

    /**
     * 获取申诉列表
     */
    public void listbytchuserid(final int pageNum, int pageSize, boolean solved, String stuName, final OnListbytchuseridResult onResult) {
        // Loads one page of appeals. solved goes out as text, and stuName is left out when null or
        // empty rather than sent blank.
        Map<String, String> params = new HashMap<>();
        params.put("AuthToken", App.userData.getAuthtoken());
        params.put("pageNum", pageNum + "");
        params.put("pageSize", pageSize + "");
        params.put("solved", solved + "");
        if (!TextUtils.isEmpty(stuName)) {
            params.put("stuName", stuName);
        }
        portalGet(Server.URL_BASE_SERVER + "/examcenter/teacher/appeal/listbytchuserid", params, new OnPortal() {

            @Override
            public void onPortal(String json) {

                Logger.d(TAG, "listbytchuserid", "json=" + json);

                Result result = mGson.fromJson(json.trim(), Result.class);
                if (Result.isDataValid(result)) {
                    ListbytchuseridRet listbytchuserid = mGson.fromJson(json.trim(), ListbytchuseridRet.class);
                    if (pageNum == 1 && !TextUtils.isEmpty(listbytchuserid.getCode()) && "SUCCESS".equals(listbytchuserid.getCode())) { //标记缓存
                        // The literal matches LISTBYTCHUSERID_SP_KEY. Only a SUCCESS first page is
                        // cached, per user id.
                        mSpUtils.put("LISTBYTCHUSERID_SP_KEY" + App.user.getId(), json);
                    }
                    if (onResult != null) {
                        onResult.onResDataResult(listbytchuserid);
                    }
                } else {
                    if (onResult != null) {
                        onResult.onResDataResult(new ListbytchuseridRet(result));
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

    public interface OnListbytchuseridResult {

        void onResDataResult(ListbytchuseridRet response);

        void onFailed();
    }

    /**
     * 根据申诉id获取申诉详情
     *
     * @param id 申诉id
     */
    public void appealDetail(long id, final OnAppealDetailResult onResult) {
        // The appeal id is part of the path, so the GET fields carry only the token. For example,
        // id 15 targets .../appeal/detail/15.
        Map<String, String> params = new HashMap<>();
        params.put("AuthToken", App.userData.getAuthtoken());

        portalGet(Server.URL_BASE_SERVER + "/examcenter/teacher/appeal/detail/" + id, params, new OnPortal() {

            @Override
            public void onPortal(String json) {

                Logger.d(TAG, "appealDetail", "json=" + json);

                Result result = mGson.fromJson(json.trim(), Result.class);
                if (Result.isDataValid(result)) {
                    AppealDetailRet appealDetailRet = mGson.fromJson(json.trim(), AppealDetailRet.class);
                    if (onResult != null) {
                        onResult.onResDataResult(appealDetailRet);
                    }
                } else {
                    if (onResult != null) {
                        onResult.onResDataResult(new AppealDetailRet(result));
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

    public interface OnAppealDetailResult {

        void onResDataResult(AppealDetailRet response);

        void onFailed();
    }

    /**
     * 根据教师申诉id来解决申诉
     *
     * @param id 教师申诉id
     */
    public void appealSolve(long id, String updatedAnswer, float updatedStuScore, List<AppealDetailItemsBean> appealItems, final OnAppealSolveResult onResult) {
        // Resolves an appeal with new scores. id and updatedStuScore go into the map as a long and
        // a float rather than as text. appealItems must not be null. The reply is a bare Result
        // with no validity check.
        Map<String, Object> params = new HashMap<>();
        params.put("AuthToken", App.userData.getAuthtoken());
        params.put("id", id);
        params.put("updatedAnswer", updatedAnswer);
        params.put("updatedStuScore", updatedStuScore);
        // One try covers the whole loop and the final put. If any item fails to serialise, the
        // appealItems key is missing altogether, not just that one item.
        try {
            JSONArray jsArray = new JSONArray();
            for (int i = 0; i < appealItems.size(); i++) {
                JSONObject obj = new JSONObject();
                AppealDetailItemsBean bean = appealItems.get(i);
                obj.put("correct", bean.isCorrect());
                obj.put("id", bean.getId());
                obj.put("score", bean.getScore());
                obj.put("seq", bean.getSeq());
                obj.put("stuQuestionId", bean.getStuQuestionId());
                obj.put("updatedAnswer", bean.getUpdatedAnswer());
                jsArray.put(i, obj);
            }
            params.put("appealItems", jsArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        portal(Server.URL_BASE_SERVER + "/examcenter/teacher/appeal/solve", params, new OnPortal() {

            @Override
            public void onPortal(String json) {

                Logger.d(TAG, "appealSolve", "json=" + json);

                Result result = mGson.fromJson(json.trim(), Result.class);
                if (onResult != null) {
                    onResult.onResDataResult(result);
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

    public interface OnAppealSolveResult {

        void onResDataResult(Result response);

        void onFailed();
    }

    /**
     * 根据教师申诉id来驳回申诉
     *
     * @param id 教师申诉id
     */
    public void appealUnsolve(long id, final OnAppealUnsolveResult onResult) {
        // Posts with the id in the path and only the token in the body. An invalid reply is
        // wrapped in AppealUnsolveRet.
        Map<String, Object> params = new HashMap<>();
        params.put("AuthToken", App.userData.getAuthtoken());

        portal(Server.URL_BASE_SERVER + "/examcenter/teacher/appeal/unsolve/" + id, params, new OnPortal() {

            @Override
            public void onPortal(String json) {

                Logger.d(TAG, "appealUnsolve", "json=" + json);

                Result result = mGson.fromJson(json.trim(), Result.class);
                if (Result.isDataValid(result)) {
                    AppealUnsolveRet appealUnsolveRet = mGson.fromJson(json.trim(), AppealUnsolveRet.class);
                    if (onResult != null) {
                        onResult.onResDataResult(appealUnsolveRet);
                    }
                } else {
                    if (onResult != null) {
                        onResult.onResDataResult(new AppealUnsolveRet(result));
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

    public interface OnAppealUnsolveResult {

        void onResDataResult(AppealUnsolveRet response);

        void onFailed();
    }

    /**
     * 修改密码
     */
    public void editPassword(String oldpwd, String newpwd, final OnEditPasswordResult onResult) {
        // Changes the password by sending the Md5 digests of both the old and the new value, so
        // callers pass plain text. The reply is a bare Result, and onFailed calls the listener
        // without a null check.
        Map<String, String> params = new HashMap<>();
        params.put("AuthToken", App.userData.getAuthtoken());
        params.put("newEncryptpwd", DecodingAndEncoding.Md5(newpwd));
        params.put("oldEncryptpwd", DecodingAndEncoding.Md5(oldpwd));

        portalGet(Server.URL_BASE_SERVER + "/usercenter/common/loginuserinfo/resetpwd", params, new OnPortal() {

            @Override
            public void onPortal(String json) {

                Logger.d(TAG, "editPassword", "json=" + json);

                Result result = mGson.fromJson(json.trim(), Result.class);
                if (onResult != null) {
                    onResult.onResDataResult(result);
                }
            }

            @Override
            public void onFailed() {
                onResult.onFailed();
            }
        });
    }

    public interface OnEditPasswordResult {

        void onResDataResult(Result response);

        void onFailed();
    }

    /**
     * 获取旧手机号码的短信验证码
     */
    public void sendOldMobileVcode(final OnSendOldMobileVcodeResult onResult) {
        // Asks for an SMS code for the current binding, sending only the token. The raw Result is
        // passed on unvalidated, and onFailed calls the listener unguarded.
        Map<String, String> params = new HashMap<>();
        params.put("AuthToken", App.userData.getAuthtoken());

        portalGet(Server.URL_BASE_SERVER + "/usercenter/common/loginuserinfo/bindmobile/change/sendsms", params, new OnPortal() {

            @Override
            public void onPortal(String json) {

                Logger.d(TAG, "sendOldMobileVcode", "json=" + json);

                Result result = mGson.fromJson(json.trim(), Result.class);
                if (onResult != null) {
                    onResult.onResDataResult(result);
                }
            }

            @Override
            public void onFailed() {
                onResult.onFailed();
            }
        });
    }

    public interface OnSendOldMobileVcodeResult {

        void onResDataResult(Result response);

        void onFailed();
    }

    /**
     * 校验旧手机号码短信验证码
     */
    public void verifyOldMobileVcode(String inputSmscode, final OnVerifyOldMobileVcodeResult onResult) {
        // Checks the SMS code entered for the current binding. The code goes as given under
        // inputSmscode, and onFailed is unguarded.
        Map<String, String> params = new HashMap<>();
        params.put("AuthToken", App.userData.getAuthtoken());
        params.put("inputSmscode", inputSmscode);

        portalGet(Server.URL_BASE_SERVER + "/usercenter/common/loginuserinfo/bindmobile/change/versmscode", params, new OnPortal() {

            @Override
            public void onPortal(String json) {

                Logger.d(TAG, "verifyOldMobileVcode", "json=" + json);

                Result result = mGson.fromJson(json.trim(), Result.class);
                if (onResult != null) {
                    onResult.onResDataResult(result);
                }
            }

            @Override
            public void onFailed() {
                onResult.onFailed();
            }
        });
    }

    public interface OnVerifyOldMobileVcodeResult {

        void onResDataResult(Result response);

        void onFailed();
    }

    /**
     * 获取新手机号码的短信验证码
     */
    public void sendNewMobileVcode(String phoneNumber, final OnSendNewMobileVcodeResult onResult) {
        // Requests an SMS code for the phone number passed in, which is sent unchanged. onFailed
        // calls the listener without a null check.
        Map<String, String> params = new HashMap<>();
        params.put("AuthToken", App.userData.getAuthtoken());
        params.put("phoneNumber", phoneNumber);

        portalGet(Server.URL_BASE_SERVER + "/usercenter/common/loginuserinfo/bindmobile/sendsms", params, new OnPortal() {

            @Override
            public void onPortal(String json) {

                Logger.d(TAG, "sendnewMobileVcode", "json=" + json);

                Result result = mGson.fromJson(json.trim(), Result.class);
                if (onResult != null) {
                    onResult.onResDataResult(result);
                }
            }

            @Override
            public void onFailed() {
                onResult.onFailed();
            }
        });
    }

    public interface OnSendNewMobileVcodeResult {

        void onResDataResult(Result response);

        void onFailed();
    }

    /**
     * 校验新手机号码短信验证码,并且绑定新手机号码
     */
    public void verifyNewMobileVcode(String inputSmscode, String phoneNumber, final OnVerifyNewMobileVcodeResult onResult) {
        // Sends the entered code together with the phone number to the verandbind endpoint. Both
        // values travel unchanged, and the Result is not validated.
        Map<String, String> params = new HashMap<>();
        params.put("AuthToken", App.userData.getAuthtoken());
        params.put("inputSmscode", inputSmscode);
        params.put("phoneNumber", phoneNumber);

        portalGet(Server.URL_BASE_SERVER + "/usercenter/common/loginuserinfo/bindmobile/verandbind", params, new OnPortal() {

            @Override
            public void onPortal(String json) {

                Logger.d(TAG, "verifyNewMobileVcode", "json=" + json);

                Result result = mGson.fromJson(json.trim(), Result.class);
                if (onResult != null) {
                    onResult.onResDataResult(result);
                }
            }

            @Override
            public void onFailed() {
                onResult.onFailed();
            }
        });
    }

    public interface OnVerifyNewMobileVcodeResult {

        void onResDataResult(Result response);

        void onFailed();
    }

    /**
     * 我的信息
     */
    public void myinfo(final OnMyinfoResult onResult) {
        // Loads the current user's profile. Invalid replies are wrapped in MyinfoRet, and onFailed
        // calls the listener without a null check.
        Map<String, String> params = new HashMap<>();
        params.put("AuthToken", App.userData.getAuthtoken());

        portalGet(Server.URL_BASE_SERVER + "/usercenter/common/loginuserinfo/myinfo", params, new OnPortal() {

            @Override
            public void onPortal(String json) {

                Logger.d(TAG, "myinfo", "json=" + json);

                Result result = mGson.fromJson(json.trim(), Result.class);
                if (Result.isDataValid(result)) {
                    MyinfoRet myinforet = mGson.fromJson(json.trim(), MyinfoRet.class);
                    if (onResult != null) {
                        onResult.onResDataResult(myinforet);
                    }
                } else {
                    if (onResult != null) {
                        onResult.onResDataResult(new MyinfoRet(result));
                    }
                }
            }

            @Override
            public void onFailed() {
                onResult.onFailed();
            }
        });
    }

    public interface OnMyinfoResult {

        void onResDataResult(MyinfoRet response);

        void onFailed();
    }

    /**
     * 我的学校
     */
    public void myschool(final OnMyschoolResult onResult) {
        // Loads the current user's school, with the same validity handling and onFailed
        // precondition as myinfo.
        Map<String, String> params = new HashMap<>();
        params.put("AuthToken", App.userData.getAuthtoken());

        portalGet(Server.URL_BASE_SERVER + "/usercenter/common/loginuserinfo/myschool", params, new OnPortal() {

            @Override
            public void onPortal(String json) {

                Logger.d(TAG, "myschool", "json=" + json);

                Result result = mGson.fromJson(json.trim(), Result.class);
                if (Result.isDataValid(result)) {
                    MyschoolRet myschoolRet = mGson.fromJson(json.trim(), MyschoolRet.class);
                    if (onResult != null) {
                        onResult.onResDataResult(myschoolRet);
                    }
                } else {
                    if (onResult != null) {
                        onResult.onResDataResult(new MyschoolRet(result));
                    }
                }
            }

            @Override
            public void onFailed() {
                onResult.onFailed();
            }
        });
    }

    public interface OnMyschoolResult {

        void onResDataResult(MyschoolRet response);

        void onFailed();
    }

    public interface OnSwitchschoolResult {
        void onResDataResult(SwitchschoolRet result);

        void onFailed();
    }

    /**
     * Switches the active school. The client type, installed version and schoolId travel in the
     * URL, and the token in the body. An invalid reply is wrapped in SwitchschoolRet.
     */
    public void switchschool(long schoolId, final OnSwitchschoolResult onResult) {
        Map<String, Object> params = new HashMap();
        params.put("AuthToken", App.userData.getAuthtoken());
        // These URL values are not passed through encodeQueryValue. schoolId is a number, and the
        // version is inserted exactly as PackageUtil returns it.
        portal(Server.URL_BASE_SERVER + "/usercenter/common/loginuserinfo/switchschool" +
                        "?clienttype=TCH_APP" +
                        "&clientversion=" + PackageUtil.getVersion(App.getContext()) +
                        "&schoolId=" + schoolId,
                params, new OnPortal() {
                    @Override
                    public void onPortal(String body) {
                        Logger.d(TAG, "switchschool", "json=" + body);
                        Result result = mGson.fromJson(body.trim(), Result.class);
                        if (Result.isDataValid(result)) {
                            SwitchschoolRet switchschoolRet = mGson.fromJson(body.trim(), SwitchschoolRet.class);
                            if (onResult != null) {
                                onResult.onResDataResult(switchschoolRet);
                            }
                        } else {
                            if (onResult != null) {
                                onResult.onResDataResult(new SwitchschoolRet(result));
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

    public interface OnSuggestionResult {
        void onResDataResult(Result result);

        void onFailed();
    }

    /**
     * Submits feedback text. phoneNumber is added only when non-empty, and the Result is passed on
     * unvalidated.
     */
    public void suggestion(String comment, String phoneNumber, final OnSuggestionResult onResult) {
        Map<String, Object> params = new HashMap();
        params.put("AuthToken", App.userData.getAuthtoken());
        params.put("comment", comment);
        if (!TextUtils.isEmpty(phoneNumber)) {
            params.put("phoneNumber", phoneNumber);
        }
        portal(Server.URL_BASE_SERVER + "/usercenter/common/loginuserinfo/suggestion",
                params, new OnPortal() {
                    @Override
                    public void onPortal(String body) {
                        Logger.d(TAG, "suggestion", "json=" + body);
                        Result result = mGson.fromJson(body.trim(), Result.class);
                        if (onResult != null) {
                            onResult.onResDataResult(result);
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

    public interface OnGetUserRolesResult {
        void onResDataResult(GetUserRolesRet result);

        void onFailed();
    }

    /**
     * Loads the roles of the current user. onFailed calls the listener without a null check.
     */
    public void getUserRoles(final OnGetUserRolesResult onResult) {
        Map<String, String> params = new HashMap();
        params.put("AuthToken", App.userData.getAuthtoken());
        portalGet(Server.URL_BASE_SERVER + "/usercenter/teacher/permission/userrole",
                params, new OnPortal() {
                    @Override
                    public void onPortal(String body) {
                        Logger.d(TAG, "getUserRoles", "json=" + body);
                        Result result = mGson.fromJson(body.trim(), Result.class);
                        if (Result.isDataValid(result)) {
                            GetUserRolesRet userRolesRet = mGson.fromJson(body.trim(), GetUserRolesRet.class);
                            if (onResult != null) {
                                onResult.onResDataResult(userRolesRet);
                            }
                        } else {
                            if (onResult != null) {
                                onResult.onResDataResult(new GetUserRolesRet(result));
                            }
                        }
                    }

                    @Override
                    public void onFailed() {
                        onResult.onFailed();
                    }
                });
    }

    public interface OnChangeroleResult {
        void onResDataResult(ChangeroleRet result);

        void onFailed();
    }

    /**
     * Changes the active role. role is appended to the URL as given, without encodeQueryValue, so
     * it must already be fit for a query string.
     */
    public void changerole(String role, final OnChangeroleResult onResult) {
        Map<String, Object> params = new HashMap();
        params.put("AuthToken", App.userData.getAuthtoken());
        portal(Server.URL_BASE_SERVER + "/usercenter/teacher/permission/changerole" +
                        "?clienttype=TCH_APP" +
                        "&clientversion=" + PackageUtil.getVersion(App.getContext()) +
                        "&role=" + role,
                params, new OnPortal() {
                    @Override
                    public void onPortal(String body) {
                        Logger.d(TAG, "changerole", "json=" + body);
                        Result result = mGson.fromJson(body.trim(), Result.class);
                        if (Result.isDataValid(result)) {
                            ChangeroleRet changeroleRet = mGson.fromJson(body.trim(), ChangeroleRet.class);
                            if (onResult != null) {
                                onResult.onResDataResult(changeroleRet);
                            }
                        } else {
                            if (onResult != null) {
                                onResult.onResDataResult(new ChangeroleRet(result));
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

    public interface OnDictionaryListbytypeResult {
        void onResDataResult(DictionaryListbytypeRet result);

        void onFailed();
    }

    /**
     * Loads dictionary entries for dictType by GET. onFailed calls the listener unguarded.
     */
    public void dictionaryListbytype(String dictType, final OnDictionaryListbytypeResult onResult) {
        Map<String, String> params = new HashMap();
        params.put("AuthToken", App.userData.getAuthtoken());
        params.put("dictType", dictType);
        portalGet(Server.URL_BASE_SERVER + "/basicdata/common/dictionary/listbytype",
                params, new OnPortal() {
                    @Override
                    public void onPortal(String body) {
                        Logger.d(TAG, "dictionaryListbytype", "json=" + body);
                        Result result = mGson.fromJson(body.trim(), Result.class);
                        if (Result.isDataValid(result)) {
                            DictionaryListbytypeRet dictionaryListbytypeRet = mGson.fromJson(body.trim(), DictionaryListbytypeRet.class);
                            if (onResult != null) {
                                onResult.onResDataResult(dictionaryListbytypeRet);
                            }
                        } else {
                            if (onResult != null) {
                                onResult.onResDataResult(new DictionaryListbytypeRet(result));
                            }
                        }
                    }

                    @Override
                    public void onFailed() {
                        onResult.onFailed();
                    }
                });
    }

    public interface OnForgetpwdGencaptchaResult {
        void onResDataResult(ForgetpwdGencaptchaRet result);

        void onFailed();
    }

    /**
     * Requests a captcha of the given code length and image size. Like the other forgetpwd calls,
     * it sends no AuthToken. The numbers go as decimal text, so width 120 is sent as "120".
     */
    public void forgetpwdGencaptcha(int codelength, int height, int width, final OnForgetpwdGencaptchaResult onResult) {
        Map<String, String> params = new HashMap();
        params.put("codelength", "" + codelength);
        params.put("height", "" + height);
        params.put("width", "" + width);
        portalGet(Server.URL_BASE_SERVER + "/usercenter/nnauth/user/forgetpwd/gencaptcha",
                params, new OnPortal() {
                    @Override
                    public void onPortal(String body) {
                        Logger.d(TAG, "forgetpwdGencaptcha", "json=" + body);
                        Result result = mGson.fromJson(body.trim(), Result.class);
                        if (Result.isDataValid(result)) {
                            ForgetpwdGencaptchaRet forgetpwdGencaptchaRet = mGson.fromJson(body.trim(), ForgetpwdGencaptchaRet.class);
                            if (onResult != null) {
                                onResult.onResDataResult(forgetpwdGencaptchaRet);
                            }
                        } else {
                            if (onResult != null) {
                                onResult.onResDataResult(new ForgetpwdGencaptchaRet(result));
                            }
                        }
                    }

                    @Override
                    public void onFailed() {
                        onResult.onFailed();
                    }
                });
    }

    public interface OnForgetpwdVercaptchaResult {
        void onResDataResult(ForgetpwdVercaptchaRet result);

        void onFailed();
    }

    /**
     * Checks the captcha answer. ciphertext, inputcode and username are forwarded as given, and
     * invalid replies are wrapped in ForgetpwdVercaptchaRet.
     */
    public void forgetpwdVercaptcha(String ciphertext, String inputcode, String username, final OnForgetpwdVercaptchaResult onResult) {
        Map<String, String> params = new HashMap();
        params.put("ciphertext", ciphertext);
        params.put("inputcode", inputcode);
        params.put("username", username);
        portalGet(Server.URL_BASE_SERVER + "/usercenter/nnauth/user/forgetpwd/vercaptcha",
                params, new OnPortal() {
                    @Override
                    public void onPortal(String body) {
                        Logger.d(TAG, "forgetpwdVercaptcha", "json=" + body);
                        Result result = mGson.fromJson(body.trim(), Result.class);
                        if (Result.isDataValid(result)) {
                            ForgetpwdVercaptchaRet forgetpwdVercaptchaRet = mGson.fromJson(body.trim(), ForgetpwdVercaptchaRet.class);
                            if (onResult != null) {
                                onResult.onResDataResult(forgetpwdVercaptchaRet);
                            }
                        } else {
                            if (onResult != null) {
                                onResult.onResDataResult(new ForgetpwdVercaptchaRet(result));
                            }
                        }
                    }

                    @Override
                    public void onFailed() {
                        onResult.onFailed();
                    }
                });
    }

    public interface OnSendForgetpwdVcodeResult {
        void onResDataResult(Result result);

        void onFailed();
    }

    /**
     * Sends the SMS code for a password reset, keyed by userVerToken. The Result is not validated.
     */
    public void sendForgetpwdVcode(String userVerToken, final OnSendForgetpwdVcodeResult onResult) {
        Map<String, String> params = new HashMap();
        params.put("userVerToken", userVerToken);
        portalGet(Server.URL_BASE_SERVER + "/usercenter/nnauth/user/forgetpwd/sendsms",
                params, new OnPortal() {
                    @Override
                    public void onPortal(String body) {
                        Logger.d(TAG, "sendForgetpwdVcode", "json=" + body);
                        Result result = mGson.fromJson(body.trim(), Result.class);
                        if (onResult != null) {
                            onResult.onResDataResult(result);
                        }
                    }

                    @Override
                    public void onFailed() {
                        onResult.onFailed();
                    }
                });
    }

    public interface OnVerifyForgetpwdVcodeResult {
        void onResDataResult(Result result);

        void onFailed();
    }

    /**
     * Checks that SMS code, again keyed by userVerToken, and returns the unvalidated Result.
     */
    public void verifyForgetpwdVcode(String inputSmscode, String userVerToken, final OnVerifyForgetpwdVcodeResult onResult) {
        Map<String, String> params = new HashMap();
        params.put("inputSmscode", inputSmscode);
        params.put("userVerToken", userVerToken);
        portalGet(Server.URL_BASE_SERVER + "/usercenter/nnauth/user/forgetpwd/versmscode",
                params, new OnPortal() {
                    @Override
                    public void onPortal(String body) {
                        Logger.d(TAG, "verifyForgetpwdVcode", "json=" + body);
                        Result result = mGson.fromJson(body.trim(), Result.class);
                        if (onResult != null) {
                            onResult.onResDataResult(result);
                        }
                    }

                    @Override
                    public void onFailed() {
                        onResult.onFailed();
                    }
                });
    }

    public interface OnResetPwdResult {
        void onResDataResult(Result result);

        void onFailed();
    }

    /**
     * Completes the reset. Despite its name, newEncryptpwd is hashed here with Md5, so callers
     * pass the plain new password; passing a digest would hash it twice.
     */
    public void resetPwd(String newEncryptpwd, String userVerToken, final OnResetPwdResult onResult) {
        Map<String, String> params = new HashMap();
        params.put("newEncryptpwd", DecodingAndEncoding.Md5(newEncryptpwd));
        params.put("userVerToken", userVerToken);
        portalGet(Server.URL_BASE_SERVER + "/usercenter/nnauth/user/forgetpwd/resetpwd",
                params, new OnPortal() {
                    @Override
                    public void onPortal(String body) {
                        Logger.d(TAG, "resetPwd", "json=" + body);
                        Result result = mGson.fromJson(body.trim(), Result.class);
                        if (onResult != null) {
                            onResult.onResDataResult(result);
                        }
                    }

                    @Override
                    public void onFailed() {
                        onResult.onFailed();
                    }
                });
    }

    public interface OnUserpermissionTchResult {
        void onResDataResult(UserpermissionTchRet result);

        void onFailed();
    }

    /**
     * Loads the teacher's permissions, optionally for one semester and year. An empty semester or
     * a year of 0 or less is left out of the request.
     */
    public void userpermissionTch(String semester, int year, final OnUserpermissionTchResult onResult) {
        Map<String, String> params = new HashMap();
        params.put("AuthToken", App.userData.getAuthtoken());
        if (!TextUtils.isEmpty(semester)) {
            params.put("semester", semester);
        }
        if (year > 0) {
            params.put("year", "" + year);
        }
        portalGet(Server.URL_BASE_SERVER + "/usercenter/teacher/permission/userpermission",
                params, new OnPortal() {
                    @Override
                    public void onPortal(String body) {
                        Logger.d(TAG, "userpermissionTch", "json=" + body);
                        Result result = mGson.fromJson(body.trim(), Result.class);
                        if (Result.isDataValid(result)) {
                            UserpermissionTchRet userpermissionTchRet = mGson.fromJson(body.trim(), UserpermissionTchRet.class);
                            if (onResult != null) {
                                onResult.onResDataResult(userpermissionTchRet);
                            }
                        } else {
                            if (onResult != null) {
                                onResult.onResDataResult(new UserpermissionTchRet(result));
                            }
                        }
                    }

                    @Override
                    public void onFailed() {
                        onResult.onFailed();
                    }
                });
    }

    public interface OnTermInfoResult {
        void onResDataResult(TermInfoRet result);

        void onFailed();
    }

    /**
     * Loads term info with only the token. onFailed calls the listener without a null check.
     */
    public void termInfo(final OnTermInfoResult onResult) {
        Map<String, String> params = new HashMap();
        params.put("AuthToken", App.userData.getAuthtoken());
        portalGet(Server.URL_BASE_SERVER + "/usercenter/common/loginuserinfo/terminfo",
                params, new OnPortal() {
                    @Override
                    public void onPortal(String body) {
                        Logger.d(TAG, "termInfo", "json=" + body);
                        Result result = mGson.fromJson(body.trim(), Result.class);
                        if (Result.isDataValid(result)) {
                            TermInfoRet termInfoRet = mGson.fromJson(body.trim(), TermInfoRet.class);
                            if (onResult != null) {
                                onResult.onResDataResult(termInfoRet);
                            }
                        } else {
                            if (onResult != null) {
                                onResult.onResDataResult(new TermInfoRet(result));
                            }
                        }
                    }

                    @Override
                    public void onFailed() {
                        onResult.onFailed();
                    }
                });
    }

    public interface OnAnalysislistTchResult {
        void onResDataResult(AnalysislistTchRet result);

        void onFailed();
    }

    /**
     * Loads the analysis list. Filters and paging go into the URL through encodeQueryValue, while
     * permissions, role and school fields travel in the posted map.
     */
    public void analysislistTch(String role, long schoolId, String schoolName,
                                String category, String endDayMs, String examType,
                                String examinationStatus, String gradeCode,
                                int pageNum, int pageSize,
                                Map<String, List<PermissionGradeBean>> permissions,
                                List<ClassorgTeachersBean> classorgTeachers,
                                String startDayMs, String titleLike,
                                final OnAnalysislistTchResult onResult) {
        Map<String, Object> params = new HashMap();
        // The permission map is converted to JSON text by GsonUtil and then parsed back into an
        // org.json object before it is put into the map.
        String permissionStr = GsonUtil.toJson(permissions);
        Logger.d(TAG, "analysislistTch", "permissionStr=" + permissionStr);
        // Everything after the first failing parse in this block is skipped. A bad permission
        // string therefore also drops role, schoolId, schoolName and classorgTeachers.
        try {
            JSONObject permissionsJo = new JSONObject(permissionStr);
            params.put("permissions", permissionsJo);

            params.put("role", role);
            params.put("schoolId", schoolId);
            params.put("schoolName", schoolName);

            String classorgTeachersStr1 = GsonUtil.toJson(classorgTeachers);
            Logger.d(TAG, "analysislistTch", "classorgTeachersStr1=" + classorgTeachersStr1);
            JSONArray classorgTeachersJa = new JSONArray(classorgTeachersStr1);
            params.put("classorgTeachers", classorgTeachersJa);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Each string filter is encoded and null becomes empty, while pageNum and pageSize are
        // numbers appended directly. For example, titleLike "unit 3" is sent as
        // titleLike=unit%203.
        portal(Server.URL_BASE_SERVER + "/examcenter/teacher/exam/analysislist" +
                        "?category=" + encodeQueryValue(category) +
                        "&endDayMs=" + encodeQueryValue(endDayMs) +
                        "&examType=" + encodeQueryValue(examType) +
                        "&examinationStatus=" + encodeQueryValue(examinationStatus) +
                        "&gradeCode=" + encodeQueryValue(gradeCode) +
                        "&pageNum=" + pageNum +
                        "&pageSize=" + pageSize +
                        "&startDayMs=" + encodeQueryValue(startDayMs) +
                        "&titleLike=" + encodeQueryValue(titleLike),
                params, new OnPortal() {
                    @Override
                    public void onPortal(String body) {
                        Logger.d(TAG, "analysislistTch", "json=" + body);
                        Result result = mGson.fromJson(body.trim(), Result.class);
                        if (Result.isDataValid(result)) {
                            AnalysislistTchRet analysislistTchRet = mGson.fromJson(body.trim(), AnalysislistTchRet.class);
                            if (onResult != null) {
                                onResult.onResDataResult(analysislistTchRet);
                            }
                        } else {
                            if (onResult != null) {
                                onResult.onResDataResult(new AnalysislistTchRet(result));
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
     * GET form of the analysis list. endDayMs, startDayMs, year and zoneId are omitted when 0 or
     * less, and semester when empty. category, examType, examinationStatus, gradeCode and
     * titleLike are put as given. onFailed is unguarded.
     */
    public void analysislistTchV2(String category, long endDayMs, String examType,
                                  String examinationStatus, String gradeCode,
                                  int pageNum, int pageSize,
                                  String semester, long startDayMs, String titleLike,
                                  int year, int zoneId,
                                  final OnAnalysislistTchResult onResult) {
        Map<String, String> params = new HashMap();
        params.put("AuthToken", App.userData.getAuthtoken());
        params.put("category", category);
        if (endDayMs > 0) {
            params.put("endDayMs", "" + endDayMs);
        }
        params.put("examType", examType);
        params.put("examinationStatus", examinationStatus);
        params.put("gradeCode", gradeCode);
        params.put("pageNum", "" + pageNum);
        params.put("pageSize", "" + pageSize);
        if (!TextUtils.isEmpty(semester)) {
            params.put("semester", semester);
        }
        if (startDayMs > 0) {
            params.put("startDayMs", "" + startDayMs);
        }
        params.put("titleLike", titleLike);
        if (year > 0) {
            params.put("year", "" + year);
        }
        if (zoneId > 0) {
            params.put("zoneId", "" + zoneId);
        }
        portalGet(Server.URL_BASE_SERVER + "/examcenter/teacher/exam/analysislist_v2",
                params, new OnPortal() {
                    @Override
                    public void onPortal(String body) {
                        Logger.d(TAG, "analysislistTchV2", "json=" + body);
                        Result result = mGson.fromJson(body.trim(), Result.class);
                        if (Result.isDataValid(result)) {
                            AnalysislistTchRet analysislistTchRet = mGson.fromJson(body.trim(), AnalysislistTchRet.class);
                            if (onResult != null) {
                                onResult.onResDataResult(analysislistTchRet);
                            }
                        } else {
                            if (onResult != null) {
                                onResult.onResDataResult(new AnalysislistTchRet(result));
                            }
                        }
                    }

                    @Override
                    public void onFailed() {
                        onResult.onFailed();
                    }
                });
    }

    public interface OnMarkingBallotResult {
        void onResDataResult(MarkingBallotRet result);

        void onFailed();
    }

    /**
     * Loads ballot data for an exam paper. onFailed calls the listener without a null check.
     */
    public void markingBallot(long examPaperId, final OnMarkingBallotResult onResult) {
        Map<String, String> params = new HashMap();
        params.put("AuthToken", App.userData.getAuthtoken());
        params.put("examPaperId", "" + examPaperId);
        portalGet(Server.URL_BASE_SERVER + "/examcenter/teacher/marking/ballot",
                params, new OnPortal() {
                    @Override
                    public void onPortal(String body) {
                        Logger.d(TAG, "markingBallot", "json=" + body);
                        Result result = mGson.fromJson(body.trim(), Result.class);
                        if (Result.isDataValid(result)) {
                            MarkingBallotRet markingBallotRet = mGson.fromJson(body.trim(), MarkingBallotRet.class);
                            if (onResult != null) {
                                onResult.onResDataResult(markingBallotRet);
                            }
                        } else {
                            if (onResult != null) {
                                onResult.onResDataResult(new MarkingBallotRet(result));
                            }
                        }
                    }

                    @Override
                    public void onFailed() {
                        onResult.onFailed();
                    }
                });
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
     * The comment is URL-encoded and the other two values are appended as given, so markingMissionDetailIds must
     * already be a single string in the form the server expects. Only the AuthToken travels in the
     * map.
     */
    public void exceptionQuestionSubmit(String comment, int messageLabel, String markingMissionDetailIds, final OnExceptionQuestionSubmitResult onResult) {
        final Map<String, Object> headerRequest = new HashMap<>();
        headerRequest.put("AuthToken", App.userData.getAuthtoken());

        String url = Server.URL_BASE_SERVER + "/examcenter/teacher/marking/exceptionQuestion/submit?"
                + "comment=" + encodeQueryValue(comment) + "&messageLabel=" + messageLabel + "&markingMissionDetailIds=" + markingMissionDetailIds;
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
        // Loads per-teacher marking counts for the given questions of a paper. Only questionIds
        // are sent, and only when non-empty. The reply shares MarkingprogressByTeacherNewRet with
        // the by-teacher call.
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
        // Homework form of the question progress call. homeworkId and questionSeq go as text in
        // the posted map, and the reply uses the same type as the exam version.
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

    /**
     * questionId is appended to the URL raw, so a null becomes the text "null" and any reserved
     * characters go unencoded.
     */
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

    /**
     * Loads exam paper info. The id is sent under exampaperId, with a lower-case p, unlike the
     * examPaperId key most calls here use.
     */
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

    /**
     * 获取验证码
     */
    public void sendVcode(String mobile, final OnSendVcodeResult onSendVcodeResult) {
        // Requests a verification code for a mobile number. No token is sent, and the reply is
        // parsed straight into SendVcodeRet with no validity check.
        Map<String, Object> paramsMap = new HashMap<String, Object>();
        paramsMap.put("mobile", mobile);

        String method = Server.URL_BASE_SERVER + "/basesi/sendvcode";
        portal(method, paramsMap, new OnPortal() {
            @Override
            public void onPortal(String json) {
                Logger.d(TAG, "sendVcode", "json=" + json);

                SendVcodeRet sendVcodeRet = mGson.fromJson(json.trim(), SendVcodeRet.class);
                if (null != onSendVcodeResult) {
                    onSendVcodeResult.onResDataResult(sendVcodeRet);
                }
            }

            @Override
            public void onFailed() {
                if (null != onSendVcodeResult) {
                    onSendVcodeResult.onFailed();
                }
            }
        });
    }

    public interface OnSendVcodeResult {
        void onResDataResult(SendVcodeRet sendVcodeRet);
        void onFailed();
    }

    /**
     * 验证码重置新密码
     */
    public void resetNewPwd(String mobile, String vcode, String newpwdmd5,
                            final OnResetNewPwdResult onResetNewPwdResult) {
        Map<String, Object> paramsMap = new HashMap<String, Object>();
        paramsMap.put("mobile", mobile);
        paramsMap.put("vcode", vcode);
        // The value sent is DecodingAndEncoding.Md5 of the argument, not the argument itself.
        paramsMap.put("newpwdmd5", DecodingAndEncoding.Md5(newpwdmd5));

        String method = Server.URL_BASE_SERVER + "/basesi/resetnewpwd";
        portal(method, paramsMap, new OnPortal() {
            @Override
            public void onPortal(String json) {
                Logger.d(TAG, "resetNewPwd", "json=" + json);

                Result result = mGson.fromJson(json.trim(), Result.class);
                if (null != onResetNewPwdResult) {
                    onResetNewPwdResult.onResDataResult(result);
                }
            }

            @Override
            public void onFailed() {
                if (null != onResetNewPwdResult) {
                    onResetNewPwdResult.onFailed();
                }
            }
        });
    }

    public interface OnResetNewPwdResult {
        void onResDataResult(Result result);
        void onFailed();
    }

    /**
     * 模块列表
     */
    public void moduleList(final OnModuleListResult onModuleListResult) {
        Map<String, Object> paramsMap = new HashMap<String, Object>();
        // The token is read from App.token when the request is built, so a token replaced later
        // does not affect a request already built.
        paramsMap.put("token", App.token.getToken());

        String method = Server.URL_BASE_SERVER + "/ncrsi/module/list";
        portal(method, paramsMap, new OnPortal() {
            @Override
            public void onPortal(String json) {
                Logger.d(TAG, "moduleList", "json=" + json);

                ModuleListRet moduleListRet = mGson.fromJson(json.trim(), ModuleListRet.class);
                if (null != onModuleListResult) {
                    onModuleListResult.onResDataResult(moduleListRet);
                }
            }

            @Override
            public void onFailed() {
                if (null != onModuleListResult) {
                    onModuleListResult.onFailed();
                }
            }
        });
    }

    public interface OnModuleListResult {
        void onResDataResult(ModuleListRet moduleListRet);
        void onFailed();
    }

    /**
     * 获取用户累积学习的直播视频列表
     */
    public void liveVideoList(String ispagination, final int pageno, int pagesize,
                              final OnLiveVideoListResult onLiveVideoListResult) {
        Map<String, Object> paramsMap = new HashMap<String, Object>();
        paramsMap.put("token", App.token.getToken());
        paramsMap.put("ispagination", ispagination);// Y(分页返回)，N（全部数据返回）
        // Paging values travel as strings. pageno 1 is also the only page that gets cached below.
        paramsMap.put("pageno", pageno+"");// 页码，从1开始
        paramsMap.put("pagesize", pagesize+"");// 每页的数据条数

        String method = "";
        // Only a role equal to "TEACHER" uses the teacher endpoint. Null, empty or any other role,
        // including a different letter case, uses the users endpoint.
        if(!TextUtils.isEmpty(App.user.getDroleid()) && "TEACHER".equals(App.user.getDroleid())){
            method = Server.URL_BASE_SERVER + "/ncrsi/lessoninfo/teacher/livevideolist";
        }else {
            method = Server.URL_BASE_SERVER + "/ncrsi/lessoninfo/users/livevideolist";
        }
        portal(method, paramsMap, new OnPortal() {
            @Override
            public void onPortal(String json) {
                Logger.d(TAG, "liveVideoList", "json=" + json);
                LiveVideoListRet liveVideoListRet = mGson.fromJson(json.trim(), LiveVideoListRet.class);
                // Only the first page with code "1" is cached, as the raw JSON string, under a key
                // that ends with the user id. Later pages and failed codes never overwrite it, so
                // the cache always holds one user's first page.
                if(1 == pageno && "1".equals(liveVideoListRet.getCode())){
                    // The literal matches LIVE_VIDEO_LIST_SP_KEY.
                    mSpUtils.put("LIVE_VIDEO_LIST_SP_KEY" + App.user.getId(), json);
                }
                if (null != onLiveVideoListResult) {
                    onLiveVideoListResult.onResDataResult(liveVideoListRet);
                }
            }

            @Override
            public void onFailed() {
                if (null != onLiveVideoListResult) {
                    onLiveVideoListResult.onFailed();
                }
            }
        });
    }

    public interface OnLiveVideoListResult {
        void onResDataResult(LiveVideoListRet liveVideoListRet);
        void onFailed();
    }

    /**
     * 获取用户课程课表列表
     */
    public void usersSchedule(final String scheduleflag, String ispagination, final int pageno, int pagesize,
                              final OnUsersScheduleResult onUsersScheduleResult) {
        Map<String, Object> paramsMap = new HashMap<String, Object>();
        paramsMap.put("token", App.token.getToken());
        paramsMap.put("scheduleflag", scheduleflag);// 课程课表分已完结（ended）和未完结
        paramsMap.put("ispagination", ispagination);// Y(分页返回)，N（全部数据返回）
        paramsMap.put("pageno", pageno+"");// 页码，从1开始
        paramsMap.put("pagesize", pagesize+"");// 每页的数据条数

        String method = "";
        if(!TextUtils.isEmpty(App.user.getDroleid()) && "TEACHER".equals(App.user.getDroleid())){
            method = Server.URL_BASE_SERVER + "/ncrsi/lessoninfo/teacher/schedule";
        }else {
            method = Server.URL_BASE_SERVER + "/ncrsi/lessoninfo/users/schedule";
        }
        portal(method, paramsMap, new OnPortal() {
            @Override
            public void onPortal(String json) {
                Logger.d(TAG, "usersSchedule", "json=" + json);

                UsersScheduleRet usersScheduleRet = mGson.fromJson(json.trim(), UsersScheduleRet.class);
                // As with the live video list, only page 1 with code "1" is stored. The key
                // depends on scheduleflag: only the exact value "ended" goes to the COMPLETE key,
                // and any other flag, including null, goes to the UNDO key.
                if(1 == pageno && "1".equals(usersScheduleRet.getCode())){
                    if("ended".equals(scheduleflag)){// 已完结
                        mSpUtils.put("USERS_SCHEDULE_COMPLETE_SP_KEY" + App.user.getId(), json);
                    }else{// 未完结
                        mSpUtils.put("USERS_SCHEDULE_UNDO_SP_KEY" + App.user.getId(), json);
                    }

                }
                if (null != onUsersScheduleResult) {
                    onUsersScheduleResult.onResDataResult(usersScheduleRet);
                }
            }

            @Override
            public void onFailed() {
                if (null != onUsersScheduleResult) {
                    onUsersScheduleResult.onFailed();
                }
            }
        });
    }

    public interface OnUsersScheduleResult {
        void onResDataResult(UsersScheduleRet usersScheduleRet);
        void onFailed();
    }

    /**
     * 课程观看资格classid以及用户有效课表id
     */
    public void checkPlayInfo(String livevideoplanid, final OnCheckPlayInfoResult onCheckPlayInfoResult) {
        // Checks whether the current user may play a live video plan. Unlike liveVideoPlanInfo, it
        // always uses the users path, whatever the role.
        Map<String, Object> paramsMap = new HashMap<String, Object>();
        paramsMap.put("token", App.token.getToken());
        paramsMap.put("livevideoplanid", livevideoplanid);

        String method = Server.URL_BASE_SERVER + "/ncrsi/lesson/users/lp/checkplayinfo";
        portal(method, paramsMap, new OnPortal() {
            @Override
            public void onPortal(String json) {
                Logger.d(TAG, "usersSchedule", "json=" + json);

                CheckPlayInfoRet checkPlayInfoRet = mGson.fromJson(json.trim(), CheckPlayInfoRet.class);
                if (null != onCheckPlayInfoResult) {
                    onCheckPlayInfoResult.onResDataResult(checkPlayInfoRet);
                }
            }

            @Override
            public void onFailed() {
                if (null != onCheckPlayInfoResult) {
                    onCheckPlayInfoResult.onFailed();
                }
            }
        });
    }

    public interface OnCheckPlayInfoResult {
        void onResDataResult(CheckPlayInfoRet checkPlayInfoRet);
        void onFailed();
    }

    /**
     * 直播视频教案信息
     */
    public void liveVideoPlanInfo(String livevideoplanid, final OnLiveVideoPlanInfoResult onLiveVideoPlanInfoResult) {
        // Loads plan info. A role of exactly TEACHER picks the teacher path and anything else
        // picks the users path, as in liveVideoList.
        Map<String, Object> paramsMap = new HashMap<String, Object>();
        paramsMap.put("token", App.token.getToken());
        paramsMap.put("livevideoplanid", livevideoplanid);

        String method = "";
        if(!TextUtils.isEmpty(App.user.getDroleid()) && "TEACHER".equals(App.user.getDroleid())){
            method = Server.URL_BASE_SERVER + "/ncrsi/lesson/teacher/lp/livevideoplaninfo";
        }else {
            method = Server.URL_BASE_SERVER + "/ncrsi/lesson/users/lp/livevideoplaninfo";
        }
        portal(method, paramsMap, new OnPortal() {
            @Override
            public void onPortal(String json) {
                Logger.d(TAG, "liveVideoPlanInfo", "json=" + json);

                LiveVideoPlanInfoRet liveVideoPlanInfoRet =
                        mGson.fromJson(json.trim(), LiveVideoPlanInfoRet.class);
                if (null != onLiveVideoPlanInfoResult) {
                    onLiveVideoPlanInfoResult.onResDataResult(liveVideoPlanInfoRet);
                }
            }

            @Override
            public void onFailed() {
                if (null != onLiveVideoPlanInfoResult) {
                    onLiveVideoPlanInfoResult.onFailed();
                }
            }
        });
    }

    public interface OnLiveVideoPlanInfoResult {
        void onResDataResult(LiveVideoPlanInfoRet liveVideoPlanInfoRet);
        void onFailed();
    }

    /**
     * 专为针对课后辅导的请求方法
     */
    public void xiaobenvideoplaninfo(String videoplanid,
                                     final OnXiaobenvideoplaninfoResult onXiaobenvideoplaninfoResult) {
        Map<String, Object> paramsMap = new HashMap<String, Object>();
        paramsMap.put("token", App.token.getToken());
        paramsMap.put("videoplanid", videoplanid);

        // This always uses the teacher xiaoben endpoint, whatever the current role.
        String method = Server.URL_BASE_SERVER + "/ncrsi/xiaoben/teacher/video/xiaobenvideoplaninfo";
        portal(method, paramsMap, new OnPortal() {
            @Override
            public void onPortal(String json) {
                Logger.d(TAG, "xiaobenvideoplaninfo", "json=" + json);

                MissionVideoinfoRet missionVideoinfoRet =
                        mGson.fromJson(json.trim(), MissionVideoinfoRet.class);
                if (null != onXiaobenvideoplaninfoResult) {
                    onXiaobenvideoplaninfoResult.onResDataResult(missionVideoinfoRet);
                }
            }

            @Override
            public void onFailed() {
                if (null != onXiaobenvideoplaninfoResult) {
                    onXiaobenvideoplaninfoResult.onFailed();
                }
            }
        });
    }

    public interface OnXiaobenvideoplaninfoResult {
        void onResDataResult(MissionVideoinfoRet missionVideoinfoRet);
        void onFailed();
    }

    /**
     * 获取直播视频教案计划信息
     */
    public void neteaselivelpinfo(String livevideoplanid, final OnNeteaselivelpinfoResult onNeteaselivelpinfoResult) {
        Map<String, Object> paramsMap = new HashMap<String, Object>();
        paramsMap.put("token", App.token.getToken());
        paramsMap.put("livevideoplanid", livevideoplanid);

        // This always uses the users endpoint, whatever the role, and it parses into the same
        // LiveVideoPlanInfoRet type as liveVideoPlanInfo.
        String method = Server.URL_BASE_SERVER + "/ncrsi/lesson/users/neteaselive/lpinfo";
        portal(method, paramsMap, new OnPortal() {
            @Override
            public void onPortal(String json) {
                Logger.d(TAG, "neteaselivelpinfo", "json=" + json);

                LiveVideoPlanInfoRet liveVideoPlanInfoRet = mGson.fromJson(json.trim(), LiveVideoPlanInfoRet.class);
                if (null != onNeteaselivelpinfoResult) {
                    onNeteaselivelpinfoResult.onResDataResult(liveVideoPlanInfoRet);
                }
            }

            @Override
            public void onFailed() {
                if (null != onNeteaselivelpinfoResult) {
                    onNeteaselivelpinfoResult.onFailed();
                }
            }
        });
    }

    public interface OnNeteaselivelpinfoResult {
        void onResDataResult(LiveVideoPlanInfoRet liveVideoPlanInfoRet);
        void onFailed();
    }

    /**
     * 提交问题图文（视频回放，原同步课堂（课后））
     */
    public void submitAsk(int videoType, boolean isWeekend, String livevideoplanid,
                          String mediatype, String textcontent, String picurls,
                          final OnSubmitAskResult onSubmitAskResult) {
        Map<String, Object> paramsMap = new HashMap<String, Object>();
        paramsMap.put("token", App.token.getToken());
        // The same id argument is sent under a different parameter name for each kind of video.
        // The branches below that choose the URL must stay in step with these, or the server gets
        // the id under the wrong key.
        if (1 == videoType){
            // 1.针对课后辅导
            paramsMap.put("videoplanid", livevideoplanid);
        }else{
            // 2.针对同步课堂/周末辅导
            if (isWeekend){
                paramsMap.put("trainsubjectmissionid", livevideoplanid);
            }else{
                paramsMap.put("livevideoplanid", livevideoplanid);
            }
        }
        paramsMap.put("mediatype", mediatype);
        paramsMap.put("textcontent", textcontent);
        paramsMap.put("picurls", picurls);

        String method = "";
        // videoType 1 selects the after-class endpoint, and every other value falls through to the
        // sync or weekend endpoints. isWeekend only matters when videoType is not 1.
        if(1 == videoType){// 1.针对课后辅导
            method = Server.URL_BASE_SERVER + "/ncrsi/xiaoben/users/video/submitask";
        }else{// 2.针对同步课堂/周末辅导
            if (isWeekend){
                method = Server.URL_BASE_SERVER + "/ncrsi/tsusers/trainsubject/missionask/submitask";
            }else{
                method = Server.URL_BASE_SERVER + "/ncrsi/lesson/users/lp/submitask";
            }
        }
        portal(method, paramsMap, new OnPortal() {
            @Override
            public void onPortal(String json) {
                Logger.d(TAG, "submitAsk", "json=" + json);

                Result result = mGson.fromJson(json.trim(), Result.class);
                if (null != onSubmitAskResult) {
                    onSubmitAskResult.onResDataResult(result);
                }
            }

            @Override
            public void onFailed() {
                if (null != onSubmitAskResult) {
                    onSubmitAskResult.onFailed();
                }
            }
        });
    }

    public interface OnSubmitAskResult {
        void onResDataResult(Result result);
        void onFailed();
    }

    /**
     * 提交问题语音(针对同步课堂)
     */
    public Result submitAudioAsk(String livevideoplanid, File audioFile, int reaTimeOutSet) {
        // This method returns its result directly rather than through a listener, so it does not
        // return until uploadFile does. It returns null when the response text is null or empty.
        Map paramsMap = new HashMap();
        paramsMap.put("token", App.token.getToken());
        paramsMap.put("livevideoplanid", livevideoplanid);
        paramsMap.put("mediatype", "VOICE");

        Gson gson = null;
        Result result = null;
        String url = Server.URL_BASE_SERVER + "/ncrsi/lesson/users/lp/submitask";
        // The audio is sent as the multipart field "voicedata", and mediatype is fixed to VOICE
        // whatever the caller passes elsewhere.
        String json = UploadUtil.getInstance().uploadFile(audioFile, "voicedata", url, paramsMap, reaTimeOutSet);
        if (!TextUtils.isEmpty(json)) {
            gson = mGson;
            result = gson.fromJson(json.trim(), Result.class);
        }
        return result;
    }

    /**
     * 提交问题语音(针对课后辅导)
     */
    public Result submitAudioAsk(int videoType, String livevideoplanid, File audioFile, int reaTimeOutSet) {
        // Voice question for either after-class or sync video. videoType 1 sends the id as
        // videoplanid to the xiaoben path, and any other value sends livevideoplanid to the lesson
        // path. Unlike submitAsk, there is no weekend route here.
        Map paramsMap = new HashMap();
        paramsMap.put("token", App.token.getToken());

        String method = "";
        if(1 == videoType){// 1.针对课后辅导
            paramsMap.put("videoplanid", livevideoplanid);
            method = Server.URL_BASE_SERVER + "/ncrsi/xiaoben/users/video/submitask";
        }else{// 2.针对同步课堂
            paramsMap.put("livevideoplanid", livevideoplanid);
            method = Server.URL_BASE_SERVER + "/ncrsi/lesson/users/lp/submitask";
        }
        paramsMap.put("mediatype", "VOICE");

        Gson gson = null;
        Result result = null;
        String url = method;
        String json = UploadUtil.getInstance().uploadFile(audioFile, "voicedata", url, paramsMap, reaTimeOutSet);
        if (!TextUtils.isEmpty(json)) {
            gson = mGson;
            result = gson.fromJson(json.trim(), Result.class);
        }
        // Returns null when the upload yields null or empty text, so callers must handle null as
        // well as a failing code.
        return result;
    }

    /**
     * 上传文件
     */
    public UploadFileRet uploadFile(final Context context, File file, int reaTimeOutSet, String compresseflag) {
        // Uploads one file synchronously as the multipart field filedata, then parses the reply.
        Map paramsMap = new HashMap();
        paramsMap.put("token", App.token.getToken());

        String url = Server.URL_BASE_SERVER + "/ncrsi/utils/uploadfile";
        String jsonStr = UploadUtil.getInstance().uploadFile(file, "filedata", url, paramsMap, reaTimeOutSet);
        Log.v(TAG, jsonStr + "...");

        // Unlike the callback methods, the response is neither trimmed nor checked for emptiness.
        // Gson returns null for null or empty input, so callers must handle a null result.
        UploadFileRet result = mGson.fromJson(jsonStr, new TypeToken<UploadFileRet>(){}.getType());
        return result;
    }

    /**
     * 上传多张图片
     */
    public UploadFileMultiRet uploadBatchPicture(final Context context, List<File> fileList, int reaTimeOutSet, String compresseflag) {
        // Batch form of uploadFile. The whole list goes in one upload call, which produces one
        // reply.
        Map paramsMap = new HashMap();
        paramsMap.put("token", App.token.getToken());

        String url = Server.URL_BASE_SERVER + "/ncrsi/utils/uploadfile_multi";
        // Every file in the list shares the one field name "filedata".
        String jsonStr = UploadUtil.getInstance().uploadBatchFile(fileList, "filedata", url, paramsMap, reaTimeOutSet);
        Log.v(TAG, jsonStr + "...");

        // Gson yields null here when the batch upload returns null or empty text, so the returned
        // object may be null.
        UploadFileMultiRet result = mGson.fromJson(jsonStr, new TypeToken<UploadFileMultiRet>(){}.getType());
        return result;
    }

    /**
     * 保存视频播放进度
     */
    public void savePlayRecord(boolean isXiaoben, String isplayended, String livevideoplanid,
                               String recordmode, String playrecordid, String validplaytime,
                               String isreplay, int currtimepoint_second,
                               final OnSavePlayRecordResult onSavePlayRecordResult) {
        Map<String, Object> paramsMap = new HashMap<String, Object>();
        paramsMap.put("token", App.token.getToken());
        // isXiaoben renames two parameters: videoplanid in place of livevideoplanid, and
        // userviewid in place of playrecordid. The two checks must agree with the URL choice
        // further down.
        if(isXiaoben){
            paramsMap.put("videoplanid", livevideoplanid);
        }else{//针对同步课后视频
            paramsMap.put("livevideoplanid", livevideoplanid);
        }
        paramsMap.put("recordmode", recordmode);
        if(isXiaoben){
            paramsMap.put("userviewid", playrecordid);
        }else{//针对同步课后视频
            paramsMap.put("playrecordid", playrecordid);
        }
        paramsMap.put("validplaytime", validplaytime);
        // Teachers never send isreplay. A null, empty or non-"TEACHER" role counts as a
        // non-teacher and does send it.
        if(TextUtils.isEmpty(App.user.getDroleid()) || !"TEACHER".equals(App.user.getDroleid())){
            paramsMap.put("isreplay", isreplay);//Y,N（回放）教师不传此参数
        }

        // The playback position is sent in seconds as a decimal string; 95 is sent as "95".
        paramsMap.put("currtimepoint_second", currtimepoint_second+"");//视频当前的时间播放点(单位是秒)

        // isplayended is sent only for the xiaoben endpoints, and is ignored otherwise.
        if(isXiaoben){
            //其值为y或n, 完成课程播放任务(y)
            paramsMap.put("isplayended", isplayended);
        }

        String method = "";
        if(isXiaoben){
            //视频上传的videoplanid为视频教案id, 其他一般为课表上的livevideoplanid
            if(!TextUtils.isEmpty(App.user.getDroleid()) && "TEACHER".equals(App.user.getDroleid())){
                method = Server.URL_BASE_SERVER + "/ncrsi/xiaoben/teacher/video/saveuserview";
            }else {
                method = Server.URL_BASE_SERVER + "/ncrsi/xiaoben/users/video/saveuserview";
            }
        }else {
            //针对同步课后视频
            if(!TextUtils.isEmpty(App.user.getDroleid()) && "TEACHER".equals(App.user.getDroleid())){
                method = Server.URL_BASE_SERVER + "/ncrsi/lesson/teacher/lp/saveplayrecord";
            }else {
                method = Server.URL_BASE_SERVER + "/ncrsi/lesson/users/lp/saveplayrecord";
            }
        }

        Logger.d(TAG, "savePlayRecord", "method=" + method + ", isXiaoben=" + isXiaoben
                + ", isplayended=" + isplayended + ", livevideoplanid=" + livevideoplanid
                + ", recordmode=" + recordmode + ", playrecordid=" + playrecordid
                + ", validplaytime=" + validplaytime + ", isreplay=" + isreplay
                + ", currtimepoint_second=" + currtimepoint_second);

        portal(method, paramsMap, new OnPortal() {
            @Override
            public void onPortal(String json) {
                Logger.d(TAG, "savePlayRecord", "json=" + json);

                SavePlayRecordRet savePlayRecordRet = mGson.fromJson(json.trim(), SavePlayRecordRet.class);
                if (null != onSavePlayRecordResult) {
                    onSavePlayRecordResult.onResDataResult(savePlayRecordRet);
                }
            }

            @Override
            public void onFailed() {
                if (null != onSavePlayRecordResult) {
                    onSavePlayRecordResult.onFailed();
                }
            }
        });
    }

    public interface OnSavePlayRecordResult {
        void onResDataResult(SavePlayRecordRet savePlayRecordRet);
        void onFailed();
    }

    /**
     * 服务端图片-用户头像设置
     */
    public SetHeadImgRet setHeadImg(File imageFile, int reaTimeOutSet) {
        Map paramsMap = new HashMap();
        paramsMap.put("token", App.token.getToken());

        String url = Server.URL_BASE_SERVER + "/ncrsi/user/setheadimg";
        // The head image goes under the field name "content", not "filedata" as in the generic
        // uploads.
        String json = UploadUtil.getInstance().uploadFile(imageFile, "content", url, paramsMap, reaTimeOutSet);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        SetHeadImgRet result = mGson.fromJson(json.trim(), SetHeadImgRet.class);
        return result;
    }

    /**
     * 获取教案公告/资料列表
     */
    public void getNoticeList(String livevideoplanid, String fetchflag, final OnGetNoticeListResult onGetNoticeListResult) {
        // Loads notices or materials for a plan, chosen by fetchflag. It always uses the users
        // path, and unlike noticelistT nothing is cached.
        Map<String, Object> paramsMap = new HashMap<String, Object>();
        paramsMap.put("token", App.token.getToken());
        paramsMap.put("livevideoplanid", livevideoplanid);
        // 用于区别查询公告或是资料
        paramsMap.put("fetchflag", fetchflag);

        String method = Server.URL_BASE_SERVER + "/ncrsi/lesson/users/lp/getnoticelist";
        portal(method, paramsMap, new OnPortal() {
            @Override
            public void onPortal(String json) {
                Logger.d(TAG, "getNoticeList", "json=" + json);

                GetNoticeListRet getNoticeListRet = mGson.fromJson(json.trim(), GetNoticeListRet.class);
                if (null != onGetNoticeListResult) {
                    onGetNoticeListResult.onResDataResult(getNoticeListRet);
                }
            }

            @Override
            public void onFailed() {
                if (null != onGetNoticeListResult) {
                    onGetNoticeListResult.onFailed();
                }
            }
        });
    }

    public interface OnGetNoticeListResult {
        void onResDataResult(GetNoticeListRet getNoticeListRet);
        void onFailed();
    }

	public interface OnGetCoverimgResult {

		public void onResDataResult(GetCovingRet resp);

		public void onFailed();
	}

	public void getcoverimg(final OnGetCoverimgResult onGetCoverimgResult) {
		// Passes null instead of a parameter map, so unlike every other request here no token is
		// sent. The callback is invoked without a null check and must not be null.
		portal(Server.URL_BASE_SERVER + "/basesi/mobile/welcomescreenimg", null, new OnPortal() {

			public void onPortal(String json) {
				Logger.d(TAG, "getcoverimg", "json=" + json);
				// A body that is not valid JSON makes Gson throw here, and neither callback is
				// then called. The same holds for every onPortal handler in this class.
				GetCovingRet ret = mGson.fromJson(json.trim(), GetCovingRet.class);

				// The raw JSON, not the parsed object, is stored, and only when code is "1". A
				// failed response never replaces the last good copy.
				if (ret.getCode().equals("1")) {
					// The literal matches GET_COVERIMG_SP_KEY and has no user suffix. getCode() is
					// called directly, so the reply must carry a code.
					mSpUtils.put("GET_COVERIMG_SP_KEY", json);
				}

				onGetCoverimgResult.onResDataResult(ret);
			}

			@Override
			public void onFailed() {
				onGetCoverimgResult.onFailed();
			}
		});
	}

	public interface OnAskcheckResult {

		public void onResDataResult(AskcheckRet resp);

		public void onFailed();
	}

	public void askcheck(int videoType, boolean isWeekend, String livevideoplanid,
			final OnAskcheckResult onAskcheckResult) {
		Map<String, Object> map = new HashMap<String, Object>();
		// App.token must be set before any request that sends the token. Its value is read when
		// the request is built, not when it completes.
		map.put("token", App.token.getToken());
		// Any videoType other than 1 takes the else path. The same id goes out under a different
		// key for each of the three endpoints below, so the key chosen here and the URL chosen
		// later must follow the same branches.
		if (videoType == 1) {
			map.put("videoplanid", livevideoplanid);
		} else {
			if (isWeekend) {
				map.put("trainsubjectmissionid", livevideoplanid);
			} else {
				map.put("livevideoplanid", livevideoplanid);
			}
		}

		String tmpUrl = "";
		if (videoType == 1) {
			tmpUrl = Server.URL_BASE_SERVER + "/ncrsi/xiaoben/users/video/askcheck";
		} else {
			if (isWeekend) {
				tmpUrl = Server.URL_BASE_SERVER + "/ncrsi/tsusers/trainsubject/missionask/askcheck";
			} else {
				tmpUrl = Server.URL_BASE_SERVER + "/ncrsi/lesson/users/lp/askcheck";
			}
		}

		String url = tmpUrl;

		portal(url, map, new OnPortal() {

			public void onPortal(String json) {
				Logger.d(TAG, "askcheck", "json=" + json);
				AskcheckRet ret = mGson.fromJson(json.trim(), AskcheckRet.class);
				// Every method except getcoverimg and getCities accepts a null callback. The
				// request is still sent and its result dropped.
				if (onAskcheckResult != null) {
					onAskcheckResult.onResDataResult(ret);
				}
			}

			@Override
			public void onFailed() {
				if (onAskcheckResult != null) {
					onAskcheckResult.onFailed();
				}
			}
		});
	}

	public interface OnAsklistTResult {

		public void onResDataResult(AsklistTRet resp);

		public void onFailed();
	}

	public void asklistT(boolean isXiaoben, boolean isWeekend, String livevideoplanid, String fetchflag, String isloadoneanswer,
			final int pageno, int pagesize, final OnAsklistTResult onAsklistTResult) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("token", App.token.getToken());

		// This is the same three-way split as askcheck, keyed by isXiaoben instead of videoType.
		// Keep the parameter key and the URL branch in step.
		if (isXiaoben) {
			map.put("videoplanid", livevideoplanid);
		} else {
			if (isWeekend) {
				map.put("trainsubjectmissionid", livevideoplanid);
			} else {
				map.put("livevideoplanid", livevideoplanid);
			}
		}

		map.put("fetchflag", fetchflag);
		map.put("isloadoneanswer", isloadoneanswer);
		// Page numbers are sent as strings. pageno is final because the callback reads it.
		map.put("pageno", pageno + "");
		map.put("pagesize", pagesize + "");

		String tmpUrl = "";
		if (isXiaoben) {
			tmpUrl = Server.URL_BASE_SERVER + "/ncrsi/xiaoben/teacher/video/ask/list";
		} else {
			if(isWeekend) {
				tmpUrl = Server.URL_BASE_SERVER + "/ncrsi/lesson/teacher/lp/trainsubject/asklist";
			} else {
				tmpUrl = Server.URL_BASE_SERVER + "/ncrsi/lesson/teacher/lp/ask/list";
			}
		}

		String url = tmpUrl;


		portal(url, map, new OnPortal() {

			public void onPortal(String json) {
				Logger.d(TAG, "asklistT", "json=" + json);
				AsklistTRet ret = mGson.fromJson(json.trim(), AsklistTRet.class);

				// Only a successful first page is stored, under a key that includes the user id.
				// Loading later pages never overwrites the stored first page.
				if (pageno == 1) {
					if ("1".equals(ret.getCode())) {
						mSpUtils.put(
								"ASKLISTT_SP_KEY"
										+ App.user.getId(), json);
					}
				}

				if (onAsklistTResult != null) {
					onAsklistTResult.onResDataResult(ret);
				}
			}

			@Override
			public void onFailed() {
				if (onAsklistTResult != null) {
					onAsklistTResult.onFailed();
				}
			}
		});
	}

	public interface OnAskdetailTResult {

		public void onResDataResult(AskDetailTRet resp);

		public void onFailed();
	}

	/**
	 * Loads one question's detail from the teacher lesson path. The reply is parsed directly with
	 * no validity check.
	 */
	public void askdetailT(String askid, final OnAskdetailTResult onAskanswerTResult) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("token", App.token.getToken());
		map.put("askid", askid);

		String tmpUrl = Server.URL_BASE_SERVER
				+ "/ncrsi/lesson/teacher/lp/ask/detail";

		String url = tmpUrl;

		portal(url, map, new OnPortal() {

			public void onPortal(String json) {
				Logger.d(TAG, "askdetailT", "json=" + json);
				AskDetailTRet ret = mGson.fromJson(json.trim(), AskDetailTRet.class);

				if (onAskanswerTResult != null) {
					onAskanswerTResult.onResDataResult(ret);
				}
			}

			@Override
			public void onFailed() {
				if (onAskanswerTResult != null) {
					onAskanswerTResult.onFailed();
				}
			}
		});
	}

	public interface OnAskanswerTResult {

		public void onResDataResult(AskAnswerTRet resp);

		public void onFailed();
	}

	// 语音回答老师答疑
	public AskAnswerTRet askanswervoiceT(String askid,
			String answerid, File file, int reaTimeOutSet) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("token", App.token.getToken());
		map.put("askid", askid);
		map.put("answerid", answerid);
		// Shares the saveorupdate endpoint with askanswerT. This path fixes mediatype to VOICE and
		// sends a file instead of text and picture URLs.
		map.put("mediatype", "VOICE");

		String tmpUrl = Server.URL_BASE_SERVER
				+ "/ncrsi/lesson/teacher/lp/ask/answer/saveorupdate";

		String url = tmpUrl;

		// Runs the upload on the calling thread and returns its result directly, not through a
		// callback, so the caller waits until uploadFile returns. The file is sent under the name
		// voicedata alongside the map fields.
		String json = UploadUtil.getInstance().uploadFile(file, "voicedata",
				url, map, reaTimeOutSet);

		// A null or empty response yields null, so callers must handle a null result as well as a
		// failing code.
		if (TextUtils.isEmpty(json)) {
			return null;
		}

		AskAnswerTRet ret = mGson.fromJson(json.trim(), AskAnswerTRet.class);
		return ret;
	}

	// 文本回答老师答疑
	public void askanswerT(String askid, String answerid,
			String mediatype, String textcontent, String picurls,
			final OnAskanswerTResult onAskanswerTResult) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("token", App.token.getToken());
		map.put("askid", askid);
		map.put("answerid", answerid);
		// mediatype is passed through as given. The voice path sends VOICE to this same endpoint.
		map.put("mediatype", mediatype);
		map.put("textcontent", textcontent);
		map.put("picurls", picurls);

		String tmpUrl = Server.URL_BASE_SERVER
				+ "/ncrsi/lesson/teacher/lp/ask/answer/saveorupdate";

		String url = tmpUrl;

		portal(url, map, new OnPortal() {

			public void onPortal(String json) {
				Logger.d(TAG, "askanswerT", "json=" + json);
				AskAnswerTRet ret = mGson.fromJson(json.trim(), AskAnswerTRet.class);

				if (onAskanswerTResult != null) {
					onAskanswerTResult.onResDataResult(ret);
				}
			}

			@Override
			public void onFailed() {
				if (onAskanswerTResult != null) {
					onAskanswerTResult.onFailed();
				}
			}
		});
	}

	public interface OnAnswerTopflagsetResult {

		public void onResDataResult(Result resp);

		public void onFailed();
	}

	/**
	 * Sets the top flag on a question. topflag is sent as given, and the Result is not validated.
	 */
	public void answerTopflagset(String askid, String topflag,
			final OnAnswerTopflagsetResult onAnswerTopflagsetResult) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("token", App.token.getToken());
		map.put("askid", askid);
		map.put("topflag", topflag); // 置顶标志

		String tmpUrl = Server.URL_BASE_SERVER
				+ "/ncrsi/lesson/teacher/lp/ask/answer/topflagset";

		String url = tmpUrl;

		portal(url, map, new OnPortal() {

			public void onPortal(String json) {
				Logger.d(TAG, "answerTopflagset", "json=" + json);
				Result ret = mGson.fromJson(json.trim(), Result.class);

				if (onAnswerTopflagsetResult != null) {
					onAnswerTopflagsetResult.onResDataResult(ret);
				}
			}

			@Override
			public void onFailed() {
				if (onAnswerTopflagsetResult != null) {
					onAnswerTopflagsetResult.onFailed();
				}
			}
		});
	}

	public interface OnAskanswerdeleteTResult {

		public void onResDataResult(Result resp);

		public void onFailed();
	}

	/**
	 * Deletes one answer by its id and returns the unvalidated Result.
	 */
	public void askanswerdeleteT(String answerid,
			final OnAskanswerdeleteTResult onAskanswerdeleteTResult) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("token", App.token.getToken());
		map.put("answerid", answerid);

		String tmpUrl = Server.URL_BASE_SERVER
				+ "/ncrsi/lesson/teacher/lp/ask/answer/delete";

		String url = tmpUrl;

		portal(url, map, new OnPortal() {

			public void onPortal(String json) {
				Logger.d(TAG, "askanswerdeleteT", "json=" + json);
				Result ret = mGson.fromJson(json.trim(), Result.class);

				if (onAskanswerdeleteTResult != null) {
					onAskanswerdeleteTResult.onResDataResult(ret);
				}
			}

			@Override
			public void onFailed() {
				if (onAskanswerdeleteTResult != null) {
					onAskanswerdeleteTResult.onFailed();
				}
			}
		});
	}

	public interface OnAskoperateTResult {

		public void onResDataResult(Result resp);

		public void onFailed();
	}

	/**
	 * Applies an operation flag to a question. operateflag is forwarded as given.
	 */
	public void askoperateT(String askid, String operateflag,
			final OnAskoperateTResult onAskoperateTResult) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("token", App.token.getToken());
		map.put("askid", askid);
		map.put("operateflag", operateflag);

		String tmpUrl = Server.URL_BASE_SERVER
				+ "/ncrsi/lesson/teacher/lp/ask/operate";

		String url = tmpUrl;

		portal(url, map, new OnPortal() {

			public void onPortal(String json) {
				Logger.d(TAG, "askoperateT", "json=" + json);
				Result ret = mGson.fromJson(json.trim(), Result.class);

				if (onAskoperateTResult != null) {
					onAskoperateTResult.onResDataResult(ret);
				}
			}

			@Override
			public void onFailed() {
				if (onAskoperateTResult != null) {
					onAskoperateTResult.onFailed();
				}
			}
		});
	}

	public interface OnNoticelistTResult {

		public void onResDataResult(GetNoticeListRet resp);

		public void onFailed();
	}

	public void noticelistT(String livevideoplanid,
			final OnNoticelistTResult onNoticelistTResult) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("token", App.token.getToken());
		map.put("livevideoplanid", livevideoplanid);

		String tmpUrl = Server.URL_BASE_SERVER
				+ "/ncrsi/lesson/teacher/lp/notice/list";

		String url = tmpUrl;

		portal(url, map, new OnPortal() {

			public void onPortal(String json) {
				Logger.d(TAG, "noticelistT", "json=" + json);
				GetNoticeListRet ret = mGson.fromJson(json.trim(),
						GetNoticeListRet.class);

				// Stored per user id on every successful response. There is no paging here, so
				// each success replaces the stored list.
				if ("1".equals(ret.getCode())) {
					mSpUtils.put("NOTICELIST_SP_KEY"
							+ App.user.getId(), json);
				}

				if (onNoticelistTResult != null) {
					onNoticelistTResult.onResDataResult(ret);
				}
			}

			@Override
			public void onFailed() {
				if (onNoticelistTResult != null) {
					onNoticelistTResult.onFailed();
				}
			}
		});
	}

	public interface OnNoticesaveorupdateTResult {

		public void onResDataResult(NoticesaveorupdateTRet resp);

		public void onFailed();
	}

	/**
	 * Saves a notice. The plan id, notice id, text and picture URLs go as given, and the reply is
	 * parsed into NoticesaveorupdateTRet without a validity check.
	 */
	public void noticesaveorupdateT(String livevideoplanid, String noticeid,
			String noticecontent, String noticepicurls,
			final OnNoticesaveorupdateTResult onNoticesaveorupdateTResult) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("token", App.token.getToken());
		map.put("livevideoplanid", livevideoplanid);
		map.put("noticeid", noticeid);
		map.put("noticecontent", noticecontent);
		map.put("noticepicurls", noticepicurls);

		String tmpUrl = Server.URL_BASE_SERVER
				+ "/ncrsi/lesson/teacher/lp/notice/saveorupdate";

		String url = tmpUrl;

		portal(url, map, new OnPortal() {

			public void onPortal(String json) {
				Logger.d(TAG, "noticesaveorupdateT", "json=" + json);
				NoticesaveorupdateTRet ret = mGson.fromJson(json.trim(),
						NoticesaveorupdateTRet.class);

				if (onNoticesaveorupdateTResult != null) {
					onNoticesaveorupdateTResult.onResDataResult(ret);
				}
			}

			@Override
			public void onFailed() {
				if (onNoticesaveorupdateTResult != null) {
					onNoticesaveorupdateTResult.onFailed();
				}
			}
		});
	}

	public interface OnNoticedeleteTResult {

		public void onResDataResult(Result resp);

		public void onFailed();
	}

	/**
	 * Deletes one notice by id and returns the unvalidated Result.
	 */
	public void noticedeleteT(String noticeid,
			final OnNoticedeleteTResult onNoticedeleteTResult) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("token", App.token.getToken());
		map.put("noticeid", noticeid);

		String tmpUrl = Server.URL_BASE_SERVER
				+ "/ncrsi/lesson/teacher/lp/notice/delete";

		String url = tmpUrl;

		portal(url, map, new OnPortal() {

			public void onPortal(String json) {
				Logger.d(TAG, "noticedeleteT", "json=" + json);
				Result ret = mGson.fromJson(json.trim(), Result.class);

				if (onNoticedeleteTResult != null) {
					onNoticedeleteTResult.onResDataResult(ret);
				}
			}

			@Override
			public void onFailed() {
				if (onNoticedeleteTResult != null) {
					onNoticedeleteTResult.onFailed();
				}
			}
		});
	}

	public interface OnReceiveaddressGetResult {

		public void onResDataResult(ReceiveaddressGetRet resp);

		public void onFailed();
	}

	/**
	 * Loads the stored receiving address, sending only the token.
	 */
	public void receiveaddressGet(
			final OnReceiveaddressGetResult onReceiveaddressGetResult) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("token", App.token.getToken());

		String tmpUrl = Server.URL_BASE_SERVER
				+ "/ncrsi/user/receiveaddress/get";

		String url = tmpUrl;

		portal(url, map, new OnPortal() {

			public void onPortal(String json) {
				Logger.d(TAG, "receiveaddressGet", "json=" + json);
				ReceiveaddressGetRet ret = mGson.fromJson(json.trim(),
						ReceiveaddressGetRet.class);

				if (onReceiveaddressGetResult != null) {
					onReceiveaddressGetResult.onResDataResult(ret);
				}
			}

			@Override
			public void onFailed() {
				if (onReceiveaddressGetResult != null) {
					onReceiveaddressGetResult.onFailed();
				}
			}
		});
	}

	public interface OnReceiveaddressSetResult {

		public void onResDataResult(Result resp);

		public void onFailed();
	}

	public void receiveaddressSet(String receiveuname, String receivemobile,
			String receiveaddress, String receiveprovince, String receivecity,
			String receivearea, String receivestreet, String postalcode,
			final OnReceiveaddressSetResult onReceiveaddressSetResult) {

		// A null postal code is sent as an empty string, so the field always carries a value. The
		// other address fields are not defaulted.
		if (postalcode == null) {
			postalcode = "";
		}

		Map<String, Object> map = new HashMap<String, Object>();
		map.put("token", App.token.getToken());
		map.put("receiveuname", receiveuname);
		map.put("receivemobile", receivemobile);
		map.put("receiveaddress", receiveaddress);
		map.put("receiveprovince", receiveprovince);
		map.put("receivecity", receivecity);
		map.put("receivearea", receivearea);
		map.put("receivestreet", receivestreet);
		map.put("postalcode", postalcode);

		String tmpUrl = Server.URL_BASE_SERVER
				+ "/ncrsi/user/receiveaddress/set";

		String url = tmpUrl;

		portal(url, map, new OnPortal() {

			public void onPortal(String json) {
				Logger.d(TAG, "receiveaddressSet", "json=" + json);
				Result ret = mGson.fromJson(json.trim(), Result.class);

				if (onReceiveaddressSetResult != null) {
					onReceiveaddressSetResult.onResDataResult(ret);
				}
			}

			@Override
			public void onFailed() {
				if (onReceiveaddressSetResult != null) {
					onReceiveaddressSetResult.onFailed();
				}
			}
		});
	}

	public interface OnAddErrorLogResult {

		public void onResDataResult(Result resp);

		public void onFailed();
	}

	@Deprecated
	public void addErrorLog(String userid, String devicetype, String os,
			String model, String channelid, String cause,
			final OnAddErrorLogResult onAddErrorLogResult) {
		Map<String, Object> map = new HashMap<String, Object>();
		// The user id is sent explicitly, in addition to the token.
		map.put("userid", userid);
		map.put("devicetype", devicetype);
		map.put("os", os);
		map.put("model", model);
		map.put("channelid", channelid);
		map.put("cause", cause);
		map.put("token", App.token.getToken());

		// The path sits at the server root, outside the ncrsi prefix used by the neighbouring
		// calls.
		String tmpUrl = Server.URL_BASE_SERVER + "/adderrorlog";

		String url = tmpUrl;

		portal(url, map, new OnPortal() {

			public void onPortal(String json) {
				Logger.d(TAG, "adderrorlog", "json=" + json);
				Result ret = mGson.fromJson(json.trim(), Result.class);

				if (onAddErrorLogResult != null) {
					onAddErrorLogResult.onResDataResult(ret);
				}
			}

			@Override
			public void onFailed() {
				if (onAddErrorLogResult != null) {
					onAddErrorLogResult.onFailed();
				}
			}
		});
	}

	public interface OnSetUserEditPasswordLogStatusResult {

		public void onResDataResult(Result resp);

		public void onFailed();
	}

	/**
	 * Posts the user id and token to a path at the server root, outside the ncrsi prefix. The
	 * Result is not validated.
	 */
	public void setUserEditPasswordLogStatus(String userid,
			final OnSetUserEditPasswordLogStatusResult onSetUserEditPasswordLogStatusResult) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("userid", userid);
		map.put("token", App.token.getToken());

		String tmpUrl = Server.URL_BASE_SERVER
				+ "/setusereditpasswordlogstatus";

		String url = tmpUrl;

		portal(url, map, new OnPortal() {

			public void onPortal(String json) {
				Logger.d(TAG, "setusereditpasswordlogstatus", "json=" + json);
				Result ret = mGson.fromJson(json.trim(), Result.class);

				if (onSetUserEditPasswordLogStatusResult != null) {
					onSetUserEditPasswordLogStatusResult.onResDataResult(ret);
				}
			}

			@Override
			public void onFailed() {
				if (onSetUserEditPasswordLogStatusResult != null) {
					onSetUserEditPasswordLogStatusResult.onFailed();
				}
			}
		});
	}

	public interface OnGetCitiesResult {

		public void onResDataResult(ArrayList<Province> resp);

		public void onFailed();
	}

	/**
	 * Reads pcas-code.json from the app assets on a new thread each call. Nothing is kept, so
	 * repeated calls read and parse the file again.
	 */
	public void getCities(final Context context, final OnGetCitiesResult onGetCitiesResult) {
		new Thread() {

			@Override
			public void run() {
				final String citiesStr = AssetsUtil.getFromAssets(context, "pcas-code.json");
				Logger.d(TAG, "getChildren", ", citiesStr=" + citiesStr);
				// Parsing and both callbacks run on mHandler's thread, not on this worker. Only
				// the asset read happens off that thread.
				mHandler.post(new Runnable() {

					@Override
					public void run() {
						if (!TextUtils.isEmpty(citiesStr)) {
							Type type = new TypeToken<List<Province>>(){}.getType();
							List<Province> provinceList = mGson.fromJson(citiesStr, type);
							if (provinceList != null && provinceList.size() > 0) {
								// The cast holds because Gson builds an ArrayList for a List type.
								// A missing or empty asset, or an array with no entries, goes to
								// onFailed instead. The callback is called without a null check,
								// so it must not be null.
								onGetCitiesResult.onResDataResult((ArrayList<Province>)provinceList);
							} else {
								onGetCitiesResult.onFailed();
							}
						} else {
							onGetCitiesResult.onFailed();
						}
					}
				});
			}
		}.start();
	}

	public interface OnTrainsubjectListResult {

		public void onResDataResult(TrainsubjectListRet resp);

		public void onFailed();
	}

	public void trainsubjectList(String ispagination, final int pageno, int pagesize,
							final OnTrainsubjectListResult onTrainsubjectListResult) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("token", App.token.getToken());
		map.put("ispagination", ispagination);
		map.put("pageno", pageno + "");
		map.put("pagesize", pagesize + "");

		String tmpUrl = "";
		// Only a role of exactly TEACHER picks the teacher list. A null, empty or any other role
		// falls through to the users list.
		if (!TextUtils.isEmpty(App.user.getDroleid()) && "TEACHER".equals(App.user.getDroleid())) {
			tmpUrl = Server.URL_BASE_SERVER + "/ncrsi/tsteacher/trainsubject/list";
		} else {
			tmpUrl = Server.URL_BASE_SERVER + "/ncrsi/tsusers/trainsubject/list";
		}

		String url = tmpUrl;


		portal(url, map, new OnPortal() {

			public void onPortal(String json) {
				Logger.d(TAG, "trainsubjectList", "json=" + json);
				TrainsubjectListRet ret = mGson.fromJson(json.trim(), TrainsubjectListRet.class);

				// As in asklistT, only a successful first page is stored, under a key that
				// includes the user id. Later pages leave the stored copy as it was.
				if (pageno == 1) {
					if ("1".equals(ret.getCode())) {
						mSpUtils.put(
								"TRAINSUBJECT_LIST_SP_KEY"
										+ App.user.getId(), json);
					}
				}

				if (onTrainsubjectListResult != null) {
					onTrainsubjectListResult.onResDataResult(ret);
				}
			}

			@Override
			public void onFailed() {
				if (onTrainsubjectListResult != null) {
					onTrainsubjectListResult.onFailed();
				}
			}
		});
	}

    /**
     * Every public result interface follows the same pair: onResDataResult with the parsed body,
     * or onFailed with no detail. A null callback is allowed; the request is still sent and its
     * outcome is dropped.
     */
    public interface OnTrainsubjectAddclicktimesResult {
        void onResDataResult(Result result);
        void onFailed();
    }

    /**
     * 点击量
     *
     * @param trainsubjectid 培训分配
     * @param onTrainsubjectAddclicktimesResult 回调
     */
    public void trainsubjectAddclicktimes(String trainsubjectid, final OnTrainsubjectAddclicktimesResult onTrainsubjectAddclicktimesResult) {
        // Each request reads the token from App.token at call time, so a token replaced between
        // calls is picked up without creating a new Logic.
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("token", App.token.getToken());
        paramsMap.put("trainsubjectid", trainsubjectid);
        portal(Server.URL_BASE_SERVER + "/ncrsi/tsusers/trainsubject/addclicktimes", paramsMap, new OnPortal() {
            @Override
            public void onPortal(String json) {
                Logger.d(TAG, "trainsubjectAddclicktimes", "json=" + json);
                // The body is trimmed before parsing, so surrounding whitespace or line breaks
                // never reach Gson.
                Result result = mGson.fromJson(json.trim(), Result.class);
                if (onTrainsubjectAddclicktimesResult != null) {
                    onTrainsubjectAddclicktimesResult.onResDataResult(result);
                }
            }

            @Override
            public void onFailed() {
                if (onTrainsubjectAddclicktimesResult != null) {
                    onTrainsubjectAddclicktimesResult.onFailed();
                }
            }
        });
    }

    public interface OnMissionVideoinfoResult {
        void onResDataResult(MissionVideoinfoRet result);
        void onFailed();
    }

    /**
     * 视频信息
     *
     * @param trainsubjectmissionid 培训任务ID（小本的话是videoplanid）
     * @param onMissionVideoinfoResult 回调
     */
    public void missionVideoinfo(int recordType, String trainsubjectmissionid, final OnMissionVideoinfoResult onMissionVideoinfoResult) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("token", App.token.getToken());
        // For recordType 1 and 2 the same argument is sent under the key videoplanid instead of
        // trainsubjectmissionid. The server receives only one of the two keys.
        if (recordType == 1 || recordType == 2) {
            paramsMap.put("videoplanid", trainsubjectmissionid);
        } else {
            paramsMap.put("trainsubjectmissionid", trainsubjectmissionid);
        }
        String videoInfoUrl;
        // recordType is checked before the role. A teacher with recordType 1 therefore still gets
        // the xiaoben users path, and only types other than 1 and 2 reach the role check.
        if (recordType == 1) {
            videoInfoUrl = "/ncrsi/xiaoben/users/video/videoplaninfo";
        } else if (recordType == 2) {
            videoInfoUrl = "/ncrsi/xiaoben/teacher/video/xiaobenvideoplaninfo";
        } else if (!TextUtils.isEmpty(App.user.getDroleid()) && App.user.getDroleid().equals("TEACHER")) {
            videoInfoUrl = "/ncrsi/tsteacher/trainsubject/missionvideo/videoinfo";
        } else {
            videoInfoUrl = "/ncrsi/tsusers/trainsubject/missionvideo/videoinfo";
        }
        portal(Server.URL_BASE_SERVER + videoInfoUrl, paramsMap, new OnPortal() {
            @Override
            public void onPortal(String json) {
                Logger.d(TAG, "missionVideoinfo", "json=" + json);
                MissionVideoinfoRet result = mGson.fromJson(json.trim(), MissionVideoinfoRet.class);
                if (onMissionVideoinfoResult != null) {
                    onMissionVideoinfoResult.onResDataResult(result);
                }
            }

            @Override
            public void onFailed() {
                if (onMissionVideoinfoResult != null) {
                    onMissionVideoinfoResult.onFailed();
                }
            }
        });
    }

    public interface OnSubmitvideoplayrecordResult {
        void onResDataResult(SavePlayRecordRet result);
        void onFailed();
    }

    /**
     * 提交视频学习播放记录
     *
     * @param trainsubjectmissionid 培训任务ID
     * @param videobaseid 视频ID
     * @param playrecordid 学习记录ID
     * @param realplayms 真实播放时间毫秒
     * @param onSubmitvideoplayrecordResult 回调
     */
    public void submitvideoplayrecord(String trainsubjectmissionid,
                                      String videobaseid,
                                      String playrecordid,
                                      String realplayms,
                                      String ischangestartpoint,
                                      long laststartpointms,
                                      long lastendpointms,
                                      final OnSubmitvideoplayrecordResult onSubmitvideoplayrecordResult) {
        // Each argument is put under a key of the same name, so renaming a parameter key changes
        // what the server receives.
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("token", App.token.getToken());
        paramsMap.put("trainsubjectmissionid", trainsubjectmissionid);
        paramsMap.put("videobaseid", videobaseid);
        paramsMap.put("playrecordid", playrecordid);
        paramsMap.put("realplayms", realplayms);
        paramsMap.put("ischangestartpoint", ischangestartpoint);
        // Both point values are sent as decimal millisecond strings, for example 90000 becomes
        // "90000".
        paramsMap.put("laststartpointms", laststartpointms + "");
        paramsMap.put("lastendpointms", lastendpointms + "");
        // strToTime applies only to this log line and never to what is sent. realplayms is already
        // a string and goes out exactly as passed.
        Logger.d(TAG, "submitvideoplayrecord", "trainsubjectmissionid="+trainsubjectmissionid+", videobaseid="+videobaseid+", playrecordid="+playrecordid+", " +
                "realplayms="+realplayms+", ischangestartpoint="+ischangestartpoint+", laststartpointms="+ StringUtils.strToTime(laststartpointms+"")+", " +
                "lastendpointms="+StringUtils.strToTime(lastendpointms+""));
        String submitvideoplayrecordUrl;
        // Here only the role chooses the endpoint. This method has no recordType, so the xiaoben
        // routes used by missionVideoinfo are never chosen for play records.
        if (!TextUtils.isEmpty(App.user.getDroleid()) && App.user.getDroleid().equals("TEACHER")) {
            submitvideoplayrecordUrl = "/ncrsi/tsteacher/trainsubject/missionvideo/submitvideoplayrecord";
        } else {
            submitvideoplayrecordUrl = "/ncrsi/tsusers/trainsubject/missionvideo/submitvideoplayrecord";
        }
        portal(Server.URL_BASE_SERVER + submitvideoplayrecordUrl, paramsMap, new OnPortal() {
            @Override
            public void onPortal(String json) {
                Logger.d(TAG, "submitvideoplayrecord", "json=" + json);
                SavePlayRecordRet result = mGson.fromJson(json.trim(), SavePlayRecordRet.class);
                if (onSubmitvideoplayrecordResult != null) {
                    onSubmitvideoplayrecordResult.onResDataResult(result);
                }
            }

            @Override
            public void onFailed() {
                if (onSubmitvideoplayrecordResult != null) {
                    onSubmitvideoplayrecordResult.onFailed();
                }
            }
        });
    }

    public interface OnVideocompleteResult {
        void onResDataResult(Result result);
        void onFailed();
    }

    /**
     * 记录学习完成
     *
     * @param trainsubjectmissionid 培训任务ID
     * @param videobaseid  视频ID
     * @param onVideocompleteResult 回调
     */
    public void videocomplete(String trainsubjectmissionid, String videobaseid, final OnVideocompleteResult onVideocompleteResult) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("token", App.token.getToken());
        paramsMap.put("trainsubjectmissionid", trainsubjectmissionid);
        paramsMap.put("videobaseid", videobaseid);
        // This call always uses the tsusers path. Unlike the video info and play-record calls,
        // there is no role check here.
        portal(Server.URL_BASE_SERVER + "/ncrsi/tsusers/trainsubject/missionvideo/videocomplete", paramsMap, new OnPortal() {
            @Override
            public void onPortal(String json) {
                Logger.d(TAG, "videocomplete", "json=" + json);
                Result result = mGson.fromJson(json.trim(), Result.class);
                if (onVideocompleteResult != null) {
                    onVideocompleteResult.onResDataResult(result);
                }
            }

            @Override
            public void onFailed() {
                if (onVideocompleteResult != null) {
                    onVideocompleteResult.onFailed();
                }
            }
        });
    }

    public interface OnExamSubjectmissioninfoResult {
        void onResDataResult(ExamSubjectmissioninfoRet result);
        void onFailed();
    }

    /**
     * 查看批阅试题信息
     *
     * @param markingmissionteacherid 阅卷任务教师ID
     * @param onExamSubjectmissioninfoResult 回调
     */
    public void examSubjectmissioninfo(String markingmissionteacherid, final OnExamSubjectmissioninfoResult onExamSubjectmissioninfoResult) {
        // Loads subject mission info for one marking mission teacher id from the tsteacher exam
        // marking path.
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("token", App.token.getToken());
        paramsMap.put("markingmissionteacherid", markingmissionteacherid);
        portal(Server.URL_BASE_SERVER + "/ncrsi/tsteacher/exammarking/subjectmissioninfo", paramsMap, new OnPortal() {
            @Override
            public void onPortal(String json) {
                Logger.d(TAG, "examSubjectmissioninfo", "json=" + json);
                ExamSubjectmissioninfoRet result = mGson.fromJson(json.trim(), ExamSubjectmissioninfoRet.class);
                if (onExamSubjectmissioninfoResult != null) {
                    onExamSubjectmissioninfoResult.onResDataResult(result);
                }
            }

            @Override
            public void onFailed() {
                if (onExamSubjectmissioninfoResult != null) {
                    onExamSubjectmissioninfoResult.onFailed();
                }
            }
        });
    }

    public interface OnExamSubjectstuanswerinfoResult {
        void onResDataResult(ExamSubjectstuanswerinfoRet result);
        void onFailed();
    }

    /**
     * 查看已阅的学生信息
     *
     * @param examid 考试ID
     * @param captionsubjectid 题目大类ID
     * @param userexamid 学生的考试卷ID
     * @param onExamSubjectstuanswerinfoResult 回调
     */
    public void examSubjectstuanswerinfo(int examid, int captionsubjectid, String userexamid, final OnExamSubjectstuanswerinfoResult onExamSubjectstuanswerinfoResult) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("token", App.token.getToken());
        // examid and captionsubjectid are sent as decimal strings, so 12 becomes "12". Every value
        // in the parameter map is a string.
        paramsMap.put("examid", examid + "");
        paramsMap.put("captionsubjectid", captionsubjectid + "");
        paramsMap.put("userexamid", userexamid);
        portal(Server.URL_BASE_SERVER + "/ncrsi/tsteacher/exammarking/subjectstuanswerinfo", paramsMap, new OnPortal() {
            @Override
            public void onPortal(String json) {
                Logger.d(TAG, "examSubjectstuanswerinfo", "json=" + json);
                ExamSubjectstuanswerinfoRet result = mGson.fromJson(json.trim(), ExamSubjectstuanswerinfoRet.class);
                if (onExamSubjectstuanswerinfoResult != null) {
                    onExamSubjectstuanswerinfoResult.onResDataResult(result);
                }
            }

            @Override
            public void onFailed() {
                if (onExamSubjectstuanswerinfoResult != null) {
                    onExamSubjectstuanswerinfoResult.onFailed();
                }
            }
        });
    }

    public interface OnSavemarkinginfoResult {
        void onResDataResult(SaveMarkingInfoRet result);
        void onFailed();
    }

    /**
     * 保存阅卷信息
     *
     * @param markingmissionteacherid 阅卷任务教师ID
     * @param userexamid 试卷ID
     * @param userexamdetailid 试题ID
     * @param markingimgurl 批阅截图
     * @param rightorwrong 对错
     * @param score 分值
     */
    public void savemarkinginfo(String markingmissionteacherid,
                                String userexamid,
                                String userexamdetailid,
                                String markingimgurl,
                                String rightorwrong,
                                String score,
                                final OnSavemarkinginfoResult onSavemarkinginfoResult) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("token", App.token.getToken());
        // All six values are sent as strings exactly as given. score and rightorwrong are neither
        // checked nor converted here.
        paramsMap.put("markingmissionteacherid", markingmissionteacherid);
        paramsMap.put("userexamid", userexamid);
        paramsMap.put("userexamdetailid", userexamdetailid);
        paramsMap.put("markingimgurl", markingimgurl);
        paramsMap.put("rightorwrong", rightorwrong);
        paramsMap.put("score", score);
        portal(Server.URL_BASE_SERVER + "/ncrsi/tsteacher/exammarking/savemarkinginfo", paramsMap, new OnPortal() {
            @Override
            public void onPortal(String json) {
                Logger.d(TAG, "savemarkinginfo", "json=" + json);
                SaveMarkingInfoRet result = mGson.fromJson(json.trim(), SaveMarkingInfoRet.class);
                if (onSavemarkinginfoResult != null) {
                    onSavemarkinginfoResult.onResDataResult(result);
                }
            }

            @Override
            public void onFailed() {
                if (onSavemarkinginfoResult != null) {
                    onSavemarkinginfoResult.onFailed();
                }
            }
        });
    }

    public interface OnAppealMarkingdetailResult {
        void onResDataResult(AppealMarkingdetailRet result);
        void onFailed();
    }

    /**
     * 申诉批阅信息
     *
     * @param userexamcomplainid 主观题申诉ID
     */
    public void appealMarkingdetail(String userexamcomplainid, final OnAppealMarkingdetailResult onAppealMarkingdetailResult) {
        // Loads the marking detail of one subjective appeal by its complaint id.
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("token", App.token.getToken());
        paramsMap.put("userexamcomplainid", userexamcomplainid);
        portal(Server.URL_BASE_SERVER + "/ncrsi/tsteacher/exammarking/appeal/markingdetail", paramsMap, new OnPortal() {
            @Override
            public void onPortal(String json) {
                Logger.d(TAG, "appealMarkingdetail", "json=" + json);
                AppealMarkingdetailRet result = mGson.fromJson(json.trim(), AppealMarkingdetailRet.class);
                if (onAppealMarkingdetailResult != null) {
                    onAppealMarkingdetailResult.onResDataResult(result);
                }
            }

            @Override
            public void onFailed() {
                if (onAppealMarkingdetailResult != null) {
                    onAppealMarkingdetailResult.onFailed();
                }
            }
        });
    }

    public interface OnAppealSaveinfoResult {
        void onResDataResult(Result result);
        void onFailed();
    }

    /**
     * 保存申诉信息
     * @param onAppealSaveinfoResult 回调
     */
    public void appealSaveinfo(String userexamcomplainid, String markingimgurl, String rightorwrong, String score, final OnAppealSaveinfoResult onAppealSaveinfoResult) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("token", App.token.getToken());
        // The appeal is keyed by the complaint id alone. It does not use the marking mission, exam
        // and exam detail ids that savemarkinginfo sends.
        paramsMap.put("userexamcomplainid", userexamcomplainid);
        paramsMap.put("markingimgurl", markingimgurl);
        paramsMap.put("rightorwrong", rightorwrong);
        paramsMap.put("score", score);
        portal(Server.URL_BASE_SERVER + "/ncrsi/tsteacher/exammarking/appeal/saveinfo", paramsMap, new OnPortal() {
            @Override
            public void onPortal(String json) {
                Logger.d(TAG, "appealSaveinfo", "json=" + json);
                // This response is parsed as SaveMarkingInfoRet but handed to a callback typed for
                // Result. That compiles only because SaveMarkingInfoRet is a Result subtype, so
                // callers must downcast to reach its extra fields.
                SaveMarkingInfoRet result = mGson.fromJson(json.trim(), SaveMarkingInfoRet.class);
                if (onAppealSaveinfoResult != null) {
                    onAppealSaveinfoResult.onResDataResult(result);
                }
            }

            @Override
            public void onFailed() {
                if (onAppealSaveinfoResult != null) {
                    onAppealSaveinfoResult.onFailed();
                }
            }
        });
    }

    public interface OnTeacherListeningResult {
        void onResDataResult(TeacherListeningRet result);
        void onFailed();
    }

    /**
     * 老师重听
     *
     * @param livevideoplanid 直播视频计划ID
     * @param onTeacherListeningResult 回调
     */
    public void teacherListening(String livevideoplanid, final OnTeacherListeningResult onTeacherListeningResult) {
        // Sends the plan id to the teacher listening path and parses the reply into
        // TeacherListeningRet without a validity check.
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("token", App.token.getToken());
        paramsMap.put("livevideoplanid", livevideoplanid);
        portal(Server.URL_BASE_SERVER + "/ncrsi/lesson/teacher/lp/listening", paramsMap, new OnPortal() {
            @Override
            public void onPortal(String json) {
                Logger.d(TAG, "teacherListening", "json=" + json);
                TeacherListeningRet result = mGson.fromJson(json.trim(), TeacherListeningRet.class);
                if (onTeacherListeningResult != null) {
                    onTeacherListeningResult.onResDataResult(result);
                }
            }

            @Override
            public void onFailed() {
                if (onTeacherListeningResult != null) {
                    onTeacherListeningResult.onFailed();
                }
            }
        });
    }

    public interface OnExamFaultsetcountResult {
        void onResDataResult(ExamFaultsetCountRet result);
        void onFailed();
    }

    /**
     * 获取错题集数量
     *
     * @param onExamFaultsetcountResult 回调
     */
    public void examFaultsetcount(final OnExamFaultsetcountResult onExamFaultsetcountResult) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("token", App.token.getToken());
        // This count request sends only the token and uses the users exam path.
        portal(Server.URL_BASE_SERVER + "/ncrsi/users/exam/faultsetcount", paramsMap, new OnPortal() {
            @Override
            public void onPortal(String json) {
                Logger.d(TAG, "examFaultsetcount", "json=" + json);
                ExamFaultsetCountRet result = mGson.fromJson(json.trim(), ExamFaultsetCountRet.class);
                if (onExamFaultsetcountResult != null) {
                    onExamFaultsetcountResult.onResDataResult(result);
                }
            }

            @Override
            public void onFailed() {
                if (onExamFaultsetcountResult != null) {
                    onExamFaultsetcountResult.onFailed();
                }
            }
        });
    }

    public interface OnGetunfinishedmissioncountResult {
        void onResDataResult(GetunfinishedmissioncountRet result);
        void onFailed();
    }

    /**
     * 获取未完成任务数量
     *
     * @param onGetunfinishedmissioncountResult 回调
     */
    public void getunfinishedmissioncount(final OnGetunfinishedmissioncountResult onGetunfinishedmissioncountResult) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("token", App.token.getToken());
        // This count request sends only the token and uses the tsteacher path, regardless of the
        // current role.
        portal(Server.URL_BASE_SERVER + "/ncrsi/tsteacher/exammarking/getunfinishedmissioncount", paramsMap, new OnPortal() {
            @Override
            public void onPortal(String json) {
                Logger.d(TAG, "getunfinishedmissioncount", "json=" + json);
                GetunfinishedmissioncountRet result = mGson.fromJson(json.trim(), GetunfinishedmissioncountRet.class);
                if (onGetunfinishedmissioncountResult != null) {
                    onGetunfinishedmissioncountResult.onResDataResult(result);
                }
            }

            @Override
            public void onFailed() {
                if (onGetunfinishedmissioncountResult != null) {
                    onGetunfinishedmissioncountResult.onFailed();
                }
            }
        });
    }

    public interface OnDownloadrecordAddResult {
        void onResDataResult(DownloadRecordAddRet result);
        void onFailed();
    }

    /**
     * 记录下载记录
     *
     * @param recordType 类型：1小本，其他为普通下载
     * @param onDownloadrecordAddResult 回调
     */
    public void downloadrecordAdd(int recordType, String businesstype, String businessvalue, final OnDownloadrecordAddResult onDownloadrecordAddResult) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("token", App.token.getToken());
        paramsMap.put("businesstype", businesstype);
        paramsMap.put("businessvalue", businessvalue);
        String downloadrecordAddUrl;
        // Only recordType 1 selects the xiaoben path. Every other value, including 2, goes to the
        // general add path, whereas missionVideoinfo treats 2 as a xiaoben type as well.
        if (recordType == 1) {
            downloadrecordAddUrl =  "/ncrsi/downloadrecord/xiaoben/add";
        } else {
            downloadrecordAddUrl =  "/ncrsi/downloadrecord/add";
        }
        portal(Server.URL_BASE_SERVER + downloadrecordAddUrl, paramsMap, new OnPortal() {
            @Override
            public void onPortal(String json) {
                Logger.d(TAG, "downloadrecordAdd", "json=" + json);
                DownloadRecordAddRet result = mGson.fromJson(json.trim(), DownloadRecordAddRet.class);
                if (onDownloadrecordAddResult != null) {
                    onDownloadrecordAddResult.onResDataResult(result);
                }
            }

            @Override
            public void onFailed() {
                if (onDownloadrecordAddResult != null) {
                    onDownloadrecordAddResult.onFailed();
                }
            }
        });
    }

    public interface OnDownloadrecordDeleteResult {
        void onResDataResult(Result result);
        void onFailed();
    }

    /**
     * 删除下载记录
     *
     * @param downloadrecordid 下载记录ID
     * @param onDownloadrecordDeleteResult 回调
     */
    public void downloadrecorDelete(int downloadrecordid, final OnDownloadrecordDeleteResult onDownloadrecordDeleteResult) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("token", App.token.getToken());
        // The record id goes out as its decimal string, and the response is passed back as a plain
        // Result.
        paramsMap.put("downloadrecordid", downloadrecordid + "");
        portal(Server.URL_BASE_SERVER + "/ncrsi/downloadrecord/delete", paramsMap, new OnPortal() {
            @Override
            public void onPortal(String json) {
                Logger.d(TAG, "downloadrecorDelete", "json=" + json);
                Result result = mGson.fromJson(json.trim(), Result.class);
                if (onDownloadrecordDeleteResult != null) {
                    onDownloadrecordDeleteResult.onResDataResult(result);
                }
            }

            @Override
            public void onFailed() {
                if (onDownloadrecordDeleteResult != null) {
                    onDownloadrecordDeleteResult.onFailed();
                }
            }
        });
    }

    public interface OnDownloadrecordListResult {
        void onResDataResult(DownloadrecordListRet result);
        void onFailed();
    }

    /**
     * 下载记录列表
     *
     * @param ispagination 是否分页
     * @param pageno 页码
     * @param pagesize 页大小
     * @param onDownloadrecordListResult 回调
     */
    public void downloadrecordList(String ispagination, final int pageno, int pagesize, final OnDownloadrecordListResult onDownloadrecordListResult) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("token", App.token.getToken());
        // ispagination is passed through unchanged. This method does not check it against pageno
        // or pagesize.
        paramsMap.put("ispagination", ispagination);
        // pageno is final because the response handler reads it later to decide on caching. Page 3
        // with size 20 is sent as "3" and "20".
        paramsMap.put("pageno", pageno + "");
        paramsMap.put("pagesize", pagesize + "");
        portal(Server.URL_BASE_SERVER + "/ncrsi/downloadrecord/list", paramsMap, new OnPortal() {
            @Override
            public void onPortal(String json) {
                Logger.d(TAG, "downloadrecordList", "json=" + json);
                DownloadrecordListRet result = mGson.fromJson(json.trim(), DownloadrecordListRet.class);
                // Only the first page is cached, and only when the response code is "1". Later
                // pages and failed responses leave the stored copy untouched. The key ends with
                // the current user's id, so each account keeps its own copy. The stored value is
                // the raw JSON text, not the parsed object.
                if (pageno == 1) {
                    if ("1".equals(result.getCode())) {
                        // 第一页请求成功时缓存下载记录
                        mSpUtils.put("DOWNLOADRECORD_LIST_SP_KEY" + App.user.getId(), json);
                    }
                }
                if (onDownloadrecordListResult != null) {
                    onDownloadrecordListResult.onResDataResult(result);
                }
            }

            @Override
            public void onFailed() {
                if (onDownloadrecordListResult != null) {
                    onDownloadrecordListResult.onFailed();
                }
            }
        });
    }

    public interface OnAgreementVersionResult {
        void onResDataResult(AgreementVersionRet result);
        void onFailed();
    }

    /**
     * 协议版本
     *
     * @param onAgreementVersionResult 回调
     */
    public void agreementVersion(final OnAgreementVersionResult onAgreementVersionResult) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("token", App.token.getToken());
        // The agreement version request sends only the token.
        portal(Server.URL_BASE_SERVER + "/ncrsi/agreementversion", paramsMap, new OnPortal() {
            @Override
            public void onPortal(String json) {
                Logger.d(TAG, "agreementVersion", "json=" + json);
                AgreementVersionRet result = mGson.fromJson(json.trim(), AgreementVersionRet.class);
                if (onAgreementVersionResult != null) {
                    onAgreementVersionResult.onResDataResult(result);
                }
            }

            @Override
            public void onFailed() {
                if (onAgreementVersionResult != null) {
                    onAgreementVersionResult.onFailed();
                }
            }
        });
    }

    /**
     * The listener types below serve the remaining calls. Most pair onResDataResult with onFailed.
     */
    public interface OnLookagreementinfoResult {
        void onResDataResult(Result result);
        void onFailed();
    }

    public interface OnLatestResult {
        void onResDataResult(UpdataVersionBean result);
        void onFailed();
    }

    public interface OnNewPasswordResult {
        void onResDataResult(Result result);

        void onFailed();
    }

    public interface onUserGradeResult {
        void onResDataResult(List<String> result);

        void onFailed();
    }

    public interface onUserClassResult {
        void onResDataResult(UserClassRet result);

        void onFailed();
    }

    public interface onUserStudentResult {
        void onResDataResult(UserClassStudentRet result);

        void onFailed();
    }

    /**
     * Success is reported through onResetResult, not onResDataResult, here and in
     * onResetPasswordResult.
     */
    public interface onModifyResult {
        void onResetResult(Result result);

        void onFailed();
    }

    public interface onResetPasswordResult {
        void onResetResult(Result result);

        void onFailed();
    }

    public interface OnRevertStuHomeworkResult {
        void onResDataResult(Result result);

        void onFailed();
    }

    public interface OnHomeworkMonitorOverViewResult {
        void onResDataResult(MonitorOverViewRet result);

        void onFailed();
    }

    public interface OnHomeworkMonitorReviewerResult {
        void onResDataResult(MonitorReviewerRet result);
        void onFailed();
    }

    public interface OnHomeworkMonitorInfoResult {
        void onResDataResult(MonitorInfoRet result);
        void onFailed();
    }

    public interface OnHomeworkMonitorMissionResult {
        void onResDataResult(MonitorMissRet result);
        void onFailed();
    }

    public interface OnHomeworkClassStuScoreResult {
        void onResDataResult(HomeworkClassStuScoreRet result);
        void onFailed();
    }

    public interface OnHomeworkAnswerListResult {
        void onResDataResult(AnswerRet result);
        void onFailed();
    }

    public interface OnReporttemplateResult {
        void onResDataResult(ReporttemplateRet result);
        void onFailed();
    }

    public interface OnPracticeCorrectResult {
        void onResDataResult(PracticeCorrectRet result);

        void onFailed();
    }
    public interface OnPracticeCorrectClassResult {
        void onResDataResult(CorrectClassRet result);

        void onFailed();
    }

    public interface OnPracticeCorrectPersonResult {
        void onResDataResult(PracticeStuRet result);

        void onFailed();
    }

    /**
     * 查询协议信息
     */
    public void lookagreementinfo(final OnLookagreementinfoResult onLookagreementinfoResult) {
        // Loads agreement info with only the token. The reply is a bare Result.
        Map<String, Object> body = new HashMap<>();

        body.put("token", App.token.getToken());
        portal(Server.URL_BASE_SERVER + "/ncrsi/lookagreementinfo", body, new OnPortal() {
            @Override
            public void onPortal(String json) {
                Logger.d(TAG, "lookagreementinfo", "json=" + json);

                Result result = mGson.fromJson(json.trim(), Result.class);
                if (onLookagreementinfoResult != null) {
                    onLookagreementinfoResult.onResDataResult(result);
                }
            }

            @Override
            public void onFailed() {
                if (onLookagreementinfoResult != null) {
                    onLookagreementinfoResult.onFailed();
                }
            }
        });
    }

    /**
     * APP版本信息检查
     */
    public void latest(final OnLatestResult onLatestResult) {
        // Asks for the latest teacher client release. The token goes under token, not AuthToken,
        // and the reply is parsed straight into UpdataVersionBean with no validity check.
        Map<String, String> Get = new HashMap<>();
        Get.put("token", App.token.getToken());
        Get.put("clientType", "ANDROID_TEACHER");

        portalGet(Server.URL_BASE_SERVER + "/basicdata/common/appclient/nnauth/latest", Get, new OnPortal() {
            @Override
            public void onPortal(String json) {
                UpdataVersionBean updataVersionBean = mGson.fromJson(json.trim(), UpdataVersionBean.class);
                if (onLatestResult != null) {
                    onLatestResult.onResDataResult(updataVersionBean);
                }
            }

            @Override
            public void onFailed() {
                if (onLatestResult != null) {
                    onLatestResult.onFailed();
                }
            }
        });
    }

    /**
     * 重置密码，新密码以MD5形式提交
     */
    public void resetpwdwithname(String newEncryptpwd, final OnNewPasswordResult onResult) {
        // Resets the password with an empty name field and the Md5 digest of the value passed, so
        // callers pass the plain password.
        Map<String, String> get = new HashMap<>();
        get.put("AuthToken", App.userData.getAuthtoken());
        get.put("name", "");
        get.put("newEncryptpwd", DecodingAndEncoding.Md5(newEncryptpwd));
        portalGet(Server.URL_BASE_SERVER + "/usercenter/common/loginuserinfo/resetpwdwithname", get, new OnPortal() {
            @Override
            public void onPortal(String json) {
                Logger.d(TAG, "editPassword", "json=" + json);
                Result result = mGson.fromJson(json.trim(), Result.class);
                if (onResult != null) {
                    onResult.onResDataResult(result);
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
     * 获取用户权限对应的年级
     */
    public void getUserGrade(final onUserGradeResult onResult) {
        // Loads the grade codes the user may see and hands the listener only the data list. If the
        // trimmed body is empty, Gson returns null and the getData call throws.
        Map<String, String> get = new HashMap<>();
        get.put("AuthToken", App.userData.getAuthtoken());

        portalGet(Server.URL_BASE_SERVER + "/usercenter/teacher/permission/usergrade", get, new OnPortal() {
            @Override
            public void onPortal(String json) {
                Logger.d(TAG, "getUserGrade", "json=" + json);
                UserGradeBean result = mGson.fromJson(json.trim(), UserGradeBean.class);
                if (onResult != null) {
                    onResult.onResDataResult(result.getData());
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
     * 根据学校和年级获取班级信息
     */
    public void getUserClasses(int schoolId, String gradeCode, final onUserClassResult onResult) {
        // Loads the classes of a school and grade. schoolId is sent as text, and gradeCode as
        // given.
        Map<String, String> get = new HashMap<>();
        get.put("AuthToken", App.userData.getAuthtoken());
        get.put("schoolId", schoolId + "");
        get.put("gradeCode", gradeCode);
        portalGet(Server.URL_BASE_SERVER + "/usercenter/teacher/classorg/listbygrade", get, new OnPortal() {
            @Override
            public void onPortal(String json) {
                Logger.d(TAG, "getUserClass", "json=" + json);

                UserClassRet result = mGson.fromJson(json.trim(), UserClassRet.class);

                if (onResult != null) {
                    onResult.onResDataResult(result);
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
     * 分页获取班级内的学生
     */
    public void getStudentByClass(int classorgId, int pageNum, final onUserStudentResult onResult) {
        // Loads one page of a class's students. The page size is fixed at 250, so page 2 covers
        // students 251 to 500.
        Map<String, String> get = new HashMap<>();
        get.put("AuthToken", App.userData.getAuthtoken());
        get.put("classorgId", classorgId + "");
        // 当前页
        get.put("pageNum", pageNum + "");
        // 每页条数
        get.put("pageSize", "250");
        portalGet(Server.URL_BASE_SERVER + "/usercenter/teacher/classorg/student", get, new OnPortal() {
            @Override
            public void onPortal(String json) {
                Logger.d(TAG, "getStudentByClass", "json=" + json);

                UserClassStudentRet result = mGson.fromJson(json.trim(), UserClassStudentRet.class);
                if (onResult != null) {
                    onResult.onResDataResult(result);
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
     * Edits one student's details. classorgId is sent as text, while stuUserId goes in as a
     * number. The Result is not validated.
     */
    public void modifyStudentInfo(int classorgId, String new_phone, String new_name, String new_No,
                                  int studentId, final onModifyResult onResult) {
        Map<String, Object> body = new HashMap<>();

        body.put("classorgId", classorgId + "");
        body.put("phoneNumber", new_phone);
        body.put("stuName", new_name);
        body.put("stuNo", new_No);
        body.put("stuUserId", studentId);
        portal(Server.URL_BASE_SERVER + "/usercenter/teacher/classorg/student/editstuuserinfo", body, new OnPortal() {
            @Override
            public void onPortal(String json) {
                Logger.d(TAG, "modifyStudentInfo", "json=" + json);

                Result result = mGson.fromJson(json.trim(), Result.class);
                if (onResult != null) {
                    onResult.onResetResult(result);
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
     * 重置学生密码
     */
    public void resetPassword(List<ClassStudentBean> datas, onResetPasswordResult onResult) {
        // Resets several students' passwords by posting a bare array of their ids. datas must not
        // be null, and an empty list posts an empty array.
        JSONArray body = new JSONArray();
        for (int i = 0; i < datas.size(); i++) {
            try {
                body.put(i, datas.get(i).getId());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        portalJsonArray(Server.URL_BASE_SERVER + "/usercenter/teacher/classorg/student/resetpassword", body, new OnPortal() {
            @Override
            public void onPortal(String json) {
                Logger.d(TAG, "resetPassword", "json=" + json);

                Result result = mGson.fromJson(json.trim(), Result.class);
                if (onResult != null) {
                    onResult.onResetResult(result);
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
     * 获取作业下班级学生成绩分析
     */
    public void homeworkClassStuScore(long classorgId, long homeworkId, final OnHomeworkClassStuScoreResult onResult) {
        // Loads per-student scores of a homework. Both ids travel in the URL, and the token in the
        // body.
        Map<String, Object> headerGet = new HashMap<>();
        headerGet.put("AuthToken", App.userData.getAuthtoken());

        String classIdStr = classorgId + "";
        // A negative class id means no class filter, so -1 with homework 42 gives
        // ?classorgId=&homeworkId=42. Zero is not negative and is sent as 0.
        if (classorgId < 0) {
            classIdStr = "";
        }
        portal(Server.URL_BASE_SERVER + "/homework/teacher/homework/analysis/classstuscore" + "?classorgId=" + classIdStr + "&homeworkId=" + homeworkId
                , headerGet
                , new OnPortal() {
            @Override
            public void onPortal(String json) {
                Logger.d(TAG, "homeworkClassStuScore", "json=" + json);

                Result code = mGson.fromJson(json.trim(), Result.class);
                if (Result.isDataValid(code)) {
                    HomeworkClassStuScoreRet result = mGson.fromJson(json.trim(), HomeworkClassStuScoreRet.class);
                    if (onResult != null) {
                        onResult.onResDataResult(result);
                    }
                } else {
                    if (onResult != null) {
                        onResult.onResDataResult(new HomeworkClassStuScoreRet(code));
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
     * 作业恢复
     */
    public void revertStuHomework(long homeworkId, long stuId, final OnRevertStuHomeworkResult onResult) {
        // Reverts one student's homework. Both ids go as text, and the Result is not validated.
        Map<String, String> get = new HashMap<>();
        get.put("AuthToken", App.userData.getAuthtoken());
        get.put("homeworkId", homeworkId+"");
        get.put("stuId", stuId+"");


        portalGet(Server.URL_BASE_SERVER + "/homework/teacher/homework/marking/revert_stu_homework",get
                , new OnPortal() {
            @Override
            public void onPortal(String json) {
                Logger.d(TAG, "revertStuHomework", "json=" + json);

                Result result = mGson.fromJson(json.trim(), Result.class);
                if (onResult != null) {
                    onResult.onResDataResult(result);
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
     * homework
     * 监控总览
     */
    public void MonitorOverView(String homeworkId, final OnHomeworkMonitorOverViewResult onResult) {
        // Loads the monitoring overview of one homework, parsed directly with no validity check.
        Map<String, String> get = new HashMap<>();
        get.put("AuthToken", App.userData.getAuthtoken());
        get.put("homeworkId", homeworkId);
        portalGet(Server.URL_BASE_SERVER + "/homework/teacher/homework/monitoring/status/overview", get, new OnPortal() {
            @Override
            public void onPortal(String json) {
                Logger.d(TAG, "getStudentByClass", "json=" + json);

                MonitorOverViewRet result = mGson.fromJson(json.trim(), MonitorOverViewRet.class);
                if (onResult != null) {
                    onResult.onResDataResult(result);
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
     * homework
     * 评阅人状态
     */
    public void MonitorReviewer(String homeworkId, final OnHomeworkMonitorReviewerResult onResult) {
        // Loads reviewer status for one homework, parsed directly with no validity check.
        Map<String, String> get = new HashMap<>();
        get.put("AuthToken", App.userData.getAuthtoken());
        get.put("homeworkId", homeworkId);
        portalGet(Server.URL_BASE_SERVER + "/homework/teacher/homework/monitoring/status/marking/reviewer", get, new OnPortal() {
            @Override
            public void onPortal(String json) {
                Logger.d(TAG, "getStudentByClass", "json=" + json);

                MonitorReviewerRet result = mGson.fromJson(json.trim(), MonitorReviewerRet.class);
                if (onResult != null) {
                    onResult.onResDataResult(result);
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
     * 监控作业-作业信息
     */
    public void MonitorInfo(String homeworkId, final OnHomeworkMonitorInfoResult onResult) {
        // Loads homework info for monitoring, parsed directly into MonitorInfoRet.
        Map<String, String> get = new HashMap<>();
        get.put("AuthToken", App.userData.getAuthtoken());
        get.put("homeworkId", homeworkId);
        portalGet(Server.URL_BASE_SERVER + "/homework/teacher/homework/monitoring/info", get, new OnPortal() {
            @Override
            public void onPortal(String json) {
                Logger.d(TAG, "getStudentByClass", "json=" + json);

                MonitorInfoRet result = mGson.fromJson(json.trim(), MonitorInfoRet.class);
                if (onResult != null) {
                    onResult.onResDataResult(result);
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
     * 批改任务状态
     */
    public void MonitorMission(String homeworkId, final OnHomeworkMonitorMissionResult onResult) {
        // Loads marking mission status for one homework, parsed directly into MonitorMissRet.
        Map<String, String> get = new HashMap<>();
        get.put("AuthToken", App.userData.getAuthtoken());
        get.put("homeworkId", homeworkId);
        portalGet(Server.URL_BASE_SERVER + "/homework/teacher/homework/monitoring/status/marking/mission", get, new OnPortal() {
            @Override
            public void onPortal(String json) {
                Logger.d(TAG, "getStudentByClass", "json=" + json);

                MonitorMissRet result = mGson.fromJson(json.trim(), MonitorMissRet.class);
                if (onResult != null) {
                    onResult.onResDataResult(result);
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
     * 答题列表
     */
    public void AnswerList(String homeworkId, String classId, String softtype, final OnHomeworkAnswerListResult onResult) {
        // Lists student answers for a homework and class. softtype is sent under the key sortType,
        // and status and stuName are always sent as empty strings.
        Map<String, String> get = new HashMap<>();
        get.put("AuthToken", App.userData.getAuthtoken());
        get.put("classId", classId);
        get.put("homeworkId", homeworkId);
        get.put("sortType", softtype);
        get.put("status", "");
        get.put("stuName", "");
        portalGet(Server.URL_BASE_SERVER + "/homework/teacher/homework/monitoring/status/student/list", get, new OnPortal() {
            @Override
            public void onPortal(String json) {
                Logger.d(TAG, "getStudentByClass", "json=" + json);

                AnswerRet result = mGson.fromJson(json.trim(), AnswerRet.class);
                if (onResult != null) {
                    onResult.onResDataResult(result);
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
     * 获取报表菜单
     */
    public void reporttemplate(final OnReporttemplateResult onResult) {
        // Loads the report menu. The valid branch and onFailed both call the listener without a
        // null check, so it must not be null.
        Map<String, String> get = new HashMap<>();
        get.put("AuthToken",App.userData.getAuthtoken());

        portalGet(Server.URL_BASE_SERVER + "/usercenter/common/loginuserinfo/reporttemplate", get, new OnPortal() {
            @Override
            public void onPortal(String json) {
                Logger.d(TAG, "reporttemplate", "json=" + json);

                Result result = mGson.fromJson(json.trim(), Result.class);
                if (Result.isDataValid(result)) {
                    ReporttemplateRet result1 = mGson.fromJson(json.trim(), ReporttemplateRet.class);
                    onResult.onResDataResult(result1);
                } else {
                    if (onResult != null) {
                        onResult.onResDataResult(new ReporttemplateRet(result));
                    }
                }
            }

            @Override
            public void onFailed() {
                onResult.onFailed();
            }

        });
    }

    /*
     * 获取班级批改信息
     * */
    public void practiceCorrectGet(String classId, String homeworkId, final OnPracticeCorrectResult onResult) {
        // Loads marking info of a class for one homework, parsed directly into PracticeCorrectRet.
        Map<String, String> get = new HashMap<>();
        get.put("AuthToken", App.userData.getAuthtoken());
        get.put("classId", classId);
        get.put("homeworkId", homeworkId);

        portalGet(Server.URL_BASE_SERVER + "/homework/teacher/homework/marking/get", get, new OnPortal() {
            @Override
            public void onPortal(String json) {
                Logger.d(TAG, "getStudentByClass", "json=" + json);

                PracticeCorrectRet result = mGson.fromJson(json.trim(), PracticeCorrectRet.class);
                if (onResult != null) {
                    onResult.onResDataResult(result);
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

    /*
    * 按班级获取批改进度
    * */
    public void practiceCorrectClassGet(String homeworkId, final OnPracticeCorrectClassResult onResult) {
        // Loads per-class marking progress for one homework.
        Map<String, String> get = new HashMap<>();
        get.put("AuthToken", App.userData.getAuthtoken());
        get.put("homeworkId", homeworkId);

        portalGet(Server.URL_BASE_SERVER + "/homework/teacher/homework/marking/class_info", get, new OnPortal() {
            @Override
            public void onPortal(String json) {
                Logger.d(TAG, "getStudentByClass", "json=" + json);

                CorrectClassRet result = mGson.fromJson(json.trim(), CorrectClassRet.class);
                if (onResult != null) {
                    onResult.onResDataResult(result);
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

    /*
     * 按学生获取批改进度
     * */
    public void practiceCorrectPersonGet(String classId, String homeworkId, final OnPracticeCorrectPersonResult onResult) {
        // Loads per-student marking progress for a class and a homework.
        Map<String, String> get = new HashMap<>();
        get.put("AuthToken", App.userData.getAuthtoken());
        get.put("classId", classId);
        get.put("homeworkId", homeworkId);

        portalGet(Server.URL_BASE_SERVER + "/homework/teacher/homework/marking/get_by_student", get, new OnPortal() {
            @Override
            public void onPortal(String json) {
                Logger.d(TAG, "getStudentByClass", "json=" + json);

                PracticeStuRet result = mGson.fromJson(json.trim(), PracticeStuRet.class);
                if (onResult != null) {
                    onResult.onResDataResult(result);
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

    /**
     * Loads the question ids of a paper from the monitoring path. The paper id is sent under
     * exampaperId.
     */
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

    /**
     * Loads the paper's total review figures from the monitoring path, parsed without validation.
     */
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

    /**
     * Loads one teacher's task info for a setting detail. Both ids go as text.
     */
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
        if (questionTypeCode.equals("FILLBLANK") || questionTypeCode.equals("TEXT_COMPLETION")) {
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
                    // This branch calls onResult without a null check, unlike the invalid branch,
                    // so the listener must not be null.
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

    /**
     * Loads the caller's per-question marking detail for a homework, parsed without validation.
     */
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

    /**
     * Loads unified question info for a homework by GET, parsed directly into UnifiedInfoRet.
     */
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

    //头像上传接口;
    public interface OnSetHeadImgResult {
        /**
         * This listener declares onFailed before onResDataResult. setHeadImg itself returns its
         * result directly rather than through this type.
         */
        void onFailed();

        void onResDataResult(SetHeadImgRet result);
    }
}
