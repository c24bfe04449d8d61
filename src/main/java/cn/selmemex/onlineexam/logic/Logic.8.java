package cn.selmemex.onlineexam.logic;

import android.text.TextUtils;
import cn.selmemex.onlineexam.application.App;
import cn.selmemex.onlineexam.entity.AgreementVersionRet;
import cn.selmemex.onlineexam.entity.AppealMarkingdetailRet;
import cn.selmemex.onlineexam.entity.DownloadRecordAddRet;
import cn.selmemex.onlineexam.entity.DownloadrecordListRet;
import cn.selmemex.onlineexam.entity.ExamFaultsetCountRet;
import cn.selmemex.onlineexam.entity.ExamSubjectmissioninfoRet;
import cn.selmemex.onlineexam.entity.ExamSubjectstuanswerinfoRet;
import cn.selmemex.onlineexam.entity.GetunfinishedmissioncountRet;
import cn.selmemex.onlineexam.entity.MissionVideoinfoRet;
import cn.selmemex.onlineexam.entity.Result;
import cn.selmemex.onlineexam.entity.SaveMarkingInfoRet;
import cn.selmemex.onlineexam.entity.SavePlayRecordRet;
import cn.selmemex.onlineexam.entity.TeacherListeningRet;
import cn.selmemex.onlineexam.utils.SPUtils;
import cn.selmemex.onlineexam.utils.StringUtils;
import cn.selmemex.onlineexam.utils.log.Logger;

import com.google.gson.Gson;
import java.util.HashMap;
import java.util.Map;

/**
 * Network requests for exam, marking, video, download and agreement data. Each method
 * builds its parameters, sends them through the shared portal call, and passes the
 * parsed response back to a caller-supplied callback.
 */
public class Logic {

    private static final String TAG;

    /**
     * One Gson instance is shared by every response handler of this object.
     */
    private Gson mGson = new Gson();
    /**
     * This is built from the application context when the object is created. It is used only to
     * cache the first page of download records.
     */
    private SPUtils mSpUtils = new SPUtils(App.getContext());

    /**
     * This interface bridges portal and each public callback. onPortal carries the response body
     * as text and onFailed carries nothing, so callers get no error detail.
     */
    private interface OnPortal {
        void onFailed();
        void onPortal(String json);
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
}
