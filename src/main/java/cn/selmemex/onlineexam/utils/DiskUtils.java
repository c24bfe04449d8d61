package cn.selmemex.onlineexam.utils;

import cn.selmemex.onlineexam.constant.Constants;

/**
 * 磁盘路径
 */
public class DiskUtils {

    // 资料下载目录，按用户id再分子目录
    public static final String DOWNLOAD_PATH = Constants.BASE_NORMAL_FILE_DIR;
}
