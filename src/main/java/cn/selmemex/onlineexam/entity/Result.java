/*
 * Result holds the status fields shared by server responses, and its static helpers turn a status
 * code into app behaviour. checkResult and checkUpdateResult differ only in their success code;
 * other known codes open an upgrade, account-conflict or password-changed dialog, or send the user
 * straight back to login. Static flags and static builders are shared by every caller, so each
 * kind of dialog is on screen at most once. The conflict and password OK handlers and
 * skip2LoginActivity delete the stored user files, blank the saved password and restart at
 * LoginActivity. On the conflict, password and expired paths the context is cast to Activity.
 */
package cn.selmemex.onlineexam.entity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import cn.selmemex.onlineexam.R;
import cn.selmemex.onlineexam.activity.LoginActivity;
import cn.selmemex.onlineexam.activity.UpdateActivity;
import cn.selmemex.onlineexam.application.App;
import cn.selmemex.onlineexam.event.VideoPlayEvent;
import cn.selmemex.onlineexam.service.UpdateService;
import cn.selmemex.onlineexam.utils.CommUtil;
import cn.selmemex.onlineexam.utils.ToastUtil;
import cn.selmemex.onlineexam.utils.file.FileUtil;
import cn.selmemex.onlineexam.utils.log.Logger;

import java.io.Serializable;

import org.greenrobot.eventbus.EventBus;

/**
 * @describe 基本结果集
 */
public class Result implements Serializable {

    private static final long serialVersionUID = 1L;
    private static final String TAG = "Result";

    /**
     * Compared against "SUCCESS", "1", "600", "AUTH_ANOTHERNEW", "S3" and "AUTH_EXPIRED"; codes
     * outside that set get no special handling.
     */
    private String code;// 状态码
    private String msg;// 消息描述
    private String msgDetail;// 详细的消息
    private String subCode; // 子编码
    /**
     * Read only when the code is "600", to get the download URL that the upgrade dialog passes to
     * UpdateService.
     */
    private VersionInfo versioninfo;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getMsgDetail() {
        return msgDetail;
    }

    public void setMsgDetail(String msgDetail) {
        this.msgDetail = msgDetail;
    }

    public String getSubCode() {
        return subCode;
    }

    public void setSubCode(String subCode) {
        this.subCode = subCode;
    }

    public VersionInfo getVersioninfo() {
        return versioninfo;
    }

    public void setVersioninfo(VersionInfo versioninfo) {
        this.versioninfo = versioninfo;
    }

    /**
     * Returns true only for "SUCCESS"; equals is called on code, so a null code throws
     * NullPointerException instead of returning false.
     */
    public static boolean isDataValid(Result simpleResult) {
        if (simpleResult.code.equals("SUCCESS")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Same check as isDataValid, but the success code is "1", matching checkUpdateResult.
     */
    public static boolean isUpdateDataValid(Result simpleResult) {
        if (simpleResult.code.equals("1")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * @param context          环境对象
     * @param result           错误信息
     * @param needShowNetError 是否提示网络连接错误
     * @return 正确返回true 错误返回false
     */
    public static boolean checkUpdateResult(final Context context, final Result result, boolean needShowNetError) {
        // A null result counts as a network failure: the toast shows only when needShowNetError is
        // set, and the result is false.
        if (result == null) {
            if (needShowNetError) {
                ToastUtil.show(context, R.string.net_connect_error);
            }
            return false;
        }
        Logger.d(TAG,
                "checkResult",
                "code=" + result.code + ", isShowUpdateDialog=" + isShowUpdateDialog
                        + ", isShowConflictDialog=" + isShowConflictDialog);

        // The success code for update checks is "1". Any code not matched below falls through to
        // false with no UI at all.
        if (result.code.equals("1")) {
            return true;
        } else if (result.code.equals("600")) {
            // This static flag keeps one dialog of each kind on screen. The dialog's OK
            // handler clears it, as does a failure to show the dialog.
            if (!isShowUpdateDialog) {
                isShowUpdateDialog = true;
                showUpdateDialog(context, result, result.getVersioninfo().getUrl());
            }
        } else if (result.code.equals("AUTH_ANOTHERNEW")) { // 账号冲突
            if (!isShowConflictDialog) {
                isShowConflictDialog = true;
                showConflictDialog(context, result);
            }
        } else if (result.code.equals("S3")) { // 密码已更改
            if (!isShowPwdChangedDialog) {
                isShowPwdChangedDialog = true;
                showPwdChangedDialog(context, result);
            }
        } else if (result.code.equals("AUTH_EXPIRED")) {
            // An expired session shows the server message and goes to login at once, with no
            // dialog and no guard flag.
            ToastUtil.show(context, result.getMsg());
            skip2LoginActivity(context);
        }
        // Every non-success path ends here, including when the matching dialog was already showing
        // and nothing new appeared.
        return false;
    }

    /**
     * @param context          环境对象
     * @param result           错误信息
     * @param needShowNetError 是否提示网络连接错误
     * @return 正确返回true 错误返回false
     */
    public static boolean checkResult(final Context context, final Result result, boolean needShowNetError) {
        // Null handling matches checkUpdateResult: optional network toast, then false.
        if (result == null) {
            if (needShowNetError) {
                ToastUtil.show(context, R.string.net_connect_error);
            }
            return false;
        }
        Logger.d(TAG, "checkResult", "code=" + result.code + ", isShowUpdateDialog=" + isShowUpdateDialog + ", isShowConflictDialog=" + isShowConflictDialog);
        // Here the success code is "SUCCESS". The other branches match checkUpdateResult and use
        // the same static flags, so a dialog opened through either method blocks the same dialog
        // from the other.
        if (result.code.equals("SUCCESS")) {
            return true;
        } else if (result.code.equals("600")) {
            if (!isShowUpdateDialog) {
                isShowUpdateDialog = true;
                showUpdateDialog(context, result, result.getVersioninfo().getUrl());
            }
        } else if (result.code.equals("AUTH_ANOTHERNEW")) { // 账号冲突
            if (!isShowConflictDialog) {
                isShowConflictDialog = true;
                showConflictDialog(context, result);
            }
        } else if (result.code.equals("S3")) { // 密码已更改
            if (!isShowPwdChangedDialog) {
                isShowPwdChangedDialog = true;
                showPwdChangedDialog(context, result);
            }
        } else if (result.code.equals("AUTH_EXPIRED")) {
            ToastUtil.show(context, result.getMsg());
            skip2LoginActivity(context);
        }
        return false;
    }

    /**
     * These flags are shared across all screens. Each one is set before its dialog is shown and
     * reset in that dialog's OK handler, or when the dialog cannot be shown.
     */
    public static boolean isShowConflictDialog = false;
    public static boolean isShowPwdChangedDialog = false;
    public static boolean isShowUpdateDialog = false;

    // 用于Dialog单例模式
    private static AlertDialog.Builder conflictBuilder;
    /**
     * Each builder is set to null once its dialog is shown. The next dialog then
     * binds to the context passed at that time.
     */
    private static AlertDialog.Builder updateBuilder;
    private static AlertDialog.Builder pwdChangedBuilder;

    /**
     * 弹出账号冲突对话框
     *
     * @param context
     */
    public static void showConflictDialog(final Context context, final Result result) {
        // Uses the connect_conflict string resource as the dialog text.
        showConflictDialog(context, result, context.getString(R.string.connect_conflict));
    }

    /**
     * 弹出账号冲突对话框
     *
     * @param context
     */
    public static void showConflictDialog(final Context context, final Result result, String message) {
        // The pause event is posted before the finishing check, so playback pauses even when no
        // dialog appears.
        Logger.d(TAG, "showConflictDialog", "");
        // 暂停视频
        EventBus.getDefault().post(new VideoPlayEvent("pause"));

        // A finishing Activity cannot show a dialog, so nothing is shown and the guard flag is
        // cleared.
        if (!((Activity) context).isFinishing()) {
            try {
                // The builder is normally null here, because it is cleared after each show or
                // failure, so a new one is built on the current context with the DialogAlertSelf
                // style.
                if (conflictBuilder == null) {
                    conflictBuilder = new AlertDialog.Builder(context, R.style.DialogAlertSelf);
                }
                conflictBuilder.setTitle("");
                conflictBuilder.setMessage(message);
                conflictBuilder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The flag and builder are cleared first so that a later conflict can open
                        // a new dialog.
                        dialog.dismiss();
                        isShowConflictDialog = false;
                        conflictBuilder = null;

                        // Both stored user files under the app's internal files directory are
                        // removed before returning to login.
                        FileUtil.deleteFile(context.getFilesDir() + "/user");
                        FileUtil.deleteFile(context.getFilesDir() + "/user_data");
                        new Thread() {
                            public void run() {
                            }
                        }.start();
                        clearNotification(context);
                        // 获取上次登录的账号,并且置空密码
                        Account account = (Account) FileUtil.getObjFromFile(context, "last_login_acount");
                        // When a last-login account is stored, it is saved back with an empty
                        // password and also set as App.account. When none is stored, nothing is
                        // written.
                        if (account != null) {
                            account.setPassword("");
                            App.account = account;
                            FileUtil.saveObjectToFile(context, "last_login_acount", account);
                        }
                        // Opens LoginActivity, then finishes the Activity that showed the dialog.
                        context.startActivity(new Intent(context, LoginActivity.class));
                        ((Activity) context).finish();
                    }
                });
                // Because the dialog cannot be cancelled, OK is the only way to close it, and the
                // only place the flag is reset after a successful show.
                conflictBuilder.setCancelable(false);
                conflictBuilder.create().show();
                conflictBuilder = null;
            } catch (Exception e) {
                e.printStackTrace();
                Logger.e(TAG, "showConflictDialog", "---------color conflictBuilder error" + e.getMessage());
                conflictBuilder = null;
                isShowConflictDialog = false;
            }

        } else {
            isShowConflictDialog = false;
        }
    }

    /**
     * Works like showConflictDialog but uses the default dialog style and a fixed title and
     * message. It posts no video pause and clears no notifications.
     */
    private static void showPwdChangedDialog(final Context context, final Result result) {
        Logger.d(TAG, "showPwdChangedDialog", "");
        if (!((Activity) context).isFinishing()) {
            try {
                if (pwdChangedBuilder == null) {
                    pwdChangedBuilder = new AlertDialog.Builder(context);
                }
                pwdChangedBuilder.setTitle("密码更改通知");
                pwdChangedBuilder.setMessage(R.string.pwd_changed);
                pwdChangedBuilder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        isShowPwdChangedDialog = false;
                        pwdChangedBuilder = null;

                        FileUtil.deleteFile(context.getFilesDir() + "/user");
                        FileUtil.deleteFile(context.getFilesDir() + "/user_data");
                        new Thread() {
                            public void run() {
                            }
                        }.start();
                        // 获取上次登录的账号,并且置空密码
                        Account account = (Account) FileUtil.getObjFromFile(context, "last_login_acount");
                        if (account != null) {
                            account.setPassword("");
                            App.account = account;
                            FileUtil.saveObjectToFile(context, "last_login_acount", account);
                        }
                        context.startActivity(new Intent(context, LoginActivity.class));
                        ((Activity) context).finish();
                    }
                });
                pwdChangedBuilder.setCancelable(false);
                pwdChangedBuilder.create().show();
                pwdChangedBuilder = null;
            } catch (Exception e) {
                e.printStackTrace();
                Logger.e(TAG, "showPwdChangedDialog", "---------color pwdChangedBuilder error" + e
                        .getMessage());
                pwdChangedBuilder = null;
                isShowPwdChangedDialog = false;
            }
        } else {
            isShowPwdChangedDialog = false;
        }
    }

    /**
     * 跳转到升级界面
     */
    private static void showUpdateDialog(final Context context, final Result result, final String url) {
        // Only this dialog checks instanceof before casting, so a non-Activity context goes on to
        // the show attempt, and a failure there lands in the catch.
        Logger.d(TAG, "showUpdateDialog", "");
        // A finishing Activity cannot show a dialog, so nothing is shown and the guard flag is
        // cleared.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            isShowUpdateDialog = false;
            return;
        }
        try {
            if (updateBuilder == null) {
                updateBuilder = new AlertDialog
                        .Builder(context, R.style.DialogAlertSelf);
            }
            updateBuilder.setTitle("版本升级");
            updateBuilder.setMessage("当前版本过低，请升级");
            updateBuilder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    isShowUpdateDialog = false;
                    updateBuilder = null;
                    // Without an SD card the user gets only a toast. Otherwise UpdateActivity
                    // opens and UpdateService starts with the URL under the "url" extra.
                    if (!CommUtil.checkSdCardExist()) {
                        ToastUtil.show(context, "sd卡无法使用或不存在！请插入sd卡。");
                    } else {
                        context.startActivity(new Intent(context, UpdateActivity.class));
                        context.startService(new Intent(context, UpdateService.class).putExtra("url", url));
                    }
                }
            });

            // Not cancelable, so the flag is reset only by OK or by the catch below.
            updateBuilder.setCancelable(false);
            updateBuilder.create().show();
            updateBuilder = null;
        } catch (Exception e) {
            e.printStackTrace();
            Logger.e(TAG, "showUpdateDialog", "---------color updateBuilder error" + e.getMessage());
            updateBuilder = null;
            isShowUpdateDialog = false;
        }
    }

    /**
     * 清除通知栏信息
     */
    private static void clearNotification(Context context) {
        // cancelAll removes every notification this app has posted.
        NotificationManager notificationManager = (NotificationManager) context.getSystemService
                (Context
                        .NOTIFICATION_SERVICE);
        notificationManager.cancelAll();
    }

    /**
     * 跳转到登陆界面
     *
     * @param context
     */
    private static void skip2LoginActivity(final Context context) {
        // Does the same cleanup and redirect as the conflict dialog's OK handler, but immediately
        // and without a dialog.
        FileUtil.deleteFile(context.getFilesDir() + "/user");
        FileUtil.deleteFile(context.getFilesDir() + "/user_data");
        new Thread() {
            public void run() {
            }
        }.start();
        clearNotification(context);
        // 获取上次登录的账号,并且置空密码
        Account account = (Account) FileUtil.getObjFromFile(context, "last_login_acount");
        if (account != null) {
            account.setPassword("");
            App.account = account;
            FileUtil.saveObjectToFile(context, "last_login_acount", account);
        }
        context.startActivity(new Intent(context, LoginActivity.class));
        ((Activity) context).finish();
    }
}
