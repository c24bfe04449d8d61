/*
 * Adapter that shows uploaded pictures (UploadFileInfo) as square thumbnails, loading each one
 * from its getOssfileurl through Glide. Thumbnails use a larger size when deleting is off and
 * there are exactly four pictures, and the smaller size otherwise. When needDel is set, each item
 * shows a delete icon whose click passes the view and the item position to ViewClickListener; the
 * caller owns the list and decides what deletion means. Views are recycled through a ViewHolder,
 * so getView resets size, image and listener on every call.
 */
package cn.selmemex.onlineexam.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.selmemex.onlineexam.R;
import cn.selmemex.onlineexam.entity.UploadFileInfo;
import cn.selmemex.onlineexam.utils.AsyncImageLoader;
import cn.selmemex.onlineexam.utils.ImageCallback;
import cn.selmemex.onlineexam.utils.ScreenUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;

import java.util.List;

public class VoteCommPicAdapter extends BaseAdapter {
	private static final String TAG = "VoteCommPicAdapter";
	/**
	 * Held as BaseActivity rather than Context because getWidth needs getWindowManager().
	 */
	private BaseActivity mContext;
	private List<UploadFileInfo> mDataList;
	private AsyncImageLoader mAsyncImageLoader;
	private ViewClickListener viewClickListener;
	/**
	 * Chooses whether the delete icon is shown and whether the four-picture large layout may
	 * apply.
	 */
	private boolean needDel = false;
	private int picWidth;

	public VoteCommPicAdapter(BaseActivity ctx, List<UploadFileInfo> dataList, boolean needDel, ViewClickListener viewClickListener) {
		this.mContext = ctx;
		this.mDataList = dataList;
		this.needDel = needDel;
		this.viewClickListener = viewClickListener;
		mAsyncImageLoader = AsyncImageLoader.getInstance();
		// Screen width in pixels minus a converted margin; here it is only computed and logged.
		picWidth = (getWidth()) - ScreenUtil.dip2px(ScreenUtil.getPx(ctx,50));
		Log.d(TAG, "picWidth=" + picWidth);
	}

	public int getCount() {
		// A null list is treated as empty.
		return mDataList == null ? 0 : mDataList.size();
	}

	public Object getItem(int position) {
		// No item object or id is exposed; callers identify a picture only by the position passed
		// to onDelListener.
		return null;
	}

	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// Inflates and caches the three child views only for a new row; recycled rows reuse their
		// ViewHolder from the tag.
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.vote_comm_pic_gv_item, null);
			holder = new ViewHolder();
			holder.logoRl = (RelativeLayout) convertView.findViewById(R.id.vote_comm_pic_gv_item_logo_bg_rl);
			holder.logoIv = (ImageView) convertView.findViewById(R.id.vote_comm_pic_gv_item_logo_iv);
			holder.delIv = (ImageView) convertView.findViewById(R.id.vote_comm_pic_gv_item_del_iv);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) holder.logoIv.getLayoutParams();
		RelativeLayout.LayoutParams lp1 = (RelativeLayout.LayoutParams) holder.logoRl.getLayoutParams();
		// Exactly four pictures in read-only mode get 114-unit squares; any other count, or delete
		// mode, gets 75-unit squares. Both branches set every size, so a recycled view never keeps
		// an old size.
		if(needDel == false && mDataList.size() == 4) {
			lp.width = ScreenUtil.getPx(mContext, 114);
			lp.height = ScreenUtil.getPx(mContext, 114);
			lp1.width = ScreenUtil.getPx(mContext, 114);
			lp1.height = ScreenUtil.getPx(mContext, 114);
		} else {
			lp.width = ScreenUtil.getPx(mContext, 75);
			lp.height = ScreenUtil.getPx(mContext, 75);
			lp1.width = ScreenUtil.getPx(mContext, 75);
			lp1.height = ScreenUtil.getPx(mContext, 75);
		}
		holder.logoRl.setLayoutParams(lp1);
		holder.logoIv.setLayoutParams(lp);

		// The position must be a valid index into mDataList, which getCount keeps in step with.
		String url = mDataList.get(position).getOssfileurl();
		setImageViewGlide(holder.logoIv, url);

		Log.d(TAG, "getView->needDel=" + needDel);
		if(needDel) {
			holder.delIv.setVisibility(View.VISIBLE);
			// The listener is set again on every bind so that a recycled view reports its current
			// position, not the one it was first created for.
			holder.delIv.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					if(viewClickListener != null) {
						viewClickListener.onDelListener(arg0, position);
					}
				}
			});
		} else {
			holder.delIv.setVisibility(View.GONE);
		}

		return convertView;
	}

	private void setImageViewGlide(final ImageView imageView, String url) {
		// Glide ties the request to mContext's lifecycle and replaces any earlier request on this
		// ImageView, which matters for recycled rows.
		Glide.with(mContext).load(url).into(new GlideDrawableImageViewTarget(imageView) {
			@Override
			public void onResourceReady(GlideDrawable resource, GlideAnimation animation) {
				// super sets the drawable; afterwards any running animation is stopped and the
				// image is center-cropped to fill the square.
				super.onResourceReady(resource, animation);
				imageView.clearAnimation();
				imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			}
		});
	}

	/**
	 * Alternative loader: a cached bitmap is returned at once and set directly, otherwise the
	 * callback sets it later.
	 */
	private void setImageView(final ImageView imageView, String url) {
		try {
			if (url != null && !"".equals(url.trim())) {
				Bitmap bitmap = mAsyncImageLoader.loadDrawable(-1, url, new ImageCallback() {
					public void imageLoaded(Bitmap imageDrawable, String imageUrl) {
						Log.d(TAG, "imageUrl=" + imageUrl + ", tag=" + imageView.getTag());
						// The image is applied only if the view's tag still equals the loaded URL,
						// so a recycled view does not get a picture meant for an earlier row.
						if (imageUrl != null && !"".equals(imageView.getTag()))
						{
							if (imageView.getTag().equals(imageUrl)) {
								imageView.clearAnimation();
								imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
								imageView.setImageBitmap(imageDrawable);
							}
						}
					}
				});

				if (bitmap != null) {
					imageView.clearAnimation();
					imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
					imageView.setImageBitmap(bitmap);
				}
			} else {
				// A blank or null URL leaves the current image unchanged and only resets the
				// animation and scale type.
				imageView.clearAnimation();
				imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private int getWidth() {
		DisplayMetrics mDisplayMetrics = new DisplayMetrics();
		mContext.getWindowManager().getDefaultDisplay().getMetrics(mDisplayMetrics);
		return mDisplayMetrics.widthPixels;
	}

	/**
	 * Endless clockwise spin around the view's centre, one turn per second at constant speed.
	 */
	private RotateAnimation getBufferAnim() {
		RotateAnimation animation = new RotateAnimation(0, 360, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		animation.setRepeatCount(-1);
		animation.setDuration(1000);
		animation.setInterpolator(new LinearInterpolator());
		return animation;
	}

	private static class ViewHolder {
		RelativeLayout logoRl;
		ImageView logoIv;
		ImageView delIv;
	}

	public interface ViewClickListener {
		public void onDelListener(View view, int position);
	}
}
