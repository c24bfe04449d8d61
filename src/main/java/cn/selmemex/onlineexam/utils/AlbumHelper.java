/*
 * Builds a list of photo albums from the device's MediaStore images, grouping each image path
 * under its bucket id in first-seen order. getHelper returns the one shared instance, init must
 * supply the ContentResolver before the first getImagesBucketList, and the grouped result is
 * cached in bucketList until a refresh asks for a new query.
 */
package cn.selmemex.onlineexam.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import cn.selmemex.onlineexam.entity.ImageBucket;
import cn.selmemex.onlineexam.entity.ImageItem;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 相册图片按相册（文件夹）分组
 */
public class AlbumHelper {

    private static AlbumHelper instance;

    /**
     * Without init this stays null; the query then throws inside buildImagesBucketList, the
     * exception is only printed and an empty list comes back.
     */
    private ContentResolver cr;

    // 按相册id分组的图片，保持查询顺序
    private LinkedHashMap<String, ImageBucket> bucketList = new LinkedHashMap<>();

    /**
     * Only set after a query finishes without an exception, so a failed scan is retried on the
     * next call even without refresh.
     */
    private boolean hasBuildImagesBucketList = false;

    private AlbumHelper() {
    }

    public static AlbumHelper getHelper() {
        if (instance == null) {
            instance = new AlbumHelper();
        }
        return instance;
    }

    public void init(Context context) {
        if (cr == null) {
            cr = context.getContentResolver();
        }
    }

    /**
     * 相册列表
     *
     * @param refresh 是否重新查询
     */
    public List<ImageBucket> getImagesBucketList(boolean refresh) {
        if (refresh || !hasBuildImagesBucketList) {
            buildImagesBucketList();
        }
        // The list itself is new, but the ImageBucket objects in it are the cached ones, so
        // changing a bucket changes what later calls return.
        return new ArrayList<>(bucketList.values());
    }

    private void buildImagesBucketList() {
        // Clearing first means a rebuild replaces, rather than adds to, earlier results; if the
        // query then fails the cache is left empty or partly filled.
        bucketList.clear();
        String[] columns = new String[]{
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.BUCKET_ID,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME
        };
        Cursor cursor = null;
        try {
            cursor = cr.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, null, null, null);
            // A null cursor or no images leaves the map empty and still marks the list as built.
            if (cursor != null && cursor.moveToFirst()) {
                int pathColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                int bucketIdColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_ID);
                int bucketNameColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
                do {
                    String path = cursor.getString(pathColumn);
                    String bucketId = cursor.getString(bucketIdColumn);
                    String bucketName = cursor.getString(bucketNameColumn);

                    // LinkedHashMap accepts a null key, so images without a bucket id fall into
                    // one shared bucket.
                    ImageBucket bucket = bucketList.get(bucketId);
                    if (bucket == null) {
                        bucket = new ImageBucket();
                        bucket.imageList = new ArrayList<>();
                        bucket.bucketName = bucketName;
                        bucketList.put(bucketId, bucket);
                    }
                    ImageItem imageItem = new ImageItem();
                    imageItem.imagePath = path;
                    bucket.imageList.add(imageItem);
                    // count rises once per added image, so it always equals imageList.size() for
                    // buckets built here.
                    bucket.count++;
                } while (cursor.moveToNext());
            }
            hasBuildImagesBucketList = true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
