/*
 * Orientation-aware version of the question picker. It has fixed dimensions chosen from the
 * orientation read once at construction: full width by 310dp at the bottom in portrait, or 306dp
 * wide by full height on the right otherwise. The question grid has five columns instead of six.
 * The optional marked/total header, the copied question list, the shared selection list and the
 * listener work as in the portrait-only picker. show() reuses the stored orientation, so the
 * placement matches the size chosen when the popup was built.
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

public class ExamMarkQuestionSelPopLand extends PopupWindow{

	private final static String TAG = ExamMarkQuestionSelPopLand.class.getSimpleName();
	
	private List<QuestionInfoBean> dataList = new ArrayList<QuestionInfoBean>() ;
	private List<String> selQuest ;
    private RecyclerView examQuestionRv ;
    private ExamMarkQuestionSelAdapter adapter ;
    private ExamMarkQuestionSelPop.OnExamMarkQuestionSelPopListener mOnPopListener ;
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
     * Read once in the constructor; sizing, background and show() placement all depend on it.
     */
    private int screenOrientation ;
    private View popRootView ;
    
	/**
	 * The dataList argument must be non-null because addAll() is called on it directly.
	 */
	public ExamMarkQuestionSelPopLand(Context context, int markedCount, int totalCount, boolean mShowProgress, int operType
			, List<QuestionInfoBean> dataList, List<String> selQuest, ExamMarkQuestionSelPop.OnExamMarkQuestionSelPopListener onPopListener) {
		
		this.context = context ;
		
		// 设置PopupWindow外部区域是否可触摸 
        setFocusable(true); // 设置PopupWindow可获得焦点
        setTouchable(true); // 设置PopupWindow可触摸
        setOutsideTouchable(true);
        
        screenOrientation = ScreenUtil.getScreenOrientation(this.context);
		
		 DisplayMetrics metric = context.getResources().getDisplayMetrics();
	   	 Logger.d(TAG, "onCreate", "metric.widthPixels=" + metric.widthPixels + ", metric.heightPixels=" + metric.heightPixels);
		 
	   	 // Size does not depend on the number of questions: it is 310dp tall in portrait and 306dp
	   	 // wide otherwise, with the grid scrolling inside.
	   	 if(screenOrientation == Configuration.ORIENTATION_PORTRAIT) {
	   		 setWidth(metric.widthPixels);
			 setHeight(ScreenUtil.dip2px(310)) ;
	   	 } else {
	   		 setWidth(ScreenUtil.dip2px(306)) ;
			 setHeight(metric.heightPixels) ;
	   	 }
        
	   	 // A non-null background is set so outside-touch dismissal can take effect.
	   	 setBackgroundDrawable(new BitmapDrawable());
        
	   	 View view = LayoutInflater.from(context).inflate(R.layout.pop_exam_mark_question_sel_land, null);
	   	 setContentView(view);
	   	 
	   	 if(this.dataList == null) {
	   		this.dataList = new ArrayList<QuestionInfoBean>() ;
	   	 }
	   	 
	   	 this.operType = operType ;
	   	 this.dataList.clear();
	   	 this.dataList.addAll(dataList);
	   	 this.mOnPopListener = onPopListener ;
	   	 // The selection list is shared with the caller by reference, while the questions are
	   	 // copied.
	   	 this.selQuest = selQuest ;
	   	 this.markedCount = markedCount ;
	   	 this.totalCount = totalCount ;
	   	 this.showProgress = mShowProgress ;
	   	 
	   	 this.popRootView = view.findViewById(R.id.pop_root_view);
	   	 // Portrait uses the shaped drawable background; other orientations use opaque white.
	   	 if(screenOrientation == Configuration.ORIENTATION_PORTRAIT) {
	   		popRootView.setBackgroundResource(R.drawable.hw_stu_pop_bg_shape);
	   	 } else {
	   		popRootView.setBackgroundColor(0xFFFFFFFF);
	   	 }
	   	 
	   	 this.examQuestionRv = (RecyclerView) view.findViewById(R.id.exam_question_rv) ;
	   	 this.mCloseIv = (ImageView) view.findViewById(R.id.close_iv) ;
	   	 this.markedCountTv = (TextView) view.findViewById(R.id.marked_count_tv) ;
	   	 this.totalCountTv = (TextView) view.findViewById(R.id.total_count_tv) ;
	   	 this.questMarkInfoLl = (LinearLayout) view.findViewById(R.id.quest_mark_info_ll) ;
	   	 
	   	 // The marked and total counts are rendered only when progress is requested; otherwise the
	   	 // header is set to GONE.
	   	 if(this.showProgress) {
	   		questMarkInfoLl.setVisibility(View.VISIBLE) ;
	   		this.markedCountTv.setText(this.markedCount+"") ;
	   		this.totalCountTv.setText(this.totalCount+"") ;
	   	 } else {
	   		questMarkInfoLl.setVisibility(View.GONE) ;
	   	 }
	   	 
	   	this.adapter = new ExamMarkQuestionSelAdapter(this.operType, this.dataList, selQuest, context, onPopListener);
	    
	   	// Five columns are used in both orientations of this variant.
	   	GridLayoutManager layoutManager = new GridLayoutManager(context,5) ;
	   	examQuestionRv.setLayoutManager(layoutManager);
		examQuestionRv.setAdapter(adapter);
		
		// Only this close icon calls the listener's onDismiss(); outside-touch dismissal does not.
		mCloseIv.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					//销毁
					ExamMarkQuestionSelPopLand.this.dismiss() ;
					
					if(mOnPopListener != null) {
						mOnPopListener.onDismiss() ;
					}
				}
			});
	}
	
	/**
	 * The context must be an Activity or the cast throws. The same anchor layout is inflated in
	 * both branches, and only the gravity changes, bottom for portrait and right otherwise.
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

}
