/*
 * Builds a bottom-anchored, full-width popup that lists arbitration history items. The constructor
 * does all the work: it sizes the window from the item count, inflates the layout, copies the
 * items into its own list and binds them to a vertical RecyclerView. Depending on whether that
 * list is empty, it shows either the data area or the "not found" area. The same listener goes to
 * the adapter and to the close icon. Callers construct the popup and then call show().
 */
package cn.selmemex.onlineexam.ui.popupwindow;

import android.app.Activity;
import android.content.Context;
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
import cn.selmemex.onlineexam.ui.adapter.ArbirateHistoryAdapter;
import cn.selmemex.onlineexam.ui.view.RecyclerViewCornerRadius;
import cn.selmemex.onlineexam.utils.ScreenUtil;
import cn.selmemex.onlineexam.utils.log.Logger;

import java.util.ArrayList;
import java.util.List;

public class ArbirateHistoryPopNew extends PopupWindow{

	private final static String TAG = ArbirateHistoryPopNew.class.getSimpleName();
	
	/**
	 * Holds a private copy of the caller's items; the adapter is bound to this list, not to the
	 * caller's.
	 */
	private List<ArbitrationMissionDetailItemBean> dataList = new ArrayList<ArbitrationMissionDetailItemBean>() ;
    private RecyclerView blankRv ;
    private ArbirateHistoryAdapter adapter ;
    /**
     * Shared with the adapter and the close icon; may be null, which the close handler checks.
     */
    private ArbirateHistoryPop.OnArbirateHistoryPopListener mOnArbirateHistoryPopListener ;
    private ImageView mCloseIv ;
    private Context context ;
    private LinearLayout unfindLl ;
    private RelativeLayout dataRl ;
    
	/**
	 * The dataList argument must be non-null: size() and addAll() are called on it directly,
	 * before any null handling.
	 */
	public ArbirateHistoryPopNew(Context context, List<ArbitrationMissionDetailItemBean> dataList, ArbirateHistoryPop.OnArbirateHistoryPopListener onArbirateHistoryPopListener) {
		
		this.context = context ;
		
		// 设置PopupWindow外部区域是否可触摸 
        setFocusable(true); // 设置PopupWindow可获得焦点
        setTouchable(true); // 设置PopupWindow可触摸
        setOutsideTouchable(true);
		
		 DisplayMetrics metric = context.getResources().getDisplayMetrics();
	   	 Logger.d(TAG, "onCreate", "metric.widthPixels=" + metric.widthPixels + ", metric.heightPixels=" + metric.heightPixels);
	   	 
	   	 // Width is always the full screen width in pixels; only the height depends on the data.
	   	 setWidth(metric.widthPixels);
	   	 
         int size = dataList.size();
         Logger.d(TAG, "onCreate", "size=" + size);
         
         // Rows are items divided by one column, rounded up, so the row count equals the item
         // count.
         int line = size / 1 ;
         if(size % 1 > 0) {
        	 line = line + 1 ;
         }
         
         int height = 0 ;
         
         // An empty list gets a fixed 250dp for the "not found" view. Up to 8 rows get rows*42 +
         // 110dp; for 3 items that is 3*42 + 50 + 60 = 236dp. More than 8 rows are capped at
         // 446dp, the same height 8 rows would give (8*42 + 110).
         if(line == 0) {
        	 height = ScreenUtil.dip2px(250) ;
         } else if(line > 8) {//显示8条
        	 height = ScreenUtil.dip2px(446) ;
         } else {
        	 height = ScreenUtil.dip2px(line * 42 + 50 + 60) ;
         }
         
	   	 Logger.d(TAG, "onCreate", "height=" + height);
	   	 setHeight(height);
	        
	   	 // A non-null background is set so the outside-touch dismissal enabled above can take
	   	 // effect.
	   	 setBackgroundDrawable(new BitmapDrawable());
        
	   	 View view = LayoutInflater.from(context).inflate(R.layout.pop_arbirate_history_new, null);
	   	 setContentView(view);
	   	 
	   	 if(this.dataList == null) {
	   		this.dataList = new ArrayList<ArbitrationMissionDetailItemBean>() ;
	   	 }
	   	 
	   	 // Clearing before addAll keeps this list an exact copy of the argument, with no
	   	 // leftovers.
	   	 this.dataList.clear();
	   	 this.dataList.addAll(dataList);
	   	 this.mOnArbirateHistoryPopListener = onArbirateHistoryPopListener ;
	   	 
	   	 this.blankRv = (RecyclerView) view.findViewById(R.id.homework_stu_rv) ;
	   	 this.mCloseIv = (ImageView) view.findViewById(R.id.close_iv) ;
	   	 this.unfindLl = (LinearLayout) view.findViewById(R.id.unfind_ll) ;
	   	 this.dataRl = (RelativeLayout) view.findViewById(R.id.data_rl) ;
	   	 
	   	// The adapter receives this class's copied list together with the same listener the close
	   	// icon uses.
	   	this.adapter = new ArbirateHistoryAdapter(this.dataList, context, mOnArbirateHistoryPopListener);
	    
	   	//设置 layoutManager和adapter等
	   	LinearLayoutManager mGridLinearLayoutManager = new LinearLayoutManager(context); 
	   	mGridLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
	   	blankRv.setHasFixedSize(true); //保持大小不变
	   	blankRv.setLayoutManager(mGridLinearLayoutManager);
		blankRv.setAdapter(adapter);
		
		//设置圆角
		RecyclerViewCornerRadius recyclerViewCornerRadius = new RecyclerViewCornerRadius(blankRv);
		int radius = ScreenUtil.dip2px(5) ;
		// Only the last two corner arguments get the 5dp radius; the first two stay square.
		recyclerViewCornerRadius.setCornerRadius(0, 0, radius, radius);
		blankRv.addItemDecoration(recyclerViewCornerRadius);
	   	 
	   	// With no items, the list area is hidden and the "not found" layout is shown instead,
	   	// matching the 250dp height chosen above.
	   	if(this.dataList.size() > 0) {
	 		showDataView();
	 	} else {
	 		showUnfindView();
	 	}
	 	
	 	// The listener's onDismiss() is called only from this close icon; an outside touch
	 	// dismisses the window without calling it.
	 	mCloseIv.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					//销毁
					ArbirateHistoryPopNew.this.dismiss() ;
					
					if(mOnArbirateHistoryPopListener != null) {
						mOnArbirateHistoryPopListener.onDismiss() ;
					}
				}
			});
	}
	
	/**
	 * The context must be an Activity or the cast throws. A fresh copy of the mark layout is
	 * inflated just to act as the anchor for bottom placement.
	 */
	public void show() {
		View rootView = ((Activity)context).getLayoutInflater().inflate(R.layout.activity_exam_mark, null);
		this.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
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
