package cn.selmemex.onlineexam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;
import backend.Store;
import cn.selmemex.onlineexam.activity.BindPhoneActivity;
import cn.selmemex.onlineexam.activity.ChangePwdActivity;
import cn.selmemex.onlineexam.activity.ClassManagerActiivty;
import cn.selmemex.onlineexam.activity.ChangePwdActivity2;
import cn.selmemex.onlineexam.activity.ForgetpwdGencaptchaActivity;
import cn.selmemex.onlineexam.activity.ForgetpwdResetpwdActivity;
import cn.selmemex.onlineexam.activity.ForgetpwdSuccessActivity;
import cn.selmemex.onlineexam.activity.ForgetpwdVcodeActivity;
import cn.selmemex.onlineexam.activity.HomeActivityLocal;
import cn.selmemex.onlineexam.activity.LoginActivity;
import cn.selmemex.onlineexam.activity.SuggestionActivity;
import cn.selmemex.onlineexam.activity.UpdateActivity;
import cn.selmemex.onlineexam.activity.WebActivity;
import cn.selmemex.onlineexam.activity.WebUrlEditActivity;
import cn.selmemex.onlineexam.constant.Constants;
import cn.selmemex.onlineexam.service.UpdateService;
import cn.selmemex.onlineexam.activity.UpdateActivityNew;
import cn.selmemex.onlineexam.logic.Logic;
import cn.selmemex.onlineexam.ui.fragment.PersonalCenterFragment;
import cn.selmemex.onlineexam.utils.AppStatus;
import cn.selmemex.onlineexam.utils.AppStatusManager;
import cn.selmemex.onlineexam.utils.file.FileUtil;

/** The account and home jobs: passwords, the home shell and the personal centre. */
public class AccountJobsTest extends AppTestBase {

    private static final int PERSONAL_TAB = 3;
    /** A phrase of the agreement dialog. */
    private static final String AGREEMENT = "儿童隐私保护政策";

    /**
     * The app was started from its launcher, which marks the process as running (else every
     * screen goes back to the launcher, as after the process was killed), on a device with
     * external storage, which the update needs.
     */
    @Before
    public void launchedOnADeviceWithStorage() {
        AppStatusManager.getInstance().setAppStatus(AppStatus.STATUS_NORMAL);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    /** Nothing of this test may come back in the next one, whose session is another. */
    @After
    public void letCallsComeBack() {
        quiet();
    }

    // ------------------------------------------------------------------ helpers

    /**
     * Lets every call in flight come back and be handled. A later login clears the session, and
     * a reply of the earlier screens handled after that would find none.
     */
    private static void quiet() {
        try {
            Field util = Logic.class.getDeclaredField("mUtil");
            util.setAccessible(true);
            Object http = util.get(Logic.get());
            Field client = http.getClass().getDeclaredField("client");
            client.setAccessible(true);
            Dispatcher calls = ((OkHttpClient) client.get(http)).dispatcher();
            waitFor("the calls in flight", () -> calls.runningCallsCount() == 0
                    && shadowOf(Looper.getMainLooper()).isIdle());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Logs in from the login screen and returns the screen the app opens next. */
    private static <T extends Activity> T loginTo(String user, String password, Class<T> expected) {
        quiet();
        LoginActivity login = start(LoginActivity.class, new Intent(app(), LoginActivity.class)).get();
        type(login, R.id.account_et, user);
        type(login, R.id.pwd_et, password);
        ((CheckBox) login.findViewById(R.id.license_cb)).setChecked(true);
        click(login, R.id.login_btn);
        return next(login, expected);
    }

    /** A login the server refuses. */
    private static void loginRefused(String user, String password) {
        quiet();
        LoginActivity login = start(LoginActivity.class, new Intent(app(), LoginActivity.class)).get();
        type(login, R.id.account_et, user);
        type(login, R.id.pwd_et, password);
        ((CheckBox) login.findViewById(R.id.license_cb)).setChecked(true);
        ShadowToast.reset();
        click(login, R.id.login_btn);
        waitFor("the server's refusal", () -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Types into a field, which takes the focus as it does under a user's finger. */
    private static void enter(Activity activity, int id, String text) {
        EditText edit = activity.findViewById(id);
        assertNotNull(edit);
        edit.requestFocus();
        // Robolectric keeps the activity's focus apart from the views' own
        shadowOf(activity).setCurrentFocus(edit);
        edit.setText(text);
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void tap(View root, int id) {
        View view = root.findViewById(id);
        assertNotNull(view);
        press(view);
    }

    /** A tap, and the frame after it (ButterKnife takes one tap a frame). */
    private static void press(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The user takes a moment. */
    private static void pause(long ms) {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    private static void waitForToast(String text) {
        waitFor("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Waits for a dialog showing the given text, and returns it. */
    private static Dialog dialog(String text) {
        Dialog[] d = new Dialog[1];
        waitFor("a dialog with " + text, () -> {
            d[0] = showing(text);
            return d[0] != null;
        });
        return d[0];
    }

    /** The dialog on screen that shows the given text, or null. */
    private static Dialog showing(String text) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && shows(d.getWindow().getDecorView(), text)) {
                return d;
            }
        }
        return null;
    }

    /** Logs in and keeps the home screen's controller, to bring it back when a screen closes. */
    private static ActivityController<HomeActivityLocal> homeOf(String user) {
        LoginActivity login = start(LoginActivity.class, new Intent(app(), LoginActivity.class)).get();
        type(login, R.id.account_et, user);
        type(login, R.id.pwd_et, PASSWORD);
        ((CheckBox) login.findViewById(R.id.license_cb)).setChecked(true);
        click(login, R.id.login_btn);
        return start(HomeActivityLocal.class, started(login, HomeActivityLocal.class));
    }

    /** Waits for the activity to start the given screen, and returns the intent. */
    private static Intent started(Activity from, Class<? extends Activity> expected) {
        Intent[] intent = new Intent[1];
        waitFor(expected.getSimpleName() + " to start", () -> {
            Intent i = shadowOf(from).getNextStartedActivity();
            if (i != null && i.getComponent() != null
                    && i.getComponent().getClassName().equals(expected.getName())) {
                intent[0] = i;
            }
            return intent[0] != null;
        });
        return intent[0];
    }

    /** The screen on top closed: the one below comes back to the front. */
    private static void backTo(ActivityController<?> below) {
        below.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the personal centre tab, waits for the profile to load, and returns the tab's view. */
    private static View personalCentre(HomeActivityLocal home) {
        ((ViewPager) home.findViewById(R.id.home_module_vp)).setCurrentItem(PERSONAL_TAB);
        View centre = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof PersonalCenterFragment) {
                centre = f.getView();
            }
        }
        assertNotNull(centre);
        View tab = centre;
        waitFor("the profile", () -> text(tab, R.id.school_name_tv).length() > 0);
        return centre;
    }

    /**
     * Opens the web screen the activity started, and returns it once it has loaded its page (the
     * address it loaded first: scripts run in the page later).
     */
    private static WebActivity web(Activity from, String page) {
        ActivityController<WebActivity> web = Robolectric.buildActivity(WebActivity.class,
                started(from, WebActivity.class)).create();
        WebView view = find(web.get().getWindow().getDecorView(), WebView.class);
        assertNotNull(view);
        assertEquals(page, shadowOf(view).getLastLoadedUrl());
        return web.start().postCreate(null).resume().visible().get();
    }

    private static <V extends View> V find(View v, Class<V> type) {
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                V found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Waits for the app to hand a downloaded package to the installer, and returns the file. */
    private static File installed() {
        Intent[] install = new Intent[1];
        waitFor("the installer", () -> {
            Intent i = shadowOf(app()).getNextStartedActivity();
            if (i != null && Intent.ACTION_INSTALL_PACKAGE.equals(i.getAction())) {
                install[0] = i;
            }
            return install[0] != null;
        });
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        return new File(Constants.BASE_NORMAL_FILE_DIR, "onlineexam.apk");
    }

    /** Waits for a row of the list that shows the given text, and returns it. */
    private static View row(Activity activity, int list, String text) {
        RecyclerView rows = activity.findViewById(list);
        View[] found = new View[1];
        waitFor("a row with " + text, () -> {
            found[0] = null;
            for (int i = 0; i < rows.getChildCount() && found[0] == null; i++) {
                if (shows(rows.getChildAt(i), text)) {
                    found[0] = rows.getChildAt(i);
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Picks an entry of an open OptionPicker by its text, then confirms. */
    private static void pick(Dialog picker, String item) {
        ListView list = findList(picker.getWindow().getDecorView());
        assertNotNull(list);
        int i = 0;
        while (i < list.getAdapter().getCount() && !item.equals(list.getAdapter().getItem(i))) {
            i++;
        }
        assertTrue(item + " offered", i < list.getAdapter().getCount());
        list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
        picker.findViewById(R.id.ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether a visible text of the view tree holds the given text. */
    private static boolean shows(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) {
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (shows(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    static void dump(View v, String ind) { String t = v instanceof TextView ? ((TextView) v).getText().toString() : ""; System.out.println(ind + v.getClass().getSimpleName() + " vis=" + v.getVisibility() + " " + v.getWidth() + "x" + v.getHeight() + " " + t.replace('\n',' ')); if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), ind + "  "); }

    private static ListView findList(View v) {
        if (v instanceof ListView) {
            return (ListView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ListView l = findList(((ViewGroup) v).getChildAt(i));
                if (l != null) {
                    return l;
                }
            }
        }
        return null;
    }

    // ------------------------------------------------------------------ passwords

    @Test
    public void forcedNewPasswordAfterLoginReplacesTheOldOne() {
        ChangePwdActivity2 change = loginTo("wangwu", PASSWORD, ChangePwdActivity2.class);
        enter(change, R.id.new_pwd_et, "abc789");
        enter(change, R.id.confirm_new_pwd_et, "abc789");
        click(change, R.id.confirm_btn);
        next(change, HomeActivityLocal.class);

        loginRefused("wangwu", PASSWORD);
        loginTo("wangwu", "abc789", HomeActivityLocal.class);
    }

    @Test
    public void changePasswordFromPersonalCentre() {
        HomeActivityLocal home = login(TEACHER, PASSWORD);
        View centre = personalCentre(home);
        tap(centre, R.id.pwd_change_rl);
        ChangePwdActivity change = next(home, ChangePwdActivity.class);
        enter(change, R.id.old_pwd_et, PASSWORD);
        enter(change, R.id.new_pwd_et, "xyz2024");
        enter(change, R.id.confirm_new_pwd_et, "xyz2024");
        click(change, R.id.confirm_btn);
        waitForToast("密码修改成功");
        assertTrue(change.isFinishing());

        loginRefused(TEACHER, PASSWORD);
        loginTo(TEACHER, "xyz2024", HomeActivityLocal.class);
    }

    @Test
    public void forgottenPasswordByCaptchaAndSms() {
        LoginActivity login = start(LoginActivity.class, new Intent(app(), LoginActivity.class)).get();
        click(login, R.id.find_pwd);
        ForgetpwdGencaptchaActivity captcha = next(login, ForgetpwdGencaptchaActivity.class);
        waitFor("the captcha image", () -> ((android.widget.ImageView) captcha.findViewById(R.id.cipher_text_iv)).getDrawable() != null);
        enter(captcha, R.id.account_et, TEACHER);
        enter(captcha, R.id.cipher_text_et, Backend.lastCaptchaCode());
        click(captcha, R.id.next_tv);
        ForgetpwdVcodeActivity vcode = next(captcha, ForgetpwdVcodeActivity.class);
        assertEquals("138****0001", text(vcode, R.id.phone_num_tv));
        click(vcode, R.id.send_vcode_tv);
        waitForToast("验证码已发送");
        enter(vcode, R.id.vcode_et, Backend.lastSmsCode("13800000001"));
        click(vcode, R.id.next_tv);
        ForgetpwdResetpwdActivity reset = next(vcode, ForgetpwdResetpwdActivity.class);
        enter(reset, R.id.new_pwd_et, "new123456");
        enter(reset, R.id.confirm_new_pwd_et, "new123456");
        click(reset, R.id.confirm_btn);
        ForgetpwdSuccessActivity done = next(reset, ForgetpwdSuccessActivity.class);
        click(done, R.id.title_back_iv);
        next(done, LoginActivity.class);

        loginRefused(TEACHER, PASSWORD);
        loginTo(TEACHER, "new123456", HomeActivityLocal.class);
    }

    // ------------------------------------------------------------------ home shell

    @Test
    public void switchSchoolReloadsTheTabsForTheOther() {
        HomeActivityLocal home = login(TEACHER, PASSWORD);
        View centre = personalCentre(home);
        assertEquals("育才中学", text(centre, R.id.school_name_tv));
        assertEquals(View.VISIBLE, home.findViewById(R.id.switch_school_ll).getVisibility());
        click(home, R.id.switch_school_ll);
        pick(dialog("切换学校"), "实验中学");
        waitFor("the other school", () -> "实验中学".equals(text(centre, R.id.school_name_tv)));

        ViewPager pager = home.findViewById(R.id.home_module_vp);
        pager.setCurrentItem(1);
        waitFor("the marking tasks of the other school", () -> shows(pager, "初一十月月考"));
        assertTrue(!shows(pager, "高一期中考试"));
    }

    @Test
    public void oldPolicyIsConfirmedOnceOnHome() {
        ChangePwdActivity2 change = loginTo("wangwu", PASSWORD, ChangePwdActivity2.class);
        enter(change, R.id.new_pwd_et, "abc789");
        enter(change, R.id.confirm_new_pwd_et, "abc789");
        click(change, R.id.confirm_btn);
        next(change, HomeActivityLocal.class);
        dialog(AGREEMENT).findViewById(R.id.txt_confirm).performClick();

        loginTo("wangwu", "abc789", HomeActivityLocal.class);
        quiet();
        assertNull("no agreement again", showing(AGREEMENT));
    }

    @Test
    public void teacherWithoutPhoneIsAskedOnceToBindOne() {
        HomeActivityLocal home = login("lisi", PASSWORD);
        dialog("建议您绑定").findViewById(R.id.ok).performClick();
        BindPhoneActivity bind = next(home, BindPhoneActivity.class);
        assertEquals("绑定手机", text(bind, R.id.title_tv));

        loginTo("lisi", PASSWORD, HomeActivityLocal.class);
        quiet();
        assertNull("asked once", showing("建议您绑定"));
    }

    @Test
    public void newerReleaseIsOfferedOnHome() {
        Backend.store().app.version = "1.2.0";
        HomeActivityLocal home = login(TEACHER, PASSWORD);
        Dialog offer = dialog("发现新版本");
        assertTrue(shows(offer.getWindow().getDecorView(), "阅卷给分面板优化"));
        offer.findViewById(R.id.ok).performClick();
        Intent update = shadowOf(home).getNextStartedActivity();
        assertEquals(UpdateActivityNew.class.getName(), update.getComponent().getClassName());
        assertEquals(Backend.baseUrl() + "/apk/onlineexam.apk", update.getStringExtra("url"));
    }

    // ------------------------------------------------------------------ personal centre

    @Test
    public void personalCentreShowsProfileAndAppealBadge() {
        HomeActivityLocal home = login(TEACHER, PASSWORD);
        View centre = personalCentre(home);
        assertEquals("张三", text(centre, R.id.user_name_tv));
        assertEquals("高一数学", text(centre, R.id.subject_name_tv));
        assertEquals("13800000001", text(centre, R.id.bind_phone_tv));
        assertEquals("任课老师", text(centre, R.id.tch_role_tv));
        assertEquals(View.VISIBLE, centre.findViewById(R.id.class_manager_rl).getVisibility());
        waitFor("the appeal badge", () -> "2".equals(text(centre, R.id.appeal_count_tv)));
        assertEquals(View.VISIBLE, centre.findViewById(R.id.appeal_count_tv).getVisibility());
    }

    @Test
    public void teacherWithoutRoleOrPhoneHasNeitherRowNorClassManager() {
        HomeActivityLocal home = login("lisi", PASSWORD);
        View centre = personalCentre(home);
        assertEquals(View.GONE, centre.findViewById(R.id.tch_role_ll).getVisibility());
        assertEquals(View.GONE, centre.findViewById(R.id.class_manager_rl).getVisibility());
        assertEquals("绑定手机", text(centre, R.id.bind_phone_ins_tv));
        assertEquals("", text(centre, R.id.bind_phone_tv));
    }

    @Test
    public void switchTeacherRole() {
        HomeActivityLocal home = login(TEACHER, PASSWORD);
        View centre = personalCentre(home);
        tap(centre, R.id.tch_role_ll);
        pick(dialog("切换角色"), "校长");
        waitFor("the new role in myinfo", () -> "校长".equals(text(centre, R.id.tch_role_tv)));
    }

    @Test
    public void changeTheBoundPhoneBySmsCodes() {
        ActivityController<HomeActivityLocal> controller = homeOf(TEACHER);
        HomeActivityLocal home = controller.get();
        View centre = personalCentre(home);
        tap(centre, R.id.bind_phone_rl);
        BindPhoneActivity bind = next(home, BindPhoneActivity.class);
        assertEquals("更换绑定手机", text(bind, R.id.title_tv));
        assertEquals("138****0001", text(bind, R.id.old_num_tv));
        click(bind, R.id.old_send_vcode_tv);
        waitForToast("验证码已发送");
        enter(bind, R.id.old_vcode_et, Backend.lastSmsCode("13800000001"));
        click(bind, R.id.old_next_tv);
        waitFor("the new number step", () -> bind.findViewById(R.id.bind_num_ll).getVisibility() == View.VISIBLE);
        // the countdown of the first code ends on its next tick, a second later
        pause(1100);
        enter(bind, R.id.phone_et, "13912345678");
        ShadowToast.reset();
        click(bind, R.id.send_vcode_tv);
        waitForToast("验证码已发送");
        enter(bind, R.id.vcode_et, Backend.lastSmsCode("13912345678"));
        click(bind, R.id.next_tv);
        waitFor("the bound number", () -> bind.findViewById(R.id.bind_success_ll).getVisibility() == View.VISIBLE);
        assertEquals("13912345678", text(bind, R.id.bind_success_num_tv));

        click(bind, R.id.title_back_iv);
        backTo(controller);
        waitFor("the new number in the profile", () -> "13912345678".equals(text(centre, R.id.bind_phone_tv)));
    }

    @Test
    public void wrongSmsCodeOrTakenNumberIsRefused() {
        HomeActivityLocal home = login("lisi", PASSWORD);
        View centre = personalCentre(home);
        tap(centre, R.id.bind_phone_rl);
        BindPhoneActivity bind = next(home, BindPhoneActivity.class);
        assertEquals(View.VISIBLE, bind.findViewById(R.id.bind_num_ll).getVisibility());
        enter(bind, R.id.phone_et, "13800000001");
        click(bind, R.id.send_vcode_tv);
        waitForToast("该手机号已被其他账号绑定");

        enter(bind, R.id.phone_et, "13912345678");
        click(bind, R.id.send_vcode_tv);
        waitForToast("验证码已发送");
        String code = Backend.lastSmsCode("13912345678");
        enter(bind, R.id.vcode_et, code.equals("000000") ? "111111" : "000000");
        click(bind, R.id.next_tv);
        waitForToast("验证码错误");
        assertEquals(View.VISIBLE, bind.findViewById(R.id.bind_num_ll).getVisibility());
    }

    @Test
    public void sendSuggestion() {
        HomeActivityLocal home = login(TEACHER, PASSWORD);
        View centre = personalCentre(home);
        tap(centre, R.id.suggestion_rl);
        SuggestionActivity suggestion = next(home, SuggestionActivity.class);
        click(suggestion, R.id.confirm_btn);
        assertEquals("请输入您的投诉内容或建议...", ShadowToast.getTextOfLatestToast());
        enter(suggestion, R.id.comment_et, "希望阅卷时能放大答题卡");
        enter(suggestion, R.id.phone_num_et, "13800");
        click(suggestion, R.id.confirm_btn);
        assertEquals("输入的号码有误，请重新输入", ShadowToast.getTextOfLatestToast());
        assertTrue(Backend.store().suggestions.isEmpty());

        enter(suggestion, R.id.phone_num_et, "13800000001");
        click(suggestion, R.id.confirm_btn);
        waitForToast("提交成功，感谢您的反馈");
        assertTrue(suggestion.isFinishing());
        assertEquals("希望阅卷时能放大答题卡", Backend.store().suggestions.get(0).get("comment"));
    }

    // ------------------------------------------------------------------ update

    @Test
    public void checkForUpdateAndDownloadIt() throws Exception {
        HomeActivityLocal home = login(TEACHER, PASSWORD);
        View centre = personalCentre(home);
        assertEquals("V1.0.0", text(centre, R.id.version_update_tv));
        tap(centre, R.id.version_update_rl);
        waitForToast("当前已是最新版本!");

        Backend.store().app.version = "1.3.0";
        tap(centre, R.id.version_update_rl);
        dialog("新版本：V1.3.0").findViewById(R.id.ok).performClick();
        UpdateActivityNew update = next(home, UpdateActivityNew.class);
        File apk = installed();
        assertEquals(apk.length() + "B", text(update, R.id.total_size).replace(" ", ""));
        assertTrue(apk.length() > 0);
    }

    @Test
    public void tooOldClientIsForcedToUpdateThroughTheService() {
        Backend.store().app.version = "1.3.0";
        Backend.store().app.minVersion = "1.1.0";
        login(TEACHER, PASSWORD);
        AlertDialog forced = (AlertDialog) dialog("当前版本过低，请升级");
        forced.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent[] started = new Intent[1];
        waitFor("the update screen", () -> (started[0] = shadowOf(app()).getNextStartedActivity()) != null);
        Intent screen = started[0];
        assertEquals(UpdateActivity.class.getName(), screen.getComponent().getClassName());
        Intent service = shadowOf(app()).getNextStartedService();
        assertEquals(Backend.baseUrl() + "/apk/onlineexam.apk", service.getStringExtra("url"));
        ServiceController<UpdateService> download = Robolectric.buildService(UpdateService.class, service)
                .create().startCommand(0, 1);
        UpdateActivity progress = start(UpdateActivity.class, screen).get();
        File apk = installed();
        waitFor("the size on the screen", () -> FileUtil.formatSize(apk.length()).equals(text(progress, R.id.total_size)));
        waitFor("the service to stop", () -> shadowOf(download.get()).isStoppedBySelf());
        download.destroy();
        assertTrue(UpdateService.hasStop());
    }

    // ------------------------------------------------------------------ pages

    @Test
    public void readAgreementAndPrivacyPolicy() {
        HomeActivityLocal home = login(TEACHER, PASSWORD);
        View centre = personalCentre(home);
        tap(centre, R.id.license_rl);
        WebActivity agreement = web(home, Backend.baseUrl() + "/doc/USER_AGREEMENT.html");
        assertTrue(shows(agreement.getWindow().getDecorView(), "用户协议"));

        tap(centre, R.id.privacy_rl);
        WebActivity privacy = web(home, Backend.baseUrl() + "/doc/PRIVACY_POLICY.html");
        assertTrue(shows(privacy.getWindow().getDecorView(), "隐私政策"));
    }

    @Test
    public void openAnH5Address() {
        HomeActivityLocal home = login(TEACHER, PASSWORD);
        View centre = personalCentre(home);
        tap(centre, R.id.h5_test_rl);
        WebUrlEditActivity edit = next(home, WebUrlEditActivity.class);
        click(edit, R.id.ensure_btn);
        assertEquals("请输入网页地址", ShadowToast.getTextOfLatestToast());
        String page = Backend.baseUrl() + "/doc/KID_PRIVACY_PROTECTION_POLICY.html";
        enter(edit, R.id.url_input_et, page);
        click(edit, R.id.ensure_btn);
        WebActivity web = web(edit, page);
        assertTrue(shows(web.getWindow().getDecorView(), "测试"));
    }

    // ------------------------------------------------------------------ cache, logout

    @Test
    public void clearTheCache() throws Exception {
        Files.write(new File(app().getCacheDir(), "page.bin").toPath(), new byte[2048]);
        HomeActivityLocal home = login(TEACHER, PASSWORD);
        View centre = personalCentre(home);
        waitFor("the cache size", () -> "2KB".equals(text(centre, R.id.clear_cache_tv)));
        tap(centre, R.id.clear_cache_rl);
        dialog("确定清除缓存?").findViewById(R.id.ok).performClick();
        assertEquals("清理完成", ShadowToast.getTextOfLatestToast());
        assertEquals("0B", text(centre, R.id.clear_cache_tv));
        assertTrue(new File(app().getFilesDir(), "last_login_acount").exists());
    }

    @Test
    public void logOutToTheLoginScreen() {
        HomeActivityLocal home = login(TEACHER, PASSWORD);
        View centre = personalCentre(home);
        tap(centre, R.id.logout_rl);
        dialog("确定退出学测网?").findViewById(R.id.ok).performClick();
        Intent out = started(home, LoginActivity.class);
        assertTrue((out.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        LoginActivity login = start(LoginActivity.class, out).get();
        assertEquals(TEACHER, text(login, R.id.account_et));
        assertEquals("", text(login, R.id.pwd_et));
        assertTrue(!new File(app().getFilesDir(), "user_data").exists());
    }

    // ------------------------------------------------------------------ class students

    private static Store.Student student(long id) {
        return Backend.store().students.stream().filter(st -> st.id == id).findFirst().get();
    }

    /** The class manager, opened from the personal centre of the given user. */
    private static ClassManagerActiivty classManager(String user) {
        HomeActivityLocal home = login(user, PASSWORD);
        View centre = personalCentre(home);
        tap(centre, R.id.class_manager_rl);
        ClassManagerActiivty classes = next(home, ClassManagerActiivty.class);
        waitFor("the grade", () -> "高一".equals(text(classes, R.id.select_dialog_tv)));
        return classes;
    }

    @Test
    public void manageClassStudents() {
        ClassManagerActiivty classes = classManager("qianqi");
        row(classes, R.id.select_result_rv, "火箭班").performClick();
        waitFor("the class", () -> "火箭班".equals(text(classes, R.id.select_dialog_tv)));

        row(classes, R.id.select_result_rv, "林二").findViewById(R.id.modify).performClick();
        Dialog edit = dialog("林二");
        ((EditText) edit.findViewById(R.id.new_name)).setText("林小二");
        ((EditText) edit.findViewById(R.id.new_phone)).setText("13911112222");
        edit.findViewById(R.id.ok).performClick();
        waitForToast("修改成功");
        View changed = row(classes, R.id.select_result_rv, "林小二");
        assertTrue(shows(changed, "13911112222"));

        row(classes, R.id.select_result_rv, "陈一").findViewById(R.id.reset_psw).performClick();
        dialog("确定重置学生陈一的密码吗？").findViewById(R.id.ok).performClick();
        waitForToast("重置成功");
        assertTrue(student(301).initpwd);
    }

    @Test
    public void studentEditsTheServerRefuses() {
        ClassManagerActiivty classes = classManager("qianqi");
        row(classes, R.id.select_result_rv, "火箭班").performClick();
        row(classes, R.id.select_result_rv, "林二").findViewById(R.id.modify).performClick();
        Dialog edit = dialog("林二");
        ((EditText) edit.findViewById(R.id.new_phone)).setText("139");
        press(edit.findViewById(R.id.ok));
        assertEquals("请输入正确的电话号码", ShadowToast.getTextOfLatestToast());
        ((EditText) edit.findViewById(R.id.new_phone)).setText("");
        ((EditText) edit.findViewById(R.id.new_No)).setText("2024010101");
        edit.findViewById(R.id.ok).performClick();
        waitForToast("学号已存在");
        assertEquals("2024010102", student(302).stuNo);
    }

    @Test
    public void courseTeacherSeesStudentsWithoutEditing() {
        ClassManagerActiivty classes = classManager(TEACHER);
        row(classes, R.id.select_result_rv, "火箭班").performClick();
        View student = row(classes, R.id.select_result_rv, "陈一");
        assertEquals(View.GONE, student.findViewById(R.id.modify).getVisibility());
        assertEquals(View.GONE, student.findViewById(R.id.reset_psw).getVisibility());
    }
}
