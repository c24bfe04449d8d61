/*
 * Decodes, caches, scales and serializes bitmaps, and splits image paths. The singleton's
 * getBitmapDrawable decodes files on demand into a cache of at most 100 bitmaps keyed by file
 * name. A second map records insertion order so that addBitmap can evict and recycle the oldest
 * entry first. The static zoomImage overloads all reduce to the long-edge variant, which only
 * scales down, while zoomByWidth shrinks an image at decode time through inSampleSize.
 */
package cn.selmemex.onlineexam.utils;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import cn.selmemex.onlineexam.application.App;
import cn.selmemex.onlineexam.constant.Constants;
import cn.selmemex.onlineexam.utils.file.FileUtil;
import cn.selmemex.onlineexam.utils.log.CLog;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

public class ImageUtil {
    private static final String TAG = "ImageUtil";
    private static ImageUtil s_ImageUtilInstance = null;
    /**
     * m_MinValueKey is the sequence number of the oldest cached entry and m_MaxValueKey is the
     * number the next insertion will get, so live numbers run from min to max-1.
     */
    private int m_MinValueKey = 0;
    private int m_MaxValueKey = 0;
    private final static int  BITMAP_CAPLITY    = 100;

    private HashMap<String, Bitmap> m_BitmapHashMap         = new HashMap<String, Bitmap>();
    /**
     * Maps each insertion sequence number to its file name, which gives first-in-first-out order
     * for eviction.
     */
    private HashMap<Integer, String> m_BitmapOrderHashMap   = new HashMap<Integer, String>();

    public static ImageUtil getInstance() {
        if (ImageUtil.s_ImageUtilInstance == null)
            ImageUtil.s_ImageUtilInstance = new ImageUtil();
        return ImageUtil.s_ImageUtilInstance;
    }

    private ImageUtil() {
    }

    /**
     * 根据文件地址加载Drawable大图片(主要)，缓存进Instance
     */
    public synchronized BitmapDrawable getBitmapDrawable(String filename) {
        // Hits are matched on the exact filename string, so two spellings of one path are cached
        // separately.
        Bitmap tempBitmap = m_BitmapHashMap.get(filename);
        if(tempBitmap == null) {
            tempBitmap = BitmapFactory.decodeFile(filename);
            // A failed decode gives null, which addBitmap skips, so the file is decoded again on
            // the next call.
            addBitmap(filename, tempBitmap);
        }
        BitmapDrawable tempBitmapDrawable = new BitmapDrawable(tempBitmap);
        return tempBitmapDrawable;
    }

    private synchronized boolean addBitmap(String filename, Bitmap drawable) {
        if(drawable == null) {
            return false;
        }
        // At capacity the oldest entry is evicted before inserting: after 100 insertions min=0 and
        // max=100, and the 101st insertion removes sequence 0, leaving min=1 and max=101. The
        // evicted bitmap is recycled, so drawables handed out earlier for that file must no longer
        // be drawn.
        if(m_BitmapHashMap.size() >= BITMAP_CAPLITY) {
            String tempCurFilename = m_BitmapOrderHashMap.get(m_MinValueKey);
            m_BitmapHashMap.get(tempCurFilename).recycle();
            m_BitmapHashMap.remove(tempCurFilename);

            m_BitmapOrderHashMap.remove(m_MinValueKey);
            m_MinValueKey++;
            CLog.v(TAG, "#image# m_BitmapHashMap.size=" + m_BitmapHashMap.size()
                    + ",m_BitmapOrderHashMap.size=" + m_BitmapOrderHashMap.size());
        }

        m_BitmapHashMap.put(filename, drawable);
        m_BitmapOrderHashMap.put(m_MaxValueKey, filename);
        m_MaxValueKey++;
        CLog.v(TAG, "#image# min=" + m_MinValueKey + ",max=" + m_MaxValueKey);
        return false;
    }

    public static Bitmap getBitmapFromDrawable(Context context, int drawableId) {
        // The cast requires a bitmap drawable resource; any other drawable type throws
        // ClassCastException.
        BitmapDrawable viewDrawable = (BitmapDrawable) context.getResources().getDrawable(drawableId);
        return viewDrawable.getBitmap();
    }

    /**
     * 本函数最终是否成功，返回为准；而不能根据所写新图片是否存在为准
     */
    public static boolean zoomImage(String oldImagePath, int newWidth, int newHeight, String newImagePath) {
        // Rejects a null target path, or one shorter than 3 characters, before any decoding
        // happens.
        if (newImagePath == null || newImagePath.length() < 3) {
            return false;
        }

        Bitmap tempBitmap = zoomImage(oldImagePath, newWidth, newHeight);
        if (tempBitmap == null) {
            return false;
        }
        try {
            FileOutputStream newImageStream = new FileOutputStream(newImagePath);
            try {
                // Always writes JPEG at quality 100, whatever the source format, and the stream is
                // closed even if compression throws.
                tempBitmap.compress(CompressFormat.JPEG, 100, newImageStream);
            }
            finally {
                newImageStream.close();
            }
            return true;
        }
        catch (IOException e) {
            e.printStackTrace();
            CLog.e(TAG, e.toString());
        }

        return false;
    }

    public static Bitmap zoomImage(String oldImagePath, int newWidth, int newHeight){
        Bitmap tempNormalBitmap = BitmapFactory.decodeFile(oldImagePath);
        if(tempNormalBitmap != null) {
            Bitmap tempZoomImage = zoomImage(tempNormalBitmap, newWidth, newHeight);
            // zoomImage returns its input unchanged when no shrinking is needed, so the original
            // is recycled only when a separate scaled copy was made.
            if (tempZoomImage != tempNormalBitmap) {
                tempNormalBitmap.recycle();
            }
            return tempZoomImage;
        }
        else {
            return null;
        }
    }

    public static Bitmap zoomImage(Context context, String imageFromAssets, int newWidth, int newHeight) {
        try {
            // Opens a path relative to the app's assets; an IOException on open or close leads to
            // null.
            InputStream stream = context.getAssets().open(imageFromAssets);
            Bitmap defaultBitmap;
            try {
                defaultBitmap = BitmapFactory.decodeStream(stream);
            }
            finally {
                stream.close();
            }

            if(defaultBitmap != null) {
                Bitmap bitmap = zoomImage(defaultBitmap, newWidth, newHeight);
                if (bitmap != defaultBitmap) {
                    defaultBitmap.recycle();
                }
                return bitmap;
            }
        }
        catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static Bitmap zoomImage(Bitmap inputBitmap, int newWidth, int newHeight) {
        // The larger requested dimension becomes the long-edge limit; for example, 800x600 asks
        // for an 800-pixel long edge.
        return zoomImage(inputBitmap, newWidth <= newHeight ? newHeight : newWidth);
    }

    // 按长边等比缩小，图片不大于目标尺寸时原样返回
    public static Bitmap zoomImage(Bitmap inputBitmap, int newLongEdge) {
        int realWidth	= inputBitmap.getWidth();
        int realHeight	= inputBitmap.getHeight();
        Bitmap tempBitmap = inputBitmap;

        // The scale fits the longer side to newLongEdge, and a square image uses its height. For
        // example, 1600x1200 with 800 gives 0.5 and an 800x600 result, while 640x480 gives 1.25
        // and is returned as is.
        float scale = (realWidth > realHeight) ? ((float)newLongEdge / realWidth) : ((float)newLongEdge / realHeight);
        if(scale < 1.0) {
            Matrix matrix = new Matrix();
            matrix.postScale(scale, scale);
            tempBitmap = Bitmap.createBitmap(inputBitmap, 0, 0, realWidth, realHeight, matrix, true);
        }

        return tempBitmap;
    }

    public static String getFilePathFromUri(Uri uri) {
        String[] projection = {MediaStore.Images.Media.DATA};

        // Reads the file path from the MediaStore DATA column; the result is null when the query
        // returns no row.
        Cursor cursor = App.getContext().getContentResolver().query(uri, projection, null, null, null);
        String ret = null;
        try {
            if(cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                ret = cursor.getString(columnIndex);
            }
        }
        finally {
            cursor.close();
        }
        return ret;
    }

    public static byte[] Bitmap2Bytes(Bitmap bm) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value is ignored and the bytes keep every pixel.
        bm.compress(CompressFormat.PNG, 100, baos);
        return baos.toByteArray();
    }

    public static Bitmap zoomByWidth(byte[] data, int width) throws Exception {
        Log.d(TAG, "width=" + width);
        if (data == null) {
            return null;
        }

        Bitmap tempBitmap = null;
        try {
            Options options = new Options();
            // The first pass reads only the header, so outWidth is known without allocating
            // pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(data, 0, data.length, options);
            options.inJustDecodeBounds = false;
            // The sample factor is the width ratio rounded up: outWidth 1000 and width 300 give
            // ceil(3.33) = 4. The decoder rounds values that are not powers of two down, so 3 acts
            // as 2.
            int be = (int)Math.ceil((float) options.outWidth / (float) width);
            Log.d(TAG, "be=" + be + "; size=" + FileUtil.formatSize(data.length));
            // Inputs under 150 KiB (153600 bytes) are decoded at full size.
            if (be <= 0 || data.length < (1024 * 150)) {
                be = 1;
            }

            options.inTempStorage         	= new byte[(1024 * 150)];
            // RGB_565 stores two bytes per pixel and drops alpha, half the memory of ARGB_8888.
            options.inPreferredConfig 		= Bitmap.Config.RGB_565;
            options.inPurgeable   			= true;
            options.inSampleSize        	= be;
            options.inInputShareable		= true;
            options.inJustDecodeBounds 		= false;
            tempBitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);

        }
        catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return tempBitmap;
    }


    // inputPathName: /imgs/xxxx/abc.jpg
    public static String[] getDirAndFileName(String inputPathName) {
        try {
            String strDirName		= "";
            String strFileName		= "";
            int separatorPos		= inputPathName.lastIndexOf("/");
            // Needs a slash after position 0: /imgs/xxxx/abc.jpg gives {/imgs/xxxx, abc.jpg},
            // while abc.jpg and /abc.jpg both give null.
            if(separatorPos > 0) {
                strDirName = inputPathName.substring(0, separatorPos);
                strFileName	= inputPathName.substring(separatorPos + 1);
                // A name longer than 40 characters keeps only its last 40, so the extension is
                // kept.
                if(strFileName.length() > 40) {
                    strFileName = strFileName.substring(strFileName.length() - 40);
                }

                return new String[] {strDirName, strFileName};
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    public static String getCompressedPath(String oldPath){
        // Plain concatenation, with no separator added between the base directory and oldPath.
        return Constants.BASE_IMAGE_DIR + oldPath;
    }
}
