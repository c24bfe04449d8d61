package cn.selmemex.onlineexam.logic;
import android.text.TextUtils;
import cn.selmemex.onlineexam.application.App;
import cn.selmemex.onlineexam.entity.ChangeroleRet;
import cn.selmemex.onlineexam.entity.ClassorgTeachersBean;
import cn.selmemex.onlineexam.entity.DictionaryListbytypeRet;
import cn.selmemex.onlineexam.entity.ForgetpwdGencaptchaRet;
import cn.selmemex.onlineexam.entity.ForgetpwdVercaptchaRet;
import cn.selmemex.onlineexam.entity.GetUserRolesRet;
import cn.selmemex.onlineexam.entity.MarkingBallotRet;
import cn.selmemex.onlineexam.entity.PermissionGradeBean;
import cn.selmemex.onlineexam.entity.Result;
import cn.selmemex.onlineexam.entity.SwitchschoolRet;
import cn.selmemex.onlineexam.entity.TermInfoRet;
import cn.selmemex.onlineexam.entity.UserpermissionTchRet;
import cn.selmemex.onlineexam.event.AnalysislistTchRet;
import cn.selmemex.onlineexam.utils.DecodingAndEncoding;
import cn.selmemex.onlineexam.utils.GsonUtil;
import cn.selmemex.onlineexam.utils.PackageUtil;
import cn.selmemex.onlineexam.utils.log.Logger;

import com.google.gson.Gson;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Logic {
    private static final String TAG;

    private Gson mGson = new Gson();

    private interface OnPortal {
        void onPortal(String body);

        void onFailed();
    }

    public interface OnSwitchschoolResult {
        void onResDataResult(SwitchschoolRet result);

        void onFailed();
    }

    public void switchschool(long schoolId, final OnSwitchschoolResult onResult) {
        Map<String, Object> params = new HashMap();
        params.put("AuthToken", App.userData.getAuthtoken());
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

    public void analysislistTch(String role, long schoolId, String schoolName,
                                String category, String endDayMs, String examType,
                                String examinationStatus, String gradeCode,
                                int pageNum, int pageSize,
                                Map<String, List<PermissionGradeBean>> permissions,
                                List<ClassorgTeachersBean> classorgTeachers,
                                String startDayMs, String titleLike,
                                final OnAnalysislistTchResult onResult) {
        Map<String, Object> params = new HashMap();
        String permissionStr = GsonUtil.toJson(permissions);
        Logger.d(TAG, "analysislistTch", "permissionStr=" + permissionStr);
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

        portal(Server.URL_BASE_SERVER + "/examcenter/teacher/exam/analysislist" +
                        "?category=" + category +
                        "&endDayMs=" + endDayMs +
                        "&examType=" + examType +
                        "&examinationStatus=" + examinationStatus +
                        "&gradeCode=" + gradeCode +
                        "&pageNum=" + pageNum +
                        "&pageSize=" + pageSize +
                        "&startDayMs=" + startDayMs +
                        "&titleLike=" + titleLike,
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

}
