/*
 * Shows the same score-picking list as ExamMarkScoreSelPop, laid out by the screen orientation
 * read once in the constructor. In portrait the window is full width and 480dp high, has a rounded
 * background shape and rises from the bottom. Otherwise it is 306dp wide, full screen height,
 * white and docked to the right edge. Scores are copied into a private list and passed, with the
 * preselected score and the listener, to ExamMarkScoreSelAdapter. The close and back icons both
 * dismiss the window and then report onDismiss.
 */
package cn.selmemex.onlineexam.ui.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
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

public class ExamMarkScoreSelPopLand extends PopupWindow {

    private static final String TAG = "ExamMarkScoreSelPop";

    private ExamMarkScoreSelAdapter adapter;
    private List<Float> dataList = new ArrayList<>();
    private Context context;
    private RecyclerView blankRv;
    private ImageView mCloseIv;                                       //关闭按钮
    private ImageView mBackIv;                                        //回退按钮
    private View popRootView;
    private float selectScore;                                        //当前选择的得分
    /**
     * Typed as ExamMarkScoreSelPop's listener, so callers can pass one implementation to either
     * popup.
     */
    private ExamMarkScoreSelPop.OnScoreSelPopListener mOnScoreSelPopListener;
    /**
     * Captured once; the size, the background and show() all use this value, so a rotation after
     * construction does not change the layout.
     */
    private int screenOrientation;

    public ExamMarkScoreSelPopLand(final Context context, List<Float> dataList, float currentSelectScore, ExamMarkScoreSelPop.OnScoreSelPopListener onScoreSelPopListener) {
        super();
        this.context = context;

        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);

        screenOrientation = ScreenUtil.getScreenOrientation(context);

        DisplayMetrics metric = context.getResources().getDisplayMetrics();
        Logger.d(TAG, "onCreate", "metric.widthPixels=" + metric.widthPixels + ", metric.heightPixels=" + metric.heightPixels);
        // Every value other than SCREEN_ORIENTATION_PORTRAIT takes the side-panel branch: 306dp
        // wide and the full display height.
        if (screenOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            setWidth(metric.widthPixels);
            setHeight(ScreenUtil.dip2px(480));
        } else {
            setWidth(ScreenUtil.dip2px(306));
            setHeight(metric.heightPixels);
        }
        // The background drawable is set in both layouts.
        setBackgroundDrawable(new BitmapDrawable());

        View view = LayoutInflater.from(context).inflate(R.layout.pop_exam_mark_score_sel_land, null);
        setContentView(view);

        if (this.dataList == null) {
            this.dataList = new ArrayList<>();
        }
        // Copies the caller's list rather than keeping it; a null list throws NullPointerException
        // in addAll.
        this.dataList.clear();
        this.dataList.addAll(dataList);
        this.mOnScoreSelPopListener = onScoreSelPopListener;
        this.selectScore = currentSelectScore;

        popRootView = view.findViewById(R.id.pop_root_view);
        // The background follows the same orientation test as the window size, so the shape
        // drawable only appears on the bottom sheet.
        if (screenOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            popRootView.setBackgroundResource(R.drawable.hw_stu_pop_bg_shape);
        } else {
            popRootView.setBackgroundColor(Color.WHITE);
        }
        blankRv = (RecyclerView) view.findViewById(R.id.homework_stu_rv);
        mCloseIv = (ImageView) view.findViewById(R.id.close_iv);
        mBackIv = (ImageView) view.findViewById(R.id.back_iv);

        adapter = new ExamMarkScoreSelAdapter(this.dataList, selectScore, context, mOnScoreSelPopListener);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        blankRv.setHasFixedSize(true);
        blankRv.setLayoutManager(layoutManager);
        blankRv.setAdapter(adapter);

        mCloseIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mOnScoreSelPopListener != null) {
                    mOnScoreSelPopListener.onDismiss();
                }
            }
        });
        // The back icon behaves exactly like the close icon.
        mBackIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (mOnScoreSelPopListener != null) {
                    mOnScoreSelPopListener.onDismiss();
                }
            }
        });
    }

    public void show() {
        Activity activity = (Activity) context;
        View parent = activity.getLayoutInflater().inflate(R.layout.activity_exam_mark_land, null);
        // The anchor must match the sizing: the 480dp-high portrait window goes to the bottom and
        // the full-height side panel goes to the right.
        if (screenOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            this.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        } else {
            this.showAtLocation(parent, Gravity.RIGHT, 0, 0);
        }
    }

    public float getSelectScore() {
        return selectScore;
    }

    /**
     * Updates this field only; the adapter got the score by value at construction.
     */
    public void setSelectScore(float selectScore) {
        this.selectScore = selectScore;
    }

    public interface OnScoreSelPopListener {
        void onItemClick(float score, int position);

        void onDismiss();
    }
}
