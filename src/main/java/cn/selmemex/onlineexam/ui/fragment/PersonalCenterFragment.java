/*
 * Shows the signed-in user's personal center: name, school, courses, bound phone, teacher role,
 * pending appeal count, cache size and app version. Each row tap goes to a screen, a dialog or a
 * server call. The first time the view is visible it loads the GRADE dictionary, which supplies
 * the course sort values, and only then fetches the profile and the appeal count in parallel;
 * later visits skip the dictionary. Role switching chains the TCHROLE dictionary, the user's role
 * codes, a picker and a change request that reloads the data and posts RoleChangedEvent.
 */
package cn.selmemex.onlineexam.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.forward.androids.utils.Util;
import cn.qqtheme.framework.picker.OptionPicker;
import cn.selmemex.onlineexam.R;
import cn.selmemex.onlineexam.activity.AppealActivity;
import cn.selmemex.onlineexam.activity.BaseActivity;
import cn.selmemex.onlineexam.activity.BindPhoneActivity;
import cn.selmemex.onlineexam.activity.ChangePwdActivity;
import cn.selmemex.onlineexam.activity.ClassManagerActiivty;
import cn.selmemex.onlineexam.activity.DownloadDocListActivity;
import cn.selmemex.onlineexam.activity.LoginActivity;
import cn.selmemex.onlineexam.activity.SuggestionActivity;
import cn.selmemex.onlineexam.activity.UpdateActivity;
import cn.selmemex.onlineexam.activity.UpdateActivityNew;
import cn.selmemex.onlineexam.activity.WebUrlEditActivity;
import cn.selmemex.onlineexam.application.App;
import cn.selmemex.onlineexam.entity.Account;
import cn.selmemex.onlineexam.entity.AppealCountRet;
import cn.selmemex.onlineexam.entity.ChangeroleRet;
import cn.selmemex.onlineexam.entity.CheckNewVersionRet;
import cn.selmemex.onlineexam.entity.CourseInfosBean;
import cn.selmemex.onlineexam.entity.DictionaryListbytypeBean;
import cn.selmemex.onlineexam.entity.DictionaryListbytypeRet;
import cn.selmemex.onlineexam.entity.GetUserRolesRet;
import cn.selmemex.onlineexam.entity.MyinfoBean;
import cn.selmemex.onlineexam.entity.MyinfoRet;
import cn.selmemex.onlineexam.entity.Result;
import cn.selmemex.onlineexam.event.RoleChangedEvent;
import cn.selmemex.onlineexam.logic.Logic;
import cn.selmemex.onlineexam.service.UpdateService;
import cn.selmemex.onlineexam.ui.dialog.TwoBtnDialog;
import cn.selmemex.onlineexam.ui.dialog.TwoBtnWithTitleDialog;
import cn.selmemex.onlineexam.ui.view.CircleImageView;
import cn.selmemex.onlineexam.utils.CommUtil;
import cn.selmemex.onlineexam.utils.CustomUtil;
import cn.selmemex.onlineexam.utils.DataCleanManager;
import cn.selmemex.onlineexam.utils.ImageLoader;
import cn.selmemex.onlineexam.utils.NetUtil;
import cn.selmemex.onlineexam.utils.PackageUtil;
import cn.selmemex.onlineexam.utils.SPUtils;
import cn.selmemex.onlineexam.utils.ToastUtil;
import cn.selmemex.onlineexam.utils.file.FileUtil;
import cn.selmemex.onlineexam.utils.log.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PersonalCenterFragment extends BaseFragment {

    private static final String TAG = PersonalCenterFragment.class.getSimpleName();
    @BindView(R.id.user_name_tv)
    TextView userNameTv;
    @BindView(R.id.school_name_tv)
    TextView schoolNameTv;
    @BindView(R.id.subject_name_tv)
    TextView subjectNameTv;
    @BindView(R.id.bind_phone_tv)
    TextView bindPhoneTv;
    @BindView(R.id.appeal_count_tv)
    TextView appealCountTv;
    @BindView(R.id.clear_cache_tv)
    TextView clearCacheTv;
    @BindView(R.id.version_update_tv)
    TextView versionUpdateTv;

    @BindView(R.id.class_manager_rl)
    RelativeLayout classManagerRl;
    @BindView(R.id.class_manager_line)
    View classManagerLine;
    @BindView(R.id.download_rl)
    RelativeLayout downloadRl;
    @BindView(R.id.avatar_iv)
    CircleImageView avatarIv;
    @BindView(R.id.bind_phone_ins_tv)
    TextView bindPhoneInsTv;
    @BindView(R.id.login_root_fl)
    ScrollView loginRootFl;
    @BindView(R.id.tch_role_ll)
    LinearLayout tchRoleLl;
    @BindView(R.id.tch_role_tv)
    TextView tchRoleTv;
    private LayoutInflater mInflater;

    private Context context;
    private SPUtils mSpUtils;

    /**
     * Number of profile and appeal-count requests still waiting for a reply. Each fetch adds one
     * before it starts and handHideProgressDialog removes one per reply, so the dialog is hidden
     * only after the last reply.
     */
    private int requestCount = 0;
    /**
     * Last profile returned by the server, or null until the first successful reply. Other code
     * reads it for the class-manager extras, the bound phone number and the current role index.
     */
    private MyinfoBean myinfoBean;

    Unbinder unbinder;
    /**
     * Download address and version name of the newer release. Both are set in requestNewVersion
     * just before the update dialog opens, and the dialog and clickListener read them later.
     */
    private String url;
    private String newVersionName;

    /**
     * Entries from the TCHROLE dictionary. They map role codes from tchList to the names shown in
     * the picker.
     */
    private List<DictionaryListbytypeBean> rolesInfoList = new ArrayList<>();
    /**
     * Role codes the user may switch to, in picker order. A picker index is used directly as an
     * index into this list.
     */
    private List<String> tchList = new ArrayList<>();

    /**
     * Entries from the GRADE dictionary. While this list is empty, onSupportVisible loads the
     * dictionary instead of the profile, so it also records whether the first load has finished.
     */
    private List<DictionaryListbytypeBean> gradeInfoList = new ArrayList<>();
    public static PersonalCenterFragment newInstance() {
        PersonalCenterFragment fragment = new PersonalCenterFragment();
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Holds the attached Context. Every request callback casts it to BaseActivity and
        // Activity, so the host must be a BaseActivity.
        this.context = context;
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_personal_center, container, false);
        Logger.d(TAG, "onCreateView", "" );
        mInflater = LayoutInflater.from(context);
        // Binding must happen before initView, because initView and setVersion write into the
        // bound views.
        unbinder = ButterKnife.bind(this, rootView);
        initData();
        initView();
        return rootView;
    }


    private void initData() {
        mSpUtils = new SPUtils(context);

    }

    private void initView() {
        setVersion();

        //头像
        ImageLoader.showImageView(context, App.user.getHeadimgurl(), avatarIv, R.mipmap.default_avatar);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // First visit: fetch grades first, because course sorting in refreshInfoView needs each
        // grade's seq. The dictionary callback then starts the profile load and the cache-size
        // update. If the grade request fails, nothing else loads on this visit, and the next visit
        // tries again.
        if(null == gradeInfoList || gradeInfoList.size() == 0){
            dictionaryListbytype("GRADE");
        }else{
            getAllDataFromServer();
            updateCacheSize();
        }

    }

    @Override
    public void onDestroyView() {
        Logger.d(TAG, "onDestroyView", "");
        super.onDestroyView();
        // After this the bound views must not be touched. The appeal and profile callbacks
        // therefore check getView() before they write to them.
        unbinder.unbind();
    }

    /**
     * Asks the server whether a newer release exists and picks one outcome. A null reply shows a
     * network error toast. An accepted reply with no version info, or with a version that
     * CustomUtil.compareVersion does not rank above the installed one, shows an up-to-date toast.
     * If the SD card check fails, a toast asks for a card. Otherwise url and newVersionName are
     * stored and the update dialog opens.
     */
    private void requestNewVersion() {

        ((BaseActivity) context).showProgressDialog("正在获取版本信息...");

        Logic.get().isreleaseversion(new Logic.OnIsReleaseVersionResult() {
            @Override
            public void onResDataResult(CheckNewVersionRet resDataObj) {

                ((BaseActivity) context).hideProgressDialog();

                if (resDataObj != null) {

                    if (Result.checkUpdateResult(context, resDataObj, true)) {

                        if (resDataObj.getVersioninfo() == null) {

                            ToastUtil.show(context, "当前已是最新版本!");

                        } else if (!CustomUtil.compareVersion(resDataObj.getVersioninfo().getVersion(), PackageUtil.getVersion(context))) {

                            ToastUtil.show(context, "当前已是最新版本!");

                        } else if (!CommUtil.checkSdCardExist()) {

                            ToastUtil.show(context, "sd卡无法使用或不存在！请插入sd卡。");

                        } else {

                            url = resDataObj.getVersioninfo().getUrl();
                            newVersionName = resDataObj.getVersioninfo().getVersion();

                            showUpdateDialog();

                        }
                    } else if (resDataObj.getCode() != null && !"600".equals(resDataObj.getCode())
                            && !"AUTH_ANOTHERNEW".equals(resDataObj.getCode())
                            && !"S3".equals(resDataObj.getCode())) {

                        ToastUtil.show(context, resDataObj.getMsg());

                    }

                } else {

                    ToastUtil.show(context, R.string.net_connect_error);

                }

            }

            @Override
            public void onFailed() {
                ((BaseActivity) context).hideProgressDialog();
                ToastUtil.show(context, R.string.net_connect_error);
            }

        });
    }

    /**
     * Shows an information dialog with the installed version number and an empty cancel label.
     * Both buttons do nothing beyond closing the dialog.
     */
    private void showVersionDialog() {

        String msg = "当前已是最新版本！版本号：V" + PackageUtil.getVersion(context);

        TwoBtnWithTitleDialog dialog = new TwoBtnWithTitleDialog(context, "检查更新", msg,
                "确定", "", true,
                R.style.MyDialogStyle, new TwoBtnWithTitleDialog.OnDialogClickListener() {
            @Override
            public void onOkClick() {

            }

            @Override
            public void onCancelClick() {

            }

        });
        dialog.show();
    }

    /**
     * Offers the update found by requestNewVersion. It is not cancelable outside its buttons.
     * Confirming opens UpdateActivityNew with the stored url, and the later button only closes the
     * dialog.
     */
    private void showUpdateDialog() {

        String msg = "新版本：V" + newVersionName;

        TwoBtnWithTitleDialog dialog = new TwoBtnWithTitleDialog(context, "发现新版本", msg,
                "前往更新", "稍后再说", false,
                R.style.MyDialogStyle, new TwoBtnWithTitleDialog.OnDialogClickListener() {
            @Override
            public void onOkClick() {
                startActivity(new Intent(context, UpdateActivityNew.class).putExtra("url", url));
            }

            @Override
            public void onCancelClick() {

            }

        });
        dialog.show();
    }

    /**
     * Starts both fetches without waiting for either one. Each reply updates its own views, so the
     * two may finish in any order.
     */
    public void getAllDataFromServer() {

        getAppealCount();
        getMyInfo();

    }

    /**
     * Loads the profile. On success it replaces myinfoBean. On a rejected reply or a failure it
     * keeps the previous bean, so refreshInfoView still draws it, or draws the fallback if no
     * profile has loaded yet.
     */
    private void getMyInfo() {
        requestCount++;

        Logic.get().myinfo(new Logic.OnMyinfoResult() {

            @Override
            public void onResDataResult(MyinfoRet result) {
                // Counts down before the view checks, so the progress dialog still closes when the
                // view is already gone.
                handHideProgressDialog();
                if (Result.checkResult(context, result, true)) {

                    myinfoBean = result.getData();

                } else if (result.getCode() != null && !"600".equals(result.getCode())
                        && !"AUTH_ANOTHERNEW".equals(result.getCode())
                        && !"AUTH_EXPIRED".equals(result.getCode())
                        && !"S3".equals(result.getCode())
                        && !"AUTH_ANOTHERNEW".equals(result.getCode())) {

                }

                refreshInfoView();
            }

            @Override
            public void onFailed() {
                handHideProgressDialog();
                refreshInfoView();
            }

        });
    }

    /**
     * Fills the profile views from myinfoBean and returns early once the view is destroyed.
     * Without a profile it shows the cached user's name and the unbound phone state.
     */
    private void refreshInfoView() {
        if (getView() == null) {
            return;
        }
        if(null != myinfoBean){
            userNameTv.setText(myinfoBean.getName());
            schoolNameTv.setText(myinfoBean.getSchoolName());

            List<CourseInfosBean> courseinfoList = myinfoBean.getCourseInfos();
            String subjcetStr = "";
            String usertypeCode = myinfoBean.getUsertypeCode();
            // The class-manager row is hidden only when the role is the empty string and the user
            // type is TEACHER. A null role keeps the row visible.
            if(myinfoBean.getRole()!=null&&myinfoBean.getRole().equals("")&&usertypeCode.equals("TEACHER")){
                classManagerRl.setVisibility(View.GONE);
                classManagerLine.setVisibility(View.GONE);
            }else{
                classManagerRl.setVisibility(View.VISIBLE);
                classManagerLine.setVisibility(View.VISIBLE);
            }
            if(null!=courseinfoList&&courseinfoList.size()>0){

                // Copies each matching grade's seq onto its course before Collections.sort, which
                // uses the course bean's own comparison.
                for (CourseInfosBean infosBean : courseinfoList) {
                    for (DictionaryListbytypeBean gradeinfoBean : gradeInfoList) {
                        if(infosBean.getGradeCode().equals(gradeinfoBean.getDictCode())){
                            infosBean.setSeq(gradeinfoBean.getSeq());
                        }
                    }
                }
                Collections.sort(courseinfoList);

                for (CourseInfosBean info : courseinfoList) {
                    subjcetStr = subjcetStr + info.getGradeName()+info.getCourseName() + ",";
                }
                // Drops the trailing comma. For example, two courses "G1"+"Math" and "G2"+"Art"
                // build "G1Math,G2Art,", which becomes "G1Math,G2Art". With no courses the text
                // stays empty.
                subjcetStr = subjcetStr.substring(0, subjcetStr.length() - 1);
            }
            subjectNameTv.setText(subjcetStr);
            if(!TextUtils.isEmpty(myinfoBean.getRoleName())){
                tchRoleLl.setVisibility(View.VISIBLE);
                tchRoleTv.setText(myinfoBean.getRoleName());
            }else{
                tchRoleLl.setVisibility(View.GONE);
            }
            // A non-empty phone number switches the row label to the change-phone text and shows
            // the number.
            if(!TextUtils.isEmpty(myinfoBean.getPhoneNumber())){
                bindPhoneInsTv.setText("更换绑定手机");
                bindPhoneTv.setText(myinfoBean.getPhoneNumber());
            }else{
                bindPhoneInsTv.setText("绑定手机");
                bindPhoneTv.setText("");
            }

        }else{
            userNameTv.setText(App.user.getName());
            bindPhoneInsTv.setText("绑定手机");
            bindPhoneTv.setText("");
        }
    }

    /**
     * Loads the number of pending appeals. The badge is shown with the count only when the count
     * is above zero. A zero count, a failure, or a rejected reply with a code other than the
     * listed authentication codes hides the badge.
     */
    private void getAppealCount() {

        requestCount++;

        Logic.get().appealCount(new Logic.OnAppealCountResult() {

            @Override
            public void onResDataResult(AppealCountRet result) {
                handHideProgressDialog();
                if (getView() == null) {
                    return;
                }
                if (Result.checkResult(context, result, true)) {

                    if (result.getData() > 0) {
                        appealCountTv.setVisibility(View.VISIBLE);
                        appealCountTv.setText("" + result.getData());
                    } else {
                        appealCountTv.setVisibility(View.GONE);
                    }

                } else if (result.getCode() != null && !"600".equals(result.getCode())
                        && !"AUTH_ANOTHERNEW".equals(result.getCode())
                        && !"AUTH_EXPIRED".equals(result.getCode())
                        && !"S3".equals(result.getCode())
                        && !"AUTH_ANOTHERNEW".equals(result.getCode())
                        && !"AUTH_EXPIRED".equals(result.getCode()))

                    appealCountTv.setVisibility(View.GONE);
            }

            @Override
            public void onFailed() {
                handHideProgressDialog();
                if (getView() == null) {
                    return;
                }
                appealCountTv.setVisibility(View.GONE);
            }

        });
    }

    /**
     * Hides the progress dialog once no counted request is left. For example, getAllDataFromServer
     * raises the count to 2, the first reply lowers it to 1 and the dialog stays, and the second
     * reply lowers it to 0 and the dialog hides. Replies to failed requests count too.
     */
    private void handHideProgressDialog() {
        requestCount--;
        if (requestCount <= 0)
            ((BaseActivity) context).hideProgressDialog();
    }


    /**
     * One handler for every row. Each case opens a screen, shows a dialog or starts a server call.
     */
    @OnClick({R.id.appeal_rl, R.id.bind_phone_rl, R.id.tch_role_ll, R.id.pwd_change_rl, R.id.class_manager_rl,
            R.id.logout_rl,R.id.clear_cache_rl,R.id.suggestion_rl,R.id.license_rl,R.id.privacy_rl,
            R.id.version_update_rl, R.id.h5_test_rl, R.id.download_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {


            case R.id.appeal_rl:

                startActivity(new Intent(context, AppealActivity.class));

                break;

            case R.id.class_manager_rl:

                Intent intent = new Intent(context, ClassManagerActiivty.class);
                // The intent is built first, but nothing is launched until a profile has loaded,
                // because the extras come from myinfoBean.
                if (myinfoBean == null) {
                    break;
                }
                // The school id is narrowed to int for the extra.
                intent.putExtra("schoolId", (int) myinfoBean.getSchoolId());
                intent.putExtra("usertypeCode", myinfoBean.getUsertypeCode());
                intent.putExtra("role", myinfoBean.getRole());
                context.startActivity(intent);

                break;

            case R.id.tch_role_ll:
                //教师角色切换
                changeRoles();
                break;

            case R.id.clear_cache_rl:

                showClearCacheDialog();

                break;

            case R.id.license_rl:
                getAppclientDoc("USER_AGREEMENT", "用户协议");
                break;

            case R.id.suggestion_rl:
                startActivity(new Intent(context, SuggestionActivity.class));
                break;

            case R.id.version_update_rl:
                // If UpdateService.hasStop() returns true, the server is asked about a new
                // version. Otherwise UpdateActivity opens directly.
                if (UpdateService.hasStop()) {
                    requestNewVersion();
                } else {
                    startActivity(new Intent(context, UpdateActivity.class));
                }
                break;

            case R.id.privacy_rl:
                getAppclientDoc("PRIVACY_POLICY", "隐私政策");
                break;

            case R.id.bind_phone_rl:
                Intent telIntent = new Intent(context, BindPhoneActivity.class);
                // The current number goes along only when one is bound, so the phone screen
                // receives no "old_num" extra for a first binding.
                if (myinfoBean != null && !TextUtils.isEmpty(myinfoBean.getPhoneNumber())) {
                    telIntent.putExtra("old_num", myinfoBean.getPhoneNumber());
                }
                context.startActivity(telIntent);

                break;
            case R.id.logout_rl:

                showLogoutDialog();

                break;
            case R.id.pwd_change_rl:

                startActivity(new Intent(context, ChangePwdActivity.class));
                break;

            case R.id.h5_test_rl:
                context.startActivity(new Intent(context, WebUrlEditActivity.class));
                break;

            case R.id.download_rl:
                startActivity(new Intent(context, DownloadDocListActivity.class));
                break;

            default:
                break;
        }
    }

    /**
     * Fetches a document by type key under a progress dialog. The returned string and the given
     * title are passed to CustomUtil.skip2WebActivity. A failure only shows a network error toast.
     */
    private void getAppclientDoc(String docType, final String title) {

        ((BaseActivity) context).showProgressDialog("正在获取相关信息...");

        Logic.get().appclientDoc(docType, new Logic.OnAppclientDocResult() {

            @Override
            public void onResDataResult(String resDataObj) {

                ((BaseActivity) context).hideProgressDialog();
                CustomUtil.skip2WebActivity(context, resDataObj, title);

            }

            @Override
            public void onFailed() {
                ((BaseActivity) context).hideProgressDialog();
                ToastUtil.show(context, R.string.net_connect_error);
            }

        });
    }

    /**
     * Asks for confirmation. Only the confirm button clears the cache.
     */
    private void showClearCacheDialog() {
        TwoBtnDialog dialog = new TwoBtnDialog(context, "确定清除缓存?", "确定", "取消",
                R.style.MyDialogStyle, new TwoBtnDialog.OnDialogClickListener() {
            @Override
            public void onOkClick() {
                clearCache();

            }

            @Override
            public void onCancelClick() {

            }

        });

        dialog.show();
    }

    private void clearCache() {
        DataCleanManager.cleanApplicationData(context);
        ToastUtil.show(context, "清理完成");
        // Recomputes the size label after cleaning, so the row shows the new total.
        updateCacheSize();
    }

    private void updateCacheSize() {
        // Uses getActivity(), so it must run while the fragment is attached.
        clearCacheTv.setText(DataCleanManager.getTotalCacheSize(getActivity()));
    }

    private void showLogoutDialog() {

        TwoBtnDialog dialog = new TwoBtnDialog(context, "确定退出学测网?", "确定", "取消",
                R.style.MyDialogStyle, new TwoBtnDialog.OnDialogClickListener() {
            @Override
            public void onOkClick() {

                // Deletes the "user" and "user_data" files under the app files directory, which
                // logs the user out locally.
                FileUtil.deleteFile(context.getFilesDir() + "/user");
                FileUtil.deleteFile(context.getFilesDir() + "/user_data");

                // Keeps the last login account but blanks its saved password, and stores it again
                // in both App.account and the file, so the login screen can still offer the
                // account without the password.
                Account account = (Account) FileUtil.getObjFromFile(context, "last_login_acount");
                if (null != account) {
                    //清除密码缓存
                    account.setPassword("");
                    App.account = account;
                    FileUtil.saveObjectToFile(context, "last_login_acount", account);

                }
                // CLEAR_TASK together with NEW_TASK removes the whole current task, so back
                // navigation cannot return to this screen after logout.
                startActivity(new Intent(context, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
                        Intent.FLAG_ACTIVITY_NEW_TASK));

            }

            @Override
            public void onCancelClick() {

            }

        });

        dialog.show();
    }

    private void setVersion() {
        // The version label is "V" followed by the installed version from PackageUtil.
        versionUpdateTv.setText("V" + PackageUtil.getVersion(context));
    }

    /**
     * Alert-dialog listener. Confirming hides the alert, opens UpdateActivity and starts
     * UpdateService with the stored download url. Cancelling only hides the alert.
     */
    BaseActivity.OnAlertDialogBtnClickListener clickListener = new BaseActivity.OnAlertDialogBtnClickListener() {

        @Override
        public void onOk() {
            ((BaseActivity) context).hideAlertDialog();
            startActivity(new Intent(context, UpdateActivity.class));
            context.startService(new Intent(context, UpdateService.class).putExtra("url", url));
        }

        @Override
        public void onCancle() {
            ((BaseActivity) context).hideAlertDialog();
        }

    };

    /**
     * Returns null until the profile has loaded at least once.
     */
    public MyinfoBean getMyinfoBean() {
        return myinfoBean;
    }

    //教师角色切换
    private void changeRoles() {

        // Loads the role names first. The dictionary callback then fetches the user's own role
        // codes and opens the picker.
        dictionaryListbytype("TCHROLE");

    }

    /**
     * Shared dictionary loader, where dictType picks what a successful reply does. GRADE fills
     * gradeInfoList and starts the profile, appeal and cache-size updates. TCHROLE fills
     * rolesInfoList and moves on to getUserRoles. Failures and rejected replies hide the progress
     * dialog, and a toast appears only for a network failure or for codes outside the listed
     * authentication codes.
     */
    private void dictionaryListbytype(final String dictType) {
        Logic.get().dictionaryListbytype(dictType, new Logic.OnDictionaryListbytypeResult() {

            @Override
            public void onResDataResult(DictionaryListbytypeRet result) {

                if (Result.checkResult(context, result, true)) {
                    if("GRADE".equals(dictType)){
                        if(null == gradeInfoList){
                            gradeInfoList = new ArrayList<>();
                        }
                        gradeInfoList.clear();
                        gradeInfoList.addAll(result.getData());
                        getAllDataFromServer();
                        updateCacheSize();
                    }else if("TCHROLE".equals(dictType)){
                        if(null == rolesInfoList){
                            rolesInfoList = new ArrayList<>();
                        }
                        rolesInfoList.clear();
                        rolesInfoList.addAll(result.getData());

                        getUserRoles();

                    }


                } else if (result.getCode() != null && !"600".equals(result.getCode())
                        && !"AUTH_ANOTHERNEW".equals(result.getCode())
                        && !"AUTH_EXPIRED".equals(result.getCode())
                        && !"S3".equals(result.getCode())
                        && !"AUTH_ANOTHERNEW".equals(result.getCode())
                        && !"AUTH_EXPIRED".equals(result.getCode())){
                    ((BaseActivity) context).hideProgressDialog();
                    ToastUtil.show(context, result.getMsg());
                }else{
                    ((BaseActivity) context).hideProgressDialog();
                }

            }

            @Override
            public void onFailed() {
                ((BaseActivity) context).hideProgressDialog();
                ToastUtil.show(context, R.string.net_connect_error);
            }

        });
    }


    /**
     * Fetches the role codes the user may take and opens the picker. An empty or null list is
     * replaced by the single placeholder code "LOCALDEFAULTTCH". The picker then always has at
     * least one option, and choosing it sends that code to changerole.
     */
    private void getUserRoles() {
        Logic.get().getUserRoles(new Logic.OnGetUserRolesResult() {

            @Override
            public void onResDataResult(GetUserRolesRet result) {

                ((BaseActivity) context).hideProgressDialog();

                if (Result.checkResult(context, result, true)) {

                    if (tchList == null) {
                        tchList = new ArrayList<>();
                    }
                    tchList.clear();
                    if(result.getData()!=null){
                        tchList.addAll(result.getData());
                    }
                    if(tchList.size()>0){
                        onTchRoleChange4Picker();
                    }else{
                        tchList.add("LOCALDEFAULTTCH");
                        onTchRoleChange4Picker();
                    }

                } else if (result.getCode() != null && !"600".equals(result.getCode())
                        && !"AUTH_ANOTHERNEW".equals(result.getCode())
                        && !"AUTH_EXPIRED".equals(result.getCode())
                        && !"S3".equals(result.getCode())
                        && !"AUTH_ANOTHERNEW".equals(result.getCode())
                        && !"AUTH_EXPIRED".equals(result.getCode())) {

                    ToastUtil.show(context, result.getMsg());
                }

            }

            @Override
            public void onFailed() {
                ((BaseActivity) context).hideProgressDialog();
                ToastUtil.show(context, R.string.net_connect_error);
            }

        });
    }

    //教师角色切换
    public void onTchRoleChange4Picker() {

        List<String> listString = new ArrayList<>();
        // Each role code takes the first dictionary entry with the same code. The placeholder is
        // added at the first non-matching entry. switchTchRole uses the picker index on tchList,
        // so the two lists stay aligned only while every code in tchList produces exactly one name
        // here. A code with no dictionary entry shows the code itself.
        for (String roleCode : tchList) {
            int before = listString.size();
            for (DictionaryListbytypeBean role : rolesInfoList) {
                if (role.getDictCode().equals(roleCode)) {
                    listString.add(role.getDictValue());
                    break;
                }else{
                    if(("LOCALDEFAULTTCH").equals(roleCode)){
                        listString.add("普通教师");
                        break;
                    }
                }
            }
            if (listString.size() == before) {
                listString.add("LOCALDEFAULTTCH".equals(roleCode) ? "普通教师" : roleCode);
            }
        }
        final OptionPicker picker = new OptionPicker((Activity) context, listString);
        // Pre-selects the user's current role, or the first entry when it is not found.
        picker.setSelectedIndex(getCurSelRoleIndex());
        picker.setTextColor(0xFF39393B, 0xFF909399);
        picker.setDividerColor(0xFFFFFFFF);
        // The picker height is 230 dp, converted to pixels for this device.
        picker.setHeight(Util.dp2px(context, 230));
        picker.setBackgroundDrawble(getResources().getDrawable(R.drawable.hw_stu_pop_bg_shape));

        View headerView = LayoutInflater.from(context).inflate(R.layout.layout_picker_headerview, null);
        TextView titleTv = (TextView) headerView.findViewById(R.id.title_tv);
        titleTv.setText("切换角色");
        ImageView closeTv = (ImageView) headerView.findViewById(R.id.close_iv);
        picker.setHeaderView(headerView);
        closeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                picker.dismiss();
            }
        });

        View footerView = LayoutInflater.from(context).inflate(R.layout.layout_picker_footerview, null);
        TextView cancelTv = (TextView) footerView.findViewById(R.id.cancel);
        TextView okTv = (TextView) footerView.findViewById(R.id.ok);
        picker.setFooterView(footerView);
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                picker.dismiss();

            }
        });
        okTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                picker.dismiss();
                // Reads the wheel position after dismissing. Because listString was built in
                // tchList order, the index selects the matching role code.
                switchTchRole(picker.getSelectedIndex());

            }
        });

        // The wheel and pick listeners only log the index. The actual switch happens in the OK
        // handler.
        picker.setOnWheelListener(new OptionPicker.OnWheelListener() {
            @Override
            public void onWheeled(int index, String item) {
                Logger.d(TAG, "onWheeled", "index=" + index);

            }
        });
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                Logger.d(TAG, "onOptionPicked", "index=" + index);

            }
        });
        picker.show();
    }

    /**
     * Returns the position of the profile's role in tchList. It returns 0 when no profile has
     * loaded, the role is empty, or the role is not in the list. For example, with tchList
     * ["A","B"] and role "B" it returns 1.
     */
    private int getCurSelRoleIndex() {
        int index = 0;
        if(null!=myinfoBean&&!TextUtils.isEmpty(myinfoBean.getRole())){
            for (int i=0;i<tchList.size();i++) {
                String role = tchList.get(i);
                if(!TextUtils.isEmpty(role)&&role.equals(myinfoBean.getRole())){
                    index = i;
                    break;
                }
            }
        }
        return index;
    }

    //切换教师角色
    private void switchTchRole(final int position) {
        // Checks the network before any view changes, so an offline tap leaves the screen
        // unchanged.
        if(!NetUtil.checkNet(context)){
            ToastUtil.show(context, R.string.network_isnot_available);
            return;
        }
        String roleCode = tchList.get(position);
        // Sets the class-manager row at once from the picked code: hidden for TEAMLEADER, visible
        // for any other code. This happens before the server replies, and the refresh after a
        // successful switch redraws the row from the new profile.
        if(roleCode.equals("TEAMLEADER")){
            classManagerRl.setVisibility(View.GONE);
            classManagerLine.setVisibility(View.GONE);
        }else{
            classManagerRl.setVisibility(View.VISIBLE);
            classManagerLine.setVisibility(View.VISIBLE);
        }

        ((BaseActivity) context).showProgressDialog("正在切换角色...");
        Logic.get().changerole(roleCode, new Logic.OnChangeroleResult() {
            @Override
            public void onResDataResult(ChangeroleRet result) {
                ((BaseActivity) context).hideProgressDialog();

                if (Result.checkResult(context, result, true)) {

                    // Tells other subscribers the role changed, then reloads the profile and
                    // appeal count so this screen shows the new role.
                    EventBus.getDefault().post(new RoleChangedEvent());

                    //刷新
                    getAllDataFromServer();
                } else if (result.getCode() != null && !"600".equals(result.getCode())
                        && !"AUTH_ANOTHERNEW".equals(result.getCode())
                        && !"AUTH_EXPIRED".equals(result.getCode())
                        && !"S3".equals(result.getCode())
                        && !"AUTH_ANOTHERNEW".equals(result.getCode())
                        && !"AUTH_EXPIRED".equals(result.getCode())) {

                    ToastUtil.show(context, result.getMsg());
                }
            }

            @Override
            public void onFailed() {
                ((BaseActivity) context).hideProgressDialog();
                ToastUtil.show(context, R.string.net_connect_error);
            }
        });

    }
}
