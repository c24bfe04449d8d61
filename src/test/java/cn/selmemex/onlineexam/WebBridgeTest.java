/*
 * Each page test signs in, opens the backend's bridge page in a WebView activity and reads that
 * activity's WebView from a private field. It then fetches the page's HTML over HTTP and pulls out
 * the bridge calls the page makes with regular expressions. callBridge invokes the matching
 * @JavascriptInterface method reflectively and idles the main looper, so whatever the method posts
 * (an activity, a toast, a dialog) is in place for the assertions. The other tests start the
 * bridge-only screens straight through CustomUtil, with arguments the page does not send, to check
 * refusals. Backend state such as download records is read back through Backend.store().
 */
package cn.selmemex.onlineexam;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static androidx.test.platform.app.InstrumentationRegistry.getInstrumentation;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import backend.Backend;
import cn.selmemex.onlineexam.activity.DocDownloadActivity;
import cn.selmemex.onlineexam.activity.HomeActivityLocal;
import cn.selmemex.onlineexam.activity.JsBridgeActivityLand;
import cn.selmemex.onlineexam.activity.ListeningActivity;
import cn.selmemex.onlineexam.activity.LoginActivity;
import cn.selmemex.onlineexam.activity.SuggestionActivity;
import cn.selmemex.onlineexam.activity.WebActivity;
import cn.selmemex.onlineexam.application.App;
import cn.selmemex.onlineexam.entity.Account;
import cn.selmemex.onlineexam.utils.CustomUtil;
import cn.selmemex.onlineexam.utils.DiskUtils;
import cn.selmemex.onlineexam.utils.file.FileUtil;

import com.kk.taurus.playerbase.widget.BaseVideoView;

/**
 * WebActivity's JavaScript bridge, called as the stand-in's H5 page (/h5/bridge.html) calls it:
 * the calls and their arguments are read from the page the WebView loaded, then made on the
 * object the activity added as "contact" (Robolectric runs no JavaScript). Also the screens only
 * the bridge opens (DocDownloadActivity, ListeningActivity) and JsBridgeActivityLand.
 */
public class WebBridgeTest extends AppTestBase {

    private static String server() {
        // The backend's base address, from the same property TryApp accepts as
        // -Donlineexam.server.
        return System.getProperty("onlineexam.server");
    }

    /** Opens the H5 page as the app's links do (CustomUtil.skip2WebActivity). */
    private static WebActivity openPage(Activity from) {
        CustomUtil.skip2WebActivity(from, server() + "/h5/bridge.html");
        return next(from, WebActivity.class);
    }

    private static WebView webView(Activity activity, String field) {
        try {
            // getDeclaredField looks only at the activity's own class, so the field has to be
            // declared there and not in a superclass; reflection failures become an AssertionError
            // that fails the test with the cause.
            Field f = activity.getClass().getDeclaredField(field);
            f.setAccessible(true);
            return (WebView) f.get(activity);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The page the WebView loaded, fetched from the stand-in. */
    private static String loadedPage(WebView webView) throws Exception {
        // getUrl stays null until a page has been loaded, which the assertion turns into a clear
        // failure.
        String url = webView.getUrl();
        assertNotNull("the page is loaded", url);
        // Robolectric's WebView neither fetches nor renders, so the HTML is fetched again from the
        // same address.
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            // Decoded as UTF-8 so that the Chinese texts in the page's JSON arrive intact.
            return out.toString(StandardCharsets.UTF_8.name());
        }
    }

    /** The quoted arguments of the page's first call of contact.name(...). */
    private static List<String> pageCall(String page, String name) {
        // Only the first call counts, and its arguments run up to the first closing parenthesis;
        // for example, contact.nativeDownload('DOC','1001') captures 'DOC','1001'.
        Matcher m = Pattern.compile("contact\\." + name + "\\(([^)]*)\\)").matcher(page);
        assertTrue("the page calls " + name, m.find());
        List<String> args = new ArrayList<>();
        // Only single-quoted strings are collected, so that example gives [DOC, 1001], and a call
        // with no quoted arguments gives an empty list.
        Matcher q = Pattern.compile("'([^']*)'").matcher(m.group(1));
        while (q.find()) {
            args.add(q.group(1));
        }
        return args;
    }

    /** Makes the call on the JavaScript interface the page sees as `name`, then runs what it posts. */
    static void callBridge(WebView webView, String name, String method, Object... args) throws Exception {
        // The name is the one the activity passed to addJavascriptInterface, which is the name the
        // page uses.
        Object bridge = shadowOf(webView).getJavascriptInterface(name);
        assertNotNull("the bridge " + name + " is added", bridge);
        // getDeclaredMethods lists only methods declared on the bridge's own class; the first one
        // whose name, argument count and annotation all match is invoked.
        for (Method m : bridge.getClass().getDeclaredMethods()) {
            if (m.getName().equals(method) && m.getParameterCount() == args.length
                    && m.isAnnotationPresent(JavascriptInterface.class)) {
                m.setAccessible(true);
                // An exception thrown inside the bridge method surfaces as an
                // InvocationTargetException and fails the test.
                m.invoke(bridge, args);
                // Bridge methods can post their work to the main thread, and idling runs it so the
                // started activity or toast is there when the caller checks.
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no @JavascriptInterface " + method + " on " + name);
    }

    @Test
    public void pageDownloadsADocument() throws Exception {
        Activity home = LegacyScreensTest.signIn();
        WebActivity web = openPage(home);
        WebView view = webView(web, "mWebView");
        List<String> doc = pageCall(loadedPage(view), "nativeDownload");
        // Both the document kind and its id come from the page, not from the test.
        assertEquals(List.of("DOC", "1001"), doc);

        callBridge(view, "contact", "nativeDownload", doc.get(0), doc.get(1));
        DocDownloadActivity download = next(web, DocDownloadActivity.class);
        waitFor("the download", download::isFinishing);
        // no app here opens a PDF: the file stays in my downloads
        assertEquals("该文件不支持打开，请前往我的下载中查看", ShadowToast.getTextOfLatestToast());
        assertEquals("一次函数讲义.pdf", ((TextView) download.findViewById(R.id.title_tv)).getText().toString());
        // The file lies in a subfolder of the download folder named by the user's id, and it must
        // match the source file read below byte for byte.
        File saved = new File(DiskUtils.DOWNLOAD_PATH + "/" + App.user.getId(), "doc1001.pdf");
        assertArrayEquals(Files.readAllBytes(new File("stubs/backend/files/doc1001.pdf").toPath()),
                Files.readAllBytes(saved.toPath()));
        // The backend recorded exactly one download for this user.
        assertEquals(1, Backend.store().downloads.get(App.user.getId()).size());
    }

    @Test
    public void unknownDocumentIsRefused() {
        Activity home = LegacyScreensTest.signIn();
        // 9999 is an id the backend has no document for.
        CustomUtil.skip2DocDownloadActivity(home, "DOC", "9999", null, false);
        DocDownloadActivity download = next(home, DocDownloadActivity.class);
        waitFor("the refusal", download::isFinishing);
        assertEquals("资料不存在", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pagePlaysAListening() throws Exception {
        Activity home = LegacyScreensTest.signIn();
        WebActivity web = openPage(home);
        WebView view = webView(web, "mWebView");
        String page = loadedPage(view);
        // the page hands over JSON.stringify(listening[plan]), the plan's listening reply
        Matcher plan = Pattern.compile("nativePlayLivevideoPlanListening\\(JSON\\.stringify\\(listening\\[(\\d+)]\\)\\)").matcher(page);
        assertTrue(plan.find());
        // The lazy match stops at the first "};" after the brace, and . does not match line
        // breaks, so the object has to sit on one line of the page.
        Matcher json = Pattern.compile("listening\\[" + plan.group(1) + "] = (\\{.*?\\});").matcher(page);
        assertTrue(json.find());

        // Inside an HTML script "</" is written as "<\/" so it cannot end the script; JavaScript
        // reads it back as "</", so the replace gives the bridge the same string JSON.stringify
        // would.
        callBridge(view, "contact", "nativePlayLivevideoPlanListening", json.group(1).replace("<\\/", "</"));
        ListeningActivity listening = next(web, ListeningActivity.class);
        assertEquals("第一单元听力", ((TextView) listening.findViewById(R.id.video_name_tv)).getText().toString());
        assertEquals("Part A 对话", ((TextView) listening.findViewById(R.id.listening_name_tv)).getText().toString());
        BaseVideoView player = listening.findViewById(R.id.baseVideoView);
        // on mobile data (the emulated network) the screen asks first
        assertEquals(BaseVideoView.STATE_IDLE, player.getState());
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        tap(ask.findViewById(R.id.ok));
        // Tapping ok in the asking dialog is what starts playback.
        assertEquals(BaseVideoView.STATE_STARTED, player.getState());
        // paused and played again: leaving the screen and coming back goes on playing
        click(listening, R.id.cover_player_controller_image_view_play_state);
        assertEquals(BaseVideoView.STATE_PAUSED, player.getState());
        click(listening, R.id.cover_player_controller_image_view_play_state);
        assertEquals(BaseVideoView.STATE_STARTED, player.getState());
        // These calls run the pause and resume callbacks directly, as leaving the screen and
        // coming back would.
        getInstrumentation().callActivityOnPause(listening);
        getInstrumentation().callActivityOnResume(listening);
        assertEquals(BaseVideoView.STATE_STARTED, player.getState());
    }

    @Test
    public void listeningWithoutAListCloses() {
        Activity home = LegacyScreensTest.signIn();
        // A successful reply whose listening list is empty.
        CustomUtil.skip2ListeningActivity(home, "{\"code\":\"SUCCESS\",\"livevideoPlanListEning\":[]}");
        ListeningActivity listening = LegacyScreensTest.created(home, ListeningActivity.class);
        // With an empty list, the screen finishes as soon as it is created.
        assertTrue(listening.isFinishing());
        assertEquals("没有听力信息!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pageOpensScreensGoesHomeAndLogsOut() throws Exception {
        Activity home = LegacyScreensTest.signIn();
        WebActivity web = openPage(home);
        WebView view = webView(web, "mWebView");
        String page = loadedPage(view);

        // The first quoted argument the page gives startOtherActivity is expected to open the
        // suggestion screen.
        callBridge(view, "contact", "startOtherActivity", pageCall(page, "startOtherActivity").get(0));
        next(web, SuggestionActivity.class);

        // The result is unused here and for nativeLogout below; pageCall only asserts that the
        // page makes the call at all.
        pageCall(page, "nativeHome");
        callBridge(view, "contact", "nativeHome");
        Intent toHome = shadowOf(web).getNextStartedActivity();
        assertEquals(HomeActivityLocal.class.getName(), toHome.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TASK makes the home screen replace the whole task instead of sitting
        // above the web page.
        assertTrue((toHome.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);

        pageCall(page, "nativeLogout");
        callBridge(view, "contact", "nativeLogout");
        Intent toLogin = shadowOf(web).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());
        assertTrue((toLogin.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // Logging out deletes the saved user file but keeps the last account's name, with its
        // password blanked.
        assertFalse(new File(app().getFilesDir(), "user").exists());
        Account account = (Account) FileUtil.getObjFromFile(app(), "last_login_acount");
        assertEquals(TEACHER, account.account);
        assertEquals("", account.getPasswords());
    }

    @Test
    public void landscapeBridgePageClosesThroughItsHandler() throws Exception {
        Activity home = LegacyScreensTest.signIn();
        CustomUtil.skip2WebLandActivity(home, server() + "/h5/bridge.html");
        JsBridgeActivityLand land = next(home, JsBridgeActivityLand.class);
        // skip2WebLandActivity opens JsBridgeActivityLand in landscape, and skip2WebPortActivity
        // below opens the same class in portrait.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, land.getRequestedOrientation());
        // This activity keeps its WebView in a field named webView, not mWebView as WebActivity
        // does.
        WebView view = webView(land, "webView");
        // the page's close button: WebViewJavascriptBridge.callHandler('nativeCloseCurrentWeb', ...)
        assertTrue(loadedPage(view).contains("callHandler('nativeCloseCurrentWeb'"));
        // The landscape page talks through a different interface: the handler name the page uses
        // goes to send, followed by an empty string and a callback id, and the activity is then
        // expected to finish.
        callBridge(view, "WebViewJavascriptBridgeNative", "send", "nativeCloseCurrentWeb", "", "cb_1");
        assertTrue(land.isFinishing());

        CustomUtil.skip2WebPortActivity(home, server() + "/h5/bridge.html");
        JsBridgeActivityLand port = next(home, JsBridgeActivityLand.class);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, port.getRequestedOrientation());
    }
}
