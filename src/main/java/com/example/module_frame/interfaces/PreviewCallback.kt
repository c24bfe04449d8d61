package com.example.module_frame.interfaces

/**
 * Told when the user has taken a photo and accepted it in the preview.
 */
interface PreviewCallback {
    /** [url] is the path of the photo file. */
    fun onPreviewFinished(url: String)
}
