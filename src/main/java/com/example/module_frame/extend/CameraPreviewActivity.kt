/*
 * Builds an image view with two buttons in code, then either starts a capture or, after
 * recreation, restores both file paths and shows the photo again. takePhoto names a new
 * timestamped file under cache/camera and shares it through the FileProvider authority taken from
 * the launching Intent. onActivityResult makes that file the shown photo only if it came back
 * non-empty. accept reads the callback out of the Intent and passes it the path.
 */
package com.example.module_frame.extend

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.provider.MediaStore
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.FileProvider
import com.example.module_frame.interfaces.PreviewCallback
import java.io.File

/**
 * Opens the camera app to take a photo into a cache file, then shows the photo: "重拍" takes it
 * again, "使用照片" hands its path to the [PreviewCallback] and closes. Backing out sends nothing.
 */
class CameraPreviewActivity : Activity() {

    /** The accepted-to-be photo on show. */
    private var photoFile: File? = null
    /** The file the camera app is writing. */
    private var captureFile: File? = null
    private lateinit var previewIv: ImageView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        previewIv = ImageView(this)
        previewIv.scaleType = ImageView.ScaleType.FIT_CENTER
        val root = FrameLayout(this)
        root.setBackgroundColor(Color.BLACK)
        root.addView(previewIv, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        val buttons = LinearLayout(this)
        // Width 0 with weight 1 gives each button an equal half of the bar.
        buttons.addView(button("重拍") { takePhoto() }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        buttons.addView(button("使用照片") { accept() }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        root.addView(buttons, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
        setContentView(root)

        // After recreation the capture is not restarted; the restored captureFile lets a camera
        // result that arrives later still find its file.
        if (savedInstanceState != null) {
            savedInstanceState.getString(KEY_CAPTURE)?.let { captureFile = File(it) }
            savedInstanceState.getString(KEY_PHOTO)?.let { photoFile = File(it) }
            showPhoto()
        } else {
            takePhoto()
        }
    }

    private fun button(text: String, onClick: () -> Unit): TextView {
        val button = TextView(this)
        button.text = text
        button.setTextColor(Color.WHITE)
        button.gravity = Gravity.CENTER
        button.textSize = 16f
        // Padding here is in raw pixels, not dp.
        button.setPadding(0, 40, 0, 40)
        button.setOnClickListener { onClick() }
        return button
    }

    private fun takePhoto() {
        val authority = intent.getStringExtra(CameraHelper.KEY_AUTHORITY)
        // cacheDir/camera must be covered by the FileProvider's path configuration, or
        // getUriForFile throws IllegalArgumentException.
        val dir = File(cacheDir, "camera")
        dir.mkdirs()
        val file = File(dir, "IMG_" + System.currentTimeMillis() + ".jpg")
        // Each retake writes a new file, and the earlier photo file stays in the cache.
        captureFile = file
        val capture = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // Without an authority extra or an app that can take photos, the activity closes without
        // calling back, even when a photo is already shown.
        if (authority == null || capture.resolveActivity(packageManager) == null) {
            finish()
            return
        }
        capture.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, authority, file))
        // The grant flags let the camera app write to the content URI.
        capture.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        @Suppress("DEPRECATION")
        startActivityForResult(capture, REQUEST_CAPTURE)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        @Suppress("DEPRECATION")
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != REQUEST_CAPTURE) {
            return
        }
        val file = captureFile
        // length() is 0 both for a missing file and for an empty one, so a camera app that reports
        // success but writes nothing counts as no photo.
        if (resultCode != RESULT_OK || file == null || file.length() == 0L) {
            // No new photo: back to the caller unless one is already shown.
            if (photoFile == null) {
                finish()
            }
            return
        }
        // On a retake the new file replaces the one on show.
        photoFile = file
        showPhoto()
    }

    private fun showPhoto() {
        // decodeFile loads the image at full size and returns null for an unreadable file, which
        // leaves the view empty.
        photoFile?.let { previewIv.setImageBitmap(BitmapFactory.decodeFile(it.absolutePath)) }
    }

    private fun accept() {
        // Tapping before any photo is shown does nothing.
        val file = photoFile ?: return
        // A missing extra, or one that is not a PreviewCallback, gives null; the activity still
        // finishes without notifying anyone.
        @Suppress("DEPRECATION")
        val callback = intent.getSerializableExtra(CameraHelper.KEY_CALLBACK) as? PreviewCallback
        callback?.onPreviewFinished(file.absolutePath)
        finish()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Both paths are saved because the activity can be destroyed while the camera app is in
        // front.
        captureFile?.let { outState.putString(KEY_CAPTURE, it.absolutePath) }
        photoFile?.let { outState.putString(KEY_PHOTO, it.absolutePath) }
    }

    companion object {
        private const val REQUEST_CAPTURE = 1
        private const val KEY_PHOTO = "photo"
        private const val KEY_CAPTURE = "capture"
    }
}
