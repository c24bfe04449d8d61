/*
 * Shows the arbitration history list in a popup whose shape depends on the screen orientation read
 * once at construction. In portrait it is full width, 480dp tall, with a shaped background, and
 * sits at the bottom. In landscape it is 370dp wide, full height, plain white, and sits on the
 * right. The items are copied into a private list, bound to a vertical RecyclerView, and either
 * that list or a "not found" view is shown. The stored orientation is used again by show(), so the
 * popup keeps the layout it was built with even if the device rotates afterward.
 */
package cn.selmemex.onlineexam.ui.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.selmemex.onlineexam.R;
import cn.selmemex.onlineexam.entity.ArbitrationMissionDetailItemBean;
import cn.selmemex.onlineexam.ui.adapter.ArbirateHistoryAdapterLand;
import cn.selmemex.onlineexam.ui.view.RecyclerViewCornerRadius;
import cn.selmemex.onlineexam.utils.ScreenUtil;
import cn.selmemex.onlineexam.utils.log.Logger;

import java.util.ArrayList;
import java.util.List;

public class ArbirateHistoryPopNewLand extends PopupWindow{

	private final static String TAG = ArbirateHistoryPopNewLand.class.getSimpleName();
	
	/**
	 * Private copy of the caller's items, bound to the adapter.
	 */
	private List<ArbitrationMissionDetailItemBean> dataList = new ArrayList<ArbitrationMissionDetailItemBean>() ;
    private RecyclerView blankRv ;
    private ArbirateHistoryAdapterLand adapter ;
    private ArbirateHistoryPop.OnArbirateHistoryPopListener mOnArbirateHistoryPopListener ;
    private ImageView mCloseIv ;
    private Context context ;
	private LinearLayout unfindLl ;
	private RelativeLayout dataRl ;
    /**
     * Captured once in the constructor; both sizing and placement in show() read this value rather
     * than querying the current orientation.
     */
    private int screenOrientation ;
    /**
     * Root of the inflated layout; only its background changes with orientation.
     */
    private View popRootView ;
    
	/**
	 * The dataList argument must be non-null because addAll() is called on it directly.
	 */
	public ArbirateHistoryPopNewLand(Context context, List<ArbitrationMissionDetailItemBean> dataList, ArbirateHistoryPop.OnArbirateHistoryPopListener onArbirateHistoryPopListener) {
		
		this.context = context ;
		
		// 设置PopupWindow外部区域是否可触摸 
        setFocusable(true); // 设置PopupWindow可获得焦点
        setTouchable(true); // 设置PopupWindow可触摸
        setOutsideTouchable(true);
        
        screenOrientation = ScreenUtil.getScreenOrientation(this.context);
		
		 DisplayMetrics metric = context.getResources().getDisplayMetrics();
	   	 Logger.d(TAG, "onCreate", "metric.widthPixels=" + metric.widthPixels + ", metric.heightPixels=" + metric.heightPixels);
		 
	   	 // Unlike the portrait-only variant, the size here ignores the item count. Portrait uses
	   	 // full width by 480dp; any other orientation uses 370dp by the full screen height.
	   	 if(screenOrientation == Configuration.ORIENTATION_PORTRAIT) {
	   		 setWidth(metric.widthPixels);
			 setHeight(ScreenUtil.dip2px(480)) ;
	   	 } else {
	   		 setWidth(ScreenUtil.dip2px(370)) ;
			 setHeight(metric.heightPixels) ;
	   	 }
        
	   	 // A non-null background is set so the outside-touch dismissal set above can take effect.
	   	 setBackgroundDrawable(new BitmapDrawable());
        
	   	 View view = LayoutInflater.from(context).inflate(R.layout.pop_arbirate_history_new_land, null);
	   	 setContentView(view);
	   	 
	   	 if(this.dataList == null) {
	   		this.dataList = new ArrayList<ArbitrationMissionDetailItemBean>() ;
	   	 }
	   	 
	   	 // Clearing first makes this list an exact copy of the argument.
	   	 this.dataList.clear();
	   	 this.dataList.addAll(dataList);
	   	 this.mOnArbirateHistoryPopListener = onArbirateHistoryPopListener ;
	   	 
	   	 this.popRootView = view.findViewById(R.id.pop_root_view);
	   	 // Portrait gets the shaped drawable background; landscape gets opaque white.
	   	 if(screenOrientation == Configuration.ORIENTATION_PORTRAIT) {
	   		popRootView.setBackgroundResource(R.drawable.hw_stu_pop_bg_shape);
	   	 } else {
	   		popRootView.setBackgroundColor(0xFFFFFFFF);
	   	 }
	   	 
	   	 this.blankRv = (RecyclerView) view.findViewById(R.id.homework_stu_rv) ;
	   	 this.mCloseIv = (ImageView) view.findViewById(R.id.close_iv) ;
	   	 this.unfindLl = (LinearLayout) view.findViewById(R.id.unfind_ll) ;
	   	 this.dataRl = (RelativeLayout) view.findViewById(R.id.data_rl) ;
	   	 
	   	// The landscape adapter receives the copied list and the same listener the close icon
	   	// uses.
	   	this.adapter = new ArbirateHistoryAdapterLand(this.dataList, context, mOnArbirateHistoryPopListener);
	    
	   	//设置 layoutManager和adapter等
	   	LinearLayoutManager mGridLinearLayoutManager = new LinearLayoutManager(context); 
	   	mGridLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
	   	blankRv.setHasFixedSize(true); //保持大小不变
	   	blankRv.setLayoutManager(mGridLinearLayoutManager);
		blankRv.setAdapter(adapter);
		
		//设置圆角
		RecyclerViewCornerRadius recyclerViewCornerRadius = new RecyclerViewCornerRadius(blankRv);
		int radius = ScreenUtil.dip2px(5) ;
		// The 5dp radius goes only to the last two corner arguments; the first two are 0.
		recyclerViewCornerRadius.setCornerRadius(0, 0, radius, radius);
		blankRv.addItemDecoration(recyclerViewCornerRadius);
	   	 
	   	// An empty list hides the data area and shows the "not found" layout.
	   	if(this.dataList.size() > 0) {
	 		showDataView();
	 	} else {
	 		showUnfindView();
	 	}
	 	
	 	// The close icon dismisses and then reports onDismiss() if a listener was given;
	 	// outside-touch dismissal does not call it.
	 	mCloseIv.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					//销毁
					ArbirateHistoryPopNewLand.this.dismiss() ;
					
					if(mOnArbirateHistoryPopListener != null) {
						mOnArbirateHistoryPopListener.onDismiss() ;
					}
				}
			});
	}
	
	/**
	 * The context must be an Activity or the cast throws. Both branches inflate the same anchor
	 * layout; only the gravity differs, bottom in portrait and right otherwise.
	 */
	public void show() {
		if(screenOrientation == Configuration.ORIENTATION_PORTRAIT) {
			View rootView = ((Activity)context).getLayoutInflater().inflate(R.layout.activity_exam_mark_land, null);
			this.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
		} else {
			View rootView = ((Activity)context).getLayoutInflater().inflate(R.layout.activity_exam_mark_land, null);
			this.showAtLocation(rootView, Gravity.RIGHT, 0, 0);
		}
	}
	
	private void showDataView() {
	 	this.dataRl.setVisibility(View.VISIBLE);
	 	this.unfindLl.setVisibility(View.GONE);
	}
	
	private void showUnfindView() {
		this.dataRl.setVisibility(View.GONE);
	 	this.unfindLl.setVisibility(View.VISIBLE);
	}

}
