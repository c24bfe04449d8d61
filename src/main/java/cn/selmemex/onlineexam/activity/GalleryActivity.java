/*
 * Shows the image items passed in the launching intent's extras as swipeable, zoomable pages, with
 * one PhotoView page and one indicator dot per item. onCreate copies the "selected_pic" list into
 * mSelectedBitmap, builds the pages through initListViews and gives the same views list to
 * MyPageAdapter. The page-change listener loads each page's bitmap only when it is first needed:
 * http/https URLs go through Glide, while local files are decoded, rotated by their EXIF
 * orientation and cached back into the item. Deleting removes the current item, its page and one
 * dot, then rebuilds the pager; deleting the last item broadcasts and closes.
 */
package cn.selmemex.onlineexam.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.selmemex.onlineexam.constant.Constants;
import cn.selmemex.onlineexam.entity.ImageItem;
import cn.selmemex.onlineexam.photo.zoom.PhotoView;
import cn.selmemex.onlineexam.photo.zoom.PhotoViewAttacher;
import cn.selmemex.onlineexam.photo.zoom.ViewPagerFixed;
import cn.selmemex.onlineexam.utils.AsyncImageLoader;
import cn.selmemex.onlineexam.utils.Bimp;
import cn.selmemex.onlineexam.utils.ImageCallback;
import cn.selmemex.onlineexam.utils.ScreenUtil;
import cn.selmemex.onlineexam.utils.log.Logger;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 相册横向滑动浏览，手势拖动放大
 * <p>
 * 上一个页面传递过来的是 图片项 的集合
 * 以 http:// 或 https:// 为前缀的 URL 用 Glide 加载，
 * 本地图片按 EXIF 方向旋转后显示
 */
public class GalleryActivity extends Activity {
	private static final String TAG =GalleryActivity.class.getSimpleName();
	private Intent intent;
	private int position;
	private Button back_bt, send_bt,  del_bt;
	/**
	 * Index of the page on screen, set by onPageSelected; DelListener uses it to choose which item
	 * and page to remove.
	 */
	private int location = 0;
	private ImageView closeIv;
	private Context mContext;
	/**
	 * One page per item, in the same order as mSelectedBitmap; it stays null until initListViews
	 * first runs, and the adapter holds this same list object.
	 */
	private ArrayList<View> listViews = null;
	private TextView positionTextView;
	private ViewPagerFixed pager;
	RelativeLayout photo_relativeLayout;
	/**
	 * Kept the same length as listViews so each page has exactly one dot.
	 */
	private List<View> dotViewsList=new ArrayList<View>();
	private LinearLayout dotLayout;


	private MyPageAdapter adapter;
	public List<Bitmap> bmp = new ArrayList<Bitmap>();
	public List<String> drr = new ArrayList<String>();
	public List<String> del = new ArrayList<String>();
	/**
	 * Working copy of the items from the intent; bitmaps loaded later are stored back into these
	 * items.
	 */
	private ArrayList<ImageItem> mSelectedBitmap = new ArrayList<ImageItem>();
	private AsyncImageLoader mAsyncImageLoader;




	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(cn.selmemex.onlineexam.R.layout.plugin_camera_gallery);
		mContext = this;
		back_bt = (Button) findViewById(cn.selmemex.onlineexam.R.id.gallery_back);
		send_bt = (Button) findViewById(cn.selmemex.onlineexam.R.id.send_button);
		del_bt = (Button)findViewById(cn.selmemex.onlineexam.R.id.gallery_del);
		closeIv = (ImageView) findViewById(cn.selmemex.onlineexam.R.id.close_iv);
		back_bt.setOnClickListener(new BackListener());
		send_bt.setOnClickListener(new GallerySendListener());
		del_bt.setOnClickListener(new DelListener());
		closeIv.setOnClickListener(new CloseListener());

		mAsyncImageLoader = AsyncImageLoader.getInstance();
		intent = getIntent();
		int paramInt=0;
		ArrayList<ImageItem> selectedList = null;
		Bundle localBundle = this.intent.getExtras();
		if (localBundle != null) {
			// The extras must carry "position" as a numeric string, because parseInt throws on
			// null or on text that is not a number.
			this.position =
					Integer.parseInt(localBundle.getString("position"));
			// "ID" is the page to open first, 0 when it is absent.
			paramInt = localBundle.getInt("ID", 0);
			selectedList = (ArrayList<ImageItem>) localBundle.getSerializable("selected_pic");
		}

		mSelectedBitmap.clear();
		if(selectedList!=null)
			mSelectedBitmap.addAll(selectedList);
		// Must run after mSelectedBitmap is filled, since the button label and enabled state come
		// from its size.
		isShowOkBt();
		pager = (ViewPagerFixed) findViewById(cn.selmemex.onlineexam.R.id.gallery01);
		dotLayout = (LinearLayout) findViewById(cn.selmemex.onlineexam.R.id.camera_gallery_indicator_ll);
		pager.addOnPageChangeListener(pageChangeListener);
		// Items may still have no bitmap at this point, so their pages start empty until
		// onPageSelected loads them. The dot colours set here are repainted by onPageSelected.
		for (int i = 0; i < mSelectedBitmap.size(); i++) {
			initListViews(mSelectedBitmap.get(i).getBitmap());
			 if (i == paramInt)
				 dotViewsList.get(0).setBackgroundResource(cn.selmemex.onlineexam.R.drawable.dot_select);
			 else
				 dotViewsList.get(i).setBackgroundResource(cn.selmemex.onlineexam.R.drawable.dot);
		}
		// The adapter keeps this list object but caches its size, so later removals need
		// setListViews to update the count.
		adapter = new MyPageAdapter(listViews,mSelectedBitmap);
		pager.setAdapter(adapter);
		pager.setPageMargin(this.getResources().getDimensionPixelOffset(cn.selmemex.onlineexam.R.dimen.ui_10_dip));
		pager.setCurrentItem(paramInt);
		// ViewPager does not report a selection when the requested page is already current, so
		// page 0 is loaded by this explicit call.
		if(paramInt == 0)
			pageChangeListener.onPageSelected(0);
	}

	// 返回按钮添加的监听器
	private class BackListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			GalleryActivity.this.finish();
		}

	}
	private class CloseListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			GalleryActivity.this.finish();
		}
	}

	/**
	 * Tapping a photo closes the gallery, just like the back and close buttons.
	 */
	PhotoViewAttacher.OnPhotoTapListener onPhotoTapListener =new PhotoViewAttacher.OnPhotoTapListener() {

		@Override
		public void onPhotoTap(View view, float x, float y) {
			finish();
		}
	};

	/**
	 * Appends one page and one dot; the dot row shows only when there are at least two dots, so a
	 * single image has no indicator.
	 */
	private void initListViews(Bitmap bm) {
		if (listViews == null)
			listViews = new ArrayList<View>();
		PhotoView img = new PhotoView(this);
		// The colour has a zero alpha byte, so the page background is transparent.
		img.setBackgroundColor(0xffffff);
		img.setImageBitmap(bm);
		img.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT));
		img.setOnPhotoTapListener(onPhotoTapListener);
		listViews.add(img);



		ImageView dotView=new ImageView(this);
		LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(
				ScreenUtil.dip2px(5), ScreenUtil.dip2px(5));
		// The dots are 5dp squares, but these margins are raw pixels.
		params.leftMargin=4;
		params.rightMargin=4;
		dotLayout.addView(dotView, params);
		dotViewsList.add(dotView);
		if (dotViewsList != null && dotViewsList.size() > 1) {
			dotLayout.setVisibility(View.VISIBLE);
		} else {
			dotLayout.setVisibility(View.GONE);
		}
	}

	// 完成按钮添加的监听器
	private class GallerySendListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			finish();

		}
	}

	// 删除按钮添加的监听器
	private class DelListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			// When only one page is left, deleting it empties the list, sends the
			// "data.broadcast.action" broadcast and closes instead of leaving an empty pager.
			if (listViews.size() == 1) {
				mSelectedBitmap.clear();
				Bimp.max = 0;
				send_bt.setText(getResources().getString(cn.selmemex.onlineexam.R.string.complete) + "(" + mSelectedBitmap.size() + "/" + Constants.album_sel_num
						+ ")");
				Intent intent = new Intent("data.broadcast.action");
				sendBroadcast(intent);
				finish();
			} else {
				// The pager's children are cleared so that, with getItemPosition returning
				// POSITION_NONE, notifyDataSetChanged adds the remaining pages back at their
				// shifted indexes.
				mSelectedBitmap.remove(location);
				Bimp.max--;
				pager.removeAllViews();
				listViews.remove(location);
				// The last dot is removed because the dots hold no data of their own; only the
				// count must match.
				dotLayout.removeView(dotViewsList.remove(dotViewsList.size() - 1));
				// This refreshes the cached count before notifyDataSetChanged; for example, with 3
				// pages, deleting one makes getCount return 2.
				adapter.setListViews(listViews);
				send_bt.setText(getResources().getString(cn.selmemex.onlineexam.R.string.complete) + "(" + mSelectedBitmap.size() + "/" + Constants.album_sel_num
						+ ")");
				adapter.notifyDataSetChanged();
			}
		}
	}

	/**
	 * 监听翻页事件
	 */
	private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

		@Override
		public void onPageSelected(int arg0) {
			// Records the page, repaints every dot, then loads the bitmap if the item has none
			// cached.
			location = arg0;
			int digree=0;
			for(int i=0;i<dotViewsList.size();i++){
				if(i==arg0){
					dotViewsList.get(arg0).setBackgroundResource(cn.selmemex.onlineexam.R.drawable.dot_select);
				}else{
					dotViewsList.get(i).setBackgroundResource(cn.selmemex.onlineexam.R.drawable.dot);
				}
			}


			Logger.d(TAG,"onPageSelected", "mSelectedBitmap.get(arg0).getBitmap()="+mSelectedBitmap.get(arg0).getBitmap());
			if (mSelectedBitmap.get(arg0).getBitmap() == null) {
				// A blank imagePath, or a local path whose file no longer exists, falls back to
				// remoteUrl. For example, a deleted local file with an https remoteUrl ends up
				// loaded by Glide.
				String imgUrl =  mSelectedBitmap.get(arg0).imagePath;
				if (imgUrl==null || "".equals(imgUrl.trim())) {
					imgUrl =mSelectedBitmap.get(arg0).remoteUrl;
				}
				Logger.d(TAG,"onPageSelected","imgUrl=" + imgUrl + ", exists=" + (imgUrl != null && new File(imgUrl).exists()));
				if (imgUrl!=null&& !imgUrl.startsWith("http://") && !imgUrl.startsWith("https://")) {
					if (!new File(imgUrl).exists())
						imgUrl = mSelectedBitmap.get(arg0).remoteUrl;
				}
				Logger.d(TAG,"onPageSelected","imgUrl=" + imgUrl );
				if (imgUrl!=null&& (imgUrl.startsWith("http://") || imgUrl.startsWith("https://"))) {
					// Glide results are not stored in the item, so each visit to a remote page
					// loads it through Glide again.
					setImageViewGlide((PhotoView)listViews.get(arg0),imgUrl);
				}else {
					Bitmap bp = null;
					try {
						// Any exception here, such as rotating a bitmap that failed to decode, is
						// caught and logged, and the page keeps whatever it showed before.
						bp = BitmapFactory.decodeFile(imgUrl);
						ExifInterface exif = null;
						try {
							exif = new ExifInterface(imgUrl);
						} catch (IOException e) {
							e.printStackTrace();
						}
						if (exif != null) {
							// A missing tag reads as 0, and only the three rotation values change
							// the angle, so mirrored orientations are shown without rotation.
							int ori = exif.getAttributeInt(
									ExifInterface.TAG_ORIENTATION, 0);
							switch (ori) {
								case ExifInterface.ORIENTATION_ROTATE_90:
									digree = 90;
									break;
								case ExifInterface.ORIENTATION_ROTATE_180:
									digree = 180;
									break;
								case ExifInterface.ORIENTATION_ROTATE_270:
									digree = 270;
									break;
							}
						}

						Log.d(TAG, "onPageSelected->"+"imgUrl=" + imgUrl + ", digree=" + digree);
						if (digree != 0) {
							// 旋转图片
							Matrix m = new Matrix();
							m.postRotate(digree);
							// A 90 or 270 degree turn swaps the dimensions; for example, a
							// 4000x3000 image becomes 3000x4000.
							bp = Bitmap.createBitmap(bp, 0, 0, bp.getWidth(),
									bp.getHeight(), m, true);
						}
						((PhotoView) listViews.get(arg0)).setImageBitmap(bp);
						// 缓存已加载的本地图片
						ImageItem imageItem =mSelectedBitmap.get(arg0);
						// With the bitmap cached here, the null check above skips reloading when
						// this page is selected again.
						imageItem.setBitmap(bp);
						mSelectedBitmap.set(arg0,imageItem);

					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}

		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {

		}

		@Override
		public void onPageScrollStateChanged(int arg0) {

		}
	};

	/**
	 * With items present, the label gets a count, for example "(3/9)" for 3 items and
	 * album_sel_num 9. With no items, the button is greyed out and cannot be clicked.
	 */
	public void isShowOkBt() {
		if (mSelectedBitmap.size() > 0) {
			send_bt.setText(getResources().getString(cn.selmemex.onlineexam.R.string.complete) + "(" + mSelectedBitmap.size() + "/" + Constants.album_sel_num
					+ ")");
			send_bt.setPressed(true);
			send_bt.setClickable(true);
			send_bt.setTextColor(Color.WHITE);
		} else {
			send_bt.setPressed(false);
			send_bt.setClickable(false);
			send_bt.setTextColor(Color.parseColor("#E1E0DE"));
		}
	}



	/**
	 * Once Glide has set the drawable, this clears any running animation and switches to
	 * FIT_CENTER so the whole image fits the page.
	 */
	private void setImageViewGlide(final ImageView imageView, String imageUrl) {
		Glide.with(mContext).load(imageUrl).into(new GlideDrawableImageViewTarget(imageView){
			@Override
			public void onResourceReady(GlideDrawable drawable, GlideAnimation anim) {
				super.onResourceReady(drawable, anim);
				imageView.clearAnimation();
				imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
			}



		});
	}

	/**
	 * The loader can return a cached bitmap at once or deliver it later through the callback. The
	 * callback applies its result only when the view's tag equals the loaded URL, and both paths
	 * store the bitmap into the item at position.
	 */
	private void setImageView(final ImageView imageView , String url, final int position) {
		Bitmap bitmap = null;
		try {
			if (url==null || "".equals(url.trim())) {
				return;
			}
			bitmap = mAsyncImageLoader.loadDrawable(-1, url, new ImageCallback() {
				@Override
				public void imageLoaded(Bitmap imageDrawable,String imageUrl) {
					Log.d(TAG,"imageUrl="+imageUrl+", tag="+imageView.getTag());
					if (imageUrl!=null && !"".equals(imageView.getTag()) && imageView.getTag().equals(imageUrl)) {
						imageView.setImageBitmap(imageDrawable);
						ImageItem imageItem =mSelectedBitmap.get(position);
						imageItem.setBitmap(imageDrawable);
						mSelectedBitmap.set(position,imageItem);
					}

				}
			});
			if (bitmap!=null) {
				imageView.setImageBitmap(bitmap);
				ImageItem imageItem =mSelectedBitmap.get(position);
				imageItem.setBitmap(bitmap);
				mSelectedBitmap.set(position,imageItem);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Width of the default display in pixels.
	 */
	private int getWidth() {
		WindowManager manager = this.getWindowManager();
		DisplayMetrics outMetrics = new DisplayMetrics();
		manager.getDefaultDisplay().getMetrics(outMetrics);
		return outMetrics.widthPixels;
	}






	/**
	 * Serves the pages by index; size changes only through the constructor and setListViews, never
	 * from the list directly.
	 */
	class MyPageAdapter extends PagerAdapter {
		private ArrayList<View> listViews;
		private ArrayList<ImageItem> selectedBitmap;
		private int size;

		public void setListViews(ArrayList<View> listViews) {
			this.listViews = listViews;
			size = listViews == null ? 0 : listViews.size();
		}

		public MyPageAdapter(ArrayList<View> listViews, ArrayList<ImageItem> selectedBitmap) {
			this.listViews = listViews;
			this.selectedBitmap = selectedBitmap;
			size = listViews == null ? 0 : listViews.size();
		}

		public int getCount() {
			return size;
		}

		/**
		 * The index is taken modulo size, which maps each index to itself while size equals the
		 * page count; for example, with 3 pages, 2 stays 2.
		 */
		public void destroyItem(View arg0, int arg1, Object arg2) {
			((ViewPagerFixed) arg0).removeView(listViews.get(arg1 % size));
		}

		public void finishUpdate(View arg0) {
		}

		/**
		 * Each view is added at child index 0, and any exception from adding it is ignored. The
		 * view itself is returned as the page key, which matches the identity check in
		 * isViewFromObject.
		 */
		public Object instantiateItem(View arg0, int arg1) {
			try {
				((ViewPagerFixed) arg0).addView(listViews.get(arg1 % size), 0);

			} catch (Exception e) {
			}
			return listViews.get(arg1 % size);
		}

		public boolean isViewFromObject(View arg0, Object arg1) {
			return arg0 == arg1;
		}

		/**
		 * POSITION_NONE makes every page be destroyed and rebuilt on notifyDataSetChanged, which
		 * deletion relies on to show the pages in their new order.
		 */
		@Override
		public int getItemPosition(Object object) {
			return POSITION_NONE;
		}
	}
}
