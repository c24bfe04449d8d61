/*
 * Shows a full-width popup at the bottom of the screen that lists appeal detail items in a
 * vertical RecyclerView through AppealBlankAdapter, which receives both the caller's listener and
 * this popup's text watcher. When the watcher sees text change, it rechecks every appeal item's
 * score and enables OK only if none is negative. Close and cancel dismiss the window and call
 * onDismiss, while OK only calls onConfirmClick. The caller's list is kept by reference, so after
 * changing it the caller refreshes the rows with notifyDataChanged.
 */
package cn.selmemex.onlineexam.ui.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.Editable;
import android.text.TextWatcher;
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
import cn.selmemex.onlineexam.entity.AppealDetailBean;
import cn.selmemex.onlineexam.entity.AppealDetailItemsBean;
import cn.selmemex.onlineexam.ui.adapter.AppealBlankAdapter;
import cn.selmemex.onlineexam.utils.ScreenUtil;
import cn.selmemex.onlineexam.utils.log.Logger;

import java.util.List;

// 申诉详情填空弹出视图
public class AppealBlankPop extends PopupWindow implements View.OnClickListener {
    private static final String TAG = "AppealBlankPop";

    private Context context;

    private RecyclerView selItemRv;
    private ImageView closeIv;
    private TextView cancel;
    private TextView ok;

    /**
     * The same list object the caller passed; the adapter is built on it and the watcher reads
     * scores from it.
     */
    private List<AppealDetailBean> dataList;
    private String questionTotalSeq;
    private OnAppealBlankPopListener onItemListener;
    private boolean isMulti;
    private boolean showScore = false;

    private AppealBlankAdapter adapter;

    /**
     * Fixed 388dp height across the full screen width; show() anchors it at the bottom.
     */
    public AppealBlankPop(Context context, boolean showScore, List<AppealDetailBean> dataList, String questionTotalSeq, boolean isMulti, OnAppealBlankPopListener onItemListener) {
        this.context = context;
        setFocusable(true);

        setTouchable(true);
        setOutsideTouchable(true);

        DisplayMetrics metric = context.getResources().getDisplayMetrics();
        Logger.d(TAG, "onCreate", "metric.widthPixels=" + metric.widthPixels + ", metric.heightPixels=" + metric.heightPixels);
        setWidth(metric.widthPixels);
        setHeight(ScreenUtil.dip2px(388));

        setBackgroundDrawable(new BitmapDrawable());
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.pop_appeal_blank, null);
        setContentView(view);

        selItemRv = (RecyclerView) view.findViewById(R.id.sel_item_rv);
        closeIv = (ImageView) view.findViewById(R.id.close_iv);
        cancel = (TextView) view.findViewById(R.id.cancel);
        ok = (TextView) view.findViewById(R.id.ok);

        this.dataList = dataList;
        this.questionTotalSeq = questionTotalSeq;
        this.onItemListener = onItemListener;
        this.isMulti = isMulti;

        // The listener and textWatcher are handed to the adapter, which decides where they are
        // attached.
        adapter = new AppealBlankAdapter(this.dataList, context, showScore, this.onItemListener, textWatcher);
        LinearLayoutManager manager = new LinearLayoutManager(context);

        manager.setOrientation(LinearLayoutManager.VERTICAL);

        selItemRv.setHasFixedSize(true);
        selItemRv.setLayoutManager(manager);
        selItemRv.setAdapter(adapter);

        closeIv.setOnClickListener(this);
        cancel.setOnClickListener(this);
        ok.setOnClickListener(this);
    }

    /**
     * The context must be an Activity or the cast throws; a fresh appeal layout is inflated only
     * to serve as the parent view for showAtLocation.
     */
    public void show() {
        View parent = ((Activity) context).getLayoutInflater().inflate(R.layout.fragment_appeal, null);
        this.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Call this after changing items in the shared list so the rows redraw.
     */
    public void notifyDataChanged() {
        adapter.notifyDataSetChanged();
    }

    public void refreshScore(float score) {

    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        // Example: items scored 2 and -1 disable OK, and once the second reaches 0 or more, OK is
        // enabled again. A null or empty list leaves OK as it was, and items without appeal
        // entries are skipped.
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (null != dataList && dataList.size() > 0) {
                boolean canSubmit = true;
                for (AppealDetailBean item : dataList) {
                    if (null != item && null != item.getAppealItems() && item.getAppealItems().size() > 0) {
                        for (AppealDetailItemsBean itemsBean : item.getAppealItems()) {
                            if (itemsBean.getScore() < 0) {
                                canSubmit = false;
                            }
                        }
                    }
                }

                ok.setEnabled(canSubmit);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Close and cancel behave the same. OK does not dismiss, so the listener decides when the
     * window closes.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close_iv:
                dismiss();
                if (null != onItemListener) {
                    onItemListener.onDismiss();
                }
                break;
            case R.id.cancel:
                dismiss();
                if (null != onItemListener) {
                    onItemListener.onDismiss();
                }
                break;
            case R.id.ok:
                if (null != onItemListener) {
                    onItemListener.onConfirmClick();
                }
                break;
            default:
                break;
        }
    }

    /**
     * This class itself calls only onConfirmClick and onDismiss. The other four callbacks take an
     * index and a sub-index and are not called here; the listener is also handed to the adapter.
     */
    public interface OnAppealBlankPopListener {
        void onItemClick(int index, int subIndex);

        void onRightClick(int index, int subIndex);

        void onWrongClick(int index, int subIndex);

        void onInputClick(int index, int subIndex);

        void onConfirmClick();

        void onDismiss();
    }
}
