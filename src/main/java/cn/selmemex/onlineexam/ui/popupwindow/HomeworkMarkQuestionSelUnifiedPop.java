/*
 * Shows a question picker popup for homework marking, sized and placed by screen orientation: a
 * full-width 310dp sheet at the bottom in portrait, or a 379dp full-height panel at the right in
 * landscape. The constructor sets the size, background and content view. It copies the sections
 * into its own list and passes them to a RecyclerView adapter, along with the operation type, the
 * shared selection list and the listener. Callers construct the popup and then call show(). The
 * close icon dismisses it and reports onDismiss.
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
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.selmemex.onlineexam.R;
import cn.selmemex.onlineexam.entity.QuestionSectionX;
import cn.selmemex.onlineexam.ui.adapter.HomeworkMarkQuestionSelUnifiedAdapter;
import cn.selmemex.onlineexam.utils.ScreenUtil;
import cn.selmemex.onlineexam.utils.log.Logger;

import java.util.ArrayList;
import java.util.List;

public class HomeworkMarkQuestionSelUnifiedPop extends PopupWindow {
    private static final String TAG = "HomeworkMarkQuestionSelUnifiedPop";

    private Context context;
    private List<QuestionSectionX> dataList = new ArrayList<>();
    private OnHomeworkQuestionSelPopListener mOnPopListener;

    private View popRootView;
    private ImageView mCloseIv;
    private RecyclerView questionRv;
    private HomeworkMarkQuestionSelUnifiedAdapter adapter;

    private int operType;
    private List<Integer> selQuest;

    private int screenOrientation;

    /**
     * This class never calls onItemClick itself; it hands the listener to the adapter. onDismiss
     * is sent only from the close icon.
     */
    public interface OnHomeworkQuestionSelPopListener {
        void onItemClick(int type, int index);
        void onDismiss();
    }

    public HomeworkMarkQuestionSelUnifiedPop(Context context, int operType, List<QuestionSectionX> dataList,
                                             List<Integer> selQuest, OnHomeworkQuestionSelPopListener onPopListener) {
        this.context = context;

        //指定PopupWindow获取焦点
        this.setFocusable(true);
        setTouchable(true); // 设置PopupWindow可触摸
        setOutsideTouchable(true); // 设置非PopupWindow区域可触摸

        // Orientation is read once here and reused by show(), so a popup built in one orientation
        // keeps that size and placement even if it is shown after a rotation.
        screenOrientation = ScreenUtil.getScreenOrientation(context);
        DisplayMetrics metric = context.getResources().getDisplayMetrics();
        Logger.d(TAG, "onCreate", "metric.widthPixels=" + metric.widthPixels + ", metric.heightPixels=" + metric.heightPixels);
        if (screenOrientation == Configuration.ORIENTATION_PORTRAIT) {
            this.setWidth(metric.widthPixels);
            //设置PopupWindow的高度
            setHeight(ScreenUtil.dip2px(310));
        } else {
            this.setWidth(ScreenUtil.dip2px(379));
            //设置PopupWindow的高度
            setHeight(metric.heightPixels);
        }

        // 可以为其指定一个背景,这里是透明
        this.setBackgroundDrawable(new BitmapDrawable());

        View view = LayoutInflater.from(context).inflate(R.layout.pop_homework_mark_question_unified, null);
        setContentView(view);
        if (this.dataList == null) {
            this.dataList = new ArrayList<>();
        }
        this.operType = operType;
        // The sections are copied into this popup's own list, so later changes to the caller's
        // list are not seen; a null dataList throws here.
        this.dataList.clear();
        this.dataList.addAll(dataList);
        mOnPopListener = onPopListener;

        // The selection list is kept by reference and shared with the adapter, not copied.
        this.selQuest = selQuest;

        popRootView = view.findViewById(R.id.pop_root_view);

        if (screenOrientation == Configuration.ORIENTATION_PORTRAIT) {
            popRootView.setBackgroundResource(R.drawable.hw_stu_pop_bg_shape);
        } else {
            popRootView.setBackgroundColor(0xffffffff);
        }

        questionRv = (RecyclerView) view.findViewById(R.id.question_rv);
        mCloseIv = (ImageView) view.findViewById(R.id.close_iv);

        adapter = new HomeworkMarkQuestionSelUnifiedAdapter(this.operType, this.dataList, selQuest,
                context, onPopListener);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        questionRv.setLayoutManager(linearLayoutManager);
        questionRv.setAdapter(adapter);


        mCloseIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only this close path reports onDismiss; dismissing by an outside touch or back
                // press doesn't call the listener from this class.
                dismiss();
                if (mOnPopListener != null) {
                    mOnPopListener.onDismiss();
                }
            }
        });

    }

    /**
     * The context must be an Activity or the cast fails. Both branches inflate the same layout
     * only to supply a view for showAtLocation. BOTTOM or RIGHT gravity matches the size chosen
     * for that orientation in the constructor.
     */
    public void show() {
        if (screenOrientation == Configuration.ORIENTATION_PORTRAIT) {
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            View layout = inflater.inflate(R.layout.activity_exam_mark_land, null);
            showAtLocation(layout, Gravity.BOTTOM, 0, 0);
        } else {
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            View layout = inflater.inflate(R.layout.activity_exam_mark_land, null);
            showAtLocation(layout, Gravity.RIGHT, 0, 0);
        }
    }
}
