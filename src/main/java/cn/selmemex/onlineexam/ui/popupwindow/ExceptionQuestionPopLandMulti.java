/*
 * Shows a panel for marking an exception question for one student or several, with a student list,
 * a grid of reason labels and a remark box. The constructor reads the screen orientation once and
 * combines it with isSingleStu. Together they choose the window size, which remark pair is
 * visible, whether the student list shows and how many reason columns are used. The student and
 * reason lists are copied and handed, with the caller's listener, to ExceptionStuAdapter and
 * ExceptionReasonAdapter, which keep the selections. Commit gathers both selections and the
 * visible remark text into onCommit, while close and cancel dismiss and report onDismiss.
 */
package cn.selmemex.onlineexam.ui.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.selmemex.onlineexam.R;
import cn.selmemex.onlineexam.entity.ExceptionQuestionLabelsBean;
import cn.selmemex.onlineexam.entity.StuQuestionInfoBean;
import cn.selmemex.onlineexam.ui.adapter.ExceptionReasonAdapter;
import cn.selmemex.onlineexam.ui.adapter.ExceptionStuAdapter;
import cn.selmemex.onlineexam.utils.ScreenUtil;
import cn.selmemex.onlineexam.utils.log.Logger;

import java.util.ArrayList;
import java.util.List;

public class ExceptionQuestionPopLandMulti extends PopupWindow {

    private static final String TAG = "ExceptionQuestionPopLandMulti";

    private List<StuQuestionInfoBean> stuQuestList = new ArrayList<>();
    private List<ExceptionQuestionLabelsBean> dataList = new ArrayList<>();
    private Context context;
    private RecyclerView stuRv;                                        //显示学生信息
    private RecyclerView errorReasonRv;                                //显示错题原因
    private ImageView mCloseIv;                                        //关闭按钮
    private TextView cancelTv;                                         //取消操作
    private TextView commitTv;                                         //提交操作
    private TextView remarkTv;                                         //备注标题
    private EditText remarkEt;                                         //备注编辑框
    private TextView remarkPortMultiTv;                                //竖屏多人时的备注标题
    private EditText remarkPortMultiEt;                                //竖屏多人时的备注编辑框
    private OnMultiExceptionQuestionPopListener mOnPopListener;
    /**
     * Set from the constructor argument; true hides the student list and gives the narrower or
     * shorter window.
     */
    private boolean isSingleStu = true;
    /**
     * Holds the value from ScreenUtil.getScreenOrientation at construction; every layout choice
     * and show() compare it with SCREEN_ORIENTATION_PORTRAIT.
     */
    private int screenOrientation = 0;
    private ExceptionStuAdapter stuAdapter;
    private ExceptionReasonAdapter reasonAdapter;

    public interface OnMultiExceptionQuestionPopListener {
        void onStuItemClick(int position);
        void onReasonItemClick(int position);
        void onDismiss();
        /**
         * stuPositions is the list from the student adapter, reasonPosition is one index from the
         * reason adapter, and remarkText is the visible box's text, which may be empty.
         */
        void onCommit(List<Integer> stuPositions, int reasonPosition, String remarkText);
    }

    public ExceptionQuestionPopLandMulti(final Context context, List<StuQuestionInfoBean> stuQuestList, List<ExceptionQuestionLabelsBean> dataList, boolean isSingleStu, OnMultiExceptionQuestionPopListener onPopListener) {
        super();
        this.context = context;

        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);

        screenOrientation = ScreenUtil.getScreenOrientation(context);

        DisplayMetrics metric = context.getResources().getDisplayMetrics();
        Logger.d(TAG, "onCreate", "metric.widthPixels=" + metric.widthPixels + ", metric.heightPixels=" + metric.heightPixels);
        // Four sizes are possible. Portrait gives full width with 377dp of height for one student
        // or 492dp for several. Landscape gives full height with 291dp of width for one student or
        // 550dp for several.
        if (screenOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            setWidth(metric.widthPixels);
            if (isSingleStu) {
                setHeight(ScreenUtil.dip2px(377));
            } else {
                setHeight(ScreenUtil.dip2px(492));
            }
        } else {
            if (isSingleStu) {
                setWidth(ScreenUtil.dip2px(291));
            } else {
                setWidth(ScreenUtil.dip2px(550));
            }
            setHeight(metric.heightPixels);
        }
        setBackgroundDrawable(new BitmapDrawable());

        View view = LayoutInflater.from(context).inflate(R.layout.pop_exception_question_land_mult, null);
        setContentView(view);

        if (this.stuQuestList == null) {
            this.stuQuestList = new ArrayList<>();
        }
        this.stuQuestList.clear();
        this.stuQuestList.addAll(stuQuestList);

        if (this.dataList == null) {
            this.dataList = new ArrayList<>();
        }
        this.dataList.clear();
        this.dataList.addAll(dataList);
        this.mOnPopListener = onPopListener;
        this.isSingleStu = isSingleStu;


        stuRv = (RecyclerView) view.findViewById(R.id.stu_rv);
        errorReasonRv = (RecyclerView) view.findViewById(R.id.error_reason_rv);
        mCloseIv = (ImageView) view.findViewById(R.id.close_iv);
        cancelTv = (TextView) view.findViewById(R.id.cancel_tv);
        commitTv = (TextView) view.findViewById(R.id.commit_tv);
        remarkTv = (TextView) view.findViewById(R.id.error_remark_tv);
        remarkEt = (EditText) view.findViewById(R.id.error_remark_et);
        remarkPortMultiTv = (TextView) view.findViewById(R.id.error_remark_port_multi_tv);
        remarkPortMultiEt = (EditText) view.findViewById(R.id.error_remark_port_multi_et);

        // Only the portrait case with several students uses the second remark pair; every other
        // case uses the first. The commit handler repeats this test to read the matching box, so
        // the two conditions must change together.
        if (!isSingleStu && screenOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            remarkTv.setVisibility(View.GONE);
            remarkEt.setVisibility(View.GONE);
            remarkPortMultiTv.setVisibility(View.VISIBLE);
            remarkPortMultiEt.setVisibility(View.VISIBLE);
        } else {
            remarkTv.setVisibility(View.VISIBLE);
            remarkEt.setVisibility(View.VISIBLE);
            remarkPortMultiTv.setVisibility(View.GONE);
            remarkPortMultiEt.setVisibility(View.GONE);
        }

        stuAdapter = new ExceptionStuAdapter(this.stuQuestList, context, mOnPopListener);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        stuRv.setHasFixedSize(true);
        stuRv.setLayoutManager(layoutManager);
        stuRv.setAdapter(stuAdapter);
        // The list is hidden for a single student, but its adapter is still attached, so commit
        // can still call stuAdapter.getCurSelIndex().
        if (isSingleStu) {
            stuRv.setVisibility(View.GONE);
        } else {
            stuRv.setVisibility(View.VISIBLE);
        }

        reasonAdapter = new ExceptionReasonAdapter(this.dataList, context, mOnPopListener);
        // Reasons use two columns, except in portrait with several students, which uses one.
        GridLayoutManager manager = new GridLayoutManager(context, 2);
        errorReasonRv.setLayoutManager(screenOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT && !isSingleStu ? new GridLayoutManager(context, 1) : manager);
        errorReasonRv.setAdapter(reasonAdapter);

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

        // Commit leaves the window open and does nothing without a listener.
        commitTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnPopListener != null) {
                    String remarkStr = remarkEt.getText().toString();
                    // Matches the visibility test above, so the remark comes from the box on
                    // screen; for example, portrait with three students reads remarkPortMultiEt.
                    if (!isSingleStu && screenOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                        remarkStr = remarkPortMultiEt.getText().toString();
                    }
                    mOnPopListener.onCommit(stuAdapter.getCurSelIndex(), reasonAdapter.getCurSelIndex(), remarkStr);
                }
            }
        });
    }

    /**
     * Must run with an Activity context; the bottom or right anchor follows the orientation saved
     * at construction, matching the bottom-sheet or side-panel size.
     */
    public void show() {
        Activity activity = (Activity) context;
        View parent = activity.getLayoutInflater().inflate(R.layout.activity_exam_mark_land, null);
        if (screenOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            this.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        } else {
            this.showAtLocation(parent, Gravity.RIGHT, 0, 0);
        }
    }

}
