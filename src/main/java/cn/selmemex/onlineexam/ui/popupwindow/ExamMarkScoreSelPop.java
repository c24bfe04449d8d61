/*
 * Shows a full-width popup that rises from the bottom and lists candidate scores, one per row, in
 * a vertical RecyclerView. The constructor sizes the window from the number of scores and copies
 * the scores into its own list. It then hands that list, the preselected score and the caller's
 * listener to ExamMarkScoreSelAdapter. The close icon dismisses the window and then reports
 * onDismiss. show() is called after construction, and the Context must be an Activity.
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
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.selmemex.onlineexam.R;
import cn.selmemex.onlineexam.ui.adapter.ExamMarkScoreSelAdapter;
import cn.selmemex.onlineexam.utils.ScreenUtil;
import cn.selmemex.onlineexam.utils.log.Logger;

import java.util.ArrayList;
import java.util.List;

public class ExamMarkScoreSelPop extends PopupWindow {

    private static final String TAG = "ExamMarkScoreSelPop";

    private ExamMarkScoreSelAdapter adapter;
    /**
     * Owned copy of the caller's scores: the constructor clears it and refills it, so later edits
     * to the caller's list do not change the rows.
     */
    private List<Float> dataList = new ArrayList<>();
    private Context context;
    private RecyclerView blankRv;
    private ImageView mCloseIv;                                     //关闭按钮
    private float selectScore;                                     //当前选择的得分
    private OnScoreSelPopListener mOnScoreSelPopListener;

    /**
     * ExamMarkScoreSelPopLand also takes this interface type, so one implementation can serve both
     * popups; the adapter receives the same instance.
     */
    public interface OnScoreSelPopListener {
        void onItemClick(float score, int position);
        void onDismiss();
    }

    public ExamMarkScoreSelPop(final Context context, List<Float> dataList, float currentSelectScore, OnScoreSelPopListener onScoreSelPopListener) {
        super();
        this.context = context;

        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);

        DisplayMetrics metric = context.getResources().getDisplayMetrics();
        Logger.d(TAG, "onCreate", "metric.widthPixels=" + metric.widthPixels + ", metric.heightPixels=" + metric.heightPixels);
        int width = metric.widthPixels;
        setWidth(width);
        // With one column the row count equals the score count; the remainder check only adds a
        // row when spanCount is above 1.
        int spanCount = 1;
        // A null list fails here with a NullPointerException before any view is built.
        int size = dataList.size();
        Logger.d(TAG, "onCreate", "size=" + size);
        int height = -1;
        int rowLineCount = 0;
        rowLineCount = size /spanCount;
        if(size % spanCount > 0) {
            rowLineCount++;
        }
        // Height is 50dp plus 50dp per row, capped at 450dp once there are more than eight rows.
        // For example, 3 scores give 200dp, 8 give 450dp, 12 also give 450dp with the list
        // scrolling, and an empty list gives 50dp.
        if (rowLineCount > 8) {
            height =  ScreenUtil.dip2px(450);
        } else {
            height =  ScreenUtil.dip2px(50 + rowLineCount*50);
        }
        Logger.d(TAG, "onCreate", "height=" + height);
        setHeight(height);

        setBackgroundDrawable(new BitmapDrawable());

        View view = LayoutInflater.from(context).inflate(R.layout.pop_exam_mark_score_sel, null);
        setContentView(view);

        if (this.dataList == null) {
            this.dataList = new ArrayList<>();
        }
        this.dataList.clear();
        this.dataList.addAll(dataList);
        this.mOnScoreSelPopListener = onScoreSelPopListener;
        this.selectScore = currentSelectScore;

        blankRv = (RecyclerView) view.findViewById(R.id.homework_stu_rv);
        mCloseIv = (ImageView) view.findViewById(R.id.close_iv);

        adapter = new ExamMarkScoreSelAdapter(this.dataList,selectScore,context, mOnScoreSelPopListener);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        blankRv.setHasFixedSize(true);
        blankRv.setLayoutManager(layoutManager);
        blankRv.setAdapter(adapter);

        // In this class only this button reports onDismiss, and it dismisses the window before
        // telling the listener.
        mCloseIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mOnScoreSelPopListener != null) {
                    mOnScoreSelPopListener.onDismiss();
                }
            }
        });
    }

    public void show() {
        // Throws ClassCastException unless the popup was built with an Activity; the inflated
        // activity_exam_mark view serves only as the parent passed to showAtLocation.
        Activity activity = (Activity) context;
        View parent = activity.getLayoutInflater().inflate(R.layout.activity_exam_mark, null);
        this.showAtLocation(parent, Gravity.BOTTOM,0,0);
    }

    public float getSelectScore() {
        return selectScore;
    }

    /**
     * Stores the value only: the float went to the adapter by value at construction, so the rows
     * keep the original selection.
     */
    public void setSelectScore(float selectScore) {
        this.selectScore = selectScore;
    }
}
