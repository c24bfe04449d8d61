// Stand-in for cn.forward.androids.utils.ImageUtils (the helper library shipped with the Doodle
// view, not served): decodes an image file into a bitmap, the one member the app calls.
package cn.forward.androids.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class ImageUtils {

    /**
     * Decodes the file at full size, so the marks drawn on it line up with the page images it is
     * split back into. Returns null when the path is empty or the file cannot be decoded.
     */
    public static Bitmap createBitmapFromPath(String path, Context context) {
        if (path == null || path.length() == 0) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        return BitmapFactory.decodeFile(path, options);
    }
}
