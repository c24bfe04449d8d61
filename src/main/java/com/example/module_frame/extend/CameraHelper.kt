package com.example.module_frame.extend

import android.app.Activity
import android.content.Intent
import com.example.module_frame.interfaces.PreviewCallback
import java.io.Serializable

/**
 * Takes a photo with the camera app and shows it for the user to accept, see [CameraPreviewActivity].
 */
object CameraHelper {

    internal const val KEY_AUTHORITY = "authority"
    internal const val KEY_CALLBACK = "callback"

    /**
     * @param fileProviderAuthority the FileProvider that shares the photo file with the camera app
     * @param callback told of the accepted photo; it travels in the Intent, so it must be Serializable
     */
    fun startPreviewActivity(activity: Activity, fileProviderAuthority: String, callback: PreviewCallback) {
        val intent = Intent(activity, CameraPreviewActivity::class.java)
        intent.putExtra(KEY_AUTHORITY, fileProviderAuthority)
        intent.putExtra(KEY_CALLBACK, callback as Serializable)
        activity.startActivity(intent)
    }
}
