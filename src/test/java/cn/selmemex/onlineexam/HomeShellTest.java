/*
 * Covers the home screen's one-time and account-driven behaviour after login: switching school
 * reloads the marking tasks, and the agreement re-confirm and bind-phone prompts appear once only.
 * An update offer appears when the backend reports another release. Each once-only test logs in a
 * second time, lets pending calls settle with quiet(), and checks that showing() finds no such
 * dialog, so the first confirmation must outlast the new login.
 */
package cn.selmemex.onlineexam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;

import backend.Backend;
import cn.selmemex.onlineexam.activity.BindPhoneActivity;
import cn.selmemex.onlineexam.activity.ChangePwdActivity2;
import cn.selmemex.onlineexam.activity.HomeActivityLocal;
import cn.selmemex.onlineexam.activity.UpdateActivityNew;
import cn.selmemex.onlineexam.ui.fragment.MarkTaskFragment;

/** The home shell: school switch, policy re-confirm, bind-phone prompt, update offer. */
public class HomeShellTest extends AccountTestBase {

    // ------------------------------------------------------------------ home shell

    @Test
    public void switchSchoolReloadsTheTabsForTheOther() {
        HomeActivityLocal home = login(TEACHER, PASSWORD);
        View centre = personalCentre(home);
        quiet(); // the teacher's schools come in their own call
        assertEquals("育才中学", text(centre, R.id.school_name_tv));
        assertEquals(View.VISIBLE, home.findViewById(R.id.switch_school_ll).getVisibility());
        // The 切换学校 dialog lists the teacher's schools; picking the second one updates the centre's
        // school name.
        click(home, R.id.switch_school_ll);
        pick(dialog("切换学校"), "实验中学");
        waitFor("the other school", () -> "实验中学".equals(text(centre, R.id.school_name_tv)));

        // Tab 1 holds the marking tasks, which must now come from the newly picked school.
        tap(((TabLayout) home.findViewById(R.id.home_module_tb)).getTabAt(1).view);
        View tasks = MonitorJobsTest.fragment(home, MarkTaskFragment.class).getView();
        waitFor("the marking tasks of the other school", () -> shows(tasks, "初一十月月考"));
        // An exam of the first school must no longer be listed.
        assertTrue(!shows(tasks, "高一期中考试"));
    }

    @Test
    public void oldPolicyIsConfirmedOnceOnHome() {
        // This account lands on the change-password screen at login, before reaching home.
        ChangePwdActivity2 change = loginTo("wangwu", PASSWORD, ChangePwdActivity2.class);
        enter(change, R.id.new_pwd_et, "abc789");
        enter(change, R.id.confirm_new_pwd_et, "abc789");
        click(change, R.id.confirm_btn);
        next(change, HomeActivityLocal.class);
        // The agreement dialog appears on the first home after the change and is confirmed here.
        tap(dialog(AGREEMENT).findViewById(R.id.txt_confirm));

        // Logs in again with the new password; this time the agreement must not come back.
        loginTo("wangwu", "abc789", HomeActivityLocal.class);
        quiet();
        assertNull("no agreement again", showing(AGREEMENT));
    }

    @Test
    public void teacherWithoutPhoneIsAskedOnceToBindOne() {
        // This account has no phone in the store, so home suggests binding one.
        HomeActivityLocal home = login("lisi", PASSWORD);
        tap(dialog("建议您绑定").findViewById(R.id.ok));
        BindPhoneActivity bind = next(home, BindPhoneActivity.class);
        assertEquals("绑定手机", text(bind, R.id.title_tv));

        loginTo("lisi", PASSWORD, HomeActivityLocal.class);
        quiet();
        assertNull("asked once", showing("建议您绑定"));
    }

    @Test
    public void newerReleaseIsOfferedOnHome() {
        // The backend reports version 1.2.0, which the test expects to be offered as newer.
        Backend.store().app.version = "1.2.0";
        HomeActivityLocal home = login(TEACHER, PASSWORD);
        Dialog offer = dialog("发现新版本");
        assertTrue(shows(offer.getWindow().getDecorView(), "阅卷给分面板优化"));
        tap(offer.findViewById(R.id.ok));
        Intent update = shadowOf(home).getNextStartedActivity();
        assertEquals(UpdateActivityNew.class.getName(), update.getComponent().getClassName());
        // The download address the backend gives is passed on in the "url" extra.
        assertEquals(Backend.baseUrl() + "/apk/onlineexam.apk", update.getStringExtra("url"));
    }
}
