/*
 * Bottom-anchored popup that lists marking-progress items in a vertical RecyclerView. The
 * constructor does all the setup: it makes the popup as wide as the screen, derives its height
 * from the item count and whether the arbitration bean has a count, copies the items into its own
 * list, and hands that list, the bean and the listener to TchMonitorAdapter. show() then places
 * the popup at the bottom of the screen, and the close icon dismisses it and reports onDismiss.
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
import cn.selmemex.onlineexam.entity.MarkingprogressByTeacherArbitrationBean;
import cn.selmemex.onlineexam.entity.MarkingprogressByTeacherNewBean;
import cn.selmemex.onlineexam.ui.adapter.TchMonitorAdapter;
import cn.selmemex.onlineexam.ui.view.RecyclerViewCornerRadius;
import cn.selmemex.onlineexam.utils.ScreenUtil;
import cn.selmemex.onlineexam.utils.log.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * 老师端阅卷监控列表弹窗
 */
public class TchMonitorPop extends PopupWindow {
    private static final String TAG = "TchMonitorPop";

    private TextView titleTv;
    private RecyclerView blankRv;
    private ImageView mCloseIv;

    private List<MarkingprogressByTeacherNewBean> dataList = new ArrayList<>();
    private Context context;
    private String mTitle;

    private TchMonitorAdapter adapter;

    /**
     * The same listener goes to the adapter; here, only the close-icon path calls its onDismiss,
     * and an outside-touch dismissal does not.
     */
    private OnTchMonitorPopListener mOnTchMonitorPopListener;

    private MarkingprogressByTeacherArbitrationBean markingprogressByTeacherArbitrationBean;

    public TchMonitorPop(Context context, String title, MarkingprogressByTeacherArbitrationBean markingprogressByTeacherArbitrationBean, List<MarkingprogressByTeacherNewBean> dataList, OnTchMonitorPopListener onTchMonitorPopListener) {
        this.context = context;
        // 设置可以获得焦点
        setFocusable(true);
        // 设置弹窗内可点击
        setTouchable(true);
        // 设置弹窗外可点击
        setOutsideTouchable(true);
        //设置宽度
        DisplayMetrics metric = context.getResources().getDisplayMetrics();
        Logger.d(TAG, "onCreate", "metric.widthPixels=" + metric.widthPixels + ", metric.heightPixels=" + metric.heightPixels);
        setWidth(metric.widthPixels);
        //设置高度
        int grid = 1;
        // Reads the constructor argument, not the field, so a null list throws here; with grid at
        // 1 the row count below equals the item count.
        int size = dataList.size();
        Logger.d(TAG, "onCreate", "size=" + size);
        int row = size / grid;
        if (size % grid > 0) row++;
        int dp = 0;
        // Extra height for the arbitration part: 87 dp when the bean has a count and there are
        // items, 42 dp when it has a count but the list is empty, otherwise 0.
        if (markingprogressByTeacherArbitrationBean != null && markingprogressByTeacherArbitrationBean.getTotalCount() > 0) {
            if (size > 0) {
                dp = 87;
            } else {
                dp = 42;
            }
        }
        int h;
        // Past 8 rows, the list part is capped at 520 dp, which equals the uncapped value for 8
        // rows (8 * 50 + 120). For example, 3 rows with the 87 dp extra give 150 + 120 + 87 = 357
        // dp, while 9 or more rows give 607 dp.
        if (row > 8) {
            dp = dp + 520;
            h = ScreenUtil.dip2px(dp);
        } else {
            h = row * 50 + 50 + 45 + 20 + 5 + dp;
            h = ScreenUtil.dip2px(h);
        }
        Logger.d(TAG, "onCreate", "height=" + h);
        setHeight(h);
        //设置背景透明
        setBackgroundDrawable(new BitmapDrawable());
        View view = LayoutInflater.from(context).inflate(R.layout.pop_tch_monitor, null);
        setContentView(view);

        // Copies the items into this popup's own list, so the adapter doesn't hold the caller's
        // list object.
        if (this.dataList == null) this.dataList = new ArrayList<>();
        this.dataList.clear();
        this.dataList.addAll(dataList);
        mOnTchMonitorPopListener = onTchMonitorPopListener;
        mTitle = title;
        this.markingprogressByTeacherArbitrationBean = markingprogressByTeacherArbitrationBean;
        titleTv = view.findViewById(R.id.title_tv);
        blankRv = view.findViewById(R.id.homework_stu_rv);
        mCloseIv = view.findViewById(R.id.close_iv);
        titleTv.setText(mTitle);
        adapter = new TchMonitorAdapter(this.markingprogressByTeacherArbitrationBean, this.dataList, context, mOnTchMonitorPopListener);
        blankRv.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        blankRv.setLayoutManager(layoutManager);
        blankRv.setAdapter(adapter);
        RecyclerViewCornerRadius recyclerViewCornerRadius = new RecyclerViewCornerRadius(blankRv);
        int radius = ScreenUtil.dip2px(5);
        recyclerViewCornerRadius.setCornerRadius(0, 0, radius, radius);
        blankRv.addItemDecoration(recyclerViewCornerRadius);
        mCloseIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mOnTchMonitorPopListener != null) mOnTchMonitorPopListener.onDismiss();
            }
        });
    }




    /**
     * The context must be an Activity or the cast throws. A fresh copy of the exam-marking layout
     * is inflated only to serve as the anchor view, and the popup is placed at the bottom with no
     * offset.
     */
    public void show() {
        View rootview = ((Activity) context).getLayoutInflater().inflate(R.layout.activity_exam_mark, null);
        showAtLocation(rootview, Gravity.BOTTOM, 0, 0);
    }


    public interface OnTchMonitorPopListener {
        /**
         * 关闭
         */
        void onDismiss();

        /**
         * 条目点击
         *
         * @param position
         */
        void onItemClick(int position);

        /**
         * 具体学生操作的回调
         *
         * @param position
         */
        void onOperateClick(int position);
    }
}
