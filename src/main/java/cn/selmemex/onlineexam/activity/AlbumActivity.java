/*
 * Image picker grid. init gathers images from the album buckets, either all of them or one folder,
 * and sorts them newest first. It then restores an earlier selection passed in as "selected_pic".
 * Taps add or remove items in mSelectedBitmap up to Constants.album_sel_num, and the complete
 * button shows a counter that leaves out photos flagged as from the camera. Complete starts the
 * activity named by "back_class_name" with the selection. Back and preview reuse the launching
 * intent to open ImageFile or GalleryActivity, and a broadcast only redraws the grid.
 */
package cn.selmemex.onlineexam.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import cn.selmemex.onlineexam.R;
import cn.selmemex.onlineexam.constant.Constants;
import cn.selmemex.onlineexam.entity.ImageBucket;
import cn.selmemex.onlineexam.entity.ImageItem;
import cn.selmemex.onlineexam.ui.adapter.AlbumGridViewAdapter;
import cn.selmemex.onlineexam.utils.AlbumHelper;
import cn.selmemex.onlineexam.utils.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class AlbumActivity extends Activity {

	private static final String TAG = AlbumActivity.class.getSimpleName();
	private GridView gridView;
	private AlbumGridViewAdapter gridImageAdapter;
	private AlbumHelper helper;
	/**
	 * Static, so the bucket list and placeholder bitmap stay reachable after this activity is
	 * gone; every run of init replaces contentList.
	 */
	public static List<ImageBucket> contentList;
	public static Bitmap bitmap;
	private Button okButton, back, preview;
	private Intent intent;
	private Context mContext;
	private TextView tv;
	//已选择的图片们
	private ArrayList<ImageItem> mSelectedBitmap = new ArrayList<ImageItem>();
	//相机的张数
	private int mFromCameraCount = 0;
	private ArrayList<ImageItem> dataList;
	private ImageButton cancel;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.plugin_camera_album);
		mContext = this;
		//注册广播，收到后刷新图片列表
		IntentFilter filter = new IntentFilter("data.broadcast.action");
		// Registered here and unregistered in onDestroy, so the receiver lives only as long as the
		// activity.
		registerReceiver(broadcastReceiver, filter);
		bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.plugin_camera_no_pictures);
		// If loading throws, a toast asks the user to check storage permission and the activity
		// finishes; the return skips the listener and button setup.
		try {
			init();
		}catch (Exception e){
			ToastUtil.show(this, "请确认存储权限是否禁用，如禁用请打开权限");
			e.printStackTrace();
			finish();
			return;
		}
		init();
		initListener();
		// 这个函数主要用来控制预览和完成按钮的状态
		isShowOkBt();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(broadcastReceiver);
	}

	BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			// Only redraws the grid from the current dataList and selection; it does not reload
			// images from the album.
			gridImageAdapter.notifyDataSetChanged();
		}
	};

	// 初始化，加载相册中的全部图片
	private void init() {

		helper = AlbumHelper.getHelper();
		helper.init(getApplicationContext());

		contentList = helper.getImagesBucketList(true);
		dataList = new ArrayList<ImageItem>();
		// Images from every bucket are merged into one grid, or only the folder chosen in ImageFile.
		int folder = getIntent().getIntExtra("folder_position", -1);
		for (int i = 0; i < contentList.size(); i++) {
			if (folder < 0 || folder == i) {
				dataList.addAll(contentList.get(i).imageList);
			}
		}

		// Asks for the legacy merge sort before sorting. The comparator reads each file's
		// modification time again on every comparison.
		System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
		Collections.sort(dataList, new FileComparator());
		back = (Button) findViewById(R.id.back);
		cancel = (ImageButton) findViewById(R.id.cancel);
		cancel.setOnClickListener(new CancelListener());
		back.setOnClickListener(new BackListener());
		preview = (Button) findViewById(R.id.preview);
		preview.setOnClickListener(new PreviewListener());
		intent = getIntent();
		Bundle bundle = intent.getExtras();
		ArrayList<ImageItem> temp = null;
		if (bundle != null) {
			// The caller passes the earlier selection and the class to return to, and both are
			// read only when extras exist.
			temp = (ArrayList<ImageItem>) bundle.getSerializable("selected_pic");
			className = bundle.getString("back_class_name");
			Log.d(TAG, "init->className=" + className);
		}

		// Cleared and reset before rebuilding, so the selection and the camera count come only
		// from the incoming "selected_pic" list.
		mSelectedBitmap.clear();
		mFromCameraCount = 0;
		if (temp != null) {
			mSelectedBitmap.addAll(temp);
		}

		// Camera photos take up selection slots but are not in the grid, so they are counted to
		// subtract from the displayed numbers.
		for(ImageItem mItem:mSelectedBitmap){
			if (mItem.isFromCamera){
				mFromCameraCount = mFromCameraCount + 1;
			}
		}

		gridView = (GridView) findViewById(R.id.myGrid);
		gridImageAdapter = new AlbumGridViewAdapter(AlbumActivity.this, dataList, mSelectedBitmap);
		gridView.setAdapter(gridImageAdapter);
		tv = (TextView) findViewById(R.id.myText);
		gridView.setEmptyView(tv);
		okButton = (Button) findViewById(R.id.ok_button);
		// Shows album picks over album slots. With a limit of 9 and 5 incoming items, 2 of them
		// from the camera, it reads (3/7).
		okButton.setText(getResources().getString(R.string.complete) + "(" + (mSelectedBitmap.size()-mFromCameraCount) + "/" + (Constants.album_sel_num-mFromCameraCount) + ")");
	}

	private void initListener() {

		gridImageAdapter.setOnItemClickListener(new AlbumGridViewAdapter.OnItemClickListener() {

			@Override
			public void onItemClick(final ToggleButton toggleButton, int position, boolean isChecked, Button chooseBt) {

				Log.d(TAG, "onItemClick->mFromCameraCount=" + mFromCameraCount);

				// Subtracting the camera count on both sides reduces the test to size >= limit.
				// Once full, the tapped toggle is forced off.
				if (mSelectedBitmap.size()-mFromCameraCount >= Constants.album_sel_num-mFromCameraCount) {

					toggleButton.setChecked(false);
					chooseBt.setVisibility(View.VISIBLE);
					chooseBt.setBackgroundResource(R.drawable.pic_unchecked);

					// At the limit, tapping an item that is already selected still removes it.
					// Only a new item triggers the "only choose" toast.
					if (!removeOneData(dataList.get(position))) {

						ToastUtil.show(AlbumActivity.this, getResources().getString(R.string.only_choose_num));
					}

					return;
				}

				if (isChecked) {

					chooseBt.setVisibility(View.VISIBLE);
					chooseBt.setBackgroundResource(R.drawable.pic_checked);
					// Adds the grid item itself, so the same object can later be found by remove
					// and contains.
					mSelectedBitmap.add(dataList.get(position));
					okButton.setText(getResources().getString(R.string.complete) + "(" + (mSelectedBitmap.size()-mFromCameraCount) + "/" + (Constants.album_sel_num-mFromCameraCount) + ")");

				} else {

					mSelectedBitmap.remove(dataList.get(position));
					chooseBt.setVisibility(View.VISIBLE);
					chooseBt.setBackgroundResource(R.drawable.pic_unchecked);
					okButton.setText(getResources().getString(R.string.complete) + "(" + (mSelectedBitmap.size()-mFromCameraCount) + "/" + (Constants.album_sel_num-mFromCameraCount) + ")");
				}

				isShowOkBt();
			}
		});

		okButton.setOnClickListener(new AlbumSendListener());
	}

	/**
	 * Returns true only when the item was in the selection; it then also updates the counter text.
	 */
	private boolean removeOneData(ImageItem imageItem) {

		if (mSelectedBitmap.contains(imageItem)) {

			mSelectedBitmap.remove(imageItem);
			okButton.setText(getResources().getString(R.string.complete) + "(" + (mSelectedBitmap.size()-mFromCameraCount) + "/" + (Constants.album_sel_num-mFromCameraCount) + ")");
			return true;
		}
		return false;
	}

	public void isShowOkBt() {

		// With at least one item selected, both buttons are enabled and shown white; otherwise
		// they are disabled and greyed, while the counter text is rewritten either way.
		if (mSelectedBitmap.size() > 0) {

			okButton.setText(getResources().getString(R.string.complete) + "(" + (mSelectedBitmap.size()-mFromCameraCount) + "/" + (Constants.album_sel_num-mFromCameraCount) + ")");
			preview.setPressed(true);
			okButton.setPressed(true);
			preview.setClickable(true);
			okButton.setClickable(true);
			okButton.setTextColor(Color.WHITE);
			preview.setTextColor(Color.WHITE);

		} else {

			okButton.setText(getResources().getString(R.string.complete) + "(" + (mSelectedBitmap.size()-mFromCameraCount) + "/" + (Constants.album_sel_num-mFromCameraCount) + ")");
			preview.setPressed(false);
			preview.setClickable(false);
			okButton.setPressed(false);
			okButton.setClickable(false);
			okButton.setTextColor(Color.parseColor("#E1E0DE"));
			preview.setTextColor(Color.parseColor("#E1E0DE"));
		}
	}

	/**
	 * Fully qualified name of the activity to return to, read from "back_class_name" in init.
	 */
	private String className;

	private class AlbumSendListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {

			overridePendingTransition(R.anim.activity_translate_in, R.anim.activity_translate_out);

			Class<?> clazz;
			try {
				// Loads the target class by name and starts it with FLAG_ACTIVITY_CLEAR_TOP,
				// carrying the selection under "selected_pic". An unknown name only prints a stack
				// trace.
				clazz = Class.forName(className);
				Intent intent = new Intent(AlbumActivity.this, clazz)
						.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
						.putExtra("selected_pic", mSelectedBitmap);
				startActivity(intent);

			} catch (ClassNotFoundException e) {

				e.printStackTrace();
			}
		}

	}

	private class CancelListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			finish();
		}
	}

	private class BackListener implements View.OnClickListener {// 返回按钮监听
		@Override
		public void onClick(View v) {
			// Reuses the launching intent, so ImageFile receives the same extras, including the
			// selection and return class from when this screen was opened.
			intent.setClass(AlbumActivity.this, ImageFile.class);
			startActivity(intent);
		}
	}

	private class PreviewListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			if (mSelectedBitmap.size() > 0) {
				// Adds "position" to the shared intent object, so a later back to ImageFile
				// carries this extra as well.
				intent.putExtra("position", "1");
				intent.setClass(AlbumActivity.this, GalleryActivity.class);
				startActivity(intent);
			}
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes with RESULT_OK. The method returns false for every key, so it never
		// reports a key as handled.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			this.setResult(RESULT_OK);
			finish();
		}
		return false;
	}

	/**
	 * 文件修改时间排序
	 *
	 */
	private class FileComparator implements Comparator<ImageItem> {

		@Override
		public int compare(ImageItem imageItem, ImageItem t1) {

			// Compares modification times in reverse, so newer files sort first: a file older than
			// the other returns 1 and goes later.
			if (new File(imageItem.imagePath).lastModified() < new File(t1.imagePath).lastModified()) {

				return 1;

			} else if (new File(imageItem.imagePath).lastModified() > new File(t1.imagePath).lastModified()) {

				return -1;
			}
			return 0;
		}
	}

	@Override
	protected void onRestart() {

		// Brings the button states and counter up to date with mSelectedBitmap each time the
		// activity is restarted.
		isShowOkBt();

		super.onRestart();
	}
}
