/*
 * Shows a right-docked side panel, 306dp wide and full screen height, that lists
 * exception-question labels so one can be chosen and submitted. The labels are copied into a
 * private list and given, with the caller's listener, to ExceptionQuestionAdapterLand, which
 * tracks the current selection. The close icon and the cancel text both dismiss the window and
 * then report onDismiss. Commit reports the adapter's selected index and leaves the window open.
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
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.selmemex.onlineexam.R;
import cn.selmemex.onlineexam.entity.ExceptionQuestionLabelsBean;
import cn.selmemex.onlineexam.ui.adapter.ExceptionQuestionAdapterLand;
import cn.selmemex.onlineexam.ui.view.RecyclerViewCornerRadius;
import cn.selmemex.onlineexam.utils.ScreenUtil;
import cn.selmemex.onlineexam.utils.log.Logger;

import java.util.ArrayList;
import java.util.List;

public class ExceptionQuestionPopLand extends PopupWindow {

    private static final String TAG = "ExceptionQuestionPopLand";

    private ExceptionQuestionAdapterLand adapter;
    /**
     * Private copy filled in the constructor; the adapter reads this list, not the caller's.
     */
    private List<ExceptionQuestionLabelsBean> dataList = new ArrayList<>();
    private Context context;
    private RecyclerView contentRv;                                      //显示异常题标签
    private ImageView mCloseIv;                                          //关闭按钮
    private TextView cancelTv;                                           //取消操作
    private TextView commitTv;                                           //提交操作
    /**
     * Also handed to the adapter, so item clicks and the buttons report to the same object.
     */
    private OnExceptionQuestionPopListener mOnPopListener;

    /**
     * onCommit receives whatever ExceptionQuestionAdapterLand.getCurSelIndex returns at the moment
     * commit is tapped.
     */
    public interface OnExceptionQuestionPopListener {
        void onItemClick(int position);
        void onDismiss();
        void onCommit(int position);
    }

    public ExceptionQuestionPopLand(final Context context, List<ExceptionQuestionLabelsBean> dataList, OnExceptionQuestionPopListener onPopListener) {
        super();
        this.context = context;

        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);

        DisplayMetrics metric = context.getResources().getDisplayMetrics();
        Logger.d(TAG, "onCreate", "metric.widthPixels=" + metric.widthPixels + ", metric.heightPixels=" + metric.heightPixels);
        setWidth(ScreenUtil.dip2px(306));
        setHeight(metric.heightPixels);
        // A non-null background lets PopupWindow close on outside touches and the back key on
        // older Android versions; onDismiss is sent only from the close and cancel handlers below.
        setBackgroundDrawable(new BitmapDrawable());

        View view = LayoutInflater.from(context).inflate(R.layout.pop_exception_question_land, null);
        setContentView(view);

        if (this.dataList == null) {
            this.dataList = new ArrayList<>();
        }
        this.dataList.clear();
        // A null list throws NullPointerException here.
        this.dataList.addAll(dataList);
        this.mOnPopListener = onPopListener;

        contentRv = (RecyclerView) view.findViewById(R.id.content_rv);
        mCloseIv = (ImageView) view.findViewById(R.id.close_iv);
        cancelTv = (TextView) view.findViewById(R.id.cancel_tv);
        commitTv = (TextView) view.findViewById(R.id.commit_tv);

        adapter = new ExceptionQuestionAdapterLand(this.dataList, context, mOnPopListener);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);

        contentRv.setHasFixedSize(true);
        contentRv.setLayoutManager(layoutManager);
        contentRv.setAdapter(adapter);

        // Rounds the list's corners: the decoration gets two zero radii followed by two of 5dp
        // converted to pixels.
        RecyclerViewCornerRadius radius = new RecyclerViewCornerRadius(contentRv);
        int corner = ScreenUtil.dip2px(5);
        radius.setCornerRadius(0, 0, corner, corner);
        contentRv.addItemDecoration(radius);

        mCloseIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mOnPopListener != null) {
                    mOnPopListener.onDismiss();
                }
            }
        });

        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mOnPopListener != null) {
                    mOnPopListener.onDismiss();
                }
            }
        });

        // Commit does not dismiss, so the caller decides from onCommit whether to close the panel;
        // with no listener the tap does nothing.
        commitTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnPopListener != null) {
                    mOnPopListener.onCommit(adapter.getCurSelIndex());
                }
            }
        });
    }

    public void show() {
        // The context must be an Activity or the cast throws; the freshly inflated
        // activity_exam_mark_land view is only the parent passed to showAtLocation.
        Activity activity = (Activity) context;
        View parent = activity.getLayoutInflater().inflate(R.layout.activity_exam_mark_land, null);
        this.showAtLocation(parent, Gravity.RIGHT,0,0);
    }
}
