/*
 * Shows a bottom-anchored popup for reviewing an appeal on objective questions. It lists the
 * questions in a vertical RecyclerView through an adapter that gets three lists: the question
 * details, each question's option texts, and each question's currently selected option indices.
 * The popup holds the callers' list references and does not copy them. After changing the lists,
 * the caller calls notifyDataChanged to redraw and refreshScore to update the displayed score.
 * Close and cancel dismiss the window and then call onDismiss; confirm only calls onConfirmClick.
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
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import cn.selmemex.onlineexam.R;
import cn.selmemex.onlineexam.entity.AppealDetailBean;
import cn.selmemex.onlineexam.ui.adapter.AppealSolveAdapter;
import cn.selmemex.onlineexam.utils.ScreenUtil;
import cn.selmemex.onlineexam.utils.log.Logger;

import java.util.List;

/*
 * 申诉复核 客观题部分弹窗
 */

public class AppealSovePop extends PopupWindow implements View.OnClickListener {

    private static final String TAG = "AppealSovePop";
    private RecyclerView selItemRv;
    private Context context;
    private ImageView closeIv;
    private List<AppealDetailBean> dataList;
    /**
     * Option texts grouped per question, handed unchanged to the adapter alongside dataList.
     */
    private List<List<String>> choiceItemList;
    /**
     * Selected option indices grouped per question, also handed unchanged to the adapter.
     */
    private List<List<Integer>> curSelectedList;
    private OnAppealSolvePopListener onAppealSolvePopListener;
    private AppealSolveAdapter adapter;
    private TextView cancel;
    private TextView ok;
    private TextView stuScoreTv;
    private boolean isMulti = false;


    /**
     * Sizes the window to the full screen width and 388dp tall, inflates the layout and wires the
     * list and buttons.
     */
    public AppealSovePop(final Context context, List<AppealDetailBean> dataList,
                         List<List<String>> choiceItemList,
                         List<List<Integer>> curSelectedList,
                         OnAppealSolvePopListener onAppealSolvePopListener) {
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
        // Inflating with a null parent drops the root's layout params, so the sizes set above
        // govern the window.
        View view = LayoutInflater.from(context).inflate(R.layout.pop_appeal_solve, null);
        //涂层窗口设置这个view
        setContentView(view);
        selItemRv = view.findViewById(R.id.sel_item_rv);
        stuScoreTv = view.findViewById(R.id.stu_score_tv);
        closeIv = view.findViewById(R.id.close_iv);
        cancel = view.findViewById(R.id.cancel);
        ok = view.findViewById(R.id.ok);
        this.dataList = dataList;
        this.choiceItemList = choiceItemList;
        this.curSelectedList = curSelectedList;
        this.onAppealSolvePopListener = onAppealSolvePopListener;
        this.isMulti = isMulti;
        // The adapter receives the listener directly; item taps reach onItemClick without passing
        // through this class.
        adapter = new AppealSolveAdapter(this.dataList, this.choiceItemList,
                this.curSelectedList, context, this.onAppealSolvePopListener);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        //Recyclerview的宽和高固定
        selItemRv.setHasFixedSize(true);
        selItemRv.setLayoutManager(layoutManager);
        selItemRv.setAdapter(adapter);

        //关闭事件
        closeIv.setOnClickListener(this);
        //取消按钮
        cancel.setOnClickListener(this);
        //确定按钮
        ok.setOnClickListener(this);
    }

    public void show() {
        // Requires an Activity context; the cast throws for any other Context. The window is
        // anchored at the bottom center with no offset.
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
        // Concatenation turns a float such as 4.5 into "4.5" and 4 into "4.0".
        stuScoreTv.setText("" + stuScore);
    }

    public void notifyDataChanged() {
        adapter.notifyDataSetChanged();
    }


    @Override
    public void onClick(View v) {
        // Confirm leaves the window open, so the listener must dismiss it if needed.
        switch (v.getId()) {
            case R.id.close_iv: //关闭
                dismiss();
                if (onAppealSolvePopListener != null)
                    onAppealSolvePopListener.onDismiss();
                break;
            case R.id.cancel: //取消
                dismiss();
                if (onAppealSolvePopListener != null)
                    onAppealSolvePopListener.onDismiss();
                break;
            case R.id.ok: //确定
                if (onAppealSolvePopListener != null)
                    onAppealSolvePopListener.onConfirmClick();
                break;
            default:
                break;
        }
    }

    /**
     * onItemClick carries the row position plus the tapped option index; only onConfirmClick and
     * onDismiss are called from this class.
     */
    public interface OnAppealSolvePopListener {
        void onItemClick(int pos, int item);

        void onConfirmClick();

        void onDismiss();
    }
}
