/*
 * Passes getMIMEType on to the FileUtil in utils.file.
 */
package cn.selmemex.onlineexam;

import java.io.File;

/**
 * MainActivity打开文件时用的MIME类型（由utils.file.FileUtil实现）
 */
public class FileUtil {

    public static String getMIMEType(File file) {
        return cn.selmemex.onlineexam.utils.file.FileUtil.getMIMEType(file);
    }
}
