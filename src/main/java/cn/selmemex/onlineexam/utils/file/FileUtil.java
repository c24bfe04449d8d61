/*
 * Provides static file helpers for paths, sizes, MIME types and Java serialization into the app's
 * private files directory. It also exposes sdcard, a FileUtilBase that resolves paths under the
 * external storage root. saveObjectToFile and getObjFromFile are a pair keyed by file name. The
 * path helpers split only on '/', and a trailing '/' marks a directory. saveObjectToFile,
 * getObjFromFile and createAbsoluteFile catch their exceptions, print them and return false or
 * null.
 */
package cn.selmemex.onlineexam.utils.file;

import android.content.Context;
import android.os.Environment;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.Locale;

/**
 * 文件操作
 */
public class FileUtil {

    /**
     * SD卡上的文件操作，路径是相对SD卡根目录的
     */
    public static final FileUtilBase sdcard = new FileUtilBase() {
        @Override
        public String createDir(String dir) {
            // getFullPath with a null file ends in '/'; java.io.File drops that trailing
            // separator, so the returned absolute path has none.
            File file = new File(getFullPath(dir, null));
            if (!file.exists()) {
                file.mkdirs();
            }
            return file.getAbsolutePath();
        }

        @Override
        public String getFullPath(String dir, String file) {
            String root = Environment.getExternalStorageDirectory().getAbsolutePath();
            // A dir already under the root is kept as is; otherwise exactly one '/' joins it to
            // the root. With root "/storage/emulated/0", both "exam" and "/exam" give
            // "/storage/emulated/0/exam/", and file "a.zip" then gives ".../exam/a.zip".
            String path = dir.startsWith(root) ? dir : root + (dir.startsWith("/") ? "" : "/") + dir;
            if (!path.endsWith("/")) {
                path += "/";
            }
            return file == null ? path : path + file;
        }
    };

    /**
     * 删除文件或目录（由log.FileUtil.delete实现）
     */
    public static boolean deleteFile(String path) {
        return cn.selmemex.onlineexam.utils.log.FileUtil.INSTANCE.delete(new File(path));
    }

    /**
     * 对象保存到应用的files目录下，文件名为name
     */
    public static boolean saveObjectToFile(Context context, String name, Serializable obj) {
        ObjectOutputStream out = null;
        try {
            // MODE_PRIVATE replaces any earlier file of the same name; if obj or anything it
            // references is not serializable, writeObject throws and false is returned.
            out = new ObjectOutputStream(context.openFileOutput(name, Context.MODE_PRIVATE));
            out.writeObject(obj);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return false;
    }

    /**
     * 读取saveObjectToFile保存的对象，没有或读取失败返回null
     */
    public static Object getObjFromFile(Context context, String name) {
        // Checking existence first turns a missing file into a quiet null instead of a printed
        // FileNotFoundException.
        if (!new File(context.getFilesDir(), name).exists()) {
            return null;
        }
        ObjectInputStream in = null;
        try {
            in = new ObjectInputStream(context.openFileInput(name));
            // The caller must cast the result; any readObject failure, such as a class that cannot
            // be found, yields null.
            return in.readObject();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * 文件大小的显示，如"512B"、"1.5KB"、"2.35MB"
     */
    public static String formatSize(long size) {
        DecimalFormat df = new DecimalFormat("0.##");
        // The pattern "0.##" keeps up to two decimals and drops trailing zeros, so 1536 gives
        // "1.5KB" and 1048576 gives "1MB". The decimal separator follows the default locale. 1024
        // * 1024 * 1024 is 1073741824, which still fits in int, so the thresholds do not overflow.
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return df.format(size / 1024.0) + "KB";
        } else if (size < 1024 * 1024 * 1024) {
            return df.format(size / (1024.0 * 1024)) + "MB";
        } else {
            return df.format(size / (1024.0 * 1024 * 1024)) + "GB";
        }
    }

    /**
     * 路径中的文件名（含后缀）
     */
    public static String getFileName(String path) {
        // Only '/' counts as a separator: a path without one is returned whole, and a path ending
        // in '/' gives an empty name.
        int separator = path.lastIndexOf('/');
        return separator >= 0 ? path.substring(separator + 1) : path;
    }

    /**
     * 文件大小，目录为其中所有文件大小之和，不存在为0
     */
    public static long getFileSize(File file) {
        // Recursion sums every file below a directory; when listFiles returns null because the
        // directory cannot be read, that directory adds 0.
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) {
                size += getFileSize(child);
            }
        }
        return size;
    }

    public static boolean isAbsoluteFileExist(String path) {
        return path != null && new File(path).exists();
    }

    public static boolean isAbsoluteFileExist(String dir, String fileName) {
        return dir != null && fileName != null && new File(dir, fileName).exists();
    }

    /**
     * 路径是否指向目录：已存在的目录，或以"/"结尾
     * HttpDownloader: "/102/102/101/thefile.zip" names a file, so a path not yet on disk is a
     * directory only when it ends with "/".
     */
    public static boolean isDirectory(String path) {
        return path != null && (path.endsWith("/") || new File(path).isDirectory());
    }

    /**
     * 文件路径所在的目录
     *
     * @param withSeparator 结尾是否带"/"
     */
    public static String getDirectoryPath(String path, boolean withSeparator) {
        // "/a/b/c.zip" gives "/a/b/" or "/a/b". "/c.zip" without the separator gives an empty
        // string, the same as a path with no '/' at all.
        int separator = path.lastIndexOf('/');
        if (separator < 0) {
            return "";
        }
        return withSeparator ? path.substring(0, separator + 1) : path.substring(0, separator);
    }

    /**
     * 在目录下创建文件（目录不存在时一并创建），失败返回null
     */
    public static File createAbsoluteFile(String dir, String fileName) {
        // An existing file is returned untouched, so its content is kept.
        File file = new File(dir, fileName);
        try {
            File parent = file.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            if (!file.exists()) {
                // createNewFile's boolean result is ignored; only an exception makes this method
                // return null.
                file.createNewFile();
            }
            return file;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static boolean removeAbsoluteFile(String dir, String fileName) {
        File file = new File(dir, fileName);
        // A file that is already absent counts as removed, so true means nothing is left at that
        // path; a non-empty directory cannot be deleted and gives false.
        return !file.exists() || file.delete();
    }

    /**
     * 按后缀取得文件的MIME类型，未知的后缀返回任意类型
     */
    public static String getMIMEType(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        if (dot >= 0) {
            // Only the text after the last dot is used, lowercased with Locale.ROOT, so "A.PDF"
            // maps the same as "a.pdf" in any locale.
            String extension = name.substring(dot + 1).toLowerCase(Locale.ROOT);
            String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
            if (type != null) {
                return type;
            }
        }
        return "*/*";
    }
}
