/*
 * Hosts the Flutter UI and bridges Dart calls to native Android features over two method channels.
 * One channel handles video upload, camera capture, the device ID and opening files. The other
 * shows and dismisses permission explanation dialogs. EventBus carries native events back to Dart:
 * the camera preview posts a UrlEvent that completes the stored camera reply, and logout messages
 * are forwarded over the common channel. The activity registers with EventBus in onCreate and
 * unregisters in onDestroy, and channel must be set by configureFlutterEngine before
 * onMessageEvent can use it.
 */
package cn.selmemex.onlineexam

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.content.FileProvider
import com.alibaba.sdk.android.vod.upload.VODUploadCallback
import com.alibaba.sdk.android.vod.upload.VODUploadClientImpl
import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo
import com.alibaba.sdk.android.vod.upload.model.VodInfo
import com.alibaba.sdk.android.vod.upload.model.VodUploadResult
import com.blankj.utilcode.util.DeviceUtils
import com.example.module_frame.dialog.PermissionExplainHelper
import com.example.module_frame.entity.PermissionEntity
import com.example.module_frame.extend.CameraHelper
import com.example.module_frame.interfaces.PreviewCallback
import com.example.retrofit_net.manager.exception.MessageEvent
import com.example.retrofit_net.manager.exception.MessageType
import io.flutter.embedding.android.FlutterFragmentActivity
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.MethodChannel
import java.io.File
import java.io.Serializable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MainActivity : FlutterFragmentActivity() {

    /**
     * Assigned only in configureFlutterEngine and later used by onMessageEvent to call into Dart.
     */
    private lateinit var channel: MethodChannel

    /**
     * Holds the pending reply for the latest openCamera call until onUrlEvent answers it; a newer
     * openCamera call replaces it.
     */
    private var cameraResult: MethodChannel.Result? = null;

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The light status bar flag draws dark status icons for a light background.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        // Registering here lets the @Subscribe methods receive events until the matching
        // unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
        super.configureFlutterEngine(flutterEngine)
        val activity = this
        val engine = flutterEngine.dartExecutor.binaryMessenger
        // The name must match the channel name used on the Dart side, or calls never arrive.
        channel = MethodChannel(engine, "UniCommonMethodChannel")
        channel.setMethodCallHandler { call, result ->
            when (call.method) {
                "ossUploadVideo" -> {
                    // Each argument is read from the Dart call's map and is null if Dart omitted
                    // it.
                    val uploadAuth = call.argument<String>("uploadAuth");
                    val uploadAddress = call.argument<String>("uploadAddress");
                    val filePath = call.argument<String>("filePath");
                    val videoId = call.argument<String>("videoId");

                    //上传视频
                    val vodUploadClient = VODUploadClientImpl(activity.applicationContext);
                    // The callback is the only path back to Dart: success, failure or token expiry
                    // each answer the result.
                    vodUploadClient.init(object : VODUploadCallback() {
                        override fun onUploadSucceed(
                            info: UploadFileInfo,
                            uploadResult: VodUploadResult?
                        ) {
                            super.onUploadSucceed(info, uploadResult)
                            Log.d("Lielle", "onsucceed ------------------" + info.filePath);
                            // Replies with the videoId Dart passed in, not with a value taken from
                            // uploadResult.
                            result.success(videoId);
                        }

                        override fun onUploadFailed(
                            info: UploadFileInfo,
                            code: String,
                            message: String
                        ) {
                            super.onUploadFailed(info, code, message)
                            Log.d(
                                "Lielle",
                                "onfailed ------------------ " + info.filePath + " " + code + " " + message
                            );
                            result.error(code, message, null)
                        }

                        // Progress is only logged and never reported to Dart.
                        override fun onUploadProgress(
                            info: UploadFileInfo,
                            uploadedSize: Long,
                            totalSize: Long
                        ) {
                            super.onUploadProgress(info, uploadedSize, totalSize)
                            Log.d(
                                "Lielle",
                                "onProgress ------------------ " + info.filePath + " " + uploadedSize + " " + totalSize
                            );
                        }

                        override fun onUploadTokenExpired() {
                            super.onUploadTokenExpired()
                            Log.d("Lielle", "onExpired ------------- ");
                            // The fixed code "TokenExpired" lets Dart tell expiry apart from the
                            // SDK's own failure codes.
                            result.error("TokenExpired", "onUploadTokenExpired", null)
                        }

                        // Retries are only logged, and the Dart result stays pending.
                        override fun onUploadRetry(code: String?, message: String?) {
                            super.onUploadRetry(code, message)
                            Log.d("Lielle", "onUploadRetry ------------- ");
                            Log.d("Lielle", "onUploadRetry " + code + " " + message)
                        }

                        override fun onUploadStarted(uploadFileInfo: UploadFileInfo?) {
                            super.onUploadStarted(uploadFileInfo)
                            Log.d("Lielle", "onUploadStarted ------------- ");
                            // Auth and address are attached when the upload of that file starts,
                            // not when the file is added.
                            vodUploadClient.setUploadAuthAndAddress(
                                uploadFileInfo, uploadAuth, uploadAddress
                            )
                        }
                    });
                    // Files must be added after init and before start; the empty VodInfo supplies
                    // no metadata.
                    vodUploadClient.addFile(filePath, VodInfo())
                    vodUploadClient.start()
                }

                "openCamera" -> {
                    // Kept unanswered here; onUrlEvent answers it once the preview posts a URL.
                    cameraResult = result;
                    // MyPreviewCallback holds no reference to this activity and reports back only
                    // through EventBus. The authority must match a FileProvider declared in the
                    // manifest.
                    CameraHelper.startPreviewActivity(
                        activity,
                        "cn.selmemex.onlineexam.fileprovider",
                        MyPreviewCallback()
                    );
                }

                "deviceID" -> {
                    result.success(DeviceUtils.getUniqueDeviceId());
                }

                "showActivity" -> {
                    // FileProvider.getUriForFile throws IllegalArgumentException if this path is
                    // outside the provider's configured roots.
                    val filePath = call.argument<String>("filePath");
                    val file = File(filePath);
                    val uri: Uri = FileProvider.getUriForFile(
                        activity,
                        "cn.selmemex.onlineexam.fileprovider",
                        file
                    );
                    val intent = Intent(Intent.ACTION_VIEW)
                    // The read grant lets the receiving app open the content URI, and NEW_TASK is
                    // added alongside it below.
                    intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                    intent.setDataAndType(uri, FileUtil.getMIMEType(file));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                    // A chooser lets the user pick which installed app views the file.
                    activity.startActivity(Intent.createChooser(intent, "打开方式"))

                }
            }
        }
            // The route channel handler is registered once, alongside the common channel
            MethodChannel(engine, "androidRouteChannel").setMethodCallHandler { call, result ->
                if (call.method == "androidPermission") {
                    // The arguments are a single string compared against permission names, and an
                    // unmatched value shows nothing.
                    val arg = call.arguments
                    if (arg == "microphone") {
                        PermissionExplainHelper.showExplain(
                            activity.supportFragmentManager,
                            listOf(
                                PermissionEntity(
                                    "麦克风权限使用说明",
                                    "当您在我们的产品中使用录音功能时，需要获取您设备的麦克风权限。不授权该权限不影响App其他功能使用"
                                )
                            )
                        )
                    } else if (arg == "camera") {
                        PermissionExplainHelper.showExplain(
                            activity.supportFragmentManager,
                            listOf(
                                PermissionEntity(
                                    "相机权限使用说明",
                                    "当您在我们的产品中使用拍照、录制视频功能时，需要获取您设备的相机权限。不授权该权限不影响App其他功能使用"
                                )
                            )
                        )
                    } else if (arg == "storage" || arg == "photos") {
                        // Storage and photos requests share one explanation dialog.
                        PermissionExplainHelper.showExplain(
                            activity.supportFragmentManager,
                            listOf(
                                PermissionEntity(
                                    "照片、文件和媒体权限使用说明",
                                    "当您在我们的产品中使用图片/音视频/文件的上传功能时，需要获取您设备的存储权限。不授权该权限不影响App其他功能使用"
                                )
                            )
                        )
                    }
                } else if (call.method == "androidPermissionResult") {
                    // Dart sends this once the permission prompt is answered, closing whichever
                    // explanation is shown.
                    PermissionExplainHelper.dismissExplain()
                }
            }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Without this, EventBus would keep a reference to the destroyed activity and keep
        // delivering events to it.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        when (event.type) {
            // Only the logout type is forwarded to Dart; every other message type is ignored.
            MessageType.loginOut -> channel.invokeMethod("nativeKickedOut ", "")
            else -> {}
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUrlEvent(event: UrlEvent) {
        Log.d("Receiver", "Received URL: ${event.url}")
        // Answers the pending openCamera call; with none pending, the URL is only logged.
        cameraResult?.success(event.url);
    }

    companion object {
        /**
         * Serializable and free of activity references, so it stays usable wherever CameraHelper
         * keeps it.
         */
        class MyPreviewCallback : PreviewCallback, Serializable {
            override fun onPreviewFinished(url: String) {
                Log.d("MyPreviewCallback", "Received image URL: $url")

                // Posting to the default bus routes the URL to onUrlEvent on the main thread.
                EventBus.getDefault().post(UrlEvent(url));
            }
        }
    }

}
