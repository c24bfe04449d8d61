/*
 * Runs the app from its launcher intent as a first install would. It goes through the splash
 * screen's agreement and permission-intro dialogs, then the login screen's checks, and finally a
 * second launch that goes straight to home. Both tests begin with firstStart, so they share the
 * same first-run path.
 */
package cn.selmemex.onlineexam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.selmemex.onlineexam.activity.HomeActivityLocal;
import cn.selmemex.onlineexam.activity.LoginActivity;
import cn.selmemex.onlineexam.activity.SplashActivity;

/** The start: first run, login, and the auto-login of the next start. */
public class StartTest extends AppTestBase {

    private static SplashActivity launch() {
        // The cast below fails if the manifest's launcher activity is not SplashActivity.
        Intent launcher = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        assertNotNull("the manifest names a launcher", launcher);
        return (SplashActivity) start(SplashActivity.class, launcher).get();
    }

    /** The first start: the agreement, the permission intro, then the login screen. */
    private static LoginActivity firstStart() {
        SplashActivity splash = launch();
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertTrue(agreement.isShowing());
        tap(agreement.findViewById(R.id.txt_confirm));
        Dialog intro = ShadowDialog.getLatestDialog();
        // Comparing the two instances shows that the tap closed the agreement and a second dialog
        // opened, rather than the same dialog still showing.
        assertTrue("the permission intro follows", intro != agreement && intro.isShowing());
        tap(intro.findViewById(R.id.next_tv));
        return next(splash, LoginActivity.class);
    }

    @Test
    public void firstStartAsksAgreementAndPermissionThenLogsIn() {
        LoginActivity login = firstStart();
        // With the agreement box unticked, login is refused with this toast before the fields are
        // looked at.
        click(login, R.id.login_btn);
        assertEquals("请先勾选同意《用户协议》《隐私政策》与《儿童隐私保护政策》", ShadowToast.getTextOfLatestToast());
        tap(login.findViewById(R.id.license_cb));
        // With the box ticked but both fields empty, the app's own account-or-password message
        // shows.
        click(login, R.id.login_btn);
        assertEquals(login.getString(R.string.password_or_account_error), ShadowToast.getTextOfLatestToast());

        type(login, R.id.account_et, TEACHER);
        type(login, R.id.pwd_et, "wrong1");
        click(login, R.id.login_btn);
        // The wrong password reaches the backend, whose login failure carries this text; the reply
        // comes back asynchronously, hence the wait.
        waitFor("the server's refusal", () -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));

        type(login, R.id.pwd_et, PASSWORD);
        click(login, R.id.login_btn);
        HomeActivityLocal home = next(login, HomeActivityLocal.class);
        // Four pages in the home pager mark a completed login.
        assertEquals(4, ((androidx.viewpager.widget.ViewPager) home.findViewById(R.id.home_module_vp)).getAdapter().getCount());
    }

    @Test
    public void nextStartLogsInWithTheSavedAccount() {
        LoginActivity login = firstStart();
        type(login, R.id.account_et, TEACHER);
        type(login, R.id.pwd_et, PASSWORD);
        tap(login.findViewById(R.id.license_cb));
        click(login, R.id.login_btn);
        next(login, HomeActivityLocal.class);
        quiet(); // the home screen's loading dialogs have closed
        // the agreement and the storage request belong to the first start only
        SplashActivity splash = launch();
        // The latest dialog may still be the intro from the first start, so either null or a
        // hidden dialog passes.
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
        next(splash, HomeActivityLocal.class);
    }
}
