/*
 * Shows a bottom-anchored, full-width popup with a six-column grid of questions to pick from.
 * Optionally, a marked/total progress header appears above the grid. The constructor sizes the
 * height from the number of grid rows, copies the questions into a private list, and hands them to
 * ExamMarkQuestionSelAdapter. The adapter also gets the operation type, the caller's
 * selected-question list and the listener. The nested listener interface reports item clicks
 * (through the adapter) and close-icon dismissal, and the landscape variant reuses it.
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
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.selmemex.onlineexam.R;
import cn.selmemex.onlineexam.entity.QuestionInfoBean;
import cn.selmemex.onlineexam.ui.adapter.ExamMarkQuestionSelAdapter;
import cn.selmemex.onlineexam.utils.ScreenUtil;
import cn.selmemex.onlineexam.utils.log.Logger;

import java.util.ArrayList;
import java.util.List;

public class ExamMarkQuestionSelPop extends PopupWindow{

	private final static String TAG = ExamMarkQuestionSelPop.class.getSimpleName();
	
	/**
	 * Private copy of the questions passed in; the adapter is bound to this list.
	 */
	private List<QuestionInfoBean> dataList = new ArrayList<QuestionInfoBean>() ;
	/**
	 * Kept as the caller's own list reference, not copied, and passed straight to the adapter.
	 */
	private List<String> selQuest ;
    private RecyclerView examQuestionRv ;
    private ExamMarkQuestionSelAdapter adapter ;
    private OnExamMarkQuestionSelPopListener mOnPopListener ;
    private ImageView mCloseIv ;
    private Context context ;
    private int operType ;
    private int markedCount ;
    private int totalCount ;
    private boolean showProgress ;
    private TextView markedCountTv ;
    private TextView totalCountTv ;
    private LinearLayout questMarkInfoLl ;
    
	/**
	 * The dataList argument must be non-null because size() and addAll() are called on it
	 * directly.
	 */
	public ExamMarkQuestionSelPop(Context context, int markedCount, int totalCount, boolean mShowProgress, int operType
			, List<QuestionInfoBean> dataList, List<String> selQuest, OnExamMarkQuestionSelPopListener onPopListener) {
		
		this.context = context ;
		
		// 设置PopupWindow外部区域是否可触摸 
        setFocusable(true); // 设置PopupWindow可获得焦点
        setTouchable(true); // 设置PopupWindow可触摸
        setOutsideTouchable(true);
		
		 DisplayMetrics metric = context.getResources().getDisplayMetrics();
	   	 Logger.d(TAG, "onCreate", "metric.widthPixels=" + metric.widthPixels + ", metric.heightPixels=" + metric.heightPixels);
	   	 
	   	 setWidth(metric.widthPixels);
	   	 
         int size = dataList.size();
         Logger.d(TAG, "onCreate", "size=" + size);
         
         // Rows are the question count divided by the 6 grid columns, rounded up. For example, 14
         // questions give 14/6 = 2 with remainder 2, so 3 rows.
         int line = size / 6 ;
         if(size % 6 > 0) {
        	 line = line + 1 ;
         }
         
         int height = 0 ;
         
         // Up to 3 rows use rows*61 + 66dp; for 2 rows that is 188dp, and 0 questions leave just
         // 66dp. More rows are capped at 249dp, the same value as 3 rows, and the grid scrolls.
         if(line > 3) {//显示3行
        	 height = ScreenUtil.dip2px(249) ;
         } else {
        	 height = ScreenUtil.dip2px(line * 61 + 66) ;
         }
         
	   	 Logger.d(TAG, "onCreate", "height=" + height);
	   	 setHeight(height);
	        
	   	 // A non-null background is set so outside-touch dismissal can take effect.
	   	 setBackgroundDrawable(new BitmapDrawable());
        
	   	 View view = LayoutInflater.from(context).inflate(R.layout.pop_exam_mark_question_sel, null);
	   	 setContentView(view);
	   	 
	   	 if(this.dataList == null) {
	   		this.dataList = new ArrayList<QuestionInfoBean>() ;
	   	 }
	   	 
	   	 this.operType = operType ;
	   	 this.dataList.clear();
	   	 this.dataList.addAll(dataList);
	   	 this.mOnPopListener = onPopListener ;
	   	 this.selQuest = selQuest ;
	   	 this.markedCount = markedCount ;
	   	 this.totalCount = totalCount ;
	   	 this.showProgress = mShowProgress ;
	   	 
	   	 this.examQuestionRv = (RecyclerView) view.findViewById(R.id.exam_question_rv) ;
	   	 this.mCloseIv = (ImageView) view.findViewById(R.id.close_iv) ;
	   	 this.markedCountTv = (TextView) view.findViewById(R.id.marked_count_tv) ;
	   	 this.totalCountTv = (TextView) view.findViewById(R.id.total_count_tv) ;
	   	 this.questMarkInfoLl = (LinearLayout) view.findViewById(R.id.quest_mark_info_ll) ;
	   	 
	   	 // The counts are shown only when progress is requested; otherwise the whole header is
	   	 // removed from the layout.
	   	 if(this.showProgress) {
	   		questMarkInfoLl.setVisibility(View.VISIBLE) ;
	   		this.markedCountTv.setText(this.markedCount+"") ;
	   		this.totalCountTv.setText(this.totalCount+"") ;
	   	 } else {
	   		questMarkInfoLl.setVisibility(View.GONE) ;
	   	 }
	   	 
	   	// The adapter gets the operation type, the copied questions, the caller's selection list
	   	// and the listener, which it uses for item clicks.
	   	this.adapter = new ExamMarkQuestionSelAdapter(this.operType, this.dataList, selQuest, context, onPopListener);
	    
	   	// The column count here must match the divisor used for the height calculation above.
	   	GridLayoutManager layoutManager = new GridLayoutManager(context,6) ;
	   	examQuestionRv.setLayoutManager(layoutManager);
		examQuestionRv.setAdapter(adapter);
		
		// Only the close icon reports onDismiss(); an outside touch dismisses without calling the
		// listener.
		mCloseIv.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					//销毁
					ExamMarkQuestionSelPop.this.dismiss() ;
					
					if(mOnPopListener != null) {
						mOnPopListener.onDismiss() ;
					}
				}
			});
	}
	
	/**
	 * The context must be an Activity or the cast throws. A fresh copy of the mark layout is
	 * inflated only as the anchor for bottom placement.
	 */
	public void show() {
		View rootView = ((Activity)context).getLayoutInflater().inflate(R.layout.activity_exam_mark, null);
		this.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
	}
	
	/**
	 * onItemClick is passed to the adapter; onDismiss is called from the close icon.
	 */
	public interface OnExamMarkQuestionSelPopListener {
		void onItemClick(int position);
		void onDismiss();
	}

}
