/*
 * Holds the URL and duration of one audio file as two Strings, each returned exactly as set.
 */
package cn.selmemex.onlineexam.entity;

import java.io.Serializable;

/**
 * 教育资源（语音文件列表）
 */
public class VoiceinfolistBean implements Serializable{

    private static final long serialVersionUID = 1L;
    /**
     * duration_second :
     * voiceurl :
     */

    private String duration_second;
    private String voiceurl;

    /**
     * The duration is kept as text, so it must be parsed before any arithmetic, and an empty or
     * missing value will fail that parse.
     */
    public String getDuration_second() {
        return duration_second;
    }

    public void setDuration_second(String duration_second) {
        this.duration_second = duration_second;
    }

    public String getVoiceurl() {
        return voiceurl;
    }

    public void setVoiceurl(String voiceurl) {
        this.voiceurl = voiceurl;
    }
}
