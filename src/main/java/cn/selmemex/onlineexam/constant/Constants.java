/*
 * Gathers shared constants: marking-mode codes, message and preference keys, stored-file names,
 * role strings, a page size and storage paths. Most are compile-time finals, but SD_DIR,
 * album_sel_num and the three SP key strings are plain statics that any class can reassign at run
 * time. The external-storage paths are read once, when the class is first initialized.
 */
package cn.selmemex.onlineexam.constant;

import android.os.Environment;

public class Constants {
    // 阅卷模式
    public static final int EXAM_MARK=0;//正常阅卷
    public static final int EXAM_PROBLEM=1;//问题阅卷
    public static final int EXAM_ARBITRATION=2;//仲裁阅卷

    /**
     * The homework modes continue from 3, so all six marking-mode codes (0 to 5) stay distinct
     * even when held in one int.
     */
    public static final int HOMEWORK_MARK_BY_QUESTION = 3;
    public static final int HOMEWORK_MARK_BY_STU = 4;
    public static final int HOMEWORK_MARK_UNIFIED=5;

    /*针对app端通知页面，在消息对象中用来区分消息类型的字段*/
    public static final String MSG_BACK_CLASS_NAME = "back_class_name";
    /*选择的图片，用于转跳回界面*/
    public static final String MSG_SELECTED_PIC = "selected_pic";

    /*sd卡文件夹目录*/
    public static String SD_DIR = Environment.getExternalStorageDirectory().getAbsolutePath();

    // 通知id
    public static final int NOTIFICATION_ID_UPDATE = 0;// 软件更新

    // 每页显示的数量
    public static final int PAGE_SIZE = 10;
    /**
     * This is a hard-coded app-private path. It only points inside this app's data directory while
     * the package name stays cn.selmemex.onlineexam.
     */
    public static final String log_file = "/data/data/cn.selmemex.onlineexam/" + "logFile";

    /**
     * These strings are stored names, so changing a value changes which stored file or entry is
     * read and written.
     */
    public static final String APP_FILE_ACCOUNT = "last_login_acount"; // 上次登录帐户文件
    public static final String APP_FILE_USER = "user";
    public static final String APP_FILE_USER_DARA = "user_data";



    // 服务器地址，记录到文件中
    public static final String COMMON_URL = "url";
    /**
     * Because this is a final compile-time constant, any code it guards is fixed at build time,
     * unlike Config.isDebugMode, which can change while the app runs.
     */
    public static final boolean LOG_ENABLE = false;

    /*相册中接受的图片数量*/
    public static int album_sel_num =3;

    /**
     * Read once at class initialization. The three directory constants below append fixed
     * subfolders, so a root R gives R/Download, R/image and R/voice.
     */
    public static final String BASE_SD_DIR = Environment.getExternalStorageDirectory().getAbsolutePath();

    /*普通文件的存储目录*/
    public static final String BASE_NORMAL_FILE_DIR = BASE_SD_DIR + "/Download";

    /*图片的存储目录*/
    public static final String BASE_IMAGE_DIR = BASE_SD_DIR + "/image";

    /*声音的存储目录*/
    public static final String BASE_VOICE_DIR = BASE_SD_DIR + "/voice";

    /**本地存储的用户是否第一次启动程序的key*/
    public static String IS_FIRST_SP_KEY = "IS_FIRST_SP_KEY";
    /**隐私权等是否阅读过的本地存储的key*/
    public static String IS_FIRST_POLICY_SP_KEY = "IS_FIRST_POLICY_SP_KEY";
    /**已经登录过的用户的用户id的集合*/
    public static String HAS_LOGINED_USER_ID_LIST_SP_KEY = "FIRST_LOGIN_USER_ID_LIST_SP_KEY";
    /**普通管理员*/
    public static final String ACADEMICADMIN = "ACADEMICADMIN";
    /**校长*/
    public static final String SCHOOLADMIN = "SCHOOLADMIN";
    /**教务专员*/
    public static final String OPERATION_SPECIALIST = "OPERATION_SPECIALIST";
    /**教学管理专员*/
    public static final String MANAGEMENT_SPECIALIST = "MANAGEMENT_SPECIALIST";
    /**教师*/
    public static final String TEACHER = "TEACHER";
    /**学生*/
    public static final String STUDENT = "STUDENT";
    /**主任*/
    public static final String HEADTEACHER = "HEADTEACHER";
    /**课程老师*/
    public static final String COURSETEACHER = "COURSETEACHER";
    /**阅卷信息存储shareperfermance的key值*/
    public static final String MARK_SETTING_SP_KEY = "MARK_SETTING_SP_KEY";

    /**增强体验相关-普通音频标签页*/
    public static final int TYPE_TMODULE_COMMON = 0;
    /**增强体验相关-小本音频标签页*/
    public static final int TYPE_TMODULE_XIAOBEN = 1;


}
