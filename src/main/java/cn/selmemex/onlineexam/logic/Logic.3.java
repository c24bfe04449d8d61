package cn.selmemex.onlineexam.logic;

import android.text.TextUtils;
import cn.selmemex.onlineexam.application.App;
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
import cn.selmemex.onlineexam.entity.Result;
import cn.selmemex.onlineexam.utils.DecodingAndEncoding;
import cn.selmemex.onlineexam.utils.SPUtils;
import cn.selmemex.onlineexam.utils.log.Logger;

import com.google.gson.Gson;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Logic {

    private static final String TAG = Logic.class.getSimpleName();

    private Gson mGson = new Gson();
    private SPUtils mSpUtils = new SPUtils(App.getContext());

    private interface OnPortal {

        void onPortal(String json);

        void onFailed();
    }

    /**
     * 批量提交批阅结果
     */
    public void saveMarkingInfoUnified(BatchSaveMarkingInfoReqHomework markingInfo, final OnBatchSaveMarkingInfoResult onResult) {
        Map<String, Object> params = new HashMap<>();
        params.put("AuthToken", App.userData.getAuthtoken());
        params.put("correctFlag", markingInfo.getCorrectFlag());
        List<String> itemScores = markingInfo.getItemScores();
        List<String> markingImgUrl = markingInfo.getMarkingImgUrl();
        JSONArray jsArrayItemScores = new JSONArray();
        JSONArray jsArrayMarkingImgUrl = new JSONArray();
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

    public interface OnBatchSaveMarkingInfoResult {

        void onResDataResult(Result response);

        void onFailed();
    }

    /**
     * 获取OSS临时访问凭证
     */
    public void getststokeninfo(String type, final OnGetststokeninfoResult onGetststokeninfoResult) {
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
        Map<String, Object> params = new HashMap<>();
        params.put("AuthToken", App.userData.getAuthtoken());
        params.put("id", id);
        params.put("updatedAnswer", updatedAnswer);
        params.put("updatedStuScore", updatedStuScore);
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
}
