/*
 * Shows the image folders that AlbumActivity loaded into its static contentList, one grid cell per
 * bucket. Tapping a cell reuses the intent this screen was started with, so its extras travel
 * back, adds the tapped position and restarts AlbumActivity. Cancel simply finishes.
 */
package cn.selmemex.onlineexam.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import cn.selmemex.onlineexam.databinding.PluginCameraImageFileBinding;
import cn.selmemex.onlineexam.databinding.PluginCameraSelectFolderBinding;
import cn.selmemex.onlineexam.entity.ImageBucket;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.List;

/**
 * Album folders: one cell per image bucket that AlbumActivity loaded, with its first picture,
 * name and count. It is opened with AlbumActivity's intent, whose extras ("selected_pic",
 * "back_class_name") go back to the album when a folder is chosen, so the selection and the
 * screen to return to are kept; "folder_position" tells the album which folder to show.
 */
public class ImageFile extends Activity {

    /**
     * Set in onCreate; the adapter uses it to inflate cells and as Glide's context.
     */
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PluginCameraImageFileBinding binding = PluginCameraImageFileBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        mContext = this;

        // The adapter keeps a reference to AlbumActivity's shared list, so cells show whatever
        // that list holds when they are drawn.
        binding.fileGridView.setAdapter(new FolderAdapter(AlbumActivity.contentList));
        binding.fileGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reusing the incoming intent keeps its extras; setClass only changes where it
                // goes.
                Intent intent = getIntent();
                intent.setClass(ImageFile.this, AlbumActivity.class);
                intent.putExtra("folder_position", position);
                // With CLEAR_TOP, if AlbumActivity is already in the task, the activities above
                // it, this one included, are closed.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
        binding.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private class FolderAdapter extends BaseAdapter {
        private List<ImageBucket> buckets;

        FolderAdapter(List<ImageBucket> buckets) {
            this.buckets = buckets;
        }

        @Override
        public int getCount() {
            // A null bucket list shows an empty grid.
            return buckets == null ? 0 : buckets.size();
        }

        @Override
        public Object getItem(int position) {
            return buckets.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            PluginCameraSelectFolderBinding holder;
            // View holder pattern: the binding is stored as the view's tag, so a recycled cell
            // skips inflation.
            if (convertView == null) {
                holder = PluginCameraSelectFolderBinding.inflate(LayoutInflater.from(mContext), parent, false);
                convertView = holder.getRoot();
                convertView.setTag(holder);
            } else {
                holder = (PluginCameraSelectFolderBinding) convertView.getTag();
            }
            ImageBucket bucket = buckets.get(position);
            holder.name.setText(bucket.bucketName);
            // A null image list counts as 0 and shows "(0)".
            int count = bucket.imageList == null ? 0 : bucket.imageList.size();
            holder.filenum.setText("(" + count + ")");
            // The cover is the bucket's first image, centre-cropped by Glide. An empty bucket, or
            // a null first path, gets AlbumActivity's shared bitmap instead.
            if (count > 0 && bucket.imageList.get(0).imagePath != null) {
                Glide.with(mContext).load(new File(bucket.imageList.get(0).imagePath)).centerCrop().into(holder.fileImage);
            } else {
                holder.fileImage.setImageBitmap(AlbumActivity.bitmap);
            }
            return convertView;
        }
    }
}
