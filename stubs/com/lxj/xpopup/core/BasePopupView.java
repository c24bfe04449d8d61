/*
 * Stand-in for XPopup 2.x's BasePopupView (com.lxj.xpopup.core), which is not served. The popup is
 * a view holding the subclass's getImplLayoutId() layout, inflated when the popup is made (so
 * findViewById and popupImplView work from the constructor on). show() calls onCreate() once and
 * shows the popup in a dialog window of its context, placed by the subclass; dismiss() closes it.
 */
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

public abstract class BasePopupView extends FrameLayout {

    public PopupInfo popupInfo = new PopupInfo();
    protected View popupImplView;

    private Dialog dialog;
    private boolean created;

    public BasePopupView(Context context) {
        super(context);
        popupImplView = LayoutInflater.from(context).inflate(getImplLayoutId(), this, false);
        addView(popupImplView);
    }

    /**
     * The layout of the popup's content.
     */
    protected abstract int getImplLayoutId();

    /**
     * Runs once, before the popup is first shown: the place to find and set up its views.
     */
    protected void onCreate() {
    }

    public BasePopupView show() {
        if (!created) {
            created = true;
            onCreate();
        }
        if (dialog == null) {
            dialog = new Dialog(getContext());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(this);
            dialog.setCanceledOnTouchOutside(true);
            Window window = dialog.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.getDecorView().setPadding(0, 0, 0, 0);
            if (!popupInfo.hasStatusBar) {
                window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
            }
            placeWindow(window);
        }
        dialog.show();
        return this;
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Places and sizes the popup's window; by default in the middle, as large as its content.
     */
    void placeWindow(Window window) {
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (popupInfo.popupHeight > 0) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(popupInfo.popupHeight, MeasureSpec.EXACTLY);
        } else if (popupInfo.maxHeight > 0) {
            int size = MeasureSpec.getSize(heightMeasureSpec);
            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED || size > popupInfo.maxHeight) {
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(popupInfo.maxHeight, MeasureSpec.AT_MOST);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
