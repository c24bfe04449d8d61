/*
 * Appends a message as one line to a file at a fixed path under the app's data directory.
 * printToFile creates the parent directory and the file when they are missing and reports setup
 * problems through Logger.d. The per-level methods take a file name and a message but have empty
 * bodies.
 */
package cn.selmemex.onlineexam.utils.log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;

public class LogFile
{
    private static final String TAG = "LogFile";
    public static void d(String fileName, String message)
    {
    }

    public static void i(String fileName, String message)
    {
    }

    public static void e(String fileName, String message)
    {
    }

    public static void w(String fileName, String message)
    {
    }

    public static void v(String fileName, String message)
    {
    }

    public static void printToFile(String msg) {
        File file;
        file = new File("/data/data/cn.selmemex.onlineexam/" + "logFile");

        // If the directory cannot be created, the method returns before any write is attempted.
        if (!file.getParentFile().exists()) {
            if (!file.getParentFile().mkdirs()) {
                Logger.d(TAG, "printToFile", "创建日志父路径异常！");
                return;
            }
        }
        // A failed createNewFile is only logged, so the append below is still attempted.
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
                Logger.d(TAG, "printToFile", "IO异常：" + e.toString());
            }
        }

        String nowa = msg + "\r\n";
        // Append mode keeps earlier lines, and try-with-resources closes the stream even if
        // writing throws.
        try (FileOutputStream fileOutputStream = new FileOutputStream(file, true)) {
            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(
                    fileOutputStream, "UTF-8");
            BufferedWriter bufferedWriter = new BufferedWriter(
                    outputStreamWriter);
            bufferedWriter.write(nowa);
            // Closing the BufferedWriter flushes the buffered text down to the file stream.
            bufferedWriter.close();
        } catch (Exception e){

        }
    }

}
