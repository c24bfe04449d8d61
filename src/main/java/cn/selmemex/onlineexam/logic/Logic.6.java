package cn.selmemex.onlineexam.logic;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import cn.selmemex.onlineexam.application.App;
import cn.selmemex.onlineexam.entity.CheckPlayInfoRet;
import cn.selmemex.onlineexam.entity.GetNoticeListRet;
import cn.selmemex.onlineexam.entity.LiveVideoListRet;
import cn.selmemex.onlineexam.entity.LiveVideoPlanInfoRet;
import cn.selmemex.onlineexam.entity.MissionVideoinfoRet;
import cn.selmemex.onlineexam.entity.ModuleListRet;
import cn.selmemex.onlineexam.entity.Result;
import cn.selmemex.onlineexam.entity.SavePlayRecordRet;
import cn.selmemex.onlineexam.entity.SendVcodeRet;
import cn.selmemex.onlineexam.entity.SetHeadImgRet;
import cn.selmemex.onlineexam.entity.UploadFileMultiRet;
import cn.selmemex.onlineexam.entity.UploadFileRet;
import cn.selmemex.onlineexam.entity.UsersScheduleRet;
import cn.selmemex.onlineexam.utils.DecodingAndEncoding;
import cn.selmemex.onlineexam.utils.SPUtils;
import cn.selmemex.onlineexam.utils.http.UploadUtil;
import cn.selmemex.onlineexam.utils.log.Logger;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Wraps the exam server's HTTP endpoints. Each call builds a parameter map that carries the
 * current token. The asynchronous methods report back through a listener, while the upload methods
 * return the parsed result to the caller.
 */
public class Logic {

    private static final String TAG = Logic.class.getSimpleName();

    /**
     * Built on the application context and used only to cache the first page of list responses per
     * user.
     */
    private SPUtils mSpUtils = new SPUtils(App.getContext());

    private Gson mGson = new Gson();

    /**
     * 网络请求结果回调
     */
    private interface OnPortal {
        /**
         * Every public listener below mirrors these two paths. Each call checks the listener for
         * null, so callers may pass null when they do not need the result.
         */
        void onFailed();
        void onPortal(String json);
    }

    /**
     * 获取验证码
     */
    public void sendVcode(String mobile, final OnSendVcodeResult onSendVcodeResult) {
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
        return result;
    }

    /**
     * 上传文件
     */
    public UploadFileRet uploadFile(final Context context, File file, int reaTimeOutSet, String compresseflag) {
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
        SetHeadImgRet result = mGson.fromJson(json.trim(), SetHeadImgRet.class);
        return result;
    }

    /**
     * 获取教案公告/资料列表
     */
    public void getNoticeList(String livevideoplanid, String fetchflag, final OnGetNoticeListResult onGetNoticeListResult) {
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

}
