/*
 * Serializable pair of a version string and a download address with plain getters and setters.
 * Both stay null until set, and nothing checks their format.
 */
package cn.selmemex.onlineexam.entity;

import java.io.Serializable;

/**
 * 版本信息
 */
public class VersionInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String version;  // 版本号
    private String url;  // 下载地址

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
