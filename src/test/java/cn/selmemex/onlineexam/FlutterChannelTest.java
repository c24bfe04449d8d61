/*
 * Drives MainActivity's Flutter method channels from the JVM side. host() builds a fully set-up
 * activity, and send() passes a MethodCall on a named channel through the engine's Dart executor,
 * with an Answer that records the reply. Handlers that reply on another thread are awaited by
 * polling answered with waitFor before any assertion. The upload test compares bytes in the
 * Backend store's object map. The camera test registers a fake capture activity and plays its
 * result back. The remaining tests check the device id, the file-viewing chooser and the
 * permission explanation fragment.
 */
package cn.selmemex.onlineexam;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import backend.Backend;
import com.example.module_frame.extend.CameraPreviewActivity;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/**
 * MainActivity, the Flutter host of the other version: the methods of its channels, sent as the
 * Dart side sends them, through the engine's messenger.
 */
public class FlutterChannelTest extends AppTestBase {

    /** The answer the Dart side gets. */
    static final class Answer implements MethodChannel.Result {
        /**
         * Holds the value given to success; it stays null when the handler reports an error
         * instead, which the missing-file case relies on.
         */
        Object success;
        /**
         * Joined as "code: message", so an assertion failure shows both parts.
         */
        String error;
        boolean notImplemented;
        /**
         * Set by each of the three callbacks, so polling it waits for a reply whatever its
         * outcome.
         */
        boolean answered;

        /**
         * Records the handler's result and marks the call as answered.
         */
        @Override
        public void success(Object result) {
            success = result;
            answered = true;
        }

        /**
         * Keeps only the code and message; the details object is dropped.
         */
        @Override
        public void error(String errorCode, String errorMessage, Object errorDetails) {
            error = errorCode + ": " + errorMessage;
            answered = true;
        }

        /**
         * Marks a method the channel does not handle, which also counts as an answer.
         */
        @Override
        public void notImplemented() {
            notImplemented = true;
            answered = true;
        }
    }

    /**
     * setup() takes the activity through create, start and resume, so its Flutter engine exists
     * before any send.
     */
    private static MainActivity host() {
        return Robolectric.buildActivity(MainActivity.class, new Intent(app(), MainActivity.class)).setup().get();
    }

    /**
     * Returns at once; for handlers that answer later, answered may still be false, so callers
     * wait on it.
     */
    private static Answer send(MainActivity host, String channel, String method, Object args) {
        Answer answer = new Answer();
        host.getFlutterEngine().getDartExecutor().send(channel, new MethodCall(method, args), answer);
        return answer;
    }

    /**
     * Reads kv in pairs, key at each even index and value after it: args("filePath", "/x",
     * "videoId", "v1") gives two entries. An odd count fails at kv[i + 1], and a non-String key
     * fails the cast.
     */
    private static Map<String, Object> args(Object... kv) {
        Map<String, Object> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    @Test
    public void uploadsAVideoToTheGivenAddress() throws Exception {
        MainActivity host = host();
        // A small file with known bytes, so the uploaded object can be compared byte for byte.
        File video = new File(app().getCacheDir(), "lesson.mp4");
        Files.write(video.toPath(), "a short video".getBytes(StandardCharsets.UTF_8));
        // The address path starts with the store's bucket, so the object is expected under the key
        // bucket + "/video/v1.mp4".
        String bucket = Backend.store().oss.bucket;
        Answer answer = send(host, "UniCommonMethodChannel", "ossUploadVideo", args(
                "uploadAuth", "auth-1", "uploadAddress", Backend.baseUrl() + "/" + bucket + "/video/v1.mp4",
                "filePath", video.getAbsolutePath(), "videoId", "v1"));
        waitFor("the upload", () -> answer.answered);
        // The success value is the videoId that was passed in.
        assertEquals("v1", answer.success);
        // The object map is read under the Backend.class lock that the tests also hold when they
        // change the store.
        synchronized (Backend.class) {
            assertArrayEquals(Files.readAllBytes(video.toPath()), Backend.store().objects.get(bucket + "/video/v1.mp4"));
        }

        // Same call, but the filePath names a file that was never written.
        Answer missing = send(host, "UniCommonMethodChannel", "ossUploadVideo", args(
                "uploadAuth", "auth-1", "uploadAddress", Backend.baseUrl() + "/" + bucket + "/video/v2.mp4",
                "filePath", new File(app().getCacheDir(), "none.mp4").getAbsolutePath(), "videoId", "v2"));
        waitFor("the failure", () -> missing.answered);
        // a failed upload reaches Dart as an error
        assertNull(missing.success);
        assertNotNull(missing.error);
    }

    @Test
    public void takesAPhotoAndAnswersWithItsPath() throws Exception {
        // a camera app on the device
        shadowOf(app().getPackageManager()).addActivityIfNotPresent(new ComponentName("com.example.camera", "com.example.camera.Capture"));
        // A default-category filter for image capture lets the implicit capture intent resolve to
        // the registered activity.
        IntentFilter capturing = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        capturing.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app().getPackageManager()).addIntentFilterForActivity(
                new ComponentName("com.example.camera", "com.example.camera.Capture"), capturing);
        MainActivity host = host();
        // openCamera takes no arguments, and its reply is held back until a photo is confirmed.
        Answer answer = send(host, "UniCommonMethodChannel", "openCamera", null);
        assertFalse("answered when the photo is taken", answer.answered);

        CameraPreviewActivity preview = next(host, CameraPreviewActivity.class);
        Intent capture;
        // Earlier started-for-result intents are drained until the image-capture one comes up.
        do {
            capture = shadowOf(preview).getNextStartedActivityForResult().intent;
        } while (!MediaStore.ACTION_IMAGE_CAPTURE.equals(capture.getAction()));
        // The Uri the camera app is told to write into.
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        byte[] photo = Files.readAllBytes(LegacyScreensTest.picture("shot.png").toPath());
        // the camera app writes the photo where the FileProvider's "cache" root puts the address
        assertEquals("cache", output.getPathSegments().get(0));
        // Turns the provider path into a cache file by stripping its "/cache/" prefix, so
        // "/cache/abc.jpg" becomes cacheDir/abc.jpg.
        Files.write(new File(app().getCacheDir(), output.getPath().substring("/cache/".length())).toPath(), photo);
        // Delivers RESULT_OK as a real camera app would after writing the photo.
        shadowOf(preview).receiveResult(capture, Activity.RESULT_OK, null);
        tap(LegacyScreensTest.withText(preview.getWindow().getDecorView(), "使用照片"));
        assertTrue(preview.isFinishing());
        assertTrue(answer.answered);
        // The answer is a file path whose bytes must equal the photo the camera wrote.
        assertArrayEquals(photo, Files.readAllBytes(new File((String) answer.success).toPath()));
    }

    @Test
    public void givesTheDeviceIdAndOpensAFile() throws Exception {
        MainActivity host = host();
        Answer id = send(host, "UniCommonMethodChannel", "deviceID", null);
        assertNotNull(id.success);

        File doc = new File(app().getFilesDir(), "plan.pdf");
        // The file starts with the PDF header characters.
        Files.write(doc.toPath(), new byte[]{'%', 'P', 'D', 'F'});
        send(host, "UniCommonMethodChannel", "showActivity", args("filePath", doc.getAbsolutePath()));
        // showActivity wraps the view intent in a chooser, whose EXTRA_INTENT holds it.
        Intent chooser = shadowOf(host).getNextStartedActivity();
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // This authority shows the file is shared through the app's FileProvider, not as a raw
        // file Uri.
        assertEquals("cn.selmemex.onlineexam.fileprovider", view.getData().getAuthority());
    }

    @Test
    public void routeChannelExplainsAPermissionUntilItsResult() {
        MainActivity host = host();
        // the route channel answers before any call of the common channel
        send(host, "androidRouteChannel", "androidPermission", "camera");
        // Idling the main looper runs the pending fragment transaction, so the fragment can be
        // found by its tag.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Fragment explain = host.getSupportFragmentManager().findFragmentByTag("PermissionExplain");
        assertNotNull(explain);
        assertNotNull(LegacyScreensTest.withText(explain.getView(), "相机权限使用说明"));

        // The result call removes the explanation fragment again.
        send(host, "androidRouteChannel", "androidPermissionResult", null);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(host.getSupportFragmentManager().findFragmentByTag("PermissionExplain"));
    }
}
