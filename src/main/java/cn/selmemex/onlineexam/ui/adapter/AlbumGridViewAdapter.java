/*
 * Binds a caller's list of ImageItem into grid cells, with a second caller-owned list deciding
 * which cells show as chosen. Both lists are kept by reference, and getView re-reads them on every
 * bind, so the caller's changes appear when cells are next bound. Cells are reused through a view
 * binding stored in each view's tag. Pictures load from disk through Glide, and toggle taps go out
 * through OnItemClickListener.
 */
package cn.selmemex.onlineexam.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ToggleButton;

import cn.selmemex.onlineexam.R;
import cn.selmemex.onlineexam.activity.AlbumActivity;
import cn.selmemex.onlineexam.databinding.PluginCameraSelectImageviewBinding;
import cn.selmemex.onlineexam.entity.ImageItem;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;

/**
 * Photo grid of the album. Each cell shows a picture with a toggle over it; the toggle and the
 * check mark follow whether the picture is in the selected list. A tap on the toggle is handed
 * to the listener, which decides whether the picture is taken.
 */
public class AlbumGridViewAdapter extends BaseAdapter {

    private Context mContext;
    private ArrayList<ImageItem> dataList;
    /**
     * Kept by reference. Selection is tested with contains, so it rests on ImageItem's equals.
     */
    private ArrayList<ImageItem> selectedDataList;
    private OnItemClickListener mOnItemClickListener;

    public AlbumGridViewAdapter(Context c, ArrayList<ImageItem> dataList, ArrayList<ImageItem> selectedDataList) {
        mContext = c;
        this.dataList = dataList;
        this.selectedDataList = selectedDataList;
    }

    @Override
    public int getCount() {
        // A null dataList gives an empty grid instead of a NullPointerException.
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final PluginCameraSelectImageviewBinding binding;
        // A recycled view already carries its binding in the tag, so inflation happens only for
        // new cells.
        if (convertView == null) {
            binding = PluginCameraSelectImageviewBinding.inflate(LayoutInflater.from(mContext), parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (PluginCameraSelectImageviewBinding) convertView.getTag();
        }

        ImageItem item = dataList.get(position);
        // A null item or empty path shows AlbumActivity's shared bitmap. Glide.clear first cancels
        // any load still pending on this recycled view, so an older picture cannot land over the
        // placeholder later.
        if (item == null || TextUtils.isEmpty(item.imagePath)) {
            Glide.clear(binding.imageView);
            binding.imageView.setImageBitmap(AlbumActivity.bitmap);
        } else {
            // centerCrop fills the image view and crops the overflow. The new request replaces any
            // earlier one on this recycled view.
            Glide.with(mContext).load(new File(item.imagePath)).centerCrop().into(binding.imageView);
        }

        // Selection is read fresh on each bind, so a recycled cell never keeps the checked state
        // of the picture it showed before.
        boolean selected = selectedDataList != null && selectedDataList.contains(item);
        binding.toggleButton.setChecked(selected);
        binding.choosedbt.setVisibility(View.VISIBLE);
        // The check-mark button is made visible on every bind; only its background tells chosen
        // from not chosen.
        binding.choosedbt.setBackgroundResource(selected ? R.drawable.pic_checked : R.drawable.pic_unchecked);

        // A new listener is set on every bind so it captures this position and this cell's
        // binding. Keeping the old one would report the position of the picture the cell showed
        // before. A click listener is used rather than a checked-change listener, so the
        // setChecked call above never fires the callback.
        binding.toggleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle has already changed its state when this runs.
                if (mOnItemClickListener != null) {
                    ToggleButton toggleButton = (ToggleButton) v;
                    // isChecked gives the state after the tap. The toggle and the check-mark
                    // button are passed along so the listener can set them itself if it refuses
                    // the picture.
                    mOnItemClickListener.onItemClick(toggleButton, position, toggleButton.isChecked(), binding.choosedbt);
                }
            }
        });
        return convertView;
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        mOnItemClickListener = l;
    }

    public interface OnItemClickListener {
        void onItemClick(ToggleButton toggleButton, int position, boolean isChecked, Button chooseBt);
    }
}
