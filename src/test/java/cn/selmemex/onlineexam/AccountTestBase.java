package cn.selmemex.onlineexam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.After;
import org.junit.Before;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Paths;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.selmemex.onlineexam.activity.HomeActivityLocal;
import cn.selmemex.onlineexam.activity.LoginActivity;
import cn.selmemex.onlineexam.activity.WebActivity;
import cn.selmemex.onlineexam.constant.Constants;
import cn.selmemex.onlineexam.logic.Logic;
import cn.selmemex.onlineexam.ui.fragment.PersonalCenterFragment;
import cn.selmemex.onlineexam.utils.AppStatus;
import cn.selmemex.onlineexam.utils.AppStatusManager;

/**
 * The account and home screens under test: the launcher has run in this process, the device has
 * external storage, and no call of one test comes back in the next. Helpers that act as the user
 * does on these screens.
 */
public abstract class AccountTestBase extends AppTestBase {

    protected static final int PERSONAL_TAB = 3;
    /** A phrase of the agreement dialog. */
    protected static final String AGREEMENT = "儿童隐私保护政策";

    /** Logs in from the login screen and returns the screen the app opens next. */
    protected static <T extends Activity> T loginTo(String user, String password, Class<T> expected) {
        quiet();
        LoginActivity login = start(LoginActivity.class, new Intent(app(), LoginActivity.class)).get();
        type(login, R.id.account_et, user);
        type(login, R.id.pwd_et, password);
        ((CheckBox) login.findViewById(R.id.license_cb)).setChecked(true);
        click(login, R.id.login_btn);
        return next(login, expected);
    }

    /** A login the server refuses. */
    protected static void loginRefused(String user, String password) {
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
    protected static void enter(Activity activity, int id, String text) {
        EditText edit = activity.findViewById(id);
        assertNotNull(edit);
        edit.requestFocus();
        // Robolectric keeps the activity's focus apart from the views' own
        shadowOf(activity).setCurrentFocus(edit);
        edit.setText(text);
    }

    protected static void tap(View root, int id) {
        View view = root.findViewById(id);
        assertNotNull(view);
        tap(view);
    }

    /** The user takes a moment. */
    protected static void pause(long ms) {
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

    protected static void waitForToast(String text) {
        waitFor("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Logs in and keeps the home screen's controller, to bring it back when a screen closes. */
    protected static ActivityController<HomeActivityLocal> homeOf(String user) {
        LoginActivity login = start(LoginActivity.class, new Intent(app(), LoginActivity.class)).get();
        type(login, R.id.account_et, user);
        type(login, R.id.pwd_et, PASSWORD);
        ((CheckBox) login.findViewById(R.id.license_cb)).setChecked(true);
        click(login, R.id.login_btn);
        return start(HomeActivityLocal.class, started(login, HomeActivityLocal.class));
    }

    /** The screen on top closed: the one below comes back to the front. */
    protected static void backTo(ActivityController<?> below) {
        below.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether the image button shows only the grey square of a layout with no art: it says nothing. */
    protected static boolean bare(View icon) {
        return ((android.widget.ImageView) icon).getDrawable().getConstantState()
                == app().getDrawable(R.drawable.layout_image_placeholder).getConstantState();
    }

    /** Opens the personal centre tab, waits for the profile to load, and returns the tab's view. */
    protected static View personalCentre(HomeActivityLocal home) {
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
    protected static WebActivity web(Activity from, String page) {
        ActivityController<WebActivity> web = Robolectric.buildActivity(WebActivity.class,
                started(from, WebActivity.class)).create();
        WebView view = find(web.get().getWindow().getDecorView(), WebView.class);
        assertNotNull(view);
        assertEquals(page, shadowOf(view).getLastLoadedUrl());
        return web.start().postCreate(null).resume().visible().get();
    }

    protected static <V extends View> V find(View v, Class<V> type) {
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
    protected static File installed() {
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
    protected static View row(Activity activity, int list, String text) {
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
    protected static void pick(Dialog picker, String item) {
        ListView list = find(picker.getWindow().getDecorView(), ListView.class);
        assertNotNull(list);
        int i = 0;
        while (i < list.getAdapter().getCount() && !item.equals(list.getAdapter().getItem(i))) {
            i++;
        }
        assertTrue(item + " offered", i < list.getAdapter().getCount());
        list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
        tap(picker.findViewById(R.id.ok));
    }
}
