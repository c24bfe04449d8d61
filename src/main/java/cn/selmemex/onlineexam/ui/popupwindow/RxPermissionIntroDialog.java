/*
 * Shows a modal introduction dialog before permissions are requested, with a tappable
 * privacy-policy link in its text. showRxDialog builds and shows a non-cancelable AlertDialog,
 * then swaps in a custom layout sized to 80% of the screen width. Tapping the link loads the
 * policy document through Logic and opens it in a web page, or shows a network-error toast if that
 * fails. Tapping the next button hands the still-open dialog to the listener registered with
 * setOnButtonClickerListener, so that listener must be set before the user can tap it.
 */
package cn.selmemex.onlineexam.ui.popupwindow;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import cn.selmemex.onlineexam.R;
import cn.selmemex.onlineexam.logic.Logic;
import cn.selmemex.onlineexam.utils.CustomUtil;
import cn.selmemex.onlineexam.utils.ToastUtil;

/**
 * 通过RxPermission请求权限的弹框
 */
public class RxPermissionIntroDialog {

    /**
     * Receives the next-button tap; this class never dismisses the dialog itself, and back presses
     * and outside taps are disabled, so closing it is left to this listener.
     */
    private OnButtonClickerListener onButtonClickerListener;

    /**
     * Returns a new instance on every call rather than a shared one, so a listener belongs only to
     * the instance it was set on.
     */
    public static RxPermissionIntroDialog getInstance() {
        return new RxPermissionIntroDialog();
    }

    /**
     * 显示权限说明
     */
    public void showRxDialog(final Context context) {
        final AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setCancelable(false);
        alertDialog.show();
        final View view = View.inflate(context, R.layout.dialog_rxpermission_introduce, null);
        //设置隐私政策
        final String text = context.getString(R.string.dialog_rx_intro_text);
        SpannableString spannableString = new SpannableString(text);
        final String privacy = context.getString(R.string.privacy);
        final TextView tv = view.findViewById(R.id.dialog_rx_intro_tv);
        // Both spans cover only the first occurrence of the privacy string; if the intro text
        // doesn't contain it, indexOf gives -1 and setSpan throws.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                Logic.get().appclientDoc("PRIVACY_POLICY", new Logic.OnAppclientDocResult() {
                    @Override
                    public void onResDataResult(String resultData) {
                        CustomUtil.skip2WebActivity(context, resultData, "隐私政策");
                    }

                    @Override
                    public void onFailed() {
                        ToastUtil.show(context, R.string.net_connect_error);
                    }
                });
            }
        }, text.indexOf(privacy), text.indexOf(privacy) + privacy.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        //去除下划线的方法：
        spannableString.setSpan(new UnderlineSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                //设置文字颜色
                ds.setColor(ContextCompat.getColor(context, R.color.privacy_color));
                // 去掉下划线
                ds.setUnderlineText(false);
            }
        }, text.indexOf(privacy), text.indexOf(privacy) + privacy.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // The LinkMovementMethod set next is what lets the ClickableSpan receive taps.
        tv.setText(spannableString);
        //开始响应点击事件
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        WindowManager.LayoutParams params = alertDialog.getWindow().getAttributes();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        Point point = new Point();
        // getRealSize counts the system bars in the size; it only exists from API 17, so older
        // devices fall back to getSize.
        if (Build.VERSION.SDK_INT >= 17) {
            display.getRealSize(point);
        } else {
            display.getSize(point);
        }
        // Divides before multiplying: a 1080 px wide screen gives 108 * 8 = 864 px, and a 1085 px
        // screen also gives 864.
        params.width = (point.x / 10) * 8;
        alertDialog.getWindow().setAttributes(params);
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Runs after show(), so the inflated layout replaces the dialog's built-in content.
        alertDialog.getWindow().setContentView(view);
        TextView skipTv = view.findViewById(R.id.next_tv);
        skipTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onButtonClickerListener.onNextClick(alertDialog);
            }
        });
    }

    public void setOnButtonClickerListener(OnButtonClickerListener onButtonClickerListener) {
        this.onButtonClickerListener = onButtonClickerListener;
    }

    public interface OnButtonClickerListener {
        /**
         * 点击继续按钮的回调
         *
         * @param alertDialog
         */
        void onNextClick(AlertDialog alertDialog);
    }

}
