/*
 * Robolectric tests for the account features. Each test drives real activities against Backend
 * through helpers from AccountTestBase: log in, type into or tap views by id, follow the next
 * started screen, then check toasts, dialogs, view visibility and the Backend store. Password
 * tests prove their effect by logging in twice: the old password must be refused and the new one
 * accepted. Tests that need a newer app version set it in Backend.store() before logging in, where
 * the check at login can raise the update dialog itself.
 */
package cn.selmemex.onlineexam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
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
import cn.selmemex.onlineexam.activity.SuggestionActivity;
import cn.selmemex.onlineexam.activity.UpdateActivity;
import cn.selmemex.onlineexam.activity.WebActivity;
import cn.selmemex.onlineexam.activity.WebUrlEditActivity;
import cn.selmemex.onlineexam.service.UpdateService;
import cn.selmemex.onlineexam.activity.UpdateActivityNew;
import cn.selmemex.onlineexam.utils.file.FileUtil;

/** The account jobs: passwords, the personal centre, phone, suggestion, update, pages, cache, logout. */
public class AccountJobsTest extends AccountTestBase {

    // ------------------------------------------------------------------ passwords

    @Test
    public void forcedNewPasswordAfterLoginReplacesTheOldOne() {
        // After login this account lands on the forced new-password screen instead of home, and
        // the new password must be typed twice identically.
        ChangePwdActivity2 change = loginTo("wangwu", PASSWORD, ChangePwdActivity2.class);
        enter(change, R.id.new_pwd_et, "abc789");
        enter(change, R.id.confirm_new_pwd_et, "abc789");
        click(change, R.id.confirm_btn);
        next(change, HomeActivityLocal.class);

        // The old password must now fail and the new one must lead to home.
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
        // Success is reported by toast and the change screen closes.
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
        // The captcha image loads asynchronously, so its code is taken from Backend only once the
        // image is shown.
        waitFor("the captcha image", () -> ((android.widget.ImageView) captcha.findViewById(R.id.cipher_text_iv)).getDrawable() != null);
        enter(captcha, R.id.account_et, TEACHER);
        enter(captcha, R.id.cipher_text_et, Backend.lastCaptchaCode());
        click(captcha, R.id.next_tv);
        ForgetpwdVcodeActivity vcode = next(captcha, ForgetpwdVcodeActivity.class);
        // The bound number is shown with its middle four digits masked.
        assertEquals("138****0001", text(vcode, R.id.phone_num_tv));
        click(vcode, R.id.send_vcode_tv);
        waitForToast("验证码已发送");
        // After sending, the button turns into a countdown ending in the resend suffix, so it
        // cannot be pressed again at once.
        waitFor("the countdown", () -> text(vcode, R.id.send_vcode_tv).endsWith("s后重发"));
        enter(vcode, R.id.vcode_et, Backend.lastSmsCode("13800000001"));
        click(vcode, R.id.next_tv);
        ForgetpwdResetpwdActivity reset = next(vcode, ForgetpwdResetpwdActivity.class);
        // verified while counting down: on its next tick the countdown stops and the button reads as new
        pause(1100);
        // The countdown screen is still reachable under the reset screen, so its button can be
        // read. The 1100 ms pause covers one one-second tick with 100 ms to spare.
        assertEquals("获取验证码", text(vcode, R.id.send_vcode_tv));
        enter(reset, R.id.new_pwd_et, "new123456");
        enter(reset, R.id.confirm_new_pwd_et, "new123456");
        click(reset, R.id.confirm_btn);
        ForgetpwdSuccessActivity done = next(reset, ForgetpwdSuccessActivity.class);
        // the only way back is the back arrow
        assertFalse(bare(done.findViewById(R.id.title_back_iv)));
        click(done, R.id.title_back_iv);
        next(done, LoginActivity.class);

        loginRefused(TEACHER, PASSWORD);
        loginTo(TEACHER, "new123456", HomeActivityLocal.class);
    }

    @Test
    public void passwordRulesOfTheChangeScreen() {
        HomeActivityLocal home = login(TEACHER, PASSWORD);
        View centre = personalCentre(home);
        tap(centre, R.id.pwd_change_rl);
        ChangePwdActivity change = next(home, ChangePwdActivity.class);
        // A wrong old password shows the inline error under the old-password field.
        enter(change, R.id.old_pwd_et, "654321");
        enter(change, R.id.new_pwd_et, "abc789");
        enter(change, R.id.confirm_new_pwd_et, "abc789");
        click(change, R.id.confirm_btn);
        assertEquals(View.VISIBLE, change.findViewById(R.id.old_pwd_error_ll).getVisibility());

        enter(change, R.id.old_pwd_et, PASSWORD);
        // A correct old password hides that error again. A three-character new password breaks the
        // 6 to 16 letters-or-digits rule and is reported only by toast.
        enter(change, R.id.new_pwd_et, "abc");
        enter(change, R.id.confirm_new_pwd_et, "abc");
        click(change, R.id.confirm_btn);
        assertEquals(View.GONE, change.findViewById(R.id.old_pwd_error_ll).getVisibility());
        assertEquals("密码为6-16位字母或数字", ShadowToast.getTextOfLatestToast());

        enter(change, R.id.new_pwd_et, "abc789");
        // Confirmation differing by one character shows the mismatch error and keeps the screen
        // open.
        enter(change, R.id.confirm_new_pwd_et, "abc780");
        click(change, R.id.confirm_btn);
        assertEquals(View.VISIBLE, change.findViewById(R.id.pwd_not_same_ll).getVisibility());
        assertTrue(!change.isFinishing());
        // None of the refused attempts changed anything, so the original password still logs in.
        loginTo(TEACHER, PASSWORD, HomeActivityLocal.class);
    }

    /** A fresh captcha on the screen, and its code. */
    private static String captcha(ForgetpwdGencaptchaActivity screen, boolean refresh) {
        ImageView image = screen.findViewById(R.id.cipher_text_iv);
        // With refresh, the current drawable is remembered and the image tapped, and the wait ends
        // only on a different drawable, so the returned code belongs to the new image. Without
        // refresh, any loaded image will do.
        Object before = refresh ? image.getDrawable() : null;
        if (refresh) {
            tap(image);
        }
        waitFor("the captcha image", () -> image.getDrawable() != null && image.getDrawable() != before);
        return Backend.lastCaptchaCode();
    }

    @Test
    public void forgottenPasswordRefusals() {
        LoginActivity login = start(LoginActivity.class, new Intent(app(), LoginActivity.class)).get();
        click(login, R.id.find_pwd);
        ForgetpwdGencaptchaActivity screen = next(login, ForgetpwdGencaptchaActivity.class);
        String code = captcha(screen, false);
        enter(screen, R.id.account_et, TEACHER);
        // Four letters that cannot match: AAAA, or BBBB if the real code happens to be AAAA.
        enter(screen, R.id.cipher_text_et, code.equals("AAAA") ? "BBBB" : "AAAA");
        click(screen, R.id.next_tv);
        waitForToast("验证码不正确");

        enter(screen, R.id.account_et, "lisi");
        // Each attempt gets a fresh captcha, so the code entered always matches the image on
        // screen.
        enter(screen, R.id.cipher_text_et, captcha(screen, true));
        click(screen, R.id.next_tv);
        // An account with no bound phone is stopped by a dialog rather than a toast.
        dialog("该账号未绑定手机号码");

        enter(screen, R.id.account_et, "nobody");
        enter(screen, R.id.cipher_text_et, captcha(screen, true));
        click(screen, R.id.next_tv);
        waitForToast("表示用户不存在");
        // None of the three refusals moved on to the SMS step.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    // ------------------------------------------------------------------ personal centre

    @Test
    public void personalCentreShowsProfileAndAppealBadge() {
        HomeActivityLocal home = login(TEACHER, PASSWORD);
        View centre = personalCentre(home);
        // The rows show the stored name, subject, full unmasked phone number and role, and this
        // role also shows the class-manager row.
        assertEquals("张三", text(centre, R.id.user_name_tv));
        assertEquals("高一数学", text(centre, R.id.subject_name_tv));
        assertEquals("13800000001", text(centre, R.id.bind_phone_tv));
        assertEquals("任课老师", text(centre, R.id.tch_role_tv));
        assertEquals(View.VISIBLE, centre.findViewById(R.id.class_manager_rl).getVisibility());
        // The appeal count arrives after the profile, so the test waits until the badge reads 2
        // and then checks that it is visible.
        waitFor("the appeal badge", () -> "2".equals(text(centre, R.id.appeal_count_tv)));
        assertEquals(View.VISIBLE, centre.findViewById(R.id.appeal_count_tv).getVisibility());
    }

    @Test
    public void teacherWithoutRoleOrPhoneHasNeitherRowNorClassManager() {
        // This account has no role and no phone: both the role row and the class-manager row are
        // gone, and the phone row offers binding with an empty number.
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
        // Before the switch, the first exam card on the analysis tab lists a single subject.
        assertEquals("数学", text(AnalysisJobsTest.exams(home).get(0), R.id.task_subject_tv));
        View centre = personalCentre(home);
        tap(centre, R.id.tch_role_ll);
        // Picking the head role in the switch dialog updates the role text asynchronously, so the
        // test waits for it.
        pick(dialog("切换角色"), "校长");
        waitFor("the new role in myinfo", () -> "校长".equals(text(centre, R.id.tch_role_tv)));
        // the learning-analysis tab reloads for the new role
        ((ViewPager) home.findViewById(R.id.home_module_vp)).setCurrentItem(0);
        // The first card's subject list grows from one subject to two once the reload for the new
        // role finishes.
        waitFor("the head's reports", () -> "数学、英语".equals(text(AnalysisJobsTest.exams(home).get(0), R.id.task_subject_tv)));
    }

    @Test
    public void changeTheBoundPhoneBySmsCodes() {
        // The controller is kept for backTo at the end, which returns to the same home screen
        // after the bind screen closes.
        ActivityController<HomeActivityLocal> controller = homeOf(TEACHER);
        HomeActivityLocal home = controller.get();
        View centre = personalCentre(home);
        tap(centre, R.id.bind_phone_rl);
        BindPhoneActivity bind = next(home, BindPhoneActivity.class);
        assertEquals("更换绑定手机", text(bind, R.id.title_tv));
        assertEquals("138****0001", text(bind, R.id.old_num_tv));
        click(bind, R.id.old_send_vcode_tv);
        waitForToast("验证码已发送");
        // The first code goes to the old number and is read back from Backend. The correct code
        // reveals the new-number step.
        enter(bind, R.id.old_vcode_et, Backend.lastSmsCode("13800000001"));
        click(bind, R.id.old_next_tv);
        waitFor("the new number step", () -> bind.findViewById(R.id.bind_num_ll).getVisibility() == View.VISIBLE);
        // the countdown of the first code ends on its next tick, a second later
        pause(1100);
        enter(bind, R.id.phone_et, "13912345678");
        // Clears the earlier sent toast, so the next toast check cannot match the toast from the
        // first send.
        ShadowToast.reset();
        click(bind, R.id.send_vcode_tv);
        waitForToast("验证码已发送");
        enter(bind, R.id.vcode_et, Backend.lastSmsCode("13912345678"));
        click(bind, R.id.next_tv);
        // The success panel must show exactly the newly bound number.
        waitFor("the bound number", () -> bind.findViewById(R.id.bind_success_ll).getVisibility() == View.VISIBLE);
        assertEquals("13912345678", text(bind, R.id.bind_success_num_tv));

        click(bind, R.id.title_back_iv);
        backTo(controller);
        // Back on home, the profile is reloaded and shows the new number.
        waitFor("the new number in the profile", () -> "13912345678".equals(text(centre, R.id.bind_phone_tv)));
    }

    @Test
    public void wrongSmsCodeOrTakenNumberIsRefused() {
        HomeActivityLocal home = login("lisi", PASSWORD);
        View centre = personalCentre(home);
        tap(centre, R.id.bind_phone_rl);
        BindPhoneActivity bind = next(home, BindPhoneActivity.class);
        // Without a bound phone, the screen opens directly at the new-number step.
        assertEquals(View.VISIBLE, bind.findViewById(R.id.bind_num_ll).getVisibility());
        // A number already bound to another account is refused before any code is sent.
        enter(bind, R.id.phone_et, "13800000001");
        click(bind, R.id.send_vcode_tv);
        waitForToast("该手机号已被其他账号绑定");

        enter(bind, R.id.phone_et, "13912345678");
        click(bind, R.id.send_vcode_tv);
        waitForToast("验证码已发送");
        String code = Backend.lastSmsCode("13912345678");
        // Six digits that cannot match: 000000, or 111111 if the real code happens to be 000000.
        enter(bind, R.id.vcode_et, code.equals("000000") ? "111111" : "000000");
        click(bind, R.id.next_tv);
        waitForToast("验证码错误");
        // A wrong code keeps the user on the new-number step.
        assertEquals(View.VISIBLE, bind.findViewById(R.id.bind_num_ll).getVisibility());
    }

    @Test
    public void sendSuggestion() {
        HomeActivityLocal home = login(TEACHER, PASSWORD);
        View centre = personalCentre(home);
        tap(centre, R.id.suggestion_rl);
        SuggestionActivity suggestion = next(home, SuggestionActivity.class);
        // An empty comment is refused first, then a five-digit phone number. Neither reaches
        // Backend, as its empty suggestions list shows.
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
        // The stored suggestion keeps the comment text exactly as typed.
        assertEquals("希望阅卷时能放大答题卡", Backend.store().suggestions.get(0).get("comment"));
    }

    // ------------------------------------------------------------------ update

    @Test
    public void checkForUpdateAndDownloadIt() throws Exception {
        HomeActivityLocal home = login(TEACHER, PASSWORD);
        View centre = personalCentre(home);
        // The row shows the installed version, and with Backend at the same version the check
        // reports it is up to date.
        assertEquals("V1.0.0", text(centre, R.id.version_update_tv));
        tap(centre, R.id.version_update_rl);
        waitForToast("当前已是最新版本!");

        // Raising the server version makes the next tap offer the update in a dialog, and
        // accepting it opens the download screen.
        Backend.store().app.version = "1.3.0";
        tap(centre, R.id.version_update_rl);
        tap(dialog("新版本：V1.3.0").findViewById(R.id.ok));
        UpdateActivityNew update = next(home, UpdateActivityNew.class);
        File apk = installed();
        // The shown total size, with spaces removed, must equal the file's byte length plus B; for
        // example, a 5000-byte file must read 5000B.
        assertEquals(apk.length() + "B", text(update, R.id.total_size).replace(" ", ""));
        assertTrue(apk.length() > 0);
    }

    @Test
    public void failedDownloadIsReported() {
        // With this apk name the download is expected to fail, and setting it before login lets
        // the check at login raise the dialog.
        Backend.store().app.version = "1.3.0";
        Backend.store().app.apk = "onlineexam-1.3.0.apk";
        HomeActivityLocal home = login(TEACHER, PASSWORD);
        tap(dialog("发现新版本").findViewById(R.id.ok));
        UpdateActivityNew update = next(home, UpdateActivityNew.class);
        waitForToast("下载失败，请稍后重试");
        // A failed download is reported by toast and closes the download screen.
        assertTrue(update.isFinishing());
    }

    @Test
    public void tooOldClientIsForcedToUpdateThroughTheService() {
        Backend.store().app.version = "1.3.0";
        // A minimum version above the installed 1.0.0 turns the update into a forced one,
        // continued through the dialog's positive button.
        Backend.store().app.minVersion = "1.1.0";
        login(TEACHER, PASSWORD);
        AlertDialog forced = (AlertDialog) dialog("当前版本过低，请升级");
        tap(forced.getButton(DialogInterface.BUTTON_POSITIVE));
        Intent[] started = new Intent[1];
        // The started screen is captured through a one-slot array, because the lambda cannot
        // assign a local variable.
        waitFor("the update screen", () -> (started[0] = shadowOf(app()).getNextStartedActivity()) != null);
        Intent screen = started[0];
        assertEquals(UpdateActivity.class.getName(), screen.getComponent().getClassName());
        Intent service = shadowOf(app()).getNextStartedService();
        // The download itself runs in UpdateService, which receives the full apk address as its
        // url extra.
        assertEquals(Backend.baseUrl() + "/apk/onlineexam.apk", service.getStringExtra("url"));
        // Robolectric only records started services, so the service is built from the captured
        // intent and given one start command with id 1.
        ServiceController<UpdateService> download = Robolectric.buildService(UpdateService.class, service)
                .create().startCommand(0, 1);
        UpdateActivity progress = start(UpdateActivity.class, screen).get();
        File apk = installed();
        // The progress screen must end up showing the file size in FileUtil's format, and the
        // service must stop itself once the download is done.
        waitFor("the size on the screen", () -> FileUtil.formatSize(apk.length()).equals(text(progress, R.id.total_size)));
        waitFor("the service to stop", () -> shadowOf(download.get()).isStoppedBySelf());
        download.destroy();
        // Checked after destroy, so the flag reflects the service's teardown.
        assertTrue(UpdateService.hasStop());
    }

    // ------------------------------------------------------------------ pages

    @Test
    public void readAgreementAndPrivacyPolicy() {
        HomeActivityLocal home = login(TEACHER, PASSWORD);
        View centre = personalCentre(home);
        tap(centre, R.id.license_rl);
        // Each row opens WebActivity on a page under Backend's doc path, and the page's title text
        // must appear in the window.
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
        // An empty address is refused by toast and nothing is opened.
        click(edit, R.id.ensure_btn);
        assertEquals("请输入网页地址", ShadowToast.getTextOfLatestToast());
        String page = Backend.baseUrl() + "/doc/KID_PRIVACY_PROTECTION_POLICY.html";
        enter(edit, R.id.url_input_et, page);
        click(edit, R.id.ensure_btn);
        // A typed address opens unchanged in WebActivity, started from the edit screen.
        WebActivity web = web(edit, page);
        assertTrue(shows(web.getWindow().getDecorView(), "测试"));
    }

    // ------------------------------------------------------------------ cache, logout

    @Test
    public void clearTheCache() throws Exception {
        // A 2048-byte file in the cache dir is shown as 2KB. Confirming empties only the cache, so
        // the last-account file in the files dir survives.
        Files.write(new File(app().getCacheDir(), "page.bin").toPath(), new byte[2048]);
        HomeActivityLocal home = login(TEACHER, PASSWORD);
        View centre = personalCentre(home);
        waitFor("the cache size", () -> "2KB".equals(text(centre, R.id.clear_cache_tv)));
        tap(centre, R.id.clear_cache_rl);
        tap(dialog("确定清除缓存?").findViewById(R.id.ok));
        assertEquals("清理完成", ShadowToast.getTextOfLatestToast());
        // The toast and 0B are checked without waiting, so clearing finishes within the dialog
        // tap.
        assertEquals("0B", text(centre, R.id.clear_cache_tv));
        assertTrue(new File(app().getFilesDir(), "last_login_acount").exists());
    }

    @Test
    public void logOutToTheLoginScreen() {
        HomeActivityLocal home = login(TEACHER, PASSWORD);
        View centre = personalCentre(home);
        quiet();
        tap(centre, R.id.logout_rl);
        tap(dialog("确定退出学测网?").findViewById(R.id.ok));
        Intent out = started(home, LoginActivity.class);
        // The login screen is started with CLEAR_TASK, so the home task is dropped rather than
        // kept under it.
        assertTrue((out.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        LoginActivity login = start(LoginActivity.class, out).get();
        // The login screen keeps the account name but not the password, and the user_data file is
        // deleted.
        assertEquals(TEACHER, text(login, R.id.account_et));
        assertEquals("", text(login, R.id.pwd_et));
        assertTrue(!new File(app().getFilesDir(), "user_data").exists());
    }
}
