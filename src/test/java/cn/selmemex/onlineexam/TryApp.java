/*
 * Walks the app screen by screen for at most 12 steps. Each step lets the main looper and network
 * replies settle, clicks the first known button of any showing dialog, and fills and submits the
 * login form when the screen has one. It then waits for the next activity started and builds it.
 * The current activity is kept in screen, and each new one is printed with its visible texts. The
 * walk ends at the home screen, after each pager tab has been selected and printed, or at the
 * first step in which no next activity appears.
 */
package cn.selmemex.onlineexam;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import cn.selmemex.onlineexam.activity.HomeActivityLocal;

/**
 * Not a test: starts the app from its launcher against a running backend (the setting server_url,
 * or -Donlineexam.server=...) and prints each screen it reaches, with its visible texts. The user
 * accepts the agreement and the permission intro, then logs in as -Dtry.user / -Dtry.password and
 * opens each tab of the home screen. See README.md.
 */
@RunWith(RobolectricTestRunner.class)
public class TryApp {

    @Test
    public void run() throws Exception {
        // Granting the storage permissions up front lets the app's checks for them succeed without
        // any request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // setup() takes the activity through create, start and resume, so its views exist before
        // they are printed.
        Activity screen = Robolectric.buildActivity(Class.forName(launcher.getComponent().getClassName())
                .asSubclass(Activity.class), launcher).setup().get();
        print(screen);
        for (int step = 0; step < 12; step++) {
            settle();
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                printDialog(dialog);
                // The dialog buttons are tried in this order, and only the first one present is
                // clicked.
                View button = dialog.findViewById(R.id.txt_confirm);
                if (button == null) {
                    button = dialog.findViewById(R.id.next_tv);
                }
                if (button == null) {
                    button = dialog.findViewById(R.id.ok);
                }
                if (button != null) {
                    button.performClick();
                    // The next step begins at once, without waiting for a new activity, so a
                    // dialog that opens after this one is handled next.
                    continue;
                }
            }
            // The form is filled again on every step while it is still shown; if no activity
            // follows the login, waitForNext gives up and the walk stops. Without the system
            // properties, zhangsan and 123456 are used.
            if (screen.findViewById(R.id.login_btn) != null && screen.findViewById(R.id.account_et) != null) {
                ((EditText) screen.findViewById(R.id.account_et)).setText(System.getProperty("try.user", "zhangsan"));
                ((EditText) screen.findViewById(R.id.pwd_et)).setText(System.getProperty("try.password", "123456"));
                ((CheckBox) screen.findViewById(R.id.license_cb)).setChecked(true);
                System.out.println("  [log in as " + System.getProperty("try.user", "zhangsan") + "]");
                screen.findViewById(R.id.login_btn).performClick();
            }
            Intent next = waitForNext(screen);
            if (next == null) {
                break;
            }
            screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup().get();
            print(screen);
            if (screen instanceof HomeActivityLocal) {
                androidx.viewpager.widget.ViewPager pager = screen.findViewById(R.id.home_module_vp);
                // Each tab is selected and then settled, so its own loading can finish before its
                // texts are printed.
                for (int tab = 0; tab < pager.getAdapter().getCount(); tab++) {
                    pager.setCurrentItem(tab);
                    settle();
                    System.out.println("  -- tab " + tab);
                    print(screen);
                }
                break;
            }
        }
    }

    private static Intent waitForNext(Activity screen) throws InterruptedException {
        // 300 rounds of a looper idle and a 20 ms sleep give the screen about 6 seconds to start
        // its next activity.
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(screen).getNextStartedActivity();
            // Intents without a component, such as implicit ones, are consumed and skipped, since
            // no activity class can be built from them.
            if (next != null && next.getComponent() != null) {
                return next;
            }
            Thread.sleep(20);
        }
        return null;
    }

    /** Lets the screen's network calls come back. */
    private static void settle() throws InterruptedException {
        // 50 rounds, about one second in all: each sleep gives background threads time to post
        // their replies, and each idle runs them on the main thread.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private static void print(Activity activity) throws InterruptedException {
        settle();
        System.out.println("== " + activity.getClass().getSimpleName());
        texts(activity.getWindow().getDecorView(), "  ");
    }

    private static void printDialog(Dialog dialog) {
        System.out.println("== dialog " + dialog.getClass().getSimpleName());
        texts(dialog.getWindow().getDecorView(), "  ");
    }

    private static void texts(View view, String indent) {
        // An invisible view hides its whole subtree, so nothing under it is printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Blank texts are skipped; the rest are trimmed and put on one line, so "A\nB" prints
            // as "A B".
            if (text != null && text.toString().trim().length() > 0) {
                System.out.println(indent + text.toString().trim().replace('\n', ' '));
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are visited in order, all at the same indent, so the output is a flat list
            // rather than a tree.
            for (int i = 0; i < group.getChildCount(); i++) {
                texts(group.getChildAt(i), indent);
            }
        }
    }
}
