/*
 * Loads bitmaps from the network on a thread pool and keeps them in a process-wide LRU memory
 * cache keyed by URL. loadDrawable returns a cached bitmap right away, or returns null and queues
 * a download whose result is delivered through a Handler to the caller's callback. The download
 * task retries up to five times before putting the result in the cache. The cache is static, so
 * every instance shares it, and it is created by whichever instance is built first.
 */
package cn.selmemex.onlineexam.utils;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import androidx.collection.LruCache;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class AsyncImageLoader {

    private final static String TAG = "AsyncImageLoader";
    /**
     * Sized in kilobytes, one eighth of the maximum heap.
     */
    private static LruCache<String, Bitmap> mMemoryCache;   // 图片缓存
    private ThreadPoolExecutor mPoolExecutor;   // 下载线程池
    /**
     * Counts exceptions in cycleloadImage across all calls; it is never reset.
     */
    static int failCount;

    private static AsyncImageLoader mImageLoader;

    /**
     * Lazily creates one shared instance with the default pool; callers that use the constructors
     * directly get their own pool.
     */
    public static AsyncImageLoader getInstance() {
        if (mImageLoader == null) {
            mImageLoader = new AsyncImageLoader();
        }
        return mImageLoader;
    }

    public AsyncImageLoader() {
        this(10, 80);
    }

    public AsyncImageLoader(int maxPoolSize, int queueSize) {
        // Core 2 threads, 3 s keep-alive. When all threads are busy and the queue is full, the
        // oldest queued task is dropped, and its callback never fires.
        this(2, maxPoolSize, 3, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(
                queueSize), new ThreadPoolExecutor.DiscardOldestPolicy());
    }


    public AsyncImageLoader(int corePoolSize, int maximumPoolSize,
                            long keepAliveTime, TimeUnit unit, BlockingQueue<Runnable> workQueue,
                            RejectedExecutionHandler handler) {
        initMemoryCache();
        mPoolExecutor = new ThreadPoolExecutor(corePoolSize, maximumPoolSize,
                keepAliveTime, unit, workQueue, handler);
    }


    // 初始化缓存
    private void initMemoryCache() {
        long max = Runtime.getRuntime().maxMemory();
        // With a 256 MB heap, maxMemory is 262144 KB and the cache holds 32768 KB; sizeOf also
        // counts in KB so the units match.
        int maxMemory = (int) (max / 1024);
        int cacheSize = maxMemory / 8;  // 取八分之一大小缓存
        Log.d(TAG, "maxMemory=" + maxMemory + "; cacheSize=" + cacheSize);
        // Only the first instance creates the cache; later instances reuse it, whatever their heap
        // reading.
        if (mMemoryCache == null) {
            mMemoryCache = new LruCache<String, Bitmap>(cacheSize) {
                @Override
                protected int sizeOf(String key, Bitmap bitmap) {
                    return bitmap.getByteCount() / 1024;
                }
            };
        }
    }

    // 将Bitmap缓存到内存之中
    private static void addBitmapToMemoryCache(String key, Bitmap bitmap) {
        // An existing entry for the key is kept, never replaced.
        if (getBitmapFromMemCache(key) == null) {
            mMemoryCache.put(key, bitmap);
        }
    }

    // 从内存中取出Bitmap
    private static Bitmap getBitmapFromMemCache(String key) {
        return mMemoryCache.get(key);
    }

    // 提供给外层的调用接口
    public Bitmap loadDrawable(final int width, final String imageUrl, final ImageCallback imageCallback) {
        Bitmap bitmap = getBitmapFromMemCache(imageUrl);
        Log.d(TAG, "loadDrawable->getBitmapFromMemCache bitmap=" + bitmap);
        // A recycled cached bitmap is treated as a miss and downloaded again.
        if (bitmap != null && !bitmap.isRecycled()) {
            Log.d(TAG, "bitmap!=null");
            return bitmap;
        }

        // The no-argument Handler binds to the calling thread's Looper, so this must be called on
        // a Looper thread, usually the main thread, which is where the callback then runs.
        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message message) {
                imageCallback.imageLoaded((Bitmap) message.obj, imageUrl);
            }
        };
        LoadImageTask task = new LoadImageTask(imageUrl, handler, width);
        mPoolExecutor.execute(task);
        return null;
    }

    public void shutdown() {
        mPoolExecutor.shutdown();
    }


    /**
     * 图片下载异步调用
     */
    private static final class LoadImageTask implements Runnable {

        private Handler mHandler;
        private String mPath;
        private int width;

        public LoadImageTask(String imgPath, Handler handler, int width) {
            Log.d(TAG, "imgPath=" + imgPath);
            mHandler = handler;
            mPath = imgPath;
            this.width = width;
        }

        public void run() {
            Bitmap bitmap = null;
            try {
                // 网络下载图片Bitmap
                bitmap = loadImageFromUrl(mPath, width);
                // A null bitmap is not cached, and the callback still receives null.
                if (bitmap != null) {
                    addBitmapToMemoryCache(mPath, bitmap);
                }

                Message message = mHandler.obtainMessage(0, bitmap);
                mHandler.sendMessage(message);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 从网络下载图片
     */
    public static Bitmap loadImageFromUrl(String imgPath, int width) {
        Bitmap bitmap = null;
        for (int i = 0; i < 5; i++) {
            try {
                bitmap = NetConnection.getHttpBitmap(imgPath, width);
                if (bitmap == null) {
                    Thread.sleep(3000);
                    Log.e("loadImageFromUrl", "bitmap is null [" + imgPath + "]");
                } else {
                    Log.e("loadImageFromUrl", "bitmap not null [" + imgPath + "]");
                    break;
                }

            } catch (Exception e) {
                e.printStackTrace();
                Log.e("loadImageFromUrl", "network is not available ");
                break;
            }

        }
        return bitmap;
    }

    // 图片下载图片
    public static Bitmap cycleloadImage(String imgPath, int width) {
        Bitmap bitmap = null;
        try {
            Thread.sleep(500);
            for (int i = 0; i < 2; i++) {
                bitmap = NetConnection.getHttpBitmap(imgPath, width);
                if (bitmap == null) {
                    Thread.sleep(3000);
                    Log.e("loadImageFromUrl", "bitmap is null [" + imgPath + "]");
                } else {
                    Log.e("loadImageFromUrl", "bitmap not null [" + imgPath + "]");
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("loadImageFromUrl", "network is not available ");
            failCount++;
            if (failCount > 3) {

            }
        }
        return bitmap;
    }

}
