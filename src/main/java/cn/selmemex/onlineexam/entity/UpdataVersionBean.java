/*
 * Carries a version-check reply. It holds the status fields inherited from Result plus one
 * DataBean with a version string, a download address and update notes. Both classes only store
 * values through getters and setters, and nothing here validates or compares versions. So data and
 * each of its fields stay null until set.
 */
package cn.selmemex.onlineexam.entity;

import java.io.Serializable;

/**
 * ClassName: UpdataVersionBean
 * Description: 获取最新版本---返回
 */
public class UpdataVersionBean extends Result implements Serializable {

    private static final long serialVersionUID = 1L;

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private static final long serialVersionUID = 1L;

        private String version;  // 版本号
        private String url;  // 下载地址
        private String comm;  // 更新说明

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

        public String getComm() {
            return comm;
        }

        public void setComm(String comm) {
            this.comm = comm;
        }
    }
}
