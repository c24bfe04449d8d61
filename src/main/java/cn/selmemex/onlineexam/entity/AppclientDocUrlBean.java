/*
 * Serializable bean that pairs an agreement document's type name with its version number, using
 * plain getters and setters.
 */
package cn.selmemex.onlineexam.entity;

import java.io.Serializable;

/**
 * 协议文档版本
 */
public class AppclientDocUrlBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private String name;  // 文档类型
    /**
     * A primitive int, so it reads 0 when never set.
     */
    private int version;  // 版本号

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
