package cn.selmemex.onlineexam;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import org.robolectric.RuntimeEnvironment;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import backend.Backend;
import cn.selmemex.onlineexam.activity.HomeActivityLocal;
import cn.selmemex.onlineexam.activity.LoginActivity;
import cn.selmemex.onlineexam.logic.Logic;

/**
 * Runs the app under Robolectric against the stand-in backend, started once in this JVM on a free
 * port and reset to its data file before each test. Each test is a fresh start of the app, so the
 * Logic singleton (bound to the previous test's Application) is dropped as a new process would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /** A teacher of store.json with his password. */
    protected static final String TEACHER = "zhangsan";
    protected static final String PASSWORD = "123456";

    @BeforeClass
    public static void startBackend() {
        System.setProperty("onlineexam.server", Backend.start());
    }

    @Before
    public void freshStart() throws Exception {
        Backend.reset();
        Field logic = Logic.class.getDeclaredField("sLogic");
        logic.setAccessible(true);
        logic.set(null, null);
        shadowOf(app()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA);
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper until the condition holds (network replies come in on other threads). */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("timed out waiting for " + what);
    }

    /** Waits for the activity to start another one, and starts that one as the system would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent[] intent = new Intent[1];
        waitFor(expected.getSimpleName() + " to start", () -> {
            Intent i = shadowOf(from).getNextStartedActivity();
            if (i != null && i.getComponent() != null
                    && i.getComponent().getClassName().equals(expected.getName())) {
                intent[0] = i;
            }
            return intent[0] != null;
        });
        return (T) start(expected, intent[0]).get();
    }

    protected static <T extends Activity> ActivityController<T> start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup();
    }

    protected static void type(Activity activity, int id, String text) {
        EditText edit = activity.findViewById(id);
        assertNotNull(edit);
        edit.setText(text);
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull(view);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs in from the login screen, as a user does, and returns the home screen it opens. */
    protected static HomeActivityLocal login(String user, String password) {
        LoginActivity login = start(LoginActivity.class, new Intent(app(), LoginActivity.class)).get();
        type(login, R.id.account_et, user);
        type(login, R.id.pwd_et, password);
        ((android.widget.CheckBox) login.findViewById(R.id.license_cb)).setChecked(true);
        click(login, R.id.login_btn);
        return next(login, HomeActivityLocal.class);
    }
}
