/*
 * Shows a popup listing marking-progress entries in a vertical RecyclerView, with a title, a
 * teacher-name line and a close button. The constructor reads the screen orientation once and uses
 * it to size the window and pick the root background. show() later uses the same value to choose
 * an edge: full width and 360 dp tall at the bottom in portrait, otherwise 306 dp wide and full
 * height at the right. The caller's listener goes to the adapter for item taps, and the close
 * button dismisses the window before calling the same listener's onDismiss.
 */
package cn.selmemex.onlineexam.ui.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.selmemex.onlineexam.R;
import cn.selmemex.onlineexam.entity.MarkingprogressByTeacherNewBean;
import cn.selmemex.onlineexam.ui.adapter.MarkProgressAdapterLand;
import cn.selmemex.onlineexam.ui.view.RecyclerViewCornerRadius;
import cn.selmemex.onlineexam.utils.ScreenUtil;
import cn.selmemex.onlineexam.utils.log.Logger;

import java.util.ArrayList;
import java.util.List;

public class MarkProgressPopLand extends PopupWindow {

    private static final String TAG = "MarkProgressPopLand";
    private RecyclerView blankRv;
    private Context context;
    private MarkProgressAdapterLand adapter;
    private ImageView mCloseIv;
    private int operType;
    private TextView titleTv;
    private TextView tchNameTv;
    private String title, tchNameIns;
    /**
     * The popup's own copy of the caller's entries, and the list the adapter is given, so later
     * edits to the caller's list do not reach the adapter.
     */
    private List<MarkingprogressByTeacherNewBean> dataList = new ArrayList<>();
    private View popRootView;
    /**
     * Captured once in the constructor, so a rotation while the popup exists changes neither its
     * size nor the side that show() uses.
     */
    private int screenOrientation;

    private OnMarkProgressPopListener mOnMarkProgressPopLandListener;

    public interface OnMarkProgressPopListener {
        void onItemClick(int position);

        void onDismiss();
    }

    public MarkProgressPopLand(Context context, int operType, String title, String tchNameIns,
                               List<MarkingprogressByTeacherNewBean> beanList, OnMarkProgressPopListener onMarkProgressPopLandListener) {
        this.context = context;
        this.operType = operType;
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        screenOrientation = ScreenUtil.getScreenOrientation(context);
        DisplayMetrics metric = context.getResources().getDisplayMetrics();
        Logger.d(TAG, "onCreate", "metric.widthPixels=" + metric.widthPixels + ", metric.heightPixels=" + metric.heightPixels);
        // For example, on a 1080 px wide portrait screen the window is 1080 px wide and 360 dp
        // tall; in any other orientation it is 306 dp wide and as tall as the display.
        if (screenOrientation == Configuration.ORIENTATION_PORTRAIT) {
            setWidth(metric.widthPixels);
            setHeight(ScreenUtil.dip2px(360));
        } else {
            setWidth(ScreenUtil.dip2px(306));
            setHeight(metric.heightPixels);
        }
        // A non-null background, together with setOutsideTouchable, lets a touch outside the
        // window close it on older platform versions.
        setBackgroundDrawable(new BitmapDrawable());
        View view = LayoutInflater.from(context).inflate(R.layout.pop_mark_progress_land, null);
        setContentView(view);
        if (dataList == null) {
            dataList = new ArrayList<>();
        }
        dataList.clear();
        // A null beanList makes addAll throw here.
        dataList.addAll(beanList);
        mOnMarkProgressPopLandListener = onMarkProgressPopLandListener;
        this.title = title;
        this.tchNameIns = tchNameIns;
        popRootView = view.findViewById(R.id.pop_root_view);
        if (screenOrientation == Configuration.ORIENTATION_PORTRAIT) {
            popRootView.setBackgroundResource(R.drawable.hw_stu_pop_bg_shape);
        } else {
            popRootView.setBackgroundColor(Color.WHITE);
        }
        blankRv = (RecyclerView) view.findViewById(R.id.homework_stu_rv);
        mCloseIv = (ImageView) view.findViewById(R.id.close_iv);
        titleTv = (TextView) view.findViewById(R.id.title_tv);
        tchNameTv = (TextView) view.findViewById(R.id.tch_name_tv);
        titleTv.setText(this.title);
        tchNameTv.setText(this.tchNameIns);
        adapter = new MarkProgressAdapterLand(dataList,
                context, operType, onMarkProgressPopLandListener);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Tells RecyclerView that content changes do not alter its own size, so it can skip
        // relayout of the list view itself.
        blankRv.setHasFixedSize(true);
        blankRv.setLayoutManager(layoutManager);
        blankRv.setAdapter(adapter);
        RecyclerViewCornerRadius recyclerviewCR = new RecyclerViewCornerRadius(blankRv);
        int radius = ScreenUtil.dip2px(5);
        recyclerviewCR.setCornerRadius(0, 0, radius, radius);
        blankRv.addItemDecoration(recyclerviewCR);

        // Only this path calls the listener's onDismiss; a dismissal by an outside touch does not
        // reach it, because no dismiss listener is set.
        mCloseIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MarkProgressPopLand.this.dismiss();
                if (mOnMarkProgressPopLandListener != null) {
                    mOnMarkProgressPopLandListener.onDismiss();
                }
            }
        });
    }

    /**
     * The context must be an Activity because of the cast; the anchor passed is a newly inflated
     * layout.
     */
    public void show() {
        if (screenOrientation == Configuration.ORIENTATION_PORTRAIT) {
            showAtLocation(((Activity) context).getLayoutInflater().inflate(R.layout.activity_exam_mark_land, null), Gravity.BOTTOM, 0, 0);
        } else {
            showAtLocation(((Activity) context).getLayoutInflater().inflate(R.layout.activity_exam_mark_land, null), Gravity.RIGHT, 0, 0);
        }

    }

}
