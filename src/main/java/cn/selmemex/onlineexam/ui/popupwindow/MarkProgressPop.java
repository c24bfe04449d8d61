/*
 * Shows a full-width bottom popup listing MarkingprogressByTeacherNewBean entries. Its height
 * depends on the number of entries. The constructor copies the entries and passes them, with the
 * caller's listener, to MarkProgressAdapter. The close icon dismisses the popup and then calls
 * onDismiss. show() needs the context to be an Activity.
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
import cn.selmemex.onlineexam.entity.MarkingprogressByTeacherNewBean;
import cn.selmemex.onlineexam.ui.adapter.MarkProgressAdapter;
import cn.selmemex.onlineexam.ui.view.RecyclerViewCornerRadius;
import cn.selmemex.onlineexam.utils.ScreenUtil;
import cn.selmemex.onlineexam.utils.log.Logger;

import java.util.ArrayList;
import java.util.List;

public class MarkProgressPop extends PopupWindow {
    private static final String TAG = "MarkProgressPop";
    private RecyclerView blankRv;
    private ImageView mCloseIv;
    private Context context;
    private MarkProgressAdapter adapter;
    private List<MarkingprogressByTeacherNewBean> dataList = new ArrayList<>();
    private OnMarkProgressPopListener mOnMarkProgressPopListener;

    public interface OnMarkProgressPopListener {
        void onDismiss();

        void onItemClick(int index);
    }

    /**
     * dataList must be non-null, since its size is read before copying and addAll would throw on
     * null.
     */
    public MarkProgressPop(Context context, List<MarkingprogressByTeacherNewBean> dataList, OnMarkProgressPopListener onMarkProgressPopListener) {
        this.context = context;
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);

        DisplayMetrics metric = context.getResources().getDisplayMetrics();
        Logger.d(TAG, "onCreate", "metric.widthPixels=" + metric.widthPixels + ", metric.heightPixels=" + metric.heightPixels);
        int wPopWidth = metric.widthPixels;
        setWidth(wPopWidth);// 设置弹出窗口的宽
        int size = dataList.size();
        Logger.d(TAG, "onCreate", "size=" + size);
        // Dividing by 1 leaves count equal to size, and the remainder check never adds one.
        int count = size / 1;
        if (size % 1 > 0) {
            count++;
        }
        int height;
        // Above 8 entries the height is fixed at 515dp. Otherwise it is 50dp per entry plus 115dp,
        // e.g. 3 entries give 265dp. At 8 entries both branches give 515dp, so the height grows
        // without a jump up to the cap.
        if (count > 8) {
            height = ScreenUtil.dip2px(350 + 165);
        } else {
            height = ScreenUtil.dip2px(50 * count + 50 + 45 + 20);
        }
        Logger.d(TAG, "onCreate", "height=" + height);
        setHeight(height);// 设置弹出窗口的高


        // A non-null background drawable is what lets outside taps dismiss the popup on older
        // Android releases.
        setBackgroundDrawable(new BitmapDrawable());

        View view = LayoutInflater.from(context).inflate(R.layout.pop_mark_progress, null);
        setContentView(view);

        if (this.dataList == null) {
            this.dataList = new ArrayList<>();
        }
        this.dataList.clear();
        // A copy is kept, so later changes to the caller's list do not reach the adapter.
        this.dataList.addAll(dataList);
        this.mOnMarkProgressPopListener = onMarkProgressPopListener;

        blankRv = view.findViewById(R.id.homework_stu_rv);
        mCloseIv = view.findViewById(R.id.close_iv);

        // The adapter gets the listener directly, so item clicks reach onItemClick without passing
        // through this class.
        adapter = new MarkProgressAdapter(this.dataList, context, onMarkProgressPopListener);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(RecyclerView.VERTICAL);
        blankRv.setHasFixedSize(true);
        blankRv.setLayoutManager(manager);
        blankRv.setAdapter(adapter);


        RecyclerViewCornerRadius recyclerViewCornerRadius = new RecyclerViewCornerRadius(blankRv);
        int radius = ScreenUtil.dip2px(5);
        // Only the bottom two corners are rounded, at 5dp.
        recyclerViewCornerRadius.setCornerRadius(0, 0, radius, radius);
        blankRv.addItemDecoration(recyclerViewCornerRadius);

        mCloseIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first means onDismiss runs after the popup is already closed.
                dismiss();
                if (mOnMarkProgressPopListener != null) {
                    mOnMarkProgressPopListener.onDismiss();
                }
            }
        });
    }


    public void show() {
        // Anchors to the bottom edge with no offset; the cast throws ClassCastException for a
        // non-Activity context.
        showAtLocation(((Activity) context).getLayoutInflater().inflate(R.layout.activity_exam_mark, null), Gravity.BOTTOM, 0, 0);
    }
}
