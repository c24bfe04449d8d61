package cn.selmemex.onlineexam.logic;

import cn.qqtheme.framework.entity.Province;
import cn.selmemex.onlineexam.entity.AgreementVersionRet;
import cn.selmemex.onlineexam.entity.AnswerRet;
import cn.selmemex.onlineexam.entity.AppclientDocUrlRet;
import cn.selmemex.onlineexam.entity.AppealCountRet;
import cn.selmemex.onlineexam.entity.AppealDetailRet;
import cn.selmemex.onlineexam.entity.AppealMarkingdetailRet;
import cn.selmemex.onlineexam.entity.AppealUnsolveRet;
import cn.selmemex.onlineexam.entity.ArbitrationMissionDetailRet;
import cn.selmemex.onlineexam.entity.AskAnswerTRet;
import cn.selmemex.onlineexam.entity.AskDetailTRet;
import cn.selmemex.onlineexam.entity.AskcheckRet;
import cn.selmemex.onlineexam.entity.AsklistTRet;
import cn.selmemex.onlineexam.entity.ChangeroleRet;
import cn.selmemex.onlineexam.entity.CheckNewVersionRet;
import cn.selmemex.onlineexam.entity.CheckPlayInfoRet;
import cn.selmemex.onlineexam.entity.ConfirmpolicyRet;
import cn.selmemex.onlineexam.entity.CorrectClassRet;
import cn.selmemex.onlineexam.entity.DictionaryListbytypeRet;
import cn.selmemex.onlineexam.entity.DownloadRecordAddRet;
import cn.selmemex.onlineexam.entity.DownloadrecordListRet;
import cn.selmemex.onlineexam.entity.ExamFaultsetCountRet;
import cn.selmemex.onlineexam.entity.ExamSubjectmissioninfoRet;
import cn.selmemex.onlineexam.entity.ExamSubjectstuanswerinfoRet;
import cn.selmemex.onlineexam.entity.ExampaperInfoRet;
import cn.selmemex.onlineexam.entity.ExceptionQuestionHistoryRet;
import cn.selmemex.onlineexam.entity.ExceptionQuestionLabelsRet;
import cn.selmemex.onlineexam.entity.ExceptionQuestionSubmitRet;
import cn.selmemex.onlineexam.entity.ForgetpwdGencaptchaRet;
import cn.selmemex.onlineexam.entity.ForgetpwdVercaptchaRet;
import cn.selmemex.onlineexam.entity.GetCovingRet;
import cn.selmemex.onlineexam.entity.GetNoticeListRet;
import cn.selmemex.onlineexam.entity.GetUserRolesRet;
import cn.selmemex.onlineexam.entity.GetststokeninfoRet;
import cn.selmemex.onlineexam.entity.GetunfinishedmissioncountRet;
import cn.selmemex.onlineexam.entity.HomeworkClassStuScoreRet;
import cn.selmemex.onlineexam.entity.HomeworkListRet;
import cn.selmemex.onlineexam.entity.ListbytchuseridRet;
import cn.selmemex.onlineexam.entity.LiveVideoListRet;
import cn.selmemex.onlineexam.entity.LiveVideoPlanInfoRet;
import cn.selmemex.onlineexam.entity.MarkingBallotRet;
import cn.selmemex.onlineexam.entity.MarkingTaskRet;
import cn.selmemex.onlineexam.entity.MarkingprogressByQuestionNewRet;
import cn.selmemex.onlineexam.entity.MarkingprogressByTeacherArbitrationRet;
import cn.selmemex.onlineexam.entity.MarkingprogressByTeacherNewRet;
import cn.selmemex.onlineexam.entity.MissionVideoinfoRet;
import cn.selmemex.onlineexam.entity.ModuleListRet;
import cn.selmemex.onlineexam.entity.MonitorInfoRet;
import cn.selmemex.onlineexam.entity.MonitorMissRet;
import cn.selmemex.onlineexam.entity.MonitorOverViewRet;
import cn.selmemex.onlineexam.entity.MonitorReviewerRet;
import cn.selmemex.onlineexam.entity.MyArbitrationMissionsRet;
import cn.selmemex.onlineexam.entity.MyinfoRet;
import cn.selmemex.onlineexam.entity.MyschoolRet;
import cn.selmemex.onlineexam.entity.NoticesaveorupdateTRet;
import cn.selmemex.onlineexam.entity.PaperMarkingStatusRet;
import cn.selmemex.onlineexam.entity.PracticeCorrectRet;
import cn.selmemex.onlineexam.entity.PracticeStuRet;
import cn.selmemex.onlineexam.entity.QuestionInfoRet;
import cn.selmemex.onlineexam.entity.QuestionMissionsAppRet;
import cn.selmemex.onlineexam.entity.ReceiveaddressGetRet;
import cn.selmemex.onlineexam.entity.ReporttemplateRet;
import cn.selmemex.onlineexam.entity.Result;
import cn.selmemex.onlineexam.entity.SaveMarkingInfoRet;
import cn.selmemex.onlineexam.entity.SavePlayRecordRet;
import cn.selmemex.onlineexam.entity.SendVcodeRet;
import cn.selmemex.onlineexam.entity.SetHeadImgRet;
import cn.selmemex.onlineexam.entity.StuQuestionInfoEfficientRet;
import cn.selmemex.onlineexam.entity.StuQuestionInfoRet;
import cn.selmemex.onlineexam.entity.SwitchschoolRet;
import cn.selmemex.onlineexam.entity.TeacherListeningRet;
import cn.selmemex.onlineexam.entity.TermInfoRet;
import cn.selmemex.onlineexam.entity.TrainsubjectListRet;
import cn.selmemex.onlineexam.entity.UpdataVersionBean;
import cn.selmemex.onlineexam.entity.UserClassRet;
import cn.selmemex.onlineexam.entity.UserClassStudentRet;
import cn.selmemex.onlineexam.entity.UserLoginRet;
import cn.selmemex.onlineexam.entity.UserpermissionTchRet;
import cn.selmemex.onlineexam.entity.UsersScheduleRet;
import cn.selmemex.onlineexam.event.AnalysislistTchRet;
import java.util.ArrayList;
import java.util.List;

// Callback interfaces that report the outcome of asynchronous requests: each
// one has an onFailed() notice and a success method that receives the typed result.
public class Logic {

    //阅卷:获取对应批阅任务的习题列表
    public interface OnMarkingTaskResult {
        /**
         * onFailed takes no arguments, so nothing about the cause of a failure reaches the
         * listener through it. Whatever detail the caller shows has to come from the result object
         * passed on the success path.
         */
        void onFailed();
        /**
         * Every interface here declares two abstract methods, so none of them is a functional
         * interface and a lambda cannot implement it. Callers supply anonymous or named classes
         * that override both methods.
         */
        void onResDataResult(MarkingTaskRet result);
    }
    /**
     * Nested interfaces are implicitly static, so a listener can be created without any Logic
     * instance. This result type is imported from the event package, not the entity package like
     * the others.
     */
    public interface OnAnalysislistTchResult {
        void onFailed();
        void onResDataResult(AnalysislistTchRet result);
    }

    public interface OnTermInfoResult {
        void onFailed();
        void onResDataResult(TermInfoRet result);
    }

    public interface OnTrainsubjectListResult {
        void onFailed();
        void onResDataResult(TrainsubjectListRet result);
    }

    //修改登录密码
    public interface OnEditPasswordResult {
        void onFailed();

        /**
         * Many interfaces here have the same shape, an onFailed plus onResDataResult(Result). Java
         * still treats them as distinct types, so a listener built for one request cannot be
         * passed where another interface is expected, even when the methods match.
         */
        void onResDataResult(Result result);
    }

    //反馈问题
    public interface OnSuggestionResult {
        void onFailed();

        void onResDataResult(Result result);
    }

    //确认隐私政策;
    public interface OnConfirmpolicyResult {
        void onFailed();

        void onResDataResult(ConfirmpolicyRet result);
    }

    //我的信息;
    public interface OnMyinfoResult {
        void onFailed();

        void onResDataResult(MyinfoRet result);
    }

    //验证新手机验证码;
    public interface OnVerifyNewMobileVcodeResult {
        void onFailed();

        void onResDataResult(Result result);
    }

    //新手机发送验证码;
    public interface OnSendNewMobileVcodeResult {
        void onFailed();

        void onResDataResult(Result result);
    }

    //验证老手机验证码;
    public interface OnVerifyOldMobileVcodeResult {
        void onFailed();

        void onResDataResult(Result result);
    }

    //老手机发送验证码;
    public interface OnSendOldMobileVcodeResult {
        void onFailed();

        void onResDataResult(Result result);
    }

    //未处理的申诉
    public interface OnAppealUnsolveResult {
        void onFailed();

        void onResDataResult(AppealUnsolveRet result);
    }

    //处理申诉
    public interface OnAppealSolveResult {
        void onFailed();

        void onResDataResult(Result result);
    }

    //申诉详情;
    public interface OnAppealDetailResult {
        void onFailed();

        void onResDataResult(AppealDetailRet result);
    }

    //申诉数量
    public interface OnAppealCountResult {
        void onFailed();

        void onResDataResult(AppealCountRet result);
    }

    //按老师查看批阅进度;
    public interface OnMarkingprogressByTeacherNewResult {
        void onFailed();

        void onResDataResult(MarkingprogressByTeacherNewRet result);
    }

    //按老师查看仲裁进度;
    public interface OnMarkingprogressByTeacherArbitrationResult {
        void onFailed();

        void onResDataResult(MarkingprogressByTeacherArbitrationRet result);
    }

    //按试题查看批阅进度;
    public interface OnMarkingprogressByQuestionNewResult {
        void onFailed();

        void onResDataResult(MarkingprogressByQuestionNewRet result);
    }

    //隐私协议;
    public interface OnLookagreementinfoResult {
        void onFailed();

        void onResDataResult(Result result);
    }

    //协议版本;
    public interface OnAgreementVersionResult {
        void onFailed();

        void onResDataResult(AgreementVersionRet result);
    }

    //强制登录;
    public interface OnForceloginbytokenResult {
        void onFailed();

        void onResDataResult(Result result);
    }

    //校验token;
    public interface OnCheckTokenResult {
        void onFailed();

        void onResDataResult(Result result);
    }

    //通过key登录;
    public interface OnLoginbykeyResult {
        void onFailed();

        void onResDataResult(Result result);
    }

    //忘记密码前获取验证码;
    public interface OnForgetpwdGencaptchaResult {
        void onFailed();

        void onResDataResult(ForgetpwdGencaptchaRet result);
    }

    //验证忘记密码验证码;
    public interface OnForgetpwdVercaptchaResult {
        void onFailed();

        void onResDataResult(ForgetpwdVercaptchaRet result);
    }

    //验证忘记密码短信验证码;
    public interface OnVerifyForgetpwdVcodeResult {
        void onFailed();

        void onResDataResult(Result result);
    }

    //忘记密码发送验证码;
    public interface OnSendForgetpwdVcodeResult {
        void onFailed();

        void onResDataResult(Result result);
    }

    //重置新密码
    public interface OnResetPwdResult {
        void onFailed();

        /**
         * This has the same shape as OnResetNewPwdResult and OnNewPasswordResult, but the three
         * are separate types and cannot be used in place of each other.
         */
        void onResDataResult(Result result);
    }

    //试题批阅任务;
    public interface OnQuestionMissionsAppResult {
        void onFailed();

        void onResDataResult(QuestionMissionsAppRet result);
    }

    //判断是否是正式版本
    public interface OnIsReleaseVersionResult {
        void onFailed();

        /**
         * The success type is CheckNewVersionRet, shared with OnCheckNewVersionResult. A change to
         * that class reaches both callbacks.
         */
        void onResDataResult(CheckNewVersionRet result);
    }

    //检查新版本
    public interface OnCheckNewVersionResult {
        void onFailed();

        /**
         * The success type is the same CheckNewVersionRet used by OnIsReleaseVersionResult.
         */
        void onResDataResult(CheckNewVersionRet result);
    }

    //用户登录
    public interface OnUserLoginResult {
        void onFailed();

        void onResDataResult(UserLoginRet result);
    }

    //老师用户权限
    public interface OnUserpermissionTchResult {
        void onFailed();

        void onResDataResult(UserpermissionTchRet result);
    }

    //获取用户角色
    public interface OnGetUserRolesResult {
        void onFailed();

        void onResDataResult(GetUserRolesRet result);
    }

    //按类型获取字典列表
    public interface OnDictionaryListbytypeResult {
        void onFailed();

        void onResDataResult(DictionaryListbytypeRet result);
    }

    //系统模块
    public interface OnModuleListResult {
        void onFailed();

        void onResDataResult(ModuleListRet result);
    }

    //公告列表
    public interface OnNoticelistTResult {
        void onFailed();

        /**
         * The success type is GetNoticeListRet, also used by OnGetNoticeListResult. A change to
         * that class affects both notice-list callbacks.
         */
        void onResDataResult(GetNoticeListRet result);
    }

    //试题信息
    public interface OnQuestionInfoResult {
        void onFailed();

        void onResDataResult(QuestionInfoRet result);
    }

    //学生试题作答信息
    public interface OnStuQuestionInfoEfficientResult {
        void onFailed();

        /**
         * This and OnStuQuestionInfoResult below share a comment but take different result
         * classes, StuQuestionInfoEfficientRet and StuQuestionInfoRet, so neither listener fits
         * the other's request.
         */
        void onResDataResult(StuQuestionInfoEfficientRet result);
    }

    //学生试题作答信息
    public interface OnStuQuestionInfoResult {
        void onFailed();

        void onResDataResult(StuQuestionInfoRet result);
    }

    //我的仲裁任务
    public interface OnMyArbitrationMissionsResult {
        void onFailed();

        void onResDataResult(MyArbitrationMissionsRet result);
    }

    //试卷批阅状态;
    public interface OnPaperMarkingStatusResult {
        void onFailed();

        void onResDataResult(PaperMarkingStatusRet result);
    }

    //仲裁任务详情;
    public interface OnArbitrationMissionDetailResult {
        void onFailed();

        void onResDataResult(ArbitrationMissionDetailRet result);
    }

    //异常卷历史
    public interface OnExceptionQuestionHistoryResult {
        void onFailed();

        void onResDataResult(ExceptionQuestionHistoryRet result);
    }

    //提交异常卷
    public interface OnExceptionQuestionSubmitResult {
        void onFailed();

        void onResDataResult(ExceptionQuestionSubmitRet result);
    }

    //异常卷标签
    public interface OnExceptionQuestionLabelsResult {
        void onFailed();

        void onResDataResult(ExceptionQuestionLabelsRet result);
    }

    //实时监听
    public interface OnTeacherListeningResult {
        void onFailed();

        void onResDataResult(TeacherListeningRet result);
    }

    //选票
    public interface OnMarkingBallotResult {
        void onFailed();

        void onResDataResult(MarkingBallotRet result);
    }

    //保存申诉信息
    public interface OnAppealSaveinfoResult {
        void onFailed();

        void onResDataResult(Result result);
    }

    //获取STS临时授权
    public interface OnGetststokeninfoResult {
        void onFailed();

        void onResDataResult(GetststokeninfoRet result);
    }

    //批量保存批阅信息;
    public interface OnBatchSaveMarkingInfoResult {
        void onFailed();

        /**
         * The batch save reports success with a plain Result, while the single save in
         * OnSavemarkinginfoResult receives SaveMarkingInfoRet. The two listeners are not
         * interchangeable.
         */
        void onResDataResult(Result result);
    }

    //申诉批阅详情
    public interface OnAppealMarkingdetailResult {
        void onFailed();

        void onResDataResult(AppealMarkingdetailRet result);
    }

    //保存批阅信息
    public interface OnSavemarkinginfoResult {
        void onFailed();

        void onResDataResult(SaveMarkingInfoRet result);
    }

    //客户端文档内容
    public interface OnAppclientDocResult {
        void onFailed();

        /**
         * This callback receives a raw String instead of an entity, so the content reaches the
         * listener without being mapped to a typed result.
         */
        void onResDataResult(String result);
    }

    //客户端文档地址
    public interface OnAppclientDocUrlResult {
        void onFailed();

        void onResDataResult(AppclientDocUrlRet result);
    }

    //考试科目学生作答信息
    public interface OnExamSubjectstuanswerinfoResult {
        void onFailed();

        void onResDataResult(ExamSubjectstuanswerinfoRet result);
    }

    //考试科目任务信息
    public interface OnExamSubjectmissioninfoResult {
        void onFailed();

        void onResDataResult(ExamSubjectmissioninfoRet result);
    }

    //试卷信息
    public interface OnExampaperInfoResult {
        void onFailed();

        void onResDataResult(ExampaperInfoRet result);
    }

    //播放完毕回调
    public interface OnVideocompleteResult {
        void onFailed();

        void onResDataResult(Result result);
    }

    //上传视频播放记录
    public interface OnSubmitvideoplayrecordResult {
        void onFailed();

        /**
         * The result type is SavePlayRecordRet, the same one OnSavePlayRecordResult uses. Both
         * callbacks see any change to it.
         */
        void onResDataResult(SavePlayRecordRet result);
    }

    //保存播放记录
    public interface OnSavePlayRecordResult {
        void onFailed();

        void onResDataResult(SavePlayRecordRet result);
    }

    //查询视频讲评信息
    public interface OnMissionVideoinfoResult {
        void onFailed();

        /**
         * The result type is MissionVideoinfoRet, shared with OnXiaobenvideoplaninfoResult below.
         */
        void onResDataResult(MissionVideoinfoRet result);
    }

    //视频计划信息
    public interface OnXiaobenvideoplaninfoResult {
        void onFailed();

        /**
         * The result type is the same MissionVideoinfoRet as OnMissionVideoinfoResult.
         */
        void onResDataResult(MissionVideoinfoRet result);
    }

    //增加课程点击次数
    public interface OnTrainsubjectAddclicktimesResult {
        void onFailed();

        void onResDataResult(Result result);
    }

    //根据老师id查询列表
    public interface OnListbytchuseridResult {
        void onFailed();

        void onResDataResult(ListbytchuseridRet result);
    }

    //切换学校;
    public interface OnSwitchschoolResult {
        void onFailed();

        void onResDataResult(SwitchschoolRet result);
    }


    //我的学校
    public interface OnMyschoolResult {
        void onFailed();

        void onResDataResult(MyschoolRet result);
    }

    //重置新密码
    public interface OnResetNewPwdResult {
        void onFailed();

        /**
         * This has the same shape as OnResetPwdResult and OnNewPasswordResult but is a separate
         * type.
         */
        void onResDataResult(Result result);
    }

    //获取验证码
    public interface OnSendVcodeResult {
        void onFailed();

        void onResDataResult(SendVcodeRet result);
    }

    //校验播放信息
    public interface OnCheckPlayInfoResult {
        void onFailed();

        void onResDataResult(CheckPlayInfoRet result);
    }

    //用户课表
    public interface OnUsersScheduleResult {
        void onFailed();

        void onResDataResult(UsersScheduleRet result);
    }

    //直播视频列表
    public interface OnLiveVideoListResult {
        void onFailed();

        void onResDataResult(LiveVideoListRet result);
    }

    //头像上传接口;
    public interface OnSetHeadImgResult {
        void onFailed();

        void onResDataResult(SetHeadImgRet result);
    }


    //直播视频计划信息
    public interface OnLiveVideoPlanInfoResult {
        void onFailed();

        /**
         * The result type is LiveVideoPlanInfoRet, shared with OnNeteaselivelpinfoResult below.
         */
        void onResDataResult(LiveVideoPlanInfoRet result);
    }

    //网易直播计划信息
    public interface OnNeteaselivelpinfoResult {
        void onFailed();

        /**
         * The result type is the same LiveVideoPlanInfoRet as OnLiveVideoPlanInfoResult. A change
         * to that class affects both.
         */
        void onResDataResult(LiveVideoPlanInfoRet result);
    }

    //公告列表
    public interface OnGetNoticeListResult {
        void onFailed();

        /**
         * The result type is the same GetNoticeListRet as OnNoticelistTResult.
         */
        void onResDataResult(GetNoticeListRet result);
    }

    //获取封面图;
    public interface OnGetCoverimgResult {
        void onFailed();

        void onResDataResult(GetCovingRet result);
    }

    //最新版本请求
    public interface OnLatestResult {
        void onFailed();

        void onResDataResult(UpdataVersionBean result);
    }

    //用户切换角色功能。
    public interface OnChangeroleResult {
        void onFailed();

        void onResDataResult(ChangeroleRet result);
    }

    //问答审核;
    public interface OnAskcheckResult {
        void onFailed();

        void onResDataResult(AskcheckRet result);
    }

    //提交问答
    public interface OnSubmitAskResult {
        void onFailed();

        void onResDataResult(Result result);
    }

    //问答详情
    public interface OnAskdetailTResult {
        void onFailed();

        void onResDataResult(AskDetailTRet result);
    }

    // 返回问答列表
    public interface OnAsklistTResult {
        void onFailed();

        void onResDataResult(AsklistTRet result);
    }

    //设置回答置顶;
    public interface OnAnswerTopflagsetResult {
        void onFailed();

        void onResDataResult(Result result);
    }

    //删除问答回答;
    public interface OnAskanswerdeleteTResult {
        void onFailed();

        void onResDataResult(Result result);
    }

    //问答操作
    public interface OnAskoperateTResult {
        void onFailed();

        void onResDataResult(Result result);
    }

    //回复问答;
    public interface OnAskanswerTResult {
        void onFailed();

        void onResDataResult(AskAnswerTRet result);
    }

    //保存或更新公告;
    public interface OnNoticesaveorupdateTResult {
        void onFailed();

        void onResDataResult(NoticesaveorupdateTRet result);
    }


    //删除公告;
    public interface OnNoticedeleteTResult {
        void onFailed();

        void onResDataResult(Result result);
    }

    //设置收货地址;
    public interface OnReceiveaddressSetResult {
        void onFailed();

        void onResDataResult(Result result);
    }


    //获取收货地址;
    public interface OnReceiveaddressGetResult {
        void onFailed();

        void onResDataResult(ReceiveaddressGetRet result);
    }


    //添加错误日志
    public interface OnAddErrorLogResult {
        void onFailed();

        void onResDataResult(Result result);
    }

    //设置用户修改密码记录状态
    public interface OnSetUserEditPasswordLogStatusResult {
        void onFailed();

        void onResDataResult(Result result);
    }

    //获取省市列表
    public interface OnGetCitiesResult {
        void onFailed();

        /**
         * The parameter is declared as the concrete ArrayList, not List, so an implementation must
         * accept exactly that type. Province comes from the cn.qqtheme.framework package, not from
         * this app's entities.
         */
        void onResDataResult(ArrayList<Province> result);
    }

    //未完成任务数量
    public interface OnGetunfinishedmissioncountResult {
        void onFailed();

        void onResDataResult(GetunfinishedmissioncountRet result);
    }

    //错题数量
    public interface OnExamFaultsetcountResult {
        void onFailed();

        void onResDataResult(ExamFaultsetCountRet result);
    }

    //下载记录列表
    public interface OnDownloadrecordListResult {
        void onFailed();

        void onResDataResult(DownloadrecordListRet result);
    }

    //删除下载记录
    public interface OnDownloadrecordDeleteResult {
        void onFailed();

        void onResDataResult(Result result);
    }

    //添加下载记录
    public interface OnDownloadrecordAddResult {
        void onFailed();

        /**
         * Adding a download record returns DownloadRecordAddRet, while deleting one above returns
         * only a plain Result.
         */
        void onResDataResult(DownloadRecordAddRet result);
    }

    public interface onUserGradeResult {
        void onFailed();

        /**
         * The result is a bare List<String> rather than an entity class, so the listener gets the
         * values without any surrounding status object.
         */
        void onResDataResult(List<String> result);
    }

    public interface OnNewPasswordResult {
        void onFailed();

        /**
         * This has the same shape as the other password interfaces that take Result, but it is a
         * distinct type.
         */
        void onResDataResult(Result result);
    }

    public interface onUserClassResult {
        void onFailed();

        void onResDataResult(UserClassRet result);
    }

    public interface onUserStudentResult {
        void onFailed();

        void onResDataResult(UserClassStudentRet result);
    }

    public interface onModifyResult {
        void onFailed();

        /**
         * The success method here is named onResetResult, not onResDataResult. A listener written
         * against the common method name will not implement this interface.
         */
        void onResetResult(Result result);
    }

    public interface onResetPasswordResult {
        void onFailed();

        /**
         * Like onModifyResult, the success method is onResetResult rather than onResDataResult.
         * The two interfaces have identical members but are still separate types.
         */
        void onResetResult(Result result);
    }

    public interface OnHomeworkClassStuScoreResult {
        void onFailed();

        void onResDataResult(HomeworkClassStuScoreRet result);
    }

    //作业列表
    public interface OnHomeworkListResult {
        void onFailed();

        /**
         * The list result is HomeworkListRet, distinct from HomeworkClassStuScoreRet above, even
         * though both concern homework.
         */
        void onResDataResult(HomeworkListRet result);
    }

    //撤回学生作业;
    public interface OnRevertStuHomeworkResult {
        void onFailed();

        void onResDataResult(Result result);
    }

    //作业批改监控--概览
    public interface OnHomeworkMonitorOverViewResult {
        void onFailed();

        /**
         * Each of the four monitor callbacks takes its own result class (overview, reviewer, info,
         * mission). A listener for one view cannot receive another's data.
         */
        void onResDataResult(MonitorOverViewRet result);
    }

    //作业批改监控--批阅者
    public interface OnHomeworkMonitorReviewerResult {
        void onFailed();

        void onResDataResult(MonitorReviewerRet result);
    }

    //作业批改监控--详情
    public interface OnHomeworkMonitorInfoResult {
        void onFailed();

        void onResDataResult(MonitorInfoRet result);
    }

    //作业批改监控--任务
    public interface OnHomeworkMonitorMissionResult {
        void onFailed();

        void onResDataResult(MonitorMissRet result);
    }

    //作业答案列表
    public interface OnHomeworkAnswerListResult {
        void onFailed();

        void onResDataResult(AnswerRet result);
    }

    //报告模板
    public interface OnReporttemplateResult {
        void onFailed();

        void onResDataResult(ReporttemplateRet result);
    }

    //练习订正
    public interface OnPracticeCorrectResult {
        void onFailed();

        void onResDataResult(PracticeCorrectRet result);
    }

    //加载订正班级列表
    public interface OnPracticeCorrectClassResult {
        void onFailed();

        /**
         * Loading the correction class list returns CorrectClassRet, while the student list below
         * returns PracticeStuRet. Keep each listener matched to its request.
         */
        void onResDataResult(CorrectClassRet result);
    }

    //加载订正班级学生列表
    public interface OnPracticeCorrectPersonResult {
        void onFailed();

        void onResDataResult(PracticeStuRet result);
    }


    private interface OnPortal {
        void onFailed();

        /**
         * This interface is private, so it can be implemented and referenced only inside Logic.
         * Success is delivered as a plain String.
         */
        void onPortal(String portal);
    }
}
