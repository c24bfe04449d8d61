// Stand-in for cn.forward.androids.utils.Util (the helper library shipped with the Doodle view,
// not served): dp-to-pixel conversion and quiet closing, the two members the app calls.
package cn.forward.androids.utils;

import android.content.Context;

import java.io.Closeable;
import java.io.IOException;

public class Util {

    /**
     * dp to pixels for the context's screen density, rounded to the nearest pixel.
     */
    public static int dp2px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    /**
     * Closes the stream and ignores a null stream or a failure to close it.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }
}
