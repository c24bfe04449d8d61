/*
 * Event carrying one local avatar file path, fixed at construction.
 */
package cn.selmemex.onlineexam.event;

/**
 * 头像上传成功事件
 */
public class AvarEvent {

    private String filePath; // 本地头像路径

    public AvarEvent(String filePath) {
        this.filePath = filePath;
    }
}
