package cn.selmemex.onlineexam.logic;

import cn.selmemex.onlineexam.application.App;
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
import cn.selmemex.onlineexam.entity.Result;
import cn.selmemex.onlineexam.entity.UpdataVersionBean;
import cn.selmemex.onlineexam.entity.UserClassRet;
import cn.selmemex.onlineexam.entity.UserClassStudentRet;
import cn.selmemex.onlineexam.entity.UserGradeBean;
import cn.selmemex.onlineexam.utils.DecodingAndEncoding;
import cn.selmemex.onlineexam.utils.log.Logger;

import com.google.gson.Gson;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

public class Logic {
    private static final String TAG;
    private Gson mGson = new Gson();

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

    private interface OnPortal {
        void onPortal(String json);
        void onFailed();
    }

    /**
     * 查询协议信息
     */
    public void lookagreementinfo(final OnLookagreementinfoResult onLookagreementinfoResult) {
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
        Map<String, Object> headerGet = new HashMap<>();
        headerGet.put("AuthToken", App.userData.getAuthtoken());

        String classIdStr = classorgId + "";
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

}
