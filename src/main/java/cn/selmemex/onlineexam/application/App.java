/*
 * Holds the logged-in session in static fields so any class can read it through App. onCreate
 * reloads the account, user and login data from files, then rebuilds the token from the saved
 * authtoken.
 */
package cn.selmemex.onlineexam.application;

import android.content.Context;

import cn.selmemex.onlineexam.MainApplication;
import cn.selmemex.onlineexam.constant.Constants;
import cn.selmemex.onlineexam.entity.Account;
import cn.selmemex.onlineexam.entity.Token;
import cn.selmemex.onlineexam.entity.User;
import cn.selmemex.onlineexam.entity.UserLoginRet;
import cn.selmemex.onlineexam.utils.file.FileUtil;

/**
 * 应用入口，保存当前登录的用户信息
 */
public class App extends MainApplication {

    /**
     * Set in onCreate, so getContext returns null before the application is created.
     */
    private static Context mContext;

    public static User user;                        // 当前登录的用户
    public static Account account;                  // 上次登录的帐号密码
    public static UserLoginRet.DataBean userData;   // 登录返回的数据（authtoken）
    public static Token token;                      // 旧接口使用的token

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = getApplicationContext();

        // 恢复CustomUtil.save保存到文件的登录信息
        account = (Account) FileUtil.getObjFromFile(this, Constants.APP_FILE_ACCOUNT);
        user = (User) FileUtil.getObjFromFile(this, Constants.APP_FILE_USER);
        userData = (UserLoginRet.DataBean) FileUtil.getObjFromFile(this, Constants.APP_FILE_USER_DARA);
        // Token reads App.user when it is built, so it comes after the user.
        if (userData != null) {
            token = new Token(userData.getAuthtoken());
        }
    }

    public static Context getContext() {
        return mContext;
    }
}
