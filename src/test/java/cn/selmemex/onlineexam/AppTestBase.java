package cn.selmemex.onlineexam;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.function.BooleanSupplier;

import android.os.Environment;

import androidx.core.content.FileProvider;

import butterknife.internal.DebouncingOnClickListener;
import com.tencent.mmkv.MMKV;
import okhttp3.OkHttpClient;
import org.greenrobot.eventbus.EventBus;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import backend.Backend;
import cn.selmemex.onlineexam.activity.ExamMarkActivityLand;
import cn.selmemex.onlineexam.activity.HomeActivityLocal;
import cn.selmemex.onlineexam.activity.LoginActivity;
import cn.selmemex.onlineexam.constant.Constants;
import cn.selmemex.onlineexam.entity.Result;
import cn.selmemex.onlineexam.logic.Logic;
import cn.selmemex.onlineexam.utils.AlbumHelper;
import cn.selmemex.onlineexam.utils.AppStatus;
import cn.selmemex.onlineexam.utils.AppStatusManager;
import cn.selmemex.onlineexam.utils.DownloadUtil;
import cn.selmemex.onlineexam.utils.FastClickUtils;
import cn.selmemex.onlineexam.utils.http.OkHttpUtil;

/**
 * Runs the app under Robolectric against the stand-in backend, started once in this JVM on a free
 * port and reset to its data file before each test. Each test is a fresh start of the app from its
 * launcher, on a device with external storage: the statics a new process starts without (kept by
 * Robolectric from the previous test) are dropped, and no call of one test answers into the next.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /** A teacher of store.json with his password. */
    protected static final String TEACHER = "zhangsan";
    protected static final String PASSWORD = "123456";

    /** The screens this test started, closed when it ends. */
    private static final List<ActivityController<?>> screens = new ArrayList<>();

    @BeforeClass
    public static void startBackend() {
        System.setProperty("onlineexam.server", Backend.start());
    }

    @Before
    public void freshStart() throws Exception {
        Backend.reset();
        Object[][] statics = {{Logic.class, "sLogic", null}, {EventBus.class, "defaultInstance", null},
                {AppStatusManager.class, "sInstance", null}, {AlbumHelper.class, "instance", null},
                {DebouncingOnClickListener.class, "enabled", true}, {FileProvider.class, "sCache", new HashMap<>()},
                {MMKV.class, "defaultInstance", null}, {Result.class, "isShowConflictDialog", false},
                {Result.class, "isShowPwdChangedDialog", false}, {Result.class, "isShowUpdateDialog", false}};
        for (Object[] s : statics) {
            Field f = ((Class<?>) s[0]).getDeclaredField((String) s[1]);
            f.setAccessible(true);
            f.set(null, s[2]);
        }
        // the launcher has run in this process (else each screen goes back to it, as after a kill)
        AppStatusManager.getInstance().setAppStatus(AppStatus.STATUS_NORMAL);
        // an empty storage, where the app's constants found it (Robolectric moves it each test)
        deleteContents(new File(Constants.BASE_SD_DIR));
        new File(Constants.BASE_SD_DIR).mkdirs();
        ShadowEnvironment.setExternalStorageDirectory(new File(Constants.BASE_SD_DIR).toPath());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(app()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA);
        shadowOf(app().getPackageManager()).setCanRequestPackageInstalls(true);
    }

    private static void deleteContents(File dir) {
        File[] files = dir.listFiles();
        for (File f : files == null ? new File[0] : files) {
            deleteContents(f);
            f.delete();
        }
    }

    /** The screens go on loading after a test's last check: their calls must not answer into the next test. */
    @After
    public void callsComeBack() {
        quiet();
        // the process ends: a countdown still ticking in a screen must not draw into the next test
        for (ActivityController<?> screen : screens) {
            if (!screen.get().isDestroyed()) {
                screen.destroy();
            }
        }
        screens.clear();
    }

    /**
     * Lets every call in flight come back and be handled. A later login clears the session, and a
     * reply of the earlier screens handled after that would find none.
     */
    protected static void quiet() {
        long end = System.currentTimeMillis() + 10000;
        try {
            for (int quiet = 0; quiet < 5 && System.currentTimeMillis() < end; Thread.sleep(20)) {
                shadowOf(Looper.getMainLooper()).idle();
                quiet = callsUnderWay() == 0 ? quiet + 1 : 0;
            }
        } catch (ReflectiveOperationException | InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    private static int callsUnderWay() throws ReflectiveOperationException {
        Field util = Logic.class.getDeclaredField("mUtil");
        util.setAccessible(true);
        Field api = OkHttpUtil.class.getDeclaredField("client");
        api.setAccessible(true);
        Field images = DownloadUtil.class.getDeclaredField("okHttpClient");
        images.setAccessible(true);
        int n = 0;
        for (OkHttpClient client : new OkHttpClient[]{(OkHttpClient) api.get(util.get(Logic.get())),
                (OkHttpClient) images.get(DownloadUtil.get())}) {
            n += client.dispatcher().runningCallsCount() + client.dispatcher().queuedCallsCount();
        }
        return n;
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
    protected static <T extends Activity> T next(Activity from, Class<T> expected) {
        return start(expected, started(from, expected)).get();
    }

    /** Waits for the activity to start the given screen, and returns the intent, not starting it. */
    protected static Intent started(Activity from, Class<? extends Activity> expected) {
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

    protected static <T extends Activity> ActivityController<T> start(Class<T> cls, Intent intent) {
        // the marking screen asks for landscape as it opens (unless a question's settings say
        // upright): the phone is turned before it shows
        RuntimeEnvironment.setQualifiers(cls == ExamMarkActivityLand.class ? "+land" : "+port");
        ActivityController<T> screen = Robolectric.buildActivity(cls, intent).setup();
        screens.add(screen);
        return screen;
    }

    protected static void type(Activity activity, int id, String text) {
        EditText edit = activity.findViewById(id);
        assertNotNull(edit);
        edit.setText(text);
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    protected static String text(View root, int id) {
        return ((android.widget.TextView) root.findViewById(id)).getText().toString();
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull(view);
        tap(view);
    }

    /**
     * A user's tap on a view that is shown and has a size, wholly on the screen once scrolled to and
     * with nothing over its middle, half a second or more after the last one (the screens drop
     * faster taps), and the frame after it.
     */
    protected static void tap(View view) {
        try {
            Field last = FastClickUtils.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        String name = view.getId() == View.NO_ID ? view.toString() : view.getResources().getResourceEntryName(view.getId());
        if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0) {
            fail(name + " is not shown at a phone-size screen (" + view.getWidth() + "x" + view.getHeight() + ")");
        }
        // scrolled to, as a user would, and then wholly on the screen, with nothing over its middle
        // (across, a pager's page lies where the pager has not yet moved it: Robolectric draws no
        // frames for its scroll)
        view.requestRectangleOnScreen(new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        View root = view.getRootView();
        if (at[1] < 0 || at[1] + view.getHeight() > root.getHeight()) {
            fail(name + " runs off the screen: " + at[0] + "," + at[1] + " " + view.getWidth() + "x" + view.getHeight()
                    + " in " + root.getWidth() + "x" + root.getHeight());
        }
        View top = hit(root, at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f);
        if (top != null && !within(top, view) && !within(view, top)) {
            fail(name + " lies under " + top);
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view a finger at (x, y) of v reaches: the topmost one there that takes taps. */
    private static View hit(View v, float x, float y) {
        if (v.getVisibility() != View.VISIBLE || x < 0 || y < 0 || x >= v.getWidth() || y >= v.getHeight()) {
            return null;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            java.util.List<View> children = new java.util.ArrayList<>();
            for (int i = 0; i < g.getChildCount(); i++) {
                children.add(g.getChildAt(i));
            }
            children.sort(java.util.Comparator.comparing(View::getZ)); // drawn in this order
            for (int i = children.size() - 1; i >= 0; i--) {
                View c = children.get(i);
                View h = hit(c, x + g.getScrollX() - c.getLeft() - c.getTranslationX(), y + g.getScrollY() - c.getTop() - c.getTranslationY());
                if (h != null) {
                    return h;
                }
            }
        }
        return v.isClickable() || v.isLongClickable() ? v : null;
    }

    private static boolean within(View v, View parent) {
        for (View p = v; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
            if (p == parent) {
                return true;
            }
        }
        return false;
    }

    /** Waits for a dialog showing the given text, and returns it. */
    protected static Dialog dialog(String text) {
        Dialog[] d = new Dialog[1];
        waitFor("a dialog with " + text, () -> {
            d[0] = showing(text);
            return d[0] != null;
        });
        return d[0];
    }

    /** The dialog on screen that shows the given text, or null. */
    protected static Dialog showing(String text) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && shows(d.getWindow().getDecorView(), text)) {
                return d;
            }
        }
        return null;
    }

    /** Whether a visible text of the view tree holds the given text. */
    protected static boolean shows(View v, String text) {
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
