package cn.selmemex.onlineexam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.lang.reflect.Field;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;
import cn.selmemex.onlineexam.activity.BindPhoneActivity;
import cn.selmemex.onlineexam.activity.ChangePwdActivity;
import cn.selmemex.onlineexam.activity.ChangePwdActivity2;
import cn.selmemex.onlineexam.activity.ForgetpwdGencaptchaActivity;
import cn.selmemex.onlineexam.activity.ForgetpwdResetpwdActivity;
import cn.selmemex.onlineexam.activity.ForgetpwdSuccessActivity;
import cn.selmemex.onlineexam.activity.ForgetpwdVcodeActivity;
import cn.selmemex.onlineexam.activity.HomeActivityLocal;
import cn.selmemex.onlineexam.activity.LoginActivity;
import cn.selmemex.onlineexam.activity.UpdateActivityNew;
import cn.selmemex.onlineexam.logic.Logic;
import cn.selmemex.onlineexam.utils.AppStatus;
import cn.selmemex.onlineexam.utils.AppStatusManager;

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
        return ((TextView) activity.findViewById(id)).getText().toString();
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

    /** Opens the personal centre tab and waits for the profile to load. */
    private static void personalCentre(HomeActivityLocal home) {
        ((ViewPager) home.findViewById(R.id.home_module_vp)).setCurrentItem(PERSONAL_TAB);
        waitFor("the profile", () -> text(home, R.id.school_name_tv).length() > 0);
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
        personalCentre(home);
        click(home, R.id.pwd_change_rl);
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
        personalCentre(home);
        assertEquals("育才中学", text(home, R.id.school_name_tv));
        assertEquals(View.VISIBLE, home.findViewById(R.id.switch_school_ll).getVisibility());
        click(home, R.id.switch_school_ll);
        pick(dialog("切换学校"), "实验中学");
        waitFor("the other school", () -> "实验中学".equals(text(home, R.id.school_name_tv)));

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
}
