/*
 * Holds two download settings with plain getters and setters: whether to fetch a file that already
 * exists (off by default), and a size limit in bytes for pre-creating the local file, which
 * defaults to 10M (10485760).
 */
package cn.selmemex.onlineexam.utils.http;

//下载的配置参数
public class DownloadOptions {
    //已存在的文件是否仍然下载
    private boolean isDownloadEvenIfExisted = false;

    //预先创建本地文件的大小下限
    private int mDownloadPreCreateLowerLimit = 1024*1024*10;//默认为10M

    public boolean isDownloadEvenIfExisted() {
        return isDownloadEvenIfExisted;
    }

    public void setDownloadEvenIfExisted(boolean enable) {
        isDownloadEvenIfExisted = enable;
    }

    public int getDownloadPreCreateLowerLimit() {
        return mDownloadPreCreateLowerLimit;
    }

    public void setDownloadPreCreateLowerLimit(int value) {
        mDownloadPreCreateLowerLimit = value;
    }

}
