package cn.selmemex.onlineexam.event;

/**
 * 文档下载记录变化事件
 */
public class DownloadDocEvent {
}
