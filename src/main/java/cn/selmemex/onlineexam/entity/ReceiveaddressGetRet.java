/*
 * Adds one UseraddressinfoBean to the Result status fields under the name useraddressinfo rather
 * than data. A serializer that keys on field names therefore expects that key.
 */
package cn.selmemex.onlineexam.entity;

import java.io.Serializable;

/**
 * 获取学生收货地址信息的响应
 */
public class ReceiveaddressGetRet extends Result implements Serializable{
    private static final long serialVersionUID = 1L;
    private UseraddressinfoBean useraddressinfo;

    public UseraddressinfoBean getUseraddressinfo() {
        return useraddressinfo;
    }

    public void setUseraddressinfo(UseraddressinfoBean useraddressinfo) {
        this.useraddressinfo = useraddressinfo;
    }
}
