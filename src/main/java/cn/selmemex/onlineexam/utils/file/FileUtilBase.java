/*
 * Base for storage locations: subclasses decide how a dir maps to an absolute path and how it is
 * created. createFile is shared by all subclasses: it makes the file through
 * FileUtil.createAbsoluteFile, using dir exactly as given rather than through getFullPath, and
 * then sizes it.
 */
package cn.selmemex.onlineexam.utils.file;

import java.io.File;
import java.io.RandomAccessFile;

/**
 * 文件操作的基类，目录和完整路径由子类按存储位置决定
 */
public abstract class FileUtilBase {

    public FileUtilBase() {
    }

    /**
     * 创建目录，返回目录的绝对路径
     */
    public abstract String createDir(String dir);

    /**
     * 目录和文件名组成的完整路径
     */
    public abstract String getFullPath(String dir, String file);

    /**
     * 创建指定大小的文件（预先占好空间），失败返回null
     */
    public File createFile(String dir, String fileName, long size) {
        File file = FileUtil.createAbsoluteFile(dir, fileName);
        if (file == null) {
            return null;
        }
        RandomAccessFile raf = null;
        try {
            raf = new RandomAccessFile(file, "rw");
            // setLength truncates an existing longer file to size and extends a shorter one; the
            // added bytes have undefined content.
            raf.setLength(size);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (raf != null) {
                try {
                    raf.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return file;
    }
}
