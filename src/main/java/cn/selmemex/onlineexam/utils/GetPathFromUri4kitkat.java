/*
 * Turns a Uri into a filesystem path string. Document Uris on KitKat and later are dispatched by
 * authority: external storage ids map onto the primary storage root, download ids are either a raw
 * path or a numeric row looked up in the public downloads provider, and media ids pick the image,
 * video or audio table. Plain content Uris are queried directly and file Uris return their path.
 * Every provider lookup goes through getDataColumn, which reads the DATA column of the first row,
 * and any case that matches nothing ends in null.
 */
package cn.selmemex.onlineexam.utils;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

/**
 * 由Uri取得文件路径（兼容4.4以后的文档Uri）
 */
public class GetPathFromUri4kitkat {

    /**
     * 文档Uri、content Uri和file Uri都可以，取不到返回null
     */
    public static String getPath(Context context, Uri uri) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && DocumentsContract.isDocumentUri(context, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            String authority = uri.getAuthority();
            if ("com.android.externalstorage.documents".equals(authority)) {
                // 外部存储：primary:相对路径
                String[] split = docId.split(":");
                // Only the primary volume is resolved: an id like "primary:Download/a.pdf" becomes
                // the external storage root plus "/Download/a.pdf", while other volume names fall
                // through to null.
                if ("primary".equalsIgnoreCase(split[0]) && split.length > 1) {
                    return Environment.getExternalStorageDirectory() + "/" + split[1];
                }
            } else if ("com.android.providers.downloads.documents".equals(authority)) {
                // 下载目录：id可能是"raw:路径"
                if (docId.startsWith("raw:")) {
                    return docId.substring("raw:".length());
                }
                try {
                    // A non-numeric id makes parseLong throw, and the catch below leaves the
                    // method to return null.
                    Uri contentUri = ContentUris.withAppendedId(
                            Uri.parse("content://downloads/public_downloads"), Long.parseLong(docId));
                    return getDataColumn(context, contentUri, null, null);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            } else if ("com.android.providers.media.documents".equals(authority)) {
                // 媒体库：类型:id
                String[] split = docId.split(":");
                Uri contentUri = null;
                if ("image".equals(split[0])) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(split[0])) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(split[0])) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                if (contentUri != null && split.length > 1) {
                    // The row is selected by _id, so "image:42" queries the images table with
                    // _id=42.
                    return getDataColumn(context, contentUri, "_id=?", new String[]{split[1]});
                }
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            return getDataColumn(context, uri, null, null);
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        return null;
    }

    private static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        Cursor cursor = null;
        String column = MediaStore.MediaColumns.DATA;
        try {
            // Only the DATA column is projected; a false moveToFirst means no row, and finally
            // closes the cursor on every path, including the early return.
            cursor = context.getContentResolver().query(uri, new String[]{column}, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(column));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }
}
