/*
 * Base activity that other screens extend for shared startup checks, dialog helpers and an
 * eye-protection dialog. onCreate sends every activity except SplashActivity back to
 * SplashActivity when AppStatusManager reports status -1. On each onResume, alertPermission calls
 * setEye, which reads the "eye_open" preference and shows or hides the EyeProtectionDialog;
 * onDestroy hides it. The progress, confirm and info helpers all build their dialogs on the
 * context field set in onCreate, so they must not be called before onCreate. onActivityResult
 * handles the overlay-permission result for request code 10888 and turns eye mode off when
 * permission is denied.
 */
package cn.selmemex.onlineexam.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import cn.selmemex.onlineexam.R;
import cn.selmemex.onlineexam.event.EyeEvent;
import cn.selmemex.onlineexam.ui.dialog.EyeProtectionDialog;
import cn.selmemex.onlineexam.utils.AppStatusManager;
import cn.selmemex.onlineexam.utils.SPUtils;
import cn.selmemex.onlineexam.utils.ToastUtil;
import cn.selmemex.onlineexam.utils.log.Logger;

import me.yokeyword.fragmentation.SupportActivity;

import org.greenrobot.eventbus.EventBus;

public class BaseActivity extends SupportActivity {
    private static final String TAG = "BaseActivity";
    /**
     * Set to this activity in onCreate; every dialog helper uses it as its dialog context.
     */
    protected Context context;
    private FrameLayout view;
    private ProgressDialog progressDialog;
    private AlertDialog alertDialog;
    private AlertDialog infoDialog;
    private ViewGroup content;
    private SPUtils baseSpUtils;
    /**
     * Created lazily by setEyeOpen and reused for the life of the activity.
     */
    EyeProtectionDialog eyeProtectionDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        baseSpUtils=new SPUtils(context);
        String activityName=getClass().getName();
        String splashActivityName = SplashActivity.class.getName();
        Log.d(TAG, "activityName=" + activityName + ", splashActivityName=" + splashActivityName);
        Log.d(TAG, "appStatus=" + AppStatusManager.getInstance().getAppStatus());
        // 应用被强杀后回到启动页重新初始化
        if (AppStatusManager.getInstance().getAppStatus() == -1 && !activityName.equals(splashActivityName)) {
            Intent intent = new Intent(BaseActivity.this, SplashActivity.class);
            startActivity(intent);
            finish();
            return;
        }
        Log.d(TAG, "当前Acitivity: " + getClass().getSimpleName());
    }

    @Override
    protected void onResume() {
        super.onResume();
        Logger.d(TAG,"onResume","");
        // Runs on every resume, so a change to "eye_open" made elsewhere takes effect when the
        // user comes back to this screen.
        alertPermission();
    }

    @Override
    protected void onDestroy() {
        // The dialog is hidden before super.onDestroy so it is not still showing when the
        // activity's window goes away.
        setEyeClose();
        super.onDestroy();
    }

    /**
     * One ProgressDialog is created per activity and reused. Later calls only replace the message,
     * so calling this twice updates the text of the visible dialog. A null message becomes an
     * empty string.
     */
    public void showProgressDialog(String msg) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(context);
        }
        progressDialog.setCanceledOnTouchOutside(true);
        if (msg == null) {
            msg = "";
        }
        progressDialog.setMessage(msg);
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    /**
     * Same as the single-argument version, but the caller decides whether tapping outside
     * dismisses it; the other version always passes true.
     */
    public void showProgressDialog(String msg, boolean canceledOnTouchOutside) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(context);
        }
        progressDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        if (msg == null) {
            msg = "";
        }
        progressDialog.setMessage(msg);
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    /**
     * Does nothing if the dialog was never created or is already hidden.
     */
    public void hideProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Builds a new dialog on every call. The clickListener is called without a null check, so a
     * listener is required. "确定" maps to onOk and "取消" to onCancle.
     */
    public void showAlertDialog(String title, String msg, final OnAlertDialogBtnClickListener clickListener) {
        if (msg == null) {
            msg = "";
        }
        if (title == null) {
            title = "";
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.DialogAlertSelf);
        builder.setMessage(msg);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                clickListener.onOk();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                clickListener.onCancle();
            }
        });
        // Only the latest dialog is kept, so hideAlertDialog reaches only the most recent one.
        alertDialog = builder.create();
        alertDialog.setTitle(title);
        alertDialog.show();
    }

    public void showAlertDialog(String title, String msg, String leftBtnStr, String rightBtnStr, final OnAlertDialogBtnClickListener clickListener) {
        if (msg == null) {
            msg = "";
        }
        if (title == null) {
            title = "";
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.DialogAlertSelf);
        builder.setMessage(msg);
        // The left label goes on the positive button, which calls onOk; the right label goes on
        // the negative button, which calls onCancle.
        builder.setPositiveButton(leftBtnStr, new DialogInterface.OnClickListener() {


            @Override
            public void onClick(DialogInterface dialog, int which) {
                clickListener.onOk();
            }
        });
        builder.setNegativeButton(rightBtnStr, new DialogInterface.OnClickListener() {


            @Override
            public void onClick(DialogInterface dialog, int which) {
                clickListener.onCancle();
            }
        });
        alertDialog = builder.create();
        alertDialog.setTitle(title);
        alertDialog.show();
    }

    public void hideAlertDialog() {
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
    }

    public interface OnAlertDialogBtnClickListener {
        /**
         * 确定按钮.
         */
        void onOk();

        void onCancle();
    }

    /**
     * Unlike showAlertDialog, this builds its dialog only once. Later calls only swap the title
     * and message, and its single button just dismisses it.
     */
    public void showInfoDialog(String title, String msg) {
        if (msg == null) {
            msg = "";
        }
        if (title == null) {
            title = "";
        }
        if (infoDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.DialogAlertSelf);
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {


                @Override
                public void onClick(DialogInterface dialog, int which) {
                    infoDialog.dismiss();
                }
            });
            infoDialog = builder.create();
        }
        infoDialog.setTitle(title);
        infoDialog.setMessage(msg);
        infoDialog.show();
    }

    /**
     * A missing preference counts as false, so eye mode is off by default.
     */
    public void setEye() {
        if ((boolean) baseSpUtils.get("eye_open", false)) {
            setEyeOpen();
        } else {
            setEyeClose();
        }
    }

    public void alertPermission() {
        Logger.d(TAG,"alertPermission","");
        setEye();
    }

    /**
     * Nothing happens if the dialog is already showing, so repeated resumes never stack dialogs.
     */
    public void setEyeOpen(){
        if (eyeProtectionDialog == null) {
            eyeProtectionDialog = new EyeProtectionDialog(context);
        }
        if (!eyeProtectionDialog.isShowing()) {
            eyeProtectionDialog.show();
        }
    }

    public void setEyeClose(){
        if (eyeProtectionDialog != null && eyeProtectionDialog.isShowing()) {
            eyeProtectionDialog.dismiss();
        }
    }

    /**
     * Adds a full-size transparent FrameLayout on top of android.R.id.content. The view is created
     * only on the first call; later calls find it already set and add nothing.
     */
    private void initEye() {
        content = (ViewGroup) findViewById(android.R.id.content);
        Logger.d(TAG, "initEye", "view=" + view);
        if (view == null) {
            view = new FrameLayout(this);
            view.setBackgroundColor(Color.TRANSPARENT);
            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            params.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE |
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                    WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            content.addView(view, params);
        }
    }

    /**
     * view is assigned only by initEye, so initEye must run first or this throws
     * NullPointerException.
     */
    private void openEye() {
        view.setBackgroundColor(1086490907);
    }

    private void closeEye() {
        view.setBackgroundColor(Color.TRANSPARENT);
    }

    // 根据透明度得到逐渐过度的颜色
    private int getFilterColor(int filterValue) {
        // Clamps the input to the range 10..80 and scales by alpha = value / 80. For example, 40
        // gives alpha 0.5 and argb(90, 105, 95, 30). An input of 5 is raised to 10, giving alpha
        // 0.125 and argb(22, 176, 158, 52).
        if (filterValue < 10)
            filterValue = 10;
        else if (filterValue > 80)
            filterValue = 80;
        float alpha_float = filterValue / 80f;
        return Color.argb((int) (180 * alpha_float), (int) (200 - (190 * alpha_float)), (int) (180 - (170 * alpha_float)),
                (int) (60 - (60 * alpha_float)));
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request code 10888 are handled. Below API 23 nothing happens here.
        if (requestCode == 10888) {
            if (Build.VERSION.SDK_INT >= 23) { // 6.0+
                // If permission is still missing, the stored flag is cleared so the next setEye
                // will not try to open the dialog again.
                if (!Settings.canDrawOverlays(this)) {
                    ToastUtil.show(context, "权限授予失败，无法开启护眼模式");
                    baseSpUtils.put("eye_open",false);
                    Logger.d(TAG,"onActivityResult","resultCode="+resultCode);
                    setEyeClose();
                    // Other components subscribed to EyeEvent are told that eye mode is now off.
                    EventBus.getDefault().post(new EyeEvent(false));
                }
                else {
                    setEye();
                }
            }
        }
    }



}
