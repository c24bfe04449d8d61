/*
 * Groups ImageItem objects under a name; count starts at 0 and is not kept in step with imageList.
 */
package cn.selmemex.onlineexam.entity;

import java.util.List;

public class ImageBucket {
    public int count = 0;
    public String bucketName;
    public List<ImageItem> imageList;
}
