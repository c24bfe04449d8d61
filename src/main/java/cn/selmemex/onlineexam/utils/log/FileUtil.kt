/*
 * Creates files or directories from a path, deletes a file tree recursively, and backs up a file
 * by copying its bytes to a sibling with a ".bak" suffix. The three @Synchronized methods lock on
 * the FileUtil object, so calls to them run one at a time; copyfile is unlocked except when
 * reached through backupFile.
 */
package cn.selmemex.onlineexam.utils.log

import android.text.TextUtils
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException

object FileUtil {
    @Synchronized
    @Throws(IOException::class)
    fun createFile(path: String?) {
        if (TextUtils.isEmpty(path)) {
            return
        }
        val file = File(path)
        if (!file.exists()) {
            // A trailing slash marks a directory: "logs/" becomes a folder tree, while
            // "logs/a.txt" becomes an empty file after any missing parents are made.
            if (path!!.endsWith("/")) { // 可能要创建一个目录
                file.mkdirs()
            } else {
                if (file.parentFile.exists()) { // 父目录存在, 直接创建文件
                    file.createNewFile()
                } else { // 父目录不存在, 先创建父目录
                    file.parentFile.mkdirs()
                    file.createNewFile()
                }
            }
        }
    }

    /**
     * 删除文件或者文件夹
     *
     * @param path 要删除的文件或者文件夹路径
     * @return 删除是否成功
     */
    @Synchronized
    fun delete(path: File?): Boolean {
        if (path == null) {
            return true
        }
        if (path.isDirectory) {
            val files = path.listFiles()
            if (files != null) {
                for (child in files) {
                    // Children go first because a directory deletes only when empty; the first
                    // failure returns false and leaves the rest in place.
                    if (!delete(child)) {
                        return false
                    }
                }
            }
        }
        return if (path.exists()) {
            path.delete()
        } else true
    }

    @Synchronized
    fun backupFile(path: String) {
        try {
            // Exceptions are printed and swallowed; an existing .bak file is overwritten.
            copyfile(path, path + ".bak")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @Throws(IOException::class)
    fun copyfile(url1: String?, url2: String?) {
        val infile = BufferedInputStream(FileInputStream(url1))
        try {
            val outfile =
                BufferedOutputStream(FileOutputStream(url2))
            try {
                var `in`: Int
                while (infile.read().also { `in` = it } != -1) outfile.write(`in`)
            } finally {
                outfile.close()
            }
        } finally {
            infile.close()
        }
    }
}
