/*
 * Wraps a themed Dialog that appears at the bottom of the screen: setDialog sets the animation,
 * outside-tap cancel and bottom gravity, and setFrame installs a screen-wide FrameLayout as the
 * dialog content. Callers put their own view inside that wrapper with setContentView, then call
 * show and dismiss.
 */
package cn.selmemex.onlineexam.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;

import cn.selmemex.onlineexam.R;

public class CustomDialogHelper {

    private Activity context;
    private Dialog dialog;
    private Window dialogWindow;
    /**
     * Screen-wide holder for the caller's view; a tap on it that no child consumes dismisses the
     * dialog.
     */
    private FrameLayout wrapLayout;
    private View contentView;

    public CustomDialogHelper(Activity context, int themResId) {
        this.context = context;
        dialog = new Dialog(context, themResId);
        setDialog();
    }

    private void setDialog() {

        // 设置动画
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

        // 设置点击空白区域取消
        dialog.setCanceledOnTouchOutside(true);

        // 设置对齐方式
        dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM | Gravity.CENTER);
        setFrame();
    }

    private void setFrame() {
        DisplayMetrics outMetrics = context.getResources().getDisplayMetrics();

        // 设置蒙版部分
        wrapLayout = new FrameLayout(context);
        // Width is the display's full pixel width; height follows the child.
        FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(outMetrics.widthPixels, FrameLayout.LayoutParams.WRAP_CONTENT);
        wrapLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(wrapLayout, param);

    }

    /**
     * 向Dialog中添加View
     *
     * @param v             View
     * @param layoutParams 布局参数
     */
    public void setContentView(View v, FrameLayout.LayoutParams layoutParams) {

        // 移除之前的视图再添加新的
        wrapLayout.removeAllViews();
        // Only one child view is kept at a time; calling this again replaces the previous one.
        wrapLayout.addView(v, layoutParams);
        contentView = v;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

}
