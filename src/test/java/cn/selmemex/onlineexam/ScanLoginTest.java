/*
 * Drives the QR login from both ends. The tests ask the backend over HTTP for a login key, as a PC
 * login page would, and draw that key as a QR code bitmap. They push the bitmap through the home
 * screen's scan button and ScanActivity, confirm on ScanLoginSuccessActivity, and then read the
 * key's status back. In each test `scan` must run first, handing the scanner's result to home, and
 * only then can `confirm` pick up the confirmation screen that home starts. The backend keeps each
 * key's state between calls, so a key confirmed once stays used for the rest of the test.
 */
package cn.selmemex.onlineexam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.norvavan.zxing.activity.ScanActivity;
import com.norvavan.zxing.camera.CameraFrameSource;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import backend.Backend;
import cn.selmemex.onlineexam.activity.HomeActivityLocal;
import cn.selmemex.onlineexam.activity.ScanLoginSuccessActivity;

/** Scanning a login QR code from the home title bar and confirming the login on the phone. */
public class ScanLoginTest extends AccountTestBase {

    /** A key the server gives a login page of this kind, which shows it as a QR code. */
    private static String issuedKey(String client) throws IOException {
        // The key is the client kind, an underscore and a random hex string
        // (AccountApi.newLoginKey), and the backend stores it as not yet confirmed.
        return server("new?client=" + client).getAsJsonObject("data").get("key").getAsString();
    }

    /** What the login page asks of the server: its new key, or whether a key was confirmed and by whom. */
    private static JsonObject server(String call) throws IOException {
        URL url = new URL(Backend.baseUrl() + "/usercenter/nnauth/user/loginkey/" + call);
        try (InputStream in = url.openStream()) {
            // The whole reply comes back, and callers read its data member themselves.
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /** The home screen's scan button, the camera seeing a QR code of the text, the scan result back. */
    private static void scan(HomeActivityLocal home, String text) throws WriterException {
        assertFalse(bare(home.findViewById(R.id.qrcode_scan_iv)));
        click(home, R.id.qrcode_scan_iv);
        // The scan button must start ScanActivity for a result; its request intent is reused
        // below, both to start the scanner and to route the result back.
        ShadowActivity.IntentForResult request = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(ScanActivity.class.getName(), request.intent.getComponent().getClassName());
        // Robolectric records a start-for-result in the plain started-activity queue as well, so
        // this drops that copy and later reads of the queue begin after the scanner.
        shadowOf(home).getNextStartedActivity();
        // The scanner is started from the very intent home sent, so it sees whatever extras home
        // put in it.
        ScanActivity scan = start(ScanActivity.class, request.intent).get();
        CameraFrameSource.feed(qrCode(text));
        // The scanner finishing is the sign that it has read the code, so its result is only taken
        // after this.
        waitFor("the scan screen to read the code", scan::isFinishing);
        // Hands the scanner's result code and data back to home through onActivityResult, as the
        // system would when the scanner closes.
        shadowOf(home).receiveResult(request.intent, shadowOf(scan).getResultCode(), shadowOf(scan).getResultIntent());
    }

    private static Bitmap qrCode(String text) throws WriterException {
        // QRCodeWriter can return a matrix larger than asked when the code needs more room, so the
        // loops below use the matrix's own size rather than 300.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        int[] pixels = new int[matrix.getWidth() * matrix.getHeight()];
        for (int y = 0; y < matrix.getHeight(); y++) {
            for (int x = 0; x < matrix.getWidth(); x++) {
                // Pixels are row-major, so module x=5, y=2 of a 300-wide matrix lands at index
                // 2*300+5 = 605; set modules are opaque black, all others opaque white.
                pixels[y * matrix.getWidth() + x] = matrix.get(x, y) ? 0xff000000 : 0xffffffff;
            }
        }
        return Bitmap.createBitmap(pixels, matrix.getWidth(), matrix.getHeight(), Bitmap.Config.ARGB_8888);
    }

    /**
     * Returns the confirmation screen after it has finished, so callers can still read the texts
     * it showed.
     */
    private static ScanLoginSuccessActivity confirm(HomeActivityLocal home) {
        ScanLoginSuccessActivity confirm = next(home, ScanLoginSuccessActivity.class);
        click(confirm, R.id.confirm_login_btn);
        // The tests below expect this screen to finish whether the key was accepted or refused;
        // the latest toast tells which one happened.
        waitFor("the login by key", confirm::isFinishing);
        return confirm;
    }

    @Test
    public void scanningABrowserCodeLogsTheBrowserIn() throws Exception {
        String key = issuedKey("BROWSER");
        // A fresh key starts unconfirmed, because the backend stores it with user id 0 until
        // someone logs in by it.
        assertFalse(server("status?key=" + key).getAsJsonObject("data").get("confirmed").getAsBoolean());
        HomeActivityLocal home = login(TEACHER, PASSWORD);
        scan(home, key);
        ScanLoginSuccessActivity confirm = confirm(home);
        assertEquals("学测网登录确认", ((TextView) confirm.findViewById(R.id.login_tips_tv)).getText().toString());
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        JsonObject status = server("status?key=" + key).getAsJsonObject("data");
        // Confirming stored the teacher's id against the key, so the status now carries that
        // teacher's username.
        assertTrue(status.get("confirmed").getAsBoolean());
        assertEquals(TEACHER, status.get("username").getAsString());
    }

    @Test
    public void otherCodesUnknownAndUsedKeysAreRefused() throws Exception {
        HomeActivityLocal home = login(TEACHER, PASSWORD);
        // A code that is not a login key at all is refused by the app itself, before any
        // confirmation screen opens.
        scan(home, "https://example.org/not-a-login");
        assertEquals("二维码不正确", ShadowToast.getTextOfLatestToast());
        // Drains every activity home has started since, checking that none of them is the
        // confirmation screen.
        for (Intent i; (i = shadowOf(home).getNextStartedActivity()) != null; ) {
            assertNotEquals(ScanLoginSuccessActivity.class.getName(), i.getComponent().getClassName());
        }

        // This text contains CLIENT, but the backend never issued it, so loginbykey answers 二维码无效.
        scan(home, "CLIENT_never_given");
        confirm(home);
        assertEquals("二维码无效", ShadowToast.getTextOfLatestToast());

        String client = issuedKey("CLIENT");
        scan(home, client);
        ScanLoginSuccessActivity confirm = confirm(home);
        // A CLIENT key shows a different tips text from the BROWSER key of the first test.
        assertEquals("识别客户端登录确认", ((TextView) confirm.findViewById(R.id.login_tips_tv)).getText().toString());
        // On the second scan of the same key, the backend holds the teacher's id for it instead of
        // 0, so it answers that the key is already used.
        scan(home, client);
        confirm(home);
        assertEquals("二维码已失效，请刷新后重新扫描", ShadowToast.getTextOfLatestToast());
    }
}
