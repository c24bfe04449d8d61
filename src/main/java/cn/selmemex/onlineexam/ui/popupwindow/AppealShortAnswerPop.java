/*
 * Shows a bottom-anchored popup for reviewing an appeal on a short-answer question. The question's
 * scoring items appear in a vertical RecyclerView, built by an adapter that receives the item
 * list, the question sequence, the multi flag, the listener and a shared TextWatcher. Whenever
 * that watcher reports a text change, it rescans every item and enables the confirm button only if
 * no score is below zero. Close and cancel dismiss the window and then notify the listener.
 * Confirm only notifies, so the caller decides when to dismiss. The caller calls notifyDataChanged
 * after editing the items and refreshScore to update the shown score.
 */
package cn.selmemex.onlineexam.ui.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import cn.selmemex.onlineexam.R;
import cn.selmemex.onlineexam.entity.AppealDetailItemsBean;
import cn.selmemex.onlineexam.ui.adapter.AppealShortAnswerAdapter;
import cn.selmemex.onlineexam.utils.ScreenUtil;
import cn.selmemex.onlineexam.utils.log.Logger;

import java.util.List;

/*
 * 申诉复核 简答题单项部分以及多项部分弹窗
 */

public class AppealShortAnswerPop extends PopupWindow implements View.OnClickListener {

    private static final String TAG = "AppealBlankPop";
    private TextView subTitleTv;
    private RecyclerView selItemRv;
    private Context context;
    private ImageView closeIv;
    private List<AppealDetailItemsBean> dataList;
    private String questionTotalSeq;
    private OnAppealShortAnswerPopListener onItemListener;
    private AppealShortAnswerAdapter adapter;
    private TextView cancel;
    private TextView ok;
    private TextView stuScoreTv;
    private TextView questIndexTv;
    private NestedScrollView contentNsv;
    /**
     * The no-argument Handler binds to the Looper of the constructing thread, so the popup must be
     * built on a thread that has one, such as the main thread.
     */
    private Handler handler = new Handler();
    private boolean isMulti = false;
    /**
     * Only onTextChanged does work. It checks the whole list rather than the edited item, so the
     * button always reflects every score together.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            // 整体控制确定按钮的可用与不可用
            if (null != dataList && dataList.size() > 0) {
                boolean isChecked = true;
                for (AppealDetailItemsBean itemBean : dataList) {
                    // Zero counts as valid; only negative scores block confirmation. For example,
                    // scores 2 and -1 disable the button, while 2 and 0 enable it.
                    if (itemBean.getScore() < 0) {
                        isChecked = false;
                    }
                }
                ok.setEnabled(isChecked);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    public AppealShortAnswerPop(Context context, List<AppealDetailItemsBean> dataList,
                                String questionTotalSeq, boolean isMulti, OnAppealShortAnswerPopListener onItemListener) {
        // Focusable plus outside-touchable lets a tap outside the window close it, on top of the
        // close and cancel buttons.
        this.context = context;
        //设置PopupWindow可获得焦点
        setFocusable(true);
        //设置PopupWindow可点击
        setTouchable(true);
        //设置PopupWindow可触摸在外侧消失
        setOutsideTouchable(true);
        DisplayMetrics metric = context.getResources().getDisplayMetrics();
        Logger.d(TAG, "onCreate", "metric.widthPixels=" + metric.widthPixels
                + ", metric.heightPixels=" + metric.heightPixels);
        //设置这个WdPop的宽度是屏幕宽度
        setWidth(metric.widthPixels);
        //设置这个WdPop的高度为388dp
        setHeight(ScreenUtil.dip2px(388));
        //设置WdPop背景为空（如果有自定义背景就不需要此行了）
        setBackgroundDrawable(new BitmapDrawable());

        // The layout is inflated with a null parent, so its root layout params are ignored; the
        // width and height set above decide the window size.
        View view = LayoutInflater.from(context).inflate(R.layout.pop_appeal_short_answer, null);
        //涂层窗口设置这个view
        setContentView(view);
        contentNsv = view.findViewById(R.id.content_nsv);
        subTitleTv = view.findViewById(R.id.sub_title_tv);
        selItemRv = view.findViewById(R.id.sel_item_rv);
        stuScoreTv = view.findViewById(R.id.stu_score_tv);
        questIndexTv = view.findViewById(R.id.quest_index_tv);
        closeIv = view.findViewById(R.id.close_iv);
        cancel = view.findViewById(R.id.cancel);
        ok = view.findViewById(R.id.ok);
        // The caller's list reference is kept as is, so the watcher reads the scores as they stand
        // when each change fires.
        this.dataList = dataList;
        this.questionTotalSeq = questionTotalSeq;
        this.onItemListener = onItemListener;
        this.isMulti = isMulti;
        adapter = new AppealShortAnswerAdapter(this.dataList, this.questionTotalSeq, this.isMulti,
                context, this.onItemListener, textWatcher);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        //Recyclerview的宽和高固定
        selItemRv.setHasFixedSize(true);
        selItemRv.setLayoutManager(layoutManager);
        selItemRv.setAdapter(adapter);

        // Builds the label "第N题" ("question N"); for example, questionTotalSeq "3" shows 第3题.
        questIndexTv.setText("第" + this.questionTotalSeq + "题");

        //关闭事件
        closeIv.setOnClickListener(this);
        //取消按钮
        cancel.setOnClickListener(this);
        //确定按钮
        ok.setOnClickListener(this);

        // Returns the scroll view to the top after 200 ms, once the list has had time to lay out
        // and possibly shift the scroll position.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                contentNsv.scrollTo(0,0);
            }
        }, 200);
    }

    public void show() {
        // The context must be an Activity; any other Context makes this cast throw
        // ClassCastException.
        Activity activity = (Activity) context;
        View rootview = activity.getLayoutInflater().inflate(R.layout.fragment_appeal, null);
        showAtLocation(rootview, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 刷新分数
     *
     * @param stuScore 分数
     */
    public void refreshScore(float stuScore) {
        // Float concatenation keeps the decimal point, so a score of 3 is shown as "3.0".
        stuScoreTv.setText("" + stuScore);
    }

    public void notifyDataChanged() {
        adapter.notifyDataSetChanged();
    }


    @Override
    public void onClick(View v) {
        // Close and cancel both dismiss first and then call onDismiss. Confirm does not dismiss.
        switch (v.getId()) {
            case R.id.close_iv: //关闭
                dismiss();
                if (onItemListener != null)
                    onItemListener.onDismiss();
                break;
            case R.id.cancel: //取消
                dismiss();
                if (onItemListener != null)
                    onItemListener.onDismiss();
                break;
            case R.id.ok: //确定
                if (onItemListener != null)
                    onItemListener.onConfirmClick();
                break;
            default:
                break;
        }
    }

    /**
     * This class calls only onConfirmClick and onDismiss; the listener is also handed to the
     * adapter, which holds the other two methods.
     */
    public interface OnAppealShortAnswerPopListener {
        void onItemClick(int pos);

        void onInputClick(int pos);

        void onConfirmClick();

        void onDismiss();
    }
}
