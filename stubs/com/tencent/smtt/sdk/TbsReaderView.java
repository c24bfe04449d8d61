/*
 * Stand-in for Tencent TBS's TbsReaderView (com.tencent.smtt.sdk), whose reader core is a native
 * plug-in fetched at run time. A plain view: for the document types a reader opens it shows the
 * opened file's name; it renders no document.
 */
package com.tencent.smtt.sdk;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.io.File;
import java.util.Arrays;
import java.util.List;

public class TbsReaderView extends FrameLayout {

    private static final List<String> SUPPORTED_EXTENSIONS = Arrays.asList(
            "pdf", "doc", "docx", "xls", "xlsx", "ppt", "pptx", "txt");

    private final TextView fileNameTv;

    public TbsReaderView(Context context, ReaderCallback callback) {
        super(context);
        fileNameTv = new TextView(context);
        fileNameTv.setGravity(Gravity.CENTER);
        addView(fileNameTv, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Whether files with this extension (without the dot) can be opened.
     */
    public static boolean isSupportExt(Context context, String fileExt) {
        return fileExt != null && SUPPORTED_EXTENSIONS.contains(fileExt.toLowerCase());
    }

    /**
     * Gets ready to open a file of this type; false if it cannot be opened.
     */
    public boolean preOpen(String fileExt, boolean download) {
        return isSupportExt(getContext(), fileExt);
    }

    /**
     * Opens the file whose path is under "filePath".
     */
    public void openFile(Bundle bundle) {
        String filePath = bundle.getString("filePath");
        fileNameTv.setText(filePath == null ? "" : new File(filePath).getName());
    }

    /**
     * Closes the open file.
     */
    public void onStop() {
        fileNameTv.setText("");
    }

    /**
     * Gets the reader's events.
     */
    public interface ReaderCallback {
        void onCallBackAction(Integer actionType, Object args, Object result);
    }
}
